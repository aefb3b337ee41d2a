package de.alderix.tk_0;

/**
 * All state is static. Board coordinates run from 1 to posXmax and from 1 to posYmax.
 */
public final class Demo_J {

  static boolean amEndeEreignis_spieloberflaecheAktiv_einschaltenSPEZIAL;
  
  static int anzahlFahrzeugeJeSpieler;
  static int anzahlFelder;
  
  static byte          anzahlPasscodesWiederholt;

  static int b;
  
  static int    breiteSpielfeld_ohne_Balken_normiert;
  
  static int    breiteBalken;
  
  static byte         breiteGitterlinien;

  static boolean dauerhaftSONDER;
  
  static byte           deltaAbs_Wec_1_minimal_fuer_EINE_richtung_AKTUELL;

  static byte      deltaMinus_F_klein;

  static byte      deltaMinus_J_gross;

  static byte      deltaMinus_J_klein;

  static boolean fahrzeugeWurdenErzeugtUndGesetzt;
  
  static J_Feld         feldFuerWechsel_1;
  
  static J_Feld         feldFuerWechsel_2;

  static J_Feld feld_Gedrueckt;

  static J_Feld feld_Losgelassen;

  static J_Feld feld_SchwGrad_1;

  static J_Feld feld_SchwGrad_2;

  static J_Feld feld_schwierigkeitsgrad;
  
  static int fontsize;
  
  static int hoeheSpielfeld;
  
  static byte innereSeitenlaenge;
  
  static boolean       istSpielGegenKIgegner;
  static boolean       istTutorialFuerZWEIspieler;
  
  static byte                  modell;

  static byte      modusRandzone_fuerWarnung;

  static boolean       nachAllenFolgeereignissen_beginneNeuenAbsatz_SPEZIAL;

  static boolean       nach_tut_Ausloesen_Absatz_NICHTinsProtokollSPEZIAL;

  static byte                  nrBoard_g;
  
  static int           nrFeld_beiWarnungNurDIESES_SONDER;

  static byte      oberlaenge_zusaetzlich;

  static byte     offsetMittelpunkt;
    
  static Programm            p;
  
  static boolean passcodeeingabeAktiv;
  static byte    phase; 
  
  static byte    posXmax;
  static byte    posXmax_halbe;
  
  static boolean  posXmax_ist_ungerade;
  static byte posYmax;
  
  static byte posYmax_halbe;
  
  static boolean randzoneSPEZIAL;

  static int                  schriftgroesse;
  static int         schw_delta;
  static int         schw_xy;
  static byte        sichtbarkeitsmodus;

  static byte                  spielerAktiv;
  
  static byte     spieler_KI_beiSpielGegenKIgegner;
  
  static byte     spieler_NICHT_KI_beiSpielGegenKIgegner;
  
  static byte     status_anfaenglich;

  static byte stelle_fuerStartwert_aktuell;
  static byte stellen_fuerStartwert_max;
  
  static byte         stufe;

  static byte         stufe_min;

  static boolean tut_mode2;

  static byte      unterlaenge;
  
  static byte      unterlaenge_zusaetzlich;
  
  static byte zoomfaktor;

  // Spalte 2: modell, Spalte 3: zoomfaktor; Zeilenindex ist die stufe
  static final int[][] kombinationen_schriftgroesse_modell_zoomfaktor;

  static byte[] modus_KI;

  static J_Feld[]    felder;

  static int[][] nrnFelder;

  static byte[] zustandSpieler;
  
  static Sa[] saFelderFuerPasscode;

  static byte[]     linkshaender;
  
  static Sa saFelder_Dauerhaft;
  
  static Sa     saRichtungRandzone;
  
  static Sa saFelderFuerAuswahl;
  
  static int[] posX;
  static int[] posY;
  
  static byte[] rr;

