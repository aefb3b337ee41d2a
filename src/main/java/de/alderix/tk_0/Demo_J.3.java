package de.alderix.tk_0;

public final class Demo_J {

	static int anzahlFahrzeuge;
	static int anzahlFahrzeugtypen;

	/*
	 * Programm
	 */

	static Programm p;

	static byte posXmax;
	static byte posYmax;
        static byte spielerAktiv;
	static boolean spieloberflaecheAktiv;
	static byte status_anfaenglich;

	/*
	 * Versionsstufe der erste Zeile in den Daten.
	 */
	static int version_ErsteInDaten;

        static final boolean[] z1_Passwort_auchWennNicht_entwickler_J = {
                    false, false, false, true, true
    };

	static final byte[] schriftgroesseFuerModell = { 0, 12, 16, 20 };

	static final int zahlenwert_groesserAlsAlle = M.zahlenWertFuerBit[15];

	/**
	 * Row 0 is a placeholder; rows 1 to 9 use columns 1 to 3, which never decrease within a row.
	 */
	static final byte[][] deltaBereiche_INTERN = {
	{ 0 }, // 0
		{ 0, 2, 2, 3 },// 1
		{ 0, 2, 3, 3 },// 2
		{ 0, 3, 3, 4 },// 3
		{ 0, 3, 3, 4 },// 4
		{ 0, 3, 4, 5 },// 5
		{ 0, 3, 5, 5 },// 6
		{ 0, 3, 5, 6 },// 7
		{ 0, 4, 5, 6 },// 8
		{ 0, 4, 6, 7 } // 9
	};
        
	/*
	 * Schriftgroesse, Modellgroesse, Zoomfaktor (Indizes 1 bis 3)
	 */
        static final int[][] kombinationen_schriftgroesse_modell_zoomfaktor = {
                { 0 }, // 0
                { 0,  12, 1, 1}, // 1
                { 0,  16, 2, 1}, // 2
                { 0,  20, 3, 1}, // 3
                { 0,  24, 1, 2}, // 4
                { 0,  32, 2, 2}, // 5
                { 0,  36, 1, 3}, // 6
                { 0,  40, 3, 2}, // 7
                { 0,  48, 2, 3}, // 8
                { 0,  60, 3, 3}, // 9
                { 0,  64, 2, 4}, // 10
                { 0,  72, 1, 6}, // 11
                { 0,  80, 3, 4}, // 12
                { 0,  96, 2, 6}, // 13
                { 0, 108, 1, 9}, // 14
                { 0, 120, 3, 6}, // 15
                { 0, 128, 2, 8}, // 16
                { 0, 144, 2, 9}, // 17
                { 0, 160, 3, 8}, // 18
                { 0, 200, 3,10}, // 19
                { 0, 240, 3,12}, // 20
                { 0, 280, 3,14}, // 21
                { 0, 320, 3,16}, // 22
                { 0, 360, 3,18}, // 23
                { 0, 400, 3,20}, // 24
        };                
        
        static Sa saNrnFreieFelderEineHaelfte = new Sa();

        /*
         * Buttons
         */
        static Button buttonLinks = new Button();
        static Button buttonRechts = new Button();
        static Button buttonText = new Button();

        /*
         * Statischer Text
         */
        static StringBuffer sbText = new StringBuffer();

        static Sa saPosXmax_Alle = new Sa();
        static Sa saPosYmax_Alle = new Sa();

        static Sa saFelderWeiss_AnfPha = new Sa();

        /*
         * Fahrzeuge
         */
        static J_Fahrzeug[] fahrzeuge = new J_Fahrzeug[47];

	/*
	 * Spieler
	 */

	static byte[] standardrichtung = new byte[3];
        static byte[] modus_KI = new byte[3];
	static int[] posX_Camp = new int[3];
	static int[] posY_Camp = new int[3];
        
	// Belegung fahrzeugtypen[1..7][1..4]: 1=drueber, 2=lang, 3=stark, 4=dick
        static boolean[][] fahrzeugtypen = new boolean[8][5];

	static byte[] ziffern_fuerStartwert = new byte[3 + 1];

	/*
	 * Felder
	 */
	static J_Feld[] felder = new J_Feld[211];
	/**
	 * Positions run from 1 to 14 in X and 1 to 15 in Y, and 14 times 15 = 210 fields fit into
	 * felder[1..210].
	 */
	static int[][] nrnFelder = new int[15][16];

