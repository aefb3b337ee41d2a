/*
 * Keeps the program's calendar state and date logic in one static table of rows (today, typed
 * input, its result, list lines, holidays and two scratch rows), each holding day, month, year, a
 * past year, a running day number and time. Routines convert between day numbers and dates, find
 * weekdays, week numbers and paydays, and build the holiday list for the current and the next
 * year. Typed shorthand is parsed into a row and written back as text through the Programm
 * instance p, whose text-area calls every formatting routine relies on. init must run after p is
 * set and before any conversion, because it fills the cumulative month table and reads the clock
 * into the current row. Scratch rows are lent and returned in stack order, and exit checks that
 * none is left out.
 */
package de.alderix.tk_0;

import java.util.Calendar;


/**
 * All members are static, so K acts as one shared calendar state for the whole program; init_0
 * resets it and init prepares it.
 */
public final class K 
{
	/**
	 * Passed as the source name to every Ausnahme thrown here.
	 */
	private static final String className = "K";           
	
	/**
	 * Must be assigned before init or any method that builds text, since those call p throughout.
	 */
	static Programm p;

	/**
	 * The minimum gives an upper estimate of elapsed years in berechneTagMonatJahrAusTagNr; the
	 * maximum is used there to strip whole years of overshoot.
	 */
	static final int anzahlTageProJahrMin = 365;
	static final int anzahlTageProJahrMax = 366;
	/**
	 * siehtWieUhrzeitAus expects the time separator this many places before the end of the text.
	 */
	static final byte stellenNachKomma_Uhrzeit = 2;
	static final byte monateMax = 12;

	/**
	 * Base year of saTage_Montag_KW_2: index 1 in that list belongs to this year.
	 */
	static final int AktuellesJahrFuerKW = 2012;
	/**
	 * Row 1 of OstersonntagsTagMonatAbBeginnjahr belongs to this year; each later row to the
	 * following year.
	 */
	static final int BeginnjahrFuerFeiertage = 2004;
	static final byte sekundenProMinute = 60;
	static final byte minuteMax = 59;
	static final byte minutenProStunde = 60;
	static final byte stundeMax = 23;
	static final byte stundenProTag = 24;
	static final byte stellenWochentagsbezeichnungMax = 2;
	static final byte anzahlTageProWoche = 7;
	static final byte stellenAlterMax = 9;
	/**
	 * Day number 1 falls on Montag; wochentag builds on this.
	 */
	static final byte wochentagFuerTagNrEins = 1;
	static final int millisekundenProSekunde = 1000;
	static final int millisekundenProMinute = millisekundenProSekunde * sekundenProMinute;
	static final int millisekundenProStunde = millisekundenProMinute * minutenProStunde;
	/**
	 * 1000 * 60 * 60 * 24 = 86,400,000, which still fits an int.
	 */
	static final int millisekundenProTag = millisekundenProStunde * stundenProTag;
	static final byte stellenFuerJahrMax = 9;
	static final byte monatMitEinemTagMehrImSchaltjahr = 2;
	static final byte stellenFuerTagBzwMonatMax = 2;
	static final byte stellenFuerStundeMin = 1;
	static final byte stellenFuerStundeMax = 2;
	static final byte stellenKalenderdatenMax = 34;
	static final byte mindestStellenzahlFuerAuffuellenMitFuehrendenNullen_BeiTagBzwMonat = 0;
	/**
	 * Highest n accepted for the n-th weekday of a month in typed input.
	 */
	static final byte nterWochentagImMonatMax = 4;
	static final byte Januar = +1;
	static final byte Februar = +2;
	static final byte Maerz = +3;
	static final byte April = +4;
	static final byte Mai = +5;
	static final byte Juni = +6;
	static final byte Juli = +7;
	static final byte August = +8;
	static final byte September = +9;
	static final byte Oktober = +10;
	static final byte November = +11;
	static final byte Dezember = +12;
	static final byte Montag = +1;
	static final byte Dienstag = +2;
	static final byte Mittwoch = +3;
	static final byte Donnerstag = +4;
	static final byte Freitag = +5;
	static final byte Samstag = +6;
	static final byte Sonntag = +7;
	/**
	 * Paydays are moved back over days whose weekday number is above this one.
	 */
	static final byte letzterBankWochentag = Freitag;
	/**
	 * Column indexes into FeiertageFestOderBerechenbar and SondertageNichtBerechenbar; column 2
	 * holds a day for fixed rows and an offset in days for computed rows, which is why two names
	 * share it.
	 */
	static final byte Spalte_Kategorie = (+1);
	static final byte Spalte_Tag = (+2);
	static final byte Spalte_TagOderAbstand = (+2);
	static final byte Spalte_Monat = (+3);
	static final byte Spalte_Jahr = +4;
	static final byte JedesJahrGleichesDatum = 0;
	static final byte NachTag = 1;
	static final byte NachMonat = 2;
	static final byte NachWochentag = 3;
	/**
	 * Value stored in saGesetzlichFuerFeiertage for a legal holiday; non-legal ones get 0.
	 */
	static final byte MerkerGesetzlich = 1;
	/**
	 * Category codes for column 1: codes 1 and 2 name a base day to which the row's offset is
	 * added, codes 3 to 5 give the day directly and their rows carry no offset.
	 */
	static final byte A_Ostersonntag = (+1);
	static final byte A_VierterAdvent = (+2);
	static final byte A_LetzterSonntagImMaerz = (+3);
	static final byte A_ErsterSonntagImOktober = (+4);
	static final byte A_LetzterSonntagImOktober = (+5);
	// Spalten in kalenderdaten
	static final byte Tag = (+1);
	/**
	 * Column indexes of kalenderdaten; column 0 stays unused.
	 */
	static final byte Monat = +2;
	static final byte Jahr = +3;
	static final byte JahrInDerVergangenheit = +4;
	static final byte TagNr = +5;
	static final byte Stunde = +6;
	static final byte Minute = +7;
	/**
	 * Codes index BezeichnungSondertag and fill column 1 of SondertageNichtBerechenbar.
	 */
	static final byte S_Fruehlingsanfang = +1;
	static final byte S_Sommeranfang = +2;
	static final byte S_Herbstanfang = +3;
	static final byte S_Winteranfang = +4;
	static final byte S_ErsterSchultag = +5;
	static final byte S_LetzterSchultag = +6;
	/**
	 * 2 + 1 + 2 + 1 + 9 = 15 characters for day, separator, month, separator and year.
	 */
	static final int laenge_Datum = stellenFuerTagBzwMonatMax+1+stellenFuerTagBzwMonatMax+1+stellenFuerJahrMax;
	/**
	 * Indexed by the weekday number 1 to 7; slot 0 is empty so no shift is needed.
	 */
	static final String wochentagsbezeichnung[] =
	{ 
		"", "Mo", "Di", "Mi", "Do", "Fr", "Sa", "So"
	};
	static String monatsBezeichnung[] =
	{
		"", "Jan", "Feb", "Mrz", "Apr", "Mai", "Jun", "Jul", "Aug", "Sep", "Okt", "Nov", "Dez"
	};
	// Kalenderarten (Zeilen in kalenderdaten)
	static final byte Aktuell = 1;
	static final byte Eingabe = 2;
	static final byte ResulEingabe = 3;
	static final byte Neu = 4;
	static final byte Vorhanden = 5;
	static final byte ZeileListe = 6;
	/**
	 * Row 7, used as work row while the holiday list is built; the scratch rows follow as rows 8
	 * and 9.
	 */
	static final byte Feiertage = (byte)(ZeileListe + 1);
	/**
	 * Star positions 4 and 5 mark payday rows; formatting treats any position of 4 or more as a
	 * payday.
	 */
	static final byte FUER_NaechstenZahltag = 4;
	static final byte FUER_UebernaechstenZahltag = 5;
	static final byte FUER_ZahltagMin = FUER_NaechstenZahltag;
	/**
	 * Filled by the analysis of n-th-weekday input with the two digit characters after the star.
	 */
	static byte ZWEITESzusaetzlichesZiffernzeichenHinterStern_InZeifoFuerListe_BeiArtZeileListe = 0;
	/**
	 * Set by each analysis when the input began with a single star.
	 */
	static boolean fuehrenderSternWARvorhandenSonstKeine;
	static byte ERSTESzusaetzlichesZiffernzeichenHinterStern_InZeifoFuerListe_BeiArtZeileListe = 0;
	/**
	 * Character codes filled by init; they are 0 until then and again after init_0.
	 */
	static byte zZeichenDatum = 0;
	static byte zZeichenJedes = 0;
	static byte zTrennzeichenUhrzeit = 0;
	/**
	 * Set by the analysis for list rows: 1 star after the day, 2 after the month, 3 with a
	 * weekday, 4 or 5 for paydays; 0 means none.
	 */
	static byte positionFuerStern_InZeifoFuerListe_BeiArtZeileListe = 0;
	static long msec_0 = 0;
	/**
	 * When positive and the log is being read, tagNr(Aktuell) returns this instead of the stored
	 * day number.
	 */
	static int tagNrImProtokoll = 0;
	static final byte kalendertypMax = 7;
	static final byte kalenderartMax = 9;
	/**
	 * Date of the last clock update, compared with the clock to detect a new day.
	 */
	static int tagAktuell = 0;
	static int monatAktuell = 0;
	static int jahrAktuell = 0;
	static int stundeAktuell = 0;
	static int minuteAktuell = 0;
	static int sekundeAktuell = 0;
	/**
	 * Day number for which the holiday list was last built.
	 */
	static int tagNrBeiLetztem_initialisiereFeiertage = 0;	
	/**
	 * Text area of five characters for the current time, allocated by init.
	 */
	static int zf_Uhrzeit = 0;
	static int tagNr_ErsterTag_Msec = 0;
	static final boolean beiKalenderProbeweise_TagNrEins_Msec_berechnen = false; 
	/**
	 * Digits 8 and 9, just past Sonntag, select the next and the one-after-next payday.
	 */
	static final byte pseudoWochentagsziffer_min = 8;
	static final byte pseudoWochentagsziffer_max = 9;	
	static final byte naechsterZahltag = 8;
	static final byte uebernaechsterZahltag = 9;
	/**
	 * Results of the last payday search: days until it and whether it falls today.
	 */
	static int anzahlTageBisZahltag = 0;                  	
	static boolean zahltagIstHEUTE = false;
	/**
	 * Record whether the last parsed date had a year or a month typed.
	 */
	static boolean jahrStehtInZf = false;
	static boolean monatStehtInZf = false;	
	static final String s_BeweglicherFerientag = "Beweglicher Ferientag";
	static final String strZAHLTAG = "ZAHLTAG";
	static final String strUEBERNAE = "ÜBERnä.";
	static final String strNAE = "NÄ.";
	static final String strKW = "W";
	static final String strHEUTE = "HEUTE!";
	/**
	 * Number of characters written in front of a list row whose date has passed.
	 */
	static final byte anzahlStricheBeiVeraltetemDatum = 3;
	static final int jahr_Fest = 2015;
	static final byte tag_Fest = 22;
	static final byte monat_Fest = 7;
	static final int stunde_fest = 9;
	static final int minute_fest = 0;
	static final int sekunde_fest = 0;

	
	/**
	 * Indexed by month 1 to 12 for a common year; slot 0 is 0 so the cumulative sum starts at 0.
	 */
	static final byte[] anzahlTageProMonat = 
	{	
		0,
		31,
		28,
		31,
		30,
		31,
		30,
		31,
		31,
		30,
		31,
		30,
		31,
	};
	  
	
	/**
	 * Holiday ids 1 to 34 index both Feiertagsbezeichnung and the rows of
	 * FeiertageFestOderBerechenbar, so all three must stay in the same order; Karfreitag is 2 and
	 * Ostersonntag Neujahr + 2 = 3.
	 */
	static final byte Neujahr = 		 (byte)(                   + 1);
	static final byte Karfreitag =       (byte)(          	       +2);
	static final byte Ostersonntag =     (byte)(Neujahr          + 2);
	static final byte Ostermontag =      (byte)(Ostersonntag		   +1);
	static final byte Maifeiertag = 	 (byte)(Ostermontag      + 1);
	static final byte ChristiHimmelfahrt = (byte)(Maifeiertag   + 1);
	static final byte Pfingstsonntag =   (byte)(ChristiHimmelfahrt  + 1);
	static final byte Pfingstmontag =    (byte)(Pfingstsonntag	   +1);
	static final byte Fronleichnam =     (byte)(Pfingstmontag    + 1);
	static final byte TagDerDeutschenEinheit = (byte)(Fronleichnam     + 1);
	static final byte Heiligabend = (byte)(TagDerDeutschenEinheit       + 1);
	static final byte Weihnachten = (byte)(Heiligabend      + 1);
	static final byte ZweiterWeihnachtstag = 	 (byte)(Weihnachten      + 1);
	static final byte Silvester = (byte)(ZweiterWeihnachtstag    + 1);
	// Feiertage bis einschliesslich Silvester gelten als gesetzlich
	static final byte FeiertageGesetzlichMax = Silvester;
	/**
	 * Ids from 15 on are listed but not legal holidays.
	 */
	static final byte HeiligeDreiKoenige = 		 (byte)(FeiertageGesetzlichMax   + 1);
	static final byte Valentinstag = 		 (byte)(HeiligeDreiKoenige      + 1);
	static final byte Weiberfastnacht = 		 (byte)(Valentinstag      + 1);
	static final byte Rosenmontag = 		 (byte)(Weiberfastnacht      + 1); 
	static final byte Fastnacht = 		 (byte)(Rosenmontag      + 1); 
	static final byte Aschermittwoch = (byte)(Fastnacht     + 1);
	static final byte BeginnSommerzeit = (byte)(Aschermittwoch      + 1);
	static final byte BeweglicherFerientag_nach_ChristiHimmelfahrt = (byte)(BeginnSommerzeit + 1);
	static final byte BeweglicherFerientag_nach_Fronleichnam = (byte)(BeweglicherFerientag_nach_ChristiHimmelfahrt + 1);
	static final byte Erntedankfest = (byte)(BeweglicherFerientag_nach_Fronleichnam+ 1);
	static final byte EndeSommerzeit = (byte)(Erntedankfest + 1);
	static final byte Reformationstag = (byte)(EndeSommerzeit + 1);
	static final byte Allerheiligen = (byte)(Reformationstag + 1);
	