  static void berechneBzwSetze_WerteFuerEingabeStartwert() throws Ausnahme {

     // Board 1 gets one digit place, board 2 gets two, and every other board gets three.
     if (nrBoard_g == 1) {
       stellen_fuerStartwert_max = 1;
     } else if (nrBoard_g == 2) {
       stellen_fuerStartwert_max = 2;
     } else {
       stellen_fuerStartwert_max = 3;
     }

     byte delta;
     
     delta = stellen_fuerStartwert_max;
     
     delta = (byte)-delta;
     
     // Start offset is 0 for one place, −2 for two and −3 for three.
     if(stellen_fuerStartwert_max == 1) { delta = 0; }

     int x0;
     int y0;
     
     // With an odd posXmax, each five-digit row runs along x and the rows step down y; an even
     // posXmax swaps the axes. Example: posXmax 5 gives x0 = 1, so the digits fill columns 1 to 5.
     if (M.istUngerade(posXmax)) {
       
       x0 = (posXmax - 5) / 2 + 1;
       y0 = posYmax / 2;
       
       // Korrektur auf Grund 5-Reihe
       y0 += delta;
       
     } else {
       
       x0 = posXmax / 2;
       y0 = (posYmax - 5) / 2 + 1;
       
       // Korrektur auf Grund 5-Reihe
       x0 += delta;
       
     }

    byte stelleStart = (byte)1;
    byte stelleEnde = stellen_fuerStartwert_max;
    
    for(byte stelle = stelleStart; stelle <= stelleEnde; stelle++) {

      if(stelle > stelleStart) {

        if (M.istUngerade(posXmax)) y0++;
        else x0++;
        
      }
      
      // je Stelle zwei Reihen zu je fünf Ziffern (0..4 und 5..9)
      byte  seiteStart =   0;
      byte seiteEnde =   1;

      for(byte seite = seiteStart; seite <= seiteEnde; seite++) {

        if(seite > seiteStart) {

          if (M.istUngerade(posXmax)) y0++;
          else x0++;
          
        }
        
        int x = x0;
        int y = y0;
        
        byte     versatzStart = 0;
        byte      versatzEnde = 4;
        
        for(byte versatz = versatzStart; versatz <= versatzEnde; versatz++) {
                    
          if (M.istUngerade(posXmax)) x = x0 + versatz;
          else y = y0 + versatz;

          // Every field of the digit block must exist on the board, because the result is used
          // without a null check.
          J_Feld feld = feld(x, y);
          
          feld.stelle_fuerStartwert = stelle;
          
          byte ziffer = (byte)(0 + 5*seite + versatz);
          
          feld.ziffer_fuerStartwert = ziffer;
          
        }
        
      }

      // The second row has already moved the start by one. Adding delta_zwischen plus the step at
      // the next place leaves two empty rows between places when there are two places, and one
      // when there are three. Rows for three places: y0, y0+1, y0+3, y0+4, y0+6, y0+7.
      byte delta_zwischen;
      
      delta_zwischen = (stellen_fuerStartwert_max == 2) ? (byte)2 : (byte)1;
      
      if (M.istUngerade(posXmax)) y0 += delta_zwischen;
      else x0 += delta_zwischen;
      
    }

    stelle_fuerStartwert_aktuell = 1;
      
  }
  
  static void berechnung_fontsize_und_Folgevariable() throws Ausnahme {

    // With pixel info, the size comes from schriftgroesse and no font is set. Without it, the
    // current fontsize is kept and passed to Anzeige.
    if(verwende_pixelInfo()) fontsize = schriftgroesse;
    
    // A size outside the listed cases leaves every metric at its previous value. In all listed
    // cases unterlaenge is fontsize / 4; for example, 36 gives 9.
    switch(fontsize) {

      case 12: 
        
        unterlaenge = 3; oberlaenge_zusaetzlich = 2; unterlaenge_zusaetzlich = 0;
        
        deltaMinus_F_klein = 1; deltaMinus_J_klein = 2; deltaMinus_J_gross = 2; break;
        
      case 16: unterlaenge = 4; oberlaenge_zusaetzlich = 3; unterlaenge_zusaetzlich = 0;
        
        deltaMinus_F_klein = 1; deltaMinus_J_klein = 2; deltaMinus_J_gross = 3; break;

      case 20: unterlaenge = 5; oberlaenge_zusaetzlich = 3; unterlaenge_zusaetzlich = 0;
        
        deltaMinus_F_klein = 2; deltaMinus_J_klein = 3; deltaMinus_J_gross = 4; break;

      case 24: unterlaenge = 6; oberlaenge_zusaetzlich = 4; unterlaenge_zusaetzlich = 0;
        
        deltaMinus_F_klein = 2; deltaMinus_J_klein = 3; deltaMinus_J_gross = 4; break;

      case 32: unterlaenge = 8; oberlaenge_zusaetzlich = 6; unterlaenge_zusaetzlich = 0;
        
        deltaMinus_F_klein = 3; deltaMinus_J_klein = 4; deltaMinus_J_gross = 5; break;

      case 36: unterlaenge = 9; oberlaenge_zusaetzlich = 7; unterlaenge_zusaetzlich = 0;
        
        deltaMinus_F_klein = 3; deltaMinus_J_klein = 4; deltaMinus_J_gross = 6; break;

      case 40: unterlaenge = 10; oberlaenge_zusaetzlich = 8; unterlaenge_zusaetzlich = 0;
        
        deltaMinus_F_klein = 4; deltaMinus_J_klein = 5; deltaMinus_J_gross = 7; break;

      case 48: unterlaenge = 12; oberlaenge_zusaetzlich = 9; unterlaenge_zusaetzlich = 0;
        
        deltaMinus_F_klein = 5; deltaMinus_J_klein = 6; deltaMinus_J_gross = 8; break;
    }

    if(!verwende_pixelInfo()) Anzeige.setzeFont(fontsize);
    
  }
  
