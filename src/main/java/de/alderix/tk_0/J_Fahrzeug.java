/*
 * Models one game vehicle: its attribute flags, its three tank-fill flags, its current and
 * starting field, its facing, and the per-roll shooting state, plus static drawing sizes shared by
 * every vehicle. init_0 zeroes the statics and berechne_modellabhaengige_Variable fills them from
 * Demo_J.modell, so both run before any drawing. Moves go through verschiebe, which keeps feld and
 * feld.fz pointing at each other. halteZustandVorherFest_und_init_saFeldNrnDurchzogen records the
 * start of an action so stelleTankfuellungAnfangsWiederHer_und_rueckabwickleFelderErobert can undo
 * it. zeichneFahrzeug picks colours from phase, cluster and tutorial state, then draws shields,
 * rings, arm, attachments and digits through static helpers that share deltaStark_1/2 and
 * wiDXstark/wiDYstark.
 */
package de.alderix.tk_0;

public final class J_Fahrzeug {

    static Programm p;
    private static final String className = "J_Fahrzeug";

    // ****************
    // * Modellabhaengige Variable
    // ****************

    // Radius
    static byte radiusInnenraum;

    // Arm
    static byte laengeArm_kurz;
    /**
     * Shared by all vehicles; laengeArm picks one of these arm lengths from the lang, stark, dick
     * and drueber flags. laengeArm_lang_dick and laengeArm_lang_drueber are set from the same
     * Demo_J.modell argument.
     */
    static byte laengeArm_kurz_stark;
    static byte laengeArm_lang;
    static byte laengeArm_lang_dick;
    static byte laengeArm_lang_drueber;

    /**
     * Number of parallel lines in an arm, straight or diagonal; breiteArm selects one and
     * zeichneArm_Normal_oder_in_Wunschfeld loops that many times.
     */
    static byte breiteArm_gerade;
    static byte breiteArm_schraeg;

    // waermeschild
    static int hoeheStark_gerade;
    /**
     * Although these are ints, every assignment passes through a (byte) cast, so each holds a
     * value in the range -128..127.
     */
    static int hoeheStark_schraeg;

    static int breiteStark_gerade;
    static int breiteStark_schraeg;

    // Huecker
    static int hoeheHoch_gerade;
    static int hoeheHoch_schraeg;

    static int breiteHoch_gerade;
    static int breiteHoch_schraeg;

    // Tankfuellung
    static int offsetBalkenHorizontal;
    /**
     * Half the thickness of a tank bar: ggfsZeichneInnerenBalken draws 2 * offsetBalkenVertikal
     * rows, each 2 * offsetBalkenHorizontal points long.
     */
    static int offsetBalkenVertikal;

    /**
     * Edge length of the centred square drawn for tankXY; it is derived from offsetBalkenVertikal,
     * so it must be computed after that value.
     */
    static int seitenlaengeTankXY;

    static void berechne_modellabhaengige_Variable() {
        // radiusInnenraum has to be set first, because hoeheHoch_gerade further down is computed
        // from it.
        radiusInnenraum = (byte) Demo_J.modell(7);

        // Arm
        laengeArm_kurz = (byte) Demo_J.modell(4);
        laengeArm_kurz_stark = (byte) Demo_J.modell(5);

        laengeArm_lang = (byte) Demo_J.modell(10);

        laengeArm_lang_dick = (byte) Demo_J
                .modell(8);

        laengeArm_lang_drueber = (byte) Demo_J
                .modell(8);

        breiteArm_gerade = (byte) Demo_J
                .modell(4, true);
        breiteArm_schraeg = (byte) Demo_J
                .modell(5, true);

        // waermeschild
        hoeheStark_gerade = (byte) Demo_J.modell(
                10, true);
        hoeheStark_schraeg = (byte) Demo_J
                .modell(7, true);

        breiteStark_gerade = (byte) Demo_J
                .modell(3);
        breiteStark_schraeg = (byte) Demo_J
                .modell(5);

        // Huecker
        hoeheHoch_gerade = (byte) Demo_J.modell(
                radiusInnenraum * 2 + 4, true);
        // Each result is cast to byte, so any Demo_J.modell value above 127 wraps to a negative
        // number.
        hoeheHoch_schraeg = (byte) Demo_J.modell(13, true);

        breiteHoch_gerade = (byte) Demo_J.modell(3);
        breiteHoch_schraeg = (byte) Demo_J.modell(4);

        // Tankfuellung
        offsetBalkenHorizontal = (byte) Demo_J.modell(7);
        offsetBalkenVertikal = (byte) Demo_J.modell(1);

        // The square is 4 wider than a bar's thickness, so it sticks out 2 on each side. Example:
        // offsetBalkenVertikal 3 gives 2*3+4 = 10.
        seitenlaengeTankXY = 2 * offsetBalkenVertikal + 4;
        // When the model field equals 3, the square grows by 2 more, so the example above becomes
        // 12.
        if (Demo_J.modell == 3) seitenlaengeTankXY += 2;

        return;
    }

    /**
     * Zeroes the shared drawing sizes and replaces the WrapInt and Sa objects with new ones. Every
     * size stays 0 until berechne_modellabhaengige_Variable runs again.
     */
    static void init_0() {

        radiusInnenraum = 0;

        laengeArm_kurz = 0;
        laengeArm_kurz_stark = 0;
        laengeArm_lang = 0;
        laengeArm_lang_dick = 0;

        breiteArm_gerade = 0;
        breiteArm_schraeg = 0;

        hoeheStark_gerade = 0;
        hoeheStark_schraeg = 0;
        breiteStark_gerade = 0;
        breiteStark_schraeg = 0;

        hoeheHoch_gerade = 0;
        hoeheHoch_schraeg = 0;
        breiteHoch_gerade = 0;
        breiteHoch_schraeg = 0;

        offsetBalkenHorizontal = 0;
        offsetBalkenVertikal = 0;

        seitenlaengeTankXY = 0;

        deltaStark_1 = 0;
        deltaStark_2 = 0;

        zifferFuerAnzeige = 0;
        wiDXstark = new WrapInt();
        wiDYstark = new WrapInt();

        saZusatzabstandVorSchraffierlinien = new Sa();

        return;
    }

    /**
     * Return codes of nahe_oder_in_Camp; 0 means neither in nor near the camp.
     */
    final static byte InCamp = 2;
    final static byte NaheAnCamp = 1;

    static final byte anzahlTankfuellungen_schnell_max = 3;

    /**
     * wert adds wertJeAttribut for each counted flag on top of wertFahrzeugAllein.
     */
    static final byte wertFahrzeugAllein = 3;
    static final byte wertJeAttribut = 1;

    static final boolean zeichneKreuz_NEUERart = true;

    // Attribute
    boolean drueber;
    /**
     * The constructor sets schnell to !dick, so a vehicle has exactly one of the two flags.
     */
    boolean lang;
    boolean stark;
    boolean dick;
    boolean schnell;

    // Variable, die sich im Verlauf des Spiels aendern
    boolean tankX;
    /**
     * Tank fills, counted by anzahlTankfuellungen. zeichneTankfuellung draws tankX as a horizontal
     * bar, tankY as a vertical bar and tankXY as a square.
     */
    boolean tankY;
    boolean tankXY;

    /**
     * verschiebe keeps this field and its fz back-reference in step.
     */
    J_Feld feld; // aktuelles Feld

    /**
     * Stays null until halteZustandVorherFest_und_init_saFeldNrnDurchzogen runs.
     * istAufAnfangsposition and the dx/dy...Anfangs helpers dereference it, so that call has to
     * come first.
     */
    J_Feld feldAnfangs;

    J_Feld feldWunsch;

    byte richtungAnfangs;

    /**
     * Snapshot of the tank flags, copied back by
     * stelleTankfuellungAnfangsWiederHer_und_rueckabwickleFelderErobert.
     */
    boolean tankXanfangs, tankYanfangs, tankXYanfangs;
    // Welche Felder wurden von diesem Fahrzeug durchzogen?
    Sa saFeldNrnDurchzogen = new Sa();

    /**
     * Copied from Demo_J.anzahlFahrzeuge when the vehicle is built; istAktiv compares it with
     * Demo_J.nrAktiv().
     */
    int nr; // Eindeutige Nummer des Fahrzeugs

    /**
     * Facing, passed to the Demo_J direction helpers; gegenrichtung turns it by 4 steps.
     */
    byte richtung;

    boolean ballVorhanden;

    boolean istNEUEfuellung;

    Sa sa_MoeglicheUnsichtbar = new Sa();

    /**
     * Cleared on each new roll; when set during phase 3 it makes zeichneFahrzeug draw extra outer
     * rings.
     */
    boolean wirdVonMindestensEinemUNSICHTBARENgegnerBeschossen;
    boolean wurdeBeimLetztenSchiessen_vonMindestensEinemUNSICHTBARENgegnerBeschossen;

    boolean bleibtVorerstStehen;

    boolean ersterZug_KI_wurdeDurchZufallEntschieden_KEINwunschfeld;

    // ****************
    // * Lokales Fahrzeug
    // ****************

    // Bei Bewegen
    boolean wurdeBereitsGezogen_oder_tankIstLeer;

    /**
     * Stored as a byte through setze_machtGeradeUmwegOderVerbindung; readers should go through
     * machtGeradeUmwegOderVerbindung, which can hide the stored value.
     */
    private byte machtGeradeUmwegOderVerbindung_PRIVATE;

    /**
     * Returns 0 while sollRichtungEigenesCampZurueckgehen is set, whatever was stored; otherwise
     * returns the stored value.
     */
    byte machtGeradeUmwegOderVerbindung() {
        if (sollRichtungEigenesCampZurueckgehen) return 0;

        return machtGeradeUmwegOderVerbindung_private();
    }

    byte machtGeradeUmwegOderVerbindung_private() {
        return machtGeradeUmwegOderVerbindung_PRIVATE;
    }

    /**
     * The int is cast to byte, so values outside -128..127 wrap; for example 200 is stored as -56.
     */
    void setze_machtGeradeUmwegOderVerbindung(int m) {

        machtGeradeUmwegOderVerbindung_PRIVATE = (byte) m;
    }

    boolean sollRichtungEigenesCampZurueckgehen;

    boolean sollMunitionGgfsFuerBesetztesEigenesCampAufsparen;

