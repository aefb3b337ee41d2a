package de.alderix.tk_0;

public final class Programm {

	boolean DANACHwirdSortiert_istAktiv;

 	Sa sasaResulsFuerZeilenNormal;

	int anzahlAkkordminutenJeAkkordStunde;
	int knotenNrLieferantSONDER;
	int knotenNr_AKKORD_KG;
	boolean ggfsZusaetzlich_SaldoLieferant_setzenSONDER;
	Sa sa_zwischensumme;
	Sa sa_zwischensumme_OHNE_Trinkgeld;

	boolean admin;
	Sa saSatz;
	int satzNoAktiv;
	Sa sasaKnotenNrnFuerSaetze;
	Sa saNrnFuerSortierung;
	boolean nurMessung_AnzahlTrennCharacterProZeileMaxSPEZIAL;
	Sa saEbenenNrnFuerAdminKnoten;
	byte zOperatorzeichenMinus;
	boolean grossKleinGleichbehandelnAKTIV;
	boolean[] dateiIst_Noch_LeerSPEZIAL;
	int anzahlEintraegeVeraltet;

	int sondergrossbuchstabe;
	char appendixAnfangs;
	char appendixEins;
	char appendixZwei;
	char appendixA;
	char appendixB;

	final byte[] laengeTypenNumerisch;

	int version_Entwickler_in_DateiDaten_bzw_DateiProtokoll;

	int laenge_sasaResulsFuerZeilenNormal_standardFeldNo_Sondergrossbuchstabe_Ausgaben;

	int feldNo;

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

	boolean ggfsZwischenSummeBerechnenSONDER;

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


	int adresseVorhandenFuerDatumVorher;
	int tagNrVorhandenFuerDatum;
	int adresseNeuFuerDatumVorher;
	int tagNrNeuFuerDatum;

	void init_VergleichsvariabelFuerDatum() {
		adresseVorhandenFuerDatumVorher = 0;
		tagNrVorhandenFuerDatum = 0;
		adresseNeuFuerDatumVorher = 0;
		tagNrNeuFuerDatum = 0;
	}

	int positionDatumInListzeile;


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


	Sa saTmpSupers;

	int anzahlSupers;
	int anzahlSupersAktiv;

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

	int zfTmpText;
	StringBuffer sbFuerErzeugeStringAusCharZeichenUsw;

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

}
