package de.alderix.tk_0;

public final class Protokoll {

   static final int anzahlFuerZwischendurchLoeschen = 200;
   private static final String className = "Protokoll";

   static int modusEinlesenIstImGang;
   static String strProtokoll;

   static int tasteFuerSchreiben;   //Taste, die zu schreiben ist
   static byte zFuerSchreiben;      //z, das zu schreiben ist

   static boolean naechstesZeichenGehoertZuInfotyp;
   static char cInfotyp_beimLesen;
   static int zahlenwert_beimLesen;
   static int iEingelesen;
   static String nameDateiEingelesen;

   static boolean dateiFuerEinlesefehlerWurdeAngelegt;
   static int anzahlZeichenFuerZeilenMitZahl;

   static byte modusDatei_beimAnhalten;
   static char appendix_beimAnhalten;
   static int laenge_beimAnhalten;

   static boolean angehalten;
   static int iEingelesen_beim_Anhalten;

   static boolean fertigEingelesen;
   static boolean NAHTLOSfolgendeMerkerUebergehenSONDER;
   static boolean testSPEZIAL;

   static int iEingelesen_zulaessig;
   static boolean iEingelesen_gleich_i9;
   static boolean iEingelesen_zulaessig_voruebergehend_NICHT_erhoehen_SONDER;
   static int i9_Eingelesen;

   static boolean version_des_Programms_GROESSER_als_Version_der_Daten = false;
   
   static StringBuffer sbProtokoll = new StringBuffer();

   static byte[] nrSteuertasten_fuer_z = new byte[128];

   static Programm p;

    static void setzeSteuertastenFuerCharacter() throws Ausnahme {
        int i9 = 19;
        for (int i = 1; i <= i9; i++) {
            char c = T.protokollCharacterFuerSteuertasten(i);
            byte z = Z.z(c);
            if (z > 0) {
                nrSteuertasten_fuer_z[z] = (byte)i; 
            }
        }
    }

    static int steuertasteFuerCharacter(char c) throws Ausnahme {
        byte z = Z.z(c);
        return (int)nrSteuertasten_fuer_z[z];
    }

    static void setzeCharacterImSpeicher(char c) throws Ausnahme {
       p.setzeCharacterImSpeicher(c);
    }

    static void schreibeZeilenwechselInSpeicher() throws Ausnahme {
        char c = '\r';
        setzeCharacterImSpeicher(c);
        setzeCharacterImSpeicher(T.protokollCharacterFuerSteuertasten(19));
    }

    static void schreibeInDateiBeiProtokoll(boolean anhaengen) throws Ausnahme {
        Sp.schreibe((byte)2, p.appendixAktuell(), anhaengen, true);
    }

    static void schreibeInDateiBeiProtokoll_ImEigenenThread() throws Ausnahme {
        new Thread(new Runnable() { public void run() {
           try {
            Sp.schreibe((byte)2, p.appendixAktuell(), true, true);
           } catch (Ausnahme a) {
                a.gibFehlerAus();
           }
        } } ).start();
      }

    static void schreibeZahlUndBegrenzerInsProtokoll(int zahl) throws Ausnahme {
        p.leereZeifo(p.zfTmpZahl);
        p.haengeZahlAnZeifoAn(zahl, p.zfTmpZahl, 0);
        int i9 = p.laengeZeifo(p.zfTmpZahl);
        for (int i = 1; i <= i9; i++) {
            byte z = p.z(p.zfTmpZahl, i);
            setzeCharacterImSpeicher(Z.character(z));      
        }
        setzeCharacterImSpeicher(';');
    }

    static void schreibeSbSpeicher() throws Ausnahme {
        schreibeInDateiBeiProtokoll(true);
    }

    static void setzeZeichenImSpeicher_fuerTouch(int pX, int pY) throws Ausnahme {
        boolean fall_NichtGezogen = (pX == -1);
        boolean fall_EinleitungGezogenWunschfeld = (pX == -2);
        if (fall_NichtGezogen || fall_EinleitungGezogenWunschfeld) {
            char c = 0;
            if (fall_NichtGezogen) {
                c = 'X';
            }
            else if (fall_EinleitungGezogenWunschfeld) {
                c = 'Y';
            }
            setzeCharacterImSpeicher(c);            
            byte z = Z.z(c);
            byte zKlein = Z.ggfsMacheKlein(z);
            setzeCharacterImSpeicher(Z.character(zKlein));
        } else {
            int ntmp = 64;
            setzeCharacterImSpeicher((char)(ntmp + pX));
            ntmp = 96;
            setzeCharacterImSpeicher((char)(ntmp + pY));
        }
    }