  static void berechnungFolgevariable_von_modell_etc() throws Ausnahme {

    berechnung_fontsize_und_Folgevariable();

    // Integer half: 15 gives 7.
    offsetMittelpunkt = (byte)(innereSeitenlaenge/2);

    hoeheSpielfeld = Demo_J.bedarf(stufe, posYmax, false);
    
    zentriereSpielfeldEtc();
    
  }

  /**
   * Clears the previous pair's numbers so that only the two fields placed next carry 1 and 2.
   */
  static void init_FelderFuerWechsel() {
    
    if(feldFuerWechsel_1 != null) feldFuerWechsel_1.nrFuerWechsel = 0;
  
    if(feldFuerWechsel_2 != null) feldFuerWechsel_2.nrFuerWechsel = 0;
    
  }

  static byte deltaAbs_Wec_1_minimal_fuer_EINE_richtung() {
    
    return deltaAbs_Wec_1_minimal_fuer_EINE_richtung_AKTUELL;
    
  }
  
  static byte      deltaAbs_Wec_1_hori() { return (byte)(deltaAbs_Wec_1_minimal_fuer_EINE_richtung()-1); }

  static byte      deltaAbs_Wec_1_verti() { return deltaAbs_Wec_1_minimal_fuer_EINE_richtung(); }
  
  /**
   * With the default minimum 3, field 1 is at (posXmax−2, posYmax) and field 2 at (posXmax,
   * posYmax−3). Both must lie on the board.
   */
  static void berechne_FelderFuerWechsel_Wec_1() {
    
    init_FelderFuerWechsel();
    
    int posX;
    int posY;
  
    posX = posXmax-deltaAbs_Wec_1_hori(); posY = posYmax;

    feldFuerWechsel_1 = feld(posX, posY);
    
    feldFuerWechsel_1.nrFuerWechsel = 1;
    
    posX = posXmax; posY = posYmax-deltaAbs_Wec_1_verti();

    feldFuerWechsel_2 = feld(posX, posY);
    
    feldFuerWechsel_2.nrFuerWechsel = 2;

  }

  static byte stufeMaximalMoeglich(final byte anzahlFelder_hori) {
    
    int verfuegbar = Anzeige.breiteVerfuegbar;

    byte iStufe = stufe_min;
    
   int bedarf;
    
    // erhöht iStufe, bis der Bedarf die verfügbare Breite (mit 2 % Toleranz) übersteigt
    while((bedarf = Demo_J.bedarf(++iStufe, anzahlFelder_hori, true)) <= 1.02 * (double)verfuegbar);
    
    // The loop starts testing at stufe_min + 1, so iStufe is always above stufe_min here. Stepping
    // back gives the last stufe that fit, or stufe_min, which is never tested. Example: with a
    // limit of 1.02 × 1000 = 1020, if stufe_min+2 needs 1000 and stufe_min+3 needs 1100, the
    // result is stufe_min+2.
    if(iStufe > stufe_min) {
      
      iStufe--;
      
    }
    
    return iStufe;
    
  }
  
