/*
 * Keeps shared static positions for a title and a content block that are drawn in two passes. When
 * p.zeichnungBerechnet is false the zeichne_ steps only measure: x starts at 0 and advances per
 * character, and zeichne_2 turns the measured width into x0Titel. When it is true, the same steps
 * start from the computed origins and draw. init reads the line height and title position, and
 * init_0 clears all mutable state.
 */
package de.alderix.tk_0;

class D {
    static final boolean demo_aktiv = true;
    static final boolean demoJ_aktiv = true;
    static final boolean demoH_aktiv = false;
    static final boolean demoW_aktiv = false; 
    
    static final boolean mitTitelzeile = true;
    static final boolean fuerMobil_TestOderEcht = true;
    
    static boolean demoW_aktiv_AusserAmEnde() {
        return false;
    }

    static Programm p;
    static int hoeheZeile,x,y,x0Titel,breiteTitel,x0,y0,ySONDER;
    static int y0Titel;
    static final byte korrekturY0Titel = 2;

    static final String[] name = {"","W","H","J","J","J"}; // W=1 usw.
    static final byte W = 1;
    static final byte H = 2;
    static final byte JB = 3;
    static final byte JM = 4;
    static final byte JV = 5;
    static final int hoeheStrich = 1;
    static final String nameTitel_Demo = "Demo_"+name[JB];
    
    private static final String className = "D";

    static void init() throws Ausnahme {
        hoeheZeile = Zei.hoeheZeile;
        y0Titel = Anzeige.y0Titel(korrekturY0Titel);
    }
    
    /**
     * x advances by the character width in both passes, so measuring and drawing see the same
     * widths.
     */
    static void zeichneCharacter(char c) throws Ausnahme {
        int breite = Z.breiteCharacter(c);
        int xh = x;
        if (p.zeichnungBerechnet) {
            Anzeige.zeichneChar(c, xh, y+ySONDER, (byte)0);
        }
        x += breite;
    }
    
    static void zeichneZeichen(byte z) throws Ausnahme {
        char c = Z.character(z);
        zeichneCharacter(c);
    }
    
    /**
     * When right-aligned and wider than Anzeige.breiteVerfuegbar, returns the negative overflow,
     * so width 330 with 300 available gives -30; otherwise it returns M.zentriert with
     * Zei.breiteVerfuegbar.
     */
    static int zentriereHorizontal(int breite, boolean rechtsbuendig) {
        int ueberlauf = breite - Anzeige.breiteVerfuegbar;
        return rechtsbuendig && ueberlauf > 0
               ? -ueberlauf
               : M.zentriert(breite,Zei.breiteVerfuegbar) ;
    }

    /**
     * The space passed on excludes one line and the title correction.
     */
    static int zentriereVertikal(int hoehe, byte korrekturYoffsetFuerTitel) {
        int verfuegbar = Zei.hoeheVerfuegbar;
        verfuegbar -= hoeheZeile + korrekturYoffsetFuerTitel;
        
        return M.zentriert(hoehe,verfuegbar) ;
    }
    
    /**
     * y advances by one even when nothing is drawn.
     */
    static void zeichneStrich(int xStrich,int yStrich,int breiteStrich) {
        if (p.zeichnungBerechnet) {
            Anzeige.fuelleRechteck(xStrich, yStrich, breiteStrich, hoeheStrich);
        }    
        ++y; // für hoeheStrich = 1
    }

    static int yOffsetFuerTitel() {
        return y0Titel + hoeheZeile;
    }

    static void zeichne_0() throws Ausnahme {
        if (p.zeichnungBerechnet) {
            Anzeige.setzeFarbe(3);
        }
        y = y0Titel;
    }
    
    static void zeichne_1() throws Ausnahme {
        x = !p.zeichnungBerechnet ? 0 : x0Titel;
    }

    static void zeichne_2(boolean rechtsbuendig) throws Ausnahme {
        if (!p.zeichnungBerechnet) {
            breiteTitel = x;
            x0Titel = zentriereHorizontal(breiteTitel,rechtsbuendig);
        }
    }

    static void zeichne_2a() throws Ausnahme {
        zeichneStrich(x0Titel,y + hoeheZeile/4,breiteTitel);
    }
    
    static void zeichne_3() throws Ausnahme {
        y = !p.zeichnungBerechnet ? 0 : y0;
    }
    
    static void zeichne_4() throws Ausnahme {
        x = !p.zeichnungBerechnet ? 0 : x0;
    }
    
    static void zeichne_8(int breite) throws Ausnahme {
        x0 = M.zentriert(breite,Zei.breiteVerfuegbar);        
    }
    
    
    /**
     * Content starts one line below the title. The centring offset replaces the correction only
     * when it is larger: with correction 2 and offset 10, y0 becomes title plus line plus 8.
     */
    static void zeichne_9(int hoehe, byte korrekturYoffsetFuerTitel) throws Ausnahme {
        y0 = yOffsetFuerTitel();
        int deltaZentriert = zentriereVertikal(hoehe,korrekturYoffsetFuerTitel);
        if (deltaZentriert > korrekturYoffsetFuerTitel) {
            y0 -= korrekturYoffsetFuerTitel;
            y0 += deltaZentriert;
        }
    }

    static void init_0() {
        hoeheZeile = 0;
        x = 0;
        y = 0;
        x0Titel = 0;
        breiteTitel = 0;
        x0 = 0;
        y0Titel = 0;
        y0 = 0;
        ySONDER = 0;
    }
    
} // class D