	static final byte Volkstrauertag = (byte)(Allerheiligen + 1);
	static final byte BussUndBettag = (byte)(Volkstrauertag + 1);
	static final byte Totensonntag = (byte)(BussUndBettag + 1);

	static final byte ErsterAdvent = (byte)(Totensonntag + 1);                         
	static final byte ZweiterAdvent = (byte)(ErsterAdvent + 1);
	static final byte DritterAdvent = (byte)(ZweiterAdvent +1);
	static final byte VierterAdvent = (byte)(DritterAdvent +1);
	/**
	 * Last id, 34, bounds the holiday loop in initialisiereFeiertage.
	 */
	static final byte FeiertageMax = VierterAdvent;
	
	// Kalenderarten fuer interne Zwischenrechnungen
	static final byte Intern1 = (byte)(Feiertage +  1);
	static final byte Intern2 = (byte)(Intern1    + 1);
	/**
	 * Stack of scratch rows handed out by holeArtIntern; slot 0 stands for none lent.
	 */
	static final byte artenIntern[] =
	{
		0,
		Intern1,
		Intern2,		
	}; 

	/**
	 * 3 - 1 = 2, so at most two scratch rows can be lent at the same time.
	 */
	static final byte stufeInternMax = (byte)(artenIntern.length-1);
	/**
	 * Number of scratch rows currently lent.
	 */
	static byte stufeIntern = 0;


	/**
	 * Same order as the holiday ids; both movable days share one label.
	 */
	static final String Feiertagsbezeichnung[] =
	{
		"", "Neujahr",
		"Karfreitag", "Ostersonntag", "Ostermontag", "Maifeiertag",
		"Christi Himmelfahrt", "Pfingstsonntag", "Pfingstmontag", 
		"Fronleichnam",
		"Tag der deutschen Einheit", "Heiligabend", "Erster Weihnachtstag", "Zweiter Weihnachtstag",
		"Silvester",
		"Heilige Drei Könige",
		"Valentinstag",
		"Weiberfastnacht",
		"Rosenmontag", "Fastnacht", "Aschermittwoch", "Beg. So-Zeit (+1)", 
		s_BeweglicherFerientag, s_BeweglicherFerientag,
		"Erntedankfest", "Ende So-Zeit (-1)", "Reformationstag", 	    
		"Allerheiligen",
		"Volkstrauertag", "Buß- und Bettag", "Totensonntag",
		"1. Advent", "2. Advent", "3. Advent", "4. Advent",
	};
	
	
	// Spalten: [1] Kategorie (0 = festes Datum), [2] Tag bzw. Abstand in Tagen, [3] Monat
	static final byte FeiertageFestOderBerechenbar[][] =
	{ 									                               
	   { 0 },
	{ 0, 0, 1, Januar },
	{ 0, A_Ostersonntag, -2 },
	{ 0, A_Ostersonntag, 0 },
	{ 0, A_Ostersonntag, 1 },
	{ 0, 0, 1, Mai },
	{ 0, A_Ostersonntag, 39 },
	{ 0, A_Ostersonntag, 49 },
	{ 0, A_Ostersonntag, 50 },
	{ 0, A_Ostersonntag, 60 },
	{ 0, 0, 3, Oktober },
	{ 0, 0, 24, Dezember },
	{ 0, 0, 25, Dezember },
	{ 0, 0, 26, Dezember },
	{ 0, 0, 31, Dezember },
	{ 0, 0, 6, Januar },
	{ 0, 0, 14, Februar },
	{ 0, A_Ostersonntag, -52 },
	{ 0, A_Ostersonntag, -48 },
	{ 0, A_Ostersonntag, -47 },
	{ 0, A_Ostersonntag, -46 },
	{ 0, A_LetzterSonntagImMaerz },
	{ 0, A_Ostersonntag, 40 },
	{ 0, A_Ostersonntag, 61 },
	{ 0, A_ErsterSonntagImOktober },
	{ 0, A_LetzterSonntagImOktober },
	{ 0, 0, 31, Oktober },
	{ 0, 0, 1, November },
	{ 0, A_VierterAdvent, -35 },
	{ 0, A_VierterAdvent, -32 },
	{ 0, A_VierterAdvent, -28 },
	{ 0, A_VierterAdvent, -21 },
	{ 0, A_VierterAdvent, -14 },
	{ 0, A_VierterAdvent, -7 },
	{ 0, A_VierterAdvent, 0 },
	};
	
	/**
	 * Indexed by the S_ codes; slot 0 is empty.
	 */
	static final String BezeichnungSondertag[] = 
	{
		"", "Frühlingsanfang", "Sommeranfang", "Herbstanfang",  "Winteranfang", "Erster Schultag", "Letzter Schultag" 
	};
	
	// Spalten: [1] Kategorie, [2] Tag, [3] Monat, [4] Jahr
	static final int SondertageNichtBerechenbar[][] = 
	{
		{ 0 },
		{ 0, S_ErsterSchultag, 12, 1, 2015 },
		{ 0, S_Fruehlingsanfang, 20, 3, 2015 },
		{ 0, S_LetzterSchultag, 27, 3, 2015 },
		{ 0, S_ErsterSchultag, 13, 4, 2015 },
		{ 0, S_Sommeranfang, 21, 6, 2015 },
		{ 0, S_LetzterSchultag, 24, 7, 2015 },
		{ 0, S_ErsterSchultag, 7, 9, 2015 },
		{ 0, S_Herbstanfang, 23, 9, 2015 },
		{ 0, S_LetzterSchultag, 16, 10, 2015 },
		{ 0, S_ErsterSchultag, 2, 11, 2015 },
		{ 0, S_LetzterSchultag, 22, 12, 2015 },
		{ 0, S_Winteranfang, 22, 12, 2015 },
		{ 0, S_ErsterSchultag, 11, 1, 2016 },
		{ 0, S_Fruehlingsanfang, 20, 3, 2016 },
		{ 0, S_LetzterSchultag, 24, 3, 2016 },
		{ 0, S_ErsterSchultag, 11, 4, 2016 },
		{ 0, S_Sommeranfang, 21, 6, 2016 },
		{ 0, S_LetzterSchultag, 15, 7, 2016 },
		{ 0, S_ErsterSchultag, 29, 8, 2016 },
		{ 0, S_Herbstanfang, 22, 9, 2016 },
		{ 0, S_LetzterSchultag, 14, 10, 2016 },
		{ 0, S_ErsterSchultag, 31, 10, 2016 },
		{ 0, S_LetzterSchultag, 21, 12, 2016 },
		{ 0, S_Winteranfang, 21, 12, 2016 },
	};
	
		
	// Ab BeginnjahrFuerFeiertage: [1] Tag, [2] Monat des Ostersonntags
	static final byte OstersonntagsTagMonatAbBeginnjahr[][] =
	{
	 { 0 },
	 { 0, 1, 4 },
	 { 0, 1, 4 },
	 { 0, 1, 4 },
	 { 0, 1, 4 },
	 { 0, 1, 4 },
	 { 0, 1, 4 },
	 { 0, 4, 4 },
	 { 0, 24, 4 },
	 { 0, 8, 4 },
	 { 0, 31, 3 },
	 { 0, 20, 4 },
	 { 0, 5, 4 },
	 { 0, 27, 3 },
	 { 0, 16, 4 },
	 { 0, 1, 4 },
	 { 0, 21, 4 },
	 { 0, 12, 4 },
	};
	
	/**
	 * Parallel to schaltjahresturnusse_sindKEINE: entry i is a cycle length, and the flag says
	 * whether years on that cycle are not leap years.
	 */
	static final int schaltjahresturnusse_anzahlJahre[] = 
	{
		0, 4, 100, 400,
	};
	static final boolean schaltjahresturnusse_sindKEINE[] =
	{		
		false, false, true, false, 
	};

	/**
	 * Day in month 1 of the Monday that starts week 2, per year from AktuellesJahrFuerKW; 0 means
	 * not stored.
	 */
	static Sa saTage_Montag_KW_2 = new Sa(); 
	/**
	 * Parallel lists filled by arbeiteFeiertagEin: day number, legal flag (holidays only), date
	 * text node and label text node.
	 */
	static Sa saTagNrnFuerFeiertage = new Sa();
	static Sa saGesetzlichFuerFeiertage = new Sa();
	static Sa saKnotenNrnFuerFeiertage_Datum = new Sa();
	static Sa saKnotenNrnFuerFeiertage_Bezeichnung = new Sa();
	/**
	 * Entry i is the number of days in months 1 to i of a common year; filled by init.
	 */
	static int anzahlTageProMonatKUMULIERT[] = new int[13];
	
	// Zeile = Kalenderart, Spalte = Tag, Monat, Jahr, JahrInDerVergangenheit, TagNr, Stunde, Minute
	static int kalenderdaten[][] = new int[10][8];

	/**
	 * Scans the holiday day numbers in list order and lets the first match decide: true only if
	 * that entry is flagged MerkerGesetzlich. Special days are appended after all holidays and add
	 * no flag, so the flag list lines up with the holiday entries at the front.
	 */
	static boolean istFeiertag(int tNr) throws Ausnahme
	{
		boolean istFeiertag = false;
		
		int anzahlFeiertage = saTagNrnFuerFeiertage.laenge();
		 
		for ( int i = 1; i <= anzahlFeiertage; i++ )
		{
			if ( tNr == saTagNrnFuerFeiertage.wertAn(i) )
			{
				if ( saGesetzlichFuerFeiertage.wertAn(i) == MerkerGesetzlich )
					istFeiertag = true;
				else
					istFeiertag = false;
				break;
			}
		}
		
		return istFeiertag;
	}
	/**
	 * Lends the next scratch row; a third request while two are out throws. Each caller must
	 * return the row with gibFreiArtIntern before a row lent earlier is returned.
	 */
	static byte holeArtIntern() throws Ausnahme
	{
		if( stufeIntern == stufeInternMax )
		{
			throw new Ausnahme( className, "stufeIntern == InternMax", (byte) 2 );
		}
		
		stufeIntern++;
		return artenIntern[stufeIntern];
	}

