package de.alderix.tk_0;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Zeichen des Programms: Code z (byte) je Zeichen, Code 0 = kein Zeichen. Die Codes zaehlen ab 1
 * nach der Reihenfolge in zeichen: zuerst die Datenzeichen (Leerzeichen, Sonderzeichen, Ziffern,
 * Grossbuchstaben, Kleinbuchstaben), dann die uebrigen druckbaren Zeichen (zusaetzlicheFontZeichen)
 * und zuletzt Wagenruecklauf und Zeilenschaltung. Die Ziffern und die Buchstaben stehen je am
 * Stueck, Klein- wie Grossbuchstaben in derselben Reihenfolge (ß ohne Grossbuchstaben am Ende).
 */
public final class Z {

	private final static String className = "Z";

	static Programm p;

	private static final String datenzeichen = " .,-*!?()_/#@\":'%+"
			+ "0123456789"
			+ "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜ"
			+ "abcdefghijklmnopqrstuvwxyzäöüß";

	// Zeichen der Steuertasten im Protokoll und Trennzeichen: keine Datenzeichen, aber mit Glyphe
	private static final String zeichenZusaetzlichImFont = ";^`|´\\=§<{>}~$[]°";

	private static final String zeichen = datenzeichen + zeichenZusaetzlichImFont + "\r\n";

	// Index 0 bleibt unbenutzt
	static final char[] zusaetzlicheFontZeichen = ("\0" + zeichenZusaetzlichImFont).toCharArray();

	static final char[] operatorzeichen = { 0, '*', '%', '#', '/', ',', '-', '+' };

	// Tastenbelegung fuer das Mapping, Index = Ziffer, 10 = Stern, 11 = Raute
	private static final String[] mappingzeichenFuerZiffer = {
			".,?!'\"0-@/:_", " 1", "abcä2", "def3", "ghi4", "jkl5", "mnoö6", "pqrsß7", "tuvü8", "wxyz9",
			"*()+%", "#-/," };

	static final byte pseudozifferFuerMappingKlammern = 10;

	// je Code: Ziffer der Taste, die das Zeichen traegt (0, wenn keine)
	static Sa saZiffernFuerMappingzeichen = new Sa();

	// je Code: Leere Pixelspalten vor und hinter dem Zeichen im Font des Geraets
	static Sa saPixelDavor = new Sa();
	static Sa saPixelDanach = new Sa();

	static byte breiteRealMax;
	static byte breiteOperatorzeichenMax;

	// Pixelschrift fuer die aktuelle Fontgroesse: [index][0] Breite, [index][j] Spalte j
	private static long[][] pixelspalten;
	private static int fontsizePixelspalten;
	private static int hoehePixelspalten;
	private static int unterlaengePixelspalten;

	static void init() throws Ausnahme {
		for (int code = 1, code9 = zeichen.length(); code <= code9; code++) {
			saPixelDavor.fuegeHinzu(1);
			saPixelDanach.fuegeHinzu(1);
			final char c = zeichen.charAt(code - 1);
			byte zifferFuerMapping = 0;
			for (byte ziffer = 0; ziffer <= 9; ziffer++) {
				if (mappingzeichenFuerZiffer[ziffer].indexOf(c) >= 0) {
					zifferFuerMapping = ziffer;
					break;
				}
			}
			saZiffernFuerMappingzeichen.fuegeHinzu(zifferFuerMapping);
		}
	}

	// nach setzeSaPixelFallsNichtEinsEins, da die Breiten von saPixel abhaengen
	static void init2() throws Ausnahme {
		breiteRealMax = 0;
		for (int code = 1, code9 = datenzeichen.length(); code <= code9; code++) {
			breiteRealMax = M.max(breiteRealMax, breiteReal((byte) code));
		}
		breiteOperatorzeichenMax = 0;
		for (int k = 1, k9 = operatorzeichen.length - 1; k <= k9; k++) {
			breiteOperatorzeichenMax = M.max(breiteOperatorzeichenMax, breiteReal(z(operatorzeichen[k])));
		}
	}

