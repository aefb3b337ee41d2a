package de.alderix.tk_0;

/*
Sammlungen von int-Werten im int-Pool, Positionen ab 1.

Jede Sammlung belegt einen Bereich im pool ab der Adresse adr (0: noch kein Bereich, also leer):
  pool[adr]              Stufe des Bereichs
  pool[adr + 1]          Laenge
  pool[adr + 1 + i]      Wert an Stelle i, i = 1 .. laengeMaxFuerStufe[Stufe]
Reicht der Bereich nicht mehr, wird ein Bereich hoeherer Stufe geholt und der alte in
saFreieSammlungen[Stufe] zur Wiederverwendung abgelegt; adr aendert sich dabei.

Sasa: Sammlung von Sammlungen, die an jeder Stelle die adr einer Sammlung haelt.
Temporaer: Sammlung, die nur auf eine vorhandene adr zeigt (holeTemporaerUndSetzeAdresseAuf,
holeInSasaAnStelle); wird mit gibFreiTemporaer bzw. ggfsSetzeDannGibFrei zurueckgegeben.
Dauer: eigene Sammlung, deren Bereich mit gibSammlungDauerFrei in den Pool zurueckgeht.
*/

public final class Sa {

	private final static String className = "Sa";

	static Programm p;

	static final byte stufeMax = 26;

	// Bereiche je Stufe: laengeMaxFuerStufe Werte, dazu Stufe und Laenge
	static int[] laengeMaxFuerStufe = new int[stufeMax + 1];
	static int[] bedarfFuerStufe = new int[stufeMax + 1];

	// je Stufe die Adressen der freien Bereiche
	static Sa[] saFreieSammlungen = new Sa[stufeMax + 1];

	private static int[] pool;
	static int poolVerwendetBis;

	private static int anzahlTemporaereVergeben;

	int adr;

	// nur bei Temporaeren
	private boolean temporaer;
	private Sa sasa;
	private int stelleInSasa;


	static void init()
	{
		pool = new int[Demo_J.poolgroesseFuerInt + 1];
		poolVerwendetBis = 0;

		// Stufe 1 fasst 2 Werte, jede weitere doppelt so viele.
		for (byte stufe = 1; stufe <= stufeMax; stufe++)
		{
			laengeMaxFuerStufe[stufe] = 1 << stufe;
			bedarfFuerStufe[stufe] = laengeMaxFuerStufe[stufe] + 2;
			saFreieSammlungen[stufe] = new Sa();
		}
	}

	/**
	 * Resets all static state. p is not touched; init() must run again before a collection takes
	 * space in the pool.
	 */
	static void init_0()
	{
		laengeMaxFuerStufe = new int[stufeMax + 1];
		bedarfFuerStufe = new int[stufeMax + 1];
		saFreieSammlungen = new Sa[stufeMax + 1];
		pool = null;
		poolVerwendetBis = 0;
		anzahlTemporaereVergeben = 0;
	}

	static void exit() throws Ausnahme
	{
		// Every collection taken with holeTemporaerUndSetzeAdresseAuf or holeInSasaAnStelle must
		// have been given back by now.
		if (anzahlTemporaereVergeben != 0)
			throw new Ausnahme(className, "anzahlTemporaereVergeben am Ende ungleich Null", Ausnahme.Kritisch);
	}


	// ---------- Lesen

	static int laenge(int adresse)
	{
		return adresse == 0 ? 0 : pool[adresse + 1];
	}

	static int laenge(Sa sa)
	{
		return sa.laenge();
	}

	int laenge()
	{
		return laenge(adr);
	}

	/**
	 * 0 for a position outside 1..laenge, so callers can read past the end as an end marker.
	 */
	static int wertAn(int adresse, int pos)
	{
		return (pos >= 1 && pos <= laenge(adresse)) ? pool[adresse + 1 + pos] : 0;
	}

	int wertAn(int pos)
	{
		return wertAn(adr, pos);
	}

	int wertAnLetzterStelle()
	{
		return wertAn(laenge());
	}

	byte zeichenAn(int pos)
	{
		return (byte) wertAn(pos);
	}

	/**
	 * 0 if the value does not occur.
	 */
	int positionErstesVorkommen(int wert)
	{
		for (int i = 1, ende = laenge(); i <= ende; i++)
		{
			if (wertAn(i) == wert) return i;
		}
		return 0;
	}

	private int kapazitaet()
	{
		return laengeMaxFuerStufe[pool[adr]];
	}


	// ---------- Bereiche im Pool

