package de.alderix.tk_0;

public final class Demo_J {
	static boolean abJetztWertpunkteHochzaehlen;
	static byte andererSpieler_wenn_nur_EINER_KI_vollautomatisch;
	static int anzahlFahrzeuge;
	static boolean derALLERersteSchussWurdeAbgefeuert;
	static boolean dieAktivePhaseBeimBewegenIstVorbei;
	static int do_erreicht_bis_nrTut;
	static boolean endeSpiel;
	static boolean esWurdeMindestensEINfahrzeugGezogen;
	static J_Feld feld_schwierigkeitsgrad;
	static int i_lese_DateiDaten;
	static boolean imEigenenCampSollteEinFahrzeugSein;
	static int indexFuerZufallszahlenAusDatei;
	static boolean legeNeuAn_Anfangsname_Nr_2_SONDER;
	static byte nrBoard_g;
	static int nrCluster;
	static int nrTut;
	static byte nurEINcluster;
	static Programm p;
	static boolean passcodeeingabeAktiv;
	static byte phase;
	static byte posXmax;
	static byte posYmax;
	static int runde;
	static boolean schwierigkeitsgradWurdeMindestensEINMALgeaendert;
	static byte sichtbarkeitsmodus;
	static boolean sonderthema_Wertpunkte_im_Camp_ist_VORBEI;
	static byte spielerAktiv;
	static byte spielerDerALLEINgewonnenHat;
	static byte status_anfaenglich;
	static byte[] zustandSpieler;
	static int[] anzahlFelderVerbunden;
	static int[] anzahlFelderVerbunden_urspruenglich_eigen;
	static int[] anzahlWertpunkte_mal_100_EXAKT;
	static boolean[] spielerIstBesiegt;
	static int[][] anzahl_Zellen_JA;
	static int[][] anzahl_Zellen_NEIN;
	static int[][] anzahl_JA;
	static int[][] anzahl_NEIN;
	static Sa saFelderFuerPasscode[];
	static byte[] linkshaender;
	static Sa saFahrzeugeFuerSpieler_Draussen[];
	static Sa saFahrzeugeFuerSpieler_Draussen_SoebenErst[];
	static Sa saFahrzeugeFuerSpieler[];
	static boolean[][][] wuerfelergebnisse;
	static boolean[][][] wuerfelergebnisse_Blindgaenger;
	static WrapInt wi_lese_DateiDaten;
	
