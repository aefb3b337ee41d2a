/*
 * Fills a data store with random address-like records, one stage at a time, and draws a table of
 * statistics for each stage. erzeugeSaetze advances stufeErzeuge and calls erzeugeSatz over and
 * over. erzeugeSatz builds six fields through erzeugeFeld and hands each one to E, until
 * gespeichertFuer reaches 2, which ggfsSpeichereBei sets. schreibeInfosFuerStufeErzeuge fills one
 * row of the shared infos table with node, pool, record, timing and free-collection figures.
 * zeichne lays out the table in two passes: it measures widths first, then draws right-aligned
 * columns, dropping leading columns when the table is too wide. All state is static, so init_0
 * resets it and p must be assigned before records are generated.
 */
package de.alderix.tk_0;

public final class Demo_W {

    private final static String className = "Demo_W";

    static boolean zeichneProjektdaten;
    static boolean sonderverhaltenDemo_W;

    static Programm p;

    final static int poolgroesseFuerByte = 100 * 1000;
    final static int poolgroesseFuerInt = 400 * 1000;
    final static int poolgroesseFuerInt_Fest = 15370000;

    final static byte felderMax = 6;

    static int anzahlZufallszahlen;

    static final int anzahlZahlenZwischendurchLoeschen = 2 * 50;

    static char appendixZufallszahlen;

    final static boolean zufallszahlenInBzwAusDatei = false;
    static boolean leseZufallszahlenAusDatei;

    /**
     * Two overlapping numbering schemes share these values: Vorname..Ort number the six record
     * fields (1..6), while Zweierpotenz..Prozent index the per-stage infos rows and the bezeichner
     * labels (1..10).
     */
    final static byte
            Vorname = (byte) 1, Nachname = (byte) 2, Strasse = (byte) 3, HausNr = (byte) 4,
            Plz = (byte) 5, Ort = (byte) 6,
            Zweierpotenz = (byte) 1, Knoten = (byte) 2,
            Byte = (byte) 3, BytePro = (byte) 4,
            Saetze = (byte) 5,
            Int = (byte) 6, IntPro = (byte) 7, MsecP100 = (byte) 8, FreieInt = (byte) 9, Prozent = (byte) 10;

    /**
     * Rows 1..8 of the drawn table are single infos, rows after them list the free collections per
     * stage, and two closing rows follow.
     */
    static final byte EinzelInfosVorabMax = 8;
    static final byte EinzelInfoTitel = 1;
    static final byte EinzelInfoMitStrich = 4;
    /**
     * Counts the ten label rows: the eight leading single infos plus the closing "Freie Int" and
     * "%" rows.
     */
    static final byte EinzelInfosMax = BytePro + 6;

    // Obergrenze der Zufallszahl je Feld
    final static int zufallszahlMax [] = {0, 9999, 9999, 9999, 99, 99999, 9999};

    final static String
            sByte = "Byte", sInt = "Int", sKnoten = "Knoten",
            sStufe = "Stufe";
        final static String
            sGesamt = "Gesamt";

    /**
     * Indexed by the info constants, so bezeichner[MsecP100] is "Msec p100"; index 0 is a
     * placeholder because all indices start at 1.
     */
    final static String bezeichner[] = {"",             "2 **", sKnoten, sByte , "Byte pro", "S\u00e4tze",   sInt, "Int pro", "Msec p100", "Freie Int", "%"};

    /**
     * Indexed by field number; HausNr and Plz have empty prefixes, so those fields consist only of
     * the random number.
     */
    final static String fuehrendeZeichenFuerFeld[] = {"",
            "vorname", "nachname", "strasse", "", "", "ort"  };

    static int abstandZwischenSpalten;

    static int y0Felder;

    final static byte infosMax = 36;

    static byte sammlungsInfosMax;
    static byte sammlungsInfosMin;
    static byte anzahlZeilenFuerStufenMax;
    static byte stufeErzeuge;

    final static byte stufeMax = 26;
    final static byte stufe_Ende = 19;

    static int saetzeVorher;

