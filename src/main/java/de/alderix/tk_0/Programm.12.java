package de.alderix.tk_0;

public final class Programm {
  boolean abJetzt_SpezialPlausi_EinlesenDaten;
  int anzahlEintraegeInListe;
  boolean kein_PasseMappingAn_ZeichenLinksBzsRechts_an_SPEZIAL;
  int knotenNrArtikel_beiEinlesen_DateiDaten_SPEZIAL;
  boolean letztes_NichtSonderzeichen_War_Ziffer;
  boolean letztes_NichtSonderzeichen_War_Ziffer_VorherSPEZIAL;
  int nrInListe;
  byte zZeichenFuer_TerminAbgelaufen;
  int zf;
  boolean fuehrendesLeerzeichenErlaubt;
  int feldNo;
  int adrAnfangs;
  int satzNoAktiv;
  Sa saAngebot;
  int anzahlGleicheStellen;
  Sa sasaSatzNrnGemeinsam;
  Sa saZuletztBearbeiteteSatzNrn;
  byte zSpezialZeichenFuerTexte;
  byte zustand;
  int knotenNrVorgabe;
  int anzahlZeichenVonRechtsZEIGER;
  int zfBox_VorVerwerfenOderAendereGesamt;
  int anzahlZeichenVonRechtsZEIGER_VorVerwerfenOderAendereGesamt;
  int satzNrGemeinsamAnPositionEins;
  boolean navigierenDurchAngebotPerPfeilTiefHatBegonnen;
  boolean beimLoeschenSATZsPEZIAL;
  int nrInListeNeu_BerechnetBeiNOTaUSFUEHREN;
  boolean auswahlIstAktiv;
  char[] characterErlaubtAnPositionEins;
  boolean[] sonderbedeutungErlaubt;
  byte[] zZeichenMitSonderbedeutung;
  int feldNoMitSonderbedeutung;
  int anzahlKnotenVorgabe;
  byte zOperatorzeichenMal;
  byte zOperatorzeichenTrennung;
  byte zOperatorzeichenMinus;
  Sa saknotenNrVorgabeVORHERbeiPfeilTiefundDIESEMzf;
  int anzahlZeilenVerfuegbar_ImProtokoll;
  boolean zulaessig;
  boolean ausfuehren;
  boolean satzKopierenOderWiederherstellen_istImGangSPEZIAL;

