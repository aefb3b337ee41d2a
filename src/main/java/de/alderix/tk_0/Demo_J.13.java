package de.alderix.tk_0;

/**
 * All state is static. Player arrays are indexed by player 1 or 2, so they need at least three
 * entries.
 */
public final class Demo_J
{
  static byte zoomfaktor;
  static byte posXmax;
  static byte posYmax;
  static byte phase;
  static int nrTut;
  static int nrZeile_sat;
  static boolean x_te_ZeileWurdeErreicht;
 
  static byte spielerAktiv;
  static byte posFahrzeugeAktiv_Tut;
  static boolean istSpielGegenKIgegner; 

  static byte breiteGitterlinien;
  static byte innereSeitenlaenge;

  static byte spieler_NICHT_KI_beiSpielGegenKIgegner;  

  static boolean datenWurdenSoebenErneuertSPEZIAL;


  static boolean buttons_vertauscht;

  static boolean istTutorialFuerZWEIspieler;
  static int nrSonderthemaAktiv;
  static int nrZeile_Sonderthema;
  static int anzahlZeilen_Sonderthema;
  static int nrFeld_hervorgehoben;
  static boolean beende_Intro_Tut_EXTRAS;

  static int do_erreicht_bis_nrTut;

  static boolean endeSpiel;
  static boolean sonderthema_Wertpunkte_im_Camp_ist_VORBEI;

  static boolean tut_mode2;
  static boolean pseudoZeile_Ok_aktiv;


  static J_Feld feldAktiv_Vorher;

  static J_Fahrzeug fzErstesDasMEHRalsEinenGegnerBeschiessenKann;

  static byte modus_Info_INTERN;
  static byte sichtbarkeitsmodus;
  static byte status_anfaenglich;

  static Button buttonLinks;
  static Button buttonRechts;
  static Button buttonText;

  static StringBuffer sbText;

  static Programm p;

  static int sonderthema_passcode_beendet_war_SPEZIAL;

  static byte[] zustandSpieler;
  static byte[] linkshaender;

  static Sa[] saFahrzeugeFuerSpieler;

  static J_Fahrzeug[] fz_VerbindungHerstellen;

  static Sa[] saNrnFelderEroberbar;

