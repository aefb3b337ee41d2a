package de.alderix.tk_0;

public final class Programm {

   
    int knotenNr_Stern;
    int knotenNr_SternSternStern;
    byte zZeichenFuer_TerminAbgelaufen;

    
    int zf;
    
    int feldNo;
    
   
    Sa saSatz;
 
    int satzNoAktiv;
    
    
    Sa sasaKnotenNrnFuerSaetze;
 
    Sa sasaSatzAdressenFuerListe;
    
    
    Sa saNrnFuerSortierung;
    Sa saTmpSupers;
    int anzahlSupers;
    int anzahlSupersAktiv;
    int feldNoAdminFeld;
    
    Sa saVorgabeMarkiertBeiAuswahlUndLeeremFeld;
    byte[] zZeichenMitSonderbedeutung;
    int knotenNrSonderFuerVorgabeMarkiert;
    int knotenNrVorgabeMarkiertAnStelleEinsALT;
    int pseudoSatzNrFuerAlleKuenstlichenSaetzeInListe;
    int anzahlSaetzeFuerListe;  


       void fuegeFeldeintragHinzu(int knotenNr,int anzahlZeichenVonRechts)throws Ausnahme{
        saSatz.fuegeHinzu(knotenNr,anzahlZeichenVonRechts);
    }

   void ggfsSetzeVorgabeMarkiertFuerFeldNo(int fNr,int knotenNr)throws Ausnahme{
      if(!istAdminFeldSuper(fNr)){
         int stelle=stelleFuerVorgabe(fNr);
         // The previous value at position 1 is kept before it is overwritten.
         if(stelle==1)knotenNrVorgabeMarkiertAnStelleEinsALT=saVorgabeMarkiertBeiAuswahlUndLeeremFeld.wertAn(stelle);
         saVorgabeMarkiertBeiAuswahlUndLeeremFeld.setzeAnStelle(stelle,knotenNr,true);
      }
   }

    void setzeFeldeintragAnStelle(int pos,int knotenNr,boolean vorhandeneLueckeAutomatischAuffuellen)throws Ausnahme{
        saSatz.setzeAnStelle(pos,knotenNr,vorhandeneLueckeAutomatischAuffuellen);
        // While data or admin input is being read, defaults are left alone. A nonzero special node
        // replaces the given node.
        if(!einlesenIstImGangFuerDatenOderAdmin())ggfsSetzeVorgabeMarkiertFuerFeldNo(pos,knotenNrSonderFuerVorgabeMarkiert==0?knotenNr:knotenNrSonderFuerVorgabeMarkiert);
    }

        void entferneFeldeintragAnStelle(int fNr)throws Ausnahme{
            saSatz.entferneEintragAnStelle(fNr);
            // Clearing the default only happens when no record is active.
            if(satzNoAktiv==0) ggfsSetzeVorgabeMarkiertFuerFeldNo(fNr,0);
    }
    
    void leereFeldeintraege(){
        saSatz.leere();
    }



