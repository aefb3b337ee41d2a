package de.alderix.tk_0;

public final class Demo_J {

    static byte posXmax;
    static byte posYmax;

    static byte stufe;

    static Sa saFahrzeugeFuerSpieler[];

    static J_Feld feldWunsch_selber;

    static Sa sasaSammlungenRichtungen;

    static Sa[][] saFelderAnGrenze;

    static byte standardrichtung[];

    static int[] anzahlZuege_max_array;

    static boolean istAnfangsphaseBeiTutorialSONDER;
    static boolean mindestensEINE_richtungKuenstlichGesetzt_VomGegnerischenCampWeg;

    static byte spielerAktiv;

    static Programm p;


    /**
     * Carries out every wished move of the active player. The wish is removed from both vehicle
     * and field first, so it is consumed even when the move is dropped.
     */
    static void arbeiteWunschfelderEin() throws Ausnahme {

        int ende = saFahrzeuge_aktiv().laenge();
        for (int i = 1; i <= ende; i++) {

            J_Fahrzeug fz = fz(spielerAktiv, i);
            J_Feld feldNeu = fz.feldWunsch;
            if (feldNeu != null) {
                fz.feldWunsch = null;
                feldNeu.istWunschfeldFuerFz = null;

                // fz.feld is still the old position here, so both start and target are repainted.
                fuegeFeldZuRepaintHinzu(fz.feld, 0);
                fuegeFeldZuRepaintHinzu(feldNeu, 0);
                // A target that has become occupied is dropped without a move.
                if (feldNeu.fz != null) {
                    feldNeu = null;
                }
            }
            if (feldNeu != null) {
                feldWunsch_selber = null;
                zugAufFeld(fz, fz.feld, feldNeu, true, false, false, true, false, spielerAktiv);
            }
        }

    }




    /**
     * Only straight directions have a key, and each key's deltas match its direction's: direction
     * 1 (+x) maps to key 7, which also gives +x. Diagonals and other values give 0.
     */
    static int pfeiltasteInRichtung(byte richtung) {
        int ergebnis;


        switch (richtung) {
            case 1:
                ergebnis = 7;
                break;
            case 3:
                ergebnis = 3;
                break;
            case 5:
                ergebnis = 5;
                break;
            case 7:
                ergebnis = 1;
                break;
            default:
                ergebnis = 0;
        }
        return ergebnis;
    }

    /**
     * Directions 1 to 8 run +x, (+1,+1), +y, (-1,+1), -x, (-1,-1), -y, (+1,-1). Odd numbers are
     * straight, even ones diagonal, and any other value gives 0.
     */
    static byte deltaXinRichtung(byte richtung) {
        int i;
        switch (richtung) {
            case 1:
                i = 1;
                break;
            case 2:
                i = 1;
                break;
            case 3:
                i = 0;
                break;
            case 4:
                i = -1;
                break;
            case 5:
                i = -1;
                break;
            case 6:
                i = -1;
                break;
            case 7:
                i = 0;
                break;
            case 8:
                i = 1;
                break;
            default:
                i = 0;
        }
        return (byte) i;
    }

    static byte deltaYinRichtung(byte richtung) {
        int i;
        switch (richtung) {
            case 1:
                i = 0;
                break;
            case 2:
                i = 1;
                break;
            case 3:
                i = 1;
                break;
            case 4:
                i = 1;
                break;
            case 5:
                i = 0;
                break;
            case 6:
                i = -1;
                break;
            case 7:
                i = -1;
                break;
            case 8:
                i = -1;
                break;
            default:
                i = 0;
        }
        return (byte) i;
    }

    static byte deltaXfuerPfeiltaste(int pfeiltaste) {
        int i;
        switch (pfeiltaste) {
            case 5:
                i = -1;
                break;
            case 7:
                i = 1;
                break;
            default:
                i = 0;
        }
        return (byte) i;
    }


    static byte deltaYfuerPfeiltaste(int pfeiltaste) {
        int i;
        switch (pfeiltaste) {
            case 1:
                i = -1;
                break;
            case 3:
                i = 1;
                break;
            default:
                i = 0;
        }
        return (byte) i;
    }


