package de.alderix.tk_0;

public final class Demo_J {
    static J_Feld feld_schwierigkeitsgrad;
    static Button buttonLinks;
    static Button buttonRechts;
    static Button buttonText;
    static byte phase;
    static byte spielerDerALLEINgewonnenHat;
    static int nrTut;
    static int do_erreicht_bis_nrTut;
    static boolean tut_mode2;
    static byte spielerAktiv;
    static boolean[] sonderthema_behandelt;
    static byte[] linkshaender;
    static byte andererSpieler_wenn_nur_EINER_KI_vollautomatisch;
    static boolean sonderthema_Wertpunkte_im_Camp_ist_VORBEI;
    static byte nurEINcluster;
    static int runde;
    static boolean aktionen_nach_lese_DateiDaten_sind_ImGangSONDER;
    static Programm p;
    static int nrSonderthemaAktiv;
    static boolean schwierigkeitsgradWurdeMindestensEINMALgeaendert;
    static byte sichtbarkeitsmodus;
    static boolean abJetztWertpunkteHochzaehlen;
    static byte posXmax;
    static byte posYmax;
    static int i_lese_DateiDaten;
    static byte[] zustandSpieler;
    static int[] anzahlFelderVerbunden;
    static int[] anzahlFelderVerbunden_urspruenglich_eigen;
    static int[] anzahlWertpunkte_mal_100_EXAKT;
    static boolean[] spielerIstBesiegt;
    static int[][] anzahl_Zellen_JA;
    static int[][] anzahl_Zellen_NEIN;
    static int[][] anzahl_JA;
    static int[][] anzahl_NEIN;
    static Sa[] saFelderFuerPasscode;
    static Sa[] saFahrzeugeFuerSpieler;
    static Sa[] saFahrzeugeFuerSpieler_Draussen;
    static Sa[] saFahrzeugeFuerSpieler_Draussen_SoebenErst;
    static boolean[][][] wuerfelergebnisse;
    static byte[][] anzahl_wuerfelergebnisse;
    static byte[][] anzahl_wuerfelergebnisse_Treffer;
    static boolean[][][] wuerfelergebnisse_Blindgaenger;
    static byte[][] anzahl_wuerfelergebnisse_Blindgaenger;
    static boolean derALLERersteSchussWurdeAbgefeuert;
    static boolean endeSpiel;
    /**
     * Reads the saved game in a fixed order, first as numbered lines and then as single
     * characters. Each read consumes the next entry, so moving, adding or removing a read shifts
     * every later value into the wrong field.
     */
    static void lese_DateiDaten(int daten_laenge) throws Ausnahme {
        runde = Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
        spielerAktiv = (byte) Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
        phase = (byte) Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
        indexFuerZufallszahlenAusDatei = Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
        abJetztWertpunkteHochzaehlen = M.wahr(Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false));
        andererSpieler_wenn_nur_EINER_KI_vollautomatisch = (byte) Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
        endeSpiel = M.wahr(Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false));
        spielerDerALLEINgewonnenHat = (byte) Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
        do_erreicht_bis_nrTut = Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
        sonderthema_Wertpunkte_im_Camp_ist_VORBEI = M.wahr(Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false));
        nurEINcluster = (byte) Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
        schwierigkeitsgradWurdeMindestensEINMALgeaendert = M.wahr(Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false));
        derALLERersteSchussWurdeAbgefeuert = M.wahr(Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false));
        // Players are indexed 1 and 2, so every per-player array needs a length of at least 3.
        // Index 0 is never used here.
        for (int nr_spieler1 = 1; nr_spieler1 <= 2; nr_spieler1++) {
            zustandSpieler[nr_spieler1] = (byte) Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
            // The cast to byte happens before storing into the int array, so values outside
            // -128..127 wrap around.
            anzahlFelderVerbunden[nr_spieler1] = (byte) Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
            anzahlFelderVerbunden_urspruenglich_eigen[nr_spieler1] = (byte) Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
            anzahlWertpunkte_mal_100_EXAKT[nr_spieler1] = Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
            spielerIstBesiegt[nr_spieler1] = M.wahr(Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false));
            for (byte iModus = 1; iModus <= 2; iModus++) {
                anzahl_Zellen_JA[nr_spieler1][iModus] = Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
                anzahl_Zellen_NEIN[nr_spieler1][iModus] = Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
                anzahl_JA[nr_spieler1][iModus] = Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
                anzahl_NEIN[nr_spieler1][iModus] = Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
            }
            byte anzahlFelderFuerPasscode_tmp = (byte) Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
            // Cleared first so that loading into a running game replaces the old entries instead
            // of appending to them.
            saFelderFuerPasscode[nr_spieler1].leere();
            for (int i_ = 1; i_ <= (int) anzahlFelderFuerPasscode_tmp; i_++) {
                int ntmp = Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
                saFelderFuerPasscode[nr_spieler1].fuegeHinzu(ntmp);
            }
        }
        linkshaender[0] = (byte) Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
        // Only linkshaender[0] is also passed to p.uebertrageZahlUndZeilenwechselInSpeicher.
        p.uebertrageZahlUndZeilenwechselInSpeicher(linkshaender[0]);
        linkshaender[1] = (byte) Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
        linkshaender[2] = (byte) Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
        sichtbarkeitsmodus = (byte) Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
        feld_schwierigkeitsgrad = feld(Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false));
        int anzahl_sonderthemen = Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
        int nr_Sonderthema;
        for (int i_ = 1; i_ <= anzahl_sonderthemen; i_++) {
            nr_Sonderthema = Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
            // Only the listed topics are set to true. Entries not listed keep their earlier value.
            // A number at or beyond the array length throws ArrayIndexOutOfBoundsException.
            sonderthema_behandelt[nr_Sonderthema] = true;
        }
        // Both lists are emptied for both players before any of them is filled.
        for (byte nr_spieler1 = 1; nr_spieler1 <= 2; nr_spieler1++) {
            saFahrzeugeFuerSpieler_Draussen[nr_spieler1].leere();
            saFahrzeugeFuerSpieler_Draussen_SoebenErst[nr_spieler1].leere();
        }
        for (byte nr_spieler1 = 1; nr_spieler1 <= 2; nr_spieler1++) {
            for (byte iDraussen_oder_SoebenErst = 1; iDraussen_oder_SoebenErst <= 2; iDraussen_oder_SoebenErst++) {
                Sa sa;
                {
                    if (iDraussen_oder_SoebenErst == 1) sa = saFahrzeugeFuerSpieler_Draussen[nr_spieler1];
                    else sa = saFahrzeugeFuerSpieler_Draussen_SoebenErst[nr_spieler1];
                }
                int anzahl_Elemente = Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
                for (int i_after_sa = 1; i_after_sa <= anzahl_Elemente; i_after_sa++) {
                    int ntmp = Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
                    // Spieler 1 hat die ungeraden, Spieler 2 die geraden Fahrzeugnummern
                    ntmp = ntmp * 2;
                    if (nr_spieler1 == 1) {
                        ntmp = ntmp - 1;
                    }
                    int nrFz = ntmp;
                    sa.fuegeHinzu(nrFz);
                }
            }
        }
        for (int nrFz = 1; nrFz <= Demo_J.anzahlFahrzeuge; nrFz++) {
            J_Fahrzeug fz = fz(nrFz);
            fz.sa_MoeglicheUnsichtbar.leere();
            int laenge_sa = Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
            for (int i_after_sa = 1; i_after_sa <= laenge_sa; i_after_sa++) {
                int ntmp = Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
                fz.sa_MoeglicheUnsichtbar.fuegeHinzu(ntmp);
            }
        }
        // Saves Protokoll's count for the numbered lines in i_lese_DateiDaten before the
        // single-character reads start.
        i_lese_DateiDaten = Protokoll.anzahlZeichenFuerZeilenMitZahl;
        // Hit rows use 6 entries and dud rows use 10. With 1-based indices, the second and third
        // dimensions need lengths of at least 7 and 11.
        byte anzahl_Erhoehungen = 6;
        byte anzahlninen_gemaessBlindgaenger = 10;
        {
            for (byte nr_spieler1 = 1; nr_spieler1 <= 2; nr_spieler1++) {
                for (byte iRichtwurf_oder_Blindgaenger = 1; iRichtwurf_oder_Blindgaenger <= 2; iRichtwurf_oder_Blindgaenger++) {
                    boolean[][][] ar_wue = null;
                    byte[][] ar_anzahl = null;
                    byte[][] ar_anzahl_wue_Treffer = null;
                    byte anzahl_ninen;
                    {
                        if (iRichtwurf_oder_Blindgaenger == 1) {
                            ar_wue = Demo_J.wuerfelergebnisse;
                            ar_anzahl = Demo_J.anzahl_wuerfelergebnisse;
                            ar_anzahl_wue_Treffer = Demo_J.anzahl_wuerfelergebnisse_Treffer;
                        }
                        else {
                            ar_wue = Demo_J.wuerfelergebnisse_Blindgaenger;
                            ar_anzahl = Demo_J.anzahl_wuerfelergebnisse_Blindgaenger;
                        }
                        if (iRichtwurf_oder_Blindgaenger == 1) {
                            anzahl_ninen = anzahl_Erhoehungen;
                        }
                        else {
                            anzahl_ninen = anzahlninen_gemaessBlindgaenger;
                        }
                    }
                    // Each row ltmp1 reads anzahl_ninen characters, and each character becomes one
                    // boolean. The counts are reset first so they reflect only the loaded values.
                    for (byte ltmp1 = 1; ltmp1 <= anzahl_ninen; ltmp1++) {
                        ar_anzahl[nr_spieler1][ltmp1] = 0;
                        {
                            if (iRichtwurf_oder_Blindgaenger == 1) ar_anzahl_wue_Treffer[nr_spieler1][ltmp1] = 0;
                            if (iRichtwurf_oder_Blindgaenger == 1) {
                                anzahl_ninen = anzahl_Erhoehungen;
                            }
                            else {
                                anzahl_ninen = anzahlninen_gemaessBlindgaenger;
                            }
                        }
                        for (byte ltmp2 = 1; ltmp2 <= anzahl_ninen; ltmp2++) {
                            byte ntmp3 = leseNaechstenGueltigenCharacterUndVerwandleInZahl();
                            boolean btmp = M.wahr(ntmp3);
                            ar_wue[nr_spieler1][ltmp1][ltmp2] = btmp;
                            if (btmp) {
                                ar_anzahl[nr_spieler1][ltmp1]++;
                                if (iRichtwurf_oder_Blindgaenger == 1) {
                                    // Only entries at or right of the diagonal count as hits. For
                                    // example, in row 3, set entries 3 to 6 count and entries 1
                                    // and 2 do not.
                                    if (ltmp2 >= ltmp1) {
                                        ar_anzahl_wue_Treffer[nr_spieler1][ltmp1]++;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        J_Feld feld;
        for (int y1 = 1; y1 <= posYmax; y1++) {
            for (int x1 = 1; x1 <= posXmax; x1++) {
                feld = feld(x1, y1);
                feld.fz = null;
                // Reads one character whose value holeUndShifte then hands out piece by piece, in
                // this order: vehicle for player 2, vehicle for player 1, then the two owner
                // flags.
                leseNaechstenGueltigenCharacterUndVerwandleInZahl();

                feld.beimLetztenBewegenErobertDurch_Fz[2] = holeUndShifte();
                feld.beimLetztenBewegenErobertDurch_Fz[1] = holeUndShifte();
                boolean btmp = M.wahr(holeUndShifte());
                // If neither owner flag is set, besitzer keeps its previous value. If both are
                // set, player 1 wins because that flag is checked last.
                if (btmp) {
                    feld.besitzer = 2;
                }
                btmp = M.wahr(holeUndShifte());
                if (btmp) {
                    feld.besitzer = 1;
                }

                // je Zeichen zwei Stufen zu 2 Bit
                leseNaechstenGueltigenCharacterUndVerwandleInZahl();
                // For example, n = 9 (binary 1001) gives stufeVerbindung[2] = 1 and
                // stufeVerbindung[1] = 2. Index 1 takes all bits above the low two.
                feld.stufeVerbindung[2] = (byte) (wi_lese_DateiDaten.n & 3);
                wi_lese_DateiDaten.n >>= 2;
                feld.stufeVerbindung[1] = (byte) wi_lese_DateiDaten.n;
                leseNaechstenGueltigenCharacterUndVerwandleInZahl();
                feld.stufeVerbindung_beimLetztenEigenenZiehen[2] = (byte) (wi_lese_DateiDaten.n & 3);
                wi_lese_DateiDaten.n >>= 2;
                feld.stufeVerbindung_beimLetztenEigenenZiehen[1] = (byte) wi_lese_DateiDaten.n;
                leseNaechstenGueltigenCharacterUndVerwandleInZahl();
                feld.imDIREKTENsichtbereichFuer[2] = M.wahr(holeUndShifte());
                feld.imDIREKTENsichtbereichFuer[1] = M.wahr(holeUndShifte());
                feld.ALLGEMEINsichtbarFuer[2] = M.wahr(holeUndShifte());
                feld.ALLGEMEINsichtbarFuer[1] = M.wahr(holeUndShifte());

                leseNaechstenGueltigenCharacterUndVerwandleInZahl();
                feld.inDerLETZTENrundeNeuUnsichtbar_geSPEIST_Fuer[2] = M.wahr(holeUndShifte());
                feld.inDerLETZTENrundeNeuUnsichtbar_geSPEIST_Fuer[1] = M.wahr(holeUndShifte());
                feld.inDerLETZTENrundeNeuUnsichtbar_geSETZT_Fuer[2] = M.wahr(holeUndShifte());
                feld.inDerLETZTENrundeNeuUnsichtbar_geSETZT_Fuer[1] = M.wahr(holeUndShifte());

                leseNaechstenGueltigenCharacterUndVerwandleInZahl();

                int zahl = wi_lese_DateiDaten.n;

                feld.anzahl_gefahrenpunkte_unsichtbar_fuer_KI = (byte) (zahl);

            }
            // One line break per board row.
            Protokoll.schreibeZeilenwechselInSpeicher();
        }
        // The per-player vehicle lists are rebuilt below, only from vehicles that have a board
        // position.
        for (byte nr_spieler1 = 1; nr_spieler1 <= 2; nr_spieler1++) {
            saFahrzeugeFuerSpieler[nr_spieler1].leere();
        }
        for (int nrFz = 1; nrFz <= Demo_J.anzahlFahrzeuge; nrFz++) {
            J_Fahrzeug fz = fz(nrFz);
            feld = null;
            int pX = leseNaechstenGueltigenCharacterUndVerwandleInZahl();
            int pY = leseNaechstenGueltigenCharacterUndVerwandleInZahl();
            // A pX of 0 means the vehicle is not on the board, so fz.feld becomes null and pY is
            // ignored.
            if (pX > 0) {
                feld = feld(pX, pY);
                feld.fz = fz;
                int nrFzSpieler = fz.nr;
                // Odd vehicle numbers belong to player 1 and even ones to player 2. This uses
                // fz.nr, not the loop counter.
                int nr_spieler1 = M.istUngerade(nrFzSpieler) ? 1 : 2;
                saFahrzeugeFuerSpieler[nr_spieler1].fuegeHinzu(nrFzSpieler);
            }
            fz.feld = feld;
            // The direction is always read to keep the character stream aligned, but it is applied
            // only to vehicles on the board.
            byte richtung = leseNaechstenGueltigenCharacterUndVerwandleInZahl();
            if (feld != null) {
                fz.richtung = richtung;
            }
            // One character carries four flags, read in the order ball, tankXY, tankY, tankX.
            leseNaechstenGueltigenCharacterUndVerwandleInZahl();
            fz.ballVorhanden = M.wahr(holeUndShifte());
            fz.tankXY = M.wahr(holeUndShifte());
            fz.tankY = M.wahr(holeUndShifte());
            fz.tankX = M.wahr(holeUndShifte());
            leseNaechstenGueltigenCharacterUndVerwandleInZahl();
            fz.wurdeBeimLetztenSchiessen_vonMindestensEinemUNSICHTBARENgegnerBeschossen = M.wahr(holeUndShifte());
            leseNaechstenGueltigenCharacterUndVerwandleInZahl();
            int zahl = wi_lese_DateiDaten.n;
            fz.anzahlDirektHintereinanderVorgekommen_StufeVerbindung_null = (byte) zahl;
            leseNaechstenGueltigenCharacterUndVerwandleInZahl();
            zahl = wi_lese_DateiDaten.n;
            // die Werte 6 und 7 werden als 0 uebernommen
            if (zahl >= 6 && zahl <= 7) {
                zahl = 0;
            }
            fz.setze_machtGeradeUmwegOderVerbindung(zahl);
        }
    }




     static WrapInt wi_lese_DateiDaten;
    static int anzahlFahrzeuge;
    static int indexFuerZufallszahlenAusDatei;

static void setzeTutorialtexte_etc_zurueck() throws Ausnahme {
  buttonLinks.setzeText("");
  buttonRechts.setzeText("");
  buttonText.setzeText("");
  nrSonderthemaAktiv = 0;
}

/**
 * The flag marks follow-up actions triggered by loading. If an Ausnahme escapes, the flag stays
 * true. In an unfinished game, the active player switches before phase 1 is prepared, so the
 * loaded spielerAktiv is not the one who moves next.
 */
static void aktionen_nach_lese_DateiDaten() throws Ausnahme {
  aktionen_nach_lese_DateiDaten_sind_ImGangSONDER = true;
  ggfs_aktionenBeiEndeSpiel();
  if (!endeSpiel) {
    spielerAktiv = andererSpieler();
    zentriereSpielfeldEtc();
    nrTut = 0;
    tut_mode2 = true;
    bereitePhaseVor((byte) 1);
  }
  ggfsNachALLENfolgeereignissen();
  aktionen_nach_lese_DateiDaten_sind_ImGangSONDER = false;
}

static int dauer_Zeitgeber_AnsichtNachEingabe() {
  return 800;
}

static int dauer_BeimHochfahren() {
  return 2000;
}

static byte nrBildschirm_Publishing_Icons() {
  return 1;
}

/**
 * Always returns false, whatever dran is.
 */
static boolean ggfsZeichneMuster(boolean dran) {
  boolean liefer = false;
  return liefer;
}

/**
 * The result depends on modusPublishing. In mode 1 the value comes from the density number, in
 * mode 2 from nrBildschirm_Publishing_Icons, and mode 3 uses a fixed value. Any unknown number
 * returns 0.
 */
static int verfuegbar_PC_quer_Publishing() {
  switch (modusPublishing()) {
  case 1: 
    switch (nr_density_Ic_launcher()) {
    case 1:
      return 240;
    case 2:
      return 320;
    case 3:
      return 480;
    case 4:
      return 640;
    case 5:
      return 960;
    default:
      return 0;
    }
  case 2:
    // nrBildschirm_Publishing_Icons always returns 1, so mode 2 yields 1200 here.
    switch (nrBildschirm_Publishing_Icons()) {
    case 1:
      return 1200;
    case 2:
      return 960;
    case 3:
      return 400;
    case 4:
      return 320;
    case 5:
      return 240;
    case 6:
      return 400;
    case 7:
      return 280;
    case 8:
      return 460;
    case 9:
      return 1240;
    case 10:
      return 450;
    default:
      return 0;
    }
  case 3:
    return 480;
  default:
    return 0;
  }
}
/**
 * Uses the same numbering as verfuegbar_PC_quer_Publishing. For example, in mode 1 with density
 * number 2, the two methods give 320 and 480, and density_Publishing gives 160.
 */
static int verfuegbar_PC_hoch_Publishing() {
  switch (modusPublishing()) {
  case 1: 
    switch (nr_density_Ic_launcher()) {
    case 1:
      return 320;
    case 2:
      return 480;
    case 3:
      return 800;
    case 4:
      return 960;
    case 5:
      return 1440;
    default:
      return 0;
    }
  case 2:
    // With nrBildschirm_Publishing_Icons fixed at 1, this yields 1800.
    switch (nrBildschirm_Publishing_Icons()) {
    case 1:
      return 1800;
    case 2:
      return 1280;
    case 3:
      return 600;
    case 4:
      return 480;
    case 5:
      return 320;
    case 6:
      return 600;
    case 7:
      return 370;
    case 8:
      return 690;
    case 9:
      return 1600;
    case 10:
      return 720;
    default:
      return 0;
    }
  case 3:
    return 800;
  default:
    return 0; 
  }
}
/**
 * Uses the same numbering as the two size methods. Unknown numbers return 0.
 */
static int density_Publishing() {
  switch (modusPublishing()) {
  case 1: 
    switch (nr_density_Ic_launcher()) {
    case 1:
      return 120;
    case 2:
      return 160;
    case 3:
      return 240;
    case 4:
      return 320;
    case 5:
      return 480;
    default:
      return 0;
    }
  case 2:
    switch (nrBildschirm_Publishing_Icons()) {
    case 1:
      return 600;
    case 2:
      return 480;
    case 3:
      return 200;
    case 4:
      return 160;
    case 5:
    case 7:
      return 120;
    case 6:
      return 200;
    case 8:
      return 200;
    case 9:
      return 360;
    case 10:
      return 122;
    default:
      return 0;
    }
  case 3:
    byte nrbild = 0;
    // The selector is the constant 0, so nrbild is always 3 and mode 3 always returns 120.
    switch (0) { 
    case 0:
      nrbild = 3; 
      break;
    case 1:
      nrbild = 1; 
      break;
    case 2:
      nrbild = 2;
      break;
    case 3:
      nrbild = 2; 
      break;
    case 4:
      nrbild = 1;
      break;
    case 5:
      nrbild = 2; 
      break;
    case 6:
      nrbild = 3; 
      break;
    case 7:
      nrbild = 3;
      break;
    default:
      break;
    }
    switch (nrbild) {
    case 1:
      return 240; 
    case 2:
      return 160;
    case 3:
      return 120;
    default:
      return 0;
    }
  default:
    return 0; 
  }
}
}
