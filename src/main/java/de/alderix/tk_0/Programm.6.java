package de.alderix.tk_0;

public final class Programm {

	int positionErstesNichtformelzeichen;
	Sa saknotenNrVorgabeVORHERbeiPfeilTiefundDIESEMzf;
	void setze_navigierenDurchAngebot_zurueck() {
		navigierenDurchAngebotPerPfeilTiefHatBegonnen = false;
		saknotenNrVorgabeVORHERbeiPfeilTiefundDIESEMzf.leere();
	}

	int satzNoAktiv;
	int adrAnfangs;
	int anzahlSupersAktiv;
	Sa saSatz;
	Sa sasaKnotenNrnFuerSaetze;
	Sa saKnotenNrn_Global;
	int knotenNrLieferant_fuerSonderbaum;
	boolean lieferant_fuerSonderbaum_wurdeMINDESTENSeinmalBeiAUSGABENangewendet;

	boolean knotenEnthaeltNurDIESeineZeichen(int knotenNr, byte zeichen) throws Ausnahme {
		int adr = Ba.wertImKnoten(knotenNr);
		// True only for a text of exactly one character.
		return laengeZeifo(adr) == 1 && z(adr, 1) == zeichen;
	}

	boolean knotenEnthaeltNurZeichenMitSonderbedeutung(int knotenNr) throws Ausnahme {
		// the special characters are stored at positions 1 to 3
		for (int i = 1; i <= 3; i++) {
			if (knotenEnthaeltNurDIESeineZeichen(knotenNr, zZeichenMitSonderbedeutung[i])) return true;
		}
		return false;
	}
	byte[] zZeichenMitSonderbedeutung;
	int feldNoMitSonderbedeutung;
	int sondergrossbuchstabe;
	boolean letztes_NichtSonderzeichen_War_Ziffer;
	boolean setze_letztes_NichtSonderzeichen_War_Ziffer_bei_listeAktivSPEZIAL;
	boolean letztes_NichtSonderzeichen_War_Ziffer_VorherSPEZIAL;
	boolean feldWurdeEingefuegtSPEZIAL;
	int feldNo, feldNoVorher;
	byte zustand;

	int satzNoInListeVorher;
	boolean satzNoInListeVorher_WarERSTERsatzInListe;
	
	boolean keine_vorgabePer_satzNoInListeVorher_SPEZIAL;

	boolean adminIstEingeschaltet;

	
	void ggfs_berechneSonderbaumFuer_knotenNrLieferant(int knotenNrLieferant, boolean waehrendBearbeitungSatz) throws Ausnahme {
		if (einlesenIstImGangFuerDatenOderAdmin()) return;

		// 0 means the supplier is the first node of the record being edited.
		if (knotenNrLieferant == 0) knotenNrLieferant = saSatz.wertAn(1);

		if (knotenNrLieferant == knotenNrLieferant_fuerSonderbaum) return;

		// Cleared before rebuilding, so an early return for an empty tree leaves no supplier
		// cached and the next call rebuilds.
		knotenNrLieferant_fuerSonderbaum = 0;

		int baumNr = 10;

		Ba.leereBaum(baumNr);

		int satzNr = Ba.satzNrStammdaten(knotenNrLieferant);
		Sa sa;
		if (!waehrendBearbeitungSatz) sa = Sa.holeInSasaAnStelle(sasaKnotenNrnFuerSaetze, satzNr);
		else sa = saSatz;

		boolean abHierArtikel = false;

		int knotenNr;
		for (int i = 1, imax = sa.laenge(); i <= imax; i++) {
			knotenNr = sa.wertAn(i);

			// Only nodes after the marker node of the supplier's record go into the tree.
			if (!abHierArtikel) {
				if (knotenNr_EnthaeltNur_Punkt_und_SonderGrossbuchstabe(knotenNr, (byte) 2)) abHierArtikel = true;
			} else {
				fuegeEinInSonderbaum(baumNr, knotenNr);
			}
		}

		// Only a record fetched from sasaKnotenNrnFuerSaetze is released; saSatz belongs to the
		// running edit.
		if (!waehrendBearbeitungSatz) Sa.ggfsSetzeDannGibFrei(sa);

		if (Ba.baumIstLeer(10)) return;

		// Global nodes starting with a point are added only when the record supplied at least one
		// node.
		for (int i = 1, imax = saKnotenNrn_Global.laenge(); i <= imax; i++) {
			knotenNr = saKnotenNrn_Global.wertAn(i);
			int adr = Ba.wertImKnoten(knotenNr);
			if (z(adr, 1) == Z.zPunkt())
				fuegeEinInSonderbaum(baumNr, knotenNr);
		}

		knotenNrLieferant_fuerSonderbaum = knotenNrLieferant;

		lieferant_fuerSonderbaum_wurdeMINDESTENSeinmalBeiAUSGABENangewendet = false;
	}
	
