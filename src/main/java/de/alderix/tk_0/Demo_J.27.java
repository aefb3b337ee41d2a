package de.alderix.tk_0;

public final class Demo_J {
     static byte breiteGitterlinien;
     static int breiteTutorial;
     static int deltaX_Gesamt;
     static int deltaY_Gesamt;
     static J_Feld feldInEcke;
     static int hoeheTutorial;
     static int i_repaintMax;
     static int i_repaintMin;
     static byte innereSeitenlaenge;
     static int j_repaintMax;
     static int j_repaintMin;
     static byte kategorieButtonFuerAnzeigeWarnungSPEZIAL;
     static int nrFeld_beiWarnungNurDIESES_SONDER;
     static byte posXmax;
    static byte posXmax_halbe;
     static int posXrepaintMax;
     static int posXrepaintMin;
     static byte posYmax;
     static byte posYmax_halbe;
     static int posYrepaintMax;
     static int posYrepaintMin;
     static byte status_anfaenglich;
     static boolean touchImBereichTutorial;
     static boolean warnungFuerTutorialIstAktiv;
     static int x_Tutorial;
     static int y_Tutorial;
     static byte zoomfaktor;
     static Sa saNrnFreieFelderEineHaelfte;
     static Button buttonLinks;
     static Button buttonRechts;

    static Sa saFeldNrnFuerRepaint;

     static int[] posX;
     static int[] posY;
      static int[] x0;
      static int[] y0;