  /**
   * Board n has 4 + n columns: board 1 gives 5, board 2 gives 6.
   */
  static byte posXmax(byte p_nrBoard_g) {
    
    return (byte)(5 + p_nrBoard_g-1);
    
  }
  
  static void aktionenNachErmittlungBoard() throws Ausnahme {
    
    int indexMax;
    
    posXmax = posXmax(nrBoard_g);

    posXmax_ist_ungerade = M.istUngerade(posXmax);

    posYmax = posYmax();
    
    {
      
      // Felder außerhalb des gewählten Bretts entfernen
      for (int x = 1; x <= 14; x++) {
        
        // This covers the largest grid, 14 × 15, so nrnFelder must map every such pair. Fields
        // beyond posXmax or posYmax are set to null here.
        for (int y = 1; y <= 15; y++) {
          
          if(x > posXmax  ||  y > posYmax) Demo_J.felder[Demo_J.nrnFelder[x][y]] = null;
        }
  
      }
      
    }
      
    posXmax_halbe = (byte)(posXmax/2);
    
    posYmax_halbe = (byte)(posYmax/2);

    status_anfaenglich = 1;

    Demo_J.stufe = stufeMaximalMoeglich(posXmax);
    
    // The row index is stufe, so the table needs a row for every value stufeMaximalMoeglich can
    // return.
    Demo_J.modell                    =   (byte)kombinationen_schriftgroesse_modell_zoomfaktor[Demo_J.stufe][2];

    zoomfaktor                = (byte)kombinationen_schriftgroesse_modell_zoomfaktor[Demo_J.stufe][3];

    {
      
      innereSeitenlaenge = Demo_J.innereSeitenlaenge(Demo_J.modell);
      
    breiteGitterlinien = Demo_J.breiteGitterlinien(Demo_J.modell);
    
    // In publishing mode 2, grid lines are one unit wider than the modell value.
    if(modusPublishing() == 2) {
      
      breiteGitterlinien++;
      
    }
    
    breiteBalken = Demo_J.breiteBalken(Demo_J.modell);
    
    deltaAbs_Wec_1_minimal_fuer_EINE_richtung_AKTUELL = 3;
  
    int density_geraet = Demo_J.density_geraet();
    
  if(density_geraet > 0)
      
      { 
        
        // Mindestabstand der Wechselfelder an die Gerätedichte anpassen
        float x = 120.0f / density_geraet * zoomfaktor * innereSeitenlaenge / innereSeitenlaenge((byte)1);

        // Example: density 480, zoomfaktor 1, and innereSeitenlaenge equal to that of modell 1
        // give x = 0.25. Each step of the minimum then adds 2/7 × 0.25 × 1.90 ≈ 0.136 to y. At 11,
        // y is 1.49, so the minimum rises from 3 to 12.
        float y = deltaAbs_Wec_1_minimal_fuer_EINE_richtung() * 2.0f / 7 * x * 1.90f;

      // Needs x > 0, so zoomfaktor and innereSeitenlaenge must be positive; otherwise y stays 0
      // and the loop never ends. It must run before berechne_FelderFuerWechsel_Wec_1 at the end of
      // this method, which places the fields from this minimum.
      while(y < 1.5f) {
        
        deltaAbs_Wec_1_minimal_fuer_EINE_richtung_AKTUELL++;

        y = deltaAbs_Wec_1_minimal_fuer_EINE_richtung() * 2.0f / 7 * x * 1.90f;
      }
      
    }
    
    breiteSpielfeld_ohne_Balken_normiert = (int)Demo_J.bedarf((byte)stufe, posXmax, false);
    
    // Integer division truncates, e.g. 457 / 2 gives 228.
    breiteSpielfeld_ohne_Balken_normiert /= zoomfaktor;
    
    }
    
    berechnungFolgevariable_von_modell_etc();
  
      initSpielfeld();

      J_Fahrzeug.berechne_modellabhaengige_Variable();

      anzahlFahrzeugeJeSpieler = M.dividierenUndGgfsAufrunden(anzahlFelder(), 8);
      
      if(!isBasic()) {

        int posX_Mittelfelder;
        int posY_Mittelfelder;

        // An odd width uses centre column 1+posXmax/2 with rows posYmax/2 and the one below. An
        // even width uses centre row 1+posYmax/2 with columns posXmax/2 and the next one, e.g. 3
        // and 4 for posXmax 6.
        if(M.istUngerade(posXmax)) {

          posX_Mittelfelder = 1+posXmax/2;
          posY_Mittelfelder = posYmax/2;

          indexMax = 2;
          // zwei benachbarte Mittelfelder zur Auswahl
          for(int index = 1; index <= indexMax; index++) {

            J_Feld feld = feld(posX_Mittelfelder, posY_Mittelfelder);

            saFelderFuerAuswahl.fuegeHinzu(feld.nr);

            posY_Mittelfelder++;
          }

        } else {

          posX_Mittelfelder = 0+posXmax/2;
          posY_Mittelfelder = 1+posYmax/2;

          indexMax = 2;
          // zwei benachbarte Mittelfelder zur Auswahl
          for(int index = 1; index <= indexMax; index++) {

            J_Feld feld = feld(posX_Mittelfelder, posY_Mittelfelder);

            saFelderFuerAuswahl.fuegeHinzu(feld.nr);

            posX_Mittelfelder++;

          }

        }

      }
    
    // These placements rely on initSpielfeld and on the Wechsel minimum computed above.
    berechneBzwSetze_WerteFuerEingabeStartwert();
    
    berechne_FelderFuerWechsel_Wec_1();
    
    m_init_schwierigkeitsgrad();
 
  }

