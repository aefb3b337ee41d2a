/*
 * Represents one cell of the board grid: its landscape type, owner, per-player visibility and
 * connection state, the vehicle on it, and per-direction move data. The constructor numbers each
 * cell in order and registers it in Demo_J.felder; static tables indexed by landscapetype answer
 * accessibility, protection, colour, border width and throw-path questions. Drawing methods turn
 * posX/posY into pixels through Demo_J's x0/y0 tables, set a colour with Anzeige.setzeFarbe and
 * then fill rectangles, so the colour must be set before each fill. Visibility results combine the
 * landscape, immerSichtbar and the per-player flags, depending on Demo_J's phase and passcode
 * state.
 */
package de.alderix.tk_0;

public class J_Feld {
	private static final String className = "J_Feld";
	/**
	 * Shared by all cells; here it is only queried through sonderzustand, mittendrinBeimEinlesen
	 * and einlesenIstImGang, so it must be set before fuelle or sichtbar_aufSpielfeld run.
	 */
	static Programm p;
	
	// Struktur befuellen:
	// -------------------
	byte landschaftstyp;
	byte zifferSchwierigkeitsgrad;
	/**
	 * Compared with Demo_J.spielerAktiv during passcode entry, both to decide whether the fill is
	 * inset and whether the cell counts as visible.
	 */
	byte nrSpielerFallsPasscodeFAEHIG;
	byte zifferFallsPasscodeFELD;
	char c_fuer_PromotionalIcon;
	
	int nr;			// wird im Konstruktor befuellt
	int posX, posY;
	int xMitte, yMitte;
	byte status_MoeglicheUnsichtbar_tmp;
								// 1: ist schonUnsichtbar
								// 2: vorgemerkt fuer unsichtbar
	int nrFuerWechsel;
	
	/**
	 * besitzer is what besitzer_aktuell reports while nothing was conquered in the current phase;
	 * besitzer_urspruenglich decides passcode marking, passcode visibility and relevance for the
	 * border line.
	 */
	byte besitzer, besitzer_urspruenglich;
	boolean ausgewaehlt_fuerStartwert;
	byte  ziffer_fuerStartwert;
	byte  stelle_fuerStartwert;
	/**
	 * Each per-player array here and below has three slots and is indexed directly by the player
	 * byte, so player numbers must lie in 0..2.
	 */
	boolean[] ALLGEMEINsichtbarFuer = new boolean[3];
	boolean sichtbarBeimWuerfeln;
	int[] beimLetztenBewegenErobertDurch_Fz = new int[3];
	int anzahlErobert_inDerAktuellenPhase;
	boolean immerSichtbar;
	boolean[] imDIREKTENsichtbereichFuer = new boolean[3];

	byte stufeVerbindung[] = new byte[3];
	byte stufeVerbindung_beimLetztenEigenenZiehen[] = new byte[3];
	boolean gehoertZuSa;
	byte zaehlerSaDauerhaft;
	boolean inDerLETZTENrundeNeuUnsichtbar_geSETZT_Fuer[] = new boolean[3];
	boolean inDerLETZTENrundeNeuUnsichtbar_geSPEIST_Fuer[] = new boolean[3];
	boolean ist_Berg_See_Feld_imGrenzbereich;
	byte benoetigteWuerfelzahl_KI_unsichtbarBeschossen_dick;

	int farbe_anfaenglich;
	/**
	 * null means the cell holds no vehicle; several methods test this before touching fz.
	 */
	J_Fahrzeug fz = null;
	J_Fahrzeug istWunschfeldFuerFz;
	boolean enthaelt_fzGetroffen;
	byte anzahl_gefahrenpunkte_unsichtbar_fuer_KI;
	/**
	 * All three move arrays hold eight entries indexed by k in the setters and getters below, so k
	 * must be 0..7.
	 */
	private int zuege[] = new int[8];
	private int schritteX[] = new int[8];
	private int schritteY[] = new int[8];
	byte anzahlRichtungenPassend;

	// enum-Konstanten (Ersatz)
	static final byte nurFuerDIREKTbenachbarteFelder = 1;
	static final byte nurFuerFallLANG = 2;
	static final byte fuerBeideFaelle = 3;

	// Konstanten, u.a. Landschaftstypen
	static final byte  Position_Mitte = 0, Position_Links = 1, Position_Rechts = 2,
						 ISTschonUnsichtbar = 1, VORGEMERKTfuerUnsichtbar = 2,
						 NurUeberSchraeg = 2, NurUeberWald = 1,
						 Berg = 2, Camp = 1, See = 3, Wald = 4,
						 anzahlLinienUmrandung_Feld_hervorgehoben = 4,
						 anzahlLinienUmrandung_Standard = 2, zusaetzlicheLinienUmrandung_Icon_etc = 2, zusaetzlicheLinienUmrandung_beiTeilweiseSichtbaremFeld = 4,
						 zusaetzlicheLinienUmrandung_bei_nurInnerenFleckZeichnenSONDER = 6,
	   				Schlecht = 1, Befriedigend = 2, Gut = 3, stufeVerbindung_Max = 3;
	/**
	 * Every table below has five entries indexed by landschaftstyp (0, Camp=1, Berg=2, See=3,
	 * Wald=4), so any other type value makes the accessors throw ArrayIndexOutOfBoundsException.
	 * Here Berg and See are inaccessible, and Camp and Wald protect a vehicle.
	 */
	static final boolean[]  unzugaenglich = { false, false, true, true, false },
						   			  fahrzeugWirdGeschuetzt = { false, true, false, false, true };
	static final int[] farbe = { 0, 8, 21, 4, 11 };
	/**
	 * Only Camp and Wald get a border; the accessor scales the value with Demo_J.modell before
	 * use.
	 */
	static final byte[] anzahlLinienUmrandung = { 0, anzahlLinienUmrandung_Standard, 0, 0, anzahlLinienUmrandung_Standard };
	/**
	 * Camp, Berg and Wald block the throw path; type 0 and See do not.
	 */
	static final boolean[] versperrtDieWurfbahn = { false, true, true, false, true };
	/**
	 * Holds 19 landscape types starting with 0 at index 0; it contains no Camp entries.
	 */
	static final byte[] landschaftsfelder_in_Vergabereihenfolge = { 0, Wald, See, Berg, Wald, Wald, Wald, See, Wald, Wald, See, Wald, Wald, Berg,
																		   Wald, See, Wald, Wald, Berg };

