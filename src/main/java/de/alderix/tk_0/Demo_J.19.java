package de.alderix.tk_0;

public final class Demo_J {

   static final int zahlenwert_groesserAlsAlle;

   static Programm p;

   static byte nrBoard_g;

   // Fahrzeuge, welche noch aktiv werden sollen.
   static Sa saFzeNaechste;
   static byte spielerAktiv;
   static int nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER;
   static boolean esWurdeBeiDIESERphaseBewegenBereitsEinFahrzeugGEZOGEN;
   static boolean dasImMOMENTnochaktiveFzWurdeSoebenNachgeruecktSPEZIAL;
   static boolean wurdeBereitsGezogen_oder_tankIstLeer_Vorher;

   static J_Fahrzeug fzFuerAktivierungSPEZIAL;

   static J_Fahrzeug fzNachgeruecktAberNochImCamp;

   static J_Fahrzeug fz_KI_Letztes;

   static boolean mindestensEINspeziellesZielfahrzeugWurdeGefunden;

   static boolean imEigenenCampSollteEinFahrzeugSein;

   static J_Feld feldWunsch_selber;

   static J_Feld feldWunsch_feldNach;


   // (Zur Benutzung durch eins der Computersysteme.)
   // Waehlt aus den uebergebenen Feldern das Zielfeld mit der hoechsten Prioritaet fuer das aktive Fahrzeug.
   static J_Feld ermittleFeldNachAusSammlung_NORMAL(final J_Fahrzeug fzAktiv, final J_Feld feldVon, final Sa saNrnFelder, final boolean vonAnfangsSITUATIONAus, final boolean tankReichtNicht, final Sa saNrnFelderWennUnsichtbar_1, final byte spieler) throws Ausnahme {
      J_Feld feldNach = null;

      int anzahlZuege_min = -1;
      int anzahlSchritte_max = 0;
      int benoetigteWuerfelzahl_min = 0;

      final Sa saNrnFelderGangbar_N = Sa.holeSammlungDauerUndLeere();
      final Sa saAnzahlEroberbareFelder_N = Sa.holeSammlungDauerUndLeere();
      final Sa saNrnFelderWennUnsichtbar_2 = Sa.holeSammlungDauerUndLeere();

      final Sa saNrnMoegliche_Zuege_N = Sa.holeSammlungDauerUndLeere();
      final Sa saNrnMoegliche_Zuege_nrFeldWennUnsichtbar = Sa.holeSammlungDauerUndLeere();
      final Sa saAnzahlEroberbareFelder_N2 = Sa.holeSammlungDauerUndLeere();
      final Sa saSchritte_N = Sa.holeSammlungDauerUndLeere();
      final Sa saBenoetigteWuerfelzahl_N = Sa.holeSammlungDauerUndLeere();
      final Sa saPunktzahlBewerfbar_N = Sa.holeSammlungDauerUndLeere();
      final Sa saNrnMoegliche_Prioritaet_N = Sa.holeSammlungDauerUndLeere();
      final Sa saNrnMoegliche_Prioritaet_nrFeldWennUnsichtbar = Sa.holeSammlungDauerUndLeere();

      int nr;

      final byte sonderThema = fzAktiv.machtGeradeUmwegOderVerbindung();
      // Special topics 6 and 7 never trigger the search for a special target vehicle.
      final boolean speziellesZielfahrzeugSuchen = fzAktiv.lang && (sonderThema <= 5 || sonderThema >= 8);
      mindestensEINspeziellesZielfahrzeugWurdeGefunden = false;
      for (int i = 1, iStop = saNrnFelder.laenge(); i <= iStop; i++) {
         nr = saNrnFelder.wertAn(i);

         final J_Feld feld = feld(nr);

         int anzahlEroberbareFelder = -1;
         // The own camp is skipped once fz_KI_Letztes is set. The value -1 then marks the field as
         // not reachable, so it is dropped.
         if (feld.nr != camp(spielerAktiv).nr || fz_KI_Letztes == null) {
            anzahlEroberbareFelder = zugAufFeld(fzAktiv, feldVon, feld, false, false, vonAnfangsSITUATIONAus, true, true, spieler);
         }

         if (anzahlEroberbareFelder != -1) {
            final int nrFeldWennUnsichtbar = saNrnFelderWennUnsichtbar_1.wertAn(i);
            saNrnFelderWennUnsichtbar_2.fuegeHinzu(nrFeldWennUnsichtbar);
            // When the field carries a wish field and an earlier wish target is still stored, that
            // target's number is recorded instead of the visited field. The later lists then score
            // and return the earlier target.
            if (nrFeldWennUnsichtbar > 0 && feldWunsch_feldNach != null) {
               nr = feldWunsch_feldNach.nr;
            }
            saNrnFelderGangbar_N.fuegeHinzu(nr);
            saAnzahlEroberbareFelder_N.fuegeHinzu(anzahlEroberbareFelder);

            if (speziellesZielfahrzeugSuchen || nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER > 0) {
               // Every collection taken from holeSammlungDauerUndLeere is handed back with
               // gibSammlungDauerFrei, including this one.
               final Sa saNrnFze = Sa.holeSammlungDauerUndLeere();
               sammleNrnInUmgebung_KI(fzAktiv, feld, (byte) 2, saNrnFze, null, spieler, false);
               if (nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER == 0) {
                  berechne_punktzahlBewerfbar_KI(fzAktiv, saNrnFze, feld);
               }
               Sa.gibSammlungDauerFrei(saNrnFze);
            }
         }

         // In the camp-shooting mode, a vehicle that should save ammunition stops after the first
         // field.
         if (nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER > 0 && fzAktiv.sollMunitionGgfsFuerBesetztesEigenesCampAufsparen) {
            break;
         }
      }


      // In the camp-shooting mode no target is chosen, so the method returns null.
      if (nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER == 0) {

         final byte delta = deltaBereiche(nrBoard_g, (byte) 2);
         final boolean naheAnEigenemCamp = naheAnFeld(camp(spielerAktiv), delta, fzAktiv.feldAnfangs);
         final boolean fz_naheAmEigenenCamp_sollNichtZUschnellVorangehen = naheAnEigenemCamp && fzAktiv.machtGeradeUmwegOderVerbindung() == 0;


         for (int i = 1, iStop = saNrnFelderGangbar_N.laenge(); i <= iStop; i++) {
            nr = saNrnFelderGangbar_N.wertAn(i);

            final J_Feld feld = feld(nr);

            int anzahlZuege = 0;
            final int nrFeldWennUnsichtbar;
            camp(spielerAktiv);
            final J_Feld feldAktuell = fzAktiv.feld;
            if (!mindestensEINspeziellesZielfahrzeugWurdeGefunden && !fz_naheAmEigenenCamp_sollNichtZUschnellVorangehen) {
               nrFeldWennUnsichtbar = saNrnFelderWennUnsichtbar_2.wertAn(i);
               final J_Feld feld_tmp = nrFeldWennUnsichtbar == 0 ? feld : feld(nrFeldWennUnsichtbar);

               byte spielerFuer_anzahlZuege = spielerAktiv;
               if (fzAktiv.sollRichtungEigenesCampZurueckgehen) {
                  spielerFuer_anzahlZuege = andererSpieler();
               }

               anzahlZuege = anzahlZuege_BisZumZielfeld(spielerFuer_anzahlZuege, kategorie_Zuege(fzAktiv), fzAktiv, feld_tmp);

               final int benoetigteWuerfelzahl = berechne_benoetigteWuerfelzahl_KI(fzAktiv, feld_tmp, spieler);
               if (benoetigteWuerfelzahl <= 3) {
                  // A target needing a die roll of 3 or less gets the largest move count, so it is
                  // kept only when every other field needs as many moves. When a special target
                  // was found or the vehicle is near its own camp, anzahlZuege stays 0 and all
                  // fields tie.
                  anzahlZuege = zahlenwert_groesserAlsAlle;
               }
            } else {
               nrFeldWennUnsichtbar = 0;
            }


            // The first move count seeds the minimum, replacing the -1 marker.
            if (anzahlZuege_min == -1) {
               anzahlZuege_min = anzahlZuege;
            }


            // Only fields with the fewest moves survive. A new minimum clears every parallel list,
            // so index i stays aligned across all of them.
            if (anzahlZuege <= anzahlZuege_min) {
               if (anzahlZuege < anzahlZuege_min) {
                  saNrnMoegliche_Zuege_N.leere();
                  saNrnMoegliche_Zuege_nrFeldWennUnsichtbar.leere();
                  anzahlZuege_min = anzahlZuege;
                  saAnzahlEroberbareFelder_N2.leere();
                  anzahlSchritte_max = 0;
                  saSchritte_N.leere();
                  benoetigteWuerfelzahl_min = 0;
                  saBenoetigteWuerfelzahl_N.leere();
                  saPunktzahlBewerfbar_N.leere();
               }


               saNrnMoegliche_Zuege_N.fuegeHinzu(nr);
               saNrnMoegliche_Zuege_nrFeldWennUnsichtbar.fuegeHinzu(nrFeldWennUnsichtbar);
               final int anzahlEroberbareFelder = saAnzahlEroberbareFelder_N.wertAn(i);
               saAnzahlEroberbareFelder_N2.fuegeHinzu(anzahlEroberbareFelder);


               final int benoetigteWuerfelzahl = berechne_benoetigteWuerfelzahl_KI(fzAktiv, feld, spieler);
               benoetigteWuerfelzahl_min = M.minSpezial(benoetigteWuerfelzahl_min, benoetigteWuerfelzahl);
               saBenoetigteWuerfelzahl_N.fuegeHinzu(benoetigteWuerfelzahl);


               final Sa saNrnFze = Sa.holeSammlungDauerUndLeere();
               sammleNrnInUmgebung_KI(fzAktiv, feld, (byte) 2, saNrnFze, null, spieler, false);
               J_Feld feldMitte_fuer_speziellesZielfahrzeug = null;
               if (mindestensEINspeziellesZielfahrzeugWurdeGefunden) {
                  feldMitte_fuer_speziellesZielfahrzeug = feld;
               }
               final int punktzahlBewerfbar = berechne_punktzahlBewerfbar_KI(fzAktiv, saNrnFze, feldMitte_fuer_speziellesZielfahrzeug);
               saPunktzahlBewerfbar_N.fuegeHinzu(punktzahlBewerfbar);
               Sa.gibSammlungDauerFrei(saNrnFze);


               byte spielerFuer_anzahlSchritte = spielerAktiv;
               boolean b1 = fzAktiv.sollRichtungEigenesCampZurueckgehen;
               // A vehicle with drueber set counts steps from the other player's side once a
               // special target was found, the same way as when returning to its own camp.
               if (!b1 && fzAktiv.drueber && mindestensEINspeziellesZielfahrzeugWurdeGefunden) {
                  b1 = true;
               }
               if (b1) {
                  spielerFuer_anzahlSchritte = andererSpieler();
               }
               final int anzahlSchritte = anzahlSchritte_BisZumZielfeld(spielerFuer_anzahlSchritte, fzAktiv, feld);
               anzahlSchritte_max = M.max(anzahlSchritte_max, anzahlSchritte);
               saSchritte_N.fuegeHinzu(anzahlSchritte);
            }
         }
         final boolean gibInKeinFallDurchSchleifeIrgendwo_TMP_BEGINN_FUER_SPRUNG_UNTEN;
         int laenge = saNrnMoegliche_Zuege_N.laenge();
         // Without candidates, or when the tank does not suffice, scoring is skipped and the
         // priority list stays empty.
         if (laenge == 0 || tankReichtNicht) {
            gibInKeinFallDurchSchleifeIrgendwo_TMP_BEGINN_FUER_SPRUNG_UNTEN = true;
         } else {
            gibInKeinFallDurchSchleifeIrgendwo_TMP_BEGINN_FUER_SPRUNG_UNTEN = false;
         }
         if (!gibInKeinFallDurchSchleifeIrgendwo_TMP_BEGINN_FUER_SPRUNG_UNTEN) {

            int prioritaet_max = 0;
               for (int i = 1, iStop = laenge; i <= iStop; i++) {
                  final int nr_tmp = saNrnMoegliche_Zuege_N.wertAn(i);
                  final J_Feld feld_tmp = feld(nr_tmp);

                  final int nrFeldWennUnsichtbar = saNrnMoegliche_Zuege_nrFeldWennUnsichtbar.wertAn(i);

                  final int faktor = 1;
                  final int anzahlEroberbareFelder = faktor * saAnzahlEroberbareFelder_N2.wertAn(i);
                  final int benoetigteWuerfelzahl = saBenoetigteWuerfelzahl_N.wertAn(i);
                  final int punktzahlBewerfbar = saPunktzahlBewerfbar_N.wertAn(i);
                  // Example: steps 3 with a maximum of 7 gives 4, and TMP2 = 4 * 10 / 2 = 20. Each
                  // doubling below applies independently, so both together give 16 and then 80.
                  int deltaSchritte = anzahlSchritte_max - saSchritte_N.wertAn(i); // (Wenn "deltaSchritte" hoch ist, dann ist "anzahlSchritte" niedrig.)

                  if (fz_naheAmEigenenCamp_sollNichtZUschnellVorangehen) {
                     deltaSchritte *= 2;
                  }

                  if (fzAktiv.sollRichtungEigenesCampZurueckgehen && fzAktiv.darfInCamp()) {
                     deltaSchritte *= 2;
                  }


                  final int zahlenwert_eigeneKompetenz = 10;

                  // Example: 2 conquerable fields give 20, deltaSchritte 4 gives 20, a die roll of
                  // 5 against a minimum of 3 gives 20, and 7 throwable points give 7, for 67 in
                  // total.
                  final int prioritaet_TMP1 = anzahlEroberbareFelder * zahlenwert_eigeneKompetenz;
                  final int prioritaet_TMP2 = deltaSchritte * zahlenwert_eigeneKompetenz / 2;
                  final int prioritaet_TMP3 = (benoetigteWuerfelzahl - benoetigteWuerfelzahl_min) * zahlenwert_eigeneKompetenz;
                  final int prioritaet_TMP4 = punktzahlBewerfbar * 1;
                  int prioritaet = prioritaet_TMP1 + prioritaet_TMP2 + prioritaet_TMP3 + prioritaet_TMP4;


                  // Forces the own camp to the top when it should be occupied and no previous
                  // computer vehicle is set.
                  if (imEigenenCampSollteEinFahrzeugSein && fz_KI_Letztes == null && fzAktiv.darfInCamp() && feld_tmp.nr == camp(spielerAktiv).nr) {
                     prioritaet = zahlenwert_groesserAlsAlle;
                  }

                  final int nr_tmp_ausser = camp(andererSpieler()).nr;

                  // Naehe zum gegnerischen Camp erhoeht die Prioritaet.
                  final J_Feld campGegner = camp_gegner();
                  final int dxAbs = dPosXabs(campGegner, feld_tmp);
                  final int dyAbs = dPosYabs(campGegner, feld_tmp);
                  // An orthogonal neighbour of the enemy camp adds 20, a diagonal one adds 10, and
                  // the camp itself adds 1000.
                  if (dxAbs + dyAbs == 0 + 1) {
                     prioritaet += 20;
                  } else if (dxAbs == 0 + 1 && dyAbs == 0 + 1) {
                     prioritaet += 10;
                  } else if (dxAbs == 0 && dyAbs == 0) {
                     prioritaet += 1000;
                  }


                  // With a special target found, a field needing a die roll of 1 to 4 drops to
                  // priority 0.
                  if (mindestensEINspeziellesZielfahrzeugWurdeGefunden && benoetigteWuerfelzahl > 0 && benoetigteWuerfelzahl <= 4) {
                     prioritaet = 0;
                  }


                  // prioritaet_max starts at 0, so a field with negative priority is never added.
                  // A field whose priority was forced to 0 can still tie.
                  if (prioritaet >= prioritaet_max) {
                     if (prioritaet > prioritaet_max) {
                        // Hoechste Prioritaet
                        saNrnMoegliche_Prioritaet_N.leere();
                        saNrnMoegliche_Prioritaet_nrFeldWennUnsichtbar.leere();
                        prioritaet_max = prioritaet;
                     }
                     saNrnMoegliche_Prioritaet_N.fuegeHinzu(nr_tmp);
                     saNrnMoegliche_Prioritaet_nrFeldWennUnsichtbar.fuegeHinzu(nrFeldWennUnsichtbar);
                  }


               }

         }


         int pos;

         laenge = saNrnMoegliche_Prioritaet_N.laenge();
         if (laenge > 1) {
            int anzahlZuege_bzw_nichtFuerWunschfeld_min = -1;
            final Sa saNrnOptimal_tmp = Sa.holeSammlungDauerUndLeere();
            final Sa saNrnOptimal_nrFeldWennUnsichtbar_tmp = Sa.holeSammlungDauerUndLeere();
            for (int i = 1, iStop_MAX = laenge; i <= iStop_MAX; i++) {
               int nr_tmp = saNrnMoegliche_Prioritaet_N.wertAn(i);
               final J_Feld feld_tmp = feld(nr_tmp);

               int nrFeldWennUnsichtbar = saNrnMoegliche_Prioritaet_nrFeldWennUnsichtbar.wertAn(i); // Spiegelt das Wunschfeld wider.
               // Fields that carry a wish field score 0 and the others score 1. The lower value
               // wins, so wish fields are preferred among equal priorities.
               final int anzahlZuege_bzw_nichtFuerWunschfeld = (nrFeldWennUnsichtbar == 0 ? 1 : 0);

               if (anzahlZuege_bzw_nichtFuerWunschfeld_min == -1) {
                  anzahlZuege_bzw_nichtFuerWunschfeld_min = anzahlZuege_bzw_nichtFuerWunschfeld;
               }

               if (anzahlZuege_bzw_nichtFuerWunschfeld <= anzahlZuege_bzw_nichtFuerWunschfeld_min) {
                  if (anzahlZuege_bzw_nichtFuerWunschfeld < anzahlZuege_bzw_nichtFuerWunschfeld_min) {
                     saNrnOptimal_tmp.leere();
                     saNrnOptimal_nrFeldWennUnsichtbar_tmp.leere();
                     anzahlZuege_bzw_nichtFuerWunschfeld_min = anzahlZuege_bzw_nichtFuerWunschfeld;
                  }
                  saNrnOptimal_tmp.fuegeHinzu(nr_tmp);
                  saNrnOptimal_nrFeldWennUnsichtbar_tmp.fuegeHinzu(nrFeldWennUnsichtbar);
               }
            }

            saNrnMoegliche_Prioritaet_N.setzeAus(saNrnOptimal_tmp);
            saNrnMoegliche_Prioritaet_nrFeldWennUnsichtbar.setzeAus(saNrnOptimal_nrFeldWennUnsichtbar_tmp);
            laenge = saNrnMoegliche_Prioritaet_N.laenge();
            Sa.gibSammlungDauerFrei(saNrnOptimal_nrFeldWennUnsichtbar_tmp);
            Sa.gibSammlungDauerFrei(saNrnOptimal_tmp);
         }
         boolean fertig = false;
         pos = 1;

         if (bedingung_test()) {
         }

         if (laenge > 1) {
            if (!fzAktiv.ersterZug_KI_wurdeDurchZufallEntschieden_KEINwunschfeld) {
               fzAktiv.ersterZug_KI_wurdeDurchZufallEntschieden_KEINwunschfeld = true;
            } else {
               feldNach = fzAktiv.feld;
               fertig = true;
            }
            if (!fertig) {
               pos = M.zufallszahl_aus_max(laenge);
            }
         }
         int nrFeldWennUnsichtbar = 0;
         if (!fertig) {
            nr = saNrnMoegliche_Prioritaet_N.wertAn(pos);
            nrFeldWennUnsichtbar = saNrnMoegliche_Prioritaet_nrFeldWennUnsichtbar.wertAn(pos); // Spiegelt das Wunschfeld wider.
            feldNach = feld(nr);
         }
         // The wish field and its target are remembered for zugAusfuehren_Normal_NICHT_KI.
         if (nrFeldWennUnsichtbar > 0) {
            feldWunsch_selber = feld(nrFeldWennUnsichtbar);
            feldWunsch_feldNach = feldNach;
            fzAktiv.ersterZug_KI_wurdeDurchZufallEntschieden_KEINwunschfeld = false;
         }
      }

      Sa.gibSammlungDauerFrei(saNrnMoegliche_Prioritaet_nrFeldWennUnsichtbar);
      Sa.gibSammlungDauerFrei(saNrnMoegliche_Prioritaet_N);
      Sa.gibSammlungDauerFrei(saPunktzahlBewerfbar_N);
      Sa.gibSammlungDauerFrei(saBenoetigteWuerfelzahl_N);
      Sa.gibSammlungDauerFrei(saSchritte_N);
      Sa.gibSammlungDauerFrei(saAnzahlEroberbareFelder_N2);
      Sa.gibSammlungDauerFrei(saNrnMoegliche_Zuege_nrFeldWennUnsichtbar);
      Sa.gibSammlungDauerFrei(saNrnMoegliche_Zuege_N);
      Sa.gibSammlungDauerFrei(saNrnFelderWennUnsichtbar_2);
      Sa.gibSammlungDauerFrei(saAnzahlEroberbareFelder_N);
      Sa.gibSammlungDauerFrei(saNrnFelderGangbar_N);

      return feldNach;
   }


