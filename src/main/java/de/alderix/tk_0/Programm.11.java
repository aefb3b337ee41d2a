package de.alderix.tk_0;

final public class Programm {
  
  int feldNo;
  int anzahlEintraegeVeraltet;
  int anzahlEintraegeInListe; 
  int positionDatumInListzeile;
  int anzahlSaetzeFuerListe;
  int iGestrichelteLinieVORHER;
  int satzNoAktiv;
  
  int knotenNrVorwahlFest;
  int knotenNrPlz;
  int knotenNrPuenktchen;
  byte[] zZeichenMitSonderbedeutung;
  Sa sasaSatzAdressenFuerListe;
  Sa saNrnFuerSortierung;
  boolean fuer_AdminListe_Ortsteile_bzw_Strassen;
  boolean veranlasseWEITEREfolgeereignisseVonFOLGEereignisAusSPEZIAL;
  boolean erzeugeListe_fuer_AdminListe_Ortsteile_bzw_Strassen_SONDER;
  int pseudoSatzNrFuerAlleKuenstlichenSaetzeInListe;
  boolean plz_oder_vorwahl_alsResulVorhandenSPEZIAL;   
  Sa sasaResulsFuerZeilenNormal;
  Sa saAngebot;
  Sa sasaSatzNrnGemeinsam;   
  Sa saSatz;   
  Sa sasaKnotenNrnFuerSaetze;
  int satzNoFuerErneuteAnsteuerungListe;
  int nrInListeFuer_satzNo_FallsSatzSpaeterGeloeschtWird; 
  
 
//  -----------------------------------------------------------------------------