    static byte gespeichertFuer;

    final static byte gespeichertFuerERSTENknoten = 1, gespeichertFuerLETZTENknoten = 2;

    static int anzahlGrenze;
    static byte iIndex_offset;
    static int deltaKnotenMax;

    static boolean ersteStufeErzeugt;


    static int breiteGesamt;
    static int breiteSpalte_Bezeichner;

    final static boolean erzeugeFeldAufSCHNELLEart = true;


    static boolean punkteAnTausenderstellenSowieAuffuellenMitLeerStattNullenSONDER;
    static boolean infosProvisorischInIndex_0_SPEZIAL;
    final static boolean knoteNrBeiSchreibeAnfangGENAUanUntergrenzeStufe = false;

    /**
     * Only the Plz field (index 5) gets a minimum digit count, five; the other fields use their
     * number as it is.
     */
    final static int mindestStellenzahlFuerAuffuellenMitFuehrendenNullen[] = {0, 0, 0, 0, 0, 5, 0};

    final static boolean doppelteBzwEnthalteneSaetzeZulassen = true;

    static boolean amEndeWiederNORMALbedienung;
    final static boolean grenzeFuerSAETZEstattFuerKnoten = true;

    final static char cAnfang = 'a', cEnde = 'e';

    /**
     * Stages run from stufeErzeuge_Offset + 1 = 18 up to 17 + 9 = 26, so nIndex() lies in 1..9.
     */
    final static byte stufeErzeugeMax = 9,
                stufeErzeuge_Offset = 17
            ;

    /**
     * Row n holds the figures written for one stored point; nIndex() + 1 reaches at most 10, which
     * fits the stufeErzeugeMax + 2 = 11 rows. Columns 1..36 follow the info layout: 1..8 single
     * infos, 9..34 free-collection lengths for stages 1..26, 35 free ints, 36 percent.
     */
    static int[][] infos = new int[stufeErzeugeMax + 2][infosMax + 1],
            breite_Info = new int [stufeErzeugeMax + 2][infosMax + 1];

    static int[] breiteSpalte_Infos = new int[stufeErzeugeMax + 2],
            xSpalte_Infos = new int[stufeErzeugeMax + 2];

    static boolean infoanzeigeAktiv()
    {
        return false;
    }

    /**
     * Builds one field value in p.zf as the field's prefix followed by a random number. Example
     * for Vorname: prefix "vorname" with the first letter raised, then 42, gives "Vorname42". The
     * value is then looked up in tree 2 and passed on to E.
     */
    static void erzeugeFeld(byte feld) throws Ausnahme
    {
        // p.zf is cleared first because every character is appended to it.
        p.leereZeifo(p.zf);
        int laenge,zufallszahl;
        {   {
            String s = fuehrendeZeichenFuerFeld[feld];
            laenge = p.meineLaenge(s);
            for (int index = 1; index <= laenge; ++index)
            {
                char c = p.meinCharAt(s, index);
                byte zeichenCode = Z.z(c);
                // erster Buchstabe gross
                if (index == 1) zeichenCode = Z.ggfsMacheGross(zeichenCode);
                p.fuegeZuZeifoHinzu(p.zf, zeichenCode, 0);
            }
        }
        // The counter grows once per field, whether the number comes from random generation or
        // from the file.
        ++anzahlZufallszahlen;


        if (!leseZufallszahlenAusDatei)
        {   int max = zufallszahlMax[feld];
            zufallszahl = M.zufallszahlZwischenNullUndN_per_random_erzeugt( max);
        }
        else {
            // A value of 0 read from the file is taken to mean the file is exhausted, so a stored
            // 0 can never be used as a field number.
            zufallszahl = Protokoll.leseZeileMitZahlOderVersionEin((byte) 9, false);
            if (zufallszahl == 0) { throw new Ausnahme( className, "keine Zufallszahlen mehr in Datei", (byte) 2 ); }
        }
        {
            // zfTmpZahl is only a scratch buffer: the number is formatted there and its character
            // codes are then copied one by one behind the prefix in p.zf.
            p.leereZeifo(p.zfTmpZahl);
            p.haengeZahlAnZeifoAn( zufallszahl, p.zfTmpZahl, mindestStellenzahlFuerAuffuellenMitFuehrendenNullen[feld]);


            laenge = p.laengeZeifo(p.zfTmpZahl);
            for (int j = 1; j <= laenge; ++j)
            {
                byte zeichenCode = p.z(p.zfTmpZahl, j);
                p.fuegeZuZeifoHinzu(p.zf, zeichenCode, 0);
            }
        }
        }

        // Suche im zweiten Baum
        p.knotenNrVorgabe = Ba.finde( 2, p.zf);

        // zustand and taste must be set before E.verarbeite() runs, because E takes the prepared
        // field from this shared state.
        p.zustand = 1;
        E.taste = 7;
        E.verarbeite();
    }


