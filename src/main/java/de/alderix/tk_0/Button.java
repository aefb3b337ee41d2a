/*
 * Lays out, fills, labels and hit-tests a rectangular button or text area. init stores the
 * geometry and shrinks it vertically, and the accessors x_Button, br_Button and hoe_Button narrow
 * it further while the shared mini condition holds; fuelle, zeichneText and gueltigerKlick read
 * the geometry through those accessors. When bedingung_vertauscht is true, a Links or Rechts
 * button uses its partner's rectangle, and in zeichneText also its partner's text, so the two side
 * buttons appear swapped. Static fields such as bedingungMini, farbeSONDER and the font offsets
 * are shared by every instance and reset by init_0.
 */
package de.alderix.tk_0;

public class Button {
    private static final String className = "Button";
    static Programm p;
    static boolean bedingungMini;
    static int offsetSchriftX; 
    static int offsetSchriftY;
    static boolean ermittle_offsetSchrift_SONDER;
    
    int x_Button, y_Button, br_Button, hoe_Button;
    int delta_baseline_y;
    static byte delta_pixel;
    int hoeheFont;
    String text;
    byte kategorie;
    static final byte Links = 1;
    static final byte Rechts = 2;
    static final byte Textbereich = 0;
    
    static int farbeSONDER; 
    
    /**
     * The top edge moves down by a margin and the same margin comes off the bottom: with height 50
     * a Textbereich gets dy = 10 and height 30, other categories dy = 5 and height 40. The height
     * is then raised to at least half of breite_bzw_hoehe_proPos. The font height is multiplied by
     * the zoom factor only when that factor is positive.
     */
    void init(int p_x, int p_y, int p_b, int p_h, byte p_kategorie, int breite_bzw_hoehe_proPos) {
        this.x_Button = p_x;
        this.y_Button = p_y;
        this.br_Button = p_b;
        this.hoe_Button = p_h;
        this.kategorie = p_kategorie;

        int hoe_Button_min = breite_bzw_hoehe_proPos / 2;
        
        // Rand oben und unten: Textbereich 1/5, sonst 1/10 der Hoehe
        byte nfaktor = (byte)((kategorie == Textbereich) ? 5 : 10);
        int dy = hoe_Button / nfaktor;
        y_Button += dy;
        hoe_Button -= dy * 2;
        if (hoe_Button < hoe_Button_min) hoe_Button = hoe_Button_min;
        hoeheFont = Demo_J.hoeheFont();
        if (Demo_J.zoomfaktor_fuer_schriftgroesse_groesser_BIS > 0) hoeheFont *= Demo_J.zoomfaktor_fuer_schriftgroesse_groesser_BIS;
    }
    
    /**
     * Mini sizing needs both the shared flag, which setzeText recomputes for the Links button, and
     * farbeSONDER equal to 22.
     */
    boolean bedingungMini_anwenden() {
        return bedingungMini && farbeSONDER == 22;
    }
    
    /**
     * In mini mode x moves right by a fifth of the width while br_Button keeps four fifths, so the
     * right edge stays put: x 100 and width 50 give x 110 and width 40.
     */
    int x_Button() {
        int ntmp = x_Button;
        if (bedingungMini_anwenden()) ntmp += br_Button/5;
        return ntmp;
    }

    int y_Button() {
        return y_Button;
    }

    int br_Button() {
        int ntmp = br_Button;
        if (bedingungMini_anwenden()) ntmp = ntmp * 4 / 5;
        return ntmp;
    }

    /**
     * Mini mode keeps two thirds of the height with integer division, so 40 becomes 26; the top
     * edge does not move.
     */
    int hoe_Button() {
        int ntmp = hoe_Button;
        if (bedingungMini_anwenden()) ntmp = ntmp * 2 / 3;
        return ntmp;
    }
    
    int delta_text_x() {return br_Button()/2;}
    /**
     * Centres the font in the possibly reduced height and adds a global correction: height 40 and
     * font height 10 give 15 before the correction.
     */
    int delta_text_y() {
        int iReturn = hoe_Button()/2 - hoeheFont/2;
        iReturn += Demo_J.delta_y_cover_SONDER;
        return iReturn;
    }
    int x_dynamisch_links_rechts() {return x_Button();}
        
    /**
     * Every category other than Links, Textbereich included, maps to buttonLinks.
     */
    Button andererButton() {
        return (kategorie == Links ? Demo_J.buttonRechts : Demo_J.buttonLinks);
    }
    /**
     * True only for side buttons, and only when exactly one of left-handed mode and the swap flag
     * is set.
     */
    boolean bedingung_vertauscht()
        {return(kategorie != Textbereich && (       Demo_J.istLinkshaender() ^ Demo_J.buttons_vertauscht));}    
    
