package de.alderix.tk_0;

public final class Programm {
  
  
  
  // Variablen-------------------------------------------------------------------------
  
  int anzahlEintraegeInListe;
  
  byte anzahlZusaetzlicheKnotenFuer_VeralteteBezeichnung_Bzw_Umgestellte_Schreibweise;
 
  boolean kleinGrossVertauschen_VORHER;
  boolean kleinGrossVertauschen_sollUmgeschaltetWerdenSPEZIAL;
  
  boolean letztes_NichtSonderzeichen_War_Ziffer;
  boolean letztes_NichtSonderzeichen_War_Ziffer_VorherSPEZIAL;
  int nrInListe;
  int nrInListeFuer_satzNo_FallsSatzSpaeterGeloeschtWird;
  int nrInListeMax;
  
  int satzNoFuer_vorgabePer_satzNoInListeVorher;
  int satzNoInListeVorher;
  boolean satzNoInListeVorher_WarERSTERsatzInListe;
  
  int satzWurdeVonListeAusAngesteuert_dabei_knotenNrFeldEins_SPEZIAL;
  
  boolean setze_letztes_NichtSonderzeichen_War_Ziffer_bei_listeAktivSPEZIAL;
  
  boolean sonderzustand_KuenstlicheOperationWirdGeradeAngeboten_beiBeginnNavigierenDurchAngebot;
  boolean sonderzustand_KuenstlicheOperationWirdGeradeAngeboten_bereitsFestgehaltenSPEZIAL;
  int stelleFuerVorgabeVorListe;
  
  boolean vorgabePer_satzNoInListeVorher_wurdeErstmalsDurchgefuehrt;
  boolean vorgabePer_satzNoInListeVorher_abJetztFuerEinFeldnoPlusEins;
  
  int zf;
  
  int zfTmpText;  
  int zfTmpZahl;

  int feldNo;

  final String[] nameDatei;

  Sa saSatz;
  
  Sa sasaKnotenNrnFuerSaetze;
  Sa saNrnFuerSortierung;
  Sa saZuletztBearbeiteteSatzNrn;
  
  byte zustand;
  
  int knotenNrVorgabe;

  boolean beimLoeschenFELDsPEZIAL;
  
  boolean programmWARimAusgangszustandSPEZIAL;
  
  int feldNoVorher;
  
  boolean feldWurdeEingefuegtSPEZIAL;
  
  int posErsteLeerstelleVonHINTEN;
  int posN_TERbindestrichVonHINTEN;
  
  int knotenNrCopyPaste;
  
  byte NichtZulassen_KeineZiffern;
  byte NichtZulassen_NurZiffern;
  byte modusBeiPassendeAlsNaechstesZeichenNichtZulassenSPEZIAL;
  
  int iGestrichelteLinieNACHHER;
  int iGestrichelteLinieVORHER;
  
  int satzNoNeuEingegeben;
  
  int positionVorher_FuerProtokollSPEZIAL;
  
  int anzahlEintraegeVeraltet;
    
  int zahlenwert_Ausgabe;

  boolean zulaessig;
  boolean ausfuehren;
  
    
  
  
  
  // Methoden--------------------------------------------------------------------------
  
  
  
