/*
 * Holds the current input event (key code taste, character z, position, direction) in static
 * fields and runs it through the Programm p. verarbeite hands the event to p.verarbeite(). It then
 * runs, one at a time, the follow-up events queued during processing in the parallel sequences
 * saTasten and saZeichen. It writes the event to Protokoll and ends by clearing a long list of
 * one-event flags, here and in p, Demo_J, Ba and Tut. p must be assigned before any method that
 * uses it is called, and init_0 resets the whole class.
 */
package de.alderix.tk_0;

public final class E {

    /**
     * Fields of the event being processed; init_Ereignis and init_0 zero them.
     */
    static int taste, posX, posY;
    static byte z;   // alle (z~ASCII)
    static byte richtung;  	// Nr der Richtung
    static byte sonder;
    private final static String className="E";
    static boolean nurZeileEDITsPEZIAL;
    static final byte Lang=2;
    static final byte Kurz=1;
    static byte modusZeitgeber_vorgemerkt_SPEZIAL;
    static boolean KEIN_nurZeileEDITsPEZIAL;
    static boolean angebotVorhanden_alt;
    /**
     * The *_alt fields hold a snapshot of p taken by ermittleDieALTparameterFuer_nurZeile; init_0
     * clears them.
     */
    static int feldNo_alt;
    static int laengeSatz_alt;
    static boolean listeAktiv_alt;
    static boolean programmIstImAusgangszustand_alt;
    static boolean strichNachEditWegenWeitererVorgabenVorhanden_alt;
    static boolean sonderzustand_BereitZumLoeschenSATZ_alt;

    /**
     * Parallel queues of follow-up events. Each setzeNaechstesEreignis appends to both, so
     * position n of saTasten and position n of saZeichen always form one event.
     */
    static Sa saTasten=new Sa();
    static Sa saZeichen=new Sa();
    /**
     * Greater than zero exactly while a queued follow-up is being processed; verarbeite sets it
     * back to 0 at the start of each pass.
     */
    static int anzahlEreignisseGeholt;  // nach einem echten Ereignis
    static int zustandTastensperre;

    static boolean geheZurueckInDenAusgangszustandSPEZIAL, nichtInProtokollSPEZIAL;
    static boolean tastensperreIstAktiv;
    static boolean ausnahmsweiseDOCHschreibenSPEZIAL;
    static boolean trotzNICHTerlaubt_FolgeereignisseAusfuehrenSPEZIAL;
    static boolean keinenHintergrundZeichnenSPEZIAL;
    static boolean nichtNeuZeichnenSPEZIAL;
    static boolean repaintKomplettSPEZIAL;
    static boolean meldungWirdBeendetSPEZIAL;
    static boolean ggfsFuelle_zfCopyPaste_MitAktuellerUhrzeitSPEZIAL;
    static boolean grossKleinAnschliessendNICHTvertauschenSPEZIAL;
    static int tasteZusaetzlichUndVORABinsProtokollSPEZIAL;
    static int tasteFuerProtokollSPEZIAL;  // statt EigentlicherTaste
    static int tasteZusaetzlichUndDANACHinsProtokollSPEZIAL;
    static boolean tasteWarLangSPEZIAL;
    static boolean SR_ausloesenSPEZIAL;
    static boolean tastensperreWurdeSoebenBeendetSPEZIAL;
    static boolean protokollWurdeGeloeschtSPEZIAL;
    static boolean testSPEZIAL;
    /**
     * Must be set before any method except the init methods is called, because they dereference it
     * without a check.
     */
    static Programm p;

    /**
     * Clears only the current event; the queues and anzahlEreignisseGeholt stay as they are.
     */
    static void init_Ereignis(){
        taste=0;
        z=0;
        posX=0;
        posY=0;
        richtung=0;
        sonder=0;
    }

