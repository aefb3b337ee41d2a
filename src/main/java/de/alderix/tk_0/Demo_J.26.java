package de.alderix.tk_0;

public final class Demo_J
{

    static Programm p;

    static byte modell;

    static final byte posX_9 = 13;

    static int[] posX;
    static byte cheat_edition;
    static byte fehlerreaktion_istImGang_SPEZIAL;
    static byte nrBoard_g;
    static int[] posY;
    static int[] x0;
    static int[] y0;

    static byte status_anfaenglich;
    static J_Feld[] felder;

    static byte stufe;
    static boolean endeSpiel;
    static byte spielerAktiv;  // Spieler, der gerade dransteht
    static int i_repaintMin;
    static int i_repaintMax;
    static int j_repaintMin;
    static int j_repaintMax;
    static int posXrepaintMin;
    static byte posXmax;
    static byte posYmax;

    static int runde;
    static byte phase;
    static boolean zeichneTutorialbereichSONDER;

    static byte anzahlBoardsErlaubt;

    static boolean sonderbedingung_SM_SPEZIAL;   // In Verbindung mit status_anfaenglich.
    static boolean randzoneSPEZIAL;

    static void zeichneMoeglichesBoard(int nrBoard) throws Ausnahme
    {
        int farbe = 9;
        // Board numbers above the allowed count are filled with colour 20 instead of 9.
        if (nrBoard > anzahlBoardsErlaubt) farbe = 20;

        // Board n sits on column n + 4 and row n + 5. For example, board 1 uses field (5, 6) and
        // board 5 uses (9, 10). The caller must keep posYmax at least posXmax + 1, or the row
        // lookup leaves nrnFelder.
        byte pX = (byte) (nrBoard + 5 - 1);
        byte pY = (byte) (pX + 1);
        J_Feld feld = felder[nrnFelder[pX][pY]];
        // With no board chosen (nrBoard_g 0), every board field is filled. Otherwise only the
        // chosen board is filled.
        if (nrBoard_g == 0 || nrBoard_g == nrBoard)
        {
            feld.fuelle(farbe);
        }

        xMitte_fuergerichteteLinie = feld.xMitte;
        yMitte_fuergerichteteLinie = feld.yMitte;
        byte z = Z.ziffernzeichen((byte) nrBoard);
        J_Fahrzeug.zeichne_zeichenFuerAnzeige(feld, z, 2);

        // The base colour is stored even when the field was not filled, so later refills in
        // zeichne() use it.
        feld.farbe_anfaenglich = farbe;

        // Rahmen setzen:
        int ntmp = nrBoard % 3;
        switch (ntmp)
        {
            case 0:
                farbe = 28;
                break;
            case 1:
                farbe = 4;
                break;
            case 2:
                farbe = 11;
                break;
        }
        Anzeige.setzeFarbe(farbe);
        int breiteGitterlinien_lokal = Demo_J.breiteGitterlinien + 1;
        // The right and bottom edges start one line width short of the end, so they do not overlap
        // the outer pixel. For example, breiteGitterlinien 2 gives a line width of 3 and an offset
        // of 2.
        ntmp = breiteGitterlinien_lokal - 1;   // ohne Ueberlappungen
        // Integer division by zoomfaktor rounds down, and a zoomfaktor of 0 throws
        // ArithmeticException.
        int breite = bedarf(Demo_J.stufe, pX, false) / zoomfaktor;
        int hoehe = bedarf(Demo_J.stufe, pY, false) / zoomfaktor;
        fuelleRechteck_ggfsMitZoom(1, 1, breite - ntmp, breiteGitterlinien_lokal);
        fuelleRechteck_ggfsMitZoom(1, 1, breiteGitterlinien_lokal, hoehe);
        fuelleRechteck_ggfsMitZoom(breite - ntmp, 1, breiteGitterlinien_lokal, hoehe);
        fuelleRechteck_ggfsMitZoom(1, hoehe - ntmp, breite, breiteGitterlinien_lokal);

    }

    static byte modusZeitgeber_BeimHochfahren;
    static Button buttonLinks;
    static Button buttonRechts;
    static Button buttonText;
    static boolean warnungFuerTutorialIstAktiv;
    static StringBuffer sbText;