	/**
	 * Accepts only the row lent last; returning out of order or when none is lent throws, keeping
	 * the depth counter and the rows in step.
	 */
	static void gibFreiArtIntern( final byte art ) throws Ausnahme
	{
		if ( stufeIntern == 0   ||    art != artenIntern[stufeIntern]  )
		{
			throw new Ausnahme( className, "Fehler in gibFreiArtIntern", (byte) 2 );
		}
	
		stufeIntern--;
	}

	/**
	 * Finds the day number of the nearest given weekday on or before the date (anOderVor true) or
	 * on or after it (false). The date's day number and weekday come from a scratch row that is
	 * returned before the loop, since the stepping needs only plain numbers; at most six steps are
	 * taken. Example: a date on wochentag 3 seeking Sonntag backwards steps to 2, 1, then wraps to
	 * 7, giving the day number minus 3.
	 */
	static int tagNrFuerWochentagAnOderVorBzwNachDatum( final byte wochentagAnVorNach, final byte tag, final byte monat, final int jahr, final boolean anOderVor ) throws Ausnahme
	{
		byte art = holeArtIntern();
		setzeDatum( art, tag, monat, jahr );			
		berechneTagNrAusTagMonatJahr(art);
		int tagNr = tagNr( art );
		byte wochentag = wochentag( art );
		
		gibFreiArtIntern(art);
		
		while ( wochentag != wochentagAnVorNach )
		{
			byte delta = (anOderVor) ? (byte) -1 : (byte) 1;
			
			tagNr += delta;
			wochentag += delta;
			
			if ( wochentag < 1 )
				wochentag = 7;
			else if ( wochentag > 7 )
				wochentag = 1;			
		}
		
		return tagNr;
	}
	
	static int tagNrFuerSonntagAnOderVorDatum( final byte tag, final byte monat, final int jahr ) throws Ausnahme
	{
		return tagNrFuerWochentagAnOderVorBzwNachDatum( Sonntag, tag, monat, jahr, true );
	}	
	
	/**
	 * Starts from the month's last day, with February lengthened in leap years, and steps back to
	 * a Sunday.
	 */
	static int tagNrLetzterSonntagIm( final byte monat, final int jahr ) throws Ausnahme
	{
		byte tag = anzahlTageProMonat( monat, jahr );
		return tagNrFuerSonntagAnOderVorDatum( tag, monat, jahr );
	}

	/**
	 * Appends one entry to the parallel holiday lists: day number, for a numbered holiday a legal
	 * flag, a node with the date text and a node with the label. A nonzero nrFeiertagOderNull
	 * picks the label from Feiertagsbezeichnung and marks ids up to Silvester as legal; zero means
	 * a special day labelled from BezeichnungSondertag by its S_ code, with no flag added.
	 */
	static void arbeiteFeiertagEin ( final int nrFeiertagOderNull, final int tagNrFeiertag, final byte tag, final byte monat, final int jahr, final boolean istSonntag, final byte wennNrFeiertagNull_dann_kategorie_S ) throws Ausnahme
	{
		boolean gesetzlich;
		
		saTagNrnFuerFeiertage.fuegeHinzu( tagNrFeiertag );
		
		if( nrFeiertagOderNull > 0 )
		{
			gesetzlich = ( nrFeiertagOderNull <= FeiertageGesetzlichMax ) ? true : false;
			saGesetzlichFuerFeiertage.fuegeHinzu( gesetzlich ? MerkerGesetzlich : 0 );
		}
		
		// The date text is day, separator, month, separator, year, which laenge_Datum is sized to
		// hold.
		int datum = p.holeBereichUndSetzeLaengeAufNull( laenge_Datum );
		p.leereZeifo( datum );
		p.haengeZahlAnZeifoAn( tag, datum, 0 );
		p.fuegeZuZeifoHinzu( datum, zZeichenDatum, 0 );
		p.haengeZahlAnZeifoAn( monat, datum, 0 );
		p.fuegeZuZeifoHinzu( datum, zZeichenDatum, 0 );
		p.haengeZahlAnZeifoAn( jahr, datum, 0 );
		int nr2 = Ba.initialisiereKnotenUndSetzeWert( datum );
		saKnotenNrnFuerFeiertage_Datum.fuegeHinzu( nr2 );
		
		String sBezeichnung = ( nrFeiertagOderNull > 0 ) ? Feiertagsbezeichnung[nrFeiertagOderNull] : BezeichnungSondertag[wennNrFeiertagNull_dann_kategorie_S];
		// Room for the label plus four characters; a label that would exceed the program's text
		// length limit throws before its area is taken.
		int laenge = p.meineLaenge( sBezeichnung ) + 3  + 1;
		
		if ( laenge > p.laengeZeichenfolgeMax )
			throw new Ausnahme(className, "laenge > laengeZeichenfolgeMax", (byte) 2 );
		
		int zfResul = p.holeBereichUndSetzeLaengeAufNull( laenge );
		p.leereZeifo( zfResul );
		p.fuegeZuZeifoHinzu( zfResul, Z.zLeer(), 0 );
		p.haengeStringAnZeifoAn( sBezeichnung, zfResul ); 
		int nr3 = Ba.initialisiereKnotenUndSetzeWert( zfResul );
		
		saKnotenNrnFuerFeiertage_Bezeichnung.fuegeHinzu( nr3 );
	}
	
	/**
	 * Rebuilds the holiday lists for the current and the next year, keeping only days from today
	 * on, then adds the listed special days from today on. Row Feiertage is the work row, while
	 * the Sunday helpers borrow scratch rows. Each date becomes a day number so that the
	 * comparison with today and later lookups by istFeiertag work on plain integers.
	 */
	static void initialisiereFeiertage() throws Ausnahme
	{
		saTagNrnFuerFeiertage.leere();
		saGesetzlichFuerFeiertage.leere();
		 
		saKnotenNrnFuerFeiertage_Datum.leere();
		saKnotenNrnFuerFeiertage_Bezeichnung.leere();

		int jahr = jahr(Aktuell);
		
		int tagNrAktuell = tagNr(Aktuell);

		byte art = Feiertage;
		
		int tagnr;
		byte tag;
		byte monat;
			
		// aktuelles und folgendes Jahr
		while ( true )
		{		
			final byte kategorie_S = 0;
			
			// Easter table row for the year: BeginnjahrFuerFeiertage maps to row 1, the next year
			// to row 2. A year outside the table ends the whole method, so the special days below
			// are then not added either.
			int jahrTab = jahr - BeginnjahrFuerFeiertage + 1;

			if ( jahrTab < 1 || jahrTab > p.meineArrayLaenge(OstersonntagsTagMonatAbBeginnjahr, 1) )
				return;
			
			setzeTag   ( art,  OstersonntagsTagMonatAbBeginnjahr[jahrTab][1]);
			setzeMonat ( art,  OstersonntagsTagMonatAbBeginnjahr[jahrTab][2]);
			setzeJahr  ( art,  jahr );
			berechneTagNrAusTagMonatJahr(art);
			int tagNrFuerOstersonntag = tagNr(art);
			
			
			// The fourth Advent is the Sunday on or before the day and month in the Heiligabend
			// row; the Advent-related days are offsets back from it.
			int tagNrFuerVierterAdvent = tagNrFuerSonntagAnOderVorDatum(FeiertageFestOderBerechenbar[Heiligabend][Spalte_Tag], FeiertageFestOderBerechenbar[Heiligabend][Spalte_Monat], jahr);

			// These Sunday rules use no offset: Sommerzeit begins and ends on the last Sundays of
			// March and October, and Erntedankfest is the first Sunday on or after the first of
			// October.
			int tagNrFuerLetzterSonntagImMaerz = tagNrLetzterSonntagIm(Maerz, jahr);
			int tagNrFuerErsterSonntagImOktober = tagNrFuerWochentagAnOderVorBzwNachDatum( Sonntag, (byte) 1, Oktober, jahr, false );
			int tagNrFuerLetzterSonntagImOktober = tagNrLetzterSonntagIm(Oktober, jahr);
			
			int tagNrBasisFuerBerechnung;
			
			for (  int i = 1; i <= FeiertageMax; i++ )
			{
				// Column 1 separates fixed rows (0), which give day and month, from computed rows,
				// which give a category and usually an offset.
				final byte kategorie_A = FeiertageFestOderBerechenbar[i][Spalte_Kategorie]; 
				
				if ( kategorie_A == 0 )
				{
					final byte tag_Monat[] = FeiertageFestOderBerechenbar[i];
					tag    = tag_Monat[Spalte_Tag];
					monat  = tag_Monat[Spalte_Monat];
					setzeTag( art, tag );
					setzeMonat( art, monat );
					berechneTagNrAusTagMonatJahr(art);
					tagnr = tagNr(art);
				}
				else
				{
					tagNrBasisFuerBerechnung = 0;
					tagnr = 0;
					
					switch ( kategorie_A )
					{
						case A_Ostersonntag: tagNrBasisFuerBerechnung = tagNrFuerOstersonntag; break;
						case A_VierterAdvent: tagNrBasisFuerBerechnung = tagNrFuerVierterAdvent; break;
						case A_LetzterSonntagImMaerz: tagnr = tagNrFuerLetzterSonntagImMaerz; break;
						case A_ErsterSonntagImOktober: tagnr = tagNrFuerErsterSonntagImOktober; break;
						case A_LetzterSonntagImOktober: tagnr = tagNrFuerLetzterSonntagImOktober; break;
						default: break;
					}
					
					// Only Easter and fourth-Advent rows reach this with tagnr still 0; the three
					// Sunday categories set tagnr directly, and their rows are too short to be
					// read at the offset column.
					if ( tagnr == 0 )
						tagnr = tagNrBasisFuerBerechnung + FeiertageFestOderBerechenbar[i][Spalte_TagOderAbstand]; 
					
					// Computed holidays go from day number back to day and month so the date text
					// can be built; fixed ones went the other way.
					setzeTagNr( art, tagnr);
					berechneTagMonatJahrAusTagNr(art, false);
					tag = tag( art );
					monat = monat( art );
				}
				
				// Holidays before today are dropped, so the current year's past holidays never
				// enter the lists.
				if ( tagnr >= tagNrAktuell )
				{
					boolean istSonntag = (wochentag( art ) == Sonntag) ? true : false; 
					arbeiteFeiertagEin( i, tagnr, tag, monat, jahr, istSonntag, kategorie_S );
				}
				
				tagNrBeiLetztem_initialisiereFeiertage = tagNrAktuell;
			}	

			// The first pass handles the current year and moves on; after the second pass the year
			// differs from the current one and the loop ends.
			if ( jahr != jahr( Aktuell) )
				break;

			jahr++;
		} 
		
		
		// Special days carry their own year, so each one is compared with today regardless of the
		// two-year loop.
		int nMaxSonder = p.meineArrayLaenge(SondertageNichtBerechenbar, Spalte_Kategorie);             
		
		for ( int i = 1; i <= nMaxSonder; i++ )
		{								
			tag    = (byte)SondertageNichtBerechenbar[i][Spalte_Tag];
			monat  = (byte)SondertageNichtBerechenbar[i][Spalte_Monat];
			jahr   =       SondertageNichtBerechenbar[i][Spalte_Jahr];
			
			setzeTag( art, tag );
			setzeMonat( art, monat );
			setzeJahr( art, jahr );
			
			berechneTagNrAusTagMonatJahr(art);
			tagnr = tagNr(art);
			if ( tagnr >= tagNrAktuell )
			{
				byte kategorie_S = (byte)SondertageNichtBerechenbar[i][Spalte_Kategorie];
				boolean istSonntag = (wochentag( art ) == Sonntag) ? true : false; 
				arbeiteFeiertagEin( 0, tagnr, tag, monat, jahr, istSonntag, kategorie_S );
			}																															
		}
	}
	
