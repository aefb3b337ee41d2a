/*
 * Drives whole turns through the touch helpers inherited from AppTest, then checks the result
 * twice: in Demo_J's static game state and in pixels of the drawn board. The private helpers build
 * on each other: bisRunde2 strings wechsel and wuerfeln together to reach round 2 against the AI,
 * and the round-2 tests start from it. Game state carries over between steps, so the order of
 * calls matters. After each refused touch, warteMeldung must run before the next tap, or that tap
 * is swallowed by the still-showing message.
 */
package de.alderix.tk_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import org.junit.Test;

/**
 * A player's turn on board 1 (5 x 6 fields), start value 7: passcode, opening formation, moving,
 * the switch to the next phase, aiming and dice. Against the AI (player 1 in its camp) the game
 * takes the fixed start value, so the AI's moves and the dice are the same on every run.
 */
public class SpielzugTest extends AppTest {
	/**
	 * Row indices into FARBE_LEISTE; each row is the red, green and blue value of the side strip
	 * in one phase colour.
	 */
	static final int ROT = 0, ORANGE = 1, PINK = 2;
	static final int[][] FARBE_LEISTE = {{255, 0, 0}, {255, 130, 66}, {255, 20, 148}};

	/** A refused touch shows a message; touches during it are not taken. */
	void warteMeldung() {
		// Bounded at 20 waits of 100 ms, so a message that never ends costs at most 2 s instead of
		// hanging the test; the final 100 ms lets the clearing timer finish.
		for (int n = 0; n < 20 && Sch.meldungIstAktiv(); n++)
			b.warte(100);
		b.warte(100);
	}

	/** The two-step drag: to the upper right, then to the lower left. */
	void wechsel() {
		// The phase only switches after the second drag; wechselDurchDiePhasen asserts the phase
		// is unchanged between the two.
		zieheFeld(1, 5, 4, 2);
		zieheFeld(4, 2, 2, 4);
	}

	/** Taps an empty field until every group under fire is through; the hits follow the dice. */
	void wuerfeln() throws Ausnahme {
		// At most 20 taps, then the assert proves all groups were handled. The loop below checks
		// each rolled tankie: for example, needing 4 and rolling 5 without a dud must leave it
		// hit.
		for (int n = 0; n < 20 && Demo_J.nrCluster > 0; n++)
			tippeFeld(1, 5);
		assertEquals(0, Demo_J.nrCluster);
		for (int nr = 1; nr <= Demo_J.anzahlFahrzeuge; nr++) {
			J_Fahrzeug fz = Demo_J.fz(nr);
			if (fz.wuerfelzahl > 0)
				assertEquals(fz.wuerfelzahl >= fz.benoetigteWuerfelzahl && !fz.trefferWarBlindgaenger, fz.getroffen);
		}
	}

	/** Taps the active tankie until the moving phase is over (each one stays where it is). */
	void stehenLassen() throws Ausnahme {
		// fzAktiv is read again on every pass, because each tap on its own field ends that
		// tankie's move and activates the next; 12 taps is the bound.
		for (int n = 0; n < 12 && Demo_J.fzAktiv() != null; n++)
			tippeFeld(Demo_J.fzAktiv().feld.posX, Demo_J.fzAktiv().feld.posY);
		assertTrue(Demo_J.dieAktivePhaseBeimBewegenIstVorbei);
	}

	void passcode(int i1, int j1, int i2, int j2, int i3, int j3) {
		tippeFeld(i1, j1);
		tippeFeld(i2, j2);
		tippeFeld(i3, j3);
	}

	/** Against the AI: tankie (2, 2) to (3, 3) and aimed down, the AI's turn, its dice; player 1 moves in round 2. */
	void bisRunde2() throws Ausnahme {
		neuesSpiel(1, 1);
		tippeFeld(2, 2);
		tippeFeld(3, 3);
		wechsel();
		zieheFeld(3, 3, 3, 4);
		wechsel();
		wuerfeln();
		wechsel();
		assertEquals(2, Demo_J.runde);
	}

	/**
	 * Samples the strip at height 600; x 25 is the left strip, used while player 1 is active, and
	 * x 690 the right one, used for player 2.
	 */
	boolean leiste(int x, int farbe) {
		return zeigt(x, 600, FARBE_LEISTE[farbe][0], FARBE_LEISTE[farbe][1], FARBE_LEISTE[farbe][2]);
	}

	/** Whether field (i, j) shows a tankie: its black (or, when active, red) lines. */
	boolean zeigtFahrzeug(int i, int j) {
		Bitmap bild = b.bild();
		int n = 0;
		for (int x = xFeld(i) - 45; x <= xFeld(i) + 45; x++)
			for (int y = yFeld(j) - 45; y <= yFeld(j) + 45; y++) {
				int c = bild.getPixel(x, y);
				// Only green and blue are tested, so both black and red lines count; 91 x 91
				// pixels are scanned, and more than 50 dark ones means a tankie.
				if (((c >> 8) & 0xff) < 40 && (c & 0xff) < 40)
					n++;
			}
		return n > 50;
	}