    static int xMitte_fuergerichteteLinie;
    static int yMitte_fuergerichteteLinie;

    static boolean cheatAktiv()
    {
        return cheat_edition > 0;
    }

    static String sZusatzinfoBeimHochfahren(boolean esWirdEineVorigeinformationFuerUngueltigeEinstellungAngezeigt) throws Ausnahme
    {
        String s;
        boolean inhalt_cheatAktiv_vorhanden;
        // Cheat details may be shown in every start-up mode except 1.
        if (Demo_J.modusZeitgeber_BeimHochfahren != 1) inhalt_cheatAktiv_vorhanden = true;
        else inhalt_cheatAktiv_vorhanden = false;

        if (esWirdEineVorigeinformationFuerUngueltigeEinstellungAngezeigt && (!cheatAktiv() || !inhalt_cheatAktiv_vorhanden))
        {
            s = "";
        }
        else
        {
            StringBuffer sb = Demo_J.sbText;
            Demo_J.p.setzeStringBufferAusString(sb, " (", false);

            Demo_J.p.setzeStringBufferAusString(sb, " ", true);   // Evtl. Blank als Auffuellung.

            String stmp;
            if (!esWirdEineVorigeinformationFuerUngueltigeEinstellungAngezeigt)
            {
                if (Demo_J.anzahlBoardsErlaubt > 1)
                {
                    Demo_J.p.setzeStringBufferAusString(sb, " ", true);

                    stmp = "#" + Demo_J.nrBoard_g;
                    Demo_J.p.setzeStringBufferAusString(sb, stmp, true);
                }

                Demo_J.p.setzeStringBufferAusString(sb, " ", true);
                Demo_J.p.setzeStringBufferAusString(sb, " ", true);

                Demo_J.p.haengeZahlAnZeifoOderStringBufferAn(M.startwert_Eingegeben, 0, sb, Demo_J.stellen_fuerStartwert_max);

                Demo_J.p.setzeStringBufferAusString(sb, " ", true);   // Extraleerraum
                Demo_J.p.setzeStringBufferAusString(sb, " ", true);   // Runde

                stmp = "" + Demo_J.runde;
                Demo_J.p.setzeStringBufferAusString(sb, stmp, true);
            }

            if (cheatAktiv() && inhalt_cheatAktiv_vorhanden)
            {
                if (!esWirdEineVorigeinformationFuerUngueltigeEinstellungAngezeigt)
                {
                    Demo_J.p.setzeStringBufferAusString(sb, "  ", true);   // Extraleerraum.
                }

                stmp = "" + M.startwert_Zufaellig;
                Demo_J.p.setzeStringBufferAusString(sb, stmp, true);

                stmp += Demo_J.modell;
                Demo_J.p.setzeStringBufferAusString(sb, "-", true);

                stmp = "" + Demo_J.zoomfaktor;
                Demo_J.p.setzeStringBufferAusString(sb, stmp, true);
            }

            Demo_J.p.setzeStringBufferAusString(sb, " ", true);   // Evtl. Blank als Auffuellung.

            Demo_J.p.setzeStringBufferAusString(sb, " ", true);   // Evtl. Blank als Auffuellung.
            Demo_J.p.setzeStringBufferAusString(sb, ")", true);

            s = sb.toString();
        }

        return s;
    }