	static int code(final char c) {
		return zeichen.indexOf(c) + 1;
	}

	static byte z(final char c) throws Ausnahme {
		return (byte) code(c);
	}

	static char character(final byte z) throws Ausnahme {
		char c = 0;
		if (z < 0 || z > zeichen.length()) {
			p.programmierfehler("Code ohne Zeichen");
		} else if (z > 0) {
			c = zeichen.charAt(z - 1);
		}
		return c;
	}

	static byte zLeer() {return (byte) code(' ');}
	static byte zPunkt() {return (byte) code('.');}
	static byte zKomma() {return (byte) code(',');}
	static byte zNull() {return (byte) code('0');}
	static byte zStern() {return (byte) code('*');}
	static byte zBindestrich() {return (byte) code('-');}
	static byte zAusrufezeichen() {return (byte) code('!');}
	static byte zFragezeichen() {return (byte) code('?');}
	static byte zKlammerAuf() {return (byte) code('(');}
	static byte zKlammerZu() {return (byte) code(')');}
	static byte zUnterstrich() {return (byte) code('_');}
	static byte zSchraegstrich() {return (byte) code('/');}
	static byte zRaute() {return (byte) code('#');}
	static byte zInternetAt() {return (byte) code('@');}
	static byte zAnfuehrungszeichen() {return (byte) code('"');}

	static boolean istZiffer(final byte z) {
		return z >= zNull() && z <= zNull() + 9;
	}

	static boolean istGross(final byte z) {
		return z >= code('A') && z <= code('Ü');
	}

	static boolean istKlein(final byte z) {
		return z >= code('a') && z <= code('ß');
	}

	static boolean istBuchstabe(final byte z) {
		return istGross(z) || istKlein(z);
	}

	static boolean istSonderZeichen(final byte z) {
		return z >= 1 && z <= zeichen.length() && !istBuchstabe(z) && !istZiffer(z);
	}

	static boolean istOperatorzeichen(final byte z) {
		for (int k = 1, k9 = operatorzeichen.length - 1; k <= k9; k++) {
			if (z == code(operatorzeichen[k])) return true;
		}
		return false;
	}

	static boolean istDatenZeichen(final byte z) {
		return z >= 1 && z <= datenzeichen.length();
	}

	static byte ziffernzeichen(final byte ziffer) {
		return (byte) (zNull() + ziffer);
	}

	// 0 auch fuer jedes Zeichen, das keine Ziffer ist
	static byte ziffernwert(final byte z) {
		return istZiffer(z) ? (byte) (z - zNull()) : 0;
	}

	// Grossbuchstabe zum Kleinbuchstaben steht um denselben Abstand davor, ß bleibt
	static byte ggfsMacheGross(final byte z) {
		return istKlein(z) && z != code('ß') ? (byte) (z - code('a') + code('A')) : z;
	}

	static byte ggfsMacheKlein(final byte z) {
		return istGross(z) ? (byte) (z - code('A') + code('a')) : z;
	}

	static byte ggfsVertauscheGrossKlein(final byte z) {
		return istGross(z) ? ggfsMacheKlein(z) : ggfsMacheGross(z);
	}

	static byte breiteCharacter(final char c) throws Ausnahme {
		return Anzeige.breiteCharacter(c);
	}

	// Breite ohne die leeren Pixelspalten davor und danach
	static byte breiteReal(final byte z) throws Ausnahme {
		return (byte) (breiteCharacter(character(z)) - saPixelDavor.wertAn(z) - saPixelDanach.wertAn(z));
	}

	static void setzeSaPixel(final byte code, final int pixelDavor, final int pixelDanach) throws Ausnahme {
		saPixelDavor.setzeAnStelle(code, pixelDavor, false);
		saPixelDanach.setzeAnStelle(code, pixelDanach, false);
	}

	static int anzahlFontZeichen_a_la_Z() {
		return datenzeichen.length();
	}

	static int anzahlMappingzeichenFuerZiffer(final byte ziffer) {
		return mappingzeichenFuerZiffer[ziffer].length();
	}

