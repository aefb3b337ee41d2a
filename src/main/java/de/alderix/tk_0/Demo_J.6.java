package de.alderix.tk_0;

public final class Demo_J {
	// =============================================================================================

	static int nrSonderthemaAktiv;
	static boolean nichtAus_SaFzeNaechste_EntfernenSPEZIAL;
	static boolean beiDiesemBewegenNICHTmehrNachruecken;
	static boolean campWarZuBeginnBewegenFrei;
	static boolean alle_Fze_warenGgfsZweimalDran;
	static boolean jetztNochDieAufAnfangspositionBefindlichenFzeDrannehmen;
	static boolean istSpielGegenKIgegner;
	static boolean nachruecken_Nicht_KI_istImGangSONDER;
	static byte spieler_NICHT_KI_beiSpielGegenKIgegner;
	static J_Fahrzeug fz_NachrueckenNaechstes;
	static J_Fahrzeug fzNachgeruecktAberNochImCamp;
	static int nrZeile_Sonderthema;

	static J_Fahrzeug fzFuerAktivierungSPEZIAL;
	static boolean esWurdeEinFahrzeugNachgeruecktSONDER;
	static boolean suche_Fze_mit_bleibtVorerstStehen;
	static boolean tut_mode2;
	static boolean x_te_ZeileWurdeErreicht;
	static boolean campWurdeInDerEIGENENhalbrundeBefreitSPEZIAL;
	static Button buttonText;
	static Button buttonLinks;

	static byte phase;
	static Programm p;
	static int posAktuell;
	static int runde;
	static byte spielerAktiv;
	static byte posXmax, posYmax;

	static byte[] modus_KI;
	static int[] wertFz_beiBerechnungDefizit;
	static int[] defizit;

	static int[] posY;
	static int[] posX;
	static int[] anzahlWertpunkte_mal_100_EXAKT;
	static int[] anzahlZuege_max_array;

	static Sa[] saFahrzeugeFuerSpieler;
	static Sa[] saFahrzeugeFuerSpieler_Draussen;
	static Sa saFzeNaechste;
	static Sa saWertReihenfolge;

	static boolean[] sonderthema_behandelt;

	// ----------------------------------------------			

	static J_Fahrzeug ggfsFahrzeugNachruecken(boolean nurPruefenObVorhanden) throws Ausnahme {
		byte spielerAktiv = Demo_J.spielerAktiv;
		J_Fahrzeug fz_Return = null;

		J_Feld camp = camp();
		campWarZuBeginnBewegenFrei = camp.fz == null;
		// With an occupied camp, only a check-only call looks for a vehicle. A real call then
		// returns null without changing anything.
		if (!campWarZuBeginnBewegenFrei && !nurPruefenObVorhanden) {
		} else {
			// This is the same collection object as the array element, not a copy. The tutorial
			// filter below therefore changes the outside vehicles kept for this player.
			Sa saDraussenTmp = saFahrzeugeFuerSpieler_Draussen[spielerAktiv];
			// The vehicles worth more than 4 are gathered in a temporary collection and passed to
			// setzeAus. The temporary collection must be handed back afterwards.
			if (istTutExtras() && spielerAktiv == 2 && runde == 2) {
				Sa saTmp = Sa.holeSammlungDauerUndLeere();
				for (int i = 1, i9 = saDraussenTmp.laenge(); i <= i9; i++) {
					final int nrFz = saDraussenTmp.wertAn(i);
					final J_Fahrzeug fz = fz(nrFz);
					J_Feld feld = fz.feld;
					if (fz.wert() > 4) {
						saTmp.fuegeHinzu(nrFz);
					}
				}
				saDraussenTmp.setzeAus(saTmp, false);
				Sa.gibSammlungDauerFrei(saTmp);
			}
			final int laengeVorher = saDraussenTmp.laenge();
			if (laengeVorher <= 0) {
			} else {
				// A check-only call and a later real call both take the first entry. This way the
				// vehicle stored as next in fz_NachrueckenNaechstes is the one that actually moves
				// in. Otherwise the entry is drawn at random among all of them.
				boolean posEinsVerwenden = nurPruefenObVorhanden || fz_NachrueckenNaechstes != null;
				int pos = 1;
				if (Demo_J.bedingung_test()) {
				}
				if (laengeVorher > 1 && !posEinsVerwenden) {
					pos = M.zufallszahl_aus_max(laengeVorher);
				}
				final int nrFz = saDraussenTmp.wertAn(pos);
				final J_Fahrzeug fz = fz(nrFz);
				final int wertFz = fz.wert();
				wertFz_beiBerechnungDefizit[spielerAktiv] = wertFz;
				do {
					// This loop ends only when the condition below fails. While a deficit exists
					// and all the other conditions hold, the deficit is added to the exact value
					// points and then recomputed. Example: a vehicle worth 5 needs 500; with 320
					// points used, the deficit is 180.
					defizit[spielerAktiv] = wertFz * 100 - anzahlWertpunkte_mal_100_VERWENDET(spielerAktiv);
					if (!(defizitVorhanden() && Demo_J.notfallmodus_aktiv()
							  && Demo_J.istSpielGegenKIgegner && Demo_J.schwierigkeitsgrad_verwenden()
							  && Demo_J.spieler_NICHT_KI_beiSpielGegenKIgegner == spielerAktiv
							  && schwierigkeitsgrad() == 1)) {
						break;
					}
					anzahlWertpunkte_mal_100_EXAKT[spielerAktiv] += defizit[spielerAktiv];
				} while (true);					

				// The flag set here makes ggfsFahrzeugNachruecken_sowieGgfsNaechstesFzSetzen skip
				// all further calls during this move. No vehicle is returned in that case.
				if (defizitVorhanden() 
						|| (Anw.edition() == 2 && spielerAktiv == 2 && runde == 2)) {
					// Bei einem Defizit wird in diesem Bewegen nicht mehr nachgerueckt
					beiDiesemBewegenNICHTmehrNachruecken = true;
				} else {
					if (!nurPruefenObVorhanden) {
						// This flag is true only while the two mh_nachruecken calls and the owner
						// change run.
						nachruecken_Nicht_KI_istImGangSONDER = true;
						mh_nachruecken_2(spielerAktiv, fz);
						camp.setze_besitzer(spielerAktiv);
						mh_nachruecken_1(spielerAktiv, fz);
						fzFuerAktivierungSPEZIAL = null;
						esWurdeEinFahrzeugNachgeruecktSONDER = true;
						nachruecken_Nicht_KI_istImGangSONDER = false;
					}
					// In check-only mode the vehicle is returned without being moved.
					fz_Return = fz;
				}
			}
		}
		return fz_Return;
	}

