package de.alderix.tk_0;

public final class Programm {
    Sa saTmpSupers;
    int anzahlSupersAktiv;
    int feldNoAdminFeld;
    int betragAbsFuerSignalisierungZahlenwertMaxUeberschritten;
    Sa saZahlenwerteKumuliert;
    Sa saAnzahlStellenNachKommaKumuliert;
    Sa saZahlenwerteErgebnisSeparat;
    Sa saAnzahlStellenNachKommaErgebnisSeparat;
    Sa saErgebnisAnzeigen;
    Sa saKumuliertAnzeigen;
    Sa saEbenenNrnFuerAdminKnoten;    //für jeden Knoten wird die Ebenennummer eines Knotens abgespeichert: Stadtebene oder Bundeslandebene oder sonstige Führungsknoten; d.h. die Indexwerte sind Knotennummern; verwaltet werden die Führungsknoten auch in saTmpSupers
    int knotenNrOrtsteilBzwStadtviertel;
    int knotenNrStrasse;
    int knotenNrHausNr;
    int knotenNrPlz;
    int knotenNrOrt;
    int knotenNrVorwahlFest;
    int feldNoAbDerBerechnetWird;
    int feldNoMitSonderbedeutung;
    int sonderbedeutung;
    int feldNoMitSondergrossbuchstabe;
    int sondergrossbuchstabe;
    Sa saBerechnung_Operatorzeichen;
    Sa saBerechnung_ZahlenwerteOperation;
    Sa saBerechnung_AnzahlStellenHintermKomma;
    Sa saBerechnung_AnzahlZiffernOperation;
    int zahlenwertKumuliert;
    int stellenNachKommaKumuliert;
    byte zOperatorzeichenMal;
    byte zOperatorzeichenRabatt;
    byte zOperatorzeichenPerKiloMal;
    byte zOperatorzeichenDurch;
    byte zOperatorzeichenTrennung;
    byte zOperatorzeichenMinus;
    byte zOperatorzeichenPlus;
    WrapInt wiZahlenwert;
    WrapInt wistellenNachKomma;
    int positionErstesNichtformelzeichen;
    int knotenNr_FuerZahlenwert_Ausgabe;
    int zahlenwert_Ausgabe;
    byte zOperator_Letzter;
    int menge_Operation_Letzte;
    byte menge_Operation_StellenNachKomma_Letzte;
    int anzahlOperationen_Letzte;
    int zahlenwertFuerZwischensumme_Vorher;
    int anzahlPositionen_Zwischensumme;
    Sa sa_zwischensumme;
    Sa sa_zwischensumme_OHNE_Trinkgeld;
    int zwischensumme;
    int zwischensumme_OHNE_Trinkgeld;
    int zf_Baeckerei;

    /**
     * Six exports always happen. The placeholder export (0, 0) keeps the position of the fields
     * that follow.
     */
    void exportiereAdressfelder(byte modusDatei) throws Ausnahme {
        if (!vergleicheSonder(knotenNrStrasse, knotenNrOrtsteilBzwStadtviertel, 3)) {
            exportiereKnoten(modusDatei, knotenNrOrtsteilBzwStadtviertel, knotenNrOrt);
        } else {
            exportiereKnoten(modusDatei, 0, 0);
        }
        exportiereKnoten(modusDatei, knotenNrStrasse, 0);
        exportiereKnoten(modusDatei, knotenNrHausNr, 0);
        exportiereKnoten(modusDatei, knotenNrPlz, 0);
        exportiereKnoten(modusDatei, knotenNrOrt, 0);
        exportiereKnoten(modusDatei, knotenNrVorwahlFest, 0);
    }
    
