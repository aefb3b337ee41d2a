package de.alderix.tk_0;

public final class Demo_J {

	static Programm p;

	static byte spielerAktiv;

	static byte phase;

	static Sa[] saFahrzeugeFuerSpieler_Draussen;
	static Sa[] saFahrzeugeFuerSpieler;
	static Sa saNrnFze_Nachruecken_Langsam;
	static Sa saNrnFze_Nachruecken_Schnell;
	static Sa saFzeNaechste;

	static int[] anzahlWertpunkte_mal_100_EXAKT;
	static int[] defizit;
	static boolean modus_Nachruecken_KI_Fze_schnell;
	static J_Fahrzeug fz_KI_Letztes;
	static boolean fz_KI_Letztes_ist_Nachruecker;
	static int indexFuerZufallszahlenAusDatei;
	static int indexFuerZufallszahlenAusDatei_vorher;
	static boolean istSpielGegenKIgegner;

	static byte spieler_KI_beiSpielGegenKIgegner;

	static boolean wurdeBereitsGezogen_oder_tankIstLeer_Vorher;

	static int anzahlFahrzeuge;

	static boolean dasAktuelleFzWurdeNACHGERUECKTsonder;
	static boolean fzWurdeGezogen_KI;
	// > 0: es wird nur ermittelt, ob ein Fahrzeug das eigene Camp noch beschiessen kann
	static int nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER;

	static boolean imEigenenCampSollteEinFahrzeugSein;

	static J_Feld feldWunsch_selber;
	static J_Feld feldWunsch_feldNach;

	static boolean[] zuege_und_schritte_wurden_Berechnet;
	static boolean[] zielfeldIstZugaenglich;

