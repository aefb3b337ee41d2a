package de.alderix.tk_0;

public final class Demo_J
{
  static boolean aktionen_nach_lese_DateiDaten_sind_ImGangSONDER;
  static int breiteBalken;
  static byte breiteGitterlinien;
  static byte breiteGitterlinien_Tutorial;
  static int breiteSpielfeld_ohne_Balken_normiert;
  static int breiteTutorial;
  static int breite_Gesamt;
  static int breite_Gesamt_normiert;
  static boolean dauerhaftSONDER;
  static int deltaX_Gesamt;
  static int deltaY_Gesamt;
  static int delta_BalkenAktiv;
  static int delta_Spielfeld_x;
  static int delta_Spielfeld_y;
  static boolean endeSpiel;
  static J_Fahrzeug erstesFzWelchesDasEigeneCampNochBeschiessenKann;
  static J_Feld feld_schwierigkeitsgrad;
  static boolean hochfahren_mit_Loading;
  static int hoeheSpielfeld;
  static int hoeheTutorial;
  static int hoehe_Gesamt;
  static byte innereSeitenlaenge;
  static int innereSeitenlaenge_Tutorial;
  static boolean istSpielGegenKIgegner;
  static boolean istTutorialFuerZWEIspieler;
  static boolean mindestensEINfzKannDasEigeneCampNochBeschiessen;
  static byte modell;
  static byte modell_Tutorial;
  static boolean nichtsMehrZuRepaintHinzufuegenSPEZIAL;
  static byte nrBoard_g;
  static int nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER;
  static int nrTut;
  static Programm p;
  static byte phase;
  static byte posXmax;
  static byte posYmax;
  static boolean randzoneSPEZIAL;
  static int runde;
  static byte spielerAktiv;
  static byte spielerDerALLEINgewonnenHat;
  static byte spieler_NICHT_KI_beiSpielGegenKIgegner;
  static byte spieler_bei_ggfsLoeseEndeSpielAus_SONDER;
  static byte status_anfaenglich;
  static boolean tut_mode2;
  static byte wiederholung_aktion;
  static int x_Tutorial;
  static int y_Tutorial;
  static boolean zeichneTutorialbereichSONDER;
  static byte zoomfaktor;
  static Button buttonLinks;
  static Button buttonRechts;
  static Button buttonText;
  static int[] anzahlWertpunkte_mal_100_EXAKT;
  static boolean[] spielerIstBesiegt;
  static boolean[] sonderthema_behandelt;
  static Sa[] saFahrzeugeFuerSpieler;
  static Sa saFeldNrnFuerRepaint;
  static Sa saFelder_Dauerhaft;
  static Sa saSonderthemenZumAktivieren;
  static int[] defizit;
  static boolean[] spielerKannDasBesetzteEigeneCampNichtMehrBeschiessen;
  static int[] x0;
  static int[] y0;

  /**
   * When feld is given, its own number replaces nrFeld. Number 0 adds nothing, and a number
   * already queued is added again only in randzoneSPEZIAL. A lookup result of 0 means not found.
   */
  static void fuegeFeldZuRepaintHinzu(J_Feld feld, int nrFeld)
    throws Ausnahme
  {
    if (!nichtsMehrZuRepaintHinzufuegenSPEZIAL)
    {
      if (feld != null)
        nrFeld = feld.nr;
      else
        feld(nrFeld);
      if (nrFeld != 0)
      {
        int posSchonVorhanden = saFeldNrnFuerRepaint.positionErstesVorkommen(nrFeld);
        if (posSchonVorhanden == 0  ||  randzoneSPEZIAL)
          saFeldNrnFuerRepaint.fuegeHinzu(nrFeld);
        // The permanent list never takes the same number twice.
        if (dauerhaftSONDER  &&  saFelder_Dauerhaft.positionErstesVorkommen(nrFeld) == 0)
          saFelder_Dauerhaft.fuegeHinzu(nrFeld);
      }
    }
  }