    static byte richtungFuerDxDy(int dx, int dy) {
        // Only the signs of dx and dy count. (0, 0) yields 3, not a standstill.
        return (dx == 0) ? (dy < 0) ? (byte) 7 : (byte) 3
                : (dx > 0) ? (dy < 0) ? (byte) 8 : (dy == 0) ? (byte) 1 : (byte) 2
                : (dy < 0) ? (byte) 6 : (dy == 0) ? (byte) 5 : (byte) 4;
    }



    /**
     * Compares field numbers, so a vehicle without a field is never reported as standing on one.
     */
    static boolean fzIstSELBERAufDiesemFeld(J_Feld feld, J_Fahrzeug fz) {
        J_Feld feld_fz = fz.feld;
        return (feld_fz != null && feld.nr == feld_fz.nr);
    }


    /**
     * A field the vehicle already stands on counts as free, whatever the other tests would say.
     */
    static boolean istFrei_aeltereVersion(J_Feld feld, J_Fahrzeug fz) {
        boolean frei = true;
        if (!fzIstSELBERAufDiesemFeld(feld, fz)) {
            boolean istZugaenglich = feld.istZugaenglich(fz);
            if ((!istZugaenglich) || (istUnsichtbar(feld)) || (feld.fz != null)) {
                frei = false;
            }
        }
        return frei;
    }


    static void ausnahme_KI(String text) throws Ausnahme {
        p.programmierfehler("Fehler KI: " + text);
    }




    static boolean b_bedingung_istFrei_bei_fzAufEinesDerFelderSetzen(J_Feld feld, J_Fahrzeug fz) {
        boolean istFrei = istFrei_aeltereVersion(feld, fz);
        if (istFrei) {
            byte stufe = feld.stufeVerbindung[spielerAktiv];
            // Connection level 0 excludes every vehicle, and level 1 excludes dick and drueber
            // vehicles.
            if ((stufe == 0)
                    || ((stufe == 1) && (fz.dick || fz.drueber))) {
                istFrei = false;
            }
        }
        return istFrei;
    }

    /**
     * Scans saFelder from a random position in steps of delta (1 or -1) until a field passes
     * b_bedingung_istFrei_bei_fzAufEinesDerFelderSetzen. If a full cycle finds none, the vehicle's
     * starting field is used, and programmierfehler is called when that field is not free either.
     */
    static void fzAufEinesDerFelderSetzen(J_Fahrzeug fz, Sa saFelder, int delta, byte spieler) throws Ausnahme {



        int laengeSa = saFelder.laenge();
        int pos = M.zufallszahl_aus_max(laengeSa);
        int posAnfangs = 0;
        boolean posAnfangsWurdeGesetzt = false;
        J_Feld feld;
        boolean kannBesetztWerden;

        // Ab einer Zufallsposition zyklisch in Richtung delta das erste freie Feld suchen
        do {

            int nrFeld = saFelder.wertAn(pos);
            feld = feld(nrFeld);
            kannBesetztWerden = b_bedingung_istFrei_bei_fzAufEinesDerFelderSetzen(feld, fz);
            if (kannBesetztWerden) {
                break;
            }

            // Positions are 1-based. Stepping forward from the last position wraps to 1, and
            // stepping back from 1 continues at laengeSa - 1.
            if (delta > 0 && pos == laengeSa) {
                pos = 0;
            } else if (delta < 0 && pos == 1) {
                pos = laengeSa;
            }
            pos += delta;
            // The start mark is the position after the first step, so reaching it again means
            // every entry has been examined once.
            if (!posAnfangsWurdeGesetzt) {
                posAnfangsWurdeGesetzt = true;
                posAnfangs = pos;
            } else if (pos == posAnfangs) {
                // Einmal rundherum ohne Treffer: auf das Anfangsfeld zurueckgreifen
                feld = fz.feldAnfangs;
                // The fallback checks only istFrei_aeltereVersion, not the connection level tested
                // for the collection's fields.
                kannBesetztWerden = istFrei_aeltereVersion(feld, fz);
                if (!kannBesetztWerden) {
                    p.programmierfehler("nicht genug Felder bei fzAufEinesDerFelderSetzen");
                }
            }
        } while (!kannBesetztWerden);
        fz.verschiebe(feld, true);
    }