    /**
     * Copies entries 1..36 of one infos row over another; entry 0 is never touched. The move is
     * used to slide a stage's last-node figures one column to the left.
     */
    static void uebertrageInfosVonNach(int nVon, int nNach)
    {
        final int anzahlInfos = infosMax;

        for (byte i = 1; i <= anzahlInfos; ++i) {
            infos[nNach][i] = infos[nVon][i];
        }
    }

    /**
     * Works as a small state machine on gespeichertFuer. In state 0 it records the first-node
     * figures and starts the timer. In state 1 it waits until anzahlFuerVergleich equals
     * anzahlGrenze exactly, then records the last-node figures and moves to state 2, which ends
     * the loop in erzeugeSaetze. It does nothing while no stage has started (stufeErzeuge == 0).
     */
    static void ggfsSpeichereBei(int anzahlFuerVergleich)
    {
        if (stufeErzeuge == 0) { return; }
    switch (gespeichertFuer) {
        case 0 -> {
                    final int index = nIndex();
                    // When an earlier stage exists, its last-node row (the current index) is moved
                    // one row down before this stage writes over it. That way each stage keeps one
                    // column for its end state.
                    if (ersteStufeErzeugt){uebertrageInfosVonNach( index, index - 1);}
                    if (!infosProvisorischInIndex_0_SPEZIAL)
                        schreibeInfosFuerStufeErzeuge();
                    else uebertrageInfosVonNach( 0, index);

                // The provisional mode applies to one save only, so it is cleared before the state
                // advances.
                infosProvisorischInIndex_0_SPEZIAL = false;

                    gespeichertFuer = gespeichertFuerERSTENknoten;
                    K.dauer_init();
                    // The current record count becomes the baseline, so the MsecP100 figure of the
                    // later last-node save counts only the records made in this stage.
                    saetzeVorher = p.anzahlSaetze();
                }
            // Arrow cases do not fall through, so a state-0 call never checks the limit in the
            // same call.
            case gespeichertFuerERSTENknoten -> {

                    if (anzahlFuerVergleich == anzahlGrenze) {
                        schreibeInfosFuerStufeErzeuge();
                        gespeichertFuer = gespeichertFuerLETZTENknoten;
                    }
                }
        default -> {}
    }
    }

    /**
     * Creates one record from all six fields in order (1..6) and then sets taste 5 for E to
     * complete the record.
     */
    static void erzeugeSatz() throws Ausnahme
    {
        byte anzahlFelder = felderMax;
        for (byte i = 1; i <= anzahlFelder; ++i) {
           erzeugeFeld( i);
        }
            if (p.feldNo != 7)
            {
            }
            E.taste = 5;
            E.verarbeite();
    }


    /**
     * Maps a stage to its infos row; for example, stufeErzeuge 18 gives 1 and 26 gives 9.
     */
    static byte nIndex() {return (byte) (stufeErzeuge - stufeErzeuge_Offset);}

