/*
 * Runs a polling thread that takes queued key events one at a time from the parallel lists in T,
 * turns them into characters or key codes for E, and asks Anzeige to repaint once no further
 * events are queued. Pressing the same key again cycles through the characters that zMapping()
 * gives for it, and the pending key is committed only when another key arrives, the key is
 * released (for non-mapping keys), or the timer built from dauer_Zeitgeber expires. All state
 * lives in static fields shared with the other classes; init_0() returns them to their start
 * values, and run() clears T.sch on every exit. Events arriving while a warning is active are
 * dequeued and dropped, and a later timer expiry clears the warning.
 */
package de.alderix.tk_0;

public final class Sch extends Thread {
	private static final String className = "Sch";
	static final byte Zeichne_Bisheriges = 1;
	static final byte Zeichne_Warnung = 2;
	/**
	 * Minimum spacing in ms between the 1 ms pauses taken by ggfsUnterbrechung().
	 */
	static final int msec_deltaAbfrage = 35;
	/**
	 * Idle sleep of run() when no event is queued and no repeat is active.
	 */
	static final int dauer_Sleep = 50;
	static final int dauer_Unterbrechung = 1; // 1 msec ist die niedrigste durch sleep einstellbare Zeit.
	/**
	 * ggfsUnterbrechung() reads the clock only on every second call, because countdown restarts
	 * from this value.
	 */
	static final int countdown_max = 2;
	/**
	 * Delay after a key event before the pending key is committed; also the period of the warning
	 * timer.
	 */
	static final int dauer_Zeitgeber = 350;
	static final int schwelleBreak = 3;

	/**
	 * Extra timer periods a key may stay held during a colour 6 warning before the message
	 * switches to colour 8.
	 */
	static final byte beiWarnung_TasteZuLANGE_anzahlZeitgeberVorUmschaltAufRot = 3;

	/**
	 * ausloesen marks that the current pass changed something to draw; ausloesen_kumuliert
	 * collects it over passes until fuehrePaintDurch() runs.
	 */
	static boolean ausloesen=false,ausloesen_kumuliert,
	sonderbehandlung_0,sonderbehandlung_1,
	mappingMoeglich,gedrueckt,losgelassen,wiederholungAktiv,
	paintIstImGang,
	verlaengerungIstImGangSONDER,
	tastensperreAktivierenSPEZIAL,
	kein_ausloesen_nach_E_SPEZIAL,
	warZeichen,losgelassen_letztes,
	beiWarnungWirdTasteZuLANGEgedrueckt,
	mechanismus_beiWarnungWirdTasteZuLANGEgedrueckt_istAktiv;
	/**
	 * ziffer is the digit index of the current key, with 10 and 11 standing for key codes 16 and
	 * 17 (see init_taste()).
	 */
	static byte zeichen,ziffer,zeichenMappingSchwebendSPEZIAL,
	modus_WarnungWAEHRENDverzug,
	anzahlZeitgeberVorUmschalt;
	/**
	 * Time values here are in the units of T.dauer_seit_Start_Thread(); 0 in zeitpunkt_Zeitgeber
	 * or zeitpunkt_PseudoZeitgeber_SPEZIAL means that no timer is set.
	 */
	static int xh,yh,
	dauer_1,
	zeitpunkt_PseudoZeitgeber_SPEZIAL,
	tasteFuerWiederholungSPEZIAL,
	anzahl_tasteFuerWiederholung,
	dauer_2,dauer_3,dauer_4,dauer_5,dauer_6,dauer_7,
	dauer_8_1,dauer_8_2,
	dauer_9_1,dauer_9_2,
	dauer_Ende,
	zeitpunkt_Tastenereignis,
	taste,taste_neu,
	tasteFuerVerlaengerungSPEZIAL,
	zeitpunkt_Zeitgeber,
	anzahlBreaks;

	static int taste_bzw_zeichen_letztes;
	/**
	 * Count of extra presses of the same key; zMapping() takes it modulo the key's mapping count
	 * to pick the character.
	 */
	static int anzahlMappingzeichenVORHER;

	/**
	 * K.msec() value at or after which ggfsUnterbrechung() may pause again.
	 */
	static long msec_naechsteUnterbrechung;
	static int countdown;
	static int anzahl_Abfragen;
	static int anzahl_Unterbrechungen;

	static int farbeMeldung; // 0 bedeutet: keine Meldung.
	static boolean wurdeBeendet;

	static Programm p;

	/**
	 * Exceptions from sleep are swallowed, so a wake-up shortens the pause but never aborts the
	 * caller.
	 */
	static void meinSleep(int dauer) {
		try {
			Thread.sleep(dauer);
		} catch (Exception e) {};
	};

	static void unterbrechung() {
		meinSleep(dauer_Unterbrechung);
	};

	/**
	 * Synchronized on the same class lock as aktiviereNaechstesTastenereignis(), so the count is
	 * not read while an event is being taken out.
	 */
	static synchronized int anzahlWeitereTastenereignisse() throws Ausnahme {
		return T.sa_Tasten.laenge();
	};

