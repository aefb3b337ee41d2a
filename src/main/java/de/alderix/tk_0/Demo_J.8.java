package de.alderix.tk_0;

public final class Demo_J {

    static byte posXmax;
    static byte posYmax;

    static final String[] z1_Passwort = { "", "o", "p", "1", "2" };

    static final int[][] kombinationen_schriftgroesse_modell_zoomfaktor;
    static byte stufe_min; // Index in kombinationen_schriftgroesse_modell_zoomfaktor[stufe]

    static byte innereSeitenlaenge;
    static int pixelbreite_Muster;
    static int breiteBalken;

    static byte stufe;
    static byte modell;
    static byte modell_Tutorial;
    static byte zoomfaktor;
    static int zoomfaktor_Tutorial;
    static byte zoomfaktor_fuer_schriftgroesse_groesser_BIS;
    static byte breiteGitterlinien;
    static byte breiteGitterlinien_Tutorial;
    static int breiteSpielfeld_ohne_Balken_normiert;
    static int innereSeitenlaenge_Tutorial;
    static int breiteTutorial;

    static Sa[] saFahrzeugeFuerSpieler_Draussen;
    static Sa[] saFahrzeugeFuerSpieler_Draussen_SoebenErst;
    static Sa[] saFahrzeugeFuerSpieler;
    static Sa[] saPasswortFuerSpieler;
    static Sa saPasswortFuerSpieler_KI_ohne_halbautomatisch_Richten;
    static Sa saPasswortFuerSpieler_KI_halbautomatisch_RichtenUNDziehen;
    static Sa[] saFelderFuerPasscode;
    static Sa[] saGeparkte;
    static Sa[][] saFelderAnGrenze;
    static Sa[] saNrnFelderEroberbar;
    static int[][] nrnFelder;

    static boolean[][] fahrzeugtypen;

    static byte[] fehlerreaktion_richtungenRandzone;
    static byte fehlerreaktion_istImGang_SPEZIAL;
    static boolean endeSpiel;
    static byte status_anfaenglich;

    static byte[] standardrichtung;
    static byte cheat_edition;

    static boolean istTablet;
    static byte anzahlBoardsErlaubt;
    static int anzahlFelder;

    static byte spielerAktiv;
    static byte spieler_NICHT_KI_beiSpielGegenKIgegner;
    static byte sprache_alt;

    static Programm p;

    /**
     * Inaccessible fields get no owner or visibility, but still get the passcode marker when
     * landschaftstyp > 0. The mirrored field always goes to the other player.
     */
    static void ggfsSetzeBesitzer_und_sichtbar_auchFuer_feldInvers(byte spieler, int posX, int posY) {
        J_Feld feld = feld(posX, posY);
        if (!feld.unzugaenglich()) {
            feld.setze_besitzer(spieler);
            feld.besitzer_urspruenglich = spieler;
            feld.setze_sichtbarFuer(spieler, true);
        }
        if (feld.landschaftstyp > 0) {
            feld.nrSpielerFallsPasscodeFAEHIG = spieler;
        }

        // ...und nun das gespiegelte Feld fuer den anderen Spieler
        byte spieler2 = andererSpieler(spieler);
        feld = feldInvers(posX, posY);

        if (!feld.unzugaenglich()) {
            feld.setze_besitzer(spieler2);
            feld.besitzer_urspruenglich = spieler2;
            feld.setze_sichtbarFuer(spieler2, true);
        }
        if (feld.landschaftstyp > 0) {
            feld.nrSpielerFallsPasscodeFAEHIG = spieler2;
        }
    }

    static byte modus_Info_INTERN;

    static int modus_Info() {
        // The stored mode counts only while special state 18 is active; otherwise the mode is 0.
        return !p.sonderzustand((byte) 18) ? 0 : modus_Info_INTERN;
    }

    static byte modus_Zeichnen_Ohne() {
        if (!entwickler_J())
            return 4;
        else
            return 4;
    }