  static void m_bei_KI_SchlenkerProduzieren()
    throws Ausnahme
  {
    if( ist_KI( spielerAktiv ) )
    {
      J_Feld feldAnfangs, feld, feld_fz;
      J_Fahrzeug fz;

      int dx, dy;
      int dx_fz, dy_fz;
      int nrFeld;
      int u, v, uMax;
      int j;
      byte w, wMax;
      int nrWeg;
      boolean ersterDurchlaufFertig;

      int anzahlFz = saFahrzeugeFuerSpieler[ spielerAktiv ].laenge();

      for( u=1;u<=anzahlFz;u++ )
      {
        fz = fz( spielerAktiv, u );

        feldAnfangs = fz.feldAnfangs;
        // Only vehicles with no target field, a start field of connection level 2 or more, tankXY
        // set and at least two tank fillings get a detour.
        if( fz.feldWunsch == null
            && feldAnfangs.stufeVerbindung[ spielerAktiv ] >= 2
            && fz.tankXY
          )
        {
          if( fz.anzahlTankfuellungen() >= 2 )
          {
            feld_fz = fz.feld;
            dx_fz = Demo_J.dPosX( feldAnfangs, feld_fz );
            dy_fz = Demo_J.dPosY( feldAnfangs, feld_fz );
            leereVariable_wegeMax();

            wMax = 4;
            // When the vehicle has moved only along y, just the two x directions (w 1 and 2) are
            // tried. In every other case all four are tried.
            if( dx_fz == 0 && dy_fz != 0 )
            {
              wMax = 2;
            }

            for( w=1;w<=wMax;w++ )
            {

              dx = 0;
              dy = 0;
              switch( w )
              {
                case 1:
                  dx = 1;
                  break;
                case 2:
                  dx = -1;
                  break;
                case 3:
                  dy = 1;
                  break;
                case 4:
                  dy = -1;
                  break;
              } 

              feld = feldAnfangs;
              ersterDurchlaufFertig = false;

              // one step in direction w, then at most one more step in the vehicle's own direction
              do
              {
                feld = Demo_J.feld(
                  feld.posX + dx
                  , feld.posY + dy
                );

                if( feld != null )
                {
                  if( istEroberbar_aktuell( feld, fz ) ) 
                  {
                    // saNrnFelderEroberbar is indexed by w from 1 to 4, so it needs at least five
                    // entries.
                    saNrnFelderEroberbar[ w ].fuegeHinzu( feld.nr ); 
                  }

                  if( ( dx_fz != 0 || dy_fz != 0 )
                      && !ersterDurchlaufFertig
                    )
                  {
                    dx = dx_fz;
                    dy = dy_fz;
                    ersterDurchlaufFertig = true;
                  }
                  else
                  {
                    break;
                  }
                }
                else
                {
                  break;
                } 
              } while( dx != 0 || dy != 0 );
            }

            Sa saNrnOptimal = Sa.holeSammlungDauerUndLeere();

            uMax = 0;
            wMax = 4;

            // Keeps every direction that ties for the most conquerable fields. Directions with
            // none never qualify, so if nothing is conquerable the vehicle and its tank flags stay
            // unchanged.
            for( w=1;w<=wMax;w++ )
            {
              v = saNrnFelderEroberbar[ w ].laenge();

              if( v > 0 )
              {
                if( v >= uMax )
                {
                  if( v > uMax )
                  {
                    saNrnOptimal.leere();
                    uMax = v;
                  }
                  saNrnOptimal.fuegeHinzu( w );
                }
              }
            }

            v = saNrnOptimal.laenge();

            if( v > 0 )
            {
              int posInSa = 1;

              if( bedingung_test() )
              {
              }

              if( v > 1 )
              {
                // The random result is used as a 1-based position in saNrnOptimal. With a single
                // candidate, position 1 is taken without drawing.
                posInSa = M.zufallszahl_aus_max( v );
              }

              nrWeg
                = saNrnOptimal.wertAn( posInSa );
              Sa saNrnFelder
                = saNrnFelderEroberbar[ nrWeg ];
              v = saNrnFelder.laenge();

              for( j=1;j<=v;j++ )
              {
                nrFeld = saNrnFelder.wertAn( j );
                feld = feld( nrFeld );
                fuegeFeldZuRepaintHinzu( feld, 0 );
                fz.saFeldNrnDurchzogen.fuegeHinzu( feld.nr );
                feld.aendereAnzahlErobert( ( byte )1 );
              }

              // The detour uses up tankXY. Moving along x also clears tankY, and moving only along
              // y clears tankX.
              fz.tankXY = false;
              if( dx_fz != 0 )
              {
                fz.tankY = false;
              }
              else
              {
                if( dy_fz != 0 )
                {
                  fz.tankX = false;
                }
              }
            }

            // The pooled collection is returned on every path that does not throw.
            Sa.gibSammlungDauerFrei( saNrnOptimal );
          }
        }
      }
    }
  }

  static void setze_sichtbarkeitsmodus(int wert)
    throws Ausnahme
  {
    sichtbarkeitsmodus = (byte)wert;
    // The write type is set only while p.einlesenIstImGang(0) is false.
    if( !p.einlesenIstImGang( 0 ) )
    {
      p.setze_cinfotypZumSchreiben
        ( 'A' );
    }
  }

