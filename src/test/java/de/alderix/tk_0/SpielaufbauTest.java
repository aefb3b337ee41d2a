package de.alderix.tk_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import org.junit.Test;

/** Setting up a game: intro question, board size, start value (countryside), player mode. */
public class SpielaufbauTest extends AppTest {
	static final int WARTE_ZEITGEBER = 900; // the timer after an input runs after 800 ms

	/** Whether the inner part of board field (i, j) shows the colour r, g, bl somewhere. */
	boolean zeigtImFeld(int i, int j, int r, int g, int bl) {
		Bitmap bild = b.bild();
		int h = Demo_J.zoom(Demo_J.innereSeitenlaenge) / 2 - 4;
		for (int x = xFeld(i) - h; x <= xFeld(i) + h; x++)
			for (int y = yFeld(j) - h; y <= yFeld(j) + h; y++) {
				int c = bild.getPixel(x, y);
				if (Math.abs(Color.red(c) - r) < 12 && Math.abs(Color.green(c) - g) < 12 && Math.abs(Color.blue(c) - bl) < 12)
					return true;
			}
		return false;
	}

	/** Answers the intro question with Yes; the app restarts into the board choice. */
	void ja() {
		b.tippe(50, 1100);
		b.warte(1000);
	}

	void tippeUndWarte(int i, int j) {
		tippeFeld(i, j);
		b.warte(WARTE_ZEITGEBER);
	}

	/** Yes, board 1 (5x6, one digit), start value 7. */
	void bisSpielerwahl() {
		ja();
		tippeUndWarte(5, 6);
		tippeUndWarte(3, 4);
	}

	@Test
	public void introNeinBlaettertDurchDenTextFragtErneutUndJaStartetNeu() {
		// a touch on the board during the intro chooses nothing
		tippeUndWarte(5, 6);
		assertEquals(0, Demo_J.nrBoard_g);
		assertEquals(60, Demo_J.nrTut);

		b.tippe(650, 1100); // No
		assertTrue(zeigt(50, 1200, 176, 255, 255)); // Back
		assertTrue(zeigt(670, 1200, 176, 255, 160)); // On
		for (int k = 0; k < 7; k++)
			b.tippe(650, 1100); // On, the last one repeats the question
		b.warte(500);
		assertEquals(1, Demo_J.nrZeile_sat);
		assertEquals(0, Anzeige.intro_ist_vorbei);
		assertTrue(zeigt(50, 1200, 176, 255, 160)); // Yes
		assertTrue(zeigt(670, 1200, 176, 255, 255)); // No

		ViewAndroid alt = b.view();
		ja();
		assertNotSame(alt, b.view());
		assertEquals(1, Anzeige.intro_ist_vorbei);
		assertFalse(Demo_J.istTutorial());
		assertFalse(zeigt(50, 1200, 176, 255, 160));
		assertTrue(zeigtImFeld(5, 6, 204, 0, 0)); // red board field 1
	}

	@Test
	public void rotesFeldWaehltDasBrett() {
		ja();
		tippeUndWarte(5, 6);
		assertEquals(1, Demo_J.status_anfaenglich);
		assertEquals(5, Demo_J.posXmax);
		assertEquals(6, Demo_J.posYmax);
		assertTrue(zeigtImFeld(1, 3, 255, 255, 255)); // the digit fields of the start value
	}

	@Test
	public void brettwahlVerweigertEckeZwischenZweiRotenFeldernUndOrangesFeld() {
		ja();
		int h = Demo_J.zoom(Demo_J.innereSeitenlaenge / 2) - 2;
		// a touch at the corner between fields 1 and 2 meets both: no board, and the choice is cleared
		b.tippe(xFeld(5) + h, yFeld(6) + h);
		b.warte(WARTE_ZEITGEBER);
		assertEquals(0, Demo_J.nrBoard_g);
		assertEquals(0, Demo_J.status_anfaenglich);
		tippeUndWarte(7, 8); // board 3 is not allowed
		assertEquals(0, Demo_J.nrBoard_g);
		assertEquals(0, Demo_J.status_anfaenglich);
		assertEquals(8, Demo_J.posYmax);
	}

	@Test
	public void ziffernfeldSetztStartwertUndLandschaft() {
		bisSpielerwahl();
		assertEquals(2, Demo_J.status_anfaenglich);
		assertEquals(7, M.startwert_Eingegeben);
		assertTrue(zeigtImFeld(4, 3, 0, 0, 255)); // a lake
		assertTrue(zeigtImFeld(5, 1, 128, 64, 0)); // a hill
	}

	@Test
	public void startwertNimmtNurZiffernDerAktuellenStelle() {
		ja();
		tippeUndWarte(6, 7); // board 2: two digits, the first in columns 1-2, the second in 5-6
		tippeUndWarte(5, 6); // a digit of the second place first: refused
		assertEquals(1, Demo_J.stelle_fuerStartwert_aktuell);
		tippeFeld(1, 6); // 4
		tippeUndWarte(1, 4); // the first place again: refused
		assertEquals(2, Demo_J.stelle_fuerStartwert_aktuell);
		tippeUndWarte(5, 4); // 2
		assertEquals(42, M.startwert_Eingegeben);
		assertEquals(2, Demo_J.status_anfaenglich);
	}

	@Test
	public void lagerLinksObenSpieltAlsSpieler1GegenKI() {
		bisSpielerwahl();
		tippeUndWarte(2, 2); // no camp: refused
		assertEquals(2, Demo_J.status_anfaenglich);
		tippeUndWarte(1, 1);
		assertEquals(3, Demo_J.status_anfaenglich);
		assertTrue(Demo_J.istSpielGegenKIgegner);
		assertEquals(3, Demo_J.modus_KI[2]);
		assertEquals(1, Demo_J.spielerAktiv);
		assertEquals(1, Demo_J.phase);
		assertTrue(Demo_J.spieloberflaecheAktiv);
		assertNotNull(Demo_J.feld(1, 1).fz);
		assertTrue(zeigtImFeld(1, 1, 0, 0, 0)); // a tankie
	}

	@Test
	public void lagerRechtsUntenLaesstDieKIalsSpieler1Beginnen() {
		bisSpielerwahl();
		tippeFeld(5, 6);
		b.warte(2000);
		assertEquals(3, Demo_J.modus_KI[1]);
		assertEquals(2, Demo_J.spielerAktiv); // the AI's first phase is over
		assertEquals(1, Demo_J.phase);
		assertTrue(zeigtImFeld(5, 6, 0, 0, 0));
	}

	@Test
	public void mittleresRotesFeldWaehltZweiSpieler() {
		bisSpielerwahl();
		tippeUndWarte(3, 3);
		assertEquals(3, Demo_J.status_anfaenglich);
		assertFalse(Demo_J.istSpielGegenKIgegner);
		assertEquals(1, Demo_J.modus_KI[1]);
		assertEquals(1, Demo_J.modus_KI[2]);
		assertTrue(Demo_J.passcodeeingabeAktiv);
		assertTrue(Demo_J.fahrzeugeWurdenErzeugtUndGesetzt);
	}
}