	boolean zeigtEigenesFeld(int i, int j) {
		return zeigt(xFeld(i) - 50, yFeld(j) - 50, 173, 255, 156);
	}

	@Test
	public void passcodeZweierSpielSchliesstDenSpaeterenZugAuf() throws Ausnahme {
		neuesSpiel(3, 3);
		assertTrue(Demo_J.passcodeeingabeAktiv);
		assertTrue(zeigt(xFeld(1), yFeld(1), 255, 0, 0));
		// The same three fields are entered twice before the input closes.
		passcode(1, 1, 1, 3, 2, 4);
		passcode(1, 1, 1, 3, 2, 4);
		assertFalse(Demo_J.passcodeeingabeAktiv);
		tippeFeld(2, 2);
		tippeFeld(2, 3);
		wechsel();
		wechsel();
		assertEquals(2, Demo_J.spielerAktiv);
		passcode(5, 6, 4, 3, 5, 4);
		passcode(5, 6, 4, 3, 5, 4);
		tippeFeld(4, 5);
		tippeFeld(4, 4);
		wechsel();
		wechsel();
		wuerfeln();
		wechsel();
		assertEquals(1, Demo_J.spielerAktiv);
		assertTrue(Demo_J.passcodeeingabeAktiv);
		assertTrue(zeigt(xFeld(1), yFeld(1), 255, 0, 0));
		// Right fields in the wrong order are refused, and input stays open.
		passcode(1, 3, 1, 1, 2, 4);
		assertTrue(Demo_J.passcodeeingabeAktiv);
		warteMeldung();
		passcode(1, 1, 1, 3, 2, 4);
		assertFalse(Demo_J.passcodeeingabeAktiv);
		assertTrue(zeigtFahrzeug(1, 1));
	}

	@Test
	public void passcodeNimmtNurEigeneLandschaftsfelderUndVerlangtDieReihenfolge() {
		neuesSpiel(3, 3);
		// Slot 1 holds the fields player 1 has picked so far.
		Sa gewaehlt = Demo_J.saFelderFuerPasscode[1];
		tippeFeld(3, 3);
		assertEquals(0, gewaehlt.laenge());
		warteMeldung();
		tippeFeld(1, 3);
		tippeFeld(1, 3);
		assertEquals(0, gewaehlt.laenge());
		warteMeldung();
		passcode(1, 1, 1, 3, 2, 4);
		assertEquals(3, gewaehlt.laenge());
		// A tap after three complete picks empties the selection again.
		tippeFeld(1, 3);
		assertEquals(0, gewaehlt.laenge());
		assertTrue(Demo_J.passcodeeingabeAktiv);
		warteMeldung();
		assertTrue(zeigt(xFeld(1), yFeld(3), 255, 0, 0));
	}

	@Test
	public void aufstellungSetztDasGewaehlteFahrzeugAufFreieEigeneFelder() throws Ausnahme {
		neuesSpiel(1, 1);
		assertNull(Demo_J.fzAktiv());
		// After the first tankie is placed, the second becomes active without a tap; (4, 4) is
		// then refused and the tankie stays in camp.
		J_Fahrzeug erstes = Demo_J.feld(2, 2).fz, zweites = Demo_J.feld(1, 2).fz;
		tippeFeld(2, 2);
		tippeFeld(3, 3);
		assertSame(erstes, Demo_J.feld(3, 3).fz);
		assertSame(zweites, Demo_J.fzAktiv());
		tippeFeld(4, 4);
		assertSame(zweites, Demo_J.feld(1, 2).fz);
		warteMeldung();
		tippeFeld(2, 3);
		assertSame(zweites, Demo_J.feld(2, 3).fz);
		assertTrue(zeigtFahrzeug(3, 3));
		assertTrue(zeigtFahrzeug(2, 3));
		assertFalse(zeigtFahrzeug(2, 2));
		assertFalse(zeigtFahrzeug(1, 2));
	}

	@Test
	public void aufstellungPerZiehenZwischenDenWeissenFeldern() {
		neuesSpiel(1, 1);
		assertTrue(zeigt(xFeld(4), yFeld(1), 255, 255, 255));
		zieheFeld(4, 1, 1, 6);
		assertTrue(Demo_J.esWurdeMindestensEINfahrzeugGezogen);
		assertFalse(zeigtFahrzeug(1, 1));
		assertFalse(zeigtFahrzeug(1, 2));
		assertTrue(zeigtFahrzeug(4, 1));
		assertTrue(zeigtFahrzeug(3, 3));
	}

