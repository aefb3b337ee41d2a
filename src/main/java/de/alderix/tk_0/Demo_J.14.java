package de.alderix.tk_0;

final public class Demo_J {

	static int nrTut;
	static int nrSonderthemaAktiv;
	
	static byte posFahrzeugeAktiv_Tut;
	static J_Fahrzeug fzFuerAktivierungSPEZIAL;
	static boolean letzteTutorialAktionWar_Fast;
	static boolean letzteTutorialAktionWar_Skip;
	static boolean nachAllenFolgeereignissen_neuStarten_SPEZIAL;
	static boolean bei_Fest_paintNOCHMALinitialisierenSONDERSPEZIAL;
	static boolean passcodeeingabeAktiv;
	static boolean passcodeeingabe_NUR_wiederholung_SONDER;
	static boolean tut_mode2;
	static boolean buttons_vertauscht;

	static int nrZeile_sat;
	static int nrZeile_Sonderthema;
	static int anzahlZeilen_Sonderthema;
	static byte sprache_alt;
	
	static J_Feld feldAktiv_Vorher;  //  null: kein Fahrzeug aktiv

	static Sa[] saFelderFuerPasscode;
	static Sa saFelderFuerPasscode_Abfrage;
	static byte spielerAktiv;
	
	static Button buttonLinks;
	static Button buttonRechts;
	static boolean aufhoeren_mit_Blinken_SM;
	static int breiteBalken;
	
	static boolean beende_Intro_Tut_EXTRAS;
	static boolean pseudoZeile_Ok_aktiv;
	static boolean warnungFuerTutorialIstAktiv;
	static int y_Tutorial;

	//  Touch:
	static boolean touchImBereichTutorial;
	static boolean touchIgnorierenSPEZIAL;
	static boolean[] fehlerreaktion_touchImBereichTutorial;
	static byte[] fehlerreaktion_richtungenRandzone;

	static int posAktuell;
	static byte posXmax;
	static byte posYmax;

	static int breite_Gesamt_normiert;
	static int farbeFuerMeldung_AbweichendSPEZIAL;
	
	static Programm p;

	//  Hilfsgrößen:
	static byte zustand_Protokoll_loeschen;
	static int deltaX_Gesamt;
	static int deltaY_Gesamt;
	static int delta_Spielfeld_x;

	static int[] posX;
	static int[] posY;
	static int[] x0;
	static int[] y0;