    boolean istLeer() {return(text == null || text.length() == 0);}

    boolean bedingung_ButtonsBisAnDenRand() throws Ausnahme {
        boolean bedingung = !bedingungMini_anwenden();
        return bedingung;
    }    
    
    /**
     * Does nothing for empty text; otherwise paints in the given colour, using the partner's
     * rectangle when swapped.
     */
    void fuelle(int farbe) throws Ausnahme {
        boolean bedingung;
        if (istLeer()) return;
        Anzeige.setzeFarbe(farbe);
        int xh = x_dynamisch_links_rechts();
        int yh = y_Button();
        int bh = br_Button();
        int hh = hoe_Button();
        boolean bedingung_vertauscht = bedingung_vertauscht();
        if (bedingung_vertauscht) {
            Button andererButton = andererButton();
            xh = andererButton.x_dynamisch_links_rechts();
            yh = andererButton.y_Button();
            bh = andererButton.br_Button();
            hh = andererButton.hoe_Button();
        }

        // gefüllt
        if (kategorie != Textbereich && bedingung_ButtonsBisAnDenRand()) {
            // Outside mini mode a side button also gets an area twice as wide and three times as
            // high from the same top. The left button, or the right one when swapped, extends one
            // width to the left; the other extends rightwards from its x.
            int btmp = bh * 2;
            final byte ntmp = 3;
            int htmp = hh * ntmp;
            bedingung = (   (!bedingung_vertauscht && kategorie == 1) 
                         || ( bedingung_vertauscht && kategorie == 2));
            if (bedingung) {
                Demo_J.fuelleRechteck_ggfsMitZoom(xh - bh,yh, btmp,htmp);
            } else {
                Demo_J.fuelleRechteck_ggfsMitZoom(xh,yh, btmp,htmp);
            }
        }        

        // The plain button rectangle is painted last, in the same colour.
        Demo_J.fuelleRechteck_ggfsMitZoom(xh,yh, bh,hh);
    }
    
    /**
     * Ignored while the winner display is shown. Only setting text on the Links button recomputes
     * the shared mini flag. The flag needs the intro to be over and a non-null left text. It also
     * needs row 1: nrZeile_Sonderthema when nrSonderthemaAktiv is positive, nrZeile_sat when it is
     * 0.
     */
    void setzeText(String s) throws Ausnahme {
        if (Demo_J.bedingung_siegerAnzeigen()) return;
        text = s;
        if (kategorie == Links) {
            bedingungMini = (   Anzeige.intro_ist_vorbei != 0 
                             && Demo_J.buttonLinks.text != null
                             && ((Demo_J.nrSonderthemaAktiv == 0 
                               && Demo_J.nrZeile_sat == 1)
                             ||  (Demo_J.nrSonderthemaAktiv > 0
                               && Demo_J.nrZeile_Sonderthema == 1)));
        }        
    }    
    
    void setzeText(StringBuffer sb) throws Ausnahme {
        String s = sb.toString();
        setzeText(s);
    }
    
    /**
     * Searches indices 1 to the array length, so array index 0 is never compared. A character that
     * is not found goes to programmierfehler, and 0 is returned if that call returns.
     */
    static int pos_in_zusaetzlicheFontZeichen(char c) throws Ausnahme {
        int ntmp = 0;
        for (int j = 1, j9 = p.meineArrayLaenge(Z.zusaetzlicheFontZeichen); j <= j9; j++) {
            char ctmp = Z.zusaetzlicheFontZeichen[j]; 
            if (c == ctmp) {
                ntmp = j;
                break;
            }
        }
        if (ntmp == 0) p.programmierfehler("c nicht in zusaetzlicheFontZeichen");
        return ntmp;
    }
    
    /**
     * Kerning in pixels, applied only after a character that exists and is not a space. j and J
     * get fixed amounts; otherwise the f amount applies when this or the previous character is f.
     */
    int ggfsMinusBei_c(char c, char c_vor) {
        boolean bedingung1 = (c_vor != 0 && c_vor != ' ');
        if (bedingung1) {
            if (c == 'j') {
                return Demo_J.deltaMinus_J_klein;
            } else if (c == 'J') {
                return Demo_J.deltaMinus_J_gross;
            } else if (c == 'f' || (c != 'f' && c_vor == 'f')) {
                return Demo_J.deltaMinus_F_klein;
            }
        }
        return 0;
    }
    
    
    /**
     * Spacing goes before every non-blank character except the first.
     */
    boolean bedingung_abstandZeichen(int i, byte z) throws Ausnahme {
        boolean bedingung = (i > 1 && z != Z.zLeer());
        return bedingung;
    }
    