	/**
	 * Copies the entry at position 1 of the four parallel lists into taste_neu, zeichen,
	 * losgelassen and zeitpunkt_Tastenereignis, then removes it from all four so they keep the
	 * same length; returns false and changes nothing when the lists are empty.
	 */
	static synchronized boolean aktiviereNaechstesTastenereignis() throws Ausnahme {
		boolean geaendert=false;
		int laenge=T.sa_Tasten.laenge();
		if (laenge!=0) {
			boolean fehlerInEreignissteuerung;
			do {
				taste_neu=T.sa_Tasten.wertAn(1);
				zeichen=(byte)T.sa_Zeichen.wertAn(1);
				losgelassen=T.sa_losgelassen.wertAn(1)>0; // Zur Sicherheit niemals andere Werte zulassen!
				zeitpunkt_Tastenereignis=T.sa_Zeitpunkte.wertAn(1);
				// An event equal to the previous one in key (or character) and in its released
				// state counts as a repeat; the test runs only once taste_bzw_zeichen_letztes is
				// positive.
				fehlerInEreignissteuerung=false; // Fehler-Test Anfang.
				if (taste_bzw_zeichen_letztes>0) {
					int taste_bzw_zeichen_aktuell=warZeichen?zeichen:taste_neu;
					if (taste_bzw_zeichen_aktuell==taste_bzw_zeichen_letztes) {
						if (losgelassen==losgelassen_letztes) fehlerInEreignissteuerung=true;
					};
				}; // Fehler-Test Ende.
			} while (fehlerInEreignissteuerung);
			T.sa_Tasten.entferneEintragAnStelle(1);
			T.sa_Zeichen.entferneEintragAnStelle(1);
			T.sa_losgelassen.entferneEintragAnStelle(1);
			T.sa_Zeitpunkte.entferneEintragAnStelle(1);
			geaendert=true;
		};
		return geaendert;
	};

	/**
	 * Once tastensperreAktivierenSPEZIAL is set, waits until nothing is held and nothing is
	 * queued, then paints once and sets E.tastensperreIstAktiv; returns true only in that case,
	 * which makes run() leave its loop.
	 */
	static synchronized boolean ggfsTastensperreEinschalten() throws Ausnahme {
		boolean relevant=false;
		if (tastensperreAktivierenSPEZIAL) {
			int laenge=T.sa_Tasten.laenge();
			if (momentanKEINETastenGedrueckt() && laenge==0) {
				relevant=true;
				p.ggfsEntferneVersehentliches_PP();
				Anzeige.berechne_modusZeichne_ggfsKumuliert();
				fuehrePaintDurch();
				tastensperreAktivierenSPEZIAL=false;
				T.zustand_tasteFuerTastensperre=0;
				E.tastensperreIstAktiv=true;
			};
		};
		return relevant;
	};

	/**
	 * Used for the extra characters that one held key expands into (cases 'q', 'ß', 'ü' and the
	 * default case); each goes through E.verarbeite() with the Programm flag set first.
	 */
	static void verarbeiteZeichen_dabeiKEINermittleKnotenNrVorgabe() throws Ausnahme {
		p.schreibeVORdemZeichenDasSpezialzeichenInsProtokollSPEZIAL=true;
		E.verarbeite();
	};

	/**
	 * The colour is stored unless Anw.edition() is 2 with Demo_J.istTutorialFuerZWEIspieler set
	 * and Demo_J.passcodeeingabeAktiv clear, while no Demo_J error reaction is running; a nonzero
	 * Demo_J override colour replaces farbe.
	 */
	static void setzeFarbeFuerMeldung(int farbe) {
		boolean kein_RNRV_Ziffer=Anw.edition()==2 && Demo_J.istTutorialFuerZWEIspieler && !Demo_J.passcodeeingabeAktiv;
		boolean zweiter=Demo_J.fehlerreaktion_istImGang_SPEZIAL!=0;
		if (!kein_RNRV_Ziffer || zweiter) {
			farbeMeldung=Demo_J.farbeFuerMeldung_AbweichendSPEZIAL!=0?Demo_J.farbeFuerMeldung_AbweichendSPEZIAL:farbe;
		};
	};

	/**
	 * Colour 6 is the one warnungIstAktiv() tests; storing it also rearms the held-key countdown
	 * used by run(). With E.protokollWurdeGeloeschtSPEZIAL set only p.esIstEtwasPassiert() is
	 * called and no colour is stored.
	 */
	static void setzeWarnung() {
		if (E.protokollWurdeGeloeschtSPEZIAL) {
			p.esIstEtwasPassiert();
		} else {
			setzeFarbeFuerMeldung(6);
			anzahlZeitgeberVorUmschalt=beiWarnung_TasteZuLANGE_anzahlZeitgeberVorUmschaltAufRot;
			mechanismus_beiWarnungWirdTasteZuLANGEgedrueckt_istAktiv=false;
		};
	};

	/**
	 * Any nonzero colour counts as active, except in modus_WarnungWAEHRENDverzug 1, where
	 * p.perTouch() decides; run() sets mode 1 only for the paint of a warning raised while a key
	 * was pending.
	 */
	static boolean meldungIstAktiv() {
		boolean warnungIstAktiv=farbeMeldung!=0;
		if (warnungIstAktiv && modus_WarnungWAEHRENDverzug==1) {
			warnungIstAktiv=p.perTouch();
		};
		return warnungIstAktiv;
	};

	static boolean warnungIstAktiv(){ // Prueft, ob vermutlich ein Fehler aufgetreten ist.
		return meldungIstAktiv() && farbeMeldung==6;
	};

