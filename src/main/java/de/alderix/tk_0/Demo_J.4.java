package de.alderix.tk_0;

public final class Demo_J {
  static int             anzahlFahrzeuge;
  static int             b;
  static byte            erzeugeUndSetzeFz_NurFuerSpieler_SONDER;
  static boolean         feature_AnfangsNurWaldverbindung_wurdeBerechnet;
  static boolean         istSpielGegenKIgegner;
  static int             nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER;
  static int             nrFz_mit_ziffer_fuer_Ic_Launcher;
  static byte            nurEINcluster;
  static Programm        p;
  static byte            phase; 
  static byte            posXmax, posYmax;
  static boolean         richte_perKI_istImGang;
  static byte            sichtbarkeitsmodus;
  static byte            spielerAktiv;
  static byte            stufe_Zielfeld_Umweg;
  static J_Fahrzeug []   fahrzeuge;
  static int []          posX_Camp, posY_Camp;
  static byte []         zustandSpieler;
  static int []          anzahlFelderVerbunden;           // [spieler]  
  static int []          anzahlFelderVerbunden_urspruenglich_eigen;  // [spieler]
  static boolean []      spielerIstBesiegt;               // [spieler]   
  static Sa []           saFahrzeugeFuerSpieler;          // [spieler]  
  static byte []         fahrzeugtypen_ziffer_fuer_Ic_Launcher;  // [nrFahrzeugtyp]   
  static Sa []           saGeparkte;                      // [verbindungsstufe]
  static int []          anzahlZuege_max_array;           // [kategorie_zuege]
  static boolean []      zuege_und_schritte_wurden_Berechnet; // [kategorie_zuege]


  
  
  
  static byte ziffer_fuer_Icon_im_Feld () {
    return modusPublishing() == 2 ? (byte) 1 : 0;
  }

  
  
  
  static void erzeugeUndSetzeFahrzeug (int nrFahrzeugtyp, int posX, int posY) throws Ausnahme {
    // The limit is checked before creating; one call can create two vehicles.
    if (anzahlFahrzeuge == 46) p.programmierfehler ("fahrzeugeMax_array zu klein");
    J_Feld feld = feld (posX, posY);  
    if (feld == null) p.programmierfehler ("Feld liegt au\u00dferhalb Spielfeld");
    J_Fahrzeug fz;  
    byte spieler;
    
    // A value of 0 creates the vehicle for both players, 1 only for player 1, 2 only for player 2.
    if (erzeugeUndSetzeFz_NurFuerSpieler_SONDER == 0 || erzeugeUndSetzeFz_NurFuerSpieler_SONDER == 1) {
      spieler = 1;
      fz = erzeugeFahrzeug (nrFahrzeugtyp, spieler);
      pruefeFeld (fz, feld);
      fz.inAnfangszustand (feld);  
    }
    
    if (erzeugeUndSetzeFz_NurFuerSpieler_SONDER == 0 || erzeugeUndSetzeFz_NurFuerSpieler_SONDER == 2) {
      spieler = 2;
      fz = erzeugeFahrzeug (nrFahrzeugtyp, spieler);
      // This vehicle type is set to (3, 3) before mirroring, and its number is stored.
      if (fahrzeugtypen_ziffer_fuer_Ic_Launcher [nrFahrzeugtyp] == ziffer_fuer_Ic_Launcher()) {
        posX = 3;
        posY = 3;
        nrFz_mit_ziffer_fuer_Ic_Launcher = fz.nr;
      }
      // Player 2's position is mirrored from player 1's position.
      posX = invertierePosX (posX);
      posY = invertierePosY (posY);
      feld = feld (posX, posY);    
      pruefeFeld (fz, feld);
      fz.inAnfangszustand (feld);  
    }
  }




  static boolean inAnfangsphase() {
    // True while the active player's state is below 3, or in phase 0.
    return zustandSpieler [spielerAktiv] < 3 ||
           phase == 0;
  }