  // Sammelt die Satznummern des Knotens, die auch in der Sammlung des vorangehenden Feldes
  // stehen, und liefert deren Anzahl.
  int ermittleGemeinsameSaetze(int anzahl, int ggfsKnotenNo, boolean fuerANDERENsatz, Sa ggfsSaKnotenNrn)
      throws Ausnahme {
    // Each field keeps its own collection at position anzahl in sasaSatzNrnGemeinsam, and the next
    // field intersects against it. It is emptied first so results from an earlier pass do not
    // carry over.
    var saSatzNrnGemeinsam = Sa.holeInSasaAnStelle(sasaSatzNrnGemeinsam, anzahl);
    saSatzNrnGemeinsam.leere();
    int knotenNr;
    if (ggfsKnotenNo == 0) {
      if (!fuerANDERENsatz) {
        knotenNr = knotenNrVorhanden(anzahl);
      } else {
        knotenNr = ggfsSaKnotenNrn.wertAn(anzahl);
      }
    } else {
      knotenNr = ggfsKnotenNo;
    }
    var adresseSatzNrnFuerKnoten = Ba.sasaSatzNrnFuerKnoten.wertAn(knotenNr);
    // For the first field (anzahl 1) the predecessor is 0, and every record of the node is taken
    // without comparison.
    var feldNoVorangehend = anzahl - 1;
    int feldNoVorangehendKorrigiert;
    if (!fuerANDERENsatz) {
      // For the own record the predecessor's position is mapped through stelleFuerVorgabe. For
      // another record the plain index is used.
      feldNoVorangehendKorrigiert = stelleFuerVorgabe(feldNoVorangehend);
    } else {
      feldNoVorangehendKorrigiert = feldNoVorangehend;
    }
    var adresseSammlungVorangehend = sasaSatzNrnGemeinsam.wertAn(feldNoVorangehendKorrigiert);
    var anzahlSatzNrn = Sa.laenge(adresseSatzNrnFuerKnoten);
    // Example: the node has records 4, 7 and 9, and the predecessor holds 7, 9 and 12. The result
    // is 7 and 9, the method returns 2, and satzNrGemeinsamAnPositionEins becomes 7.
    for (var i = 1; i <= anzahlSatzNrn; i++) {
      var satzNrAktuell = Sa.wertAn(adresseSatzNrnFuerKnoten, i);
      // Beim ersten Feld gibt es keine vorangehende Sammlung, dann zählt jeder Satz.
      var hinzufuegen = feldNoVorangehend == 0;
      if (!hinzufuegen) {
        var anzahlVorangehend = Sa.laenge(adresseSammlungVorangehend);
        for (var j = 1; j <= anzahlVorangehend; j++) {
          if (satzNrAktuell == Sa.wertAn(adresseSammlungVorangehend, j)) {
            hinzufuegen = true;
            break;
          }
        }
      }
      if (hinzufuegen) {
        saSatzNrnGemeinsam.fuegeHinzu(satzNrAktuell);
      }
    }
    var anzahlGemeinsam = saSatzNrnGemeinsam.laenge();
    // Length and first entry are read before the collection is handed to ggfsSetzeDannGibFrei.
    satzNrGemeinsamAnPositionEins = saSatzNrnGemeinsam.wertAn(1);
    Sa.ggfsSetzeDannGibFrei(saSatzNrnGemeinsam);
    return anzahlGemeinsam;
  }

  void ggfsSetze_tasteFuerVerlaengerungSPEZIAL(boolean bedingung) {
    if (!einlesenIstImGang(0) && bedingung && Sch.tasteFuerVerlaengerungSPEZIAL == 0) {
      Sch.tasteFuerVerlaengerungSPEZIAL = E.taste;
    }
  }

  void auswahlInListe(int delta) throws Ausnahme {
    // This is stored even when ausfuehren is false, so a trial run still leaves the target index
    // behind.
    nrInListeNeu_BerechnetBeiNOTaUSFUEHREN = nrInListe + delta;
    int grenze;
    // In the initial state the bound is the number of most recently edited records, not the list
    // size.
    if (!programmIstImAusgangszustand()) {
      grenze = anzahlEintraegeInListe;
    } else {
      grenze = saZuletztBearbeiteteSatzNrn.laenge();
    }
    // Only forward moves that stay within the bound are accepted. With nrInListe 3 and delta 1, a
    // bound of 4 allows moving to 4, and a bound of 3 leaves zulaessig untouched.
    if (delta > 0 && nrInListeNeu_BerechnetBeiNOTaUSFUEHREN <= grenze) {
      if (ausfuehren) {
        if (!programmIstImAusgangszustand()) {
          setzeNrInListeUndBerechneNrInListeMax(nrInListeNeu_BerechnetBeiNOTaUSFUEHREN);
        } else {
          nrInListe = nrInListeNeu_BerechnetBeiNOTaUSFUEHREN;
          setzeZustand((byte) 4);
          E.setzeNaechsteTaste(7);
        }
        ggfsSetze_tasteFuerVerlaengerungSPEZIAL(E.taste == 4);
      }
      zulaessig = true;
    }
  }

  int anzahlZeilenVerfuegbar() {
    int anzahlZeilen;
    if (einlesenIstImGang(2) && anzahlZeilenVerfuegbar_ImProtokoll > 0) {
      anzahlZeilen = anzahlZeilenVerfuegbar_ImProtokoll;
    } else {
      anzahlZeilen = Zei.anzahlZeilenVerfuegbar_aufdemAKTUELLENGeraet;
    }
    return anzahlZeilen;
  }

