package de.alderix.tk_0;

import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Base of the tests: the app started in its host as the start command does, on a phone screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
	Bedienung b;

	@Before
	public void starte() throws Exception {
		b = new Bedienung().starte(null);
	}

	/** Whether the screen at x, y shows the colour r, g, bl (the screen's bitmap keeps 5 to 6 bits). */
	boolean zeigt(int x, int y, int r, int g, int bl) {
		int c = b.bild().getPixel(x, y);
		return Math.abs(Color.red(c) - r) < 12 && Math.abs(Color.green(c) - g) < 12 && Math.abs(Color.blue(c) - bl) < 12;
	}

	/** The pixel column in the middle of board column i, as the board is drawn (not mirrored). */
	static int xFeld(int i) {
		return Demo_J.deltaX_Gesamt + Demo_J.zoom(J_Feld.x0(i) + Demo_J.innereSeitenlaenge / 2);
	}

	/** The pixel row in the middle of board row j. */
	static int yFeld(int j) {
		return Demo_J.deltaY_Gesamt + Demo_J.zoom(J_Feld.y0(j) + Demo_J.innereSeitenlaenge / 2);
	}

	void tippeFeld(int i, int j) {
		b.tippe(xFeld(i), yFeld(j));
	}

	void zieheFeld(int i1, int j1, int i2, int j2) {
		b.ziehe(xFeld(i1), yFeld(j1), xFeld(i2), yFeld(j2));
	}

	/** Waits up to msMax until the condition holds, then until a touch counts again. */
	void warteBis(BooleanSupplier bedingung, long msMax) {
		for (long t = 0; t < msMax && !bedingung.getAsBoolean(); t += 100)
			b.warte(100);
		assertTrue(bedingung.getAsBoolean());
		// a touch within 120 ms of the last drawing is not taken
		b.warte(200);
	}

	/**
	 * Sets up a game as a user: intro "Yes", board 1, start value 7, then the player field i, j
	 * (1, 1: player 1 against the AI; 3, 3: two players). This choice gives a fixed start of the
	 * random numbers, so the AI plays the same game every time.
	 */
	void neuesSpiel(int i, int j) {
		if (Anzeige.intro_ist_vorbei == 0) {
			b.tippe(50, 1100);
			warteBis(() -> Demo_J.status_anfaenglich == 0 && Demo_J.posXmax > 0, 3000);
		}
		tippeFeld(5, 6);
		warteBis(() -> Demo_J.status_anfaenglich == 1 && Demo_J.modusZeitgeber_AnsichtNachEingabe == 0, 3000);
		tippeFeld(3, 4);
		warteBis(() -> Demo_J.status_anfaenglich == 2 && Demo_J.modusZeitgeber_AnsichtNachEingabe == 0, 3000);
		tippeFeld(i, j);
		warteBis(() -> Demo_J.status_anfaenglich == 3 && Demo_J.modusZeitgeber_AnsichtNachEingabe == 0, 6000);
	}
}
