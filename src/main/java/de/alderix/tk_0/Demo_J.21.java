package de.alderix.tk_0;



public final class Demo_J {




static int nr_Eckfeld_Loe_1_1,
    nr_Eckfeld_Loe_1_2;
static byte posXmax,
    posYmax,
    phase,
    r_gedrueckt_abs,
    spieler_g,
    spielerAktiv,
    stelle_fuerStartwert_aktuell,
    spieler_KI_beiSpielGegenKIgegner,
    nrBoard_g,
    richtung_g,
    anzahlBoardsErlaubt,
    anzahlPasscodesWiederholt,
    anzahlFelder_ohneEigenesFz,
    anzahlFelder_ohneEigenesFz_und_erreichbar;

static boolean
    istSpielGegenKIgegner = false;

static J_Feld feld_SchwGrad_1, feld_SchwGrad_2, feld_Gedrueckt,
    feld_Gueltig_Gedrueckt, feld_Losgelassen, feld_leer_und_erreichbar;



static int[] zX, zY;
static byte[] zP, rr;

static Sa saFelderWeiss_AnfPha, saFelderFuerPasscode_Abfrage, saFelderFuerAuswahl;

static Sa[] saFelderFuerPasscode;


static Programm p;



/**
 * Tries the action on the pressed field first, then on its neighbour in the pressed direction. For
 * axis directions it then tries r+1 and finally r-1. The first field that accepts the action ends
 * the search.
 */
static void auswertung_randzone( byte kategorie, byte spieler ) {

J_Feld feld = feld_Gedrueckt;
byte richtung = r_gedrueckt_abs;
boolean istAktionAusgefuehrt = false;

istAktionAusgefuehrt = aktion_feld( kategorie, spieler, feld );
if ( !istAktionAusgefuehrt ) {
    J_Feld feldInRichtung = feld.feldInRichtung( richtung );
    if ( feldInRichtung != null ) {
        istAktionAusgefuehrt
            = aktion_feld( kategorie, spieler, feldInRichtung );
        }
    if ( !istAktionAusgefuehrt ) {
        if ( !richtungIstSchraeg( richtung ) ) {
            byte r_neu;
            for ( int iModus = 1; iModus <= 2; iModus++ ) {
                r_neu = (byte) ( richtung + ( iModus == 1 ? 1 : -1) );
                feldInRichtung = feld.feldInRichtung( r_neu );
                if ( feldInRichtung != null ) {
                    istAktionAusgefuehrt
                        = aktion_feld( kategorie, spieler, feldInRichtung );
                    }
                if ( istAktionAusgefuehrt ) break;
                }
            }
        }
    }

}


  static void berechneZone( byte gedrueckt_oder_Losgelassen ) {

J_Feld feld;

if ( gedrueckt_oder_Losgelassen == 1 ) feld = feld_Gedrueckt;
else feld = feld_Losgelassen;

int x = feld.posX, y = feld.posY;
zX[ gedrueckt_oder_Losgelassen ] = x;
zY[ gedrueckt_oder_Losgelassen ] = y;

byte r;
if ( gedrueckt_oder_Losgelassen == 1 ) r = rr[ 1 ];
else r = rr[ 2 ];

if ( r > 0 ) {
    // Directions 4 to 6 point west and 6 to 8 point south, so the zone's lower-left corner shifts
    // one field back. For example, r 6 moves both x and y down by one, and the 2x2 block then ends
    // at the field itself.
    if ( ( r >= 4 ) && ( r <= 6 ) ) x--;
    if ( ( r >= 6 ) && ( r <= 8 ) ) y--;

    final byte p;
    // Even directions are diagonals and get the 2x2 block (p 2); 1 and 5 (r % 4 == 1) get a
    // horizontal pair (p 1); 3 and 7 get a vertical pair (p 3).
    if ( !M.istUngerade( r ) ) p = 2;
    else if ( r % 4 == 1 ) p = 1;
    else p = 3;

    zX[ gedrueckt_oder_Losgelassen ] = x;
    zY[ gedrueckt_oder_Losgelassen ] = y;
    zP[ gedrueckt_oder_Losgelassen ] = p;
    }

}


  static void ggfsFuegeZu_saUmgebendeFelderFuerZone_hinzu(
    final Sa sa, int posX, int posY
    ) throws Ausnahme {

// Positions outside 1..posXmax and 1..posYmax are skipped silently, so a zone at the board edge
// yields fewer fields than anzahlFelderInUmgebung_max.
if ( ( posX < 1 ) || ( posX > posXmax ) || ( posY < 1 ) || ( posY > posYmax ) )
    return;

J_Feld feld = feld( posX, posY );
sa.fuegeHinzu( feld.nr );

}