    /**
     * Appends only if auchBeiImportSetzen is true or no data/admin import is running; otherwise
     * the event is dropped without notice. Key and character are appended together to keep the
     * queues aligned.
     */
    static void setzeNaechstesEreignis(int p_taste,byte p_z, boolean auchBeiImportSetzen) throws Ausnahme{

        if (auchBeiImportSetzen||!p.einlesenIstImGangFuerDatenOderAdmin()) { // Fuer Datenimport
            saTasten.fuegeHinzu(p_taste);
            saZeichen.fuegeHinzu(p_z);
        }
    }

    /**
     * Passes character 0 and false, so a key queued this way is dropped while an import runs.
     */
    static void setzeNaechsteTaste(int p_taste)throws Ausnahme{
        setzeNaechstesEreignis(p_taste,(byte)0,false);
    }

    /**
     * Passes key 0 and false, so a character queued this way is also dropped during an import.
     */
    static void setzeNaechstesZeichen(byte p_z)throws Ausnahme{
        setzeNaechstesEreignis(0,p_z,false);
    }

    /**
     * Reads position anzahlEreignisseGeholt+1 from both queues and then advances the counter. With
     * two queued follow-ups, the loop in verarbeite reads positions 1 and 2 and stops when the
     * counter reaches 2. There is no bounds check; callers must compare against saTasten.laenge()
     * first.
     */
    static void holeNaechstesEreignis() throws Ausnahme{
        int ntmp=anzahlEreignisseGeholt+1;
        taste= saTasten.wertAn(ntmp);
        z= (byte)saZeichen.wertAn(ntmp);
        anzahlEreignisseGeholt++;
    }

    /**
     * Copies field number, record length, whether offers exist, list state, initial-state status,
     * the pending-dash flag and sonderzustand 3 of p into the *_alt fields.
     */
    static void ermittleDieALTparameterFuer_nurZeile() throws Ausnahme{

        feldNo_alt=p.feldNo;
        laengeSatz_alt=p.saSatz.laenge();
        angebotVorhanden_alt= p.anzahlAngebot()>0;
        listeAktiv_alt= p.listeAktiv();
        programmIstImAusgangszustand_alt=p.programmIstImAusgangszustand();
        strichNachEditWegenWeitererVorgabenVorhanden_alt 	= p.strichNachEditWegenWeitererVorgabenVorhanden;

        sonderzustand_BereitZumLoeschenSATZ_alt = p.sonderzustand((byte)3);
    }