  int ueberlaufFeldzeilen() {
    // Example: feldNo 12 with 10 available lines gives an overflow of 2. A negative result is
    // clamped to 0.
    var ueberlauf = feldNo - anzahlZeilenVerfuegbar();
    if (ueberlauf <= 0) {
      ueberlauf = 0;
    }
    return ueberlauf;
  }

  boolean istNochOderWiederGleichAdrAnfangs() throws Ausnahme {
    var adrAnfangs = adrAnfangs();
    // The lengths are compared first, so vergleiche only runs on texts of equal length.
    return laengeZeifo(adrAnfangs) == laengeZeifo(zf) && vergleiche(adrAnfangs, zf) == 0;
  }

  boolean kleinGrossVertauschen_normalerweise() throws Ausnahme {
    var gross = true;
    var zVorangehend = zVorangehend();
    var zMarkiertErstes = z(adrVorgabe(), laengeZeifo(zf) + 1);
    if (Z.istBuchstabe(zMarkiertErstes)) {
      gross = Z.istGross(zMarkiertErstes);
    } else if (((!Z.istGross(zVorangehend) || !Z.istGross(zVORvorangehend()))
        && positionZeiger() != 0 && zVorangehend != Z.zBindestrich())
        && !(positionZeiger() == 1 && zVorangehend == Z.zLeer())) {
      gross = false;
    }
    return gross;
  }

  boolean kleinGrossVertauschen() throws Ausnahme {
    // This always returns false, so the case toggling guarded by it in pruefeObZEICHENnichtErlaubt
    // and verarbeiteZeichen never runs.
    return false;
  }

  void esIstEtwasPassiert() {
    if (!beimLoeschenSATZsPEZIAL && !einlesenIstImGang(0)) {
      Sch.setzeFarbeFuerMeldung(11);
    }
  }

  void geheVonAngebotszeileAusZurPositionNr(int positionNr) throws Ausnahme {
    // Queues key 5 once, then key 3 positionNr times. With positionNr 0 only key 5 is queued.
    E.setzeNaechsteTaste(5);
    for (var k = 1; k <= positionNr; k++) {
      E.setzeNaechsteTaste(3);
    }
  }

  // Hängt das Zeichen probeweise an, prüft, ob es noch eine Vorgabe gibt, und stellt den
  // vorherigen Zustand wieder her.
  boolean knotenNrVorgabeNEU_gleichNull(byte zeichen) throws Ausnahme {
    var bReturn = false;
    fuegeZuZeifoHinzu(zf, zeichen, anzahlZeichenVonRechtsZEIGER);
    var knotenNrVorgabeVorher = knotenNrVorgabe;
    // saTmp is a permanent collection and must be released at the end of this method.
    var saTmp = Sa.holeSammlungDauerUndLeere();
    saTmp.setzeAus(saAngebot);
    var anzahlKnotenVorgabeVorher = anzahlKnotenVorgabe;
    var anzahlGleicheStellenVorher = anzahlGleicheStellen;
    ermittleKnotenNrVorgabe(0, false);
    if (knotenNrVorgabe == 0) {
      bReturn = true;
    }
    // Zeichen wieder wegnehmen.
    verkuerzeZeifoUmEins(zf, anzahlZeichenVonRechtsZEIGER);
    knotenNrVorgabe = knotenNrVorgabeVorher;
    saAngebot.setzeAus(saTmp);
    anzahlKnotenVorgabe = anzahlKnotenVorgabeVorher;
    anzahlGleicheStellen = anzahlGleicheStellenVorher;
    Sa.gibSammlungDauerFrei(saTmp);
    // If the character leaves no proposal while an admin navigates the offer list, keys are queued
    // to return to the previous position in the list.
    if (bReturn && adminIstAktiv() && navigierenDurchAngebotPerPfeilTiefHatBegonnen) {
      geheVonAngebotszeileAusZurPositionNr(saknotenNrVorgabeVORHERbeiPfeilTiefundDIESEMzf.laenge());
      E.trotzNICHTerlaubt_FolgeereignisseAusfuehrenSPEZIAL = true;
    }
    return bReturn;
  }