	/**
	 * The shared counter is incremented before use, so each new cell gets the next number after
	 * all earlier ones and is stored at that index. Demo_J.felder must therefore be longer than
	 * the highest count reached.
	 */
	public J_Feld(int posX, int posY) {
		Demo_J.anzahlFelder++;
		nr =  Demo_J.anzahlFelder;
		Demo_J.felder[nr] = this;
		this.posX = posX;
		this.posY = posY;

	}

	static void init() {
	}

	/**
	 * Positions are 1-based. With breiteGitterlinien 1, innereSeitenlaenge 10 and
	 * offsetMittelpunkt 5, posX 1 gives 1+0+1+5 = 7 and posX 2 gives 1+11+1+5 = 18. Only the x
	 * value then gets the board shift delta_Spielfeld_x.
	 */
	void berechneMitte() {
		xMitte = Demo_J.breiteGitterlinien + (Demo_J.innereSeitenlaenge + Demo_J.breiteGitterlinien) * (posX - 1) + 1 + Demo_J.offsetMittelpunkt;
		yMitte = Demo_J.breiteGitterlinien + (Demo_J.innereSeitenlaenge + Demo_J.breiteGitterlinien) * (posY - 1) + 1 + Demo_J.offsetMittelpunkt;
		xMitte += Demo_J.delta_Spielfeld_x;
	}

	boolean unzugaenglich() {
		return unzugaenglich[landschaftstyp];
	}
	boolean fahrzeugWirdGeschuetzt() {
		return fahrzeugWirdGeschuetzt[landschaftstyp];
	}
	int farbe() {
		return farbe[landschaftstyp];
	}
	/**
	 * The raw table value goes through Demo_J.modell, so border width follows the display model
	 * rather than the table alone.
	 */
	int anzahlLinienUmrandung() {
		return Demo_J.modell(anzahlLinienUmrandung[landschaftstyp]);
	}
	boolean versperrtDieWurfbahn() {
		return versperrtDieWurfbahn[landschaftstyp];
	}

	/**
	 * The offset is target minus this cell; a target at (3,2) seen from (2,2) gives dPosX 1 and
	 * dPosY 0, which Demo_J.richtung turns into a direction byte.
	 */
	byte richtungNachFeld(J_Feld feldNach) {
	  int dPosX, dPosY;

		// Das Feld feldNach befindet sich in Richtung ... von diesem Feld aus?

		dPosX = feldNach.posX - posX;
		dPosY = feldNach.posY - posY;
		return Demo_J.richtung(dPosX, dPosY);
	}

	/**
	 * Adds the per-direction deltas to this cell's position and looks up the cell there through
	 * Demo_J.feld.
	 */
	J_Feld feldInRichtung(byte richtung) {
	  int dPosX, posXneu, dPosY, posYneu;

		dPosX = Demo_J.deltaXinRichtung(richtung);
		posXneu = posX + dPosX;
		dPosY = Demo_J.deltaYinRichtung(richtung);
		posYneu = posY + dPosY;
		return Demo_J.feld(posXneu, posYneu);
	}

	/**
	 * When only a rectangle of the board is shown, the board column is first shifted by deltaPosX,
	 * so the Demo_J.x0 table is indexed by visible column. y0 does the same with deltaPosY.
	 */
	static int x0(int posX) {
		if  (Demo_J.nurRechteckAnzeigen()) {
			posX -= Demo_J.deltaPosX;
		}
		return  Demo_J.x0[posX];
	}
	static int y0(int posY) {
		if  (Demo_J.nurRechteckAnzeigen()) {
			posY -= Demo_J.deltaPosY;
		}
		return  Demo_J.y0[posY];
	}
	int x0() {
		return  x0(posX);
	}
	int y0() {
		return  y0(posY);
	}

