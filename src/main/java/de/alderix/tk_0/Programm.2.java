package de.alderix.tk_0;

// This file is an excerpt of the Programm class. This part declares the field set
// used for number formatting, operator codes, date and time handling, and list state.
public final class Programm
{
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
    
    int adresseVorhandenFuerDatumVorher;
    int tagNrVorhandenFuerDatum;
    int adresseNeuFuerDatumVorher;
    int tagNrNeuFuerDatum;
    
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
    
    WrapInt wiZahlAusZeifo;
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
    int positionDatumInListzeile;
    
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
	Sa saBerechnung_AnzahlStellenHintermKomma;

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
	byte NichtZulassen_KeineZiffern;
	byte NichtZulassen_NurZiffern;
	int iGestrichelteLinieVORHER;
	int iGestrichelteLinieNACHHER;
	
	int anzahlSaetzeFuerListe;
	final byte offsetFnoFuerDatum;
	final byte offsetFnoFuerUhrzeit;
	int knotenNr_FuerZahlenwert_Ausgabe;
	int zahlenwert_Ausgabe;
	
	boolean vorgabePer_satzNoInListeVorher_abJetztFuerEinFeldnoPlusEins;
	
	final int anzahlSammlungenMitVorgabeStufe;
	
	int feldNoBeiBeginnMehrfachumbenennung;
	
	final byte fNo_Tag_GgfsMitFuehrendenNullen;
	
	final byte fNo_Anfangsstand;
}
