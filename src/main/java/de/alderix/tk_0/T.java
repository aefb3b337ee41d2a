/*
 * Handles keyboard and touch input. verarbeiteTaste is the entry point. In touch mode it pairs a
 * press with the next release into one gesture with start and end coordinates, then drives
 * E.verarbeite, the repaint and the display timers. Key events go to ggfsRegistriereTastenereignis
 * instead. That method first runs the unlock sequence of the key lock, then starts the Sch thread
 * once. It skips repeated presses and releases of keys not held, and appends each accepted event
 * to four parallel Sa lists, optionally writing a log line. All state is static, and init_0 resets
 * it for a fresh start.
 */
package de.alderix.tk_0;

import java.util.Timer;

public final class T {

	private static final String className = "T";

	static final byte Gedrueckt = 1;
	static final byte Losgelassen = 2;
	static final byte modus_Gedrueckt_Losgelassen_max = 2;

	static final char cSpezialCharacterFuerTexte = '_';

	/**
	 * Digit keys use codes 20 to 29 with Taste0 at 20, so subtracting 20 gives the digit value
	 * that ziffernwert returns.
	 */
	static final int Taste1 = 21;
	static final int Taste2 = 22;
	static final int Taste3 = 23;
	static final int Taste4 = 24;
	static final int Taste5 = 25;
	static final int Taste6 = 26;
	static final int Taste7 = 27;
	static final int Taste8 = 28;
	static final int Taste9 = 29;
	static final int Taste0 = 20;
	static final int Stern = 16;
	static final int Raute = 17;
	static final int Schuss = 18;

	/**
	 * Each navigation key has an odd code and its long variant (suffix L) the next even code, e.g.
	 * PT 3 and PTL 4; tastenMitPendantLangMax marks KO 13 as the last base key of such a pair.
	 */
	static final int PH = 1;
	static final int PHL = 2;
	static final int PT = 3;
	static final int PTL = 4;
	static final int ZR = 5;
	static final int ZRL = 6;
	static final int WT = 7;
	static final int WTL = 8;

	static final int SL = 9;
	static final int SLL = 10;
	static final int SR = 11;
	static final int SRL = 12;

	static final int KO = 13;
	static final int KOL = 14;

	/**
	 * These are inclusive ranges for the ist... checks. Arrow keys 1 to 8 include the long
	 * variants, softkeys are 9 to 12 and digits 20 to 29; Stern, Raute and Schuss (16 to 18) fall
	 * in none of them.
	 */
	static final int pfeiltastenMin = PH;
	static final int pfeiltastenMax = WTL;
	static final int zifferntastenMin = Taste0;
	static final int zifferntastenMax = Taste9;
	static final int pfeiltastenHochTiefMin = PH;
	static final int pfeiltastenHochTiefMax = PTL;
	static final int softkeyMin = SL;
	static final int softkeyMax = SRL;

	static String strZeilenwechsel() {
		return "\r\n";
	}

	static final int EX = 15;

	static final int PseudotasteProtokollNachZeilenSchaltung = 19;

	static final int tastenMitPendantLangMax = KO;

	/**
	 * The lock is lifted by a double click on Stern, with states 1 (first press), 2 (first
	 * release) and 3 (second press); state 0 means no sequence is in progress.
	 */
	static final int tasteFuerTastensperre = Stern;
	static final byte tasteFuerTastensperre_ZumErstenMalGedrueckt = 1;
	static final byte tasteFuerTastensperre_ZumZweitenMalGedrueckt = 3;
	static final byte tasteFuerTastensperre_ZumErstenMalLosgelassen = 2;

	static final int anzahlWeitereNichtDatenZeichen = 2;
	static final char cTrennCharacterImportExport = ';';
	static final char cBegrenzerInfoImProtokoll = cTrennCharacterImportExport;
	static final int anzahlSteuertasten_mit_protokollCharacter = 19;

	// Index = Steuertaste
	private static final char[] protokollCharacterFuerSteuertasten = { 0, '^', '`', '|', '´', '\\', '=', '\r', '§',
			'<', '{', '>', '}', '~', '$', 0, '[', ']', 0, '\n' };

	static final char characterFuerWagenRueckLauf = '\r';
	static final char characterFuerZeilenSchaltung = '\n';

	// Index 0 bleibt unbenutzt
	static final char[] weitereNichtAnwenderZeichen = { 0, cTrennCharacterImportExport,
			cSpezialCharacterFuerTexte }; // ;_