	/**
	 * Read spielerAktiv once so that every step below, including both ziehe_perKI calls, works for
	 * the same player even if spielerAktiv changes during the moves.
	 */
	static void ziehe_perKI_RAHMEN() throws Ausnahme {
		final byte spielerWichtigAtomar=spielerAktiv;
		
		final J_Feld feld=camp(spielerWichtigAtomar);
		
		// Counts all fields within delta 2 of the own camp, and how many of them are invisible.
		// Both numbers feed the extrapolation of enemy vehicles further down.
		int anzahlFelder=0;
		int anzahlFelder_unsichtbar=0;
		
		for(int nrX=1;nrX<=posXmax;nrX++) {
			for(int nrY=1;nrY<=posYmax;nrY++) {
				final J_Feld feld2=feld(nrX,nrY);
				
				final byte delta=deltaBereiche(nrBoard_g,(byte)2);
				
				if(naheAnFeld(feld,delta, feld2)==false) continue;
				
				anzahlFelder++;
				
				if(istUnsichtbar(feld2)) anzahlFelder_unsichtbar++;
			}
		}
		
		//---------------------------------------------
		
		int anzahlFahrzeuge_eigen=0;
		
		for(int nr=1,laenge=saFahrzeugeFuerSpieler[spielerWichtigAtomar].laenge();nr<=laenge;nr++) {
			final J_Fahrzeug fz=fz(spielerWichtigAtomar,nr);
			final J_Feld feld2=fz.feld;
			// The flag is reset for every own vehicle before the distance test, so vehicles
			// outside the radius never keep a retreat order from an earlier turn.
			fz.sollRichtungEigenesCampZurueckgehen=false;
			
			// Hier keine Rolle, ob unsichtbar
			
			// TODO! Sicher unsichtbar UND nicht in Sicht?
			
			final byte delta=deltaBereiche(nrBoard_g,(byte)2);
			
			if(naheAnFeld(feld,delta, feld2)==false) continue;
			
			anzahlFahrzeuge_eigen++;
		}
		
		
		//---------------------------------------------
		
		imEigenenCampSollteEinFahrzeugSein=false;
		
		int anzahlFahrzeuge_fremd=0;
		int anzahlFahrzeuge_fremd_darfIn=0;
		
		final byte andererSpieler=andererSpieler();
		for(int nr=1,laenge=saFahrzeugeFuerSpieler[andererSpieler].laenge();nr<=laenge;nr++) {
			final J_Fahrzeug fz=fz(andererSpieler,nr);
			final J_Feld feld2=fz.feld;
			
			// Invisible enemy vehicles are not counted directly. The invisible fields are covered
			// by the extrapolation below.
			if(istUnsichtbar(feld2)) continue;
			
			final boolean darfIn=fz.darfInCamp();
			
			if(darfIn) {
				// Only the tighter radius 1 triggers the "a vehicle should be in the own camp"
				// flag. Counting uses radius 2.
				final byte delta=deltaBereiche(nrBoard_g,(byte)1);
				
				if(naheAnFeld(feld,delta, feld2)) {
					imEigenenCampSollteEinFahrzeugSein=true;
				}
			}
			
			final byte delta=deltaBereiche(nrBoard_g,(byte)2);
			
			if(naheAnFeld(feld,delta, feld2)==false) continue;
			
			anzahlFahrzeuge_fremd++;
			if(darfIn) anzahlFahrzeuge_fremd_darfIn++;
		}
		
		//---------------------------------------------

		if(anzahlFelder_unsichtbar>0) {
			anzahlFahrzeuge_fremd=Demo_J.hochrechnen_spezial(anzahlFahrzeuge_fremd,anzahlFelder_unsichtbar,anzahlFelder);
			anzahlFahrzeuge_fremd_darfIn=Demo_J.hochrechnen_spezial(anzahlFahrzeuge_fremd_darfIn,anzahlFelder_unsichtbar,anzahlFelder);
		}
		
		//---------------------------------------------
		
		boolean nachUntengehen=anzahlFahrzeuge_fremd>0 && (anzahlFahrzeuge_fremd>=anzahlFahrzeuge_eigen
				|| anzahlFahrzeuge_fremd_darfIn>1
				);
		
		if(nachUntengehen) {
			for(int nr=1,laenge=saFahrzeugeFuerSpieler[spielerWichtigAtomar].laenge();nr<=laenge;nr++) {
				final J_Fahrzeug fz=fz(spielerWichtigAtomar,nr);
				final J_Feld feld2=fz.feld;
				// Retreat is ordered in a wider radius (3) than the one used for counting (2).
				final byte delta=deltaBereiche(nrBoard_g,(byte)3);
				
				if(naheAnFeld(feld,delta, feld2)==false) continue;

					fz.sollRichtungEigenesCampZurueckgehen=true;
					}
				
		}
		
		// The call with false comes before the call with true.
		ziehe_perKI(spielerWichtigAtomar,false);	
		ziehe_perKI(spielerWichtigAtomar,true);

		//aktualisiere:
		Demo_J.ermittleReihenfolgeFuerSpielerAktiv_undSetzePosAktuellAufEins(false);
		if(Demo_J.ist_KI(spielerWichtigAtomar)==false) Demo_J.ermittleReihenfolgeFuerSpielerAktiv_undSetzePosAktuellAufEins(false);
		
		Demo_J.ggfsNachALLENfolgeereignissen();
	}
	
