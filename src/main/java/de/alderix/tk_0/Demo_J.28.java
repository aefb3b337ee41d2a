package de.alderix.tk_0;

/**
 * All game state is held in static fields. Per-player arrays are indexed by player 1 or 2, so they
 * need at least three slots.
 */
public final class Demo_J  {
  static boolean amEndeEreignis_spieloberflaecheAktiv_einschaltenSPEZIAL;

  static int anzahlFahrzeugeJeSpieler;
  static int anzahlFahrzeugtypen;
  static int anzahlFelder;

  static boolean campWurdeInDerEIGENENhalbrundeBefreitSPEZIAL;
  static int delta_naheAnCamp;

  static Programm
  p;

  static boolean                                   enterErlaubenAberNichtAusfuehrenSPEZIAL;
  static boolean istSpielGegenKIgegner;



  static boolean kommentierendenZeilenwechselInsProtokollEinfuegenSPEZIAL;
  static boolean konfigurationManuell;
  static boolean nachAllenFolgeereignissen_beginneNeuenAbsatz_SPEZIAL;

  static byte nrBoard_g;
  /**
   * nur Werte 1 oder 2
   * aktiver Spieler
   */
  static byte   spielerAktiv;

  static byte status_anfaenglich;
  static byte stufeAusbreitung_g;
  static int runde;
  static int schriftgroesse;



  static final boolean[] z1_Passwort_auchWennNicht_entwickler_J;


  static byte
  modus_KI[];



  static int korrekturMitteBeiRandzone_x;
  static int korrekturMitteBeiRandzone_y;

  static byte offsetMittelpunkt;

  static int offsetX_fuergerichteteLinie_Modell,offsetY_fuergerichteteLinie_Modell;

  static int xMin_Sonder,xMax_Sonder,yMin_Sonder,yMax_Sonder;

  static int xMitte_fuergerichteteLinie,yMitte_fuergerichteteLinie;



  static int  posX_Camp[];

  static int  posY_Camp[];


  static byte
  posXmax,posXmax_halbe,posYmax,posYmax_halbe;


  static J_Feld
  feld_zugaenglich;



  static Sa

  saPasswortFuerSpieler[],
  
  saPasswortFuerSpieler_KI_ohne_halbautomatisch_Richten,  
  saPasswortFuerSpieler_KI_halbautomatisch_RichtenUNDziehen  
  
  ;


  static byte
  zustandSpieler[];