	int zf;
	int zfVerkuerzteDarstellung;
	void setzeZustand(byte z) throws Ausnahme {
		// The old state is left before anything of the new state is set up.
		verlasseZustand(zustand, z);

		boolean vorgabePer_satzNoInListeVorher = false;

		// Entering state 0 clears the previous subtotal value; state 3 stores the numeric value of
		// the current field.
		if (sondergrossbuchstabe == 3 && feldNo > 3) {
			if (z == 0) zahlenwertFuerZwischensumme_Vorher = 0;

			else if (z == 3) {
				int knotenNr = knotenNrVorhanden(feldNo);
				ggfsErmittleZahlenwertUndAnzahlStellenNachKomma(feldNo, knotenNr, false);
				zahlenwertFuerZwischensumme_Vorher = zahlenwert_Ausgabe;
			}
		}

		boolean demo_J_aktiv_undNochKeine_konfigurationsdaten_ermittelt = Demo_J.status_anfaenglich < 3;

		if (z == 0) {
			if (!setze_letztes_NichtSonderzeichen_War_Ziffer_bei_listeAktivSPEZIAL && (!letztes_NichtSonderzeichen_War_Ziffer_VorherSPEZIAL || feldWurdeEingefuegtSPEZIAL || feldNo != feldNoVorher) && !demo_J_aktiv_undNochKeine_konfigurationsdaten_ermittelt) letztes_NichtSonderzeichen_War_Ziffer = false;
		}

		else if (z == 3) {
			int adr = Ba.wertImKnoten(knotenNrVorhanden());
			int l = laengeZeifo(adr);
			ggfsZeichenfolgeFuerMappingAuswerten(adr, l, l, true, true);
		}

		if (z == 0 || z == 3) {
			setzeVorgabeZurueck();
			setze_navigierenDurchAngebot_zurueck();

			positionErstesNichtformelzeichen = 0;

			int fNoSonder = feldNoMitSonderbedeutung(3);

			// take the default from the corresponding field of the previous record in the list
			if (!keine_vorgabePer_satzNoInListeVorher_SPEZIAL && satzNoInListeVorher > 0 && istNochKeinOderSOEBENneuAngelegterSatz(satzNoAktiv) && fNoSonder > 0 && feldNo > fNoSonder + 1) {

				Sa sa = Sa.holeInSasaAnStelle(sasaKnotenNrnFuerSaetze, satzNoInListeVorher);

				int d = 0;
				// fNoSonder is already known to be positive here, so d is the index before the
				// special field.
				if (fNoSonder > 0) d = fNoSonder - 1;
				int knotenNrFeldNoSpezial_satzNoInListeVorher = sa.wertAn(d + 1);

				if (knotenEnthaeltNurDIESeineZeichen(knotenNrFeldNoSpezial_satzNoInListeVorher, zZeichenMitSonderbedeutung[3])) {

					int knotenNrFeldNoSpezial_satzAktuell = knotenNrVorhanden(d + 1);
					int fNo = feldNo;
					// If the current record lacks the special field, its field numbers are one
					// lower than in the previous record.
					if (!knotenEnthaeltNurDIESeineZeichen(knotenNrFeldNoSpezial_satzAktuell, zZeichenMitSonderbedeutung[3])) fNo--;
					int knotenNr = sa.wertAn(fNo);

					// Once the previous record's field matches the current marker node, this and
					// all later fields read one position further on.
					if (vorgabePer_satzNoInListeVorher_abJetztFuerEinFeldnoPlusEins || knotenNr == knotenNrFeldNoSpezial_satzAktuell) {
						knotenNr = sa.wertAn(fNo + 1);
						vorgabePer_satzNoInListeVorher_abJetztFuerEinFeldnoPlusEins = true;
					}

					if (!istBeiModusDateiAdminKnoten(knotenNr)) {

						if (!vorgabePer_satzNoInListeVorher_wurdeErstmalsDurchgefuehrt && !satzNoInListeVorher_WarERSTERsatzInListe) {

							vorgabePer_satzNoInListeVorher_wurdeErstmalsDurchgefuehrt = true;

							satzNoFuer_vorgabePer_satzNoInListeVorher = satzNoInListeVorher;

							int fNo_ggfsUhrzeit = feldNo - 1;
							if (betrachteAlsFeldFuerUhrzeit(fNo_ggfsUhrzeit)) {
								int knotenNr_ggfsUhrzeit = knotenNrVorhanden(fNo_ggfsUhrzeit);
								if (K.siehtWieUhrzeitAus(knotenNr_ggfsUhrzeit)) satzNoFuer_vorgabePer_satzNoInListeVorher = satzNoInListeVorher;
							}
						}

						if (satzNoFuer_vorgabePer_satzNoInListeVorher > 0) {
							setzeSonderzustand(20);
							satzNoFuer_vorgabePer_satzNoInListeVorher = 0;

							knotenNrVorgabe = knotenNr;
							vorgabePer_satzNoInListeVorher = true;
							Ba.wertImKnoten(knotenNrVorgabe);
						}
					}
				}
				Sa.ggfsSetzeDannGibFrei(sa);
			}
			// The SPEZIAL suppression lasts for a single entry into state 0 or 3.
			keine_vorgabePer_satzNoInListeVorher_SPEZIAL = false;

			ggfsBerechne_saResul_Zwischensumme_etc();
		}

		boolean adminIstEingeschaltetNICHTaendernSPEZIAL = false;

		if (z == 0) {
			leereZeifo(zf);

			if (!adminIstEingeschaltet && satzNoAktiv == 0 && !einlesenIstImGang(4) && !vorgabePer_satzNoInListeVorher) {
				int fNo;
				if (!mehrfachumbenennungIstImGangSONDER) fNo = feldNo;
				else fNo = feldNo - 1;
				knotenNrVorgabe = wertSaVorgabeMarkiertFuerStelleBeiFeldNr(fNo);

				if (knotenNrVorgabe > 0) {
					adminIstEingeschaltet = istBeiModusDateiAdminKnoten(knotenNrVorgabe);
					// Keeps the admin flag just taken from the default from being cleared further
					// down in this call.
					adminIstEingeschaltetNICHTaendernSPEZIAL = true;

					int posErstesZeichenMarkiert = 1;
					ggfsSetze_letztes_NichtSonderzeichen_War_Ziffer(adrVorgabe(), posErstesZeichenMarkiert, z);
				}
			}

			int fNr = feldNo - 1;
			// Uses the field after the current one unless the current field is the last, in which
			// case the one before is used.
			if (fNr < letzteFeldNoImSatz()) fNr = feldNo + 1;
			int knotenNr = knotenNrVorhanden(fNr);
			Ba.wertImKnoten(knotenNr);

			if (!einlesenIstImGangFuerDatenOderAdmin() && (fNoIstGroesserGleichFeldNoAbDerBerechnetWird(feldNo) && (!sondergrossbuchstabeAktiv(3, 0) || feldNo != 4) && positionErstesNichtformelzeichen == 0 && (!istAusgabenfeld() || z != 0)

			|| sondergrossbuchstabeAktiv(3, 0) && feldNo == 3 || sondergrossbuchstabeAktiv(5, 0))) {
				letztes_NichtSonderzeichen_War_Ziffer = true;
			}

		} else if (z == 2) {
			setzeVorgabeZurueck();

		} else if (z == 3) {
			setzeZeifoAusAdresse(zf, adrAnfangs());
			if (!adminIstEingeschaltetNICHTaendernSPEZIAL) adminIstEingeschaltet = false;

			ermittleKnotenNrVorgabe(0, false);

			ggfsSetze_letztes_NichtSonderzeichen_War_Ziffer(zf, positionZeiger(), z);

		} else if (z == 4) {
			leereZeifo(zf);
			letztes_NichtSonderzeichen_War_Ziffer = false;
		}

		int knotenNrVorhanden = knotenNrVorhanden();
		if (z != 4) {
			// Leaving the node or field clears the admin flag, except in state 4, whose node is
			// not remembered.
			if (knotenNrVorhanden != knotenNrVorhandenBeiLetztemSetzeZustand || feldNoVorher != feldNo) if (!adminIstEingeschaltetNICHTaendernSPEZIAL) adminIstEingeschaltet = false;
		}
		if (z != 4) knotenNrVorhandenBeiLetztemSetzeZustand = knotenNrVorhanden;

		zustand = z;

		// Back in the starting state, digit tracking is reset once the Demo_J configuration data
		// are known.
		if (programmIstImAusgangszustand() && !demo_J_aktiv_undNochKeine_konfigurationsdaten_ermittelt) letztes_NichtSonderzeichen_War_Ziffer = false;
	}
	int zahlenwertFuerZwischensumme_Vorher;
	