  static J_Fahrzeug fz (int nr) throws Ausnahme {
    return fahrzeuge[nr];
  }




  static J_Fahrzeug fz (byte spieler, int posInSa) throws Ausnahme {
    int nrFz = saFahrzeugeFuerSpieler [spieler].wertAn (posInSa);    
    J_Fahrzeug fz = fz (nrFz); 
    return fz;
  }




  static J_Fahrzeug fzAktiv () throws Ausnahme {
    return fz (nrAktiv());
  }




  static J_Feld feldAktiv () throws Ausnahme {
    J_Fahrzeug fzAktiv = fzAktiv();
    return fzAktiv != null ? fzAktiv.feld : null;
  }




  static J_Feld feldAktiv (J_Fahrzeug fzAktiv) throws Ausnahme {
    return fzAktiv.feld;
  }




  static byte ggfsReduziereStufe_AUF (byte stufe, byte stufeMax) {
    // Only lowers the level, never raises it.
    if (stufe > stufeMax) stufe = stufeMax;
    return stufe;
  }




 /***
  *** @param spieler wird nicht geprueft
  *** @return das Camp des Spielers
  ***/
  static J_Feld camp (int spieler) {
    return feld (posX_Camp [spieler], posY_Camp [spieler]);
  }




  static J_Feld camp () {
    return camp (spielerAktiv);
  }




  static J_Feld camp_gegner () {
    return camp (andererSpieler (spielerAktiv));
  }




