package de.alderix.tk_0;

/**
 * The class is final and holds only static fields, so its state is shared by all code that reads
 * or writes it.
 */
public final class Demo_J
{
	private final static byte modusPublishing_private = 0;
	static final byte spiel_Screenshots = 0;
	
	static Programm p;
	
	static byte phase;
	static int runde;
	static int runde_Wuerfeln_Eigen_0;
	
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
	static boolean istTablet;
	static final boolean zeigeAnimationBeimHochfahren = false;
	static final boolean seitenstreifenAnzeigen = false;
	static final boolean setting_skip_nurBisLetzteZeile = false;
	static final boolean test_Waldverbindung = false;
	static final boolean ggfs_NurAktivesClusterZeichnen = false;
	static final boolean zeichne_Cover = false;
	static final boolean verwendeFontsAusBitmap = true;
	
	static boolean spurGELBzeichnenSPEZIAL = false;
	
	static byte nurEINcluster;
	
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
	static J_Fahrzeug fzFuerAktivierungSPEZIAL;
	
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
	static byte spielerAktiv;
	static byte spielerDerALLEINgewonnenHat;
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
	static J_Feld feldAktiv_Vorher = null;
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
	static int schriftgroesse;
	static byte zoomfaktor_fuer_schriftgroesse_groesser_BIS;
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
	static boolean schwierigkeitsgradWurdeMindestensEINMALgeaendert;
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
	
	static byte zustand_Protokoll_loeschen;
	
	/**
	 * The byte pool size is 10000 and the int pool size is 100000, one tenth against the int pool.
	 */
	final static int poolgroesseFuerByte = 10000;
	final static int poolgroesseFuerInt = 100000;
	
	static boolean touchImBereichTutorial = false;
	static boolean hochfahren_mit_Loading = false;
	static boolean hochfahrenBei_TWOplayer_SONDER;
	static byte modusZeitgeber_BeimHochfahren;
	static byte modusZeitgeber_AnsichtNachEingabe;
	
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
	static boolean nurInnerenFleckZeichnenSONDER;
	
	static boolean suche_Fze_mit_bleibtVorerstStehen = false;
	static final byte nr_fuer_Pseudo_Skip_SETZEN = 50;
	
	static J_Feld[] felder;
	/**
	 * This equals posXmax_array times posYmax_array: 14 × 15 = 210. Change it together with those
	 * two constants.
	 */
	static final int felderMax = 210;
	
	static int nr_Eckfeld_Loe_1_1, nr_Eckfeld_Loe_1_2;
	
	static int nrZeile_Sonderthema = 0;
	static final byte nrZeile_abHierKeinSkipFastOmitMehr = 4;
	static int nrSonderthemaAktiv;
	
	static int nrZeile_sat = 0;
	static boolean siegerAnzeigen = false;
	
	static final byte groesse_Icon = 1;
	
	static boolean zeichne_T_statt_3_SONDER = false;
	
	static boolean modus_Nachruecken_KI_Fze_schnell = false;
	
	static J_Fahrzeug[] fahrzeuge;
	static byte[] modus_KI;
	
	final static String kurzname_Demo_J = "s";
	
	static boolean toggle_FahrzeugeSiegerBlinken = false;
	static boolean nichtsMehrZuRepaintHinzufuegenSPEZIAL = false;
	static final int protokollTasteFuer_Do_erreicht = 1;
	static final int protokollTasteFuer_NaechsterAbsatz = 3;
	static int tasteTut_fuerProtokollSPEZIAL = 0;
	static boolean x_te_ZeileWurdeErreicht = false;
	static boolean restVomProtokollIgnorierenSPEZIAL;
	static boolean nachAllenFolgeereignissen_beginneNeuenAbsatz_SPEZIAL;
	static boolean nachAllenFolgeereignissen_neuStarten_SPEZIAL;
	static boolean nachAllenFolgeereignissen_schreibe_saFelderFuerPasscode_insProtokoll_SPEZIAL;
	
	static int offsetY_fuergerichteteLinie_Modell;
	static int offsetX_fuergerichteteLinie_Modell;
	static int xMitte_fuergerichteteLinie, yMitte_fuergerichteteLinie;
	
	static byte spieler_bei_ggfsLoeseEndeSpielAus_SONDER = 0;
	
	static boolean nichtAus_SaFzeNaechste_EntfernenSPEZIAL = false;
	static boolean istAnfangsphaseBeiTutorialSONDER = false;
	
	static boolean pseudoZeile_Ok_aktiv = false;
	
	static byte posYmax_halbe, posXmax_halbe;
	
	static int xMin_Sonder, yMin_Sonder, xMax_Sonder, yMax_Sonder;
	static int nrFeld_beiWarnungNurDIESES_SONDER = 0;
	
	/**
	 * At least 120 milliseconds separate drawing from the next touch.
	 */
	static final int mindestabstand_Zeichnen_NaechsterTouch_msec = 120;
	
	static byte stelle_fuerStartwert_aktuell;
	
	static byte posFahrzeugeAktiv_Tut = 0;
	
	static boolean posXmax_ist_ungerade = false;
	