	/**
	 * Does nothing unless a message is active; otherwise clears colour, mode and the held-key
	 * flag, and turns a pending full-repaint request into Zei.x0_repaintSPEZIAL=0.
	 */
	static void setzeMeldungZurueck() {
		if (meldungIstAktiv()) {
			farbeMeldung=0;
			modus_WarnungWAEHRENDverzug=0;
			Demo_J.nrFeld_beiWarnungNurDIESES_SONDER=0;
			beiWarnungWirdTasteZuLANGEgedrueckt=false;
			if (Demo_J.bei_setzeMeldungZurueck_repaintKomplett_veranlassenSPEZIAL) {
				Zei.x0_repaintSPEZIAL=0;
				Demo_J.bei_setzeMeldungZurueck_repaintKomplett_veranlassenSPEZIAL=false;
			};
		};
	};

	static void setzeMeldungZurueck_UND_setzeVariable() throws Ausnahme {
		setzeMeldungZurueck();
		E.meldungWirdBeendetSPEZIAL=true;
	};

	/**
	 * Blocks by polling every 1 ms until paintIstImGang turns false or T.sch is null, so run()
	 * never requests a second paint while one is still drawing.
	 */
	static void fuehrePaintDurch() throws Ausnahme {
		ausloesen_kumuliert=false;
		paintIstImGang=true; // Vor loesePaintAus() setzen!
		Anzeige.loesePaintAus();
		while(paintIstImGang && T.sch!=null) meinSleep(1); // Wartet, bis das Zeichnen abgeschlossen ist.
		// The accumulated draw mode is reset only after the paint finished.
		Anzeige.modusZeichne_ggfsKumuliert=0;
	};

	static boolean momentanKEINETastenGedrueckt() {
		return T.sa_Tasten_gedrueckt.laenge()==0 && T.sa_Zeichen_gedrueckt.laenge()==0;
	};

	static synchronized void ggfsStoppe_sch() {
	};

	/**
	 * For events that carry a character rather than a key code: a positive zeichen goes to E.z and
	 * is consumed, anything else raises a warning; a repaint is requested in both cases.
	 */
	static void verarbeite_zeichen_oder_ungueltig() throws Ausnahme {
		if (zeichen>0) {
			E.z=zeichen;
			zeichen=0;
			E.verarbeite();
		} else {
			setzeWarnung();
		};
		ausloesen=true;
	};

	static byte zMapping() throws Ausnahme { // taste/ziffer darf sich im Verlauf einer Loop nicht aendern.
		boolean mappingBuchstabentastenAktiv=p.mappingBuchstabentastenAktiv();
		int anzahl=Z.anzahlMappingzeichenFuerZiffer(ziffer);
		// Position wraps around: with 3 mapped characters and 4 earlier presses, position is 4 % 3
		// + 1 = 2.
		byte position=(byte)(anzahlMappingzeichenVORHER%anzahl+1);
		byte zMapping;
		// At position 1, ziffer 10 always yields 0, and ziffer 11 yields 0 when letter mapping is
		// on or the key is still held.
		if (ziffer>9 && position<=1 && (ziffer!=11 || mappingBuchstabentastenAktiv || gedrueckt)) {
			zMapping=0;
		} else {
			zMapping=Z.mappingZeichenFuerZifferntaste(ziffer,position);
			// With letter mapping off, the brackets of the bracket pseudo-digit become Z.zLeer()
			// and Z.zPunkt().
			if (ziffer==Z.pseudozifferFuerMappingKlammern && !mappingBuchstabentastenAktiv) {
				if (zMapping==Z.zKlammerAuf()) {
					zMapping=Z.zLeer();
				} else if (zMapping==Z.zKlammerZu()) {
					zMapping=Z.zPunkt();
				};
			};
			// In a field p treats as a date field a comma becomes Z.zPunkt().
			if (p.betrachteAlsFeldFuerDatum(p.feldNo)) {
				if (zMapping==Z.zKomma()) {
					zMapping=Z.zPunkt();
				};
			};
		};
		return zMapping;
	};

	/**
	 * After the first full paint, every countdown_max-th call checks K.msec() and sleeps 1 ms at
	 * most once per msec_deltaAbfrage; e.g. with the next slot at 1000, a check at 1010 sleeps and
	 * moves the slot to 1045.
	 */
	static void ggfsUnterbrechung() {
		if (Anzeige.erstesPaintWurdeVollstaendigDurchgefuehrt) {
			if (T.sch!=null) {
				countdown--;
				if (countdown==0) {
					anzahl_Abfragen++;
					long msec=K.msec();
					int delta=(int)(msec-msec_naechsteUnterbrechung);
					if (delta>=0) {
						anzahl_Unterbrechungen++;
						unterbrechung();
						msec_naechsteUnterbrechung=msec+msec_deltaAbfrage;
					};
					countdown=countdown_max;
				};
			};
		};
	};

	static boolean bedingung_sonderbehandlung(byte zMapping) throws Ausnahme {
		boolean relevant=false;
		// && binds tighter here: mappingMoeglich alone qualifies, or a digit key while ziffer is
		// 0.
		if (mappingMoeglich || ziffer==0 && T.istZifferntaste(taste)) {
			if (Ein.beimMapping_VerschiedeneSonderzeichenfolgenErzeugen) {
				char c=Z.character(zMapping);
				switch (c) {
					case ' ':
					case '.':
						boolean imInhalt;
						// A period counts in state 0; otherwise state 1 with p.positionZeiger() at
						// 0, or state 4 with key 20. Only blank and period set the two flags,
						// which the caller reads after a second call.
						if (c=='.' && p.zustand==0) {
							imInhalt=true;
						} else {
							imInhalt=(p.zustand==1 && p.positionZeiger()==0) || (p.zustand==4 && taste==20);
						};
						sonderbehandlung_0=imInhalt;
						sonderbehandlung_1=c==' ' && taste==21;
						if (sonderbehandlung_0 && Ein.beimMapping_NullLANG_alsEinleitungStammdaten || sonderbehandlung_1 && Ein.beimMapping_EinsLANG_alsEinleitungSonderGrossbuchstabe) {
							relevant=true;
						};
						break;
				};
			};
		};
		return relevant;
	};

