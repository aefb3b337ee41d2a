package de.alderix.tk_0;

public final class Programm
{
	boolean DANACHwirdSortiert_istAktiv;
	int zfTmpText;
	int feldNoMitSonderbedeutung;
	int feldNoMitSondergrossbuchstabe;
	byte zOperatorzeichenMal;
	byte zOperatorzeichenTrennung;
	byte zOperatorzeichenMinus;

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
		int iStart = laengeZf();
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


}