    /**
     * Returns the neighbouring field in p_richtung, or null when it cannot be used. A reachable
     * neighbour, or a missing one (null), is returned as it is. An inaccessible neighbour is only
     * passed over by a lang vehicle, and only if the vehicle is drueber or the neighbour's
     * landschaftstyp is not 2. The field behind it is then returned if it exists and is
     * accessible.
     */
    J_Feld kannGEEIGNETESlandschaftsfeldTreffen(byte p_richtung) {

        J_Feld feld = null;

        // NUR in p_richtung

        J_Feld feldZiel = this.feld.feldInRichtung(p_richtung);

        if ((feldZiel != null) && feldZiel.unzugaenglich()) {

            // The local feld is still null here, so every early return in this block yields null.
            if (!lang) return feld;

            if (!(drueber || (feldZiel.landschaftstyp != 2))) return feld;

            // Also: Hinterfeld als Ersatz nehmen falls vorhanden

            feldZiel = feldZiel.feldInRichtung(richtung);

            // The field behind must exist and must not be inaccessible; otherwise the result is
            // null.
            if (!((feldZiel != null) && !feldZiel.unzugaenglich())) return feld;
        }

        feld = feldZiel;

        return feld;
    }

    /**
     * Marker value for benoetigteWuerfelzahl; wirdNichtECHTbeschossen and the minus sign in
     * zeichneFahrzeug compare against it.
     */
    byte benoetigteWuerfelzahl_wirdNichtECHTbeschossen() {
        return 7;
    }

    boolean wirdNichtECHTbeschossen() {
        return (benoetigteWuerfelzahl == benoetigteWuerfelzahl_wirdNichtECHTbeschossen());
    }

    /**
     * Returns the vehicle one field away in r, or two fields away if the first field is empty and
     * this vehicle is drueber, or lang with a first field that does not block the throw path. A
     * vehicle found there is returned only if its field's besitzer equals spieler. Returns null at
     * the board edge or when nothing matches.
     */
    J_Fahrzeug eigenesFzInDIESERrichtung(byte spieler, byte r) {

        J_Fahrzeug fz_tmp = null;

        J_Feld feld_tmp = this.feld.feldInRichtung(r);

        if (feld_tmp == null) return null;

        fz_tmp = feld_tmp.fz;
        if ((fz_tmp == null) && (drueber || (lang && !feld_tmp.versperrtDieWurfbahn()))) {
            feld_tmp = feld_tmp.feldInRichtung(r);
            if (feld_tmp != null) fz_tmp = feld_tmp.fz;
        }

        if ((fz_tmp != null) && (fz_tmp.feld.besitzer != spieler)) fz_tmp = null;

        return fz_tmp;
    }

    /**
     * Checks whether fire could come from direction r. It returns true for an adjacent enemy
     * facing back along gegenrichtung(r), for an invisible field two steps away, or for an enemy
     * two steps away facing back that is drueber, or lang with an empty first field that does not
     * block the throw path. A friendly vehicle on the adjacent field ends the check with false.
     */
    boolean wirdMoeglicherBeschossenAusRichtung(byte r) {

        boolean z = false;

        byte spieler = this.feld.besitzer;

        J_Feld feld_1 = feld.feldInRichtung(r);
        if (feld_1 == null) return z;

        J_Feld feld_2 = null;

        J_Fahrzeug fz_1 = feld_1.fz;
        if (fz_1 != null) {

            // A friendly neighbour blocks everything behind it. An adjacent enemy that faces
            // elsewhere does not block; the second field is still checked.
            if (fz_1.feld.besitzer == spieler) return z;

            if (fz_1.richtung == Demo_J.gegenrichtung(r)) {

                return true;
            }
        }

        feld_2 = feld_1.feldInRichtung(r);
        if (feld_2 == null) return z;

        // An invisible second field counts as a threat before its occupant is even looked at.
        if (Demo_J.istUnsichtbar(feld_2)) {
            z = true;
            return z;
        }

        J_Fahrzeug fz_2 = feld_2.fz;
        if (fz_2 == null) return z;

        if (fz_2.feld.besitzer == spieler) return z;

        // The lang case also needs the first field to be free (fz_1 == null), so an adjacent enemy
        // facing elsewhere blocks a lang shooter behind it, but not a drueber one.
        if ((fz_2.richtung == Demo_J.gegenrichtung(r)) && (fz_2.drueber
                || (fz_2.lang && !feld_1.versperrtDieWurfbahn() && (fz_1 == null)))) {

            z = true;
            return z;
        }

        return z;
    }

    /**
     * Tests three directions toward the opponent's side: the centre direction and its two
     * neighbours from veraendereRichtung(..., -1) and (..., +1). It stops with true at the first
     * direction where wirdMoeglicherBeschossenAusRichtung reports a threat, and returns false if
     * none does.
     */
    boolean wirdImGegnerischenCampMoeglicherweiseBeschossen() {

        boolean z = true;

        byte spieler = this.feld.besitzer;
        byte andererSpieler = Demo_J.andererSpieler(spieler);

        byte richtung_Mitte = 0;
        // The centre direction is 2 when the other player is 1, and 6 otherwise; for player 1 the
        // directions tested are 2, veraendereRichtung(2,-1) and veraendereRichtung(2,1).
        if (andererSpieler == 1) {
            richtung_Mitte = 2;
        } else {
            richtung_Mitte = 6;
        }

        byte richtung_tmp = 0;

        for (int iModus = 1; iModus <= 3; iModus++) {

            richtung_tmp = 0;

            switch (iModus) {
                case 1: // genau Mitte
                    richtung_tmp = richtung_Mitte;
                break;
                case 2: // diagonal nebendran
                    richtung_tmp = Demo_J.veraendereRichtung(richtung_Mitte, -1);
                break;
                case 3: // diagonal nebendran
                    richtung_tmp = Demo_J.veraendereRichtung(richtung_Mitte, 1);
                break;
            } // switch

            if (wirdMoeglicherBeschossenAusRichtung(richtung_tmp)) {

                return z;
            }
        } // fuer richtung_tmp

        z = false;

        return z;
    }

    /**
     * Compares numbers, not references, so the result depends on nr being unique.
     */
    static boolean istAktiv(J_Fahrzeug fz) throws Ausnahme {
        return (fz.nr == Demo_J.nrAktiv());
    }

    boolean istInMindestensEINEMcluster;

    boolean hatEinEchtesZiel;

    boolean getroffen;
    boolean trefferWarBlindgaenger;
    int anzahlErfolgspunkte;

    // KI: Nur von mir aus als beschossen eingetragene gegnerische Fze

    byte anzahlBeschossen_ist_KI_Var;

    /**
     * Holds the numbers of the vehicles shooting at this one; wirdNOCHbeschossen treats a
     * non-empty collection as pending fire until beschossen_wurdeVerarbeitet is set.
     */
    Sa saNrnFzeVonDenenEsBeschossenWird = new Sa();

    int nrCluster_nicht_immer_EINDEUTIG;

    int anzahlFzeVonDenenEsBeschossenWird;

    boolean wuerfeln_wurdeVerarbeitet;

    /**
     * Needed and rolled number. After setzeAlle_Wuerfeln_Variable_zurueck both are 0, so
     * wuerfelzahl_Genuegt is true until they are set.
     */
    byte benoetigteWuerfelzahl;
    int wuerfelzahl;

    int nrClusterInDemFzBeschossenWird;
    /**
     * Inclusive comparison: needing 5 and rolling 5 counts as enough.
     */
    boolean wuerfelzahl_Genuegt() {
        return (wuerfelzahl >= benoetigteWuerfelzahl);
    }

    /**
     * Cleared on each new roll. weiseECHTESzielZu writes only a local of the same name, not this
     * field.
     */
    J_Fahrzeug fzZiel;

    /**
     * Shooting is still pending while a target is set and the roll has not been processed.
     */
    boolean schiesstNOCH() {
        return ((fzZiel != null) && !wuerfeln_wurdeVerarbeitet);
    }

    boolean beschossen_wurdeVerarbeitet;

    boolean wirdNOCHbeschossen() {
        return ((saNrnFzeVonDenenEsBeschossenWird.laenge() > 0) && !beschossen_wurdeVerarbeitet);
    }

    // Temporaere Variable, die sich im Verlauf einer Aktion veraendern.
    // Werden bei jeder Aktion zurueckgesetzt !

    void setzeAlle_Bewegen_Variable_zurueck() {

        // Called at the start of each movement action so that no vehicle carries a moved or
        // empty-tank state into the next action.
        wurdeBereitsGezogen_oder_tankIstLeer = false;
        bleibtVorerstStehen = false;

        return;
    }

    void setzeAlle_Wuerfeln_Variable_zurueck() throws Ausnahme {

        // Sicherstellen, dass bei jedem Neuwuerfeln das ggfs schon mal
        // gebrauchte Ziel und seine Merkmale auf JEDEN Fall geloescht wird
        // !!!!!!!!!!!!!!!

        fzZiel = null;

        // Everything below belongs to one roll. sollRichtungEigenesCampZurueckgehen,
        // richtungKuenstlichGesetzt_VomGegnerischenCampWeg and
        // anzahlDirektHintereinanderVorgekommen_StufeVerbindung_null are left unchanged here.
        saNrnFzeVonDenenEsBeschossenWird.leere();
        wuerfeln_wurdeVerarbeitet = false;
        beschossen_wurdeVerarbeitet = false;

        istInMindestensEINEMcluster = false;
        istImAktuellenCluster = false;
        anzahlErfolgspunkte = 0;

        wirdVonMindestensEinemUNSICHTBARENgegnerBeschossen = false;

        anzahlFzeVonDenenEsBeschossenWird = 0;
        nrClusterInDemFzBeschossenWird = 0;

        nrCluster_nicht_immer_EINDEUTIG = 0;

        // Benoetigte Wuerfelzahl
        benoetigteWuerfelzahl = 0;
        wuerfelzahl = 0;

        getroffen = false;
        anzahlBeschossen_ist_KI_Var = 0;
        trefferWarBlindgaenger = false;
        hatKeinenBallUNDkeinZiel = false;
        haeltSchussKuenstlichZurueck = false;
        nrCluster_inDemNichtECHTbeschossen = 0;

        return;
    }