    static void zeichneTutorialbereich() throws Ausnahme
{
    // This flag is true only while the tutorial area is being drawn.
    Demo_J.zeichneTutorialbereichSONDER = true;
    int farbe_Links = 22;

    if (Demo_J.modusZeitgeber_BeimHochfahren == 0)
    {
        // Button.farbeSONDER is static and shared by all buttons, so it is reset to 0 after each
        // use.
        Button.farbeSONDER = 22;

        buttonLinks.fuelle(farbe_Links);
        Button.farbeSONDER = 0;

        int farbe = 12;

        buttonRechts.fuelle(farbe);

        // The left text is highlighted when its condition is not swapped, and the right text when
        // its condition is swapped.
        if (!buttonLinks.bedingung_vertauscht()) Button.farbeSONDER = 22;
        buttonLinks.zeichneText();
        Button.farbeSONDER = 0;

        if (buttonRechts.bedingung_vertauscht()) Button.farbeSONDER = 22;
        buttonRechts.zeichneText();
        Button.farbeSONDER = 0;
    }

    // The text is rebuilt only during start-up with loading. Otherwise the text already in
    // buttonText is drawn again.
    if (hochfahren_mit_Loading)
    {
        String stmp;
            stmp = Tut.ttt(16);
            stmp += "  ...";
            stmp += "  ";

        switch (Demo_J.modusZeitgeber_BeimHochfahren)
        {
            case 1:
                if (Anw.edition_J_anfangs() != 3)
                {
                    stmp += "Tutorial #" + Anw.edition();
                }
                else
                {
                    stmp += Tut.ttt(17) + " #" + Demo_J.nrBoard_g;
                }
                break;

            case 2:
                StringBuffer sb = Demo_J.sbText;
                stmp += Tut.ttt(18);

                String stmp1 = "";
                    Demo_J.p.setzeStringBufferAusString(sb, stmp1, false);
                Demo_J.p.haengeZahlAnZeifoOderStringBufferAn(M.startwert_Eingegeben, 0, sb, Demo_J.stellen_fuerStartwert_max);

                stmp1 = sb.toString();
                stmp += " " + stmp1;
                break;

            case 3:
                stmp += Tut.ttt(19) + " " + Demo_J.runde;
                break;
        }

        // Passing true returns an empty string unless cheats are active and the start-up mode is
        // not 1.
        stmp += sZusatzinfoBeimHochfahren(true);
        Demo_J.buttonText.text = stmp;
    }

    if (Demo_J.fehlerreaktion_istImGang_SPEZIAL != 1) Demo_J.buttonText.zeichneText();

    Demo_J.zeichneTutorialbereichSONDER = false;
}

static byte hoeheFont()
{
    // The sum is cast to byte, so a total above 127 wraps to a negative value.
    byte ergebnis = (byte) (Demo_J.oberlaenge_zusaetzlich + Demo_J.fontsize + Demo_J.unterlaenge_zusaetzlich);

    return ergebnis;
}

static boolean bedingung_siegerAnzeigen()
{
    return endeSpiel && Anw.edition() == 3;
}

    static byte oberlaenge_zusaetzlich;

    static byte unterlaenge_zusaetzlich;

    static int fontsize;

    static int schriftgroesse;

    static int delta_i;
static int delta_j;
static int deltaPosX;
static int deltaPosY;
    static int delta_i_nur;
    static int delta_j_nur;
    static int deltaPosX_nur;
    static int deltaPosY_nur;
    static int delta_Spielfeld_x;
    static int delta_Spielfeld_y;
    static boolean esWurdeEinFahrzeugNachgeruecktSONDER;
    static byte stellen_fuerStartwert_max;
    static boolean hochfahren_mit_Loading;
    static boolean hochfahrenBei_TWOplayer_SONDER;
    static int hoeheSpielfeld;
    static int breiteSpielfeld_ohne_Balken_normiert;

    static byte zoomfaktor;

    static J_Fahrzeug letztesFzDasBeschossenWird;

    static boolean touchImBereichTutorial;

