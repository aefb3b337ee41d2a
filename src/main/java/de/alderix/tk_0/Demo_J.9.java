package de.alderix.tk_0;

// ******************************************************************************************************************
public final class Demo_J
{ 
  static byte spielerAktiv;  

  static int runde_Wuerfeln_Eigen_0;  // Runde, in der das Sonderthema 6 (erstes Würfeln) behandelt wurde.
                      
  static byte modusWuerfeln;   
  static boolean einzelschritteWerdenUebersprungen;
  static int runde;
                                      
  static int anzahlFahrzeuge;

  static byte nurEINcluster;

  static byte posYmax;
                          
  static int [] [] anzahl_Zellen_JA;
  static int [] [] anzahl_Zellen_NEIN;
  static int [] [] anzahl_JA_max;
  static int [] [] anzahl_NEIN_max;
                          
  static J_Fahrzeug letztesFzDasBeschossenWird;

  static Sa [] saFahrzeugeFuerSpieler_Draussen;
  static Sa [] saFahrzeugeFuerSpieler_Draussen_SoebenErst;  // Zwischenspeicher der soeben getroffenen Fahrzeuge.

  static Sa [] saFahrzeugeFuerSpieler;

  static int nrCluster, anzahlCluster, anzahlFzeImClusterSichtbar;
  static int delta_i_nur, delta_j_nur;
  static int deltaPosX_nur, deltaPosY_nur;
  static int posXrepaintMin, posXrepaintMax, posYrepaintMin, posYrepaintMax;  // Repaint-Bereich des aktuellen Clusters

  static Sa sasaClusters;
  static Sa saCluster_g;  

  static Sa saCluster_Beschossen;

  static int [] anzahlWertpunkte_mal_100_EXAKT;  // [spielerAktiv]

  static Sa saReihenfolge_Wuerfeln;
  
  static Sa saNrnNichtErste;

  static Sa saFahrzeuge_Getroffen_nrFz;
  static Sa saFahrzeuge_Getroffen_nrFeld;

// ******************************************************************************************************************
  // Liefert das Feld genau zwischen zwei Feldern im Abstand 2, sonst null.
  static J_Feld feldZwischen (J_Feld feld1, J_Feld feld2)
{ byte deltaX = (byte) ((feld2.posX - feld1.posX)/2);
  byte deltaY = (byte) ((feld2.posY - feld1.posY)/2);
  J_Feld feld;
  // Half-steps use integer division. From (3,4) to (5,2) they are 1 and -1, giving (4,3).
  if (M.abs(deltaX) != 1 && M.abs(deltaY) != 1)
    feld = null;
  else
  { int posXzwischen = feld1.posX + deltaX;
    int posYzwischen = feld1.posY + deltaY;
    feld = feld (posXzwischen, posYzwischen);
  } 
  return feld;
}
// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - 

  static byte benoetigteWuerfelzahl (Sa saNrnFzeBeschossenVon, J_Fahrzeug fzZiel, J_Feld feldZiel) throws Ausnahme
{ int anzahlUeberlebenspunkte = 0, divisor_Runden = 1;
  byte anzahlECHTbeschossen = 0;
  int i9 = saNrnFzeBeschossenVon.laenge();
  for (int i=1; i<= i9; i++)
  { 
    int nrFz = saNrnFzeBeschossenVon.wertAn(i);
    J_Fahrzeug fz = fz (nrFz);
    if (fz.haeltSchussKuenstlichZurueck)
      continue;
    anzahlECHTbeschossen++;
    int anzahlErfolgspunkte_fz = anzahlErfolgspunkte (fz, fzZiel, feldZiel);
    int anzahlUeberlebenspunkte_Einzeln = 6 - anzahlErfolgspunkte_fz;  
    if (1 == anzahlECHTbeschossen)
      anzahlUeberlebenspunkte = anzahlUeberlebenspunkte_Einzeln;
    else
    { 
      anzahlUeberlebenspunkte *= anzahlUeberlebenspunkte_Einzeln;
      divisor_Runden *= 6;
    } 
  } 

  if (anzahlECHTbeschossen > 1)
    anzahlUeberlebenspunkte = (anzahlUeberlebenspunkte + divisor_Runden/2)/ divisor_Runden;
  else if (0 == anzahlECHTbeschossen &&  i9 > 0)  // Nur zurückgehaltene Schüsse: kein Treffer möglich.
  { anzahlUeberlebenspunkte = 6; 
    fzZiel.nrCluster_inDemNichtECHTbeschossen = nrCluster;
  } 
  // The result is 1 plus the survival points. One shooter with 4 success points needs 3, a vehicle
  // with no shooters needs 1, and only held-back shots need 7, which a six-sided die cannot reach.
  return (byte) (1+ anzahlUeberlebenspunkte);
}   // benoetigteWuerfelzahl
// ******************************************************************************************************************
      