   static void zugAusfuehren_Normal_NICHT_KI(final J_Fahrzeug fzAktiv, final J_Feld feldVon, J_Feld feldNach, final byte spieler) throws Ausnahme {
      if (p.ausfuehren) {
         // A remembered wish target replaces the requested target.
         if (feldWunsch_selber != null) {
            feldNach = feldWunsch_feldNach;
         }

         // Saved before m_ggfsRuecksetzenFeldWunsch and the move can change it.
         wurdeBereitsGezogen_oder_tankIstLeer_Vorher = fzAktiv.wurdeBereitsGezogen_oder_tankIstLeer;

         m_ggfsRuecksetzenFeldWunsch(fzAktiv);

         zugAufFeld(fzAktiv, feldVon, feldNach, true, false, false, true, false, spieler);

         // After the move, the vehicle faces its wish field and the field is marked for repaint.
         if (feldWunsch_selber != null) {
            fzAktiv.feldWunsch = feldWunsch_selber;
            fzAktiv.richtung = fzAktiv.feld.richtungNachFeld(feldWunsch_selber);
            feldWunsch_selber.istWunschfeldFuerFz = fzAktiv;
            fuegeFeldZuRepaintHinzu(feldWunsch_selber, 0);
         }

         final byte anzahlTankfuellungen_verfuegbar = fzAktiv.anzahlTankfuellungen();
         final boolean bedingung_tankfuellung = anzahlTankfuellungen_verfuegbar > 0 && fzAktiv.feldWunsch == null;
         boolean nichtWeiterschalten = (saFzeNaechste.positionErstesVorkommen(fzAktiv.nr) == 0 && bedingung_tankfuellung && !dasImMOMENTnochaktiveFzWurdeSoebenNachgeruecktSPEZIAL);

         fallsVorhandenEntferneFzAusSaFzeNaechste(fzAktiv);


         if (!nichtWeiterschalten) {
            if (fzNachgeruecktAberNochImCamp != null && fzAktiv.nr == fzNachgeruecktAberNochImCamp.nr) {
               fzNachgeruecktAberNochImCamp = null;
            }

            ggfsMerkeNAECHSTESfahrzeugZurAktivierungVor(fzAktiv);
         }


         // Gegnerisches Camp erreicht.
         if (fzAktiv.feldWunsch == null && feldNach.nr == camp_gegner().nr) {
            ggfs_initSonderThema((byte) 14);
         }


         esWurdeBeiDIESERphaseBewegenBereitsEinFahrzeugGEZOGEN = true;

         // A vehicle moved up here becomes the next one to activate.
         final J_Fahrzeug fz_nachgerueckt = ggfsFahrzeugNachruecken_sowieGgfsNaechstesFzSetzen();
         if (fz_nachgerueckt != null) {
            dasImMOMENTnochaktiveFzWurdeSoebenNachgeruecktSPEZIAL = true;
            fzFuerAktivierungSPEZIAL = fz_nachgerueckt;
         }
      }
      // Set even when nothing is carried out.
      p.zulaessig = true;
   }


   static void setzeSchlenkerZurueck(final J_Fahrzeug fz, final J_Feld feldAktuell) throws Ausnahme {
      // The tank and the conquered fields are restored before the single step back to the starting
      // field.
      fz.stelleTankfuellungAnfangsWiederHer_und_rueckabwickleFelderErobert();
      ggfs_einzelzugZuHorizontalOderVertikalBenachbartemFeld(fz, fz.feldAnfangs, feldAktuell, true);
   }
}