  static void m_init_schwierigkeitsgrad() throws Ausnahme {

    byte schwierigkeitsgrad = schwierigkeitsgrad_gleicheChancen();
    
    // Tutorial basis starts one level lower. A value outside 1 to 6 matches no field and leaves
    // feld_schwierigkeitsgrad unchanged.
    if(isTutBasis()) {
      
      schwierigkeitsgrad--;
      
    }
    
    if(!posXmax_ist_ungerade) {

  feld_SchwGrad_1 = feld(1, posYmax/2+1);
  
  feld_SchwGrad_2 = feld(posXmax, posYmax/2+1);

    } else {

  feld_SchwGrad_1 = feld(1+posXmax/2, 1);
  
  feld_SchwGrad_2 = feld(1+posXmax/2, posYmax);

    }

    // die ganze mittlere Reihe zunächst als Schwierigkeitsgrad-Reihe ohne Ziffer markieren
    {
      int m, mMax;
      
      if (!posXmax_ist_ungerade) { m = 1; mMax = posXmax; } else { m = 1; mMax = posYmax; }
      int n;

      if (!posXmax_ist_ungerade) { n = posYmax/2 + 1; } else { n = posXmax/2 + 1; }

      for (int c= m; c <= mMax; c++) {
        
        int x; int y;

        if (!posXmax_ist_ungerade) { x = c; y = n; } else { x = n; y = c; }

        feld(x, y).zifferSchwierigkeitsgrad = -1;

      }
      
    }
    
    {
      byte xy_anfang;  
      
      if(!posXmax_ist_ungerade) {
        
        // This is the distance between the end fields feld_SchwGrad_1 and feld_SchwGrad_2.
        schw_delta = posXmax - 1;
        schw_xy = posYmax/2 + 1;

        // This centres six digits in the row. posXmax 6 gives start 0 and columns 1 to 6; posXmax
        // 8 gives start 1 and columns 2 to 7. The row needs at least six fields.
        xy_anfang = (byte)((posXmax - 6) / 2);

        for (int n = 1; n <= 6; n++) {

          J_Feld feld = feld(xy_anfang+n, schw_xy);

          feld.zifferSchwierigkeitsgrad = (byte)n;

          if (n == schwierigkeitsgrad) feld_schwierigkeitsgrad = feld;

        }
          
      } else {
        
        schw_xy = posXmax/2 + 1;

        schw_delta = posYmax - 1;
        
        xy_anfang = (byte)((posYmax - 6) / 2);

        for (int n = 1; n <= 6; n++) {

          J_Feld feld = feld(schw_xy, xy_anfang + n);

          feld.zifferSchwierigkeitsgrad = (byte)n;

          if (n == schwierigkeitsgrad) feld_schwierigkeitsgrad = feld;
          
        }
        
      }
    }

    ggfs_initSonderThema_Extra((byte)40);

    ggfs_initSonderThema_Extra((byte)18);
    
  }