	@Test
	public void wechselDurchDiePhasenMitDerFarbeDerSeitenleiste() throws Ausnahme {
		neuesSpiel(1, 1);
		assertTrue(leiste(25, ROT));
		wechsel();
		assertEquals(1, Demo_J.phase);
		warteMeldung();
		tippeFeld(2, 2);
		tippeFeld(3, 3);
		// Only the first half of the switch here: the phase must still be 1.
		zieheFeld(1, 5, 4, 2);
		assertEquals(1, Demo_J.phase);
		zieheFeld(4, 2, 2, 4);
		assertEquals(2, Demo_J.phase);
		assertTrue(leiste(25, ORANGE));
		wechsel();
		assertEquals(2, Demo_J.spielerAktiv);
		// Player 1's phase 2 ends the turn; the AI, as player 2, ends up in phase 3 with the pink
		// strip on the right.
		assertEquals(3, Demo_J.phase);
		assertTrue(leiste(690, PINK));
		wuerfeln();
		wechsel();
		assertEquals(1, Demo_J.spielerAktiv);
		assertEquals(1, Demo_J.phase);
		assertTrue(leiste(25, ROT));
	}

	@Test
	public void richtenDrehtPerKurzemZiehenUndPerTippZurueck() {
		neuesSpiel(1, 1);
		tippeFeld(2, 2);
		tippeFeld(3, 3);
		wechsel();
		J_Fahrzeug fz = Demo_J.feld(3, 3).fz;
		byte anfangs = fz.richtung;
		// A tap before any drag does not turn it; after the drag down (direction 3) a tap turns it
		// back.
		tippeFeld(3, 3);
		assertEquals(anfangs, fz.richtung);
		warteMeldung();
		zieheFeld(3, 3, 3, 4);
		assertEquals(3, fz.richtung);
		assertTrue(zeigt(xFeld(3), yFeld(3) + 52, 0, 0, 0));
		tippeFeld(3, 3);
		assertEquals(anfangs, fz.richtung);
		assertFalse(zeigt(xFeld(3), yFeld(3) + 52, 0, 0, 0));
	}

	@Test
	public void zugInnerhalbDerTankfuellungErobertDieFelder() throws Ausnahme {
		bisRunde2();
		J_Fahrzeug fz = Demo_J.fzAktiv();
		assertSame(fz, Demo_J.feld(3, 3).fz);
		// Three fills; the two-field move to (3, 5) leaves one, and (1, 5) is out of reach.
		assertEquals(3, fz.anzahlTankfuellungen());
		tippeFeld(1, 5);
		assertSame(fz, Demo_J.feld(3, 3).fz);
		warteMeldung();
		tippeFeld(3, 5);
		assertSame(fz, Demo_J.feld(3, 5).fz);
		assertEquals(1, fz.anzahlTankfuellungen());
		assertTrue(zeigtFahrzeug(3, 5));
		assertFalse(zeigtFahrzeug(3, 3));
		tippeFeld(3, 5);
		assertSame(fz, Demo_J.fzAktiv());
		tippeFeld(1, 5);
		assertSame(fz, Demo_J.feld(3, 5).fz);
		warteMeldung();
		assertFalse(zeigtEigenesFeld(3, 4));
		stehenLassen();
		wechsel();
		assertEquals(2, Demo_J.phase);
		// Field (3, 4), driven through, belongs to player 1 only once the phase has switched.
		assertEquals(1, Demo_J.feld(3, 4).besitzer);
		assertTrue(zeigtEigenesFeld(3, 4));
		assertTrue(zeigtEigenesFeld(3, 5));
	}

	@Test
	public void wuerfelnTrifftGetroffeneGehenUndKommenWieder() throws Ausnahme {
		bisRunde2();
		// With the fixed start value the dice always fall the same way: player 1's tankie at (3,
		// 3) is hit, the AI's at (4, 4) is not, as the asserts after the first tap show.
		J_Fahrzeug fz = Demo_J.feld(3, 3).fz, ziel = Demo_J.feld(4, 4).fz;
		stehenLassen();
		wechsel();
		zieheFeld(3, 3, 4, 4);
		wechsel();
		assertEquals(3, Demo_J.phase);
		assertEquals(1, Demo_J.nrCluster);
		tippeFeld(1, 5);
		assertTrue(fz.wuerfelzahl >= fz.benoetigteWuerfelzahl);
		assertTrue(ziel.wuerfelzahl < ziel.benoetigteWuerfelzahl);
		wuerfeln();
		assertTrue(fz.getroffen);
		assertFalse(ziel.getroffen);
		wechsel();
		assertNull(fz.feld);
		wuerfeln();
		wechsel();
		assertEquals(3, Demo_J.runde);
		// The hit tankie stays off the board into round 3 and is placed back in camp 1 by the two
		// taps.
		assertNull(fz.feld);
		tippeFeld(1, 1);
		tippeFeld(2, 2);
		assertSame(fz, Demo_J.camp(1).fz);
		assertTrue(zeigtFahrzeug(1, 1));
	}
}