    /**
     * Builds the weighted border collection for one mode. Mode 1 uses move category 1 and
     * accessibility (true, true), while mode 2 uses category 2 and (false, false).
     */
    static void fuegeZuSammlungen_FelderAnGrenze_hinzu(byte spieler, byte iModus) throws Ausnahme {

        byte andererSpieler = andererSpieler(spieler);
        byte kategorieZuege;
        if (iModus == 1) {
            kategorieZuege = 1;
        } else {
            kategorieZuege = 2;
        }

        Sa saFelder = Sa.holeSammlungDauerUndLeere();
        Sa saPrioritaeten = Sa.holeSammlungDauerUndLeere();

        int ende = posXmax;

        for (int i = 1; i <= ende; i++) {
            int endeJ = posYmax;
            for (int j = 1; j <= endeJ; j++) {
                J_Feld feld = feld(i, j);

                if (feld.besitzer_aktuell() == spieler) {
                    int prioritaetGrenzfeld = 0;

                    int anzahlRichtungen = 8;
                    for (int k = 1; k <= anzahlRichtungen; k++) {
                        byte richtung = (byte) k;
                        J_Feld feldBenachbart = feld.feldInRichtung(richtung);

                        if (feldBenachbart != null) {
                            boolean fremderBesitz;
                            if (feldBenachbart.besitzer_aktuell() == andererSpieler) {
                                fremderBesitz = true;
                            } else {
                                fremderBesitz = false;
                            }
                            boolean bergSeeGrenz = feldBenachbart.ist_Berg_See_Feld_imGrenzbereich;
                            if (fremderBesitz || bergSeeGrenz) {
                                boolean istZugaenglich;
                                if (iModus == 1) {
                                    // Accessibility is tested on the own field, not the neighbour,
                                    // so it admits or rejects all neighbours alike.
                                    istZugaenglich = feld.istZugaenglich(true, true);
                                } else {
                                    istZugaenglich = feld.istZugaenglich(false, false);
                                }
                                if (istZugaenglich) {
                                    boolean schraeg = richtungIstSchraeg(richtung);
                                    int prioritaet = 0;
                                    // For each neighbour, foreign ownership adds 8 if straight or
                                    // 4 if diagonal. A neighbour flagged
                                    // ist_Berg_See_Feld_imGrenzbereich instead adds 2 if straight,
                                    // 1 if diagonal, or 0 if diagonal with landscape type 2. This
                                    // flag takes precedence over foreign ownership. Two straight
                                    // foreign neighbours plus one diagonal sum to 20.
                                    if (bergSeeGrenz) {
                                        if (!schraeg)
                                            prioritaet = 2;
                                        else if (feldBenachbart.landschaftstyp != 2)
                                            prioritaet = 1;
                                    } else {
                                        if (schraeg) {
                                            prioritaet = 4;
                                        } else {
                                            prioritaet = 8;
                                        }
                                        byte landschaftstyp = feldBenachbart.landschaftstyp;
                                    }
                                    prioritaetGrenzfeld += prioritaet;
                                }
                            }
                        }
                    }
                    if (prioritaetGrenzfeld > 0) {

                        // Mode 2 doubles fields of landscape type 4.
                        if (iModus == 2 && feld.landschaftstyp == 4) {
                            prioritaetGrenzfeld *= 2;
                        }

                        int anzahlZuege = anzahlZuege_BisZumZielfeld(spieler, kategorieZuege, null, feld);
                        int anzahlZuege_max = anzahlZuege_max_array[kategorieZuege];
                        if (anzahlZuege > 0) {
                            // Both operands are int, so the quotient is truncated before it
                            // becomes float. A maximum of 10 with 4 moves gives a factor of 2, and
                            // the compound multiply narrows the result back to int.
                            float faktor = anzahlZuege_max / anzahlZuege;
                            prioritaetGrenzfeld *= faktor;
                        }

                        // In the tutorial opening phase the priority computed so far is discarded.
                        // It becomes 1, plus 10 for each neighbouring vehicle on a field not owned
                        // by player 2. The diagonal factor below still applies.
                        if (istAnfangsphaseBeiTutorialSONDER) {
                            prioritaetGrenzfeld = 1;

                            byte anzahl_Fze_fremd_in_Umgebung = 0;
                            int anzahlUmgebung = 8;

                            for (int r = 1; r <= anzahlUmgebung; r++) {
                                J_Feld feldBenachbart = feld.feldInRichtung((byte) r);
                                if (feldBenachbart != null) {
                                    if (feldBenachbart.besitzer_aktuell() != 2 && feldBenachbart.fz != null) {
                                        anzahl_Fze_fremd_in_Umgebung += 1;
                                    }
                                }
                            }
                            if (anzahl_Fze_fremd_in_Umgebung > 0) {
                                prioritaetGrenzfeld += anzahl_Fze_fremd_in_Umgebung * 10;
                            }
                        }


                        // Felder nahe der Diagonale posX == posY werden hoeher gewichtet
                        int delta = M.abs(feld.posX - feld.posY);
                        int delta_max = (posYmax - 1);
                        float faktor = delta_max - delta;
                        faktor = faktor * 2.0f / 3.0f;
                        // The factor is 1 + 2/3 on the diagonal and falls to 1 at distance
                        // delta_max. With posYmax 10 and |posX - posY| = 3 it is 1 + (6 * 2/3) /
                        // 9, about 1.44. Fields farther from the diagonal than delta_max get a
                        // factor below 1.
                        faktor = 1.0f + faktor / delta_max;
                        prioritaetGrenzfeld = (int) (prioritaetGrenzfeld * faktor);

                        saPrioritaeten.fuegeHinzu(prioritaetGrenzfeld);
                        saFelder.fuegeHinzu(feld.nr);
                    }
                }
            }
        }


        // Jedes Feld so oft eintragen, wie seine normierte Prioritaet angibt
        Sa saZiel = saFelderAnGrenze[spieler][iModus];
        // After scaling to a total of 333, each field is appended as many times as its value. A
        // random start in fzAufEinesDerFelderSetzen therefore lands on it in proportion to its
        // priority, and a value of 0 drops the field. Entries are added to whatever saZiel already
        // holds.
        Sa.normalisiere_SummeDerWerte_Auf(saPrioritaeten, 333);
        ende = saFelder.laenge();
        for (int i = 1; i <= ende; i++) {
            int nr = saFelder.wertAn(i);
            J_Feld feld = feld(nr);
            int endeJ = saPrioritaeten.wertAn(i);
            for (int j = 1; j <= endeJ; j++) {
                saZiel.fuegeHinzu(feld.nr);
            }
        }

        Sa.gibSammlungDauerFrei(saPrioritaeten);
        Sa.gibSammlungDauerFrei(saFelder);
    }