    /**
     * Set during the roll phase; zeichneFahrzeug uses it in phase 3 to decide active colouring and
     * arm drawing.
     */
    boolean istImAktuellenCluster;

    /**
     * Records field, tanks and facing at the start of an action. It must run before the move
     * records any crossed field, because it empties saFeldNrnDurchzogen.
     */
    void halteZustandVorherFest_und_init_saFeldNrnDurchzogen() {

        // Position und Aufbau am Anfang der Aktion

        feldAnfangs = feld;
        tankXanfangs = tankX;
        tankYanfangs = tankY;
        tankXYanfangs = tankXY;
        richtungAnfangs = richtung;

        saFeldNrnDurchzogen.leere();

        return;
    }

    /**
     * Adds one fill: tankX if it is empty, otherwise tankY. When both are already set nothing
     * changes, and tankXY is never touched.
     */
    void verteileAufxOdery() {

        // auf x oder y. Dabei: erst x, dann y.

        if (!tankX) {
            tankX = true;
        } else {
            tankY = true;
        }
    }

    /**
     * Counts the three tank flags, so with the flags as set here the result is in 0..3.
     */
    byte anzahlTankfuellungen() {
        return (byte) (M.zahl(tankX) + M.zahl(tankY) + M.zahl(tankXY));
    }

    boolean hatKeinenBallUNDkeinZiel;

    byte anzahlDirektHintereinanderVorgekommen_StufeVerbindung_null;

    boolean haeltSchussKuenstlichZurueck;

    int nrCluster_inDemNichtECHTbeschossen;

    byte richtungKuenstlichGesetzt_VomGegnerischenCampWeg;

    /**
     * Colour codes passed to Anzeige.setzeFarbe; both player-specific passive colours equal
     * farbePassiv.
     */
    static final int farbePassiv = 1;
    static final int farbePassiv_Spieler1 = 1;
    static final int farbePassiv_Spieler2 = 1;

    static final int farbeAktiv = 8;

    /**
     * An arm without a ball on an active vehicle is drawn in the passive colour, so it stands out
     * from an active-coloured hull.
     */
    static final int farbeArm_Aktiv_ohneBall = farbePassiv;
    static final int farbeArm_Aktiv_haeltSchussKuenstlichZurueck = 20;

    // Farbe des aktuellen Clusters

    static final int farbeBedrohungslinien_AktuellesCluster = 8;
    static final int farbeBlindgaenger = 14;

    static final int farbeWuerfelzahl_Genuegt_Ziffer = 1;
    static final int farbeWuerfelzahl_BeimWuerfeln = 3;
    static final int farbeSchild_SpielerAktiv_wennBewegenUndTankLeer = 2;
    static final int farbeWuerfelzahl_Genuegt_Schild = 2;
    static final int farbeSchild_Tankfuellung_beiBeidenSpielernGLEICH = 4;
    static final int farbeSchild_SpielerAktiv = 6;

    /**
     * Derived colours: Wuerfeln_Beschossen is 8 - 2 = 6, and Richten reuses the Blindgaenger value
     * 20.
     */
    static final int farbe_Tutorial_Hervorgehoben_Wuerfeln_Getroffen = farbeBedrohungslinien_AktuellesCluster;
    static final int farbe_Tutorial_Hervorgehoben_Wuerfeln_Beschossen = farbeBedrohungslinien_AktuellesCluster - 2;
    static final int farbe_Tutorial_Hervorgehoben_Wuerfeln_Blindgaenger = 20;
    static final int farbe_Tutorial_Hervorgehoben_Tank_nicht_voll = 2;
    static final int farbe_Tutorial_Hervorgehoben_Richten = farbe_Tutorial_Hervorgehoben_Wuerfeln_Blindgaenger;
    static final int farbe_WuerfelzahlBenoetigt_imAktuellenCluster_undDARINbeschossen = farbeBedrohungslinien_AktuellesCluster;

    // ****************
    // * Zeichnen
    // ****************

    // Alle Variable, die sich im Verlauf des Zeichnens ggfs dynamisch
    // aendern
    // muessen.

    // ****************

    // Zeichnen Innerer Schilder / Balken

    static byte deltaStark_1;
    /**
     * Recomputed in zeichneFahrzeug before every arm drawing as half of laengeArm_kurz_stark and
     * half of hoeheStark_schraeg; zeichneArm_Normal_oder_in_Wunschfeld uses them to place the
     * diagonal heat shield.
     */
    static byte deltaStark_2;

    /**
     * Passes the heat-shield position from zeichneArm_Normal_oder_in_Wunschfeld to
     * zeichneFahrzeug. zeichneFahrzeug sets both to 0 before drawing the arm, so a stale value
     * from another vehicle is never used.
     */
    static WrapInt wiDXstark = new WrapInt();
    static WrapInt wiDYstark = new WrapInt();

    /**
     * Digit shown on the field; zeichneFahrzeug sets it to 0 at the start of each drawing, and the
     * end-of-game tank display only appears while it stays 0.
     */
    static byte zifferFuerAnzeige;

    // Schraffiert

    static Sa saZusatzabstandVorSchraffierlinien = new Sa();

    /**
     * Derives schnell as !dick. nr takes the current Demo_J.anzahlFahrzeuge, so two vehicles built
     * without that count changing get the same number.
     */
    public J_Fahrzeug(boolean p_drueber, boolean p_lang, boolean p_stark, boolean p_dick) {

        drueber = p_drueber;
        lang = p_lang;
        stark = p_stark;
        dick = p_dick;

        schnell = !dick;

        nr = Demo_J.anzahlFahrzeuge;
    }

    /**
     * A dick vehicle ends with two fills (X and Y) and any other vehicle with three, which matches
     * the cap in tanksAnpassen.
     */
    void tanksMaximalFuellen() {

        tankX = true;
        tankY = true;
        tankXY = schnell;
    }

    /**
     * Adds stufeVerbindung to the current fill count, caps it at 2 for dick and 3 otherwise, and
     * re-encodes the count as flags. 1 gives only tankXY, 2 gives tankX and tankY, 3 sets all
     * three, 0 or less clears all. Example: a dick vehicle with 1 fill and stufe 2 reaches 3,
     * which is capped to 2, so X and Y are set and XY is cleared.
     */
    private void tanksAnpassen(byte stufeVerbindung) {

        final byte anzahlTankfuellungenMax;

        byte anzahl = 0;

        anzahl = (byte) (anzahlTankfuellungen() + stufeVerbindung);
        anzahlTankfuellungenMax = (byte) (dick ? 2 : 3);

        if (anzahl > anzahlTankfuellungenMax) anzahl = anzahlTankfuellungenMax;

        tankX = (anzahl >= 2);
        tankY = (anzahl >= 2);
        // A single fill is always shown as the square, not as a bar.
        tankXY = ((anzahl == 1) || (anzahl == 3));

        return;
    }

    void tanksAuffuellen(byte stufeVerbindung) {

        tanksAnpassen(stufeVerbindung);

        return;
    }

    void ggfsBallErsetzen() {

        ballVorhanden = true;
        return;
    }

    /**
     * Moves the vehicle and keeps the field's fz back-reference in step; feldNeu null takes it off
     * the board. During the starting setup (bei_ermittleAnfangsaufstellung) the old field keeps
     * its fz reference. Afterwards the vehicle is dropped from Demo_J's next-vehicle set and may
     * be queued as the next one to activate.
     */
    void verschiebe(J_Feld feldNeu, boolean bei_ermittleAnfangsaufstellung) throws Ausnahme {

        if ((this.feld != null) && !bei_ermittleAnfangsaufstellung) this.feld.fz = null;

        this.feld = feldNeu;

        if (this.feld != null) this.feld.fz = this;

        // The removal is skipped while vehicles are still being created and while
        // Demo_J.nachruecken_Nicht_KI_istImGangSONDER is set.
        if (!Demo_J.nachruecken_Nicht_KI_istImGangSONDER && Demo_J.fahrzeugeWurdenErzeugtUndGesetzt)
            Demo_J.fallsVorhandenEntferneFzAusSaFzeNaechste(this);

        // Nur wenn NICHT Computer Aktivierter der Spieler ist

        if (!Demo_J.fahrzeugeWurdenErzeugtUndGesetzt || (Demo_J.spielerAktiv == Demo_J.spieler_KI_beiSpielGegenKIgegner)) return;

        // Reached only after all vehicles exist and only when the active player is not the
        // computer player of a game against the computer.
        Demo_J.ggfsMerkeNAECHSTESfahrzeugZurAktivierungVor(this);

        return;
    }

    void verschiebe(J_Feld feldNeu) throws Ausnahme {
        verschiebe(feldNeu, false);
    }

    /**
     * verschiebe must come first so the board links are set. The facing is then aimed at the camp
     * of the opponent of the field's current owner. Stufe 3 fills the tanks to the cap from any
     * count: 2 for dick, 3 otherwise.
     */
    void inAnfangszustand(J_Feld feld) throws Ausnahme {

        // Feld setzen, Tanks vollfuellen, Ball wiederherstellen,
        // Richtung...

        verschiebe(feld);
        richtung = feld.richtungNachFeld(Demo_J.camp(Demo_J.andererSpieler(feld.besitzer_aktuell())));

        tanksAuffuellen((byte) 3);
        ggfsBallErsetzen();

        return;
    }

    /**
     * Computes wertFahrzeugAllein plus wertJeAttribut times the sum of M.wert over the five flags.
     * A result above 9 is reported through p.programmierfehler but is still returned.
     */
    int wert() throws Ausnahme {

        int anzahl = 0;
        int wertFahrzeug = 0;

        anzahl += M.wert(drueber);
        anzahl += M.wert(dick);
        anzahl += M.wert(lang);
        anzahl += M.wert(stark);
        anzahl += M.wert(schnell);

        wertFahrzeug = wertFahrzeugAllein + anzahl * wertJeAttribut;

        if (wertFahrzeug > 9) {

            p.programmierfehler("wertFahrzeug zu groß");
        }

        return wertFahrzeug;
    }

    boolean darfInCamp() {
        return Demo_J.camp().istZugaenglich(this);
    }

