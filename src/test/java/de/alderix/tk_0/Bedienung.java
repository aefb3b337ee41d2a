package de.alderix.tk_0;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Does the host's part for StartAndroid under Robolectric: starts the activity, hands the user's
 * actions to it as real MotionEvents and KeyEvents, runs the app's timers by idling the main
 * looper, and saves the screen as PNG. Used by the start command (StartLauf) and by the tests.
 */
final class Bedienung {
	ActivityController<StartAndroid> controller;
	StartAndroid activity;

	/** Starts the app; files of ordnerDateien (if any) are first copied into the app's files. */
	Bedienung starte(File ordnerDateien) throws IOException {
		if (Anzeige.p != null) {
			// A former start in this JVM: reset the program's static state as a new process would.
			Anzeige.reInit();
			Anzeige.p = null;
			Anzeige.intro_ist_vorbei = 0;
		}
		File dateien = RuntimeEnvironment.getApplication().getFilesDir();
		if (ordnerDateien != null && ordnerDateien.isDirectory())
			for (File f : ordnerDateien.listFiles())
				Files.copy(f.toPath(), new File(dateien, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		controller = Robolectric.buildActivity(StartAndroid.class).setup();
		activity = controller.get();
		warte(100);
		return this;
	}

	/** Copies the app's files into ordnerDateien, as they stand now. */
	void sichereDateien(File ordnerDateien) throws IOException {
		ordnerDateien.mkdirs();
		for (File f : RuntimeEnvironment.getApplication().getFilesDir().listFiles())
			if (f.isFile())
				Files.copy(f.toPath(), new File(ordnerDateien, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	ViewAndroid view() {
		return (ViewAndroid) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * Lets ms milliseconds pass, on the main looper (the app's timers) and on the wall clock (the
	 * app reads K.msec); draws a view that is new, as its first onDraw would.
	 */
	void warte(long ms) {
		for (long t = 0; t <= ms; t += 50) {
			ViewAndroid v = view();
			if (!v.initialized && v.getWidth() > 0)
				v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)));
			long schritt = Math.min(50, ms - t + 1);
			try {
				Thread.sleep(schritt);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(schritt));
		}
	}

	private void beruehre(int aktion, int x, int y) {
		long jetzt = SystemClock.uptimeMillis();
		view().dispatchTouchEvent(MotionEvent.obtain(jetzt, jetzt, aktion, x, y, 0));
	}

	Bedienung tippe(int x, int y) {
		beruehre(MotionEvent.ACTION_DOWN, x, y);
		warte(50);
		beruehre(MotionEvent.ACTION_UP, x, y);
		warte(100);
		return this;
	}

	Bedienung ziehe(int x1, int y1, int x2, int y2) {
		beruehre(MotionEvent.ACTION_DOWN, x1, y1);
		warte(100);
		beruehre(MotionEvent.ACTION_UP, x2, y2);
		warte(100);
		return this;
	}

	Bedienung taste(int code) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		warte(50);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		warte(100);
		return this;
	}

	/** The part of the screen's bitmap that is on the display. */
	Bitmap bild() {
		View v = view();
		return Bitmap.createBitmap(ViewAndroid.bitmap, 0, 0, v.getWidth(), v.getHeight());
	}

	void speichereBild(File datei) throws IOException {
		if (datei.getParentFile() != null)
			datei.getParentFile().mkdirs();
		try (FileOutputStream aus = new FileOutputStream(datei)) {
			bild().compress(Bitmap.CompressFormat.PNG, 100, aus);
		}
	}

	/** Carries out one script line: tap X Y, drag X1 Y1 X2 Y2, key CODE, wait MS, shot FILE. */
	void fuehreAus(String zeile, File ordnerBilder) throws IOException {
		String[] w = zeile.trim().split("\\s+");
		switch (w[0]) {
			case "tap": tippe(i(w[1]), i(w[2])); break;
			case "drag": ziehe(i(w[1]), i(w[2]), i(w[3]), i(w[4])); break;
			case "key": taste(i(w[1])); break;
			case "wait": warte(Long.parseLong(w[1])); break;
			case "shot": speichereBild(new File(ordnerBilder, w[1])); break;
			default: if (!w[0].isEmpty() && !w[0].startsWith("#")) throw new IllegalArgumentException(zeile);
		}
	}

	private static int i(String s) {
		return Integer.parseInt(s);
	}
}