  boolean fuehrendesSonderzeichenErlaubt(byte zSonder, int feldNo) throws Ausnahme {
    var bReturn = false;

    if ((fuehrendesLeerzeichenErlaubt && zSonder == Z.zLeer()) || zSonder == Z.zPunkt()) {
      bReturn = true;
    }

    var k = 0;
    if (!bReturn) {
      var anzahl = meineArrayLaenge(characterErlaubtAnPositionEins);
      for (k = 1; k <= anzahl; k++) {
        if (zSonder == Z.z(characterErlaubtAnPositionEins[k])) {
          bReturn = true;
          break;
        }
      }
    }

    // Operator characters are allowed at the start only in fields from the calculated range
    // onwards.
    if (!bReturn && fNoIstGroesserGleichFeldNoAbDerBerechnetWird(feldNo)) {
      var anzahl = meineArrayLaenge(Z.operatorzeichen);
      for (k = 1; k <= anzahl; k++) {
        byte zOp = Z.z(Z.operatorzeichen[k]);
        if (zSonder == zOp) {
          bReturn = true;
          break;
        }
      }
    }

    if (!bReturn) {
      // The three special-meaning characters are allowed only when enabled, not bound to a field,
      // and the field lies before the calculated range.
      for (k = 1; k <= 3; k++) {
        if (zSonder == zZeichenMitSonderbedeutung[k] && sonderbedeutungErlaubt[k]
            && feldNoMitSonderbedeutung(k) == 0 && !fNoIstGroesserGleichFeldNoAbDerBerechnetWird(feldNo)) {
          bReturn = true;
          break;
        }
      }
    }

    return bReturn;
  }

  boolean keine_Neueingabe_nur_Auswahl_aus_vorhandenen_Knoten(boolean ggfsDochErlaubt) throws Ausnahme {
    var bReturn = false;

    // While a record is being copied or restored, free input is never restricted.
    if (!satzKopierenOderWiederherstellen_istImGangSPEZIAL) {
      if ((adminIstAktiv() && !einlesenIstImGangFuerDatenOderAdmin())
          || fuerUebersicht() || (istAusgabenfeld() && knotenNrVorhanden() == 0)) {
        bReturn = true;
      }

      if (bReturn) {
        if (ggfsDochErlaubt) {
          boolean bNehmeMan_DOCH_alles_anFuerDiesenSonderfall = fuerUebersicht();
          if (bNehmeMan_DOCH_alles_anFuerDiesenSonderfall) {
            bReturn = false;
          }
        }
      }
    }

    return bReturn;
  }

  boolean istBeimEditieren_Ausgaben() throws Ausnahme {
    return (istAusgabenfeld()
        && (knotenNrVorhanden() > 0 || knotenNrArtikel_beiEinlesen_DateiDaten_SPEZIAL > 0));
  }

  int laengeKnotenNr(int knotenNr) throws Ausnahme {
    var adr = Ba.wertImKnoten(knotenNr);
    return laengeZeifo(adr);
  }

  int laenge_ArtikelBz_Stammdaten(int knotenNrArtikel_Stammdaten) throws Ausnahme {
    return laengeKnotenNr((knotenNrArtikel_Stammdaten == 0) ? knotenNrArtikel_Stammdaten() : knotenNrArtikel_Stammdaten);
  }

  int laenge_ArtikelBz(int knotenNrArtikel) throws Ausnahme {
    return laenge_ArtikelBz_Stammdaten(knotenNrArtikel);
  }

