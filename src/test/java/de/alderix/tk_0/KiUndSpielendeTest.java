package de.alderix.tk_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The AI's turn, the value points, the end of a game and the next game, in a game against the AI
 * as a user sets it up: board 1, start value 7, camp 1 (the user is player 1, the AI player 2).
 */
public class KiUndSpielendeTest extends AppTest {
	/**
	 * The board after the first round of that game, row by row (6 characters a field, the first
	 * one the owner: H the user, D the AI), with the owners of the camps 1/1 and 5/6 given.
	 */
	static String felder(String campEins, String campZwei) {
		return campEins + "L O  HL J  HL J  HL O  D  O  \r\nHL J  HL J  HL J  DB O  DB OB \r\n"
				+ "HL J  HL J  HL O  D  O  DB E  \r\nHH H  H  O  DC O  DC OBADC E  \r\n"
				+ "HH H  HH M  DC EB DC E  DC EB \r\nH  H  DC E  DC E  DC E  " + campZwei + "C O  \r\n";
	}

	static final String LEER = "       ";

	/**
	 * A saved game as the app writes it after the AI's dice phase of round 3: the field of the
	 * difficulty, the board, the 8 tankies (odd ones the user's; position, direction, tank and ball).
	 */
	static String spielstand(int feldSchwierigkeit, String felder, String... fahrzeuge) {
		StringBuilder s = new StringBuilder("V123\r\n3\r\n2\r\n3\r\n505\r\n1\r\n1\r\n").append("0\r\n".repeat(7));
		for (int spieler = 1; spieler <= 2; spieler++)
			s.append("3\r\n13\r\n13\r\n0\r\n0\r\n").append("0\r\n".repeat(8)).append("3\r\n0\r\n0\r\n0\r\n");
		s.append("0\r\n".repeat(4)).append(feldSchwierigkeit).append("\r\n").append("0\r\n".repeat(13));
		for (int spieler = 1; spieler <= 2; spieler++)
			s.append("000000\r\n".repeat(6)).append("0000000000\r\n".repeat(10));
		s.append(felder);
		for (int i = 0; i < 8; i++)
			s.append(i < fahrzeuge.length ? fahrzeuge[i] : LEER).append("\r\n");
		return s.toString();
	}

	/** The user's only tankie stands in the AI's camp, the AI has none left. */
	static final String NAHE_AM_ENDE = spielstand(33, felder("H", "H"), "Ef1o   ");
	/** Brings the game to a saved state: its data file is read as the restore at the start does. */
	void ladeSpielstand(String daten) throws Exception {
		char anhang = Demo_J.p.appendixAktuell();
		File datei = new File(RuntimeEnvironment.getApplication().getFilesDir(), Demo_J.p.nameDateiKomplett((byte) 1, anhang, true));
		Files.write(datei.toPath(), daten.getBytes(StandardCharsets.ISO_8859_1));
		Protokoll.leseUndFuehreAus((byte) 1, anhang);
		Zei.berechneZeichnung();
		E.repaintKomplettSPEZIAL = true;
		Sch.fuehrePaintDurch();
		b.warte(150);
	}

	/**
	 * Waits until a touch counts: touches too soon after a drawing are ignored, and at the end the
	 * blinking draws every 700 ms, so a gesture starts just after one of its drawings.
	 */
	void bereit() {
		long zuletzt = Demo_J.msec_Ende_Zeichnen;
		for (int t = 0; t < 100 && Sch.wiederholungAktiv && Demo_J.msec_Ende_Zeichnen == zuletzt; t++)
			b.warte(10);
		while (K.msec() - Demo_J.msec_Ende_Zeichnen < 130)
			b.warte(10);
	}

	/** The switch to the next phase: a drag up to the right, then one down to the left. */
	void wechsel() {
		zieheFeld(1, 6, 4, 3);
		zieheFeld(4, 3, 2, 5);
	}

	/** Taps an empty field until every cluster of the dice phase is done. */
	void wuerfleDurch() {
		for (int k = 0; k < 30 && Demo_J.phase == 3 && Demo_J.nrCluster > 0; k++)
			tippeFeld(1, 4);
		assertEquals(0, Demo_J.nrCluster);
	}

	/** The user ends the moving by tapping each active tankie, and the next one, until it is over. */
	void beendeBewegen() throws Ausnahme {
		for (int k = 0; k < 20 && !Demo_J.bedingung_Zeichnen_Felder_Wechsel(); k++) {
			J_Fahrzeug fz = Demo_J.fzAktiv();
			if (fz != null)
				tippeFeld(fz.feld.posX, fz.feld.posY);
			if (!Demo_J.bedingung_Zeichnen_Felder_Wechsel() && Demo_J.saFzeNaechste.laenge() > 0) {
				fz = Demo_J.fz(Demo_J.saFzeNaechste.wertAn(1));
				tippeFeld(fz.feld.posX, fz.feld.posY);
			}
		}
	}