	/**
	 * Prepares the calendar once p is set: allocates the five-character time text, fixes the
	 * separator characters, fills the cumulative month table and reads the clock into the current
	 * row. The table must be ready before the final call, which converts today's date to a day
	 * number with it.
	 */
	static void init() throws Ausnahme
	{	
		zf_Uhrzeit = p.holeBereichUndSetzeLaengeAufNull( 4 + 1 );
		     
		zZeichenDatum = Z.zPunkt();
		zZeichenJedes = Z.zStern();
		zTrennzeichenUhrzeit = Z.zPunkt();
				
		for ( int i = 1; i <= monateMax; i++  )
		{
			// Running sum of common-year month lengths: entry 1 is 31, entry 2 is 59, entry 12 is
			// 365; leap days are added separately.
			anzahlTageProMonatKUMULIERT[i] = anzahlTageProMonatKUMULIERT[i-1] + anzahlTageProMonat[i]; 
		}
		
		// With the cached date still 0, the date counts as changed and the current row gets
		// today's day number.
		ggfsAktualisiereKalenderdaten( true, false, false);
	}
		
	static void setzeTag( final byte art, final int tag )
	{
		kalenderdaten[art][Tag] = tag;		
	}
	
	/**
	 * Rows hold ints; day and month are narrowed to byte and stay far below its limit.
	 */
	static byte tag( final byte art  )
	{
		return (byte) kalenderdaten[art][Tag];		
	}

	static void setzeMonat( final byte art, final int monat )
	{
		kalenderdaten[art][Monat] = monat;		
	}
	
	static byte monat( final byte art )
	{
		return (byte) kalenderdaten[art][Monat];
	}

	static void setzeJahr( final byte art, final int jahr )
	{
		kalenderdaten[art][Jahr] = jahr;		
	}
	
	static int jahr( final byte art  )
	{
		return kalenderdaten[art][Jahr];		
	}


	static void setzeJahrInDerVergangenheit( final byte art, final int jahrInDerVergangenheit )
	{
		kalenderdaten[art][JahrInDerVergangenheit] = jahrInDerVergangenheit;		
	}
	
	static int jahrInDerVergangenheit( final byte art  )
	{
		return kalenderdaten[art][JahrInDerVergangenheit];		
	}

	static void setzeTagNr( final byte art, final int tagNr )
	{
		kalenderdaten[art][TagNr] = tagNr;		
	}		
	
	
	/**
	 * During log reading every calculation relative to today runs against the day stored with the
	 * log.
	 */
	static int tagNr( final byte art )
	{
		// beim Einlesen des Protokolls gilt der dort gespeicherte Tag als aktueller Tag
		if ( art == Aktuell && tagNrImProtokoll > 0 )
		{
			if ( p.einlesenIstImGang( 2 ) )
				return tagNrImProtokoll;
		}
		
		return kalenderdaten[art][TagNr];
	}
	
	static void setzeStunde( final byte art, final int stunde )
	{
		kalenderdaten[art][Stunde] = stunde;		
	}
	
	static int stunde( final byte art )
	{
		return kalenderdaten[art][Stunde];		
	}

	static void setzeMinute( final byte art, final int minute )
	{
		kalenderdaten[art][Minute] = minute;		
	}
	
	static int minute( final byte art )
	{
		return kalenderdaten[art][Minute];		
	}

	
	/**
	 * Walks the cycle table from its last entry down, so the longest cycle dividing the year
	 * decides: divisible by 400 is a leap year, otherwise by 100 is not, otherwise by 4 is.
	 * Example: 100 matches the 100 cycle, marked as no leap year, giving false; 8 matches only the
	 * 4 cycle, giving true.
	 */
	static boolean istSchaltjahr( final int jahr )
	{
		boolean ergebnis = false;
		int maxEintrag = p.meineArrayLaenge(schaltjahresturnusse_anzahlJahre);
		
		for ( int i = maxEintrag; i >= 1; i-- )
		{
			if ( jahr % schaltjahresturnusse_anzahlJahre[i] == 0 )
			{
				if ( ! schaltjahresturnusse_sindKEINE[i] )
					ergebnis = true;
				break;
			}						
		}

		return ergebnis;
	}
	
	
	static void setzeDatum( final byte art, final byte tag, final byte monat, final int jahr)
	{
		setzeTag( art, tag );
		setzeMonat( art, monat );
		setzeJahr( art, jahr );		
	}
	