  static void aktionenNachAuswahlSpieler_1(byte spieler) throws Ausnahme {

    // spieler == 0: zwei menschliche Spieler
    if(spieler == 0) {

      for(int i = 1; i <= 2; i++) {
        
        modus_KI[i] = 1;
        
      }

      // Passcode entry is enabled only for two human players in publishing mode 0.
      if(modusPublishing() == 0) passcodeeingabeAktiv = true;

      if(istTutorial()) {

        tut_mode2_einschalten();

        istTutorialFuerZWEIspieler = true;

        ggfs_initSonderThema_fuerZWEIspieler((byte)25);

        ggfs_initSonderThema_fuerZWEIspieler((byte)26);

      }

    } else {

      // The chosen player gets mode 1 and the opponent mode 3, and both players get state 1 at
      // once.
      modus_KI[spieler] = 1;

      byte andererSpieler = andererSpieler(spieler);

      modus_KI[andererSpieler] = 3;

      for(int i = 1; i <= 2; i++) {
        
        zustandSpieler[i] = 1;
        
      }

      istSpielGegenKIgegner = true;

      spieler_KI_beiSpielGegenKIgegner = andererSpieler;

      spieler_NICHT_KI_beiSpielGegenKIgegner = spieler;

    }

    spielerAktiv = 1;

  }

  static void aktionenNachAuswahlSpieler_2(byte spieler) throws Ausnahme {

    status_anfaenglich = 3;

    for(int iSpieler = 1; iSpieler <= 2; iSpieler++) {
      
      // Index 0 holds the shared choice, which is copied to players 1 and 2.
      linkshaender[iSpieler] = linkshaender[0];
      
    }

    erzeugeUndSetzeFahrzeuge();

    fahrzeugeWurdenErzeugtUndGesetzt = true;

    zentriereSpielfeldEtc();

    amEndeEreignis_spieloberflaecheAktiv_einschaltenSPEZIAL = true;

    if(spieler != 0) {

      nachAllenFolgeereignissen_beginneNeuenAbsatz_SPEZIAL = true;

      ggfs_initSonderThema_Extra((byte)19);

    }

  }

  static void erzeugeSpurDauerhaft_etc(boolean NICHTnullsetzen, boolean gedrueckt_Losgelassen_verwenden) throws Ausnahme {

    if(!NICHTnullsetzen) {

      // Unless NICHTnullsetzen is true, the earlier trace and its counter are cleared, so the new
      // trace replaces it rather than adding to it.
      saFelder_Dauerhaft.leere();

      setze_zaehlerSaDauerhaft_auf_0();

    }

    // The flag is set only while spurErzeugen runs.
    dauerhaftSONDER = true;

    spurErzeugen(gedrueckt_Losgelassen_verwenden);

    dauerhaftSONDER = false;

    E.nichtInProtokollSPEZIAL = true;

  }

  static void fuegeFeldZuRepaint_und_saRichtungRandzone_hinzu(J_Feld feld, byte r) throws Ausnahme {

    if(feld != null) {

      fuegeFeldZuRepaintHinzu(feld, 0);

      saRichtungRandzone.fuegeHinzu(r);

    }

  }