	static void aktion_tutorial(String text) throws Ausnahme {
		buttons_vertauscht = false;
		letzteTutorialAktionWar_Fast = false;
		letzteTutorialAktionWar_Skip = false;
		// Button texts are compared by reference, so text must be the very instance Tut.textButton
		// returns; an equal string built elsewhere matches no branch.
		if (text != Tut.textButton(1)  &&  (istLETZTEzeile_Intro_Game() == false  ||  text == Tut.textButton(4))) {
			if (text == Tut.textButton(3)  &&  istLETZTEzeile_Intro_Game()) {
				nachAllenFolgeereignissen_neuStarten_SPEZIAL = true;
				bei_Fest_paintNOCHMALinitialisierenSONDERSPEZIAL = false;
			}
			beende_Intro_Tut_EXTRAS = false;
			if (text != Tut.textButton(3)  &&  text != Tut.textButton(5)  &&  text != Tut.textButton(2)) {
				if (text == Tut.textButton(4)) {
					//  eine Zeile zurück:
					if (nrSonderthemaAktiv > 0) {
						nrZeile_Sonderthema--;
						erzeugeTexteFuerSonderthema();
					}
					else if (posFahrzeugeAktiv_Tut > 0) {
						posFahrzeugeAktiv_Tut--;
						erzeugeTexteFuer_posFahrzeugeAktiv();
					}
					else {
						nrZeile_sat--;
						setzeTexteEtc();
					}
				}
				else if (text == Tut.textButton(6)) {
					boolean beendet = beende_Lesson_Tut_Extra(false);
					if (beendet == false) {
						if (nrSonderthemaAktiv > 0) {
							beendeSonderthema();
							nrSonderthemaAktiv = 0;
						}
						else {
							ggfsSetze_tasteTut_fuerProtokollSPEZIAL(3, true);
							if (nrTut == 51)
								tut_mode2_einschalten();
							else {
								int nrTut_neu = ermittle_nrTut_neu();
								beginneAbsatz(nrTut_neu);
							}
						}
					}
				}
				else if (text == Tut.textButton(1)) {
					nrZeile_sat--;
					setzeTexteEtc();
					if (nrZeile_sat == 1)
						buttonLinks.text = null;
				}
			}
			else {
				boolean beendet = beende_Lesson_Tut_Extra(true);
				if (beendet == false) {
					Tut.textButton(3);
					if (text == Tut.textButton(5)) {
						//  bis zum Ende vorspulen:
						if (sonderthema_passcode_mit_Fast())
							nrZeile_Sonderthema = anzahlZeilen_Sonderthema - 1;
						else
							nrZeile_sat = anzahlZeilen_sat();
						letzteTutorialAktionWar_Fast = true;
					}
					boolean bedingung_Spezial;
					if (nrTut == 51  &&  letzteTutorialAktionWar_Fast)
						bedingung_Spezial = true;
					else
						bedingung_Spezial = false;
					// For tutorial 51 after Fast the line is not advanced, only the texts are
					// rebuilt.
					if (pseudoZeile_Ok_aktiv == false  &&  nrSonderthemaAktiv == 0
							&&  (istLetzteZeile() == false  ||  kein_do_am_Ende() == false  ||  bedingung_Spezial)) {
						if (bedingung_Spezial == false)
							nrZeile_sat++;
						setzeTexteEtc();
					}
					else if (posFahrzeugeAktiv_Tut == 0) {
						if (nrSonderthemaAktiv > 0) {
							if (nrZeile_Sonderthema == anzahlZeilen_Sonderthema)
								beendeSonderthema();
							else {
								nrZeile_Sonderthema++;
								erzeugeTexteFuerSonderthema();
								Anzeige.setzeZeitGeberUndAusfuehrungGgfsZurueck();
								aufhoeren_mit_Blinken_SM = true;
							}
						}
						if (nrSonderthemaAktiv == 0) {
							if (istLetzteZeile()  &&  nrTut == 51)
								tut_mode2_einschalten();
							if (pseudoZeile_Ok_aktiv == false)
								ggfsSetze_tasteTut_fuerProtokollSPEZIAL(3, false);
							pseudoZeile_Ok_aktiv = false;
							if (tut_mode2 == false)
								beginneAbsatz(nrTut + 1);
						}
						// An active special topic is dropped only once its line counter has
						// returned to 0.
						if (nrZeile_Sonderthema == 0)
							nrSonderthemaAktiv = 0;
					}
				}
			}
			if (beende_Intro_Tut_EXTRAS)
				tut_mode2_einschalten();
		}
		else {
			if (text == Tut.textButton(1))
				Anzeige.intro_ist_vorbei = 1;
			veranlasse_programmBeendenUndGgfsWiederHochfahren();
			E.nichtInProtokollSPEZIAL = true;
		}
	}