  static boolean fahrzeugWirdBeschossen (J_Fahrzeug fz)
{ return  nrCluster == fz.nrClusterInDemFzBeschossenWird;
}
   
  static void fuegeZuClusterHinzu (J_Fahrzeug fz) throws Ausnahme 
{   
    saCluster_g.fuegeHinzu(fz.nr);
    fz.istInMindestensEINEMcluster = true;
    if (fz.fzZiel != null)
      fz.wuerfeln_wurdeVerarbeitet = true;
    // A vehicle can land in several clusters; only the latest number is kept here.
    fz.nrCluster_nicht_immer_EINDEUTIG = nrCluster; 
} 
  
    static J_Fahrzeug ggfsVerarbeite_BeschossenVon (J_Fahrzeug fz, boolean fuegeHinzuZu_saNrnNichtErste) throws Ausnahme
{ 
    Sa saVon = fz.saNrnFzeVonDenenEsBeschossenWird;
    final int laengeVon = saVon.laenge(), i9 = laengeVon;
    // A vehicle counts as a handled target only if someone shoots at it. With no shooters nothing
    // is marked and null is returned.
    if (laengeVon > 0)
    { fz.beschossen_wurdeVerarbeitet = true;
      fz.nrClusterInDemFzBeschossenWird = nrCluster;
    } 
    
    J_Fahrzeug fzErstes = null;
    for (int i=1; i<= i9; i++)
    { int nrVon = saVon.wertAn(i);
      J_Fahrzeug fzVon = fz (nrVon);
      // Shooters already handled as targets are skipped, so a chain like A on B, B on A stops
      // after B.
      if (fzVon.beschossen_wurdeVerarbeitet)
        continue;
      if (false == fzVon.wuerfeln_wurdeVerarbeitet)
        fuegeZuClusterHinzu (fzVon);
      // The first open shooter is returned so the caller can follow the chain. With the flag set,
      // the others are kept in saNrnNichtErste.
      if (null == fzErstes)
        fzErstes = fzVon;
      else if (fuegeHinzuZu_saNrnNichtErste)
        saNrnNichtErste.fuegeHinzu(fzVon.nr);
    } 
return fzErstes;    
}

  static void fuegeZweiMittelfelderHinzu (int delta) throws Ausnahme
{ 
  if (false == linkeStattObereHaelfte()) 
  { 
    // With posYmax 8, the upper case uses x 5+delta at y 4 and 5; the left case uses x 4 and 5 at
    // y 5+delta.
    int posXMittelfeldOben = 1 + posYmax/2;
    final int posYMittelfeldOben = posYmax/2;
    J_Feld feld = feld (posXMittelfeldOben + delta, posYMittelfeldOben);
    fuegeFeldZuRepaintHinzu (feld, 0);
    
    feld = feld (posXMittelfeldOben + delta, 1 + posYMittelfeldOben);
    fuegeFeldZuRepaintHinzu (feld, 0); 
  }  
  else   
  { 
    final int posXMittelfeldLinks = posYmax/2;
    final int posYMittelfeldLinks = 1 + posYmax/2;
    J_Feld feld = feld (posXMittelfeldLinks, posYMittelfeldLinks + delta);
    fuegeFeldZuRepaintHinzu (feld, 0);
    
    feld = feld (1 + posXMittelfeldLinks, posYMittelfeldLinks + delta);
    fuegeFeldZuRepaintHinzu (feld, 0); 
  }
  
} 
    
// **************************************************************************************