	static void init_FahrzeugeNachruecken_KI(byte spieler) throws Ausnahme
	{
		// =============
		saNrnFze_Nachruecken_Langsam.leere();
		saNrnFze_Nachruecken_Schnell.leere();
		modus_Nachruecken_KI_Fze_schnell = false;
		// =============

		J_Feld camp = camp(spieler);

		// The lists were cleared above, so returning here leaves no vehicles to move in while an
		// enemy vehicle sits in the camp.
		if (camp.besitzer == andererSpieler(spieler))
		{
			if (camp.fz != null)
			{
				// gegnerisches Fz ist im eig. Camp
				return;
			}

			camp.setze_besitzer(spieler);
		}

		// =============
		fz_KI_Letztes = camp.fz;
		fz_KI_Letztes_ist_Nachruecker = false;
		// A vehicle already in the camp is taken out of the move list. It rejoins the active
		// vehicles after the reinforcements, through fz_KI_Letztes.
		if (fz_KI_Letztes != null) Sa.ggfsEntferneWertAusSammlung(fz_KI_Letztes.nr, saFahrzeugeFuerSpieler[spieler]);
		// =============

		int anzahl_dick = 0;
		int anzahl_drueber = 0;
		Sa saMoeglicheNachruecker = Sa.holeSammlungDauerUndLeere();

		int laengeVorher = saFahrzeugeFuerSpieler_Draussen[spieler].laenge();

		// =============
		int ende = laengeVorher;
		// =============

		for (int i = 1; i <= ende; i++)
		{
			int nrFz = saFahrzeugeFuerSpieler_Draussen[spieler].wertAn(i);

			J_Fahrzeug fz = null;
			if (test_20141103()) fz = fz(nrFz);

			// im Testmodus nur das erste dicke bzw. das erste drueber-Fahrzeug
			if (test_20141103() && !((anzahl_dick == 0 && fz.dick) || (anzahl_drueber == 0 && fz.drueber))) continue;

			if (test_20141103())
			{
				if (fz.dick) anzahl_dick++;
				if (fz.drueber) anzahl_drueber++;
			}

			saMoeglicheNachruecker.fuegeHinzu(nrFz);
		}

		if (saMoeglicheNachruecker.laenge() > 0)
		{
			int anzahlWertpunkte_tmp = anzahlWertpunkte_mal_100_VERWENDET(spieler);

			int laenge = saMoeglicheNachruecker.laenge();

			while (true) // Verlassen durch Laenge 0
			{
				if (bedingung_test()) laenge = 0;

		 		int lnge = saMoeglicheNachruecker.laenge();
		 		if (lnge == 0) break;

				int pos = 1;
				if (lnge > 1) pos = M.zufallszahl_aus_max(lnge);

				int nrFz = saMoeglicheNachruecker.wertAn(pos);
				J_Fahrzeug fz = fz(nrFz);
				int wertFz = fz.wert();

				// spezial Schwierigkeitsgrad 6: fehlende Wertpunkte werden ausgeglichen
				while (true)
				{
					// This tops up at most once, because after adding the deficit it becomes zero
					// and the loop breaks. For example, value 3 with 250 points left: deficit 50,
					// so the points become 300 and then drop to 0 below.
					int defizit = (wertFz * 100) - anzahlWertpunkte_tmp;
					if ((defizit > 0) && notfallmodus_aktiv() && istSpielGegenKIgegner && schwierigkeitsgrad_verwenden() && (spieler == spieler_KI_beiSpielGegenKIgegner) && (schwierigkeitsgrad() == 6)) anzahlWertpunkte_tmp = anzahlWertpunkte_tmp + defizit;
					else break;
				}

				// Points are kept times 100. Outside test mode, picking stops at the first vehicle
				// that costs more than the points left, even if cheaper candidates remain.
				if (((wertFz * 100) > anzahlWertpunkte_tmp) && (test_20141103() == false)) break;
				anzahlWertpunkte_tmp = anzahlWertpunkte_tmp - (wertFz * 100);

				Sa.ggfsEntferneWertAusSammlung(nrFz, saMoeglicheNachruecker);

				// The first small vehicle, when the camp is empty, is held back so that it moves
				// in last and occupies the camp.
				if ((fz_KI_Letztes == null) && (fz.klein()))
				{
					fz_KI_Letztes = fz;
					fz_KI_Letztes_ist_Nachruecker = true;
				}
				else ((!fz.schnell) ? saNrnFze_Nachruecken_Langsam : saNrnFze_Nachruecken_Schnell).fuegeHinzu(fz.nr);
			}
		}

		// =========================================
		Sa.gibSammlungDauerFrei(saMoeglicheNachruecker);
		// =========================================
	}

	// ============================
	static void mh_nachruecken_1(byte spieler, J_Fahrzeug fz) throws Ausnahme
	{
		J_Feld camp = camp(spieler);
		fz.inAnfangszustand(camp);
		fz.halteZustandVorherFest_und_init_saFeldNrnDurchzogen();

		aktualisiereUmgebung(spieler, camp, false);
	}