  boolean ggfsErzeugeListe(boolean nurPruefenObEintraegeVorhanden)  throws Ausnahme {

    boolean saetzeVorhanden;
    
    // While a record is active (satzNoAktiv > 0) no list is built, feldNo is left unchanged and
    // false is returned.
    if (satzNoAktiv > 0) { // es wird keine neue Liste erzeugt
      saetzeVorhanden = false;
    } else {
      Sa saSaSatzNrn;
      Sa saUebersicht_Pos3 = null;
      Sa saUebersicht_Pos4 = null;
      Sa saUebersicht_Pos5 = null;
      
      boolean fuerUebersichten_beiListe = fuerUebersicht(); // Aufruf vor der feldNo-Aenderung
    
      boolean fuerUebersichtLieferanten_beiListe = fuerUebersichtLieferanten(false);
      boolean fuerUebersichtArtikel_beiListe = fuerUebersichtArtikel(false);
      
      // Kept so that feldNo can be restored at the end when no list is built or when only checking
      // for entries.
      int feldNrVorher = feldNo;
      feldNo = letzteFeldNoImSatz();
      
      int knotenNrVorhanden = knotenNrVorhanden();
      int feldNoKorrigiert = stelleFuerVorgabe(feldNo);
      boolean istListeFuerTermine = istFeldFuerRauteDatumUhrzeit(feldNo);
      boolean istListeFuerTermine_Auszug;
      // A date list counts as an excerpt only when the field is not the first one. Excerpts get no
      // holiday pseudo records, but they still clear tree 5.
      if (istListeFuerTermine && feldNo > 1) {
        istListeFuerTermine_Auszug = true; 
      } else { 
        istListeFuerTermine_Auszug = false;
      }
      positionDatumInListzeile = 0;
      if (istFeldFuerRauteDatumUhrzeit(feldNo) || fuerListeAusgaben_oder_Uebersicht()) {
        positionDatumInListzeile = 2;
      }

      // Einträge für die Liste zusammenstellen:
      anzahlSaetzeFuerListe = 0;//Init.
      if (!fuerUebersichten_beiListe) {
        saSaSatzNrn = Sa.holeInSasaAnStelle(sasaSatzNrnGemeinsam, feldNoKorrigiert);
      } else { // Übersicht: es werden die Sätze für das vorhandene Knotennr so gesammelt 
               // wie sie in der Übersicht erscheinen sollen 
        saSaSatzNrn = Sa.holeSammlungDauerUndLeere();
        saUebersicht_Pos3 = Sa.holeSammlungDauerUndLeere();
        saUebersicht_Pos4 = Sa.holeSammlungDauerUndLeere();
        if (fuerUebersichtLieferanten_beiListe) {  // Sonderfall in Übersicht Lieferanten
          saUebersicht_Pos5 = Sa.holeSammlungDauerUndLeere();
        }
        int knotenNr_fuerUebersicht = knotenNrVorhanden(1); 
        if (!fuerUebersichtArtikel_beiListe) { 
          int satzNrStammdaten = Ba.satzNrStammdaten(knotenNr_fuerUebersicht);
          Sa sa = Sa.holeInSasaAnStelle(sasaKnotenNrnFuerSaetze, satzNrStammdaten);
          // In an overview that is not the article overview, record numbers are collected only for
          // the knots after the first knot holding just a dot and special capital 2. The marker
          // knot itself adds nothing.
          final byte sondergrossbuchstabe_fuerErstenTreffer = 2;
          boolean abHierArtikel =false; 
          int i9 = sa.laenge();
          for (int i=1; i<=i9; i++) {
            int knotenNr = sa.wertAn(i); 
            if (abHierArtikel == false) {
              if (knotenNr_EnthaeltNur_Punkt_und_SonderGrossbuchstabe(knotenNr, sondergrossbuchstabe_fuerErstenTreffer)) {
                abHierArtikel = true;  
                // Nicht mehr für den Satz mit dem abHierFuerArtikel-Knoten selbst
                // sondern erst für folgende Sätze
              }
            } else {
              fuegeSatzNrnFuerknotenNrArtikelHinzu(
                  knotenNr,  
                  saSaSatzNrn, saUebersicht_Pos3, saUebersicht_Pos4, saUebersicht_Pos5,
                  fuerUebersichtLieferanten_beiListe);
            }
          } 
          Sa.ggfsSetzeDannGibFrei(sa);
        } else {
          fuegeSatzNrnFuerknotenNrArtikelHinzu(
              knotenNr_fuerUebersicht,  
              saSaSatzNrn, saUebersicht_Pos3, saUebersicht_Pos4, saUebersicht_Pos5,
              fuerUebersichtLieferanten_beiListe);
        }
      }
      anzahlSaetzeFuerListe = saSaSatzNrn.laenge();
      
      int tagNrAktuell = K.tagNr((byte) 1);
      if (istListeFuerTermine) {
        if (tagNrAktuell != K.tagNrBeiLetztem_initialisiereFeiertage && !istListeFuerTermine_Auszug) {
        }
      }
      
      // A date list counts as having entries even with zero records, because holiday pseudo
      // records are added to non-excerpt lists further down.
      if (anzahlSaetzeFuerListe > 0 || istListeFuerTermine) {
        saetzeVorhanden = true;
      } else{
        saetzeVorhanden = false;
      }
      // eventuell müssen wir die "bloße Ortsteil/Strassen-Liste" erzeugen:
      fuer_AdminListe_Ortsteile_bzw_Strassen = false;  
      // The admin list is used only when it is allowed, and either it is forced or nothing else
      // was found and the knot is suitable. The previous collection is released before the
      // variable is reused.
      if (Ein.AdminListe_Ortsteile_bzw_Strassen_erlaubt
        &&
          (erzeugeListe_fuer_AdminListe_Ortsteile_bzw_Strassen_SONDER
            ||
          (saetzeVorhanden == false
              &&
          istGeeignet_fuer_AdminListe_Ortsteile_bzw_Strassen(knotenNrVorhanden) ))) { 
        // Sonderlösung für diese Liste (keine echten Daten-Sätze):
        
        fuer_AdminListe_Ortsteile_bzw_Strassen = true;  
        Sa.ggfsSetzeDannGibFrei(saSaSatzNrn);
        int adr = Ba.zusatzInfo(knotenNrVorhanden, (byte) 12); 
        // Extra info 12 of the knot holds a collection address. It is wrapped as temporary, so it
        // has to be released with gibFreiTemporaer at the end rather than ggfsSetzeDannGibFrei.
        saSaSatzNrn = Sa.holeTemporaerUndSetzeAdresseAuf(adr);
        anzahlSaetzeFuerListe = saSaSatzNrn.laenge();
        if (anzahlSaetzeFuerListe > 0) {
          saetzeVorhanden = true;
        } else {
          saetzeVorhanden = false;
        }
      }      
      
      if (saetzeVorhanden && nurPruefenObEintraegeVorhanden == false) {
        
        // a.) Liste sammeln:
        
        int satzNr, adresseSaSatzBereinigt;
        int knotenNr, nrFuerSortierung;
        Sa saBereinigt;
        int positionRauteDatumUhrzeit;
        Sa saSatz_beruecksichtigt = null; 
        Sa saKomplett; 
        int knotenNrRaute = 0;
        
        int anzahlHinzugefuegt_UebersichtAlt = 0; // für Übersicht
  
        saNrnFuerSortierung.leere();
        
        // Tree 5 is emptied before the loop because knots are added to it row by row.
        if (Ein.sonderbaum_KnotenInListe || istListeFuerTermine_Auszug) {
          int baumNr = 5;
          Ba.leereBaum(baumNr);  
        }        
        
        int i9 = anzahlSaetzeFuerListe;
          for (int i=1; i<=i9; i++) {
            
            saKomplett = null; 
            if (fuer_AdminListe_Ortsteile_bzw_Strassen == false) {        
              satzNr = saSaSatzNrn.wertAn(i);
              saKomplett = Sa.holeInSasaAnStelle(sasaKnotenNrnFuerSaetze, satzNr);
            } else {
              // Admin list rows have no real records, so the row index serves as the record number
              // for sorting.
              satzNr = i;
            }      
            adresseSaSatzBereinigt = sasaSatzAdressenFuerListe.wertAn(i); 
            saBereinigt = Sa.holeTemporaerUndSetzeAdresseAuf(adresseSaSatzBereinigt);
            // The collection at row i is reused from the previous list and must be emptied before
            // it is filled again.
            saBereinigt.leere();
            
            positionRauteDatumUhrzeit = 0;
            
            if (fuer_AdminListe_Ortsteile_bzw_Strassen == false) {        
              saSatz_beruecksichtigt = Sa.holeSammlungDauerUndLeere();        
              
              int positionStammknoten = 0; // wird 0 bleiben, falls kein File-ADMIN-Knoten vorhanden
              
              // Admin knots are counted first because the stem knot is hidden only when there is
              // more than one admin field.
              int anzahlAdminFelder = 0;
              int j9 = saKomplett.laenge();
                for (int j=1; j<=j9; j++) {
                  knotenNr = saKomplett.wertAn(j);
                  if (istBeiModusDateiAdminKnoten(knotenNr)) {
                    anzahlAdminFelder++;
                    if (istStammknoten(knotenNr)) {
                      positionStammknoten = j;   
                    }
                  }
                }
              
              positionRauteDatumUhrzeit = 0;
              int anzahlGueltig = 0;
              saSatz_beruecksichtigt.leere();
              
              for (int j=1; j<=j9; j++) {
                
                int knotenNrHinzu; 
                knotenNr = saKomplett.wertAn(j);
                
                // Overview rows take positions 1 and 2 from the record, and positions 3, 4 and
                // (for suppliers) 5 from the overview collections at row i. A 0 there ends the
                // row, and positions beyond jMax are dropped.
                if (fuerUebersichten_beiListe) { // Positionen 3 bis 5 kommen aus den Übersichtssammlungen
                  int jMax;
                  if (fuerUebersichtLieferanten_beiListe == false) {
                    jMax = 4;
                  } else {
                    jMax = 5;
                  }
                  if (j > jMax) {
                    break;
                  }
                  if (j == 3) {
                    knotenNr = saUebersicht_Pos3.wertAn(i); 
                    if (knotenNr == 0) {
                      break;
                    }
  
                  } else if (j == 4) {
                    knotenNr = saUebersicht_Pos4.wertAn(i); 
                    if (knotenNr == 0) {
                      break;
                    }
                  } else if (j == 5) {
                    knotenNr = saUebersicht_Pos5.wertAn(i); 
                    if (knotenNr == 0) {
                      break;
                    }
  
                  } 
                  
                  knotenNrHinzu = knotenNr;
                  
                } else {
                  
                  // A knot that also occurs in the active record is shown normally only the first
                  // time. saSatz_beruecksichtigt marks its position with the knot number (0 means
                  // not yet), and later repeats are shown as dots.
                  int positionKnoten = saSatz.positionErstesVorkommen(knotenNr);
                  if (positionKnoten > 0) { // => nur pruefen, ob dieser Knoten schon behandelt wurde
                    int schonBeruecksichtigt = saSatz_beruecksichtigt.wertAn(positionKnoten);
                    if (schonBeruecksichtigt == 0) {
                      // merken, dass beruecksichtigt
                      saSatz_beruecksichtigt.setzeAnStelle(positionKnoten, knotenNr, true);
                    } else {
                      positionKnoten = 0; // => nicht mehr behandeln
                    }
                  }
                  
                  // A skipped stem knot does not count in anzahlGueltig.
                  if (anzahlAdminFelder > 1 && j == positionStammknoten) continue;//Stammknoten nicht anzeigen
                  
                  anzahlGueltig++;
                  // Only the first Raute field of a row is recorded. Its position is counted among
                  // displayed knots (anzahlGueltig), not by j.
                  if (positionRauteDatumUhrzeit == 0 && (istListeFuerTermine || fuerListeAusgaben())) { 
                    if (behandleFeldWieRaute(knotenNr)) {
                      positionRauteDatumUhrzeit = anzahlGueltig;
                      knotenNrRaute = knotenNr;
                    }
                  }
                  
                  if (positionKnoten == 0  
                      ||
                      (  
                      anzahlGueltig == positionRauteDatumUhrzeit) // das Raute-Feld KANN unter Umstaenden doppelt vorkommen, 
                                                                             // es wird aber immer ausgegeben
                      ) {
                    knotenNrHinzu = knotenNr;
                    
                    if (Ein.sonderbaum_KnotenInListe && (istListeFuerTermine == false)) {  // endgültigen knotenNrHinzu merken
                      final int baumNrSonder = 5;
                      fuegeEinInSonderbaum(baumNrSonder, knotenNrHinzu);
                    }
                    if (istListeFuerTermine == false) { // für Termine bleiben die Knotennr Normalerweise erhalten
                      
                      // When two admin knots follow each other, the earlier one is removed so only
                      // the later stays, unless the earlier one is the dot knot.
                      if (istBeiModusDateiAdminKnoten(knotenNrHinzu)) {
                        int knotenNrVorher = saBereinigt.wertAn(saBereinigt.laenge());
                        if (istBeiModusDateiAdminKnoten(knotenNrVorher)
                            &&
                            knotenNrVorher != knotenNrPuenktchen
                            ) {
                         // vorherigen Admin-Knoten wieder entfernen
                          saBereinigt.verkuerzeLaengeUmEins(0);  
                        }
                      }
                    }
                  } else {
                    knotenNrHinzu = knotenNrPuenktchen; // Knoten des aktiven Satzes: als Pünktchen anzeigen
                  }
                } // end else
                
                 saBereinigt.fuegeHinzu(knotenNrHinzu);
                 Sch.ggfsUnterbrechung();
              } // end for
            } else {
              int knotenNr_Sub = saSaSatzNrn.wertAn(i);
              saBereinigt.fuegeHinzu(knotenNr_Sub);
              int knotenNrPlz = Ba.zusatzInfo(knotenNr_Sub, (byte) 14);
              if (knotenNrPlz > 0) {
                saBereinigt.fuegeHinzu(knotenNrPlz);
              }
              int knotenNrVorwahlFest = Ba.zusatzInfo(knotenNr_Sub, (byte) 15);
              if (knotenNrVorwahlFest > 0) {
                saBereinigt.fuegeHinzu(knotenNrVorwahlFest);
              }
              int adrTmp = Ba.zusatzInfo(knotenNr_Sub, (byte) 13);
              if (adrTmp > 0) {
                saBereinigt.fuegeHinzu(knotenNrPuenktchen);
                saBereinigt.fuegeHinzu(knotenNrPuenktchen);
              }             
            }
            
            // Example: the row is A,B,R,D,T,C with R at 3. posBis becomes 4, or 5 if T begins with
            // a time, so the row becomes R,D,T,A,B,C. If R is followed by at most one knot,
            // everything from R to the end is moved.
            if (fuer_AdminListe_Ortsteile_bzw_Strassen == false  
                &&
                positionRauteDatumUhrzeit > 1) {
              //=> Datum und gegebenenfalls Uhrzeit an die erste Stelle setzen, 
              // die nachfolgenden bleiben in gleicher Reihenfolge
              int posVon = positionRauteDatumUhrzeit;
              int posBis = saBereinigt.laenge();
              int posGgfsDatum = posVon + 1;
              if (posBis > posGgfsDatum) {
                // Raute-Feld mit folgendem Datum, eventuell auch Uhrzeit
                posBis = posGgfsDatum;
                int posGgfsUhrzeit = posVon + 2;
                int knotenNrGgfsUhrzeit = saBereinigt.wertAn(posGgfsUhrzeit);
                int adresseGgfsUhrzeit = Ba.wertImKnoten(knotenNrGgfsUhrzeit);
                boolean adresseBeginntMitUhrzeit = K.
                    ermittleObBeginnMitUhrzeitGgfsBerechneInMinuten(
                        adresseGgfsUhrzeit, null);
                if (adresseBeginntMitUhrzeit) { 
                  posBis = posGgfsUhrzeit;
                } 
              }
              Sa.verschiebeElementVonBisNachVorne(saBereinigt, posVon, posBis);
            }
            
            sasaSatzAdressenFuerListe.setzeAnStelle(i, saBereinigt.adr, false);   
            // The sort number is the record number, or the row index in the admin list.
            nrFuerSortierung = satzNr;
            saNrnFuerSortierung.fuegeHinzu(nrFuerSortierung);

            if (fuer_AdminListe_Ortsteile_bzw_Strassen == false) {        
              Sa.gibSammlungDauerFrei(saSatz_beruecksichtigt);
            }            
            Sa.gibFreiTemporaer(saBereinigt);
            
            if (fuer_AdminListe_Ortsteile_bzw_Strassen == false) {        
              Sa.ggfsSetzeDannGibFrei(saKomplett);
            }
          }
          
          if (istListeFuerTermine && (istListeFuerTermine_Auszug == false)) {
            
            // The pseudo record number is assigned once, one past the end of
            // sasaKnotenNrnFuerSaetze, and that slot is set to 0. For example, with 40 records it
            // becomes 41, and later calls reuse it.
            if (pseudoSatzNrFuerAlleKuenstlichenSaetzeInListe == 0) {
              pseudoSatzNrFuerAlleKuenstlichenSaetzeInListe = 
                  sasaKnotenNrnFuerSaetze.laenge()+1;
              sasaKnotenNrnFuerSaetze.setzeAnStelle(                                                 
                  pseudoSatzNrFuerAlleKuenstlichenSaetzeInListe, 0, false
                      );
              pseudoSatzNrFuerAlleKuenstlichenSaetzeInListe = pseudoSatzNrFuerAlleKuenstlichenSaetzeInListe;
            }
            
            i9 = K.saTagNrnFuerFeiertage.laenge();
            for (int i=1; i<=i9; i++) {          
              Sa sa = fuegeKuenstlichenSatzHinzu_Vorher(i);
              // If no row had a Raute field, the knot of the current field is used for the holiday
              // rows.
              if (knotenNrRaute == 0) knotenNrRaute = knotenNrVorhanden(feldNo);
              sa.fuegeHinzu(knotenNrRaute);
              
              sa.fuegeHinzu(K.saKnotenNrnFuerFeiertage_Datum.wertAn(i));
              sa.fuegeHinzu(K.saKnotenNrnFuerFeiertage_Bezeichnung.wertAn(i));
              
              fuegeKuenstlichenSatzHinzu_Nachher(sa);
              
              if (feldNo == 3) positionDatumInListzeile = 1;
              
              Sch.ggfsUnterbrechung();              
            }
          }
        
        // b.) Sortieren und auswerten:
        anzahlEintraegeVeraltet = 0;
        fuelleBaumUndGibSieSortiertAnDiverseSammlungenZurueck(
            sasaSatzAdressenFuerListe, true,
            anzahlHinzugefuegt_UebersichtAlt, 
            0, fuerUebersichten_beiListe
            );
        
        int anzahl = Ba.anzahlSammlungKnoten();
        if (anzahl > 0) {
          anzahlEintraegeInListe = anzahl;
          
          //Liste durchlaufen => veraltete Termine zählen
          if (positionDatumInListzeile > 0 && fuerListeAusgaben() == false) {
            // Counting stops at the first entry that is not outdated, so only the leading outdated
            // entries are counted.
            i9 = saNrnFuerSortierung.laenge();
            for (int i=1; i<=i9; i++) {
              satzNr = saNrnFuerSortierung.wertAn(i); 
              Sa sa = Sa.holeInSasaAnStelle(sasaKnotenNrnFuerSaetze, satzNr);
              boolean fertig = false;
              // A record whose last field holds only the expired marker counts as outdated without
              // looking at the date.
              if (letztesFeldEnthaeltNur_zZeichenFuer_TerminAbgelaufen(sa) == false) {
                boolean nochNichtFertig = false;
                if (positionDatumInListzeile > 0) { 
                  int knotenNrDatum = sa.wertAn(positionDatumInListzeile);
                  // If the date position holds only special character 3, the date is read one
                  // position further on.
                  if (knotenEnthaeltNurDIESeineZeichen(knotenNrDatum, zZeichenMitSonderbedeutung[3])) {
                    knotenNrDatum = sa.wertAn(positionDatumInListzeile + 1);
                  }
                  int adresseDatum = Ba.wertImKnoten(knotenNrDatum);
                  byte art = 4;
                  K.analysiereDatumUndSetzeTagMonatJahrSowieTagNr(
                      adresseDatum, art, false, false
                      );
                  int tagNrDatum = K.tagNr(art);
                  // An entry counts as outdated only when its date is before today and position 3
                  // holds a time. Any other date ends the count.
                  if (tagNrDatum < K.tagNr((byte) 1)) { 
                    // Termin liegt vor dem heutigen Tag
                    int posGgfs_Uhrzeit = 3;
                    int knotenNr_ggfsUhrzeit = sa.wertAn(posGgfs_Uhrzeit); 
                    int adresse_ggfsUhrzeit = Ba.wertImKnoten(knotenNr_ggfsUhrzeit);
                    nochNichtFertig = istWohlUhrzeit(adresse_ggfsUhrzeit);
                  }
                }
                if (nochNichtFertig == false) {
                  fertig = true;
                }
              }
              if (fertig == false) {
                anzahlEintraegeVeraltet++;
              }
              Sa.ggfsSetzeDannGibFrei(sa);
              if (fertig) break; // erster nicht veralteter Eintrag gefunden
            }
          }

          geheAufErsteNICHTveralteteListzeile();
          
        } else {    
          geheInFreieZeileNachSatz();
        }
        
        if (veranlasseWEITEREfolgeereignisseVonFOLGEereignisAusSPEZIAL) {
          int satzNoFuerErneuteAnsteuerungListe = satzNoFuerErneuteAnsteuerungListe_berechnet();
          int nrInListeFuer_satzNo;
          // In special state 21 the row number remembered before a possible deletion is used
          // instead of being looked up.
          if (sonderzustand((byte) 21)) {
            nrInListeFuer_satzNo = nrInListeFuer_satzNo_FallsSatzSpaeterGeloeschtWird;
          } else {
            nrInListeFuer_satzNo = ermittle_nrInListeFuer_satzNo(satzNoFuerErneuteAnsteuerungListe);
          } 
          if (nrInListeFuer_satzNo > 0) {
            // The cursor starts on the first non-outdated row. Example: target row 7 with 2
            // outdated entries gives 7-1-2 = 4 arrow-down keys. A negative result gives that many
            // arrow-up keys.
            int anzahl_PH_PT = nrInListeFuer_satzNo-1;
            anzahl_PH_PT -= anzahlEintraegeVeraltet; // veraltete Einträge abziehen
            final int PfeilHoch_ = 1;
            final int PfeilTief_ = 3; 
            int taste = anzahl_PH_PT < 0 ? PfeilHoch_ : PfeilTief_;
            anzahl_PH_PT = M.abs(anzahl_PH_PT);
            i9 = anzahl_PH_PT;
              for (int i=1; i<=i9; i++) {
                E.setzeNaechsteTaste(taste);
              }
          }
        }
      } else {
        feldNo = feldNrVorher;
      }
      
      // Each collection must be released the same way it was obtained: permanent overview
      // collections with gibSammlungDauerFrei, and the temporary admin list with gibFreiTemporaer.
      if (fuerUebersichten_beiListe == false) {
        if (fuer_AdminListe_Ortsteile_bzw_Strassen == false) {
          Sa.ggfsSetzeDannGibFrei(saSaSatzNrn);
        } else {
          Sa.gibFreiTemporaer(saSaSatzNrn);
          // When only checking, the flag is reset so that later code does not treat the field as
          // showing the admin list.
          if (nurPruefenObEintraegeVorhanden) {
            // Kennzeichnung überflüssig
            fuer_AdminListe_Ortsteile_bzw_Strassen = false;            
          }
        }
      } else { // Sonderlösung für Übersicht
        if (fuerUebersichtLieferanten_beiListe) { 
          Sa.gibSammlungDauerFrei(saUebersicht_Pos5);
        }
        Sa.gibSammlungDauerFrei(saUebersicht_Pos4);
        Sa.gibSammlungDauerFrei(saUebersicht_Pos3);
        Sa.gibSammlungDauerFrei(saSaSatzNrn);
      }
      
      iGestrichelteLinieVORHER = 0;
      Zei.initListe();
      
      if (nurPruefenObEintraegeVorhanden == false) {
        if (einlesenIstImGangFuerDatenOderAdmin() == false) {
          Sa sa = Sa.holeInSasaAnStelle(sasaResulsFuerZeilenNormal, feldNo);
          if (plz_oder_vorwahl_alsResulVorhandenSPEZIAL == false) {
            boolean keineResuls_VorhandenEigensChaft;
            if (sa.laenge() == 0) {
              keineResuls_VorhandenEigensChaft = true;
            } else {
              keineResuls_VorhandenEigensChaft=false;
            }
            boolean keine_Liste_FuerTermine;
            // For a Raute/date field that already has results, the lines are not recalculated.
            if (istFeldFuerRauteDatumUhrzeit(feldNo) && keineResuls_VorhandenEigensChaft == false) {
              keine_Liste_FuerTermine = true;
            } else {
              keine_Liste_FuerTermine = false;
            }
            if (keine_Liste_FuerTermine == false) {
              setzeSammlungAusZahl(sa, anzahlEintraegeInListe);
              // The flag is set only for the duration of this call.
              Zei.berechneZeichnungImGangSONDER = true;
              Zei.berechneBzwZeichneZeilenNormal(feldNo, 0);
              Zei.berechneZeichnungImGangSONDER = false;
            }
          }
          Sa.ggfsSetzeDannGibFrei(sa);
        }
      }
     
    }

    // When only checking, nothing is built, but the collections are still released and feldNo is
    // restored.
    return saetzeVorhanden;
  } // end ggfsErzeugeListe() 
 
  int anzahlAngebot() {
     return saAngebot.laenge();
  }
  
} // end class