	static boolean kommentierendenZeilenwechselInsProtokollEinfuegenSPEZIAL = false;
	
	static byte posYmax, posXmax;
	static int posYrepaintMin, posXrepaintMin, posYrepaintMax, posXrepaintMax;
	static int j_repaintMin, i_repaintMin, j_repaintMax, i_repaintMax;
	static int hoehe_Gesamt, hoeheSpielfeld, pixelbreite_Muster;
	static byte innereSeitenlaenge;
	
	static boolean zeichneTutorialbereichSONDER = false;
	static int innereSeitenlaenge_Tutorial;
	
	static int hoeheTutorial;
	static final byte pixelRand = 8;
	static int zoomfaktor_Tutorial;
	
	private final static byte variante_eBook = 0;
	
	static int nrTut;
	static boolean letzteTutorialAktionWar_Skip;
	static boolean letzteTutorialAktionWar_Fast;
	final static int farbeTutorial_Text = 2;
	final static int farbe_Tutorial_Feld_hervorgehoben = 6;
	static boolean spieloberflaecheAktiv = false;
	
	static boolean touchIgnorierenSPEZIAL = false;
	static int x_Tutorial;
	static int y_Tutorial;
	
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
	 * This is static final without an initializer.
	 */
	static final boolean[] z1_Passwort_auchWennNicht_entwickler_J;
	
	/**
	 * Final fixes only the array reference; its elements can still be reassigned. The array holds
	 * five entries, while z1_Passwort_max is 2.
	 */
	static final String[] z1_Passwort = {"", "o", "p", "1", "2"};
	
	static boolean passcodeeingabeAktiv = false;
	static boolean passcodeeingabe_NUR_wiederholung_SONDER;
	
	static boolean sonderthema_Wertpunkte_im_Camp_ist_VORBEI = false;
	static int sonderthema_passcode_beendet_war_SPEZIAL;
	static boolean legeNeuAn_Anfangsname_Nr_2_SONDER = false;
	
	final static int farbeTutorial_Text_zuLang = 6;
	final static int farbeTutorialbereich_nurFuerTest = 4;
	final static int farbeStandard = 1;

	final static byte kategorie_VorlageFuerBitmap = 4;
	
	static boolean[][] fahrzeugtypen;

	static boolean tankReichtNichtSPEZIAL = false;
	static byte[] standardrichtung;
	
	static byte[] ziffern_fuerStartwert;
	
	static int korrekturMitteBeiRandzone_x, korrekturMitteBeiRandzone_y;
	
	static int[][] nrnFelder;
	/**
	 * These bounds are fixed array sizes, while posXmax and posYmax are separate byte fields
	 * assigned at run time.
	 */
	static final int posXmax_array = 14;
	static final int posYmax_array = 15;
	
	static byte[] zustandSpieler;
	
	static byte spieler_g;
	static boolean[] spielerIstBesiegt;
	static int[] anzahlFelderVerbunden_urspruenglich_eigen;
	static int[] anzahlFelderVerbunden;
	static int[] anzahlWertpunkte_mal_100_EXAKT;
	static int[] posX_Camp;
	static int[] posY_Camp;
	static int[][] anzahl_Zellen_JA;
	static int[][] anzahl_Zellen_NEIN;
	
	static byte modell;
	static byte modell_Tutorial;
	/**
	 * This has no initializer, so the language requires a static initializer in this class to
	 * assign it exactly once before the class is first used. The same rule applies to the next
	 * three fields and to z1_Passwort_auchWennNicht_entwickler_J.
	 */
	static final byte[] schriftgroesseFuerModell;
	static final int[][] kombinationen_schriftgroesse_modell_zoomfaktor;
	static final byte[][] deltaBereiche_INTERN;
	static final int zahlenwert_groesserAlsAlle;
	
	static boolean istSpielGegenKIgegner = false;
	static int optimalerWeg = 0;
	
	static Button buttonLinks, buttonRechts, buttonText;
	
	/**
	 * The largest board number and the smallest tablet board number are both 9.
	 */
	static final byte nrBoard_max = 9;
	final static byte nrBoard_Tablet_min = 9;
	final static byte sonderThema_max = 40;
	static int nrFz_mit_ziffer_fuer_Ic_Launcher;
	final static byte posX_Ic_Launcher = 3;
	
	/**
	 * The thresholds rise in order: posXmax_Mobil 7, then 9, then 11.
	 */
	static final byte posXmax_Schwelle_1 = 9;
	static final byte posXmax_Schwelle_2 = 11;

	static final byte posXmax_Mobil = 7;
	
	static final byte posX_9 = 13;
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
	static byte r_gedrueckt_abs = 0, richtung_g;
	static byte stufeAusbreitung_g, stufe, stufe_Zielfeld_Umweg;
	static int version_ErsteInDaten;
	static byte zaehler_Test = 0;
	
	static int schw_xy, schw_delta;
	static J_Feld feldInEcke;
	static J_Feld feldWunsch_feldNach, feldWunsch_selber;
	static boolean istTutorialFuerZWEIspieler;
	
