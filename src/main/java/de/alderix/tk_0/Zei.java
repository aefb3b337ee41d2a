/*
 * Lays out and paints a screen of text rows in two passes over shared static state. While
 * berechneZeichnungImGangSONDER is true, the same routines only move the cursor x/y and record
 * each row's start, width and trimmed character counts in the Sa stores. While it is false, they
 * replay those stored values and paint through Anzeige. berechneZeichnung runs the measuring pass,
 * derives the overall box x0/y0/br/hoe and drops rows until everything fits the height.
 * berechneBereich_1 and berechneBereich_2 merge the previous box with the new one into a repaint
 * area, and zeichneZeichnung fills that area and paints it. init reads hoeheVerfuegbar, which
 * folgeberechnungen copies from Anzeige, so folgeberechnungen has to run before init.
 */
package de.alderix.tk_0;


public final class Zei {
	private static final String className= "Zei";

	static Programm p;

	/**
	 * Links and Rechts index the three-element arrays below, so slot 0 of those arrays is never
	 * addressed by side.
	 */
	static final byte Links= 1;
	static final byte Rechts= 2;
	static final byte LinksRechtsMax= 2;

	/**
	 * The More marker sits in a space of this width before or after trimmed text.
	 */
	static final byte laengeTEILstrich_More= 2;

	/**
	 * init rejects an even value. zeichneStrich subtracts this width once before taking the
	 * remainder modulo breiteEinerStrichFOLGE.
	 */
	static final byte breiteTeilstrichBeiGestrichelt= 7;

	static final byte breiteStrich_More= 2;
	/**
	 * Vertical pixel step between the dots of the More marker, and the divisor that init uses for
	 * anzahlTeilstriche_More.
	 */
	static final byte delta_boppel= 3;

	static final byte linienBreiteZeiger= 1;

	static final byte abstandHaekchen= 1;
	static final byte hoeheHaekchen= 4;

	static final byte zusatzAbstandZeigerBzwZeichen_More_LinksRechts= 1;
	static final byte hoeheKuenstlicherUnterstrich= 2;

	/**
	 * Period of the dashed line in zeichneStrich: columns 0 to 6 of each 14 are drawn, columns 7
	 * to 13 stay empty, and column 3 gets an extra tick.
	 */
	static final byte breiteEinerStrichFOLGE= 14;

	static final byte halbeExtraHoeheGezackterStrich= 2;
	static final byte hoeheStrichGezacktOHNEAbstand= 4;
	static final byte hoeheStrichGezacktMITAbstand= 6;
	static final byte hoeheStrichGestricheltOHNEAbstand= 4;
	static final byte hoeheStrichGestricheltMITAbstand= 6;

	static final byte abstandStrichZurZeileVorherNachher= 1;
	static final int abstandZuZeileAktivVorherNachher= 1;
	static final int abstandRandRechts= 1;
	static final int abstandRandObenUnten= 1;
	static final int zusatzbreiteMarkierungLinksRechts= 1;
	static final boolean SaPixelVorneHinten_aufNullLassen= false;
	static final boolean testZeichnen= false;
	/**
	 * init sets this to the width of the blank character. It is the gap inserted before a
	 * non-empty result collection.
	 */
	static int abstandResul_ZeilenNormal;
	/**
	 * Reset to abstandResul_ZeilenNormal on every measuring pass of the edit row.
	 */
	static int abstandResulZeileEdit;

	static final int farbeBildschirmHinterGrund_Fest_Schreiben= 13;
	static final int farbeHintergrundBereitZumLoeschen= 9;
	static final int farbeVordergrundAuswahl= 16;

	static final int farbeFuerEsIstEtwasPassiert= 11;
	static final int farbeFuerWarnung= 6;
	static final int farbeFuerWarnung_gewollt= 15;
	static final int farbeSupersUndResuls= 15;

	static final int farbeBildschirmHinterGrund_beiEntwicklerGeloeschteFlaechenWeiss= 2;
	static final boolean beiEntwicklerGeloeschteFlaechenWeiss= false;

	static final int farbeBildschirmHinterGrund_Fest_KEINschreiben= 30;
	static final int farbeBildschirmHinterGrund_restVomProtokollIgnorieren= farbeFuerWarnung;
	static final int farbeBildschirmHinterGrund_TastaturGesperrt= farbeFuerWarnung;
	static final int farbeBildschirmHinterGrund_HA_SM_Demo_J= 13;
	static final int farbeHintergrund_Edel= 13;

	static final int farbeVordergrundNormal= 3;
	static final int farbeHintergrundZUSAETZLICHEgleicheStellenNORMAL= 11;

	static final int farbeKuenstlicheSaetzeInListe= 15;
	static final int farbeMeldung_TasteZuLANGEgedrueckt= 8;
	static final int farbeMarkierungVORDERGRUND= 2;

	static final int farbeSaetzeFuerZahltag= farbeHintergrundZUSAETZLICHEgleicheStellenNORMAL;

	static final int farbeMehrfachumbenennung= farbeHintergrundZUSAETZLICHEgleicheStellenNORMAL;
	static final int farbeHintergrundZUSAETZLICHEgleicheStellenNUReRSTEsTELLEN= 5;

	static final int farbeZschwebend= 15;
	static final int farbeAdmin= 1;
	static final boolean toggleY_fuerTest= false;

	static final byte breiteLeerePixelspalteVORjedemZeichen= 1;

	/**
	 * oberlaenge plus Anzeige.unterlaenge, computed in init. Every row advances y by this amount.
	 */
	static int hoeheZeile;
	/**
	 * Height that the list of last edited records takes at the top. berechneZeichnung subtracts it
	 * before centring vertically.
	 */
	static int hoeheListeLetzte;
	static int hoeheVerfuegbar;
	static int breiteVerfuegbar;
	static int anzahlZeilenVerfuegbar_aufdemAKTUELLENGeraet;

	/**
	 * Sum of three Anzeige ascent values. It is the vertical space from a row's top to its
	 * baseline area.
	 */
	static int oberlaenge;

	/**
	 * Set once init has finished. zeichneZeichnung then fills the background even when the repaint
	 * area is empty.
	 */
	static boolean zeichneHintergrundBeiAllgemeinemRepaint;
	/**
	 * Selects the pass: true measures only (x advances, nothing is painted), false paints with the
	 * measured values.
	 */
	static boolean berechneZeichnungImGangSONDER;

	/**
	 * x and y form the running cursor. Every zeichne call moves x by the character width in both
	 * passes, so both passes end at the same x.
	 */
	static int x;
	static int y;
	/**
	 * Bounding box of the whole drawing from berechneZeichnung. br and hoe are width and height.
	 */
	static int x0;
	static int y0;
	static int br;
	static int hoe;

	/**
	 * Box saved by berechneBereich_1 before recalculation. It is merged with the new box so that
	 * stale pixels get repainted.
	 */
	static int x0_alt;
	static int y0_alt;
	static int br_alt;
	static int hoe_alt;

	/**
	 * Repaint area from berechneBereich_2. A zero x0_repaintSPEZIAL makes zeichneZeichnung fill
	 * the whole screen, and its finally block resets the value to 0.
	 */
	static int x0_repaintSPEZIAL;
	static int y0_repaint;
	static int br_repaint;
	static int hoe_repaint;

	/**
	 * Left edge, full width and top of the active row (the edit row or the first list row).
	 * br_Unsichtbar is the part of the edit-row width that was left out of the centring.
	 */
	static int x0_ZeileAktiv;
	static int br_ZeileAktiv;
	static int br_Unsichtbar;
	static int y0_ZeileAktiv;
	/**
	 * Set at the end of berechneZeichnung and cleared after painting. While it is set, the
	 * painting pass records x0_Zelle and y0_ZeileAktiv at their actual positions.
	 */
	static boolean zeichnungWurdeDIREKTvorDiesemZeichnenBerechnetSPEZIAL;
	/**
	 * Set when a row could not be centred and starts at the left edge or further left. The _alt
	 * copy holds the value from before recalculation.
	 */
	static boolean esWirdUeberDenSeitlichenRandHINAUSgezeichnet;
	static boolean esWirdUeberDenSeitlichenRandHINAUSgezeichnet_alt;

	/**
	 * Left x of the character cell after the edit row's left part. Offer rows start here, as does
	 * a pending mapped character.
	 */
	static int x0_Zelle;

	/**
	 * Chosen during measuring and reused while painting, so that the pointer keeps the width that
	 * was measured.
	 */
	static boolean zeigerKlein;
	static boolean zeigerMitHaekchen;

	static int breiteZeiger;

	/**
	 * Number of dots in the More marker, computed in init from the row height.
	 */
	static int anzahlTeilstriche_More;
	/**
	 * Measured in init by running zeichneZeichen_More with x at 0. This gives 5, because that
	 * routine always advances x by 2+2+1.
	 */
	static int breite_More;

	static byte breiteKuenstlicherUnterstrich;

	/**
	 * Working left edge and width for zeichneStrich. Callers set them from a row and may widen
	 * them to a neighbour row first.
	 */
	static int x0StrichVorlaeufig;
	static int breiteStrichVorlaeufig;
	/**
	 * True when the typed text is shorter than the preset knot's text. The rest of the preset is
	 * then shown as a highlighted right part instead of the pointer.
	 */
	static boolean markierungVorhanden;
	static boolean esIstAufJEDENfallEinZUSAETZLICHERstrichErforderlich;

	/**
	 * Address whose characters zAdr reads. Each row routine sets it before reading characters.
	 */
	static int adrKnoten;

	/**
	 * Pixels by which the edit row still exceeds breiteVerfuegbar during trimming.
	 * veraendereBreiten adjusts it together with breiteEdit.
	 */
	static int breiteDieEingespartWerdenMuss;

	/**
	 * Outcome of the width fit in berechneBzwZeichneZeileEdit: the result either gets partly cut
	 * with the row starting at x 1, or it is dropped entirely.
	 */
	static boolean normalteil_Linksbuendig_Resul_WirdZumTeilAbgeschnitten;
	static boolean resulWirdGANZweggelassen;
	/**
	 * Decides whether the edit-row markup splits into a green part and a normal part.
	 */
	static boolean bereichGruen_verarbeiten() {
		return p.bereichGruenIstAktiv() || p.markierungGruenBisZumEnde();
	}
	/**
	 * Result text shown after the edit row. It is rebuilt only in the measuring pass and only
	 * redrawn in the painting pass.
	 */
	static Sa saResulFuerZeileEdit= new Sa();
	/**
	 * Width of the green part of the right-hand marking, measured up to the first position after
	 * p.anzahlGleicheStellen. It stays 0 if that position is never reached.
	 */
	static int breiteBisWechselVonMarkierungGruenAufNormal_OderNull;

	/**
	 * Result collections for offer rows, indexed by offer number. saBr_ZeilenAngebot holds each
	 * offer row's width, and breiteZeilenAngebotMax holds the widest.
	 */
	static Sa sasaResulsFuerZeilenAngebot= new Sa();
	static int breiteZeilenAngebotMax;
	static Sa saBr_ZeilenAngebot= new Sa();
	/**
	 * Rows dropped by berechneZeichnung so that the offers fit: field rows are hidden behind a
	 * zigzag line, offer rows are not drawn at all.
	 */
	static int anzahlFeldzeilenDieFuerAngebotEingespartWERDEN;
	static int anzahlAngebotszeilenDieFuerAngebotEingespartWerden;
	/**
	 * Per-field-row stores indexed by field number: characters trimmed at the front, start x,
	 * total width, the address to draw, and the width of the result part.
	 */
	static Sa saAnzahlEingespart_ZeilenNormal= new Sa();
	static Sa saX0_ZeilenNormal= new Sa();
	static Sa saBr_ZeilenNormal= new Sa();
	static Sa saAdr_ZeilenNormal= new Sa();
	static Sa saBreiteResul_ZeilenNormal= new Sa();
	