	/**
	 * This acts only when the camp belongs to the active player. An empty camp gets a vehicle
	 * moved in, and the following one is looked up in advance. An occupied camp only has its next
	 * vehicle looked up, and only if none is stored yet. It returns the moved-in vehicle or null.
	 */
	static J_Fahrzeug ggfsFahrzeugNachruecken_sowieGgfsNaechstesFzSetzen() throws Ausnahme {
		J_Fahrzeug fzReturn = null;
		if (camp().besitzer_aktuell() == spielerAktiv && !beiDiesemBewegenNICHTmehrNachruecken) {
			if (camp().fz == null) {
				fzReturn = ggfsFahrzeugNachruecken(false);
				fz_NachrueckenNaechstes = null;
				if (fzReturn != null) {
					fz_NachrueckenNaechstes = ggfsFahrzeugNachruecken(true);
					fzNachgeruecktAberNochImCamp = fzReturn;
				}
			} else if (fz_NachrueckenNaechstes == null) {
				fz_NachrueckenNaechstes = ggfsFahrzeugNachruecken(true);
			}
		}
		return fzReturn;
	}

	static void hTest_20141105(boolean alt) {
		int runde = Demo_J.runde;
		byte spielerAktiv = Demo_J.spielerAktiv;
		int i = Demo_J.anzahlWertpunkte_mal_100_EXAKT[1];
		int i1 = Demo_J.anzahlWertpunkte_mal_100_EXAKT[2];
	}

	static void m_wertpunkteErhoehen_und_ggfsFahrzeugNachruecken() throws Ausnahme {
		erhoeheWertpunkte_NEU_fuerBeideSpieler();
		// AI players gain value points here but get no vehicle moved in.
		if (!ist_KI(spielerAktiv)) {
			ggfsFahrzeugNachruecken_sowieGgfsNaechstesFzSetzen();
		}
	}
	// ----------------------------------------------		