	// Alle Pfade muessen hier zum Aufruf von ausloesen gefuehrt haben!
	static void taste_verarbeite_dann_immer_ausloesen() throws Ausnahme {
		// Commits the pending key: the mapped character when mapping applies, otherwise the key
		// code or digit, then calls E.verarbeite() once unless a branch already handled it.
		// Whether the key is still held (gedrueckt) selects the long-press variants.
		boolean kein_E_verarbeite=false;
		if (Anzeige.erstesPaintWurdeVollstaendigDurchgefuehrt) {
			// Restarts the pause schedule of ggfsUnterbrechung() for the work that follows.
			msec_naechsteUnterbrechung=K.msec()+msec_deltaAbfrage;
			anzahl_Abfragen=0;
			anzahl_Unterbrechungen=0;
			countdown=countdown_max;
		};

		byte zMapping=zMapping();
		boolean mappingMoeglich_2=zMapping>0 && mappingMoeglich;
		// Special handling needs no usable mapped character, a still-held key and p in its
		// starting state; it then forces the mapped path.
		boolean sonderbehandlung=!mappingMoeglich_2 && gedrueckt && p.programmIstImAusgangszustand() && bedingung_sonderbehandlung(zMapping);
		if (sonderbehandlung) {
			p.letztes_NichtSonderzeichen_War_Ziffer=false;
			mappingMoeglich=true;
			mappingMoeglich_2=true;
		};
		if (mappingMoeglich_2) {
			if (!gedrueckt) {
				E.z=zMapping;
			} else if (Ein.beimMapping_VerschiedeneSonderzeichenfolgenErzeugen) {
				E.z=zMapping;
				char c=Z.character(zMapping);
				// Held past the timeout: blank and period may start special sequences, and 'q',
				// 'ß' and 'ü' expand into several characters, the last of which stays in E.z for
				// the final E.verarbeite() (e.g. 'ß' gives s, c, h).
				switch (c) {
					case ' ':
					case '.':
						if (bedingung_sonderbehandlung(zMapping)) {
							p.ggfsVeranlasseAusschaltenAdmin(true);
							if (!p.adminIstEingeschaltet) {
								E.verarbeite();
								if (sonderbehandlung_0) {
									if (p.kleinGrossVertauschen()) {
										kein_E_verarbeite=true;
									} else {
										E.taste=16;
									};
								} else {
									if (p.mappingBuchstabentastenAktiv()) {
										E.taste=17;
									} else {
										kein_E_verarbeite=true;
									};
								};
							};
						} else {
							// Blank or period without a special case: the character is dropped and
							// a warning raised.
							E.z=0;
							setzeWarnung();
							kein_E_verarbeite=true;
						};
						break;
					case 'q': {
						verarbeiteZeichen_dabeiKEINermittleKnotenNrVorgabe();
						E.z=Z.z('u');
						break;
					}
					case 'ß': {
						E.z=Z.z('s');
						verarbeiteZeichen_dabeiKEINermittleKnotenNrVorgabe();
						E.z=Z.z('c');
						verarbeiteZeichen_dabeiKEINermittleKnotenNrVorgabe();
						E.z=Z.z('h');
						break;
					}
					case 'ü': {
						E.z=Z.z('s');
						verarbeiteZeichen_dabeiKEINermittleKnotenNrVorgabe();
						E.z=Z.z('t');
						verarbeiteZeichen_dabeiKEINermittleKnotenNrVorgabe();
						E.z=Z.z('r');
						verarbeiteZeichen_dabeiKEINermittleKnotenNrVorgabe();
						E.z=Z.z('.');
						verarbeiteZeichen_dabeiKEINermittleKnotenNrVorgabe();
						E.z=Z.z(' ');
						break;
					}
					default: {
						// The character is processed once here and again as the final one,
						// case-swapped if p.kleinGrossVertauschen() held before; the swap is
						// skipped when the preceding character is upper case and so is the one
						// before it or, with a marked range, the one two past p.positionZeiger().
						boolean kleinGrossVertauschen_Vorher=p.kleinGrossVertauschen();
						if (kleinGrossVertauschen_Vorher) {
							byte zVorangehend=p.zVorangehend();
							if (Z.istGross(zVorangehend)) {
								boolean relevantZHinterZeifo=false;
								if (p.laengeMarkiert()>0) {
									byte zeichen_hinter_program_adrZeifo=p.z(p.adrVorgabe(),p.positionZeiger()+2);
									relevantZHinterZeifo=Z.istGross(zeichen_hinter_program_adrZeifo);
								};
								if (Z.istGross(p.zVORvorangehend())
									|| relevantZHinterZeifo
								) {
									kleinGrossVertauschen_Vorher=false;
								};
							};
						};
						verarbeiteZeichen_dabeiKEINermittleKnotenNrVorgabe(); // zeichen wird verarbeitet.
						if (kleinGrossVertauschen_Vorher) {
							zMapping=Z.ggfsVertauscheGrossKlein(zMapping);
						};
						E.z=zMapping;
						break;
					}
				};
			} else {
				setzeWarnung();
			};
		} else if (zMapping==0) {
			if (Demo_J.spieloberflaecheAktiv()
					&& (!gedrueckt || taste!=16)
			) {
				setzeWarnung();
			} else if (!gedrueckt) {
				E.taste=taste;
			} else if (taste==16) {
				tastensperreAktivierenSPEZIAL=true;
				E.repaintKomplettSPEZIAL=true;
				kein_E_verarbeite=true;
			} else if (taste==17) {
				if (p.zustand!=0 && p.zustand!=4) {
					setzeWarnung();
				} else {
					// Key 17 outside the starting state is allowed only in state 4 or on field
					// p.feldNoFreieZeileNachSatz() (feldNo above 1) in state 0, and only while
					// neither special field number is set.
					boolean rauteDatumUhrzeitVomEndeSatzAus=(p.zustand==0 && p.feldNo>1 && p.feldNo==p.feldNoFreieZeileNachSatz() || p.zustand==4)
						&& p.feldNoMitSonderbedeutung==0 && p.feldNoAbDerBerechnetWird==0;
					if (!p.programmIstImAusgangszustand() && !rauteDatumUhrzeitVomEndeSatzAus) {
						setzeWarnung();
					} else {
						p.ggfsVeranlasseAusschaltenAdmin(true);
						p.mappingBuchstabentastenAktiv();
						E.z=Z.zRaute();
						E.verarbeite();
						E.taste=7;
						// With a positive p.satzNoAktiv an extra E.verarbeite() commits key 7, and
						// Z.zStern() becomes the final character.
						if (rauteDatumUhrzeitVomEndeSatzAus && p.satzNoAktiv>0) {
							E.verarbeite();
							E.z=Z.zStern();
						};
					};
				};
			};
		};
		// Key without mapping: digit keys send their digit, and a held digit may add a date
		// separator, a period, opening hours or a replacement through p; other held keys are sent
		// as code + 1 up to 13 (held 13 becomes 14), above that with E.tasteWarLangSPEZIAL set.
		if (!mappingMoeglich) {
			if (T.istZifferntaste(taste)) {
				E.z=Z.ziffernzeichen(ziffer);
				if (gedrueckt) {
					if (p.betrachteAlsFeldFuerDatum(p.feldNo)) {
						if (!p.enthaeltMehrAlsEinZeichen_K_zZeichenDatum()) {
							E.verarbeite();
							E.z=K.zZeichenDatum;
						};
					} else if (p.betrachteAlsFeldFuerUhrzeit(p.feldNo)) {
						kein_E_verarbeite=p.ggfsVerarbeiteUndErgaenzeSonderzeichenOderNull(Z.zPunkt(),false);
					} else if (p.sondergrossbuchstabeAktiv(5,0)) {
						kein_E_verarbeite=p.ggfsVerarbeiteUndErgaenzeSonderzeichenOderNull(Z.zPunkt(),false);
					} else if (p.berechneUndVerarbeiteOeffnungszeiten(true)>0) {
						E.verarbeite();
						p.berechneUndVerarbeiteOeffnungszeiten(false);
						kein_E_verarbeite=true;
					} else {
						// After a period or comma the held digit adds Z.zNull(), otherwise
						// Z.zKomma(); in state 2 nothing is added when the next character already
						// is that zero.
						byte nullErsatz=Z.zKomma();
						byte zVorangehend=p.zVorangehend();
						if (zVorangehend==Z.zPunkt() || zVorangehend==Z.zKomma()) {
							nullErsatz=Z.zNull();
							if (p.zustand==2) {
								byte naechstesZeichen=p.zf(p.positionZeiger()+1);
								if (naechstesZeichen==nullErsatz) {
									nullErsatz=0;
								};
							};
						};
						boolean stattZWEITEMkommaEinenBindestrichEinsetzen=false;
						// A comma at the end of p.zf outside state 2 sets
						// stattZWEITEMkommaEinenBindestrichEinsetzen for p.
						byte zeichen_hinter_program_adrZeifo=p.z(p.zf,p.laengeZeifo(p.zf)-1);
						stattZWEITEMkommaEinenBindestrichEinsetzen=zeichen_hinter_program_adrZeifo==Z.zKomma()
							&& p.zustand!=2;
						if (kein_E_verarbeite) {
							setzeWarnung();
						} else if (nullErsatz>0) {
							kein_E_verarbeite=p.ggfsVerarbeiteUndErgaenzeSonderzeichenOderNull(nullErsatz,stattZWEITEMkommaEinenBindestrichEinsetzen);
						};
					};
				};
			} else {
				if (gedrueckt) {
					if (taste<=13) {
						taste++;
					} else {
						E.tasteWarLangSPEZIAL=true;
					};
				};
				E.taste=taste;
			};
		};
		// Clearing the key means the next event starts a fresh mapping cycle and nothing stays
		// pending for the timer.
		taste=0;
		zeichenMappingSchwebendSPEZIAL=0;
		if (!kein_E_verarbeite) {
			if (!E.istAktiv() && !warnungIstAktiv()) {
				p.programmierfehler("E nicht aktiv");
			};
			E.verarbeite();
			// A warning raised inside E.verarbeite() cancels any pending extension.
			if (warnungIstAktiv()) { // Dann ist der definierte Zustand nicht erreicht:
				tasteFuerVerlaengerungSPEZIAL=0;
			};
		};
		// kein_ausloesen_nach_E_SPEZIAL suppresses the repaint request for one call only and is
		// reset here.
		if (!kein_ausloesen_nach_E_SPEZIAL) {
			ausloesen=true;
		};
		kein_ausloesen_nach_E_SPEZIAL=false;
	};