  byte verarbeiteTasteStern() throws Ausnahme {
    byte zFuerErsetzung=0;
    if( betrachteAlsFeldFuerDatum(feldNo) ) {
      zFuerErsetzung=Z.zStern();
    }
    else if( istBeimEditieren_Ausgaben_oder_fNo_Anfangsstand() ) {}
    else if( ausfuehren ) {
      if( mappingBuchstabentastenAktiv() ) {
        kleinGrossVertauschen_sollUmgeschaltetWerdenSPEZIAL=true;
        
        // The case-swap state is taken before switching. Sammle mode is 4 when it was off and 3
        // when it was on.
        kleinGrossVertauschen_VORHER=kleinGrossVertauschen();
        
        if( !kleinGrossVertauschen_VORHER ) {
          Ba.modusSammleSPEZIAL=4;
        }
        else {
          Ba.modusSammleSPEZIAL=3;
        }
        
        
        
        // The node default or list is kept in special state 6.
        if( !sonderzustand((byte)6) ) ggfslLoescheKnotenNrVorgabeBzwBeendeListe();
      }
      else {
        letztes_NichtSonderzeichen_War_Ziffer=false;
        setzeSonderzustand(27);
        ggfslLoescheKnotenNrVorgabeBzwBeendeListe();
        
        Ba.modusSammleSPEZIAL=2;
      }
      modusBeiPassendeAlsNaechstesZeichenNichtZulassenSPEZIAL=NichtZulassen_KeineZiffern;
      
      ermittleKnotenNrVorgabe(0,false);
    }
    // 0 means no replacement character. Only date fields map the key to another character.
    return zFuerErsetzung;
  }
  
  
  
  byte verarbeiteTasteRaute() throws Ausnahme {
    byte zFuerErsetzung=0;
    if( betrachteAlsFeldFuerDatum(feldNo) ) {
      zFuerErsetzung=Z.zPunkt();
    }
    else if( mappingBuchstabentastenAktiv() ) {
      if( ausfuehren ) {
        // The previous digit flag is saved before it is forced to true.
        letztes_NichtSonderzeichen_War_Ziffer_VorherSPEZIAL=letztes_NichtSonderzeichen_War_Ziffer;
        setze_letztes_NichtSonderzeichen_War_Ziffer_bei_listeAktivSPEZIAL=true;
        letztes_NichtSonderzeichen_War_Ziffer=true;
        
        setzeSonderzustand(27);
        ggfslLoescheKnotenNrVorgabeBzwBeendeListe();
        
        Ba.modusSammleSPEZIAL=5;
        modusBeiPassendeAlsNaechstesZeichenNichtZulassenSPEZIAL=NichtZulassen_NurZiffern;
        ermittleKnotenNrVorgabe(0,false);
      }
    }
    else {
      zFuerErsetzung=Z.zKomma();
    }
    return zFuerErsetzung;
  }
  
  

  void ggfsAendereGrossKleinBeimVorangehendenWort() throws Ausnahme {
    if( Ein.pfeilHochAendertGrossKleinBeimVorangehendenWort_BzwSternBeiDatum ) {
      if( !keine_Neueingabe_nur_Auswahl_aus_vorhandenen_Knoten(false) ) {
        if( !istAusgabenfeld() ) {
          if( istFeldFuerDatum(feldNo) ) {
            if( ausfuehren ) {
              byte zTmp=Z.zStern();
              
              int laenge=laengeZeifo(zf);
              // In date fields the key toggles the star. A text starting with a star is shortened
              // by one, otherwise a star is added.
              if( zErstes(zf)==zTmp ) verkuerzeZeifoUmEins(zf,laenge-1);
              else fuegeZuZeifoHinzu(zf,zTmp,laenge);
            }
            // zulaessig is set even when ausfuehren is false, so a check-only pass reports the key
            // as allowed without changing anything.
            zulaessig=true;
          }
          else {
            int pos; int posErstesZeichenWort;
            pos=ermittleErstesVorkommenSonderzeichenVonHinten(zf,positionZeiger());
            // The word starts just after the last special character before the cursor, or at
            // position 1 if there is none.
            if( pos>0 ) posErstesZeichenWort=pos+1;
            else posErstesZeichenWort=1;

            byte z;
            z=z(zf,posErstesZeichenWort);
            Z.ggfsVertauscheGrossKlein(z);
          }
        }
      }
    }
  }
  
  
  