  static void initSpielfeld() throws Ausnahme {

        int
        i,j;

        for (i= 1; i <= 2; i++) {
          posX_Camp[i]= (i == 1)
          ? 1
          : posXmax;
          posY_Camp[i]= (i == 1)
          ? 1
          : posYmax;
        }
        
          // 1 + posXmax + posYmax must not exceed 100; an 8x7 board gives 16.
          if (100 < 1 + posXmax + posYmax)   {
            p.programmierfehler("Multiplikator zu klein");
          }
        

        int
        diff= posXmax - posYmax;
        // Half of the value from M.minOderMax, clamped to 2..3: 7 gives 3, 3 gives 1 and then 2,
        // and 10 gives 5 and then 3.
        delta_naheAnCamp= M.minOderMax(posXmax,posYmax,false) / 2;
        if(delta_naheAnCamp>3) {
        	delta_naheAnCamp= 3;
        }else if( delta_naheAnCamp<2) {
        	delta_naheAnCamp= 2;
        }

        camp(1).immerSichtbar= true;
        camp(2).immerSichtbar= true;


        zentriereSpielfeldEtc();


        // Runs before any landscape is set, and only for board 1 on the first build with start
        // index 1.
        if (
          abVersion(115)
          &&
          nrBoard_g == 1
          && status_anfaenglich == 2
          && M.startwert_indexFuerZufallszahlenAusDatei == 1
          ) {
          M.erhoehe_indexFuerZufallszahlenAusDatei(100);
        }
          setzeLandschaft_nurEINEhaelfte_andereHaelfteAutomatisch(posX_Camp[1],posY_Camp[1],(byte) 1);



        // Landscape needs modus_Zeichnen_Ohne() above 1, while vehicles need it above 2.
        if (1 < modus_Zeichnen_Ohne()) {

          

          // The fixed positions assume the 8x7 board that manual configuration sets.
          if (konfigurationManuell || p.istFuer_8x7_FIX()) {

            setzeLandschaft_nurEINEhaelfte_andereHaelfteAutomatisch(1,7,(byte) 2);
            setzeLandschaft_nurEINEhaelfte_andereHaelfteAutomatisch(2,6,(byte) 3);

            setzeLandschaft_nurEINEhaelfte_andereHaelfteAutomatisch(1,4,(byte) 4);


            setzeLandschaft_nurEINEhaelfte_andereHaelfteAutomatisch(4,4,(byte) 4);
            setzeLandschaft_nurEINEhaelfte_andereHaelfteAutomatisch(4,1,(byte) 4);

     
          } else {
            int
            anzGesperrteFelderEinHaelfte= M.dividierenUndGgfsAufrunden(anzahlFelder(),10);

            setzeLandschaftsfelder_zufallsgesteuert(anzGesperrteFelderEinHaelfte);
          }




          // Besitz der Felder entlang einer Treppenlinie auf beide Spieler aufteilen
          int deltaNichtHaelfte= 0;

          byte
          dritteineinhalb;

          boolean istInDieserHaelfte;
          int start_j;

          byte
          posXmax_haelfte,posYmax_haelfte;


          // In the swapped layout the half extents trade places and the coordinates are passed as
          // (i,j) instead of (j,i), so i then walks along x.
          if (! linkeStattObereHaelfte()) {
            posXmax_haelfte= posXmax_halbe;
            posYmax_haelfte= posYmax_halbe;
          } else {
            posXmax_haelfte= posYmax_halbe;
            posYmax_haelfte= posXmax_halbe;
          }
          // Splits ownership row by row along a staircase, and each row that counts as inside the
          // half moves the border one step. If ggfs_posYmax_statt_posXmax() returns 8, the first
          // counted row gives player 1 fields 1..7 and player 2 field 8, and the second gives 1..6
          // and 7..8. In the swapped layout row 1 is not counted, so player 1 owns all of it.
          for (i= 1; i <= posYmax_haelfte; i++) {
         
        	    dritteineinhalb= 0;
            
            if (! linkeStattObereHaelfte()) {
              istInDieserHaelfte= (i <= posXmax_haelfte);
            } else {
              istInDieserHaelfte= (i > 1);
            }
            if (istInDieserHaelfte) {
              dritteineinhalb= 1;
            }

            deltaNichtHaelfte+= dritteineinhalb;

            int anz= ggfs_posYmax_statt_posXmax();
            
            anz -= deltaNichtHaelfte;


            for (j= 1; j <= anz; j++) {
                if (! linkeStattObereHaelfte()) { 
                 ggfsSetzeBesitzer_und_sichtbar_auchFuer_feldInvers((byte) 1,j,i);
                } else {
                 ggfsSetzeBesitzer_und_sichtbar_auchFuer_feldInvers((byte) 1,i,j);
                }
            }

            // Player 2 starts right after player 1's last field, so every position in the row gets
            // exactly one of the two owners.
            start_j=  anz + 1;
            anz= ggfs_posYmax_statt_posXmax();
          
            for (j= start_j; j <= anz; j++) {
                if (! linkeStattObereHaelfte()) { 
                 ggfsSetzeBesitzer_und_sichtbar_auchFuer_feldInvers((byte) 2,j,i);
                } else {
                 ggfsSetzeBesitzer_und_sichtbar_auchFuer_feldInvers((byte) 2,i,j);
                }
            }
          }
        }

        byte
        stufe,stufe_anderer;
        J_Feld
        feldInRichtung;

        // Berg- und Seefelder markieren, deren Nachbarn verschiedenen Spielern gehoeren
        for (i= 1; i <= posXmax; i++) {
          for (j= 1; j <= posYmax; j++) {
            J_Feld feld= feld(i,j);
            byte landschaftstyp= feld.landschaftstyp;
            if (landschaftstyp == 2 || landschaftstyp == 3) {
              stufe_anderer= 0;
              // Each neighbour is compared only with the previous non-null neighbour, and
              // direction 8 is never compared with direction 1. Owners 1 then 0 mark the field,
              // but 0 then 1 do not, because an unowned previous neighbour skips the comparison.
              for (byte richtung= 1; richtung <= 8; richtung++) {
                feldInRichtung= feld.feldInRichtung(richtung);
                if (feldInRichtung != null) {
                  stufe= feldInRichtung.besitzer_aktuell();
                  if (stufe_anderer > 0 && (stufe_anderer != stufe)) {
                    feld.ist_Berg_See_Feld_imGrenzbereich= true;
                    break;
                  }
                  stufe_anderer= stufe;
                }
              }
            }
          }
        }

          }
  static void erzeugeUndSetzeFahrzeuge() throws Ausnahme {
    if (2 < modus_Zeichnen_Ohne()) {

      if (! konfigurationManuell) {

        int
        nrFahrzeugtyp= 0;

        for (int fz=1;fz<=anzahlFahrzeugeJeSpieler;fz++) {
          // Types cycle through 1..anzahlFahrzeugtypen, so 5 vehicles with 3 types get 1, 2, 3, 1,
          // 2.
          nrFahrzeugtyp++;
          if (nrFahrzeugtyp > anzahlFahrzeugtypen) {
            nrFahrzeugtyp= 1;
          }
          // Sets feld_zugaenglich, which the next line reads.
          ermittleNaechstesFreiesUndZugaenglichesFeld(nrFahrzeugtyp);
          erzeugeUndSetzeFahrzeug(nrFahrzeugtyp,feld_zugaenglich.posX,feld_zugaenglich.posY);
        }
      } else {
        // Fixed type and position pairs for the 8x7 board chosen by manual configuration.
        erzeugeUndSetzeFahrzeug(1,4,1);
        erzeugeUndSetzeFahrzeug(3,1,4);

        erzeugeUndSetzeFahrzeug(6,3,2);
        erzeugeUndSetzeFahrzeug(5,3,3);
        erzeugeUndSetzeFahrzeug(7,4,2);

        erzeugeUndSetzeFahrzeug(2,2,4);

        erzeugeUndSetzeFahrzeug(4,2,3);
      }
    }
  }
    static void fluechtiges_ZR_erzeugen() throws Ausnahme {

      E.setzeNaechsteTaste(5);

      enterErlaubenAberNichtAusfuehrenSPEZIAL= true;

    }