  /**
   * Rebuilds sa from the zone stored by berechneZone: (x, y) always, then (x+1, y) for p 1 or 2,
   * (x, y+1) for p 3 or 2, and (x+1, y+1) only for p 2.
   */
  static void ermittle_saUmgebendeFelderFuerZone( Sa sa,
    byte gedrueckt_oder_Losgelassen
    ) throws Ausnahme {

sa.leere();
int x = zX[ gedrueckt_oder_Losgelassen ];
int y = zY[ gedrueckt_oder_Losgelassen ];
int p = zP[ gedrueckt_oder_Losgelassen ];

ggfsFuegeZu_saUmgebendeFelderFuerZone_hinzu( sa, x, y );
if ( p == 2 || p == 1 ) {
    ggfsFuegeZu_saUmgebendeFelderFuerZone_hinzu( sa, x + 1, y );
    }
if ( p == 2 ) {
    ggfsFuegeZu_saUmgebendeFelderFuerZone_hinzu( sa, x + 1, y + 1 );
    }
if ( p == 2 || p == 3 ) {
    ggfsFuegeZu_saUmgebendeFelderFuerZone_hinzu( sa, x, y + 1 );
    }

}


  /**
   * Categories 11 and 19 have two modes. Category 3 always uses mode 2, and an unknown category is
   * reported and yields 0.
   */
  static byte modusBedingung(
    byte kategorie, byte modusFall
    ) throws Ausnahme {

byte modusBedingung;
switch ( kategorie ) {
    case 3 :
        modusBedingung = 2;
        break;
    case 10 : case 18 : case 20 : case 21 : case 25 :
    case 41 : case 43 : case 45 : case 47 : case 51 :
    case 55 : case 56 : case 57 :
        modusBedingung = 1;
        break;
    case 11 :
        if ( modusFall == 1 ) modusBedingung = 1;
        else modusBedingung = 2;
        break;
    case 19 :
        if ( modusFall == 1 ) modusBedingung = 1;
        else modusBedingung = 2;
        break;
    default :
        p.programmierfehler(
            "modusBedingung ist 0" );
        modusBedingung = 0;
        break;
}

return modusBedingung;

}


  static void zuweisung_gueltiges_nrBoard_g( final byte nr ) {

nrBoard_g = nr;

}