    /**
     * The bar faces direction 5 for player 1 and direction 1 otherwise. It is hidden when the
     * error reaction of kind 3 uses that direction as one of its border sides.
     */
    static boolean zeichneBalken() {
        // kein Balken, wenn er auf einer Seite der Randzone der Fehlerreaktion laege
        boolean ngo = false;

        if (fehlerreaktion_istImGang_SPEZIAL == 3) {
            byte r_g = fehlerreaktion_richtungenRandzone[1];
            byte r_l = fehlerreaktion_richtungenRandzone[2];

            byte richtungBalken;
            if (spielerAktiv == 1)
                richtungBalken = 5;
            else
                richtungBalken = 1;

            ngo = richtungBalken == r_g || richtungBalken == r_l;
        }

        return modus_Info() != 2 && !endeSpiel && modus_Zeichnen_Ohne() == 4
                && status_anfaenglich == 3 && !ngo;
    }

    static J_Feld feld_zugaenglich = null; // Zwischenspeicher fuer feldIstFreiUndFuerFahrzeugtypZugaenglich

    /**
     * Returns true whenever feld_zugaenglich is set, including by an earlier call, so callers
     * clear it before a search.
     */
    static boolean feldIstFreiUndFuerFahrzeugtypZugaenglich(int posX, int posY, int nrFahrzeugtyp) {
        J_Feld feld = feld(posX, posY);

        if (feld.fz == null && feld.istZugaenglich(fahrzeugtypen[nrFahrzeugtyp][4], fahrzeugtypen[nrFahrzeugtyp][1]))
            feld_zugaenglich = feld;

        return !(feld_zugaenglich == null);
    }

    static void ermittleNaechstesFreiesUndZugaenglichesFeld(int nrFahrzeugtyp) {
        // Suche diagonalweise, jeweils auch im an der Hauptdiagonale gespiegelten Feld
        int i1 = 0;
        // Must be reset here, because the helper only ever sets feld_zugaenglich. A field left
        // from an earlier search would end the loop at once.
        feld_zugaenglich = null;
        int y0 = 0;
        int x0 = 1;
        int iDiagonale = 0;
        boolean istGerade;

        // The search walks the anti-diagonals outward from the top-left corner and tests each cell
        // together with its mirror across the main diagonal. The order is (1,1); then (2,1),
        // (1,2); then (2,2), (3,1), (1,3); then (3,2), (2,3), (4,1), (1,4). The loop ends only
        // once a field has been found.
        do {
            iDiagonale++;
            istGerade = iDiagonale % 2 == 0;

            if (istGerade)
                x0++;
            else
                y0++;

            int pX = x0;
            int pXundY = y0;

            if (feldIstFreiUndFuerFahrzeugtypZugaenglich(pX, pXundY, nrFahrzeugtyp))
                break;

            if (istGerade)
                if (feldIstFreiUndFuerFahrzeugtypZugaenglich(pXundY, pX, nrFahrzeugtyp))
                    break;

            i1 = (iDiagonale - 1) / 2; // 0, 0, 1, 1, 2, 2...

            // Each step moves one column right and one row up, so x+y stays the same along this
            // anti-diagonal.
            while (i1 > 0) {
                i1--;
                pX++;
                pXundY--;

                if (feldIstFreiUndFuerFahrzeugtypZugaenglich(pX, pXundY, nrFahrzeugtyp))
                    break;

                if (feldIstFreiUndFuerFahrzeugtypZugaenglich(pXundY, pX, nrFahrzeugtyp))
                    break;
            }

        } while (!(feld_zugaenglich != null));
    }

    static int anzahlFelder() {
        return posXmax * posYmax;
    }

    static int nrTut;

