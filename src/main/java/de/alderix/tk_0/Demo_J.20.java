package de.alderix.tk_0;

public final class Demo_J {

	private static final byte variante_eBook = 0;

	static Programm p;

	static int nrTut;
	static int[] posX;
	static int[] posY;
	static byte posXmax;
	static byte posYmax;

	static byte spielerAktiv;

	static byte phase;

	static boolean alle_Fze_warenGgfsZweimalDran;
	static boolean dieAktivePhaseBeimBewegenIstVorbei;
	static boolean esWurdeMindestensEINfahrzeugGezogen;
	static int farbeFuerMeldung_AbweichendSPEZIAL;
	static J_Feld feldFuerWechsel_1;
	static J_Feld feldFuerWechsel_2;
	static J_Feld feldWunsch_selber;
	static J_Feld feld_Gueltig;
	static J_Fahrzeug fzFuerAktivierungSPEZIAL;
	static J_Fahrzeug fzNachgeruecktAberNochImCamp;
	static boolean nachAllenFolgeereignissen_schreibe_saFelderFuerPasscode_insProtokoll_SPEZIAL;
	static boolean nichtAus_SaFzeNaechste_EntfernenSPEZIAL;
	static int posAktuell;
	static boolean pseudoZeile_Ok_aktiv;
	static boolean schwierigkeitsgradWurdeMindestensEINMALgeaendert;
	static boolean wurdeBereitsGezogen_oder_tankIstLeer_Vorher;
	static Sa saFelderWeiss_AnfPha;
	static boolean[][][] wuerfelergebnisse_Blindgaenger;
	static byte[][] anzahl_wuerfelergebnisse_Blindgaenger;
	static Sa saFzeNaechste;

	/**
	 * Passcode wird in der Anfangsphase erstmals eingegeben (nicht nur wiederholt).
	 */
	static boolean istErsteingabePasswort() {
		return inAnfangsphase() && !passcodeeingabe_NUR_wiederholung_SONDER;
	}

	static void fallsVorhandenEntferneFzAusSaFzeNaechste(J_Fahrzeug fz) throws Ausnahme {
		Sa.ggfsEntferneWertAusSammlung(fz.nr, saFzeNaechste);
	}

	/**
	 * Beendet ggfs die aktive Phase beim Bewegen und lässt die betroffenen Felder neu zeichnen.
	 */
	static boolean ggfs_deaktiviere_Fz(J_Fahrzeug fzAktiv_wennTouchAufSelbiges, boolean vereinfachteBedingungVerwenden) throws Ausnahme {
		final boolean deaktivieren;
		if(vereinfachteBedingungVerwenden) {
			deaktivieren = dieAktivePhaseBeimBewegenIstVorbei;
		}
		else {
			// Deactivates only while the active phase is still running and every vehicle has had
			// its turns. If a vehicle has moved up but is still in camp, that vehicle must be the
			// tapped one and ggfsFahrzeugNachruecken(true) must return null. Short-circuiting
			// means ggfsFahrzeugNachruecken is called only when all earlier parts hold.
			deaktivieren = !dieAktivePhaseBeimBewegenIstVorbei && alle_Fze_warenGgfsZweimalDran
					&& (fzNachgeruecktAberNochImCamp == null
						|| fzAktiv_wennTouchAufSelbiges != null
							&& fzAktiv_wennTouchAufSelbiges.nr == fzNachgeruecktAberNochImCamp.nr
							&& ggfsFahrzeugNachruecken(true) == null);
		}
		if(deaktivieren) {
			posAktuell = 0;
			if(fzAktiv_wennTouchAufSelbiges != null) {
				fuegeFeldZuRepaintHinzu(fzAktiv_wennTouchAufSelbiges.feld, 0);
			}
			fuegeFeldZuRepaintHinzu(feldFuerWechsel_1, 0);
			fuegeFeldZuRepaintHinzu(feldFuerWechsel_2, 0);
			// Once set, a later call with the simplified condition also returns true, so repeated
			// taps keep reporting deactivation.
			dieAktivePhaseBeimBewegenIstVorbei = true;
		}
		return deaktivieren;
	}