    /*
     * Fügt die Supers des Adminfelds in den Satz ein bzw. entfernt sie wieder
     * und verschiebt feldNo und feldNoAdminFeld entsprechend.
     */
    boolean ggfsFuegeHinzuOderEntferneSupers(boolean  entfernen)throws Ausnahme{
        boolean bReturn=false;
       int knotenNoAdminFeld=knotenNrVorhanden(feldNoAdminFeld);       
       int anzahl=0;
       int posFuerEntfernen=feldNoAdminFeld;
        // Adding always runs; removing only runs when the admin field is at or before feldNo.
        // Otherwise nothing is removed and false is returned.
        if(entfernen==false||feldNoAdminFeld<=feldNo){
            ermittleDieSupers(knotenNoAdminFeld,0,false,false,false);
            if(anzahlSupers>0)bReturn=true;else bReturn=false;
            // Computed once before the loop, so every super is inserted the same distance from the
            // end. Example: last field 7, admin field 5 gives 3.
            int anzahlZeichenVonRechts=letzteFeldNoImSatz()-feldNoAdminFeld+1;
            for(int i=1,i9=anzahlSupers;i<=i9;++i){                
                if(entfernen==false){
                    int knotenNr=saTmpSupers.wertAn(i);
                fuegeFeldeintragHinzu(knotenNr,anzahlZeichenVonRechts);
                ggfsFuegeSatzNoAktivZuKnotenHinzu(knotenNr);
                }
                else{                 
                   // Supers sit directly before the admin field, so removal steps left from
                   // feldNoAdminFeld-1; removing a lower position never shifts the ones still to
                   // be removed.
                   --posFuerEntfernen;
                   // The record is detached from the node first, because knotenNrVorhanden still
                   // needs the field entry that the next line removes.
                   ggfsEntferneSatzAusKnoten(knotenNrVorhanden(posFuerEntfernen),satzNoAktiv);
                   entferneFeldeintragAnStelle(posFuerEntfernen);                   
                }
            }
            anzahl+=anzahlSupers;
        }
        
       if(anzahl>0){
           // Both indices move by the number of supers. Example: removing 2 supers with feldNo 6
           // and admin field 4 gives 4 and 2.
           int delta=anzahl*(entfernen==false?+1:-1);
           feldNo+=delta;
           feldNoAdminFeld+=delta;
       }
       // This is reset to 0 after removal even when no super was removed.
       anzahlSupersAktiv=entfernen==false?anzahlSupers:0;
        return bReturn;
    }

    void geheInFreieZeileNachSatz()throws Ausnahme{
        feldNo=feldNoFreieZeileNachSatz();
        setzeZustand((byte)0);
    }

    void fuegeEinInSonderbaum(int baumNrSonder,int knotenNrOriginal)throws Ausnahme{
        int adresse=Ba.wertImKnoten(knotenNrOriginal);
        if(!keinErmittleVorgabeFuer(adresse)&&!istBeiModusDateiAdminKnoten(knotenNrOriginal)){
            int knotenNrSondereintrag=Ba.fuegeEin(baumNrSonder,adresse,false);
            Ba.setzeZusatzInfo(knotenNrSondereintrag,(byte)1, knotenNrOriginal);
        }
    }


  
    int ggfsFnoPlusEins(int fNo,boolean immer_wie_listeAktiv_behandeln){
            return (immer_wie_listeAktiv_behandeln||listeAktiv())?fNo+1:fNo;
    }

  boolean fuerListeAusgaben(){
            return sondergrossbuchstabeAktiv(3, ggfsFnoPlusEins(feldNo,true));
    }

   Sa fuegeKuenstlichenSatzHinzu_Vorher(int iZaehler)throws Ausnahme{
       // Artificial records are placed after the anzahlSaetzeFuerListe real ones. Example: 10
       // records and iZaehler 1 give position 11.
       int positionInSasa=anzahlSaetzeFuerListe+iZaehler;
       Sa sa=Sa.holeInSasaAnStelle(sasaSatzAdressenFuerListe,positionInSasa);
       sa.leere();
       return sa;
   }
    void fuegeKnotenNrZuKuenstlichemSatzHinzuFallsNichtNull(Sa sa,int knotenNr)throws Ausnahme{
        if(knotenNr>0)sa.fuegeHinzu(knotenNr);
    }
   void fuegeKuenstlichenSatzHinzu_Nachher(Sa sa)throws Ausnahme{
       Sa.ggfsSetzeDannGibFrei(sa);
       // Every artificial record gets the same pseudo number in the sort list.
       saNrnFuerSortierung.fuegeHinzu(pseudoSatzNrFuerAlleKuenstlichenSaetzeInListe);
   }


   boolean behandleFeldWieRaute(int knotenNr)throws Ausnahme{
            return knotenNrEnthaeltNurEINZeichenUndZwar(knotenNr, zZeichenMitSonderbedeutung[3])||sondergrossbuchstabeInKnoten(knotenNr)==3;
   }