  static void bereitePhaseNach(byte phaseAlt)
    throws Ausnahme
  {
    // Ghost vehicles are removed both before and after the phase-specific work.
    ggfs_entferneGeisterfahrzeuge();
    boolean inAnfangsphase = Demo_J.inAnfangsphase();

    switch( phaseAlt )
    {
      case 1:
        // In the opening phase this branch runs only after player 2, so both players have placed
        // before it runs.
        if( !inAnfangsphase || spielerAktiv == 2 )
        {
          m_ggfsFahrzeugGleichWiederEntfernen();
          // inAnfangsphase() is called again rather than reading the local taken at entry. It
          // therefore sees any change made by the calls above.
          if( !inAnfangsphase() )
          {
            berechne_aufJEDENfallSichtbarFuer_undsetze_sichtbarkeit( 
              spielerAktiv
              , ( byte )1
              , true
            );
          }

          arbeiteWunschfelderEin();

          m_EroberteFelder_einarbeiten_etc( spielerAktiv ); 
          wennInDerEigenenCampKEINfremdesFzMehrIst_automatischWiederSELBERBesitzer( false );

          if( !inAnfangsphase() )
          {
            berechneVerbindungen_fuerBeideSpieler(); 
          }


          m_auftanken( spielerAktiv );

          m_aufmunitionieren( spielerAktiv );


          berechneUnsichtbareFelder();
    

          // Slots 1 to 3 of fz_VerbindungHerstellen are reset and emptied, so the array needs at
          // least four entries.
          final int uMaxStandard = 3;
          
          for( int u=1;u<=uMaxStandard;u++ )
          {
            if( fz_VerbindungHerstellen[ u ] != null )
            {
              fz_VerbindungHerstellen[ u ].setze_machtGeradeUmwegOderVerbindung( 0 ); 
              fz_VerbindungHerstellen[ u ] = null;
            }            
          }
        }
        break;

      case 2:
        if( !inAnfangsphase() )
        {
          berechne_aufJEDENfallSichtbarFuer_undsetze_sichtbarkeit(
            spielerAktiv, ( byte )2, false );
          berechne_aufJEDENfallSichtbarFuer_undsetze_sichtbarkeit(
            Demo_J.andererSpieler(), ( byte )2, false );
        }

        fzErstesDasMEHRalsEinenGegnerBeschiessenKann = null;

        if( !istSpielGegenKIgegner 
            && sichtbarkeitsmodus() 
          )
        {
          Demo_J.setze_sichtbarkeitsmodus( 0 );
        }
        break;

      case 3:
        m_ggfsFahrzeugeEntfernen_fuerBeideSpieler();
        wennInDerEigenenCampKEINfremdesFzMehrIst_automatischWiederSELBERBesitzer( false );
        for( int u=1;u<=2;u++ )
        {
          byte spieler = ( byte )u;

          m_aufmunitionieren( spieler );

          berechne_aufJEDENfallSichtbarFuer_undsetze_sichtbarkeit( 
            spieler, ( byte )2, false );
        }

        ggfsLoeseEndeSpielAus();

        if(
            spielerAktiv != spieler_NICHT_KI_beiSpielGegenKIgegner
          && !Protokoll.keinProtokollBei_demoJ_aktiv()
          )
        {
          Demo_J.p.datenErneuern( true ); 
          datenWurdenSoebenErneuertSPEZIAL = true;
        }
        break;

      default:
        break;
    }

    ggfs_entferneGeisterfahrzeuge();
  }

  static void uebergangZurNaechstenPhase()
    throws Ausnahme
  {
    bereitePhaseNach( phase );

    // ggfsLoeseEndeSpielAus in phase 3 can set endeSpiel. Then neither the phase nor the player
    // changes.
    if( !endeSpiel )
    {
      byte phaseNeu = 0;

      if( phase == 1 )
      {
        phaseNeu = 2;
      }
      else if( phase == 2 )
      {
        // Phase 3 follows phase 2 only when the active player's state is 3 or more. Otherwise, and
        // after phase 3, the turn passes to the other player.
        if( zustandSpieler[ spielerAktiv ] >= 3 )
        {
          phaseNeu = 3;
        }
      }

      if( phaseNeu != 0 )
      {
        bereitePhaseVor( phaseNeu );
      }
      else
      {
        spielerAktiv = andererSpieler();

        zentriereSpielfeldEtc();

        if( !inAnfangsphase() )
        {
          bereitePhaseVor( ( byte )1 );
          E.nichtInProtokollSPEZIAL = false;
        }
        else
        {
          // In the opening phase against the KI, phase 1 is not prepared here; the playing surface
          // is activated instead.
          if( istSpielGegenKIgegner )
          {
            aendereSpieloberflaecheAktivAuf( true );
          } 
          else
          {
            bereitePhaseVor( ( byte )1 );
          }
        }
      }
    }

  }

  static void setze_VerbindungAnzeigen_oder_NurAktivesClusterZeichnen()
  {
    modus_Info_INTERN = 1;
  }

  static int xy_ohne_Zoom(int xy_mit_Zoom)
  {
    // Integer division rounded up. With zoomfaktor 3: 7 gives 3, 6 gives 2, 0 gives 0, and -7
    // gives -2, because Java truncates toward zero. A zoomfaktor of 0 throws ArithmeticException.
    int xy_ohne_Zoom = xy_mit_Zoom / Demo_J.zoomfaktor;

    if( xy_mit_Zoom % Demo_J.zoomfaktor > 0 )
    {
      xy_ohne_Zoom++;
    }

    return xy_ohne_Zoom;
  }