    /**
     * Returns the first size of at most 48 that divides schriftgroesse, scanning from the last row
     * down to row 1. It returns 0 if none divides it.
     */
    static int ermittle_groessterTeiler(int schriftgroesse) {
        int schriftgroesse_tmp;
        int i0 = p.meineArrayLaenge(kombinationen_schriftgroesse_modell_zoomfaktor, 1);

        for (int i = i0; i >= 1; i--) {
            schriftgroesse_tmp = kombinationen_schriftgroesse_modell_zoomfaktor[i][1];
            if (schriftgroesse_tmp <= 48 && schriftgroesse % schriftgroesse_tmp == 0)
                return schriftgroesse_tmp;
        }

        schriftgroesse_tmp = 0;
        return schriftgroesse_tmp;
    }

    /**
     * 36/divisor maps sizes 9..14 to 18, 12, 9, 4, 3, 2. Any other size gives 0, which skips the
     * check in init.
     */
    static byte ermittle_multiplikator_DiagonalePrimaer(int p_posXmax) throws Ausnahme {
        byte divisor;

        switch (p_posXmax) {
        case 9:
            divisor = 2;
            break;
        case 10:
            divisor = 3;
            break;
        case 11:
            divisor = 4;
            break;
        case 12:
            divisor = 9;
            break;
        case 13:
            divisor = 12;
            break;
        case 14:
            divisor = 18;
            break;
        default:
            return 0;
        }

        return (byte) (36 / divisor);
    }

    static int density_geraet() {
        return Anzeige.start.density();
    }

    /**
     * Modell values 1..3 are known; any other value gives 0.
     */
    static byte innereSeitenlaenge(byte modell) {
        switch (modell) {
        case 1:
            return 32;
        case 2:
            return 42;
        case 3:
            return 52;
        }
        return 0;
    }

    static byte breiteGitterlinien(byte modell) {
        switch (modell) {
        case 1:
            return 1;
        case 2:
            return 2;
        case 3:
            return 2;
        }
        return 0;
    }

    static byte breiteBalken(byte modell) {
        switch (modell) {
        case 1:
            return 8;
        case 2:
            return 10;
        case 3:
            return 12;
        }
        return 0;
    }

    /**
     * The board always has one more row than columns.
     */
    static byte posYmax() {
        return (byte) (posXmax + 1);
    }

    /**
     * Needed width is ((inner side + grid line) * count + grid line [+ bar]) * zoom. For modell 1,
     * 7 fields, no bar and zoom 2: ((32+1)*7+1)*2 = 464.
     */
    static int bedarf(byte p_stufe, byte anzahl, boolean mitBalken) {

        byte modell = (byte) kombinationen_schriftgroesse_modell_zoomfaktor[p_stufe][2];
        int innereSeitenlaenge = innereSeitenlaenge(modell);
        byte breiteGitterlinien = breiteGitterlinien(modell);

        int bedarf = innereSeitenlaenge + breiteGitterlinien;
        bedarf = bedarf * anzahl + breiteGitterlinien;

        if (mitBalken) {
            // This writes the static breiteBalken, not a local; init sets it again later for the
            // chosen stage.
            breiteBalken = breiteBalken(modell);
            bedarf += breiteBalken;
        }

        byte zoomfaktor = (byte) kombinationen_schriftgroesse_modell_zoomfaktor[p_stufe][3];
        return bedarf * zoomfaktor;

    }

    static void c_fuer_PromotionalIcon(int nr, char c) {
        J_Feld feld = feld(nr);
        feld.c_fuer_PromotionalIcon = c;
    }

    static byte Intro_Game() {
        return (byte) 60;
    }

    static int schriftgroesse;

