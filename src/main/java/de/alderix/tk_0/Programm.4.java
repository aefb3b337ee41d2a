package de.alderix.tk_0;

public final class Programm {
    int knotenNrAnzahl,
            knotenNrFuerResulDatum,
            knotenNrPuenktchen,
            version_Entwickler_in_DateiDaten_bzw_DateiProtokoll;

    WrapInt wiZahlAusZeifo; // nimmt das Ergebnis von zahlAbStelle() auf

    byte zSpezialZeichenFuerTeilbereich,
            zSpezialZeichenFuerVeralteteBezeichnung;

    byte zZeichenFuer_TerminAbgelaufen;

    // Zeifos: Adressen von Zeichenfolgen im pool, in init() angelegt
    int zf,
            zfCopyPaste, zfFuerDarstellungDatumBeiListe, zfFuerResulZeileEdit,
            zfKommtNochWas, zfTeilbereich,
            zfTmp10, // bis zu 10 Zeichen
            zfTmpText,
            zfTmpZahl,
            zfVeralteteBezeichnung,
            zfVerkuerzteDarstellung,
            zfVorher;

    int zf_Ausgaben,
            zf_Baeckerei,
            zf_PP;

    int feldNo; // Nr des aktuellen Feldes

    // Pool fuer Zeichenfolgen: an der Adresse steht die Laenge, ab Adresse+1 die Zeichen
    private byte pool[];

    String strPuenktchen,
            strKommtNochWas,
            s_Baeckerei, s_PP;

    Sa saSatz; // KnotenNr je Feld des aktuellen Satzes

    int zahlenwertMax;
    int betragAbsFuerSignalisierungZahlenwertMaxUeberschritten;

    byte zAusloesezeichenFuerListe;
    byte zSpezialZeichenFuerTexte;

    int anzahlZeichenVonRechtsZEIGER,
            zfBox_beiBeginnNavigierenDurchAngebot;

    int zfBox_VorVerwerfenOderAendereGesamt;

    boolean vergleicheBisEinschliesslichZspezialSPEZIAL; // gilt nur fuer den naechsten Vergleich

    int offsetBeiVergleicheFuerAdresseZWEIsPEZIAL; // Versatz fuer adresseZwei, gilt nur fuer den naechsten Vergleich

    char[] characterFuerSonderbedeutung;

    boolean[] sonderbedeutungErlaubt;
    byte[] zZeichenMitSonderbedeutung;

    char[] characterFuerSonderGrossbuchstaben;

    boolean[] sondergrossbuchstabeErlaubt;

    byte[] zSondergrossbuchstabe;

    byte zOperatorzeichenMal,
            zOperatorzeichenRabatt,
            zOperatorzeichenPerKiloMal,
            zOperatorzeichenDurch,
            zOperatorzeichenTrennung,
            zOperatorzeichenMinus,
            zOperatorzeichenPlus;

    boolean grossKleinGleichbehandelnAKTIV;

    // beim Vergleichen von Listenzeilen wird je Seite das zuletzt ausgewertete Datum gemerkt,
    // damit dieselbe Adresse nicht erneut analysiert wird
    int adresseVorhandenFuerDatumVorher, tagNrVorhandenFuerDatum, adresseNeuFuerDatumVorher, tagNrNeuFuerDatum,

    // Spalte der Listzeile mit dem Datum; die Spalte dahinter wird nach Uhrzeit verglichen
    positionDatumInListzeile;
    WrapInt wiUhrzeitInMinuten;