  /***
   * Berechnet fuer beide Spieler, welche Felder vom eigenen Camp aus
   * ueber eigene, zugaengliche Felder verbunden sind.
   * <p>
   * Jedes Feld speichert in stufeVerbindung [spieler] die erreichte
   * Verbindungsstufe (0 = nicht verbunden, bis 3).
   */
  static void berechneVerbindungen_fuerBeideSpieler () throws Ausnahme {
    J_Feld camp;

    // In the opening phase the connections are computed only once; the flag is not reset here, so
    // later calls return at once until the phase ends.
    if (inAnfangsphase()) {
      if (feature_AnfangsNurWaldverbindung_wurdeBerechnet)
        return;
      else
        feature_AnfangsNurWaldverbindung_wurdeBerechnet = true;
    }
    
    for (int iSpieler = 1; iSpieler <= 2; iSpieler++) {
      final byte spieler = (byte) iSpieler;
      anzahlFelderVerbunden                [spieler] = 0;
      anzahlFelderVerbunden_urspruenglich_eigen [spieler] = 0;

      for (int i = 1; i <= posXmax; i++)
        for (int j = 1; j <= posYmax; j++) {
          J_Feld feld = feld (i, j);
          // Before resetting, the other player's levels are kept in
          // stufeVerbindung_beimLetztenEigenenZiehen. The active player's old levels are not
          // copied.
          if (spieler != spielerAktiv) feld.stufeVerbindung_beimLetztenEigenenZiehen [spieler] = feld.stufeVerbindung [spieler];
          feld.stufeVerbindung [spieler] = 0;
        }

      byte stufeAktiv = 3;
      camp = camp (spieler);
      // If the camp is not currently owned by this player, no fill runs, and all fields keep level
      // 0 with counts of 0.
      if (camp.besitzer_aktuell () == spieler) {
        // Both collections are given back with gibSammlungDauerFrei once the level reaches 0.
        Sa saAktiv    = Sa.holeSammlungDauerUndLeere ();  // Felder der aktuellen Stufe
        Sa saNaechste = Sa.holeSammlungDauerUndLeere ();  // naechste Felder derselben Stufe        

        // The parked lists for levels 1 and 2 are shared by both players, so they are emptied for
        // each player.
        for (int i = 1; i <= 2; i++) saGeparkte [i].leere ();       // geparkte Felder niedrigerer Stufen
        saAktiv.fuegeHinzu (camp.nr);
        anzahlFelderVerbunden                [spieler]++;
        anzahlFelderVerbunden_urspruenglich_eigen [spieler]++;
        camp.stufeVerbindung [spieler] = stufeAktiv;
        byte richtungStart = 1;

        // Fills level by level: level 3 first, then parked fields of level 2, then level 1. A
        // field reached at a lower level waits in saGeparkte until stufeAktiv drops to that level.
        while (true) {
          for (int i = 1, n = saAktiv.laenge (); i <= n; i++) {
            int nrFeld = saAktiv.wertAn (i);
            J_Feld feld = 
              feld (nrFeld);
  
            byte richtung = richtungStart;
            do {
              byte stufeNeu = stufeAktiv;

              // A field with landschaftstyp 4 passes on at most level 1 in the opening phase,
              // otherwise at most level 2.
              if (feld.landschaftstyp == 4) {
                byte stufeTmp = stufeNeu;
                if (inAnfangsphase()) {
                  stufeTmp = 1;
                }
                else {
                  if (stufeNeu == 3) stufeTmp = 2;
                }     
                stufeNeu = ggfsReduziereStufe_AUF (stufeNeu, stufeTmp);   
              }

              J_Feld feldNaechstes = null;
              J_Feld feldBenachbart = feld.feldInRichtung (richtung);
              if (feldBenachbart != null && feldBenachbart.besitzer_aktuell () == spieler && !feldBenachbart.unzugaenglich ()) {

                // For a diagonal step, the two flanking directions are looked at. Both flanks
                // inaccessible caps the level at 2. Otherwise the cap is 1, or 2 in the opening
                // phase.
                if (richtungIstSchraeg (richtung)) {
                  byte richtung_Links = veraendereRichtung (richtung, -1);
                  J_Feld feld_Links = feld.feldInRichtung (richtung_Links);
                  boolean b_Links = feld_Links == null ? false : feld_Links.unzugaenglich ();
                  boolean b_Rechts = false;
                  byte richtung_Rechts =  veraendereRichtung (richtung,  1);
                  J_Feld feld_Rechts = feld.feldInRichtung (richtung_Rechts);
                  if (feld_Rechts != null)
                    b_Rechts = feld_Rechts.unzugaenglich ();

                  if (b_Links && b_Rechts) {
                    byte stufeTmp = stufeNeu;
                    if (stufeTmp == 3) stufeTmp = 2;            
                    stufeNeu = ggfsReduziereStufe_AUF (stufeNeu, stufeTmp);   
                  }
                  else
                    stufeNeu = ggfsReduziereStufe_AUF (stufeNeu, inAnfangsphase () ? (byte) 2 : (byte) 1);
                }
                byte stufe_Benachbart = feldBenachbart.stufeVerbindung [spieler];
                // A neighbour is only taken if this raises its level. If it is parked at its old
                // lower level, it is removed there so it is not expanded again at that level.
                if (stufe_Benachbart < stufeNeu) {
                  if (stufe_Benachbart > 0) { 
                    Sa sa = saGeparkte [stufe_Benachbart];
                    Sa.ggfsEntferneWertAusSammlung (feldBenachbart.nr, sa);
                  }
                  feldNaechstes = feldBenachbart;
                }
              }
              
              if (feldNaechstes != null) {
                if (stufeNeu > 0) {
                  Sa saNeu = saNaechste; 
                  // A level below the current one is parked for later; an equal level joins the
                  // next round of the current level.
                  if (stufeNeu < stufeAktiv) saNeu = saGeparkte [stufeNeu]; 
                  // Counted only when first reached, so raising a field's level later does not
                  // count it twice.
                  if (feldNaechstes.stufeVerbindung [spieler] == 0) {
                    anzahlFelderVerbunden                [spieler]++; 
                    if (feldNaechstes.besitzer_urspruenglich == spieler) 
                          anzahlFelderVerbunden_urspruenglich_eigen [spieler]++;
                  }
                  feldNaechstes.stufeVerbindung [spieler] = stufeNeu;
                  int nrFeld2 = feldNaechstes.nr;
                  int posSchonVorhanden = saNeu.positionErstesVorkommen (nrFeld2);
                  if (posSchonVorhanden == 0) 
                    saNeu.fuegeHinzu (nrFeld2);
                }
              }
              
              richtung = veraendereRichtung (richtung, 1);
            } while (richtung != richtungStart);
          }

          if (saNaechste.laenge () > 0) {
            saAktiv.setzeAus (saNaechste);
            saNaechste.leere ();
          }
          else {
            // When the current level has no more fields, it continues with the parked fields of
            // the next lower level. At 0 the fill ends.
            stufeAktiv --;
            if (stufeAktiv == 0) {
              Sa.gibSammlungDauerFrei (saNaechste);
              Sa.gibSammlungDauerFrei (saAktiv);
              break;
            }
            saAktiv.setzeAus (saGeparkte [stufeAktiv]);
          }
        }
      }
    }
  }