	static byte[] zustandSpieler = new byte[3];
        static int[] anzahlFelderVerbunden = new int[3];
        static int[] anzahlFelderVerbunden_urspruenglich_eigen = new int[3];
        static int[] anzahlWertpunkte_mal_100_EXAKT = new int[3];
	static boolean[] spielerIstBesiegt = new boolean[3];
        
	static int[][] anzahl_Zellen_JA = new int[3][3];
	static int[][] anzahl_Zellen_NEIN = new int[3][3];
	static int[][] anzahl_JA = new int[3][3];
	static int[][] anzahl_NEIN = new int[3][3];
	static int[][] anzahl_JA_max = new int[3][3];
	static int[][] anzahl_NEIN_max = new int[3][3];
        
	static Sa[] saFelderFuerPasscode = new Sa[3];
	static byte[] linkshaender = new byte[3];
	static boolean[] sonderthema_behandelt = new boolean[40 + 1];

	static Sa[] saFahrzeugeFuerSpieler_Draussen = new Sa[3];
	static Sa[] saFahrzeugeFuerSpieler_Draussen_SoebenErst = new Sa[3];
	static Sa[] saFahrzeugeFuerSpieler = new Sa[3];

	/**
	 * Sized 1 + 6 so die faces 1 to 6 index directly and index 0 stays unused; the Blindgaenger
	 * arrays do the same for 1 to 10.
	 */
	static boolean[][][] wuerfelergebnisse = new boolean[3][1 + 6][1 + 6];
	static byte[][] anzahl_wuerfelergebnisse = new byte[3][1 + 6];
	static byte[][] anzahl_wuerfelergebnisse_Treffer = new byte[3][1 + 6];
	static boolean[][][] wuerfelergebnisse_Blindgaenger = new boolean[3][1 + 10][1 + 10];
	static byte[][] anzahl_wuerfelergebnisse_Blindgaenger = new byte[3][1 + 10];

	static boolean toggle_statt_Zuegen_Schritte_zeichnen = false;

	static Sa saFeldNrnFuerRepaint = new Sa();

	static Sa sasaClusters = new Sa();
	static Sa saCluster_g = new Sa();
	static Sa saWertReihenfolge = new Sa();
	static Sa saReihenfolge_Wuerfeln = new Sa();

	static Sa sasaMoeglicheZiele_nrFz = new Sa();
	static Sa sasaMoeglicheZiele_richtung = new Sa();

	static Sa sasaSammlungenRichtungen = new Sa();

	static Sa saFelder_Dauerhaft = new Sa();

	static Sa saFahrzeuge_Getroffen_nrFz = new Sa();
	static Sa saFahrzeuge_Getroffen_nrFeld = new Sa();

	static Sa saNrnNichtErste = new Sa();
	static Sa saRichtungRandzone = new Sa();

	static Sa saNrnMoeglicheANDEREziele_fuer_fzErstesDasMEHRalsEinenGegnerBeschiessenKann = new Sa();

	static Sa saSonderthemenZumAktivieren = new Sa();

	static Sa saCluster_Beschossen = new Sa();

	static Sa saCluster_WuerfelzahlGenuegt = new Sa();

	static Sa saFelderFuerAuswahl = new Sa();

	static Sa saFelderFuerPasscode_Abfrage = new Sa();

	static WrapInt wiAnzahlEroberbareFelder_max = new WrapInt();

	static Sa saNrnFze_Nachruecken_Langsam = new Sa();
	static Sa saNrnFze_Nachruecken_Schnell = new Sa();
	static Sa saFzeNaechste = new Sa();
	static WrapInt wi_lese_DateiDaten = new WrapInt();

	static Sa sa_Sonder_Ric_Aen = new Sa();

	static Sa[] saPasswortFuerSpieler = new Sa[3];

	static Sa saPasswortFuerSpieler_KI_ohne_halbautomatisch_Richten = new Sa();
	static Sa saPasswortFuerSpieler_KI_halbautomatisch_RichtenUNDziehen = new Sa();

	static int[] defizit = new int[3];
	static boolean[] spielerKannDasBesetzteEigeneCampNichtMehrBeschiessen = new boolean[3];