    /**
     * Supers are read in order, so a later admin node overrides an earlier one. Level 1 sets the
     * Ort. Any other positive level sets the Ortsteil and may set the Vorwahl. Every admin node
     * may set the PLZ.
     */
    void werteSupersFuerAdressteilAus() throws Ausnahme {
        int knotenNrSuper;
        int anzahlSupers = saTmpSupers.laenge();
        int nrVorwahlFest;
        int nrPlz;
        int ebenenNrSuper;
        for (int i = 1; i <= anzahlSupers; i++) {
            knotenNrSuper = saTmpSupers.wertAn(i);
            ebenenNrSuper = saEbenenNrnFuerAdminKnoten.wertAn(knotenNrSuper);
            if (ebenenNrSuper > 0) {    //es ist knotenNrSuper ein Führungsknoten
                if (ebenenNrSuper == 1) {
                    knotenNrOrt = knotenNrSuper;
                } else {
                    knotenNrOrtsteilBzwStadtviertel = knotenNrSuper;
                    nrVorwahlFest = Ba.zusatzInfo(knotenNrSuper, (byte)15);
                    if (nrVorwahlFest > 0) {
                        knotenNrVorwahlFest = nrVorwahlFest;
                    }
                }
                nrPlz = Ba.zusatzInfo(knotenNrSuper, (byte)14);
                if (nrPlz > 0) {
                    knotenNrPlz = nrPlz;
                }
            }
        }
    }

    /**
     * A threshold of 0 switches the check off.
     */
    boolean wertIstZuGross(long longWert) {
        boolean zuGross = false;
        if (betragAbsFuerSignalisierungZahlenwertMaxUeberschritten != 0) {
            if (M.abs(longWert) >= M.abs(betragAbsFuerSignalisierungZahlenwertMaxUeberschritten)) {
                zuGross = true;
            }
        }
        return zuGross;
    }

    /**
     * Zero counts as negative here, so an invalid zero becomes the negative threshold.
     */
    int faktorVorzeichen(long wertLong) {
        return wertLong > 0 ? 1 : -1;
    }

    int setzeZahlenwertUngueltig(int wertLong) {
        int wert = betragAbsFuerSignalisierungZahlenwertMaxUeberschritten;
        return wert * faktorVorzeichen(wertLong);
    }

    /**
     * The value is multiplied by 10 deltaAbs times; for example, 15 with deltaAbs 2 gives 1500. A
     * deltaAbs of 0 or less leaves it unchanged.
     */
    int passeWertAnStellenNachKommaAn(int wert, int deltaAbs) {
        int anzahlStellen = deltaAbs;
        for (int i = 1; i <= anzahlStellen; i++) {
            wert *= 10;
        }
        return wert;
    }

    /**
     * If the accumulator is zero, it simply takes over the summand and its decimal places, and the
     * method returns false. Otherwise both values are aligned to the larger number of decimal
     * places before adding. For example, 150 with 1 place plus 25 with 2 places gives 1500 + 25 =
     * 1525 with 2 places.
     */
    boolean addiereZuWi(int zahlenwert, int stellenNachKomma) {    //gesetzt wird wiZahlenwert.n; es wird die Anzahl der Stellen nach dem Komma an wi ("stellenNachKomma") angeglichen 
        int deltaKomma;
        int longKumuliert;
        int longWert;
        boolean summeUndSummandUnterschiedlich = false;
        if (wiZahlenwert.n == 0) {
            wiZahlenwert.n = zahlenwert;
            wistellenNachKomma.n = stellenNachKomma;
        } else {
            longWert = zahlenwert;
            longKumuliert = wiZahlenwert.n;
            deltaKomma = stellenNachKomma - wistellenNachKomma.n;
            if (deltaKomma > 0) {
                longKumuliert = passeWertAnStellenNachKommaAn(longKumuliert, M.abs(deltaKomma));
                wistellenNachKomma.n += M.abs(deltaKomma);
            } else {
                if (deltaKomma < 0) {
                    longWert = passeWertAnStellenNachKommaAn(longWert, M.abs(deltaKomma));
                }
            }
            longKumuliert += longWert;
            WrapInt wiZahlenwert = this.wiZahlenwert;
            // A sum beyond the threshold is replaced by the signed threshold value, which marks it
            // as invalid.
            if (wertIstZuGross(longKumuliert)) {
                longKumuliert = setzeZahlenwertUngueltig(longKumuliert);
            }
            wiZahlenwert.n = longKumuliert;
            summeUndSummandUnterschiedlich = true;
        }
        return summeUndSummandUnterschiedlich;
    }

    int ggfsKaufmaennischeRundung(int fNo, int zahlenwert) throws Ausnahme {
        int zahl = zahlenwert;
        if (sondergrossbuchstabeAktiv(1, fNo)) {
            zahl = M.kaufmaennischeRundung(zahlenwert, (byte)1, (byte)1, false, false);
        }
        return zahl;
    }

