package de.alderix.tk_0;

public final class Programm {

	int anzahlEintraegeInListe;
	boolean esSindZWEIBaeumeVorhandenUndDerERSTEistAktiv;
	boolean fuer_AdminListe_Ortsteile_bzw_Strassen;
	int knotenNrLieferant_fuerSonderbaum;
	boolean lieferant_fuerSonderbaum_wurdeMINDESTENSeinmalBeiAUSGABENangewendet;
	int nrInListe;
	int zf;
	private String className = "Programm";
	int feldNo;
	int adrAnfangs;
	int anzahlZUSAETZLICHEgleicheStellen;
	Sa saSatz;
	int satzNoAktiv;
	Sa sasaKnotenNrnFuerSaetze;
	int feldNoAdminFeld;
	boolean adminIstEingeschaltet;
	Sa saAngebot;
	int anzahlGleicheStellen;
	Sa saVorgabeMarkiertBeiAuswahlUndLeeremFeld;
	byte zSpezialZeichenFuerTexte;
	boolean aufgerufenVonPfeilTiefBeiBereichGruenAusSPEZIAL;
	int knotenNrVorgabe;
	int anzahlZeichenVonRechtsZEIGER;
	boolean listeWurdeAutomatischAusgeloest;
	boolean vergleicheBisEinschliesslichZspezialSPEZIAL;
	boolean auswahlIstAktiv;
	int baumNrVorgabe;
	boolean sonderbaumBeiDIESEMeditNichtMehrAktivierenSPEZIALsONder;
	int feldNoAbDerBerechnetWird;
	byte[] zZeichenMitSonderbedeutung;
	int feldNoMitSonderbedeutung;
	int anzahlKnotenVorgabe;
	boolean nachLeer;
	boolean nachBindestrich;
	boolean nachPunkt;
	boolean modusAbDieserSPEZIAL;
	boolean nachSL_bisherige_KnotenNrVorgabe_BeibehaltenSPEZIAL;
	byte mindestlaengeZfFuerAusloesungAngebot;
	boolean satzKopierenOderWiederherstellen_istImGangSPEZIAL;

