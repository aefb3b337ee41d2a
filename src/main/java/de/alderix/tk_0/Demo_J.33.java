package de.alderix.tk_0;

// Static state flags and fields of the game, and init_0, which resets the shared game state
// and creates its helper objects.
public final class Demo_J {
	/**
	 * All game state lives in static fields, so the class carries exactly one game at a time.
	 * init_0 is the step that separates one game from the next.
	 */
	static boolean endeSpiel;
	static boolean datenWurdenSoebenErneuertSPEZIAL;

	static boolean bTest;


	static boolean bei_fallTrifftZu_KEINE_zufallszahl_aus_max_verbrauchen_SONDER;


	static boolean aktionen_nach_lese_DateiDaten_sind_ImGangSONDER;

	static boolean bei_setzeMeldungZurueck_repaintKomplett_veranlassenSPEZIAL;
	static boolean AuswSpie_wurdeSoebenDurchgefuehrtSPEZIAL;
	static boolean AuswBoard_wurdeSoebenDurchgefuehrtSPEZIAL;
	static boolean EingabeStWert_wurdeSoebenDurchgefuehrtSPEZIAL;
	static boolean enterErlaubenAberNichtAusfuehrenSPEZIAL;

	static boolean abJetztWertpunkteHochzaehlen;
	static boolean alle_Fze_warenGgfsZweimalDran;
	static boolean amEndeEreignis_spieloberflaecheAktiv_einschaltenSPEZIAL;
	static byte andererSpieler_wenn_nur_EINER_KI_vollautomatisch;
	static byte anzahlBoardsErlaubt;
	static int anzahlCluster;
	static int anzahlFahrzeuge;
	static int anzahlFahrzeugeJeSpieler;
	static int anzahlFahrzeugtypen;
	static int anzahlFelder;
	/**
	 * Unlike anzahlFelder, which is an int, these two counts are bytes. Any value above 127 cannot
	 * be stored in them without wrapping.
	 */
	static byte anzahlFelder_ohneEigenesFz;
	static byte anzahlFelder_ohneEigenesFz_und_erreichbar;
	static int anzahlFzeImClusterSichtbar;
	/**
	 * These tutorial counters are bytes, so they hold at most 127. One more increment wraps them
	 * to -128.
	 */
	static byte anzahlFze_Tut_Anzeige_Treffer;
	static byte anzahlFze_Tut_Anzeige_Treffer_davon_Getroffen;
	static byte anzahlFze_Tut_Anzeige_Wuerfelzahl;
	static byte anzahlFze_Tut_Anzeige_Wuerfelzahl_davon_Hit;
	static byte anzahlPasscodesWiederholt;
	static int anzahlZeilen_Sonderthema;
	static boolean aufhoeren_mit_Blinken_SM;
	static boolean beende_Intro_Tut_EXTRAS;
	static boolean beiDiesemBewegenNICHTmehrNachruecken;
	static int breiteBalken;
	static byte breiteGitterlinien;
	static byte breiteGitterlinien_Tutorial;
	static int breiteSpielfeld_ohne_Balken_normiert;
	static int breiteTutorial;
	static int breite_Gesamt;
	static int breite_Gesamt_normiert;
	static boolean buttonText_istLeer_alt;
	static boolean buttons_vertauscht;
	static boolean campWarZuBeginnBewegenFrei;
	static boolean campWurdeInDerEIGENENhalbrundeBefreitSPEZIAL;
	static byte cheat_edition;
	static boolean dasAktuelleFzWurdeNACHGERUECKTsonder;
	static boolean dasImMOMENTnochaktiveFzWurdeSoebenNachgeruecktSPEZIAL;
	static boolean datenLEERlassenSONDER;
	static boolean dauerhaftSONDER;
	static byte deltaAbs_Wec_1_minimal_fuer_EINE_richtung_AKTUELL;
	static byte deltaMinus_F_klein;
	static byte deltaMinus_J_gross;
	static byte deltaMinus_J_klein;
	static int deltaPosX;
	static int deltaPosX_nur;
	static int deltaPosY;
	static int deltaPosY_nur;
	static int deltaX_Gesamt;
	static int deltaY_Gesamt;
	static int delta_BalkenAktiv;
	static int delta_Spielfeld_x;
	static int delta_Spielfeld_y;
	static int delta_i;
	static int delta_i_nur;
	static int delta_j;
	static int delta_j_nur;
	static int delta_naheAnCamp;
	static int delta_y_cover_SONDER;
	static boolean derALLERersteSchussWurdeAbgefeuert;
	static boolean dieAktivePhaseBeimBewegenIstVorbei;
	static int do_erreicht_bis_nrTut;
	static boolean einzelschritteWerdenUebersprungen;
	static J_Feld erstesFeldDasBeschossenWird;
	static J_Fahrzeug erstesFzWelchesDasEigeneCampNochBeschiessenKann;
	static byte erzeugeUndSetzeFz_NurFuerSpieler_SONDER;
	static boolean esWurdeBeiDIESERphaseBewegenBereitsEinFahrzeugGEZOGEN;
	static boolean esWurdeEinFahrzeugNachgeruecktSONDER;
	static boolean esWurdeMindestensEINfahrzeugGezogen;
	static boolean fahrzeugeDesAnderenSpielersZeichnen_IMMER;
	static boolean fahrzeugeWurdenErzeugtUndGesetzt;
	static int farbeFuerMeldung_AbweichendSPEZIAL;
	static boolean feature_AnfangsNurWaldverbindung_wurdeBerechnet;
	static byte fehlerreaktion_istImGang_SPEZIAL;
	static J_Feld feldAktiv_Vorher;
	static J_Feld feldInEcke;



