package de.alderix.tk_0;

/**
 * Declared final, so no subclass can exist. Apart from pool, the erweiterung strings and
 * className, every member is package-private, so other classes in de.alderix.tk_0 read and write it
 * directly.
 */
public final class Programm
{
    /**
     * Not static and not final, so each instance carries its own copy of the class name, and that
     * copy can be reassigned.
     */
    private String className = "Programm";

    /**
     * Fields declared final without an initializer are blank finals. Each constructor must assign
     * every one of them exactly once, and none can change afterwards.
     */
    final boolean protokollBeiMerkerAnhalten;
    final boolean schreibenINTERN;
    final boolean bei_Baeckerei_5_cent_weise_aufrunden;
    final boolean schreibe_breiteReal_Datei;
    final boolean schreibe_Zufallszahlen_in_Datei;
    final boolean schreibeAuchExportNormal_AUSGABEN;
    /**
     * Unlike the flags around it, this one is not final, so it can be switched after construction.
     * The same holds for admin and fuehrendesLeerzeichenErlaubt.
     */
    boolean moeglichstWenigeLeseUndSchreibVorgaenge;
    final boolean keinErzeugeDateienBeiMobil;
    final boolean keinExportBeiMobil;
    final boolean auchWennDatenUnveraenderSchreibeExportNormal;
    final boolean erzeugeExportALaDaten;
    /**
     * A byte, so the column it names can only range from -128 to 127.
     */
    final byte unterstuetzerAktivMitBeginnAdressteilBeiSpalte;
    final boolean lesen;
    boolean admin;

    final boolean zNullPerFillRect;
    final boolean playMelodie_Anfangs;
    final boolean beiFeldFuerRauteDatumUhrzeit_BedienungALaMobil;
    final boolean bildAufAb_neuerArt;
    final boolean zeichneAuchBeiMobilZeigerMitHaekchenStattBlinken;
    final boolean doppelteLeerstelleNurAmEnde_werdenNachEnterEntfernt;
    final boolean mehrAlsNurDenErstenKnotenAnbieten;
    final boolean beiFestKuenstlichesDatumVerwenden;
    final boolean beiListeFuerVermutetenOrtsteilDieNaechstenBeidenFelderNachVorneSetzen;
    final boolean beiPfeilRechtsUndLaengeMarkiertKEINermittleKnotenNrVorgabe;
    final boolean felderMitEINZELNEMsonderzeichenNICHTexportieren;
    final boolean mitZeigerBlinken;
    final boolean beiBerechnungenAufZweiNachkommastellenRunden;
    final byte wennNICHTAufZweiNachkommastellenRundenDannBeiDivisionAuf;
    final boolean werteOperatorzeichenProzentAlsRABATT;
    final boolean gleichesNichtZiffernzeichenMehrAlsDreimal;
    final boolean mache_NORMALERWEISE_gross_ErstesZeichenUndNachBindestrichUndNachZweiGrossbuchstaben;
    final boolean beiAdminAuch_UmgestellteSchreibweise;
    final boolean beiAdminAuch_VeralteteSchreibweise;
    final boolean entferneAnhaengendeLeerstellen;
    final boolean beimMapping_ErsetzeImZiffernModus_KlammernDurchLeerstelleBzwPunkt;
    final boolean beiSonderzeichenAmBeginnBereichGruen_WeiterVorgehen;
    final boolean bereichGruenErstAbLaengeZfZwei;
    boolean fuehrendesLeerzeichenErlaubt;
    final boolean keinToggleNachLeerzeichenUndPunkt;
    final boolean fallsSOFORTnachCopyGANZzurueck_VorgabeMarkiertSetzen;
    final boolean saVorgabeMarkiert_NurFuerERSTEstelleVerwenden;
    final boolean bei_listeWurdeAusgeloestPer_Vorher_GleichHoch;
    final boolean nachEnterAuswahlSofortListe;
    final int maximallaenge_saZuletztBearbeiteteSatzNrn;
    final boolean wennBeiListeNurEineZeileDannAutomatischEnter;
    final boolean bereichGruenAuchBeiAnzahlAngebotGroesserNullAnzeigen;
    final boolean beiTasteEndeUndZifferAmEndeVerkuerzeLaengeUmEins;
    final boolean wenn_rauteDatumUhrzeitVomEndeSatzAus_DannFuehrenderSternErzwingen;
    final boolean schreibenInEigenemThread;
    final boolean ergaenzeBeiEXPORTggfsEinAnfuehrungszeichen;
    final boolean testeAuswahlIstAktiv;
    final boolean beiAdminAuchBaumAuswahl;
    final boolean auchErstenStammknotenZuSupersDazu_AusserBeiListe;
    final boolean keinAngebotBeiFeldNrKleinerZwei;
    final boolean auswahlRosa;
    final boolean beiErmittleAdrBeginnendMit_EigeneAdresseNICHTzulassen;
    final boolean anzahlZUSAETZLICHEgleicheStellenAktiviert;
    final int anzahlStellenFuerAktivierungGruenerBereich;
    final boolean diverseBeschleunigerVorerstAus;
    final boolean GETUERKTESimportProtokollVonVenezia;
    final boolean fuehrenderPunktErlaubt;
    final boolean positionLetztesZeichen_Zusatz_Doppelgrossbuchstabe_ERLAUBEN;

    String nameProjekt;

    /**
     * These limits are bytes, so each must stay within -128 to 127. A length above 127 would need
     * a wider type.
     */
    final byte anzahlZiffernFuerZahlenwertMax;
    final byte anzahlStellenVorKommaMin;
    final byte laengeZahlenwertMax;
    final byte laengeBetragUngueltigMin;
    final byte halbeExtraHoeheGezackterStrich;
    final byte abstandStrichZurEigenenZeile;
    final byte breiteTeilstrichBeiGestrichelt;
    final byte breiteEINERstrichfolge;
    final byte delta_boppel;
    /**
     * The only float setting here. A float keeps about seven significant decimal digits.
     */
    final float faktorFuerKorrekturZentrierungVertikal;
    final byte anzahlZeilenMindestensReserviertFuerAngebot;
    final boolean uuu;
    final boolean nurTestSaGrossBzwSaFrei;
    final boolean zwecksTestGeloeschteFlaechenWeiss_beiUlrich;

    final int laengeZeichenfolgeMax;

    final int abstandVorUndNachZeichenfolge;
    final int innererRandRahmenVertikal;
    final int innererRandRahmenHorizontal;
    final int zusatzAbstandNachUnterstreichung;
    final char ersatzCharacterFuerZeichneLeeresFeld;
    final int oberstesFeld;
    int anzahlBaeume;

    final int poolgroesse;

    /**
     * Private, unlike nearly all other state, so the byte array itself is reachable only inside
     * this class. poolVerwendetBis and poolgroesse remain visible to the package.
     */
    private byte[] pool;
    int poolVerwendetBis;

    char appendixAnfangs;

    /**
     * A static compile-time constant. Classes that read it get the value 2 inlined, so changing it
     * means recompiling those classes too.
     */
    static final int appendixesMax = 2;

    int adrAnfangs;

    int deltaAb;
    int anzahlZUSAETZLICHEgleicheStellen;
    final char cNull;

    char appendixEins;
    char appendixZwei;
    char appendixA;
    char appendixB;

    final byte DateiDaten;
    final byte DateiProtokoll;
    final byte DateienGgfsMitVersionMax;

    final byte DateiStatus;
    final byte DateiAdmin;
    final byte DateienMitErweiterungDatMax;
    final byte DateiExportALaDaten;
    final byte DateiExportNormal;
    final byte DateiExportNormal_A;
    final byte DateienMitErweiterungCsvMax;
    final byte DateiEingelesenBisFehler;
    final byte DateiZufallszahlen;

    /**
     * Unlike the instance file numbers above, these four are static compile-time constants with
     * the fixed values 10 to 13.
     */
    static final byte DateiTastenereignisse = 10;
    static final byte DateiReporting_NameVariabel = 11;
    static final byte Datei_gp_1 = 12;
    static final byte Datei_gp_2 = 13;
    /**
     * Equals Datei_gp_2 (13), the highest of the static file numbers. A new static file number
     * above 13 would exceed it.
     */
    static final byte modusDateiMax = 13;

    /**
     * final fixes only the array reference. The elements stay writable.
     */
    final String[] nameDatei;
    private final String erweiterungDat;
    private final String erweiterungCsv;
    private final String erweiterungTxt;

    boolean esWurdenDatenVeraendert;
    int zeilenNrBox;

    int zeilenVerfuegbarFuerListe;

    int yNachZeilenNrBox;
    int yFuerZeilenNrBox;

    boolean istZeileFuerBoxOderAngebot;

    final byte DirektNachVerwerfenOderAendereGesamt;
    final byte NaechstesPfeilLinksFuehrtAnsEndeSatz;
    final byte BereitZumLoeschenSATZ;
    final byte BereitZumLoeschenFELD;
    final byte beiLetztemErmittleKnotenNrVorgabeNurEINknotenGefunden;
    final byte KleinGrossVertauschen_Umkehren;
    final byte DirektNachCopy;
    final byte BereitFuerErneuteAnsteuerungListe;
    final byte DirektNachVerarbeitePfeilTiefWennKnotenNrVorgabe;
    final byte DirektNachKorrekturEingabefehlerPerPfeilTief_Fall_1;
    final byte KuenstlicheOperationWirdGeradeAngeboten;
    final byte Demo_J_DirektNach_KOL_alsoVORumschaltung;
    final byte Demo_J_EingabeSchwierigkeitsgradAktiv;

    final byte Demo_J_AnzeigeInfo;
    final byte VorgabePer_satzNoInListeVorher_IstAktiv;
    final byte SoebenWurdeEinSatzGeloescht;
    final byte SeitDemLetzten_BoxIstGesetzt_nur_KO_KOL_s;
    final byte Demo_J_Beginn_Bewegen;
    final byte Demo_J_LetztesZeichenBeimEinlesenWar_KOL;
    final byte Direktnach_schalteUmAufStammdaten;
    final byte DirektNachUmschaltungMapping;
    final byte Demo_J_DirektNachERSTERzifferFuerTOUCH;
    final byte Demo_J_DirektNachZWEITERzifferFuerPOINT;
    final byte Demo_J_DirektNach_Loeschen_1;
    final byte Demo_J_DirektNach_Loeschen_2;
    final byte Demo_J_DirektNachAktivierungFz_MANUELL;
    final byte Demo_J_BeginnWuerfeln;
    final byte Demo_J_DirektNachBlinkenAufAnfangsposition_mitEINEMerobertenFeld;
    final byte Demo_J_DirektNachBlinkenAufAnfangsposition_sonst;

    final byte anzahlSonderzustaende_REBUILD;

    /**
     * Neither array reference is final, so each can be replaced by an array of another length.
     * Both are null until assigned.
     */
    boolean[] sonderzustaende;

    boolean[] sonderzustandWurdeInDIESEMereignisGesetzt;

    String standardbezeichnungKernstadt;
    String standardbezeichnungNamensgebergemeinde;

    String strPuenktchen;
    String strPunkt;
    String strKommtNochWas;
    String s_Baeckerei;
    String s_PP;
    String nameStandardortsteil;

    int adressePuenktchen;

    boolean beiSatzNoAktivOderNebeneingabeWurdenDatenGeaendert;

    int feldNoGrenzeAdminTabelleEins;
    int feldNoGrenzeAdminTabelleZwei;

    final byte IstGeschuetzterOrtOderOrtsteilOderStrasse;
    final byte ZeichenMussGetoggeltWerden;

    byte modusGeschuetzterOrtOderOrtsteilOderStrasse;

    final int baumNrAdmin;
    final int baumNrDaten;

    final int baumNrAdminAuswahl;
    final int baumNrDatenNurErstesFeld;
    final int baumNrKnotenInListe;
    final int baumNrFuerSortierung;
    final int baumNrStammdaten;
    final int baumNrLieferanten;
    final int baumNrStammdaten_Lieferant;
    /**
     * The only static tree number. The other baumNr values are per-instance blank finals.
     */
    static final int baumNrDemo = 7;

    final int anzahl_baumNrn_Fix;

    /**
     * Every Sa reference in this class starts as null, so dereferencing one before it is assigned
     * throws a NullPointerException.
     */
    Sa saSatz;
    int satzNoAktiv;
    Sa sasaKnotenNrnFuerSaetze;

    Sa sasaSatzAdressenFuerListe;
    int anzahlFelderInSatzFuerListe;

    Sa saNrnFuerSortierung;
    Sa sasaSatzAdressenFuerListeIstFuerZuletztBearbeiteteSatzNrn;
    int beiModusDateiAnzahlKnotenAdmin;
    Sa saTmpSupers;
    int anzahlSupers;
    int anzahlSupersAktiv;

    final byte Eigen;
    final byte Uebergeordnet;

    final byte kategorieResulNumerischMax;

    Sa saResuls;
    int anzahlenResulsNumerisch;

    final byte Plz;
    final byte VorwahlFest;
    final byte Betrag;

    final byte typNumerischMax;

    /**
     * The reference cannot change, but its byte entries can still be overwritten after
     * construction.
     */
    final byte[] laengeTypenNumerisch;
    /**
     * Rows of a two-dimensional array are separate arrays. Each row can have its own length or be
     * null.
     */
    int[][] knotenNrResulNumerisch;

    int feldNoAdminFeld;
    boolean adminIstEingeschaltet;

    Sa saAngebot;
    int anzahlGleicheStellen;
    Sa saVorgabeMarkiertBeiAuswahlUndLeeremFeld;
    boolean anfangsNichtMarkiertSPEZIAL;
    Sa saZuletztBearbeiteteSatzNrn;
    int zahlenwertMax;
    int betragAbsFuerSignalisierungZahlenwertMaxUeberschritten;
    Sa saZahlenwerteKumuliert;
    Sa saAnzahlStellenNachKommaKumuliert;
    Sa saZahlenwerteErgebnisSeparat;
    Sa saAnzahlStellenNachKommaErgebnisSeparat;

    final int Anzeigen;

    Sa saErgebnisAnzeigen;
    Sa saKumuliertAnzeigen;

    int stelleFuerVorgabeVorListe;

    byte zAusloesezeichenFuerListe;

    int farbeVordergrundFuerZeile;

    int knotenNrErsterName;
    int knotenNrZweiterName;
    int anzahlZweiteNamenBisherEingelesen;
    /**
     * StringBuffer synchronizes each single call. A sequence of calls from different threads can
     * still interleave.
     */
    StringBuffer sbTmp;
    byte zSpezialZeichenFuerTexte;
    boolean setzeTrennzeichenVorNaechstemKnoten;
    boolean ausgeloestDurchUmschaltungAdminPerPfeilTiefSPEZIAL;

    int breiteZfKommtNochWas;
    Sa saZeichenInZeileListe;

    Sa saAnzahlenZeichenMaxJeZeileListe;

    int ueberlaufListe;

    boolean aufgerufenVonPfeilTiefBeiBereichGruenAusSPEZIAL;

    final byte BoxIstLeer;
    final byte BoxWirdEditiert;
    final byte BoxWirdEditiertINNERHALB;

    final byte BoxIstGesetzt;
    final byte ListeAktiv;

    /**
     * A byte, so every value stored here must lie within -128 to 127.
     * zustand_bei_navigierenDurchAngebotPerPfeilTiefHatBegonnen has the same type, so it can hold
     * a copy unchanged.
     */
    byte zustand;

    int knotenNrVorgabe;

    int anzahlZeichenVonRechtsZEIGER;
    int zfBox_VorVerwerfenOderAendereGesamt;
    int anzahlZeichenVonRechtsZEIGER_VorVerwerfenOderAendereGesamt;
    int satzNrGemeinsamAnPositionEins;

    boolean navigierenDurchAngebotPerPfeilTiefHatBegonnen;

    int zfBox_beiBeginnNavigierenDurchAngebot;

    boolean nurMessung_AnzahlTrennCharacterProZeileMaxSPEZIAL;
    int anzahlTrennCharacterProZeileMax;
    int anzahlTrennCharacterProZeile;

    Sa saTeilbereichVon;
    Sa saTeilbereichBis;
    Sa saTeilbereichSuper;
    Sa sasaNrnTeilbereicheJeAdminKnoten;

    final int Landkreis;
    final int Ort;
    final int Ortsteil;
    final int Stadtviertel;


    int knotenNrOrtsteilBzwStadtviertel;
    int knotenNrStrasse;
    int knotenNrHausNr;
    int knotenNrPlz;
    int knotenNrOrt;
    int knotenNrVorwahlFest;

    boolean beimLoeschenSATZsPEZIAL;
    boolean beimLoeschenFELDsPEZIAL;

    boolean listeWurdeAutomatischAusgeloest;
    final int KnotenNrEinsBEGINNTmitKnotenNrZwei;
    final int KnotenNrEinsBEGINNTmitKnotenNrZweiUndAnschliessendemBindestrich;
    final int KnotenNrEinsBEGINNTmitKnotenNrZweiUndAnschliessendemSonderzeichen;
    final int KnotenNrEinsENTHAELTknotenNrZwei;



    int knotenNrVorhandenBeiLetztemSetzeZustand;

    int nrInListeNeu_BerechnetBeiNOTaUSFUEHREN;

    boolean programmWARimAusgangszustandSPEZIAL;

    int feldNoVorher;
    boolean auswahlIstAktiv;

    boolean testSPEZIAL;
    boolean anschliessendKeineAusnahmeAusloesenSPEZIAL;

    int baumNrVorgabe;

    boolean sonderbaumBeiDIESEMeditNichtMehrAktivierenSPEZIALsONder;

    final int anzahlNamensfelder;

    char[] characterErlaubtAnPositionEins;

    int feldNoAbDerBerechnetWird;

    final int DANACHwirdSortiert;
    final int AnalyseSchriftzeichen;

    final int DANACHdatumUndUhrzeit;
    final int anzahlFelderMitSonderbedeutung;
    char[] characterFuerSonderbedeutung;
    boolean[] sonderbedeutungErlaubt;

    byte[] zZeichenMitSonderbedeutung;


    char[] characterFuerSonderGrossbuchstaben;

    final byte KaufmaennischeRundung;
    final byte Stammdaten;
    final byte Ausgaben;
    final byte Uebersicht;
    final byte Uhrzeiten;

    final byte CopyPaste_Satz;
    final byte Liedtext;
    final byte GooglePlayStatistik;
    final byte anzahlFelderMitPunktUndSonderGrossbuchstabe;
    final byte NurErstesFeld;
    final byte NurZweitesFeld;
    final byte NurFreieZeileNachSatz;

    byte[] modusErlaubtBeiErsteingabeSondergrossbuchstaben;
    boolean[] sondergrossbuchstabeErlaubt;

    byte[] zSondergrossbuchstabe;


    int anzahlKnotenVorgabe;

    Sa saBerechnung_Operatorzeichen;
    Sa saBerechnung_ZahlenwerteOperation;

    int anzahlOperationen_Letzte;
    /**
     * These totals are plain int. Arithmetic past 2,147,483,647 wraps to a negative number without
     * an exception; for example, 2,147,483,647 + 1 gives -2,147,483,648.
     */
    int betragAmEnde;
    int zahlenwertFuerZwischensumme_Vorher;
    int zwischensumme;
    int anzahlPositionen_Zwischensumme;
    int zwischensumme_OHNE_Trinkgeld;

    int nrInListe;
    int nrInListeFuer_satzNo_FallsSatzSpaeterGeloeschtWird;

    int nrInListeMax;
    boolean protokollNichtLeer;

    int satzWurdeVonListeAusAngesteuert_dabei_knotenNrFeldEins_SPEZIAL;
    boolean satzNoInListeVorher_WarERSTERsatzInListe;
    boolean kein_PasseMappingAn_ZeichenLinksBzsRechts_an_SPEZIAL;
    boolean kein_Ersetzen_knotenNrSammelnErst_SPEZIAL;
    boolean keine_vorgabePer_satzNoInListeVorher_SPEZIAL;
    boolean kleinGrossVertauschen_sollUmgeschaltetWerdenSPEZIAL;
    boolean kleinGrossVertauschen_VORHER;
    int satzNoFuer_vorgabePer_satzNoInListeVorher;
    boolean vorgabePer_satzNoInListeVorher_wurdeErstmalsDurchgefuehrt;
    boolean nachFolgeereignissen_Nn_SPEZIAL;
    byte naechstenMonatOderNaechstesJahrAnhaengenSPEZIAL;
    boolean ggfsZwischenSummeBerechnenSONDER;
    int anzahlAkkordminutenJeAkkordStunde;
    byte anzahlZusaetzlicheKnotenFuer_VeralteteBezeichnung_Bzw_Umgestellte_Schreibweise;

    int knotenNrLieferantSONDER;
    boolean ggfsErzeuge_SternMalZwei;
    boolean eingabeIstFuerTrinkgeldSPEZIAL;
    boolean istBaumNrFuerArtikelSONDER;
    boolean mehrfachumbenennung_WAR_imGangSONDER;
    byte menge_Operation_StellenNachKomma_Letzte;
    byte zOperator_Letzter;
    int menge_Operation_Letzte;
    boolean letztes_NichtSonderzeichen_War_Ziffer;
    boolean setze_letztes_NichtSonderzeichen_War_Ziffer_bei_listeAktivSPEZIAL;
    boolean letztes_NichtSonderzeichen_War_Ziffer_VorherSPEZIAL;
    byte zZeichenFuer_TerminAbgelaufen;
    boolean DANACHwirdSortiert_istAktiv;
    boolean abJetzt_SpezialPlausi_EinlesenDaten;

    boolean schalteUmAufStammdatenSPEZIAL;
    int satzNr_fuer_schalteUmAufStammdaten;
    int knotenNrFuerResulDatum;
    int knotenNrLieferant_fuer_schalteUmAufStammdaten;

    boolean sonderzustand_KuenstlicheOperationWirdGeradeAngeboten_beiBeginnNavigierenDurchAngebot;
    boolean sonderzustand_KuenstlicheOperationWirdGeradeAngeboten_bereitsFestgehaltenSPEZIAL;

    int anwenderNr_Aktuell;
    int propertyZahl_Aktuell;
    int anwenderNr_ImProtokoll;
    int propertyZahl_ImProtokoll;
    int version_Entwickler_in_DateiDaten_bzw_DateiProtokoll;
    byte edition_ImProtokoll;

    boolean esSindZWEIBaeumeVorhandenUndDerERSTEistAktiv;

    boolean lieferant_fuerSonderbaum_wurdeMINDESTENSeinmalBeiAUSGABENangewendet;
    int knotenNrLieferant_fuerSonderbaum;
    int knotenNrArtikel_beiEinlesen_DateiDaten_SPEZIAL;

    /**
     * A static compile-time constant of type byte. The value 22 is inlined into every class that
     * reads it.
     */
    static final byte tag_Fest = 22;

    boolean betragEnthaeltUngueltigesZeichen;
    boolean erzeugeListe_fuer_AdminListe_Ortsteile_bzw_Strassen_SONDER;
    boolean fuer_AdminListe_Ortsteile_bzw_Strassen;
    boolean letztesFeldWar_Trinkgeld;

    int knotenNrAnzahl;
    int knotenNrFuerMehrfachumbenennung_neu;
    int knotenNrLieferant_fuer_Zwischensumme;
    int knotenNrPuenktchen;
    int knotenNr_AKKORD_KG;
    int knotenNr_Geschenkt;
    int knotenNr_Kaffeekasse;
    int knotenNr_Nn;
    int knotenNr_Pfand;
    int knotenNr_Stern;
    int knotenNr_SternSternStern;
    int knotenNr_Trinkgeld;
    int knotenNr_Verschenkt;
    int spezielleKnotenNr_Max;
    int spezielleKnotenNr_Min;

    int laenge_sasaResulsFuerZeilenNormal_standardFeldNo_Sondergrossbuchstabe_Ausgaben;

    byte zSpezialZeichenFuerTeilbereich;
    byte zSpezialZeichenFuerVeralteteBezeichnung;

    int zfMappingzeichen;
    int zf_Ausgaben;
    int zf_Baeckerei;
    int zf_PP;

    byte zustand_bei_navigierenDurchAngebotPerPfeilTiefHatBegonnen;


    int zahlenwertKumuliert;
    boolean anschliessendTrotzFolgeereignis_ListeAusloesenSPEZIAL;
    /**
     * Final fixes only the array reference; its elements can still be changed through it.
     */
    final boolean[] modus_String;
    /**
     * Every final field without an initializer here must be assigned exactly once in each
     * constructor, or the class will not compile.
     */
    final byte f_PunktG;
    final byte f_Datum_install;
    final byte f_AndroidVersion;
    final byte f_Geraet;
    final byte f_Tablet;
    final byte f_Land;
    final byte f_Sprache;
    final byte f_Sprache_aktuell_abweichend;
    final byte f_Vc_anfangs;
    final byte f_Vc_aktuell;
    final byte f_Datum_deinstall;
    final byte f_Anbieter;
    /**
     * Counts kept as byte are limited to 127, and Java arithmetic that goes past that wraps to
     * negative values when stored back.
     */
    final byte anzahl_alle;
	
	final byte anzahlPunkteBeiSaldoTrinkgeld_etc;
    final byte anzahl_gp;
    /**
     * The reference is fixed, but the entries stay writable.
     */
    final int[] fNo_gp;
	final String[] bezeichnung_gp;
    
    final byte AmEnde_GueltigerBetrag;
    final byte AmEnde_GueltigerBetrag_und_PerKiloMal;
    final byte AmEnde_Sonstiges;
    
    final byte stellenNachKomma_Betrag;
    final byte mindeststellenzahl_Betrag;
    
    final byte anzahlProperties;
    
    /**
     * Unlike the final codes above, these operator codes are not final and can be reassigned while
     * the object exists.
     */
    byte zOperatorzeichenMal;
    byte zOperatorzeichenDurch;
    byte zOperatorzeichenPlus;
    byte zOperatorzeichenMinus;
    byte zOperatorzeichenTrennung;
    byte zOperatorzeichenRabatt;
    byte zOperatorzeichenPerKiloMal;
	
    /**
     * Reference fields without an initializer start as null, so each must be assigned before it is
     * used.
     */
    WrapInt wiZahlenwert;
    WrapInt wistellenNachKomma;
    
    int positionVorher_FuerProtokollSPEZIAL;
    int positionErstesNichtformelzeichen;
    int posErsteLeerstelleVonHINTEN;
    int posN_TERbindestrichVonHINTEN;
    int i_fuerTest_zeigeZfAlsStringAnBEIenter;
    
    String s_Trinkgeld;
    byte prozentTrinkgeld_min;
    
    String s_Pfand;
    String s_Stern;
    String s_SternSternStern;
    String s_Nn;
    String s_Kaffeekasse;
    String s_Geschenkt;
    String s_Verschenkt;
	String s_AKKORD_KG;
    
    int satzNoInListeVorher;
    
    boolean zeichnungBerechnet;
    int anzahlZeilenVerfuegbar_ImProtokoll;
    
    boolean nachLeer;
    boolean nachBindestrich;
    boolean nachPunkt;
    
    Sa sasaResulsFuerZeilenNormal;
    
    
    /**
     * The brackets after the name declare a boolean array, just like boolean[]. The field is not
     * final, so it starts as null and can be replaced.
     */
    boolean dateiIst_Noch_LeerSPEZIAL[];
    boolean kompletteOeffnungszeitenSPEZIAL;
    
    boolean fuerTest_zeigeZfAlsStringAn;
    boolean fuerTest_zeigeZfAlsStringAnBEIenter;
    
    int knotenNrFuerMehrfachumbenennung_alt;
    
    boolean strichNachEditWegenWeitererVorgabenVorhanden;
    boolean spaeterKeinSRausloesenSPEZIAL;
    
    boolean grossKleinGleichbehandelnAKTIV;
    
    Sa saknotenNrVorgabeVORHERbeiPfeilTiefundDIESEMzf;
    Sa saSatzNrnFuerMehrfachumbenennung ;
    
    int satzNoFuerErneuteAnsteuerungListe;
    int knotenNrCopyPaste;
    int knotenNrVorgabeMarkiertAnStelleEinsALT;
    int knotenNrSonderFuerVorgabeMarkiert;
    
    int farbeFuerMarkierungSPEZIAL;
    int farbeZeiger;
    int breiteBoxWennKeineMarkierung;
    
    boolean modusAbDieserSPEZIAL;
    
    boolean mehrfachumbenennungIstImGangSONDER;
    boolean nachSL_bisherige_KnotenNrVorgabe_BeibehaltenSPEZIAL;
    boolean satzKopierenOderWiederherstellen_istImGangSPEZIAL;
    
    Sa sa_zwischensumme;
    Sa sa_zwischensumme_OHNE_Trinkgeld;
    /**
     * StringBuffer synchronizes its methods. Reusing one instance keeps its old content until it
     * is cleared.
     */
    StringBuffer sbFuerErzeugeStringAusCharZeichenUsw;
    char appendix_OHNE;
    
    boolean zulaessig;
    boolean ausfuehren;
    
    boolean feldWurdeEingefuegtSPEZIAL;
    boolean schreibenZufallszahlenSONDER;
    
    int[] laengeBezeiMax_alle;
    int anzahlEintraegeVeraltet;
    
    boolean zeigerSichtbar;
    
    int stellenNachKommaKumuliert;
    
    final byte stellenFuerZahlAusZeifoMax;
    int satzNoNeuEingegeben;
    
    boolean veranlasseWEITEREfolgeereignisseVonFOLGEereignisAusSPEZIAL;
    boolean sonderzustaendeAnschliessendNICHTzuruecksetzenSPEZIAL;
    byte modusBeiPassendeAlsNaechstesZeichenNichtZulassenSPEZIAL;
    boolean zeilenwechselNICHTdurchSemikolonErsetzenSONDER;
    
    boolean automatischeAnsteuerungListeIstImGangSPEZIAL;
    boolean schreibeVORdemZeichenDasSpezialzeichenInsProtokollSPEZIAL;
    
    /**
     * These final char markers must be set in every constructor and cannot change afterwards.
     */
    final char cSpezialCharacterFuerTeilbereich;
    final char cSpezialCharacterFuerVeralteteBezeichnung;
    
    final byte anzahlFuehrendeFelder_A;
    
    Sa sa_cinfotypZumSchreiben;
    
    byte mindestlaengeZfFuerAusloesungAngebot;
    
    final byte standardFeldNo_Sondergrossbuchstabe_Ausgaben;
    
    final byte NaechstenMonatUndGgfsNaechstesJahr;
    final byte NaechstesJahr;
    boolean schreibenAufJEDENfallSONDER;
    
    final char cInfotypcharacter_Demo_J_Sichtbarkeitsmodus;
    final char cInfotypcharacter_Demo_J_NurEINcluster;
    final char cInfotypcharacter_Edition;
    final char cInfotypcharacter_NrFeld_Schwierigkeitsgrad;
    final char cInfotypcharacter_Demo_J_intro_ist_vorbei;
    final char cInfotypcharacter_IndexFuerZufallszahlen_Startwert;
    final char cInfotypcharacter_Demo_J_Linkshaender;
    final char cInfotypcharacter_Merker;
    final char cInfotypcharacter_NrAnwender;
    final char cInfotypcharacter_PropertyZahl;
    final char cInfotypcharacter_Schuss;
    final char cInfotypcharacter_TagNr;
    final char cInfotypcharacter_Version;
    final char cInfotypcharacter_ZeilenMax;
    
    final int pseudoSatzNrFuerKuenstlicheSaetze;
    
    Sa[] sa_alle;
    
    final byte OhneSpeichern;
    
    final byte AndroidVersion;
    final byte Geraet;
    final byte Tablet;
    final byte Land;
    final byte Sprache;
    final byte VersionCode;
    final byte Anbieter;
    
    boolean ggfsZusaetzlich_SaldoLieferant_setzenSONDER;
    boolean adminDatenVorhanden;
    
    Sa sasaZeifosJeListzeile;
    
    boolean[] arg_gueltig;
    
    StringBuffer sb_macheGross;
    
    Sa saSatz_ZuletztGeloescht;
    final char ersterBuchstabeVersionsbezeichnung;
    
    /**
     * Bit counts are stored as byte, which holds values up to 127.
     */
    final byte anzahlBits_int;
    final byte anzahlBits_long;
	
    int pseudoSatzNrFuerAlleKuenstlichenSaetzeInListe;
    
    WrapInt wiUhrzeitInMinuten;
    
    Sa saBerechnung_AnzahlZiffernOperation;

	final byte BucheEin;
    final byte BucheAus;
	
    final byte anzahl_args_max;
    /**
     * The array reference is fixed, but its entries can still be overwritten.
     */
    final String[] erlaubte_args;
	final byte IstFuer_8x7_FIX;
	
	final byte VerarbeitungMoeglich;
	final byte Oeffnungszeiten;
	final byte Gezackt;
	final byte Gestrichelt;
	Sa saKnotenNrn_Global;
	
	final byte offsetFnoFuerDatum;
	final byte offsetFnoFuerUhrzeit;
	
	
	final int anzahlSammlungenMitVorgabeStufe;
	
	int feldNoBeiBeginnMehrfachumbenennung;
	
	final byte fNo_Tag_GgfsMitFuehrendenNullen;
	
	final byte fNo_Anfangsstand;



	
	



	


	
	void programmierfehler(String sFehler) throws Ausnahme 				{throw new Ausnahme(className, "Programmierfehler: "+sFehler, (byte) 2);}
	void grenzfehler(String sFehler) throws Ausnahme {throw new Ausnahme(className, sFehler, (byte) 2);}

					/**
					 * Compares delta against the remaining room (grenze - wert) instead of
					 * computing wert + delta first, so the test cannot overflow. With wert 9990
					 * and grenze 10000, delta 10 returns 10000 and delta 11 throws.
					 */
					int pruefeObGrenzeWennNichtGibWertPlusDeltaZurueck(int wert, int grenze, int delta) throws Ausnahme
					{
							int rest = grenze - wert;
						if (delta > rest)
						{
							grenzfehler("grenze erreicht");
						}
						return wert + delta;
					}

				// Liefert den höchsten zulässigen Index des Arrays (Länge - 1)
				int meineArrayLaenge(char[] ar)  {return ar.length - 1;}
				int meineArrayLaenge(boolean[] ar)  {return ar.length - 1;}
				int meineArrayLaenge(String[] ar)  {return ar.length - 1;}
				/**
				 * pos selects the dimension (1 outer, 2 inner). Any other pos gives -1. pos 2
				 * reads ar[0], so an empty outer array throws.
				 */
				int meineArrayLaenge(boolean[][] ar, int pos)  
				{
					int laenge0 = 0;
					switch (pos)
					{
						case 1:
							laenge0 = ar.length;
							break;
						case 2:
							laenge0 = ar[0].length;
							break;
					}
					return laenge0 - 1;
				}               // 2 stellig
				int meineArrayLaenge(boolean[][][] ar, int pos)  
				{
					int laenge0 = 0;
					switch (pos)
					{
						case 1:
							laenge0 = ar.length;
							break;
						case 2:
							laenge0 = ar[0].length;
							break;
						case 3:
							laenge0 = ar[0][0].length;
							break;
					}
					return laenge0 - 1;
				}               // 3 stellig
				int meineArrayLaenge(byte[] ar)  {return ar.length - 1;}
				int meineArrayLaenge(float[] ar)  {return ar.length - 1;}
				int meineArrayLaenge(Sa[] ar)  {return ar.length - 1;}

                                int meineArrayLaenge(byte[][] ar, int pos) // 2 stellig
                                {
                                        int laenge0 = 0;
                                        switch (pos)
                                        {
                                               case 1:
                                                      laenge0 = ar.length;
                                                      break;
                                                case 2:
                                                       laenge0 = ar[0].length;
                                                        break;
                                                }
                                       return laenge0 - 1;
                                }

                                int meineArrayLaenge(Sa[][] ar, int pos) // 2 stellig
                                {
                                        int laenge0 = 0;
                                        switch (pos)
                                        {
                                               case 1:
                                                      laenge0 = ar.length;
                                                      break;
                                                case 2:
                                                       laenge0 = ar[0].length;
                                                        break;
                                                }
                                       return laenge0 - 1;
                                }

				int meineArrayLaenge(int[] ar)  {return ar.length - 1;}
				int meineArrayLaenge(J_Feld[] ar)  {return ar.length - 1;}
				int meineArrayLaenge(J_Fahrzeug[] ar)  {return ar.length - 1;}

                                int meineArrayLaenge(int[][] ar, int pos) // 2 stellig
                                {
                                        int laenge0 = 0;
                                        switch (pos)
                                        {
                                               case 1:
                                                      laenge0 = ar.length;
                                                      break;
                                                case 2:
                                                       laenge0 = ar[0].length;
                                                        break;
                                                }
                                       return laenge0 - 1;
                                }		
	
				int meineArrayLaenge(String[][] ar, int pos) // 2 stellig
                                {
                                        int laenge0 = 0;
                                        switch (pos)
                                        {
                                               case 1:
                                                      laenge0 = ar.length;
                                                      break;
                                                case 2:
                                                       laenge0 = ar[0].length;
                                                        break;
                                                }
                                       return laenge0 - 1;
                                }                                
				
				int meineArrayLaenge(long[][] ar, int pos) // 2 stellig
                                {
                                        int laenge0 = 0;
                                        switch (pos)
                                        {
                                               case 1:
                                                      laenge0 = ar.length;
                                                      break;
                                                case 2:
                                                       laenge0 = ar[0].length;
                                                        break;
                                                }
                                       return laenge0 - 1;
                                }                                				


		int meineLaenge(String s)
		{
			if (s == null)
			{
				return 0;
			}
			else
			{
				return s.length();
			}
		}

		/**
		 * pos is 1-based and s may be null. laenge is passed unchanged as the exclusive 0-based
		 * end index of String.substring. Returns "" when pos lies outside 1..length.
		 */
		String meinSubstring(String s, int pos, int laenge)
		{
		//	Der endIndex gibt die Position nach dem letzten Zeichen an. Die Anzahl der Zeichen von startIndex bis endIndex ergibt sich sonach einfach aus einer Subtraktion.
		//	laenge= endIndex – startIndex
		//	Wenn man also mit substring("text",2,4) das Teilstück "xt" bekommt, so lautet die Länge des Ausschnitts laenge = 4 – 2 = 2. 

			if (pos >= 1 && meineLaenge(s) >= pos)
			{
			
				return s.substring(pos - 1, laenge);
			
			}

			else
			{
				return "";
			}
		}

		/**
		 * 1-based access; returns '\0' for null or an out-of-range position.
		 */
		char meinCharAt(String s, int pos)
		{
			if (pos >= 1 && meineLaenge(s) >= pos)
			{
			
				return s.charAt(pos - 1);
			
			}

			else
			{
				return '\0';
			}
		}



		/**
		 * Every call copies s into fresh pool space, so poolVerwendetBis grows on each call. The
		 * result is built in the shared buffer sb_macheGross.
		 */
		String macheGross(String s) throws Ausnahme
		{
		  int zeifo = erzeugeZeifoAusString(s);

		  StringBuffer sb = sb_macheGross;
		  loescheStringBuffer(sb);

		  int i9 = laengeZeifo(zeifo);
		  int i;
		  for (i = 1; i <= i9; i++)
		  {
			byte zeichen = z(zeifo, i);
			char c = Z.character(Z.ggfsMacheGross(zeichen));
			sb.append(c);
		  }
		  return sb.toString();

		}



	/**
	 * Two nulls count as equal, while null against a non-null string counts as unequal.
	 */
	boolean meinCompareAufGleich(String s1, String s2)
	{
		boolean ergebnis = true;

		if (s1 == null)
		{
			if (s2 == null)
			{
			}
			else
			{
				ergebnis = false;
			}
		}
		else
		{
			if(s2 == null || s1.compareTo(s2) != 0)
			{
				ergebnis = false;
			}
			else
			{
			}
		}

		return ergebnis;
	}

	public String string(int i)
	{
		return String.valueOf(i);
		
	}

	/**
	 * Reserves laenge + 1 bytes directly behind poolVerwendetBis: the length byte sits at the
	 * returned address and the characters follow it. With poolVerwendetBis 99 and laenge 5, the
	 * address is 100, bytes 100..105 are used and poolVerwendetBis becomes 105.
	 */
	int holeBereichUndSetzeLaengeAufNull(int laenge) throws Ausnahme
	{
		int bedarf = laenge + 1;			// 1 = fix 1 Byte für die Länge (von 1 bis 127 Zeichen).
		int adresse = poolVerwendetBis + 1;

		poolVerwendetBis = pruefeObGrenzeWennNichtGibWertPlusDeltaZurueck(poolVerwendetBis, 10000, bedarf);

		pool[adresse] = 0;			// Längenbyte
		return adresse;

	}


	/**
	 * Null or empty input gets address 0 and no pool space. Longer strings are capped at 127
	 * because the length has to fit into one signed byte.
	 */
	int erzeugeZeifoAusString(String s) throws Ausnahme
	{
		int adrFix = 0;

		int laenge = meineLaenge(s);
		if (laenge == 0)
		{
			adrFix = 0;
		}
		else
		{
			if (laenge > 127)
			{
				programmierfehler("String zu lang");
			}

			adrFix = holeBereichUndSetzeLaengeAufNull(laenge);

			int i;
			for (i = 1; i <= laenge; i++)
			{
				char c = meinCharAt(s, i);
				byte zeichen = Z.z(c);

				pool[adrFix + i] = zeichen;
			}
			// The real length is stored only after all characters are written. Until then the
			// length byte stays 0.
			pool[adrFix] = (byte)laenge;
		}
		return adrFix;
	}


	int pixellaengeZeifo(int adresse) throws Ausnahme
	{
		int pixellaenge = 0;

		int i9 = laengeZeifo(adresse);
		int i;
		for (i = 1; i <= i9; i++)
		{
			byte zeichen = z(adresse, i);

			int breite = Zei.breiteZeichen(zeichen);
			pixellaenge += breite;
		}

		return pixellaenge;
	}

	/**
	 * Reuses the shared sbTmp buffer. An empty zeifo gives "".
	 */
	String erzeugeStringAusZeifo(int adresse) throws Ausnahme
	{
		int laenge = laengeZeifo(adresse);

		if (laenge == 0)
		{
			String s = "";
			return s;
		}
		else
		{
			loescheStringBuffer(sbTmp);
			int i;
			for (i = 1; i <= laenge; i++)
			{
				byte zeichen = z(adresse, i);


				char c = Z.character(zeichen);
				sbTmp.append(c);
			}
			String s = sbTmp.toString();
			return s;


		}
	}

		String erzeugeStringAusKnotenNr(int knotenNr) throws Ausnahme
		{
			int adresse = Ba.wertImKnoten(knotenNr);
			return erzeugeStringAusZeifo(adresse);
		}


	boolean listeIstVorhanden()
	{
		if (anzahlEintraegeInListe > 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}


	boolean listeAktiv()
	{
		if (zustand == 4)
		{
			return true;
		}
		else
		{
			return false;
		}
	}




	/**
	 * Clips the visible range to the rows available. With 30 entries, nr 5 and deltaMax() 19, 26
	 * rows are needed and 20 are available, so ueberlaufListe is 6 and nrInListeMax becomes 24.
	 * zulaessig is set even when ausfuehren is false.
	 */
	void setzeNrInListeUndBerechneNrInListeMax(int nr)
	{
		if (ausfuehren)
		{


			nrInListe = nr;
			nrInListeMax = anzahlEintraegeInListe;

			int anzahlZeilenFuerListe = nrInListeMax - nrInListe + 1;
			int anzahlZeilenFuerListeVerfuegbar = deltaMax() + 1;

			ueberlaufListe = anzahlZeilenFuerListe - anzahlZeilenFuerListeVerfuegbar;

			if (ueberlaufListe > 0)
			{
				nrInListeMax -= ueberlaufListe;
			}

			berechneGestrichelteLinien();
		}

		zulaessig = true;
	}

	/**
	 * Skips the outdated entries and clamps to the last entry. An empty list yields nr 0.
	 */
	void geheAufErsteNICHTveralteteListzeile() throws Ausnahme
	{
		int nr = 1;

		nr += anzahlEintraegeVeraltet;

		if (nr > anzahlEintraegeInListe)
		{
			nr = anzahlEintraegeInListe;
		}

		setzeNrInListeUndBerechneNrInListeMax(nr);
	}







/**
 * 0 asks whether any reading is in progress (mode > 0). Any other value asks for exactly that
 * mode.
 */
boolean einlesenIstImGang(int ggfsFuerModusDatei) 				// 1: Daten, 2: Protokoll, 3: Initialformular, 4: Adminfile.
{
	boolean ergebnis = true;

	int modus = Protokoll.modusEinlesenIstImGang;

	if (ggfsFuerModusDatei == 0)
	{
		if (modus <= 0)  ergebnis = false;
	}
	else
	{
		if (modus != ggfsFuerModusDatei) ergebnis = false;
	}

	return ergebnis;


}


boolean einlesenIstImGangFuerDatenOderAdmin()
{
	return einlesenIstImGang(1) || einlesenIstImGang(4);
}


/**
 * Fields at or after feldNoAdminFeld are shifted down by the active supers. With feldNoAdminFeld
 * 10, anzahlSupersAktiv 3 and fNr 12, the result is 9.
 */
int stelleFuerVorgabe(int fNr)
{

		int stelle = fNr;

		if (fNr >= feldNoAdminFeld)
		{
			stelle -= anzahlSupersAktiv;
		}

		return stelle;
}



/**
 * Inserts zeichen as a new character at 1-based position laenge - anzahlZeichenVonRechts + 1 and
 * returns the new length. With laenge 4 and anzahlZeichenVonRechts 1, positionNeu is 4: the old
 * fourth byte moves to 5 and zeichen lands at 4. With 0 it is appended at laenge + 1.
 */
int fuegeZuZeifoHinzu(int zeifo, byte zeichen, int anzahlZeichenVonRechts) throws Ausnahme
{

	// Beinhaltet auch "neu" --> Zeifo ohne Daten, anzahlZeichenVonRechts == 0
	// Bei anzahlZeichenVonRechts > 0, Rest bleibt da und wird eins nach rechts versetzt.

	int laenge = laengeZeifo(zeifo);
	int positionNeu = laenge - anzahlZeichenVonRechts + 1;


	if (positionNeu <= 0)
	{
		throw new Ausnahme(className, "Zeifo: anzahlZeichenVonRechts > laenge", (byte) 2);
	}

	if (anzahlZeichenVonRechts > 0)
	{
		int i0 = laenge;
		int i9 = positionNeu;
		int i;
		// Shifting runs from the right end down so that no byte is overwritten before it has been
		// moved.
		for (i = i0; i >= i9; i--)
		{
			int iNeu = i+1;
			pool[zeifo + iNeu] = pool[zeifo + i];
		}
	}

	int laengeNeu = laenge + 1;
	pool[zeifo] = (byte)laengeNeu;

	pool[zeifo + positionNeu] = zeichen;

	return laengeNeu;

}

		/**
		 * An abPosition or bisPosition of 0 means from the first or up to the last character. The
		 * target is emptied first and then filled one character at a time.
		 */
		void setzeZeifoAusAdresse(int zeifo, int adresse, int abPosition, int bisPosition) throws Ausnahme
		{
			int laenge = laengeZeifo(adresse);
			if (bisPosition > 0)
			{
				if (abPosition > bisPosition)
				{
					throw new Ausnahme(className, "abPosition > bisPosition", (byte) 2);
				}
			}

			if (bisPosition > laenge)
			{
				throw new Ausnahme(className, "nurBisPosition > laenge", (byte) 2);
			}

			leereZeifo(zeifo);

			int i0, i9;

			if (abPosition == 0)
			{
				i0 = 1;
			}
			else
			{
				i0 = abPosition;
			}

			if (bisPosition == 0)
			{
				i9 = laenge;
			}
			else
			{
				i9 = bisPosition;
			}

			int i;
			for (i = i0; i <= i9; i++)
			{
				byte zeichen = z(adresse, i);
				fuegeZuZeifoHinzu(zeifo, zeichen, 0);
			}

		}


						void setzeZeifoAusAdresse(int zeifo, int adresse) throws Ausnahme
						{
							setzeZeifoAusAdresse(zeifo, adresse, 0, 0);
						}


		/**
		 * Overwrites in place and never extends the length. position must not exceed the current
		 * length.
		 */
		void setzeInZeifoAnStelle(int zeifo, int position, byte zeichen) throws Ausnahme
		{
			int laenge = laengeZeifo(zeifo);
			if (position > laenge)
			{
				throw new Ausnahme(className, "position > laenge", (byte) 2);
			}

			pool[zeifo + position] = zeichen;
		}


		/**
		 * A character is returned only when exactly one was read. Otherwise the result is '\0'.
		 */
		char leseInDateiStatus(char appendix) throws Ausnahme
		{
			 int laenge = Sp.lese((byte) 3, appendix);
			 char c = '\0';
			 if (laenge == 1)
			 {
				c = Protokoll.cEingelesen(1);
			 }
			 return c;
		}

		/**
		 * '\0' means no start appendix was found, in which case appendixA is used.
		 */
		char appendixAktuell()
		{
			if (appendixAnfangs == '\0')
			{
				return appendixA;		// Default
			}
			else
			{
				return appendixAnfangs;
			}
		}

		boolean entwickler()
		{
			return false;
		}



		/**
		 * Does nothing while a file is being read or after the special deletion. Each type
		 * character is queued at most once.
		 */
		void setze_cinfotypZumSchreiben(char c) throws Ausnahme
		{
			if (E.protokollWurdeGeloeschtSPEZIAL) return;
			if (einlesenIstImGang(0)) return;		// Nicht: Einlesen einer Datei

			int i9 = sa_cinfotypZumSchreiben.laenge();
			int i;
			for (i = 1; i <= i9; i++)
			{
				char cTmp = (char)sa_cinfotypZumSchreiben.wertAn(i);
				if (cTmp == c)
				{
					return;		// Nur einmal rein kommen
				}
			}

			int anzahlZeichenVonRechts = 0;
			if (c == 'P' || c == 'N' || c == 'E')
			{
				anzahlZeichenVonRechts = sa_cinfotypZumSchreiben.laenge();
			}

			sa_cinfotypZumSchreiben.fuegeHinzu(c, anzahlZeichenVonRechts);
		}


						boolean erzeuge_DateiTastenereignisse()
						{
							return false;
						}



		/**
		 * The node number is also kept in saKnotenNrn_Global. Empty input goes in as zeifo 0.
		 */
		int erzeugeSpezielleKnotenNr(String s, boolean global) throws Ausnahme
		{
			int zeifo = erzeugeZeifoAusString(s);						// 0: Leer

			int knotenNr = Ba.fuegeEin(2, zeifo, false);

			saKnotenNrn_Global.fuegeHinzu(knotenNr);

			return knotenNr;

		}


		/**
		 * Property i contributes 2^(i-1) to the sum, so i 3 adds 4. With the only case fixed to
		 * false, propertyZahl_Aktuell stays 0, and 'P' is queued whenever the protocol value is
		 * nonzero.
		 */
		void erzeugeUndGgfsSchreibe_PropertyZahl() throws Ausnahme
		{
			propertyZahl_Aktuell = 0;

			int i9 = 1;
			int i;
			for (i = 1; i <= i9; i++)		// i beginnt links mit 1
			{
			  boolean property = false;
			  switch (i)
			  {
				case 1: property = false; break;

			  }
			  if (property)
			  {
				int ntmp = 1;
				int j9 = i - 1; 																// PROPERTY: interner Wert -1 --> Potenzwert
				int j;
				for (j = 1; j <= j9; j++)
				{
				  ntmp = ntmp * 2;
				}
				propertyZahl_Aktuell += ntmp;
			  }
			}

			if ( propertyZahl_Aktuell != propertyZahl_ImProtokoll )
			{
					setze_cinfotypZumSchreiben('P');
			}

		}

		boolean istFuer_8x7_FIX()
		{
			return property((byte) 1);
		}


		void erzeugeUndGgfsSchreibe_AnwenderNr() throws Ausnahme
		{
			anwenderNr_Aktuell = anwender();

			if (anwenderNr_Aktuell != anwenderNr_ImProtokoll)
			{
				setze_cinfotypZumSchreiben('N');
			}
		}

		void erzeugeUndGgfsSchreibe_Edition() throws Ausnahme
		{
			if (Anw.edition() != edition_ImProtokoll)
			{
				 setze_cinfotypZumSchreiben('E');
			}
		}

		/**
		 * Tries appendixEins first and appendixZwei only if that gave nothing. The result is '\0'
		 * when both are empty.
		 */
		char appendixAnfangs() throws Ausnahme
		{
			char appendix = leseInDateiStatus(appendixEins);

			if (appendix == '\0')
			{
				appendix = leseInDateiStatus(appendixZwei);
			}


			return appendix;
		}

		void init_Teil_2() throws Ausnahme
		{
			if (!Demo_J.verwendeAnfangsnamen())
			{
				// Must be set before the protocol reads below, because appendixAktuell() depends
				// on it.
				appendixAnfangs = appendixAnfangs();

				K.dauer_init();
				
				Protokoll.leseUndFuehreAus((byte) 1, appendixAktuell());

				saVorgabeMarkiertBeiAuswahlUndLeeremFeld.leere();


				if (!Demo_J.hochfahren_mit_WEITEREN_ZWEI_Zeitgebern)
				{
					protokollNichtLeer = Protokoll.leseUndFuehreAus((byte) 2, appendixAktuell());
				}

			}

			if (erzeuge_DateiTastenereignisse())
			{
				Sp.legeNeuAn((byte) 10, appendix_OHNE);
			}

			// These comparisons run after the reads above, against the _ImProtokoll fields.
			erzeugeUndGgfsSchreibe_AnwenderNr();

			erzeugeUndGgfsSchreibe_Edition();

			erzeugeUndGgfsSchreibe_PropertyZahl();



			Demo_J.direktNachEinlesen();

			if (K.tagNrImProtokoll > 0)
			{
				K.ggfsAktualisiereKalenderdaten(false, false, true);
			}


			anzahlZeilenVerfuegbar();

			// 0 means no version is recorded, so 'V' is queued only for a recorded version other
			// than 123.
			if (version_Entwickler_in_DateiDaten_bzw_DateiProtokoll > 0)
			{
				if (version_Entwickler_in_DateiDaten_bzw_DateiProtokoll != 123)
				{
					setze_cinfotypZumSchreiben('V');
				}
			}

			Anzeige.programmWURDEinternNeuHochgefahrenSPEZIAL = false;
		}




    WrapInt wiZahlAusZeifo; // nimmt das Ergebnis von zahlAbStelle() auf



    // Zeifos: Adressen von Zeichenfolgen im pool, in init() angelegt
    int zf,
            zfCopyPaste, zfFuerDarstellungDatumBeiListe, zfFuerResulZeileEdit,
            zfKommtNochWas, zfTeilbereich,
            zfTmp10, // bis zu 10 Zeichen
            zfTmpText,
            zfTmpZahl,
            zfVeralteteBezeichnung,
            zfVerkuerzteDarstellung,
            zfVorher;


    int feldNo; // Nr des aktuellen Feldes








    boolean vergleicheBisEinschliesslichZspezialSPEZIAL; // gilt nur fuer den naechsten Vergleich

    int offsetBeiVergleicheFuerAdresseZWEIsPEZIAL; // Versatz fuer adresseZwei, gilt nur fuer den naechsten Vergleich








    // beim Vergleichen von Listenzeilen wird je Seite das zuletzt ausgewertete Datum gemerkt,
    // damit dieselbe Adresse nicht erneut analysiert wird
    int adresseVorhandenFuerDatumVorher, tagNrVorhandenFuerDatum, adresseNeuFuerDatumVorher, tagNrNeuFuerDatum,

    // Spalte der Listzeile mit dem Datum; die Spalte dahinter wird nach Uhrzeit verglichen
    positionDatumInListzeile;

    void init() throws Ausnahme {
        verarbeite_args(Anw.args_not_JRE);

        sonderbedeutungErlaubt[1] = Ein.DANACHwirdSortiert_erlaubt;
        sonderbedeutungErlaubt[2] = Ein.analyseSchriftzeichen_erlaubt;
        sonderbedeutungErlaubt[3] = Ein.DANACHdatumUndUhrzeit_erlaubt;
        zZeichenFuer_TerminAbgelaufen = Z.zBindestrich();
        sondergrossbuchstabeErlaubt[1] = Ein.KaufmaennischeRundung_erlaubt;
        // Entry 4 (Uebersicht) is enabled only together with entries 2 and 3; fuerUebersicht()
        // tests for entry 4.
        if (Ein.Stammdaten_Samt_Ausgaben_erlaubt) {
            sondergrossbuchstabeErlaubt[3] = true;
            sondergrossbuchstabeErlaubt[2] = true;
            if (Ein.Uebersicht_erlaubt)
                sondergrossbuchstabeErlaubt[4] = true;  // Uebersicht
        }
        sondergrossbuchstabeErlaubt[5] = Ein.Uhrzeiten_erlaubt;
        sondergrossbuchstabeErlaubt[6] = Ein.CopyPaste_Satz_erlaubt;
        sondergrossbuchstabeErlaubt[7] = Ein.Liedtext_erlaubt;
        sondergrossbuchstabeErlaubt[8] = Ein.GooglePlayStatistik_erlaubt;

        zAusloesezeichenFuerListe = Z.zKomma();

        zSpezialZeichenFuerTexte = Z.z('_');
        zSpezialZeichenFuerTeilbereich = Z.z(':');

        zSpezialZeichenFuerVeralteteBezeichnung = Z.z('!');

        // Index 0 of these tables is not used; entries run from 1.
        int obergrenze = 3;
        int i = 1;

        while (i <= obergrenze) {
            zZeichenMitSonderbedeutung[i] = Z.z(characterFuerSonderbedeutung[i]);
            i++;
        }

        obergrenze = 8;
        i = 1;
        while (i <= obergrenze) {
            zSondergrossbuchstabe[i] = Z.z(characterFuerSonderGrossbuchstaben[i]);
            i++;
        }

        zOperatorzeichenMal = Z.z('*');
        zOperatorzeichenRabatt = Z.z('%');
        zOperatorzeichenPerKiloMal = Z.z('#');
        zOperatorzeichenDurch = Z.z('/');
        zOperatorzeichenTrennung = Z.z(',');
        zOperatorzeichenMinus = Z.z('-');
        zOperatorzeichenPlus = Z.z('+');

        // haengt neun Neunen an zahlenwertMax an
        obergrenze = 9;
        i = 1;
        while (i <= obergrenze) {
            zahlenwertMax *= 10;
            zahlenwertMax += 9;
            i++;
        }
        betragAbsFuerSignalisierungZahlenwertMaxUeberschritten =
                zahlenwertMax + 1;

        // The length is stored in one signed byte at the area's address, so no area can hold more
        // than 127 characters.
        zf = holeBereichUndSetzeLaengeAufNull(127);
        zfVerkuerzteDarstellung = holeBereichUndSetzeLaengeAufNull(127);

        zfTmpZahl = holeBereichUndSetzeLaengeAufNull(23);

        zfTmpText = holeBereichUndSetzeLaengeAufNull(127);
        zfTmp10 = holeBereichUndSetzeLaengeAufNull(10);
        zfBox_VorVerwerfenOderAendereGesamt = holeBereichUndSetzeLaengeAufNull(127);
        zfCopyPaste = holeBereichUndSetzeLaengeAufNull(127);

        zfBox_beiBeginnNavigierenDurchAngebot = holeBereichUndSetzeLaengeAufNull(127);
        zfTeilbereich = holeBereichUndSetzeLaengeAufNull(127);
        zfVorher = holeBereichUndSetzeLaengeAufNull(127);

        zfFuerResulZeileEdit = holeBereichUndSetzeLaengeAufNull(34);
        zfFuerDarstellungDatumBeiListe = holeBereichUndSetzeLaengeAufNull(34);

        zf_Ausgaben = holeBereichUndSetzeLaengeAufNull(127);

        zfKommtNochWas = erzeugeZeifoAusString(strKommtNochWas);
        zf_Baeckerei = erzeugeZeifoAusString(s_Baeckerei);
        zf_PP = erzeugeZeifoAusString(s_PP);
        zfVeralteteBezeichnung = holeBereichUndSetzeLaengeAufNull(127);
        int adresse = erzeugeZeifoAusString(strPuenktchen);
        knotenNrPuenktchen = Ba.initialisiereKnotenUndSetzeWert(adresse);
        knotenNrAnzahl = Ba.legeNeuenKnotenAnOderHoleFreieNr();
        knotenNrFuerResulDatum = Ba.legeNeuenKnotenAnOderHoleFreieNr();

        Ba.naechsteFreieBaumNr =
                11;

        feldNo = 1;

        Demo_J.hochfahren_mit_Loading = false;


        byte modusDatei = 2;
        char appendix_0 = '\0';

        int laenge = Sp.lese(modusDatei, appendix_0);

        // The version is read only when the file has content. If writing is on, the version is not
        // positive and the publishing mode is 0, the program is ended or restarted and the log is
        // not executed.
        if (laenge > 0) {
            Protokoll.leseZeileMitZahlOderVersionEin(modusDatei, true);
            int version_Entwickler_in_DateiDaten_bzw_DateiProtokoll = this.version_Entwickler_in_DateiDaten_bzw_DateiProtokoll;

            if (schreiben() && this.version_Entwickler_in_DateiDaten_bzw_DateiProtokoll <= 0 && Demo_J.modusPublishing() == 0) {

                Anzeige.start.programmBeendenUndGgfsWiederHochfahren();
                return;
            }
        }
        // Protokoll lesen und ausfuehren
        Protokoll.leseUndFuehreAus(modusDatei, appendix_0);

        // From status 2 on, the file is read a second time and either executed at once or run with
        // a loading display driven by a timer.
        if (Demo_J.status_anfaenglich >= 2) {

            int laengeProtokoll = Sp.lese(modusDatei,
                    appendix_0);
            if (laengeProtokoll > 0) {

                if (Demo_J.isTutExtras()) {

                    Protokoll.leseUndFuehreAus(modusDatei, appendix_0);
                } else {
                    // Hochfahren mit Loading-Anzeige per Zeitgeber

                    Demo_J.modusZeitgeber_BeimHochfahren = 1;

                    Anzeige.starteZeitGeber(Demo_J.dauer_BeimHochfahren());
                    Demo_J.hochfahren_mit_Loading = true;

                    Demo_J.zentriereSpielfeldEtc();

                    E.repaintKomplettSPEZIAL = true;

                    Demo_J.spieloberflaecheAktiv = true;

                    Zei.berechneZeichnung();
                }
            }
        }
        // When the loading display is used, init_Teil_2 is not called from here.
        if (!Demo_J.hochfahren_mit_Loading) init_Teil_2();
    }

    // liest die Ziffern ab stelle bis zum Ende der Zeifo als Zahl nach wiZahlAusZeifo;
    // false, wenn mehr als 9 Stellen folgen
    boolean zahlAbStelle(int zeifo, int stelle) throws Ausnahme {
        // If stelle lies past the end, nothing is read and 0 is stored with true. On false,
        // wiZahlAusZeifo keeps its previous value.
        boolean ergebnis;
        int i,
                zahlenwert = 0,
                anzahlStellen = 0,
                start = stelle,
                ende = laengeZeifo(zeifo);

        for (i = start; i <= ende; i++) {
            // Every position counts toward the 9-digit limit, digit or not, which keeps the value
            // below 1000000000 and within int range. Non-digits are skipped without splitting the
            // number; for example "1.5" gives 15.
            if (++anzahlStellen > 9) {
                ergebnis = false;
                return ergebnis;
            }
            byte Zn = z(zeifo, i);
            if (Z.istZiffer(Zn)) {
                zahlenwert *= 10;
                zahlenwert += Z.ziffernwert(Zn);
            }
        }
        wiZahlAusZeifo.n = zahlenwert;
        ergebnis = true;
        return ergebnis;
    }

    // fuer SonderGrossbuchstabe, die durch Punkt direkt eingeleitet werden
    boolean zeifo_EnthaeltNur_Punkt_und_SonderGrossbuchstabe (int adresse, byte sondergrossbuchstabe) throws Ausnahme {
        // True only for a zeifo of exactly two characters: a dot followed by the special capital
        // at index sondergrossbuchstabe.
        boolean z = false;

        if (laengeZeifo(adresse) == 2
                && z (adresse, 1) == Z.zPunkt ())
            if (z (adresse, 2) == Z.z (characterFuerSonderGrossbuchstaben[sondergrossbuchstabe]))
                z = true;
        return z;
    }

    // fuer SonderGrossbuchstabe, die durch Punkt direkt eingeleitet werden
    boolean knotenNr_EnthaeltNur_Punkt_und_SonderGrossbuchstabe (int knotenNr, byte sondergrossbuchstabe) throws Ausnahme {

        int adresse = Ba.wertImKnoten (knotenNr);

        return zeifo_EnthaeltNur_Punkt_und_SonderGrossbuchstabe(adresse, sondergrossbuchstabe);
    }

    /**
     * True when field 2 of the current record holds only a dot and special capital 4; field 1
     * supplies the node used for the overview.
     */
    boolean fuerUebersicht() throws Ausnahme {
        return knotenNr_EnthaeltNur_Punkt_und_SonderGrossbuchstabe(
                knotenNrVorhanden (2),
                (byte) 4);
    }

    int knotenNr_fuerUebersicht() throws Ausnahme {
        return knotenNrVorhanden (1);
    }

    /**
     * With nurSpezifischPruefen the dot check is skipped, and only the master-data record number
     * of field 1 is tested.
     */
    boolean fuerUebersichtLieferanten (boolean nurSpezifischPruefen) throws Ausnahme {
        return (nurSpezifischPruefen || fuerUebersicht()) && Ba.satzNrStammdaten(knotenNr_fuerUebersicht()) > 0;
    }

    boolean fuerUebersichtArtikel (boolean nurSpezifischPruefen) throws Ausnahme {
        return (nurSpezifischPruefen || fuerUebersicht()) && Ba.knotenNrLieferant(knotenNr_fuerUebersicht()) > 0;
    }

    boolean fuerListeAusgaben_oder_Uebersicht() throws Ausnahme {
        return fuerListeAusgaben() || fuerUebersicht();
    }

    // bei gleichem Inhalt liefert vergleiche 0,
    // sonst die Position der ersten Abweichung, negativ wenn adresseEins kleiner ist
    int vergleiche(int adresseEins, int adresseZwei, int vergleicheNurBisStelle) throws Ausnahme {

        // The offset applies only to adresseZwei: adresseEins is read from position 1 and
        // adresseZwei from offset + 1. The returned position counts in adresseEins.
        int posNeu = 0,
                posVorhanden = offsetBeiVergleicheFuerAdresseZWEIsPEZIAL,
                neu,
                vorhanden;
        boolean groesserNEU = false,
                kleinerNEU = false;

        loop:
        do {
            neu = z(adresseEins, ++posNeu);
            vorhanden =
                    z(adresseZwei, ++posVorhanden);

            if (grossKleinGleichbehandelnAKTIV) {
                neu = Z.ggfsMacheKlein((byte) neu);
                vorhanden = Z.ggfsMacheKlein(
                        (byte) vorhanden);
            }
            // z() yields 0 past the end, so running out of characters decides here: the shorter
            // string ranks lower. For example "ab" against "abc" returns -3, and both ending
            // together returns 0.
            if (neu == 0 || vorhanden == 0) {
                if (neu != 0 && vorhanden == 0) groesserNEU = true;
                else                          groesserNEU = false;
                if (neu == 0 && vorhanden != 0) kleinerNEU  = true;
                else                          kleinerNEU  = false;
                break loop;
            }
            if (neu > vorhanden) {
                groesserNEU = true;
                break loop;
            }
            if (neu < vorhanden) {
                kleinerNEU = true;
                break loop;
            }

            // The limit is checked only after the characters at this position have matched. A
            // difference at position vergleicheNurBisStelle is still reported, and reaching it
            // with everything equal returns 0.
            if (vergleicheNurBisStelle > 0 && posNeu == vergleicheNurBisStelle) break loop;
            // ggfs. nur bis einschliesslich zSpezialZeichenFuerTexte vergleichen
            if (vergleicheBisEinschliesslichZspezialSPEZIAL)
                if (neu == zSpezialZeichenFuerTexte) break loop;

        }
        while (true);

        // Both one-shot settings are reset on every call, so a caller must set them again right
        // before each comparison that needs them.
        vergleicheBisEinschliesslichZspezialSPEZIAL = false;
        offsetBeiVergleicheFuerAdresseZWEIsPEZIAL = 0;

        if      (kleinerNEU)  posNeu = -posNeu;
        else if (!groesserNEU) posNeu = 0;

        return posNeu;
    }

    int vergleiche(int adresseEins, int adresseZwei) throws Ausnahme {
        return vergleiche(adresseEins, adresseZwei, 0);
    }

    // vergleicht zwei Listzeilen (Sammlungen von KnotenNrn) spaltenweise nach Inhalt;
    // die Datumsspalte wird nach Tag, die Spalte dahinter nach Uhrzeit verglichen
    int vergleiche_fuerSammlungKnotenNrn(int adresseEins, int adresseZwei)
            throws Ausnahme
    {
        Sa saNeu = Sa.holeTemporaerUndSetzeAdresseAuf(adresseEins);
        Sa saVorhanden = Sa.holeTemporaerUndSetzeAdresseAuf(adresseZwei);

        int posNeu = 0, posVorhanden = offsetBeiVergleicheFuerAdresseZWEIsPEZIAL,
                neu,
                vorhanden,
                adresseNeu,
                adresseVorhanden;
        boolean groesserNEU = false,
                kleinerNEU = false,
                vergleichInhalteFertig;
        int vergleichInhalte; // Ergebnis des Inhaltsvergleichs

        loop:
        do {
            neu = saNeu.wertAn(
                    ++posNeu);
            vorhanden = saVorhanden.wertAn(
                    ++posVorhanden);

            // Identical KnotenNrn count as equal without their contents being read; only differing
            // ones are compared below.
            if (neu !=
                    vorhanden) // gleiche KnotenNr -> gleicher Inhalt
            {
                vergleichInhalte = 0;
                adresseNeu = Ba.wertImKnoten(
                        neu);
                adresseVorhanden = Ba.wertImKnoten(
                        vorhanden);
                vergleichInhalteFertig = false;
                // The date column is ordered by day number only; equal days count as equal and
                // their text is not compared.
                if (posNeu == positionDatumInListzeile) {
                    byte art;
                    // The day number of each side is kept together with its address, so the same
                    // address is not analysed twice in a row.
                    if (adresseNeu > 0) {
                        // Datum nur auswerten, wenn nicht dieselbe
                        // Adresse wie beim vorherigen Vergleich

                        if (adresseNeu !=
                                adresseNeuFuerDatumVorher) {
                            art = 4;
                            K.analysiereDatumUndSetzeTagMonatJahrSowieTagNr(
                                    adresseNeu, art, false, false);
                            tagNrNeuFuerDatum =
                                    K.tagNr(art);

                            adresseNeuFuerDatumVorher =
                                    adresseNeu;
                        }
                    }
                    if (adresseVorhanden > 0) {
                        // Datum nur auswerten, wenn nicht dieselbe
                        // Adresse wie beim vorherigen Vergleich
                        if (adresseVorhanden !=
                                adresseVorhandenFuerDatumVorher) {
                            art = 5;
                            K.analysiereDatumUndSetzeTagMonatJahrSowieTagNr(
                                    adresseVorhanden, art, false, false);
                            tagNrVorhandenFuerDatum =
                                    K.tagNr(art);

                            adresseVorhandenFuerDatumVorher =
                                    adresseVorhanden;
                        }
                    }
                    if (tagNrNeuFuerDatum < tagNrVorhandenFuerDatum)
                        vergleichInhalte = -1;
                    else if (tagNrNeuFuerDatum > tagNrVorhandenFuerDatum)
                        vergleichInhalte = +1;

                    vergleichInhalteFertig = true;
                } else if (positionDatumInListzeile > 0) {
                    if (posNeu == positionDatumInListzeile + 1) {

                        // wiUhrzeitInMinuten is shared by both calls, so each result is copied out
                        // before the next call overwrites it.
                        boolean adresseNeu_beginntMitUhrzeit =
                                K.ermittleObBeginnMitUhrzeitGgfsBerechneInMinuten(
                                        adresseNeu, wiUhrzeitInMinuten);
                        int uhrzeitInMinuten_Neu = 0;
                        if (adresseNeu_beginntMitUhrzeit)
                            uhrzeitInMinuten_Neu = wiUhrzeitInMinuten.n;

                        boolean adresseVorhanden_beginntMitUhrzeit =
                                K.ermittleObBeginnMitUhrzeitGgfsBerechneInMinuten(
                                        adresseVorhanden,
                                        wiUhrzeitInMinuten);
                        int uhrzeitInMinuten_Vorhanden = 0;
                        if (adresseVorhanden_beginntMitUhrzeit)
                            uhrzeitInMinuten_Vorhanden
                                    = wiUhrzeitInMinuten.n;

                        if (adresseNeu_beginntMitUhrzeit && adresseVorhanden_beginntMitUhrzeit) {
                            if (uhrzeitInMinuten_Neu < uhrzeitInMinuten_Vorhanden)
                                vergleichInhalte = -1;
                            else if (uhrzeitInMinuten_Neu > uhrzeitInMinuten_Vorhanden)
                                vergleichInhalte = +1;

                            vergleichInhalteFertig = true;
                        } else if (adresseNeu_beginntMitUhrzeit || adresseVorhanden_beginntMitUhrzeit) {
                            // nur einer der Eintraege beginnt mit Uhrzeit: dieser rangiert vorn
                            if (adresseNeu_beginntMitUhrzeit) vergleichInhalte = -1;
                            else vergleichInhalte = +1;

                            vergleichInhalteFertig = true;
                        }
                    }
                }

                // Neither the date nor the time rule applied, so the contents are compared as
                // text. A one-shot setting still pending applies only to this first inner call,
                // since vergleiche() resets it.
                if (!vergleichInhalteFertig)
                    vergleichInhalte = vergleiche(
                            adresseNeu,
                            adresseVorhanden);
                // Ergebnis des Inhaltsvergleichs auf 1 bzw. 2 abbilden
                neu = 1;
                vorhanden = 1;
                if (vergleichInhalte <
                        0) {
                    neu = 1;
                    vorhanden = 2;
                } else if (vergleichInhalte >
                        0) {
                    neu = 2;
                    vorhanden = 1;
                }
            }

            // A 0 from wertAn ends the row, so a row that is a prefix of the other ranks lower.
            if (neu == 0 ||
                    vorhanden == 0) {
                if (neu != 0 && vorhanden == 0) groesserNEU = true;
                else                          groesserNEU = false;
                if (neu == 0 && vorhanden != 0) kleinerNEU  = true;
                else                          kleinerNEU  = false;
                break loop;
            }
            if (neu > vorhanden) {
                groesserNEU = true;
                break loop;
            }
            if (neu < vorhanden) {
                kleinerNEU = true;
                break loop;
            }
        } while (true);

        // Both temporary collections are released before returning, in reverse order of
        // acquisition.
        Sa.gibFreiTemporaer(saVorhanden);
        Sa.gibFreiTemporaer(saNeu);

        vergleicheBisEinschliesslichZspezialSPEZIAL = false;
        offsetBeiVergleicheFuerAdresseZWEIsPEZIAL = 0;

        if      (kleinerNEU)   posNeu = -posNeu;
        else if (!groesserNEU) posNeu = 0;

        return posNeu;
    }

    // Zeichen an Position pos (ab 1) der Zeifo, 0 ausserhalb
    byte z (int adresse, int pos
    ) {
        // Yields 0 for address 0, for a position outside 1..length, or for an empty zeifo; the
        // comparisons rely on 0 as the end marker.
        return (adresse != 0 && pos > 0 && pos <=
                laengeZeifo(
                        adresse) &&
                pool[adresse] != 0
        ) ? pool[adresse + pos]
                : 0;
    }

    byte zf (int pos
    ) {
        return z (zf, pos);
    }

    // setzt die Laenge der Zeifo auf 0
    void leereZeifo (int zeifo) {
        // Only the length byte is reset; the characters stay in the pool until they are
        // overwritten.
        pool[zeifo] = 0;
    }

    int laengeZeifo (int adresse
    ) {
        return pool[adresse];
    }

    /**
     * Counts decimal digits without a sign: 0 gives 1 and -123 gives 3, since Java division
     * truncates toward zero.
     */
    int laengeZahl (int wert) {
        int laenge = 0;
        do {
            laenge++;
            wert /= 10;
        }
        while (wert != 0);
        return laenge;
    }

    /**
     * For example, length 10 with 3 characters right of the pointer gives position 7.
     */
    int positionZeiger (int laengeZf) {
        return laengeZf - anzahlZeichenVonRechtsZEIGER;
    }

    int positionZeiger() {
        int laengeZf = laengeZeifo(zf);
        return positionZeiger (laengeZf);
    }

    // erzeugt aus zf ab Stelle delta_0 + 1 eine neue Zeifo, ggfs. ueber die Mapping-Ziffern;
    // liefert 0, wenn zf leer ist
    int ggfsErzeugeAusZf (int delta_0,
                          boolean verwendeMappingZiffer) throws Ausnahme {

        int laengeZf = laengeZeifo(
                zf);

        int adresse;
        if (laengeZf ==
                0) adresse = 0;
        else {
            // For example, zf "abcde" with delta_0 2 gives a new zeifo "cde" of length 3;
            // character i lands at position i - delta_0.
            int laengeNeu = laengeZf - delta_0;
            adresse = holeBereichUndSetzeLaengeAufNull(laengeNeu);

            int start = delta_0 + 1;
            for (int i = start;
                 i <= laengeZf; i++) {
                byte Zn = zf (i);
                // Each character is lowercased, looked up in the mapping table and replaced by the
                // character of the resulting digit.
                if (verwendeMappingZiffer) {
                    Zn = Z.ggfsMacheKlein (Zn);
                    byte ziffer = (byte) Z.saZiffernFuerMappingzeichen.wertAn (Zn);
                    Zn = Z.ziffernzeichen (ziffer);
                }
                pool[adresse + i -
                        delta_0] = Zn;
            }
            pool[adresse] = (byte) laengeNeu;
        }
        return adresse;
    }

    // Entfernt das Zeichen, rechts von dem noch anzahlZeichenVonRechts Zeichen stehen,
    // und gibt es zurueck.
    byte verkuerzeZeifoUmEins (int zeifo, int anzahlZeichenVonRechts) throws Ausnahme {
        int laengeAlt = laengeZeifo(zeifo);
        int laengeNeu = laengeAlt - 1;
        // Precondition: anzahlZeichenVonRechts must be below the current length, otherwise
        // programmierfehler is called.
        if (laengeNeu < 0 ||
            anzahlZeichenVonRechts >= laengeAlt)
            programmierfehler ("laengeNeu < 0");
        // For example, "abcd" with anzahlZeichenVonRechts 1 removes and returns 'c' at position 3,
        // leaving "abd". With 0 the last character is removed.
        int pos = laengeAlt - anzahlZeichenVonRechts;
        byte zVerkuerzt = z(zeifo, pos);

        if (anzahlZeichenVonRechts > 0)
        {
            int start = pos + 1,
                    ende = laengeAlt;

            // Shifts the trailing characters one place left, ascending so that no character is
            // overwritten before it has been moved.
            for (int i = start; i <= ende; i++) {
                int iNeu = i - 1;
                pool[zeifo + iNeu] = pool[zeifo + i];
            }
        }
        pool[zeifo] = (byte) laengeNeu;
        return zVerkuerzt;
    }

    // wenn anhaengen, wird an die Zeifo angehaengt,
    // ansonsten wird sie vorher geleert
    void setzeZeifoAusSammlung(int zeifo, Sa sa, boolean ggfsMacheGross, boolean anhaengen) throws Ausnahme {

        if (!anhaengen)
            leereZeifo (zeifo);

        int anzahl = sa.laenge();
        int i = 1;

        // Characters are appended one by one through fuegeZuZeifoHinzu, uppercased first if
        // requested.
        while (i <= anzahl) {
            byte Zn = sa.zeichenAn (i);
            if (ggfsMacheGross)
                Zn = Z.ggfsMacheGross (Zn);
            fuegeZuZeifoHinzu (zeifo, Zn, 0);
            i++;
        }
    }

    void setzeStringBufferAusString(StringBuffer sb, String str, boolean anhaengen) throws Ausnahme {

        if (!anhaengen)
            loescheStringBuffer (sb);

        int anzahl = meineLaenge(str);
        int i = 1;

        while (i <= anzahl) {
            char c = meinCharAt(str, i);
            meinAppend(sb, c);
            i++;
        }
    }

    /**
     * Appends without clearing first; anzahl 0 or less appends nothing.
     */
    void setzeStringBufferAusCharacters(StringBuffer sb, char c, int anzahl) {

        int i = 1;
        for (int obergrenze = anzahl; i <= obergrenze; i++) {
            meinAppend(sb, c);
        }
    }

    void setzeStringBufferAusSammlung(StringBuffer sb, Sa sa, boolean ggfsMacheGross, boolean anhaengen) throws Ausnahme {

        if (!anhaengen)
            loescheStringBuffer (sb);

        int anzahl = sa.laenge();
        int i = 1;
        while (i <= anzahl) {
            byte Zn = sa.zeichenAn (i);
            if (ggfsMacheGross)
                Zn = Z.ggfsMacheGross (Zn);
            char c = Z.character (Zn);
            meinAppend(sb, c);
            i++;
        }
    }

    // KnotenNr des Feldes fNr im aktuellen Satz
    int knotenNrVorhanden (int fNr) throws Ausnahme {
        // Field numbers of the current record start at 1; the overload without an argument uses
        // feldNo.
        return saSatz.wertAn (fNr);
    }

    int knotenNrVorhanden()  throws Ausnahme {
        return knotenNrVorhanden (feldNo);
    }



	void ermittleKnotenNrVorgabe(int knotenNr_BeiAngebot_SammelnErst, boolean nachTasteKorr) throws Ausnahme {
		// The previous Vorgabe is saved before the reset so that, with
		// nachSL_bisherige_KnotenNrVorgabe_BeibehaltenSPEZIAL set, it survives and is later used
		// to trim the collected nodes.
		int knotenNrVorgabeVorher = knotenNrVorgabe;
		setzeVorgabeZurueck();
		if (nachSL_bisherige_KnotenNrVorgabe_BeibehaltenSPEZIAL) {
			knotenNrVorgabe = knotenNrVorgabeVorher;
		}
		// The tree search runs only with the pointer past the start, outside inner editing,
		// outside date fields and while no record copy or restore is running; otherwise the
		// Vorgabe stays as reset above.
		if (positionZeiger() != 0 && !editINNERHALBaktiv() && !istFeldFuerDatum(feldNo)
				&& !satzKopierenOderWiederherstellen_istImGangSPEZIAL) {
			// Sonderbaum bestimmen, der vor dem Baum fuer Daten bzw. Admin durchsucht wird
			int baumNrSonder = 0;
			if (!sonderbaumBeiDIESEMeditNichtMehrAktivierenSPEZIALsONder) {
				int adresseFeldVorher = Ba.wertImKnoten(knotenNrVorhanden(feldNo - 1));
				if (feldNo != 1 && (!istFeldFuerRauteDatumUhrzeit(1)
						|| feldNo != 3 && (feldNo != 4 || !istWohlUhrzeit(adresseFeldVorher)))) {
					if (fuerUebersichtLieferanten(false)) {
						baumNrSonder = 9;
					} else if (fuerUebersichtArtikel(false)) {
						baumNrSonder = 8;
					} else if (Ein.sonderbaum_KnotenInListe && satzNoAktiv == 0 && !adminIstEingeschaltet) {
						baumNrSonder = 5;
					} else if (sondergrossbuchstabeAktiv(2, 0)) {
						if (knotenNrLieferant_fuerSonderbaum > 0) {
							baumNrSonder = 10;
						}
					} else if (istAusgabenfeld()) {
						int knotenNrArtikel = 0;
						int knotenNrVorhanden = knotenNrVorhanden();
						if (knotenNrVorhanden > 0) {
							knotenNrArtikel = knotenNrArtikel_Stammdaten();
						}
						if (knotenNrVorhanden > 0 && knotenNrArtikel > 0 && !sonderzustand((byte) 4)) {
							baumNrSonder = Ba.baumNrArtikel(knotenNrArtikel);
						} else if (knotenNrLieferant_fuerSonderbaum > 0) {
							baumNrSonder = 10;
							lieferant_fuerSonderbaum_wurdeMINDESTENSeinmalBeiAUSGABENangewendet = true;
						} else {
							baumNrSonder = 8;
						}
					}
				} else if (Ein.sonderbaum_NurErstesFeld && !adminIstAktiv()) {
					baumNrSonder = 4;
				}
			}
			// Pass 1 searches the Sonderbaum and pass 2 the data or admin tree. Overviews and
			// Ausgabenfelder end after pass 1, so with no Sonderbaum there (i0 = 2, i9 = 1) no
			// tree is searched at all.
			int i0 = 2;
			if (baumNrSonder > 0) {
				i0 = 1;
			}
			int i9 = 2;
			if (fuerUebersicht() || istAusgabenfeld()) {
				i9 = 1;
			}
			// True only while the Sonderbaum is being searched and the data or admin tree is still
			// to follow; reset below when the first tree yields nothing.
			esSindZWEIBaeumeVorhandenUndDerERSTEistAktiv = i0 == 1 && i9 == 2;
			for (int iBaum = i0; iBaum <= i9; iBaum++) {
				switch (iBaum) {
					case 1:
						baumNrVorgabe = baumNrSonder;
						break;
					case 2:
						baumNrVorgabe = baumNrDatenOderAdmin();
						if (sondergrossbuchstabeAktiv(2, 0)) {
							baumNrVorgabe = 8;
						}
						break;
					default:
						break;
				}
				// An active Auswahl replaces the tree of every pass with tree 3.
				if (auswahlIstAktiv) {
					baumNrVorgabe = 3;
				}
				byte modus_knotenNrSammelnErst;
				if (!modusAbDieserSPEZIAL) {
					modus_knotenNrSammelnErst = 1;
				} else {
					modus_knotenNrSammelnErst = 2;
				}
				Ba.sammleDieGueltigenKnoten(baumNrVorgabe, zf, knotenNr_BeiAngebot_SammelnErst,
						modus_knotenNrSammelnErst);
				// Both switches affect only one collection: a second pass collects with modus 1
				// and without the SPEZIAL limit.
				modusAbDieserSPEZIAL = false;
				Ba.sammleBisEinschliesslichErstemKnotenDerInDerNAECHSTENstelleAbweichtSPEZIAL = false;
				anzahlKnotenVorgabe = Ba.anzahlSammlungKnoten();
				if (anzahlKnotenVorgabe > 0) {
					int anzahlZuEntfernendeKnoten = 0;
					if (nachSL_bisherige_KnotenNrVorgabe_BeibehaltenSPEZIAL) {
						// Knoten vor der bisherigen Vorgabe aus der Sammlung entfernen
						int j9 = anzahlKnotenVorgabe;
						int j;
						for (j = 1; j <= j9; j++) {
							int knotenNr = Ba.saSammlungKnoten.wertAn(j);
							if (knotenNr == knotenNrVorgabe) {
								break;
							}
							anzahlZuEntfernendeKnoten++;
						}
						if (anzahlZuEntfernendeKnoten == anzahlKnotenVorgabe) {
							anzahlZuEntfernendeKnoten = 0;
						}
						if (anzahlZuEntfernendeKnoten > 0) {
							if (anzahlZuEntfernendeKnoten == anzahlKnotenVorgabe) {
								Ba.saSammlungKnoten.leere();
								anzahlKnotenVorgabe = 0;
							} else {
								// Removes from the front one node at a time, leaving the previous
								// Vorgabe at position 1.
								int j91 = anzahlZuEntfernendeKnoten;
								for (j = 1; j <= j91; j++) {
									Ba.saSammlungKnoten.entferneEintragAnStelle(1);
									anzahlKnotenVorgabe--;
								}
							}
						}
					} else {
						// Without trimming, the first collected node becomes the Vorgabe.
						knotenNrVorgabe = Ba.saSammlungKnoten.wertAn(1);
					}
					if (anzahlKnotenVorgabe > 0) {
						if (anzahlKnotenVorgabe == 1) {
							// Exactly one candidate sets Sonderzustand 5.
							setzeSonderzustand(5);
						}
						if (!einlesenIstImGangFuerDatenOderAdmin()) {
							int adrVorgabe = Ba.wertImKnoten(knotenNrVorgabe);
							int j0 = 2;
							int j9 = anzahlKnotenVorgabe;
							// Every further candidate is compared with the Vorgabe at position 1.
							for (int j = j0; j <= j9; j++) {
								int knotenNr = Ba.saSammlungKnoten.wertAn(j);
								boolean fuegeHinzu;
								if (laengeZeifo(adrVorgabe) >= mindestlaengeZfFuerAusloesungAngebot
										&& vergleicheSonder(knotenNr, knotenNrVorgabe, 0)) {
									fuegeHinzu = true;
								} else {
									fuegeHinzu = false;
								}
								if (!fuegeHinzu) {
									vergleicheBisEinschliesslichZspezialSPEZIAL = true;
									int vergleich = vergleiche(Ba.wertImKnoten(knotenNrVorgabe),
											Ba.wertImKnoten(knotenNr));
									if (vergleich == 0) {
										fuegeHinzu = true;
									} else {
										fuegeHinzu = false;
									}
								}
								if (fuegeHinzu) {
									int k1 = ggfsErsetzeDurchKnotenNrOriginal(knotenNrVorgabe);
									if (Ba.knotenHatSaetze(k1)) {
										saAngebot.fuegeHinzu(knotenNr);
									}
								}
								int positionErsteAbweichung = vergleiche(adrVorgabe, Ba.wertImKnoten(knotenNr));
								// A negative result encodes the first differing position; for
								// example -4 gives 3 equal leading characters.
								int anzahlGleichHier = -positionErsteAbweichung - 1;
								// 0 counts as not yet set, so a candidate with no common
								// characters does not hold the minimum at 0.
								if (anzahlGleicheStellen == 0) {
									anzahlGleicheStellen = anzahlGleichHier;
								} else {
									anzahlGleicheStellen = M.minSpezial(anzahlGleicheStellen, anzahlGleichHier);
								}
								if (anzahlGleicheStellen > 0) {
									int positionZspezial = positionErstesVorkommenInZeifo(adrVorgabe,
											zSpezialZeichenFuerTexte);
									// The common part ends before the first
									// zSpezialZeichenFuerTexte; at position 5 at most 4 characters
									// stay.
									if (positionZspezial > 0) {
										anzahlGleicheStellen = M.minSpezial(anzahlGleicheStellen, positionZspezial - 1);
									}
								}
							}
							if (aufgerufenVonPfeilTiefBeiBereichGruenAusSPEZIAL && !nachTasteKorr
									&& !E.istFolgeereignis() && bereichGruenIstAktiv()) {
								// gemeinsame Sonderzeichen der Vorgabe automatisch eintippen
								int pos = laengeZeifo(zf);
								// Types the Vorgabe's characters after the current input as long
								// as they are special characters, stopping at the first other
								// character.
								while (pos != anzahlGleicheStellen) {
									pos++;
									int adresse = Ba.wertImKnoten(knotenNrVorgabe);
									byte z = z(adresse, pos);
									if (!Z.istSonderZeichen(z)) {
										break;
									}
									E.setzeNaechstesZeichen(z);
								}
							}
						}
					}
				}
				// The first tree that yields candidates ends the search.
				if (anzahlKnotenVorgabe > 0) {
					return;
				}
				esSindZWEIBaeumeVorhandenUndDerERSTEistAktiv = false;
			}
		}
	}

	boolean istNochOderWiederGleich() throws Ausnahme {
		int knotenNrVorhanden = knotenNrVorhanden();
		laengeZeifo(adrAnfangs);
		laengeZeifo(zf);
		anzahlAngebot();
		// True for empty input with no node, or when the node, the empty Angebot and the text all
		// still match the starting state.
		return knotenNrVorhanden == 0 && laengeZeifo(zf) == 0 || knotenNrVorhanden > 0
				&& (knotenNrVorgabe == 0 || knotenNrVorhanden == knotenNrVorgabe) && anzahlAngebot() == 0
				&& !editINNERHALBaktiv() && laengeZeifo(adrAnfangs) == laengeZeifo(zf)
				&& vergleiche(adrAnfangs, zf) == 0;
	}

	boolean inhaltAdrMarkiertUndZfIstGleich() throws Ausnahme {
		int adrMarkiert = adrVorgabe();
		return laengeZeifo(zf) == laengeZeifo(adrMarkiert) && vergleiche(zf, adrMarkiert) == 0;
	}

	int fallsWertGueltigDannErhoeheBzwErniedrigeUmEins(int wert, boolean erniedrige) {
		// Negative values mark "no value" and pass unchanged: 5 becomes 6 or 4, -1 stays -1.
		return wert >= 0 ? wert + (!erniedrige ? 1 : -1) : wert;
	}

	boolean knotenNrIstDoppeltImSatz(int knotenNr, int satzNr) throws Ausnahme {
		boolean bReturn = false;
		Sa saTmp = Sa.holeSammlungDauerUndLeere();
		// The active record is read from saSatz, every other one from sasaKnotenNrnFuerSaetze.
		if (satzNr == satzNoAktiv) {
			saTmp.setzeAus(saSatz);
		} else {
			Sa sa = Sa.holeInSasaAnStelle(sasaKnotenNrnFuerSaetze, satzNr);
			saTmp.setzeAus(sa);
			Sa.ggfsSetzeDannGibFrei(sa);
		}
		// Only positions after the first occurrence are searched, so true means the node occurs at
		// least twice.
		int positionKnoten = saTmp.positionErstesVorkommen(knotenNr);
		int i0 = positionKnoten + 1;
		int i9 = saTmp.laenge();
		for (int i = i0; i <= i9; i++) {
			if (saTmp.wertAn(i) == knotenNr) {
				bReturn = true;
			}
		}
		Sa.gibSammlungDauerFrei(saTmp);
		return bReturn;
	}

	void ggfsEntferneSatzAusKnoten(int knotenNr, int satzNr) throws Ausnahme {
		// The record stays listed for the node while another occurrence in it still refers to the
		// node; record 0 is skipped.
		if (satzNr > 0 && !knotenNrIstDoppeltImSatz(knotenNr, satzNr)) {
			entferneInSasaAusSaAnStelleDenWert(Ba.sasaSatzNrnFuerKnoten, knotenNr, satzNr);
		}
	}

	boolean adminIstAktiv() {
		return einlesenIstImGang(4) || feldNo == feldNoAdminFeld || adminIstEingeschaltet;
	}

	boolean keinErmittleVorgabeFuer(int adresse) throws Ausnahme {
		boolean ergebnis = false;
		if (!adminIstAktiv()) {
			byte z1 = z(adresse, 1);
			// eine mit 0 beginnende Ziffernfolge wird wie eine Vorwahl behandelt
			boolean istWieVorwahl = false;
			if (z1 == Z.zNull()) {
				z(adresse, 2);
				z(adresse, 3);
				z(adresse, 3);
				if (Z.istZiffer(z(adresse, 2)) && Z.istZiffer(z(adresse, 3)) && Z.istZiffer(z(adresse, 4))) {
					istWieVorwahl = true;
				} else {
					istWieVorwahl = false;
				}
			}
			// True for a leading digit unless it looks like a Vorwahl ("0" and three digits), and
			// for a leading special character other than dot, @ and space.
			if (Z.istZiffer(z1) && !istWieVorwahl
					|| Z.istSonderZeichen(z1) && z1 != Z.zPunkt() && z1 != Z.zInternetAt() && z1 != Z.zLeer()) {
				ergebnis = true;
			}
		}
		return ergebnis;
	}

	boolean zeigeZUSAETZLICHEgleicheStellenAn() {
		return anzahlZUSAETZLICHEgleicheStellen >= 3;
	}

	boolean listeDirektNachAdminFeldIstAktiv() throws Ausnahme {
		return false;
	}

	int baumNrDatenOderAdmin() {
		// Tree 1 is admin, tree 2 data.
		return !adminIstAktiv() ? 2 : 1;
	}

	boolean zeichenIstUnzulaessig(int tNo, int fNo, byte z) throws Ausnahme {
		Z.character(z);
		return !Z.istDatenZeichen(z);
	}

	byte erstesZeichen(int zeifo) {
		return z(zeifo, 1);
	}

	byte letztesZeichen(int zeifo) {
		return z(zeifo, laengeZeifo(zeifo));
	}

	byte zVorangehend() {
		return z(zf, positionZeiger());
	}

	byte zVORvorangehend() {
		return z(zf, positionZeiger() - 1);
	}

	void ggfsWerfeAusnahme(boolean bedingung) throws Ausnahme {
		// Raises only while dat files are being read in.
		if (bedingung && einlesenIstImGang(0)) {
			throw new Ausnahme(className, "fehlerhafte \u00c4nderung an dat-Dateien", (byte) 2);
		}
	}

	byte zErstes(int zeifo) {
		return z(zeifo, 1);
	}

	boolean fNoIstGroesserGleichFeldNoAbDerBerechnetWird(int fNo) {
		// 0 means no field is calculated.
		return feldNoAbDerBerechnetWird > 0 && fNo >= feldNoAbDerBerechnetWird;
	}

	boolean zeichenKontextabhaengigNichtZugelassen(byte z) throws Ausnahme {
		boolean zugelassen = true;
		int laengeZf = laengeZeifo(zf);
		zVorangehend();
		zVORvorangehend();
		boolean nichtZugelassen = false;
		if (!nichtZugelassen && laengeZf == 1) {
			byte zErstes = zErstes(zf);
			if (Z.istSonderZeichen(zErstes)) {
				// A single special character is refused unless it is the date or "jedes" sign of a
				// field with Sonderbedeutung, or an operator in a calculated field; only the
				// entries 1 to 3 of zZeichenMitSonderbedeutung then actually block it.
				if ((feldNoMitSonderbedeutung(3) <= 0 || zErstes != K.zZeichenDatum && zErstes != K.zZeichenJedes)
						&& (!fNoIstGroesserGleichFeldNoAbDerBerechnetWird(feldNo) || !Z.istOperatorzeichen(zErstes))) {
					zugelassen = false;
				}
				if (!zugelassen) {
					int i9 = 3;
					for (int i = 1; i <= i9; i++) {
						if (zErstes == zZeichenMitSonderbedeutung[i]) {
							nichtZugelassen = true;
							break;
						}
					}
				}
			}
		}
		// Letters are never accepted in date fields.
		if (!nichtZugelassen && betrachteAlsFeldFuerDatum(feldNo) && Z.istBuchstabe(z)) {
			nichtZugelassen = true;
		}
		return nichtZugelassen;
	}

	void tippeStringEin(String s) throws Ausnahme {
		int i9 = meineLaenge(s);
		for (int i = 1; i <= i9; i++) {
			char c = meinCharAt(s, i);
			byte z = Z.z(c);
			E.setzeNaechstesZeichen(z);
		}
	}

	void beendeListe() throws Ausnahme {
		anzahlEintraegeInListe = 0;
		nrInListe = 0;
		listeWurdeAutomatischAusgeloest = false;
		fuer_AdminListe_Ortsteile_bzw_Strassen = false;
	}

	void verlasseZustand(byte zustandAlt, byte zustandNeu) throws Ausnahme {
		if (zustandAlt == 1 && zustandNeu != 1) {
			auswahlIstAktiv = false;
			sonderbaumBeiDIESEMeditNichtMehrAktivierenSPEZIALsONder = false;
		} else if (zustandAlt == 2) {
			anzahlZeichenVonRechtsZEIGER = 0;
			ermittleKnotenNrVorgabe(0, false);
		} else if (zustandAlt == 4) {
			beendeListe();
		}
	}

	int adrAnfangs() throws Ausnahme {
		int knotenNr = knotenNrVorhanden();
		return Ba.wertImKnoten(knotenNr);
	}

	void loescheKnotenNrVorgabeUndSaMarkiertBisFeldNoMinusEins() throws Ausnahme {
		setzeVorgabeZurueck();
		verkuerzeSaVorgabeMarkiertBisFeld(feldNo - 1);
	}

	boolean ggfslLoescheKnotenNrVorgabeBzwBeendeListe() throws Ausnahme {
		boolean listeAktiv = listeAktiv();
		if (listeAktiv) {
			geheInFreieZeileNachSatz();
		}
		boolean ergebnis;
		if (!listeAktiv && (knotenNrVorgabe <= 0 || laengeMarkiert() <= 0)) {
			ergebnis = false;
		} else {
			loescheKnotenNrVorgabeUndSaMarkiertBisFeldNoMinusEins();
			ergebnis = true;
		}
		return ergebnis;
	}

	int wertSaVorgabeMarkiertFuerStelleBeiFeldNr(int fNr) throws Ausnahme {
		int stelle = stelleFuerVorgabe(fNr);
		return saVorgabeMarkiertBeiAuswahlUndLeeremFeld.wertAn(stelle);
	}

	void setzeNachPunkt(boolean wert) {
		nachPunkt = wert;
	}

	void setzeNachBindestrich(boolean wert) {
		// The setters cascade: setting nachLeer clears nachBindestrich, which clears nachPunkt, so
		// each separator resets the ones ranked after it.
		nachBindestrich = wert;
		setzeNachPunkt(false);
	}

	void setzeNachLeer(boolean wert) {
		nachLeer = wert;
		setzeNachBindestrich(false);
	}

	/**
	 * Returns 0 when the feature is off or the input does not start with a space. Check mode
	 * returns 1 or 2, or 0 on an unexpected character; processing mode always returns 0 after
	 * adding characters.
	 */
	byte berechneUndVerarbeiteOeffnungszeiten(boolean nurPruefenAufInhalt) throws Ausnahme {
		int i;
		if (!Ein.sonderbehandlungOeffnungszeiten_beiLang) {
			i = 0;
		} else {
			int laengeZf = laengeZeifo(zf);
			boolean erstesZeichenIstLeerzeichen;
			if (z(zf, 1) == Z.zLeer()) {
				erstesZeichenIstLeerzeichen = true;
			} else {
				erstesZeichenIstLeerzeichen = false;
			}
			if (laengeZf != 0 && erstesZeichenIstLeerzeichen) {
				if (laengeZf != 1 || !nurPruefenAufInhalt) {
					byte anzahlSonderzeichen = 0;
					byte anzahlZiffern = 0;
					boolean vorDemErstenLeerzeichenNichtNurEINZELNEziffern = false;
					boolean erstesLeerzeichenKamVor = false;
					byte anzahlBuchstaben = 0;
					setzeNachLeer(false);
					int i0 = 2;
					int positionVORletztes = laengeZf - 1;
					int i9;
					// Check mode scans up to the last character, processing mode stops before it.
					if (!nurPruefenAufInhalt) {
						i9 = positionVORletztes;
					} else {
						i9 = laengeZf;
					}
					for (int i1 = i0; i1 <= i9; i1++) {
						byte z = z(zf, i1);
						if (z == Z.zLeer()) {
							anzahlSonderzeichen++;
							setzeNachLeer(true);
							erstesLeerzeichenKamVor = true;
						} else if (z == Z.zBindestrich()) {
							anzahlSonderzeichen++;
							setzeNachBindestrich(true);
						} else if (z == Z.zPunkt()) {
							anzahlSonderzeichen++;
							setzeNachPunkt(true);
						} else if (z == Z.zKomma()) {
							anzahlSonderzeichen++;
						} else if (Z.istZiffer(z)) {
							anzahlZiffern++;
							if (!vorDemErstenLeerzeichenNichtNurEINZELNEziffern && !erstesLeerzeichenKamVor) {
								// Position 1 is the space, so the preceding character always
								// exists.
								byte zVorangehend = z(zf, i1 - 1);
								vorDemErstenLeerzeichenNichtNurEINZELNEziffern = Z.istZiffer(zVorangehend);
							}
						} else if (Z.istBuchstabe(z)) {
							anzahlBuchstaben++;
						} else if (nurPruefenAufInhalt) {
							return 0;
						}
					}
					if (nurPruefenAufInhalt) {
						// 2 means digits exist and before the first space they stood only singly.
						return !vorDemErstenLeerzeichenNichtNurEINZELNEziffern && anzahlZiffern > 0 ? (byte) 2
								: (byte) 1;
					}
					if (nachPunkt) {
						byte zVORletztes = z(zf, positionVORletztes);
						// A dot right before the last character is followed by a zero.
						if (zVORletztes == Z.zPunkt()) {
							E.z = Z.zNull();
							E.verarbeite();
						}
					}
					// naechstes Trennzeichen je nach bisher eingegebenen Trennzeichen ergaenzen
					byte zFolge = 0;
					// After a space a dot follows, after a dot a hyphen, after both again a space.
					if (nachLeer) {
						if (!nachPunkt) {
							zFolge = Z.zPunkt();
						} else if (!nachBindestrich) {
							zFolge = Z.zBindestrich();
						} else {
							zFolge = Z.zLeer();
						}
					}
					if (zFolge > 0) {
						E.z = zFolge;
						E.verarbeite();
					}
					return 0;
				}
				i = 1;
			} else {
				i = 0;
			}
		}
		return (byte) i;
	}

	boolean istNochKeinOderSOEBENneuAngelegterSatz(int satzNo) {
		// Record 0, or one past the last stored record, counts as new.
		return satzNo == 0 || satzNo == sasaKnotenNrnFuerSaetze.laenge() + 1;
	}


	void setze_navigierenDurchAngebot_zurueck() {
		navigierenDurchAngebotPerPfeilTiefHatBegonnen = false;
		saknotenNrVorgabeVORHERbeiPfeilTiefundDIESEMzf.leere();
	}


	boolean knotenEnthaeltNurDIESeineZeichen(int knotenNr, byte zeichen) throws Ausnahme {
		int adr = Ba.wertImKnoten(knotenNr);
		// True only for a text of exactly one character.
		return laengeZeifo(adr) == 1 && z(adr, 1) == zeichen;
	}

	boolean knotenEnthaeltNurZeichenMitSonderbedeutung(int knotenNr) throws Ausnahme {
		// the special characters are stored at positions 1 to 3
		for (int i = 1; i <= 3; i++) {
			if (knotenEnthaeltNurDIESeineZeichen(knotenNr, zZeichenMitSonderbedeutung[i])) return true;
		}
		return false;
	}

	


	
	void ggfs_berechneSonderbaumFuer_knotenNrLieferant(int knotenNrLieferant, boolean waehrendBearbeitungSatz) throws Ausnahme {
		if (einlesenIstImGangFuerDatenOderAdmin()) return;

		// 0 means the supplier is the first node of the record being edited.
		if (knotenNrLieferant == 0) knotenNrLieferant = saSatz.wertAn(1);

		if (knotenNrLieferant == knotenNrLieferant_fuerSonderbaum) return;

		// Cleared before rebuilding, so an early return for an empty tree leaves no supplier
		// cached and the next call rebuilds.
		knotenNrLieferant_fuerSonderbaum = 0;

		int baumNr = 10;

		Ba.leereBaum(baumNr);

		int satzNr = Ba.satzNrStammdaten(knotenNrLieferant);
		Sa sa;
		if (!waehrendBearbeitungSatz) sa = Sa.holeInSasaAnStelle(sasaKnotenNrnFuerSaetze, satzNr);
		else sa = saSatz;

		boolean abHierArtikel = false;

		int knotenNr;
		for (int i = 1, imax = sa.laenge(); i <= imax; i++) {
			knotenNr = sa.wertAn(i);

			// Only nodes after the marker node of the supplier's record go into the tree.
			if (!abHierArtikel) {
				if (knotenNr_EnthaeltNur_Punkt_und_SonderGrossbuchstabe(knotenNr, (byte) 2)) abHierArtikel = true;
			} else {
				fuegeEinInSonderbaum(baumNr, knotenNr);
			}
		}

		// Only a record fetched from sasaKnotenNrnFuerSaetze is released; saSatz belongs to the
		// running edit.
		if (!waehrendBearbeitungSatz) Sa.ggfsSetzeDannGibFrei(sa);

		if (Ba.baumIstLeer(10)) return;

		// Global nodes starting with a point are added only when the record supplied at least one
		// node.
		for (int i = 1, imax = saKnotenNrn_Global.laenge(); i <= imax; i++) {
			knotenNr = saKnotenNrn_Global.wertAn(i);
			int adr = Ba.wertImKnoten(knotenNr);
			if (z(adr, 1) == Z.zPunkt())
				fuegeEinInSonderbaum(baumNr, knotenNr);
		}

		knotenNrLieferant_fuerSonderbaum = knotenNrLieferant;

		lieferant_fuerSonderbaum_wurdeMINDESTENSeinmalBeiAUSGABENangewendet = false;
	}
	
	void setzeZustand(byte z) throws Ausnahme {
		// The old state is left before anything of the new state is set up.
		verlasseZustand(zustand, z);

		boolean vorgabePer_satzNoInListeVorher = false;

		// Entering state 0 clears the previous subtotal value; state 3 stores the numeric value of
		// the current field.
		if (sondergrossbuchstabe == 3 && feldNo > 3) {
			if (z == 0) zahlenwertFuerZwischensumme_Vorher = 0;

			else if (z == 3) {
				int knotenNr = knotenNrVorhanden(feldNo);
				ggfsErmittleZahlenwertUndAnzahlStellenNachKomma(feldNo, knotenNr, false);
				zahlenwertFuerZwischensumme_Vorher = zahlenwert_Ausgabe;
			}
		}

		boolean demo_J_aktiv_undNochKeine_konfigurationsdaten_ermittelt = Demo_J.status_anfaenglich < 3;

		if (z == 0) {
			if (!setze_letztes_NichtSonderzeichen_War_Ziffer_bei_listeAktivSPEZIAL && (!letztes_NichtSonderzeichen_War_Ziffer_VorherSPEZIAL || feldWurdeEingefuegtSPEZIAL || feldNo != feldNoVorher) && !demo_J_aktiv_undNochKeine_konfigurationsdaten_ermittelt) letztes_NichtSonderzeichen_War_Ziffer = false;
		}

		else if (z == 3) {
			int adr = Ba.wertImKnoten(knotenNrVorhanden());
			int l = laengeZeifo(adr);
			ggfsZeichenfolgeFuerMappingAuswerten(adr, l, l, true, true);
		}

		if (z == 0 || z == 3) {
			setzeVorgabeZurueck();
			setze_navigierenDurchAngebot_zurueck();

			positionErstesNichtformelzeichen = 0;

			int fNoSonder = feldNoMitSonderbedeutung(3);

			// take the default from the corresponding field of the previous record in the list
			if (!keine_vorgabePer_satzNoInListeVorher_SPEZIAL && satzNoInListeVorher > 0 && istNochKeinOderSOEBENneuAngelegterSatz(satzNoAktiv) && fNoSonder > 0 && feldNo > fNoSonder + 1) {

				Sa sa = Sa.holeInSasaAnStelle(sasaKnotenNrnFuerSaetze, satzNoInListeVorher);

				int d = 0;
				// fNoSonder is already known to be positive here, so d is the index before the
				// special field.
				if (fNoSonder > 0) d = fNoSonder - 1;
				int knotenNrFeldNoSpezial_satzNoInListeVorher = sa.wertAn(d + 1);

				if (knotenEnthaeltNurDIESeineZeichen(knotenNrFeldNoSpezial_satzNoInListeVorher, zZeichenMitSonderbedeutung[3])) {

					int knotenNrFeldNoSpezial_satzAktuell = knotenNrVorhanden(d + 1);
					int fNo = feldNo;
					// If the current record lacks the special field, its field numbers are one
					// lower than in the previous record.
					if (!knotenEnthaeltNurDIESeineZeichen(knotenNrFeldNoSpezial_satzAktuell, zZeichenMitSonderbedeutung[3])) fNo--;
					int knotenNr = sa.wertAn(fNo);

					// Once the previous record's field matches the current marker node, this and
					// all later fields read one position further on.
					if (vorgabePer_satzNoInListeVorher_abJetztFuerEinFeldnoPlusEins || knotenNr == knotenNrFeldNoSpezial_satzAktuell) {
						knotenNr = sa.wertAn(fNo + 1);
						vorgabePer_satzNoInListeVorher_abJetztFuerEinFeldnoPlusEins = true;
					}

					if (!istBeiModusDateiAdminKnoten(knotenNr)) {

						if (!vorgabePer_satzNoInListeVorher_wurdeErstmalsDurchgefuehrt && !satzNoInListeVorher_WarERSTERsatzInListe) {

							vorgabePer_satzNoInListeVorher_wurdeErstmalsDurchgefuehrt = true;

							satzNoFuer_vorgabePer_satzNoInListeVorher = satzNoInListeVorher;

							int fNo_ggfsUhrzeit = feldNo - 1;
							if (betrachteAlsFeldFuerUhrzeit(fNo_ggfsUhrzeit)) {
								int knotenNr_ggfsUhrzeit = knotenNrVorhanden(fNo_ggfsUhrzeit);
								if (K.siehtWieUhrzeitAus(knotenNr_ggfsUhrzeit)) satzNoFuer_vorgabePer_satzNoInListeVorher = satzNoInListeVorher;
							}
						}

						if (satzNoFuer_vorgabePer_satzNoInListeVorher > 0) {
							setzeSonderzustand(20);
							satzNoFuer_vorgabePer_satzNoInListeVorher = 0;

							knotenNrVorgabe = knotenNr;
							vorgabePer_satzNoInListeVorher = true;
							Ba.wertImKnoten(knotenNrVorgabe);
						}
					}
				}
				Sa.ggfsSetzeDannGibFrei(sa);
			}
			// The SPEZIAL suppression lasts for a single entry into state 0 or 3.
			keine_vorgabePer_satzNoInListeVorher_SPEZIAL = false;

			ggfsBerechne_saResul_Zwischensumme_etc();
		}

		boolean adminIstEingeschaltetNICHTaendernSPEZIAL = false;

		if (z == 0) {
			leereZeifo(zf);

			if (!adminIstEingeschaltet && satzNoAktiv == 0 && !einlesenIstImGang(4) && !vorgabePer_satzNoInListeVorher) {
				int fNo;
				if (!mehrfachumbenennungIstImGangSONDER) fNo = feldNo;
				else fNo = feldNo - 1;
				knotenNrVorgabe = wertSaVorgabeMarkiertFuerStelleBeiFeldNr(fNo);

				if (knotenNrVorgabe > 0) {
					adminIstEingeschaltet = istBeiModusDateiAdminKnoten(knotenNrVorgabe);
					// Keeps the admin flag just taken from the default from being cleared further
					// down in this call.
					adminIstEingeschaltetNICHTaendernSPEZIAL = true;

					int posErstesZeichenMarkiert = 1;
					ggfsSetze_letztes_NichtSonderzeichen_War_Ziffer(adrVorgabe(), posErstesZeichenMarkiert, z);
				}
			}

			int fNr = feldNo - 1;
			// Uses the field after the current one unless the current field is the last, in which
			// case the one before is used.
			if (fNr < letzteFeldNoImSatz()) fNr = feldNo + 1;
			int knotenNr = knotenNrVorhanden(fNr);
			Ba.wertImKnoten(knotenNr);

			if (!einlesenIstImGangFuerDatenOderAdmin() && (fNoIstGroesserGleichFeldNoAbDerBerechnetWird(feldNo) && (!sondergrossbuchstabeAktiv(3, 0) || feldNo != 4) && positionErstesNichtformelzeichen == 0 && (!istAusgabenfeld() || z != 0)

			|| sondergrossbuchstabeAktiv(3, 0) && feldNo == 3 || sondergrossbuchstabeAktiv(5, 0))) {
				letztes_NichtSonderzeichen_War_Ziffer = true;
			}

		} else if (z == 2) {
			setzeVorgabeZurueck();

		} else if (z == 3) {
			setzeZeifoAusAdresse(zf, adrAnfangs());
			if (!adminIstEingeschaltetNICHTaendernSPEZIAL) adminIstEingeschaltet = false;

			ermittleKnotenNrVorgabe(0, false);

			ggfsSetze_letztes_NichtSonderzeichen_War_Ziffer(zf, positionZeiger(), z);

		} else if (z == 4) {
			leereZeifo(zf);
			letztes_NichtSonderzeichen_War_Ziffer = false;
		}

		int knotenNrVorhanden = knotenNrVorhanden();
		if (z != 4) {
			// Leaving the node or field clears the admin flag, except in state 4, whose node is
			// not remembered.
			if (knotenNrVorhanden != knotenNrVorhandenBeiLetztemSetzeZustand || feldNoVorher != feldNo) if (!adminIstEingeschaltetNICHTaendernSPEZIAL) adminIstEingeschaltet = false;
		}
		if (z != 4) knotenNrVorhandenBeiLetztemSetzeZustand = knotenNrVorhanden;

		zustand = z;

		// Back in the starting state, digit tracking is reset once the Demo_J configuration data
		// are known.
		if (programmIstImAusgangszustand() && !demo_J_aktiv_undNochKeine_konfigurationsdaten_ermittelt) letztes_NichtSonderzeichen_War_Ziffer = false;
	}
	
	boolean programmIstImAusgangszustand() throws Ausnahme {
		return zustand == 0 && feldNo == 1 && saSatz.laenge() == 0 && satzNoAktiv == 0;
	}

	public void meinAppend(StringBuffer sb, char ch) {
		// '\0' is never written, so a control key without a protocol character adds nothing.
		if (ch != '\0') sb.append(ch);
	}

	public void meinAppend(char ch) {
		meinAppend(Sp.sbSpeicher, ch);
	}

	public int meinCompare(String s1, String s2) {
		return s1.compareTo(s2);
	}

	public int meinCompareToIgnoreCase(String s1, String s2) {
		return s1.compareToIgnoreCase(s2);
	}

	
	void setzeCharacterImSpeicher(char z) throws Ausnahme {
		meinAppend(z);
	}

	void setzeZeichenFuerZeilenWechsel(StringBuffer sb) throws Ausnahme {
		meinAppend(sb, '\r');
		meinAppend(sb, '\n');
	}

	void setzeZeichenFuerZeilenWechsel() throws Ausnahme {
		StringBuffer sb = Sp.sbSpeicher;

		meinAppend(sb, '\r');
		meinAppend(sb, '\n');
	}

	void setzeZeichenFuer(int taste) throws Ausnahme {
		char z = T.protokollCharacterFuerSteuertasten(taste);
		meinAppend(z);
	}

	int laengeStringBuffer(StringBuffer sb) {
		return sb.length();
	}

	
	// pos is 1-based; out of range gives '\0'
	char meinCharAt(StringBuffer sb, int pos) {
		if (pos >= 1 && laengeStringBuffer(sb) >= pos) return sb.charAt(pos - 1);
		return 0;
	}

	void loescheStringBuffer(StringBuffer sb) {
		sb.delete(0, laengeStringBuffer(sb));
	}

	boolean modusDateiDatenOderAdmin(byte modusDatei) {
		return modusDatei == 1 || modusDatei == 4;
	}

	boolean modusDateiExport(byte modusDatei) {
		return modusDatei == 5 || modusDatei == 6 || modusDatei == 7;
	}


	boolean istAdminFeldSuper(int fNr) {
		boolean b = false;
		if (feldNoAdminFeld != 0 && anzahlSupersAktiv != 0) {
			// The supers are the anzahlSupersAktiv fields just before the admin field, e.g. admin
			// field 8 with 3 supers gives fields 5 to 7.
			int fNrBis = feldNoAdminFeld - 1;
			int fNrVon = fNrBis - anzahlSupersAktiv + 1;
			if (fNr >= fNrVon && fNr <= fNrBis) b = true;
		}
		return b;
	}

	
	void exportiereKnoten(byte modusDatei, int knotenNr, int knotenNrExportiertVorher) throws Ausnahme {
		int adr = Ba.wertImKnoten(knotenNr);

		
		if (knotenNrExportiertVorher > 0) {
			// A previously exported node lets the shortened form replace the node's own text.
			if (ggfsVerwendeAdresseFuerVerkuerzteDarstellung(knotenNr, knotenNrExportiertVorher, false)) adr = zfVerkuerzteDarstellung;
		}

		int l = laengeZeifo(adr);

		boolean nichtExportieren = false;

		if (modusDateiExport(modusDatei)) {
		}

		if (!nichtExportieren) {

			if (modusDateiExport(modusDatei) && setzeTrennzeichenVorNaechstemKnoten) {
				meinAppend(';');
				anzahlTrennCharacterProZeile++;
				if (nurMessung_AnzahlTrennCharacterProZeileMaxSPEZIAL && anzahlTrennCharacterProZeile > anzahlTrennCharacterProZeileMax) anzahlTrennCharacterProZeileMax = anzahlTrennCharacterProZeile;
			}

			boolean exportAusserALaDaten = modusDateiExport(modusDatei) && modusDatei != 5;
			boolean ergaenzen = false, ergaenzenHinten = false;
			byte zAnf;

			
			zAnf = Z.zAnfuehrungszeichen();

			// an odd number of quote characters gets a matching one added at the front or the back
			if (exportAusserALaDaten) {
				int anzahl = anzahlVorkommenInZeifo(adr, zAnf);
				ergaenzen = M.istUngerade(anzahl);
				if (ergaenzen) {
					
					// With an odd quote count and a quote as the last character, the extra quote
					// goes before the first character, unless the text also starts with a quote.
					// In that case nothing is added.
					if (letztesZeichen(adr) == zAnf) {

						if (erstesZeichen(adr) == zAnf) ergaenzen = false;
					}
					
					else ergaenzenHinten = true;
				}

			}
			for (int k = 1; k <= l; k++) {
				byte z = z(adr, k);

				if (exportAusserALaDaten) {
					
					// In export modes other than 5, output of the node stops at the special text
					// character.
					if (z == zSpezialZeichenFuerTexte) break;
					
					if (ergaenzen && !ergaenzenHinten && k == 1) {
						char ch = Z.character(zAnf);
						setzeCharacterImSpeicher(ch);
					}
				}

				// Modes 6 and 7 may drop only a leading space, and only when
				// fuehrendesLeerzeichenErlaubt is set.
				if (!(fuehrendesLeerzeichenErlaubt && (modusDatei == 6 || modusDatei == 7) && k == 1 && z == Z.zLeer())) {
					char ch = Z.character(z);
					setzeCharacterImSpeicher(ch);
				}
			}

			if (ergaenzen && ergaenzenHinten) {
				char ch = Z.character(zAnf);
				setzeCharacterImSpeicher(ch);
			}

			if (modusDatei == 5 && istBeiModusDateiAdminKnoten(knotenNr)) {
				char ch = Z.character(zSpezialZeichenFuerTexte);
				setzeCharacterImSpeicher(ch);
			}

			if (modusDatei == 1 && istBeiModusDateiAdminKnoten(knotenNr)) {
				char ch = Z.character(zSpezialZeichenFuerTexte);
				setzeCharacterImSpeicher(ch);
			}

			if (modusDateiDatenOderAdmin(modusDatei)) {
				if (zeilenwechselNICHTdurchSemikolonErsetzenSONDER) {
					setzeZeichenFuerZeilenWechsel();
				} else {
					setzeCharacterImSpeicher(';');
				}
			}

			// Once set, every later node exported in modes 5 to 7 is preceded by ';'; this method
			// never clears it.
			setzeTrennzeichenVorNaechstemKnoten = true;

		} 

	}

	boolean bereichIstLeer(int nrBereich) throws Ausnahme {
		int zVon = saTeilbereichVon.wertAn(nrBereich);
		int zBis = saTeilbereichBis.wertAn(nrBereich);
		return zVon == 0 && zBis == 0;
	}

	boolean nichtLeererBereichIstFuerGERADEnummern(int nrBereich) throws Ausnahme {
		int zVon = saTeilbereichVon.wertAn(nrBereich);
		int zBis = saTeilbereichBis.wertAn(nrBereich);

		// A bound of 0 counts as open, so 0..0 also reads as even; callers check bereichIstLeer
		// first.
		return ((zVon == 0 || !M.istUngerade(zVon)) && (zBis == 0 || !M.istUngerade(zBis)));
	}

	int ggfsErmittleAbweichendesSuper(int knotenNrEvtlStrasse, int knotenNrEvtlHausNr_OderNull) throws Ausnahme {

		int knotenNrSuperAbweichend = 0;

		int adrTmp = Ba.zusatzInfo(knotenNrEvtlStrasse, (byte) 13);
		Sa saBereiche = Sa.holeTemporaerUndSetzeAdresseAuf(adrTmp);

		int anzahlBereiche = saBereiche.laenge();

		if (anzahlBereiche > 0) {
			int nrBereich = 0;

			if (knotenNrEvtlHausNr_OderNull != 0) {

				// number made of the leading digits of the house number
				int zahl = 0;
				int adr = Ba.wertImKnoten(knotenNrEvtlHausNr_OderNull);
				for (int i = 1, imax = laengeZeifo(adr); i <= imax; i++) {
					byte z = z(adr, i);
					if (!Z.istZiffer(z)) break;
					byte wert = Z.ziffernwert(z);
					// Leading digits build the number and stop at the first non-digit, so "12a"
					// gives 12 and "07" gives 7; a house number starting with a non-digit, or "0",
					// gives 0 and no range is searched.
					if (zahl > 0) zahl *= 10;
					zahl += wert;
				}

				if (zahl > 0) {

					// Ranges are tried in the stored order, and the first empty range ends the
					// search. A range fits when the house number's parity matches and it lies
					// within the non-zero bounds, e.g. 14 fits an even range 2..20 but 15 does
					// not.
					for (int i = 1, imax = anzahlBereiche; i <= imax; i++) {
						nrBereich = saBereiche.wertAn(i);
						if (bereichIstLeer(nrBereich)) break;
						boolean ungerade = M.istUngerade(zahl);
						boolean geradeInBereich = nichtLeererBereichIstFuerGERADEnummern(nrBereich);
						boolean passt = true;
						if (ungerade && geradeInBereich) passt = false;
						else if (!ungerade && !geradeInBereich) passt = false;
						if (passt) {
							int zVon = saTeilbereichVon.wertAn(nrBereich);
							if (zVon > 0) {
								if (zahl < zVon) passt = false;
							}
							if (passt) {
								int zBis = saTeilbereichBis.wertAn(nrBereich);
								if (zBis > 0) {
									if (zahl > zBis) passt = false;
								}
							}
							if (passt) break;
						}
					}

					// nrBereich is still the range where the loop stopped, so its super is
					// returned.
					knotenNrSuperAbweichend = saTeilbereichSuper.wertAn(nrBereich);
				}

				
			} else {
				// Without a house number, the super of the last listed range is used.
				nrBereich = saBereiche.wertAn(anzahlBereiche);
				knotenNrSuperAbweichend = saTeilbereichSuper.wertAn(nrBereich);
			}
		}

		// Freed on every path, including when there are no ranges and 0 is returned.
		Sa.gibFreiTemporaer(saBereiche);

		return knotenNrSuperAbweichend;
	}

    Sa saEbenenNrnFuerAdminKnoten;    //für jeden Knoten wird die Ebenennummer eines Knotens abgespeichert: Stadtebene oder Bundeslandebene oder sonstige Führungsknoten; d.h. die Indexwerte sind Knotennummern; verwaltet werden die Führungsknoten auch in saTmpSupers
    Sa saBerechnung_AnzahlStellenHintermKomma;
    int knotenNr_FuerZahlenwert_Ausgabe;
    int zahlenwert_Ausgabe;

    /**
     * Six exports always happen. The placeholder export (0, 0) keeps the position of the fields
     * that follow.
     */
    void exportiereAdressfelder(byte modusDatei) throws Ausnahme {
        if (!vergleicheSonder(knotenNrStrasse, knotenNrOrtsteilBzwStadtviertel, 3)) {
            exportiereKnoten(modusDatei, knotenNrOrtsteilBzwStadtviertel, knotenNrOrt);
        } else {
            exportiereKnoten(modusDatei, 0, 0);
        }
        exportiereKnoten(modusDatei, knotenNrStrasse, 0);
        exportiereKnoten(modusDatei, knotenNrHausNr, 0);
        exportiereKnoten(modusDatei, knotenNrPlz, 0);
        exportiereKnoten(modusDatei, knotenNrOrt, 0);
        exportiereKnoten(modusDatei, knotenNrVorwahlFest, 0);
    }
    
    /**
     * Supers are read in order, so a later admin node overrides an earlier one. Level 1 sets the
     * Ort. Any other positive level sets the Ortsteil and may set the Vorwahl. Every admin node
     * may set the PLZ.
     */
    void werteSupersFuerAdressteilAus() throws Ausnahme {
        int knotenNrSuper;
        int anzahlSupers = saTmpSupers.laenge();
        int nrVorwahlFest;
        int nrPlz;
        int ebenenNrSuper;
        for (int i = 1; i <= anzahlSupers; i++) {
            knotenNrSuper = saTmpSupers.wertAn(i);
            ebenenNrSuper = saEbenenNrnFuerAdminKnoten.wertAn(knotenNrSuper);
            if (ebenenNrSuper > 0) {    //es ist knotenNrSuper ein Führungsknoten
                if (ebenenNrSuper == 1) {
                    knotenNrOrt = knotenNrSuper;
                } else {
                    knotenNrOrtsteilBzwStadtviertel = knotenNrSuper;
                    nrVorwahlFest = Ba.zusatzInfo(knotenNrSuper, (byte)15);
                    if (nrVorwahlFest > 0) {
                        knotenNrVorwahlFest = nrVorwahlFest;
                    }
                }
                nrPlz = Ba.zusatzInfo(knotenNrSuper, (byte)14);
                if (nrPlz > 0) {
                    knotenNrPlz = nrPlz;
                }
            }
        }
    }

    /**
     * A threshold of 0 switches the check off.
     */
    boolean wertIstZuGross(long longWert) {
        boolean zuGross = false;
        if (betragAbsFuerSignalisierungZahlenwertMaxUeberschritten != 0) {
            if (M.abs(longWert) >= M.abs(betragAbsFuerSignalisierungZahlenwertMaxUeberschritten)) {
                zuGross = true;
            }
        }
        return zuGross;
    }

    /**
     * Zero counts as negative here, so an invalid zero becomes the negative threshold.
     */
    int faktorVorzeichen(long wertLong) {
        return wertLong > 0 ? 1 : -1;
    }

    int setzeZahlenwertUngueltig(int wertLong) {
        int wert = betragAbsFuerSignalisierungZahlenwertMaxUeberschritten;
        return wert * faktorVorzeichen(wertLong);
    }

    /**
     * The value is multiplied by 10 deltaAbs times; for example, 15 with deltaAbs 2 gives 1500. A
     * deltaAbs of 0 or less leaves it unchanged.
     */
    int passeWertAnStellenNachKommaAn(int wert, int deltaAbs) {
        int anzahlStellen = deltaAbs;
        for (int i = 1; i <= anzahlStellen; i++) {
            wert *= 10;
        }
        return wert;
    }

    /**
     * If the accumulator is zero, it simply takes over the summand and its decimal places, and the
     * method returns false. Otherwise both values are aligned to the larger number of decimal
     * places before adding. For example, 150 with 1 place plus 25 with 2 places gives 1500 + 25 =
     * 1525 with 2 places.
     */
    boolean addiereZuWi(int zahlenwert, int stellenNachKomma) {    //gesetzt wird wiZahlenwert.n; es wird die Anzahl der Stellen nach dem Komma an wi ("stellenNachKomma") angeglichen 
        int deltaKomma;
        int longKumuliert;
        int longWert;
        boolean summeUndSummandUnterschiedlich = false;
        if (wiZahlenwert.n == 0) {
            wiZahlenwert.n = zahlenwert;
            wistellenNachKomma.n = stellenNachKomma;
        } else {
            longWert = zahlenwert;
            longKumuliert = wiZahlenwert.n;
            deltaKomma = stellenNachKomma - wistellenNachKomma.n;
            if (deltaKomma > 0) {
                longKumuliert = passeWertAnStellenNachKommaAn(longKumuliert, M.abs(deltaKomma));
                wistellenNachKomma.n += M.abs(deltaKomma);
            } else {
                if (deltaKomma < 0) {
                    longWert = passeWertAnStellenNachKommaAn(longWert, M.abs(deltaKomma));
                }
            }
            longKumuliert += longWert;
            WrapInt wiZahlenwert = this.wiZahlenwert;
            // A sum beyond the threshold is replaced by the signed threshold value, which marks it
            // as invalid.
            if (wertIstZuGross(longKumuliert)) {
                longKumuliert = setzeZahlenwertUngueltig(longKumuliert);
            }
            wiZahlenwert.n = longKumuliert;
            summeUndSummandUnterschiedlich = true;
        }
        return summeUndSummandUnterschiedlich;
    }

    int ggfsKaufmaennischeRundung(int fNo, int zahlenwert) throws Ausnahme {
        int zahl = zahlenwert;
        if (sondergrossbuchstabeAktiv(1, fNo)) {
            zahl = M.kaufmaennischeRundung(zahlenwert, (byte)1, (byte)1, false, false);
        }
        return zahl;
    }

    /**
     * This is set only once per run, while still 0, and never when sondergrossbuchstabe is 2.
     */
    void ggfsSetze_feldNoAbDerBerechnetWird(int fNo) {
        if (Ein.mitBerechnungen) {
            if (feldNoAbDerBerechnetWird == 0 && sondergrossbuchstabe != 2) {
                feldNoAbDerBerechnetWird = fNo;
            }
        }
    }

    /**
     * Parses the field text backwards into an integer plus a count of decimal places, collects the
     * operators, and then applies them to a leading number or, if there is none, to the running
     * total of field fNo - 1. Results are written to the per-field arrays indexed by fNo.
     */
    void ggfsErmittleZahlenwertUndAnzahlStellenNachKomma(int fNo, int knotenNr, boolean aufrufVon_bucheEinOderAUS_aus) throws Ausnahme {
        byte z;
        int letzterIndex;
        int ersterIndex;
        int schritt;
        int laenge;
        int adresse;
        int i;
        int zahlenwert = 0;
        int stellenNachKomma = 0;
        int anzahlZiffern = 0;
        int laengeZahl = 0;
        int positionKomma = 0;
        int multiplikator = 0;
        // The operator buffers hold one entry per recorded operator, with index 1 being the
        // rightmost.
        saBerechnung_Operatorzeichen.leere();
        saBerechnung_ZahlenwerteOperation.leere();
        saBerechnung_AnzahlStellenHintermKomma.leere();
        saBerechnung_AnzahlZiffernOperation.leere();
        zahlenwert_Ausgabe = 0;
        adresse = Ba.wertImKnoten(knotenNr);
        int positionLetztesZeichen_Zusatz_Doppelgrossbuchstabe = 0;
        byte modusUeberspringen = 0;
        laenge = laengeZeifo(adresse);
        byte zOperator;
        boolean fuehrenderZahlenwertVorhanden = false;
        positionErstesNichtformelzeichen = 0;
        zOperator_Letzter = 0;
        anzahlOperationen_Letzte = 0;
        menge_Operation_Letzte = 0;
        menge_Operation_StellenNachKomma_Letzte = 0;

        // die Zeichenfolge wird von hinten nach vorne gelesen
        letzterIndex = laenge;
        ersterIndex = 1;
        schritt = -1;
        // Starting one step outside the range means the first increment lands on the last
        // character.
        i = letzterIndex - schritt;
        boolean istZiffer = false;
        boolean operationWirdDurchgefuehrt = false;
        while (true) {
            i += schritt;
            z = z(adresse, i);
            if (modusUeberspringen == 0) {
                // The first uppercase character met from the end marks a two-letter suffix. The
                // suffix is skipped only if another uppercase character and then a blank precede
                // it. Otherwise parsing stops there and the digits already read stand.
                if (positionLetztesZeichen_Zusatz_Doppelgrossbuchstabe == 0) {
                    if (Z.istGross(z)) {
                        positionLetztesZeichen_Zusatz_Doppelgrossbuchstabe = i;
                        continue;
                    }
                }
            }
            if (positionLetztesZeichen_Zusatz_Doppelgrossbuchstabe > 0) {
                if (i == positionLetztesZeichen_Zusatz_Doppelgrossbuchstabe - 1) {
                    if (Z.istGross(z)) {
                        continue;
                    }
                }
                if (i == positionLetztesZeichen_Zusatz_Doppelgrossbuchstabe - 2) {
                    if (z == Z.zLeer()) {
                        positionLetztesZeichen_Zusatz_Doppelgrossbuchstabe = 0;
                        // Once the suffix is removed, no further uppercase character is taken as a
                        // suffix in this call.
                        modusUeberspringen = 3;
                        continue;
                    }
                }
            } else {
                laengeZahl++;
                istZiffer = Z.istZiffer(z);
                if (istZiffer) {
                    // At most 9 digits are read, so the value always fits an int. A tenth digit
                    // turns the value into the overflow marker and stops parsing.
                    if (anzahlZiffern == 9) {
                        zahlenwert = betragAbsFuerSignalisierungZahlenwertMaxUeberschritten;
                        break;
                    } else {
                        anzahlZiffern++;
                        byte ziffernwert = (byte)(z - Z.zNull());
                        if (multiplikator == 0) {
                            multiplikator = 1;
                        } else {
                            multiplikator *= 10;
                        }
                        int produkt = ziffernwert * multiplikator;
                        zahlenwert += produkt;
                    }
                } else {
                    if (z == zOperatorzeichenTrennung) {
                        ggfsSetze_feldNoAbDerBerechnetWird(fNo);
                        positionKomma = i;
                        stellenNachKomma = laengeZahl - 1;
                    } else {
                        if (Z.istOperatorzeichen(z)) {
                            operationWirdDurchgefuehrt = true;
                            if (zahlenwert == 0 && anzahlZiffern == 0) {
                                if (z != zOperatorzeichenMinus) {
                                    operationWirdDurchgefuehrt = false;
                                }
                            }
                            if (operationWirdDurchgefuehrt) {
                                // The raw integer is compared, decimals included, so a discount
                                // written as 10,5 (1050) is dropped as well. A kept discount of 20
                                // becomes a factor of 80 with two extra decimal places: 200 gives
                                // 16000, which reads as 160.00.
                                if (z == zOperatorzeichenRabatt && zahlenwert >= 100) {
                                    operationWirdDurchgefuehrt = false;
                                }
                            }
                            if (operationWirdDurchgefuehrt) {
                                saBerechnung_Operatorzeichen.fuegeHinzu(z);
                                saBerechnung_ZahlenwerteOperation.fuegeHinzu(zahlenwert);
                                saBerechnung_AnzahlStellenHintermKomma.fuegeHinzu(stellenNachKomma);
                                saBerechnung_AnzahlZiffernOperation.fuegeHinzu(anzahlZiffern);
                            }
                            // This reset happens after every operator, recorded or not, so each
                            // operand is read on its own.
                            laengeZahl = 0;
                            positionKomma = 0;
                            anzahlZiffern = 0;
                            stellenNachKomma = 0;
                            zahlenwert = 0;
                            multiplikator = 0;
                        } else {
                            // Any other character ends the formula. Its position is kept, and
                            // everything to its left is ignored.
                            positionErstesNichtformelzeichen = i;
                            break;
                        }
                    }
                }
                // This ends as true only if the leftmost character processed was a digit, meaning
                // a number stands before the first operator.
                fuehrenderZahlenwertVorhanden = istZiffer;
                if (i != ersterIndex) {
                    continue;
                }
            }
            break;
        }
        // Index 1 is the rightmost operator. Any operator other than a hyphen, or any operator at
        // all in field 1, makes this field the start of calculation.
        if (!fNoIstGroesserGleichFeldNoAbDerBerechnetWird(fNo)) {
            letzterIndex = saBerechnung_Operatorzeichen.laenge();
            ersterIndex = 1;
            schritt = 1;
            for (i = ersterIndex; i <= letzterIndex; i += schritt) {
                z = saBerechnung_Operatorzeichen.zeichenAn(i);
                if (z != Z.zBindestrich() || fNo == 1) {
                    ggfsSetze_feldNoAbDerBerechnetWird(fNo);
                    break;
                }
            }
        }
        if (fNoIstGroesserGleichFeldNoAbDerBerechnetWird(fNo)) {
            int zahlenwertOperation;
            byte stellenOperation;
            boolean ergebnisSeparatAnzeigen;
            int anzahlZiffernOperation;
            int anzahlZahlenwerteUngleichNull = 0;
            int anzahlOperationen = saBerechnung_Operatorzeichen.laenge();
            if (anzahlOperationen > 0) {
                // The "_Letzte" fields are filled only when called from booking. Otherwise they
                // keep the zeros set at the start of the call.
                if (aufrufVon_bucheEinOderAUS_aus) {
                    anzahlOperationen_Letzte = anzahlOperationen;
                }
                double ergebnisAlsFloat;
                int stellenErgebnis;
                // Without a leading number, the formula continues from the cumulative value stored
                // for the previous field.
                if (fuehrenderZahlenwertVorhanden) {
                    ergebnisAlsFloat = zahlenwert;
                    stellenErgebnis = stellenNachKomma;
                    if (zahlenwert != 0) {
                        anzahlZahlenwerteUngleichNull++;
                    }
                } else {
                    int fNrVorher = fNo - 1;
                    ergebnisAlsFloat = saZahlenwerteKumuliert.wertAn(fNrVorher);
                    stellenErgebnis = saAnzahlStellenNachKommaKumuliert.wertAn(fNrVorher);
                }
                letzterIndex = anzahlOperationen;
                ersterIndex = 1;
                schritt = -1;
                // Operators were collected right to left, so the highest index is the leftmost
                // one. Walking down applies them left to right, with no precedence. For example, a
                // leading 2, then plus 3, then times 4 gives 20.
                for (i = letzterIndex; i >= ersterIndex; i += schritt) {
                    zOperator = saBerechnung_Operatorzeichen.zeichenAn(i);
                    if (aufrufVon_bucheEinOderAUS_aus) {
                        zOperator_Letzter = zOperator;
                    }
                    zahlenwertOperation = saBerechnung_ZahlenwerteOperation.wertAn(i);
                    stellenOperation = (byte)saBerechnung_AnzahlStellenHintermKomma.wertAn(i);
                    anzahlZiffernOperation = saBerechnung_AnzahlZiffernOperation.wertAn(i);
                    if (zahlenwertOperation != 0) {
                        anzahlZahlenwerteUngleichNull++;
                    }
                    boolean keinRunden = false;
                    boolean aufJedenFallRunden = false;
                    if (zOperator == zOperatorzeichenMal || zOperator == zOperatorzeichenRabatt || zOperator == zOperatorzeichenPerKiloMal) {
                        if (zOperator == zOperatorzeichenRabatt) {
                            zahlenwertOperation = 100 - zahlenwertOperation;
                        } else if (aufrufVon_bucheEinOderAUS_aus) {
                            // The quantity is remembered for multiplication and per-kilo
                            // operators, but not for a discount.
                            menge_Operation_Letzte = zahlenwertOperation;
                            menge_Operation_StellenNachKomma_Letzte = stellenOperation;
                        }
                        ergebnisAlsFloat *= zahlenwertOperation;
                        // For the per-kilo operator, the operand's decimal places are not added.
                        // Instead the product is divided by 1000.
                        if (zOperator != zOperatorzeichenPerKiloMal) {
                            stellenErgebnis += stellenOperation;
                        }
                        if (zOperator == zOperatorzeichenRabatt) {
                            stellenErgebnis += 2;        //Prozentwert: es liegen zwei weitere Stellen NACH dem KOMMA vor
                        } else if (zOperator == zOperatorzeichenPerKiloMal) {
                            ergebnisAlsFloat /= 1000;
                        }
                    } else if (zOperator == zOperatorzeichenMinus || zOperator == zOperatorzeichenPlus) {
                        // A bare minus negates the intermediate result and is never rounded.
                        if (anzahlZiffernOperation == 0 && zOperator == zOperatorzeichenMinus) {
                            ergebnisAlsFloat = -ergebnisAlsFloat;
                            keinRunden = true;
                        } else {
                            if (zOperator == zOperatorzeichenMinus) {
                                zahlenwertOperation = -zahlenwertOperation;
                            }
                            // Plus and minus go through addiereZuWi, so the two operands are first
                            // brought to the same number of decimal places.
                            wiZahlenwert.n = (int)ergebnisAlsFloat;
                            wistellenNachKomma.n = stellenErgebnis;
                            addiereZuWi(zahlenwertOperation, stellenOperation);
                            ergebnisAlsFloat = wiZahlenwert.n;
                            stellenErgebnis = wistellenNachKomma.n;
                        }
                    } else if (zOperator == zOperatorzeichenDurch) {
                        int zp = M.zehnHoch(stellenErgebnis);
                        double dividend = ergebnisAlsFloat / zp;
                        zp = M.zehnHoch(stellenOperation);
                        double divisor = (double)zahlenwertOperation / zp;
                        ergebnisAlsFloat = dividend / divisor;
                        // The quotient is a real value with 0 decimal places. aufJedenFallRunden
                        // forces the rounding step below, which rescales it.
                        stellenErgebnis = 0;
                        aufJedenFallRunden = true;
                    }
                    boolean gesamtbedingungRunden;
                    if (keinRunden) {
                        gesamtbedingungRunden = false;
                    } else if (stellenErgebnis > 0 || aufJedenFallRunden) {
                        gesamtbedingungRunden = true;
                    } else {
                        gesamtbedingungRunden = false;
                    }
                    byte rundenAuf = 2;
                    if (gesamtbedingungRunden) {
                        if (rundenAuf > 0) {
                            // Rounding works on the magnitude and then restores the sign, so
                            // negative values round the same way as positive ones.
                            boolean istNegativ = ergebnisAlsFloat < 0 ? true : false;
                            if (istNegativ) {
                                ergebnisAlsFloat = -ergebnisAlsFloat;
                            }
                            int deltaStellen = stellenErgebnis - rundenAuf;
                            int deltaAbs = M.abs(deltaStellen);
                            if (deltaStellen < 0) {
                                int zp = M.zehnHoch(deltaAbs);
                                ergebnisAlsFloat *= zp;
                                stellenErgebnis += deltaAbs;
                                deltaAbs = 0;
                            }
                            int divisor = M.zehnHoch(deltaAbs);
                            double summand = divisor / 2.0;
                            ergebnisAlsFloat += summand;
                            ergebnisAlsFloat /= divisor;
                            stellenErgebnis -= deltaAbs;
                            if (istNegativ) {
                                ergebnisAlsFloat = -ergebnisAlsFloat;
                            }
                        } else {    //rundenAuf == 0
                            zahlenwert = (int)ergebnisAlsFloat;
                            int j = 1;
                            int j9 = stellenErgebnis;
                            while (j <= j9) {
                                int letzteZiffer = zahlenwert % 10;
                                if (letzteZiffer != 0) {
                                    break;
                                }
                                zahlenwert /= 10;
                                stellenErgebnis--;
                                j++;
                            }
                            ergebnisAlsFloat = zahlenwert;
                        }
                    }
                    // Between operators the intermediate result is always cut back to an int.
                    zahlenwert = (int)ergebnisAlsFloat;
                    stellenNachKomma = stellenErgebnis;
                    ergebnisAlsFloat = zahlenwert;
                }
                Sch.ggfsUnterbrechung();
            }
            // A field holding only a single operator with no digits, and no leading number, leaves
            // all totals and display flags untouched.
            if (!fuehrenderZahlenwertVorhanden) {
                if (anzahlOperationen <= 1) {
                    if (saBerechnung_ZahlenwerteOperation.wertAn(1) == 0) {
                        if (saBerechnung_AnzahlZiffernOperation.wertAn(1) == 0) {
                            return;
                        }
                    }
                }
            }
            int zahlenwertGerundet = ggfsKaufmaennischeRundung(fNo, zahlenwert);
            // This rule applies to a positive result of a single multiplication with a decimal
            // operand, when the supplier text equals zf_Baeckerei. The last digit is rounded up to
            // 5 or to the next 10. For example, 1232 becomes 1235 and 1237 becomes 1240.
            if (zahlenwertGerundet > 0 && saBerechnung_Operatorzeichen.laenge() == 1 && saBerechnung_Operatorzeichen.wertAn(1) == zOperatorzeichenMal && saBerechnung_AnzahlStellenHintermKomma.wertAn(1) > 0) {
                int knotenNrArtikel;
                int knotenNrLieferant;
                int knotenNrVorhanden = knotenNrVorhanden(fNo);
                if (knotenNrVorhanden > 0) {
                    knotenNrArtikel = Ba.knotenNrArtikel(knotenNrVorhanden);
                    knotenNrLieferant = Ba.knotenNrLieferant(knotenNrArtikel);
                    if (knotenNrLieferant > 0) {
                        adresse = Ba.wertImKnoten(knotenNrLieferant);
                        if (vergleiche(adresse, zf_Baeckerei, laengeZeifo(zf_Baeckerei)) == 0) {
                            byte letzteZiffer = (byte)(zahlenwertGerundet % 10);
                            if (letzteZiffer != 0 && letzteZiffer != 5) {
                                byte zielwert;
                                if (letzteZiffer < 5) {
                                    zielwert = 5;
                                } else {
                                    zielwert = 10;
                                }
                                byte aufrundenUm = (byte)(zielwert - letzteZiffer);
                                zahlenwertGerundet += aufrundenUm;
                            }
                        }
                    }
                }

            }
            // A separate result is shown only if the rounding changed the value, or a leading
            // number was combined with at least two nonzero values.
            if ((!fuehrenderZahlenwertVorhanden || anzahlZahlenwerteUngleichNull <= 1) && zahlenwertGerundet == zahlenwert) {
                ergebnisSeparatAnzeigen = false;
            } else {
                ergebnisSeparatAnzeigen = true;
            }
            zahlenwert = zahlenwertGerundet;
            knotenNr_FuerZahlenwert_Ausgabe = knotenNr;
            zahlenwert_Ausgabe = zahlenwert;
            if (ergebnisSeparatAnzeigen) {
                saZahlenwerteErgebnisSeparat.setzeAnStelle(fNo, zahlenwert, true);
                saAnzahlStellenNachKommaErgebnisSeparat.setzeAnStelle(fNo, stellenNachKomma, true);
                saErgebnisAnzeigen.setzeAnStelle(fNo, 1, true);
            }
            // A value with a leading number, or with no operator, is added to the running total. A
            // formula continuing from the previous total replaces that total instead.
            if (anzahlOperationen == 0 || fuehrenderZahlenwertVorhanden) {
                // A running total that already holds the overflow marker stays unchanged. A zero
                // value adds nothing.
                if (!wertIstZuGross(zahlenwertKumuliert) && zahlenwert != 0) {
                    if (!wertIstZuGross(zahlenwert)) {
                        wiZahlenwert.n = zahlenwertKumuliert;
                        wistellenNachKomma.n = stellenNachKommaKumuliert;
                        addiereZuWi(zahlenwert, stellenNachKomma);
                        zahlenwertKumuliert = wiZahlenwert.n;
                        stellenNachKommaKumuliert = wistellenNachKomma.n;
                    } else {
                        zahlenwertKumuliert = setzeZahlenwertUngueltig(zahlenwert);
                    }
                }
            } else {
                zahlenwertKumuliert = zahlenwert;
                stellenNachKommaKumuliert = stellenNachKomma;
            }
            
            saZahlenwerteKumuliert.setzeAnStelle(fNo, zahlenwertKumuliert, true);
            saAnzahlStellenNachKommaKumuliert.setzeAnStelle(fNo, stellenNachKommaKumuliert, true);
            // Sondergrossbuchstabe 3 suppresses this flag. The flag is set only if field fNo - 1
            // was already in the calculation and either an operator occurred or the total changed.
            if (sondergrossbuchstabe != 3 && fNoIstGroesserGleichFeldNoAbDerBerechnetWird(fNo - 1)) {
                if (anzahlOperationen > 0 || saZahlenwerteKumuliert.wertAn(fNo) != saZahlenwerteKumuliert.wertAn(fNo - 1)) {
                    saKumuliertAnzeigen.setzeAnStelle(fNo, 1, true);
                }
            }
        }
    }

    /**
     * Resets all per-run totals and flags, including the start of calculation.
     */
    void initialisiereZahlenwerte() {
        feldNoAbDerBerechnetWird = 0;
        saZahlenwerteKumuliert.leere();
        saAnzahlStellenNachKommaKumuliert.leere();
        zahlenwertKumuliert = 0;
        stellenNachKommaKumuliert = 0;
        saZahlenwerteErgebnisSeparat.leere();
        saAnzahlStellenNachKommaErgebnisSeparat.leere();
        saErgebnisAnzeigen.leere();
        saKumuliertAnzeigen.leere();
        zwischensumme = 0;
        zwischensumme_OHNE_Trinkgeld = 0;
        zahlenwertFuerZwischensumme_Vorher = 0;
        anzahlPositionen_Zwischensumme = 0;
        sa_zwischensumme.leere();
        sa_zwischensumme_OHNE_Trinkgeld.leere();
    }

    void setzeAdminVariableZurueck() {
        feldNoAdminFeld = 0;
        anzahlSupersAktiv = 0;
    }
    
    void setzeFeldNoMitSonderbedeutungZurueck() {
        feldNoMitSonderbedeutung = 0;
        sonderbedeutung = 0;
    }
    
    void setzeFeldNoMitSondergrossbuchstabeZurueck() {
        feldNoMitSondergrossbuchstabe = 0;
        sondergrossbuchstabe = 0;
    }



	int feldNoMitSonderbedeutung; //ggfs 0
	int sonderbedeutung; //ggfs 0
	int feldNoMitSondergrossbuchstabe; //ggfs 0
	int sondergrossbuchstabe; //ggfs 0

	void setzeBesondereFeldNosZurueck(boolean ausserAdminVariable) {
		// Passing true keeps the admin variables.
		if (!ausserAdminVariable) {
			setzeAdminVariableZurueck();
		}
		feldNoAbDerBerechnetWird = 0;
		setzeFeldNoMitSonderbedeutungZurueck();
		setzeFeldNoMitSondergrossbuchstabeZurueck();
	}

	void uebertrageZahlenWertUndAnzahlStellenNachKommaInSammlung(long zahlenwert,
			int stellenNachKomma, Sa sa,
			boolean reihenfolgeAbschliessendNICHTumkehren, boolean anhaengen,
			byte mindestStellenzahlFuerAuffuellenMitFuehrendenNullen) throws Ausnahme  {
		int faktorVorzeichen = faktorVorzeichen(zahlenwert);
		long betragAbsolut = M.abs(zahlenwert);
		// One integer digit, plus the comma and the decimals if there are any. Example:
		// stellenNachKomma 2 gives 4.
		int laengeBetragMin = 1;
		if (stellenNachKomma > 0) {
			laengeBetragMin++;
		}
		laengeBetragMin += stellenNachKomma;
		if (!anhaengen) {
			sa.leere();
		}
		if (zahlenwert!=0 && faktorVorzeichen < 0) {
			sa.fuegeHinzu(Z.zBindestrich());
		}
		boolean wertebereichUeberschritten = wertIstZuGross(betragAbsolut);
		byte zFuellen = 0;
		// An oversized value is written as stars instead of digits, at least three of them. With 2
		// decimals this gives "**,**". The minus sign is still added for a negative value.
		if (wertebereichUeberschritten) {
			betragAbsolut = 0;
			zFuellen = Z.zStern();
			if (laengeBetragMin < 3) {
				laengeBetragMin = 3;
			}
		}
		//Ziffern werden von hinten nach vorn angehaengt, danach wird ggfs die Reihenfolge umgekehrt
		int anzahlUebertragen = 0;
		// Digits are appended from the least significant one, and the comma is inserted once
		// stellenNachKomma digits are written. The loop ends only when the value is used up and at
		// least laengeBetragMin characters are written. Example: 0 with 2 decimals gives four
		// characters, "0,00".
		while(true) {
			if (stellenNachKomma > 0 && anzahlUebertragen == stellenNachKomma) {
				sa.fuegeHinzu(Z.zKomma());
				anzahlUebertragen++;
			} else {
				if (anzahlUebertragen >= laengeBetragMin && betragAbsolut == 0) {
					// Callers chaining several pieces into one collection pass true on every call
					// but the last. The reversal then runs once, at the end of the chain.
					if (!reihenfolgeAbschliessendNICHTumkehren) {
						sa.invertiereReihenfolge();
					}
					if (mindestStellenzahlFuerAuffuellenMitFuehrendenNullen > 0)
					{
						// The length counts the sign and the comma too. If the text is already
						// long enough, the count is zero or negative and nothing is inserted.
						int anzahlFuehrendeNullen = mindestStellenzahlFuerAuffuellenMitFuehrendenNullen - sa.laenge();
						int i9 = anzahlFuehrendeNullen;
						for(int i = 1; i <= i9; i++) {
							sa.fuegeHinzuAnStelleEins(
									Demo_W
											.punkteAnTausenderstellenSowieAuffuellenMitLeerStattNullenSONDER ? (int) Z.zLeer()
													: (int) Z.zNull());
						}
					}
					break;
				} else {
					if (!wertebereichUeberschritten) {
						// This assumes the digit characters follow zNull without gaps, so zNull
						// plus 7 gives the character for 7.
						zFuellen = Z.zNull();
						if (betragAbsolut > 0) {
							int letzteZiffer = (int)(betragAbsolut % 10);
							zFuellen += letzteZiffer;
							betragAbsolut /= 10;
						}
					}
					sa.fuegeHinzu(zFuellen);
					anzahlUebertragen++;
				}
			}
		}
	}

	/**
	 * ermittelt aus dem Wort den Sondergrossbuchstaben.
	 * @param knotenNr
	 * @return 0, falls NICHT vorhanden
	 */
	int sondergrossbuchstabeInKnoten(int knotenNr) throws Ausnahme {
		int adr = Ba.wertImKnoten(knotenNr);
		byte zZweites = z(adr, 2);
		// Only a two-character word made of a point and an uppercase letter qualifies. The table
		// is searched from index 1, so index 0 is never used.
		if (laengeZeifo(adr) == 2 && zErstes(adr) == Z.zPunkt() && Z.istGross(zZweites)) {
			int j9 = 8;
			for(int j = 1; j <= j9; j++) {
				if (zZweites == zSondergrossbuchstabe[j]) {
					return j;
				}
			}
		}
		return 0;
	}

	/**
	 * ermittelt aus dem ersten Zeichen die Sonderbedeutung.
	 * @param knotenNr
	 * @return 0, falls NICHT vorhanden
	 */
	int sonderbedeutungInKnoten(int knotenNr) throws Ausnahme {
		int adr = Ba.wertImKnoten(knotenNr);
		if (laengeZeifo(adr) == 1) {
			byte z = erstesZeichen(adr);

			int j9 = 3;
			for(int j = 1; j <= j9; j++) {
				if (z == zZeichenMitSonderbedeutung[j]) {
					return j;
				}
			}
		}
		return 0;
	}

	boolean esSollSortiertWerden() {
		return (sonderbedeutung==1 || sondergrossbuchstabe==2);
	}

	void schreibeGgfs_saZwischensumme_etc_fort(int fNo_Letzte) throws Ausnahme {
		if (!einlesenIstImGangFuerDatenOderAdmin()) {
			if (knotenNrLieferant_fuer_Zwischensumme > 0) {
				// The collections hold one entry per field from field 4 on, the same offset as
				// pos_fuer_Zwischensumme. Example: fNo_Letzte 7 with 2 entries adds 2 more, giving
				// 4 entries.
				int i9 = fNo_Letzte - sa_zwischensumme.laenge() - 3;
				for(int i = 1; i <= i9; i++) {
					sa_zwischensumme.fuegeHinzu(zwischensumme);
					sa_zwischensumme_OHNE_Trinkgeld.fuegeHinzu(zwischensumme_OHNE_Trinkgeld);
				}
			}
		}
	}

	void ggfsVeraendereZwischensumme(int fNo, int knotenNr, boolean schreibeGgfs_saZwischensumme_etc_fort) throws Ausnahme  {
		boolean zusatzbedingung = true;
		if (feldWurdeEingefuegtSPEZIAL) {
		}
		if (!einlesenIstImGangFuerDatenOderAdmin() && sondergrossbuchstabe==3 && fNo > 3 && zusatzbedingung) {
			if (fNo == feldNo || ggfsZwischenSummeBerechnenSONDER) {
				int knotenNrArtikel = knotenNrArtikel_Stammdaten(knotenNr);
				int knotenNrLieferant = Ba.knotenNrLieferant(knotenNrArtikel);
				boolean fuer_Trinkgeld = (eingabeIstFuerTrinkgeldSPEZIAL && fNo == feldNo) || (knotenNrArtikel == knotenNr_Trinkgeld);
				boolean fuer_Pfand = knotenNrArtikel == knotenNr_Pfand;
				// A new subtotal starts with a new supplier, or after a tip field. Tip and deposit
				// never start one.
				if ((knotenNrLieferant_fuer_Zwischensumme == 0 ||
						knotenNrLieferant_fuer_Zwischensumme != knotenNrLieferant || letztesFeldWar_Trinkgeld) && !fuer_Trinkgeld && !fuer_Pfand) {
					// The finished subtotal is written up to the field before this one, before the
					// sums are reset.
					if (schreibeGgfs_saZwischensumme_etc_fort) {
						schreibeGgfs_saZwischensumme_etc_fort(fNo - 1);
					}
					knotenNrLieferant_fuer_Zwischensumme = knotenNrLieferant;
					zwischensumme = 0;
					zwischensumme_OHNE_Trinkgeld = 0;
					anzahlPositionen_Zwischensumme = 0;
				}
				letztesFeldWar_Trinkgeld = false;
				// A tip in the last field of the record does not force a new subtotal.
				if (fuer_Trinkgeld && fNo != letzteFeldNoImSatz()) {
					letztesFeldWar_Trinkgeld = true;
				}
				// Only the difference to the value before this booking is added, so booking a
				// changed field again does not count it twice. Example: before 250, now 300, so 50
				// is added.
				int aenderung = zahlenwert_Ausgabe - zahlenwertFuerZwischensumme_Vorher;
				zwischensumme += aenderung;
				// Tips go into zwischensumme only, and neither tips nor deposits count as
				// positions.
				if (!fuer_Trinkgeld) {
					zwischensumme_OHNE_Trinkgeld += aenderung;
				}
				if (!fuer_Trinkgeld && !fuer_Pfand) {
					anzahlPositionen_Zwischensumme++;
				}
			}
		}
	}

	void bucheFeldEIN(Sa saTmpSatz, int fNo, boolean ggfsResulSetzenBei_Sondergrossbuchstabe_Ausgaben, boolean zeilenNormalNICHTneuBerechnen) throws Ausnahme {
		int knotenNr = saTmpSatz.wertAn(fNo);
		int adresse = Ba.wertImKnoten(knotenNr);

		if (istBeiModusDateiAdminKnoten(knotenNr)) {
			feldNoAdminFeld = fNo;
			anzahlSupersAktiv++;
		}

		if (!istBeiModusDateiAdminKnoten(knotenNr)) {
			// Only the first field with a special meaning in the record is taken. Later fields
			// with it are not recorded.
			if (feldNoMitSonderbedeutung == 0 && laengeZeifo(adresse) == 1) {
				byte z = erstesZeichen(adresse);

				int j9 = 3;
				for(int j = 1; j <= j9; j++) {
					if (z == zZeichenMitSonderbedeutung[j]) {
						sonderbedeutung = j;
						feldNoMitSonderbedeutung = fNo;
						if (j == 3) {
							K.ggfsAktualisiereKalenderdaten(false, false, false);
						}
						break;
					}
				}
			}
			if (feldNoMitSondergrossbuchstabe == 0) {
				sondergrossbuchstabe = sondergrossbuchstabeInKnoten(knotenNr);
				if (sondergrossbuchstabe > 0) {
					feldNoMitSondergrossbuchstabe = fNo;
				}
			}
			if (sondergrossbuchstabe==3) {
				K.ggfsAktualisiereKalenderdaten(false, false, false);
			}

			ggfsErmittleZahlenwertUndAnzahlStellenNachKomma(fNo, knotenNr, false);

			ggfsVeraendereZwischensumme(fNo, knotenNr, true);
		}

		if (!einlesenIstImGangFuerDatenOderAdmin()) {
			Sa sa = Sa.holeInSasaAnStelle(sasaResulsFuerZeilenNormal, fNo);
			sa.leere();

			if (istBeiModusDateiAdminKnoten(knotenNr)) { //mit ggfs PLZ UND FEST
				int knotenNrPlz = Ba.zusatzInfo(knotenNr, (byte) 14);
				int knotenNrVorwahlFest = Ba.zusatzInfo(knotenNr, (byte) 15);
				boolean plz = knotenNrPlz > 0;
				boolean fest = knotenNrVorwahlFest > 0;
				if ((plz || fest) && fNo == feldNo) {
					plz_oder_vorwahl_alsResulVorhandenSPEZIAL = true;
				}

				if (plz) {
					sa.setzeAusZeifo(Ba.wertImKnoten(knotenNrPlz), 0, 0, false);
				}
				if (plz && fest) {
					sa.fuegeHinzu(Z.zLeer());
				}
				if (fest) {
					sa.setzeAusZeifo(Ba.wertImKnoten(knotenNrVorwahlFest), 0, 0, true);
				}
			} else {
				if (esSollSortiertWerden() && fNo==feldNoMitSonderbedeutung) {
					// Shows how many fields follow the special field. Example: record length 10,
					// special field 4, so 6.
					int anzahl = saSatz.laenge() - feldNoMitSonderbedeutung;
					if (anzahl > 0) {
						setzeSammlungAusZahl(sa, anzahl);
					}
				}

				// Only in the field right after the admin field, and only if it differs from the
				// node before the admin field.
				if (feldNoAdminFeld > 0 && feldNoAdminFeld==fNo - 1) {
					int knotenNrEvtlStrasse = knotenNrVorhanden(feldNoAdminFeld);
					int knotenNrSuperAbweichend = ggfsErmittleAbweichendesSuper(knotenNrEvtlStrasse, knotenNr);
					if (knotenNrSuperAbweichend > 0) {
						int knotenNrLetztesSuper = knotenNrVorhanden(feldNoAdminFeld - 1);
						if (knotenNrSuperAbweichend != knotenNrLetztesSuper) {
							sa.setzeAusZeifo(Ba.wertImKnoten(knotenNrSuperAbweichend), 0, 0, false);
						}
					}
				}

				Sa saResulSeparat = Sa.holeSammlungDauerUndLeere();
				Sa saResulKumuliert = Sa.holeSammlungDauerUndLeere();


				if (saErgebnisAnzeigen.wertAn(fNo) == 1) {
					this.uebertrageZahlenWertUndAnzahlStellenNachKommaInSammlung(saZahlenwerteErgebnisSeparat.wertAn(fNo), saAnzahlStellenNachKommaErgebnisSeparat.wertAn(fNo), saResulSeparat, false, true, (byte) 0);
				}
				if (saKumuliertAnzeigen.wertAn(fNo) == 1 || (ggfsResulSetzenBei_Sondergrossbuchstabe_Ausgaben && 3==sondergrossbuchstabe)) {
					this.uebertrageZahlenWertUndAnzahlStellenNachKommaInSammlung(saZahlenwerteKumuliert.wertAn(fNo), saAnzahlStellenNachKommaKumuliert.wertAn(fNo), saResulKumuliert, false, true, (byte) 0);
				}
				boolean separat = saResulSeparat.laenge() > 0;
				boolean kumuliert = saResulKumuliert.laenge() > 0;
				// With special capital 3 the cumulative value is not shown here. It can go into
				// field 1 instead.
				boolean kumuliertHIERanzeigen = kumuliert && sondergrossbuchstabe != 3;
				boolean separatUNDkumuliert = separat && kumuliertHIERanzeigen;
				if (separat) {
					sa.setzeAus(saResulSeparat);
				}
				if (separatUNDkumuliert) {
					sa.fuegeHinzu(Z.zLeer());
				}
				if (kumuliertHIERanzeigen) {
					sa.setzeAus(saResulKumuliert, separatUNDkumuliert);
				} else if (ggfsResulSetzenBei_Sondergrossbuchstabe_Ausgaben && kumuliert && !kumuliertHIERanzeigen && !einlesenIstImGangFuerDatenOderAdmin()) {
					Sa sa1 = Sa.holeInSasaAnStelle(sasaResulsFuerZeilenNormal, 1);
					sa1.setzeAus(saResulKumuliert);
					laenge_sasaResulsFuerZeilenNormal_standardFeldNo_Sondergrossbuchstabe_Ausgaben = saResulKumuliert.laenge();
					Sa.ggfsSetzeDannGibFrei(sa1);
				}
				// Both temporary collections are released on every path.
				Sa.gibSammlungDauerFrei(saResulKumuliert);
				Sa.gibSammlungDauerFrei(saResulSeparat);

				if (istFeldFuerRauteDatumUhrzeit(fNo)) {
					K.schreibeKalenderdatenInZeifo((byte) 1, zfFuerResulZeileEdit, true, false, false);
					sa.setzeAusZeifo(zfFuerResulZeileEdit, 0, 0, false);
				} else if (istFeldFuerDatum(fNo)) {
					K.analysiereDatumUndSetzeTagMonatJahrSowieTagNr(adresse, (byte) 2, false, false);
					K.schreibeKalenderdatenInZeifo((byte) 3, zfFuerResulZeileEdit, true, false, false);
					sa.setzeAusZeifo(zfFuerResulZeileEdit, 0, 0, false);
				}

				if (sondergrossbuchstabeAktiv(2, fNo)) {
					// The supplier balance is written into field 1 only once, then the flag is
					// cleared.
					if (ggfsZusaetzlich_SaldoLieferant_setzenSONDER) {
						int fNoLieferant = 1;
						int knotenNrLieferant = saTmpSatz.wertAn(fNoLieferant);
						int saldoInCent = Ba.zusatzInfo(knotenNrLieferant, (byte) 3);
						Sa sa1 = Sa.holeInSasaAnStelle(sasaResulsFuerZeilenNormal, fNoLieferant);
						uebertrageZahlenWertUndAnzahlStellenNachKommaInSammlung(saldoInCent, 2, sa1, false, false, (byte) 0);
						Sa.ggfsSetzeDannGibFrei(sa1);
						ggfsZusaetzlich_SaldoLieferant_setzenSONDER = false;
					}

					int anzahlVorgaenge = Ba.zusatzInfo(knotenNr, (byte) 2);
					int saldoInCent = Ba.zusatzInfo(knotenNr, (byte) 3);

					if (saldoInCent != 0 || anzahlVorgaenge > 0) {
						// These accounts show three points instead of figures.
						if (knotenNr == knotenNr_Trinkgeld || knotenNr == knotenNr_Kaffeekasse ||
								knotenNr == knotenNr_Geschenkt || knotenNr == knotenNr_Verschenkt || knotenNr == knotenNr_Nn) {
							for(int i = 1; i <= 3; i += 1) {
								sa.fuegeHinzu(Z.zPunkt());
							}
						} else {
							int menge = Ba.zusatzInfo(knotenNr, (byte) 10);
							boolean menge_anzeigen = menge > 1;
							boolean anzahlVorgaengeAnzeigen = anzahlVorgaenge > 0;
							// A count equal to the quantity is not shown twice.
							if (menge_anzeigen && anzahlVorgaengeAnzeigen && menge == anzahlVorgaenge) {
								anzahlVorgaengeAnzeigen = false;
							}

							boolean z = anzahlVorgaengeAnzeigen || menge_anzeigen;
							this.uebertrageZahlenWertUndAnzahlStellenNachKommaInSammlung(saldoInCent, 2, sa, z, false, (byte) 0);
							if (z) {
								sa.fuegeHinzu(Z.zLeer());
							}
							if (menge_anzeigen) {
								byte stellenNachKomma_Menge = (byte) Ba.zusatzInfo(knotenNr, (byte) 11);
								this.uebertrageZahlenWertUndAnzahlStellenNachKommaInSammlung(menge, stellenNachKomma_Menge, sa, anzahlVorgaengeAnzeigen, true, (byte) 0);
								if (anzahlVorgaengeAnzeigen) {
									sa.fuegeHinzu(Z.zLeer());
								}
							}
							if (anzahlVorgaengeAnzeigen) {
								this.uebertrageZahlenWertUndAnzahlStellenNachKommaInSammlung(anzahlVorgaenge, 0, sa, false, true, (byte) 0);
							}
						}
					}
				}
			}
			Sa.ggfsSetzeDannGibFrei(sa);

			// The flag is set only for the duration of the drawing call.
			if (!einlesenIstImGang(0) && !zeilenNormalNICHTneuBerechnen) {
				Zei.berechneZeichnungImGangSONDER = true;
				Zei.berechneBzwZeichneZeilenNormal(fNo, 0);
				Zei.berechneZeichnungImGangSONDER = false;
			}
		}
	}

	int pos_fuer_Zwischensumme(int fNo) {
		int fNo_fuer_Zwischensumme = fNo;
		// The free line after the record is treated as its last field. Example: fNo 7 gives
		// position 4.
		if (fNo_fuer_Zwischensumme == feldNoFreieZeileNachSatz()) {
			fNo_fuer_Zwischensumme--;
		}
		return fNo_fuer_Zwischensumme - 3;
	}












	void ggfsBerechne_saResul_Zwischensumme_etc() throws Ausnahme {

		if ( sondergrossbuchstabe != 3 )
			return;
		if ( einlesenIstImGangFuerDatenOderAdmin() )
			return;

		Sa sa1 = Sa.holeInSasaAnStelle(sasaResulsFuerZeilenNormal, 1);


		// Cuts the line back to its standard length first, so a repeated call replaces the
		// bracketed sums instead of appending them again.
		sa1.verkuerzeAufNstellen(laenge_sasaResulsFuerZeilenNormal_standardFeldNo_Sondergrossbuchstabe_Ausgaben);

		final int pos_fuer_Zwischensumme = pos_fuer_Zwischensumme(feldNo);
		if ( pos_fuer_Zwischensumme > 0 ) {
			int zwischensumme_pos = sa_zwischensumme.wertAn(pos_fuer_Zwischensumme);
			int zwischensumme_OHNE_Trinkgeld_pos = sa_zwischensumme_OHNE_Trinkgeld.wertAn(pos_fuer_Zwischensumme);
			// Piecework in kilograms converts minutes into hours at two decimals. For example, 90
			// minutes at 60 per hour gives 150. Both sums are then equal, so only one value is
			// printed.
			if ( knotenNrLieferantSONDER == knotenNr_AKKORD_KG
					&& anzahlAkkordminutenJeAkkordStunde > 0 ) {
				zwischensumme_pos *= 100;
				zwischensumme_pos /= anzahlAkkordminutenJeAkkordStunde;
				zwischensumme_OHNE_Trinkgeld_pos = zwischensumme_pos;
			}
			Sa saResul_Zwischensumme = Sa.holeSammlungDauerUndLeere();
			Sa saResul_Zwischensumme_OHNE_Trinkgeld = Sa.holeSammlungDauerUndLeere();
			uebertrageZahlenWertUndAnzahlStellenNachKommaInSammlung(zwischensumme_pos,2, saResul_Zwischensumme,false, true, (byte)0);
			sa1.fuegeHinzu(Z.zLeer());
			sa1.fuegeHinzu(Z.zKlammerAuf());
			// The value without tip and a slash appear only when it differs from the full
			// subtotal, giving " (a/b)" or " (b)".
			if ( zwischensumme_OHNE_Trinkgeld_pos != zwischensumme_pos ) {
				uebertrageZahlenWertUndAnzahlStellenNachKommaInSammlung(zwischensumme_OHNE_Trinkgeld_pos, 2, saResul_Zwischensumme_OHNE_Trinkgeld, false, true, (byte)0);
				sa1.setzeAus(saResul_Zwischensumme_OHNE_Trinkgeld, true);
				sa1.fuegeHinzu(Z.zSchraegstrich());
			}
			sa1.setzeAus(saResul_Zwischensumme, true);
			sa1.fuegeHinzu(Z.zKlammerZu());
			Sa.gibSammlungDauerFrei(saResul_Zwischensumme_OHNE_Trinkgeld);
			Sa.gibSammlungDauerFrei(saResul_Zwischensumme);
		}

		Sa.ggfsSetzeDannGibFrei(sa1);
	}


	void rechneSatzVonAnfangAnDurch(Sa saTmpSatz, boolean zeilenNormalNICHTneuBerechnen) throws Ausnahme {

		setzeBesondereFeldNosZurueck(false);

		if ( !einlesenIstImGangFuerDatenOderAdmin() )
			initialisiereZahlenwerte();

		ggfsZusaetzlich_SaldoLieferant_setzenSONDER = true;
		ggfsZwischenSummeBerechnenSONDER = true;

		final int laenge = saTmpSatz.laenge();
		// The last field is flagged so booking can finish the record on it. Both special flags are
		// only true while this loop and the subtotal update run.
		for( int i = 1, ende = laenge; i <= ende; i++ ) {
			bucheFeldEIN(saTmpSatz, i, i == ende, zeilenNormalNICHTneuBerechnen);
			Sch.ggfsUnterbrechung();
		}
		schreibeGgfs_saZwischensumme_etc_fort(laenge);
		ggfsZusaetzlich_SaldoLieferant_setzenSONDER = false;
		ggfsZwischenSummeBerechnenSONDER = false;


		// Never drops below zero.
		if ( anzahlSupersAktiv > 0 ) anzahlSupersAktiv--;
	}



	void init_VergleichsvariabelFuerDatum() {
		adresseVorhandenFuerDatumVorher = 0;
		tagNrVorhandenFuerDatum = 0;
		adresseNeuFuerDatumVorher = 0;
		tagNrNeuFuerDatum = 0;
	}



	/**
	 * Fills tree 6 and reads it back in sorted order. Without node numbers, entries before
	 * sortiereErstAbPosition keep their order ahead of the sorted rest. Entries whose address is 0
	 * are dropped from the result. A value of 0 for nurBisPositionOderNull means the whole
	 * collection.
	 */
	void fuelleBaumUndGibSieSortiertAnDiverseSammlungenZurueck(Sa sammlung,
		boolean istFuerSammlungKnotenNrn, int nurBisPositionOderNull, int sortiereErstAbPosition, boolean fuerUebersichten_beiListe) throws Ausnahme {


		boolean verwendesaSatzNrFuerSortierungAlsQuelleFuerSATZnR;

		// saNrnFuerSortierung is both input and output here. It is read during insertion, then
		// cleared and refilled in sorted order.
		if ( istFuerSammlungKnotenNrn && saNrnFuerSortierung.laenge() > 0 ) {

			verwendesaSatzNrFuerSortierungAlsQuelleFuerSATZnR = true;


		}
		else
			verwendesaSatzNrFuerSortierungAlsQuelleFuerSATZnR = false;

		final int baumNr = 6;

		Ba.leereBaum(baumNr);

		Sa saTmp = null;
		if ( !istFuerSammlungKnotenNrn )
			saTmp = Sa.holeSammlungDauerUndLeere();

		// Case folding applies only while inserting and is switched off again below.
		grossKleinGleichbehandelnAKTIV = DANACHwirdSortiert_istAktiv;


		final int ende = nurBisPositionOderNull == 0 ? sammlung.laenge() : nurBisPositionOderNull;

		for( int i = 1; i <= ende; i++ ) {

			final int wertQuelle = sammlung.wertAn(i);

			int originalKnotenBzwSatzNr;
			int adresse = 0;

			if ( !istFuerSammlungKnotenNrn ) {

				originalKnotenBzwSatzNr = wertQuelle;

				if ( i < sortiereErstAbPosition )
					saTmp.fuegeHinzu(originalKnotenBzwSatzNr, 0);
				else
					adresse = Ba.wertImKnoten(originalKnotenBzwSatzNr);
			}
			else {
				if ( verwendesaSatzNrFuerSortierungAlsQuelleFuerSATZnR )
					originalKnotenBzwSatzNr = saNrnFuerSortierung.wertAn(i);
				else
					originalKnotenBzwSatzNr = i;

				if ( originalKnotenBzwSatzNr > 0 )
					adresse = wertQuelle;
			}

			if ( adresse > 0 ) {


				if ( istFuerSammlungKnotenNrn ) {
				if ( positionDatumInListzeile > 0 ) {

					final Sa sa = Sa.holeTemporaerUndSetzeAdresseAuf(adresse);
					final int knotenNrDatum = sa.wertAn(positionDatumInListzeile);

					final int adresseDatum = Ba.wertImKnoten(knotenNrDatum);
					Sa.gibFreiTemporaer(sa);

					final byte art = 4;

					K.analysiereDatumUndSetzeTagMonatJahrSowieTagNr(adresseDatum, art, false, false);

					// Counts entries dated before the day number for kind 1. The counter is not
					// reset here, so it adds up across calls.
					if ( fuerListeAusgaben() ) {
						final int tagNrDatum = K.tagNr(art);
						if ( tagNrDatum < K.tagNr((byte)1) )
							anzahlEintraegeVeraltet++;
					}
				}
				}



				final int knotenNr = Ba.fuegeEin(baumNr, adresse, istFuerSammlungKnotenNrn);
				Ba.setzeZusatzInfo(knotenNr, (byte)1, originalKnotenBzwSatzNr);


			}

			Sch.ggfsUnterbrechung();
		}
	


		grossKleinGleichbehandelnAKTIV = false;

		Ba.sammleDieGueltigenKnoten(baumNr, 0, 0, 0);

		saNrnFuerSortierung.leere();

		for( int i = 1, anzahlKnoten = Ba.anzahlSammlungKnoten(); i <= anzahlKnoten; i++ ) {

			int knotenNr = Ba.saSammlungKnoten.wertAn(i);
			int originalKnotenBzwSatzNr = Ba.originalKnotenNr(knotenNr);

			if ( !istFuerSammlungKnotenNrn )
				saTmp.fuegeHinzu(originalKnotenBzwSatzNr, 0);
			else
				saNrnFuerSortierung.fuegeHinzu(originalKnotenBzwSatzNr);

			Sch.ggfsUnterbrechung();
		}

		if ( !istFuerSammlungKnotenNrn ) {
			sammlung.setzeAus(saTmp);
			Sa.gibSammlungDauerFrei(saTmp);
		}
	}




	/**
	 * Walks the chain of supers recursively. The recursion runs before appending, so saTmpSupers
	 * ends with the farthest super first and the direct super last. Only the outer call, with
	 * folgeAufruf false, clears the collection, applies a differing super and sets anzahlSupers.
	 * In check mode it returns true as soon as the given node appears in the chain, and then
	 * anzahlSupers is left unset.
	 */
	boolean ermittleDieSupers(int knotenNr, int knotenNrWennNurPruefungObInSupers , final boolean nurErstes_erst_recht_sonderfall , final boolean auchDieStammknoten, boolean folgeAufruf) throws Ausnahme {

		if ( folgeAufruf == false ) {

			saTmpSupers.leere();

			anzahlSupers = 0;
		}


		boolean nurErstes = nurErstes_erst_recht_sonderfall;

		boolean istSELBERstammknoten = istStammknoten(knotenNr);


		boolean nurPruefungObInSupers = false;
		if ( knotenNrWennNurPruefungObInSupers > 0 )
			nurPruefungObInSupers = true;

		if ( nurErstes ||

				!istSELBERstammknoten || 

				auchDieStammknoten ||

				nurPruefungObInSupers ) {

			int knotenNrSuper = Ba.zusatzInfo(knotenNr, (byte)17);

			if ( folgeAufruf == false ) {
				int knotenNrSuperAbweichend = ggfsErmittleAbweichendesSuper(knotenNr, 0);
				if ( knotenNrSuperAbweichend > 0 ) knotenNrSuper = knotenNrSuperAbweichend;
			}
			if ( nurPruefungObInSupers && knotenNrSuper == knotenNrWennNurPruefungObInSupers ) return true;

			boolean superIstStammknoten = istStammknoten(knotenNrSuper);

			if ( knotenNrSuper > 0 ) {
				// Without check mode, recursion happens only when not limited to the first super,
				// and then only for a non-root super unless roots are wanted.
				if ( !nurErstes && ( !superIstStammknoten || 

						auchDieStammknoten ) ||

						nurPruefungObInSupers ) {

					if ( ermittleDieSupers(knotenNrSuper, knotenNrWennNurPruefungObInSupers, false
						,auchDieStammknoten
						,true) && nurPruefungObInSupers ) return true;
				}
			}

			if ( knotenNrSuper>0 )
				saTmpSupers.fuegeHinzu(knotenNrSuper);
		}

		if ( folgeAufruf == false )
			anzahlSupers = saTmpSupers.laenge();

		return false;
	}

	void uebertrageZahlUndZeilenwechselInSpeicher(int zahl) throws Ausnahme {
		haengeZahlAnZeifoOderStringBufferAn(zahl, 0, Sp.sbSpeicher, 0);
		setzeZeichenFuerZeilenWechsel();
	}

	Sa sammlungenMitVorgabeStufe(int nr) throws Ausnahme {
		Sa saZahlOderAdresse;
		switch ( nr ) {
			case 1:
				saZahlOderAdresse = Ba.saZahlOderAdresse;
				break;
			case 2:
				saZahlOderAdresse = Ba.saKindLinksNr;
				break;
			case 3:
				saZahlOderAdresse = Ba.saKindRechtsNr;
			break;
			case 4:
				saZahlOderAdresse = Ba.sasaSatzNrnFuerKnoten;
				break;
			case 5:
				saZahlOderAdresse = Ba.sasaZusatzinfo_Arten;
				break;
			case 6:
				saZahlOderAdresse = Ba.sasaZusatzinfo_Werte;
				break;
			case 7:
				saZahlOderAdresse = saEbenenNrnFuerAdminKnoten;
				break;
			// Any number outside 1 to 7 is reported as a programming error, and the method returns
			// null if that report returns.
			default:
				programmierfehler("Falsche Nr bei sammlungenMitVorgabeStufe");
				saZahlOderAdresse = null;
				break;
		}
		return saZahlOderAdresse;
	}

	/**
	 * Positions are 1-based, and 0 means the character does not occur.
	 */
	int positionErstesVorkommenInZeifo(int adresse, byte zeichen) throws Ausnahme {
		for( int i = 1, ende = laengeZeifo(adresse); i <= ende; i++ ) {
			byte zeichenAktuell = z(adresse, i);
			if ( zeichenAktuell == zeichen ) return i;
		}
		return 0;
	}

	/**
	 * Removes one character per pass and does nothing when the text is already no longer than
	 * laengeNeu.
	 */
	void verkuerzeZeifoAufLaenge(int adresse, int laengeNeu) throws Ausnahme {
		for( int i = 1, ende = laengeZeifo(adresse) - laengeNeu; i <= ende; i++ ) {
			verkuerzeZeifoUmEins(adresse, 0);
		}
	}

	/**
	 * Returns the first record of the node holding a node with the given letter, or 0 when there
	 * is none. Both borrowed collections are released before returning.
	 */
	int ermittleErsteSatzNrMit_Sondergrossbuchstabe(int knotenNr, int p_sondergrossbuchstabe) throws Ausnahme {

		int satzNr_Sondergrossbuchstabe = 0;

		Sa saSatzNrn = Sa.holeInSasaAnStelle(Ba.sasaSatzNrnFuerKnoten, knotenNr);

		for( int i = 1, ende = saSatzNrn.laenge(); i <= ende; i++ ) {

			int satzNr = saSatzNrn.wertAn(i);

			Sa saKnotenNrn = Sa.holeInSasaAnStelle(sasaKnotenNrnFuerSaetze, satzNr);

			for( int j = 1, jEnde = saKnotenNrn.laenge(); j <= jEnde; j++ ) {
				int knotenNrImSatz = saKnotenNrn.wertAn(j);
				int sondergrossbuchstabe = sondergrossbuchstabeInKnoten(knotenNrImSatz);
				if ( sondergrossbuchstabe == p_sondergrossbuchstabe ) {
					satzNr_Sondergrossbuchstabe = satzNr;
					break;
				}
			}
			Sa.ggfsSetzeDannGibFrei(saKnotenNrn);

			if ( satzNr_Sondergrossbuchstabe > 0 ) break;
		}
		Sa.ggfsSetzeDannGibFrei(saSatzNrn);

		return satzNr_Sondergrossbuchstabe;
	}



	void erzeugeDateien(byte modusDatei, char appendix) throws Ausnahme {

		// Measurement-only mode creates and writes no file but still produces the data, so the
		// measured values come from the same output.
		if ( nurMessung_AnzahlTrennCharacterProZeileMaxSPEZIAL == false ) {

			Sp.legeNeuAn(modusDatei, appendix);
			// Only modes up to 2 are tracked, so the array needs at least three entries.
			if ( modusDatei <= 2 ) dateiIst_Noch_LeerSPEZIAL[modusDatei] = true;
		}

		loescheStringBuffer(Sp.sbSpeicher);

		if ( Demo_J.datenLEERlassenSONDER == false ) {
			Demo_J.schreibe_DateiDaten();
		}

		if ( nurMessung_AnzahlTrennCharacterProZeileMaxSPEZIAL == false )
			Sp.schreibeInDatei(modusDatei, appendix, true);
	}

	void haengeZahlAnZeifoOderStringBufferAn(long zahl, int zeifo, StringBuffer sb, int mindestStellenzahlFuerAuffuellenMitFuehrendenNullen) throws Ausnahme	{

		Sa saTmp = Sa.holeSammlungDauerUndLeere();

		uebertrageZahlenWertUndAnzahlStellenNachKommaInSammlung(zahl, 0,
			saTmp, false, false, (byte)mindestStellenzahlFuerAuffuellenMitFuehrendenNullen);

		if ( Demo_W.punkteAnTausenderstellenSowieAuffuellenMitLeerStattNullenSONDER == true ) {
			Sa.fuegeTausenderPunkteEin(saTmp);
		}

		// A positive zeifo selects the text as target; otherwise the buffer is used.
		if ( zeifo > 0 )
			setzeZeifoAusSammlung(zeifo, saTmp, false, true);
		else
			setzeStringBufferAusSammlung(sb, saTmp, false, true);
		Sa.gibSammlungDauerFrei(saTmp);
	}

	void haengeZahlAnZeifoAn(int zahl, int zeifo, int mindestStellenzahlFuerAuffuellenMitFuehrendenNullen) throws Ausnahme {
		haengeZahlAnZeifoOderStringBufferAn(zahl, zeifo, null, mindestStellenzahlFuerAuffuellenMitFuehrendenNullen);
	}


	/**
	 * The shared text and buffer are reused, so a nested call would overwrite the result being
	 * built.
	 */
	String erzeugeStringAusCharZeichenUndZahlUndGgfsZeilenwechsel(char charZeichen, int zahl, boolean mitZeilenwechselAmEnde) throws Ausnahme {
		leereZeifo(zfTmpText);

		fuegeZuZeifoHinzu(zfTmpText, Z.z(charZeichen), 0);
		haengeZahlAnZeifoAn(zahl, zfTmpText, 0);

		loescheStringBuffer(sbFuerErzeugeStringAusCharZeichenUsw);

		for( int i = 1, ende = laengeZeifo(zfTmpText); i <= ende; i++ ) {
			byte zeichenAktuell = z(zfTmpText, i);
			char c = Z.character(zeichenAktuell);
			meinAppend(sbFuerErzeugeStringAusCharZeichenUsw, c);
		}
		if ( mitZeilenwechselAmEnde )
			setzeZeichenFuerZeilenWechsel(sbFuerErzeugeStringAusCharZeichenUsw);
		return sbFuerErzeugeStringAusCharZeichenUsw.toString();
	}

	void datenErneuern(boolean p_esWurdenDatenVeraendert) throws Ausnahme {

		char appendix;
		if ( ! Demo_J.datenLEERlassenSONDER )
			appendix = appendixAktuell();
		else
			appendix = appendixA;

		boolean esWurdenDatenVeraendert = p_esWurdenDatenVeraendert;

		if ( esWurdenDatenVeraendert ) {

			if ( ! Demo_J.datenLEERlassenSONDER ) {
				// Changed data switches between appendixA and appendixB, and the new one becomes
				// appendixAnfangs for the next switch. With empty data it always stays appendixA.
				if ( appendixAnfangs != appendixB )
					appendix = appendixB;
				else
					appendix = appendixA;
				appendixAnfangs = appendix;
			}


			version_Entwickler_in_DateiDaten_bzw_DateiProtokoll = 0;

			// Mode 4 writes the admin files and mode 1 the normal ones.
			erzeugeDateien((byte)(admin == false ? 1 : 4) , appendix );

			Sp.legeNeuAn((byte)2, appendix);
			Protokoll.schreibeInStatusDatei(appendixEins, appendix);
			Protokoll.schreibeInStatusDatei(appendixZwei, appendix);
		}

		if ( esWurdenDatenVeraendert == false ) {
			Sp.legeNeuAn((byte)2, appendix);
		}
	}


	int letzteFeldNoImSatz() {
		return Sa.laenge(saSatz);
	}
	int feldNoFreieZeileNachSatz() {
		return letzteFeldNoImSatz() + 1;
	}

	void ggfsFuegeSatzNoAktivZuKnotenHinzu(int knotenNr) throws Ausnahme {
		if ( satzNoAktiv > 0 ) {
			// A record is added to a node only once, and only while a record is active.
			if ( knotenNrIstDoppeltImSatz(knotenNr, satzNoAktiv) == false )
				fuegeInSasaZuSaAnStelleDenWertHinzu(Ba.sasaSatzNrnFuerKnoten,
					knotenNr, satzNoAktiv);
		}
	}

	/**
	 * Type 2 needs a leading zero and that type's length. Otherwise type 1 is checked by length
	 * alone, so a leading zero with the type-1 length still yields 1. Anything else yields 0.
	 */
	byte typReinNumerisch(int adresseNumerisch) throws Ausnahme {
		byte typ;
		if ( istReinNumerisch(adresseNumerisch) == false ) return 0;

		final int laenge = laengeZeifo(adresseNumerisch);
		byte erstes = erstesZeichen(adresseNumerisch);
		if ( erstes == Z.zNull() ) {
			typ = 2;
			if ( laenge == laengeTypenNumerisch[typ] ) return typ;
		}
		typ = 1;
		if ( laenge == laengeTypenNumerisch[typ] ) return typ;
		return 0;
	}

	boolean adresseIstPlz(int adresse) throws Ausnahme {
		return typReinNumerisch(adresse) == 1;
	}

	int laengeSatz(int satzNr) throws Ausnahme {
		int adresseSatz = sasaKnotenNrnFuerSaetze.wertAn(satzNr);
		return Sa.laenge(adresseSatz);
	}


	/**
	 * Walks the characters from the last to the first. It returns 0 when every character passes,
	 * so callers test for 0 to mean numeric. In pure-digit mode it returns how many characters lie
	 * from the first non-digit to the end: length 5 with a non-digit at position 3 gives 3. In
	 * comma mode it returns the comma's own position, such as 3 for "12,50", but 0 when the comma
	 * is the last character or a disallowed character comes after it.
	 */
	int positionAbDerNichtMehrNumerisch_oder_RueckgabeErstesKommaWennBisDahinNumerisch(int adresse,
		boolean REINnumerisch, boolean rueckgabeErstesKommaWennBisDahinNumerisch) throws Ausnahme
	{
		final int i;
		final int laenge = laengeZeifo(adresse);
		// scans from the last character back to the first
		for( int pos = laenge, letzterIndex = laenge, ersterIndex = 1, delta = -1; ; pos += delta ) {

			byte zeichenAktuell = z(adresse, pos);
			boolean istZiffer = Z.istZiffer(zeichenAktuell);

			if ( REINnumerisch && !istZiffer ) {
				i = letzterIndex - pos + 1;
				break;
			}
			boolean istKomma = zeichenAktuell == Z.zKomma() ? true : false;
			if ( istKomma && rueckgabeErstesKommaWennBisDahinNumerisch ) {
				if ( pos >= letzterIndex )
					pos = 0;
				i = pos;
				break;
			}
			// Outside pure-digit mode, digits, the minus sign and the comma are accepted.
			if ( istZiffer == false && zeichenAktuell != zOperatorzeichenMinus && !istKomma ) {
				if ( rueckgabeErstesKommaWennBisDahinNumerisch == false )
					i = letzterIndex - pos + 1;
				else
					i = 0;
				break;
			}
			if ( pos == ersterIndex ) {
				i = 0;
				break;
			}
		}
		return i;
	}

	boolean istNumerisch(int adresse, boolean REINnumerisch) throws Ausnahme {
		return positionAbDerNichtMehrNumerisch_oder_RueckgabeErstesKommaWennBisDahinNumerisch(adresse,
			REINnumerisch, false) == 0;
	}

	boolean istReinNumerisch(int adresse) throws Ausnahme {
		return istNumerisch(adresse, true);
	}

	boolean istStammknoten(int knotenNr) throws Ausnahme {
		return Ba.zusatzInfo(knotenNr, (byte)16) == pendant(true);
	}



   

    
    
    
   
 
    
    
 
    
    
    
    int anzahlSaetzeFuerListe;  


       void fuegeFeldeintragHinzu(int knotenNr,int anzahlZeichenVonRechts)throws Ausnahme{
        saSatz.fuegeHinzu(knotenNr,anzahlZeichenVonRechts);
    }

   void ggfsSetzeVorgabeMarkiertFuerFeldNo(int fNr,int knotenNr)throws Ausnahme{
      if(!istAdminFeldSuper(fNr)){
         int stelle=stelleFuerVorgabe(fNr);
         // The previous value at position 1 is kept before it is overwritten.
         if(stelle==1)knotenNrVorgabeMarkiertAnStelleEinsALT=saVorgabeMarkiertBeiAuswahlUndLeeremFeld.wertAn(stelle);
         saVorgabeMarkiertBeiAuswahlUndLeeremFeld.setzeAnStelle(stelle,knotenNr,true);
      }
   }

    void setzeFeldeintragAnStelle(int pos,int knotenNr,boolean vorhandeneLueckeAutomatischAuffuellen)throws Ausnahme{
        saSatz.setzeAnStelle(pos,knotenNr,vorhandeneLueckeAutomatischAuffuellen);
        // While data or admin input is being read, defaults are left alone. A nonzero special node
        // replaces the given node.
        if(!einlesenIstImGangFuerDatenOderAdmin())ggfsSetzeVorgabeMarkiertFuerFeldNo(pos,knotenNrSonderFuerVorgabeMarkiert==0?knotenNr:knotenNrSonderFuerVorgabeMarkiert);
    }

        void entferneFeldeintragAnStelle(int fNr)throws Ausnahme{
            saSatz.entferneEintragAnStelle(fNr);
            // Clearing the default only happens when no record is active.
            if(satzNoAktiv==0) ggfsSetzeVorgabeMarkiertFuerFeldNo(fNr,0);
    }
    
    void leereFeldeintraege(){
        saSatz.leere();
    }



    /*
     * Fügt die Supers des Adminfelds in den Satz ein bzw. entfernt sie wieder
     * und verschiebt feldNo und feldNoAdminFeld entsprechend.
     */
    boolean ggfsFuegeHinzuOderEntferneSupers(boolean  entfernen)throws Ausnahme{
        boolean bReturn=false;
       int knotenNoAdminFeld=knotenNrVorhanden(feldNoAdminFeld);       
       int anzahl=0;
       int posFuerEntfernen=feldNoAdminFeld;
        // Adding always runs; removing only runs when the admin field is at or before feldNo.
        // Otherwise nothing is removed and false is returned.
        if(entfernen==false||feldNoAdminFeld<=feldNo){
            ermittleDieSupers(knotenNoAdminFeld,0,false,false,false);
            if(anzahlSupers>0)bReturn=true;else bReturn=false;
            // Computed once before the loop, so every super is inserted the same distance from the
            // end. Example: last field 7, admin field 5 gives 3.
            int anzahlZeichenVonRechts=letzteFeldNoImSatz()-feldNoAdminFeld+1;
            for(int i=1,i9=anzahlSupers;i<=i9;++i){                
                if(entfernen==false){
                    int knotenNr=saTmpSupers.wertAn(i);
                fuegeFeldeintragHinzu(knotenNr,anzahlZeichenVonRechts);
                ggfsFuegeSatzNoAktivZuKnotenHinzu(knotenNr);
                }
                else{                 
                   // Supers sit directly before the admin field, so removal steps left from
                   // feldNoAdminFeld-1; removing a lower position never shifts the ones still to
                   // be removed.
                   --posFuerEntfernen;
                   // The record is detached from the node first, because knotenNrVorhanden still
                   // needs the field entry that the next line removes.
                   ggfsEntferneSatzAusKnoten(knotenNrVorhanden(posFuerEntfernen),satzNoAktiv);
                   entferneFeldeintragAnStelle(posFuerEntfernen);                   
                }
            }
            anzahl+=anzahlSupers;
        }
        
       if(anzahl>0){
           // Both indices move by the number of supers. Example: removing 2 supers with feldNo 6
           // and admin field 4 gives 4 and 2.
           int delta=anzahl*(entfernen==false?+1:-1);
           feldNo+=delta;
           feldNoAdminFeld+=delta;
       }
       // This is reset to 0 after removal even when no super was removed.
       anzahlSupersAktiv=entfernen==false?anzahlSupers:0;
        return bReturn;
    }

    void geheInFreieZeileNachSatz()throws Ausnahme{
        feldNo=feldNoFreieZeileNachSatz();
        setzeZustand((byte)0);
    }

    void fuegeEinInSonderbaum(int baumNrSonder,int knotenNrOriginal)throws Ausnahme{
        int adresse=Ba.wertImKnoten(knotenNrOriginal);
        if(!keinErmittleVorgabeFuer(adresse)&&!istBeiModusDateiAdminKnoten(knotenNrOriginal)){
            int knotenNrSondereintrag=Ba.fuegeEin(baumNrSonder,adresse,false);
            Ba.setzeZusatzInfo(knotenNrSondereintrag,(byte)1, knotenNrOriginal);
        }
    }


  
    int ggfsFnoPlusEins(int fNo,boolean immer_wie_listeAktiv_behandeln){
            return (immer_wie_listeAktiv_behandeln||listeAktiv())?fNo+1:fNo;
    }

  boolean fuerListeAusgaben(){
            return sondergrossbuchstabeAktiv(3, ggfsFnoPlusEins(feldNo,true));
    }

   Sa fuegeKuenstlichenSatzHinzu_Vorher(int iZaehler)throws Ausnahme{
       // Artificial records are placed after the anzahlSaetzeFuerListe real ones. Example: 10
       // records and iZaehler 1 give position 11.
       int positionInSasa=anzahlSaetzeFuerListe+iZaehler;
       Sa sa=Sa.holeInSasaAnStelle(sasaSatzAdressenFuerListe,positionInSasa);
       sa.leere();
       return sa;
   }
    void fuegeKnotenNrZuKuenstlichemSatzHinzuFallsNichtNull(Sa sa,int knotenNr)throws Ausnahme{
        if(knotenNr>0)sa.fuegeHinzu(knotenNr);
    }
   void fuegeKuenstlichenSatzHinzu_Nachher(Sa sa)throws Ausnahme{
       Sa.ggfsSetzeDannGibFrei(sa);
       // Every artificial record gets the same pseudo number in the sort list.
       saNrnFuerSortierung.fuegeHinzu(pseudoSatzNrFuerAlleKuenstlichenSaetzeInListe);
   }


   boolean behandleFeldWieRaute(int knotenNr)throws Ausnahme{
            return knotenNrEnthaeltNurEINZeichenUndZwar(knotenNr, zZeichenMitSonderbedeutung[3])||sondergrossbuchstabeInKnoten(knotenNr)==3;
   }

  void fuegeSatzNrnFuerUebersichtAusgabenHinzu(Sa sa_SatzNrn,Sa sa_Pos3,Sa sa_Pos4,Sa sa_Pos5,

                    boolean fuerUebersichtLieferanten_beiListe,int knotenNrArtikel_fallsFuerLieferanten,int knotenNrArtikelBzwAusgaben,boolean auch_saKnotenNrnAusgaben)throws Ausnahme{
       int knotenNrAusgaben_ggfsNull=0;
       // Without auch_saKnotenNrnAusgaben the expense column stays empty because
       // knotenNrAusgaben_ggfsNull remains 0.
       if(!auch_saKnotenNrnAusgaben){
           int knotenNrLieferant=Ba.knotenNrLieferant(knotenNrArtikelBzwAusgaben);
           Ba.satzNrStammdaten(knotenNrLieferant);
        }
       else knotenNrAusgaben_ggfsNull=knotenNrArtikelBzwAusgaben;
       Sa saTmp=Sa.holeInSasaAnStelle(Ba.sasaSatzNrnFuerKnoten,knotenNrArtikelBzwAusgaben);

       for(int i=1,i9=saTmp.laenge();i<=i9;++i){
           int satzNr=saTmp.wertAn(i);
             Sa saTmpKnoten=Sa.holeInSasaAnStelle(sasaKnotenNrnFuerSaetze,satzNr);
             int knotenNrEins=saTmpKnoten.wertAn(1);
             boolean istAusgabenSatz=knotenNr_EnthaeltNur_Punkt_und_SonderGrossbuchstabe(knotenNrEins,(byte)3);
             if(istAusgabenSatz){
                 sa_SatzNrn.fuegeHinzu(satzNr);
                 // Placeholders keep all column lists the same length as sa_SatzNrn, so laengeSa
                 // addresses the current row.
                 sa_Pos3.fuegeHinzu(0);
                 sa_Pos4.fuegeHinzu(0);
                 if(fuerUebersichtLieferanten_beiListe)sa_Pos5.fuegeHinzu(0);
                 int laengeSa=sa_Pos3.laenge();
                 // Columns fill left to right: each filled column raises posInZeile, so the first
                 // goes to sa_Pos3, the next to sa_Pos4, then sa_Pos5.
                 int posInZeile=2;
                 if(fuerUebersichtLieferanten_beiListe&&knotenNrAusgaben_ggfsNull>0){
                     int knotenNrArtikel_tmp=Ba.knotenNrArtikel(knotenNrAusgaben_ggfsNull);
                     // The parameter is overwritten, so once an article mismatch is seen, the
                     // supplier column stays off for all later records of this call.
                     if(knotenNrArtikel_tmp!=knotenNrArtikel_fallsFuerLieferanten)fuerUebersichtLieferanten_beiListe=false;
                 }

                 if(fuerUebersichtLieferanten_beiListe){
                   ++posInZeile;
                  sa_Pos3.setzeAnStelle(laengeSa,knotenNrArtikel_fallsFuerLieferanten,false);
                 }
                 if(knotenNrAusgaben_ggfsNull>0){
                     ++posInZeile;
                     Sa sa=(posInZeile==3)?sa_Pos3:sa_Pos4;
                    sa.setzeAnStelle(laengeSa,knotenNrAusgaben_ggfsNull,false);
                 }

                 int anzahlGefunden=0;
                 boolean b_Komplex=false;
                 for(int j=1,j9=saTmpKnoten.laenge();j<=j9;++j){
                     int knotenNr=saTmpKnoten.wertAn(j);
                     boolean b_Einfach=(knotenNr==knotenNrArtikelBzwAusgaben)?true:false;
                     int knotenNrArtikel=knotenNrArtikel_Stammdaten(knotenNr);
                     // This is overwritten on every field, so only the last field decides between
                     // the one-star and three-star markers.
                     b_Komplex=(knotenNrArtikel==knotenNrArtikel_fallsFuerLieferanten)?true:false;
                     if(b_Einfach||b_Komplex)++anzahlGefunden;
                 }
                 // A marker is written only when more than one field of the record matches.
                 if(anzahlGefunden>1){
                     ++posInZeile;
                     Sa sa=(posInZeile==3)?sa_Pos3:(posInZeile==4)?sa_Pos4:sa_Pos5;
                    sa.setzeAnStelle(laengeSa,b_Komplex==false?knotenNr_Stern:knotenNr_SternSternStern,false);
                 }


            }

            // This is released on every iteration, matching the fetch at the top of the loop.
            Sa.ggfsSetzeDannGibFrei(saTmpKnoten);
       }
       Sa.ggfsSetzeDannGibFrei(saTmp);

        
  }

   void fuegeSatzNrnFuerknotenNrArtikelHinzu(int knotenNrArtikel,Sa sa_SatzNrn,Sa sa_Pos3,Sa sa_Pos4,Sa sa_Pos5,
             boolean fuerUebersichtLieferanten_beiListe)throws Ausnahme{
       fuegeSatzNrnFuerUebersichtAusgabenHinzu(sa_SatzNrn,sa_Pos3,sa_Pos4,sa_Pos5,
                    fuerUebersichtLieferanten_beiListe,knotenNrArtikel,knotenNrArtikel,false);
       int baumNr=Ba.baumNrArtikel(knotenNrArtikel);
       Ba.sammleDieGueltigenKnoten(baumNr,0,0,0);
       for(int i=1,i9=Ba.anzahlSammlungKnoten();i<=i9;++i){
           int knotenNr=Ba.saSammlungKnoten.wertAn(i);
           fuegeSatzNrnFuerUebersichtAusgabenHinzu(sa_SatzNrn,sa_Pos3,sa_Pos4,sa_Pos5,
                    fuerUebersichtLieferanten_beiListe,knotenNrArtikel,knotenNr,true);
       }
    }

   int ermittle_nrInListeFuer_satzNo(int satzNr)throws Ausnahme{
       for(int i=1,i9=saNrnFuerSortierung.laenge();i<=i9;++i){
           if(saNrnFuerSortierung.wertAn(i)==satzNr)return i;
       }
       // Positions are 1-based; 0 means the record is not in the list.
       return 0;
   }


  boolean ggfsErsetze_Punkt_Durch_Bindestrich()throws Ausnahme{
      int anzahlPunkte=0;
      int anzahlBindestriche=0;
      for(int i=1,i9=positionZeiger();i<= i9;++i){
          byte z=z(zf,i);
          if(z==Z.zPunkt())++anzahlPunkte;
          else if(z== Z.zBindestrich())++anzahlBindestriche;
      }
       // A tie counts as false.
       return (anzahlPunkte>anzahlBindestriche);
  }
  

  /*
   * Wahr, wenn die Zeichenfolge nur aus Ziffern, Punkten und Bindestrichen besteht,
   * mindestens drei Ziffern und mindestens einen Punkt enthält.
   */
  boolean istWohlUhrzeit(int adr)throws Ausnahme{
        int anzahlZiffern=0;
        int anzahlPunkte=0;
        int anzahlBindestriche=0;
        int laenge=laengeZeifo(adr);
        for(int i=1,i9=laenge;i<= i9;++i){
            byte z=z(adr,i);
            if(Z.istZiffer(z))++anzahlZiffern;
            else if(z==Z.zPunkt())++anzahlPunkte;
            else if(z== Z.zBindestrich())++anzahlBindestriche;
        }
        // Example: "12.30" has 3 digits and a dot, so it counts; "1.5" has only 2 digits.
        return ((anzahlZiffern+anzahlPunkte+anzahlBindestriche)==laenge&& anzahlZiffern>=3 &&anzahlPunkte>0);
  }
  

  boolean letztesFeldEnthaeltNur_zZeichenFuer_TerminAbgelaufen(Sa sa)throws Ausnahme{
      int knotenNrLetztesFeld=sa.wertAn(sa.laenge());
         return knotenEnthaeltNurDIESeineZeichen(knotenNrLetztesFeld,zZeichenFuer_TerminAbgelaufen);
  }

  boolean istGeeignet_fuer_AdminListe_Ortsteile_bzw_Strassen(int knotenNrVorhanden)throws Ausnahme{
      // True only right after the supers. Example: with 2 supers, feldNo must be 3.
      return  istBeiModusDateiAdminKnoten(knotenNrVorhanden)&&feldNo==saTmpSupers.laenge()+1;
     }


  
  int iGestrichelteLinieVORHER;
  
  boolean plz_oder_vorwahl_alsResulVorhandenSPEZIAL;   
  Sa sasaSatzNrnGemeinsam;   
  
 
//  -----------------------------------------------------------------------------

  boolean ggfsErzeugeListe(boolean nurPruefenObEintraegeVorhanden)  throws Ausnahme {

    boolean saetzeVorhanden;
    
    // While a record is active (satzNoAktiv > 0) no list is built, feldNo is left unchanged and
    // false is returned.
    if (satzNoAktiv > 0) { // es wird keine neue Liste erzeugt
      saetzeVorhanden = false;
    } else {
      Sa saSaSatzNrn;
      Sa saUebersicht_Pos3 = null;
      Sa saUebersicht_Pos4 = null;
      Sa saUebersicht_Pos5 = null;
      
      boolean fuerUebersichten_beiListe = fuerUebersicht(); // Aufruf vor der feldNo-Aenderung
    
      boolean fuerUebersichtLieferanten_beiListe = fuerUebersichtLieferanten(false);
      boolean fuerUebersichtArtikel_beiListe = fuerUebersichtArtikel(false);
      
      // Kept so that feldNo can be restored at the end when no list is built or when only checking
      // for entries.
      int feldNrVorher = feldNo;
      feldNo = letzteFeldNoImSatz();
      
      int knotenNrVorhanden = knotenNrVorhanden();
      int feldNoKorrigiert = stelleFuerVorgabe(feldNo);
      boolean istListeFuerTermine = istFeldFuerRauteDatumUhrzeit(feldNo);
      boolean istListeFuerTermine_Auszug;
      // A date list counts as an excerpt only when the field is not the first one. Excerpts get no
      // holiday pseudo records, but they still clear tree 5.
      if (istListeFuerTermine && feldNo > 1) {
        istListeFuerTermine_Auszug = true; 
      } else { 
        istListeFuerTermine_Auszug = false;
      }
      positionDatumInListzeile = 0;
      if (istFeldFuerRauteDatumUhrzeit(feldNo) || fuerListeAusgaben_oder_Uebersicht()) {
        positionDatumInListzeile = 2;
      }

      // Einträge für die Liste zusammenstellen:
      anzahlSaetzeFuerListe = 0;//Init.
      if (!fuerUebersichten_beiListe) {
        saSaSatzNrn = Sa.holeInSasaAnStelle(sasaSatzNrnGemeinsam, feldNoKorrigiert);
      } else { // Übersicht: es werden die Sätze für das vorhandene Knotennr so gesammelt 
               // wie sie in der Übersicht erscheinen sollen 
        saSaSatzNrn = Sa.holeSammlungDauerUndLeere();
        saUebersicht_Pos3 = Sa.holeSammlungDauerUndLeere();
        saUebersicht_Pos4 = Sa.holeSammlungDauerUndLeere();
        if (fuerUebersichtLieferanten_beiListe) {  // Sonderfall in Übersicht Lieferanten
          saUebersicht_Pos5 = Sa.holeSammlungDauerUndLeere();
        }
        int knotenNr_fuerUebersicht = knotenNrVorhanden(1); 
        if (!fuerUebersichtArtikel_beiListe) { 
          int satzNrStammdaten = Ba.satzNrStammdaten(knotenNr_fuerUebersicht);
          Sa sa = Sa.holeInSasaAnStelle(sasaKnotenNrnFuerSaetze, satzNrStammdaten);
          // In an overview that is not the article overview, record numbers are collected only for
          // the knots after the first knot holding just a dot and special capital 2. The marker
          // knot itself adds nothing.
          final byte sondergrossbuchstabe_fuerErstenTreffer = 2;
          boolean abHierArtikel =false; 
          int i9 = sa.laenge();
          for (int i=1; i<=i9; i++) {
            int knotenNr = sa.wertAn(i); 
            if (abHierArtikel == false) {
              if (knotenNr_EnthaeltNur_Punkt_und_SonderGrossbuchstabe(knotenNr, sondergrossbuchstabe_fuerErstenTreffer)) {
                abHierArtikel = true;  
                // Nicht mehr für den Satz mit dem abHierFuerArtikel-Knoten selbst
                // sondern erst für folgende Sätze
              }
            } else {
              fuegeSatzNrnFuerknotenNrArtikelHinzu(
                  knotenNr,  
                  saSaSatzNrn, saUebersicht_Pos3, saUebersicht_Pos4, saUebersicht_Pos5,
                  fuerUebersichtLieferanten_beiListe);
            }
          } 
          Sa.ggfsSetzeDannGibFrei(sa);
        } else {
          fuegeSatzNrnFuerknotenNrArtikelHinzu(
              knotenNr_fuerUebersicht,  
              saSaSatzNrn, saUebersicht_Pos3, saUebersicht_Pos4, saUebersicht_Pos5,
              fuerUebersichtLieferanten_beiListe);
        }
      }
      anzahlSaetzeFuerListe = saSaSatzNrn.laenge();
      
      int tagNrAktuell = K.tagNr((byte) 1);
      if (istListeFuerTermine) {
        if (tagNrAktuell != K.tagNrBeiLetztem_initialisiereFeiertage && !istListeFuerTermine_Auszug) {
        }
      }
      
      // A date list counts as having entries even with zero records, because holiday pseudo
      // records are added to non-excerpt lists further down.
      if (anzahlSaetzeFuerListe > 0 || istListeFuerTermine) {
        saetzeVorhanden = true;
      } else{
        saetzeVorhanden = false;
      }
      // eventuell müssen wir die "bloße Ortsteil/Strassen-Liste" erzeugen:
      fuer_AdminListe_Ortsteile_bzw_Strassen = false;  
      // The admin list is used only when it is allowed, and either it is forced or nothing else
      // was found and the knot is suitable. The previous collection is released before the
      // variable is reused.
      if (Ein.AdminListe_Ortsteile_bzw_Strassen_erlaubt
        &&
          (erzeugeListe_fuer_AdminListe_Ortsteile_bzw_Strassen_SONDER
            ||
          (saetzeVorhanden == false
              &&
          istGeeignet_fuer_AdminListe_Ortsteile_bzw_Strassen(knotenNrVorhanden) ))) { 
        // Sonderlösung für diese Liste (keine echten Daten-Sätze):
        
        fuer_AdminListe_Ortsteile_bzw_Strassen = true;  
        Sa.ggfsSetzeDannGibFrei(saSaSatzNrn);
        int adr = Ba.zusatzInfo(knotenNrVorhanden, (byte) 12); 
        // Extra info 12 of the knot holds a collection address. It is wrapped as temporary, so it
        // has to be released with gibFreiTemporaer at the end rather than ggfsSetzeDannGibFrei.
        saSaSatzNrn = Sa.holeTemporaerUndSetzeAdresseAuf(adr);
        anzahlSaetzeFuerListe = saSaSatzNrn.laenge();
        if (anzahlSaetzeFuerListe > 0) {
          saetzeVorhanden = true;
        } else {
          saetzeVorhanden = false;
        }
      }      
      
      if (saetzeVorhanden && nurPruefenObEintraegeVorhanden == false) {
        
        // a.) Liste sammeln:
        
        int satzNr, adresseSaSatzBereinigt;
        int knotenNr, nrFuerSortierung;
        Sa saBereinigt;
        int positionRauteDatumUhrzeit;
        Sa saSatz_beruecksichtigt = null; 
        Sa saKomplett; 
        int knotenNrRaute = 0;
        
        int anzahlHinzugefuegt_UebersichtAlt = 0; // für Übersicht
  
        saNrnFuerSortierung.leere();
        
        // Tree 5 is emptied before the loop because knots are added to it row by row.
        if (Ein.sonderbaum_KnotenInListe || istListeFuerTermine_Auszug) {
          int baumNr = 5;
          Ba.leereBaum(baumNr);  
        }        
        
        int i9 = anzahlSaetzeFuerListe;
          for (int i=1; i<=i9; i++) {
            
            saKomplett = null; 
            if (fuer_AdminListe_Ortsteile_bzw_Strassen == false) {        
              satzNr = saSaSatzNrn.wertAn(i);
              saKomplett = Sa.holeInSasaAnStelle(sasaKnotenNrnFuerSaetze, satzNr);
            } else {
              // Admin list rows have no real records, so the row index serves as the record number
              // for sorting.
              satzNr = i;
            }      
            adresseSaSatzBereinigt = sasaSatzAdressenFuerListe.wertAn(i); 
            saBereinigt = Sa.holeTemporaerUndSetzeAdresseAuf(adresseSaSatzBereinigt);
            // The collection at row i is reused from the previous list and must be emptied before
            // it is filled again.
            saBereinigt.leere();
            
            positionRauteDatumUhrzeit = 0;
            
            if (fuer_AdminListe_Ortsteile_bzw_Strassen == false) {        
              saSatz_beruecksichtigt = Sa.holeSammlungDauerUndLeere();        
              
              int positionStammknoten = 0; // wird 0 bleiben, falls kein File-ADMIN-Knoten vorhanden
              
              // Admin knots are counted first because the stem knot is hidden only when there is
              // more than one admin field.
              int anzahlAdminFelder = 0;
              int j9 = saKomplett.laenge();
                for (int j=1; j<=j9; j++) {
                  knotenNr = saKomplett.wertAn(j);
                  if (istBeiModusDateiAdminKnoten(knotenNr)) {
                    anzahlAdminFelder++;
                    if (istStammknoten(knotenNr)) {
                      positionStammknoten = j;   
                    }
                  }
                }
              
              positionRauteDatumUhrzeit = 0;
              int anzahlGueltig = 0;
              saSatz_beruecksichtigt.leere();
              
              for (int j=1; j<=j9; j++) {
                
                int knotenNrHinzu; 
                knotenNr = saKomplett.wertAn(j);
                
                // Overview rows take positions 1 and 2 from the record, and positions 3, 4 and
                // (for suppliers) 5 from the overview collections at row i. A 0 there ends the
                // row, and positions beyond jMax are dropped.
                if (fuerUebersichten_beiListe) { // Positionen 3 bis 5 kommen aus den Übersichtssammlungen
                  int jMax;
                  if (fuerUebersichtLieferanten_beiListe == false) {
                    jMax = 4;
                  } else {
                    jMax = 5;
                  }
                  if (j > jMax) {
                    break;
                  }
                  if (j == 3) {
                    knotenNr = saUebersicht_Pos3.wertAn(i); 
                    if (knotenNr == 0) {
                      break;
                    }
  
                  } else if (j == 4) {
                    knotenNr = saUebersicht_Pos4.wertAn(i); 
                    if (knotenNr == 0) {
                      break;
                    }
                  } else if (j == 5) {
                    knotenNr = saUebersicht_Pos5.wertAn(i); 
                    if (knotenNr == 0) {
                      break;
                    }
  
                  } 
                  
                  knotenNrHinzu = knotenNr;
                  
                } else {
                  
                  // A knot that also occurs in the active record is shown normally only the first
                  // time. saSatz_beruecksichtigt marks its position with the knot number (0 means
                  // not yet), and later repeats are shown as dots.
                  int positionKnoten = saSatz.positionErstesVorkommen(knotenNr);
                  if (positionKnoten > 0) { // => nur pruefen, ob dieser Knoten schon behandelt wurde
                    int schonBeruecksichtigt = saSatz_beruecksichtigt.wertAn(positionKnoten);
                    if (schonBeruecksichtigt == 0) {
                      // merken, dass beruecksichtigt
                      saSatz_beruecksichtigt.setzeAnStelle(positionKnoten, knotenNr, true);
                    } else {
                      positionKnoten = 0; // => nicht mehr behandeln
                    }
                  }
                  
                  // A skipped stem knot does not count in anzahlGueltig.
                  if (anzahlAdminFelder > 1 && j == positionStammknoten) continue;//Stammknoten nicht anzeigen
                  
                  anzahlGueltig++;
                  // Only the first Raute field of a row is recorded. Its position is counted among
                  // displayed knots (anzahlGueltig), not by j.
                  if (positionRauteDatumUhrzeit == 0 && (istListeFuerTermine || fuerListeAusgaben())) { 
                    if (behandleFeldWieRaute(knotenNr)) {
                      positionRauteDatumUhrzeit = anzahlGueltig;
                      knotenNrRaute = knotenNr;
                    }
                  }
                  
                  if (positionKnoten == 0  
                      ||
                      (  
                      anzahlGueltig == positionRauteDatumUhrzeit) // das Raute-Feld KANN unter Umstaenden doppelt vorkommen, 
                                                                             // es wird aber immer ausgegeben
                      ) {
                    knotenNrHinzu = knotenNr;
                    
                    if (Ein.sonderbaum_KnotenInListe && (istListeFuerTermine == false)) {  // endgültigen knotenNrHinzu merken
                      final int baumNrSonder = 5;
                      fuegeEinInSonderbaum(baumNrSonder, knotenNrHinzu);
                    }
                    if (istListeFuerTermine == false) { // für Termine bleiben die Knotennr Normalerweise erhalten
                      
                      // When two admin knots follow each other, the earlier one is removed so only
                      // the later stays, unless the earlier one is the dot knot.
                      if (istBeiModusDateiAdminKnoten(knotenNrHinzu)) {
                        int knotenNrVorher = saBereinigt.wertAn(saBereinigt.laenge());
                        if (istBeiModusDateiAdminKnoten(knotenNrVorher)
                            &&
                            knotenNrVorher != knotenNrPuenktchen
                            ) {
                         // vorherigen Admin-Knoten wieder entfernen
                          saBereinigt.verkuerzeLaengeUmEins(0);  
                        }
                      }
                    }
                  } else {
                    knotenNrHinzu = knotenNrPuenktchen; // Knoten des aktiven Satzes: als Pünktchen anzeigen
                  }
                } // end else
                
                 saBereinigt.fuegeHinzu(knotenNrHinzu);
                 Sch.ggfsUnterbrechung();
              } // end for
            } else {
              int knotenNr_Sub = saSaSatzNrn.wertAn(i);
              saBereinigt.fuegeHinzu(knotenNr_Sub);
              int knotenNrPlz = Ba.zusatzInfo(knotenNr_Sub, (byte) 14);
              if (knotenNrPlz > 0) {
                saBereinigt.fuegeHinzu(knotenNrPlz);
              }
              int knotenNrVorwahlFest = Ba.zusatzInfo(knotenNr_Sub, (byte) 15);
              if (knotenNrVorwahlFest > 0) {
                saBereinigt.fuegeHinzu(knotenNrVorwahlFest);
              }
              int adrTmp = Ba.zusatzInfo(knotenNr_Sub, (byte) 13);
              if (adrTmp > 0) {
                saBereinigt.fuegeHinzu(knotenNrPuenktchen);
                saBereinigt.fuegeHinzu(knotenNrPuenktchen);
              }             
            }
            
            // Example: the row is A,B,R,D,T,C with R at 3. posBis becomes 4, or 5 if T begins with
            // a time, so the row becomes R,D,T,A,B,C. If R is followed by at most one knot,
            // everything from R to the end is moved.
            if (fuer_AdminListe_Ortsteile_bzw_Strassen == false  
                &&
                positionRauteDatumUhrzeit > 1) {
              //=> Datum und gegebenenfalls Uhrzeit an die erste Stelle setzen, 
              // die nachfolgenden bleiben in gleicher Reihenfolge
              int posVon = positionRauteDatumUhrzeit;
              int posBis = saBereinigt.laenge();
              int posGgfsDatum = posVon + 1;
              if (posBis > posGgfsDatum) {
                // Raute-Feld mit folgendem Datum, eventuell auch Uhrzeit
                posBis = posGgfsDatum;
                int posGgfsUhrzeit = posVon + 2;
                int knotenNrGgfsUhrzeit = saBereinigt.wertAn(posGgfsUhrzeit);
                int adresseGgfsUhrzeit = Ba.wertImKnoten(knotenNrGgfsUhrzeit);
                boolean adresseBeginntMitUhrzeit = K.
                    ermittleObBeginnMitUhrzeitGgfsBerechneInMinuten(
                        adresseGgfsUhrzeit, null);
                if (adresseBeginntMitUhrzeit) { 
                  posBis = posGgfsUhrzeit;
                } 
              }
              Sa.verschiebeElementVonBisNachVorne(saBereinigt, posVon, posBis);
            }
            
            sasaSatzAdressenFuerListe.setzeAnStelle(i, saBereinigt.adr, false);   
            // The sort number is the record number, or the row index in the admin list.
            nrFuerSortierung = satzNr;
            saNrnFuerSortierung.fuegeHinzu(nrFuerSortierung);

            if (fuer_AdminListe_Ortsteile_bzw_Strassen == false) {        
              Sa.gibSammlungDauerFrei(saSatz_beruecksichtigt);
            }            
            Sa.gibFreiTemporaer(saBereinigt);
            
            if (fuer_AdminListe_Ortsteile_bzw_Strassen == false) {        
              Sa.ggfsSetzeDannGibFrei(saKomplett);
            }
          }
          
          if (istListeFuerTermine && (istListeFuerTermine_Auszug == false)) {
            
            // The pseudo record number is assigned once, one past the end of
            // sasaKnotenNrnFuerSaetze, and that slot is set to 0. For example, with 40 records it
            // becomes 41, and later calls reuse it.
            if (pseudoSatzNrFuerAlleKuenstlichenSaetzeInListe == 0) {
              pseudoSatzNrFuerAlleKuenstlichenSaetzeInListe = 
                  sasaKnotenNrnFuerSaetze.laenge()+1;
              sasaKnotenNrnFuerSaetze.setzeAnStelle(                                                 
                  pseudoSatzNrFuerAlleKuenstlichenSaetzeInListe, 0, false
                      );
              pseudoSatzNrFuerAlleKuenstlichenSaetzeInListe = pseudoSatzNrFuerAlleKuenstlichenSaetzeInListe;
            }
            
            i9 = K.saTagNrnFuerFeiertage.laenge();
            for (int i=1; i<=i9; i++) {          
              Sa sa = fuegeKuenstlichenSatzHinzu_Vorher(i);
              // If no row had a Raute field, the knot of the current field is used for the holiday
              // rows.
              if (knotenNrRaute == 0) knotenNrRaute = knotenNrVorhanden(feldNo);
              sa.fuegeHinzu(knotenNrRaute);
              
              sa.fuegeHinzu(K.saKnotenNrnFuerFeiertage_Datum.wertAn(i));
              sa.fuegeHinzu(K.saKnotenNrnFuerFeiertage_Bezeichnung.wertAn(i));
              
              fuegeKuenstlichenSatzHinzu_Nachher(sa);
              
              if (feldNo == 3) positionDatumInListzeile = 1;
              
              Sch.ggfsUnterbrechung();              
            }
          }
        
        // b.) Sortieren und auswerten:
        anzahlEintraegeVeraltet = 0;
        fuelleBaumUndGibSieSortiertAnDiverseSammlungenZurueck(
            sasaSatzAdressenFuerListe, true,
            anzahlHinzugefuegt_UebersichtAlt, 
            0, fuerUebersichten_beiListe
            );
        
        int anzahl = Ba.anzahlSammlungKnoten();
        if (anzahl > 0) {
          anzahlEintraegeInListe = anzahl;
          
          //Liste durchlaufen => veraltete Termine zählen
          if (positionDatumInListzeile > 0 && fuerListeAusgaben() == false) {
            // Counting stops at the first entry that is not outdated, so only the leading outdated
            // entries are counted.
            i9 = saNrnFuerSortierung.laenge();
            for (int i=1; i<=i9; i++) {
              satzNr = saNrnFuerSortierung.wertAn(i); 
              Sa sa = Sa.holeInSasaAnStelle(sasaKnotenNrnFuerSaetze, satzNr);
              boolean fertig = false;
              // A record whose last field holds only the expired marker counts as outdated without
              // looking at the date.
              if (letztesFeldEnthaeltNur_zZeichenFuer_TerminAbgelaufen(sa) == false) {
                boolean nochNichtFertig = false;
                if (positionDatumInListzeile > 0) { 
                  int knotenNrDatum = sa.wertAn(positionDatumInListzeile);
                  // If the date position holds only special character 3, the date is read one
                  // position further on.
                  if (knotenEnthaeltNurDIESeineZeichen(knotenNrDatum, zZeichenMitSonderbedeutung[3])) {
                    knotenNrDatum = sa.wertAn(positionDatumInListzeile + 1);
                  }
                  int adresseDatum = Ba.wertImKnoten(knotenNrDatum);
                  byte art = 4;
                  K.analysiereDatumUndSetzeTagMonatJahrSowieTagNr(
                      adresseDatum, art, false, false
                      );
                  int tagNrDatum = K.tagNr(art);
                  // An entry counts as outdated only when its date is before today and position 3
                  // holds a time. Any other date ends the count.
                  if (tagNrDatum < K.tagNr((byte) 1)) { 
                    // Termin liegt vor dem heutigen Tag
                    int posGgfs_Uhrzeit = 3;
                    int knotenNr_ggfsUhrzeit = sa.wertAn(posGgfs_Uhrzeit); 
                    int adresse_ggfsUhrzeit = Ba.wertImKnoten(knotenNr_ggfsUhrzeit);
                    nochNichtFertig = istWohlUhrzeit(adresse_ggfsUhrzeit);
                  }
                }
                if (nochNichtFertig == false) {
                  fertig = true;
                }
              }
              if (fertig == false) {
                anzahlEintraegeVeraltet++;
              }
              Sa.ggfsSetzeDannGibFrei(sa);
              if (fertig) break; // erster nicht veralteter Eintrag gefunden
            }
          }

          geheAufErsteNICHTveralteteListzeile();
          
        } else {    
          geheInFreieZeileNachSatz();
        }
        
        if (veranlasseWEITEREfolgeereignisseVonFOLGEereignisAusSPEZIAL) {
          int satzNoFuerErneuteAnsteuerungListe = satzNoFuerErneuteAnsteuerungListe_berechnet();
          int nrInListeFuer_satzNo;
          // In special state 21 the row number remembered before a possible deletion is used
          // instead of being looked up.
          if (sonderzustand((byte) 21)) {
            nrInListeFuer_satzNo = nrInListeFuer_satzNo_FallsSatzSpaeterGeloeschtWird;
          } else {
            nrInListeFuer_satzNo = ermittle_nrInListeFuer_satzNo(satzNoFuerErneuteAnsteuerungListe);
          } 
          if (nrInListeFuer_satzNo > 0) {
            // The cursor starts on the first non-outdated row. Example: target row 7 with 2
            // outdated entries gives 7-1-2 = 4 arrow-down keys. A negative result gives that many
            // arrow-up keys.
            int anzahl_PH_PT = nrInListeFuer_satzNo-1;
            anzahl_PH_PT -= anzahlEintraegeVeraltet; // veraltete Einträge abziehen
            final int PfeilHoch_ = 1;
            final int PfeilTief_ = 3; 
            int taste = anzahl_PH_PT < 0 ? PfeilHoch_ : PfeilTief_;
            anzahl_PH_PT = M.abs(anzahl_PH_PT);
            i9 = anzahl_PH_PT;
              for (int i=1; i<=i9; i++) {
                E.setzeNaechsteTaste(taste);
              }
          }
        }
      } else {
        feldNo = feldNrVorher;
      }
      
      // Each collection must be released the same way it was obtained: permanent overview
      // collections with gibSammlungDauerFrei, and the temporary admin list with gibFreiTemporaer.
      if (fuerUebersichten_beiListe == false) {
        if (fuer_AdminListe_Ortsteile_bzw_Strassen == false) {
          Sa.ggfsSetzeDannGibFrei(saSaSatzNrn);
        } else {
          Sa.gibFreiTemporaer(saSaSatzNrn);
          // When only checking, the flag is reset so that later code does not treat the field as
          // showing the admin list.
          if (nurPruefenObEintraegeVorhanden) {
            // Kennzeichnung überflüssig
            fuer_AdminListe_Ortsteile_bzw_Strassen = false;            
          }
        }
      } else { // Sonderlösung für Übersicht
        if (fuerUebersichtLieferanten_beiListe) { 
          Sa.gibSammlungDauerFrei(saUebersicht_Pos5);
        }
        Sa.gibSammlungDauerFrei(saUebersicht_Pos4);
        Sa.gibSammlungDauerFrei(saUebersicht_Pos3);
        Sa.gibSammlungDauerFrei(saSaSatzNrn);
      }
      
      iGestrichelteLinieVORHER = 0;
      Zei.initListe();
      
      if (nurPruefenObEintraegeVorhanden == false) {
        if (einlesenIstImGangFuerDatenOderAdmin() == false) {
          Sa sa = Sa.holeInSasaAnStelle(sasaResulsFuerZeilenNormal, feldNo);
          if (plz_oder_vorwahl_alsResulVorhandenSPEZIAL == false) {
            boolean keineResuls_VorhandenEigensChaft;
            if (sa.laenge() == 0) {
              keineResuls_VorhandenEigensChaft = true;
            } else {
              keineResuls_VorhandenEigensChaft=false;
            }
            boolean keine_Liste_FuerTermine;
            // For a Raute/date field that already has results, the lines are not recalculated.
            if (istFeldFuerRauteDatumUhrzeit(feldNo) && keineResuls_VorhandenEigensChaft == false) {
              keine_Liste_FuerTermine = true;
            } else {
              keine_Liste_FuerTermine = false;
            }
            if (keine_Liste_FuerTermine == false) {
              setzeSammlungAusZahl(sa, anzahlEintraegeInListe);
              // The flag is set only for the duration of this call.
              Zei.berechneZeichnungImGangSONDER = true;
              Zei.berechneBzwZeichneZeilenNormal(feldNo, 0);
              Zei.berechneZeichnungImGangSONDER = false;
            }
          }
          Sa.ggfsSetzeDannGibFrei(sa);
        }
      }
     
    }

    // When only checking, nothing is built, but the collections are still released and feldNo is
    // restored.
    return saetzeVorhanden;
  } // end ggfsErzeugeListe() 
 
  int anzahlAngebot() {
     return saAngebot.laenge();
  }
  


  // Sammelt die Satznummern des Knotens, die auch in der Sammlung des vorangehenden Feldes
  // stehen, und liefert deren Anzahl.
  int ermittleGemeinsameSaetze(int anzahl, int ggfsKnotenNo, boolean fuerANDERENsatz, Sa ggfsSaKnotenNrn)
      throws Ausnahme {
    // Each field keeps its own collection at position anzahl in sasaSatzNrnGemeinsam, and the next
    // field intersects against it. It is emptied first so results from an earlier pass do not
    // carry over.
    var saSatzNrnGemeinsam = Sa.holeInSasaAnStelle(sasaSatzNrnGemeinsam, anzahl);
    saSatzNrnGemeinsam.leere();
    int knotenNr;
    if (ggfsKnotenNo == 0) {
      if (!fuerANDERENsatz) {
        knotenNr = knotenNrVorhanden(anzahl);
      } else {
        knotenNr = ggfsSaKnotenNrn.wertAn(anzahl);
      }
    } else {
      knotenNr = ggfsKnotenNo;
    }
    var adresseSatzNrnFuerKnoten = Ba.sasaSatzNrnFuerKnoten.wertAn(knotenNr);
    // For the first field (anzahl 1) the predecessor is 0, and every record of the node is taken
    // without comparison.
    var feldNoVorangehend = anzahl - 1;
    int feldNoVorangehendKorrigiert;
    if (!fuerANDERENsatz) {
      // For the own record the predecessor's position is mapped through stelleFuerVorgabe. For
      // another record the plain index is used.
      feldNoVorangehendKorrigiert = stelleFuerVorgabe(feldNoVorangehend);
    } else {
      feldNoVorangehendKorrigiert = feldNoVorangehend;
    }
    var adresseSammlungVorangehend = sasaSatzNrnGemeinsam.wertAn(feldNoVorangehendKorrigiert);
    var anzahlSatzNrn = Sa.laenge(adresseSatzNrnFuerKnoten);
    // Example: the node has records 4, 7 and 9, and the predecessor holds 7, 9 and 12. The result
    // is 7 and 9, the method returns 2, and satzNrGemeinsamAnPositionEins becomes 7.
    for (var i = 1; i <= anzahlSatzNrn; i++) {
      var satzNrAktuell = Sa.wertAn(adresseSatzNrnFuerKnoten, i);
      // Beim ersten Feld gibt es keine vorangehende Sammlung, dann zählt jeder Satz.
      var hinzufuegen = feldNoVorangehend == 0;
      if (!hinzufuegen) {
        var anzahlVorangehend = Sa.laenge(adresseSammlungVorangehend);
        for (var j = 1; j <= anzahlVorangehend; j++) {
          if (satzNrAktuell == Sa.wertAn(adresseSammlungVorangehend, j)) {
            hinzufuegen = true;
            break;
          }
        }
      }
      if (hinzufuegen) {
        saSatzNrnGemeinsam.fuegeHinzu(satzNrAktuell);
      }
    }
    var anzahlGemeinsam = saSatzNrnGemeinsam.laenge();
    // Length and first entry are read before the collection is handed to ggfsSetzeDannGibFrei.
    satzNrGemeinsamAnPositionEins = saSatzNrnGemeinsam.wertAn(1);
    Sa.ggfsSetzeDannGibFrei(saSatzNrnGemeinsam);
    return anzahlGemeinsam;
  }

  void ggfsSetze_tasteFuerVerlaengerungSPEZIAL(boolean bedingung) {
    if (!einlesenIstImGang(0) && bedingung && Sch.tasteFuerVerlaengerungSPEZIAL == 0) {
      Sch.tasteFuerVerlaengerungSPEZIAL = E.taste;
    }
  }

  void auswahlInListe(int delta) throws Ausnahme {
    // This is stored even when ausfuehren is false, so a trial run still leaves the target index
    // behind.
    nrInListeNeu_BerechnetBeiNOTaUSFUEHREN = nrInListe + delta;
    int grenze;
    // In the initial state the bound is the number of most recently edited records, not the list
    // size.
    if (!programmIstImAusgangszustand()) {
      grenze = anzahlEintraegeInListe;
    } else {
      grenze = saZuletztBearbeiteteSatzNrn.laenge();
    }
    // Only forward moves that stay within the bound are accepted. With nrInListe 3 and delta 1, a
    // bound of 4 allows moving to 4, and a bound of 3 leaves zulaessig untouched.
    if (delta > 0 && nrInListeNeu_BerechnetBeiNOTaUSFUEHREN <= grenze) {
      if (ausfuehren) {
        if (!programmIstImAusgangszustand()) {
          setzeNrInListeUndBerechneNrInListeMax(nrInListeNeu_BerechnetBeiNOTaUSFUEHREN);
        } else {
          nrInListe = nrInListeNeu_BerechnetBeiNOTaUSFUEHREN;
          setzeZustand((byte) 4);
          E.setzeNaechsteTaste(7);
        }
        ggfsSetze_tasteFuerVerlaengerungSPEZIAL(E.taste == 4);
      }
      zulaessig = true;
    }
  }

  int anzahlZeilenVerfuegbar() {
    int anzahlZeilen;
    if (einlesenIstImGang(2) && anzahlZeilenVerfuegbar_ImProtokoll > 0) {
      anzahlZeilen = anzahlZeilenVerfuegbar_ImProtokoll;
    } else {
      anzahlZeilen = Zei.anzahlZeilenVerfuegbar_aufdemAKTUELLENGeraet;
    }
    return anzahlZeilen;
  }

  int ueberlaufFeldzeilen() {
    // Example: feldNo 12 with 10 available lines gives an overflow of 2. A negative result is
    // clamped to 0.
    var ueberlauf = feldNo - anzahlZeilenVerfuegbar();
    if (ueberlauf <= 0) {
      ueberlauf = 0;
    }
    return ueberlauf;
  }

  boolean istNochOderWiederGleichAdrAnfangs() throws Ausnahme {
    var adrAnfangs = adrAnfangs();
    // The lengths are compared first, so vergleiche only runs on texts of equal length.
    return laengeZeifo(adrAnfangs) == laengeZeifo(zf) && vergleiche(adrAnfangs, zf) == 0;
  }

  boolean kleinGrossVertauschen_normalerweise() throws Ausnahme {
    var gross = true;
    var zVorangehend = zVorangehend();
    var zMarkiertErstes = z(adrVorgabe(), laengeZeifo(zf) + 1);
    if (Z.istBuchstabe(zMarkiertErstes)) {
      gross = Z.istGross(zMarkiertErstes);
    } else if (((!Z.istGross(zVorangehend) || !Z.istGross(zVORvorangehend()))
        && positionZeiger() != 0 && zVorangehend != Z.zBindestrich())
        && !(positionZeiger() == 1 && zVorangehend == Z.zLeer())) {
      gross = false;
    }
    return gross;
  }

  boolean kleinGrossVertauschen() throws Ausnahme {
    // This always returns false, so the case toggling guarded by it in pruefeObZEICHENnichtErlaubt
    // and verarbeiteZeichen never runs.
    return false;
  }

  void esIstEtwasPassiert() {
    if (!beimLoeschenSATZsPEZIAL && !einlesenIstImGang(0)) {
      Sch.setzeFarbeFuerMeldung(11);
    }
  }

  void geheVonAngebotszeileAusZurPositionNr(int positionNr) throws Ausnahme {
    // Queues key 5 once, then key 3 positionNr times. With positionNr 0 only key 5 is queued.
    E.setzeNaechsteTaste(5);
    for (var k = 1; k <= positionNr; k++) {
      E.setzeNaechsteTaste(3);
    }
  }

  // Hängt das Zeichen probeweise an, prüft, ob es noch eine Vorgabe gibt, und stellt den
  // vorherigen Zustand wieder her.
  boolean knotenNrVorgabeNEU_gleichNull(byte zeichen) throws Ausnahme {
    var bReturn = false;
    fuegeZuZeifoHinzu(zf, zeichen, anzahlZeichenVonRechtsZEIGER);
    var knotenNrVorgabeVorher = knotenNrVorgabe;
    // saTmp is a permanent collection and must be released at the end of this method.
    var saTmp = Sa.holeSammlungDauerUndLeere();
    saTmp.setzeAus(saAngebot);
    var anzahlKnotenVorgabeVorher = anzahlKnotenVorgabe;
    var anzahlGleicheStellenVorher = anzahlGleicheStellen;
    ermittleKnotenNrVorgabe(0, false);
    if (knotenNrVorgabe == 0) {
      bReturn = true;
    }
    // Zeichen wieder wegnehmen.
    verkuerzeZeifoUmEins(zf, anzahlZeichenVonRechtsZEIGER);
    knotenNrVorgabe = knotenNrVorgabeVorher;
    saAngebot.setzeAus(saTmp);
    anzahlKnotenVorgabe = anzahlKnotenVorgabeVorher;
    anzahlGleicheStellen = anzahlGleicheStellenVorher;
    Sa.gibSammlungDauerFrei(saTmp);
    // If the character leaves no proposal while an admin navigates the offer list, keys are queued
    // to return to the previous position in the list.
    if (bReturn && adminIstAktiv() && navigierenDurchAngebotPerPfeilTiefHatBegonnen) {
      geheVonAngebotszeileAusZurPositionNr(saknotenNrVorgabeVORHERbeiPfeilTiefundDIESEMzf.laenge());
      E.trotzNICHTerlaubt_FolgeereignisseAusfuehrenSPEZIAL = true;
    }
    return bReturn;
  }

  boolean fuehrendesSonderzeichenErlaubt(byte zSonder, int feldNo) throws Ausnahme {
    var bReturn = false;

    if ((fuehrendesLeerzeichenErlaubt && zSonder == Z.zLeer()) || zSonder == Z.zPunkt()) {
      bReturn = true;
    }

    var k = 0;
    if (!bReturn) {
      var anzahl = meineArrayLaenge(characterErlaubtAnPositionEins);
      for (k = 1; k <= anzahl; k++) {
        if (zSonder == Z.z(characterErlaubtAnPositionEins[k])) {
          bReturn = true;
          break;
        }
      }
    }

    // Operator characters are allowed at the start only in fields from the calculated range
    // onwards.
    if (!bReturn && fNoIstGroesserGleichFeldNoAbDerBerechnetWird(feldNo)) {
      var anzahl = meineArrayLaenge(Z.operatorzeichen);
      for (k = 1; k <= anzahl; k++) {
        byte zOp = Z.z(Z.operatorzeichen[k]);
        if (zSonder == zOp) {
          bReturn = true;
          break;
        }
      }
    }

    if (!bReturn) {
      // The three special-meaning characters are allowed only when enabled, not bound to a field,
      // and the field lies before the calculated range.
      for (k = 1; k <= 3; k++) {
        if (zSonder == zZeichenMitSonderbedeutung[k] && sonderbedeutungErlaubt[k]
            && feldNoMitSonderbedeutung(k) == 0 && !fNoIstGroesserGleichFeldNoAbDerBerechnetWird(feldNo)) {
          bReturn = true;
          break;
        }
      }
    }

    return bReturn;
  }

  boolean keine_Neueingabe_nur_Auswahl_aus_vorhandenen_Knoten(boolean ggfsDochErlaubt) throws Ausnahme {
    var bReturn = false;

    // While a record is being copied or restored, free input is never restricted.
    if (!satzKopierenOderWiederherstellen_istImGangSPEZIAL) {
      if ((adminIstAktiv() && !einlesenIstImGangFuerDatenOderAdmin())
          || fuerUebersicht() || (istAusgabenfeld() && knotenNrVorhanden() == 0)) {
        bReturn = true;
      }

      if (bReturn) {
        if (ggfsDochErlaubt) {
          boolean bNehmeMan_DOCH_alles_anFuerDiesenSonderfall = fuerUebersicht();
          if (bNehmeMan_DOCH_alles_anFuerDiesenSonderfall) {
            bReturn = false;
          }
        }
      }
    }

    return bReturn;
  }

  boolean istBeimEditieren_Ausgaben() throws Ausnahme {
    return (istAusgabenfeld()
        && (knotenNrVorhanden() > 0 || knotenNrArtikel_beiEinlesen_DateiDaten_SPEZIAL > 0));
  }

  int laengeKnotenNr(int knotenNr) throws Ausnahme {
    var adr = Ba.wertImKnoten(knotenNr);
    return laengeZeifo(adr);
  }

  int laenge_ArtikelBz_Stammdaten(int knotenNrArtikel_Stammdaten) throws Ausnahme {
    return laengeKnotenNr((knotenNrArtikel_Stammdaten == 0) ? knotenNrArtikel_Stammdaten() : knotenNrArtikel_Stammdaten);
  }

  int laenge_ArtikelBz(int knotenNrArtikel) throws Ausnahme {
    return laenge_ArtikelBz_Stammdaten(knotenNrArtikel);
  }

  // Hinter der Artikelbezeichnung sind beim Editieren von Ausgaben nur bestimmte Zeichen erlaubt.
  boolean nichtErlaubt_bei_BeimEditieren_Ausgaben(byte zeichen) throws Ausnahme {
    var ergebnis = false;

    if (istBeimEditieren_Ausgaben()) {
      var knotenNrArtikel = knotenNrArtikel_Stammdaten();
      var laenge_ArtikelBz = laenge_ArtikelBz_Stammdaten(knotenNrArtikel);
      // Checks apply only beyond the article name. With an 8-character text and a 6-character name
      // they apply, and at 6 or fewer everything passes. Digits, minus and blank are always
      // accepted here.
      if ((laengeZeifo(zf) > laenge_ArtikelBz)
          && !Z.istZiffer(zeichen) && zeichen != zOperatorzeichenMinus && zeichen != Z.zLeer()) {
        var kategorieStammdaten = Ba.kategorieStammdaten(knotenNrArtikel);
        // The separator is rejected only for category 2, and the multiplication sign is accepted
        // only for category 1. Any other character is rejected.
        if ((zeichen != zOperatorzeichenTrennung || kategorieStammdaten == 2)
            && (zeichen != zOperatorzeichenMal || kategorieStammdaten != 1)) {
          ergebnis = true;
        }
      }
    }

    return ergebnis;
  }

  boolean pruefeObZEICHENnichtErlaubt(int laengeZfVorher, byte zeichen) throws Ausnahme {
    positionZeiger(laengeZfVorher);
    boolean nichtErlaubt = (((zeichen == zSpezialZeichenFuerTexte) && !einlesenIstImGangFuerDatenOderAdmin())
        || !Z.istDatenZeichen(zeichen));

    if (!nichtErlaubt) {
      // Outside the initial status a digit is rejected at this point. The block below inverts this
      // for the initial status.
      nichtErlaubt = Z.istZiffer(zeichen);

      // Im anfänglichen Status sind nur Ziffern erlaubt, sonst keine.
      if (Demo_J.status_anfaenglich < 3) {
        if (nichtErlaubt) {
          nichtErlaubt = false;
        } else {
          nichtErlaubt = true;
        }
      }
    }

    if (!nichtErlaubt) {
      nichtErlaubt = nichtErlaubt_bei_BeimEditieren_Ausgaben(zeichen);
    }

    if (!nichtErlaubt && Z.istSonderZeichen(zeichen)) {
      nichtErlaubt = true;
    }

    // At 127 characters the context checks are skipped, because the length limit in
    // verarbeiteZeichen rejects the character anyway.
    if (!nichtErlaubt && laengeZfVorher < 127) {
      nichtErlaubt = zeichenKontextabhaengigNichtZugelassen(zeichen);

      if (!nichtErlaubt) {
        if (auswahlIstAktiv) {
          nichtErlaubt = knotenNrVorgabeNEU_gleichNull(zeichen);
        }

        if (!nichtErlaubt) {
          var zGgfsGetoggled = zeichen;
          if (!E.grossKleinAnschliessendNICHTvertauschenSPEZIAL && kleinGrossVertauschen()) {
            zGgfsGetoggled = Z.ggfsVertauscheGrossKlein(zGgfsGetoggled);
          }
          if (!einlesenIstImGang(1) && keine_Neueingabe_nur_Auswahl_aus_vorhandenen_Knoten(false)) {
            // The probe uses the possibly toggled character, so it matches what would actually be
            // inserted.
            nichtErlaubt = knotenNrVorgabeNEU_gleichNull(zGgfsGetoggled);
          }
        }
      }
    }

    return nichtErlaubt;
  }

  void verarbeiteZeichen(boolean ggfsSetzeAnschliessendZustandAuf_BoxWirdEditiert,
      boolean veranlasse_uebergangVonListeZuEdit) throws Ausnahme {
    if (!Demo_H.ggfsVerarbeiteZeichen(E.z) && !Demo_J.ggfsVerarbeiteTasteFuerSpieloberflaeche()) {
      if (istBeimEditieren_Ausgaben()) {}
      var laengeZfVorher = laengeZeifo(zf);
      var zeichen = E.z;
      var nichtErlaubt = false;
      if (!nichtErlaubt) {
        nichtErlaubt = pruefeObZEICHENnichtErlaubt(laengeZfVorher, zeichen);
      }
      if (!nichtErlaubt) {
        // Höchstlänge: im anfänglichen Status 3 Zeichen, sonst 127.
        if (Demo_J.status_anfaenglich < 3) {
          // Example: in the initial status a text of length 3 accepts no further character.
          nichtErlaubt = laengeZfVorher == 3;
        } else {
          nichtErlaubt = laengeZfVorher == 127;
        }
      }
      if (!nichtErlaubt) {
        var b_Einlesen = einlesenIstImGang(1);
        // Field 3 decides whether the special plausibility check applies to all later fields while
        // reading.
        if (b_Einlesen && feldNo == 3) {
          abJetzt_SpezialPlausi_EinlesenDaten = sondergrossbuchstabeAktiv(3, 0);
        } else if (b_Einlesen && feldNo > 3 && abJetzt_SpezialPlausi_EinlesenDaten) {
          var zLetztes = letztesZeichen(zf);
          if (zLetztes != Z.zLeer()) {
            ermittleKnotenNrVorgabe(0, false);
            if (knotenNrVorgabe > 0) {
              var knotenNr = ggfsErsetzeDurchKnotenNrOriginal(knotenNrVorgabe);
              knotenNrArtikel_beiEinlesen_DateiDaten_SPEZIAL = knotenNr;
            }
            // The proposal found here only serves to remember the article node, so it is reset to
            // keep it out of later steps.
            knotenNrVorgabe = 0;
          }
        }
      }
      // This is set even when ausfuehren is false, so a trial run reports admissibility without
      // changing the text.
      zulaessig = !nichtErlaubt;
      if (ausfuehren && zulaessig) {
        if (veranlasse_uebergangVonListeZuEdit) {
          uebergangVonListeZuEdit();
        }
        if (!einlesenIstImGangFuerDatenOderAdmin() && !E.istFolgeereignis() && kleinGrossVertauschen()) {
          zeichen = Z.ggfsVertauscheGrossKlein(zeichen);
        }
        zeichen = Demo_J.ggfsAendereGrossKlein(zeichen);
        fuegeZuZeifoHinzu(zf, zeichen, anzahlZeichenVonRechtsZEIGER);
        if (!einlesenIstImGangFuerDatenOderAdmin()) {
          ggfsZeichenFuerMappingAuswerten(zeichen);
        }
        kein_PasseMappingAn_ZeichenLinksBzsRechts_an_SPEZIAL = true;
        if (zustand == 1 && istNochOderWiederGleichAdrAnfangs()) {
          setzeZustand((byte) 3);
        } else {
          if (ggfsSetzeAnschliessendZustandAuf_BoxWirdEditiert) {
            setzeZustand((byte) 1);
          }
          if (!einlesenIstImGangFuerDatenOderAdmin() && !E.istFolgeereignis()
              && (laengeZfVorher == 0 || knotenNrVorgabe > 0)) {
            ermittleKnotenNrVorgabe(0, false);
            setze_navigierenDurchAngebot_zurueck();
            if (auswahlIstAktiv && anzahlAngebot() <= 4) {
              esIstEtwasPassiert();
            }
          }
        }
        saknotenNrVorgabeVORHERbeiPfeilTiefundDIESEMzf.leere();
        // The expired-date mark typed as the only character in a date field queues keys 7 and then
        // 5.
        if (zeichen == zZeichenFuer_TerminAbgelaufen && laengeZf() == 1 && istFeldFuerRauteDatumUhrzeit(1)
            && feldNo > 2 && feldNo == feldNoFreieZeileNachSatz()) {
          E.setzeNaechsteTaste(7);
          E.setzeNaechsteTaste(5);
        }
      }
    }
  }

  void ermittleUndSetzeZustandBoxIstLeerOderGesetzt() throws Ausnahme {
    setzeZustand(adrAnfangs() == 0 ? (byte) 0 : (byte) 3);
  }

  void verarbeiteKorr() throws Ausnahme {
    var posMin = 0;
    if (istBeimEditieren_Ausgaben()) {
      // In edit mode the article name cannot be corrected away, because the pointer must stay
      // beyond its length.
      posMin = laenge_ArtikelBz_Stammdaten(0);
    }
    if (positionZeiger() > posMin) {
      if (ausfuehren) {
        // Ab dem Spezialzeichen für Texte wird alles Folgende mit entfernt.
        var anzahlKorr = 1;
        var positionZspezial = positionErstesVorkommenInZeifo(zf, zSpezialZeichenFuerTexte);
        if (positionZspezial > 0) {
          // Example: text length 10 with the special character at position 7 gives 1 + 3 = 4
          // removals, deleting positions 7 to 10.
          anzahlKorr += laengeZeifo(zf) - positionZspezial;
        }
        for (var i = 1; i <= anzahlKorr; i++) {
          var zAlsLetztesVerkuerzt = verkuerzeZeifoUmEins(zf, anzahlZeichenVonRechtsZEIGER);
          ggfsZeichenFuerMappingAuswerten(zAlsLetztesVerkuerzt);
        }
        // Returning to the starting text resets the state to empty or set, and a set box becomes
        // edited again.
        if (zustand == 1 && istNochOderWiederGleichAdrAnfangs()) {
          ermittleUndSetzeZustandBoxIstLeerOderGesetzt();
        } else if (zustand == 3) {
          setzeZustand((byte) 1);
        }
        if (zustand != 2) {
          setzeVorgabeZurueck();
          // A new proposal is looked for only while text remains before the pointer.
          if (positionZeiger() > 0) {
            ermittleKnotenNrVorgabe(0, true);
          }
        }
        saknotenNrVorgabeVORHERbeiPfeilTiefundDIESEMzf.leere();
      }
      zulaessig = true;
    }
  }

  void bereite_VerwerfenOderAendereGesamt_vor() throws Ausnahme {
    // Text, pointer offset and digit flag are saved so that discarding or changing everything can
    // be undone.
    setzeZeifoAusAdresse(zfBox_VorVerwerfenOderAendereGesamt, zf);
    anzahlZeichenVonRechtsZEIGER_VorVerwerfenOderAendereGesamt = anzahlZeichenVonRechtsZEIGER;
    letztes_NichtSonderzeichen_War_Ziffer_VorherSPEZIAL = letztes_NichtSonderzeichen_War_Ziffer;
  }

  void verwerfePerPfeilLinks() throws Ausnahme {
    var adrAnfangs = adrAnfangs();
    if (ausfuehren) {
      bereite_VerwerfenOderAendereGesamt_vor();
      if (!istAusgabenfeld() && !sonderzustand((byte) 23) && satzNoAktiv > 0) {
        setzeSonderzustand(1);
      }
      if (adrAnfangs == 0) {
        if (knotenNrVorhanden() == 0 && laengeZeifo(zf) == 0) {
          // With no stored node and an empty text, key 5 is queued as well.
          E.setzeNaechsteTaste(5);
        }
        setzeZustand((byte) 0);
        if (letztes_NichtSonderzeichen_War_Ziffer && istAusgabenfeld()) {
          letztes_NichtSonderzeichen_War_Ziffer = false;
        }
      } else {
        setzeZustand((byte) 3);
      }
    }
    // Discarding is always admissible, even when ausfuehren is false.
    zulaessig = true;
  }

	
	int abstandBisZumNaechstenWortanfang(int adresse,int i0,int i9,boolean nachLinks,boolean fuer_KOL) {
		byte z;
		int delta=0;
		boolean mindestensEINsonderzeichenGefunden=false;
		byte iStep;
		int i;
		if (!nachLinks)
			iStep=+1;
		else
			iStep=-1;
		i=i0;
		while (true) {
			z=z(adresse,i);
			if (!mindestensEINsonderzeichenGefunden) {
				if (Z.istSonderZeichen(z)&&delta>0) {
					mindestensEINsonderzeichenGefunden=true;
					// For KOL a special character right after the first step is ignored; any later
					// one ends the scan.
					if (fuer_KOL)
						if (delta!=1)
							return delta;
						else 
							mindestensEINsonderzeichenGefunden=false;
				}
			}
			else	
				if (Z.istBuchstabe(z)||Z.istZiffer(z))
					break;
			delta++;
			if (i==i9)
				break;
			i+=iStep;
		}
		return delta;
	}

	boolean ggfsZeichenFuerMappingAuswerten_bis(
			int zeifo,int i,boolean nurBisEinschliesslichZumErstenNichtSonderzeichen
	) {
		byte z;
		
		z=z(zeifo,i);
		ggfsZeichenFuerMappingAuswerten(z);
		return nurBisEinschliesslichZumErstenNichtSonderzeichen&&!Z.istSonderZeichen(z);
	}
	
	void ggfsZeichenfolgeFuerMappingAuswerten(
			int zeifo,int i0,int delta,boolean rueckwaerts,boolean nurBisEinschliesslichZumErstenNichtSonderzeichen
	) {
		int i,i9;
	
		if (!rueckwaerts) {
			// Covers delta positions from i0, e.g. i0 5 and delta 3 backwards give 5, 4, 3.
			i9=i0+delta-1;
			for (i=i0;i<=i9;i++)
				if (ggfsZeichenFuerMappingAuswerten_bis(zeifo,i,nurBisEinschliesslichZumErstenNichtSonderzeichen))
					break;
		}	
		else {
			i9=i0-delta+1;
			for (i=i0;i>=i9;i--)
				if (ggfsZeichenFuerMappingAuswerten_bis(zeifo,i,nurBisEinschliesslichZumErstenNichtSonderzeichen))
					break;
		}	
	}
	
	void ggfsGeheInnerhalbNachLinks(boolean quasiTasteLang) throws Ausnahme{
		int posMin,positionZeiger,delta;
		
		if (
				Ein.editINNERHALBerlaubt&&
				!keine_Neueingabe_nur_Auswahl_aus_vorhandenen_Knoten(false)
		) { 
			posMin=0;
			if (istBeimEditieren_Ausgaben())
				posMin=laenge_ArtikelBz_Stammdaten(0);
			positionZeiger=positionZeiger();
			if (positionZeiger>posMin) {
				// A long press jumps to the previous word start; on the first position or a short
				// press it moves one character.
				if (positionZeiger!=1&&quasiTasteLang) {
					delta=abstandBisZumNaechstenWortanfang(zf,positionZeiger,1,true,false); 
					// When editing expenses the cursor never enters the leading article name of
					// length posMin.
					if (istBeimEditieren_Ausgaben())
						if (delta>positionZeiger-posMin)
							delta=positionZeiger-posMin;
				}
				else
					delta=1;
				if (ausfuehren) {
					ggfsZeichenfolgeFuerMappingAuswerten(
							zf,positionZeiger,delta,true,false
					);
					anzahlZeichenVonRechtsZEIGER+=delta;
					if (zustand!=2)
						setzeZustand((byte)2);
					ggfsSetze_tasteFuerVerlaengerungSPEZIAL(quasiTasteLang);
				}
				// Also set when ausfuehren is false, so the move can be checked without carrying
				// it out.
				zulaessig=true;
			}
		}
	}
		
	void aktiviereSatzUndSetzeEingabeFort() throws Ausnahme{
		int adresseSatz;
		boolean b1,b2;
		int knotenNrLieferant;
		
		adresseSatz=sasaKnotenNrnFuerSaetze.wertAn(satzNoAktiv);
		saSatz.setzeAus(adresseSatz);
		// The record is recomputed before the cursor goes to the free line after it.
		rechneSatzVonAnfangAnDurch(saSatz,false); 
		geheInFreieZeileNachSatz();
		ggfsErzeuge_SternMalZwei=false;
		b1=sondergrossbuchstabeAktiv(2,0);
		b2=sonderzustand((byte)26);
		if (b1||b2) {
			knotenNrLieferant=0;
			// The Stammdaten supplier takes precedence; otherwise the special tree is computed for
			// node 0.
			if (b2)
				knotenNrLieferant=knotenNrLieferant_fuer_schalteUmAufStammdaten;
			ggfs_berechneSonderbaumFuer_knotenNrLieferant(knotenNrLieferant,false);
		}
	}
	
	int deltaZumNaechstesFeld() {
		int delta;
		int abstand;
		
		delta=1;
		if (feldNoAdminFeld>0) {
			abstand=feldNoAdminFeld-feldNo;
			// Skips the super fields when the admin field follows right after them. Example:
			// feldNo 3, two supers, admin field 6 gives delta 3.
			if (abstand==anzahlSupersAktiv+1)
				delta+=anzahlSupersAktiv;
		}
		return delta;
	}
	
	void ggfsSetzeSonderzustand_NaechstesPfeilLinksFuehrtAnsEndeSatz() {
		if (zustand==3&&feldNo<feldNoFreieZeileNachSatz())
			setzeSonderzustand(2);
	}	
	
	void bereiteEingabeFeldVor() throws Ausnahme {
		ermittleUndSetzeZustandBoxIstLeerOderGesetzt();
		ggfsSetzeSonderzustand_NaechstesPfeilLinksFuehrtAnsEndeSatz();
	}
	
	void verkuerzeSaVorgabeMarkiertBisFeld(int fNr) throws Ausnahme {
		int stelle;
		
		stelle=stelleFuerVorgabe(fNr);
		saVorgabeMarkiertBeiAuswahlUndLeeremFeld.verkuerzeAufNstellen(stelle);
	}
	
	int berechne_posErsteLeerstelleVonHINTEN_bzw_posN_TERbindestrichVonHINTEN(
			int adresse,int n_ter,int abPositionNachVorne
	) throws Ausnahme {
		int i,i0,i9,laenge,anzahlBindestriche;
		byte z;
	
		posErsteLeerstelleVonHINTEN=0;
		posN_TERbindestrichVonHINTEN=0;
		anzahlBindestriche=0;
		if (abPositionNachVorne==0)
			laenge=laengeZeifo(adresse);
		else
			laenge=abPositionNachVorne;
		// Trailing non-letters are not scanned; the returned length ends at the last letter.
		while (laenge>0&&!Z.istBuchstabe(z(adresse,laenge)))
			laenge--;
		i0=laenge;
		i9=1;
		// Stops at the first blank or the n-th hyphen from the back, whichever comes first, so at
		// most one position is set.
		for (i=i0;i>=i9;i--) {
			z=z(adresse,i);
			if (z==Z.zLeer()) {
				posErsteLeerstelleVonHINTEN=i;
				break;
			}
			if (z==Z.zBindestrich()) 
				if (++anzahlBindestriche==n_ter) { 
					posN_TERbindestrichVonHINTEN=i;
					break;
				}
		}
		return laenge;
	}
	
	int ermittleErstesVorkommenSonderzeichenVonHinten(
			int adresse,int abPositionNachVorne
	) {
		int i,i0,i9,laenge;
		byte z;
	
		if (abPositionNachVorne!=0) {
			i=0;
			if (abPositionNachVorne==0)
				laenge=laengeZeifo(adresse);
			else
				laenge=abPositionNachVorne;
			while (laenge>0&&!Z.istBuchstabe(z(adresse,laenge)))
				laenge--;
			i0=laenge;
			i9=1;
			// Yields 0 when no special character lies before the last letter.
			for (i=i0;i>=i9;i--) {
				z=z(adresse,i);
				if (Z.istSonderZeichen(z))
					break;
			}
		}
		else
			i=0;
		return i;
	}
	
	int ggfsErsetzeDurchKnotenNrOriginal(int knotenNr) throws Ausnahme {
		int knotenNrOriginal;
		
		knotenNrOriginal=Ba.originalKnotenNr(knotenNr);
		// 0 means there is no original, so the given node stands.
		if (knotenNrOriginal==0)
			knotenNrOriginal=knotenNr;
		return knotenNrOriginal;
	}
	
	void loeseListeAutomatischAus() throws Ausnahme {
		if (!listeWurdeAutomatischAusgeloest) {
			if (!satzKopierenOderWiederherstellen_istImGangSPEZIAL)
				E.setzeNaechstesZeichen(zAusloesezeichenFuerListe);
			// Set even when the trigger character is suppressed, so the list is not triggered
			// later.
			listeWurdeAutomatischAusgeloest=true;
		}
	}
	
	boolean geaenderterSatzWaereInAnderemEnthaltenBzwIdentisch(
			Sa saKnotenNrn,int knotenNrAktuell,
			boolean ohne_knotenNrAktuell,boolean fuerANDERENsatz
	) throws Ausnahme {
		boolean z;
		int i,i9,knotenNr,anzahlErmittle,anzahlSatzNrnFuerFeldNr;
		
		z=false;
		anzahlErmittle=0;
		anzahlSatzNrnFuerFeldNr=0;
		i9=saKnotenNrn.laenge(); 
		for (i=1;i<=i9;i++) {
			if (!fuerANDERENsatz)
				knotenNr=knotenNrVorhanden(i);
			else
				knotenNr=saKnotenNrn.wertAn(i);
			// The current node is replaced by the preset or the node found for the input; with
			// neither, the answer is false.
			if (knotenNr==knotenNrAktuell) {
				if (!ohne_knotenNrAktuell) { 
					knotenNr=knotenNrVorgabe;
					if (knotenNr==0) {
						knotenNr=findeKnotenNrZuZf();
						if (knotenNr==0)
							return z;
					}
				}
				else
					knotenNr=0;
			}	
			if (knotenNr!=0&&!istAdminFeldSuper(i)) {
				anzahlErmittle++;
				anzahlSatzNrnFuerFeldNr=ermittleGemeinsameSaetze(
						anzahlErmittle,knotenNr,fuerANDERENsatz,saKnotenNrn
				);
			}
		}
		// True when more than one common record is found, or one that is not the active record.
		if (anzahlErmittle>0&&(
				anzahlSatzNrnFuerFeldNr>1||!fuerANDERENsatz&&
				anzahlSatzNrnFuerFeldNr==1&&satzNrGemeinsamAnPositionEins!=satzNoAktiv
		))
			z=true;
		return z;
	}
	
	boolean ggfsEntferneAnhaengendeLeerstellen(int zeifo) throws Ausnahme {
		byte z;
		boolean esWurdeEtwasEntfernt;
	
		esWurdeEtwasEntfernt=false;
		while (true) {
			z=letztesZeichen(zeifo);
			if (z!=Z.zLeer())
				break;
			verkuerzeZeifoUmEins(zeifo,0);
			esWurdeEtwasEntfernt=true;
		}
		return esWurdeEtwasEntfernt;
	}	
	
	int findeKnotenNrZuZeifo(int baumNr,int zeifo) throws Ausnahme {
		return Ba.finde(baumNr,zeifo);
	}

	int findeKnotenNrZuZf() throws Ausnahme {
		return (!istAusgabenfeld())?findeKnotenNrZuZeifo(baumNrDatenOderAdmin(),zf):0;
	}

	void bucheEinOderAUS(
			int knotenNr,int knotenNrVorhandenVorher,boolean bucheAUS,int baumNrFuerBucheEIN,int fNoFuerBucheEIN
	) throws Ausnahme {
		boolean fall_FuerKiloMal;
		byte stellenNachKomma_Menge,kategorieStammdaten,
		modusBuche,stellenErgebnis,deltaStellen_menge,deltaStellen_deltaMenge,deltaStellenMax;	
		int i,i9,saldoInCent_Artikel,menge,ausgabeInCent,knotenNrAusgaben,knotenNrArtikel,
		plusMinusEins,knotenNrLieferant,saldoInCent_Lieferant,anzahlVorgaenge,
		zahlenwert_Ausgabe_VORHER,deltaMenge;
		
		if (!bucheAUS) {
			if (Ein.sonderbaum_NurErstesFeld&&(baumNrFuerBucheEIN==2&&fNoFuerBucheEIN==1))
				fuegeEinInSonderbaum(4,knotenNr);
			else
				if (sondergrossbuchstabeAktiv(2,fNoFuerBucheEIN))
					fuegeEinInSonderbaum(8,knotenNr);
		}
		if (istAusgabenfeld()) { 
			knotenNrAusgaben=knotenNr; 
			knotenNrArtikel=knotenNrArtikel_Stammdaten(knotenNrAusgaben);
			kategorieStammdaten=Ba.kategorieStammdaten(knotenNrArtikel);
			// Booking in adds, booking out subtracts, for the count, the balances and the quantity
			// alike.
			modusBuche=(!bucheAUS)?(byte)1:(byte)2;
			plusMinusEins=(modusBuche==1)?+1:-1;
			anzahlVorgaenge=Ba.zusatzInfo(knotenNrArtikel,(byte)2);
			anzahlVorgaenge+=plusMinusEins;
			Ba.setzeZusatzInfo(knotenNrArtikel,(byte)2,anzahlVorgaenge);
			if (knotenNrArtikel>0&&(knotenNr!=knotenNrArtikel||kategorieStammdaten==1)) {
				knotenNrLieferant=Ba.knotenNrLieferant(knotenNrArtikel);
				saSatz.wertAn(2); 
				// The call below overwrites zahlenwert_Ausgabe; it is restored at the end.
				zahlenwert_Ausgabe_VORHER=zahlenwert_Ausgabe;
				ggfsErmittleZahlenwertUndAnzahlStellenNachKomma(
						feldNo,knotenNr,true
				);
				ausgabeInCent=zahlenwert_Ausgabe;
				ausgabeInCent*=plusMinusEins;
				saldoInCent_Artikel=Ba.zusatzInfo(knotenNrArtikel,(byte)3);
				saldoInCent_Artikel+=ausgabeInCent;
				// The tip article still counts transactions but its balances and those of its
				// supplier stay unchanged.
				if (knotenNrArtikel!=knotenNr_Trinkgeld) {
					Ba.setzeZusatzInfo(knotenNrArtikel,(byte)3,saldoInCent_Artikel);
					fall_FuerKiloMal=(kategorieStammdaten==2)?true:false;
					deltaMenge=0;
					// Category 1 books at least one unit; category 2 (per kilo) books a quantity
					// only after an operation was entered.
					if (kategorieStammdaten==1) { 
						deltaMenge=menge_Operation_Letzte;
						if (deltaMenge==0) 
							deltaMenge=1;
						deltaMenge*=plusMinusEins;
					}
					else 
						if (fall_FuerKiloMal&&anzahlOperationen_Letzte>0) 
							deltaMenge=menge_Operation_Letzte*plusMinusEins; 
					// A minus operator on an expense node that is not the article itself reverses
					// the quantity.
					if (zOperator_Letzter==zOperatorzeichenMinus&&knotenNrAusgaben!=knotenNrArtikel)
						deltaMenge=-deltaMenge;
					if (deltaMenge!=0) {
						menge=Ba.zusatzInfo(knotenNrArtikel,(byte)10);
						stellenNachKomma_Menge=(byte)Ba.zusatzInfo(knotenNrArtikel,(byte)11);
						// Nachkommastellen von Menge und deltaMenge angleichen
						stellenErgebnis=M.max(stellenNachKomma_Menge,menge_Operation_StellenNachKomma_Letzte);
						deltaStellen_menge=(byte)(stellenErgebnis-stellenNachKomma_Menge);
						deltaStellen_deltaMenge=(byte)(stellenErgebnis-menge_Operation_StellenNachKomma_Letzte);
						deltaStellenMax=M.max(deltaStellen_menge,deltaStellen_deltaMenge);
						if (deltaStellenMax>0) {
							i9=deltaStellenMax;
							for (i=1;i<=i9;i++) 
								if (deltaStellen_menge>0)  
									menge*=10;
								else
									deltaMenge*=10;
							if (deltaStellen_menge>0) 
								Ba.setzeZusatzInfo(knotenNrArtikel,(byte)11,stellenErgebnis);
						}
						menge+=deltaMenge;
						Ba.setzeZusatzInfo(knotenNrArtikel,(byte)10,menge); 
					}
				}	
				saldoInCent_Lieferant=Ba.zusatzInfo(knotenNrLieferant,(byte)3);
				saldoInCent_Lieferant+=ausgabeInCent;
				if (knotenNrArtikel!=knotenNr_Trinkgeld)
					Ba.setzeZusatzInfo(knotenNrLieferant,(byte)3,saldoInCent_Lieferant);
				if (!bucheAUS) { 
					if (Ba.knotenNrLieferant(knotenNrVorgabe)>0&&!sonderzustand((byte)12))
						ggfsErzeuge_SternMalZwei=true; 
				}
				zahlenwert_Ausgabe=zahlenwert_Ausgabe_VORHER; 
			}
		}
	}
	
	void copyZeifo(int zeifo,boolean nur_knotenNrARTIKEL_kopieren) throws Ausnahme {
		int quelle,ziel;
		
		if (!beimLoeschenSATZsPEZIAL) {
			quelle=zeifo;
			ziel=zfCopyPaste;
			laengeZeifo(zeifo);
			setzeZeifoAusAdresse(ziel,quelle); 
			if (!nur_knotenNrARTIKEL_kopieren)
				knotenNrCopyPaste=knotenNrVorhanden();
		}
	}

	void ggfsSetzeInfosFuer_Stammdaten(int knotenNr) throws Ausnahme {
		int knotenNrLieferant;

		if (knotenNr_EnthaeltNur_Punkt_und_SonderGrossbuchstabe(knotenNr,(byte)2)) {
			knotenNrLieferant=saSatz.wertAn(1);
			// The supplier is the first value of the record and remembers the active record
			// number.
			Ba.setzeZusatzInfo(knotenNrLieferant,(byte)4,satzNoAktiv);
			fuegeEinInSonderbaum(9,knotenNrLieferant);
		}
	}

	boolean gueltigerBetrag_auch_wenn_nicht_stellenNachKomma_Betrag() {
		return knotenNrLieferantSONDER==knotenNr_AKKORD_KG;
	}
	
	// setzt nebenbei betragAmEnde
	boolean zeifoEnthaeltGueltigenBetrag(int zeifo,int iErstes,int iLetztes) throws Ausnahme {
		boolean bReturn,zOperatorzeichenTrennung_kamVor,keinGueltigerBetrag,
		zeifoEnthaeltNichtBetragsZeichen;
		int i,anzahlZiffern,faktor;
		byte z,ziffer;
	
		bReturn=false;
		anzahlZiffern=0;
		zOperatorzeichenTrennung_kamVor=false;
		keinGueltigerBetrag=false;
		betragAmEnde=0;
		faktor=1;
		zeifoEnthaeltNichtBetragsZeichen=false;
		// Scans right to left, so the digits just before a separator are the ones after it in the
		// text. A separator counts only after exactly two such digits (cents), unless the special
		// supplier is the AKKORD_KG node.
		for (i=iLetztes;i>=iErstes;i--) {
			z=z(zeifo,i);
			if (z==zOperatorzeichenTrennung) 
				if (anzahlZiffern!=2&&!gueltigerBetrag_auch_wenn_nicht_stellenNachKomma_Betrag())
					keinGueltigerBetrag=true;
				else
					zOperatorzeichenTrennung_kamVor=true;
			else
				if (!Z.istZiffer(z)) { 
					keinGueltigerBetrag=true;
					zeifoEnthaeltNichtBetragsZeichen=true;
				}	
				else {
					// More than nine digits is rejected, which keeps betragAmEnde within int
					// range.
					if (++anzahlZiffern>9)
						keinGueltigerBetrag=true;
					ziffer=Z.ziffernwert(z);
					betragAmEnde+=ziffer*faktor;
					faktor*=10;
				}
			// A non-amount character at the right end, before any digit, stops the scan at once.
			if (keinGueltigerBetrag&&anzahlZiffern==0) 
				break;
		} 
		if ((!keinGueltigerBetrag||zeifoEnthaeltNichtBetragsZeichen)&&
			(zOperatorzeichenTrennung_kamVor||gueltigerBetrag_auch_wenn_nicht_stellenNachKomma_Betrag()&&anzahlZiffern>0)
		)
			bReturn=true; 
		// A string that would pass but holds foreign characters still returns false and sets
		// betragEnthaeltUngueltigesZeichen instead.
		if (bReturn&&zeifoEnthaeltNichtBetragsZeichen) {
			betragEnthaeltUngueltigesZeichen=true; 
			bReturn=false;
		}
		return bReturn;
	}
				
	byte berechneKategorieStammdaten_sowie_ggfs_betragAmEnde(
			boolean nurPruefenAuf_IST_gueltigerBetrag
	) throws Ausnahme {
		byte zLetztes,zVorletztes,zDrittletztes,kategoriePruefen;
		int i,laengeZf,iErstes,iLetztes,delta_ZusatzDoppelgrossbuchstabeVorhanden;
		boolean letztesZeichenIst_PerKiloMal;
	
		i=1;
		laengeZf=laengeZf();
		iLetztes=laengeZf;
		zLetztes=z(zf,laengeZf);
		zVorletztes=z(zf,laengeZf-1);
		zDrittletztes=z(zf,laengeZf-2);
		// A trailing blank plus two capitals is a suffix and is cut off, e.g. length 10 ending in
		// " AB" gives iLetztes 7.
		if (Z.istGross(zLetztes)&&Z.istGross(zVorletztes)&&zDrittletztes==Z.zLeer())
			delta_ZusatzDoppelgrossbuchstabeVorhanden=3;
		else
			delta_ZusatzDoppelgrossbuchstabeVorhanden=0;
		iLetztes-=delta_ZusatzDoppelgrossbuchstabeVorhanden;
		if (nurPruefenAuf_IST_gueltigerBetrag) {
			iErstes=1;
			if (iLetztes>1&&zLetztes==Z.zBindestrich())
				iLetztes--;
		}
		else
			iErstes=positionLetztesVorkommenInZeifo(zf,Z.zLeer(),delta_ZusatzDoppelgrossbuchstabeVorhanden)+1;
		letztesZeichenIst_PerKiloMal=(z(zf,iLetztes)==zOperatorzeichenPerKiloMal)?true:false;
		if (letztesZeichenIst_PerKiloMal) 
			iLetztes--;
		betragEnthaeltUngueltigesZeichen=false;	
		// Result 1 is a plain amount, 2 an amount followed by the per-kilo operator, 3 no amount
		// and no per-kilo or invalid character, 0 anything else.
		if (zeifoEnthaeltGueltigenBetrag(zf,iErstes,iLetztes)) 
			if (letztesZeichenIst_PerKiloMal) 
				i=2;
			else
				i=1;
		else
			i=(!letztesZeichenIst_PerKiloMal&&!betragEnthaeltUngueltigesZeichen)?3:0; 
		kategoriePruefen=(byte)i;
		return kategoriePruefen;
	}
	
	byte berechneKategorieStammdaten_sowie_ggfs_betragAmEnde() throws Ausnahme {
		return berechneKategorieStammdaten_sowie_ggfs_betragAmEnde(false);
	}


	boolean nichtErlaubt_bei_Enter_Ausgaben( int adr, int iErstes, int iLetztes, byte kategorieStammdaten ) throws Ausnahme
	{
		boolean istGueltig_aus_sicht_der_paragrafenKategorie = true;
		int anzahlZiffern = 0;
		boolean erstesNicht_zOperatorzeichenMinus_kamVor = false;
		boolean zOperatorzeichenMal_kamVor = false;
		int anzahlZiffernBei_zOperatorzeichenTrennung = 0;
		// The text is scanned from right to left, so each check below already knows what lies to
		// the right of the current character.
		int i = iLetztes;
		while( i >= iErstes )
		{
			byte zeichen = z( adr, i );
			if( zeichen == zOperatorzeichenMinus )
			{
				// Minus signs are skipped only at the right end. Once another character has been
				// seen, a minus ends the check early.
				if( erstesNicht_zOperatorzeichenMinus_kamVor ) 
					return istGueltig_aus_sicht_der_paragrafenKategorie;
			}
			else if( kategorieStammdaten == 3 )
			{
				int iLeerzeichen = 
						positionLetztesVorkommenInZeifo( adr, Z.zLeer(), 0 );
				if( iLeerzeichen <= 0 ) 
					return istGueltig_aus_sicht_der_paragrafenKategorie;
				// Category 3 ignores the rest of the scan and only tests the part after the last
				// space, up to the current character.
				istGueltig_aus_sicht_der_paragrafenKategorie = !zeifoEnthaeltGueltigenBetrag( adr, iLeerzeichen + 1, i );
				return istGueltig_aus_sicht_der_paragrafenKategorie;
			}
			else if( Z.istZiffer( zeichen ) )
			{
				anzahlZiffern++;
				if( anzahlZiffern > 9 ) 
					return istGueltig_aus_sicht_der_paragrafenKategorie;
			}
			else if( kategorieStammdaten == 2 
					|| !erstesNicht_zOperatorzeichenMinus_kamVor )		    
				return istGueltig_aus_sicht_der_paragrafenKategorie;
			else if( zeichen == zOperatorzeichenMal )
			{
				// The multiplication sign is accepted only as the leftmost character.
				if( i != iErstes ) 
					return istGueltig_aus_sicht_der_paragrafenKategorie;
				zOperatorzeichenMal_kamVor = true;
			}
			else if( zeichen == zOperatorzeichenTrennung )
			{
				// The separator needs at least one digit to its right.
				if( anzahlZiffern == 0 ) 
					return istGueltig_aus_sicht_der_paragrafenKategorie;
				anzahlZiffernBei_zOperatorzeichenTrennung = anzahlZiffern;
			}
			// ein Minuszeichen zaehlt nicht als erstes anderes Zeichen
			if( zeichen != zOperatorzeichenMinus )
				erstesNicht_zOperatorzeichenMinus_kamVor = true;
			i--;
		}
		// Category 1 needs at least one digit. With a multiplication sign, all digits must lie to
		// the right of the separator. Other categories allow no digits at all.
		if( kategorieStammdaten == 1 )
		{
			if( anzahlZiffern <= 0 
					|| ( zOperatorzeichenMal_kamVor 
						&& anzahlZiffernBei_zOperatorzeichenTrennung != anzahlZiffern ) )
				istGueltig_aus_sicht_der_paragrafenKategorie = false;
		}
		else if( anzahlZiffern != 0 )
			istGueltig_aus_sicht_der_paragrafenKategorie = false;
		return istGueltig_aus_sicht_der_paragrafenKategorie;
	}

	int findeIn_baumNrStammdaten_WennNochGueltig( int zeifo ) throws Ausnahme
	{
		// suche den Artikel im Baum der Stammdaten und liefere seine Original-Knotennummer
		final int knotenNrArtikel_inBaumNrStammdaten = 
				Ba.finde( 8, zeifo );
		int knotenNrOriginal = Ba.originalKnotenNr( knotenNrArtikel_inBaumNrStammdaten );
		return knotenNrOriginal;
	}

	void ggfsSortiereSatz( Sa sa ) throws Ausnahme
	{
		if( esSollSortiertWerden() )
		{
			int feldNoSonder = feldNoMitSonderbedeutung;
			// Sorting starts after the larger special field number, e.g. 4 and 7 give 8.
			if( feldNoMitSondergrossbuchstabe > feldNoMitSonderbedeutung )
				feldNoSonder = feldNoMitSondergrossbuchstabe;
			DANACHwirdSortiert_istAktiv = true;
			fuelleBaumUndGibSieSortiertAnDiverseSammlungenZurueck( 
					sa, false, 0, feldNoSonder + 1, false );
			DANACHwirdSortiert_istAktiv = false;
		}
	}

	boolean pruefen_dass_Artikel_nicht_schon_OHNE_Preis_etc_in_Stammdaten_vorhanden_ist( 
			int adr
			, int knotenNrVorhandenVorher  
			, int knotenNrFuerMehrfachumbenennung_alt ) throws Ausnahme
	{
		boolean artikelSchonVorhanden = false;
		// kuerze den Text von rechts Zeichen fuer Zeichen
		// und suche jede Verkuerzung in den Stammdaten
		setzeZeifoAusAdresse( zfTmpText, adr );
		int iStart = laengeZeifo( zfTmpText );
		int iEnde = 1;
		for( int i = iStart; i >= iEnde; i-- )
		{
			verkuerzeZeifoUmEins( zfTmpText, 0 );
			final int knotenNrArtikel = findeIn_baumNrStammdaten_WennNochGueltig( zfTmpText );
			// A shortening counts only if it differs from the old renaming node, and either no
			// earlier node was given or the found node may not be changed.
			if( knotenNrArtikel > 0 
					&& ( knotenNrVorhandenVorher == 0
						|| !duerfenGeaendertWerden_Stammdaten( knotenNrArtikel, false ) ) 
					&& ( knotenNrFuerMehrfachumbenennung_alt == 0 
						|| ( knotenNrFuerMehrfachumbenennung_alt != knotenNrArtikel ) ) )
			{
				// Artikel ist mit dieser Verkuerzung in den Stammdaten vorhanden.
				artikelSchonVorhanden = true;
				break;
			}
		}
		return artikelSchonVorhanden;
	}




boolean beiAdminIst_knotenNrErsterName_MindestensEINMALgesetztWorden, beiAdminIst_zfTeilbereich_Vorhanden; // Ein Knoten, der in der Admin-Datei als ERSTER Name verwendet wird, muss weiter OBEN schon gesetzt worden sein


// Prueft die Eingabe in zf beim Enter; ist sie zulaessig und soll ausgefuehrt werden, wird sie als Knoten in Feld und Satz uebernommen
void verarbeiteEnter() throws Ausnahme {
 // Once this is true, no later step sets it back to false. Every later check runs only while it is
 // still false.
 boolean nichtErlaubt = false;
 anzahlZusaetzlicheKnotenFuer_VeralteteBezeichnung_Bzw_Umgestellte_Schreibweise = 0; // Initialisierung
 beiAdminIst_zfTeilbereich_Vorhanden = false; // Initialisierung
 // After follow-up events, the default node comes from knotenNr_Nn.
 if (nachFolgeereignissen_Nn_SPEZIAL)
  knotenNrVorgabe = knotenNr_Nn;
 int knotenNrVorhandenVorher = 0;
 boolean istStammknotenSPEZIAL = false;
 int satzNoAktivVorher = satzNoAktiv;
 int kategorieStammdaten_fuerPruefenUNDausfuehren = 0;
 int knotenNrVorgabeVorher = knotenNrVorgabe;
 setzeZeifoAusAdresse(zfVorher, zf);
 if (beimLoeschenFELDsPEZIAL == false) {
  if (istFeldFuerDatum(feldNo)) {
   boolean ok = K.analysiereDatumUndSetzeTagMonatJahrSowieTagNr(zf, (byte)2, ausfuehren, false);
   // ein Datum vor dem ersten Datum ist nur erlaubt, wenn Monat und Jahr mit eingegeben wurden
   if ((ok == true) && (einlesenIstImGang(0) == false) && (feldNoMitSonderbedeutung(3) > 0)
     && (K.tagNr((byte)2) < K.tagNr((byte)1))
     && ((K.monatStehtInZf == false) || (K.jahrStehtInZf == false)))
    ok = false;
   if (ok)
    nichtErlaubt = false;
   else
    nichtErlaubt = true;
  } else if (knotenNrVorgabe == 0) {
   int laengeZf = laengeZeifo(zf);
   // Empty input, or input made only of spaces, is rejected.
   if (((laengeZf > 0) && (anzahlVorkommenInZeifo(zf, Z.zLeer()) == laengeZf)) || (laengeZf == 0))
    nichtErlaubt = true;
   else
    nichtErlaubt = false;
   if ((nichtErlaubt != true) && (einlesenIstImGang(1) != true))
    if (keine_Neueingabe_nur_Auswahl_aus_vorhandenen_Knoten(true) == true) {
     nichtErlaubt = true;
    }
  }
 }
 if (nichtErlaubt != true) {
  knotenNrVorhandenVorher = knotenNrVorhanden();
  knotenNrSonderFuerVorgabeMarkiert = 0;
  // If an admin node was swapped for its original, the swapped node is remembered as marked.
  knotenNrVorgabe = ggfsErsetzeDurchKnotenNrOriginal(knotenNrVorgabe);
  if ((knotenNrVorgabe != knotenNrVorgabeVorher) && (istBeiModusDateiAdminKnoten(knotenNrVorgabeVorher))) {
   knotenNrSonderFuerVorgabeMarkiert = knotenNrVorgabeVorher;
  }
  int position_zSpezialZeichenFuerTeilbereich_beiAdmin = 0;
  leereZeifo(zfTeilbereich);
  if (einlesenIstImGangFuerDatenOderAdmin()) {

   boolean warAdminKnotenSPEZIAL = false;
   int baumNr = baumNrDatenOderAdmin();
   boolean zSpezialAnLetzterStelleAdmin = (letztesZeichen(zf) == zSpezialZeichenFuerTexte) ? true : false;
   position_zSpezialZeichenFuerTeilbereich_beiAdmin = positionErstesVorkommenInZeifo(zf, zSpezialZeichenFuerTeilbereich);
   int position_zSpezialZeichenFuerVeralteteBezeichnung_beiAdmin = positionErstesVorkommenInZeifo(zf, zSpezialZeichenFuerVeralteteBezeichnung);

   if (einlesenIstImGang(1)) {
    if (zSpezialAnLetzterStelleAdmin == true) {
     if (Ein.beiDatenAuchAdminKnoten == false) {
      throw new Ausnahme(className,
       "NOT beiDatenAuchAdminKnoten: zSpezialZeichenFuerTexte nicht zulässig", (byte)2);
     }
     baumNr = 1;
     warAdminKnotenSPEZIAL = true;
    }

   } else {
    leereZeifo(zfVeralteteBezeichnung);
    if (position_zSpezialZeichenFuerVeralteteBezeichnung_beiAdmin > 0) {
     int posStart = position_zSpezialZeichenFuerVeralteteBezeichnung_beiAdmin + 1;
     int posEnde = 0;
     if (position_zSpezialZeichenFuerTeilbereich_beiAdmin > 0)
      posEnde = position_zSpezialZeichenFuerTeilbereich_beiAdmin - 1;
     setzeZeifoAusAdresse(zfVeralteteBezeichnung, zf, posStart, posEnde);
    }

    if (position_zSpezialZeichenFuerTeilbereich_beiAdmin > 0) {
     beiAdminIst_zfTeilbereich_Vorhanden = true;
     setzeZeifoAusAdresse(zfTeilbereich, zf, position_zSpezialZeichenFuerTeilbereich_beiAdmin+1, 0);
     erstesZeichen(zfTeilbereich);
     int ende = laengeZeifo(zfTeilbereich) + 1; // +1 wegen zSpezialZeichenFuerTeilbereich
     for (int i=1; i<=ende; i++)
      verkuerzeZeifoUmEins(zf, 0);
    }

    if (position_zSpezialZeichenFuerVeralteteBezeichnung_beiAdmin > 0) {
     // The part range was already cut off above, so the outdated name and its marker are now the
     // tail of zf. Reversing the two cuts would remove the wrong characters.
     int ende = laengeZeifo(zfVeralteteBezeichnung) + 1; // +1 wegen zSpezialZeichenFuerVeralteteBezeichnung
     for (int i=1; i<=ende; i++)
      verkuerzeZeifoUmEins(zf, 0);
    }

    // Checked again after the cuts, because the text marker must be the last character of the
    // remaining name.
    zSpezialAnLetzterStelleAdmin = (letztesZeichen(zf) == zSpezialZeichenFuerTexte) ? true : false;
    if (zSpezialAnLetzterStelleAdmin == true)
     istStammknotenSPEZIAL = true;
   }
   if (zSpezialAnLetzterStelleAdmin == true)
    verkuerzeZeifoUmEins(zf, 0);
   knotenNrVorgabe = Ba.finde(baumNr, zf);
   if ((knotenNrVorgabe == 0) && (warAdminKnotenSPEZIAL))
    throw new Ausnahme(className, "modusDATEI: ADMIN-Knoten nicht gefunden", (byte)2);
  }
  // Only names in earlier fields count as duplicates, and not for input that has a part range.
  if ((einlesenIstImGang(4)) && (knotenNrVorgabe > 0) && (position_zSpezialZeichenFuerTeilbereich_beiAdmin == 0)) {
   int positionWennSchonVorhanden = saSatz.positionErstesVorkommen(knotenNrVorgabe);
   if ((positionWennSchonVorhanden > 0) && (positionWennSchonVorhanden < feldNo))
    throw new Ausnahme(className, "Name im gleichen Satz DOPPELT", (byte)2);
  }
  if (knotenNrVorgabe == 0) {
   ggfsEntferneAnhaengendeLeerstellen(zf);
   knotenNrVorgabe = findeKnotenNrZuZf();
  }
  // Rejects the input if changing the field would make the active sentence contained in, or
  // identical to, any sentence that uses the chosen node. It stops at the first hit and frees each
  // list it fetched.
  if ((knotenNrVorgabe > 0) && (satzNoAktiv > 0) && (einlesenIstImGang(1) != true)) {
   Sa saSatzNrn = Sa.holeInSasaAnStelle(Ba.sasaSatzNrnFuerKnoten, knotenNrVorgabe);
   int ende = saSatzNrn.laenge();
   for (int i = 1; i <= ende; i++) {
    int satzNr = saSatzNrn.wertAn(i);
    Sa saKnotenNrn = Sa.holeInSasaAnStelle(sasaKnotenNrnFuerSaetze, satzNr);
    nichtErlaubt = geaenderterSatzWaereInAnderemEnthaltenBzwIdentisch(saKnotenNrn, knotenNrVorgabe, beimLoeschenFELDsPEZIAL, true);
    Sa.ggfsSetzeDannGibFrei(saKnotenNrn);
    if (nichtErlaubt == true)
     break;
   }
   Sa.ggfsSetzeDannGibFrei(saSatzNrn);
  }
  if (nichtErlaubt != true) {
   int zeifo;
   if (laengeMarkiert() == 0)
    zeifo = zf;
   else
    zeifo = adrVorgabe();
   // Input of exactly two characters, a point followed by a capital letter. Only the first of
   // slots 1 to 8 that matches the letter, is allowed and has no field with that meaning yet is
   // checked. With no matching slot the input is rejected; a non-capital letter skips this check.
   if ((laengeZeifo(zeifo) == 2) && (zErstes(zeifo) == Z.zPunkt())) {

    byte zZweites = z(zeifo, 2);
    boolean sonderGrossbuchstabeErlaubt = false;
    if (Z.istGross(zZweites)) {
     final int ende = 8;
     for (int i = 1; i <= ende; i++) {
      if ((zZweites == zSondergrossbuchstabe[i]) &&
       (sondergrossbuchstabeErlaubt[i] == true) &&
       (feldNoMitSonderbedeutung(i) == 0)) {
       byte modusErlaubt = modusErlaubtBeiErsteingabeSondergrossbuchstaben[i];
       if (modusErlaubt == 1) { // nur bei feldNo == 1 erlaubt
        if (feldNo == 1)
         sonderGrossbuchstabeErlaubt = true;
        else
         sonderGrossbuchstabeErlaubt = false;
       } else if (modusErlaubt == 2) { // nur bei feldNo == 2 erlaubt
        if (feldNo == 2)
         sonderGrossbuchstabeErlaubt = true;
        else
         sonderGrossbuchstabeErlaubt = false;
       } else if (modusErlaubt == 3) { // nur in der freien Zeile nach dem Satz erlaubt
         if (feldNo == feldNoFreieZeileNachSatz())
          sonderGrossbuchstabeErlaubt = true;
         else
          sonderGrossbuchstabeErlaubt = false;
       } else {
        sonderGrossbuchstabeErlaubt = true;
       }

       // Even when allowed by field, the pattern of type 4 is only accepted in the supplier or
       // article overview.
       if ((sonderGrossbuchstabeErlaubt == true) &&
        (zeifo_EnthaeltNur_Punkt_und_SonderGrossbuchstabe(zeifo, (byte)4) == true)) {
        if ((fuerUebersichtLieferanten(true) == true) || (fuerUebersichtArtikel(true) == true)) {
         sonderGrossbuchstabeErlaubt = true;
        } else
         sonderGrossbuchstabeErlaubt = false;
       }
       break;
      }
     }
     if (sonderGrossbuchstabeErlaubt == true)
      nichtErlaubt = false;
     else {
      nichtErlaubt = true;
     }
    }
   }
  }
  // Entering the node that is already in this field counts as no change and is rejected.
  if ((nichtErlaubt != true) && (knotenNrVorhandenVorher > 0) && (knotenNrVorhandenVorher == knotenNrVorgabe))
   nichtErlaubt = true;
 }
 if ((nichtErlaubt != true) && (satzNoAktiv > 0)) {
  if ((knotenNrVorhandenVorher > 0) && (beimLoeschenSATZsPEZIAL != true)) {
   nichtErlaubt = geaenderterSatzWaereInAnderemEnthaltenBzwIdentisch(saSatz, knotenNrVorhanden(), beimLoeschenFELDsPEZIAL, false);
  }
  if (nichtErlaubt != true) {
   int adrVorhanden = Ba.wertImKnoten(knotenNrVorhandenVorher);
   // A point-letter entry of type 2, either new or replaced, is refused when the supplier in field
   // 1 already has a master data sentence.
   if ((zeifo_EnthaeltNur_Punkt_und_SonderGrossbuchstabe(zf, (byte)2)) ||
     (zeifo_EnthaeltNur_Punkt_und_SonderGrossbuchstabe(adrVorhanden, (byte)2))) {
    int knotenNrLieferant = saSatz.wertAn(1);
    if (Ba.satzNrStammdaten(knotenNrLieferant) > 0)
     nichtErlaubt = true;
    else
     nichtErlaubt = false;
   }
   if ((nichtErlaubt != true) && (sondergrossbuchstabeAktiv(2, 0))) {
    if (knotenNrVorgabe > 0) {
     if (knotenEnthaeltNurZeichenMitSonderbedeutung(knotenNrVorgabe) != true) {
      int satzNrStammdaten = ermittleErsteSatzNrMit_Sondergrossbuchstabe(knotenNrVorgabe, 2);
      if (satzNrStammdaten > 0)
       nichtErlaubt = true;
      else
       nichtErlaubt = false;
     }
    }
   }
  }
  if ((nichtErlaubt != true) && (knotenNrVorgabe == 0) && (sondergrossbuchstabeAktiv(2, 0)))
   nichtErlaubt = pruefen_dass_Artikel_nicht_schon_OHNE_Preis_etc_in_Stammdaten_vorhanden_ist(zf, knotenNrVorhandenVorher, 0);
 }

 if ((nichtErlaubt != true) && (mehrfachumbenennungIstImGangSONDER)) {
  // A multiple rename is refused when the new node is the old one, or when the old node has an
  // article.
  if ((knotenNrVorgabe != knotenNrFuerMehrfachumbenennung_alt) &&
    (Ba.knotenNrArtikel(knotenNrFuerMehrfachumbenennung_alt) <= 0)) {
   nichtErlaubt = false;
  } else
   nichtErlaubt = true;
  if (nichtErlaubt != true) {
   int knotenNrGefunden, adr = knotenNrVorgabe > 0 ? Ba.wertImKnoten(knotenNrVorgabe) : zf;
   knotenNrGefunden = findeIn_baumNrStammdaten_WennNochGueltig(adr);
   if (knotenNrGefunden > 0) {
    if ((Ba.knotenNrLieferant(knotenNrFuerMehrfachumbenennung_alt) > 0) &&
      (Ba.knotenHatSaetze(knotenNrGefunden)))
     nichtErlaubt = true;
    else
     nichtErlaubt = false;
   }
   if (nichtErlaubt != true)
    nichtErlaubt = pruefen_dass_Artikel_nicht_schon_OHNE_Preis_etc_in_Stammdaten_vorhanden_ist(adr, 0, knotenNrFuerMehrfachumbenennung_alt);
  }
  // Category and amount must stay the same. Category 3 carries no amount, so its amount compares
  // as 0. A new category of 0 means it could not be computed, and the input is rejected.
  if ((nichtErlaubt != true) &&
   (Ba.knotenNrLieferant(knotenNrFuerMehrfachumbenennung_alt) > 0)) { // Kategorie und Betrag duerfen sich beim Umbenennen nicht aendern
   byte kategorie_alt;
   int kategorie_neu;
   int betrag_alt = 0, betrag_neu = 0;
   kategorie_alt = Ba.kategorieStammdaten(knotenNrFuerMehrfachumbenennung_alt);
   if (kategorie_alt != 3)
    betrag_alt = Ba.betragAmEnde(knotenNrFuerMehrfachumbenennung_alt);
   kategorie_neu = berechneKategorieStammdaten_sowie_ggfs_betragAmEnde();
   if (kategorie_neu == 0)
    nichtErlaubt = true;
   else {
    nichtErlaubt = false;
    if (kategorie_neu != 3)
     betrag_neu = betragAmEnde;
    if ((kategorie_neu != kategorie_alt) || (betrag_alt != betrag_neu)) {
     nichtErlaubt = true;
    }
   }
  }
 }

 if (nichtErlaubt != true) {
  byte zErstes = zErstes(zf);
  if (Z.istSonderZeichen(zErstes)) {
   if (fuehrendesSonderzeichenErlaubt(zErstes, feldNo))
    nichtErlaubt = false;
   else
    nichtErlaubt = true;
  }
 }
 if (nichtErlaubt != true) {
  if (Demo_J.status_anfaenglich == 0) {
   if (Demo_J.pruefeUndErmittle_Konfigurationsdaten())
    nichtErlaubt = false;
   else
    nichtErlaubt = true;
  } else if (Demo_J.status_anfaenglich <= 2) {
   if (Demo_J.pruefeUndSetzeSpieler() == true)
    nichtErlaubt = false;
   else
    nichtErlaubt = true;
  } else {
   if (Demo_J.speichere_bzw_pruefePasswort() == true)
    nichtErlaubt = false;
   else
    nichtErlaubt = true;
  }
 }
 if ((nichtErlaubt != true) && (sondergrossbuchstabeAktiv(2, feldNo))) {
  int knotenNr, adr;
  // The supplier is set only for the category computation and cleared right after it. The number
  // from field 2 goes into anzahlAkkordminutenJeAkkordStunde first.
  knotenNrLieferantSONDER = saSatz.wertAn(1);
  knotenNr = saSatz.wertAn(2);
  adr = Ba.wertImKnoten(knotenNr);
  zahlAbStelle(adr, 1);
  anzahlAkkordminutenJeAkkordStunde = wiZahlAusZeifo.n;
  kategorieStammdaten_fuerPruefenUNDausfuehren = berechneKategorieStammdaten_sowie_ggfs_betragAmEnde();
  knotenNrLieferantSONDER = 0; // reset
  if (kategorieStammdaten_fuerPruefenUNDausfuehren == 0)
   nichtErlaubt = true;
  else
   nichtErlaubt = false;
 }
 int knotenNrlieferant_Ausgaben = 0;
 if ((nichtErlaubt != true) && (istBeimEditieren_Ausgaben())) {
  int knotenNrArtikel;
  if ((knotenNrVorhandenVorher == 0) && ((einlesenIstImGang(0) != true) || (knotenNrVorgabe > 0)))
   knotenNrArtikel = knotenNrArtikel_Stammdaten(knotenNrVorgabe, true);
  else
   knotenNrArtikel = knotenNrArtikel_Stammdaten();
  knotenNrlieferant_Ausgaben = Ba.knotenNrLieferant(knotenNrArtikel);
  int laenge_ArtikelBz = laenge_ArtikelBz(knotenNrArtikel);
  int adr_Ausgaben = laengeMarkiert() > 0 ? Ba.wertImKnoten(knotenNrVorgabe) : zf;
  int laenge = laengeZeifo(adr_Ausgaben);
  // Only the characters after the article name, from position laenge_ArtikelBz + 1, are checked.
  if (laenge > laenge_ArtikelBz) {
   byte kategorieStammdaten = Ba.kategorieStammdaten(knotenNrArtikel);
   nichtErlaubt = nichtErlaubt_bei_Enter_Ausgaben(adr_Ausgaben, laenge_ArtikelBz +1, laenge, kategorieStammdaten);
  }
 }
 if ((nichtErlaubt != true) && (einlesenIstImGang(1) == true) && (sondergrossbuchstabe == 3) && (feldNoMitSondergrossbuchstabe > 0) && (feldNo > 3)) {
  if (knotenNrArtikel_beiEinlesen_DateiDaten_SPEZIAL == 0) // also kein gueltiger Artikel
   nichtErlaubt = true;
 }
 if ((nichtErlaubt != true) && (sondergrossbuchstabe == 3) && (feldNoMitSondergrossbuchstabe > 0)) {
  if (feldNo == 3) {
   if (beimLoeschenFELDsPEZIAL != true) {
    if (berechneKategorieStammdaten_sowie_ggfs_betragAmEnde(true) != 1)
     nichtErlaubt = true;
    else
     nichtErlaubt = false;
   }
  }
 }
 if ((nichtErlaubt != true) && (istBeimEditieren_Ausgaben() != true)) {
  byte zLetztes = letztesZeichen(zf);
  if (Z.istZiffer(zLetztes)) {
   // Tries every prefix of zf in tree 8. The last hit, which is the longest article name, wins.
   // Example: for "Brot12" the prefix "Brot" ends at 4, which is before 6, so the input is
   // rejected if that article has events. A match over the whole input is not checked.
   if (Z.istZiffer(zErstes(zf)) != true) {
    // Beginnt die Eingabe mit einem Artikel, dem noch Ziffern folgen, ist sie nur erlaubt, wenn der Artikel keine Vorgaenge hat
    int anzahlVorgaenge;
    int knotenNrArtikel, knotenNrArtikelGueltig = 0, i_mitGueltigerKnotenNrArtikel = 0;
    knotenNrArtikel = 0;
    leereZeifo(zfTmpText);
    int laengeZf = laengeZeifo(zf);
    final int ende= laengeZf;
    for (int i=1; i<=ende; i++) {
     byte zeichen = z(zf, i);
     fuegeZuZeifoHinzu(zfTmpText, zeichen, 0);
     knotenNrArtikel = Ba.finde(8, zfTmpText);
     if (knotenNrArtikel > 0) {
      i_mitGueltigerKnotenNrArtikel = i;
      knotenNrArtikelGueltig = knotenNrArtikel;
     }
    }
    if ((i_mitGueltigerKnotenNrArtikel > 0) && (i_mitGueltigerKnotenNrArtikel < laengeZf)) {
     anzahlVorgaenge = Ba.zusatzInfo(knotenNrArtikelGueltig, (byte)2);
     if (anzahlVorgaenge > 0)
      nichtErlaubt = true;
     else
      nichtErlaubt = false;
    }
   }
  }
 }

 if ((ausfuehren != true) || (nichtErlaubt == true)) {
  knotenNrVorgabe = knotenNrVorgabeVorher;
  setzeZeifoAusAdresse(zf, zfVorher);
 }
 zulaessig = nichtErlaubt ? false : true;
 // Demo_J can let an input count as allowed without carrying it out.
 if ((ausfuehren == true) && (zulaessig == true) && (Demo_J.enterErlaubenAberNichtAusfuehrenSPEZIAL == false)) {
  if ((beimLoeschenSATZsPEZIAL != true) && (satzNoAktiv > 0))
   if (saSatz_ZuletztGeloescht.laenge() > 0) {
    saSatz_ZuletztGeloescht.leere();
   }
  if (sonderzustand((byte)20)) {
   satzNoFuer_vorgabePer_satzNoInListeVorher = satzNoInListeVorher;
  }
  // Example: prozentTrinkgeld_min 10 and a subtotal of 2000 give 110 * 2000 / 100 = 2200 before
  // rounding, so the tip is 2200 minus 2000 after rounding. The division truncates, and the
  // product must fit in an int. Without a subtotal position, both values stay 0.
  if ((knotenNrVorgabe > 0) && (sondergrossbuchstabe == 3) && (knotenNrVorgabe == knotenNr_Trinkgeld)) { // Trinkgeld aus der Zwischensumme berechnen und an die Bezeichnung anhaengen
   int gesamtbetragVORrundung = 0, zwischensumme_pos = 0,  trinkgeld;
   int gesamtbetrag, adr, pos_fuer_Zwischensumme;
   pos_fuer_Zwischensumme = pos_fuer_Zwischensumme(feldNo -1);
   if (pos_fuer_Zwischensumme > 0) {
    zwischensumme_pos = sa_zwischensumme.wertAn(pos_fuer_Zwischensumme);
    gesamtbetragVORrundung = ((prozentTrinkgeld_min + 100) * zwischensumme_pos) / 100;
   }
   gesamtbetrag = M.kaufmaennischeRundung(gesamtbetragVORrundung, (byte)1, (byte)1, false, true);
   trinkgeld = gesamtbetrag -zwischensumme_pos;
   adr = Ba.wertImKnoten(knotenNrVorgabe);
   knotenNrArtikel_beiEinlesen_DateiDaten_SPEZIAL = knotenNrVorgabe;
   knotenNrVorgabe = 0;
   setzeZeifoAusAdresse(zf, adr);
   fuegeZuZeifoHinzu(zf, Z.zLeer(), 0);
   Sa saTmp2 = Sa.holeSammlungDauerUndLeere();
   uebertrageZahlenWertUndAnzahlStellenNachKommaInSammlung(trinkgeld, 2, saTmp2, false, false, (byte)0);
   final int ende = saTmp2.laenge();
   for (int i = 1; i <= ende; i++) {
    byte zZeichen = (byte)saTmp2.wertAn(i);
    fuegeZuZeifoHinzu(zf, zZeichen, 0);
   }
   Sa.gibSammlungDauerFrei(saTmp2);
   eingabeIstFuerTrinkgeldSPEZIAL = true;
  }
  if (istFeldFuerDatum(feldNo)) {
   leereZeifo(K.zf_Uhrzeit);
   K.analysiereDatumUndSetzeTagMonatJahrSowieTagNr(zf, (byte)2, true, false);
  }
  if ((einlesenIstImGang(4) != true) &&
      (istBeiModusDateiAdminKnoten(knotenNrVorgabe))) {
   int adresse = Ba.wertImKnoten(knotenNrVorgabe);
   if (adresseIstPlz(adresse)) {
    int knotenNrName = Ba.zusatzInfo(knotenNrVorgabe, (byte)17); // Super = Name
    knotenNrVorgabe = knotenNrName;
   }
  }
  kompletteOeffnungszeitenSPEZIAL = false;
  if ((einlesenIstImGangFuerDatenOderAdmin() != true) && (knotenNrVorgabe == 0)) {
    kompletteOeffnungszeitenSPEZIAL = (berechneUndVerarbeiteOeffnungszeiten(true) == 2);
   if (kompletteOeffnungszeitenSPEZIAL == true) {
    // Wochentagsziffern 1-7 vor dem ersten Leerzeichen durch die ersten zwei Buchstaben der Wochentagsbezeichnung ersetzen
    boolean zeichenNichtMehrVeraendern = false, urspruenglichesZeichenNichtHinzufuegen;
    Sa saTmp = Sa.holeSammlungDauerUndLeere();
    // Starts at character 2, so the first character is never replaced. Only digits before the
    // first space change, and only 1 to 7; 0, 8 and 9 stay. Each replaced digit becomes two
    // characters, so zf gets longer.
    int start = 2, ende;
    ende = laengeZeifo(zf);
    for (int i=start; i<=ende; i++) {
     byte zeichen = z(zf, i);
     urspruenglichesZeichenNichtHinzufuegen = false;
     if (zeichenNichtMehrVeraendern != true) {
      if (zeichen == Z.zLeer())
       zeichenNichtMehrVeraendern = true;
      else if (Z.istZiffer(zeichen)) {
       byte ziffer = Z.ziffernwert(zeichen);
       if ((ziffer > 0) && (ziffer <= 7)) {
        urspruenglichesZeichenNichtHinzufuegen = true;
        String s = K.wochentagsbezeichnung[ziffer];
        final int endeJ = 2;
        for (int j=1; j<=endeJ; j++) {
         char c = meinCharAt(s, j);
         byte zNeu = Z.z(c);
         saTmp.fuegeHinzu(zNeu);
        }
       }
      }
     }
     if (urspruenglichesZeichenNichtHinzufuegen != true)
      saTmp.fuegeHinzu(zeichen);
    }
    setzeZeifoAusSammlung(zf, saTmp, false, false);
    Sa.gibSammlungDauerFrei(saTmp);
   }
  }
  feldWurdeEingefuegtSPEZIAL = false;
  if ((beimLoeschenFELDsPEZIAL != true) && (knotenNrVorgabe == 0)) {
   einlesenIstImGangFuerDatenOderAdmin();
  }
  // The old node's link to this sentence is removed before the new node is booked.
  if (knotenNrVorhandenVorher > 0) {
   ggfsEntferneSatzAusKnoten(knotenNrVorhandenVorher, satzNoAktiv);
   if ((feldNo == feldNoAdminFeld) && (istBeiModusDateiAdminKnoten(knotenNrVorhanden())))
    ggfsFuegeHinzuOderEntferneSupers(true);
  }
  boolean neuerKnoten = false;
  int knotenNo = 0;
  if (knotenNrVorgabe == 0)
   knotenNrVorgabe = findeKnotenNrZuZf();
  int baumNr;
  if (einlesenIstImGang(4))
   baumNr = 1;
  else
   baumNr = 2;
  if (beimLoeschenFELDsPEZIAL != true) {
   int knotenNrArtikel = knotenNrArtikel_Stammdaten();
   if ((istBeimEditieren_Ausgaben()) && (knotenNrLieferant_fuerSonderbaum > 0)
     && (knotenNrlieferant_Ausgaben != knotenNrLieferant_fuerSonderbaum)
     && (knotenNrArtikel != knotenNr_Trinkgeld))
    knotenNrLieferant_fuerSonderbaum = 0;
   if (knotenNrVorgabe == 0) { // neuen Knoten anlegen
    int adrFix = 0;
    if (istBeimEditieren_Ausgaben()) {
     if (knotenNrArtikel_beiEinlesen_DateiDaten_SPEZIAL > 0) {
      int laenge_ArtikelBz = laenge_ArtikelBz_Stammdaten(knotenNrArtikel_beiEinlesen_DateiDaten_SPEZIAL);
      if (laengeZeifo(zf) == laenge_ArtikelBz)
       knotenNo = knotenNrArtikel_beiEinlesen_DateiDaten_SPEZIAL;
     }
     if (knotenNo == 0) {
      int laenge_ArtikelBz = laenge_ArtikelBz_Stammdaten(knotenNrArtikel);
      adrFix = ggfsErzeugeAusZf(laenge_ArtikelBz, false);
      baumNr = Ba.baumNrArtikel(knotenNrArtikel);
      istBaumNrFuerArtikelSONDER = true;
     }
    } else
     adrFix = ggfsErzeugeAusZf(0, false);
    if (adrFix > 0) {
     knotenNo = Ba.fuegeEin(baumNr, adrFix, false);
     if (einlesenIstImGang(4)) {
      int laengeVeralteteBezeichnung = laengeZeifo(zfVeralteteBezeichnung);
      if (laengeVeralteteBezeichnung > 0) { // zusaetzlicher Knoten fuer die veraltete Bezeichnung, verweist auf den neuen Knoten
       int adrVeralteteBezeichnung = holeBereichUndSetzeLaengeAufNull(laengeVeralteteBezeichnung);
       setzeZeifoAusAdresse(adrVeralteteBezeichnung, zfVeralteteBezeichnung);
       int knotenNr = Ba.fuegeEin(1, adrVeralteteBezeichnung, false);
       // The extra node for the outdated name points to the new node through info 1.
       Ba.setzeZusatzInfo(knotenNr, (byte)1, knotenNo);
       ggfsErzeuge_knotenNrUmgestellt(adrVeralteteBezeichnung, knotenNo);
       anzahlZusaetzlicheKnotenFuer_VeralteteBezeichnung_Bzw_Umgestellte_Schreibweise++;
      }
     }
     if (istBeimEditieren_Ausgaben()) {
      Ba.setzeZusatzInfo(knotenNo, (byte)6, knotenNrArtikel);
      istBaumNrFuerArtikelSONDER = false;
     }
     ggfsErzeuge_knotenNrUmgestellt(adrFix, knotenNo);
     neuerKnoten = true;
    }
   } else
    knotenNo = knotenNrVorgabe;
   knotenNrArtikel_beiEinlesen_DateiDaten_SPEZIAL = 0;
   // Marks the node as a stem node when its admin name ended with the text marker.
   if (istStammknotenSPEZIAL)
    Ba.setzeZusatzInfo(knotenNo, (byte)16, pendant(true));
  }
  if ((beimLoeschenFELDsPEZIAL != true) && (sondergrossbuchstabeAktiv(2, 0))) {
   int knotenNrLieferant = saSatz.wertAn(1);
   Ba.setzeZusatzInfo(knotenNo, (byte)5, knotenNrLieferant);
   Ba.setzeZusatzInfo(knotenNo, (byte)8, kategorieStammdaten_fuerPruefenUNDausfuehren);
   if (kategorieStammdaten_fuerPruefenUNDausfuehren != 3)
    Ba.setzeZusatzInfo(knotenNo, (byte)9, betragAmEnde);
  }

  boolean eingabeFertig = false;
  // Every sentence in saSatzNrnFuerMehrfachumbenennung gets the new node in place of the old one.
  // After that, input ends for this Enter.
  if (mehrfachumbenennungIstImGangSONDER) { // alten Knoten in allen betroffenen Saetzen durch den neuen ersetzen
   int knotenNrNeu = knotenNo, knotenNrAlt = knotenNrFuerMehrfachumbenennung_alt;
   knotenNrFuerMehrfachumbenennung_neu = knotenNrNeu;
   Ba.wertImKnoten(knotenNrAlt);
   boolean warInStammdaten = ((Ba.knotenNrLieferant(knotenNrAlt) > 0)
     || (Ba.satzNrStammdaten(knotenNrAlt) > 0));
   final int ende = saSatzNrnFuerMehrfachumbenennung.laenge();
   int satzNr, i, j, knotenNr, adr, adrNeu, knotenNr_FuerStammdaten, posAlt, posNeu;
   Sa saKnotenNrn;
   for (i=1; i<=ende; i++) {
    satzNr = saSatzNrnFuerMehrfachumbenennung.wertAn(i);
    saKnotenNrn = Sa.holeInSasaAnStelle(sasaKnotenNrnFuerSaetze, satzNr);
    posAlt = saKnotenNrn.positionErstesVorkommen(knotenNrAlt);
    if (posAlt == 1) {
     fuegeEinInSonderbaum(4, knotenNrNeu);
    }
    posNeu = saKnotenNrn.positionErstesVorkommen(knotenNrNeu);
    // Sentences that already contain the new node are left as they are. If the old node was in the
    // master data, all its occurrences are replaced; otherwise only the first one is.
    if (posNeu == 0) {
     ggfsEntferneSatzAusKnoten(knotenNrAlt, satzNr);
     fuegeInSasaZuSaAnStelleDenWertHinzu(Ba.sasaSatzNrnFuerKnoten, knotenNrNeu, satzNr);
     while ((posAlt = saKnotenNrn.positionErstesVorkommen(knotenNrAlt)) != 0) {
      saKnotenNrn.setzeAnStelle(posAlt, knotenNrNeu, false);
      if (warInStammdaten == false)
       break;
     }
    }
    // Recomputed for each sentence after the replacement. Only the values of the last sentence
    // remain after the loop.
    sonderbedeutung = feldNoMitSonderbedeutung = sondergrossbuchstabe =
     feldNoMitSondergrossbuchstabe = 0;
    final int endeJ = saKnotenNrn.laenge();
    for (j=1; j<=endeJ; j++) {
     knotenNr = saKnotenNrn.wertAn(j);
     if (knotenEnthaeltNurDIESeineZeichen(knotenNr, zZeichenMitSonderbedeutung[1])) {
      sonderbedeutung = 1;
      feldNoMitSonderbedeutung = j;
     } else if (knotenNr_EnthaeltNur_Punkt_und_SonderGrossbuchstabe(knotenNr,
      (byte)2)) {
      sondergrossbuchstabe = 2;
      feldNoMitSondergrossbuchstabe = j;
     }
    }
    // Sorted again because the replaced node may belong at another position.
    ggfsSortiereSatz(saKnotenNrn);
    Sa.ggfsSetzeDannGibFrei(saKnotenNrn);
   }
   if (Ba.knotenNrLieferant(knotenNrAlt) > 0) {
    fuegeEinInSonderbaum(8, knotenNrNeu);
    adr = Ba.wertImKnoten(knotenNrAlt);
    knotenNr_FuerStammdaten = Ba.finde(8, adr);
    Ba.setzeZusatzInfo(knotenNr_FuerStammdaten, (byte)1, 0);
   }
   if (warInStammdaten) {
    Ba.uebertrage_Zusatzinfos_von_alt_nach_neu(knotenNrAlt, knotenNrNeu);
    final int endeJ = Ba.sasaZusatzinfo_Arten.laenge();
    // Every node whose article info points to the old node is moved to point to the new one.
    for (j=1; j<=endeJ; j++) {
     knotenNr_FuerStammdaten = Ba.knotenNrArtikel(j);
     if (knotenNr_FuerStammdaten == knotenNrAlt) {
      Ba.setzeZusatzInfo(j, (byte)6, knotenNrNeu);
     }
    }
   }
   ggfsSetzeVorgabeMarkiertFuerFeldNo(feldNo -1, knotenNrNeu);
   adrNeu = Ba.wertImKnoten(knotenNrNeu);
   copyZeifo(adrNeu, false);
   mehrfachumbenennungIstImGangSONDER = false;
   E.setzeNaechsteTaste(5);
   E.setzeNaechsteTaste(5);
   final int ende2 = feldNoBeiBeginnMehrfachumbenennung;
   for (i=1; i<=ende2; i++) {
    E.setzeNaechsteTaste(7);
   }
   anschliessendTrotzFolgeereignis_ListeAusloesenSPEZIAL = true;
   mehrfachumbenennung_WAR_imGangSONDER = true;
   eingabeFertig = true;
  }

  if (eingabeFertig == false) {

   if (einlesenIstImGang(4)) {
    if (feldNo == 1) {
     knotenNrErsterName = knotenNo;
     // A first name inserted just now has the highest number, Ba.anzahlKnoten. That is rejected on
     // every line except the very first one.
     if ((beiAdminIst_knotenNrErsterName_MindestensEINMALgesetztWorden == true) &&
       (knotenNo == Ba.anzahlKnoten)) {
      throw new Ausnahme(className, "Datei Admin *** " + erzeugeStringAusKnotenNr(knotenNo)
       + " ***: ein Knoten, der als ERSTER Name verwendet wird, muss weiter OBEN schon gesetzt worden sein!",
       (byte)2);
     }
     beiAdminIst_knotenNrErsterName_MindestensEINMALgesetztWorden = true;
    } else if (feldNo == 2) {
     // A second name must be new, unless a part range is given. Its number plus the extra nodes
     // inserted for the outdated name must reach Ba.anzahlKnoten. Example: new node 50 and one
     // extra node 51 give 1 + 50 = 51, which is not below 51, so it passes.
     if ((anzahlZusaetzlicheKnotenFuer_VeralteteBezeichnung_Bzw_Umgestellte_Schreibweise + knotenNo < Ba.anzahlKnoten) && (beiAdminIst_zfTeilbereich_Vorhanden != true)) {
      throw new Ausnahme(className, "Datei Admin *** " + erzeugeStringAusKnotenNr(knotenNo)
       + " ***: ein Knoten, der als ZWEITER Name verwendet wird, darf weiter OBEN noch NICHT gesetzt worden sein!",
       (byte)2);
     }
     knotenNrZweiterName = knotenNo;
     // The list of second names is stored under info 12 of the first name. The address is written
     // back after the append because saTmp.adr is stored again.
     int adr = Ba.zusatzInfo(knotenNrErsterName, (byte)12);
     Sa saTmp = Sa.holeTemporaerUndSetzeAdresseAuf(adr);
     saTmp.fuegeHinzu(knotenNrZweiterName);
     Ba.setzeZusatzInfo(knotenNrErsterName, (byte)12, saTmp.adr);
     Sa.gibFreiTemporaer(saTmp);
     anzahlZweiteNamenBisherEingelesen++;
     int laengeZfTeilbereich = laengeZeifo(zfTeilbereich);
     if (laengeZfTeilbereich != 0) { // Teilbereich "von-bis" auswerten
      int zahlVon = 0, zahlBis = 0, zahl;
      byte ziffer, zeichen;
      boolean bindestrichWarDa = false;
      zahl = 0;
      int ende = laengeZfTeilbereich;
      // Parses "von-bis": "10-25" gives 10 and 25, "25" gives 0 and 25, "-" gives 0 and 0. More
      // than one hyphen, or any character other than a digit or a hyphen, throws.
      for (int i=1; i<=ende; i++) {
       zeichen = z(zfTeilbereich, i);
       if (zeichen == Z.zBindestrich()) {
        if (bindestrichWarDa == true)
         throw new Ausnahme(className, "In zfTeilbereich nur EIN Bindestrich erlaubt", (byte)2);
        zahlVon = zahl;
        zahl = 0;
        bindestrichWarDa = true;
       } else {
        if (Z.istZiffer(zeichen) != true)
         throw new Ausnahme(className, "Unzulässiges Zeichen in zfTeilbereich", (byte)2);
        ziffer = Z.ziffernwert(zeichen);
        if (zahl > 0)
         zahl *= 10;
        zahl += ziffer;
       }
      }
      zahlBis = zahl;
      int adrTmp = Ba.zusatzInfo(knotenNrZweiterName, (byte)13);
      Sa sa = Sa.holeTemporaerUndSetzeAdresseAuf(adrTmp);
      final int endeJ = sa.laenge();
      // Once this second name has the range (0,0), any further range for it throws. So (0,0) has
      // to be the last range given in the admin file.
      for (int j = 1; j <= endeJ; j++) {
       int nrBereich = sa.wertAn(j);
       if ((saTeilbereichVon.wertAn(nrBereich) == 0) && (saTeilbereichBis.wertAn(nrBereich) == 0))
        throw new Ausnahme(className, "Der Bereich (0,0) muss in Admin als LETZTER kommen", (byte)2);
      }
      saTeilbereichVon.fuegeHinzu(zahlVon, 0);
      saTeilbereichBis.fuegeHinzu(zahlBis, 0);
      saTeilbereichSuper.fuegeHinzu(knotenNrErsterName, 0);
      // saTeilbereichVon, saTeilbereichBis and saTeilbereichSuper are filled in step. The new
      // range number is their common length after the append, counted from 1.
      int nrBereich = saTeilbereichVon.laenge();
      sa.fuegeHinzu(nrBereich, 0);
      Ba.setzeZusatzInfo(knotenNrZweiterName, (byte)13, sa.adr);
      Sa.gibFreiTemporaer(sa);
     } else {
      int knotenNrSuper = Ba.zusatzInfo(knotenNrZweiterName, (byte)17);
      if (knotenNrSuper > 0)
       throw new Ausnahme(className, "bei zweiter Name: nur EIN Super erlaubt", (byte)2);
      Ba.setzeZusatzInfo(knotenNrZweiterName, (byte)17, knotenNrErsterName);
      // A second name without a range sits one level below its first name.
      final int ebeneErsterName = saEbenenNrnFuerAdminKnoten.wertAn(knotenNrErsterName);
      final int ebeneZweiterName = ebeneErsterName + 1;
      saEbenenNrnFuerAdminKnoten.setzeAnStelle(knotenNrZweiterName, ebeneZweiterName, true);
     }
    } else { // feldNo > 2: Plz (typ 1) bzw. typ 2 dem zweiten Namen zuordnen
     int adr = Ba.wertImKnoten(knotenNo);
     byte typ = typReinNumerisch(adr);
     if (typ == 1) {
      Ba.setzeZusatzInfo(knotenNrZweiterName, (byte)14, knotenNo);
      int knotenNrSuper = Ba.zusatzInfo(knotenNo, (byte)17);
      if (knotenNrSuper > 0)
       throw new Ausnahme(className, "bei Plz: nur EIN Super erlaubt", (byte)2);
      Ba.setzeZusatzInfo(knotenNo, (byte)17, knotenNrZweiterName);
     } else if (typ == 2) {
      Ba.setzeZusatzInfo(knotenNrZweiterName, (byte)15, knotenNo);
     }
    }
    setzeFeldeintragAnStelle(feldNo, knotenNo, true);
    feldNo++;

    setzeZustand((byte)0);

   } else {
    // If the marked default for this field differs from the chosen node, the marked defaults are
    // cut back to this field.
    int knotenNrInSaVorgabe = wertSaVorgabeMarkiertFuerStelleBeiFeldNr(feldNo);
    if ((knotenNrInSaVorgabe > 0) && (knotenNo != knotenNrInSaVorgabe)) {
     verkuerzeSaVorgabeMarkiertBisFeld(feldNo);
    }

    if (knotenNo > 0) {
     setzeFeldeintragAnStelle(feldNo, knotenNo, true);
     if (istBeiModusDateiAdminKnoten(knotenNo)) {
      feldNoAdminFeld = feldNo;
      ggfsFuegeHinzuOderEntferneSupers(false);
     }
    } else {
     entferneFeldeintragAnStelle(feldNo);
    }
    if (satzNoAktiv == 0) {
     boolean neuerSatz = false;
     if (neuerKnoten) {
      neuerSatz = true;
      int feldNoKorrigiert = stelleFuerVorgabe(feldNo);
      ermittleGemeinsameSaetze(feldNoKorrigiert, knotenNo, false, null);
     } else if (beimLoeschenFELDsPEZIAL != true) {
      boolean ermittelnObNeuerSatz_Vereinfacht = false;
      int anzahlSatzNrnFuerFeldNr = 0;
      if (ermittelnObNeuerSatz_Vereinfacht != true) {
       int feldNoKorrigiert = stelleFuerVorgabe(feldNo);
       anzahlSatzNrnFuerFeldNr = ermittleGemeinsameSaetze(feldNoKorrigiert, knotenNo, false, null);
      }
      // Exactly one shared sentence, of the same length as the current field number, becomes the
      // active sentence, and input ends here.
      if (anzahlSatzNrnFuerFeldNr == 1) { // genau ein gemeinsamer Satz: ggfs. diesen Satz aktivieren
       int satzNrEINgemeinsamerSatzNichtAusAdmin = satzNrGemeinsamAnPositionEins;
       if ((satzNrEINgemeinsamerSatzNichtAusAdmin > 0) &&
         (laengeSatz(satzNrEINgemeinsamerSatzNichtAusAdmin) == feldNo) &&
         (satzKopierenOderWiederherstellen_istImGangSPEZIAL != true)) {
        satzNoAktiv = satzNrEINgemeinsamerSatzNichtAusAdmin;
        aktiviereSatzUndSetzeEingabeFort();
        eingabeFertig = true;
       }
      } else if (anzahlSatzNrnFuerFeldNr == 0) {
       // With no shared sentence, a new one is only started if at least one node is not an admin
       // node.
       int anzahlKnotenNichtAusAdmin = 0;
       if (ermittelnObNeuerSatz_Vereinfacht != true) {
        final int ende = saSatz.laenge();
        for (int i=1; i<=ende; i++) {
         int knotenNr = saSatz.wertAn(i);
         if (istBeiModusDateiAdminKnoten(knotenNr) != true)
          anzahlKnotenNichtAusAdmin++;
        }
       }
       if ((ermittelnObNeuerSatz_Vereinfacht == true) || (anzahlKnotenNichtAusAdmin > 0)) {
        neuerSatz = true;
       }
      }
     }
     if (eingabeFertig != true) {
      int knotenNrFeldNoEins = knotenNrVorhanden(1);
      // No new sentence for the overview, or when field 1 holds only the special character of
      // meaning 3.
      if ((neuerSatz == true) &&
        (((feldNo == 1) && (knotenEnthaeltNurDIESeineZeichen(knotenNrFeldNoEins, zZeichenMitSonderbedeutung[3]))) ||
        (fuerUebersicht()))) {
       neuerSatz = false;
      }
      if (neuerSatz) {
       // A new sentence gets the next number after all existing sentences.
       satzNoAktiv = sasaKnotenNrnFuerSaetze.laenge() + 1;
       saSatz_ZuletztGeloescht.leere();
       final int ende = saSatz.laenge() - 1; // das aktuelle Feld wird weiter unten gebucht
       for (int i=1; i<=ende; i++) {
        int knotenNr = saSatz.wertAn(i);
        ggfsFuegeSatzNoAktivZuKnotenHinzu(knotenNr);
        bucheEinOderAUS(knotenNr, knotenNr, false, baumNr, i);
        ggfsSetzeInfosFuer_Stammdaten(knotenNr);
       }
       if (D.demoW_aktiv_AusserAmEnde())
        Demo_W.ggfsSpeichereBei(satzNoAktiv);
      }
     }
    }
    if (eingabeFertig != true) {
     if (knotenNo > 0)
      ggfsFuegeSatzNoAktivZuKnotenHinzu(knotenNo);
     knotenNr_FuerZahlenwert_Ausgabe = 0;
     // Filling the last field of a sentence that was already active books only this field. Every
     // other case recomputes the sentence below.
     if ((sondergrossbuchstabe != 3) &&
       (satzNoAktivVorher > 0) &&
       (knotenNrVorhandenVorher == 0) &&
       (feldNo == letzteFeldNoImSatz()) && (feldNo != feldNoAdminFeld)) {
      bucheFeldEIN(saSatz, feldNo, true, false);
     } else {
      boolean nichtDurchrechnen = false;
      if (istAusgabenfeld()) {
       int knotenNrAusgaben = knotenNo;
       int knotenNrArtikel = knotenNrArtikel_Stammdaten(knotenNrAusgaben);
       byte kategorieStammdaten = Ba.kategorieStammdaten(knotenNrArtikel);
       // A new expense entry that is the article itself, is not of category 1 and is not the tip
       // is not recomputed; its result row is only emptied.
       nichtDurchrechnen = ((knotenNrVorhandenVorher == 0) &&
        (kategorieStammdaten != 1) &&
        (knotenNrArtikel != knotenNr_Trinkgeld) &&
        (knotenNrAusgaben == knotenNrArtikel)) ? true : false;
      }
      if (nichtDurchrechnen != true)
       rechneSatzVonAnfangAnDurch(saSatz, false);
      else {
       Sa sa = Sa.holeInSasaAnStelle(sasaResulsFuerZeilenNormal, feldNo);
       sa.leere();
       Sa.ggfsSetzeDannGibFrei(sa);
      }
     }
     if (satzNoAktiv > 0) {
      // The old node is booked out before the new one is booked in.
      if (knotenNrVorhandenVorher > 0)
       bucheEinOderAUS(knotenNrVorhandenVorher, knotenNrVorhandenVorher, true, 0, 0);
      if (beimLoeschenFELDsPEZIAL != true) {
       int knotenNr = saSatz.wertAn(feldNo);
       bucheEinOderAUS(knotenNr, knotenNrVorhandenVorher, false, baumNr, feldNo);
      }
      if (sondergrossbuchstabeAktiv(2, feldNo)) {
       knotenNrLieferant_fuerSonderbaum = 0; // reset
       ggfs_berechneSonderbaumFuer_knotenNrLieferant(0, true);
      }
     }
     if (E.ggfsFuelle_zfCopyPaste_MitAktuellerUhrzeitSPEZIAL == true && laengeZeifo(K.zf_Uhrzeit) > 0)
      copyZeifo(K.zf_Uhrzeit, false);
     else if ((istFeldFuerDatum(feldNo) != true) &&
       (satzNoAktiv > 0) &&
       (knotenNrVorgabe == 0)) {
      int adr = 0;
      if (beimLoeschenFELDsPEZIAL != true)
       adr = zf;
      else
       adr = Ba.wertImKnoten(knotenNrVorhandenVorher);
      copyZeifo(adr, false);
     }

     if (feldNo == 1)
      if (istFeldFuerRauteDatumUhrzeit(feldNo))
       if (Ein.mitCopyPaste)
        if (laengeZeifo(zfCopyPaste) == 0) {
         int adr = Ba.wertImKnoten(knotenNrVorgabeMarkiertAnStelleEinsALT);
         copyZeifo(adr, false);
        }

     if (beimLoeschenFELDsPEZIAL != true)
      feldNo += deltaZumNaechstesFeld();
     // When deleting has emptied the sentence, the state is reset and key 5 is queued.
     if ((beimLoeschenFELDsPEZIAL == true) && (saSatz.laenge() <= 0)) {
      setzeZustand((byte)0);
      E.setzeNaechsteTaste(5);
     } else {
      int knotenNrArtikel = knotenNrArtikel_Stammdaten(knotenNo);
      // The supplier is set only while the field is prepared and cleared afterwards.
      knotenNrLieferantSONDER = Ba.knotenNrLieferant(knotenNrArtikel);
      bereiteEingabeFeldVor();
      knotenNrLieferantSONDER = 0; // reset
      if ((einlesenIstImGangFuerDatenOderAdmin() != true) &&
        (satzNoAktiv == 0) &&
        (D.demoW_aktiv_AusserAmEnde() != true) &&
        (((E.istFolgeereignis() != true || anschliessendTrotzFolgeereignis_ListeAusloesenSPEZIAL)
        && wertSaVorgabeMarkiertFuerStelleBeiFeldNr(feldNo) == 0) || istFeldFuerDatum(feldNo))) {
       loeseListeAutomatischAus();
       anschliessendKeineAusnahmeAusloesenSPEZIAL = true;
      }
     }
    }
   }
  }
  if (satzNoAktiv > 0) {
   ggfsSetzeInfosFuer_Stammdaten(knotenNo);
  }
 }
 kompletteOeffnungszeitenSPEZIAL = false;
}


  
  
  
  // Variablen-------------------------------------------------------------------------
  
  int anzahlEintraegeInListe;
  
 
  
  
  
  
  
  
  boolean vorgabePer_satzNoInListeVorher_abJetztFuerEinFeldnoPlusEins;
  
  



  
  
  

  
  
  
  
  
  
  byte NichtZulassen_KeineZiffern;
  byte NichtZulassen_NurZiffern;
  
  int iGestrichelteLinieNACHHER;
  
  
  
    

  
    
  
  
  
  // Methoden--------------------------------------------------------------------------
  
  
  
  byte verarbeiteTasteStern() throws Ausnahme {
    byte zFuerErsetzung=0;
    if( betrachteAlsFeldFuerDatum(feldNo) ) {
      zFuerErsetzung=Z.zStern();
    }
    else if( istBeimEditieren_Ausgaben_oder_fNo_Anfangsstand() ) {}
    else if( ausfuehren ) {
      if( mappingBuchstabentastenAktiv() ) {
        kleinGrossVertauschen_sollUmgeschaltetWerdenSPEZIAL=true;
        
        // The case-swap state is taken before switching. Sammle mode is 4 when it was off and 3
        // when it was on.
        kleinGrossVertauschen_VORHER=kleinGrossVertauschen();
        
        if( !kleinGrossVertauschen_VORHER ) {
          Ba.modusSammleSPEZIAL=4;
        }
        else {
          Ba.modusSammleSPEZIAL=3;
        }
        
        
        
        // The node default or list is kept in special state 6.
        if( !sonderzustand((byte)6) ) ggfslLoescheKnotenNrVorgabeBzwBeendeListe();
      }
      else {
        letztes_NichtSonderzeichen_War_Ziffer=false;
        setzeSonderzustand(27);
        ggfslLoescheKnotenNrVorgabeBzwBeendeListe();
        
        Ba.modusSammleSPEZIAL=2;
      }
      modusBeiPassendeAlsNaechstesZeichenNichtZulassenSPEZIAL=NichtZulassen_KeineZiffern;
      
      ermittleKnotenNrVorgabe(0,false);
    }
    // 0 means no replacement character. Only date fields map the key to another character.
    return zFuerErsetzung;
  }
  
  
  
  byte verarbeiteTasteRaute() throws Ausnahme {
    byte zFuerErsetzung=0;
    if( betrachteAlsFeldFuerDatum(feldNo) ) {
      zFuerErsetzung=Z.zPunkt();
    }
    else if( mappingBuchstabentastenAktiv() ) {
      if( ausfuehren ) {
        // The previous digit flag is saved before it is forced to true.
        letztes_NichtSonderzeichen_War_Ziffer_VorherSPEZIAL=letztes_NichtSonderzeichen_War_Ziffer;
        setze_letztes_NichtSonderzeichen_War_Ziffer_bei_listeAktivSPEZIAL=true;
        letztes_NichtSonderzeichen_War_Ziffer=true;
        
        setzeSonderzustand(27);
        ggfslLoescheKnotenNrVorgabeBzwBeendeListe();
        
        Ba.modusSammleSPEZIAL=5;
        modusBeiPassendeAlsNaechstesZeichenNichtZulassenSPEZIAL=NichtZulassen_NurZiffern;
        ermittleKnotenNrVorgabe(0,false);
      }
    }
    else {
      zFuerErsetzung=Z.zKomma();
    }
    return zFuerErsetzung;
  }
  
  

  void ggfsAendereGrossKleinBeimVorangehendenWort() throws Ausnahme {
    if( Ein.pfeilHochAendertGrossKleinBeimVorangehendenWort_BzwSternBeiDatum ) {
      if( !keine_Neueingabe_nur_Auswahl_aus_vorhandenen_Knoten(false) ) {
        if( !istAusgabenfeld() ) {
          if( istFeldFuerDatum(feldNo) ) {
            if( ausfuehren ) {
              byte zTmp=Z.zStern();
              
              int laenge=laengeZeifo(zf);
              // In date fields the key toggles the star. A text starting with a star is shortened
              // by one, otherwise a star is added.
              if( zErstes(zf)==zTmp ) verkuerzeZeifoUmEins(zf,laenge-1);
              else fuegeZuZeifoHinzu(zf,zTmp,laenge);
            }
            // zulaessig is set even when ausfuehren is false, so a check-only pass reports the key
            // as allowed without changing anything.
            zulaessig=true;
          }
          else {
            int pos; int posErstesZeichenWort;
            pos=ermittleErstesVorkommenSonderzeichenVonHinten(zf,positionZeiger());
            // The word starts just after the last special character before the cursor, or at
            // position 1 if there is none.
            if( pos>0 ) posErstesZeichenWort=pos+1;
            else posErstesZeichenWort=1;

            byte z;
            z=z(zf,posErstesZeichenWort);
            // Only a letter can change its case.
            if( Z.istBuchstabe(z) ) {
              if( ausfuehren ) setzeInZeifoAnStelle(zf,posErstesZeichenWort,Z.ggfsVertauscheGrossKlein(z));
              zulaessig=true;
            }
          }
        }
      }
    }
  }
  
  
  
  void ggfsCopyPerTaste() throws Ausnahme {
    if( Ein.mitCopyPaste ) {
      boolean nur_knotenNrARTIKEL_kopieren=false;
      boolean nichtErlaubt=false;
      if( istAusgabenfeld() ) {
        if( zustand==3 ) {
          int knotenNr=knotenNrVorhanden();
          knotenNr=ggfsErsetzeDurchKnotenNrOriginal(knotenNr);
          
          int knotenNrLieferant=Ba.knotenNrLieferant(knotenNr);
          // With no supplier node, only the article's master-data text is copied, and its node is
          // remembered for pasting.
          if( knotenNrLieferant==0 ) {
            int knotenNrArtikel=knotenNrArtikel_Stammdaten(knotenNr);
            if( knotenNrArtikel>0 ) {
              setzeZeifoAusAdresse(zfTmpText,Ba.wertImKnoten(knotenNrArtikel));
              nur_knotenNrARTIKEL_kopieren=true;
              knotenNrCopyPaste=knotenNrArtikel;
            }
          }
        }
        else if( zustand==1 && laengeMarkiert()==0 ) {
          // With nothing selected, copying is refused unless the text matches an existing node of
          // kind 8.
          int knotenNr=findeKnotenNrZuZeifo(8,zf);
          if( knotenNr==0 ) nichtErlaubt=true;
          else nichtErlaubt=false;
          if( !nichtErlaubt ) knotenNrCopyPaste=knotenNr;
        }
      }
      if( !nichtErlaubt ) {
        if( ausfuehren ) {
          if( !nur_knotenNrARTIKEL_kopieren ) copyZeifo(zf,false);
          else copyZeifo(zfTmpText,nur_knotenNrARTIKEL_kopieren);
          setzeSonderzustand(7);
          
          esIstEtwasPassiert();
        }
        zulaessig=true;
      }
    }
  }
  
  
  
  void ggfsVerarbeitePfeilTief() throws Ausnahme {
    
    
  }
  
  
  
  boolean knotenNrEnthaeltNurEINZeichenUndZwar(int knotenNr,byte z) throws Ausnahme {
    boolean z1=true;
    int adresse=Ba.wertImKnoten(knotenNr);
    // This is true only for a value of exactly one character equal to z. Empty or longer values
    // give false.
    if( laengeZeifo(adresse)==1 ) {
      if( z!=erstesZeichen(adresse) ) {
        z1=false;
      }
    }
    else z1=false;
    return z1;
  }
  
  
  
  char erstesZeichenDateiname(byte modusDatei) {
    return meinCharAt(nameDatei[modusDatei],1);
  }
  
  
  
  boolean ggfsLoescheGeradeEbenEingefuegtesFeld() throws Ausnahme {
    boolean z=true;
    
    if( feldWurdeEingefuegtSPEZIAL ) {
      if( ausfuehren ) {
        // The flag is cleared first, so a second call returns false and removes nothing. The
        // record is then recomputed from its start.
        feldWurdeEingefuegtSPEZIAL=false;
        entferneFeldeintragAnStelle(feldNo);
        rechneSatzVonAnfangAnDurch(saSatz,false);

        bereiteEingabeFeldVor();
      }
      zulaessig=true;
    }
    else z=false;
    
    return z;
  }
  
  
  
  boolean duerfenGeaendertWerden_Stammdaten(int knotenNrArtikel,boolean knotenSollGELOESCHTwerden) throws Ausnahme {
    boolean z=false;
    
    // Change is allowed for a non point/special-capital node or a field past the record's end, and
    // only without a master-data record number unless key 14 is pressed.
    if( ( !knotenNr_EnthaeltNur_Punkt_und_SonderGrossbuchstabe(knotenNrArtikel,(byte)2) || feldNo>=saSatz.laenge() ) && ( Ba.satzNrStammdaten(knotenNrArtikel)<=0 || E.taste==14 ) ) {
      // With special capital 2 active, zusatzInfo slot 2 of the article must also be 0.
      if( sondergrossbuchstabeAktiv(2,0) ) {
        if(
          Ba.zusatzInfo(knotenNrArtikel,(byte)2)==0
        ) z=true;
      }
      else z=true;
    }
    
    return z;
  }
  
  
  
  void ggfsLoescheFeld() throws Ausnahme {
    beimLoeschenFELDsPEZIAL=true;
    
    // The delete flag is set before this check because it is passed into it.
    if( !geaenderterSatzWaereInAnderemEnthaltenBzwIdentisch(saSatz,knotenNrVorhanden(),beimLoeschenFELDsPEZIAL,false) ) {
      int knotenNrVorhanden=knotenNrVorhanden();
      
      if( ausfuehren ) {
        zahlenwert_Ausgabe=0;
        ggfsVeraendereZwischensumme(feldNo,knotenNrVorhanden,false);
        int adresse=Ba.wertImKnoten(knotenNrVorhanden);
        // The deleted value goes to the copy buffer before the field is left via key 7.
        copyZeifo(adresse,false);
        
        if( zeifo_EnthaeltNur_Punkt_und_SonderGrossbuchstabe(adresse,(byte)2) ) {
          Ba.setzeZusatzInfo(saSatz.wertAn(1),(byte)4,0);
        }

        knotenNrVorgabe=0;
        E.setzeNaechsteTaste(7);
      }
      zulaessig=true;
    }
  }
  
  
  
  String nameDateiKomplett(byte modusDatei, char appendix, boolean mitErweiterung) {
    String s; String erweiterung;
    
    boolean verwendeAnfangsnamen;
    // Appendix 'L' uses start names unless data is to be left empty.
    if( Demo_J.datenLEERlassenSONDER || ( !Demo_J.verwendeAnfangsnamen() && appendix!='L' ) ) verwendeAnfangsnamen=false;
    else verwendeAnfangsnamen=true;
  
    if( modusDatei==11 ) s=Demo_J.nameVariabel_DateiReporting;
    else {
      
      if( modusDatei==2 ) {
        s="spiel";
        if( verwendeAnfangsnamen ) {
          s+="_anfangs";
          // Example: mode 2 with start names gives "spiel_anfangs_<nr>.txt", with no "_appendix"
          // suffix.
          s+="_"+Demo_J.nr_Anfangsname(appendix);
        }
      }
      else s=nameDatei[modusDatei];

      if( appendix!=0 && !verwendeAnfangsnamen ) s+="_"+appendix;
    }

    if( mitErweiterung ) {
      // Modes up to 4 give dat (mode 2 gives txt), 5 to 7 give csv, and the rest give txt. Mode 11
      // never gets an appendix.
      if( modusDatei<=4 ) {
        erweiterung="dat";
        if( modusDatei==2 ) erweiterung="txt";
      }
      else if( modusDatei<=7 ) erweiterung="csv";
      else erweiterung="txt";

      s+="."+erweiterung;
    }
    
    return s;
  }
  
  
  
  int deltaMax() {
    // This is the number of rows left below the field. With 15 rows and feldNo 3 it is 11.
    return anzahlZeilenVerfuegbar()-feldNo-1;
  }
  

  
  void setzeVarsFuerGestrichelteLinienZurueck() {
    iGestrichelteLinieNACHHER=0;
    iGestrichelteLinieVORHER=0;
  }
  
  
  
  int satzNoFuerErneuteAnsteuerungListe_berechnet() {
    // A newly entered record number (nonzero) wins over the one taken from the list.
    return satzNoNeuEingegeben==0?satzNoInListeVorher:satzNoNeuEingegeben;
  }

  
  
  int wenigerAlsDeltaMaxEintraege(boolean listeOben) {
    int anzahlWeitereEintraege;
    if( !listeOben ) anzahlWeitereEintraege=anzahlEintraegeInListe-nrInListeMax;
    else anzahlWeitereEintraege=nrInListe-1;
    // The count is only returned when it fits strictly below deltaMax, otherwise 0. With deltaMax
    // 11, a count of 4 is kept but 11 or more becomes 0.
    if( anzahlWeitereEintraege<=0 || anzahlWeitereEintraege>=deltaMax() ) anzahlWeitereEintraege=0;
    return anzahlWeitereEintraege;
  }
  
  
  
  boolean enthaeltMehrAlsEinZeichen_K_zZeichenDatum() throws Ausnahme {
    // "More than one" means at least two occurrences.
    return anzahlVorkommenInZeifo(zf,K.zZeichenDatum)>=2;
  }
  
  
  
  void berechneGestrichelteLinien() {
    // With 20 entries and deltaMax 8, the markers go at 12 and 9. A marker is dropped (0) when it
    // falls on the current or the highest list entry.
    iGestrichelteLinieVORHER=anzahlEintraegeInListe-deltaMax();
    if( iGestrichelteLinieVORHER==nrInListe || iGestrichelteLinieVORHER==nrInListeMax ) iGestrichelteLinieVORHER=0;
    iGestrichelteLinieNACHHER=deltaMax()+1;
    if( iGestrichelteLinieNACHHER==nrInListeMax || iGestrichelteLinieNACHHER==nrInListe ) iGestrichelteLinieNACHHER=0;
  }

  
  
  boolean ggfsVerarbeiteUndErgaenzeSonderzeichenOderNull(
    byte zTrennzeichen,
    boolean stattZWEITEMkommaEinenBindestrichEinsetzen
    ) throws Ausnahme {
    byte z; int laengeZf;
    boolean kommaVorhanden;
    byte zFolge;
    byte tasteFolge;
    boolean z1=false;
    int positionLetztesFremdzeichen=0;
    int pos;
    
    laengeZf=laengeZeifo(zf);
      
    // The loop runs downward, so the position kept is the leftmost character that is neither a
    // digit nor the separator. It stays 0 if there is none.
    for( pos=laengeZf; pos>=1; pos-- ) {
      z=z(zf,pos);
      if( !Z.istZiffer(z) && z!=zTrennzeichen ) {
        positionLetztesFremdzeichen=pos;
      }
    }
    
  
    
    kommaVorhanden=false;
    // A separator only counts if it comes after that character. For "a12,5" the scan starts at 2
    // and finds the separator at 4.
    for( pos=positionLetztesFremdzeichen+1; pos<=laengeZf; pos++ ) {
      z=z(zf,pos);
      if( z==zTrennzeichen ) {
        kommaVorhanden=true;
        break;
      }
    }
    
  
    
    zFolge=0;
    tasteFolge=0;
    
    z=z(zf,laengeZf);
    
    // A trailing separator gets a zero appended, so "12," becomes "12,0". A second separator
    // becomes a hyphen only when asked for. Otherwise the separator itself is appended.
    if(kommaVorhanden && z==zTrennzeichen) zFolge=Z.zNull();
    else if( kommaVorhanden && stattZWEITEMkommaEinenBindestrichEinsetzen ) zFolge = Z.zBindestrich();
    else zFolge=zTrennzeichen;
    
    
    
    if( zFolge>0 || tasteFolge>0 ) z1=true;
    // Pending input is processed before the follow-up character is fed through.
    if( z1 ) E.verarbeite();
    if(zFolge>0) {
      E.z=zFolge;
      E.verarbeite();
    }
    if(tasteFolge>0) {
      E.taste=tasteFolge;
      E.verarbeite();
    }

    return z1;
  }
  
  
  
  void ggfsAktiviere_erneuteAnsteuerungListe() throws Ausnahme {
    // From default position 2 or later, with a date/time first field, no return to the list is set
    // up. Otherwise field 1's node is remembered for it.
    if( stelleFuerVorgabeVorListe>=2 && erstesFeldIstRauteDatumUhrzeit() ) {
      satzWurdeVonListeAusAngesteuert_dabei_knotenNrFeldEins_SPEZIAL=0;
      stelleFuerVorgabeVorListe=0;
    }
    else
      satzWurdeVonListeAusAngesteuert_dabei_knotenNrFeldEins_SPEZIAL
      =saSatz.wertAn(1);
  }

  
  
  void ggfsSetze_positionVorher_FuerProtokollSPEZIAL() {
    positionVorher_FuerProtokollSPEZIAL=nrInListe;
  }
  
  
  
  
  
  
  
  // Basismethoden---------------------------------------------------------------------
  
  

  void macheZeifoGross(int zeifo) throws Ausnahme {
    int i; int zz; byte z;
    
    // The characters are buffered because the text is emptied before it is rebuilt.
    Sa saTmp=Sa.holeSammlungDauerUndLeere();
    saTmp.leere();
    
    zz=laengeZeifo(zeifo);
    for(i=1; i<=zz; i++) {
      z=z(zeifo,i); z=Z.ggfsMacheGross(z);
      saTmp.fuegeHinzu(z);
    }
    leereZeifo(zeifo);
    for(i=1; i<=zz; i++) {
      z=(byte)saTmp.wertAn(i); fuegeZuZeifoHinzu(zeifo,z,0);
    }
    Sa.gibSammlungDauerFrei(saTmp);
  }
  
  
  
  int anzahlSaetze() {
    return sasaKnotenNrnFuerSaetze.laenge();
  }
  
  
  
  void setzeSammlungAusZahl(Sa sa,int anzahlEintraegeInListe) throws Ausnahme {
    leereZeifo(zfTmpZahl);
    haengeZahlAnZeifoAn(anzahlEintraegeInListe,zfTmpZahl,0);
    sa.setzeAusZeifo(zfTmpZahl,0,0,false);
  }
  
  
  
  int satzNoInListeVorher() throws Ausnahme {
    int satzNoInListeVorher;
    
    if( !programmWARimAusgangszustandSPEZIAL ) satzNoInListeVorher=saNrnFuerSortierung.wertAn(nrInListe);
    else {
      int ntmp=nrInListe;
      int laenge=saZuletztBearbeiteteSatzNrn.laenge();
      // From the initial state with exactly two recently edited records, entries 1 and 2 are
      // swapped, so the other record is taken.
      if( laenge==2 ) {
        if( ntmp==1 ) ntmp=2;
        else ntmp=1;
      }
      satzNoInListeVorher=saZuletztBearbeiteteSatzNrn.wertAn(ntmp);
    }
    
    nrInListeFuer_satzNo_FallsSatzSpaeterGeloeschtWird=ermittle_nrInListeFuer_satzNo(satzNoInListeVorher);
    
    // The record is the first one if it directly follows the outdated entries. With 3 outdated
    // entries, that is position 4.
    satzNoInListeVorher_WarERSTERsatzInListe=nrInListe==anzahlEintraegeVeraltet+1?true:false;

    return satzNoInListeVorher;
  }
  
  
  
  void uebergangVonListeZuEdit() throws Ausnahme {
    // The default position must be read for the list field before feldNo is advanced below.
    stelleFuerVorgabeVorListe=stelleFuerVorgabe(feldNo);     
    
    satzNoInListeVorher=satzNoInListeVorher();
    
    vorgabePer_satzNoInListeVorher_wurdeErstmalsDurchgefuehrt=false;
    vorgabePer_satzNoInListeVorher_abJetztFuerEinFeldnoPlusEins=false;
    
    satzNoFuer_vorgabePer_satzNoInListeVorher=0;
    
    ggfsAktiviere_erneuteAnsteuerungListe();
    
    // feldNo and feldNoVorher move together, so their difference is kept.
    feldNo++;
    feldNoVorher++;
    setzeZustand((byte)0);
  }
  
  
  
  void ggfs_setzeSonderzustand_SeitDemLetzten_BoxIstGesetzt_nur_KO_KOL_s() {
    if( zulaessig ) setzeSonderzustand(23);
  }
  
  
  
  void fuehreVORABein_ZR_aus_dannErstTasteAktuell() throws Ausnahme {
    if( ausfuehren ) {
      int tasteAktuell=E.taste;
      E.tasteFuerProtokollSPEZIAL=tasteAktuell;
      // Key 5 is queued ahead of the current key again. The original key is kept for the log.
      E.setzeNaechsteTaste(5);
      E.setzeNaechsteTaste(tasteAktuell);
    }
    zulaessig=true;
  }
  
  
  
  void verarbeite_PTL_beiAngebot() throws Ausnahme {
    if( ausfuehren ) {
      Sch.tasteFuerWiederholungSPEZIAL=3;
      // Key 3 is repeated once for every offer row drawn. Whether special state 12 was active at
      // the start is captured once.
      Sch.anzahl_tasteFuerWiederholung=Zei.anzahlAngebotszeilenGezeichnet;
      sonderzustand_KuenstlicheOperationWirdGeradeAngeboten_beiBeginnNavigierenDurchAngebot=sonderzustand((byte)12);
      sonderzustand_KuenstlicheOperationWirdGeradeAngeboten_bereitsFestgehaltenSPEZIAL=true;
    }
    
    zulaessig=true;
  }
  
  
  
  void ggfsErzeuge_knotenNrUmgestellt(int adresse, int knotenNrOriginal) throws Ausnahme {
    if( einlesenIstImGang(4) ) {
      int adrUmgestellt=0; int pos; int laenge;

      laenge=berechne_posErsteLeerstelleVonHINTEN_bzw_posN_TERbindestrichVonHINTEN(adresse,2,0);
      if( posErsteLeerstelleVonHINTEN>0 || posN_TERbindestrichVonHINTEN>0 ) {
        // The length is the original plus ", ", minus one when a space is dropped. For "ab cd"
        // that is 5+2-1=6.
        int laengeUmgestellt=laenge+2;
        if( posErsteLeerstelleVonHINTEN>0 ) laengeUmgestellt--;

        adrUmgestellt=holeBereichUndSetzeLaengeAufNull(laengeUmgestellt);
        // Teil hinter der letzten Leerstelle bzw. dem Bindestrich nach vorne stellen, getrennt durch Komma und Leerzeichen
        pos=posErsteLeerstelleVonHINTEN;
        if( pos==0 ) pos=posN_TERbindestrichVonHINTEN;
        do {
          pos++;
          if( pos>laenge ) {
            fuegeZuZeifoHinzu(adrUmgestellt,Z.zKomma(),0);
            fuegeZuZeifoHinzu(adrUmgestellt,Z.zLeer(),0);
            pos=1;
          }
          // Moves the tail after the last space (or the chosen hyphen) to the front, then ", ",
          // then the head. "ab cd" (space at 3) gives "cd, ab" with the space dropped. "ab-cd"
          // (hyphen at 3) gives "cd, ab-" with the hyphen kept.
          byte z=z(adresse,pos);
          fuegeZuZeifoHinzu(adrUmgestellt,z,0);
        } while( 
          pos!=posErsteLeerstelleVonHINTEN-1
          && pos!=posN_TERbindestrichVonHINTEN
        );
      }
      
      if( adrUmgestellt!=0 ) {
        // The reordered spelling becomes a node of its own, and zusatzInfo slot 1 points back to
        // the original node.
        int knotenNrUmgestellt=Ba.fuegeEin( 1 , adrUmgestellt,
          false
        );
        Ba.setzeZusatzInfo(knotenNrUmgestellt,(byte)1,knotenNrOriginal);
        
        anzahlZusaetzlicheKnotenFuer_VeralteteBezeichnung_Bzw_Umgestellte_Schreibweise++;
      }
    }
  }

  
  




//---------- Hilfen für Kommandos

   boolean ggfsGeheTiefer(boolean nurPruefenObErlaubt) throws Ausnahme
   {
      boolean bReturn;
      bReturn= false;
      int fNoFreie= feldNoFreieZeileNachSatz();
      int delta= 0;
      boolean WIE_PT; WIE_PT= E.taste==3;
      if (!WIE_PT)
      {
         delta= fNoFreie-feldNo;
         // Free row is adjacent or not below, so step like key 3 instead.
         if (delta<=1)
            WIE_PT= true;
         else
         {
            int deltaTitelzeile= anzahlTitelfelder();
            // Caps the title offset at feldNo-1, e.g. 4 title fields at feldNo 2 gives ntmp 3,
            // offset 1.
            int ntmp= deltaTitelzeile-feldNo+1;
            if (ntmp>0) deltaTitelzeile-= ntmp;
            // Caps the jump to the rows that fit, e.g. 20 rows and offset 4 give deltaMax 15.
            int deltaMax= anzahlZeilenVerfuegbar()-deltaTitelzeile-1;
            if (delta>deltaMax) delta= deltaMax;
            // Admin-Felder überspringen
            while (istAdminFeldSuper(feldNo+delta))
               delta++;
         }
         bReturn= true;
         if (ausfuehren)
         {
            feldNo+= delta; 
            setzeZustand((byte) 3);
         }
         zulaessig= true;
      }
      if (WIE_PT)
      {  // ->PT
         // do-while moves at least one field even when delta starts at 0.
         do 
            { delta++; }
         while (istAdminFeldSuper(feldNo+delta));
         // The target must lie above the first free row.
         if (feldNo+delta<fNoFreie)
         {  // PT ist erlaubt
            bReturn= true;
            if (!nurPruefenObErlaubt)
            {
               if (ausfuehren)
               {
                  feldNo+= delta;
                  if (sondergrossbuchstabeAktiv(7, 0) && feldNo+1<fNoFreie)
                  {
                     if (  knotenNrVorhanden()==knotenNr_Nn  )  
                        feldNo++;
                  }
                  setzeZustand((byte) 3);
                  setzeSonderzustand(2);
                  if (sondergrossbuchstabeAktiv(7, 0)) 
                     E.setzeNaechsteTaste(10);
               }
               zulaessig= true;
            }
         }  // PT ok
      }  // PT
      return bReturn;
   }

   void setze_saVorgabeMarkiertBeiAuswahlUndLeeremFeld_neu(int knotenNr) throws Ausnahme
   {
      // Clear first so the preset holds only this node, at position 1.
      saVorgabeMarkiertBeiAuswahlUndLeeremFeld.leere();
      saVorgabeMarkiertBeiAuswahlUndLeeremFeld.setzeAnStelle(1, knotenNr, false);
   }

   boolean schreiben()
   {
      return !arg_gueltig((byte) 1);
   }

   void ggfsVeranlasseAusschaltenAdmin(boolean ereignisAusloesen) throws Ausnahme
   {
      if (adminIstEingeschaltet)
         if (zustand==0)
            if (!ereignisAusloesen)
               adminIstEingeschaltet= false;
            else
            {  // Taste 3 verarbeiten lassen, danach Tastenzustand wiederherstellen
               // Save key and E.z, because the nested E.verarbeite() changes them; restoring keeps
               // the caller's key state intact.
               int tasteVorher= E.taste;
               byte zVorher= E.z;
               E.taste= 3;
               // Set before processing so the nested run already sees this flag.
               spaeterKeinSRausloesenSPEZIAL= true;
               E.verarbeite();
               E.taste= tasteVorher;
               E.z= zVorher;
            }
   }

   void erzeugeMerker() throws Ausnahme
   {
      setze_cinfotypZumSchreiben('M');
      esIstEtwasPassiert();
   }

   boolean istBeimEditieren_Ausgaben_oder_fNo_Anfangsstand()throws Ausnahme
   {
      // && binds tighter than ||.
      return istBeimEditieren_Ausgaben() && knotenNrVorhanden()>0
             || sondergrossbuchstabeAktiv(3, 0) && feldNo==3;
   }

   boolean satzDarfNichtVerlassenWerden()throws Ausnahme
   {
      boolean satzDarfNichtVerlassenWerden= false;
      int satzLaenge=  saSatz.laenge();
      for (int i=1; i<=satzLaenge; i++)
      {
         int knotenNr= saSatz.wertAn(i);
         if (sondergrossbuchstabeInKnoten(knotenNr)==6)
         {
            satzDarfNichtVerlassenWerden= true;
            break;
         }
      }
      return satzDarfNichtVerlassenWerden;
   }

   



	// Prüft je nach Zustand, ob die aktuelle Taste bzw. das aktuelle Zeichen zulässig ist,
	// und führt die Verarbeitung aus, wenn ausfuehren gesetzt ist.
	void pruefeOderFuehreAus() throws Ausnahme {

		byte zeichen = E.z;

		// Taken before any branch moves feldNo; the final block compares against it.
		feldNoVorher = feldNo;
		boolean fertig = false;

		// In special state 4, any key other than 13 or 5 that is not a follow-up event ends
		// processing before the zustand dispatch.
		if (sonderzustand((byte) 4)) {

			if (E.taste > 0) {
				if (!E.istFolgeereignis()) {
					if (E.taste != 13 && E.taste != 5) {
						fertig = true;
					}
				}
			}
		}

		// When this runs, its result replaces fertig, so the state-4 check above only decides the
		// outcome while programmWURDEinternNeuHochgefahrenSPEZIAL is set.
		if (!Anzeige.programmWURDEinternNeuHochgefahrenSPEZIAL) {

			fertig = Demo_J.ggfsSchreibeFort_zustand_Protokoll_loeschen();
		}

		if (!fertig) {

			if (!einlesenIstImGang(0) && ausfuehren) {
			}

			// Key 18 is handled apart from the zustand dispatch; none of the switches below has a
			// case for it.
			if (E.taste == 18) {

				if (!Demo_J.spieloberflaecheAktiv()) {

					if (!E.tasteWarLangSPEZIAL) {

						if (ausfuehren) {

							if (D.demoW_aktiv_AusserAmEnde()) {

								Demo_W.zeichneProjektdaten = !Demo_W.zeichneProjektdaten;
								if (!Demo_W.zeichneProjektdaten) {
									if (Demo_W.stufeErzeuge == 19) {
										Demo_W.amEndeWiederNORMALbedienung = true;
									} else {
										E.taste = 0;
										Demo_W.erzeugeSaetze(true);
									}
								}

							} else {
								setze_cinfotypZumSchreiben('M');
								esIstEtwasPassiert();
							}

							sonderzustaendeAnschliessendNICHTzuruecksetzenSPEZIAL = true;
						}

						zulaessig = true;
					}
				}

			} else if (zustand == 3
					&& laengeMarkiert() > 0
					&& (E.taste == 11 || E.taste == 12)) {

				if (istAusgabenfeld() && knotenNrVorhanden() > 0) {

					zustand = 1;
				}
			}

			if (zustand == 0) {

				if (E.taste == 0) {

					if (satzNoAktiv == 0 && feldNo > 1 && E.istFolgeereignis()
							&& E.z == zAusloesezeichenFuerListe) {

						// The first call, with true, only yields the result; the second call, with
						// false, follows only when executing.
						zulaessig = ggfsErzeugeListe(true);

						if (ausfuehren && zulaessig) {
							ggfsErzeugeListe(false);

							setzeZustand((byte) 4);
						}

					} else {

						// A character that is neither a letter nor a digit may switch admin off
						// before it is processed.
						if (!Z.istBuchstabe(E.z) && !Z.istZiffer(E.z)) {
							ggfsVeranlasseAusschaltenAdmin(false);
						}

						verarbeiteZeichen(true, false);

					}

				} else if (!Demo_H.ggfsVerarbeitePfeilHochOderTief(E.taste)) {

					if (!Demo_J.ggfsVerarbeiteTasteFuerSpieloberflaeche()
							|| E.taste == 15) {

						switch (E.taste) {

						case 1:
						case 2:

							if (feldNo == 1) {

								int delta;

								if (E.taste == 1) {
									delta = 1;
								} else {
									delta = 2;
								}

								setzeVarsFuerGestrichelteLinienZurueck();

								auswahlInListe(delta);

							} else {

								if (!mehrfachumbenennungIstImGangSONDER) {
									verarbeitePfeilHochBzwBildAuf(true);
								}
							}

							break;

						case 3:

							boolean nichtErlaubt;

							// Toggling admin requires admin data, no node in this field and no
							// admin field yet.
							if (Ein.beiDatenAuchAdminKnoten
									&& adminDatenVorhanden
									&& knotenNrVorhanden() == 0
									&& feldNoAdminFeld == 0) {

								nichtErlaubt = false;

								int i9 = 8;
								// Admin cannot be toggled while any special uppercase 1 to 8 is
								// active.
								for (int i = 1; i <= i9; i++) {
									if (sondergrossbuchstabeAktiv(i, 0)) {
										nichtErlaubt = true;
										break;
									}
								}

								if (!nichtErlaubt) {

									if (ausfuehren) {

										adminIstEingeschaltet = !adminIstEingeschaltet;

										boolean mappingFuerBuchstaben_auf_false_setzen = true;

										// In special state 1 with no characters counted from the
										// right, key 11 is queued instead of clearing the default.
										// The letter/digit flag is then kept.
										if (sonderzustand((byte) 1)
												&& anzahlZeichenVonRechtsZEIGER_VorVerwerfenOderAendereGesamt == 0) {

											if (!spaeterKeinSRausloesenSPEZIAL) {

												ausgeloestDurchUmschaltungAdminPerPfeilTiefSPEZIAL = true;
												E.setzeNaechsteTaste(11);

												mappingFuerBuchstaben_auf_false_setzen = false;
											}

										} else {
											ggfslLoescheKnotenNrVorgabeBzwBeendeListe();
										}

										if (mappingFuerBuchstaben_auf_false_setzen) {
											letztes_NichtSonderzeichen_War_Ziffer = false;
										}

									}

									zulaessig = true;
								}
							}
							break;

						case 5:

							if (sonderzustand((byte) 3) && !E.istFolgeereignis()) {

								zulaessig = true;

							} else if (mehrfachumbenennungIstImGangSONDER) {

								if (ausfuehren) {

									mehrfachumbenennungIstImGangSONDER = false;

									// Ending a multi-rename queues key 1 and then key 7, and
									// requests the list afterwards despite the follow-up event.
									E.setzeNaechsteTaste(1);
									E.setzeNaechsteTaste(7);

									anschliessendTrotzFolgeereignis_ListeAusloesenSPEZIAL = true;

								}

								zulaessig = true;

							} else if (!ggfsLoescheGeradeEbenEingefuegtesFeld()) {

								// The record is left only beyond field 1 or on a follow-up event.
								if (feldNo > 1 || E.istFolgeereignis()) {

									if (!satzDarfNichtVerlassenWerden()) {

										verlasseSatz();
									}
								}
							}

							break;

						case 7:

							if (schalteUmAufStammdatenSPEZIAL) {

								if (ausfuehren) {
									satzNoAktiv = satzNr_fuer_schalteUmAufStammdaten;
									aktiviereSatzUndSetzeEingabeFort();
								}

								zulaessig = true;
								break;

							} else if (mehrfachumbenennung_WAR_imGangSONDER) {

								// This reset and the assignment below run whether or not
								// ausfuehren is set. With the new node as the default, the Enter
								// step below is reached.
								mehrfachumbenennung_WAR_imGangSONDER = false;

								knotenNrVorgabe = knotenNrFuerMehrfachumbenennung_neu;
							}

							if (knotenNrVorgabe > 0 || istFeldFuerDatum(feldNo)) {

								verarbeiteEnter();
							}

							break;

						case 8:

							// The loop below runs exactly once, because this condition requires
							// stelleFuerVorgabeVorListe == 1.
							if (Ein.erneuteAnsteuerungListe && sonderzustand((byte) 8) && stelleFuerVorgabeVorListe == 1) {

								if (ausfuehren) {

									for (int i = 1; i <= stelleFuerVorgabeVorListe; i++) {
										E.setzeNaechsteTaste(7);
									}

									loeseListeAutomatischAus();

									veranlasseWEITEREfolgeereignisseVonFOLGEereignisAusSPEZIAL = true;
									automatischeAnsteuerungListeIstImGangSPEZIAL = true;
								}

								zulaessig = true;

							} else {

								if (satzNoAktiv > 0) {

									if (sondergrossbuchstabe != 2) {

										// Unlike most cases, zulaessig is set only inside
										// ausfuehren, so a check-only call reports this key as not
										// permitted.
										if (ausfuehren) {

											// Replays the characters stored at the Nn node one by
											// one, then key 7.
											int adr_Nn = Ba.wertImKnoten(knotenNr_Nn);
											int i9 = laengeZeifo(adr_Nn);

											for (int i = 1; i <= i9; i++) {
												byte zeichenNr = z(adr_Nn, i);
												E.setzeNaechstesZeichen(zeichenNr);
											}

											E.setzeNaechsteTaste(7);
											nachFolgeereignissen_Nn_SPEZIAL = true;

											zulaessig = true;
										}
									}
								}
							}

							break;

						case 11:
						case 12:

							if ((E.taste == 11 && sonderzustand((byte) 1))) {

								macheVerwerfenOderAenderungGesamtRueckgaengig();

							} else {

								if (laengeMarkiert() > 0) {
									verarbeiteSoftkeyRechtsWennMarkiert();
								}
							}

							break;

						case 13:

							if (sonderzustand((byte) 3)) {

								if (ausfuehren) {

									// Queues keys 1, 14, 7 once per field, supers excluded.
									// Example: last field 5 with 1 active super gives 4 rounds, so
									// 12 keys.
									int i9 = letzteFeldNoImSatz() - anzahlSupersAktiv;
									int i;

									for (i = 1; i <= i9; i++) {
										E.setzeNaechsteTaste(1);
										E.setzeNaechsteTaste(14);
										E.setzeNaechsteTaste(7);
									}

									beimLoeschenSATZsPEZIAL = true;
									beimLoeschenFELDsPEZIAL = true;

									setzeSonderzustand(21);
									setzeSonderzustand(8);

									boolean nichtSetzen = false;

									// The record is kept as the last deleted one unless any of its
									// fields has a node with special uppercase 6.
									i9 = saSatz.laenge();

									for (i = 1; i <= i9; i++) {
										int knotenNr = knotenNrVorhanden(i);

										if (!nichtSetzen && sondergrossbuchstabeInKnoten(knotenNr) == 6) {
											nichtSetzen = true;
											break;
										}
									}

									if (!nichtSetzen) {

										saSatz_ZuletztGeloescht.setzeAus(saSatz);
									}

								}

								zulaessig = true;

							} else {

								if (laengeMarkiert() > 0) {

									if (!mehrfachumbenennungIstImGangSONDER) {

										if (ausfuehren) {

											loescheKnotenNrVorgabeUndSaMarkiertBisFeldNoMinusEins();

											if (programmIstImAusgangszustand()) {
												// jetzt wieder wie am Anfang
												letztes_NichtSonderzeichen_War_Ziffer = false;
											}

											if (satzNoAktiv == 0 && feldNo > 1) {
												loeseListeAutomatischAus();
											}
										}

										zulaessig = true;
									}

								}
							}

							break;

						case 14: {

							final int laengeSatz = saSatz.laenge();

							if (satzNoAktiv > 0 && feldNo == feldNoFreieZeileNachSatz()) {

								// && binds tighter than ||: leave when (sondergrossbuchstabe 2 and
								// the record reaches feldNoMitSondergrossbuchstabe) or
								// (sondergrossbuchstabe 3 and more than 3 fields). The key is then
								// not permitted.
								if (sondergrossbuchstabe == 2
										&& laengeSatz >= feldNoMitSondergrossbuchstabe
										|| sondergrossbuchstabe == 3
										&& laengeSatz > 3) {

									break;
								}

								if (ausfuehren) {

									setzeSonderzustand(3);
									E.KEIN_nurZeileEDITsPEZIAL = true;
								}
								zulaessig = true;

							} else {
								if (ausfuehren) {
									E.setzeNaechsteTaste(5);
								}
								zulaessig = true;
							}

							break;
						}

						case 15:

							// A short press exits only on field 1. A long press not taken by the
							// game surface only sets the Sch flag.
							if (!(E.tasteWarLangSPEZIAL)
									|| (Demo_J.ggfsVerarbeiteTasteFuerSpieloberflaeche())) {

								if (feldNo == 1) {

									if (ausfuehren) {

										E.nichtInProtokollSPEZIAL = true;
										Anzeige.verlasseProgramm(true);
									}

									zulaessig = true;
								}

							} else {

								if (ausfuehren) {
									Sch.kein_ausloesen_nach_E_SPEZIAL = true;
								}

								zulaessig = true;
							}

							break;

						default:
							break;
						}
					}
				}

			} else if (zustand == 1) {

				if (E.taste == 0) {

					verarbeiteZeichen(false, false);

				} else {

					switch (E.taste) {

					case 1:

						if (sonderzustand((byte) 12)) {

							fuehreVORABein_ZR_aus_dannErstTasteAktuell();

						} else {

							if (laengeMarkiert() > 0) {

								saknotenNrVorgabeVORHERbeiPfeilTiefundDIESEMzf.laenge();
							}

							ggfsAendereGrossKleinBeimVorangehendenWort();
						}

						break;

					case 2: {

						sonderbaumBeiDIESEMeditNichtMehrAktivierenSPEZIALsONder = true;

						// Permitted only if recomputing the default node changes it. The
						// recomputation and the flag above run even in a check-only call.
						int knotenNrVorgabeVorher = knotenNrVorgabe;

						ermittleKnotenNrVorgabe(0, false);

						if (knotenNrVorgabe != knotenNrVorgabeVorher) {
							zulaessig = true;
						}

						break;
					}

					case 3:

						ggfsVerarbeitePfeilTief();
						break;

					case 4:

						if (anzahlAngebot() > 0) {

							verarbeite_PTL_beiAngebot();

						} else {

							if (!navigierenDurchAngebotPerPfeilTiefHatBegonnen) {

								if (esSindZWEIBaeumeVorhandenUndDerERSTEistAktiv) {

									if (ausfuehren) {

										sonderbaumBeiDIESEMeditNichtMehrAktivierenSPEZIALsONder = true;

										int knotenNrVorbei = saknotenNrVorgabeVORHERbeiPfeilTiefundDIESEMzf.wertAnLetzterStelle();
										knotenNrVorbei = ggfsErsetzeDurchKnotenNrOriginal(knotenNrVorbei);
										ermittleKnotenNrVorgabe(knotenNrVorbei, false);
										setzeZustand((byte) 1);
									}

									zulaessig = true;

								} else {

									ggfsVerarbeitePfeilTiefWennKEINEknotenNrVorgabe(false);
								}
							}
						}

						break;

					case 5:

						// Restores the input and the state from the start of offer navigation,
						// unless a return to the initial state is pending.
						if (navigierenDurchAngebotPerPfeilTiefHatBegonnen && !E.geheZurueckInDenAusgangszustandSPEZIAL) {

							if (ausfuehren) {

								setzeZeifoAusAdresse(zf, zfBox_beiBeginnNavigierenDurchAngebot);

								boolean zustandWurdeNeuGesetzt = false;

								if (sonderzustand_KuenstlicheOperationWirdGeradeAngeboten_beiBeginnNavigierenDurchAngebot) {

									setzeSonderzustand(12);

								} else {

									if (istAusgabenfeld() && knotenNrVorhanden() > 0) {

										byte zustandNeu;

										if (knotenNrVorhanden() == 0) {

											zustandNeu = 0;

										} else {
											zustandNeu = 3;
										}

										setzeZustand(zustandNeu);

										zustandWurdeNeuGesetzt = true;
									}
								}

								if (!zustandWurdeNeuGesetzt) {
									// Falls back to the state saved when offer navigation began
									// whenever no new state was set above.
									setzeZustand(zustand_bei_navigierenDurchAngebotPerPfeilTiefHatBegonnen);
								}

								ermittleKnotenNrVorgabe(0, false);
								setze_navigierenDurchAngebot_zurueck();
							}

							zulaessig = true;

						} else {

							// A pending return to the initial state is consumed when there is no
							// default node.
							if (E.geheZurueckInDenAusgangszustandSPEZIAL &&
									knotenNrVorgabe <= 0) {

								E.geheZurueckInDenAusgangszustandSPEZIAL = false;

							} else {

								if (sonderzustand((byte) 12)
										&& !E.istFolgeereignis()) {

									fuehreVORABein_ZR_aus_dannErstTasteAktuell();

								} else {

									verwerfePerPfeilLinks();
								}
							}
						}

						break;

					case 7:
						verarbeiteEnter();
						break;

					case 8:
						// In special state 12, key 5 is queued ahead of the current key again.
						if (sonderzustand((byte) 12)) {

							E.setzeNaechsteTaste(5);
							E.setzeNaechsteTaste(E.taste);
							zulaessig = true;

						} else {

							if (istFeldFuerDatum(feldNo)) {

								final boolean eingabe_ok = K.analysiereDatumUndSetzeTagMonatJahrSowieTagNr(zf, (byte) 2, false, true);

								// Mode 1 appends the next month and a point, and the year only
								// when the month wraps. Example: month 12 becomes 1, and the
								// following year is appended. Mode 2 appends the following year.
								if (eingabe_ok && naechstenMonatOderNaechstesJahrAnhaengenSPEZIAL > 0) {

									if (ausfuehren) {

										boolean naechstesJahrAnhaengen = naechstenMonatOderNaechstesJahrAnhaengenSPEZIAL == 2;

										if (naechstenMonatOderNaechstesJahrAnhaengenSPEZIAL == 1) {

											final int monatAktuell = K.monat((byte) 1);
											int monatNaechster = monatAktuell + 1;

											if (monatNaechster > 12) {
												monatNaechster = 1;
												naechstesJahrAnhaengen = true;
											}

											haengeZahlAnZeifoAn(monatNaechster, zf, 0);

											fuegeZuZeifoHinzu(zf, Z.zPunkt(), 0);

										}

										if (naechstesJahrAnhaengen) {

											final int jahrAktuell = K.jahr((byte) 1);

											int jahrNaechstes = jahrAktuell + 1;

											haengeZahlAnZeifoAn(jahrNaechstes, zf, 0);
										}

									}

									zulaessig = true;
								}

								// Reset after every date check, whatever the outcome and whether
								// or not ausfuehren is set.
								naechstenMonatOderNaechstesJahrAnhaengenSPEZIAL = 0;
							}
						}

						break;

					case 11:
					case 12:

						if ((E.taste == 11 && sonderzustand((byte) 1))) {

							macheVerwerfenOderAenderungGesamtRueckgaengig();

						} else {

							if (laengeMarkiert() > 0) {

								verarbeiteSoftkeyRechtsWennMarkiert();

							} else {

								if (E.taste == 11) {
									ggfsCopyPerTaste();
								}
							}
						}

						break;

					case 13:

						if (sonderzustand((byte) 4)) {

							ggfsLoescheFeld();

						} else {

							verarbeiteKorr();
							ggfs_setzeSonderzustand_SeitDemLetzten_BoxIstGesetzt_nur_KO_KOL_s();
						}

						break;

					case 14:

						laengeZeifo(zf);

						break;

					default:
						break;
					}
				}

			} else if (zustand == 2) {

				if (E.taste == 0) {

					verarbeiteZeichen(false, false);

				} else {

					switch (E.taste) {

					case 1:

						ggfsAendereGrossKleinBeimVorangehendenWort();
						break;

					case 3:
					case 4:

						// Key 3 at pointer position 0 with special uppercase 7 active queues key 5
						// followed by the same key.
						if (sondergrossbuchstabeAktiv(7, 0) && E.taste == 3 && positionZeiger() == 0
								&& ggfsGeheTiefer(true)) {

							if (ausfuehren) {
								E.setzeNaechsteTaste(5);
								E.setzeNaechsteTaste(E.taste);
							}

							zulaessig = true;
						}

						if (!zulaessig) {
							ggfsVerarbeitePfeilTiefWennKEINEknotenNrVorgabe(true);
						}

						break;

					case 5:

						if (E.geheZurueckInDenAusgangszustandSPEZIAL && !istNochOderWiederGleichAdrAnfangs()) {

							E.geheZurueckInDenAusgangszustandSPEZIAL = false;

						} else {

							verwerfePerPfeilLinks();
						}

						break;

					case 7:

						if (!istNochOderWiederGleichAdrAnfangs()) {
							verarbeiteEnter();
						}

						break;

					case 9:
					case 10:

						ggfsGeheInnerhalbNachLinks(E.taste == 10);
						break;

					case 11:
					case 12:

						if (Ein.editINNERHALBerlaubt) {

							if (ausfuehren) {

								// Key 11 moves one character right; key 12 moves to the next word
								// start. Example: 5 characters from the right and a delta of 2
								// leave 3. At 0 the pointer is at the right end, and zustand
								// becomes 3 or 1.
								int positionZeigerVorher = positionZeiger();
								int delta;

								if (E.taste == 11) {
									delta = 1;
								} else {
									delta = abstandBisZumNaechstenWortanfang(zf, positionZeiger() + 1, laengeZf(),
											false, false);
									ggfsSetze_tasteFuerVerlaengerungSPEZIAL(true);
								}

								anzahlZeichenVonRechtsZEIGER -= delta;

								ggfsZeichenfolgeFuerMappingAuswerten(zf, positionZeigerVorher + 1, delta, false,
										false);

								if (anzahlZeichenVonRechtsZEIGER == 0) {

									byte zustandNeu;

									if (istNochOderWiederGleichAdrAnfangs()) {
										zustandNeu = 3;
									} else {
										zustandNeu = 1;
									}

									setzeZustand(zustandNeu);
								}
							}

							zulaessig = true;
						}

						break;

					case 13:

						verarbeiteKorr();
						break;

					case 14:

						ggfsLoescheBisVorne();
						break;

					default:
						break;
					}
				}

			} else if (zustand == 3) {

				if (E.taste == 0) {

					verarbeiteZeichen(true, false);

				} else {

					switch (E.taste) {

					case 1:
					case 2:

						verarbeitePfeilHochBzwBildAuf(false);
						break;

					case 3:
					case 4:
						if (E.taste == 4 && anzahlAngebot() > 0) {

							verarbeite_PTL_beiAngebot();

						} else {

							if (sonderzustand((byte) 2)) {

								ggfsGeheTiefer(false);

							} else {

								ggfsVerarbeitePfeilTief();

								// ggfsGeheTiefer is tried only when ggfsVerarbeitePfeilTief did
								// not already permit the key.
								if (!zulaessig) {
									ggfsGeheTiefer(false);
								}

								if (zulaessig && zustand == 3) {

									sonderbehandlung_BoxIstGesetzt();
								}
							}
						}

						break;

					case 5:

						if (sonderzustand((byte) 2)) {

							// fNo is the last field before the free line. If its node has special
							// uppercase 6, go there in zustand 3; otherwise move to the free line
							// in zustand 0.
							int fNo = feldNoFreieZeileNachSatz() - 1;
							final int knotenNr = saSatz.wertAn(fNo);

							if (sondergrossbuchstabeInKnoten(knotenNr) == 6 &&
									feldNo != fNo) {

								if (ausfuehren) {
									feldNo = fNo;
									setzeZustand((byte) 3);
								}

								zulaessig = true;

							} else {

								if (ausfuehren) {
									feldNo = fNo + 1;
									setzeZustand((byte) 0);
									zulaessig = true;
								}
							}

						} else {

							if (ausfuehren) {
								feldNo = feldNo + deltaZumNaechstesFeld();
								bereiteEingabeFeldVor();
							}

							zulaessig = true;
						}

						break;

					case 8:

						if (feldNo < feldNoFreieZeileNachSatz()) {

							if (satzNoAktiv > 0) {

								if (!(erstesFeldIstRauteDatumUhrzeit()) || feldNo > 1) {

									if (!istFeldFuerDatum(feldNo)) {

										if (ausfuehren) {

											// The special-tree supplier survives only if the
											// current field's article, or in the second pass the
											// field before it, belongs to that supplier. Example:
											// feldNo 4 makes fNo 3 in pass 2, which breaks, so
											// only field 4 is checked.
											if (knotenNrLieferant_fuerSonderbaum > 0
													&& lieferant_fuerSonderbaum_wurdeMINDESTENSeinmalBeiAUSGABENangewendet
													&& istAusgabenfeld(feldNo)) {

												boolean lieferant_fuerSonderbaum_aufrechterhalten = false;

												for (byte iModus = 1; iModus <= 2; iModus++) {

													int fNo = feldNo;
													int knotenNr;

													if (iModus == 2) {

														if (--fNo <= 3) {
															break;
														}
													}

													knotenNr = knotenNrVorhanden(fNo);
													final int knotenNrArtikel = knotenNrArtikel_Stammdaten(knotenNr);

													final int knotenNrLieferant = Ba.knotenNrLieferant(knotenNrArtikel);

													if (knotenNrLieferant == knotenNrLieferant_fuerSonderbaum) {
														lieferant_fuerSonderbaum_aufrechterhalten = true;
														break;
													}
												}

												if (!lieferant_fuerSonderbaum_aufrechterhalten) {
													knotenNrLieferant_fuerSonderbaum = 0;
												}
											}

											final int knotenNr = 0;

											// Fields from the current one to the end. Example:
											// last field 6 and feldNo 4 give 3. On the admin
											// field, the supers are counted in and feldNo moves
											// left by them.
											int anzahlFelderVonRechts = letzteFeldNoImSatz() - feldNo + 1;

											if (feldNo == feldNoAdminFeld) {
												anzahlFelderVonRechts += anzahlSupersAktiv;
												feldNo -= anzahlSupersAktiv;
											}

											fuegeFeldeintragHinzu(knotenNr, anzahlFelderVonRechts);
											feldWurdeEingefuegtSPEZIAL = true;

											rechneSatzVonAnfangAnDurch(saSatz, false);

											setzeZustand((byte) 0);
										}

										zulaessig = true;
									}
								}
							}
						}

						break;

					case 9:
					case 10:

						if (duerfenGeaendertWerden_Stammdaten(knotenNrVorhanden(), false)) {
							ggfsGeheInnerhalbNachLinks(E.taste == 10);
						}

						break;

					case 11:

						if (sonderzustand((byte) 1)) {

							macheVerwerfenOderAenderungGesamtRueckgaengig();

						} else {

							ggfsCopyPerTaste();
						}

						break;

					case 13:
					case 14:

						if (duerfenGeaendertWerden_Stammdaten(knotenNrVorhanden(), E.taste == 14)) {

							if (E.taste == 13) {

								verarbeiteKorr();

							} else {

								if (ausfuehren) {

									leereZeifo(zf);
									setzeVorgabeZurueck();

									// Special state 4 is not set on the first field of a record
									// starting with erstesFeldIstRauteDatumUhrzeit, nor while a
									// record is being deleted.
									if ((feldNo > 2 || !erstesFeldIstRauteDatumUhrzeit())
											&& !beimLoeschenSATZsPEZIAL) {
										setzeSonderzustand(4);
									}

									if (sondergrossbuchstabeAktiv(2, 0) || istAusgabenfeld()) {
										letztes_NichtSonderzeichen_War_Ziffer = false;
									}

									setzeZustand((byte) 1);
								}

								zulaessig = true;
							}

							ggfs_setzeSonderzustand_SeitDemLetzten_BoxIstGesetzt_nur_KO_KOL_s();
						}

						break;

					default:
						break;
					}
				}

			} else if (zustand == 4) {

				if (E.taste == 0) {

					verarbeiteZeichen(true, true);

				} else {

					switch (E.taste) {

					case 1:
					case 2:

						// Key 2 on the first list line, with records and no special markers,
						// offers the Ortsteile/Strassen admin list. Otherwise it starts a
						// multi-rename if that is enabled.
						if ((E.taste == 2 && nrInListe == 1) && anzahlSaetzeFuerListe > 0
								&& sondergrossbuchstabe == 0 && feldNoMitSonderbedeutung == 0
								&& !Sch.verlaengerungIstImGangSONDER) {

							if (istGeeignet_fuer_AdminListe_Ortsteile_bzw_Strassen(knotenNrVorhanden())) {

								// The flag is set only around the two ggfsErzeugeListe calls.
								erzeugeListe_fuer_AdminListe_Ortsteile_bzw_Strassen_SONDER = true;

								zulaessig = ggfsErzeugeListe(true);

								if (ausfuehren && zulaessig) {
									ggfsErzeugeListe(false);
								}

								erzeugeListe_fuer_AdminListe_Ortsteile_bzw_Strassen_SONDER = false;

							} else if (Ein.mehrfachumbenennungMoeglich) {

								saNrnFuerSortierung.laenge();

								knotenNrFuerMehrfachumbenennung_alt = wertSaVorgabeMarkiertFuerStelleBeiFeldNr(feldNo);

								// Nodes in the special range spezielleKnotenNr_Min..Max cannot be
								// renamed in bulk.
								if (knotenNrFuerMehrfachumbenennung_alt >= spezielleKnotenNr_Min
										&& knotenNrFuerMehrfachumbenennung_alt <= spezielleKnotenNr_Max) {

									break;
								}

								feldNoBeiBeginnMehrfachumbenennung = feldNo;

								if (ausfuehren) {

									mehrfachumbenennungIstImGangSONDER = true;

									adminIstEingeschaltet = false;

									saSatzNrnFuerMehrfachumbenennung.setzeAus(saNrnFuerSortierung);

									// feldNo and feldNoVorher advance together, so their
									// difference stays as it was for the final block.
									feldNo += 1;
									feldNoVorher += 1;
									setzeZustand((byte) 0);
								}

								zulaessig = true;
							}

							break;
						}

						if (nrInListe > 1) {

							if (ausfuehren) {

								setzeVarsFuerGestrichelteLinienZurueck();

								if (E.taste == 1) {
									setzeNrInListeUndBerechneNrInListeMax(nrInListe - 1);
								} else {

									int delta = nrInListe - 1;
									delta = M.minSpezial(delta, deltaMax());

									// A non-zero result from wenigerAlsDeltaMaxEintraege overrides
									// the computed step.
									int ggfsAnderesDelta = wenigerAlsDeltaMaxEintraege(true);
									if (ggfsAnderesDelta != 0) {
										delta = ggfsAnderesDelta;
									}

									int nrInListeNeu = nrInListe - delta;

									setzeNrInListeUndBerechneNrInListeMax(nrInListeNeu);
								}

								if (ausfuehren) {

									berechneGestrichelteLinien();
									ggfsSetze_tasteFuerVerlaengerungSPEZIAL(E.taste == 2);
								}

							}

							zulaessig = true;
						}

						break;

					case 3:
					case 4:

						if (E.taste == 3) {

							int delta = 1;

							setzeVarsFuerGestrichelteLinienZurueck();

							auswahlInListe(delta);

						} else {

							// Jump to the last visible line. Example: nrInListe 3 and nrInListeMax
							// 8 give a delta of 5, unless wenigerAlsDeltaMaxEintraege returns a
							// different one.
							int delta = nrInListeMax - nrInListe;

							setzeVarsFuerGestrichelteLinienZurueck();

							int ggfsAnderesDelta = wenigerAlsDeltaMaxEintraege(false);
							if (ggfsAnderesDelta != 0) {
								delta = ggfsAnderesDelta;
							}

							auswahlInListe(delta);
						}

						if (ausfuehren && zulaessig) {
							berechneGestrichelteLinien();
						}

						break;

					case 5:
					case 6:

						if (anzahlSaetzeFuerListe > anzahlEintraegeVeraltet &&
								nrInListe != anzahlEintraegeVeraltet + 1) {

							geheAufErsteNICHTveralteteListzeile();

						} else {

							if (ausfuehren) {

								// Captured before geheInFreieZeileNachSatz and
								// setzeBesondereFeldNosZurueck run. It decides whether key 1 is
								// queued once (anzahl_PH 1) or not at all.
								boolean listeWurdeAusgeloestPer_Vorher = listeWurdeAutomatischAusgeloest;

								geheInFreieZeileNachSatz();

								setzeBesondereFeldNosZurueck(true);
								int i9;

								int anzahl_PH = 0;

								if (listeWurdeAusgeloestPer_Vorher) {
									anzahl_PH = 1;
								}

								i9 = anzahl_PH;

								for (int i = 1; i <= i9; i++) {
									// nur wenn Liste automatisch ausgelöst wurde
									E.setzeNaechsteTaste(1);
								}
							}

							zulaessig = true;
						}

						break;

					case 7:

						satzNoInListeVorher = satzNoInListeVorher();

						// The pseudo record number for artificial lines and Zahltag records cannot
						// be opened from the list.
						if (satzNoInListeVorher != pseudoSatzNrFuerAlleKuenstlichenSaetzeInListe && !(K.istSatzFuer_Zahltag(satzNoInListeVorher))) {

							if (!fuer_AdminListe_Ortsteile_bzw_Strassen) {

								if (ausfuehren) {

									// The list position is remembered for a later re-entry only
									// when not in the initial state.
									if (!(programmIstImAusgangszustand())) {

										stelleFuerVorgabeVorListe = stelleFuerVorgabe(feldNo);
										ggfsAktiviere_erneuteAnsteuerungListe();
									}

									satzNoAktiv = satzNoInListeVorher;

									beendeListe();
									aktiviereSatzUndSetzeEingabeFort();
								}

								zulaessig = true;
							}
						}

						break;

					case 13:

						if (ausfuehren) {

							keine_vorgabePer_satzNoInListeVorher_SPEZIAL = true;
							uebergangVonListeZuEdit();
						}

						zulaessig = true;

						break;

					default:
						break;
					}
				}

			}

		}

		// -----------------------------------------------------------------------------
		// übergreifend
		// --

		if (ausfuehren) {

			// Runs only after a permitted, executed key, not on the game surface, not while
			// deleting fields and not in the list (zustand 4).
			if (zulaessig) {

				if (!Demo_J.spieloberflaecheAktiv()) {

					if (!beimLoeschenFELDsPEZIAL) {

						if (zustand != 4) {

							if (kleinGrossVertauschen_sollUmgeschaltetWerdenSPEZIAL) {

								if (kleinGrossVertauschen_VORHER == kleinGrossVertauschen_normalerweise()) {
									setzeSonderzustand(6);
								}
							}

							final int knotenNrVorhanden = knotenNrVorhanden();

							// With a node present and laengeZeifo(zf) at 0 in zustand 1 to 3, that
							// node becomes the default again.
							if (knotenNrVorhanden > 0 && laengeZeifo(zf) == 0 &&

									(zustand == 1 || zustand == 2 || zustand == 3)
									&& !sonderzustand((byte) 27)) {
								knotenNrVorgabe = knotenNrVorhanden();
							}

							strichNachEditWegenWeitererVorgabenVorhanden = esSindWeitereVorgabeknotenVorhanden() && anzahlAngebot() == 0;

							if (zustand == 2 && !sonderzustand((byte) 27)
									&& !kein_PasseMappingAn_ZeichenLinksBzsRechts_an_SPEZIAL) {

								ggfsPasseMappingAn_ZeichenLinksBzsRechts_an();
							}

							// Back in the initial state after a field change, the digit flag is
							// cleared.
							if (letztes_NichtSonderzeichen_War_Ziffer && feldNoVorher > 1) {

								if (programmIstImAusgangszustand()) {
									letztes_NichtSonderzeichen_War_Ziffer = false;
								}
							}
						}
					}
				}
			}
		}
	}

boolean perTouch()
	{
	return true;
	}
boolean verarbeite() throws Ausnahme
	{
	zulaessig = false;
	ausfuehren = true;
	// A key code of -1 marks touch input. If the touch is ignored, the method returns true before
	// the interruption check and the read-error handling.
	if (E.taste == -1)
		{
		Demo_J.verarbeiteTouch();
		if (Demo_J.touchIgnorierenSPEZIAL)
			return true;
		}
	else
		pruefeOderFuehreAus();
	Sch.ggfsUnterbrechung();
	// If input was not accepted while reading a protocol, everything read so far is written to a
	// file and an Ausnahme is thrown, so the method never returns false in that case.
	if (!zulaessig && einlesenIstImGang(0) && !anschliessendKeineAusnahmeAusloesenSPEZIAL)
		{
		boolean schreibe_EingelesenBisFehler;
		if (entwickler() && schreiben())
			schreibe_EingelesenBisFehler = true;
		else
			schreibe_EingelesenBisFehler = false;
		int i, iMax;
		char c;
		byte modusDateiEingelesen = 8;
		char appendix = 0;
		loescheStringBuffer(Sp.sbSpeicher);
		iMax = Protokoll.iEingelesen;
		for (i = 1; i <= iMax; i ++)
			{
			c = Protokoll.cEingelesen(i);
			Z.code(c);
			meinAppend(c);
			// ein abschliessendes '\r' wird um '\n' ergaenzt
			if (i == iMax && c == '\r')
				{
				c = '\n';
				meinAppend(c);
				}
			// blockweise in die Datei schreiben
			if (i % 200 == 0)
				{
				// The buffer is flushed every 200 characters. With 450 characters it is flushed at
				// 200 and 400, and the last 50 are written by the final call after the loop.
				Sp.schreibeInDatei(modusDateiEingelesen, appendix, false);
				loescheStringBuffer(Sp.sbSpeicher);
				}
			}
		Sp.schreibeInDatei(modusDateiEingelesen, appendix, true);
		String strFehler = "Fehler beim Einlesen von "+Protokoll.nameDateiEingelesen+T.strZeilenwechsel(), name;
		name = "Datei "+nameDateiKomplett(modusDateiEingelesen, (char)0, false);
		if (schreibe_EingelesenBisFehler)
			strFehler += "Siehe "+name+":"+T.strZeilenwechsel()+"LETZTES Zeichen bzw. LETZTER Zeilenwechsel nicht zulässig";
		throw new Ausnahme(className, strFehler, (byte)2);
		}
	return zulaessig;
	}
int laengeZf()
	{
	return laengeZeifo(zf);
	}
boolean markierungGruenBisZumEnde()
	{
	return knotenNrVorgabe > 0 && laengeZf() > 0 && sonderzustand((byte)5);
	}
void haengeStringAnZeifoAn(String s, int zeifo) throws Ausnahme
	{
	int laenge, i;
	char c;
	byte zCode;
	laenge = meineLaenge(s);
	// The combined length is checked before anything is appended, so no partial string is added.
	if (laengeZeifo(zeifo) + laenge > 127)
		programmierfehler("Zeifo+String zu lang");
	for (i = 1; i <= laenge; i++)
		{
		c = meinCharAt(s, i);
		zCode = Z.z(c);
		fuegeZuZeifoHinzu(zeifo, zCode, 0);
		}
	}
void fuegeStringbufferHinzu(StringBuffer sb1, StringBuffer sb2)
	{
	int iMax, i;
	char c;
	iMax = laengeStringBuffer(sb2);
	for (i = 1; i <= iMax; i++)
		{
		c = meinCharAt(sb2, i);
		sb1.append(c);
		}
	}
int satzNrInListe(int nrInListe) throws Ausnahme
	{
	return saNrnFuerSortierung.wertAn(nrInListe);
	}
byte pendant(boolean b)
	{
	// true maps to 1 and false to 0; the int overload maps any nonzero value to true.
	return (byte)(b? 1 : 0);
	}
boolean pendant(int n)
	{
	return (n != 0);
	}
void ggfsEntferneVersehentliches_PP() throws Ausnahme
	{
	if (zustand == 1 && vergleiche(zf, zf_PP) == 0)
		{
		// This runs only in zustand 1 and only when zf equals zf_PP; key 5 is then processed as if
		// it had been pressed.
		E.taste = 5;
		E.verarbeite();
		}
	}
boolean property(byte attr)
	{
	boolean ergebnis = true;
	int propertyZahl;
	// While einlesenIstImGang(2) holds, the values stored in the protocol are used instead of the
	// current ones.
	if (einlesenIstImGang(2))
		propertyZahl = propertyZahl_ImProtokoll;
	else
		propertyZahl = propertyZahl_Aktuell;
	// attr is a 1-based bit position. With propertyZahl 5 (binary 101), attr 3 shifts by 2 and
	// gives 1, so true; attr 2 gives 2, whose remainder is 0, so false.
	if ((propertyZahl >> attr-1) % 2 != 1)
		ergebnis = false;
	return ergebnis;
	}
int anwenderNr()
	{
	return (einlesenIstImGang(2)? anwenderNr_ImProtokoll : anwenderNr_Aktuell);
	}
void verarbeite_args(String[] args)
	{
	int iMax, i, jMax, j;
	String arg;
	iMax = args.length;
	for (i = 1; i <= iMax; i++)
		{
		arg = args[i-1];
		jMax = 1;
		for (j = 1; j <= jMax; j++)
			{
			if (meinCompare(arg, erlaubte_args[j-1]) == 0)
				{
				arg_gueltig[j] = true;
				break;
				}
			}
		}
	}
boolean arg_gueltig(byte art)
	{
	return arg_gueltig[art];
	}
int anwender()
	{
	return 1;
	}
void initArray(int[] ar)
	{
	int iStart = 0, iMax = meineArrayLaenge(ar), i;
	for (i = iStart; i <= iMax; i++)
		ar[i] = 0;
	}
void initArray(byte[] ar)
	{
	int iStart = 0, iMax = meineArrayLaenge(ar), i;
	for (i = iStart; i <= iMax; i++)
		ar[i] = 0;
	}
void initArray(float[] ar)
	{
	int iStart = 0, iMax = meineArrayLaenge(ar), i;
	for (i = iStart; i <= iMax; i++)
		ar[i] = 0;
	}
void initArray(boolean[] ar)
	{
	int iStart = 0, iMax = meineArrayLaenge(ar), i;
	for (i = iStart; i <= iMax; i++)
		ar[i] = false;
	}
void initArray(char[] ar)
	{
	int iStart = 0, iMax = meineArrayLaenge(ar), i;
	for (i = iStart; i <= iMax; i++)
		ar[i] = 0;
	}
void initArray(Sa[] ar)
	{
	int iStart = 0, iMax = meineArrayLaenge(ar), i;
	for (i = iStart; i <= iMax; i++)
		ar[i] = null;
	}
void initArray(J_Feld[] ar)
	{
	int iStart = 0, iMax = meineArrayLaenge(ar), i;
	for (i = iStart; i <= iMax; i++)
		ar[i] = null;
	}
void initArray(J_Fahrzeug[] ar)
	{
	int iStart = 0, iMax = meineArrayLaenge(ar), i;
	for (i = iStart; i <= iMax; i++)
		ar[i] = null;
	}
void initArray(int[][] ar)
	{
	int iStart = 0, iMax = meineArrayLaenge(ar, 1), i, jStart = 0, jMax = meineArrayLaenge(ar, 2), j;
	for (i = iStart; i <= iMax; i++)
		{
		for (j = jStart; j <= jMax; j++)
			ar[i][j] = 0;
		}
	}
void initArray(byte[][] ar)
	{
	int iStart = 0, iMax = meineArrayLaenge(ar, 1), i, jStart = 0, jMax = meineArrayLaenge(ar, 2), j;
	for (i = iStart; i <= iMax; i++)
		{
		for (j = jStart; j <= jMax; j++)
			ar[i][j] = 0;
		}
	}
void initArray(boolean[][] ar)
	{
	int iStart = 0, iMax = meineArrayLaenge(ar, 1), i, jStart = 0, jMax = meineArrayLaenge(ar, 2), j;
	for (i = iStart; i <= iMax; i++)
		{
		for (j = jStart; j <= jMax; j++)
			ar[i][j] = false;
		}
	}
void initArray(Sa[][] ar)
	{
	int iStart = 0, iMax = meineArrayLaenge(ar, 1), i, jStart = 0, jMax = meineArrayLaenge(ar, 2), j;
	for (i = iStart; i <= iMax; i++)
		{
		for (j = jStart; j <= jMax; j++)
			ar[i][j] = null;
		}
	}
void initArray(boolean[][][] ar)
	{
	int iStart = 0, iMax = meineArrayLaenge(ar, 1), i, jStart = 0, jMax = meineArrayLaenge(ar, 2), j, kStart = 0, kMax = meineArrayLaenge(ar, 3), k;
	for (i = iStart; i <= iMax; i++)
		{
		for (j = jStart; j <= jMax; j++)
			{
			for (k = kStart; k <= kMax; k++)
				ar[i][j][k] = false;
			}
		}
	}
boolean mittendrinBeimEinlesen()
	{
	return (einlesenIstImGang(0) && (!einlesenIstImGang(2) || !Protokoll.iEingelesen_gleich_i9) && !Demo_J.aktionen_nach_lese_DateiDaten_sind_ImGangSONDER);
	}
String strVersion(boolean mitZeilenwechselAmEnde) throws Ausnahme
	{
	char c = 'V';
	return erzeugeStringAusCharZeichenUndZahlUndGgfsZeilenwechsel(c, 123, mitZeilenwechselAmEnde);
	}
int erzeugeZahlAusWertInKnotenNr(int knotenNr) throws Ausnahme
	{
	int adr = Ba.wertImKnoten(knotenNr);
	zahlAbStelle(adr, 1);
	return wiZahlAusZeifo.n;
	}
void erzeugeStatistik_gp() throws Ausnahme
	{
	StringBuffer sb = Sp.sbSpeicher;
	loescheStringBuffer(sb);

	initArray(laengeBezeiMax_alle);
	int i, iMax, anzahlSaetze;
	// The twelve collections use indices 1 to 12, matching the 1-based column numbers of a set.
	for (i = 1; i <= 12; i++)
		sa_alle[i] = Sa.holeSammlungDauerUndLeere();
	anzahlSaetze = 0;
	iMax = sasaKnotenNrnFuerSaetze.laenge();
	for (i = 1; i <= iMax; i++)
		{
		Sa saSatz;
		saSatz = Sa.holeInSasaAnStelle(sasaKnotenNrnFuerSaetze, i);
		int knotenNrEins = saSatz.wertAn(1);
		if (knotenNr_EnthaeltNur_Punkt_und_SonderGrossbuchstabe(knotenNrEins, (byte)8))
			{
			anzahlSaetze++;
			int knotenNr, wert, laengeBezei, j, jMax = 12;
			for (j = 1; j <= jMax; j++)
				{
				knotenNr = saSatz.wertAn(j);
				if (modus_String[j])
					{
					wert = Ba.wertImKnoten(knotenNr);
					laengeBezei = laengeZeifo(wert);
					}
				else
					{
					wert = erzeugeZahlAusWertInKnotenNr(knotenNr);
					laengeBezei = laengeZahl(wert);
					}
				if (laengeBezei > laengeBezeiMax_alle[j])
					laengeBezeiMax_alle[j] = laengeBezei;
				sa_alle[j].fuegeHinzu(wert);
				}
			}
		Sa.ggfsSetzeDannGibFrei(saSatz);
		}
	// The column 7 width is raised to the column 8 width so that its padding also fits column 8
	// values.
	if (laengeBezeiMax_alle[8] > laengeBezeiMax_alle[7])
		laengeBezeiMax_alle[7] = laengeBezeiMax_alle[8];

	int anzahl_Aktuell;
	anzahl_Aktuell = 0;
	byte modus;
	byte modusMax = 2;
	for (modus = 1; modus <= modusMax; modus++)
		{
		String stmp;
		if (modus == 1)
			stmp = "GESAMT";
		else
			stmp = "AKTUELL";
		stmp += ": ";
		stmp += (modus == 1? anzahlSaetze : anzahl_Aktuell);
		setzeStringBufferAusString(sb, stmp, true);
		Protokoll.schreibeZeilenwechselInSpeicher();
		iMax = 7;
		for (i = 1; i <= iMax; i++)
			{
			int fNo, laengeTitel, j, jMax, anzahl, laengeZus;
			fNo = fNo_gp[i];
			String sTitel = bezeichnung_gp[i];
			laengeTitel = meineLaenge(sTitel);
			setzeStringBufferAusCharacters(sb, '-', laengeTitel);
			Protokoll.schreibeZeilenwechselInSpeicher();
			setzeStringBufferAusString(sb, sTitel, true);
			Protokoll.schreibeZeilenwechselInSpeicher();
			setzeStringBufferAusCharacters(sb, '-', laengeTitel);
			Protokoll.schreibeZeilenwechselInSpeicher();
			Sa sa_Merkmale = Sa.holeSammlungDauerUndLeere();
			Sa sa_Anzahlen =Sa.holeSammlungDauerUndLeere();
			jMax = anzahlSaetze;
			for (j = 1; j <= jMax; j++)
				{
				int datum_deinstall = sa_alle[11].wertAn(j);
				boolean deinstalliert;
				// A set counts as deinstalled if column 11 is positive or column 10 is zero. Mode
				// 2 skips such sets.
				if (datum_deinstall > 0 || sa_alle[10].wertAn(j) == 0)
					deinstalliert = true;
				else
					deinstalliert = false;
				if (modus == 1)
					{
					// anzahl_Aktuell is counted only in mode 1 and only for i == 1, so each set is
					// counted once. It is printed in the mode 2 header, which is why mode 1 must
					// run first.
					if (!deinstalliert && i == 1)
						anzahl_Aktuell++;
					}
				else
					if (deinstalliert)
						continue;
				int wert = sa_alle[fNo].wertAn(j);
				if (i == 5 && (modus == 2 || datum_deinstall > 0))
					{
					int zeifo = sa_alle[8].wertAn(j);
					if (laengeZeifo(zeifo) > 1)
						wert = zeifo;
					}
				if (i == 6)
					{
					int ntmp = sa_alle[10].wertAn(j);
					if (ntmp > 0)
						wert = ntmp;
					}
				// Linear search for an existing value. pos 0 means the value is new and its count
				// starts at 1. sa_Merkmale and sa_Anzahlen always stay parallel by position.
				int pos = 0;
				int kMax = sa_Merkmale.laenge(), k;
				for (k = 1; k <= kMax; k++)
					{
					if (sa_Merkmale.wertAn(k) == wert)
						{
						pos = k;
						break;
						}
					}
				if (pos == 0)
					{
					sa_Merkmale.fuegeHinzu(wert);
					byte ntmp = 1;
					sa_Anzahlen.fuegeHinzu(ntmp);
					}
				else
					{
					anzahl = sa_Anzahlen.wertAn(pos) + 1;
					sa_Anzahlen.setzeAnStelle(pos, anzahl, false);
					}
				}
			int laengeAnzahlMax;
			laengeAnzahlMax = 0;
			jMax = sa_Anzahlen.laenge();
			for (j = 1; j <= jMax; j++)
				{
				int wert = sa_Anzahlen.wertAn(j);
				int laengeZahl = laengeZahl(wert);
				if (laengeZahl > laengeAnzahlMax)
					laengeAnzahlMax = laengeZahl;
				}
			Sa sa_Merkmale_sortiert = Sa.holeSammlungDauerUndLeere();
			Sa sa_Anzahlen_sortiert = Sa.holeSammlungDauerUndLeere();
			jMax = sa_Merkmale.laenge();
			for (j = 1; j <= jMax; j++)
				{
				int wert_Merkmale = sa_Merkmale.wertAn(j);
				int wert_Anzahlen = sa_Anzahlen.wertAn(j);
				if (j != 1)
					{
					String stmp_Merkmale = null;
					if (modus_String[fNo])
						{
						int adr = wert_Merkmale;
						stmp_Merkmale = erzeugeStringAusZeifo(adr);
						}
					int anzahlZeichenVonRechts = 0;
					int k = 0, kMax;
					int kStart = sa_Merkmale_sortiert.laenge();
					kMax = 0;
					// von rechts her die Einfuegestelle suchen
					for (k = kStart; k >= kMax; k--)
						{
						boolean einfuegen;
						int wert_vorhanden;
						if (k == kMax)
							einfuegen = true;
						else
							{
							boolean groesser;
							wert_vorhanden = sa_Merkmale_sortiert.wertAn(k);
							if (modus_String[fNo])
								{
								int adr = wert_vorhanden;
								String stmp_vorhanden = erzeugeStringAusZeifo(adr);
								if (meinCompareToIgnoreCase(stmp_Merkmale, stmp_vorhanden) > 0)
									groesser = true;
								else
									groesser = false;
								}
							else
								if (wert_Merkmale > wert_vorhanden)
									groesser = true;
								else
									groesser = false;
							if (groesser)
								einfuegen = true;
							else
								einfuegen = false;
							}
						if (einfuegen)
							{
							sa_Merkmale_sortiert.fuegeHinzu(wert_Merkmale, anzahlZeichenVonRechts);
							sa_Anzahlen_sortiert.fuegeHinzu(wert_Anzahlen, anzahlZeichenVonRechts);
							break;
							}
						anzahlZeichenVonRechts++;
						}
					}
				else
					{
					sa_Merkmale_sortiert.fuegeHinzu(wert_Merkmale);
					sa_Anzahlen_sortiert.fuegeHinzu(wert_Anzahlen);
					}
				}
			Sa.sortiereSammlungEntsprechendWertenInZweiterSammlung(sa_Merkmale_sortiert, sa_Anzahlen_sortiert);
			Sa saTmp = Sa.holeSammlungDauerUndLeere();
			// A copy of the counts serves as the sort key, because the counts collection is itself
			// reordered by the call.
			saTmp.setzeAus(sa_Anzahlen_sortiert);
			Sa.sortiereSammlungEntsprechendWertenInZweiterSammlung(sa_Anzahlen_sortiert, saTmp);
			Sa.gibSammlungDauerFrei(saTmp);
			// Both collections are reversed together so that each value keeps its count.
			sa_Merkmale_sortiert.invertiereReihenfolge();
			sa_Anzahlen_sortiert.invertiereReihenfolge();
			jMax = sa_Merkmale_sortiert.laenge();
			for (j = 1; j <= jMax; j++)
				{
				String stmp1;
				int wert = sa_Merkmale_sortiert.wertAn(j);
				if (modus_String[fNo])
					{
					int adr = wert;
					stmp1 = erzeugeStringAusZeifo(adr);
					// Values whose text is "-" are left out of the listing.
					if (meinCompareAufGleich(stmp1, "-"))
						continue;
					}
				else
					stmp1 = wert+"";
				// Numbers are right-aligned with padding before them, and strings are left-aligned
				// with padding after the colon. With a width of 5, "42" gets 3 leading spaces.
				laengeZus = laengeBezeiMax_alle[fNo_gp[i]] - meineLaenge(stmp1);
				boolean ergaenzeDANACH = modus_String[fNo];
				if (!ergaenzeDANACH)
					setzeStringBufferAusCharacters(sb, ' ', laengeZus);
				stmp1 += ":";
				setzeStringBufferAusString(sb, stmp1, true);
				if (ergaenzeDANACH)
					setzeStringBufferAusCharacters(sb, ' ', laengeZus);
				wert = sa_Anzahlen_sortiert.wertAn(j);
				// Counts are right-aligned to the widest count of this category.
				laengeZus = laengeAnzahlMax - laengeZahl(wert);
				setzeStringBufferAusCharacters(sb, ' ', laengeZus);
				stmp1 = wert+"";
				setzeStringBufferAusString(sb, " ", true);
				setzeStringBufferAusString(sb, stmp1, true);
				Protokoll.schreibeZeilenwechselInSpeicher();
				}
			Sa.gibSammlungDauerFrei(sa_Anzahlen_sortiert);
			Sa.gibSammlungDauerFrei(sa_Merkmale_sortiert);
			Sa.gibSammlungDauerFrei(sa_Anzahlen);
			Sa.gibSammlungDauerFrei(sa_Merkmale);
			}
		int dateiModus;
		// Mode 1 writes to file mode 12 and mode 2 to file mode 13. The buffer is cleared
		// afterwards, so each file holds only its own part.
		if (modus == 1)
			dateiModus = 12;
		else
			dateiModus = 13;
		Sp.legeNeuAn((byte)dateiModus, appendix_OHNE);
		Sp.schreibeInDatei((byte)dateiModus, appendix_OHNE, true);
		loescheStringBuffer(sb);
		}
	iMax = 1;
	// The collections are released in reverse order of acquisition.
	for (i = anzahl_alle; i >= iMax; i--)
		Sa.gibSammlungDauerFrei(sa_alle[i]);
	}
void init_0_fuer_Demo_J()
	{
	edition_ImProtokoll = 0;
	}

	// -----------------------------------------------------------------------------
	// Anlegen

	Programm() {
		// Schalter: was der Code beim Ablauf ohnehin tut, steht auf true
		bei_Baeckerei_5_cent_weise_aufrunden = beiBerechnungenAufZweiNachkommastellenRunden = werteOperatorzeichenProzentAlsRABATT
				= entferneAnhaengendeLeerstellen = doppelteLeerstelleNurAmEnde_werdenNachEnterEntfernt
				= ergaenzeBeiEXPORTggfsEinAnfuehrungszeichen = fuehrenderPunktErlaubt = lesen = keinExportBeiMobil
				= mehrAlsNurDenErstenKnotenAnbieten = mache_NORMALERWEISE_gross_ErstesZeichenUndNachBindestrichUndNachZweiGrossbuchstaben
				= beiAdminAuch_UmgestellteSchreibweise = beiAdminAuch_VeralteteSchreibweise
				= beimMapping_ErsetzeImZiffernModus_KlammernDurchLeerstelleBzwPunkt = beiSonderzeichenAmBeginnBereichGruen_WeiterVorgehen
				= bereichGruenAuchBeiAnzahlAngebotGroesserNullAnzeigen = fallsSOFORTnachCopyGANZzurueck_VorgabeMarkiertSetzen
				= bei_listeWurdeAusgeloestPer_Vorher_GleichHoch = nachEnterAuswahlSofortListe
				= wenn_rauteDatumUhrzeitVomEndeSatzAus_DannFuehrenderSternErzwingen = zeichneAuchBeiMobilZeigerMitHaekchenStattBlinken
				= positionLetztesZeichen_Zusatz_Doppelgrossbuchstabe_ERLAUBEN = true;
		// Schalter, die nirgends wirken oder Tests betreffen
		protokollBeiMerkerAnhalten = schreibenINTERN = schreibe_breiteReal_Datei = schreibe_Zufallszahlen_in_Datei
				= schreibeAuchExportNormal_AUSGABEN = keinErzeugeDateienBeiMobil = auchWennDatenUnveraenderSchreibeExportNormal
				= erzeugeExportALaDaten = zNullPerFillRect = playMelodie_Anfangs = beiFeldFuerRauteDatumUhrzeit_BedienungALaMobil
				= bildAufAb_neuerArt = beiFestKuenstlichesDatumVerwenden = beiListeFuerVermutetenOrtsteilDieNaechstenBeidenFelderNachVorneSetzen
				= beiPfeilRechtsUndLaengeMarkiertKEINermittleKnotenNrVorgabe = felderMitEINZELNEMsonderzeichenNICHTexportieren
				= mitZeigerBlinken = gleichesNichtZiffernzeichenMehrAlsDreimal = bereichGruenErstAbLaengeZfZwei
				= keinToggleNachLeerzeichenUndPunkt = saVorgabeMarkiert_NurFuerERSTEstelleVerwenden
				= wennBeiListeNurEineZeileDannAutomatischEnter = beiTasteEndeUndZifferAmEndeVerkuerzeLaengeUmEins
				= schreibenInEigenemThread = testeAuswahlIstAktiv = beiAdminAuchBaumAuswahl = auchErstenStammknotenZuSupersDazu_AusserBeiListe
				= keinAngebotBeiFeldNrKleinerZwei = auswahlRosa = beiErmittleAdrBeginnendMit_EigeneAdresseNICHTzulassen
				= anzahlZUSAETZLICHEgleicheStellenAktiviert = diverseBeschleunigerVorerstAus = GETUERKTESimportProtokollVonVenezia
				= uuu = nurTestSaGrossBzwSaFrei = zwecksTestGeloeschteFlaechenWeiss_beiUlrich = false;
		unterstuetzerAktivMitBeginnAdressteilBeiSpalte = wennNICHTAufZweiNachkommastellenRundenDannBeiDivisionAuf = laengeZahlenwertMax
				= anzahlZeilenMindestensReserviertFuerAngebot = OhneSpeichern = fNo_Tag_GgfsMitFuehrendenNullen = 0;
		anzahlStellenFuerAktivierungGruenerBereich = pseudoSatzNrFuerKuenstlicheSaetze = abstandVorUndNachZeichenfolge
				= innererRandRahmenVertikal = innererRandRahmenHorizontal = zusatzAbstandNachUnterstreichung = 0;
		faktorFuerKorrekturZentrierungVertikal = 0;

		// wie in Zei bzw. wie init() und die Pruefungen sie verwenden
		halbeExtraHoeheGezackterStrich = Zei.halbeExtraHoeheGezackterStrich; abstandStrichZurEigenenZeile = Zei.abstandStrichZurZeileVorherNachher;
		breiteTeilstrichBeiGestrichelt = Zei.breiteTeilstrichBeiGestrichelt; breiteEINERstrichfolge = Zei.breiteEinerStrichFOLGE; delta_boppel = Zei.delta_boppel;
		anzahlZiffernFuerZahlenwertMax = stellenFuerZahlAusZeifoMax = 9; anzahlStellenVorKommaMin = 1; laengeBetragUngueltigMin = 3;
		stellenNachKomma_Betrag = 2; mindeststellenzahl_Betrag = 3; anzahlPunkteBeiSaldoTrinkgeld_etc = 3;
		laengeZeichenfolgeMax = 127; poolgroesse = 10000; oberstesFeld = 1; ersatzCharacterFuerZeichneLeeresFeld = '_'; cNull = '\0';
		maximallaenge_saZuletztBearbeiteteSatzNrn = 2; anzahlNamensfelder = 2; anzahlBits_int = 32; anzahlBits_long = 64;
		anzahlProperties = IstFuer_8x7_FIX = 1; anzahlSammlungenMitVorgabeStufe = 7; Anzeigen = 1;

		// Dateien (modusDatei)
		DateiDaten = 1; DateiProtokoll = DateienGgfsMitVersionMax = 2; DateiStatus = 3; DateiAdmin = DateienMitErweiterungDatMax = 4;
		DateiExportALaDaten = 5; DateiExportNormal = 6; DateiExportNormal_A = DateienMitErweiterungCsvMax = 7; DateiEingelesenBisFehler = 8;
		DateiZufallszahlen = 9;
		nameDatei = new String[] {null, "daten", "spiel", "status", "admin", "export_a_la_daten", "export", "export_a",
				"eingelesen_bis_fehler", "zufallszahlen", "tastenereignisse", null, "gp_1", "gp_2"};
		erweiterungDat = "dat"; erweiterungCsv = "csv"; erweiterungTxt = "txt";
		appendixEins = '1'; appendixZwei = '2'; appendixA = 'A'; appendixB = 'B';
		anzahl_args_max = 1; erlaubte_args = new String[] {"lesen"}; arg_gueltig = new boolean[anzahl_args_max + 1];
		dateiIst_Noch_LeerSPEZIAL = new boolean[DateienGgfsMitVersionMax + 1];

		// Sonderzustaende 1 bis 35 (die Luecken sind unbelegt)
		DirektNachVerwerfenOderAendereGesamt = 1; NaechstesPfeilLinksFuehrtAnsEndeSatz = 2; BereitZumLoeschenSATZ = 3;
		BereitZumLoeschenFELD = 4; beiLetztemErmittleKnotenNrVorgabeNurEINknotenGefunden = 5; KleinGrossVertauschen_Umkehren = 6;
		DirektNachCopy = 7; BereitFuerErneuteAnsteuerungListe = 8; DirektNachVerarbeitePfeilTiefWennKnotenNrVorgabe = 9;
		DirektNachKorrekturEingabefehlerPerPfeilTief_Fall_1 = 10; KuenstlicheOperationWirdGeradeAngeboten = 12;
		Demo_J_DirektNach_KOL_alsoVORumschaltung = 14; Demo_J_EingabeSchwierigkeitsgradAktiv = 15; Demo_J_AnzeigeInfo = 18;
		VorgabePer_satzNoInListeVorher_IstAktiv = 20; SoebenWurdeEinSatzGeloescht = 21; SeitDemLetzten_BoxIstGesetzt_nur_KO_KOL_s = 23;
		Demo_J_Beginn_Bewegen = 24; Demo_J_LetztesZeichenBeimEinlesenWar_KOL = 25; Direktnach_schalteUmAufStammdaten = 26;
		DirektNachUmschaltungMapping = 27; Demo_J_DirektNachERSTERzifferFuerTOUCH = 28; Demo_J_DirektNachZWEITERzifferFuerPOINT = 29;
		Demo_J_DirektNach_Loeschen_1 = 30; Demo_J_DirektNach_Loeschen_2 = 31; Demo_J_DirektNachAktivierungFz_MANUELL = 32;
		Demo_J_BeginnWuerfeln = 33; Demo_J_DirektNachBlinkenAufAnfangsposition_mitEINEMerobertenFeld = 34;
		Demo_J_DirektNachBlinkenAufAnfangsposition_sonst = 35; anzahlSonderzustaende_REBUILD = 35;
		sonderzustaende = new boolean[anzahlSonderzustaende_REBUILD + 1];
		sonderzustandWurdeInDIESEMereignisGesetzt = new boolean[anzahlSonderzustaende_REBUILD + 1];

		// Zustaende der Box, Baeume, Arten und Modi
		BoxIstLeer = 0; BoxWirdEditiert = 1; BoxWirdEditiertINNERHALB = 2; BoxIstGesetzt = 3; ListeAktiv = 4;
		baumNrAdmin = 1; baumNrDaten = 2; baumNrAdminAuswahl = 3; baumNrDatenNurErstesFeld = 4; baumNrKnotenInListe = 5;
		baumNrFuerSortierung = 6; baumNrStammdaten = 8; baumNrLieferanten = 9; baumNrStammdaten_Lieferant = anzahl_baumNrn_Fix = 10;
		IstGeschuetzterOrtOderOrtsteilOderStrasse = 1; ZeichenMussGetoggeltWerden = 2; Eigen = 1; Uebergeordnet = kategorieResulNumerischMax = 2;
		Plz = 1; VorwahlFest = 2; Betrag = typNumerischMax = 3; laengeTypenNumerisch = new byte[] {0, 5, 5, 0};
		Landkreis = 0; Ort = 1; Ortsteil = 2; Stadtviertel = 3;
		KnotenNrEinsBEGINNTmitKnotenNrZwei = 0; KnotenNrEinsBEGINNTmitKnotenNrZweiUndAnschliessendemBindestrich = 1;
		KnotenNrEinsBEGINNTmitKnotenNrZweiUndAnschliessendemSonderzeichen = 2; KnotenNrEinsENTHAELTknotenNrZwei = 3;
		AmEnde_GueltigerBetrag = 1; AmEnde_GueltigerBetrag_und_PerKiloMal = 2; AmEnde_Sonstiges = 3; BucheEin = 1; BucheAus = 2;
		VerarbeitungMoeglich = 1; Oeffnungszeiten = 2; Gezackt = 1; Gestrichelt = 2; NaechstenMonatUndGgfsNaechstesJahr = 1; NaechstesJahr = 2;
		offsetFnoFuerDatum = 1; offsetFnoFuerUhrzeit = 2; ersterBuchstabeVersionsbezeichnung = 'V';
		cSpezialCharacterFuerTeilbereich = ':'; cSpezialCharacterFuerVeralteteBezeichnung = '!';

		// Sonderbedeutung (einzelnes Zeichen) und Punkt mit Sondergrossbuchstabe
		DANACHwirdSortiert = 1; AnalyseSchriftzeichen = 2; DANACHdatumUndUhrzeit = anzahlFelderMitSonderbedeutung = 3;
		characterFuerSonderbedeutung = new char[] {'\0', '+', '?', '#'};
		sonderbedeutungErlaubt = new boolean[anzahlFelderMitSonderbedeutung + 1];
		zZeichenMitSonderbedeutung = new byte[anzahlFelderMitSonderbedeutung + 1];
		KaufmaennischeRundung = 1; Stammdaten = 2; Ausgaben = 3; Uebersicht = 4; Uhrzeiten = 5; CopyPaste_Satz = 6; Liedtext = 7;
		GooglePlayStatistik = anzahlFelderMitPunktUndSonderGrossbuchstabe = 8; NurErstesFeld = 1; NurZweitesFeld = 2; NurFreieZeileNachSatz = 3;
		characterFuerSonderGrossbuchstaben = new char[] {'\0', 'K', 'S', 'A', 'U', 'Z', 'C', 'L', 'G'};
		modusErlaubtBeiErsteingabeSondergrossbuchstaben = new byte[] {0, 0, NurZweitesFeld, NurErstesFeld, NurZweitesFeld,
				NurErstesFeld, NurFreieZeileNachSatz, NurErstesFeld, NurErstesFeld};
		sondergrossbuchstabeErlaubt = new boolean[anzahlFelderMitPunktUndSonderGrossbuchstabe + 1];
		zSondergrossbuchstabe = new byte[anzahlFelderMitPunktUndSonderGrossbuchstabe + 1];
		characterErlaubtAnPositionEins = new char[] {'\0', '@'};
		fNo_Anfangsstand = 3; anzahlFuehrendeFelder_A = 3; standardFeldNo_Sondergrossbuchstabe_Ausgaben = 1;

		// Infotypen im Protokoll (siehe Protokoll)
		cInfotypcharacter_Demo_J_Sichtbarkeitsmodus = 'A'; cInfotypcharacter_Demo_J_NurEINcluster = 'C'; cInfotypcharacter_Edition = 'E';
		cInfotypcharacter_NrFeld_Schwierigkeitsgrad = 'F'; cInfotypcharacter_Demo_J_intro_ist_vorbei = 'G';
		cInfotypcharacter_IndexFuerZufallszahlen_Startwert = 'I'; cInfotypcharacter_Demo_J_Linkshaender = 'L'; cInfotypcharacter_Merker = 'M';
		cInfotypcharacter_NrAnwender = 'N'; cInfotypcharacter_PropertyZahl = 'P'; cInfotypcharacter_Schuss = 'S'; cInfotypcharacter_TagNr = 'T';
		cInfotypcharacter_Version = 'V'; cInfotypcharacter_ZeilenMax = 'Z';

		// Statistik gp: Spalten des Satzes .G und die sieben Merkmale
		f_PunktG = 1; f_Datum_install = 2; f_AndroidVersion = 3; f_Geraet = 4; f_Tablet = 5; f_Land = 6; f_Sprache = 7;
		f_Sprache_aktuell_abweichend = 8; f_Vc_anfangs = 9; f_Vc_aktuell = 10; f_Datum_deinstall = 11; f_Anbieter = anzahl_alle = 12;
		AndroidVersion = 1; Geraet = 2; Tablet = 3; Land = 4; Sprache = 5; VersionCode = 6; Anbieter = anzahl_gp = 7;
		fNo_gp = new int[] {0, f_AndroidVersion, f_Geraet, f_Tablet, f_Land, f_Sprache, f_Vc_anfangs, f_Anbieter};
		bezeichnung_gp = new String[] {null, "AndroidVersion", "Geraet", "Tablet", "Land", "Sprache", "VersionCode", "Anbieter"};
		modus_String = new boolean[] {false, true, false, false, true, false, true, true, true, false, false, false, true};
		laengeBezeiMax_alle = new int[anzahl_alle + 1]; sa_alle = new Sa[anzahl_alle + 1];

		// Speicher und Sammlungen
		pool = new byte[poolgroesse + 1];
		sbTmp = new StringBuffer(); sbFuerErzeugeStringAusCharZeichenUsw = new StringBuffer(); sb_macheGross = new StringBuffer();
		wiZahlAusZeifo = new WrapInt(); wiZahlenwert = new WrapInt(); wistellenNachKomma = new WrapInt(); wiUhrzeitInMinuten = new WrapInt();
		saSatz = new Sa(); sasaKnotenNrnFuerSaetze = new Sa(); sasaSatzAdressenFuerListe = new Sa(); saNrnFuerSortierung = new Sa();
		saTmpSupers = new Sa(); saAngebot = new Sa(); saVorgabeMarkiertBeiAuswahlUndLeeremFeld = new Sa(); saZuletztBearbeiteteSatzNrn = new Sa();
		saZahlenwerteKumuliert = new Sa(); saAnzahlStellenNachKommaKumuliert = new Sa(); saZahlenwerteErgebnisSeparat = new Sa();
		saAnzahlStellenNachKommaErgebnisSeparat = new Sa(); saErgebnisAnzeigen = new Sa(); saKumuliertAnzeigen = new Sa();
		saTeilbereichVon = new Sa(); saTeilbereichBis = new Sa(); saTeilbereichSuper = new Sa(); saBerechnung_Operatorzeichen = new Sa();
		saBerechnung_ZahlenwerteOperation = new Sa(); saBerechnung_AnzahlZiffernOperation = new Sa(); saBerechnung_AnzahlStellenHintermKomma = new Sa();
		sasaResulsFuerZeilenNormal = new Sa(); saknotenNrVorgabeVORHERbeiPfeilTiefundDIESEMzf = new Sa(); saSatzNrnFuerMehrfachumbenennung = new Sa();
		sa_zwischensumme = new Sa(); sa_zwischensumme_OHNE_Trinkgeld = new Sa(); sa_cinfotypZumSchreiben = new Sa(); saSatz_ZuletztGeloescht = new Sa();
		saKnotenNrn_Global = new Sa(); saEbenenNrnFuerAdminKnoten = new Sa(); sasaSatzNrnGemeinsam = new Sa();
		strPuenktchen = "..."; s_Baeckerei = "B\u00e4ckerei"; s_PP = "PP";

		// Demo_J beginnt mit Ziffern (Board, Startwert, Spieler); pruefeUndSetzeSpieler schaltet auf Buchstaben um
		letztes_NichtSonderzeichen_War_Ziffer = true;
	}

	// -----------------------------------------------------------------------------
	// Sonderzustaende: gelten vom setzenden Ereignis bis zum Ende des folgenden (E.verarbeite)

	boolean sonderzustand(byte nr) {
		return sonderzustaende[nr];
	}

	void setzeSonderzustand(int nr) {
		sonderzustaende[nr] = true;
		sonderzustandWurdeInDIESEMereignisGesetzt[nr] = true;
	}

	void setzeSonderzustandZURUECK(byte nr) {
		// Ein im laufenden Ereignis gesetzter Sonderzustand bleibt fuer das naechste erhalten.
		if (!sonderzustandWurdeInDIESEMereignisGesetzt[nr]) sonderzustaende[nr] = false;
	}

	void ggfs_SonderzustandVerlaengern(byte nr) {
		if (sonderzustaende[nr]) sonderzustandWurdeInDIESEMereignisGesetzt[nr] = true;
	}

	// -----------------------------------------------------------------------------
	// Vorgabe und Markierung

	int adrVorgabe() throws Ausnahme {
		return Ba.wertImKnoten(knotenNrVorgabe);
	}

	// Anzahl der Zeichen der Vorgabe hinter der Eingabe in zf
	int laengeMarkiert() throws Ausnahme {
		int laenge = 0;
		if (knotenNrVorgabe > 0) laenge = laengeZeifo(adrVorgabe()) - laengeZeifo(zf);
		return laenge > 0 ? laenge : 0;
	}

	void setzeVorgabeZurueck() throws Ausnahme {
		knotenNrVorgabe = 0;
		anzahlKnotenVorgabe = 0;
		anzahlGleicheStellen = 0;
		baumNrVorgabe = 0;
		saAngebot.leere();
	}

	boolean esSindWeitereVorgabeknotenVorhanden() {
		return knotenNrVorgabe > 0 && anzahlKnotenVorgabe > 1;
	}

	// gruen: die allen gefundenen Knoten gemeinsamen Stellen hinter der Eingabe
	boolean bereichGruenIstAktiv() {
		return knotenNrVorgabe > 0 && laengeZf() > 0 && anzahlGleicheStellen > laengeZf();
	}

	boolean baumNrSonderIstAktiv() {
		return knotenNrVorgabe > 0 && baumNrVorgabe != baumNrAdmin && baumNrVorgabe != baumNrDaten
				&& baumNrVorgabe != baumNrAdminAuswahl;
	}

	boolean editINNERHALBaktiv() {
		return anzahlZeichenVonRechtsZEIGER > 0;
	}

	// -----------------------------------------------------------------------------
	// Mapping der Zifferntasten auf Buchstaben

	boolean bedienungALaMobil() {
		return Ein.stufeTasten() == Ein.ALaMobil;
	}

	boolean mappingBuchstabentastenAktiv() throws Ausnahme {
		return !letztes_NichtSonderzeichen_War_Ziffer && !betrachteAlsFeldFuerDatum(feldNo);
	}

	// Nur Buchstaben und Ziffern bestimmen, ob die Zifferntasten Buchstaben liefern.
	void ggfsZeichenFuerMappingAuswerten(byte zeichen) {
		if (Z.istBuchstabe(zeichen) || Z.istZiffer(zeichen)) letztes_NichtSonderzeichen_War_Ziffer = Z.istZiffer(zeichen);
	}

	// Bei zustandNeu 0 (markierte Vorgabe) ab position nach hinten, sonst ab position nach vorne
	void ggfsSetze_letztes_NichtSonderzeichen_War_Ziffer(int zeifo, int position, byte zustandNeu) throws Ausnahme {
		if (zustandNeu == BoxIstLeer) ggfsZeichenfolgeFuerMappingAuswerten(zeifo, position, laengeZeifo(zeifo) - position + 1, false, true);
		else ggfsZeichenfolgeFuerMappingAuswerten(zeifo, position, position, true, true);
	}

	// Beim Editieren innerhalb: das naechste Nicht-Sonderzeichen links vom Zeiger, sonst rechts davon
	void ggfsPasseMappingAn_ZeichenLinksBzsRechts_an() throws Ausnahme {
		int position = positionZeiger();
		for (int i = position; i >= 1; i--) {
			if (!Z.istSonderZeichen(zf(i))) {
				ggfsZeichenFuerMappingAuswerten(zf(i));
				return;
			}
		}
		for (int i = position + 1, ende = laengeZf(); i <= ende; i++) {
			if (!Z.istSonderZeichen(zf(i))) {
				ggfsZeichenFuerMappingAuswerten(zf(i));
				return;
			}
		}
	}

	// -----------------------------------------------------------------------------
	// Felder mit Sonderbedeutung bzw. Sondergrossbuchstabe

	int feldNoMitSonderbedeutung(int nr) {
		return sonderbedeutung == nr ? feldNoMitSonderbedeutung : 0;
	}

	// fNo 0: fuer den ganzen Satz, sonst nur fuer Felder hinter dem Feld mit dem Sondergrossbuchstaben
	boolean sondergrossbuchstabeAktiv(int nr, int fNo) {
		return sondergrossbuchstabe == nr && (fNo == 0 || fNo > feldNoMitSondergrossbuchstabe);
	}

	// Satz .A: .A, Datum, Anfangsstand, danach die Ausgaben
	boolean istAusgabenfeld(int fNo) {
		return sondergrossbuchstabeAktiv(Ausgaben, 0) && fNo > fNo_Anfangsstand;
	}

	boolean istAusgabenfeld() {
		return istAusgabenfeld(feldNo);
	}

	int anzahlTitelfelder() {
		return sondergrossbuchstabe == Ausgaben ? anzahlFuehrendeFelder_A : 0;
	}

	boolean istFeldFuerRauteDatumUhrzeit(int fNo) throws Ausnahme {
		return knotenEnthaeltNurDIESeineZeichen(knotenNrVorhanden(fNo), zZeichenMitSonderbedeutung[DANACHdatumUndUhrzeit]);
	}

	boolean erstesFeldIstRauteDatumUhrzeit() throws Ausnahme {
		return istFeldFuerRauteDatumUhrzeit(1);
	}

	// Das Datum steht im Feld hinter der Raute bzw. hinter .A.
	boolean istFeldFuerDatum(int fNo) throws Ausnahme {
		return fNo > offsetFnoFuerDatum && behandleFeldWieRaute(knotenNrVorhanden(fNo - offsetFnoFuerDatum));
	}

	// Bei aktiver Liste gilt die Eingabe schon dem folgenden Feld.
	boolean betrachteAlsFeldFuerDatum(int fNo) throws Ausnahme {
		return istFeldFuerDatum(ggfsFnoPlusEins(fNo, false));
	}

	boolean betrachteAlsFeldFuerUhrzeit(int fNo) throws Ausnahme {
		int fNoRaute = ggfsFnoPlusEins(fNo, false) - offsetFnoFuerUhrzeit;
		return fNoRaute >= 1 && istFeldFuerRauteDatumUhrzeit(fNoRaute);
	}

	// Admin-Knoten werden beim Einlesen der Admin-Datei als erste Knoten angelegt.
	boolean istBeiModusDateiAdminKnoten(int knotenNr) {
		return knotenNr > 0 && knotenNr <= beiModusDateiAnzahlKnotenAdmin;
	}

	// Artikel der Stammdaten: der Knoten selbst (mit Lieferant) oder der Artikel, auf den er verweist
	int knotenNrArtikel_Stammdaten(int knotenNr, boolean fuerAktuellesFeld) throws Ausnahme {
		int knotenNrOriginal = ggfsErsetzeDurchKnotenNrOriginal(knotenNr);
		int knotenNrArtikel = 0;
		if (knotenNrOriginal > 0) {
			if (Ba.knotenNrLieferant(knotenNrOriginal) > 0) knotenNrArtikel = knotenNrOriginal;
			else knotenNrArtikel = Ba.knotenNrArtikel(knotenNrOriginal);
		}
		// fuer das aktuelle Feld ohne Knoten: der beim Einlesen ermittelte Artikel
		if (knotenNrArtikel == 0 && fuerAktuellesFeld) knotenNrArtikel = knotenNrArtikel_beiEinlesen_DateiDaten_SPEZIAL;
		return knotenNrArtikel;
	}

	int knotenNrArtikel_Stammdaten(int knotenNr) throws Ausnahme {
		return knotenNrArtikel_Stammdaten(knotenNr, false);
	}

	int knotenNrArtikel_Stammdaten() throws Ausnahme {
		return knotenNrArtikel_Stammdaten(knotenNrVorhanden(), true);
	}

	// -----------------------------------------------------------------------------
	// Vergleiche und Zeifos

	// modus: KnotenNrEinsBEGINNTmitKnotenNrZwei.. bzw. KnotenNrEinsENTHAELTknotenNrZwei
	boolean vergleicheSonder(int knotenNrEins, int knotenNrZwei, int modus) throws Ausnahme {
		int adresseEins = Ba.wertImKnoten(knotenNrEins);
		int adresseZwei = Ba.wertImKnoten(knotenNrZwei);
		int laengeZwei = laengeZeifo(adresseZwei);
		if (laengeZwei == 0) return false;
		int versatzMax = 0;
		if (modus == KnotenNrEinsENTHAELTknotenNrZwei) versatzMax = laengeZeifo(adresseEins) - laengeZwei;
		for (int versatz = 0; versatz <= versatzMax; versatz++) {
			offsetBeiVergleicheFuerAdresseZWEIsPEZIAL = versatz;
			if (vergleiche(adresseZwei, adresseEins, laengeZwei) == 0) {
				byte zFolgend = z(adresseEins, laengeZwei + 1);
				if (modus == KnotenNrEinsBEGINNTmitKnotenNrZweiUndAnschliessendemBindestrich) return zFolgend == Z.zBindestrich();
				if (modus == KnotenNrEinsBEGINNTmitKnotenNrZweiUndAnschliessendemSonderzeichen) return Z.istSonderZeichen(zFolgend);
				return true;
			}
		}
		return false;
	}

	// Beginnt der Knoten mit dem Text des vorangehenden und einem Sonderzeichen, steht der Rest
	// (ab dem Sonderzeichen) in zfVerkuerzteDarstellung.
	boolean ggfsVerwendeAdresseFuerVerkuerzteDarstellung(int knotenNr, int knotenNrBeginnend, boolean nurPruefen) throws Ausnahme {
		boolean verkuerzt = vergleicheSonder(knotenNr, knotenNrBeginnend, KnotenNrEinsBEGINNTmitKnotenNrZweiUndAnschliessendemSonderzeichen);
		if (verkuerzt && !nurPruefen) {
			int laengeBeginnend = laengeZeifo(Ba.wertImKnoten(knotenNrBeginnend));
			setzeZeifoAusAdresse(zfVerkuerzteDarstellung, Ba.wertImKnoten(knotenNr), laengeBeginnend + 1, 0);
		}
		return verkuerzt;
	}

	int anzahlVorkommenInZeifo(int adresse, byte zeichen) throws Ausnahme {
		int anzahl = 0;
		for (int i = 1, ende = laengeZeifo(adresse); i <= ende; i++) {
			if (z(adresse, i) == zeichen) anzahl++;
		}
		return anzahl;
	}

	// Die letzten anzahlZeichenVonRechts Zeichen werden nicht durchsucht; 0: nicht vorhanden.
	int positionLetztesVorkommenInZeifo(int adresse, byte zeichen, int anzahlZeichenVonRechts) throws Ausnahme {
		for (int i = laengeZeifo(adresse) - anzahlZeichenVonRechts; i >= 1; i--) {
			if (z(adresse, i) == zeichen) return i;
		}
		return 0;
	}

	void fuegeInSasaZuSaAnStelleDenWertHinzu(Sa sasa, int stelle, int wert) throws Ausnahme {
		Sa sa = Sa.holeInSasaAnStelle(sasa, stelle);
		sa.fuegeHinzu(wert);
		Sa.ggfsSetzeDannGibFrei(sa);
	}

	void entferneInSasaAusSaAnStelleDenWert(Sa sasa, int stelle, int wert) throws Ausnahme {
		Sa sa = Sa.holeInSasaAnStelle(sasa, stelle);
		Sa.ggfsEntferneWertAusSammlung(wert, sa);
		Sa.ggfsSetzeDannGibFrei(sa);
	}

	// -----------------------------------------------------------------------------
	// Tasten

	// Satz verlassen: zurueck in den Ausgangszustand
	void verlasseSatz() throws Ausnahme {
		if (ausfuehren) {
			if (satzNoAktiv > 0) {
				// die bearbeitete Fassung zurueckschreiben; ein leerer Satz ist geloescht
				ggfsSortiereSatz(saSatz);
				Sa sa = Sa.holeInSasaAnStelle(sasaKnotenNrnFuerSaetze, satzNoAktiv);
				sa.setzeAus(saSatz);
				Sa.ggfsSetzeDannGibFrei(sa);
				Sa.ggfsEntferneWertAusSammlung(satzNoAktiv, saZuletztBearbeiteteSatzNrn);
				if (saSatz.laenge() > 0) {
					saZuletztBearbeiteteSatzNrn.fuegeHinzuAnStelleEins(satzNoAktiv);
					saZuletztBearbeiteteSatzNrn.verkuerzeAufNstellen(maximallaenge_saZuletztBearbeiteteSatzNrn);
				}
			}
			// vom Listeneintrag aus angesteuert: die Liste kann erneut angesteuert werden
			if (satzWurdeVonListeAusAngesteuert_dabei_knotenNrFeldEins_SPEZIAL > 0) {
				setze_saVorgabeMarkiertBeiAuswahlUndLeeremFeld_neu(satzWurdeVonListeAusAngesteuert_dabei_knotenNrFeldEins_SPEZIAL);
				setzeSonderzustand(BereitFuerErneuteAnsteuerungListe);
				satzWurdeVonListeAusAngesteuert_dabei_knotenNrFeldEins_SPEZIAL = 0;
			}
			leereFeldeintraege();
			satzNoAktiv = 0;
			satzNoInListeVorher = 0;
			feldNo = 1;
			setzeBesondereFeldNosZurueck(false);
			initialisiereZahlenwerte();
			setzeZustand(BoxIstLeer);
		}
		zulaessig = true;
	}

	// Stellt die Eingabe wieder her, die Verwerfen per Pfeil links gesichert hat.
	void macheVerwerfenOderAenderungGesamtRueckgaengig() throws Ausnahme {
		if (ausfuehren) {
			setzeZeifoAusAdresse(zf, zfBox_VorVerwerfenOderAendereGesamt);
			letztes_NichtSonderzeichen_War_Ziffer = letztes_NichtSonderzeichen_War_Ziffer_VorherSPEZIAL;
			if (anzahlZeichenVonRechtsZEIGER_VorVerwerfenOderAendereGesamt > 0) {
				setzeZustand(BoxWirdEditiertINNERHALB);
				anzahlZeichenVonRechtsZEIGER = anzahlZeichenVonRechtsZEIGER_VorVerwerfenOderAendereGesamt;
			} else if (istNochOderWiederGleichAdrAnfangs()) {
				setzeZustand(BoxIstGesetzt);
			} else {
				setzeZustand(BoxWirdEditiert);
				ermittleKnotenNrVorgabe(0, false);
			}
		}
		zulaessig = true;
	}

	// Uebernimmt aus der Markierung das naechste Zeichen (Taste 11) bzw. bis zum naechsten Wortanfang (12).
	void verarbeiteSoftkeyRechtsWennMarkiert() throws Ausnahme {
		int adresse = adrVorgabe();
		int laengeZf = laengeZf();
		int delta = 1;
		if (E.taste == T.SRL) delta = abstandBisZumNaechstenWortanfang(adresse, laengeZf + 1, laengeZeifo(adresse), false, false);
		if (ausfuehren) {
			for (int i = 1; i <= delta; i++) {
				byte zeichen = z(adresse, laengeZf + i);
				fuegeZuZeifoHinzu(zf, zeichen, 0);
				ggfsZeichenFuerMappingAuswerten(zeichen);
			}
			if (zustand == BoxWirdEditiert && istNochOderWiederGleichAdrAnfangs()) {
				setzeZustand(BoxIstGesetzt);
			} else {
				if (zustand != BoxWirdEditiert) setzeZustand(BoxWirdEditiert);
				ermittleKnotenNrVorgabe(0, false);
				setze_navigierenDurchAngebot_zurueck();
			}
			ggfsSetze_tasteFuerVerlaengerungSPEZIAL(E.taste == T.SRL);
		}
		zulaessig = true;
	}

	// Pfeil hoch: ein Feld nach oben, Bild auf: bis zum ersten Feld, hoechstens um die sichtbaren Zeilen
	void verarbeitePfeilHochBzwBildAuf(boolean ausLeererBox) throws Ausnahme {
		int delta = 0;
		if (E.taste == T.PH) {
			delta = 1;
		} else {
			delta = feldNo - 1;
			int deltaMax = anzahlZeilenVerfuegbar() - 1;
			if (delta > deltaMax) delta = deltaMax;
		}
		// Admin-Felder (Supers) ueberspringen
		while (feldNo - delta >= 1 && istAdminFeldSuper(feldNo - delta)) delta++;
		if (delta > 0 && feldNo - delta >= 1) {
			if (ausfuehren) {
				// ein soeben eingefuegtes leeres Feld faellt weg wie bei Pfeil links
				if (ausLeererBox) ggfsLoescheGeradeEbenEingefuegtesFeld();
				feldNo -= delta;
				bereiteEingabeFeldVor();
				ggfsSetze_tasteFuerVerlaengerungSPEZIAL(E.taste == T.PHL);
			}
			zulaessig = true;
		}
	}

	// Nach Pfeil tief in eine gesetzte Box: in Ausgaben gilt der Sonderbaum ihres Lieferanten.
	void sonderbehandlung_BoxIstGesetzt() throws Ausnahme {
		if (ausfuehren && istAusgabenfeld()) {
			int knotenNrLieferant = Ba.knotenNrLieferant(knotenNrArtikel_Stammdaten());
			if (knotenNrLieferant > 0) ggfs_berechneSonderbaumFuer_knotenNrLieferant(knotenNrLieferant, false);
		}
	}

	// Ohne Vorgabe: das Zeichen links vom Zeiger wird zum naechsten Buchstaben derselben Zifferntaste
	// (Eingabefehler beim Mapping).
	void ggfsVerarbeitePfeilTiefWennKEINEknotenNrVorgabe(boolean innerhalb) throws Ausnahme {
		int position = positionZeiger();
		byte zeichen = zf(position);
		if (knotenNrVorgabe == 0 && Ein.beimMapping_EingabefehlerPerPfeilTiefKorrigierbar && mappingBuchstabentastenAktiv()
				&& Z.istBuchstabe(zeichen)) {
			byte zKlein = Z.ggfsMacheKlein(zeichen);
			byte ziffer = (byte) Z.saZiffernFuerMappingzeichen.wertAn(zKlein);
			int anzahl = Z.anzahlMappingzeichenFuerZiffer(ziffer);
			int stelle = 0;
			for (byte i = 1; i <= anzahl; i++) {
				if (Z.mappingZeichenFuerZifferntaste(ziffer, i) == zKlein) stelle = i;
			}
			byte zNeu = 0;
			for (int i = 1; i < anzahl && stelle > 0 && zNeu == 0; i++) {
				byte zTmp = Z.mappingZeichenFuerZifferntaste(ziffer, (byte) ((stelle + i - 1) % anzahl + 1));
				if (Z.istBuchstabe(zTmp)) zNeu = zTmp;
			}
			if (zNeu > 0) {
				if (ausfuehren) {
					if (Z.istGross(zeichen)) zNeu = Z.ggfsMacheGross(zNeu);
					setzeInZeifoAnStelle(zf, position, zNeu);
					if (!innerhalb) ermittleKnotenNrVorgabe(0, false);
					setzeSonderzustand(DirektNachKorrekturEingabefehlerPerPfeilTief_Fall_1);
				}
				zulaessig = true;
			}
		}
	}

	// Taste 14 beim Editieren innerhalb: alles vor dem Zeiger loeschen (nicht die Artikelbezeichnung)
	void ggfsLoescheBisVorne() throws Ausnahme {
		int posMin = 0;
		if (istBeimEditieren_Ausgaben()) posMin = laenge_ArtikelBz_Stammdaten(0);
		int anzahl = positionZeiger() - posMin;
		if (anzahl > 0) {
			if (ausfuehren) {
				for (int i = 1; i <= anzahl; i++) verkuerzeZeifoUmEins(zf, anzahlZeichenVonRechtsZEIGER);
				saknotenNrVorgabeVORHERbeiPfeilTiefundDIESEMzf.leere();
			}
			zulaessig = true;
		}
	}
}