    /**
     * Codes up to grenze_1 are used as the glyph index directly; others follow after them by their
     * position in the extra list, so grenze_1 60 and position 3 give 63.
     */
    static int ntmp_aus_z(int grenze_1, byte z, char c) throws Ausnahme {
        int ntmp = (z <= grenze_1) ? z : grenze_1 + pos_in_zusaetzlicheFontZeichen(c);
        return ntmp;
    }

    static int breite_ZeichenAusBitmap(int grenze_1, byte z, char c) throws Ausnahme {
        int index = ntmp_aus_z(grenze_1,z,c);
        return (int)Z.pixelInfo(index, 0);
    }
    
    /**
     * The value at 0 for the glyph index is its width, and values 1 to width are its columns. Each
     * column is shifted so its top row sits in the sign bit (font height 8 means a 56-bit shift).
     * A negative value means the pixel is set, and the column then shifts one bit per row. Returns
     * x past the glyph, advanced by delta_pixel per column.
     */
    static int zeichneZeichenAusBitmap(int grenze_1, byte delta_pixel, byte z, char c, int xh, int yText) 
                                                                     throws Ausnahme {
        int index = ntmp_aus_z(grenze_1,z,c);
        int breite = (int)Z.pixelInfo(index, 0);
        byte hoeheFont = Demo_J.hoeheFont();
        
        for (int j = 1, j9 = breite; j <= j9; j++) {
            int yh = yText;   
            long pixelwert = Z.pixelInfo(index,j); 
            // oberstes Bit = erste Pixelzeile
            pixelwert <<= (64 - hoeheFont);
            for (byte k = 1, k9 = hoeheFont; k <= k9; k++) {
                if (pixelwert < 0) {
                    if (Demo_J.verwende_pixelInfo()) {
                    Anzeige.start.fuelleRechteck(xh, yh, delta_pixel,delta_pixel);
                    } else {
                        Demo_J.fuelleRechteck_ggfsMitZoom(xh,yh, 1, 1);
                    }
                }
                pixelwert <<= 1;
                yh += delta_pixel;
            }
            xh += delta_pixel;
        }
        return xh;
    }
    
    /**
     * Two passes over the 1-based characters: the first sums the text width with spacing, blank
     * width, kerning and zoom, and the second draws from half that width left of the centre.
     */
    void zeichneText() throws Ausnahme {
        String textFuerZeichnen = text;
        if (bedingung_vertauscht()) textFuerZeichnen = andererButton().text;
        boolean bedingungMini = bedingungMini_anwenden();
        
        if (textFuerZeichnen == null || p.meineLaenge(textFuerZeichnen) == 0) return; 

        int breitePixel = 0;
        int rand = 1;
        int grenze_1 = Z.anzahlFontZeichen_a_la_Z();            
        byte z;
        int laenge_text = p.meineLaenge(textFuerZeichnen);
        char c; 
        byte abstandZeichen = (byte)Demo_J.modell(1); // PIXEL  
        byte breite_Leer = (byte)Demo_J.modell(3); // PIXEL
        
        if (Demo_J.verwende_pixelInfo()) {
            abstandZeichen *= Demo_J.zoomfaktor_Tutorial; 
            breite_Leer *= Demo_J.zoomfaktor_Tutorial; 
        }
        // The compound multiplication by a float truncates back to byte, so 3 * 1.5 becomes 4.
        if (Demo_J.leerzeichenVerbreiternSONDER > 0.0f) {
            final float ftmp = Demo_J.leerzeichenVerbreiternSONDER;
            abstandZeichen *= ftmp;
            breite_Leer *= ftmp;
        }
        
        char c_vor = 0;
        int i9 = laenge_text;
        for (int i = 1; i <= i9; i++) {
            c = p.meinCharAt(textFuerZeichnen,i);
            z = Z.z(c);
            if (bedingung_abstandZeichen(i,z)) {
                breitePixel += abstandZeichen;
            }            
            int breite = 0;
            if (z == Z.zLeer()) {
                breite += breite_Leer;
            } else {
                // Same index rule as ntmp_aus_z, except that codes below 1 also go to the extra
                // character list.
                int ntmp = (z >= 1 && z <= grenze_1) ? z : grenze_1 + pos_in_zusaetzlicheFontZeichen(c);  
                breite = (int)Z.pixelInfo(ntmp, 0);
                breite -= ggfsMinusBei_c(c, c_vor);
                // Zoom is applied after kerning has been subtracted.
                if (Demo_J.zoomfaktor_fuer_schriftgroesse_groesser_BIS > 0) breite *= Demo_J.zoomfaktor_fuer_schriftgroesse_groesser_BIS;
            }
            breitePixel += breite;
            c_vor = c;
        } // for i
        
        // A text area is filled in colour 2 over its own rectangle before its text is drawn.
        if (kategorie == Textbereich) {
            Anzeige.setzeFarbe(2);
            int xh = x_Button();
            int yh = y_Button();
            int bh = br_Button();
            int hh = hoe_Button();
            int ntmp = Demo_J.modell(rand);
            if (!Demo_J.nur_Tutorial()) {
                ntmp *= 3; 
            }
            int breiteText = ntmp + breitePixel + ntmp;
            if (!Demo_J.nur_Tutorial() && kategorie != Textbereich) {
                xh += (bh - breiteText)/2;
                bh = breiteText; 
            }
            Demo_J.fuelleRechteck_ggfsMitZoom(xh,yh, bh,hh);
        }
        
        Anzeige.setzeFarbe(1);
        // With x 100, width 80 and text width 30, drawing starts at 125.
        int xText = x_dynamisch_links_rechts() + delta_text_x() - breitePixel/2;
        if (kategorie == Textbereich) --xText;
        int yText = y_Button + delta_text_y();
        if (Demo_J.verwende_pixelInfo()) {
            // Aufruf liefert die Schriftposition in offsetSchriftX/Y
            ermittle_offsetSchrift_SONDER = true;
            // The flag is set only around this one call, so every other fill runs with it off.
            Demo_J.fuelleRechteck_ggfsMitZoom(xText,yText, 1,1);
            ermittle_offsetSchrift_SONDER = false;
            xText = offsetSchriftX; 
            yText = offsetSchriftY; 
        }
        
        c_vor = 0;
        int xh = xText;
        i9 = laenge_text;
        for (int i = 1; i <= i9; i++) {
            c = p.meinCharAt(textFuerZeichnen,i);
            z = Z.z(c);
            if (bedingung_abstandZeichen(i,z)) {
                xh += abstandZeichen;
            }            
            
            // Kerning is scaled by the zoom factor before x moves left.
            int ntmp = ggfsMinusBei_c(c, c_vor); 
            if (Demo_J.zoomfaktor_fuer_schriftgroesse_groesser_BIS > 0) ntmp *= Demo_J.zoomfaktor_fuer_schriftgroesse_groesser_BIS;
            xh -= ntmp;
            if (z == Z.zLeer()) {
                xh += breite_Leer;
            } else {
                xh = zeichneZeichenAusBitmap(grenze_1, delta_pixel, z, c, xh, yText);
            }
            c_vor = c;
        } // for i
        
    } // zeichneText
    
 