	// Schaltet zum naechsten Mappingzeichen der gehaltenen Taste weiter:
	static byte schreibe_anzahlMappingzeichenVORHER_fort() throws Ausnahme {
		byte zMapping;
		do {
			// Skips positions whose character is 0, so a repeated press never selects an empty
			// slot.
			anzahlMappingzeichenVORHER++;
			zMapping=zMapping();
		} while (zMapping==0);
		if (ziffer==Z.pseudozifferFuerMappingKlammern && !p.mappingBuchstabentastenAktiv()) {
			if (zMapping==Z.zKlammerAuf()) {
				zMapping=Z.zLeer();
			} else if (zMapping==Z.zKlammerZu()) {
				zMapping=Z.zPunkt();
			};
		};
		return zMapping;
	};

	// Zu verwenden nur, wenn ein Mapping stattfindet:
	static byte zeichenMappingSchwebend(byte zMapping) throws Ausnahme {
		// Character shown for a pending press: upper case under p.kleinGrossVertauschen(),
		// Z.zUnterstrich() in place of Z.zLeer(), then Demo_J's case adjustment; a 0 argument
		// means take zMapping().
		byte zMapping1=zMapping;
		if (zMapping1==0) zMapping1=zMapping();
		if (zMapping1>0) {
			if (p.kleinGrossVertauschen()) {
				zMapping1=Z.ggfsMacheGross(zMapping1);
			};
			if (zMapping1==Z.zLeer()) {
				zMapping1=Z.zUnterstrich();
			};
		};
		zMapping1=Demo_J.ggfsAendereGrossKlein(zMapping1);
		return zMapping1;
	};