  static int x9(int startX)
  { 
    // Last pixel of a field's inner area: with startX 10 and side length 5 it is 14.
    return innereSeitenlaenge + startX - 1;
  }

  static int x9_inclusiveGitterlinien(int x0)
  { 
    return x9( x0 ) + Demo_J.breiteGitterlinien;
  }

  static int x0_spielfeld()
  { 
    // The playing field starts one grid line before the first field.
    return J_Feld.x0( 1 ) - Demo_J.breiteGitterlinien;
  }

  static int x9_spielfeld()
  {
    return x9_inclusiveGitterlinien( J_Feld.x0( Demo_J.posXmax ) );
  }

  static int y9_inclusiveGitterlinien(int startY)
  { 
    return y9( startY ) + Demo_J.breiteGitterlinien;
  }

  static int y0_spielfeld()
  { 
    return J_Feld.y0( 1 ) - Demo_J.breiteGitterlinien;
  }

  static int y9_spielfeld()
  { 
    return y9_inclusiveGitterlinien( J_Feld.y0( Demo_J.posYmax ) );
  }

  static boolean innerhalb(
    int x
    , int y
    , int x0
    , int x9
    , int y0
    , int y9
    )
  {
    // All four bounds are inclusive.
    return x >= x0 && x <= x9 && y >= y0 && y <= y9;
  }

  static byte ggfsBerechneRichtungenRandzone(
    byte modus
    , int x
    , int y
    , int x0
    , int x9
    , int y0
    , int y9
    )
  {
    byte rX  = 0;
    byte rY  = 0;
    byte r   = 0;


    if( x < x0 )
    {
      rX = 5;
    }
    else if( x > x9 )
    {
      rX = 1;
    }

    if( y < y0 )
    {
      rY = 7;
    }
    else if( y > y9 )
    {
      rY = 3;
    }

    // Codes run around the box: 1 right, 2 right and below, 3 below, 4 left and below, 5 left, 6
    // left and above, 7 above, 8 right and above. A point inside gives 0.
    if( rX > 0 && rY > 0 )
    {
      if( rX == 1 )
      {
        if( rY == 3 )
        {
          r = 2;
        }
        else
        {
          r = 8;
        }
      }
      else
      {
        if( rY == 3 )
        {
          r = 4;
        }
        else
        {
          r = 6;
        }
      }
    }
    else
    if( rX > 0 )
    {
      r = rX;
    }
    else
    {
      r = rY;
    }

    return r;
  }

  static void m_weitereAktionenBeimAktivieren()
    throws Ausnahme
  {

    fuegeFeldZuRepaintHinzu( Demo_J.feldAktiv_Vorher, 0 );
    fuegeFeldZuRepaintHinzu( feldAktiv(), 0 );
  }

  static void m_weitereAktionenBeiAktiviereFahrzeug()
    throws Ausnahme
  {
    m_weitereAktionenBeimAktivieren();

  }

  static byte spieler_linkshaender()
  { return 0; }

  static byte linkshaender()
  {
    // Always slot 0, so linkshaender needs at least one entry.
    return Demo_J.linkshaender[ Demo_J.spieler_linkshaender() ];
  }

  static void setze_Linkshaender(byte wert)
  {
    Demo_J.linkshaender[ Demo_J.spieler_linkshaender() ] = wert;
  }

  static boolean istLinkshaender()
  {
    // The stored value counts only while status_anfaenglich is positive or reading is in progress.
    return Demo_J.linkshaender() != 0
      && (    Demo_J.status_anfaenglich > 0
           || Demo_J.p.einlesenIstImGang( 0 )
         );
  }

  static boolean kein_do_am_Ende()
  { 
    return Demo_J.nrTut == 0
      || Demo_J.nrTut == 42
      || Demo_J.nrTut == 44
      || Demo_J.nrTut == 46

      || Demo_J.nrTut == 19
      || Demo_J.nrTut == 52
      || Demo_J.nrTut == 48
      || Demo_J.nrTut == 51
      || Demo_J.nrTut == 53
      || Demo_J.nrTut == 54
    ;
  }