    void init() throws Ausnahme {
        verarbeite_args(Anw.args_not_JRE);

        sonderbedeutungErlaubt[1] = Ein.DANACHwirdSortiert_erlaubt;
        sonderbedeutungErlaubt[2] = Ein.analyseSchriftzeichen_erlaubt;
        sonderbedeutungErlaubt[3] = Ein.DANACHdatumUndUhrzeit_erlaubt;
        zZeichenFuer_TerminAbgelaufen = Z.zBindestrich();
        sondergrossbuchstabeErlaubt[1] = Ein.KaufmaennischeRundung_erlaubt;
        // Entry 4 (Uebersicht) is enabled only together with entries 2 and 3; fuerUebersicht()
        // tests for entry 4.
        if (Ein.Stammdaten_Samt_Ausgaben_erlaubt) {
            sondergrossbuchstabeErlaubt[3] = true;
            sondergrossbuchstabeErlaubt[2] = true;
            if (Ein.Uebersicht_erlaubt)
                sondergrossbuchstabeErlaubt[4] = true;  // Uebersicht
        }
        sondergrossbuchstabeErlaubt[5] = Ein.Uhrzeiten_erlaubt;
        sondergrossbuchstabeErlaubt[6] = Ein.CopyPaste_Satz_erlaubt;
        sondergrossbuchstabeErlaubt[7] = Ein.Liedtext_erlaubt;
        sondergrossbuchstabeErlaubt[8] = Ein.GooglePlayStatistik_erlaubt;

        zAusloesezeichenFuerListe = Z.zKomma();

        zSpezialZeichenFuerTexte = Z.z('_');
        zSpezialZeichenFuerTeilbereich = Z.z(':');

        zSpezialZeichenFuerVeralteteBezeichnung = Z.z('!');

        // Index 0 of these tables is not used; entries run from 1.
        int obergrenze = 3;
        int i = 1;

        while (i <= obergrenze) {
            zZeichenMitSonderbedeutung[i] = Z.z(characterFuerSonderbedeutung[i]);
            i++;
        }

        obergrenze = 8;
        i = 1;
        while (i <= obergrenze) {
            zSondergrossbuchstabe[i] = Z.z(characterFuerSonderGrossbuchstaben[i]);
            i++;
        }

        zOperatorzeichenMal = Z.z('*');
        zOperatorzeichenRabatt = Z.z('%');
        zOperatorzeichenPerKiloMal = Z.z('#');
        zOperatorzeichenDurch = Z.z('/');
        zOperatorzeichenTrennung = Z.z(',');
        zOperatorzeichenMinus = Z.z('-');
        zOperatorzeichenPlus = Z.z('+');

        // haengt neun Neunen an zahlenwertMax an
        obergrenze = 9;
        i = 1;
        while (i <= obergrenze) {
            zahlenwertMax *= 10;
            zahlenwertMax += 9;
            i++;
        }
        betragAbsFuerSignalisierungZahlenwertMaxUeberschritten =
                zahlenwertMax + 1;

        // The length is stored in one signed byte at the area's address, so no area can hold more
        // than 127 characters.
        zf = holeBereichUndSetzeLaengeAufNull(127);
        zfVerkuerzteDarstellung = holeBereichUndSetzeLaengeAufNull(127);

        zfTmpZahl = holeBereichUndSetzeLaengeAufNull(23);

        zfTmpText = holeBereichUndSetzeLaengeAufNull(127);
        zfTmp10 = holeBereichUndSetzeLaengeAufNull(10);
        zfBox_VorVerwerfenOderAendereGesamt = holeBereichUndSetzeLaengeAufNull(127);
        zfCopyPaste = holeBereichUndSetzeLaengeAufNull(127);

        zfBox_beiBeginnNavigierenDurchAngebot = holeBereichUndSetzeLaengeAufNull(127);
        zfTeilbereich = holeBereichUndSetzeLaengeAufNull(127);
        zfVorher = holeBereichUndSetzeLaengeAufNull(127);

        zfFuerResulZeileEdit = holeBereichUndSetzeLaengeAufNull(34);
        zfFuerDarstellungDatumBeiListe = holeBereichUndSetzeLaengeAufNull(34);

        zf_Ausgaben = holeBereichUndSetzeLaengeAufNull(127);

        zfKommtNochWas = erzeugeZeifoAusString(strKommtNochWas);
        zf_Baeckerei = erzeugeZeifoAusString(s_Baeckerei);
        zf_PP = erzeugeZeifoAusString(s_PP);
        zfVeralteteBezeichnung = holeBereichUndSetzeLaengeAufNull(127);
        int adresse = erzeugeZeifoAusString(strPuenktchen);
        knotenNrPuenktchen = Ba.initialisiereKnotenUndSetzeWert(adresse);
        knotenNrAnzahl = Ba.legeNeuenKnotenAnOderHoleFreieNr();
        knotenNrFuerResulDatum = Ba.legeNeuenKnotenAnOderHoleFreieNr();

        Ba.naechsteFreieBaumNr =
                11;

        feldNo = 1;

        Demo_J.hochfahren_mit_Loading = false;


        byte modusDatei = 2;
        char appendix_0 = '\0';

        int laenge = Sp.lese(modusDatei, appendix_0);

        // The version is read only when the file has content. If writing is on, the version is not
        // positive and the publishing mode is 0, the program is ended or restarted and the log is
        // not executed.
        if (laenge > 0) {
            Protokoll.leseZeileMitZahlOderVersionEin(modusDatei, true);
            int version_Entwickler_in_DateiDaten_bzw_DateiProtokoll = this.version_Entwickler_in_DateiDaten_bzw_DateiProtokoll;

            if (schreiben() && this.version_Entwickler_in_DateiDaten_bzw_DateiProtokoll <= 0 && Demo_J.modusPublishing() == 0) {

                Anzeige.start.programmBeendenUndGgfsWiederHochfahren();
                return;
            }
        }
        // Protokoll lesen und ausfuehren
        Protokoll.leseUndFuehreAus(modusDatei, appendix_0);

        // From status 2 on, the file is read a second time and either executed at once or run with
        // a loading display driven by a timer.
        if (Demo_J.status_anfaenglich >= 2) {

            int laengeProtokoll = Sp.lese(modusDatei,
                    appendix_0);
            if (laengeProtokoll > 0) {

                if (Demo_J.isTutExtras()) {

                    Protokoll.leseUndFuehreAus(modusDatei, appendix_0);
                } else {
                    // Hochfahren mit Loading-Anzeige per Zeitgeber

                    Demo_J.modusZeitgeber_BeimHochfahren = 1;

                    Anzeige.starteZeitGeber(Demo_J.dauer_BeimHochfahren());
                    Demo_J.hochfahren_mit_Loading = true;

                    Demo_J.zentriereSpielfeldEtc();

                    E.repaintKomplettSPEZIAL = true;

                    Demo_J.spieloberflaecheAktiv = true;

                    Zei.berechneZeichnung();
                }
            }
        }
        // When the loading display is used, init_Teil_2 is not called from here.
        if (!Demo_J.hochfahren_mit_Loading) init_Teil_2();
    }