  static void ermittleCluster() throws Ausnahme
  {
  anzahlCluster = 0;
  // The active player's vehicles come first and the other player's are appended. spielerAktiv is
  // switched twice, so it ends unchanged.
  saReihenfolge_Wuerfeln.setzeAus(saFahrzeuge_aktiv(), false);

  // Fahrzeuge des anderen Spielers anhängen, danach wieder zurückschalten:
  spielerAktiv = andererSpieler();
  saReihenfolge_Wuerfeln.setzeAus(saFahrzeuge_aktiv(), true);
    
  spielerAktiv = andererSpieler();
  ermittleReihenfolgeFuerBeliebigeSaFahrzeuge(saReihenfolge_Wuerfeln, false, false);
  
  int i9 = saReihenfolge_Wuerfeln.laenge();
  int i; J_Fahrzeug fz;
  for (i=1; i<= i9; i++)
  { int nrFz = saReihenfolge_Wuerfeln.wertAn(i);
    fz = fz (nrFz);  
    // Cleared before the clusters are recomputed; copied from
    // wirdVonMindestensEinemUNSICHTBARENgegnerBeschossen at the end.
    fz.wurdeBeimLetztenSchiessen_vonMindestensEinemUNSICHTBARENgegnerBeschossen = false;
  } 
  
  boolean abJetztWerdenALLEbeschossenenGenommen = false;
  boolean bedingungCluster;
  
  // Nach jedem gebildeten Cluster beginnt die Suche wieder beim ersten Fahrzeug.
  while (true)
  { 
  boolean innereSchleifeIstFertig = false;
  for (int iFahrzeug=0; true; )
  { 
  // The length is read on every pass. After a cluster is formed, the break below leaves this loop,
  // so the search restarts at the first vehicle; only skipped vehicles advance iFahrzeug.
  if (iFahrzeug == saReihenfolge_Wuerfeln.laenge())
    innereSchleifeIstFertig = true;
  else
  {
    iFahrzeug++;
    int nrFz = saReihenfolge_Wuerfeln.wertAn(iFahrzeug);
    fz = fz (nrFz);
    final boolean wirdBeschossen = fz.wirdNOCHbeschossen(), schiesst = fz.schiesstNOCH();
    final J_Fahrzeug fzZiel = fz.fzZiel;
    final boolean zielSchiesstZurueck = (null == fzZiel ? false : 
                               null == fzZiel.fzZiel ? false : fzZiel.fzZiel.nr == fz.nr);
    final int nr = (null == fzZiel ? 0 : fzZiel.nr);
    final boolean schiesst_und_zielSchiesstZurueck = schiesst && zielSchiesstZurueck;
    final boolean wirdBeschossen_und_schiesstNICHT = wirdBeschossen && (false == schiesst);
    
    // The first pass takes only mutual fire and vehicles that are shot without shooting. The
    // second pass takes every vehicle still shot.
    if (false == schiesst_und_zielSchiesstZurueck && false == wirdBeschossen_und_schiesstNICHT && 
       (false == abJetztWerdenALLEbeschossenenGenommen || false == wirdBeschossen))
      continue;
    
    // With nurEINcluster set, every later group joins cluster 1 without clearing it.
    bedingungCluster = (nurEINcluster() && (0 != anzahlCluster)) ? false : true;
    if (bedingungCluster)
      anzahlCluster++;
    nrCluster = anzahlCluster;
    saCluster_g = Sa.holeInSasaAnStelle (sasaClusters, nrCluster);
    if (bedingungCluster)
      saCluster_g.leere();
          
    fuegeZuClusterHinzu(fz);
      
    if (abJetztWerdenALLEbeschossenenGenommen)
    { saNrnNichtErste = Sa.holeSammlungDauerUndLeere();
        
      // Alle Schützen-Ketten abarbeiten; zurückgestellte Fahrzeuge folgen danach.
      while (true)
      { 
      fz = ggfsVerarbeite_BeschossenVon(fz, true);
      if (null == fz)
      { if (0 == saNrnNichtErste.laenge())
        { Sa.gibSammlungDauerFrei(saNrnNichtErste);
          break;
        } 
        // Postponed shooters are taken from the end, so the chains are followed last in, first
        // out.
        final int nrFz_tmp = saNrnNichtErste.wertAn(saNrnNichtErste.laenge()); 
        saNrnNichtErste.verkuerzeLaengeUmEins (0);
        fz = fz (nrFz_tmp);
      } 
      } 
    }
    else 
    { 
      ggfsVerarbeite_BeschossenVon(fz, false);
      if (schiesst_und_zielSchiesstZurueck)
        ggfsVerarbeite_BeschossenVon(fzZiel, false);
    } 

    Sa.ggfsSetzeDannGibFrei(saCluster_g);  
  } 

    // Reaching the end once switches to the second pass and restarts. Reaching it again finishes.
    // An empty order list does both in turn.
    if (innereSchleifeIstFertig)
    { if (abJetztWerdenALLEbeschossenenGenommen)
      {
        for (i=1; i<= 2; i++)
        { final byte spieler = (byte) i;
          for (int j=1, j9 = saFahrzeugeFuerSpieler[spieler].laenge(); j <= j9; j++)
          { fz = fz (spieler, j);   
            if (fz.lang && fz.fzZiel != null)
            { 
              J_Feld feld = fz.feld, feldZwischen = feldZwischen (feld, fz.fzZiel.feld);
              if (feldZwischen != null)
              { 
                // A long vehicle two fields from its target fires across the field between. If it
                // is visible to the opponent, both fields show during the dice; otherwise its
                // target is marked as shot by an unseen opponent.
                if (feld.ALLGEMEINsichtbarFuer [andererSpieler(spieler)])
                  feld.sichtbarBeimWuerfeln = feldZwischen.sichtbarBeimWuerfeln = true;
                else
                  fz.fzZiel.wirdVonMindestensEinemUNSICHTBARENgegnerBeschossen = true;
              } 
            } 
            // Runs for every vehicle of both players, so vehicles nobody shoots at get 1.
            fz.benoetigteWuerfelzahl = benoetigteWuerfelzahl(fz.saNrnFzeVonDenenEsBeschossenWird, fz, fz.feld);
            fz.anzahlFzeVonDenenEsBeschossenWird = fz.saNrnFzeVonDenenEsBeschossenWird.laenge();
          } 
        }
        
        for (i=1, i9 = saReihenfolge_Wuerfeln.laenge(); i<= i9; i++)
        { int nrFz = saReihenfolge_Wuerfeln.wertAn(i);
           fz = fz (nrFz);  
          fz.wurdeBeimLetztenSchiessen_vonMindestensEinemUNSICHTBARENgegnerBeschossen = 
            fz.wirdVonMindestensEinemUNSICHTBARENgegnerBeschossen;
        }
        
        return;
      }  
      abJetztWerdenALLEbeschossenenGenommen = true;
    } 
    break;  
  }
  }  
}   // ermittleCluster 
// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - 