    /**
     * Chooses the row to write: row 0 in provisional mode, otherwise nIndex(), plus one once the
     * first node has been saved. Example for stage 18: the first-node save writes row 1 and the
     * last-node save writes row 2.
     */
    static void schreibeInfosFuerStufeErzeuge()
    {
        byte n;

        if (!infosProvisorischInIndex_0_SPEZIAL)
        {   n = nIndex();
            if (gespeichertFuer > 0) {++n;}
        }
        else n = 0;


        byte zweierPotenz = stufeErzeuge;
        // Row 0 shows a power one higher than the current stage.
        if (n == 0) {++zweierPotenz;}
        infos[n][Zweierpotenz] = zweierPotenz;

        final int anzahlKnoten = Ba.anzahlKnoten;
        infos[n][Knoten] = anzahlKnoten;

        // Speicherverbrauch:
        int poolVerwendetBis = p.poolVerwendetBis;
        infos[n][Byte] = poolVerwendetBis;

        // Integer division: for example, 120000 bytes over 3000 nodes gives 40 bytes per node.
        infos[n][BytePro] = poolVerwendetBis / anzahlKnoten;

        final int anzahlSaetzeVorhanden = p.anzahlSaetze();
        infos[n][Saetze] = anzahlSaetzeVorhanden;


        poolVerwendetBis = Sa.poolVerwendetBis;
        infos[n][Int] = poolVerwendetBis;
        {
            // When no records exist, IntPro is not written, so the row keeps whatever value it
            // held before.
            if (anzahlSaetzeVorhanden > 0) {infos[n][IntPro] = poolVerwendetBis / anzahlSaetzeVorhanden;}
        }

        // MsecP100
        infos[n][MsecP100] = 0;

        final int anzahlSaetzeErzeugt = anzahlSaetzeVorhanden - saetzeVorher;

        // Timing is filled in only for the last-node save (gespeichertFuer is then 1) and only if
        // records were made. Example: 250 ms for 500 new records gives 250 * 100 / 500 = 50 ms per
        // hundred.
        if (anzahlSaetzeErzeugt > 0)
            if (gespeichertFuer == gespeichertFuerERSTENknoten)
                {
                    infos[n][MsecP100] = K.dauer_int() * 100 / anzahlSaetzeErzeugt ;
                }



        // Freie Int
        int summeInt = 0;

        final int anzahlSammlungen = stufeMax;
        // For each stage 1..26, stores the length of its free collection in column 8 + i. It adds
        // length times that stage's need to the free-int sum and keeps track of the highest stage
        // whose free collection is not empty.
        for (byte i = 1; i <= anzahlSammlungen; ++i)
        {   final byte infoIndex = (byte) (EinzelInfosVorabMax + i);
            final int laengeSammlung = Sa.saFreieSammlungen[i].laenge();
            if (laengeSammlung > 0) {sammlungsInfosMax = M.max(sammlungsInfosMax, i);}
            summeInt += Sa.bedarfFuerStufe[i] * laengeSammlung;
            infos[n][infoIndex] = laengeSammlung;
        }
        // Only the last anzahlZeilenFuerStufenMax stages up to the highest non-empty one are
        // drawn. Example: highest 20 with room for 8 rows gives stages 13..20; the lower bound is
        // clamped at 1.
        sammlungsInfosMin = (byte )(sammlungsInfosMax - anzahlZeilenFuerStufenMax + 1);
        if (sammlungsInfosMin < 1) {sammlungsInfosMin = 1;}

        // FreieInt + 26 is column 35, right after the 26 stage columns.
        infos[n][FreieInt + 26] = summeInt;

        // Free ints as a whole-number percentage of the used int pool. Example: 5000 free out of
        // 200000 used gives 2.
        infos[n][infosMax] = summeInt * 100 / Sa.poolVerwendetBis;
        }

    /**
     * Moves to the next stage, starting at 18 on the first call, and makes records until the
     * last-node save has happened. The limit for that save is the largest collection length set
     * for the new stage.
     */
    static void erzeugeSaetze(boolean eSE) throws Ausnahme
    {
        ersteStufeErzeugt = eSE;

        if (stufeErzeuge == 0) {stufeErzeuge = stufeErzeuge_Offset;}
        stufeErzeuge += 1;
        anzahlGrenze = Sa.laengeMaxFuerStufe[stufeErzeuge];
        gespeichertFuer = 0;
        // Saetze erzeugen, bis fuer den letzten Knoten gespeichert wurde
        do
            erzeugeSatz();
        while (gespeichertFuer != 2 );
    }