  void ggfsCopyPerTaste() throws Ausnahme {
    if( Ein.mitCopyPaste ) {
      boolean nur_knotenNrARTIKEL_kopieren=false;
      boolean nichtErlaubt=false;
      if( istAusgabenfeld() ) {
        if( zustand==3 ) {
          int knotenNr=knotenNrVorhanden();
          knotenNr=ggfsErsetzeDurchKnotenNrOriginal(knotenNr);
          
          int knotenNrLieferant=Ba.knotenNrLieferant(knotenNr);
          // With no supplier node, only the article's master-data text is copied, and its node is
          // remembered for pasting.
          if( knotenNrLieferant==0 ) {
            int knotenNrArtikel=knotenNrArtikel_Stammdaten(knotenNr);
            if( knotenNrArtikel>0 ) {
              setzeZeifoAusAdresse(zfTmpText,Ba.wertImKnoten(knotenNrArtikel));
              nur_knotenNrARTIKEL_kopieren=true;
              knotenNrCopyPaste=knotenNrArtikel;
            }
          }
        }
        else if( zustand==1 && laengeMarkiert()==0 ) {
          // With nothing selected, copying is refused unless the text matches an existing node of
          // kind 8.
          int knotenNr=findeKnotenNrZuZeifo(8,zf);
          if( knotenNr==0 ) nichtErlaubt=true;
          else nichtErlaubt=false;
          if( !nichtErlaubt ) knotenNrCopyPaste=knotenNr;
        }
      }
      if( !nichtErlaubt ) {
        if( ausfuehren ) {
          if( !nur_knotenNrARTIKEL_kopieren ) copyZeifo(zf,false);
          else copyZeifo(zfTmpText,nur_knotenNrARTIKEL_kopieren);
          setzeSonderzustand(7);
          
          esIstEtwasPassiert();
        }
        zulaessig=true;
      }
    }
  }
  
  
  
  void ggfsVerarbeitePfeilTief() throws Ausnahme {
    
    
  }
  
  
  
  boolean knotenNrEnthaeltNurEINZeichenUndZwar(int knotenNr,byte z) throws Ausnahme {
    boolean z1=true;
    int adresse=Ba.wertImKnoten(knotenNr);
    // This is true only for a value of exactly one character equal to z. Empty or longer values
    // give false.
    if( laengeZeifo(adresse)==1 ) {
      if( z!=erstesZeichen(adresse) ) {
        z1=false;
      }
    }
    else z1=false;
    return z1;
  }
  
  
  
  char erstesZeichenDateiname(byte modusDatei) {
    return meinCharAt(nameDatei[modusDatei],1);
  }
  
  
  
  boolean ggfsLoescheGeradeEbenEingefuegtesFeld() throws Ausnahme {
    boolean z=true;
    
    if( feldWurdeEingefuegtSPEZIAL ) {
      if( ausfuehren ) {
        // The flag is cleared first, so a second call returns false and removes nothing. The
        // record is then recomputed from its start.
        feldWurdeEingefuegtSPEZIAL=false;
        entferneFeldeintragAnStelle(feldNo);
        rechneSatzVonAnfangAnDurch(saSatz,false);

        bereiteEingabeFeldVor();
      }
      zulaessig=true;
    }
    else z=false;
    
    return z;
  }
  
  
  
  boolean duerfenGeaendertWerden_Stammdaten(int knotenNrArtikel,boolean knotenSollGELOESCHTwerden) throws Ausnahme {
    boolean z=false;
    
    // Change is allowed for a non point/special-capital node or a field past the record's end, and
    // only without a master-data record number unless key 14 is pressed.
    if( ( !knotenNr_EnthaeltNur_Punkt_und_SonderGrossbuchstabe(knotenNrArtikel,(byte)2) || feldNo>=saSatz.laenge() ) && ( Ba.satzNrStammdaten(knotenNrArtikel)<=0 || E.taste==14 ) ) {
      // With special capital 2 active, zusatzInfo slot 2 of the article must also be 0.
      if( sondergrossbuchstabeAktiv(2,0) ) {
        if(
          Ba.zusatzInfo(knotenNrArtikel,(byte)2)==0
        ) z=true;
      }
      else z=true;
    }
    
    return z;
  }
  
  
  