	static byte berechneTouchparameter(byte modus, boolean nurBerechnung_fehlerreaktion_TouchAusserhalb) throws Ausnahme {
		byte r;
		
		int x = T.x[modus];
		int y = T.y[modus];
		{
			y += 0;  //  Versatz des Touch-Bereichs nach unten (derzeit keiner)
		}
		posX[modus] = 0;
		posY[modus] = 0;
		x -= deltaX_Gesamt;
		y -= deltaY_Gesamt;
		
		boolean btmp_touchImBereichTutorial;
		if (istTutorial() && y >= y_Tutorial)
			btmp_touchImBereichTutorial = true;
		else
			btmp_touchImBereichTutorial = false ;  //  Normalfall
			
		if (nurBerechnung_fehlerreaktion_TouchAusserhalb == false)
			touchImBereichTutorial = btmp_touchImBereichTutorial;
		else
			fehlerreaktion_touchImBereichTutorial[modus] = btmp_touchImBereichTutorial;  //  Fälle der Fehlerreaktion
		

		// Zoom is removed only outside the tutorial strip, whose coordinates stay unzoomed for the
		// button test.
		if (btmp_touchImBereichTutorial == false) {
			x = xy_ohne_Zoom(x);
			y = xy_ohne_Zoom(y);
		}
		
		if (nurBerechnung_fehlerreaktion_TouchAusserhalb == false && istTutorial()) {
			warnungFuerTutorialIstAktiv = nur_Tutorial() && btmp_touchImBereichTutorial == false;

			//  Test auf Buttons:
			if (warnungFuerTutorialIstAktiv == false && btmp_touchImBereichTutorial) {
				// The special colour 22 applies only while the left button is tested and is reset
				// before the right one.
				Button.farbeSONDER = 22;
				boolean touchLinks = buttonLinks.gueltigerKlick(x, y);
				Button.farbeSONDER = 0;
				boolean touchRechts = buttonRechts.gueltigerKlick(x, y);
				warnungFuerTutorialIstAktiv = touchLinks == false && touchRechts == false;
				if (warnungFuerTutorialIstAktiv == false) {
					int tasteNeu;
					if (touchLinks)
						tasteNeu = 5;
					else
						tasteNeu = 7;
					// A tap on a tutorial button is turned into key 5 (left) or 7 (right) and
					// processed as the next key, so the touch itself yields no field.
					E.setzeNaechsteTaste(tasteNeu);				
					E.taste = 0;
					p.sonderzustaendeAnschliessendNICHTzuruecksetzenSPEZIAL = true;
					p.zulaessig = true;
					return 0;
				}
			}
			if (warnungFuerTutorialIstAktiv  &&  btmp_touchImBereichTutorial) {
				touchIgnorierenSPEZIAL = true;
				return 0;
			}
		}
		
		// Mirrors x for left-handed layout: with width 100, x 1 becomes 100.
		if (istLinkshaender())
			x = breite_Gesamt_normiert - x + 1;
		

		//  Prüfung, ob es sich um einen annähernd gültigen Klick auf einem Spielfeld handelt:
		boolean innerhalb;
		int xMin = x0_spielfeld();
		int xMax = x9_spielfeld();
		int yMin = y0_spielfeld();
		int yMax = y9_spielfeld();
		{
			//  falls Touch knapp außerhalb eines Spielfeldes: 'Manipulieren':
			int breite = 6;
			int delta;

			delta = xMin - x;
			if (delta > 0  &&  delta <= breite)
				x += breite;

			delta = yMin - y;
			if (delta > 0  &&  delta <= breite)
				y += breite;

			delta = x - xMax;
			if (delta > 0  &&  delta <= breite)
				x -= breite;

			delta = y - yMax;
			if (delta > 0  &&  delta <= breite)
				y -= breite;
		}
		fehlerreaktion_richtungenRandzone[modus] = 0;
		innerhalb = innerhalb(x, y, xMin, xMax, yMin, yMax);

		if (innerhalb == false) {  //  Touch außerhalb des Spielfeldes?
			int breiteAussen;
			if (delta_Spielfeld_x > 0)
				breiteAussen = delta_Spielfeld_x;
			else
				breiteAussen = breiteBalken;
			r = ggfsBerechneRichtungenRandzone(modus, x, y, xMin, xMax, yMin, yMax);
			if (nurBerechnung_fehlerreaktion_TouchAusserhalb) {
				fehlerreaktion_richtungenRandzone[modus] = r;
				return 0;
			}
			else {
				touchIgnorierenSPEZIAL = true;
				return 0;
			}
		}
		else if (nurBerechnung_fehlerreaktion_TouchAusserhalb)
			return 0;
		
		if  (warnungFuerTutorialIstAktiv == false) {
			//  Feld unter dem Touch ermitteln:
			int pX = 0;
			int pY = 0;
			for (int i=1; i<=posYmax; ++i) {
				xMax = x9_inclusiveGitterlinien(J_Feld.x0(i));
				if (x <= xMax) {
					pX = i; break;
				}
			}
			for (int j=1; j<=posYmax; ++j) {
				yMax = y9_inclusiveGitterlinien(J_Feld.y0(j));
				if (y <= yMax) {
					pY = j; break;
				}
			}
			xMin = J_Feld.x0(pX);
			xMax = x9(xMin);
			yMin = J_Feld.y0(pY);
			yMax = y9(yMin);
			
			//  Randzone wird einmal verbreitert, falls in ihrer Richtung kein Nachbarfeld liegt:
			int breite_Randzone = 4;
			boolean randzoneMitVergroesserterBreiteNeuBerechnen = false;
			for (;;) {
				r = ggfsBerechneRichtungenRandzone(modus, x, y, xMin + breite_Randzone, xMax - breite_Randzone, yMin + breite_Randzone, yMax - breite_Randzone);
				if (r == 0  ||  randzoneMitVergroesserterBreiteNeuBerechnen)
					break;
				J_Feld feld = feld(pX, pY);
				J_Feld feldInRichtung = feld.feldInRichtung(r);
				if (feldInRichtung != null)
					break;
				breite_Randzone *= 2;
				randzoneMitVergroesserterBreiteNeuBerechnen = true;
			}
			//  Festlegung:
			posX[modus] = pX;
			posY[modus] = pY;
		}
		else {
			touchIgnorierenSPEZIAL = true;
			warnungFuerTutorialIstAktiv = false;
			r = 0;
		}
		
		return r;
		
	}