  static boolean feldErfuelltBedingung( byte kategorie,
    byte modusFall,
    J_Feld feld
    ) throws Ausnahme {



boolean erfuelltBedingung = false;
int pX = feld.posX, pY = feld.posY;



switch ( kategorie ) {

case 3 :
{
    J_Fahrzeug fz = fzSichtbar( feld );
    if ( fz == null ) erfuelltBedingung = true;
    else erfuelltBedingung = false;
}
break;

case 10 :
{
    boolean istEIGENESfeld = istEIGENESfeld( feld );
    if ( istEIGENESfeld && feld.fz != null ) {
        erfuelltBedingung = true;
    }
    else {
        J_Fahrzeug fzAktiv = fzAktiv();
        if ( fzAktiv != null ) {
            if ( inAnfangsphase() ) {
                if ( istEIGENESfeld
                    && istFrei_aeltereVersion( feld, fzAktiv ) ) {
                    erfuelltBedingung = true;
                }
                else {
                    erfuelltBedingung = false;
                }
            }
            else {
                int iReturn;
                // This counts every field checked outside the opening phase, whether reachable or
                // not.
                anzahlFelder_ohneEigenesFz++;

                iReturn = zugAufFeld( fzAktiv, fzAktiv.feld, feld,
                    false, false, false, true, false,
                    spielerAktiv );

                // -1 from zugAufFeld means the move is not possible. If the move from the current
                // field fails, the move from the starting field is tried.
                if ( iReturn == -1 ) {
                    iReturn = zugAufFeld( fzAktiv, fzAktiv.feldAnfangs, feld,
                        false, false, true, true, false,
                        spielerAktiv );
                }

                if ( iReturn == -1 ) {
                    erfuelltBedingung = false;
                }
                else {
                    erfuelltBedingung = true;
                }

                // The third call, with different flags, decides whether the field also counts as
                // reachable. The last such field is kept in feld_leer_und_erreichbar.
                if ( erfuelltBedingung ) {
                    iReturn = zugAufFeld( fzAktiv, fzAktiv.feldAnfangs, feld,
                        false, false, true, false, false,
                        spielerAktiv );
                    if ( iReturn != -1 ) {
                        anzahlFelder_ohneEigenesFz_und_erreichbar++;
                        feld_leer_und_erreichbar = feld;
                    }
                }
            }
        }
    }
}
break;

case 11 :
    if ( modusFall == 1 ) {
        if ( istEIGENESfeld( feld )
            && feld.fz != null ) {
            erfuelltBedingung = true;
        }
        else {
            erfuelltBedingung = false;
        }
    }
    else {
        int dx = feld.posX - feld_Gueltig_Gedrueckt.posX;
        int dy = feld.posY - feld_Gueltig_Gedrueckt.posY;
        int dxAbs = M.abs( dx );
        int dyAbs = M.abs( dy );
        richtung_g = richtungFuerDxDy( dx, dy );
        // The target must differ from the pressed field and lie at most two fields away on each
        // axis. richtung_g is set even when this fails; for example, dx 2 and dy -1 give 8 and are
        // valid.
        if ( ( dxAbs <= 0 && dyAbs <= 0 ) || dxAbs > 2 || dyAbs > 2 )
            erfuelltBedingung = false;
        else erfuelltBedingung = true;
    }
break;

case 18 :
    if ( modusFall == 1 ) erfuelltBedingung = ( camp( 2 ).nr == feld.nr );
    else erfuelltBedingung = ( feld.posX == 1 && feld.posY == posYmax );
break;

case 19 :
    if ( modusFall == 1 ) {
        int nrCamp;
        if ( istSpielGegenKIgegner ) {
            nrCamp = camp( spieler_KI_beiSpielGegenKIgegner ).nr;
        }
        else {
            nrCamp = camp( andererSpieler() ).nr;
            // In phase 3 of a two-player game, the active player's own camp is also accepted;
            // break leaves the switch at once.
            if ( phase == 3 ) {
                int nrCamp_aktiv = camp( spielerAktiv ).nr;
                if ( feld.nr == nrCamp_aktiv ) {
                    erfuelltBedingung = true;
                    break;
                }
            }
        }
        erfuelltBedingung = ( feld.nr == nrCamp );
    }
    else erfuelltBedingung = istUnsichtbar( feld );
break;

case 20 :
    if ( modusFall == 1 ) {
        if ( ( feld.nr == feld_SchwGrad_1.nr ) ||
             ( feld.nr == feld_SchwGrad_2.nr ) )  erfuelltBedingung = true;
        else erfuelltBedingung = false;
    }
    else {
        if ( feld_Gueltig_Gedrueckt.nr == feld_SchwGrad_1.nr ) {
            if ( feld.nr == feld_SchwGrad_2.nr )
                erfuelltBedingung = true;
            else erfuelltBedingung = false;
        }
        else {
            if ( feld.nr == feld_SchwGrad_1.nr )
                erfuelltBedingung = true;
            else erfuelltBedingung = false;
        }
    }
break;

case 21 :
    erfuelltBedingung = ( feld.
        zifferSchwierigkeitsgrad > 0 );
break;

case 25 :
{
    boolean bedingungErfuellt = ( ( feld.besitzer_urspruenglich
        == spielerAktiv )  && ( feld.landschaftstyp != 0 ) );
    if ( !bedingungErfuellt ) {
        erfuelltBedingung = false;
        break;
    }

    Sa sa;
    int i9;
    if ( !istErsteingabePasswort() ) {
        sa = saFelderFuerPasscode_Abfrage;
        i9 = sa.laenge();
    }
    else {
        sa = saFelderFuerPasscode[spielerAktiv];
        if ( !wiederholungPasscode() ) i9 = sa.laenge();
        else {
            // When the passcode is repeated, the field must carry the next digit in sequence. For
            // example, after two repeats it must carry 3.
            byte ziffer = (byte) ( anzahlPasscodesWiederholt + 1 );
            erfuelltBedingung = ( ziffer == feld.
                zifferFallsPasscodeFELD );
            break;
        }
    }

    // A field already in the passcode set cannot be chosen again.
    for ( int i = 1; i <= i9; i++ ) {
        if ( feld.nr == sa.wertAn( i ) ) {
            return false;
        }
    }
    erfuelltBedingung = true;
}
break;

case 41 :
    // Only fields just above the diagonal count, and the board number comes from pX. It must be at
    // least 1 and no more than anzahlBoardsErlaubt, and a valid number is stored in nrBoard_g.
    if ( pY == pX + 1 ) {
        byte nrBoard_tmp = nrBoard( pX );
        if ( nrBoard_tmp > 0 ) {
            if ( nrBoard_tmp <= anzahlBoardsErlaubt )
                erfuelltBedingung = true;
            else erfuelltBedingung = false;
            if ( erfuelltBedingung ) {
                zuweisung_gueltiges_nrBoard_g( nrBoard_tmp );
                }
            }
    }
break;

case 43 :
    if ( feld.stelle_fuerStartwert == stelle_fuerStartwert_aktuell )
        erfuelltBedingung = true;

    else erfuelltBedingung = false;
break;

case 45 :
    if ( pX == 1 && pY == 1 && !istTutorial() ) spieler_g = 1;
    else if ( pX == posXmax && pY == posYmax ) spieler_g = 2;
    else if ( !isBasic() ) {
        Sa sa = saFelderFuerAuswahl;
        int i9 = sa.laenge();
        for ( int i = 1; i <= i9; i++ ) {
            int nrFeld = sa.wertAn( i );
            J_Feld feld_tmp = feld( nrFeld );
            if ( feld_tmp.posX == pX && feld_tmp.posY == pY ) {
                spieler_g = 3;
                break;
            }
        }
    }
    // spieler_g is only set here, never cleared, so when no field matches the result depends on
    // its value on entry.
    erfuelltBedingung = ( spieler_g > 0 );
break;

case 47 :
{
    byte ntmp;
    // Mode 1 compares against the first entry of saFelderWeiss_AnfPha and mode 2 against the
    // second.
    if ( modusFall == 1 ) ntmp = 1;
    else ntmp = 2;
    if ( saFelderWeiss_AnfPha.wertAn( ntmp ) == feld.nr )
        erfuelltBedingung = true;
    else erfuelltBedingung = false;
}
break;

case 51 :
    erfuelltBedingung = ( ( istEIGENESfeld( feld )
        && ( feld.fz != null ) ) );
break;

case 55 : {
    if ( modusFall == 1 ) {
        erfuelltBedingung = ( ( feld.nr == camp( 1 ).nr )
            || ( feld.nr == camp( 2 ).nr ) );
    } else {
        int nr_Eckfeld_gegenueber
            = nr_Eckfeld_gegenueber( feld_Gueltig_Gedrueckt.nr );
        erfuelltBedingung = ( feld.nr == nr_Eckfeld_gegenueber );
    }
break;}

case 56 :
    if ( modusFall == 1 ) {
        // Corner fields already recorded in nr_Eckfeld_Loe_1_1 or nr_Eckfeld_Loe_1_2 are rejected.
        // Non-corner fields stay false.
        if ( istEckfeld( feld ) ) {
            if ( feld.nr != nr_Eckfeld_Loe_1_1
                && feld.nr != nr_Eckfeld_Loe_1_2 ) erfuelltBedingung = true;
            else erfuelltBedingung = false;
        }
    }
    else {
        int nr_Eckfeld_gegenueber
            = nr_Eckfeld_gegenueber( feld_Gueltig_Gedrueckt.nr );
        if ( feld.nr == nr_Eckfeld_gegenueber ) erfuelltBedingung = true;
        else erfuelltBedingung = false;
    }
break;

case 57 :
    erfuelltBedingung = feld.bedingung_Loeschen_3();
break;

default:
    p.programmierfehler( "Code f\u00fcr " + (int) kategorie + "fehlt" );
    erfuelltBedingung = false;
break;
}

return erfuelltBedingung;

}