    static void ggfsSchreibeTaste(int taste) throws Ausnahme {
        if (taste != 0) {
            if (taste == 7) {
                char c;
                c = T.protokollCharacterFuerSteuertasten(7);
                setzeCharacterImSpeicher(c);
            }
            else if (taste == -1) {
                setzeZeichenImSpeicher_fuerTouch(E.posX, E.posY);
                byte r = E.richtung;
                if (r > 0) {
                     byte z = Z.ziffernzeichen(r);
                     setzeCharacterImSpeicher(Z.character(z));
                }
            }
            else {
                char c = T.protokollCharacterFuerSteuertasten(taste);
                if (c == '\u000f') {
                    p.programmierfehler("wertFahrzeug zu groß");
                }
                setzeCharacterImSpeicher(c);
            }
        }
    }

    static boolean keinProtokollBei_demoJ_aktiv() {
        return (Demo_J.isTutExtras() || Demo_J.datenWurdenSoebenErneuertSPEZIAL);
    }

    static boolean protokollAktiv() throws Ausnahme {
        boolean b = (!keinProtokollBei_demoJ_aktiv() && (!E.nichtInProtokollSPEZIAL || 
                        (p.sa_cinfotypZumSchreiben.laenge() > 0)));
        if (Demo_J.istTutorial() && (Anzeige.intro_ist_vorbei == 0)) {
            b = false;
        }
        return b;
    }

    static void ggfsSchreibeEreignis() throws Ausnahme {
        boolean protokollAktiv = protokollAktiv();
        if (protokollAktiv) {
            Sp.initalisiereSchreiben();
        }
        int i9 = p.sa_cinfotypZumSchreiben.laenge();

        for (int i = 1; i <= i9; i++) {
            char cinfotyp = (char)p.sa_cinfotypZumSchreiben.wertAn(i);
            setzeCharacterImSpeicher(';');
            setzeCharacterImSpeicher(cinfotyp);
            if (cinfotyp == 'M') {
                ;
            }
            else if (cinfotyp == 'T') {
                int tagNr = K.tagNr((byte)1);
                schreibeZahlUndBegrenzerInsProtokoll(tagNr);
                K.tagNrImProtokoll = tagNr;
            }
            else if (cinfotyp == 'Z') {
                int anzahlZeilen = p.anzahlZeilenVerfuegbar();
                schreibeZahlUndBegrenzerInsProtokoll(anzahlZeilen);
                p.anzahlZeilenVerfuegbar_ImProtokoll = anzahlZeilen;
            }
            else if (cinfotyp == 'I') {
                schreibeZahlUndBegrenzerInsProtokoll(M.startwert_indexFuerZufallszahlenAusDatei);
            }
            else if (cinfotyp == 'S') {
                schreibeZahlUndBegrenzerInsProtokoll(!E.tasteWarLangSPEZIAL ? 1 : 2);
            }
            else if (cinfotyp == 'V') {
                int version = 123;
                schreibeZahlUndBegrenzerInsProtokoll(version);
                p.version_Entwickler_in_DateiDaten_bzw_DateiProtokoll = version;
            }
            else if (cinfotyp == 'P') {
                schreibeZahlUndBegrenzerInsProtokoll(p.propertyZahl_Aktuell);
            }
            else if (cinfotyp == 'N') {
                schreibeZahlUndBegrenzerInsProtokoll(p.anwenderNr_Aktuell);
            }
            else if (cinfotyp == 'A') {
                schreibeZahlUndBegrenzerInsProtokoll(Demo_J.sichtbarkeitsmodus);
            }
            else if (cinfotyp == 'L') {
                schreibeZahlUndBegrenzerInsProtokoll(Demo_J.linkshaender());
            }
            else if (cinfotyp == 'E') {
                schreibeZahlUndBegrenzerInsProtokoll(Anw.edition());
            }
            else if (cinfotyp == 'G') {
                schreibeZahlUndBegrenzerInsProtokoll(Anzeige.intro_ist_vorbei);
            }
            else if (cinfotyp == 'C') {
                schreibeZahlUndBegrenzerInsProtokoll(Demo_J.nurEINcluster);
            }
            else if (cinfotyp == 'F') {
                schreibeZahlUndBegrenzerInsProtokoll(Demo_J.feld_schwierigkeitsgrad.nr);
            }
        }
        p.sa_cinfotypZumSchreiben.leere();
        
        if (!E.nichtInProtokollSPEZIAL) {
            if (!Demo_J.istTutorial()) {
                if (Demo_J.kommentierendenZeilenwechselInsProtokollEinfuegenSPEZIAL) {
                    schreibeZeilenwechselInSpeicher();
                }
            }
            ggfsSchreibeTaste(E.tasteZusaetzlichUndVORABinsProtokollSPEZIAL);
            ggfsSchreibeTaste(tasteFuerSchreiben);
            if (tasteFuerSchreiben == 0) {
                if (p.schreibeVORdemZeichenDasSpezialzeichenInsProtokollSPEZIAL) {
                    char c = '_';
                    setzeCharacterImSpeicher(c);
                }
                p.schreibeVORdemZeichenDasSpezialzeichenInsProtokollSPEZIAL = false;
                setzeCharacterImSpeicher(Z.character(zFuerSchreiben));     //z zu schreiben
            }
            ggfsSchreibeTaste(E.tasteZusaetzlichUndDANACHinsProtokollSPEZIAL);
        }
        if (protokollAktiv) {
            if (p.schreiben()) {
                schreibeSbSpeicher();
            } else {
                p.fuegeStringbufferHinzu(sbProtokoll, Sp.sbSpeicher);
            }
        }
    }
   