	/**
	 * Days from the start of year 1 to the end of the given year: 365 per year, plus one per
	 * multiple of 4, minus one per multiple of 100, plus one per multiple of 400. Example: year 4
	 * gives 1460 + 1 = 1461; year 0 gives 0, which day number 1 builds on.
	 */
	static int anzahlTageBisEinschliesslichJahr( final int jahr )
	{
		int anzahlTage = jahr * 365;
		
		int anzahlTurnusse = p.meineArrayLaenge(schaltjahresturnusse_anzahlJahre);
		                           
		for ( int i = 1;  i <= anzahlTurnusse; i++ )
		{
			int n = jahr/schaltjahresturnusse_anzahlJahre[i];
			boolean minus = schaltjahresturnusse_sindKEINE[i];
			if ( minus )
				n = -n;

			anzahlTage += n;		
		}
		
		return anzahlTage;
	}
	
	
	/**
	 * Day number 1 is day 1 of month 1 in year 1. Adds the days of all earlier years, the
	 * common-year days of the earlier months, one leap day for months after February in a leap
	 * year, and the day. Example: day 1 of month 3 in year 1 gives 0 + 59 + 1 = 60.
	 */
	static void berechneTagNrAusTagMonatJahr( final byte art )
	{
		
		byte tag = tag(art);
		byte monat = monat(art);
		int jahr = jahr(art);
		
		int anzahlTage = 0;
		
		int jahrRichtigVorher = (jahr-1);
		
		anzahlTage = anzahlTageBisEinschliesslichJahr(jahrRichtigVorher);		
		boolean istSchaltjahr = istSchaltjahr(jahr);
		byte anzahlMonate = (byte)(monat-1);
		anzahlTage += anzahlTageProMonatKUMULIERT[anzahlMonate];
		
		if ( istSchaltjahr(jahr) && anzahlMonate >= monatMitEinemTagMehrImSchaltjahr )
			anzahlTage++;
		
		// In a common year a February day above 28 counts as the 28th, so a leap day given for
		// such a year does not run into March.
		if ( ! istSchaltjahr && monat == Februar )
		{
			byte anzahlTageWennKEINschaltjahr = anzahlTageProMonat[monatMitEinemTagMehrImSchaltjahr];
			
			if ( tag > anzahlTageWennKEINschaltjahr )
				tag = anzahlTageWennKEINschaltjahr;      
		}
		
		int tagNr = anzahlTage + tag;

		setzeTagNr( art, tagNr );		
	}

	
	/**
	 * Reads the system clock into the current row and the cached today fields. With the check flag
	 * set it only reports whether the date differs from the cache, updating just the hour and the
	 * cached time. Otherwise it stores hour and minute, recomputes the day number when the date
	 * changed or when forced, and returns false. During log reading nothing is touched and false
	 * is returned, so the log's day stays in force.
	 */
	static boolean ggfsAktualisiereKalenderdaten( final boolean beiInit, final boolean pruefenObDatumGeaendert_NurDannRueckgabeGueltig_SonstNichtsTun, final boolean tagNrAufJedenFallNeuBerechnen ) throws Ausnahme
	{
		boolean datumHatSichGeaendert;
		
		if ( p.einlesenIstImGang( 2 ) )
		{
			datumHatSichGeaendert = false;
		}
		else 
		{
			Calendar statischeDaten = Calendar.getInstance();
			int rohJahr = statischeDaten.get( Calendar.YEAR );
			// Calendar counts months from 0; the rows use 1 to 12.
			byte monat0bis11 = (byte) (statischeDaten.get( Calendar.MONTH ));
			byte monat = (byte)( monat0bis11+1 );
			byte tag = (byte)statischeDaten.get( Calendar.DAY_OF_MONTH );
			
			int stunde = (int) statischeDaten.get( Calendar.HOUR_OF_DAY );
			byte ampm =  (byte) statischeDaten.get( Calendar.AM_PM );
			
			// stundenImHalbtag is 23 / 2 + 1 = 12; a PM reading whose hour is 11 or lower gets it
			// added.
			final int stundenImHalbtag = stundeMax / 2 + 1;
			
			if ( ampm == Calendar.PM &&  stunde <= stundeMax / 2 )
			{
				stunde += stundenImHalbtag;
			}
			
			
			setzeStunde( Aktuell, stunde );
			int minute = statischeDaten.get( Calendar.MINUTE );
			int sekunde = statischeDaten.get( Calendar.SECOND );
			
			stundeAktuell  = stunde;
			minuteAktuell  = minute;		
			sekundeAktuell = sekunde;		
			
			
			byte art = Aktuell;
			
			// Any of day, month or year differing from the cache marks a new calendar day.
			datumHatSichGeaendert = (( tag != tagAktuell ) || ( monat != monatAktuell ) || ( rohJahr != jahrAktuell )) ? true : false;
						
			if ( pruefenObDatumGeaendert_NurDannRueckgabeGueltig_SonstNichtsTun ) 
			{
				p.einlesenIstImGang( 0 );
			}	
			else
			{
				if ( datumHatSichGeaendert || tagNrAufJedenFallNeuBerechnen )
				{
					tagAktuell = tag;
					monatAktuell = monat;
					jahrAktuell = rohJahr;
					
					setzeDatum( art, tag, monat, rohJahr );
					berechneTagNrAusTagMonatJahr(art);
				}
		
				setzeStunde( art, stunde ); 
				setzeMinute( art, minute );		
				
				tagNr( art );
				
				datumHatSichGeaendert = false;
			}
		}
			
		return datumHatSichGeaendert;
	}

	
	/**
	 * Weekday from the day number alone, with day number 1 on Montag: (1 + tagNr - 1) mod 7, where
	 * 0 becomes Sonntag. Example: day number 8 gives 1, a Montag; 14 gives 0, turned into 7. A
	 * zero day number is reported through programmierfehler.
	 */
	static byte wochentag( final byte art ) throws Ausnahme
	{
		int tagNr = tagNr( art );
		
		if ( tagNr == 0 )
		{
			p.programmierfehler("tagNr Null!"); 
		}
		byte wochentag = (byte) ((wochentagFuerTagNrEins+tagNr-1) % anzahlTageProWoche);
		if ( wochentag == 0 )
			wochentag = anzahlTageProWoche;
		return wochentag;
	}
	
	
	/**
	 * Appends the two-letter name for the row's weekday.
	 */
	static void haengeWochentagAnZeifoAn( final byte art, final int zf ) throws Ausnahme
	{
		byte wochentag = wochentag( art );
		
		p.haengeStringAnZeifoAn( wochentagsbezeichnung[ wochentag ], zf );		
	}

	
	/**
	 * Appends zLeer, strKW and the week number.
	 */
	static void haengeKalenderwocheAnZeifoAn( final byte kw, final int zf ) throws Ausnahme
	{
		p.fuegeZuZeifoHinzu( zf, Z.zLeer(), 0 );
		p.haengeStringAnZeifoAn( strKW, zf );
		p.haengeZahlAnZeifoAn( kw, zf, 0 );	
	}

	
	/**
	 * The current row never shows a star, so its position reads 0 even while an analysis of
	 * another row has set one.
	 */
	static byte positionFuerStern_InZeifoFuerListe_BeiArtZeileListe_Gueltig( final byte art )
	{
		return ( art != Aktuell ) ? positionFuerStern_InZeifoFuerListe_BeiArtZeileListe : 0; 
	}
	
	
	/**
	 * Writes the row's date as day, separator, month, separator, year, leaving out zero parts and,
	 * when monatUndJahrNurWennUngleichAktuell is set for a row other than the current one, month
	 * and year matching today. A star follows the day at position 1, or the month at position 2
	 * unless a past year is present. Example: a list row in today's month and year writes only the
	 * day and one separator.
	 */
	static void haengeTagMonatUndJahrAnZeifoAn( final byte art, final int zf, final boolean monatUndJahrNurWennUngleichAktuell, final boolean jahrInDerVergangenheit_istVorhanden  ) throws Ausnahme
	{
				
		if ( tag(art) != 0 )
		{
			p.haengeZahlAnZeifoAn( tag(art), zf, 0 );		
			p.fuegeZuZeifoHinzu( zf, zZeichenDatum, 0 );	
			if ( positionFuerStern_InZeifoFuerListe_BeiArtZeileListe_Gueltig( art ) == 1 )         
				p.fuegeZuZeifoHinzu( zf, zZeichenJedes, 0 );
		}
		
		boolean sternNachMonat = (positionFuerStern_InZeifoFuerListe_BeiArtZeileListe_Gueltig( art ) == 2 && ! jahrInDerVergangenheit_istVorhanden ) ? true : false;
		boolean bMonatJahrAufJedenFall = ( monatUndJahrNurWennUngleichAktuell && art != Aktuell ) ? false : true;
				
		boolean jahrIstNichtAktuell = (jahr(art) != jahr(Aktuell)) ? true : false;
		
		// True when month or year differs, since the same month in another year must still be
		// shown.
		boolean monatIstNichtAktuell = ! ((monat(art) == monat(Aktuell)) && ! jahrIstNichtAktuell) ? true : false; 
		
		// The month is also written whenever a star must follow it, even if it matches today.
		if ( monat(art) != 0 && ( bMonatJahrAufJedenFall || monatIstNichtAktuell || sternNachMonat ) ) 
		{
			p.haengeZahlAnZeifoAn( monat(art), zf, 0 );
			p.fuegeZuZeifoHinzu( zf, zZeichenDatum, 0 );
			
			if ( sternNachMonat )
				p.fuegeZuZeifoHinzu( zf, zZeichenJedes, 0 );
		}
		
		int jahr = jahr(art);
		if ( jahr != 0 && ( bMonatJahrAufJedenFall || jahrIstNichtAktuell ) )
		{
			p.haengeZahlAnZeifoAn( jahr(art), zf, 4 );
		}
	}

	
	/**
	 * True only for entries whose record number equals the program's pseudo record number, never
	 * for the list of last edited records and never while that pseudo number is 0.
	 */
	static boolean istKuenstlicherFeiertagsSatz( final int nrInListe, final boolean listeFuerZuletztBearbeiteteSatzNrn ) throws Ausnahme
	{
		return  ( ( ! listeFuerZuletztBearbeiteteSatzNrn ) &&
		          (  p.pseudoSatzNrFuerAlleKuenstlichenSaetzeInListe != 0 ) &&
		          (  p.satzNrInListe(nrInListe) == p.pseudoSatzNrFuerAlleKuenstlichenSaetzeInListe ) )
		          ? true : false;
	}
	
	
	/**
	 * Reads the text stored for the record: its second node holds a text address, and the record
	 * counts as a payday entry when that text starts with the star character followed by digit 8
	 * or 9. The node number is read before the list object is passed to ggfsSetzeDannGibFrei.
	 */
	static boolean istSatzFuer_Zahltag( final int satzNr ) throws Ausnahme
	{
		boolean ergebnis = true;

		Sa sa = Sa.holeInSasaAnStelle( p.sasaKnotenNrnFuerSaetze, satzNr );
		
		int knotenNr2 = sa.wertAn(2); 
		
		Sa.ggfsSetzeDannGibFrei( sa );
			
		int adr =   Ba.wertImKnoten( knotenNr2 );
		
		if ( p.z( adr, 1 ) == zZeichenJedes )
		{
			byte zeichen2 = p.z( adr, 2 );
			
			// Only a positive second character is examined; all other cases fall through to false.
			if ( ergebnis && zeichen2 > 0 )
			{
				byte z = Z.ziffernwert( zeichen2 );
				ergebnis = ( z >= pseudoWochentagsziffer_min && z <= pseudoWochentagsziffer_max );
				return ergebnis;
			}
		}
			
		return false;
	}

	
	/**
	 * Rebuilds zf as display text for a row, in this order: due-date prefix for list rows,
	 * weekday, date, age or star, payday label, week number and holiday hint. ResulEingabe shows
	 * the Eingabe row's weekday after the date and, like list rows, prints month and year only
	 * when they differ from today. The February handling may overwrite the row's stored day.
	 */
	static void schreibeKalenderdatenInZeifo( final byte art, final int zf, final boolean auchDatum, final boolean istKuenstlicherFeiertagsSatz, final boolean letztesFeldEnthaeltNur_zZeichenFuer_TerminAbgelaufen ) throws Ausnahme 
	{
		boolean wochentagHintenUndAusArtEingabe = false;
		boolean monatUndJahrNurWennUngleichAktuell = false;
		
		switch ( art )
		{
			case ResulEingabe:
				wochentagHintenUndAusArtEingabe = true; 
				monatUndJahrNurWennUngleichAktuell = true;
				break;
				
			case ZeileListe:
				monatUndJahrNurWennUngleichAktuell = true;
				break;
			default: break;		
		}
		
		int jahrInDerVergangenheit = jahrInDerVergangenheit( art );
		final boolean jahrInDerVergangenheit_istVorhanden = (jahrInDerVergangenheit > 0) ? true : false;
		

		p.leereZeifo( zf );
		

		
		int tagNr = tagNr(art);
		final int tagNrHeute = tagNr(Aktuell);
	
		
		// List rows outside list output and overview get a prefix from the distance to today: a
		// past date or the expired flag writes three characters (zAusrufezeichen in the middle
		// unless only expired), today writes two zAusrufezeichen when
		// erstesFeldIstRauteDatumUhrzeit holds, and up to 9 days ahead or any payday writes zPunkt
		// and the day count. Example: 5 days ahead writes zPunkt, 5, then zLeer.
		if ( art == ZeileListe  && ! p.fuerListeAusgaben_oder_Uebersicht() )
		{
			int deltaTage = tagNr-tagNrHeute;
			
			if ( deltaTage < 0 || letztesFeldEnthaeltNur_zZeichenFuer_TerminAbgelaufen )
			{
				
				final int max = anzahlStricheBeiVeraltetemDatum;

				for ( int i = 1; i <= max; i++ )
				{
					byte zeichen = ( (i == 2) && (!  letztesFeldEnthaeltNur_zZeichenFuer_TerminAbgelaufen) ) ? Z.zAusrufezeichen() : Z.zBindestrich();
					p.fuegeZuZeifoHinzu( zf, zeichen, 0 );				
				}				
			}
			else if ( deltaTage == 0 )
			{
				if ( p.erstesFeldIstRauteDatumUhrzeit() )
				{
					p.fuegeZuZeifoHinzu( zf, Z.zAusrufezeichen(), 0 );
					p.fuegeZuZeifoHinzu( zf, Z.zAusrufezeichen(), 0 );		
				}
			}
			else if ( deltaTage <= 9  || positionFuerStern_InZeifoFuerListe_BeiArtZeileListe_Gueltig(art) >= 4 )
			{
				p.fuegeZuZeifoHinzu( zf, Z.zPunkt(), 0 );
				p.haengeZahlAnZeifoAn( deltaTage, zf, 0);			
			}
			
			// The zLeer separator follows only if a prefix was written.
			if ( p.laengeZeifo( zf ) > 0  )
				p.fuegeZuZeifoHinzu( zf, Z.zLeer(), 0 );						
		}

		// Star position 3 adds zLeer and the star after the weekday and a holiday hint at the end.
		boolean sternUndWochentag = (positionFuerStern_InZeifoFuerListe_BeiArtZeileListe_Gueltig(art) == 3) ? true : false; 
		
		if (! wochentagHintenUndAusArtEingabe)
		{
			haengeWochentagAnZeifoAn(art, zf);		
			
			if ( sternUndWochentag )
			{
				p.fuegeZuZeifoHinzu( zf, Z.zLeer(), 0 );						
				p.fuegeZuZeifoHinzu( zf, zZeichenJedes, 0 );
			}
			
			
			// On artificial holiday records a legal holiday that is not a Sunday is flagged with
			// zLeer and zAusrufezeichen.
			if ( istKuenstlicherFeiertagsSatz && istFeiertag( tagNr  ) && wochentag(art) != Sonntag )
			{
				p.fuegeZuZeifoHinzu( zf, Z.zLeer(), 0 );
				p.fuegeZuZeifoHinzu( zf, Z.zAusrufezeichen(), 0 );				
			}
		}
	

		if ( auchDatum )
		{
			byte tagWennAnders = 0;
			boolean schreibeDatum = (tag(art) != 0);
			
			if ( schreibeDatum )
			{
				if ( ! wochentagHintenUndAusArtEingabe )
					p.fuegeZuZeifoHinzu( zf, Z.zLeer(), 0 );
				
				// With a past year that is not a leap year, day 29 of February is shown as 28,
				// stored back into the row, and marked with two zAusrufezeichen after the date.
				if ( jahrInDerVergangenheit != 0 && ! istSchaltjahr( jahrInDerVergangenheit )  )
				{
					tagWennAnders = ggfsAndererTagWegenNICHTschaltjahrOderNull(tag(art),monat(art));
					if ( tagWennAnders > 0 )
						setzeTag( art, tagWennAnders );
				}
			}
			
			haengeTagMonatUndJahrAnZeifoAn( art, zf, monatUndJahrNurWennUngleichAktuell, jahrInDerVergangenheit_istVorhanden );

			if ( tagWennAnders > 0 )
			{
				p.fuegeZuZeifoHinzu( zf, Z.zLeer(), 0 );
				p.fuegeZuZeifoHinzu( zf, Z.zAusrufezeichen(), 0 );
				p.fuegeZuZeifoHinzu( zf, Z.zAusrufezeichen(), 0 );
			}
		}
		
		// ResulEingabe shows the weekday of the Eingabe row, not its own, after the date.
		if ( wochentagHintenUndAusArtEingabe )
		{
			if ( p.laengeZeifo( zf ) > 0  )
				p.fuegeZuZeifoHinzu( zf, Z.zLeer(), 0 );
			
			haengeWochentagAnZeifoAn( Eingabe, zf );			
		}
		
		
		// With a past year, zLeer, the star and the difference between the row's year and the past
		// year are appended; otherwise a star alone marks rows whose input carried n-th-weekday
		// digits.
		if ( jahrInDerVergangenheit_istVorhanden )
		{
			int alter = jahr(art) - jahrInDerVergangenheit; 
			p.fuegeZuZeifoHinzu( zf, Z.zLeer(), 0 );
			p.fuegeZuZeifoHinzu( zf, zZeichenJedes, 0 );
			p.haengeZahlAnZeifoAn( alter, zf, 2 );
		}
		else if ( ERSTESzusaetzlichesZiffernzeichenHinterStern_InZeifoFuerListe_BeiArtZeileListe > 0 )
		{
			p.fuegeZuZeifoHinzu( zf, Z.zLeer(), 0 );
			p.fuegeZuZeifoHinzu( zf, zZeichenJedes, 0 );
		}
		

		byte positionLiele = positionFuerStern_InZeifoFuerListe_BeiArtZeileListe_Gueltig(art);
		
		// Position 4 reads strNAE then strZAHLTAG, or strZAHLTAG alone when the payday is today;
		// position 5 reads strUEBERNAE then strZAHLTAG, or strNAE then strZAHLTAG when the next
		// payday is today.
		if ( positionLiele >= 4 )
		{
			p.fuegeZuZeifoHinzu( zf, Z.zLeer(), 0 );
			String str = "";
			
			if ( positionLiele == FUER_NaechstenZahltag )
			{
				if ( ! zahltagIstHEUTE )
					str = strNAE;
			}
			else
			{
				if ( ! zahltagIstHEUTE )
					str = strUEBERNAE;
				else
					str = strNAE;
			}		
			
			if ( str.length() > 0 )
			{
				p.haengeStringAnZeifoAn( str, zf);
				p.fuegeZuZeifoHinzu( zf, Z.zLeer(), 0 );
			}
				
			p.haengeStringAnZeifoAn( strZAHLTAG,zf );
		}

		// Week numbers appear only for the current row and for ResulEingabe, which uses the
		// Eingabe row's day number.
		if ( art == Aktuell || art == ResulEingabe )
		{
			if ( art == ResulEingabe )
				tagNr = tagNr(Eingabe);
			
			byte kalenderwoche = kalenderwoche( tagNr ); 
			if ( kalenderwoche > 0 )
				haengeKalenderwocheAnZeifoAn( kalenderwoche, zf );
		}
			
		// Weekday-star rows falling on a legal holiday end with zLeer, zFragezeichen and F.
		if ( sternUndWochentag )
		{
			if( istFeiertag (tagNr) )
			{
				p.fuegeZuZeifoHinzu( zf, Z.zLeer(), 0 );
				p.fuegeZuZeifoHinzu( zf, Z.zFragezeichen(), 0 );
				p.fuegeZuZeifoHinzu( zf, Z.z('F'), 0 );
			}
		}
	}

	
	/**
	 * February gains a day in leap years. Example: month 2 in year 4 gives 29.
	 */
	static byte anzahlTageProMonat( final byte monat, final int jahr )
	{
		byte anzahlTage = anzahlTageProMonat[monat];
		if ( monat == Februar && istSchaltjahr( jahr ) )
		{
			anzahlTage++;
		}
		return anzahlTage;
	}
	
	
	static int anzahlTageProJahr( final int jahr )
	{
		int anzahlTage = 365;
		
		if ( istSchaltjahr( jahr ) )
			anzahlTage++;			
		
		return anzahlTage;
	}
	
	
	/**
	 * Inverse of berechneTagNrAusTagMonatJahr: finds the complete years before the day, then walks
	 * the months of the next year. The guess (day number - 1) / 365 can only be too high; whole
	 * years of overshoot are removed once by dividing by 366, then the guess drops a year at a
	 * time until the days through it no longer exceed day number - 1. Example: day number 60
	 * guesses 0 years, leaving 60, which passes 31 and 28 and ends as day 1 of month 3 in year 1.
	 */
	static void berechneTagMonatJahrAusTagNr( final byte art, final boolean auch_NEUERart ) throws Ausnahme
	{
		boolean ggfsVorhandeneUeberschussjahreWurdenAbgezogen = false;
		int tagNr = tagNr(art);

		int anzahlTageFuerNaeherungswert;
		int naeherungswertFuerJahrVORHER;
		
		byte tag;
		byte monat = 0;

		int jahr;
		
		int anzahlTageBisEinschließlichTagNr;
		
		int anzahlTageVorher = tagNr-1;           

		int ueberschussTage;
		int anzahlKOMPLETTEueberschussJahre;
		
		// Jahr zunaechst schaetzen, dann schrittweise korrigieren
		naeherungswertFuerJahrVORHER = anzahlTageVorher / anzahlTageProJahrMin;
				
		while( true )
		{
			anzahlTageFuerNaeherungswert = anzahlTageBisEinschliesslichJahr(naeherungswertFuerJahrVORHER);

			if ( ! ggfsVorhandeneUeberschussjahreWurdenAbgezogen )
			{

				ueberschussTage = anzahlTageFuerNaeherungswert-anzahlTageVorher;
				

				anzahlKOMPLETTEueberschussJahre = ueberschussTage/anzahlTageProJahrMax;

				naeherungswertFuerJahrVORHER -= anzahlKOMPLETTEueberschussJahre;
				ggfsVorhandeneUeberschussjahreWurdenAbgezogen = true;

				// After removing overshoot the new guess is checked again from the top; without
				// overshoot the same guess goes straight on.
				if (anzahlKOMPLETTEueberschussJahre > 0)
					continue;
			}
			
			if ( anzahlTageFuerNaeherungswert <= anzahlTageVorher )
			{
				
				jahr = naeherungswertFuerJahrVORHER+1;
				
				final byte max = monateMax;

				// Days into the found year, 1 for its first day.
				anzahlTageBisEinschließlichTagNr = tagNr - anzahlTageFuerNaeherungswert;
				
				for ( byte i = 1; i <= max; i++ )      
				{
					byte anzahlTage = anzahlTageProMonat( i, jahr );
					
					if ( anzahlTageBisEinschließlichTagNr <= anzahlTage  )
					{
						monat = i;
						break;
					}
					
					anzahlTageBisEinschließlichTagNr -= anzahlTage;
				}
				
						
				tag = (byte) anzahlTageBisEinschließlichTagNr;
				
				setzeDatum( art, tag, monat, jahr);
				return;
			}
			
			naeherungswertFuerJahrVORHER--;
		}
	}

	
	static void setzeTagMonatJahrAufNull( final byte art )
	{
		setzeTag( art, 0 );
		setzeMonat( art, 0 );
		setzeJahr( art, 0 );		
	}
	
	
	/**
	 * Before the second separator a number may have two digits (day or month); after it up to
	 * stellenFuerJahrMax for a year.
	 */
	static byte anzahlZiffernFuerAktuelleZahlMAX(final byte anzahlPunkte)
	{
		return ( anzahlPunkte >= 2 ? stellenFuerJahrMax : 2);
	}

