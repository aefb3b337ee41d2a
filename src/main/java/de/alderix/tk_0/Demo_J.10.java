package de.alderix.tk_0;

public final class Demo_J {

	static final byte WIEDERHOLUNG_AKTION_NUR_SIEGER_BLINKEN = 2;

	static int b;

	static boolean dauerhaftSONDER;

	static boolean derALLERersteSchussWurdeAbgefeuert;	// Hilfsvariable: der allererste Schuß wurde abgefeuert

	static boolean einzelschritteWerdenUebersprungen;

	static J_Feld erstesFeldDasBeschossenWird;

	static int farbeFuerMeldung_AbweichendSPEZIAL;
	static J_Feld feldFuerMeldung_AbweichendSPEZIAL;

	static J_Feld feld_Gedrueckt;
	static J_Feld feld_Gueltig;
	static J_Feld feld_Gueltig_Gedrueckt;
	static J_Feld feld_Losgelassen;

	static byte modusWuerfeln;

	static int nrCluster;

	static int nrFeld_beiWarnungNurDIESES_SONDER;

	static Programm p;

	static int runde;

	static byte spielerAktiv;
	static byte spieler_KI_beiSpielGegenKIgegner;
	static byte spieler_NICHT_KI_beiSpielGegenKIgegner;

	static byte wiederholung_aktion;

	static byte zeigeMittelfelderAnSPEZIAL;

	/**
	 * Column 1 holds the die quotas of mode 1, and column 2 holds the dud quotas of mode 3.
	 */
	static int[][] anzahl_Zellen_JA;
	static int[][] anzahl_Zellen_NEIN;
	static int[][] anzahl_JA;
	static int[][] anzahl_NEIN;
	static int[][] anzahl_JA_max;
	static int[][] anzahl_NEIN_max;

	/**
	 * Indexed [spieler][benoetigt][die value 1..6]. It marks values already drawn on the current
	 * sheet.
	 */
	static boolean[][][] wuerfelergebnisse;
	static byte[][] anzahl_wuerfelergebnisse;
	static byte[][] anzahl_wuerfelergebnisse_Treffer;

	static boolean[][][] wuerfelergebnisse_Blindgaenger;
	static byte[][] anzahl_wuerfelergebnisse_Blindgaenger;

	static Sa sasaClusters;

	static int[] posX;
	static int[] posY;

	//============================================
	static J_Feld fuegeDiagonaleZuRepaintHinzu(final J_Feld feldAnfang, final J_Feld feldEnde, final int offset,
			final boolean offset_ist_Y) throws Ausnahme {

		// Erzeuge alle Felder, die für die (Teil-)Spur zum Repaint benötigt werden
		// offset und offset_ist_Y: minimale Verschiebung
		// (für Dicke der Spuren bei Sonderzuständen)

		int offsetX;
		if (!offset_ist_Y) {
			offsetX = offset;
		} else {
			offsetX = 0;
		}

		int offsetY;
		if (offset_ist_Y) {
			offsetY = offset;
		} else {
			offsetY = 0;
		}

		// setze Anfang an Einstiegspunkt
		int posX = feldAnfang.posX + offsetX;
		int posY = feldAnfang.posY + offsetY;
		J_Feld feld = feld( posX,  posY);

		while (true) {

			// Erzeuge je nach Sonderfall unterschiedliche Anzahl von zu setzenden Zellen in der Spur
			boolean sonderzustand14oder30;

			if (p.sonderzustand((byte)14) || p.sonderzustand((byte)30)) {
				sonderzustand14oder30 = true;
			} else {
				sonderzustand14oder30 = false;
			}

			boolean sonderzustand31 = p.sonderzustand((byte)31);

			if (sonderzustand14oder30 || sonderzustand31) {

				int i;
				if (sonderzustand31) {
					i = 2;
				} else {
					i = 1;
				}
				// Runs once for every field on the path. Under state 31 each field counts 2, under
				// 14 or 30 it counts 1.
				feld.zaehlerSaDauerhaft += (i);

			} // Ende: if Sonderzustand etc.

			// zum Repaint aufnehmen
			fuegeFeldZuRepaintHinzu(feld,  0);

			// Prüfe auf Ende
			int deltaX = feldEnde.posX - posX;
			int deltaY = feldEnde.posY - posY;
			// The walk stops when either axis is aligned with the end field, so for a non-diagonal
			// pair the returned field is not the end field. The caller relies on that remainder.
			if (deltaX == 0 || deltaY == 0) {
				break;
			}

			// suche nächstes Feld
			posX += dxy(deltaX);
			posY += dxy(deltaY);

			feld = feld( posX,  posY);

		} // Ende: while

		return feld;

	} // Ende: fuegeDiagonaleZuRepaintHinzu