  static boolean speichere_bzw_pruefePasswort() throws Ausnahme {
    boolean bReturn;
    Sa
    saTmp;

    if (zustandSpieler[spielerAktiv] == 0) {

      // A newly entered password defaults to modus 1, which the special passwords below may
      // replace.
      modus_KI[spielerAktiv]= 1;

      saTmp= saPasswortFuerSpieler[spielerAktiv];
      saTmp.setzeAusZeifo(p.zf,0,0,false);

      if (entwickler_J() || z1_Passwort_auchWennNicht_entwickler_J[2]) {  

        // Both checks run in this order, so if both special passwords matched, the later one
        // (modus 0) wins. Each check is open only to entwickler_J() or to its own flag in
        // z1_Passwort_auchWennNicht_entwickler_J.
        if (Sa.pruefeObGleich(saTmp,saPasswortFuerSpieler_KI_halbautomatisch_RichtenUNDziehen,1)) {
          modus_KI[spielerAktiv]= 2;
        }
      }
      if (entwickler_J() || z1_Passwort_auchWennNicht_entwickler_J[1]) {  
        if (Sa.pruefeObGleich(saTmp,saPasswortFuerSpieler_KI_ohne_halbautomatisch_Richten,1)) {
          modus_KI[spielerAktiv]= 0;

        }
      }
      zustandSpieler[spielerAktiv]= 1;
      bReturn= true;
    } else {

      // This temporary collection has to be handed back with gibSammlungDauerFrei once the
      // comparison is done.
      saTmp= Sa.holeSammlungDauerUndLeere();
      saTmp.setzeAusZeifo(p.zf,0,0,false);

      bReturn= Sa.pruefeObGleich(saPasswortFuerSpieler[spielerAktiv],saTmp,0);
      Sa.gibSammlungDauerFrei(saTmp);

      if (
        bReturn
        &&
        ! ist_KI(spielerAktiv)
        &&
        istSpielGegenKIgegner
        ) {

        
        bereitePhaseVor((byte) 1);
      }
    }
    if (bReturn) {
      fluechtiges_ZR_erzeugen();
      p.leereZeifo(p.zf);

      amEndeEreignis_spieloberflaecheAktiv_einschaltenSPEZIAL= true;
    }

    // Set whether or not the password was accepted.
    kommentierendenZeilenwechselInsProtokollEinfuegenSPEZIAL= true;

    return bReturn;
  }
  

static boolean
verwende_pixelInfo() {

  return
  schriftgroesse <= 48;
}


