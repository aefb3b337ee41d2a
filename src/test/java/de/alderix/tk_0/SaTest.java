package de.alderix.tk_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules of the int collection that the game rests on; Sa is set up by the app's own start. */
public class SaTest extends AppTest {
	@Test
	public void positionenEinfuegenEntfernenPoolUndSasa() throws Exception {
		// Positions from 1; insertion counted from the right, at 1, and growth past a level's room.
		Sa sa = Sa.holeSammlungDauerUndLeere();
		sa.fuegeHinzu(10);
		sa.fuegeHinzu(30);
		sa.fuegeHinzu(20, 1);
		sa.fuegeHinzuAnStelleEins(5);
		for (int w = 40; w <= 90; w += 10) sa.fuegeHinzu(w);
		assertEquals(10, sa.laenge());
		assertEquals(5, sa.wertAn(1));
		assertEquals(20, sa.wertAn(3));
		assertEquals(90, sa.wertAn(10));
		assertEquals(0, sa.wertAn(0));
		assertEquals(0, sa.wertAn(11));
		assertEquals(4, sa.positionErstesVorkommen(30));
		// Removal at a position, from the end, and by value.
		sa.entferneEintragAnStelle(2);
		assertEquals(20, sa.wertAn(2));
		assertEquals(90, sa.verkuerzeLaengeUmEins(0));
		assertTrue(Sa.ggfsEntferneWertAusSammlung(5, sa));
		assertFalse(Sa.ggfsEntferneWertAusSammlung(5, sa));
		assertEquals(7, sa.laenge());
		assertEquals(20, sa.wertAn(1));
		assertEquals(80, sa.wertAn(7));

		// A Dauer collection given back leaves its area (the level of 16) to the next one that needs it.
		int adr = sa.adr;
		Sa.gibSammlungDauerFrei(sa);
		assertEquals(0, sa.laenge());
		int bis = Sa.poolVerwendetBis;
		Sa sa2 = Sa.holeSammlungDauerUndLeere();
		for (int w = 1; w <= 9; w++) sa2.fuegeHinzu(w);
		assertEquals(adr, sa2.adr);
		assertEquals(bis, Sa.poolVerwendetBis);
		assertEquals(9, sa2.wertAn(9));

		// A collection in a sasa, grown through its temporary, is read again at its position.
		Sa sasa = Sa.holeSammlungDauerUndLeere();
		Sa t = Sa.holeInSasaAnStelle(sasa, 2);
		assertEquals(0, t.laenge());
		for (int w = 1; w <= 5; w++) t.fuegeHinzu(w * 11);
		Sa.ggfsSetzeDannGibFrei(t);
		assertEquals(2, sasa.laenge());
		assertEquals(0, sasa.wertAn(1));
		t = Sa.holeInSasaAnStelle(sasa, 2);
		assertEquals(5, t.laenge());
		assertEquals(55, t.wertAn(5));
		Sa.ggfsSetzeDannGibFrei(t);
		// Every temporary is given back, as the program's end checks.
		Sa.exit();
		Sa.gibSammlungDauerFrei(sa2);
		Sa.gibSammlungDauerFrei(sasa);
	}
}