    // liest die Ziffern ab stelle bis zum Ende der Zeifo als Zahl nach wiZahlAusZeifo;
    // false, wenn mehr als 9 Stellen folgen
    boolean zahlAbStelle(int zeifo, int stelle) throws Ausnahme {
        // If stelle lies past the end, nothing is read and 0 is stored with true. On false,
        // wiZahlAusZeifo keeps its previous value.
        boolean ergebnis;
        int i,
                zahlenwert = 0,
                anzahlStellen = 0,
                start = stelle,
                ende = laengeZeifo(zeifo);

        for (i = start; i <= ende; i++) {
            // Every position counts toward the 9-digit limit, digit or not, which keeps the value
            // below 1000000000 and within int range. Non-digits are skipped without splitting the
            // number; for example "1.5" gives 15.
            if (++anzahlStellen > 9) {
                ergebnis = false;
                return ergebnis;
            }
            byte Zn = z(zeifo, i);
            if (Z.istZiffer(Zn)) {
                zahlenwert *= 10;
                zahlenwert += Z.ziffernwert(Zn);
            }
        }
        wiZahlAusZeifo.n = zahlenwert;
        ergebnis = true;
        return ergebnis;
    }

    // fuer SonderGrossbuchstabe, die durch Punkt direkt eingeleitet werden
    boolean zeifo_EnthaeltNur_Punkt_und_SonderGrossbuchstabe (int adresse, byte sondergrossbuchstabe) throws Ausnahme {
        // True only for a zeifo of exactly two characters: a dot followed by the special capital
        // at index sondergrossbuchstabe.
        boolean z = false;

        if (laengeZeifo(adresse) == 2
                && z (adresse, 1) == Z.zPunkt ())
            if (z (adresse, 2) == Z.z (characterFuerSonderGrossbuchstaben[sondergrossbuchstabe]))
                z = true;
        return z;
    }

    // fuer SonderGrossbuchstabe, die durch Punkt direkt eingeleitet werden
    boolean knotenNr_EnthaeltNur_Punkt_und_SonderGrossbuchstabe (int knotenNr, byte sondergrossbuchstabe) throws Ausnahme {

        int adresse = Ba.wertImKnoten (knotenNr);

        return zeifo_EnthaeltNur_Punkt_und_SonderGrossbuchstabe(adresse, sondergrossbuchstabe);
    }