  static void aktiviereCluster () throws Ausnahme
{ modusWuerfeln = 0;
  einzelschritteWerdenUebersprungen = false;
  int anzahlFahrzeugeDieBeschossenWerden = 0;
  final Sa saCluster = Sa.holeInSasaAnStelle (sasaClusters, nrCluster);
  saCluster_Beschossen.leere();
  anzahlFzeImClusterSichtbar = 0;
  int i,i9;
  
  for (i=1, i9 = saCluster.laenge(); i<= i9; i++)
  { int nrFz = saCluster.wertAn(i);
    J_Fahrzeug fz = fz (nrFz);
        
    fz.istImAktuellenCluster = true;
    if (false == istUnsichtbar (fz.feld))
      anzahlFzeImClusterSichtbar++;
    fuegeFeldZuRepaintHinzu (fz.feld, 0);
        
    if (fahrzeugWirdBeschossen (fz))  
    { anzahlFahrzeugeDieBeschossenWerden++;     
      letztesFzDasBeschossenWird = fz;
      saCluster_Beschossen.fuegeHinzu(fz.nr);
    } 
  } 
  // Repaint-Bereich des Clusters ermitteln: -------------------------------------------------------
  final Sa saTmp = Sa.holeSammlungDauerUndLeere();
  
  for (i=1, i9= saCluster.laenge(); i<= i9; i++)
  { int nrFz = saCluster.wertAn(i);
    final J_Feld feld = fz(nrFz). feld;  
    final int nrFeld = feld.nr;
    saTmp.fuegeHinzu(nrFeld);
  }
  
  posXrepaintMin = posXrepaintMax = posYrepaintMin = posYrepaintMax = 0;
  for (i=1, i9= saTmp.laenge(); i<= i9; i++) 
  { int nrFeld = saTmp.wertAn(i);
    final J_Feld feld = feld(nrFeld);
    posXrepaintMin = M.minSpezial(posXrepaintMin, feld.posX);
    posXrepaintMax = M.max(posXrepaintMax, feld.posX);
    posYrepaintMin = M.minSpezial(posYrepaintMin, feld.posY);
    posYrepaintMax = M.max(posYrepaintMax, feld.posY);
  }
  Sa.gibSammlungDauerFrei(saTmp);
  
  // Offset and size of the repaint rectangle: a cluster over x 3 to 5 gives deltaPosX_nur 2 and
  // delta_i_nur 3.
  deltaPosX_nur = posXrepaintMin -1;   deltaPosY_nur = posYrepaintMin -1;  
  delta_i_nur = posXrepaintMax - posXrepaintMin +1;  delta_j_nur = posYrepaintMax - posYrepaintMin +1;  
                                                              
  Sa.ggfsSetzeDannGibFrei(saCluster);

if (runde_Wuerfeln_Eigen_0 > 0)
{
  // Sonderthema 8 comes only after the round of the first dice, or from the second cluster on.
  if (runde > runde_Wuerfeln_Eigen_0 ||
      nrCluster > 1)  
    ggfs_initSonderThema((byte) 8);
}
}   // aktiviereCluster
// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - 
  static void fuegeFelder_Beschossen_FuerRepaintHinzu ()  throws Ausnahme
{ 
  Sa saCluster = Sa.holeInSasaAnStelle (sasaClusters, nrCluster);
  for (int i=1, i9=saCluster.laenge(); i<=i9; i++) 
  { int nrFz = saCluster.wertAn(i);
    J_Fahrzeug fz = fz (nrFz);
    J_Feld feld = fz.feld;
    if (fahrzeugWirdBeschossen (fz))  
      fuegeFeldZuRepaintHinzu (feld, 0);
  } 
  Sa.ggfsSetzeDannGibFrei(saCluster);
}
// ~~~~~~~~~~~~~~~~~~~~~~~~~~~  ~~~~~~~~~~~~~~~~~~~~~~~~~~~  ~~~~~~~~~~~~~~~  
  static void setzeAlle_Wuerfeln_Variable_fuerALLEfahrzeuge_zurueck () throws Ausnahme
{ for (int i=1, i9 = anzahlFahrzeuge; i<= i9; i++)
  { J_Fahrzeug fz = fz(i);
    fz.setzeAlle_Wuerfeln_Variable_zurueck();
  } 
saFahrzeuge_Getroffen_nrFz.leere();
saFahrzeuge_Getroffen_nrFeld.leere();
}
// ~~~~~~~~~~~~~~~~~~~~~~~~~~~  ~~~~~~~~~~~~~~~~~~~~~~~~~~~  ~~~~~~~~~~~~~~~  
  static void m_ggfsFahrzeugeEntfernen_fuerBeideSpieler() throws Ausnahme
{ int i,j,j0,j9,i9;
  for (i=1, i9=2; i<= i9; i++) 
  { 
    // Vehicles hit on the previous call move to Draussen before the list is refilled.
    saFahrzeugeFuerSpieler_Draussen[i].setzeAus  
      (saFahrzeugeFuerSpieler_Draussen_SoebenErst[i], true);
    saFahrzeugeFuerSpieler_Draussen_SoebenErst[i].leere();
    for (j=1, j9 = saFahrzeugeFuerSpieler[i].laenge(); j<= j9; j++) 
    { J_Fahrzeug fz = fz ((byte) i, j);
      if (false == fz.getroffen)
        continue;
      // Hit vehicles are only collected here and removed in the next loop, since removing from
      // saFahrzeugeFuerSpieler[i] inside this loop would shift the indices j walks over.
      saFahrzeugeFuerSpieler_Draussen_SoebenErst[i].fuegeHinzu (fz.nr);
      saFahrzeuge_Getroffen_nrFz.fuegeHinzu(fz.nr);
      // The field number is stored here, before the removal loop calls verschiebe(null).
      saFahrzeuge_Getroffen_nrFeld.fuegeHinzu(fz.feld.nr);
    } 
              
    
    for (j0=1, j=j0, j9 = saFahrzeugeFuerSpieler_Draussen_SoebenErst[i].laenge();  
                     j<= j9; j++)
    { int nrFz = saFahrzeugeFuerSpieler_Draussen_SoebenErst[i].wertAn(j);
      final J_Fahrzeug fzFuerEntfernen = fz (nrFz); 
      Sa.ggfsEntferneWertAusSammlung (fzFuerEntfernen.nr, saFahrzeugeFuerSpieler[i]);
      fzFuerEntfernen.verschiebe (null);
    }
    
  }
}
 // ~~~~~~~~~~~~~~~~~~~~~~~~~~~  ~~~~~~~~~~~~~~~~~~~~~~~~~~~  ~~~~~~~~~~~~~~~  
  static void m_ggfsFahrzeugGleichWiederEntfernen () throws Ausnahme
{
  J_Feld camp = camp();
  J_Fahrzeug fz = camp.fz;
  // Nothing to do when the camp is empty or its vehicle may stay there.
  if (fz == null 
      || fz.feld.istZugaenglich(fz))
    return;
    
  // The vehicle's value is credited to the active player, scaled by 100.
  anzahlWertpunkte_mal_100_EXAKT [spielerAktiv] +=  fz.wert() * 100;  
  final int nr = fz.nr; 
  Sa.ggfsEntferneWertAusSammlung (nr, saFahrzeuge_aktiv());
  
  Sa sa = saFahrzeugeFuerSpieler_Draussen [spielerAktiv];  
  final int posSchonVorhanden = sa.positionErstesVorkommen(nr); 
  // positionErstesVorkommen gives 0 when the number is absent, so it is never listed twice.
  if (0 == posSchonVorhanden)
    sa.fuegeHinzu(nr);
    
  fz.verschiebe (null);
}
// ************************************************************************************************