	static void m_BewegenRichten_Beginn(J_Fahrzeug fzAktiv) throws Ausnahme {

		// Reset first, so null means no vehicle active when fzAktiv is null.
		feldAktiv_Vorher = null;
		
		if (fzAktiv != null)
			feldAktiv_Vorher = feldAktiv(fzAktiv);
			

	}

	static void setze_zifferFallsPasscodeFELD_zurueck() throws Ausnahme {
		Sa sa;
		if (istErsteingabePasswort())
			sa = saFelderFuerPasscode[spielerAktiv];
		else
			sa = saFelderFuerPasscode_Abfrage;
		// Sa positions run from 1 to laenge inclusive; each value is a field number whose passcode
		// digit is cleared.
		for (int i = 1, i9 = sa.laenge(); i<=i9; ++i) {
			int nrFeld = sa.wertAn(i);
			Demo_J.feld(nrFeld).zifferFallsPasscodeFELD = 0;
		}
	}

	static void m_ggfsVerarbeiteTasteFuerSpieloberflaeche_Ende() throws Ausnahme {

		// State 24 is kept for the event that set it and cleared on the next admissible one,
		// unless the protocol is being deleted.
		if (p.zulaessig && p.sonderzustand((byte) 24) && p.sonderzustandWurdeInDIESEMereignisGesetzt[24] == false && zustand_Protokoll_loeschen == 0) {
			p.setzeSonderzustandZURUECK((byte) 24);
			if (Sch.meldungIstAktiv() == false) {
				E.repaintKomplettSPEZIAL=true;
			}
		}

		if (p.zulaessig == false) {
			// While a tutorial warning shows, states 30, 31 and 14 survive an invalid input so the
			// blocking checks still apply.
			if (istTutorial() == false  ||  warnungFuerTutorialIstAktiv == false) {
				p.sonderzustaende[30] = false;
				p.sonderzustaende[31] = false;
				p.sonderzustaende[14] = false;
			}
			p.sonderzustaende[28] = false;
			p.sonderzustaende[29] = false;
			// A rejected input discards the digits entered so far: the initial passcode in the
			// start phase, otherwise the queried one.
			if (passcodeeingabeAktiv) {
				setze_zifferFallsPasscodeFELD_zurueck();
				if (inAnfangsphase() && !passcodeeingabe_NUR_wiederholung_SONDER)
					saFelderFuerPasscode[spielerAktiv].leere();  //  initiales Passcode
				else
					saFelderFuerPasscode_Abfrage.leere();  //  abgefragtes Passcode
			}
		}
	}

