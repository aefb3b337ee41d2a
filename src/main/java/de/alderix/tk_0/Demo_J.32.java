package de.alderix.tk_0;

public final class Demo_J {
	
	static int b;
	
	static int breiteSpielfeld_ohne_Balken_normiert;
	static int deltaY_Gesamt;
	
	static int delta_Spielfeld_x;
	static int delta_Spielfeld_y;
	
	static byte fehlerreaktion_istImGang_SPEZIAL;
	
	static int hoeheSpielfeld;
	
	static boolean siegerAnzeigen;
	
	static byte zoomfaktor;
	
	static Button buttonText;
	
	static int[] x0;
	static int[] y0;
	
	static byte[] fehlerreaktion_richtungenRandzone;
	
	// Fills the border-zone strip for direction r (1..8) beside the playing field; 0 draws nothing
	static void zeichne_fehlerreaktion_rr(final byte r)
	{
		if (r == 0)
		{
			return;
		}
		
		final int x0 = Demo_J.delta_Spielfeld_x + 1;
		final int y0 = Demo_J.delta_Spielfeld_y + 1;
		final int br = Demo_J.breiteSpielfeld_ohne_Balken_normiert;
		// Height is scaled down by zoom here, so zoomfaktor must not be 0.
		final int hoe = Demo_J.hoeheSpielfeld / Demo_J.zoomfaktor;
		final int d_b = br / 4;
		final int d_h = hoe / 2;
		
		int x = x0;
		
		// Directions 4 to 6 sit left of the field, 1, 2 and 8 right; 3 and 7 keep the field's x.
		if (r >= 4 && r <= 6)
		{
			x = x - d_b;
		}
		else if (r == 1 || r == 2 || r == 8)
		{
			x = x + br;
		}
		
		int y = y0;
		
		// Directions 6 to 8 sit above, 2 to 4 below; 1 and 5 keep the field's y.
		if (r >= 6 && r <= 8)
		{
			y = y - d_h;
		}
		else if (r >= 2 && r <= 4)
		{
			y = y + hoe;
		}
		
		int b = br;
		
		// Only 3 and 7 span full width, only 1 and 5 full height.
		if (r != 3 && r != 7)
		{
			b = d_b;
		}
		
		int h = hoe;
		
		if (r != 1 && r != 5)
		{
			h = d_h;
		}
		
		fuelleRechteck_ggfsMitZoom(x, y, b, h);
	}
	
	static void ggfs_fehlerreaktion()
	{
		if (Demo_J.fehlerreaktion_istImGang_SPEZIAL == 0)
		{
			return;
		}
		
		Anzeige.setzeFarbe(6);
		
		final int yTutorial = Demo_J.deltaY_Gesamt + Demo_J.hoeheSpielfeld + 1;
		
		if (Demo_J.fehlerreaktion_istImGang_SPEZIAL != 3)
		{
			int y0 = 0;
			int hoehe = 0;
			
			// Mode 1 fills below the field, mode 2 above; other values leave height 0.
			switch (Demo_J.fehlerreaktion_istImGang_SPEZIAL)
			{
			case 1:
				y0 = yTutorial;
				hoehe = Anzeige.hoeheVerfuegbar - y0 + 1;
				break;
			
			case 2:
				y0 = 1;
				hoehe = yTutorial - 1;
				break;
			}
			
			Anzeige.fuelleRechteck(1, y0, Anzeige.breiteVerfuegbar, hoehe);
		}
		else
		{
			final byte r_g = Demo_J.fehlerreaktion_richtungenRandzone[1];
			
			zeichne_fehlerreaktion_rr(r_g);
			
			final byte r_l = Demo_J.fehlerreaktion_richtungenRandzone[2];
			
			// Equal directions would fill the same strip twice.
			if (r_l != r_g)
			{
				zeichne_fehlerreaktion_rr(r_l);
			}
		}
	}
	
	static void ggfs_AnzeigeSieger_setzen() throws Ausnahme
	{
		if (bedingung_siegerAnzeigen())
		{
			Demo_J.siegerAnzeigen = true;
			
			Demo_J.buttonText.text = Tut.sAnzeigeSieger();
		}
	}
}
