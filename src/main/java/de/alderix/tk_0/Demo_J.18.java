package de.alderix.tk_0;

public final class Demo_J {
    static boolean dasAktuelleFzWurdeNACHGERUECKTsonder;
    static J_Feld feldWunsch_feldNach;
    static J_Feld feldWunsch_selber;
    static int nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER;
    static byte spieler_KI_beiSpielGegenKIgegner;
    static boolean tankReichtNichtSPEZIAL;
    static WrapInt wiAnzahlEroberbareFelder_max;
    static Sa[] saNrnFelderEroberbar;
    static int[] anzahlFelderEroberbar_array;

    // Liefert die Anzahl eroberbarer Felder des Zuges, oder -1 wenn der Zug nicht moeglich ist
    static int zugAufFeld(J_Fahrzeug fz, J_Feld feldVon, J_Feld feldNach, boolean zugAusfuehren, boolean fuerBeigeordneteFelder_Wunschfeld, boolean vonAnfangsSITUATIONAus, boolean ohnePruefungTankfuellung, boolean feldWunsch_selber_NICHT_setzen, byte spieler) throws Ausnahme {
        boolean nichtZugaenglich;
        if (fuerBeigeordneteFelder_Wunschfeld && istUnsichtbar(feldNach)) {
            return -1;
        }
        int dx = dPosX(feldVon, feldNach);
        int dy = dPosY(feldVon, feldNach);
        int dxAbs = M.abs(dx);
        int dyAbs = M.abs(dy);
        if (fz.schnell) {
            // A fast vehicle may move up to 2 per axis but at most 3 in total, so 2 by 1 is
            // allowed and 2 by 2 is not. A slow vehicle may move one step, diagonals included.
            if (dxAbs > 2 || dyAbs > 2 || dxAbs + dyAbs > 3) {
                return -1;
            }
        } else {
            if (dxAbs > 1 || dyAbs > 1) {
                return -1;
            }
        }
        nichtZugaenglich = !feldNach.istZugaenglich(fz);
        // An otherwise inaccessible target of landscape type 1 is still allowed when it is the
        // vehicle's starting field and the owner of its current field is not
        // spieler_KI_beiSpielGegenKIgegner.
        if (nichtZugaenglich && feldNach.landschaftstyp==1 && fz.feldAnfangs.nr==feldNach.nr) {
            byte besitzer = fz.feld.besitzer_aktuell();
            if (besitzer!=spieler_KI_beiSpielGegenKIgegner) {
                nichtZugaenglich = false;
            }
        }
        if (nichtZugaenglich) {
            return -1;
        }
        
        boolean kannAlsWunschfeldVorgemerktWerden = kannAlsWunschfeldVorgemerktWerden(feldNach, fz);

        if (!kannAlsWunschfeldVorgemerktWerden && (istUnsichtbar(feldNach) || feldNach.fz!=null && !fzIstSELBERAufDiesemFeld(feldNach, fz))) {
            return -1;
        }
        boolean tankReichtNicht = false;
        if (!ohnePruefungTankfuellung) {
            byte anzahlTankfuellungen;
            if (!vonAnfangsSITUATIONAus) {
                anzahlTankfuellungen = fz.anzahlTankfuellungen();
            } else {
                anzahlTankfuellungen = fz.anzahlTankfuellungen_Anfangs();
            }
            int dxAbs_plus_dyAbs = dxAbs+dyAbs;
            // A surplus of fills always suffices. At an exact match, a straight move fails if one
            // of the fills belongs to the axis that is not used.
            if (anzahlTankfuellungen < dxAbs_plus_dyAbs) {
                tankReichtNicht = true;
            } else if (anzahlTankfuellungen == dxAbs_plus_dyAbs) {
                if (dxAbs==0 && fz.tankX || dyAbs==0 && fz.tankY) {
                    tankReichtNicht = true; // rein waagerechter bzw. senkrechter Zug, die Richtungsfuellung reicht nicht
                } else {
                    tankReichtNicht = false;
                }
            }
        }
        Sa saNrnWunschfeld_FelderNach = null;
        Sa saNrnOptimal = null;
        // Exactly one collection is taken here and the matching one is released at the end. All
        // earlier returns happen before this point, and after it the method has a single exit.
        if (kannAlsWunschfeldVorgemerktWerden) {
            saNrnWunschfeld_FelderNach = Sa.holeSammlungDauerUndLeere();
        } else {
            saNrnOptimal = Sa.holeSammlungDauerUndLeere();
        }

        if (kannAlsWunschfeldVorgemerktWerden) {
            if (!feldWunsch_selber_NICHT_setzen) {
                feldWunsch_selber = feldNach;
            }
        } else {
            leereVariable_wegeMax();
        }
        byte anzahlGangbareWege_max = 0;
        boolean nichtMoeglich = false;
        byte kategorie_Zug = 0;
        // Categories: 1 means staying, 2 one orthogonal step, 3 two steps straight with one path,
        // 4 one diagonal step with two paths, and 5 a 2-by-1 jump with three paths. Larger
        // distances were rejected above.
        switch (dxAbs+dyAbs) {
            case 0:
                kategorie_Zug = 1;
                break;
            case 1:
                kategorie_Zug = 2;
                break;
            case 2:
                if (dxAbs==2 || dyAbs==2) {
                    kategorie_Zug = 3;
                    anzahlGangbareWege_max = 1;
                } else {
                    kategorie_Zug = 4;
                    anzahlGangbareWege_max = 2;
                }
                break;
            case 3:
                kategorie_Zug = 5;
                anzahlGangbareWege_max = 3;
                break;
        }
        int anzahlFelderEroberbar_max = 0;
        J_Feld feld_dx, feld_dy;
        switch (kategorie_Zug) {
            case 1:
                break;
            case 2:
                if (kannAlsWunschfeldVorgemerktWerden) {
                    feldNach = fz.feld;
                }
                break;
            default:
                // kategorie_Zug = 3, 4 oder 5
                feld_dx = feld(feldVon.posX+(dx>0? 1: -1), feldVon.posY);
                feld_dy = feld(feldVon.posX, feldVon.posY+(dy>0? 1: -1));

                boolean fall_quer = dxAbs>dyAbs? true: false;
                J_Feld feld_1 = fall_quer? feld_dx: feld_dy;
                J_Feld feld_2 = fall_quer? feld(feld_1.posX, feld_1.posY+dy): feld(feld_1.posX+dx, feld_1.posY);
                J_Feld feld_1a = fall_quer? feld(feld_1.posX+dx/2, feld_1.posY): feld(feld_1.posX, feld_1.posY+dy/2);

                byte anzahlGangbareWege = 0;
                int iVariante9 = anzahlGangbareWege_max;
                J_Feld feld;
                for (int iVariante = 1; iVariante <= iVariante9; iVariante++) {
                    if (kategorie_Zug==3) {
                        feld = feld_1;
                        if (kannAlsWunschfeldVorgemerktWerden) {
                            saNrnWunschfeld_FelderNach.fuegeHinzu(feld.nr);
                        } else {
                            if (kannDurchzogenWerden_Komplex(feld, fz, spieler)) {
                                anzahlGangbareWege++;
                                ggfs_Eroberbar_updaten(fz, feld, anzahlGangbareWege);
                            }
                        }
                    } else if (kategorie_Zug==4) {
                        feld = iVariante==1? feld_dx: feld_dy;
                        if (kannAlsWunschfeldVorgemerktWerden) {
                            if (iVariante==1) {
                                saNrnWunschfeld_FelderNach.fuegeHinzu(fz.feld.nr);
                            }
                            saNrnWunschfeld_FelderNach.fuegeHinzu(feld.nr);
                        } else {
                            anzahlGangbareWege++;
                            ggfs_Eroberbar_updaten(fz, feld, anzahlGangbareWege);
                        }
                    } else {
                        switch (iVariante) {
                            case 1:
                                if (kannAlsWunschfeldVorgemerktWerden) {
                                    saNrnWunschfeld_FelderNach.fuegeHinzu(feld_1.nr);
                                } else {
                                    if (kannDurchzogenWerden_Komplex(feld_1, fz, spieler)) {
                                        anzahlGangbareWege++;
                                        ggfs_Eroberbar_updaten(fz, feld_1, anzahlGangbareWege);
                                        // Zwischenfeld des Weges ebenfalls verbuchen
                                        feld = fall_quer? feld(feld_1.posX+dx/2, feld_1.posY): feld(feld_1.posX, feld_1.posY+dy/2);
                                        feld = feld_1a;
                                        ggfs_Eroberbar_updaten(fz, feld, anzahlGangbareWege);
                                    }
                                }
                                break;
                            case 2:
                                if (kannAlsWunschfeldVorgemerktWerden) {
                                    saNrnWunschfeld_FelderNach.fuegeHinzu(feld_2.nr);
                                } else {
                                    if (kannDurchzogenWerden_Komplex(feld_2, fz, spieler)) {
                                        anzahlGangbareWege++;
                                        ggfs_Eroberbar_updaten(fz, feld_2, anzahlGangbareWege);
                                        // Zwischenfeld des Weges ebenfalls verbuchen
                                        feld = fall_quer? feld(feld_2.posX-dx/2, feld_2.posY): feld(feld_2.posX, feld_2.posY-dy/2);
                                        ggfs_Eroberbar_updaten(fz, feld, anzahlGangbareWege);
                                    }
                                }
                                break;
                            case 3:
                                if (kannAlsWunschfeldVorgemerktWerden) {
                                    saNrnWunschfeld_FelderNach.fuegeHinzu(feld_1a.nr);
                                } else {
                                    // The middle path counts as passable if either of its two
                                    // fields can be passed, and both fields are booked for it.
                                    if (kannDurchzogenWerden_Komplex(feld_1, fz, spieler) || kannDurchzogenWerden_Komplex(feld_2, fz, spieler)) {
                                        anzahlGangbareWege++;
                                        ggfs_Eroberbar_updaten(fz, feld_1, anzahlGangbareWege);
                                        ggfs_Eroberbar_updaten(fz, feld_2, anzahlGangbareWege);
                                    }
                                }
                                break;
                        }
                    }
                }
                if (kannAlsWunschfeldVorgemerktWerden) {
                    if (saNrnWunschfeld_FelderNach.laenge()==0) {
                        nichtMoeglich = true;
                    } else {
                        feldNach = ermittleFeldNachAusSammlung_WUNSCHFELD(fz, feldVon, saNrnWunschfeld_FelderNach, vonAnfangsSITUATIONAus, tankReichtNicht, wiAnzahlEroberbareFelder_max, spieler, zugAusfuehren);
                        if (feldNach==null) {
                            nichtMoeglich = true;
                        } else {
                            nichtMoeglich = false;
                        }
                    }
                } else {
                    if (anzahlGangbareWege == 0) {
                        nichtMoeglich = true;
                    } else {
                        // Wege mit den meisten eroberbaren Feldern sammeln
                        int anzahlFelderEroberbar;
                        int iWeg9 = anzahlGangbareWege;
                        // Path numbers are 1-based and contiguous, because each passable path
                        // takes the counter value right after its increment. A blocked variant
                        // leaves no gap: if variant 1 is blocked in category 5, variant 2 becomes
                        // path 1. Ties are all kept and a strict improvement clears the list. With
                        // tallies 2, 3, 3 the list ends as paths 2 and 3 with maximum 3. A path
                        // with zero conquerable fields is still kept, since the maximum starts at
                        // 0.
                        for (int iWeg = 1; iWeg <= iWeg9; iWeg++) {
                            anzahlFelderEroberbar = anzahlFelderEroberbar_array[iWeg];
                            if (anzahlFelderEroberbar >= anzahlFelderEroberbar_max) {
                                if (anzahlFelderEroberbar > anzahlFelderEroberbar_max) {
                                    saNrnOptimal.leere();
                                    anzahlFelderEroberbar_max = anzahlFelderEroberbar;
                                }
                                saNrnOptimal.fuegeHinzu(iWeg);
                            }
                        }
                    }
                }
                break;
        }
        // Unless this counter is 0, a short tank does not veto the move, nothing is executed and
        // feldWunsch_feldNach stays as it was.
        if (nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER==0) {
            // A short tank only turns into a refusal here, after the paths have been tallied. The
            // static flag is set but never cleared in this method.
            if (tankReichtNicht) {
                tankReichtNichtSPEZIAL = true;
                nichtMoeglich = true;
            }
            if (!nichtMoeglich) {
                if (kannAlsWunschfeldVorgemerktWerden) {
                    anzahlFelderEroberbar_max = wiAnzahlEroberbareFelder_max.n;
                } else {
                     if (istEroberbar_aktuell(feldNach, fz)) {
                        anzahlFelderEroberbar_max++;
                    }
                }
                if (zugAusfuehren) {
                    J_Feld feld_fz = fz.feld;
                    // If the vehicle has no field, the starting field stands in as the field to
                    // clear and repaint.
                    if (feld_fz == null) {
                        feld_fz = feldVon;
                    }
                    fuegeFeldZuRepaintHinzu(feld_fz, 0);
                    J_Feld feld_Letztes = feldVon;
                    int laenge = saNrnOptimal.laenge();
                    if (laenge > 0) {
                        // bei mehreren gleich guten Wegen zufaellig waehlen
                        int pos = 1;
                        if (laenge > 1) {
                            if (bedingung_test()) {}
                            pos = M.zufallszahl_aus_max(laenge);
                        }
                        int nrWeg = saNrnOptimal.wertAn(pos);
                        Sa sa = saNrnFelderEroberbar[nrWeg];
                        int i9 = sa.laenge();
                        int nrFeld;
                        J_Feld feld;
                        // The vehicle steps through the booked fields of the chosen path one at a
                        // time, and feld_Letztes carries the current position. With no chosen path
                        // it steps straight to the target.
                        for (int i1 = 1; i1 <= i9; i1++) {
                            nrFeld = sa.wertAn(i1);
                            feld = feld(nrFeld);
                            feld_Letztes = ggfs_einzelzugZuHorizontalOderVertikalBenachbartemFeld(fz, feld_Letztes, feld, false);
                        }
                    }
                    feld_Letztes = ggfs_einzelzugZuHorizontalOderVertikalBenachbartemFeld(fz, feld_Letztes, feldNach, false);
                    boolean ggfsNullsetzen=false;
                    // The old field keeps its vehicle only when it is a KI camp field, the current
                    // vehicle was moved up, and another vehicle stands there. This runs before the
                    // new field is assigned, so a zero-distance move clears the field and then
                    // puts the vehicle back on it.
                    if (feld_fz.fz!=null) {
                        if (feld_fz.fz.nr == fz.nr) {
                            ggfsNullsetzen=true;
                        } else {
                            ggfsNullsetzen=false;
                        }
                    }
                    if (!feldIstCampVonSpieler_KI(feld_fz) || (!dasAktuelleFzWurdeNACHGERUECKTsonder || ggfsNullsetzen)) {
                        feld_fz.fz = null;
                    }

                    fz.feld = feldNach;
                    feldNach.fz = fz;

                    // Tankfuellungen entsprechend der gefahrenen Strecke verbrauchen
                    int dxA=dxAbs, dyA=dyAbs;
                    // Each unit of distance along x uses tankX first and then tankXY, and the same
                    // holds for y. For a move of 2 across and 1 down, the first round clears tankX
                    // and tankY and the second clears tankXY. This matches the check above: a
                    // straight move of 1 with only tankX set is refused.
                    while (dxA>0 || dyA>0) {
                        if (dxA > 0) {
                            if (fz.tankX) {
                                fz.tankX = false;
                            } else {
                                fz.tankXY = false;
                            }
                            dxA--;
                        }
                        if (dyA > 0) {
                            if (fz.tankY) {
                                fz.tankY = false;
                            } else {
                                fz.tankXY = false;
                            }
                            dyA--;
                        }
                    }
                    
                    if (istNachSchlenkerWiederAufAnfangspositionUndHatDabei(fz, feldNach)==1) {
                        setzeSchlenkerZurueck(fz, feldNach);
                    }
                }
                // This is set even when the move is only evaluated, not executed.
                feldWunsch_feldNach = feldNach;
            }
        }

        if (kannAlsWunschfeldVorgemerktWerden) {
            Sa.gibSammlungDauerFrei(saNrnWunschfeld_FelderNach);
        } else {
            Sa.gibSammlungDauerFrei(saNrnOptimal);
        }
        return !nichtMoeglich? anzahlFelderEroberbar_max: -1;
    }
	
}