   static void beendeLesenInfoTyp() {
      naechstesZeichenGehoertZuInfotyp = false;
      cInfotyp_beimLesen = 0;
   }
   
   static char cEingelesen(int n) {
      return p.meinCharAt(Sp.strImportOderProtokoll, n);
   }
   
   static void direktNachEinlesenVersion(byte modusDatei) throws Ausnahme {
      int vd = p.version_Entwickler_in_DateiDaten_bzw_DateiProtokoll;
      int vp = 123;  
      if ((modusDatei == 2) || (modusDatei == 1)) {
         if (vd > 0) {
            if (vp < vd) {
               throw new Ausnahme(className, "Version des Programms AELTER als Version der Daten", (byte)2);
            } 
            else if (vp > vd) {
               version_des_Programms_GROESSER_als_Version_der_Daten = true;
            }
         }
      }
   }

   static void pruefeUndGgfsWeiseZu_version_Entwickler_in_DateiDaten_bzw_DateiProtokoll
      (int zahlenwert) throws Ausnahme {
   
      p.version_Entwickler_in_DateiDaten_bzw_DateiProtokoll = zahlenwert;
      if (Demo_J.version_ErsteInDaten == 0) {
         Demo_J.version_ErsteInDaten = zahlenwert;
      }
   }

 static int leseZeileMitZahlOderVersionEin(byte modusDatei, boolean fuerVersion) throws Ausnahme {
    int zahl = 0;
    int kommaZaehler = 2;
    p.leereZeifo(p.zfTmpZahl);
    while (kommaZaehler > 0) {
       anzahlZeichenFuerZeilenMitZahl++;
       char c = cEingelesen(anzahlZeichenFuerZeilenMitZahl);
       if (c == 0) {
          return zahl;
       }
       int taste = steuertasteFuerCharacter(c);
       if ((taste == 0) && (c != '\r') && (c != '\n')) {
           byte z = Z.z(c);
           p.fuegeZuZeifoHinzu(p.zfTmpZahl, z, 0);
       } else if (--kommaZaehler == 0) {
           break;
       }
    }
    //PRUEFEN, ob die String-Zahl gültig ist
    byte stelleAb = (!fuerVersion ? (byte)1 : (byte)2);
    boolean zahlNichtGueltig = (!p.zahlAbStelle(p.zfTmpZahl, stelleAb)); //setzt p.wiZahlAusZeifo.n
    String sFehler = (!fuerVersion ? "Zahl" : "Versionsnummer");
    if (zahlNichtGueltig) {
      throw new Ausnahme(className, sFehler + " fehlt oder unzulässig", (byte)2);
    }
    zahl = p.wiZahlAusZeifo.n;
    if (fuerVersion) {
       //PRUEFEN
       byte z = p.z(p.zfTmpZahl, 1);
       char character = Z.character(z);
       if (character == 'V') {
          pruefeUndGgfsWeiseZu_version_Entwickler_in_DateiDaten_bzw_DateiProtokoll(zahl);
          direktNachEinlesenVersion(modusDatei);
       }
       else {
          throw new Ausnahme(className, "Versionsbuchstabe falsch", (byte)2);
       }
    }
    return zahl;
 }