    /**
     * Places all vehicles of spieler anew. Mode 1 handles dick vehicles, mode 2 the other ground
     * vehicles, and drueber vehicles come last. The scan direction alternates across all
     * placements.
     */
    static void ermittleAnfangsaufstellung(byte spieler) throws Ausnahme {

        byte andererSpieler = andererSpieler(spieler);
        int laengeSaFahrzeuge = saFahrzeugeFuerSpieler[spieler].laenge();
        boolean toggle = false;

        int ende = saFahrzeugeFuerSpieler[spieler].laenge();
        // Every vehicle is detached first, so old positions count as free and no vehicle is found
        // standing on its own field.
        for (int i = 1; i <= ende; i++) {
            J_Fahrzeug fz = fz(spieler, i);
            J_Feld feld = fz.feld;
            feld.fz = null;
            fz.feld = null;
        }

        byte modusEnde = 2;
        for (byte iModus = 1; iModus <= modusEnde; iModus++) {

            fuegeZuSammlungen_FelderAnGrenze_hinzu(spieler, iModus);

            ende = laengeSaFahrzeuge;
            for (int i = 1; i <= ende; i++) {
                J_Fahrzeug fz = fz(spieler, i);
                boolean bedingung;
                if (iModus == 1) {
                    bedingung = fz.dick;
                } else {
                    if (fz.dick) {
                        bedingung = false;
                    } else {
                        bedingung = true;
                    }
                }
                if (bedingung && !fz.drueber) {
                    bedingung = true;
                } else {
                    bedingung = false;
                }
                if (bedingung) {
                    int delta;
                    if (!toggle) {
                        delta = 1;
                    } else {
                        delta = -1;
                    }
                    if (toggle) {
                        toggle = false;
                    } else {
                        toggle = true;
                    }

                    fzAufEinesDerFelderSetzen(fz, saFelderAnGrenze[spieler][iModus], delta, spieler);
                }
            }
        }


        J_Fahrzeug fz_drueber_Muster = null;

        Sa saFahrzeuge_drueber = Sa.holeSammlungDauerUndLeere();
        ende = laengeSaFahrzeuge;
        for (int i = 1; i <= ende; i++) {
            J_Fahrzeug fz = fz(spieler, i);
            if (fz.drueber) {
                saFahrzeuge_drueber.fuegeHinzu(fz.nr);
                if (fz_drueber_Muster == null) {
                    fz_drueber_Muster = fz;
                }
            }
        }

        Sa saFelderHinterSchonGesetztenFahrzeugen = Sa.holeSammlungDauerUndLeere();
        ende = laengeSaFahrzeuge;
        for (int i = 1; i <= ende; i++) {
            J_Fahrzeug fz = fz(spieler, i);
            if (!fz.drueber) {
                J_Feld feld = fz.feld;
                J_Feld feldSchraegDahinter = feld.feldSchraegDahinter(spieler);
                if (feldSchraegDahinter != null && feldSchraegDahinter.besitzer_aktuell() == spieler) {
                    // The first drueber vehicle stands in for all of them when testing whether the
                    // field diagonally behind is free.
                    if (fz_drueber_Muster != null && istFrei_aeltereVersion(feldSchraegDahinter, fz_drueber_Muster)) {
                        byte richtungSchraegDahinter = feldSchraegDahinter.richtungSchraegDahinter(spieler);
                        byte richtung_Fz = gegenrichtung(richtungSchraegDahinter);
                        J_Feld feld_zwei_weit = feld.feldInRichtung(richtung_Fz);
                        // Compared against spielerAktiv, not spieler.
                        if (feld_zwei_weit != null && !feld_zwei_weit.unzugaenglich() && feld_zwei_weit.besitzer_urspruenglich != spielerAktiv) {
                            saFelderHinterSchonGesetztenFahrzeugen.fuegeHinzu(feldSchraegDahinter.nr);
                        }
                    }
                }
            }
        }
        int laengeSa = saFelderHinterSchonGesetztenFahrzeugen.laenge();
        int laenge_saHoch = saFahrzeuge_drueber.laenge();
        int anzahlGesetzt_HinterSchonGesetztenFahrzeugen = 0;

        ende = laenge_saHoch;
        for (int i = 1; i <= ende; i++) {
            int nrFz = saFahrzeuge_drueber.wertAn(i);
            J_Fahrzeug fz = fz(nrFz);

            int delta;
            if (!toggle) {
                delta = 1;
            } else {
                delta = -1;
            }
            if (toggle) {
                toggle = false;
            } else {
                toggle = true;
            }

            // Fields behind placed vehicles are used only as many times as there are such fields.
            // The remaining drueber vehicles go to mode-1 border fields.
            if (anzahlGesetzt_HinterSchonGesetztenFahrzeugen < laengeSa) {
                fzAufEinesDerFelderSetzen(fz, saFelderHinterSchonGesetztenFahrzeugen, delta, spieler);
                anzahlGesetzt_HinterSchonGesetztenFahrzeugen++;
            } else {
                fzAufEinesDerFelderSetzen(fz, saFelderAnGrenze[spieler][1], delta, spieler);
            }
        }
        Sa.gibSammlungDauerFrei(saFelderHinterSchonGesetztenFahrzeugen);
        Sa.gibSammlungDauerFrei(saFahrzeuge_drueber);
    }