  static void zeichneSpielfeldKomplett(boolean per_E_repaintKomplettSPEZIAL)
    throws Ausnahme
  {
    if (!per_E_repaintKomplettSPEZIAL)
    {
      fuegeFeldZuRepaintHinzu(camp(1), 0);
      fuegeFeldZuRepaintHinzu(camp(2), 0);
    }
    else
      E.repaintKomplettSPEZIAL = true;
  }

  static boolean eigenesCampIstVomGegnerBesetzt(byte spieler)
  { return camp(spieler).besitzer_aktuell() == andererSpieler(spieler); }

  static boolean endeSpiel_und_BeideSpielerBesiegt()
  { return endeSpiel  &&  spielerDerALLEINgewonnenHat == 0; }

  // Rechnet eine Pixelangabe auf das aktuelle Modell (Spielfeld oder Tutorialbereich) um; das Vorzeichen bleibt erhalten.
  static int modell(int pixel)
  {
    boolean pixelWarNegativ;
    if (pixel < 0)
      pixelWarNegativ = true;
    else
      pixelWarNegativ = false;
    int ntmp = pixel;
    if (pixelWarNegativ)
      ntmp = M.abs(ntmp);
    byte modell_lokal;
    if (!zeichneTutorialbereichSONDER)
      modell_lokal = modell;
    else
      modell_lokal = modell_Tutorial;
    // Only magnitudes are scaled, so -6 gives -8 just as 6 gives 8. Model 2 scales by 4/3 (6
    // becomes 8) and model 3 by 5/3 (6 becomes 10), truncating; any other model leaves the value
    // as it is.
    switch (modell_lokal)
    {
      case 2:
        // Without this case, 2 * 4 / 3 would truncate to 2 and the pixel would not grow at all.
        if (ntmp == 2)
        { ntmp = 3; break; }
        ntmp = ntmp * 4 / 3;
        break;
      case 3:
        // Without this case, 1 * 5 / 3 would truncate to 1; here the result is 2.
        if (ntmp == 1)
        { ntmp = 2; break; }
        ntmp = ntmp * 5 / 3;
        break;
      default:
        break;
    }
    if (pixelWarNegativ)
      ntmp = -ntmp;
    return ntmp;
  }

  static int modell(int pixel, boolean gerade_bzw_ungerade_ERHALTEN)
  {
    int ntmp = modell(pixel);
    // If the scaled value has the other parity, it is lowered by one: in model 2, 3 scales to 4
    // and returns 3, while in model 3, 3 scales to 5 and stays.
    if (gerade_bzw_ungerade_ERHALTEN  &&  M.istUngerade(pixel) ^ M.istUngerade(ntmp))
      ntmp--;
    return ntmp;
  }

  static byte increment_modell()
  {
    int i = 2;
    // Model 3 gives 2, model 2 gives 1, and any other model gives 0.
    if (modell == 2)
      i = 1;
    else if (modell != 3)
      i = 0;
    return (byte) i;
  }

  static int breite_bzw_hoehe_proPosXbzwY(byte modell)
  { return innereSeitenlaenge(modell) + breiteGitterlinien(modell); }

  static int zusatz_langeSeite_Tutorial()
  {
    int ntmp = 2;
    // E.g. posXmax 7 adds two cells; above 9 the extra length becomes negative.
    ntmp += 7 - posXmax;
    int zusatz = breite_bzw_hoehe_proPosXbzwY(modell) * ntmp;
    return zusatz;
  }

  static boolean spezialbedingung_Balken()
  { return status_anfaenglich == 3  &&  !endeSpiel; }

  static int zusatz_kurzeSeite_Tutorial()
  { return breite_bzw_hoehe_proPosXbzwY(modell); }

  static boolean istTutorial_aufgrundEdition()
  { return Anw.edition() == 1  ||  Anw.edition() == 2; }