	/**
	 * For each accepted event sa_Tasten, sa_Zeichen, sa_losgelassen and sa_Zeitpunkte each get one
	 * entry, so equal positions belong to one event; the two *_gedrueckt lists hold the keys or
	 * characters currently held down.
	 */
	static Sa sa_Tasten_gedrueckt = new Sa();
	static Sa sa_Zeichen_gedrueckt = new Sa();
	static Sa sa_Tasten = new Sa();
	static Sa sa_Zeichen = new Sa();
	static Sa sa_losgelassen = new Sa();
	static Sa sa_Zeitpunkte = new Sa();
	static boolean doppelklickErlaubt;
	static boolean warDoppelklickSPEZIAL;

	static Programm p;

	static Sch sch = null;
	/**
	 * Start time of the Sch thread in ms; event timestamps are measured from it.
	 */
	static long msecLONG_Bei_Start_Thread;

	/**
	 * Unlock state 0 to 3, and the time of the last Stern event while a sequence runs, else 0.
	 */
	static byte zustand_tasteFuerTastensperre;
	static long msecLetzte_tasteFuerTastensperre;

	/**
	 * Key code passed for touch gestures; it lies outside every key range above.
	 */
	static final byte tastencode_Touch = -1;

	static int dauerZeitgeberAktuell;

	static boolean istZifferntaste(int taste) {
		boolean b = taste >= zifferntastenMin && taste <= zifferntastenMax;
		return b;
	}

	static boolean istPfeiltaste(int taste) {
		boolean b = taste >= pfeiltastenMin && taste <= pfeiltastenMax;
		return b;
	}

	static boolean istSoftkey(int taste) {
		boolean b = taste >= softkeyMin && taste <= softkeyMax;
		return b;
	}

	static int dauer_seit_Start_Thread() {
		// Adding 1 makes an event in the same millisecond as the thread start come out as 1
		// instead of 0.
		long msecLONG_Endpunkt_Thread = K.msec() + 1;
		int dauer = (int) (msecLONG_Endpunkt_Thread - msecLONG_Bei_Start_Thread);
		return dauer;

	}

	static boolean istFuerDoppelklick() {
		return false;
	}

	static void leere_sa_Tasten_etc() {
		sa_Tasten_gedrueckt.leere();
		sa_Zeichen_gedrueckt.leere();
		sa_Tasten.leere();
		sa_Zeichen.leere();
		sa_Tasten.leere();
		sa_Tasten.leere();
		sa_losgelassen.leere();
		sa_Zeitpunkte.leere();

	}