  void fuegeSatzNrnFuerUebersichtAusgabenHinzu(Sa sa_SatzNrn,Sa sa_Pos3,Sa sa_Pos4,Sa sa_Pos5,

                    boolean fuerUebersichtLieferanten_beiListe,int knotenNrArtikel_fallsFuerLieferanten,int knotenNrArtikelBzwAusgaben,boolean auch_saKnotenNrnAusgaben)throws Ausnahme{
       int knotenNrAusgaben_ggfsNull=0;
       // Without auch_saKnotenNrnAusgaben the expense column stays empty because
       // knotenNrAusgaben_ggfsNull remains 0.
       if(!auch_saKnotenNrnAusgaben){
           int knotenNrLieferant=Ba.knotenNrLieferant(knotenNrArtikelBzwAusgaben);
           Ba.satzNrStammdaten(knotenNrLieferant);
        }
       else knotenNrAusgaben_ggfsNull=knotenNrArtikelBzwAusgaben;
       Sa saTmp=Sa.holeInSasaAnStelle(Ba.sasaSatzNrnFuerKnoten,knotenNrArtikelBzwAusgaben);

       for(int i=1,i9=saTmp.laenge();i<=i9;++i){
           int satzNr=saTmp.wertAn(i);
             Sa saTmpKnoten=Sa.holeInSasaAnStelle(sasaKnotenNrnFuerSaetze,satzNr);
             int knotenNrEins=saTmpKnoten.wertAn(1);
             boolean istAusgabenSatz=knotenNr_EnthaeltNur_Punkt_und_SonderGrossbuchstabe(knotenNrEins,(byte)3);
             if(istAusgabenSatz){
                 sa_SatzNrn.fuegeHinzu(satzNr);
                 // Placeholders keep all column lists the same length as sa_SatzNrn, so laengeSa
                 // addresses the current row.
                 sa_Pos3.fuegeHinzu(0);
                 sa_Pos4.fuegeHinzu(0);
                 if(fuerUebersichtLieferanten_beiListe)sa_Pos5.fuegeHinzu(0);
                 int laengeSa=sa_Pos3.laenge();
                 // Columns fill left to right: each filled column raises posInZeile, so the first
                 // goes to sa_Pos3, the next to sa_Pos4, then sa_Pos5.
                 int posInZeile=2;
                 if(fuerUebersichtLieferanten_beiListe&&knotenNrAusgaben_ggfsNull>0){
                     int knotenNrArtikel_tmp=Ba.knotenNrArtikel(knotenNrAusgaben_ggfsNull);
                     // The parameter is overwritten, so once an article mismatch is seen, the
                     // supplier column stays off for all later records of this call.
                     if(knotenNrArtikel_tmp!=knotenNrArtikel_fallsFuerLieferanten)fuerUebersichtLieferanten_beiListe=false;
                 }

                 if(fuerUebersichtLieferanten_beiListe){
                   ++posInZeile;
                  sa_Pos3.setzeAnStelle(laengeSa,knotenNrArtikel_fallsFuerLieferanten,false);
                 }
                 if(knotenNrAusgaben_ggfsNull>0){
                     ++posInZeile;
                     Sa sa=(posInZeile==3)?sa_Pos3:sa_Pos4;
                    sa.setzeAnStelle(laengeSa,knotenNrAusgaben_ggfsNull,false);
                 }

                 int anzahlGefunden=0;
                 boolean b_Komplex=false;
                 for(int j=1,j9=saTmpKnoten.laenge();j<=j9;++j){
                     int knotenNr=saTmpKnoten.wertAn(j);
                     boolean b_Einfach=(knotenNr==knotenNrArtikelBzwAusgaben)?true:false;
                     int knotenNrArtikel=knotenNrArtikel_Stammdaten(knotenNr);
                     // This is overwritten on every field, so only the last field decides between
                     // the one-star and three-star markers.
                     b_Komplex=(knotenNrArtikel==knotenNrArtikel_fallsFuerLieferanten)?true:false;
                     if(b_Einfach||b_Komplex)++anzahlGefunden;
                 }
                 // A marker is written only when more than one field of the record matches.
                 if(anzahlGefunden>1){
                     ++posInZeile;
                     Sa sa=(posInZeile==3)?sa_Pos3:(posInZeile==4)?sa_Pos4:sa_Pos5;
                    sa.setzeAnStelle(laengeSa,b_Komplex==false?knotenNr_Stern:knotenNr_SternSternStern,false);
                 }


            }

            // This is released on every iteration, matching the fetch at the top of the loop.
            Sa.ggfsSetzeDannGibFrei(saTmpKnoten);
       }
       Sa.ggfsSetzeDannGibFrei(saTmp);

        
  }