  static void berechneAlleWuerfelnWerte () throws Ausnahme
  { 
    // Reset first, then targets, then clusters, since ermittleCluster reads fzZiel.
    setzeAlle_Wuerfeln_Variable_fuerALLEfahrzeuge_zurueck();
    ermittleZiele();
    ermittleCluster();
     
    nrCluster = 0;
    if (anzahlCluster > 0)  
    { 
      final byte max = 6;
      
      for (byte i=1; i<= 2; i++) 
      { final byte spieler = i;         
      for (byte w=1, w9 = max; w<= w9; w++)
      {
        ggfs_volleZellenZuruecksetzen(spieler, w);
      }
    
      int summeZellen_Treffer = 0;  
      int summeZellen_KEINtreffer = 0;    
      for (int j=1, j9 = saFahrzeugeFuerSpieler[spieler].laenge(); j<= j9; j++)
      { J_Fahrzeug fz = fz (spieler, j);
        // Only vehicles shot in some cluster count.
        if (fz.nrClusterInDemFzBeschossenWird > 0
            && fz.benoetigteWuerfelzahl > 0)
        { 
          final byte benoetigt = fz.benoetigteWuerfelzahl;
          // The faces 1..6 split into hits (benoetigt..6) and misses (1..benoetigt-1). Needing 3
          // gives 4 and 2; needing 7 gives 0 and 6.
          final byte anzahl_TrefferMoeglich_max = (byte) (1 + max - benoetigt);
          summeZellen_Treffer += anzahl_TrefferMoeglich_max;
          
          final byte anzahl_KEINtrefferMoeglich_max = (byte) (-1 + benoetigt);
          summeZellen_KEINtreffer += anzahl_KEINtrefferMoeglich_max;
        } 
        
      } 
        for (byte iModus=1; iModus<= 2; iModus++)
      { int [] [] ar_anzahl_Zellen;
        int summeZellen;
        int[] [] ar_anzahl_max;
        if (iModus == 1)
        { ar_anzahl_Zellen = anzahl_Zellen_JA;
          summeZellen = summeZellen_Treffer;
          ar_anzahl_max = anzahl_JA_max;
        }
        else 
        { ar_anzahl_Zellen = anzahl_Zellen_NEIN;
          summeZellen = summeZellen_KEINtreffer;
          ar_anzahl_max = anzahl_NEIN_max;
        } 
        // Added onto the count already stored for this player.
        ar_anzahl_Zellen    [spieler] [1] += summeZellen;
        // Rounds up: 14 cells give 14/6=2 remainder 2, so 3.
        int ntmp = (ar_anzahl_Zellen [spieler] [1]) / max;   // aufgerundet
        if ((ar_anzahl_Zellen [spieler] [1]) % max > 0)
          ntmp++; 
        ar_anzahl_max [spieler] [1] = ntmp;
      } 
    } 
    
    // Only reached when clusters exist; otherwise nrCluster stays 0 and no cluster is activated.
    nrCluster = 1;  
    aktiviereCluster();  
  }  // if (anzahlCluster > 0)
  
ggfs_initSonderThema_fuerZWEIspieler ((byte) 36);

if (false == sonderThemaWurdeBehandelt((byte) 6))
  { 
    ggfs_initSonderThema((byte) 6); 
    // The stored round lets aktiviereCluster hold back Sonderthema 8 during this round's first
    // cluster.
    runde_Wuerfeln_Eigen_0 = runde;
  }
  else if (spielerAktiv != 2)
  { ggfs_initSonderThema((byte) 9);
    if (eigenesCampIstVomGegnerBesetzt((byte) 2))
      ggfs_initSonderThema ((byte) 13);
  } 
  else
    sonderThemaWurdeBehandelt((byte) 9);
 
  }
  
  static void m_bereiteWuerfelnVor() throws Ausnahme
  { 
    berechneAlleWuerfelnWerte();
  }
}  // Demo_J