    /**
     * True when field 2 of the current record holds only a dot and special capital 4; field 1
     * supplies the node used for the overview.
     */
    boolean fuerUebersicht() throws Ausnahme {
        return knotenNr_EnthaeltNur_Punkt_und_SonderGrossbuchstabe(
                knotenNrVorhanden (2),
                (byte) 4);
    }

    int knotenNr_fuerUebersicht() throws Ausnahme {
        return knotenNrVorhanden (1);
    }

    /**
     * With nurSpezifischPruefen the dot check is skipped, and only the master-data record number
     * of field 1 is tested.
     */
    boolean fuerUebersichtLieferanten (boolean nurSpezifischPruefen) throws Ausnahme {
        return (nurSpezifischPruefen || fuerUebersicht()) && Ba.satzNrStammdaten(knotenNr_fuerUebersicht()) > 0;
    }

    boolean fuerUebersichtArtikel (boolean nurSpezifischPruefen) throws Ausnahme {
        return (nurSpezifischPruefen || fuerUebersicht()) && Ba.knotenNrLieferant(knotenNr_fuerUebersicht()) > 0;
    }

    boolean fuerListeAusgaben_oder_Uebersicht() throws Ausnahme {
        return fuerListeAusgaben() || fuerUebersicht();
    }

    // bei gleichem Inhalt liefert vergleiche 0,
    // sonst die Position der ersten Abweichung, negativ wenn adresseEins kleiner ist
    int vergleiche(int adresseEins, int adresseZwei, int vergleicheNurBisStelle) throws Ausnahme {

        // The offset applies only to adresseZwei: adresseEins is read from position 1 and
        // adresseZwei from offset + 1. The returned position counts in adresseEins.
        int posNeu = 0,
                posVorhanden = offsetBeiVergleicheFuerAdresseZWEIsPEZIAL,
                neu,
                vorhanden;
        boolean groesserNEU = false,
                kleinerNEU = false;

        loop:
        do {
            neu = z(adresseEins, ++posNeu);
            vorhanden =
                    z(adresseZwei, ++posVorhanden);

            if (grossKleinGleichbehandelnAKTIV) {
                neu = Z.ggfsMacheKlein((byte) neu);
                vorhanden = Z.ggfsMacheKlein(
                        (byte) vorhanden);
            }
            // z() yields 0 past the end, so running out of characters decides here: the shorter
            // string ranks lower. For example "ab" against "abc" returns -3, and both ending
            // together returns 0.
            if (neu == 0 || vorhanden == 0) {
                if (neu != 0 && vorhanden == 0) groesserNEU = true;
                else                          groesserNEU = false;
                if (neu == 0 && vorhanden != 0) kleinerNEU  = true;
                else                          kleinerNEU  = false;
                break loop;
            }
            if (neu > vorhanden) {
                groesserNEU = true;
                break loop;
            }
            if (neu < vorhanden) {
                kleinerNEU = true;
                break loop;
            }

            // The limit is checked only after the characters at this position have matched. A
            // difference at position vergleicheNurBisStelle is still reported, and reaching it
            // with everything equal returns 0.
            if (vergleicheNurBisStelle > 0 && posNeu == vergleicheNurBisStelle) break loop;
            // ggfs. nur bis einschliesslich zSpezialZeichenFuerTexte vergleichen
            if (vergleicheBisEinschliesslichZspezialSPEZIAL)
                if (neu == zSpezialZeichenFuerTexte) break loop;

        }
        while (true);

        // Both one-shot settings are reset on every call, so a caller must set them again right
        // before each comparison that needs them.
        vergleicheBisEinschliesslichZspezialSPEZIAL = false;
        offsetBeiVergleicheFuerAdresseZWEIsPEZIAL = 0;

        if      (kleinerNEU)  posNeu = -posNeu;
        else if (!groesserNEU) posNeu = 0;

        return posNeu;
    }

    int vergleiche(int adresseEins, int adresseZwei) throws Ausnahme {
        return vergleiche(adresseEins, adresseZwei, 0);
    }