  static void aktionenNachEnter() throws Ausnahme {

    fluechtiges_ZR_erzeugen();
    p.leereZeifo(p.zf);

    Zei.berechneZeichnung();

    E.repaintKomplettSPEZIAL= true;

  }
  static boolean pruefeUndErmittle_Konfigurationsdaten() throws Ausnahme {
    boolean
    bReturn= false;
    byte
    zahl;

    p.zahlAbStelle(p.zf,1);
    zahl= (byte) p.wiZahlAusZeifo.n;

    // 0 chooses the manual 8x7 layout and 1 to 9 a numbered board. On any other value nothing is
    // cleared and false is returned.
    if (zahl == 0 || zahl == 0) {
      konfigurationManuell= true;

      posXmax= 8;
      posYmax= 7;

      bReturn= true;
    } else if (zahl <= 9) {

      zuweisung_gueltiges_nrBoard_g(zahl);
      bReturn= true;
    }

    if (bReturn) {
      aktionenNachEnter();
      aktionenNachErmittlungBoard();

      
      nachAllenFolgeereignissen_beginneNeuenAbsatz_SPEZIAL= true;
    }
    return bReturn;
  }

  static boolean pruefeUndSetzeSpieler() throws Ausnahme {
    boolean bReturn;
    if (status_anfaenglich == 1) {
      // This must stay before initSpielfeld, which advances the random-number index only when
      // status_anfaenglich is already 2, so swapping the two lines skips that step.
      status_anfaenglich= 2;

      initSpielfeld();
      
      if (istTutorial()) {
        
        nachAllenFolgeereignissen_beginneNeuenAbsatz_SPEZIAL= true;
        
        ggfs_initSonderThema_Extra((byte) 17);     

        
      }
      bReturn= true;
    } else {
     bReturn= false;

      byte
      zahl,
      spieler= 0;
      if (p.laengeZf() == 1) {
        p.zahlAbStelle(p.zf,1);

        zahl= (byte) p.wiZahlAusZeifo.n;

        // Only a one-character input is read, and 0, 1 and 2 are all accepted.
        if (zahl <= 2) {

          spieler= zahl;

          aktionenNachAuswahlSpieler_1(spieler);
          bReturn= true;

        }
      }
      if (bReturn) {

        p.letztes_NichtSonderzeichen_War_Ziffer= false;


        aktionenNachEnter();
        aktionenNachAuswahlSpieler_2(spieler);
      }
    }


    return bReturn;
  }

  /**
   * Quarter turns of a point for directions 1, 3, 5 and 7; every other direction returns 0. With
   * an even inner side length a negated coordinate is shifted by one, so x = 0 turned by 5 becomes
   * -1 and lands beside the centre rather than on it.
   */
  static int transponiereX(int x,int y,byte richtungZeichne) {
    boolean innereSeitenlaenge_istGerade= J_Feld.innereSeitenlaenge_istGerade();
    switch (richtungZeichne) {

      case 1:      	
          break;
      case 3:
    	  x= -(innereSeitenlaenge_istGerade ? y + 1 : y);
          break;
      case 5:
          if (innereSeitenlaenge_istGerade) {
          x++;
          }
    	  x= -x;
    	  break;
      case 7:
    	  x= y;
          break;
      default:
    	  x= 0;
    	  break;
    }
    return x;
  }