	static boolean istTasteSternOderRaute() {
		return taste==T.Stern || taste==T.Raute;
	};

	static boolean istTaste0oderTaste1() {
		return taste==T.Taste0 || taste==T.Taste1;
	};

	static void init_taste() throws Ausnahme {
		// Mapping applies to digit keys with letter mapping on, and to T.Stern or T.Raute outside
		// a date field; the press count restarts so the first press selects position 1.
		mappingMoeglich=T.istZifferntaste(taste) && p.mappingBuchstabentastenAktiv()
			|| istTasteSternOderRaute() && !p.betrachteAlsFeldFuerDatum(p.feldNo);
		ziffer=0;
		if (T.istZifferntaste(taste)) {
			ziffer=T.ziffernwert(taste);
		} else if (taste==16) {
			ziffer=10;
		} else if (taste==17) {
			ziffer=11;
		};
		anzahlMappingzeichenVORHER=0;
	};

	static boolean tastensperreIst_vorlaeufig_bzw_endgueltig_aktiv() {
		return E.tastensperreIstAktiv || tastensperreAktivierenSPEZIAL;
	};

	static void setzeZeitgeber(int dauer) {
		int zeitpunkt_aktuell=T.dauer_seit_Start_Thread();
		zeitpunkt_Zeitgeber=zeitpunkt_aktuell+dauer;
	};