   void fuegeSatzNrnFuerknotenNrArtikelHinzu(int knotenNrArtikel,Sa sa_SatzNrn,Sa sa_Pos3,Sa sa_Pos4,Sa sa_Pos5,
             boolean fuerUebersichtLieferanten_beiListe)throws Ausnahme{
       fuegeSatzNrnFuerUebersichtAusgabenHinzu(sa_SatzNrn,sa_Pos3,sa_Pos4,sa_Pos5,
                    fuerUebersichtLieferanten_beiListe,knotenNrArtikel,knotenNrArtikel,false);
       int baumNr=Ba.baumNrArtikel(knotenNrArtikel);
       Ba.sammleDieGueltigenKnoten(baumNr,0,0,0);
       for(int i=1,i9=Ba.anzahlSammlungKnoten();i<=i9;++i){
           int knotenNr=Ba.saSammlungKnoten.wertAn(i);
           fuegeSatzNrnFuerUebersichtAusgabenHinzu(sa_SatzNrn,sa_Pos3,sa_Pos4,sa_Pos5,
                    fuerUebersichtLieferanten_beiListe,knotenNrArtikel,knotenNr,true);
       }
    }

   int ermittle_nrInListeFuer_satzNo(int satzNr)throws Ausnahme{
       for(int i=1,i9=saNrnFuerSortierung.laenge();i<=i9;++i){
           if(saNrnFuerSortierung.wertAn(i)==satzNr)return i;
       }
       // Positions are 1-based; 0 means the record is not in the list.
       return 0;
   }


  boolean ggfsErsetze_Punkt_Durch_Bindestrich()throws Ausnahme{
      int anzahlPunkte=0;
      int anzahlBindestriche=0;
      for(int i=1,i9=positionZeiger();i<= i9;++i){
          byte z=z(zf,i);
          if(z==Z.zPunkt())++anzahlPunkte;
          else if(z== Z.zBindestrich())++anzahlBindestriche;
      }
       // A tie counts as false.
       return (anzahlPunkte>anzahlBindestriche);
  }
  

  /*
   * Wahr, wenn die Zeichenfolge nur aus Ziffern, Punkten und Bindestrichen besteht,
   * mindestens drei Ziffern und mindestens einen Punkt enthält.
   */
  boolean istWohlUhrzeit(int adr)throws Ausnahme{
        int anzahlZiffern=0;
        int anzahlPunkte=0;
        int anzahlBindestriche=0;
        int laenge=laengeZeifo(adr);
        for(int i=1,i9=laenge;i<= i9;++i){
            byte z=z(adr,i);
            if(Z.istZiffer(z))++anzahlZiffern;
            else if(z==Z.zPunkt())++anzahlPunkte;
            else if(z== Z.zBindestrich())++anzahlBindestriche;
        }
        // Example: "12.30" has 3 digits and a dot, so it counts; "1.5" has only 2 digits.
        return ((anzahlZiffern+anzahlPunkte+anzahlBindestriche)==laenge&& anzahlZiffern>=3 &&anzahlPunkte>0);
  }
  

  boolean letztesFeldEnthaeltNur_zZeichenFuer_TerminAbgelaufen(Sa sa)throws Ausnahme{
      int knotenNrLetztesFeld=sa.wertAn(sa.laenge());
         return knotenEnthaeltNurDIESeineZeichen(knotenNrLetztesFeld,zZeichenFuer_TerminAbgelaufen);
  }

  boolean istGeeignet_fuer_AdminListe_Ortsteile_bzw_Strassen(int knotenNrVorhanden)throws Ausnahme{
      // True only right after the supers. Example: with 2 supers, feldNo must be 3.
      return  istBeiModusDateiAdminKnoten(knotenNrVorhanden)&&feldNo==saTmpSupers.laenge()+1;
     }

}
