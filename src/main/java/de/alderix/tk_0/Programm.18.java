package de.alderix.tk_0;

public final class Programm {
	boolean erzeugeListe_fuer_AdminListe_Ortsteile_bzw_Strassen_SONDER;
	boolean esSindZWEIBaeumeVorhandenUndDerERSTEistAktiv;
	boolean fuer_AdminListe_Ortsteile_bzw_Strassen;
	boolean kein_PasseMappingAn_ZeichenLinksBzsRechts_an_SPEZIAL;
	boolean keine_vorgabePer_satzNoInListeVorher_SPEZIAL;
	boolean kleinGrossVertauschen_VORHER;
	boolean kleinGrossVertauschen_sollUmgeschaltetWerdenSPEZIAL;
	int knotenNrFuerMehrfachumbenennung_neu;
	int knotenNrLieferant_fuerSonderbaum;
	int knotenNr_Nn;
	boolean letztes_NichtSonderzeichen_War_Ziffer;
	boolean lieferant_fuerSonderbaum_wurdeMINDESTENSeinmalBeiAUSGABENangewendet;
	boolean mehrfachumbenennung_WAR_imGangSONDER;
	boolean nachFolgeereignissen_Nn_SPEZIAL;
	byte naechstenMonatOderNaechstesJahrAnhaengenSPEZIAL;
	int nrInListe;
	int nrInListeMax;
	int satzNr_fuer_schalteUmAufStammdaten;
	boolean schalteUmAufStammdatenSPEZIAL;
	boolean sonderzustand_KuenstlicheOperationWirdGeradeAngeboten_beiBeginnNavigierenDurchAngebot;
	int spezielleKnotenNr_Max;
	int spezielleKnotenNr_Min;
	int zf;
	byte zustand_bei_navigierenDurchAngebotPerPfeilTiefHatBegonnen;
	int feldNo;
	Sa saSatz;
	int satzNoAktiv;
	Sa saNrnFuerSortierung;
	int anzahlSupersAktiv;
	int feldNoAdminFeld;
	boolean adminIstEingeschaltet;
	int stelleFuerVorgabeVorListe;
	byte zAusloesezeichenFuerListe;
	boolean ausgeloestDurchUmschaltungAdminPerPfeilTiefSPEZIAL;
	byte zustand;
	int knotenNrVorgabe;
	int anzahlZeichenVonRechtsZEIGER;
	int anzahlZeichenVonRechtsZEIGER_VorVerwerfenOderAendereGesamt;
	boolean navigierenDurchAngebotPerPfeilTiefHatBegonnen;
	int zfBox_beiBeginnNavigierenDurchAngebot;
	boolean beimLoeschenSATZsPEZIAL;
	boolean beimLoeschenFELDsPEZIAL;
	boolean listeWurdeAutomatischAusgeloest;
	int feldNoVorher;
	boolean sonderbaumBeiDIESEMeditNichtMehrAktivierenSPEZIALsONder;
	int feldNoMitSonderbedeutung;
	int feldNoMitSondergrossbuchstabe;
	int sondergrossbuchstabe;
	boolean feldWurdeEingefuegtSPEZIAL;
	Sa saknotenNrVorgabeVORHERbeiPfeilTiefundDIESEMzf;
	boolean automatischeAnsteuerungListeIstImGangSPEZIAL;
	int satzNoInListeVorher;
	boolean sonderzustaendeAnschliessendNICHTzuruecksetzenSPEZIAL;
	boolean veranlasseWEITEREfolgeereignisseVonFOLGEereignisAusSPEZIAL;
	boolean adminDatenVorhanden;
	boolean mehrfachumbenennungIstImGangSONDER;
	int knotenNrFuerMehrfachumbenennung_alt;
	Sa saSatzNrnFuerMehrfachumbenennung;
	boolean anschliessendTrotzFolgeereignis_ListeAusloesenSPEZIAL;
	int feldNoBeiBeginnMehrfachumbenennung;
	boolean strichNachEditWegenWeitererVorgabenVorhanden;
	int anzahlEintraegeVeraltet;
	int pseudoSatzNrFuerAlleKuenstlichenSaetzeInListe;
	int anzahlSaetzeFuerListe;
	boolean spaeterKeinSRausloesenSPEZIAL;
	boolean zulaessig;
	boolean ausfuehren;
	Sa saSatz_ZuletztGeloescht;

