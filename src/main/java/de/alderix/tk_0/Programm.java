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
    int feldNo;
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
    Sa sasaSatzNrnGemeinsam;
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

    Sa saEbenenNrnFuerAdminKnoten;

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

    boolean vergleicheBisEinschliesslichZspezialSPEZIAL;

    int offsetBeiVergleicheFuerAdresseZWEIsPEZIAL;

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
    int feldNoMitSonderbedeutung;

    int sonderbedeutung;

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
    int feldNoMitSondergrossbuchstabe;

    int sondergrossbuchstabe;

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

    int anzahlEintraegeInListe;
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
    boolean plz_oder_vorwahl_alsResulVorhandenSPEZIAL;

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

    boolean beiAdminIst_knotenNrErsterName_MindestensEINMALgesetztWorden;
    boolean beiAdminIst_zfTeilbereich_Vorhanden;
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

    int zf;
    int zfCopyPaste;
    int zfFuerDarstellungDatumBeiListe;
    int zfFuerResulZeileEdit;
    int zfKommtNochWas;
    int zfMappingzeichen;
    int zfTeilbereich;
    int zfTmp10;
    int zfTmpText;
    int zfTmpZahl;
    int zfVeralteteBezeichnung;
    int zfVerkuerzteDarstellung;
    int zfVorher;
    int zf_Ausgaben;
    int zf_Baeckerei;
    int zf_PP;

    byte zustand_bei_navigierenDurchAngebotPerPfeilTiefHatBegonnen;

}