    // verarbeite() ERGÄNZT die gefundene Schlüsseltaste noch um evtl. Folge-Schlüsseltasten
    static boolean verarbeite()throws Ausnahme {
        // Result is whether the last main pass was accepted by p.verarbeite(), or true when
        // Demo_J.touchIgnorierenSPEZIAL cuts the method short.
        boolean ausgefuehrt;
        // Key 6 outside the game surface requests a return to the initial state and keeps 6 as the
        // key to log. If sonderzustand 7 holds, the copy-paste node is preset when p.zustand is 0
        // or 3 (for example zustand 2 does nothing).
        if (taste==6&&!Demo_J.spieloberflaecheAktiv()){
            geheZurueckInDenAusgangszustandSPEZIAL=true;
            tasteFuerProtokollSPEZIAL=taste;
            if(p.sonderzustand((byte)7)) {
                if (p.zustand!=0) {
                    if (p.zustand==3)
                        p.setze_saVorgabeMarkiertBeiAuswahlUndLeeremFeld_neu(p.knotenNrCopyPaste);

                } else{
                    p.setze_saVorgabeMarkiertBeiAuswahlUndLeeremFeld_neu(p.knotenNrCopyPaste);
                }
            }
        }
        // One pass per main event. The loop repeats only while a return to the initial state is
        // requested and p has not reached it yet.
        do {
            saTasten.leere();
            saZeichen.leere();
            anzahlEreignisseGeholt=0;
            // Overrides the incoming key with 5 on every pass that has the request; the logged key
            // stays as set above.
            if (geheZurueckInDenAusgangszustandSPEZIAL)
                taste=5;
            ausgefuehrt=false;
            // A record that may not be left cancels the request without calling p.verarbeite(), so
            // ausgefuehrt stays false and a warning follows unless overridden.
            if (geheZurueckInDenAusgangszustandSPEZIAL&&p.satzDarfNichtVerlassenWerden())
                geheZurueckInDenAusgangszustandSPEZIAL=false;
            else {
                ausgefuehrt = p.verarbeite();
            }
            // Returns at once with true, skipping follow-ups, logging and every reset below.
            if (Demo_J.touchIgnorierenSPEZIAL){
                ausgefuehrt = true;
                return ausgefuehrt;
            }
            if (!ausgefuehrt && !trotzNICHTerlaubt_FolgeereignisseAusfuehrenSPEZIAL) {
                Sch.setzeWarnung();
            } else {
                // Captured before the follow-ups overwrite taste and z. If
                // tasteFuerProtokollSPEZIAL is 0 the real key is logged; after key 6 handling, 6
                // is logged although taste is 5.
                Protokoll.tasteFuerSchreiben = (tasteFuerProtokollSPEZIAL==0)?taste:tasteFuerProtokollSPEZIAL;
                Protokoll.zFuerSchreiben = z;
                // The queue length is read again on every iteration, so follow-ups queued by a
                // follow-up also run.
                while (anzahlEreignisseGeholt<saTasten.laenge()){
                    holeNaechstesEreignis();
                    // A rejected follow-up is an internal error unless
                    // anschliessendKeineAusnahmeAusloesenSPEZIAL is set, in which case the list is
                    // closed instead.
                    if (!p.verarbeite()) {
                        if (istFolgeereignis()) {
                            if (!p.anschliessendKeineAusnahmeAusloesenSPEZIAL)
                                p.programmierfehler("Folgeereignis nicht zulässig");
                            else {
                                p.beendeListe();
                            }
                        }
                    }
                    Sch.ggfsUnterbrechung();
                    // That exemption covers only the follow-up just processed.
                    p.anschliessendKeineAusnahmeAusloesenSPEZIAL=false;
                }
                // While Demo_J.status_anfaenglich is below 3 the current event is cleared before
                // Demo_J.ggfsNachALLENfolgeereignissen runs.
                if (Demo_J.status_anfaenglich<3)
                    init_Ereignis();
                Demo_J.ggfsNachALLENfolgeereignissen();
                // With the override set, the event ran but still ends with a warning and is not
                // logged.
                if (trotzNICHTerlaubt_FolgeereignisseAusfuehrenSPEZIAL)
                    Sch.setzeWarnung();
                else{
                    // Logs only when no import in mode 0 is running and either status_anfaenglich
                    // is above 0 or the board selection has just been done.
                    if (!p.einlesenIstImGang(0)&&(Demo_J.status_anfaenglich>0||Demo_J.AuswBoard_wurdeSoebenDurchgefuehrtSPEZIAL)){
                        Protokoll.ggfsSchreibeEreignis();
                    }
                    p.einlesenIstImGang(0);
                }
                if (Demo_J.amEndeEreignis_spieloberflaecheAktiv_einschaltenSPEZIAL) Demo_J.aendereSpieloberflaecheAktivAuf(true);
                // Clears special states 1 to 35 and their per-event marks, so
                // sonderzustandWurdeInDIESEMereignisGesetzt needs at least 36 entries.
                if (!p.sonderzustaendeAnschliessendNICHTzuruecksetzenSPEZIAL)
                    for(byte i=1;i<=35;i++){
                        p.setzeSonderzustandZURUECK(i);
                        p.sonderzustandWurdeInDIESEMereignisGesetzt[i]=false;
                    }
            }
            init_Ereignis();
            // Further passes are excluded from the log through nichtInProtokollSPEZIAL.
            if (!geheZurueckInDenAusgangszustandSPEZIAL||p.programmIstImAusgangszustand())
                break;
            nichtInProtokollSPEZIAL=true;
        } while(true);
        // From here, flags meant to last one event are reset so the next event starts without
        // them.
        p.programmWARimAusgangszustandSPEZIAL =false;
        p.beimLoeschenSATZsPEZIAL=false;
        p.beimLoeschenFELDsPEZIAL=false;
        p.ausgeloestDurchUmschaltungAdminPerPfeilTiefSPEZIAL=false;
        p.automatischeAnsteuerungListeIstImGangSPEZIAL=false;
        p.modusBeiPassendeAlsNaechstesZeichenNichtZulassenSPEZIAL =0;
        geheZurueckInDenAusgangszustandSPEZIAL=false;
        tasteFuerProtokollSPEZIAL=0;
        nichtInProtokollSPEZIAL=false;
        trotzNICHTerlaubt_FolgeereignisseAusfuehrenSPEZIAL=false;
        p.veranlasseWEITEREfolgeereignisseVonFOLGEereignisAusSPEZIAL=false;
        p.nachSL_bisherige_KnotenNrVorgabe_BeibehaltenSPEZIAL=false;
        p.anschliessendTrotzFolgeereignis_ListeAusloesenSPEZIAL=false;
        ggfsFuelle_zfCopyPaste_MitAktuellerUhrzeitSPEZIAL=false;
        grossKleinAnschliessendNICHTvertauschenSPEZIAL=false;
        Demo_J.amEndeEreignis_spieloberflaecheAktiv_einschaltenSPEZIAL=false;
        Demo_J.enterErlaubenAberNichtAusfuehrenSPEZIAL=false;
        p.spaeterKeinSRausloesenSPEZIAL=false;
        Demo_J.zeigeMittelfelderAnSPEZIAL=0;
        Demo_J.feldFuerMeldung_AbweichendSPEZIAL=null;
        Demo_J.farbeFuerMeldung_AbweichendSPEZIAL=0;
        tasteZusaetzlichUndVORABinsProtokollSPEZIAL=0;
        tasteZusaetzlichUndDANACHinsProtokollSPEZIAL=0;
        tasteWarLangSPEZIAL=false;
        SR_ausloesenSPEZIAL=false;
        p.eingabeIstFuerTrinkgeldSPEZIAL=false;
        Ba.modusSammleSPEZIAL=0;
        protokollWurdeGeloeschtSPEZIAL=false;
        p.plz_oder_vorwahl_alsResulVorhandenSPEZIAL=false;
        // listeWurdeAutomatischAusgeloest is reset only when a record copy or restore was in
        // progress.
        if (p.satzKopierenOderWiederherstellen_istImGangSPEZIAL){
            p.listeWurdeAutomatischAusgeloest=false;
            p.satzKopierenOderWiederherstellen_istImGangSPEZIAL=false;
        }
        p.naechstenMonatOderNaechstesJahrAnhaengenSPEZIAL=0;
        p.sonderzustaendeAnschliessendNICHTzuruecksetzenSPEZIAL=false;
        // Runs after the reset loop above, so special state 26 stays set into the next event.
        if (p.schalteUmAufStammdatenSPEZIAL){
            p.setzeSonderzustand(26);
        }
        p.schalteUmAufStammdatenSPEZIAL=false;
        p.nachFolgeereignissen_Nn_SPEZIAL=false;
        Demo_J.tankReichtNichtSPEZIAL=false;
        Demo_J.fzFuerAktivierungSPEZIAL=null;
        Demo_J.kommentierendenZeilenwechselInsProtokollEinfuegenSPEZIAL=false;
        Demo_J.campWurdeInDerEIGENENhalbrundeBefreitSPEZIAL=false;
        Demo_J.tasteTut_fuerProtokollSPEZIAL=0;
        Demo_J.dasImMOMENTnochaktiveFzWurdeSoebenNachgeruecktSPEZIAL=false;
        Tut.kein_sSchluss_SPEZIAL=false;
        p.kleinGrossVertauschen_sollUmgeschaltetWerdenSPEZIAL=false;
        p.letztes_NichtSonderzeichen_War_Ziffer_VorherSPEZIAL=false;
        p.kein_PasseMappingAn_ZeichenLinksBzsRechts_an_SPEZIAL=false;
        p.kein_Ersetzen_knotenNrSammelnErst_SPEZIAL=false;
        // The article node number is kept while an import in mode 1 is running.
        if (!p.einlesenIstImGang(1))
            p.knotenNrArtikel_beiEinlesen_DateiDaten_SPEZIAL=0;
        testSPEZIAL=false;
        Demo_J.nichtAus_SaFzeNaechste_EntfernenSPEZIAL=false;
        Demo_J.AuswSpie_wurdeSoebenDurchgefuehrtSPEZIAL=false;
        Demo_J.EingabeStWert_wurdeSoebenDurchgefuehrtSPEZIAL=false;
        Demo_J.AuswBoard_wurdeSoebenDurchgefuehrtSPEZIAL=false;
        Demo_J.datenWurdenSoebenErneuertSPEZIAL=false;

        // With taste and z at 0, istAktiv() returns false after the call.
        taste=0;
        z=0;
        return ausgefuehrt;
    }