	//*******************************************************************
	static void fuegeSpurZuRepaintHinzu(final J_Feld feldAnfang, final J_Feld feldEnde) throws Ausnahme {

		int i;
		J_Feld feld;
		int deltaX;
		int deltaY;

		if (!dauerhaftSONDER) {

			// Lies Abstand der Felder
			int dx = feldEnde.posX - feldAnfang.posX;
			int dy = feldEnde.posY - feldAnfang.posY;

			// This single-field path is used only for exact diagonals without dauerhaftSONDER.
			// With dauerhaftSONDER even an exact diagonal goes through the thickened path below.
			// If dx and dy are both 0, only the start field is added.
			if (M.abs(dx) == M.abs(dy)) {

				// Korrekte Diagonale: Anfangsfeld und alle Felder bis zum Ende einzeln aufnehmen

				fuegeFeldZuRepaintHinzu(feldAnfang,  0);

				if (dx > 0) {
					deltaX = 1;
				} else {
					deltaX = -1;
				}
				if (dy > 0) {
					deltaY = 1;
				} else {
					deltaY = -1;
				}

				final int iLimit = M.abs(dx);
				for (i = 1; i <= iLimit; ++i) {

					feld = feld(
							feldAnfang.posX + i * deltaX,
							feldAnfang.posY + i * deltaY);

					fuegeFeldZuRepaintHinzu(feld,  0);

				} // Ende: for i

				return;

			} // Ende: if dx == dy

		} // Ende: if nicht dauerhaftSONDER

		// Sonderfall
		J_Feld feldLetztes = fuegeDiagonaleZuRepaintHinzu(feldAnfang, feldEnde,  0,  false);

		int offsetX = feldEnde.posX - feldLetztes.posX;
		int offsetY = feldEnde.posY - feldLetztes.posY;
		if (offsetX == 0 && offsetY == 0) {

			// Diagonale endet genau am Ziel: verdicke sie in X- und in Y-Richtung
			int deltaDiag = dxy(feldLetztes.posX - feldAnfang.posX);

			fuegeDiagonaleZuRepaintHinzu( feldAnfang,  feldEnde,  deltaDiag,  false);

			deltaDiag = dxy(feldLetztes.posY - feldAnfang.posY);
			fuegeDiagonaleZuRepaintHinzu(feldAnfang, feldEnde,  deltaDiag,  true);

		} // Ende: if

		else {

			// Restversatz: parallel verschobene Diagonalen bis zum Ziel hinzufügen

			final boolean offset_ist_Y;
			if (offsetY != 0) {
				offset_ist_Y = true;
			} else {
				offset_ist_Y = false;
			}

			if (offset_ist_Y) {
				offsetX = offsetY;
			}

			int delta = 0;
			final int iLimit = M.abs(offsetX);
			// Each pass starts a parallel diagonal one step further along the residual axis. For
			// (0,0) to (5,2) these start at (1,0), (2,0) and (3,0), and the last one reaches (5,2)
			// exactly.
			for (i = 1; i <= iLimit; ++i) {
				delta += dxy(offsetX);
				fuegeDiagonaleZuRepaintHinzu(feldAnfang, feldEnde, delta, offset_ist_Y);
			} // for i

		} // Ende: else

		return;

	} // Ende: fuegeSpurZuRepaintHinzu

	//********************************************************************************
	static byte dxy(final int delta) { return (delta > 0) ? (byte)1 : (byte)-1; }

	//********************************************************************************
	static boolean siegerBlinkenAktiv() {  return Sch.wiederholungAktiv && wiederholung_aktion == WIEDERHOLUNG_AKTION_NUR_SIEGER_BLINKEN; }

	//********************************************************************************
	static boolean istSonderzustandMitGgfsFolgenderSpurGelb() {

		if (p.sonderzustand((byte)14) || p.sonderzustand((byte)30) || p.sonderzustand((byte)31)) {
			return true;
		}

		return false;

	} // Ende: istSonderzustandMitGgfsFolgenderSpurGelb