    /**
     * This is set only once per run, while still 0, and never when sondergrossbuchstabe is 2.
     */
    void ggfsSetze_feldNoAbDerBerechnetWird(int fNo) {
        if (Ein.mitBerechnungen) {
            if (feldNoAbDerBerechnetWird == 0 && sondergrossbuchstabe != 2) {
                feldNoAbDerBerechnetWird = fNo;
            }
        }
    }

    /**
     * Parses the field text backwards into an integer plus a count of decimal places, collects the
     * operators, and then applies them to a leading number or, if there is none, to the running
     * total of field fNo - 1. Results are written to the per-field arrays indexed by fNo.
     */
    void ggfsErmittleZahlenwertUndAnzahlStellenNachKomma(int fNo, int knotenNr, boolean aufrufVon_bucheEinOderAUS_aus) throws Ausnahme {
        byte z;
        int letzterIndex;
        int ersterIndex;
        int schritt;
        int laenge;
        int adresse;
        int i;
        int zahlenwert = 0;
        int stellenNachKomma = 0;
        int anzahlZiffern = 0;
        int laengeZahl = 0;
        int positionKomma = 0;
        int multiplikator = 0;
        // The operator buffers hold one entry per recorded operator, with index 1 being the
        // rightmost.
        saBerechnung_Operatorzeichen.leere();
        saBerechnung_ZahlenwerteOperation.leere();
        saBerechnung_AnzahlStellenHintermKomma.leere();
        saBerechnung_AnzahlZiffernOperation.leere();
        zahlenwert_Ausgabe = 0;
        adresse = Ba.wertImKnoten(knotenNr);
        int positionLetztesZeichen_Zusatz_Doppelgrossbuchstabe = 0;
        byte modusUeberspringen = 0;
        laenge = laengeZeifo(adresse);
        byte zOperator;
        boolean fuehrenderZahlenwertVorhanden = false;
        positionErstesNichtformelzeichen = 0;
        zOperator_Letzter = 0;
        anzahlOperationen_Letzte = 0;
        menge_Operation_Letzte = 0;
        menge_Operation_StellenNachKomma_Letzte = 0;

        // die Zeichenfolge wird von hinten nach vorne gelesen
        letzterIndex = laenge;
        ersterIndex = 1;
        schritt = -1;
        // Starting one step outside the range means the first increment lands on the last
        // character.
        i = letzterIndex - schritt;
        boolean istZiffer = false;
        boolean operationWirdDurchgefuehrt = false;
        while (true) {
            i += schritt;
            z = z(adresse, i);
            if (modusUeberspringen == 0) {
                // The first uppercase character met from the end marks a two-letter suffix. The
                // suffix is skipped only if another uppercase character and then a blank precede
                // it. Otherwise parsing stops there and the digits already read stand.
                if (positionLetztesZeichen_Zusatz_Doppelgrossbuchstabe == 0) {
                    if (Z.istGross(z)) {
                        positionLetztesZeichen_Zusatz_Doppelgrossbuchstabe = i;
                        continue;
                    }
                }
            }
            if (positionLetztesZeichen_Zusatz_Doppelgrossbuchstabe > 0) {
                if (i == positionLetztesZeichen_Zusatz_Doppelgrossbuchstabe - 1) {
                    if (Z.istGross(z)) {
                        continue;
                    }
                }
                if (i == positionLetztesZeichen_Zusatz_Doppelgrossbuchstabe - 2) {
                    if (z == Z.zLeer()) {
                        positionLetztesZeichen_Zusatz_Doppelgrossbuchstabe = 0;
                        // Once the suffix is removed, no further uppercase character is taken as a
                        // suffix in this call.
                        modusUeberspringen = 3;
                        continue;
                    }
                }
            } else {
                laengeZahl++;
                istZiffer = Z.istZiffer(z);
                if (istZiffer) {
                    // At most 9 digits are read, so the value always fits an int. A tenth digit
                    // turns the value into the overflow marker and stops parsing.
                    if (anzahlZiffern == 9) {
                        zahlenwert = betragAbsFuerSignalisierungZahlenwertMaxUeberschritten;
                        break;
                    } else {
                        anzahlZiffern++;
                        byte ziffernwert = (byte)(z - Z.zNull());
                        if (multiplikator == 0) {
                            multiplikator = 1;
                        } else {
                            multiplikator *= 10;
                        }
                        int produkt = ziffernwert * multiplikator;
                        zahlenwert += produkt;
                    }
                } else {
                    if (z == zOperatorzeichenTrennung) {
                        ggfsSetze_feldNoAbDerBerechnetWird(fNo);
                        positionKomma = i;
                        stellenNachKomma = laengeZahl - 1;
                    } else {
                        if (Z.istOperatorzeichen(z)) {
                            operationWirdDurchgefuehrt = true;
                            if (zahlenwert == 0 && anzahlZiffern == 0) {
                                if (z != zOperatorzeichenMinus) {
                                    operationWirdDurchgefuehrt = false;
                                }
                            }
                            if (operationWirdDurchgefuehrt) {
                                // The raw integer is compared, decimals included, so a discount
                                // written as 10,5 (1050) is dropped as well. A kept discount of 20
                                // becomes a factor of 80 with two extra decimal places: 200 gives
                                // 16000, which reads as 160.00.
                                if (z == zOperatorzeichenRabatt && zahlenwert >= 100) {
                                    operationWirdDurchgefuehrt = false;
                                }
                            }
                            if (operationWirdDurchgefuehrt) {
                                saBerechnung_Operatorzeichen.fuegeHinzu(z);
                                saBerechnung_ZahlenwerteOperation.fuegeHinzu(zahlenwert);
                                saBerechnung_AnzahlStellenHintermKomma.fuegeHinzu(stellenNachKomma);
                                saBerechnung_AnzahlZiffernOperation.fuegeHinzu(anzahlZiffern);
                            }
                            // This reset happens after every operator, recorded or not, so each
                            // operand is read on its own.
                            laengeZahl = 0;
                            positionKomma = 0;
                            anzahlZiffern = 0;
                            stellenNachKomma = 0;
                            zahlenwert = 0;
                            multiplikator = 0;
                        } else {
                            // Any other character ends the formula. Its position is kept, and
                            // everything to its left is ignored.
                            positionErstesNichtformelzeichen = i;
                            break;
                        }
                    }
                }
                // This ends as true only if the leftmost character processed was a digit, meaning
                // a number stands before the first operator.
                fuehrenderZahlenwertVorhanden = istZiffer;
                if (i != ersterIndex) {
                    continue;
                }
            }
            break;
        }
        // Index 1 is the rightmost operator. Any operator other than a hyphen, or any operator at
        // all in field 1, makes this field the start of calculation.
        if (!fNoIstGroesserGleichFeldNoAbDerBerechnetWird(fNo)) {
            letzterIndex = saBerechnung_Operatorzeichen.laenge();
            ersterIndex = 1;
            schritt = 1;
            for (i = ersterIndex; i <= letzterIndex; i += schritt) {
                z = saBerechnung_Operatorzeichen.zeichenAn(i);
                if (z != Z.zBindestrich() || fNo == 1) {
                    ggfsSetze_feldNoAbDerBerechnetWird(fNo);
                    break;
                }
            }
        }
        if (fNoIstGroesserGleichFeldNoAbDerBerechnetWird(fNo)) {
            int zahlenwertOperation;
            byte stellenOperation;
            boolean ergebnisSeparatAnzeigen;
            int anzahlZiffernOperation;
            int anzahlZahlenwerteUngleichNull = 0;
            int anzahlOperationen = saBerechnung_Operatorzeichen.laenge();
            if (anzahlOperationen > 0) {
                // The "_Letzte" fields are filled only when called from booking. Otherwise they
                // keep the zeros set at the start of the call.
                if (aufrufVon_bucheEinOderAUS_aus) {
                    anzahlOperationen_Letzte = anzahlOperationen;
                }
                double ergebnisAlsFloat;
                int stellenErgebnis;
                // Without a leading number, the formula continues from the cumulative value stored
                // for the previous field.
                if (fuehrenderZahlenwertVorhanden) {
                    ergebnisAlsFloat = zahlenwert;
                    stellenErgebnis = stellenNachKomma;
                    if (zahlenwert != 0) {
                        anzahlZahlenwerteUngleichNull++;
                    }
                } else {
                    int fNrVorher = fNo - 1;
                    ergebnisAlsFloat = saZahlenwerteKumuliert.wertAn(fNrVorher);
                    stellenErgebnis = saAnzahlStellenNachKommaKumuliert.wertAn(fNrVorher);
                }
                letzterIndex = anzahlOperationen;
                ersterIndex = 1;
                schritt = -1;
                // Operators were collected right to left, so the highest index is the leftmost
                // one. Walking down applies them left to right, with no precedence. For example, a
                // leading 2, then plus 3, then times 4 gives 20.
                for (i = letzterIndex; i >= ersterIndex; i += schritt) {
                    zOperator = saBerechnung_Operatorzeichen.zeichenAn(i);
                    if (aufrufVon_bucheEinOderAUS_aus) {
                        zOperator_Letzter = zOperator;
                    }
                    zahlenwertOperation = saBerechnung_ZahlenwerteOperation.wertAn(i);
                    stellenOperation = (byte)saBerechnung_AnzahlStellenHintermKomma.wertAn(i);
                    anzahlZiffernOperation = saBerechnung_AnzahlZiffernOperation.wertAn(i);
                    if (zahlenwertOperation != 0) {
                        anzahlZahlenwerteUngleichNull++;
                    }
                    boolean keinRunden = false;
                    boolean aufJedenFallRunden = false;
                    if (zOperator == zOperatorzeichenMal || zOperator == zOperatorzeichenRabatt || zOperator == zOperatorzeichenPerKiloMal) {
                        if (zOperator == zOperatorzeichenRabatt) {
                            zahlenwertOperation = 100 - zahlenwertOperation;
                        } else if (aufrufVon_bucheEinOderAUS_aus) {
                            // The quantity is remembered for multiplication and per-kilo
                            // operators, but not for a discount.
                            menge_Operation_Letzte = zahlenwertOperation;
                            menge_Operation_StellenNachKomma_Letzte = stellenOperation;
                        }
                        ergebnisAlsFloat *= zahlenwertOperation;
                        // For the per-kilo operator, the operand's decimal places are not added.
                        // Instead the product is divided by 1000.
                        if (zOperator != zOperatorzeichenPerKiloMal) {
                            stellenErgebnis += stellenOperation;
                        }
                        if (zOperator == zOperatorzeichenRabatt) {
                            stellenErgebnis += 2;        //Prozentwert: es liegen zwei weitere Stellen NACH dem KOMMA vor
                        } else if (zOperator == zOperatorzeichenPerKiloMal) {
                            ergebnisAlsFloat /= 1000;
                        }
                    } else if (zOperator == zOperatorzeichenMinus || zOperator == zOperatorzeichenPlus) {
                        // A bare minus negates the intermediate result and is never rounded.
                        if (anzahlZiffernOperation == 0 && zOperator == zOperatorzeichenMinus) {
                            ergebnisAlsFloat = -ergebnisAlsFloat;
                            keinRunden = true;
                        } else {
                            if (zOperator == zOperatorzeichenMinus) {
                                zahlenwertOperation = -zahlenwertOperation;
                            }
                            // Plus and minus go through addiereZuWi, so the two operands are first
                            // brought to the same number of decimal places.
                            wiZahlenwert.n = (int)ergebnisAlsFloat;
                            wistellenNachKomma.n = stellenErgebnis;
                            addiereZuWi(zahlenwertOperation, stellenOperation);
                            ergebnisAlsFloat = wiZahlenwert.n;
                            stellenErgebnis = wistellenNachKomma.n;
                        }
                    } else if (zOperator == zOperatorzeichenDurch) {
                        int zp = M.zehnHoch(stellenErgebnis);
                        double dividend = ergebnisAlsFloat / zp;
                        zp = M.zehnHoch(stellenOperation);
                        double divisor = (double)zahlenwertOperation / zp;
                        ergebnisAlsFloat = dividend / divisor;
                        // The quotient is a real value with 0 decimal places. aufJedenFallRunden
                        // forces the rounding step below, which rescales it.
                        stellenErgebnis = 0;
                        aufJedenFallRunden = true;
                    }
                    boolean gesamtbedingungRunden;
                    if (keinRunden) {
                        gesamtbedingungRunden = false;
                    } else if (stellenErgebnis > 0 || aufJedenFallRunden) {
                        gesamtbedingungRunden = true;
                    } else {
                        gesamtbedingungRunden = false;
                    }
                    byte rundenAuf = 2;
                    if (gesamtbedingungRunden) {
                        if (rundenAuf > 0) {
                            // Rounding works on the magnitude and then restores the sign, so
                            // negative values round the same way as positive ones.
                            boolean istNegativ = ergebnisAlsFloat < 0 ? true : false;
                            if (istNegativ) {
                                ergebnisAlsFloat = -ergebnisAlsFloat;
                            }
                            int deltaStellen = stellenErgebnis - rundenAuf;
                            int deltaAbs = M.abs(deltaStellen);
                            if (deltaStellen < 0) {
                                int zp = M.zehnHoch(deltaAbs);
                                ergebnisAlsFloat *= zp;
                                stellenErgebnis += deltaAbs;
                                deltaAbs = 0;
                            }
                            int divisor = M.zehnHoch(deltaAbs);
                            double summand = divisor / 2.0;
                            ergebnisAlsFloat += summand;
                            ergebnisAlsFloat /= divisor;
                            stellenErgebnis -= deltaAbs;
                            if (istNegativ) {
                                ergebnisAlsFloat = -ergebnisAlsFloat;
                            }
                        } else {    //rundenAuf == 0
                            zahlenwert = (int)ergebnisAlsFloat;
                            int j = 1;
                            int j9 = stellenErgebnis;
                            while (j <= j9) {
                                int letzteZiffer = zahlenwert % 10;
                                if (letzteZiffer != 0) {
                                    break;
                                }
                                zahlenwert /= 10;
                                stellenErgebnis--;
                                j++;
                            }
                            ergebnisAlsFloat = zahlenwert;
                        }
                    }
                    // Between operators the intermediate result is always cut back to an int.
                    zahlenwert = (int)ergebnisAlsFloat;
                    stellenNachKomma = stellenErgebnis;
                    ergebnisAlsFloat = zahlenwert;
                }
                Sch.ggfsUnterbrechung();
            }
            // A field holding only a single operator with no digits, and no leading number, leaves
            // all totals and display flags untouched.
            if (!fuehrenderZahlenwertVorhanden) {
                if (anzahlOperationen <= 1) {
                    if (saBerechnung_ZahlenwerteOperation.wertAn(1) == 0) {
                        if (saBerechnung_AnzahlZiffernOperation.wertAn(1) == 0) {
                            return;
                        }
                    }
                }
            }
            int zahlenwertGerundet = ggfsKaufmaennischeRundung(fNo, zahlenwert);
            // This rule applies to a positive result of a single multiplication with a decimal
            // operand, when the supplier text equals zf_Baeckerei. The last digit is rounded up to
            // 5 or to the next 10. For example, 1232 becomes 1235 and 1237 becomes 1240.
            if (zahlenwertGerundet > 0 && saBerechnung_Operatorzeichen.laenge() == 1 && saBerechnung_Operatorzeichen.wertAn(1) == zOperatorzeichenMal && saBerechnung_AnzahlStellenHintermKomma.wertAn(1) > 0) {
                int knotenNrArtikel;
                int knotenNrLieferant;
                int knotenNrVorhanden = knotenNrVorhanden(fNo);
                if (knotenNrVorhanden > 0) {
                    knotenNrArtikel = Ba.knotenNrArtikel(knotenNrVorhanden);
                    knotenNrLieferant = Ba.knotenNrLieferant(knotenNrArtikel);
                    if (knotenNrLieferant > 0) {
                        adresse = Ba.wertImKnoten(knotenNrLieferant);
                        if (vergleiche(adresse, zf_Baeckerei, laengeZeifo(zf_Baeckerei)) == 0) {
                            byte letzteZiffer = (byte)(zahlenwertGerundet % 10);
                            if (letzteZiffer != 0 && letzteZiffer != 5) {
                                byte zielwert;
                                if (letzteZiffer < 5) {
                                    zielwert = 5;
                                } else {
                                    zielwert = 10;
                                }
                                byte aufrundenUm = (byte)(zielwert - letzteZiffer);
                                zahlenwertGerundet += aufrundenUm;
                            }
                        }
                    }
                }

            }
            // A separate result is shown only if the rounding changed the value, or a leading
            // number was combined with at least two nonzero values.
            if ((!fuehrenderZahlenwertVorhanden || anzahlZahlenwerteUngleichNull <= 1) && zahlenwertGerundet == zahlenwert) {
                ergebnisSeparatAnzeigen = false;
            } else {
                ergebnisSeparatAnzeigen = true;
            }
            zahlenwert = zahlenwertGerundet;
            knotenNr_FuerZahlenwert_Ausgabe = knotenNr;
            zahlenwert_Ausgabe = zahlenwert;
            if (ergebnisSeparatAnzeigen) {
                saZahlenwerteErgebnisSeparat.setzeAnStelle(fNo, zahlenwert, true);
                saAnzahlStellenNachKommaErgebnisSeparat.setzeAnStelle(fNo, stellenNachKomma, true);
                saErgebnisAnzeigen.setzeAnStelle(fNo, 1, true);
            }
            // A value with a leading number, or with no operator, is added to the running total. A
            // formula continuing from the previous total replaces that total instead.
            if (anzahlOperationen == 0 || fuehrenderZahlenwertVorhanden) {
                // A running total that already holds the overflow marker stays unchanged. A zero
                // value adds nothing.
                if (!wertIstZuGross(zahlenwertKumuliert) && zahlenwert != 0) {
                    if (!wertIstZuGross(zahlenwert)) {
                        wiZahlenwert.n = zahlenwertKumuliert;
                        wistellenNachKomma.n = stellenNachKommaKumuliert;
                        addiereZuWi(zahlenwert, stellenNachKomma);
                        zahlenwertKumuliert = wiZahlenwert.n;
                        stellenNachKommaKumuliert = wistellenNachKomma.n;
                    } else {
                        zahlenwertKumuliert = setzeZahlenwertUngueltig(zahlenwert);
                    }
                }
            } else {
                zahlenwertKumuliert = zahlenwert;
                stellenNachKommaKumuliert = stellenNachKomma;
            }
            
            saZahlenwerteKumuliert.setzeAnStelle(fNo, zahlenwertKumuliert, true);
            saAnzahlStellenNachKommaKumuliert.setzeAnStelle(fNo, stellenNachKommaKumuliert, true);
            // Sondergrossbuchstabe 3 suppresses this flag. The flag is set only if field fNo - 1
            // was already in the calculation and either an operator occurred or the total changed.
            if (sondergrossbuchstabe != 3 && fNoIstGroesserGleichFeldNoAbDerBerechnetWird(fNo - 1)) {
                if (anzahlOperationen > 0 || saZahlenwerteKumuliert.wertAn(fNo) != saZahlenwerteKumuliert.wertAn(fNo - 1)) {
                    saKumuliertAnzeigen.setzeAnStelle(fNo, 1, true);
                }
            }
        }
    }

