package de.alderix.tk_0;

public final class Demo_J {
    static byte nrBoard_g;

    static int farbeFuerMeldung_AbweichendSPEZIAL;
    static boolean richte_perKI_istImGang;
    static boolean randzoneSPEZIAL;
    static boolean tankReichtNichtSPEZIAL;
    static J_Fahrzeug fzErstesDasMEHRalsEinenGegnerBeschiessenKann;
    static boolean mindestensEINE_richtungKuenstlichGesetzt_VomGegnerischenCampWeg;

    static Programm p;

    static byte spielerAktiv;
    static byte posXmax, posYmax;
    static Sa[] saFahrzeugeFuerSpieler;  // ––– alle Fz´s eines Spielers

    static boolean[] spielerKannDasBesetzteEigeneCampNichtMehrBeschiessen;
    static Sa sasaMoeglicheZiele_nrFz;
    static Sa sasaMoeglicheZiele_richtung;
    static Sa saNrnMoeglicheANDEREziele_fuer_fzErstesDasMEHRalsEinenGegnerBeschiessenKann;
    static boolean[] esWurde_perKI_gerichtet;

    static boolean endeSpiel;

    static int runde;


    /**
     * Looks only at the (delta+1) x (delta+1) square of fields at the other player's corner. That
     * is from (1,1) upward, or for player 2 ending at (posXmax, posYmax). For example, delta = 2
     * and posXmax = 10 give x = 8..10 for player 2.
     */
    static boolean fremdesFzNaheAmBesetztenCamp(final byte spieler) {
        byte andererSpieler = andererSpieler(spieler);
        camp(andererSpieler(spieler));

        byte delta = deltaBereiche(nrBoard_g, (byte)1); // ––– 1 Bereich des eigenen Camps

        int x0 = 1, y0 = 1;
        if (andererSpieler == 2) {
            x0 = posXmax - delta;
            y0 = posYmax - delta;
        }

        for (int i = 0; i <= delta; i++) {
            for (int j = 0; j <= delta; j++) {
                int x = x0 + i,
                        y = y0 + j;
                J_Feld feld1 = feld(x, y);

                // A field counts only if the other player currently owns it and a vehicle stands
                // on it. The first such vehicle with nahe_oder_in_Camp > 0 ends the search.
                if (feld1.besitzer_aktuell() == andererSpieler) {
                    J_Fahrzeug fz = feld1.fz;
                    if (fz != null) {
                        if (fz.nahe_oder_in_Camp(andererSpieler) > 0) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    static void richte_perKI() throws Ausnahme {
        // Raised for the whole pass and lowered only at the very end, so anything called in
        // between can tell it runs inside this method.
        richte_perKI_istImGang = true;
        byte spieler = spielerAktiv;
        byte andererSpieler = andererSpieler(); // ––– der Gegner

        if (endeSpiel == false &&
                eigenesCampIstVomGegnerBesetzt(andererSpieler)) { // ––– LOGISCHE Reaktion auf die Camp-Besetzung durch gegnerisches Fz

            ermittle_erstesFzWelches___und_spielerKann___(andererSpieler);
        }

        // Reset before the per-vehicle loop. The propagation block at the end runs only if this is
        // true by then.
        mindestensEINE_richtungKuenstlichGesetzt_VomGegnerischenCampWeg = false;

        int laengeSaMax = 0;

// ––– Ermittle alle möglichen Ziele; merke dabei die max. Laenge der jew. Fahrzeug-sammlung:
        for (int i = 1, i9 = saFahrzeugeFuerSpieler[spieler].laenge(); i <= i9; i++) { // ––– vergleiche jeden Panzer
            J_Fahrzeug fz = fz(spieler, i);
            // The target lists are kept per fz.nr and emptied first, so targets from an earlier
            // call never leak into this one.
            Sa saMoeglicheZiele_nrFz = Sa.holeInSasaAnStelle(sasaMoeglicheZiele_nrFz, fz.nr);
            Sa saMoeglicheZiele_richtung = Sa.holeInSasaAnStelle(sasaMoeglicheZiele_richtung, fz.nr);
            saMoeglicheZiele_nrFz.leere();
            saMoeglicheZiele_richtung.leere();

            J_Feld feld = fz.feld;

            fz.richtungKuenstlichGesetzt_VomGegnerischenCampWeg = 0;

            fz.hatEinEchtesZiel = false;

            for (int j = 1, j9 = 8 ; j <= j9; j++) {
                byte richtung = (byte)j;

                J_Fahrzeug fzZiel = ggfsErmittleZielInRichtung(spieler, fz, null, richtung, true); // ––– WICHTIG
                if (fzZiel != null) {
                    saMoeglicheZiele_nrFz.fuegeHinzu(fzZiel.nr);
                    // The longest target list bounds the assignment pass further down. If no
                    // vehicle has a target, it stays 0 and that pass is skipped.
                    laengeSaMax = M.max(laengeSaMax, saMoeglicheZiele_nrFz.laenge());
                    saMoeglicheZiele_richtung.fuegeHinzu(richtung);
                }
            } // for (int j = 1, j9 = 8 ; j <= j9; j++) {

            boolean richtungWurdeGesetzt = false;
            // Must be set here, before the later passes. The propagation at the end only rewrites
            // vehicles where this is false.
            fz.hatEinEchtesZiel = (saMoeglicheZiele_nrFz.laenge() > 0);

            boolean bedingung_tmp;
            if (eigenesCampIstVomGegnerBesetzt(andererSpieler) &&
                    (fz.nahe_oder_in_Camp(andererSpieler) > 0)) {

                bedingung_tmp = true;
            } else {
                bedingung_tmp = false;
            }

            boolean bedingung_tmp_2;
            bedingung_tmp_2 = spielerKannDasBesetzteEigeneCampNichtMehrBeschiessen[andererSpieler];
            if (bedingung_tmp) {
                J_Feld campGegner = camp(andererSpieler);
                J_Fahrzeug fzEigenes_imCampGegner = campGegner.fz;
                // Expects camp(andererSpieler) to hold a vehicle whenever bedingung_tmp is true,
                // because its fz is used without a null check.
                bedingung_tmp_2 |= (fzEigenes_imCampGegner.wirdImGegnerischenCampMoeglicherweiseBeschossen() ? false : true);

// ––– ist ein fremdes Fz nahe am besetzten Camp, gilt bedingung_tmp_2 nicht:
                if (fremdesFzNaheAmBesetztenCamp(spieler)) {
                    bedingung_tmp_2 = false;
                }
            }

            // False only when the occupied-camp condition holds and bedingung_tmp_2 survived. In
            // that case both direction-choosing branches below step aside.
            boolean bedingung_Sonder = (bedingung_tmp & bedingung_tmp_2) ? false : true;

            if (!fz.hatEinEchtesZiel && fz.lang &&
                    (runde > 1) &&
                    (fz.nahe_oder_in_Camp(spielerAktiv) != 1) &&
                    bedingung_Sonder) {

                Sa saRichtungen = Sa.holeSammlungDauerUndLeere();
                int pos_feldZielIstGegnerischeCamp = 0;

                for (int j = 1, j9 = 8 ; j <= j9; j++) {
                    byte richtung = (byte)j;

                    J_Feld feldZiel = feld.feldInRichtung(richtung);
                    if (feldZiel != null && !istUnsichtbar(feldZiel)) {
                        J_Fahrzeug fzZiel = feldZiel.fz;
                        if (fzZiel == null &&
                                kannDurchworfenBzwUeberworfenWerden(feldZiel, fz, false)) {

                            feldZiel = feldZiel.feldInRichtung(richtung);
// ––– wähle nun bewußt das UNSICHTBARE Ziel aus:
                            if (feldZiel != null && istUnsichtbar(feldZiel)) {
                                saRichtungen.fuegeHinzu(richtung);

// ––– Gegnerisches Camp immer bevorzugt-
                                int nrCampGegner = camp(andererSpieler()).nr;

                                if (feldZiel.nr == nrCampGegner) {
                                    // saRichtungen.laenge() right after adding equals the
                                    // one-based index of the entry just added. If several
                                    // candidates hit the camp, the last one wins.
                                    pos_feldZielIstGegnerischeCamp = saRichtungen.laenge(); // ––– Achtung: hier EINBASIG !!!
                                }
                            }
                        }
                    }
                } // for (int j = 1, j9 = 8 ; j <= j9; j++) {

                int laenge = saRichtungen.laenge();
                if (laenge > 0) {

                    int pos = 1;  // ––– Achtung: hier EINBASIG !!!
                    if (pos_feldZielIstGegnerischeCamp > 0) {
                        pos = pos_feldZielIstGegnerischeCamp;
                    } else {

                        if (bedingung_test()) {
                        }

                        // With two candidates the first is kept, unless it is straight and the
                        // second is diagonal. In that case the diagonal one is taken.
                        if (laenge == 2) {
                            byte richtung_pos = (byte) saRichtungen.wertAn(pos);
                            byte richtung_pos2 = (byte) saRichtungen.wertAn(pos + 1);
                            if (!richtungIstSchraeg(richtung_pos) &&
                                    richtungIstSchraeg(richtung_pos2)) {
                                pos += 1;
                            }

                        } else if (laenge > 1) {
                            // The random result is used directly as a one-based position into
                            // saRichtungen.
                            pos = M.zufallszahl_aus_max(laenge);
                        }
                    }

                    fz.richtung = (byte) saRichtungen.wertAn(pos); // ––– Achtung: hier EINBASIG !!!
                    richtungWurdeGesetzt = true;
                }
                Sa.gibSammlungDauerFrei(saRichtungen);
            }

            // Fallback for vehicles that still have no direction and no target at all. Round 1 is
            // excluded, as in the branch above.
            if (!richtungWurdeGesetzt &&
                    saMoeglicheZiele_nrFz.laenge() == 0 &&
                    (runde > 1)) {


                int prioritaet_max = 0;
                Sa saPrioritaet_max = Sa.holeSammlungDauerUndLeere();

                for (int j = 1, j9 = 8 ; j <= j9; j++) {
                    byte richtung_j = (byte)j;

                    J_Feld feldBenachbart = feld.feldInRichtung(richtung_j);
                    if (feldBenachbart != null && !feldBenachbart.unzugaenglich() && !istUnsichtbar(feldBenachbart)) {
                        // Each visible, accessible neighbour is scored by the targets seen from
                        // it. A target adds 1, or 2 if it lies straight ahead in the direction of
                        // the step. For example, targets in directions 3 and 5 seen from the
                        // neighbour in direction 3 give 2 + 1 = 3.
                        int prioritaet = 0;
                        for (int k = 1, k9 = 8 ; k <= k9; k++) {
                            byte richtung_k = (byte)k;

                            J_Fahrzeug fzZiel = ggfsErmittleZielInRichtung(spieler, null, feldBenachbart, richtung_k, true); // ––– WICHTIG
                            if (fzZiel != null) {
                                byte ntmp = 1;
                                if (richtung_k == richtung_j) {
                                    ntmp = 2;
                                }

                                prioritaet += ntmp;
                            }
                        }

                        // An occupied neighbour scores 0, and any 0 becomes -1. So only neighbours
                        // with a positive score can enter saPrioritaet_max.
                        if (feldBenachbart.fz != null) {
                            prioritaet = 0;
                        }
                        if (prioritaet == 0) {
                            prioritaet = -1;
                        }

                        // A strictly higher score restarts the list. An equal score adds a tie.
                        if (prioritaet >= 0 && prioritaet >= prioritaet_max) {
                            if (prioritaet > prioritaet_max) {
                                prioritaet_max = prioritaet;
                                saPrioritaet_max.leere();
                            }
                            saPrioritaet_max.fuegeHinzu(richtung_j);
                        }
                    }
                } // for (int j = 1, j9 = 8 ; j <= j9; j++) {

                int laenge = saPrioritaet_max.laenge();
                if (laenge > 0 && bedingung_Sonder) {

                    // 0 marks "not chosen yet". If the odd-length helper leaves it at 0, the
                    // fallback further down uses pos instead.
                    fz.richtung = 0;

                    // A single entry gives pos = 1.
                    int pos = laenge;
                    if (laenge > 1)  {
                        pos = mittlerePosition(laenge); // ––– fahre schön mittig - die Ecken nicht
                        if (laenge % 2 == 0) {
                            // ––– bei gerader Anzahl ggfs. die nicht schräge Richtung bevorzugen
                            byte richtung_pos = (byte) saPrioritaet_max.wertAn(pos);
                            byte richtung_pos2 = (byte) saPrioritaet_max.wertAn(pos + 1);

                            // Unlike the case with two candidates further up, here a straight
                            // direction is preferred over a diagonal one.
                            if (                              richtungIstSchraeg(richtung_pos) &&
                                    !richtungIstSchraeg(richtung_pos2)) {
                                pos += 1;
                            }

                        } else {
                            fz.richtung = waehleAusSammlungVonRichtungen_MitUngeraderLaenge_DiePassendeRichtungAus(saPrioritaet_max);
                        }
                    } // if (laenge > 1) 

                    if (fz.richtung == 0) {
                        fz.richtung = (byte) saPrioritaet_max.wertAn(pos); // ––– Achtung: hier EINBASIG !!!
                    }

                } else {
                    // Reached when no neighbour scored or bedingung_Sonder is false. A result of 0
                    // leaves fz.richtung unchanged.
                    byte ggfsRichtungFuerFzOHNEjeglicheZiele = ggfsRichtungFuerFzOHNEjeglicheZiele(fz, ! bedingung_Sonder);
                    if (ggfsRichtungFuerFzOHNEjeglicheZiele > 0) {
                        fz.richtung = ggfsRichtungFuerFzOHNEjeglicheZiele;
                    }
                }
                Sa.gibSammlungDauerFrei(saPrioritaet_max);
            }


// ––– zeigt die Richtung aus dem Brett heraus, wird sie um eins gedreht:
            byte richtung = fz.richtung;
            // Turns only one step, either down or up depending on the x sign of the direction. The
            // new direction is not checked against the board again here.
            J_Feld feldZiel = feld.feldInRichtung(richtung);
            if (feldZiel == null) {
                if (deltaXinRichtung(richtung) > 0 ) {
                    fz.richtung--;
                } else {
                    fz.richtung++;
                }
            }


// ––– Prüfe, ob Tank mit seiner Richtung ein GEEIGNETES Landschaftsfeld treffen kann:
            if (fz.kannGEEIGNETESlandschaftsfeldTreffen(fz.richtung) == null) {
                // ––– Tank kann das Ziel nicht treffen. Versuche jetzt, ob ggfs. eine Richtung
                // ––– geändert werden kann:

                byte richtungAufGEEIGNETESlandschaftsfeld = 0;
                // A random sign decides whether the left or the right turn is tried first for each
                // step size.
                byte ggfs_toggleLinksRechts = (byte)M.zufallszahl_aus_max(2);
                if (ggfs_toggleLinksRechts == 1) {
                    ggfs_toggleLinksRechts = 1;
                } else {
                    ggfs_toggleLinksRechts = -1;
                }

                // Order of the search: smaller turns first, and for each size a free field before
                // an occupied one. So a one-step turn onto an occupied field beats a two-step turn
                // onto a free one.
                for (byte k = 1, k9 = 4; k <= k9; k++) {
                    for (byte iModus_FreiOderBesetzt = 1, iModus_FreiOderBesetzt9 = 2; iModus_FreiOderBesetzt <= iModus_FreiOderBesetzt9; iModus_FreiOderBesetzt++) { // ––– erst FREI, dann BESETZT
                        for (byte iModus_LinksOderRechts = 1, iModus_LinksOderRechts9 = 2; iModus_LinksOderRechts <= iModus_LinksOderRechts9; iModus_LinksOderRechts++) {
                            byte deltaRichtung = k;
                            if (iModus_LinksOderRechts == 1) {
                                deltaRichtung = (byte)-deltaRichtung;
                            }
                            deltaRichtung *= ggfs_toggleLinksRechts;
                            byte richtungNeu = veraendereRichtung(fz.richtung, deltaRichtung); // ––– Achtung: hier ACHTBASIG !!!

                            J_Feld feldZiel_ggfsGeeignet = fz.kannGEEIGNETESlandschaftsfeldTreffen(richtungNeu);
                            if (feldZiel_ggfsGeeignet != null) {
                                // In the first mode an occupied field is skipped. In the second
                                // mode any suitable field is accepted.
                                if (!(iModus_FreiOderBesetzt == 1 &&
                                        feldZiel_ggfsGeeignet.fz != null)) {
                                    richtungAufGEEIGNETESlandschaftsfeld = richtungNeu;
                                    break;
                                }
                            }
                        } // for (byte iModus_LinksOderRechts = 1, iModus_LinksOderRechts9 = 2; iModus_LinksOderRechts <= iModus_LinksOderRechts9; iModus_LinksOderRechts++) {
                        if (richtungAufGEEIGNETESlandschaftsfeld > 0) {
                            break;
                        }
                    } // for (byte iModus_FreiOderBesetzt = 1, iModus_FreiOderBesetzt9 = 2; iModus_FreiOderBesetzt <= iModus_FreiOderBesetzt9; iModus_FreiOderBesetzt++) {
                    if (richtungAufGEEIGNETESlandschaftsfeld > 0) {
                        break;
                    }
                } // for (byte k = 1, k9 = 4; k <= k9; k++) {

                if (richtungAufGEEIGNETESlandschaftsfeld > 0) {
                    fz.richtung = richtungAufGEEIGNETESlandschaftsfeld;
                }
            }

            Sa.ggfsSetzeDannGibFrei(saMoeglicheZiele_richtung);
            Sa.ggfsSetzeDannGibFrei(saMoeglicheZiele_nrFz);
        } // for (int i = 1, i9 = saFahrzeugeFuerSpieler[spieler].laenge(); i <= i9; i++) {


// ––– Ordne nun immer das Fahrzeug zu, welches die meisten Fz´s des anderen Spielers
// ––– beschiessen kann:
// ––– Zu diesem Zweck merken wir uns die Anzahl der Beschiessen auf JEDES Fahrzeug des
// ––– anderen Spielers
        for (int i = 1, i9 = saFahrzeugeFuerSpieler[andererSpieler].laenge(); i <= i9; i++) {
            J_Fahrzeug fz = fz(andererSpieler, i);
            fz.anzahlBeschossen_ist_KI_Var = 0;
        }
// ––– Durchlaufe nun diesmal die MAX_LAENGE´s solcher Beschiessungs-Fahrzeugsammlungen
// ––– Und bearbeite jedesmal die größte __NOCH NICHT GESETZTE__ Möglichkeit für das
// ––– Beschiessung-Fahrzeug.

        for (int iLaenge = 1, i9Laenge = laengeSaMax; iLaenge <= i9Laenge; iLaenge++) {
            for (int j = 1, j9 = saFahrzeugeFuerSpieler[spieler].laenge(); j <= j9; j++) {
                J_Fahrzeug fz = fz(spieler, j);
                int nrFz = fz.nr;
                Sa saMoeglicheZiele_nrFz = Sa.holeInSasaAnStelle(sasaMoeglicheZiele_nrFz, nrFz);
                Sa saMoeglicheZiele_richtung = Sa.holeInSasaAnStelle(sasaMoeglicheZiele_richtung, nrFz);

                byte laengeSa = (byte)saMoeglicheZiele_nrFz.laenge();
// ––– merke das Fahrzeug, das mehr als ein Gegenfahrzeug beschiessen kann, samt seinen Zielen:
                if (laengeSa > 1 &&
                        fz.feld.besitzer == 2) {
                    fzErstesDasMEHRalsEinenGegnerBeschiessenKann = fz;
                    saNrnMoeglicheANDEREziele_fuer_fzErstesDasMEHRalsEinenGegnerBeschiessenKann.setzeAus(saMoeglicheZiele_nrFz);
                }

                // A vehicle is handled only in the pass matching its list length. If
                // weiseECHTESzielZu returns false, the list stays unchanged but never matches a
                // later length, so that vehicle is not retried.
                if (laengeSa == iLaenge) {
                    boolean zielWurdeGesetzt;
                    if (laengeSa != 1) {
                        int prioritaet_max = 0;
                        int indexFuerPrioritaet_max = 0;
// ––– merke mir außerdem die Anzahl der Beschossen des jeweils höchst-prioritären Ziels:
                        int anzahlBeschossenFuer_indexFuerPrioritaet_max = 0;

                        // Picks the highest priority. On equal priority it takes the target with
                        // fewer recorded shots, and on a full tie the earliest index.
                        for (int k = 1, k9 = laengeSa; k <= k9; k++) {
                            int nrFz_MoeglichesZiel = saMoeglicheZiele_nrFz.wertAn(k); // ––– Achtung: hier EINBASIG !!!
                            J_Fahrzeug fz_MoeglichesZiel = fz(nrFz_MoeglichesZiel);
                            int prioritaet = fz_MoeglichesZiel.prioritaet_MoeglichesZiel();
                            int indexFuerPrioritaet_max_Vorher = indexFuerPrioritaet_max;
                            if (k == 1) {
                                prioritaet_max = prioritaet;
                                indexFuerPrioritaet_max = k;
                            } else if (prioritaet > prioritaet_max ||
                                    (prioritaet == prioritaet_max &&
                                            fz_MoeglichesZiel.anzahlBeschossen_ist_KI_Var < anzahlBeschossenFuer_indexFuerPrioritaet_max)) {
                                prioritaet_max = prioritaet;
                                indexFuerPrioritaet_max = k;
                            }

                            // At k == 1 the previous index is 0, so the first candidate's count is
                            // always recorded.
                            if (indexFuerPrioritaet_max_Vorher != indexFuerPrioritaet_max) {
                                anzahlBeschossenFuer_indexFuerPrioritaet_max = fz_MoeglichesZiel.anzahlBeschossen_ist_KI_Var;
                            }
                        }
                        byte richtungZiel = (byte)saMoeglicheZiele_richtung.wertAn(indexFuerPrioritaet_max); // ––– Achtung: hier EINBASIG !!!
                        int nrFzZiel = saMoeglicheZiele_nrFz.wertAn(indexFuerPrioritaet_max); // ––– Achtung: hier EINBASIG !!!
                        zielWurdeGesetzt = fz.weiseECHTESzielZu(richtungZiel, nrFzZiel);

                    } else {  // ––– laengeSa == 1
                        byte richtungZiel = (byte)saMoeglicheZiele_richtung.wertAn(1); // ––– Achtung: hier EINBASIG !!!
                        int nrFzZiel = saMoeglicheZiele_nrFz.wertAn(1); // ––– Achtung: hier EINBASIG !!!
                        zielWurdeGesetzt = fz.weiseECHTESzielZu(richtungZiel, nrFzZiel);
                    }
// ––– Lösche die gesamte Fahrzeugsammlung, obwohl es durchaus (korrekt) passieren kann,
// ––– dass gar NICHT alle Ziele abgearbeitet wurden
                    if (zielWurdeGesetzt) {
                        saMoeglicheZiele_nrFz.leere();
                        saMoeglicheZiele_richtung.leere();
                    }
                } // if (laengeSa == iLaenge) {
                Sa.ggfsSetzeDannGibFrei(saMoeglicheZiele_richtung);
                Sa.ggfsSetzeDannGibFrei(saMoeglicheZiele_nrFz);
            } // for (int j = 1, j9 = saFahrzeugeFuerSpieler[spieler].laenge(); j <= j9; j++) {
        } //for (int iLaenge = 1, i9Laenge = laengeSaMax; iLaenge <= i9Laenge; iLaenge++) {




// ––– Übertrage eine künstlich vom gegnerischen Camp weg gesetzte Richtung auf benachbarte
// ––– eigene Fahrzeuge ohne echtes Ziel:

        if (mindestensEINE_richtungKuenstlichGesetzt_VomGegnerischenCampWeg) {
            // ––– Analysiere also alle Fahrzeugpaare:
            boolean aenderungKamVor;

            // Each pass changes at most one pair, then restarts from the first vehicle. Every
            // change turns a zero richtungKuenstlichGesetzt_VomGegnerischenCampWeg into a positive
            // one. So the loop ends after at most as many changes as there are vehicles.
            do {
                aenderungKamVor = false;
                for (int i = 1, i9 = saFahrzeugeFuerSpieler[spieler].laenge(); i <= i9; i++) {
                    J_Fahrzeug fz_1 = fz(spieler, i);
                    for (int iModus = 1, iModus9 = 3; iModus <= iModus9; iModus++) {
// ––– wir schauen uns zunächst die eigene Richtung an; dann eine Richtung dreh NACH-LINKS und NACH Rechts.
// ––– Dies machen wir in der Schleife durch:
                        byte richtung_tmp = 0;
                        // Checks for an own vehicle straight ahead, and one step to either side of
                        // fz_1's direction.
                        switch (iModus) {
                            case 1:
                                richtung_tmp = fz_1.richtung;
                                break;
                            case 2:
                                richtung_tmp = veraendereRichtung(fz_1.richtung, -1); // ––– Achtung: hier ACHTBASIG !!!
                                break;
                            case 3:
                                richtung_tmp = veraendereRichtung(fz_1.richtung, 1); // ––– Achtung: hier ACHTBASIG !!!
                                break;

                        }

                        J_Fahrzeug fz_2 = fz_1.eigenesFzInDIESERrichtung(spieler, richtung_tmp);
                        if (fz_2 != null) {

                            // Copies only from a vehicle with such a direction to one that has
                            // none and has no real target, in either direction of the pair.
                            if (fz_1.richtungKuenstlichGesetzt_VomGegnerischenCampWeg > 0 &&
                                    fz_2.richtungKuenstlichGesetzt_VomGegnerischenCampWeg == 0 &&
                                    !fz_2.hatEinEchtesZiel) {

                                fz_2.richtung = fz_1.richtungKuenstlichGesetzt_VomGegnerischenCampWeg;
                                fz_2.richtungKuenstlichGesetzt_VomGegnerischenCampWeg = fz_2.richtung;
                                aenderungKamVor = true;
                            } else if (fz_1.richtungKuenstlichGesetzt_VomGegnerischenCampWeg == 0 &&
                                    fz_2.richtungKuenstlichGesetzt_VomGegnerischenCampWeg > 0 &&
                                    !fz_1.hatEinEchtesZiel) {

                                fz_1.richtung = fz_2.richtungKuenstlichGesetzt_VomGegnerischenCampWeg;
                                fz_1.richtungKuenstlichGesetzt_VomGegnerischenCampWeg = fz_1.richtung;
                                aenderungKamVor = true;
                            }
                            if (aenderungKamVor) {
                                break;
                            }
                        } // if (fz_2 != null) {

                    } // for (int iModus = 1, iModus9 = 3; iModus <= iModus9; iModus++) {
                    if (aenderungKamVor) {
                        break;
                    }

                } // for (int i = 1, i9 = saFahrzeugeFuerSpieler[spieler].laenge(); i <= i9; i++) {
// ––– nur ein Paar wurde geändert: wiederhole, solange sich etwas ändert
            } while (aenderungKamVor == true) ;
        } // if (mindestensEINE_richtungKuenstlichGesetzt_VomGegnerischenCampWeg) {


        esWurde_perKI_gerichtet[spieler] = true;
        richte_perKI_istImGang = false;
    }


    static void m_Bewegen_Ende(J_Feld feldNeu) throws Ausnahme {
        if (!p.zulaessig) {

            if (feldNeu != null) { // ––– kann null sein!
                setze_feldFuerWarnung_Abweichend(feldNeu, 0);
            }
            if (tankReichtNichtSPEZIAL) {
                farbeFuerMeldung_AbweichendSPEZIAL = 20;
            }

        }

        // Cleared on every call, whether or not the move was allowed.
        randzoneSPEZIAL = false;
    }



};//class Demo_J