	void ermittleKnotenNrVorgabe(int knotenNr_BeiAngebot_SammelnErst, boolean nachTasteKorr) throws Ausnahme {
		// The previous Vorgabe is saved before the reset so that, with
		// nachSL_bisherige_KnotenNrVorgabe_BeibehaltenSPEZIAL set, it survives and is later used
		// to trim the collected nodes.
		int knotenNrVorgabeVorher = knotenNrVorgabe;
		setzeVorgabeZurueck();
		if (nachSL_bisherige_KnotenNrVorgabe_BeibehaltenSPEZIAL) {
			knotenNrVorgabe = knotenNrVorgabeVorher;
		}
		// The tree search runs only with the pointer past the start, outside inner editing,
		// outside date fields and while no record copy or restore is running; otherwise the
		// Vorgabe stays as reset above.
		if (positionZeiger() != 0 && !editINNERHALBaktiv() && !istFeldFuerDatum(feldNo)
				&& !satzKopierenOderWiederherstellen_istImGangSPEZIAL) {
			// Sonderbaum bestimmen, der vor dem Baum fuer Daten bzw. Admin durchsucht wird
			int baumNrSonder = 0;
			if (!sonderbaumBeiDIESEMeditNichtMehrAktivierenSPEZIALsONder) {
				int adresseFeldVorher = Ba.wertImKnoten(knotenNrVorhanden(feldNo - 1));
				if (feldNo != 1 && (!istFeldFuerRauteDatumUhrzeit(1)
						|| feldNo != 3 && (feldNo != 4 || !istWohlUhrzeit(adresseFeldVorher)))) {
					if (fuerUebersichtLieferanten(false)) {
						baumNrSonder = 9;
					} else if (fuerUebersichtArtikel(false)) {
						baumNrSonder = 8;
					} else if (Ein.sonderbaum_KnotenInListe && satzNoAktiv == 0 && !adminIstEingeschaltet) {
						baumNrSonder = 5;
					} else if (sondergrossbuchstabeAktiv(2, 0)) {
						if (knotenNrLieferant_fuerSonderbaum > 0) {
							baumNrSonder = 10;
						}
					} else if (istAusgabenfeld()) {
						int knotenNrArtikel = 0;
						int knotenNrVorhanden = knotenNrVorhanden();
						if (knotenNrVorhanden > 0) {
							knotenNrArtikel = knotenNrArtikel_Stammdaten();
						}
						if (knotenNrVorhanden > 0 && knotenNrArtikel > 0 && !sonderzustand((byte) 4)) {
							baumNrSonder = Ba.baumNrArtikel(knotenNrArtikel);
						} else if (knotenNrLieferant_fuerSonderbaum > 0) {
							baumNrSonder = 10;
							lieferant_fuerSonderbaum_wurdeMINDESTENSeinmalBeiAUSGABENangewendet = true;
						} else {
							baumNrSonder = 8;
						}
					}
				} else if (Ein.sonderbaum_NurErstesFeld && !adminIstAktiv()) {
					baumNrSonder = 4;
				}
			}
			// Pass 1 searches the Sonderbaum and pass 2 the data or admin tree. Overviews and
			// Ausgabenfelder end after pass 1, so with no Sonderbaum there (i0 = 2, i9 = 1) no
			// tree is searched at all.
			int i0 = 2;
			if (baumNrSonder > 0) {
				i0 = 1;
			}
			int i9 = 2;
			if (fuerUebersicht() || istAusgabenfeld()) {
				i9 = 1;
			}
			// True only while the Sonderbaum is being searched and the data or admin tree is still
			// to follow; reset below when the first tree yields nothing.
			esSindZWEIBaeumeVorhandenUndDerERSTEistAktiv = i0 == 1 && i9 == 2;
			for (int iBaum = i0; iBaum <= i9; iBaum++) {
				switch (iBaum) {
					case 1:
						baumNrVorgabe = baumNrSonder;
						break;
					case 2:
						baumNrVorgabe = baumNrDatenOderAdmin();
						if (sondergrossbuchstabeAktiv(2, 0)) {
							baumNrVorgabe = 8;
						}
						break;
					default:
						break;
				}
				// An active Auswahl replaces the tree of every pass with tree 3.
				if (auswahlIstAktiv) {
					baumNrVorgabe = 3;
				}
				byte modus_knotenNrSammelnErst;
				if (!modusAbDieserSPEZIAL) {
					modus_knotenNrSammelnErst = 1;
				} else {
					modus_knotenNrSammelnErst = 2;
				}
				Ba.sammleDieGueltigenKnoten(baumNrVorgabe, zf, knotenNr_BeiAngebot_SammelnErst,
						modus_knotenNrSammelnErst);
				// Both switches affect only one collection: a second pass collects with modus 1
				// and without the SPEZIAL limit.
				modusAbDieserSPEZIAL = false;
				Ba.sammleBisEinschliesslichErstemKnotenDerInDerNAECHSTENstelleAbweichtSPEZIAL = false;
				anzahlKnotenVorgabe = Ba.anzahlSammlungKnoten();
				if (anzahlKnotenVorgabe > 0) {
					int anzahlZuEntfernendeKnoten = 0;
					if (nachSL_bisherige_KnotenNrVorgabe_BeibehaltenSPEZIAL) {
						// Knoten vor der bisherigen Vorgabe aus der Sammlung entfernen
						int j9 = anzahlKnotenVorgabe;
						int j;
						for (j = 1; j <= j9; j++) {
							int knotenNr = Ba.saSammlungKnoten.wertAn(j);
							if (knotenNr == knotenNrVorgabe) {
								break;
							}
							anzahlZuEntfernendeKnoten++;
						}
						if (anzahlZuEntfernendeKnoten == anzahlKnotenVorgabe) {
							anzahlZuEntfernendeKnoten = 0;
						}
						if (anzahlZuEntfernendeKnoten > 0) {
							if (anzahlZuEntfernendeKnoten == anzahlKnotenVorgabe) {
								Ba.saSammlungKnoten.leere();
								anzahlKnotenVorgabe = 0;
							} else {
								// Removes from the front one node at a time, leaving the previous
								// Vorgabe at position 1.
								int j91 = anzahlZuEntfernendeKnoten;
								for (j = 1; j <= j91; j++) {
									Ba.saSammlungKnoten.entferneEintragAnStelle(1);
									anzahlKnotenVorgabe--;
								}
							}
						}
					} else {
						// Without trimming, the first collected node becomes the Vorgabe.
						knotenNrVorgabe = Ba.saSammlungKnoten.wertAn(1);
					}
					if (anzahlKnotenVorgabe > 0) {
						if (anzahlKnotenVorgabe == 1) {
							// Exactly one candidate sets Sonderzustand 5.
							setzeSonderzustand(5);
						}
						if (!einlesenIstImGangFuerDatenOderAdmin()) {
							int adrVorgabe = Ba.wertImKnoten(knotenNrVorgabe);
							int j0 = 2;
							int j9 = anzahlKnotenVorgabe;
							// Every further candidate is compared with the Vorgabe at position 1.
							for (int j = j0; j <= j9; j++) {
								int knotenNr = Ba.saSammlungKnoten.wertAn(j);
								boolean fuegeHinzu;
								if (laengeZeifo(adrVorgabe) >= mindestlaengeZfFuerAusloesungAngebot
										&& vergleicheSonder(knotenNr, knotenNrVorgabe, 0)) {
									fuegeHinzu = true;
								} else {
									fuegeHinzu = false;
								}
								if (!fuegeHinzu) {
									vergleicheBisEinschliesslichZspezialSPEZIAL = true;
									int vergleich = vergleiche(Ba.wertImKnoten(knotenNrVorgabe),
											Ba.wertImKnoten(knotenNr));
									if (vergleich == 0) {
										fuegeHinzu = true;
									} else {
										fuegeHinzu = false;
									}
								}
								if (fuegeHinzu) {
									int k1 = ggfsErsetzeDurchKnotenNrOriginal(knotenNrVorgabe);
									if (Ba.knotenHatSaetze(k1)) {
										saAngebot.fuegeHinzu(knotenNr);
									}
								}
								int positionErsteAbweichung = vergleiche(adrVorgabe, Ba.wertImKnoten(knotenNr));
								// A negative result encodes the first differing position; for
								// example -4 gives 3 equal leading characters.
								int anzahlGleichHier = -positionErsteAbweichung - 1;
								// 0 counts as not yet set, so a candidate with no common
								// characters does not hold the minimum at 0.
								if (anzahlGleicheStellen == 0) {
									anzahlGleicheStellen = anzahlGleichHier;
								} else {
									anzahlGleicheStellen = M.minSpezial(anzahlGleicheStellen, anzahlGleichHier);
								}
								if (anzahlGleicheStellen > 0) {
									int positionZspezial = positionErstesVorkommenInZeifo(adrVorgabe,
											zSpezialZeichenFuerTexte);
									// The common part ends before the first
									// zSpezialZeichenFuerTexte; at position 5 at most 4 characters
									// stay.
									if (positionZspezial > 0) {
										anzahlGleicheStellen = M.minSpezial(anzahlGleicheStellen, positionZspezial - 1);
									}
								}
							}
							if (aufgerufenVonPfeilTiefBeiBereichGruenAusSPEZIAL && !nachTasteKorr
									&& !E.istFolgeereignis() && bereichGruenIstAktiv()) {
								// gemeinsame Sonderzeichen der Vorgabe automatisch eintippen
								int pos = laengeZeifo(zf);
								// Types the Vorgabe's characters after the current input as long
								// as they are special characters, stopping at the first other
								// character.
								while (pos != anzahlGleicheStellen) {
									pos++;
									int adresse = Ba.wertImKnoten(knotenNrVorgabe);
									byte z = z(adresse, pos);
									if (!Z.istSonderZeichen(z)) {
										break;
									}
									E.setzeNaechstesZeichen(z);
								}
							}
						}
					}
				}
				// The first tree that yields candidates ends the search.
				if (anzahlKnotenVorgabe > 0) {
					return;
				}
				esSindZWEIBaeumeVorhandenUndDerERSTEistAktiv = false;
			}
		}
	}