  static byte kategorie_Umweg (J_Fahrzeug fz) {
    // 0 means the caller's category is used.
    if (fz == null)
      return 0;

    return fz.machtGeradeUmwegOderVerbindung ();
  }




  static int zuege (J_Feld feld, byte kategorie_zuege, J_Fahrzeug fz) throws Ausnahme {
    byte kategorie_Umweg = kategorie_Umweg (fz);
    if (kategorie_Umweg != 0)
      return feld.zuege (kategorie_Umweg);
    else
      return feld.zuege (kategorie_zuege);
  }




   static int schritte (J_Feld feld, byte kategorie_zuege, J_Fahrzeug fz) throws Ausnahme {
     byte kategorie_Umweg = kategorie_Umweg (fz);
     int x, y;
     
     if (kategorie_Umweg != 0) {
       x = feld.schritteX (kategorie_Umweg);
       y = feld.schritteY (kategorie_Umweg);
     }
     else {
       x = feld.schritteX (kategorie_zuege);
       y = feld.schritteY (kategorie_zuege);
     }
  
     // -1 marks an unreached field; if either part is -1, the sum is -1 too.
     return x == -1 || y == -1
       ? -1  
       : x + y;  
   }


  
  
   static int schritte (J_Feld feld, byte kategorie_zuege) throws Ausnahme {
     return feld.schritteX (kategorie_zuege) + feld.schritteY (kategorie_zuege);
   }

 
  
  
   /**
    * For categories up to 3, player 1 reads the values of the mirrored field from feldInvers.
    */
   static int zuege (J_Feld feld, byte k, J_Fahrzeug fz, boolean fuer_Spieler1) throws Ausnahme {
     return fuer_Spieler1 && k <= 3
       ? zuege (feldInvers (feld.posX, feld.posY), k, fz)
       : zuege (feld                             , k, fz);   
   }

   

   
   static int schritteX (J_Feld feld, byte k, boolean fuer_Spieler1) throws Ausnahme {
     return fuer_Spieler1 && k <= 3
       ? feldInvers (feld.posX, feld.posY).schritteX (k)
       : feld                             .schritteX (k); 
   }

   

   
   static int schritteY (J_Feld feld, byte k, boolean fuer_Spieler1) throws Ausnahme {
     return fuer_Spieler1 && k <= 3
       ? feldInvers (feld.posX, feld.posY).schritteY (k)
       : feld                             .schritteY (k); 
   }
   

   
   
   static int schritte (J_Feld feld, byte k, J_Fahrzeug fz, boolean fuer_Spieler1) throws Ausnahme {
    return fuer_Spieler1 && k <= 3
      ? schritte (feldInvers (feld.posX, feld.posY), k, fz)
      : schritte (feld                             , k, fz);    
  }