	/**
	 * Days forward from one weekday to the next occurrence of another, 0 when equal. Example: from
	 * 5 to 1 gives (7 + 1 - 5) mod 7 = 3.
	 */
	static int deltaVonBis( final byte wochentagVon, final byte wochentagBis )
	{
		return ( anzahlTageProWoche + wochentagBis - wochentagVon ) % anzahlTageProWoche;
	}

	/**
	 * During the short analysis while editing, a leading star counts as absent.
	 */
	static boolean fuehrenderSternWARvorhandenSonstKeine( final boolean kurzAnalyseFuerResulWAEHRENDedit ) throws Ausnahme
	{
		return ( (fuehrenderSternWARvorhandenSonstKeine && ! kurzAnalyseFuerResulWAEHRENDedit ) ? true : false );
	}
	
	
	/**
	 * Returns 28 for day 29 of February and 0 for every other day, telling the caller to show the
	 * last day of a common-year February.
	 */
	static byte ggfsAndererTagWegenNICHTschaltjahrOderNull( final byte tag, final byte monat )
	{
		byte ergebnis = 0;
		
		final byte monatMitEinemTagMehrImSchaltjahr = 2;
		
		if ( monat == monatMitEinemTagMehrImSchaltjahr )
		{
			byte anzahlTageImKeinSchaltjahr = anzahlTageProMonat[monat];
			
			if ( tag == anzahlTageImKeinSchaltjahr + 1 )
				ergebnis = anzahlTageImKeinSchaltjahr;
		}
		
		return ergebnis;
	}
	

