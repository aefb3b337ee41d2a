/*
 * Derives two levels from the user that p.anwender() reports, switches feature flags on by the
 * feature level, and then applies per-user exceptions. init runs these three steps in that order,
 * so a later step can overwrite an earlier one. init_0 sets the levels to 0 and every flag back to
 * false.
 */
package de.alderix.tk_0;

public final class Ein {

    /**
     * setzeStufen handles only 1 and 4; for 2, 3 or any other value the levels keep what they held
     * before, 0 after init_0.
     */
    static final int Ulrich=1,Heinz=2,Michael=3,Hans=4; // Anwender
    /**
     * Profi and ALaMobil share the value 2, and Umo equals stufeFeaturesMax, so a user at the
     * maximum gets every tier.
     */
    static final byte Anfaenger=0,Fortgeschrittener=1,Profi=2,ALaMobil=2,SteuertastenLang=1,Umo=3; // Stufe

    static byte stufeTasten_Fest;
    static final byte stufeTasten_FestMax=2;
    static byte stufeFeatures;
    static final byte stufeFeaturesMax=3;

    static boolean editINNERHALBerlaubt,pfeilHochAendertGrossKleinBeimVorangehendenWort_BzwSternBeiDatum;
    static boolean beiDatenAuchAdminKnoten;
    static boolean beimMapping_VerschiedeneSonderzeichenfolgenErzeugen,beimMapping_EingabefehlerPerPfeilTiefKorrigierbar,beimMapping_NullLANG_alsEinleitungStammdaten,beimMapping_EinsLANG_alsEinleitungSonderGrossbuchstabe;
    static boolean mitCopyPaste;
    static boolean zifferLangErlaubt,sonderbehandlungOeffnungszeiten_beiLang,DANACHwirdSortiert_erlaubt,DANACHdatumUndUhrzeit_erlaubt,sonderbaum_NurErstesFeld,sonderbaum_KnotenInListe,mitBerechnungen,erneuteAnsteuerungListe,mehrfachumbenennungMoeglich,analyseSchriftzeichen_erlaubt,KaufmaennischeRundung_erlaubt,Stammdaten_Samt_Ausgaben_erlaubt,
    Uebersicht_erlaubt,hinUndHerSchalten_Ausgaben_Stammdaten;
    static boolean Uhrzeiten_erlaubt;
    static boolean CopyPaste_Satz_erlaubt;
    static boolean AdminListe_Ortsteile_bzw_Strassen_erlaubt,Liedtext_erlaubt, GooglePlayStatistik_erlaubt;

    static Programm p;
    private static String className="Ein";


    /**
     * Ulrich gets key level 2 and feature level 3. Hans gets key level 2 and feature level 0, so
     * initFeatures enables nothing for him.
     */
    static void setzeStufen() throws Ausnahme{
        switch(p.anwender()){
            case Ulrich:
                stufeTasten_Fest=stufeTasten_FestMax;
                stufeFeatures=stufeFeaturesMax;
                break;
            case Hans:
                stufeTasten_Fest=stufeTasten_FestMax;
                stufeFeatures=Anfaenger;
                break;
        }
    }

    /**
     * Runs after initFeatures, so its settings take precedence over the level-based ones.
     */
    static void aendereEinzelneFeatures()throws Ausnahme{
        switch(p.anwender()){
            case Ulrich:
                analyseSchriftzeichen_erlaubt=true;
                break;
        }
    }

    /**
     * Tiers are cumulative: level 2 enables the flags of levels 1 and 2, and level 3 enables all
     * of them. Flags are only set to true here, so values left from an earlier run without init_0
     * survive.
     */
    static void initFeatures()throws Ausnahme{
        if (stufeFeatures>=Fortgeschrittener){
            pfeilHochAendertGrossKleinBeimVorangehendenWort_BzwSternBeiDatum =true;
            editINNERHALBerlaubt=true;
            mitCopyPaste=true;
            DANACHwirdSortiert_erlaubt=true;
        }
        if (stufeFeatures>=Profi){
            zifferLangErlaubt=true;
            mitBerechnungen=true;
            DANACHdatumUndUhrzeit_erlaubt=true;
            erneuteAnsteuerungListe=true;
            beimMapping_EingabefehlerPerPfeilTiefKorrigierbar=true;
            beimMapping_VerschiedeneSonderzeichenfolgenErzeugen=true;
            if (beimMapping_VerschiedeneSonderzeichenfolgenErzeugen) {
                beimMapping_NullLANG_alsEinleitungStammdaten = true;
                beimMapping_EinsLANG_alsEinleitungSonderGrossbuchstabe=true;
            }
            sonderbaum_KnotenInListe=true;
            sonderbaum_NurErstesFeld=true;
            mehrfachumbenennungMoeglich=true;
        }
        if (stufeFeatures>=Umo) {
            sonderbehandlungOeffnungszeiten_beiLang=true;
            KaufmaennischeRundung_erlaubt=true;
            Stammdaten_Samt_Ausgaben_erlaubt=true;
            // Copies the value set on the line before, so it is true at this point.
            Uebersicht_erlaubt=Stammdaten_Samt_Ausgaben_erlaubt;
            hinUndHerSchalten_Ausgaben_Stammdaten=true;
            Uhrzeiten_erlaubt=true;
            CopyPaste_Satz_erlaubt=true;
            AdminListe_Ortsteile_bzw_Strassen_erlaubt=true;
            Liedtext_erlaubt=true;
            GooglePlayStatistik_erlaubt=true;
            beiDatenAuchAdminKnoten=true;
        }
    }

    static void init() throws Ausnahme{
        setzeStufen();
        initFeatures();
        aendereEinzelneFeatures();
    }

    /**
     * Always returns 2 and ignores stufeTasten_Fest.
     */
    static byte stufeTasten(){
        return ALaMobil;
    }

    static void init_0(){
        stufeTasten_Fest=0;
        stufeFeatures=Anfaenger;
        editINNERHALBerlaubt=false;
        pfeilHochAendertGrossKleinBeimVorangehendenWort_BzwSternBeiDatum =false;
        beiDatenAuchAdminKnoten=false;
        beimMapping_VerschiedeneSonderzeichenfolgenErzeugen=false;
        beimMapping_NullLANG_alsEinleitungStammdaten=false;
        beimMapping_EinsLANG_alsEinleitungSonderGrossbuchstabe=false;
        mitCopyPaste=false;
        beimMapping_EingabefehlerPerPfeilTiefKorrigierbar=false;
        zifferLangErlaubt=false;
        sonderbehandlungOeffnungszeiten_beiLang=false;
        DANACHwirdSortiert_erlaubt=false;
        DANACHdatumUndUhrzeit_erlaubt=false;
        sonderbaum_NurErstesFeld=false;
        sonderbaum_KnotenInListe=false;
        mitBerechnungen=false;
        erneuteAnsteuerungListe=false;
        mehrfachumbenennungMoeglich=false;
        analyseSchriftzeichen_erlaubt=false;
        KaufmaennischeRundung_erlaubt=false;
        Stammdaten_Samt_Ausgaben_erlaubt=false;
        Uebersicht_erlaubt=false;
        hinUndHerSchalten_Ausgaben_Stammdaten=false;
        Uhrzeiten_erlaubt=false;
        CopyPaste_Satz_erlaubt=false;
        AdminListe_Ortsteile_bzw_Strassen_erlaubt=false;
        Liedtext_erlaubt=false;
        GooglePlayStatistik_erlaubt=false;
    }
}