	static boolean m_ggfsRuecksetzenFeldWunsch(J_Fahrzeug fzAktiv) throws Ausnahme {
		//  gibt an, ob Feld(er) zum Repaint gebucht wurde(n)
		boolean r = false;  //  Normalfall
		// fzAktiv must not be null. The wish field is queued for repaint before its references are
		// cleared, and the vehicle's own field is repainted too.
		if (fzAktiv.feldWunsch != null) {
			fuegeFeldZuRepaintHinzu(fzAktiv.feldWunsch, 0);
			fzAktiv.feldWunsch.istWunschfeldFuerFz = null;
			fzAktiv.feldWunsch = null;
			J_Feld feld = fzAktiv.feld;
			fuegeFeldZuRepaintHinzu(feld, 0);
			r = true;
		}
		return r;
	}

	static void setze_zaehlerSaDauerhaft_auf_0() {
		// Fields are addressed 1-based over posXmax by posYmax.
		for (int i=1, i9 = posXmax; i<=i9; ++i)
			for (int j=1, j9 = posYmax; j<=j9; ++j)
				feld(i, j).zaehlerSaDauerhaft = 0;
	}

	static void m_aktionenNachZiffer() throws Ausnahme {
		E.nichtInProtokollSPEZIAL = true;
	}
	
	static boolean nichtErlaubt_DirektNach_KOL_alsoVORumschaltung(boolean bedingung) throws Ausnahme {
		if (bedingung  &&  p.sonderzustand((byte) 14)) {
			// Colour 6 overrides the message colour only when the action is refused.
			farbeFuerMeldung_AbweichendSPEZIAL = 6;
			return true;
		}
		else
			return false;  //  Normalfall
	}
	
	static boolean nichtErlaubt_Demo_J_DirektNach_Loeschen_1(boolean bedingung) throws Ausnahme {
		if (bedingung  &&  p.sonderzustand((byte) 30)) {
			farbeFuerMeldung_AbweichendSPEZIAL = 6;
			return true;
		}
		else
			return false;  //  Normalfall
	}

	static boolean nichtErlaubt_Demo_J_DirektNach_Loeschen_2(boolean bedingung) throws Ausnahme {
		if (bedingung  &&  p.sonderzustand((byte) 31)) {
			farbeFuerMeldung_AbweichendSPEZIAL = 6;
			return true;
		}
		else
			return false;  //  Normalfall
	}



	static void aktiviereFahrzeug(int nrFz) throws Ausnahme {
		int laenge = saFahrzeuge_aktiv().laenge();
		for (int i = 1; i<=laenge; ++i) {
			int q = fz(spielerAktiv, i).nr;
			if (q == nrFz) {
				// posAktuell is the 1-based position of the matching vehicle; with no match it
				// stays unchanged.
				posAktuell = i;
				// The wish field is reset only when no vehicle is pending for special activation.
				if (fzFuerAktivierungSPEZIAL == null) {
					J_Fahrzeug fzAktiv = fzAktiv();
					m_ggfsRuecksetzenFeldWunsch(fzAktiv);
				}
				return;
			}
		}
	}
			
	/**
	 * Only sets flags; shutdown and restart happen when they are evaluated later.
	 */
	static void veranlasse_programmBeendenUndGgfsWiederHochfahren() throws Ausnahme {
		E.protokollWurdeGeloeschtSPEZIAL = true;
		Anzeige.programmSOLLinternNeuHochgefahrenWerdenSPEZIAL = true;
		E.nichtInProtokollSPEZIAL = true;
		Sch.wiederholungAktiv = false;
		Toene.beenden = true;
	}

