package de.alderix.tk_0;

public final class Programm {
	int anzahlPositionen_Zwischensumme;
	boolean eingabeIstFuerTrinkgeldSPEZIAL;
	boolean ggfsZwischenSummeBerechnenSONDER;
	int knotenNrLieferant_fuer_Zwischensumme;
	int knotenNr_Geschenkt;
	int knotenNr_Kaffeekasse;
	int knotenNr_Nn;
	int knotenNr_Pfand;
	int knotenNr_Trinkgeld;
	int knotenNr_Verschenkt;
	int laenge_sasaResulsFuerZeilenNormal_standardFeldNo_Sondergrossbuchstabe_Ausgaben;
	boolean letztesFeldWar_Trinkgeld;
	boolean plz_oder_vorwahl_alsResulVorhandenSPEZIAL;
	int zahlenwertFuerZwischensumme_Vorher;
	int zfFuerResulZeileEdit;
	int zwischensumme;
	int zwischensumme_OHNE_Trinkgeld;
	int feldNo;
	Sa saSatz;
	int anzahlSupersAktiv;
	int feldNoAdminFeld;

	Sa saZahlenwerteKumuliert;
	Sa saAnzahlStellenNachKommaKumuliert;
	Sa saZahlenwerteErgebnisSeparat;
	Sa saAnzahlStellenNachKommaErgebnisSeparat;
	Sa saErgebnisAnzeigen;
	Sa saKumuliertAnzeigen;

	int knotenNrPlz;
	int knotenNrVorwahlFest;
	int feldNoAbDerBerechnetWird;
	byte[] zZeichenMitSonderbedeutung;
	int feldNoMitSonderbedeutung; //ggfs 0
	int sonderbedeutung; //ggfs 0
	byte[] zSondergrossbuchstabe;
	int feldNoMitSondergrossbuchstabe; //ggfs 0
	int sondergrossbuchstabe; //ggfs 0
	boolean feldWurdeEingefuegtSPEZIAL;
	Sa sasaResulsFuerZeilenNormal;
	int zahlenwert_Ausgabe;
	boolean ggfsZusaetzlich_SaldoLieferant_setzenSONDER;
	Sa sa_zwischensumme;
	Sa sa_zwischensumme_OHNE_Trinkgeld;

	void setzeBesondereFeldNosZurueck(boolean ausserAdminVariable) {
		// Passing true keeps the admin variables.
		if (!ausserAdminVariable) {
			setzeAdminVariableZurueck();
		}
		feldNoAbDerBerechnetWird = 0;
		setzeFeldNoMitSonderbedeutungZurueck();
		setzeFeldNoMitSondergrossbuchstabeZurueck();
	}

	void uebertrageZahlenWertUndAnzahlStellenNachKommaInSammlung(long zahlenwert,
			int stellenNachKomma, Sa sa,
			boolean reihenfolgeAbschliessendNICHTumkehren, boolean anhaengen,
			byte mindestStellenzahlFuerAuffuellenMitFuehrendenNullen) throws Ausnahme  {
		int faktorVorzeichen = faktorVorzeichen(zahlenwert);
		long betragAbsolut = M.abs(zahlenwert);
		// One integer digit, plus the comma and the decimals if there are any. Example:
		// stellenNachKomma 2 gives 4.
		int laengeBetragMin = 1;
		if (stellenNachKomma > 0) {
			laengeBetragMin++;
		}
		laengeBetragMin += stellenNachKomma;
		if (!anhaengen) {
			sa.leere();
		}
		if (zahlenwert!=0 && faktorVorzeichen < 0) {
			sa.fuegeHinzu(Z.zBindestrich());
		}
		boolean wertebereichUeberschritten = wertIstZuGross(betragAbsolut);
		byte zFuellen = 0;
		// An oversized value is written as stars instead of digits, at least three of them. With 2
		// decimals this gives "**,**". The minus sign is still added for a negative value.
		if (wertebereichUeberschritten) {
			betragAbsolut = 0;
			zFuellen = Z.zStern();
			if (laengeBetragMin < 3) {
				laengeBetragMin = 3;
			}
		}
		//Ziffern werden von hinten nach vorn angehaengt, danach wird ggfs die Reihenfolge umgekehrt
		int anzahlUebertragen = 0;
		// Digits are appended from the least significant one, and the comma is inserted once
		// stellenNachKomma digits are written. The loop ends only when the value is used up and at
		// least laengeBetragMin characters are written. Example: 0 with 2 decimals gives four
		// characters, "0,00".
		while(true) {
			if (stellenNachKomma > 0 && anzahlUebertragen == stellenNachKomma) {
				sa.fuegeHinzu(Z.zKomma());
				anzahlUebertragen++;
			} else {
				if (anzahlUebertragen >= laengeBetragMin && betragAbsolut == 0) {
					// Callers chaining several pieces into one collection pass true on every call
					// but the last. The reversal then runs once, at the end of the chain.
					if (!reihenfolgeAbschliessendNICHTumkehren) {
						sa.invertiereReihenfolge();
					}
					if (mindestStellenzahlFuerAuffuellenMitFuehrendenNullen > 0)
					{
						// The length counts the sign and the comma too. If the text is already
						// long enough, the count is zero or negative and nothing is inserted.
						int anzahlFuehrendeNullen = mindestStellenzahlFuerAuffuellenMitFuehrendenNullen - sa.laenge();
						int i9 = anzahlFuehrendeNullen;
						for(int i = 1; i <= i9; i++) {
							sa.fuegeHinzuAnStelleEins(
									Demo_W
											.punkteAnTausenderstellenSowieAuffuellenMitLeerStattNullenSONDER ? (int) Z.zLeer()
													: (int) Z.zNull());
						}
					}
					break;
				} else {
					if (!wertebereichUeberschritten) {
						// This assumes the digit characters follow zNull without gaps, so zNull
						// plus 7 gives the character for 7.
						zFuellen = Z.zNull();
						if (betragAbsolut > 0) {
							int letzteZiffer = (int)(betragAbsolut % 10);
							zFuellen += letzteZiffer;
							betragAbsolut /= 10;
						}
					}
					sa.fuegeHinzu(zFuellen);
					anzahlUebertragen++;
				}
			}
		}
	}