	boolean istNochOderWiederGleich() throws Ausnahme {
		int knotenNrVorhanden = knotenNrVorhanden();
		laengeZeifo(adrAnfangs);
		laengeZeifo(zf);
		anzahlAngebot();
		// True for empty input with no node, or when the node, the empty Angebot and the text all
		// still match the starting state.
		return knotenNrVorhanden == 0 && laengeZeifo(zf) == 0 || knotenNrVorhanden > 0
				&& (knotenNrVorgabe == 0 || knotenNrVorhanden == knotenNrVorgabe) && anzahlAngebot() == 0
				&& !editINNERHALBaktiv() && laengeZeifo(adrAnfangs) == laengeZeifo(zf)
				&& vergleiche(adrAnfangs, zf) == 0;
	}

	boolean inhaltAdrMarkiertUndZfIstGleich() throws Ausnahme {
		int adrMarkiert = adrVorgabe();
		return laengeZeifo(zf) == laengeZeifo(adrMarkiert) && vergleiche(zf, adrMarkiert) == 0;
	}

	int fallsWertGueltigDannErhoeheBzwErniedrigeUmEins(int wert, boolean erniedrige) {
		// Negative values mark "no value" and pass unchanged: 5 becomes 6 or 4, -1 stays -1.
		return wert >= 0 ? wert + (!erniedrige ? 1 : -1) : wert;
	}