	boolean navigierenDurchAngebotPerPfeilTiefHatBegonnen;
	int knotenNrVorgabe;
	boolean vorgabePer_satzNoInListeVorher_abJetztFuerEinFeldnoPlusEins;
	int satzNoFuer_vorgabePer_satzNoInListeVorher;
	boolean vorgabePer_satzNoInListeVorher_wurdeErstmalsDurchgefuehrt;
	int zahlenwert_Ausgabe;
	int knotenNrVorhandenBeiLetztemSetzeZustand;
	boolean programmIstImAusgangszustand() throws Ausnahme {
		return zustand == 0 && feldNo == 1 && saSatz.laenge() == 0 && satzNoAktiv == 0;
	}

	public void meinAppend(StringBuffer sb, char ch) {
		// '\0' is never written, so a control key without a protocol character adds nothing.
		if (ch != '\0') sb.append(ch);
	}

	public void meinAppend(char ch) {
		meinAppend(Sp.sbSpeicher, ch);
	}

	public int meinCompare(String s1, String s2) {
		return s1.compareTo(s2);
	}

	public int meinCompareToIgnoreCase(String s1, String s2) {
		return s1.compareToIgnoreCase(s2);
	}

	
	void setzeCharacterImSpeicher(char z) throws Ausnahme {
		meinAppend(z);
	}