	static void m_EroberteFelder_einarbeiten_etc(byte spieler) throws Ausnahme {
		for (int i = 1, i9 = saFahrzeugeFuerSpieler[spieler].laenge(); i <= i9; i++) {
			J_Fahrzeug fz = fz(spieler, i);
			Sa sa = fz.saFeldNrnDurchzogen;
			for (int j = 1, j9 = sa.laenge(); j <= j9; j++) {
				final int nr = sa.wertAn(j);
				J_Feld feldErobert = feld(nr);
				feldErobert.aendereAnzahlErobert((byte) -1);
				if (feldErobert.besitzer != spieler) {
					feldErobert.beimLetztenBewegenErobertDurch_Fz[spieler] = fz.nr;
				}
				feldErobert.setze_besitzer(spieler);
			}
			sa.leere();
		}
	}
	// ----------------------------------------------

	static void m_auftanken(byte spieler) throws Ausnahme {
		for (int i = 1, i9 = saFahrzeugeFuerSpieler[spieler].laenge(); i <= i9; i++) {
			final J_Fahrzeug fz = fz(spieler, i);
			final J_Feld feld = fz.feld;
			if (feld.stufeVerbindung[spieler] > 0) {
			}
			fz.tanksAuffuellen(feld.stufeVerbindung[spieler]);
		}
	}

	// =====================================================================

	static void m_zustandFesthalten(byte spieler) throws Ausnahme {
		for (int i = 1, i9 = saFahrzeugeFuerSpieler[spieler].laenge(); i <= i9; i++) {
			J_Fahrzeug fz = fz(spieler, i);
			fz.halteZustandVorherFest_und_init_saFeldNrnDurchzogen();
		}
	}

	/**
	 * Ammunition is skipped only for the active player, and only after the camp was freed in their
	 * own half-round.
	 */
	static void m_aufmunitionieren(byte spieler) throws Ausnahme {
		if (!campWurdeInDerEIGENENhalbrundeBefreitSPEZIAL
				|| spieler != spielerAktiv) {
			for (int j = 1, j9 = saFahrzeugeFuerSpieler[spieler].laenge(); j <= j9; j++) {
				J_Fahrzeug fz = fz(spieler, j);
				final J_Feld feld = fz.feld;
				if (feld.stufeVerbindung[spieler] > 0) {
					fz.ggfsBallErsetzen();
				}
			}
		}
	}

	// ----------------------------------------------		

	static int anzahlFzFuerSpieler(int spieler) {
		return saFahrzeugeFuerSpieler[spieler].laenge();
	}

	static int wertVorneHinten(int posX, int posY) {
		byte faktor = 1;
		int wertVorneHinten = posX + posY;
		// For player 1, or in phase 3, the order is reversed. Example: field 3/5 gives 8, or -8
		// when reversed.
		if (spielerAktiv == 1 || phase == 3) {
			faktor = -1;
		}
		return faktor * wertVorneHinten;
	}

	static int wert_reihenfolge(J_Fahrzeug fz, boolean vonVorneNachHinten) throws Ausnahme {
		int reihenfolge;
		if (fz == null) {
			reihenfolge = 0;
		} else {
			int wertDiagonaleAufRand;
			int wertVorneHinten;
			J_Feld feld = fz.feld;
			int posX = feld.posX;
			int posY = feld.posY;
			wertDiagonaleAufRand = posX - posY;

			wertVorneHinten = wertVorneHinten(posX, posY);
			// The first term is the main key and is weighted by 100, which keeps the order correct
			// while the second term spans less than 100. Example: posX 4, posY 2, player 2 outside
			// phase 3 gives a diagonal of 2 and front/back of 6. That yields 602 front to back,
			// otherwise 206. A null vehicle gets 0.
			reihenfolge = vonVorneNachHinten 
					? wertVorneHinten * 100 + wertDiagonaleAufRand
					: wertDiagonaleAufRand * 100 + wertVorneHinten;
		}
		return reihenfolge;
	}

	/**
	 * A positive result from machtGeradeUmwegOderVerbindung is kept. Otherwise drueber wins over
	 * dick.
	 */
	static byte kategorie_Zuege(J_Fahrzeug fz) {
		byte kategorie = fz.machtGeradeUmwegOderVerbindung();
		if (kategorie <= 0) {
			if (fz.drueber) {
				kategorie = 3;
			} else {
				if (fz.dick) {
					kategorie = 1;
				} else {
					kategorie = 2;
				}
			}
		}
		return kategorie;
	}

	static int anzahlZuege_BisZumZielfeld(byte spieler, byte kategorie, J_Fahrzeug fz, J_Feld feld) throws Ausnahme {
		int wert = zuege(feld, kategorie, fz, spieler == 1);
		return wert;
	}