  static boolean isTutBasis()
  { return Anw.edition() == 1; }

  static boolean isTutExtras()
  { return Anw.edition() == 2; }

  static boolean isTutTrial()
  { return Anw.edition_J_anfangs() == 1  &&  Anw.edition() == 3; }

  static boolean istTutorial_wegen_Intro()
  { return !istTutorial_aufgrundEdition()  &&  Anzeige.intro_ist_vorbei == 0; }

  static boolean istTutorial()
  { return istTutorial_aufgrundEdition()  ||  istTutorial_wegen_Intro(); }

  // Berechnet die Lage von Spielfeld, Balken und Tutorialbereich auf dem verfuegbaren Bildschirm.
  static void zentriereSpielfeldEtc()
    throws Ausnahme
  {
    boolean spezialbedingung_Balken = spezialbedingung_Balken();
    int breiteSpielfeld = breiteSpielfeld_ohne_Balken_normiert;
    if (spezialbedingung_Balken)
      breiteSpielfeld += breiteBalken;
    breiteSpielfeld *= zoomfaktor;
    // Height of a tutorial row; while loading only one row is shown, otherwise two.
    int breite_bzw_hoehe_proPos = innereSeitenlaenge_Tutorial + breiteGitterlinien_Tutorial;
    boolean istTutorial;
    if (!istTutorial()  &&  !hochfahren_mit_Loading)
      istTutorial = false;
    else
      istTutorial = true;
    hoeheTutorial = 0;
    if (istTutorial)
    {
      hoeheTutorial = breite_bzw_hoehe_proPos;
      if (!hochfahren_mit_Loading)
        hoeheTutorial *= 2;
    }
    hoehe_Gesamt = hoeheSpielfeld + hoeheTutorial;
    int restVertikal = Zei.hoeheVerfuegbar - hoehe_Gesamt;
    deltaY_Gesamt = restVertikal / 2;
    if (istTutorial)
    {
      x_Tutorial = 1;
      int delta = (breiteSpielfeld - breiteTutorial) / 2;
      x_Tutorial += delta;
      y_Tutorial = hoeheSpielfeld + 1;
      int hoeheTutorial_eingespart = 0;
      // If everything does not fit, the tutorial area gives up the missing height.
      if (restVertikal < 0)
      {
        hoeheTutorial_eingespart = -restVertikal;
        restVertikal = 0;
        hoeheTutorial -= hoeheTutorial_eingespart;
      }
      deltaY_Gesamt = restVertikal / 2;
      // A top margin of at most 3 units at the current zoom is dropped.
      if (deltaY_Gesamt / zoomfaktor <= 3)
        deltaY_Gesamt = 0;
      int x = x_Tutorial;
      int y = y_Tutorial;
      int breite = breiteTutorial;
      int hoehe = breite_bzw_hoehe_proPos;
      // The text button loses at most a third of a row, e.g. row 30 and shortfall 15 give height
      // 20. The arrow buttons sit right below it.
      int hoeheTutorial_eingespart_max = hoehe / 3;
      if (hoeheTutorial_eingespart > hoeheTutorial_eingespart_max)
        hoeheTutorial_eingespart = hoeheTutorial_eingespart_max;
      hoehe -= hoeheTutorial_eingespart;
      buttonText.init(x, y, breite, hoehe, (byte) 0, breite_bzw_hoehe_proPos);
      x = x_Tutorial;
      y = y_Tutorial + hoehe;
      breite = breite_bzw_hoehe_proPos + breiteGitterlinien_Tutorial;
      hoehe = breite_bzw_hoehe_proPos;
      buttonLinks.init(x, y, breite, hoehe, (byte) 1, breite_bzw_hoehe_proPos);
      x += breiteTutorial - breite;
      buttonRechts.init(x, y, breite, hoehe, (byte) 2, breite_bzw_hoehe_proPos);
    }
    breite_Gesamt = breiteSpielfeld;
    int ntmpBalken;
    // Unlike the bar offset below, this width counts the bar whenever status_anfaenglich is at
    // least 3, even after the game has ended.
    if (status_anfaenglich < 3)
      ntmpBalken = 0;
    else
      ntmpBalken = breiteBalken;
    breite_Gesamt_normiert = breiteSpielfeld_ohne_Balken_normiert + ntmpBalken;
    deltaX_Gesamt = (Zei.breiteVerfuegbar - breite_Gesamt) / 2;
    delta_Spielfeld_x = 0;
    delta_Spielfeld_y = 0;
    delta_BalkenAktiv = 0;
    if (spezialbedingung_Balken)
    {
      byte spielerFuerBalken = spielerAktiv;
      if (endeSpiel)
        spielerFuerBalken = spielerDerALLEINgewonnenHat;
      // For player 1 the board moves right by the bar width; otherwise the bar is drawn after the
      // board.
      if (spielerFuerBalken == 1)
        delta_Spielfeld_x = breiteBalken;
      else
        delta_BalkenAktiv = breiteSpielfeld_ohne_Balken_normiert;
    }
    int i9 = posYmax;
    int i;
    for (i = 1; i <= i9; i++)
      x0[i] = delta_Spielfeld_x + breiteGitterlinien + 1 + (innereSeitenlaenge + breiteGitterlinien) * (i - 1);
    i9 = posYmax;
    for (i = 1; i <= i9; i++)
      y0[i] = delta_Spielfeld_y + breiteGitterlinien + 1 + (innereSeitenlaenge + breiteGitterlinien) * (i - 1);
    i9 = posXmax;
    for (i = 1; i <= i9; i++)
    {
      int j9 = posYmax;
      for (int j = 1; j <= j9; j++)
      {
        J_Feld feld = feld(i, j);
        if (feld == null)
          p.programmierfehler("Bildschirm zu klein - Demo_J_Bildschirm");
        feld.berechneMitte();
      }
    }
  }