	void zeichneInnereRaender(int farbe, byte nurInDIESERrichtung) {
		// Zeichnet die innere Umrandung des Feldes, ggfs. nur in einer Richtung.

	  int delta, dx1, dy1, anzahlPunkte;
	  // schritt 2 makes a full border visit directions 1, 3, 5 and 7 only.
	  byte iRichtung, maxRichtung, schritt = 2;
	  byte anzahlLinienGezeichnet, deltaXLinie;

		Anzeige.setzeFarbe(farbe);
		delta = Demo_J.offsetMittelpunkt;
		// With offsetMittelpunkt 5 the first line starts at dx1 4, dy1 -5 and is 10 points long.
		// Each further line moves one point left and down and loses two points, so the second is
		// 3, -4, length 8.
		dx1 = delta - 1;	// zentrierte Linie
		dy1 = -delta;
		anzahlPunkte = delta * 2;

		if (nurInDIESERrichtung == 0) {

			// Komplettes Feld:

			iRichtung = 1; maxRichtung = 8;
		}
		else {

			// nur eine Richtung:

			iRichtung = nurInDIESERrichtung; maxRichtung = 8;
		}
		while (iRichtung <= maxRichtung) {

			// Innere Umrandung:
			//
			anzahlLinienGezeichnet = 0; deltaXLinie = 0;
			while (true) {
				Demo_J.zeichneGerichteteLinie(dx1 - deltaXLinie, dy1 + deltaXLinie, (byte)3, anzahlPunkte - deltaXLinie * 2, iRichtung, false);
				// A single requested direction draws just the outermost line and stops. A full
				// border draws anzahlLinienUmrandung() nested lines per direction.
				if (nurInDIESERrichtung > 0) {
					break;
				}
				anzahlLinienGezeichnet++;
				if (anzahlLinienGezeichnet == anzahlLinienUmrandung()) break;
				deltaXLinie++;
			}
			if (nurInDIESERrichtung > 0)  break;
			iRichtung += schritt;
		}
	}

	void zeichneWunschfeldarm(J_Fahrzeug fz, int farbe) {
		// Zeigt das Wunschfeld durch den Arm des Fahrzeugs an.

	  boolean schraeg;

		Anzeige.setzeFarbe(farbe);
		// The arm points against the vehicle's direction. It counts as diagonal when
		// fz.richtungZeichne maps that direction to a different one.
		byte richtung = Demo_J.gegenrichtung(fz.richtung);
		byte richtungZeichne = fz.richtungZeichne(richtung);
		if (richtungZeichne != richtung) {
			schraeg = true;
		} else {
		  schraeg = false;
		}
		// Arm length is the half cell minus half the arm width. With offsetMittelpunkt 5 and
		// breiteArm 4 this gives 3 points, and dx1 becomes 5-3+1 = 3.
		byte anzahlPunkte = (byte)(Demo_J.offsetMittelpunkt - J_Fahrzeug.breiteArm(schraeg) / 2);

		int dx1 = Demo_J.offsetMittelpunkt - anzahlPunkte + 1;

			J_Fahrzeug.zeichneArm_Normal_oder_in_Wunschfeld(schraeg, dx1,
					 !schraeg ? -J_Fahrzeug.breiteArm_gerade / 2 : dx1 - 2,
					 anzahlPunkte, fz, false, richtungZeichne, false);
	}

	/**
	 * Uses whatever colour the caller set last. Nothing is drawn while a message is active, unless
	 * the special error reaction is running.
	 */
	void zeichneFleck(int etwasKleiner) {
		// zeichnet einen Fleck im Inneren des Feldes

	  int delta, x0_Innen, y0_Innen, innereLaenge;

		if  ((!Sch.meldungIstAktiv()) || Demo_J.fehlerreaktion_istImGang_SPEZIAL != 0) {
			// The square is inset by modell(2)+etwasKleiner on every side. With innereSeitenlaenge
			// 20 and modell(2) = 2, etwasKleiner 0 gives a 16-point square and etwasKleiner 4
			// gives an 8-point one.
			delta = Demo_J.modell(2);
			delta += etwasKleiner;
			x0_Innen = x0() + delta;
			y0_Innen = y0() + delta;
			innereLaenge = Demo_J.innereSeitenlaenge - delta * 2;
			Demo_J.fuelleRechteck_ggfsMitZoom(x0_Innen, y0_Innen, innereLaenge, innereLaenge);
		}
	}