	void setzeZeichenFuerZeilenWechsel(StringBuffer sb) throws Ausnahme {
		meinAppend(sb, '\r');
		meinAppend(sb, '\n');
	}

	void setzeZeichenFuerZeilenWechsel() throws Ausnahme {
		StringBuffer sb = Sp.sbSpeicher;

		meinAppend(sb, '\r');
		meinAppend(sb, '\n');
	}

	void setzeZeichenFuer(int taste) throws Ausnahme {
		char z = T.protokollCharacterFuerSteuertasten(taste);
		meinAppend(z);
	}

	int laengeStringBuffer(StringBuffer sb) {
		return sb.length();
	}

	
	// pos is 1-based; out of range gives '\0'
	char meinCharAt(StringBuffer sb, int pos) {
		if (pos >= 1 && laengeStringBuffer(sb) >= pos) return sb.charAt(pos - 1);
		return 0;
	}

	void loescheStringBuffer(StringBuffer sb) {
		sb.delete(0, laengeStringBuffer(sb));
	}

	boolean modusDateiDatenOderAdmin(byte modusDatei) {
		return modusDatei == 1 || modusDatei == 4;
	}

	boolean modusDateiExport(byte modusDatei) {
		return modusDatei == 5 || modusDatei == 6 || modusDatei == 7;
	}

	int feldNoAdminFeld;