	static byte mappingZeichenFuerZifferntaste(final byte ziffer, final byte position) {
		return (byte) code(mappingzeichenFuerZiffer[ziffer].charAt(position - 1));
	}

	/**
	 * index 1 bis anzahlFontZeichen_a_la_Z ist der Code, danach folgen die zusaetzlicheFontZeichen,
	 * deren Codes ebenso gleich dem Index sind. j = 0 liefert die Breite, j ab 1 die Spalte j, die
	 * oberste Pixelzeile in Bit hoeheFont() - 1.
	 */
	static long pixelInfo(final int index, final int j) {
		if (pixelspalten == null || fontsizePixelspalten != Demo_J.fontsize
				|| hoehePixelspalten != Demo_J.hoeheFont() || unterlaengePixelspalten != Demo_J.unterlaenge) {
			erzeugePixelspalten();
		}
		return pixelspalten[index][j];
	}

	/**
	 * Liest die Glyphen aus dem Font des Geraets (fett wie in ViewAndroid) in der aktuellen
	 * Fontgroesse: unterlaenge Pixelzeilen unter der Grundlinie, der Rest darueber. Die Breite reicht
	 * von der ersten bis zur letzten gesetzten Spalte.
	 */
	private static void erzeugePixelspalten() {
		final int fontsize = Demo_J.fontsize;
		final int hoehe = Demo_J.hoeheFont();
		final int unterlaenge = Demo_J.unterlaenge;
		final int anzahl = datenzeichen.length() + zeichenZusaetzlichImFont.length();
		final Paint paint = new Paint();
		paint.setAntiAlias(false);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setTextSize(fontsize);
		// Platz links und rechts fuer Ueberhaenge wie beim j
		final int rand = M.max(hoehe, 1);
		final int hoeheBitmap = M.max(hoehe, 1);
		final long[][] spalten = new long[anzahl + 1][];
		spalten[0] = new long[1];
		for (int index = 1; index <= anzahl; index++) {
			final String s = String.valueOf(zeichen.charAt(index - 1));
			final int breiteBitmap = (int) paint.measureText(s) + 2 * rand + 1;
			final Bitmap bitmap = Bitmap.createBitmap(breiteBitmap, hoeheBitmap, Bitmap.Config.ARGB_8888);
			final Canvas canvas = new Canvas(bitmap);
			canvas.drawText(s, rand, hoehe - unterlaenge, paint);
			final int[] pixel = new int[breiteBitmap * hoeheBitmap];
			bitmap.getPixels(pixel, 0, breiteBitmap, 0, 0, breiteBitmap, hoeheBitmap);
			bitmap.recycle();
			final long[] spalteFuerX = new long[breiteBitmap];
			int xErste = -1, xLetzte = -1;
			for (int x = 0; x < breiteBitmap; x++) {
				for (int y = 0; y < hoehe; y++) {
					if (Color.alpha(pixel[y * breiteBitmap + x]) != 0) {
						spalteFuerX[x] |= 1L << (hoehe - 1 - y);
					}
				}
				if (spalteFuerX[x] != 0) {
					if (xErste < 0) xErste = x;
					xLetzte = x;
				}
			}
			final int breite = xErste < 0 ? 0 : xLetzte - xErste + 1;
			spalten[index] = new long[breite + 1];
			spalten[index][0] = breite;
			for (int j = 1; j <= breite; j++) {
				spalten[index][j] = spalteFuerX[xErste + j - 1];
			}
		}
		pixelspalten = spalten;
		fontsizePixelspalten = fontsize;
		hoehePixelspalten = hoehe;
		unterlaengePixelspalten = unterlaenge;
	}

	static void init_0() {
		saZiffernFuerMappingzeichen = new Sa();
		saPixelDavor = new Sa();
		saPixelDanach = new Sa();
		breiteRealMax = 0;
		breiteOperatorzeichenMax = 0;
		pixelspalten = null;
		fontsizePixelspalten = 0;
		hoehePixelspalten = 0;
		unterlaengePixelspalten = 0;
	}
}