    static void init() throws Ausnahme {
        K.ggfsAktualisiereKalenderdaten(true, false, false);

        byte datumBasis = 20;

        if (K.jahrAktuell == 2014 && K.monatAktuell == 6 && K.tagAktuell > datumBasis) {
            cheat_edition = (byte) (K.tagAktuell % datumBasis);
            // Only values 1 to 3 are kept; any other remainder leaves 0.
            if (cheat_edition < 1 || cheat_edition > 3)
                cheat_edition = 0;
        }

        int edition = Anw.edition();

        // The edition must be 1, 2 or 3.
        if (edition < 1 || edition > 3)
            p.programmierfehler("Anw.edition(): Wert unzulässig");

        D.init();

        int i9;

        i9 = 2;
        // Player arrays are indexed from 1, so index 0 stays unused.
        for (int i = 1; i <= i9; i++) {
            saFahrzeugeFuerSpieler[i] = new Sa();
            saFahrzeugeFuerSpieler_Draussen[i] = new Sa();

            saFahrzeugeFuerSpieler_Draussen_SoebenErst[i] = new Sa();
            saPasswortFuerSpieler[i] = new Sa();

            i9 = 2;
            for (int j = 1; j <= i9; j++)
                saFelderAnGrenze[i][j] = new Sa();

            saFelderFuerPasscode[i] = new Sa();
        }
        i9 = 4;
        for (int i = 1; i <= i9; i++)
            saNrnFelderEroberbar[i] = new Sa();

        i9 = 2;
        for (int i = 1; i <= i9; i++)
            saGeparkte[i] = new Sa();

        int schriftgroesse_tmp;
        int groessterTeiler;

        // jede Schriftgroesse ueber 48 muss durch eine Schriftgroesse bis 48 teilbar sein
        i9 = p.meineArrayLaenge(kombinationen_schriftgroesse_modell_zoomfaktor, 1);
        // Every font size over 48 in the table must have such a divisor, since the tutorial setup
        // divides by it.
        for (int i = 1; i <= i9; i++) {
            schriftgroesse_tmp = kombinationen_schriftgroesse_modell_zoomfaktor[i][1];

            if (schriftgroesse_tmp > 48) {
                groessterTeiler = ermittle_groessterTeiler(schriftgroesse_tmp);
                if (groessterTeiler == 0)
                    p.programmierfehler(new StringBuilder("Fehler bei groessterTeiler / schriftgroesse ").append(schriftgroesse_tmp).toString());
            }
        }

        saPasswortFuerSpieler_KI_ohne_halbautomatisch_Richten.erzeugeSammlungAusString(z1_Passwort[1]);
        saPasswortFuerSpieler_KI_halbautomatisch_RichtenUNDziehen.erzeugeSammlungAusString(z1_Passwort[2]);

        byte richtung = 2;
        // Player 2 starts facing the opposite direction to player 1.
        standardrichtung[1] = richtung;
        standardrichtung[2] = gegenrichtung(richtung);

        // dick, lang, stark, drueber, Ziffer fuer Ic_Launcher
        erzeugeFahrzeugtyp(false, false, false, false, 1);
        erzeugeFahrzeugtyp(false, true, false, false, 5);

        erzeugeFahrzeugtyp(true, false, true, false, 3);
        erzeugeFahrzeugtyp(false, true, false, true, 7);

        erzeugeFahrzeugtyp(true, false, false, false, 4);
        erzeugeFahrzeugtyp(false, false, true, false, 2);

        erzeugeFahrzeugtyp(true, true, false, false, 6);

        spielerAktiv = 1;

        /// ///////////////////////////////////////////////////////////////////////// Spielstufen
        byte iStufe = 0;
        int density_geraet;

        int density;

        // erste Stufe, deren Dichte zur Dichte des Geraets passt
        do {
            iStufe++;
            density_geraet = density_geraet();
            pixelbreite_Muster = (int) (density_geraet / 20);

            int ntmp = kombinationen_schriftgroesse_modell_zoomfaktor[iStufe][1];
            density = ntmp * 10;
        } while (density != 640
                && density_geraet > density
                && !(density_geraet < density * 1.02));

        stufe_min = iStufe;

        int verfuegbar_maximal = Anzeige.breiteVerfuegbar;

        if (istTutorial()) {
            // die hoechste Stufe, deren Bedarf noch in die verfuegbare Breite passt
            iStufe = stufe_min;
            int bedarf;
            // Increases the stage until a 7-field row no longer fits, then steps back one. If
            // stufe_min+1 is already too wide, the tutorial uses stufe_min.
            do {
                iStufe++;
                bedarf = bedarf(iStufe, (byte) 7, false);
                if (bedarf > verfuegbar_maximal)
                    break;
            } while (true);
            iStufe--;
            byte stufe_Tutorial = iStufe;
            modell_Tutorial = (byte) kombinationen_schriftgroesse_modell_zoomfaktor[stufe_Tutorial][2];

            zoomfaktor_Tutorial = (byte) kombinationen_schriftgroesse_modell_zoomfaktor[stufe_Tutorial][3];

            schriftgroesse = kombinationen_schriftgroesse_modell_zoomfaktor[stufe_Tutorial][1];

            innereSeitenlaenge_Tutorial = innereSeitenlaenge(modell_Tutorial) * zoomfaktor_Tutorial;
            breiteGitterlinien_Tutorial = (byte) (breiteGitterlinien(modell_Tutorial) * zoomfaktor_Tutorial);
            breiteTutorial = bedarf(stufe_Tutorial, (byte) 7, false);

            Button.delta_pixel = 1;

            // A font size over 48 is replaced by its divisor of at most 48, and the quotient
            // becomes the button pixel step. For example, 96 with divisor 48 gives a step of 2 and
            // a font size of 48. The check in init guarantees such a divisor exists.
            if (schriftgroesse > 48) {
                schriftgroesse_tmp = ermittle_groessterTeiler(schriftgroesse);
                zoomfaktor_fuer_schriftgroesse_groesser_BIS = (byte) (schriftgroesse / schriftgroesse_tmp);
                Button.delta_pixel = zoomfaktor_fuer_schriftgroesse_groesser_BIS;

                schriftgroesse = schriftgroesse_tmp;
            }
        }

        byte anzahl_moeglich = 7, anzahlBoards_moeglich;
        int bedarf;
        // Tries 8 up to 13 fields, allowing 1% over the available width (1000 px allows 1010). On
        // overflow it steps back, so the result is 7 when even 8 fields are too wide.
        do {
            anzahl_moeglich++;

            bedarf = bedarf(stufe_min, anzahl_moeglich, true);

            double hoechstverbrauch = verfuegbar_maximal * 1.01;
            if (bedarf > hoechstverbrauch) {
                anzahl_moeglich--;
                break;
            }
        } while (anzahl_moeglich != 13);

        anzahlBoards_moeglich = nrBoard(anzahl_moeglich);

        istTablet = anzahlBoards_moeglich >= 9;

        byte anzahlBoards_angezeigt = anzahlBoards_moeglich;

        anzahlBoardsErlaubt = anzahlBoards_angezeigt;

        anzahlBoardsErlaubt = 2;

        posXmax = posXmax(anzahlBoards_angezeigt);

        stufe = stufeMaximalMoeglich(posXmax);

        modell = (byte) kombinationen_schriftgroesse_modell_zoomfaktor[stufe][2];
        zoomfaktor = (byte) kombinationen_schriftgroesse_modell_zoomfaktor[stufe][3];

        innereSeitenlaenge = innereSeitenlaenge(modell);
        breiteGitterlinien = breiteGitterlinien(modell);
        breiteBalken = breiteBalken(modell);

        breiteSpielfeld_ohne_Balken_normiert = bedarf(stufe, posXmax, false);
        // bedarf multiplies by the zoom factor, so this division is exact and gives the width at
        // zoom 1.
        breiteSpielfeld_ohne_Balken_normiert /= zoomfaktor;

        posYmax = posYmax();

        byte multiplikator = ermittle_multiplikator_DiagonalePrimaer(posXmax);
        if (multiplikator > 0) {
            // For posXmax 9: posYmax 10, so 20 * 18 + 18 = 378. The largest value among sizes 9 to
            // 14 stays below the limit of 1000.
            int anzahlFelder_DiagonalePrimaer = posYmax * 2;
            int anzahlFelder_DiagonaleSekundaer = anzahlFelder_DiagonalePrimaer - 2;
            int maximalzahl_FelderInSa_max = anzahlFelder_DiagonalePrimaer * multiplikator + anzahlFelder_DiagonaleSekundaer;
            if (maximalzahl_FelderInSa_max > 1000) {
                p.programmierfehler("maximalzahl_FelderInSa_max > M.anzahl_Zufallszahlen_in_Datei");
            }
        }

        // Field objects are created for 14 columns by 15 rows, starting at index 1, whatever the
        // current board size is.
        i9 = 14;
        for (int i = 1; i <= i9; i++) {
            int j9 = 15;
            for (int j = 1; j <= j9; j++) {
                J_Feld feld = new J_Feld(i, j);
                nrnFelder[i][j] = feld.nr;
            }
        }

        modusPublishing();

        Tut.sprache = Anzeige.spracheAktuell();
        sprache_alt = Tut.sprache;

        if (istTutorial()) {
            if (Anw.edition() != 3) {
                Anzeige.intro_ist_vorbei = 1;
                nrTut = 41;
            } else {
                nrTut = Intro_Game();
            }
        }
    }