	void fuelle(int farbe, boolean beiLandschaftsfeldern_ohneUmrandung, boolean feldNichtSichtbar, boolean icon_etc) throws Ausnahme {

	  int x0_Innen, y0_Innen, innereLaenge, delta;
	  boolean istFeldFuerAuswahl_Camp_Spieler1 = false,
	  		  nichtMarkieren;
	  byte k;
	  int    anzahl, i, nrFeld;
	  Sa sa;
	  	// 0: kein Feld zur Auswahl
	  	// 1: Camp von Spieler 1
	  	// 2: Camp von Spieler 2
	    // 3: sonstiges Feld zur Auswahl
	  byte kategorie_FeldFuerAuswahl = 0;
	  byte z;

		// Remembered only for cell (1,1); it later picks a different mark colour in the tutorial.
		if (posX == 1 && posY == 1) {
			istFeldFuerAuswahl_Camp_Spieler1 = true;
		}
	    if (Demo_J.status_anfaenglich == 2 && (! Sch.meldungIstAktiv() || Demo_J.randzoneSPEZIAL)
	    		&& ! p.sonderzustand((byte) 30)
	    		&& ! p.sonderzustand((byte) 31)
	    		&& (! Demo_J.istTutorial() || Demo_J.isTutBasis() && Demo_J.nrTut >= 45 || Demo_J.isTutExtras() )
	    		) {

	    	// The two opposite corners are the camps of players 1 and 2. Any other cell is
	    	// category 3 only if its position matches an entry of saFelderFuerAuswahl, which is
	    	// read by the 1-based positions 1..laenge.
	    	if (posX == 1 && posY == 1) {
	    		kategorie_FeldFuerAuswahl = 1;
	    	} else if (posX == Demo_J.posXmax && posY == Demo_J.posYmax) {
	    		kategorie_FeldFuerAuswahl = 2;
	    	}
	    	if (kategorie_FeldFuerAuswahl == 0 && ! Demo_J.isBasic()
	    			&& ! p.sonderzustand((byte) 15)
	    			)
	    	{

	    		sa = Demo_J.saFelderFuerAuswahl;
	    		anzahl = sa.laenge();
	    		i = 1;
	    		while (i <= anzahl) {
	    			nrFeld = sa.wertAn(i);
	    			J_Feld fe = Demo_J.feld(nrFeld);
	    			if (fe.posX == this.posX && fe.posY == this.posY) {
	    				kategorie_FeldFuerAuswahl = 3;
	    				break;
	    			}
	    			i++;
	    		}
	    	}
	    }
		// Once a player is fixed in spieler_g, only the category equal to that player stays
		// marked. With spieler_g 1, category 1 is kept while categories 2 and 3 are cleared.
		if (kategorie_FeldFuerAuswahl > 0 && Demo_J.spieler_g > 0 && Demo_J.spieler_g != kategorie_FeldFuerAuswahl) {
			kategorie_FeldFuerAuswahl = 0;
		}

		x0_Innen = x0(); y0_Innen = y0();
		innereLaenge = Demo_J.innereSeitenlaenge;
		delta = 0;
		// The inset accumulates: landscape border, highlight lines for an invisible cell, the
		// extra inset of the special inner-spot mode, and the icon margin.
		if (beiLandschaftsfeldern_ohneUmrandung && landschaftstyp > 0) {
			delta = anzahlLinienUmrandung();
		}
		if (feldNichtSichtbar) {
			if (Demo_J.farbeFelderAlsUmrandungSichtbar()) {
			  delta += Demo_J.modell(anzahlLinienUmrandung_Feld_hervorgehoben);
			}
			if (Demo_J.nurInnerenFleckZeichnenSONDER) {
			  delta += Demo_J.modell(zusaetzlicheLinienUmrandung_bei_nurInnerenFleckZeichnenSONDER);
			}
		}

		if (icon_etc) {  // Icon, Key etc.
			delta += Demo_J.modell(zusaetzlicheLinienUmrandung_Icon_etc);
		}

		// During passcode entry the whole cell is filled without the inset, except for camps,
		// landscape cells while loading under timer mode 2, or cells passcode-capable for the
		// active player.
		if ((! Demo_J.passcodeeingabeAktiv || landschaftstyp == Camp || landschaftstyp > 0 && Demo_J.hochfahren_mit_Loading
					&& Demo_J.modusZeitgeber_BeimHochfahren == 2
				|| nrSpielerFallsPasscodeFAEHIG == Demo_J.spielerAktiv))
			 {
			x0_Innen += delta; y0_Innen += delta; innereLaenge -= delta * 2;
		}

		Anzeige.setzeFarbe(farbe);
		Demo_J.fuelleRechteck_ggfsMitZoom(x0_Innen, y0_Innen, innereLaenge, innereLaenge);

		// Marks landscape cells of the active player's original territory as passcode candidates,
		// outside the listed special states, loading and one tutorial topic.
		if (Demo_J.passcodeeingabeAktiv && landschaftstyp > 0
				&& Demo_J.spielerAktiv == besitzer_urspruenglich
				&& ! p.sonderzustand((byte) 30)
				&& ! p.sonderzustand((byte) 31)
				&& ! Demo_J.hochfahren_mit_Loading
				&& ! (Demo_J.isTutExtras() && Demo_J.nrSonderthemaAktiv == 25)) {

			// Felder fuer den Passcode markieren, sofern noch nicht gewaehlt

			if (Demo_J.istErsteingabePasswort()) {
				sa = Demo_J.saFelderFuerPasscode[Demo_J.spielerAktiv];
			} else {
				sa = Demo_J.saFelderFuerPasscode_Abfrage;
			}
			anzahl = sa.laenge();
			// Once three cells have been chosen nothing more is marked. Otherwise a cell is marked
			// unless it is already in the list.
			if (anzahl == 3) {
				nichtMarkieren = true;
			} else {
				nichtMarkieren = false;
			}
			if (! nichtMarkieren) {
			for (i = 1; i <= anzahl; i++) {
				nrFeld = sa.wertAn(i);
				if (nrFeld == nr) {
					nichtMarkieren = true;
					break;
				}
				}
			}
			if (! nichtMarkieren) {
				Anzeige.setzeFarbe(8);
				zeichneFleck(4);  // etwas kleiner
				// From round 2 on, with cheat active, a cell in the player's passcode list also
				// shows the digit of its 1-based list position.
				if (Demo_J.runde >= 2 && Demo_J.cheatAktiv()) {
					sa = Demo_J.saFelderFuerPasscode[Demo_J.spielerAktiv];
					anzahl = sa.laenge();
					for (i = 1; i <= anzahl; i++) {
						nrFeld = sa.wertAn(i);

						if (nr == nrFeld) {
					k = 2; z =  Z.ziffernzeichen((byte)i);
							 zeichneZeichen_eigendefiniert(z, k, (byte)0, false);
						}
					}
				}
			}
		}

  		// Runs for every cell after the fill, so tutorial marks sit above the background.
  		Demo_J.ggfs_Fleck_Tut_Wechsel_zeichnen(this);

	    // The selection mark is drawn last so that it stays on top of the passcode mark.
	    if (kategorie_FeldFuerAuswahl > 0) {
			Anzeige.setzeFarbe(istFeldFuerAuswahl_Camp_Spieler1 &&
					Demo_J.istTutorial() ? 20
							: 9);

			zeichneFleck(0);
	    }
	}