	//********************************************************************************
	static void spurErzeugen(final boolean gedrueckt_Losgelassen_verwenden) throws Ausnahme {

		// bei dauerhaftSONDER ohne Gedrückt/Losgelassen wird die Spur zwischen den gültigen Feldern gebildet
		boolean gedruecktLosgelassen;
		// Only with dauerhaftSONDER and no pressed/released request is the trace built between the
		// valid fields.
		if (dauerhaftSONDER && !gedrueckt_Losgelassen_verwenden) {
			gedruecktLosgelassen = false;
		} else {
			gedruecktLosgelassen = true;
		}

		J_Feld feldAnfang;
		if (gedruecktLosgelassen) {
			feldAnfang = feld_Gedrueckt;
		} else {
			feldAnfang = feld_Gueltig_Gedrueckt;
		}

		fuegeSpurZuRepaintHinzu(feldAnfang, gedruecktLosgelassen ? feld_Losgelassen : feld_Gueltig);

	} // Ende: spurErzeugen

	//================================================
	static void fuegeFeldZuRepaintHinzu_ZwecksMeldung() throws Ausnahme {

		if (p.einlesenIstImGang(0)) {
			return;
		}

		J_Feld feld;

		// Sonderfall: beide Mittelfelder anzeigen

		if (zeigeMittelfelderAnSPEZIAL == 1) {

			fuegeZweiMittelfelderHinzu( 0);

			return;

		} else {
			// During a replay the field stored by the dice pass is used, which is why that pass
			// does not clear it in replay.
			if (Sch.wiederholungAktiv) {
				feld = erstesFeldDasBeschossenWird;
			} else if (feldFuerMeldung_AbweichendSPEZIAL == null) {
				feld = feldAktiv();
			} else {
				feld = feldFuerMeldung_AbweichendSPEZIAL;
			}
		} // Ende: else

		boolean spurSonderzustand;

		if (p.sonderzustand((byte)14) || istSonderzustandMitGgfsFolgenderSpurGelb()) {
			spurSonderzustand = true;
		} else {
			spurSonderzustand = false;
		}
		// Outside the special states, a single field is repainted during a replay, or when a field
		// exists and no middle fields are requested. Otherwise the trace between the valid fields
		// is drawn.
		if (!spurSonderzustand && (Sch.wiederholungAktiv || feld != null && zeigeMittelfelderAnSPEZIAL == 0)) {

			fuegeFeldZuRepaintHinzu(feld,  0);

		} else {

			if (spurSonderzustand) {
				dauerhaftSONDER = true;
			}

			spurErzeugen( false);

		} // Ende: else

		// Always cleared after use, so dauerhaftSONDER only affects the trace built in this call.
		dauerhaftSONDER = false;

		return;

	} // Ende: fuegeFeldZuRepaintHinzu_ZwecksMeldung

	//********************************************************************************
	static void ggfs_volleZellenZuruecksetzen(final byte spieler, final byte benoetigt) {

		final byte max = 6;
		// Draws work without replacement per player and needed number. Once all six values 1 to 6
		// have come up, the sheet starts over. Index 0 of the third dimension is unused.
		if (anzahl_wuerfelergebnisse[spieler][benoetigt] == max) {

			final int jLimit = max;
			for (int j = 1; j <= jLimit; ++j) {
				wuerfelergebnisse[spieler][benoetigt][j] = false;
			} // Ende: for j
			anzahl_wuerfelergebnisse[spieler][benoetigt] = 0;
			anzahl_wuerfelergebnisse_Treffer[spieler][benoetigt] = 0;

		} // Ende: if voll

		return;

	} // Ende: ggfs_volleZellenZuruecksetzen