	static boolean[] esWurde_perKI_gezogen = new boolean[3];
	static boolean[] esWurde_perKI_gerichtet = new boolean[3];
        static byte[] fahrzeugtypen_ziffer_fuer_Ic_Launcher = new byte[8];

	static Sa[] saGeparkte = new Sa[3];

	static int[] anzahlZuege_max_array = new int[8];
	
	static Sa[][] saFelderAnGrenze = new Sa[3][3];

	static int[] posX = new int[3];
	static int[] posY = new int[3];

	static J_Fahrzeug[] fz_VerbindungHerstellen = new J_Fahrzeug[3 + 1];

	static Sa[] saNrnFelderEroberbar = new Sa[4 + 1];
        
	static int[] anzahlFelderEroberbar_array = new int[4 + 1];

	static byte[] rr = new byte[3];
	static int[] zX = new int[3];
	static int[] zY = new int[3];
	static byte[] zP = new byte[3];
	static boolean[] zuege_und_schritte_wurden_Berechnet = new boolean[8];
	static int[] wertFz_beiBerechnungDefizit = new int[3];
	static boolean[] zielfeldIstZugaenglich = new boolean[8];

	static boolean[] fehlerreaktion_touchImBereichTutorial = new boolean[3];
	static byte[] fehlerreaktion_richtungenRandzone = new byte[3];
	static int[] x0 = new int[16];
	static int[] y0 = new int[16];
	
        static int version() {
		// Returns the version recorded in the data only while reading is in progress, otherwise
		// the fixed value 123.
		return p.einlesenIstImGang(0)
			? p.version_Entwickler_in_DateiDaten_bzw_DateiProtokoll
			: 123;
	}

	/**
	 * Inclusive bound: bisVersion(v) and abVersion(v) are both true when the version equals v.
	 */
	static boolean bisVersion(int versionGrenze) {
		return version() <= versionGrenze;
	}

	static boolean abVersion(int versionGrenze) {
		return version() >= versionGrenze;
	}

	static boolean abVersion_ErsteInDaten(int versionGrenze) {
		return version_ErsteInDaten >= versionGrenze;
	}

	static boolean spieloberflaecheAktiv() {
		return spieloberflaecheAktiv;
	}

	// Spiegelt die Position auf die gegenueberliegende Seite
	static int invertierePosX(int posX) {
		// Mirrors 1-based coordinates: 1 maps to posXmax and posXmax maps to 1; with posXmax 14,
		// position 3 maps to 12.
		return posXmax - (posX - 1);
	}

	static int invertierePosY(int posY) {
		return posYmax - (posY - 1);
	}

	// Richtungen laufen zyklisch von 1 bis 8
	static byte veraendereRichtung(byte richtung, int delta) {
		byte richtungNeu = (byte) (richtung + delta);
		if (richtungNeu < 1) {
			richtungNeu += 8;
		} else if (richtungNeu > 8) {
			richtungNeu -= 8; 
		}
		return richtungNeu;
	}

	static byte gegenrichtung(byte richtung) {
		// Four steps is half the circle of eight, so 2 becomes 6 and 6 becomes 2.
		return veraendereRichtung(richtung, 4);
	}

	static J_Feld feld(int posX, int posY) {
		return felder[nrnFelder[posX][posY]];
	}

	static J_Feld feld(int nr) {
		return felder[nr];
	}

	static J_Feld feldInvers(int posX, int posY) {
		return feld(invertierePosX(posX), invertierePosY(posY));
	}

	static boolean linkeStattObereHaelfte() {
		// An odd posYmax splits the board into left and right halves, an even one into top and
		// bottom.
		return M.istUngerade(posYmax);
	}

	static void pruefeObInRichtigerHaelfte(int posX, int posY) throws Ausnahme {
		boolean falschHaelfte;
		if (!linkeStattObereHaelfte()) {
			// With posYmax 14, rows 1 to 7 are the top half and row 8 already belongs to the
			// mirrored half.
			falschHaelfte = posY > posYmax / 2;
		} else {
			falschHaelfte = posX > posXmax / 2;
		}
		if (falschHaelfte) {
			p.programmierfehler("Falsche H\u00e4lfte!");
		}
	}