    // vergleicht zwei Listzeilen (Sammlungen von KnotenNrn) spaltenweise nach Inhalt;
    // die Datumsspalte wird nach Tag, die Spalte dahinter nach Uhrzeit verglichen
    int vergleiche_fuerSammlungKnotenNrn(int adresseEins, int adresseZwei)
            throws Ausnahme
    {
        Sa saNeu = Sa.holeTemporaerUndSetzeAdresseAuf(adresseEins);
        Sa saVorhanden = Sa.holeTemporaerUndSetzeAdresseAuf(adresseZwei);

        int posNeu = 0, posVorhanden = offsetBeiVergleicheFuerAdresseZWEIsPEZIAL,
                neu,
                vorhanden,
                adresseNeu,
                adresseVorhanden;
        boolean groesserNEU = false,
                kleinerNEU = false,
                vergleichInhalteFertig;
        int vergleichInhalte; // Ergebnis des Inhaltsvergleichs

        loop:
        do {
            neu = saNeu.wertAn(
                    ++posNeu);
            vorhanden = saVorhanden.wertAn(
                    ++posVorhanden);

            // Identical KnotenNrn count as equal without their contents being read; only differing
            // ones are compared below.
            if (neu !=
                    vorhanden) // gleiche KnotenNr -> gleicher Inhalt
            {
                vergleichInhalte = 0;
                adresseNeu = Ba.wertImKnoten(
                        neu);
                adresseVorhanden = Ba.wertImKnoten(
                        vorhanden);
                vergleichInhalteFertig = false;
                // The date column is ordered by day number only; equal days count as equal and
                // their text is not compared.
                if (posNeu == positionDatumInListzeile) {
                    byte art;
                    // The day number of each side is kept together with its address, so the same
                    // address is not analysed twice in a row.
                    if (adresseNeu > 0) {
                        // Datum nur auswerten, wenn nicht dieselbe
                        // Adresse wie beim vorherigen Vergleich

                        if (adresseNeu !=
                                adresseNeuFuerDatumVorher) {
                            art = 4;
                            K.analysiereDatumUndSetzeTagMonatJahrSowieTagNr(
                                    adresseNeu, art, false, false);
                            tagNrNeuFuerDatum =
                                    K.tagNr(art);

                            adresseNeuFuerDatumVorher =
                                    adresseNeu;
                        }
                    }
                    if (adresseVorhanden > 0) {
                        // Datum nur auswerten, wenn nicht dieselbe
                        // Adresse wie beim vorherigen Vergleich
                        if (adresseVorhanden !=
                                adresseVorhandenFuerDatumVorher) {
                            art = 5;
                            K.analysiereDatumUndSetzeTagMonatJahrSowieTagNr(
                                    adresseVorhanden, art, false, false);
                            tagNrVorhandenFuerDatum =
                                    K.tagNr(art);

                            adresseVorhandenFuerDatumVorher =
                                    adresseVorhanden;
                        }
                    }
                    if (tagNrNeuFuerDatum < tagNrVorhandenFuerDatum)
                        vergleichInhalte = -1;
                    else if (tagNrNeuFuerDatum > tagNrVorhandenFuerDatum)
                        vergleichInhalte = +1;

                    vergleichInhalteFertig = true;
                } else if (positionDatumInListzeile > 0) {
                    if (posNeu == positionDatumInListzeile + 1) {

                        // wiUhrzeitInMinuten is shared by both calls, so each result is copied out
                        // before the next call overwrites it.
                        boolean adresseNeu_beginntMitUhrzeit =
                                K.ermittleObBeginnMitUhrzeitGgfsBerechneInMinuten(
                                        adresseNeu, wiUhrzeitInMinuten);
                        int uhrzeitInMinuten_Neu = 0;
                        if (adresseNeu_beginntMitUhrzeit)
                            uhrzeitInMinuten_Neu = wiUhrzeitInMinuten.n;

                        boolean adresseVorhanden_beginntMitUhrzeit =
                                K.ermittleObBeginnMitUhrzeitGgfsBerechneInMinuten(
                                        adresseVorhanden,
                                        wiUhrzeitInMinuten);
                        int uhrzeitInMinuten_Vorhanden = 0;
                        if (adresseVorhanden_beginntMitUhrzeit)
                            uhrzeitInMinuten_Vorhanden
                                    = wiUhrzeitInMinuten.n;

                        if (adresseNeu_beginntMitUhrzeit && adresseVorhanden_beginntMitUhrzeit) {
                            if (uhrzeitInMinuten_Neu < uhrzeitInMinuten_Vorhanden)
                                vergleichInhalte = -1;
                            else if (uhrzeitInMinuten_Neu > uhrzeitInMinuten_Vorhanden)
                                vergleichInhalte = +1;

                            vergleichInhalteFertig = true;
                        } else if (adresseNeu_beginntMitUhrzeit || adresseVorhanden_beginntMitUhrzeit) {
                            // nur einer der Eintraege beginnt mit Uhrzeit: dieser rangiert vorn
                            if (adresseNeu_beginntMitUhrzeit) vergleichInhalte = -1;
                            else vergleichInhalte = +1;

                            vergleichInhalteFertig = true;
                        }
                    }
                }

                // Neither the date nor the time rule applied, so the contents are compared as
                // text. A one-shot setting still pending applies only to this first inner call,
                // since vergleiche() resets it.
                if (!vergleichInhalteFertig)
                    vergleichInhalte = vergleiche(
                            adresseNeu,
                            adresseVorhanden);
                // Ergebnis des Inhaltsvergleichs auf 1 bzw. 2 abbilden
                neu = 1;
                vorhanden = 1;
                if (vergleichInhalte <
                        0) {
                    neu = 1;
                    vorhanden = 2;
                } else if (vergleichInhalte >
                        0) {
                    neu = 2;
                    vorhanden = 1;
                }
            }

            // A 0 from wertAn ends the row, so a row that is a prefix of the other ranks lower.
            if (neu == 0 ||
                    vorhanden == 0) {
                if (neu != 0 && vorhanden == 0) groesserNEU = true;
                else                          groesserNEU = false;
                if (neu == 0 && vorhanden != 0) kleinerNEU  = true;
                else                          kleinerNEU  = false;
                break loop;
            }
            if (neu > vorhanden) {
                groesserNEU = true;
                break loop;
            }
            if (neu < vorhanden) {
                kleinerNEU = true;
                break loop;
            }
        } while (true);

        // Both temporary collections are released before returning, in reverse order of
        // acquisition.
        Sa.gibFreiTemporaer(saVorhanden);
        Sa.gibFreiTemporaer(saNeu);

        vergleicheBisEinschliesslichZspezialSPEZIAL = false;
        offsetBeiVergleicheFuerAdresseZWEIsPEZIAL = 0;

        if      (kleinerNEU)   posNeu = -posNeu;
        else if (!groesserNEU) posNeu = 0;

        return posNeu;
    }

