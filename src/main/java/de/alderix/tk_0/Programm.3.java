package de.alderix.tk_0;

public final class Programm {
	int anwenderNr_Aktuell;
	int anwenderNr_ImProtokoll;
	byte edition_ImProtokoll;
	int propertyZahl_Aktuell;
	int propertyZahl_ImProtokoll;
	boolean protokollNichtLeer;
	int version_Entwickler_in_DateiDaten_bzw_DateiProtokoll;

	private String className = "Programm";

	private byte[] pool;
	int poolVerwendetBis;
	
	char appendixAnfangs;
	char appendixEins;
	char appendixZwei;
	char appendixA;
	char appendix_OHNE;
	
	int anzahlSupersAktiv;
	int feldNoAdminFeld;

	Sa saVorgabeMarkiertBeiAuswahlUndLeeremFeld;
	StringBuffer sbTmp;
	StringBuffer sb_macheGross;

	Sa sa_cinfotypZumSchreiben;
	Sa saKnotenNrn_Global;

	int anzahlEintraegeInListe;
	int anzahlEintraegeVeraltet;
	
	int ueberlaufListe;

	boolean zulaessig;
	boolean ausfuehren;

	byte zustand;					// zusammen mit anwender()
	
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



	int nrInListe;
	int nrInListeMax;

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


}