	/**
	 * While the key lock is on, events only feed the unlock sequence. Otherwise an event is
	 * registered unless it is a press of something already held or a release of something not
	 * held.
	 */
	static synchronized void ggfsRegistriereTastenereignis(int taste, byte zeichen, boolean losgelassen)
			throws Ausnahme {

		// Tastensperre wird durch Doppelklick auf die Sperrtaste aufgehoben
		if (E.tastensperreIstAktiv) {
			// Any other key breaks an unfinished unlock sequence.
			if (taste != tasteFuerTastensperre) {
				zustand_tasteFuerTastensperre = 0;
			} else {
				long msec = K.msec();
				// Only a press can start the sequence; a lone release leaves the state at 0.
				if (zustand_tasteFuerTastensperre == 0) {
					if (losgelassen == false) {
						zustand_tasteFuerTastensperre = tasteFuerTastensperre_ZumErstenMalGedrueckt;
					}
				} else {
					// Each step must follow the previous Stern event by less than 350 ms. E.g.
					// press at 0, release at 120, press at 250 and release at 400 unlock, while a
					// gap of 350 ms or more starts the count again.
					long msec_abstand = msec - msecLetzte_tasteFuerTastensperre;
					boolean zustandErhoehen = false;
					if (msec_abstand < 350L) {
						switch (zustand_tasteFuerTastensperre) {
						case tasteFuerTastensperre_ZumErstenMalGedrueckt:
							if (losgelassen == true) {
								zustandErhoehen = true;
							}
							break;
						case tasteFuerTastensperre_ZumErstenMalLosgelassen:
							if (losgelassen == false) {
								zustandErhoehen = true;
							}
							break;
						case tasteFuerTastensperre_ZumZweitenMalGedrueckt:
							// A release after the second press ends the lock and empties the
							// lists, so keys held while locked leave no held-down entries;
							// zustandErhoehen stays false here, so the state falls back to 1.
							if (losgelassen) {
								E.tastensperreIstAktiv = false;
								leere_sa_Tasten_etc();
								E.tastensperreWurdeSoebenBeendetSPEZIAL = true;
							}
							break;
						default:
							break;
						}
					}
					if (zustandErhoehen) {
						zustand_tasteFuerTastensperre++;
					} else {
						zustand_tasteFuerTastensperre = tasteFuerTastensperre_ZumErstenMalGedrueckt;
					}
				}
				msecLetzte_tasteFuerTastensperre = 0;
				if (zustand_tasteFuerTastensperre > 0) {
					msecLetzte_tasteFuerTastensperre = msec;
				}
			}
			// While still locked every event is dropped, including the Stern events of the
			// sequence.
			if (E.tastensperreIstAktiv) {
				return;
			}
		}

		ggfsStarte_sch();
		// While the flag set on unlocking is true nothing is registered; it is not reset in this
		// method.
		if (E.tastensperreWurdeSoebenBeendetSPEZIAL == false) {

			Sa sa_gedrueckt_tmp;
			int tasteOderZeichen_tmp;
			// Taste 0 means the event carries a character, which is tracked in its own held-down
			// list.
			if (taste != 0) {
				sa_gedrueckt_tmp = sa_Tasten_gedrueckt;
				tasteOderZeichen_tmp = taste;
			} else {
				sa_gedrueckt_tmp = sa_Zeichen_gedrueckt;
				tasteOderZeichen_tmp = zeichen;
			}

			// Position 0 means not found.
			int pos = sa_gedrueckt_tmp.positionErstesVorkommen(tasteOderZeichen_tmp);

			boolean nichtRegistrieren = false;

			if (!losgelassen) {

				if (pos == 0) {
					sa_gedrueckt_tmp.fuegeHinzu(tasteOderZeichen_tmp);
				} else {
					nichtRegistrieren = true;
				}
			} else {
				if (pos == 0) {
					nichtRegistrieren = true;
				} else {
					sa_gedrueckt_tmp.entferneEintragAnStelle(pos);
				}
			}

			if (nichtRegistrieren == true)
			{
			} else {
				// The four lists are appended together so their lengths stay equal.
				sa_Tasten.fuegeHinzu(taste);
				sa_Zeichen.fuegeHinzu(zeichen);
				sa_losgelassen.fuegeHinzu(M.wert(losgelassen));
				int zeitpunkt_Tastenereignis = dauer_seit_Start_Thread();
				sa_Zeitpunkte.fuegeHinzu(zeitpunkt_Tastenereignis);

				// Log line: the key code and '_' for a key, then for a character the character,
				// '_', its code and '_', then G for press or L for release. E.g. pressing Taste1
				// gives 21_G. EX events are not logged.
				if (p.erzeuge_DateiTastenereignisse() && taste != EX) {
					Sp.initalisiereSchreiben();
					StringBuffer sb = Sp.sbSpeicher;

					char cUnt = cSpezialCharacterFuerTexte;

					if (taste > 0) {
						p.haengeZahlAnZeifoOderStringBufferAn(taste, 0, Sp.sbSpeicher, 0);
						p.meinAppend(sb, cUnt);
					}
					char c;
					if (zeichen > 0) {
						c = Z.character(zeichen);

						p.meinAppend(sb, c);
						p.meinAppend(sb, cUnt);
						p.haengeZahlAnZeifoOderStringBufferAn(zeichen, 0,
								Sp.sbSpeicher, 0);
						p.meinAppend(sb, cUnt);
					}
					if (!losgelassen) {
						c = 'G';
					} else {
						c = 'L';
					}
					p.meinAppend(sb, c);

					p.setzeZeichenFuerZeilenWechsel();
					// The flag forces this write and is cleared right after, so later writes are
					// unaffected.
					p.schreibenAufJEDENfallSONDER = true;

					Sp.schreibeInDatei((byte) 10, p.appendix_OHNE, true);
					p.schreibenAufJEDENfallSONDER = false;

					p.loescheStringBuffer(Sp.sbSpeicher);
				}
			}
		}

	}

	static Timer zeitGeber = null;
	static ZeitgeberAusfuehrung zeitgeberAusfuehrung = null;

	/**
	 * A non-null Timer counts as active; resetting cancels both the Timer and its task and nulls
	 * them.
	 */
	static boolean zeitGeberIstAktiv_PC_HA() {
		return (zeitGeber != null);
	}