	/**
	 * Never true once the game has ended or in special state 15. Phase 3 only qualifies while
	 * nrCluster is 0.
	 */
	static boolean bedingung_Zeichnen_Felder_Wechsel() {
		return	Demo_J.p.sonderzustand((byte)15)==false
				&& Demo_J.endeSpiel==false
				
				&& ( ( (phase==2) || (phase==3 && nrCluster==0)
				
				) ||
				
				(phase==1)
					&& ( (inAnfangsphase() && esWurdeMindestensEINfahrzeugGezogen)
									|| (inAnfangsphase()==false && dieAktivePhaseBeimBewegenIstVorbei)
									|| Demo_J.p.sonderzustand((byte)14)
									)
				)
				;
	}
	
	static void ggfs_Fleck_Tut_Wechsel_zeichnen(final J_Feld feld) throws Ausnahme {
		if(phase>0 && Demo_J.passcodeeingabeAktiv==false
				&&
				( Demo_J.isTutBasis()==false && bedingung_felderWeiss_AnfPha()==false || Demo_J.nrTut==49 || Demo_J.nrTut==50 || Demo_J.nur_Tutorial()==false && (Demo_J.nrTut>=50 && Demo_J.nrTut<54 || Demo_J.nrTut==0) )
				) {
			final int iWechsel=feld.nrFuerWechsel;
			
			if(iWechsel>0 && bedingung_Zeichnen_Felder_Wechsel()) {
				// Colour 2 is used for nrFuerWechsel 1 and colour 13 for any higher value.
				Anzeige.setzeFarbe(iWechsel==1?2:13);
				feld.zeichneFleck(2);
			}
		}
	}
	
	static boolean verwendeAnfangsnamen() {
		return status_anfaenglich<3 || Demo_J.isTutExtras();
	}

	static byte nr_Anfangsname(final char c) {
		// Whenever the SONDER flag is set, the result is 2, regardless of status or character.
		return ( (status_anfaenglich<2) || c=='L' ) && legeNeuAn_Anfangsname_Nr_2_SONDER==false ? (byte)1 : (byte)2;
	}
	
	/**
	 * Example: ntmp 3 gives 'C' with groesser and 'c' without. Every packed value passed in must
	 * stay within 0..26.
	 */
	static void setzeZahl_0_bis_26_alsCharacterImSpeicher(int ntmp,final boolean groesser) throws Ausnahme {
		if(ntmp<0 || ntmp>26) Demo_J.p.programmierfehler("zahl_0_bis_26 unzul\u00e4ssig");

		// 0 wird als Leerzeichen, 1 bis 26 als Buchstabe gespeichert
		char cInc=' ';
		if(ntmp>0) cInc=(char)((groesser?'A':'a')+ntmp-1);
		Protokoll.setzeCharacterImSpeicher(cInc);
	}
	
	/**
	 * Appends one bit at the low end. Example: shifteUndSetze(shifteUndSetze(0,true),false) gives
	 * 2. Bits come back in reverse order through holeUndShifte.
	 */
	static int shifteUndSetze(int ntmp,final boolean b) {
		return (ntmp<<1) | M.wert(b);
	}