	@Override public void run() {
		try {
			// After a key lock ended, the first pass repaints with mode 5.
			if (E.tastensperreWurdeSoebenBeendetSPEZIAL) {
				Anzeige.modusZeichne_ggfsKumuliert=5;
				fuehrePaintDurch();
				E.tastensperreWurdeSoebenBeendetSPEZIAL=false;
			};
			// Each pass handles one event or one timer expiry, then timers and painting; it sleeps
			// only when the queue is empty, so a burst of events is drained before one paint.
			while(true) {
				boolean tastenereignis_oder_zeitgeber=false;
				ausloesen=false;
				if (aktiviereNaechstesTastenereignis()) {
					// Tastenereignis:
					wiederholungAktiv=false;
					tastenereignis_oder_zeitgeber=true;
					// A new event cancels the running timer and any pending extension or repeat.
					zeitpunkt_Zeitgeber=0;
					tasteFuerVerlaengerungSPEZIAL=0;
					tasteFuerWiederholungSPEZIAL=0;
					if (!losgelassen) {
					};
					boolean nichtVerarbeiten=false;
					// During a warning events are dropped; a release is dropped unless it belongs
					// to the pending key.
					if (warnungIstAktiv()) {
						nichtVerarbeiten=true;
					} else if (losgelassen) {
						if (taste==0 || taste!=taste_neu) {
							nichtVerarbeiten=true;
						};
					};
					if (!nichtVerarbeiten) {
						// A pseudo timer recorded while events were queued expired before this
						// event, so the pending key is committed first.
						if (zeitpunkt_PseudoZeitgeber_SPEZIAL>0 && zeitpunkt_PseudoZeitgeber_SPEZIAL<zeitpunkt_Tastenereignis) {
							taste_verarbeite_dann_immer_ausloesen();
						};
						zeitpunkt_PseudoZeitgeber_SPEZIAL=0;
						if (!losgelassen) {
							byte zMapping=0;
							if (taste!=0) {
								// Same key again advances to its next mapped character; a
								// different key commits the previous one first.
								if (taste==taste_neu) {
									zMapping=schreibe_anzahlMappingzeichenVORHER_fort();
								} else {
									taste_verarbeite_dann_immer_ausloesen();
								};
							};
							if (!warnungIstAktiv()) {
								if (taste_neu==0) {
									verarbeite_zeichen_oder_ungueltig(); // Es wird davon ausgegangen, dass zeichen hoechstens einmal gesetzt sein kann.
								} else if (taste_neu!=taste) {
									taste=taste_neu;
									// Key 15 is committed at once without a mapping cycle.
									if (taste==15) {
										taste_verarbeite_dann_immer_ausloesen();
									} else {
										init_taste();
									};
								};
							};
							if (taste!=0) {
								gedrueckt=true;
								if (mappingMoeglich && !Demo_J.spieloberflaecheAktiv()) {
									zeichenMappingSchwebendSPEZIAL=zeichenMappingSchwebend(zMapping);
									ausloesen=true;
								};
							};
						} else {
							gedrueckt=false;
							// On release only non-mapping keys are committed now; mapping keys
							// wait for the timer or the next key.
							if (!mappingMoeglich) {
								taste_verarbeite_dann_immer_ausloesen();
							};
						};
					};
				} else if (zeitpunkt_Zeitgeber>0) {
					int zeitpunkt_aktuell=T.dauer_seit_Start_Thread();
					boolean WARNUNGwirdBeendet=false;
					if (zeitpunkt_Zeitgeber<zeitpunkt_aktuell) {
						// Zeitgeber abgelaufen:
						tastenereignis_oder_zeitgeber=true;
						if (tasteFuerVerlaengerungSPEZIAL>0) {
							verlaengerungIstImGangSONDER=true;
							// Repeats tasteFuerVerlaengerungSPEZIAL until E.verarbeite() raises a
							// warning, which is then cleared; that warning is the only exit.
							while (true) {
								E.taste=tasteFuerVerlaengerungSPEZIAL;
								E.verarbeite();
								if (warnungIstAktiv()) { // Dann ist der definierte Zustand nicht erreicht:
									break;
								};
								ausloesen=true;
								Anzeige.berechne_modusZeichne_ggfsKumuliert();
							};
							setzeMeldungZurueck();
							tasteFuerVerlaengerungSPEZIAL=0;
							verlaengerungIstImGangSONDER=false;
						} else if (warnungIstAktiv() && !momentanKEINETastenGedrueckt()) {
							// Starting from 3, the held key gets three more dauer_Zeitgeber
							// periods; on the next expiry the colour becomes 8 and the timer runs
							// five times as long.
							if (anzahlZeitgeberVorUmschalt>0) {
								anzahlZeitgeberVorUmschalt--;
								setzeZeitgeber(dauer_Zeitgeber);
								mechanismus_beiWarnungWirdTasteZuLANGEgedrueckt_istAktiv=true;
							} else {
								setzeFarbeFuerMeldung(8);
								Anzeige.modusZeichne_ggfsKumuliert=1;
								fuehrePaintDurch();
								setzeZeitgeber(dauer_Zeitgeber*5); // fuenfmal so lange
								beiWarnungWirdTasteZuLANGEgedrueckt=true;
							};
						} else if (taste!=0) {
								taste_verarbeite_dann_immer_ausloesen();
								if (tasteFuerWiederholungSPEZIAL>0 && anzahl_tasteFuerWiederholung>0) {
									// Only passes without an active warning count down; the loop
									// ends when anzahl_tasteFuerWiederholung reaches 0 or a
									// warning becomes active.
									while(true) {
										E.taste=tasteFuerWiederholungSPEZIAL;
										E.verarbeite();
										if (!warnungIstAktiv()) {
											ausloesen=true;
											Anzeige.berechne_modusZeichne_ggfsKumuliert();
											anzahl_tasteFuerWiederholung--;
											if (anzahl_tasteFuerWiederholung==0) {
												tasteFuerWiederholungSPEZIAL=0;
												break;
											};
										} else {
											tasteFuerWiederholungSPEZIAL=0;
											break;
										};
									};
								};
						} else {
							// Nothing pending: after a long-held warning both held lists are
							// emptied, then the message is cleared.
							if (beiWarnungWirdTasteZuLANGEgedrueckt) {
								T.sa_Tasten_gedrueckt.leere();
								T.sa_Zeichen_gedrueckt.leere();
							};
							if (warnungIstAktiv()) {
								WARNUNGwirdBeendet=true;
							};
							setzeMeldungZurueck_UND_setzeVariable();
							ausloesen=true;
						};
						// The timer survives only while the held-key countdown or the colour 8
						// phase runs, and never after a warning ended.
						if (!mechanismus_beiWarnungWirdTasteZuLANGEgedrueckt_istAktiv || anzahlZeitgeberVorUmschalt==0 && !beiWarnungWirdTasteZuLANGEgedrueckt || WARNUNGwirdBeendet) {
							zeitpunkt_Zeitgeber=0;
						};
					};
				};
				// With no event or expiry an active repeat runs once per pass, paced by
				// Demo_J.dauer_Wiederholung() in the sleep below.
				if (!tastenereignis_oder_zeitgeber && wiederholungAktiv) {
					Demo_J.aktion_Wiederholung();
					ausloesen=true;
				};
				if (tastenereignis_oder_zeitgeber || wiederholungAktiv) {
					if (taste!=0) {
						// No timer for key -1, or while T.Stern, T.Raute, T.Taste0 or T.Taste1 is
						// held after an extra press; those wait for a later event.
						boolean keinZeitgeber=gedrueckt && anzahlMappingzeichenVORHER>0 && (istTasteSternOderRaute() || istTaste0oderTaste1());
						if (!keinZeitgeber && taste==-1) {
							keinZeitgeber=true;
						};
						if (!keinZeitgeber) {
							// The timer counts from the event time: with the event at 1000 and now
							// 1400, 1350 has passed and the key is committed at once; while events
							// are queued only a pseudo timer is recorded.
							int zeitpunkt_neu=zeitpunkt_Tastenereignis+dauer_Zeitgeber;
							if (anzahlWeitereTastenereignisse()==0) {
								int zeitpunkt_aktuell=T.dauer_seit_Start_Thread();
								if (zeitpunkt_neu>zeitpunkt_aktuell) {
									zeitpunkt_Zeitgeber=zeitpunkt_neu;
								} else {
									taste_verarbeite_dann_immer_ausloesen();
								};
							} else {
								zeitpunkt_PseudoZeitgeber_SPEZIAL=zeitpunkt_neu;
							};
						};
					};
					// A warning raised while a key was pending is painted in mode 1, where
					// meldungIstAktiv() defers to p.perTouch(); mode 2 then lets it count
					// normally.
					if (warnungIstAktiv() && modus_WarnungWAEHRENDverzug==0) {
						if (ausloesen_kumuliert) {
							modus_WarnungWAEHRENDverzug=1;
							fuehrePaintDurch();
						};
						modus_WarnungWAEHRENDverzug=2;
					};
					if (ausloesen) Anzeige.berechne_modusZeichne_ggfsKumuliert();
					ausloesen_kumuliert|=ausloesen;
					// Painting waits for an empty queue so one paint covers every change
					// collected; an active message or extension without a timer gets a fresh
					// dauer_Zeitgeber timer.
					if (anzahlWeitereTastenereignisse()==0) {
						if (ausloesen_kumuliert) {
							fuehrePaintDurch();
						};
						if (zeitpunkt_Zeitgeber==0 && zeitpunkt_PseudoZeitgeber_SPEZIAL==0) {
							if (meldungIstAktiv()
								|| tasteFuerVerlaengerungSPEZIAL>0
							) {
								setzeZeitgeber(dauer_Zeitgeber);
							};
						};
					};
				} else if (Anzeige.programmSOLLinternNeuHochgefahrenWerdenSPEZIAL) {
					break;
				};
				// Anzeige.sch_Beenden or a key lock that just became active ends the thread.
				if (Anzeige.sch_Beenden || ggfsTastensperreEinschalten()) {
					break;
				};
				if (anzahlWeitereTastenereignisse()==0) {
					meinSleep(!wiederholungAktiv ? dauer_Sleep : Demo_J.dauer_Wiederholung());
				};
			};
			// A restart runs only when requested and no plain stop was set; both exits, including
			// the exception path, set wurdeBeendet and clear T.sch.
			if (Anzeige.programmSOLLinternNeuHochgefahrenWerdenSPEZIAL && !Anzeige.sch_Beenden) {
				Anzeige.start.programmBeendenUndGgfsWiederHochfahren();
			};
			wurdeBeendet=true;
			T.sch=null;
		} catch(Exception e) {
			e.printStackTrace();
			wurdeBeendet=true;
			T.sch=null;
		};
	};