  static boolean ggfs_setzeFelderFuerRandzone(J_Feld feld, byte r) throws Ausnahme {

    boolean z;

    // Direction 0 marks nothing and returns false.
    if(r == 0) {

      z = false;

    } else {

      // For any r other than 0, feld must not be null, since it is dereferenced below.
      // saRichtungRandzone gets one direction per field actually added, in repaint order: up to
      // two for a straight direction, up to four for a diagonal.
      fuegeFeldZuRepaint_und_saRichtungRandzone_hinzu(feld, r);

      J_Feld feldInRichtung = feld.feldInRichtung(r);

      if(feldInRichtung != null) {

        // vom Nachbarfeld aus gesehen zeigt die Randzone in die Gegenrichtung
        byte r_entgegengesetzt = veraendereRichtung(r, 4);

        fuegeFeldZuRepaint_und_saRichtungRandzone_hinzu(feldInRichtung, r_entgegengesetzt);

      }

      // A diagonal also reaches the neighbours at r−1 and r+1. Each gets the opposite of its own
      // direction, turned once more by the same delta.
      if(richtungIstSchraeg(r)) {

        byte delta = -1;

        byte r_links = veraendereRichtung(r, delta);

        feldInRichtung = feld.feldInRichtung(r_links);

        if(feldInRichtung != null) {

          byte r_entgegengesetzt = veraendereRichtung(r_links, 4);

          r_links = veraendereRichtung(r_entgegengesetzt, delta);

          fuegeFeldZuRepaint_und_saRichtungRandzone_hinzu(feldInRichtung, r_links);

        }

        delta = 1;

        byte r_rechts = veraendereRichtung(r, delta);

        feldInRichtung = feld.feldInRichtung(r_rechts);

        if(feldInRichtung != null) {

          byte r_entgegengesetzt = veraendereRichtung(r_rechts, 4);

          r_rechts = veraendereRichtung(r_entgegengesetzt, delta);

          fuegeFeldZuRepaint_und_saRichtungRandzone_hinzu(feldInRichtung, r_rechts);

        }

      }

      z = true;

    }

    return z;

  }

  static boolean ggfsSetzeRandzone() throws Ausnahme {

    boolean z = false;

    // Mode 0 leaves randzoneSPEZIAL and the field number untouched.
    if(modusRandzone_fuerWarnung != 0) {

      // Cleared first so only this warning's directions remain.
      saRichtungRandzone.leere();

      J_Feld feld;
      byte r;

      // Mode 1 uses the pressed field and rr[1]; any other non-zero mode uses the released field
      // and rr[2].
      if(modusRandzone_fuerWarnung == 1) {

        feld = feld_Gedrueckt;
        r = rr[1];

      } else {

        feld = feld_Losgelassen;
        r = rr[2];

      }

      randzoneSPEZIAL = ggfs_setzeFelderFuerRandzone(feld, r);

      if(randzoneSPEZIAL) nrFeld_beiWarnungNurDIESES_SONDER = 0;

      z = randzoneSPEZIAL;

    }

    return z;

  }

  static J_Fahrzeug fzSichtbar(J_Feld feld) {

    // Invisible fields yield null unless sichtbarkeitsmodus() is on.
    if(!sichtbarkeitsmodus() && istUnsichtbar(feld)) return null;

    return feld.fz;

  }

  static boolean istEIGENESfeld(J_Feld feld) {

    return feld.besitzer_aktuell() == spielerAktiv;

  }

  static void esIstEtwasPassiert_Tap(J_Feld feld) throws Ausnahme {

    p.esIstEtwasPassiert();

    fuegeFeldZuRepaintHinzu(feld, 0);

  }

  static void ggfs_tut_Ausloesen(byte nr) throws Ausnahme {

    if(p.zulaessig && istTutorial() && !tut_mode2) {

      boolean ausloesen = false;

      switch(nr) {

        // Only 47 fires unconditionally; 50 fires only in phase 2 or 3, and other numbers do
        // nothing.
        case 47: ausloesen = true; break;

        case 50: if(phase == 2 || phase == 3) ausloesen = true; break;

      }

      if(ausloesen) {

        nachAllenFolgeereignissen_beginneNeuenAbsatz_SPEZIAL = true;

        // Only 47 keeps the new paragraph out of the protocol.
        if(nr == 47) nach_tut_Ausloesen_Absatz_NICHTinsProtokollSPEZIAL = true;

      }

    }

  }

  static boolean wiederholungPasscode() {

    // True at exactly three entries for the active player.
    return saFelderFuerPasscode[spielerAktiv].laenge() == 3;

  }

  static void beendeEingabePasscode() throws Ausnahme {

    // Outside the opening phase, the player state is left as it is.
    if(inAnfangsphase()) zustandSpieler[spielerAktiv] = 1;

    setze_zifferFallsPasscodeFELD_zurueck();

    passcodeeingabeAktiv = false;

    anzahlPasscodesWiederholt = 0;

  }

  static boolean istEigenes(J_Feld feld) {

    return feld.besitzer_aktuell() == spielerAktiv;

  }

}