 static int ermittleNrAusGROSSbuchstabe(char c) {
    return (c - 'A') + 1;
 }

 static int ermittleNrAusKLEINbuchstabe(char c) {
    return (c - 'a') + 1;
 }

 static void fuehreAus(byte modusDatei, char appendix, int laenge, int wennUngleichNullDann_i0_abweichend) throws Ausnahme
{
   boolean naechstesZeichenStehtFuer_yPos = false;
   int i0;
   if (wennUngleichNullDann_i0_abweichend == 0) {
      i0 = anzahlZeichenFuerZeilenMitZahl + 1;
   } else {
      i0 = wennUngleichNullDann_i0_abweichend;
   } 
   iEingelesen_zulaessig = i0 - 1;
   i9_Eingelesen = laenge;
   int i = i0;
   iEingelesen = i;
   einlesen:
   while (iEingelesen <= i9_Eingelesen) {
      char c = cEingelesen(iEingelesen);
      int taste = steuertasteFuerCharacter(c);
      
      int folgetaste = 0; 
      
         int version_Entwickler_in_DateiDaten_bzw_DateiProtokoll = p.version_Entwickler_in_DateiDaten_bzw_DateiProtokoll;
         if (p.einlesenIstImGang(1)) {
            if (c == ';') {
               taste = 7;
            }
            else if (taste == 7) {
               folgetaste = 5;
            }
         }
      
      if (taste != 0) {
         if (taste == 19) { //Leerzeilen durch Zeilenwechsel
         } else {
            E.taste = taste;
            E.z = 0;
         }
      } else {    //taste == 0
         E.taste = 0;
         E.z = Z.z(c);
         if (p.einlesenIstImGang(2)) {
            boolean ereignisAktiv = false;
            if (naechstesZeichenGehoertZuInfotyp) {
               if (cInfotyp_beimLesen == 0) { //Direkt nach ';'
                  if (NAHTLOSfolgendeMerkerUebergehenSONDER) {
                     if ((c != 'M')) {
                        NAHTLOSfolgendeMerkerUebergehenSONDER = false;
                     }
                  }
                  if (c == 'M') {
                     beendeLesenInfoTyp();
                  } else {
                     cInfotyp_beimLesen = c;
                     zahlenwert_beimLesen = 0;
                  }
               } else {
                  if (c == ';') {
                     if (cInfotyp_beimLesen == 'T') {
                        int tagNr = zahlenwert_beimLesen;
                        K.tagNrImProtokoll = tagNr;
                        K.setzeTagNr((byte)1, tagNr);
                        K.berechneTagMonatJahrAusTagNr((byte)1, false);
                     }
                     else if (cInfotyp_beimLesen == 'Z') {
                        p.anzahlZeilenVerfuegbar_ImProtokoll = zahlenwert_beimLesen;                
                     }
                     else if (cInfotyp_beimLesen == 'I') {
                        M.setze_indizes_FuerZufallszahlenAusDatei(zahlenwert_beimLesen);
                     }
                     else if (cInfotyp_beimLesen == 'S') {
                        if (zahlenwert_beimLesen == 2) {
                           E.tasteWarLangSPEZIAL = true;
                        }
                        E.taste = 18;
                     }
                     else if (cInfotyp_beimLesen == 'V') {
                        pruefeUndGgfsWeiseZu_version_Entwickler_in_DateiDaten_bzw_DateiProtokoll(zahlenwert_beimLesen);
                        direktNachEinlesenVersion(modusDatei);
                     }
                     else if (cInfotyp_beimLesen == 'P') {
                        p.propertyZahl_ImProtokoll = zahlenwert_beimLesen;
                     }               
                     else if (cInfotyp_beimLesen == 'N') {
                        p.anwenderNr_ImProtokoll = zahlenwert_beimLesen;
                     }
                     else if (cInfotyp_beimLesen == 'A') {
                        Demo_J.setze_sichtbarkeitsmodus(zahlenwert_beimLesen);
                     }
                     else if (cInfotyp_beimLesen == 'L') {
                        Demo_J.setze_Linkshaender((byte)zahlenwert_beimLesen);
                     }            
                     else if (cInfotyp_beimLesen == 'E') {
                        p.edition_ImProtokoll = (byte)zahlenwert_beimLesen;
                        // Demo_J.init chose the first lesson before the protocol was read; a
                        // tutorial edition read here starts its lessons as init does for it.
                        if (Demo_J.istTutorial_aufgrundEdition()) {
                           Anzeige.intro_ist_vorbei = 1;
                           Demo_J.nrTut = 41;
                        }
                     }            
                     else if (cInfotyp_beimLesen == 'G') {
                        Anzeige.intro_ist_vorbei = (byte)zahlenwert_beimLesen;
                     }            
                     else if (cInfotyp_beimLesen == 'C') {
                        Demo_J.nurEINcluster = (byte)zahlenwert_beimLesen;
                        Demo_J.berechneAlleWuerfelnWerte();
                     }            
                     else if (cInfotyp_beimLesen == 'F') {
                        int nrFeld = zahlenwert_beimLesen;
                        Demo_J.setze_nrFeld_Schwierigkeitsgrad(nrFeld);
                     }            
                     beendeLesenInfoTyp();
                  } 
                  else {
                     if ((cInfotyp_beimLesen == 'T') ||
                         (cInfotyp_beimLesen == 'Z') ||
                         (cInfotyp_beimLesen == 'I') ||
                         (cInfotyp_beimLesen == 'S') ||
                         (cInfotyp_beimLesen == 'V') ||
                         (cInfotyp_beimLesen == 'P') ||
                         (cInfotyp_beimLesen == 'N') ||
                         (cInfotyp_beimLesen == 'A') ||
                         (cInfotyp_beimLesen == 'L') ||
                         (cInfotyp_beimLesen == 'E') ||
                         (cInfotyp_beimLesen == 'G') ||
                         (cInfotyp_beimLesen == 'C') ||
                         (cInfotyp_beimLesen == 'F')) {
                        zahlenwert_beimLesen = zahlenwert_beimLesen * 10 + Z.ziffernwert((byte)Z.z(c));
                     }
                  }
               }
            } else {
               if (Z.istGross(E.z)) {
                  E.z = 0;
                  E.posX = ermittleNrAusGROSSbuchstabe(c);
                  naechstesZeichenStehtFuer_yPos = true;
               } else if (naechstesZeichenStehtFuer_yPos) {
                  E.z = 0;
                  E.posY = ermittleNrAusKLEINbuchstabe(c);
                  naechstesZeichenStehtFuer_yPos = false;
                  if (Demo_J.phase != 2) {
                     E.taste = -1;
                     ereignisAktiv = true;
                  }
               }
               if ((Demo_J.status_anfaenglich == 3) &&
                   Z.istZiffer(E.z)) {
                  E.z = 0;
                  byte z = Z.z(c);
                  byte ziffer = Z.ziffernwert((byte)z);
                  E.richtung = ziffer;
                  E.taste = -1;
                  ereignisAktiv = true;
               } else {
                  NAHTLOSfolgendeMerkerUebergehenSONDER = false;
                  if (NAHTLOSfolgendeMerkerUebergehenSONDER && (c != ';')) {
                     NAHTLOSfolgendeMerkerUebergehenSONDER = false;
                  }
                  if (E.z != p.zSpezialZeichenFuerTexte) {
                     if (c == ';') {
                        naechstesZeichenGehoertZuInfotyp = true;
                     } else {
                        ereignisAktiv = true;
                     }
                  }
               }
            }
            if (!ereignisAktiv) {
               E.z = 0;
            }
         }
      }
      
      while(true) {
         if (E.istAktiv()) {
            p.einlesenIstImGang(2);
            iEingelesen_gleich_i9 = (iEingelesen == i9_Eingelesen);
            E.verarbeite();
            if (p.zulaessig && !iEingelesen_zulaessig_voruebergehend_NICHT_erhoehen_SONDER) {
               iEingelesen_zulaessig = iEingelesen;
            }
            if (Sch.warnungIstAktiv() && 
               p.einlesenIstImGang(0)) 
            {
               Sch.setzeMeldungZurueck();  //Alte Meldung wird übergelesen
            }
         }
         else {
             if (!naechstesZeichenGehoertZuInfotyp) {
               if ((c != 'M')) {
                  if (taste == 0) {
                     if (!T.gehoertZu_weitereNichtAnwenderZeichen(c)) {
                        if ((E.posX <= 0) && (E.posY <= 0)) {
                           if ((E.richtung <= 0)) {
                              if (E.sonder <= 0) {
                                 if ((c != '\r') && (c!= '\n')) {
                                 
                                    throw new Ausnahme(className, "Beim Einlesen: UNBEKANNTES Zeichen", (byte)2);
                                 }
                              }
                           }
                        }
                     } 
                  }
               }
            }
         }       
         if (folgetaste == 0) { 
            if (!angehalten) {
               iEingelesen++;
               break;
            } else {  //Beim Anhalten wird das Einlesen vorzeitig abgebrochen
               break einlesen;
            }
         } else {
            E.taste = folgetaste;
            folgetaste = 0;
         }
      }
   }
   modusEinlesenIstImGang = 0;
}
   