	static void setzeZeitGeberUndAusfuehrungGgfsZurueck_PC_HA() {
		if (zeitGeberIstAktiv_PC_HA()) {
			zeitGeber.cancel();
			zeitGeber = null;
			zeitgeberAusfuehrung.cancel();
			zeitgeberAusfuehrung = null;
		}
	}

	/**
	 * In touch mode no key thread is used and false is returned. Otherwise Sch is created and
	 * started only on the first call, at lowest priority, and its start time becomes the timestamp
	 * base; later calls return true and change nothing.
	 */
	static boolean ggfsStarte_sch() {
		boolean erg = true;

		if (p.perTouch()) {
			// bei Touch wird kein Tasten-Thread benötigt
			erg = false;
		} else if (sch == null) {
			sch = new Sch();

			Sch.init_0();

			sch.start();
			sch.getPriority();
			sch.setPriority(Thread.MIN_PRIORITY);
			msecLONG_Bei_Start_Thread = K.msec();

		}
		return erg;
	}

	/**
	 * Clears any running timer through Anzeige, then schedules a single run of a new
	 * ZeitgeberAusfuehrung after dauer ms.
	 */
	static void starteZeitGeber_PC_HA(int dauer) {
		Anzeige.setzeZeitGeberUndAusfuehrungGgfsZurueck();
		zeitGeber = new Timer();
		zeitgeberAusfuehrung = new ZeitgeberAusfuehrung();
		zeitGeber.schedule(zeitgeberAusfuehrung, dauer);
	}

	/**
	 * True while a startup or after-input timer mode is active, painting is running or the Android
	 * view has not drawn its bitmap yet.
	 */
	static boolean erstesZeichnenNochNichtFertig() {
		boolean erg = false;
		if (Demo_J.modusZeitgeber_AnsichtNachEingabe > 0 || Demo_J.modusZeitgeber_BeimHochfahren > 0
				|| Sch.paintIstImGang || !StartAndroid.drawBitmap_fertig) {

			erg = true;
		}
		return erg;
	}

	/**
	 * Gesture coordinates: index 1 holds the start point and index 2 the end point; x[1] of 0
	 * means no touch in progress.
	 */
	static int[] x = new int[3];
	static int[] y = new int[3];

	static void verarbeiteTaste(int p_taste, byte p_zeichen, int p_x, int p_y, boolean p_losgelassen) {

		try {

			boolean ist_tastencode_Touch = true;

			// während des Hochfahrens werden Eingaben ignoriert
			if (Demo_J.modusZeitgeber_BeimHochfahren > 0 && erstesZeichnenNochNichtFertig()) {
				return;
			}

			if (p.perTouch()) {

				// While a message is shown a touch only restarts the message timer; while painting
				// runs the touch is dropped.
				if (Sch.meldungIstAktiv()) {
					Anzeige.starteZeitGeber(dauerZeitgeberAktuell);
				} else if (Sch.paintIstImGang) {
				} else {

					// In touch mode only the touch code is handled; other key codes are ignored.
					if (p_taste == tastencode_Touch) {
					} else {
						ist_tastencode_Touch = false;
					}
					if (ist_tastencode_Touch) {

						if (!p_losgelassen) {
							// Startpunkt der Berührung merken
							if (x[1] <= 0) {

								x[1] = p_x;
								y[1] = p_y;
							}
						} else {
							// A release without a recorded start is ignored.
							if (x[1] == 0) {

							} else {

								x[2] = p_x;
								y[2] = p_y;

								// The gesture goes to E.verarbeite. Unless Demo_J asks to ignore
								// it, the view is then repainted and a requested restart is
								// carried out.
								E.repaintKomplettSPEZIAL = false;
								E.taste = tastencode_Touch;
								E.verarbeite();

								if (Demo_J.touchIgnorierenSPEZIAL) {

								} else {

									boolean nachbereitung_ziehe_perKI_RAHMEN_SPEZIAL_zwischenspeicher = Demo_J.nachbereitung_ziehe_perKI_RAHMEN_SPEZIAL;

									Anzeige.berechne_modusZeichne_ggfsKumuliert();

									Sch.fuehrePaintDurch();
									if (Anzeige.programmSOLLinternNeuHochgefahrenWerdenSPEZIAL) {
										Anzeige.start.programmBeendenUndGgfsWiederHochfahren();
									}

									if (Sch.meldungIstAktiv()) {
										// The message timer runs 350 ms. It is doubled to 700 for
										// the edge zone, or multiplied by 1.5 to 525 for a
										// tutorial warning, where the compound assignment
										// truncates back to int.
										dauerZeitgeberAktuell = 350;
										if (Demo_J.randzoneSPEZIAL) {
											dauerZeitgeberAktuell *= 2;
										} else if (Demo_J.warnungFuerTutorialIstAktiv) {
											dauerZeitgeberAktuell *= 1.5;
										}
										Anzeige.starteZeitGeber(dauerZeitgeberAktuell);
									}
									else if (Demo_J.modusZeitgeber_AnsichtNachEingabe > 0) {
										Anzeige.starteZeitGeber(Demo_J.dauer_Zeitgeber_AnsichtNachEingabe());
										Demo_J.loescheTexteTutorial();
									}
								}
								// Reset after each gesture so an ignore request covers only one
								// touch.
								Demo_J.touchIgnorierenSPEZIAL = false;

								x[1] = 0; // Berührung beendet

							}

						}
					}

				}

			} else

			{

				boolean tasteDurchlassen = true;
				if (tasteDurchlassen) {

					T.ggfsRegistriereTastenereignis(p_taste, p_zeichen, p_losgelassen);
				}
			}

		} catch (Ausnahme ausnahme) {
			// Any failure keeps the log and restarts the program; errors during the restart are
			// swallowed, so this input callback never throws.
			try {
				Anzeige.protokollNICHTloeschenSPEZIAL = true;
				Anzeige.start.programmBeendenUndGgfsWiederHochfahren();
			} catch (Exception e) {
			}
		} catch (Exception e) {
			try {
				Anzeige.protokollNICHTloeschenSPEZIAL = true;
				Anzeige.start.programmBeendenUndGgfsWiederHochfahren();
			} catch (Exception e2) {
			}
		}

	}