    /**
     * Returns the middle of a 1-based run, the lower one for even lengths: 1 gives 1, 3 gives 2, 4
     * gives 2.
     */
    static int mittlerePosition(int laenge) {
        return ((laenge + 1) / 2);
    }


    /**
     * Walks the directions cyclically, starting after the first direction missing from
     * saRichtungen, and gathers each run of consecutive present directions. It stops when that
     * first gap comes round again and returns the middle of the longest run. On equal length the
     * earlier run wins. The loop ends only when a missing direction recurs.
     */
    static byte waehleAusSammlungVonRichtungen_MitUngeraderLaenge_DiePassendeRichtungAus(Sa saRichtungen) throws Ausnahme {


        byte richtung = 0;
        byte modus = 0;
        byte richtungBeiErsterLuecke = 0;

        // The shared collection is emptied on entry, so its runs are valid only within one call.
        sasaSammlungenRichtungen.leere();
        Sa saTmp = null;

        // Zusammenhaengende Folgen von Richtungen sammeln, bis die erste Luecke wieder erreicht ist
        for (; ; ) {
            richtung = veraendereRichtung(richtung, 1);

            boolean richtungKommtInSammlungVor = false;
            int ende = saRichtungen.laenge();
            for (int i = 1; i <= ende; i++) {
                if (saRichtungen.wertAn(i) == richtung) {
                    richtungKommtInSammlungVor = true;
                    break;
                }
            }

            if (!richtungKommtInSammlungVor) {
                if (modus == 2) {
                    Sa.ggfsSetzeDannGibFrei(saTmp);
                    saTmp = null;
                }
                if (richtung == richtungBeiErsterLuecke) {

                    int laengeMax = 0;
                    int pos_saMitLaengeMax = 0;

                    ende = sasaSammlungenRichtungen.laenge();
                    for (int i = 1; i <= ende; i++) {
                        saTmp = Sa.holeInSasaAnStelle(sasaSammlungenRichtungen, i);
                        int laenge = saTmp.laenge();
                        if (laenge > laengeMax) {
                            laengeMax = laenge;
                            pos_saMitLaengeMax = i;
                        }
                        Sa.ggfsSetzeDannGibFrei(saTmp);
                    }


                    saTmp = Sa.holeInSasaAnStelle(sasaSammlungenRichtungen, pos_saMitLaengeMax);
                    int pos = mittlerePosition(saTmp.laenge());
                    byte richtung_Fz = (byte) saTmp.wertAn(pos);

                    Sa.ggfsSetzeDannGibFrei(saTmp);
                    return richtung_Fz;
                }
                if (modus == 0) {
                    richtungBeiErsterLuecke = richtung;
                }
                modus = 1;
            } else {
                if (modus > 0) {
                    modus = 2;
                    if (saTmp == null) {
                        int stelle = sasaSammlungenRichtungen.laenge() + 1;
                        saTmp = Sa.holeInSasaAnStelle(sasaSammlungenRichtungen, stelle);
                        saTmp.leere();
                    }
                    saTmp.fuegeHinzu(richtung);
                }
            }
        }
    }


