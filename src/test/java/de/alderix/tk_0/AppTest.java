package de.alderix.tk_0;

import android.graphics.Color;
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
}