	/**
	 * A free area of this level is reused, otherwise one is taken behind poolVerwendetBis. The
	 * values are set to 0, so a sasa never finds an address left over from an earlier use.
	 */
	private static int holeBereich(byte stufe) throws Ausnahme
	{
		int adresse;
		final Sa saFrei = saFreieSammlungen[stufe];
		final int anzahlFrei = saFrei.laenge();
		if (anzahlFrei > 0)
		{
			adresse = saFrei.wertAn(anzahlFrei);
			saFrei.verkuerzeLaengeUmEins(0);
		}
		else
		{
			adresse = poolVerwendetBis + 1;
			poolVerwendetBis = p.pruefeObGrenzeWennNichtGibWertPlusDeltaZurueck(poolVerwendetBis, Demo_J.poolgroesseFuerInt, bedarfFuerStufe[stufe]);
		}
		pool[adresse] = stufe;
		pool[adresse + 1] = 0;
		for (int i = 1, ende = laengeMaxFuerStufe[stufe]; i <= ende; i++)
		{
			pool[adresse + 1 + i] = 0;
		}
		return adresse;
	}

	private static void gibBereichFrei(int adresse) throws Ausnahme
	{
		saFreieSammlungen[pool[adresse]].fuegeHinzu(adresse);
	}

	/**
	 * Moves the collection into an area of the lowest level that holds laengeNeu values. Length
	 * and all value slots are copied, and the old area becomes free.
	 */
	private void vergroessere(int laengeNeu) throws Ausnahme
	{
		byte stufe = 1;
		while (laengeMaxFuerStufe[stufe] < laengeNeu)
		{
			if (stufe == stufeMax) p.grenzfehler("Sammlung zu lang");
			stufe++;
		}
		final int adrNeu = holeBereich(stufe);
		if (adr == 0)
		{
			adr = adrNeu;
		}
		else
		{
			final int adrAlt = adr;
			for (int i = 1, ende = 1 + kapazitaet(); i <= ende; i++)
			{
				pool[adrNeu + i] = pool[adrAlt + i];
			}
			adr = adrNeu;
			gibBereichFrei(adrAlt);
		}
	}

	/**
	 * The loop re-reads the length, because a list of free areas can change its own length while
	 * it grows.
	 */
	private void sichereKapazitaetFuerEinenMehr() throws Ausnahme
	{
		while (adr == 0 || laenge() + 1 > kapazitaet())
		{
			vergroessere(laenge() + 1);
		}
	}


	// ---------- Aendern

	void leere()
	{
		if (adr != 0) pool[adr + 1] = 0;
	}

	/**
	 * Inserts wert at position laenge - anzahlVonRechts + 1, as fuegeZuZeifoHinzu does for
	 * characters. With 0 the value is appended.
	 */
	void fuegeHinzu(int wert, int anzahlVonRechts) throws Ausnahme
	{
		if (laenge() - anzahlVonRechts + 1 <= 0)
		{
			throw new Ausnahme(className, "Sa: anzahlVonRechts > laenge", Ausnahme.Kritisch);
		}
		sichereKapazitaetFuerEinenMehr();

		final int laenge = laenge();
		final int positionNeu = laenge - anzahlVonRechts + 1;
		for (int i = laenge; i >= positionNeu; i--)
		{
			pool[adr + 1 + i + 1] = pool[adr + 1 + i];
		}
		pool[adr + 1] = laenge + 1;
		pool[adr + 1 + positionNeu] = wert;
	}

	void fuegeHinzu(int wert) throws Ausnahme
	{
		fuegeHinzu(wert, 0);
	}

	void fuegeHinzuAnStelleEins(int wert) throws Ausnahme
	{
		fuegeHinzu(wert, laenge());
	}

	/**
	 * A position up to laenge + 1 is always allowed. Further out, the gap is filled with 0 only if
	 * vorhandeneLueckeAutomatischAuffuellen is set.
	 */
	void setzeAnStelle(int pos, int wert, boolean vorhandeneLueckeAutomatischAuffuellen) throws Ausnahme
	{
		int laenge = laenge();
		if (pos < 1 || (pos > laenge + 1 && !vorhandeneLueckeAutomatischAuffuellen))
		{
			p.programmierfehler("Sa.setzeAnStelle: Stelle " + pos + " bei Laenge " + laenge);
		}
		if (pos > laenge)
		{
			if (adr == 0 || pos > kapazitaet()) vergroessere(pos);
			laenge = laenge();
			for (int i = laenge + 1; i < pos; i++)
			{
				pool[adr + 1 + i] = 0;
			}
			pool[adr + 1] = pos;
		}
		pool[adr + 1 + pos] = wert;
	}

	/**
	 * Removes the value that has anzahlVonRechts values to its right and returns it. With 0 the
	 * last value is removed.
	 */
	int verkuerzeLaengeUmEins(int anzahlVonRechts) throws Ausnahme
	{
		final int laengeAlt = laenge();
		final int laengeNeu = laengeAlt - 1;
		if (laengeNeu < 0 || anzahlVonRechts >= laengeAlt)
			p.programmierfehler("Sa: laengeNeu < 0");
		final int pos = laengeAlt - anzahlVonRechts;
		final int wert = wertAn(pos);
		entferneEintragAnStelle(pos);
		return wert;
	}