  /**
   * Computes the repaint rectangle into Zei's fields. It uses a tutorial button, the tutorial box,
   * or the bounding box of the fields in saFeldNrnFuerRepaint. In every case the result ends with
   * zoom and the global offset.
   */
  static void berechne_Repaint() throws Ausnahme {
        boolean fertig = false;
        if (istTutorial()) {
            if ((warnungFuerTutorialIstAktiv && touchImBereichTutorial) || (!warnungFuerTutorialIstAktiv && nur_Tutorial())) {
                Button buttonLinks;
                // Category 1 selects the left button and any other positive value the right one.
                // It is reset to 0 below, so the button is used for one repaint only.
                if (kategorieButtonFuerAnzeigeWarnungSPEZIAL > 0) {
                    if (kategorieButtonFuerAnzeigeWarnungSPEZIAL == 1) {
                        buttonLinks = Demo_J.buttonLinks;
                    } else {
                        buttonLinks = Demo_J.buttonRechts;
                    }
                    Zei.x0_repaintSPEZIAL = buttonLinks.x_dynamisch_links_rechts();
                    Zei.y0_repaint = buttonLinks.y_Button;
                    Zei.br_repaint = buttonLinks.br_Button;
                    Zei.hoe_repaint = buttonLinks.hoe_Button;
                    kategorieButtonFuerAnzeigeWarnungSPEZIAL = 0;
                } else {
                    Zei.x0_repaintSPEZIAL = x_Tutorial;
                    Zei.y0_repaint = y_Tutorial;
                    Zei.br_repaint = breiteTutorial;
                    Zei.hoe_repaint = hoeheTutorial;
                }
                fertig = true;
            } else {
                // When the warning is active but the touch lies outside the tutorial, two middle
                // fields are added and the field-based rectangle below is used.
                if (warnungFuerTutorialIstAktiv && !touchImBereichTutorial) {
                    fuegeZweiMittelfelderHinzu(0);
                }
            }
        }
        if (!fertig) {
            i_repaintMin = 0;
            i_repaintMax = 0;
            j_repaintMin = 0;
            j_repaintMax = 0;
            int i9 = saFeldNrnFuerRepaint.laenge();
            for (int i = 1; i <= i9; i++) {
                int nrFeld = saFeldNrnFuerRepaint.wertAn(i);
                boolean auslassen = false;
                // While a message is active and a special field number is set, only that field
                // counts. The second loop must keep the same filter, or the two sets of bounds
                // disagree.
                if (nrFeld_beiWarnungNurDIESES_SONDER > 0 && Sch.meldungIstAktiv())  {
                    if (nrFeld != nrFeld_beiWarnungNurDIESES_SONDER) {
                        auslassen = true;
                    } else {
                        auslassen = false;
                    }
                }
                if (!auslassen) {
                    J_Feld feld = feld(nrFeld);
                    // These bounds use the unmirrored posX, unlike posXrepaintMin and
                    // posXrepaintMax below.
                    i_repaintMin = M.minSpezial(i_repaintMin, feld.posX);
                    i_repaintMax = M.max(i_repaintMax, feld.posX);
                    j_repaintMin = M.minSpezial(j_repaintMin, feld.posY);
                    j_repaintMax = M.max(j_repaintMax, feld.posY);
                }
            }
            Sa saPosX = Sa.holeSammlungDauerUndLeere();
            Sa saPosY = Sa.holeSammlungDauerUndLeere();
            i9 = saFeldNrnFuerRepaint.laenge();
            for (int i = 1; i <= i9; i++) {
                int nrFeld = saFeldNrnFuerRepaint.wertAn(i);
                boolean auslassen = false;
                if (nrFeld_beiWarnungNurDIESES_SONDER > 0 && Sch.meldungIstAktiv()) {
                    if (nrFeld != nrFeld_beiWarnungNurDIESES_SONDER) {
                        auslassen = true;
                    } else {
                        auslassen = false;
                    }
                }
                if (!auslassen) {
                    J_Feld feld = feld(nrFeld);
                    int pX = feld.posX;
                    int pY = feld.posY;
                    // for left-handed mode the board is drawn mirrored horizontally
                    if (istLinkshaender()) {
                        // Example with posXmax 8: column 1 becomes 8 and column 8 becomes 1. Min
                        // and max are taken after mirroring, so the left edge comes from the
                        // mirrored columns.
                        pX = (posXmax - pX + 1);
                    }
                    saPosX.fuegeHinzu(pX);
                    saPosY.fuegeHinzu(pY);
                }
            }
            posXrepaintMin = 0;
            posXrepaintMax = 0;
            posYrepaintMin = 0;
            posYrepaintMax = 0;
            i9 = saPosX.laenge();
            for (int i = 1; i <= i9; i++) {
                int pX = saPosX.wertAn(i);
                int pY = saPosY.wertAn(i);
                posXrepaintMin = M.minSpezial(posXrepaintMin, pX);
                posXrepaintMax = M.max(posXrepaintMax, pX);
                posYrepaintMin = M.minSpezial(posYrepaintMin, pY);
                posYrepaintMax = M.max(posYrepaintMax, pY);
            }
            Sa.gibSammlungDauerFrei(saPosY);
            Sa.gibSammlungDauerFrei(saPosX);
            Zei.x0_repaintSPEZIAL = J_Feld.x0(posXrepaintMin);
            Zei.y0_repaint = J_Feld.y0(posYrepaintMin);
            int anzahlFelderX = posXrepaintMax - posXrepaintMin + 1;
            // Example with innereSeitenlaenge 20, breiteGitterlinien 2 and three fields: 3*20 +
            // 2*2 = 64. Grid lines lie only between fields.
            Zei.br_repaint = (innereSeitenlaenge * anzahlFelderX) + (breiteGitterlinien * (anzahlFelderX - 1));
            int anzahlFelderY = posYrepaintMax - posYrepaintMin + 1;
            Zei.hoe_repaint = (innereSeitenlaenge * anzahlFelderY) + (breiteGitterlinien * (anzahlFelderY - 1));
            if (Demo_J.status_anfaenglich == 3) {
                Zei.x0_repaintSPEZIAL += delta_paint_x();
                Zei.y0_repaint += delta_paint_y();
            }
        }

        // convert to screen coordinates: apply zoom and global offset
        Zei.x0_repaintSPEZIAL = deltaX_Gesamt + zoom(Zei.x0_repaintSPEZIAL);
        Zei.y0_repaint = deltaY_Gesamt + zoom(Zei.y0_repaint);
        // Width and height are multiplied by zoomfaktor directly, while positions go through
        // zoom(). This also applies to the tutorial rectangles.
        Zei.br_repaint = Zei.br_repaint*zoomfaktor;
        Zei.hoe_repaint = Zei.hoe_repaint  *zoomfaktor;
    }