	final static int verarbeitungsTaste_On = 7;
	final static int verarbeitungsTaste_Prev = 5;
	static boolean tut_mode2;
	
	static byte zoomfaktor;
	static byte oberlaenge_zusaetzlich;
	static byte unterlaenge_zusaetzlich;
	static byte offsetMittelpunkt;
	static byte unterlaenge;
	static float leerzeichenVerbreiternSONDER;
	
	static final byte grenze_anzahlDirektHintereinanderVorgekommen_StufeVerbindung_null = 2;
	/**
	 * Two constants share this declaration. stellen_fuerStartwert_max_array is 3, and the byte
	 * stellen_fuerStartwert_max is a separate mutable field.
	 */
	static final byte runde_fuer_Schlupfloch_zustopfen = 2, stellen_fuerStartwert_max_array = 3;
	static byte stellen_fuerStartwert_max;
	
	static final byte standardwert_anzahlErfolgspunkte = 2;
	static byte wiederholung_aktion = 0;
	static int indexFuerZufallszahlenAusDatei;
	static int indexFuerZufallszahlenAusDatei_vorher;
	static boolean mindestensEINfzKannDasEigeneCampNochBeschiessen = false;
	static J_Fahrzeug letztesFzDasBeschossenWird;
	static J_Fahrzeug fzErstesDasMEHRalsEinenGegnerBeschiessenKann;
	static int nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER = 0;
	static int nrCluster;
	static byte spieler_NICHT_KI_beiSpielGegenKIgegner;
	static byte spieler_KI_beiSpielGegenKIgegner;
	static byte modusWuerfeln;
	static final byte wuerfelergebnisBlindgaengerMax = 10;
	static boolean wuerfeln_Anzeige_Wuerfelzahl_NUR_Hits = false;
	static boolean wuerfeln_Anzeige_Wuerfelzahl_KEIN_Hit;
	static boolean mindestensEINspeziellesZielfahrzeugWurdeGefunden = false;
	static J_Feld feld_Gueltig = null, feld_Gueltig_Gedrueckt = null;
	static J_Feld feld_SchwGrad_1 = null, feld_SchwGrad_2 = null;
	static J_Feld feld_schwierigkeitsgrad;
	static J_Feld feld_zugaenglich, feld_leer_und_erreichbar;
	static J_Feld feld_erstesFzDasVERBUNDENwird;
	static J_Feld feld_Gedrueckt = null;
	static J_Feld feld_Losgelassen = null;
	
	final static int farbe_Tutorial_Spezial_AnfPha_1 = 2;
	final static int farbe_Tutorial_Spezial_AnfPha_2 = 13;
	static byte fehlerreaktion_istImGang_SPEZIAL = 0;
	
	static final boolean fehlerreaktion_TouchAusserhalb_verwenden = true;
	
	static byte stufe_min;
	static int posAktuell;
	
	final static int multiplikator_dauerZeitspanne_bei_UmfeldWieJRE_erhoehen = 130;
	
	static boolean hochfahren_mit_WEITEREN_ZWEI_Zeitgebern = false;
	
	static Sa saNrnFreieFelderEineHaelfte;
	static Sa saPosXmax_Alle;
	static Sa saPosYmax_Alle;
	
	static Sa saFelderWeiss_AnfPha;
	static StringBuffer sbText;
	static boolean saDauerhaftLoeschenSPEZIAL;
	
	static boolean ziehe_perKI_SONDER = false;
	static boolean richte_perKI_istImGang;
	
	static boolean imEigenenCampSollteEinFahrzeugSein = false;
	
	static boolean nach_tut_Ausloesen_Absatz_NICHTinsProtokollSPEZIAL = false;
	
	static boolean konfigurationManuell = false;
	
	static byte zeigeMittelfelderAnSPEZIAL = 0;
	
	final static int farbe_BalkenAktiv_Bewegen = 8, farbe_BalkenAktiv_Richten = 20, farbe_BalkenAktiv_Wuerfeln = 28;
	
	static boolean jetztNochDieAufAnfangspositionBefindlichenFzeDrannehmen = false;
	
	static final boolean fuer_Spielbeschreibung = false;
	
	static J_Feld feldFuerMeldung_AbweichendSPEZIAL = null;
	
	final static byte kategorieAnGrenze_max = 2;
	static byte kategorieButtonFuerAnzeigeWarnungSPEZIAL;
	static boolean sonderbedingung_SM_SPEZIAL = false;
	static boolean nichtVertauschenSONDER;
	static boolean randzoneSPEZIAL;
	
	static byte modusRandzone_fuerWarnung;
	static byte modusRandzone_fuerWarnung_ausgeloestDurchKategorie = 0;
	
	static final byte modusFall_max = 2;
	
	static byte sichtbarkeitsmodus;
	static byte status_anfaenglich;
	
	static byte sprache_alt;
	
	static byte nrBoard_g;
	
	static boolean nachbereitung_ziehe_perKI_RAHMEN_SPEZIAL;
	static long msec_Ende_Zeichnen;
	
	static byte modus_Info_INTERN = 0;
	
}
