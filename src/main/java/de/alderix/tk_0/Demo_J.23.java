package de.alderix.tk_0;

public final class Demo_J {

    static byte nrBoard_g;
    static byte spieler_g;
    static byte richtung_g;

    static Programm p;

    static Sa saFelder_Dauerhaft;

    static boolean erstesZeichnenNACHhochladenIstVorbei;
    static boolean touchIgnorierenSPEZIAL;
    static byte modusRandzone_fuerWarnung;
    static byte modusRandzone_fuerWarnung_ausgeloestDurchKategorie;
    static boolean istSpielGegenKIgegner;
    static byte spieler_KI_beiSpielGegenKIgegner;
    static boolean warnungFuerTutorialIstAktiv;
    static boolean esWurdeMindestensEINfahrzeugGezogen;
    static int runde;
    static byte phase;
    static byte stelle_fuerStartwert_aktuell;
    static byte status_anfaenglich;
    static boolean nachAllenFolgeereignissen_beginneNeuenAbsatz_SPEZIAL;
    static boolean schwierigkeitsgradWurdeMindestensEINMALgeaendert;

    static byte stellen_fuerStartwert_max;
    static byte[] ziffern_fuerStartwert;
    static boolean passcodeeingabeAktiv;

    static boolean endeSpiel;

    static byte sichtbarkeitsmodus;

    static int nrCluster;
    static int nrTut;

    static J_Feld feld_Gueltig;
    static J_Feld feld_Gueltig_Gedrueckt;

    static int nr_Eckfeld_Loe_1_1;
    static int nr_Eckfeld_Loe_1_2;

    static J_Feld feld_schwierigkeitsgrad;

    static boolean legeNeuAn_Anfangsname_Nr_2_SONDER;

    static long msec_Ende_Zeichnen;

    static J_Feld feld_Gedrueckt;
    static J_Feld feld_Losgelassen;

    static boolean AuswBoard_wurdeSoebenDurchgefuehrtSPEZIAL;
    static boolean EingabeStWert_wurdeSoebenDurchgefuehrtSPEZIAL;
    static boolean AuswSpie_wurdeSoebenDurchgefuehrtSPEZIAL;
    static boolean datenLEERlassenSONDER;

    static J_Feld feldFuerWechsel_1;
    static J_Feld feldFuerWechsel_2;
    static boolean dauerhaftSONDER;
    static boolean saDauerhaftLoeschenSPEZIAL;

    static byte modusZeitgeber_AnsichtNachEingabe; // 0 == inaktiv
    static int farbeFuerMeldung_AbweichendSPEZIAL;

    // Index 1: Position beim Druecken, Index 2: Position beim Loslassen
    static int[] posX;
    static int[] posY;
    static byte[] rr;