	String stellungDerKi() throws Ausnahme {
		StringBuilder s = new StringBuilder();
		for (int i = 1; i <= Demo_J.saFahrzeugeFuerSpieler[2].laenge(); i++)
			s.append(Demo_J.fz((byte) 2, i).feld.nr).append(' ').append(Demo_J.fz((byte) 2, i).richtung).append(';');
		return s.toString();
	}

	@Test
	public void kiZiehtRichtetWuerfeltMitDemAnwenderUndGibtAb_abRunde2WertpunkteImCamp() throws Exception {
		neuesSpiel(1, 1);
		// Round 1: the user lets the AI set up the tankies (drag between the white fields), aims none.
		zieheFeld(4, 1, 1, 6);
		wechsel();
		wechsel();
		// The AI has set up and aimed at once; its dice phase is on, its bar on the right.
		assertEquals(2, Demo_J.spielerAktiv);
		assertEquals(3, Demo_J.phase);
		assertTrue(zeigt(695, 600, 255, 20, 148));
		wuerfleDurch();
		wechsel();
		// Round 2: the user's turn, and the value points (2) show in the user's empty camp.
		assertEquals(1, Demo_J.spielerAktiv);
		assertEquals(1, Demo_J.phase);
		assertEquals(2, Demo_J.runde);
		assertEquals(2, Demo_J.anzahlWertpunkte_mal_100_VERWENDET((byte) 1) / 100);
		assertTrue(zeigt(25, 600, 255, 0, 0));
		assertTrue(zeigt(xFeld(1), yFeld(1), 0, 0, 0));
		beendeBewegen();
		wechsel();
		wechsel();
		wuerfleDurch();
		String vorher = stellungDerKi();
		wechsel();
		// The AI has moved and aimed its tankies and dices with the user.
		assertEquals(2, Demo_J.spielerAktiv);
		assertEquals(3, Demo_J.phase);
		assertTrue(Demo_J.esWurde_perKI_gezogen[2] && Demo_J.esWurde_perKI_gerichtet[2]);
		assertNotEquals(vorher, stellungDerKi());
		wuerfleDurch();
		wechsel();
		assertEquals(1, Demo_J.spielerAktiv);
		assertEquals(1, Demo_J.phase);
		assertEquals(3, Demo_J.runde);
		assertTrue(zeigt(25, 600, 255, 0, 0));
	}

	/** The user's turn in the saved game: the only tankie ends its moving, then three switches. */
	void zugBisZumEnde() throws Exception {
		ladeSpielstand(NAHE_AM_ENDE);
		assertEquals(1, Demo_J.spielerAktiv);
		assertTrue(zeigt(xFeld(3), yFeld(6), 192, 192, 192));
		tippeFeld(5, 6);
		wechsel();
		wechsel();
		wechsel();
	}

	/** The end as the user sees it: the AI beaten, all visible, the winner line, green blinking. */
	void pruefeEnde() {
		assertTrue(Demo_J.endeSpiel);
		assertTrue(Demo_J.spielerIstBesiegt[2]);
		assertEquals(1, Demo_J.spielerDerALLEINgewonnenHat);
		assertTrue(zeigt(xFeld(3), yFeld(6), 176, 255, 255));
		assertTrue(Demo_J.buttonText.text.startsWith("Green  ./.  AI"));
		assertTrue(zeigt(360, yFeld(6) + 120, 255, 255, 255));
		// The winner's tankie (red at its left edge) blinks on the timer.
		boolean mitFahrzeug = false, ohneFahrzeug = false;
		for (int t = 0; t < 12 && !(mitFahrzeug && ohneFahrzeug); t++) {
			b.warte(100);
			boolean rot = zeigt(xFeld(5) - 35, yFeld(6), 255, 0, 0);
			mitFahrzeug |= rot;
			ohneFahrzeug |= !rot;
		}
		assertTrue(mitFahrzeug && ohneFahrzeug);
	}

	@Test
	public void spielendeZeigtDenSieger_danachEinNeuesSpielBisZuSeinemEnde() throws Exception {
		neuesSpiel(1, 1);
		zugBisZumEnde();
		pruefeEnde();
		// A new game: the user deletes the finished one (camp to corner, the other diagonal, a tap
		// where they cross) and sets it up anew.
		bereit();
		zieheFeld(1, 1, 5, 6);
		bereit();
		zieheFeld(5, 1, 1, 6);
		bereit();
		tippeFeld(3, 3);
		warteBis(() -> Demo_J.status_anfaenglich == 0 && Demo_J.posXmax == 7, 6000);
		assertFalse(Demo_J.endeSpiel || Demo_J.siegerAnzeigen || Sch.wiederholungAktiv);
		neuesSpiel(1, 1);
		assertEquals(1, Demo_J.spielerAktiv);
		assertEquals(1, Demo_J.phase);
		assertFalse(Demo_J.endeSpiel || Demo_J.siegerAnzeigen || Sch.wiederholungAktiv);
		zugBisZumEnde();
		pruefeEnde();
	}