	static int anzahlSchritte_BisZumZielfeld(byte spieler, J_Fahrzeug fz, J_Feld feld) throws Ausnahme {
		final byte kategorie = kategorie_Zuege(fz);
		int schritte = schritte(feld, kategorie, fz, spieler == 1);
		return schritte;
	}

	static void ermittleReihenfolgeFuerBeliebigeSaFahrzeuge(Sa saFahrzeuge, 
				boolean nachAnzahlZuege_spielerAktiv, boolean zuBeginn_ziehe_perKI) throws Ausnahme {
		int wert_reihenfolge;
		saWertReihenfolge.leere();
		int i9 = saFahrzeuge.laenge();
		for (int i = 1; i <= i9; i++) {
			int nrFz = saFahrzeuge.wertAn(i);
			final J_Fahrzeug fz = fz(nrFz);
			if (nachAnzahlZuege_spielerAktiv) {
				J_Feld feld = fz.feld;
				byte spieler_Fuer_wert_reihenfolge = spielerAktiv;
				if (zuBeginn_ziehe_perKI && fz.sollRichtungEigenesCampZurueckgehen) {
					// Fahrzeuge, die zum eigenen Camp zurueck sollen, aus Sicht des anderen Spielers bewerten
					byte spieler_Fuer_wert_reihenfolge_Ersatz = spieler_Fuer_wert_reihenfolge;
					spieler_Fuer_wert_reihenfolge = andererSpieler(spieler_Fuer_wert_reihenfolge_Ersatz);
				}
				byte kategorie_Zuege = 1; // dick
				wert_reihenfolge = anzahlZuege_BisZumZielfeld(spieler_Fuer_wert_reihenfolge, kategorie_Zuege, fz, feld);
				// A non-negative count for the dick category is scaled by its maximum move count.
				// Otherwise the count for category 2 is used unscaled.
				if (wert_reihenfolge >= 0) { 
					wert_reihenfolge *= anzahlZuege_max_array[kategorie_Zuege];
				} else {
					byte kategorie_Zuege2 = 2;
					wert_reihenfolge = anzahlZuege_BisZumZielfeld(spieler_Fuer_wert_reihenfolge, kategorie_Zuege2, fz, feld);
				}
			} else {
				wert_reihenfolge = wert_reihenfolge(fz, true);
			}
			saWertReihenfolge.fuegeHinzu(wert_reihenfolge);
		}
		// saWertReihenfolge is shared static state. It was emptied at the start so that its values
		// line up with saFahrzeuge entry by entry.
		Sa.sortiereSammlungEntsprechendWertenInZweiterSammlung(saFahrzeuge, saWertReihenfolge);
	}

	static int nrAktiv() throws Ausnahme {
		return saFahrzeuge_aktiv().wertAn(posAktuell);
	}

	/**
	 * Positions count from 1. At the edge it returns false without moving. A check-only call never
	 * changes posAktuell. aeusserstes jumps straight to the first or last position.
	 */
	static boolean ggfsAktiviereNaechstesFahrzeug(boolean nachRechts, 
		          boolean aeusserstes, boolean nurPruefenObNochEinesVorhanden) throws Ausnahme {
		boolean gibtEsNoch = true;
		int posAktuell_Min = 1;
		int posAktuell_Max = saFahrzeuge_aktiv().laenge();
		boolean keines = nachRechts ? posAktuell == posAktuell_Max : posAktuell == posAktuell_Min;
		if (keines) {
			gibtEsNoch = false;
		} else if (nurPruefenObNochEinesVorhanden) {
		} else if (!aeusserstes) {
			int i = nachRechts ? 1 : -1;
			posAktuell += i;
		} else {
			posAktuell = nachRechts ? posAktuell_Max : posAktuell_Min;
		}
		return gibtEsNoch;
	}
	
	static void ermittleReihenfolgeFuerSpielerAktiv_undSetzePosAktuellAufEins
	         (boolean nachAnzahlZuege_spielerAktiv) throws Ausnahme {
		ermittleReihenfolgeFuerBeliebigeSaFahrzeuge(saFahrzeuge_aktiv(), nachAnzahlZuege_spielerAktiv, false);
		posAktuell = 1;		
	}
	// ---------------------------------------------------

	static boolean kannDurchworfenBzwUeberworfenWerden(J_Feld feld, J_Fahrzeug fz, boolean fuer_KI) throws Ausnahme {
		boolean feldParam;
		if (!fuer_KI) {
			feldParam = feld.fz == null;
		} else {
			feldParam = istUnsichtbar(feld) || feld.fz == null
					|| fzIstSELBERAufDiesemFeld(feld, fz);
		}
		// && binds tighter than ||. A vehicle with drueber ignores a blocked throwing path. It
		// also passes fields whose current owner equals the owner of its own field.
		return !fz.drueber && !feld.versperrtDieWurfbahn() && feldParam 
		    || fz.drueber && (feldParam 
							  || feld.besitzer_aktuell() == fz.feld.besitzer_aktuell());
	} 