    static void zeichne() throws Ausnahme
    {
        // Unless the game has ended, a pending tutorial warning, a tutorial-only partial repaint
        // or fehlerreaktion 2 stops the drawing after the tutorial area. The warning is cleared so
        // the next call draws normally.
        if (istTutorial() || hochfahren_mit_Loading || siegerAnzeigen)
        {
            if (!warnungFuerTutorialIstAktiv || touchImBereichTutorial)
            {
                boolean berechneZeichnungImGangSONDER = Zei.berechneZeichnungImGangSONDER;

                if (Demo_J.fehlerreaktion_istImGang_SPEZIAL != 3) zeichneTutorialbereich();

                if (warnungFuerTutorialIstAktiv || (nur_Tutorial() && Zei.x0_repaintSPEZIAL > 0) || Demo_J.fehlerreaktion_istImGang_SPEZIAL == 2)
                {
                    if (!Demo_J.endeSpiel)
                    {
                        warnungFuerTutorialIstAktiv = false;
                        return;
                    }
                }
            }
        }

        Anzeige.setzeFarbe(1);
        if (Demo_J.status_anfaenglich == 0 && !Demo_J.sonderbedingung_SM_SPEZIAL && !Demo_J.randzoneSPEZIAL)
        {
        }

        int i_0;
        int j_0;
        int i_9;
        int j_9;

        if (Zei.x0_repaintSPEZIAL == 0)
        {
            int ntmp = breiteGitterlinien - 1;   // ohne Ueberlappungen

            int breite = Demo_J.breiteSpielfeld_ohne_Balken_normiert;
            // The width is already normalised, and only the height is divided by the zoom here.
            int hoehe = Demo_J.hoeheSpielfeld / Demo_J.zoomfaktor;

            fuelleRechteck_ggfsMitZoom(delta_Spielfeld_x + 1, delta_Spielfeld_y + 1, breite - ntmp, Demo_J.breiteGitterlinien);
            fuelleRechteck_ggfsMitZoom(delta_Spielfeld_x + 1, delta_Spielfeld_y + 1, Demo_J.breiteGitterlinien, hoehe);
            fuelleRechteck_ggfsMitZoom(delta_Spielfeld_x + breite - ntmp, delta_Spielfeld_y + 1, Demo_J.breiteGitterlinien, hoehe);
            fuelleRechteck_ggfsMitZoom(delta_Spielfeld_x + 1, delta_Spielfeld_y + hoehe - ntmp, breite, Demo_J.breiteGitterlinien);

            i_0 = 1;
            i_9 = Demo_J.posXmax;

            j_0 = 1;
            j_9 = Demo_J.posYmax;
        }
        else
        {
            // posXrepaintMin 0 marks an empty repaint list, which must not occur in a partial
            // repaint.
            if (Demo_J.posXrepaintMin == 0) Demo_J.p.programmierfehler("saFeldNrnFuerRepaint ist leer");

            i_0 = Demo_J.i_repaintMin;
            i_9 = Demo_J.i_repaintMax;
            j_0 = Demo_J.j_repaintMin;
            j_9 = Demo_J.j_repaintMax;
        }

        camp();

        boolean nurRechteckAnzeigen = nurRechteckAnzeigen();
        deltaPosX = 0;
deltaPosY = 0;
delta_i = 0;
delta_j = 0;
        if (nurRechteckAnzeigen)
        {
// Whenever nurRechteckAnzeigen() is true, letztesFzDasBeschossenWird must be set, because it is
// dereferenced here without a check.
boolean wirdBeschossen = Demo_J.letztesFzDasBeschossenWird.wirdVonMindestensEinemUNSICHTBARENgegnerBeschossen;
            // The window reaches at most two fields each way and is clipped to the board. For
            // example, a vehicle at posX 2 gives posXmin 1 and posXmax 4, so delta_i is 4, not 5.
            if (wirdBeschossen)   // Ausschnitt von hoechstens 5 x 5 Feldern um das beschossene Fahrzeug
            {
                J_Feld feld1 = letztesFzDasBeschossenWird.feld;
int posXmin = M.max(feld1.posX - 2, 1);
int posYmin = M.max(feld1.posY - 2, 1);
int posXmax = M.minSpezial(feld1.posX + 2, Demo_J.posXmax);
int posYmax = M.minSpezial(feld1.posY + 2, Demo_J.posYmax);

deltaPosX = posXmin - 1;
deltaPosY = posYmin - 1;
delta_i = posXmax - posXmin + 1;
delta_j = posYmax - posYmin + 1;
}
else
            {
                deltaPosX = deltaPosX_nur;
deltaPosY = deltaPosY_nur;
delta_i = delta_i_nur;
delta_j = delta_j_nur;
            }

            // i_0 and j_0 are shifted before i_9 and j_9 are derived, so the end bounds count
            // delta_i and delta_j fields from the shifted start.
            i_0 = i_0 + deltaPosX;
            i_9 = i_0 + delta_i - 1;
            j_0 = j_0 + deltaPosY;
            j_9 = j_0 + delta_j - 1;
        }

        // In a partial repaint, the rectangle bounds above are not used. Only the fields listed in
        // saFeldNrnFuerRepaint are redrawn, and i_9 is reused as the list length.
        if (Zei.x0_repaintSPEZIAL != 0)
        {
            i_9 = saFeldNrnFuerRepaint.laenge();
            for (int i = 1; i <= i_9; i++)
            {

                int nrFeld = saFeldNrnFuerRepaint.wertAn(i);

                J_Feld feld = feld(nrFeld);

                int x0 = J_Feld.x0(feld.posX);
                int y0 = J_Feld.y0(feld.posY);

                zeichneFeld(feld, feld, x0, y0);

                if (Demo_J.randzoneSPEZIAL)
                {
                    if (Demo_J.status_anfaenglich == 0)
                    {
                        // Zurueckfuellen in die Anfangsfarbe des Feldes
                        feld.fuelle(feld.farbe_anfaenglich, false, false, false);
                    }
                    // saRichtungRandzone is read at the same index as saFeldNrnFuerRepaint, so
                    // both lists must stay the same length and order.
                    byte richtung = (byte) saRichtungRandzone.wertAn(i);
                    feld.zeichneRandzone(richtung);
                }
            }
        }
        else
        {
            for (int i = i_0; i <= i_9; i++)
            {
                int x0 = J_Feld.x0(i);
                int x9 = x9(x0);

                for (int j = j_0; j <= j_9; j++)
                {

                    J_Feld feld = feld(i, j);

                    int y0 = J_Feld.y0(j);
                    int y9 = y9(y0);

                    // In the clipped view, the field at (i, j) is drawn using the centre of the
                    // field shifted back by deltaPosX/deltaPosY. For example, with deltaPosX 3,
                    // column 4 takes the centre of column 1. This places the cut-out at the top
                    // left of the playing field.
                    J_Feld feld_fuer_xMitte = feld;
                    if (nurRechteckAnzeigen)
                    {
                        int ntmp1 = i - deltaPosX;
                        int ntmp2 = j - deltaPosY;
                        if (ntmp1 != i || ntmp2 != j) feld_fuer_xMitte = feld(ntmp1, ntmp2);
                    }

                    Anzeige.setzeFarbe(1);

                    Anzeige.setzeFarbe(1);
                    if (modus_Info() == 2)
                    {
                        zeichneLinie_horizontalOderVertikal(x9, y0, x9, y9);
                        zeichneLinie_horizontalOderVertikal(x0, y9, x9, y9);
                    }

                    hochfahrenBei_TWOplayer_SONDER = !Zei.berechneZeichnungImGangSONDER && passcodeeingabeAktiv && Demo_J.modusZeitgeber_BeimHochfahren == 2;

                    zeichneFeld(feld, feld_fuer_xMitte, x0, y0);
                    if (hochfahrenBei_TWOplayer_SONDER)
                    {

                        J_Fahrzeug fz = feld.fz;
                        if (fz != null)
                        {
                            bereiteVorUndZeichneFz(fz, true);
                        }
                    }
                    hochfahrenBei_TWOplayer_SONDER = false;
                }   // innere for-Schleife
            }   // aeussere for-Schleife

            // Boards
            if (Demo_J.status_anfaenglich == 0)
            {
                Anzeige.setzeFarbe(13);
                for (int i = 1; i <= posXmax; i++)
                {
                    for (int j = 1; j <= Demo_J.posYmax; j++)
                    {

                        J_Feld feld = feld(i, j);
                        feld.fuelle(13);
                    }
                }
                // Boards run from posXmax - 4 down to 1, so board 1 is drawn last. For example,
                // posXmax 9 draws boards 5, 4, 3, 2, 1 on columns 9 to 5. i_9 is reused here as
                // the lower bound.
                int i_0mo = posXmax - 5 + 1;
                i_9 = 1;
                for (int i = i_0mo; i >= i_9; i--)
                {
                    zeichneMoeglichesBoard(i);
                }
            }

            if (p.sonderzustand((byte) 24) && !istSpielGegenKIgegner)
            {
                i_9 = saFahrzeuge_Getroffen_nrFz.laenge();
                for (int i = 1; i <= i_9; i++)
                {
                    // saFahrzeuge_Getroffen_nrFz and saFahrzeuge_Getroffen_nrFeld are parallel
                    // lists, read at the same index.
                    int nrFz = saFahrzeuge_Getroffen_nrFz.wertAn(i);
                    J_Fahrzeug fz = fz(nrFz);

                    int nrFeld = saFahrzeuge_Getroffen_nrFeld.wertAn(i);
                    J_Feld feld = feld(nrFeld);

                    // A hit vehicle on the active player's camp field is not drawn when a vehicle
                    // was just moved up there.
                    boolean getroffenNICHTzeichnen = feld.nr == camp(spielerAktiv).nr && esWurdeEinFahrzeugNachgeruecktSONDER;
                    if (!getroffenNICHTzeichnen)
                    {

                        int posX = feld.posX;
                        int posY = feld.posY;

                        // getroffen is set even if the vehicle is skipped below because it lies on
                        // a permanent field.
                        fz.getroffen = true;

                        boolean nichtZeichnen = false;

                        // Under special state 14, a hit vehicle standing on a permanent field is
                        // not drawn.
                        if (p.sonderzustand((byte) 14)) for (int j = 1; j <= saFelder_Dauerhaft.laenge(); j++)
                        {
                            int nr = saFelder_Dauerhaft.wertAn(j);
                            J_Feld feldtmp = feld(nr);
                            if (feldtmp.posX == posX && feldtmp.posY == posY)
                            {
                                nichtZeichnen = true;
                                break;
                            }
                        }

                        if (!nichtZeichnen)
                        {
                            xMitte_fuergerichteteLinie = feld(posX, posY).xMitte;
                            yMitte_fuergerichteteLinie = feld(posX, posY).yMitte;

                            bereiteVorUndZeichneFz(fz, false);
                            feld.enthaelt_fzGetroffen = true;
                        }
                    }
                }
            }

            if (zeichneBalken())
            {
                int farbe = 0;
                // Phases other than 1 to 3 draw the bar in colour 0.
                switch (phase)
                {
                    case 1:
                        farbe = 8;
                        break;
                    case 2:
                        farbe = 20;
                        break;
                    case 3:
                        farbe = 28;
                        break;
                }
                Anzeige.setzeFarbe(farbe);
                fuelleRechteck_ggfsMitZoom(delta_BalkenAktiv + 1, 1, breiteBalken, hoeheSpielfeld / zoomfaktor);
            }
        }   // else !(Zei.x0_repaintSPEZIAL!=0)

        // The repaint list is kept for the next call while a special state may still be followed
        // by a yellow trail.
        if (!istSonderzustandMitGgfsFolgenderSpurGelb()) saFeldNrnFuerRepaint.leere();

        spurGELBzeichnenSPEZIAL = false;

    }