    // Zeichen an Position pos (ab 1) der Zeifo, 0 ausserhalb
    byte z (int adresse, int pos
    ) {
        // Yields 0 for address 0, for a position outside 1..length, or for an empty zeifo; the
        // comparisons rely on 0 as the end marker.
        return (adresse != 0 && pos > 0 && pos <=
                laengeZeifo(
                        adresse) &&
                pool[adresse] != 0
        ) ? pool[adresse + pos]
                : 0;
    }

    byte zf (int pos
    ) {
        return z (zf, pos);
    }

    // setzt die Laenge der Zeifo auf 0
    void leereZeifo (int zeifo) {
        // Only the length byte is reset; the characters stay in the pool until they are
        // overwritten.
        pool[zeifo] = 0;
    }

    int laengeZeifo (int adresse
    ) {
        return pool[adresse];
    }

    /**
     * Counts decimal digits without a sign: 0 gives 1 and -123 gives 3, since Java division
     * truncates toward zero.
     */
    int laengeZahl (int wert) {
        int laenge = 0;
        do {
            laenge++;
            wert /= 10;
        }
        while (wert != 0);
        return laenge;
    }

    /**
     * For example, length 10 with 3 characters right of the pointer gives position 7.
     */
    int positionZeiger (int laengeZf) {
        return laengeZf - anzahlZeichenVonRechtsZEIGER;
    }

    int positionZeiger() {
        int laengeZf = laengeZeifo(zf);
        return positionZeiger (laengeZf);
    }

    // erzeugt aus zf ab Stelle delta_0 + 1 eine neue Zeifo, ggfs. ueber die Mapping-Ziffern;
    // liefert 0, wenn zf leer ist
    int ggfsErzeugeAusZf (int delta_0,
                          boolean verwendeMappingZiffer) throws Ausnahme {

        int laengeZf = laengeZeifo(
                zf);

        int adresse;
        if (laengeZf ==
                0) adresse = 0;
        else {
            // For example, zf "abcde" with delta_0 2 gives a new zeifo "cde" of length 3;
            // character i lands at position i - delta_0.
            int laengeNeu = laengeZf - delta_0;
            adresse = holeBereichUndSetzeLaengeAufNull(laengeNeu);

            int start = delta_0 + 1;
            for (int i = start;
                 i <= laengeZf; i++) {
                byte Zn = zf (i);
                // Each character is lowercased, looked up in the mapping table and replaced by the
                // character of the resulting digit.
                if (verwendeMappingZiffer) {
                    Zn = Z.ggfsMacheKlein (Zn);
                    byte ziffer = (byte) Z.saZiffernFuerMappingzeichen.wertAn (Zn);
                    Zn = Z.ziffernzeichen (ziffer);
                }
                pool[adresse + i -
                        delta_0] = Zn;
            }
            pool[adresse] = (byte) laengeNeu;
        }
        return adresse;
    }

