package de.alderix.tk_0;

public final class Programm
{
   int knotenNr_Nn;
   int feldNo;
   boolean zulaessig;
   boolean ausfuehren;
   boolean[] arg_gueltig;

   Sa saSatz;
   byte zustand;
   boolean adminIstEingeschaltet;
   Sa saVorgabeMarkiertBeiAuswahlUndLeeremFeld;
   boolean spaeterKeinSRausloesenSPEZIAL;


//---------- Hilfen für Kommandos

   boolean ggfsGeheTiefer(boolean nurPruefenObErlaubt) throws Ausnahme
   {
      boolean bReturn;
      bReturn= false;
      int fNoFreie= feldNoFreieZeileNachSatz();
      int delta= 0;
      boolean WIE_PT; WIE_PT= E.taste==3;
      if (!WIE_PT)
      {
         delta= fNoFreie-feldNo;
         // Free row is adjacent or not below, so step like key 3 instead.
         if (delta<=1)
            WIE_PT= true;
         else
         {
            int deltaTitelzeile= anzahlTitelfelder();
            // Caps the title offset at feldNo-1, e.g. 4 title fields at feldNo 2 gives ntmp 3,
            // offset 1.
            int ntmp= deltaTitelzeile-feldNo+1;
            if (ntmp>0) deltaTitelzeile-= ntmp;
            // Caps the jump to the rows that fit, e.g. 20 rows and offset 4 give deltaMax 15.
            int deltaMax= anzahlZeilenVerfuegbar()-deltaTitelzeile-1;
            if (delta>deltaMax) delta= deltaMax;
            // Admin-Felder überspringen
            while (istAdminFeldSuper(feldNo+delta))
               delta++;
         }
         bReturn= true;
         if (ausfuehren)
         {
            feldNo+= delta; 
            setzeZustand((byte) 3);
         }
         zulaessig= true;
      }
      if (WIE_PT)
      {  // ->PT
         // do-while moves at least one field even when delta starts at 0.
         do 
            { delta++; }
         while (istAdminFeldSuper(feldNo+delta));
         // The target must lie above the first free row.
         if (feldNo+delta<fNoFreie)
         {  // PT ist erlaubt
            bReturn= true;
            if (!nurPruefenObErlaubt)
            {
               if (ausfuehren)
               {
                  feldNo+= delta;
                  if (sondergrossbuchstabeAktiv(7, 0) && feldNo+1<fNoFreie)
                  {
                     if (  knotenNrVorhanden()==knotenNr_Nn  )  
                        feldNo++;
                  }
                  setzeZustand((byte) 3);
                  setzeSonderzustand(2);
                  if (sondergrossbuchstabeAktiv(7, 0)) 
                     E.setzeNaechsteTaste(10);
               }
               zulaessig= true;
            }
         }  // PT ok
      }  // PT
      return bReturn;
   }

   void setze_saVorgabeMarkiertBeiAuswahlUndLeeremFeld_neu(int knotenNr) throws Ausnahme
   {
      // Clear first so the preset holds only this node, at position 1.
      saVorgabeMarkiertBeiAuswahlUndLeeremFeld.leere();
      saVorgabeMarkiertBeiAuswahlUndLeeremFeld.setzeAnStelle(1, knotenNr, false);
   }

   boolean schreiben()
   {
      return !arg_gueltig((byte) 1);
   }

   void ggfsVeranlasseAusschaltenAdmin(boolean ereignisAusloesen) throws Ausnahme
   {
      if (adminIstEingeschaltet)
         if (zustand==0)
            if (!ereignisAusloesen)
               adminIstEingeschaltet= false;
            else
            {  // Taste 3 verarbeiten lassen, danach Tastenzustand wiederherstellen
               // Save key and E.z, because the nested E.verarbeite() changes them; restoring keeps
               // the caller's key state intact.
               int tasteVorher= E.taste;
               byte zVorher= E.z;
               E.taste= 3;
               // Set before processing so the nested run already sees this flag.
               spaeterKeinSRausloesenSPEZIAL= true;
               E.verarbeite();
               E.taste= tasteVorher;
               E.z= zVorher;
            }
   }

   void erzeugeMerker() throws Ausnahme
   {
      setze_cinfotypZumSchreiben('M');
      esIstEtwasPassiert();
   }

   boolean istBeimEditieren_Ausgaben_oder_fNo_Anfangsstand()throws Ausnahme
   {
      // && binds tighter than ||.
      return istBeimEditieren_Ausgaben() && knotenNrVorhanden()>0
             || sondergrossbuchstabeAktiv(3, 0) && feldNo==3;
   }

   boolean satzDarfNichtVerlassenWerden()throws Ausnahme
   {
      boolean satzDarfNichtVerlassenWerden= false;
      int satzLaenge=  saSatz.laenge();
      for (int i=1; i<=satzLaenge; i++)
      {
         int knotenNr= saSatz.wertAn(i);
         if (sondergrossbuchstabeInKnoten(knotenNr)==6)
         {
            satzDarfNichtVerlassenWerden= true;
            break;
         }
      }
      return satzDarfNichtVerlassenWerden;
   }

   

};  // Klasse Programm