	boolean knotenNrIstDoppeltImSatz(int knotenNr, int satzNr) throws Ausnahme {
		boolean bReturn = false;
		Sa saTmp = Sa.holeSammlungDauerUndLeere();
		// The active record is read from saSatz, every other one from sasaKnotenNrnFuerSaetze.
		if (satzNr == satzNoAktiv) {
			saTmp.setzeAus(saSatz);
		} else {
			Sa sa = Sa.holeInSasaAnStelle(sasaKnotenNrnFuerSaetze, satzNr);
			saTmp.setzeAus(sa);
			Sa.ggfsSetzeDannGibFrei(sa);
		}
		// Only positions after the first occurrence are searched, so true means the node occurs at
		// least twice.
		int positionKnoten = saTmp.positionErstesVorkommen(knotenNr);
		int i0 = positionKnoten + 1;
		int i9 = saTmp.laenge();
		for (int i = i0; i <= i9; i++) {
			if (saTmp.wertAn(i) == knotenNr) {
				bReturn = true;
			}
		}
		Sa.gibSammlungDauerFrei(saTmp);
		return bReturn;
	}

	void ggfsEntferneSatzAusKnoten(int knotenNr, int satzNr) throws Ausnahme {
		// The record stays listed for the node while another occurrence in it still refers to the
		// node; record 0 is skipped.
		if (satzNr > 0 && !knotenNrIstDoppeltImSatz(knotenNr, satzNr)) {
			entferneInSasaAusSaAnStelleDenWert(Ba.sasaSatzNrnFuerKnoten, knotenNr, satzNr);
		}
	}

	boolean adminIstAktiv() {
		return einlesenIstImGang(4) || feldNo == feldNoAdminFeld || adminIstEingeschaltet;
	}

	boolean keinErmittleVorgabeFuer(int adresse) throws Ausnahme {
		boolean ergebnis = false;
		if (!adminIstAktiv()) {
			byte z1 = z(adresse, 1);
			// eine mit 0 beginnende Ziffernfolge wird wie eine Vorwahl behandelt
			boolean istWieVorwahl = false;
			if (z1 == Z.zNull()) {
				z(adresse, 2);
				z(adresse, 3);
				z(adresse, 3);
				if (Z.istZiffer(z(adresse, 2)) && Z.istZiffer(z(adresse, 3)) && Z.istZiffer(z(adresse, 4))) {
					istWieVorwahl = true;
				} else {
					istWieVorwahl = false;
				}
			}
			// True for a leading digit unless it looks like a Vorwahl ("0" and three digits), and
			// for a leading special character other than dot, @ and space.
			if (Z.istZiffer(z1) && !istWieVorwahl
					|| Z.istSonderZeichen(z1) && z1 != Z.zPunkt() && z1 != Z.zInternetAt() && z1 != Z.zLeer()) {
				ergebnis = true;
			}
		}
		return ergebnis;
	}

	boolean zeigeZUSAETZLICHEgleicheStellenAn() {
		return anzahlZUSAETZLICHEgleicheStellen >= 3;
	}

	boolean listeDirektNachAdminFeldIstAktiv() throws Ausnahme {
		return false;
	}

	int baumNrDatenOderAdmin() {
		// Tree 1 is admin, tree 2 data.
		return !adminIstAktiv() ? 2 : 1;
	}

	boolean zeichenIstUnzulaessig(int tNo, int fNo, byte z) throws Ausnahme {
		Z.character(z);
		return !Z.istDatenZeichen(z);
	}

	byte erstesZeichen(int zeifo) {
		return z(zeifo, 1);
	}

	byte letztesZeichen(int zeifo) {
		return z(zeifo, laengeZeifo(zeifo));
	}

	byte zVorangehend() {
		return z(zf, positionZeiger());
	}

	byte zVORvorangehend() {
		return z(zf, positionZeiger() - 1);
	}

	void ggfsWerfeAusnahme(boolean bedingung) throws Ausnahme {
		// Raises only while dat files are being read in.
		if (bedingung && einlesenIstImGang(0)) {
			throw new Ausnahme(className, "fehlerhafte \u00c4nderung an dat-Dateien", (byte) 2);
		}
	}