    // Entfernt das Zeichen, rechts von dem noch anzahlZeichenVonRechts Zeichen stehen,
    // und gibt es zurueck.
    byte verkuerzeZeifoUmEins (int zeifo, int anzahlZeichenVonRechts) throws Ausnahme {
        int laengeAlt = laengeZeifo(zeifo);
        int laengeNeu = laengeAlt - 1;
        // Precondition: anzahlZeichenVonRechts must be below the current length, otherwise
        // programmierfehler is called.
        if (laengeNeu < 0 ||
            anzahlZeichenVonRechts >= laengeAlt)
            programmierfehler ("laengeNeu < 0");
        // For example, "abcd" with anzahlZeichenVonRechts 1 removes and returns 'c' at position 3,
        // leaving "abd". With 0 the last character is removed.
        int pos = laengeAlt - anzahlZeichenVonRechts;
        byte zVerkuerzt = z(zeifo, pos);

        if (anzahlZeichenVonRechts > 0)
        {
            int start = pos + 1,
                    ende = laengeAlt;

            // Shifts the trailing characters one place left, ascending so that no character is
            // overwritten before it has been moved.
            for (int i = start; i <= ende; i++) {
                int iNeu = i - 1;
                pool[zeifo + iNeu] = pool[zeifo + i];
            }
        }
        pool[zeifo] = (byte) laengeNeu;
        return zVerkuerzt;
    }

    // wenn anhaengen, wird an die Zeifo angehaengt,
    // ansonsten wird sie vorher geleert
    void setzeZeifoAusSammlung(int zeifo, Sa sa, boolean ggfsMacheGross, boolean anhaengen) throws Ausnahme {

        if (!anhaengen)
            leereZeifo (zeifo);

        int anzahl = sa.laenge();
        int i = 1;

        // Characters are appended one by one through fuegeZuZeifoHinzu, uppercased first if
        // requested.
        while (i <= anzahl) {
            byte Zn = sa.zeichenAn (i);
            if (ggfsMacheGross)
                Zn = Z.ggfsMacheGross (Zn);
            fuegeZuZeifoHinzu (zeifo, Zn, 0);
            i++;
        }
    }

    void setzeStringBufferAusString(StringBuffer sb, String str, boolean anhaengen) throws Ausnahme {

        if (!anhaengen)
            loescheStringBuffer (sb);

        int anzahl = meineLaenge(str);
        int i = 1;

        while (i <= anzahl) {
            char c = meinCharAt(str, i);
            meinAppend(sb, c);
            i++;
        }
    }

    /**
     * Appends without clearing first; anzahl 0 or less appends nothing.
     */
    void setzeStringBufferAusCharacters(StringBuffer sb, char c, int anzahl) {

        int i = 1;
        for (int obergrenze = anzahl; i <= obergrenze; i++) {
            meinAppend(sb, c);
        }
    }

    void setzeStringBufferAusSammlung(StringBuffer sb, Sa sa, boolean ggfsMacheGross, boolean anhaengen) throws Ausnahme {

        if (!anhaengen)
            loescheStringBuffer (sb);

        int anzahl = sa.laenge();
        int i = 1;
        while (i <= anzahl) {
            byte Zn = sa.zeichenAn (i);
            if (ggfsMacheGross)
                Zn = Z.ggfsMacheGross (Zn);
            char c = Z.character (Zn);
            meinAppend(sb, c);
            i++;
        }
    }

    // KnotenNr des Feldes fNr im aktuellen Satz
    int knotenNrVorhanden (int fNr) throws Ausnahme {
        // Field numbers of the current record start at 1; the overload without an argument uses
        // feldNo.
        return saSatz.wertAn (fNr);
    }

    int knotenNrVorhanden()  throws Ausnahme {
        return knotenNrVorhanden (feldNo);
    }
}