	/**
	 * Per-list-row start x and width. A zero start x means the row has not been measured yet,
	 * which initListe forces.
	 */
	static Sa saX0_ZeilenListe= new Sa();
	static Sa saBr_ZeilenListe= new Sa();
	
	/**
	 * Characters emitted for the current list row. saLetzteZeichen is a sliding window of the last
	 * characters, just wide enough to be swapped for the More marker.
	 */
	static int anzahlZeichenFuerZeilenListe;
	static Sa saLetzteZeichen= new Sa();
	static int breiteSaLetzteZeichen;
	
	/**
	 * Per-list-row character limit. It is 0 when the whole row fitted, otherwise the count that
	 * the measuring pass kept. The painting pass stops there.
	 */
	static Sa saAnzahlZeichenMax_oderNull= new Sa();
	
	/**
	 * Offers actually drawn: the offer count minus those dropped for height. It is fixed in the
	 * measuring pass and reused when painting.
	 */
	static int anzahlAngebotszeilenGezeichnet;

	/**
	 * Edit-row figures per side, indexed by Links and Rechts: characters trimmed, characters
	 * shown, first and last index, and pixel width.
	 */
	static int[] anzahlEingespart= new int[3];
	static int[] anzahlZeichenEdit= new int[3];
	static int[] i0Edit= new int[3];
	static int[] i9Edit= new int[3];
	static int[] breiteEdit= new int[3];

	/**
	 * The glyph width plus the blank column in front of it. For example, breiteReal 5 gives 6.
	 * Non-positive codes take no space.
	 */
	static byte breiteZeichen(final byte z) throws Ausnahme {
		return z > 0 ? (byte)(Z.breiteReal(z) + breiteLeerePixelspalteVORjedemZeichen) : (byte) 0;
	}

	/**
	 * Runs the measuring helpers with painting off, so that only widths are derived. For example,
	 * hoeheVerfuegbar 400 and hoeheZeile 15 give (400-25)/15 = 25 rows. hoehe_more 11 gives
	 * (11+1)/3 = 4 More dots.
	 */
	static void init() throws Ausnahme {
		if (!M.istUngerade(breiteTeilstrichBeiGestrichelt)) {
			throw new Ausnahme(className, "breiteTeilstrichBeiGestrichelt muss UNGERADE sein", (byte) 2);
		}
		oberlaenge= Anzeige.oberlaengeKleinbuchstabe + Anzeige.deltaOberlaengeGrossbuchstabe + Anzeige.deltaOberlaengePuenktchen;
		hoeheZeile= oberlaenge + Anzeige.unterlaenge;
		anzahlZeilenVerfuegbar_aufdemAKTUELLENGeraet= (hoeheVerfuegbar - 2 - 12 + 1 - 12) / hoeheZeile;
		final byte hoehe_more= (byte)(hoeheZeile - Anzeige.deltaOberlaengePuenktchen - Anzeige.unterlaenge);
		anzahlTeilstriche_More= (hoehe_more + 1) / delta_boppel;
		berechneZeichnungImGangSONDER= true;
		x= 0;
		zeichneZeichen_More();
		breite_More= x;
		x= 0;
		// This measurement only moves x. The result is discarded, because x is reset by the next
		// row routine.
		zeichneZeiger(false, false);
		berechneZeichnungImGangSONDER= false;
		final byte breiteZeichen_Leer= breiteZeichen(Z.zLeer());
		breiteKuenstlicherUnterstrich= breiteZeichen_Leer;
		abstandResul_ZeilenNormal= breiteZeichen_Leer;
		zeichneHintergrundBeiAllgemeinemRepaint= true;
	}

	/**
	 * Clearing the start positions makes berechneBzwZeichne measure every list row again on the
	 * next measuring pass.
	 */
	static void initListe() {
		saX0_ZeilenListe.leere();
	}

	/**
	 * While the game surface is active, the cheat-and-ignore case wins, otherwise the no-writing
	 * colour applies when writing is off or there is no protocol. Outside the surface, a non-zero
	 * status_anfaenglich picks 12 when spielerAktiv is 1 and 22 otherwise.
	 */
	static int farbeBildschirmHinterGrund_Normal() throws Ausnahme {
		int farbe= farbeBildschirmHinterGrund_Fest_Schreiben;
		if (Demo_J.spieloberflaecheAktiv()) {
			if ((Demo_J.restVomProtokollIgnorierenSPEZIAL && Demo_J.cheatAktiv())) {
				farbe= farbeBildschirmHinterGrund_restVomProtokollIgnorieren;
			} else {
				if (!p.schreiben() || Protokoll.keinProtokollBei_demoJ_aktiv()) {
					farbe= farbeBildschirmHinterGrund_Fest_KEINschreiben;
				}
			}
		} else {
			if (Demo_J.status_anfaenglich != 0) {
				farbe= Demo_J.spielerAktiv == 1 ? 10 + 2 : 20 + 2;
			}
		}
		return farbe;
	}

	/**
	 * Overrides the base colour unless an internal restart is pending. A keyboard lock wins over
	 * an active message, and the message colour applies only while no error reaction is running.
	 */
	static int farbeBildschirmHinterGrund() throws Ausnahme {
		int farbe= farbeBildschirmHinterGrund_Normal();
		if (!Anzeige.programmSOLLinternNeuHochgefahrenWerdenSPEZIAL) {
			if (Sch.tastensperreIst_vorlaeufig_bzw_endgueltig_aktiv()) {
				farbe= farbeBildschirmHinterGrund_TastaturGesperrt;
			} else {
				if (Sch.meldungIstAktiv()) {
					if (Demo_J.fehlerreaktion_istImGang_SPEZIAL == 0) {
						farbe= Sch.farbeMeldung;
					}
				}
			}
		}
		return farbe;
	}

	/**
	 * Measured width: 4 columns for the plain pointer, 8 with numerisch, which adds 2 columns plus
	 * a 1x4 block on each side of the vertical line. klein lowers the line's top unless numerisch
	 * is set.
	 */
	static void zeichneZeiger(final boolean klein, final boolean numerisch) throws Ausnahme {
		x++;
		x++;
		int dy= Anzeige.deltaOberlaengePuenktchen;
		if (klein && !numerisch) {
			dy+= Anzeige.deltaOberlaengeGrossbuchstabe;
		}
		final int y1= y + dy;
		final int y2= y + oberlaenge - 1;
		if (numerisch) {
			if (!berechneZeichnungImGangSONDER) {
				Anzeige.fuelleRechteck(x, y1, 1, 4);
			}
			x++;
			x++;
		}
		if (!berechneZeichnungImGangSONDER) {
			Anzeige.zeichneLinie(x, y1, x, y2);
		}
		x++;
		if (numerisch) {
			x++;
			if (!berechneZeichnungImGangSONDER) {
				Anzeige.fuelleRechteck(x, y1, 1, 4);
			}
			x++;
		}
		x++;
	}

	/**
	 * Always advances x by 5. When painting, it places anzahlTeilstriche_More 2x2 dots two columns
	 * in, stepping down delta_boppel pixels each time.
	 */
	static void zeichneZeichen_More() throws Ausnahme {
		x++;
		x++;
		if (!berechneZeichnungImGangSONDER) {
			int dy= Anzeige.deltaOberlaengePuenktchen;
			final int lastStrich= anzahlTeilstriche_More;
			for (int index= 1; index <= lastStrich; index++) {
				Anzeige.fuelleRechteck(x, y + dy, 2, 2);
				dy+= delta_boppel;
			}
		}
		x+= 2;
		x++;
	}

	/**
	 * The x and y arguments are local copies. The bar is placed either 2 pixels above or 6 pixels
	 * below the baseline offset oberlaenge.
	 */
	static void zeichneKuenstlichenUnterstrich(int x, int y, final int breite, final boolean tiefer) {
		if (!tiefer) {
			y+= oberlaenge + (-2);
		} else {
			y+= oberlaenge + (6);
		}
		Anzeige.fuelleRechteck(x, y, breite, hoeheKuenstlicherUnterstrich);
	}

	/**
	 * The glyph is drawn only in the painting pass, but x advances in both passes, which keeps the
	 * measured positions valid.
	 */
	static void zeichne(final byte z) throws Ausnahme {
		if (!berechneZeichnungImGangSONDER) {
			final char c= Z.character(z);
			Anzeige.zeichneChar(c, x, y, z);
		}
		x+= breiteZeichen(z);
	}

	static void setzeFarbe(final int farbe) {
		Anzeige.setzeFarbe(farbe);
	}

	static byte zAdr(final int index) {
		return p.z(adrKnoten, index);
	}

	/**
	 * Without marking, the edit row reads the typed text p.zf. With marking, it reads the preset
	 * knot text, which also supplies the highlighted remainder.
	 */
	static byte zZf_oder_zAdr(final int index) {
		final int adr= !markierungVorhanden ? p.zf : adrKnoten;
		return p.z(adr, index);
	}

	/**
	 * Trimming removes characters from the outer ends: the left side starts at its first index and
	 * moves right, the right side starts at its last index and moves left.
	 */
	static int iAnfangswertFuerEinsparung(final byte seite) {
		return seite == Rechts ? i9Edit[Rechts] : i0Edit[Links];
	}

	static int iEndwertFuerEinsparung(final byte seite) {
		return seite == Rechts ? i0Edit[Rechts] : i9Edit[Links];
	}

	/**
	 * Keeps the remaining overflow and the side's width in step. Positive values add the More
	 * marker, negative values remove a character.
	 */
	static void veraendereBreiten(final byte seite, final int breite) {
		breiteDieEingespartWerdenMuss+= breite;
		breiteEdit[seite]+= breite;
	}

	/**
	 * The normal colour is used unless the game surface is active. There, admin knots or the admin
	 * field take the admin colour (or the super colour for admin super fields), and with no active
	 * record the selection or renaming colour applies.
	 */
	static int farbeVordergrundZeile(final int fNo, final int knotenNr) throws Ausnahme {
		int farbe= farbeVordergrundNormal;
		if (Demo_J.spieloberflaecheAktiv()) {
			if (p.istBeiModusDateiAdminKnoten(knotenNr) || (p.adminIstEingeschaltet && fNo == p.feldNo)) {
				farbe= !p.istAdminFeldSuper(fNo) ? farbeAdmin : farbeSupersUndResuls;
			} else {
				if (p.satzNoAktiv == 0) {
					farbe= fNo == p.feldNo && p.mehrfachumbenennungIstImGangSONDER ? farbeMehrfachumbenennung : farbeVordergrundAuswahl;
				}
			}
		}
		return farbe;
	}