    /**
     * Returns InCamp when the vehicle stands exactly on its opponent's camp (dxGegner and dyGegner
     * both 0). Otherwise it returns NaheAnCamp when it is within the Demo_J.deltaBereiche distance
     * of spieler's camp, and 0 if neither applies. The spieler argument only affects the near
     * test.
     */
    byte nahe_oder_in_Camp(byte spieler) {

        byte z = 0; // Default: nicht bei Camp

        J_Feld feld_tmp;
        int dx, dy;

        dx = dxGegner();
        dy = dyGegner();

        // Ist es das Camp?
        if ((dx == 0) && (dy == 0)) {
            z = InCamp;
            return z;
        }

        // Entfernungen, die als nahe betrachtet werden
        byte ntmp = Demo_J.deltaBereiche(Demo_J.nrBoard_g, (byte) 1);

        // Example: for a vehicle two fields from spieler's camp, the result is NaheAnCamp only if
        // Demo_J.naheAnFeld accepts that distance for ntmp.
        feld_tmp = Demo_J.camp(spieler);
        if (Demo_J.naheAnFeld(feld_tmp, ntmp, this.feld)) z = NaheAnCamp;

        return z;
    }

    /**
     * Ranks a possible target. It gives 999 on the target's own opponent camp, 99 on the camp of
     * the active player's opponent, and otherwise a weighted sum. Far from any camp, darfInCamp is
     * weighted 2 and the hits already aimed at it count twice. Near a camp, darfInCamp is weighted
     * 4 and the hits count once. Example: one registered hit costs 2 points far away and 1 point
     * near.
     */
    int prioritaet_MoeglichesZiel() {

        int prioritaet;

        if (nahe_oder_in_Camp(Demo_J.spielerAktiv) == InCamp) {
            prioritaet = 999;
        } else {
            J_Feld camp_Gegner = Demo_J.camp(Demo_J.andererSpieler());

            if ((feld.posX == camp_Gegner.posX) && (feld.posY == camp_Gegner.posY)) {
                prioritaet = 99;
            } else {
                int wertBeschossen = anzahlBeschossen_ist_KI_Var;
                int multiplikator_darfInCamp = 2;

                if (nahe_oder_in_Camp(Demo_J.spielerAktiv) == 0) {
                    wertBeschossen += anzahlBeschossen_ist_KI_Var;
                } else {
                    multiplikator_darfInCamp *= 2;
                }

                prioritaet = M.wert(darfInCamp()) * multiplikator_darfInCamp + M.wert(drueber) + M.wert(lang)
                        + M.wert(stark) * 2 - M.wert(dick) - M.wert(feld.fahrzeugWirdGeschuetzt()) - wertBeschossen;
            }
        }

        return prioritaet;
    }

    /**
     * Turns this vehicle to richtung, counts one more shooter on the target, and removes the
     * target's number from Demo_J's shared list of other possible targets. The local fzZiel
     * shadows the field, so this.fzZiel is not set here. The result is always true.
     */
    boolean weiseECHTESzielZu(byte richtung, int nrFz_MoeglichesZiel) throws Ausnahme {

        this.richtung = richtung;

        J_Fahrzeug fzZiel = Demo_J.fz(nrFz_MoeglichesZiel);
        J_Feld feld = fzZiel.feld;

        fzZiel.anzahlBeschossen_ist_KI_Var++;

        Sa sa = Demo_J.saNrnMoeglicheANDEREziele_fuer_fzErstesDasMEHRalsEinenGegnerBeschiessenKann;
        Sa.ggfsEntferneWertAusSammlung(fzZiel.nr, sa);

        return true;
    }

    /**
     * Compares coordinates, not field identity, and requires feldAnfangs to be set.
     */
    boolean istAufAnfangsposition() {
        return ((this.feld.posX == feldAnfangs.posX) && (this.feld.posY == feldAnfangs.posY));
    }

    byte anzahlTankfuellungen_Anfangs() {

        byte anzahl = 0;

        anzahl = (byte) (M.zahl(tankXanfangs) + M.zahl(tankYanfangs) + M.zahl(tankXYanfangs));

        return anzahl;
    }

    /**
     * Builds the display name. A drueber vehicle gets the fixed label. Otherwise the prefix
     * depends on dick, followed by LONG if lang, else STRONG if stark, else SHORT, then the
     * suffix. Example: a dick, stark, non-lang vehicle gives "THICK-STRONGIE".
     */
    String name() {

        String z;

        if (drueber) {
            return ("OVRIE");
        }

        z = (dick) ? "THICK" : "LIGHT";
        z += "-";

        String stmp = "";

        stmp = "SHORT";
        if (lang) {
            stmp = "LONG";
        } else if (stark) stmp = "STRONG";

        z += stmp;
        z += "IE";

        return z;
    }

    /**
     * Undoes an action: the tank flags return to the snapshot and each crossed field loses one
     * conquest count and is queued for repaint. Emptying the collection afterwards means a second
     * call only resets the tanks. A field number listed twice is decremented twice.
     */
    void stelleTankfuellungAnfangsWiederHer_und_rueckabwickleFelderErobert() throws Ausnahme {

        int nr = 0;

        tankX = tankXanfangs;
        tankY = tankYanfangs;
        tankXY = tankXYanfangs;

        // Felder, die ich grade durchzogen habe, werden wieder
        // zurueckgenommen

        for (int i = 1, iMax = saFeldNrnDurchzogen.laenge(); i <= iMax; i++) {

            nr = saFeldNrnDurchzogen.wertAn(i);

            J_Feld feld = Demo_J.feld(nr);

            feld.aendereAnzahlErobert((byte) (-1));

            Demo_J.fuegeFeldZuRepaintHinzu(feld, 0);

        }

        saFeldNrnDurchzogen.leere();

        return;
    }

    /**
     * True for drueber vehicles and for lang vehicles that are not stark.
     */
    boolean istJaeger() {
        return (drueber || (lang && !stark));
    }

    boolean klein() {
        return (!dick && !drueber);
    }

    /**
     * Turning by 4 steps gives the opposite facing.
     */
    byte gegenrichtung() {
        return (Demo_J.veraendereRichtung(richtung, 4));
    }

    /**
     * Shifts the drawing centre backwards, against the facing, by deltaMitte units per axis step
     * of the opposite direction.
     */
    int offsetX() {
        return deltaMitte(richtung) * Demo_J.deltaXinRichtung(gegenrichtung());
    }

    int offsetY() {
        return deltaMitte(richtung) * Demo_J.deltaYinRichtung(gegenrichtung());
    }

    int dxAbsAnfangs(J_Feld feldNeu) {
        return Demo_J.dPosXabs(feldAnfangs, feldNeu);
    }

    /**
     * Computes the same value as dxAbsAnfangs.
     */
    int dx_zuAnfangs_Abs(J_Feld feldNeu) {
        return Demo_J.dPosXabs(feldAnfangs, feldNeu);
    }

    int dy_zuAnfangs_Abs(J_Feld feldNeu) {
        return Demo_J.dPosYabs(feldAnfangs, feldNeu);
    }

    byte gegner() {
        byte besitzer_aktuell = feld.besitzer_aktuell();
        return Demo_J.andererSpieler(besitzer_aktuell);
    }

    /**
     * Signed distance to the opponent's camp; dxGegner and dyGegner both 0 means the vehicle is on
     * it.
     */
    int dxGegner() {
        byte gegner = gegner();
        return Demo_J.posX_Camp[gegner] - feld.posX;
    }

    int dyGegner() {
        byte gegner = gegner();
        return Demo_J.posY_Camp[gegner] - feld.posY;
    }

    /**
     * The result depends only on the flags, not on schraeg. Not lang gives kurz or kurz_stark.
     * Lang gives lang_dick when dick, otherwise lang_drueber when drueber, otherwise lang.
     */
    byte laengeArm(boolean schraeg) {
        return !lang ? (!stark ? laengeArm_kurz : laengeArm_kurz_stark)
                : (!dick ? (!drueber ? laengeArm_lang : laengeArm_lang_drueber) : laengeArm_lang_dick);
    }

    /**
     * Starts at half the arm length and then applies model- and flag-specific corrections, with
     * separate branches for straight and diagonal facings. A final dick-and-stark correction
     * applies to both. Example: a straight, stark, non-dick, non-lang vehicle in model 1 with arm
     * length 10 gives 5 + 1 = 6.
     */
    byte deltaMitte(byte richtung) {

        boolean rIstSchraeg = Demo_J.richtungIstSchraeg(richtung);
        byte delta = 0;

        // Integer division truncates, so an arm length of 9 gives 4.
        delta = (byte) (laengeArm(rIstSchraeg) / 2);

        // Modifikationen

        if (drueber) {

            int nr = this.nr;
            int h1 = feld.posX;
            int h2 = feld.posY;
            delta -= (Demo_J.modell != 3) ? 2 : 1;

        }

        // For a dick and stark vehicle in a model above 1, this straight branch adds 1 and removes
        // it again, and the final check after the else removes 1 more, for a net of -1.
        if (!(rIstSchraeg)) {

            if (!dick && stark && (Demo_J.modell == 1)) {
                delta++;
            }

            if (dick && stark) {
                delta++;
                if (Demo_J.modell > 1) delta--;
            }

            if ((Demo_J.modell > 1) && lang) {
                delta -= (Demo_J.modell == 2) ? 1 : 2;
            }

        } else {if (!stark) {
            delta -= (Demo_J.modell != 3) ? 1 : 0;
        }

        if (dick && lang) {
            delta--;
        }

        if (Demo_J.modell == 2) {

            if (stark && !dick) {
                delta--;
            }

            if (lang && !drueber) {
                delta--;
            }
        }

        // In model 3 a lang and stark vehicle loses 5 here, and a vehicle that is neither loses 2.
        if (Demo_J.modell == 3) {
            if (lang) delta -= 3;
            if (stark) delta -= 2;
            if (!stark && !lang) delta -= 2;
        }

        if (Demo_J.modell != 1) {if (drueber) delta--;
        }

        } if (dick && stark) {if (Demo_J.modell > 1)

        delta--; }

        return (delta);
    }

    static int breiteArm(boolean schraeg) {
        return (!schraeg ? breiteArm_gerade : breiteArm_schraeg);
    }