	//********************************************************************************
	static boolean sowohlTrefferAlsAuchKEINtreffer_nochMoeglich(final byte spieler, final byte benoetigt) {

		boolean z = false;

		final byte max = 6;
		final int anzahl  = anzahl_wuerfelergebnisse[spieler][benoetigt];
		final int anzahlTreffer  = anzahl_wuerfelergebnisse_Treffer[spieler][benoetigt];

		// Values from benoetigt to 6 are hits. For example, benoetigt 4 gives three hit values: 4,
		// 5 and 6. Once all of them have been drawn, the method returns false.
		final byte anzahlTreffer_moeglich_max = (byte) (max - benoetigt + 1);
		final byte anzahlTreffer_moeglich_noch = (byte) (anzahlTreffer_moeglich_max - anzahlTreffer);
		if (anzahlTreffer_moeglich_noch == 0) {
			return z;
		}

		final byte untereGrenzeTmp =  (byte)(benoetigt - 1);

		final byte anzahlKEINTreffer_moeglich_noch = (byte) (max - anzahl - anzahlTreffer);
		if (anzahlKEINTreffer_moeglich_noch > 0) {
			z = true;
		}

		return z;

	} // Ende: sowohlTrefferAlsAuchKEINtreffer_nochMoeglich

	//*******************************************************************
	static void wuerfelnFuerAktivesCluster() throws Ausnahme {

		// ermittle für jedes Fahrzeug im aktiven Cluster, ob es beschossen wird, würfle je nach modusWuerfeln
		// und nimm sein Feld zum Repaint auf

		p.einlesenIstImGang(0);

		// The first shot-at field is kept during a replay, so the message can point at the same
		// field again.
		if (!Sch.wiederholungAktiv) {
			erstesFeldDasBeschossenWird = null;
		}

		Sa saCluster = Sa.holeInSasaAnStelle(sasaClusters, nrCluster);

		final int iLimit = saCluster.laenge();
		for (int i = 1; i <= iLimit; ++i) {

			final int nrFz = saCluster.wertAn(i);

			J_Fahrzeug fz = fz(nrFz);
			J_Feld feld = fz.feld;

			boolean bedingung_Test;
			if (runde == 3 && spielerAktiv == 1 && nrCluster == 6) {
				bedingung_Test = true;
			} else {
				bedingung_Test = false;
			}

			if (bedingung_Test) {
				int nr = fz.nr;
				int posX = feld.posX;
				int posY = feld.posY;
			}

			final boolean wirdBeschossenParam;
			boolean bedingung_tmp = fahrzeugWirdBeschossen(fz);
			if (bedingung_tmp && !fz.wirdNichtECHTbeschossen()) {
				wirdBeschossenParam = true;
			} else {
				wirdBeschossenParam = false;
			}

			switch (modusWuerfeln) {

			case 1:

			{

				if (wirdBeschossenParam) {

					final byte benoetigt = fz.benoetigteWuerfelzahl;

					// unsichtbaren Gegener faktorisieren
					final byte spieler_tmp = spieler_KI_beiSpielGegenKIgegner;
					if (fz.feld.besitzer == spieler_tmp) {
						if (fz.wirdVonMindestensEinemUNSICHTBARENgegnerBeschossen) {
							int benoetigteWuerfelzahl_OHNE_unsichtbar = berechne_benoetigteWuerfelzahl_KI(fz, fz.feld, spieler_tmp);
							int benoetigteWuerfelzahl_MIT_unsichtbar = benoetigt;
							// The difference is clamped to at least 1 danger point.
							byte ntmp = (byte) (benoetigteWuerfelzahl_OHNE_unsichtbar - benoetigteWuerfelzahl_MIT_unsichtbar);
							if (ntmp < 1) {
								ntmp = 1;
							}
							feld.anzahl_gefahrenpunkte_unsichtbar_fuer_KI = ntmp;
						} // Ende: if unsichtbar

					} // Ende: if

					final byte spieler = feld.besitzer;

					ggfs_volleZellenZuruecksetzen(spieler, benoetigt);

					final byte max = 6;
					final int anzahl  = anzahl_wuerfelergebnisse[spieler][benoetigt];
					final int maxTmp = max - anzahl;

					final byte startIndex = 1;
					final int jLimit = max;

					// Vorbereitung: ermittle Grenzen
					int zufallszahl_max = maxTmp;

					// Grenzen korrigieren, wenn die Treffer- oder Fehlwurf-Quote bereits ausgeschöpft ist
					if (sowohlTrefferAlsAuchKEINtreffer_nochMoeglich(spieler, benoetigt)) {

						final int anzahl_wue_tmp = anzahl_wuerfelergebnisse[spieler][benoetigt];
						final int anzahl_wue_Treffer_tmp = anzahl_wuerfelergebnisse_Treffer[spieler][benoetigt];
						int delta = 0;
						byte untereGrenze = startIndex;
						int obereGrenze = jLimit;

						boolean korrigieren = false;

						// When the JA quota is reached, only the still-open values below benoetigt
						// stay eligible. Example: benoetigt 4, values 2 and 5 already drawn, one
						// of them a miss. That gives 3 - 1 + 1 - 1 = 2, so the draw picks among 1
						// and 3, which the scan from value 1 reaches first.
						if (anzahl_JA[spieler][1] >= anzahl_JA_max[spieler][1]) {

							obereGrenze = (byte) (benoetigt - 1);
							delta = anzahl_wue_tmp - anzahl_wue_Treffer_tmp;
							korrigieren = true;

						} else if (anzahl_NEIN[spieler][1] >= anzahl_NEIN_max[spieler][1]) {

							untereGrenze = benoetigt;
							delta = anzahl_wue_Treffer_tmp;
							korrigieren = true;

						} // Ende: if

						if (korrigieren) {
							byte zufallszahl_max_neu = (byte) (obereGrenze - untereGrenze + 1 - delta);
							// If the corrected range would be empty, the uncorrected range is
							// kept.
							if (zufallszahl_max_neu > 0) {
								zufallszahl_max = zufallszahl_max_neu;
							}
						} // Ende: if

					}  // Ende: if Wenn: Sowohl Treffer als auch KEIN Treffer noch möglich ist

					if (bedingung_test()) {

					}

					int zufallszahl = M.zufallszahl_aus_max(zufallszahl_max);

					// ziehe den Würfelwert aus den noch nicht gewürfelten Werten
					int j = startIndex;
					// Picks the zufallszahl-th value not yet drawn on this sheet.
					while (j <= jLimit) {

						if (!wuerfelergebnisse[spieler][benoetigt][j] && --zufallszahl == 0) {

							fz.wuerfelzahl = j;
							break;

						} // Ende: if

						++j;

					} // Ende: while

					// The JA/NEIN tally uses the drawn value, before the edition 1 override below
					// replaces it.
					if (fz.wuerfelzahl >= benoetigt) {
						anzahl_JA[spieler][1]++;
					} else {
						anzahl_NEIN[spieler][1]++;
					}

					// der allererste Schuß trifft in Edition 1 immer
					if (!derALLERersteSchussWurdeAbgefeuert && Anw.edition() == 1) {

						derALLERersteSchussWurdeAbgefeuert = true;

						fz.wuerfelzahl = fz.benoetigteWuerfelzahl;
					} // Ende: if

					// übernehme Wuerfelwert in Runden-Liste
					wuerfelergebnisse[spieler][benoetigt][fz.wuerfelzahl] = true;
					anzahl_wuerfelergebnisse[spieler][benoetigt]++;

					// zähle Treffer
					if (fz.wuerfelzahl >= benoetigt) {
						anzahl_wuerfelergebnisse_Treffer[spieler][benoetigt]++;
					}

					fuegeFeldZuRepaintHinzu(feld, 0);

					if (erstesFeldDasBeschossenWird == null) {
						erstesFeldDasBeschossenWird = feld;
					} //  Ende: if erstesFeld

				} // Ende: wirdBeschossenParam

				break;

			} // Ende: case 1

			case 2:

				if (wirdBeschossenParam) {
					fuegeFeldZuRepaintHinzu(feld, 0);
				} // Ende: if

				break;

			case 3:

			{

				if (wirdBeschossenParam) {

					int zufallszahl;

					boolean esGibtNochWahlmoeglichkeit;
					Sa saVon = fz.saNrnFzeVonDenenEsBeschossenWird;

					// Schützen entladen, sofern sie den Schuß nicht künstlich zurückhalten
					int j;
					int jLimit = saVon.laenge();
					// A shooter that holds back its shot artificially keeps its ball.
					for (j = 1; j <= jLimit; ++j) {

						final int nrVon = saVon.wertAn(j);
						J_Fahrzeug fzWuerfelnd = fz(nrVon);
						if (!fzWuerfelnd.haeltSchussKuenstlichZurueck) {
							fzWuerfelnd.ballVorhanden = false;
						} // Ende: if

					} // Ende: for j

					boolean wuerfelzahl_Genuegt = fz.wuerfelzahl_Genuegt();

					final byte spieler = feld.besitzer;
					if (wuerfelzahl_Genuegt) {

						final byte maxSollNaiv = 10;
						final byte rateBlindgaenger_min = 3;

						// Blindgänger-Rate 1 zu divisorRateBlindgaenger, steigt mit der Zahl der Schützen
						byte divisorRateBlindgaenger = (byte) (rateBlindgaenger_min + fz.anzahlFzeVonDenenEsBeschossenWird - 1);
						if (divisorRateBlindgaenger > maxSollNaiv) {
							divisorRateBlindgaenger = maxSollNaiv;
						} // Ende: if

						final byte max = divisorRateBlindgaenger;
						int summeZellen;

						// Each hit that counts adds one JA cell and divisor-1 NEIN cells, the
						// expected share of duds and non-duds.
						for (byte iModus = 1; iModus <= 2; ++iModus) {

							int[][] ar_anzahl_Zellen;
							if (iModus == 1) {
								ar_anzahl_Zellen = anzahl_Zellen_JA;
								summeZellen = 1;
							} else {
								ar_anzahl_Zellen = anzahl_Zellen_NEIN;
								summeZellen = max - 1;
							} // Ende: else

							ar_anzahl_Zellen[spieler][2] += summeZellen;

						} // Ende: for iModus

						final int anzahl_Ereignisse = anzahl_Zellen_JA[spieler][2];
						final int summe_JA_NEIN = (anzahl_Zellen_JA[spieler][2]
								+ anzahl_Zellen_NEIN[spieler][2]);

						for (byte iModus = 1; iModus <= 2; ++iModus) {

							int[][] ar_anzahl_Zellen;
							int[][] ar_anzahl_max;

							if (iModus == 1) {
								ar_anzahl_Zellen = anzahl_Zellen_JA;
								ar_anzahl_max = anzahl_JA_max;
							} else {
								ar_anzahl_Zellen = anzahl_Zellen_NEIN;
								ar_anzahl_max = anzahl_NEIN_max;
							} // Ende: else

							final int anzahl_Zellen = ar_anzahl_Zellen[spieler][2];

							// Quota = ceil(cells * JA cells / all cells). Example: JA 1, NEIN 2
							// gives a JA quota of ceil(1/3) = 1 and a NEIN quota of ceil(2/3) = 1.
							final int produkt=  anzahl_Zellen	* anzahl_Ereignisse;
							int ntmp = produkt / summe_JA_NEIN;

							// aufrunden
							final int rest = produkt % summe_JA_NEIN;
							if (rest > 0) {
								ntmp += 1;
							}

							ar_anzahl_max[spieler][2] = ntmp;

						} // Ende: for iModus

						if (anzahl_wuerfelergebnisse_Blindgaenger[spieler][divisorRateBlindgaenger] == max) {

							jLimit = max;
							for (j = 1; j <= jLimit; ++j) {
								wuerfelergebnisse_Blindgaenger[spieler][divisorRateBlindgaenger][j] = false;
							} // Ende: for j
							anzahl_wuerfelergebnisse_Blindgaenger[spieler][divisorRateBlindgaenger] = 0;

						} // Ende: if voll

						final int anzahl  = anzahl_wuerfelergebnisse_Blindgaenger[spieler][divisorRateBlindgaenger];
						int maxTmp = max - anzahl;

						// Vorbereitung: ermittle Grenzen
						int zufallszahl_max = maxTmp;
						int startIndex = 1;
						jLimit = max;

						esGibtNochWahlmoeglichkeit = false;

						// The last value, max, is the dud value. The quota correction applies only
						// while that value is still open and at least two values remain.
						if (!wuerfelergebnisse_Blindgaenger[spieler][divisorRateBlindgaenger][max] && maxTmp >= 2) {

							esGibtNochWahlmoeglichkeit = true;

							// Test auf Überschwankungen
							if (anzahl_JA[spieler][2] >= anzahl_JA_max[spieler][2]) {

								// Lowering the count by one keeps the draw off the last open
								// value, which is max, so no dud is drawn.
								zufallszahl_max--;

							} else if (anzahl_NEIN[spieler][2] >= anzahl_NEIN_max[spieler][2]) {

								// The scan starts at max, the only value it can then reach.
								zufallszahl_max = 1;
								startIndex = jLimit;

							} // Ende: else JA

						} // Ende: if max is not set

						zufallszahl = M.zufallszahl_aus_max(zufallszahl_max);

						int ergebnis = 0;

						// suche aus offenen
						j = startIndex;
						while (j <= jLimit) {

							if (!wuerfelergebnisse_Blindgaenger[spieler][divisorRateBlindgaenger][j] && --zufallszahl == 0) {

								ergebnis = j;
								break;

							} // Ende: Wenn

							++j;

						} // Ende: while

						wuerfelergebnisse_Blindgaenger[spieler][divisorRateBlindgaenger][ergebnis] = true;
						anzahl_wuerfelergebnisse_Blindgaenger[spieler][divisorRateBlindgaenger]++;

						boolean istBlindgaenger;
						// A dud is the value equal to the divisor, one value out of divisor values
						// on each sheet.
						if (ergebnis == divisorRateBlindgaenger) {
							istBlindgaenger = true;
						} else {
							istBlindgaenger = false;
						}

						if (istBlindgaenger) {
							anzahl_JA[spieler][2]++;
						} else {
							anzahl_NEIN[spieler][2]++;
						}

						// Korrektur über Schwierigkeitsgrad

						if (schwierigkeitsgrad_verwenden()) {

							byte delta = delta_schwierigkeitsgrad();
							if (delta != 0) {

								int divisor = 9;
								int dividend = M.abs(delta);
								zufallszahl = M.zufallszahl_aus_max(divisor);
								// When the draw out of 9 is at most |delta|, the outcome may be
								// flipped. A negative delta turns shots at the non-KI player's
								// vehicles into duds and clears duds on the other side. A positive
								// delta does the reverse.
								if (zufallszahl <= dividend) {

									if (!istBlindgaenger) {

										if ((delta < 0 && spieler == spieler_NICHT_KI_beiSpielGegenKIgegner)
												||
												(delta > 0 && spieler != spieler_NICHT_KI_beiSpielGegenKIgegner)) {

											istBlindgaenger = true;

										} // Ende: if

									} else {

										if (istBlindgaenger && ((delta > 0 && spieler == spieler_NICHT_KI_beiSpielGegenKIgegner)
												|| (delta < 0 && spieler != spieler_NICHT_KI_beiSpielGegenKIgegner))) {

											istBlindgaenger = false;

										} // Ende: if

									} // Ende: else

								} // Ende: if Zufallszahl trifft

							} // Ende: if

						} // Ende: if schwierigkeitsgrad_verwenden

						if (istBlindgaenger) {

							wuerfelzahl_Genuegt = false;

							fz.trefferWarBlindgaenger = true;

						} // Ende: if

					} // Ende: if wuerfelzahl_Genuegt

					fz.getroffen = wuerfelzahl_Genuegt;
					// Publishing mode 2 never lets a vehicle be hit.
					if (modusPublishing() == 2) {
						fz.getroffen = false;
					} // Ende: if

				} // Ende: if wirdBeschossenParam

				// Cleared for every vehicle in the cluster in mode 3, whether or not it was shot
				// at.
				fz.istImAktuellenCluster = false;

				fuegeFeldZuRepaintHinzu(feld,  0);

				break;

			} // Ende: case 3

			} // Ende: switch

		} // Ende: for i

		Sa.ggfsSetzeDannGibFrei(saCluster);

		// After a step-by-step dice pass, the next pass only repaints, in mode 2.
		if (modusWuerfeln == 1 && !einzelschritteWerdenUebersprungen) {
			modusWuerfeln = 2;
		}

		return;

	} // Ende: wuerfelnFuerAktivesCluster

	static void setze_feldFuerWarnung_Abweichend(final J_Feld feld, final int ggfsFarbe) {

		// Ignored while reading is in progress.
		if (p.einlesenIstImGang(0)) {
			return;
		}

		feldFuerMeldung_AbweichendSPEZIAL = feld;
		nrFeld_beiWarnungNurDIESES_SONDER = feld.nr;

		// A colour of 0 or less keeps the previous message colour. feld must not be null.
		if (ggfsFarbe > 0) {
			farbeFuerMeldung_AbweichendSPEZIAL = ggfsFarbe;
		} // Ende: if

		return;

	} // Ende: setze_feldFuerWarnung_Abweichend

	//*******************************************************************
} // Ende: Klasse Demo_J
