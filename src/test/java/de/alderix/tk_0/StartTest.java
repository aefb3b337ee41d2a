/*
 * Checks that right after the start the intro is not yet over and that two points low on the
 * screen show the expected colours.
 */
package de.alderix.tk_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends AppTest {
	@Test
	public void ersterBildschirmZeigtDieFrageDesIntrosMitJaUndNein() {
		assertEquals(0, Anzeige.intro_ist_vorbei);
		// The left and right points differ only in their last value, 160 against 255, so each side
		// is told apart.
		assertTrue(zeigt(50, 1200, 176, 255, 160));
		assertTrue(zeigt(670, 1200, 176, 255, 255));
	}
}