  /**
   * Counterpart of transponiereX; both must apply the same turn for each direction.
   */
  static int
  transponiereY(int x,int y,byte richtungZeichne) {

    boolean innereSeitenlaenge_istGerade= J_Feld.innereSeitenlaenge_istGerade();
    switch (richtungZeichne) {
      case 1:
    	  x= y;
          break;
      case 3:           
          break;
      case 5:
    	  x= -(innereSeitenlaenge_istGerade ? y + 1 : y);
          break;
      case 7:
          if (innereSeitenlaenge_istGerade) {
          x++;
          }
    	  x= -x;
    	  break;
      default:
    	  x= 0;
    	  break;
    }
    return x;
  }
  static void
  zeichneGerichtetenPunkt(int x,int y,byte richtungZeichne) {

    int
    x0= x,
    xErg,yErg;

    xErg= transponiereX(x,y,richtungZeichne);
    yErg= transponiereY(x0,y,richtungZeichne);
    xErg= xMitte_fuergerichteteLinie + xErg;
    yErg= yMitte_fuergerichteteLinie + yErg;
    
    
    xErg += korrekturMitteBeiRandzone_x;
    yErg += korrekturMitteBeiRandzone_y;

    boolean
    ausserhalb;
    ausserhalb= false;
    // An xMin_Sonder of 0 or less turns clipping off; otherwise the bounds are inclusive on all
    // four sides.
    if (xMin_Sonder > 0) {        
      
      ausserhalb= ! (xMin_Sonder <= xErg && xErg <= xMax_Sonder
      &&
      yMin_Sonder <= yErg && yErg <= yMax_Sonder);
    }

    if (! ausserhalb) {
      fuelleRechteck_ggfsMitZoom(xErg,yErg,1,1);
    }
  }
    
  static boolean
  richtungIstSchraeg(int richtung) {
      return 0 == (richtung % 2);
  }  

  static void
  zeichneGerichteteLinie(int x,int y,byte richtungLinie,
  int anzahlPunkte,byte richtungZeichne,
  boolean zeichneBisDirektVorGitterlinie) {

    byte
    deltaX,deltaY;
    int
    zusatzpunkteBisGitterlinie;

    deltaX= deltaXinRichtung(richtungLinie);
    deltaY= deltaYinRichtung(richtungLinie);

    if (zeichneBisDirektVorGitterlinie) {

        // Lengthens the line so its last point lands at offsetMittelpunkt plus the offset. For
        // example, offsetMittelpunkt 10 with x 2 and 5 points ends at 6, so 4 points are added. A
        // negative result shortens the line, and at zero or fewer points nothing is drawn.
        zusatzpunkteBisGitterlinie= offsetMittelpunkt - (x + anzahlPunkte - 1);

      int
      offset;
      offset= 0;

      // Only straight directions get the model offset, X for 1 and 5 and Y for 3 and 7, always as
      // its absolute value.
      if (! richtungIstSchraeg(richtungZeichne)) {
        
        offset= M.abs((richtungZeichne != 1 && richtungZeichne != 5) ? offsetY_fuergerichteteLinie_Modell
        : offsetX_fuergerichteteLinie_Modell);
        
      }
      
      zusatzpunkteBisGitterlinie += offset;

      anzahlPunkte += zusatzpunkteBisGitterlinie;
    }

    for (int i= 1; i <= anzahlPunkte; i++) {

      zeichneGerichtetenPunkt(x,y,richtungZeichne);
      x += deltaX;
      y += deltaY;
    }
  }