    static boolean ggfsEntferneAusSa_FeldSelberUndGgfsAuchBenachbarte(J_Feld feld, Sa sa, int toggleBenachbarte, boolean auchBenachbarteGERADE, boolean auchBenachbarteSCHRAEGE, int mindestLaengeDieBleibenMuss) throws Ausnahme  {
        boolean z;
        if (feld == null) {
            z = false;
        } else {
            z = false;
            boolean feldWarVorhanden;
            // A number can occur several times because the diagonal lists are weighted by
            // repetition, so removal repeats until none is left. z reports whether anything was
            // removed at all.
            do {
                feldWarVorhanden = Sa.ggfsEntferneWertAusSammlung(feld.nr, sa);
                if (feldWarVorhanden) {
                    z = true;
                }
            } while (feldWarVorhanden);

            if (auchBenachbarteGERADE || auchBenachbarteSCHRAEGE) {
                int i9 = 8;
                for (int i = 1; i <= i9; i++) {
                    byte richtung = (byte) i;
                    // With toggleBenachbarte 0 every one of the eight directions is considered;
                    // any other value limits the directions through this test.
                    if (toggleBenachbarte == 0 || toggleBenachbarte % 2 + richtung == 1) {
                        boolean richtungIstSchraeg = richtungIstSchraeg(richtung);
                        if (
                          (auchBenachbarteGERADE && !richtungIstSchraeg) ||
                          (auchBenachbarteSCHRAEGE && richtungIstSchraeg))
                        {
                            J_Feld feldBenachbart = feld.feldInRichtung(richtung);
                            // Only neighbours with posY up to posYmax_halbe are removed.
                            if (feldBenachbart != null && feldBenachbart.posY <= posYmax_halbe) {
                                // stop once the collection has shrunk to the required minimum
                                if (sa.laenge() == mindestLaengeDieBleibenMuss) {
                                    return z;
                                }
                                do {
                                    feldWarVorhanden = Sa.ggfsEntferneWertAusSammlung(feldBenachbart.nr, sa);
                                    if (feldWarVorhanden) {
                                        z = true;
                                    }
                                } while (feldWarVorhanden);
                            }
                        }
                    }
                }
            }
        }
        return z;
    }
    static boolean ggfsEntferneAusSa_FeldSelber(J_Feld feld, Sa sa) throws Ausnahme  {
        return ggfsEntferneAusSa_FeldSelberUndGgfsAuchBenachbarte(feld, sa, 0, false, false, 0);
    }

    /**
     * The chosen entry is not removed here; callers remove it afterwards.
     */
    static J_Feld waehlezufaelligFeldAusSaAusUndSetzeLandschaft(Sa sa, byte typ) throws Ausnahme  {
        int laenge = sa.laenge();
        int zufallszahl = M.zufallszahl_aus_max(laenge);
        int nrFeld = sa.wertAn(zufallszahl);
        J_Feld feld = feld(nrFeld);
        setzeLandschaft_nurEINEhaelfte_andereHaelfteAutomatisch(feld.posX, feld.posY, typ);
        return feld;
    }

    static void ggfsEntferneAusSa_FeldInRichtung(J_Feld feld, Sa saNrnFreie, boolean bedingung, byte richtung) throws Ausnahme  {
        if (bedingung && feld != null)  {
            J_Feld feldInRichtung = feld.feldInRichtung(richtung);
            Demo_J.ggfsEntferneAusSa_FeldSelber(feldInRichtung, saNrnFreie);
        }
    }

