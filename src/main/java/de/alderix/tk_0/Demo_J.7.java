package de.alderix.tk_0;

public final class Demo_J {
    static boolean abJetztWertpunkteHochzaehlen;
    static boolean alle_Fze_warenGgfsZweimalDran;
    static byte andererSpieler_wenn_nur_EINER_KI_vollautomatisch;
    static int anzahlFahrzeuge;
    static boolean beiDiesemBewegenNICHTmehrNachruecken;
    static boolean dieAktivePhaseBeimBewegenIstVorbei;
    static boolean esWurdeBeiDIESERphaseBewegenBereitsEinFahrzeugGEZOGEN;
    static boolean esWurdeEinFahrzeugNachgeruecktSONDER;
    static boolean esWurdeMindestensEINfahrzeugGezogen;
    static boolean fahrzeugeDesAnderenSpielersZeichnen_IMMER;
    static J_Feld feld_erstesFzDasVERBUNDENwird;
    static J_Fahrzeug fzNachgeruecktAberNochImCamp;
    static J_Fahrzeug fz_NachrueckenNaechstes;
    static boolean istAnfangsphaseBeiTutorialSONDER;
    static boolean istSpielGegenKIgegner;
    static boolean istTutorialFuerZWEIspieler;
    static boolean jetztNochDieAufAnfangspositionBefindlichenFzeDrannehmen;
    static boolean nachbereitung_ziehe_perKI_RAHMEN_SPEZIAL;
    static int nrFeld_hervorgehoben;
    static Programm p;
    static boolean passcodeeingabeAktiv;
    static byte phase;
    static int posAktuell;
    static byte posXmax;
    static byte posYmax;
    static int runde;
    static boolean sonderthema_Wertpunkte_im_Camp_ist_VORBEI;
    static byte spielerAktiv;
    static byte spieler_KI_beiSpielGegenKIgegner;
    static boolean spieloberflaecheAktiv;
    static byte status_anfaenglich;
    static Sa saFelderWeiss_AnfPha;
    static byte[] modus_KI;
    static byte[] zustandSpieler;
    static boolean[] sonderthema_behandelt;
    static Sa[] saFahrzeugeFuerSpieler;
    static Sa saSonderthemenZumAktivieren;
    static Sa saFzeNaechste;
    static boolean[] esWurde_perKI_gezogen;
    static boolean[] esWurde_perKI_gerichtet;
    static J_Fahrzeug[] fz_VerbindungHerstellen;
    static boolean[] zuege_und_schritte_wurden_Berechnet;
    static void ggfs_initSonderThema_fuerZWEIspieler(
            final byte kategorie
    ) throws Ausnahme {
        // Topics are queued only in the two-player tutorial.
        if (istTutorialFuerZWEIspieler)
            saSonderthemenZumAktivieren.fuegeHinzu(kategorie);
    }
    static void ggfs_initSonderThema_Extra(
            final byte kategorie
    ) throws Ausnahme {
        // Mode 2 is switched on before the topic is started with the third argument set to true.
        if (isTutExtras()) {
            tut_mode2_einschalten();
            ggfs_initSonderThema(kategorie, false, true);
        }
    }
    static byte ggfs_initSonderThema(
            final byte kategorie
    ) throws Ausnahme {
        return ggfs_initSonderThema(kategorie, false, false);
    }
    /**
     * Marks two corner fields: bottom left at (x1, posYmax) and top right at (x2, 1). For player 2
     * both columns shift one to the right. With posXmax 8, player 1 gets columns 1 and 7, and
     * player 2 gets columns 2 and 8.
     */
    static void ermittle_saFelderWeiss_AnfPha(
    ) throws Ausnahme {
        saFelderWeiss_AnfPha.leere();
        int x1 = 1;
        int x2 = posXmax - 1;
        if (spielerAktiv == 2) {++x1; ++x2;}
        final J_Feld feld_untenLinks = feld(x1, posYmax);
        final J_Feld feld_obenRechts = feld(x2, 1);
        saFelderWeiss_AnfPha.fuegeHinzu(feld_obenRechts.nr);
        saFelderWeiss_AnfPha.fuegeHinzu(feld_untenLinks.nr);
    }
    static boolean sonderThemaWurdeBehandelt(
            final byte kategorie
    ) {
        // This returns false whenever bedingung_sonderThema() is false, whatever is recorded in
        // sonderthema_behandelt.
        return bedingung_sonderThema() && sonderthema_behandelt[kategorie];
    }
    static boolean isBasic() {
        return Anw.edition() == 1;
    }
    static boolean fz_ist_null_oder_sonderbedingung(
            final J_Fahrzeug fz
    ) {
        // && binds tighter than ||, so a null vehicle always qualifies. Otherwise all four
        // edition-2 conditions must hold.
        return fz == null || Anw.edition() == 2
                && !sonderthema_Wertpunkte_im_Camp_ist_VORBEI
                && runde == 2
                && fz.feld.nr == camp(spielerAktiv).nr;
    }
    static boolean wertpunkte_im_Camp_anzeigen(
    ) {
        // A negative point value hides the camp display.
        return
                anzahlWertpunkte_mal_100_VERWENDET(spielerAktiv) >= 0
                && fz_ist_null_oder_sonderbedingung(
                        camp(spielerAktiv).fz)
                && !isBasic()
                && spielerAktiv != spieler_KI_beiSpielGegenKIgegner
                ;
    }
    static void ggfs_zuege_und_schritte_berechnen_ausser_Kategorien_Verbindung(
    ) throws Ausnahme {
        // Kategorien 1 bis 5; die Verbindungskategorien 6 und 7 werden gesondert berechnet
        for (byte i = 1; i <= 5; i++) {
            if (!zuege_und_schritte_wurden_Berechnet[i]) {
                zuege_und_schritte_berechnen(i
                        , null //feldFuerVerbindung
                        );
            }
        }
    }
    static void ermittleAnfangsaufstellung_oder_ziehe_perKI(
    ) throws Ausnahme {
        // The player is captured at entry, so the flag below is set for that player.
        final byte spieler = spielerAktiv;
        if (inAnfangsphase()) {
            // The tutorial flag holds only while the opening setup is computed.
            istAnfangsphaseBeiTutorialSONDER
                    = isTutBasis() && spieler == 2;
            ermittleAnfangsaufstellung(spieler);
            istAnfangsphaseBeiTutorialSONDER = false;
            m_zustandFesthalten(spielerAktiv);
        } else {
            ziehe_perKI_RAHMEN();
            nachbereitung_ziehe_perKI_RAHMEN_SPEZIAL = true;
        }
        esWurde_perKI_gezogen[spieler] = true;
        init_GezogenVariable();
    }
    static boolean pruefenObUnsichtbareKIgegnerFzeVorhandenSind(
    ) throws Ausnahme {
        final byte spieler = spieler_KI_beiSpielGegenKIgegner;
        // Vehicle positions are counted from 1 up to the length.
        for (int i = 1, i9 = saFahrzeugeFuerSpieler[spieler].laenge(); i <= i9; i++) {
            J_Fahrzeug fz = fz(spieler, i);
            if (istUnsichtbar(fz.feld))
                return true;
        }
        return false;
    }
    static boolean reformAktiv() {
        final int version_Reform = 31;
        // Both version bounds use the same value.
        return abVersion(version_Reform)
                && bisVersion(version_Reform)
                && cheatAktiv()
                ;
    }
    /**
     * A vehicle counts as a ghost when it has no field, when its field holds no vehicle, or when
     * its field holds a vehicle with another number. Ghosts are collected first and removed in a
     * second loop, because removing from saFze while walking it by index would shift the remaining
     * positions.
     */
    static void ggfs_entferneGeisterfahrzeuge(
    ) throws Ausnahme {
        for (int iSpieler = 1; iSpieler <= 2; ++iSpieler) {
            final byte spieler = (byte) iSpieler;
            Sa saFze = saFahrzeugeFuerSpieler[spieler];
            Sa saFzeGeister = Sa.holeSammlungDauerUndLeere();
            for (int i = 1, i9 = saFze.laenge(); i <= i9; i++) {
                int nrFz = saFze.wertAn(i);

                J_Fahrzeug fz = fz(nrFz);

                boolean geisterfahrzeugGefunden = false;

                J_Feld feld_fz = fz.feld;

                if (feld_fz == null)
                    geisterfahrzeugGefunden = true;
                else {
                    J_Fahrzeug fz_feld_fz = feld_fz.fz;

                    if (fz_feld_fz == null)
                        geisterfahrzeugGefunden = true;
                    else if (fz_feld_fz.nr != fz.nr) {
                        geisterfahrzeugGefunden = true;
                    }
                }
                if (geisterfahrzeugGefunden)
                    saFzeGeister.fuegeHinzu(nrFz);
            }
            for (int i = 1, i9 = saFzeGeister.laenge(); i <= i9; i++) {
                int nrFz = saFzeGeister.wertAn(i);
                Sa.ggfsEntferneWertAusSammlung(nrFz, saFze);
                // Clearing the field makes a removed vehicle a ghost again by the first rule, so a
                // repeated call stays consistent.
                fz(nrFz).feld = null;
            }
            Sa.gibSammlungDauerFrei(saFzeGeister);
        }
    }
    static void bereitePhaseVor(
            final byte phaseNeu
    ) throws Ausnahme {
        // Cleanup runs both before and after the phase setup, so the setup never sees a stale
        // vehicle and never leaves one behind.
        ggfs_entferneGeisterfahrzeuge();
        phase = phaseNeu;
        final byte phaseRichten = 2;
        final byte phaseBewegen = 1;
        final byte phaseWuerfeln = 3;
        int i, j, i9, j9;
        switch (phase) {
            case phaseBewegen:
                esWurdeBeiDIESERphaseBewegenBereitsEinFahrzeugGEZOGEN = false;

                esWurdeEinFahrzeugNachgeruecktSONDER = false;
                beiDiesemBewegenNICHTmehrNachruecken = false;
                fzNachgeruecktAberNochImCamp = null;

                alle_Fze_warenGgfsZweimalDran = false;

                dieAktivePhaseBeimBewegenIstVorbei = false;

                // Categories 6 and 7 are connection jobs from the previous phase. They are cleared
                // here together with slots 1 to 3, so the KI search below starts empty.
                i9 = anzahlFahrzeuge;
                for (i = 1; i <= i9; ++i) {
                    J_Fahrzeug fz = fz(i);
                    int ntmp = fz.machtGeradeUmwegOderVerbindung_private();
                    if (ntmp >= 6 && ntmp <= 7) {
                        fz.setze_machtGeradeUmwegOderVerbindung(0);
                    }
                }
                fz_VerbindungHerstellen[3] = null;
                fz_VerbindungHerstellen[2] = null;
                fz_VerbindungHerstellen[1] = null;
                i9 = posXmax;
                for (i = 1; i <= i9; ++i) {
                    j9 = posYmax;
                    for (j = 1; j <= j9; ++j) {
                        final J_Feld feld = feld(i, j);
                        feld.anzahlErobert_inDerAktuellenPhase = 0;
                    }
                }

                if (inAnfangsphase()) {
                    ermittle_saFelderWeiss_AnfPha();
                }
                if (inAnfangsphase()) {
                    if (spielerAktiv != 1)
                        ggfs_initSonderThema_fuerZWEIspieler((byte) 31);
                } else {
                    ggfs_initSonderThema_fuerZWEIspieler((byte) 38);
                }
                // The round counter rises only when player 1 starts moving, so one round covers
                // both players. It must rise before the runde >= 2 check below.
                if (spielerAktiv == 1)
                    ++runde;

                if (inAnfangsphase()) {
                    berechneVerbindungen_fuerBeideSpieler();
                }

                if (inAnfangsphase()) {
                    // If both players are fully automatic, the value for player 2 overwrites the
                    // one for player 1.
                    for (int iSpieler = 1; iSpieler <= 2; ++iSpieler)
                        if (modus_KI[iSpieler] == 3)//3==KI vollautomatisch
                            andererSpieler_wenn_nur_EINER_KI_vollautomatisch
                                    = andererSpieler(iSpieler);
                    entwickler_J();

                    // All of the other player's vehicles are always drawn only in a game without a
                    // KI opponent.
                    fahrzeugeDesAnderenSpielersZeichnen_IMMER =
                            !istSpielGegenKIgegner
                                    && (cheatAktiv() || reformAktiv());
                }
                // This block is skipped only for player 1 in the opening phase.
                if (!inAnfangsphase() || spielerAktiv == 2) {
                    if (!istSpielGegenKIgegner && modusPublishing() == 0) {
                        passcodeeingabeAktiv = true;
                    }
                    // This flag is only ever set here, never cleared, so point counting continues
                    // for the rest of the game once round 2 is reached.
                    if (!abJetztWertpunkteHochzaehlen && runde >= 2) {
                        abJetztWertpunkteHochzaehlen = true;
                    }
                    if (abJetztWertpunkteHochzaehlen) {
                        // The next vehicle to move up is reset before the points step, so it is
                        // chosen again on every call.
                        fz_NachrueckenNaechstes = null;
                        m_wertpunkteErhoehen_und_ggfsFahrzeugNachruecken();
                    }
                }
                p.setzeSonderzustand(24);

                esWurdeMindestensEINfahrzeugGezogen = false;
                if (!inAnfangsphase()) {
                    i9 = posXmax;
                    for (i = 1; i <= i9; ++i) {
                        j9 = posYmax;
                        for (j = 1; j <= j9; ++j) {
                            final J_Feld feld = feld(i, j);
                            // Only the active player's conquest marks are reset. The other
                            // player's marks stay until that player's own Bewegen phase.
                            feld.beimLetztenBewegenErobertDurch_Fz[spielerAktiv] = 0;
                            feld.enthaelt_fzGetroffen = false;
                        }
                    }
                }
                ggfs_zuege_und_schritte_berechnen_ausser_Kategorien_Verbindung();
                m_zustandFesthalten(spielerAktiv);
                ermittleReihenfolgeFuerSpielerAktiv_undSetzePosAktuellAufEins(
                        false
                );
                // The flag is cleared before the KI call, which sets it again.
                esWurde_perKI_gezogen[spielerAktiv] = false;
                if (modus_KI[spielerAktiv] >= 2) //2==KI nur Aufstellung und ziehen
                    ermittleAnfangsaufstellung_oder_ziehe_perKI();
                init_GezogenVariable();
                if (!inAnfangsphase()) {
                    if (spielerAktiv == 2) {
                        // Tutorial topics are chained. Category 10 comes first. Category 12
                        // follows if any vehicle lacks full fuel, meaning fewer than 2 loads for a
                        // thick vehicle or fewer than 3 for a thin one. Categories 15 and then 16
                        // follow only when nothing else is queued.
                        if (!sonderThemaWurdeBehandelt((byte) 10)) {
                            ggfs_initSonderThema((byte) 10);
                        } else {
                            boolean sonderThema__Tank_Nicht_Voll__wirdBehandelt = false;
                            if (!sonderThemaWurdeBehandelt((byte) 12)) {
                                for (int j9_ = saFahrzeugeFuerSpieler[spielerAktiv].laenge(), j_dummy = 1; j_dummy <= j9_; ++j_dummy) {
                                    J_Fahrzeug fz = fz(spielerAktiv, j_dummy);
                                    final byte anzahlTankfuellungen = fz.anzahlTankfuellungen();
                                    if (
                                            (
                                            fz.dick && anzahlTankfuellungen < 2
                                                    || !fz.dick && anzahlTankfuellungen < 3
                                            )
                                    ) {
                                        sonderThema__Tank_Nicht_Voll__wirdBehandelt = true;
                                        // The highlighted field is not changed while reading in.
                                        if (!p.mittendrinBeimEinlesen())
                                            nrFeld_hervorgehoben = fz.feld.nr;
                                        break;
                                    }
                                }
                                if (sonderThema__Tank_Nicht_Voll__wirdBehandelt)
                                    ggfs_initSonderThema((byte) 12);
                            }
                            if (saSonderthemenZumAktivieren.laenge() == 0) {
                                if (!eigenesCampIstVomGegnerBesetzt((byte) 2)) {
                                    final byte sb_kategorie = 15;
                                    if (!sonderThemaWurdeBehandelt(sb_kategorie)) {
                                        ggfs_initSonderThema(sb_kategorie);
                                    } else {
                                        final byte sb_kategorie1 = 16;
                                        if (!sonderThemaWurdeBehandelt(sb_kategorie1)) {
                                            ggfs_initSonderThema(sb_kategorie1);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    byte spieler = spielerAktiv;
                    berechne_aufJEDENfallSichtbarFuer_undsetze_sichtbarkeit(
                            spieler
                            , (byte) 2
                            , false /*nurZUSAETZLICHfuerWunschfelder*/
                    );
                    {

                        if (ist_KI(spieler)) {

                            byte indexVerbindungHerstellen = 0;
                            for (int f = 1, f9 = saFahrzeugeFuerSpieler[spieler].laenge(); f <= f9; ++f) {
                                final J_Fahrzeug fz = fz(spieler, f);
                                if (
                                        fz.feld.stufeVerbindung[spieler] == 0
                                                && fz.feld.besitzer == spieler
                                        ) {
                                    // The counter stops at 2. It counts consecutive Bewegen phases
                                    // in which this vehicle stood on its own field with connection
                                    // level 0, and any other phase resets it.
                                    if (fz.anzahlDirektHintereinanderVorgekommen_StufeVerbindung_null < 2)
                                        ++fz.anzahlDirektHintereinanderVorgekommen_StufeVerbindung_null;
                                } else {
                                    fz.anzahlDirektHintereinanderVorgekommen_StufeVerbindung_null = 0;
                                }
                                if (fz.anzahlDirektHintereinanderVorgekommen_StufeVerbindung_null >= 2) {
                                    if (indexVerbindungHerstellen > 0) {
                                        final J_Feld feld_fz = fz.feld;
                                        // Java binds ! tighter than ^, so this is (!a) ^ b, which
                                        // is true when both fields lie in the same half. A second
                                        // vehicle in the same half as the first connected one is
                                        // skipped.
                                        if (!feld_erstesFzDasVERBUNDENwird.istInObererRechterHaelfte()
                                                ^ feld_fz.istInObererRechterHaelfte()
                                                )
                                            continue;
                                        int dxAbs = dPosXabs(feld_erstesFzDasVERBUNDENwird, feld_fz);
                                        int dyAbs = dPosYabs(feld_erstesFzDasVERBUNDENwird, feld_fz);
                                        // A second vehicle within 3 steps of the first, but not on
                                        // the same row or column, is also skipped.
                                        if (dxAbs + dyAbs <= 3 && dxAbs != 0 && dyAbs != 0)
                                            continue;
                                    }
                                    final J_Feld feldFuer_VerbindungHerstellen = fz.feld;
                                    byte indexVerbindungHerstellen_vorher = indexVerbindungHerstellen;
                                    ++indexVerbindungHerstellen;

                                    // The first connection found uses category 6 and the second
                                    // uses category 7. This matches the two slots filled in
                                    // fz_VerbindungHerstellen.
                                    final byte kategorie = indexVerbindungHerstellen == 1
                                            ? (byte)6 : 7;
                                    zuege_und_schritte_berechnen(
                                            kategorie
                                            , feldFuer_VerbindungHerstellen
                                    );

                                    // -1 means no candidate yet. Real priorities are clamped to 0
                                    // or more, so they can never equal it.
                                    float prioritaet_jeKleinerDestoBesser_min = -1;
                                    int prioritaet_min_wertFz  = 0; //dient nur bei gleichem
                                    // prioritaet_jeKleinerDestoBesser
                                    i9 = posXmax;
                                    for (i = 1; i <= i9; ++i) {
                                        j9 = posYmax;
                                        for (j = 1; j <= j9; ++j) {
                                            final J_Feld feld = feld(i, j);

                                            if (feld.besitzer_aktuell() == spieler) {
                                                J_Fahrzeug fz_feld = feld.fz;
                                                // The second search excludes the vehicle already
                                                // chosen in slot 1, and only small vehicles qualify.
                                                if (
                                                        !fz.sollRichtungEigenesCampZurueckgehen
                                                                && (indexVerbindungHerstellen < 2
                                                                || fz_feld != fz_VerbindungHerstellen[1])
                                                                && fz_feld != null
                                                                && fz_feld.klein()
                                                        ) {
                                                    final byte stufeVerbindung = feld.stufeVerbindung[spieler];
                                                    if (stufeVerbindung > 0) {
                                                        // Priority is steps to the field minus the fuel
                                                        // loads, clamped at 0, divided by the connection
                                                        // level. For example, 5 steps, 2 loads and level 2
                                                        // give (5 - 2) / 2 = 1.5. Lower is better.
                                                        float prioritaet_jeKleinerDestoBesser = schritte(
                                                                feld
                                                                ,kategorie
                                                        ) - fz_feld.anzahlTankfuellungen();
                                                        if (prioritaet_jeKleinerDestoBesser < 0)
                                                            prioritaet_jeKleinerDestoBesser = 0;
                                                        prioritaet_jeKleinerDestoBesser /= stufeVerbindung;
                                                        //zwecks besseren Vergleichs mit '='
                                                        //auch float verwenden
                                                        boolean setzen;
                                                        int wertFz = 0;
                                                        if (prioritaet_jeKleinerDestoBesser_min == -1)
                                                            setzen = true;
                                                        else {
                                                            setzen = (
                                                                    prioritaet_jeKleinerDestoBesser <= prioritaet_jeKleinerDestoBesser_min
                                                            );
                                                            wertFz = fz_feld.wert();
                                                            // On equal priority, a later candidate replaces the
                                                            // current one only if its wert() exceeds the
                                                            // recorded value.
                                                            if (prioritaet_jeKleinerDestoBesser == prioritaet_jeKleinerDestoBesser_min)
                                                                setzen = prioritaet_min_wertFz < wertFz;
                                                        }
                                                        if (setzen) {
                                                            prioritaet_min_wertFz = wertFz;
                                                            prioritaet_jeKleinerDestoBesser_min = prioritaet_jeKleinerDestoBesser;
                                                            fz_VerbindungHerstellen[indexVerbindungHerstellen] = fz_feld;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // After slot 2 is filled the search ends, so at most two
                                    // vehicles are sent to connect per phase. If nothing was
                                    // found, the index is restored, so the next stranded vehicle
                                    // retries the same category.
                                    if (fz_VerbindungHerstellen[indexVerbindungHerstellen] != null) {
                                        fz_VerbindungHerstellen[indexVerbindungHerstellen]
                                                .setze_machtGeradeUmwegOderVerbindung(kategorie);
                                        if (indexVerbindungHerstellen == 1) {
                                            // The stranded vehicle's field, not the chosen
                                            // vehicle's field, becomes the reference for the half
                                            // and distance checks.
                                            feld_erstesFzDasVERBUNDENwird = fz.feld;
                                        } else
                                            break;
                                    } else {
                                        indexVerbindungHerstellen = indexVerbindungHerstellen_vorher;
                                    }
                                }
                            }//for-schleife
                        }
                    }
                }
                if (wertpunkte_im_Camp_anzeigen()) {
                    ggfs_initSonderThema_Extra((byte) 22);
                }
                break;
            case phaseRichten:
                ggfs_initSonderThema_fuerZWEIspieler((spielerAktiv == 1
                            ? (byte) 30
                            : (byte) 35
                ));
                // Each player moves to state 2 only once. When both have reached 2, both move to 3
                // together, and visibility is recomputed for the other player.
                if (zustandSpieler[spielerAktiv] < 2) {
                    zustandSpieler[spielerAktiv] = 2;
                    final byte andererSpieler = andererSpieler();
                    if (zustandSpieler[andererSpieler] == 2) {
                        zustandSpieler[spielerAktiv] = 3;
                        zustandSpieler[andererSpieler] = 3;
                        berechne_aufJEDENfallSichtbarFuer_undsetze_sichtbarkeit(
                                andererSpieler
                                , (byte) 3
                                , false /*nurZUSAETZLICHfuerWunschfelder*/
                        );
                    }
                }
                if (!inAnfangsphase()) {
                    berechne_aufJEDENfallSichtbarFuer_undsetze_sichtbarkeit(
                            spielerAktiv
                            , (byte) 1
                            , false /*nurZUSAETZLICHfuerWunschfelder*/
                    );
                }
                ermittleReihenfolgeFuerSpielerAktiv_undSetzePosAktuellAufEins(
                        false
                );
                esWurde_perKI_gerichtet[spielerAktiv] = false;
                if (modus_KI[spielerAktiv] >= 1) //1==KI nur Richten
                    richte_perKI();
                m_zustandFesthalten(spielerAktiv);
                // Category 11 is started only for player 2 in round 2.
                if (spielerAktiv == 2 && runde == 2) {
                    ggfs_initSonderThema((byte) 11,
                            true, false);
                }
                break;
            case phaseWuerfeln:
                m_bereiteWuerfelnVor();
                p.setzeSonderzustand(33);
                ggfs_initSonderThema_Extra((byte) 20);
                break;
            default:
                break;
        }
        // Outside the Würfeln phase, a player who is not the KI opponent gets the first vehicle
        // with fuel activated. Every vehicle with fuel is listed in saFzeNaechste, in turn order.
        if (phase != phaseWuerfeln) {
            ermittleReihenfolgeFuerSpielerAktiv_undSetzePosAktuellAufEins(
                    false
            );

            if (spielerAktiv != spieler_KI_beiSpielGegenKIgegner) {
                saFzeNaechste.leere();
                boolean erstesFzMitTankfuellungWurdeAktiviert = false;

                final int i9_ = saFahrzeuge_aktiv().laenge();
                for (i = 1; i <= i9_; ++i) {
                    J_Fahrzeug fz = fz(spielerAktiv, i);
                    if (fz.anzahlTankfuellungen() > 0) {
                        if (!erstesFzMitTankfuellungWurdeAktiviert) {
                            aktiviereFahrzeug(fz.nr);
                            erstesFzMitTankfuellungWurdeAktiviert = true;
                        }
                        saFzeNaechste.fuegeHinzu(fz.nr);
                    }
                }

                jetztNochDieAufAnfangspositionBefindlichenFzeDrannehmen = false;
                if (inAnfangsphase()) {
                    // In the opening phase the position starts at 0 instead of the 1 set above.
                    posAktuell = 0;
                }
            }
        }

        // The Bewegen phase does not redraw the whole board here.
        if (phase != phaseBewegen) {
            zeichneSpielfeldKomplett(
                    false
                    );
        }

        ggfs_entferneGeisterfahrzeuge();
    }
    static void aendereSpieloberflaecheAktivAuf(
            final boolean wert
    ) throws Ausnahme {
        spieloberflaecheAktiv = wert;
        // Only with initial status 3 does activating the surface start a Bewegen phase. Against a
        // KI opponent, this happens only in the opening phase. If the KI is player 1, two phase
        // transitions follow at once.
        if (status_anfaenglich == 3 && wert) {
            if (!istSpielGegenKIgegner || inAnfangsphase())
                bereitePhaseVor((byte) 1);
            if (ist_KI(spielerAktiv)
                    && spielerAktiv == 1
            ) {
                uebergangZurNaechstenPhase();
                uebergangZurNaechstenPhase();
            }
        }
        // A full repaint is requested whether the surface is switched on or off.
        E.repaintKomplettSPEZIAL = true;
    }
}