  void ggfsLoescheFeld() throws Ausnahme {
    beimLoeschenFELDsPEZIAL=true;
    
    // The delete flag is set before this check because it is passed into it.
    if( !geaenderterSatzWaereInAnderemEnthaltenBzwIdentisch(saSatz,knotenNrVorhanden(),beimLoeschenFELDsPEZIAL,false) ) {
      int knotenNrVorhanden=knotenNrVorhanden();
      
      if( ausfuehren ) {
        zahlenwert_Ausgabe=0;
        ggfsVeraendereZwischensumme(feldNo,knotenNrVorhanden,false);
        int adresse=Ba.wertImKnoten(knotenNrVorhanden);
        // The deleted value goes to the copy buffer before the field is left via key 7.
        copyZeifo(adresse,false);
        
        if( zeifo_EnthaeltNur_Punkt_und_SonderGrossbuchstabe(adresse,(byte)2) ) {
          Ba.setzeZusatzInfo(saSatz.wertAn(1),(byte)4,0);
        }

        knotenNrVorgabe=0;
        E.setzeNaechsteTaste(7);
      }
      zulaessig=true;
    }
  }
  
  
  
  String nameDateiKomplett(byte modusDatei, char appendix, boolean mitErweiterung) {
    String s; String erweiterung;
    
    boolean verwendeAnfangsnamen;
    // Appendix 'L' uses start names unless data is to be left empty.
    if( Demo_J.datenLEERlassenSONDER || ( !Demo_J.verwendeAnfangsnamen() && appendix!='L' ) ) verwendeAnfangsnamen=false;
    else verwendeAnfangsnamen=true;
  
    if( modusDatei==11 ) s=Demo_J.nameVariabel_DateiReporting;
    else {
      
      if( modusDatei==2 ) {
        s="spiel";
        if( verwendeAnfangsnamen ) {
          s+="_anfangs";
          // Example: mode 2 with start names gives "spiel_anfangs_<nr>.txt", with no "_appendix"
          // suffix.
          s+="_"+Demo_J.nr_Anfangsname(appendix);
        }
      }
      else s=nameDatei[modusDatei];

      if( appendix!=0 && !verwendeAnfangsnamen ) s+="_"+appendix;
    }

    if( mitErweiterung ) {
      // Modes up to 4 give dat (mode 2 gives txt), 5 to 7 give csv, and the rest give txt. Mode 11
      // never gets an appendix.
      if( modusDatei<=4 ) {
        erweiterung="dat";
        if( modusDatei==2 ) erweiterung="txt";
      }
      else if( modusDatei<=7 ) erweiterung="csv";
      else erweiterung="txt";

      s+="."+erweiterung;
    }
    
    return s;
  }
  
  
  
  int deltaMax() {
    // This is the number of rows left below the field. With 15 rows and feldNo 3 it is 11.
    return anzahlZeilenVerfuegbar()-feldNo-1;
  }
  

  
  void setzeVarsFuerGestrichelteLinienZurueck() {
    iGestrichelteLinieNACHHER=0;
    iGestrichelteLinieVORHER=0;
  }
  
  
  
  int satzNoFuerErneuteAnsteuerungListe_berechnet() {
    // A newly entered record number (nonzero) wins over the one taken from the list.
    return satzNoNeuEingegeben==0?satzNoInListeVorher:satzNoNeuEingegeben;
  }

  
  
  int wenigerAlsDeltaMaxEintraege(boolean listeOben) {
    int anzahlWeitereEintraege;
    if( !listeOben ) anzahlWeitereEintraege=anzahlEintraegeInListe-nrInListeMax;
    else anzahlWeitereEintraege=nrInListe-1;
    // The count is only returned when it fits strictly below deltaMax, otherwise 0. With deltaMax
    // 11, a count of 4 is kept but 11 or more becomes 0.
    if( anzahlWeitereEintraege<=0 || anzahlWeitereEintraege>=deltaMax() ) anzahlWeitereEintraege=0;
    return anzahlWeitereEintraege;
  }
  
  
  