	/**
	 * obere linke Ecke
	 */
	static int nr_Eckfeld_oben_links() {
		// Corners use 1-based coordinates, from (1,1) to (posXmax,posYmax).
		J_Feld feld = Demo_J.feld(1,1);
		return feld.nr;
	}
	/**
	 * obere rechte Ecke
	 */
	static int nr_Eckfeld_oben_rechts() {
		J_Feld feld = Demo_J.feld(posXmax,1);
		return feld.nr;
	}
	/**
	 * untere linke Ecke
	 */
	static int nr_Eckfeld_unten_links() {
		J_Feld feld = Demo_J.feld(1,posYmax);
		return feld.nr;
	}
	/**
	 * untere rechte Ecke
	 */
	static int nr_Eckfeld_unten_rechts() {
		J_Feld feld = Demo_J.feld(posXmax,posYmax);
		return feld.nr;
	}
	/**
	 * Prüft, ob das Feld eines der vier Eckfelder ist.
	 */
	static boolean istEckfeld(J_Feld feld) {
		int nrFeld = feld.nr;
		return nrFeld == nr_Eckfeld_oben_links() || nrFeld == nr_Eckfeld_oben_rechts() || nrFeld == nr_Eckfeld_unten_links() || nrFeld == nr_Eckfeld_unten_rechts();
	}
	/**
	 * gibt zu einem Eckfeld das diagonal gegenüberliegende Eckfeld zurück.
	 */
	static int nr_Eckfeld_gegenueber(int nr_Eckfeld) {
		// Any number other than the first three corners, including a non-corner field, maps to the
		// top-left corner.
		return nr_Eckfeld == nr_Eckfeld_oben_links()?
				nr_Eckfeld_unten_rechts()
				: nr_Eckfeld == nr_Eckfeld_oben_rechts()?
				nr_Eckfeld_unten_links()
				: nr_Eckfeld == nr_Eckfeld_unten_links()?
				nr_Eckfeld_oben_rechts()
				: nr_Eckfeld_oben_links();
	}



	static byte nrBoard(int pX) {
		// Board number is pX minus 4. For example, pX 5 gives 1 and pX 7 gives 3. The result is
		// cast to byte.
		byte nrBoard = ((byte) (pX-5+1));
		return nrBoard;
	}

	static J_Feld feld_schwierigkeitsgrad;
	/**
	 * Setzt das Feld für den Schwierigkeitsgrad und initialisiert die Würfelergebnisse der Blindgänger neu.
	 */
	static void setze_nrFeld_Schwierigkeitsgrad(int nrFeld) {
		J_Feld feld = feld(nrFeld);
		feld_schwierigkeitsgrad = feld;
		// Changing the difficulty invalidates the recorded dud dice results, so both arrays are
		// reset.
		p.initArray(wuerfelergebnisse_Blindgaenger);
		p.initArray(anzahl_wuerfelergebnisse_Blindgaenger);
		schwierigkeitsgradWurdeMindestensEINMALgeaendert = true;
	}

	static byte variante_eBook() {
		return 0;
	}

	/**
	 * Bedingung, ob in der Anfangsphase die Felder weiß dargestellt werden.
	 */
	static boolean bedingung_felderWeiss_AnfPha() {
		boolean isTutBasic = isTutBasis();
		// This is true only after phase 0, in the initial phase, with no passcode entry and before
		// any vehicle has moved. In the basic tutorial it also requires tutorial 47 with the
		// pseudo OK line inactive.
		if(phase > 0 && inAnfangsphase() && !passcodeeingabeAktiv
				&& (!isTutBasic || isTutBasic && nrTut == 47 && !pseudoZeile_Ok_aktiv)
				&& !esWurdeMindestensEINfahrzeugGezogen) {
			if(!p.sonderzustand((byte) 14)) {
				return true;
			}
		}
		return false;
	}

	static boolean aktion_feld(byte kategorie, byte spieler, J_Feld feld) {
		boolean fertig = false;
		switch(kategorie) {
		case 2:
			// The first tap on one of the player's own vehicles remembers the field, and a second
			// such tap clears it and reports completion. The second tap need not be on the same
			// field.
			if(feld.besetztMitEIGENEMfahrzeug(spielerAktiv)) {
				if(feld_Gueltig == null) {
					feld_Gueltig = feld;
				}
				else {
					feld_Gueltig = null;
					fertig = true;
				}
			}
			break;
		case 4: {
			J_Feld camp_Gegner = camp(spieler);
			// Only the camp field of the given player completes this category.
			if(feld.nr == camp_Gegner.nr) {
				feld_Gueltig = camp_Gegner;
				fertig = true;
			}
		} break;
		default:
			break;
		}
		return fertig;
	}