	/**
	 * ermittelt aus dem Wort den Sondergrossbuchstaben.
	 * @param knotenNr
	 * @return 0, falls NICHT vorhanden
	 */
	int sondergrossbuchstabeInKnoten(int knotenNr) throws Ausnahme {
		int adr = Ba.wertImKnoten(knotenNr);
		byte zZweites = z(adr, 2);
		// Only a two-character word made of a point and an uppercase letter qualifies. The table
		// is searched from index 1, so index 0 is never used.
		if (laengeZeifo(adr) == 2 && zErstes(adr) == Z.zPunkt() && Z.istGross(zZweites)) {
			int j9 = 8;
			for(int j = 1; j <= j9; j++) {
				if (zZweites == zSondergrossbuchstabe[j]) {
					return j;
				}
			}
		}
		return 0;
	}

	/**
	 * ermittelt aus dem ersten Zeichen die Sonderbedeutung.
	 * @param knotenNr
	 * @return 0, falls NICHT vorhanden
	 */
	int sonderbedeutungInKnoten(int knotenNr) throws Ausnahme {
		int adr = Ba.wertImKnoten(knotenNr);
		if (laengeZeifo(adr) == 1) {
			byte z = erstesZeichen(adr);

			int j9 = 3;
			for(int j = 1; j <= j9; j++) {
				if (z == zZeichenMitSonderbedeutung[j]) {
					return j;
				}
			}
		}
		return 0;
	}

	boolean esSollSortiertWerden() {
		return (sonderbedeutung==1 || sondergrossbuchstabe==2);
	}

	void schreibeGgfs_saZwischensumme_etc_fort(int fNo_Letzte) throws Ausnahme {
		if (!einlesenIstImGangFuerDatenOderAdmin()) {
			if (knotenNrLieferant_fuer_Zwischensumme > 0) {
				// The collections hold one entry per field from field 4 on, the same offset as
				// pos_fuer_Zwischensumme. Example: fNo_Letzte 7 with 2 entries adds 2 more, giving
				// 4 entries.
				int i9 = fNo_Letzte - sa_zwischensumme.laenge() - 3;
				for(int i = 1; i <= i9; i++) {
					sa_zwischensumme.fuegeHinzu(zwischensumme);
					sa_zwischensumme_OHNE_Trinkgeld.fuegeHinzu(zwischensumme_OHNE_Trinkgeld);
				}
			}
		}
	}