    static int delta_paint_x()
    {
        int delta_paint_x = 0;
        // Left-handed layout moves the drawing by the bar width, to the right if the field starts
        // at x 0 and to the left otherwise. Models other than 1 add one more pixel. For example,
        // bar width 10, offset 0 and model 2 give 11.
        if (istLinkshaender())
        {
            if (Demo_J.delta_Spielfeld_x == 0) delta_paint_x = delta_paint_x + breiteBalken;
            else delta_paint_x = delta_paint_x - breiteBalken;
        }
        if (istLinkshaender() && Demo_J.modell != 1)
        {
            delta_paint_x++;
        }

        return delta_paint_x;
    }

    static int delta_BalkenAktiv;
    static int breiteBalken;
    static int delta_paint_y()
    {
        // The vertical offset is always 0.
        int delta_paint_y = 0;
        return delta_paint_y;
    }

    static byte breiteGitterlinien;

    static int nrnFelder[][];

    static Sa saFeldNrnFuerRepaint;
    static Sa saFelder_Dauerhaft;
    static Sa saFahrzeuge_Getroffen_nrFz;
    static Sa saFahrzeuge_Getroffen_nrFeld;
    static Sa saRichtungRandzone;

    static boolean spurGELBzeichnenSPEZIAL;

    static boolean siegerAnzeigen;

    static boolean istSpielGegenKIgegner;

    static void setze_und_zeichne_Coverzeile(int x0_tmp, int y0_tmp, int breite, int hoehe, int schriftgroesse_tmp, String s) throws Ausnahme
{
    // The font size is stored before the font values derived from it are recomputed.
    schriftgroesse = schriftgroesse_tmp;

    berechnung_fontsize_und_Folgevariable();
    buttonText.init(x0_tmp, y0_tmp, breite, hoehe, (byte) 0, 0);
    buttonText.setzeText(s);
    buttonText.zeichneText();
}

static boolean passcodeeingabeAktiv;

}