	/**
	 * Parses typed shorthand in zfAnalyse into row art and its day number, returning false when
	 * the text fits no form. It counts separators and stars, picks one of four cases and either
	 * builds day, month and year (case 3) or an offset in days that is added to today's day number
	 * at the end (cases 1, 2, 4). A single leading star switches to star handling: the next date
	 * from today on is sought and the result also goes to ResulEingabe. The analysis state fields
	 * are reset first.
	 */
	static boolean analysiereDatumUndSetzeTagMonatJahrSowieTagNr( final int zfAnalyse, final byte art, final boolean ggfsInhaltZfErsetzen, final boolean kurzAnalyseFuerResulWAEHRENDedit ) throws Ausnahme
	{	
		positionFuerStern_InZeifoFuerListe_BeiArtZeileListe                    = 0;
		ERSTESzusaetzlichesZiffernzeichenHinterStern_InZeifoFuerListe_BeiArtZeileListe  = 0;
		ZWEITESzusaetzlichesZiffernzeichenHinterStern_InZeifoFuerListe_BeiArtZeileListe = 0;
		
		byte fall = 0;
		int auswertlaenge;
		
		int zahlenwert;
		byte anzahlZiffernFuerAktuelleZahl;

		byte tag = 0;
		byte monat = 0;
		int jahr = 0;
		
		
		byte monatFuerResul;
		byte tagFuerResul;
		boolean letztesZeichenWarPunkt;
		int deltaTage = 0;
		boolean deltaTageGesetzt = false;

		auswertlaenge = p.laengeZeifo(zfAnalyse);
		
		
		byte zQuasiErstesGgfsNachStern;
		
		byte anzahlPunkte = 0;
		byte anzahlSterne = 0;

		int maxIndex = auswertlaenge;
		for ( int i = 1; i <= maxIndex; i++ )
		{
			byte zeichen = p.z( zfAnalyse, i );
			if ( zeichen == zZeichenDatum )
				anzahlPunkte++;
			else if ( zeichen == zZeichenJedes )
				anzahlSterne++;
		}
		
		fuehrenderSternWARvorhandenSonstKeine = false;
		
		int jahrInDerVergangenheit = 0;
		
		byte zErstes = p.z( zfAnalyse, 1 );
		
		// Faelle: 1 = Punkt mit Zahl, 2 = nur Punkte, 3 = Datum, 4 = Wochentagsziffer
		if ( anzahlPunkte > 0 )
		{	
			// Only separators: case 2. A leading separator must be the only one and be followed by
			// a number: case 1. Otherwise separators inside the text: case 3.
			if ( anzahlPunkte == auswertlaenge )
			{
				fall = 2;
			}
			else if ( zErstes == zZeichenDatum )
			{
				if ( anzahlPunkte != 1 )
					return false;
				if ( ! p.zahlAbStelle( zfAnalyse, 2 ) )
					return false;
				
				fall = 1;
			}
			else 
				fall = 3;
			
		}
		
		zQuasiErstesGgfsNachStern = zErstes;
		
		// At most one star is allowed, and only as first character; the character after it takes
		// the first character's role.
		if ( anzahlSterne > 0 )	
		{
			if ( anzahlSterne > 1 )
				return false;
			
			if ( zQuasiErstesGgfsNachStern != zZeichenJedes )
				return false;
			
			fuehrenderSternWARvorhandenSonstKeine = true;
			
			zQuasiErstesGgfsNachStern = p.z( zfAnalyse, 2 );
		}
		

		// No separator and a digit first, after an optional star: case 4.
		if ( fall == 0 && Z.istZiffer(zQuasiErstesGgfsNachStern) )
		{
			fall = 4;
		}
		

		if ( fall == 0 )
			return false;
		
		monatStehtInZf = false;
		jahrStehtInZf = false;
		
		// The short analysis while editing accepts only case 3 without a star.
		if ( kurzAnalyseFuerResulWAEHRENDedit && ( fall != 3 || fuehrenderSternWARvorhandenSonstKeine( kurzAnalyseFuerResulWAEHRENDedit ) ) )
			return false;
		
													          		
		setzeTagMonatJahrAufNull( ResulEingabe );
		
		setzeJahrInDerVergangenheit( ResulEingabe, 0 );
	
		if ( fall == 2 )
		{
			// One separator means today, each further one a day later. Example: three separators
			// give 2 days ahead.
			deltaTage = anzahlPunkte-1;
		
			// A lone separator, with the E flag set, also writes the current time to zf_Uhrzeit as
			// hour, separator and minute.
			if ( deltaTage == 0 && E.ggfsFuelle_zfCopyPaste_MitAktuellerUhrzeitSPEZIAL )
			{
				int adr = zf_Uhrzeit;
				p.leereZeifo( adr );
				
				p.haengeZahlAnZeifoAn( stunde(Aktuell), adr, 0 );
				p.fuegeZuZeifoHinzu( adr, zTrennzeichenUhrzeit, 0 );
				p.haengeZahlAnZeifoAn( minute(Aktuell), adr, stellenNachKomma_Uhrzeit );	
			}
			
			deltaTageGesetzt = true;
		}
		else if ( fall == 1 )
		{
			// zahlAbStelle above left the number after the separator in p.wiZahlAusZeifo.
			deltaTage = p.wiZahlAusZeifo.n;
			deltaTageGesetzt = true;
		}
		else if ( fall == 3 ) 
		{
			anzahlZiffernFuerAktuelleZahl = 0;
			zahlenwert = 0;
			
			int maxIndex2 = auswertlaenge;
			int minIndex2 = 1;
			if ( fuehrenderSternWARvorhandenSonstKeine(kurzAnalyseFuerResulWAEHRENDedit) )
				minIndex2++;
			
			
			anzahlPunkte = 0;
			letztesZeichenWarPunkt = false;
			int i;

			// Digits build the current number within the allowed digit count; a separator closes
			// it as day, then month, and needs a nonzero number with fewer than two closed before.
			// Other characters are passed over.
			for ( i = minIndex2; i <= maxIndex2; i++ )
			{
				byte zeichen = p.z( zfAnalyse, i );
				
				if ( Z.istZiffer( zeichen ) )
				{
					++anzahlZiffernFuerAktuelleZahl;
					byte zMax = anzahlZiffernFuerAktuelleZahlMAX(anzahlPunkte);
					
					if ( anzahlZiffernFuerAktuelleZahl > zMax )
						return false;

					zahlenwert *= 10;
					zahlenwert += Z.ziffernwert( zeichen );
					letztesZeichenWarPunkt = false;
				}
				else if ( zeichen == zZeichenDatum )
				{
					if ( zahlenwert > 0 && anzahlPunkte < 2 )
					{
						if ( anzahlPunkte == 0 )
							tag = (byte) zahlenwert;
						else 
							monat = (byte) zahlenwert;
						
						anzahlPunkte++;
						zahlenwert = 0;
						anzahlZiffernFuerAktuelleZahl = 0;
						letztesZeichenWarPunkt = true;
					}
					else 
						return false;
				}
			}
			
			
			// A number left after the loop is a year and needs both separators; with a star it is
			// a past year and must not lie after the current year.
			if ( zahlenwert > 0 )
			{
				if ( anzahlPunkte < 2 )
					return false;
				
				if ( fuehrenderSternWARvorhandenSonstKeine(kurzAnalyseFuerResulWAEHRENDedit) && zahlenwert > jahr(Aktuell) )
						return false;
				
				if ( fuehrenderSternWARvorhandenSonstKeine(kurzAnalyseFuerResulWAEHRENDedit) )
					jahrInDerVergangenheit = zahlenwert;
				
				if ( ! fuehrenderSternWARvorhandenSonstKeine( kurzAnalyseFuerResulWAEHRENDedit ) )
					jahr = zahlenwert;			
			}
						
			// A missing month or year is taken from today; a typed month above 12 is rejected.
			if ( monat > 0 )
			{
				if ( monat > monateMax )
					return false;
				
				monatStehtInZf = true;
			}
			else 
			{
				monat = monat(Aktuell);
			}

			// jahrStehtInZf records that a year was typed.
			if ( jahr> 0 )
			{
				setzeJahr( ResulEingabe, 0 );
				
				jahrStehtInZf = true;
			}
			else 
			{
				jahr = jahr(Aktuell);
			}
			
			tagFuerResul = 0;
			
			// The day is checked against the month length, in the past year when a star is
			// present, unless einlesenIstImGang(0) reports reading. tagFuerResul stays 0 unless a
			// past common year turns day 29 of February into 28.
			if ( tag > 0 )
			{        
				int jahrFuerPlausi =  ( ! fuehrenderSternWARvorhandenSonstKeine( kurzAnalyseFuerResulWAEHRENDedit ) ? jahr : jahrInDerVergangenheit );
				
				if ( ! p.einlesenIstImGang( 0 ) )
				{
					if ( tag > anzahlTageProMonat( monat, jahrFuerPlausi ) )
						return false;
				}
				if ( jahrInDerVergangenheit != 0 && ! istSchaltjahr( jahrInDerVergangenheit ) )
				{
					tagFuerResul = ggfsAndererTagWegenNICHTschaltjahrOderNull( tag, monat );
				}
				setzeTag( ResulEingabe, tagFuerResul );
			}
			
			// While editing, a day or day-and-month entry counts only once it ends with a
			// separator.
			if ( kurzAnalyseFuerResulWAEHRENDedit && ! letztesZeichenWarPunkt && ( anzahlPunkte < 2 ) )
				return false;
			
            
			// bei fuehrendem Stern das naechste Datum ab heute suchen
			do
			{
				// Without a star the typed date is taken as is. With a star, a date before today
				// moves forward, to the next month long enough for the day when no month was
				// typed, or to the next year when one was, until today or later. Example: day 31
				// without month, already past in a 31-day month, skips any 30-day month that
				// follows.
				setzeDatum( art, tag, monat, jahr );
				berechneTagNrAusTagMonatJahr(art);
	
				if ( ! fuehrenderSternWARvorhandenSonstKeine(kurzAnalyseFuerResulWAEHRENDedit) )
					break;
				
				
				if ( tagNr(art) < tagNr(Aktuell) )
				{
					if ( ! monatStehtInZf )
					{
						do
						{
							if ( monat == monateMax )
							{
								monat = Januar;
								jahr++;
							}
							else 
								monat++;
						}
						while ( tag > anzahlTageProMonat( monat, jahr ) );
					}
					else 
					{
						jahr++;
					}
				}
				else 
					break;
			}
			while(true);
			
			// With a star, ResulEingabe gets the month (0 when it was typed and no February
			// correction applies), year and past year; list rows record star position 2 when a
			// month was typed, else 1.
			if ( fuehrenderSternWARvorhandenSonstKeine(kurzAnalyseFuerResulWAEHRENDedit) )
			{
				if ( monatStehtInZf && tagFuerResul <= 0 )
					monatFuerResul = 0;
				else 
					monatFuerResul = monat(art);
				
				setzeMonat( ResulEingabe, monatFuerResul );
				int jahrResul = jahr(art);
				
				setzeJahr( ResulEingabe, jahrResul );
				setzeJahrInDerVergangenheit( ResulEingabe, jahrInDerVergangenheit );
				
				if ( art == ZeileListe )
				{
					positionFuerStern_InZeifoFuerListe_BeiArtZeileListe = (byte) (monatStehtInZf ? 2 : 1);
				}
			}
			else 
			{
				// Without a star and outside data or admin log reading, an Eingabe entry lacking
				// month or year gets p.zf rewritten with the completed date.
				if ( ! p.einlesenIstImGangFuerDatenOderAdmin() )
				{				
					if ( ggfsInhaltZfErsetzen )
					{
						if ( ! kurzAnalyseFuerResulWAEHRENDedit )
						{		
							if ( art == Eingabe )
							{
								if ( ! monatStehtInZf || ! jahrStehtInZf )
								{
									setzeDatum( art, tag, monat, jahr );
									p.leereZeifo( p.zf );
									haengeTagMonatUndJahrAnZeifoAn( art, p.zf, false, false );
								}	
							}
						}
					}
				}
			}
		}
		else if ( fall == 4 )
		{
			// Case 4: the digit is a weekday 1 to 7, a payday selector 8 or 9, or, with a star and
			// more text, the n of an n-th weekday; 0 is rejected.
			byte ziffernwert = Z.ziffernwert( zQuasiErstesGgfsNachStern );                        
				
			if ( ziffernwert == 0 )
				return false;
			
			boolean indiesemmonat = ( ( fuehrenderSternWARvorhandenSonstKeine(kurzAnalyseFuerResulWAEHRENDedit) ) && auswertlaenge > 2 );  

			ermittlung:
			{
				// For star, n and weekday w: starting in the current month, takes the month's
				// first w and adds n - 1 weeks, moving to later months until the result is today
				// or later. Example: a month starting on wochentag 3 with w = 1 gives deltaVonBis
				// 5, so the first w is day 6 and n = 2 gives day 13.
				if ( indiesemmonat )
				{
					// n-ter Wochentag im Monat
					if ( ziffernwert > nterWochentagImMonatMax )
						return false;

					byte zWievielsterWochentag = ziffernwert;
					
					if ( fuehrenderSternWARvorhandenSonstKeine(kurzAnalyseFuerResulWAEHRENDedit) && art == ZeileListe )
					{
						// The digit characters are kept for formatting list rows later.
						byte wieVielsterWochentag = Z.ziffernzeichen( zWievielsterWochentag );
						ERSTESzusaetzlichesZiffernzeichenHinterStern_InZeifoFuerListe_BeiArtZeileListe = wieVielsterWochentag;
					}
					
					byte zweitesZeichenNachStern = p.z( zfAnalyse, 3 );   
					ziffernwert = Z.ziffernwert( zweitesZeichenNachStern );

					if ( ziffernwert == 0 )
						return false;
					if ( ziffernwert > Sonntag )
						return false;

					byte wochentagBis = ziffernwert;
					ZWEITESzusaetzlichesZiffernzeichenHinterStern_InZeifoFuerListe_BeiArtZeileListe = zweitesZeichenNachStern;
					
					jahr = jahr(Aktuell);
					monat = monat(Aktuell);
				    				
					while ( true )
					{
						tag = 1;
						
						byte art2 = holeArtIntern();
						setzeDatum( art2, tag, monat, jahr );
						berechneTagNrAusTagMonatJahr( art2 );
						
						byte wochentag = wochentag( art2 );
						int deltaBisWochentag = deltaVonBis( wochentag, wochentagBis );
						
						int tagNrFuerErstenPlusTag = tagNr(art2) + deltaBisWochentag;
					
						gibFreiArtIntern( art2 );
						tagNrFuerErstenPlusTag += (zWievielsterWochentag-1)*anzahlTageProWoche;
							
						deltaTage = tagNrFuerErstenPlusTag - tagNr(Aktuell);
						
						if ( deltaTage >= 0 )
							break;
						
						if ( monat == monateMax )
						{
							monat = Januar;
							jahr++;
						}
						else
							monat++;   
					}
				}
				else
				{				
					if ( fuehrenderSternWARvorhandenSonstKeine(kurzAnalyseFuerResulWAEHRENDedit) && art == ZeileListe )
					{
						positionFuerStern_InZeifoFuerListe_BeiArtZeileListe = 3;
					}

					if ( ziffernwert > pseudoWochentagsziffer_max )
						return false;

					// 8 = naechster, 9 = uebernaechster Zahltag (letzter Bankarbeitstag im Monat)
					if ( ziffernwert > Sonntag ) 
					{
						// Payday search: from the current month on, takes the month's last day and
						// steps back over days after letzterBankWochentag and legal holidays.
						// Digit 8 takes the first such day from today on; digit 9 lets that one
						// clear the skip flag and takes the next one found. Distance, today flag
						// and star position 4 or 5 are recorded before leaving the block.
						monat = monat(Aktuell);
						jahr = jahr(Aktuell);
						
						// Digit 9 passes over the first payday from today on and takes the one after it.
						boolean ersterZahltagUeberspringen = ( ziffernwert == pseudoWochentagsziffer_max );
							
						while ( true )
						{
							tag = anzahlTageProMonat( monat, jahr );
							
							byte art2 = holeArtIntern();
							setzeDatum( art2, tag, monat, jahr );
							berechneTagNrAusTagMonatJahr(art2);
							
							int tagNr2 = tagNr(art2);
							byte wochentag2 = wochentag( art2 );
							
							gibFreiArtIntern( art2 );
							
							// Steps back one day at a time, wrapping the weekday from Montag to
							// Sonntag.
							while ( wochentag2 > letzterBankWochentag || istFeiertag(tagNr2)  )
							{
								--tagNr2;
								--wochentag2;
								if ( wochentag2 < Montag )
									wochentag2 = Sonntag;		
							}

							if ( tagNr2 >= tagNr(Aktuell) && ersterZahltagUeberspringen )
								ersterZahltagUeberspringen = false;
							else if ( tagNr2 >= tagNr(Aktuell) )
							{
								deltaTage = tagNr2 - tagNr(Aktuell);
								anzahlTageBisZahltag = deltaTage;
								
								if ( ziffernwert == naechsterZahltag  )
								{
									zahltagIstHEUTE = ( tagNr2 == tagNr(Aktuell) ); 
								}
								
								positionFuerStern_InZeifoFuerListe_BeiArtZeileListe = (byte) (ziffernwert == naechsterZahltag ? FUER_NaechstenZahltag : FUER_UebernaechstenZahltag);
								
								break ermittlung;
							}
							
							if ( monat == monateMax )
							{
								monat = Januar;
								jahr++;
							}
							else 
								monat++;         
						}
					}
							
					// Plain weekday digit: days from today's weekday to it, 0 when it is today's.
					// Without a star a number after the digit adds that many weeks; with a star,
					// longer text went to the n-th-weekday branch, so no weeks apply. Example:
					// today wochentag 3 and input 5 then 2 gives 2 + 14 = 16 days.
					byte wochentagBis = ziffernwert;
					deltaTage = deltaVonBis( wochentag(Aktuell), wochentagBis );
					
					int nLaengeOhneZahl = 1+( fuehrenderSternWARvorhandenSonstKeine(kurzAnalyseFuerResulWAEHRENDedit) ? 1 : 0 );
					if ( auswertlaenge > nLaengeOhneZahl )
					{
						if ( ! p.zahlAbStelle( zfAnalyse, 2 ) )
							return false;
						
						deltaTage += anzahlTageProWoche*p.wiZahlAusZeifo.n;
					}
				}
			}
			
			deltaTageGesetzt = true;
		}
		
		// Offset cases: today's day number plus the offset is converted back to a date. Without a
		// star the input text is replaced by it, keeping month and year only when they differ from
		// today unless the row is Eingabe; with a star the date goes to ResulEingabe.
		if ( deltaTageGesetzt )
		{
			
			int tagNrAktuell = tagNr(Aktuell);
			tagNrAktuell += deltaTage;
			
			setzeTagNr( art, tagNrAktuell );
			
			berechneTagMonatJahrAusTagNr( art, true );			
			
			if ( ! fuehrenderSternWARvorhandenSonstKeine(kurzAnalyseFuerResulWAEHRENDedit) ) 
			{
				if ( ggfsInhaltZfErsetzen )
				{
					p.leereZeifo( zfAnalyse );
					haengeTagMonatUndJahrAnZeifoAn( art, zfAnalyse, art != Eingabe ? true : false, false );
				}
			}
			else 
			{
				setzeTag( ResulEingabe, tag( art ) );
				setzeMonat( ResulEingabe, monat( art ) );
				setzeJahr( ResulEingabe, jahr( art ) );
			}
		}		
		
		setzeJahrInDerVergangenheit( art, jahrInDerVergangenheit );
	
		// Records in p whether one or two separators were accepted in the typed date.
		if ( fall == 3 )
		{
			if ( anzahlPunkte == 1 )
				p.naechstenMonatOderNaechstesJahrAnhaengenSPEZIAL = 1;
			else if ( anzahlPunkte == 2 )
				p.naechstenMonatOderNaechstesJahrAnhaengenSPEZIAL = 2;
		}
		
		return true;
	}

	
	static long msec()
	{
		return System.currentTimeMillis(); 			
	}	