	static void schreibe_DateiDaten() throws Ausnahme {
		// The order of writes below is the record layout. Reading must consume the values in
		// exactly this sequence.
		Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.runde);
		Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.spielerAktiv);
		Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.phase);
		
		Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(indexFuerZufallszahlenAusDatei);
		Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(M.wert(abJetztWertpunkteHochzaehlen));
		Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(andererSpieler_wenn_nur_EINER_KI_vollautomatisch);
		Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(M.wert(Demo_J.endeSpiel));
		
		Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.spielerDerALLEINgewonnenHat);
		Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.do_erreicht_bis_nrTut);
		Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(M.wert(Demo_J.sonderthema_Wertpunkte_im_Camp_ist_VORBEI));
		
		Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.nurEINcluster);
		Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(M.wert(Demo_J.schwierigkeitsgradWurdeMindestensEINMALgeaendert));
		Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(M.wert(Demo_J.derALLERersteSchussWurdeAbgefeuert));
		
		for(int nrSpieler=1;nrSpieler<3;nrSpieler++) {
			Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.zustandSpieler[nrSpieler]);
			Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.anzahlFelderVerbunden[nrSpieler]);
			Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.anzahlFelderVerbunden_urspruenglich_eigen[nrSpieler]);
			Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.anzahlWertpunkte_mal_100_EXAKT[nrSpieler]);
			Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(M.wert(Demo_J.spielerIstBesiegt[nrSpieler]));
			
			
			for(byte nrModus=1;nrModus<3;nrModus++) { 
				
				Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.anzahl_Zellen_JA[nrSpieler][nrModus]);
				Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.anzahl_Zellen_NEIN[nrSpieler][nrModus]);
				Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.anzahl_JA[nrSpieler][nrModus]);
				Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.anzahl_NEIN[nrSpieler][nrModus]);
			}
			
			// The count 3 is written first, followed by exactly three passcode field numbers.
			Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(3);
			for(int nr=1;nr<=3;nr++) {
				final int nrFeld_feld1Nr=Demo_J.saFelderFuerPasscode[nrSpieler].wertAn(nr);
				Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(nrFeld_feld1Nr);
			}
		}
		for(int nr=0;nr<3;nr++) {
			Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.linkshaender[nr]);
		}
		Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(Demo_J.sichtbarkeitsmodus);
		p.uebertrageZahlUndZeilenwechselInSpeicher(feld_schwierigkeitsgrad.nr);
		// A collection fetched with holeSammlungDauerUndLeere must be released with
		// gibSammlungDauerFrei after use.
		final Sa saNrnSonderthemen=Sa.holeSammlungDauerUndLeere();
		for(int nr=1;nr<=40;nr++) {
			if(sonderThemaWurdeBehandelt((byte)nr)) saNrnSonderthemen.fuegeHinzu(nr);
		}
		final int nrAnzahl=saNrnSonderthemen.laenge();
		p.uebertrageZahlUndZeilenwechselInSpeicher(nrAnzahl);
		for(int nr=1;nr<=nrAnzahl;nr++) {
			final int nrSonderthema=saNrnSonderthemen.wertAn(nr);
			p.uebertrageZahlUndZeilenwechselInSpeicher(nrSonderthema);
		}
		Sa.gibSammlungDauerFrei(saNrnSonderthemen);
		
		for(int nrSpieler=1;nrSpieler<3;nrSpieler++) {
			for(byte eingefahren=1;eingefahren<=2;eingefahren++) {
				final Sa sa=eingefahren==1?Demo_J.saFahrzeugeFuerSpieler_Draussen[nrSpieler]: Demo_J.saFahrzeugeFuerSpieler_Draussen_SoebenErst[nrSpieler];
				
				final int laenge=sa.laenge();
				Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(laenge);
				for(int nr=1;nr<=laenge;nr++) {
					int nrFz=sa.wertAn(nr);
					// Fahrzeugnummer wird halbiert gespeichert
					int ntmpBetrifftNr_einrupp=nrFz;
					
					 // Uses integer division. Example: player 1 vehicle 5 becomes (5+1)/2 = 3, and
					 // player 2 vehicle 6 becomes 6/2 = 3.
					 if(nrSpieler==1) ntmpBetrifftNr_einrupp++;
					 ntmpBetrifftNr_einrupp/=2;
					
					Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(ntmpBetrifftNr_einrupp);
				}
			}
		}
		for(int nr=1;nr<=anzahlFahrzeuge;nr++) {
			final J_Fahrzeug fz=Demo_J.fz(nr);
			final Sa sa=fz.sa_MoeglicheUnsichtbar;
			final int nrAnzahl1bis4=sa.laenge();
			Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(nrAnzahl1bis4);
			for(int nrJetzt=1;nrJetzt<=nrAnzahl1bis4;nrJetzt++) {
				final int nrMoeglicherPos=sa.wertAn(nrJetzt);
				Demo_J.p.uebertrageZahlUndZeilenwechselInSpeicher(nrMoeglicherPos);
			}
		}
		
		
		for(int nrSpieler=1;nrSpieler<3;nrSpieler++) {
			for(byte eingefahren=1;eingefahren<=2;eingefahren++) {
				final boolean wuerfelergebnisse[][][]=eingefahren==1?Demo_J.wuerfelergebnisse: Demo_J.wuerfelergebnisse_Blindgaenger;
				// Writes a 6x6 table for the first array and a 10x10 table for the Blindgaenger
				// array. Each row is one line of digit characters, starting at index 1.
				for(int tabelleIstAktivNr=1;tabelleIstAktivNr<=(eingefahren==1?6:10);tabelleIstAktivNr++) {
					
					for(int nrHalbfeldtyp=1;nrHalbfeldtyp<=(eingefahren==1? 6: 10);nrHalbfeldtyp++) {
						
						final int ntmp=M.wert(wuerfelergebnisse[nrSpieler][tabelleIstAktivNr][nrHalbfeldtyp]);
						final byte z= Z.ziffernzeichen((byte)ntmp);
						final char c=Z.character(z);
						Protokoll.setzeCharacterImSpeicher(c);
					}
					Protokoll.schreibeZeilenwechselInSpeicher();
				}
			}
		}
		
		
		// Fields are written row by row, Y outer and X inner, with six characters per field and
		// one line per row.
		for(int nrY=1;nrY<=posYmax;nrY++) {
			for(int nrX=1;nrX<=posXmax;nrX++) {
				final J_Feld feld=Demo_J.feld(nrX,nrY);
				int ntmp;
				
				final byte nrHat=feld.besitzer_aktuell();
				
				// Four bits give at most 15, which fits the 0..26 range. Example: owner 1,
				// conquered only by player 2's vehicle gives binary 1001 = 9, written as 'I'.
				ntmp= (nrHat==1)? 1 : 0;
				ntmp=shifteUndSetze(ntmp,nrHat==2);
				
				ntmp=shifteUndSetze(ntmp,feld.beimLetztenBewegenErobertDurch_Fz[1]>0);
				ntmp=shifteUndSetze(ntmp,feld.beimLetztenBewegenErobertDurch_Fz[2]>0);
				
				setzeZahl_0_bis_26_alsCharacterImSpeicher(ntmp,true);
				
				// The second level takes the low two bits. It must stay below 4 or it overlaps the
				// first. Example: 2 and 1 give 9.
				ntmp=feld.stufeVerbindung[1]<<2;
				ntmp |= feld.stufeVerbindung[2];
				setzeZahl_0_bis_26_alsCharacterImSpeicher(ntmp,true);
				
				ntmp=feld.stufeVerbindung_beimLetztenEigenenZiehen[1]<<2;
				ntmp |= feld.stufeVerbindung_beimLetztenEigenenZiehen[2];
				setzeZahl_0_bis_26_alsCharacterImSpeicher(ntmp,true);
				
				ntmp=0;
				ntmp=shifteUndSetze(ntmp,feld.ALLGEMEINsichtbarFuer[1]);
				ntmp=shifteUndSetze(ntmp,feld.ALLGEMEINsichtbarFuer[2]);
				ntmp=shifteUndSetze(ntmp,feld.imDIREKTENsichtbereichFuer[1]);
				ntmp=shifteUndSetze(ntmp,feld.imDIREKTENsichtbereichFuer[2]);
				setzeZahl_0_bis_26_alsCharacterImSpeicher(ntmp,true);
				
				ntmp=0;
				ntmp=shifteUndSetze(ntmp,feld.inDerLETZTENrundeNeuUnsichtbar_geSETZT_Fuer[1]);
				ntmp=shifteUndSetze(ntmp,feld.inDerLETZTENrundeNeuUnsichtbar_geSETZT_Fuer[2]);
				ntmp=shifteUndSetze(ntmp,feld.inDerLETZTENrundeNeuUnsichtbar_geSPEIST_Fuer[1]);
				ntmp=shifteUndSetze(ntmp,feld.inDerLETZTENrundeNeuUnsichtbar_geSPEIST_Fuer[2]);
				setzeZahl_0_bis_26_alsCharacterImSpeicher(ntmp,true);
				
				ntmp=feld.anzahl_gefahrenpunkte_unsichtbar_fuer_KI;
				setzeZahl_0_bis_26_alsCharacterImSpeicher(ntmp,true);
				
			}
			Protokoll.schreibeZeilenwechselInSpeicher();
		}
		
		
		for(int nr=1; nr<=anzahlFahrzeuge;nr++) {
			final J_Fahrzeug fz=fz(nr);
			final J_Feld feld=fz.feld;
			int ntmp;
			
			
			// A vehicle without a field is written with position 0, which is stored as a space.
			// posX is stored as an uppercase letter, posY as lowercase.
			ntmp=feld!=null? feld.posX:0;
			setzeZahl_0_bis_26_alsCharacterImSpeicher(ntmp,true);
			ntmp=feld!=null?feld.posY:0;
			setzeZahl_0_bis_26_alsCharacterImSpeicher(ntmp,false);

			ntmp=0;
			if(feld!=null) {
				ntmp=fz.richtung;

				final byte z= Z.ziffernzeichen((byte)ntmp);
				final char c=Z.character(z);
				Protokoll.setzeCharacterImSpeicher(c);
			}
			
			else setzeZahl_0_bis_26_alsCharacterImSpeicher(ntmp,false);

			
			ntmp=0;
			// The tank and ball bits are only stored while the vehicle is on a field. Otherwise
			// the value is 0.
			if(feld!=null) {
				ntmp=shifteUndSetze(ntmp,fz.tankX);
				ntmp=shifteUndSetze(ntmp,fz.tankY);
				ntmp=shifteUndSetze(ntmp,fz.tankXY);
				ntmp=shifteUndSetze(ntmp,fz.ballVorhanden);
			}
			setzeZahl_0_bis_26_alsCharacterImSpeicher(ntmp,false);
			
			ntmp=0;
			ntmp=shifteUndSetze(ntmp,fz.wurdeBeimLetztenSchiessen_vonMindestensEinemUNSICHTBARENgegnerBeschossen);
			setzeZahl_0_bis_26_alsCharacterImSpeicher(ntmp,false);
			
			ntmp=fz.anzahlDirektHintereinanderVorgekommen_StufeVerbindung_null;
			setzeZahl_0_bis_26_alsCharacterImSpeicher(ntmp,true);
			
			ntmp=fz.machtGeradeUmwegOderVerbindung_private();
			setzeZahl_0_bis_26_alsCharacterImSpeicher(ntmp,true);
			
			Protokoll.schreibeZeilenwechselInSpeicher();
				
		}
	}
	

	/**
	 * The index is pre-incremented, so it must point one before the next character to read. Line
	 * breaks are skipped. Letters map case-insensitively to 1..26, a space maps to 0, and anything
	 * else is read as a digit value.
	 */
	static byte leseNaechstenGueltigenCharacterUndVerwandleInZahl() throws Ausnahme {
		char c;
		do { 
			i_lese_DateiDaten++;
				 
			c=Protokoll.cEingelesen(i_lese_DateiDaten);
	} while(c=='\r' || c=='\n'); 
	
	// an dieser Stelle ist es jetzt egal, wo es steht. Lesen, bis g\u00fcltig.
	
	byte zahl;

		if(c==' ') zahl=0;
		else {
			final byte z=Z.z(c);
			
			if(Z.istBuchstabe(z)) {
				final byte zZiel=Z.ggfsMacheGross(z);
				 final char cZiel=Z.character(zZiel);
				 zahl=(byte)((cZiel-'A')+1);
			}
			else zahl=Z.ziffernwert(z);
			}
		// Kept so that holeUndShifte can take the bits apart afterwards.
		wi_lese_DateiDaten.n=zahl;
		return zahl;
	}
	
	/**
	 * Returns the lowest bit first, which is the last bit written by shifteUndSetze. Example: for
	 * tankX, tankY, tankXY, ballVorhanden, the first call yields ballVorhanden.
	 */
	static int holeUndShifte() {
		final int ntmp=wi_lese_DateiDaten.n & 1;
		wi_lese_DateiDaten.n>>=1;
		return ntmp;
	}
}