	/**
	 * The gap is added only when the collection has characters, so an empty result leaves x
	 * unchanged. Each character goes through zeichne, so the measuring pass also advances x.
	 */
	static void fuegeGgfsAbstandEinDannZeichneSammlung(final int abstand, final Sa sa) throws Ausnahme {
		final int last= sa.laenge();
		if (last > 0) {
			x+= abstand;
		}
		for (int index= 1; index <= last; index++) {
			final byte z= sa.zeichenAn(index); 
			Z.character(z);
			breiteZeichen(z);
			zeichne(z);
		}
	}

	/**
	 * For admin knots, the first super of the original knot becomes the result. In the edit row it
	 * is suppressed when p.vergleicheSonder matches it against the previous field's knot, unless
	 * that field is an admin super. For other knots, and only for the edit row, the number of
	 * records for the knot is shown once the typed text is as long as the preset and no offers are
	 * open.
	 */
	static void berechneResulZeileEdit_andereFaelle(final int knotenNr, final Sa saFallsFuerZeileAngebot) throws Ausnahme {
		final int knotenNrOriginal= p.ggfsErsetzeDurchKnotenNrOriginal(knotenNr);
		if (p.istBeiModusDateiAdminKnoten(knotenNrOriginal)) {
			final boolean fuerZeileAngebot= saFallsFuerZeileAngebot != null;
			// A supplied collection means an offer row. It is emptied first, because it may still
			// hold the previous result.
			if (fuerZeileAngebot) {
				saFallsFuerZeileAngebot.leere();
			}
			p.anzahlSupers= 0;
			boolean nurErstes= true;
			p.ermittleDieSupers(knotenNrOriginal, 0, nurErstes, false, false);			
			int knotenNrFuerZeichneResulFuerBox= 0;
			if (p.anzahlSupers > 0) {
				knotenNrFuerZeichneResulFuerBox = p.saTmpSupers.wertAn(1);
				if (!fuerZeileAngebot) {
					boolean keinResul= false;
					final int fNrVorher= p.feldNo - 1;
					if (!p.istAdminFeldSuper(fNrVorher)) {
						final int knotenNrBeginnend= p.knotenNrVorhanden(fNrVorher);
						keinResul= p.vergleicheSonder(knotenNrFuerZeichneResulFuerBox, knotenNrBeginnend, 0 );
					}
					if (keinResul) {
						knotenNrFuerZeichneResulFuerBox= 0;
					}
				}
			}
			if (knotenNrFuerZeichneResulFuerBox > 0) {
				final int adr= Ba.wertImKnoten(knotenNrFuerZeichneResulFuerBox);
				(!fuerZeileAngebot ? saResulFuerZeileEdit : saFallsFuerZeileAngebot).setzeAusZeifo(adr, 0, 0,false);
			}
		} else {
			if (saFallsFuerZeileAngebot == null) {
				final int adr= Ba.wertImKnoten(p.knotenNrVorgabe);
				if (p.laengeZeifo(p.zf) == p.laengeZeifo(adr)) {
					if (p.zustand != 3 && !p.mehrfachumbenennungIstImGangSONDER) {
						if (!p.istAusgabenfeld()) {
							if (p.anzahlAngebot() == 0) {
								final int zf= p.zfFuerResulZeileEdit; 
								p.leereZeifo(zf);
								Sa saSatzNrn = Sa.holeInSasaAnStelle(Ba.sasaSatzNrnFuerKnoten, knotenNrOriginal);
								final int anzahlSaetze= saSatzNrn.laenge();
								Sa.ggfsSetzeDannGibFrei(saSatzNrn);
								p.haengeZahlAnZeifoAn(anzahlSaetze, zf, 0);
								saResulFuerZeileEdit.setzeAusZeifo(zf, 0, 0,false);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Rebuilds the result only while measuring. Date fields get a weekday and calendar week built
	 * into p.zfFuerResulZeileEdit, wrapped in brackets when the typed text starts with
	 * K.zZeichenJedes. Other fields take the knot-based result. Painting reuses the stored text.
	 */
	static void berechneBzwZeichneResulFuerZeileEdit() throws Ausnahme {
		if (berechneZeichnungImGangSONDER) {
			saResulFuerZeileEdit.leere();
			abstandResulZeileEdit= abstandResul_ZeilenNormal;
			if (p.istFeldFuerDatum(p.feldNo)) {
				final byte art= 2;
				final boolean kurzAnalyseFuerResulWAEHRENDedit= true;
				final boolean kurzAnalyseHatteErgebnis= K.analysiereDatumUndSetzeTagMonatJahrSowieTagNr(p.zf, art, false, kurzAnalyseFuerResulWAEHRENDedit);
				if (kurzAnalyseHatteErgebnis) {
					final int zf= p.zfFuerResulZeileEdit; 
					p.leereZeifo(zf);
					if (p.zErstes(p.zf) == K.zZeichenJedes) {
						p.fuegeZuZeifoHinzu(zf, Z.zKlammerAuf(), 0);
					}
					K.haengeWochentagAnZeifoAn(art, zf);
					K.haengeKalenderwocheAnZeifoAn(K.kalenderwoche(K.tagNr(art)), zf);
					if (p.zErstes(p.zf) == K.zZeichenJedes) {
						p.fuegeZuZeifoHinzu(zf, Z.zKlammerZu(), 0);
					}
					saResulFuerZeileEdit.setzeAusZeifo(zf, 0, 0,false);
				}
			} else {
				if (p.knotenNrVorgabe > 0) {
					berechneResulZeileEdit_andereFaelle(p.knotenNrVorgabe, null);
				}
			}
		}
		fuegeGgfsAbstandEinDannZeichneSammlung(abstandResulZeileEdit, saResulFuerZeileEdit);
	}

	/**
	 * Width reserved for one character cell: the widest operator glyph or the widest glyph
	 * overall, depending on the key mapping, plus the blank column.
	 */
	static byte breiteZelle() throws Ausnahme {
		return (byte)((!p.mappingBuchstabentastenAktiv() ? Z.breiteOperatorzeichenMax : Z.breiteRealMax)+ breiteLeerePixelspalteVORjedemZeichen);
	}

	static int farbeHintergrundZUSAETZLICHEgleicheStellen() {
		return !p.baumNrSonderIstAktiv() ? farbeHintergrundZUSAETZLICHEgleicheStellenNORMAL : farbeHintergrundZUSAETZLICHEgleicheStellenNUReRSTEsTELLEN;
	}

	static int farbeMarkierungEditNormal(final int farbeZeile) {
		return p.sonderzustand((byte) 4) ? farbeHintergrundBereitZumLoeschen : farbeZeile;
	}

	static int farbeZeileEdit() throws Ausnahme {
		int knotenNrFuerFarbe= p.knotenNrVorgabe;
		if (knotenNrFuerFarbe == 0) {
			knotenNrFuerFarbe= p.istNochOderWiederGleich() ? p.knotenNrVorhanden(p.feldNo) : 0;
			if (knotenNrFuerFarbe == 0 && p.adminIstEingeschaltet && p.laengeZf() == 0) {
				return farbeAdmin;
			}
		}
		return farbeVordergrundZeile(p.feldNo, knotenNrFuerFarbe);
	}

	/**
	 * Only a blank in first position becomes an underscore, so a leading blank stays visible.
	 */
	static byte ggfsWandleInZeichenInUnterstrich(final int index, final byte z) throws Ausnahme {
		return index == 1 && z == Z.zLeer() ? Z.zUnterstrich() : z;
	}

	/**
	 * The measuring pass lays the row out as left text, pointer or marking, right text and result,
	 * then trims until it fits breiteVerfuegbar. The painting pass starts at x0_ZeileAktiv and
	 * skips anzahlEingespart characters on each side, showing More markers there. For example,
	 * typed "ab" against the preset "abcd" sets markierungVorhanden, so positions 3 and 4 of the
	 * preset form the highlighted right part.
	 */
	static void berechneBzwZeichneZeileEdit(final int farbe) throws Ausnahme {
		final int knotenNrVorgabe= p.knotenNrVorgabe;
		final int laengeZf= p.laengeZf();
		int laengeAdr= 0;
		if (p.knotenNrVorgabe > 0) {
			adrKnoten= Ba.wertImKnoten(knotenNrVorgabe);
			laengeAdr= p.laengeZeifo(adrKnoten);
		}
		// With no preset knot laengeAdr stays 0, so marking is off.
		markierungVorhanden= laengeZf < laengeAdr;
		int index;
		if (berechneZeichnungImGangSONDER) {
			x= 0;
			for (byte seite= Links; seite <= LinksRechtsMax; seite++) {
				anzahlEingespart[seite]= 0;
			}
		} else {
			x= x0_ZeileAktiv;
		}
		if (!berechneZeichnungImGangSONDER) {
			setzeFarbe(farbe);
		}
		i0Edit[Links]= 1;
		i9Edit[Links]= laengeZf;
		// Without marking, the last p.anzahlZeichenVonRechtsZEIGER typed characters move to the
		// right of the pointer.
		if (!markierungVorhanden) {
			i9Edit[Links]-= p.anzahlZeichenVonRechtsZEIGER;
		}
		if (!berechneZeichnungImGangSONDER) {
			final int anzahl= anzahlEingespart[Links];
			if (anzahl > 0) {
				zeichneZeichen_More();
				i0Edit[Links]+= anzahl;
			}
		}
		final int last= i9Edit[Links];
		for (index= i0Edit[Links]; index <= last; index++) {
			byte z= zZf_oder_zAdr(index);
			z= ggfsWandleInZeichenInUnterstrich(index, z);
			int farbe_z1_Passwort= 0;
			// Only while painting the first character during status_anfaenglich 3 outside the game
			// surface. A password character gets the selection colour, and the row colour is
			// restored right after it.
			if (!berechneZeichnungImGangSONDER && !Demo_J.spieloberflaecheAktiv() && Demo_J.status_anfaenglich == 3 && index == 1) {
				if (Demo_J.ist_z1_Passwort(z)) {
					farbe_z1_Passwort= farbeVordergrundAuswahl;
					setzeFarbe(farbe_z1_Passwort);
				}
			}
			zeichne(z);
			if (farbe_z1_Passwort > 0) {
				setzeFarbe(farbe);
			}
		}
		// A marked row gets one spare column after each side.
		if (markierungVorhanden) {
			x++;
		}
		if (berechneZeichnungImGangSONDER) {
			breiteEdit[Links]= x;
			anzahlZeichenEdit[Links]= i9Edit[Links] - i0Edit[Links] + 1;
		}
		// Painting only. The cell for the next character starts where the left text ends.
		if (zeichnungWurdeDIREKTvorDiesemZeichnenBerechnetSPEZIAL) {
			x0_Zelle= x;
		}
		if (berechneZeichnungImGangSONDER) {
			breiteZeiger= 0;
		}
		if (!markierungVorhanden) {
			if (berechneZeichnungImGangSONDER) {
				zeigerKlein= !p.kleinGrossVertauschen();
				zeigerMitHaekchen= p.bedienungALaMobil() && !p.mappingBuchstabentastenAktiv();
			}
			zeichneZeiger(zeigerKlein, zeigerMitHaekchen);
			if (berechneZeichnungImGangSONDER) {
				// The pointer width is kept so that centring can leave it out of the balance
				// between left and right.
				breiteZeiger= x - breiteEdit[Links];
			}
		}
		i0Edit[Rechts]= i9Edit[Links] + 1;
		i9Edit[Rechts]= !markierungVorhanden ? laengeZf : laengeAdr;
		int xBeginnEditRechts= 0;
		if (berechneZeichnungImGangSONDER) {
			if (bereichGruen_verarbeiten()) {
				xBeginnEditRechts= x;
				breiteBisWechselVonMarkierungGruenAufNormal_OderNull= 0;
			}
		} else {
			i9Edit[Rechts]-= anzahlEingespart[Rechts];
			// The highlight is painted before the characters so that they sit on top of it. In
			// green mode it covers only the green width, unless green runs to the end.
			if (markierungVorhanden) {
				int breiteMarkierung= breiteEdit[Rechts];
				int farbeMarkierung;
				if (bereichGruen_verarbeiten()) {
					if (breiteBisWechselVonMarkierungGruenAufNormal_OderNull > 0 && !p.markierungGruenBisZumEnde()) {
						breiteMarkierung= breiteBisWechselVonMarkierungGruenAufNormal_OderNull;
					}
					farbeMarkierung= farbeHintergrundZUSAETZLICHEgleicheStellen();
				} else {
					farbeMarkierung= farbeMarkierungEditNormal(farbe);
				}
				Anzeige.fuelleRechteck(x, y0_ZeileAktiv, breiteMarkierung, hoeheZeile, farbeMarkierung);
				setzeFarbe(farbeMarkierungVORDERGRUND);
			}
		}
		for (index= i0Edit[Rechts]; index <= i9Edit[Rechts]; index++) {
			// At the first position after the matching characters, the highlight switches from
			// green to normal for the remaining width.
			if (bereichGruen_verarbeiten() && index == p.anzahlGleicheStellen + 1) {
				if (berechneZeichnungImGangSONDER) {
					breiteBisWechselVonMarkierungGruenAufNormal_OderNull= x - xBeginnEditRechts;
				} else {
					if (!p.markierungGruenBisZumEnde()) {
						final int farbeMarkierung= farbeMarkierungEditNormal(farbe);
						final int breiteMarkierung= breiteEdit[Rechts] - breiteBisWechselVonMarkierungGruenAufNormal_OderNull;
						Anzeige.fuelleRechteck(x, y0_ZeileAktiv, breiteMarkierung, hoeheZeile, farbeMarkierung);
						setzeFarbe(farbeMarkierungVORDERGRUND);
					}
				}
			}
			zeichne(zZf_oder_zAdr(index));
		}
		if (markierungVorhanden) {
			x++;
		}
		if (berechneZeichnungImGangSONDER) {
			breiteEdit[Rechts]= x - breiteEdit[Links];
			anzahlZeichenEdit[Rechts]= i9Edit[Rechts] - i0Edit[Rechts] + 1;
		} else {
			if (anzahlEingespart[Rechts] > 0) {
				zeichneZeichen_More();
			}
		}
		int breiteResul= 0;
		if (berechneZeichnungImGangSONDER || !resulWirdGANZweggelassen) {
			int index1= 0;
			if (!berechneZeichnungImGangSONDER) {
				setzeFarbe(farbeSupersUndResuls);
			} else {
				index1= x;
			}
			berechneBzwZeichneResulFuerZeileEdit();
			if (berechneZeichnungImGangSONDER) {
				breiteResul= x - index1;
			}
		}
		// Fit loop. The empty-cell remainder is breiteZelle minus the right width, but never below
		// 0. If the row is too wide, the result is dropped first when the overflow is at least its
		// width; otherwise the result is cut and the row starts at x 1. If the row is still too
		// wide, characters are trimmed from both sides and the loop runs again.
		if (berechneZeichnungImGangSONDER) {
			normalteil_Linksbuendig_Resul_WirdZumTeilAbgeschnitten= false;
			resulWirdGANZweggelassen= false;
			while (true) {
				int restbreiteZelle= breiteZelle() - breiteEdit[Rechts];
				if (restbreiteZelle < 0) {
					restbreiteZelle= 0;
				}
				final int breiteEditGesamt= breiteEdit[Links] + breiteEdit[Rechts] + restbreiteZelle + breiteResul;
				breiteDieEingespartWerdenMuss= breiteEditGesamt - breiteVerfuegbar;
				if (breiteDieEingespartWerdenMuss > 0 && breiteResul > 0) {
					breiteDieEingespartWerdenMuss-= breiteResul;
					if (breiteDieEingespartWerdenMuss >= 0) {
						resulWirdGANZweggelassen= true;
						breiteResul= 0;
						continue;
					} else {
						normalteil_Linksbuendig_Resul_WirdZumTeilAbgeschnitten= true;
					}
				}
				if (normalteil_Linksbuendig_Resul_WirdZumTeilAbgeschnitten || breiteDieEingespartWerdenMuss <= 0) {
					if (!normalteil_Linksbuendig_Resul_WirdZumTeilAbgeschnitten) {
						// the part of the empty cell that is not needed to balance left and right is left out of the centring
						int breiteFuerZentrierung= breiteEditGesamt;
						// Example: breiteVerfuegbar 200, left 60, right 20 including a pointer of
						// 4, cell remainder 10. delta is 60-16 = 44, the share is 10*44/(200-14) =
						// 2, so 8 pixels are dropped and the row is centred on 82. br_Unsichtbar
						// becomes 8.
						if (restbreiteZelle > 0) {
							int anteilZelleFuerZentrierung= 0;
							final int breiteRechtsOhneZeiger= breiteEdit[Rechts] - breiteZeiger;
							final int delta= breiteEdit[Links] - breiteRechtsOhneZeiger;
							if (delta > 0) {
								anteilZelleFuerZentrierung= restbreiteZelle * delta / (breiteVerfuegbar - (breiteZeiger + restbreiteZelle));
							}
							final int einsparungBeiRestzelle= restbreiteZelle - anteilZelleFuerZentrierung;
							breiteFuerZentrierung-= einsparungBeiRestzelle;
						}
						x0_ZeileAktiv= M.zentriert(breiteFuerZentrierung, breiteVerfuegbar) + 1;
						br_ZeileAktiv= breiteEditGesamt;
						br_Unsichtbar= br_ZeileAktiv - breiteFuerZentrierung;
						break;
					}
					x0_ZeileAktiv= 1;
					br_ZeileAktiv= breiteEditGesamt;
					esWirdUeberDenSeitlichenRandHINAUSgezeichnet= true;
					break;
				}
				// The shorter side gives up a share of its characters proportional to its width.
				// For example, 3 characters on a 20-wide right side next to a 60-wide left side
				// give 3*20/80 = 0, so nothing is trimmed there. The longer side is then trimmed
				// until the overflow is gone.
				byte kuerzereSeite;
				if (breiteEdit[Rechts] <= breiteEdit[Links]) {
					kuerzereSeite= Rechts;
				} else {
					kuerzereSeite= Links;
				}
				final int anzahlZeichenEditDieAufDerKuerzerenSeiteEingespartWerdenSollen= anzahlZeichenEdit[kuerzereSeite] * breiteEdit[kuerzereSeite] / (breiteEdit[Links] + breiteEdit[Rechts]); 
				
				// Each trimmed side adds the More marker width once, then removes characters one
				// at a time, starting from the outer end.
				if (anzahlZeichenEditDieAufDerKuerzerenSeiteEingespartWerdenSollen > 0) {
					byte z;
					veraendereBreiten(kuerzereSeite, breite_More);
					int i1= iAnfangswertFuerEinsparung(kuerzereSeite);
					do {
						z= zZf_oder_zAdr(i1);
						veraendereBreiten(kuerzereSeite, -breiteZeichen(z));
						anzahlEingespart[kuerzereSeite]++;
						if (anzahlEingespart[kuerzereSeite] == anzahlZeichenEditDieAufDerKuerzerenSeiteEingespartWerdenSollen) break;
						i1+= (kuerzereSeite == Rechts ? -1 : 1);
					} while (true);
				}
				if (breiteDieEingespartWerdenMuss > 0) {
					byte laengereSeite;
					if (kuerzereSeite == Links) {
						laengereSeite= Rechts;
					} else {
						laengereSeite= Links;
					}
					veraendereBreiten(laengereSeite, breite_More);
					int i1= iAnfangswertFuerEinsparung(laengereSeite);
					byte z;
					do {
						z= zZf_oder_zAdr(i1);
						veraendereBreiten(laengereSeite, -breiteZeichen(z));
						anzahlEingespart[laengereSeite]++;
						if (breiteDieEingespartWerdenMuss <= 0) {
							break;
						}
						i1+= (laengereSeite == Rechts ? -1 : 1);
					} while (true);
				}
			}
		}
		if (!berechneZeichnungImGangSONDER) {
			// Outside the game surface and after the opening phase, an underline spanning almost
			// the full width is drawn below the edit row.
			if (!Demo_J.spieloberflaecheAktiv() && !Demo_J.inAnfangsphase()) {
				setzeFarbe(farbeVordergrundNormal);
				zeichneKuenstlichenUnterstrich(2, y0_ZeileAktiv, breiteVerfuegbar - 1, true);
			}
		}
	}

	/**
	 * Result text for a normal field row, taken from p.sasaResulsFuerZeilenNormal by field number.
	 * It is drawn with the standard gap.
	 */
	static void berechneBzwZeichneResulFuerZeilenNormal(final int fNo) throws Ausnahme {
		final Sa sa= Sa.holeInSasaAnStelle(p.sasaResulsFuerZeilenNormal, fNo);
		fuegeGgfsAbstandEinDannZeichneSammlung(abstandResul_ZeilenNormal, sa);
		Sa.ggfsSetzeDannGibFrei(sa);
	}

	/**
	 * Right-aligns a width ending at breiteVerfuegbar. For example, width 120 in 100 gives x0 =
	 * -19, which starts off screen.
	 */
	static int setzeX0soDassRechtsbuendig(final int br) {
		return breiteVerfuegbar + 1 - br;
	}

	/**
	 * In the measuring pass the result is measured before the text, so saBreiteResul_ZeilenNormal
	 * gets the result width and the total width covers both. The painting pass draws the text
	 * first and the result after it. Rows too wide get the More marker width added and lose
	 * characters from the front. For example, 112 in 100 becomes 117, and three 6-wide characters
	 * removed give 99, which fits.
	 */
	static void berechneBzwZeichneZeilenNormal(final int fNo, final int farbe) throws Ausnahme {
		if (berechneZeichnungImGangSONDER) {
			saAnzahlEingespart_ZeilenNormal.setzeAnStelle(fNo, 0, true);
			x= 0;
		} else {
			x= saX0_ZeilenNormal.wertAn(fNo);
		}
		if (berechneZeichnungImGangSONDER) {
			berechneBzwZeichneResulFuerZeilenNormal(fNo);
			saBreiteResul_ZeilenNormal.setzeAnStelle(fNo, x, true);
		}
		final int knotenNr= p.knotenNrVorhanden(fNo);
		if (berechneZeichnungImGangSONDER) {
			adrKnoten= Ba.wertImKnoten(knotenNr);
			saAdr_ZeilenNormal.setzeAnStelle(fNo, adrKnoten, true);
			// Admin knots after the first field may be shown through p.zfVerkuerzteDarstellung.
			// That address replaces the stored one for both passes.
			if (fNo > 1 && p.istBeiModusDateiAdminKnoten(knotenNr)) {
				final int knotenNrBeginnend= p.knotenNrVorhanden(fNo - 1);
				final boolean ggfsVerwendeAdresseFuerVerkuerzteDarstellung= p.ggfsVerwendeAdresseFuerVerkuerzteDarstellung(knotenNr, knotenNrBeginnend, false);
				if (ggfsVerwendeAdresseFuerVerkuerzteDarstellung) {
					adrKnoten= p.zfVerkuerzteDarstellung;
					saAdr_ZeilenNormal.setzeAnStelle(fNo, adrKnoten, false);
				}
			}
		} else {
			adrKnoten= saAdr_ZeilenNormal.wertAn(fNo);
		}
		if (!berechneZeichnungImGangSONDER) {
			// In p.sonderzustand 3, only the text part (width minus result) gets the
			// ready-to-delete background, and the text uses the marking foreground colour.
			if (!p.sonderzustand((byte) 3)) {
				setzeFarbe(farbe);
			} else {
				final int x0Zeile= saX0_ZeilenNormal.wertAn(fNo);
				final int breite_nurNormal= saBr_ZeilenNormal.wertAn(fNo) - saBreiteResul_ZeilenNormal.wertAn(fNo);
				Anzeige.fuelleRechteck(x0Zeile, y, breite_nurNormal, hoeheZeile, farbeHintergrundBereitZumLoeschen);
				setzeFarbe(farbeMarkierungVORDERGRUND);
			}
		}
		int i0Zeile= 1;
		final int i9Zeile= p.laengeZeifo(adrKnoten);
		if (!berechneZeichnungImGangSONDER) {
			final int anzahl= saAnzahlEingespart_ZeilenNormal.wertAn(fNo);
			if (anzahl > 0) {
				zeichneZeichen_More();
				i0Zeile+= anzahl;
			}
		}
		for (int index= i0Zeile; index <= i9Zeile; index++) {
			byte z= zAdr(index);
			z= ggfsWandleInZeichenInUnterstrich(index, z);
			zeichne(z);
		}
		if (!berechneZeichnungImGangSONDER) {
			setzeFarbe(farbeSupersUndResuls);
			berechneBzwZeichneResulFuerZeilenNormal(fNo);
		}
		if (berechneZeichnungImGangSONDER) {
			int br_Zeile= x;
			if (br_Zeile > breiteVerfuegbar) {
				br_Zeile+= breite_More;
				int anzahlEingespart= 0;
				int index= i0Zeile;
				do {
					final byte z= zAdr(index);
					br_Zeile-= breiteZeichen(z);
					anzahlEingespart++;
					// Trimming stops when the row fits or when the last character has gone. If it
					// still does not fit, the row is right-aligned and marked as running past the
					// edge.
					if (index==i9Zeile)break;
					if (br_Zeile <= breiteVerfuegbar)break;
					if (index==i9Zeile)break;
					index++;
				} while (true);
				saAnzahlEingespart_ZeilenNormal.setzeAnStelle(fNo, anzahlEingespart, false);
			}
			int x0Zeile;
			if (br_Zeile <= breiteVerfuegbar) {
				x0Zeile= M.zentriert(br_Zeile, breiteVerfuegbar) + 1;
			} else {
				x0Zeile= setzeX0soDassRechtsbuendig(br_Zeile);
				esWirdUeberDenSeitlichenRandHINAUSgezeichnet= true;
			}
			saX0_ZeilenNormal.setzeAnStelle(fNo, x0Zeile, true);
			saBr_ZeilenNormal.setzeAnStelle(fNo, br_Zeile, true);
		}
	}

	/**
	 * Offer rows start at x0_Zelle and draw only the characters after the typed length, followed
	 * by their result. The measuring pass builds the result in sasaResulsFuerZeilenAngebot and
	 * records the width.
	 */
	static void berechneBzwZeichneZeileAngebot(final int nrAngebot, final int farbe) throws Ausnahme {
		int index0;
		int index9;
		if (berechneZeichnungImGangSONDER) {
			x= 0;
		} else {
			x= x0_Zelle;
		}
		final int knotenNr= p.saAngebot.wertAn(nrAngebot);
		adrKnoten= Ba.wertImKnoten(knotenNr);
		if (!berechneZeichnungImGangSONDER) {
			setzeFarbe(farbe);
		}
		index0= p.laengeZf() + 1;
		index9= p.laengeZeifo(adrKnoten);
		for (int index= index0; index <= index9; index++) {
			final byte z= zAdr(index);
			zeichne(z);
		}
		final Sa sa= Sa.holeInSasaAnStelle(sasaResulsFuerZeilenAngebot, nrAngebot);
		if (berechneZeichnungImGangSONDER) {
			berechneResulZeileEdit_andereFaelle(knotenNr, sa);
		} else {
			setzeFarbe(farbeSupersUndResuls);
		}
		fuegeGgfsAbstandEinDannZeichneSammlung(abstandResul_ZeilenNormal, sa);
		Sa.ggfsSetzeDannGibFrei(sa);
		if (berechneZeichnungImGangSONDER) {
			final int br_Zeile= x;
			saBr_ZeilenAngebot.setzeAnStelle(nrAngebot, br_Zeile, false);
			breiteZeilenAngebotMax= M.max(breiteZeilenAngebotMax, br_Zeile);
		}
	}

	/**
	 * Measuring keeps saLetzteZeichen as the shortest run of trailing characters whose width is at
	 * least breite_More. When a character no longer fits, the marker width is added and characters
	 * come off the end until x fits. For example, x 97, width 6 and limit 100 gives 102, and
	 * removing one 6-wide character gives 96. Painting stops once the stored maximum count is
	 * reached. A stored maximum of 0 is never reached, because the count is at least 1 when it is
	 * checked.
	 */
	static boolean zeichneOderBeende(final int nrListzeile, final byte z) throws Ausnahme {
		boolean ende= false;
		if (berechneZeichnungImGangSONDER) {
			final int breite= breiteZeichen(z);
			final int br= x + breite;
			if (br <= breiteVerfuegbar) {
				if (berechneZeichnungImGangSONDER) {
					saLetzteZeichen.fuegeHinzu(z);
					breiteSaLetzteZeichen+= breite;
					do {
						final byte zErstes= saLetzteZeichen.zeichenAn(1);
						final int breiteErstes= breiteZeichen(zErstes);
						if (breiteSaLetzteZeichen - breiteErstes >= breite_More) {
							saLetzteZeichen.entferneEintragAnStelle(1);
							breiteSaLetzteZeichen-= breiteErstes;
						} else {
							break;
						}
					} while (true);
				}
			} else {
				ende= true;
				x+= breite_More;
				if (x > breiteVerfuegbar) {
					byte zLetztes;
					do {
						final int laenge= saLetzteZeichen.laenge();
						zLetztes= saLetzteZeichen.zeichenAn(laenge);
						saLetzteZeichen.verkuerzeLaengeUmEins(0);
						anzahlZeichenFuerZeilenListe--;
						final int breiteLetztes= breiteZeichen(zLetztes);
						x-= breiteLetztes;
					} while (x > breiteVerfuegbar);
				}
			}
		}
		if (!ende) {
			zeichne(z);
			anzahlZeichenFuerZeilenListe++;
		}
		if (!berechneZeichnungImGangSONDER) {
			final int max= saAnzahlZeichenMax_oderNull.wertAn(nrListzeile);
			if (max == anzahlZeichenFuerZeilenListe) {
				ende= true;
			}
		}
		return ende;
	}

	/**
	 * Fields of a record are joined with blanks. A field that p.behandleFeldWieRaute accepts is
	 * skipped unless it is the only one. In the normal list, the field right after it is rewritten
	 * as calendar text in p.zfFuerDarstellungDatumBeiListe. Measuring stores the centred start,
	 * the width and the character limit.
	 */
	static void berechneBzwZeichneZeilenListe(final int nrListzeile, final boolean listeFuerZuletztBearbeiteteSatzNrn, final boolean zeileAktiv) throws Ausnahme {
		anzahlZeichenFuerZeilenListe= 0;
		if (berechneZeichnungImGangSONDER) {
			x= 0;
			saLetzteZeichen.leere();
			breiteSaLetzteZeichen= 0;
		} else {
			x= saX0_ZeilenListe.wertAn(nrListzeile);
		}
		// The normal list gets 2 extra leading columns while measuring, but only 1 when painting
		// from the stored start.
		if (!listeFuerZuletztBearbeiteteSatzNrn) {
			x++;
			if (berechneZeichnungImGangSONDER) {
				x++;
			}
		}
		int farbeVordergrundListe= 0;
		if (!berechneZeichnungImGangSONDER) {
			farbeVordergrundListe= !K.istKuenstlicherFeiertagsSatz(nrListzeile, listeFuerZuletztBearbeiteteSatzNrn) && !p.fuer_AdminListe_Ortsteile_bzw_Strassen ? K.istSatzFuer_Zahltag(p.satzNrInListe(nrListzeile)) ? farbeSaetzeFuerZahltag : farbeVordergrundNormal
					: farbeKuenstlicheSaetzeInListe;
		}
		// The active list row is highlighted across its stored width minus 1, and its text then
		// switches to the marking foreground colour.
		if (zeileAktiv && !berechneZeichnungImGangSONDER) {
			final int breiteMarkierung= saBr_ZeilenListe.wertAn(nrListzeile) - 1;
			Anzeige.fuelleRechteck(x, y, breiteMarkierung, hoeheZeile, farbeVordergrundListe);
		}
		if (!berechneZeichnungImGangSONDER) {
			if (zeileAktiv) {
				farbeVordergrundListe= farbeMarkierungVORDERGRUND;
			}
			setzeFarbe(farbeVordergrundListe);
		}
		boolean zeileNichtVollstaendig= false;
		Sa sa;
		if (!listeFuerZuletztBearbeiteteSatzNrn) {
			final int knotenNrSatz= Ba.saSammlungKnoten.wertAn(nrListzeile);
			final int adrSatz= Ba.wertImKnoten(knotenNrSatz);
			sa= Sa.holeTemporaerUndSetzeAdresseAuf(adrSatz);
		} else {
			final int satzNr= p.saZuletztBearbeiteteSatzNrn.wertAn(nrListzeile);
			sa= Sa.holeInSasaAnStelle(p.sasaKnotenNrnFuerSaetze, satzNr);
		}
		int iRaute= 0; 
		boolean erstesFeldWurdeGezeichnet= false;
		final int felderLast= sa.laenge();
		for (int iFeld= 1; iFeld <= felderLast; iFeld++) {
			if (erstesFeldWurdeGezeichnet) {
				zeileNichtVollstaendig= zeichneOderBeende(nrListzeile, Z.zLeer());
				if (zeileNichtVollstaendig) break;
			}
			final int knotenNrFeld= sa.wertAn(iFeld);
			if (p.behandleFeldWieRaute(knotenNrFeld)) {
				iRaute= iFeld;
			}
			if (iRaute != iFeld || felderLast == 1) {
				int adrFeld= Ba.wertImKnoten(knotenNrFeld);
				if (!listeFuerZuletztBearbeiteteSatzNrn && iRaute > 0 && iFeld == iRaute + 1) {
					K.analysiereDatumUndSetzeTagMonatJahrSowieTagNr(adrFeld, (byte) 6, false, false);
					K.schreibeKalenderdatenInZeifo((byte) 6, p.zfFuerDarstellungDatumBeiListe, true, K.istKuenstlicherFeiertagsSatz(nrListzeile, listeFuerZuletztBearbeiteteSatzNrn), p.letztesFeldEnthaeltNur_zZeichenFuer_TerminAbgelaufen(sa));
					adrFeld= p.zfFuerDarstellungDatumBeiListe;
				}
				final int zeichenLast= p.laengeZeifo(adrFeld);
				for (int iZeichen= 1; iZeichen <= zeichenLast; iZeichen++) {
					final byte z= p.z(adrFeld, iZeichen);
					zeileNichtVollstaendig= zeichneOderBeende(nrListzeile, z);
					if (zeileNichtVollstaendig) break;
				}
				if (zeileNichtVollstaendig) {
					break;
				}
				erstesFeldWurdeGezeichnet= true;
			}
			Sch.ggfsUnterbrechung();
		}
		// Returns the collection from either branch, whether or not the row was cut short.
		Sa.gibFreiTemporaer(sa);
		if (!berechneZeichnungImGangSONDER) {
			if (zeileNichtVollstaendig) {
				zeichneZeichen_More();
			}
		}
		if (berechneZeichnungImGangSONDER) {
			final int br= x;
			final int x0Zeile= M.zentriert(br, breiteVerfuegbar) + 1;
			saX0_ZeilenListe.setzeAnStelle(nrListzeile, x0Zeile, true);
			saBr_ZeilenListe.setzeAnStelle(nrListzeile, br, true);
			final int max= !zeileNichtVollstaendig ? 0 : anzahlZeichenFuerZeilenListe;
			saAnzahlZeichenMax_oderNull.setzeAnStelle(nrListzeile, max, true);
		}
	}

	/**
	 * Without a list, the current field is shown as the edit row, so the normal rows stop one
	 * field earlier.
	 */
	static int i9zeileNormal() {
		int i9Normal= p.feldNo;
		if (!p.listeAktiv()) {
			i9Normal--;
		}
		return i9Normal;
	}

	/**
	 * Trims the width so that the zigzag or dash pattern ends on a full period, and splits the
	 * trimmed pixels between both ends. For example, zigzag width 52 gives 51-7 = 44, 44 mod 6 =
	 * 2, so width 49 starting 1 further right. A dashed width of 40 gives 39-7 = 32, 32 mod 14 =
	 * 4. Widths below one period give a non-positive remainder and stay as they are. The return
	 * value is always 6, the height callers add to y.
	 */
	static int zeichneStrich(final int farbe, final boolean NACHzeile, final int modusGezacktGestrichelt) throws Ausnahme {
		int x0Strich= x0StrichVorlaeufig + 1;
		int breiteStrich= breiteStrichVorlaeufig - 1;
		int restbreite= breiteStrich;
		if (modusGezacktGestrichelt == 1) {
			final int breiteERSTERwinkel= 7;
			restbreite-= breiteERSTERwinkel;
			final int breiteZUSAETZLICHEwinkel= breiteERSTERwinkel - 1;
			restbreite%= breiteZUSAETZLICHEwinkel;
		} else {
			if (modusGezacktGestrichelt == 2) {
				restbreite-= breiteTeilstrichBeiGestrichelt;
				restbreite%= breiteEinerStrichFOLGE;
			} else {
				restbreite= 0;
			}
		}
		if (restbreite > 0) {
			breiteStrich-= restbreite;
			x0Strich+= restbreite / 2;
		}
		if (!berechneZeichnungImGangSONDER) {
			setzeFarbe(farbe);
			int yStrich= y;
			yStrich++;
			if (modusGezacktGestrichelt > 0) {
				final boolean korrigieren;
				if (modusGezacktGestrichelt == 1) {
					korrigieren= !NACHzeile;
				} else {
					korrigieren= NACHzeile;
				}
				// Points before a zigzag go upward, and points after a dashed row tick upward.
				// Shifting the base down by 3 keeps them below the previous row.
				if (korrigieren) {
					yStrich+= (modusGezacktGestrichelt == 1 ? hoeheStrichGezacktOHNEAbstand : hoeheStrichGestricheltOHNEAbstand) - 1;
				}
			}
			if (modusGezacktGestrichelt == 0) {
				Anzeige.fuelleRechteck(x0Strich, yStrich, breiteStrich, 1);
			} else {
				final int last= breiteStrich;
				byte delta= 0;
				byte deltaPositivNegativ= 0;
				boolean richtungNachUnten= false;
				for (int index= 1; index <= last; index++) {
					final int j= index - 1;
					boolean penUp= false;
					boolean boppelDran= false;
					if (modusGezacktGestrichelt == 2) {
						final int modulo= j % breiteEinerStrichFOLGE; 
						penUp= modulo > 6;
						boppelDran= modulo == 3; 
					}
					if (!penUp) {
						final int xh= x0Strich + j;
						int yh= yStrich + deltaPositivNegativ;
						Anzeige.fuelleRechteck(xh, yh, 1, 1);
						if (boppelDran) {
							yh+= NACHzeile ? -3 : 1;
							Anzeige.fuelleRechteck(xh, yh, 1, 3);
						}
					}
					// Column offsets run 0,1,2,3,2,1,0,1… with period 6, so the first angle spans
					// 7 columns and each later one spans 6. The sign is flipped when the line sits
					// before a row.
					if (modusGezacktGestrichelt == 1) {
						if (!richtungNachUnten) {
							if (delta < 3) {
								delta++;
							} else {
								delta--;
								richtungNachUnten= true;
							}
						} else {
							if (delta > 0) {
								delta--;
							} else {
								delta++;
								richtungNachUnten= false;
							}
						}
						deltaPositivNegativ= NACHzeile ? delta : (byte) -delta;
					}
				}
			}
		}
		return 6;
	}

	/**
	 * In the initial state the list shows all last edited records. Otherwise it runs from
	 * p.nrInListe to p.nrInListeMax.
	 */
	static int i0zeileListe() throws Ausnahme {
		return !p.programmIstImAusgangszustand() ? p.nrInListe : 1;
	}

	static int i9zeileListe() throws Ausnahme {
		return !p.programmIstImAusgangszustand() ? p.nrInListeMax : p.saZuletztBearbeiteteSatzNrn.laenge();
	}

	/**
	 * The line adopts the previous row's span only when that row is wider.
	 */
	static void passeGgfsX0undBreiteAn(final int breiteZeileVorher, final int x0ZeileVorher) throws Ausnahme {
		if (breiteZeileVorher > breiteStrichVorlaeufig) {
			breiteStrichVorlaeufig= breiteZeileVorher;
			x0StrichVorlaeufig= x0ZeileVorher;
		}
	}

	/**
	 * A zigzag takes precedence over a dashed line. The width may grow to the field row given by
	 * the last argument when a zigzag is drawn or the row is the first list row, otherwise it may
	 * grow to the previous list row. y advances by the line height whenever a line is drawn.
	 */
	static boolean zeichneGezacktOderGestricheltFuerListe(final int nrListzeile, final boolean zeichneGezackt, final boolean zeichneGestrichelt, final int nrFuerEventuelleAnpassungBreite, final boolean NACHzeile)
			throws Ausnahme {
		boolean strichWurdeGezeichnet= zeichneGezackt || zeichneGestrichelt;
		if (strichWurdeGezeichnet) {
			x0StrichVorlaeufig= saX0_ZeilenListe.wertAn(nrListzeile);
			breiteStrichVorlaeufig= saBr_ZeilenListe.wertAn(nrListzeile);
			if (nrFuerEventuelleAnpassungBreite > 0) {
				final int breiteZeileVorher;
				final int x0ZeileVorher;
				if (zeichneGezackt || nrListzeile <= i0zeileListe()) {
					final int fNoVorher= nrFuerEventuelleAnpassungBreite;
					breiteZeileVorher= saBr_ZeilenNormal.wertAn(fNoVorher);
					x0ZeileVorher= saX0_ZeilenNormal.wertAn(fNoVorher);
				} else {
					breiteZeileVorher= saBr_ZeilenListe.wertAn(nrListzeile - 1);
					x0ZeileVorher= saX0_ZeilenListe.wertAn(nrListzeile - 1);
				}
				passeGgfsX0undBreiteAn(breiteZeileVorher, x0ZeileVorher);
			}
			final int modus;
			int farbe;
			if (zeichneGezackt) {
				modus= 1;
			} else {
				modus= 2;
			}
			farbe= !p.fuer_AdminListe_Ortsteile_bzw_Strassen ? farbeVordergrundNormal : farbeKuenstlicheSaetzeInListe;
			Zei.y+= zeichneStrich(farbe, NACHzeile, modus);
		}
		return strichWurdeGezeichnet;
	}

	static boolean nurZeile() {
		return Anzeige.modusZeichne_ggfsKumuliert == 2; 
	}

	/**
	 * Shared by both passes. It does the optional list of last edited records, the field rows
	 * (with a zigzag replacing hidden rows after the title fields), then either the list rows with
	 * their separator lines or the edit row followed by its offers. y accumulates, so the final y
	 * is the total height.
	 */
	static void berechneBzwZeichne(final boolean berechneDirektNachHochfahren) throws Ausnahme {
		int index;
		int last;
		int i0;
		final boolean listeAktiv= p.listeAktiv();
		final int fNo= p.feldNo;
		if (!nurZeile()) {
			if (p.programmIstImAusgangszustand()) {
				final int yBeginnListeLetzte= y;
				i0= i0zeileListe();
				last= i9zeileListe();
				for (index= i0; index <= last; index++) {
					berechneBzwZeichneZeilenListe(index, true, false);
					y+= hoeheZeile;
					Sch.ggfsUnterbrechung();
				}
				hoeheListeLetzte= y - yBeginnListeLetzte;
			}
			int farbe= 0;
			final int ueberlauf= p.ueberlaufFeldzeilen() + anzahlFeldzeilenDieFuerAngebotEingespartWERDEN;
			last= i9zeileNormal();
			for (index= 1; index <= last; index++) {
				// Hidden rows start right after the title fields. The zigzag spans the wider of
				// the first hidden row and the row above it, and then the hidden rows are skipped.
				if (ueberlauf > 0 && index == p.anzahlTitelfelder() + 1) {
					final int iVorLuecke= index - 1;
					x0StrichVorlaeufig= saX0_ZeilenNormal.wertAn(index);
					breiteStrichVorlaeufig= saBr_ZeilenNormal.wertAn(index);
					final int br_ZeileVorher= saBr_ZeilenNormal.wertAn(iVorLuecke);
					final int x0ZeileVorher= saX0_ZeilenNormal.wertAn(iVorLuecke);
					passeGgfsX0undBreiteAn(br_ZeileVorher, x0ZeileVorher);
					y+= zeichneStrich(farbe, false, 1);
					index+= ueberlauf;
					if (index > last) {
						break;
					}
				}
				final int knotenNr= p.knotenNrVorhanden(index);
				adrKnoten= Ba.wertImKnoten(knotenNr);
				farbe= farbeVordergrundZeile(index, knotenNr);
				if (berechneDirektNachHochfahren || !berechneZeichnungImGangSONDER) {
					berechneBzwZeichneZeilenNormal(index, farbe);
				}
				y+= hoeheZeile;
				Sch.ggfsUnterbrechung();
			}
			if (!listeAktiv) {
				y++;
			}
			if (zeichnungWurdeDIREKTvorDiesemZeichnenBerechnetSPEZIAL) {
				y0_ZeileAktiv= y;
			}
		}
		final int farbeZeileEdit= farbeZeileEdit();
		if (listeAktiv) {
			boolean wennVorDerNaechstenZeileKeinStrichIstMussAbstandNochEingefuegtWerdenSPEZIAL= false;
			// List rows are read without expanding knots while p.fuerUebersicht holds, and the
			// flag is cleared after the loop.
			Ba.wertImKnotenNICHTexpandierenSONDER= p.fuerUebersicht();
			i0= i0zeileListe();
			last= i9zeileListe();
			for (index= i0; index <= last; index++) {
				boolean strichWurdeGezeichnet= zeichneGezacktOderGestricheltFuerListe(index, index == i0 && p.nrInListe > 1, index == p.iGestrichelteLinieVORHER, fNo, false);
				// When no line separates them, a 1-pixel gap goes before the first list row and
				// before the row after it.
				if (!strichWurdeGezeichnet && (index == i0 || wennVorDerNaechstenZeileKeinStrichIstMussAbstandNochEingefuegtWerdenSPEZIAL)) {
					y++;
				}
				wennVorDerNaechstenZeileKeinStrichIstMussAbstandNochEingefuegtWerdenSPEZIAL= false;
				if (zeichnungWurdeDIREKTvorDiesemZeichnenBerechnetSPEZIAL && index == i0) {
					y0_ZeileAktiv= y;
				}
				if (saX0_ZeilenListe.wertAn(index) == 0 || !berechneZeichnungImGangSONDER) {
					berechneBzwZeichneZeilenListe(index, false, index == i0);
				}
				if (zeichnungWurdeDIREKTvorDiesemZeichnenBerechnetSPEZIAL) {
					x0_ZeileAktiv= saX0_ZeilenListe.wertAn(index);
					br_ZeileAktiv= saBr_ZeilenListe.wertAn(index);
					x0_Zelle= M.zentriert(breiteZelle(), breiteVerfuegbar) + 1;
				}
				y+= hoeheZeile;
				// A zigzag after the last row marks more list entries below it. Its height is
				// reduced by one pixel.
				final boolean bedingungGEZACKT= index == last && p.ueberlaufListe > 0;
				strichWurdeGezeichnet= zeichneGezacktOderGestricheltFuerListe(index, bedingungGEZACKT, index == p.iGestrichelteLinieNACHHER, 0, true);
				if (strichWurdeGezeichnet && bedingungGEZACKT) {
					y--;
				}
				if (!strichWurdeGezeichnet && index == i0) {
					wennVorDerNaechstenZeileKeinStrichIstMussAbstandNochEingefuegtWerdenSPEZIAL= true;
				}
				Sch.ggfsUnterbrechung();
			}
			Ba.wertImKnotenNICHTexpandierenSONDER= false;
		} else {
			berechneBzwZeichneZeileEdit(farbeZeileEdit);
			y+= hoeheZeile;
			// A zigzag under the edit row signals further preset knots, but only when no offers
			// are shown.
			if (p.esSindWeitereVorgabeknotenVorhanden() && p.anzahlAngebot() == 0) {
				x0StrichVorlaeufig= x0_ZeileAktiv;
				breiteStrichVorlaeufig= br_ZeileAktiv - br_Unsichtbar;
				y+= zeichneStrich(farbeZeileEdit, true, 1);
			}
			final int anzahlAngebot= p.anzahlAngebot();
			if (anzahlAngebot > 0) {
				y++;
				if (!berechneZeichnungImGangSONDER) {
					breiteZeilenAngebotMax= 0;
				}
				int breiteLetzteAngebotszeile= 0;
				if (berechneZeichnungImGangSONDER) {
					anzahlAngebotszeilenGezeichnet= anzahlAngebot - anzahlAngebotszeilenDieFuerAngebotEingespartWerden;
				}
				last= anzahlAngebotszeilenGezeichnet;
				for (index= 1; index <= last; index++) {
					berechneBzwZeichneZeileAngebot(index, farbeZeileEdit);
					y+= hoeheZeile;
					if (index == last) {
						breiteLetzteAngebotszeile= saBr_ZeilenAngebot.wertAn(index);
					}
					Sch.ggfsUnterbrechung();
				}
				// If the left part plus the widest offer does not fit right of x0_ZeileAktiv, the
				// row moves left so that this width ends at the right border, but never before x
				// 1.
				if (berechneZeichnungImGangSONDER) {
					final int br2= breiteEdit[Links] + breiteZeilenAngebotMax;
					int x0_tmp= setzeX0soDassRechtsbuendig(br2);
					if (x0_tmp < 1) {
						x0_tmp= 1;
						esWirdUeberDenSeitlichenRandHINAUSgezeichnet= true;
					}
					if (x0_tmp < x0_ZeileAktiv) {
						x0_ZeileAktiv= x0_tmp;
					}
				}
				// A closing zigzag marks offers dropped for height, spanning the last offer.
				// Otherwise it appears only when there are more preset knots than offers plus one,
				// spanning from the row start to the end of the last offer.
				x0StrichVorlaeufig= 0;
				if (anzahlAngebotszeilenDieFuerAngebotEingespartWerden > 0) {
					x0StrichVorlaeufig= x0_Zelle;
					breiteStrichVorlaeufig= breiteLetzteAngebotszeile;
				} else {
					if (p.anzahlKnotenVorgabe > anzahlAngebot + 1) {
						x0StrichVorlaeufig= x0_ZeileAktiv;
						breiteStrichVorlaeufig= x0_Zelle - x0StrichVorlaeufig + breiteLetzteAngebotszeile;
					}
				}
				if (x0StrichVorlaeufig > 0) {
					y+= zeichneStrich(farbeZeileEdit, false, 1);
				}
			} else {
				// With no offers, leftover offer results are emptied so that they do not reappear
				// later.
				last= sasaResulsFuerZeilenAngebot.laenge();
				for (index= 1; index <= last; index++) {
					Sa sa= Sa.holeInSasaAnStelle(sasaResulsFuerZeilenAngebot, index);
					sa.leere();
					Sa.ggfsSetzeDannGibFrei(sa);
				}
			}
		}
	}

	/**
	 * Must run before berechneZeichnung. It saves the current box, or just the active row when
	 * only the row is redrawn, for the merge in berechneBereich_2.
	 */
	static void berechneBereich_1() {
		if (!nurZeile()) {
			x0_alt= x0;
			y0_alt= y0;
			br_alt= br;
			hoe_alt= hoe;
		} else {
			x0_alt= x0_ZeileAktiv;
			y0_alt= y0_ZeileAktiv;
			br_alt= br_ZeileAktiv;
			hoe_alt= hoeheZeile;
		}
		esWirdUeberDenSeitlichenRandHINAUSgezeichnet_alt= esWirdUeberDenSeitlichenRandHINAUSgezeichnet;
	}

	/**
	 * Outside the game surface, it measures everything and combines all row boxes into x0/br. It
	 * then fits the height when offers exceed half the leftover space, first hiding field rows
	 * after the title fields, then dropping offer rows. For example, hoe 320+6 in 300 with row
	 * height 15 needs 2 rows. One field row gives 311, then +6-1 gives 316, then 2 offer rows give
	 * 286, and y0 = 14+2 = 16.
	 */
	static void berechneZeichnung() throws Ausnahme {
		berechneZeichnungImGangSONDER= true;
		if (!Demo_J.spieloberflaecheAktiv()) {
			y= 0;
			br_Unsichtbar= 0;
			esWirdUeberDenSeitlichenRandHINAUSgezeichnet= false;
			anzahlFeldzeilenDieFuerAngebotEingespartWERDEN= 0;
			anzahlAngebotszeilenDieFuerAngebotEingespartWerden= 0;
			hoeheListeLetzte= 0;
			berechneBzwZeichne(true);
			x0= 0;
			br= 0;
			int index;
			int last= i9zeileNormal();
			for (index= 1; index <= last; index++) {
				int x0Zeile= saX0_ZeilenNormal.wertAn(index);
				x0= M.minSpezial(x0, x0Zeile);
				int breiteZeile= saBr_ZeilenNormal.wertAn(index);
				br= M.max(br, breiteZeile);
			}
			if (!p.listeAktiv()) {
				x0= M.minSpezial(x0, x0_ZeileAktiv);
				// With offers the box extends to the right screen edge.
				final int br_EditBzwAngebot= p.anzahlAngebot() == 0 ? br_ZeileAktiv : breiteVerfuegbar - x0 + 1;
				br= M.max(br, br_EditBzwAngebot);
			}
			if (p.listeAktiv() || p.programmIstImAusgangszustand()) {
				final int i0= i0zeileListe();
				last= i9zeileListe();
				for (index= i0; index <= last; index++) {
					int x0Zeile= saX0_ZeilenListe.wertAn(index);
					x0= M.minSpezial(x0, x0Zeile);
					int breiteZeile= saBr_ZeilenListe.wertAn(index);
					br= M.max(br, breiteZeile);
				}
			}
			if (!nurZeile()) {
				hoe= y;
				boolean esWirdNICHTzentriert= false;
				int hoeheFuerZentrierung= hoe;
				int deltaZentrierung= 0;
				final int anzahlAngebot= p.anzahlAngebot();
				if (anzahlAngebot > 0) {
					final int hoeheNURangebotszeilen= anzahlAngebot * hoeheZeile;
					final int hoeheOHNEangebotszeilen= hoe - hoeheNURangebotszeilen;
					final int resthoeheUnten= (hoeheVerfuegbar - hoeheOHNEangebotszeilen) / 2;
					// Offers that fit under the centred rest are left out of the centring height,
					// so the fields stay centred and the offers hang below.
					if (hoeheNURangebotszeilen > resthoeheUnten) {
						hoe+= 6;
						boolean einsparungBeiFELDzeilenWurdeBereitsVersucht= false;
						// first field lines are left out, then offer lines, until everything fits
						while (true) {
							deltaZentrierung= hoeheVerfuegbar - hoe;
							if (deltaZentrierung >= 0) {
								break;
							}
							esWirdNICHTzentriert= true;
							final int deltaAbs= -deltaZentrierung;
							// Rounds up. For example, 26 pixels with row height 15 need 2 rows.
							int anzahlZeilenDieEingespartWerdenMUESSEN= deltaAbs / hoeheZeile;
							if (deltaAbs % hoeheZeile > 0) {
								anzahlZeilenDieEingespartWerdenMUESSEN++;
							}
							if (!einsparungBeiFELDzeilenWurdeBereitsVersucht) {
								final int anzahlFeldzeilenDieEingespartWerdenKOENNEN= p.feldNo - 1 - p.anzahlTitelfelder();
								if (anzahlFeldzeilenDieEingespartWerdenKOENNEN > 0) {
									anzahlFeldzeilenDieFuerAngebotEingespartWERDEN= M.minSpezial(anzahlZeilenDieEingespartWerdenMUESSEN, anzahlFeldzeilenDieEingespartWerdenKOENNEN);
									hoe-= anzahlFeldzeilenDieFuerAngebotEingespartWERDEN * hoeheZeile;
								}
								einsparungBeiFELDzeilenWurdeBereitsVersucht= true;
								if (anzahlFeldzeilenDieFuerAngebotEingespartWERDEN == 0) {
									hoe-= 6;
								}
								// The extra 6 pixels reserved above are released when hiding field
								// rows fails or when the hidden rows are not enough. In the latter
								// case the height is also reduced by one pixel.
								if (anzahlFeldzeilenDieFuerAngebotEingespartWERDEN < anzahlZeilenDieEingespartWerdenMUESSEN) {
									hoe+= 6;
									hoe--;
								}
								continue;
							}
							anzahlAngebotszeilenDieFuerAngebotEingespartWerden= anzahlZeilenDieEingespartWerdenMUESSEN;
							hoe-= anzahlAngebotszeilenDieFuerAngebotEingespartWerden * hoeheZeile;
						}
					} else {
						hoeheFuerZentrierung-= hoeheNURangebotszeilen;
					}
				}
				if (!esWirdNICHTzentriert) {
					hoeheFuerZentrierung-= hoeheListeLetzte;
					deltaZentrierung= M.zentriert(hoeheFuerZentrierung, hoeheVerfuegbar);
				}
				y0= deltaZentrierung + 2;
			}
		} else {
			Demo_J.zeichne();
		}
		berechneZeichnungImGangSONDER= false;
		zeichnungWurdeDIREKTvorDiesemZeichnenBerechnetSPEZIAL= true;
	}

	/**
	 * Must run after berechneZeichnung. The repaint area covers both the old and the new box.
	 * Right and bottom edges are computed inclusively as start + size - 1, and the size is taken
	 * back from the outermost edge.
	 */
	static void berechneBereich_2() {
		final int x0_neu= nurZeile() ? x0_ZeileAktiv : x0;
		x0_repaintSPEZIAL= M.minSpezial(x0_neu, x0_alt);
		final int br_neu= nurZeile() ? br_ZeileAktiv : br;
		final int x9= x0_neu + br_neu - 1;
		final int x9_alt= x0_alt + br_alt - 1;
		final int x9Max = M.max(x9, x9_alt);
		br_repaint= x9Max - x0_repaintSPEZIAL + 1;
		final int y0_neu= nurZeile() ? y0_ZeileAktiv : y0;
		y0_repaint= M.minSpezial(y0_neu, y0_alt);
		final int hoe_neu= nurZeile() ? hoeheZeile : hoe;
		final int y9= y0_neu + hoe_neu - 1;
		final int y9_alt = y0_alt + hoe_alt - 1;
		final int y9Max= M.max(y9, y9_alt);
		hoe_repaint= y9Max - y0_repaint + 1;
		Sch.meldungIstAktiv();
	}

	/**
	 * Fills the background over the repaint area, or over the whole screen when x0_repaintSPEZIAL
	 * is 0, unless one of several Demo_J flags blocks it. It then paints either a pending mapped
	 * character at the cell or the full layout from y0 (or from the active row). Any exception is
	 * printed and the paint ends. The finally block always resets the one-shot flags, so the next
	 * paint starts clean.
	 */
	static void zeichneZeichnung() throws Ausnahme {
		try {
			{
				if (!Demo_J.spurGELBzeichnenSPEZIAL && !Demo_J.nichtsMehrZuRepaintHinzufuegenSPEZIAL && (!Demo_J.sonderbedingung_SM_SPEZIAL || Demo_J.warnungFuerTutorialIstAktiv) && !Demo_J.randzoneSPEZIAL
						&& (x0_repaintSPEZIAL > 0 || zeichneHintergrundBeiAllgemeinemRepaint || Sch.meldungIstAktiv())) {
					final boolean allesZeichnen= x0_repaintSPEZIAL == 0;
					if (allesZeichnen || Sch.meldungIstAktiv() || E.meldungWirdBeendetSPEZIAL) {
						{
							setzeFarbe(farbeBildschirmHinterGrund());
							Anzeige.fuelleRechteck(allesZeichnen ? 1 : x0_repaintSPEZIAL, allesZeichnen ? 1
									: y0_repaint, allesZeichnen ? Anzeige.breiteVerfuegbar
									: br_repaint, allesZeichnen ? Anzeige.hoeheVerfuegbar : hoe_repaint);
						}
						Demo_J.ggfs_fehlerreaktion();
						Demo_J.ggfsZeichneMuster(allesZeichnen);
					}
				}
				{
					if ((!Demo_J.warnungFuerTutorialIstAktiv || E.meldungWirdBeendetSPEZIAL)
							&& (!Sch.meldungIstAktiv() || Demo_J.spurGELBzeichnenSPEZIAL || Demo_J.nichtsMehrZuRepaintHinzufuegenSPEZIAL || Demo_J.sonderbedingung_SM_SPEZIAL || Demo_J.randzoneSPEZIAL
									|| Demo_J.fehlerreaktion_istImGang_SPEZIAL > 0)) {
						final byte zeichenMappingSchwebendSPEZIAL= Sch.zeichenMappingSchwebendSPEZIAL;
						// A pending mapped character is drawn alone in its own colour at the edit
						// cell, without redrawing the rows.
						if (zeichenMappingSchwebendSPEZIAL > 0) {
							x= x0_Zelle;
							y= y0_ZeileAktiv;
							setzeFarbe(farbeZschwebend);
							zeichne(zeichenMappingSchwebendSPEZIAL);
						} else {
							boolean zeichneEigentliches= false;
							if (!zeichneEigentliches) {
								zeichneEigentliches= !Demo_W.infoanzeigeAktiv() && !Demo_J.spieloberflaecheAktiv();
							}
							if (zeichneEigentliches) {
								y= !nurZeile() ? y0 : y0_ZeileAktiv;
								berechneBzwZeichne(false);
							} else {
								final int logNrDemo= 3;
								switch (logNrDemo) {
								case 1:
									Demo_W.zeichne();
									break;
								case 2:
									Demo_H.zeichne();
									break;
								case 3:
								case 4:
								case 5:
									Demo_J.zeichne();
									break;
								default:
									break;
								}
							}
						}
					}
				}
			}
			E.keinenHintergrundZeichnenSPEZIAL= false;
			Demo_J.spurGELBzeichnenSPEZIAL= false;
			Demo_J.nichtsMehrZuRepaintHinzufuegenSPEZIAL= false;
			// Permanent fields are cleared only after a paint that requested it, together with
			// their counter.
			if (Demo_J.saDauerhaftLoeschenSPEZIAL) {
				Demo_J.saDauerhaftLoeschenSPEZIAL= false;
				Demo_J.saFelder_Dauerhaft.leere();
				Demo_J.setze_zaehlerSaDauerhaft_auf_0();
			}
		} catch (final Exception e) {
			e.printStackTrace();
			return;
		} finally {
			// Except in mode 1, the parameters for the next row-only paint are taken over now.
			if (Anzeige.modusZeichne_ggfsKumuliert != 1) {
				E.ermittleDieALTparameterFuer_nurZeile();
			}
			E.repaintKomplettSPEZIAL= false;
			Sch.zeichenMappingSchwebendSPEZIAL= 0;
			x0_repaintSPEZIAL= 0;
			zeichnungWurdeDIREKTvorDiesemZeichnenBerechnetSPEZIAL= false;
			E.meldungWirdBeendetSPEZIAL= false;
			Demo_J.sonderbedingung_SM_SPEZIAL= false;
			Demo_J.randzoneSPEZIAL= false;
			Demo_J.fehlerreaktion_istImGang_SPEZIAL= 0;
			Anzeige.erstesPaintWurdeVollstaendigDurchgefuehrt= true;
			Demo_J.restVomProtokollIgnorierenSPEZIAL= false;
			Sch.paintIstImGang= false;
			Demo_J.msec_Ende_Zeichnen= K.msec();
		}
	}

	/**
	 * Has to run before init, which uses hoeheVerfuegbar, and whenever the screen size changes.
	 */
	static void folgeberechnungen() {
		breiteVerfuegbar= Anzeige.breiteVerfuegbar;
		hoeheVerfuegbar= Anzeige.hoeheVerfuegbar;
	}

	/**
	 * Resets every figure and replaces every Sa store with a new one. The side arrays go through
	 * p.initArray, so p must already be set.
	 */
	static void init_0() {
		oberlaenge= 0;
		hoeheZeile= 0;
		breiteVerfuegbar= 0;
		hoeheVerfuegbar= 0;
		anzahlZeilenVerfuegbar_aufdemAKTUELLENGeraet= 0;
		zeichneHintergrundBeiAllgemeinemRepaint= false;
		berechneZeichnungImGangSONDER= false;
		x= 0;
		y= 0;
		x0= 0;
		y0= 0;
		br= 0;
		hoe= 0;
		x0_alt= 0;
		y0_alt= 0;
		br_alt= 0;
		hoe_alt= 0;
		x0_repaintSPEZIAL= 0;
		y0_repaint= 0;
		br_repaint= 0;
		hoe_repaint= 0;
		x0_Zelle= 0;
		x0_ZeileAktiv= 0;
		br_ZeileAktiv= 0;
		br_Unsichtbar= 0;
		y0_ZeileAktiv= 0;
		zeichnungWurdeDIREKTvorDiesemZeichnenBerechnetSPEZIAL= false;
		esWirdUeberDenSeitlichenRandHINAUSgezeichnet= false;
		esWirdUeberDenSeitlichenRandHINAUSgezeichnet_alt= false;
		zeigerKlein= false;
		zeigerMitHaekchen= false;
		breiteZeiger= 0;
		anzahlTeilstriche_More= 0;
		breite_More= 0;
		breiteKuenstlicherUnterstrich= 0;
		x0StrichVorlaeufig= 0;
		breiteStrichVorlaeufig= 0;
		markierungVorhanden= false;
		adrKnoten= 0;
		breiteDieEingespartWerdenMuss= 0;
		normalteil_Linksbuendig_Resul_WirdZumTeilAbgeschnitten= false;
		resulWirdGANZweggelassen= false;
		saResulFuerZeileEdit= new Sa();
		abstandResulZeileEdit= 0;
		breiteBisWechselVonMarkierungGruenAufNormal_OderNull= 0;
		sasaResulsFuerZeilenAngebot= new Sa();
		breiteZeilenAngebotMax= 0;
		saBr_ZeilenAngebot= new Sa();
		anzahlFeldzeilenDieFuerAngebotEingespartWERDEN= 0;
		anzahlAngebotszeilenDieFuerAngebotEingespartWerden= 0;
		saAnzahlEingespart_ZeilenNormal= new Sa();
		saX0_ZeilenNormal= new Sa();
		saBr_ZeilenNormal= new Sa();
		saAdr_ZeilenNormal= new Sa();
		saBreiteResul_ZeilenNormal= new Sa();
		abstandResul_ZeilenNormal= 0;
		saX0_ZeilenListe= new Sa();
		saBr_ZeilenListe= new Sa();
		anzahlZeichenFuerZeilenListe= 0;
		saLetzteZeichen= new Sa();
		breiteSaLetzteZeichen= 0;
		saAnzahlZeichenMax_oderNull= new Sa();
		hoeheListeLetzte= 0;
		anzahlAngebotszeilenGezeichnet= 0;
		esIstAufJEDENfallEinZUSAETZLICHERstrichErforderlich= false;
		p.initArray(anzahlEingespart);
		p.initArray(anzahlZeichenEdit);
		p.initArray(i0Edit);
		p.initArray(i9Edit);
		p.initArray(breiteEdit);
	}
}