  static int anzahlZeilen_sat()
    throws Ausnahme
  { 
    return Demo_J.p.meineArrayLaenge( Demo_J.sa() );
  }

  static int anzahlZeilen_saSon()
    throws Ausnahme
  { 
    return Demo_J.p.meineArrayLaenge( Demo_J.sa() );
  }

  static boolean on_am_Ende()
    throws Ausnahme
  {
    return Demo_J.nrZeile_sat <= Demo_J.anzahlZeilen_sat();
  }

  static void ggfsSetze_tasteTut_fuerProtokollSPEZIAL(
    int taste
    , boolean unbedingt
    ) 
  {
    if( istTutorial() )
    {
      int nrTut = Demo_J.nrTut;

      if( taste == 1 )
      {
        // Key 1 is recorded at most once per nrTut, and do_erreicht_bis_nrTut only grows.
        if( Demo_J.do_erreicht_bis_nrTut >= Demo_J.nrTut )
        {
          return;
        }
        Demo_J.do_erreicht_bis_nrTut = Demo_J.nrTut;
      }

      // Without unbedingt, nrTut 49 to 50 and 54 to 57 record nothing, except key 3 at nrTut 50.
      boolean mitUnbedingt = unbedingt
        || ( ( Demo_J.nrTut < 54 || Demo_J.nrTut > 57 ) && ( Demo_J.nrTut < 49 || Demo_J.nrTut > 50 ) );

      if( mitUnbedingt
          || taste == 3 && Demo_J.nrTut == 50
        )
      {
        E.tasteZusaetzlichUndVORABinsProtokollSPEZIAL = taste;
      }
    } 
  }

  static boolean istLetzteZeile()
    throws Ausnahme
  { 
    return Demo_J.nrZeile_sat == Demo_J.anzahlZeilen_sat();
  }

  static boolean nur_Tutorial()
    throws Ausnahme
  {
    return Demo_J.istTutorial()
      && ( 
            (
              !Demo_J.tut_mode2
              && Demo_J.nrTut >  0 
              && Demo_J.nrZeile_sat <= Demo_J.anzahlZeilen_sat()
            )
            || Demo_J.pseudoZeile_Ok_aktiv
            || Demo_J.nrSonderthemaAktiv > 0
          );
  }

  static void setzeZeile_sat(boolean on_am_Ende)
    throws Ausnahme
  {

    String s
      = Tut.ggfsSetzeAnders( 
          on_am_Ende 
          ? ( Demo_J.sa()[ Demo_J.nrZeile_sat ] )
          : ( Tut.textButton( 7 ) )
        );

    Demo_J.p.setzeStringBufferAusString( Demo_J.sbText, s, false );

    String s_Schluss = Tut.sSchluss( s );
    Demo_J.p.setzeStringBufferAusString( Demo_J.sbText, s_Schluss, true );

    Demo_J.buttonText.setzeText( Demo_J.sbText );

    ggfsSetze_x_te_ZeileWurdeErreicht( nrZeile_sat );
  }

  static boolean istERSTEzeile_Intro_Game() 
  { 
    return ( Demo_J.nrZeile_sat == 1
             && Demo_J.nrTut == Demo_J.Intro_Game()
           );
  }

  static boolean istLETZTEzeile_Intro_Game()
    throws Ausnahme
  { 
    return istLetzteZeile() && Demo_J.nrTut == Demo_J.Intro_Game();
  }

  static void setzeTexteEtc()
    throws Ausnahme
  {
    String s = null;

    boolean on_am_Ende = on_am_Ende();

    if( nrZeile_sat == 1 )
    {
      if( istERSTEzeile_Intro_Game() )
      {
        s = Tut.textButton( 2 );
      }
      else if( Anzeige.intro_ist_vorbei > 0 )
      {

        if( kein_do_am_Ende() )
        {
          s = Tut.textButton( 6 );
        }
        else
        {
          s = Tut.textButton( 5 );
        }
      }
    }
    else
    {
      s = Tut.textButton( 4 );
    }

    Demo_J.buttonLinks.setzeText( s );
    s = null;

    if( on_am_Ende )
    {
      s = Tut.textButton( 3 );
    }

    if( !on_am_Ende )
    {
      ggfsSetze_tasteTut_fuerProtokollSPEZIAL(
        1
        , false
      );
    }

    // The first intro line overrides the right button text and marks the buttons as swapped.
    // Nothing here resets that flag.
    if( istERSTEzeile_Intro_Game() )
    {
      s = Tut.textButton( 1 );
      Demo_J.buttons_vertauscht = true;
    }

    Demo_J.buttonRechts.setzeText( s );

    setzeZeile_sat( on_am_Ende );

  }