  static void
  wennInDerEigenenCampKEINfremdesFzMehrIst_automatischWiederSELBERBesitzer(boolean andere_ggfsBerechneVerbindungen_fuerBeideSpieler)
  throws Ausnahme {
    boolean
    ggfsBerechneVerbindungen_fuerBeideSpieler= false;

    J_Feld
    camp;

    byte
    spieler,spieler_anderer;

    for (spieler= 1; spieler <= 2; spieler++) {
      spieler_anderer= andererSpieler(spieler);

      camp= camp(spieler);
      if (camp.besitzer_aktuell() == spieler_anderer && camp.fz == null) {
        camp.besitzer= spieler;
        if (spielerAktiv == spieler) {
          campWurdeInDerEIGENENhalbrundeBefreitSPEZIAL= true;
        }
        // campWurdeInDerEIGENENhalbrundeBefreitSPEZIAL is never cleared here, so once set, each
        // later call recomputes the connections and refuels the active player. The connections are
        // computed once after the loop, even when both camps were freed.
        if (andere_ggfsBerechneVerbindungen_fuerBeideSpieler || campWurdeInDerEIGENENhalbrundeBefreitSPEZIAL) {
          ggfsBerechneVerbindungen_fuerBeideSpieler= true;
        }
      }
    }
    if (ggfsBerechneVerbindungen_fuerBeideSpieler) {
      berechneVerbindungen_fuerBeideSpieler();
    }
    if (campWurdeInDerEIGENENhalbrundeBefreitSPEZIAL) {
      m_auftanken(spielerAktiv);
    }
  }
  /**
   * liefert true, wenn feld zugaenglich ist und sein Status dabei gesetzt wurde
   */
  static boolean ggfsSetze_status_MoeglicheUnsichtbar(J_Feld feld,J_Fahrzeug fz) throws Ausnahme {
    
    boolean
    bReturn= false; 
    if (feld != null  ) {

      if (feld.unzugaenglich()) {
      }  
      if (feld.istZugaenglich(fz)) {
        
        // A field already at status 1 is left unchanged and reported as false, so no second ring
        // spreads past it; null and inaccessible fields also give false.
        if (feld.status_MoeglicheUnsichtbar_tmp != 1) {
          feld.status_MoeglicheUnsichtbar_tmp= 2;

          bReturn= true;
        }
      }
    }
    return bReturn;
  }
  
  /**
   * Circular distance between two of the eight directions, from 0 to 4; for example, 1 and 8 give
   * 7, which folds to 1.
   */
  static byte deltaRichtungAbs(int richtung_1,int richtung_2) {
    byte result;


    result= (byte) (M.abs(richtung_1 - richtung_2));
    if (result > 4) {
      result= (byte) (8 - result);
    }

    return result;
  }
  