  /** 
   * Setzt Zuege (iModus 1) bzw. Schritte (iModus 2) fuer das Nachbarfeld
   * in der Richtung und geht ggfs. rekursiv weiter.
   */
   static void ggfsSetzeZuegeEtcFuer_feldBenachbart_ggfsRekursiv (J_Feld feld,
                                                                  byte  richtung, 
                                                                  byte  k,                                                                   
                                                                  int   zuege,
                                                                  int   schritteX,
                                                                  int   schritteY,
                                                                  Sa    sa, 
                                                                  byte  stufe,
                                                                  boolean  richtung_Stufe1_WarSchraeg,
                                                                  byte  iModus) 

                                                                  throws Ausnahme 
  {
    // One call covers one step from feld. Recursion reaches at most level 2, so it always ends.
    // zuege is the same on every level, so all fields reached this way cost the same number of
    // moves.
    J_Feld feldBenachbart = feld.feldInRichtung (richtung);

    if (feldBenachbart != null) {

      if (iModus == 1) {
        int zuege_benachbart_Vorher = feldBenachbart.zuege (k);   
        
        if (zuege_benachbart_Vorher != -1) {       
          // Stops only if the neighbour already needs fewer moves; equal values are set again.
          if (zuege_benachbart_Vorher < zuege) return;
        }
      }
      else {
        // schritteX and schritteY are raised before the comparison, so the recursion carries the
        // new totals on.
        schritteX += M.abs (deltaXinRichtung (richtung));
        schritteY += M.abs (deltaYinRichtung (richtung));
        int schritteBenachbart = schritte (feldBenachbart, k, null);
        if (schritteBenachbart != -1) {
          // Stops unless the new total is strictly smaller. Example: the neighbour has 3+2=5 and
          // the new path gives 2+3=5, so it stops.
          if (schritteBenachbart <= schritteX + schritteY) return;
        }
      }

      boolean zugaenglich = !feldBenachbart.unzugaenglich ();
      // For categories up to 3, except 2, fields with landschaftstyp 4 count as inaccessible.
      if (zugaenglich && k <= 3 && k != 2) 
        if (feldBenachbart.landschaftstyp == 4)
          zugaenglich = false;
      
      
      if (iModus == 1) {
        if (zugaenglich) {  
          feldBenachbart.setzeZuege (k, zuege);
          anzahlZuege_max_array [k] = M.max (anzahlZuege_max_array [k], zuege);
          int nrFeld = feldBenachbart.nr;              
          int posSchonVorhanden = sa.positionErstesVorkommen (nrFeld);
          if (posSchonVorhanden == 0) sa.fuegeHinzu (nrFeld);
        }
      }
      else {
        if (zugaenglich) {  
          feldBenachbart.setzeSchritteX (k, schritteX);
          feldBenachbart.setzeSchritteY (k, schritteY);
          sa.fuegeHinzu (feldBenachbart.nr); 
        }
      }
      
      
      // At level 1, a field reached straight is passed through even when inaccessible, so the
      // level-2 turns still start from it.
      if (zugaenglich ||
          stufe == 1 && !richtung_Stufe1_WarSchraeg) {
        
        // Category 1 never goes beyond the direct neighbour.
        if (k != 1) {
          byte naechsteStufe = (byte) (stufe + 1);
          // Level 1 goes on straight. A diagonal step instead branches into the two directions
          // beside it and is marked, so no level 2 follows.
          if (naechsteStufe == 1)  { 
            if (!richtungIstSchraeg (richtung)) {
              ggfsSetzeZuegeEtcFuer_feldBenachbart_ggfsRekursiv (feldBenachbart, richtung, k, zuege, schritteX, schritteY, sa, naechsteStufe, false, iModus);
            }
            else {
              ggfsSetzeZuegeEtcFuer_feldBenachbart_ggfsRekursiv (feldBenachbart, veraendereRichtung (richtung, -1), k, zuege, schritteX, schritteY, sa, naechsteStufe, true, iModus);
              ggfsSetzeZuegeEtcFuer_feldBenachbart_ggfsRekursiv (feldBenachbart, veraendereRichtung (richtung,  1), k, zuege, schritteX, schritteY, sa, naechsteStufe, true, iModus);
            }
          }
          else if (naechsteStufe == 2 && !richtung_Stufe1_WarSchraeg) { 
            // Level 2 turns by two direction steps on both sides. This only happens after a
            // straight level 1.
            ggfsSetzeZuegeEtcFuer_feldBenachbart_ggfsRekursiv (feldBenachbart, veraendereRichtung (richtung, -2), k, zuege, schritteX, schritteY, sa, naechsteStufe, false, iModus);
            ggfsSetzeZuegeEtcFuer_feldBenachbart_ggfsRekursiv (feldBenachbart, veraendereRichtung (richtung,  2), k, zuege, schritteX, schritteY, sa, naechsteStufe, false, iModus);
          }
        }
      }
    }
  }




