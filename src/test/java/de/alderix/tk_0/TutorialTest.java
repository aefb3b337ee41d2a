package de.alderix.tk_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The tutorials, reached as a user reaches them here: a saved protocol whose edition entry is 1 or
 * 2 lies in the app's files at the start.
 */
public class TutorialTest extends AppTest {
	/** Each test starts the app itself, after its protocol has been put into the app's files. */
	@Override
	public void starte() {
	}

	private void starteMitEdition(int edition) throws Exception {
		Files.write(protokoll().toPath(), ("V123\r\n;E" + edition + ";").getBytes());
		b = new Bedienung().starte(null);
		b.warte(300);
	}

	private static File protokoll() {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), "spiel_anfangs_1.txt");
	}

	/** The left button of the strip (Fast/Skip on a first line, Back after it). */
	private void links() {
		b.tippe(60, 1075);
	}

	/** The right button of the strip (On). */
	private void rechts() {
		b.tippe(660, 1100);
	}

	private void tippeUndWarte(int i, int j) {
		tippeFeld(i, j);
		b.warte(1000);
	}

	private void zieheFeld(J_Feld von, J_Feld nach) {
		zieheFeld(von.posX, von.posY, nach.posX, nach.posY);
	}

	/** The two drags of the switching: up to the right, then back down to the left. */
	private void schalte() {
		zieheFeld(3, 6, 5, 3);
		zieheFeld(5, 3, 4, 5);
	}

	private static J_Feld leeresFeld() {
		for (int j = 1; j <= Demo_J.posYmax; j++)
			for (int i = 1; i <= Demo_J.posXmax; i++) {
				J_Feld f = Demo_J.feld(i, j);
				if (f.fz == null && f.landschaftstyp != 1 && f.nr != Demo_J.camp(1).nr && f.nr != Demo_J.camp(2).nr)
					return f;
			}
		return null;
	}

	/** The first three red squares of the active player, in reading order. */
	private static J_Feld[] passcodeFelder() {
		J_Feld[] felder = new J_Feld[3];
		int n = 0;
		for (int j = 1; j <= Demo_J.posYmax && n < 3; j++)
			for (int i = 1; i <= Demo_J.posXmax && n < 3; i++)
				if (Demo_J.feld(i, j).nrSpielerFallsPasscodeFAEHIG == Demo_J.spielerAktiv)
					felder[n++] = Demo_J.feld(i, j);
		return felder;
	}

	private void tippe(J_Feld[] felder) {
		for (J_Feld f : felder)
			tippeFeld(f.posX, f.posY);
	}

	/** A passcode topic: Fast to its last line, On to close it. */
	private void schnellUndWeiter() {
		links();
		rechts();
	}

	@Test
	public void streifen_WeiterZurueckSchnellUeberspringen_BrettErstNachAction() throws Exception {
		starteMitEdition(1);
		assertEquals(41, Demo_J.nrTut);
		assertEquals("The red or orange fields ...", Demo_J.buttonText.text);
		rechts();
		rechts();
		assertEquals("which are available on THIS device.", Demo_J.buttonText.text);
		links();
		assertEquals(2, Demo_J.nrZeile_sat);
		// The board is touched while the lesson is read: warned about (the board turns yellow), no
		// board is chosen.
		tippeFeld(5, 6);
		assertTrue(zeigt(xFeld(2), yFeld(2), 255, 255, 0));
		assertEquals(0, Demo_J.status_anfaenglich);
		b.warte(600);
		// A touch in the strip beside the buttons is warned about too.
		b.tippe(360, 1150);
		b.warte(600);
		assertEquals(2, Demo_J.nrZeile_sat);
		links();
		links();
		assertEquals("Action!", Demo_J.buttonText.text);
		assertTrue(zeigt(20, 970, 255, 255, 255));
		tippeUndWarte(5, 6);
		assertEquals(42, Demo_J.nrTut);
		assertEquals(1, Demo_J.status_anfaenglich);
		// Skip leaves the lesson on the camps and begins the next one.
		links();
		assertEquals(43, Demo_J.nrTut);
		assertEquals("The digits you see above ...", Demo_J.buttonText.text);
	}

	@Test
	public void tutorial1_LektionenFolgenDenAktionenDesAnwenders_BisZuDenWuerfeln() throws Exception {
		starteMitEdition(1);
		links();
		tippeUndWarte(5, 6); // board 1
		links();
		links();
		tippeUndWarte(2, 3); // countryside 1
		links();
		links();
		tippeUndWarte(5, 6); // the lower camp: player 2
		assertEquals(46, Demo_J.nrTut);
		assertEquals("This board size has FOUR tankies.", Demo_J.buttonText.text);
		links();
		links();
		assertEquals(47, Demo_J.nrTut);
		zieheFeld(Demo_J.feld(Demo_J.saFelderWeiss_AnfPha.wertAn(1)), Demo_J.feld(Demo_J.saFelderWeiss_AnfPha.wertAn(2)));
		assertEquals(48, Demo_J.nrTut);
		links();
		links();
		zieheFeld(3, 6, 5, 3);
		assertEquals(50, Demo_J.nrTut);
		links();
		zieheFeld(5, 3, 4, 5);
		assertEquals(51, Demo_J.nrTut);
		assertEquals(2, Demo_J.phase);
		links();
		assertTrue(Demo_J.tut_mode2);
		schalte();
		assertEquals(3, Demo_J.phase);
		assertEquals(6, Demo_J.nrSonderthemaAktiv);
		assertEquals("The color of the side bar ...", Demo_J.buttonText.text);
		links();
		J_Feld leer = leeresFeld();
		tippeFeld(leer.posX, leer.posY);
		assertEquals(7, Demo_J.nrSonderthemaAktiv);
		assertEquals("The dice have been thrown.", Demo_J.buttonText.text);
		links();
		assertEquals(null, Demo_J.buttonText.text);
		// The emptied strip is drawn over.
		assertFalse(zeigt(20, 970, 255, 255, 255));
	}

	@Test
	public void tutorial2_Einzelspieler_LinkshaenderSichtbarkeitSchwierigkeitWertpunkte_DannNeustart() throws Exception {
		starteMitEdition(2);
		links();
		tippeUndWarte(6, 7); // board 2
		assertEquals(40, Demo_J.nrSonderthemaAktiv);
		links();
		assertEquals(18, Demo_J.nrSonderthemaAktiv);
		links();
		tippeFeld(1, 2);
		tippeUndWarte(5, 3); // countryside 01
		assertEquals(17, Demo_J.nrSonderthemaAktiv);
		links();
		zieheFeld(6, 7, 1, 7); // the lower camp to the other lower corner
		assertTrue(Demo_J.istLinkshaender());
		zieheFeld(1, 7, 6, 7); // the same on the mirrored board
		assertFalse(Demo_J.istLinkshaender());
		tippeUndWarte(6, 7); // single player
		assertEquals(19, Demo_J.nrSonderthemaAktiv);
		links();
		J_Feld unsichtbar = null;
		for (int j = Demo_J.posYmax; j >= 1; j--)
			for (int i = Demo_J.posXmax; i >= 1; i--)
				if (Demo_J.istUnsichtbar(Demo_J.feld(i, j)))
					unsichtbar = Demo_J.feld(i, j);
		zieheFeld(Demo_J.camp(1), unsichtbar);
		assertEquals(1, Demo_J.sichtbarkeitsmodus);
		zieheFeld(Demo_J.feld(Demo_J.saFelderWeiss_AnfPha.wertAn(1)), Demo_J.feld(Demo_J.saFelderWeiss_AnfPha.wertAn(2)));
		schalte();
		schalte();
		assertEquals(3, Demo_J.phase);
		assertEquals(20, Demo_J.nrSonderthemaAktiv);
		links();
		zieheFeld(Demo_J.feld_SchwGrad_1, Demo_J.feld_SchwGrad_2);
		assertEquals(21, Demo_J.nrSonderthemaAktiv);
		links();
		J_Feld fuenf = null;
		for (int i = 1; i <= Demo_J.posXmax; i++)
			if (Demo_J.feld(i, Demo_J.feld_SchwGrad_1.posY).zifferSchwierigkeitsgrad == 5)
				fuenf = Demo_J.feld(i, Demo_J.feld_SchwGrad_1.posY);
		tippeUndWarte(fuenf.posX, fuenf.posY);
		assertEquals(5, Demo_J.feld_schwierigkeitsgrad.zifferSchwierigkeitsgrad);
		// The groups are diced by taps on empty fields, then switched on, until the next moving phase.
		for (int n = 0; n < 40 && Demo_J.nrSonderthemaAktiv == 0; n++) {
			if (Demo_J.phase == 3 && Demo_J.nrCluster > 0) {
				J_Feld leer = leeresFeld();
				tippeFeld(leer.posX, leer.posY);
			} else
				schalte();
		}
		assertEquals(1, Demo_J.phase);
		assertEquals(22, Demo_J.nrSonderthemaAktiv);
		assertEquals("The black number inside your camp ...", Demo_J.buttonText.text);
		links();
		// The app starts anew: the board sizes again, the protocol gone.
		assertEquals(0, Demo_J.status_anfaenglich);
		assertEquals(3, Anw.edition());
		assertFalse(protokoll().exists());
	}

	@Test
	public void tutorial2_ZweiSpielerLektion_WirZiehenSchaltenUndWuerfeln_DannNeustart() throws Exception {
		starteMitEdition(2);
		links();
		tippeUndWarte(6, 7);
		links();
		links();
		tippeFeld(1, 2);
		tippeUndWarte(5, 3);
		links();
		tippeUndWarte(3, 4); // a red middle field: two players
		assertEquals(25, Demo_J.nrSonderthemaAktiv);
		links();
		assertEquals(26, Demo_J.nrSonderthemaAktiv);
		schnellUndWeiter();
		J_Feld[] gruen = passcodeFelder();
		tippe(gruen);
		assertEquals(27, Demo_J.nrSonderthemaAktiv);
		schnellUndWeiter();
		// Re-tapping in another order is refused, and the passcode is to be defined anew.
		tippeFeld(gruen[1].posX, gruen[1].posY);
		assertEquals(0, Demo_J.saFelderFuerPasscode[1].laenge());
		b.warte(600);
		tippe(gruen);
		assertEquals(27, Demo_J.nrSonderthemaAktiv);
		schnellUndWeiter();
		tippe(gruen);
		assertEquals(28, Demo_J.nrSonderthemaAktiv);
		links();
		assertEquals(29, Demo_J.nrSonderthemaAktiv);
		assertTrue(Demo_J.esWurdeMindestensEINfahrzeugGezogen);
		links();
		assertEquals(30, Demo_J.nrSonderthemaAktiv);
		assertEquals(2, Demo_J.phase);
		links();
		assertEquals(31, Demo_J.nrSonderthemaAktiv);
		assertEquals(2, Demo_J.spielerAktiv);
		assertEquals(1, Demo_J.phase);
		schnellUndWeiter();
		J_Feld[] blau = passcodeFelder();
		tippe(blau);
		assertEquals(32, Demo_J.nrSonderthemaAktiv);
		schnellUndWeiter();
		tippe(blau);
		assertEquals(33, Demo_J.nrSonderthemaAktiv);
		links();
		assertEquals(34, Demo_J.nrSonderthemaAktiv);
		links();
		assertEquals(35, Demo_J.nrSonderthemaAktiv);
		links();
		assertEquals(36, Demo_J.nrSonderthemaAktiv);
		assertEquals(3, Demo_J.phase);
		links();
		assertEquals(37, Demo_J.nrSonderthemaAktiv);
		assertEquals(0, Demo_J.nrCluster);
		links();
		assertEquals(38, Demo_J.nrSonderthemaAktiv);
		assertEquals(1, Demo_J.spielerAktiv);
		assertEquals(1, Demo_J.phase);
		schnellUndWeiter();
		tippe(gruen);
		assertEquals(39, Demo_J.nrSonderthemaAktiv);
		assertEquals("Congratulations!", Demo_J.buttonText.text);
		links();
		assertEquals(0, Demo_J.status_anfaenglich);
		assertEquals(3, Anw.edition());
	}

	@Test
	public void tutorial1_NachNeustartStehtDieLektionAusDemProtokollWiederDa() throws Exception {
		starteMitEdition(1);
		links();
		tippeUndWarte(5, 6);
		links();
		links();
		tippeUndWarte(2, 3);
		links();
		links();
		assertEquals(45, Demo_J.nrTut);
		// A new start finds the protocol the steps were written to, and replays them.
		b = new Bedienung().starte(null);
		b.warte(2500);
		assertEquals(1, Anw.edition());
		assertEquals(45, Demo_J.nrTut);
		assertEquals("Action!", Demo_J.buttonText.text);
		assertEquals(2, Demo_J.status_anfaenglich);
		tippeUndWarte(5, 6);
		assertEquals(46, Demo_J.nrTut);
	}
}