	/**
	 * Resets every mutable static field to its start value; p is left as it is.
	 */
	static void init_0() {
		taste_neu=0;
		zeichen=0;
		losgelassen=false;
		zeitpunkt_Tastenereignis=0;
		taste=0;
		gedrueckt=false;
		mappingMoeglich=false;
		ziffer=0;
		anzahlMappingzeichenVORHER=0;
		zeichenMappingSchwebendSPEZIAL=0;
		farbeMeldung=0;
		ausloesen=false;
		ausloesen_kumuliert=false;
		zeitpunkt_Zeitgeber=0;
		zeitpunkt_PseudoZeitgeber_SPEZIAL=0;
		paintIstImGang=false;
		modus_WarnungWAEHRENDverzug=0;
		tasteFuerVerlaengerungSPEZIAL=0;
		anzahlBreaks=0;
		wiederholungAktiv=false;
		tastensperreAktivierenSPEZIAL=false;
		countdown=0;
		msec_naechsteUnterbrechung=0;
		anzahl_Abfragen=0;
		anzahl_Unterbrechungen=0;
		kein_ausloesen_nach_E_SPEZIAL=false;
		verlaengerungIstImGangSONDER=false;
		taste_bzw_zeichen_letztes=0;
		warZeichen=false;
		losgelassen_letztes=false;
		tasteFuerWiederholungSPEZIAL=0;
		anzahl_tasteFuerWiederholung=0;
		sonderbehandlung_0=false;
		sonderbehandlung_1=false;
		beiWarnungWirdTasteZuLANGEgedrueckt=false;
		anzahlZeitgeberVorUmschalt=0;
		mechanismus_beiWarnungWirdTasteZuLANGEgedrueckt_istAktiv=false;
		xh=0;
		yh=0;
		wurdeBeendet=false;
		dauer_1=0;
		dauer_2=0;
		dauer_3=0;
		dauer_4=0;
		dauer_5=0;
		dauer_6=0;
		dauer_7=0;
		dauer_8_1=0;
		dauer_8_2=0;
		dauer_9_1=0;
		dauer_9_2=0;
		dauer_Ende=0;
	};
};