    /**
     * Interprets one touch from press to release. The special states 30, 31, 14 and 15 are checked
     * first, then board selection, then gestures that are available in any phase. Effects happen
     * only when p.ausfuehren is set, but p.zulaessig is set either way.
     */
    static void verarbeiteTouch_intern() throws Ausnahme {
        // A positive E.posX means the position is already given, so the gesture is dispatched
        // directly. Direction 0 is a tap, any other value is a short drag.
        if (E.posX > 0) {
            if (E.richtung == 0) {
                verarbeite_Tap_BewegenWuerfeln();
            } else {
                verarbeite_KurzerDrag_Richten();
            }
        } else if (K.msec() - msec_Ende_Zeichnen >= 120L && modusZeitgeber_AnsichtNachEingabe <= 0) {
            erstesZeichnenNACHhochladenIstVorbei = true;
            // Index 1 is the press slot, so this runs before posX[1] and posY[1] are read.
            rr[1] = berechneTouchparameter((byte) 1, false);
            if (!p.zulaessig && !warnungFuerTutorialIstAktiv && !touchIgnorierenSPEZIAL) {
                int pX = Demo_J.posX[1];
                int pY = Demo_J.posY[1];
                feld_Gedrueckt = feld(pX, pY);
                // A press outside every field ends processing here. The same applies to a release
                // outside every field.
                if (feld_Gedrueckt != null) {
                    rr[2] = berechneTouchparameter((byte) 2, false);
                    int pX_Losgelassen = Demo_J.posX[2];
                    int pY_Losgelassen = Demo_J.posY[2];
                    feld_Losgelassen = feld(pX_Losgelassen, pY_Losgelassen);
                    if (feld_Losgelassen != null) {
                        int dx = pX_Losgelassen - pX;
                        int dy = pY_Losgelassen - pY;
                        int dxAbs = M.abs(dx);
                        int dyAbs = M.abs(dy);
                        // Reset so that no value from an earlier touch affects the checks against
                        // 19 and 11 below.
                        modusRandzone_fuerWarnung_ausgeloestDurchKategorie = 0;
                        if (p.sonderzustand((byte) 30)) {
                            if (fallTrifftZu_Drag((byte) 56)) {
                                if (p.ausfuehren) {
                                    p.setzeSonderzustand(31);
                                    erzeugeSpurDauerhaft_etc(true, false);
                                    E.repaintKomplettSPEZIAL = true;
                                    if (istTutorial() && nrTut > 54) {
                                        nachAllenFolgeereignissen_beginneNeuenAbsatz_SPEZIAL = true;
                                    }
                                }
                                p.zulaessig = true;
                            } else {
                                // Any touch other than drag 56 asks for the permanent track to be
                                // deleted.
                                saDauerhaftLoeschenSPEZIAL = true;
                            }
                        } else if (p.sonderzustand((byte) 31)) {
                            if (fallTrifftZu_Tap((byte) 57)) {
                                if (p.ausfuehren) {
                                    modusZeitgeber_AnsichtNachEingabe = 5;
                                    p.ggfs_SonderzustandVerlaengern((byte) 31);
                                    E.nichtInProtokollSPEZIAL = true;
                                }
                                p.zulaessig = true;
                            }
                            // The track is deleted whether or not tap 57 matched.
                            saDauerhaftLoeschenSPEZIAL = true;
                        } else if (p.sonderzustand((byte) 14)) {
                            berechne_FelderFuerWechsel_Wec_1();
                            // Accepts only a drag to the lower left that covers at least
                            // deltaAbs_Wec_1_hori() - 1 on both axes. For example, with delta 3 it
                            // needs dx <= -2 and dy >= 2.
                            if (dx <= -(deltaAbs_Wec_1_hori() - 1) && dy >= deltaAbs_Wec_1_hori() - 1) {
                                if (p.ausfuehren) {
                                    nachAllenFolgeereignissen_beginneNeuenAbsatz_SPEZIAL = true;
                                    int tasteNaechste = 13;
                                    E.setzeNaechsteTaste(tasteNaechste);
                                    E.tasteFuerProtokollSPEZIAL = 14;
                                }
                                p.zulaessig = true;
                                ggfs_tut_Ausloesen((byte) 50);
                            }
                            // The permanent track is emptied whether or not the drag was accepted.
                            saFelder_Dauerhaft.leere();
                        } else if (p.sonderzustand((byte) 15)) {
                            // A tap on the field that already holds the difficulty does not count
                            // as a change. Any other touch leaves state 15 and is still accepted.
                            if (fallTrifftZu_Tap((byte) 21) && feld_Gueltig.nr != feld_schwierigkeitsgrad.nr) {
                                if (p.ausfuehren) {
                                    setze_nrFeld_Schwierigkeitsgrad(feld_Gueltig.nr);
                                    E.repaintKomplettSPEZIAL = true;
                                    p.setze_cinfotypZumSchreiben('F');
                                    p.setzeSonderzustand(15);
                                    modusZeitgeber_AnsichtNachEingabe = 4;
                                }
                                p.zulaessig = true;
                            } else {
                                p.setzeSonderzustandZURUECK((byte) 15);
                                p.zulaessig = true;
                                E.repaintKomplettSPEZIAL = true;
                            }
                            // Neither outcome is written to the protocol.
                            E.nichtInProtokollSPEZIAL = true;
                        } else if (status_anfaenglich == 0) {
                            // Auswahl des Boards
                            if (fallTrifftZu_Tap((byte) 41)) {
                                if (p.ausfuehren) {
                                    modusZeitgeber_AnsichtNachEingabe = 1;
                                    AuswBoard_wurdeSoebenDurchgefuehrtSPEZIAL = true;
                                    p.setze_cinfotypZumSchreiben('G');
                                    E.taste = 0;
                                    int ziffer = nrBoard_g;
                                    // The board number is written as a single digit character, so
                                    // only 0 to 9 fit.
                                    if (ziffer > 9) {
                                        p.programmierfehler("z.Zt. max. NEUN Boards");
                                    }
                                    E.z = Z.ziffernzeichen((byte) ziffer);
                                    E.tasteZusaetzlichUndDANACHinsProtokollSPEZIAL = 7;
                                }
                                p.zulaessig = true;
                            } else {
                                // A touch that is not tap 41 leaves no board selected.
                                nrBoard_g = 0;
                            }
                        } else if (fallTrifftZu_Drag((byte) 55)) {
                            if (p.ausfuehren) {
                                // The pressed and released corner fields are kept for state 30.
                                nr_Eckfeld_Loe_1_1 = feld_Gueltig_Gedrueckt.nr;
                                nr_Eckfeld_Loe_1_2 = feld_Gueltig.nr;
                                p.setzeSonderzustand(30);
                                erzeugeSpurDauerhaft_etc(false, false);
                                E.repaintKomplettSPEZIAL = true;
                                if (istTutorial() && nrTut > 54) {
                                    nachAllenFolgeereignissen_beginneNeuenAbsatz_SPEZIAL = true;
                                }
                            }
                            p.zulaessig = true;
                        } else if (fallTrifftZu_Drag((byte) 18)) {
                            if (p.ausfuehren) {
                                // Toggles between 1 and 0.
                                setze_Linkshaender(!istLinkshaender() ? (byte) 1 : (byte) 0);
                                p.setze_cinfotypZumSchreiben('L');
                                E.taste = 0;
                                E.repaintKomplettSPEZIAL = true;
                            }
                            p.zulaessig = true;
                        } else if (passcodeeingabeAktiv) {
                            // In passcode entry, drag 25 is handled as a tap on the valid field.
                            if (fallTrifftZu_Drag((byte) 25)) {
                                E.posX = feld_Gueltig.posX;
                                E.posY = feld_Gueltig.posY;
                                verarbeite_Tap_BewegenWuerfeln();
                            }
                        } else if (!endeSpiel) {
                            if (fallTrifftZu_Drag((byte) 20)) {
                                if (schwierigkeitsgrad_verwenden()) {
                                    if (p.ausfuehren) {
                                        p.setzeSonderzustand(15);
                                        if (!schwierigkeitsgradWurdeMindestensEINMALgeaendert
                                                && sonderThemaWurdeBehandelt((byte) 20)) {
                                            ggfs_initSonderThema_Extra((byte) 21);
                                        }
                                        E.nichtInProtokollSPEZIAL = true;
                                        E.repaintKomplettSPEZIAL = true;
                                    }
                                    p.zulaessig = true;
                                } else {
                                    farbeFuerMeldung_AbweichendSPEZIAL = 20;
                                }
                            } else if (status_anfaenglich == 1) {
                                // Eingabe des Startwerts, Ziffer fuer Ziffer
                                if (fallTrifftZu_Tap((byte) 43)) {
                                    if (p.ausfuehren) {
                                        ziffern_fuerStartwert[stelle_fuerStartwert_aktuell] = feld_Gueltig.ziffer_fuerStartwert;
                                        feld_Gueltig.ausgewaehlt_fuerStartwert = true;
                                        // The number is complete once the digit just stored is in
                                        // position stellen_fuerStartwert_max. Otherwise the tap is
                                        // kept out of the protocol.
                                        if (stelle_fuerStartwert_aktuell >= stellen_fuerStartwert_max) {
                                            int wertEingegeben = 0;
                                            int ntmp = 1;
                                            // Digits are stored from index 1 to
                                            // stellen_fuerStartwert_max, with the last one lowest
                                            // in value. For example, with max 3 and digits 4, 0, 7
                                            // the value is 407. Index 0 is not read, and up to
                                            // nine digits fit in an int.
                                            for (byte i = stellen_fuerStartwert_max; i >= 1; i--) {
                                                wertEingegeben += ziffern_fuerStartwert[i] * ntmp;
                                                ntmp *= 10;
                                            }
                                            M.ggfsSetzeStartwertEtc(wertEingegeben);
                                            EingabeStWert_wurdeSoebenDurchgefuehrtSPEZIAL = true;
                                            // The flag is true only around this one legeNeuAn
                                            // call.
                                            legeNeuAn_Anfangsname_Nr_2_SONDER = true;
                                            Sp.legeNeuAn((byte) 2, p.appendixA);
                                            legeNeuAn_Anfangsname_Nr_2_SONDER = false;
                                            modusZeitgeber_AnsichtNachEingabe = 2;
                                            E.taste = 0;
                                            E.z = Z.ziffernzeichen((byte) 0);
                                            E.tasteZusaetzlichUndDANACHinsProtokollSPEZIAL = 7;
                                        } else {
                                            E.nichtInProtokollSPEZIAL = true;
                                        }
                                        stelle_fuerStartwert_aktuell++;
                                        E.repaintKomplettSPEZIAL = true;
                                    }
                                    p.zulaessig = true;
                                }
                            } else if (status_anfaenglich == 2) {
                                // Auswahl des Spielers
                                spieler_g = 0;
                                if (fallTrifftZu_Tap((byte) 45)) {
                                    if (p.ausfuehren) {
                                        E.taste = 0;
                                        byte spielerFuerProtokoll = spieler_g;
                                        // Player 3 is recorded in the protocol as digit 0.
                                        if (spieler_g == 3) {
                                            spielerFuerProtokoll = 0;
                                        }
                                        E.z = Z.ziffernzeichen(spielerFuerProtokoll);
                                        E.tasteZusaetzlichUndDANACHinsProtokollSPEZIAL = 7;
                                        int ntmp = -1;
                                        // Board 1 with start value 7 and player 1 gives start
                                        // value 492. Every other combination passes -1.
                                        if (nrBoard_g == 1 && M.startwert_Eingegeben == 7 && spieler_g == 1) {
                                            ntmp = 492;
                                        }
                                        M.ggfsSetzeStartwertEtc(ntmp);
                                        AuswSpie_wurdeSoebenDurchgefuehrtSPEZIAL = true;
                                        // As above, the flag brackets only the datenErneuern call.
                                        datenLEERlassenSONDER = true;
                                        p.datenErneuern(true);
                                        datenLEERlassenSONDER = false;
                                        modusZeitgeber_AnsichtNachEingabe = 3;
                                    }
                                    p.zulaessig = true;
                                } else {
                                    spieler_g = 0;
                                }
                            } else if (dx > 0 && dy < 0 && (dxAbs
                                    >= deltaAbs_Wec_1_minimal_fuer_EINE_richtung()
                                    || dyAbs >= deltaAbs_Wec_1_minimal_fuer_EINE_richtung())
                                    && (dyAbs - dxAbs >= 0 || (float) dxAbs / dyAbs <= 2.0F)) {
                                // Drag nach rechts oben: Felder fuer den Wechsel festlegen
                                if (bedingung_Wechsel_1()) {
                                    if (p.ausfuehren) {
                                        nachAllenFolgeereignissen_beginneNeuenAbsatz_SPEZIAL = true;
                                        // The old swap fields are queued for repaint before they
                                        // are replaced.
                                        fuegeFeldZuRepaintHinzu(feldFuerWechsel_1, 0);
                                        fuegeFeldZuRepaintHinzu(feldFuerWechsel_2, 0);
                                        init_FelderFuerWechsel();
                                        feldFuerWechsel_1 = feld_Losgelassen;
                                        feldFuerWechsel_1.nrFuerWechsel = 1;
                                        // Field 2 lies to the lower left of field 1,
                                        // deltaAbs_Wec_1_hori() away on each axis. The axis the
                                        // drag covered less is shortened by one. For example, with
                                        // delta 3, dxAbs 4 and dyAbs 2, deltaX is 3 and deltaY is
                                        // 2, so field 2 is at (posX - 3, posY + 2).
                                        int deltaX = deltaAbs_Wec_1_hori();
                                        int deltaY = deltaX;
                                        if (dxAbs > dyAbs) {
                                            deltaY--;
                                        } else if (dyAbs > dxAbs) {
                                            deltaX--;
                                        }
                                        // These locals shadow the static posX and posY arrays
                                        // inside this block.
                                        int posX = feldFuerWechsel_1.posX - deltaX;
                                        int posY = feldFuerWechsel_1.posY + deltaY;
                                        feldFuerWechsel_2 = feld(posX, posY);
                                        // The result of feld() is used without a null check, so
                                        // the offset position must lie on a field.
                                        feldFuerWechsel_2.nrFuerWechsel = 2;
                                        p.setzeSonderzustand(14);
                                        erzeugeSpurDauerhaft_etc(false, true);
                                    }
                                    p.zulaessig = true;
                                } else {
                                    farbeFuerMeldung_AbweichendSPEZIAL = 20;
                                }
                            } else {
                                if (fallTrifftZu_Drag((byte) 19)) {
                                    if (istSpielGegenKIgegner && !isBasic()) {
                                        if (p.ausfuehren) {
                                            byte ntmp;
                                            // Only 0 switches to 1; any other mode switches to 0.
                                            if (sichtbarkeitsmodus == 0) {
                                                ntmp = 1;
                                            } else {
                                                ntmp = 0;
                                            }
                                            setze_sichtbarkeitsmodus(ntmp);
                                            if (pruefenObUnsichtbareKIgegnerFzeVorhandenSind()) {
                                                E.repaintKomplettSPEZIAL = true;
                                            } else {
                                                esIstEtwasPassiert_Tap(camp(spieler_KI_beiSpielGegenKIgegner));
                                            }
                                            E.taste = 0;
                                        }
                                        p.zulaessig = true;
                                        // Returns so that the phase handling below is skipped
                                        // after a visibility toggle.
                                        return;
                                    }
                                    // When the toggle is not allowed, only the message colour
                                    // changes and the phase checks still run.
                                    farbeFuerMeldung_AbweichendSPEZIAL = 20;
                                }
                                if (phase == 1 && bedingung_felderWeiss_AnfPha()
                                        && modusRandzone_fuerWarnung_ausgeloestDurchKategorie != 19
                                        && fallTrifftZu_Drag((byte) 47)) {
                                    if (p.ausfuehren) {
                                        ermittleAnfangsaufstellung_oder_ziehe_perKI();
                                        E.repaintKomplettSPEZIAL = true;
                                        esWurdeMindestensEINfahrzeugGezogen = true;
                                        p.setze_cinfotypZumSchreiben('S');
                                        E.tasteWarLangSPEZIAL = true;
                                        // Outside the basic tutorial the AI move is not recorded.
                                        // Inside it, key 3 is recorded.
                                        if (!isTutBasis()) {
                                            E.nichtInProtokollSPEZIAL = true;
                                        } else {
                                            E.taste = 3;
                                        }
                                    }
                                    p.zulaessig = true;
                                    ggfs_tut_Ausloesen((byte) 47);
                                } else if (modusRandzone_fuerWarnung_ausgeloestDurchKategorie != 19) {
                                    switch (phase) {
                                        case 1:
                                            if (fallTrifftZu_Tap((byte) 10)) {
                                                // In the tutorial, tap 10 is refused during the
                                                // first round.
                                                if (istTutorial() && runde <= 1) {
                                                    farbeFuerMeldung_AbweichendSPEZIAL = 20;
                                                    break;
                                                }
                                                E.posX = feld_Gueltig.posX;
                                                E.posY = feld_Gueltig.posY;
                                                verarbeite_Tap_BewegenWuerfeln();
                                            }
                                            break;
                                        case 2:
                                            if (fallTrifftZu_Drag((byte) 11)) {
                                                if (isTutBasis() && runde <= 1) {
                                                    farbeFuerMeldung_AbweichendSPEZIAL = 20;
                                                    break;
                                                }
                                                // Drag 11 becomes a short drag from the pressed
                                                // field in direction richtung_g.
                                                E.posX = feld_Gueltig_Gedrueckt.posX;
                                                E.posY = feld_Gueltig_Gedrueckt.posY;
                                                E.richtung = richtung_g;
                                                verarbeite_KurzerDrag_Richten();
                                                break;
                                            }
                                            if (modusRandzone_fuerWarnung_ausgeloestDurchKategorie != 11
                                                    && fallTrifftZu_Tap((byte) 51)) {
                                                // Tap dreht das Fahrzeug in seine Anfangsrichtung zurueck
                                                J_Fahrzeug fz = feld_Gueltig.fz;
                                                // feld_Gueltig.fz is dereferenced here, so the
                                                // tapped field must hold a vehicle. A vehicle
                                                // already in its starting direction only gets
                                                // message colour 11.
                                                if (fz.richtung != fz.richtungAnfangs) {
                                                    E.posX = feld_Gueltig.posX;
                                                    E.posY = feld_Gueltig.posY;
                                                    E.richtung = feld_Gueltig.fz.richtungAnfangs;
                                                    verarbeite_KurzerDrag_Richten();
                                                    break;
                                                }
                                                farbeFuerMeldung_AbweichendSPEZIAL = 11;
                                            }
                                            break;
                                        case 3:
                                            // Without clusters, phase 3 ignores the touch and
                                            // clears the edge-zone warning mode.
                                            if (nrCluster > 0) {
                                                if (fallTrifftZu_Tap((byte) 3)) {
                                                    verarbeite_Tap_BewegenWuerfeln();
                                                }
                                                break;
                                            }
                                            modusRandzone_fuerWarnung = 0;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Marks this touch to be skipped by the checks above on later calls.
            touchIgnorierenSPEZIAL = true;
        }
    }

    /**
     * Queues every field number of the permanent set for repaint, by number rather than by field
     * object. An empty set adds nothing.
     */
    static void haenge_saFelder_Dauerhaft_an_saFeldNrnFuerRepaint_an() throws Ausnahme {
        // Must not run while dauerhaftSONDER is set.
        if (dauerhaftSONDER) {
            p.programmierfehler("dauerhaftSONDER hier FEHL am Platz");
        }
        int i9 = saFelder_Dauerhaft.laenge();
        // The set's positions run from 1 to laenge().
        for (int i = 1; i <= i9; i++) {
            int nrFeld = saFelder_Dauerhaft.wertAn(i);
            fuegeFeldZuRepaintHinzu(null, nrFeld);
        }
    }
}