	boolean istAdminFeldSuper(int fNr) {
		boolean b = false;
		if (feldNoAdminFeld != 0 && anzahlSupersAktiv != 0) {
			// The supers are the anzahlSupersAktiv fields just before the admin field, e.g. admin
			// field 8 with 3 supers gives fields 5 to 7.
			int fNrBis = feldNoAdminFeld - 1;
			int fNrVon = fNrBis - anzahlSupersAktiv + 1;
			if (fNr >= fNrVon && fNr <= fNrBis) b = true;
		}
		return b;
	}
	boolean fuehrendesLeerzeichenErlaubt;
	boolean setzeTrennzeichenVorNaechstemKnoten;

	
	byte zSpezialZeichenFuerTexte;
	void exportiereKnoten(byte modusDatei, int knotenNr, int knotenNrExportiertVorher) throws Ausnahme {
		int adr = Ba.wertImKnoten(knotenNr);

		
		if (knotenNrExportiertVorher > 0) {
			// A previously exported node lets the shortened form replace the node's own text.
			if (ggfsVerwendeAdresseFuerVerkuerzteDarstellung(knotenNr, knotenNrExportiertVorher, false)) adr = zfVerkuerzteDarstellung;
		}

		int l = laengeZeifo(adr);

		boolean nichtExportieren = false;

		if (modusDateiExport(modusDatei)) {
		}

		if (!nichtExportieren) {

			if (modusDateiExport(modusDatei) && setzeTrennzeichenVorNaechstemKnoten) {
				meinAppend(';');
				anzahlTrennCharacterProZeile++;
				if (nurMessung_AnzahlTrennCharacterProZeileMaxSPEZIAL && anzahlTrennCharacterProZeile > anzahlTrennCharacterProZeileMax) anzahlTrennCharacterProZeileMax = anzahlTrennCharacterProZeile;
			}

			boolean exportAusserALaDaten = modusDateiExport(modusDatei) && modusDatei != 5;
			boolean ergaenzen = false, ergaenzenHinten = false;
			byte zAnf;

			
			zAnf = Z.zAnfuehrungszeichen();

			// an odd number of quote characters gets a matching one added at the front or the back
			if (exportAusserALaDaten) {
				int anzahl = anzahlVorkommenInZeifo(adr, zAnf);
				ergaenzen = M.istUngerade(anzahl);
				if (ergaenzen) {
					
					// With an odd quote count and a quote as the last character, the extra quote
					// goes before the first character, unless the text also starts with a quote.
					// In that case nothing is added.
					if (letztesZeichen(adr) == zAnf) {

						if (erstesZeichen(adr) == zAnf) ergaenzen = false;
					}
					
					else ergaenzenHinten = true;
				}

			}
			for (int k = 1; k <= l; k++) {
				byte z = z(adr, k);

				if (exportAusserALaDaten) {
					
					// In export modes other than 5, output of the node stops at the special text
					// character.
					if (z == zSpezialZeichenFuerTexte) break;
					
					if (ergaenzen) {
						boolean b = false;
						if (!ergaenzenHinten && k == 1) b = true;
						else if (ergaenzenHinten && k == l) b = true;

						if (b) {
							char ch = Z.character(zAnf);
							setzeCharacterImSpeicher(ch);
						}
					}
				}

				// Modes 6 and 7 may drop only a leading space, and only when
				// fuehrendesLeerzeichenErlaubt is set.
				if (!(fuehrendesLeerzeichenErlaubt && (modusDatei == 6 || modusDatei == 7) && k == 1 && z == Z.zLeer())) {
					char ch = Z.character(z);
					setzeCharacterImSpeicher(ch);
				}
			}

			if (modusDatei == 5 && istBeiModusDateiAdminKnoten(knotenNr)) {
				char ch = Z.character(zSpezialZeichenFuerTexte);
				setzeCharacterImSpeicher(ch);
			}

			if (modusDatei == 1 && istBeiModusDateiAdminKnoten(knotenNr)) {
				char ch = Z.character(zSpezialZeichenFuerTexte);
				setzeCharacterImSpeicher(ch);
			}

			if (modusDateiDatenOderAdmin(modusDatei)) {
				if (zeilenwechselNICHTdurchSemikolonErsetzenSONDER) {
					setzeZeichenFuerZeilenWechsel();
				} else {
					setzeCharacterImSpeicher(';');
				}
			}

			// Once set, every later node exported in modes 5 to 7 is preceded by ';'; this method
			// never clears it.
			setzeTrennzeichenVorNaechstemKnoten = true;

		} 

	}
	Sa saTeilbereichVon, saTeilbereichBis, saTeilbereichSuper;