	static byte ziffernwert(int taste) throws Ausnahme {
		// Example: Taste7 (27) minus 20 gives 7; M.ggfs_ausnahme_ziffernwert checks the result and
		// may throw Ausnahme.
		byte ziffernwert = (byte) (taste - T.zifferntastenMin);
		M.ggfs_ausnahme_ziffernwert(ziffernwert);
		return ziffernwert;
	}

	static boolean gehoertZu_weitereNichtAnwenderZeichen(char c) {
		int anzahl = p.meineArrayLaenge(weitereNichtAnwenderZeichen);
		// Starts at 1 because index 0 of weitereNichtAnwenderZeichen is a placeholder.
		for (int i = 1; i <= anzahl; i++) {
			if (c == weitereNichtAnwenderZeichen[i]) {
				return true;
			}
		}
		return false;
	}

	static char protokollCharacterFuerSteuertasten(int taste) {

		// Looks up the table value, then six keys get another character: e.g. Raute 17 gives a
		// backslash instead of the table's ']', and SL 9 gives '[' instead of '<'. taste must lie
		// in 0 to 19, or the lookup throws ArrayIndexOutOfBoundsException.
		char c = protokollCharacterFuerSteuertasten[taste];
		switch (taste) {
		case Raute:

			c = '\\';
			break;
		case Stern:

			c = '°';
			break;
		case SL:
			c = '[';
			break;
		case SR:
			c = ']';
			break;
		case ZR:
			c = '<';
			break;
		case WT:
			c = '>';
			break;
		}
		return c;

	}

	/**
	 * Resets the input state for a fresh start: new empty lists, no Sch thread, unlock state 0,
	 * and touch coordinates reset via p.initArray.
	 */
	static void init_0() {
		doppelklickErlaubt = false;
		T.sa_Tasten_gedrueckt = new Sa();
		T.sa_Zeichen_gedrueckt = new Sa();
		T.sa_Tasten = new Sa();
		T.sa_Zeichen = new Sa();
		T.sa_losgelassen = new Sa();
		T.sa_Zeitpunkte = new Sa();
		warDoppelklickSPEZIAL = false;

		sch = null;
		msecLONG_Bei_Start_Thread = 0;
		zustand_tasteFuerTastensperre = 0;
		msecLetzte_tasteFuerTastensperre = 0;

		dauerZeitgeberAktuell = 0;

		zeitgeberAusfuehrung = null;

		p.initArray(x);
		p.initArray(y);
	}

}