	void fuelle(int farbe) throws Ausnahme {
		fuelle(farbe, false, false, false);
	}

	void zeichneRandzone(byte richtung) throws Ausnahme {

	  int delta, dx1, dy1, anzahlPunkte;
	  byte anzahlLinienGezeichnet;
	  int anzahlLinienGezeichnetMax, breite_Zeichnen = 4;
	  byte deltaXLinie;

	      Anzeige.setzeFarbe(Sch.farbeMeldung);
	  delta = Demo_J.offsetMittelpunkt;
	  dx1 = delta - 1;	// zentrierte Linie
	  dy1 = -delta;
	  // From status 3 on, a visible vehicle's drawing offset is subtracted through Demo_J's
	  // correction values, so the zone lines centre on the cell.
	  if (Demo_J.status_anfaenglich >= 3) {
			Demo_J.korrekturMitteBeiRandzone_x = 0;
			Demo_J.korrekturMitteBeiRandzone_y = 0;
			  // Versatz eines sichtbaren Fahrzeugs herausrechnen
	      if (fz != null && Demo_J.fzSichtbar(this) != null) {
				Demo_J.korrekturMitteBeiRandzone_x = - Demo_J.modell(fz.offsetX());
				Demo_J.korrekturMitteBeiRandzone_y = - Demo_J.modell(fz.offsetY());
	      }

	  }
	  // A straight edge draws 4 lines of 2*offsetMittelpunkt points. A diagonal edge turns the
	  // direction by one step and draws 8 lines of 8 points.
	  if (! Demo_J.richtungIstSchraeg(richtung)) {
		anzahlPunkte = delta * 2;
		anzahlLinienGezeichnetMax = breite_Zeichnen;
	  }
	  else {
			 richtung = Demo_J.veraendereRichtung(richtung, 1);
			 anzahlLinienGezeichnetMax = breite_Zeichnen * 2;
			 anzahlPunkte = anzahlLinienGezeichnetMax;
	  }
	  anzahlLinienGezeichnet = 0; deltaXLinie = 0;
		  while (true) {
			// Each further line starts one point further left in local coordinates, building a
			// band that is several lines thick.
			Demo_J.zeichneGerichteteLinie(dx1 - deltaXLinie, dy1, (byte)3, anzahlPunkte, richtung, false);

			anzahlLinienGezeichnet++;
			if (anzahlLinienGezeichnet == anzahlLinienGezeichnetMax)  break;
			deltaXLinie++;
		  }
		  // The corrections are cleared after drawing, so they only affect this zone and not later
		  // drawing.
		  Demo_J.korrekturMitteBeiRandzone_x = 0;
		  Demo_J.korrekturMitteBeiRandzone_y = 0;
	}

	void setze_sichtbarFuer(byte spieler, boolean wert) {
		ALLGEMEINsichtbarFuer[spieler] = wert;
		// A cell that becomes visible to a player other than its owner empties the list of its
		// vehicle kept by sa_MoeglicheUnsichtbar.
		if (wert && fz != null && spieler != besitzer) {

			fz.sa_MoeglicheUnsichtbar.leere();

		}
	}

	void setze_imDIREKTENsichtbereichFuer(byte spieler, boolean wert) {
		imDIREKTENsichtbereichFuer[spieler] = wert;
	}

	byte besitzer_aktuell() {
		// While conquests in this phase are counted, the cell counts as the active player's. After
		// one conquest the active player is returned even if besitzer still names the other.
		return anzahlErobert_inDerAktuellenPhase > 0 ? Demo_J.spielerAktiv : besitzer;
	}

	void setze_besitzer(byte b) {
		besitzer = b;
	}

	boolean istRelevantFuerGrenzlinie() {
	  boolean bReturn;

		// In phase 3 against a player that is not fully automatic AI (result 0), the cell must
		// also have been visible at dice time.
		bReturn = besitzer_urspruenglich == Demo_J.spielerAktiv;
		if (Demo_J.phase == 3 && Demo_J.andererSpieler_KI_vollautomatisch() == 0) {
			bReturn &= sichtbarBeimWuerfeln;
		}
		return bReturn;
	}

