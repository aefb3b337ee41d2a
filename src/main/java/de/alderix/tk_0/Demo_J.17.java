package de.alderix.tk_0;

public final class Demo_J {

  /** Feld, wohin das Fahrzeug gesetzt werden soll oder null, falls nicht relevant. */
  static J_Feld feldWunsch_feldNach = null;

  static J_Fahrzeug fz_KI_Letztes;

  static boolean mindestensEINspeziellesZielfahrzeugWurdeGefunden = false;

  static boolean imEigenenCampSollteEinFahrzeugSein;

  static byte nrBoard_g;

  static int nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER;

  static byte spielerAktiv;

  static final int zahlenwert_groesserAlsAlle;

  /**
   * Ermittelt aus den Feldern in 'saNrnFelder' alle, wohin das Fahrzeug ('fzAktiv')
   * ziehen/fahren/fliegen kann, und entscheidet sich dann für eines von diesen Feldern.<br>
   * Ist 'nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER' ungleich
   * 0, wird kein Zielfeld ermittelt und null zurückgegeben.
   */
  static J_Feld ermittleFeldNachAusSammlung_WUNSCHFELD(J_Fahrzeug fzAktiv,
      J_Feld feldVon, Sa saNrnFelder,
      boolean vonAnfangsSITUATIONAus, boolean tankReichtNicht,
      WrapInt wiAnzahlEroberbareFelder_max, byte spieler, boolean zugAusfuehren) throws Ausnahme {
    J_Feld feldNach = null;
    int anzahlZuege_min = -1; // keine gültige für ALLE Zielfelder ermittelt

    // Every collection taken here is released just before the return. Any new exit path must
    // release them too.
    var saNrnFelderGangbar_W = Sa.holeSammlungDauerUndLeere();
    var saAnzahlEroberbareFelder_W = Sa.holeSammlungDauerUndLeere();
    var saNrnMoegliche_Zuege_W = Sa.holeSammlungDauerUndLeere();
    var saAnzahlEroberbareFelder_W2 = Sa.holeSammlungDauerUndLeere();
    int anzahlSchritte_max = 0;
    var saSchritte_W = Sa.holeSammlungDauerUndLeere();
    int benoetigteWuerfelzahl_min = 0;
    var saBenoetigteWuerfelzahl_W = Sa.holeSammlungDauerUndLeere();
    var saPunktzahlBewerfbar_W = Sa.holeSammlungDauerUndLeere();
    var saNrnMoegliche_Prioritaet_W = Sa.holeSammlungDauerUndLeere();
    var saNrnMoegliche_Prioritaet_anzahlEroberbareFelder = Sa.holeSammlungDauerUndLeere();

    boolean speziellesZielfahrzeugSuchen = false;

    int iFeld9 = saNrnFelder.laenge();
    for (var iFeld = 1; iFeld <= iFeld9; iFeld++) {
      int nrFeld = saNrnFelder.wertAn(iFeld);
      var feld = feld(nrFeld);

      int anzahlEroberbareFelder;
      // -1 uses the same marker as an unreachable field, so the own camp is dropped only while
      // fz_KI_Letztes is set.
      if (feld.nr == camp(spielerAktiv).nr && fz_KI_Letztes != null) {
        // Nicht noch einmal das Camp mit diesem Fahrzeug ansteuern.
        anzahlEroberbareFelder = -1;
      } else {
        anzahlEroberbareFelder = zugAufFeld(fzAktiv, feldVon, feld,
            false, true, vonAnfangsSITUATIONAus,
            true, false, spieler);
      }

      if (anzahlEroberbareFelder == -1) {
        // Ziel nicht anfahrbar
      } else {
        int nrFeldWennUnsichtbar = 0;
        var ntmp = nrFeld;
        if (nrFeldWennUnsichtbar > 0 && feldWunsch_feldNach != null) {
          ntmp = feldWunsch_feldNach.nr;
        }
        // The field list and the conquerable-field count are appended together. This keeps index
        // iFeld aligned for the read in the second loop.
        saNrnFelderGangbar_W.fuegeHinzu(ntmp);
        saAnzahlEroberbareFelder_W.fuegeHinzu(anzahlEroberbareFelder);

        if (speziellesZielfahrzeugSuchen
            || nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER > 0) {
          // Fahrzeuge in der Umgebung des aktuellen Zielfeldes sammeln.
          var saNrnFze = Sa.holeSammlungDauerUndLeere();
          sammleNrnInUmgebung_KI(fzAktiv, feld, (byte) 2,
              saNrnFze, null, spieler, false);
          if (nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER == 0) {
            berechne_punktzahlBewerfbar_KI(fzAktiv, saNrnFze, feld);
          }
          Sa.gibSammlungDauerFrei(saNrnFze);
        }
      }

      // The early exit happens only in the determine-only mode and for a vehicle that keeps
      // ammunition back for the own camp.
      if (nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER > 0
          && fzAktiv.sollMunitionGgfsFuerBesetztesEigenesCampAufsparen) {
        // Sonderfall: hier wird nur ermittelt, die weitere Suche erübrigt sich.
        break;
      }
    }

    // In the determine-only mode the whole selection is skipped and null is returned.
    if (nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER == 0) {
      byte delta = deltaBereiche(nrBoard_g, (byte) 2);
      boolean naheAnEigenemCamp = naheAnFeld(camp(spielerAktiv), delta, fzAktiv.feldAnfangs);
      final boolean fz_naheAmEigenenCamp_sollNichtZUschnellVorangehen;
      if (naheAnEigenemCamp && fzAktiv.machtGeradeUmwegOderVerbindung() == 0) {
        // Nahe am eigenen Camp nicht allzu schnell voranstürmen
        fz_naheAmEigenenCamp_sollNichtZUschnellVorangehen = true;
      } else {
        fz_naheAmEigenenCamp_sollNichtZUschnellVorangehen = false;
      }

      iFeld9 = saNrnFelderGangbar_W.laenge();
      for (var iFeld = 1; ; iFeld++) {
        if (iFeld > iFeld9) {
          break;
        }
        int nrFeld = saNrnFelderGangbar_W.wertAn(iFeld);
        J_Feld feld = feld(nrFeld);

        int anzahlZuege = 0;
        camp(spielerAktiv);
        J_Feld b3 = fzAktiv.feld;
        if (anzahlZuege_min == -1) {
          anzahlZuege_min = anzahlZuege;
        }

        if (anzahlZuege <= anzahlZuege_min) {
          // These lists and the step and die-value lists are filled in the same block, so one
          // index addresses all of them.
          saNrnMoegliche_Zuege_W.fuegeHinzu(nrFeld);
          int anzahlEroberbareFelder = saAnzahlEroberbareFelder_W.wertAn(iFeld);
          saAnzahlEroberbareFelder_W2.fuegeHinzu(anzahlEroberbareFelder);

          int benoetigteWuerfelzahl = berechne_benoetigteWuerfelzahl_KI(fzAktiv, feld, spieler);
          // The lowest needed die value among the candidates is subtracted later, so that
          // candidate contributes 0 from this term.
          benoetigteWuerfelzahl_min = M.minSpezial(benoetigteWuerfelzahl_min,
              benoetigteWuerfelzahl);
          saBenoetigteWuerfelzahl_W.fuegeHinzu(benoetigteWuerfelzahl);

          {
            var saNrnFze = Sa.holeSammlungDauerUndLeere();
            sammleNrnInUmgebung_KI(fzAktiv, feld, (byte) 2,
                saNrnFze, null, spieler, false);
            J_Feld feldMitte_fuer_speziellesZielfahrzeug = null;
            // The special-target centre is passed only after such a vehicle was found. Otherwise
            // null is passed.
            if (mindestensEINspeziellesZielfahrzeugWurdeGefunden) {
              feldMitte_fuer_speziellesZielfahrzeug = feld;
            }
            int punktzahlBewerfbar = berechne_punktzahlBewerfbar_KI(fzAktiv, saNrnFze,
                feldMitte_fuer_speziellesZielfahrzeug);
            saPunktzahlBewerfbar_W.fuegeHinzu(punktzahlBewerfbar);
            Sa.gibSammlungDauerFrei(saNrnFze);
          }

          // Beim Zurückgehen die Schritte aus Sicht des anderen Spielers zählen
          byte spielerFuer_anzahlSchritte = spielerAktiv;
          {
            // A vehicle that is drueber also counts steps from the other player's side once a
            // special target vehicle has been found.
            boolean b1 = fzAktiv.sollRichtungEigenesCampZurueckgehen;
            if (!b1 && fzAktiv.drueber && mindestensEINspeziellesZielfahrzeugWurdeGefunden) {
              b1 = true;
            }
            if (b1) {
              spielerFuer_anzahlSchritte = andererSpieler();
            }
          }
          int anzahlSchritte = anzahlSchritte_BisZumZielfeld(spielerFuer_anzahlSchritte, fzAktiv, feld);
          anzahlSchritte_max = M.max(anzahlSchritte_max, anzahlSchritte);
          saSchritte_W.fuegeHinzu(anzahlSchritte);
        }
      }

      // Bestimme Wunschfeld
      boolean nichtMoeglich = false;
      int laenge = saNrnMoegliche_Zuege_W.laenge();
      // With no reachable candidate, or a tank that does not reach, feldNach stays null and
      // wiAnzahlEroberbareFelder_max is left unchanged.
      if (laenge == 0) {
        nichtMoeglich = true;
      } else if (tankReichtNicht) {
        nichtMoeglich = true;
      }

      if (!nichtMoeglich) {
        final int faktor;
        {
          faktor = 10;
        }
        int prioritaet_max = 0;
        iFeld9 = laenge;
        for (var iFeld = 1;; iFeld++) {
          if (iFeld > iFeld9) {
            break;
          }
          int nrFeld = saNrnMoegliche_Zuege_W.wertAn(iFeld);
          var feld = feld(nrFeld);
          int anzahlEroberbareFelder = saAnzahlEroberbareFelder_W2.wertAn(iFeld);
          int benoetigteWuerfelzahl = saBenoetigteWuerfelzahl_W.wertAn(iFeld);
          int punktzahlBewerfbar = saPunktzahlBewerfbar_W.wertAn(iFeld);

          // Nur die Schritte, die dieses Feld weniger braucht als das weiteste, zählen.
          int deltaSchritte = anzahlSchritte_max - saSchritte_W.wertAn(iFeld);
          // The two doublings stack. A gap of 2 can become 8 and then 40 after the *10/2 scaling.
          if (fz_naheAmEigenenCamp_sollNichtZUschnellVorangehen) {
            deltaSchritte *= 2;
          }
          if (fzAktiv.sollRichtungEigenesCampZurueckgehen && fzAktiv.darfInCamp()) {
            deltaSchritte *= 2;
          }
          deltaSchritte = deltaSchritte * 10 / 2;
          // Worked example: 2 conquerable fields give 10*2*10 = 200. A step gap of 2 is first
          // doubled near the own camp (4), then *10/2 = 20. A needed die value of 4 against a
          // minimum of 3 adds 10, and a throw score of 7 adds 7, for 237 in total.
          int prioritaet = faktor * anzahlEroberbareFelder * 10
              + deltaSchritte
              + (benoetigteWuerfelzahl - benoetigteWuerfelzahl_min) * 10
              + punktzahlBewerfbar;

          if (imEigenenCampSollteEinFahrzeugSein && fz_KI_Letztes == null
              && fzAktiv.darfInCamp() && feld.nr == camp(spielerAktiv).nr) {
            // Das eigene Camp besetzen.
            prioritaet = zahlenwert_groesserAlsAlle;
          }

          // Nähe zum gegnerischen Camp belohnen
          int nr = camp(andererSpieler()).nr;
          var camp_gegner = camp_gegner();
          int dxAbs = dPosXabs(camp_gegner, feld);
          int dyAbs = dPosYabs(camp_gegner, feld);

          // An orthogonal neighbour of the enemy camp gets +20 and a diagonal neighbour +10. The
          // camp field itself gets +1000. A diagonal has dx+dy = 2, so the first test never
          // catches it.
          if (dxAbs + dyAbs == 1) {
            prioritaet += 20;
          } else if (dxAbs == 1 && dyAbs == 1) {
            prioritaet += 10;
          } else if (dxAbs == 0 && dyAbs == 0) {
            prioritaet += 1000;
          }

          // This runs after the camp override and the proximity bonuses, so it zeroes those too.
          if (mindestensEINspeziellesZielfahrzeugWurdeGefunden && benoetigteWuerfelzahl > 0
              && benoetigteWuerfelzahl <= 4) {
            prioritaet = 0;
          }

          // Ties are collected and a strictly higher value clears both lists. Because the maximum
          // starts at 0, fields with priority 0 still qualify.
          if (prioritaet >= prioritaet_max) {
            if (prioritaet > prioritaet_max) {
              saNrnMoegliche_Prioritaet_W.leere();
              saNrnMoegliche_Prioritaet_anzahlEroberbareFelder.leere();
              prioritaet_max = prioritaet;
            }
            saNrnMoegliche_Prioritaet_W.fuegeHinzu(nrFeld);
            saNrnMoegliche_Prioritaet_anzahlEroberbareFelder.fuegeHinzu(anzahlEroberbareFelder);
          }
        }

        laenge = saNrnMoegliche_Prioritaet_W.laenge();

        // Nun will das Fahrzeug mit möglichst wenigen Zügen dorthin
        if (laenge > 1) {
          // -1 means no value yet, so the first candidate sets the minimum. Fewer moves replace
          // the kept set, and equal counts join it.
          int anzahlZuege_bzw_nichtFuerWunschfeld_min = -1;
          var saNrnOptimal_tmp = Sa.holeSammlungDauerUndLeere();
          var saNrnOptimal_anzahlEroberbareFelder_tmp = Sa.holeSammlungDauerUndLeere();
          iFeld9 = laenge;
          for (var iFeld = 1;; iFeld++) {
            if (iFeld > iFeld9) {
              break;
            }
            int nrFeld = saNrnMoegliche_Prioritaet_W.wertAn(iFeld);
            var feld = feld(nrFeld);
            int anzahlZuege_bzw_nichtFuerWunschfeld = anzahlZuege_BisZumZielfeld(spielerAktiv,
                kategorie_Zuege(fzAktiv), fzAktiv, feld);

            if (anzahlZuege_bzw_nichtFuerWunschfeld_min == -1) {
              anzahlZuege_bzw_nichtFuerWunschfeld_min = anzahlZuege_bzw_nichtFuerWunschfeld;
            }
            if (anzahlZuege_bzw_nichtFuerWunschfeld <= anzahlZuege_bzw_nichtFuerWunschfeld_min) {
              if (anzahlZuege_bzw_nichtFuerWunschfeld < anzahlZuege_bzw_nichtFuerWunschfeld_min) {
                saNrnOptimal_tmp.leere();
                saNrnOptimal_anzahlEroberbareFelder_tmp.leere();
                anzahlZuege_bzw_nichtFuerWunschfeld_min = anzahlZuege_bzw_nichtFuerWunschfeld;
              }
              saNrnOptimal_tmp.fuegeHinzu(nrFeld);
              var anzahlEroberbareFelder = saNrnMoegliche_Prioritaet_anzahlEroberbareFelder.wertAn(iFeld);
              saNrnOptimal_anzahlEroberbareFelder_tmp.fuegeHinzu(anzahlEroberbareFelder);
            }
          }
          // Both priority lists are replaced together, so their positions stay parallel for the
          // final pick.
          saNrnMoegliche_Prioritaet_W.setzeAus(saNrnOptimal_tmp);
          saNrnMoegliche_Prioritaet_anzahlEroberbareFelder.setzeAus(saNrnOptimal_anzahlEroberbareFelder_tmp);
          laenge = saNrnMoegliche_Prioritaet_W.laenge();

          Sa.gibSammlungDauerFrei(saNrnOptimal_anzahlEroberbareFelder_tmp);
          Sa.gibSammlungDauerFrei(saNrnOptimal_tmp);
        }

        boolean fertig = false;

        // Wähle zufällig aus
        int pos = 1;
        // Any remaining tie is broken at random. The result is used as a 1-based position, and a
        // single candidate always takes position 1.
        if (laenge > 1 && !fertig) {
          pos = M.zufallszahl_aus_max(laenge);
        }

        if (!fertig) {
          int nrFeld = saNrnMoegliche_Prioritaet_W.wertAn(pos);
          // The conquerable-field count is returned through the wrapper, from the same position as
          // the chosen field.
          wiAnzahlEroberbareFelder_max.n = saNrnMoegliche_Prioritaet_anzahlEroberbareFelder.wertAn(pos);
          feldNach = feld(nrFeld);
        }
      }
    }

    Sa.gibSammlungDauerFrei(saNrnMoegliche_Prioritaet_anzahlEroberbareFelder);
    Sa.gibSammlungDauerFrei(saNrnMoegliche_Prioritaet_W);
    Sa.gibSammlungDauerFrei(saPunktzahlBewerfbar_W);
    Sa.gibSammlungDauerFrei(saBenoetigteWuerfelzahl_W);
    Sa.gibSammlungDauerFrei(saSchritte_W);
    Sa.gibSammlungDauerFrei(saAnzahlEroberbareFelder_W2);
    Sa.gibSammlungDauerFrei(saNrnMoegliche_Zuege_W);
    Sa.gibSammlungDauerFrei(saAnzahlEroberbareFelder_W);
    Sa.gibSammlungDauerFrei(saNrnFelderGangbar_W);
    return feldNach;
  }

}