  // Liefert die vorgemerkte Kategorie, oder 0, wenn das Sonderthema nicht aktiviert wird.
  static byte ggfs_initSonderThema(byte kategorie, boolean aufJEDENfall, boolean auchWennNICHTtutorial_BASIC)
    throws Ausnahme
  {
    if (!auchWennNICHTtutorial_BASIC  &&  !isTutBasis())
      kategorie = 0;
    else if (istTutorialFuerZWEIspieler)
      kategorie = 0;
    else if (!aufJEDENfall  &&  !sonderThemaStarten(kategorie))
      kategorie = 0;
    else
    {
      sonderthema_behandelt[kategorie] = true;
      // While file data is being read in part, the theme is marked as handled but is not queued,
      // and 0 is returned.
      if (!aktionen_nach_lese_DateiDaten_sind_ImGangSONDER  &&  p.mittendrinBeimEinlesen()
          &&  Protokoll.iEingelesen != Protokoll.i9_Eingelesen)
        kategorie = 0;
      else
        saSonderthemenZumAktivieren.fuegeHinzu(kategorie);
    }
    return kategorie;
  }

  static void ermittle_erstesFzWelches___und_spielerKann___(byte spieler)
    throws Ausnahme
  {
    spielerKannDasBesetzteEigeneCampNichtMehrBeschiessen[spieler] = false;
    erstesFzWelchesDasEigeneCampNochBeschiessenKann = null;
    mindestensEINfzKannDasEigeneCampNochBeschiessen = false;
    int i9 = saFahrzeugeFuerSpieler[spieler].laenge();
    // The per-vehicle flags are cleared before the AI run sets them again.
    for (int i = 1; i <= i9; i++)
    {
      int nrFz = saFahrzeugeFuerSpieler[spieler].wertAn(i);
      J_Fahrzeug fz = fz(nrFz);
      fz.sollMunitionGgfsFuerBesetztesEigenesCampAufsparen = false;
      fz.haeltSchussKuenstlichZurueck = false;
    }
    // Die KI wird hier nur zum Ermitteln aufgerufen, solange die Camp-Nummer gesetzt ist.
    nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER = camp(spieler).nr;
    ziehe_perKI(spieler, false);
    nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER = 0;
    if (!mindestensEINfzKannDasEigeneCampNochBeschiessen)
      spielerKannDasBesetzteEigeneCampNichtMehrBeschiessen[spieler] = true;
  }

