package de.alderix.tk_0;

public final class Programm {
	int anzahlOperationen_Letzte;
	int betragAmEnde;
	boolean betragEnthaeltUngueltigesZeichen;
	boolean ggfsErzeuge_SternMalZwei;
	int knotenNrLieferantSONDER;
	int knotenNrLieferant_fuer_schalteUmAufStammdaten;
	int knotenNr_AKKORD_KG;
	int knotenNr_Trinkgeld;
	int menge_Operation_Letzte;
	byte menge_Operation_StellenNachKomma_Letzte;
	byte zOperator_Letzter;
	int zf;
	int zfCopyPaste;
	int feldNo;
	Sa saSatz;
	int satzNoAktiv;
	Sa sasaKnotenNrnFuerSaetze;
	int anzahlSupersAktiv;
	int feldNoAdminFeld;
	Sa saVorgabeMarkiertBeiAuswahlUndLeeremFeld;
	byte zAusloesezeichenFuerListe;
	byte zustand;
	int knotenNrVorgabe;
	int anzahlZeichenVonRechtsZEIGER;
	int satzNrGemeinsamAnPositionEins;
	boolean beimLoeschenSATZsPEZIAL;
	boolean listeWurdeAutomatischAusgeloest;
	byte zOperatorzeichenPerKiloMal;
	byte zOperatorzeichenTrennung;
	byte zOperatorzeichenMinus;
	int posErsteLeerstelleVonHINTEN;
	int posN_TERbindestrichVonHINTEN;
	int knotenNrCopyPaste;
	int zahlenwert_Ausgabe;
	boolean zulaessig;
	boolean ausfuehren;
	boolean satzKopierenOderWiederherstellen_istImGangSPEZIAL;
	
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
			if (!mindestensEINsonderzeichenGefunden)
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
			if (knotenNr!=0&&!fuerANDERENsatz&&!istAdminFeldSuper(i)) {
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
		int i,anzahlZiffern;
		byte z,ziffer;
	
		bReturn=false;
		anzahlZiffern=0;
		zOperatorzeichenTrennung_kamVor=false;
		keinGueltigerBetrag=false;
		betragAmEnde=0;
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
					if (i>iErstes)
						betragAmEnde*=10;
					betragAmEnde+=ziffer;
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
}
