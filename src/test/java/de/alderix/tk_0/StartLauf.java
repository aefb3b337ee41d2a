package de.alderix.tk_0;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command, not a test (surefire's default run leaves it out): starts StartAndroid on a
 * phone-sized screen and plays the script given by -Dskript=FILE (see README). -Dbilder=DIR takes
 * the PNGs (default: bilder), -Ddateien=DIR keeps the app's files between starts, -Dsprache=de
 * starts in German.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartLauf {
	@Test
	public void lauf() throws Exception {
		String basis = System.getProperty("basedir", ".");
		File bilder = datei(basis, System.getProperty("bilder", "bilder"));
		String ordner = System.getProperty("dateien");
		File dateien = ordner == null ? null : datei(basis, ordner);
		if (System.getProperty("sprache") != null)
			RuntimeEnvironment.setQualifiers("+" + System.getProperty("sprache"));
		Bedienung b = new Bedienung().starte(dateien);
		String skript = System.getProperty("skript");
		if (skript != null)
			for (String zeile : Files.readAllLines(datei(basis, skript).toPath()))
				b.fuehreAus(zeile, bilder);
		b.speichereBild(new File(bilder, "ende.png"));
		if (dateien != null)
			b.sichereDateien(dateien);
	}

	private static File datei(String basis, String name) {
		File f = new File(name);
		return f.isAbsolute() ? f : new File(basis, name);
	}
}