  static void beginneAbsatz(int nr)
    throws Ausnahme
  {

    // setzeTexteEtc reads nrTut and nrZeile_sat, so both are set before it.
    Demo_J.nrTut = nr;
    Demo_J.nrZeile_sat = 1;
    Demo_J.x_te_ZeileWurdeErreicht = false;

    setzeTexteEtc();

  }

  static void loescheTexteTutorial()
  {
    Demo_J.buttonText.text = null;
    Demo_J.buttonLinks.text = null;
    Demo_J.buttonRechts.text = null;
  }

  static void tut_mode2_einschalten()
  {
    loescheTexteTutorial();
    Demo_J.tut_mode2 = true;
  }

  static int ermittle_nrTut_neu()
  {
    int nrTut = Demo_J.nrTut;
    // Returns the next number without changing nrTut.
    return ++nrTut;
  }

  static void beendeSonderthema()
    throws Ausnahme
  {
    if( Demo_J.istTutorialFuerZWEIspieler 
        || Demo_J.isTutExtras()
      )
    {
      Demo_J.sonderthema_passcode_beendet_war_SPEZIAL = nrSonderthemaAktiv;
    }


    Demo_J.nrZeile_Sonderthema = 0;
    Demo_J.nrFeld_hervorgehoben = 0;

    loescheTexteTutorial();

    if( Demo_J.nrSonderthemaAktiv == 22 )
    {
      Demo_J.sonderthema_Wertpunkte_im_Camp_ist_VORBEI = true;
    }


  }

  static void erzeugeTexteFuer_posFahrzeugeAktiv()
    throws Ausnahme
  {
    String s;

    if( Demo_J.posFahrzeugeAktiv_Tut == 0 )
    {
      s = Tut.textButton( 6 );
    }
    else
    {
      s = Tut.textButton( 4 );
    }

    Demo_J.buttonLinks.setzeText( s );

    if( Demo_J.posFahrzeugeAktiv_Tut == 0 )
    {
      s = Tut.erzeugeErsteZeileFuer_BesFig();
    }
    else
    if( Demo_J.posFahrzeugeAktiv_Tut == anzahlFahrzeugeAktiv() )
    {
      s = "-----";  
    }

    Demo_J.buttonText.setzeText( s );
  }

  static boolean beende_Lesson_Tut_Extra(boolean nurWennLetzteZeile) 
    throws Ausnahme
  {
    boolean r = false;

    // With an active special topic its own line counter decides, and reaching or passing the last
    // line counts as the end.
    boolean istLetzteZeile 
      = Demo_J.nrSonderthemaAktiv > 0
      ? ( Demo_J.nrZeile_Sonderthema >= Demo_J.anzahlZeilen_Sonderthema )
      : istLetzteZeile();
    
    Demo_J.beende_Intro_Tut_EXTRAS
      = Demo_J.nrTut == 40;

    if( nurWennLetzteZeile )
    {
      Demo_J.beende_Intro_Tut_EXTRAS &= istLetzteZeile;
    }

    boolean beende_Sonderthema_Extra
      = Demo_J.isTutExtras()
        && Demo_J.nrSonderthemaAktiv > 0
        ? true 
        : false;

    if( nurWennLetzteZeile )
    {
      beende_Sonderthema_Extra &= istLetzteZeile;
    }
    
    if( beende_Sonderthema_Extra )
    {

      // Ending special topic 22 also ends the game.
      if( Demo_J.nrSonderthemaAktiv == 22 )
      {
        endeSpiel = true;
      }


      // beendeSonderthema still reads nrSonderthemaAktiv for the passcode and the check for 22, so
      // it is cleared only afterwards.
      Demo_J.beendeSonderthema();
      Demo_J.nrSonderthemaAktiv = 0;
    }
    

    r = Demo_J.beende_Intro_Tut_EXTRAS
      || beende_Sonderthema_Extra
      ;    

    return r;
  }
}
