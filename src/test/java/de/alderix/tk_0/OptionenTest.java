package de.alderix.tk_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The options (left-hand mode, visibility, difficulty) and the restart gesture, as a user makes them. */
public class OptionenTest extends AppTest {
	/** The pixel column in the middle of board column i while the board is drawn mirrored. */
	static int xFeldGespiegelt(int i) {
		return Demo_J.deltaX_Gesamt + Demo_J.zoom(Demo_J.breite_Gesamt_normiert + 1 - J_Feld.x0(i) - Demo_J.innereSeitenlaenge / 2);
	}

	/** Dark pixels in the inner part of the field's cell: the lines of a vehicle. */
	int dunklePixel(int i, int j) {
		int n = 0;
		for (int x = xFeld(i) - 40; x <= xFeld(i) + 40; x += 2)
			for (int y = yFeld(j) - 40; y <= yFeld(j) + 40; y += 2)
				if (zeigt(x, y, 0, 0, 0))
					n++;
		return n;
	}

	@Test
	public void linkshaenderSpiegeltDasSpielfeldUndWiederZurueck() {
		neuesSpiel(1, 1);
		assertTrue(zeigt(25, 600, 255, 0, 0));
		assertTrue(zeigt(xFeld(5) - 50, yFeld(6) - 50, 173, 255, 255));
		// from the lower camp to the lower left corner
		zieheFeld(5, 6, 1, 6);
		assertTrue(Demo_J.istLinkshaender());
		assertTrue(zeigt(695, 600, 255, 0, 0));
		assertFalse(zeigt(25, 600, 255, 0, 0));
		assertTrue(zeigt(xFeldGespiegelt(5) + 50, yFeld(6) - 50, 173, 255, 255));
		// the same drag on the mirrored board turns it back
		b.ziehe(xFeldGespiegelt(5), yFeld(6), xFeldGespiegelt(1), yFeld(6));
		assertFalse(Demo_J.istLinkshaender());
		assertTrue(zeigt(25, 600, 255, 0, 0));
		assertTrue(zeigt(xFeld(5) - 50, yFeld(6) - 50, 173, 255, 255));
	}

	@Test
	public void sichtbarkeitZeigtDieVerborgenenFahrzeugeDerKI() {
		neuesSpiel(1, 1);
		assertTrue(Demo_J.istUnsichtbar(Demo_J.feld(4, 6)));
		assertEquals(0, dunklePixel(4, 6));
		// to a field that is not hidden: nothing changes
		zieheFeld(5, 6, 2, 5);
		b.warte(400);
		assertEquals(0, Demo_J.sichtbarkeitsmodus);
		assertEquals(0, dunklePixel(4, 6));
		// from the AI's camp to a hidden field
		zieheFeld(5, 6, 3, 5);
		assertEquals(1, Demo_J.sichtbarkeitsmodus);
		assertTrue(dunklePixel(4, 6) > 20);
	}

	@Test
	public void schwierigkeitsgradWirdAufDenZiffernGewaehlt() {
		neuesSpiel(1, 1);
		// along the middle column: the digits 1 to 6 show, 3 (equal chances) marked
		zieheFeld(3, 1, 3, 6);
		assertTrue(zeigt(xFeld(3) - 50, yFeld(1) - 50, 255, 255, 0));
		assertTrue(zeigt(xFeld(3) - 50, yFeld(3) - 50, 255, 130, 66));
		// a tap on the marked digit only closes them
		tippeFeld(3, 3);
		assertFalse(zeigt(xFeld(3) - 50, yFeld(1) - 50, 255, 255, 0));
		assertFalse(Demo_J.schwierigkeitsgradWurdeMindestensEINMALgeaendert);
		zieheFeld(3, 1, 3, 6);
		tippeFeld(3, 5);
		assertEquals(5, Demo_J.schwierigkeitsgrad());
		assertTrue(zeigt(xFeld(3) - 50, yFeld(5) - 50, 255, 130, 66));
		assertTrue(zeigt(xFeld(3) - 50, yFeld(3) - 50, 255, 255, 0));
		b.warte(900);
		assertFalse(zeigt(xFeld(3) - 50, yFeld(1) - 50, 255, 255, 0));
	}

	@Test
	public void optionenStehenImProtokollUndGeltenNachDemNaechstenStart() throws Exception {
		neuesSpiel(1, 1);
		zieheFeld(5, 6, 3, 5);
		zieheFeld(3, 1, 3, 6);
		tippeFeld(3, 5);
		b.warte(900);
		zieheFeld(5, 6, 1, 6);
		// the next start reads the game's protocol, with the options in it, on the start timer
		b = new Bedienung().starte(null);
		b.warte(2100);
		assertEquals(3, Demo_J.status_anfaenglich);
		assertEquals(1, Demo_J.sichtbarkeitsmodus);
		assertEquals(5, Demo_J.schwierigkeitsgrad());
		assertTrue(Demo_J.istLinkshaender());
		assertTrue(zeigt(695, 600, 255, 0, 0));
	}

	@Test
	public void neustartMitDreiGestenFuehrtZurWahlDesBoardsUndNurEinmal() {
		neuesSpiel(1, 1);
		zieheFeld(1, 1, 5, 6);
		zieheFeld(5, 1, 1, 6);
		// the crossing fields of both drags are red
		assertTrue(zeigt(xFeld(3) - 50, yFeld(3) - 50, 255, 0, 0));
		tippeFeld(3, 3);
		b.warte(900);
		assertEquals(0, Demo_J.status_anfaenglich);
		assertTrue(zeigt(xFeld(5) - 30, yFeld(6) - 30, 206, 0, 0));
		Programm neu = Demo_J.p;
		// board 1: on to the start value, no further restart
		tippeFeld(5, 6);
		b.warte(900);
		assertSame(neu, Demo_J.p);
		assertEquals(1, Demo_J.status_anfaenglich);
	}

	@Test
	public void eineAndereBeruehrungDazwischenBrichtDenNeustartAb() {
		neuesSpiel(1, 1);
		Programm spiel = Demo_J.p;
		zieheFeld(1, 1, 5, 6);
		tippeFeld(2, 3);
		assertFalse(Demo_J.p.sonderzustand((byte) 30));
		// the refused tap's warning passes
		b.warte(400);
		zieheFeld(1, 1, 5, 6);
		zieheFeld(5, 1, 1, 6);
		assertTrue(Demo_J.p.sonderzustand((byte) 31));
		tippeFeld(2, 3);
		assertFalse(Demo_J.p.sonderzustand((byte) 31));
		b.warte(400);
		assertFalse(zeigt(xFeld(3) - 50, yFeld(3) - 50, 255, 0, 0));
		tippeFeld(3, 3);
		b.warte(900);
		assertSame(spiel, Demo_J.p);
		assertEquals(3, Demo_J.status_anfaenglich);
	}
}