	static boolean passcodeeingabeAktiv;

	static Sa[] saFelderFuerPasscode;
	static boolean passcodeeingabe_NUR_wiederholung_SONDER;
	static byte anzahlPasscodesWiederholt;
	static Sa saFelderFuerPasscode_Abfrage;


	static J_Feld feldAktiv_Vorher;

	/**
	 * Verarbeitet einen Tap beim Bewegen: Passcode-Eingabe bzw. -Abfrage oder Auswahl und Zug eines Fahrzeugs.
	 */
	static void verarbeite_Tap_BewegenWuerfeln() throws Ausnahme {

		final J_Feld feld_posXposY = feld(E.posX, E.posY);

		boolean kannKeinPasscodeSein = false;
		// While reading input outside the initial phase, taps are handled as moves even if
		// passcode entry is active.
		if(passcodeeingabeAktiv) {
			if(!inAnfangsphase()) {
				if (p.einlesenIstImGang(0)) {
					kannKeinPasscodeSein = true;
				}
			}
		}


		if(passcodeeingabeAktiv && !kannKeinPasscodeSein) {

			// Only fields that are passcode-capable for the active player take part in passcode
			// entry or checking.
			if(feld_posXposY.nrSpielerFallsPasscodeFAEHIG == Demo_J.spielerAktiv) {

				if(istErsteingabePasswort()) {
					Sa sa;
					sa = saFelderFuerPasscode[Demo_J.spielerAktiv];
					if(!Demo_J.wiederholungPasscode()) {
						// alle bisherigen Felder:
						boolean schonVorhanden = false;
						int i_9 = sa.laenge();
						for(int i=1; i<=i_9; i++) {
							int nrFeld = sa.wertAn(i);
							J_Feld feld = feld(nrFeld);
							// Duplicates are detected by board position, so each field can appear
							// at most once in the passcode.
							if(feld.posX == feld_posXposY.posX  &&  feld.posY == feld_posXposY.posY) {
								schonVorhanden = true;
								break;
							}
						}


						if(!schonVorhanden) {
							if(p.ausfuehren) {

								// zu speicherndes Feld merken:

								sa.fuegeHinzu(feld_posXposY.nr);

								final byte laengeNeu = (byte) sa.laenge();
								// The field shows its place in the passcode, which is 1 to 3.
								feld_posXposY.zifferFallsPasscodeFELD = (byte)laengeNeu;

								// The third field completes the first entry. While reading input,
								// entry ends at once. Otherwise the repetition counter restarts so
								// that the passcode must be repeated.
								if(laengeNeu == 3) {
									if(!p.einlesenIstImGang(0)) {
										anzahlPasscodesWiederholt = 0;
									}
									else {
										beendeEingabePasscode();
									}

									byte ntmp;
									if(spielerAktiv == 1) {
										ntmp = 27;
									}
									else {
										ntmp = 32;
									}
									ggfs_initSonderThema_fuerZWEIspieler(ntmp);
								}

								E.nichtInProtokollSPEZIAL = true;
							}
							p.zulaessig = true;
						}
					} // Ersteingabe
					else {   // Wiederholung
						// The repetition must hit the fields in their stored order, so the
						// expected digit is the number already repeated plus one.
						byte ziffer = (byte) (anzahlPasscodesWiederholt + 1);
						if(ziffer == feld_posXposY.zifferFallsPasscodeFELD) {

							if(p.ausfuehren) {

								if(ziffer < 3) {
									anzahlPasscodesWiederholt++;
								}
								else {
									if(inAnfangsphase()) {
										nachAllenFolgeereignissen_schreibe_saFelderFuerPasscode_insProtokoll_SPEZIAL = true;
									}
									beendeEingabePasscode();
									ggfs_initSonderThema_fuerZWEIspieler(spielerAktiv == 1 ? (byte)28 : (byte)33);
								}

								E.nichtInProtokollSPEZIAL = true;
							}

							p.zulaessig = true;

						}
					} // Wiederholung
				}
				else {   // Passcode-Abfrage
					final Sa sa = saFelderFuerPasscode_Abfrage;
					boolean nichtZulaessig = false;
					// das erste Feld direkt nochmals antippen ist unzulässig:
					if(sa.laenge() == 1  &&  feld_posXposY.nr == sa.wertAn(1)) {
						nichtZulaessig = true;
					}

					if(!nichtZulaessig) {

						// zu speicherndes Feld merken:

						sa.fuegeHinzu(feld_posXposY.nr);

						final byte laengeNeu = (byte) sa.laenge();
						feld_posXposY.zifferFallsPasscodeFELD = (byte)laengeNeu;

						if(laengeNeu == 3) {

							// prüfen, ob Abfragewerte mit dem gespeicherten Passcode in Reihenfolge übereinstimmen:

							final int i_9 = 3;
							// All three query fields must match the stored passcode position by
							// position.
							for(int i=1; i<=i_9; i++) {
								int nrFeld = sa.wertAn(i);
								if(nrFeld != saFelderFuerPasscode[spielerAktiv].wertAn(i)) {
									nichtZulaessig = true;
									break;
								}
							}

							if(!nichtZulaessig) {
								if(p.ausfuehren) {
									passcodeeingabeAktiv = false;
									passcodeeingabe_NUR_wiederholung_SONDER = false;
									setze_zifferFallsPasscodeFELD_zurueck();
									saFelderFuerPasscode_Abfrage.leere();
									ggfs_initSonderThema_fuerZWEIspieler((byte)39);
								}
								p.zulaessig = true;
							}

							// In repeat-only mode the query is cleared after three fields, whether
							// they matched or not.
							if(passcodeeingabe_NUR_wiederholung_SONDER) {
								setze_zifferFallsPasscodeFELD_zurueck();
								saFelderFuerPasscode_Abfrage.leere();
							}
						} // 3 Passcodefelder eingegeben
						else {
							p.zulaessig = true;
						}
					}

					E.nichtInProtokollSPEZIAL = true;
				} // Passcode-Abfrage
			}
			if(!p.zulaessig) {
				// bei Fehleingabe Feld markieren und Ziffern zurücksetzen:
				setze_feldFuerWarnung_Abweichend(feld_posXposY, 0);
				setze_zifferFallsPasscodeFELD_zurueck();
				saFelderFuerPasscode_Abfrage.leere();
			}
		} // passcodeeingabe_aktiv
		else {

			switch (phase) {
			case 1: {
				final J_Fahrzeug fzAktuell = feld_posXposY.fz;
				final J_Fahrzeug fzAktiv = fzAktiv();

				wurdeBereitsGezogen_oder_tankIstLeer_Vorher = false;
				m_BewegenRichten_Beginn(fzAktiv);

				final boolean istEIGENESfeld = istEIGENESfeld(feld_posXposY);

				if(!p.einlesenIstImGang(0)) {
					if(p.ausfuehren) {
					}
				}

				if(fzAktuell != null  &&  istEIGENESfeld) {

					final boolean fzIstAktiv;
					if(fzAktiv != null) {
						fzIstAktiv = fzAktuell.nr == fzAktiv.nr;
					}
					else {
						fzIstAktiv = false;
					}

					// A vehicle with no initial tank fills cannot be activated. Its field gets a
					// warning instead.
					if(fzAktuell.anzahlTankfuellungen_Anfangs() == 0) {
						setze_feldFuerWarnung_Abweichend(fzAktuell.feld, 0);
						farbeFuerMeldung_AbweichendSPEZIAL = 20;
					}
					else if(!fzIstAktiv) {
						if(p.ausfuehren) {

							// Rotates so the tapped vehicle comes first. For example, with [4, 7,
							// 9, 2] and vehicle 9 at position 3, the result is [9, 2, 4, 7]. A
							// vehicle not in the list (pos 0) leaves the order unchanged.
							int pos = saFzeNaechste.positionErstesVorkommen(fzAktuell.nr);
							if(pos > 0) {
								// Reihenfolge rotieren, sodass das angetippte Fahrzeug vorne steht:
								Sa saTmp = Sa.holeSammlungDauerUndLeere();
								// The first pass copies positions from pos to the end, and the
								// second copies the positions before pos.
								final int iModus_9 = 2;
								for(int iModus=1; iModus<=iModus_9; iModus++) {


									int i_9 = saFzeNaechste.laenge();
									for(int i=1; i<=i_9; i++) {
										boolean bedingung = iModus==1 ? i>=pos : i<pos;
										if(bedingung) {
											int nrFz = saFzeNaechste.wertAn(i);
											saTmp.fuegeHinzu(nrFz);
										}
									}
								}
								saFzeNaechste.setzeAus(saTmp);
								// The temporary collection is released only after its contents
								// have been copied back into saFzeNaechste.
								Sa.gibSammlungDauerFrei(saTmp);
							}

							aktiviereFahrzeug(fzAktuell.nr);

							if(!inAnfangsphase()) {
								p.setzeSonderzustand(32);
							}

							m_weitereAktionenBeiAktiviereFahrzeug();
						}
						p.zulaessig = true;
					}
					else {
						// Tapping the already active vehicle is checked in a fixed order:
						// deactivation in state 35, detour reset in state 34, clearing a wished
						// field, and only then deactivation or reactivation.
						if(p.sonderzustand((byte) 35) && ggfs_deaktiviere_Fz(fzAktiv, true)) {

							final boolean ausfuehren = p.ausfuehren;
							p.zulaessig = true;

						}



						if(!p.zulaessig) {
							if(p.sonderzustand((byte) 34)) {
								if(p.ausfuehren) {
									setzeSchlenkerZurueck(fzAktiv, fzAktiv.feld);
								}
								p.zulaessig = true;
							}
							else if(fzAktiv.feldWunsch != null) {
								if(p.ausfuehren) {
									m_ggfsRuecksetzenFeldWunsch(fzAktiv);
									fzFuerAktivierungSPEZIAL = null;
									fzAktiv.wurdeBereitsGezogen_oder_tankIstLeer = true;
								}
								p.zulaessig = true;
							}

							if(!p.zulaessig) {
								// Fahrzeug ist schon aktiviert: ggfs nächstes Fahrzeug zur Aktivierung vormerken

								ggfsMerkeNAECHSTESfahrzeugZurAktivierungVor(fzAktiv);



								final boolean vereinfachteBedingungVerwenden;

								if(dieAktivePhaseBeimBewegenIstVorbei && !p.sonderzustand((byte) 32)) {
									vereinfachteBedingungVerwenden = true;
								}
								else {
									vereinfachteBedingungVerwenden = false;
								}

								if(ggfs_deaktiviere_Fz(fzAktiv, vereinfachteBedingungVerwenden)) {

									final boolean ausfuehren = p.ausfuehren;
									p.zulaessig = true;
									// Leaves case 1 at once, so the remaining activation steps
									// below do not run for this tap.
									break;
								}



								if(fzFuerAktivierungSPEZIAL != null) {
									if(!p.sonderzustand((byte) 32)  ||  saFzeNaechste.positionErstesVorkommen(fzAktiv.nr) != 0) {
										if(p.ausfuehren && !nichtAus_SaFzeNaechste_EntfernenSPEZIAL) {
											fallsVorhandenEntferneFzAusSaFzeNaechste(fzAktiv);
										}
										p.zulaessig = true;
										break;
									}
								}



								if(p.ausfuehren) {

									esIstEtwasPassiert_Tap(fzAktiv.feldAnfangs);

									// If the vehicle ended a detour back on its start field, the
									// traversed fields are repainted and state 34 is set. The next
									// tap on it then resets the detour instead of deactivating it.
									if(Demo_J.istNachSchlenkerWiederAufAnfangspositionUndHatDabei(fzAktiv, fzAktiv.feld) > 0) {

										for(int i=1; i<=fzAktiv.saFeldNrnDurchzogen.laenge(); i++) {
											int nr = fzAktiv.saFeldNrnDurchzogen.wertAn(i);
											Demo_J.fuegeFeldZuRepaintHinzu(Demo_J.feld(nr), 0);
										}

										p.setzeSonderzustand(34);
									}
									else {
										p.setzeSonderzustand(35);
									}

									fzAktiv.bleibtVorerstStehen = true;
									fzFuerAktivierungSPEZIAL = null;
								}

								p.zulaessig = true;
							}
						}
					}
				}
				else {
					final J_Feld feldNeu = feld_posXposY;
					if(inAnfangsphase()) {
						if(fzAktuell == null && istEIGENESfeld  &&  b_bedingung_istFrei_bei_fzAufEinesDerFelderSetzen(feldNeu, fzAktiv)) {
							if(p.ausfuehren) {

								// Einfahr-Zug auf Feld verschieben

								final J_Fahrzeug fzNeu = feldAktiv_Vorher.fz;
								fzAktiv.verschiebe(feldNeu, false);
								final J_Fahrzeug fzAlt = feldAktiv_Vorher.fz;

								m_weitereAktionenBeimAktivieren();

								// The white start fields are repainted only before the first move,
								// because bedingung_felderWeiss_AnfPha turns false once a vehicle
								// has moved.
								if(!esWurdeMindestensEINfahrzeugGezogen && inAnfangsphase()) {
									int nr = saFelderWeiss_AnfPha.wertAn(1);
									fuegeFeldZuRepaintHinzu(null, nr);
									nr = saFelderWeiss_AnfPha.wertAn(2);
									fuegeFeldZuRepaintHinzu(null, nr);
								}
								esWurdeMindestensEINfahrzeugGezogen = true;

								fuegeFeldZuRepaintHinzu(feldFuerWechsel_1, 0);
								fuegeFeldZuRepaintHinzu(feldFuerWechsel_2, 0);
							}

							p.zulaessig = true;
						}
					} // AnfPhase
					else {
						if(fzAktiv != null) {

							feldWunsch_selber = null;

							J_Feld feldVon = fzAktiv.feld;
							final J_Feld feldNach = feld_posXposY;
							int iReturn = zugAufFeld(fzAktiv, feldVon, feld_posXposY, false, false, false, false, false, Demo_J.spielerAktiv);
							boolean zugAusfuehren = iReturn != -1;

							// Fallback: retry the move from the initial field with the initial
							// tank. This is only tried when the tank has already changed.
							if(!zugAusfuehren) {
								// versuche mit Tankfüllung Anfangs:

								if(fzAktiv.anzahlTankfuellungen()!=fzAktiv.anzahlTankfuellungen_Anfangs()) {
									feldVon = fzAktiv.feldAnfangs;
									iReturn = zugAufFeld(fzAktiv, feldVon, feld_posXposY, false, false, true, false, false, Demo_J.spielerAktiv);
									if(iReturn!=-1) {
										// The tank and conquered fields are restored only when the
										// retry succeeds, and before the move is executed from
										// feldAnfangs.
										fzAktiv.stelleTankfuellungAnfangsWiederHer_und_rueckabwickleFelderErobert();
										zugAusfuehren = true;
									}
								}
							}

							if(zugAusfuehren) {
								zugAusfuehren_Normal_NICHT_KI(fzAktiv, feldVon, feldNach, spielerAktiv);
							}
						}
					} // nicht AnfPhase
					m_Bewegen_Ende(feld_posXposY);
				}
			} break;
			case 3: {
				int tasteNeu = 0;
				// Key 11 is queued only when executing. Otherwise key 0 is set.
				if(p.ausfuehren) {
					tasteNeu = 11;
				}
				p.zulaessig = true;
				if(p.zulaessig) {
					E.setzeNaechsteTaste(tasteNeu);
					E.taste = tasteNeu;
				}
			} break;
			} // switch
		} // nicht passcodeeingabe_aktiv
	}