  /**
   * fz_Einzel is read without a null check. Only when feld is the vehicle's start field does the
   * range depend on its movement; any other field spreads with stage 4 and move direction 0.
   */
  static void setze_status_MoeglicheUnsichtbar_tmp_FuerAlleFelderImMaximalMoeglichenZugbereich(J_Feld feld,boolean schnell,J_Fahrzeug fz_Einzel)
  throws Ausnahme {

    byte
    stufeAusbreitung_lokal= 4,
    richtung_Zug= 0;
    J_Fahrzeug
    fz_lokal= null;


    J_Feld
    feldInRichtung;

    if (feld.nr == fz_Einzel.feldAnfangs.nr) {
      fz_lokal= fz_Einzel;
    }
    // Stage is the number of fields moved from the start (|dX|+|dY|), plus one while that is below
    // the starting tank count. For example, 3 tanks and one step give stage 2, and no tanks and no
    // move give stage 0, so nothing is marked.
    if (fz_lokal != null) {
      byte
      anzahlTankfuellungen_Anfangs= fz_lokal.anzahlTankfuellungen_Anfangs(),
      anzahlTankfuellungen_verbraucht;
      int
      dX= fz_lokal.feld.posX - fz_lokal.feldAnfangs.posX,
      dY= fz_lokal.feld.posY - fz_lokal.feldAnfangs.posY;
      anzahlTankfuellungen_verbraucht= (byte) (M.abs(dX) + M.abs(dY));
      stufeAusbreitung_lokal= anzahlTankfuellungen_verbraucht;
      if (stufeAusbreitung_lokal < anzahlTankfuellungen_Anfangs) {
        stufeAusbreitung_lokal++;

      }
      if (anzahlTankfuellungen_verbraucht > 0) {
        richtung_Zug= richtung(dX,dY);
      }
    }
    
    if (stufeAusbreitung_lokal != 0) 
    {
    
      byte
      deltaAbs,richtung,deltaX,deltaY,stufeAusbreitung_Richtung;
      int
      x0,y0,k,x,y;

    for (k= 1; k <= 8; k++) {
        richtung= (byte) k;
          stufeAusbreitung_Richtung= stufeAusbreitung_lokal;
        // abseits der Zugrichtung reicht die Ausbreitung weniger weit
        if (stufeAusbreitung_Richtung >= 2) {
          // Away from the move direction the stage drops. Stage 3 falls to 1 for directions more
          // than two steps off, and otherwise the stage falls by one for directions more than one
          // step off. Direction 0 acts like 8 here, since deltaRichtungAbs(0,7) is 1.
          deltaAbs= deltaRichtungAbs(richtung_Zug,richtung);
          if (stufeAusbreitung_lokal == 3 && deltaAbs > 2) {
              stufeAusbreitung_Richtung= (byte) (stufeAusbreitung_lokal - 2);
          } else if (deltaAbs > 1) {
              stufeAusbreitung_Richtung= (byte) (stufeAusbreitung_lokal - 1);
          }
        }
        // At stage 1 only the four straight neighbours are marked.
        if (stufeAusbreitung_Richtung == 1 && richtungIstSchraeg(richtung)) {
          continue;
        }

        deltaX= deltaXinRichtung(richtung);
        deltaY= deltaYinRichtung(richtung);

        
        x0= feld.posX;
        y0= feld.posY;
        x= x0 + deltaX;
        y= y0 + deltaY;
        

        feldInRichtung= feld(x,y);


        boolean
        istZugaenglich;

        istZugaenglich= ggfsSetze_status_MoeglicheUnsichtbar(feldInRichtung,fz_Einzel);
        // Only stage exactly 3 reaches the second ring, and only past a neighbour that was newly
        // marked; stages 2 and 4 mark just the neighbour.
        if (istZugaenglich && stufeAusbreitung_Richtung == 3) {
          if (deltaX != 0 && deltaY != 0) {
            feldInRichtung= feld(x0 + 2 * deltaX,y0 + deltaY);
            ggfsSetze_status_MoeglicheUnsichtbar(feldInRichtung,fz_Einzel);
            feldInRichtung= feld(x0 + deltaX,y0 + 2 * deltaY);
            ggfsSetze_status_MoeglicheUnsichtbar(feldInRichtung,fz_Einzel);
          } else if (deltaX != 0) {
            x= x0 + 2 * deltaX;
            feldInRichtung= feld(x,y0);
            ggfsSetze_status_MoeglicheUnsichtbar(feldInRichtung,fz_Einzel);
            feldInRichtung= feld(x,y0 + 1);
            ggfsSetze_status_MoeglicheUnsichtbar(feldInRichtung,fz_Einzel);
            feldInRichtung= feld(x,y0 - 1);
            ggfsSetze_status_MoeglicheUnsichtbar(feldInRichtung,fz_Einzel);
          } else {
            y= y0 + 2 * deltaY;
            feldInRichtung= feld(x0,y);
            ggfsSetze_status_MoeglicheUnsichtbar(feldInRichtung,fz_Einzel);
            feldInRichtung= feld(x0 + 1,y);
            ggfsSetze_status_MoeglicheUnsichtbar(feldInRichtung,fz_Einzel);
            feldInRichtung= feld(x0 - 1,y);
            ggfsSetze_status_MoeglicheUnsichtbar(feldInRichtung,fz_Einzel);
          }
        }
      } 
    } 


  }
  
  static void ggfsErhoeheStufeAusbreitung(byte spieler,J_Fahrzeug fz) { 
    byte
    stufe;

    J_Feld feldAnfangs= fz.feldAnfangs;
    stufe=              feldAnfangs.stufeVerbindung_beimLetztenEigenenZiehen[spieler];
    // In the first two rounds a stage of 0 falls back to stufeVerbindung. Only slow vehicles are
    // capped, and only stage 3 drops to 2. stufeAusbreitung_g is only raised here, never lowered.
    if (0 == stufe && runde <= 2) {

      stufe= feldAnfangs.stufeVerbindung[spieler];


    }

    if (!fz.schnell && 3 == stufe) {
      stufe= 2;
    }
    if (stufe > stufeAusbreitung_g) {
        stufeAusbreitung_g= stufe;
        
    }
  }

	
}