  static J_Feld feld_Umweg (byte k) {
    int posX, posY;
    
    // Category 4 starts from corner (posXmax, 1), other categories from (1, posYmax). The corner
    // moves inward diagonally by stufe_Zielfeld_Umweg. Example: posXmax 10 and a shift of 2 give
    // (8, 3) for category 4.
    if (k == 4) { 
      posX = posXmax;
      posY = 1;             
    }
    else {
      posX = 1;
      posY = posYmax;
    }

    if (stufe_Zielfeld_Umweg > 0) {
      byte ntmp = stufe_Zielfeld_Umweg;
      if (k == 4) {
        posX -= ntmp;
        posY += ntmp;
      }
      else {                                             
        posX += ntmp;
        posY -= ntmp;
      }
    }
        
    return feld (posX, posY);
  }




  /** 
   * Berechnet fuer die Kategorie die Zuege und Schritte aller Felder
   * vom Startfeld aus (Camp, Umweg-Zielfeld oder Feld des Fahrzeugs).
   */
   static void zuege_und_schritte_berechnen (byte kategorie, J_Feld feld_Fz_ohne_Verbindung) throws Ausnahme {
    byte spieler = 1;   // Wird nur fuer Camp gebraucht
    // k0 and k9 are equal, so only the requested category is computed.
    byte k0 = kategorie, k9 = k0;
    // Pass 1 fills zuege, pass 2 fills schritte, from the same start field.
    byte iModus9 = 2;
    for (byte k = k0; k <= k9; k++) {
      for (int i = 1; i <= posXmax; i++)
        for (int j = 1; j <= posYmax; j++) {
          J_Feld feld = feld (i, j);      
          // -1 marks every field as unreached before the search.
          feld.setzeZuege    (k, -1);
          feld.setzeSchritteX (k, -1);
          feld.setzeSchritteY (k, -1);
        }

      Sa saAktiv    = Sa.holeSammlungDauerUndLeere ();
      Sa saNaechste = Sa.holeSammlungDauerUndLeere ();

      while (true) {
        J_Feld start;
        
        // Categories up to 3 start at the camp of player 1, categories 4 and 5 at the detour
        // field, others at the given vehicle field.
        if      (k <= 3) start = camp (spieler);
        else if (k <= 5) start = feld_Umweg (k); 
        else             start = feld_Fz_ohne_Verbindung;
        
        for (byte iModus = 1; iModus <= iModus9; iModus++) {
          // Only pass 2 empties the collections; pass 1 sets the start to 0 moves.
          if (iModus == 1) 
            start.setzeZuege (k, 0);
          else {
            saAktiv   .leere ();
            saNaechste.leere ();
          }            
          saAktiv.fuegeHinzu (start.nr);
          start.setzeSchritteX (k, 0);
          start.setzeSchritteY (k, 0);
          byte richtungStart = 1;                    
          int zuege = 0, schritteX = 0, schritteY = 0;
          
          while (true) {
            for (int i = 1, n = saAktiv.laenge (); i <= n; i++) {
              int nrFeld = saAktiv.wertAn (i);
              J_Feld feld = feld (nrFeld);
    
              if (iModus == 1)
                zuege = feld.zuege (k) + 1;
              else {
                schritteX = feld.schritteX (k);     
                schritteY = feld.schritteY (k);     
              }
              
              byte richtung = richtungStart;
    
              do {
                ggfsSetzeZuegeEtcFuer_feldBenachbart_ggfsRekursiv (feld, richtung, k, zuege, schritteX, schritteY, saNaechste, (byte) 0, false, iModus);
                richtung = veraendereRichtung (richtung, 1);                   
              } while (richtung != richtungStart);
            }
    
            if (saNaechste.laenge () > 0) {
              saAktiv.setzeAus (saNaechste);
              saNaechste.leere ();
            }
            else {
              break;
            }
          }
        }

        // Camp des Gegners nicht erreichbar: Zielfeld des Umwegs verschieben
        if (k == 4 && camp (2).zuege (k) == -1)
          stufe_Zielfeld_Umweg ++;
        else
          break;
      }
      
      Sa.gibSammlungDauerFrei (saNaechste);
      Sa.gibSammlungDauerFrei (saAktiv);
    }

    zuege_und_schritte_wurden_Berechnet [kategorie] = true;
  }

  