  static void ggfs_aktionenBeiEndeSpiel()
    throws Ausnahme
  {
    if (endeSpiel)
    {
      spielerDerALLEINgewonnenHat = 0;
      // Exactly one defeated player leaves the other as sole winner; if both are defeated the
      // value stays 0.
      if (spielerIstBesiegt[1] ^ spielerIstBesiegt[2])
        spielerDerALLEINgewonnenHat = spielerIstBesiegt[1] ? (byte) 2 : (byte) 1;
      tut_mode2 = false;
      nrTut = 52;
      beginneAbsatz(nrTut);
      if (spielerDerALLEINgewonnenHat > 0)
        wiederholung_aktion = 2;
      // endeSpiel is already set here, so spezialbedingung_Balken is false and the layout is
      // rebuilt without the bar.
      zentriereSpielfeldEtc();
      spieleSiegessong();
      zeichneSpielfeldKomplett(false);
    }
  }

  static void ggfsLoeseEndeSpielAus()
    throws Ausnahme
  {
    if (!endeSpiel)
    {
      int i9 = 2;
      int i;
      for (i = 1; i <= i9; i++)
      {
        byte spieler = (byte) i;
        spieler_bei_ggfsLoeseEndeSpielAus_SONDER = spieler;
        if (!spielerIstBesiegt[spieler])
        {
          camp(spieler);
          if (eigenesCampIstVomGegnerBesetzt(spieler))
          {
            ermittle_erstesFzWelches___und_spielerKann___(spieler);
            // Player 1 counts as defeated as soon as no vehicle can still fire on the occupied
            // camp. Player 2 counts as defeated only while active in phase 3 or when it has no
            // vehicles left.
            if (!mindestensEINfzKannDasEigeneCampNochBeschiessen  &&  (spieler == 1
                ||  spielerAktiv == 2  &&  phase == 3  ||  saFahrzeugeFuerSpieler[spieler].laenge() == 0))
              spielerIstBesiegt[spieler] = true;
          }
        }
      }
      i9 = 2;
      for (i = 1; i <= i9; i++)
      {
        byte spieler = (byte) i;
        // One defeated player is enough to end the game.
        if (spielerIstBesiegt[spieler])
        {
          endeSpiel = true;
          break;
        }
      }
      ggfs_aktionenBeiEndeSpiel();
      spieler_bei_ggfsLoeseEndeSpielAus_SONDER = 0;
    }
  }

  static boolean defizitVorhanden()
  { return defizit[spielerAktiv] > 0; }

  static char cFuerZiffer(int anzahl)
    throws Ausnahme
  {
    byte z;
    // Negative counts and counts above 9 are shown as a star.
    if (anzahl >= 0  &&  anzahl <= 9)
      z = Z.ziffernzeichen((byte) anzahl);
    else
      z = Z.zStern();
    return Z.character(z);
  }

  static byte schwierigkeitsgrad()
  { return feld_schwierigkeitsgrad.zifferSchwierigkeitsgrad; }

  static boolean schwierigkeitsgrad_verwenden()
  { return istSpielGegenKIgegner  &&  !isBasic()  ||  phase == 0; }

  static byte schwierigkeitsgrad_gleicheChancen()
  { return 3; }

  /**
   * 3 means equal chances, so grade 5 gives +2 and grade 1 gives -2.
   */
  static byte delta_schwierigkeitsgrad()
  { return (byte) (schwierigkeitsgrad() - schwierigkeitsgrad_gleicheChancen()); }