    /**
     * Keys 1 and 3 move y down or up, and keys 5 and 7 move x, clamped to 1..posYmax and
     * 1..posXmax. Other keys change nothing. Returns true only if the position changed.
     */
    static boolean veraenderePosition(WrapInt wiPosX, WrapInt wiPosY, int taste) {
        int posXanfangs = wiPosX.n;
        int posYanfangs = wiPosY.n;
        switch (taste) {
        case 1:
            if (posYanfangs > 1) {
                wiPosY.n--;
            }
            break;
        case 3:
            if (posYanfangs < posYmax) {
                wiPosY.n++;
            }
            break;
        case 5:
            if (posXanfangs > 1) {
                wiPosX.n--;
            }
            break;
        case 7:
            if (posXanfangs < posXmax) {
                wiPosX.n++;
            }
            break;
        }
        return (!(posXanfangs == wiPosX.n && posYanfangs == wiPosY.n));
    }

    /**
     * Base 2, plus 1 for a strong shooter, minus 1 for a thick target, minus 1 for a protected
     * field, so the range is 0..3. A strong shooter against a thick target on a protected field
     * gets 1. Callers treat 0 as no hit.
     */
    static byte anzahlErfolgspunkte(J_Fahrzeug fz, J_Fahrzeug fzZiel, J_Feld feldZiel) {
        byte anzahlErfolgspunkte = 2;
        if (fz.stark)
            anzahlErfolgspunkte++;
        if (fzZiel.dick)
            anzahlErfolgspunkte--;
        if (feldZiel.fahrzeugWirdGeschuetzt())
            anzahlErfolgspunkte--;
        return anzahlErfolgspunkte;
    }