   static boolean leseUndFuehreAus(byte modusDatei, char appendix) throws Ausnahme {
     boolean fertig = false;
     int laenge = Sp.lese(modusDatei, appendix);
     if (laenge > 0) {
        Demo_J.setzeTutorialtexte_etc_zurueck();
        int version_Entwickler_in_DateiDaten_bzw_DateiProtokoll = p.version_Entwickler_in_DateiDaten_bzw_DateiProtokoll;
        modusEinlesenIstImGang = modusDatei;
         p.loescheStringBuffer(sbProtokoll);
         anzahlZeichenFuerZeilenMitZahl = 0;
         if (
                (modusDatei <= 2) && 
                ((modusDatei != 2) 
                   || (Demo_J.verwendeAnfangsnamen() 
                   && Demo_J.nr_Anfangsname('\0') != 2))
            ) 
         {
           int version_Entwickler_in_DateiDaten_bzw_DateiProtokoll1 = p.version_Entwickler_in_DateiDaten_bzw_DateiProtokoll;
           leseZeileMitZahlOderVersionEin(modusDatei, true);
           p.einlesenIstImGang(1);
         }
         if (!dateiFuerEinlesefehlerWurdeAngelegt && p.entwickler()) {
               Sp.legeNeuAn((byte)8, '\0');
               dateiFuerEinlesefehlerWurdeAngelegt = true;
         }
         nameDateiEingelesen = p.nameDateiKomplett(modusDatei, appendix, false); //Erst NACH lese(..)
         if (p.einlesenIstImGang(1)) {
            if (laenge > 0) {
               Demo_J.setzeTutorialtexte_etc_zurueck();
               Demo_J.lese_DateiDaten(laenge);
               Demo_J.aktionen_nach_lese_DateiDaten();
            }
         } else {
           fuehreAus(modusDatei, appendix, laenge, 0);
         }
         modusEinlesenIstImGang = 0;
         if (p.einlesenIstImGangFuerDatenOderAdmin()) {
            p.knotenNrVorgabe = 0;
         }
         fertig = true;
      }    
      else {
         if (modusDatei <= 2) {
            p.dateiIst_Noch_LeerSPEZIAL[modusDatei] = true;
         }
      }
      return fertig;
   }
   