	void setzeMinMax_Sonder() {
	  int anzahlLinienUmrandung;
		// With x0 100 and innereSeitenlaenge 10 the bounds are 100..109; a 2-line border narrows
		// them to 102..107. These values stay in Demo_J until setzeMinMax_Sonder_zuruck sets them
		// to 0.
		Demo_J.xMin_Sonder = x0(posX);
		Demo_J.yMin_Sonder = y0(posY);
		Demo_J.xMax_Sonder = Demo_J.xMin_Sonder + Demo_J.innereSeitenlaenge - 1;
		Demo_J.yMax_Sonder = Demo_J.yMin_Sonder + Demo_J.innereSeitenlaenge - 1;
		anzahlLinienUmrandung = anzahlLinienUmrandung();
		if (anzahlLinienUmrandung > 0) {
			Demo_J.xMin_Sonder += anzahlLinienUmrandung;
			Demo_J.yMin_Sonder += anzahlLinienUmrandung;
			Demo_J.xMax_Sonder -= anzahlLinienUmrandung;
			Demo_J.yMax_Sonder -= anzahlLinienUmrandung;
		}
	}

	void setzeMinMax_Sonder_zuruck() {
		Demo_J.xMin_Sonder = 0;
		Demo_J.yMin_Sonder = 0;
		Demo_J.xMax_Sonder = 0;
		Demo_J.yMax_Sonder = 0;
	}

	boolean sichtbar_aufSpielfeld() {
		// ergibt, OB ein Feld auf dem Spielfeld sichtbar ist.

	  boolean bReturn, bedingung_1, ergebnis;
	  byte SPel;

		bReturn = true;

		// In publishing mode 2, outside reading in, a fixed set of cell numbers reports visible at
		// once.
		if (Demo_J.modusPublishing() == 2 && ! p.mittendrinBeimEinlesen()) {

			boolean istOfell;
	    	if (nr == 63) {
	    		istOfell = true;
	    	} else if (nr == 35 || nr == 65 || nr == 66 || nr == 7 || nr == 22 || nr == 37 || nr == 52 ||
	    			  nr == 67 || nr == 82 || nr == 81 || nr == 80 || nr == 79 || nr == 78) {
    			istOfell = true;
    		} else {
	    		istOfell = false;
	    	}
	    	if (istOfell) {
				return bReturn;
			}
		}

		// During passcode entry a cell is hidden only when the active player is neither its
		// original owner nor its passcode-capable player.
		if (Demo_J.passcodeeingabeAktiv  && ! p.einlesenIstImGang(0)) {
			  if (Demo_J.spielerAktiv != besitzer_urspruenglich
			  		&& Demo_J.spielerAktiv != nrSpielerFallsPasscodeFAEHIG) {
				bReturn = false;
			  }
		} else {

			// direkt sichtbar oder nicht?
			//
			bReturn = unzugaenglich();
			bReturn |= immerSichtbar;
			bedingung_1 = Demo_J.spieler_bei_ggfsLoeseEndeSpielAus_SONDER != 0
						  || Demo_J.phase != 3;

			if (! bedingung_1 && Demo_J.andererSpieler_KI_vollautomatisch() != 0) {
				bReturn |= ALLGEMEINsichtbarFuer[Demo_J.andererSpieler_KI_vollautomatisch()];
			} else {
				if (bedingung_1) {
					SPel = Demo_J.spieler_bei_ggfsLoeseEndeSpielAus_SONDER == 0 ? Demo_J.spielerAktiv : Demo_J.spieler_bei_ggfsLoeseEndeSpielAus_SONDER;
					ergebnis = ALLGEMEINsichtbarFuer[SPel];
				}
				else {
					ergebnis = sichtbarBeimWuerfeln;
				}
				bReturn |= ergebnis;
			}
		}
		return bReturn;
	}

	void aendereAnzahlErobert(byte delta) throws Ausnahme {
		// delta may be negative. The running count decides whether besitzer_aktuell reports the
		// active player.
		anzahlErobert_inDerAktuellenPhase += delta;
	}

	boolean istZugaenglich(boolean dick, boolean drueber) {
	  boolean bReturn;
	  boolean bedingung_1;

		bReturn = false;
		// Berg and See are never accessible. Wald and Camp turn away vehicles that are dick or
		// drueber, and type 0 accepts every vehicle.
		if  (! unzugaenglich()) {
			if (landschaftstyp == Wald) {
				bedingung_1 = true;
			} else {
				bedingung_1 = landschaftstyp == Camp;
			}
			bedingung_1 = bedingung_1 && (dick || drueber);
			bReturn = ! bedingung_1;
		}
		return bReturn;
	}

	boolean istZugaenglich(J_Fahrzeug fz) {
		return istZugaenglich(fz.dick, fz.drueber);
	}

	void fuelleRechteck(int x0, int y0, int breite, int hoehe, int offset_x) {
	  int xh, yh, y;

		// Coordinates are relative to Demo_J's centre for directed lines. For left-handed play the
		// centre is mirrored as breite_Gesamt_normiert - xh + 1 and x0 moves one point right.
		xh = Demo_J.xMitte_fuergerichteteLinie; yh = Demo_J.yMitte_fuergerichteteLinie;
		if (Demo_J.istLinkshaender()) {
			xh = Demo_J.breite_Gesamt_normiert - xh + 1;  // gespiegelt
			x0++;
		}
		x0 += xh; y = y0 + yh; x0 += offset_x;
		// The flag is set only around this fill and cleared right after.
		Demo_J.nichtVertauschenSONDER = true;
		Demo_J.fuelleRechteck_ggfsMitZoom(x0, y, breite, hoehe);
		Demo_J.nichtVertauschenSONDER = false;
	}