  boolean enthaeltMehrAlsEinZeichen_K_zZeichenDatum() throws Ausnahme {
    // "More than one" means at least two occurrences.
    return anzahlVorkommenInZeifo(zf,K.zZeichenDatum)>=2;
  }
  
  
  
  void berechneGestrichelteLinien() {
    // With 20 entries and deltaMax 8, the markers go at 12 and 9. A marker is dropped (0) when it
    // falls on the current or the highest list entry.
    iGestrichelteLinieVORHER=anzahlEintraegeInListe-deltaMax();
    if( iGestrichelteLinieVORHER==nrInListe || iGestrichelteLinieVORHER==nrInListeMax ) iGestrichelteLinieVORHER=0;
    iGestrichelteLinieNACHHER=deltaMax()+1;
    if( iGestrichelteLinieNACHHER==nrInListeMax || iGestrichelteLinieNACHHER==nrInListe ) iGestrichelteLinieNACHHER=0;
  }

  
  
  boolean ggfsVerarbeiteUndErgaenzeSonderzeichenOderNull(
    byte zTrennzeichen,
    boolean stattZWEITEMkommaEinenBindestrichEinsetzen
    ) throws Ausnahme {
    byte z; int laengeZf;
    boolean kommaVorhanden;
    byte zFolge;
    byte tasteFolge;
    boolean z1=false;
    int positionLetztesFremdzeichen=0;
    int pos;
    
    laengeZf=laengeZeifo(zf);
      
    // The loop runs downward, so the position kept is the leftmost character that is neither a
    // digit nor the separator. It stays 0 if there is none.
    for( pos=laengeZf; pos>=1; pos-- ) {
      z=z(zf,pos);
      if( !Z.istZiffer(z) && z!=zTrennzeichen ) {
        positionLetztesFremdzeichen=pos;
      }
    }
    
  
    
    kommaVorhanden=false;
    // A separator only counts if it comes after that character. For "a12,5" the scan starts at 2
    // and finds the separator at 4.
    for( pos=positionLetztesFremdzeichen+1; pos<=laengeZf; pos++ ) {
      z=z(zf,pos);
      if( z==zTrennzeichen ) {
        kommaVorhanden=true;
        break;
      }
    }
    
  
    
    zFolge=0;
    tasteFolge=0;
    
    z=z(zf,laengeZf);
    
    // A trailing separator gets a zero appended, so "12," becomes "12,0". A second separator
    // becomes a hyphen only when asked for. Otherwise the separator itself is appended.
    if(kommaVorhanden && z==zTrennzeichen) zFolge=Z.zNull();
    else if( kommaVorhanden && stattZWEITEMkommaEinenBindestrichEinsetzen ) zFolge = Z.zBindestrich();
    else zFolge=zTrennzeichen;
    
    
    
    if( zFolge>0 || tasteFolge>0 ) z1=true;
    // Pending input is processed before the follow-up character is fed through.
    if( z1 ) E.verarbeite();
    if(zFolge>0) {
      E.z=zFolge;
      E.verarbeite();
    }
    if(tasteFolge>0) {
      E.taste=tasteFolge;
      E.verarbeite();
    }

    return z1;
  }
  
  
  
  void ggfsAktiviere_erneuteAnsteuerungListe() throws Ausnahme {
    // From default position 2 or later, with a date/time first field, no return to the list is set
    // up. Otherwise field 1's node is remembered for it.
    if( stelleFuerVorgabeVorListe>=2 && erstesFeldIstRauteDatumUhrzeit() ) {
      satzWurdeVonListeAusAngesteuert_dabei_knotenNrFeldEins_SPEZIAL=0;
      stelleFuerVorgabeVorListe=0;
    }
    else
      satzWurdeVonListeAusAngesteuert_dabei_knotenNrFeldEins_SPEZIAL
      =saSatz.wertAn(1);
  }

  
  