	boolean bereichIstLeer(int nrBereich) throws Ausnahme {
		int zVon = saTeilbereichVon.wertAn(nrBereich);
		int zBis = saTeilbereichBis.wertAn(nrBereich);
		return zVon == 0 && zBis == 0;
	}

	boolean nichtLeererBereichIstFuerGERADEnummern(int nrBereich) throws Ausnahme {
		int zVon = saTeilbereichVon.wertAn(nrBereich);
		int zBis = saTeilbereichBis.wertAn(nrBereich);

		// A bound of 0 counts as open, so 0..0 also reads as even; callers check bereichIstLeer
		// first.
		return ((zVon == 0 || !M.istUngerade(zVon)) && (zBis == 0 || !M.istUngerade(zBis)));
	}

	int ggfsErmittleAbweichendesSuper(int knotenNrEvtlStrasse, int knotenNrEvtlHausNr_OderNull) throws Ausnahme {

		int knotenNrSuperAbweichend = 0;

		int adrTmp = Ba.zusatzInfo(knotenNrEvtlStrasse, (byte) 13);
		Sa saBereiche = Sa.holeTemporaerUndSetzeAdresseAuf(adrTmp);

		int anzahlBereiche = saBereiche.laenge();

		if (anzahlBereiche > 0) {
			int nrBereich = 0;

			if (knotenNrEvtlHausNr_OderNull != 0) {

				// number made of the leading digits of the house number
				int zahl = 0;
				int adr = Ba.wertImKnoten(knotenNrEvtlHausNr_OderNull);
				for (int i = 1, imax = laengeZeifo(adr); i <= imax; i++) {
					byte z = z(adr, i);
					if (!Z.istZiffer(z)) break;
					byte wert = Z.ziffernwert(z);
					// Leading digits build the number and stop at the first non-digit, so "12a"
					// gives 12 and "07" gives 7; a house number starting with a non-digit, or "0",
					// gives 0 and no range is searched.
					if (zahl > 0) zahl *= 10;
					zahl += wert;
				}

				if (zahl > 0) {

					// Ranges are tried in the stored order, and the first empty range ends the
					// search. A range fits when the house number's parity matches and it lies
					// within the non-zero bounds, e.g. 14 fits an even range 2..20 but 15 does
					// not.
					for (int i = 1, imax = anzahlBereiche; i <= imax; i++) {
						nrBereich = saBereiche.wertAn(i);
						if (bereichIstLeer(nrBereich)) break;
						boolean ungerade = M.istUngerade(zahl);
						boolean geradeInBereich = nichtLeererBereichIstFuerGERADEnummern(nrBereich);
						boolean passt = true;
						if (ungerade && geradeInBereich) passt = false;
						else if (!ungerade && !geradeInBereich) passt = false;
						if (passt) {
							int zVon = saTeilbereichVon.wertAn(nrBereich);
							if (zVon > 0) {
								if (zahl < zVon) passt = false;
							}
							if (passt) {
								int zBis = saTeilbereichBis.wertAn(nrBereich);
								if (zBis > 0) {
									if (zahl > zBis) passt = false;
								}
							}
							if (passt) break;
						}
					}

					// nrBereich is still the range where the loop stopped, so its super is
					// returned.
					knotenNrSuperAbweichend = saTeilbereichSuper.wertAn(nrBereich);
				}

				
			} else {
				// Without a house number, the super of the last listed range is used.
				nrBereich = saBereiche.wertAn(anzahlBereiche);
				knotenNrSuperAbweichend = saTeilbereichSuper.wertAn(nrBereich);
			}
		}

		// Freed on every path, including when there are no ranges and 0 is returned.
		Sa.gibFreiTemporaer(saBereiche);

		return knotenNrSuperAbweichend;
	}
	int anzahlTrennCharacterProZeileMax, anzahlTrennCharacterProZeile;
	boolean nurMessung_AnzahlTrennCharacterProZeileMaxSPEZIAL;
	boolean zeilenwechselNICHTdurchSemikolonErsetzenSONDER;
	boolean mehrfachumbenennungIstImGangSONDER;
}