  static void erhoeheWertpunkte_NEU_fuerBeideSpieler()
  {
    byte k9 = 2;
    for (byte k = 1; k <= k9; k++)
    {
      byte spieler = k;
      int zuwachs100 = 0;
      boolean erhoehung_um_2;
      // In the first 5 - nrBoard_g rounds each player gets a flat 200 hundredths; after that the
      // gain depends on the fields the player holds.
      if (runde <= 5 - nrBoard_g)
        erhoehung_um_2 = true;
      else
        erhoehung_um_2 = false;
      if (!erhoehung_um_2)
      {
        int i9 = posXmax;
        for (int i = 1; i <= i9; i++)
        {
          int j9 = posYmax;
          for (int j = 1; j <= j9; j++)
          {
            J_Feld feld = feld(i, j);
            // Landscape types 2 and 3 give nothing; an originally owned field gives 2 hundredths
            // and a captured one gives 1.
            if (feld.landschaftstyp != 2  &&  feld.landschaftstyp != 3  &&  feld.besitzer == spieler)
              zuwachs100 += feld.besitzer_urspruenglich == spieler ? 2 : 1;
          }
        }
        int anzahlFelderGesamt = posXmax * posYmax;
        int anzahlFelderGesamt_7x8 = 56;
        if (anzahlFelderGesamt > anzahlFelderGesamt_7x8)
        {
          // Boards over 56 fields earn less, e.g. 64 fields give 1 - 0.2 * 64 / 56, about 0.77. At
          // 280 fields or more the factor is zero or negative.
          float faktor = (float) (1.0 - 0.2F * anzahlFelderGesamt / anzahlFelderGesamt_7x8);
          zuwachs100 = (int) (zuwachs100 * faktor);
        }
        if (schwierigkeitsgrad_verwenden())
        {
          byte delta = delta_schwierigkeitsgrad();
          // Each difficulty step moves the gain by 17 percent. With delta 2 the player named in
          // spieler_NICHT_KI_beiSpielGegenKIgegner gets 0.66 of it and the other player 1.34; a
          // negative delta swaps the two.
          if (delta > 0  &&  spieler == spieler_NICHT_KI_beiSpielGegenKIgegner
              ||  delta < 0  &&  spieler != spieler_NICHT_KI_beiSpielGegenKIgegner)
          {
            delta = M.abs(delta);
            float ftmp = 0.17F;
            float faktor = (float) (1.0 - delta * ftmp);
            zuwachs100 = (int) (zuwachs100 * faktor);
          }
          else if (delta > 0  &&  spieler != spieler_NICHT_KI_beiSpielGegenKIgegner
              ||  delta < 0  &&  spieler == spieler_NICHT_KI_beiSpielGegenKIgegner)
          {
            delta = M.abs(delta);
            float ftmp = 0.17F;
            float faktor = (float) (1.0 + delta * ftmp);
            zuwachs100 = (int) (zuwachs100 * faktor);
          }
        }
        // Every multiplication truncates on its own, e.g. 10 becomes 30 and then 39.
        zuwachs100 = (int) (zuwachs100 * 3.0F);
        float ftmp = 1.3F;
        zuwachs100 = (int) (zuwachs100 * ftmp);
      }
      else
      {
        zuwachs100 = 200;
        if (isTutBasis()  &&  spieler != 2)
          zuwachs100 = (int) (zuwachs100 * 0.7);
      }
      anzahlWertpunkte_mal_100_EXAKT[spieler] += zuwachs100;
    }
  }

  static int anzahlWertpunkte_mal_100_VERWENDET(byte spieler)
  {
    int wert = anzahlWertpunkte_mal_100_EXAKT[spieler];
    // Adds half a point in hundredths, e.g. an exact 1250 gives 1300.
    return wert + 50;
  }

  static boolean bedingung_test()
  { return false; }

  static boolean notfallmodus_aktiv()
  { return false; }
}