    /**
     * True from the first fetched follow-up on, because holeNaechstesEreignis raises the counter
     * before p processes the event.
     */
    static boolean istFolgeereignis(){
        boolean erg=anzahlEreignisseGeholt>0;
        return erg;
    }

    /**
     * A character-only event with key 0 also counts as active.
     */
    static boolean istAktiv(){
        return taste!=0||z!=0;
    }

    /**
     * Full reset, including new empty queues; p is left unchanged.
     */
    static void init_0(){
        taste=0;
        z=0;
        posX=0;
        posY=0;
        richtung=0;
        sonder=0;
        anzahlEreignisseGeholt=0;
        geheZurueckInDenAusgangszustandSPEZIAL =false;
        nichtInProtokollSPEZIAL=false;
        tasteFuerProtokollSPEZIAL=0;
        tastensperreIstAktiv=false;
        zustandTastensperre=0;
        trotzNICHTerlaubt_FolgeereignisseAusfuehrenSPEZIAL=false;
        keinenHintergrundZeichnenSPEZIAL=false;
        ausnahmsweiseDOCHschreibenSPEZIAL=false;
        nurZeileEDITsPEZIAL=false;
        feldNo_alt=0;
        laengeSatz_alt=0;
        angebotVorhanden_alt=false;
        listeAktiv_alt=false;
        programmIstImAusgangszustand_alt=false;
        strichNachEditWegenWeitererVorgabenVorhanden_alt=false;
        sonderzustand_BereitZumLoeschenSATZ_alt=false;
        KEIN_nurZeileEDITsPEZIAL=false;
        repaintKomplettSPEZIAL=false;
        ggfsFuelle_zfCopyPaste_MitAktuellerUhrzeitSPEZIAL=false;
        grossKleinAnschliessendNICHTvertauschenSPEZIAL=false;
        tasteZusaetzlichUndVORABinsProtokollSPEZIAL=0;
        tasteZusaetzlichUndDANACHinsProtokollSPEZIAL=0;
        tasteWarLangSPEZIAL=false;
        SR_ausloesenSPEZIAL=false;
        modusZeitgeber_vorgemerkt_SPEZIAL=0;
        tastensperreWurdeSoebenBeendetSPEZIAL=false;
        protokollWurdeGeloeschtSPEZIAL=false;
        nichtNeuZeichnenSPEZIAL=false;
        testSPEZIAL=false;
        saTasten=new Sa();
        saZeichen=new Sa();
    }
}
