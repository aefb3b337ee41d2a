package de.alderix.tk_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Saved game, language, messages and keys, through StartAndroid as the user meets them. */
public class SpeichernUndSpracheTest extends AppTest {
	/** Ends the phase: the switch fields are marked by a drag up-right and crossed back. */
	private void naechstePhase() {
		zieheFeld(3, 6, 5, 3);
		b.warte(300);
		zieheFeld(5, 3, 3, 6);
		b.warte(300);
	}

	/** The app is closed as Android does it and opened again, in a new process, on its files. */
	private void schliesseUndOeffneNeu() throws Exception {
		b.controller.pause().stop().destroy();
		b = new Bedienung().starte(null);
	}

	private String datei(String name) throws Exception {
		return new String(Files.readAllBytes(new File(b.activity.getFilesDir(), name).toPath()), "ISO-8859-1");
	}

	@Test
	public void dasSpielStehtNachDemNeustartWieVorDemSchliessen() throws Exception {
		neuesSpiel(1, 1);
		tippeFeld(1, 2);
		tippeFeld(3, 2);
		tippeFeld(2, 2);
		tippeFeld(2, 3);
		naechstePhase();
		naechstePhase();
		// the AI's dice: a tap on an empty field rolls for each group
		for (int i = 0; i < 6 && Demo_J.nrCluster > 0; i++)
			tippeFeld(3, 1);
		naechstePhase();
		// the AI's turn is over: its data are written, round 2 goes on in a new protocol
		assertEquals(2, Demo_J.runde);
		tippeFeld(2, 1);
		tippeFeld(3, 1);
		b.warte(400);
		assertTrue(datei("spiel_anfangs_1.txt").startsWith("V123\r\n;E3;;N1;;G1;1>"));
		assertTrue(datei("daten_B.dat").startsWith("V123\r\n1\r\n"));
		assertEquals("BaCa", datei("spiel_B.txt"));
		Bitmap vorher = b.bild();

		schliesseUndOeffneNeu();
		// the loading screen, with its line of text under the board
		assertTrue(Demo_J.hochfahren_mit_Loading);
		assertTrue(zeigt(20, 1040, 255, 255, 255));
		warteBis(() -> Demo_J.modusZeitgeber_BeimHochfahren == 0, 9000);
		b.warte(200);
		assertEquals(2, Demo_J.runde);
		assertEquals(1, Demo_J.spielerAktiv);
		assertEquals(1, Demo_J.phase);
		assertNotNull(Demo_J.feld(3, 2).fz);
		assertNotNull(Demo_J.feld(2, 3).fz);
		assertNotNull(Demo_J.feld(3, 1).fz);
		assertNull(Demo_J.feld(2, 1).fz);
		assertTrue(b.bild().sameAs(vorher));
	}

	/** The device's language changes while the app runs: Android builds the activity anew. */
	private void wechsleSprache(String sprache) {
		RuntimeEnvironment.setQualifiers("+" + sprache);
		Configuration c = new Configuration(b.activity.getResources().getConfiguration());
		c.setLocale(new Locale(sprache));
		b.controller.configurationChange(c);
		b.activity = b.controller.visible().get();
		b.warte(100);
	}

	@Test
	public void dieTexteFolgenDerSpracheDesGeraets() throws Exception {
		assertEquals("Are you able to operate this game?", Demo_J.buttonText.text);
		assertEquals("Yes", Demo_J.buttonRechts.text);
		wechsleSprache("de");
		assertEquals("K\u00f6nnen Sie dieses Spiel bedienen?", Demo_J.buttonText.text);
		assertEquals("Ja", Demo_J.buttonRechts.text);
		assertEquals("Nein", Demo_J.buttonLinks.text);
		wechsleSprache("en");
		assertEquals("Yes", Demo_J.buttonRechts.text);
	}

	@Test
	public void abgelehntGelbBestaetigtGruenUndDerZeitgeberLoeschtBeides() throws Exception {
		neuesSpiel(1, 1);
		tippeFeld(1, 2);
		// a field the tanky cannot reach: the warning shows on the active tanky
		tippeFeld(5, 5);
		assertTrue(Sch.warnungIstAktiv());
		assertTrue(zeigt(xFeld(1), yFeld(2), 255, 255, 0));
		b.warte(500);
		assertFalse(Sch.meldungIstAktiv());
		assertFalse(zeigt(xFeld(1), yFeld(2), 255, 255, 0));

		tippeFeld(3, 2);
		naechstePhase();
		assertEquals(2, Demo_J.phase);
		// pointing: the first drag turns the tanky, the second in the same direction confirms
		zieheFeld(3, 2, 3, 3);
		b.warte(400);
		zieheFeld(3, 2, 3, 3);
		assertEquals(11, Sch.farbeMeldung);
		assertTrue(zeigt(xFeld(3), yFeld(3), 0, 153, 51));
		b.warte(500);
		assertFalse(Sch.meldungIstAktiv());
		assertFalse(zeigt(xFeld(3), yFeld(3), 0, 153, 51));
	}

	private boolean taste(int code) {
		boolean verarbeitet = b.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		verarbeitet &= b.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		b.warte(50);
		return verarbeitet;
	}

	@Test
	public void tastenGehenAnsSpielUndZurueckSchicktDieAppInDenHintergrund() throws Exception {
		assertTrue(taste(KeyEvent.KEYCODE_DPAD_UP));
		assertTrue(taste(KeyEvent.KEYCODE_ENTER));
		assertTrue(taste(KeyEvent.KEYCODE_A));
		assertFalse(taste(KeyEvent.KEYCODE_VOLUME_MUTE));
		// Back while a refused touch still shows its warning; Android then pauses the activity
		b.tippe(50, 1100);
		b.warte(300);
		tippeFeld(1, 1);
		assertTrue(Sch.warnungIstAktiv());
		assertFalse(shadowOf(b.activity).isTaskMovedToBack());
		assertTrue(b.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(shadowOf(b.activity).isTaskMovedToBack());
		b.controller.pause().stop();
		assertFalse(Sch.meldungIstAktiv());
	}
}