  // Hinter der Artikelbezeichnung sind beim Editieren von Ausgaben nur bestimmte Zeichen erlaubt.
  boolean nichtErlaubt_bei_BeimEditieren_Ausgaben(byte zeichen) throws Ausnahme {
    var ergebnis = false;

    if (istBeimEditieren_Ausgaben()) {
      var knotenNrArtikel = knotenNrArtikel_Stammdaten();
      var laenge_ArtikelBz = laenge_ArtikelBz_Stammdaten(knotenNrArtikel);
      // Checks apply only beyond the article name. With an 8-character text and a 6-character name
      // they apply, and at 6 or fewer everything passes. Digits, minus and blank are always
      // accepted here.
      if ((laengeZeifo(zf) > laenge_ArtikelBz)
          && !Z.istZiffer(zeichen) && zeichen != zOperatorzeichenMinus && zeichen != Z.zLeer()) {
        var kategorieStammdaten = Ba.kategorieStammdaten(knotenNrArtikel);
        // The separator is rejected only for category 2, and the multiplication sign is accepted
        // only for category 1. Any other character is rejected.
        if ((zeichen != zOperatorzeichenTrennung || kategorieStammdaten == 2)
            && (zeichen != zOperatorzeichenMal || kategorieStammdaten != 1)) {
          ergebnis = true;
        }
      }
    }

    return ergebnis;
  }

  boolean pruefeObZEICHENnichtErlaubt(int laengeZfVorher, byte zeichen) throws Ausnahme {
    positionZeiger(laengeZfVorher);
    boolean nichtErlaubt = (((zeichen == zSpezialZeichenFuerTexte) && !einlesenIstImGangFuerDatenOderAdmin())
        || !Z.istDatenZeichen(zeichen));

    if (!nichtErlaubt) {
      // Outside the initial status a digit is rejected at this point. The block below inverts this
      // for the initial status.
      nichtErlaubt = Z.istZiffer(zeichen);

      // Im anfänglichen Status sind nur Ziffern erlaubt, sonst keine.
      if (Demo_J.status_anfaenglich < 3) {
        if (nichtErlaubt) {
          nichtErlaubt = false;
        } else {
          nichtErlaubt = true;
        }
      }
    }

    if (!nichtErlaubt) {
      nichtErlaubt = nichtErlaubt_bei_BeimEditieren_Ausgaben(zeichen);
    }

    if (!nichtErlaubt && Z.istSonderZeichen(zeichen)) {
      nichtErlaubt = true;
    }

    // At 127 characters the context checks are skipped, because the length limit in
    // verarbeiteZeichen rejects the character anyway.
    if (!nichtErlaubt && laengeZfVorher < 127) {
      nichtErlaubt = zeichenKontextabhaengigNichtZugelassen(zeichen);

      if (!nichtErlaubt) {
        if (auswahlIstAktiv) {
          nichtErlaubt = knotenNrVorgabeNEU_gleichNull(zeichen);
        }

        if (!nichtErlaubt) {
          var zGgfsGetoggled = zeichen;
          if (!E.grossKleinAnschliessendNICHTvertauschenSPEZIAL && kleinGrossVertauschen()) {
            zGgfsGetoggled = Z.ggfsVertauscheGrossKlein(zGgfsGetoggled);
          }
          if (!einlesenIstImGang(1) && keine_Neueingabe_nur_Auswahl_aus_vorhandenen_Knoten(false)) {
            // The probe uses the possibly toggled character, so it matches what would actually be
            // inserted.
            nichtErlaubt = knotenNrVorgabeNEU_gleichNull(zGgfsGetoggled);
          }
        }
      }
    }

    return nichtErlaubt;
  }