    /**
     * dx and dy are taken relative to Demo_J's centre point for directed lines, not to the field
     * corner.
     */
    static void fuelleRechteck_Mitte(int dx, int dy, int breite, int hoehe) {

        int verschiebe_x = Demo_J.xMitte_fuergerichteteLinie + dx;
        int verschiebe_y = Demo_J.yMitte_fuergerichteteLinie + dy;

        Demo_J.fuelleRechteck_ggfsMitZoom(verschiebe_x, verschiebe_y, breite, hoehe);

        return;
    }

    /**
     * Fills a square centred on the vehicle. For tanks it uses seitenlaengeTankXY and stops there.
     * Otherwise it uses (radiusInnenraum - Demo_J.modell(2)) * 2 and adds three stepped lines
     * toward each of directions 1, 3, 5 and 7. Example: with radius 10 and modell(2) giving 2, the
     * square is 16 wide starting at -8, and the lines are 18, 16 and 14 long.
     */
    static void ggfsZeichneInnereSchilder(int farbe, boolean fuerTanks) {

        Anzeige.setzeFarbe(farbe);

        int dx, dy;
        int breite, hoehe;

        final byte ntmp_2;

        ntmp_2 = (byte) (Demo_J.modell(2));

        breite = !fuerTanks ? (radiusInnenraum - ntmp_2) * 2 : seitenlaengeTankXY;
        hoehe = breite;

        dx = -breite / 2;
        dy = dx;

        fuelleRechteck_Mitte(dx, dy, breite, hoehe);

        if (fuerTanks) return;

        byte iRichtung = 0;

        byte zaehlerPfeiltyp = 0;
        int offset = 0;
        int breiteMin = 0;

        int breite_1 = 0;
        int breite_2 = 0;

        breiteMin = breite + 2;

        breite_1 = breiteMin - 2;
        breite_2 = breite_1 - 2;

        dx = radiusInnenraum - ntmp_2;

        // Ziemlich nah aussen

        dy = -Demo_J.modell(5) - 1;

        for (zaehlerPfeiltyp = 1; zaehlerPfeiltyp <= 4; zaehlerPfeiltyp++) {

            // zaehlerPfeiltyp 1..4 maps to iRichtung 1, 3, 5, 7.
            iRichtung = (byte) ((zaehlerPfeiltyp - 1) * 2 + 1);

            offset = 0;

            Demo_J.zeichneGerichteteLinie(dx + offset, dy + offset, (byte) 3, breiteMin, iRichtung, false);

            // Each following line starts one step further inward on both axes and is 2 points
            // shorter, which gives the stepped shape.
            offset = 1;
            Demo_J.zeichneGerichteteLinie(dx + offset, dy + offset, (byte) 3, breite_1, iRichtung, false);

            offset = 2;
            Demo_J.zeichneGerichteteLinie(dx + offset, dy + offset, (byte) 3, breite_2, iRichtung, false);
        }

        return;
    }

    /**
     * Draws 2*offsetBalkenVertikal rows starting at -offsetBalkenVertikal, each
     * 2*offsetBalkenHorizontal points long, in direction 1 for the horizontal bar or 3 for the
     * vertical one. Example: offsets 7 and 1 give 2 rows of 14 points starting at (-7,-1). Only
     * static state is used.
     */
    void ggfsZeichneInnerenBalken(boolean vertikal, int farbe) {

        // Tank

        Anzeige.setzeFarbe(farbe);

        int dx = 0, dy = 0;

        dx = -offsetBalkenHorizontal;
        dy = -offsetBalkenVertikal;

        byte iRichtung = (byte) (!vertikal ? 1 : 3);

        for (int j = 1, jMax = 2 * offsetBalkenVertikal; j <= jMax; j++) {
            Demo_J.zeichneGerichteteLinie(dx, dy + (j - 1), (byte) 1, 2 * offsetBalkenHorizontal, iRichtung, false);
        }

        return;
    }

    /**
     * A diagonal direction r is drawn with r - 1; straight directions pass through unchanged.
     */
    byte richtungZeichne(byte richtung) {

        // Bei "Schraeg" muss der Arm schraeg sein

        return (Demo_J.richtungIstSchraeg(richtung) ? (byte) (richtung - 1) : richtung);
    }

    /**
     * Draws breiteArm(schraeg) parallel lines of anzahlPunkte points. A straight arm moves each
     * next line down one row, and a diagonal one alternates dx-- and dy++ so the steps stay
     * closed. For the vehicle itself (no Wunschfeld vehicle) it records the heat-shield position
     * after the first line. breiteArm has to be at least 1 for the != loop test to end.
     */
    static void zeichneArm_Normal_oder_in_Wunschfeld(boolean schraeg, int dx, int dy, byte anzahlPunkte,
            J_Fahrzeug fz_fallsFuerWunschfeld, boolean falls_fz_null_dann_dick, byte richtungZeichne,
            boolean zeichneBisDirektVorGitterlinie) {

        boolean dick =
                (fz_fallsFuerWunschfeld != null) ? fz_fallsFuerWunschfeld.dick : falls_fz_null_dann_dick;

        byte richtungLinie = 0;

        final int anzahlLinienMax;
        int i = 0;

        anzahlLinienMax = breiteArm(schraeg);

        for (i = 0; i != anzahlLinienMax; ) {

            i++;

            richtungLinie = (byte) (!schraeg ? 1 : 2);

            Demo_J.zeichneGerichteteLinie(dx, dy, richtungLinie, anzahlPunkte, richtungZeichne,
                    zeichneBisDirektVorGitterlinie);

            if (!schraeg) {
                dy++;
            } else {

                if (i % 2 == 1) {
                    dx--;
                } else {
                    dy++;
                }
            }

            // Nach der ersten Linie: Position fuer das Waermeschild merken
            if (!(i == 1) || (fz_fallsFuerWunschfeld != null)) continue;

            // Diagonal case. Example: deltaStark_1 3, deltaStark_2 2, and after the first line dx
            // 9 and dy 5 give X = 3+9+2 = 14 and Y = 3+5-2+4 = 10, plus 1 and 2 more in model 3.
            if (!(!schraeg)) {
                wiDXstark.n = deltaStark_1 + dx + deltaStark_2;
                wiDYstark.n = deltaStark_1 + dy - deltaStark_2;
                wiDYstark.n += 4;

                if (Demo_J.modell == 3) {
                    wiDXstark.n++;
                    wiDYstark.n += 2;
                }

                continue;
            }

            // Straight case: only the vertical start is set, centring the shield on the arm;
            // zeichneFahrzeug computes the horizontal start itself.
            wiDYstark.n = -hoeheStark_gerade / 2;
        }

        return;
    }

    /**
     * Draws four lines from the centre, in directions 1, 3, 5 and 7. Each is offsetMittelpunkt
     * long minus (largest absolute model offset - 1), and one point shorter again for a straight
     * facing. Example: offsetMittelpunkt 20 and offsets 3 and -4 give 20 - 3 - 1 = 16 points when
     * straight.
     */
    void zeichneKreuz(int farbe) {

        byte richtung = 0;

        final byte iRichtungAnzMax;

        boolean rIstSchraeg = Demo_J.richtungIstSchraeg(this.richtung);

        byte innereSeitenlaenge = Demo_J.innereSeitenlaenge;

        int anzahlPunkte = 0;

        int deltaMinus = 0;

        int xAktuellerPunkt = 0;
        int yAktuellerPunkt = 0;

        Anzeige.setzeFarbe(farbe);

        iRichtungAnzMax = 8;

        anzahlPunkte = Demo_J.offsetMittelpunkt;

        deltaMinus = M.max(M.abs(Demo_J.offsetX_fuergerichteteLinie_Modell),
                M.abs(Demo_J.offsetY_fuergerichteteLinie_Modell));

        deltaMinus--;

        if (!rIstSchraeg) deltaMinus++;

        anzahlPunkte -= deltaMinus;

        for (richtung = 1; richtung <= iRichtungAnzMax; richtung += 2) {

            xAktuellerPunkt = 0;
            yAktuellerPunkt = 0;

            if (!rIstSchraeg) {
                Demo_J.zeichneGerichteteLinie(xAktuellerPunkt, yAktuellerPunkt, (byte) 2, anzahlPunkte,
                        richtungZeichne(richtung), false);
            } else {
                xAktuellerPunkt = 0;
                Demo_J.zeichneGerichteteLinie(xAktuellerPunkt, yAktuellerPunkt, (byte) 3, anzahlPunkte, richtung, false);
            }
        }

        return;
    }