	void verkuerzeAufNstellen(int n)
	{
		if (n < laenge()) pool[adr + 1] = n;
	}

	/**
	 * A position outside 1..laenge removes nothing.
	 */
	void entferneEintragAnStelle(int pos)
	{
		final int laenge = laenge();
		if (pos < 1 || pos > laenge) return;
		for (int i = pos + 1; i <= laenge; i++)
		{
			pool[adr + 1 + i - 1] = pool[adr + 1 + i];
		}
		pool[adr + 1] = laenge - 1;
	}

	void invertiereReihenfolge()
	{
		final int laenge = laenge();
		for (int i = 1, j = laenge; i < j; i++, j--)
		{
			final int wert = pool[adr + 1 + i];
			pool[adr + 1 + i] = pool[adr + 1 + j];
			pool[adr + 1 + j] = wert;
		}
	}

	/**
	 * Copies the values of sa. With anhaengen they are appended, otherwise they replace the
	 * contents.
	 */
	void setzeAus(Sa sa, boolean anhaengen) throws Ausnahme
	{
		if (!anhaengen)
		{
			if (sa.adr == adr) return;
			leere();
		}
		final int laengeQuelle = sa.laenge();
		for (int i = 1; i <= laengeQuelle; i++)
		{
			fuegeHinzu(sa.wertAn(i));
		}
	}

	void setzeAus(Sa sa) throws Ausnahme
	{
		setzeAus(sa, false);
	}

	/**
	 * Copies the collection at adresse.
	 */
	void setzeAus(int adresse) throws Ausnahme
	{
		if (adresse == adr) return;
		leere();
		for (int i = 1, ende = laenge(adresse); i <= ende; i++)
		{
			fuegeHinzu(wertAn(adresse, i));
		}
	}

	/**
	 * Takes the characters of the zeifo, as setzeZeifoAusAdresse does: an abPosition or
	 * bisPosition of 0 means from the first or up to the last character. With anhaengen they are
	 * appended, otherwise the collection is emptied first.
	 */
	void setzeAusZeifo(int zeifo, int abPosition, int bisPosition, boolean anhaengen) throws Ausnahme
	{
		if (!anhaengen) leere();
		final int i0 = abPosition == 0 ? 1 : abPosition;
		final int i9 = bisPosition == 0 ? p.laengeZeifo(zeifo) : bisPosition;
		for (int i = i0; i <= i9; i++)
		{
			fuegeHinzu(p.z(zeifo, i));
		}
	}

	void erzeugeSammlungAusString(String s) throws Ausnahme
	{
		leere();
		for (int i = 1, ende = p.meineLaenge(s); i <= ende; i++)
		{
			fuegeHinzu(Z.z(p.meinCharAt(s, i)));
		}
	}


	// ---------- Dauer und Temporaer

	static Sa holeSammlungDauerUndLeere()
	{
		// The area is taken with the first value, from saFreieSammlungen or behind poolVerwendetBis.
		return new Sa();
	}

	static void gibSammlungDauerFrei(Sa sa) throws Ausnahme
	{
		if (sa.adr != 0)
		{
			gibBereichFrei(sa.adr);
			sa.adr = 0;
		}
	}

	static Sa holeTemporaerUndSetzeAdresseAuf(int adresse)
	{
		final Sa sa = new Sa();
		sa.temporaer = true;
		sa.adr = adresse;
		anzahlTemporaereVergeben++;
		return sa;
	}

	/**
	 * After this the collection is empty; a changed adr must have been stored before.
	 */
	static void gibFreiTemporaer(Sa sa) throws Ausnahme
	{
		if (!sa.temporaer) p.programmierfehler("Sa.gibFreiTemporaer: keine temporaere Sammlung");
		sa.temporaer = false;
		sa.adr = 0;
		sa.sasa = null;
		sa.stelleInSasa = 0;
		anzahlTemporaereVergeben--;
	}

	/**
	 * The collection at position stelle of sasa. A position past the length of sasa still yields
	 * the collection last kept there, so an emptied sasa reuses its collections; callers empty it
	 * where they need it empty.
	 */
	static Sa holeInSasaAnStelle(Sa sasa, int stelle)
	{
		int adresse = 0;
		if (stelle >= 1 && sasa.adr != 0 && stelle <= sasa.kapazitaet())
		{
			adresse = pool[sasa.adr + 1 + stelle];
		}
		final Sa sa = holeTemporaerUndSetzeAdresseAuf(adresse);
		sa.sasa = sasa;
		sa.stelleInSasa = stelle;
		return sa;
	}