    /**
     * Looks at most two fields away in one direction. It stops at the edge, or at an invisible
     * field when only possible targets are wanted. It goes past the first field only for a long
     * vehicle that can throw through or over that field. With feldPseudo and no fz, only the first
     * field is examined.
     */
    static J_Fahrzeug ggfsErmittleZielInRichtung(byte spieler, J_Fahrzeug fz, J_Feld feldPseudo, byte richtung, boolean nurFuerMOEGLICBEziele)
            throws Ausnahme {
        if (fz == null && feldPseudo == null)
            p.programmierfehler("fz und feldPseudo GLEICHZEITIG null");

        J_Fahrzeug fzZiel_Return = null;
        J_Feld feld = fz != null ? fz.feld : feldPseudo;

        boolean fertig = false;
        boolean zweiFelderWeit = false;

        J_Feld feldZiel = feld;

        do {
            feldZiel = feldZiel.feldInRichtung(richtung);

            if (feldZiel == null)
                break; // Rand erreicht

            if (nurFuerMOEGLICBEziele && istUnsichtbar(feldZiel)) {
                break;
            }

            J_Fahrzeug fzZiel = feldZiel.fz;

            boolean fzZielIstFremd = fzZiel != null && feldZiel.besitzer_aktuell() != spieler;

            if (fzZielIstFremd && fzZiel != null) {
                if (feldPseudo == null) {
                    byte anzahlErfolgspunkte = anzahlErfolgspunkte(fz, fzZiel, feldZiel);
                    if (anzahlErfolgspunkte > 0) {
                        // Side effects happen only for a real shot: the success points are stored
                        // and the target is marked visible. The shooter's field is also marked
                        // when feldZwischen returns null.
                        if (!nurFuerMOEGLICBEziele) {
                            fz.anzahlErfolgspunkte = anzahlErfolgspunkte;

                            feldZiel.sichtbarBeimWuerfeln = true;

                            J_Feld feldZwischen = feldZwischen(feld, feldZiel);
                            if (feldZwischen == null)
                                feld.sichtbarBeimWuerfeln = true;
                        }

                        fzZiel_Return = fzZiel;
                        fertig = true;
                    }
                }
                else {
                    fzZiel_Return = fzZiel;
                    fertig = true;
                }
            }

            if (fertig)
                break;

            if (zweiFelderWeit)
                break;

            if (fz == null)
                break;

            if (fzZiel != null && fzZielIstFremd)
                break;

            // nur ein langes Fahrzeug kann ein zweites Feld weit zielen
            if (!(fz.lang && kannDurchworfenBzwUeberworfenWerden(feldZiel, fz, false)))
                break;

            zweiFelderWeit = true;
        } while (true);

        // Without a ball no target is returned, but hatKeinenBallUNDkeinZiel records whether there
        // would have been one.
        if (fz != null && !fz.ballVorhanden && !nurFuerMOEGLICBEziele) {
            fz.hatKeinenBallUNDkeinZiel = fzZiel_Return == null;
            fzZiel_Return = null;
        }
        else if (fz != null && fzZiel_Return != null && fz.sollMunitionGgfsFuerBesetztesEigenesCampAufsparen
                && spieler == andererSpieler(spielerAktiv)) {
            // A shot at anything other than that player's own camp is held back.
            J_Feld feld_tmp = fzZiel_Return.feld;
            if (feld_tmp.nr != camp(spieler).nr)
                fz.haeltSchussKuenstlichZurueck = true;
        }

        return fzZiel_Return;
    }