	void ggfsVeraendereZwischensumme(int fNo, int knotenNr, boolean schreibeGgfs_saZwischensumme_etc_fort) throws Ausnahme  {
		boolean zusatzbedingung = true;
		if (feldWurdeEingefuegtSPEZIAL) {
		}
		if (!einlesenIstImGangFuerDatenOderAdmin() && sondergrossbuchstabe==3 && fNo > 3 && zusatzbedingung) {
			if (fNo == feldNo || ggfsZwischenSummeBerechnenSONDER) {
				int knotenNrArtikel = knotenNrArtikel_Stammdaten(knotenNr);
				int knotenNrLieferant = Ba.knotenNrLieferant(knotenNrArtikel);
				boolean fuer_Trinkgeld = (eingabeIstFuerTrinkgeldSPEZIAL && fNo == feldNo) || (knotenNrArtikel == knotenNr_Trinkgeld);
				boolean fuer_Pfand = knotenNrArtikel == knotenNr_Pfand;
				// A new subtotal starts with a new supplier, or after a tip field. Tip and deposit
				// never start one.
				if ((knotenNrLieferant_fuer_Zwischensumme == 0 ||
						knotenNrLieferant_fuer_Zwischensumme != knotenNrLieferant || letztesFeldWar_Trinkgeld) && !fuer_Trinkgeld && !fuer_Pfand) {
					// The finished subtotal is written up to the field before this one, before the
					// sums are reset.
					if (schreibeGgfs_saZwischensumme_etc_fort) {
						schreibeGgfs_saZwischensumme_etc_fort(fNo - 1);
					}
					knotenNrLieferant_fuer_Zwischensumme = knotenNrLieferant;
					zwischensumme = 0;
					zwischensumme_OHNE_Trinkgeld = 0;
					anzahlPositionen_Zwischensumme = 0;
				}
				letztesFeldWar_Trinkgeld = false;
				// A tip in the last field of the record does not force a new subtotal.
				if (fuer_Trinkgeld && fNo != letzteFeldNoImSatz()) {
					letztesFeldWar_Trinkgeld = true;
				}
				// Only the difference to the value before this booking is added, so booking a
				// changed field again does not count it twice. Example: before 250, now 300, so 50
				// is added.
				int aenderung = zahlenwert_Ausgabe - zahlenwertFuerZwischensumme_Vorher;
				zwischensumme += aenderung;
				// Tips go into zwischensumme only, and neither tips nor deposits count as
				// positions.
				if (!fuer_Trinkgeld) {
					zwischensumme_OHNE_Trinkgeld += aenderung;
				}
				if (!fuer_Trinkgeld && !fuer_Pfand) {
					anzahlPositionen_Zwischensumme++;
				}
			}
		}
	}