	// ---------------------------------------------------------------------

	static void ggfsSetze_sichtbar_und_aufJEDENfallSichtbarFuer(
			J_Feld feld, byte spieler, boolean wert, boolean nurZUSAETZLICHfuerWunschfelder) {
		// In wish-field-only runs, fields without istWunschfeldFuerFz are left unchanged. A null
		// field is ignored.
		if (feld == null 
				|| nurZUSAETZLICHfuerWunschfelder && feld.istWunschfeldFuerFz == null) {
			return;
		}
		feld.setze_imDIREKTENsichtbereichFuer(spieler, wert);
		feld.setze_sichtbarFuer(spieler, wert);
	}
	//----------------------------------------------------------------------
	
	static void aktualisiereUmgebung(byte spieler, J_Feld feld, boolean nurZUSAETZLICHfuerWunschfelder) {
		ggfsSetze_sichtbar_und_aufJEDENfallSichtbarFuer(feld, spieler, true, nurZUSAETZLICHfuerWunschfelder);
		for (int j = (byte) 1, j9 = 8; j <= j9; j++) {
			J_Feld feldBenachbart = feld.feldInRichtung((byte) j);
			if (feldBenachbart != null) {
				ggfsSetze_sichtbar_und_aufJEDENfallSichtbarFuer(feldBenachbart, spieler, true,
						nurZUSAETZLICHfuerWunschfelder);
			}
		}
	}

	static void berechne_aufJEDENfallSichtbarFuer_undsetze_sichtbarkeit(
			byte spieler, byte modus, boolean nurZUSAETZLICHfuerWunschfelder) throws Ausnahme {
		// The full reset and the two camp fields happen only outside mode 2 and outside
		// wish-field-only runs. Only the direct-sight flag is reset, not sichtbarFuer.
		if (modus != 2 && !nurZUSAETZLICHfuerWunschfelder) {

			for (int i = 1, i9 = posXmax; i <= i9; i++) {
				for (int j = 1, j9 = posYmax; j <= j9; j++) {
					final J_Feld feld = feld(i, j);
					feld.setze_imDIREKTENsichtbereichFuer(spieler, false);
				}
			}

			// beide Camps sind sichtbar
			ggfsSetze_sichtbar_und_aufJEDENfallSichtbarFuer(camp(spieler), spieler, true, nurZUSAETZLICHfuerWunschfelder);
			ggfsSetze_sichtbar_und_aufJEDENfallSichtbarFuer(camp(andererSpieler(spieler)), spieler, true, nurZUSAETZLICHfuerWunschfelder);

		}

		for (int i = 1, i9 = saFahrzeugeFuerSpieler[spieler].laenge(); i <= i9; i++) {
			J_Fahrzeug fz = fz(spieler, i);
			final J_Feld feld = fz.feld;
			if (modus != 2 && !inAnfangsphase()) {
				aktualisiereUmgebung(spieler, feld, nurZUSAETZLICHfuerWunschfelder);
			}
			// Mode 1 and vehicles without lang get only their surroundings. Otherwise the field
			// two steps ahead becomes visible, but only if the first field can be thrown through.
			if (modus == 1 || !fz.lang) {
				continue;
			}
			final byte richtung = fz.richtung;
			J_Feld feldBenachbart = feld.feldInRichtung(richtung);
			if (feldBenachbart == null ||
					!kannDurchworfenBzwUeberworfenWerden(feldBenachbart, fz, false)) {
				continue;
			}
			feldBenachbart = feldBenachbart.feldInRichtung(richtung);
			if (feldBenachbart == null) {
				continue;
			}
			ggfsSetze_sichtbar_und_aufJEDENfallSichtbarFuer(feldBenachbart, spieler, true, nurZUSAETZLICHfuerWunschfelder);
		}
	}

	static boolean entwickler_J() {
		p.anwenderNr();
		return false;
	}

	static boolean ist_KI(byte spieler) {
		// Only mode 3 counts as AI.
		return modus_KI[spieler] == 3;
	}
	//------------------------------------------------