	/**
	 * Stores the adr in the sasa it came from when it is not stored there yet (new or moved
	 * collection), then gives the collection back.
	 */
	static void ggfsSetzeDannGibFrei(Sa sa) throws Ausnahme
	{
		final Sa sasa = sa.sasa;
		if (sasa != null && sasa.wertAn(sa.stelleInSasa) != sa.adr)
		{
			sasa.setzeAnStelle(sa.stelleInSasa, sa.adr, true);
		}
		gibFreiTemporaer(sa);
	}


	// ---------- Sonstiges

	/**
	 * Removes the first occurrence of wert and tells whether there was one.
	 */
	static boolean ggfsEntferneWertAusSammlung(int wert, Sa sa)
	{
		final int pos = sa.positionErstesVorkommen(wert);
		if (pos == 0) return false;
		sa.entferneEintragAnStelle(pos);
		return true;
	}

	/**
	 * With vergleicheNurBisStelle 0 the whole collections are compared, otherwise only the first
	 * vergleicheNurBisStelle positions.
	 */
	static boolean pruefeObGleich(Sa sa1, Sa sa2, int vergleicheNurBisStelle)
	{
		int ende = vergleicheNurBisStelle;
		if (ende == 0)
		{
			ende = sa1.laenge();
			if (ende != sa2.laenge()) return false;
		}
		for (int i = 1; i <= ende; i++)
		{
			if (sa1.wertAn(i) != sa2.wertAn(i)) return false;
		}
		return true;
	}

	/**
	 * Orders sa ascending by the value at the same position in saWerte, which stays unchanged.
	 * Equal values keep their order, so sorting two collections by the same values keeps them in
	 * step.
	 */
	static void sortiereSammlungEntsprechendWertenInZweiterSammlung(Sa sa, Sa saWerte) throws Ausnahme
	{
		final Sa saSchluessel = holeSammlungDauerUndLeere();
		final int laenge = sa.laenge();
		for (int i = 1; i <= laenge; i++)
		{
			saSchluessel.fuegeHinzu(saWerte.wertAn(i));
		}
		// Einfuegen von links nach rechts
		for (int i = 2; i <= laenge; i++)
		{
			final int schluessel = saSchluessel.wertAn(i);
			final int wert = sa.wertAn(i);
			int j = i - 1;
			while (j >= 1 && saSchluessel.wertAn(j) > schluessel)
			{
				saSchluessel.setzeAnStelle(j + 1, saSchluessel.wertAn(j), false);
				sa.setzeAnStelle(j + 1, sa.wertAn(j), false);
				j--;
			}
			saSchluessel.setzeAnStelle(j + 1, schluessel, false);
			sa.setzeAnStelle(j + 1, wert, false);
		}
		gibSammlungDauerFrei(saSchluessel);
	}

	/**
	 * Scales every value so that the values add up to about summe; the remainders are cut off.
	 * If all values are 0 they stay 0.
	 */
	static void normalisiere_SummeDerWerte_Auf(Sa sa, int summe) throws Ausnahme
	{
		long summeAlt = 0;
		final int laenge = sa.laenge();
		for (int i = 1; i <= laenge; i++)
		{
			summeAlt += sa.wertAn(i);
		}
		if (summeAlt == 0) return;
		for (int i = 1; i <= laenge; i++)
		{
			sa.setzeAnStelle(i, (int) ((long) sa.wertAn(i) * summe / summeAlt), false);
		}
	}

	/**
	 * Moves the values from posVon to posBis to the front; the others keep their order. A,B,R,D,T,C
	 * with 3 and 5 gives R,D,T,A,B,C.
	 */
	static void verschiebeElementVonBisNachVorne(Sa sa, int posVon, int posBis) throws Ausnahme
	{
		for (int i = posVon; i <= posBis; i++)
		{
			final int wert = sa.wertAn(i);
			sa.entferneEintragAnStelle(i);
			// neue Stelle i - posVon + 1
			sa.fuegeHinzu(wert, sa.laenge() - (i - posVon));
		}
	}

	/**
	 * Puts a point between every three digits of the digit run at the end, e.g. 1234567 becomes
	 * 1.234.567.
	 */
	static void fuegeTausenderPunkteEin(Sa sa) throws Ausnahme
	{
		int anzahlZiffern = 0;
		for (int pos = sa.laenge(); pos >= 1; pos--)
		{
			if (!Z.istZiffer(sa.zeichenAn(pos))) break;
			anzahlZiffern++;
			if (anzahlZiffern % 3 == 0 && pos > 1 && Z.istZiffer(sa.zeichenAn(pos - 1)))
			{
				sa.fuegeHinzu(Z.zPunkt(), sa.laenge() - pos + 1);
			}
		}
	}

}
