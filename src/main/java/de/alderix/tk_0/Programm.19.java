package de.alderix.tk_0;

public final class Programm
{
int anwenderNr_Aktuell;
int anwenderNr_ImProtokoll;
byte edition_ImProtokoll;
int propertyZahl_Aktuell;
int propertyZahl_ImProtokoll;
int zf;
int zf_PP;
private String className = "Programm";
Sa saSatz, sasaKnotenNrnFuerSaetze, saNrnFuerSortierung;
byte zustand;
int knotenNrVorgabe;
boolean anschliessendKeineAusnahmeAusloesenSPEZIAL;
WrapInt wiZahlAusZeifo;
char appendix_OHNE;
boolean zulaessig, ausfuehren;
final String[] erlaubte_args;
boolean[] arg_gueltig;
final boolean[] modus_String;
Sa[] sa_alle;
int[] laengeBezeiMax_alle;
final int[] fNo_gp;
final String[] bezeichnung_gp;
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
	int iStart = 12;
	iMax = 1;
	// The collections are released in reverse order of acquisition.
	for (i = iStart; i >= iMax; i--)
		Sa.gibSammlungDauerFrei(sa_alle[i]);
	}
void init_0_fuer_Demo_J()
	{
	edition_ImProtokoll = 0;
	}
}