    /**
     * Resets all per-run totals and flags, including the start of calculation.
     */
    void initialisiereZahlenwerte() {
        feldNoAbDerBerechnetWird = 0;
        saZahlenwerteKumuliert.leere();
        saAnzahlStellenNachKommaKumuliert.leere();
        zahlenwertKumuliert = 0;
        stellenNachKommaKumuliert = 0;
        saZahlenwerteErgebnisSeparat.leere();
        saAnzahlStellenNachKommaErgebnisSeparat.leere();
        saErgebnisAnzeigen.leere();
        saKumuliertAnzeigen.leere();
        zwischensumme = 0;
        zwischensumme_OHNE_Trinkgeld = 0;
        zahlenwertFuerZwischensumme_Vorher = 0;
        anzahlPositionen_Zwischensumme = 0;
        sa_zwischensumme.leere();
        sa_zwischensumme_OHNE_Trinkgeld.leere();
    }

    void setzeAdminVariableZurueck() {
        feldNoAdminFeld = 0;
        anzahlSupersAktiv = 0;
    }
    
    void setzeFeldNoMitSonderbedeutungZurueck() {
        feldNoMitSonderbedeutung = 0;
        sonderbedeutung = 0;
    }
    
    void setzeFeldNoMitSondergrossbuchstabeZurueck() {
        feldNoMitSondergrossbuchstabe = 0;
        sondergrossbuchstabe = 0;
    }
}