    static void zeichneString_Demo_W(String s) throws Ausnahme
    {
        int laenge = p.meineLaenge(s);
        for (int i = 1; i <= laenge; ++i)
        {   char c = p.meinCharAt(s, i);
            D.zeichneCharacter(c);
        }
    }

    /**
     * The two flags are switched on only around haengeZahlAnZeifoAn, so number formatting for
     * display differs from the plain formatting used when fields are built.
     */
    static void zeichneZahl(int n, int mindestStellenzahlFuerAuffuellenMitFuehrendenLEERSTELLEN) throws Ausnahme
    {
        p.leereZeifo(p.zfTmpZahl);
        sonderverhaltenDemo_W = true;
        punkteAnTausenderstellenSowieAuffuellenMitLeerStattNullenSONDER = true;
        p.haengeZahlAnZeifoAn(n, p.zfTmpZahl, mindestStellenzahlFuerAuffuellenMitFuehrendenLEERSTELLEN);
        punkteAnTausenderstellenSowieAuffuellenMitLeerStattNullenSONDER = false;
        sonderverhaltenDemo_W = false;

        int laenge = p.laengeZeifo(p.zfTmpZahl);
        for (int j = 1; j <= laenge; ++j)
        {
            byte zeichenCode = p.z(p.zfTmpZahl, j);
            D.zeichneZeichen(zeichenCode);
        }
    }

    static void zeichneZahl(int n) throws Ausnahme
    {
        zeichneZahl( n, 0);
    }

    // init
    static void init() throws Ausnahme
    {
        D.init();

        abstandZwischenSpalten = Z.breiteCharacter(' ');
        // The column gap is the width of two space characters.
        abstandZwischenSpalten *= 2;

        // Rows left for stage lines after reserving eleven line heights. Example: 600 available
        // and 20 per line gives (600 - 220) / 20 = 19.
        anzahlZeilenFuerStufenMax = (byte) ((Anzeige.hoeheVerfuegbar - D.hoeheZeile * 11) / D.hoeheZeile);
        Ein.sonderbaum_NurErstesFeld = false;


        // p must be assigned here, before erzeugeSaetze, because every field and record step works
        // through p.
        p = D.p;
        final int anzahlKnoten = Ba.anzahlKnoten;

        erzeugeSaetze(false);
    }

    /**
     * Number of stage rows shown, from sammlungsInfosMin up to sammlungsInfosMax inclusive.
     */
    final static byte anzahlInfosSammlung() {return (byte) (sammlungsInfosMax - sammlungsInfosMin + 1);}

    final static byte anzahlInfosFuerZeichne() {return (byte) (anzahlInfosSammlung()+ EinzelInfosMax);}

    static void zeichneBezeichner(byte n) throws Ausnahme
    {
        String s = bezeichner[n];
        zeichneString_Demo_W(s);
    }

    /**
     * Last table row that shows a stage; the closing rows come after it.
     */
    final static byte grenzeDanach() {return (byte) (anzahlInfosSammlung() + EinzelInfosVorabMax);}

    /**
     * Horizontal space a stage column takes, including the gap before it.
     */
    static int breiteGesamtFuerSpalte(byte iIndex) {return abstandZwischenSpalten + breiteSpalte_Infos[iIndex]; }