	void fuelleRechteck(int x0, int y0, int breite, int hoehe) {
		fuelleRechteck(x0, y0, breite, hoehe, 0);
	}

	void zeichneZeichen_eigendefiniert(byte z, int farbeZeichen, byte position_horizontal, boolean abstandGroesser) throws Ausnahme {
		int n1 = Demo_J.modell(1);
		int n2 = Demo_J.modell(2);
		int dx = Demo_J.modell(3);
		int dy = Demo_J.modell(5);
		int y, x, xh, yh, br, hoe, breiteZeichen, hoeheZeichen, offset_x, abstandZusaetzlich_halbe;
		int dxh_vertikal;
		int bh = Demo_J.modell(7), hh = n2;
		int bv = n2, hv = Demo_J.modell(7);
		int ntmp;
		byte y_tmp_T_statt_3;
		boolean istBindestrich;
		byte w;
		boolean bedingung_Publishing_Icons_Demo_J_nurEINEapp;
  		byte x_tmp;
  		byte br_tmp;
  		int iModus, iModus9;

		// Doubled drawing doubles every segment size, and the vertical start moves further up by
		// 2, or by 3 in model 3.
		if (Demo_J.zeichneInnereienDoppeltSoGrossSONDER) {
			n1 *= 2; n2 *= 2; dx *= 2; dy *= 2;
			bh *= 2; hh *= 2; bv *= 2; hv *= 2;
		}
		istBindestrich = z == Z.zBindestrich();
		x = -dx;
		if (Demo_J.modell == 2) x--;
		ntmp = 1;
		if (Demo_J.zeichneInnereienDoppeltSoGrossSONDER) {
			if (Demo_J.modell != 3) {
				ntmp = 2;
			} else {
				ntmp = 3;
			}
		}
		y = -dy - ntmp;
		Anzeige.setzeFarbe(farbeZeichen);
		abstandZusaetzlich_halbe = abstandGroesser ? n1 : 0;
		offset_x = 0;
		// Side positions shift by half a segment width plus spacing. With bh 7, n1 1 and no extra
		// spacing, Rechts gives 3+1 = 4 and Links gives -4-1 = -5.
		if (position_horizontal != Position_Mitte) {
			offset_x = bh / 2 + n1 + abstandZusaetzlich_halbe;
			if (position_horizontal == Position_Links) {
				offset_x = -offset_x - n1 - abstandZusaetzlich_halbe;
			}
		}
		breiteZeichen = bh;
		hoeheZeichen = hv * 2 - hh;
		if (Z.istZiffer(z)) {

			w = Z.ziffernwert(z);
			// The digit 1 uses only the right column, so that column is moved: centred at 0 for
			// Mitte and by -n2 for Rechts.
			if (w == 1) {
				if (position_horizontal == Position_Rechts) {
					dx = -n2;
				} else if (position_horizontal == Position_Mitte) {
					dx = 0;
				}
			}
			bedingung_Publishing_Icons_Demo_J_nurEINEapp = Demo_J.zeichne_T_statt_3_SONDER && Demo_J.modusPublishing() == 2;

			// waagrecht oben
			br = bh; hoe = hh;
			y_tmp_T_statt_3 = 0;
			// Digits are drawn as seven segments; the top bar is left out for 1 and 4.
			if (w != 1 && w != 4) {

				yh = y; xh = x;
				if (Demo_J.modell == 2) {
					if (w == 5 || w == 6) {
						xh++;
					}
				} else if (Demo_J.modell == 3) {
					yh--;
				}

				// In this special mode the top bar is widened and moved by amounts that depend on
				// the launcher density and the publishing mode; the right column is moved left to
				// match.
				if (Demo_J.zeichne_T_statt_3_SONDER) {
					x_tmp = (byte) (Demo_J.nr_density_Ic_launcher() == 1 ? -1 : -2);
					br_tmp = (byte) (Demo_J.nr_density_Ic_launcher() == 1 ? 1 : 3);
					if (bedingung_Publishing_Icons_Demo_J_nurEINEapp) {
						x_tmp--; br_tmp+=2; y_tmp_T_statt_3 = 1;
						if (Demo_J.modusPublishing() == 2) {
							x_tmp--; br_tmp++;
							x_tmp--; br_tmp +=2;
						}
					} else {
						if (Demo_J.modell == 2) {
							x_tmp = 0; br_tmp = 2;
						}
					}
					xh += x_tmp; br += br_tmp; yh += y_tmp_T_statt_3;
				}
				fuelleRechteck(xh, yh, br, hoe, offset_x);
			}

			// waagrecht mittig
			y = -n1;
			// The middle bar is left out for 0, 1 and 7.
			if (w != 0 && w != 1 && w != 7) {
				breiteZeichen = br; hoeheZeichen = hoe;
				fuelleRechteck(x, y, breiteZeichen, hoeheZeichen, offset_x);
			}
			// waagrecht unten
			y = dy  - n1;
			// The bottom bar is left out for 1, 4 and 7.
			if (w != 1 && w != 4 && w != 7) {
				fuelleRechteck(x, y, br, hoe, offset_x);
			}
			// senkrecht links oben
			y = -dy - n1;
			br = bv; hoe = hv;
			// The upper left bar is left out for 1, 2, 3 and 7.
			if (w != 1 && w != 2 && w != 3 && w != 7) {
				fuelleRechteck(x, y, br, hoe, offset_x);
			}

			// senkrecht links unten
			y = -n1;

			// Among 0..9 the lower left bar remains only for 0, 2, 6 and 8.
			if (w != 1 && w != 3 && w != 4 && w != 5 && w != 7 && w != 9) {
				fuelleRechteck(x, y, br, hoe, offset_x);
			}

			// rechte Spalte
			//
			dxh_vertikal = 0;
			if (Demo_J.zeichne_T_statt_3_SONDER) {
				if (bedingung_Publishing_Icons_Demo_J_nurEINEapp) {
					dxh_vertikal = -9;
				} else {
					dxh_vertikal = -3;
				}
			}
			x = dx - n1;
			if (Demo_J.modell == 2) x--;
			y = - dy - n1;

			xh = x; yh = y;
			if (Demo_J.zeichne_T_statt_3_SONDER) {
				xh += dxh_vertikal;
				if (bedingung_Publishing_Icons_Demo_J_nurEINEapp) {
					yh += y_tmp_T_statt_3;
				}
			}
			// The upper right bar is left out for 5 and 6; the lower right bar is left out only
			// for 2.
			if (w != 5 && w != 6) {
				fuelleRechteck(xh, yh, br, hoe, offset_x);
			}
			y = -n1;

			if (w != 2) {
				xh = x; yh = y;
				if (Demo_J.zeichne_T_statt_3_SONDER) {
					xh += dxh_vertikal;
					if (bedingung_Publishing_Icons_Demo_J_nurEINEapp) {
						yh += y_tmp_T_statt_3;
					}
				}
				fuelleRechteck(xh, yh, br, hoe, offset_x);
			}

		} else if (z == Z.zStern() || istBindestrich) {
			// A star is drawn in two passes, upper and lower. A hyphen takes one pass and draws
			// only a single bar three n2 wide and two n1 high.
			if (! istBindestrich) {
				iModus9 = 2;
			} else {
				iModus9 = 1;
			}
			for (iModus = 1; iModus <=  iModus9; iModus++) {

				x = - dx;
				if (Demo_J.modell == 2) x--;
				if (iModus == 1) {
					y = - n1;
				} else {
					y = n2;
				}
				br = n2;
				if (istBindestrich)  br *= 3;
				hoe = n1;
				if (istBindestrich)  hoe *= 2;
				fuelleRechteck(x, y, br, hoe, offset_x);
				x = n2;
				if (! istBindestrich) {
					fuelleRechteck(x, y, br, hoe, offset_x);
				}

				x = 0;
				if (iModus == 1) {
					y = -n2;
				} else {
					y = n2;
				}
				br = n1; hoe = n2;
				if (! istBindestrich) {
					fuelleRechteck(x, y, br, hoe, offset_x);
				}
				x = -n1;
				if (iModus == 1) {
					y = -n1;
				} else {
					y = 0;
				}
				br = 3;
				if (! istBindestrich) {
					fuelleRechteck(x, y, br, hoe, offset_x);
				}

			}
		} else {

			// Any other character becomes a single block bh wide and 2*hv-hh high.
			fuelleRechteck(x, y, breiteZeichen, hoeheZeichen, offset_x);
		}
	}