  void verarbeiteZeichen(boolean ggfsSetzeAnschliessendZustandAuf_BoxWirdEditiert,
      boolean veranlasse_uebergangVonListeZuEdit) throws Ausnahme {
    if (!Demo_H.ggfsVerarbeiteZeichen(E.z) && !Demo_J.ggfsVerarbeiteTasteFuerSpieloberflaeche()) {
      if (istBeimEditieren_Ausgaben()) {}
      var laengeZfVorher = laengeZeifo(zf);
      var zeichen = E.z;
      var nichtErlaubt = false;
      if (!nichtErlaubt) {
        nichtErlaubt = pruefeObZEICHENnichtErlaubt(laengeZfVorher, zeichen);
      }
      if (!nichtErlaubt) {
        // Höchstlänge: im anfänglichen Status 3 Zeichen, sonst 127.
        if (Demo_J.status_anfaenglich < 3) {
          // Example: in the initial status a text of length 3 accepts no further character.
          nichtErlaubt = laengeZfVorher == 3;
        } else {
          nichtErlaubt = laengeZfVorher == 127;
        }
      }
      if (!nichtErlaubt) {
        var b_Einlesen = einlesenIstImGang(1);
        // Field 3 decides whether the special plausibility check applies to all later fields while
        // reading.
        if (b_Einlesen && feldNo == 3) {
          abJetzt_SpezialPlausi_EinlesenDaten = sondergrossbuchstabeAktiv(3, 0);
        } else if (b_Einlesen && feldNo > 3 && abJetzt_SpezialPlausi_EinlesenDaten) {
          var zLetztes = letztesZeichen(zf);
          if (zLetztes != Z.zLeer()) {
            ermittleKnotenNrVorgabe(0, false);
            if (knotenNrVorgabe > 0) {
              var knotenNr = ggfsErsetzeDurchKnotenNrOriginal(knotenNrVorgabe);
              knotenNrArtikel_beiEinlesen_DateiDaten_SPEZIAL = knotenNr;
            }
            // The proposal found here only serves to remember the article node, so it is reset to
            // keep it out of later steps.
            knotenNrVorgabe = 0;
          }
        }
      }
      // This is set even when ausfuehren is false, so a trial run reports admissibility without
      // changing the text.
      zulaessig = !nichtErlaubt;
      if (ausfuehren && zulaessig) {
        if (veranlasse_uebergangVonListeZuEdit) {
          uebergangVonListeZuEdit();
        }
        if (!einlesenIstImGangFuerDatenOderAdmin() && !E.istFolgeereignis() && kleinGrossVertauschen()) {
          zeichen = Z.ggfsVertauscheGrossKlein(zeichen);
        }
        zeichen = Demo_J.ggfsAendereGrossKlein(zeichen);
        fuegeZuZeifoHinzu(zf, zeichen, anzahlZeichenVonRechtsZEIGER);
        if (!einlesenIstImGangFuerDatenOderAdmin()) {
          ggfsZeichenFuerMappingAuswerten(zeichen);
        }
        kein_PasseMappingAn_ZeichenLinksBzsRechts_an_SPEZIAL = true;
        if (zustand == 1 && istNochOderWiederGleichAdrAnfangs()) {
          setzeZustand((byte) 3);
        } else {
          if (ggfsSetzeAnschliessendZustandAuf_BoxWirdEditiert) {
            setzeZustand((byte) 1);
          }
          if (!einlesenIstImGangFuerDatenOderAdmin() && !E.istFolgeereignis()
              && (laengeZfVorher == 0 || knotenNrVorgabe > 0)) {
            ermittleKnotenNrVorgabe(0, false);
            setze_navigierenDurchAngebot_zurueck();
            if (auswahlIstAktiv && anzahlAngebot() <= 4) {
              esIstEtwasPassiert();
            }
          }
        }
        saknotenNrVorgabeVORHERbeiPfeilTiefundDIESEMzf.leere();
        // The expired-date mark typed as the only character in a date field queues keys 7 and then
        // 5.
        if (zeichen == zZeichenFuer_TerminAbgelaufen && laengeZf() == 1 && istFeldFuerRauteDatumUhrzeit(1)
            && feldNo > 2 && feldNo == feldNoFreieZeileNachSatz()) {
          E.setzeNaechsteTaste(7);
          E.setzeNaechsteTaste(5);
        }
      }
    }
  }