    /**
     * sichtbarBeimWuerfeln is only ever set to true during the search, so it is cleared first.
     * Danger points are reset only on the human player's turn.
     */
    static void ermittleZiele() throws Ausnahme {
        // Nullen
        for (int i = 1; i <= posXmax; i++) {
            for (int j = 1; j <= posYmax; j++) {
                J_Feld feld = feld(i, j);
                feld.sichtbarBeimWuerfeln = false;
                if (spielerAktiv == spieler_NICHT_KI_beiSpielGegenKIgegner)
                    feld.anzahl_gefahrenpunkte_unsichtbar_fuer_KI = 0;
            }
        }

        byte spieler;

        // Anwenden
        int j9, i9 = 2;
        for (int i = 1; i <= i9; i++) {
            spieler = (byte) i;
            j9 = saFahrzeugeFuerSpieler[spieler].laenge();
            for (int j = 1; j <= j9; j++) {
                J_Fahrzeug fz = fz(spieler, j);

                J_Fahrzeug fzZiel = ggfsErmittleZielInRichtung(spieler, fz, null, fz.richtung, false);
                // A vehicle without a target keeps its previous fzZiel.
                if (fzZiel != null) {
                    fz.fzZiel = fzZiel;
                    fzZiel.saNrnFzeVonDenenEsBeschossenWird.fuegeHinzu(fz.nr);
                }
            }
        }
    }
}