    static byte ggfsRichtungFuerFzOHNEjeglicheZiele(J_Fahrzeug fz, boolean bedingung_tmp) throws Ausnahme {
        byte ggfsRichtungFuerFz = 0;

        int dx = fz.dxGegner();
        int dy = fz.dyGegner();

        byte andererSpieler = andererSpieler();

        boolean fzIstInGEGNERISCHEMcamp;
        // Zero distance to the opponent counts as standing in the enemy camp, and the direction
        // out of that camp then replaces dx and dy.
        if (dx == 0 && dy == 0) {
            fzIstInGEGNERISCHEMcamp = true;
        } else {
            fzIstInGEGNERISCHEMcamp = false;
        }

        if (bedingung_tmp || fzIstInGEGNERISCHEMcamp) {
            byte richtungAusCampHinaus = standardrichtung[andererSpieler];
            dx = deltaXinRichtung(richtungAusCampHinaus);
            dy = deltaYinRichtung(richtungAusCampHinaus);
            // The artificial direction is stored on the vehicle and the global flag raised only
            // when the caller asks for it. The flag is never reset here.
            if (bedingung_tmp) {
                fz.richtungKuenstlichGesetzt_VomGegnerischenCampWeg = richtungAusCampHinaus;
                mindestensEINE_richtungKuenstlichGesetzt_VomGegnerischenCampWeg = true;

            }
        }

        int dxAbs = M.abs(dx);
        int dyAbs = M.abs(dy);
        boolean bedingung_nicht_schraeg = false;


        if (!fzIstInGEGNERISCHEMcamp) {
            // A straight step is preferred when one axis is zero or more than twice the other.
            // With dx 5 and dy 2, 2 * 2 < 5, so the larger axis alone is tried first, then both,
            // then the smaller. Inside the enemy camp this stays false, so the diagonal comes
            // first.
            if (dxAbs == 0 || dyAbs == 0 || dxAbs * 2 < dyAbs || dyAbs * 2 < dxAbs) {
                bedingung_nicht_schraeg = true;
            }
        }

        // 1: dx und dy, 2: nur dx, 3: nur dy
        Sa saRichtungsprioritaeten = Sa.holeSammlungDauerUndLeere();

        if (bedingung_nicht_schraeg) {
            boolean bedingung = (dxAbs > dyAbs);
            if (bedingung) {
                saRichtungsprioritaeten.fuegeHinzu(2);
            } else {
                saRichtungsprioritaeten.fuegeHinzu(3);
            }
            saRichtungsprioritaeten.fuegeHinzu(1);
            if (bedingung) {
                saRichtungsprioritaeten.fuegeHinzu(3);
            } else {
                saRichtungsprioritaeten.fuegeHinzu(2);
            }
        } else {
            saRichtungsprioritaeten.fuegeHinzu(1);
            if (dxAbs > dyAbs) {
                saRichtungsprioritaeten.fuegeHinzu(2);
                saRichtungsprioritaeten.fuegeHinzu(3);
            } else {
                saRichtungsprioritaeten.fuegeHinzu(3);
                saRichtungsprioritaeten.fuegeHinzu(2);
            }
        }


        boolean richtungWurdeZugewiesen = false;
        int ende = saRichtungsprioritaeten.laenge();

        for (int i = 1; i <= ende; i++) {

            byte richtung = 0;
            byte richtungsPrioritaet = (byte) (saRichtungsprioritaeten.wertAn(i));

            switch (richtungsPrioritaet) {
                case 1:
                    richtung = richtungFuerDxDy(dx, dy);
                    break;
                case 2:
                    // With dx 0 this asks for richtungFuerDxDy(0, 0), which yields 3, the same as
                    // a pure +y step.
                    richtung = richtungFuerDxDy(dx, 0);
                    break;
                case 3:
                    richtung = richtungFuerDxDy(0, dy);
                    break;
            }

            J_Feld feld = fz.feld;
            J_Feld feldBenachbart = feld.feldInRichtung(richtung);

            if (feldBenachbart != null) {

                boolean bedingung = false;
                int anzahlPruefungen = 4;
                // The checks run from strictest to weakest, and passing any one accepts the
                // direction. The first candidate whose neighbour exists and is free, accessible,
                // of landscape type above 0 and not unzugaenglich, or occupied is taken. The
                // result stays 0 only when no candidate qualifies.
                for (int k = 1; k <= anzahlPruefungen; k++) {
                    switch (k) {
                        case 1:
                            bedingung = istFrei_aeltereVersion(feldBenachbart, fz);
                            break;
                        case 2:
                            bedingung = feldBenachbart.istZugaenglich(fz);
                            break;
                        case 3:
                            bedingung = (feldBenachbart.landschaftstyp > 0 && !feldBenachbart.unzugaenglich());
                            break;
                        case 4:
                            bedingung = (feldBenachbart.fz != null);
                            break;
                    }
                    if (bedingung) {
                        ggfsRichtungFuerFz = richtung;
                        richtungWurdeZugewiesen = true;
                        break;
                    }
                }
            }
            if (richtungWurdeZugewiesen) {
                break;
            }
        }
        Sa.gibSammlungDauerFrei(saRichtungsprioritaeten);
        return ggfsRichtungFuerFz;
    }


}