  void ermittleUndSetzeZustandBoxIstLeerOderGesetzt() throws Ausnahme {
    setzeZustand(adrAnfangs() == 0 ? (byte) 0 : (byte) 3);
  }

  void verarbeiteKorr() throws Ausnahme {
    var posMin = 0;
    if (istBeimEditieren_Ausgaben()) {
      // In edit mode the article name cannot be corrected away, because the pointer must stay
      // beyond its length.
      posMin = laenge_ArtikelBz_Stammdaten(0);
    }
    if (positionZeiger() > posMin) {
      if (ausfuehren) {
        // Ab dem Spezialzeichen für Texte wird alles Folgende mit entfernt.
        var anzahlKorr = 1;
        var positionZspezial = positionErstesVorkommenInZeifo(zf, zSpezialZeichenFuerTexte);
        if (positionZspezial > 0) {
          // Example: text length 10 with the special character at position 7 gives 1 + 3 = 4
          // removals, deleting positions 7 to 10.
          anzahlKorr += laengeZeifo(zf) - positionZspezial;
        }
        for (var i = 1; i <= anzahlKorr; i++) {
          var zAlsLetztesVerkuerzt = verkuerzeZeifoUmEins(zf, anzahlZeichenVonRechtsZEIGER);
          ggfsZeichenFuerMappingAuswerten(zAlsLetztesVerkuerzt);
        }
        // Returning to the starting text resets the state to empty or set, and a set box becomes
        // edited again.
        if (zustand == 1 && istNochOderWiederGleichAdrAnfangs()) {
          ermittleUndSetzeZustandBoxIstLeerOderGesetzt();
        } else if (zustand == 3) {
          setzeZustand((byte) 1);
        }
        if (zustand != 2) {
          setzeVorgabeZurueck();
          // A new proposal is looked for only while text remains before the pointer.
          if (positionZeiger() > 0) {
            ermittleKnotenNrVorgabe(0, true);
          }
        }
        saknotenNrVorgabeVORHERbeiPfeilTiefundDIESEMzf.leere();
      }
      zulaessig = true;
    }
  }

  void bereite_VerwerfenOderAendereGesamt_vor() throws Ausnahme {
    // Text, pointer offset and digit flag are saved so that discarding or changing everything can
    // be undone.
    setzeZeifoAusAdresse(zfBox_VorVerwerfenOderAendereGesamt, zf);
    anzahlZeichenVonRechtsZEIGER_VorVerwerfenOderAendereGesamt = anzahlZeichenVonRechtsZEIGER;
    letztes_NichtSonderzeichen_War_Ziffer_VorherSPEZIAL = letztes_NichtSonderzeichen_War_Ziffer;
  }

  void verwerfePerPfeilLinks() throws Ausnahme {
    var adrAnfangs = adrAnfangs();
    if (ausfuehren) {
      bereite_VerwerfenOderAendereGesamt_vor();
      if (!istAusgabenfeld() && !sonderzustand((byte) 23) && satzNoAktiv > 0) {
        setzeSonderzustand(1);
      }
      if (adrAnfangs == 0) {
        if (knotenNrVorhanden() == 0 && laengeZeifo(zf) == 0) {
          // With no stored node and an empty text, key 5 is queued as well.
          E.setzeNaechsteTaste(5);
        }
        setzeZustand((byte) 0);
        if (letztes_NichtSonderzeichen_War_Ziffer && istAusgabenfeld()) {
          letztes_NichtSonderzeichen_War_Ziffer = false;
        }
      } else {
        setzeZustand((byte) 3);
      }
    }
    // Discarding is always admissible, even when ausfuehren is false.
    zulaessig = true;
  }
}