    /**
     * Draws the table in two passes over the same code. While p.zeichnungBerechnet is false, each
     * label and number is drawn from x 0 and the end positions are kept as widths. Once the layout
     * fits, the flag is set and the next pass draws with fixed column positions and right-aligned
     * numbers, then leaves the loop.
     */
    static void zeichne() throws Ausnahme
    {
    byte letzterIndex;
    boolean erneuternUndMitBreiteMax;

        // wiederholen, bis die Zeichnung mit ermittelten Breiten passt
        do {
            D.zeichne_0();

            if (!p.zeichnungBerechnet)
            {
                iIndex_offset = 0;
            }


            D.zeichne_1();

            zeichneString_Demo_W("Byte ");
            zeichneString_Demo_W(sGesamt + ": ");
            zeichneZahl(10000);
            D.zeichneCharacter(' ');
            D.zeichneCharacter(' ');
            D.zeichneCharacter(' ');
            zeichneString_Demo_W("Int ");
            zeichneString_Demo_W(sGesamt + ": ");
            zeichneZahl(100000);
            D.zeichne_2(false);

            // Columns 1..nIndex()+1 hold data; the last two belong to the current stage, marked
            // 'a' for its first node and 'e' for its end.
            letzterIndex = nIndex();
            if (letzterIndex > 0)
            {
                ++letzterIndex;

                D.zeichne_2a();
                D.zeichne_3();

                if (!p.zeichnungBerechnet)
                    breiteSpalte_Bezeichner = 0;

                y0Felder = D.y;

                if (!p.zeichnungBerechnet)
                    breiteSpalte_Bezeichner = 0;

                // Spalte der Bezeichner
                {
                final byte anzahlZeilen = anzahlInfosFuerZeichne() ;
                    for (byte i = 1; i <= anzahlZeilen; ++i)
                    {
                        D.zeichne_4();
                        if (i <= EinzelInfosVorabMax) zeichneBezeichner( i);
                        else if(i <= grenzeDanach())
                        {
                            final String s = sStufe;
                            zeichneString_Demo_W(s);
                            D.zeichneCharacter(' ');
                            // Maps a table row back to its stage number. Example: with
                            // sammlungsInfosMin 13, row 9 shows stage 13.
                            final byte stufe = (byte) (i - EinzelInfosVorabMax + sammlungsInfosMin - 1);
                            zeichneZahl( stufe, sammlungsInfosMax <= 9 ? 0 : 2);
                        } else zeichneBezeichner( ((byte) (i + EinzelInfosVorabMax - grenzeDanach())));
                        // Separator lines go under the title row, row 4, the last single-info row
                        // and the last stage row.
                        if (i == EinzelInfoTitel || i == EinzelInfoMitStrich || i == EinzelInfosVorabMax || i == grenzeDanach())
                        {
                            D.zeichneStrich( D.x0, D.y + D.hoeheZeile / 4, breiteGesamt);
                        }


                        if (!p.zeichnungBerechnet)
                            breiteSpalte_Bezeichner = M.max(breiteSpalte_Bezeichner, D.x);
                        D.y += D.hoeheZeile;
                    }
                }
            }

            {final byte iIndex0 = p.zeichnungBerechnet ? (byte) (1 + iIndex_offset) : 1;
                // Stufeninfos, eine Spalte je Stufe
                byte iIndex;
                for (iIndex = iIndex0; iIndex <= letzterIndex; iIndex++)
                {
                    final byte vorletzterIndex = (byte) (letzterIndex - 1);

                    xSpalte_Infos[iIndex] = 0;

                    if (!p.zeichnungBerechnet)
                        breiteSpalte_Infos[iIndex] = 0;
                    else
                        {final boolean ersteInfospalte = (iIndex == iIndex0);
                        // Each column starts after the previous one plus the gap; the first shown
                        // column starts after the label column. Columns removed through
                        // iIndex_offset are skipped entirely.
                        xSpalte_Infos[iIndex] = (ersteInfospalte ? D.x0 : xSpalte_Infos[iIndex - 1])
                            + (ersteInfospalte ? breiteSpalte_Bezeichner : breiteSpalte_Infos[iIndex - 1]) + abstandZwischenSpalten;
                        }

                    D.y = y0Felder;

                    {final int anzahlZeilenInfo = anzahlInfosFuerZeichne();
                        for (int i = 1; i <= anzahlZeilenInfo; ++i)
                        {
                            // rechtsbuendig, sobald die Breiten bekannt sind
                            D.x = xSpalte_Infos[iIndex] + (p.zeichnungBerechnet ? -breite_Info[iIndex][i]
                                + breiteSpalte_Infos[iIndex]  : 0);

                            int iInfo = i;
                            // Converts a table row to an infos column. Stage rows add
                            // sammlungsInfosMin - 1. The closing rows skip the stages that are not
                            // shown, so the first closing row always reaches column 35.
                            if (i > EinzelInfosVorabMax)
                            {   if (i <= grenzeDanach())
                                {iInfo += sammlungsInfosMin - 1;}
                                else {iInfo += stufeMax - anzahlInfosSammlung();}
                            }

                            // The MsecP100 row is left empty in the first-node column, since
                            // timing is written only for the last-node save.
                            if (i != EinzelInfosVorabMax + 1 - EinzelInfoTitel  ||  iIndex != vorletzterIndex)
                            {int zahl = infos[iIndex][iInfo];
                                if (i == EinzelInfoTitel && iIndex == vorletzterIndex
                                        && !ersteStufeErzeugt) { zahl = 1;}
                                zeichneZahl( zahl)   ;
                            }
                            if (i == EinzelInfoTitel &&  (iIndex == vorletzterIndex || iIndex == letzterIndex))
                            {
                                D.zeichneCharacter( iIndex == vorletzterIndex ? cAnfang : cEnde);
                            }

                            if (!p.zeichnungBerechnet)
                            {   breite_Info[iIndex][i] = D.x;
                                breiteSpalte_Infos[iIndex] = M.max(breiteSpalte_Infos[iIndex], D.x);
                            }

                            D.y += D.hoeheZeile;
                        }
                    }
                }
            }

            if (p.zeichnungBerechnet) {break; }

            // Total table width: the label column plus each stage column with its gap.
            breiteGesamt = breiteSpalte_Bezeichner;
            for (byte iIndex = 1; iIndex <= letzterIndex; iIndex++) {
                breiteGesamt += breiteGesamtFuerSpalte( iIndex);
            }

            // vordere Spalten weglassen, bis die Gesamtbreite passt
            do {
                D.zeichne_8(breiteGesamt);
                if (D.x0 > 0) {
                    D.y += D.hoeheZeile;
                    D.zeichne_9(D.y, (byte) 0);
                    p.zeichnungBerechnet = true;

                    erneuternUndMitBreiteMax = false;
                } else {
                    iIndex_offset += 1;
                    breiteGesamt -= breiteGesamtFuerSpalte(iIndex_offset);

                    erneuternUndMitBreiteMax = true;
                }
            } while (erneuternUndMitBreiteMax);
        } while (true);
    }

    /**
     * Resets all static state before a new run. It uses p for clearing the arrays, so p must
     * already be assigned.
     */
    static void init_0()
    {
        zeichneProjektdaten = false;
        sonderverhaltenDemo_W = false;
        stufeErzeuge = 0;
        abstandZwischenSpalten = 0;
        y0Felder = 0;
        breiteSpalte_Bezeichner = 0;
        breiteGesamt = 0;
        anzahlZeilenFuerStufenMax = 0;
        sammlungsInfosMax = 0;
        sammlungsInfosMin = 0;
        deltaKnotenMax = 0;
        iIndex_offset = 0;

        saetzeVorher = 0;
        gespeichertFuer = 0;
        anzahlGrenze = 0;
        ersteStufeErzeugt = false;
        punkteAnTausenderstellenSowieAuffuellenMitLeerStattNullenSONDER = false;
        infosProvisorischInIndex_0_SPEZIAL = false;
        amEndeWiederNORMALbedienung = false;
        anzahlZufallszahlen = 0;

        appendixZufallszahlen = '\0';

        leseZufallszahlenAusDatei = false;

        p.initArray(infos);
        p.initArray(breiteSpalte_Infos);
        p.initArray(breite_Info);
        p.initArray(xSpalte_Infos);
    }
}