  void ggfsSetze_positionVorher_FuerProtokollSPEZIAL() {
    positionVorher_FuerProtokollSPEZIAL=nrInListe;
  }
  
  
  
  
  
  
  
  // Basismethoden---------------------------------------------------------------------
  
  

  void macheZeifoGross(int zeifo) throws Ausnahme {
    int i; int zz; byte z;
    
    // The characters are buffered because the text is emptied before it is rebuilt.
    Sa saTmp=Sa.holeSammlungDauerUndLeere();
    saTmp.leere();
    
    zz=laengeZeifo(zeifo);
    for(i=1; i<=zz; i++) {
      z=z(zeifo,i); z=Z.ggfsMacheGross(z);
      saTmp.fuegeHinzu(z);
    }
    leereZeifo(zeifo);
    for(i=1; i<=zz; i++) {
      z=(byte)saTmp.wertAn(i); fuegeZuZeifoHinzu(zeifo,z,0);
    }
    Sa.gibSammlungDauerFrei(saTmp);
  }
  
  
  
  int anzahlSaetze() {
    return sasaKnotenNrnFuerSaetze.laenge();
  }
  
  
  
  void setzeSammlungAusZahl(Sa sa,int anzahlEintraegeInListe) throws Ausnahme {
    leereZeifo(zfTmpZahl);
    haengeZahlAnZeifoAn(anzahlEintraegeInListe,zfTmpZahl,0);
    sa.setzeAusZeifo(zfTmpZahl,0,0,false);
  }
  
  
  
  int satzNoInListeVorher() throws Ausnahme {
    int satzNoInListeVorher;
    
    if( !programmWARimAusgangszustandSPEZIAL ) satzNoInListeVorher=saNrnFuerSortierung.wertAn(nrInListe);
    else {
      int ntmp=nrInListe;
      int laenge=saZuletztBearbeiteteSatzNrn.laenge();
      // From the initial state with exactly two recently edited records, entries 1 and 2 are
      // swapped, so the other record is taken.
      if( laenge==2 ) {
        if( ntmp==1 ) ntmp=2;
        else ntmp=1;
      }
      satzNoInListeVorher=saZuletztBearbeiteteSatzNrn.wertAn(ntmp);
    }
    
    nrInListeFuer_satzNo_FallsSatzSpaeterGeloeschtWird=ermittle_nrInListeFuer_satzNo(satzNoInListeVorher);
    
    // The record is the first one if it directly follows the outdated entries. With 3 outdated
    // entries, that is position 4.
    satzNoInListeVorher_WarERSTERsatzInListe=nrInListe==anzahlEintraegeVeraltet+1?true:false;

    return satzNoInListeVorher;
  }
  
  
  
  void uebergangVonListeZuEdit() throws Ausnahme {
    // The default position must be read for the list field before feldNo is advanced below.
    stelleFuerVorgabeVorListe=stelleFuerVorgabe(feldNo);     
    
    satzNoInListeVorher=satzNoInListeVorher();
    
    vorgabePer_satzNoInListeVorher_wurdeErstmalsDurchgefuehrt=false;
    vorgabePer_satzNoInListeVorher_abJetztFuerEinFeldnoPlusEins=false;
    
    satzNoFuer_vorgabePer_satzNoInListeVorher=0;
    
    ggfsAktiviere_erneuteAnsteuerungListe();
    
    // feldNo and feldNoVorher move together, so their difference is kept.
    feldNo++;
    feldNoVorher++;
    setzeZustand((byte)0);
  }
  
  
  