	static void setzeLandschaft_nurEINEhaelfte_andereHaelfteAutomatisch(int posX, int posY,
		byte p_landschaftstyp) throws Ausnahme {
		// While status_anfaenglich is 1, every type other than 1 is stored as 0.
		if (status_anfaenglich == 1 && p_landschaftstyp != 1) {
			p_landschaftstyp = 0;
		}
		// Only the given half may be set; the mirrored field gets the same value, so the board
		// stays point-symmetric.
		pruefeObInRichtigerHaelfte(posX, posY);
		J_Feld feld = feld(posX, posY);
		feld.landschaftstyp = p_landschaftstyp;
		feldInvers(posX, posY).landschaftstyp = p_landschaftstyp;
	}

	static Sa saFahrzeuge(byte spieler) {
		return saFahrzeugeFuerSpieler[spieler];
	}

	static Sa saFahrzeuge_aktiv() {
		return saFahrzeugeFuerSpieler[spielerAktiv];
	}

	static J_Fahrzeug erzeugeFahrzeug(int nrFahrzeugtyp, byte spieler) throws Ausnahme {
		// Incremented before storing, so vehicles occupy fahrzeuge[1] upward and slot 0 stays
		// empty; the array of 47 holds at most 46 vehicles.
		anzahlFahrzeuge++;
		J_Fahrzeug fz = new J_Fahrzeug(fahrzeugtypen[nrFahrzeugtyp][1],
			fahrzeugtypen[nrFahrzeugtyp][2], fahrzeugtypen[nrFahrzeugtyp][3],
			fahrzeugtypen[nrFahrzeugtyp][4]);
		fahrzeuge[anzahlFahrzeuge] = fz;
		// The entry for this player must already hold an Sa, because the array starts with null
		// elements.
		saFahrzeugeFuerSpieler[spieler].fuegeHinzu(fz.nr);
		return fz;
	}

	static void erzeugeFahrzeugtyp(boolean dick, boolean lang, boolean stark, boolean drueber,
		int p_ziffer_fuer_Ic_Launcher ) throws Ausnahme {
		// Checked before incrementing, so types occupy indices 1 to 7 of the 8 rows and row 0 is
		// never filled.
		if (anzahlFahrzeugtypen == 7) {
			p.programmierfehler("Zu viele Fahrzeugtypen");
		}
		if (stark && lang) {
			p.programmierfehler("stark und lang nicht gleichzeitig");
		}
		if (drueber) {
			if (dick) {
				p.programmierfehler("drueber und dick nicht gleichzeitig");
			}
			if (!lang) {
				p.programmierfehler("drueber muss LANG sein");
			}
		}
		anzahlFahrzeugtypen++;
		// Stored as 1=drueber, 2=lang, 3=stark, 4=dick, which differs from the parameter order;
		// erzeugeFahrzeug reads them back in column order 1 to 4.
		fahrzeugtypen[anzahlFahrzeugtypen][1] = drueber;
		fahrzeugtypen[anzahlFahrzeugtypen][2] = lang;
		fahrzeugtypen[anzahlFahrzeugtypen][3] = stark;
		fahrzeugtypen[anzahlFahrzeugtypen][4] = dick;
		fahrzeugtypen_ziffer_fuer_Ic_Launcher[anzahlFahrzeugtypen] = (byte)p_ziffer_fuer_Ic_Launcher;
	}

       static void pruefeFeld(J_Fahrzeug fz, J_Feld feld) throws Ausnahme {
		if (feld.fz != null) {
			p.programmierfehler("Feld ist belegt");
		}
		if (!feld.istZugaenglich(fz)) {
			p.programmierfehler("Feld ist f\u00fcr diesen Fahrzeugtyp gesperrt");
		}
	}

	/**
	 * Fixed at 0, so the two following methods currently always return 0.
	 */
	static byte modusPublishing() {
		return 0;
	}

	static byte nr_density_Ic_launcher() {
		byte nr_density_Ic_launcher;
		if (modusPublishing() != 1) {
			nr_density_Ic_launcher = 0;
		} else {
			nr_density_Ic_launcher = 5;
		}
		return nr_density_Ic_launcher;
	}

	static byte ziffer_fuer_Ic_Launcher() {
		byte ziffer_fuer_Ic_Launcher;
		if (modusPublishing() != 1) {
			ziffer_fuer_Ic_Launcher = 0;
		} else {
			ziffer_fuer_Ic_Launcher = 1;
		}
		return ziffer_fuer_Ic_Launcher;
	}

}
