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
	
	static boolean esWurdeEinFahrzeugNachgeruecktSONDER;
	
	static boolean bei_fallTrifftZu_KEINE_zufallszahl_aus_max_verbrauchen_SONDER;
	
	/**
	 * Final boolean fields are compile-time constants. Java copies their value into every class
	 * that reads them, so after a change those classes must be recompiled too. Code guarded by a
	 * false constant can be left out of the build.
	 */
	final static boolean Ebook_ENGLISH = true;
	
	final static boolean KI_aktiv = true;
	
	final static boolean dauerZeitspanne_bei_UmfeldWieJRE_erhoehen = false;
	
	final static boolean beiAeltererVersion_ProtokollLoeschen = false;
	
	static boolean alle_Fze_warenGgfsZweimalDran;
	
	/**
	 * Editions are numbered 1 to 3, and edition_max equals e_3_GAME. A further edition must raise
	 * edition_max as well.
	 */
	final static byte edition_max = 3;
	
	final static byte e_1_Tut_BASIS = 1;
	final static byte e_2_Tut_EXTRAS = 2;
	final static byte e_3_GAME = 3; 
	
	static boolean bei_Fest_paintNOCHMALinitialisierenSONDERSPEZIAL;
	
	
	static boolean beende_Intro_Tut_EXTRAS;
	
	final static byte Spieler1 = 1;
	final static byte Spieler2 = 2;
	
	final static byte Bewegen = 1;
	final static byte Richten = 2;

	final static byte Wuerfeln= 3;
	
	final static byte ereignisseMax = 2;
	
	static byte andererSpieler_wenn_nur_EINER_KI_vollautomatisch;
	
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
	
	static boolean einzelschritteWerdenUebersprungen;

	final static byte device_bei_Spiel_0 = 3;
	
	final static byte Blindgaenger = 2;
	static boolean campWarZuBeginnBewegenFrei;
	static boolean dasAktuelleFzWurdeNACHGERUECKTsonder;
	static boolean esWurdeMindestensEINfahrzeugGezogen;
	static boolean derALLERersteSchussWurdeAbgefeuert;
	static boolean campWurdeInDerEIGENENhalbrundeBefreitSPEZIAL;
	static boolean esWurdeBeiDIESERphaseBewegenBereitsEinFahrzeugGEZOGEN;
	static boolean datenWurdenSoebenErneuertSPEZIAL;
	static boolean EingabeStWert_wurdeSoebenDurchgefuehrtSPEZIAL;
	static boolean AuswBoard_wurdeSoebenDurchgefuehrtSPEZIAL;
	static boolean AuswSpie_wurdeSoebenDurchgefuehrtSPEZIAL;

	static boolean dauerhaftSONDER;
	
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

	static byte anzahlBoardsErlaubt;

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
	static byte anzahlFze_Tut_Anzeige_Treffer;
	static byte anzahlFze_Tut_Anzeige_Treffer_davon_Getroffen;
	static byte anzahlFze_Tut_Anzeige_Wuerfelzahl;
	static byte anzahlFze_Tut_Anzeige_Wuerfelzahl_davon_Hit;
	static byte cheat_edition;
	static int anzahlZeilen_Sonderthema;

	final static byte Klein = 1;
	final static byte Gross = 3;
	
	final static byte Modus_512 = 1;
	
 	final static byte Modus_164 = 2;
 	final static byte Modus_114 = 3;
	final static byte Modus_180x120 = 4;

	final static byte Modus_1024x500 = 5;
	
	static byte breiteGitterlinien; 
 	final static byte EtwasKleiner = 1; 
	final static byte EtwasGroesser = 2; 
	 
	static byte breiteGitterlinien_Tutorial;

	static byte deltaMinus_J_klein;
	static byte deltaMinus_J_gross;
	static byte deltaMinus_F_klein;
	static int deltaX_Gesamt;
	static int deltaY_Gesamt;
	
	static int delta_Spielfeld_y;
	static int delta_Spielfeld_x;
	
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

	static boolean abJetztWertpunkteHochzaehlen;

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
	
	static int farbeFuerMeldung_AbweichendSPEZIAL;
	
	final static byte Gerade_Kurz = 2;
	final static byte Gerade_Lang = 3;

	static boolean enterErlaubenAberNichtAusfuehrenSPEZIAL;

	final static byte Anfangszustand_MoeglicheUnsichtbar_WurdeBerechnet = 1;
	 
	final static byte AnfangsaufstellungFertig = 2;

	static int anzahlFzeImClusterSichtbar;
	
	static int do_erreicht_bis_nrTut;

	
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
	static boolean aktionen_nach_lese_DateiDaten_sind_ImGangSONDER;
	static boolean amEndeEreignis_spieloberflaecheAktiv_einschaltenSPEZIAL;
	final static String anfangsname_Teil_2 = "anfangs";
	static int anzahlCluster;
	static int anzahlFahrzeuge;
	static int anzahlFahrzeugeJeSpieler;
	/**
	 * This is larger than anzahlFahrzeugeJeSpielerMax_array (23). fahrzeugeMax_array is built from
	 * the 23, so it does not follow this value.
	 */
	final static byte anzahlFahrzeugeJeSpielerMax_array_MAX = 26;
	static int anzahlFahrzeugtypen;
	static int anzahlFelder;
	final static byte anzahlFelderFuerPasscode = 3;
	static byte anzahlFelder_ohneEigenesFz;
	static byte anzahlFelder_ohneEigenesFz_und_erreichbar;
	static byte anzahlPasscodesWiederholt;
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
	static int b;
	final static float basisfaktor_wertpunkte_zuwachs = 0.2f;
	final static boolean bei_Entwickler_Fest_AllesZeichnen = false;
	final static boolean bei_Entwickler_Fest_FahrzeugeDesAnderenSpielersIMMERzeichnen = false;
	final static boolean bei_Entwickler_Fest_FarbeFelderAlsUmrandungSichtbar = false;
	final static boolean bei_Entwickler_Fest_ZuletztUsibaGesetzteOgespeisteFelderFarblichHervorheben = false;
	final static boolean bei_Entwickler_Fest_zeige_Verbindung_oder_ZuegeBzwSchritte = false;
	final static boolean bei_Entwickler_J_statt_Verbindung_ZuegeBzwSchritte_zeichnen = false;
	static boolean bei_setzeMeldungZurueck_repaintKomplett_veranlassenSPEZIAL;
	static int breiteBalken;
	static int breiteSpielfeld_ohne_Balken_normiert;
	static int breiteTutorial;
	static int breite_Gesamt;
	static int breite_Gesamt_normiert;
	static boolean buttonText_istLeer_alt;
	static boolean buttons_vertauscht;
	static boolean dasImMOMENTnochaktiveFzWurdeSoebenNachgeruecktSPEZIAL;
	static boolean datenLEERlassenSONDER;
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
	static int deltaPosX_nur;
	static int deltaPosY;
	static int deltaPosY_nur;
	final static byte deltaViertelkreis = 2;
	final static byte deltaVollkreis = 8;
	static int delta_BalkenAktiv;
	static int delta_i;
	final static int delta_i_FIX = 5;
	static int delta_i_nur;
	static int delta_j;
	final static int delta_j_FIX = 5;
	static int delta_j_nur;
	static int delta_naheAnCamp;
	final static byte delta_naheAnCamp_Max = 3;
	final static byte delta_naheAnCamp_Min = 2;
	static int delta_y_cover_SONDER;
	final static int density_max = 640;
	final static int density_standard_min = 120;
	static boolean dieAktivePhaseBeimBewegenIstVorbei;
	final static byte divisorFuerPunktzahl_8x7 = 5;
	final static int divisor_dauerZeitspanne_bei_UmfeldWieJRE_erhoehen = 105;
	static boolean endeSpiel;
	final static int ersteRundeFuerWertpunkteHochzaehlen = 2;
	static J_Feld erstesFeldDasBeschossenWird;
	static J_Fahrzeug erstesFzWelchesDasEigeneCampNochBeschiessenKann;
	static boolean erstesZeichnenNACHhochladenIstVorbei;
	static byte erzeugeUndSetzeFz_NurFuerSpieler_SONDER;
	final static byte fahrzeug_typenMax = 7;
	static boolean fahrzeugeDesAnderenSpielersZeichnen_IMMER;
	static boolean fahrzeugeWurdenErzeugtUndGesetzt;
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
}