	/**
	 * Loads a saved game for a rule: a game ends once in a start of the program, and each end
	 * starts the victory song's thread, so here each saved game gets the new thread a start has.
	 */
	void ladeSpielstandFuerRegel(String daten) throws Exception {
		Anzeige.thread_Toene = new Toene();
		ladeSpielstand(daten);
	}

	@Test
	public void besiegtIstWerDasBesetzteEigeneCampNichtMehrBeschiessenKann() throws Exception {
		neuesSpiel(1, 1);
		// Both camps taken, neither tankie has its ball: both are beaten once the AI has diced,
		// and there is no winner to blink.
		ladeSpielstandFuerRegel(spielstand(33, felder("D", "H"), "Ef1n   ", "Aa1n   "));
		Demo_J.spielerAktiv = 2;
		Demo_J.phase = 3;
		Demo_J.ggfsLoeseEndeSpielAus();
		assertTrue(Demo_J.endeSpiel && Demo_J.spielerIstBesiegt[1] && Demo_J.spielerIstBesiegt[2]);
		assertEquals(0, Demo_J.spielerDerALLEINgewonnenHat);
		assertEquals(0, Demo_J.wiederholung_aktion);
		// The AI's camp taken and its tankie without ball: beaten only in its own dice phase.
		ladeSpielstandFuerRegel(spielstand(33, felder("H", "H"), "Ef1o   ", "Ce5n   "));
		Demo_J.ggfsLoeseEndeSpielAus();
		assertFalse(Demo_J.endeSpiel);
		Demo_J.spielerAktiv = 2;
		Demo_J.phase = 3;
		Demo_J.ggfsLoeseEndeSpielAus();
		assertTrue(Demo_J.endeSpiel && Demo_J.spielerIstBesiegt[2] && !Demo_J.spielerIstBesiegt[1]);
		assertEquals(1, Demo_J.spielerDerALLEINgewonnenHat);
		// With its ball next to the camp, the AI can still hit it and is not beaten.
		ladeSpielstandFuerRegel(spielstand(33, felder("H", "H"), "Ef1o   ", "Ee6o   "));
		Demo_J.spielerAktiv = 2;
		Demo_J.phase = 3;
		Demo_J.ggfsLoeseEndeSpielAus();
		assertFalse(Demo_J.endeSpiel);
		assertTrue(Demo_J.mindestensEINfzKannDasEigeneCampNochBeschiessen);
		// The user's camp taken and no ball: the user is beaten at once, in the user's own turn.
		ladeSpielstandFuerRegel(spielstand(33, felder("D", "D"), "Cc2n   ", "Aa1o   "));
		assertEquals(1, Demo_J.spielerAktiv);
		Demo_J.ggfsLoeseEndeSpielAus();
		assertTrue(Demo_J.endeSpiel && Demo_J.spielerIstBesiegt[1]);
		assertEquals(2, Demo_J.spielerDerALLEINgewonnenHat);
	}

	@Test
	public void wertpunkteErstFestDannNachDenFeldernUndDemSchwierigkeitsgrad() throws Exception {
		neuesSpiel(1, 1);
		ladeSpielstand(NAHE_AM_ENDE);
		int[] wp = Demo_J.anzahlWertpunkte_mal_100_EXAKT;
		int eins = wp[1], zwei = wp[2];
		// Board 1: up to round 4 both get 2 points (200 hundredths) each time.
		Demo_J.runde = 4;
		Demo_J.erhoeheWertpunkte_NEU_fuerBeideSpieler();
		assertEquals(eins + 200, wp[1]);
		assertEquals(zwei + 200, wp[2]);
		// From round 5 by the fields held (lakes and woods not): the user 13 own fields and the AI's
		// camp, (13 * 2 + 1) * 3 * 1.3 = 105; the AI 12 own fields, 12 * 2 * 3 * 1.3 = 93.
		Demo_J.runde = 5;
		Demo_J.erhoeheWertpunkte_NEU_fuerBeideSpieler();
		assertEquals(eins + 305, wp[1]);
		assertEquals(zwei + 293, wp[2]);
		// Difficulty 5 (the field with the 5): the user gets 0.66 of it (27 * 0.66 = 17, then 66),
		// the AI 1.34 (24 * 1.34 = 32, then 124).
		ladeSpielstand(spielstand(35, felder("H", "H"), "Ef1o   "));
		eins = wp[1];
		zwei = wp[2];
		Demo_J.runde = 5;
		Demo_J.erhoeheWertpunkte_NEU_fuerBeideSpieler();
		assertEquals(eins + 66, wp[1]);
		assertEquals(zwei + 124, wp[2]);
	}
}