   static void init() throws Ausnahme {
       setzeSteuertastenFuerCharacter();    
   }
   
   static void schreibeInStatusDatei(char appendixEinsOderZwei, char appendixAoderB) throws Ausnahme {
      Sp.initalisiereSchreiben();
      setzeCharacterImSpeicher(appendixAoderB);
      Sp.schreibe((byte)3, appendixEinsOderZwei, false, true);
   }

    static void init_0() {
      modusEinlesenIstImGang = 0;
      strProtokoll = null;
      tasteFuerSchreiben = 0;   //Taste, die zu schreiben ist
      zFuerSchreiben = 0;      //z, das zu schreiben ist
      naechstesZeichenGehoertZuInfotyp = false;
      cInfotyp_beimLesen = 0;
      zahlenwert_beimLesen = 0;
      iEingelesen = 0;
      nameDateiEingelesen = null;
      dateiFuerEinlesefehlerWurdeAngelegt = false;
      anzahlZeichenFuerZeilenMitZahl = 0;
      modusDatei_beimAnhalten = 0;
      appendix_beimAnhalten = 0;
      laenge_beimAnhalten = 0;
      angehalten = false;
      iEingelesen_beim_Anhalten = 0;
      fertigEingelesen = false;
      NAHTLOSfolgendeMerkerUebergehenSONDER = false;
      testSPEZIAL = false;
      iEingelesen_zulaessig = 0;
      iEingelesen_gleich_i9 = false;
      iEingelesen_zulaessig_voruebergehend_NICHT_erhoehen_SONDER = false;
      i9_Eingelesen = 0;
      version_des_Programms_GROESSER_als_Version_der_Daten = false;
      sbProtokoll = new StringBuffer();
      p.initArray(nrSteuertasten_fuer_z);
    }

}