	// Prüft je nach Zustand, ob die aktuelle Taste bzw. das aktuelle Zeichen zulässig ist,
	// und führt die Verarbeitung aus, wenn ausfuehren gesetzt ist.
	void pruefeOderFuehreAus() throws Ausnahme {

		byte zeichen = E.z;

		// Taken before any branch moves feldNo; the final block compares against it.
		feldNoVorher = feldNo;
		boolean fertig = false;

		// In special state 4, any key other than 13 or 5 that is not a follow-up event ends
		// processing before the zustand dispatch.
		if (sonderzustand((byte) 4)) {

			if (E.taste > 0) {
				if (!E.istFolgeereignis()) {
					if (E.taste != 13 && E.taste != 5) {
						fertig = true;
					}
				}
			}
		}

		// When this runs, its result replaces fertig, so the state-4 check above only decides the
		// outcome while programmWURDEinternNeuHochgefahrenSPEZIAL is set.
		if (!Anzeige.programmWURDEinternNeuHochgefahrenSPEZIAL) {

			fertig = Demo_J.ggfsSchreibeFort_zustand_Protokoll_loeschen();
		}

		if (!fertig) {

			if (!einlesenIstImGang(0) && ausfuehren) {
			}

			// Key 18 is handled apart from the zustand dispatch; none of the switches below has a
			// case for it.
			if (E.taste == 18) {

				if (!Demo_J.spieloberflaecheAktiv()) {

					if (!E.tasteWarLangSPEZIAL) {

						if (ausfuehren) {

							if (D.demoW_aktiv_AusserAmEnde()) {

								Demo_W.zeichneProjektdaten = !Demo_W.zeichneProjektdaten;
								if (!Demo_W.zeichneProjektdaten) {
									if (Demo_W.stufeErzeuge == 19) {
										Demo_W.amEndeWiederNORMALbedienung = true;
									} else {
										E.taste = 0;
										Demo_W.erzeugeSaetze(true);
									}
								}

							} else {
								setze_cinfotypZumSchreiben('M');
								esIstEtwasPassiert();
							}

							sonderzustaendeAnschliessendNICHTzuruecksetzenSPEZIAL = true;
						}

						zulaessig = true;
					}
				}

			} else if (zustand == 3
					&& laengeMarkiert() > 0
					&& (E.taste == 11 || E.taste == 12)) {

				if (istAusgabenfeld() && knotenNrVorhanden() > 0) {

					zustand = 1;
				}
			}

			if (zustand == 0) {

				if (E.taste == 0) {

					if (satzNoAktiv == 0 && feldNo > 1 && E.istFolgeereignis()
							&& E.z == zAusloesezeichenFuerListe) {

						// The first call, with true, only yields the result; the second call, with
						// false, follows only when executing.
						zulaessig = ggfsErzeugeListe(true);

						if (ausfuehren && zulaessig) {
							ggfsErzeugeListe(false);

							setzeZustand((byte) 4);
						}

					} else {

						// A character that is neither a letter nor a digit may switch admin off
						// before it is processed.
						if (!Z.istBuchstabe(E.z) && !Z.istZiffer(E.z)) {
							ggfsVeranlasseAusschaltenAdmin(false);
						}

						verarbeiteZeichen(true, false);

					}

				} else if (!Demo_H.ggfsVerarbeitePfeilHochOderTief(E.taste)) {

					if (!Demo_J.ggfsVerarbeiteTasteFuerSpieloberflaeche()
							|| E.taste == 15) {

						switch (E.taste) {

						case 1:
						case 2:

							if (feldNo == 1) {

								int delta;

								if (E.taste == 1) {
									delta = 1;
								} else {
									delta = 2;
								}

								setzeVarsFuerGestrichelteLinienZurueck();

								auswahlInListe(delta);

							} else {

								if (!mehrfachumbenennungIstImGangSONDER) {
									verarbeitePfeilHochBzwBildAuf(true);
								}
							}

							break;

						case 3:

							boolean nichtErlaubt;

							// Toggling admin requires admin data, no node in this field and no
							// admin field yet.
							if (Ein.beiDatenAuchAdminKnoten
									&& adminDatenVorhanden
									&& knotenNrVorhanden() == 0
									&& feldNoAdminFeld == 0) {

								nichtErlaubt = false;

								int i9 = 8;
								// Admin cannot be toggled while any special uppercase 1 to 8 is
								// active.
								for (int i = 1; i <= i9; i++) {
									if (sondergrossbuchstabeAktiv(i, 0)) {
										nichtErlaubt = true;
										break;
									}
								}

								if (!nichtErlaubt) {

									if (ausfuehren) {

										adminIstEingeschaltet = !adminIstEingeschaltet;

										boolean mappingFuerBuchstaben_auf_false_setzen = true;

										// In special state 1 with no characters counted from the
										// right, key 11 is queued instead of clearing the default.
										// The letter/digit flag is then kept.
										if (sonderzustand((byte) 1)
												&& anzahlZeichenVonRechtsZEIGER_VorVerwerfenOderAendereGesamt == 0) {

											if (!spaeterKeinSRausloesenSPEZIAL) {

												ausgeloestDurchUmschaltungAdminPerPfeilTiefSPEZIAL = true;
												E.setzeNaechsteTaste(11);

												mappingFuerBuchstaben_auf_false_setzen = false;
											}

										} else {
											ggfslLoescheKnotenNrVorgabeBzwBeendeListe();
										}

										if (mappingFuerBuchstaben_auf_false_setzen) {
											letztes_NichtSonderzeichen_War_Ziffer = false;
										}

									}

									zulaessig = true;
								}
							}
							break;

						case 5:

							if (sonderzustand((byte) 3) && !E.istFolgeereignis()) {

								zulaessig = true;

							} else if (mehrfachumbenennungIstImGangSONDER) {

								if (ausfuehren) {

									mehrfachumbenennungIstImGangSONDER = false;

									// Ending a multi-rename queues key 1 and then key 7, and
									// requests the list afterwards despite the follow-up event.
									E.setzeNaechsteTaste(1);
									E.setzeNaechsteTaste(7);

									anschliessendTrotzFolgeereignis_ListeAusloesenSPEZIAL = true;

								}

								zulaessig = true;

							} else if (!ggfsLoescheGeradeEbenEingefuegtesFeld()) {

								// The record is left only beyond field 1 or on a follow-up event.
								if (feldNo > 1 || E.istFolgeereignis()) {

									if (!satzDarfNichtVerlassenWerden()) {

										verlasseSatz();
									}
								}
							}

							break;

						case 7:

							if (schalteUmAufStammdatenSPEZIAL) {

								if (ausfuehren) {
									satzNoAktiv = satzNr_fuer_schalteUmAufStammdaten;
									aktiviereSatzUndSetzeEingabeFort();
								}

								zulaessig = true;
								break;

							} else if (mehrfachumbenennung_WAR_imGangSONDER) {

								// This reset and the assignment below run whether or not
								// ausfuehren is set. With the new node as the default, the Enter
								// step below is reached.
								mehrfachumbenennung_WAR_imGangSONDER = false;

								knotenNrVorgabe = knotenNrFuerMehrfachumbenennung_neu;
							}

							if (knotenNrVorgabe > 0 || istFeldFuerDatum(feldNo)) {

								verarbeiteEnter();
							}

							break;

						case 8:

							// The loop below runs exactly once, because this condition requires
							// stelleFuerVorgabeVorListe == 1.
							if (Ein.erneuteAnsteuerungListe && sonderzustand((byte) 8) && stelleFuerVorgabeVorListe == 1) {

								if (ausfuehren) {

									for (int i = 1; i <= stelleFuerVorgabeVorListe; i++) {
										E.setzeNaechsteTaste(7);
									}

									loeseListeAutomatischAus();

									veranlasseWEITEREfolgeereignisseVonFOLGEereignisAusSPEZIAL = true;
									automatischeAnsteuerungListeIstImGangSPEZIAL = true;
								}

								zulaessig = true;

							} else {

								if (satzNoAktiv > 0) {

									if (sondergrossbuchstabe != 2) {

										// Unlike most cases, zulaessig is set only inside
										// ausfuehren, so a check-only call reports this key as not
										// permitted.
										if (ausfuehren) {

											// Replays the characters stored at the Nn node one by
											// one, then key 7.
											int adr_Nn = Ba.wertImKnoten(knotenNr_Nn);
											int i9 = laengeZeifo(adr_Nn);

											for (int i = 1; i <= i9; i++) {
												byte zeichenNr = z(adr_Nn, i);
												E.setzeNaechstesZeichen(zeichenNr);
											}

											E.setzeNaechsteTaste(7);
											nachFolgeereignissen_Nn_SPEZIAL = true;

											zulaessig = true;
										}
									}
								}
							}

							break;

						case 11:
						case 12:

							if ((E.taste == 11 && sonderzustand((byte) 1))) {

								macheVerwerfenOderAenderungGesamtRueckgaengig();

							} else {

								if (laengeMarkiert() > 0) {
									verarbeiteSoftkeyRechtsWennMarkiert();
								}
							}

							break;

						case 13:

							if (sonderzustand((byte) 3)) {

								if (ausfuehren) {

									// Queues keys 1, 14, 7 once per field, supers excluded.
									// Example: last field 5 with 1 active super gives 4 rounds, so
									// 12 keys.
									int i9 = letzteFeldNoImSatz() - anzahlSupersAktiv;
									int i;

									for (i = 1; i <= i9; i++) {
										E.setzeNaechsteTaste(1);
										E.setzeNaechsteTaste(14);
										E.setzeNaechsteTaste(7);
									}

									beimLoeschenSATZsPEZIAL = true;
									beimLoeschenFELDsPEZIAL = true;

									setzeSonderzustand(21);
									setzeSonderzustand(8);

									boolean nichtSetzen = false;

									// The record is kept as the last deleted one unless any of its
									// fields has a node with special uppercase 6.
									i9 = saSatz.laenge();

									for (i = 1; i <= i9; i++) {
										int knotenNr = knotenNrVorhanden(i);

										if (!nichtSetzen && sondergrossbuchstabeInKnoten(knotenNr) == 6) {
											nichtSetzen = true;
											break;
										}
									}

									if (!nichtSetzen) {

										saSatz_ZuletztGeloescht.setzeAus(saSatz);
									}

								}

								zulaessig = true;

							} else {

								if (laengeMarkiert() > 0) {

									if (!mehrfachumbenennungIstImGangSONDER) {

										if (ausfuehren) {

											loescheKnotenNrVorgabeUndSaMarkiertBisFeldNoMinusEins();

											if (programmIstImAusgangszustand()) {
												// jetzt wieder wie am Anfang
												letztes_NichtSonderzeichen_War_Ziffer = false;
											}

											if (satzNoAktiv == 0 && feldNo > 1) {
												loeseListeAutomatischAus();
											}
										}

										zulaessig = true;
									}

								}
							}

							break;

						case 14: {

							final int laengeSatz = saSatz.laenge();

							if (satzNoAktiv > 0 && feldNo == feldNoFreieZeileNachSatz()) {

								// && binds tighter than ||: leave when (sondergrossbuchstabe 2 and
								// the record reaches feldNoMitSondergrossbuchstabe) or
								// (sondergrossbuchstabe 3 and more than 3 fields). The key is then
								// not permitted.
								if (sondergrossbuchstabe == 2
										&& laengeSatz >= feldNoMitSondergrossbuchstabe
										|| sondergrossbuchstabe == 3
										&& laengeSatz > 3) {

									break;
								}

								if (ausfuehren) {

									setzeSonderzustand(3);
									E.KEIN_nurZeileEDITsPEZIAL = true;
								}
								zulaessig = true;

							} else {
								if (ausfuehren) {
									E.setzeNaechsteTaste(5);
								}
								zulaessig = true;
							}

							break;
						}

						case 15:

							// A short press exits only on field 1. A long press not taken by the
							// game surface only sets the Sch flag.
							if (!(E.tasteWarLangSPEZIAL)
									|| (Demo_J.ggfsVerarbeiteTasteFuerSpieloberflaeche())) {

								if (feldNo == 1) {

									if (ausfuehren) {

										E.nichtInProtokollSPEZIAL = true;
										Anzeige.verlasseProgramm(true);
									}

									zulaessig = true;
								}

							} else {

								if (ausfuehren) {
									Sch.kein_ausloesen_nach_E_SPEZIAL = true;
								}

								zulaessig = true;
							}

							break;

						default:
							break;
						}
					}
				}

			} else if (zustand == 1) {

				if (E.taste == 0) {

					verarbeiteZeichen(false, false);

				} else {

					switch (E.taste) {

					case 1:

						if (sonderzustand((byte) 12)) {

							fuehreVORABein_ZR_aus_dannErstTasteAktuell();

						} else {

							if (laengeMarkiert() > 0) {

								saknotenNrVorgabeVORHERbeiPfeilTiefundDIESEMzf.laenge();
							}

							ggfsAendereGrossKleinBeimVorangehendenWort();
						}

						break;

					case 2: {

						sonderbaumBeiDIESEMeditNichtMehrAktivierenSPEZIALsONder = true;

						// Permitted only if recomputing the default node changes it. The
						// recomputation and the flag above run even in a check-only call.
						int knotenNrVorgabeVorher = knotenNrVorgabe;

						ermittleKnotenNrVorgabe(0, false);

						if (knotenNrVorgabe != knotenNrVorgabeVorher) {
							zulaessig = true;
						}

						break;
					}

					case 3:

						ggfsVerarbeitePfeilTief();
						break;

					case 4:

						if (anzahlAngebot() > 0) {

							verarbeite_PTL_beiAngebot();

						} else {

							if (!navigierenDurchAngebotPerPfeilTiefHatBegonnen) {

								if (esSindZWEIBaeumeVorhandenUndDerERSTEistAktiv) {

									if (ausfuehren) {

										sonderbaumBeiDIESEMeditNichtMehrAktivierenSPEZIALsONder = true;

										int knotenNrVorbei = saknotenNrVorgabeVORHERbeiPfeilTiefundDIESEMzf.wertAnLetzterStelle();
										knotenNrVorbei = ggfsErsetzeDurchKnotenNrOriginal(knotenNrVorbei);
										ermittleKnotenNrVorgabe(knotenNrVorbei, false);
										setzeZustand((byte) 1);
									}

									zulaessig = true;

								} else {

									ggfsVerarbeitePfeilTiefWennKEINEknotenNrVorgabe(false);
								}
							}
						}

						break;

					case 5:

						// Restores the input and the state from the start of offer navigation,
						// unless a return to the initial state is pending.
						if (navigierenDurchAngebotPerPfeilTiefHatBegonnen && !E.geheZurueckInDenAusgangszustandSPEZIAL) {

							if (ausfuehren) {

								setzeZeifoAusAdresse(zf, zfBox_beiBeginnNavigierenDurchAngebot);

								boolean zustandWurdeNeuGesetzt = false;

								if (sonderzustand_KuenstlicheOperationWirdGeradeAngeboten_beiBeginnNavigierenDurchAngebot) {

									setzeSonderzustand(12);

								} else {

									if (istAusgabenfeld() && knotenNrVorhanden() > 0) {

										byte zustandNeu;

										if (knotenNrVorhanden() == 0) {

											zustandNeu = 0;

										} else {
											zustandNeu = 3;
										}

										setzeZustand(zustandNeu);

										zustandWurdeNeuGesetzt = true;
									}
								}

								if (!zustandWurdeNeuGesetzt) {
									// Falls back to the state saved when offer navigation began
									// whenever no new state was set above.
									setzeZustand(zustand_bei_navigierenDurchAngebotPerPfeilTiefHatBegonnen);
								}

								ermittleKnotenNrVorgabe(0, false);
								setze_navigierenDurchAngebot_zurueck();
							}

							zulaessig = true;

						} else {

							// A pending return to the initial state is consumed when there is no
							// default node.
							if (E.geheZurueckInDenAusgangszustandSPEZIAL &&
									knotenNrVorgabe <= 0) {

								E.geheZurueckInDenAusgangszustandSPEZIAL = false;

							} else {

								if (E.istFolgeereignis()) {

									if (sonderzustand((byte) 12)
											&& !E.istFolgeereignis()) {

										fuehreVORABein_ZR_aus_dannErstTasteAktuell();

									} else {

										verwerfePerPfeilLinks();
									}
								}
							}
						}

						break;

					case 7:
						verarbeiteEnter();
						break;

					case 8:
						// In special state 12, key 5 is queued ahead of the current key again.
						if (sonderzustand((byte) 12)) {

							E.setzeNaechsteTaste(5);
							E.setzeNaechsteTaste(E.taste);
							zulaessig = true;

						} else {

							if (istFeldFuerDatum(feldNo)) {

								final boolean eingabe_ok = K.analysiereDatumUndSetzeTagMonatJahrSowieTagNr(zf, (byte) 2, false, true);

								// Mode 1 appends the next month and a point, and the year only
								// when the month wraps. Example: month 12 becomes 1, and the
								// following year is appended. Mode 2 appends the following year.
								if (eingabe_ok && naechstenMonatOderNaechstesJahrAnhaengenSPEZIAL > 0) {

									if (ausfuehren) {

										boolean naechstesJahrAnhaengen = naechstenMonatOderNaechstesJahrAnhaengenSPEZIAL == 2;

										if (naechstenMonatOderNaechstesJahrAnhaengenSPEZIAL == 1) {

											final int monatAktuell = K.monat((byte) 1);
											int monatNaechster = monatAktuell + 1;

											if (monatNaechster > 12) {
												monatNaechster = 1;
												naechstesJahrAnhaengen = true;
											}

											haengeZahlAnZeifoAn(monatNaechster, zf, 0);

											fuegeZuZeifoHinzu(zf, Z.zPunkt(), 0);

										}

										if (naechstesJahrAnhaengen) {

											final int jahrAktuell = K.jahr((byte) 1);

											int jahrNaechstes = jahrAktuell + 1;

											haengeZahlAnZeifoAn(jahrNaechstes, zf, 0);
										}

									}

									zulaessig = true;
								}

								// Reset after every date check, whatever the outcome and whether
								// or not ausfuehren is set.
								naechstenMonatOderNaechstesJahrAnhaengenSPEZIAL = 0;
							}
						}

						break;

					case 11:
					case 12:

						if ((E.taste == 11 && sonderzustand((byte) 1))) {

							macheVerwerfenOderAenderungGesamtRueckgaengig();

						} else {

							if (laengeMarkiert() > 0) {

								verarbeiteSoftkeyRechtsWennMarkiert();

							} else {

								if (E.taste == 11) {
									ggfsCopyPerTaste();
								}
							}
						}

						break;

					case 13:

						if (sonderzustand((byte) 4)) {

							ggfsLoescheFeld();

						} else {

							verarbeiteKorr();
							ggfs_setzeSonderzustand_SeitDemLetzten_BoxIstGesetzt_nur_KO_KOL_s();
						}

						break;

					case 14:

						laengeZeifo(zf);

						break;

					default:
						break;
					}
				}

			} else if (zustand == 2) {

				if (E.taste == 0) {

					verarbeiteZeichen(false, false);

				} else {

					switch (E.taste) {

					case 1:

						ggfsAendereGrossKleinBeimVorangehendenWort();
						break;

					case 3:
					case 4:

						// Key 3 at pointer position 0 with special uppercase 7 active queues key 5
						// followed by the same key.
						if (sondergrossbuchstabeAktiv(7, 0) && E.taste == 3 && positionZeiger() == 0
								&& ggfsGeheTiefer(true)) {

							if (ausfuehren) {
								E.setzeNaechsteTaste(5);
								E.setzeNaechsteTaste(E.taste);
							}

							zulaessig = true;
						}

						if (!zulaessig) {
							ggfsVerarbeitePfeilTiefWennKEINEknotenNrVorgabe(true);
						}

						break;

					case 5:

						if (E.geheZurueckInDenAusgangszustandSPEZIAL && !istNochOderWiederGleichAdrAnfangs()) {

							E.geheZurueckInDenAusgangszustandSPEZIAL = false;

						} else {

							verwerfePerPfeilLinks();
						}

						break;

					case 7:

						if (!istNochOderWiederGleichAdrAnfangs()) {
							verarbeiteEnter();
						}

						break;

					case 9:
					case 10:

						ggfsGeheInnerhalbNachLinks(E.taste == 10);
						break;

					case 11:
					case 12:

						if (Ein.editINNERHALBerlaubt) {

							if (ausfuehren) {

								// Key 11 moves one character right; key 12 moves to the next word
								// start. Example: 5 characters from the right and a delta of 2
								// leave 3. At 0 the pointer is at the right end, and zustand
								// becomes 3 or 1.
								int positionZeigerVorher = positionZeiger();
								int delta;

								if (E.taste == 11) {
									delta = 1;
								} else {
									delta = abstandBisZumNaechstenWortanfang(zf, positionZeiger() + 1, laengeZf(),
											false, false);
									ggfsSetze_tasteFuerVerlaengerungSPEZIAL(true);
								}

								anzahlZeichenVonRechtsZEIGER -= delta;

								ggfsZeichenfolgeFuerMappingAuswerten(zf, positionZeigerVorher + 1, delta, false,
										false);

								if (anzahlZeichenVonRechtsZEIGER == 0) {

									byte zustandNeu;

									if (istNochOderWiederGleichAdrAnfangs()) {
										zustandNeu = 3;
									} else {
										zustandNeu = 1;
									}

									setzeZustand(zustandNeu);
								}
							}

							zulaessig = true;
						}

						break;

					case 13:

						verarbeiteKorr();
						break;

					case 14:

						ggfsLoescheBisVorne();
						break;

					default:
						break;
					}
				}

			} else if (zustand == 3) {

				if (E.taste == 0) {

					verarbeiteZeichen(true, false);

				} else {

					switch (E.taste) {

					case 1:
					case 2:

						verarbeitePfeilHochBzwBildAuf(false);
						break;

					case 3:
					case 4:
						if (E.taste == 4 && anzahlAngebot() > 0) {

							verarbeite_PTL_beiAngebot();

						} else {

							if (sonderzustand((byte) 2)) {

								ggfsGeheTiefer(false);

							} else {

								ggfsVerarbeitePfeilTief();

								// ggfsGeheTiefer is tried only when ggfsVerarbeitePfeilTief did
								// not already permit the key.
								if (!zulaessig) {
									ggfsGeheTiefer(false);
								}

								if (zulaessig && zustand == 3) {

									sonderbehandlung_BoxIstGesetzt();
								}
							}
						}

						break;

					case 5:

						if (sonderzustand((byte) 2)) {

							// fNo is the last field before the free line. If its node has special
							// uppercase 6, go there in zustand 3; otherwise move to the free line
							// in zustand 0.
							int fNo = feldNoFreieZeileNachSatz() - 1;
							final int knotenNr = saSatz.wertAn(fNo);

							if (sondergrossbuchstabeInKnoten(knotenNr) == 6 &&
									feldNo != fNo) {

								if (ausfuehren) {
									feldNo = fNo;
									setzeZustand((byte) 3);
								}

								zulaessig = true;

							} else {

								if (ausfuehren) {
									feldNo = fNo + 1;
									setzeZustand((byte) 0);
									zulaessig = true;
								}
							}

						} else {

							if (ausfuehren) {
								feldNo = feldNo + deltaZumNaechstesFeld();
								bereiteEingabeFeldVor();
							}

							zulaessig = true;
						}

						break;

					case 8:

						if (feldNo < feldNoFreieZeileNachSatz()) {

							if (satzNoAktiv > 0) {

								if (!(erstesFeldIstRauteDatumUhrzeit()) || feldNo > 1) {

									if (!istFeldFuerDatum(feldNo)) {

										if (ausfuehren) {

											// The special-tree supplier survives only if the
											// current field's article, or in the second pass the
											// field before it, belongs to that supplier. Example:
											// feldNo 4 makes fNo 3 in pass 2, which breaks, so
											// only field 4 is checked.
											if (knotenNrLieferant_fuerSonderbaum > 0
													&& lieferant_fuerSonderbaum_wurdeMINDESTENSeinmalBeiAUSGABENangewendet
													&& istAusgabenfeld(feldNo)) {

												boolean lieferant_fuerSonderbaum_aufrechterhalten = false;

												for (byte iModus = 1; iModus <= 2; iModus++) {

													int fNo = feldNo;
													int knotenNr;

													if (iModus == 2) {

														if (--fNo <= 3) {
															break;
														}
													}

													knotenNr = knotenNrVorhanden(fNo);
													final int knotenNrArtikel = knotenNrArtikel_Stammdaten(knotenNr);

													final int knotenNrLieferant = Ba.knotenNrLieferant(knotenNrArtikel);

													if (knotenNrLieferant == knotenNrLieferant_fuerSonderbaum) {
														lieferant_fuerSonderbaum_aufrechterhalten = true;
														break;
													}
												}

												if (!lieferant_fuerSonderbaum_aufrechterhalten) {
													knotenNrLieferant_fuerSonderbaum = 0;
												}
											}

											final int knotenNr = 0;

											// Fields from the current one to the end. Example:
											// last field 6 and feldNo 4 give 3. On the admin
											// field, the supers are counted in and feldNo moves
											// left by them.
											int anzahlFelderVonRechts = letzteFeldNoImSatz() - feldNo + 1;

											if (feldNo == feldNoAdminFeld) {
												anzahlFelderVonRechts += anzahlSupersAktiv;
												feldNo -= anzahlSupersAktiv;
											}

											fuegeFeldeintragHinzu(knotenNr, anzahlFelderVonRechts);
											feldWurdeEingefuegtSPEZIAL = true;

											rechneSatzVonAnfangAnDurch(saSatz, false);

											setzeZustand((byte) 0);
										}

										zulaessig = true;
									}
								}
							}
						}

						break;

					case 9:
					case 10:

						if (duerfenGeaendertWerden_Stammdaten(knotenNrVorhanden(), false)) {
							ggfsGeheInnerhalbNachLinks(E.taste == 10);
						}

						break;

					case 11:

						if (sonderzustand((byte) 1)) {

							macheVerwerfenOderAenderungGesamtRueckgaengig();

						} else {

							ggfsCopyPerTaste();
						}

						break;

					case 13:
					case 14:

						if (duerfenGeaendertWerden_Stammdaten(knotenNrVorhanden(), E.taste == 14)) {

							if (E.taste == 13) {

								verarbeiteKorr();

							} else {

								if (ausfuehren) {

									leereZeifo(zf);
									setzeVorgabeZurueck();

									// Special state 4 is not set on the first field of a record
									// starting with erstesFeldIstRauteDatumUhrzeit, nor while a
									// record is being deleted.
									if ((feldNo > 2 || !erstesFeldIstRauteDatumUhrzeit())
											&& !beimLoeschenSATZsPEZIAL) {
										setzeSonderzustand(4);
									}

									if (sondergrossbuchstabeAktiv(2, 0) || istAusgabenfeld()) {
										letztes_NichtSonderzeichen_War_Ziffer = false;
									}

									setzeZustand((byte) 1);
								}

								zulaessig = true;
							}

							ggfs_setzeSonderzustand_SeitDemLetzten_BoxIstGesetzt_nur_KO_KOL_s();
						}

						break;

					default:
						break;
					}
				}

			} else if (zustand == 4) {

				if (E.taste == 0) {

					verarbeiteZeichen(true, true);

				} else {

					switch (E.taste) {

					case 1:
					case 2:

						// Key 2 on the first list line, with records and no special markers,
						// offers the Ortsteile/Strassen admin list. Otherwise it starts a
						// multi-rename if that is enabled.
						if ((E.taste == 2 && nrInListe == 1) && anzahlSaetzeFuerListe > 0
								&& sondergrossbuchstabe == 0 && feldNoMitSonderbedeutung == 0
								&& !Sch.verlaengerungIstImGangSONDER) {

							if (istGeeignet_fuer_AdminListe_Ortsteile_bzw_Strassen(knotenNrVorhanden())) {

								// The flag is set only around the two ggfsErzeugeListe calls.
								erzeugeListe_fuer_AdminListe_Ortsteile_bzw_Strassen_SONDER = true;

								zulaessig = ggfsErzeugeListe(true);

								if (ausfuehren && zulaessig) {
									ggfsErzeugeListe(false);
								}

								erzeugeListe_fuer_AdminListe_Ortsteile_bzw_Strassen_SONDER = false;

							} else if (Ein.mehrfachumbenennungMoeglich) {

								saNrnFuerSortierung.laenge();

								knotenNrFuerMehrfachumbenennung_alt = wertSaVorgabeMarkiertFuerStelleBeiFeldNr(feldNo);

								// Nodes in the special range spezielleKnotenNr_Min..Max cannot be
								// renamed in bulk.
								if (knotenNrFuerMehrfachumbenennung_alt >= spezielleKnotenNr_Min
										&& knotenNrFuerMehrfachumbenennung_alt <= spezielleKnotenNr_Max) {

									break;
								}

								feldNoBeiBeginnMehrfachumbenennung = feldNo;

								if (ausfuehren) {

									mehrfachumbenennungIstImGangSONDER = true;

									adminIstEingeschaltet = false;

									saSatzNrnFuerMehrfachumbenennung.setzeAus(saNrnFuerSortierung);

									// feldNo and feldNoVorher advance together, so their
									// difference stays as it was for the final block.
									feldNo += 1;
									feldNoVorher += 1;
									setzeZustand((byte) 0);
								}

								zulaessig = true;
							}

							break;
						}

						if (nrInListe > 1) {

							if (ausfuehren) {

								setzeVarsFuerGestrichelteLinienZurueck();

								if (E.taste == 1) {
									setzeNrInListeUndBerechneNrInListeMax(nrInListe - 1);
								} else {

									int delta = nrInListe - 1;
									delta = M.minSpezial(delta, deltaMax());

									// A non-zero result from wenigerAlsDeltaMaxEintraege overrides
									// the computed step.
									int ggfsAnderesDelta = wenigerAlsDeltaMaxEintraege(true);
									if (ggfsAnderesDelta != 0) {
										delta = ggfsAnderesDelta;
									}

									int nrInListeNeu = nrInListe - delta;

									setzeNrInListeUndBerechneNrInListeMax(nrInListeNeu);
								}

								if (ausfuehren) {

									berechneGestrichelteLinien();
									ggfsSetze_tasteFuerVerlaengerungSPEZIAL(E.taste == 2);
								}

							}

							zulaessig = true;
						}

						break;

					case 3:
					case 4:

						if (E.taste == 3) {

							int delta = 1;

							setzeVarsFuerGestrichelteLinienZurueck();

							auswahlInListe(delta);

						} else {

							// Jump to the last visible line. Example: nrInListe 3 and nrInListeMax
							// 8 give a delta of 5, unless wenigerAlsDeltaMaxEintraege returns a
							// different one.
							int delta = nrInListeMax - nrInListe;

							setzeVarsFuerGestrichelteLinienZurueck();

							int ggfsAnderesDelta = wenigerAlsDeltaMaxEintraege(false);
							if (ggfsAnderesDelta != 0) {
								delta = ggfsAnderesDelta;
							}

							auswahlInListe(delta);
						}

						if (ausfuehren && zulaessig) {
							berechneGestrichelteLinien();
						}

						break;

					case 5:
					case 6:

						if (anzahlSaetzeFuerListe > anzahlEintraegeVeraltet &&
								nrInListe != anzahlEintraegeVeraltet + 1) {

							geheAufErsteNICHTveralteteListzeile();

						} else {

							if (ausfuehren) {

								// Captured before geheInFreieZeileNachSatz and
								// setzeBesondereFeldNosZurueck run. It decides whether key 1 is
								// queued once (anzahl_PH 1) or not at all.
								boolean listeWurdeAusgeloestPer_Vorher = listeWurdeAutomatischAusgeloest;

								geheInFreieZeileNachSatz();

								setzeBesondereFeldNosZurueck(true);
								int i9;

								int anzahl_PH = 0;

								if (listeWurdeAusgeloestPer_Vorher) {
									anzahl_PH = 1;
								}

								i9 = anzahl_PH;

								for (int i = 1; i <= i9; i++) {
									// nur wenn Liste automatisch ausgelöst wurde
									E.setzeNaechsteTaste(1);
								}
							}

							zulaessig = true;
						}

						break;

					case 7:

						satzNoInListeVorher = satzNoInListeVorher();

						// The pseudo record number for artificial lines and Zahltag records cannot
						// be opened from the list.
						if (satzNoInListeVorher != pseudoSatzNrFuerAlleKuenstlichenSaetzeInListe && !(K.istSatzFuer_Zahltag(satzNoInListeVorher))) {

							if (!fuer_AdminListe_Ortsteile_bzw_Strassen) {

								if (ausfuehren) {

									// The list position is remembered for a later re-entry only
									// when not in the initial state.
									if (!(programmIstImAusgangszustand())) {

										stelleFuerVorgabeVorListe = stelleFuerVorgabe(feldNo);
										ggfsAktiviere_erneuteAnsteuerungListe();
									}

									satzNoAktiv = satzNoInListeVorher;

									beendeListe();
									aktiviereSatzUndSetzeEingabeFort();
								}

								zulaessig = true;
							}
						}

						break;

					case 13:

						if (ausfuehren) {

							keine_vorgabePer_satzNoInListeVorher_SPEZIAL = true;
							uebergangVonListeZuEdit();
						}

						zulaessig = true;

						break;

					default:
						break;
					}
				}

			}

		}

		// -----------------------------------------------------------------------------
		// übergreifend
		// --

		if (ausfuehren) {

			// Runs only after a permitted, executed key, not on the game surface, not while
			// deleting fields and not in the list (zustand 4).
			if (zulaessig) {

				if (!Demo_J.spieloberflaecheAktiv()) {

					if (!beimLoeschenFELDsPEZIAL) {

						if (zustand != 4) {

							if (kleinGrossVertauschen_sollUmgeschaltetWerdenSPEZIAL) {

								if (kleinGrossVertauschen_VORHER == kleinGrossVertauschen_normalerweise()) {
									setzeSonderzustand(6);
								}
							}

							final int knotenNrVorhanden = knotenNrVorhanden();

							// With a node present and laengeZeifo(zf) at 0 in zustand 1 to 3, that
							// node becomes the default again.
							if (knotenNrVorhanden > 0 && laengeZeifo(zf) == 0 &&

									(zustand == 1 || zustand == 2 || zustand == 3)
									&& !sonderzustand((byte) 27)) {
								knotenNrVorgabe = knotenNrVorhanden();
							}

							strichNachEditWegenWeitererVorgabenVorhanden = esSindWeitereVorgabeknotenVorhanden() && anzahlAngebot() == 0;

							if (zustand == 2 && !sonderzustand((byte) 27)
									&& !kein_PasseMappingAn_ZeichenLinksBzsRechts_an_SPEZIAL) {

								ggfsPasseMappingAn_ZeichenLinksBzsRechts_an();
							}

							// Back in the initial state after a field change, the digit flag is
							// cleared.
							if (letztes_NichtSonderzeichen_War_Ziffer && feldNoVorher > 1) {

								if (programmIstImAusgangszustand()) {
									letztes_NichtSonderzeichen_War_Ziffer = false;
								}
							}
						}
					}
				}
			}
		}
	}
}