    static void setzeLandschaftsfelder_zufallsgesteuert(int anzahlLandschaftsfelderEINEhaelfte) throws Ausnahme
    {
        int anzahl_Berg = 0;
        int anzahl_See = 0;
        int anzahl_Wald = 0;
        for (int i9 = anzahlLandschaftsfelderEINEhaelfte, i = 1; i <= i9; i++) {
            // Entries are counted from index 1 up to the argument, so index 0 is never read. Types
            // other than 2, 3 and 4 are ignored.
            switch (J_Feld.landschaftsfelder_in_Vergabereihenfolge[i]) {
                case 2:
                    anzahl_Berg++;
                    break;
                case 3:
                    anzahl_See++;
                    break;
                case 4:
                    anzahl_Wald++;
                    break;
                default:
                    ;
            }
        }
        // The corner is (posXmax, 1) for the upper half and (1, posYmax) for the left half.
        if (!linkeStattObereHaelfte()) {
            feldInEcke = feld(posXmax, 1);
        } else {
            feldInEcke = feld(1, posYmax);
        }
        saNrnFreieFelderEineHaelfte = Sa.holeSammlungDauerUndLeere();
        J_Feld camp = camp(1);
        Sa saNrnFreieFelderEineHaelfte_Diagonalbereich_Berg = Sa.holeSammlungDauerUndLeere();
        Sa saNrnFreieFelderEineHaelfte_Diagonalbereich_See = Sa.holeSammlungDauerUndLeere();
        Sa saNrnFreieFelderEineHaelfte_Diagonalbereich_Berg_sekundaer = Sa.holeSammlungDauerUndLeere();
        Sa saNrnFreieFelderEineHaelfte_Diagonalbereich_See_sekundaer = Sa.holeSammlungDauerUndLeere();

        int posX_PosY_min = M.minOderMax(posXmax, posYmax, false);
        int posX_PosY_max = M.minOderMax(posXmax, posYmax, true);

        // In upper-half mode this walks posXmax columns by posYmax_halbe rows with feld(i, j). In
        // left-half mode it walks posYmax rows by posXmax_halbe columns with feld(j, i), so i
        // always runs along the full side.
        for (int i9 = ggfs_posYmax_statt_posXmax(), i = 1; i <= i9; i++) {
           for (int j9 = !linkeStattObereHaelfte()? posYmax_halbe : posXmax_halbe, j = 1; j <= j9; j++) {
                J_Feld feld;
                if (!linkeStattObereHaelfte()) {
                    feld = feld(i, j);
                } else {
                    feld = feld(j, i);
                }
                saNrnFreieFelderEineHaelfte.fuegeHinzu(feld.nr);
                // fields near the diagonal are candidates for mountains and lakes
                int summe_minus_1 = i + j - 1;
                // Example with posX_PosY_min 7 and posX_PosY_max 9: fields with i + j - 1 from 6
                // to 10 are in the band. Values 7 to 9 form the primary part, and 6 and 10 form
                // the secondary part.
                if (summe_minus_1 >= posX_PosY_min - 1 && summe_minus_1 <= posX_PosY_max + 1) {
                    boolean istDiagonalePrimaer;
                    if (summe_minus_1 >= posX_PosY_min && summe_minus_1 <= posX_PosY_max) {
                        istDiagonalePrimaer = true;
                    } else {
                        istDiagonalePrimaer = false;
                    }
                    boolean istEckfeld;
                    if (feld.nr == feldInEcke.nr) {
                        istEckfeld = true;
                    } else {
                        istEckfeld = false;
                    }
                    boolean istRandfeld;
                    if (!linkeStattObereHaelfte()) {
                        if (feld.posX == posXmax || feld.posY == 1) {
                            istRandfeld = true;
                        } else {
                            istRandfeld = false;
                        }
                    } else {
                        if (feld.posY == posYmax || feld.posX == 1) {
                            istRandfeld = true;
                        } else {
                            istRandfeld = false;
                        }
                    }
                    if (!istEckfeld) {
                        Sa sa;
                        if (istDiagonalePrimaer) {
                            sa = saNrnFreieFelderEineHaelfte_Diagonalbereich_See;
                        } else {
                            sa = saNrnFreieFelderEineHaelfte_Diagonalbereich_See_sekundaer;
                        }
                        sa.fuegeHinzu(feld.nr);
                    }
                    // a mountain on the edge is placed in the corner instead
                    if (istRandfeld && !istEckfeld) {
                        feld = feldInEcke;
                    }
                    Sa sa;
                    if (istDiagonalePrimaer) {
                        sa = saNrnFreieFelderEineHaelfte_Diagonalbereich_Berg;
                    } else {
                        sa = saNrnFreieFelderEineHaelfte_Diagonalbereich_Berg_sekundaer;
                    }
                    sa.fuegeHinzu(feld.nr);
                    // The corner gets an extra entry in the primary mountain list, on top of the
                    // entries that edge fields redirect to it. It is never put into the lake
                    // lists.
                    if (istEckfeld) {
                        saNrnFreieFelderEineHaelfte_Diagonalbereich_Berg.fuegeHinzu(feld.nr);
                    }
                }
            }
        }

        // weight the primary diagonal by repeating its entries
        byte multiplikator = ermittle_multiplikator_DiagonalePrimaer(posXmax);
        // With multiplikator 0 or less the secondary lists are never merged in, so mountains and
        // lakes come only from the primary band.
        if (multiplikator > 0) {
            for (int iModus9 = 2, iModus = 1; iModus <= iModus9; iModus++) {
                Sa sa;
                if (iModus == 1) {
                    sa = saNrnFreieFelderEineHaelfte_Diagonalbereich_Berg;
                } else {
                    sa = saNrnFreieFelderEineHaelfte_Diagonalbereich_See;
                }
                Sa saTmp = Sa.holeSammlungDauerUndLeere();
                saTmp.setzeAus(sa);
                // After this loop each primary entry occurs multiplikator times, and the secondary
                // band is then appended once. With multiplikator 3 a primary field has three
                // entries for each single entry of a secondary field.
                for (int i9 = multiplikator - 1, i = 1; i <= i9; i++) {
                    sa.setzeAus(saTmp, true);
                }
                sa.setzeAus((iModus == 1)? saNrnFreieFelderEineHaelfte_Diagonalbereich_Berg_sekundaer : saNrnFreieFelderEineHaelfte_Diagonalbereich_See_sekundaer, true);
                Sa.gibSammlungDauerFrei(saTmp);
            }
        }
        // The camp and all eight neighbours leave the free list before anything is placed. The
        // diagonal lists are not changed here.
        ggfsEntferneAusSa_FeldSelberUndGgfsAuchBenachbarte(camp, saNrnFreieFelderEineHaelfte, 0, true, true, 0);
        // All mountains are placed before any lake, so lake placements never have to be removed
        // from the mountain list. i9 - i is the number of placements still to come and is used as
        // the minimum list length.
        for (int i9 = anzahl_Berg + anzahl_See, i = 1; i <= i9; i++) {
            byte typ;
            Sa sa;
            if (i <= anzahl_Berg) {
                typ = 2;
                sa = saNrnFreieFelderEineHaelfte_Diagonalbereich_Berg;
            } else {
                typ = 3;
                sa = saNrnFreieFelderEineHaelfte_Diagonalbereich_See;
            }
            J_Feld feld = waehlezufaelligFeldAusSaAusUndSetzeLandschaft(sa, typ);
            ggfsEntferneAusSa_FeldSelberUndGgfsAuchBenachbarte(feld, sa, 0, true, false, i9 - i);
            if (typ == 2) {
                if (feld.nr == feldInEcke.nr) {
                    boolean feldWarVorhanden;
                    do {
                        feldWarVorhanden = ggfsEntferneAusSa_FeldSelber(feld, sa);
                    } while (feldWarVorhanden);
                }
                // Removes the mountain and its straight neighbours from the lake list, so no lake
                // is placed on or directly beside it as far as the minimum length allows.
                ggfsEntferneAusSa_FeldSelberUndGgfsAuchBenachbarte(feld, saNrnFreieFelderEineHaelfte_Diagonalbereich_See, 0, true, false, i9 - i);
            }
            // Mountains and lakes leave the general free list only as single fields, so forests
            // may still border them.
            ggfsEntferneAusSa_FeldSelber(feld, saNrnFreieFelderEineHaelfte);
        }

        byte toggle = 1;
        for (int i9 = anzahl_Wald, i = 1; i <= i9; i++) {
            J_Feld feld = waehlezufaelligFeldAusSaAusUndSetzeLandschaft(saNrnFreieFelderEineHaelfte, (byte) 4);
            toggle = M.toggle(toggle);
            ggfsEntferneAusSa_FeldSelberUndGgfsAuchBenachbarte(feld, saNrnFreieFelderEineHaelfte, toggle, true, true, i9 - i);
            int dxAbs = dPosXabs(camp, feld);
            int dyAbs = dPosYabs(camp, feld);
            // a forest close to the camp keeps the ring around the camp free
            if (dxAbs <= 2 && dyAbs <= 2)  {
                ggfsEntferneAusSa_FeldSelber(feld(3, 1), saNrnFreieFelderEineHaelfte);
                ggfsEntferneAusSa_FeldSelber(feld(3, 2), saNrnFreieFelderEineHaelfte);
                ggfsEntferneAusSa_FeldSelber(feld(3, 3), saNrnFreieFelderEineHaelfte);
                ggfsEntferneAusSa_FeldSelber(feld(2, 3), saNrnFreieFelderEineHaelfte);
                ggfsEntferneAusSa_FeldSelber(feld(1, 3), saNrnFreieFelderEineHaelfte);
            }
        }
       Sa.gibSammlungDauerFrei(saNrnFreieFelderEineHaelfte_Diagonalbereich_See_sekundaer);
       Sa.gibSammlungDauerFrei(saNrnFreieFelderEineHaelfte_Diagonalbereich_Berg_sekundaer);
       Sa.gibSammlungDauerFrei(saNrnFreieFelderEineHaelfte_Diagonalbereich_See);
       Sa.gibSammlungDauerFrei(saNrnFreieFelderEineHaelfte_Diagonalbereich_Berg);
       Sa.gibSammlungDauerFrei(saNrnFreieFelderEineHaelfte);
   }

   /**
    * Upper bound of the outer loop in setzeLandschaftsfelder_zufallsgesteuert: the full side
    * length for the current half.
    */
   static int ggfs_posYmax_statt_posXmax()  {
        return !linkeStattObereHaelfte()?posXmax : posYmax;
   }
}