	// ============================
	// nimmt das nachgerueckte Fahrzeug in die aktiven Fahrzeuge auf;
	// schnelle KI-Fahrzeuge machen per Zufall einen Umweg
	static void mh_nachruecken_2(byte spieler, J_Fahrzeug fz) throws Ausnahme
	{
		// Points are kept times 100, so value 3 deducts 300.
		anzahlWertpunkte_mal_100_EXAKT[spieler] -= (fz.wert() * 100);

		// ================ (1)
		int nrFz = fz.nr;
		Sa.ggfsEntferneWertAusSammlung(nrFz, saFahrzeugeFuerSpieler_Draussen[spieler]);

		saFahrzeuge_aktiv().fuegeHinzu(nrFz);

		// Vehicles of a human player are also queued in saFzeNaechste.
		if (spielerAktiv != spieler_KI_beiSpielGegenKIgegner) saFzeNaechste.fuegeHinzu(nrFz);

		// ================ (2)
		fz.setzeAlle_Wuerfeln_Variable_zurueck();

		// ================ (3)
		fz.wurdeBeimLetztenSchiessen_vonMindestensEinemUNSICHTBARENgegnerBeschossen = false;
		fz.setzeAlle_Bewegen_Variable_zurueck();

		// =============================
		if (ist_KI(spieler))
		{
			if (fz.schnell && !fz.lang)
			{
				int zufallszahl_max = 3+1;
				bedingung_test();

				int zufallszahl = M.zufallszahl_aus_max(zufallszahl_max);
				if (zufallszahl <= 2)
				{
					// A draw of 1 gives detour category 4 and a draw of 2 gives category 5. Larger
					// draws make no detour.
					byte kategorie_Umweg = (byte) (zufallszahl + 3);

					// Moves and steps for a category are computed only once and then reused.
					if (zuege_und_schritte_wurden_Berechnet[kategorie_Umweg] == false)
					{
						zuege_und_schritte_berechnen(kategorie_Umweg, null);
					}

					if (zielfeldIstZugaenglich[kategorie_Umweg])
					{
						fz.setze_machtGeradeUmwegOderVerbindung(kategorie_Umweg);
					}
				}
			}
		}
	}

	static void m_verarbeitung_zug_KI(J_Fahrzeug fz, J_Feld feldVon,
			J_Feld feldNach, byte spieler) throws Ausnahme
	{
		zugAufFeld(fz, feldVon, feldNach, true, false, false, true, false, spieler);
	}

	static void m_verarbeitung_wunschfeld_KI(J_Fahrzeug fz, J_Feld feldWunsch)
	{
		// =============================
		fz.feldWunsch = feldWunsch;
		fz.richtung = fz.feld.richtungNachFeld(feldWunsch);
		feldWunsch.istWunschfeldFuerFz = fz;
	}

	// =============== true: es wurde ein Zielfeld gefunden bzw. der Zug wurde nicht nur geprueft
	static boolean ziehe_perKI_Fz(byte spieler, J_Fahrzeug fzAktiv, boolean nurPruefenObErlaubt, boolean zumWiederholtenMale) throws Ausnahme
	{
		boolean zugAusfuehren = false;
		// ===============
		if (fzAktiv.feldWunsch != null) m_ggfsRuecksetzenFeldWunsch(fzAktiv);
		feldWunsch_selber = null;
		// ===============

		byte macht = fzAktiv.machtGeradeUmwegOderVerbindung();
		if (macht > 0)
		{
			J_Feld feld_fz = fzAktiv.feld;
			J_Feld feld_Umweg = feld_Umweg(macht);

			// ///////////////////////////////////
			int dxAbs = dPosXabs(feld_fz, feld_Umweg);
			int dyAbs = dPosYabs(feld_fz, feld_Umweg);

			// Umwegfeld erreicht bzw. direkt daneben: Umweg beenden
			if (  ((dxAbs == 0) && (dyAbs <= 1)) || ((dxAbs <= 1) && (dyAbs == 0))  ) fzAktiv.setze_machtGeradeUmwegOderVerbindung(0);
		}

		// In a real move the vehicle is reset to its starting tank and conquests, and its field is
		// freed, so that the target is computed from the start of the turn.
		if ((nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER == 0) && (fzAktiv.anzahlTankfuellungen() != fzAktiv.anzahlTankfuellungen_Anfangs()))
		{
			fzAktiv.stelleTankfuellungAnfangsWiederHer_und_rueckabwickleFelderErobert();
			fzAktiv.feld.fz = null;
		}

		Sa saNrnFelderUmgebung = Sa.holeSammlungDauerUndLeere();
		Sa saNrnFelderWennUnsichtbar_1 = Sa.holeSammlungDauerUndLeere();
		J_Feld feldVon;


		// =============================
		if (nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER > 0 && phase != 1) feldVon = fzAktiv.feld;
			else feldVon = fzAktiv.feldAnfangs;
		// =============================


		sammleNrnInUmgebung_KI(fzAktiv, null, (byte) 1, saNrnFelderUmgebung, saNrnFelderWennUnsichtbar_1, spieler, false);

		J_Feld feldNach = ermittleFeldNachAusSammlung_NORMAL(fzAktiv, feldVon, saNrnFelderUmgebung, true, false, saNrnFelderWennUnsichtbar_1, spieler);

		if (feldNach != null) zugAusfuehren = true;

		Sa.gibSammlungDauerFrei(saNrnFelderWennUnsichtbar_1);
		Sa.gibSammlungDauerFrei(saNrnFelderUmgebung);

		// =============================================
		if (!nurPruefenObErlaubt)
		{
			if (zugAusfuehren)
			{
				// A wish field chosen during the search replaces the found target.
				if (feldWunsch_selber != null) feldNach = feldWunsch_feldNach;

				// ====================
				fzWurdeGezogen_KI = true;
				// ====================
				int i = indexFuerZufallszahlenAusDatei - indexFuerZufallszahlenAusDatei_vorher;

				wurdeBereitsGezogen_oder_tankIstLeer_Vorher = fzAktiv.wurdeBereitsGezogen_oder_tankIstLeer;

				m_ggfsRuecksetzenFeldWunsch(fzAktiv);

				m_verarbeitung_zug_KI(fzAktiv, feldVon, feldNach, spieler);

				if (feldWunsch_selber != null)
				{
					m_verarbeitung_wunschfeld_KI(fzAktiv, feldWunsch_selber);
					fuegeFeldZuRepaintHinzu(feldWunsch_selber, 0);
				}
			}

			// When not only checking, true is returned even if no target field was found.
			zugAusfuehren = true;
		}
		// =============================================

		return zugAusfuehren;
	}