    /**
     * Spreads anzahl hatch lines evenly over the inner side. The space left after the lines
     * themselves is split into anzahl+1 gaps, and the remainder goes one unit per gap into
     * positions 1..remainder, filled alternately from the left and right ends. Example: side 10,
     * straight, 3 lines: 7 free, 4 gaps of 1, remainder 3, so lines fall at xAbstand 3, 6 and 9.
     */
    void ggfsZeichneSchraffierteLinien(int anzahl, int farbe) throws Ausnahme {

        // Zero lines returns before the shared spacing list is touched.
        if (!(anzahl != 0)) return;

        boolean rIstSchraeg = Demo_J.richtungIstSchraeg(this.richtung);

        int innereSeitenlaenge_lokal = Demo_J.innereSeitenlaenge;

        saZusatzabstandVorSchraffierlinien.leere();

        int anzahlAbstaende = 0;

        int abstandVerfuegbarGesamt = 0;

        int mindestabstandVorLinie = 0;

        int restabstand = 0;

        boolean toggleLinksRechts = false;

        int iLinks = 0, iRechts = 0;

        int i1 = 0, i2 = 0;
        byte iRichtung = 0;

        int dx = 0, dy = 0;
        int anzahlPunkte = 0;

        int xAbstand = 0;
        int korrekturXY = 0;

        // Anzahl Linien ungleich Anzahl verfuegbarer Abstaende!

        abstandVerfuegbarGesamt = innereSeitenlaenge_lokal;

        // A diagonal facing has 2 * side + 1 units to spread over.
        if (rIstSchraeg) abstandVerfuegbarGesamt += innereSeitenlaenge_lokal + 1;

        abstandVerfuegbarGesamt -= anzahl;

        anzahlAbstaende = anzahl + 1;

        mindestabstandVorLinie = abstandVerfuegbarGesamt / anzahlAbstaende;
        restabstand = abstandVerfuegbarGesamt % anzahlAbstaende;

        if (restabstand > 0) {

            toggleLinksRechts = false;

            iLinks = 1;
            iRechts = restabstand;

            // The left index climbs from 1 and the right index falls from restabstand, so together
            // they store 1 at each position from 1 to restabstand exactly once.
            for (int i = 1, iMax = restabstand; i <= iMax; i++) {

                if (!toggleLinksRechts) {

                    saZusatzabstandVorSchraffierlinien.setzeAnStelle(iLinks, 1, true);

                    iLinks++;

                } else {
                    saZusatzabstandVorSchraffierlinien.setzeAnStelle(iRechts, 1, true);

                    iRechts--;
                }

                if (toggleLinksRechts) {
                    toggleLinksRechts = false;
                } else {
                    toggleLinksRechts = true;
                }
            }
        }

        // Erstmal Abstand vor erster Linie

        i1 = J_Feld.x0(this.feld.posX) + 1;
        i2 = J_Feld.x0(this.feld.posY) + 1;

        xAbstand = 1;

        iRichtung = 0;

        Anzeige.setzeFarbe(farbe);

        // Shifts the drawing centre for the hatch lines; the matching false call after the loop
        // restores it.
        Demo_J.veraendere_xyMitte_um_offsetXY_fuergerichteteLinie(true);

        for (int i = 1; i <= anzahl; i++) {

            xAbstand += saZusatzabstandVorSchraffierlinien.wertAn(i) + mindestabstandVorLinie;
            korrekturXY = Demo_J.offsetMittelpunkt + 1;

            iRichtung = richtung;

            // Directions above 4 are folded back by 4, so opposite facings hatch the same way; for
            // example 6 becomes 2.
            if (richtung <= 4) {

            } else {
                iRichtung -= 4;
            }

            iRichtung = richtungZeichne(iRichtung);

            if (!rIstSchraeg) {

                dx = xAbstand;
                dy = 1;

                anzahlPunkte = innereSeitenlaenge_lokal;

            } else { // Schraeg

                // Past the inner side length, a diagonal line starts on the right column lower
                // down and gets shorter. Example: side 10 and xAbstand 13 give dx 10, dy 3 and 10
                // - 3 + 2 = 9 points.
                if (!(xAbstand <= innereSeitenlaenge_lokal)) {

                    dx = innereSeitenlaenge_lokal;

                    dy = xAbstand - innereSeitenlaenge_lokal;

                    anzahlPunkte = innereSeitenlaenge_lokal - (dy) + 2;

                } else {

                    dx = xAbstand - 1;
                    dy = 1;

                    anzahlPunkte = dx;
                }
            }

            // Converts from corner-based to centre-based coordinates by offsetMittelpunkt + 1.
            dx += -korrekturXY;
            dy += -korrekturXY;

            if (!rIstSchraeg) {

                Demo_J.zeichneGerichteteLinie(dx, dy, (byte) 3, anzahlPunkte, iRichtung, false);

            } else {
                Demo_J.zeichneGerichteteLinie(dx, dy, (byte) 4, anzahlPunkte, iRichtung, false);

            } // if (!rIstSchraeg)

            // Steps over the width of the line just drawn, because the available space was reduced
            // by anzahl.
            xAbstand++;

        } // for i

        Demo_J.veraendere_xyMitte_um_offsetXY_fuergerichteteLinie(false);

        return;
    }

    /**
     * Draws ring number nrHuelle, one point further out per ring. For each of directions 1, 3, 5
     * and 7 it draws a straight run of Demo_J.modell(4) points, then a diagonal run. Each point is
     * mirrored by swapping dx and dy. The colour changes only when ggfsFarbe is positive; 0 keeps
     * the current one.
     */
    void zeichneHuelle(int nrHuelle, int ggfsFarbe) {

        int dx = 0, dy = 0;

        byte laengeLinie = 0;
        int laengeLinieSchraeg = 0;

        byte iRichtung = 0;

        // Strahlenkranz bilden

        if (ggfsFarbe > 0) {

            Anzeige.setzeFarbe(ggfsFarbe);
        }

        laengeLinie = (byte) Demo_J.modell(4);

        for (iRichtung = 1; iRichtung <= 8; iRichtung += 2) {

            dx = radiusInnenraum + (nrHuelle - 1);
            dy = 0;

            for (int i2 = 1, i2Max = laengeLinie; i2 <= i2Max; i2++) {

                Demo_J.zeichneGerichtetenPunkt(dx, dy, iRichtung);
                Demo_J.zeichneGerichtetenPunkt(dy, dx, iRichtung);

                dy++;
            }

            // Schraeg

            dx--;

            // Ring 5, for example, gets a diagonal run of (4/2)+2 = 4 points plus
            // Demo_J.increment_modell().
            laengeLinieSchraeg = (((nrHuelle - 1) / 2) + 2) + Demo_J.increment_modell();

            for (int i1 = 1, i1Max = laengeLinieSchraeg; i1 <= i1Max; i1++) {
                Demo_J.zeichneGerichtetenPunkt(dx, dy, iRichtung);
                Demo_J.zeichneGerichtetenPunkt(dy, dx, iRichtung);

                dx--;
                dy++;
            }
        }

        return;
    }

    /**
     * dick vehicles use Demo_J.modell(5) rings, all others Demo_J.modell(3).
     */
    int anzahlHuellenMax() {
        return Demo_J.modell(!dick ? 3 : 5);
    }

    void zeichneTankfuellung() {

        // Tank fills use one colour for both players.
        int farbe = farbeSchild_Tankfuellung_beiBeidenSpielernGLEICH;

        if (tankX) ggfsZeichneInnerenBalken(false, farbe);
        if (tankY) ggfsZeichneInnerenBalken(true, farbe);
        if (tankXY) ggfsZeichneInnereSchilder(farbe, true);

        return;
    }

    /**
     * Shows tanks only on the active player's vehicles, and not once the extended game end is
     * reached.
     */
    void ggfs_ZeichneTankfuellung(int besitzer) {

        if (Demo_J.endeSpiel_ERWEITERT() || (besitzer != Demo_J.spielerAktiv)) return;

        zeichneTankfuellung();
    }

    /**
     * Draws breite_schraeg diagonal lines. After each odd line it moves one step left and shortens
     * the next line by one; after each even line it moves up one step and restores the full
     * height. Example: width 3 gives lines at (x,y) with height h, (x-1,y) with h-1, and (x-1,y-1)
     * with h. The break only fires at i == breite_schraeg, so the width has to be at least 1.
     */
    static void zeichneRechteck_schraeg(int x, int y, byte richtungLinie, int hoehe_schraeg,
            byte richtungZeichne, int breite_schraeg) {

        int anzahlPunkte = 0;
        int i = 0;

        anzahlPunkte = hoehe_schraeg;

        boolean toggle = false;

        for (i = 1; true; i++) {

            Demo_J.zeichneGerichteteLinie(x, y, richtungLinie, anzahlPunkte, richtungZeichne, false);
            if (i == breite_schraeg) break;

            if (!toggle) {
                x--;
                anzahlPunkte = hoehe_schraeg - 1;
            } else {
                y--;
                anzahlPunkte = hoehe_schraeg;
            }

            if (toggle) {
                toggle = false;
            } else {
                toggle = true;
            }
        }

        return;
    }

    static void zeichne_zeichenFuerAnzeige(J_Feld feld, byte z, int farbe) throws Ausnahme {

        feld.zeichneZeichen_eigendefiniert(z, farbe, (byte) 0, false);

        return;
    }