  static byte andererSpieler (int spieler) {
    // Any value other than 1 gives 1.
    return spieler == 1 ? (byte) 2 : (byte) 1;
  }




  static byte andererSpieler () {
    return andererSpieler (spielerAktiv);
  }
  
  
  
  
  static J_Feld camp_Besiegt() {
    // Player 1 is checked first; null if no one is defeated.
    for (int i = 1; i <= 2; i++)
      if (spielerIstBesiegt [i])
        return camp (i);
    
    return null;
  }




  static void spieleSiegessong() throws Ausnahme {  
    Thread thread = Anzeige.thread_Toene;
    
    // The values are set before start so the thread sees them when it begins.
    if (!thread.isAlive()) {
      Toene.sound    = -1;
      Toene.beenden  = false;
      
      Anzeige.thread_Toene.start();
    }
  }
  
  
  


  static int dPosX (J_Feld feldVon, J_Feld feldNach) {
    return feldNach.posX - feldVon.posX;
  }




  static int dPosXabs (J_Feld feldVon, J_Feld feldNach) {
    // The argument order does not matter because of abs.
    return M.abs (dPosX (feldNach, feldVon));
  }




  static int dPosY (J_Feld feldVon, J_Feld feldNach) {
    return feldNach.posY - feldVon.posY;
  }




  static int dPosYabs (J_Feld feldVon, J_Feld feldNach) {
    return M.abs (dPosY (feldNach, feldVon));
  }



  
  
  static boolean sichtbarkeitsmodus () {
    return sichtbarkeitsmodus > 0;
  }
  
  
  
  
  static boolean nurEINcluster () {
    return nurEINcluster > 0;
  }
  
  

  
  
  static boolean fahrzeugeDes_KI_SpielersSichtbar_Bedingung_1 () {
    return sichtbarkeitsmodus () && (istSpielGegenKIgegner || phase != 3);
  }
  
  
  
  
  static boolean fahrzeugeDes_KI_SpielersSichtbar_Bedingung_2 () {
    return !ist_KI (spielerAktiv);
  }




  static boolean istUnsichtbar (J_Feld feld) {
    // A null field is never invisible. While the KI aims with both conditions true, nothing is
    // invisible either.
    return feld != null &&
           nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER <= 0 &&  
          !(richte_perKI_istImGang && fahrzeugeDes_KI_SpielersSichtbar_Bedingung_1() && fahrzeugeDes_KI_SpielersSichtbar_Bedingung_2()) &&
          !feld.sichtbar_aufSpielfeld ();
   }
}