	/**
	 * Checks whether the text starts with a time: one or two hour digits, zZeichenDatum and one or
	 * two minute digits, with hour at most 23 and minute at most 59; if so, hour * 60 + minute
	 * goes into the wrapper when one is given. Other text may follow only after exactly two minute
	 * digits. Example: 9, separator, 05 gives 545.
	 */
	static boolean ermittleObBeginnMitUhrzeitGgfsBerechneInMinuten( final int adr, final WrapInt wiUhrzeitInMinuten ) throws Ausnahme
	{
		int anzGanz = 0;
		int anzahlZiffernFuerAktuelleZahl = 0;
		boolean ergebnis = false;
		int anzahlPunkte = 0;
		int zahlenwert = 0;

		int maxIndex = p.laengeZeifo( adr );
		
		for ( int i = 1; i <= maxIndex; i++ )
		{
			byte zeichen = p.z( adr, i );			
			
			if ( Z.istZiffer( zeichen ) )
			{
				anzahlZiffernFuerAktuelleZahl++;
				
				if ( anzahlZiffernFuerAktuelleZahl > 2 )
					return false;

				zahlenwert *= 10;
				zahlenwert += Z.ziffernwert( zeichen );
			}
			else if ( zeichen == zZeichenDatum )
			{
				if ( anzahlPunkte > 0 || anzahlZiffernFuerAktuelleZahl < 1 )             
					return false;
		
				if ( anzahlPunkte == 0 )
				{
					if ( zahlenwert > stundeMax )
						return false;

					anzGanz = zahlenwert;
				}
	
				anzahlPunkte++;
				
				zahlenwert = 0;
				anzahlZiffernFuerAktuelleZahl = 0;
			}
			else 
			{
				if ( ! (anzahlPunkte == 1 && anzahlZiffernFuerAktuelleZahl == 2) )
					return false;
				else break;
			}
		}		

		if ( anzahlPunkte == 0 || anzahlZiffernFuerAktuelleZahl < 1 )
			return false;
		
		if ( zahlenwert > minuteMax )
			return false;
		
		final int minute = zahlenwert;
		
		if ( wiUhrzeitInMinuten != null )
			wiUhrzeitInMinuten.n = anzGanz * minutenProStunde + minute;

		ergebnis = true;
				
		return ergebnis;
	}
	
	
	/**
	 * Week number for a day number, measured from the Monday that starts week 2 of the day's year.
	 * That Monday's day in month 1 comes from saTage_Montag_KW_2, or when the entry is 0 it is
	 * derived from the fourth day of month 1. Each step borrows a scratch row and returns it
	 * before the next, so recursive calls start with none lent by this call.
	 */
	static byte kalenderwoche( final int tagNrInKW ) throws Ausnahme
	{
		byte art2;
		art2 = holeArtIntern();
		setzeTagNr( art2, tagNrInKW );
		berechneTagMonatJahrAusTagNr(art2, false);
		
		int jahrFuerMontagKW_2 = jahr(art2);
		gibFreiArtIntern(art2);
		
		final int  jFu = jahrFuerMontagKW_2;
		
		final int index = 1 + jFu - AktuellesJahrFuerKW;
		byte tag_Montag_KW_2 = (byte) saTage_Montag_KW_2.wertAn( index );
		
		if ( tag_Montag_KW_2 == 0 )
		{
			// KW 1 ist die Woche mit dem 4. Januar
			final byte tag_4ter_Januar = 4;
			final byte monat_4ter_Januar = Januar;
			final int jahr2 = jFu;
			
			art2 = holeArtIntern();
			setzeDatum( art2, tag_4ter_Januar, monat_4ter_Januar, jahr2 );
			berechneTagNrAusTagMonatJahr(art2);
			
			
			int tagNr_4ter_Januar = tagNr(art2);
			final byte wochentag_4ter_Januar = wochentag( art2 );
			
			// Steps back from that day to its Monday. Example: on wochentag 4 the Monday is three
			// days earlier, and week 2 starts seven days after it.
			final int tagNr_ErsterTagKW_EINS = tagNr_4ter_Januar-(wochentag_4ter_Januar-Montag);
			

			final int tagNr_ErsterTagKW_ZWEI = tagNr_ErsterTagKW_EINS+7;
			
			setzeTagNr( art2, tagNr_ErsterTagKW_ZWEI );
			berechneTagMonatJahrAusTagNr(art2, false);
			
			
			tag_Montag_KW_2 = tag(art2);
			gibFreiArtIntern(art2);
		}
											
		// The year is not set again: this is the same scratch row as above, still holding year jFu
		// from the last conversion, so the Monday lands in the right year.
		art2 = holeArtIntern();
		
		final byte monat_KW_2 = Januar;
		setzeTag( art2, tag_Montag_KW_2 );
		setzeMonat( art2, monat_KW_2 );		
		
		berechneTagNrAusTagMonatJahr(art2);
		
		int tagNr_Montag_KW_2 = tagNr(art2);
		gibFreiArtIntern(art2);
		
		
		int abstandInTagen = tagNrInKW-tagNr_Montag_KW_2;
		
		byte kw = 0;

		// Days in the week before the Monday of week 2 count as week 1; earlier days belong to
		// the last week of the previous year.
		if ( abstandInTagen < -anzahlTageProWoche )
			kw = (byte) ( kalenderwoche( tagNrInKW - anzahlTageProWoche ) + 1 );
		else if ( abstandInTagen < 0 )
			kw = 1;
		else
		{
			// Example: 12 days after the Monday gives 12 / 7 = 1, so week 3; 6 days after gives
			// week 2.
			final int abstandInWochenZu_KW_2 = abstandInTagen/anzahlTageProWoche;
			
			kw = (byte) ( 2 + abstandInWochenZu_KW_2 );
			
			// A late-December week followed by week 2 is week 1 of the next year.
			if ( kw == 53 && kalenderwoche( tagNrInKW + anzahlTageProWoche ) == 2 )
				kw = 1;
		}
		
		return kw;
		
	}

	/**
	 * Marks the start of a time measurement for dauer_int.
	 */
	static void dauer_init()
	{
		msec_0 = msec();
	}
	
	
	/**
	 * Milliseconds since dauer_init, narrowed to int.
	 */
	static int dauer_int()
	{
		return (int) ( msec() - msec_0);
	}

	
	/**
	 * Throws unless every lent scratch row has been returned.
	 */
	static void exit() throws Ausnahme
	{
		if ( stufeIntern != 0 )
			throw new Ausnahme (className, "stufeIntern am Ende ungleich Null", (byte) 2 );
	}


	/**
	 * Tests only the shape of a node's text as a time: four or five characters with
	 * zTrennzeichenUhrzeit exactly two places before the end and digits elsewhere, such as 9,
	 * separator, 05 or 12, separator, 30. Hour and minute ranges are not checked.
	 */
	static boolean siehtWieUhrzeitAus( final int knotenNr ) throws Ausnahme
	{
		boolean keineUhrzeit = false;
		
		boolean ergebnis = false;
		int adr = Ba.wertImKnoten( knotenNr );	
		
		final byte laengeUhrzeitMin = 4;
		final byte laengeUhrzeitMax = (byte)(laengeUhrzeitMin+1);
		
		final int laenge = p.laengeZeifo( adr );
		if ( laenge < laengeUhrzeitMin || laenge > laengeUhrzeitMax )
			return ergebnis;
		
									
		for ( int i = laenge; i >= 1; i-- )
		{
			byte zeichen = p.z( adr, i );
			
			if ( i != laenge - stellenNachKomma_Uhrzeit )
			{
				if ( ! Z.istZiffer( zeichen ) )
				{
					keineUhrzeit = true;
					break;
				}
			}
			else
			{
				if ( zeichen != zTrennzeichenUhrzeit )
				{
					keineUhrzeit = true;
					break;
				}
			}
		}
			
		if ( ! keineUhrzeit )
		{
			ergebnis = true;
		}
			
		return ergebnis;		
	}	
	
	
	/**
	 * Resets all mutable calendar state to starting values and replaces the holiday and week lists
	 * with new empty ones. The separator characters and the time text are back at 0, so init has
	 * to run again before dates are parsed or formatted.
	 */
	static void init_0()
	{
		stufeIntern = 0;
		positionFuerStern_InZeifoFuerListe_BeiArtZeileListe = 0;
		ERSTESzusaetzlichesZiffernzeichenHinterStern_InZeifoFuerListe_BeiArtZeileListe = 0;
		ZWEITESzusaetzlichesZiffernzeichenHinterStern_InZeifoFuerListe_BeiArtZeileListe = 0;
		anzahlTageBisZahltag = 0;
		msec_0 = 0;
		tagNrImProtokoll = 0;
		fuehrenderSternWARvorhandenSonstKeine = false;
		zZeichenDatum = 0;
		zZeichenJedes = 0;
		zTrennzeichenUhrzeit = 0;
		tagAktuell = 0;
		monatAktuell = 0;
		jahrAktuell = 0;
		tagNrBeiLetztem_initialisiereFeiertage = 0;	
		zf_Uhrzeit = 0;
		tagNr_ErsterTag_Msec = 0;
		zahltagIstHEUTE = false;
		monatStehtInZf = false;
		jahrStehtInZf = false;
		
		sekundeAktuell = 0;
		minuteAktuell = 0;
		stundeAktuell = 0;
		saTage_Montag_KW_2 = new Sa();
		saTagNrnFuerFeiertage = new Sa();
		saGesetzlichFuerFeiertage = new Sa();
		saKnotenNrnFuerFeiertage_Datum = new Sa();
		saKnotenNrnFuerFeiertage_Bezeichnung = new Sa();
		
		p.initArray( anzahlTageProMonatKUMULIERT );
		p.initArray( kalenderdaten );
	}

}