    /**
     * Draws the whole vehicle in layers: inner shield, extra rings for unseen attackers, hull
     * rings, arm with heat shield or top plate, launcher digit, roll digit or minus, hit or dud
     * shield, and end-of-game tanks. Colours are decided first from phase, activity, cluster,
     * tutorial page and end state. Because later layers draw over earlier ones, this order
     * matters.
     */
    void zeichneFahrzeug() throws Ausnahme {

        // eBook-Variante: beim Wuerfeln nur Fahrzeuge des gewaehlten Clusters
        if ((Demo_J.phase == 3) && (Demo_J.variante_eBook() > 0)
                && (Demo_J.variante_eBook() != nrCluster_nicht_immer_EINDEUTIG)) return;

        int farbe;

        final byte innereSeitenlaenge = Demo_J.innereSeitenlaenge;

        final boolean rIstSchraeg = Demo_J.richtungIstSchraeg(richtung);

        byte laengeArm = 0;
        byte richtungZeichne = 0;

        byte nr_attribute_BesFig = 0;

        boolean drueber, dick;

        int farbeHuelle = farbePassiv;

        // **********
        // * Fallunterscheidungen
        // **********

        boolean zeichneArm = false;

        boolean beimWuerfeln = false;
        boolean istAktiv = false;

        boolean fahrzeugWirdBeschossen = false;
        boolean wuerfelzahlWirdGerade_Hochgezaehlt = false;
        boolean wuerfelzahlWirdGerade_Angezeigt = false;

        boolean imAktuellenCluster_undDARINbeschossen = false;

        boolean hervorgehoben = false;
        boolean mode_BesFig = false;

        boolean gegnerAktiv = false;
        byte besitzer_aktuell = 0;

        boolean zeichne_Ziffer_oder_Schild = false;

        // ****************
        // * Allgemeine Vorbereitungen
        // ****************

        drueber = this.drueber;
        dick = this.dick;

        gegnerAktiv = (Demo_J.phase != 3) ? istAktiv(this) : istImAktuellenCluster;

        // Under p.sonderzustand((byte) 24) a hit vehicle is treated as owned by 0, so it matches
        // none of the player-owner cases below.
        besitzer_aktuell =
                ((p.sonderzustand((byte) 24)) && getroffen) ? 0 : feld
                .besitzer_aktuell();

        // Highlighting only applies in the tutorial and only to Demo_J.nrFeld_hervorgehoben.
        hervorgehoben = ((feld.nr == Demo_J.nrFeld_hervorgehoben) && Demo_J.istTutorial());

        // On tutorial page 46 the attribute index comes from Tut.BesFig_Attribut at row
        // nrZeile_sat - 1; rows 1 and below leave it at 0, so every BesFig tint below stays off.
        mode_BesFig = (Demo_J.istTutorial() && (Demo_J.nrTut == 46));
        nr_attribute_BesFig = 0;

        if (mode_BesFig) {
            int ntmp = Demo_J.nrZeile_sat - 1;

            if (ntmp > 0) {
                nr_attribute_BesFig = Tut.BesFig_Attribut[ntmp];
            }
        }

        // ****************
        // * Hintergrundschilder
        // ****************

        // Bei besiegtem Spieler nur das andere anzeigen!

        if (((Demo_J.phase == 2) || (!Demo_J.inAnfangsphase() && (Demo_J.phase != 3)) || Demo_J
                .endeSpiel_ERWEITERT())) {

            // The inner shield marks the active player's vehicles. At game end a defeated active
            // player hands it to the other player. If both are defeated it becomes 0, which only
            // matches a vehicle whose owner is also 0.
            byte spielerMitInneremSchild = Demo_J.spielerAktiv;

            // Wenn der Aktive besiegt ist

            if (Demo_J.endeSpiel_ERWEITERT() && Demo_J.spielerIstBesiegt[spielerMitInneremSchild]) {

                spielerMitInneremSchild = Demo_J.andererSpieler();
                if (Demo_J.spielerIstBesiegt[spielerMitInneremSchild]) spielerMitInneremSchild = 0;
            }

            if ((besitzer_aktuell == spielerMitInneremSchild) || hervorgehoben) {

                // In phase 1 a vehicle that started the action with empty tanks gets colour 2
                // instead of 6.
                farbe =
                        ((Demo_J.phase == 1) && (anzahlTankfuellungen_Anfangs() <= 0)) ? farbeWuerfelzahl_Genuegt_Schild
                                : farbeSchild_SpielerAktiv;

                if (hervorgehoben) farbe = farbeWuerfelzahl_Genuegt_Schild;

                ggfsZeichneInnereSchilder(farbe, false);
            }
        }

        int nrCluster = Demo_J.nrCluster;

        // ####################
        // * GGfs: Weiterleitungslinien
        // ####################

        if (Demo_J.phase == 3) {

            // Only vehicles with a recorded cluster of fire get a digit, and only those shot in
            // the current cluster show the roll during roll mode 2.
            fahrzeugWirdBeschossen = nrClusterInDemFzBeschossenWird > 0;

            if (fahrzeugWirdBeschossen) {

                imAktuellenCluster_undDARINbeschossen = (Demo_J.nrCluster == nrClusterInDemFzBeschossenWird);

                wuerfelzahlWirdGerade_Angezeigt = (
                        imAktuellenCluster_undDARINbeschossen
                                && (Demo_J.modusWuerfeln == 2)
                );

            }

            // Draws Demo_J.modell(5) extra rings, each 4 further out, starting from the normal
            // ring count. Example: 3 rings and modell(5) = 2 give rings 7 and 11. The
            // setzeMinMax_Sonder calls around the loop are a pair.
            if (wirdVonMindestensEinemUNSICHTBARENgegnerBeschossen && imAktuellenCluster_undDARINbeschossen) {

                // Not shown at game end, nor in a game against the computer when modus_KI for this
                // field's owner is 3.
                if (!Demo_J.endeSpiel_ERWEITERT()
                        && (!Demo_J.istSpielGegenKIgegner || (Demo_J.modus_KI[feld.besitzer] != 3))) {

                    int nrHuelle = 0;
                    int ggfsFarbe = farbeBedrohungslinien_AktuellesCluster;

                    nrHuelle = anzahlHuellenMax();

                    feld.setzeMinMax_Sonder();

                    for (int i = 1, iMax = Demo_J.modell(5); i <= iMax;
                            i++) {
                        nrHuelle += 4;

                        zeichneHuelle(nrHuelle, ggfsFarbe);
                    }

                    feld.setzeMinMax_Sonder_zuruck();

                }

            } // if (wirdVonMindestensEinemUNSICHTBARENgegnerBeschossen &&
            // imAktuellenCluster_undDARINbeschossen)

        } // if (Demo_J.phase == 3)

        // ####################
        // * Ggfs Arm und Waermeschild
        // ####################

        if (besitzer_aktuell == 1) {
            // Both owners get the same passive hull colour.
            farbeHuelle = farbePassiv;
        } else {
            farbeHuelle = farbePassiv;
        }

        beimWuerfeln = Demo_J.phase == 3;

        // #################
        // Ziffer fuer Ic_Launcher
        // #################

        istAktiv = istAktiv(this);

        boolean ziffer_fuer_Ic_Launcher = false;

        // A vehicle showing the launcher digit is drawn as active.
        ziffer_fuer_Ic_Launcher =
                (Demo_J.ziffer_fuer_Ic_Launcher() > 0) && (nr == Demo_J.nrFz_mit_ziffer_fuer_Ic_Launcher);

        if (ziffer_fuer_Ic_Launcher) istAktiv = true;

        // In the tutorial a chosen position overrides this: only the vehicle at
        // posFahrzeugeAktiv_Tut among the active player's vehicles counts as active, which also
        // overrides the launcher case.
        if ((Demo_J.posFahrzeugeAktiv_Tut > 0) && (Demo_J.posFahrzeugeAktiv_Tut <= Demo_J
                .anzahlFahrzeugeAktiv())) {

            J_Fahrzeug fz_tmp;

            fz_tmp = Demo_J.fz(Demo_J.spielerAktiv, Demo_J.posFahrzeugeAktiv_Tut);

            istAktiv = (fz_tmp.nr == nr);
        }

        // Candidates for active colouring: the active vehicle outside the roll phase, vehicles in
        // the current cluster during it, or every vehicle at game end. A defeated player's
        // vehicles are left out unless both players are defeated.
        if (((!beimWuerfeln && istAktiv) || (beimWuerfeln && istImAktuellenCluster) || Demo_J
                .endeSpiel_ERWEITERT()) &&
                !(Demo_J.endeSpiel_ERWEITERT() && Demo_J.spielerIstBesiegt[besitzer_aktuell]
                        && !Demo_J.endeSpiel_und_BeideSpielerBesiegt())) {

            // Leere Fahrzeuge
            // 0 Tankfuellungen

            boolean istLeer = false;

            // Empty vehicles keep the passive hull: early tutorial pages without a chosen vehicle,
            // phase 1 with no fills at the start, and a game end with no single winner.
            istLeer = (
                    (Demo_J.istTutorial() && Demo_J.inAnfangsphase() && (Demo_J.nrTut < 47)
                            && (Demo_J.posFahrzeugeAktiv_Tut == 0) && !Demo_J.istTutorialFuerZWEIspieler
            )
                    ||
                    ((Demo_J.phase == 1) && (anzahlTankfuellungen_Anfangs() == 0))
                    ||
                    (Demo_J.endeSpiel && (Demo_J.spielerDerALLEINgewonnenHat == 0))
            );

            // Only drawing mode 4 colours the hull active, and not for touch input in phase 2.
            if (Demo_J.modus_Zeichnen_Ohne() == 4) {
                if (!(p.perTouch() && (Demo_J.phase == 2)) && !istLeer) {

                    farbeHuelle = farbeAktiv;
                }
            }
        }

        int farbe_Arm = farbeHuelle;

        if (!beimWuerfeln || !wuerfeln_wurdeVerarbeitet || haeltSchussKuenstlichZurueck
                || Demo_J.endeSpiel_ERWEITERT()) {

            // The arm is emphasised only without a ball or while the shot is held back. During
            // phase 3 it also needs membership in the current cluster. Outside phase 3 it needs
            // the human player's vehicle in a game against the computer, or the active player's
            // vehicle otherwise.
            zeichneArm = (!ballVorhanden || haeltSchussKuenstlichZurueck) && (Demo_J.endeSpiel_ERWEITERT() || (
                    (Demo_J.phase == 3)
                            &&
                            istImAktuellenCluster
                            &&
                            (!hatKeinenBallUNDkeinZiel || haeltSchussKuenstlichZurueck)
            )
                    || (
                    (Demo_J.phase != 3)
                            && (
                            (Demo_J.istSpielGegenKIgegner
                                    && (besitzer_aktuell == Demo_J.spieler_NICHT_KI_beiSpielGegenKIgegner))
                                    || (!Demo_J.istSpielGegenKIgegner && (besitzer_aktuell == Demo_J.spielerAktiv))
                    )
            )

            );

            if (zeichneArm) {
                // The arm contrasts with the hull: an active hull gets a passive arm (20 while
                // holding back), and any other hull gets an active arm.
                if (farbeHuelle == farbeAktiv) {
                    farbe_Arm = farbeArm_Aktiv_ohneBall;

                    if (haeltSchussKuenstlichZurueck) farbe_Arm = farbeArm_Aktiv_haeltSchussKuenstlichZurueck;
                } else {
                    farbe_Arm = farbeAktiv;
                }
            }
        }

        final int farbeHuelle_Vorher;

        farbeHuelle_Vorher = farbeHuelle;

        boolean drueberOderGross = false;

        drueberOderGross = (dick || drueber);

        if (mode_BesFig) {

            if ((nr_attribute_BesFig == 5) && dick) {

                farbeHuelle = farbeBedrohungslinien_AktuellesCluster;

            } else if ((nr_attribute_BesFig == 7) && !drueberOderGross) {

                farbeHuelle = farbeBedrohungslinien_AktuellesCluster;

            } else if ((nr_attribute_BesFig == 6) && drueberOderGross) {
                farbeHuelle = farbeBedrohungslinien_AktuellesCluster;
            }
        }

        // A BesFig tint is applied only for the rings; the colour is put back right after, so the
        // drueber plate below uses the untinted hull colour.
        Anzeige.setzeFarbe(farbeHuelle);

        farbeHuelle = farbeHuelle_Vorher;

        int anzahlHuellenMax;

        anzahlHuellenMax = anzahlHuellenMax();

        // ggfsFarbe 0 makes every ring use the colour just set.
        for (int nrHuelle = 0; nrHuelle < anzahlHuellenMax; ) {
            nrHuelle++;

            zeichneHuelle(nrHuelle, 0);
        }

        if (mode_BesFig
                && ((nr_attribute_BesFig == 1 && !lang)
                        || (nr_attribute_BesFig == 2 && lang)
                        || ((nr_attribute_BesFig == 6) && (drueberOderGross))
                        || ((nr_attribute_BesFig == 7) && (!drueberOderGross)))) farbe_Arm = farbeBedrohungslinien_AktuellesCluster;

        Anzeige.setzeFarbe(farbe_Arm);

        laengeArm = laengeArm(rIstSchraeg);
        richtungZeichne = richtungZeichne(richtung);

        int dx = 0, dy = 0;
        boolean zeichneBisDirektVorGitterlinie = false;

        // zeichneArm_Normal_oder_in_Wunschfeld never sets the X value for a straight arm, so both
        // values are reset here.
        wiDXstark.n = 0;
        wiDYstark.n = 0;

        // Example: laengeArm_kurz_stark 6 gives deltaStark_1 = 3.
        deltaStark_1 = (byte) (laengeArm_kurz_stark / 2);
        deltaStark_2 = (byte) (hoeheStark_schraeg / 2);

        if (!rIstSchraeg) {

            // A straight arm starts just outside the outermost ring and is centred on the axis;
            // breiteArm_gerade 4 gives dy = -2.
            dx = radiusInnenraum + anzahlHuellenMax;

            // Egal wie lang

            dy = -breiteArm_gerade / 2;

            zeichneArm_Normal_oder_in_Wunschfeld(false, dx, dy, laengeArm, null, dick, richtungZeichne,
                    zeichneBisDirektVorGitterlinie);

            // Option: Hochgefahrenes Waermeschild

            if (stark) {

                // Only the first alternative checks mode_BesFig, but outside that mode
                // nr_attribute_BesFig stays 0, so the other two cannot match either.
                if ((mode_BesFig && (nr_attribute_BesFig == 3)) || ((nr_attribute_BesFig == 6) && (drueberOderGross))
                        || ((nr_attribute_BesFig == 7) && (!drueberOderGross)))

                    Anzeige.setzeFarbe(farbeBedrohungslinien_AktuellesCluster);

                // The heat shield starts deltaStark_1 beyond the arm start and takes its vertical
                // start from the arm drawing, then draws breiteStark_gerade columns of
                // hoeheStark_gerade points.
                dx = dx + deltaStark_1;
                dy = wiDYstark.n;

                for (int i = 1, iMax = breiteStark_gerade; i <= iMax; i++) {
                    Demo_J.zeichneGerichteteLinie(dx, dy, (byte) 3, hoeheStark_gerade, richtungZeichne, false);

                    dx++;
                }

                Anzeige.setzeFarbe(farbe_Arm);

            } // if stark

            if (drueber) {

                if ((mode_BesFig && (nr_attribute_BesFig == 4)) || ((nr_attribute_BesFig == 6) && (drueberOderGross))) {

                    Anzeige.setzeFarbe(farbeBedrohungslinien_AktuellesCluster);

                } else {
                    Anzeige.setzeFarbe(farbeHuelle);
                }

                // The top plate goes on the side opposite the arm, running breiteHoch_gerade
                // columns back toward the outer ring.
                dx = -(radiusInnenraum + anzahlHuellenMax + breiteHoch_gerade);

                dy = -hoeheHoch_gerade / 2;

                for (int i = 1, iMax = breiteHoch_gerade; i <= iMax; i++) {

                    Demo_J.zeichneGerichteteLinie(dx, dy, (byte) 3, hoeheHoch_gerade, richtungZeichne, false);
                    dx++;

                }

                Anzeige.setzeFarbe(farbeHuelle);

            } // if (drueber)

        } else { // Schraeg

            // Egal wie lang

            dx = radiusInnenraum + 1;

            // A diagonal arm starts near the ring's corner; model 3 moves it up one more row, and
            // dick moves it one step outward on both axes.
            dy = radiusInnenraum - 1;
            if (Demo_J.modell == 3) dy--;

            if (dick) {
                dx++;
                dy++;
            }

            zeichneArm_Normal_oder_in_Wunschfeld(true, dx, dy, laengeArm, null, dick, richtungZeichne,
                    zeichneBisDirektVorGitterlinie);

            // Option: Hochgefahrenes Waermeschild

            if (stark) {

                if ((mode_BesFig && (nr_attribute_BesFig == 3)) || ((nr_attribute_BesFig == 6) && (drueberOderGross))
                        || ((nr_attribute_BesFig == 7) && (!drueberOderGross)))

                    Anzeige.setzeFarbe(farbeBedrohungslinien_AktuellesCluster);

                // The diagonal heat shield starts 2 right and 1 up from the point recorded after
                // the arm's first line.
                dx = wiDXstark.n + 2;
                dy = wiDYstark.n - 1;

                zeichneRechteck_schraeg(dx, dy, (byte) 4, hoeheStark_schraeg, richtungZeichne,
                        breiteStark_schraeg);

                Anzeige.setzeFarbe(farbe_Arm);

            } // if stark

            if (drueber) {

                if ((mode_BesFig && (nr_attribute_BesFig == 4)) || ((nr_attribute_BesFig == 6) && (drueberOderGross))) {

                    Anzeige.setzeFarbe(farbeBedrohungslinien_AktuellesCluster);

                } else {
                    Anzeige.setzeFarbe(farbeHuelle);
                }

                dx = -Demo_J.modell(1);
                dy = -Demo_J.modell(13);

                zeichneRechteck_schraeg(dx, dy, (byte) 4, hoeheHoch_schraeg, richtungZeichne,
                        breiteHoch_schraeg);

                Anzeige.setzeFarbe(farbeHuelle);

            } // if (drueber)

        }

        // ####################
        // * Ziffernzeichen fuer Ic Launcher
        // ####################

        if (ziffer_fuer_Ic_Launcher) {

            byte z;

            // The launcher digit sits on the active-colour shield and is drawn in colour 1.
            ggfsZeichneInnereSchilder(farbeSchild_SpielerAktiv, false);

            byte ziffer = Demo_J.ziffer_fuer_Ic_Launcher();

            z = Z.ziffernzeichen(ziffer);

            zeichne_zeichenFuerAnzeige(feld, z, 1);

            Demo_J.zeichne_T_statt_3_SONDER = false;
        }

        // ####################
        // * Ziffer (Wuerfelzahl) und Kreuz
        // ####################

        zifferFuerAnzeige = 0;

        switch (Demo_J.phase) {

            case 1: // Anfangsphase

                // Nicht am Anfang

                if (!Demo_J.inAnfangsphase()) ggfs_ZeichneTankfuellung(besitzer_aktuell);

            break;

            case 3: // Wuerfelzahl

                // In phase 3, digits are drawn only for vehicles under fire and never together
                // with the launcher digit.
                if (!(!ziffer_fuer_Ic_Launcher && fahrzeugWirdBeschossen)) break;

                if (hervorgehoben) ggfsZeichneInnereSchilder(farbeSchild_SpielerAktiv, false);

                farbe = 0;

                if ((wuerfelzahlWirdGerade_Hochgezaehlt || wuerfelzahlWirdGerade_Angezeigt)) {

                    farbe = farbeWuerfelzahl_BeimWuerfeln;
                    zifferFuerAnzeige = (byte) wuerfelzahl;

                    // A roll that meets the target puts a colour-2 shield behind a colour-1 digit,
                    // except on highlighted fields and at the extended game end.
                    if (wuerfelzahlWirdGerade_Angezeigt && wuerfelzahl_Genuegt() && !hervorgehoben) {

                        if (!Demo_J.endeSpiel_ERWEITERT())
                            ggfsZeichneInnereSchilder(farbeWuerfelzahl_Genuegt_Schild, false);

                        farbe = farbeWuerfelzahl_Genuegt_Ziffer;
                    }

                } else if (imAktuellenCluster_undDARINbeschossen) {

                    // When no roll is being shown, a vehicle shot in the current cluster shows the
                    // number it needs.
                    farbe = farbe_WuerfelzahlBenoetigt_imAktuellenCluster_undDARINbeschossen;
                    zifferFuerAnzeige = benoetigteWuerfelzahl;
                }

                boolean zeichne_minus = false;

                // && binds before ||, and the last term alone equals wirdNichtECHTbeschossen(), so
                // a minus is drawn whenever benoetigteWuerfelzahl equals that marker value.
                zeichne_minus = (
                        wirdNichtECHTbeschossen()
                                &&
                                istImAktuellenCluster
                                &&
                                (Demo_J.nrCluster == nrCluster_inDemNichtECHTbeschossen)
                                ||
                                (benoetigteWuerfelzahl == benoetigteWuerfelzahl_wirdNichtECHTbeschossen())
                );

                // Nothing is drawn when there is neither a positive digit nor a minus, or at the
                // extended game end.
                if (((zifferFuerAnzeige <= 0) && !zeichne_minus) || Demo_J
                        .endeSpiel_ERWEITERT()) break;

                byte z;

                z = Z.ziffernzeichen(zifferFuerAnzeige);

                if (zeichne_minus) z = Z.zBindestrich();

                zeichne_zeichenFuerAnzeige(feld, z, farbe);

            break;

        } // switch

        // Outside the eBook variant every vehicle qualifies; inside it only vehicles of the chosen
        // cluster.
        zeichne_Ziffer_oder_Schild = (
                (Demo_J.variante_eBook() == 0) || (Demo_J.variante_eBook() == nrCluster_nicht_immer_EINDEUTIG)
        );

        // A hit vehicle gets a passive shield, or colour 8 when highlighted. A dud gets colour 14,
        // or 20 when highlighted, and only during phase 3 before the game end.
        if (getroffen && ((Demo_J.phase == 3) || p.sonderzustand((byte) 24))) {

            if (zeichne_Ziffer_oder_Schild) {

                farbe = farbePassiv;

                if (hervorgehoben) farbe = farbeBedrohungslinien_AktuellesCluster;

                ggfsZeichneInnereSchilder(farbe, false);
            }

        } else {if (trefferWarBlindgaenger && (Demo_J.phase == 3) &&
                zeichne_Ziffer_oder_Schild && !Demo_J.endeSpiel_ERWEITERT()) {

            farbe = farbeBlindgaenger;

            if (hervorgehoben) farbe = farbe_Tutorial_Hervorgehoben_Wuerfeln_Blindgaenger;

            ggfsZeichneInnereSchilder(farbe, false);
        }

        }

        // At game end a vehicle with no digit that was not hit shows its tank fills.
        if (Demo_J.endeSpiel_ERWEITERT() && (zifferFuerAnzeige == 0) && !getroffen) {
            zeichneTankfuellung();
        }

        return;
    }

}