  void ggfs_setzeSonderzustand_SeitDemLetzten_BoxIstGesetzt_nur_KO_KOL_s() {
    if( zulaessig ) setzeSonderzustand(23);
  }
  
  
  
  void fuehreVORABein_ZR_aus_dannErstTasteAktuell() throws Ausnahme {
    if( ausfuehren ) {
      int tasteAktuell=E.taste;
      E.tasteFuerProtokollSPEZIAL=tasteAktuell;
      // Key 5 is queued ahead of the current key again. The original key is kept for the log.
      E.setzeNaechsteTaste(5);
      E.setzeNaechsteTaste(tasteAktuell);
    }
    zulaessig=true;
  }
  
  
  
  void verarbeite_PTL_beiAngebot() throws Ausnahme {
    if( ausfuehren ) {
      Sch.tasteFuerWiederholungSPEZIAL=3;
      // Key 3 is repeated once for every offer row drawn. Whether special state 12 was active at
      // the start is captured once.
      Sch.anzahl_tasteFuerWiederholung=Zei.anzahlAngebotszeilenGezeichnet;
      sonderzustand_KuenstlicheOperationWirdGeradeAngeboten_beiBeginnNavigierenDurchAngebot=sonderzustand((byte)12);
      sonderzustand_KuenstlicheOperationWirdGeradeAngeboten_bereitsFestgehaltenSPEZIAL=true;
    }
    
    zulaessig=true;
  }
  
  
  
  void ggfsErzeuge_knotenNrUmgestellt(int adresse, int knotenNrOriginal) throws Ausnahme {
    if( einlesenIstImGang(4) ) {
      int adrUmgestellt=0; int pos; int laenge;

      laenge=berechne_posErsteLeerstelleVonHINTEN_bzw_posN_TERbindestrichVonHINTEN(adresse,2,0);
      if( posErsteLeerstelleVonHINTEN>0 || posN_TERbindestrichVonHINTEN>0 ) {
        // The length is the original plus ", ", minus one when a space is dropped. For "ab cd"
        // that is 5+2-1=6.
        int laengeUmgestellt=laenge+2;
        if( posErsteLeerstelleVonHINTEN>0 ) laengeUmgestellt--;

        adrUmgestellt=holeBereichUndSetzeLaengeAufNull(laengeUmgestellt);
        // Teil hinter der letzten Leerstelle bzw. dem Bindestrich nach vorne stellen, getrennt durch Komma und Leerzeichen
        pos=posErsteLeerstelleVonHINTEN;
        if( pos==0 ) pos=posN_TERbindestrichVonHINTEN;
        do {
          pos++;
          if( pos>laenge ) {
            fuegeZuZeifoHinzu(adrUmgestellt,Z.zKomma(),0);
            fuegeZuZeifoHinzu(adrUmgestellt,Z.zLeer(),0);
            pos=1;
          }
          // Moves the tail after the last space (or the chosen hyphen) to the front, then ", ",
          // then the head. "ab cd" (space at 3) gives "cd, ab" with the space dropped. "ab-cd"
          // (hyphen at 3) gives "cd, ab-" with the hyphen kept.
          byte z=z(adresse,pos);
          fuegeZuZeifoHinzu(adrUmgestellt,z,0);
        } while( 
          pos!=posErsteLeerstelleVonHINTEN-1
          && pos!=posN_TERbindestrichVonHINTEN
        );
      }
      
      if( adrUmgestellt!=0 ) {
        // The reordered spelling becomes a node of its own, and zusatzInfo slot 1 points back to
        // the original node.
        int knotenNrUmgestellt=Ba.fuegeEin( 1 , adrUmgestellt,
          false
        );
        Ba.setzeZusatzInfo(knotenNrUmgestellt,(byte)1,knotenNrOriginal);
        
        anzahlZusaetzlicheKnotenFuer_VeralteteBezeichnung_Bzw_Umgestellte_Schreibweise++;
      }
    }
  }

  
  
}
