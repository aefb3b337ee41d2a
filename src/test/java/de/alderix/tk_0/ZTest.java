package de.alderix.tk_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules of the character codes that the game rests on; Z is set up by the app's own start. */
public class ZTest extends AppTest {
	@Test
	public void codesZiffernGrossKleinUndProtokollzeichen() throws Exception {
		// Character to code and back; 0 is no character.
		for (char c : " .Aa0Zzäß;\r\n".toCharArray()) {
			assertTrue(Z.z(c) > 0);
			assertEquals(c, Z.character(Z.z(c)));
		}
		assertEquals(0, Z.z('€'));
		assertEquals(0, Z.character((byte) 0));

		// Digits in one run.
		for (byte d = 0; d <= 9; d++) {
			assertEquals(Z.z((char) ('0' + d)), Z.ziffernzeichen(d));
			assertEquals(d, Z.ziffernwert(Z.ziffernzeichen(d)));
		}
		assertFalse(Z.istZiffer(Z.z('a')));
		assertEquals(0, Z.ziffernwert(Z.z('a')));

		// Upper and lower case; the protocol writes a touch as an upper and a lower case letter.
		assertEquals(Z.z('Q'), Z.ggfsMacheGross(Z.z('q')));
		assertEquals(Z.z('x'), Z.ggfsMacheKlein(Z.z('X')));
		assertEquals(Z.z('Ä'), Z.ggfsMacheGross(Z.z('ä')));
		assertEquals(Z.z('ß'), Z.ggfsMacheGross(Z.z('ß')));
		assertEquals(Z.z('5'), Z.ggfsMacheKlein(Z.z('5')));
		assertEquals(Z.z('b'), Z.ggfsVertauscheGrossKlein(Z.z('B')));
		assertTrue(Z.istGross(Z.z('A')) && Z.istGross(Z.z('Ü')) && !Z.istGross(Z.z('a')));
		assertTrue(Z.istKlein(Z.z('ß')) && !Z.istKlein(Z.z('Z')) && !Z.istKlein(Z.z('.')));

		// The protocol's control key characters have codes of their own, none of them a data
		// character, so that the replay tells keys from text.
		for (int taste = 1; taste <= 19; taste++) {
			char c = T.protokollCharacterFuerSteuertasten(taste);
			if (c == 0) continue;
			assertEquals(c, Z.character(Z.z(c)));
			assertFalse(Z.istDatenZeichen(Z.z(c)));
		}
	}
}