	/** Initiiere den Zustand des Spiels (und des Programms allgemein), setze alle Werte zurueck und lege die Hilfsobjekte neu an. */
	static void init_0() {


		// Every scalar assigned from here on gets its type's default of 0, false or null, except
		// toggle_statt_Zuegen_Schritte_zeichnen. On the first call this only repeats what Java
		// already set. On a later call it wipes what the previous game left behind.
		runde = 0;
		spielerAktiv = 0;
		phase = 0;
		// indexFuerZufallszahlenAusDatei_vorher is also set to 0 further down. The current index
		// and its saved earlier value therefore match again after every reset.
		indexFuerZufallszahlenAusDatei = 0;
		abJetztWertpunkteHochzaehlen = false;
		andererSpieler_wenn_nur_EINER_KI_vollautomatisch = 0;
		endeSpiel = false;
		spielerDerALLEINgewonnenHat = 0;
		do_erreicht_bis_nrTut = 0;
		sonderthema_Wertpunkte_im_Camp_ist_VORBEI = false;

		konfigurationManuell = false;

		posXmax_halbe = 0;
		posYmax_halbe = 0;
		delta_Spielfeld_x = 0;
		delta_Spielfeld_y = 0;
		delta_BalkenAktiv = 0;


		breite_Gesamt = 0;
		breite_Gesamt_normiert = 0;
		deltaX_Gesamt = 0;
		hoehe_Gesamt = 0;
		deltaY_Gesamt = 0;
		posXrepaintMin = 0;
		posXrepaintMax = 0;
		posYrepaintMin = 0;
		posYrepaintMax = 0;

		anzahlFelder = 0;
		anzahlFahrzeuge = 0;

		posAktuell = 0;
		spieloberflaecheAktiv = false;

		amEndeEreignis_spieloberflaecheAktiv_einschaltenSPEZIAL = false;
		enterErlaubenAberNichtAusfuehrenSPEZIAL = false;



		xMitte_fuergerichteteLinie = 0;
		yMitte_fuergerichteteLinie = 0;
		offsetX_fuergerichteteLinie_Modell = 0;
		offsetY_fuergerichteteLinie_Modell = 0;

		anzahlCluster = 0;
		nrCluster = 0;

		modusWuerfeln = 0;


		einzelschritteWerdenUebersprungen = false;


		dauerhaftSONDER = false;

		zeigeMittelfelderAnSPEZIAL = 0;
		feldFuerMeldung_AbweichendSPEZIAL = null;
		farbeFuerMeldung_AbweichendSPEZIAL = 0;


		xMin_Sonder = 0;
		yMin_Sonder = 0;
		xMax_Sonder = 0;
		yMax_Sonder = 0;
		zeichneSchraffiertSONDER = false;

		tankReichtNichtSPEZIAL = false;

		delta_naheAnCamp = 0;

		ziehe_perKI_SONDER = false;


		// Nulling the J_Feld and J_Fahrzeug references here and below drops this class's hold on
		// the previous game's field and vehicle objects. The new game cannot reach them through
		// these fields.
		erstesFeldDasBeschossenWird = null;

		modus_Info_INTERN = 0;

		deltaPosX_nur = 0;
		deltaPosY_nur = 0;
		delta_i_nur = 0;
		delta_j_nur = 0;

		deltaPosX = 0;
		deltaPosY = 0;
		delta_i = 0;
		delta_j = 0;


		esWurdeEinFahrzeugNachgeruecktSONDER = false;




		letztesFzDasBeschossenWird = null;

		erzeugeUndSetzeFz_NurFuerSpieler_SONDER = 0;

		stufeAusbreitung_g = 0;

		zustand_Protokoll_loeschen = 0;

		nurInnerenFleckZeichnenSONDER = false;


		bei_setzeMeldungZurueck_repaintKomplett_veranlassenSPEZIAL = false;


		fahrzeugeDesAnderenSpielersZeichnen_IMMER = false;

		anzahlFahrzeugtypen = 0;



		feld_zugaenglich = null;


		richte_perKI_istImGang = false;
		feature_AnfangsNurWaldverbindung_wurdeBerechnet = false;

		feldInEcke = null;




		bTest = false;
		// This is the only value init_0 sets to true. After a reset this toggle is always on,
		// whatever state it was left in before.
		toggle_statt_Zuegen_Schritte_zeichnen = true;



		optimalerWeg = 0;



		feldAktiv_Vorher = null;

		fzFuerAktivierungSPEZIAL = null;
		spurGELBzeichnenSPEZIAL = false;
		kommentierendenZeilenwechselInsProtokollEinfuegenSPEZIAL = false;


		nrFeld_beiWarnungNurDIESES_SONDER = 0;
		suche_Fze_mit_bleibtVorerstStehen = false;

		spieler_bei_ggfsLoeseEndeSpielAus_SONDER = 0;
		

		wurdeBereitsGezogen_oder_tankIstLeer_Vorher = false;


		wiederholung_aktion = 0;

		toggle_FahrzeugeSiegerBlinken = false;
		sichtbarkeitsmodus = 0 ;
		nichtsMehrZuRepaintHinzufuegenSPEZIAL = false;

		nachbereitung_ziehe_perKI_RAHMEN_SPEZIAL = false;

		campWarZuBeginnBewegenFrei = false;


		i_repaintMin = 0;
		i_repaintMax = 0;
		j_repaintMin = 0;
		j_repaintMax = 0;

		nichtVertauschenSONDER = false;


		status_anfaenglich = 0;
		istSpielGegenKIgegner = false; 



		campWurdeInDerEIGENENhalbrundeBefreitSPEZIAL = false;







		posXmax = 0;
		posYmax = 0;


		sonderbedingung_SM_SPEZIAL = false;

		r_gedrueckt_abs = 0;

		feld_Gedrueckt = null;
		feld_Losgelassen = null;


		randzoneSPEZIAL = false;

		saDauerhaftLoeschenSPEZIAL = false;

		spieler_KI_beiSpielGegenKIgegner = 0;
		spieler_NICHT_KI_beiSpielGegenKIgegner = 0;

		korrekturMitteBeiRandzone_x = 0;
		korrekturMitteBeiRandzone_y = 0;

		modell_Tutorial = 0;
		zoomfaktor_Tutorial = 0;
		innereSeitenlaenge_Tutorial = 0;
		breiteGitterlinien_Tutorial = 0;
		x_Tutorial = 0;
		y_Tutorial = 0;
		breiteTutorial = 0;
		hoeheTutorial = 0;
		zeichneTutorialbereichSONDER = false;
		nrZeile_sat = 0;
		warnungFuerTutorialIstAktiv = false;
		nrTut = 0;

		nachAllenFolgeereignissen_beginneNeuenAbsatz_SPEZIAL = false;
		touchImBereichTutorial = false;
		touchIgnorierenSPEZIAL = false;
		nrTut_fallbackSPEZIAL = 0;
		tasteTut_fuerProtokollSPEZIAL = 0;
		kategorieButtonFuerAnzeigeWarnungSPEZIAL = 0;

		zeichneInnereienDoppeltSoGrossSONDER = false;
		buttons_vertauscht = false;



		nach_tut_Ausloesen_Absatz_NICHTinsProtokollSPEZIAL = false;


		fontsize = 0;
		unterlaenge = 0;
		oberlaenge_zusaetzlich = 0;
		unterlaenge_zusaetzlich = 0;
		deltaMinus_F_klein = 0;
		deltaMinus_J_klein = 0;
		deltaMinus_J_gross = 0;
		pseudoZeile_Ok_aktiv = false;
		
		posFahrzeugeAktiv_Tut = 0;
		
		nrSonderthemaAktiv = 0;
		anzahlZeilen_Sonderthema = 0;

		nrZeile_Sonderthema = 0;
		
		fzErstesDasMEHRalsEinenGegnerBeschiessenKann = null;
		
		tut_mode2 = false;
		
		nurEINcluster = 0 ;
		anzahlFzeImClusterSichtbar = 0;

		nrFeld_hervorgehoben = 0;

		anzahlFze_Tut_Anzeige_Wuerfelzahl = 0;
		anzahlFze_Tut_Anzeige_Wuerfelzahl_davon_Hit = 0;
		wuerfeln_Anzeige_Wuerfelzahl_KEIN_Hit = false;
		wuerfeln_Anzeige_Wuerfelzahl_NUR_Hits = false;

		anzahlFze_Tut_Anzeige_Treffer = 0;
		anzahlFze_Tut_Anzeige_Treffer_davon_Getroffen = 0;

		runde_Wuerfeln_Eigen_0 = 0;
		aufhoeren_mit_Blinken_SM = false;
		letzteTutorialAktionWar_Fast = false;
		letzteTutorialAktionWar_Skip = false;

		schriftgroesse = 0;


		passcodeeingabeAktiv = false;
		anzahlPasscodesWiederholt = 0;

		nachAllenFolgeereignissen_schreibe_saFelderFuerPasscode_insProtokoll_SPEZIAL = false;
		nachAllenFolgeereignissen_neuStarten_SPEZIAL = false;
		istTutorialFuerZWEIspieler = false;
		sonderthema_passcode_beendet_war_SPEZIAL = 0;


		esWurdeBeiDIESERphaseBewegenBereitsEinFahrzeugGEZOGEN = false;

		zaehler_Test = 0;


		fz_NachrueckenNaechstes = null;
		dasImMOMENTnochaktiveFzWurdeSoebenNachgeruecktSPEZIAL = false;



		feld_erstesFzDasVERBUNDENwird = null;



		feldWunsch_selber = null;
		feldWunsch_feldNach = null;


		mindestensEINspeziellesZielfahrzeugWurdeGefunden = false;

		fz_KI_Letztes = null;
		fz_KI_Letztes_ist_Nachruecker = false;
		modus_Nachruecken_KI_Fze_schnell = false;

		imEigenenCampSollteEinFahrzeugSein = false;

		nachruecken_Nicht_KI_istImGangSONDER = false;


		nrBoard_g = 0;

		nrCampEigen_nurErmitteln_mindestensEINfzKannDasEigeneCampNochBeschiessen_SONDER = 0;


		erstesFzWelchesDasEigeneCampNochBeschiessenKann = null;

		feld_schwierigkeitsgrad = null;
		posXmax_ist_ungerade = false;

		schw_delta = 0;
		schw_xy = 0;

		beiDiesemBewegenNICHTmehrNachruecken = false;

		zoomfaktor_fuer_schriftgroesse_groesser_BIS = 0;

		passcodeeingabe_NUR_wiederholung_SONDER = false;


		jetztNochDieAufAnfangspositionBefindlichenFzeDrannehmen = false;

		fahrzeugeWurdenErzeugtUndGesetzt = false;

		fzWurdeGezogen_KI = false;
		indexFuerZufallszahlenAusDatei_vorher = 0;


		nameVariabel_DateiReporting = null;

		nichtAus_SaFzeNaechste_EntfernenSPEZIAL = false;


		anzahlFahrzeugeJeSpieler = 0;

		nr_Eckfeld_Loe_1_1 = 0;
		nr_Eckfeld_Loe_1_2 = 0;

		schwierigkeitsgradWurdeMindestensEINMALgeaendert = false;

		esWurdeMindestensEINfahrzeugGezogen = false;

		stelle_fuerStartwert_aktuell = 0;


		sprache_alt = 0;
		x_te_ZeileWurdeErreicht = false;

		stufe_min = 0;
		stufe = 0;
		modell = 0;
		zoomfaktor = 0;
		innereSeitenlaenge = 0;
		breiteGitterlinien = 0;
		breiteBalken = 0;

		posXmax = 0;
		posYmax = 0;
		breiteSpielfeld_ohne_Balken_normiert = 0;
		hoeheSpielfeld = 0;
		offsetMittelpunkt = 0;



		feldFuerWechsel_1 = null;
		feldFuerWechsel_2 = null;


		buttonText_istLeer_alt = false;
		cheat_edition = 0;
		anzahlBoardsErlaubt = 0;



		stellen_fuerStartwert_max = 0;
		msec_Ende_Zeichnen = 0;

		alle_Fze_warenGgfsZweimalDran = false;

		fzNachgeruecktAberNochImCamp = null;

		dieAktivePhaseBeimBewegenIstVorbei = false;

		feld_Gueltig = null;

		modusRandzone_fuerWarnung = 0;

		spieler_g = 0;
		feld_Gueltig_Gedrueckt = null;
		richtung_g = 0;
		modusRandzone_fuerWarnung_ausgeloestDurchKategorie = 0;

		feld_SchwGrad_1 = null;
		feld_SchwGrad_2 = null;
		deltaAbs_Wec_1_minimal_fuer_EINE_richtung_AKTUELL = 0;
		dasAktuelleFzWurdeNACHGERUECKTsonder = false;


		beende_Intro_Tut_EXTRAS = false;

		modusZeitgeber_AnsichtNachEingabe = 0;


		AuswSpie_wurdeSoebenDurchgefuehrtSPEZIAL = false;

		EingabeStWert_wurdeSoebenDurchgefuehrtSPEZIAL = false;
		AuswBoard_wurdeSoebenDurchgefuehrtSPEZIAL = false;

		datenLEERlassenSONDER = false;

		i_lese_DateiDaten = 0;
		
		
		datenWurdenSoebenErneuertSPEZIAL = false; 

		aktionen_nach_lese_DateiDaten_sind_ImGangSONDER = false;


		modusZeitgeber_BeimHochfahren = 0;
		hochfahren_mit_Loading = false;

		siegerAnzeigen = false;
		hochfahren_mit_WEITEREN_ZWEI_Zeitgebern = false;
		legeNeuAn_Anfangsname_Nr_2_SONDER = false;
		hochfahrenBei_TWOplayer_SONDER = false;

		anzahlFelder_ohneEigenesFz = 0;
		anzahlFelder_ohneEigenesFz_und_erreichbar = 0;
		feld_leer_und_erreichbar = null;
		nrFz_mit_ziffer_fuer_Ic_Launcher = 0;

		bei_fallTrifftZu_KEINE_zufallszahl_aus_max_verbrauchen_SONDER = false;

		stufe_Zielfeld_Umweg = 0;

		derALLERersteSchussWurdeAbgefeuert = false;

		pixelbreite_Muster = 0;
		
		istTablet = false;


		version_ErsteInDaten = 0;


		restVomProtokollIgnorierenSPEZIAL = false;
		
		fehlerreaktion_istImGang_SPEZIAL = 0;

		leerzeichenVerbreiternSONDER = 0;

		mindestensEINE_richtungKuenstlichGesetzt_VomGegnerischenCampWeg = false;


		delta_y_cover_SONDER = 0;

		zeichne_T_statt_3_SONDER = false;

		ist_Lernspiel_1 =  false;
		


		// Sammlungen und Hilfsobjekte neu anlegen
		saFeldNrnFuerRepaint = new Sa();
		// Each collection is replaced by a new object rather than emptied in place. Any reference
		// to an old Sa that is held elsewhere still sees the previous game's contents. Only reads
		// through these static fields reach the new instances.
		saPasswortFuerSpieler_KI_ohne_halbautomatisch_Richten = new Sa();
		saPasswortFuerSpieler_KI_halbautomatisch_RichtenUNDziehen = new Sa();
		sasaClusters = new Sa();
		saCluster_g = new Sa();
		saWertReihenfolge = new Sa();
		saReihenfolge_Wuerfeln = new Sa();
		sasaMoeglicheZiele_nrFz = new Sa();
		sasaMoeglicheZiele_richtung = new Sa();
		sasaSammlungenRichtungen = new Sa();
		saFelder_Dauerhaft = new Sa();
		saFahrzeuge_Getroffen_nrFz = new Sa();
		saFahrzeuge_Getroffen_nrFeld = new Sa();

		// These two are left null instead of getting a new Sa like their neighbours. They must be
		// assigned before first use, because dereferencing them earlier throws a
		// NullPointerException.
		saNrnFreieFelderEineHaelfte = null;
		saNrnNichtErste = null;


		saRichtungRandzone = new Sa();



		// The buttons are fresh objects. Nothing set on the previous Button instances carries over
		// to them.
		buttonLinks = new Button();
		buttonRechts = new Button();
		buttonText = new Button();
		// sbText starts as a new, empty StringBuffer, so no text from a previous game remains in
		// it.
		sbText = new StringBuffer();



		saPosXmax_Alle = new Sa();
		saPosYmax_Alle = new Sa();

		saFelderWeiss_AnfPha = new Sa();


		saNrnMoeglicheANDEREziele_fuer_fzErstesDasMEHRalsEinenGegnerBeschiessenKann = new Sa();



		saSonderthemenZumAktivieren = new Sa();

		saCluster_Beschossen = new Sa();
		saCluster_WuerfelzahlGenuegt = new Sa();
		saFelderFuerAuswahl = new Sa();
		saFelderFuerPasscode_Abfrage = new Sa();



		// The WrapInt holders are also new objects. As with the Sa collections, an old holder
		// referenced elsewhere keeps its previous value.
		wiAnzahlEroberbareFelder_max = new WrapInt();




		saNrnFze_Nachruecken_Langsam = new Sa();
		saNrnFze_Nachruecken_Schnell = new Sa();


		saFzeNaechste = new Sa();


		wi_lese_DateiDaten = new WrapInt();

		sa_Sonder_Ric_Aen = new Sa();

		// The arrays are handed to p.initArray, not reallocated. Java passes the reference by
		// value, so felder and every other array field below still point at the same array
		// objects, with the same lengths, after these calls.
		p.initArray(felder);
		p.initArray(nrnFelder);
		p.initArray(x0);
		p.initArray(y0);
		p.initArray(fahrzeuge);
		p.initArray(saFahrzeugeFuerSpieler);
		p.initArray(saFahrzeugeFuerSpieler_Draussen);
		p.initArray(saFahrzeugeFuerSpieler_Draussen_SoebenErst);
		p.initArray(standardrichtung);
		p.initArray(saPasswortFuerSpieler);
		p.initArray(modus_KI);
		p.initArray(zustandSpieler);
		p.initArray(anzahlFelderVerbunden);
		p.initArray(anzahlWertpunkte_mal_100_EXAKT);
		p.initArray(defizit);
		p.initArray(spielerIstBesiegt);
		p.initArray(spielerKannDasBesetzteEigeneCampNichtMehrBeschiessen);
		p.initArray(posX_Camp);
		p.initArray(posY_Camp);
		p.initArray(esWurde_perKI_gezogen);
		p.initArray(esWurde_perKI_gerichtet);
		p.initArray(wuerfelergebnisse);
		p.initArray(anzahl_wuerfelergebnisse);
		p.initArray(anzahl_wuerfelergebnisse_Treffer);
		p.initArray(wuerfelergebnisse_Blindgaenger);
		p.initArray(anzahl_wuerfelergebnisse_Blindgaenger);
		p.initArray(fahrzeugtypen);
		p.initArray(fahrzeugtypen_ziffer_fuer_Ic_Launcher);
		p.initArray(saGeparkte);
		p.initArray(anzahlZuege_max_array);
		p.initArray(saFelderAnGrenze);
		p.initArray(posX);
		p.initArray(posY);
		p.initArray(sonderthema_behandelt);
		p.initArray(saFelderFuerPasscode);
		p.initArray(fz_VerbindungHerstellen);
		p.initArray(saNrnFelderEroberbar);
		p.initArray(anzahlFelderEroberbar_array);
		p.initArray(anzahlFelderVerbunden_urspruenglich_eigen);
		p.initArray(ziffern_fuerStartwert);
		p.initArray(rr);
		p.initArray(zX);
		p.initArray(zY);
		p.initArray(zP);
		p.initArray(zuege_und_schritte_wurden_Berechnet);
		p.initArray(anzahl_JA_max);
		p.initArray(anzahl_NEIN_max);
		p.initArray(wertFz_beiBerechnungDefizit);
		p.initArray(zielfeldIstZugaenglich);
		p.initArray(linkshaender);

		p.initArray(anzahl_Zellen_JA);
		p.initArray(anzahl_Zellen_NEIN);
		p.initArray(anzahl_JA);
		p.initArray(anzahl_NEIN);




		p.initArray(fehlerreaktion_touchImBereichTutorial);
		p.initArray(fehlerreaktion_richtungenRandzone);
	} // void init_0()



} // public final class Demo_J
