package de.alderix.tk_0;

/**
 * The class is final and holds only static values, so it cannot be subclassed and needs no
 * instance.
 */
public final class Demo_J
{
	/**
	 * This repeats the class name as a plain string, so renaming the class does not update it.
	 */
	private final static String className = "Demo_J";
	final static boolean anfuehrungszeichenHabenLuecke = true;
	/**
	 * Non-final static fields are shared state for the whole program. Each one starts as false, 0
	 * or null until some code assigns it.
	 */
	static boolean beiDiesemBewegenNICHTmehrNachruecken;
	
	
	
	/**
	 * Final boolean fields are compile-time constants. Java copies their value into every class
	 * that reads them, so after a change those classes must be recompiled too. Code guarded by a
	 * false constant can be left out of the build.
	 */
	final static boolean Ebook_ENGLISH = true;
	
	final static boolean KI_aktiv = true;
	
	final static boolean dauerZeitspanne_bei_UmfeldWieJRE_erhoehen = false;
	
	final static boolean beiAeltererVersion_ProtokollLoeschen = false;
	
	
	/**
	 * Editions are numbered 1 to 3, and edition_max equals e_3_GAME. A further edition must raise
	 * edition_max as well.
	 */
	final static byte edition_max = 3;
	
	final static byte e_1_Tut_BASIS = 1;
	final static byte e_2_Tut_EXTRAS = 2;
	final static byte e_3_GAME = 3; 
	
	static boolean bei_Fest_paintNOCHMALinitialisierenSONDERSPEZIAL;
	
	
	
	final static byte Spieler1 = 1;
	final static byte Spieler2 = 2;
	
	final static byte Bewegen = 1;
	final static byte Richten = 2;

	final static byte Wuerfeln= 3;
	
	final static byte ereignisseMax = 2;
	
	
	final static byte EIN_SPIEL = 1;

	final static byte Spiel_0 = 0;
	final static byte Spiel_1 = 1;
	final static byte Spiel_2 = 2;
	final static byte Spiel_3 = 3;
	/**
	 * Spiel_4a to Spiel_4d take the consecutive values 4 to 7, continuing after Spiel_3.
	 */
	final static byte Spiel_4a = 4;
	final static byte Spiel_4b = 5;
	final static byte Spiel_4c = 6;
	final static byte Spiel_4d = 7;
	

	final static byte device_bei_Spiel_0 = 3;
	
	final static byte Blindgaenger = 2;
	static boolean campWarZuBeginnBewegenFrei;

	
	final static byte FarbeFelderAlsUmrandungSichtbar = 1;
	final static byte FahrzeugeDesAnderenSpielersIMMERzeichnen = 2;

	final static byte Alles = 3;

	/**
	 * KEINfeldExklusivErobert and GENAUeinFeld are both 1, and MindestensEINfeldExklusivErobert
	 * and ALLEfelder are both 2. A variable holding one of these cannot tell the two names of a
	 * pair apart.
	 */
	final static byte KEINfeldExklusivErobert = 1;
	
	final static byte GENAUeinFeld = 1;
	final static byte MindestensEINfeldExklusivErobert = 2;
	final static byte ALLEfelder = 2;

	final static byte NrnFahrzeugeBewerfbar = 2;
	final static byte NrnFahrzeugeBeschossenVon = 3;

	final static byte Phone = 1;
	final static byte Streamer = 2;
	final static byte Tablet = 3;
	
	/**
	 * The diagonals take the even steps between the main directions. SO 2 lies between Ost 1 and
	 * Sued 3, and NO 8 closes the circle before Ost 1.
	 */
	final static byte NO = 8;
	final static byte SO = 2;
	final static byte SW = 4;
	final static byte NW = 6;
	final static float abstand_Wec_1_inch_min = 1.5f;
	final static byte deltaAbs_Wec_1_minimal_fuer_EINE_richtung_MIN = 3;
	/**
	 * This field starts at 0, not at the minimum of 3 above it, until some code sets it.
	 */
	static byte deltaAbs_Wec_1_minimal_fuer_EINE_richtung_AKTUELL;
	
	
	
	final static byte Vertikal = 3;

	final static byte Treffer = 1;
	
	final static byte Pjotr_und_Sebastian = 2;


	final static byte Tap = 0;
	final static byte Publishing_Ic_Launchers = 1;
	final static byte Publishing_Icons = 2;
	final static byte Publishing_Screenshots = 3;

	/**
	 * Modell and Breit share the value 2.
	 */
	final static byte Modell = 2;
	final static byte Breit = 2;

	final static byte Randzone_rechts = 1;
	final static byte Randzone_schraeg = 2;
	final static byte Randzone_unten = 3;

	final static byte breite_Randzone_Feld = 4;
	final static byte anzahlFelder_Tutorial = 7;
	final static byte anzahlFelder_Tutorial_Breite_Text = 7;
	/**
	 * The total width adds 2 fields to the text width, so 7 + 2 = 9.
	 */
	final static byte anzahlFelder_Tutorial_Breite_Gesamt = anzahlFelder_Tutorial_Breite_Text + 2;
	final static byte anzahlZeilenProFz_Anzeige_Treffer = 3;
	final static byte anzahlZeilenProFz_Anzeige_Wuerfelzahl = 2;
	static byte anzahlFze_Tut_Anzeige_Treffer_davon_Getroffen;
	static byte anzahlFze_Tut_Anzeige_Wuerfelzahl;
	static byte anzahlFze_Tut_Anzeige_Wuerfelzahl_davon_Hit;

	final static byte Klein = 1;
	final static byte Gross = 3;
	
	final static byte Modus_512 = 1;
	
 	final static byte Modus_164 = 2;
 	final static byte Modus_114 = 3;
	final static byte Modus_180x120 = 4;

	final static byte Modus_1024x500 = 5;
	
 	final static byte EtwasKleiner = 1; 
	final static byte EtwasGroesser = 2; 
	 

	
	
	/**
	 * Dick and Geschuetzt change the points by -1, and Stark changes them by +1.
	 */
	final static byte deltaErfolgspunkte_Dick = -1;
	final static byte deltaErfolgspunkte_Stark = 1;
	final static byte deltaErfolgspunkte_Geschuetzt = -1;

	static final char c_EinleitungGezogenWunschfeld = 'Y';
	static final char c_NichtGezogen = 'X';
	static final char charFuerInfo = '0';

	/**
	 * The main directions are the odd steps of the eight-step compass. Going clockwise the order
	 * is Ost 1, SO 2, Sued 3, SW 4, West 5, NW 6, Nord 7 and NO 8.
	 */
	final static byte Ost = 1;
	final static byte Sued = 3;
	final static byte West = 5;
	final static byte Nord = 7;

	
	final static byte Kat_M = 3;
	final static byte Kat_Y_Max = 3;
	final static byte Kat_Y_Max_8x7 = 2;
	final static byte anzahlFelder_hori_min = 5;
	final static byte anzahlFelder_hori_Platz_reicht = 7;
	final static byte divisorRateBlindgaenger_beiEINFACHEMbewurf = 3;
	final static byte SchwGrad_Intro = 20;
	final static byte SchwGrad_Aen = 21;
	static final byte Eig_drueber = 1;
	static final byte Eig_lang = 2;
	static final byte Eig_stark = 3;
	static final byte Eig_dick = 4;
	/**
	 * Eig_Max equals the highest property number, Eig_dick 4. A new property above it must raise
	 * Eig_Max.
	 */
	static final byte Eig_Max = 4;

	final static byte PasswortAnfangsEingegeben = 1;
	final static byte StartwertEINSwurdeEingegeben = 2;

	final static byte NurAktivesClusterZeichnen = 2;


	static boolean bTest;  

	final static int anzahlFahrzeugeJeSpielerMax_array = 23;
	/**
	 * Room for both players, 23 vehicles each, gives 46 slots. It is derived from
	 * anzahlFahrzeugeJeSpielerMax_array (23), not from anzahlFahrzeugeJeSpielerMax_array_MAX (26).
	 */
	final static int fahrzeugeMax_array = anzahlFahrzeugeJeSpielerMax_array  * 2;

	static boolean aufhoeren_mit_Blinken_SM; 

	final static byte anzahlFelder_pro_FahrzeugJeSpieler = 8;
	final static byte anzahlFelder_pro_Landschaftsfeld_nurEINEhaelfte =  10;

	final static byte besteFarbeRot = 8; 
	
	
	final static byte Gerade_Kurz = 2;
	final static byte Gerade_Lang = 3;


	final static byte Anfangszustand_MoeglicheUnsichtbar_WurdeBerechnet = 1;
	 
	final static byte AnfangsaufstellungFertig = 2;

	static int anzahlFzeImClusterSichtbar;
	

	
	final static boolean NICHT_TREFFEN = false;
	
	final static byte VerbindungAnzeigen = 1;
	final static byte ZeichneVorlageFuerBitmap = 1;
	
	final static boolean bei_AnzeigePLUS_FahrzeugeDesAnderenSpielersIMMERzeichnen = false;
	final static boolean bei_AnzeigePLUS_ZuletztUsibaGesetzteOgespeisteFelderFarblichHervorheben = false;
	final static boolean bei_AnzeigePLUS_FarbeFelderAlsUmrandungSichtbar = false;

	final static int farbeRechteckUnsichtbar_Normal = 14;
	
	final static byte Bereich_1 = 1;
	final static byte Bereich_2 = 2;
	final static byte Bereich_3 = 3;

	/**
	 * These topic and state numbers run up to 60 and are byte constants. A byte constant cannot
	 * exceed 127, so any larger number needs a wider type. Many names in other groups reuse the
	 * same small values, so a number only has a meaning together with its group.
	 */
	final static byte AnfPha = 47;
	final static byte AufGleichesFeld = 1;
	final static byte AuswBoard = 41;
	final static byte AuswSpie = 45;
	final static byte Ausw_Extra = 17;
	final static byte AuswahlSpielerDurchgefuehrt = 3;
	final static byte BesBoard = 42;
	final static byte BesCou = 44;
	final static byte BesFig = 46;
	final static byte Bewegen_0 = 10;
	final static byte BoardgroesseAusgewaehlt = 1;
	final static byte Buttontexte = 3;
	final static byte CampBesetzt_Eigenes = 13;
	final static byte CampBesetzt_Gegnerisches = 14;
	final static byte Dicke = 1;
	final static byte Ebook = 1;
	final static byte Eingabe_AuswBoard = 1;
	final static byte Eingabe_AuswSpie = 3;
	final static byte Eingabe_SchwGrad = 4;
	final static byte Eingabe_SpielLoeschen = 5;
	final static byte Eingabe_StWert = 2;
	final static byte EndeSpiel = 52;
	final static byte Farben = 2;
	final static byte Gedrueckt = 1;
	final static byte Groesse_1 = 1;
	final static byte Groesse_2 = 2;
	final static byte Groesser = 3;
	final static byte Hintergrund_Tut = 1;
	final static byte Hintergrundthema_GlueckPechDeckelung = 15;
	final static byte Hintergrundthema_KuenstlicheIntelligenz = 16;
	final static byte Horizontal = 2;
	final static byte Intro_Game_CR = 59;
	final static byte Intro_Game_TK = 60;
	final static byte Intro_Tut_EXTRAS = 40;
	final static byte Intro_nicht_verwendet = 58;
	final static byte KI_STANDARD = 1;
	final static byte KI_halbautomatisch_Richten = 1;
	final static byte KI_halbautomatisch_RichtenUNDziehen = 2;
	final static byte KI_vollautomatisch = 3;
	final static byte Kategorie_Umweg_max = 5;
	final static byte Kategorie_Umweg_min = 4;
	final static byte Kategorie_VerbindungHerstellen_max = 7;
	final static byte Kategorie_VerbindungHerstellen_min = 6;
	final static byte Kategorie_Zuege_fuer_Zeichnen_Fest = 2;
	final static byte Kategorie_Zuege_max = 7;
	final static byte Kategorie_fahrzeugabhaengig_max = 3;
	final static byte Kleine = 2;
	final static byte LangsamUndGross = 1;
	final static byte LetztesSonderthema_Tut_2 = 22;
	final static byte LiHae = 18;
	/**
	 * The Loe topics take the consecutive values 53 to 57.
	 */
	final static byte Loe_0_1 = 53;
	final static byte Loe_0_2 = 54;
	final static byte Loe_1 = 55;
	final static byte Loe_2 = 56;
	final static byte Loe_3 = 57;
	final static byte Losgelassen = 2;
	final static byte Mein_Anschlag = 4;
	final static byte Mittel = 2;
	final static byte Modell_32 = 1;
	final static byte Modell_42 = 2;
	final static byte Modell_52 = 3;
	final static byte Nach_ERSTER_Taste_Schuss_kurz = 1;
	final static byte Nach_Taste_Schuss_LANG = 2;
	final static byte Nach_ZWEITER_Taste_Schuss_kurz = 3;
	final static byte Normalbetrieb = 3;
	final static byte NrnMoeglicheZielfelderFuer_KI = 1;
	final static byte OhneFahrzeuge = 2;
	final static byte OhneLandschaftUndFahrzeuge = 1;
	final static byte OhneNichts = 4;
	final static byte OhneUnsichtbarUndAktiv = 3;
	/**
	 * The Passcode topics fill 25 to 39 without gaps. Some are grouped as beginning and end pairs,
	 * for example Passcode_Wuerfeln_Beginn 36 and Passcode_Wuerfeln_Ende 37.
	 */
	final static byte Passcode_0_Bewegen_bl = 33;
	final static byte Passcode_0_Bewegen_gr = 28;
	final static byte Passcode_Abfrage_gr_Beginn = 38;
	final static byte Passcode_Abfrage_gr_Ende = 39;
	final static byte Passcode_Bewegen_Ende_bl = 34;
	final static byte Passcode_Bewegen_Ende_gr = 29;
	final static byte Passcode_Eingabe_Wiederholung_bl = 32;
	final static byte Passcode_Eingabe_Wiederholung_gr = 27;
	final static byte Passcode_Eingabe_bl = 31;
	final static byte Passcode_Eingabe_gr = 26;
	final static byte Passcode_OVERVIEW = 25;
	final static byte Passcode_Richten_bl = 35;
	final static byte Passcode_Richten_gr = 30;
	final static byte Passcode_Wuerfeln_Beginn = 36;
	final static byte Passcode_Wuerfeln_Ende = 37;
	final static byte Phase_MoeglicheUnsichtbar_Beendet = 2;
	/**
	 * These bounds sort above or below other priorities only while every computed priority stays
	 * strictly between -1000 and 1000.
	 */
	final static int Prioritaet_groesser_AlsAlleAnderen = 1000;
	final static int Prioritaet_kleiner_AlsAlleAnderen = -1000;
	final static byte Ric_0 = 51;
	final static byte Ric_Aen = 11;
	final static byte Schmal = 1;
	final static byte SchnellUndGross = 3;
	final static byte SchnellUndKlein = 2;
	final static byte Schraeg = 1;
	final static byte Schraeg_Quadrat = 4;
	final static byte Schraeg_Rechteck = 5;
	final static byte Schriftgroesse = 1;
	final static byte Spezialthema_Reporting_to_the_developer = 24;
	final static byte Spieler_zweiMenschliche = 3;
	final static byte Spur = 3;
	final static byte StWert = 43;
	final static byte Tank_Nicht_Voll = 12;
	final static byte UmwegUeberEcke_Oben = 4;
	final static byte UmwegUeberEcke_Unten = 5;
	/**
	 * These take the same values as Kategorie_VerbindungHerstellen_min 6 and
	 * Kategorie_VerbindungHerstellen_max 7.
	 */
	final static byte VerbindungHerstellen_1 = 6;
	final static byte VerbindungHerstellen_2 = 7;
	final static byte VisMod = 19;
	final static byte Von_Primo_bis_Quarti = 3;
	final static byte Vordergrund_RRs = 3;
	final static byte Vordergrund_Spiel = 2;
	/**
	 * The Wec topics take the consecutive values 48 to 50.
	 */
	final static byte Wec_0 = 48;
	final static byte Wec_1 = 49;
	final static byte Wec_2 = 50;
	final static byte WerteBitmapAus = 2;
	final static byte Wertpunkte_im_Camp = 22;
	final static byte Wiederholung_FahrzeugeSiegerBlinken = 2;
	final static byte WuerfelnBeginnen = 1;
	final static byte Wuerfeln_1 = 6;
	final static byte Wuerfeln_2 = 7;
	final static byte Wuerfeln_3 = 8;
	final static byte Wuerfeln_Gegner_0 = 9;
	final static byte WuerfelzahlAnWENDEN = 3;
	final static byte WuerfelzahlAnZEIGEN = 2;
	final static byte Zahlen = 1;
	final static byte Zoomfaktor = 3;

	static int a;
	final static String anfangsname_Teil_2 = "anfangs";
	static int anzahlCluster;
	/**
	 * This is larger than anzahlFahrzeugeJeSpielerMax_array (23). fahrzeugeMax_array is built from
	 * the 23, so it does not follow this value.
	 */
	final static byte anzahlFahrzeugeJeSpielerMax_array_MAX = 26;
	final static byte anzahlFelderFuerPasscode = 3;
	static byte anzahlFelder_ohneEigenesFz_und_erreichbar;
	final static int anzahlPixel_fuer_BoardNachObenVerschieben = 0;
	final static int anzahlRundenFuerWertpunkte_verzoegert = 0;
	final static int anzahlSaGeparkte = 2;
	final static byte anzahlZiffernZufallszahlKonfiguration_max = 3;
	/**
	 * This count matches the range from Kategorie_Umweg_min 4 to Kategorie_Umweg_max 5, which is
	 * two categories. UmwegUeberEcke_Oben and UmwegUeberEcke_Unten take exactly these two values.
	 */
	final static byte anzahl_Kategorie_Umweg = 2;
	final static byte anzahl_Kategorie_VerbindungHerstellen = 3;
	final static char appendixPseudoBeiLoeschenProtokoll = 'L';
	final static float basisfaktor_wertpunkte_zuwachs = 0.2f;
	final static boolean bei_Entwickler_Fest_AllesZeichnen = false;
	final static boolean bei_Entwickler_Fest_FahrzeugeDesAnderenSpielersIMMERzeichnen = false;
	final static boolean bei_Entwickler_Fest_FarbeFelderAlsUmrandungSichtbar = false;
	final static boolean bei_Entwickler_Fest_ZuletztUsibaGesetzteOgespeisteFelderFarblichHervorheben = false;
	final static boolean bei_Entwickler_Fest_zeige_Verbindung_oder_ZuegeBzwSchritte = false;
	static boolean bei_setzeMeldungZurueck_repaintKomplett_veranlassenSPEZIAL;
	static boolean buttonText_istLeer_alt;
	final static int dauerZeitspanne_FahrzeugeSiegerBlinken = 700;
	final static int dauer_Zeitgeber_AnsichtNachEingabe_fix = 800;
	final static int dauer_Zeitgeber_BeimHochfahren_fix = 2000;
	final static int dauer_Zeitgeber_BeimHochfahren_variabel = 1000;
	/**
	 * Turns are counted in compass steps. An eighth circle is one step, and a full circle is eight
	 * steps back to the same direction. Directions run from 1 to 8 with no 0. Ost 1 plus
	 * deltaHalbkreis 4 gives West 5. Nord 7 plus deltaViertelkreis 2 gives 9, which names Ost 1
	 * only after deltaVollkreis is subtracted.
	 */
	final static byte deltaAchtelkreis = 1;
	final static byte deltaHalbkreis = 4;
	static int deltaPosX;
	static int deltaPosY;
	final static byte deltaViertelkreis = 2;
	final static byte deltaVollkreis = 8;
	final static int delta_i_FIX = 5;
	static int delta_j;
	final static int delta_j_FIX = 5;
	final static byte delta_naheAnCamp_Max = 3;
	final static byte delta_naheAnCamp_Min = 2;
	static int delta_y_cover_SONDER;
	final static int density_max = 640;
	final static int density_standard_min = 120;
	final static byte divisorFuerPunktzahl_8x7 = 5;
	final static int divisor_dauerZeitspanne_bei_UmfeldWieJRE_erhoehen = 105;
	final static int ersteRundeFuerWertpunkteHochzaehlen = 2;
	static J_Feld erstesFeldDasBeschossenWird;
	final static byte fahrzeug_typenMax = 7;
	final static int faktor_floatPseudo = 10;
	final static int farbeButton_On = 12;
	final static int farbeButton_Prev_etc = 22;
	final static int farbeButton_Text_nurFuerTest = 2;
	final static int farbeFuerAuswahl = 9;
	final static int farbeFuerWarnung_Tankfuellung_u_ae = 20;
	final static int farbeGrenzlinien = 8;
	final static int farbeHintergrundSpielbeschreibung = 2;
	final static int farbeHintergrund_Cover_Edwin_Saga = 10;
	final static int farbeHintergrund_Cover_Mein_Anschlag = 20;
	final static int farbeHintergrund_Cover_Schrift = 13;
	final static byte farbeHintergrund_zeichenFuerAnzeige = 6;
	final static byte farbeHintergrund_zifferPasscode = 2;
	final static byte farbeHintergrund_zifferPasscode_NaechsteWiederholung = 6;
	final static byte farbeHintergrund_zifferSchwierigkeitsgrad = 6;
	final static byte farbeHintergrund_zifferSchwierigkeitsgrad_Nebenfelder = 2;
	final static byte farbeHintergrund_zifferSchwierigkeitsgrad_aktiv = 20;
	final static byte farbeHintergrund_ziffer_fuerStartwert = 2;
	final static byte farbeHintergrund_ziffer_fuerStartwert_ausgewaehlt = 20;
	final static int farbeLoeschen_1 = 8;
	final static int farbeLoeschen_2 = 20;
	final static int farbeMuster_1 = 1;
	final static int farbeMuster_2 = 2;
	final static int farbePasswort_normal = 3;
	final static int farbePasswort_wenn_z1_Passwort = 16;
	final static int farbePermanent_Breit_und_Dauerhaft = 20;
	final static int farbePunktzahl = 1;
	final static int farbePunktzahl_Defizit = 8;
	final static int farbeRechteckUnsichtbar_Test_ZuletztGesetzt = 7;
	final static int farbeRechteck_GERADEerobert_Spieler1 = 25;
	final static int farbeRechteck_GERADEerobert_Spieler2 = 26;
	final static byte farbeRechteck_NichtErlaubtBeiTutorialBASIC = 20;
	final static int farbeRechteck_NurVoruebergehendInEigenerCamp = 6;
	final static int farbeRechteck_Spieler1 = 12;
	final static int farbeRechteck_Spieler2 = 22;
	final static byte farbeRechteck_nrBoard_nichtErlaubt = 20;

	private final static byte modusPublishing_private = 0;
	static final byte spiel_Screenshots = 0;
	
	
	
	/**
	 * Static final primitives and strings set from constants are compile-time constants, and the
	 * compiler copies their values into every class that reads them. After changing any such
	 * value, every class that uses it must be recompiled, or the old value stays in effect there.
	 */
	static final boolean reihenfolge_VertikalHorizontal_statt_Diagonal = false;
	static final boolean reihenfolge_neu_per_PTL = true;
	
	static final boolean felder_Wec_1_und_Wec_2_nachInnenVersetzt = false;
	static final boolean nieTreffen = false;
	static final boolean grenzlinienNurAufEIGENERseite = true;
	static final boolean test_KI_rueckwaerts = false;
	static final boolean nurRechteck_FIX_anzeigen = false;
	static final boolean nach_KOL_erneutes_KOL_ohne_Effekt_erlauben = false;
	static final boolean istFuer_8x7_FIX = false;
	static final boolean sondermodus_eBook = false;
	static boolean zeichneSchraffiertSONDER;
	static final boolean zeigeAnimationBeimHochfahren = false;
	static final boolean seitenstreifenAnzeigen = false;
	static final boolean setting_skip_nurBisLetzteZeile = false;
	static final boolean test_Waldverbindung = false;
	static final boolean ggfs_NurAktivesClusterZeichnen = false;
	static final boolean zeichne_Cover = false;
	static final boolean verwendeFontsAusBitmap = true;
	
	static boolean spurGELBzeichnenSPEZIAL = false;
	
	
	static final String titel_Demo_J = "Ein Spiel";
	/**
	 * The two font size bounds are 48 and 36 pixels-or-points as the caller measures them; the
	 * first is the larger.
	 */
	static final int schriftgroesse_per_pixelinfo_BIS = 48;
	static final int schriftgroesse_per_pixelinfo_in_Z_bis = 36;
	static boolean nachruecken_Nicht_KI_istImGangSONDER = false;
	/**
	 * This starts as null and must be checked before dereferencing. The same holds for the other
	 * J_Fahrzeug and J_Feld fields initialised to null.
	 */
	static J_Fahrzeug fzNachgeruecktAberNochImCamp = null;
	
	static final byte modus_Bitmap = 0;
	static final byte modus_Icon = 1;
	static final byte modus_Zeichnen_Ohne_NUR_INTERN = 4;
	/**
	 * The ten screen numbers 1..10 are each used once, with 9 and 10 out of order relative to
	 * their sizes. A new entry must not reuse any of them.
	 */
	static final byte nrBildschirm_Icon_512_1 = 1, nrBildschirm_Icon_512_2 = 2;
	static final byte nrBildschirm_Icon_1024x500_1 = 9, nrBildschirm_Icon_1024x500_2 = 10;
	static final byte nrBildschirm_Icon_164_1 = 3, nrBildschirm_Icon_164_2 = 4;
	static final byte nrBildschirm_Icon_114_1 = 5, nrBildschirm_Icon_114_2 = 6;
	static final byte nrBildschirm_Icon_180x120_1 = 7, nrBildschirm_Icon_180x120_2 = 8;
	/**
	 * These density levels rise from 1 to 5 in order of increasing density.
	 */
	static final byte ldpi = 1, mdpi = 2, hdpi = 3, xhdpi = 4, xxhdpi = 5;
	static final char grossbuchstabeFuer_1 = 'A';
	static final char kleinbuchstabeFuer_1 = 'a';
	/**
	 * Both the maximum and the tutorial player count are 2.
	 */
	static final byte spielerMax = 2;
	static final byte spielerTutorial = 2;
	/**
	 * Both this and n_NichtGezogen are -1, so a stored -1 cannot show which of the two was meant.
	 * n_EinleitungGezogenWunschfeld uses -2 to stay distinct from both.
	 */
	static final byte wertUndefiniert = -1;
	static final byte n_NichtGezogen = -1;
	static final byte n_EinleitungGezogenWunschfeld = -2;
	static boolean feature_AnfangsNurWaldverbindung_wurdeBerechnet = false;

	static final byte posX_9_max = 23;
	static final float multiplikator_zuwachs100 = 3f;

	static boolean fzWurdeGezogen_KI = false;
	static J_Fahrzeug fz_KI_Letztes = null;
	static boolean fz_KI_Letztes_ist_Nachruecker = false;
	static boolean wurdeBereitsGezogen_oder_tankIstLeer_Vorher = false;
	static J_Feld feldAktiv_Vorher = null;	//  null: kein Fahrzeug aktiv
	static J_Fahrzeug fz_NachrueckenNaechstes = null;
	static J_Feld feldFuerWechsel_1 = null,
		feldFuerWechsel_2 = null;
	final static byte farbe_Fleck_Feld_Wechsel_1 = 2;
	final static byte farbe_Fleck_Feld_Wechsel_2 = 13;
	
	final static byte farbeZiffer_NrBoard = 2;
	final static byte farbeVordergrund_ziffer_fuerStartwert_NICHT_aktuell = 15;
	final static byte farbe_Fleck_Landschaftsfeld_Passcode = 8;
	
	final static byte farbe_zeichenFuerAnzeige = 1;
	static int fontsize = 0;
	/**
	 * Both starting offsets are negative, -120 in x and -60 in y.
	 */
	static final int offsetX_0 = -120;
	static final int offsetY_0 = -60;
	static final byte zifferFuer_Sonderfunktionen = 9;
	/**
	 * This equals richtungMin, the lowest direction value.
	 */
	static final byte standardrichtung_Definition = 1;
	
	final static int multiplikatorReihenfolge = 100;
	
	static final byte schwierigkeitsgrad_max = 6;
	static final byte versionscode_ANFAENGLICH_bisZuDemAlteDatenGeloeschtWerden = 0;
	/**
	 * A byte holds at most 127, so the version code can grow by only four more steps before this
	 * field needs a wider type.
	 */
	static final byte versionscode_Aktuell = 123;
	
	static final byte nach_spielAnfangs_1 = 1;
	static final byte nach_spielAnfangs_2 = 2;
	static final byte nach_init_Teil_2 = 3;
	static boolean warnungFuerTutorialIstAktiv = false;
	
	
	/**
	 * The byte pool size is 10000 and the int pool size is 100000, one tenth against the int pool.
	 */
	final static int poolgroesseFuerByte = 10000;
	final static int poolgroesseFuerInt = 100000;
	
	//  Touch:
	static boolean touchImBereichTutorial = false;
	static boolean hochfahren_mit_Loading = false;
	
	static final byte hintergrundthemen_abRunde = 3;
	
	static final boolean sonderfall_TEST = false;
	static final byte sonderfall_TEST_wuerfelzahl_Sonst = 1;
	
	/**
	 * The tutorial numbers run from 41, with two upper bounds at 51 and 57. The Loe range 54..57
	 * and the Wec range 49..50 lie inside 41..57, and each fallback lies within its own range.
	 */
	static final byte nrTut_min = 41;
	static final byte nrTut_max1 = 51;
	static final byte nrTut_max2 = 57;
	static int nrTut_fallbackSPEZIAL;
	static final byte nrLoe_min = 54;
	static final byte nrLoe_fallback = 55;
	static final byte nrLoe_max = 57;
	static final byte nrWec_min = 49;
	static final byte nrWec_fallback = 49;
	static final byte nrWec_max = 50;
	
	static boolean zeichneInnereienDoppeltSoGrossSONDER = false;
	
	static boolean suche_Fze_mit_bleibtVorerstStehen = false;
	static final byte nr_fuer_Pseudo_Skip_SETZEN = 50;
	
	/**
	 * This equals posXmax_array times posYmax_array: 14 × 15 = 210. Change it together with those
	 * two constants.
	 */
	static final int felderMax = 210;
	
	
	static int nrZeile_Sonderthema = 0;
	static final byte nrZeile_abHierKeinSkipFastOmitMehr = 4;
	
	static int nrZeile_sat = 0;
	static boolean siegerAnzeigen = false;
	
	static final byte groesse_Icon = 1;
	
	static boolean zeichne_T_statt_3_SONDER = false;
	
	static boolean modus_Nachruecken_KI_Fze_schnell = false;
	
	
	final static String kurzname_Demo_J = "s";
	
	static boolean toggle_FahrzeugeSiegerBlinken = false;
	static boolean nichtsMehrZuRepaintHinzufuegenSPEZIAL = false;
	static final int protokollTasteFuer_Do_erreicht = 1;
	static final int protokollTasteFuer_NaechsterAbsatz = 3;
	static int tasteTut_fuerProtokollSPEZIAL = 0;
	static boolean x_te_ZeileWurdeErreicht = false;
	static boolean restVomProtokollIgnorierenSPEZIAL;
	static boolean nachAllenFolgeereignissen_neuStarten_SPEZIAL;
	static boolean nachAllenFolgeereignissen_schreibe_saFelderFuerPasscode_insProtokoll_SPEZIAL;
	
	
	static byte spieler_bei_ggfsLoeseEndeSpielAus_SONDER = 0;
	
	static boolean nichtAus_SaFzeNaechste_EntfernenSPEZIAL = false;
	static boolean istAnfangsphaseBeiTutorialSONDER = false;
	
	static boolean pseudoZeile_Ok_aktiv = false;
	
	
	static int xMin_Sonder, yMin_Sonder, xMax_Sonder, yMax_Sonder;
	static int nrFeld_beiWarnungNurDIESES_SONDER = 0;
	
	/**
	 * At least 120 milliseconds separate drawing from the next touch.
	 */
	static final int mindestabstand_Zeichnen_NaechsterTouch_msec = 120;
	
	
	static byte posFahrzeugeAktiv_Tut = 0;
	
	static boolean posXmax_ist_ungerade = false;
	
	static boolean kommentierendenZeilenwechselInsProtokollEinfuegenSPEZIAL = false;
	
	
	static boolean zeichneTutorialbereichSONDER = false;
	
	static final byte pixelRand = 8;
	
	private final static byte variante_eBook = 0;
	
	static boolean letzteTutorialAktionWar_Skip;
	static boolean letzteTutorialAktionWar_Fast;
	final static int farbeTutorial_Text = 2;
	final static int farbe_Tutorial_Feld_hervorgehoben = 6;
	static boolean spieloberflaecheAktiv = false;
	
	static boolean touchIgnorierenSPEZIAL = false;
	
	static int nrFeld_hervorgehoben = 0;
	
	/**
	 * All these field numbers lie below felderMax, with 172 the highest. Several share a value: 65
	 * under 02 and 16, 66 under 03 and 17, 22 under 05 and 08, and 37 under 06 and 12. Code
	 * comparing a field number cannot tell these constants apart.
	 */
	static final int nrFeld_Kuenstlich_Sichtbar_01 = 35;
	static final int nrFeld_Kuenstlich_Sichtbar_02 = 65;
	static final int nrFeld_Kuenstlich_Sichtbar_03 = 66;
	static final int nrFeld_Kuenstlich_Sichtbar_04 = 7;
	static final int nrFeld_Kuenstlich_Sichtbar_05 = 22;
	static final int nrFeld_Kuenstlich_Sichtbar_06 = 37;
	static final int nrFeld_Kuenstlich_Sichtbar_07 = 19;
	static final int nrFeld_Kuenstlich_Sichtbar_08 = 22;
	static final int nrFeld_Kuenstlich_Sichtbar_09 = 34;
	static final int nrFeld_Kuenstlich_Sichtbar_10 = 51;
	static final int nrFeld_Kuenstlich_Sichtbar_11 = 33;
	static final int nrFeld_Kuenstlich_Sichtbar_12 = 37;
	static final int nrFeld_Kuenstlich_Sichtbar_13 = 49;
	static final int nrFeld_Kuenstlich_Sichtbar_14 = 50;
	static final int nrFeld_Kuenstlich_Sichtbar_15 = 64;
	static final int nrFeld_Kuenstlich_Sichtbar_16 = 65;
	static final int nrFeld_Kuenstlich_Sichtbar_17 = 66;
	static final int nrFeld_Kuenstlich_Sichtbar_18 = 93;
	static final int nrFeld_Kuenstlich_Sichtbar_19 = 123;
	static final int nrFeld_Kuenstlich_Sichtbar_20 = 141;
	static final int nrFeld_Kuenstlich_Sichtbar_21 = 155;
	static final int nrFeld_Kuenstlich_Sichtbar_22 = 156;
	static final int nrFeld_Kuenstlich_Sichtbar_23 = 157;
	static final int nrFeld_Kuenstlich_Sichtbar_24 = 169;
	static final int nrFeld_Kuenstlich_Sichtbar_25 = 170;
	static final int nrFeld_Kuenstlich_Sichtbar_26 = 171;
	static final int nrFeld_Kuenstlich_Sichtbar_27 = 172;
	static final int nrFeld_Kuenstlich_Sichtbar_x1 = 52;
	static final int nrFeld_Kuenstlich_Sichtbar_x2 = 67;
	static final int nrFeld_Kuenstlich_Sichtbar_x3 = 82;
	static final int nrFeld_Kuenstlich_Sichtbar_x4 = 81;
	static final int nrFeld_Kuenstlich_Sichtbar_x5 = 80;
	static final int nrFeld_Kuenstlich_Sichtbar_x6 = 79;
	static final int nrFeld_Kuenstlich_Sichtbar_x7 = 78;
	/**
	 * Entries 01 and 05 are both 19, and every value here is below felderMax.
	 */
	static final int nrFeld_mit_Fz_Kuenstlich_Sichtbar_01 = 19;
	static final int nrFeld_mit_Fz_Kuenstlich_Sichtbar_02 = 20;
	static final int nrFeld_mit_Fz_Kuenstlich_Sichtbar_03 = 81;
	static final int nrFeld_mit_Fz_Kuenstlich_Sichtbar_04 = 22;
	static final int nrFeld_mit_Fz_Kuenstlich_Sichtbar_05 = 19;
	static final int nrFeld_mit_Fz_Kuenstlich_Sichtbar_06 = 18;
	static final int nrFeld_mit_Fz_Kuenstlich_Sichtbar_07 = 48;
	static final int nrFeld_mit_Fz_Kuenstlich_Sichtbar_08 = 138;
	static final int nrFeld_mit_Ziffer_Icon = 63;
	
	static boolean ist_Lernspiel_1 = false;
	
	static final byte z1_KI_ohne_halbautomatisch_Richten = 1;
	static final byte z1_KI_halbautomatisch_RichtenUNDziehen = 2;
	final static byte z1_Passwort_max = 2;
	
	/**
	 * Final fixes only the array reference; its elements can still be reassigned. The array holds
	 * five entries, while z1_Passwort_max is 2.
	 */
	static final String[] z1_Passwort = {"", "o", "p", "1", "2"};
	
	static boolean passcodeeingabeAktiv = false;
	static boolean passcodeeingabe_NUR_wiederholung_SONDER;
	
	static boolean sonderthema_Wertpunkte_im_Camp_ist_VORBEI = false;
	static boolean legeNeuAn_Anfangsname_Nr_2_SONDER = false;
	
	final static int farbeTutorial_Text_zuLang = 6;
	final static int farbeTutorialbereich_nurFuerTest = 4;
	final static int farbeStandard = 1;

	final static byte kategorie_VorlageFuerBitmap = 4;
	

	static boolean tankReichtNichtSPEZIAL = false;
	
	
	
	/**
	 * These bounds are fixed array sizes, while posXmax and posYmax are separate byte fields
	 * assigned at run time.
	 */
	static final int posXmax_array = 14;
	static final int posYmax_array = 15;
	
	
	
	
	static int optimalerWeg = 0;
	
	
	/**
	 * The largest board number and the smallest tablet board number are both 9.
	 */
	static final byte nrBoard_max = 9;
	final static byte nrBoard_Tablet_min = 9;
	final static byte sonderThema_max = 40;
	final static byte posX_Ic_Launcher = 3;
	
	/**
	 * The thresholds rise in order: posXmax_Mobil 7, then 9, then 11.
	 */
	static final byte posXmax_Schwelle_1 = 9;
	static final byte posXmax_Schwelle_2 = 11;

	static final byte posXmax_Mobil = 7;
	
	static final int posX_FIX = 2;
	static final int posY_FIX = 1;
	static final byte posY_Ic_Launcher = 3;
	
	static int i_lese_DateiDaten = 0;
	
	static String nameVariabel_DateiReporting;
	static final String name_DateiProtokoll_OhneErweiterung = "spiel";
	
	static boolean mindestensEINE_richtungKuenstlichGesetzt_VomGegnerischenCampWeg = false;
	
	/**
	 * Directions run from 1 to 8 inclusive. 0 lies outside this range, and r_gedrueckt_abs starts
	 * at that value.
	 */
	static final byte richtungMin = 1;
	static final byte richtungMax = 8;
	static final byte wegeMax_array = 4;
	static byte r_gedrueckt_abs = 0;
	static byte zaehler_Test = 0;
	
	
	final static int verarbeitungsTaste_On = 7;
	final static int verarbeitungsTaste_Prev = 5;
	
	static float leerzeichenVerbreiternSONDER;
	
	static final byte grenze_anzahlDirektHintereinanderVorgekommen_StufeVerbindung_null = 2;
	/**
	 * Two constants share this declaration. stellen_fuerStartwert_max_array is 3, and the byte
	 * stellen_fuerStartwert_max is a separate mutable field.
	 */
	static final byte runde_fuer_Schlupfloch_zustopfen = 2, stellen_fuerStartwert_max_array = 3;
	
	static final byte standardwert_anzahlErfolgspunkte = 2;
	static byte wiederholung_aktion = 0;
	static int indexFuerZufallszahlenAusDatei_vorher;
	static boolean mindestensEINfzKannDasEigeneCampNochBeschiessen = false;
	// > 0: es wird nur ermittelt, ob ein Fahrzeug das eigene Camp noch beschiessen kann
	static int nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER = 0;
	static final byte wuerfelergebnisBlindgaengerMax = 10;
	static boolean wuerfeln_Anzeige_Wuerfelzahl_NUR_Hits = false;
	static boolean wuerfeln_Anzeige_Wuerfelzahl_KEIN_Hit;
	static J_Feld feld_Gueltig = null, feld_Gueltig_Gedrueckt = null;
	static J_Feld feld_SchwGrad_1 = null, feld_SchwGrad_2 = null;
	// ---------------------------------------------------------------------------------

	static J_Feld feld_Gedrueckt = null;
	static J_Feld feld_Losgelassen = null;
	
	final static int farbe_Tutorial_Spezial_AnfPha_1 = 2;
	final static int farbe_Tutorial_Spezial_AnfPha_2 = 13;
	static byte fehlerreaktion_istImGang_SPEZIAL = 0;
	
	static final boolean fehlerreaktion_TouchAusserhalb_verwenden = true;
	
	
	final static int multiplikator_dauerZeitspanne_bei_UmfeldWieJRE_erhoehen = 130;
	
	static boolean hochfahren_mit_WEITEREN_ZWEI_Zeitgebern = false;
	
	
	
	static boolean ziehe_perKI_SONDER = false;
	
	static boolean imEigenenCampSollteEinFahrzeugSein = false;
	
	static boolean nach_tut_Ausloesen_Absatz_NICHTinsProtokollSPEZIAL = false;
	
	static boolean konfigurationManuell = false;
	
	static byte zeigeMittelfelderAnSPEZIAL = 0;
	
	final static int farbe_BalkenAktiv_Bewegen = 8, farbe_BalkenAktiv_Richten = 20, farbe_BalkenAktiv_Wuerfeln = 28;
	
	static boolean jetztNochDieAufAnfangspositionBefindlichenFzeDrannehmen = false;
	
	static final boolean fuer_Spielbeschreibung = false;
	
	static J_Feld feldFuerMeldung_AbweichendSPEZIAL = null;
	
	final static byte kategorieAnGrenze_max = 2;
	static boolean sonderbedingung_SM_SPEZIAL = false;	// In Verbindung mit status_anfaenglich.
	static boolean nichtVertauschenSONDER;
	
	static byte modusRandzone_fuerWarnung_ausgeloestDurchKategorie = 0;
	
	static final byte modusFall_max = 2;
	
	
	
	
	
	static byte modus_Info_INTERN = 0;
	



	/*
	 * Programm
	 */

	static Programm p;


	/*
	 * Versionsstufe der erste Zeile in den Daten.
	 */
	static int version_ErsteInDaten;

	/**
	 * This is static final without an initializer.
	 */
        static final boolean[] z1_Passwort_auchWennNicht_entwickler_J = {
                    false, false, false, true, true
    };

	/**
	 * This has no initializer, so the language requires a static initializer in this class to
	 * assign it exactly once before the class is first used. The same rule applies to the next
	 * three fields and to z1_Passwort_auchWennNicht_entwickler_J.
	 */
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
        static int[] anzahlFelderVerbunden = new int[3];	// [spieler]
        static int[] anzahlFelderVerbunden_urspruenglich_eigen = new int[3];	// [spieler]
        static int[] anzahlWertpunkte_mal_100_EXAKT = new int[3];	// [spielerAktiv]
	static boolean[] spielerIstBesiegt = new boolean[3];	// [spieler]
        
	/**
	 * Column 1 holds the die quotas of mode 1, and column 2 holds the dud quotas of mode 3.
	 */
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
	static Sa[] saFahrzeugeFuerSpieler_Draussen_SoebenErst = new Sa[3];	// Zwischenspeicher der soeben getroffenen Fahrzeuge.
	static Sa[] saFahrzeugeFuerSpieler = new Sa[3];	// [spieler]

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
   // Fahrzeuge, welche noch aktiv werden sollen.
	static Sa saFzeNaechste = new Sa();
	static WrapInt wi_lese_DateiDaten = new WrapInt();

	// ---------------------------------------------------------------------------------

	static Sa sa_Sonder_Ric_Aen = new Sa();

	static Sa[] saPasswortFuerSpieler = new Sa[3];

	static Sa saPasswortFuerSpieler_KI_ohne_halbautomatisch_Richten = new Sa();
	static Sa saPasswortFuerSpieler_KI_halbautomatisch_RichtenUNDziehen = new Sa();

	static int[] defizit = new int[3];
	static boolean[] spielerKannDasBesetzteEigeneCampNichtMehrBeschiessen = new boolean[3];

	static boolean[] esWurde_perKI_gezogen = new boolean[3];
	static boolean[] esWurde_perKI_gerichtet = new boolean[3];
        static byte[] fahrzeugtypen_ziffer_fuer_Ic_Launcher = new byte[8];	// [nrFahrzeugtyp]

	static Sa[] saGeparkte = new Sa[3];	// [verbindungsstufe]

	static int[] anzahlZuege_max_array = new int[8];	// [kategorie_zuege]
	
	static Sa[][] saFelderAnGrenze = new Sa[3][3];

    // Index 1: Position beim Druecken, Index 2: Position beim Loslassen
	static int[] posX = new int[3];
	static int[] posY = new int[3];

	static J_Fahrzeug[] fz_VerbindungHerstellen = new J_Fahrzeug[3 + 1];

	static Sa[] saNrnFelderEroberbar = new Sa[4 + 1];
        
	static int[] anzahlFelderEroberbar_array = new int[4 + 1];

	static byte[] rr = new byte[3];
	/**
	 * Zonen (x, y, Position) für Index 1 (gedrückt) und 2 (losgelassen).
	 */
	static int[] zX = new int[3];
	static int[] zY = new int[3];
	static byte[] zP = new byte[3];
	static boolean[] zuege_und_schritte_wurden_Berechnet = new boolean[8];	// [kategorie_zuege]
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


  static int             anzahlFahrzeuge;
  static int             b;
  static byte            erzeugeUndSetzeFz_NurFuerSpieler_SONDER;
  static int             nrFz_mit_ziffer_fuer_Ic_Launcher;
  static byte            nurEINcluster;
  static byte            phase; 
  static boolean         richte_perKI_istImGang;
  static byte            sichtbarkeitsmodus;
  static byte            stufe_Zielfeld_Umweg;


  
  
  
  static byte ziffer_fuer_Icon_im_Feld () {
    return modusPublishing() == 2 ? (byte) 1 : 0;
  }

  
  
  
  static void erzeugeUndSetzeFahrzeug (int nrFahrzeugtyp, int posX, int posY) throws Ausnahme {
    // The limit is checked before creating; one call can create two vehicles.
    if (anzahlFahrzeuge == 46) p.programmierfehler ("fahrzeugeMax_array zu klein");
    J_Feld feld = feld (posX, posY);  
    if (feld == null) p.programmierfehler ("Feld liegt au\u00dferhalb Spielfeld");
    J_Fahrzeug fz;  
    byte spieler;
    
    // A value of 0 creates the vehicle for both players, 1 only for player 1, 2 only for player 2.
    if (erzeugeUndSetzeFz_NurFuerSpieler_SONDER == 0 || erzeugeUndSetzeFz_NurFuerSpieler_SONDER == 1) {
      spieler = 1;
      fz = erzeugeFahrzeug (nrFahrzeugtyp, spieler);
      pruefeFeld (fz, feld);
      fz.inAnfangszustand (feld);  
    }
    
    if (erzeugeUndSetzeFz_NurFuerSpieler_SONDER == 0 || erzeugeUndSetzeFz_NurFuerSpieler_SONDER == 2) {
      spieler = 2;
      fz = erzeugeFahrzeug (nrFahrzeugtyp, spieler);
      // This vehicle type is set to (3, 3) before mirroring, and its number is stored.
      if (fahrzeugtypen_ziffer_fuer_Ic_Launcher [nrFahrzeugtyp] == ziffer_fuer_Ic_Launcher()) {
        posX = 3;
        posY = 3;
        nrFz_mit_ziffer_fuer_Ic_Launcher = fz.nr;
      }
      // Player 2's position is mirrored from player 1's position.
      posX = invertierePosX (posX);
      posY = invertierePosY (posY);
      feld = feld (posX, posY);    
      pruefeFeld (fz, feld);
      fz.inAnfangszustand (feld);  
    }
  }




  static boolean inAnfangsphase() {
    // True while the active player's state is below 3, or in phase 0.
    return zustandSpieler [spielerAktiv] < 3 ||
           phase == 0;
  }




  static J_Fahrzeug fz (int nr) throws Ausnahme {
    return fahrzeuge[nr];
  }




  static J_Fahrzeug fz (byte spieler, int posInSa) throws Ausnahme {
    int nrFz = saFahrzeugeFuerSpieler [spieler].wertAn (posInSa);    
    J_Fahrzeug fz = fz (nrFz); 
    return fz;
  }




  static J_Fahrzeug fzAktiv () throws Ausnahme {
    return fz (nrAktiv());
  }




  static J_Feld feldAktiv () throws Ausnahme {
    J_Fahrzeug fzAktiv = fzAktiv();
    return fzAktiv != null ? fzAktiv.feld : null;
  }




  static J_Feld feldAktiv (J_Fahrzeug fzAktiv) throws Ausnahme {
    return fzAktiv.feld;
  }




  static byte ggfsReduziereStufe_AUF (byte stufe, byte stufeMax) {
    // Only lowers the level, never raises it.
    if (stufe > stufeMax) stufe = stufeMax;
    return stufe;
  }




 /***
  *** @param spieler wird nicht geprueft
  *** @return das Camp des Spielers
  ***/
  static J_Feld camp (int spieler) {
    return feld (posX_Camp [spieler], posY_Camp [spieler]);
  }




  static J_Feld camp () {
    return camp (spielerAktiv);
  }




  static J_Feld camp_gegner () {
    return camp (andererSpieler (spielerAktiv));
  }




  /***
   * Berechnet fuer beide Spieler, welche Felder vom eigenen Camp aus
   * ueber eigene, zugaengliche Felder verbunden sind.
   * <p>
   * Jedes Feld speichert in stufeVerbindung [spieler] die erreichte
   * Verbindungsstufe (0 = nicht verbunden, bis 3).
   */
  static void berechneVerbindungen_fuerBeideSpieler () throws Ausnahme {
    J_Feld camp;

    // In the opening phase the connections are computed only once; the flag is not reset here, so
    // later calls return at once until the phase ends.
    if (inAnfangsphase()) {
      if (feature_AnfangsNurWaldverbindung_wurdeBerechnet)
        return;
      else
        feature_AnfangsNurWaldverbindung_wurdeBerechnet = true;
    }
    
    for (int iSpieler = 1; iSpieler <= 2; iSpieler++) {
      final byte spieler = (byte) iSpieler;
      anzahlFelderVerbunden                [spieler] = 0;
      anzahlFelderVerbunden_urspruenglich_eigen [spieler] = 0;

      for (int i = 1; i <= posXmax; i++)
        for (int j = 1; j <= posYmax; j++) {
          J_Feld feld = feld (i, j);
          // Before resetting, the other player's levels are kept in
          // stufeVerbindung_beimLetztenEigenenZiehen. The active player's old levels are not
          // copied.
          if (spieler != spielerAktiv) feld.stufeVerbindung_beimLetztenEigenenZiehen [spieler] = feld.stufeVerbindung [spieler];
          feld.stufeVerbindung [spieler] = 0;
        }

      byte stufeAktiv = 3;
      camp = camp (spieler);
      // If the camp is not currently owned by this player, no fill runs, and all fields keep level
      // 0 with counts of 0.
      if (camp.besitzer_aktuell () == spieler) {
        // Both collections are given back with gibSammlungDauerFrei once the level reaches 0.
        Sa saAktiv    = Sa.holeSammlungDauerUndLeere ();  // Felder der aktuellen Stufe
        Sa saNaechste = Sa.holeSammlungDauerUndLeere ();  // naechste Felder derselben Stufe        

        // The parked lists for levels 1 and 2 are shared by both players, so they are emptied for
        // each player.
        for (int i = 1; i <= 2; i++) saGeparkte [i].leere ();       // geparkte Felder niedrigerer Stufen
        saAktiv.fuegeHinzu (camp.nr);
        anzahlFelderVerbunden                [spieler]++;
        anzahlFelderVerbunden_urspruenglich_eigen [spieler]++;
        camp.stufeVerbindung [spieler] = stufeAktiv;
        byte richtungStart = 1;

        // Fills level by level: level 3 first, then parked fields of level 2, then level 1. A
        // field reached at a lower level waits in saGeparkte until stufeAktiv drops to that level.
        while (true) {
          for (int i = 1, n = saAktiv.laenge (); i <= n; i++) {
            int nrFeld = saAktiv.wertAn (i);
            J_Feld feld = 
              feld (nrFeld);
  
            byte richtung = richtungStart;
            do {
              byte stufeNeu = stufeAktiv;

              // A field with landschaftstyp 4 passes on at most level 1 in the opening phase,
              // otherwise at most level 2.
              if (feld.landschaftstyp == 4) {
                byte stufeTmp = stufeNeu;
                if (inAnfangsphase()) {
                  stufeTmp = 1;
                }
                else {
                  if (stufeNeu == 3) stufeTmp = 2;
                }     
                stufeNeu = ggfsReduziereStufe_AUF (stufeNeu, stufeTmp);   
              }

              J_Feld feldNaechstes = null;
              J_Feld feldBenachbart = feld.feldInRichtung (richtung);
              if (feldBenachbart != null && feldBenachbart.besitzer_aktuell () == spieler && !feldBenachbart.unzugaenglich ()) {

                // For a diagonal step, the two flanking directions are looked at. Both flanks
                // inaccessible caps the level at 2. Otherwise the cap is 1, or 2 in the opening
                // phase.
                if (richtungIstSchraeg (richtung)) {
                  byte richtung_Links = veraendereRichtung (richtung, -1);
                  J_Feld feld_Links = feld.feldInRichtung (richtung_Links);
                  boolean b_Links = feld_Links == null ? false : feld_Links.unzugaenglich ();
                  boolean b_Rechts = false;
                  byte richtung_Rechts =  veraendereRichtung (richtung,  1);
                  J_Feld feld_Rechts = feld.feldInRichtung (richtung_Rechts);
                  if (feld_Rechts != null)
                    b_Rechts = feld_Rechts.unzugaenglich ();

                  if (b_Links && b_Rechts) {
                    byte stufeTmp = stufeNeu;
                    if (stufeTmp == 3) stufeTmp = 2;            
                    stufeNeu = ggfsReduziereStufe_AUF (stufeNeu, stufeTmp);   
                  }
                  else
                    stufeNeu = ggfsReduziereStufe_AUF (stufeNeu, inAnfangsphase () ? (byte) 2 : (byte) 1);
                }
                byte stufe_Benachbart = feldBenachbart.stufeVerbindung [spieler];
                // A neighbour is only taken if this raises its level. If it is parked at its old
                // lower level, it is removed there so it is not expanded again at that level.
                if (stufe_Benachbart < stufeNeu) {
                  if (stufe_Benachbart > 0) { 
                    Sa sa = saGeparkte [stufe_Benachbart];
                    Sa.ggfsEntferneWertAusSammlung (feldBenachbart.nr, sa);
                  }
                  feldNaechstes = feldBenachbart;
                }
              }
              
              if (feldNaechstes != null) {
                if (stufeNeu > 0) {
                  Sa saNeu = saNaechste; 
                  // A level below the current one is parked for later; an equal level joins the
                  // next round of the current level.
                  if (stufeNeu < stufeAktiv) saNeu = saGeparkte [stufeNeu]; 
                  // Counted only when first reached, so raising a field's level later does not
                  // count it twice.
                  if (feldNaechstes.stufeVerbindung [spieler] == 0) {
                    anzahlFelderVerbunden                [spieler]++; 
                    if (feldNaechstes.besitzer_urspruenglich == spieler) 
                          anzahlFelderVerbunden_urspruenglich_eigen [spieler]++;
                  }
                  feldNaechstes.stufeVerbindung [spieler] = stufeNeu;
                  int nrFeld2 = feldNaechstes.nr;
                  int posSchonVorhanden = saNeu.positionErstesVorkommen (nrFeld2);
                  if (posSchonVorhanden == 0) 
                    saNeu.fuegeHinzu (nrFeld2);
                }
              }
              
              richtung = veraendereRichtung (richtung, 1);
            } while (richtung != richtungStart);
          }

          if (saNaechste.laenge () > 0) {
            saAktiv.setzeAus (saNaechste);
            saNaechste.leere ();
          }
          else {
            // When the current level has no more fields, it continues with the parked fields of
            // the next lower level. At 0 the fill ends.
            stufeAktiv --;
            if (stufeAktiv == 0) {
              Sa.gibSammlungDauerFrei (saNaechste);
              Sa.gibSammlungDauerFrei (saAktiv);
              break;
            }
            saAktiv.setzeAus (saGeparkte [stufeAktiv]);
          }
        }
      }
    }
  }




  static byte kategorie_Umweg (J_Fahrzeug fz) {
    // 0 means the caller's category is used.
    if (fz == null)
      return 0;

    return fz.machtGeradeUmwegOderVerbindung ();
  }




  static int zuege (J_Feld feld, byte kategorie_zuege, J_Fahrzeug fz) throws Ausnahme {
    byte kategorie_Umweg = kategorie_Umweg (fz);
    if (kategorie_Umweg != 0)
      return feld.zuege (kategorie_Umweg);
    else
      return feld.zuege (kategorie_zuege);
  }




   static int schritte (J_Feld feld, byte kategorie_zuege, J_Fahrzeug fz) throws Ausnahme {
     byte kategorie_Umweg = kategorie_Umweg (fz);
     int x, y;
     
     if (kategorie_Umweg != 0) {
       x = feld.schritteX (kategorie_Umweg);
       y = feld.schritteY (kategorie_Umweg);
     }
     else {
       x = feld.schritteX (kategorie_zuege);
       y = feld.schritteY (kategorie_zuege);
     }
  
     // -1 marks an unreached field; if either part is -1, the sum is -1 too.
     return x == -1 || y == -1
       ? -1  
       : x + y;  
   }


  
  
   static int schritte (J_Feld feld, byte kategorie_zuege) throws Ausnahme {
     return feld.schritteX (kategorie_zuege) + feld.schritteY (kategorie_zuege);
   }

 
  
  
   /**
    * For categories up to 3, player 1 reads the values of the mirrored field from feldInvers.
    */
   static int zuege (J_Feld feld, byte k, J_Fahrzeug fz, boolean fuer_Spieler1) throws Ausnahme {
     return fuer_Spieler1 && k <= 3
       ? zuege (feldInvers (feld.posX, feld.posY), k, fz)
       : zuege (feld                             , k, fz);   
   }

   

   
   static int schritteX (J_Feld feld, byte k, boolean fuer_Spieler1) throws Ausnahme {
     return fuer_Spieler1 && k <= 3
       ? feldInvers (feld.posX, feld.posY).schritteX (k)
       : feld                             .schritteX (k); 
   }

   

   
   static int schritteY (J_Feld feld, byte k, boolean fuer_Spieler1) throws Ausnahme {
     return fuer_Spieler1 && k <= 3
       ? feldInvers (feld.posX, feld.posY).schritteY (k)
       : feld                             .schritteY (k); 
   }
   

   
   
   static int schritte (J_Feld feld, byte k, J_Fahrzeug fz, boolean fuer_Spieler1) throws Ausnahme {
    return fuer_Spieler1 && k <= 3
      ? schritte (feldInvers (feld.posX, feld.posY), k, fz)
      : schritte (feld                             , k, fz);    
  }




  /** 
   * Setzt Zuege (iModus 1) bzw. Schritte (iModus 2) fuer das Nachbarfeld
   * in der Richtung und geht ggfs. rekursiv weiter.
   */
   static void ggfsSetzeZuegeEtcFuer_feldBenachbart_ggfsRekursiv (J_Feld feld,
                                                                  byte  richtung, 
                                                                  byte  k,                                                                   
                                                                  int   zuege,
                                                                  int   schritteX,
                                                                  int   schritteY,
                                                                  Sa    sa, 
                                                                  byte  stufe,
                                                                  boolean  richtung_Stufe1_WarSchraeg,
                                                                  byte  iModus) 

                                                                  throws Ausnahme 
  {
    // One call covers one step from feld. Recursion reaches at most level 2, so it always ends.
    // zuege is the same on every level, so all fields reached this way cost the same number of
    // moves.
    J_Feld feldBenachbart = feld.feldInRichtung (richtung);

    if (feldBenachbart != null) {

      if (iModus == 1) {
        int zuege_benachbart_Vorher = feldBenachbart.zuege (k);   
        
        if (zuege_benachbart_Vorher != -1) {       
          // Stops only if the neighbour already needs fewer moves; equal values are set again.
          if (zuege_benachbart_Vorher < zuege) return;
        }
      }
      else {
        // schritteX and schritteY are raised before the comparison, so the recursion carries the
        // new totals on.
        schritteX += M.abs (deltaXinRichtung (richtung));
        schritteY += M.abs (deltaYinRichtung (richtung));
        int schritteBenachbart = schritte (feldBenachbart, k, null);
        if (schritteBenachbart != -1) {
          // Stops unless the new total is strictly smaller. Example: the neighbour has 3+2=5 and
          // the new path gives 2+3=5, so it stops.
          if (schritteBenachbart <= schritteX + schritteY) return;
        }
      }

      boolean zugaenglich = !feldBenachbart.unzugaenglich ();
      // For categories up to 3, except 2, fields with landschaftstyp 4 count as inaccessible.
      if (zugaenglich && k <= 3 && k != 2) 
        if (feldBenachbart.landschaftstyp == 4)
          zugaenglich = false;
      
      
      if (iModus == 1) {
        if (zugaenglich) {  
          feldBenachbart.setzeZuege (k, zuege);
          anzahlZuege_max_array [k] = M.max (anzahlZuege_max_array [k], zuege);
          int nrFeld = feldBenachbart.nr;              
          int posSchonVorhanden = sa.positionErstesVorkommen (nrFeld);
          if (posSchonVorhanden == 0) sa.fuegeHinzu (nrFeld);
        }
      }
      else {
        if (zugaenglich) {  
          feldBenachbart.setzeSchritteX (k, schritteX);
          feldBenachbart.setzeSchritteY (k, schritteY);
          sa.fuegeHinzu (feldBenachbart.nr); 
        }
      }
      
      
      // At level 1, a field reached straight is passed through even when inaccessible, so the
      // level-2 turns still start from it.
      if (zugaenglich ||
          stufe == 1 && !richtung_Stufe1_WarSchraeg) {
        
        // Category 1 never goes beyond the direct neighbour.
        if (k != 1) {
          byte naechsteStufe = (byte) (stufe + 1);
          // Level 1 goes on straight. A diagonal step instead branches into the two directions
          // beside it and is marked, so no level 2 follows.
          if (naechsteStufe == 1)  { 
            if (!richtungIstSchraeg (richtung)) {
              ggfsSetzeZuegeEtcFuer_feldBenachbart_ggfsRekursiv (feldBenachbart, richtung, k, zuege, schritteX, schritteY, sa, naechsteStufe, false, iModus);
            }
            else {
              ggfsSetzeZuegeEtcFuer_feldBenachbart_ggfsRekursiv (feldBenachbart, veraendereRichtung (richtung, -1), k, zuege, schritteX, schritteY, sa, naechsteStufe, true, iModus);
              ggfsSetzeZuegeEtcFuer_feldBenachbart_ggfsRekursiv (feldBenachbart, veraendereRichtung (richtung,  1), k, zuege, schritteX, schritteY, sa, naechsteStufe, true, iModus);
            }
          }
          else if (naechsteStufe == 2 && !richtung_Stufe1_WarSchraeg) { 
            // Level 2 turns by two direction steps on both sides. This only happens after a
            // straight level 1.
            ggfsSetzeZuegeEtcFuer_feldBenachbart_ggfsRekursiv (feldBenachbart, veraendereRichtung (richtung, -2), k, zuege, schritteX, schritteY, sa, naechsteStufe, false, iModus);
            ggfsSetzeZuegeEtcFuer_feldBenachbart_ggfsRekursiv (feldBenachbart, veraendereRichtung (richtung,  2), k, zuege, schritteX, schritteY, sa, naechsteStufe, false, iModus);
          }
        }
      }
    }
  }




  static J_Feld feld_Umweg (byte k) {
    int posX, posY;
    
    // Category 4 starts from corner (posXmax, 1), other categories from (1, posYmax). The corner
    // moves inward diagonally by stufe_Zielfeld_Umweg. Example: posXmax 10 and a shift of 2 give
    // (8, 3) for category 4.
    if (k == 4) { 
      posX = posXmax;
      posY = 1;             
    }
    else {
      posX = 1;
      posY = posYmax;
    }

    if (stufe_Zielfeld_Umweg > 0) {
      byte ntmp = stufe_Zielfeld_Umweg;
      if (k == 4) {
        posX -= ntmp;
        posY += ntmp;
      }
      else {                                             
        posX += ntmp;
        posY -= ntmp;
      }
    }
        
    return feld (posX, posY);
  }




  /** 
   * Berechnet fuer die Kategorie die Zuege und Schritte aller Felder
   * vom Startfeld aus (Camp, Umweg-Zielfeld oder Feld des Fahrzeugs).
   */
   static void zuege_und_schritte_berechnen (byte kategorie, J_Feld feld_Fz_ohne_Verbindung) throws Ausnahme {
    byte spieler = 1;   // Wird nur fuer Camp gebraucht
    // k0 and k9 are equal, so only the requested category is computed.
    byte k0 = kategorie, k9 = k0;
    // Pass 1 fills zuege, pass 2 fills schritte, from the same start field.
    byte iModus9 = 2;
    for (byte k = k0; k <= k9; k++) {
      for (int i = 1; i <= posXmax; i++)
        for (int j = 1; j <= posYmax; j++) {
          J_Feld feld = feld (i, j);      
          // -1 marks every field as unreached before the search.
          feld.setzeZuege    (k, -1);
          feld.setzeSchritteX (k, -1);
          feld.setzeSchritteY (k, -1);
        }

      Sa saAktiv    = Sa.holeSammlungDauerUndLeere ();
      Sa saNaechste = Sa.holeSammlungDauerUndLeere ();

      while (true) {
        J_Feld start;
        
        // Categories up to 3 start at the camp of player 1, categories 4 and 5 at the detour
        // field, others at the given vehicle field.
        if      (k <= 3) start = camp (spieler);
        else if (k <= 5) start = feld_Umweg (k); 
        else             start = feld_Fz_ohne_Verbindung;
        
        for (byte iModus = 1; iModus <= iModus9; iModus++) {
          // Only pass 2 empties the collections; pass 1 sets the start to 0 moves.
          if (iModus == 1) 
            start.setzeZuege (k, 0);
          else {
            saAktiv   .leere ();
            saNaechste.leere ();
          }            
          saAktiv.fuegeHinzu (start.nr);
          start.setzeSchritteX (k, 0);
          start.setzeSchritteY (k, 0);
          byte richtungStart = 1;                    
          int zuege = 0, schritteX = 0, schritteY = 0;
          
          while (true) {
            for (int i = 1, n = saAktiv.laenge (); i <= n; i++) {
              int nrFeld = saAktiv.wertAn (i);
              J_Feld feld = feld (nrFeld);
    
              if (iModus == 1)
                zuege = feld.zuege (k) + 1;
              else {
                schritteX = feld.schritteX (k);     
                schritteY = feld.schritteY (k);     
              }
              
              byte richtung = richtungStart;
    
              do {
                ggfsSetzeZuegeEtcFuer_feldBenachbart_ggfsRekursiv (feld, richtung, k, zuege, schritteX, schritteY, saNaechste, (byte) 0, false, iModus);
                richtung = veraendereRichtung (richtung, 1);                   
              } while (richtung != richtungStart);
            }
    
            if (saNaechste.laenge () > 0) {
              saAktiv.setzeAus (saNaechste);
              saNaechste.leere ();
            }
            else {
              break;
            }
          }
        }

        // Camp des Gegners nicht erreichbar: Zielfeld des Umwegs verschieben
        if (k == 4 && camp (2).zuege (k) == -1)
          stufe_Zielfeld_Umweg ++;
        else
          break;
      }
      
      Sa.gibSammlungDauerFrei (saNaechste);
      Sa.gibSammlungDauerFrei (saAktiv);
    }

    zuege_und_schritte_wurden_Berechnet [kategorie] = true;
  }

  


  static byte andererSpieler (int spieler) {
    // Any value other than 1 gives 1.
    return spieler == 1 ? (byte) 2 : (byte) 1;
  }




  static byte andererSpieler () {
    return andererSpieler (spielerAktiv);
  }
  
  
  
  
  static J_Feld camp_Besiegt() {
    // Player 1 is checked first; null if no one is defeated.
    for (int i = 1; i <= 2; i++)
      if (spielerIstBesiegt [i])
        return camp (i);
    
    return null;
  }




  static void spieleSiegessong() throws Ausnahme {  
    Thread thread = Anzeige.thread_Toene;
    
    // The values are set before start so the thread sees them when it begins.
    if (!thread.isAlive()) {
      Toene.sound    = -1;
      Toene.beenden  = false;
      
      Anzeige.thread_Toene.start();
    }
  }
  
  
  


  static int dPosX (J_Feld feldVon, J_Feld feldNach) {
    return feldNach.posX - feldVon.posX;
  }




  static int dPosXabs (J_Feld feldVon, J_Feld feldNach) {
    // The argument order does not matter because of abs.
    return M.abs (dPosX (feldNach, feldVon));
  }




  static int dPosY (J_Feld feldVon, J_Feld feldNach) {
    return feldNach.posY - feldVon.posY;
  }




  static int dPosYabs (J_Feld feldVon, J_Feld feldNach) {
    return M.abs (dPosY (feldNach, feldVon));
  }



  
  
  static boolean sichtbarkeitsmodus () {
    return sichtbarkeitsmodus > 0;
  }
  
  
  
  
  static boolean nurEINcluster () {
    return nurEINcluster > 0;
  }
  
  

  
  
  static boolean fahrzeugeDes_KI_SpielersSichtbar_Bedingung_1 () {
    return sichtbarkeitsmodus () && (istSpielGegenKIgegner || phase != 3);
  }
  
  
  
  
  static boolean fahrzeugeDes_KI_SpielersSichtbar_Bedingung_2 () {
    return !ist_KI (spielerAktiv);
  }




  static boolean istUnsichtbar (J_Feld feld) {
    // A null field is never invisible. While the KI aims with both conditions true, nothing is
    // invisible either.
    return feld != null &&
           nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER <= 0 &&  
          !(richte_perKI_istImGang && fahrzeugeDes_KI_SpielersSichtbar_Bedingung_1() && fahrzeugeDes_KI_SpielersSichtbar_Bedingung_2()) &&
          !feld.sichtbar_aufSpielfeld ();
   }

  static int breite_Gesamt;
  static int breite_Gesamt_normiert;
  static J_Fahrzeug erstesFzWelchesDasEigeneCampNochBeschiessenKann;
  static int hoehe_Gesamt;

  /**
   * When feld is given, its own number replaces nrFeld. Number 0 adds nothing, and a number
   * already queued is added again only in randzoneSPEZIAL. A lookup result of 0 means not found.
   */
  static void fuegeFeldZuRepaintHinzu(J_Feld feld, int nrFeld)
    throws Ausnahme
  {
    if (!nichtsMehrZuRepaintHinzufuegenSPEZIAL)
    {
      if (feld != null)
        nrFeld = feld.nr;
      else
        feld(nrFeld);
      if (nrFeld != 0)
      {
        int posSchonVorhanden = saFeldNrnFuerRepaint.positionErstesVorkommen(nrFeld);
        if (posSchonVorhanden == 0  ||  randzoneSPEZIAL)
          saFeldNrnFuerRepaint.fuegeHinzu(nrFeld);
        // The permanent list never takes the same number twice.
        if (dauerhaftSONDER  &&  saFelder_Dauerhaft.positionErstesVorkommen(nrFeld) == 0)
          saFelder_Dauerhaft.fuegeHinzu(nrFeld);
      }
    }
  }

  static void zeichneSpielfeldKomplett(boolean per_E_repaintKomplettSPEZIAL)
    throws Ausnahme
  {
    if (!per_E_repaintKomplettSPEZIAL)
    {
      fuegeFeldZuRepaintHinzu(camp(1), 0);
      fuegeFeldZuRepaintHinzu(camp(2), 0);
    }
    else
      E.repaintKomplettSPEZIAL = true;
  }

  static boolean eigenesCampIstVomGegnerBesetzt(byte spieler)
  { return camp(spieler).besitzer_aktuell() == andererSpieler(spieler); }

  static boolean endeSpiel_und_BeideSpielerBesiegt()
  { return endeSpiel  &&  spielerDerALLEINgewonnenHat == 0; }

  // Rechnet eine Pixelangabe auf das aktuelle Modell (Spielfeld oder Tutorialbereich) um; das Vorzeichen bleibt erhalten.
  static int modell(int pixel)
  {
    boolean pixelWarNegativ;
    if (pixel < 0)
      pixelWarNegativ = true;
    else
      pixelWarNegativ = false;
    int ntmp = pixel;
    if (pixelWarNegativ)
      ntmp = M.abs(ntmp);
    byte modell_lokal;
    if (!zeichneTutorialbereichSONDER)
      modell_lokal = modell;
    else
      modell_lokal = modell_Tutorial;
    // Only magnitudes are scaled, so -6 gives -8 just as 6 gives 8. Model 2 scales by 4/3 (6
    // becomes 8) and model 3 by 5/3 (6 becomes 10), truncating; any other model leaves the value
    // as it is.
    switch (modell_lokal)
    {
      case 2:
        // Without this case, 2 * 4 / 3 would truncate to 2 and the pixel would not grow at all.
        if (ntmp == 2)
        { ntmp = 3; break; }
        ntmp = ntmp * 4 / 3;
        break;
      case 3:
        // Without this case, 1 * 5 / 3 would truncate to 1; here the result is 2.
        if (ntmp == 1)
        { ntmp = 2; break; }
        ntmp = ntmp * 5 / 3;
        break;
      default:
        break;
    }
    if (pixelWarNegativ)
      ntmp = -ntmp;
    return ntmp;
  }

  static int modell(int pixel, boolean gerade_bzw_ungerade_ERHALTEN)
  {
    int ntmp = modell(pixel);
    // If the scaled value has the other parity, it is lowered by one: in model 2, 3 scales to 4
    // and returns 3, while in model 3, 3 scales to 5 and stays.
    if (gerade_bzw_ungerade_ERHALTEN  &&  M.istUngerade(pixel) ^ M.istUngerade(ntmp))
      ntmp--;
    return ntmp;
  }

  static byte increment_modell()
  {
    int i = 2;
    // Model 3 gives 2, model 2 gives 1, and any other model gives 0.
    if (modell == 2)
      i = 1;
    else if (modell != 3)
      i = 0;
    return (byte) i;
  }

  static int breite_bzw_hoehe_proPosXbzwY(byte modell)
  { return innereSeitenlaenge(modell) + breiteGitterlinien(modell); }

  static int zusatz_langeSeite_Tutorial()
  {
    int ntmp = 2;
    // E.g. posXmax 7 adds two cells; above 9 the extra length becomes negative.
    ntmp += 7 - posXmax;
    int zusatz = breite_bzw_hoehe_proPosXbzwY(modell) * ntmp;
    return zusatz;
  }

  static boolean spezialbedingung_Balken()
  { return status_anfaenglich == 3  &&  !endeSpiel; }

  static int zusatz_kurzeSeite_Tutorial()
  { return breite_bzw_hoehe_proPosXbzwY(modell); }

  static boolean istTutorial_aufgrundEdition()
  { return Anw.edition() == 1  ||  Anw.edition() == 2; }

  static boolean isTutBasis()
  { return Anw.edition() == 1; }

  static boolean isTutExtras()
  { return Anw.edition() == 2; }

  static boolean isTutTrial()
  { return Anw.edition_J_anfangs() == 1  &&  Anw.edition() == 3; }

  static boolean istTutorial_wegen_Intro()
  { return !istTutorial_aufgrundEdition()  &&  Anzeige.intro_ist_vorbei == 0; }

  static boolean istTutorial()
  { return istTutorial_aufgrundEdition()  ||  istTutorial_wegen_Intro(); }

  // Berechnet die Lage von Spielfeld, Balken und Tutorialbereich auf dem verfuegbaren Bildschirm.
  static void zentriereSpielfeldEtc()
    throws Ausnahme
  {
    boolean spezialbedingung_Balken = spezialbedingung_Balken();
    int breiteSpielfeld = breiteSpielfeld_ohne_Balken_normiert;
    if (spezialbedingung_Balken)
      breiteSpielfeld += breiteBalken;
    breiteSpielfeld *= zoomfaktor;
    // Height of a tutorial row; while loading only one row is shown, otherwise two. The area is
    // laid out whenever Zei draws it, also for the winner line.
    int breite_bzw_hoehe_proPos = innereSeitenlaenge_Tutorial + breiteGitterlinien_Tutorial;
    boolean istTutorial;
    if (!istTutorial()  &&  !hochfahren_mit_Loading  &&  !siegerAnzeigen)
      istTutorial = false;
    else
      istTutorial = true;
    hoeheTutorial = 0;
    if (istTutorial)
    {
      hoeheTutorial = breite_bzw_hoehe_proPos;
      if (!hochfahren_mit_Loading)
        hoeheTutorial *= 2;
    }
    hoehe_Gesamt = hoeheSpielfeld + hoeheTutorial;
    int restVertikal = Zei.hoeheVerfuegbar - hoehe_Gesamt;
    deltaY_Gesamt = restVertikal / 2;
    if (istTutorial)
    {
      x_Tutorial = 1;
      int delta = (breiteSpielfeld - breiteTutorial) / 2;
      x_Tutorial += delta;
      y_Tutorial = hoeheSpielfeld + 1;
      int hoeheTutorial_eingespart = 0;
      // If everything does not fit, the tutorial area gives up the missing height.
      if (restVertikal < 0)
      {
        hoeheTutorial_eingespart = -restVertikal;
        restVertikal = 0;
        hoeheTutorial -= hoeheTutorial_eingespart;
      }
      deltaY_Gesamt = restVertikal / 2;
      // A top margin of at most 3 units at the current zoom is dropped.
      if (deltaY_Gesamt / zoomfaktor <= 3)
        deltaY_Gesamt = 0;
      int x = x_Tutorial;
      int y = y_Tutorial;
      int breite = breiteTutorial;
      int hoehe = breite_bzw_hoehe_proPos;
      // The text button loses at most a third of a row, e.g. row 30 and shortfall 15 give height
      // 20. The arrow buttons sit right below it.
      int hoeheTutorial_eingespart_max = hoehe / 3;
      if (hoeheTutorial_eingespart > hoeheTutorial_eingespart_max)
        hoeheTutorial_eingespart = hoeheTutorial_eingespart_max;
      hoehe -= hoeheTutorial_eingespart;
      buttonText.init(x, y, breite, hoehe, (byte) 0, breite_bzw_hoehe_proPos);
      x = x_Tutorial;
      y = y_Tutorial + hoehe;
      breite = breite_bzw_hoehe_proPos + breiteGitterlinien_Tutorial;
      hoehe = breite_bzw_hoehe_proPos;
      buttonLinks.init(x, y, breite, hoehe, (byte) 1, breite_bzw_hoehe_proPos);
      x += breiteTutorial - breite;
      buttonRechts.init(x, y, breite, hoehe, (byte) 2, breite_bzw_hoehe_proPos);
    }
    breite_Gesamt = breiteSpielfeld;
    int ntmpBalken;
    // Unlike the bar offset below, this width counts the bar whenever status_anfaenglich is at
    // least 3, even after the game has ended.
    if (status_anfaenglich < 3)
      ntmpBalken = 0;
    else
      ntmpBalken = breiteBalken;
    breite_Gesamt_normiert = breiteSpielfeld_ohne_Balken_normiert + ntmpBalken;
    deltaX_Gesamt = (Zei.breiteVerfuegbar - breite_Gesamt) / 2;
    delta_Spielfeld_x = 0;
    delta_Spielfeld_y = 0;
    delta_BalkenAktiv = 0;
    if (spezialbedingung_Balken)
    {
      byte spielerFuerBalken = spielerAktiv;
      if (endeSpiel)
        spielerFuerBalken = spielerDerALLEINgewonnenHat;
      // For player 1 the board moves right by the bar width; otherwise the bar is drawn after the
      // board.
      if (spielerFuerBalken == 1)
        delta_Spielfeld_x = breiteBalken;
      else
        delta_BalkenAktiv = breiteSpielfeld_ohne_Balken_normiert;
    }
    int i9 = posYmax;
    int i;
    for (i = 1; i <= i9; i++)
      x0[i] = delta_Spielfeld_x + breiteGitterlinien + 1 + (innereSeitenlaenge + breiteGitterlinien) * (i - 1);
    i9 = posYmax;
    for (i = 1; i <= i9; i++)
      y0[i] = delta_Spielfeld_y + breiteGitterlinien + 1 + (innereSeitenlaenge + breiteGitterlinien) * (i - 1);
    i9 = posXmax;
    for (i = 1; i <= i9; i++)
    {
      int j9 = posYmax;
      for (int j = 1; j <= j9; j++)
      {
        J_Feld feld = feld(i, j);
        if (feld == null)
          p.programmierfehler("Bildschirm zu klein - Demo_J_Bildschirm");
        feld.berechneMitte();
      }
    }
  }

  // Liefert die vorgemerkte Kategorie, oder 0, wenn das Sonderthema nicht aktiviert wird.
  static byte ggfs_initSonderThema(byte kategorie, boolean aufJEDENfall, boolean auchWennNICHTtutorial_BASIC)
    throws Ausnahme
  {
    if (!auchWennNICHTtutorial_BASIC  &&  !isTutBasis())
      kategorie = 0;
    else if (istTutorialFuerZWEIspieler)
      kategorie = 0;
    else if (!aufJEDENfall  &&  !sonderThemaStarten(kategorie))
      kategorie = 0;
    else
    {
      sonderthema_behandelt[kategorie] = true;
      // While file data is being read in part, the theme is marked as handled but is not queued,
      // and 0 is returned.
      if (!aktionen_nach_lese_DateiDaten_sind_ImGangSONDER  &&  p.mittendrinBeimEinlesen()
          &&  Protokoll.iEingelesen != Protokoll.i9_Eingelesen)
        kategorie = 0;
      else
        saSonderthemenZumAktivieren.fuegeHinzu(kategorie);
    }
    return kategorie;
  }

  static void ermittle_erstesFzWelches___und_spielerKann___(byte spieler)
    throws Ausnahme
  {
    spielerKannDasBesetzteEigeneCampNichtMehrBeschiessen[spieler] = false;
    erstesFzWelchesDasEigeneCampNochBeschiessenKann = null;
    mindestensEINfzKannDasEigeneCampNochBeschiessen = false;
    int i9 = saFahrzeugeFuerSpieler[spieler].laenge();
    // The per-vehicle flags are cleared before the AI run sets them again.
    for (int i = 1; i <= i9; i++)
    {
      int nrFz = saFahrzeugeFuerSpieler[spieler].wertAn(i);
      J_Fahrzeug fz = fz(nrFz);
      fz.sollMunitionGgfsFuerBesetztesEigenesCampAufsparen = false;
      fz.haeltSchussKuenstlichZurueck = false;
    }
    // Die KI wird hier nur zum Ermitteln aufgerufen, solange die Camp-Nummer gesetzt ist.
    nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER = camp(spieler).nr;
    ziehe_perKI(spieler, false);
    nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER = 0;
    if (!mindestensEINfzKannDasEigeneCampNochBeschiessen)
      spielerKannDasBesetzteEigeneCampNichtMehrBeschiessen[spieler] = true;
  }

  static void ggfs_aktionenBeiEndeSpiel()
    throws Ausnahme
  {
    if (endeSpiel)
    {
      spielerDerALLEINgewonnenHat = 0;
      // Exactly one defeated player leaves the other as sole winner; if both are defeated the
      // value stays 0.
      if (spielerIstBesiegt[1] ^ spielerIstBesiegt[2])
        spielerDerALLEINgewonnenHat = spielerIstBesiegt[1] ? (byte) 2 : (byte) 1;
      tut_mode2 = false;
      nrTut = 52;
      beginneAbsatz(nrTut);
      // In edition 3 the winner line stands in place of the closing text.
      ggfs_AnzeigeSieger_setzen();
      if (spielerDerALLEINgewonnenHat > 0)
        wiederholung_aktion = 2;
      // endeSpiel is already set here, so spezialbedingung_Balken is false and the layout is
      // rebuilt without the bar.
      zentriereSpielfeldEtc();
      spieleSiegessong();
      zeichneSpielfeldKomplett(false);
    }
  }

  static void ggfsLoeseEndeSpielAus()
    throws Ausnahme
  {
    if (!endeSpiel)
    {
      int i9 = 2;
      int i;
      for (i = 1; i <= i9; i++)
      {
        byte spieler = (byte) i;
        spieler_bei_ggfsLoeseEndeSpielAus_SONDER = spieler;
        if (!spielerIstBesiegt[spieler])
        {
          camp(spieler);
          if (eigenesCampIstVomGegnerBesetzt(spieler))
          {
            ermittle_erstesFzWelches___und_spielerKann___(spieler);
            // Player 1 counts as defeated as soon as no vehicle can still fire on the occupied
            // camp. Player 2 counts as defeated only while active in phase 3 or when it has no
            // vehicles left.
            if (!mindestensEINfzKannDasEigeneCampNochBeschiessen  &&  (spieler == 1
                ||  spielerAktiv == 2  &&  phase == 3  ||  saFahrzeugeFuerSpieler[spieler].laenge() == 0))
              spielerIstBesiegt[spieler] = true;
          }
        }
      }
      i9 = 2;
      for (i = 1; i <= i9; i++)
      {
        byte spieler = (byte) i;
        // One defeated player is enough to end the game.
        if (spielerIstBesiegt[spieler])
        {
          endeSpiel = true;
          break;
        }
      }
      ggfs_aktionenBeiEndeSpiel();
      spieler_bei_ggfsLoeseEndeSpielAus_SONDER = 0;
    }
  }

  static boolean defizitVorhanden()
  { return defizit[spielerAktiv] > 0; }

  static char cFuerZiffer(int anzahl)
    throws Ausnahme
  {
    byte z;
    // Negative counts and counts above 9 are shown as a star.
    if (anzahl >= 0  &&  anzahl <= 9)
      z = Z.ziffernzeichen((byte) anzahl);
    else
      z = Z.zStern();
    return Z.character(z);
  }

  static byte schwierigkeitsgrad()
  { return feld_schwierigkeitsgrad.zifferSchwierigkeitsgrad; }

  static boolean schwierigkeitsgrad_verwenden()
  { return istSpielGegenKIgegner  &&  !isBasic()  ||  phase == 0; }

  static byte schwierigkeitsgrad_gleicheChancen()
  { return 3; }

  /**
   * 3 means equal chances, so grade 5 gives +2 and grade 1 gives -2.
   */
  static byte delta_schwierigkeitsgrad()
  { return (byte) (schwierigkeitsgrad() - schwierigkeitsgrad_gleicheChancen()); }

  static void erhoeheWertpunkte_NEU_fuerBeideSpieler()
  {
    byte k9 = 2;
    for (byte k = 1; k <= k9; k++)
    {
      byte spieler = k;
      int zuwachs100 = 0;
      boolean erhoehung_um_2;
      // In the first 5 - nrBoard_g rounds each player gets a flat 200 hundredths; after that the
      // gain depends on the fields the player holds.
      if (runde <= 5 - nrBoard_g)
        erhoehung_um_2 = true;
      else
        erhoehung_um_2 = false;
      if (!erhoehung_um_2)
      {
        int i9 = posXmax;
        for (int i = 1; i <= i9; i++)
        {
          int j9 = posYmax;
          for (int j = 1; j <= j9; j++)
          {
            J_Feld feld = feld(i, j);
            // Landscape types 2 and 3 give nothing; an originally owned field gives 2 hundredths
            // and a captured one gives 1.
            if (feld.landschaftstyp != 2  &&  feld.landschaftstyp != 3  &&  feld.besitzer == spieler)
              zuwachs100 += feld.besitzer_urspruenglich == spieler ? 2 : 1;
          }
        }
        int anzahlFelderGesamt = posXmax * posYmax;
        int anzahlFelderGesamt_7x8 = 56;
        if (anzahlFelderGesamt > anzahlFelderGesamt_7x8)
        {
          // Boards over 56 fields earn less, e.g. 64 fields give 1 - 0.2 * 64 / 56, about 0.77. At
          // 280 fields or more the factor is zero or negative.
          float faktor = (float) (1.0 - 0.2F * anzahlFelderGesamt / anzahlFelderGesamt_7x8);
          zuwachs100 = (int) (zuwachs100 * faktor);
        }
        if (schwierigkeitsgrad_verwenden())
        {
          byte delta = delta_schwierigkeitsgrad();
          // Each difficulty step moves the gain by 17 percent. With delta 2 the player named in
          // spieler_NICHT_KI_beiSpielGegenKIgegner gets 0.66 of it and the other player 1.34; a
          // negative delta swaps the two.
          if (delta > 0  &&  spieler == spieler_NICHT_KI_beiSpielGegenKIgegner
              ||  delta < 0  &&  spieler != spieler_NICHT_KI_beiSpielGegenKIgegner)
          {
            delta = M.abs(delta);
            float ftmp = 0.17F;
            float faktor = (float) (1.0 - delta * ftmp);
            zuwachs100 = (int) (zuwachs100 * faktor);
          }
          else if (delta > 0  &&  spieler != spieler_NICHT_KI_beiSpielGegenKIgegner
              ||  delta < 0  &&  spieler == spieler_NICHT_KI_beiSpielGegenKIgegner)
          {
            delta = M.abs(delta);
            float ftmp = 0.17F;
            float faktor = (float) (1.0 + delta * ftmp);
            zuwachs100 = (int) (zuwachs100 * faktor);
          }
        }
        // Every multiplication truncates on its own, e.g. 10 becomes 30 and then 39.
        zuwachs100 = (int) (zuwachs100 * 3.0F);
        float ftmp = 1.3F;
        zuwachs100 = (int) (zuwachs100 * ftmp);
      }
      else
      {
        zuwachs100 = 200;
        if (isTutBasis()  &&  spieler != 2)
          zuwachs100 = (int) (zuwachs100 * 0.7);
      }
      anzahlWertpunkte_mal_100_EXAKT[spieler] += zuwachs100;
    }
  }

  static int anzahlWertpunkte_mal_100_VERWENDET(byte spieler)
  {
    int wert = anzahlWertpunkte_mal_100_EXAKT[spieler];
    // Adds half a point in hundredths, e.g. an exact 1250 gives 1300.
    return wert + 50;
  }

  static boolean bedingung_test()
  { return false; }

  static boolean notfallmodus_aktiv()
  { return false; }

	// =============================================================================================

	static int nrSonderthemaAktiv;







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


    static boolean abJetztWertpunkteHochzaehlen;
    static boolean alle_Fze_warenGgfsZweimalDran;
    static byte andererSpieler_wenn_nur_EINER_KI_vollautomatisch;
    static boolean dieAktivePhaseBeimBewegenIstVorbei;
    static boolean esWurdeBeiDIESERphaseBewegenBereitsEinFahrzeugGEZOGEN;
    static boolean esWurdeEinFahrzeugNachgeruecktSONDER;
    static boolean esWurdeMindestensEINfahrzeugGezogen;
    static boolean fahrzeugeDesAnderenSpielersZeichnen_IMMER;
    static J_Feld feld_erstesFzDasVERBUNDENwird;
    static boolean nachbereitung_ziehe_perKI_RAHMEN_SPEZIAL;
    static int posAktuell;
    static int runde;
    static void ggfs_initSonderThema_fuerZWEIspieler(
            final byte kategorie
    ) throws Ausnahme {
        // Topics are queued only in the two-player tutorial.
        if (istTutorialFuerZWEIspieler)
            saSonderthemenZumAktivieren.fuegeHinzu(kategorie);
    }
    static void ggfs_initSonderThema_Extra(
            final byte kategorie
    ) throws Ausnahme {
        // Mode 2 is switched on before the topic is started with the third argument set to true.
        if (isTutExtras()) {
            tut_mode2_einschalten();
            ggfs_initSonderThema(kategorie, false, true);
        }
    }
    static byte ggfs_initSonderThema(
            final byte kategorie
    ) throws Ausnahme {
        return ggfs_initSonderThema(kategorie, false, false);
    }
    /**
     * Marks two corner fields: bottom left at (x1, posYmax) and top right at (x2, 1). For player 2
     * both columns shift one to the right. With posXmax 8, player 1 gets columns 1 and 7, and
     * player 2 gets columns 2 and 8.
     */
    static void ermittle_saFelderWeiss_AnfPha(
    ) throws Ausnahme {
        saFelderWeiss_AnfPha.leere();
        int x1 = 1;
        int x2 = posXmax - 1;
        if (spielerAktiv == 2) {++x1; ++x2;}
        final J_Feld feld_untenLinks = feld(x1, posYmax);
        final J_Feld feld_obenRechts = feld(x2, 1);
        saFelderWeiss_AnfPha.fuegeHinzu(feld_obenRechts.nr);
        saFelderWeiss_AnfPha.fuegeHinzu(feld_untenLinks.nr);
    }
    static boolean sonderThemaWurdeBehandelt(
            final byte kategorie
    ) {
        // This returns false whenever bedingung_sonderThema() is false, whatever is recorded in
        // sonderthema_behandelt.
        return bedingung_sonderThema() && sonderthema_behandelt[kategorie];
    }
    static boolean isBasic() {
        return Anw.edition() == 1;
    }
    static boolean fz_ist_null_oder_sonderbedingung(
            final J_Fahrzeug fz
    ) {
        // && binds tighter than ||, so a null vehicle always qualifies. Otherwise all four
        // edition-2 conditions must hold.
        return fz == null || Anw.edition() == 2
                && !sonderthema_Wertpunkte_im_Camp_ist_VORBEI
                && runde == 2
                && fz.feld.nr == camp(spielerAktiv).nr;
    }
    static boolean wertpunkte_im_Camp_anzeigen(
    ) {
        // A negative point value hides the camp display.
        return
                anzahlWertpunkte_mal_100_VERWENDET(spielerAktiv) >= 0
                && fz_ist_null_oder_sonderbedingung(
                        camp(spielerAktiv).fz)
                && !isBasic()
                && spielerAktiv != spieler_KI_beiSpielGegenKIgegner
                ;
    }
    static void ggfs_zuege_und_schritte_berechnen_ausser_Kategorien_Verbindung(
    ) throws Ausnahme {
        // Kategorien 1 bis 5; die Verbindungskategorien 6 und 7 werden gesondert berechnet
        for (byte i = 1; i <= 5; i++) {
            if (!zuege_und_schritte_wurden_Berechnet[i]) {
                zuege_und_schritte_berechnen(i
                        , null //feldFuerVerbindung
                        );
            }
        }
    }
    static void ermittleAnfangsaufstellung_oder_ziehe_perKI(
    ) throws Ausnahme {
        // The player is captured at entry, so the flag below is set for that player.
        final byte spieler = spielerAktiv;
        if (inAnfangsphase()) {
            // The tutorial flag holds only while the opening setup is computed.
            istAnfangsphaseBeiTutorialSONDER
                    = isTutBasis() && spieler == 2;
            ermittleAnfangsaufstellung(spieler);
            istAnfangsphaseBeiTutorialSONDER = false;
            m_zustandFesthalten(spielerAktiv);
        } else {
            ziehe_perKI_RAHMEN();
            nachbereitung_ziehe_perKI_RAHMEN_SPEZIAL = true;
        }
        esWurde_perKI_gezogen[spieler] = true;
        init_GezogenVariable();
    }
    static boolean pruefenObUnsichtbareKIgegnerFzeVorhandenSind(
    ) throws Ausnahme {
        final byte spieler = spieler_KI_beiSpielGegenKIgegner;
        // Vehicle positions are counted from 1 up to the length.
        for (int i = 1, i9 = saFahrzeugeFuerSpieler[spieler].laenge(); i <= i9; i++) {
            J_Fahrzeug fz = fz(spieler, i);
            if (istUnsichtbar(fz.feld))
                return true;
        }
        return false;
    }
    static boolean reformAktiv() {
        final int version_Reform = 31;
        // Both version bounds use the same value.
        return abVersion(version_Reform)
                && bisVersion(version_Reform)
                && cheatAktiv()
                ;
    }
    /**
     * A vehicle counts as a ghost when it has no field, when its field holds no vehicle, or when
     * its field holds a vehicle with another number. Ghosts are collected first and removed in a
     * second loop, because removing from saFze while walking it by index would shift the remaining
     * positions.
     */
    static void ggfs_entferneGeisterfahrzeuge(
    ) throws Ausnahme {
        for (int iSpieler = 1; iSpieler <= 2; ++iSpieler) {
            final byte spieler = (byte) iSpieler;
            Sa saFze = saFahrzeugeFuerSpieler[spieler];
            Sa saFzeGeister = Sa.holeSammlungDauerUndLeere();
            for (int i = 1, i9 = saFze.laenge(); i <= i9; i++) {
                int nrFz = saFze.wertAn(i);

                J_Fahrzeug fz = fz(nrFz);

                boolean geisterfahrzeugGefunden = false;

                J_Feld feld_fz = fz.feld;

                if (feld_fz == null)
                    geisterfahrzeugGefunden = true;
                else {
                    J_Fahrzeug fz_feld_fz = feld_fz.fz;

                    if (fz_feld_fz == null)
                        geisterfahrzeugGefunden = true;
                    else if (fz_feld_fz.nr != fz.nr) {
                        geisterfahrzeugGefunden = true;
                    }
                }
                if (geisterfahrzeugGefunden)
                    saFzeGeister.fuegeHinzu(nrFz);
            }
            for (int i = 1, i9 = saFzeGeister.laenge(); i <= i9; i++) {
                int nrFz = saFzeGeister.wertAn(i);
                Sa.ggfsEntferneWertAusSammlung(nrFz, saFze);
                // Clearing the field makes a removed vehicle a ghost again by the first rule, so a
                // repeated call stays consistent.
                fz(nrFz).feld = null;
            }
            Sa.gibSammlungDauerFrei(saFzeGeister);
        }
    }
    static void bereitePhaseVor(
            final byte phaseNeu
    ) throws Ausnahme {
        // Cleanup runs both before and after the phase setup, so the setup never sees a stale
        // vehicle and never leaves one behind.
        ggfs_entferneGeisterfahrzeuge();
        phase = phaseNeu;
        final byte phaseRichten = 2;
        final byte phaseBewegen = 1;
        final byte phaseWuerfeln = 3;
        int i, j, i9, j9;
        switch (phase) {
            case phaseBewegen:
                esWurdeBeiDIESERphaseBewegenBereitsEinFahrzeugGEZOGEN = false;

                esWurdeEinFahrzeugNachgeruecktSONDER = false;
                beiDiesemBewegenNICHTmehrNachruecken = false;
                fzNachgeruecktAberNochImCamp = null;

                alle_Fze_warenGgfsZweimalDran = false;

                dieAktivePhaseBeimBewegenIstVorbei = false;

                // Categories 6 and 7 are connection jobs from the previous phase. They are cleared
                // here together with slots 1 to 3, so the KI search below starts empty.
                i9 = anzahlFahrzeuge;
                for (i = 1; i <= i9; ++i) {
                    J_Fahrzeug fz = fz(i);
                    int ntmp = fz.machtGeradeUmwegOderVerbindung_private();
                    if (ntmp >= 6 && ntmp <= 7) {
                        fz.setze_machtGeradeUmwegOderVerbindung(0);
                    }
                }
                fz_VerbindungHerstellen[3] = null;
                fz_VerbindungHerstellen[2] = null;
                fz_VerbindungHerstellen[1] = null;
                i9 = posXmax;
                for (i = 1; i <= i9; ++i) {
                    j9 = posYmax;
                    for (j = 1; j <= j9; ++j) {
                        final J_Feld feld = feld(i, j);
                        feld.anzahlErobert_inDerAktuellenPhase = 0;
                    }
                }

                if (inAnfangsphase()) {
                    ermittle_saFelderWeiss_AnfPha();
                }
                if (inAnfangsphase()) {
                    if (spielerAktiv != 1)
                        ggfs_initSonderThema_fuerZWEIspieler((byte) 31);
                } else {
                    ggfs_initSonderThema_fuerZWEIspieler((byte) 38);
                }
                // The round counter rises only when player 1 starts moving, so one round covers
                // both players. It must rise before the runde >= 2 check below.
                if (spielerAktiv == 1)
                    ++runde;

                if (inAnfangsphase()) {
                    berechneVerbindungen_fuerBeideSpieler();
                }

                if (inAnfangsphase()) {
                    // If both players are fully automatic, the value for player 2 overwrites the
                    // one for player 1.
                    for (int iSpieler = 1; iSpieler <= 2; ++iSpieler)
                        if (modus_KI[iSpieler] == 3)//3==KI vollautomatisch
                            andererSpieler_wenn_nur_EINER_KI_vollautomatisch
                                    = andererSpieler(iSpieler);
                    entwickler_J();

                    // All of the other player's vehicles are always drawn only in a game without a
                    // KI opponent.
                    fahrzeugeDesAnderenSpielersZeichnen_IMMER =
                            !istSpielGegenKIgegner
                                    && (cheatAktiv() || reformAktiv());
                }
                // This block is skipped only for player 1 in the opening phase.
                if (!inAnfangsphase() || spielerAktiv == 2) {
                    if (!istSpielGegenKIgegner && modusPublishing() == 0) {
                        passcodeeingabeAktiv = true;
                    }
                    // This flag is only ever set here, never cleared, so point counting continues
                    // for the rest of the game once round 2 is reached.
                    if (!abJetztWertpunkteHochzaehlen && runde >= 2) {
                        abJetztWertpunkteHochzaehlen = true;
                    }
                    if (abJetztWertpunkteHochzaehlen) {
                        // The next vehicle to move up is reset before the points step, so it is
                        // chosen again on every call.
                        fz_NachrueckenNaechstes = null;
                        m_wertpunkteErhoehen_und_ggfsFahrzeugNachruecken();
                    }
                }
                p.setzeSonderzustand(24);

                esWurdeMindestensEINfahrzeugGezogen = false;
                if (!inAnfangsphase()) {
                    i9 = posXmax;
                    for (i = 1; i <= i9; ++i) {
                        j9 = posYmax;
                        for (j = 1; j <= j9; ++j) {
                            final J_Feld feld = feld(i, j);
                            // Only the active player's conquest marks are reset. The other
                            // player's marks stay until that player's own Bewegen phase.
                            feld.beimLetztenBewegenErobertDurch_Fz[spielerAktiv] = 0;
                            feld.enthaelt_fzGetroffen = false;
                        }
                    }
                }
                ggfs_zuege_und_schritte_berechnen_ausser_Kategorien_Verbindung();
                m_zustandFesthalten(spielerAktiv);
                ermittleReihenfolgeFuerSpielerAktiv_undSetzePosAktuellAufEins(
                        false
                );
                // The flag is cleared before the KI call, which sets it again.
                esWurde_perKI_gezogen[spielerAktiv] = false;
                if (modus_KI[spielerAktiv] >= 2) //2==KI nur Aufstellung und ziehen
                    ermittleAnfangsaufstellung_oder_ziehe_perKI();
                init_GezogenVariable();
                if (!inAnfangsphase()) {
                    if (spielerAktiv == 2) {
                        // Tutorial topics are chained. Category 10 comes first. Category 12
                        // follows if any vehicle lacks full fuel, meaning fewer than 2 loads for a
                        // thick vehicle or fewer than 3 for a thin one. Categories 15 and then 16
                        // follow only when nothing else is queued.
                        if (!sonderThemaWurdeBehandelt((byte) 10)) {
                            ggfs_initSonderThema((byte) 10);
                        } else {
                            boolean sonderThema__Tank_Nicht_Voll__wirdBehandelt = false;
                            if (!sonderThemaWurdeBehandelt((byte) 12)) {
                                for (int j9_ = saFahrzeugeFuerSpieler[spielerAktiv].laenge(), j_dummy = 1; j_dummy <= j9_; ++j_dummy) {
                                    J_Fahrzeug fz = fz(spielerAktiv, j_dummy);
                                    final byte anzahlTankfuellungen = fz.anzahlTankfuellungen();
                                    if (
                                            (
                                            fz.dick && anzahlTankfuellungen < 2
                                                    || !fz.dick && anzahlTankfuellungen < 3
                                            )
                                    ) {
                                        sonderThema__Tank_Nicht_Voll__wirdBehandelt = true;
                                        // The highlighted field is not changed while reading in.
                                        if (!p.mittendrinBeimEinlesen())
                                            nrFeld_hervorgehoben = fz.feld.nr;
                                        break;
                                    }
                                }
                                if (sonderThema__Tank_Nicht_Voll__wirdBehandelt)
                                    ggfs_initSonderThema((byte) 12);
                            }
                            if (saSonderthemenZumAktivieren.laenge() == 0) {
                                if (!eigenesCampIstVomGegnerBesetzt((byte) 2)) {
                                    final byte sb_kategorie = 15;
                                    if (!sonderThemaWurdeBehandelt(sb_kategorie)) {
                                        ggfs_initSonderThema(sb_kategorie);
                                    } else {
                                        final byte sb_kategorie1 = 16;
                                        if (!sonderThemaWurdeBehandelt(sb_kategorie1)) {
                                            ggfs_initSonderThema(sb_kategorie1);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    byte spieler = spielerAktiv;
                    berechne_aufJEDENfallSichtbarFuer_undsetze_sichtbarkeit(
                            spieler
                            , (byte) 2
                            , false /*nurZUSAETZLICHfuerWunschfelder*/
                    );
                    {

                        if (ist_KI(spieler)) {

                            byte indexVerbindungHerstellen = 0;
                            for (int f = 1, f9 = saFahrzeugeFuerSpieler[spieler].laenge(); f <= f9; ++f) {
                                final J_Fahrzeug fz = fz(spieler, f);
                                if (
                                        fz.feld.stufeVerbindung[spieler] == 0
                                                && fz.feld.besitzer == spieler
                                        ) {
                                    // The counter stops at 2. It counts consecutive Bewegen phases
                                    // in which this vehicle stood on its own field with connection
                                    // level 0, and any other phase resets it.
                                    if (fz.anzahlDirektHintereinanderVorgekommen_StufeVerbindung_null < 2)
                                        ++fz.anzahlDirektHintereinanderVorgekommen_StufeVerbindung_null;
                                } else {
                                    fz.anzahlDirektHintereinanderVorgekommen_StufeVerbindung_null = 0;
                                }
                                if (fz.anzahlDirektHintereinanderVorgekommen_StufeVerbindung_null >= 2) {
                                    if (indexVerbindungHerstellen > 0) {
                                        final J_Feld feld_fz = fz.feld;
                                        // Java binds ! tighter than ^, so this is (!a) ^ b, which
                                        // is true when both fields lie in the same half. A second
                                        // vehicle in the same half as the first connected one is
                                        // skipped.
                                        if (!feld_erstesFzDasVERBUNDENwird.istInObererRechterHaelfte()
                                                ^ feld_fz.istInObererRechterHaelfte()
                                                )
                                            continue;
                                        int dxAbs = dPosXabs(feld_erstesFzDasVERBUNDENwird, feld_fz);
                                        int dyAbs = dPosYabs(feld_erstesFzDasVERBUNDENwird, feld_fz);
                                        // A second vehicle within 3 steps of the first, but not on
                                        // the same row or column, is also skipped.
                                        if (dxAbs + dyAbs <= 3 && dxAbs != 0 && dyAbs != 0)
                                            continue;
                                    }
                                    final J_Feld feldFuer_VerbindungHerstellen = fz.feld;
                                    byte indexVerbindungHerstellen_vorher = indexVerbindungHerstellen;
                                    ++indexVerbindungHerstellen;

                                    // The first connection found uses category 6 and the second
                                    // uses category 7. This matches the two slots filled in
                                    // fz_VerbindungHerstellen.
                                    final byte kategorie = indexVerbindungHerstellen == 1
                                            ? (byte)6 : 7;
                                    zuege_und_schritte_berechnen(
                                            kategorie
                                            , feldFuer_VerbindungHerstellen
                                    );

                                    // -1 means no candidate yet. Real priorities are clamped to 0
                                    // or more, so they can never equal it.
                                    float prioritaet_jeKleinerDestoBesser_min = -1;
                                    int prioritaet_min_wertFz  = 0; //dient nur bei gleichem
                                    // prioritaet_jeKleinerDestoBesser
                                    i9 = posXmax;
                                    for (i = 1; i <= i9; ++i) {
                                        j9 = posYmax;
                                        for (j = 1; j <= j9; ++j) {
                                            final J_Feld feld = feld(i, j);

                                            if (feld.besitzer_aktuell() == spieler) {
                                                J_Fahrzeug fz_feld = feld.fz;
                                                // The second search excludes the vehicle already
                                                // chosen in slot 1, and only small vehicles qualify.
                                                if (
                                                        !fz.sollRichtungEigenesCampZurueckgehen
                                                                && (indexVerbindungHerstellen < 2
                                                                || fz_feld != fz_VerbindungHerstellen[1])
                                                                && fz_feld != null
                                                                && fz_feld.klein()
                                                        ) {
                                                    final byte stufeVerbindung = feld.stufeVerbindung[spieler];
                                                    if (stufeVerbindung > 0) {
                                                        // Priority is steps to the field minus the fuel
                                                        // loads, clamped at 0, divided by the connection
                                                        // level. For example, 5 steps, 2 loads and level 2
                                                        // give (5 - 2) / 2 = 1.5. Lower is better.
                                                        float prioritaet_jeKleinerDestoBesser = schritte(
                                                                feld
                                                                ,kategorie
                                                        ) - fz_feld.anzahlTankfuellungen();
                                                        if (prioritaet_jeKleinerDestoBesser < 0)
                                                            prioritaet_jeKleinerDestoBesser = 0;
                                                        prioritaet_jeKleinerDestoBesser /= stufeVerbindung;
                                                        //zwecks besseren Vergleichs mit '='
                                                        //auch float verwenden
                                                        boolean setzen;
                                                        int wertFz = 0;
                                                        if (prioritaet_jeKleinerDestoBesser_min == -1)
                                                            setzen = true;
                                                        else {
                                                            setzen = (
                                                                    prioritaet_jeKleinerDestoBesser <= prioritaet_jeKleinerDestoBesser_min
                                                            );
                                                            wertFz = fz_feld.wert();
                                                            // On equal priority, a later candidate replaces the
                                                            // current one only if its wert() exceeds the
                                                            // recorded value.
                                                            if (prioritaet_jeKleinerDestoBesser == prioritaet_jeKleinerDestoBesser_min)
                                                                setzen = prioritaet_min_wertFz < wertFz;
                                                        }
                                                        if (setzen) {
                                                            prioritaet_min_wertFz = wertFz;
                                                            prioritaet_jeKleinerDestoBesser_min = prioritaet_jeKleinerDestoBesser;
                                                            fz_VerbindungHerstellen[indexVerbindungHerstellen] = fz_feld;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // After slot 2 is filled the search ends, so at most two
                                    // vehicles are sent to connect per phase. If nothing was
                                    // found, the index is restored, so the next stranded vehicle
                                    // retries the same category.
                                    if (fz_VerbindungHerstellen[indexVerbindungHerstellen] != null) {
                                        fz_VerbindungHerstellen[indexVerbindungHerstellen]
                                                .setze_machtGeradeUmwegOderVerbindung(kategorie);
                                        if (indexVerbindungHerstellen == 1) {
                                            // The stranded vehicle's field, not the chosen
                                            // vehicle's field, becomes the reference for the half
                                            // and distance checks.
                                            feld_erstesFzDasVERBUNDENwird = fz.feld;
                                        } else
                                            break;
                                    } else {
                                        indexVerbindungHerstellen = indexVerbindungHerstellen_vorher;
                                    }
                                }
                            }//for-schleife
                        }
                    }
                }
                if (wertpunkte_im_Camp_anzeigen()) {
                    ggfs_initSonderThema_Extra((byte) 22);
                }
                break;
            case phaseRichten:
                ggfs_initSonderThema_fuerZWEIspieler((spielerAktiv == 1
                            ? (byte) 30
                            : (byte) 35
                ));
                // Each player moves to state 2 only once. When both have reached 2, both move to 3
                // together, and visibility is recomputed for the other player.
                if (zustandSpieler[spielerAktiv] < 2) {
                    zustandSpieler[spielerAktiv] = 2;
                    final byte andererSpieler = andererSpieler();
                    if (zustandSpieler[andererSpieler] == 2) {
                        zustandSpieler[spielerAktiv] = 3;
                        zustandSpieler[andererSpieler] = 3;
                        berechne_aufJEDENfallSichtbarFuer_undsetze_sichtbarkeit(
                                andererSpieler
                                , (byte) 3
                                , false /*nurZUSAETZLICHfuerWunschfelder*/
                        );
                    }
                }
                if (!inAnfangsphase()) {
                    berechne_aufJEDENfallSichtbarFuer_undsetze_sichtbarkeit(
                            spielerAktiv
                            , (byte) 1
                            , false /*nurZUSAETZLICHfuerWunschfelder*/
                    );
                }
                ermittleReihenfolgeFuerSpielerAktiv_undSetzePosAktuellAufEins(
                        false
                );
                esWurde_perKI_gerichtet[spielerAktiv] = false;
                if (modus_KI[spielerAktiv] >= 1) //1==KI nur Richten
                    richte_perKI();
                m_zustandFesthalten(spielerAktiv);
                // Category 11 is started only for player 2 in round 2.
                if (spielerAktiv == 2 && runde == 2) {
                    ggfs_initSonderThema((byte) 11,
                            true, false);
                }
                break;
            case phaseWuerfeln:
                m_bereiteWuerfelnVor();
                p.setzeSonderzustand(33);
                ggfs_initSonderThema_Extra((byte) 20);
                break;
            default:
                break;
        }
        // Outside the Würfeln phase, a player who is not the KI opponent gets the first vehicle
        // with fuel activated. Every vehicle with fuel is listed in saFzeNaechste, in turn order.
        if (phase != phaseWuerfeln) {
            ermittleReihenfolgeFuerSpielerAktiv_undSetzePosAktuellAufEins(
                    false
            );

            if (spielerAktiv != spieler_KI_beiSpielGegenKIgegner) {
                saFzeNaechste.leere();
                boolean erstesFzMitTankfuellungWurdeAktiviert = false;

                final int i9_ = saFahrzeuge_aktiv().laenge();
                for (i = 1; i <= i9_; ++i) {
                    J_Fahrzeug fz = fz(spielerAktiv, i);
                    if (fz.anzahlTankfuellungen() > 0) {
                        if (!erstesFzMitTankfuellungWurdeAktiviert) {
                            aktiviereFahrzeug(fz.nr);
                            erstesFzMitTankfuellungWurdeAktiviert = true;
                        }
                        saFzeNaechste.fuegeHinzu(fz.nr);
                    }
                }

                jetztNochDieAufAnfangspositionBefindlichenFzeDrannehmen = false;
                if (inAnfangsphase()) {
                    // In the opening phase the position starts at 0 instead of the 1 set above.
                    posAktuell = 0;
                }
            }
        }

        // The Bewegen phase does not redraw the whole board here.
        if (phase != phaseBewegen) {
            zeichneSpielfeldKomplett(
                    false
                    );
        }

        ggfs_entferneGeisterfahrzeuge();
    }
    static void aendereSpieloberflaecheAktivAuf(
            final boolean wert
    ) throws Ausnahme {
        spieloberflaecheAktiv = wert;
        // Only with initial status 3 does activating the surface start a Bewegen phase. Against a
        // KI opponent, this happens only in the opening phase. If the KI is player 1, two phase
        // transitions follow at once.
        if (status_anfaenglich == 3 && wert) {
            if (!istSpielGegenKIgegner || inAnfangsphase())
                bereitePhaseVor((byte) 1);
            if (ist_KI(spielerAktiv)
                    && spielerAktiv == 1
            ) {
                uebergangZurNaechstenPhase();
                uebergangZurNaechstenPhase();
            }
        }
        // A full repaint is requested whether the surface is switched on or off.
        E.repaintKomplettSPEZIAL = true;
    }




    static byte stufe_min; // Index in kombinationen_schriftgroesse_modell_zoomfaktor[stufe]

    static int pixelbreite_Muster;

    static byte modell_Tutorial;
    static int zoomfaktor_Tutorial;
    static byte zoomfaktor_fuer_schriftgroesse_groesser_BIS;
    static byte breiteGitterlinien_Tutorial;
    static int innereSeitenlaenge_Tutorial;




    static byte cheat_edition;

    static boolean istTablet;
    static byte anzahlBoardsErlaubt;
    static int anzahlFelder;

    static byte sprache_alt;


    /**
     * Inaccessible fields get no owner or visibility, but still get the passcode marker when
     * landschaftstyp > 0. The mirrored field always goes to the other player.
     */
    static void ggfsSetzeBesitzer_und_sichtbar_auchFuer_feldInvers(byte spieler, int posX, int posY) {
        J_Feld feld = feld(posX, posY);
        if (!feld.unzugaenglich()) {
            feld.setze_besitzer(spieler);
            feld.besitzer_urspruenglich = spieler;
            feld.setze_sichtbarFuer(spieler, true);
        }
        if (feld.landschaftstyp > 0) {
            feld.nrSpielerFallsPasscodeFAEHIG = spieler;
        }

        // ...und nun das gespiegelte Feld fuer den anderen Spieler
        byte spieler2 = andererSpieler(spieler);
        feld = feldInvers(posX, posY);

        if (!feld.unzugaenglich()) {
            feld.setze_besitzer(spieler2);
            feld.besitzer_urspruenglich = spieler2;
            feld.setze_sichtbarFuer(spieler2, true);
        }
        if (feld.landschaftstyp > 0) {
            feld.nrSpielerFallsPasscodeFAEHIG = spieler2;
        }
    }


    static int modus_Info() {
        // The stored mode counts only while special state 18 is active; otherwise the mode is 0.
        return !p.sonderzustand((byte) 18) ? 0 : modus_Info_INTERN;
    }

    static byte modus_Zeichnen_Ohne() {
        if (!entwickler_J())
            return 4;
        else
            return 4;
    }

    /**
     * The bar faces direction 5 for player 1 and direction 1 otherwise. It is hidden when the
     * error reaction of kind 3 uses that direction as one of its border sides.
     */
    static boolean zeichneBalken() {
        // kein Balken, wenn er auf einer Seite der Randzone der Fehlerreaktion laege
        boolean ngo = false;

        if (fehlerreaktion_istImGang_SPEZIAL == 3) {
            byte r_g = fehlerreaktion_richtungenRandzone[1];
            byte r_l = fehlerreaktion_richtungenRandzone[2];

            byte richtungBalken;
            if (spielerAktiv == 1)
                richtungBalken = 5;
            else
                richtungBalken = 1;

            ngo = richtungBalken == r_g || richtungBalken == r_l;
        }

        return modus_Info() != 2 && !endeSpiel && modus_Zeichnen_Ohne() == 4
                && status_anfaenglich == 3 && !ngo;
    }

    static J_Feld feld_zugaenglich = null; // Zwischenspeicher fuer feldIstFreiUndFuerFahrzeugtypZugaenglich

    /**
     * Returns true whenever feld_zugaenglich is set, including by an earlier call, so callers
     * clear it before a search.
     */
    static boolean feldIstFreiUndFuerFahrzeugtypZugaenglich(int posX, int posY, int nrFahrzeugtyp) {
        J_Feld feld = feld(posX, posY);

        if (feld.fz == null && feld.istZugaenglich(fahrzeugtypen[nrFahrzeugtyp][4], fahrzeugtypen[nrFahrzeugtyp][1]))
            feld_zugaenglich = feld;

        return !(feld_zugaenglich == null);
    }

    static void ermittleNaechstesFreiesUndZugaenglichesFeld(int nrFahrzeugtyp) {
        // Suche diagonalweise, jeweils auch im an der Hauptdiagonale gespiegelten Feld
        int i1 = 0;
        // Must be reset here, because the helper only ever sets feld_zugaenglich. A field left
        // from an earlier search would end the loop at once.
        feld_zugaenglich = null;
        int y0 = 0;
        int x0 = 1;
        int iDiagonale = 0;
        boolean istGerade;

        // The search walks the anti-diagonals outward from the top-left corner and tests each cell
        // together with its mirror across the main diagonal. The order is (1,1); then (2,1),
        // (1,2); then (2,2), (3,1), (1,3); then (3,2), (2,3), (4,1), (1,4). The loop ends only
        // once a field has been found.
        do {
            iDiagonale++;
            istGerade = iDiagonale % 2 == 0;

            if (istGerade)
                x0++;
            else
                y0++;

            int pX = x0;
            int pXundY = y0;

            if (feldIstFreiUndFuerFahrzeugtypZugaenglich(pX, pXundY, nrFahrzeugtyp))
                break;

            if (istGerade)
                if (feldIstFreiUndFuerFahrzeugtypZugaenglich(pXundY, pX, nrFahrzeugtyp))
                    break;

            i1 = (iDiagonale - 1) / 2; // 0, 0, 1, 1, 2, 2...

            // Each step moves one column right and one row up, so x+y stays the same along this
            // anti-diagonal.
            while (i1 > 0) {
                i1--;
                pX++;
                pXundY--;

                if (feldIstFreiUndFuerFahrzeugtypZugaenglich(pX, pXundY, nrFahrzeugtyp))
                    break;

                if (feldIstFreiUndFuerFahrzeugtypZugaenglich(pXundY, pX, nrFahrzeugtyp))
                    break;
            }

        } while (!(feld_zugaenglich != null));
    }

    static int anzahlFelder() {
        return posXmax * posYmax;
    }

    static int nrTut;

    /**
     * Returns the first size of at most 48 that divides schriftgroesse, scanning from the last row
     * down to row 1. It returns 0 if none divides it.
     */
    static int ermittle_groessterTeiler(int schriftgroesse) {
        int schriftgroesse_tmp;
        int i0 = p.meineArrayLaenge(kombinationen_schriftgroesse_modell_zoomfaktor, 1);

        for (int i = i0; i >= 1; i--) {
            schriftgroesse_tmp = kombinationen_schriftgroesse_modell_zoomfaktor[i][1];
            if (schriftgroesse_tmp <= 48 && schriftgroesse % schriftgroesse_tmp == 0)
                return schriftgroesse_tmp;
        }

        schriftgroesse_tmp = 0;
        return schriftgroesse_tmp;
    }

    /**
     * 36/divisor maps sizes 9..14 to 18, 12, 9, 4, 3, 2. Any other size gives 0, which skips the
     * check in init.
     */
    static byte ermittle_multiplikator_DiagonalePrimaer(int p_posXmax) throws Ausnahme {
        byte divisor;

        switch (p_posXmax) {
        case 9:
            divisor = 2;
            break;
        case 10:
            divisor = 3;
            break;
        case 11:
            divisor = 4;
            break;
        case 12:
            divisor = 9;
            break;
        case 13:
            divisor = 12;
            break;
        case 14:
            divisor = 18;
            break;
        default:
            return 0;
        }

        return (byte) (36 / divisor);
    }

    static int density_geraet() {
        return Anzeige.start.density();
    }

    /**
     * Modell values 1..3 are known; any other value gives 0.
     */
    static byte innereSeitenlaenge(byte modell) {
        switch (modell) {
        case 1:
            return 32;
        case 2:
            return 42;
        case 3:
            return 52;
        }
        return 0;
    }

    static byte breiteGitterlinien(byte modell) {
        switch (modell) {
        case 1:
            return 1;
        case 2:
            return 2;
        case 3:
            return 2;
        }
        return 0;
    }

    static byte breiteBalken(byte modell) {
        switch (modell) {
        case 1:
            return 8;
        case 2:
            return 10;
        case 3:
            return 12;
        }
        return 0;
    }

    /**
     * The board always has one more row than columns.
     */
    static byte posYmax() {
        return (byte) (posXmax + 1);
    }

    /**
     * Needed width is ((inner side + grid line) * count + grid line [+ bar]) * zoom. For modell 1,
     * 7 fields, no bar and zoom 2: ((32+1)*7+1)*2 = 464.
     */
    static int bedarf(byte p_stufe, byte anzahl, boolean mitBalken) {

        byte modell = (byte) kombinationen_schriftgroesse_modell_zoomfaktor[p_stufe][2];
        int innereSeitenlaenge = innereSeitenlaenge(modell);
        byte breiteGitterlinien = breiteGitterlinien(modell);

        int bedarf = innereSeitenlaenge + breiteGitterlinien;
        bedarf = bedarf * anzahl + breiteGitterlinien;

        if (mitBalken) {
            // This writes the static breiteBalken, not a local; init sets it again later for the
            // chosen stage.
            breiteBalken = breiteBalken(modell);
            bedarf += breiteBalken;
        }

        byte zoomfaktor = (byte) kombinationen_schriftgroesse_modell_zoomfaktor[p_stufe][3];
        return bedarf * zoomfaktor;

    }

    static void c_fuer_PromotionalIcon(int nr, char c) {
        J_Feld feld = feld(nr);
        feld.c_fuer_PromotionalIcon = c;
    }

    static byte Intro_Game() {
        return (byte) 60;
    }


    static void init() throws Ausnahme {
        K.ggfsAktualisiereKalenderdaten(true, false, false);

        byte datumBasis = 20;

        if (K.jahrAktuell == 2014 && K.monatAktuell == 6 && K.tagAktuell > datumBasis) {
            cheat_edition = (byte) (K.tagAktuell % datumBasis);
            // Only values 1 to 3 are kept; any other remainder leaves 0.
            if (cheat_edition < 1 || cheat_edition > 3)
                cheat_edition = 0;
        }

        int edition = Anw.edition();

        // The edition must be 1, 2 or 3.
        if (edition < 1 || edition > 3)
            p.programmierfehler("Anw.edition(): Wert unzulässig");

        D.init();

        int i9;

        i9 = 2;
        // Player arrays are indexed from 1, so index 0 stays unused.
        for (int i = 1; i <= i9; i++) {
            saFahrzeugeFuerSpieler[i] = new Sa();
            saFahrzeugeFuerSpieler_Draussen[i] = new Sa();

            saFahrzeugeFuerSpieler_Draussen_SoebenErst[i] = new Sa();
            saPasswortFuerSpieler[i] = new Sa();

            i9 = 2;
            for (int j = 1; j <= i9; j++)
                saFelderAnGrenze[i][j] = new Sa();

            saFelderFuerPasscode[i] = new Sa();
        }
        i9 = 4;
        for (int i = 1; i <= i9; i++)
            saNrnFelderEroberbar[i] = new Sa();

        i9 = 2;
        for (int i = 1; i <= i9; i++)
            saGeparkte[i] = new Sa();

        int schriftgroesse_tmp;
        int groessterTeiler;

        // jede Schriftgroesse ueber 48 muss durch eine Schriftgroesse bis 48 teilbar sein
        i9 = p.meineArrayLaenge(kombinationen_schriftgroesse_modell_zoomfaktor, 1);
        // Every font size over 48 in the table must have such a divisor, since the tutorial setup
        // divides by it.
        for (int i = 1; i <= i9; i++) {
            schriftgroesse_tmp = kombinationen_schriftgroesse_modell_zoomfaktor[i][1];

            if (schriftgroesse_tmp > 48) {
                groessterTeiler = ermittle_groessterTeiler(schriftgroesse_tmp);
                if (groessterTeiler == 0)
                    p.programmierfehler(new StringBuilder("Fehler bei groessterTeiler / schriftgroesse ").append(schriftgroesse_tmp).toString());
            }
        }

        saPasswortFuerSpieler_KI_ohne_halbautomatisch_Richten.erzeugeSammlungAusString(z1_Passwort[1]);
        saPasswortFuerSpieler_KI_halbautomatisch_RichtenUNDziehen.erzeugeSammlungAusString(z1_Passwort[2]);

        byte richtung = 2;
        // Player 2 starts facing the opposite direction to player 1.
        standardrichtung[1] = richtung;
        standardrichtung[2] = gegenrichtung(richtung);

        // dick, lang, stark, drueber, Ziffer fuer Ic_Launcher
        erzeugeFahrzeugtyp(false, false, false, false, 1);
        erzeugeFahrzeugtyp(false, true, false, false, 5);

        erzeugeFahrzeugtyp(true, false, true, false, 3);
        erzeugeFahrzeugtyp(false, true, false, true, 7);

        erzeugeFahrzeugtyp(true, false, false, false, 4);
        erzeugeFahrzeugtyp(false, false, true, false, 2);

        erzeugeFahrzeugtyp(true, true, false, false, 6);

        spielerAktiv = 1;

        /// ///////////////////////////////////////////////////////////////////////// Spielstufen
        byte iStufe = 0;
        int density_geraet;

        int density;

        // erste Stufe, deren Dichte zur Dichte des Geraets passt
        do {
            iStufe++;
            density_geraet = density_geraet();
            pixelbreite_Muster = (int) (density_geraet / 20);

            int ntmp = kombinationen_schriftgroesse_modell_zoomfaktor[iStufe][1];
            density = ntmp * 10;
        } while (density != 640
                && density_geraet > density
                && !(density_geraet < density * 1.02));

        stufe_min = iStufe;

        int verfuegbar_maximal = Anzeige.breiteVerfuegbar;

        // The winner line of edition 3 stands in the tutorial area too, so its sizes are needed
        // also after the intro.
        if (istTutorial() || Anw.edition() == 3) {
            // die hoechste Stufe, deren Bedarf noch in die verfuegbare Breite passt
            iStufe = stufe_min;
            int bedarf;
            // Increases the stage until a 7-field row no longer fits, then steps back one. If
            // stufe_min+1 is already too wide, the tutorial uses stufe_min.
            do {
                iStufe++;
                bedarf = bedarf(iStufe, (byte) 7, false);
                if (bedarf > verfuegbar_maximal)
                    break;
            } while (true);
            iStufe--;
            byte stufe_Tutorial = iStufe;
            modell_Tutorial = (byte) kombinationen_schriftgroesse_modell_zoomfaktor[stufe_Tutorial][2];

            zoomfaktor_Tutorial = (byte) kombinationen_schriftgroesse_modell_zoomfaktor[stufe_Tutorial][3];

            schriftgroesse = kombinationen_schriftgroesse_modell_zoomfaktor[stufe_Tutorial][1];

            innereSeitenlaenge_Tutorial = innereSeitenlaenge(modell_Tutorial) * zoomfaktor_Tutorial;
            breiteGitterlinien_Tutorial = (byte) (breiteGitterlinien(modell_Tutorial) * zoomfaktor_Tutorial);
            breiteTutorial = bedarf(stufe_Tutorial, (byte) 7, false);

            Button.delta_pixel = 1;

            // A font size over 48 is replaced by its divisor of at most 48, and the quotient
            // becomes the button pixel step. For example, 96 with divisor 48 gives a step of 2 and
            // a font size of 48. The check in init guarantees such a divisor exists.
            if (schriftgroesse > 48) {
                schriftgroesse_tmp = ermittle_groessterTeiler(schriftgroesse);
                zoomfaktor_fuer_schriftgroesse_groesser_BIS = (byte) (schriftgroesse / schriftgroesse_tmp);
                Button.delta_pixel = zoomfaktor_fuer_schriftgroesse_groesser_BIS;

                schriftgroesse = schriftgroesse_tmp;
            }
        }

        byte anzahl_moeglich = 7, anzahlBoards_moeglich;
        int bedarf;
        // Tries 8 up to 13 fields, allowing 1% over the available width (1000 px allows 1010). On
        // overflow it steps back, so the result is 7 when even 8 fields are too wide.
        do {
            anzahl_moeglich++;

            bedarf = bedarf(stufe_min, anzahl_moeglich, true);

            double hoechstverbrauch = verfuegbar_maximal * 1.01;
            if (bedarf > hoechstverbrauch) {
                anzahl_moeglich--;
                break;
            }
        } while (anzahl_moeglich != 13);

        anzahlBoards_moeglich = nrBoard(anzahl_moeglich);

        istTablet = anzahlBoards_moeglich >= 9;

        byte anzahlBoards_angezeigt = anzahlBoards_moeglich;

        anzahlBoardsErlaubt = anzahlBoards_angezeigt;

        anzahlBoardsErlaubt = 2;

        posXmax = posXmax(anzahlBoards_angezeigt);

        stufe = stufeMaximalMoeglich(posXmax);

        modell = (byte) kombinationen_schriftgroesse_modell_zoomfaktor[stufe][2];
        zoomfaktor = (byte) kombinationen_schriftgroesse_modell_zoomfaktor[stufe][3];

        innereSeitenlaenge = innereSeitenlaenge(modell);
        breiteGitterlinien = breiteGitterlinien(modell);
        breiteBalken = breiteBalken(modell);

        breiteSpielfeld_ohne_Balken_normiert = bedarf(stufe, posXmax, false);
        // bedarf multiplies by the zoom factor, so this division is exact and gives the width at
        // zoom 1.
        breiteSpielfeld_ohne_Balken_normiert /= zoomfaktor;

        posYmax = posYmax();

        byte multiplikator = ermittle_multiplikator_DiagonalePrimaer(posXmax);
        if (multiplikator > 0) {
            // For posXmax 9: posYmax 10, so 20 * 18 + 18 = 378. The largest value among sizes 9 to
            // 14 stays below the limit of 1000.
            int anzahlFelder_DiagonalePrimaer = posYmax * 2;
            int anzahlFelder_DiagonaleSekundaer = anzahlFelder_DiagonalePrimaer - 2;
            int maximalzahl_FelderInSa_max = anzahlFelder_DiagonalePrimaer * multiplikator + anzahlFelder_DiagonaleSekundaer;
            if (maximalzahl_FelderInSa_max > 1000) {
                p.programmierfehler("maximalzahl_FelderInSa_max > M.anzahl_Zufallszahlen_in_Datei");
            }
        }

        // Field objects are created for 14 columns by 15 rows, starting at index 1, whatever the
        // current board size is.
        i9 = 14;
        for (int i = 1; i <= i9; i++) {
            int j9 = 15;
            for (int j = 1; j <= j9; j++) {
                J_Feld feld = new J_Feld(i, j);
                nrnFelder[i][j] = feld.nr;
            }
        }

        modusPublishing();

        Tut.sprache = Anzeige.spracheAktuell();
        sprache_alt = Tut.sprache;

        if (istTutorial()) {
            if (Anw.edition() != 3) {
                Anzeige.intro_ist_vorbei = 1;
                nrTut = 41;
            } else {
                nrTut = Intro_Game();
            }
        }
    }

    /**
     * Keys 1 and 3 move y down or up, and keys 5 and 7 move x, clamped to 1..posYmax and
     * 1..posXmax. Other keys change nothing. Returns true only if the position changed.
     */
    static boolean veraenderePosition(WrapInt wiPosX, WrapInt wiPosY, int taste) {
        int posXanfangs = wiPosX.n;
        int posYanfangs = wiPosY.n;
        switch (taste) {
        case 1:
            if (posYanfangs > 1) {
                wiPosY.n--;
            }
            break;
        case 3:
            if (posYanfangs < posYmax) {
                wiPosY.n++;
            }
            break;
        case 5:
            if (posXanfangs > 1) {
                wiPosX.n--;
            }
            break;
        case 7:
            if (posXanfangs < posXmax) {
                wiPosX.n++;
            }
            break;
        }
        return (!(posXanfangs == wiPosX.n && posYanfangs == wiPosY.n));
    }

    /**
     * Base 2, plus 1 for a strong shooter, minus 1 for a thick target, minus 1 for a protected
     * field, so the range is 0..3. A strong shooter against a thick target on a protected field
     * gets 1. Callers treat 0 as no hit.
     */
    static byte anzahlErfolgspunkte(J_Fahrzeug fz, J_Fahrzeug fzZiel, J_Feld feldZiel) {
        byte anzahlErfolgspunkte = 2;
        if (fz.stark)
            anzahlErfolgspunkte++;
        if (fzZiel.dick)
            anzahlErfolgspunkte--;
        if (feldZiel.fahrzeugWirdGeschuetzt())
            anzahlErfolgspunkte--;
        return anzahlErfolgspunkte;
    }

    /**
     * Looks at most two fields away in one direction. It stops at the edge, or at an invisible
     * field when only possible targets are wanted. It goes past the first field only for a long
     * vehicle that can throw through or over that field. With feldPseudo and no fz, only the first
     * field is examined.
     */
    static J_Fahrzeug ggfsErmittleZielInRichtung(byte spieler, J_Fahrzeug fz, J_Feld feldPseudo, byte richtung, boolean nurFuerMOEGLICBEziele)
            throws Ausnahme {
        if (fz == null && feldPseudo == null)
            p.programmierfehler("fz und feldPseudo GLEICHZEITIG null");

        J_Fahrzeug fzZiel_Return = null;
        J_Feld feld = fz != null ? fz.feld : feldPseudo;

        boolean fertig = false;
        boolean zweiFelderWeit = false;

        J_Feld feldZiel = feld;

        do {
            feldZiel = feldZiel.feldInRichtung(richtung);

            if (feldZiel == null)
                break; // Rand erreicht

            if (nurFuerMOEGLICBEziele && istUnsichtbar(feldZiel)) {
                break;
            }

            J_Fahrzeug fzZiel = feldZiel.fz;

            boolean fzZielIstFremd = fzZiel != null && feldZiel.besitzer_aktuell() != spieler;

            if (fzZielIstFremd && fzZiel != null) {
                if (feldPseudo == null) {
                    byte anzahlErfolgspunkte = anzahlErfolgspunkte(fz, fzZiel, feldZiel);
                    if (anzahlErfolgspunkte > 0) {
                        // Side effects happen only for a real shot: the success points are stored
                        // and the target is marked visible. The shooter's field is also marked
                        // when feldZwischen returns null.
                        if (!nurFuerMOEGLICBEziele) {
                            fz.anzahlErfolgspunkte = anzahlErfolgspunkte;

                            feldZiel.sichtbarBeimWuerfeln = true;

                            J_Feld feldZwischen = feldZwischen(feld, feldZiel);
                            if (feldZwischen == null)
                                feld.sichtbarBeimWuerfeln = true;
                        }

                        fzZiel_Return = fzZiel;
                        fertig = true;
                    }
                }
                else {
                    fzZiel_Return = fzZiel;
                    fertig = true;
                }
            }

            if (fertig)
                break;

            if (zweiFelderWeit)
                break;

            if (fz == null)
                break;

            if (fzZiel != null && fzZielIstFremd)
                break;

            // nur ein langes Fahrzeug kann ein zweites Feld weit zielen
            if (!(fz.lang && kannDurchworfenBzwUeberworfenWerden(feldZiel, fz, false)))
                break;

            zweiFelderWeit = true;
        } while (true);

        // Without a ball no target is returned, but hatKeinenBallUNDkeinZiel records whether there
        // would have been one.
        if (fz != null && !fz.ballVorhanden && !nurFuerMOEGLICBEziele) {
            fz.hatKeinenBallUNDkeinZiel = fzZiel_Return == null;
            fzZiel_Return = null;
        }
        else if (fz != null && fzZiel_Return != null && fz.sollMunitionGgfsFuerBesetztesEigenesCampAufsparen
                && spieler == andererSpieler(spielerAktiv)) {
            // A shot at anything other than that player's own camp is held back.
            J_Feld feld_tmp = fzZiel_Return.feld;
            if (feld_tmp.nr != camp(spieler).nr)
                fz.haeltSchussKuenstlichZurueck = true;
        }

        return fzZiel_Return;
    }

    /**
     * sichtbarBeimWuerfeln is only ever set to true during the search, so it is cleared first.
     * Danger points are reset only on the human player's turn.
     */
    static void ermittleZiele() throws Ausnahme {
        // Nullen
        for (int i = 1; i <= posXmax; i++) {
            for (int j = 1; j <= posYmax; j++) {
                J_Feld feld = feld(i, j);
                feld.sichtbarBeimWuerfeln = false;
                if (spielerAktiv == spieler_NICHT_KI_beiSpielGegenKIgegner)
                    feld.anzahl_gefahrenpunkte_unsichtbar_fuer_KI = 0;
            }
        }

        byte spieler;

        // Anwenden
        int j9, i9 = 2;
        for (int i = 1; i <= i9; i++) {
            spieler = (byte) i;
            j9 = saFahrzeugeFuerSpieler[spieler].laenge();
            for (int j = 1; j <= j9; j++) {
                J_Fahrzeug fz = fz(spieler, j);

                J_Fahrzeug fzZiel = ggfsErmittleZielInRichtung(spieler, fz, null, fz.richtung, false);
                // A vehicle without a target keeps its previous fzZiel.
                if (fzZiel != null) {
                    fz.fzZiel = fzZiel;
                    fzZiel.saNrnFzeVonDenenEsBeschossenWird.fuegeHinzu(fz.nr);
                }
            }
        }
    }


  static int runde_Wuerfeln_Eigen_0;  // Runde, in der das Sonderthema 6 (erstes Würfeln) behandelt wurde.
                      
  static byte modusWuerfeln;   
  static boolean einzelschritteWerdenUebersprungen;
                                      


                          
                          



  static int posXrepaintMin, posXrepaintMax, posYrepaintMin, posYrepaintMax;  // Repaint-Bereich des aktuellen Clusters




  


// ******************************************************************************************************************
  // Liefert das Feld genau zwischen zwei Feldern im Abstand 2, sonst null.
  static J_Feld feldZwischen (J_Feld feld1, J_Feld feld2)
{ byte deltaX = (byte) ((feld2.posX - feld1.posX)/2);
  byte deltaY = (byte) ((feld2.posY - feld1.posY)/2);
  J_Feld feld;
  // Half-steps use integer division. From (3,4) to (5,2) they are 1 and -1, giving (4,3).
  if (M.abs(deltaX) != 1 && M.abs(deltaY) != 1)
    feld = null;
  else
  { int posXzwischen = feld1.posX + deltaX;
    int posYzwischen = feld1.posY + deltaY;
    feld = feld (posXzwischen, posYzwischen);
  } 
  return feld;
}
// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - 

  static byte benoetigteWuerfelzahl (Sa saNrnFzeBeschossenVon, J_Fahrzeug fzZiel, J_Feld feldZiel) throws Ausnahme
{ int anzahlUeberlebenspunkte = 0, divisor_Runden = 1;
  byte anzahlECHTbeschossen = 0;
  int i9 = saNrnFzeBeschossenVon.laenge();
  for (int i=1; i<= i9; i++)
  { 
    int nrFz = saNrnFzeBeschossenVon.wertAn(i);
    J_Fahrzeug fz = fz (nrFz);
    if (fz.haeltSchussKuenstlichZurueck)
      continue;
    anzahlECHTbeschossen++;
    int anzahlErfolgspunkte_fz = anzahlErfolgspunkte (fz, fzZiel, feldZiel);
    int anzahlUeberlebenspunkte_Einzeln = 6 - anzahlErfolgspunkte_fz;  
    if (1 == anzahlECHTbeschossen)
      anzahlUeberlebenspunkte = anzahlUeberlebenspunkte_Einzeln;
    else
    { 
      anzahlUeberlebenspunkte *= anzahlUeberlebenspunkte_Einzeln;
      divisor_Runden *= 6;
    } 
  } 

  if (anzahlECHTbeschossen > 1)
    anzahlUeberlebenspunkte = (anzahlUeberlebenspunkte + divisor_Runden/2)/ divisor_Runden;
  else if (0 == anzahlECHTbeschossen &&  i9 > 0)  // Nur zurückgehaltene Schüsse: kein Treffer möglich.
  { anzahlUeberlebenspunkte = 6; 
    fzZiel.nrCluster_inDemNichtECHTbeschossen = nrCluster;
  } 
  // The result is 1 plus the survival points. One shooter with 4 success points needs 3, a vehicle
  // with no shooters needs 1, and only held-back shots need 7, which a six-sided die cannot reach.
  return (byte) (1+ anzahlUeberlebenspunkte);
}   // benoetigteWuerfelzahl
// ******************************************************************************************************************
      
  static boolean fahrzeugWirdBeschossen (J_Fahrzeug fz)
{ return  nrCluster == fz.nrClusterInDemFzBeschossenWird;
}
   
  static void fuegeZuClusterHinzu (J_Fahrzeug fz) throws Ausnahme 
{   
    saCluster_g.fuegeHinzu(fz.nr);
    fz.istInMindestensEINEMcluster = true;
    if (fz.fzZiel != null)
      fz.wuerfeln_wurdeVerarbeitet = true;
    // A vehicle can land in several clusters; only the latest number is kept here.
    fz.nrCluster_nicht_immer_EINDEUTIG = nrCluster; 
} 
  
    static J_Fahrzeug ggfsVerarbeite_BeschossenVon (J_Fahrzeug fz, boolean fuegeHinzuZu_saNrnNichtErste) throws Ausnahme
{ 
    Sa saVon = fz.saNrnFzeVonDenenEsBeschossenWird;
    final int laengeVon = saVon.laenge(), i9 = laengeVon;
    // A vehicle counts as a handled target only if someone shoots at it. With no shooters nothing
    // is marked and null is returned.
    if (laengeVon > 0)
    { fz.beschossen_wurdeVerarbeitet = true;
      fz.nrClusterInDemFzBeschossenWird = nrCluster;
    } 
    
    J_Fahrzeug fzErstes = null;
    for (int i=1; i<= i9; i++)
    { int nrVon = saVon.wertAn(i);
      J_Fahrzeug fzVon = fz (nrVon);
      // Shooters already handled as targets are skipped, so a chain like A on B, B on A stops
      // after B.
      if (fzVon.beschossen_wurdeVerarbeitet)
        continue;
      if (false == fzVon.wuerfeln_wurdeVerarbeitet)
        fuegeZuClusterHinzu (fzVon);
      // The first open shooter is returned so the caller can follow the chain. With the flag set,
      // the others are kept in saNrnNichtErste.
      if (null == fzErstes)
        fzErstes = fzVon;
      else if (fuegeHinzuZu_saNrnNichtErste)
        saNrnNichtErste.fuegeHinzu(fzVon.nr);
    } 
return fzErstes;    
}

  static void fuegeZweiMittelfelderHinzu (int delta) throws Ausnahme
{ 
  if (false == linkeStattObereHaelfte()) 
  { 
    // With posYmax 8, the upper case uses x 5+delta at y 4 and 5; the left case uses x 4 and 5 at
    // y 5+delta.
    int posXMittelfeldOben = 1 + posYmax/2;
    final int posYMittelfeldOben = posYmax/2;
    J_Feld feld = feld (posXMittelfeldOben + delta, posYMittelfeldOben);
    fuegeFeldZuRepaintHinzu (feld, 0);
    
    feld = feld (posXMittelfeldOben + delta, 1 + posYMittelfeldOben);
    fuegeFeldZuRepaintHinzu (feld, 0); 
  }  
  else   
  { 
    final int posXMittelfeldLinks = posYmax/2;
    final int posYMittelfeldLinks = 1 + posYmax/2;
    J_Feld feld = feld (posXMittelfeldLinks, posYMittelfeldLinks + delta);
    fuegeFeldZuRepaintHinzu (feld, 0);
    
    feld = feld (1 + posXMittelfeldLinks, posYMittelfeldLinks + delta);
    fuegeFeldZuRepaintHinzu (feld, 0); 
  }
  
} 
    
// **************************************************************************************

  static void ermittleCluster() throws Ausnahme
  {
  anzahlCluster = 0;
  // The active player's vehicles come first and the other player's are appended. spielerAktiv is
  // switched twice, so it ends unchanged.
  saReihenfolge_Wuerfeln.setzeAus(saFahrzeuge_aktiv(), false);

  // Fahrzeuge des anderen Spielers anhängen, danach wieder zurückschalten:
  spielerAktiv = andererSpieler();
  saReihenfolge_Wuerfeln.setzeAus(saFahrzeuge_aktiv(), true);
    
  spielerAktiv = andererSpieler();
  ermittleReihenfolgeFuerBeliebigeSaFahrzeuge(saReihenfolge_Wuerfeln, false, false);
  
  int i9 = saReihenfolge_Wuerfeln.laenge();
  int i; J_Fahrzeug fz;
  for (i=1; i<= i9; i++)
  { int nrFz = saReihenfolge_Wuerfeln.wertAn(i);
    fz = fz (nrFz);  
    // Cleared before the clusters are recomputed; copied from
    // wirdVonMindestensEinemUNSICHTBARENgegnerBeschossen at the end.
    fz.wurdeBeimLetztenSchiessen_vonMindestensEinemUNSICHTBARENgegnerBeschossen = false;
  } 
  
  boolean abJetztWerdenALLEbeschossenenGenommen = false;
  boolean bedingungCluster;
  
  // Nach jedem gebildeten Cluster beginnt die Suche wieder beim ersten Fahrzeug.
  while (true)
  { 
  boolean innereSchleifeIstFertig = false;
  for (int iFahrzeug=0; true; )
  { 
  // The length is read on every pass. After a cluster is formed, the break below leaves this loop,
  // so the search restarts at the first vehicle; only skipped vehicles advance iFahrzeug.
  if (iFahrzeug == saReihenfolge_Wuerfeln.laenge())
    innereSchleifeIstFertig = true;
  else
  {
    iFahrzeug++;
    int nrFz = saReihenfolge_Wuerfeln.wertAn(iFahrzeug);
    fz = fz (nrFz);
    final boolean wirdBeschossen = fz.wirdNOCHbeschossen(), schiesst = fz.schiesstNOCH();
    final J_Fahrzeug fzZiel = fz.fzZiel;
    final boolean zielSchiesstZurueck = (null == fzZiel ? false : 
                               null == fzZiel.fzZiel ? false : fzZiel.fzZiel.nr == fz.nr);
    final int nr = (null == fzZiel ? 0 : fzZiel.nr);
    final boolean schiesst_und_zielSchiesstZurueck = schiesst && zielSchiesstZurueck;
    final boolean wirdBeschossen_und_schiesstNICHT = wirdBeschossen && (false == schiesst);
    
    // The first pass takes only mutual fire and vehicles that are shot without shooting. The
    // second pass takes every vehicle still shot.
    if (false == schiesst_und_zielSchiesstZurueck && false == wirdBeschossen_und_schiesstNICHT && 
       (false == abJetztWerdenALLEbeschossenenGenommen || false == wirdBeschossen))
      continue;
    
    // With nurEINcluster set, every later group joins cluster 1 without clearing it.
    bedingungCluster = (nurEINcluster() && (0 != anzahlCluster)) ? false : true;
    if (bedingungCluster)
      anzahlCluster++;
    nrCluster = anzahlCluster;
    saCluster_g = Sa.holeInSasaAnStelle (sasaClusters, nrCluster);
    if (bedingungCluster)
      saCluster_g.leere();
          
    fuegeZuClusterHinzu(fz);
      
    if (abJetztWerdenALLEbeschossenenGenommen)
    { saNrnNichtErste = Sa.holeSammlungDauerUndLeere();
        
      // Alle Schützen-Ketten abarbeiten; zurückgestellte Fahrzeuge folgen danach.
      while (true)
      { 
      fz = ggfsVerarbeite_BeschossenVon(fz, true);
      if (null == fz)
      { if (0 == saNrnNichtErste.laenge())
        { Sa.gibSammlungDauerFrei(saNrnNichtErste);
          break;
        } 
        // Postponed shooters are taken from the end, so the chains are followed last in, first
        // out.
        final int nrFz_tmp = saNrnNichtErste.wertAn(saNrnNichtErste.laenge()); 
        saNrnNichtErste.verkuerzeLaengeUmEins (0);
        fz = fz (nrFz_tmp);
      } 
      } 
    }
    else 
    { 
      ggfsVerarbeite_BeschossenVon(fz, false);
      if (schiesst_und_zielSchiesstZurueck)
        ggfsVerarbeite_BeschossenVon(fzZiel, false);
    } 

    Sa.ggfsSetzeDannGibFrei(saCluster_g);  
  } 

    // Reaching the end once switches to the second pass and restarts. Reaching it again finishes.
    // An empty order list does both in turn.
    if (innereSchleifeIstFertig)
    { if (abJetztWerdenALLEbeschossenenGenommen)
      {
        for (i=1; i<= 2; i++)
        { final byte spieler = (byte) i;
          for (int j=1, j9 = saFahrzeugeFuerSpieler[spieler].laenge(); j <= j9; j++)
          { fz = fz (spieler, j);   
            if (fz.lang && fz.fzZiel != null)
            { 
              J_Feld feld = fz.feld, feldZwischen = feldZwischen (feld, fz.fzZiel.feld);
              if (feldZwischen != null)
              { 
                // A long vehicle two fields from its target fires across the field between. If it
                // is visible to the opponent, both fields show during the dice; otherwise its
                // target is marked as shot by an unseen opponent.
                if (feld.ALLGEMEINsichtbarFuer [andererSpieler(spieler)])
                  feld.sichtbarBeimWuerfeln = feldZwischen.sichtbarBeimWuerfeln = true;
                else
                  fz.fzZiel.wirdVonMindestensEinemUNSICHTBARENgegnerBeschossen = true;
              } 
            } 
            // Runs for every vehicle of both players, so vehicles nobody shoots at get 1.
            fz.benoetigteWuerfelzahl = benoetigteWuerfelzahl(fz.saNrnFzeVonDenenEsBeschossenWird, fz, fz.feld);
            fz.anzahlFzeVonDenenEsBeschossenWird = fz.saNrnFzeVonDenenEsBeschossenWird.laenge();
          } 
        }
        
        for (i=1, i9 = saReihenfolge_Wuerfeln.laenge(); i<= i9; i++)
        { int nrFz = saReihenfolge_Wuerfeln.wertAn(i);
           fz = fz (nrFz);  
          fz.wurdeBeimLetztenSchiessen_vonMindestensEinemUNSICHTBARENgegnerBeschossen = 
            fz.wirdVonMindestensEinemUNSICHTBARENgegnerBeschossen;
        }
        
        return;
      }  
      abJetztWerdenALLEbeschossenenGenommen = true;
    } 
    break;  
  }
  }  
}   // ermittleCluster 
// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - 

  static void aktiviereCluster () throws Ausnahme
{ modusWuerfeln = 0;
  einzelschritteWerdenUebersprungen = false;
  int anzahlFahrzeugeDieBeschossenWerden = 0;
  final Sa saCluster = Sa.holeInSasaAnStelle (sasaClusters, nrCluster);
  saCluster_Beschossen.leere();
  anzahlFzeImClusterSichtbar = 0;
  int i,i9;
  
  for (i=1, i9 = saCluster.laenge(); i<= i9; i++)
  { int nrFz = saCluster.wertAn(i);
    J_Fahrzeug fz = fz (nrFz);
        
    fz.istImAktuellenCluster = true;
    if (false == istUnsichtbar (fz.feld))
      anzahlFzeImClusterSichtbar++;
    fuegeFeldZuRepaintHinzu (fz.feld, 0);
        
    if (fahrzeugWirdBeschossen (fz))  
    { anzahlFahrzeugeDieBeschossenWerden++;     
      letztesFzDasBeschossenWird = fz;
      saCluster_Beschossen.fuegeHinzu(fz.nr);
    } 
  } 
  // Repaint-Bereich des Clusters ermitteln: -------------------------------------------------------
  final Sa saTmp = Sa.holeSammlungDauerUndLeere();
  
  for (i=1, i9= saCluster.laenge(); i<= i9; i++)
  { int nrFz = saCluster.wertAn(i);
    final J_Feld feld = fz(nrFz). feld;  
    final int nrFeld = feld.nr;
    saTmp.fuegeHinzu(nrFeld);
  }
  
  posXrepaintMin = posXrepaintMax = posYrepaintMin = posYrepaintMax = 0;
  for (i=1, i9= saTmp.laenge(); i<= i9; i++) 
  { int nrFeld = saTmp.wertAn(i);
    final J_Feld feld = feld(nrFeld);
    posXrepaintMin = M.minSpezial(posXrepaintMin, feld.posX);
    posXrepaintMax = M.max(posXrepaintMax, feld.posX);
    posYrepaintMin = M.minSpezial(posYrepaintMin, feld.posY);
    posYrepaintMax = M.max(posYrepaintMax, feld.posY);
  }
  Sa.gibSammlungDauerFrei(saTmp);
  
  // Offset and size of the repaint rectangle: a cluster over x 3 to 5 gives deltaPosX_nur 2 and
  // delta_i_nur 3.
  deltaPosX_nur = posXrepaintMin -1;   deltaPosY_nur = posYrepaintMin -1;  
  delta_i_nur = posXrepaintMax - posXrepaintMin +1;  delta_j_nur = posYrepaintMax - posYrepaintMin +1;  
                                                              
  Sa.ggfsSetzeDannGibFrei(saCluster);

if (runde_Wuerfeln_Eigen_0 > 0)
{
  // Sonderthema 8 comes only after the round of the first dice, or from the second cluster on.
  if (runde > runde_Wuerfeln_Eigen_0 ||
      nrCluster > 1)  
    ggfs_initSonderThema((byte) 8);
}
}   // aktiviereCluster
// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - 
  static void fuegeFelder_Beschossen_FuerRepaintHinzu ()  throws Ausnahme
{ 
  Sa saCluster = Sa.holeInSasaAnStelle (sasaClusters, nrCluster);
  for (int i=1, i9=saCluster.laenge(); i<=i9; i++) 
  { int nrFz = saCluster.wertAn(i);
    J_Fahrzeug fz = fz (nrFz);
    J_Feld feld = fz.feld;
    if (fahrzeugWirdBeschossen (fz))  
      fuegeFeldZuRepaintHinzu (feld, 0);
  } 
  Sa.ggfsSetzeDannGibFrei(saCluster);
}
// ~~~~~~~~~~~~~~~~~~~~~~~~~~~  ~~~~~~~~~~~~~~~~~~~~~~~~~~~  ~~~~~~~~~~~~~~~  
  static void setzeAlle_Wuerfeln_Variable_fuerALLEfahrzeuge_zurueck () throws Ausnahme
{ for (int i=1, i9 = anzahlFahrzeuge; i<= i9; i++)
  { J_Fahrzeug fz = fz(i);
    fz.setzeAlle_Wuerfeln_Variable_zurueck();
  } 
saFahrzeuge_Getroffen_nrFz.leere();
saFahrzeuge_Getroffen_nrFeld.leere();
}
// ~~~~~~~~~~~~~~~~~~~~~~~~~~~  ~~~~~~~~~~~~~~~~~~~~~~~~~~~  ~~~~~~~~~~~~~~~  
  static void m_ggfsFahrzeugeEntfernen_fuerBeideSpieler() throws Ausnahme
{ int i,j,j0,j9,i9;
  for (i=1, i9=2; i<= i9; i++) 
  { 
    // Vehicles hit on the previous call move to Draussen before the list is refilled.
    saFahrzeugeFuerSpieler_Draussen[i].setzeAus  
      (saFahrzeugeFuerSpieler_Draussen_SoebenErst[i], true);
    saFahrzeugeFuerSpieler_Draussen_SoebenErst[i].leere();
    for (j=1, j9 = saFahrzeugeFuerSpieler[i].laenge(); j<= j9; j++) 
    { J_Fahrzeug fz = fz ((byte) i, j);
      if (false == fz.getroffen)
        continue;
      // Hit vehicles are only collected here and removed in the next loop, since removing from
      // saFahrzeugeFuerSpieler[i] inside this loop would shift the indices j walks over.
      saFahrzeugeFuerSpieler_Draussen_SoebenErst[i].fuegeHinzu (fz.nr);
      saFahrzeuge_Getroffen_nrFz.fuegeHinzu(fz.nr);
      // The field number is stored here, before the removal loop calls verschiebe(null).
      saFahrzeuge_Getroffen_nrFeld.fuegeHinzu(fz.feld.nr);
    } 
              
    
    for (j0=1, j=j0, j9 = saFahrzeugeFuerSpieler_Draussen_SoebenErst[i].laenge();  
                     j<= j9; j++)
    { int nrFz = saFahrzeugeFuerSpieler_Draussen_SoebenErst[i].wertAn(j);
      final J_Fahrzeug fzFuerEntfernen = fz (nrFz); 
      Sa.ggfsEntferneWertAusSammlung (fzFuerEntfernen.nr, saFahrzeugeFuerSpieler[i]);
      fzFuerEntfernen.verschiebe (null);
    }
    
  }
}
 // ~~~~~~~~~~~~~~~~~~~~~~~~~~~  ~~~~~~~~~~~~~~~~~~~~~~~~~~~  ~~~~~~~~~~~~~~~  
  static void m_ggfsFahrzeugGleichWiederEntfernen () throws Ausnahme
{
  J_Feld camp = camp();
  J_Fahrzeug fz = camp.fz;
  // Nothing to do when the camp is empty or its vehicle may stay there.
  if (fz == null 
      || fz.feld.istZugaenglich(fz))
    return;
    
  // The vehicle's value is credited to the active player, scaled by 100.
  anzahlWertpunkte_mal_100_EXAKT [spielerAktiv] +=  fz.wert() * 100;  
  final int nr = fz.nr; 
  Sa.ggfsEntferneWertAusSammlung (nr, saFahrzeuge_aktiv());
  
  Sa sa = saFahrzeugeFuerSpieler_Draussen [spielerAktiv];  
  final int posSchonVorhanden = sa.positionErstesVorkommen(nr); 
  // positionErstesVorkommen gives 0 when the number is absent, so it is never listed twice.
  if (0 == posSchonVorhanden)
    sa.fuegeHinzu(nr);
    
  fz.verschiebe (null);
}
// ************************************************************************************************

  static void berechneAlleWuerfelnWerte () throws Ausnahme
  { 
    // Reset first, then targets, then clusters, since ermittleCluster reads fzZiel.
    setzeAlle_Wuerfeln_Variable_fuerALLEfahrzeuge_zurueck();
    ermittleZiele();
    ermittleCluster();
     
    nrCluster = 0;
    if (anzahlCluster > 0)  
    { 
      final byte max = 6;
      
      for (byte i=1; i<= 2; i++) 
      { final byte spieler = i;         
      for (byte w=1, w9 = max; w<= w9; w++)
      {
        ggfs_volleZellenZuruecksetzen(spieler, w);
      }
    
      int summeZellen_Treffer = 0;  
      int summeZellen_KEINtreffer = 0;    
      for (int j=1, j9 = saFahrzeugeFuerSpieler[spieler].laenge(); j<= j9; j++)
      { J_Fahrzeug fz = fz (spieler, j);
        // Only vehicles shot in some cluster count.
        if (fz.nrClusterInDemFzBeschossenWird > 0
            && fz.benoetigteWuerfelzahl > 0)
        { 
          final byte benoetigt = fz.benoetigteWuerfelzahl;
          // The faces 1..6 split into hits (benoetigt..6) and misses (1..benoetigt-1). Needing 3
          // gives 4 and 2; needing 7 gives 0 and 6.
          final byte anzahl_TrefferMoeglich_max = (byte) (1 + max - benoetigt);
          summeZellen_Treffer += anzahl_TrefferMoeglich_max;
          
          final byte anzahl_KEINtrefferMoeglich_max = (byte) (-1 + benoetigt);
          summeZellen_KEINtreffer += anzahl_KEINtrefferMoeglich_max;
        } 
        
      } 
        for (byte iModus=1; iModus<= 2; iModus++)
      { int [] [] ar_anzahl_Zellen;
        int summeZellen;
        int[] [] ar_anzahl_max;
        if (iModus == 1)
        { ar_anzahl_Zellen = anzahl_Zellen_JA;
          summeZellen = summeZellen_Treffer;
          ar_anzahl_max = anzahl_JA_max;
        }
        else 
        { ar_anzahl_Zellen = anzahl_Zellen_NEIN;
          summeZellen = summeZellen_KEINtreffer;
          ar_anzahl_max = anzahl_NEIN_max;
        } 
        // Added onto the count already stored for this player.
        ar_anzahl_Zellen    [spieler] [1] += summeZellen;
        // Rounds up: 14 cells give 14/6=2 remainder 2, so 3.
        int ntmp = (ar_anzahl_Zellen [spieler] [1]) / max;   // aufgerundet
        if ((ar_anzahl_Zellen [spieler] [1]) % max > 0)
          ntmp++; 
        ar_anzahl_max [spieler] [1] = ntmp;
      } 
    } 
    
    // Only reached when clusters exist; otherwise nrCluster stays 0 and no cluster is activated.
    nrCluster = 1;  
    aktiviereCluster();  
  }  // if (anzahlCluster > 0)
  
ggfs_initSonderThema_fuerZWEIspieler ((byte) 36);

if (false == sonderThemaWurdeBehandelt((byte) 6))
  { 
    ggfs_initSonderThema((byte) 6); 
    // The stored round lets aktiviereCluster hold back Sonderthema 8 during this round's first
    // cluster.
    runde_Wuerfeln_Eigen_0 = runde;
  }
  else if (spielerAktiv != 2)
  { ggfs_initSonderThema((byte) 9);
    if (eigenesCampIstVomGegnerBesetzt((byte) 2))
      ggfs_initSonderThema ((byte) 13);
  } 
  else
    sonderThemaWurdeBehandelt((byte) 9);
 
  }
  
  static void m_bereiteWuerfelnVor() throws Ausnahme
  { 
    berechneAlleWuerfelnWerte();
  }


	static final byte WIEDERHOLUNG_AKTION_NUR_SIEGER_BLINKEN = 2;



	static boolean derALLERersteSchussWurdeAbgefeuert;	// Hilfsvariable: der allererste Schuß wurde abgefeuert


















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





    static J_Feld feldWunsch_selber;









    /**
     * Carries out every wished move of the active player. The wish is removed from both vehicle
     * and field first, so it is consumed even when the move is dropped.
     */
    static void arbeiteWunschfelderEin() throws Ausnahme {

        int ende = saFahrzeuge_aktiv().laenge();
        for (int i = 1; i <= ende; i++) {

            J_Fahrzeug fz = fz(spielerAktiv, i);
            J_Feld feldNeu = fz.feldWunsch;
            if (feldNeu != null) {
                fz.feldWunsch = null;
                feldNeu.istWunschfeldFuerFz = null;

                // fz.feld is still the old position here, so both start and target are repainted.
                fuegeFeldZuRepaintHinzu(fz.feld, 0);
                fuegeFeldZuRepaintHinzu(feldNeu, 0);
                // A target that has become occupied is dropped without a move.
                if (feldNeu.fz != null) {
                    feldNeu = null;
                }
            }
            if (feldNeu != null) {
                feldWunsch_selber = null;
                zugAufFeld(fz, fz.feld, feldNeu, true, false, false, true, false, spielerAktiv);
            }
        }

    }




    /**
     * Only straight directions have a key, and each key's deltas match its direction's: direction
     * 1 (+x) maps to key 7, which also gives +x. Diagonals and other values give 0.
     */
    static int pfeiltasteInRichtung(byte richtung) {
        int ergebnis;


        switch (richtung) {
            case 1:
                ergebnis = 7;
                break;
            case 3:
                ergebnis = 3;
                break;
            case 5:
                ergebnis = 5;
                break;
            case 7:
                ergebnis = 1;
                break;
            default:
                ergebnis = 0;
        }
        return ergebnis;
    }

    /**
     * Directions 1 to 8 run +x, (+1,+1), +y, (-1,+1), -x, (-1,-1), -y, (+1,-1). Odd numbers are
     * straight, even ones diagonal, and any other value gives 0.
     */
    static byte deltaXinRichtung(byte richtung) {
        int i;
        switch (richtung) {
            case 1:
                i = 1;
                break;
            case 2:
                i = 1;
                break;
            case 3:
                i = 0;
                break;
            case 4:
                i = -1;
                break;
            case 5:
                i = -1;
                break;
            case 6:
                i = -1;
                break;
            case 7:
                i = 0;
                break;
            case 8:
                i = 1;
                break;
            default:
                i = 0;
        }
        return (byte) i;
    }

    static byte deltaYinRichtung(byte richtung) {
        int i;
        switch (richtung) {
            case 1:
                i = 0;
                break;
            case 2:
                i = 1;
                break;
            case 3:
                i = 1;
                break;
            case 4:
                i = 1;
                break;
            case 5:
                i = 0;
                break;
            case 6:
                i = -1;
                break;
            case 7:
                i = -1;
                break;
            case 8:
                i = -1;
                break;
            default:
                i = 0;
        }
        return (byte) i;
    }

    static byte deltaXfuerPfeiltaste(int pfeiltaste) {
        int i;
        switch (pfeiltaste) {
            case 5:
                i = -1;
                break;
            case 7:
                i = 1;
                break;
            default:
                i = 0;
        }
        return (byte) i;
    }


    static byte deltaYfuerPfeiltaste(int pfeiltaste) {
        int i;
        switch (pfeiltaste) {
            case 1:
                i = -1;
                break;
            case 3:
                i = 1;
                break;
            default:
                i = 0;
        }
        return (byte) i;
    }


    static byte richtungFuerDxDy(int dx, int dy) {
        // Only the signs of dx and dy count. (0, 0) yields 3, not a standstill.
        return (dx == 0) ? (dy < 0) ? (byte) 7 : (byte) 3
                : (dx > 0) ? (dy < 0) ? (byte) 8 : (dy == 0) ? (byte) 1 : (byte) 2
                : (dy < 0) ? (byte) 6 : (dy == 0) ? (byte) 5 : (byte) 4;
    }



    /**
     * Compares field numbers, so a vehicle without a field is never reported as standing on one.
     */
    static boolean fzIstSELBERAufDiesemFeld(J_Feld feld, J_Fahrzeug fz) {
        J_Feld feld_fz = fz.feld;
        return (feld_fz != null && feld.nr == feld_fz.nr);
    }


    /**
     * A field the vehicle already stands on counts as free, whatever the other tests would say.
     */
    static boolean istFrei_aeltereVersion(J_Feld feld, J_Fahrzeug fz) {
        boolean frei = true;
        if (!fzIstSELBERAufDiesemFeld(feld, fz)) {
            boolean istZugaenglich = feld.istZugaenglich(fz);
            if ((!istZugaenglich) || (istUnsichtbar(feld)) || (feld.fz != null)) {
                frei = false;
            }
        }
        return frei;
    }


    static void ausnahme_KI(String text) throws Ausnahme {
        p.programmierfehler("Fehler KI: " + text);
    }




    static boolean b_bedingung_istFrei_bei_fzAufEinesDerFelderSetzen(J_Feld feld, J_Fahrzeug fz) {
        boolean istFrei = istFrei_aeltereVersion(feld, fz);
        if (istFrei) {
            byte stufe = feld.stufeVerbindung[spielerAktiv];
            // Connection level 0 excludes every vehicle, and level 1 excludes dick and drueber
            // vehicles.
            if ((stufe == 0)
                    || ((stufe == 1) && (fz.dick || fz.drueber))) {
                istFrei = false;
            }
        }
        return istFrei;
    }

    /**
     * Scans saFelder from a random position in steps of delta (1 or -1) until a field passes
     * b_bedingung_istFrei_bei_fzAufEinesDerFelderSetzen. If a full cycle finds none, the vehicle's
     * starting field is used, and programmierfehler is called when that field is not free either.
     */
    static void fzAufEinesDerFelderSetzen(J_Fahrzeug fz, Sa saFelder, int delta, byte spieler) throws Ausnahme {



        int laengeSa = saFelder.laenge();
        int pos = M.zufallszahl_aus_max(laengeSa);
        int posAnfangs = 0;
        boolean posAnfangsWurdeGesetzt = false;
        J_Feld feld;
        boolean kannBesetztWerden;

        // Ab einer Zufallsposition zyklisch in Richtung delta das erste freie Feld suchen
        do {

            int nrFeld = saFelder.wertAn(pos);
            feld = feld(nrFeld);
            kannBesetztWerden = b_bedingung_istFrei_bei_fzAufEinesDerFelderSetzen(feld, fz);
            if (kannBesetztWerden) {
                break;
            }

            // Positions are 1-based. Stepping forward from the last position wraps to 1, and
            // stepping back from 1 continues at laengeSa - 1.
            if (delta > 0 && pos == laengeSa) {
                pos = 0;
            } else if (delta < 0 && pos == 1) {
                pos = laengeSa;
            }
            pos += delta;
            // The start mark is the position after the first step, so reaching it again means
            // every entry has been examined once.
            if (!posAnfangsWurdeGesetzt) {
                posAnfangsWurdeGesetzt = true;
                posAnfangs = pos;
            } else if (pos == posAnfangs) {
                // Einmal rundherum ohne Treffer: auf das Anfangsfeld zurueckgreifen
                feld = fz.feldAnfangs;
                // The fallback checks only istFrei_aeltereVersion, not the connection level tested
                // for the collection's fields.
                kannBesetztWerden = istFrei_aeltereVersion(feld, fz);
                if (!kannBesetztWerden) {
                    p.programmierfehler("nicht genug Felder bei fzAufEinesDerFelderSetzen");
                }
            }
        } while (!kannBesetztWerden);
        fz.verschiebe(feld, true);
    }

    /**
     * Builds the weighted border collection for one mode. Mode 1 uses move category 1 and
     * accessibility (true, true), while mode 2 uses category 2 and (false, false).
     */
    static void fuegeZuSammlungen_FelderAnGrenze_hinzu(byte spieler, byte iModus) throws Ausnahme {

        byte andererSpieler = andererSpieler(spieler);
        byte kategorieZuege;
        if (iModus == 1) {
            kategorieZuege = 1;
        } else {
            kategorieZuege = 2;
        }

        Sa saFelder = Sa.holeSammlungDauerUndLeere();
        Sa saPrioritaeten = Sa.holeSammlungDauerUndLeere();

        int ende = posXmax;

        for (int i = 1; i <= ende; i++) {
            int endeJ = posYmax;
            for (int j = 1; j <= endeJ; j++) {
                J_Feld feld = feld(i, j);

                if (feld.besitzer_aktuell() == spieler) {
                    int prioritaetGrenzfeld = 0;

                    int anzahlRichtungen = 8;
                    for (int k = 1; k <= anzahlRichtungen; k++) {
                        byte richtung = (byte) k;
                        J_Feld feldBenachbart = feld.feldInRichtung(richtung);

                        if (feldBenachbart != null) {
                            boolean fremderBesitz;
                            if (feldBenachbart.besitzer_aktuell() == andererSpieler) {
                                fremderBesitz = true;
                            } else {
                                fremderBesitz = false;
                            }
                            boolean bergSeeGrenz = feldBenachbart.ist_Berg_See_Feld_imGrenzbereich;
                            if (fremderBesitz || bergSeeGrenz) {
                                boolean istZugaenglich;
                                if (iModus == 1) {
                                    // Accessibility is tested on the own field, not the neighbour,
                                    // so it admits or rejects all neighbours alike.
                                    istZugaenglich = feld.istZugaenglich(true, true);
                                } else {
                                    istZugaenglich = feld.istZugaenglich(false, false);
                                }
                                if (istZugaenglich) {
                                    boolean schraeg = richtungIstSchraeg(richtung);
                                    int prioritaet = 0;
                                    // For each neighbour, foreign ownership adds 8 if straight or
                                    // 4 if diagonal. A neighbour flagged
                                    // ist_Berg_See_Feld_imGrenzbereich instead adds 2 if straight,
                                    // 1 if diagonal, or 0 if diagonal with landscape type 2. This
                                    // flag takes precedence over foreign ownership. Two straight
                                    // foreign neighbours plus one diagonal sum to 20.
                                    if (bergSeeGrenz) {
                                        if (!schraeg)
                                            prioritaet = 2;
                                        else if (feldBenachbart.landschaftstyp != 2)
                                            prioritaet = 1;
                                    } else {
                                        if (schraeg) {
                                            prioritaet = 4;
                                        } else {
                                            prioritaet = 8;
                                        }
                                        byte landschaftstyp = feldBenachbart.landschaftstyp;
                                    }
                                    prioritaetGrenzfeld += prioritaet;
                                }
                            }
                        }
                    }
                    if (prioritaetGrenzfeld > 0) {

                        // Mode 2 doubles fields of landscape type 4.
                        if (iModus == 2 && feld.landschaftstyp == 4) {
                            prioritaetGrenzfeld *= 2;
                        }

                        int anzahlZuege = anzahlZuege_BisZumZielfeld(spieler, kategorieZuege, null, feld);
                        int anzahlZuege_max = anzahlZuege_max_array[kategorieZuege];
                        if (anzahlZuege > 0) {
                            // Both operands are int, so the quotient is truncated before it
                            // becomes float. A maximum of 10 with 4 moves gives a factor of 2, and
                            // the compound multiply narrows the result back to int.
                            float faktor = anzahlZuege_max / anzahlZuege;
                            prioritaetGrenzfeld *= faktor;
                        }

                        // In the tutorial opening phase the priority computed so far is discarded.
                        // It becomes 1, plus 10 for each neighbouring vehicle on a field not owned
                        // by player 2. The diagonal factor below still applies.
                        if (istAnfangsphaseBeiTutorialSONDER) {
                            prioritaetGrenzfeld = 1;

                            byte anzahl_Fze_fremd_in_Umgebung = 0;
                            int anzahlUmgebung = 8;

                            for (int r = 1; r <= anzahlUmgebung; r++) {
                                J_Feld feldBenachbart = feld.feldInRichtung((byte) r);
                                if (feldBenachbart != null) {
                                    if (feldBenachbart.besitzer_aktuell() != 2 && feldBenachbart.fz != null) {
                                        anzahl_Fze_fremd_in_Umgebung += 1;
                                    }
                                }
                            }
                            if (anzahl_Fze_fremd_in_Umgebung > 0) {
                                prioritaetGrenzfeld += anzahl_Fze_fremd_in_Umgebung * 10;
                            }
                        }


                        // Felder nahe der Diagonale posX == posY werden hoeher gewichtet
                        int delta = M.abs(feld.posX - feld.posY);
                        int delta_max = (posYmax - 1);
                        float faktor = delta_max - delta;
                        faktor = faktor * 2.0f / 3.0f;
                        // The factor is 1 + 2/3 on the diagonal and falls to 1 at distance
                        // delta_max. With posYmax 10 and |posX - posY| = 3 it is 1 + (6 * 2/3) /
                        // 9, about 1.44. Fields farther from the diagonal than delta_max get a
                        // factor below 1.
                        faktor = 1.0f + faktor / delta_max;
                        prioritaetGrenzfeld = (int) (prioritaetGrenzfeld * faktor);

                        saPrioritaeten.fuegeHinzu(prioritaetGrenzfeld);
                        saFelder.fuegeHinzu(feld.nr);
                    }
                }
            }
        }


        // Jedes Feld so oft eintragen, wie seine normierte Prioritaet angibt
        Sa saZiel = saFelderAnGrenze[spieler][iModus];
        // After scaling to a total of 333, each field is appended as many times as its value. A
        // random start in fzAufEinesDerFelderSetzen therefore lands on it in proportion to its
        // priority, and a value of 0 drops the field. Entries are added to whatever saZiel already
        // holds.
        Sa.normalisiere_SummeDerWerte_Auf(saPrioritaeten, 333);
        ende = saFelder.laenge();
        for (int i = 1; i <= ende; i++) {
            int nr = saFelder.wertAn(i);
            J_Feld feld = feld(nr);
            int endeJ = saPrioritaeten.wertAn(i);
            for (int j = 1; j <= endeJ; j++) {
                saZiel.fuegeHinzu(feld.nr);
            }
        }

        Sa.gibSammlungDauerFrei(saPrioritaeten);
        Sa.gibSammlungDauerFrei(saFelder);
    }



    /**
     * Places all vehicles of spieler anew. Mode 1 handles dick vehicles, mode 2 the other ground
     * vehicles, and drueber vehicles come last. The scan direction alternates across all
     * placements.
     */
    static void ermittleAnfangsaufstellung(byte spieler) throws Ausnahme {

        byte andererSpieler = andererSpieler(spieler);
        int laengeSaFahrzeuge = saFahrzeugeFuerSpieler[spieler].laenge();
        boolean toggle = false;

        int ende = saFahrzeugeFuerSpieler[spieler].laenge();
        // Every vehicle is detached first, so old positions count as free and no vehicle is found
        // standing on its own field.
        for (int i = 1; i <= ende; i++) {
            J_Fahrzeug fz = fz(spieler, i);
            J_Feld feld = fz.feld;
            feld.fz = null;
            fz.feld = null;
        }

        byte modusEnde = 2;
        for (byte iModus = 1; iModus <= modusEnde; iModus++) {

            fuegeZuSammlungen_FelderAnGrenze_hinzu(spieler, iModus);

            ende = laengeSaFahrzeuge;
            for (int i = 1; i <= ende; i++) {
                J_Fahrzeug fz = fz(spieler, i);
                boolean bedingung;
                if (iModus == 1) {
                    bedingung = fz.dick;
                } else {
                    if (fz.dick) {
                        bedingung = false;
                    } else {
                        bedingung = true;
                    }
                }
                if (bedingung && !fz.drueber) {
                    bedingung = true;
                } else {
                    bedingung = false;
                }
                if (bedingung) {
                    int delta;
                    if (!toggle) {
                        delta = 1;
                    } else {
                        delta = -1;
                    }
                    if (toggle) {
                        toggle = false;
                    } else {
                        toggle = true;
                    }

                    fzAufEinesDerFelderSetzen(fz, saFelderAnGrenze[spieler][iModus], delta, spieler);
                }
            }
        }


        J_Fahrzeug fz_drueber_Muster = null;

        Sa saFahrzeuge_drueber = Sa.holeSammlungDauerUndLeere();
        ende = laengeSaFahrzeuge;
        for (int i = 1; i <= ende; i++) {
            J_Fahrzeug fz = fz(spieler, i);
            if (fz.drueber) {
                saFahrzeuge_drueber.fuegeHinzu(fz.nr);
                if (fz_drueber_Muster == null) {
                    fz_drueber_Muster = fz;
                }
            }
        }

        Sa saFelderHinterSchonGesetztenFahrzeugen = Sa.holeSammlungDauerUndLeere();
        ende = laengeSaFahrzeuge;
        for (int i = 1; i <= ende; i++) {
            J_Fahrzeug fz = fz(spieler, i);
            if (!fz.drueber) {
                J_Feld feld = fz.feld;
                J_Feld feldSchraegDahinter = feld.feldSchraegDahinter(spieler);
                if (feldSchraegDahinter != null && feldSchraegDahinter.besitzer_aktuell() == spieler) {
                    // The first drueber vehicle stands in for all of them when testing whether the
                    // field diagonally behind is free.
                    if (fz_drueber_Muster != null && istFrei_aeltereVersion(feldSchraegDahinter, fz_drueber_Muster)) {
                        byte richtungSchraegDahinter = feldSchraegDahinter.richtungSchraegDahinter(spieler);
                        byte richtung_Fz = gegenrichtung(richtungSchraegDahinter);
                        J_Feld feld_zwei_weit = feld.feldInRichtung(richtung_Fz);
                        // Compared against spielerAktiv, not spieler.
                        if (feld_zwei_weit != null && !feld_zwei_weit.unzugaenglich() && feld_zwei_weit.besitzer_urspruenglich != spielerAktiv) {
                            saFelderHinterSchonGesetztenFahrzeugen.fuegeHinzu(feldSchraegDahinter.nr);
                        }
                    }
                }
            }
        }
        int laengeSa = saFelderHinterSchonGesetztenFahrzeugen.laenge();
        int laenge_saHoch = saFahrzeuge_drueber.laenge();
        int anzahlGesetzt_HinterSchonGesetztenFahrzeugen = 0;

        ende = laenge_saHoch;
        for (int i = 1; i <= ende; i++) {
            int nrFz = saFahrzeuge_drueber.wertAn(i);
            J_Fahrzeug fz = fz(nrFz);

            int delta;
            if (!toggle) {
                delta = 1;
            } else {
                delta = -1;
            }
            if (toggle) {
                toggle = false;
            } else {
                toggle = true;
            }

            // Fields behind placed vehicles are used only as many times as there are such fields.
            // The remaining drueber vehicles go to mode-1 border fields.
            if (anzahlGesetzt_HinterSchonGesetztenFahrzeugen < laengeSa) {
                fzAufEinesDerFelderSetzen(fz, saFelderHinterSchonGesetztenFahrzeugen, delta, spieler);
                anzahlGesetzt_HinterSchonGesetztenFahrzeugen++;
            } else {
                fzAufEinesDerFelderSetzen(fz, saFelderAnGrenze[spieler][1], delta, spieler);
            }
        }
        Sa.gibSammlungDauerFrei(saFelderHinterSchonGesetztenFahrzeugen);
        Sa.gibSammlungDauerFrei(saFahrzeuge_drueber);
    }



    /**
     * Returns the middle of a 1-based run, the lower one for even lengths: 1 gives 1, 3 gives 2, 4
     * gives 2.
     */
    static int mittlerePosition(int laenge) {
        return ((laenge + 1) / 2);
    }


    /**
     * Walks the directions cyclically, starting after the first direction missing from
     * saRichtungen, and gathers each run of consecutive present directions. It stops when that
     * first gap comes round again and returns the middle of the longest run. On equal length the
     * earlier run wins. The loop ends only when a missing direction recurs.
     */
    static byte waehleAusSammlungVonRichtungen_MitUngeraderLaenge_DiePassendeRichtungAus(Sa saRichtungen) throws Ausnahme {


        byte richtung = 0;
        byte modus = 0;
        byte richtungBeiErsterLuecke = 0;

        // The shared collection is emptied on entry, so its runs are valid only within one call.
        sasaSammlungenRichtungen.leere();
        Sa saTmp = null;

        // Zusammenhaengende Folgen von Richtungen sammeln, bis die erste Luecke wieder erreicht ist
        for (; ; ) {
            richtung = veraendereRichtung(richtung, 1);

            boolean richtungKommtInSammlungVor = false;
            int ende = saRichtungen.laenge();
            for (int i = 1; i <= ende; i++) {
                if (saRichtungen.wertAn(i) == richtung) {
                    richtungKommtInSammlungVor = true;
                    break;
                }
            }

            if (!richtungKommtInSammlungVor) {
                if (modus == 2) {
                    Sa.ggfsSetzeDannGibFrei(saTmp);
                    saTmp = null;
                }
                if (richtung == richtungBeiErsterLuecke) {

                    int laengeMax = 0;
                    int pos_saMitLaengeMax = 0;

                    ende = sasaSammlungenRichtungen.laenge();
                    for (int i = 1; i <= ende; i++) {
                        saTmp = Sa.holeInSasaAnStelle(sasaSammlungenRichtungen, i);
                        int laenge = saTmp.laenge();
                        if (laenge > laengeMax) {
                            laengeMax = laenge;
                            pos_saMitLaengeMax = i;
                        }
                        Sa.ggfsSetzeDannGibFrei(saTmp);
                    }


                    saTmp = Sa.holeInSasaAnStelle(sasaSammlungenRichtungen, pos_saMitLaengeMax);
                    int pos = mittlerePosition(saTmp.laenge());
                    byte richtung_Fz = (byte) saTmp.wertAn(pos);

                    Sa.ggfsSetzeDannGibFrei(saTmp);
                    return richtung_Fz;
                }
                if (modus == 0) {
                    richtungBeiErsterLuecke = richtung;
                }
                modus = 1;
            } else {
                if (modus > 0) {
                    modus = 2;
                    if (saTmp == null) {
                        int stelle = sasaSammlungenRichtungen.laenge() + 1;
                        saTmp = Sa.holeInSasaAnStelle(sasaSammlungenRichtungen, stelle);
                        saTmp.leere();
                    }
                    saTmp.fuegeHinzu(richtung);
                }
            }
        }
    }


    static byte ggfsRichtungFuerFzOHNEjeglicheZiele(J_Fahrzeug fz, boolean bedingung_tmp) throws Ausnahme {
        byte ggfsRichtungFuerFz = 0;

        int dx = fz.dxGegner();
        int dy = fz.dyGegner();

        byte andererSpieler = andererSpieler();

        boolean fzIstInGEGNERISCHEMcamp;
        // Zero distance to the opponent counts as standing in the enemy camp, and the direction
        // out of that camp then replaces dx and dy.
        if (dx == 0 && dy == 0) {
            fzIstInGEGNERISCHEMcamp = true;
        } else {
            fzIstInGEGNERISCHEMcamp = false;
        }

        if (bedingung_tmp || fzIstInGEGNERISCHEMcamp) {
            byte richtungAusCampHinaus = standardrichtung[andererSpieler];
            dx = deltaXinRichtung(richtungAusCampHinaus);
            dy = deltaYinRichtung(richtungAusCampHinaus);
            // The artificial direction is stored on the vehicle and the global flag raised only
            // when the caller asks for it. The flag is never reset here.
            if (bedingung_tmp) {
                fz.richtungKuenstlichGesetzt_VomGegnerischenCampWeg = richtungAusCampHinaus;
                mindestensEINE_richtungKuenstlichGesetzt_VomGegnerischenCampWeg = true;

            }
        }

        int dxAbs = M.abs(dx);
        int dyAbs = M.abs(dy);
        boolean bedingung_nicht_schraeg = false;


        if (!fzIstInGEGNERISCHEMcamp) {
            // A straight step is preferred when one axis is zero or more than twice the other.
            // With dx 5 and dy 2, 2 * 2 < 5, so the larger axis alone is tried first, then both,
            // then the smaller. Inside the enemy camp this stays false, so the diagonal comes
            // first.
            if (dxAbs == 0 || dyAbs == 0 || dxAbs * 2 < dyAbs || dyAbs * 2 < dxAbs) {
                bedingung_nicht_schraeg = true;
            }
        }

        // 1: dx und dy, 2: nur dx, 3: nur dy
        Sa saRichtungsprioritaeten = Sa.holeSammlungDauerUndLeere();

        if (bedingung_nicht_schraeg) {
            boolean bedingung = (dxAbs > dyAbs);
            if (bedingung) {
                saRichtungsprioritaeten.fuegeHinzu(2);
            } else {
                saRichtungsprioritaeten.fuegeHinzu(3);
            }
            saRichtungsprioritaeten.fuegeHinzu(1);
            if (bedingung) {
                saRichtungsprioritaeten.fuegeHinzu(3);
            } else {
                saRichtungsprioritaeten.fuegeHinzu(2);
            }
        } else {
            saRichtungsprioritaeten.fuegeHinzu(1);
            if (dxAbs > dyAbs) {
                saRichtungsprioritaeten.fuegeHinzu(2);
                saRichtungsprioritaeten.fuegeHinzu(3);
            } else {
                saRichtungsprioritaeten.fuegeHinzu(3);
                saRichtungsprioritaeten.fuegeHinzu(2);
            }
        }


        boolean richtungWurdeZugewiesen = false;
        int ende = saRichtungsprioritaeten.laenge();

        for (int i = 1; i <= ende; i++) {

            byte richtung = 0;
            byte richtungsPrioritaet = (byte) (saRichtungsprioritaeten.wertAn(i));

            switch (richtungsPrioritaet) {
                case 1:
                    richtung = richtungFuerDxDy(dx, dy);
                    break;
                case 2:
                    // With dx 0 this asks for richtungFuerDxDy(0, 0), which yields 3, the same as
                    // a pure +y step.
                    richtung = richtungFuerDxDy(dx, 0);
                    break;
                case 3:
                    richtung = richtungFuerDxDy(0, dy);
                    break;
            }

            J_Feld feld = fz.feld;
            J_Feld feldBenachbart = feld.feldInRichtung(richtung);

            if (feldBenachbart != null) {

                boolean bedingung = false;
                int anzahlPruefungen = 4;
                // The checks run from strictest to weakest, and passing any one accepts the
                // direction. The first candidate whose neighbour exists and is free, accessible,
                // of landscape type above 0 and not unzugaenglich, or occupied is taken. The
                // result stays 0 only when no candidate qualifies.
                for (int k = 1; k <= anzahlPruefungen; k++) {
                    switch (k) {
                        case 1:
                            bedingung = istFrei_aeltereVersion(feldBenachbart, fz);
                            break;
                        case 2:
                            bedingung = feldBenachbart.istZugaenglich(fz);
                            break;
                        case 3:
                            bedingung = (feldBenachbart.landschaftstyp > 0 && !feldBenachbart.unzugaenglich());
                            break;
                        case 4:
                            bedingung = (feldBenachbart.fz != null);
                            break;
                    }
                    if (bedingung) {
                        ggfsRichtungFuerFz = richtung;
                        richtungWurdeZugewiesen = true;
                        break;
                    }
                }
            }
            if (richtungWurdeZugewiesen) {
                break;
            }
        }
        Sa.gibSammlungDauerFrei(saRichtungsprioritaeten);
        return ggfsRichtungFuerFz;
    }




    static boolean randzoneSPEZIAL;
    static J_Fahrzeug fzErstesDasMEHRalsEinenGegnerBeschiessenKann;







    /**
     * Looks only at the (delta+1) x (delta+1) square of fields at the other player's corner. That
     * is from (1,1) upward, or for player 2 ending at (posXmax, posYmax). For example, delta = 2
     * and posXmax = 10 give x = 8..10 for player 2.
     */
    static boolean fremdesFzNaheAmBesetztenCamp(final byte spieler) {
        byte andererSpieler = andererSpieler(spieler);
        camp(andererSpieler(spieler));

        byte delta = deltaBereiche(nrBoard_g, (byte)1); // ––– 1 Bereich des eigenen Camps

        int x0 = 1, y0 = 1;
        if (andererSpieler == 2) {
            x0 = posXmax - delta;
            y0 = posYmax - delta;
        }

        for (int i = 0; i <= delta; i++) {
            for (int j = 0; j <= delta; j++) {
                int x = x0 + i,
                        y = y0 + j;
                J_Feld feld1 = feld(x, y);

                // A field counts only if the other player currently owns it and a vehicle stands
                // on it. The first such vehicle with nahe_oder_in_Camp > 0 ends the search.
                if (feld1.besitzer_aktuell() == andererSpieler) {
                    J_Fahrzeug fz = feld1.fz;
                    if (fz != null) {
                        if (fz.nahe_oder_in_Camp(andererSpieler) > 0) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    static void richte_perKI() throws Ausnahme {
        // Raised for the whole pass and lowered only at the very end, so anything called in
        // between can tell it runs inside this method.
        richte_perKI_istImGang = true;
        byte spieler = spielerAktiv;
        byte andererSpieler = andererSpieler(); // ––– der Gegner

        if (endeSpiel == false &&
                eigenesCampIstVomGegnerBesetzt(andererSpieler)) { // ––– LOGISCHE Reaktion auf die Camp-Besetzung durch gegnerisches Fz

            ermittle_erstesFzWelches___und_spielerKann___(andererSpieler);
        }

        // Reset before the per-vehicle loop. The propagation block at the end runs only if this is
        // true by then.
        mindestensEINE_richtungKuenstlichGesetzt_VomGegnerischenCampWeg = false;

        int laengeSaMax = 0;

// ––– Ermittle alle möglichen Ziele; merke dabei die max. Laenge der jew. Fahrzeug-sammlung:
        for (int i = 1, i9 = saFahrzeugeFuerSpieler[spieler].laenge(); i <= i9; i++) { // ––– vergleiche jeden Panzer
            J_Fahrzeug fz = fz(spieler, i);
            // The target lists are kept per fz.nr and emptied first, so targets from an earlier
            // call never leak into this one.
            Sa saMoeglicheZiele_nrFz = Sa.holeInSasaAnStelle(sasaMoeglicheZiele_nrFz, fz.nr);
            Sa saMoeglicheZiele_richtung = Sa.holeInSasaAnStelle(sasaMoeglicheZiele_richtung, fz.nr);
            saMoeglicheZiele_nrFz.leere();
            saMoeglicheZiele_richtung.leere();

            J_Feld feld = fz.feld;

            fz.richtungKuenstlichGesetzt_VomGegnerischenCampWeg = 0;

            fz.hatEinEchtesZiel = false;

            for (int j = 1, j9 = 8 ; j <= j9; j++) {
                byte richtung = (byte)j;

                J_Fahrzeug fzZiel = ggfsErmittleZielInRichtung(spieler, fz, null, richtung, true); // ––– WICHTIG
                if (fzZiel != null) {
                    saMoeglicheZiele_nrFz.fuegeHinzu(fzZiel.nr);
                    // The longest target list bounds the assignment pass further down. If no
                    // vehicle has a target, it stays 0 and that pass is skipped.
                    laengeSaMax = M.max(laengeSaMax, saMoeglicheZiele_nrFz.laenge());
                    saMoeglicheZiele_richtung.fuegeHinzu(richtung);
                }
            } // for (int j = 1, j9 = 8 ; j <= j9; j++) {

            boolean richtungWurdeGesetzt = false;
            // Must be set here, before the later passes. The propagation at the end only rewrites
            // vehicles where this is false.
            fz.hatEinEchtesZiel = (saMoeglicheZiele_nrFz.laenge() > 0);

            boolean bedingung_tmp;
            if (eigenesCampIstVomGegnerBesetzt(andererSpieler) &&
                    (fz.nahe_oder_in_Camp(andererSpieler) > 0)) {

                bedingung_tmp = true;
            } else {
                bedingung_tmp = false;
            }

            boolean bedingung_tmp_2;
            bedingung_tmp_2 = spielerKannDasBesetzteEigeneCampNichtMehrBeschiessen[andererSpieler];
            if (bedingung_tmp) {
                J_Feld campGegner = camp(andererSpieler);
                J_Fahrzeug fzEigenes_imCampGegner = campGegner.fz;
                // Expects camp(andererSpieler) to hold a vehicle whenever bedingung_tmp is true,
                // because its fz is used without a null check.
                bedingung_tmp_2 |= (fzEigenes_imCampGegner.wirdImGegnerischenCampMoeglicherweiseBeschossen() ? false : true);

// ––– ist ein fremdes Fz nahe am besetzten Camp, gilt bedingung_tmp_2 nicht:
                if (fremdesFzNaheAmBesetztenCamp(spieler)) {
                    bedingung_tmp_2 = false;
                }
            }

            // False only when the occupied-camp condition holds and bedingung_tmp_2 survived. In
            // that case both direction-choosing branches below step aside.
            boolean bedingung_Sonder = (bedingung_tmp & bedingung_tmp_2) ? false : true;

            if (!fz.hatEinEchtesZiel && fz.lang &&
                    (runde > 1) &&
                    (fz.nahe_oder_in_Camp(spielerAktiv) != 1) &&
                    bedingung_Sonder) {

                Sa saRichtungen = Sa.holeSammlungDauerUndLeere();
                int pos_feldZielIstGegnerischeCamp = 0;

                for (int j = 1, j9 = 8 ; j <= j9; j++) {
                    byte richtung = (byte)j;

                    J_Feld feldZiel = feld.feldInRichtung(richtung);
                    if (feldZiel != null && !istUnsichtbar(feldZiel)) {
                        J_Fahrzeug fzZiel = feldZiel.fz;
                        if (fzZiel == null &&
                                kannDurchworfenBzwUeberworfenWerden(feldZiel, fz, false)) {

                            feldZiel = feldZiel.feldInRichtung(richtung);
// ––– wähle nun bewußt das UNSICHTBARE Ziel aus:
                            if (feldZiel != null && istUnsichtbar(feldZiel)) {
                                saRichtungen.fuegeHinzu(richtung);

// ––– Gegnerisches Camp immer bevorzugt-
                                int nrCampGegner = camp(andererSpieler()).nr;

                                if (feldZiel.nr == nrCampGegner) {
                                    // saRichtungen.laenge() right after adding equals the
                                    // one-based index of the entry just added. If several
                                    // candidates hit the camp, the last one wins.
                                    pos_feldZielIstGegnerischeCamp = saRichtungen.laenge(); // ––– Achtung: hier EINBASIG !!!
                                }
                            }
                        }
                    }
                } // for (int j = 1, j9 = 8 ; j <= j9; j++) {

                int laenge = saRichtungen.laenge();
                if (laenge > 0) {

                    int pos = 1;  // ––– Achtung: hier EINBASIG !!!
                    if (pos_feldZielIstGegnerischeCamp > 0) {
                        pos = pos_feldZielIstGegnerischeCamp;
                    } else {

                        if (bedingung_test()) {
                        }

                        // With two candidates the first is kept, unless it is straight and the
                        // second is diagonal. In that case the diagonal one is taken.
                        if (laenge == 2) {
                            byte richtung_pos = (byte) saRichtungen.wertAn(pos);
                            byte richtung_pos2 = (byte) saRichtungen.wertAn(pos + 1);
                            if (!richtungIstSchraeg(richtung_pos) &&
                                    richtungIstSchraeg(richtung_pos2)) {
                                pos += 1;
                            }

                        } else if (laenge > 1) {
                            // The random result is used directly as a one-based position into
                            // saRichtungen.
                            pos = M.zufallszahl_aus_max(laenge);
                        }
                    }

                    fz.richtung = (byte) saRichtungen.wertAn(pos); // ––– Achtung: hier EINBASIG !!!
                    richtungWurdeGesetzt = true;
                }
                Sa.gibSammlungDauerFrei(saRichtungen);
            }

            // Fallback for vehicles that still have no direction and no target at all. Round 1 is
            // excluded, as in the branch above.
            if (!richtungWurdeGesetzt &&
                    saMoeglicheZiele_nrFz.laenge() == 0 &&
                    (runde > 1)) {


                int prioritaet_max = 0;
                Sa saPrioritaet_max = Sa.holeSammlungDauerUndLeere();

                for (int j = 1, j9 = 8 ; j <= j9; j++) {
                    byte richtung_j = (byte)j;

                    J_Feld feldBenachbart = feld.feldInRichtung(richtung_j);
                    if (feldBenachbart != null && !feldBenachbart.unzugaenglich() && !istUnsichtbar(feldBenachbart)) {
                        // Each visible, accessible neighbour is scored by the targets seen from
                        // it. A target adds 1, or 2 if it lies straight ahead in the direction of
                        // the step. For example, targets in directions 3 and 5 seen from the
                        // neighbour in direction 3 give 2 + 1 = 3.
                        int prioritaet = 0;
                        for (int k = 1, k9 = 8 ; k <= k9; k++) {
                            byte richtung_k = (byte)k;

                            J_Fahrzeug fzZiel = ggfsErmittleZielInRichtung(spieler, null, feldBenachbart, richtung_k, true); // ––– WICHTIG
                            if (fzZiel != null) {
                                byte ntmp = 1;
                                if (richtung_k == richtung_j) {
                                    ntmp = 2;
                                }

                                prioritaet += ntmp;
                            }
                        }

                        // An occupied neighbour scores 0, and any 0 becomes -1. So only neighbours
                        // with a positive score can enter saPrioritaet_max.
                        if (feldBenachbart.fz != null) {
                            prioritaet = 0;
                        }
                        if (prioritaet == 0) {
                            prioritaet = -1;
                        }

                        // A strictly higher score restarts the list. An equal score adds a tie.
                        if (prioritaet >= 0 && prioritaet >= prioritaet_max) {
                            if (prioritaet > prioritaet_max) {
                                prioritaet_max = prioritaet;
                                saPrioritaet_max.leere();
                            }
                            saPrioritaet_max.fuegeHinzu(richtung_j);
                        }
                    }
                } // for (int j = 1, j9 = 8 ; j <= j9; j++) {

                int laenge = saPrioritaet_max.laenge();
                if (laenge > 0 && bedingung_Sonder) {

                    // 0 marks "not chosen yet". If the odd-length helper leaves it at 0, the
                    // fallback further down uses pos instead.
                    fz.richtung = 0;

                    // A single entry gives pos = 1.
                    int pos = laenge;
                    if (laenge > 1)  {
                        pos = mittlerePosition(laenge); // ––– fahre schön mittig - die Ecken nicht
                        if (laenge % 2 == 0) {
                            // ––– bei gerader Anzahl ggfs. die nicht schräge Richtung bevorzugen
                            byte richtung_pos = (byte) saPrioritaet_max.wertAn(pos);
                            byte richtung_pos2 = (byte) saPrioritaet_max.wertAn(pos + 1);

                            // Unlike the case with two candidates further up, here a straight
                            // direction is preferred over a diagonal one.
                            if (                              richtungIstSchraeg(richtung_pos) &&
                                    !richtungIstSchraeg(richtung_pos2)) {
                                pos += 1;
                            }

                        } else {
                            fz.richtung = waehleAusSammlungVonRichtungen_MitUngeraderLaenge_DiePassendeRichtungAus(saPrioritaet_max);
                        }
                    } // if (laenge > 1) 

                    if (fz.richtung == 0) {
                        fz.richtung = (byte) saPrioritaet_max.wertAn(pos); // ––– Achtung: hier EINBASIG !!!
                    }

                } else {
                    // Reached when no neighbour scored or bedingung_Sonder is false. A result of 0
                    // leaves fz.richtung unchanged.
                    byte ggfsRichtungFuerFzOHNEjeglicheZiele = ggfsRichtungFuerFzOHNEjeglicheZiele(fz, ! bedingung_Sonder);
                    if (ggfsRichtungFuerFzOHNEjeglicheZiele > 0) {
                        fz.richtung = ggfsRichtungFuerFzOHNEjeglicheZiele;
                    }
                }
                Sa.gibSammlungDauerFrei(saPrioritaet_max);
            }


// ––– zeigt die Richtung aus dem Brett heraus, wird sie um eins gedreht:
            byte richtung = fz.richtung;
            // Turns only one step, either down or up depending on the x sign of the direction. The
            // new direction is not checked against the board again here.
            J_Feld feldZiel = feld.feldInRichtung(richtung);
            if (feldZiel == null) {
                if (deltaXinRichtung(richtung) > 0 ) {
                    fz.richtung--;
                } else {
                    fz.richtung++;
                }
            }


// ––– Prüfe, ob Tank mit seiner Richtung ein GEEIGNETES Landschaftsfeld treffen kann:
            if (fz.kannGEEIGNETESlandschaftsfeldTreffen(fz.richtung) == null) {
                // ––– Tank kann das Ziel nicht treffen. Versuche jetzt, ob ggfs. eine Richtung
                // ––– geändert werden kann:

                byte richtungAufGEEIGNETESlandschaftsfeld = 0;
                // A random sign decides whether the left or the right turn is tried first for each
                // step size.
                byte ggfs_toggleLinksRechts = (byte)M.zufallszahl_aus_max(2);
                if (ggfs_toggleLinksRechts == 1) {
                    ggfs_toggleLinksRechts = 1;
                } else {
                    ggfs_toggleLinksRechts = -1;
                }

                // Order of the search: smaller turns first, and for each size a free field before
                // an occupied one. So a one-step turn onto an occupied field beats a two-step turn
                // onto a free one.
                for (byte k = 1, k9 = 4; k <= k9; k++) {
                    for (byte iModus_FreiOderBesetzt = 1, iModus_FreiOderBesetzt9 = 2; iModus_FreiOderBesetzt <= iModus_FreiOderBesetzt9; iModus_FreiOderBesetzt++) { // ––– erst FREI, dann BESETZT
                        for (byte iModus_LinksOderRechts = 1, iModus_LinksOderRechts9 = 2; iModus_LinksOderRechts <= iModus_LinksOderRechts9; iModus_LinksOderRechts++) {
                            byte deltaRichtung = k;
                            if (iModus_LinksOderRechts == 1) {
                                deltaRichtung = (byte)-deltaRichtung;
                            }
                            deltaRichtung *= ggfs_toggleLinksRechts;
                            byte richtungNeu = veraendereRichtung(fz.richtung, deltaRichtung); // ––– Achtung: hier ACHTBASIG !!!

                            J_Feld feldZiel_ggfsGeeignet = fz.kannGEEIGNETESlandschaftsfeldTreffen(richtungNeu);
                            if (feldZiel_ggfsGeeignet != null) {
                                // In the first mode an occupied field is skipped. In the second
                                // mode any suitable field is accepted.
                                if (!(iModus_FreiOderBesetzt == 1 &&
                                        feldZiel_ggfsGeeignet.fz != null)) {
                                    richtungAufGEEIGNETESlandschaftsfeld = richtungNeu;
                                    break;
                                }
                            }
                        } // for (byte iModus_LinksOderRechts = 1, iModus_LinksOderRechts9 = 2; iModus_LinksOderRechts <= iModus_LinksOderRechts9; iModus_LinksOderRechts++) {
                        if (richtungAufGEEIGNETESlandschaftsfeld > 0) {
                            break;
                        }
                    } // for (byte iModus_FreiOderBesetzt = 1, iModus_FreiOderBesetzt9 = 2; iModus_FreiOderBesetzt <= iModus_FreiOderBesetzt9; iModus_FreiOderBesetzt++) {
                    if (richtungAufGEEIGNETESlandschaftsfeld > 0) {
                        break;
                    }
                } // for (byte k = 1, k9 = 4; k <= k9; k++) {

                if (richtungAufGEEIGNETESlandschaftsfeld > 0) {
                    fz.richtung = richtungAufGEEIGNETESlandschaftsfeld;
                }
            }

            Sa.ggfsSetzeDannGibFrei(saMoeglicheZiele_richtung);
            Sa.ggfsSetzeDannGibFrei(saMoeglicheZiele_nrFz);
        } // for (int i = 1, i9 = saFahrzeugeFuerSpieler[spieler].laenge(); i <= i9; i++) {


// ––– Ordne nun immer das Fahrzeug zu, welches die meisten Fz´s des anderen Spielers
// ––– beschiessen kann:
// ––– Zu diesem Zweck merken wir uns die Anzahl der Beschiessen auf JEDES Fahrzeug des
// ––– anderen Spielers
        for (int i = 1, i9 = saFahrzeugeFuerSpieler[andererSpieler].laenge(); i <= i9; i++) {
            J_Fahrzeug fz = fz(andererSpieler, i);
            fz.anzahlBeschossen_ist_KI_Var = 0;
        }
// ––– Durchlaufe nun diesmal die MAX_LAENGE´s solcher Beschiessungs-Fahrzeugsammlungen
// ––– Und bearbeite jedesmal die größte __NOCH NICHT GESETZTE__ Möglichkeit für das
// ––– Beschiessung-Fahrzeug.

        for (int iLaenge = 1, i9Laenge = laengeSaMax; iLaenge <= i9Laenge; iLaenge++) {
            for (int j = 1, j9 = saFahrzeugeFuerSpieler[spieler].laenge(); j <= j9; j++) {
                J_Fahrzeug fz = fz(spieler, j);
                int nrFz = fz.nr;
                Sa saMoeglicheZiele_nrFz = Sa.holeInSasaAnStelle(sasaMoeglicheZiele_nrFz, nrFz);
                Sa saMoeglicheZiele_richtung = Sa.holeInSasaAnStelle(sasaMoeglicheZiele_richtung, nrFz);

                byte laengeSa = (byte)saMoeglicheZiele_nrFz.laenge();
// ––– merke das Fahrzeug, das mehr als ein Gegenfahrzeug beschiessen kann, samt seinen Zielen:
                if (laengeSa > 1 &&
                        fz.feld.besitzer == 2) {
                    fzErstesDasMEHRalsEinenGegnerBeschiessenKann = fz;
                    saNrnMoeglicheANDEREziele_fuer_fzErstesDasMEHRalsEinenGegnerBeschiessenKann.setzeAus(saMoeglicheZiele_nrFz);
                }

                // A vehicle is handled only in the pass matching its list length. If
                // weiseECHTESzielZu returns false, the list stays unchanged but never matches a
                // later length, so that vehicle is not retried.
                if (laengeSa == iLaenge) {
                    boolean zielWurdeGesetzt;
                    if (laengeSa != 1) {
                        int prioritaet_max = 0;
                        int indexFuerPrioritaet_max = 0;
// ––– merke mir außerdem die Anzahl der Beschossen des jeweils höchst-prioritären Ziels:
                        int anzahlBeschossenFuer_indexFuerPrioritaet_max = 0;

                        // Picks the highest priority. On equal priority it takes the target with
                        // fewer recorded shots, and on a full tie the earliest index.
                        for (int k = 1, k9 = laengeSa; k <= k9; k++) {
                            int nrFz_MoeglichesZiel = saMoeglicheZiele_nrFz.wertAn(k); // ––– Achtung: hier EINBASIG !!!
                            J_Fahrzeug fz_MoeglichesZiel = fz(nrFz_MoeglichesZiel);
                            int prioritaet = fz_MoeglichesZiel.prioritaet_MoeglichesZiel();
                            int indexFuerPrioritaet_max_Vorher = indexFuerPrioritaet_max;
                            if (k == 1) {
                                prioritaet_max = prioritaet;
                                indexFuerPrioritaet_max = k;
                            } else if (prioritaet > prioritaet_max ||
                                    (prioritaet == prioritaet_max &&
                                            fz_MoeglichesZiel.anzahlBeschossen_ist_KI_Var < anzahlBeschossenFuer_indexFuerPrioritaet_max)) {
                                prioritaet_max = prioritaet;
                                indexFuerPrioritaet_max = k;
                            }

                            // At k == 1 the previous index is 0, so the first candidate's count is
                            // always recorded.
                            if (indexFuerPrioritaet_max_Vorher != indexFuerPrioritaet_max) {
                                anzahlBeschossenFuer_indexFuerPrioritaet_max = fz_MoeglichesZiel.anzahlBeschossen_ist_KI_Var;
                            }
                        }
                        byte richtungZiel = (byte)saMoeglicheZiele_richtung.wertAn(indexFuerPrioritaet_max); // ––– Achtung: hier EINBASIG !!!
                        int nrFzZiel = saMoeglicheZiele_nrFz.wertAn(indexFuerPrioritaet_max); // ––– Achtung: hier EINBASIG !!!
                        zielWurdeGesetzt = fz.weiseECHTESzielZu(richtungZiel, nrFzZiel);

                    } else {  // ––– laengeSa == 1
                        byte richtungZiel = (byte)saMoeglicheZiele_richtung.wertAn(1); // ––– Achtung: hier EINBASIG !!!
                        int nrFzZiel = saMoeglicheZiele_nrFz.wertAn(1); // ––– Achtung: hier EINBASIG !!!
                        zielWurdeGesetzt = fz.weiseECHTESzielZu(richtungZiel, nrFzZiel);
                    }
// ––– Lösche die gesamte Fahrzeugsammlung, obwohl es durchaus (korrekt) passieren kann,
// ––– dass gar NICHT alle Ziele abgearbeitet wurden
                    if (zielWurdeGesetzt) {
                        saMoeglicheZiele_nrFz.leere();
                        saMoeglicheZiele_richtung.leere();
                    }
                } // if (laengeSa == iLaenge) {
                Sa.ggfsSetzeDannGibFrei(saMoeglicheZiele_richtung);
                Sa.ggfsSetzeDannGibFrei(saMoeglicheZiele_nrFz);
            } // for (int j = 1, j9 = saFahrzeugeFuerSpieler[spieler].laenge(); j <= j9; j++) {
        } //for (int iLaenge = 1, i9Laenge = laengeSaMax; iLaenge <= i9Laenge; iLaenge++) {




// ––– Übertrage eine künstlich vom gegnerischen Camp weg gesetzte Richtung auf benachbarte
// ––– eigene Fahrzeuge ohne echtes Ziel:

        if (mindestensEINE_richtungKuenstlichGesetzt_VomGegnerischenCampWeg) {
            // ––– Analysiere also alle Fahrzeugpaare:
            boolean aenderungKamVor;

            // Each pass changes at most one pair, then restarts from the first vehicle. Every
            // change turns a zero richtungKuenstlichGesetzt_VomGegnerischenCampWeg into a positive
            // one. So the loop ends after at most as many changes as there are vehicles.
            do {
                aenderungKamVor = false;
                for (int i = 1, i9 = saFahrzeugeFuerSpieler[spieler].laenge(); i <= i9; i++) {
                    J_Fahrzeug fz_1 = fz(spieler, i);
                    for (int iModus = 1, iModus9 = 3; iModus <= iModus9; iModus++) {
// ––– wir schauen uns zunächst die eigene Richtung an; dann eine Richtung dreh NACH-LINKS und NACH Rechts.
// ––– Dies machen wir in der Schleife durch:
                        byte richtung_tmp = 0;
                        // Checks for an own vehicle straight ahead, and one step to either side of
                        // fz_1's direction.
                        switch (iModus) {
                            case 1:
                                richtung_tmp = fz_1.richtung;
                                break;
                            case 2:
                                richtung_tmp = veraendereRichtung(fz_1.richtung, -1); // ––– Achtung: hier ACHTBASIG !!!
                                break;
                            case 3:
                                richtung_tmp = veraendereRichtung(fz_1.richtung, 1); // ––– Achtung: hier ACHTBASIG !!!
                                break;

                        }

                        J_Fahrzeug fz_2 = fz_1.eigenesFzInDIESERrichtung(spieler, richtung_tmp);
                        if (fz_2 != null) {

                            // Copies only from a vehicle with such a direction to one that has
                            // none and has no real target, in either direction of the pair.
                            if (fz_1.richtungKuenstlichGesetzt_VomGegnerischenCampWeg > 0 &&
                                    fz_2.richtungKuenstlichGesetzt_VomGegnerischenCampWeg == 0 &&
                                    !fz_2.hatEinEchtesZiel) {

                                fz_2.richtung = fz_1.richtungKuenstlichGesetzt_VomGegnerischenCampWeg;
                                fz_2.richtungKuenstlichGesetzt_VomGegnerischenCampWeg = fz_2.richtung;
                                aenderungKamVor = true;
                            } else if (fz_1.richtungKuenstlichGesetzt_VomGegnerischenCampWeg == 0 &&
                                    fz_2.richtungKuenstlichGesetzt_VomGegnerischenCampWeg > 0 &&
                                    !fz_1.hatEinEchtesZiel) {

                                fz_1.richtung = fz_2.richtungKuenstlichGesetzt_VomGegnerischenCampWeg;
                                fz_1.richtungKuenstlichGesetzt_VomGegnerischenCampWeg = fz_1.richtung;
                                aenderungKamVor = true;
                            }
                            if (aenderungKamVor) {
                                break;
                            }
                        } // if (fz_2 != null) {

                    } // for (int iModus = 1, iModus9 = 3; iModus <= iModus9; iModus++) {
                    if (aenderungKamVor) {
                        break;
                    }

                } // for (int i = 1, i9 = saFahrzeugeFuerSpieler[spieler].laenge(); i <= i9; i++) {
// ––– nur ein Paar wurde geändert: wiederhole, solange sich etwas ändert
            } while (aenderungKamVor == true) ;
        } // if (mindestensEINE_richtungKuenstlichGesetzt_VomGegnerischenCampWeg) {


        esWurde_perKI_gerichtet[spieler] = true;
        richte_perKI_istImGang = false;
    }


    static void m_Bewegen_Ende(J_Feld feldNeu) throws Ausnahme {
        if (!p.zulaessig) {

            if (feldNeu != null) { // ––– kann null sein!
                setze_feldFuerWarnung_Abweichend(feldNeu, 0);
            }
            if (tankReichtNichtSPEZIAL) {
                farbeFuerMeldung_AbweichendSPEZIAL = 20;
            }

        }

        // Cleared on every call, whether or not the move was allowed.
        randzoneSPEZIAL = false;
    }




 



  static boolean datenWurdenSoebenErneuertSPEZIAL;


  static boolean buttons_vertauscht;

  static int anzahlZeilen_Sonderthema;
  static boolean beende_Intro_Tut_EXTRAS;











  static int sonderthema_passcode_beendet_war_SPEZIAL;





  static void m_bei_KI_SchlenkerProduzieren()
    throws Ausnahme
  {
    if( ist_KI( spielerAktiv ) )
    {
      J_Feld feldAnfangs, feld, feld_fz;
      J_Fahrzeug fz;

      int dx, dy;
      int dx_fz, dy_fz;
      int nrFeld;
      int u, v, uMax;
      int j;
      byte w, wMax;
      int nrWeg;
      boolean ersterDurchlaufFertig;

      int anzahlFz = saFahrzeugeFuerSpieler[ spielerAktiv ].laenge();

      for( u=1;u<=anzahlFz;u++ )
      {
        fz = fz( spielerAktiv, u );

        feldAnfangs = fz.feldAnfangs;
        // Only vehicles with no target field, a start field of connection level 2 or more, tankXY
        // set and at least two tank fillings get a detour.
        if( fz.feldWunsch == null
            && feldAnfangs.stufeVerbindung[ spielerAktiv ] >= 2
            && fz.tankXY
          )
        {
          if( fz.anzahlTankfuellungen() >= 2 )
          {
            feld_fz = fz.feld;
            dx_fz = Demo_J.dPosX( feldAnfangs, feld_fz );
            dy_fz = Demo_J.dPosY( feldAnfangs, feld_fz );
            leereVariable_wegeMax();

            wMax = 4;
            // When the vehicle has moved only along y, just the two x directions (w 1 and 2) are
            // tried. In every other case all four are tried.
            if( dx_fz == 0 && dy_fz != 0 )
            {
              wMax = 2;
            }

            for( w=1;w<=wMax;w++ )
            {

              dx = 0;
              dy = 0;
              switch( w )
              {
                case 1:
                  dx = 1;
                  break;
                case 2:
                  dx = -1;
                  break;
                case 3:
                  dy = 1;
                  break;
                case 4:
                  dy = -1;
                  break;
              } 

              feld = feldAnfangs;
              ersterDurchlaufFertig = false;

              // one step in direction w, then at most one more step in the vehicle's own direction
              do
              {
                feld = Demo_J.feld(
                  feld.posX + dx
                  , feld.posY + dy
                );

                if( feld != null )
                {
                  if( istEroberbar_aktuell( feld, fz ) ) 
                  {
                    // saNrnFelderEroberbar is indexed by w from 1 to 4, so it needs at least five
                    // entries.
                    saNrnFelderEroberbar[ w ].fuegeHinzu( feld.nr ); 
                  }

                  if( ( dx_fz != 0 || dy_fz != 0 )
                      && !ersterDurchlaufFertig
                    )
                  {
                    dx = dx_fz;
                    dy = dy_fz;
                    ersterDurchlaufFertig = true;
                  }
                  else
                  {
                    break;
                  }
                }
                else
                {
                  break;
                } 
              } while( dx != 0 || dy != 0 );
            }

            Sa saNrnOptimal = Sa.holeSammlungDauerUndLeere();

            uMax = 0;
            wMax = 4;

            // Keeps every direction that ties for the most conquerable fields. Directions with
            // none never qualify, so if nothing is conquerable the vehicle and its tank flags stay
            // unchanged.
            for( w=1;w<=wMax;w++ )
            {
              v = saNrnFelderEroberbar[ w ].laenge();

              if( v > 0 )
              {
                if( v >= uMax )
                {
                  if( v > uMax )
                  {
                    saNrnOptimal.leere();
                    uMax = v;
                  }
                  saNrnOptimal.fuegeHinzu( w );
                }
              }
            }

            v = saNrnOptimal.laenge();

            if( v > 0 )
            {
              int posInSa = 1;

              if( bedingung_test() )
              {
              }

              if( v > 1 )
              {
                // The random result is used as a 1-based position in saNrnOptimal. With a single
                // candidate, position 1 is taken without drawing.
                posInSa = M.zufallszahl_aus_max( v );
              }

              nrWeg
                = saNrnOptimal.wertAn( posInSa );
              Sa saNrnFelder
                = saNrnFelderEroberbar[ nrWeg ];
              v = saNrnFelder.laenge();

              for( j=1;j<=v;j++ )
              {
                nrFeld = saNrnFelder.wertAn( j );
                feld = feld( nrFeld );
                fuegeFeldZuRepaintHinzu( feld, 0 );
                fz.saFeldNrnDurchzogen.fuegeHinzu( feld.nr );
                feld.aendereAnzahlErobert( ( byte )1 );
              }

              // The detour uses up tankXY. Moving along x also clears tankY, and moving only along
              // y clears tankX.
              fz.tankXY = false;
              if( dx_fz != 0 )
              {
                fz.tankY = false;
              }
              else
              {
                if( dy_fz != 0 )
                {
                  fz.tankX = false;
                }
              }
            }

            // The pooled collection is returned on every path that does not throw.
            Sa.gibSammlungDauerFrei( saNrnOptimal );
          }
        }
      }
    }
  }

  static void setze_sichtbarkeitsmodus(int wert)
    throws Ausnahme
  {
    sichtbarkeitsmodus = (byte)wert;
    // The write type is set only while p.einlesenIstImGang(0) is false.
    if( !p.einlesenIstImGang( 0 ) )
    {
      p.setze_cinfotypZumSchreiben
        ( 'A' );
    }
  }

  static void bereitePhaseNach(byte phaseAlt)
    throws Ausnahme
  {
    // Ghost vehicles are removed both before and after the phase-specific work.
    ggfs_entferneGeisterfahrzeuge();
    boolean inAnfangsphase = Demo_J.inAnfangsphase();

    switch( phaseAlt )
    {
      case 1:
        // In the opening phase this branch runs only after player 2, so both players have placed
        // before it runs.
        if( !inAnfangsphase || spielerAktiv == 2 )
        {
          m_ggfsFahrzeugGleichWiederEntfernen();
          // inAnfangsphase() is called again rather than reading the local taken at entry. It
          // therefore sees any change made by the calls above.
          if( !inAnfangsphase() )
          {
            berechne_aufJEDENfallSichtbarFuer_undsetze_sichtbarkeit( 
              spielerAktiv
              , ( byte )1
              , true
            );
          }

          arbeiteWunschfelderEin();

          m_EroberteFelder_einarbeiten_etc( spielerAktiv ); 
          wennInDerEigenenCampKEINfremdesFzMehrIst_automatischWiederSELBERBesitzer( false );

          if( !inAnfangsphase() )
          {
            berechneVerbindungen_fuerBeideSpieler(); 
          }


          m_auftanken( spielerAktiv );

          m_aufmunitionieren( spielerAktiv );


          berechneUnsichtbareFelder();
    

          // Slots 1 to 3 of fz_VerbindungHerstellen are reset and emptied, so the array needs at
          // least four entries.
          final int uMaxStandard = 3;
          
          for( int u=1;u<=uMaxStandard;u++ )
          {
            if( fz_VerbindungHerstellen[ u ] != null )
            {
              fz_VerbindungHerstellen[ u ].setze_machtGeradeUmwegOderVerbindung( 0 ); 
              fz_VerbindungHerstellen[ u ] = null;
            }            
          }
        }
        break;

      case 2:
        if( !inAnfangsphase() )
        {
          berechne_aufJEDENfallSichtbarFuer_undsetze_sichtbarkeit(
            spielerAktiv, ( byte )2, false );
          berechne_aufJEDENfallSichtbarFuer_undsetze_sichtbarkeit(
            Demo_J.andererSpieler(), ( byte )2, false );
        }

        fzErstesDasMEHRalsEinenGegnerBeschiessenKann = null;

        if( !istSpielGegenKIgegner 
            && sichtbarkeitsmodus() 
          )
        {
          Demo_J.setze_sichtbarkeitsmodus( 0 );
        }
        break;

      case 3:
        m_ggfsFahrzeugeEntfernen_fuerBeideSpieler();
        wennInDerEigenenCampKEINfremdesFzMehrIst_automatischWiederSELBERBesitzer( false );
        for( int u=1;u<=2;u++ )
        {
          byte spieler = ( byte )u;

          m_aufmunitionieren( spieler );

          berechne_aufJEDENfallSichtbarFuer_undsetze_sichtbarkeit( 
            spieler, ( byte )2, false );
        }

        ggfsLoeseEndeSpielAus();

        if(
            spielerAktiv != spieler_NICHT_KI_beiSpielGegenKIgegner
          && !Protokoll.keinProtokollBei_demoJ_aktiv()
          )
        {
          Demo_J.p.datenErneuern( true ); 
          datenWurdenSoebenErneuertSPEZIAL = true;
        }
        break;

      default:
        break;
    }

    ggfs_entferneGeisterfahrzeuge();
  }

  static void uebergangZurNaechstenPhase()
    throws Ausnahme
  {
    bereitePhaseNach( phase );

    // ggfsLoeseEndeSpielAus in phase 3 can set endeSpiel. Then neither the phase nor the player
    // changes.
    if( !endeSpiel )
    {
      byte phaseNeu = 0;

      if( phase == 1 )
      {
        phaseNeu = 2;
      }
      else if( phase == 2 )
      {
        // Phase 3 follows phase 2 only when the active player's state is 3 or more. Otherwise, and
        // after phase 3, the turn passes to the other player.
        if( zustandSpieler[ spielerAktiv ] >= 3 )
        {
          phaseNeu = 3;
        }
      }

      if( phaseNeu != 0 )
      {
        bereitePhaseVor( phaseNeu );
      }
      else
      {
        spielerAktiv = andererSpieler();

        zentriereSpielfeldEtc();

        if( !inAnfangsphase() )
        {
          bereitePhaseVor( ( byte )1 );
          E.nichtInProtokollSPEZIAL = false;
        }
        else
        {
          // In the opening phase against the KI, phase 1 is not prepared here; the playing surface
          // is activated instead.
          if( istSpielGegenKIgegner )
          {
            aendereSpieloberflaecheAktivAuf( true );
          } 
          else
          {
            bereitePhaseVor( ( byte )1 );
          }
        }
      }
    }

  }

  static void setze_VerbindungAnzeigen_oder_NurAktivesClusterZeichnen()
  {
    modus_Info_INTERN = 1;
  }

  static int xy_ohne_Zoom(int xy_mit_Zoom)
  {
    // Integer division rounded up. With zoomfaktor 3: 7 gives 3, 6 gives 2, 0 gives 0, and -7
    // gives -2, because Java truncates toward zero. A zoomfaktor of 0 throws ArithmeticException.
    int xy_ohne_Zoom = xy_mit_Zoom / Demo_J.zoomfaktor;

    if( xy_mit_Zoom % Demo_J.zoomfaktor > 0 )
    {
      xy_ohne_Zoom++;
    }

    return xy_ohne_Zoom;
  }

  static int x9(int startX)
  { 
    // Last pixel of a field's inner area: with startX 10 and side length 5 it is 14.
    return innereSeitenlaenge + startX - 1;
  }

  static int x9_inclusiveGitterlinien(int x0)
  { 
    return x9( x0 ) + Demo_J.breiteGitterlinien;
  }

  static int x0_spielfeld()
  { 
    // The playing field starts one grid line before the first field.
    return J_Feld.x0( 1 ) - Demo_J.breiteGitterlinien;
  }

  static int x9_spielfeld()
  {
    return x9_inclusiveGitterlinien( J_Feld.x0( Demo_J.posXmax ) );
  }

  static int y9_inclusiveGitterlinien(int startY)
  { 
    return y9( startY ) + Demo_J.breiteGitterlinien;
  }

  static int y0_spielfeld()
  { 
    return J_Feld.y0( 1 ) - Demo_J.breiteGitterlinien;
  }

  static int y9_spielfeld()
  { 
    return y9_inclusiveGitterlinien( J_Feld.y0( Demo_J.posYmax ) );
  }

  static boolean innerhalb(
    int x
    , int y
    , int x0
    , int x9
    , int y0
    , int y9
    )
  {
    // All four bounds are inclusive.
    return x >= x0 && x <= x9 && y >= y0 && y <= y9;
  }

  static byte ggfsBerechneRichtungenRandzone(
    byte modus
    , int x
    , int y
    , int x0
    , int x9
    , int y0
    , int y9
    )
  {
    byte rX  = 0;
    byte rY  = 0;
    byte r   = 0;


    if( x < x0 )
    {
      rX = 5;
    }
    else if( x > x9 )
    {
      rX = 1;
    }

    if( y < y0 )
    {
      rY = 7;
    }
    else if( y > y9 )
    {
      rY = 3;
    }

    // Codes run around the box: 1 right, 2 right and below, 3 below, 4 left and below, 5 left, 6
    // left and above, 7 above, 8 right and above. A point inside gives 0.
    if( rX > 0 && rY > 0 )
    {
      if( rX == 1 )
      {
        if( rY == 3 )
        {
          r = 2;
        }
        else
        {
          r = 8;
        }
      }
      else
      {
        if( rY == 3 )
        {
          r = 4;
        }
        else
        {
          r = 6;
        }
      }
    }
    else
    if( rX > 0 )
    {
      r = rX;
    }
    else
    {
      r = rY;
    }

    return r;
  }

  static void m_weitereAktionenBeimAktivieren()
    throws Ausnahme
  {

    fuegeFeldZuRepaintHinzu( Demo_J.feldAktiv_Vorher, 0 );
    fuegeFeldZuRepaintHinzu( feldAktiv(), 0 );
  }

  static void m_weitereAktionenBeiAktiviereFahrzeug()
    throws Ausnahme
  {
    m_weitereAktionenBeimAktivieren();

  }

  static byte spieler_linkshaender()
  { return 0; }

  static byte linkshaender()
  {
    // Always slot 0, so linkshaender needs at least one entry.
    return Demo_J.linkshaender[ Demo_J.spieler_linkshaender() ];
  }

  static void setze_Linkshaender(byte wert)
  {
    Demo_J.linkshaender[ Demo_J.spieler_linkshaender() ] = wert;
  }

  static boolean istLinkshaender()
  {
    // The stored value counts only while status_anfaenglich is positive or reading is in progress.
    return Demo_J.linkshaender() != 0
      && (    Demo_J.status_anfaenglich > 0
           || Demo_J.p.einlesenIstImGang( 0 )
         );
  }

  static boolean kein_do_am_Ende()
  { 
    return Demo_J.nrTut == 0
      || Demo_J.nrTut == 42
      || Demo_J.nrTut == 44
      || Demo_J.nrTut == 46

      || Demo_J.nrTut == 19
      || Demo_J.nrTut == 52
      || Demo_J.nrTut == 48
      || Demo_J.nrTut == 51
      || Demo_J.nrTut == 53
      || Demo_J.nrTut == 54
    ;
  }

  static int anzahlZeilen_sat()
    throws Ausnahme
  { 
    return Demo_J.p.meineArrayLaenge( Demo_J.sa() );
  }

  static int anzahlZeilen_saSon()
    throws Ausnahme
  { 
    return Demo_J.p.meineArrayLaenge( Demo_J.sa() );
  }

  static boolean on_am_Ende()
    throws Ausnahme
  {
    return Demo_J.nrZeile_sat <= Demo_J.anzahlZeilen_sat();
  }

  static void ggfsSetze_tasteTut_fuerProtokollSPEZIAL(
    int taste
    , boolean unbedingt
    ) 
  {
    if( istTutorial() )
    {
      int nrTut = Demo_J.nrTut;

      if( taste == 1 )
      {
        // Key 1 is recorded at most once per nrTut, and do_erreicht_bis_nrTut only grows.
        if( Demo_J.do_erreicht_bis_nrTut >= Demo_J.nrTut )
        {
          return;
        }
        Demo_J.do_erreicht_bis_nrTut = Demo_J.nrTut;
      }

      // Without unbedingt, nrTut 49 to 50 and 54 to 57 record nothing, except key 3 at nrTut 50.
      boolean mitUnbedingt = unbedingt
        || ( ( Demo_J.nrTut < 54 || Demo_J.nrTut > 57 ) && ( Demo_J.nrTut < 49 || Demo_J.nrTut > 50 ) );

      if( mitUnbedingt
          || taste == 3 && Demo_J.nrTut == 50
        )
      {
        E.tasteZusaetzlichUndVORABinsProtokollSPEZIAL = taste;
      }
    } 
  }

  static boolean istLetzteZeile()
    throws Ausnahme
  { 
    return Demo_J.nrZeile_sat == Demo_J.anzahlZeilen_sat();
  }

  static boolean nur_Tutorial()
    throws Ausnahme
  {
    return Demo_J.istTutorial()
      && ( 
            (
              !Demo_J.tut_mode2
              && Demo_J.nrTut >  0 
              && Demo_J.nrZeile_sat <= Demo_J.anzahlZeilen_sat()
            )
            || Demo_J.pseudoZeile_Ok_aktiv
            || Demo_J.nrSonderthemaAktiv > 0
          );
  }

  static void setzeZeile_sat(boolean on_am_Ende)
    throws Ausnahme
  {

    String s
      = Tut.ggfsSetzeAnders( 
          on_am_Ende 
          ? ( Demo_J.sa()[ Demo_J.nrZeile_sat ] )
          : ( Tut.textButton( 7 ) )
        );

    Demo_J.p.setzeStringBufferAusString( Demo_J.sbText, s, false );

    String s_Schluss = Tut.sSchluss( s );
    Demo_J.p.setzeStringBufferAusString( Demo_J.sbText, s_Schluss, true );

    Demo_J.buttonText.setzeText( Demo_J.sbText );

    ggfsSetze_x_te_ZeileWurdeErreicht( nrZeile_sat );
  }

  static boolean istERSTEzeile_Intro_Game() 
  { 
    return ( Demo_J.nrZeile_sat == 1
             && Demo_J.nrTut == Demo_J.Intro_Game()
           );
  }

  static boolean istLETZTEzeile_Intro_Game()
    throws Ausnahme
  { 
    return istLetzteZeile() && Demo_J.nrTut == Demo_J.Intro_Game();
  }

  static void setzeTexteEtc()
    throws Ausnahme
  {
    String s = null;

    boolean on_am_Ende = on_am_Ende();

    if( nrZeile_sat == 1 )
    {
      if( istERSTEzeile_Intro_Game() )
      {
        s = Tut.textButton( 2 );
      }
      else if( Anzeige.intro_ist_vorbei > 0 )
      {

        if( kein_do_am_Ende() )
        {
          s = Tut.textButton( 6 );
        }
        else
        {
          s = Tut.textButton( 5 );
        }
      }
    }
    else
    {
      s = Tut.textButton( 4 );
    }

    Demo_J.buttonLinks.setzeText( s );
    s = null;

    if( on_am_Ende )
    {
      s = Tut.textButton( 3 );
    }

    if( !on_am_Ende )
    {
      ggfsSetze_tasteTut_fuerProtokollSPEZIAL(
        1
        , false
      );
    }

    // The first intro line overrides the right button text and marks the buttons as swapped.
    // Nothing here resets that flag.
    if( istERSTEzeile_Intro_Game() )
    {
      s = Tut.textButton( 1 );
      Demo_J.buttons_vertauscht = true;
    }

    Demo_J.buttonRechts.setzeText( s );

    setzeZeile_sat( on_am_Ende );

  }

  static void beginneAbsatz(int nr)
    throws Ausnahme
  {

    // setzeTexteEtc reads nrTut and nrZeile_sat, so both are set before it.
    Demo_J.nrTut = nr;
    Demo_J.nrZeile_sat = 1;
    Demo_J.x_te_ZeileWurdeErreicht = false;

    setzeTexteEtc();

  }

  static void loescheTexteTutorial()
  {
    Demo_J.buttonText.text = null;
    Demo_J.buttonLinks.text = null;
    Demo_J.buttonRechts.text = null;
    // Only a complete repaint draws the background over the emptied strip; a repaint of fields
    // still pending from an earlier event would leave the old text and buttons on the screen.
    E.repaintKomplettSPEZIAL = true;
  }

  static void tut_mode2_einschalten()
  {
    loescheTexteTutorial();
    Demo_J.tut_mode2 = true;
  }

  static int ermittle_nrTut_neu()
  {
    int nrTut = Demo_J.nrTut;
    // Returns the next number without changing nrTut.
    return ++nrTut;
  }

  static void beendeSonderthema()
    throws Ausnahme
  {
    if( Demo_J.istTutorialFuerZWEIspieler 
        || Demo_J.isTutExtras()
      )
    {
      Demo_J.sonderthema_passcode_beendet_war_SPEZIAL = nrSonderthemaAktiv;
    }


    Demo_J.nrZeile_Sonderthema = 0;
    Demo_J.nrFeld_hervorgehoben = 0;

    loescheTexteTutorial();

    if( Demo_J.nrSonderthemaAktiv == 22 )
    {
      Demo_J.sonderthema_Wertpunkte_im_Camp_ist_VORBEI = true;
    }


  }

  static void erzeugeTexteFuer_posFahrzeugeAktiv()
    throws Ausnahme
  {
    String s;

    if( Demo_J.posFahrzeugeAktiv_Tut == 0 )
    {
      s = Tut.textButton( 6 );
    }
    else
    {
      s = Tut.textButton( 4 );
    }

    Demo_J.buttonLinks.setzeText( s );

    if( Demo_J.posFahrzeugeAktiv_Tut == 0 )
    {
      s = Tut.erzeugeErsteZeileFuer_BesFig();
    }
    else
    if( Demo_J.posFahrzeugeAktiv_Tut == anzahlFahrzeugeAktiv() )
    {
      s = "-----";  
    }

    Demo_J.buttonText.setzeText( s );
  }

  static boolean beende_Lesson_Tut_Extra(boolean nurWennLetzteZeile) 
    throws Ausnahme
  {
    boolean r = false;

    // With an active special topic its own line counter decides, and reaching or passing the last
    // line counts as the end.
    boolean istLetzteZeile 
      = Demo_J.nrSonderthemaAktiv > 0
      ? ( Demo_J.nrZeile_Sonderthema >= Demo_J.anzahlZeilen_Sonderthema )
      : istLetzteZeile();
    
    Demo_J.beende_Intro_Tut_EXTRAS
      = Demo_J.nrTut == 40;

    if( nurWennLetzteZeile )
    {
      Demo_J.beende_Intro_Tut_EXTRAS &= istLetzteZeile;
    }

    boolean beende_Sonderthema_Extra
      = Demo_J.isTutExtras()
        && Demo_J.nrSonderthemaAktiv > 0
        ? true 
        : false;

    if( nurWennLetzteZeile )
    {
      beende_Sonderthema_Extra &= istLetzteZeile;
    }
    
    if( beende_Sonderthema_Extra )
    {

      // Ending special topic 22 also ends the game.
      if( Demo_J.nrSonderthemaAktiv == 22 )
      {
        endeSpiel = true;
      }


      // beendeSonderthema still reads nrSonderthemaAktiv for the passcode and the check for 22, so
      // it is cleared only afterwards.
      Demo_J.beendeSonderthema();
      Demo_J.nrSonderthemaAktiv = 0;
    }
    

    r = Demo_J.beende_Intro_Tut_EXTRAS
      || beende_Sonderthema_Extra
      ;    

    return r;
  }


	

	

	
	



	

	//  Hilfsgrößen:
	static byte zustand_Protokoll_loeschen;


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



  static boolean amEndeEreignis_spieloberflaecheAktiv_einschaltenSPEZIAL;
  
  static int anzahlFahrzeugeJeSpieler;
  
  static byte          anzahlPasscodesWiederholt;

  
  static int    breiteSpielfeld_ohne_Balken_normiert;
  
  static int    breiteBalken;
  
  static byte         breiteGitterlinien;

  

  static byte      deltaMinus_F_klein;

  static byte      deltaMinus_J_gross;

  static byte      deltaMinus_J_klein;

  static boolean fahrzeugeWurdenErzeugtUndGesetzt;
  
  





  
  
  
  
  static boolean       istTutorialFuerZWEIspieler;
  
  static byte                  modell;


  static boolean       nachAllenFolgeereignissen_beginneNeuenAbsatz_SPEZIAL;


  static byte                  nrBoard_g;
  

  static byte      oberlaenge_zusaetzlich;

  static byte     offsetMittelpunkt;
    
  
  
  static byte    posXmax;
  static byte    posXmax_halbe;
  
  
  

  static int                  schriftgroesse;
  static int         schw_delta;
  static int         schw_xy;

  
  static byte     spieler_KI_beiSpielGegenKIgegner;
  
  static byte     spieler_NICHT_KI_beiSpielGegenKIgegner;
  
  static byte     status_anfaenglich;

  
  static byte         stufe;



  static byte      unterlaenge;
  
  static byte      unterlaenge_zusaetzlich;
  





  

  
  
  
  
  

  static void berechneBzwSetze_WerteFuerEingabeStartwert() throws Ausnahme {

     // Board 1 gets one digit place, board 2 gets two, and every other board gets three.
     if (nrBoard_g == 1) {
       stellen_fuerStartwert_max = 1;
     } else if (nrBoard_g == 2) {
       stellen_fuerStartwert_max = 2;
     } else {
       stellen_fuerStartwert_max = 3;
     }

     byte delta;
     
     delta = stellen_fuerStartwert_max;
     
     delta = (byte)-delta;
     
     // Start offset is 0 for one place, −2 for two and −3 for three.
     if(stellen_fuerStartwert_max == 1) { delta = 0; }

     int x0;
     int y0;
     
     // With an odd posXmax, each five-digit row runs along x and the rows step down y; an even
     // posXmax swaps the axes. Example: posXmax 5 gives x0 = 1, so the digits fill columns 1 to 5.
     if (M.istUngerade(posXmax)) {
       
       x0 = (posXmax - 5) / 2 + 1;
       y0 = posYmax / 2;
       
       // Korrektur auf Grund 5-Reihe
       y0 += delta;
       
     } else {
       
       x0 = posXmax / 2;
       y0 = (posYmax - 5) / 2 + 1;
       
       // Korrektur auf Grund 5-Reihe
       x0 += delta;
       
     }

    byte stelleStart = (byte)1;
    byte stelleEnde = stellen_fuerStartwert_max;
    
    for(byte stelle = stelleStart; stelle <= stelleEnde; stelle++) {

      if(stelle > stelleStart) {

        if (M.istUngerade(posXmax)) y0++;
        else x0++;
        
      }
      
      // je Stelle zwei Reihen zu je fünf Ziffern (0..4 und 5..9)
      byte  seiteStart =   0;
      byte seiteEnde =   1;

      for(byte seite = seiteStart; seite <= seiteEnde; seite++) {

        if(seite > seiteStart) {

          if (M.istUngerade(posXmax)) y0++;
          else x0++;
          
        }
        
        int x = x0;
        int y = y0;
        
        byte     versatzStart = 0;
        byte      versatzEnde = 4;
        
        for(byte versatz = versatzStart; versatz <= versatzEnde; versatz++) {
                    
          if (M.istUngerade(posXmax)) x = x0 + versatz;
          else y = y0 + versatz;

          // Every field of the digit block must exist on the board, because the result is used
          // without a null check.
          J_Feld feld = feld(x, y);
          
          feld.stelle_fuerStartwert = stelle;
          
          byte ziffer = (byte)(0 + 5*seite + versatz);
          
          feld.ziffer_fuerStartwert = ziffer;
          
        }
        
      }

      // The second row has already moved the start by one. Adding delta_zwischen plus the step at
      // the next place leaves two empty rows between places when there are two places, and one
      // when there are three. Rows for three places: y0, y0+1, y0+3, y0+4, y0+6, y0+7.
      byte delta_zwischen;
      
      delta_zwischen = (stellen_fuerStartwert_max == 2) ? (byte)2 : (byte)1;
      
      if (M.istUngerade(posXmax)) y0 += delta_zwischen;
      else x0 += delta_zwischen;
      
    }

    stelle_fuerStartwert_aktuell = 1;
      
  }
  
  static void berechnung_fontsize_und_Folgevariable() throws Ausnahme {

    // With pixel info, the size comes from schriftgroesse and no font is set. Without it, the
    // current fontsize is kept and passed to Anzeige.
    if(verwende_pixelInfo()) fontsize = schriftgroesse;
    
    // A size outside the listed cases leaves every metric at its previous value. In all listed
    // cases unterlaenge is fontsize / 4; for example, 36 gives 9.
    switch(fontsize) {

      case 12: 
        
        unterlaenge = 3; oberlaenge_zusaetzlich = 2; unterlaenge_zusaetzlich = 0;
        
        deltaMinus_F_klein = 1; deltaMinus_J_klein = 2; deltaMinus_J_gross = 2; break;
        
      case 16: unterlaenge = 4; oberlaenge_zusaetzlich = 3; unterlaenge_zusaetzlich = 0;
        
        deltaMinus_F_klein = 1; deltaMinus_J_klein = 2; deltaMinus_J_gross = 3; break;

      case 20: unterlaenge = 5; oberlaenge_zusaetzlich = 3; unterlaenge_zusaetzlich = 0;
        
        deltaMinus_F_klein = 2; deltaMinus_J_klein = 3; deltaMinus_J_gross = 4; break;

      case 24: unterlaenge = 6; oberlaenge_zusaetzlich = 4; unterlaenge_zusaetzlich = 0;
        
        deltaMinus_F_klein = 2; deltaMinus_J_klein = 3; deltaMinus_J_gross = 4; break;

      case 32: unterlaenge = 8; oberlaenge_zusaetzlich = 6; unterlaenge_zusaetzlich = 0;
        
        deltaMinus_F_klein = 3; deltaMinus_J_klein = 4; deltaMinus_J_gross = 5; break;

      case 36: unterlaenge = 9; oberlaenge_zusaetzlich = 7; unterlaenge_zusaetzlich = 0;
        
        deltaMinus_F_klein = 3; deltaMinus_J_klein = 4; deltaMinus_J_gross = 6; break;

      case 40: unterlaenge = 10; oberlaenge_zusaetzlich = 8; unterlaenge_zusaetzlich = 0;
        
        deltaMinus_F_klein = 4; deltaMinus_J_klein = 5; deltaMinus_J_gross = 7; break;

      case 48: unterlaenge = 12; oberlaenge_zusaetzlich = 9; unterlaenge_zusaetzlich = 0;
        
        deltaMinus_F_klein = 5; deltaMinus_J_klein = 6; deltaMinus_J_gross = 8; break;
    }

    if(!verwende_pixelInfo()) Anzeige.setzeFont(fontsize);
    
  }
  
  static void berechnungFolgevariable_von_modell_etc() throws Ausnahme {

    berechnung_fontsize_und_Folgevariable();

    // Integer half: 15 gives 7.
    offsetMittelpunkt = (byte)(innereSeitenlaenge/2);

    hoeheSpielfeld = Demo_J.bedarf(stufe, posYmax, false);
    
    zentriereSpielfeldEtc();
    
  }

  /**
   * Clears the previous pair's numbers so that only the two fields placed next carry 1 and 2.
   */
  static void init_FelderFuerWechsel() {
    
    if(feldFuerWechsel_1 != null) feldFuerWechsel_1.nrFuerWechsel = 0;
  
    if(feldFuerWechsel_2 != null) feldFuerWechsel_2.nrFuerWechsel = 0;
    
  }

  static byte deltaAbs_Wec_1_minimal_fuer_EINE_richtung() {
    
    return deltaAbs_Wec_1_minimal_fuer_EINE_richtung_AKTUELL;
    
  }
  
  static byte      deltaAbs_Wec_1_hori() { return (byte)(deltaAbs_Wec_1_minimal_fuer_EINE_richtung()-1); }

  static byte      deltaAbs_Wec_1_verti() { return deltaAbs_Wec_1_minimal_fuer_EINE_richtung(); }
  
  /**
   * With the default minimum 3, field 1 is at (posXmax−2, posYmax) and field 2 at (posXmax,
   * posYmax−3). Both must lie on the board.
   */
  static void berechne_FelderFuerWechsel_Wec_1() {
    
    init_FelderFuerWechsel();
    
    int posX;
    int posY;
  
    posX = posXmax-deltaAbs_Wec_1_hori(); posY = posYmax;

    feldFuerWechsel_1 = feld(posX, posY);
    
    feldFuerWechsel_1.nrFuerWechsel = 1;
    
    posX = posXmax; posY = posYmax-deltaAbs_Wec_1_verti();

    feldFuerWechsel_2 = feld(posX, posY);
    
    feldFuerWechsel_2.nrFuerWechsel = 2;

  }

  static byte stufeMaximalMoeglich(final byte anzahlFelder_hori) {
    
    int verfuegbar = Anzeige.breiteVerfuegbar;

    byte iStufe = stufe_min;
    
   int bedarf;
    
    // erhöht iStufe, bis der Bedarf die verfügbare Breite (mit 2 % Toleranz) übersteigt
    while((bedarf = Demo_J.bedarf(++iStufe, anzahlFelder_hori, true)) <= 1.02 * (double)verfuegbar);
    
    // The loop starts testing at stufe_min + 1, so iStufe is always above stufe_min here. Stepping
    // back gives the last stufe that fit, or stufe_min, which is never tested. Example: with a
    // limit of 1.02 × 1000 = 1020, if stufe_min+2 needs 1000 and stufe_min+3 needs 1100, the
    // result is stufe_min+2.
    if(iStufe > stufe_min) {
      
      iStufe--;
      
    }
    
    return iStufe;
    
  }
  
  /**
   * Board n has 4 + n columns: board 1 gives 5, board 2 gives 6.
   */
  static byte posXmax(byte p_nrBoard_g) {
    
    return (byte)(5 + p_nrBoard_g-1);
    
  }
  
  static void aktionenNachErmittlungBoard() throws Ausnahme {
    
    int indexMax;
    
    posXmax = posXmax(nrBoard_g);

    posXmax_ist_ungerade = M.istUngerade(posXmax);

    posYmax = posYmax();
    
    {
      
      // Felder außerhalb des gewählten Bretts entfernen
      for (int x = 1; x <= 14; x++) {
        
        // This covers the largest grid, 14 × 15, so nrnFelder must map every such pair. Fields
        // beyond posXmax or posYmax are set to null here.
        for (int y = 1; y <= 15; y++) {
          
          if(x > posXmax  ||  y > posYmax) Demo_J.felder[Demo_J.nrnFelder[x][y]] = null;
        }
  
      }
      
    }
      
    posXmax_halbe = (byte)(posXmax/2);
    
    posYmax_halbe = (byte)(posYmax/2);

    status_anfaenglich = 1;

    Demo_J.stufe = stufeMaximalMoeglich(posXmax);
    
    // The row index is stufe, so the table needs a row for every value stufeMaximalMoeglich can
    // return.
    Demo_J.modell                    =   (byte)kombinationen_schriftgroesse_modell_zoomfaktor[Demo_J.stufe][2];

    zoomfaktor                = (byte)kombinationen_schriftgroesse_modell_zoomfaktor[Demo_J.stufe][3];

    {
      
      innereSeitenlaenge = Demo_J.innereSeitenlaenge(Demo_J.modell);
      
    breiteGitterlinien = Demo_J.breiteGitterlinien(Demo_J.modell);
    
    // In publishing mode 2, grid lines are one unit wider than the modell value.
    if(modusPublishing() == 2) {
      
      breiteGitterlinien++;
      
    }
    
    breiteBalken = Demo_J.breiteBalken(Demo_J.modell);
    
    deltaAbs_Wec_1_minimal_fuer_EINE_richtung_AKTUELL = 3;
  
    int density_geraet = Demo_J.density_geraet();
    
  if(density_geraet > 0)
      
      { 
        
        // Mindestabstand der Wechselfelder an die Gerätedichte anpassen
        float x = 120.0f / density_geraet * zoomfaktor * innereSeitenlaenge / innereSeitenlaenge((byte)1);

        // Example: density 480, zoomfaktor 1, and innereSeitenlaenge equal to that of modell 1
        // give x = 0.25. Each step of the minimum then adds 2/7 × 0.25 × 1.90 ≈ 0.136 to y. At 11,
        // y is 1.49, so the minimum rises from 3 to 12.
        float y = deltaAbs_Wec_1_minimal_fuer_EINE_richtung() * 2.0f / 7 * x * 1.90f;

      // Needs x > 0, so zoomfaktor and innereSeitenlaenge must be positive; otherwise y stays 0
      // and the loop never ends. It must run before berechne_FelderFuerWechsel_Wec_1 at the end of
      // this method, which places the fields from this minimum.
      while(y < 1.5f) {
        
        deltaAbs_Wec_1_minimal_fuer_EINE_richtung_AKTUELL++;

        y = deltaAbs_Wec_1_minimal_fuer_EINE_richtung() * 2.0f / 7 * x * 1.90f;
      }
      
    }
    
    breiteSpielfeld_ohne_Balken_normiert = (int)Demo_J.bedarf((byte)stufe, posXmax, false);
    
    // Integer division truncates, e.g. 457 / 2 gives 228.
    breiteSpielfeld_ohne_Balken_normiert /= zoomfaktor;
    
    }
    
    berechnungFolgevariable_von_modell_etc();
  
      initSpielfeld();

      J_Fahrzeug.berechne_modellabhaengige_Variable();

      anzahlFahrzeugeJeSpieler = M.dividierenUndGgfsAufrunden(anzahlFelder(), 8);
      
      if(!isBasic()) {

        int posX_Mittelfelder;
        int posY_Mittelfelder;

        // An odd width uses centre column 1+posXmax/2 with rows posYmax/2 and the one below. An
        // even width uses centre row 1+posYmax/2 with columns posXmax/2 and the next one, e.g. 3
        // and 4 for posXmax 6.
        if(M.istUngerade(posXmax)) {

          posX_Mittelfelder = 1+posXmax/2;
          posY_Mittelfelder = posYmax/2;

          indexMax = 2;
          // zwei benachbarte Mittelfelder zur Auswahl
          for(int index = 1; index <= indexMax; index++) {

            J_Feld feld = feld(posX_Mittelfelder, posY_Mittelfelder);

            saFelderFuerAuswahl.fuegeHinzu(feld.nr);

            posY_Mittelfelder++;
          }

        } else {

          posX_Mittelfelder = 0+posXmax/2;
          posY_Mittelfelder = 1+posYmax/2;

          indexMax = 2;
          // zwei benachbarte Mittelfelder zur Auswahl
          for(int index = 1; index <= indexMax; index++) {

            J_Feld feld = feld(posX_Mittelfelder, posY_Mittelfelder);

            saFelderFuerAuswahl.fuegeHinzu(feld.nr);

            posX_Mittelfelder++;

          }

        }

      }
    
    // These placements rely on initSpielfeld and on the Wechsel minimum computed above.
    berechneBzwSetze_WerteFuerEingabeStartwert();
    
    berechne_FelderFuerWechsel_Wec_1();
    
    m_init_schwierigkeitsgrad();
 
  }

  static void m_init_schwierigkeitsgrad() throws Ausnahme {

    byte schwierigkeitsgrad = schwierigkeitsgrad_gleicheChancen();
    
    // Tutorial basis starts one level lower. A value outside 1 to 6 matches no field and leaves
    // feld_schwierigkeitsgrad unchanged.
    if(isTutBasis()) {
      
      schwierigkeitsgrad--;
      
    }
    
    if(!posXmax_ist_ungerade) {

  feld_SchwGrad_1 = feld(1, posYmax/2+1);
  
  feld_SchwGrad_2 = feld(posXmax, posYmax/2+1);

    } else {

  feld_SchwGrad_1 = feld(1+posXmax/2, 1);
  
  feld_SchwGrad_2 = feld(1+posXmax/2, posYmax);

    }

    // die ganze mittlere Reihe zunächst als Schwierigkeitsgrad-Reihe ohne Ziffer markieren
    {
      int m, mMax;
      
      if (!posXmax_ist_ungerade) { m = 1; mMax = posXmax; } else { m = 1; mMax = posYmax; }
      int n;

      if (!posXmax_ist_ungerade) { n = posYmax/2 + 1; } else { n = posXmax/2 + 1; }

      for (int c= m; c <= mMax; c++) {
        
        int x; int y;

        if (!posXmax_ist_ungerade) { x = c; y = n; } else { x = n; y = c; }

        feld(x, y).zifferSchwierigkeitsgrad = -1;

      }
      
    }
    
    {
      byte xy_anfang;  
      
      if(!posXmax_ist_ungerade) {
        
        // This is the distance between the end fields feld_SchwGrad_1 and feld_SchwGrad_2.
        schw_delta = posXmax - 1;
        schw_xy = posYmax/2 + 1;

        // This centres six digits in the row. posXmax 6 gives start 0 and columns 1 to 6; posXmax
        // 8 gives start 1 and columns 2 to 7. The row needs at least six fields.
        xy_anfang = (byte)((posXmax - 6) / 2);

        for (int n = 1; n <= 6; n++) {

          J_Feld feld = feld(xy_anfang+n, schw_xy);

          feld.zifferSchwierigkeitsgrad = (byte)n;

          if (n == schwierigkeitsgrad) feld_schwierigkeitsgrad = feld;

        }
          
      } else {
        
        schw_xy = posXmax/2 + 1;

        schw_delta = posYmax - 1;
        
        xy_anfang = (byte)((posYmax - 6) / 2);

        for (int n = 1; n <= 6; n++) {

          J_Feld feld = feld(schw_xy, xy_anfang + n);

          feld.zifferSchwierigkeitsgrad = (byte)n;

          if (n == schwierigkeitsgrad) feld_schwierigkeitsgrad = feld;
          
        }
        
      }
    }

    ggfs_initSonderThema_Extra((byte)40);

    ggfs_initSonderThema_Extra((byte)18);
    
  }

  static void aktionenNachAuswahlSpieler_1(byte spieler) throws Ausnahme {

    // spieler == 0: zwei menschliche Spieler
    if(spieler == 0) {

      for(int i = 1; i <= 2; i++) {
        
        modus_KI[i] = 1;
        
      }

      // Passcode entry is enabled only for two human players in publishing mode 0.
      if(modusPublishing() == 0) passcodeeingabeAktiv = true;

      if(istTutorial()) {

        tut_mode2_einschalten();

        istTutorialFuerZWEIspieler = true;

        ggfs_initSonderThema_fuerZWEIspieler((byte)25);

        ggfs_initSonderThema_fuerZWEIspieler((byte)26);

      }

    } else {

      // The chosen player gets mode 1 and the opponent mode 3, and both players get state 1 at
      // once.
      modus_KI[spieler] = 1;

      byte andererSpieler = andererSpieler(spieler);

      modus_KI[andererSpieler] = 3;

      for(int i = 1; i <= 2; i++) {
        
        zustandSpieler[i] = 1;
        
      }

      istSpielGegenKIgegner = true;

      spieler_KI_beiSpielGegenKIgegner = andererSpieler;

      spieler_NICHT_KI_beiSpielGegenKIgegner = spieler;

    }

    spielerAktiv = 1;

  }

  static void aktionenNachAuswahlSpieler_2(byte spieler) throws Ausnahme {

    status_anfaenglich = 3;

    for(int iSpieler = 1; iSpieler <= 2; iSpieler++) {
      
      // Index 0 holds the shared choice, which is copied to players 1 and 2.
      linkshaender[iSpieler] = linkshaender[0];
      
    }

    erzeugeUndSetzeFahrzeuge();

    fahrzeugeWurdenErzeugtUndGesetzt = true;

    zentriereSpielfeldEtc();

    amEndeEreignis_spieloberflaecheAktiv_einschaltenSPEZIAL = true;

    if(spieler != 0) {

      nachAllenFolgeereignissen_beginneNeuenAbsatz_SPEZIAL = true;

      ggfs_initSonderThema_Extra((byte)19);

    }

  }

  static void erzeugeSpurDauerhaft_etc(boolean NICHTnullsetzen, boolean gedrueckt_Losgelassen_verwenden) throws Ausnahme {

    if(!NICHTnullsetzen) {

      // Unless NICHTnullsetzen is true, the earlier trace and its counter are cleared, so the new
      // trace replaces it rather than adding to it.
      saFelder_Dauerhaft.leere();

      setze_zaehlerSaDauerhaft_auf_0();

    }

    // The flag is set only while spurErzeugen runs.
    dauerhaftSONDER = true;

    spurErzeugen(gedrueckt_Losgelassen_verwenden);

    dauerhaftSONDER = false;

    E.nichtInProtokollSPEZIAL = true;

  }

  static void fuegeFeldZuRepaint_und_saRichtungRandzone_hinzu(J_Feld feld, byte r) throws Ausnahme {

    if(feld != null) {

      fuegeFeldZuRepaintHinzu(feld, 0);

      saRichtungRandzone.fuegeHinzu(r);

    }

  }

  static boolean ggfs_setzeFelderFuerRandzone(J_Feld feld, byte r) throws Ausnahme {

    boolean z;

    // Direction 0 marks nothing and returns false.
    if(r == 0) {

      z = false;

    } else {

      // For any r other than 0, feld must not be null, since it is dereferenced below.
      // saRichtungRandzone gets one direction per field actually added, in repaint order: up to
      // two for a straight direction, up to four for a diagonal.
      fuegeFeldZuRepaint_und_saRichtungRandzone_hinzu(feld, r);

      J_Feld feldInRichtung = feld.feldInRichtung(r);

      if(feldInRichtung != null) {

        // vom Nachbarfeld aus gesehen zeigt die Randzone in die Gegenrichtung
        byte r_entgegengesetzt = veraendereRichtung(r, 4);

        fuegeFeldZuRepaint_und_saRichtungRandzone_hinzu(feldInRichtung, r_entgegengesetzt);

      }

      // A diagonal also reaches the neighbours at r−1 and r+1. Each gets the opposite of its own
      // direction, turned once more by the same delta.
      if(richtungIstSchraeg(r)) {

        byte delta = -1;

        byte r_links = veraendereRichtung(r, delta);

        feldInRichtung = feld.feldInRichtung(r_links);

        if(feldInRichtung != null) {

          byte r_entgegengesetzt = veraendereRichtung(r_links, 4);

          r_links = veraendereRichtung(r_entgegengesetzt, delta);

          fuegeFeldZuRepaint_und_saRichtungRandzone_hinzu(feldInRichtung, r_links);

        }

        delta = 1;

        byte r_rechts = veraendereRichtung(r, delta);

        feldInRichtung = feld.feldInRichtung(r_rechts);

        if(feldInRichtung != null) {

          byte r_entgegengesetzt = veraendereRichtung(r_rechts, 4);

          r_rechts = veraendereRichtung(r_entgegengesetzt, delta);

          fuegeFeldZuRepaint_und_saRichtungRandzone_hinzu(feldInRichtung, r_rechts);

        }

      }

      z = true;

    }

    return z;

  }

  static boolean ggfsSetzeRandzone() throws Ausnahme {

    boolean z = false;

    // Mode 0 leaves randzoneSPEZIAL and the field number untouched.
    if(modusRandzone_fuerWarnung != 0) {

      // Cleared first so only this warning's directions remain.
      saRichtungRandzone.leere();

      J_Feld feld;
      byte r;

      // Mode 1 uses the pressed field and rr[1]; any other non-zero mode uses the released field
      // and rr[2].
      if(modusRandzone_fuerWarnung == 1) {

        feld = feld_Gedrueckt;
        r = rr[1];

      } else {

        feld = feld_Losgelassen;
        r = rr[2];

      }

      randzoneSPEZIAL = ggfs_setzeFelderFuerRandzone(feld, r);

      if(randzoneSPEZIAL) nrFeld_beiWarnungNurDIESES_SONDER = 0;

      z = randzoneSPEZIAL;

    }

    return z;

  }

  static J_Fahrzeug fzSichtbar(J_Feld feld) {

    // Invisible fields yield null unless sichtbarkeitsmodus() is on.
    if(!sichtbarkeitsmodus() && istUnsichtbar(feld)) return null;

    return feld.fz;

  }

  static boolean istEIGENESfeld(J_Feld feld) {

    return feld.besitzer_aktuell() == spielerAktiv;

  }

  static void esIstEtwasPassiert_Tap(J_Feld feld) throws Ausnahme {

    p.esIstEtwasPassiert();

    fuegeFeldZuRepaintHinzu(feld, 0);

  }

  static void ggfs_tut_Ausloesen(byte nr) throws Ausnahme {

    if(p.zulaessig && istTutorial() && !tut_mode2) {

      boolean ausloesen = false;

      switch(nr) {

        // Only 47 fires unconditionally; 50 fires only in phase 2 or 3, and other numbers do
        // nothing.
        case 47: ausloesen = true; break;

        case 50: if(phase == 2 || phase == 3) ausloesen = true; break;

      }

      if(ausloesen) {

        nachAllenFolgeereignissen_beginneNeuenAbsatz_SPEZIAL = true;

        // Only 47 keeps the new paragraph out of the protocol.
        if(nr == 47) nach_tut_Ausloesen_Absatz_NICHTinsProtokollSPEZIAL = true;

      }

    }

  }

  static boolean wiederholungPasscode() {

    // True at exactly three entries for the active player.
    return saFelderFuerPasscode[spielerAktiv].laenge() == 3;

  }

  static void beendeEingabePasscode() throws Ausnahme {

    // Outside the opening phase, the player state is left as it is.
    if(inAnfangsphase()) zustandSpieler[spielerAktiv] = 1;

    setze_zifferFallsPasscodeFELD_zurueck();

    passcodeeingabeAktiv = false;

    anzahlPasscodesWiederholt = 0;

  }

  static boolean istEigenes(J_Feld feld) {

    return feld.besitzer_aktuell() == spielerAktiv;

  }



	static boolean richtungIstHorizontal(final byte richtung)
	{	// 5 und 1
		return richtung == 5 || richtung == 1;
	}

	static boolean richtungIstVertikal(final byte richtung)
	{	// 7 und 3
		return richtung == 7 || richtung == 3;
	}

	static boolean richtungIstDiagonal(final byte richtung)
	{	// 2 4 6 8
		// Only valid for 1..8, where even numbers are the diagonals.
		return !M.istUngerade(richtung);
	}

	static boolean istSichtbarUndFremd(final J_Feld feld, final byte spieler)
	{
		boolean iReturn = !istUnsichtbar(feld);
		if (iReturn)
			iReturn = feld.besitzer_aktuell() == andererSpieler(spieler);
		return iReturn;
	}

	static void ggfsFuegeZu_saNrnGefunden_und_saNrnFelderWennUnsichtbar_1_hinzu(final J_Fahrzeug fz, final J_Feld feld, final Sa saNrnGefunden, final Sa saNrnFelderWennUnsichtbar_1, final boolean ohne_Unsichtbare_bei_KI)
		throws Ausnahme
	{
		if (feld != null)
		{
			if (! ohne_Unsichtbare_bei_KI || feld.ALLGEMEINsichtbarFuer[spieler_KI_beiSpielGegenKIgegner])
			{
				saNrnGefunden.fuegeHinzu(feld.nr);
				// Adds 0 for visible fields, so both collections grow by one entry per field
				// found.
				saNrnFelderWennUnsichtbar_1.fuegeHinzu(! istUnsichtbar(feld) ? 0: feld.nr);
			}
		}
	}

	static void fuegeZu_saNrnGefunden_hinzu_etc(final J_Fahrzeug fz, final Sa saNrnGefunden, final J_Fahrzeug fzGefunden, final byte kategorie, final boolean ohne_Unsichtbare_bei_KI)
		throws Ausnahme
	{
		if (fzGefunden != null)
		{
			final J_Feld feld = fzGefunden.feld;
			if (feld != null)
			{
				if (! ohne_Unsichtbare_bei_KI || feld.ALLGEMEINsichtbarFuer[spieler_KI_beiSpielGegenKIgegner])
				{
					saNrnGefunden.fuegeHinzu(fzGefunden.nr);
					// Only in throwing mode, and only when the found vehicle stands on the own
					// camp field.
					if (nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER > 0 && kategorie == 2/*nur Bewerfen interessant*/ && fzGefunden.feld.nr == nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER)
					{
						mindestensEINfzKannDasEigeneCampNochBeschiessen = true;
						fz.sollMunitionGgfsFuerBesetztesEigenesCampAufsparen = true;
					}
				}
			}
		}
	}

	static void sammleNrnInUmgebung_KI
	(
		final J_Fahrzeug fz,
		final J_Feld feldMitte_wenn_nicht_NrnMoeglicheZielfelderFuer_KI,
		final byte kategorie,
		final Sa saNrnGefunden,
		final Sa saNrnFelderWennUnsichtbar_1,
		final byte spieler,
		final boolean ohne_Unsichtbare_bei_KI
	)
		throws Ausnahme
	{	// es werden die FELDER bzw. Fz benachbart sein
		byte anzahlTankfuellungen = fz.anzahlTankfuellungen_Anfangs();
		boolean tankX_tmp = fz.tankXanfangs, tankY_tmp = fz.tankYanfangs;
		J_Feld feld_1, feld_2;
		J_Fahrzeug feld_1_fz, feld_2_fz;
		byte r;
		J_Feld feldMitte = feldMitte_wenn_nicht_NrnMoeglicheZielfelderFuer_KI;

		if (kategorie == 1/*Bewegen*/)
		{
			// In the camp check mode, outside phase 1, the search uses the current field and tank.
			// Otherwise it uses the state at the start of the move.
			if (nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER > 0 && phase != 1)
			{
				feldMitte = fz.feld;
				anzahlTankfuellungen = fz.anzahlTankfuellungen();
				tankX_tmp = fz.tankX;
				tankY_tmp = fz.tankY;
			}
			else
				feldMitte = fz.feldAnfangs;
			// Without fuel nothing is collected, not even the centre field.
			if (anzahlTankfuellungen == 0)
				return;
			ggfsFuegeZu_saNrnGefunden_und_saNrnFelderWennUnsichtbar_1_hinzu(fz, feldMitte, saNrnGefunden, saNrnFelderWennUnsichtbar_1, ohne_Unsichtbare_bei_KI);
		}
		// Throwing needs a ball. Moving and conquering do not.
		if (kategorie != 2/*Bewerfen*/ || fz.ballVorhanden)
		{
			{
				byte i9 = 8;
				for (byte i = 1; i <= i9; i++)
				{
					// With fewer than two fills, diagonals are always skipped. A straight
					// direction is only kept when the matching tank flag is false.
					if (kategorie == 1/*Bewegen*/ && anzahlTankfuellungen < 2
						&& ! ((richtungIstHorizontal(i) && ! tankY_tmp) || (richtungIstVertikal(i) && ! tankX_tmp))
					)
						continue;
					feld_1 = feldMitte.feldInRichtung(i);
					if (feld_1 != null)
					{
						feld_1_fz = feld_1.fz;
						if (kategorie == 1/*Bewegen*/)
							ggfsFuegeZu_saNrnGefunden_und_saNrnFelderWennUnsichtbar_1_hinzu(fz, feld_1, saNrnGefunden, saNrnFelderWennUnsichtbar_1, ohne_Unsichtbare_bei_KI);
						else
						if (istSichtbarUndFremd(feld_1, spieler) && feld_1_fz != null)
						{
							if (kategorie == 2/*Bewerfen*/ || feld_1_fz.richtung == gegenrichtung(i))
								fuegeZu_saNrnGefunden_hinzu_etc(fz, saNrnGefunden, feld_1_fz, kategorie, ohne_Unsichtbare_bei_KI);
						}
						// In the camp check mode one finding is enough, so the search stops early.
						if (nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER > 0 && fz.sollMunitionGgfsFuerBesetztesEigenesCampAufsparen)
							return;
						if (kategorie == 1/*Bewegen*/ && richtungIstDiagonal(i))
						{
							// With three fills a diagonal step can be followed by one turn.
							// Rotating the direction by ±1 reaches the two fields beside the
							// diagonal neighbour.
							if (anzahlTankfuellungen == 3)
							{
								r = veraendereRichtung(i, -1);
								ggfsFuegeZu_saNrnGefunden_und_saNrnFelderWennUnsichtbar_1_hinzu(fz, feld_1.feldInRichtung(r), saNrnGefunden, saNrnFelderWennUnsichtbar_1, ohne_Unsichtbare_bei_KI);
								r = veraendereRichtung(i, 1);
								ggfsFuegeZu_saNrnGefunden_und_saNrnFelderWennUnsichtbar_1_hinzu(fz, feld_1.feldInRichtung(r), saNrnGefunden, saNrnFelderWennUnsichtbar_1, ohne_Unsichtbare_bei_KI);
							}
						}
						else
						if (kategorie == 1/*Bewegen*/ && (anzahlTankfuellungen == 3 || (anzahlTankfuellungen == 2 && ((richtungIstHorizontal(i) && ! tankY_tmp) || (richtungIstVertikal(i) && ! tankX_tmp))))
							|| kategorie == 2/*Bewerfen*/ && fz.lang && kannDurchworfenBzwUeberworfenWerden(feld_1, fz, true)
							|| kategorie == 3/*Erobern*/ && (feld_1_fz == null || feld_1.besitzer_aktuell() != spielerAktiv)
						)
						{
							// The second field always lies straight on in the same direction i.
							feld_2 = feld_1.feldInRichtung(i);
							if (feld_2 != null)
							{
								feld_2_fz = feld_2.fz;
								if (kategorie == 1/*Bewegen*/)
									ggfsFuegeZu_saNrnGefunden_und_saNrnFelderWennUnsichtbar_1_hinzu(fz, feld_2, saNrnGefunden, saNrnFelderWennUnsichtbar_1, ohne_Unsichtbare_bei_KI);
								else
								if (istSichtbarUndFremd(feld_2, spieler) && feld_2_fz != null)
								{
									// At distance 2 a conquering threat must be lang, face back,
									// and have a passable field in between.
									if (kategorie == 2/*Bewerfen*/ || (feld_2_fz.lang && feld_2_fz.richtung == gegenrichtung(i) && kannDurchworfenBzwUeberworfenWerden(feld_1, feld_2_fz, true)))
										fuegeZu_saNrnGefunden_hinzu_etc(fz, saNrnGefunden, feld_2_fz, kategorie, ohne_Unsichtbare_bei_KI);
								}
							}
						}
					}
				}
			}
		}
	}

	static boolean kannDurchzogenWerden_Komplex(final J_Feld feld, final J_Fahrzeug fz, final byte spieler)
	{
		return
			feld.istZugaenglich(fz)
			&&
			! istUnsichtbar(feld)
			&&
			(feld.fz == null || fzIstSELBERAufDiesemFeld(feld, fz) || feld.besitzer_aktuell() == spieler);
	}

	static boolean kannBesetztWerden(final J_Feld feld, final J_Fahrzeug fz)
	{
		return
			feld.istZugaenglich(fz)
			&&
			! istUnsichtbar(feld)
			&&
			(feld.fz == null || fzIstSELBERAufDiesemFeld(feld, fz));
	}

	static boolean istEroberbar_urspruenglich(final J_Feld feld, final J_Fahrzeug fz)
	{
		return kannBesetztWerden(feld, fz) && feld.besitzer != spielerAktiv;
	}

	static boolean istEroberbar_aktuell(final J_Feld feld, final J_Fahrzeug fz)
	{
		return kannBesetztWerden(feld, fz) && feld.besitzer_aktuell() != spielerAktiv;
	}

	static J_Feld ggfs_einzelzugZuHorizontalOderVertikalBenachbartemFeld(final J_Fahrzeug fz, final J_Feld feldVon, J_Feld feldNach, final boolean mitAnpassungTankfuellung)
		throws Ausnahme
	{
		fuegeFeldZuRepaintHinzu(feldNach, 0);
		// Staying on the same field records nothing. The repaint above still happens.
		if (feldVon.nr == feldNach.nr)
			feldNach = null;

		if (feldNach != null)
		{
			fz.saFeldNrnDurchzogen.fuegeHinzu(feldNach.nr);
			feldNach.aendereAnzahlErobert((byte)1);
			if (mitAnpassungTankfuellung)
			{
				final int dx = dPosX(feldVon, feldNach);
				final int dy = dPosY(feldVon, feldNach);
				// The dx check comes first, so a step with both offsets only consumes X. tankXY is
				// used only once the axis tank is empty.
				if (dx != 0)
				{
					if (fz.tankX)
						fz.tankX = false;
					else
						fz.tankXY = false;
				}
				else
				if (dy != 0)
				{
					if (fz.tankY)
						fz.tankY = false;
					else
						fz.tankXY = false;
				}
			}
		}
		return feldNach;
	}

	static void ggfs_Eroberbar_updaten(final J_Fahrzeug fz, final J_Feld feld, final byte anzahlGangbareWege)
		throws Ausnahme
	{
		// The collection uses the original owner, while the counter uses the current owner. The
		// index matches the slots 1..4 cleared in leereVariable_wegeMax.
		if (istEroberbar_urspruenglich(feld, fz))
		{
			saNrnFelderEroberbar[anzahlGangbareWege].fuegeHinzu(feld.nr);
		}
		if (istEroberbar_aktuell(feld, fz))
		{
			anzahlFelderEroberbar_array[anzahlGangbareWege]++;
		}
	}

	static boolean kannAlsWunschfeldVorgemerktWerden(final J_Feld feld, final J_Fahrzeug fz)
	{
		final J_Fahrzeug fz_Wunschfeld = feld.istWunschfeldFuerFz;
		boolean iReturn = istUnsichtbar(feld) && feld.istZugaenglich(fz) && (fz_Wunschfeld == null || fz_Wunschfeld.nr == fz.nr) && ! inAnfangsphase();
		if (iReturn && ! p.einlesenIstImGang(0) && fahrzeugeDes_KI_SpielersSichtbar_Bedingung_1() && fahrzeugeDes_KI_SpielersSichtbar_Bedingung_2() && feld.fz != null && ! ist_KI(spielerAktiv))
		{	// besetztes Feld wird nicht vorgemerkt, wenn die Fahrzeuge des KI-Spielers sichtbar sind
			iReturn = false;
		}
		return iReturn;
	}

	static byte deltaBereiche(final byte nrBoard, final byte bereich)
	{
		// Stored values above 2 are reduced by one, so stored 2 and 3 both yield 2.
		byte iReturn = deltaBereiche_INTERN[nrBoard][bereich];
		if (iReturn > 2)
			iReturn--;
		return iReturn;
	}

	static int berechne_punktzahlBewerfbar_KI(final J_Fahrzeug fzAktiv, final Sa saNrnFze, final J_Feld feldMitte_fuer_speziellesZielfahrzeug)
		throws Ausnahme
	{
		final int anzahlFze = saNrnFze.laenge();
		if (anzahlFze == 0)
		{
			return 0;
		}
		else
		{
			int anzahlPunkte_max = 0, summePunkte = 0, i9, nrFz, anzahlPunkte, differenz, schritte_fz_max, anzahlSchritte_fz;
			boolean speziellesZielfahrzeugWirftZurueck = false;
			J_Fahrzeug fz;
			J_Feld feld_tmp, feld_fz, feldTmp, feldBenachbart;
			byte spielerTmp;
			{
				int j9;
				i9 = anzahlFze;
				final byte andererSpieler = andererSpieler();
				for (int i = 1; i <= i9; i++)
				{
					nrFz = saNrnFze.wertAn(i);
					fz = fz(nrFz);
					anzahlPunkte = 0;
					// Base value: dick 1, drueber 2, otherwise 3. Each step the target is short of
					// twice the area delta adds one, then everything is scaled by 10. For example,
					// base 3 with 6 allowed and 4 needed steps gives 5 → 50, plus 5 for stark or
					// lang gives 55, and protection halves that to 27.
					if (fz.dick)
						anzahlPunkte = 1;
					else
					if (fz.drueber)
						anzahlPunkte = 2;
					else
						anzahlPunkte = 3;
					schritte_fz_max = 2 * deltaBereiche(nrBoard_g, (byte)2);
					anzahlSchritte_fz = anzahlSchritte_BisZumZielfeld(andererSpieler, fz, fz.feld);
					differenz = schritte_fz_max - anzahlSchritte_fz;
					if (differenz > 0)
						anzahlPunkte += differenz;
					anzahlPunkte *= 10;
					if (fz.stark || fz.lang)
						anzahlPunkte += 5;
					if (fz.feld.fahrzeugWirdGeschuetzt())
						anzahlPunkte /= 2;
					if (feldMitte_fuer_speziellesZielfahrzeug != null)
						if (! fzAktiv.dick || (fzAktiv.dick && fz.dick))
						{	// bewerfbar
							feld_tmp = feldMitte_fuer_speziellesZielfahrzeug;
							{
								final int dxAbs = dPosXabs(feld_tmp, fz.feld), dyAbs = dPosYabs(feld_tmp, fz.feld);
								// Only straight or diagonal distance 2 counts. Offsets like 2x1
								// never qualify.
								if (
									(dxAbs == 0 && dyAbs == 2)
									||
									(dxAbs == 2 && dyAbs == 0)
									||
									(dxAbs == 2 && dyAbs == 2)
								)
								{	// 2x2, 0x2 L. KEINE 2x1- bzw. 1x2-L.
									if (fz.lang)
									{
										feld_fz = fz.feld;
										final int dx = dPosX(feld_fz, feld_tmp), dy = dPosY(feld_fz, feld_tmp);
										final byte gegenrichtung = richtungFuerDxDy(dx, dy);
										if (fz.richtung == gegenrichtung)
										{
											feldTmp = feld_fz.feldInRichtung(gegenrichtung);
											if (feldTmp != null)
												speziellesZielfahrzeugWirftZurueck = kannDurchworfenBzwUeberworfenWerden(feldTmp, fz, true);
										}
									}
									// A target only gets the ×10 bonus if it cannot throw back and
									// no visible opposing vehicle stands next to the centre field.
									if (! speziellesZielfahrzeugWirftZurueck)
									{
										{
											boolean mindestensEINgegnerischesFahrzeugInNachbarschaft = false;
											j9 = 8;
											for (int j = 1; j <= j9; j++)
											{
												feldBenachbart = feld_tmp.feldInRichtung((byte)j);
												if (feldBenachbart != null)
													if (! istUnsichtbar(feldBenachbart) && feldBenachbart.besitzer_aktuell() == andererSpieler && feldBenachbart.fz != null)
													{
														mindestensEINgegnerischesFahrzeugInNachbarschaft = true;
														break;
													}
											}
											if (! mindestensEINgegnerischesFahrzeugInNachbarschaft)
											{
												mindestensEINspeziellesZielfahrzeugWurdeGefunden = true;
												anzahlPunkte *= 10;
											}
										}
									}
								}
							}
						}
					feldTmp = fz.feld;
					spielerTmp = spieler_KI_beiSpielGegenKIgegner;
					// 0 means there is no KI player, so the camp bonus is skipped.
					if (spielerTmp != 0)
					{
						if (feldTmp.nr == camp(spielerTmp).nr)
							if (eigenesCampIstVomGegnerBesetzt(spielerTmp))
							{
								// This +1000 outweighs every other term, so a vehicle sitting on
								// the KI player's occupied camp always ranks first.
								anzahlPunkte += 1000;
							}
					}
					anzahlPunkte_max = M.max(anzahlPunkte_max, anzahlPunkte);
					summePunkte += anzahlPunkte;
				}
			}
			// Caps the total at twice the best single score, so many weak targets cannot outweigh
			// one strong one. For example, scores 30, 20 and 20 sum to 70, which is capped to 60.
			differenz = summePunkte - anzahlPunkte_max;
			differenz -= anzahlPunkte_max;
			if (differenz > 0)
			{
				summePunkte -= differenz;
			}
			// The result is the sum minus half of what lies above the maximum, then halved.
			// Continuing the example: 60 - 30/2 = 45, and 45/2 = 22 after integer division. A
			// stark thrower gets ×1.5 before the halving.
			differenz = summePunkte - anzahlPunkte_max;
			int iReturn = summePunkte - (differenz / 2);
			if (fzAktiv.stark)
				iReturn = (int)(iReturn * 1.5);
			return iReturn / 2;
		}
	}

	static int berechne_benoetigteWuerfelzahl_KI(final J_Fahrzeug fzZiel, final J_Feld feldZiel, final byte spieler)
		throws Ausnahme
	{
		int benoetigteWuerfelzahl;
		final boolean ohne_Unsichtbare_bei_KI = true;
		final Sa saNrnFze = Sa.holeSammlungDauerUndLeere();
		// No second collection is needed. Conquering never records hidden fields.
		sammleNrnInUmgebung_KI(fzZiel, feldZiel, (byte)3/*Erobern*/, saNrnFze, null, spieler, ohne_Unsichtbare_bei_KI);
		if (saNrnFze.laenge() > 0)
		{
			benoetigteWuerfelzahl = benoetigteWuerfelzahl(saNrnFze, fzZiel, feldZiel);
		}
		else
		{
			// With no threatening vehicle nearby the default is 7, or 8 when protected. Hidden
			// danger points lower it, but never below 1.
			benoetigteWuerfelzahl = 7;
			if (feldZiel.fahrzeugWirdGeschuetzt())
				benoetigteWuerfelzahl++;
		}
		int ntmp = feldZiel.anzahl_gefahrenpunkte_unsichtbar_fuer_KI;
		if (ntmp > 0)
		{
			benoetigteWuerfelzahl -= ntmp;
			if (benoetigteWuerfelzahl < 1)
				benoetigteWuerfelzahl = 1;
		}
		// The collection taken above must be returned here on every path.
		Sa.gibSammlungDauerFrei(saNrnFze);
		return benoetigteWuerfelzahl;
	}

	static byte istNachSchlenkerWiederAufAnfangspositionUndHatDabei(final J_Fahrzeug fz, final J_Feld feldAktuell)
		throws Ausnahme
	{
		// Returns 0 when the fuel used does not exceed the straight distance. For example, 4 fills
		// used with distance 2 means a detour. The result is then 1 if no field was conquered
		// exclusively on the way, else 2.
		byte iReturn = 0;
		final int deltaTankfuellung_gesamt = fz.anzahlTankfuellungen_Anfangs() - fz.anzahlTankfuellungen();
		J_Feld feldAnfangs = fz.feldAnfangs;
		{
			final int dxAbs_gesamt = dPosXabs(feldAnfangs, feldAktuell), dyAbs_gesamt = dPosYabs(feldAnfangs, feldAktuell);
			final int diskrepanz = deltaTankfuellung_gesamt - (dxAbs_gesamt + dyAbs_gesamt);
			if (diskrepanz > 0)
			{
				boolean esWurdeMindestensEINfeldExklusivErobert = false;
				{
					final Sa sa = fz.saFeldNrnDurchzogen;
					{
						// The last recorded field is not checked.
						final int i9 = sa.laenge()- 1;
						int nrFeld;
						J_Feld feld;
						for (int i = 1; i <= i9; i++)
						{
							nrFeld = sa.wertAn(i);
							feld = feld(nrFeld);
							if (feld.besitzer != spielerAktiv && feld.anzahlErobert_inDerAktuellenPhase == 1)
							{
								esWurdeMindestensEINfeldExklusivErobert = true;
								break;
							}
						}
					}
				}
				if (! esWurdeMindestensEINfeldExklusivErobert)
					iReturn = 1;
				else
					iReturn = 2;
			}
		}
		return iReturn;
	}

	static void leereVariable_wegeMax()
	{
		int i9 = 4;
		for (int i = 1; i <= i9; i++)
		{
			saNrnFelderEroberbar[i].leere();
			anzahlFelderEroberbar_array[i] = 0;
		}
	}

	static boolean feldIstCampVonSpieler_KI(final J_Feld feld)
	{
		byte spieler = spielerAktiv;
		return feld != null && spieler == spieler_KI_beiSpielGegenKIgegner && feld.nr == camp(spieler).nr;
	}


  /** Feld, wohin das Fahrzeug gesetzt werden soll oder null, falls nicht relevant. */
  static J_Feld feldWunsch_feldNach = null;


  static boolean mindestensEINspeziellesZielfahrzeugWurdeGefunden = false;






  /**
   * Ermittelt aus den Feldern in 'saNrnFelder' alle, wohin das Fahrzeug ('fzAktiv')
   * ziehen/fahren/fliegen kann, und entscheidet sich dann für eines von diesen Feldern.<br>
   * Ist 'nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER' ungleich
   * 0, wird kein Zielfeld ermittelt und null zurückgegeben.
   */
  static J_Feld ermittleFeldNachAusSammlung_WUNSCHFELD(J_Fahrzeug fzAktiv,
      J_Feld feldVon, Sa saNrnFelder,
      boolean vonAnfangsSITUATIONAus, boolean tankReichtNicht,
      WrapInt wiAnzahlEroberbareFelder_max, byte spieler, boolean zugAusfuehren) throws Ausnahme {
    J_Feld feldNach = null;
    int anzahlZuege_min = -1; // keine gültige für ALLE Zielfelder ermittelt

    // Every collection taken here is released just before the return. Any new exit path must
    // release them too.
    var saNrnFelderGangbar_W = Sa.holeSammlungDauerUndLeere();
    var saAnzahlEroberbareFelder_W = Sa.holeSammlungDauerUndLeere();
    var saNrnMoegliche_Zuege_W = Sa.holeSammlungDauerUndLeere();
    var saAnzahlEroberbareFelder_W2 = Sa.holeSammlungDauerUndLeere();
    int anzahlSchritte_max = 0;
    var saSchritte_W = Sa.holeSammlungDauerUndLeere();
    int benoetigteWuerfelzahl_min = 0;
    var saBenoetigteWuerfelzahl_W = Sa.holeSammlungDauerUndLeere();
    var saPunktzahlBewerfbar_W = Sa.holeSammlungDauerUndLeere();
    var saNrnMoegliche_Prioritaet_W = Sa.holeSammlungDauerUndLeere();
    var saNrnMoegliche_Prioritaet_anzahlEroberbareFelder = Sa.holeSammlungDauerUndLeere();

    boolean speziellesZielfahrzeugSuchen = false;

    int iFeld9 = saNrnFelder.laenge();
    for (var iFeld = 1; iFeld <= iFeld9; iFeld++) {
      int nrFeld = saNrnFelder.wertAn(iFeld);
      var feld = feld(nrFeld);

      int anzahlEroberbareFelder;
      // -1 uses the same marker as an unreachable field, so the own camp is dropped only while
      // fz_KI_Letztes is set.
      if (feld.nr == camp(spielerAktiv).nr && fz_KI_Letztes != null) {
        // Nicht noch einmal das Camp mit diesem Fahrzeug ansteuern.
        anzahlEroberbareFelder = -1;
      } else {
        anzahlEroberbareFelder = zugAufFeld(fzAktiv, feldVon, feld,
            false, true, vonAnfangsSITUATIONAus,
            true, false, spieler);
      }

      if (anzahlEroberbareFelder == -1) {
        // Ziel nicht anfahrbar
      } else {
        int nrFeldWennUnsichtbar = 0;
        var ntmp = nrFeld;
        if (nrFeldWennUnsichtbar > 0 && feldWunsch_feldNach != null) {
          ntmp = feldWunsch_feldNach.nr;
        }
        // The field list and the conquerable-field count are appended together. This keeps index
        // iFeld aligned for the read in the second loop.
        saNrnFelderGangbar_W.fuegeHinzu(ntmp);
        saAnzahlEroberbareFelder_W.fuegeHinzu(anzahlEroberbareFelder);

        if (speziellesZielfahrzeugSuchen
            || nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER > 0) {
          // Fahrzeuge in der Umgebung des aktuellen Zielfeldes sammeln.
          var saNrnFze = Sa.holeSammlungDauerUndLeere();
          sammleNrnInUmgebung_KI(fzAktiv, feld, (byte) 2,
              saNrnFze, null, spieler, false);
          if (nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER == 0) {
            berechne_punktzahlBewerfbar_KI(fzAktiv, saNrnFze, feld);
          }
          Sa.gibSammlungDauerFrei(saNrnFze);
        }
      }

      // The early exit happens only in the determine-only mode and for a vehicle that keeps
      // ammunition back for the own camp.
      if (nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER > 0
          && fzAktiv.sollMunitionGgfsFuerBesetztesEigenesCampAufsparen) {
        // Sonderfall: hier wird nur ermittelt, die weitere Suche erübrigt sich.
        break;
      }
    }

    // In the determine-only mode the whole selection is skipped and null is returned.
    if (nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER == 0) {
      byte delta = deltaBereiche(nrBoard_g, (byte) 2);
      boolean naheAnEigenemCamp = naheAnFeld(camp(spielerAktiv), delta, fzAktiv.feldAnfangs);
      final boolean fz_naheAmEigenenCamp_sollNichtZUschnellVorangehen;
      if (naheAnEigenemCamp && fzAktiv.machtGeradeUmwegOderVerbindung() == 0) {
        // Nahe am eigenen Camp nicht allzu schnell voranstürmen
        fz_naheAmEigenenCamp_sollNichtZUschnellVorangehen = true;
      } else {
        fz_naheAmEigenenCamp_sollNichtZUschnellVorangehen = false;
      }

      iFeld9 = saNrnFelderGangbar_W.laenge();
      for (var iFeld = 1; ; iFeld++) {
        if (iFeld > iFeld9) {
          break;
        }
        int nrFeld = saNrnFelderGangbar_W.wertAn(iFeld);
        J_Feld feld = feld(nrFeld);

        int anzahlZuege = 0;
        camp(spielerAktiv);
        J_Feld b3 = fzAktiv.feld;
        if (anzahlZuege_min == -1) {
          anzahlZuege_min = anzahlZuege;
        }

        if (anzahlZuege <= anzahlZuege_min) {
          // These lists and the step and die-value lists are filled in the same block, so one
          // index addresses all of them.
          saNrnMoegliche_Zuege_W.fuegeHinzu(nrFeld);
          int anzahlEroberbareFelder = saAnzahlEroberbareFelder_W.wertAn(iFeld);
          saAnzahlEroberbareFelder_W2.fuegeHinzu(anzahlEroberbareFelder);

          int benoetigteWuerfelzahl = berechne_benoetigteWuerfelzahl_KI(fzAktiv, feld, spieler);
          // The lowest needed die value among the candidates is subtracted later, so that
          // candidate contributes 0 from this term.
          benoetigteWuerfelzahl_min = M.minSpezial(benoetigteWuerfelzahl_min,
              benoetigteWuerfelzahl);
          saBenoetigteWuerfelzahl_W.fuegeHinzu(benoetigteWuerfelzahl);

          {
            var saNrnFze = Sa.holeSammlungDauerUndLeere();
            sammleNrnInUmgebung_KI(fzAktiv, feld, (byte) 2,
                saNrnFze, null, spieler, false);
            J_Feld feldMitte_fuer_speziellesZielfahrzeug = null;
            // The special-target centre is passed only after such a vehicle was found. Otherwise
            // null is passed.
            if (mindestensEINspeziellesZielfahrzeugWurdeGefunden) {
              feldMitte_fuer_speziellesZielfahrzeug = feld;
            }
            int punktzahlBewerfbar = berechne_punktzahlBewerfbar_KI(fzAktiv, saNrnFze,
                feldMitte_fuer_speziellesZielfahrzeug);
            saPunktzahlBewerfbar_W.fuegeHinzu(punktzahlBewerfbar);
            Sa.gibSammlungDauerFrei(saNrnFze);
          }

          // Beim Zurückgehen die Schritte aus Sicht des anderen Spielers zählen
          byte spielerFuer_anzahlSchritte = spielerAktiv;
          {
            // A vehicle that is drueber also counts steps from the other player's side once a
            // special target vehicle has been found.
            boolean b1 = fzAktiv.sollRichtungEigenesCampZurueckgehen;
            if (!b1 && fzAktiv.drueber && mindestensEINspeziellesZielfahrzeugWurdeGefunden) {
              b1 = true;
            }
            if (b1) {
              spielerFuer_anzahlSchritte = andererSpieler();
            }
          }
          int anzahlSchritte = anzahlSchritte_BisZumZielfeld(spielerFuer_anzahlSchritte, fzAktiv, feld);
          anzahlSchritte_max = M.max(anzahlSchritte_max, anzahlSchritte);
          saSchritte_W.fuegeHinzu(anzahlSchritte);
        }
      }

      // Bestimme Wunschfeld
      boolean nichtMoeglich = false;
      int laenge = saNrnMoegliche_Zuege_W.laenge();
      // With no reachable candidate, or a tank that does not reach, feldNach stays null and
      // wiAnzahlEroberbareFelder_max is left unchanged.
      if (laenge == 0) {
        nichtMoeglich = true;
      } else if (tankReichtNicht) {
        nichtMoeglich = true;
      }

      if (!nichtMoeglich) {
        final int faktor;
        {
          faktor = 10;
        }
        int prioritaet_max = 0;
        iFeld9 = laenge;
        for (var iFeld = 1;; iFeld++) {
          if (iFeld > iFeld9) {
            break;
          }
          int nrFeld = saNrnMoegliche_Zuege_W.wertAn(iFeld);
          var feld = feld(nrFeld);
          int anzahlEroberbareFelder = saAnzahlEroberbareFelder_W2.wertAn(iFeld);
          int benoetigteWuerfelzahl = saBenoetigteWuerfelzahl_W.wertAn(iFeld);
          int punktzahlBewerfbar = saPunktzahlBewerfbar_W.wertAn(iFeld);

          // Nur die Schritte, die dieses Feld weniger braucht als das weiteste, zählen.
          int deltaSchritte = anzahlSchritte_max - saSchritte_W.wertAn(iFeld);
          // The two doublings stack. A gap of 2 can become 8 and then 40 after the *10/2 scaling.
          if (fz_naheAmEigenenCamp_sollNichtZUschnellVorangehen) {
            deltaSchritte *= 2;
          }
          if (fzAktiv.sollRichtungEigenesCampZurueckgehen && fzAktiv.darfInCamp()) {
            deltaSchritte *= 2;
          }
          deltaSchritte = deltaSchritte * 10 / 2;
          // Worked example: 2 conquerable fields give 10*2*10 = 200. A step gap of 2 is first
          // doubled near the own camp (4), then *10/2 = 20. A needed die value of 4 against a
          // minimum of 3 adds 10, and a throw score of 7 adds 7, for 237 in total.
          int prioritaet = faktor * anzahlEroberbareFelder * 10
              + deltaSchritte
              + (benoetigteWuerfelzahl - benoetigteWuerfelzahl_min) * 10
              + punktzahlBewerfbar;

          if (imEigenenCampSollteEinFahrzeugSein && fz_KI_Letztes == null
              && fzAktiv.darfInCamp() && feld.nr == camp(spielerAktiv).nr) {
            // Das eigene Camp besetzen.
            prioritaet = zahlenwert_groesserAlsAlle;
          }

          // Nähe zum gegnerischen Camp belohnen
          int nr = camp(andererSpieler()).nr;
          var camp_gegner = camp_gegner();
          int dxAbs = dPosXabs(camp_gegner, feld);
          int dyAbs = dPosYabs(camp_gegner, feld);

          // An orthogonal neighbour of the enemy camp gets +20 and a diagonal neighbour +10. The
          // camp field itself gets +1000. A diagonal has dx+dy = 2, so the first test never
          // catches it.
          if (dxAbs + dyAbs == 1) {
            prioritaet += 20;
          } else if (dxAbs == 1 && dyAbs == 1) {
            prioritaet += 10;
          } else if (dxAbs == 0 && dyAbs == 0) {
            prioritaet += 1000;
          }

          // This runs after the camp override and the proximity bonuses, so it zeroes those too.
          if (mindestensEINspeziellesZielfahrzeugWurdeGefunden && benoetigteWuerfelzahl > 0
              && benoetigteWuerfelzahl <= 4) {
            prioritaet = 0;
          }

          // Ties are collected and a strictly higher value clears both lists. Because the maximum
          // starts at 0, fields with priority 0 still qualify.
          if (prioritaet >= prioritaet_max) {
            if (prioritaet > prioritaet_max) {
              saNrnMoegliche_Prioritaet_W.leere();
              saNrnMoegliche_Prioritaet_anzahlEroberbareFelder.leere();
              prioritaet_max = prioritaet;
            }
            saNrnMoegliche_Prioritaet_W.fuegeHinzu(nrFeld);
            saNrnMoegliche_Prioritaet_anzahlEroberbareFelder.fuegeHinzu(anzahlEroberbareFelder);
          }
        }

        laenge = saNrnMoegliche_Prioritaet_W.laenge();

        // Nun will das Fahrzeug mit möglichst wenigen Zügen dorthin
        if (laenge > 1) {
          // -1 means no value yet, so the first candidate sets the minimum. Fewer moves replace
          // the kept set, and equal counts join it.
          int anzahlZuege_bzw_nichtFuerWunschfeld_min = -1;
          var saNrnOptimal_tmp = Sa.holeSammlungDauerUndLeere();
          var saNrnOptimal_anzahlEroberbareFelder_tmp = Sa.holeSammlungDauerUndLeere();
          iFeld9 = laenge;
          for (var iFeld = 1;; iFeld++) {
            if (iFeld > iFeld9) {
              break;
            }
            int nrFeld = saNrnMoegliche_Prioritaet_W.wertAn(iFeld);
            var feld = feld(nrFeld);
            int anzahlZuege_bzw_nichtFuerWunschfeld = anzahlZuege_BisZumZielfeld(spielerAktiv,
                kategorie_Zuege(fzAktiv), fzAktiv, feld);

            if (anzahlZuege_bzw_nichtFuerWunschfeld_min == -1) {
              anzahlZuege_bzw_nichtFuerWunschfeld_min = anzahlZuege_bzw_nichtFuerWunschfeld;
            }
            if (anzahlZuege_bzw_nichtFuerWunschfeld <= anzahlZuege_bzw_nichtFuerWunschfeld_min) {
              if (anzahlZuege_bzw_nichtFuerWunschfeld < anzahlZuege_bzw_nichtFuerWunschfeld_min) {
                saNrnOptimal_tmp.leere();
                saNrnOptimal_anzahlEroberbareFelder_tmp.leere();
                anzahlZuege_bzw_nichtFuerWunschfeld_min = anzahlZuege_bzw_nichtFuerWunschfeld;
              }
              saNrnOptimal_tmp.fuegeHinzu(nrFeld);
              var anzahlEroberbareFelder = saNrnMoegliche_Prioritaet_anzahlEroberbareFelder.wertAn(iFeld);
              saNrnOptimal_anzahlEroberbareFelder_tmp.fuegeHinzu(anzahlEroberbareFelder);
            }
          }
          // Both priority lists are replaced together, so their positions stay parallel for the
          // final pick.
          saNrnMoegliche_Prioritaet_W.setzeAus(saNrnOptimal_tmp);
          saNrnMoegliche_Prioritaet_anzahlEroberbareFelder.setzeAus(saNrnOptimal_anzahlEroberbareFelder_tmp);
          laenge = saNrnMoegliche_Prioritaet_W.laenge();

          Sa.gibSammlungDauerFrei(saNrnOptimal_anzahlEroberbareFelder_tmp);
          Sa.gibSammlungDauerFrei(saNrnOptimal_tmp);
        }

        boolean fertig = false;

        // Wähle zufällig aus
        int pos = 1;
        // Any remaining tie is broken at random. The result is used as a 1-based position, and a
        // single candidate always takes position 1.
        if (laenge > 1 && !fertig) {
          pos = M.zufallszahl_aus_max(laenge);
        }

        if (!fertig) {
          int nrFeld = saNrnMoegliche_Prioritaet_W.wertAn(pos);
          // The conquerable-field count is returned through the wrapper, from the same position as
          // the chosen field.
          wiAnzahlEroberbareFelder_max.n = saNrnMoegliche_Prioritaet_anzahlEroberbareFelder.wertAn(pos);
          feldNach = feld(nrFeld);
        }
      }
    }

    Sa.gibSammlungDauerFrei(saNrnMoegliche_Prioritaet_anzahlEroberbareFelder);
    Sa.gibSammlungDauerFrei(saNrnMoegliche_Prioritaet_W);
    Sa.gibSammlungDauerFrei(saPunktzahlBewerfbar_W);
    Sa.gibSammlungDauerFrei(saBenoetigteWuerfelzahl_W);
    Sa.gibSammlungDauerFrei(saSchritte_W);
    Sa.gibSammlungDauerFrei(saAnzahlEroberbareFelder_W2);
    Sa.gibSammlungDauerFrei(saNrnMoegliche_Zuege_W);
    Sa.gibSammlungDauerFrei(saAnzahlEroberbareFelder_W);
    Sa.gibSammlungDauerFrei(saNrnFelderGangbar_W);
    return feldNach;
  }


    static boolean dasAktuelleFzWurdeNACHGERUECKTsonder;

    // Liefert die Anzahl eroberbarer Felder des Zuges, oder -1 wenn der Zug nicht moeglich ist
    static int zugAufFeld(J_Fahrzeug fz, J_Feld feldVon, J_Feld feldNach, boolean zugAusfuehren, boolean fuerBeigeordneteFelder_Wunschfeld, boolean vonAnfangsSITUATIONAus, boolean ohnePruefungTankfuellung, boolean feldWunsch_selber_NICHT_setzen, byte spieler) throws Ausnahme {
        boolean nichtZugaenglich;
        if (fuerBeigeordneteFelder_Wunschfeld && istUnsichtbar(feldNach)) {
            return -1;
        }
        int dx = dPosX(feldVon, feldNach);
        int dy = dPosY(feldVon, feldNach);
        int dxAbs = M.abs(dx);
        int dyAbs = M.abs(dy);
        if (fz.schnell) {
            // A fast vehicle may move up to 2 per axis but at most 3 in total, so 2 by 1 is
            // allowed and 2 by 2 is not. A slow vehicle may move one step, diagonals included.
            if (dxAbs > 2 || dyAbs > 2 || dxAbs + dyAbs > 3) {
                return -1;
            }
        } else {
            if (dxAbs > 1 || dyAbs > 1) {
                return -1;
            }
        }
        nichtZugaenglich = !feldNach.istZugaenglich(fz);
        // An otherwise inaccessible target of landscape type 1 is still allowed when it is the
        // vehicle's starting field and the owner of its current field is not
        // spieler_KI_beiSpielGegenKIgegner.
        if (nichtZugaenglich && feldNach.landschaftstyp==1 && fz.feldAnfangs.nr==feldNach.nr) {
            byte besitzer = fz.feld.besitzer_aktuell();
            if (besitzer!=spieler_KI_beiSpielGegenKIgegner) {
                nichtZugaenglich = false;
            }
        }
        if (nichtZugaenglich) {
            return -1;
        }
        
        boolean kannAlsWunschfeldVorgemerktWerden = kannAlsWunschfeldVorgemerktWerden(feldNach, fz);

        if (!kannAlsWunschfeldVorgemerktWerden && (istUnsichtbar(feldNach) || feldNach.fz!=null && !fzIstSELBERAufDiesemFeld(feldNach, fz))) {
            return -1;
        }
        boolean tankReichtNicht = false;
        if (!ohnePruefungTankfuellung) {
            byte anzahlTankfuellungen;
            if (!vonAnfangsSITUATIONAus) {
                anzahlTankfuellungen = fz.anzahlTankfuellungen();
            } else {
                anzahlTankfuellungen = fz.anzahlTankfuellungen_Anfangs();
            }
            int dxAbs_plus_dyAbs = dxAbs+dyAbs;
            // A surplus of fills always suffices. At an exact match, a straight move fails if one
            // of the fills belongs to the axis that is not used.
            if (anzahlTankfuellungen < dxAbs_plus_dyAbs) {
                tankReichtNicht = true;
            } else if (anzahlTankfuellungen == dxAbs_plus_dyAbs) {
                if (dxAbs==0 && fz.tankX || dyAbs==0 && fz.tankY) {
                    tankReichtNicht = true; // rein waagerechter bzw. senkrechter Zug, die Richtungsfuellung reicht nicht
                } else {
                    tankReichtNicht = false;
                }
            }
        }
        Sa saNrnWunschfeld_FelderNach = null;
        Sa saNrnOptimal = null;
        // Exactly one collection is taken here and the matching one is released at the end. All
        // earlier returns happen before this point, and after it the method has a single exit.
        if (kannAlsWunschfeldVorgemerktWerden) {
            saNrnWunschfeld_FelderNach = Sa.holeSammlungDauerUndLeere();
        } else {
            saNrnOptimal = Sa.holeSammlungDauerUndLeere();
        }

        if (kannAlsWunschfeldVorgemerktWerden) {
            if (!feldWunsch_selber_NICHT_setzen) {
                feldWunsch_selber = feldNach;
            }
        } else {
            leereVariable_wegeMax();
        }
        byte anzahlGangbareWege_max = 0;
        boolean nichtMoeglich = false;
        byte kategorie_Zug = 0;
        // Categories: 1 means staying, 2 one orthogonal step, 3 two steps straight with one path,
        // 4 one diagonal step with two paths, and 5 a 2-by-1 jump with three paths. Larger
        // distances were rejected above.
        switch (dxAbs+dyAbs) {
            case 0:
                kategorie_Zug = 1;
                break;
            case 1:
                kategorie_Zug = 2;
                break;
            case 2:
                if (dxAbs==2 || dyAbs==2) {
                    kategorie_Zug = 3;
                    anzahlGangbareWege_max = 1;
                } else {
                    kategorie_Zug = 4;
                    anzahlGangbareWege_max = 2;
                }
                break;
            case 3:
                kategorie_Zug = 5;
                anzahlGangbareWege_max = 3;
                break;
        }
        int anzahlFelderEroberbar_max = 0;
        J_Feld feld_dx, feld_dy;
        switch (kategorie_Zug) {
            case 1:
                break;
            case 2:
                if (kannAlsWunschfeldVorgemerktWerden) {
                    feldNach = fz.feld;
                }
                break;
            default:
                // kategorie_Zug = 3, 4 oder 5
                feld_dx = feld(feldVon.posX+(dx>0? 1: -1), feldVon.posY);
                feld_dy = feld(feldVon.posX, feldVon.posY+(dy>0? 1: -1));

                boolean fall_quer = dxAbs>dyAbs? true: false;
                J_Feld feld_1 = fall_quer? feld_dx: feld_dy;
                J_Feld feld_2 = fall_quer? feld(feld_1.posX, feld_1.posY+dy): feld(feld_1.posX+dx, feld_1.posY);
                J_Feld feld_1a = fall_quer? feld(feld_1.posX+dx/2, feld_1.posY): feld(feld_1.posX, feld_1.posY+dy/2);

                byte anzahlGangbareWege = 0;
                int iVariante9 = anzahlGangbareWege_max;
                J_Feld feld;
                for (int iVariante = 1; iVariante <= iVariante9; iVariante++) {
                    if (kategorie_Zug==3) {
                        feld = feld_1;
                        if (kannAlsWunschfeldVorgemerktWerden) {
                            saNrnWunschfeld_FelderNach.fuegeHinzu(feld.nr);
                        } else {
                            if (kannDurchzogenWerden_Komplex(feld, fz, spieler)) {
                                anzahlGangbareWege++;
                                ggfs_Eroberbar_updaten(fz, feld, anzahlGangbareWege);
                            }
                        }
                    } else if (kategorie_Zug==4) {
                        feld = iVariante==1? feld_dx: feld_dy;
                        if (kannAlsWunschfeldVorgemerktWerden) {
                            if (iVariante==1) {
                                saNrnWunschfeld_FelderNach.fuegeHinzu(fz.feld.nr);
                            }
                            saNrnWunschfeld_FelderNach.fuegeHinzu(feld.nr);
                        } else {
                            anzahlGangbareWege++;
                            ggfs_Eroberbar_updaten(fz, feld, anzahlGangbareWege);
                        }
                    } else {
                        switch (iVariante) {
                            case 1:
                                if (kannAlsWunschfeldVorgemerktWerden) {
                                    saNrnWunschfeld_FelderNach.fuegeHinzu(feld_1.nr);
                                } else {
                                    if (kannDurchzogenWerden_Komplex(feld_1, fz, spieler)) {
                                        anzahlGangbareWege++;
                                        ggfs_Eroberbar_updaten(fz, feld_1, anzahlGangbareWege);
                                        // Zwischenfeld des Weges ebenfalls verbuchen
                                        feld = fall_quer? feld(feld_1.posX+dx/2, feld_1.posY): feld(feld_1.posX, feld_1.posY+dy/2);
                                        feld = feld_1a;
                                        ggfs_Eroberbar_updaten(fz, feld, anzahlGangbareWege);
                                    }
                                }
                                break;
                            case 2:
                                if (kannAlsWunschfeldVorgemerktWerden) {
                                    saNrnWunschfeld_FelderNach.fuegeHinzu(feld_2.nr);
                                } else {
                                    if (kannDurchzogenWerden_Komplex(feld_2, fz, spieler)) {
                                        anzahlGangbareWege++;
                                        ggfs_Eroberbar_updaten(fz, feld_2, anzahlGangbareWege);
                                        // Zwischenfeld des Weges ebenfalls verbuchen
                                        feld = fall_quer? feld(feld_2.posX-dx/2, feld_2.posY): feld(feld_2.posX, feld_2.posY-dy/2);
                                        ggfs_Eroberbar_updaten(fz, feld, anzahlGangbareWege);
                                    }
                                }
                                break;
                            case 3:
                                if (kannAlsWunschfeldVorgemerktWerden) {
                                    saNrnWunschfeld_FelderNach.fuegeHinzu(feld_1a.nr);
                                } else {
                                    // The middle path counts as passable if either of its two
                                    // fields can be passed, and both fields are booked for it.
                                    if (kannDurchzogenWerden_Komplex(feld_1, fz, spieler) || kannDurchzogenWerden_Komplex(feld_2, fz, spieler)) {
                                        anzahlGangbareWege++;
                                        ggfs_Eroberbar_updaten(fz, feld_1, anzahlGangbareWege);
                                        ggfs_Eroberbar_updaten(fz, feld_2, anzahlGangbareWege);
                                    }
                                }
                                break;
                        }
                    }
                }
                if (kannAlsWunschfeldVorgemerktWerden) {
                    if (saNrnWunschfeld_FelderNach.laenge()==0) {
                        nichtMoeglich = true;
                    } else {
                        feldNach = ermittleFeldNachAusSammlung_WUNSCHFELD(fz, feldVon, saNrnWunschfeld_FelderNach, vonAnfangsSITUATIONAus, tankReichtNicht, wiAnzahlEroberbareFelder_max, spieler, zugAusfuehren);
                        if (feldNach==null) {
                            nichtMoeglich = true;
                        } else {
                            nichtMoeglich = false;
                        }
                    }
                } else {
                    if (anzahlGangbareWege == 0) {
                        nichtMoeglich = true;
                    } else {
                        // Wege mit den meisten eroberbaren Feldern sammeln
                        int anzahlFelderEroberbar;
                        int iWeg9 = anzahlGangbareWege;
                        // Path numbers are 1-based and contiguous, because each passable path
                        // takes the counter value right after its increment. A blocked variant
                        // leaves no gap: if variant 1 is blocked in category 5, variant 2 becomes
                        // path 1. Ties are all kept and a strict improvement clears the list. With
                        // tallies 2, 3, 3 the list ends as paths 2 and 3 with maximum 3. A path
                        // with zero conquerable fields is still kept, since the maximum starts at
                        // 0.
                        for (int iWeg = 1; iWeg <= iWeg9; iWeg++) {
                            anzahlFelderEroberbar = anzahlFelderEroberbar_array[iWeg];
                            if (anzahlFelderEroberbar >= anzahlFelderEroberbar_max) {
                                if (anzahlFelderEroberbar > anzahlFelderEroberbar_max) {
                                    saNrnOptimal.leere();
                                    anzahlFelderEroberbar_max = anzahlFelderEroberbar;
                                }
                                saNrnOptimal.fuegeHinzu(iWeg);
                            }
                        }
                    }
                }
                break;
        }
        // Unless this counter is 0, a short tank does not veto the move, nothing is executed and
        // feldWunsch_feldNach stays as it was.
        if (nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER==0) {
            // A short tank only turns into a refusal here, after the paths have been tallied. The
            // static flag is set but never cleared in this method.
            if (tankReichtNicht) {
                tankReichtNichtSPEZIAL = true;
                nichtMoeglich = true;
            }
            if (!nichtMoeglich) {
                if (kannAlsWunschfeldVorgemerktWerden) {
                    anzahlFelderEroberbar_max = wiAnzahlEroberbareFelder_max.n;
                } else {
                     if (istEroberbar_aktuell(feldNach, fz)) {
                        anzahlFelderEroberbar_max++;
                    }
                }
                if (zugAusfuehren) {
                    J_Feld feld_fz = fz.feld;
                    // If the vehicle has no field, the starting field stands in as the field to
                    // clear and repaint.
                    if (feld_fz == null) {
                        feld_fz = feldVon;
                    }
                    fuegeFeldZuRepaintHinzu(feld_fz, 0);
                    J_Feld feld_Letztes = feldVon;
                    int laenge = saNrnOptimal.laenge();
                    if (laenge > 0) {
                        // bei mehreren gleich guten Wegen zufaellig waehlen
                        int pos = 1;
                        if (laenge > 1) {
                            if (bedingung_test()) {}
                            pos = M.zufallszahl_aus_max(laenge);
                        }
                        int nrWeg = saNrnOptimal.wertAn(pos);
                        Sa sa = saNrnFelderEroberbar[nrWeg];
                        int i9 = sa.laenge();
                        int nrFeld;
                        J_Feld feld;
                        // The vehicle steps through the booked fields of the chosen path one at a
                        // time, and feld_Letztes carries the current position. With no chosen path
                        // it steps straight to the target.
                        for (int i1 = 1; i1 <= i9; i1++) {
                            nrFeld = sa.wertAn(i1);
                            feld = feld(nrFeld);
                            feld_Letztes = ggfs_einzelzugZuHorizontalOderVertikalBenachbartemFeld(fz, feld_Letztes, feld, false);
                        }
                    }
                    feld_Letztes = ggfs_einzelzugZuHorizontalOderVertikalBenachbartemFeld(fz, feld_Letztes, feldNach, false);
                    boolean ggfsNullsetzen=false;
                    // The old field keeps its vehicle only when it is a KI camp field, the current
                    // vehicle was moved up, and another vehicle stands there. This runs before the
                    // new field is assigned, so a zero-distance move clears the field and then
                    // puts the vehicle back on it.
                    if (feld_fz.fz!=null) {
                        if (feld_fz.fz.nr == fz.nr) {
                            ggfsNullsetzen=true;
                        } else {
                            ggfsNullsetzen=false;
                        }
                    }
                    if (!feldIstCampVonSpieler_KI(feld_fz) || (!dasAktuelleFzWurdeNACHGERUECKTsonder || ggfsNullsetzen)) {
                        feld_fz.fz = null;
                    }

                    fz.feld = feldNach;
                    feldNach.fz = fz;

                    // Tankfuellungen entsprechend der gefahrenen Strecke verbrauchen
                    int dxA=dxAbs, dyA=dyAbs;
                    // Each unit of distance along x uses tankX first and then tankXY, and the same
                    // holds for y. For a move of 2 across and 1 down, the first round clears tankX
                    // and tankY and the second clears tankXY. This matches the check above: a
                    // straight move of 1 with only tankX set is refused.
                    while (dxA>0 || dyA>0) {
                        if (dxA > 0) {
                            if (fz.tankX) {
                                fz.tankX = false;
                            } else {
                                fz.tankXY = false;
                            }
                            dxA--;
                        }
                        if (dyA > 0) {
                            if (fz.tankY) {
                                fz.tankY = false;
                            } else {
                                fz.tankXY = false;
                            }
                            dyA--;
                        }
                    }
                    
                    if (istNachSchlenkerWiederAufAnfangspositionUndHatDabei(fz, feldNach)==1) {
                        setzeSchlenkerZurueck(fz, feldNach);
                    }
                }
                // This is set even when the move is only evaluated, not executed.
                feldWunsch_feldNach = feldNach;
            }
        }

        if (kannAlsWunschfeldVorgemerktWerden) {
            Sa.gibSammlungDauerFrei(saNrnWunschfeld_FelderNach);
        } else {
            Sa.gibSammlungDauerFrei(saNrnOptimal);
        }
        return !nichtMoeglich? anzahlFelderEroberbar_max: -1;
    }
	





   static boolean dasImMOMENTnochaktiveFzWurdeSoebenNachgeruecktSPEZIAL;

   static J_Fahrzeug fzFuerAktivierungSPEZIAL;








   // (Zur Benutzung durch eins der Computersysteme.)
   // Waehlt aus den uebergebenen Feldern das Zielfeld mit der hoechsten Prioritaet fuer das aktive Fahrzeug.
   static J_Feld ermittleFeldNachAusSammlung_NORMAL(final J_Fahrzeug fzAktiv, final J_Feld feldVon, final Sa saNrnFelder, final boolean vonAnfangsSITUATIONAus, final boolean tankReichtNicht, final Sa saNrnFelderWennUnsichtbar_1, final byte spieler) throws Ausnahme {
      J_Feld feldNach = null;

      int anzahlZuege_min = -1;
      int anzahlSchritte_max = 0;
      int benoetigteWuerfelzahl_min = 0;

      final Sa saNrnFelderGangbar_N = Sa.holeSammlungDauerUndLeere();
      final Sa saAnzahlEroberbareFelder_N = Sa.holeSammlungDauerUndLeere();
      final Sa saNrnFelderWennUnsichtbar_2 = Sa.holeSammlungDauerUndLeere();

      final Sa saNrnMoegliche_Zuege_N = Sa.holeSammlungDauerUndLeere();
      final Sa saNrnMoegliche_Zuege_nrFeldWennUnsichtbar = Sa.holeSammlungDauerUndLeere();
      final Sa saAnzahlEroberbareFelder_N2 = Sa.holeSammlungDauerUndLeere();
      final Sa saSchritte_N = Sa.holeSammlungDauerUndLeere();
      final Sa saBenoetigteWuerfelzahl_N = Sa.holeSammlungDauerUndLeere();
      final Sa saPunktzahlBewerfbar_N = Sa.holeSammlungDauerUndLeere();
      final Sa saNrnMoegliche_Prioritaet_N = Sa.holeSammlungDauerUndLeere();
      final Sa saNrnMoegliche_Prioritaet_nrFeldWennUnsichtbar = Sa.holeSammlungDauerUndLeere();

      int nr;

      final byte sonderThema = fzAktiv.machtGeradeUmwegOderVerbindung();
      // Special topics 6 and 7 never trigger the search for a special target vehicle.
      final boolean speziellesZielfahrzeugSuchen = fzAktiv.lang && (sonderThema <= 5 || sonderThema >= 8);
      mindestensEINspeziellesZielfahrzeugWurdeGefunden = false;
      for (int i = 1, iStop = saNrnFelder.laenge(); i <= iStop; i++) {
         nr = saNrnFelder.wertAn(i);

         final J_Feld feld = feld(nr);

         int anzahlEroberbareFelder = -1;
         // The own camp is skipped once fz_KI_Letztes is set. The value -1 then marks the field as
         // not reachable, so it is dropped.
         if (feld.nr != camp(spielerAktiv).nr || fz_KI_Letztes == null) {
            anzahlEroberbareFelder = zugAufFeld(fzAktiv, feldVon, feld, false, false, vonAnfangsSITUATIONAus, true, true, spieler);
         }

         if (anzahlEroberbareFelder != -1) {
            final int nrFeldWennUnsichtbar = saNrnFelderWennUnsichtbar_1.wertAn(i);
            saNrnFelderWennUnsichtbar_2.fuegeHinzu(nrFeldWennUnsichtbar);
            // When the field carries a wish field and an earlier wish target is still stored, that
            // target's number is recorded instead of the visited field. The later lists then score
            // and return the earlier target.
            if (nrFeldWennUnsichtbar > 0 && feldWunsch_feldNach != null) {
               nr = feldWunsch_feldNach.nr;
            }
            saNrnFelderGangbar_N.fuegeHinzu(nr);
            saAnzahlEroberbareFelder_N.fuegeHinzu(anzahlEroberbareFelder);

            if (speziellesZielfahrzeugSuchen || nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER > 0) {
               // Every collection taken from holeSammlungDauerUndLeere is handed back with
               // gibSammlungDauerFrei, including this one.
               final Sa saNrnFze = Sa.holeSammlungDauerUndLeere();
               sammleNrnInUmgebung_KI(fzAktiv, feld, (byte) 2, saNrnFze, null, spieler, false);
               if (nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER == 0) {
                  berechne_punktzahlBewerfbar_KI(fzAktiv, saNrnFze, feld);
               }
               Sa.gibSammlungDauerFrei(saNrnFze);
            }
         }

         // In the camp-shooting mode, a vehicle that should save ammunition stops after the first
         // field.
         if (nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER > 0 && fzAktiv.sollMunitionGgfsFuerBesetztesEigenesCampAufsparen) {
            break;
         }
      }


      // In the camp-shooting mode no target is chosen, so the method returns null.
      if (nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER == 0) {

         final byte delta = deltaBereiche(nrBoard_g, (byte) 2);
         final boolean naheAnEigenemCamp = naheAnFeld(camp(spielerAktiv), delta, fzAktiv.feldAnfangs);
         final boolean fz_naheAmEigenenCamp_sollNichtZUschnellVorangehen = naheAnEigenemCamp && fzAktiv.machtGeradeUmwegOderVerbindung() == 0;


         for (int i = 1, iStop = saNrnFelderGangbar_N.laenge(); i <= iStop; i++) {
            nr = saNrnFelderGangbar_N.wertAn(i);

            final J_Feld feld = feld(nr);

            int anzahlZuege = 0;
            final int nrFeldWennUnsichtbar;
            camp(spielerAktiv);
            final J_Feld feldAktuell = fzAktiv.feld;
            if (!mindestensEINspeziellesZielfahrzeugWurdeGefunden && !fz_naheAmEigenenCamp_sollNichtZUschnellVorangehen) {
               nrFeldWennUnsichtbar = saNrnFelderWennUnsichtbar_2.wertAn(i);
               final J_Feld feld_tmp = nrFeldWennUnsichtbar == 0 ? feld : feld(nrFeldWennUnsichtbar);

               byte spielerFuer_anzahlZuege = spielerAktiv;
               if (fzAktiv.sollRichtungEigenesCampZurueckgehen) {
                  spielerFuer_anzahlZuege = andererSpieler();
               }

               anzahlZuege = anzahlZuege_BisZumZielfeld(spielerFuer_anzahlZuege, kategorie_Zuege(fzAktiv), fzAktiv, feld_tmp);

               final int benoetigteWuerfelzahl = berechne_benoetigteWuerfelzahl_KI(fzAktiv, feld_tmp, spieler);
               if (benoetigteWuerfelzahl <= 3) {
                  // A target needing a die roll of 3 or less gets the largest move count, so it is
                  // kept only when every other field needs as many moves. When a special target
                  // was found or the vehicle is near its own camp, anzahlZuege stays 0 and all
                  // fields tie.
                  anzahlZuege = zahlenwert_groesserAlsAlle;
               }
            } else {
               nrFeldWennUnsichtbar = 0;
            }


            // The first move count seeds the minimum, replacing the -1 marker.
            if (anzahlZuege_min == -1) {
               anzahlZuege_min = anzahlZuege;
            }


            // Only fields with the fewest moves survive. A new minimum clears every parallel list,
            // so index i stays aligned across all of them.
            if (anzahlZuege <= anzahlZuege_min) {
               if (anzahlZuege < anzahlZuege_min) {
                  saNrnMoegliche_Zuege_N.leere();
                  saNrnMoegliche_Zuege_nrFeldWennUnsichtbar.leere();
                  anzahlZuege_min = anzahlZuege;
                  saAnzahlEroberbareFelder_N2.leere();
                  anzahlSchritte_max = 0;
                  saSchritte_N.leere();
                  benoetigteWuerfelzahl_min = 0;
                  saBenoetigteWuerfelzahl_N.leere();
                  saPunktzahlBewerfbar_N.leere();
               }


               saNrnMoegliche_Zuege_N.fuegeHinzu(nr);
               saNrnMoegliche_Zuege_nrFeldWennUnsichtbar.fuegeHinzu(nrFeldWennUnsichtbar);
               final int anzahlEroberbareFelder = saAnzahlEroberbareFelder_N.wertAn(i);
               saAnzahlEroberbareFelder_N2.fuegeHinzu(anzahlEroberbareFelder);


               final int benoetigteWuerfelzahl = berechne_benoetigteWuerfelzahl_KI(fzAktiv, feld, spieler);
               benoetigteWuerfelzahl_min = M.minSpezial(benoetigteWuerfelzahl_min, benoetigteWuerfelzahl);
               saBenoetigteWuerfelzahl_N.fuegeHinzu(benoetigteWuerfelzahl);


               final Sa saNrnFze = Sa.holeSammlungDauerUndLeere();
               sammleNrnInUmgebung_KI(fzAktiv, feld, (byte) 2, saNrnFze, null, spieler, false);
               J_Feld feldMitte_fuer_speziellesZielfahrzeug = null;
               if (mindestensEINspeziellesZielfahrzeugWurdeGefunden) {
                  feldMitte_fuer_speziellesZielfahrzeug = feld;
               }
               final int punktzahlBewerfbar = berechne_punktzahlBewerfbar_KI(fzAktiv, saNrnFze, feldMitte_fuer_speziellesZielfahrzeug);
               saPunktzahlBewerfbar_N.fuegeHinzu(punktzahlBewerfbar);
               Sa.gibSammlungDauerFrei(saNrnFze);


               byte spielerFuer_anzahlSchritte = spielerAktiv;
               boolean b1 = fzAktiv.sollRichtungEigenesCampZurueckgehen;
               // A vehicle with drueber set counts steps from the other player's side once a
               // special target was found, the same way as when returning to its own camp.
               if (!b1 && fzAktiv.drueber && mindestensEINspeziellesZielfahrzeugWurdeGefunden) {
                  b1 = true;
               }
               if (b1) {
                  spielerFuer_anzahlSchritte = andererSpieler();
               }
               final int anzahlSchritte = anzahlSchritte_BisZumZielfeld(spielerFuer_anzahlSchritte, fzAktiv, feld);
               anzahlSchritte_max = M.max(anzahlSchritte_max, anzahlSchritte);
               saSchritte_N.fuegeHinzu(anzahlSchritte);
            }
         }
         final boolean gibInKeinFallDurchSchleifeIrgendwo_TMP_BEGINN_FUER_SPRUNG_UNTEN;
         int laenge = saNrnMoegliche_Zuege_N.laenge();
         // Without candidates, or when the tank does not suffice, scoring is skipped and the
         // priority list stays empty.
         if (laenge == 0 || tankReichtNicht) {
            gibInKeinFallDurchSchleifeIrgendwo_TMP_BEGINN_FUER_SPRUNG_UNTEN = true;
         } else {
            gibInKeinFallDurchSchleifeIrgendwo_TMP_BEGINN_FUER_SPRUNG_UNTEN = false;
         }
         if (!gibInKeinFallDurchSchleifeIrgendwo_TMP_BEGINN_FUER_SPRUNG_UNTEN) {

            int prioritaet_max = 0;
               for (int i = 1, iStop = laenge; i <= iStop; i++) {
                  final int nr_tmp = saNrnMoegliche_Zuege_N.wertAn(i);
                  final J_Feld feld_tmp = feld(nr_tmp);

                  final int nrFeldWennUnsichtbar = saNrnMoegliche_Zuege_nrFeldWennUnsichtbar.wertAn(i);

                  final int faktor = 1;
                  final int anzahlEroberbareFelder = faktor * saAnzahlEroberbareFelder_N2.wertAn(i);
                  final int benoetigteWuerfelzahl = saBenoetigteWuerfelzahl_N.wertAn(i);
                  final int punktzahlBewerfbar = saPunktzahlBewerfbar_N.wertAn(i);
                  // Example: steps 3 with a maximum of 7 gives 4, and TMP2 = 4 * 10 / 2 = 20. Each
                  // doubling below applies independently, so both together give 16 and then 80.
                  int deltaSchritte = anzahlSchritte_max - saSchritte_N.wertAn(i); // (Wenn "deltaSchritte" hoch ist, dann ist "anzahlSchritte" niedrig.)

                  if (fz_naheAmEigenenCamp_sollNichtZUschnellVorangehen) {
                     deltaSchritte *= 2;
                  }

                  if (fzAktiv.sollRichtungEigenesCampZurueckgehen && fzAktiv.darfInCamp()) {
                     deltaSchritte *= 2;
                  }


                  final int zahlenwert_eigeneKompetenz = 10;

                  // Example: 2 conquerable fields give 20, deltaSchritte 4 gives 20, a die roll of
                  // 5 against a minimum of 3 gives 20, and 7 throwable points give 7, for 67 in
                  // total.
                  final int prioritaet_TMP1 = anzahlEroberbareFelder * zahlenwert_eigeneKompetenz;
                  final int prioritaet_TMP2 = deltaSchritte * zahlenwert_eigeneKompetenz / 2;
                  final int prioritaet_TMP3 = (benoetigteWuerfelzahl - benoetigteWuerfelzahl_min) * zahlenwert_eigeneKompetenz;
                  final int prioritaet_TMP4 = punktzahlBewerfbar * 1;
                  int prioritaet = prioritaet_TMP1 + prioritaet_TMP2 + prioritaet_TMP3 + prioritaet_TMP4;


                  // Forces the own camp to the top when it should be occupied and no previous
                  // computer vehicle is set.
                  if (imEigenenCampSollteEinFahrzeugSein && fz_KI_Letztes == null && fzAktiv.darfInCamp() && feld_tmp.nr == camp(spielerAktiv).nr) {
                     prioritaet = zahlenwert_groesserAlsAlle;
                  }

                  final int nr_tmp_ausser = camp(andererSpieler()).nr;

                  // Naehe zum gegnerischen Camp erhoeht die Prioritaet.
                  final J_Feld campGegner = camp_gegner();
                  final int dxAbs = dPosXabs(campGegner, feld_tmp);
                  final int dyAbs = dPosYabs(campGegner, feld_tmp);
                  // An orthogonal neighbour of the enemy camp adds 20, a diagonal one adds 10, and
                  // the camp itself adds 1000.
                  if (dxAbs + dyAbs == 0 + 1) {
                     prioritaet += 20;
                  } else if (dxAbs == 0 + 1 && dyAbs == 0 + 1) {
                     prioritaet += 10;
                  } else if (dxAbs == 0 && dyAbs == 0) {
                     prioritaet += 1000;
                  }


                  // With a special target found, a field needing a die roll of 1 to 4 drops to
                  // priority 0.
                  if (mindestensEINspeziellesZielfahrzeugWurdeGefunden && benoetigteWuerfelzahl > 0 && benoetigteWuerfelzahl <= 4) {
                     prioritaet = 0;
                  }


                  // prioritaet_max starts at 0, so a field with negative priority is never added.
                  // A field whose priority was forced to 0 can still tie.
                  if (prioritaet >= prioritaet_max) {
                     if (prioritaet > prioritaet_max) {
                        // Hoechste Prioritaet
                        saNrnMoegliche_Prioritaet_N.leere();
                        saNrnMoegliche_Prioritaet_nrFeldWennUnsichtbar.leere();
                        prioritaet_max = prioritaet;
                     }
                     saNrnMoegliche_Prioritaet_N.fuegeHinzu(nr_tmp);
                     saNrnMoegliche_Prioritaet_nrFeldWennUnsichtbar.fuegeHinzu(nrFeldWennUnsichtbar);
                  }


               }

         }


         int pos;

         laenge = saNrnMoegliche_Prioritaet_N.laenge();
         if (laenge > 1) {
            int anzahlZuege_bzw_nichtFuerWunschfeld_min = -1;
            final Sa saNrnOptimal_tmp = Sa.holeSammlungDauerUndLeere();
            final Sa saNrnOptimal_nrFeldWennUnsichtbar_tmp = Sa.holeSammlungDauerUndLeere();
            for (int i = 1, iStop_MAX = laenge; i <= iStop_MAX; i++) {
               int nr_tmp = saNrnMoegliche_Prioritaet_N.wertAn(i);
               final J_Feld feld_tmp = feld(nr_tmp);

               int nrFeldWennUnsichtbar = saNrnMoegliche_Prioritaet_nrFeldWennUnsichtbar.wertAn(i); // Spiegelt das Wunschfeld wider.
               // Fields that carry a wish field score 0 and the others score 1. The lower value
               // wins, so wish fields are preferred among equal priorities.
               final int anzahlZuege_bzw_nichtFuerWunschfeld = (nrFeldWennUnsichtbar == 0 ? 1 : 0);

               if (anzahlZuege_bzw_nichtFuerWunschfeld_min == -1) {
                  anzahlZuege_bzw_nichtFuerWunschfeld_min = anzahlZuege_bzw_nichtFuerWunschfeld;
               }

               if (anzahlZuege_bzw_nichtFuerWunschfeld <= anzahlZuege_bzw_nichtFuerWunschfeld_min) {
                  if (anzahlZuege_bzw_nichtFuerWunschfeld < anzahlZuege_bzw_nichtFuerWunschfeld_min) {
                     saNrnOptimal_tmp.leere();
                     saNrnOptimal_nrFeldWennUnsichtbar_tmp.leere();
                     anzahlZuege_bzw_nichtFuerWunschfeld_min = anzahlZuege_bzw_nichtFuerWunschfeld;
                  }
                  saNrnOptimal_tmp.fuegeHinzu(nr_tmp);
                  saNrnOptimal_nrFeldWennUnsichtbar_tmp.fuegeHinzu(nrFeldWennUnsichtbar);
               }
            }

            saNrnMoegliche_Prioritaet_N.setzeAus(saNrnOptimal_tmp);
            saNrnMoegliche_Prioritaet_nrFeldWennUnsichtbar.setzeAus(saNrnOptimal_nrFeldWennUnsichtbar_tmp);
            laenge = saNrnMoegliche_Prioritaet_N.laenge();
            Sa.gibSammlungDauerFrei(saNrnOptimal_nrFeldWennUnsichtbar_tmp);
            Sa.gibSammlungDauerFrei(saNrnOptimal_tmp);
         }
         boolean fertig = false;
         pos = 1;

         if (bedingung_test()) {
         }

         if (laenge > 1) {
            if (!fzAktiv.ersterZug_KI_wurdeDurchZufallEntschieden_KEINwunschfeld) {
               fzAktiv.ersterZug_KI_wurdeDurchZufallEntschieden_KEINwunschfeld = true;
            } else {
               feldNach = fzAktiv.feld;
               fertig = true;
            }
            if (!fertig) {
               pos = M.zufallszahl_aus_max(laenge);
            }
         }
         int nrFeldWennUnsichtbar = 0;
         if (!fertig) {
            nr = saNrnMoegliche_Prioritaet_N.wertAn(pos);
            nrFeldWennUnsichtbar = saNrnMoegliche_Prioritaet_nrFeldWennUnsichtbar.wertAn(pos); // Spiegelt das Wunschfeld wider.
            feldNach = feld(nr);
         }
         // The wish field and its target are remembered for zugAusfuehren_Normal_NICHT_KI.
         if (nrFeldWennUnsichtbar > 0) {
            feldWunsch_selber = feld(nrFeldWennUnsichtbar);
            feldWunsch_feldNach = feldNach;
            fzAktiv.ersterZug_KI_wurdeDurchZufallEntschieden_KEINwunschfeld = false;
         }
      }

      Sa.gibSammlungDauerFrei(saNrnMoegliche_Prioritaet_nrFeldWennUnsichtbar);
      Sa.gibSammlungDauerFrei(saNrnMoegliche_Prioritaet_N);
      Sa.gibSammlungDauerFrei(saPunktzahlBewerfbar_N);
      Sa.gibSammlungDauerFrei(saBenoetigteWuerfelzahl_N);
      Sa.gibSammlungDauerFrei(saSchritte_N);
      Sa.gibSammlungDauerFrei(saAnzahlEroberbareFelder_N2);
      Sa.gibSammlungDauerFrei(saNrnMoegliche_Zuege_nrFeldWennUnsichtbar);
      Sa.gibSammlungDauerFrei(saNrnMoegliche_Zuege_N);
      Sa.gibSammlungDauerFrei(saNrnFelderWennUnsichtbar_2);
      Sa.gibSammlungDauerFrei(saAnzahlEroberbareFelder_N);
      Sa.gibSammlungDauerFrei(saNrnFelderGangbar_N);

      return feldNach;
   }


   static void zugAusfuehren_Normal_NICHT_KI(final J_Fahrzeug fzAktiv, final J_Feld feldVon, J_Feld feldNach, final byte spieler) throws Ausnahme {
      if (p.ausfuehren) {
         // A remembered wish target replaces the requested target.
         if (feldWunsch_selber != null) {
            feldNach = feldWunsch_feldNach;
         }

         // Saved before m_ggfsRuecksetzenFeldWunsch and the move can change it.
         wurdeBereitsGezogen_oder_tankIstLeer_Vorher = fzAktiv.wurdeBereitsGezogen_oder_tankIstLeer;

         m_ggfsRuecksetzenFeldWunsch(fzAktiv);

         zugAufFeld(fzAktiv, feldVon, feldNach, true, false, false, true, false, spieler);

         // After the move, the vehicle faces its wish field and the field is marked for repaint.
         if (feldWunsch_selber != null) {
            fzAktiv.feldWunsch = feldWunsch_selber;
            fzAktiv.richtung = fzAktiv.feld.richtungNachFeld(feldWunsch_selber);
            feldWunsch_selber.istWunschfeldFuerFz = fzAktiv;
            fuegeFeldZuRepaintHinzu(feldWunsch_selber, 0);
         }

         final byte anzahlTankfuellungen_verfuegbar = fzAktiv.anzahlTankfuellungen();
         final boolean bedingung_tankfuellung = anzahlTankfuellungen_verfuegbar > 0 && fzAktiv.feldWunsch == null;
         boolean nichtWeiterschalten = (saFzeNaechste.positionErstesVorkommen(fzAktiv.nr) == 0 && bedingung_tankfuellung && !dasImMOMENTnochaktiveFzWurdeSoebenNachgeruecktSPEZIAL);

         fallsVorhandenEntferneFzAusSaFzeNaechste(fzAktiv);


         if (!nichtWeiterschalten) {
            if (fzNachgeruecktAberNochImCamp != null && fzAktiv.nr == fzNachgeruecktAberNochImCamp.nr) {
               fzNachgeruecktAberNochImCamp = null;
            }

            ggfsMerkeNAECHSTESfahrzeugZurAktivierungVor(fzAktiv);
         }


         // Gegnerisches Camp erreicht.
         if (fzAktiv.feldWunsch == null && feldNach.nr == camp_gegner().nr) {
            ggfs_initSonderThema((byte) 14);
         }


         esWurdeBeiDIESERphaseBewegenBereitsEinFahrzeugGEZOGEN = true;

         // A vehicle moved up here becomes the next one to activate.
         final J_Fahrzeug fz_nachgerueckt = ggfsFahrzeugNachruecken_sowieGgfsNaechstesFzSetzen();
         if (fz_nachgerueckt != null) {
            dasImMOMENTnochaktiveFzWurdeSoebenNachgeruecktSPEZIAL = true;
            fzFuerAktivierungSPEZIAL = fz_nachgerueckt;
         }
      }
      // Set even when nothing is carried out.
      p.zulaessig = true;
   }


   static void setzeSchlenkerZurueck(final J_Fahrzeug fz, final J_Feld feldAktuell) throws Ausnahme {
      // The tank and the conquered fields are restored before the single step back to the starting
      // field.
      fz.stelleTankfuellungAnfangsWiederHer_und_rueckabwickleFelderErobert();
      ggfs_einzelzugZuHorizontalOderVertikalBenachbartemFeld(fz, fz.feldAnfangs, feldAktuell, true);
   }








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







static boolean
    istSpielGegenKIgegner = false;











/**
 * Tries the action on the pressed field first, then on its neighbour in the pressed direction. For
 * axis directions it then tries r+1 and finally r-1. The first field that accepts the action ends
 * the search.
 */
static void auswertung_randzone( byte kategorie, byte spieler ) {

J_Feld feld = feld_Gedrueckt;
byte richtung = r_gedrueckt_abs;
boolean istAktionAusgefuehrt = false;

istAktionAusgefuehrt = aktion_feld( kategorie, spieler, feld );
if ( !istAktionAusgefuehrt ) {
    J_Feld feldInRichtung = feld.feldInRichtung( richtung );
    if ( feldInRichtung != null ) {
        istAktionAusgefuehrt
            = aktion_feld( kategorie, spieler, feldInRichtung );
        }
    if ( !istAktionAusgefuehrt ) {
        if ( !richtungIstSchraeg( richtung ) ) {
            byte r_neu;
            for ( int iModus = 1; iModus <= 2; iModus++ ) {
                r_neu = (byte) ( richtung + ( iModus == 1 ? 1 : -1) );
                feldInRichtung = feld.feldInRichtung( r_neu );
                if ( feldInRichtung != null ) {
                    istAktionAusgefuehrt
                        = aktion_feld( kategorie, spieler, feldInRichtung );
                    }
                if ( istAktionAusgefuehrt ) break;
                }
            }
        }
    }

}


  static void berechneZone( byte gedrueckt_oder_Losgelassen ) {

J_Feld feld;

if ( gedrueckt_oder_Losgelassen == 1 ) feld = feld_Gedrueckt;
else feld = feld_Losgelassen;

int x = feld.posX, y = feld.posY;
zX[ gedrueckt_oder_Losgelassen ] = x;
zY[ gedrueckt_oder_Losgelassen ] = y;

byte r;
if ( gedrueckt_oder_Losgelassen == 1 ) r = rr[ 1 ];
else r = rr[ 2 ];

if ( r > 0 ) {
    // Directions 4 to 6 point west and 6 to 8 point south, so the zone's lower-left corner shifts
    // one field back. For example, r 6 moves both x and y down by one, and the 2x2 block then ends
    // at the field itself.
    if ( ( r >= 4 ) && ( r <= 6 ) ) x--;
    if ( ( r >= 6 ) && ( r <= 8 ) ) y--;

    final byte p;
    // Even directions are diagonals and get the 2x2 block (p 2); 1 and 5 (r % 4 == 1) get a
    // horizontal pair (p 1); 3 and 7 get a vertical pair (p 3).
    if ( !M.istUngerade( r ) ) p = 2;
    else if ( r % 4 == 1 ) p = 1;
    else p = 3;

    zX[ gedrueckt_oder_Losgelassen ] = x;
    zY[ gedrueckt_oder_Losgelassen ] = y;
    zP[ gedrueckt_oder_Losgelassen ] = p;
    }

}


  static void ggfsFuegeZu_saUmgebendeFelderFuerZone_hinzu(
    final Sa sa, int posX, int posY
    ) throws Ausnahme {

// Positions outside 1..posXmax and 1..posYmax are skipped silently, so a zone at the board edge
// yields fewer fields than anzahlFelderInUmgebung_max.
if ( ( posX < 1 ) || ( posX > posXmax ) || ( posY < 1 ) || ( posY > posYmax ) )
    return;

J_Feld feld = feld( posX, posY );
sa.fuegeHinzu( feld.nr );

}


  /**
   * Rebuilds sa from the zone stored by berechneZone: (x, y) always, then (x+1, y) for p 1 or 2,
   * (x, y+1) for p 3 or 2, and (x+1, y+1) only for p 2.
   */
  static void ermittle_saUmgebendeFelderFuerZone( Sa sa,
    byte gedrueckt_oder_Losgelassen
    ) throws Ausnahme {

sa.leere();
int x = zX[ gedrueckt_oder_Losgelassen ];
int y = zY[ gedrueckt_oder_Losgelassen ];
int p = zP[ gedrueckt_oder_Losgelassen ];

ggfsFuegeZu_saUmgebendeFelderFuerZone_hinzu( sa, x, y );
if ( p == 2 || p == 1 ) {
    ggfsFuegeZu_saUmgebendeFelderFuerZone_hinzu( sa, x + 1, y );
    }
if ( p == 2 ) {
    ggfsFuegeZu_saUmgebendeFelderFuerZone_hinzu( sa, x + 1, y + 1 );
    }
if ( p == 2 || p == 3 ) {
    ggfsFuegeZu_saUmgebendeFelderFuerZone_hinzu( sa, x, y + 1 );
    }

}


  /**
   * Categories 11 and 19 have two modes. Category 3 always uses mode 2, and an unknown category is
   * reported and yields 0.
   */
  static byte modusBedingung(
    byte kategorie, byte modusFall
    ) throws Ausnahme {

byte modusBedingung;
switch ( kategorie ) {
    case 3 :
        modusBedingung = 2;
        break;
    case 10 : case 18 : case 20 : case 21 : case 25 :
    case 41 : case 43 : case 45 : case 47 : case 51 :
    case 55 : case 56 : case 57 :
        modusBedingung = 1;
        break;
    case 11 :
        if ( modusFall == 1 ) modusBedingung = 1;
        else modusBedingung = 2;
        break;
    case 19 :
        if ( modusFall == 1 ) modusBedingung = 1;
        else modusBedingung = 2;
        break;
    default :
        p.programmierfehler(
            "modusBedingung ist 0" );
        modusBedingung = 0;
        break;
}

return modusBedingung;

}


  static void zuweisung_gueltiges_nrBoard_g( final byte nr ) {

nrBoard_g = nr;

}


  static boolean feldErfuelltBedingung( byte kategorie,
    byte modusFall,
    J_Feld feld
    ) throws Ausnahme {



boolean erfuelltBedingung = false;
int pX = feld.posX, pY = feld.posY;



switch ( kategorie ) {

case 3 :
{
    J_Fahrzeug fz = fzSichtbar( feld );
    if ( fz == null ) erfuelltBedingung = true;
    else erfuelltBedingung = false;
}
break;

case 10 :
{
    boolean istEIGENESfeld = istEIGENESfeld( feld );
    if ( istEIGENESfeld && feld.fz != null ) {
        erfuelltBedingung = true;
    }
    else {
        J_Fahrzeug fzAktiv = fzAktiv();
        if ( fzAktiv != null ) {
            if ( inAnfangsphase() ) {
                if ( istEIGENESfeld
                    && istFrei_aeltereVersion( feld, fzAktiv ) ) {
                    erfuelltBedingung = true;
                }
                else {
                    erfuelltBedingung = false;
                }
            }
            else {
                int iReturn;
                // This counts every field checked outside the opening phase, whether reachable or
                // not.
                anzahlFelder_ohneEigenesFz++;

                iReturn = zugAufFeld( fzAktiv, fzAktiv.feld, feld,
                    false, false, false, true, false,
                    spielerAktiv );

                // -1 from zugAufFeld means the move is not possible. If the move from the current
                // field fails, the move from the starting field is tried.
                if ( iReturn == -1 ) {
                    iReturn = zugAufFeld( fzAktiv, fzAktiv.feldAnfangs, feld,
                        false, false, true, true, false,
                        spielerAktiv );
                }

                if ( iReturn == -1 ) {
                    erfuelltBedingung = false;
                }
                else {
                    erfuelltBedingung = true;
                }

                // The third call, with different flags, decides whether the field also counts as
                // reachable. The last such field is kept in feld_leer_und_erreichbar.
                if ( erfuelltBedingung ) {
                    iReturn = zugAufFeld( fzAktiv, fzAktiv.feldAnfangs, feld,
                        false, false, true, false, false,
                        spielerAktiv );
                    if ( iReturn != -1 ) {
                        anzahlFelder_ohneEigenesFz_und_erreichbar++;
                        feld_leer_und_erreichbar = feld;
                    }
                }
            }
        }
    }
}
break;

case 11 :
    if ( modusFall == 1 ) {
        if ( istEIGENESfeld( feld )
            && feld.fz != null ) {
            erfuelltBedingung = true;
        }
        else {
            erfuelltBedingung = false;
        }
    }
    else {
        int dx = feld.posX - feld_Gueltig_Gedrueckt.posX;
        int dy = feld.posY - feld_Gueltig_Gedrueckt.posY;
        int dxAbs = M.abs( dx );
        int dyAbs = M.abs( dy );
        richtung_g = richtungFuerDxDy( dx, dy );
        // The target must differ from the pressed field and lie at most two fields away on each
        // axis. richtung_g is set even when this fails; for example, dx 2 and dy -1 give 8 and are
        // valid.
        if ( ( dxAbs <= 0 && dyAbs <= 0 ) || dxAbs > 2 || dyAbs > 2 )
            erfuelltBedingung = false;
        else erfuelltBedingung = true;
    }
break;

case 18 :
    if ( modusFall == 1 ) erfuelltBedingung = ( camp( 2 ).nr == feld.nr );
    else erfuelltBedingung = ( feld.posX == 1 && feld.posY == posYmax );
break;

case 19 :
    if ( modusFall == 1 ) {
        int nrCamp;
        if ( istSpielGegenKIgegner ) {
            nrCamp = camp( spieler_KI_beiSpielGegenKIgegner ).nr;
        }
        else {
            nrCamp = camp( andererSpieler() ).nr;
            // In phase 3 of a two-player game, the active player's own camp is also accepted;
            // break leaves the switch at once.
            if ( phase == 3 ) {
                int nrCamp_aktiv = camp( spielerAktiv ).nr;
                if ( feld.nr == nrCamp_aktiv ) {
                    erfuelltBedingung = true;
                    break;
                }
            }
        }
        erfuelltBedingung = ( feld.nr == nrCamp );
    }
    else erfuelltBedingung = istUnsichtbar( feld );
break;

case 20 :
    if ( modusFall == 1 ) {
        if ( ( feld.nr == feld_SchwGrad_1.nr ) ||
             ( feld.nr == feld_SchwGrad_2.nr ) )  erfuelltBedingung = true;
        else erfuelltBedingung = false;
    }
    else {
        if ( feld_Gueltig_Gedrueckt.nr == feld_SchwGrad_1.nr ) {
            if ( feld.nr == feld_SchwGrad_2.nr )
                erfuelltBedingung = true;
            else erfuelltBedingung = false;
        }
        else {
            if ( feld.nr == feld_SchwGrad_1.nr )
                erfuelltBedingung = true;
            else erfuelltBedingung = false;
        }
    }
break;

case 21 :
    erfuelltBedingung = ( feld.
        zifferSchwierigkeitsgrad > 0 );
break;

case 25 :
{
    boolean bedingungErfuellt = ( ( feld.besitzer_urspruenglich
        == spielerAktiv )  && ( feld.landschaftstyp != 0 ) );
    if ( !bedingungErfuellt ) {
        erfuelltBedingung = false;
        break;
    }

    Sa sa;
    int i9;
    if ( !istErsteingabePasswort() ) {
        sa = saFelderFuerPasscode_Abfrage;
        i9 = sa.laenge();
    }
    else {
        sa = saFelderFuerPasscode[spielerAktiv];
        if ( !wiederholungPasscode() ) i9 = sa.laenge();
        else {
            // When the passcode is repeated, the field must carry the next digit in sequence. For
            // example, after two repeats it must carry 3.
            byte ziffer = (byte) ( anzahlPasscodesWiederholt + 1 );
            erfuelltBedingung = ( ziffer == feld.
                zifferFallsPasscodeFELD );
            break;
        }
    }

    // A field already in the passcode set cannot be chosen again.
    for ( int i = 1; i <= i9; i++ ) {
        if ( feld.nr == sa.wertAn( i ) ) {
            return false;
        }
    }
    erfuelltBedingung = true;
}
break;

case 41 :
    // Only fields just above the diagonal count, and the board number comes from pX. It must be at
    // least 1 and no more than anzahlBoardsErlaubt, and a valid number is stored in nrBoard_g.
    if ( pY == pX + 1 ) {
        byte nrBoard_tmp = nrBoard( pX );
        if ( nrBoard_tmp > 0 ) {
            if ( nrBoard_tmp <= anzahlBoardsErlaubt )
                erfuelltBedingung = true;
            else erfuelltBedingung = false;
            if ( erfuelltBedingung ) {
                zuweisung_gueltiges_nrBoard_g( nrBoard_tmp );
                }
            }
    }
break;

case 43 :
    if ( feld.stelle_fuerStartwert == stelle_fuerStartwert_aktuell )
        erfuelltBedingung = true;

    else erfuelltBedingung = false;
break;

case 45 :
    if ( pX == 1 && pY == 1 && !istTutorial() ) spieler_g = 1;
    else if ( pX == posXmax && pY == posYmax ) spieler_g = 2;
    else if ( !isBasic() ) {
        Sa sa = saFelderFuerAuswahl;
        int i9 = sa.laenge();
        for ( int i = 1; i <= i9; i++ ) {
            int nrFeld = sa.wertAn( i );
            J_Feld feld_tmp = feld( nrFeld );
            if ( feld_tmp.posX == pX && feld_tmp.posY == pY ) {
                spieler_g = 3;
                break;
            }
        }
    }
    // spieler_g is only set here, never cleared, so when no field matches the result depends on
    // its value on entry.
    erfuelltBedingung = ( spieler_g > 0 );
break;

case 47 :
{
    byte ntmp;
    // Mode 1 compares against the first entry of saFelderWeiss_AnfPha and mode 2 against the
    // second.
    if ( modusFall == 1 ) ntmp = 1;
    else ntmp = 2;
    if ( saFelderWeiss_AnfPha.wertAn( ntmp ) == feld.nr )
        erfuelltBedingung = true;
    else erfuelltBedingung = false;
}
break;

case 51 :
    erfuelltBedingung = ( ( istEIGENESfeld( feld )
        && ( feld.fz != null ) ) );
break;

case 55 : {
    if ( modusFall == 1 ) {
        erfuelltBedingung = ( ( feld.nr == camp( 1 ).nr )
            || ( feld.nr == camp( 2 ).nr ) );
    } else {
        int nr_Eckfeld_gegenueber
            = nr_Eckfeld_gegenueber( feld_Gueltig_Gedrueckt.nr );
        erfuelltBedingung = ( feld.nr == nr_Eckfeld_gegenueber );
    }
break;}

case 56 :
    if ( modusFall == 1 ) {
        // Corner fields already recorded in nr_Eckfeld_Loe_1_1 or nr_Eckfeld_Loe_1_2 are rejected.
        // Non-corner fields stay false.
        if ( istEckfeld( feld ) ) {
            if ( feld.nr != nr_Eckfeld_Loe_1_1
                && feld.nr != nr_Eckfeld_Loe_1_2 ) erfuelltBedingung = true;
            else erfuelltBedingung = false;
        }
    }
    else {
        int nr_Eckfeld_gegenueber
            = nr_Eckfeld_gegenueber( feld_Gueltig_Gedrueckt.nr );
        if ( feld.nr == nr_Eckfeld_gegenueber ) erfuelltBedingung = true;
        else erfuelltBedingung = false;
    }
break;

case 57 :
    erfuelltBedingung = feld.bedingung_Loeschen_3();
break;

default:
    p.programmierfehler( "Code f\u00fcr " + (int) kategorie + "fehlt" );
    erfuelltBedingung = false;
break;
}

return erfuelltBedingung;

}


  /**
   * Matches the zone shapes: 0 is a single field, 1 and 3 a pair, 2 a 2x2 block. Any other value
   * gives 0.
   */
  static byte anzahlFelderInUmgebung_max( byte position_Randzone ) {

byte anzahl;
switch ( position_Randzone ) {
    case 0 :
        anzahl = 1;
        break;
    case 1 : case 3 :
        anzahl = 2;
        break;
    case 2 :
        anzahl = 4;
        break;
    default :
        anzahl = 0;
        break;
}
return anzahl;

}


  /**
   * Directions run counterclockwise from east: 1 east, 2 north-east, 3 north, up to 8 south-east,
   * with positive dy meaning north. 0 means no movement at all.
   */
  static byte richtung( final int dx, final int dy
    ) {

byte richtung;
boolean est = ( dx > 0 );
boolean west = ( dx < 0 );
boolean nord = ( dy > 0 );
boolean sued = ( dy < 0 );
if ( est ) {
    if ( nord ) richtung = 2;
    else if ( sued ) richtung = 8;
    else richtung = 1;
}
else if ( west ) {
    if ( nord ) richtung = 4;
    else if ( sued ) richtung = 6;
    else richtung = 5;
}
else {
    if ( nord ) richtung = 3;
    else if ( sued ) richtung = 7;
    else richtung = 0;
}
return richtung;

}



	// ---------------------------------------------------------------------------------

	static             byte     spieler_g;


	// ---------------------------------------------------------------------------------

	/**
	 * Aktuell ermittelte Richtung, wird bei Kategorie 11 im Modus 2
	 * (losgelassen) geprüft und gegebenenfalls angepasst.
	 */
	static       byte          richtung_g;

	static       boolean         bei_fallTrifftZu_KEINE_zufallszahl_aus_max_verbrauchen_SONDER;

	// ---------------------------------------------------------------------------------

	/**
	 * Abweichende Farbe für eine Meldung; wird in
	 * {@link #fallTrifftZu(byte, byte)} bei Kategorie 10 auf 20 gesetzt.
	 */
	static       int            farbeFuerMeldung_AbweichendSPEZIAL = 0;



	static J_Feld feld_leer_und_erreichbar;

	// ---------------------------------------------------------------------------------

	static byte modusRandzone_fuerWarnung;


	// ---------------------------------------------------------------------------------

	static boolean fallTrifftZu(byte kategorie, byte modusFall) throws Ausnahme
	{
		feld_Gueltig = null;

		//
		// zonen und positionen
		//
		for (int index = 1; index <= 2; index ++)
		{
			// Index 0 is unused, so the arrays need at least three entries.
			zX[index] = 0;
			zY[index] = 0;
			zP[index] = 0;
		}

		modusRandzone_fuerWarnung = 0;

		if ((modusFall != 2))
		{
			berechneZone ((byte) 1);
		}
		if ((modusFall != 1))
		{
			berechneZone ((byte) 2);
		}

		Sa saUmgebendeFelder = Sa.holeSammlungDauerUndLeere ();
		ermittle_saUmgebendeFelderFuerZone (saUmgebendeFelder, (modusFall != 2 ? (byte) 1 : (byte) 2));

		// Modes 1 and 2 use only one zone; mode 0 treats identical zones as one.
		boolean nurEINEzone_oder_zonenSindGleich = (((modusFall != 0) || ((zX[1] == zX[2]) && (zY[1] == zY[2]) && (zP[1] == zP[2]))));

		int nrFeld_erstesGemeinsames = 0;
		Sa saGemeinsameFelder = Sa.holeSammlungDauerUndLeere ();
		boolean zonenSindBenachbart = false;
		if (!nurEINEzone_oder_zonenSindGleich && (zP[1] != zP[2]))
		{
			//
			// Die Umgebung der zweiten Zone ebenfalls ermitteln und
			// mit der ersten vergleichen:
			//
			Sa saUmgebendeFelder_2 = Sa.holeSammlungDauerUndLeere ();
			ermittle_saUmgebendeFelderFuerZone (saUmgebendeFelder_2, (byte) 2);

			// Merges the second zone's surroundings into the first without duplicates; fields
			// present in both go to saGemeinsameFelder.
			for (int index = 1, anz_ = saUmgebendeFelder_2.laenge(); index <= anz_; index ++)
			{
				int nrFeld = saUmgebendeFelder_2.wertAn (index);
				int pos = saUmgebendeFelder.positionErstesVorkommen (nrFeld);
				if ((pos == 0))
				{
					saUmgebendeFelder.fuegeHinzu (nrFeld);
				}
				else
				{
					//
					// Zweifachzählung vermeiden
					//
					if ((nrFeld_erstesGemeinsames == 0))
					{
						nrFeld_erstesGemeinsames = nrFeld;
					}
					saGemeinsameFelder.fuegeHinzu (nrFeld);
				}
			}

			Sa.gibSammlungDauerFrei (saUmgebendeFelder_2);

			//
			// Benachbart nur dann, wenn beide Zonen mindestens
			// ein gemeinsames Feld haben.
			//
			if ((nrFeld_erstesGemeinsames != 0))
			{
				zonenSindBenachbart = true;
			}
			else
			{
				zonenSindBenachbart = false;
			}
		}

		boolean fertig = false;

		// Separate, non-adjacent zones are never evaluated and the call returns false.
		if ((nurEINEzone_oder_zonenSindGleich || (zonenSindBenachbart == true)))
		{
			byte modusBedingung = modusBedingung (kategorie, modusFall);

			byte anzahlFelder_ok = 0;
			byte spieler_g_alt = 0;
			anzahlFelder_ohneEigenesFz = 0;
			anzahlFelder_ohneEigenesFz_und_erreichbar = 0;
			feld_leer_und_erreichbar = null;

			byte richtung_g_alt = 0;

			byte laenge = (byte) saUmgebendeFelder.laenge ();
			boolean sonderfall_Ric_Aen_NICHT_gueltig = false;
			byte richtung_sonderfall = 0;
			if ((((kategorie == 11) && (modusFall == 2))))
			{
				byte laenge_Gedrueckt = (byte) sa_Sonder_Ric_Aen.laenge ();

				if ((laenge_Gedrueckt > 0))
				{
					//
					// Alle gemerkten Felder müssen in derselben Richtung
					// zu den umgebenden Feldern liegen:
					//
					for (int index = 1; index <= laenge; index ++)
					{
						int nrFeld = saUmgebendeFelder.wertAn (index);
						J_Feld feld;
						feld = Demo_J.feld (nrFeld);

						for (int j = 1; j <= laenge_Gedrueckt; j ++)
						{
							int nrFeld_2 = sa_Sonder_Ric_Aen.wertAn (j);
							J_Feld feld2;
							feld2 = Demo_J.feld (nrFeld_2);

							if ((feld2 == null))
							{
								continue;
							}

							byte richtung = feld2.richtungNachFeld (feld);
							// The first direction found becomes the reference. Any later
							// remembered field pointing another way invalidates the whole special
							// case.
							if ((richtung_sonderfall > 0) && (richtung != richtung_sonderfall))
							{
								sonderfall_Ric_Aen_NICHT_gueltig = true;
								break;
							}
							richtung_sonderfall = richtung;
						}
						if (sonderfall_Ric_Aen_NICHT_gueltig)
						{
							break;
						}
					}

					if (!sonderfall_Ric_Aen_NICHT_gueltig)
					{
						J_Feld fuern_Feld_passend = null;

						search2:
						for (int index = 1; index <= laenge_Gedrueckt; index ++)
						{
							int nrFeld_2 = sa_Sonder_Ric_Aen.wertAn (index);
							J_Feld feld2;
							feld2 = Demo_J.feld (nrFeld_2);

							if ((feld2 == null))
							{
								continue;
							}

							for (int j = 1; j <= laenge_Gedrueckt; j ++)
							{
								if ((index == j))
								{
									continue;
								}

								int nrFeld_3 = sa_Sonder_Ric_Aen.wertAn (j);
								J_Feld feld3;
								feld3 = Demo_J.feld (nrFeld_3);

								if ((feld3 == null))
								{
									continue;
								}

								byte richtung2 = feld2.richtungNachFeld (feld3);

								if ((((richtung2 == richtung_sonderfall)) || ((veraendereRichtung (richtung2, -1) == richtung_sonderfall)) || ((veraendereRichtung (richtung2,  1) == richtung_sonderfall))))
								{
									feld3.anzahlRichtungenPassend ++;
									if (((laenge_Gedrueckt == 2) || (feld3.anzahlRichtungenPassend >= 2)))
									{
										if ((feld3.fz != null))
										{
											fuern_Feld_passend = feld3;
											break search2;
										}

										// A matching field without fz ends only the inner loop, so
										// the search continues with the next feld2.
										break;
									}
								}
							}
						}

						if ((fuern_Feld_passend != null))
						{
							feld_Gueltig = fuern_Feld_passend;
							feld_Gueltig_Gedrueckt = feld_Gueltig;
						}
					}
					else
					{
						// Directions disagree: raise a warning for the pressed zone and skip the
						// normal evaluation, so the call returns false.
						modusRandzone_fuerWarnung = 1;
						modusRandzone_fuerWarnung_ausgeloestDurchKategorie = kategorie;
						fertig = true;
					}
				}
			}
			if ((!fertig))
			{
				// The remembered set is cleared on every normal evaluation, so it survives only
				// into the next call.
				sa_Sonder_Ric_Aen.leere ();

				boolean dxAbs_oder_dyAbs_warNindestensEINMALnull = false;
				int dx_bei_fall_null = 0;
				int dy_bei_fall_null = 0;

				for (int index = 1; index <= laenge; index ++)
				{
					int nrFeld = saUmgebendeFelder.wertAn (index);
					J_Feld feld = Demo_J.feld (nrFeld);

					boolean feldErfuelltBedingung = feldErfuelltBedingung (kategorie, modusFall, feld);
					if ((feldErfuelltBedingung))
					{
						boolean nichtWerten = false;
						if ((kategorie == 45))
						{
							if ((spieler_g_alt == spieler_g))
							{
								nichtWerten = true;
							}
						}
						else
						{
							if ((kategorie != 10))
							{
								if ((kategorie == 11))
								{
									if ((modusFall == 1))
									{
										feld.anzahlRichtungenPassend = 0;
									}
									else
									{
										if (((richtung_g_alt != 0) && (richtung_g_alt != richtung_g)))
										{
											nichtWerten = true;
										}
										else
										{
											nichtWerten = false;
										}
										int dx = feld.posX - feld_Gueltig_Gedrueckt.posX;
										int dy = feld.posY - feld_Gueltig_Gedrueckt.posY;
										int dxAbs = M.abs (dx);
										int dyAbs = M.abs (dy);

										// Records only the first field in the same row or column
										// as the pressed field, and only when there are exactly
										// four surrounding fields.
										if ((!dxAbs_oder_dyAbs_warNindestensEINMALnull && (laenge == 4) && ((dxAbs == 0) || (dyAbs == 0))))
										{
											dxAbs_oder_dyAbs_warNindestensEINMALnull = true;
											dx_bei_fall_null = dx;
											dy_bei_fall_null = dy;
										}

										//
										// Bei abweichender Richtung und zwei Feldern
										// kann die Richtung noch übernommen werden:
										//
										if ((nichtWerten && (laenge == 2)))
										{
											// Example: dx = 2, dy = 1 gives a two-step, which
											// alone lets the new direction be accepted.
											boolean hasStepTwo     = ((dxAbs == 2) || (dyAbs == 2));
											boolean hasUnitStep    = ((dxAbs == 1) || (dyAbs == 1));
											byte richtung_g__evtl_neu = richtung_g;

											// A diagonal current direction is replaced by the
											// previous one.
											if ((richtungIstSchraeg (richtung_g)))
											{
												richtung_g__evtl_neu = richtung_g_alt;
											}

											if ((hasUnitStep))
											{
												J_Feld feld_tmp = feld_Gueltig_Gedrueckt.feldInRichtung (richtung_g__evtl_neu);
												// A unit step is rejected when the field one step
												// beyond in that direction does not exist.
												if (((feld_tmp != null) && (feld_tmp.feldInRichtung (richtung_g__evtl_neu) == null)))
												{
													hasUnitStep = false;
												}
											}

											if ((hasStepTwo || hasUnitStep))
											{
												richtung_g = richtung_g__evtl_neu;
												nichtWerten = false;
											}
										}
									}
								}
							}
						}
						if (!nichtWerten)
						{
							anzahlFelder_ok ++;

							feld_Gueltig = feld;
						}

						// Category 45 does not count a field whose spieler_g equals that of the
						// previous matching field.
						if ((kategorie == 45))
						{
							spieler_g_alt = spieler_g;
						}
						else if (kategorie == 11)
						{
							if ((modusFall == 2))
							{
								richtung_g_alt = richtung_g;
							}
						}
					}
				}

				boolean ok;
				// Mode 1 needs exactly one matching field, or two for category 57. Any other mode
				// needs all surrounding fields to match.
				if ((modusBedingung == 1))
				{
					if ((anzahlFelder_ok == 1) || ((kategorie == 57) && (anzahlFelder_ok == 2)))
					{
						ok = true;
					}
					else
					{
						ok = false;
					}
				}
				else
				{
					if ((anzahlFelder_ok == laenge))
					{
						ok = true;
					}
					else
					{
						ok = false;
					}
				}
				if ((!ok))
				{
					// At least two surrounding fields, none with its own fz, and exactly one
					// reachable: that reachable field is taken.
					if ((kategorie == 10)
						&& (anzahlFelder_ohneEigenesFz == laenge)
						&& (anzahlFelder_ohneEigenesFz_und_erreichbar == 1)
						&& (anzahlFelder_ohneEigenesFz_und_erreichbar < anzahlFelder_ohneEigenesFz))
					{
						feld_Gueltig = feld_leer_und_erreichbar;
						ok = true;
					}
					else if ((kategorie == 11))
					{
						if ((modusFall == 1))
						{
							if ((anzahlFelder_ok >= 2))
							{
								// Two or more candidates on press are remembered for the release
								// check and counted as success.
								sa_Sonder_Ric_Aen.setzeAus (saUmgebendeFelder, false);

								ok = true;
							}
						}
						else
						{
							if ((dxAbs_oder_dyAbs_warNindestensEINMALnull))
							{
								richtung_g = richtung (dx_bei_fall_null, dy_bei_fall_null);

								ok = true;
							}
						}
					}
				}
				if ((!ok))
				{
					if ((kategorie == 10))
					{
						if ((laenge > 1))
						{
							if ((anzahlFelder_ohneEigenesFz == laenge))
							{
								if ((anzahlFelder_ohneEigenesFz_und_erreichbar == 0))
								{
									farbeFuerMeldung_AbweichendSPEZIAL = 20;
								}
							}
						}
					}
					// On failure the result is cleared, so the method returns false even when some
					// fields were counted.
					feld_Gueltig = null;

					boolean randzoneAnzeigen = (anzahlFelder_ok > 0);
					if ((randzoneAnzeigen))
					{
						// For a tap, the warning goes to whichever zone has more possible
						// neighbours; a tie keeps the pressed zone.
						modusRandzone_fuerWarnung = (modusFall != 2 ? (byte) (1) : (byte) (2));
						if (modusFall == 0)
						{
							byte g_max = anzahlFelderInUmgebung_max (zP[1]);
							byte l_max = anzahlFelderInUmgebung_max (zP[2]);
							if ((g_max < l_max))
							{
								modusRandzone_fuerWarnung = 2;
							}
						}
						// Category 19 with a single zone leaves the triggering category unchanged.
						if (!((kategorie == 19) && nurEINEzone_oder_zonenSindGleich))
						{
							modusRandzone_fuerWarnung_ausgeloestDurchKategorie = kategorie;
						}
					}
				}

				// Nothing matched and no warning or pending direction state: align the pressed and
				// released fields.
				if (((sa_Sonder_Ric_Aen.laenge() == 0) && (!dxAbs_oder_dyAbs_warNindestensEINMALnull) && (feld_Gueltig == null) && (modusRandzone_fuerWarnung == 0)))
				{
					if ((nurEINEzone_oder_zonenSindGleich))
					{
						if ((modusFall == 0))
						{
							feld_Losgelassen = feld_Gedrueckt;
						}
					}
					else
					{
						if ((zonenSindBenachbart))
						{
							boolean feld_Gedrueckt_Losgelassen_wurdeZugewiesen = false;

							for (int iModus = 1; iModus <= 2; iModus ++)
							{
								J_Feld feld_Vergleich = null;

								if ((iModus == 1))
								{
									feld_Vergleich = feld_Gedrueckt;
								}
								else
								{
									feld_Vergleich = feld_Losgelassen;
								}

								if ((feld_Vergleich != null))
								{
									for (int index = 1, anz_ = saGemeinsameFelder.laenge(); index <= anz_; index ++)
									{
										int nrFeld = saGemeinsameFelder.wertAn (index);
										J_Feld feld = Demo_J.feld (nrFeld);
										if ((feld != null) && (feld.nr == feld_Vergleich.nr))
										{
											// The pressed field is preferred if it is a shared
											// field; otherwise the released one. Both end up
											// equal.
											feld_Gedrueckt = feld_Vergleich;
											feld_Losgelassen = feld_Gedrueckt;
											feld_Gedrueckt_Losgelassen_wurdeZugewiesen = true;
											break;
										}
									}

									if ((feld_Gedrueckt_Losgelassen_wurdeZugewiesen))
									{
										break;
									}
								}
							}

							//
							// Wenn es noch keinen passenden Vergleichskandidaten
							// gab, ziehen wir einfach nach diesem
							// gemeinsamen Feld mit:
							//
							if (!feld_Gedrueckt_Losgelassen_wurdeZugewiesen)
							{
								// No comparison field was shared, so fall back to the first shared
								// field found.
								J_Feld feld_erstesGemeinsames = Demo_J.feld (nrFeld_erstesGemeinsames);
								feld_Gedrueckt = feld_erstesGemeinsames;
								feld_Losgelassen = feld_erstesGemeinsames;
							}
						}
					}
				}
			}
		}

		Sa.gibSammlungDauerFrei (saGemeinsameFelder);
		Sa.gibSammlungDauerFrei (saUmgebendeFelder);

		return (feld_Gueltig != null);
	}

	// ---------------------------------------------------------------------------------

	static boolean fallTrifftZu_Tap(byte kategorie) throws Ausnahme
	{
		bei_fallTrifftZu_KEINE_zufallszahl_aus_max_verbrauchen_SONDER = true;

		boolean bReturn = Demo_J.fallTrifftZu (kategorie, (byte) 0);

		bei_fallTrifftZu_KEINE_zufallszahl_aus_max_verbrauchen_SONDER = false;

		return bReturn;
	}

	static boolean fallTrifftZu_Drag(byte kategorie) throws Ausnahme
	{
		bei_fallTrifftZu_KEINE_zufallszahl_aus_max_verbrauchen_SONDER = true;

		boolean bReturn = false;

		if (Demo_J.fallTrifftZu (kategorie, (byte) 1))
		{
			// Saved before the release call, which resets feld_Gueltig and, for category 11, reads
			// this field.
			feld_Gueltig_Gedrueckt = feld_Gueltig;

			if (Demo_J.fallTrifftZu (kategorie, (byte) 2))
			{
				bReturn = true;
			}
		}

		bei_fallTrifftZu_KEINE_zufallszahl_aus_max_verbrauchen_SONDER = false;

		return bReturn;
	}

	// ---------------------------------------------------------------------------------






    static boolean erstesZeichnenNACHhochladenIstVorbei;
    static byte stelle_fuerStartwert_aktuell;
    static boolean schwierigkeitsgradWurdeMindestensEINMALgeaendert;

    static byte stellen_fuerStartwert_max;



    static int nrCluster;


    static int nr_Eckfeld_Loe_1_1;
    static int nr_Eckfeld_Loe_1_2;

    static J_Feld feld_schwierigkeitsgrad;


    static long msec_Ende_Zeichnen;


    static boolean AuswBoard_wurdeSoebenDurchgefuehrtSPEZIAL;
    static boolean EingabeStWert_wurdeSoebenDurchgefuehrtSPEZIAL;
    static boolean AuswSpie_wurdeSoebenDurchgefuehrtSPEZIAL;
    static boolean datenLEERlassenSONDER;

    static boolean dauerhaftSONDER;
    static boolean saDauerhaftLoeschenSPEZIAL;

    static byte modusZeitgeber_AnsichtNachEingabe; // 0 == inaktiv


    /**
     * Interprets one touch from press to release. The special states 30, 31, 14 and 15 are checked
     * first, then board selection, then gestures that are available in any phase. Effects happen
     * only when p.ausfuehren is set, but p.zulaessig is set either way.
     */
    static void verarbeiteTouch_intern() throws Ausnahme {
        // A positive E.posX means the position is already given, so the gesture is dispatched
        // directly. Direction 0 is a tap, any other value is a short drag.
        if (E.posX > 0) {
            if (E.richtung == 0) {
                verarbeite_Tap_BewegenWuerfeln();
            } else {
                verarbeite_KurzerDrag_Richten();
            }
        } else if (K.msec() - msec_Ende_Zeichnen >= 120L && modusZeitgeber_AnsichtNachEingabe <= 0) {
            erstesZeichnenNACHhochladenIstVorbei = true;
            // Index 1 is the press slot, so this runs before posX[1] and posY[1] are read.
            rr[1] = berechneTouchparameter((byte) 1, false);
            if (!p.zulaessig && !warnungFuerTutorialIstAktiv && !touchIgnorierenSPEZIAL) {
                int pX = Demo_J.posX[1];
                int pY = Demo_J.posY[1];
                feld_Gedrueckt = feld(pX, pY);
                // A press outside every field ends processing here. The same applies to a release
                // outside every field.
                if (feld_Gedrueckt != null) {
                    rr[2] = berechneTouchparameter((byte) 2, false);
                    int pX_Losgelassen = Demo_J.posX[2];
                    int pY_Losgelassen = Demo_J.posY[2];
                    feld_Losgelassen = feld(pX_Losgelassen, pY_Losgelassen);
                    if (feld_Losgelassen != null) {
                        int dx = pX_Losgelassen - pX;
                        int dy = pY_Losgelassen - pY;
                        int dxAbs = M.abs(dx);
                        int dyAbs = M.abs(dy);
                        // Reset so that no value from an earlier touch affects the checks against
                        // 19 and 11 below.
                        modusRandzone_fuerWarnung_ausgeloestDurchKategorie = 0;
                        if (p.sonderzustand((byte) 30)) {
                            if (fallTrifftZu_Drag((byte) 56)) {
                                if (p.ausfuehren) {
                                    p.setzeSonderzustand(31);
                                    erzeugeSpurDauerhaft_etc(true, false);
                                    E.repaintKomplettSPEZIAL = true;
                                    if (istTutorial() && nrTut > 54) {
                                        nachAllenFolgeereignissen_beginneNeuenAbsatz_SPEZIAL = true;
                                    }
                                }
                                p.zulaessig = true;
                            } else {
                                // Any touch other than drag 56 asks for the permanent track to be
                                // deleted.
                                saDauerhaftLoeschenSPEZIAL = true;
                            }
                        } else if (p.sonderzustand((byte) 31)) {
                            if (fallTrifftZu_Tap((byte) 57)) {
                                if (p.ausfuehren) {
                                    modusZeitgeber_AnsichtNachEingabe = 5;
                                    p.ggfs_SonderzustandVerlaengern((byte) 31);
                                    E.nichtInProtokollSPEZIAL = true;
                                }
                                p.zulaessig = true;
                            }
                            // The track is deleted whether or not tap 57 matched.
                            saDauerhaftLoeschenSPEZIAL = true;
                        } else if (p.sonderzustand((byte) 14)) {
                            berechne_FelderFuerWechsel_Wec_1();
                            // Accepts only a drag to the lower left that covers at least
                            // deltaAbs_Wec_1_hori() - 1 on both axes. For example, with delta 3 it
                            // needs dx <= -2 and dy >= 2.
                            if (dx <= -(deltaAbs_Wec_1_hori() - 1) && dy >= deltaAbs_Wec_1_hori() - 1) {
                                if (p.ausfuehren) {
                                    nachAllenFolgeereignissen_beginneNeuenAbsatz_SPEZIAL = true;
                                    int tasteNaechste = 13;
                                    E.setzeNaechsteTaste(tasteNaechste);
                                    E.tasteFuerProtokollSPEZIAL = 14;
                                }
                                p.zulaessig = true;
                                ggfs_tut_Ausloesen((byte) 50);
                            }
                            // The permanent track is emptied whether or not the drag was accepted.
                            saFelder_Dauerhaft.leere();
                        } else if (p.sonderzustand((byte) 15)) {
                            // A tap on the field that already holds the difficulty does not count
                            // as a change. Any other touch leaves state 15 and is still accepted.
                            if (fallTrifftZu_Tap((byte) 21) && feld_Gueltig.nr != feld_schwierigkeitsgrad.nr) {
                                if (p.ausfuehren) {
                                    setze_nrFeld_Schwierigkeitsgrad(feld_Gueltig.nr);
                                    E.repaintKomplettSPEZIAL = true;
                                    p.setze_cinfotypZumSchreiben('F');
                                    p.setzeSonderzustand(15);
                                    modusZeitgeber_AnsichtNachEingabe = 4;
                                }
                                p.zulaessig = true;
                            } else {
                                p.setzeSonderzustandZURUECK((byte) 15);
                                p.zulaessig = true;
                                E.repaintKomplettSPEZIAL = true;
                            }
                            // Neither outcome is written to the protocol.
                            E.nichtInProtokollSPEZIAL = true;
                        } else if (status_anfaenglich == 0) {
                            // Auswahl des Boards
                            if (fallTrifftZu_Tap((byte) 41)) {
                                if (p.ausfuehren) {
                                    modusZeitgeber_AnsichtNachEingabe = 1;
                                    AuswBoard_wurdeSoebenDurchgefuehrtSPEZIAL = true;
                                    p.setze_cinfotypZumSchreiben('G');
                                    E.taste = 0;
                                    int ziffer = nrBoard_g;
                                    // The board number is written as a single digit character, so
                                    // only 0 to 9 fit.
                                    if (ziffer > 9) {
                                        p.programmierfehler("z.Zt. max. NEUN Boards");
                                    }
                                    E.z = Z.ziffernzeichen((byte) ziffer);
                                    E.tasteZusaetzlichUndDANACHinsProtokollSPEZIAL = 7;
                                }
                                p.zulaessig = true;
                            } else {
                                // A touch that is not tap 41 leaves no board selected.
                                nrBoard_g = 0;
                            }
                        } else if (fallTrifftZu_Drag((byte) 55)) {
                            if (p.ausfuehren) {
                                // The pressed and released corner fields are kept for state 30.
                                nr_Eckfeld_Loe_1_1 = feld_Gueltig_Gedrueckt.nr;
                                nr_Eckfeld_Loe_1_2 = feld_Gueltig.nr;
                                p.setzeSonderzustand(30);
                                erzeugeSpurDauerhaft_etc(false, false);
                                E.repaintKomplettSPEZIAL = true;
                                if (istTutorial() && nrTut > 54) {
                                    nachAllenFolgeereignissen_beginneNeuenAbsatz_SPEZIAL = true;
                                }
                            }
                            p.zulaessig = true;
                        } else if (fallTrifftZu_Drag((byte) 18)) {
                            if (p.ausfuehren) {
                                // Toggles between 1 and 0.
                                setze_Linkshaender(!istLinkshaender() ? (byte) 1 : (byte) 0);
                                p.setze_cinfotypZumSchreiben('L');
                                E.taste = 0;
                                E.repaintKomplettSPEZIAL = true;
                            }
                            p.zulaessig = true;
                        } else if (passcodeeingabeAktiv) {
                            // In passcode entry, drag 25 is handled as a tap on the valid field.
                            if (fallTrifftZu_Drag((byte) 25)) {
                                E.posX = feld_Gueltig.posX;
                                E.posY = feld_Gueltig.posY;
                                verarbeite_Tap_BewegenWuerfeln();
                            }
                        } else if (!endeSpiel) {
                            if (fallTrifftZu_Drag((byte) 20)) {
                                if (schwierigkeitsgrad_verwenden()) {
                                    if (p.ausfuehren) {
                                        p.setzeSonderzustand(15);
                                        if (!schwierigkeitsgradWurdeMindestensEINMALgeaendert
                                                && sonderThemaWurdeBehandelt((byte) 20)) {
                                            ggfs_initSonderThema_Extra((byte) 21);
                                        }
                                        E.nichtInProtokollSPEZIAL = true;
                                        E.repaintKomplettSPEZIAL = true;
                                    }
                                    p.zulaessig = true;
                                } else {
                                    farbeFuerMeldung_AbweichendSPEZIAL = 20;
                                }
                            } else if (status_anfaenglich == 1) {
                                // Eingabe des Startwerts, Ziffer fuer Ziffer
                                if (fallTrifftZu_Tap((byte) 43)) {
                                    if (p.ausfuehren) {
                                        ziffern_fuerStartwert[stelle_fuerStartwert_aktuell] = feld_Gueltig.ziffer_fuerStartwert;
                                        feld_Gueltig.ausgewaehlt_fuerStartwert = true;
                                        // The number is complete once the digit just stored is in
                                        // position stellen_fuerStartwert_max. Otherwise the tap is
                                        // kept out of the protocol.
                                        if (stelle_fuerStartwert_aktuell >= stellen_fuerStartwert_max) {
                                            int wertEingegeben = 0;
                                            int ntmp = 1;
                                            // Digits are stored from index 1 to
                                            // stellen_fuerStartwert_max, with the last one lowest
                                            // in value. For example, with max 3 and digits 4, 0, 7
                                            // the value is 407. Index 0 is not read, and up to
                                            // nine digits fit in an int.
                                            for (byte i = stellen_fuerStartwert_max; i >= 1; i--) {
                                                wertEingegeben += ziffern_fuerStartwert[i] * ntmp;
                                                ntmp *= 10;
                                            }
                                            M.ggfsSetzeStartwertEtc(wertEingegeben);
                                            EingabeStWert_wurdeSoebenDurchgefuehrtSPEZIAL = true;
                                            // The flag is true only around this one legeNeuAn
                                            // call.
                                            legeNeuAn_Anfangsname_Nr_2_SONDER = true;
                                            Sp.legeNeuAn((byte) 2, p.appendixA);
                                            legeNeuAn_Anfangsname_Nr_2_SONDER = false;
                                            modusZeitgeber_AnsichtNachEingabe = 2;
                                            E.taste = 0;
                                            E.z = Z.ziffernzeichen((byte) 0);
                                            E.tasteZusaetzlichUndDANACHinsProtokollSPEZIAL = 7;
                                        } else {
                                            E.nichtInProtokollSPEZIAL = true;
                                        }
                                        stelle_fuerStartwert_aktuell++;
                                        E.repaintKomplettSPEZIAL = true;
                                    }
                                    p.zulaessig = true;
                                }
                            } else if (status_anfaenglich == 2) {
                                // Auswahl des Spielers
                                spieler_g = 0;
                                if (fallTrifftZu_Tap((byte) 45)) {
                                    if (p.ausfuehren) {
                                        E.taste = 0;
                                        byte spielerFuerProtokoll = spieler_g;
                                        // Player 3 is recorded in the protocol as digit 0.
                                        if (spieler_g == 3) {
                                            spielerFuerProtokoll = 0;
                                        }
                                        E.z = Z.ziffernzeichen(spielerFuerProtokoll);
                                        E.tasteZusaetzlichUndDANACHinsProtokollSPEZIAL = 7;
                                        int ntmp = -1;
                                        // Board 1 with start value 7 and player 1 gives start
                                        // value 492. Every other combination passes -1.
                                        if (nrBoard_g == 1 && M.startwert_Eingegeben == 7 && spieler_g == 1) {
                                            ntmp = 492;
                                        }
                                        M.ggfsSetzeStartwertEtc(ntmp);
                                        AuswSpie_wurdeSoebenDurchgefuehrtSPEZIAL = true;
                                        // As above, the flag brackets only the datenErneuern call.
                                        datenLEERlassenSONDER = true;
                                        p.datenErneuern(true);
                                        datenLEERlassenSONDER = false;
                                        modusZeitgeber_AnsichtNachEingabe = 3;
                                    }
                                    p.zulaessig = true;
                                } else {
                                    spieler_g = 0;
                                }
                            } else if (dx > 0 && dy < 0 && (dxAbs
                                    >= deltaAbs_Wec_1_minimal_fuer_EINE_richtung()
                                    || dyAbs >= deltaAbs_Wec_1_minimal_fuer_EINE_richtung())
                                    && (dyAbs - dxAbs >= 0 || (float) dxAbs / dyAbs <= 2.0F)) {
                                // Drag nach rechts oben: Felder fuer den Wechsel festlegen
                                if (bedingung_Wechsel_1()) {
                                    if (p.ausfuehren) {
                                        nachAllenFolgeereignissen_beginneNeuenAbsatz_SPEZIAL = true;
                                        // The old swap fields are queued for repaint before they
                                        // are replaced.
                                        fuegeFeldZuRepaintHinzu(feldFuerWechsel_1, 0);
                                        fuegeFeldZuRepaintHinzu(feldFuerWechsel_2, 0);
                                        init_FelderFuerWechsel();
                                        feldFuerWechsel_1 = feld_Losgelassen;
                                        feldFuerWechsel_1.nrFuerWechsel = 1;
                                        // Field 2 lies to the lower left of field 1,
                                        // deltaAbs_Wec_1_hori() away on each axis. The axis the
                                        // drag covered less is shortened by one. For example, with
                                        // delta 3, dxAbs 4 and dyAbs 2, deltaX is 3 and deltaY is
                                        // 2, so field 2 is at (posX - 3, posY + 2).
                                        int deltaX = deltaAbs_Wec_1_hori();
                                        int deltaY = deltaX;
                                        if (dxAbs > dyAbs) {
                                            deltaY--;
                                        } else if (dyAbs > dxAbs) {
                                            deltaX--;
                                        }
                                        // These locals shadow the static posX and posY arrays
                                        // inside this block.
                                        int posX = feldFuerWechsel_1.posX - deltaX;
                                        int posY = feldFuerWechsel_1.posY + deltaY;
                                        feldFuerWechsel_2 = feld(posX, posY);
                                        // The result of feld() is used without a null check, so
                                        // the offset position must lie on a field.
                                        feldFuerWechsel_2.nrFuerWechsel = 2;
                                        p.setzeSonderzustand(14);
                                        erzeugeSpurDauerhaft_etc(false, true);
                                    }
                                    p.zulaessig = true;
                                } else {
                                    farbeFuerMeldung_AbweichendSPEZIAL = 20;
                                }
                            } else {
                                if (fallTrifftZu_Drag((byte) 19)) {
                                    if (istSpielGegenKIgegner && !isBasic()) {
                                        if (p.ausfuehren) {
                                            byte ntmp;
                                            // Only 0 switches to 1; any other mode switches to 0.
                                            if (sichtbarkeitsmodus == 0) {
                                                ntmp = 1;
                                            } else {
                                                ntmp = 0;
                                            }
                                            setze_sichtbarkeitsmodus(ntmp);
                                            if (pruefenObUnsichtbareKIgegnerFzeVorhandenSind()) {
                                                E.repaintKomplettSPEZIAL = true;
                                            } else {
                                                esIstEtwasPassiert_Tap(camp(spieler_KI_beiSpielGegenKIgegner));
                                            }
                                            E.taste = 0;
                                        }
                                        p.zulaessig = true;
                                        // Returns so that the phase handling below is skipped
                                        // after a visibility toggle.
                                        return;
                                    }
                                    // When the toggle is not allowed, only the message colour
                                    // changes and the phase checks still run.
                                    farbeFuerMeldung_AbweichendSPEZIAL = 20;
                                }
                                if (phase == 1 && bedingung_felderWeiss_AnfPha()
                                        && modusRandzone_fuerWarnung_ausgeloestDurchKategorie != 19
                                        && fallTrifftZu_Drag((byte) 47)) {
                                    if (p.ausfuehren) {
                                        ermittleAnfangsaufstellung_oder_ziehe_perKI();
                                        E.repaintKomplettSPEZIAL = true;
                                        esWurdeMindestensEINfahrzeugGezogen = true;
                                        p.setze_cinfotypZumSchreiben('S');
                                        E.tasteWarLangSPEZIAL = true;
                                        // Outside the basic tutorial the AI move is not recorded.
                                        // Inside it, key 3 is recorded.
                                        if (!isTutBasis()) {
                                            E.nichtInProtokollSPEZIAL = true;
                                        } else {
                                            E.taste = 3;
                                        }
                                    }
                                    p.zulaessig = true;
                                    ggfs_tut_Ausloesen((byte) 47);
                                } else if (modusRandzone_fuerWarnung_ausgeloestDurchKategorie != 19) {
                                    switch (phase) {
                                        case 1:
                                            if (fallTrifftZu_Tap((byte) 10)) {
                                                // In the tutorial, tap 10 is refused during the
                                                // first round.
                                                if (istTutorial() && runde <= 1) {
                                                    farbeFuerMeldung_AbweichendSPEZIAL = 20;
                                                    break;
                                                }
                                                E.posX = feld_Gueltig.posX;
                                                E.posY = feld_Gueltig.posY;
                                                verarbeite_Tap_BewegenWuerfeln();
                                            }
                                            break;
                                        case 2:
                                            if (fallTrifftZu_Drag((byte) 11)) {
                                                if (isTutBasis() && runde <= 1) {
                                                    farbeFuerMeldung_AbweichendSPEZIAL = 20;
                                                    break;
                                                }
                                                // Drag 11 becomes a short drag from the pressed
                                                // field in direction richtung_g.
                                                E.posX = feld_Gueltig_Gedrueckt.posX;
                                                E.posY = feld_Gueltig_Gedrueckt.posY;
                                                E.richtung = richtung_g;
                                                verarbeite_KurzerDrag_Richten();
                                                break;
                                            }
                                            if (modusRandzone_fuerWarnung_ausgeloestDurchKategorie != 11
                                                    && fallTrifftZu_Tap((byte) 51)) {
                                                // Tap dreht das Fahrzeug in seine Anfangsrichtung zurueck
                                                J_Fahrzeug fz = feld_Gueltig.fz;
                                                // feld_Gueltig.fz is dereferenced here, so the
                                                // tapped field must hold a vehicle. A vehicle
                                                // already in its starting direction only gets
                                                // message colour 11.
                                                if (fz.richtung != fz.richtungAnfangs) {
                                                    E.posX = feld_Gueltig.posX;
                                                    E.posY = feld_Gueltig.posY;
                                                    E.richtung = feld_Gueltig.fz.richtungAnfangs;
                                                    verarbeite_KurzerDrag_Richten();
                                                    break;
                                                }
                                                farbeFuerMeldung_AbweichendSPEZIAL = 11;
                                            }
                                            break;
                                        case 3:
                                            // Without clusters, phase 3 ignores the touch and
                                            // clears the edge-zone warning mode.
                                            if (nrCluster > 0) {
                                                if (fallTrifftZu_Tap((byte) 3)) {
                                                    verarbeite_Tap_BewegenWuerfeln();
                                                }
                                                break;
                                            }
                                            modusRandzone_fuerWarnung = 0;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Marks this touch to be skipped by the checks above on later calls.
            touchIgnorierenSPEZIAL = true;
        }
    }

    /**
     * Queues every field number of the permanent set for repaint, by number rather than by field
     * object. An empty set adds nothing.
     */
    static void haenge_saFelder_Dauerhaft_an_saFeldNrnFuerRepaint_an() throws Ausnahme {
        // Must not run while dauerhaftSONDER is set.
        if (dauerhaftSONDER) {
            p.programmierfehler("dauerhaftSONDER hier FEHL am Platz");
        }
        int i9 = saFelder_Dauerhaft.laenge();
        // The set's positions run from 1 to laenge().
        for (int i = 1; i <= i9; i++) {
            int nrFeld = saFelder_Dauerhaft.wertAn(i);
            fuegeFeldZuRepaintHinzu(null, nrFeld);
        }
    }

   static int offsetX_fuergerichteteLinie_Modell;
   static int offsetY_fuergerichteteLinie_Modell;
  

   final static boolean bei_Entwickler_J_statt_Verbindung_ZuegeBzwSchritte_zeichnen = false; 
      
 
   /**
    * zeichnet das Zeichen c ausserhalb des Rahmens in der angegebenen Richtung
    */
   static void zeichneCharacterAusserhalb_inRichtung(
           final char c, int x0, int y0, 
           final int breite_Rahmen, final int hoeheRahmen,
           final byte richtung, final int korrekturBeiZWEIziffern) 
                           throws Ausnahme
      {
      final byte divisor_abstand    = 2;          
      float multiplikator_abstand_Ost_Sued = .7F;
      // Directions 5 and 7 move the cell one and a half frames back. Directions 1 and 3 move it
      // forward by only 0.35 of a frame. With a frame width of 10, direction 5 gives x0 - 15 and
      // direction 1 gives x0 + 3.
      if (richtung == 5 || richtung == 1)
         {
         if (richtung == 5)
            x0 -= breite_Rahmen * 3 / divisor_abstand;
         else if (richtung == 1)
            x0 = (int)(x0 + breite_Rahmen * multiplikator_abstand_Ost_Sued / divisor_abstand);
         // Centres the cell across the direction of the shift. Any other direction gets no shift
         // at all.
         y0 -= hoeheRahmen / 2;
         }
      else if (richtung == 7 || richtung == 3)
         {
         if (richtung == 7)
            y0 -= hoeheRahmen * 3 / divisor_abstand;
         else if (richtung == 3)
            y0 = (int)(y0 + hoeheRahmen * multiplikator_abstand_Ost_Sued / divisor_abstand);
         x0 -= breite_Rahmen / 2;
         }
      x0 += korrekturBeiZWEIziffern;
      final int breite  = Z.breiteCharacter(c);
      // Centres the glyph in the frame, plus one pixel.
      final int dx      = (breite_Rahmen - breite) / 2 + 1;
         
      final int hoehe   = Zei.oberlaenge;
      final int dy      = (hoeheRahmen - hoehe) / 2;
                 
      final int x = x0 + dx;
      final int y = y0 + dy;
      final byte zCode = Z.z(c);
      // Per-character pixel correction, looked up by the character's code.
      final int korr = Z.saPixelDavor.wertAn(zCode);
      Anzeige.zeichneChar(c, x + korr, y, (byte)0);   
      }
      
   static boolean nurRechteckAnzeigen()
      {
      return p.sonderzustand((byte) 18)
             && modus_Info() == 2;
      }
      
   static boolean zeige_stufe_Verbindung(final J_Feld feld)
      {
      return entwickler_J() && false;
      }


  static
      void bereiteVorUndZeichneFz(final J_Fahrzeug fz, 
                                  final boolean auchBei_passcodeeingabeAktiv)
        throws Ausnahme
         {
         // Draws only if passcode entry is off, the game has ended, or the caller asks for it.
         if ( (!passcodeeingabeAktiv || endeSpiel || auchBei_passcodeeingabeAktiv)
              && !fz_ist_null_oder_sonderbedingung(fz)
            )
            { 
            // Sets both offsets before the centre is moved and the vehicle is drawn.
            offsetX_fuergerichteteLinie_Modell  = modell(fz.offsetX());
            offsetY_fuergerichteteLinie_Modell  = modell(fz.offsetY());
            veraendere_xyMitte_um_offsetXY_fuergerichteteLinie(false);
            fz.zeichneFahrzeug();
            }
         } 
    
   static boolean farbeFelderAlsUmrandungSichtbar()
      {   
      boolean sichtbar = false;
       
      if (p.sonderzustand((byte) 18))
         sichtbar = true;
      else if (!entwickler_J())
         ;
      return sichtbar;  
      }


    static boolean zuletztUnsichtbarGesetzteOderGespeisteFelderSichtbar()
       {
       boolean sichtbar;
       if (!entwickler_J() || phase != 1 )   
          sichtbar = false;
       else if (p.sonderzustand((byte) 24) || ist_KI(spielerAktiv))
          sichtbar = false;
       else
          sichtbar = false; 
       return sichtbar;
       } 

    static boolean bedingungFuer_AnzeigeUnsichtbar()
       {
       return istSpielGegenKIgegner || phase != 3;
       }
    static byte spielerFuer_AnzeigeUnsichtbar()
       {
       // Against the AI, while the AI is active, the other player's view is used.
       return istSpielGegenKIgegner && ist_KI(spielerAktiv) ? andererSpieler() : spielerAktiv;
       }
    static boolean fahrzeugeDesAnderenSpielersZeichnen()
       {
       return fahrzeugeDesAnderenSpielersZeichnen_IMMER || fahrzeugeDes_KI_SpielersSichtbar_Bedingung_1();
       }

   static boolean bei_Entwickler_J_statt_Verbindung_ZuegeBzwSchritte_zeichnen() 
      {
      return !entwickler_J() && bei_Entwickler_J_statt_Verbindung_ZuegeBzwSchritte_zeichnen; 
      }
   static byte kategorie_Zuege_fuer_Zeichnen() 
      {
      int kat = 3;
      switch (3)
         {
         case 3:
            kat = 1;
            break;
         case 4:
            kat = 2;
            break;
         case 5:
            break;
         default:
            kat = 0;
            break;
         }
      return (byte) kat; 
      }

   static void zeichneZahlImSeitenstreifen(final int zahl, final int x, final int y, final byte richtung) 
         throws Ausnahme
      {
      // For positive zahl this gives the last digit: 23 gives 3, and 10 gives 10 and then 0. Only
      // this digit and the one before it are ever drawn.
      int z = (zahl- 1) % 10 + 1;
      z %= 10;
      byte zCode = (byte) (Z.zNull() + z);
      char c = Z.character(zCode);
      // Tens digit only, so 123 gives 2. A value of 0 (as for 7 or 105) means just one digit is
      // drawn.
      final int vorletzteZiffer = (zahl % 100) / 10;// 0..9
     
      int korrekturBeiZWEIziffern = 0;
      
      final int delta_breite  = Z.breiteRealMax;
      if (vorletzteZiffer > 0)
         korrekturBeiZWEIziffern = (int)(delta_breite / 3.5);
      final int delta_hoehe   = Zei.oberlaenge;
      
      zeichneCharacterAusserhalb_inRichtung(c, x + Anzeige.offset_quer(), y + Anzeige.offset_hoch(), 
                                            delta_breite, delta_hoehe, richtung, korrekturBeiZWEIziffern);
      if (vorletzteZiffer > 0)
         {
         c = Z.character((byte) (Z.zNull() + vorletzteZiffer));
         zeichneCharacterAusserhalb_inRichtung(c, x, y, delta_breite, delta_hoehe, richtung, -korrekturBeiZWEIziffern);
         }
      }
 
   static boolean defizitAnzeigen()
      {
      return defizitVorhanden() && !endeSpiel;
      }


  static boolean nurInnerenFleckZeichnenSONDER;

  /**
   * Draws one field: the grid lines above and to the left, a fill chosen by status_anfaenglich,
   * then overlays for ownership, visibility, borders, digits, vehicles and icons.
   */
  static void zeichneFeld(J_Feld feld, J_Feld feld_fuer_xMitte, int x0, int y0) throws Ausnahme {
    Anzeige.setzeFarbe(1);
    int x1 = x0 - breiteGitterlinien;
    int y1 = y0 - breiteGitterlinien;
    // The grid line spans both neighboring lines plus the interior: width 1 and inner length 10
    // give 12.
    int laengeGitterlinie = breiteGitterlinien + innereSeitenlaenge + breiteGitterlinien;
    //Gitterlinien links bzw. oben, ausser am Rand:
    if(feld.posX > 1) {
      int xh = x1;
      int bh = breiteGitterlinien;
      fuelleRechteck_ggfsMitZoom(xh, y1, bh, laengeGitterlinie);
      Anzeige.setzeFarbe(1);
    }
    if(feld.posY > 1) {
      fuelleRechteck_ggfsMitZoom(x1, y1, laengeGitterlinie, breiteGitterlinien);
    }
    // This sets the static line center as a side effect; it is overwritten with this field's own
    // center when a number or icon is drawn below.
    xMitte_fuergerichteteLinie = feld_fuer_xMitte.xMitte;
    yMitte_fuergerichteteLinie = feld_fuer_xMitte.yMitte;
    int farbe = 0;
    if(status_anfaenglich == 0) {
      if(Sch.meldungIstAktiv() && !randzoneSPEZIAL) {
        farbe = Sch.farbeMeldung;
      } else {
        farbe = Zei.farbeBildschirmHinterGrund_Normal();
      }
      feld.fuelle(farbe);
    } else {
      boolean fuelle_Breit_und_Dauerhaft = false;
      if(p.sonderzustand((byte) 14) || istSonderzustandMitGgfsFolgenderSpurGelb() || spurGELBzeichnenSPEZIAL
          || nichtsMehrZuRepaintHinzufuegenSPEZIAL) {
        // saFelder_Dauerhaft is read 1-based; when it is empty the loop does not run and the field
        // gets the normal fill.
        int k9 = saFelder_Dauerhaft.laenge();
        for(int k = 1; k <= k9; k++) {
          int nr = saFelder_Dauerhaft.wertAn(k);
          if(nr == feld.nr) {
            fuelle_Breit_und_Dauerhaft = true;
            break;
          }
        }
      }
      if(!fuelle_Breit_und_Dauerhaft && (!sonderbedingung_SM_SPEZIAL || randzoneSPEZIAL)
          && !spurGELBzeichnenSPEZIAL) {
        if(feld.landschaftstyp > 0) {
          farbe = feld.farbe();
          Anzeige.setzeFarbe(farbe);
          if(feld.anzahlLinienUmrandung() > 0) {
            feld.zeichneInnereRaender(farbe, (byte) 0);
          } else {
            feld.fuelle(farbe);
          }
        }
        boolean feldNichtSichtbar;
        // Fields are hidden only in status 3, before the end of the game, and not while
        // hochfahrenBei_TWOplayer_SONDER is set.
        if(!endeSpiel_ERWEITERT() && !feld.sichtbar_aufSpielfeld() && status_anfaenglich == 3
            && !hochfahrenBei_TWOplayer_SONDER) {
          feldNichtSichtbar = true;
        } else {
          feldNichtSichtbar = false;
        }
        byte besitzer_aktuell = feld.besitzer_aktuell();
        if((!feldNichtSichtbar || fahrzeugeDesAnderenSpielersZeichnen() || farbeFelderAlsUmrandungSichtbar()
            || zeichneAlles()) && !feld.unzugaenglich()) {
          if(besitzer_aktuell == 1) {
            farbe = 12;
          } else {
            farbe = 22;
          }
          boolean b1;
          if(besitzer_aktuell != feld.besitzer) {
            b1 = true;
          } else {
            b1 = false;
          }
          boolean b2 = false;
          if(!b1 && !endeSpiel && (feld.besitzer == spielerAktiv || p.sonderzustand((byte) 24))) {
            // besitzer_aktuell is used as an array index here and in stufeVerbindung, so it must
            // lie within those arrays.
            int nr_Fz = feld.beimLetztenBewegenErobertDurch_Fz[besitzer_aktuell];
            if(nr_Fz > 0) {
              b2 = true;
            }
          }
          // The highlight colors 25/26 appear only in phase 1 on the human's turn, or in phase 3
          // on the KI's turn for its own fields. In any other phase bedingung stays false.
          if(b1 || b2) {
            boolean bedingung = false;
            if(phase == 1) {
              if(istSpielGegenKIgegner && spielerAktiv != spieler_NICHT_KI_beiSpielGegenKIgegner) {
                bedingung = false;
              } else {
                bedingung = true;
              }
            } else if(phase == 3) {
              if(istSpielGegenKIgegner && spielerAktiv != spieler_NICHT_KI_beiSpielGegenKIgegner
                  && besitzer_aktuell == spielerAktiv) {
                bedingung = true;
              } else {
                bedingung = false;
              }
            }
            if(besitzer_aktuell == 1) {
              if(bedingung) {
                farbe = 25;
              } else {
                farbe = 12;
              }
            } else if(bedingung) {
              farbe = 26;
            } else {
              farbe = 22;
            }
          }
          if(feld.nr == camp().nr) {
            J_Fahrzeug fz = feld.fz;
            if(fz != null && (ist_NurVoruebergehendInEigenerCamp(spielerAktiv, fz)
                || phase == 1 && fz_NachrueckenNaechstes != null)) {
              farbe = 6;
            }
          }
          // This is checked last, so an active key lock overrides every other ownership color.
          if(Sch.tastensperreIst_vorlaeufig_bzw_endgueltig_aktiv()) {
            farbe = 6;
          }
        }
        int farbe_felderWeiss_UND_nurFleck = 0;
        // farbe is still 0 when neither the landscape nor the ownership step set it, and then the
        // fill is skipped.
        if(farbe > 0) {
          if(bedingung_felderWeiss_AnfPha()) {
            // Position 1 in the list gets color 2, later positions get 13, and 0 means the field
            // is not listed.
            int pos = saFelderWeiss_AnfPha.positionErstesVorkommen(feld.nr);
            if(pos > 0) {
              if(pos == 1) {
                farbe_felderWeiss_UND_nurFleck = 2;
              } else {
                farbe_felderWeiss_UND_nurFleck = 13;
              }
            }
          }
          if(passcodeeingabeAktiv && !feld.unzugaenglich()) {
            if(feld.besitzer_urspruenglich == 1) {
              farbe = 12;
            } else {
              farbe = 22;
            }
          }
          feld.fuelle(farbe, true, true, false);
          if(farbe_felderWeiss_UND_nurFleck > 0) {
            Anzeige.setzeFarbe(farbe_felderWeiss_UND_nurFleck);
            feld.zeichneFleck(0);
          }
        }
        if(feldNichtSichtbar && !zeichneAlles()) {
          byte spielerFuer_AnzeigeUnsichtbar = spielerFuer_AnzeigeUnsichtbar();
          if(zuletztUnsichtbarGesetzteOderGespeisteFelderSichtbar() && bedingungFuer_AnzeigeUnsichtbar()
              && feld.inDerLETZTENrundeNeuUnsichtbar_geSETZT_Fuer[spielerFuer_AnzeigeUnsichtbar]) {
            farbe = 7;
          } else {
            farbe = 14;
          }
          feld.fuelle(farbe, true, true, false);
          if(zuletztUnsichtbarGesetzteOderGespeisteFelderSichtbar() && bedingungFuer_AnzeigeUnsichtbar()
              && feld.inDerLETZTENrundeNeuUnsichtbar_geSPEIST_Fuer[spielerFuer_AnzeigeUnsichtbar]) {
            farbe = 7;
            // The flag holds only for this one fill, so later fills draw the whole field again.
            nurInnerenFleckZeichnenSONDER = true;
            feld.fuelle(farbe, true, true, false);
            nurInnerenFleckZeichnenSONDER = false;
          }
        }
        if(feld.besitzer_urspruenglich == spielerAktiv && (phase != 3 || istSpielGegenKIgegner)
            && (!passcodeeingabeAktiv || feld.landschaftstyp == 1) && status_anfaenglich >= 1
            && feld.anzahlLinienUmrandung() != 1 && !feld.unzugaenglich()) {
          //Grenzlinie zu jedem zweiten Nachbarn (Richtungen 1, 3, 5, 7):
          byte iRichtung9 = 8;
          byte iStep = 2;
          for(byte iRichtung = 1; iRichtung <= iRichtung9; iRichtung += iStep) {
            J_Feld feldBenachbart = feld.feldInRichtung(iRichtung);
            if(feldBenachbart != null && !feldBenachbart.unzugaenglich()) {
              boolean b1 = feld.istRelevantFuerGrenzlinie();
              boolean b2 = feldBenachbart.istRelevantFuerGrenzlinie();
              // A border is drawn only where exactly one of the two fields is relevant, so no line
              // appears between two relevant or two irrelevant fields.
              if(b1 ^ b2) {
                feld.zeichneInnereRaender(8, iRichtung);
              }
            }
          }
        }
        if(zeige_stufe_Verbindung(feld)) {
          if(!feld.unzugaenglich()) {
            if(bei_Entwickler_J_statt_Verbindung_ZuegeBzwSchritte_zeichnen()) {
              int anzahlZuege = zuege(feld, kategorie_Zuege_fuer_Zeichnen(), null, spielerAktiv == 1);
              if(!toggle_statt_Zuegen_Schritte_zeichnen) {
                // Only the last digit is shown: 23 moves display as 3.
                byte z = Z.ziffernzeichen((byte) (anzahlZuege % 10));
                feld.zeichneZeichen_eigendefiniert(z, 1, (byte) 0, false);
              } else {
                int schritteX = schritteX(feld, kategorie_Zuege_fuer_Zeichnen(), spielerAktiv == 1);
                schritteX %= 10;
                byte z = Z.ziffernzeichen((byte) schritteX);
                feld.zeichneZeichen_eigendefiniert(z, 1, (byte) 1, true);
                int schritteY = schritteY(feld, kategorie_Zuege_fuer_Zeichnen(), spielerAktiv == 1);
                schritteY %= 10;
                z = Z.ziffernzeichen((byte) schritteY);
                feld.zeichneZeichen_eigendefiniert(z, 1, (byte) 2, true);
              }
            } else {
              byte z = Z.ziffernzeichen(feld.stufeVerbindung[besitzer_aktuell]);
              feld.zeichneZeichen_eigendefiniert(z, 1, (byte) 0, false);
            }
          }
        } else if(status_anfaenglich == 3) {
          J_Fahrzeug istWunschfeldFuerFz = feld.istWunschfeldFuerFz;
          if(istWunschfeldFuerFz != null && !endeSpiel && modus_Info() != 1 && !passcodeeingabeAktiv) {
            feld.zeichneWunschfeldarm(istWunschfeldFuerFz, 1);
          }
          boolean DOCHsichtbar = false;
          if(modusPublishing() == 2 && !p.mittendrinBeimEinlesen()) {
            // In publishing mode 2 only fields 19 and 20 are drawn even when hidden.
            if(feld.nr != 19 && feld.nr != 20) {
              DOCHsichtbar = false;
            } else {
              DOCHsichtbar = true;
            }
          }
          if(!feldNichtSichtbar || DOCHsichtbar || fahrzeugeDesAnderenSpielersZeichnen()) {
            J_Fahrzeug fz = feld.fz;
            if(!fz_ist_null_oder_sonderbedingung(fz)) {
              // The winner's vehicles are skipped while the toggle is on, so alternating redraws
              // make them blink.
              if(!siegerBlinkenAktiv() || fz.feld.besitzer_aktuell() != spielerDerALLEINgewonnenHat
                  || !toggle_FahrzeugeSiegerBlinken) {
                bereiteVorUndZeichneFz(fz, false);
              }
            } else if(!inAnfangsphase() && feld.nr == camp(spielerAktiv).nr
                && (phase == 1 && besitzer_aktuell == spielerAktiv || endeSpiel)) {
              if((!p.sonderzustand((byte) 24) || !feld.enthaelt_fzGetroffen) && !passcodeeingabeAktiv
                  && wertpunkte_im_Camp_anzeigen()) {
                //Wertpunkte im leeren Camp: bis zu zwei Ziffern, darueber Sterne:
                int anzahl = anzahlWertpunkte_mal_100_VERWENDET(spielerAktiv) / 100;
                boolean defizitAnzeigen = defizitAnzeigen();
                byte zLinks = 0;
                byte zMitteOderRechts;
                if(anzahl <= 99) {
                  byte zifferMitteOderRechts;
                  if(anzahl < 10) {
                    zifferMitteOderRechts = (byte) anzahl;
                  } else {
                    zifferMitteOderRechts = (byte) (anzahl % 10);
                    zLinks = Z.ziffernzeichen((byte) (anzahl / 10));
                  }
                  zMitteOderRechts = Z.ziffernzeichen(zifferMitteOderRechts);
                  if(defizitAnzeigen) {
                    // In deficit mode the left character always shows the vehicle value, even when
                    // anzahl is below 10.
                    zLinks = Z.ziffernzeichen((byte) wertFz_beiBerechnungDefizit[spielerAktiv]);
                  }
                } else {
                  zMitteOderRechts = Z.zStern();
                  zLinks = zMitteOderRechts;
                }
                farbe = 1;
                byte position_zMitteOderRechts;
                // zLinks stays 0 to mean "no left character"; that decides both the position of
                // the other character and whether a second one is drawn.
                if(zLinks == 0) {
                  position_zMitteOderRechts = 0;
                } else {
                  position_zMitteOderRechts = 2;
                }
                feld.zeichneZeichen_eigendefiniert(zMitteOderRechts, farbe, position_zMitteOderRechts,
                    defizitAnzeigen);
                if(zLinks > 0) {
                  if(defizitAnzeigen) {
                    farbe = 8;
                  }
                  feld.zeichneZeichen_eigendefiniert(zLinks, farbe, (byte) 1, defizitAnzeigen);
                }
              }
            }
          }
        }
      } else {
        if(sonderbedingung_SM_SPEZIAL) {
          farbe = Sch.farbeMeldung;
        } else if(!spurGELBzeichnenSPEZIAL && !nichtsMehrZuRepaintHinzufuegenSPEZIAL) {
          farbe = 20;
          if(p.sonderzustand((byte) 30)) {
            farbe = 8;
          }
          // State 31 is checked after 30, so when both are active 31 decides the color.
          if(p.sonderzustand((byte) 31)) {
            farbe = 20;
            if(feld.bedingung_Loeschen_3() || modusZeitgeber_AnsichtNachEingabe == 5) {
              farbe = 8;
            }
          }
        } else {
          farbe = Sch.farbeMeldung;
        }
        feld.fuelle(farbe);
      }
      int nrFeld = 0;
      // In publishing mode 2 the icon goes to field 63 unless this field has its own promotional
      // character.
      if(!passcodeeingabeAktiv && modusPublishing() == 2) {
        nrFeld = 63;
        if(feld.c_fuer_PromotionalIcon != '\0') {
          nrFeld = feld.nr;
        }
      }
      byte farbeHintergrund = 0;
      byte farbe_Ziffer = 1;
      byte ziffer;
      if(nrFeld > 0) {
        ziffer = ziffer_fuer_Icon_im_Feld();
        farbeHintergrund = 6;
      } else {
        ziffer = feld.zifferFallsPasscodeFELD;
        if(ziffer > 0) {
          nrFeld = feld.nr;
          // The next passcode digit to be repeated is highlighted: after 2 repetitions, digit 3
          // gets background 6.
          if(wiederholungPasscode() && ziffer == anzahlPasscodesWiederholt + 1 && nrSonderthemaAktiv <= 0
              && istErsteingabePasswort()) {
            farbeHintergrund = 6;
          } else {
            farbeHintergrund = 2;
          }
        }
        // Difficulty digits override any passcode digit. -1 is shown only while
        // modusZeitgeber_AnsichtNachEingabe is 0, and the chosen difficulty is drawn with
        // background 20.
        if(p.sonderzustand((byte) 15)) {
          ziffer = feld.zifferSchwierigkeitsgrad;
          if(ziffer > 0 || ziffer == -1 && modusZeitgeber_AnsichtNachEingabe == 0) {
            nrFeld = feld.nr;
            if(ziffer != feld_schwierigkeitsgrad.zifferSchwierigkeitsgrad) {
              if(ziffer > 0) {
                farbeHintergrund = 6;
              } else {
                farbeHintergrund = 2;
              }
            } else {
              farbeHintergrund = 20;
            }
          }
        }
        if(status_anfaenglich == 1 && !p.sonderzustand((byte) 30) && !p.sonderzustand((byte) 31)
            && !p.sonderzustand((byte) 15) && (!istTutorial() || isTutBasis() && nrTut >= 43
            || isTutExtras() && nrSonderthemaAktiv == 0) && !Sch.meldungIstAktiv()) {
          boolean ausgewaehlt_fuerStartwert = feld.ausgewaehlt_fuerStartwert;
          // Start-value digits are shown for the current and later positions, and for any already
          // selected field. Positions beyond the current one are drawn in color 15.
          if(feld.stelle_fuerStartwert >= stelle_fuerStartwert_aktuell
              || ausgewaehlt_fuerStartwert) {
            int nr = feld.nr;
            ziffer = feld.ziffer_fuerStartwert;
            nrFeld = feld.nr;
            if(!ausgewaehlt_fuerStartwert) {
              farbeHintergrund = 2;
            } else {
              farbeHintergrund = 20;
            }
            if(feld.stelle_fuerStartwert > stelle_fuerStartwert_aktuell) {
              farbe_Ziffer = 15;
            }
          }
        }
      }
      // This runs after every assignment to nrFeld above, so special states 30 and 31 always
      // suppress the digit or icon.
      if(p.sonderzustand((byte) 30) || p.sonderzustand((byte) 31)) {
        nrFeld = 0;
      }
      // nrFeld stays 0 when nothing is to be drawn; otherwise only the field whose nr equals it
      // gets the number or icon.
      if(feld.nr == nrFeld) {
        xMitte_fuergerichteteLinie = feld.xMitte;
        yMitte_fuergerichteteLinie = feld.yMitte;
        boolean icon_etc;
        if(p.sonderzustand((byte) 15) && feld.zifferSchwierigkeitsgrad != 0) {
          icon_etc = false;
        } else {
          icon_etc = true;
        }
        modusPublishing();
        feld.fuelle(farbeHintergrund, false, false, icon_etc);
        // The double-size flag is set only while this field's number or icon is drawn and is
        // cleared at the end of the block.
        zeichneInnereienDoppeltSoGrossSONDER = true;
        char c3 = feld.c_fuer_PromotionalIcon;
        if(c3 != '\0') {
          //Buchstabe im gespiegelten Feld, je nach Zeichen etwas verschoben:
          int posX = feld.posX;
          int posY = feld.posY;
          // The letter is drawn at the horizontally mirrored field, using 1-based columns: with
          // posXmax 9 and posX 2 it goes to column 8.
          J_Feld feld_tmp = feld(posXmax - posX + 1, posY);
          int grenze_1 = Z.anzahlFontZeichen_a_la_Z();
          byte delta_pixel = zoomfaktor;
          // The zoomed center is shifted by fixed pixel offsets (korrY here, korrX below). These
          // are added after multiplying by zoomfaktor, so they do not scale with the zoom.
          int yText = deltaY_Gesamt + feld_tmp.yMitte * zoomfaktor;
          int korrY = -28;
          yText += korrY;
          // The switch below tests the character after Z.ggfsMacheGross, so its cases must match
          // that converted form, not the raw c_fuer_PromotionalIcon.
          byte z = Z.z(c3);
          z = Z.ggfsMacheGross(z);
          c3 = Z.character(z);
          int br_Zeichen = Button.breite_ZeichenAusBitmap(grenze_1, z, c3);
          int i = br_Zeichen * zoomfaktor;
          int xText = deltaX_Gesamt + feld_tmp.xMitte * zoomfaktor;
          modusPublishing();
          int korrX = 0;
          switch(c3) {
            case 'A':
              korrX = -3;
              break;
            case 'D':
              korrX = 1;
              break;
            case 'E':
              korrX = 6;
              break;
            case 'L':
              korrX = 6;
              break;
            case 'O':
              korrX = -4;
              break;
            case 'R':
              korrX = 0;
              break;
            case 'S':
              korrX = 3;
              break;
            default:
              break;
          }
          xText += korrX;
          Anzeige.setzeFarbe(1);
          Button.zeichneZeichenAusBitmap(grenze_1, delta_pixel, z, c3, xText, yText);
        } else {
          if(!p.sonderzustand((byte) 15) || ziffer > 0) {
            if(modusPublishing() == 2) {
              ziffer = 0;
            }
            byte z = Z.ziffernzeichen(ziffer);
            J_Fahrzeug.zeichne_zeichenFuerAnzeige(feld, z, farbe_Ziffer);
            zeichne_T_statt_3_SONDER = false;
          }
        }
        zeichneInnereienDoppeltSoGrossSONDER = false;
      }
    }
  }

  //Letzte Pixelzeile innerhalb des Feldes:
  static int y9(int y0) {
    return innereSeitenlaenge + y0 - 1;
  }




    static final byte posX_9 = 13;







    static void zeichneMoeglichesBoard(int nrBoard) throws Ausnahme
    {
        int farbe = 9;
        // Board numbers above the allowed count are filled with colour 20 instead of 9.
        if (nrBoard > anzahlBoardsErlaubt) farbe = 20;

        // Board n sits on column n + 4 and row n + 5. For example, board 1 uses field (5, 6) and
        // board 5 uses (9, 10). The caller must keep posYmax at least posXmax + 1, or the row
        // lookup leaves nrnFelder.
        byte pX = (byte) (nrBoard + 5 - 1);
        byte pY = (byte) (pX + 1);
        J_Feld feld = felder[nrnFelder[pX][pY]];
        // With no board chosen (nrBoard_g 0), every board field is filled. Otherwise only the
        // chosen board is filled.
        if (nrBoard_g == 0 || nrBoard_g == nrBoard)
        {
            feld.fuelle(farbe);
        }

        xMitte_fuergerichteteLinie = feld.xMitte;
        yMitte_fuergerichteteLinie = feld.yMitte;
        byte z = Z.ziffernzeichen((byte) nrBoard);
        J_Fahrzeug.zeichne_zeichenFuerAnzeige(feld, z, 2);

        // The base colour is stored even when the field was not filled, so later refills in
        // zeichne() use it.
        feld.farbe_anfaenglich = farbe;

        // Rahmen setzen:
        int ntmp = nrBoard % 3;
        switch (ntmp)
        {
            case 0:
                farbe = 28;
                break;
            case 1:
                farbe = 4;
                break;
            case 2:
                farbe = 11;
                break;
        }
        Anzeige.setzeFarbe(farbe);
        int breiteGitterlinien_lokal = Demo_J.breiteGitterlinien + 1;
        // The right and bottom edges start one line width short of the end, so they do not overlap
        // the outer pixel. For example, breiteGitterlinien 2 gives a line width of 3 and an offset
        // of 2.
        ntmp = breiteGitterlinien_lokal - 1;   // ohne Ueberlappungen
        // Integer division by zoomfaktor rounds down, and a zoomfaktor of 0 throws
        // ArithmeticException.
        int breite = bedarf(Demo_J.stufe, pX, false) / zoomfaktor;
        int hoehe = bedarf(Demo_J.stufe, pY, false) / zoomfaktor;
        fuelleRechteck_ggfsMitZoom(1, 1, breite - ntmp, breiteGitterlinien_lokal);
        fuelleRechteck_ggfsMitZoom(1, 1, breiteGitterlinien_lokal, hoehe);
        fuelleRechteck_ggfsMitZoom(breite - ntmp, 1, breiteGitterlinien_lokal, hoehe);
        fuelleRechteck_ggfsMitZoom(1, hoehe - ntmp, breite, breiteGitterlinien_lokal);

    }

    static byte modusZeitgeber_BeimHochfahren;

    static int xMitte_fuergerichteteLinie;
    static int yMitte_fuergerichteteLinie;

    static boolean cheatAktiv()
    {
        return cheat_edition > 0;
    }

    static String sZusatzinfoBeimHochfahren(boolean esWirdEineVorigeinformationFuerUngueltigeEinstellungAngezeigt) throws Ausnahme
    {
        String s;
        boolean inhalt_cheatAktiv_vorhanden;
        // Cheat details may be shown in every start-up mode except 1.
        if (Demo_J.modusZeitgeber_BeimHochfahren != 1) inhalt_cheatAktiv_vorhanden = true;
        else inhalt_cheatAktiv_vorhanden = false;

        if (esWirdEineVorigeinformationFuerUngueltigeEinstellungAngezeigt && (!cheatAktiv() || !inhalt_cheatAktiv_vorhanden))
        {
            s = "";
        }
        else
        {
            StringBuffer sb = Demo_J.sbText;
            Demo_J.p.setzeStringBufferAusString(sb, " (", false);

            Demo_J.p.setzeStringBufferAusString(sb, " ", true);   // Evtl. Blank als Auffuellung.

            String stmp;
            if (!esWirdEineVorigeinformationFuerUngueltigeEinstellungAngezeigt)
            {
                if (Demo_J.anzahlBoardsErlaubt > 1)
                {
                    Demo_J.p.setzeStringBufferAusString(sb, " ", true);

                    stmp = "#" + Demo_J.nrBoard_g;
                    Demo_J.p.setzeStringBufferAusString(sb, stmp, true);
                }

                Demo_J.p.setzeStringBufferAusString(sb, " ", true);
                Demo_J.p.setzeStringBufferAusString(sb, " ", true);

                Demo_J.p.haengeZahlAnZeifoOderStringBufferAn(M.startwert_Eingegeben, 0, sb, Demo_J.stellen_fuerStartwert_max);

                Demo_J.p.setzeStringBufferAusString(sb, " ", true);   // Extraleerraum
                Demo_J.p.setzeStringBufferAusString(sb, " ", true);   // Runde

                stmp = "" + Demo_J.runde;
                Demo_J.p.setzeStringBufferAusString(sb, stmp, true);
            }

            if (cheatAktiv() && inhalt_cheatAktiv_vorhanden)
            {
                if (!esWirdEineVorigeinformationFuerUngueltigeEinstellungAngezeigt)
                {
                    Demo_J.p.setzeStringBufferAusString(sb, "  ", true);   // Extraleerraum.
                }

                stmp = "" + M.startwert_Zufaellig;
                Demo_J.p.setzeStringBufferAusString(sb, stmp, true);

                stmp += Demo_J.modell;
                Demo_J.p.setzeStringBufferAusString(sb, "-", true);

                stmp = "" + Demo_J.zoomfaktor;
                Demo_J.p.setzeStringBufferAusString(sb, stmp, true);
            }

            Demo_J.p.setzeStringBufferAusString(sb, " ", true);   // Evtl. Blank als Auffuellung.

            Demo_J.p.setzeStringBufferAusString(sb, " ", true);   // Evtl. Blank als Auffuellung.
            Demo_J.p.setzeStringBufferAusString(sb, ")", true);

            s = sb.toString();
        }

        return s;
    }

    static void zeichneTutorialbereich() throws Ausnahme
{
    // This flag is true only while the tutorial area is being drawn.
    Demo_J.zeichneTutorialbereichSONDER = true;
    int farbe_Links = 22;

    if (Demo_J.modusZeitgeber_BeimHochfahren == 0)
    {
        // Button.farbeSONDER is static and shared by all buttons, so it is reset to 0 after each
        // use.
        Button.farbeSONDER = 22;

        buttonLinks.fuelle(farbe_Links);
        Button.farbeSONDER = 0;

        int farbe = 12;

        buttonRechts.fuelle(farbe);

        // The left text is highlighted when its condition is not swapped, and the right text when
        // its condition is swapped.
        if (!buttonLinks.bedingung_vertauscht()) Button.farbeSONDER = 22;
        buttonLinks.zeichneText();
        Button.farbeSONDER = 0;

        if (buttonRechts.bedingung_vertauscht()) Button.farbeSONDER = 22;
        buttonRechts.zeichneText();
        Button.farbeSONDER = 0;
    }

    // The text is rebuilt only during start-up with loading. Otherwise the text already in
    // buttonText is drawn again.
    if (hochfahren_mit_Loading)
    {
        String stmp;
            stmp = Tut.ttt(16);
            stmp += "  ...";
            stmp += "  ";

        switch (Demo_J.modusZeitgeber_BeimHochfahren)
        {
            case 1:
                if (Anw.edition_J_anfangs() != 3)
                {
                    stmp += "Tutorial #" + Anw.edition();
                }
                else
                {
                    stmp += Tut.ttt(17) + " #" + Demo_J.nrBoard_g;
                }
                break;

            case 2:
                StringBuffer sb = Demo_J.sbText;
                stmp += Tut.ttt(18);

                String stmp1 = "";
                    Demo_J.p.setzeStringBufferAusString(sb, stmp1, false);
                Demo_J.p.haengeZahlAnZeifoOderStringBufferAn(M.startwert_Eingegeben, 0, sb, Demo_J.stellen_fuerStartwert_max);

                stmp1 = sb.toString();
                stmp += " " + stmp1;
                break;

            case 3:
                stmp += Tut.ttt(19) + " " + Demo_J.runde;
                break;
        }

        // Passing true returns an empty string unless cheats are active and the start-up mode is
        // not 1.
        stmp += sZusatzinfoBeimHochfahren(true);
        Demo_J.buttonText.text = stmp;
    }

    if (Demo_J.fehlerreaktion_istImGang_SPEZIAL != 1) Demo_J.buttonText.zeichneText();

    Demo_J.zeichneTutorialbereichSONDER = false;
}

static byte hoeheFont()
{
    // The sum is cast to byte, so a total above 127 wraps to a negative value.
    byte ergebnis = (byte) (Demo_J.oberlaenge_zusaetzlich + Demo_J.fontsize + Demo_J.unterlaenge_zusaetzlich);

    return ergebnis;
}

static boolean bedingung_siegerAnzeigen()
{
    return endeSpiel && Anw.edition() == 3;
}





    static int delta_i;
    static int delta_i_nur;
    static int delta_j_nur;
    static int deltaPosX_nur;
    static int deltaPosY_nur;
    static int delta_Spielfeld_x;
    static int delta_Spielfeld_y;
    static boolean hochfahrenBei_TWOplayer_SONDER;
    static int hoeheSpielfeld;


    static J_Fahrzeug letztesFzDasBeschossenWird;


    static void zeichne() throws Ausnahme
    {
        // Unless the game has ended, a pending tutorial warning, a tutorial-only partial repaint
        // or fehlerreaktion 2 stops the drawing after the tutorial area. The warning is cleared so
        // the next call draws normally.
        if (istTutorial() || hochfahren_mit_Loading || siegerAnzeigen)
        {
            if (!warnungFuerTutorialIstAktiv || touchImBereichTutorial)
            {
                boolean berechneZeichnungImGangSONDER = Zei.berechneZeichnungImGangSONDER;

                if (Demo_J.fehlerreaktion_istImGang_SPEZIAL != 3) zeichneTutorialbereich();

                if (warnungFuerTutorialIstAktiv || (nur_Tutorial() && Zei.x0_repaintSPEZIAL > 0) || Demo_J.fehlerreaktion_istImGang_SPEZIAL == 2)
                {
                    if (!Demo_J.endeSpiel)
                    {
                        warnungFuerTutorialIstAktiv = false;
                        return;
                    }
                }
            }
        }

        Anzeige.setzeFarbe(1);
        if (Demo_J.status_anfaenglich == 0 && !Demo_J.sonderbedingung_SM_SPEZIAL && !Demo_J.randzoneSPEZIAL)
        {
        }

        int i_0;
        int j_0;
        int i_9;
        int j_9;

        if (Zei.x0_repaintSPEZIAL == 0)
        {
            int ntmp = breiteGitterlinien - 1;   // ohne Ueberlappungen

            int breite = Demo_J.breiteSpielfeld_ohne_Balken_normiert;
            // The width is already normalised, and only the height is divided by the zoom here.
            int hoehe = Demo_J.hoeheSpielfeld / Demo_J.zoomfaktor;

            fuelleRechteck_ggfsMitZoom(delta_Spielfeld_x + 1, delta_Spielfeld_y + 1, breite - ntmp, Demo_J.breiteGitterlinien);
            fuelleRechteck_ggfsMitZoom(delta_Spielfeld_x + 1, delta_Spielfeld_y + 1, Demo_J.breiteGitterlinien, hoehe);
            fuelleRechteck_ggfsMitZoom(delta_Spielfeld_x + breite - ntmp, delta_Spielfeld_y + 1, Demo_J.breiteGitterlinien, hoehe);
            fuelleRechteck_ggfsMitZoom(delta_Spielfeld_x + 1, delta_Spielfeld_y + hoehe - ntmp, breite, Demo_J.breiteGitterlinien);

            i_0 = 1;
            i_9 = Demo_J.posXmax;

            j_0 = 1;
            j_9 = Demo_J.posYmax;
        }
        else
        {
            // posXrepaintMin 0 marks an empty repaint list, which must not occur in a partial
            // repaint.
            if (Demo_J.posXrepaintMin == 0) Demo_J.p.programmierfehler("saFeldNrnFuerRepaint ist leer");

            i_0 = Demo_J.i_repaintMin;
            i_9 = Demo_J.i_repaintMax;
            j_0 = Demo_J.j_repaintMin;
            j_9 = Demo_J.j_repaintMax;
        }

        camp();

        boolean nurRechteckAnzeigen = nurRechteckAnzeigen();
        deltaPosX = 0;
deltaPosY = 0;
delta_i = 0;
delta_j = 0;
        if (nurRechteckAnzeigen)
        {
// Whenever nurRechteckAnzeigen() is true, letztesFzDasBeschossenWird must be set, because it is
// dereferenced here without a check.
boolean wirdBeschossen = Demo_J.letztesFzDasBeschossenWird.wirdVonMindestensEinemUNSICHTBARENgegnerBeschossen;
            // The window reaches at most two fields each way and is clipped to the board. For
            // example, a vehicle at posX 2 gives posXmin 1 and posXmax 4, so delta_i is 4, not 5.
            if (wirdBeschossen)   // Ausschnitt von hoechstens 5 x 5 Feldern um das beschossene Fahrzeug
            {
                J_Feld feld1 = letztesFzDasBeschossenWird.feld;
int posXmin = M.max(feld1.posX - 2, 1);
int posYmin = M.max(feld1.posY - 2, 1);
int posXmax = M.minSpezial(feld1.posX + 2, Demo_J.posXmax);
int posYmax = M.minSpezial(feld1.posY + 2, Demo_J.posYmax);

deltaPosX = posXmin - 1;
deltaPosY = posYmin - 1;
delta_i = posXmax - posXmin + 1;
delta_j = posYmax - posYmin + 1;
}
else
            {
                deltaPosX = deltaPosX_nur;
deltaPosY = deltaPosY_nur;
delta_i = delta_i_nur;
delta_j = delta_j_nur;
            }

            // i_0 and j_0 are shifted before i_9 and j_9 are derived, so the end bounds count
            // delta_i and delta_j fields from the shifted start.
            i_0 = i_0 + deltaPosX;
            i_9 = i_0 + delta_i - 1;
            j_0 = j_0 + deltaPosY;
            j_9 = j_0 + delta_j - 1;
        }

        // In a partial repaint, the rectangle bounds above are not used. Only the fields listed in
        // saFeldNrnFuerRepaint are redrawn, and i_9 is reused as the list length.
        if (Zei.x0_repaintSPEZIAL != 0)
        {
            i_9 = saFeldNrnFuerRepaint.laenge();
            for (int i = 1; i <= i_9; i++)
            {

                int nrFeld = saFeldNrnFuerRepaint.wertAn(i);

                J_Feld feld = feld(nrFeld);

                int x0 = J_Feld.x0(feld.posX);
                int y0 = J_Feld.y0(feld.posY);

                zeichneFeld(feld, feld, x0, y0);

                if (Demo_J.randzoneSPEZIAL)
                {
                    if (Demo_J.status_anfaenglich == 0)
                    {
                        // Zurueckfuellen in die Anfangsfarbe des Feldes
                        feld.fuelle(feld.farbe_anfaenglich, false, false, false);
                    }
                    // saRichtungRandzone is read at the same index as saFeldNrnFuerRepaint, so
                    // both lists must stay the same length and order.
                    byte richtung = (byte) saRichtungRandzone.wertAn(i);
                    feld.zeichneRandzone(richtung);
                }
            }
        }
        else
        {
            for (int i = i_0; i <= i_9; i++)
            {
                int x0 = J_Feld.x0(i);
                int x9 = x9(x0);

                for (int j = j_0; j <= j_9; j++)
                {

                    J_Feld feld = feld(i, j);

                    int y0 = J_Feld.y0(j);
                    int y9 = y9(y0);

                    // In the clipped view, the field at (i, j) is drawn using the centre of the
                    // field shifted back by deltaPosX/deltaPosY. For example, with deltaPosX 3,
                    // column 4 takes the centre of column 1. This places the cut-out at the top
                    // left of the playing field.
                    J_Feld feld_fuer_xMitte = feld;
                    if (nurRechteckAnzeigen)
                    {
                        int ntmp1 = i - deltaPosX;
                        int ntmp2 = j - deltaPosY;
                        if (ntmp1 != i || ntmp2 != j) feld_fuer_xMitte = feld(ntmp1, ntmp2);
                    }

                    Anzeige.setzeFarbe(1);

                    Anzeige.setzeFarbe(1);
                    if (modus_Info() == 2)
                    {
                        zeichneLinie_horizontalOderVertikal(x9, y0, x9, y9);
                        zeichneLinie_horizontalOderVertikal(x0, y9, x9, y9);
                    }

                    hochfahrenBei_TWOplayer_SONDER = !Zei.berechneZeichnungImGangSONDER && passcodeeingabeAktiv && Demo_J.modusZeitgeber_BeimHochfahren == 2;

                    zeichneFeld(feld, feld_fuer_xMitte, x0, y0);
                    if (hochfahrenBei_TWOplayer_SONDER)
                    {

                        J_Fahrzeug fz = feld.fz;
                        if (fz != null)
                        {
                            bereiteVorUndZeichneFz(fz, true);
                        }
                    }
                    hochfahrenBei_TWOplayer_SONDER = false;
                }   // innere for-Schleife
            }   // aeussere for-Schleife

            // Boards
            if (Demo_J.status_anfaenglich == 0)
            {
                Anzeige.setzeFarbe(13);
                for (int i = 1; i <= posXmax; i++)
                {
                    for (int j = 1; j <= Demo_J.posYmax; j++)
                    {

                        J_Feld feld = feld(i, j);
                        feld.fuelle(13);
                    }
                }
                // Boards run from posXmax - 4 down to 1, so board 1 is drawn last. For example,
                // posXmax 9 draws boards 5, 4, 3, 2, 1 on columns 9 to 5. i_9 is reused here as
                // the lower bound.
                int i_0mo = posXmax - 5 + 1;
                i_9 = 1;
                for (int i = i_0mo; i >= i_9; i--)
                {
                    zeichneMoeglichesBoard(i);
                }
            }

            if (p.sonderzustand((byte) 24) && !istSpielGegenKIgegner)
            {
                i_9 = saFahrzeuge_Getroffen_nrFz.laenge();
                for (int i = 1; i <= i_9; i++)
                {
                    // saFahrzeuge_Getroffen_nrFz and saFahrzeuge_Getroffen_nrFeld are parallel
                    // lists, read at the same index.
                    int nrFz = saFahrzeuge_Getroffen_nrFz.wertAn(i);
                    J_Fahrzeug fz = fz(nrFz);

                    int nrFeld = saFahrzeuge_Getroffen_nrFeld.wertAn(i);
                    J_Feld feld = feld(nrFeld);

                    // A hit vehicle on the active player's camp field is not drawn when a vehicle
                    // was just moved up there.
                    boolean getroffenNICHTzeichnen = feld.nr == camp(spielerAktiv).nr && esWurdeEinFahrzeugNachgeruecktSONDER;
                    if (!getroffenNICHTzeichnen)
                    {

                        int posX = feld.posX;
                        int posY = feld.posY;

                        // getroffen is set even if the vehicle is skipped below because it lies on
                        // a permanent field.
                        fz.getroffen = true;

                        boolean nichtZeichnen = false;

                        // Under special state 14, a hit vehicle standing on a permanent field is
                        // not drawn.
                        if (p.sonderzustand((byte) 14)) for (int j = 1; j <= saFelder_Dauerhaft.laenge(); j++)
                        {
                            int nr = saFelder_Dauerhaft.wertAn(j);
                            J_Feld feldtmp = feld(nr);
                            if (feldtmp.posX == posX && feldtmp.posY == posY)
                            {
                                nichtZeichnen = true;
                                break;
                            }
                        }

                        if (!nichtZeichnen)
                        {
                            xMitte_fuergerichteteLinie = feld(posX, posY).xMitte;
                            yMitte_fuergerichteteLinie = feld(posX, posY).yMitte;

                            bereiteVorUndZeichneFz(fz, false);
                            feld.enthaelt_fzGetroffen = true;
                        }
                    }
                }
            }

            if (zeichneBalken())
            {
                int farbe = 0;
                // Phases other than 1 to 3 draw the bar in colour 0.
                switch (phase)
                {
                    case 1:
                        farbe = 8;
                        break;
                    case 2:
                        farbe = 20;
                        break;
                    case 3:
                        farbe = 28;
                        break;
                }
                Anzeige.setzeFarbe(farbe);
                fuelleRechteck_ggfsMitZoom(delta_BalkenAktiv + 1, 1, breiteBalken, hoeheSpielfeld / zoomfaktor);
            }
        }   // else !(Zei.x0_repaintSPEZIAL!=0)

        // The repaint list is kept for the next call while a special state may still be followed
        // by a yellow trail.
        if (!istSonderzustandMitGgfsFolgenderSpurGelb()) saFeldNrnFuerRepaint.leere();

        spurGELBzeichnenSPEZIAL = false;

    }

    static int delta_paint_x()
    {
        int delta_paint_x = 0;
        // Left-handed layout moves the drawing by the bar width, to the right if the field starts
        // at x 0 and to the left otherwise. Models other than 1 add one more pixel. For example,
        // bar width 10, offset 0 and model 2 give 11.
        if (istLinkshaender())
        {
            if (Demo_J.delta_Spielfeld_x == 0) delta_paint_x = delta_paint_x + breiteBalken;
            else delta_paint_x = delta_paint_x - breiteBalken;
        }
        if (istLinkshaender() && Demo_J.modell != 1)
        {
            delta_paint_x++;
        }

        return delta_paint_x;
    }

    static int delta_BalkenAktiv;
    static int delta_paint_y()
    {
        // The vertical offset is always 0.
        int delta_paint_y = 0;
        return delta_paint_y;
    }







    static void setze_und_zeichne_Coverzeile(int x0_tmp, int y0_tmp, int breite, int hoehe, int schriftgroesse_tmp, String s) throws Ausnahme
{
    // The font size is stored before the font values derived from it are recomputed.
    schriftgroesse = schriftgroesse_tmp;

    berechnung_fontsize_und_Folgevariable();
    buttonText.init(x0_tmp, y0_tmp, breite, hoehe, (byte) 0, 0);
    buttonText.setzeText(s);
    buttonText.zeichneText();
}



     static int breiteTutorial;
     static int deltaX_Gesamt;
     static int deltaY_Gesamt;
     static J_Feld feldInEcke;
     static int hoeheTutorial;
     static int i_repaintMax;
     static int i_repaintMin;
     static byte innereSeitenlaenge;
     static int j_repaintMax;
     static int j_repaintMin;
     static byte kategorieButtonFuerAnzeigeWarnungSPEZIAL;
     static byte posYmax;
     static byte posYmax_halbe;
     static int x_Tutorial;
     static int y_Tutorial;
     static byte zoomfaktor;



  /**
   * Computes the repaint rectangle into Zei's fields. It uses a tutorial button, the tutorial box,
   * or the bounding box of the fields in saFeldNrnFuerRepaint. In every case the result ends with
   * zoom and the global offset.
   */
  static void berechne_Repaint() throws Ausnahme {
        boolean fertig = false;
        if (istTutorial()) {
            if ((warnungFuerTutorialIstAktiv && touchImBereichTutorial) || (!warnungFuerTutorialIstAktiv && nur_Tutorial())) {
                Button buttonLinks;
                // Category 1 selects the left button and any other positive value the right one.
                // It is reset to 0 below, so the button is used for one repaint only.
                if (kategorieButtonFuerAnzeigeWarnungSPEZIAL > 0) {
                    if (kategorieButtonFuerAnzeigeWarnungSPEZIAL == 1) {
                        buttonLinks = Demo_J.buttonLinks;
                    } else {
                        buttonLinks = Demo_J.buttonRechts;
                    }
                    Zei.x0_repaintSPEZIAL = buttonLinks.x_dynamisch_links_rechts();
                    Zei.y0_repaint = buttonLinks.y_Button;
                    Zei.br_repaint = buttonLinks.br_Button;
                    Zei.hoe_repaint = buttonLinks.hoe_Button;
                    kategorieButtonFuerAnzeigeWarnungSPEZIAL = 0;
                } else {
                    Zei.x0_repaintSPEZIAL = x_Tutorial;
                    Zei.y0_repaint = y_Tutorial;
                    Zei.br_repaint = breiteTutorial;
                    Zei.hoe_repaint = hoeheTutorial;
                }
                fertig = true;
            } else {
                // When the warning is active but the touch lies outside the tutorial, two middle
                // fields are added and the field-based rectangle below is used.
                if (warnungFuerTutorialIstAktiv && !touchImBereichTutorial) {
                    fuegeZweiMittelfelderHinzu(0);
                }
            }
        }
        if (!fertig) {
            i_repaintMin = 0;
            i_repaintMax = 0;
            j_repaintMin = 0;
            j_repaintMax = 0;
            int i9 = saFeldNrnFuerRepaint.laenge();
            for (int i = 1; i <= i9; i++) {
                int nrFeld = saFeldNrnFuerRepaint.wertAn(i);
                boolean auslassen = false;
                // While a message is active and a special field number is set, only that field
                // counts. The second loop must keep the same filter, or the two sets of bounds
                // disagree.
                if (nrFeld_beiWarnungNurDIESES_SONDER > 0 && Sch.meldungIstAktiv())  {
                    if (nrFeld != nrFeld_beiWarnungNurDIESES_SONDER) {
                        auslassen = true;
                    } else {
                        auslassen = false;
                    }
                }
                if (!auslassen) {
                    J_Feld feld = feld(nrFeld);
                    // These bounds use the unmirrored posX, unlike posXrepaintMin and
                    // posXrepaintMax below.
                    i_repaintMin = M.minSpezial(i_repaintMin, feld.posX);
                    i_repaintMax = M.max(i_repaintMax, feld.posX);
                    j_repaintMin = M.minSpezial(j_repaintMin, feld.posY);
                    j_repaintMax = M.max(j_repaintMax, feld.posY);
                }
            }
            Sa saPosX = Sa.holeSammlungDauerUndLeere();
            Sa saPosY = Sa.holeSammlungDauerUndLeere();
            i9 = saFeldNrnFuerRepaint.laenge();
            for (int i = 1; i <= i9; i++) {
                int nrFeld = saFeldNrnFuerRepaint.wertAn(i);
                boolean auslassen = false;
                if (nrFeld_beiWarnungNurDIESES_SONDER > 0 && Sch.meldungIstAktiv()) {
                    if (nrFeld != nrFeld_beiWarnungNurDIESES_SONDER) {
                        auslassen = true;
                    } else {
                        auslassen = false;
                    }
                }
                if (!auslassen) {
                    J_Feld feld = feld(nrFeld);
                    int pX = feld.posX;
                    int pY = feld.posY;
                    // for left-handed mode the board is drawn mirrored horizontally
                    if (istLinkshaender()) {
                        // Example with posXmax 8: column 1 becomes 8 and column 8 becomes 1. Min
                        // and max are taken after mirroring, so the left edge comes from the
                        // mirrored columns.
                        pX = (posXmax - pX + 1);
                    }
                    saPosX.fuegeHinzu(pX);
                    saPosY.fuegeHinzu(pY);
                }
            }
            posXrepaintMin = 0;
            posXrepaintMax = 0;
            posYrepaintMin = 0;
            posYrepaintMax = 0;
            i9 = saPosX.laenge();
            for (int i = 1; i <= i9; i++) {
                int pX = saPosX.wertAn(i);
                int pY = saPosY.wertAn(i);
                posXrepaintMin = M.minSpezial(posXrepaintMin, pX);
                posXrepaintMax = M.max(posXrepaintMax, pX);
                posYrepaintMin = M.minSpezial(posYrepaintMin, pY);
                posYrepaintMax = M.max(posYrepaintMax, pY);
            }
            Sa.gibSammlungDauerFrei(saPosY);
            Sa.gibSammlungDauerFrei(saPosX);
            Zei.x0_repaintSPEZIAL = J_Feld.x0(posXrepaintMin);
            Zei.y0_repaint = J_Feld.y0(posYrepaintMin);
            int anzahlFelderX = posXrepaintMax - posXrepaintMin + 1;
            // Example with innereSeitenlaenge 20, breiteGitterlinien 2 and three fields: 3*20 +
            // 2*2 = 64. Grid lines lie only between fields.
            Zei.br_repaint = (innereSeitenlaenge * anzahlFelderX) + (breiteGitterlinien * (anzahlFelderX - 1));
            int anzahlFelderY = posYrepaintMax - posYrepaintMin + 1;
            Zei.hoe_repaint = (innereSeitenlaenge * anzahlFelderY) + (breiteGitterlinien * (anzahlFelderY - 1));
            if (Demo_J.status_anfaenglich == 3) {
                Zei.x0_repaintSPEZIAL += delta_paint_x();
                Zei.y0_repaint += delta_paint_y();
            }
        }

        // convert to screen coordinates: apply zoom and global offset
        Zei.x0_repaintSPEZIAL = deltaX_Gesamt + zoom(Zei.x0_repaintSPEZIAL);
        Zei.y0_repaint = deltaY_Gesamt + zoom(Zei.y0_repaint);
        // Width and height are multiplied by zoomfaktor directly, while positions go through
        // zoom(). This also applies to the tutorial rectangles.
        Zei.br_repaint = Zei.br_repaint*zoomfaktor;
        Zei.hoe_repaint = Zei.hoe_repaint  *zoomfaktor;
    }

    static boolean ggfsEntferneAusSa_FeldSelberUndGgfsAuchBenachbarte(J_Feld feld, Sa sa, int toggleBenachbarte, boolean auchBenachbarteGERADE, boolean auchBenachbarteSCHRAEGE, int mindestLaengeDieBleibenMuss) throws Ausnahme  {
        boolean z;
        if (feld == null) {
            z = false;
        } else {
            z = false;
            boolean feldWarVorhanden;
            // A number can occur several times because the diagonal lists are weighted by
            // repetition, so removal repeats until none is left. z reports whether anything was
            // removed at all.
            do {
                feldWarVorhanden = Sa.ggfsEntferneWertAusSammlung(feld.nr, sa);
                if (feldWarVorhanden) {
                    z = true;
                }
            } while (feldWarVorhanden);

            if (auchBenachbarteGERADE || auchBenachbarteSCHRAEGE) {
                int i9 = 8;
                for (int i = 1; i <= i9; i++) {
                    byte richtung = (byte) i;
                    // With toggleBenachbarte 0 every one of the eight directions is considered;
                    // any other value limits the directions through this test.
                    if (toggleBenachbarte == 0 || toggleBenachbarte % 2 + richtung == 1) {
                        boolean richtungIstSchraeg = richtungIstSchraeg(richtung);
                        if (
                          (auchBenachbarteGERADE && !richtungIstSchraeg) ||
                          (auchBenachbarteSCHRAEGE && richtungIstSchraeg))
                        {
                            J_Feld feldBenachbart = feld.feldInRichtung(richtung);
                            // Only neighbours with posY up to posYmax_halbe are removed.
                            if (feldBenachbart != null && feldBenachbart.posY <= posYmax_halbe) {
                                // stop once the collection has shrunk to the required minimum
                                if (sa.laenge() == mindestLaengeDieBleibenMuss) {
                                    return z;
                                }
                                do {
                                    feldWarVorhanden = Sa.ggfsEntferneWertAusSammlung(feldBenachbart.nr, sa);
                                    if (feldWarVorhanden) {
                                        z = true;
                                    }
                                } while (feldWarVorhanden);
                            }
                        }
                    }
                }
            }
        }
        return z;
    }
    static boolean ggfsEntferneAusSa_FeldSelber(J_Feld feld, Sa sa) throws Ausnahme  {
        return ggfsEntferneAusSa_FeldSelberUndGgfsAuchBenachbarte(feld, sa, 0, false, false, 0);
    }

    /**
     * The chosen entry is not removed here; callers remove it afterwards.
     */
    static J_Feld waehlezufaelligFeldAusSaAusUndSetzeLandschaft(Sa sa, byte typ) throws Ausnahme  {
        int laenge = sa.laenge();
        int zufallszahl = M.zufallszahl_aus_max(laenge);
        int nrFeld = sa.wertAn(zufallszahl);
        J_Feld feld = feld(nrFeld);
        setzeLandschaft_nurEINEhaelfte_andereHaelfteAutomatisch(feld.posX, feld.posY, typ);
        return feld;
    }

    static void ggfsEntferneAusSa_FeldInRichtung(J_Feld feld, Sa saNrnFreie, boolean bedingung, byte richtung) throws Ausnahme  {
        if (bedingung && feld != null)  {
            J_Feld feldInRichtung = feld.feldInRichtung(richtung);
            Demo_J.ggfsEntferneAusSa_FeldSelber(feldInRichtung, saNrnFreie);
        }
    }

    static void setzeLandschaftsfelder_zufallsgesteuert(int anzahlLandschaftsfelderEINEhaelfte) throws Ausnahme
    {
        int anzahl_Berg = 0;
        int anzahl_See = 0;
        int anzahl_Wald = 0;
        for (int i9 = anzahlLandschaftsfelderEINEhaelfte, i = 1; i <= i9; i++) {
            // Entries are counted from index 1 up to the argument, so index 0 is never read. Types
            // other than 2, 3 and 4 are ignored.
            switch (J_Feld.landschaftsfelder_in_Vergabereihenfolge[i]) {
                case 2:
                    anzahl_Berg++;
                    break;
                case 3:
                    anzahl_See++;
                    break;
                case 4:
                    anzahl_Wald++;
                    break;
                default:
                    ;
            }
        }
        // The corner is (posXmax, 1) for the upper half and (1, posYmax) for the left half.
        if (!linkeStattObereHaelfte()) {
            feldInEcke = feld(posXmax, 1);
        } else {
            feldInEcke = feld(1, posYmax);
        }
        saNrnFreieFelderEineHaelfte = Sa.holeSammlungDauerUndLeere();
        J_Feld camp = camp(1);
        Sa saNrnFreieFelderEineHaelfte_Diagonalbereich_Berg = Sa.holeSammlungDauerUndLeere();
        Sa saNrnFreieFelderEineHaelfte_Diagonalbereich_See = Sa.holeSammlungDauerUndLeere();
        Sa saNrnFreieFelderEineHaelfte_Diagonalbereich_Berg_sekundaer = Sa.holeSammlungDauerUndLeere();
        Sa saNrnFreieFelderEineHaelfte_Diagonalbereich_See_sekundaer = Sa.holeSammlungDauerUndLeere();

        int posX_PosY_min = M.minOderMax(posXmax, posYmax, false);
        int posX_PosY_max = M.minOderMax(posXmax, posYmax, true);

        // In upper-half mode this walks posXmax columns by posYmax_halbe rows with feld(i, j). In
        // left-half mode it walks posYmax rows by posXmax_halbe columns with feld(j, i), so i
        // always runs along the full side.
        for (int i9 = ggfs_posYmax_statt_posXmax(), i = 1; i <= i9; i++) {
           for (int j9 = !linkeStattObereHaelfte()? posYmax_halbe : posXmax_halbe, j = 1; j <= j9; j++) {
                J_Feld feld;
                if (!linkeStattObereHaelfte()) {
                    feld = feld(i, j);
                } else {
                    feld = feld(j, i);
                }
                saNrnFreieFelderEineHaelfte.fuegeHinzu(feld.nr);
                // fields near the diagonal are candidates for mountains and lakes
                int summe_minus_1 = i + j - 1;
                // Example with posX_PosY_min 7 and posX_PosY_max 9: fields with i + j - 1 from 6
                // to 10 are in the band. Values 7 to 9 form the primary part, and 6 and 10 form
                // the secondary part.
                if (summe_minus_1 >= posX_PosY_min - 1 && summe_minus_1 <= posX_PosY_max + 1) {
                    boolean istDiagonalePrimaer;
                    if (summe_minus_1 >= posX_PosY_min && summe_minus_1 <= posX_PosY_max) {
                        istDiagonalePrimaer = true;
                    } else {
                        istDiagonalePrimaer = false;
                    }
                    boolean istEckfeld;
                    if (feld.nr == feldInEcke.nr) {
                        istEckfeld = true;
                    } else {
                        istEckfeld = false;
                    }
                    boolean istRandfeld;
                    if (!linkeStattObereHaelfte()) {
                        if (feld.posX == posXmax || feld.posY == 1) {
                            istRandfeld = true;
                        } else {
                            istRandfeld = false;
                        }
                    } else {
                        if (feld.posY == posYmax || feld.posX == 1) {
                            istRandfeld = true;
                        } else {
                            istRandfeld = false;
                        }
                    }
                    if (!istEckfeld) {
                        Sa sa;
                        if (istDiagonalePrimaer) {
                            sa = saNrnFreieFelderEineHaelfte_Diagonalbereich_See;
                        } else {
                            sa = saNrnFreieFelderEineHaelfte_Diagonalbereich_See_sekundaer;
                        }
                        sa.fuegeHinzu(feld.nr);
                    }
                    // a mountain on the edge is placed in the corner instead
                    if (istRandfeld && !istEckfeld) {
                        feld = feldInEcke;
                    }
                    Sa sa;
                    if (istDiagonalePrimaer) {
                        sa = saNrnFreieFelderEineHaelfte_Diagonalbereich_Berg;
                    } else {
                        sa = saNrnFreieFelderEineHaelfte_Diagonalbereich_Berg_sekundaer;
                    }
                    sa.fuegeHinzu(feld.nr);
                    // The corner gets an extra entry in the primary mountain list, on top of the
                    // entries that edge fields redirect to it. It is never put into the lake
                    // lists.
                    if (istEckfeld) {
                        saNrnFreieFelderEineHaelfte_Diagonalbereich_Berg.fuegeHinzu(feld.nr);
                    }
                }
            }
        }

        // weight the primary diagonal by repeating its entries
        byte multiplikator = ermittle_multiplikator_DiagonalePrimaer(posXmax);
        // With multiplikator 0 or less the secondary lists are never merged in, so mountains and
        // lakes come only from the primary band.
        if (multiplikator > 0) {
            for (int iModus9 = 2, iModus = 1; iModus <= iModus9; iModus++) {
                Sa sa;
                if (iModus == 1) {
                    sa = saNrnFreieFelderEineHaelfte_Diagonalbereich_Berg;
                } else {
                    sa = saNrnFreieFelderEineHaelfte_Diagonalbereich_See;
                }
                Sa saTmp = Sa.holeSammlungDauerUndLeere();
                saTmp.setzeAus(sa);
                // After this loop each primary entry occurs multiplikator times, and the secondary
                // band is then appended once. With multiplikator 3 a primary field has three
                // entries for each single entry of a secondary field.
                for (int i9 = multiplikator - 1, i = 1; i <= i9; i++) {
                    sa.setzeAus(saTmp, true);
                }
                sa.setzeAus((iModus == 1)? saNrnFreieFelderEineHaelfte_Diagonalbereich_Berg_sekundaer : saNrnFreieFelderEineHaelfte_Diagonalbereich_See_sekundaer, true);
                Sa.gibSammlungDauerFrei(saTmp);
            }
        }
        // The camp and all eight neighbours leave the free list before anything is placed. The
        // diagonal lists are not changed here.
        ggfsEntferneAusSa_FeldSelberUndGgfsAuchBenachbarte(camp, saNrnFreieFelderEineHaelfte, 0, true, true, 0);
        // All mountains are placed before any lake, so lake placements never have to be removed
        // from the mountain list. i9 - i is the number of placements still to come and is used as
        // the minimum list length.
        for (int i9 = anzahl_Berg + anzahl_See, i = 1; i <= i9; i++) {
            byte typ;
            Sa sa;
            if (i <= anzahl_Berg) {
                typ = 2;
                sa = saNrnFreieFelderEineHaelfte_Diagonalbereich_Berg;
            } else {
                typ = 3;
                sa = saNrnFreieFelderEineHaelfte_Diagonalbereich_See;
            }
            J_Feld feld = waehlezufaelligFeldAusSaAusUndSetzeLandschaft(sa, typ);
            ggfsEntferneAusSa_FeldSelberUndGgfsAuchBenachbarte(feld, sa, 0, true, false, i9 - i);
            if (typ == 2) {
                if (feld.nr == feldInEcke.nr) {
                    boolean feldWarVorhanden;
                    do {
                        feldWarVorhanden = ggfsEntferneAusSa_FeldSelber(feld, sa);
                    } while (feldWarVorhanden);
                }
                // Removes the mountain and its straight neighbours from the lake list, so no lake
                // is placed on or directly beside it as far as the minimum length allows.
                ggfsEntferneAusSa_FeldSelberUndGgfsAuchBenachbarte(feld, saNrnFreieFelderEineHaelfte_Diagonalbereich_See, 0, true, false, i9 - i);
            }
            // Mountains and lakes leave the general free list only as single fields, so forests
            // may still border them.
            ggfsEntferneAusSa_FeldSelber(feld, saNrnFreieFelderEineHaelfte);
        }

        byte toggle = 1;
        for (int i9 = anzahl_Wald, i = 1; i <= i9; i++) {
            J_Feld feld = waehlezufaelligFeldAusSaAusUndSetzeLandschaft(saNrnFreieFelderEineHaelfte, (byte) 4);
            toggle = M.toggle(toggle);
            ggfsEntferneAusSa_FeldSelberUndGgfsAuchBenachbarte(feld, saNrnFreieFelderEineHaelfte, toggle, true, true, i9 - i);
            int dxAbs = dPosXabs(camp, feld);
            int dyAbs = dPosYabs(camp, feld);
            // a forest close to the camp keeps the ring around the camp free
            if (dxAbs <= 2 && dyAbs <= 2)  {
                ggfsEntferneAusSa_FeldSelber(feld(3, 1), saNrnFreieFelderEineHaelfte);
                ggfsEntferneAusSa_FeldSelber(feld(3, 2), saNrnFreieFelderEineHaelfte);
                ggfsEntferneAusSa_FeldSelber(feld(3, 3), saNrnFreieFelderEineHaelfte);
                ggfsEntferneAusSa_FeldSelber(feld(2, 3), saNrnFreieFelderEineHaelfte);
                ggfsEntferneAusSa_FeldSelber(feld(1, 3), saNrnFreieFelderEineHaelfte);
            }
        }
       Sa.gibSammlungDauerFrei(saNrnFreieFelderEineHaelfte_Diagonalbereich_See_sekundaer);
       Sa.gibSammlungDauerFrei(saNrnFreieFelderEineHaelfte_Diagonalbereich_Berg_sekundaer);
       Sa.gibSammlungDauerFrei(saNrnFreieFelderEineHaelfte_Diagonalbereich_See);
       Sa.gibSammlungDauerFrei(saNrnFreieFelderEineHaelfte_Diagonalbereich_Berg);
       Sa.gibSammlungDauerFrei(saNrnFreieFelderEineHaelfte);
   }

   /**
    * Upper bound of the outer loop in setzeLandschaftsfelder_zufallsgesteuert: the full side
    * length for the current half.
    */
   static int ggfs_posYmax_statt_posXmax()  {
        return !linkeStattObereHaelfte()?posXmax : posYmax;
   }


  static int anzahlFahrzeugtypen;

  static boolean campWurdeInDerEIGENENhalbrundeBefreitSPEZIAL;
  static int delta_naheAnCamp;


  static boolean                                   enterErlaubenAberNichtAusfuehrenSPEZIAL;




  /**
   * nur Werte 1 oder 2
   * aktiver Spieler
   */
  static byte   spielerAktiv;

  static byte stufeAusbreitung_g;








  static int korrekturMitteBeiRandzone_x;
  static int korrekturMitteBeiRandzone_y;



















  static void initSpielfeld() throws Ausnahme {

        int
        i,j;

        for (i= 1; i <= 2; i++) {
          posX_Camp[i]= (i == 1)
          ? 1
          : posXmax;
          posY_Camp[i]= (i == 1)
          ? 1
          : posYmax;
        }
        
          // 1 + posXmax + posYmax must not exceed 100; an 8x7 board gives 16.
          if (100 < 1 + posXmax + posYmax)   {
            p.programmierfehler("Multiplikator zu klein");
          }
        

        int
        diff= posXmax - posYmax;
        // Half of the value from M.minOderMax, clamped to 2..3: 7 gives 3, 3 gives 1 and then 2,
        // and 10 gives 5 and then 3.
        delta_naheAnCamp= M.minOderMax(posXmax,posYmax,false) / 2;
        if(delta_naheAnCamp>3) {
        	delta_naheAnCamp= 3;
        }else if( delta_naheAnCamp<2) {
        	delta_naheAnCamp= 2;
        }

        camp(1).immerSichtbar= true;
        camp(2).immerSichtbar= true;


        zentriereSpielfeldEtc();


        // Runs before any landscape is set, and only for board 1 on the first build with start
        // index 1.
        if (
          abVersion(115)
          &&
          nrBoard_g == 1
          && status_anfaenglich == 2
          && M.startwert_indexFuerZufallszahlenAusDatei == 1
          ) {
          M.erhoehe_indexFuerZufallszahlenAusDatei(100);
        }
          setzeLandschaft_nurEINEhaelfte_andereHaelfteAutomatisch(posX_Camp[1],posY_Camp[1],(byte) 1);



        // Landscape needs modus_Zeichnen_Ohne() above 1, while vehicles need it above 2.
        if (1 < modus_Zeichnen_Ohne()) {

          

          // The fixed positions assume the 8x7 board that manual configuration sets.
          if (konfigurationManuell || p.istFuer_8x7_FIX()) {

            setzeLandschaft_nurEINEhaelfte_andereHaelfteAutomatisch(1,7,(byte) 2);
            setzeLandschaft_nurEINEhaelfte_andereHaelfteAutomatisch(2,6,(byte) 3);

            setzeLandschaft_nurEINEhaelfte_andereHaelfteAutomatisch(1,4,(byte) 4);


            setzeLandschaft_nurEINEhaelfte_andereHaelfteAutomatisch(4,4,(byte) 4);
            setzeLandschaft_nurEINEhaelfte_andereHaelfteAutomatisch(4,1,(byte) 4);

     
          } else {
            int
            anzGesperrteFelderEinHaelfte= M.dividierenUndGgfsAufrunden(anzahlFelder(),10);

            setzeLandschaftsfelder_zufallsgesteuert(anzGesperrteFelderEinHaelfte);
          }




          // Besitz der Felder entlang einer Treppenlinie auf beide Spieler aufteilen
          int deltaNichtHaelfte= 0;

          byte
          dritteineinhalb;

          boolean istInDieserHaelfte;
          int start_j;

          byte
          posXmax_haelfte,posYmax_haelfte;


          // In the swapped layout the half extents trade places and the coordinates are passed as
          // (i,j) instead of (j,i), so i then walks along x.
          if (! linkeStattObereHaelfte()) {
            posXmax_haelfte= posXmax_halbe;
            posYmax_haelfte= posYmax_halbe;
          } else {
            posXmax_haelfte= posYmax_halbe;
            posYmax_haelfte= posXmax_halbe;
          }
          // Splits ownership row by row along a staircase, and each row that counts as inside the
          // half moves the border one step. If ggfs_posYmax_statt_posXmax() returns 8, the first
          // counted row gives player 1 fields 1..7 and player 2 field 8, and the second gives 1..6
          // and 7..8. In the swapped layout row 1 is not counted, so player 1 owns all of it.
          for (i= 1; i <= posYmax_haelfte; i++) {
         
        	    dritteineinhalb= 0;
            
            if (! linkeStattObereHaelfte()) {
              istInDieserHaelfte= (i <= posXmax_haelfte);
            } else {
              istInDieserHaelfte= (i > 1);
            }
            if (istInDieserHaelfte) {
              dritteineinhalb= 1;
            }

            deltaNichtHaelfte+= dritteineinhalb;

            int anz= ggfs_posYmax_statt_posXmax();
            
            anz -= deltaNichtHaelfte;


            for (j= 1; j <= anz; j++) {
                if (! linkeStattObereHaelfte()) { 
                 ggfsSetzeBesitzer_und_sichtbar_auchFuer_feldInvers((byte) 1,j,i);
                } else {
                 ggfsSetzeBesitzer_und_sichtbar_auchFuer_feldInvers((byte) 1,i,j);
                }
            }

            // Player 2 starts right after player 1's last field, so every position in the row gets
            // exactly one of the two owners.
            start_j=  anz + 1;
            anz= ggfs_posYmax_statt_posXmax();
          
            for (j= start_j; j <= anz; j++) {
                if (! linkeStattObereHaelfte()) { 
                 ggfsSetzeBesitzer_und_sichtbar_auchFuer_feldInvers((byte) 2,j,i);
                } else {
                 ggfsSetzeBesitzer_und_sichtbar_auchFuer_feldInvers((byte) 2,i,j);
                }
            }
          }
        }

        byte
        stufe,stufe_anderer;
        J_Feld
        feldInRichtung;

        // Berg- und Seefelder markieren, deren Nachbarn verschiedenen Spielern gehoeren
        for (i= 1; i <= posXmax; i++) {
          for (j= 1; j <= posYmax; j++) {
            J_Feld feld= feld(i,j);
            byte landschaftstyp= feld.landschaftstyp;
            if (landschaftstyp == 2 || landschaftstyp == 3) {
              stufe_anderer= 0;
              // Each neighbour is compared only with the previous non-null neighbour, and
              // direction 8 is never compared with direction 1. Owners 1 then 0 mark the field,
              // but 0 then 1 do not, because an unowned previous neighbour skips the comparison.
              for (byte richtung= 1; richtung <= 8; richtung++) {
                feldInRichtung= feld.feldInRichtung(richtung);
                if (feldInRichtung != null) {
                  stufe= feldInRichtung.besitzer_aktuell();
                  if (stufe_anderer > 0 && (stufe_anderer != stufe)) {
                    feld.ist_Berg_See_Feld_imGrenzbereich= true;
                    break;
                  }
                  stufe_anderer= stufe;
                }
              }
            }
          }
        }

          }
  static void erzeugeUndSetzeFahrzeuge() throws Ausnahme {
    if (2 < modus_Zeichnen_Ohne()) {

      if (! konfigurationManuell) {

        int
        nrFahrzeugtyp= 0;

        for (int fz=1;fz<=anzahlFahrzeugeJeSpieler;fz++) {
          // Types cycle through 1..anzahlFahrzeugtypen, so 5 vehicles with 3 types get 1, 2, 3, 1,
          // 2.
          nrFahrzeugtyp++;
          if (nrFahrzeugtyp > anzahlFahrzeugtypen) {
            nrFahrzeugtyp= 1;
          }
          // Sets feld_zugaenglich, which the next line reads.
          ermittleNaechstesFreiesUndZugaenglichesFeld(nrFahrzeugtyp);
          erzeugeUndSetzeFahrzeug(nrFahrzeugtyp,feld_zugaenglich.posX,feld_zugaenglich.posY);
        }
      } else {
        // Fixed type and position pairs for the 8x7 board chosen by manual configuration.
        erzeugeUndSetzeFahrzeug(1,4,1);
        erzeugeUndSetzeFahrzeug(3,1,4);

        erzeugeUndSetzeFahrzeug(6,3,2);
        erzeugeUndSetzeFahrzeug(5,3,3);
        erzeugeUndSetzeFahrzeug(7,4,2);

        erzeugeUndSetzeFahrzeug(2,2,4);

        erzeugeUndSetzeFahrzeug(4,2,3);
      }
    }
  }
    static void fluechtiges_ZR_erzeugen() throws Ausnahme {

      E.setzeNaechsteTaste(5);

      enterErlaubenAberNichtAusfuehrenSPEZIAL= true;

    }

  static boolean speichere_bzw_pruefePasswort() throws Ausnahme {
    boolean bReturn;
    Sa
    saTmp;

    if (zustandSpieler[spielerAktiv] == 0) {

      // A newly entered password defaults to modus 1, which the special passwords below may
      // replace.
      modus_KI[spielerAktiv]= 1;

      saTmp= saPasswortFuerSpieler[spielerAktiv];
      saTmp.setzeAusZeifo(p.zf,0,0,false);

      if (entwickler_J() || z1_Passwort_auchWennNicht_entwickler_J[2]) {  

        // Both checks run in this order, so if both special passwords matched, the later one
        // (modus 0) wins. Each check is open only to entwickler_J() or to its own flag in
        // z1_Passwort_auchWennNicht_entwickler_J.
        if (Sa.pruefeObGleich(saTmp,saPasswortFuerSpieler_KI_halbautomatisch_RichtenUNDziehen,1)) {
          modus_KI[spielerAktiv]= 2;
        }
      }
      if (entwickler_J() || z1_Passwort_auchWennNicht_entwickler_J[1]) {  
        if (Sa.pruefeObGleich(saTmp,saPasswortFuerSpieler_KI_ohne_halbautomatisch_Richten,1)) {
          modus_KI[spielerAktiv]= 0;

        }
      }
      zustandSpieler[spielerAktiv]= 1;
      bReturn= true;
    } else {

      // This temporary collection has to be handed back with gibSammlungDauerFrei once the
      // comparison is done.
      saTmp= Sa.holeSammlungDauerUndLeere();
      saTmp.setzeAusZeifo(p.zf,0,0,false);

      bReturn= Sa.pruefeObGleich(saPasswortFuerSpieler[spielerAktiv],saTmp,0);
      Sa.gibSammlungDauerFrei(saTmp);

      if (
        bReturn
        &&
        ! ist_KI(spielerAktiv)
        &&
        istSpielGegenKIgegner
        ) {

        
        bereitePhaseVor((byte) 1);
      }
    }
    if (bReturn) {
      fluechtiges_ZR_erzeugen();
      p.leereZeifo(p.zf);

      amEndeEreignis_spieloberflaecheAktiv_einschaltenSPEZIAL= true;
    }

    // Set whether or not the password was accepted.
    kommentierendenZeilenwechselInsProtokollEinfuegenSPEZIAL= true;

    return bReturn;
  }
  

static boolean
verwende_pixelInfo() {

  return
  schriftgroesse <= 48;
}


  static void aktionenNachEnter() throws Ausnahme {

    fluechtiges_ZR_erzeugen();
    p.leereZeifo(p.zf);

    Zei.berechneZeichnung();

    E.repaintKomplettSPEZIAL= true;

  }
  static boolean pruefeUndErmittle_Konfigurationsdaten() throws Ausnahme {
    boolean
    bReturn= false;
    byte
    zahl;

    p.zahlAbStelle(p.zf,1);
    zahl= (byte) p.wiZahlAusZeifo.n;

    // 0 chooses the manual 8x7 layout and 1 to 9 a numbered board. On any other value nothing is
    // cleared and false is returned.
    if (zahl == 0 || zahl == 0) {
      konfigurationManuell= true;

      posXmax= 8;
      posYmax= 7;

      bReturn= true;
    } else if (zahl <= 9) {

      zuweisung_gueltiges_nrBoard_g(zahl);
      bReturn= true;
    }

    if (bReturn) {
      aktionenNachEnter();
      aktionenNachErmittlungBoard();

      
      nachAllenFolgeereignissen_beginneNeuenAbsatz_SPEZIAL= true;
    }
    return bReturn;
  }

  static boolean pruefeUndSetzeSpieler() throws Ausnahme {
    boolean bReturn;
    if (status_anfaenglich == 1) {
      // This must stay before initSpielfeld, which advances the random-number index only when
      // status_anfaenglich is already 2, so swapping the two lines skips that step.
      status_anfaenglich= 2;

      initSpielfeld();
      
      if (istTutorial()) {
        
        nachAllenFolgeereignissen_beginneNeuenAbsatz_SPEZIAL= true;
        
        ggfs_initSonderThema_Extra((byte) 17);     

        
      }
      bReturn= true;
    } else {
     bReturn= false;

      byte
      zahl,
      spieler= 0;
      if (p.laengeZf() == 1) {
        p.zahlAbStelle(p.zf,1);

        zahl= (byte) p.wiZahlAusZeifo.n;

        // Only a one-character input is read, and 0, 1 and 2 are all accepted.
        if (zahl <= 2) {

          spieler= zahl;

          aktionenNachAuswahlSpieler_1(spieler);
          bReturn= true;

        }
      }
      if (bReturn) {

        p.letztes_NichtSonderzeichen_War_Ziffer= false;


        aktionenNachEnter();
        aktionenNachAuswahlSpieler_2(spieler);
      }
    }


    return bReturn;
  }

  /**
   * Quarter turns of a point for directions 1, 3, 5 and 7; every other direction returns 0. With
   * an even inner side length a negated coordinate is shifted by one, so x = 0 turned by 5 becomes
   * -1 and lands beside the centre rather than on it.
   */
  static int transponiereX(int x,int y,byte richtungZeichne) {
    boolean innereSeitenlaenge_istGerade= J_Feld.innereSeitenlaenge_istGerade();
    switch (richtungZeichne) {

      case 1:      	
          break;
      case 3:
    	  x= -(innereSeitenlaenge_istGerade ? y + 1 : y);
          break;
      case 5:
          if (innereSeitenlaenge_istGerade) {
          x++;
          }
    	  x= -x;
    	  break;
      case 7:
    	  x= y;
          break;
      default:
    	  x= 0;
    	  break;
    }
    return x;
  }


  /**
   * Counterpart of transponiereX; both must apply the same turn for each direction.
   */
  static int
  transponiereY(int x,int y,byte richtungZeichne) {

    boolean innereSeitenlaenge_istGerade= J_Feld.innereSeitenlaenge_istGerade();
    switch (richtungZeichne) {
      case 1:
    	  x= y;
          break;
      case 3:           
          break;
      case 5:
    	  x= -(innereSeitenlaenge_istGerade ? y + 1 : y);
          break;
      case 7:
          if (innereSeitenlaenge_istGerade) {
          x++;
          }
    	  x= -x;
    	  break;
      default:
    	  x= 0;
    	  break;
    }
    return x;
  }
  static void
  zeichneGerichtetenPunkt(int x,int y,byte richtungZeichne) {

    int
    x0= x,
    xErg,yErg;

    xErg= transponiereX(x,y,richtungZeichne);
    yErg= transponiereY(x0,y,richtungZeichne);
    xErg= xMitte_fuergerichteteLinie + xErg;
    yErg= yMitte_fuergerichteteLinie + yErg;
    
    
    xErg += korrekturMitteBeiRandzone_x;
    yErg += korrekturMitteBeiRandzone_y;

    boolean
    ausserhalb;
    ausserhalb= false;
    // An xMin_Sonder of 0 or less turns clipping off; otherwise the bounds are inclusive on all
    // four sides.
    if (xMin_Sonder > 0) {        
      
      ausserhalb= ! (xMin_Sonder <= xErg && xErg <= xMax_Sonder
      &&
      yMin_Sonder <= yErg && yErg <= yMax_Sonder);
    }

    if (! ausserhalb) {
      fuelleRechteck_ggfsMitZoom(xErg,yErg,1,1);
    }
  }
    
  static boolean
  richtungIstSchraeg(int richtung) {
      return 0 == (richtung % 2);
  }  

  static void
  zeichneGerichteteLinie(int x,int y,byte richtungLinie,
  int anzahlPunkte,byte richtungZeichne,
  boolean zeichneBisDirektVorGitterlinie) {

    byte
    deltaX,deltaY;
    int
    zusatzpunkteBisGitterlinie;

    deltaX= deltaXinRichtung(richtungLinie);
    deltaY= deltaYinRichtung(richtungLinie);

    if (zeichneBisDirektVorGitterlinie) {

        // Lengthens the line so its last point lands at offsetMittelpunkt plus the offset. For
        // example, offsetMittelpunkt 10 with x 2 and 5 points ends at 6, so 4 points are added. A
        // negative result shortens the line, and at zero or fewer points nothing is drawn.
        zusatzpunkteBisGitterlinie= offsetMittelpunkt - (x + anzahlPunkte - 1);

      int
      offset;
      offset= 0;

      // Only straight directions get the model offset, X for 1 and 5 and Y for 3 and 7, always as
      // its absolute value.
      if (! richtungIstSchraeg(richtungZeichne)) {
        
        offset= M.abs((richtungZeichne != 1 && richtungZeichne != 5) ? offsetY_fuergerichteteLinie_Modell
        : offsetX_fuergerichteteLinie_Modell);
        
      }
      
      zusatzpunkteBisGitterlinie += offset;

      anzahlPunkte += zusatzpunkteBisGitterlinie;
    }

    for (int i= 1; i <= anzahlPunkte; i++) {

      zeichneGerichtetenPunkt(x,y,richtungZeichne);
      x += deltaX;
      y += deltaY;
    }
  }

  static void
  wennInDerEigenenCampKEINfremdesFzMehrIst_automatischWiederSELBERBesitzer(boolean andere_ggfsBerechneVerbindungen_fuerBeideSpieler)
  throws Ausnahme {
    boolean
    ggfsBerechneVerbindungen_fuerBeideSpieler= false;

    J_Feld
    camp;

    byte
    spieler,spieler_anderer;

    for (spieler= 1; spieler <= 2; spieler++) {
      spieler_anderer= andererSpieler(spieler);

      camp= camp(spieler);
      if (camp.besitzer_aktuell() == spieler_anderer && camp.fz == null) {
        camp.besitzer= spieler;
        if (spielerAktiv == spieler) {
          campWurdeInDerEIGENENhalbrundeBefreitSPEZIAL= true;
        }
        // campWurdeInDerEIGENENhalbrundeBefreitSPEZIAL is never cleared here, so once set, each
        // later call recomputes the connections and refuels the active player. The connections are
        // computed once after the loop, even when both camps were freed.
        if (andere_ggfsBerechneVerbindungen_fuerBeideSpieler || campWurdeInDerEIGENENhalbrundeBefreitSPEZIAL) {
          ggfsBerechneVerbindungen_fuerBeideSpieler= true;
        }
      }
    }
    if (ggfsBerechneVerbindungen_fuerBeideSpieler) {
      berechneVerbindungen_fuerBeideSpieler();
    }
    if (campWurdeInDerEIGENENhalbrundeBefreitSPEZIAL) {
      m_auftanken(spielerAktiv);
    }
  }
  /**
   * liefert true, wenn feld zugaenglich ist und sein Status dabei gesetzt wurde
   */
  static boolean ggfsSetze_status_MoeglicheUnsichtbar(J_Feld feld,J_Fahrzeug fz) throws Ausnahme {
    
    boolean
    bReturn= false; 
    if (feld != null  ) {

      if (feld.unzugaenglich()) {
      }  
      if (feld.istZugaenglich(fz)) {
        
        // A field already at status 1 is left unchanged and reported as false, so no second ring
        // spreads past it; null and inaccessible fields also give false.
        if (feld.status_MoeglicheUnsichtbar_tmp != 1) {
          feld.status_MoeglicheUnsichtbar_tmp= 2;

          bReturn= true;
        }
      }
    }
    return bReturn;
  }
  
  /**
   * Circular distance between two of the eight directions, from 0 to 4; for example, 1 and 8 give
   * 7, which folds to 1.
   */
  static byte deltaRichtungAbs(int richtung_1,int richtung_2) {
    byte result;


    result= (byte) (M.abs(richtung_1 - richtung_2));
    if (result > 4) {
      result= (byte) (8 - result);
    }

    return result;
  }
  
  /**
   * fz_Einzel is read without a null check. Only when feld is the vehicle's start field does the
   * range depend on its movement; any other field spreads with stage 4 and move direction 0.
   */
  static void setze_status_MoeglicheUnsichtbar_tmp_FuerAlleFelderImMaximalMoeglichenZugbereich(J_Feld feld,boolean schnell,J_Fahrzeug fz_Einzel)
  throws Ausnahme {

    byte
    stufeAusbreitung_lokal= 4,
    richtung_Zug= 0;
    J_Fahrzeug
    fz_lokal= null;


    J_Feld
    feldInRichtung;

    if (feld.nr == fz_Einzel.feldAnfangs.nr) {
      fz_lokal= fz_Einzel;
    }
    // Stage is the number of fields moved from the start (|dX|+|dY|), plus one while that is below
    // the starting tank count. For example, 3 tanks and one step give stage 2, and no tanks and no
    // move give stage 0, so nothing is marked.
    if (fz_lokal != null) {
      byte
      anzahlTankfuellungen_Anfangs= fz_lokal.anzahlTankfuellungen_Anfangs(),
      anzahlTankfuellungen_verbraucht;
      int
      dX= fz_lokal.feld.posX - fz_lokal.feldAnfangs.posX,
      dY= fz_lokal.feld.posY - fz_lokal.feldAnfangs.posY;
      anzahlTankfuellungen_verbraucht= (byte) (M.abs(dX) + M.abs(dY));
      stufeAusbreitung_lokal= anzahlTankfuellungen_verbraucht;
      if (stufeAusbreitung_lokal < anzahlTankfuellungen_Anfangs) {
        stufeAusbreitung_lokal++;

      }
      if (anzahlTankfuellungen_verbraucht > 0) {
        richtung_Zug= richtung(dX,dY);
      }
    }
    
    if (stufeAusbreitung_lokal != 0) 
    {
    
      byte
      deltaAbs,richtung,deltaX,deltaY,stufeAusbreitung_Richtung;
      int
      x0,y0,k,x,y;

    for (k= 1; k <= 8; k++) {
        richtung= (byte) k;
          stufeAusbreitung_Richtung= stufeAusbreitung_lokal;
        // abseits der Zugrichtung reicht die Ausbreitung weniger weit
        if (stufeAusbreitung_Richtung >= 2) {
          // Away from the move direction the stage drops. Stage 3 falls to 1 for directions more
          // than two steps off, and otherwise the stage falls by one for directions more than one
          // step off. Direction 0 acts like 8 here, since deltaRichtungAbs(0,7) is 1.
          deltaAbs= deltaRichtungAbs(richtung_Zug,richtung);
          if (stufeAusbreitung_lokal == 3 && deltaAbs > 2) {
              stufeAusbreitung_Richtung= (byte) (stufeAusbreitung_lokal - 2);
          } else if (deltaAbs > 1) {
              stufeAusbreitung_Richtung= (byte) (stufeAusbreitung_lokal - 1);
          }
        }
        // At stage 1 only the four straight neighbours are marked.
        if (stufeAusbreitung_Richtung == 1 && richtungIstSchraeg(richtung)) {
          continue;
        }

        deltaX= deltaXinRichtung(richtung);
        deltaY= deltaYinRichtung(richtung);

        
        x0= feld.posX;
        y0= feld.posY;
        x= x0 + deltaX;
        y= y0 + deltaY;
        

        feldInRichtung= feld(x,y);


        boolean
        istZugaenglich;

        istZugaenglich= ggfsSetze_status_MoeglicheUnsichtbar(feldInRichtung,fz_Einzel);
        // Only stage exactly 3 reaches the second ring, and only past a neighbour that was newly
        // marked; stages 2 and 4 mark just the neighbour.
        if (istZugaenglich && stufeAusbreitung_Richtung == 3) {
          if (deltaX != 0 && deltaY != 0) {
            feldInRichtung= feld(x0 + 2 * deltaX,y0 + deltaY);
            ggfsSetze_status_MoeglicheUnsichtbar(feldInRichtung,fz_Einzel);
            feldInRichtung= feld(x0 + deltaX,y0 + 2 * deltaY);
            ggfsSetze_status_MoeglicheUnsichtbar(feldInRichtung,fz_Einzel);
          } else if (deltaX != 0) {
            x= x0 + 2 * deltaX;
            feldInRichtung= feld(x,y0);
            ggfsSetze_status_MoeglicheUnsichtbar(feldInRichtung,fz_Einzel);
            feldInRichtung= feld(x,y0 + 1);
            ggfsSetze_status_MoeglicheUnsichtbar(feldInRichtung,fz_Einzel);
            feldInRichtung= feld(x,y0 - 1);
            ggfsSetze_status_MoeglicheUnsichtbar(feldInRichtung,fz_Einzel);
          } else {
            y= y0 + 2 * deltaY;
            feldInRichtung= feld(x0,y);
            ggfsSetze_status_MoeglicheUnsichtbar(feldInRichtung,fz_Einzel);
            feldInRichtung= feld(x0 + 1,y);
            ggfsSetze_status_MoeglicheUnsichtbar(feldInRichtung,fz_Einzel);
            feldInRichtung= feld(x0 - 1,y);
            ggfsSetze_status_MoeglicheUnsichtbar(feldInRichtung,fz_Einzel);
          }
        }
      } 
    } 


  }
  
  static void ggfsErhoeheStufeAusbreitung(byte spieler,J_Fahrzeug fz) { 
    byte
    stufe;

    J_Feld feldAnfangs= fz.feldAnfangs;
    stufe=              feldAnfangs.stufeVerbindung_beimLetztenEigenenZiehen[spieler];
    // In the first two rounds a stage of 0 falls back to stufeVerbindung. Only slow vehicles are
    // capped, and only stage 3 drops to 2. stufeAusbreitung_g is only raised here, never lowered.
    if (0 == stufe && runde <= 2) {

      stufe= feldAnfangs.stufeVerbindung[spieler];


    }

    if (!fz.schnell && 3 == stufe) {
      stufe= 2;
    }
    if (stufe > stufeAusbreitung_g) {
        stufeAusbreitung_g= stufe;
        
    }
  }

	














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


	
	/**
	 * Read spielerAktiv once so that every step below, including both ziehe_perKI calls, works for
	 * the same player even if spielerAktiv changes during the moves.
	 */
	static void ziehe_perKI_RAHMEN() throws Ausnahme {
		final byte spielerWichtigAtomar=spielerAktiv;
		
		final J_Feld feld=camp(spielerWichtigAtomar);
		
		// Counts all fields within delta 2 of the own camp, and how many of them are invisible.
		// Both numbers feed the extrapolation of enemy vehicles further down.
		int anzahlFelder=0;
		int anzahlFelder_unsichtbar=0;
		
		for(int nrX=1;nrX<=posXmax;nrX++) {
			for(int nrY=1;nrY<=posYmax;nrY++) {
				final J_Feld feld2=feld(nrX,nrY);
				
				final byte delta=deltaBereiche(nrBoard_g,(byte)2);
				
				if(naheAnFeld(feld,delta, feld2)==false) continue;
				
				anzahlFelder++;
				
				if(istUnsichtbar(feld2)) anzahlFelder_unsichtbar++;
			}
		}
		
		//---------------------------------------------
		
		int anzahlFahrzeuge_eigen=0;
		
		for(int nr=1,laenge=saFahrzeugeFuerSpieler[spielerWichtigAtomar].laenge();nr<=laenge;nr++) {
			final J_Fahrzeug fz=fz(spielerWichtigAtomar,nr);
			final J_Feld feld2=fz.feld;
			// The flag is reset for every own vehicle before the distance test, so vehicles
			// outside the radius never keep a retreat order from an earlier turn.
			fz.sollRichtungEigenesCampZurueckgehen=false;
			
			// Hier keine Rolle, ob unsichtbar
			
			// TODO! Sicher unsichtbar UND nicht in Sicht?
			
			final byte delta=deltaBereiche(nrBoard_g,(byte)2);
			
			if(naheAnFeld(feld,delta, feld2)==false) continue;
			
			anzahlFahrzeuge_eigen++;
		}
		
		
		//---------------------------------------------
		
		imEigenenCampSollteEinFahrzeugSein=false;
		
		int anzahlFahrzeuge_fremd=0;
		int anzahlFahrzeuge_fremd_darfIn=0;
		
		final byte andererSpieler=andererSpieler();
		for(int nr=1,laenge=saFahrzeugeFuerSpieler[andererSpieler].laenge();nr<=laenge;nr++) {
			final J_Fahrzeug fz=fz(andererSpieler,nr);
			final J_Feld feld2=fz.feld;
			
			// Invisible enemy vehicles are not counted directly. The invisible fields are covered
			// by the extrapolation below.
			if(istUnsichtbar(feld2)) continue;
			
			final boolean darfIn=fz.darfInCamp();
			
			if(darfIn) {
				// Only the tighter radius 1 triggers the "a vehicle should be in the own camp"
				// flag. Counting uses radius 2.
				final byte delta=deltaBereiche(nrBoard_g,(byte)1);
				
				if(naheAnFeld(feld,delta, feld2)) {
					imEigenenCampSollteEinFahrzeugSein=true;
				}
			}
			
			final byte delta=deltaBereiche(nrBoard_g,(byte)2);
			
			if(naheAnFeld(feld,delta, feld2)==false) continue;
			
			anzahlFahrzeuge_fremd++;
			if(darfIn) anzahlFahrzeuge_fremd_darfIn++;
		}
		
		//---------------------------------------------

		if(anzahlFelder_unsichtbar>0) {
			anzahlFahrzeuge_fremd=Demo_J.hochrechnen_spezial(anzahlFahrzeuge_fremd,anzahlFelder_unsichtbar,anzahlFelder);
			anzahlFahrzeuge_fremd_darfIn=Demo_J.hochrechnen_spezial(anzahlFahrzeuge_fremd_darfIn,anzahlFelder_unsichtbar,anzahlFelder);
		}
		
		//---------------------------------------------
		
		boolean nachUntengehen=anzahlFahrzeuge_fremd>0 && (anzahlFahrzeuge_fremd>=anzahlFahrzeuge_eigen
				|| anzahlFahrzeuge_fremd_darfIn>1
				);
		
		if(nachUntengehen) {
			for(int nr=1,laenge=saFahrzeugeFuerSpieler[spielerWichtigAtomar].laenge();nr<=laenge;nr++) {
				final J_Fahrzeug fz=fz(spielerWichtigAtomar,nr);
				final J_Feld feld2=fz.feld;
				// Retreat is ordered in a wider radius (3) than the one used for counting (2).
				final byte delta=deltaBereiche(nrBoard_g,(byte)3);
				
				if(naheAnFeld(feld,delta, feld2)==false) continue;

					fz.sollRichtungEigenesCampZurueckgehen=true;
					}
				
		}
		
		// The call with false comes before the call with true.
		ziehe_perKI(spielerWichtigAtomar,false);	
		ziehe_perKI(spielerWichtigAtomar,true);

		//aktualisiere:
		Demo_J.ermittleReihenfolgeFuerSpielerAktiv_undSetzePosAktuellAufEins(false);
		if(Demo_J.ist_KI(spielerWichtigAtomar)==false) Demo_J.ermittleReihenfolgeFuerSpielerAktiv_undSetzePosAktuellAufEins(false);
		
		Demo_J.ggfsNachALLENfolgeereignissen();
	}
	
	/**
	 * Never true once the game has ended or in special state 15. Phase 3 only qualifies while
	 * nrCluster is 0.
	 */
	static boolean bedingung_Zeichnen_Felder_Wechsel() {
		return	Demo_J.p.sonderzustand((byte)15)==false
				&& Demo_J.endeSpiel==false
				
				&& ( ( (phase==2) || (phase==3 && nrCluster==0)
				
				) ||
				
				(phase==1)
					&& ( (inAnfangsphase() && esWurdeMindestensEINfahrzeugGezogen)
									|| (inAnfangsphase()==false && dieAktivePhaseBeimBewegenIstVorbei)
									|| Demo_J.p.sonderzustand((byte)14)
									)
				)
				;
	}
	
	static void ggfs_Fleck_Tut_Wechsel_zeichnen(final J_Feld feld) throws Ausnahme {
		if(phase>0 && Demo_J.passcodeeingabeAktiv==false
				&&
				( Demo_J.isTutBasis()==false && bedingung_felderWeiss_AnfPha()==false || Demo_J.nrTut==49 || Demo_J.nrTut==50 || Demo_J.nur_Tutorial()==false && (Demo_J.nrTut>=50 && Demo_J.nrTut<54 || Demo_J.nrTut==0) )
				) {
			final int iWechsel=feld.nrFuerWechsel;
			
			if(iWechsel>0 && bedingung_Zeichnen_Felder_Wechsel()) {
				// Colour 2 is used for nrFuerWechsel 1 and colour 13 for any higher value.
				Anzeige.setzeFarbe(iWechsel==1?2:13);
				feld.zeichneFleck(2);
			}
		}
	}
	
	static boolean verwendeAnfangsnamen() {
		return status_anfaenglich<3 || Demo_J.isTutExtras();
	}

	static byte nr_Anfangsname(final char c) {
		// Whenever the SONDER flag is set, the result is 2, regardless of status or character.
		return ( (status_anfaenglich<2) || c=='L' ) && legeNeuAn_Anfangsname_Nr_2_SONDER==false ? (byte)1 : (byte)2;
	}
	
	/**
	 * Example: ntmp 3 gives 'C' with groesser and 'c' without. Every packed value passed in must
	 * stay within 0..26.
	 */
	static void setzeZahl_0_bis_26_alsCharacterImSpeicher(int ntmp,final boolean groesser) throws Ausnahme {
		if(ntmp<0 || ntmp>26) Demo_J.p.programmierfehler("zahl_0_bis_26 unzul\u00e4ssig");

		// 0 wird als Leerzeichen, 1 bis 26 als Buchstabe gespeichert
		char cInc=' ';
		if(ntmp>0) cInc=(char)((groesser?'A':'a')+ntmp-1);
		Protokoll.setzeCharacterImSpeicher(cInc);
	}
	
	/**
	 * Appends one bit at the low end. Example: shifteUndSetze(shifteUndSetze(0,true),false) gives
	 * 2. Bits come back in reverse order through holeUndShifte.
	 */
	static int shifteUndSetze(int ntmp,final boolean b) {
		return (ntmp<<1) | M.wert(b);
	}

	static void schreibe_DateiDaten() throws Ausnahme {
		// The order of writes below is the record layout. Reading must consume the values in
		// exactly this sequence.
		Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.runde);
		Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.spielerAktiv);
		Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.phase);
		
		Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(indexFuerZufallszahlenAusDatei);
		Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(M.wert(abJetztWertpunkteHochzaehlen));
		Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(andererSpieler_wenn_nur_EINER_KI_vollautomatisch);
		Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(M.wert(Demo_J.endeSpiel));
		
		Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.spielerDerALLEINgewonnenHat);
		Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.do_erreicht_bis_nrTut);
		Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(M.wert(Demo_J.sonderthema_Wertpunkte_im_Camp_ist_VORBEI));
		
		Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.nurEINcluster);
		Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(M.wert(Demo_J.schwierigkeitsgradWurdeMindestensEINMALgeaendert));
		Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(M.wert(Demo_J.derALLERersteSchussWurdeAbgefeuert));
		
		for(int nrSpieler=1;nrSpieler<3;nrSpieler++) {
			Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.zustandSpieler[nrSpieler]);
			Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.anzahlFelderVerbunden[nrSpieler]);
			Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.anzahlFelderVerbunden_urspruenglich_eigen[nrSpieler]);
			Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.anzahlWertpunkte_mal_100_EXAKT[nrSpieler]);
			Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(M.wert(Demo_J.spielerIstBesiegt[nrSpieler]));
			
			
			for(byte nrModus=1;nrModus<3;nrModus++) { 
				
				Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.anzahl_Zellen_JA[nrSpieler][nrModus]);
				Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.anzahl_Zellen_NEIN[nrSpieler][nrModus]);
				Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.anzahl_JA[nrSpieler][nrModus]);
				Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.anzahl_NEIN[nrSpieler][nrModus]);
			}
			
			// The count 3 is written first, followed by exactly three passcode field numbers.
			Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(3);
			for(int nr=1;nr<=3;nr++) {
				final int nrFeld_feld1Nr=Demo_J.saFelderFuerPasscode[nrSpieler].wertAn(nr);
				Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(nrFeld_feld1Nr);
			}
		}
		for(int nr=0;nr<3;nr++) {
			Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.linkshaender[nr]);
		}
		Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.sichtbarkeitsmodus);
		p.uebertrageZahlUndZeilenwechselInSpeicher(feld_schwierigkeitsgrad.nr);
		// A collection fetched with holeSammlungDauerUndLeere must be released with
		// gibSammlungDauerFrei after use.
		final Sa saNrnSonderthemen=Sa.holeSammlungDauerUndLeere();
		for(int nr=1;nr<=40;nr++) {
			if(sonderThemaWurdeBehandelt((byte)nr)) saNrnSonderthemen.fuegeHinzu(nr);
		}
		final int nrAnzahl=saNrnSonderthemen.laenge();
		p.uebertrageZahlUndZeilenwechselInSpeicher(nrAnzahl);
		for(int nr=1;nr<=nrAnzahl;nr++) {
			final int nrSonderthema=saNrnSonderthemen.wertAn(nr);
			p.uebertrageZahlUndZeilenwechselInSpeicher(nrSonderthema);
		}
		Sa.gibSammlungDauerFrei(saNrnSonderthemen);
		
		for(int nrSpieler=1;nrSpieler<3;nrSpieler++) {
			for(byte eingefahren=1;eingefahren<=2;eingefahren++) {
				final Sa sa=eingefahren==1?Demo_J.saFahrzeugeFuerSpieler_Draussen[nrSpieler]: Demo_J.saFahrzeugeFuerSpieler_Draussen_SoebenErst[nrSpieler];
				
				final int laenge=sa.laenge();
				Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(laenge);
				for(int nr=1;nr<=laenge;nr++) {
					int nrFz=sa.wertAn(nr);
					// Fahrzeugnummer wird halbiert gespeichert
					int ntmpBetrifftNr_einrupp=nrFz;
					
					 // Uses integer division. Example: player 1 vehicle 5 becomes (5+1)/2 = 3, and
					 // player 2 vehicle 6 becomes 6/2 = 3.
					 if(nrSpieler==1) ntmpBetrifftNr_einrupp++;
					 ntmpBetrifftNr_einrupp/=2;
					
					Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(ntmpBetrifftNr_einrupp);
				}
			}
		}
		for(int nr=1;nr<=anzahlFahrzeuge;nr++) {
			final J_Fahrzeug fz=Demo_J.fz(nr);
			final Sa sa=fz.sa_MoeglicheUnsichtbar;
			final int nrAnzahl1bis4=sa.laenge();
			Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(nrAnzahl1bis4);
			for(int nrJetzt=1;nrJetzt<=nrAnzahl1bis4;nrJetzt++) {
				final int nrMoeglicherPos=sa.wertAn(nrJetzt);
				Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(nrMoeglicherPos);
			}
		}
		
		
		for(int nrSpieler=1;nrSpieler<3;nrSpieler++) {
			for(byte eingefahren=1;eingefahren<=2;eingefahren++) {
				final boolean wuerfelergebnisse[][][]=eingefahren==1?Demo_J.wuerfelergebnisse: Demo_J.wuerfelergebnisse_Blindgaenger;
				// Writes a 6x6 table for the first array and a 10x10 table for the Blindgaenger
				// array. Each row is one line of digit characters, starting at index 1.
				for(int tabelleIstAktivNr=1;tabelleIstAktivNr<=(eingefahren==1?6:10);tabelleIstAktivNr++) {
					
					for(int nrHalbfeldtyp=1;nrHalbfeldtyp<=(eingefahren==1? 6: 10);nrHalbfeldtyp++) {
						
						final int ntmp=M.wert(wuerfelergebnisse[nrSpieler][tabelleIstAktivNr][nrHalbfeldtyp]);
						final byte z= Z.ziffernzeichen((byte)ntmp);
						final char c=Z.character(z);
						Protokoll.setzeCharacterImSpeicher(c);
					}
					Protokoll.schreibeZeilenwechselInSpeicher();
				}
			}
		}
		
		
		// Fields are written row by row, Y outer and X inner, with six characters per field and
		// one line per row.
		for(int nrY=1;nrY<=posYmax;nrY++) {
			for(int nrX=1;nrX<=posXmax;nrX++) {
				final J_Feld feld=Demo_J.feld(nrX,nrY);
				int ntmp;
				
				final byte nrHat=feld.besitzer_aktuell();
				
				// Four bits give at most 15, which fits the 0..26 range. Example: owner 1,
				// conquered only by player 2's vehicle gives binary 1001 = 9, written as 'I'.
				ntmp= (nrHat==1)? 1 : 0;
				ntmp=shifteUndSetze(ntmp,nrHat==2);
				
				ntmp=shifteUndSetze(ntmp,feld.beimLetztenBewegenErobertDurch_Fz[1]>0);
				ntmp=shifteUndSetze(ntmp,feld.beimLetztenBewegenErobertDurch_Fz[2]>0);
				
				setzeZahl_0_bis_26_alsCharacterImSpeicher(ntmp,true);
				
				// The second level takes the low two bits. It must stay below 4 or it overlaps the
				// first. Example: 2 and 1 give 9.
				ntmp=feld.stufeVerbindung[1]<<2;
				ntmp |= feld.stufeVerbindung[2];
				setzeZahl_0_bis_26_alsCharacterImSpeicher(ntmp,true);
				
				ntmp=feld.stufeVerbindung_beimLetztenEigenenZiehen[1]<<2;
				ntmp |= feld.stufeVerbindung_beimLetztenEigenenZiehen[2];
				setzeZahl_0_bis_26_alsCharacterImSpeicher(ntmp,true);
				
				ntmp=0;
				ntmp=shifteUndSetze(ntmp,feld.ALLGEMEINsichtbarFuer[1]);
				ntmp=shifteUndSetze(ntmp,feld.ALLGEMEINsichtbarFuer[2]);
				ntmp=shifteUndSetze(ntmp,feld.imDIREKTENsichtbereichFuer[1]);
				ntmp=shifteUndSetze(ntmp,feld.imDIREKTENsichtbereichFuer[2]);
				setzeZahl_0_bis_26_alsCharacterImSpeicher(ntmp,true);
				
				ntmp=0;
				ntmp=shifteUndSetze(ntmp,feld.inDerLETZTENrundeNeuUnsichtbar_geSETZT_Fuer[1]);
				ntmp=shifteUndSetze(ntmp,feld.inDerLETZTENrundeNeuUnsichtbar_geSETZT_Fuer[2]);
				ntmp=shifteUndSetze(ntmp,feld.inDerLETZTENrundeNeuUnsichtbar_geSPEIST_Fuer[1]);
				ntmp=shifteUndSetze(ntmp,feld.inDerLETZTENrundeNeuUnsichtbar_geSPEIST_Fuer[2]);
				setzeZahl_0_bis_26_alsCharacterImSpeicher(ntmp,true);
				
				ntmp=feld.anzahl_gefahrenpunkte_unsichtbar_fuer_KI;
				setzeZahl_0_bis_26_alsCharacterImSpeicher(ntmp,true);
				
			}
			Protokoll.schreibeZeilenwechselInSpeicher();
		}
		
		
		for(int nr=1; nr<=anzahlFahrzeuge;nr++) {
			final J_Fahrzeug fz=fz(nr);
			final J_Feld feld=fz.feld;
			int ntmp;
			
			
			// A vehicle without a field is written with position 0, which is stored as a space.
			// posX is stored as an uppercase letter, posY as lowercase.
			ntmp=feld!=null? feld.posX:0;
			setzeZahl_0_bis_26_alsCharacterImSpeicher(ntmp,true);
			ntmp=feld!=null?feld.posY:0;
			setzeZahl_0_bis_26_alsCharacterImSpeicher(ntmp,false);

			ntmp=0;
			if(feld!=null) {
				ntmp=fz.richtung;

				final byte z= Z.ziffernzeichen((byte)ntmp);
				final char c=Z.character(z);
				Protokoll.setzeCharacterImSpeicher(c);
			}
			
			else setzeZahl_0_bis_26_alsCharacterImSpeicher(ntmp,false);

			
			ntmp=0;
			// The tank and ball bits are only stored while the vehicle is on a field. Otherwise
			// the value is 0.
			if(feld!=null) {
				ntmp=shifteUndSetze(ntmp,fz.tankX);
				ntmp=shifteUndSetze(ntmp,fz.tankY);
				ntmp=shifteUndSetze(ntmp,fz.tankXY);
				ntmp=shifteUndSetze(ntmp,fz.ballVorhanden);
			}
			setzeZahl_0_bis_26_alsCharacterImSpeicher(ntmp,false);
			
			ntmp=0;
			ntmp=shifteUndSetze(ntmp,fz.wurdeBeimLetztenSchiessen_vonMindestensEinemUNSICHTBARENgegnerBeschossen);
			setzeZahl_0_bis_26_alsCharacterImSpeicher(ntmp,false);
			
			ntmp=fz.anzahlDirektHintereinanderVorgekommen_StufeVerbindung_null;
			setzeZahl_0_bis_26_alsCharacterImSpeicher(ntmp,true);
			
			ntmp=fz.machtGeradeUmwegOderVerbindung_private();
			setzeZahl_0_bis_26_alsCharacterImSpeicher(ntmp,true);
			
			Protokoll.schreibeZeilenwechselInSpeicher();
				
		}
	}
	

	/**
	 * The index is pre-incremented, so it must point one before the next character to read. Line
	 * breaks are skipped. Letters map case-insensitively to 1..26, a space maps to 0, and anything
	 * else is read as a digit value.
	 */
	static byte leseNaechstenGueltigenCharacterUndVerwandleInZahl() throws Ausnahme {
		char c;
		do { 
			i_lese_DateiDaten++;
				 
			c=Protokoll.cEingelesen(i_lese_DateiDaten);
	} while(c=='\r' || c=='\n'); 
	
	// an dieser Stelle ist es jetzt egal, wo es steht. Lesen, bis g\u00fcltig.
	
	byte zahl;

		if(c==' ') zahl=0;
		else {
			final byte z=Z.z(c);
			
			if(Z.istBuchstabe(z)) {
				final byte zZiel=Z.ggfsMacheGross(z);
				 final char cZiel=Z.character(zZiel);
				 zahl=(byte)((cZiel-'A')+1);
			}
			else zahl=Z.ziffernwert(z);
			}
		// Kept so that holeUndShifte can take the bits apart afterwards.
		wi_lese_DateiDaten.n=zahl;
		return zahl;
	}
	
	/**
	 * Returns the lowest bit first, which is the last bit written by shifteUndSetze. Example: for
	 * tankX, tankY, tankXY, ballVorhanden, the first call yields ballVorhanden.
	 */
	static int holeUndShifte() {
		final int ntmp=wi_lese_DateiDaten.n & 1;
		wi_lese_DateiDaten.n>>=1;
		return ntmp;
	}

    static byte spielerDerALLEINgewonnenHat;
    static int do_erreicht_bis_nrTut;
    static boolean tut_mode2;
    static boolean aktionen_nach_lese_DateiDaten_sind_ImGangSONDER;
    /**
     * Reads the saved game in a fixed order, first as numbered lines and then as single
     * characters. Each read consumes the next entry, so moving, adding or removing a read shifts
     * every later value into the wrong field.
     */
    static void lese_DateiDaten(int daten_laenge) throws Ausnahme {
        runde = Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
        spielerAktiv = (byte) Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
        phase = (byte) Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
        indexFuerZufallszahlenAusDatei = Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
        abJetztWertpunkteHochzaehlen = M.wahr(Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false));
        andererSpieler_wenn_nur_EINER_KI_vollautomatisch = (byte) Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
        endeSpiel = M.wahr(Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false));
        spielerDerALLEINgewonnenHat = (byte) Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
        do_erreicht_bis_nrTut = Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
        sonderthema_Wertpunkte_im_Camp_ist_VORBEI = M.wahr(Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false));
        nurEINcluster = (byte) Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
        schwierigkeitsgradWurdeMindestensEINMALgeaendert = M.wahr(Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false));
        derALLERersteSchussWurdeAbgefeuert = M.wahr(Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false));
        // Players are indexed 1 and 2, so every per-player array needs a length of at least 3.
        // Index 0 is never used here.
        for (int nr_spieler1 = 1; nr_spieler1 <= 2; nr_spieler1++) {
            zustandSpieler[nr_spieler1] = (byte) Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
            // The cast to byte happens before storing into the int array, so values outside
            // -128..127 wrap around.
            anzahlFelderVerbunden[nr_spieler1] = (byte) Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
            anzahlFelderVerbunden_urspruenglich_eigen[nr_spieler1] = (byte) Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
            anzahlWertpunkte_mal_100_EXAKT[nr_spieler1] = Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
            spielerIstBesiegt[nr_spieler1] = M.wahr(Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false));
            for (byte iModus = 1; iModus <= 2; iModus++) {
                anzahl_Zellen_JA[nr_spieler1][iModus] = Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
                anzahl_Zellen_NEIN[nr_spieler1][iModus] = Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
                anzahl_JA[nr_spieler1][iModus] = Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
                anzahl_NEIN[nr_spieler1][iModus] = Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
            }
            byte anzahlFelderFuerPasscode_tmp = (byte) Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
            // Cleared first so that loading into a running game replaces the old entries instead
            // of appending to them.
            saFelderFuerPasscode[nr_spieler1].leere();
            for (int i_ = 1; i_ <= (int) anzahlFelderFuerPasscode_tmp; i_++) {
                int ntmp = Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
                saFelderFuerPasscode[nr_spieler1].fuegeHinzu(ntmp);
            }
        }
        linkshaender[0] = (byte) Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
        // Only linkshaender[0] is also passed to p.uebertrageZahlUndZeilenwechselInSpeicher.
        p.uebertrageZahlUndZeilenwechselInSpeicher(linkshaender[0]);
        linkshaender[1] = (byte) Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
        linkshaender[2] = (byte) Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
        sichtbarkeitsmodus = (byte) Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
        feld_schwierigkeitsgrad = feld(Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false));
        int anzahl_sonderthemen = Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
        int nr_Sonderthema;
        for (int i_ = 1; i_ <= anzahl_sonderthemen; i_++) {
            nr_Sonderthema = Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
            // Only the listed topics are set to true. Entries not listed keep their earlier value.
            // A number at or beyond the array length throws ArrayIndexOutOfBoundsException.
            sonderthema_behandelt[nr_Sonderthema] = true;
        }
        // Both lists are emptied for both players before any of them is filled.
        for (byte nr_spieler1 = 1; nr_spieler1 <= 2; nr_spieler1++) {
            saFahrzeugeFuerSpieler_Draussen[nr_spieler1].leere();
            saFahrzeugeFuerSpieler_Draussen_SoebenErst[nr_spieler1].leere();
        }
        for (byte nr_spieler1 = 1; nr_spieler1 <= 2; nr_spieler1++) {
            for (byte iDraussen_oder_SoebenErst = 1; iDraussen_oder_SoebenErst <= 2; iDraussen_oder_SoebenErst++) {
                Sa sa;
                {
                    if (iDraussen_oder_SoebenErst == 1) sa = saFahrzeugeFuerSpieler_Draussen[nr_spieler1];
                    else sa = saFahrzeugeFuerSpieler_Draussen_SoebenErst[nr_spieler1];
                }
                int anzahl_Elemente = Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
                for (int i_after_sa = 1; i_after_sa <= anzahl_Elemente; i_after_sa++) {
                    int ntmp = Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
                    // Spieler 1 hat die ungeraden, Spieler 2 die geraden Fahrzeugnummern
                    ntmp = ntmp * 2;
                    if (nr_spieler1 == 1) {
                        ntmp = ntmp - 1;
                    }
                    int nrFz = ntmp;
                    sa.fuegeHinzu(nrFz);
                }
            }
        }
        for (int nrFz = 1; nrFz <= Demo_J.anzahlFahrzeuge; nrFz++) {
            J_Fahrzeug fz = fz(nrFz);
            fz.sa_MoeglicheUnsichtbar.leere();
            int laenge_sa = Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
            for (int i_after_sa = 1; i_after_sa <= laenge_sa; i_after_sa++) {
                int ntmp = Protokoll.leseZeileMitZahlOderVersionEin((byte) 1, false);
                fz.sa_MoeglicheUnsichtbar.fuegeHinzu(ntmp);
            }
        }
        // Saves Protokoll's count for the numbered lines in i_lese_DateiDaten before the
        // single-character reads start.
        i_lese_DateiDaten = Protokoll.anzahlZeichenFuerZeilenMitZahl;
        // Hit rows use 6 entries and dud rows use 10. With 1-based indices, the second and third
        // dimensions need lengths of at least 7 and 11.
        byte anzahl_Erhoehungen = 6;
        byte anzahlninen_gemaessBlindgaenger = 10;
        {
            for (byte nr_spieler1 = 1; nr_spieler1 <= 2; nr_spieler1++) {
                for (byte iRichtwurf_oder_Blindgaenger = 1; iRichtwurf_oder_Blindgaenger <= 2; iRichtwurf_oder_Blindgaenger++) {
                    boolean[][][] ar_wue = null;
                    byte[][] ar_anzahl = null;
                    byte[][] ar_anzahl_wue_Treffer = null;
                    byte anzahl_ninen;
                    {
                        if (iRichtwurf_oder_Blindgaenger == 1) {
                            ar_wue = Demo_J.wuerfelergebnisse;
                            ar_anzahl = Demo_J.anzahl_wuerfelergebnisse;
                            ar_anzahl_wue_Treffer = Demo_J.anzahl_wuerfelergebnisse_Treffer;
                        }
                        else {
                            ar_wue = Demo_J.wuerfelergebnisse_Blindgaenger;
                            ar_anzahl = Demo_J.anzahl_wuerfelergebnisse_Blindgaenger;
                        }
                        if (iRichtwurf_oder_Blindgaenger == 1) {
                            anzahl_ninen = anzahl_Erhoehungen;
                        }
                        else {
                            anzahl_ninen = anzahlninen_gemaessBlindgaenger;
                        }
                    }
                    // Each row ltmp1 reads anzahl_ninen characters, and each character becomes one
                    // boolean. The counts are reset first so they reflect only the loaded values.
                    for (byte ltmp1 = 1; ltmp1 <= anzahl_ninen; ltmp1++) {
                        ar_anzahl[nr_spieler1][ltmp1] = 0;
                        {
                            if (iRichtwurf_oder_Blindgaenger == 1) ar_anzahl_wue_Treffer[nr_spieler1][ltmp1] = 0;
                            if (iRichtwurf_oder_Blindgaenger == 1) {
                                anzahl_ninen = anzahl_Erhoehungen;
                            }
                            else {
                                anzahl_ninen = anzahlninen_gemaessBlindgaenger;
                            }
                        }
                        for (byte ltmp2 = 1; ltmp2 <= anzahl_ninen; ltmp2++) {
                            byte ntmp3 = leseNaechstenGueltigenCharacterUndVerwandleInZahl();
                            boolean btmp = M.wahr(ntmp3);
                            ar_wue[nr_spieler1][ltmp1][ltmp2] = btmp;
                            if (btmp) {
                                ar_anzahl[nr_spieler1][ltmp1]++;
                                if (iRichtwurf_oder_Blindgaenger == 1) {
                                    // Only entries at or right of the diagonal count as hits. For
                                    // example, in row 3, set entries 3 to 6 count and entries 1
                                    // and 2 do not.
                                    if (ltmp2 >= ltmp1) {
                                        ar_anzahl_wue_Treffer[nr_spieler1][ltmp1]++;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        J_Feld feld;
        for (int y1 = 1; y1 <= posYmax; y1++) {
            for (int x1 = 1; x1 <= posXmax; x1++) {
                feld = feld(x1, y1);
                feld.fz = null;
                // Reads one character whose value holeUndShifte then hands out piece by piece, in
                // this order: vehicle for player 2, vehicle for player 1, then the two owner
                // flags.
                leseNaechstenGueltigenCharacterUndVerwandleInZahl();

                feld.beimLetztenBewegenErobertDurch_Fz[2] = holeUndShifte();
                feld.beimLetztenBewegenErobertDurch_Fz[1] = holeUndShifte();
                boolean btmp = M.wahr(holeUndShifte());
                // If neither owner flag is set, besitzer keeps its previous value. If both are
                // set, player 1 wins because that flag is checked last.
                if (btmp) {
                    feld.besitzer = 2;
                }
                btmp = M.wahr(holeUndShifte());
                if (btmp) {
                    feld.besitzer = 1;
                }

                // je Zeichen zwei Stufen zu 2 Bit
                leseNaechstenGueltigenCharacterUndVerwandleInZahl();
                // For example, n = 9 (binary 1001) gives stufeVerbindung[2] = 1 and
                // stufeVerbindung[1] = 2. Index 1 takes all bits above the low two.
                feld.stufeVerbindung[2] = (byte) (wi_lese_DateiDaten.n & 3);
                wi_lese_DateiDaten.n >>= 2;
                feld.stufeVerbindung[1] = (byte) wi_lese_DateiDaten.n;
                leseNaechstenGueltigenCharacterUndVerwandleInZahl();
                feld.stufeVerbindung_beimLetztenEigenenZiehen[2] = (byte) (wi_lese_DateiDaten.n & 3);
                wi_lese_DateiDaten.n >>= 2;
                feld.stufeVerbindung_beimLetztenEigenenZiehen[1] = (byte) wi_lese_DateiDaten.n;
                leseNaechstenGueltigenCharacterUndVerwandleInZahl();
                feld.imDIREKTENsichtbereichFuer[2] = M.wahr(holeUndShifte());
                feld.imDIREKTENsichtbereichFuer[1] = M.wahr(holeUndShifte());
                feld.ALLGEMEINsichtbarFuer[2] = M.wahr(holeUndShifte());
                feld.ALLGEMEINsichtbarFuer[1] = M.wahr(holeUndShifte());

                leseNaechstenGueltigenCharacterUndVerwandleInZahl();
                feld.inDerLETZTENrundeNeuUnsichtbar_geSPEIST_Fuer[2] = M.wahr(holeUndShifte());
                feld.inDerLETZTENrundeNeuUnsichtbar_geSPEIST_Fuer[1] = M.wahr(holeUndShifte());
                feld.inDerLETZTENrundeNeuUnsichtbar_geSETZT_Fuer[2] = M.wahr(holeUndShifte());
                feld.inDerLETZTENrundeNeuUnsichtbar_geSETZT_Fuer[1] = M.wahr(holeUndShifte());

                leseNaechstenGueltigenCharacterUndVerwandleInZahl();

                int zahl = wi_lese_DateiDaten.n;

                feld.anzahl_gefahrenpunkte_unsichtbar_fuer_KI = (byte) (zahl);

            }
            // One line break per board row.
            Protokoll.schreibeZeilenwechselInSpeicher();
        }
        // The per-player vehicle lists are rebuilt below, only from vehicles that have a board
        // position.
        for (byte nr_spieler1 = 1; nr_spieler1 <= 2; nr_spieler1++) {
            saFahrzeugeFuerSpieler[nr_spieler1].leere();
        }
        for (int nrFz = 1; nrFz <= Demo_J.anzahlFahrzeuge; nrFz++) {
            J_Fahrzeug fz = fz(nrFz);
            feld = null;
            int pX = leseNaechstenGueltigenCharacterUndVerwandleInZahl();
            int pY = leseNaechstenGueltigenCharacterUndVerwandleInZahl();
            // A pX of 0 means the vehicle is not on the board, so fz.feld becomes null and pY is
            // ignored.
            if (pX > 0) {
                feld = feld(pX, pY);
                feld.fz = fz;
                int nrFzSpieler = fz.nr;
                // Odd vehicle numbers belong to player 1 and even ones to player 2. This uses
                // fz.nr, not the loop counter.
                int nr_spieler1 = M.istUngerade(nrFzSpieler) ? 1 : 2;
                saFahrzeugeFuerSpieler[nr_spieler1].fuegeHinzu(nrFzSpieler);
            }
            fz.feld = feld;
            // The direction is always read to keep the character stream aligned, but it is applied
            // only to vehicles on the board.
            byte richtung = leseNaechstenGueltigenCharacterUndVerwandleInZahl();
            if (feld != null) {
                fz.richtung = richtung;
            }
            // One character carries four flags, read in the order ball, tankXY, tankY, tankX.
            leseNaechstenGueltigenCharacterUndVerwandleInZahl();
            fz.ballVorhanden = M.wahr(holeUndShifte());
            fz.tankXY = M.wahr(holeUndShifte());
            fz.tankY = M.wahr(holeUndShifte());
            fz.tankX = M.wahr(holeUndShifte());
            leseNaechstenGueltigenCharacterUndVerwandleInZahl();
            fz.wurdeBeimLetztenSchiessen_vonMindestensEinemUNSICHTBARENgegnerBeschossen = M.wahr(holeUndShifte());
            leseNaechstenGueltigenCharacterUndVerwandleInZahl();
            int zahl = wi_lese_DateiDaten.n;
            fz.anzahlDirektHintereinanderVorgekommen_StufeVerbindung_null = (byte) zahl;
            leseNaechstenGueltigenCharacterUndVerwandleInZahl();
            zahl = wi_lese_DateiDaten.n;
            // die Werte 6 und 7 werden als 0 uebernommen
            if (zahl >= 6 && zahl <= 7) {
                zahl = 0;
            }
            fz.setze_machtGeradeUmwegOderVerbindung(zahl);
        }
    }




    static int indexFuerZufallszahlenAusDatei;

static void setzeTutorialtexte_etc_zurueck() throws Ausnahme {
  buttonLinks.setzeText("");
  buttonRechts.setzeText("");
  buttonText.setzeText("");
  nrSonderthemaAktiv = 0;
}

/**
 * The flag marks follow-up actions triggered by loading. If an Ausnahme escapes, the flag stays
 * true. In an unfinished game, the active player switches before phase 1 is prepared, so the
 * loaded spielerAktiv is not the one who moves next.
 */
static void aktionen_nach_lese_DateiDaten() throws Ausnahme {
  aktionen_nach_lese_DateiDaten_sind_ImGangSONDER = true;
  ggfs_aktionenBeiEndeSpiel();
  if (!endeSpiel) {
    spielerAktiv = andererSpieler();
    zentriereSpielfeldEtc();
    nrTut = 0;
    tut_mode2 = true;
    bereitePhaseVor((byte) 1);
  }
  ggfsNachALLENfolgeereignissen();
  aktionen_nach_lese_DateiDaten_sind_ImGangSONDER = false;
}

static int dauer_Zeitgeber_AnsichtNachEingabe() {
  return 800;
}

static int dauer_BeimHochfahren() {
  return 2000;
}

static byte nrBildschirm_Publishing_Icons() {
  return 1;
}

/**
 * Always returns false, whatever dran is.
 */
static boolean ggfsZeichneMuster(boolean dran) {
  boolean liefer = false;
  return liefer;
}

/**
 * The result depends on modusPublishing. In mode 1 the value comes from the density number, in
 * mode 2 from nrBildschirm_Publishing_Icons, and mode 3 uses a fixed value. Any unknown number
 * returns 0.
 */
static int verfuegbar_PC_quer_Publishing() {
  switch (modusPublishing()) {
  case 1: 
    switch (nr_density_Ic_launcher()) {
    case 1:
      return 240;
    case 2:
      return 320;
    case 3:
      return 480;
    case 4:
      return 640;
    case 5:
      return 960;
    default:
      return 0;
    }
  case 2:
    // nrBildschirm_Publishing_Icons always returns 1, so mode 2 yields 1200 here.
    switch (nrBildschirm_Publishing_Icons()) {
    case 1:
      return 1200;
    case 2:
      return 960;
    case 3:
      return 400;
    case 4:
      return 320;
    case 5:
      return 240;
    case 6:
      return 400;
    case 7:
      return 280;
    case 8:
      return 460;
    case 9:
      return 1240;
    case 10:
      return 450;
    default:
      return 0;
    }
  case 3:
    return 480;
  default:
    return 0;
  }
}
/**
 * Uses the same numbering as verfuegbar_PC_quer_Publishing. For example, in mode 1 with density
 * number 2, the two methods give 320 and 480, and density_Publishing gives 160.
 */
static int verfuegbar_PC_hoch_Publishing() {
  switch (modusPublishing()) {
  case 1: 
    switch (nr_density_Ic_launcher()) {
    case 1:
      return 320;
    case 2:
      return 480;
    case 3:
      return 800;
    case 4:
      return 960;
    case 5:
      return 1440;
    default:
      return 0;
    }
  case 2:
    // With nrBildschirm_Publishing_Icons fixed at 1, this yields 1800.
    switch (nrBildschirm_Publishing_Icons()) {
    case 1:
      return 1800;
    case 2:
      return 1280;
    case 3:
      return 600;
    case 4:
      return 480;
    case 5:
      return 320;
    case 6:
      return 600;
    case 7:
      return 370;
    case 8:
      return 690;
    case 9:
      return 1600;
    case 10:
      return 720;
    default:
      return 0;
    }
  case 3:
    return 800;
  default:
    return 0; 
  }
}
/**
 * Uses the same numbering as the two size methods. Unknown numbers return 0.
 */
static int density_Publishing() {
  switch (modusPublishing()) {
  case 1: 
    switch (nr_density_Ic_launcher()) {
    case 1:
      return 120;
    case 2:
      return 160;
    case 3:
      return 240;
    case 4:
      return 320;
    case 5:
      return 480;
    default:
      return 0;
    }
  case 2:
    switch (nrBildschirm_Publishing_Icons()) {
    case 1:
      return 600;
    case 2:
      return 480;
    case 3:
      return 200;
    case 4:
      return 160;
    case 5:
    case 7:
      return 120;
    case 6:
      return 200;
    case 8:
      return 200;
    case 9:
      return 360;
    case 10:
      return 122;
    default:
      return 0;
    }
  case 3:
    byte nrbild = 0;
    // The selector is the constant 0, so nrbild is always 3 and mode 3 always returns 120.
    switch (0) { 
    case 0:
      nrbild = 3; 
      break;
    case 1:
      nrbild = 1; 
      break;
    case 2:
      nrbild = 2;
      break;
    case 3:
      nrbild = 2; 
      break;
    case 4:
      nrbild = 1;
      break;
    case 5:
      nrbild = 2; 
      break;
    case 6:
      nrbild = 3; 
      break;
    case 7:
      nrbild = 3;
      break;
    default:
      break;
    }
    switch (nrbild) {
    case 1:
      return 240; 
    case 2:
      return 160;
    case 3:
      return 120;
    default:
      return 0;
    }
  default:
    return 0; 
  }
}

	
	
	
	
	
	
	
	
	
	
	
	// Fills the border-zone strip for direction r (1..8) beside the playing field; 0 draws nothing
	static void zeichne_fehlerreaktion_rr(final byte r)
	{
		if (r == 0)
		{
			return;
		}
		
		final int x0 = Demo_J.delta_Spielfeld_x + 1;
		final int y0 = Demo_J.delta_Spielfeld_y + 1;
		final int br = Demo_J.breiteSpielfeld_ohne_Balken_normiert;
		// Height is scaled down by zoom here, so zoomfaktor must not be 0.
		final int hoe = Demo_J.hoeheSpielfeld / Demo_J.zoomfaktor;
		final int d_b = br / 4;
		final int d_h = hoe / 2;
		
		int x = x0;
		
		// Directions 4 to 6 sit left of the field, 1, 2 and 8 right; 3 and 7 keep the field's x.
		if (r >= 4 && r <= 6)
		{
			x = x - d_b;
		}
		else if (r == 1 || r == 2 || r == 8)
		{
			x = x + br;
		}
		
		int y = y0;
		
		// Directions 6 to 8 sit above, 2 to 4 below; 1 and 5 keep the field's y.
		if (r >= 6 && r <= 8)
		{
			y = y - d_h;
		}
		else if (r >= 2 && r <= 4)
		{
			y = y + hoe;
		}
		
		int b = br;
		
		// Only 3 and 7 span full width, only 1 and 5 full height.
		if (r != 3 && r != 7)
		{
			b = d_b;
		}
		
		int h = hoe;
		
		if (r != 1 && r != 5)
		{
			h = d_h;
		}
		
		fuelleRechteck_ggfsMitZoom(x, y, b, h);
	}
	
	static void ggfs_fehlerreaktion()
	{
		if (Demo_J.fehlerreaktion_istImGang_SPEZIAL == 0)
		{
			return;
		}
		
		Anzeige.setzeFarbe(6);
		
		final int yTutorial = Demo_J.deltaY_Gesamt + Demo_J.hoeheSpielfeld + 1;
		
		if (Demo_J.fehlerreaktion_istImGang_SPEZIAL != 3)
		{
			int y0 = 0;
			int hoehe = 0;
			
			// Mode 1 fills below the field, mode 2 above; other values leave height 0.
			switch (Demo_J.fehlerreaktion_istImGang_SPEZIAL)
			{
			case 1:
				y0 = yTutorial;
				hoehe = Anzeige.hoeheVerfuegbar - y0 + 1;
				break;
			
			case 2:
				y0 = 1;
				hoehe = yTutorial - 1;
				break;
			}
			
			Anzeige.fuelleRechteck(1, y0, Anzeige.breiteVerfuegbar, hoehe);
		}
		else
		{
			final byte r_g = Demo_J.fehlerreaktion_richtungenRandzone[1];
			
			zeichne_fehlerreaktion_rr(r_g);
			
			final byte r_l = Demo_J.fehlerreaktion_richtungenRandzone[2];
			
			// Equal directions would fill the same strip twice.
			if (r_l != r_g)
			{
				zeichne_fehlerreaktion_rr(r_l);
			}
		}
	}
	
	static void ggfs_AnzeigeSieger_setzen() throws Ausnahme
	{
		if (bedingung_siegerAnzeigen())
		{
			Demo_J.siegerAnzeigen = true;
			
			Demo_J.buttonText.text = Tut.sAnzeigeSieger();
		}
	}

	// =============================================================================================

	/**
	 * Fuellt ein Rechteck des Spielfelds (Koordinaten ohne Zoom, 1-basiert) oder des
	 * Tutorialbereichs (Koordinaten schon in Bildschirmpixeln) relativ zur Lage von Spielfeld und
	 * Tutorialbereich auf dem Bildschirm.
	 */
	static void fuelleRechteck_ggfsMitZoom(int x, int y, int breite, int hoehe)
	{
		if (zeichneTutorialbereichSONDER)
		{
			// The tutorial strip is laid out in screen pixels, as the touch test reads it.
			Anzeige.fuelleRechteck(deltaX_Gesamt + x, deltaY_Gesamt + y, breite, hoehe);
			return;
		}
		// Left-handers see the board mirrored, unless the caller has mirrored already. Example
		// with width 100: x 1 and breite 10 become x 91.
		if (istLinkshaender() && !nichtVertauschenSONDER)
		{
			x = breite_Gesamt_normiert - x - breite + 2;
		}
		Anzeige.fuelleRechteck(deltaX_Gesamt + zoom(x), deltaY_Gesamt + zoom(y), breite * zoomfaktor, hoehe * zoomfaktor);
	}

	/**
	 * Erster Bildschirmpixel (ohne die globale Verschiebung) zum 1-basierten Pixel xy ohne Zoom;
	 * Gegenstueck zu xy_ohne_Zoom. With zoomfaktor 3: 1 gives 1 and 2 gives 4.
	 */
	static int zoom(int xy)
	{
		return (xy - 1) * zoomfaktor + 1;
	}

	/**
	 * Zeichnet eine ein Pixel breite waagrechte oder senkrechte Linie von (x0, y0) bis (x1, y1),
	 * beide Enden eingeschlossen.
	 */
	static void zeichneLinie_horizontalOderVertikal(int x0, int y0, int x1, int y1)
	{
		fuelleRechteck_ggfsMitZoom(x0 < x1 ? x0 : x1, y0 < y1 ? y0 : y1, M.abs(x1 - x0) + 1, M.abs(y1 - y0) + 1);
	}

	/**
	 * Verschiebt die Mitte fuer gerichtete Linien vom Feld zum versetzten Fahrzeug (false) bzw.
	 * wieder zurueck zur Feldmitte (true).
	 */
	static void veraendere_xyMitte_um_offsetXY_fuergerichteteLinie(boolean zurueck)
	{
		final int vorzeichen = zurueck ? -1 : 1;
		xMitte_fuergerichteteLinie += vorzeichen * offsetX_fuergerichteteLinie_Modell;
		yMitte_fuergerichteteLinie += vorzeichen * offsetY_fuergerichteteLinie_Modell;
	}

	/**
	 * Alles zeichnen, auch unsichtbare Felder: nur beim Entwickler.
	 */
	static boolean zeichneAlles()
	{
		return entwickler_J() && bei_Entwickler_Fest_AllesZeichnen;
	}

	/**
	 * Spielende im erweiterten Sinn der Anzeige: alle Felder sichtbar, alle Arme, keine
	 * Tankfuellung.
	 */
	static boolean endeSpiel_ERWEITERT()
	{
		return endeSpiel;
	}

	static boolean istTutExtras()
	{
		return isTutExtras();
	}

	/**
	 * Der andere Spieler, wenn genau einer KI vollautomatisch ist; sonst 0.
	 */
	static byte andererSpieler_KI_vollautomatisch()
	{
		return andererSpieler_wenn_nur_EINER_KI_vollautomatisch;
	}

	static int anzahlFahrzeugeAktiv()
	{
		return saFahrzeuge_aktiv().laenge();
	}

	/**
	 * Testmodus vom 3.11.2014 (Nachruecken beim KI-Gegner); im Normalbetrieb aus.
	 */
	static boolean test_20141103()
	{
		return false;
	}

	/**
	 * Das Fahrzeug steht nur voruebergehend im eigenen Camp: es darf dort nicht bleiben, oder es
	 * ist soeben nachgerueckt und hat das Camp noch nicht verlassen.
	 */
	static boolean ist_NurVoruebergehendInEigenerCamp(byte spieler, J_Fahrzeug fz)
	{
		final J_Feld camp = camp(spieler);
		return fz.feld.nr == camp.nr && camp.besitzer_aktuell() == spieler
				&& (!camp.istZugaenglich(fz)
					|| fzNachgeruecktAberNochImCamp != null && fz.nr == fzNachgeruecktAberNochImCamp.nr);
	}

	/**
	 * Beim Richten: das Fahrzeug zeigt in die neue Richtung, sein Feld wird neu gezeichnet.
	 */
	static void m_setzeRichtungNeu(J_Fahrzeug fz, byte richtung) throws Ausnahme
	{
		fz.richtung = richtung;
		fuegeFeldZuRepaintHinzu(fz.feld, 0);
	}

	/**
	 * Der Drag zum Festlegen der Felder fuer den Wechsel ist erlaubt, wenn der Wechsel zur
	 * naechsten Phase ansteht; im Tutorial BASIS erst ab der Lektion zum Wechsel.
	 */
	static boolean bedingung_Wechsel_1()
	{
		return bedingung_Zeichnen_Felder_Wechsel()
				&& (!isTutBasis() || tut_mode2 || nrTut >= nrWec_min);
	}

	/**
	 * Nach dem Bewegen: wo ein Fahrzeug des aktiven Spielers stehen koennte, das der andere Spieler
	 * nicht direkt sieht, werden die Felder fuer den anderen Spieler unsichtbar. Felder des anderen
	 * Spielers bleiben sichtbar, denn ein Fahrzeug des aktiven Spielers hat sein Feld erobert.
	 */
	static void berechneUnsichtbareFelder() throws Ausnahme
	{
		final byte spieler = spielerAktiv;
		final byte gegner = andererSpieler(spieler);

		// Fields the opponent cannot see already stop the spreading.
		for (int i = 1; i <= posXmax; i++)
		{
			for (int j = 1; j <= posYmax; j++)
			{
				final J_Feld feld = feld(i, j);
				feld.status_MoeglicheUnsichtbar_tmp = feld.ALLGEMEINsichtbarFuer[gegner] ? 0 : J_Feld.ISTschonUnsichtbar;
				feld.inDerLETZTENrundeNeuUnsichtbar_geSETZT_Fuer[gegner] = false;
				feld.inDerLETZTENrundeNeuUnsichtbar_geSPEIST_Fuer[gegner] = false;
			}
		}

		for (int i = 1, i9 = saFahrzeugeFuerSpieler[spieler].laenge(); i <= i9; i++)
		{
			final J_Fahrzeug fz = fz(spieler, i);
			// A vehicle the opponent sees directly hides nothing.
			if (fz.feld.imDIREKTENsichtbereichFuer[gegner])
			{
				continue;
			}
			// A vehicle standing in an area already hidden feeds it.
			if (fz.feld.status_MoeglicheUnsichtbar_tmp == J_Feld.ISTschonUnsichtbar)
			{
				fz.feld.inDerLETZTENrundeNeuUnsichtbar_geSPEIST_Fuer[gegner] = true;
			}
			setze_status_MoeglicheUnsichtbar_tmp_FuerAlleFelderImMaximalMoeglichenZugbereich(fz.feldAnfangs, fz.schnell, fz);
		}

		for (int i = 1; i <= posXmax; i++)
		{
			for (int j = 1; j <= posYmax; j++)
			{
				final J_Feld feld = feld(i, j);
				if (feld.status_MoeglicheUnsichtbar_tmp == J_Feld.VORGEMERKTfuerUnsichtbar
						&& !feld.imDIREKTENsichtbereichFuer[gegner] && !feld.immerSichtbar
						&& feld.besitzer_aktuell() != gegner)
				{
					feld.setze_sichtbarFuer(gegner, false);
					feld.inDerLETZTENrundeNeuUnsichtbar_geSETZT_Fuer[gegner] = true;
				}
				feld.status_MoeglicheUnsichtbar_tmp = 0;
			}
		}
	}

	/**
	 * Bei der Passwort-Eingabe werden Buchstaben klein geschrieben, so wie die z1-Passwoerter.
	 */
	static byte ggfsAendereGrossKlein(byte zeichen) throws Ausnahme
	{
		if (D.demoJ_aktiv)
		{
			zeichen = Z.ggfsMacheKlein(zeichen);
		}
		return zeichen;
	}

	/**
	 * Das erste Zeichen eines Passworts waehlt einen besonderen KI-Modus, sofern dieser
	 * freigeschaltet ist (siehe speichere_bzw_pruefePasswort).
	 */
	static boolean ist_z1_Passwort(byte z) throws Ausnahme
	{
		for (int i = 1; i <= z1_Passwort_max; i++)
		{
			if ((entwickler_J() || z1_Passwort_auchWennNicht_entwickler_J[i])
					&& z == Z.z(p.meinCharAt(z1_Passwort[i], 1)))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Nach der Rueckkehr in die App: bei zwei menschlichen Spielern muss der aktive Spieler seinen
	 * Passcode erneut eingeben, sobald er ihn einmal vollstaendig festgelegt hat.
	 */
	static void ggfsSetze_passcodeeingabeAktiv_etc(boolean wert) throws Ausnahme
	{
		if (status_anfaenglich < 3 || istSpielGegenKIgegner || endeSpiel || modusPublishing() != 0
				|| passcodeeingabeAktiv == wert
				|| wert && saFelderFuerPasscode[spielerAktiv].laenge() < anzahlFelderFuerPasscode)
		{
			return;
		}
		passcodeeingabeAktiv = wert;
		// In the opening phase the passcode is only asked for again, not entered anew.
		passcodeeingabe_NUR_wiederholung_SONDER = wert && inAnfangsphase();
		saFelderFuerPasscode_Abfrage.leere();
	}

	/**
	 * Haelt fest, wie weit das Loeschen des Protokolls per Touch (Loe_1, Loe_2) gediehen ist.
	 * Tasten gehoeren zu keinem der Schritte und werden hier nie verbraucht.
	 */
	static boolean ggfsSchreibeFort_zustand_Protokoll_loeschen()
	{
		byte zustand = 0;
		if (p.sonderzustand((byte) 31))
		{
			zustand = 2;
		}
		else if (p.sonderzustand((byte) 30))
		{
			zustand = 1;
		}
		zustand_Protokoll_loeschen = zustand;
		return false;
	}

	/**
	 * Nach dem Einlesen beim Hochfahren: die Anfangsschritte wurden ueber die Texteingabe
	 * nachvollzogen, ab jetzt ist das Spielfeld die Oberflaeche.
	 */
	static void direktNachEinlesen() throws Ausnahme
	{
		spieloberflaecheAktiv = true;
		berechnungFolgevariable_von_modell_etc();
		// The tutorial starts with its first paragraph unless reading has shown one already.
		if (istTutorial() && !tut_mode2 && nrTut > 0 && nrSonderthemaAktiv == 0 && p.meineLaenge(buttonText.text) == 0)
		{
			beginneAbsatz(nrTut);
		}
		E.repaintKomplettSPEZIAL = true;
	}

	/**
	 * Touch (Taste -1): ein Touch beendet die Wiederholung am Spielende wie ein Tastenereignis in
	 * Sch. Ein ignorierter Touch ausserhalb wird ggfs als Fehlerreaktion angezeigt.
	 */
	static void verarbeiteTouch() throws Ausnahme
	{
		Sch.wiederholungAktiv = false;
		// Read from the protocol, a touch arrives with its field position already given.
		final boolean mitFeldposition = E.posX > 0;
		// Touches too soon after drawing or during a timer view stay silently ignored.
		final boolean zeitlichZulaessig = mitFeldposition
				|| K.msec() - msec_Ende_Zeichnen >= mindestabstand_Zeichnen_NaechsterTouch_msec
				&& modusZeitgeber_AnsichtNachEingabe <= 0;
		verarbeiteTouch_intern();
		final boolean warnungAufDemSpielfeld = !touchIgnorierenSPEZIAL && !p.zulaessig && !mitFeldposition
				&& feld_Gedrueckt != null && feld_Losgelassen != null;
		if (touchIgnorierenSPEZIAL)
		{
			if (!fehlerreaktion_TouchAusserhalb_verwenden || mitFeldposition || !zeitlichZulaessig)
			{
				return;
			}
			berechneTouchparameter(T.Gedrueckt, true);
			berechneTouchparameter(T.Losgelassen, true);
			// 1: in the tutorial strip, 3: beside the board, 2: on the board while only the
			// tutorial counts.
			if (fehlerreaktion_touchImBereichTutorial[T.Gedrueckt] && fehlerreaktion_touchImBereichTutorial[T.Losgelassen])
			{
				fehlerreaktion_istImGang_SPEZIAL = 1;
			}
			else if (fehlerreaktion_richtungenRandzone[T.Gedrueckt] != 0 || fehlerreaktion_richtungenRandzone[T.Losgelassen] != 0)
			{
				fehlerreaktion_istImGang_SPEZIAL = 3;
			}
			else if (nur_Tutorial())
			{
				fehlerreaktion_istImGang_SPEZIAL = 2;
			}
			if (fehlerreaktion_istImGang_SPEZIAL == 0)
			{
				return;
			}
			// The touch now counts as not admissible and gets the warning.
			touchIgnorierenSPEZIAL = false;
		}
		// The steps of deleting the protocol are touches, so their progress is taken over here.
		ggfsSchreibeFort_zustand_Protokoll_loeschen();
		m_ggfsVerarbeiteTasteFuerSpieloberflaeche_Ende();
		// The warning of a touch on the board shows on its edge zone, or else on the field or
		// trace it concerns. It comes after the states 30, 31 and 14 were left: their trace runs
		// between the valid fields, which the refused touch has cleared.
		if (warnungAufDemSpielfeld && !ggfsSetzeRandzone())
		{
			fuegeFeldZuRepaintHinzu_ZwecksMeldung();
		}
	}

	/**
	 * Tasten fuer das Spiel; true, wenn die Taste hierher gehoert (zulaessig oder nicht). Auf der
	 * Spieloberflaeche kommen die Tasten als Folgetasten der Touches (5 und 7: Tutorial-Buttons,
	 * 11: wuerfeln, 13: Wechsel) oder beim Einlesen aus dem Protokoll (zusaetzlich 1 und 3 fuer
	 * das Tutorial, 14 fuer den Wechsel, 18 lang fuer die Anfangsaufstellung per KI).
	 */
	static boolean ggfsVerarbeiteTasteFuerSpieloberflaeche() throws Ausnahme
	{
		final int taste = E.taste;
		// The tutorial's milestones also come back while the steps before the game are read
		// through the text input.
		if (istTutorial() && (taste == protokollTasteFuer_Do_erreicht || taste == protokollTasteFuer_NaechsterAbsatz))
		{
			if (p.ausfuehren)
			{
				if (taste == protokollTasteFuer_Do_erreicht)
				{
					do_erreicht_bis_nrTut = nrTut;
					nrZeile_sat = anzahlZeilen_sat() + 1;
					setzeTexteEtc();
				}
				else if (nrTut == nrTut_max1)
				{
					tut_mode2_einschalten();
				}
				else
				{
					beginneAbsatz(ermittle_nrTut_neu());
				}
			}
			p.zulaessig = true;
			return true;
		}
		if (!spieloberflaecheAktiv())
		{
			return false;
		}
		// EX is left to the caller.
		if (taste == T.EX)
		{
			return true;
		}
		if ((taste == verarbeitungsTaste_Prev || taste == verarbeitungsTaste_On) && touchImBereichTutorial)
		{
			final Button button = taste == verarbeitungsTaste_Prev ? buttonLinks : buttonRechts;
			if (button.text != null)
			{
				if (p.ausfuehren)
				{
					aktion_tutorial(button.text);
				}
				p.zulaessig = true;
			}
		}
		else if (!nichtErlaubt_DirektNach_KOL_alsoVORumschaltung(taste != T.KO && taste != T.KOL)
				&& !nichtErlaubt_Demo_J_DirektNach_Loeschen_1(true)
				&& !nichtErlaubt_Demo_J_DirektNach_Loeschen_2(true))
		{
			switch (taste)
			{
			case T.SR:
				if (phase == 3 && nrCluster > 0)
				{
					if (p.ausfuehren)
					{
						// Per cluster: roll (then the numbers show), apply, go on to the next one.
						if (modusWuerfeln < WuerfelzahlAnWENDEN)
						{
							modusWuerfeln++;
							wuerfelnFuerAktivesCluster();
							if (modusWuerfeln == WuerfelzahlAnZEIGEN)
							{
								ggfs_initSonderThema(Wuerfeln_2);
							}
						}
						else if (nrCluster < anzahlCluster)
						{
							nrCluster++;
							aktiviereCluster();
						}
						else
						{
							// No cluster left: the fields for the switch show now.
							nrCluster = 0;
							fuegeFeldZuRepaintHinzu(feldFuerWechsel_1, 0);
							fuegeFeldZuRepaintHinzu(feldFuerWechsel_2, 0);
						}
					}
					p.zulaessig = true;
				}
				break;
			case T.KO:
			case T.KOL:
				if (bedingung_Zeichnen_Felder_Wechsel())
				{
					if (p.ausfuehren)
					{
						uebergangZurNaechstenPhase();
						// When the turn has passed to the KI, its phase 1 (moving) has just been
						// prepared; nothing else takes it on, so its pointing follows at once as in
						// aendereSpieloberflaecheAktivAuf. Its dicing is stepped like the human's.
						if (ist_KI(spielerAktiv))
						{
							uebergangZurNaechstenPhase();
							uebergangZurNaechstenPhase();
						}
						E.repaintKomplettSPEZIAL = true;
					}
					p.zulaessig = true;
				}
				break;
			case T.Schuss:
				if (E.tasteWarLangSPEZIAL && phase == 1 && bedingung_felderWeiss_AnfPha())
				{
					if (p.ausfuehren)
					{
						ermittleAnfangsaufstellung_oder_ziehe_perKI();
						E.repaintKomplettSPEZIAL = true;
						esWurdeMindestensEINfahrzeugGezogen = true;
					}
					p.zulaessig = true;
				}
				break;
			default:
				break;
			}
		}
		m_ggfsVerarbeiteTasteFuerSpieloberflaeche_Ende();
		return true;
	}

	/**
	 * Nach allen Folgeereignissen eines Ereignisses: naechster Absatz des Tutorials, vorgemerktes
	 * Fahrzeug aktivieren, vorgemerkte Sonderthemen, Passcode ins Protokoll, Neustart, Wiederholung
	 * am Spielende.
	 */
	static void ggfsNachALLENfolgeereignissen() throws Ausnahme
	{
		// A topic of tutorial #2 that has just been closed: the steps its text announces ("WE do
		// the moving", "we switch", "We do all the tapping", "will start anew") are done now.
		if (sonderthema_passcode_beendet_war_SPEZIAL > 0)
		{
			final int nrSonderthema = sonderthema_passcode_beendet_war_SPEZIAL;
			sonderthema_passcode_beendet_war_SPEZIAL = 0;
			switch (nrSonderthema)
			{
			case Passcode_0_Bewegen_gr:
			case Passcode_0_Bewegen_bl:
				ermittleAnfangsaufstellung_oder_ziehe_perKI();
				esWurdeMindestensEINfahrzeugGezogen = true;
				ggfs_initSonderThema_fuerZWEIspieler(nrSonderthema == Passcode_0_Bewegen_gr ? Passcode_Bewegen_Ende_gr : Passcode_Bewegen_Ende_bl);
				break;
			case Passcode_Bewegen_Ende_gr:
			case Passcode_Richten_gr:
			case Passcode_Bewegen_Ende_bl:
			case Passcode_Richten_bl:
			case Passcode_Wuerfeln_Ende:
				uebergangZurNaechstenPhase();
				break;
			case Passcode_Wuerfeln_Beginn:
				// Every group is diced and applied, as the taps on empty fields would do.
				while (nrCluster > 0)
				{
					if (modusWuerfeln < WuerfelzahlAnWENDEN)
					{
						modusWuerfeln++;
						wuerfelnFuerAktivesCluster();
					}
					else if (nrCluster < anzahlCluster)
					{
						nrCluster++;
						aktiviereCluster();
					}
					else
					{
						nrCluster = 0;
					}
				}
				ggfs_initSonderThema_fuerZWEIspieler(Passcode_Wuerfeln_Ende);
				break;
			case LetztesSonderthema_Tut_2:
			case Passcode_Abfrage_gr_Ende:
				nachAllenFolgeereignissen_neuStarten_SPEZIAL = true;
				break;
			default:
				break;
			}
			E.repaintKomplettSPEZIAL = true;
		}

		if (nachAllenFolgeereignissen_beginneNeuenAbsatz_SPEZIAL)
		{
			nachAllenFolgeereignissen_beginneNeuenAbsatz_SPEZIAL = false;
			// Only the lessons of tutorials #1 and #2 move on; the intro has a single paragraph.
			if (istTutorial_aufgrundEdition() && !tut_mode2 && nrTut > 0)
			{
				if (!nach_tut_Ausloesen_Absatz_NICHTinsProtokollSPEZIAL)
				{
					ggfsSetze_tasteTut_fuerProtokollSPEZIAL(protokollTasteFuer_NaechsterAbsatz, false);
				}
				if (nrTut == nrTut_max1)
				{
					tut_mode2_einschalten();
				}
				else
				{
					beginneAbsatz(ermittle_nrTut_neu());
				}
			}
		}
		nach_tut_Ausloesen_Absatz_NICHTinsProtokollSPEZIAL = false;

		// The vehicle marked during this event (after a move, or a tap on the active one) is now
		// the active one.
		if (fzFuerAktivierungSPEZIAL != null)
		{
			aktiviereFahrzeug(fzFuerAktivierungSPEZIAL.nr);
			m_weitereAktionenBeiAktiviereFahrzeug();
		}

		// The oldest queued special topic starts once no other one is shown.
		if (nrSonderthemaAktiv == 0 && saSonderthemenZumAktivieren.laenge() > 0)
		{
			nrSonderthemaAktiv = saSonderthemenZumAktivieren.wertAn(1);
			saSonderthemenZumAktivieren.entferneEintragAnStelle(1);
			nrZeile_Sonderthema = 1;
			anzahlZeilen_Sonderthema = anzahlZeilen_saSon();
			erzeugeTexteFuerSonderthema();
			buttonRechts.setzeText(Tut.textButton(3));
		}

		// The passcode taps stay out of the protocol; once the passcode is complete its fields are
		// written as taps, which reading turns back into the passcode.
		if (nachAllenFolgeereignissen_schreibe_saFelderFuerPasscode_insProtokoll_SPEZIAL)
		{
			nachAllenFolgeereignissen_schreibe_saFelderFuerPasscode_insProtokoll_SPEZIAL = false;
			if (!p.einlesenIstImGang(0) && !Protokoll.keinProtokollBei_demoJ_aktiv()
					&& !(istTutorial() && Anzeige.intro_ist_vorbei == 0))
			{
				Sp.initalisiereSchreiben();
				final Sa sa = saFelderFuerPasscode[spielerAktiv];
				for (int i = 1, i9 = sa.laenge(); i <= i9; i++)
				{
					final J_Feld feld = feld(sa.wertAn(i));
					Protokoll.setzeZeichenImSpeicher_fuerTouch(feld.posX, feld.posY);
				}
				if (p.schreiben())
				{
					Protokoll.schreibeSbSpeicher();
				}
				else
				{
					p.fuegeStringbufferHinzu(Protokoll.sbProtokoll, Sp.sbSpeicher);
				}
			}
		}

		// After the last line of the intro the program starts anew, and the question comes again.
		if (nachAllenFolgeereignissen_neuStarten_SPEZIAL)
		{
			nachAllenFolgeereignissen_neuStarten_SPEZIAL = false;
			veranlasse_programmBeendenUndGgfsWiederHochfahren();
		}

		// The replay at the end of the game runs on the timer until a touch or one of the stop
		// conditions in ZeitgeberAusfuehrung ends it.
		if (endeSpiel && wiederholung_aktion != 0 && !Sch.wiederholungAktiv && !aufhoeren_mit_Blinken_SM
				&& !p.sonderzustand((byte) 30) && !p.sonderzustand((byte) 31)
				&& !p.einlesenIstImGang(0) && modusZeitgeber_BeimHochfahren == 0
				&& modusZeitgeber_AnsichtNachEingabe == 0 && !Anzeige.programmSOLLinternNeuHochgefahrenWerdenSPEZIAL)
		{
			toggle_FahrzeugeSiegerBlinken = false;
			Sch.wiederholungAktiv = true;
			Anzeige.starteZeitGeber(dauer_Wiederholung());
		}
	}

	/**
	 * Ein Schritt der Wiederholung am Spielende: die Fahrzeuge des Siegers blinken.
	 */
	static void aktion_Wiederholung()
	{
		if (wiederholung_aktion == WIEDERHOLUNG_AKTION_NUR_SIEGER_BLINKEN)
		{
			toggle_FahrzeugeSiegerBlinken = !toggle_FahrzeugeSiegerBlinken;
		}
		E.repaintKomplettSPEZIAL = true;
	}

	/**
	 * Zeitspanne zwischen zwei Schritten der Wiederholung in Millisekunden.
	 */
	static int dauer_Wiederholung()
	{
		int dauer = dauerZeitspanne_FahrzeugeSiegerBlinken;
		if (dauerZeitspanne_bei_UmfeldWieJRE_erhoehen && Anw.UmfeldWieJRE)
		{
			dauer = dauer * multiplikator_dauerZeitspanne_bei_UmfeldWieJRE_erhoehen / divisor_dauerZeitspanne_bei_UmfeldWieJRE_erhoehen;
		}
		return dauer;
	}

	/**
	 * Bei jedem Neustart: Zeitgeber anhalten, den Neustart als erfolgt vermerken und den ganzen
	 * statischen Zustand zuruecksetzen, damit das Hochfahren wie beim ersten Start ablaeuft.
	 * intro_ist_vorbei bleibt erhalten.
	 */
	static void zusatzaktionen_programmBeendenUndGgfsWiederHochfahren_1()
	{
		Anzeige.setzeZeitGeberUndAusfuehrungGgfsZurueck();
		Anzeige.programmSOLLinternNeuHochgefahrenWerdenSPEZIAL = false;
		Anzeige.programmWURDEinternNeuHochgefahrenSPEZIAL = true;
		// A new p for all classes; the next first draw initialises everything again.
		Anzeige.beimNaechstenStart_p_vorab_null_setzenSPEZIAL = true;
		Anzeige.init_p__s();
	}

	/**
	 * PC und Handy bekommen keine neue Ansicht: dort wird hier neu hochgefahren und gezeichnet.
	 */
	static void zusatzaktionen_programmBeendenUndGgfsWiederHochfahren_2_PC_HA()
	{
		Anzeige.init();
		Anzeige.start.zeichneNEU_Alles();
	}

	/**
	 * All game state lives in static fields, so the class carries exactly one game at a time.
	 * init_0 is the step that separates one game from the next.
	 */
	static boolean endeSpiel;







	/**
	 * Unlike anzahlFelder, which is an int, these two counts are bytes. Any value above 127 cannot
	 * be stored in them without wrapping.
	 */
	static byte anzahlFelder_ohneEigenesFz;
	/**
	 * These tutorial counters are bytes, so they hold at most 127. One more increment wraps them
	 * to -128.
	 */
	static byte anzahlFze_Tut_Anzeige_Treffer;



	/** Initiiere den Zustand des Spiels (und des Programms allgemein), setze alle Werte zurueck und lege die Hilfsobjekte neu an. */
	static void init_0() {


		// Every scalar assigned from here on gets its type's default of 0, false or null, except
		// toggle_statt_Zuegen_Schritte_zeichnen. On the first call this only repeats what Java
		// already set. On a later call it wipes what the previous game left behind.
		runde = 0;
		spielerAktiv = 0;
		phase = 0;
		// indexFuerZufallszahlenAusDatei_vorher is also set to 0 further down. The current index
		// and its saved earlier value therefore match again after every reset.
		indexFuerZufallszahlenAusDatei = 0;
		abJetztWertpunkteHochzaehlen = false;
		andererSpieler_wenn_nur_EINER_KI_vollautomatisch = 0;
		endeSpiel = false;
		spielerDerALLEINgewonnenHat = 0;
		do_erreicht_bis_nrTut = 0;
		sonderthema_Wertpunkte_im_Camp_ist_VORBEI = false;

		konfigurationManuell = false;

		posXmax_halbe = 0;
		posYmax_halbe = 0;
		delta_Spielfeld_x = 0;
		delta_Spielfeld_y = 0;
		delta_BalkenAktiv = 0;


		breite_Gesamt = 0;
		breite_Gesamt_normiert = 0;
		deltaX_Gesamt = 0;
		hoehe_Gesamt = 0;
		deltaY_Gesamt = 0;
		posXrepaintMin = 0;
		posXrepaintMax = 0;
		posYrepaintMin = 0;
		posYrepaintMax = 0;

		anzahlFelder = 0;
		anzahlFahrzeuge = 0;

		posAktuell = 0;
		spieloberflaecheAktiv = false;

		amEndeEreignis_spieloberflaecheAktiv_einschaltenSPEZIAL = false;
		enterErlaubenAberNichtAusfuehrenSPEZIAL = false;



		xMitte_fuergerichteteLinie = 0;
		yMitte_fuergerichteteLinie = 0;
		offsetX_fuergerichteteLinie_Modell = 0;
		offsetY_fuergerichteteLinie_Modell = 0;

		anzahlCluster = 0;
		nrCluster = 0;

		modusWuerfeln = 0;


		einzelschritteWerdenUebersprungen = false;


		dauerhaftSONDER = false;

		zeigeMittelfelderAnSPEZIAL = 0;
		feldFuerMeldung_AbweichendSPEZIAL = null;
		farbeFuerMeldung_AbweichendSPEZIAL = 0;


		xMin_Sonder = 0;
		yMin_Sonder = 0;
		xMax_Sonder = 0;
		yMax_Sonder = 0;
		zeichneSchraffiertSONDER = false;

		tankReichtNichtSPEZIAL = false;

		delta_naheAnCamp = 0;

		ziehe_perKI_SONDER = false;


		// Nulling the J_Feld and J_Fahrzeug references here and below drops this class's hold on
		// the previous game's field and vehicle objects. The new game cannot reach them through
		// these fields.
		erstesFeldDasBeschossenWird = null;

		modus_Info_INTERN = 0;

		deltaPosX_nur = 0;
		deltaPosY_nur = 0;
		delta_i_nur = 0;
		delta_j_nur = 0;

		deltaPosX = 0;
		deltaPosY = 0;
		delta_i = 0;
		delta_j = 0;


		esWurdeEinFahrzeugNachgeruecktSONDER = false;




		letztesFzDasBeschossenWird = null;

		erzeugeUndSetzeFz_NurFuerSpieler_SONDER = 0;

		stufeAusbreitung_g = 0;

		zustand_Protokoll_loeschen = 0;

		nurInnerenFleckZeichnenSONDER = false;


		bei_setzeMeldungZurueck_repaintKomplett_veranlassenSPEZIAL = false;


		fahrzeugeDesAnderenSpielersZeichnen_IMMER = false;

		anzahlFahrzeugtypen = 0;



		feld_zugaenglich = null;


		richte_perKI_istImGang = false;
		feature_AnfangsNurWaldverbindung_wurdeBerechnet = false;

		feldInEcke = null;




		bTest = false;
		// This is the only value init_0 sets to true. After a reset this toggle is always on,
		// whatever state it was left in before.
		toggle_statt_Zuegen_Schritte_zeichnen = true;



		optimalerWeg = 0;



		feldAktiv_Vorher = null;

		fzFuerAktivierungSPEZIAL = null;
		spurGELBzeichnenSPEZIAL = false;
		kommentierendenZeilenwechselInsProtokollEinfuegenSPEZIAL = false;


		nrFeld_beiWarnungNurDIESES_SONDER = 0;
		suche_Fze_mit_bleibtVorerstStehen = false;

		spieler_bei_ggfsLoeseEndeSpielAus_SONDER = 0;
		

		wurdeBereitsGezogen_oder_tankIstLeer_Vorher = false;


		wiederholung_aktion = 0;

		toggle_FahrzeugeSiegerBlinken = false;
		sichtbarkeitsmodus = 0 ;
		nichtsMehrZuRepaintHinzufuegenSPEZIAL = false;

		nachbereitung_ziehe_perKI_RAHMEN_SPEZIAL = false;

		campWarZuBeginnBewegenFrei = false;


		i_repaintMin = 0;
		i_repaintMax = 0;
		j_repaintMin = 0;
		j_repaintMax = 0;

		nichtVertauschenSONDER = false;


		status_anfaenglich = 0;
		istSpielGegenKIgegner = false; 



		campWurdeInDerEIGENENhalbrundeBefreitSPEZIAL = false;







		posXmax = 0;
		posYmax = 0;


		sonderbedingung_SM_SPEZIAL = false;

		r_gedrueckt_abs = 0;

		feld_Gedrueckt = null;
		feld_Losgelassen = null;


		randzoneSPEZIAL = false;

		saDauerhaftLoeschenSPEZIAL = false;

		spieler_KI_beiSpielGegenKIgegner = 0;
		spieler_NICHT_KI_beiSpielGegenKIgegner = 0;

		korrekturMitteBeiRandzone_x = 0;
		korrekturMitteBeiRandzone_y = 0;

		modell_Tutorial = 0;
		zoomfaktor_Tutorial = 0;
		innereSeitenlaenge_Tutorial = 0;
		breiteGitterlinien_Tutorial = 0;
		x_Tutorial = 0;
		y_Tutorial = 0;
		breiteTutorial = 0;
		hoeheTutorial = 0;
		zeichneTutorialbereichSONDER = false;
		nrZeile_sat = 0;
		warnungFuerTutorialIstAktiv = false;
		nrTut = 0;

		nachAllenFolgeereignissen_beginneNeuenAbsatz_SPEZIAL = false;
		touchImBereichTutorial = false;
		touchIgnorierenSPEZIAL = false;
		nrTut_fallbackSPEZIAL = 0;
		tasteTut_fuerProtokollSPEZIAL = 0;
		kategorieButtonFuerAnzeigeWarnungSPEZIAL = 0;

		zeichneInnereienDoppeltSoGrossSONDER = false;
		buttons_vertauscht = false;



		nach_tut_Ausloesen_Absatz_NICHTinsProtokollSPEZIAL = false;


		fontsize = 0;
		unterlaenge = 0;
		oberlaenge_zusaetzlich = 0;
		unterlaenge_zusaetzlich = 0;
		deltaMinus_F_klein = 0;
		deltaMinus_J_klein = 0;
		deltaMinus_J_gross = 0;
		pseudoZeile_Ok_aktiv = false;
		
		posFahrzeugeAktiv_Tut = 0;
		
		nrSonderthemaAktiv = 0;
		anzahlZeilen_Sonderthema = 0;

		nrZeile_Sonderthema = 0;
		
		fzErstesDasMEHRalsEinenGegnerBeschiessenKann = null;
		
		tut_mode2 = false;
		
		nurEINcluster = 0 ;
		anzahlFzeImClusterSichtbar = 0;

		nrFeld_hervorgehoben = 0;

		anzahlFze_Tut_Anzeige_Wuerfelzahl = 0;
		anzahlFze_Tut_Anzeige_Wuerfelzahl_davon_Hit = 0;
		wuerfeln_Anzeige_Wuerfelzahl_KEIN_Hit = false;
		wuerfeln_Anzeige_Wuerfelzahl_NUR_Hits = false;

		anzahlFze_Tut_Anzeige_Treffer = 0;
		anzahlFze_Tut_Anzeige_Treffer_davon_Getroffen = 0;

		runde_Wuerfeln_Eigen_0 = 0;
		aufhoeren_mit_Blinken_SM = false;
		letzteTutorialAktionWar_Fast = false;
		letzteTutorialAktionWar_Skip = false;

		schriftgroesse = 0;


		passcodeeingabeAktiv = false;
		anzahlPasscodesWiederholt = 0;

		nachAllenFolgeereignissen_schreibe_saFelderFuerPasscode_insProtokoll_SPEZIAL = false;
		nachAllenFolgeereignissen_neuStarten_SPEZIAL = false;
		istTutorialFuerZWEIspieler = false;
		sonderthema_passcode_beendet_war_SPEZIAL = 0;


		esWurdeBeiDIESERphaseBewegenBereitsEinFahrzeugGEZOGEN = false;

		zaehler_Test = 0;


		fz_NachrueckenNaechstes = null;
		dasImMOMENTnochaktiveFzWurdeSoebenNachgeruecktSPEZIAL = false;



		feld_erstesFzDasVERBUNDENwird = null;



		feldWunsch_selber = null;
		feldWunsch_feldNach = null;


		mindestensEINspeziellesZielfahrzeugWurdeGefunden = false;

		fz_KI_Letztes = null;
		fz_KI_Letztes_ist_Nachruecker = false;
		modus_Nachruecken_KI_Fze_schnell = false;

		imEigenenCampSollteEinFahrzeugSein = false;

		nachruecken_Nicht_KI_istImGangSONDER = false;


		nrBoard_g = 0;

		nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER = 0;


		erstesFzWelchesDasEigeneCampNochBeschiessenKann = null;

		feld_schwierigkeitsgrad = null;
		posXmax_ist_ungerade = false;

		schw_delta = 0;
		schw_xy = 0;

		beiDiesemBewegenNICHTmehrNachruecken = false;

		zoomfaktor_fuer_schriftgroesse_groesser_BIS = 0;

		passcodeeingabe_NUR_wiederholung_SONDER = false;


		jetztNochDieAufAnfangspositionBefindlichenFzeDrannehmen = false;

		fahrzeugeWurdenErzeugtUndGesetzt = false;

		fzWurdeGezogen_KI = false;
		indexFuerZufallszahlenAusDatei_vorher = 0;


		nameVariabel_DateiReporting = null;

		nichtAus_SaFzeNaechste_EntfernenSPEZIAL = false;


		anzahlFahrzeugeJeSpieler = 0;

		nr_Eckfeld_Loe_1_1 = 0;
		nr_Eckfeld_Loe_1_2 = 0;

		schwierigkeitsgradWurdeMindestensEINMALgeaendert = false;

		esWurdeMindestensEINfahrzeugGezogen = false;

		stelle_fuerStartwert_aktuell = 0;


		sprache_alt = 0;
		x_te_ZeileWurdeErreicht = false;

		stufe_min = 0;
		stufe = 0;
		modell = 0;
		zoomfaktor = 0;
		innereSeitenlaenge = 0;
		breiteGitterlinien = 0;
		breiteBalken = 0;

		posXmax = 0;
		posYmax = 0;
		breiteSpielfeld_ohne_Balken_normiert = 0;
		hoeheSpielfeld = 0;
		offsetMittelpunkt = 0;



		feldFuerWechsel_1 = null;
		feldFuerWechsel_2 = null;


		buttonText_istLeer_alt = false;
		cheat_edition = 0;
		anzahlBoardsErlaubt = 0;



		stellen_fuerStartwert_max = 0;
		msec_Ende_Zeichnen = 0;

		alle_Fze_warenGgfsZweimalDran = false;

		fzNachgeruecktAberNochImCamp = null;

		dieAktivePhaseBeimBewegenIstVorbei = false;

		feld_Gueltig = null;

		modusRandzone_fuerWarnung = 0;

		spieler_g = 0;
		feld_Gueltig_Gedrueckt = null;
		richtung_g = 0;
		modusRandzone_fuerWarnung_ausgeloestDurchKategorie = 0;

		feld_SchwGrad_1 = null;
		feld_SchwGrad_2 = null;
		deltaAbs_Wec_1_minimal_fuer_EINE_richtung_AKTUELL = 0;
		dasAktuelleFzWurdeNACHGERUECKTsonder = false;


		beende_Intro_Tut_EXTRAS = false;

		modusZeitgeber_AnsichtNachEingabe = 0;


		AuswSpie_wurdeSoebenDurchgefuehrtSPEZIAL = false;

		EingabeStWert_wurdeSoebenDurchgefuehrtSPEZIAL = false;
		AuswBoard_wurdeSoebenDurchgefuehrtSPEZIAL = false;

		datenLEERlassenSONDER = false;

		i_lese_DateiDaten = 0;
		
		
		datenWurdenSoebenErneuertSPEZIAL = false; 

		aktionen_nach_lese_DateiDaten_sind_ImGangSONDER = false;


		modusZeitgeber_BeimHochfahren = 0;
		hochfahren_mit_Loading = false;

		siegerAnzeigen = false;
		hochfahren_mit_WEITEREN_ZWEI_Zeitgebern = false;
		legeNeuAn_Anfangsname_Nr_2_SONDER = false;
		hochfahrenBei_TWOplayer_SONDER = false;

		anzahlFelder_ohneEigenesFz = 0;
		anzahlFelder_ohneEigenesFz_und_erreichbar = 0;
		feld_leer_und_erreichbar = null;
		nrFz_mit_ziffer_fuer_Ic_Launcher = 0;

		bei_fallTrifftZu_KEINE_zufallszahl_aus_max_verbrauchen_SONDER = false;

		stufe_Zielfeld_Umweg = 0;

		derALLERersteSchussWurdeAbgefeuert = false;

		pixelbreite_Muster = 0;
		
		istTablet = false;


		version_ErsteInDaten = 0;


		restVomProtokollIgnorierenSPEZIAL = false;
		
		fehlerreaktion_istImGang_SPEZIAL = 0;

		leerzeichenVerbreiternSONDER = 0;

		mindestensEINE_richtungKuenstlichGesetzt_VomGegnerischenCampWeg = false;


		delta_y_cover_SONDER = 0;

		zeichne_T_statt_3_SONDER = false;

		ist_Lernspiel_1 =  false;
		


		// Sammlungen und Hilfsobjekte neu anlegen
		saFeldNrnFuerRepaint = new Sa();
		// Each collection is replaced by a new object rather than emptied in place. Any reference
		// to an old Sa that is held elsewhere still sees the previous game's contents. Only reads
		// through these static fields reach the new instances.
		saPasswortFuerSpieler_KI_ohne_halbautomatisch_Richten = new Sa();
		saPasswortFuerSpieler_KI_halbautomatisch_RichtenUNDziehen = new Sa();
		sasaClusters = new Sa();
		saCluster_g = new Sa();
		saWertReihenfolge = new Sa();
		saReihenfolge_Wuerfeln = new Sa();
		sasaMoeglicheZiele_nrFz = new Sa();
		sasaMoeglicheZiele_richtung = new Sa();
		sasaSammlungenRichtungen = new Sa();
		saFelder_Dauerhaft = new Sa();
		saFahrzeuge_Getroffen_nrFz = new Sa();
		saFahrzeuge_Getroffen_nrFeld = new Sa();

		// These two are left null instead of getting a new Sa like their neighbours. They must be
		// assigned before first use, because dereferencing them earlier throws a
		// NullPointerException.
		saNrnFreieFelderEineHaelfte = null;
		saNrnNichtErste = null;


		saRichtungRandzone = new Sa();



		// The buttons are fresh objects. Nothing set on the previous Button instances carries over
		// to them.
		buttonLinks = new Button();
		buttonRechts = new Button();
		buttonText = new Button();
		// sbText starts as a new, empty StringBuffer, so no text from a previous game remains in
		// it.
		sbText = new StringBuffer();



		saPosXmax_Alle = new Sa();
		saPosYmax_Alle = new Sa();

		saFelderWeiss_AnfPha = new Sa();


		saNrnMoeglicheANDEREziele_fuer_fzErstesDasMEHRalsEinenGegnerBeschiessenKann = new Sa();



		saSonderthemenZumAktivieren = new Sa();

		saCluster_Beschossen = new Sa();
		saCluster_WuerfelzahlGenuegt = new Sa();
		saFelderFuerAuswahl = new Sa();
		saFelderFuerPasscode_Abfrage = new Sa();



		// The WrapInt holders are also new objects. As with the Sa collections, an old holder
		// referenced elsewhere keeps its previous value.
		wiAnzahlEroberbareFelder_max = new WrapInt();




		saNrnFze_Nachruecken_Langsam = new Sa();
		saNrnFze_Nachruecken_Schnell = new Sa();


		saFzeNaechste = new Sa();


		wi_lese_DateiDaten = new WrapInt();

		sa_Sonder_Ric_Aen = new Sa();

		// The arrays are handed to p.initArray, not reallocated. Java passes the reference by
		// value, so felder and every other array field below still point at the same array
		// objects, with the same lengths, after these calls.
		p.initArray(felder);
		p.initArray(nrnFelder);
		p.initArray(x0);
		p.initArray(y0);
		p.initArray(fahrzeuge);
		p.initArray(saFahrzeugeFuerSpieler);
		p.initArray(saFahrzeugeFuerSpieler_Draussen);
		p.initArray(saFahrzeugeFuerSpieler_Draussen_SoebenErst);
		p.initArray(standardrichtung);
		p.initArray(saPasswortFuerSpieler);
		p.initArray(modus_KI);
		p.initArray(zustandSpieler);
		p.initArray(anzahlFelderVerbunden);
		p.initArray(anzahlWertpunkte_mal_100_EXAKT);
		p.initArray(defizit);
		p.initArray(spielerIstBesiegt);
		p.initArray(spielerKannDasBesetzteEigeneCampNichtMehrBeschiessen);
		p.initArray(posX_Camp);
		p.initArray(posY_Camp);
		p.initArray(esWurde_perKI_gezogen);
		p.initArray(esWurde_perKI_gerichtet);
		p.initArray(wuerfelergebnisse);
		p.initArray(anzahl_wuerfelergebnisse);
		p.initArray(anzahl_wuerfelergebnisse_Treffer);
		p.initArray(wuerfelergebnisse_Blindgaenger);
		p.initArray(anzahl_wuerfelergebnisse_Blindgaenger);
		p.initArray(fahrzeugtypen);
		p.initArray(fahrzeugtypen_ziffer_fuer_Ic_Launcher);
		p.initArray(saGeparkte);
		p.initArray(anzahlZuege_max_array);
		p.initArray(saFelderAnGrenze);
		p.initArray(posX);
		p.initArray(posY);
		p.initArray(sonderthema_behandelt);
		p.initArray(saFelderFuerPasscode);
		p.initArray(fz_VerbindungHerstellen);
		p.initArray(saNrnFelderEroberbar);
		p.initArray(anzahlFelderEroberbar_array);
		p.initArray(anzahlFelderVerbunden_urspruenglich_eigen);
		p.initArray(ziffern_fuerStartwert);
		p.initArray(rr);
		p.initArray(zX);
		p.initArray(zY);
		p.initArray(zP);
		p.initArray(zuege_und_schritte_wurden_Berechnet);
		p.initArray(anzahl_JA_max);
		p.initArray(anzahl_NEIN_max);
		p.initArray(wertFz_beiBerechnungDefizit);
		p.initArray(zielfeldIstZugaenglich);
		p.initArray(linkshaender);

		p.initArray(anzahl_Zellen_JA);
		p.initArray(anzahl_Zellen_NEIN);
		p.initArray(anzahl_JA);
		p.initArray(anzahl_NEIN);




		p.initArray(fehlerreaktion_touchImBereichTutorial);
		p.initArray(fehlerreaktion_richtungenRandzone);
	} // void init_0()



}