	static boolean ggfs_FahrzeugeNachruecken_KI(byte spieler) throws Ausnahme
	{
		boolean ergebnis = true;
		J_Feld camp = camp(spieler);

		while (true)
		{
			Sa sa;
			// ===========
			if (!modus_Nachruecken_KI_Fze_schnell) sa = saNrnFze_Nachruecken_Langsam;
			else sa = saNrnFze_Nachruecken_Schnell;
			// ===========

			if (sa.laenge() == 0)
			{
				// ===========
				if (!modus_Nachruecken_KI_Fze_schnell)
				{
					// erst die langsamen, dann die schnellen Fahrzeuge
					modus_Nachruecken_KI_Fze_schnell = true;
					continue;
				}

				// Gives false only when both lists are empty and no vehicle was held back.
				if (fz_KI_Letztes == null) ergebnis = false;
				else
				{
					J_Fahrzeug fz = fz_KI_Letztes;
					// A vehicle that was already in the camp goes back to the active ones without
					// any point deduction. A held-back newcomer pays its value in
					// mh_nachruecken_2.
					if (!fz_KI_Letztes_ist_Nachruecker)
					{
						fz.inAnfangszustand(camp);
						saFahrzeuge_aktiv().fuegeHinzu(fz.nr);
					}
					else
					{
						mh_nachruecken_1(spieler, fz);
						mh_nachruecken_2(spieler, fz);
					}

					fz_KI_Letztes = null;
				}
				// ===========
			}
			else
			{
				int nrFz = sa.wertAn(1);
				J_Fahrzeug fz = fz(nrFz);

				mh_nachruecken_1(spieler, fz);

				// A trial move only. If no vehicle in the current list can move, the whole list is
				// dropped and the next one is tried.
				if (ziehe_perKI_Fz(spieler, fz, true, false)) // probehalber Zug
				{
					sa.entferneEintragAnStelle(1);
					mh_nachruecken_2(spieler, fz);
				}
				else
				{
					sa.leere();
					m_ggfsFahrzeugGleichWiederEntfernen();
					continue;
				}
			}

			break;
		}

		return ergebnis;
	}