	static boolean innereSeitenlaenge_istGerade() {
		return Demo_J.innereSeitenlaenge % 2 == 0;
	}

	byte richtungSchraegDahinter(byte spieler) {
	  byte richtung;
		// The result is the opposite of the player's standard direction.
		richtung = Demo_J.standardrichtung[spieler];
		return Demo_J.gegenrichtung(richtung);
	}

	J_Feld feldSchraegDahinter(byte spieler) {
	  return feldInRichtung(richtungSchraegDahinter(spieler));
	}

	static int wertFuer_vorgemerkt_fuer_unsichtbar(J_Fahrzeug fz) {
	  // Vehicle numbers stand for the vehicle, and -1 marks an empty cell.
	  return  fz == null ? -1 : fz.nr;
			// -1: kein Fahrzeug
	}

	boolean bedingung_Loeschen_3() {
		return zaehlerSaDauerhaft == 3;
	}

	boolean istInObererRechterHaelfte() {
		// True only strictly above the diagonal: (3,1) gives true, (2,2) and (1,3) give false.
		return posX > 0 && posX > posY;
	}

	boolean besetztMitEIGENEMfahrzeug(byte spieler) {
	  return fz != null && besitzer_aktuell() == spieler;
	}

	void setzeZuege(byte k, int wert) {
		// A positive value marks direction k as reachable in Demo_J. Zero or a negative value
		// never clears that mark.
		if (wert > 0) Demo_J.zielfeldIstZugaenglich[k] = true;
		zuege[k] = wert;
	}

	void setzeSchritteX(byte k, int wert) {
		schritteX[k] = wert;
	}

	void setzeSchritteY(byte k, int wert) {
		schritteY[k] = wert;
	}

	int zuege(byte k) throws Ausnahme {
		return zuege[k];
	}

	int schritteX(byte k) throws Ausnahme {
		return schritteX[k];
	}

	int schritteY(byte k) throws Ausnahme {
		return schritteY[k];
	}

	/**
	 * J_Feld has no static state to reset: p is handed out by Anzeige, and the tables are final.
	 */
	static void init_0() {
	}

}