	static void init_GezogenVariable() throws Ausnahme {
		for (int i = 1, i9 = saFahrzeuge_aktiv().laenge(); i <= i9; i++) {
			J_Fahrzeug fz = fz(spielerAktiv, i);
			fz.wurdeBereitsGezogen_oder_tankIstLeer = false;
			fz.bleibtVorerstStehen = false;
		}
		suche_Fze_mit_bleibtVorerstStehen = false;
	}	

	/**
	 * The first entry of saFzeNaechste is used, skipping the active vehicle. A 0 means no entry.
	 * The first time the list runs dry, it is refilled with fuelled vehicles on their start
	 * position and read again. The second time it is cleared and alle_Fze_warenGgfsZweimalDran is
	 * set, so this block is not entered again.
	 */
	static void ggfsMerkeNAECHSTESfahrzeugZurAktivierungVor(J_Fahrzeug fzAktiv) throws Ausnahme {

			if (!alle_Fze_warenGgfsZweimalDran) {
				while (true) {
					int nrFz = saFzeNaechste.wertAn(1);
					if (nrFz == fzAktiv.nr) {
						// das aktive Fahrzeug selbst wird uebersprungen
						nrFz = saFzeNaechste.wertAn(2);
					}
					if (nrFz == 0) {
						if (!jetztNochDieAufAnfangspositionBefindlichenFzeDrannehmen) {
							jetztNochDieAufAnfangspositionBefindlichenFzeDrannehmen = true;
							saFzeNaechste.leere();
							for (int i = 1, i9 = saFahrzeuge_aktiv().laenge(); i <= i9; i++) {
								J_Fahrzeug fz = fz(spielerAktiv, i);
								if (fz.istAufAnfangsposition() && fz.anzahlTankfuellungen() > 0) {
									saFzeNaechste.fuegeHinzu(fz.nr);
								}
							}
							nichtAus_SaFzeNaechste_EntfernenSPEZIAL = true;
							continue;
						}
						saFzeNaechste.leere();
						alle_Fze_warenGgfsZweimalDran = true;
					}
					fzFuerAktivierungSPEZIAL = Demo_J.fz(nrFz);
					break;
				}				
			}
			// As a fallback, a vehicle that has moved in but is still in the camp is used, unless
			// it is the active one.
			if (fzFuerAktivierungSPEZIAL == null && fzNachgeruecktAberNochImCamp != null
					&& (fzAktiv == null || fzAktiv.nr != fzNachgeruecktAberNochImCamp.nr)) {
				fzFuerAktivierungSPEZIAL = fzNachgeruecktAberNochImCamp;
			}

	}

	static boolean sonderthema_passcode_mit_Fast() {
		return nrSonderthemaAktiv == 26
			|| nrSonderthemaAktiv == 27
			|| nrSonderthemaAktiv == 31
			|| nrSonderthemaAktiv == 32
			|| nrSonderthemaAktiv == 38;
	}
	
	static void ggfsSetze_x_te_ZeileWurdeErreicht(int zeile) {
		if (x_te_ZeileWurdeErreicht) {
			
		} else if (zeile < 2) {

		} else {
			x_te_ZeileWurdeErreicht = true;
		}
	}

	static void setzeZeile_saSon() throws Ausnahme {
		final String zeile = Demo_J.sa()[nrZeile_Sonderthema];
		String zeileAnders = Tut.ggfsSetzeAnders(zeile);
		final String zeileEnde = Tut.sSchluss(zeileAnders);
		if (zeileEnde != null) {
			zeileAnders += zeileEnde;
		}
		buttonText.setzeText(zeileAnders);
		ggfsSetze_x_te_ZeileWurdeErreicht(nrZeile_Sonderthema);	
	}
	
	static void erzeugeTexteFuerSonderthema() throws Ausnahme {		
		String text;
		if (nrZeile_Sonderthema == 1) {
			if (sonderthema_passcode_mit_Fast()) {
				text = Tut.textButton(5);
			} else {
				text = Tut.textButton(6);
			}
		} else {
			text = Tut.textButton(4);
		}	
		buttonLinks.setzeText(text);	
		setzeZeile_saSon(); 
	}

	static boolean bedingung_sonderThema() {
		boolean noz = Demo_J.istTutorial()
	                   && Demo_J.tut_mode2	
				       && (spielerAktiv == 2 
				           || Demo_J.phase == 3 
				           || Anw.edition() == 2);
		return noz;
	}
	
	static boolean sonderThemaStarten(byte kategorie) {
		return bedingung_sonderThema() 
		       && !sonderthema_behandelt[kategorie];
	}

}