	byte zErstes(int zeifo) {
		return z(zeifo, 1);
	}

	boolean fNoIstGroesserGleichFeldNoAbDerBerechnetWird(int fNo) {
		// 0 means no field is calculated.
		return feldNoAbDerBerechnetWird > 0 && fNo >= feldNoAbDerBerechnetWird;
	}

	boolean zeichenKontextabhaengigNichtZugelassen(byte z) throws Ausnahme {
		boolean zugelassen = true;
		int laengeZf = laengeZeifo(zf);
		zVorangehend();
		zVORvorangehend();
		boolean nichtZugelassen = false;
		if (!nichtZugelassen && laengeZf == 1) {
			byte zErstes = zErstes(zf);
			if (Z.istSonderZeichen(zErstes)) {
				// A single special character is refused unless it is the date or "jedes" sign of a
				// field with Sonderbedeutung, or an operator in a calculated field; only the
				// entries 1 to 3 of zZeichenMitSonderbedeutung then actually block it.
				if ((feldNoMitSonderbedeutung(3) <= 0 || zErstes != K.zZeichenDatum && zErstes != K.zZeichenJedes)
						&& (!fNoIstGroesserGleichFeldNoAbDerBerechnetWird(feldNo) || !Z.istOperatorzeichen(zErstes))) {
					zugelassen = false;
				}
				if (!zugelassen) {
					int i9 = 3;
					for (int i = 1; i <= i9; i++) {
						if (zErstes == zZeichenMitSonderbedeutung[i]) {
							nichtZugelassen = true;
							break;
						}
					}
				}
			}
		}
		// Letters are never accepted in date fields.
		if (!nichtZugelassen && betrachteAlsFeldFuerDatum(feldNo) && Z.istBuchstabe(z)) {
			nichtZugelassen = true;
		}
		return nichtZugelassen;
	}

	void tippeStringEin(String s) throws Ausnahme {
		int i9 = meineLaenge(s);
		for (int i = 1; i <= i9; i++) {
			char c = meinCharAt(s, i);
			byte z = Z.z(c);
			E.setzeNaechstesZeichen(z);
		}
	}

	void beendeListe() throws Ausnahme {
		anzahlEintraegeInListe = 0;
		nrInListe = 0;
		listeWurdeAutomatischAusgeloest = false;
		fuer_AdminListe_Ortsteile_bzw_Strassen = false;
	}

	void verlasseZustand(byte zustandAlt, byte zustandNeu) throws Ausnahme {
		if (zustandAlt == 1 && zustandNeu != 1) {
			auswahlIstAktiv = false;
			sonderbaumBeiDIESEMeditNichtMehrAktivierenSPEZIALsONder = false;
		} else if (zustandAlt == 2) {
			anzahlZeichenVonRechtsZEIGER = 0;
			ermittleKnotenNrVorgabe(0, false);
		} else if (zustandAlt == 4) {
			beendeListe();
		}
	}

	int adrAnfangs() throws Ausnahme {
		int knotenNr = knotenNrVorhanden();
		return Ba.wertImKnoten(knotenNr);
	}

	void loescheKnotenNrVorgabeUndSaMarkiertBisFeldNoMinusEins() throws Ausnahme {
		setzeVorgabeZurueck();
		verkuerzeSaVorgabeMarkiertBisFeld(feldNo - 1);
	}

	boolean ggfslLoescheKnotenNrVorgabeBzwBeendeListe() throws Ausnahme {
		boolean listeAktiv = listeAktiv();
		if (listeAktiv) {
			geheInFreieZeileNachSatz();
		}
		boolean ergebnis;
		if (!listeAktiv && (knotenNrVorgabe <= 0 || laengeMarkiert() <= 0)) {
			ergebnis = false;
		} else {
			loescheKnotenNrVorgabeUndSaMarkiertBisFeldNoMinusEins();
			ergebnis = true;
		}
		return ergebnis;
	}

	int wertSaVorgabeMarkiertFuerStelleBeiFeldNr(int fNr) throws Ausnahme {
		int stelle = stelleFuerVorgabe(fNr);
		return saVorgabeMarkiertBeiAuswahlUndLeeremFeld.wertAn(stelle);
	}

	void setzeNachPunkt(boolean wert) {
		nachPunkt = wert;
	}