	static void ggfsSpracheAktualisieren() throws Ausnahme {
		int anzahlZeilen_alt = 0;
		int nrZeile_alt = 0;
		boolean nur_Tutorial_VORHER = nur_Tutorial();
		if (nur_Tutorial_VORHER) {
			if (nrSonderthemaAktiv == 0) {
				anzahlZeilen_alt = anzahlZeilen_sat();
				nrZeile_alt = nrZeile_sat;
			}
			else {
				anzahlZeilen_alt = anzahlZeilen_saSon();
				nrZeile_alt = nrZeile_Sonderthema;
			}
		}
		Tut.sprache = Anzeige.spracheAktuell();
		byte sprache = Tut.sprache;
		// sprache_alt 0 marks the first call, so nothing is converted; it is only updated at the
		// end, after the button texts were matched against the old language.
		if (sprache_alt != 0  &&  sprache_alt != sprache  &&  nur_Tutorial_VORHER) {
			//  aktuelle Zeile anteilig auf die Zeilen der neuen Sprache umrechnen:
			int anzahlZeilen_neu;
			if (nrSonderthemaAktiv == 0)
				anzahlZeilen_neu = anzahlZeilen_sat();
			else
				anzahlZeilen_neu = anzahlZeilen_saSon();
			int nrZeile_neu;
			if (nrZeile_alt != 1  &&  anzahlZeilen_neu != 1) {
				// The last line maps to the last line, whatever the counts.
				if (nrZeile_alt == anzahlZeilen_alt)
					nrZeile_neu = anzahlZeilen_neu;
				else {
					//  ohne erste und letzte Zeile:
					int anzahlMittig_alt = anzahlZeilen_alt - 2;
					int anzahlMittig_neu = anzahlZeilen_neu - 2;
					if (anzahlMittig_neu == 0)
						nrZeile_neu = 1;
					else if (anzahlMittig_neu == anzahlMittig_alt)
						nrZeile_neu = nrZeile_alt;
					else {
						int posMittig_neu;
						if (anzahlMittig_neu == 1)
							posMittig_neu = 1;
						else if (anzahlMittig_alt == 1) {
							//  mittlere Position:
							int summe = 0;
							int i9 = anzahlMittig_neu;
							for (int i = 1; i<=i9; ++i)
								summe += i;
							posMittig_neu = summe / i9;
						}
						else {
							int posMittig_alt = nrZeile_alt - 1;
							posMittig_neu = (posMittig_alt * anzahlMittig_neu + anzahlMittig_alt / 2) / anzahlMittig_alt;
						}
						nrZeile_neu = posMittig_neu + 1;
					}
				}
			}
			else
				nrZeile_neu = 1;
			// Guards the rounding of a low old line down to 0, since lines start at 1.
			if (nrZeile_neu == 0)
				nrZeile_neu = 1;
			if (nrSonderthemaAktiv == 0) {
				nrZeile_sat = nrZeile_neu;
				setzeZeile_sat(on_am_Ende());
			}
			else {
				anzahlZeilen_Sonderthema = anzahlZeilen_saSon();
				nrZeile_Sonderthema = nrZeile_neu;
				setzeZeile_saSon();
			}
			//  Button-Texte in die neue Sprache übertragen:
			for (int i = 1, i9 = p.meineArrayLaenge(Tut.sa_en[3]); i<=i9; ++i) {
				if (buttonLinks.text == Tut.textButton(sprache_alt, i))
					buttonLinks.text = Tut.textButton(sprache, i);
				if (buttonRechts.text == Tut.textButton(sprache_alt, i))
					buttonRechts.text = Tut.textButton(sprache, i);
			}
		}
		ggfs_AnzeigeSieger_setzen();
		sprache_alt = sprache;
	}

	static String[] sa() throws Ausnahme {
		String[] sa = null;
		int nr;
		if (nrSonderthemaAktiv == 0)
			nr = nrTut;
		else
			nr = nrSonderthemaAktiv;
		byte sp = Tut.sprache;
		//  fehlende Texte: ersatzweise Englisch
		for (;;) {
			switch (sp) {
			case 1:
				sa = Tut.sa_en[nr];
				break;
			case 2:
				sa = Tut.sa_de[nr];
				break;
			default:
				break;
			}
			if (p.meineArrayLaenge(sa) != 0)
				return sa;
			if (Tut.sprache == 1)
				p.programmierfehler("sa f\u00fcr en fehlt!");
			sp = 1;
		}
	}

}