	static J_Feld feld_aus_pX_pY_ermitteln(char c) throws Ausnahme
	{
		int pX = Protokoll.ermittleNrAusGROSSbuchstabe(c);
		// The column letter is at the current index and the row letter follows it. The index is
		// left on the row letter.
		Protokoll.iEingelesen++;
		int pY = Protokoll.ermittleNrAusKLEINbuchstabe(Protokoll.cEingelesen(Protokoll.iEingelesen));
		return feld(pX, pY);
	}

	static J_Fahrzeug fz_aus_nrFz_ermitteln() throws Ausnahme
	{
		char c;
		Protokoll.iEingelesen++;
		c = Protokoll.cEingelesen(Protokoll.iEingelesen);

		// Spieler 1 hat die ungeraden, der andere Spieler die geraden Fahrzeugnummern
		int nrFz_Spezial = Protokoll.ermittleNrAusGROSSbuchstabe(c);
		// Letter number n becomes 2n - 1 for player 1 and 2n for the other player. With n = 3,
		// player 1 gets vehicle 5 and the other player gets 6.
		if (spielerAktiv == 1) nrFz_Spezial--;
		int nrFz = nrFz_Spezial *2;
		if (spielerAktiv == 1) nrFz++;
		return fz(nrFz);
	}

	static int deltaIndex_ermitteln() throws Ausnahme
	{
		char c;
		Protokoll.iEingelesen++;
		c = Protokoll.cEingelesen(Protokoll.iEingelesen);
		// Only '0' to '9' give 0 to 9. Any other character falls outside that range.
		return c - 48; // Ziffernzeichen als Zahl
	}

	static void entferne_bzw_holeZurueck_Felder_ALLER_ANDEREN_Fze(J_Fahrzeug fzAktiv, boolean holeZurueck) throws Ausnahme
	{
		int ende = anzahlFahrzeuge;
		for (int i = 1; i <= ende; i++)
		{
			J_Fahrzeug fz = fz(i);
			if (fz.nr == fzAktiv.nr) continue;
			if (fz.feld == null) continue;
			// The vehicle standing on the camp being checked keeps its field, so the camp still
			// counts as occupied during the check.
			if (fz.feld.nr == nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER) continue;

			J_Feld feld_fz = fz.feld;
			if (feld_fz != null)
			{
				if (!holeZurueck) feld_fz.fz = null;
				else feld_fz.fz = fz;
			}
		}
	}