	void bucheFeldEIN(Sa saTmpSatz, int fNo, boolean ggfsResulSetzenBei_Sondergrossbuchstabe_Ausgaben, boolean zeilenNormalNICHTneuBerechnen) throws Ausnahme {
		int knotenNr = saTmpSatz.wertAn(fNo);
		int adresse = Ba.wertImKnoten(knotenNr);

		if (istBeiModusDateiAdminKnoten(knotenNr)) {
			feldNoAdminFeld = fNo;
			anzahlSupersAktiv++;
		}

		if (!istBeiModusDateiAdminKnoten(knotenNr)) {
			// Only the first field with a special meaning in the record is taken. Later fields
			// with it are not recorded.
			if (feldNoMitSonderbedeutung == 0 && laengeZeifo(adresse) == 1) {
				byte z = erstesZeichen(adresse);

				int j9 = 3;
				for(int j = 1; j <= j9; j++) {
					if (z == zZeichenMitSonderbedeutung[j]) {
						sonderbedeutung = j;
						feldNoMitSonderbedeutung = fNo;
						if (j == 3) {
							K.ggfsAktualisiereKalenderdaten(false, false, false);
						}
						break;
					}
				}
			}
			if (feldNoMitSondergrossbuchstabe == 0) {
				sondergrossbuchstabe = sondergrossbuchstabeInKnoten(knotenNr);
				if (sondergrossbuchstabe > 0) {
					feldNoMitSondergrossbuchstabe = fNo;
				}
			}
			if (sondergrossbuchstabe==3) {
				K.ggfsAktualisiereKalenderdaten(false, false, false);
			}

			ggfsErmittleZahlenwertUndAnzahlStellenNachKomma(fNo, knotenNr, false);

			ggfsVeraendereZwischensumme(fNo, knotenNr, true);
		}

		if (!einlesenIstImGangFuerDatenOderAdmin()) {
			Sa sa = Sa.holeInSasaAnStelle(sasaResulsFuerZeilenNormal, fNo);
			sa.leere();

			if (istBeiModusDateiAdminKnoten(knotenNr)) { //mit ggfs PLZ UND FEST
				int knotenNrPlz = Ba.zusatzInfo(knotenNr, (byte) 14);
				int knotenNrVorwahlFest = Ba.zusatzInfo(knotenNr, (byte) 15);
				boolean plz = knotenNrPlz > 0;
				boolean fest = knotenNrVorwahlFest > 0;
				if ((plz || fest) && fNo == feldNo) {
					plz_oder_vorwahl_alsResulVorhandenSPEZIAL = true;
				}

				if (plz) {
					sa.setzeAusZeifo(Ba.wertImKnoten(knotenNrPlz), 0, 0, false);
				}
				if (plz && fest) {
					sa.fuegeHinzu(Z.zLeer());
				}
				if (fest) {
					sa.setzeAusZeifo(Ba.wertImKnoten(knotenNrVorwahlFest), 0, 0, true);
				}
			} else {
				if (esSollSortiertWerden() && fNo==feldNoMitSonderbedeutung) {
					// Shows how many fields follow the special field. Example: record length 10,
					// special field 4, so 6.
					int anzahl = saSatz.laenge() - feldNoMitSonderbedeutung;
					if (anzahl > 0) {
						setzeSammlungAusZahl(sa, anzahl);
					}
				}

				// Only in the field right after the admin field, and only if it differs from the
				// node before the admin field.
				if (feldNoAdminFeld > 0 && feldNoAdminFeld==fNo - 1) {
					int knotenNrEvtlStrasse = knotenNrVorhanden(feldNoAdminFeld);
					int knotenNrSuperAbweichend = ggfsErmittleAbweichendesSuper(knotenNrEvtlStrasse, knotenNr);
					if (knotenNrSuperAbweichend > 0) {
						int knotenNrLetztesSuper = knotenNrVorhanden(feldNoAdminFeld - 1);
						if (knotenNrSuperAbweichend != knotenNrLetztesSuper) {
							sa.setzeAusZeifo(Ba.wertImKnoten(knotenNrSuperAbweichend), 0, 0, false);
						}
					}
				}

				Sa saResulSeparat = Sa.holeSammlungDauerUndLeere();
				Sa saResulKumuliert = Sa.holeSammlungDauerUndLeere();


				if (saErgebnisAnzeigen.wertAn(fNo) == 1) {
					this.uebertrageZahlenWertUndAnzahlStellenNachKommaInSammlung(saZahlenwerteErgebnisSeparat.wertAn(fNo), saAnzahlStellenNachKommaErgebnisSeparat.wertAn(fNo), saResulSeparat, false, true, (byte) 0);
				}
				if (saKumuliertAnzeigen.wertAn(fNo) == 1 || (ggfsResulSetzenBei_Sondergrossbuchstabe_Ausgaben && 3==sondergrossbuchstabe)) {
					this.uebertrageZahlenWertUndAnzahlStellenNachKommaInSammlung(saZahlenwerteKumuliert.wertAn(fNo), saAnzahlStellenNachKommaKumuliert.wertAn(fNo), saResulKumuliert, false, true, (byte) 0);
				}
				boolean separat = saResulSeparat.laenge() > 0;
				boolean kumuliert = saResulKumuliert.laenge() > 0;
				// With special capital 3 the cumulative value is not shown here. It can go into
				// field 1 instead.
				boolean kumuliertHIERanzeigen = kumuliert && sondergrossbuchstabe != 3;
				boolean separatUNDkumuliert = separat && kumuliertHIERanzeigen;
				if (separat) {
					sa.setzeAus(saResulSeparat);
				}
				if (separatUNDkumuliert) {
					sa.fuegeHinzu(Z.zLeer());
				}
				if (kumuliertHIERanzeigen) {
					sa.setzeAus(saResulKumuliert, separatUNDkumuliert);
				} else if (ggfsResulSetzenBei_Sondergrossbuchstabe_Ausgaben && kumuliert && !kumuliertHIERanzeigen && !einlesenIstImGangFuerDatenOderAdmin()) {
					Sa sa1 = Sa.holeInSasaAnStelle(sasaResulsFuerZeilenNormal, 1);
					sa1.setzeAus(saResulKumuliert);
					laenge_sasaResulsFuerZeilenNormal_standardFeldNo_Sondergrossbuchstabe_Ausgaben = saResulKumuliert.laenge();
					Sa.ggfsSetzeDannGibFrei(sa1);
				}
				// Both temporary collections are released on every path.
				Sa.gibSammlungDauerFrei(saResulKumuliert);
				Sa.gibSammlungDauerFrei(saResulSeparat);

				if (istFeldFuerRauteDatumUhrzeit(fNo)) {
					K.schreibeKalenderdatenInZeifo((byte) 1, zfFuerResulZeileEdit, true, false, false);
					sa.setzeAusZeifo(zfFuerResulZeileEdit, 0, 0, false);
				} else if (istFeldFuerDatum(fNo)) {
					K.analysiereDatumUndSetzeTagMonatJahrSowieTagNr(adresse, (byte) 2, false, false);
					K.schreibeKalenderdatenInZeifo((byte) 3, zfFuerResulZeileEdit, true, false, false);
					sa.setzeAusZeifo(zfFuerResulZeileEdit, 0, 0, false);
				}

				if (sondergrossbuchstabeAktiv(2, fNo)) {
					// The supplier balance is written into field 1 only once, then the flag is
					// cleared.
					if (ggfsZusaetzlich_SaldoLieferant_setzenSONDER) {
						int fNoLieferant = 1;
						int knotenNrLieferant = saTmpSatz.wertAn(fNoLieferant);
						int saldoInCent = Ba.zusatzInfo(knotenNrLieferant, (byte) 3);
						Sa sa1 = Sa.holeInSasaAnStelle(sasaResulsFuerZeilenNormal, fNoLieferant);
						uebertrageZahlenWertUndAnzahlStellenNachKommaInSammlung(saldoInCent, 2, sa1, false, false, (byte) 0);
						Sa.ggfsSetzeDannGibFrei(sa1);
						ggfsZusaetzlich_SaldoLieferant_setzenSONDER = false;
					}

					int anzahlVorgaenge = Ba.zusatzInfo(knotenNr, (byte) 2);
					int saldoInCent = Ba.zusatzInfo(knotenNr, (byte) 3);

					if (saldoInCent != 0 || anzahlVorgaenge > 0) {
						// These accounts show three points instead of figures.
						if (knotenNr == knotenNr_Trinkgeld || knotenNr == knotenNr_Kaffeekasse ||
								knotenNr == knotenNr_Geschenkt || knotenNr == knotenNr_Verschenkt || knotenNr == knotenNr_Nn) {
							for(int i = 1; i <= 3; i += 1) {
								sa.fuegeHinzu(Z.zPunkt());
							}
						} else {
							int menge = Ba.zusatzInfo(knotenNr, (byte) 10);
							boolean menge_anzeigen = menge > 1;
							boolean anzahlVorgaengeAnzeigen = anzahlVorgaenge > 0;
							// A count equal to the quantity is not shown twice.
							if (menge_anzeigen && anzahlVorgaengeAnzeigen && menge == anzahlVorgaenge) {
								anzahlVorgaengeAnzeigen = false;
							}

							boolean z = anzahlVorgaengeAnzeigen || menge_anzeigen;
							this.uebertrageZahlenWertUndAnzahlStellenNachKommaInSammlung(saldoInCent, 2, sa, z, false, (byte) 0);
							if (z) {
								sa.fuegeHinzu(Z.zLeer());
							}
							if (menge_anzeigen) {
								byte stellenNachKomma_Menge = (byte) Ba.zusatzInfo(knotenNr, (byte) 11);
								this.uebertrageZahlenWertUndAnzahlStellenNachKommaInSammlung(menge, stellenNachKomma_Menge, sa, anzahlVorgaengeAnzeigen, true, (byte) 0);
								if (anzahlVorgaengeAnzeigen) {
									sa.fuegeHinzu(Z.zLeer());
								}
							}
							if (anzahlVorgaengeAnzeigen) {
								this.uebertrageZahlenWertUndAnzahlStellenNachKommaInSammlung(anzahlVorgaenge, 0, sa, false, true, (byte) 0);
							}
						}
					}
				}
			}
			Sa.ggfsSetzeDannGibFrei(sa);

			// The flag is set only for the duration of the drawing call.
			if (!einlesenIstImGang(0) && !zeilenNormalNICHTneuBerechnen) {
				Zei.berechneZeichnungImGangSONDER = true;
				Zei.berechneBzwZeichneZeilenNormal(fNo, 0);
				Zei.berechneZeichnungImGangSONDER = false;
			}
		}
	}

	int pos_fuer_Zwischensumme(int fNo) {
		int fNo_fuer_Zwischensumme = fNo;
		// The free line after the record is treated as its last field. Example: fNo 7 gives
		// position 4.
		if (fNo_fuer_Zwischensumme == feldNoFreieZeileNachSatz()) {
			fNo_fuer_Zwischensumme--;
		}
		return fNo_fuer_Zwischensumme - 3;
	}

}