  /**
   * Matches the zone shapes: 0 is a single field, 1 and 3 a pair, 2 a 2x2 block. Any other value
   * gives 0.
   */
  static byte anzahlFelderInUmgebung_max( byte position_Randzone ) {

byte anzahl;
switch ( position_Randzone ) {
    case 0 :
        anzahl = 1;
        break;
    case 1 : case 3 :
        anzahl = 2;
        break;
    case 2 :
        anzahl = 4;
        break;
    default :
        anzahl = 0;
        break;
}
return anzahl;

}


  /**
   * Directions run counterclockwise from east: 1 east, 2 north-east, 3 north, up to 8 south-east,
   * with positive dy meaning north. 0 means no movement at all.
   */
  static byte richtung( final int dx, final int dy
    ) {

byte richtung;
boolean est = ( dx > 0 );
boolean west = ( dx < 0 );
boolean nord = ( dy > 0 );
boolean sued = ( dy < 0 );
if ( est ) {
    if ( nord ) richtung = 2;
    else if ( sued ) richtung = 8;
    else richtung = 1;
}
else if ( west ) {
    if ( nord ) richtung = 4;
    else if ( sued ) richtung = 6;
    else richtung = 5;
}
else {
    if ( nord ) richtung = 3;
    else if ( sued ) richtung = 7;
    else richtung = 0;
}
return richtung;

}


}