	static boolean tut_mode2;

	/**
	 * true, wenn kein Tutorial läuft oder im Tutorial-Modus 2 weitergespielt wird
	 */
	static boolean normalSpielenBzwWEITERspielen() {
		return !istTutorial() || tut_mode2;
	}



	/**
	 * Kurzer Drag auf ein sichtbares Fahrzeug: Richtung ändern oder, bei gleicher Richtung, Tap auf das Feld in dieser Richtung
	 */
	static void verarbeite_KurzerDrag_Richten() throws Ausnahme {

		final J_Feld feld_posXposY = feld(E.posX, E.posY);
		final J_Fahrzeug fzAktuell_Sichtbar = fzSichtbar(feld_posXposY);

		final byte richtung = E.richtung;

		if(p.ausfuehren) {
			// A drag in a new direction only turns the vehicle. A drag in its current direction
			// acts as a tap on the neighbouring field in that direction. A visible vehicle must be
			// on the dragged field.
			if(richtung != fzAktuell_Sichtbar.richtung) {

				m_setzeRichtungNeu(fzAktuell_Sichtbar, richtung);
			}
			else {

				final J_Feld feldInRichtung = feld_posXposY.feldInRichtung(richtung);
				esIstEtwasPassiert_Tap(feldInRichtung);
				fuegeFeldZuRepaintHinzu(fzAktuell_Sichtbar.feld, 0);
				E.taste = 0;
			}
		}
		p.zulaessig = true;
	}

}