    // Key oder Auswahl mit gespiegelten Buttons
    boolean gueltigerKlick(int touch_x,int touch_y) throws Ausnahme {
        // Tests the partner's rectangle when swapped. Outside mini mode the tested area is twice
        // as wide and three times as high, extending left for the left button or for the swapped
        // right one.
        boolean bedingung_vertauscht = false;
        int xh, yh, bh, hh;
        xh = x_dynamisch_links_rechts();
        yh = y_Button();
        bh = br_Button();
        hh = hoe_Button();
        bedingung_vertauscht = bedingung_vertauscht();
        if (bedingung_vertauscht) {
            final Button andererButton = andererButton();
            xh = andererButton.x_dynamisch_links_rechts();
            yh = andererButton.y_Button();
            bh = andererButton.br_Button();
            hh = andererButton.hoe_Button();
        }
        if (bedingung_ButtonsBisAnDenRand()) {
            if ((kategorie == 1 && !bedingung_vertauscht) || (kategorie == 2 && bedingung_vertauscht)) {
                xh -= bh;
                bh += bh;
            } else {
                bh *= 2;
            }
            hh *= 3;
        }
        // ggf. vertauscht
        int x0 = xh;
        int x9 = x0 + bh - 1;
        int y0 = yh;
        int y9 = yh + hh - 1; 

        // Bounds are inclusive, so x 100 and width 50 accept 100 to 149. A hit on a button with
        // null text is not a valid click, but it records the category for a warning, taken from
        // the partner when swapped.
        boolean innerhalb = (touch_x >= x0 && touch_x <= x9 && touch_y >= y0 && touch_y <= y9);
        boolean buttonKlickbar = (text != null);
        if (innerhalb && !buttonKlickbar) {
            byte kh = kategorie;
            if (bedingung_vertauscht()) kh = andererButton().kategorie;
            Demo_J.kategorieButtonFuerAnzeigeWarnungSPEZIAL = kh;
        }
        return(innerhalb && buttonKlickbar);   
    }

    /**
     * Resets every mutable static field except p.
     */
    static void init_0() {
        offsetSchriftX = 0; 
        offsetSchriftY = 0;
        ermittle_offsetSchrift_SONDER = false;
        delta_pixel = 0;
        bedingungMini = false;
        farbeSONDER = 0;
    }
} // class Button