	void setzeNachBindestrich(boolean wert) {
		// The setters cascade: setting nachLeer clears nachBindestrich, which clears nachPunkt, so
		// each separator resets the ones ranked after it.
		nachBindestrich = wert;
		setzeNachPunkt(false);
	}

	void setzeNachLeer(boolean wert) {
		nachLeer = wert;
		setzeNachBindestrich(false);
	}

	/**
	 * Returns 0 when the feature is off or the input does not start with a space. Check mode
	 * returns 1 or 2, or 0 on an unexpected character; processing mode always returns 0 after
	 * adding characters.
	 */
	byte berechneUndVerarbeiteOeffnungszeiten(boolean nurPruefenAufInhalt) throws Ausnahme {
		int i;
		if (!Ein.sonderbehandlungOeffnungszeiten_beiLang) {
			i = 0;
		} else {
			int laengeZf = laengeZeifo(zf);
			boolean erstesZeichenIstLeerzeichen;
			if (z(zf, 1) == Z.zLeer()) {
				erstesZeichenIstLeerzeichen = true;
			} else {
				erstesZeichenIstLeerzeichen = false;
			}
			if (laengeZf != 0 && erstesZeichenIstLeerzeichen) {
				if (laengeZf != 1 || !nurPruefenAufInhalt) {
					byte anzahlSonderzeichen = 0;
					byte anzahlZiffern = 0;
					boolean vorDemErstenLeerzeichenNichtNurEINZELNEziffern = false;
					boolean erstesLeerzeichenKamVor = false;
					byte anzahlBuchstaben = 0;
					setzeNachLeer(false);
					int i0 = 2;
					int positionVORletztes = laengeZf - 1;
					int i9;
					// Check mode scans up to the last character, processing mode stops before it.
					if (!nurPruefenAufInhalt) {
						i9 = positionVORletztes;
					} else {
						i9 = laengeZf;
					}
					for (int i1 = i0; i1 <= i9; i1++) {
						byte z = z(zf, i1);
						if (z == Z.zLeer()) {
							anzahlSonderzeichen++;
							setzeNachLeer(true);
							erstesLeerzeichenKamVor = true;
						} else if (z == Z.zBindestrich()) {
							anzahlSonderzeichen++;
							setzeNachBindestrich(true);
						} else if (z == Z.zPunkt()) {
							anzahlSonderzeichen++;
							setzeNachPunkt(true);
						} else if (z == Z.zKomma()) {
							anzahlSonderzeichen++;
						} else if (Z.istZiffer(z)) {
							anzahlZiffern++;
							if (!vorDemErstenLeerzeichenNichtNurEINZELNEziffern && !erstesLeerzeichenKamVor) {
								// Position 1 is the space, so the preceding character always
								// exists.
								byte zVorangehend = z(zf, i1 - 1);
								vorDemErstenLeerzeichenNichtNurEINZELNEziffern = Z.istZiffer(zVorangehend);
							}
						} else if (Z.istBuchstabe(z)) {
							anzahlBuchstaben++;
						} else if (nurPruefenAufInhalt) {
							return 0;
						}
					}
					if (nurPruefenAufInhalt) {
						// 2 means digits exist and before the first space they stood only singly.
						return !vorDemErstenLeerzeichenNichtNurEINZELNEziffern && anzahlZiffern > 0 ? (byte) 2
								: (byte) 1;
					}
					if (nachPunkt) {
						byte zVORletztes = z(zf, positionVORletztes);
						// A dot right before the last character is followed by a zero.
						if (zVORletztes == Z.zPunkt()) {
							E.z = Z.zNull();
							E.verarbeite();
						}
					}
					// naechstes Trennzeichen je nach bisher eingegebenen Trennzeichen ergaenzen
					byte zFolge = 0;
					// After a space a dot follows, after a dot a hyphen, after both again a space.
					if (nachLeer) {
						if (!nachPunkt) {
							zFolge = Z.zPunkt();
						} else if (!nachBindestrich) {
							zFolge = Z.zBindestrich();
						} else {
							zFolge = Z.zLeer();
						}
					}
					if (zFolge > 0) {
						E.z = zFolge;
						E.verarbeite();
					}
					return 0;
				}
				i = 1;
			} else {
				i = 0;
			}
		}
		return (byte) i;
	}

	boolean istNochKeinOderSOEBENneuAngelegterSatz(int satzNo) {
		// Record 0, or one past the last stored record, counts as new.
		return satzNo == 0 || satzNo == sasaKnotenNrnFuerSaetze.laenge() + 1;
	}
}
