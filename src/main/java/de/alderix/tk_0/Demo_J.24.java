package de.alderix.tk_0;

final public class Demo_J 
   {
   static byte phase;
   static byte spielerAktiv;
   static Programm p;
   static int offsetX_fuergerichteteLinie_Modell;
   static int offsetY_fuergerichteteLinie_Modell;
   static byte modell;
  
   static boolean endeSpiel;
   static boolean passcodeeingabeAktiv;

   final static boolean bei_Entwickler_J_statt_Verbindung_ZuegeBzwSchritte_zeichnen = false; 
      
 
   static boolean fahrzeugeDesAnderenSpielersZeichnen_IMMER;
   static boolean istSpielGegenKIgegner;
   /**
    * zeichnet das Zeichen c ausserhalb des Rahmens in der angegebenen Richtung
    */
   static void zeichneCharacterAusserhalb_inRichtung(
           final char c, int x0, int y0, 
           final int breite_Rahmen, final int hoeheRahmen,
           final byte richtung, final int korrekturBeiZWEIziffern) 
                           throws Ausnahme
      {
      final byte divisor_abstand    = 2;          
      float multiplikator_abstand_Ost_Sued = .7F;
      // Directions 5 and 7 move the cell one and a half frames back. Directions 1 and 3 move it
      // forward by only 0.35 of a frame. With a frame width of 10, direction 5 gives x0 - 15 and
      // direction 1 gives x0 + 3.
      if (richtung == 5 || richtung == 1)
         {
         if (richtung == 5)
            x0 -= breite_Rahmen * 3 / divisor_abstand;
         else if (richtung == 1)
            x0 = (int)(x0 + breite_Rahmen * multiplikator_abstand_Ost_Sued / divisor_abstand);
         // Centres the cell across the direction of the shift. Any other direction gets no shift
         // at all.
         y0 -= hoeheRahmen / 2;
         }
      else if (richtung == 7 || richtung == 3)
         {
         if (richtung == 7)
            y0 -= hoeheRahmen * 3 / divisor_abstand;
         else if (richtung == 3)
            y0 = (int)(y0 + hoeheRahmen * multiplikator_abstand_Ost_Sued / divisor_abstand);
         x0 -= breite_Rahmen / 2;
         }
      x0 += korrekturBeiZWEIziffern;
      final int breite  = Z.breiteCharacter(c);
      // Centres the glyph in the frame, plus one pixel.
      final int dx      = (breite_Rahmen - breite) / 2 + 1;
         
      final int hoehe   = Zei.oberlaenge;
      final int dy      = (hoeheRahmen - hoehe) / 2;
                 
      final int x = x0 + dx;
      final int y = y0 + dy;
      final byte zCode = Z.z(c);
      // Per-character pixel correction, looked up by the character's code.
      final int korr = Z.saPixelDavor.wertAn(zCode);
      Anzeige.zeichneChar(c, x + korr, y, (byte)0);   
      }
      
   static boolean nurRechteckAnzeigen()
      {
      return p.sonderzustand((byte) 18)
             && modus_Info() == 2;
      }
      
   static boolean zeige_stufe_Verbindung(final J_Feld feld)
      {
      return entwickler_J() && false;
      }


  static
      void bereiteVorUndZeichneFz(final J_Fahrzeug fz, 
                                  final boolean auchBei_passcodeeingabeAktiv)
        throws Ausnahme
         {
         // Draws only if passcode entry is off, the game has ended, or the caller asks for it.
         if ( (!passcodeeingabeAktiv || endeSpiel || auchBei_passcodeeingabeAktiv)
              && !fz_ist_null_oder_sonderbedingung(fz)
            )
            { 
            // Sets both offsets before the centre is moved and the vehicle is drawn.
            offsetX_fuergerichteteLinie_Modell  = modell(fz.offsetX());
            offsetY_fuergerichteteLinie_Modell  = modell(fz.offsetY());
            veraendere_xyMitte_um_offsetXY_fuergerichteteLinie(false);
            fz.zeichneFahrzeug();
            }
         } 
    
   static boolean farbeFelderAlsUmrandungSichtbar()
      {   
      boolean sichtbar = false;
       
      if (p.sonderzustand((byte) 18))
         sichtbar = true;
      else if (!entwickler_J())
         ;
      return sichtbar;  
      }


    static boolean zuletztUnsichtbarGesetzteOderGespeisteFelderSichtbar()
       {
       boolean sichtbar;
       if (!entwickler_J() || phase != 1 )   
          sichtbar = false;
       else if (p.sonderzustand((byte) 24) || ist_KI(spielerAktiv))
          sichtbar = false;
       else
          sichtbar = false; 
       return sichtbar;
       } 

    static boolean bedingungFuer_AnzeigeUnsichtbar()
       {
       return istSpielGegenKIgegner || phase != 3;
       }
    static byte spielerFuer_AnzeigeUnsichtbar()
       {
       // Against the AI, while the AI is active, the other player's view is used.
       return istSpielGegenKIgegner && ist_KI(spielerAktiv) ? andererSpieler() : spielerAktiv;
       }
    static boolean fahrzeugeDesAnderenSpielersZeichnen()
       {
       return fahrzeugeDesAnderenSpielersZeichnen_IMMER || fahrzeugeDes_KI_SpielersSichtbar_Bedingung_1();
       }

   static boolean bei_Entwickler_J_statt_Verbindung_ZuegeBzwSchritte_zeichnen() 
      {
      return !entwickler_J() && bei_Entwickler_J_statt_Verbindung_ZuegeBzwSchritte_zeichnen; 
      }
   static byte kategorie_Zuege_fuer_Zeichnen() 
      {
      int kat = 3;
      switch (3)
         {
         case 3:
            kat = 1;
            break;
         case 4:
            kat = 2;
            break;
         case 5:
            break;
         default:
            kat = 0;
            break;
         }
      return (byte) kat; 
      }

   static void zeichneZahlImSeitenstreifen(final int zahl, final int x, final int y, final byte richtung) 
         throws Ausnahme
      {
      // For positive zahl this gives the last digit: 23 gives 3, and 10 gives 10 and then 0. Only
      // this digit and the one before it are ever drawn.
      int z = (zahl- 1) % 10 + 1;
      z %= 10;
      byte zCode = (byte) (Z.zNull() + z);
      char c = Z.character(zCode);
      // Tens digit only, so 123 gives 2. A value of 0 (as for 7 or 105) means just one digit is
      // drawn.
      final int vorletzteZiffer = (zahl % 100) / 10;// 0..9
     
      int korrekturBeiZWEIziffern = 0;
      
      final int delta_breite  = Z.breiteRealMax;
      if (vorletzteZiffer > 0)
         korrekturBeiZWEIziffern = (int)(delta_breite / 3.5);
      final int delta_hoehe   = Zei.oberlaenge;
      
      zeichneCharacterAusserhalb_inRichtung(c, x + Anzeige.offset_quer(), y + Anzeige.offset_hoch(), 
                                            delta_breite, delta_hoehe, richtung, korrekturBeiZWEIziffern);
      if (vorletzteZiffer > 0)
         {
         c = Z.character((byte) (Z.zNull() + vorletzteZiffer));
         zeichneCharacterAusserhalb_inRichtung(c, x, y, delta_breite, delta_hoehe, richtung, -korrekturBeiZWEIziffern);
         }
      }
 
   static boolean defizitAnzeigen()
      {
      return defizitVorhanden() && !endeSpiel;
      }

   }