	static void ziehe_perKI(byte spieler, boolean zumWiederholtenMale) throws Ausnahme
	{
		// =============
		ermittleReihenfolgeFuerBeliebigeSaFahrzeuge(
				saFahrzeugeFuerSpieler[spieler],
				false,
				true
		);
		// =============
		if (nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER == 0) init_FahrzeugeNachruecken_KI(spieler);
		// ==============

		// ==============
		dasAktuelleFzWurdeNACHGERUECKTsonder = false;
		// ==============
		J_Fahrzeug fzAktiv;
		// ==============
		int ende = saFahrzeugeFuerSpieler[spieler].laenge();

		// Starting at 0 lets reinforcement happen even when the player has no vehicles, since then
		// i == ende == 0 on the first pass.
		int start = 0;
		// ==============

		for (int i = start; i <= ende; i++)
		{
			// Pass 0 moves nothing and only serves the reinforcement check below.
			if (i > 0)
			{
				// ==============
				fzWurdeGezogen_KI = false;
				// ==============
				indexFuerZufallszahlenAusDatei_vorher = indexFuerZufallszahlenAusDatei;
				fzAktiv = fz(spieler, i);
				// =============================
				if (nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER > 0 && !fzAktiv.ballVorhanden) continue;
				// =============================
				if (!zumWiederholtenMale) fzAktiv.ersterZug_KI_wurdeDurchZufallEntschieden_KEINwunschfeld = false;
				// ==============
				J_Feld camp = camp();
				boolean fzSollNICHTimEigenenCampBleiben;
				if (fzAktiv.feld.nr != camp.nr) fzSollNICHTimEigenenCampBleiben = true;
				else fzSollNICHTimEigenenCampBleiben = false;

				// A vehicle in its own camp stays only if it is small, a guard is wanted and no
				// held-back vehicle will take the camp. Being hit by an invisible opponent keeps
				// it there regardless.
				if (!fzSollNICHTimEigenenCampBleiben && !fzAktiv.wurdeBeimLetztenSchiessen_vonMindestensEinemUNSICHTBARENgegnerBeschossen)
				{
					if (!(
							imEigenenCampSollteEinFahrzeugSein && fz_KI_Letztes == null && fzAktiv.klein()
					)) fzSollNICHTimEigenenCampBleiben = true;
				}


				J_Feld campGegner = camp(andererSpieler());
				boolean fzIstImFREMDENcamp;
				if (fzAktiv.feld.nr == campGegner.nr) fzIstImFREMDENcamp = true;
				else fzIstImFREMDENcamp = false;
				// ==============
				if (fzSollNICHTimEigenenCampBleiben && !fzIstImFREMDENcamp)
				{
					boolean nurPruefen;
					nurPruefen = nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER > 0;

					// =============================
					// beim reinen Pruefen werden die Felder der anderen Fahrzeuge voruebergehend freigegeben
					if (nurPruefen) entferne_bzw_holeZurueck_Felder_ALLER_ANDEREN_Fze(fzAktiv, false);
					ziehe_perKI_Fz(spieler, fzAktiv, nurPruefen, zumWiederholtenMale);
					if (nurPruefen) entferne_bzw_holeZurueck_Felder_ALLER_ANDEREN_Fze(fzAktiv, true);
					// =============================
				}
			}

			// ==================
			// nach dem letzten Fahrzeug ggfs. nachruecken; ein nachgerueckter Durchlauf kommt dazu
			if (nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER == 0 && i == ende && ggfs_FahrzeugeNachruecken_KI(spieler))
			{
				// ==================
				dasAktuelleFzWurdeNACHGERUECKTsonder = true;
				// ==================
				ende++;
			}
			// ==================

		}
	}

	static boolean naheAnFeld(J_Feld feld, byte delta, J_Feld feld_fz)
	{
		int dxAbs = dPosXabs(feld, feld_fz);
		int dyAbs = dPosYabs(feld, feld_fz);

		// Limits both axes to delta and their sum to delta + 1. With delta 1 all eight neighbours
		// pass; with delta 2 the corner at (2,2) fails because 4 > 3.
		return ((dxAbs <= delta) && (dyAbs <= delta)) && (dxAbs + dyAbs <= (delta + 1));
	}


	/**
	 * Adds the invisible share scaled up with half-up rounding, and anzahlFelderImBereich_2 must
	 * not be zero. For example, zahl 10, 3 invisible of 8 fields: (30 + 4) / 8 = 4, so the result
	 * is 14.
	 */
	static int hochrechnen_spezial(int zahl,
			int anzahlFelderImBereich_2_unsichtbar, int anzahlFelderImBereich_2)
	{
		int ntmp;
		ntmp = zahl;
		ntmp = ntmp * anzahlFelderImBereich_2_unsichtbar;
		ntmp = (ntmp + anzahlFelderImBereich_2/2 /* gerundet */)
				/ anzahlFelderImBereich_2;
		ntmp = zahl + ntmp;
		return ntmp;
	}

	static boolean daten_BewegenRichten_KI_Protokoll()
	{
		return false;
	}

	static boolean datenFuer_BewegenRichten_KI_SCHREIBEN()
	{
		return daten_BewegenRichten_KI_Protokoll() && !p.einlesenIstImGang(0);
	}

}
