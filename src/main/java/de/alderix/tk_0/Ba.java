/*
 * Keeps any number of binary search trees, numbered by baumNr, in static Sa containers shared by
 * all trees and indexed by node number: each node has a value (number or address), a left and
 * right child number, record numbers, and a list of extra-info kinds with a parallel list of
 * values. fuegeEin descends from the root through findePassendenOderErsten, or appends directly to
 * the right of the last inserted node; finde returns only an exact match. sammleDieGueltigenKnoten
 * walks the tree in order, starting at the first node at or after a search value, and uses a stack
 * of left-turn fathers for this walk (holeNaechsten). It fills saSammlungKnoten, which optimiere
 * uses to rebuild a balanced tree and leereBaum uses to free node numbers. All state is static, so
 * each search overwrites knotenNrAktiv and the collection, and init_0 replaces every container.
 */
package de.alderix.tk_0;

/*
Binaerbaeume mit Wert oder Adresse und beliebig vielen Zusatzinfos je Knoten,
beliebig viele Baumnrn
*/

final public class Ba {

/**
 * Used three ways: as the child side in kindNr and haengeKnotenAn, as the return code of
 * findePassendenOderErsten, and as the side values in optimiere, where 0 means no side yet.
 */
static final byte Links	    = 1;
static final byte Rechts	= 2;

/**
 * Values for modus_knotenNrSammelnErst: WennDieseVorbei uses only the nodes after the given node,
 * and AbDieser uses the given node and the nodes after it.
 */
static final byte WennDieseVorbei = 1;
static final byte AbDieser = 2;

/**
 * Selectors for saOptim. optimiere keeps these five values for each tree level of its iterative
 * rebuild.
 */
static final byte PosMin            =   1;
static final byte PosMax            =   2;
static final byte SeiteVonOben    =   3;

static final byte PosMitte      =  4;
static final byte SeiteNachUnten  =  5;

/**
 * Values for modusSammleSPEZIAL, where 0 means no filter. Each value tests the character just
 * after the searched prefix.
 */
static final byte Keine_Buchstaben = 1;
static final byte Nur_Buchstaben = 2;
static final byte Nur_Kleinbuchstaben = 3;
static final byte  Nur_Grossbuchstaben = 4;
static final byte Nur_Ziffern = 5;

static final int FuegeEin = 1;
static final int Finde = 2;
static final int Loesche = 3;

//Arten der Zusatzinfos
static final byte OriginalKnotenNr = 1;
static final byte AnzahlVorgaenge = 2;
static final byte SaldoInCent = 3;
static final byte SatzNrStammdaten = 4;

static final byte KnotenNrLieferant = 5;
static final byte KnotenNrArtikel = 6;
static final byte BaumNrFuerKnotenNrArtikel = 7; 

static final byte KategorieStammdaten = 8;
static final byte BetragAmEnde = 9;
static final byte Menge = 10;
static final byte StellenNachKomma_Menge = 11;

static final byte Adresse_Sa_AdminListe_Ortsteile_bzw_Strassen = 12;
static final byte Adresse_Sa_NrnTeilbereicheJeAdminKnoten = 13;
static final byte Adresse_Sa_PLZs = 14;
static final byte Adresse_Sa_VorwahlenFest = 15;
static final byte IstStammknoten = 16;
static final byte Adresse_Sa_Supers = 17;

static Programm p;

/**
 * Highest node number handed out so far. New numbers start at 1, so a node number of 0 always
 * means no node.
 */
static int anzahlKnoten;
/**
 * While true, findePassendenOderErsten pushes every node at which the search turned left, so the
 * in-order walk can resume from there.
 */
static boolean findeBeginnendMitSONDER;
/**
 * Set by callers, and can be cleared inside sammleDieGueltigenKnoten once the first equal node is
 * exactly as long as the prefix.
 */
static boolean sammleBisEinschliesslichErstemKnotenDerInDerNAECHSTENstelleAbweichtSPEZIAL;
/**
 * Result channel of findePassendenOderErsten: the last node visited, or 0 when the tree has no
 * root.
 */
static int knotenNrAktiv;        //Knoten-Nr.s

static int anzahlKnotenVORoptimierung; 
   /**
    * Current level in optimiere. Level 1 is the root, and 0 ends the rebuild.
    */
   static int ebeneOptim;
static byte modusSammleSPEZIAL;
/**
 * While true, wertImKnoten returns the stored value without expanding the article value. Callers
 * set it only around one comparison and reset it to false afterwards.
 */
static boolean wertImKnotenNICHTexpandierenSONDER; 
/**
 * Next tree number that baumNrArtikel hands out to an article node that has none yet.
 */
static int naechsteFreieBaumNr;

/**
 * Stack of the fathers whose left subtree is being walked. Each one is an in-order successor that
 * is still waiting to be visited.
 */
static Sa saVaterNrnBeiDenenEsLINKSweiterging = new Sa();
//nach baumNr indiziert
static Sa saWurzelNrn = new Sa();  
/**
 * Node that fuegeEin appended last, for each tree. It is used for the fast append on the right.
 */
static Sa saNrnLetzteKnoten = new Sa();  
/**
 * 1 when the tree compares through p.vergleiche_fuerSammlungKnotenNrn, 0 otherwise. The value is
 * fixed by the first insert into an empty tree.
 */
static Sa saIstFuerSammlungKnotenNrn = new Sa();  
static Sa saSammlungKnoten = new Sa();

//Knotenwerte: Zahl oder Adresse
static Sa saZahlOderAdresse = new Sa();
/**
 * For each node, the list of record numbers. knotenHatSaetze uses it to decide whether a node
 * counts when nodes are collected.
 */
static Sa sasaSatzNrnFuerKnoten  = new Sa();

//KnotenNrn der Kinder
static Sa saKindLinksNr = new Sa();  
static Sa saKindRechtsNr = new Sa();  

//Knoten-Zusatzinfos
static Sa sasaZusatzinfo_Arten = new Sa();  
/**
 * The list for a node in sasaZusatzinfo_Werte has the same positions as the node's list in
 * sasaZusatzinfo_Arten. The position of a kind in the Arten list is where its value sits in the
 * Werte list.
 */
static Sa sasaZusatzinfo_Werte = new Sa();  

/**
 * Numbers of freed nodes, reused last-in first-out by legeNeuenKnotenAnOderHoleFreieNr.
 */
static Sa saFreieKnotenNrn = new Sa();
/**
 * For each node, the node numbers that are collected in its place when p.auswahlIstAktiv is true.
 */
static Sa sasaReferenzKnotenNrnJeZiffernzeichenKnoten = new Sa();

//Optimierung, nach Ebene indiziert
static Sa saPosMin = new Sa();
static Sa saPosMax = new Sa();
static Sa saSeiteVonOben = new Sa();

/**
 * In saPosMitte, 0 means that the middle node of the level is not placed yet. saSeiteNachUnten
 * counts 0, Links, Rechts as the level's subtrees are entered.
 */
static Sa saPosMitte = new Sa();
static Sa saSeiteNachUnten = new Sa(); 



private static final String className = "Ba";



static int anzahlSammlungKnoten(){return 	       saSammlungKnoten.laenge();}
static int istFuerSammlungKnotenNrn(int baumNr) 
                                     throws Ausnahme           
               {return saIstFuerSammlungKnotenNrn.wertAn(baumNr);}
static int wurzelNr(int baumNr) 
                     throws Ausnahme 
                 {return      saWurzelNrn.wertAn(baumNr);}
static void fuegeZuVaterNrnDieGroesserSindHinzu(int knotenNr) 
            throws Ausnahme
{saVaterNrnBeiDenenEsLINKSweiterging.fuegeHinzu(knotenNr);}

static void setzeWertImKnoten(int knotenNr, int wert) 
                 throws Ausnahme
{
  // A value of 0 makes the node count as absent: the search, the walk and baumIstLeer all stop at
  // children whose value is 0.
  saZahlOderAdresse.setzeAnStelle(knotenNr,wert, true);
}

/**
 * Returns the stored value, except for a node with a KnotenNrArtikel extra info. For such a node
 * it builds, in p.zf_Ausgaben, the article node's value followed by each character of this node's
 * own value, and returns p.zf_Ausgaben.
 */
static int wertImKnoten(int knotenNr) 
  throws Ausnahme
{
	int zahlOderAdresse = saZahlOderAdresse.wertAn(knotenNr);
  int zf_Ausgaben;
  if (wertImKnotenNICHTexpandierenSONDER == false)
  {
   int knotenNrArtikel = knotenNrArtikel(knotenNr);
   if (knotenNrArtikel > 0)
   { //Wertanzeige expandieren: Wert des Artikels, dann Zusatz aus diesem Knoten
  	zf_Ausgaben = p.zf_Ausgaben;
    int quelle = wertImKnoten
  	                     (knotenNrArtikel);

    p.setzeZeifoAusAdresse(zf_Ausgaben,quelle);

    final int adrZusatz = zahlOderAdresse;
  	int anzahlZeichen = p.laengeZeifo(adrZusatz);
  	for(int i=1;i<=anzahlZeichen;i++){
  		byte zeichen = p.z(adrZusatz,i);
  		p.fuegeZuZeifoHinzu(zf_Ausgaben, zeichen,0);
  	}
  	return zf_Ausgaben;
   }
  }
  	 //Wertanzeige ohne Expandieren
    zf_Ausgaben = zahlOderAdresse;	
  return zf_Ausgaben;
}

/**
 * Any side other than Links reads the right child.
 */
static int kindNr(int knotenNr, byte linksOderRechts) throws Ausnahme
{return 
	(linksOderRechts==Links?saKindLinksNr:saKindRechtsNr).wertAn(knotenNr);}

static int findePassendenOderErsten(int baumNr, int adresse)
                                     throws Ausnahme 
{ //Ausgänge:
  //Rückgabe 0, falls passender gefunden oder Baum leer
  //         1, falls Wert im Knoten knotenNrAktiv größer
  //         2, falls Wert im Knoten knotenNrAktiv kleiner
  //knotenNrAktiv
	
	p.init_VergleichsvariabelFuerDatum();
	
	boolean istFuerSammlungKnotenNrn;
	
	if (istFuerSammlungKnotenNrn(baumNr)>0){
		istFuerSammlungKnotenNrn=true;
	}
	else {
		istFuerSammlungKnotenNrn=false;		
	}

	
	byte kindLinksOderRechts=0;
	// When the tree has no root, the loop is skipped and 0 is returned with knotenNrAktiv 0, the
	// same code as a match. finde tells the two apart through knotenNrAktiv.
	knotenNrAktiv = wurzelNr(baumNr);
	if (findeBeginnendMitSONDER){
		// A new ordered search starts with an empty father stack.
		saVaterNrnBeiDenenEsLINKSweiterging.leere();
	}
		
	while(knotenNrAktiv != 0){
		int vergleich;
	  // Article trees compare against the raw stored values, not the expanded ones.
	  wertImKnotenNICHTexpandierenSONDER =
	  	p.istBaumNrFuerArtikelSONDER;

	  if (!istFuerSammlungKnotenNrn){	
 	    vergleich = p.vergleiche(
			  adresse, wertImKnoten(knotenNrAktiv),
			  0); //keine Begrenzung!
	}
	else
	{vergleich = p.vergleiche_fuerSammlungKnotenNrn(
			  adresse, wertImKnoten(knotenNrAktiv));
	}
		
	  wertImKnotenNICHTexpandierenSONDER =	false;
	
		if (vergleich == 0){
			break;			
		}	

	else
	{if (vergleich < 0){
		kindLinksOderRechts = Links;
	}
	else{

    	kindLinksOderRechts = Rechts;

    }
		// Values below the node go left and values above it go right. The side is kept so that, if
		// the descent stops here, the caller knows where to hang a new node.
		final int kindNr = kindNr(knotenNrAktiv,
	                              kindLinksOderRechts);	
	//neuer knotenNrAktiv bei ja
	if (   kindNr > 0
		       &&
	    wertImKnoten(kindNr) != 0
	  )
	  {
		// A node is pushed only when the search really moves to its left child. When the search
		// stops because the left child is missing, the node itself is the next larger node and
		// stays in knotenNrAktiv.
		if (     
				findeBeginnendMitSONDER
				&&
				kindLinksOderRechts==Links
		)
		{fuegeZuVaterNrnDieGroesserSindHinzu(knotenNrAktiv);}
		knotenNrAktiv=kindNr;
		// Reset so that a match found at the next node returns 0 rather than the previous side.
		kindLinksOderRechts = 0;
	  } //if
	  else
	  {break;}
	} //if (vergleich == 0){


	} //while (knotenNrAktiv != 0) { 
	return kindLinksOderRechts;
} //findePassendenOderErsten

/**
 * Pops the top of the father stack, or returns 0 when the stack is empty, which ends the in-order
 * walk in sammleDieGueltigenKnoten.
 */
static int holeLetztenAusVaterNrnUndVerkuerzeLaengeUmEins()
                                     throws Ausnahme
{int iRueckgabe = 0;                                 	
  final int laenge =
  saVaterNrnBeiDenenEsLINKSweiterging.laenge();
  if (laenge > 0){
  	iRueckgabe = 
          saVaterNrnBeiDenenEsLINKSweiterging
          .wertAn(laenge);
  	saVaterNrnBeiDenenEsLINKSweiterging
  	.verkuerzeLaengeUmEins(0);
  }
  return iRueckgabe;
}

/**
 * Follows the left children down to the smallest node of the subtree, pushing each node it leaves
 * on the way, because those nodes come next in order.
 */
static int geheSoweitWieMoeglichNachLinks(int knotenNr)
                 throws Ausnahme
 {final Sa saKindLinksNr = Ba.saKindLinksNr;

	while(true){
		int kindLinksNr = saKindLinksNr.wertAn(knotenNr); 

		if (
			  kindLinksNr == 0
			  	||
			  wertImKnoten(kindLinksNr) == 0
		   )
		{return knotenNr;}
		else
		{
			fuegeZuVaterNrnDieGroesserSindHinzu(knotenNr);		
		  knotenNr = kindLinksNr;
		}
	}
	
} //geheSoweitWieMoeglichNachLinks

/**
 * In-order successor: the smallest node of the right subtree if a right child with a value exists,
 * otherwise the nearest pushed father. Example: after a node with no right child whose father was
 * pushed, the father is returned and popped.
 */
static int holeNaechsten(final int knotenNr)
            throws Ausnahme
{
	final Sa saKindRechtsNr = Ba.saKindRechtsNr;
	
	int kindRechtsNr = saKindRechtsNr.wertAn(knotenNr); 

	if (kindRechtsNr == 0 || 
			wertImKnoten(kindRechtsNr) == 0
	   )
   {return holeLetztenAusVaterNrnUndVerkuerzeLaengeUmEins();}
	else
	{return geheSoweitWieMoeglichNachLinks(kindRechtsNr);}
}

/**
 * Returns the first node whose value is at least adresseFuerFinde. On a match, or when the descent
 * stopped wanting to go left, that node is knotenNrAktiv; when it stopped wanting to go right, the
 * node is the nearest pushed father.
 */
static int findePassendenOderErsten_Erweitert(int baumNr, int adresseFuerFinde)
                     throws Ausnahme
{
  findeBeginnendMitSONDER = true;
  int kindLinksOderRechts =
   findePassendenOderErsten(baumNr, adresseFuerFinde);

  int knotenNr;
  if (    kindLinksOderRechts == 0
  	    || kindLinksOderRechts == Links
  	 )
  {knotenNr = knotenNrAktiv;}
  else
  {knotenNr = holeLetztenAusVaterNrnUndVerkuerzeLaengeUmEins(); }
   
  // Cleared so that later searches through fuegeEin or finde do not touch the father stack.
  findeBeginnendMitSONDER = false;

 return knotenNr;
}





/**
 * A node counts as having records when its list in sasaSatzNrnFuerKnoten has length above 0.
 */
static boolean knotenHatSaetze(final int knotenNrOriginal) 
                 throws Ausnahme
{
	final int adresseSaSatzNrn = sasaSatzNrnFuerKnoten
	.wertAn(knotenNrOriginal);
	final int anzahlSaetze = Sa.laenge(adresseSaSatzNrn);
	return anzahlSaetze > 0;
}


 /**
  * Walks the tree in order from the first node at or after adresseFuerFinde. It stops when the
  * prefix compare fails, when the walk ends, or when a filter or special mode ends it. The nodes
  * that pass are written into saSammlungKnoten, which is emptied first.
  */
 static void sammleDieGueltigenKnoten(int baumNr, int adresseFuerFinde, 
                                      int knotenNrSammelnErst, 
                                      int modus_knotenNrSammelnErst)               
                                     throws Ausnahme
{
	int adresseErsterGleicher = 0;
	int anzahlGleicheStellenGesamt = 0;

	int laengeFuerFinde
= p.laengeZeifo(adresseFuerFinde);

  boolean knotenNrSammelnErst_istVorbei = false;
  boolean knotenNrSammelnErst_abDieser = false;
  

  // For every tree except 1 and 2 (unless p.kein_Ersetzen_knotenNrSammelnErst_SPEZIAL is set), the
  // start node is replaced by this tree's node with the same value, through finde. If no node
  // matches, it becomes 0 and no node is skipped.
  if (knotenNrSammelnErst > 0){
  	if (
		 baumNr == 1 ||
		 baumNr == 2
		 ||
		 p.kein_Ersetzen_knotenNrSammelnErst_SPEZIAL
		)
	{//bleibt!
	}
	else
	{//Ersetzen durch den im Baum gefundenen Knoten mit gleichem Wert
		int adr = wertImKnoten(knotenNrSammelnErst);
		 knotenNrSammelnErst = finde (baumNr,adr);
	}

  }

  // The walk uses the father stack that findePassendenOderErsten_Erweitert fills, so the two calls
  // must stay in this order.
  saSammlungKnoten.leere();
  //findet passenden
  int knotenNr =
  findePassendenOderErsten_Erweitert(
  		baumNr, adresseFuerFinde);

	// The compare length is the prefix length. When it is 0, the prefix check is skipped and the
	// walk runs to the last node.
	int vergleicheNurBisStelle = p.laengeZeifo(adresseFuerFinde);

  boolean nurNochEINMALhinzufuegenSPEZIAL = false;
  
  //bis es gar nichts mehr gibt
  while (knotenNr != 0
  	  ){
    //ab diesem Knoten verwenden
     if (
     		  knotenNr == knotenNrSammelnErst
     		 &&
     		 modus_knotenNrSammelnErst == AbDieser
     	)
     {knotenNrSammelnErst_abDieser = true;}	

  	boolean bedingung_verwenden;
  	// Nodes are skipped until the start node is reached (AbDieser) or passed (WennDieseVorbei).
  	// When knotenNrSammelnErst is 0, every node is used from the start.
  	if (
  		 knotenNrSammelnErst != 0 &&
  		 knotenNrSammelnErst_istVorbei == false
  		&&
  		knotenNrSammelnErst_abDieser == false
  		)
  	{bedingung_verwenden = false;}
  	else
  	{bedingung_verwenden = true;}

if (vergleicheNurBisStelle > 0){
  			int  wertImKnoten = wertImKnoten(knotenNr);
	final int vergleichStelle = p.vergleiche(
  				adresseFuerFinde,wertImKnoten,
  				vergleicheNurBisStelle //Stelle bis wohin verglichen werden soll
  				);

    //Sondermodus
    if (
		    sammleBisEinschliesslichErstemKnotenDerInDerNAECHSTENstelleAbweichtSPEZIAL
		    &&
        adresseErsterGleicher > 0      		
		    &&
		     vergleichStelle == - vergleicheNurBisStelle
		  )
    {nurNochEINMALhinzufuegenSPEZIAL=true;}

		// Any prefix mismatch ends the walk. The exception is the one node that
		// nurNochEINMALhinzufuegenSPEZIAL lets through; the loop breaks after that node is
		// processed.
		if (     vergleichStelle != 0
			 &&
			  nurNochEINMALhinzufuegenSPEZIAL == false
		   )
		{//fertig, wenn nicht mehr gleich
		   break;
		 }
		
		if (bedingung_verwenden == true)
		{
		  if (adresseErsterGleicher == 0)
		  {//erster gleicher
		    adresseErsterGleicher = wertImKnoten;
		    // In the special mode, from the first equal node on, the compare covers one more
		    // character and compares against that node's value. The collection thus runs as long
		    // as nodes match the first one in the next character, plus the first node that
		    // differs.
		    if (sammleBisEinschliesslichErstemKnotenDerInDerNAECHSTENstelleAbweichtSPEZIAL)
		    {
		      if (p.laengeZeifo(adresseErsterGleicher) == vergleicheNurBisStelle)
		      {sammleBisEinschliesslichErstemKnotenDerInDerNAECHSTENstelleAbweichtSPEZIAL = false;}
		      else if (!p.auswahlIstAktiv)
		      {//ab jetzt bis eine Stelle weiter mit dem ersten gleichen vergleichen
		        vergleicheNurBisStelle++;
		        adresseFuerFinde = adresseErsterGleicher;
		      }
		    }
		    anzahlGleicheStellenGesamt = p.laengeZeifo(adresseErsterGleicher);
		  }
		  else
		  {
			int vergleichKomplett = p.vergleiche(adresseErsterGleicher, wertImKnoten, 0);
			final int anzahlGleicheStellen =
			M.abs(vergleichKomplett) - 1;

			anzahlGleicheStellenGesamt = M.minSpezial(
			   anzahlGleicheStellen	
			  , anzahlGleicheStellenGesamt
			);
		  }
		} //if (bedingung_verwenden == true)
		  
} //if (vergleicheNurBisStelle > 0)
		
     boolean hinzufuegen;
     
     // Tree 6 adds every node in the prefix range without the record, default and start-node
     // checks.
     if (
     		 baumNr == 6
        )
     {hinzufuegen = true;}
     else
     {hinzufuegen = false;}
    
    if (
    	hinzufuegen == false
        )
    {
    if (bedingung_verwenden)
    {
     boolean knotenWirdVerwendet;
      
     // Outside admin mode, a node is used only if it, or the node that
     // p.ggfsErsetzeDurchKnotenNrOriginal gives for it, has records. The node's value must also
     // not be refused by p.keinErmittleVorgabeFuer.
     if (p.adminIstAktiv()){
	     knotenWirdVerwendet = true;         	
	    	      }
     else
     {
   	 //Wenn tatsaechlich Saetze dazu existieren   
   	 final int knotenNrGgfsOriginal = p.ggfsErsetzeDurchKnotenNrOriginal(knotenNr); 
   	 knotenWirdVerwendet = knotenHatSaetze(knotenNrGgfsOriginal); 
     }
     if (knotenWirdVerwendet){
			 	final int adresse = wertImKnoten(knotenNr);
			 	if (    p.keinErmittleVorgabeFuer(adresse)
			 		  ==false
			 	   )
			  
			  {
			  	hinzufuegen = true;
			  } 
			 }
    }  
	    else
	    {
	      //vorbei, wenn dieser Knoten erreicht
	     if (
	     		  knotenNr == knotenNrSammelnErst
	     		 &&
	     		 modus_knotenNrSammelnErst == WennDieseVorbei
	     	)
	     {
	     	// The start node itself is not collected in WennDieseVorbei mode; only the nodes after
	     	// it are.
	     	knotenNrSammelnErst_istVorbei =true;
	     }
   } // if (bedingung_verwenden){
    } //hinzufuegen == false
    
    if (hinzufuegen)
    {
      // In selection mode, the referenced node numbers are collected instead of the node, and the
      // modusSammleSPEZIAL filter does not apply.
      if (p.auswahlIstAktiv)
      {
          //statt des Knotens dessen Referenz-Knoten
         	final Sa 	liste = 
         	           Sa
         	           .holeInSasaAnStelle(sasaReferenzKnotenNrnJeZiffernzeichenKnoten,
         	   knotenNr);
            final int anzahlReferenzen = liste.laenge();

          for(
          	int i = 1;
          	i <= anzahlReferenzen;
          	i++
          )
          {
          	int knotenNrReferenz = liste.wertAn(i);
          	saSammlungKnoten.fuegeHinzu(knotenNrReferenz);
          }
          Sa.ggfsSetzeDannGibFrei(liste);
      } //if (p.auswahlIstAktiv)
    	
    else
    {if (hinzufuegen)
      {
// zNaechstes is read at position laengeFuerFinde + 1, using the original prefix length even if the
// special mode has extended the compare.
if (     modusSammleSPEZIAL > 0 
  	)
  	{
  	 //naechstes Zeichen nach dem gesuchten Anfang
     byte zNaechstes = p.z( wertImKnoten(knotenNr),  laengeFuerFinde + 1);
     boolean beenden = false;
     // Keine_Buchstaben ends the whole walk at the first node where Z.istBuchstabe holds.
     // Nur_Kleinbuchstaben ends it when Z.istGross holds, and skips nodes where Z.istKlein fails.
     // The other modes only skip the node.
     switch(modusSammleSPEZIAL){ 
     case Keine_Buchstaben:
		    if (Z.istBuchstabe(zNaechstes)){
  	      beenden = true;
  	    }  	 
		    break;
     case Nur_Buchstaben:
		    if (Z.istBuchstabe(zNaechstes) == false)
		    	 {hinzufuegen = false;}
		    break;
  	 case Nur_Grossbuchstaben: 
		    if (Z.istGross(zNaechstes) == false)
		    	 {hinzufuegen = false;}
		    break;

     case Nur_Kleinbuchstaben: 		    	 
       if (Z.istGross(zNaechstes)){
         beenden = true;
       }
       else
       {
       	if (Z.istKlein(zNaechstes) == false)
       	 {hinzufuegen = false;}
       }
       break;

		case Nur_Ziffern: 
  	 	        if (Z.istZiffer(zNaechstes) == false)
  	  	        	 {hinzufuegen = false;}
		
		    break;
     } //switch

		
		    // This break is outside the switch, so it leaves the while loop and ends the
		    // collection.
		    if (beenden){break;}
    } //if (modusSammleSPEZIAL > 0)
      if (hinzufuegen){
      saSammlungKnoten.fuegeHinzu(knotenNr);}
      } //
    }//
   }//

  //Ggf Abbruch nach erstem passenden wahr
  if (nurNochEINMALhinzufuegenSPEZIAL == true){break;}

  // The successor is taken only after the current node is done, because holeNaechsten pops the
  // father stack.
  knotenNr = holeNaechsten(knotenNr);

  Sch.ggfsUnterbrechung();

 } //while (knotenNr != 0)
	p.anzahlZUSAETZLICHEgleicheStellen = 0;

} //sammleDieGueltigenKnoten

static void setzeWurzelNr(int baumNr, int knotenNr) 
                  throws Ausnahme 
  {saWurzelNrn.setzeAnStelle(baumNr,  knotenNr, true);}

/**
 * Clears both child links, so a node hung in a new place does not keep the subtrees of its old
 * place.
 */
static void setzeKindNrnNull (int knotenNr) 
                   throws Ausnahme
{saKindLinksNr.setzeAnStelle(knotenNr, 0, true);
 saKindRechtsNr.setzeAnStelle(knotenNr, 0, true);
}

/**
 * The new node's own children are cleared as well. optimiere relies on this when it rehangs every
 * collected node.
 */
static void haengeKnotenAn(
                  int vaterNr, int knotenNr, int seite) 
                   throws Ausnahme
{if (seite == Links)
  {
	 saKindLinksNr.setzeAnStelle(vaterNr, knotenNr, false);
  }
  else
  {
   saKindRechtsNr.setzeAnStelle(vaterNr, knotenNr, false);
  }
  setzeKindNrnNull(knotenNr);
} //haengeKnotenAn

/**
 * Maps a selector to the Sa container that holds that value for every level.
 */
private static Sa saOptim(byte art) throws Ausnahme{
	Sa saPosMin;
	switch (art){
	case PosMin:
		saPosMin = Ba.saPosMin;
		break;
	case PosMax:
		saPosMin = Ba.saPosMax;
		break;
	case SeiteVonOben:
		saPosMin = Ba.saSeiteVonOben;
		break;
	case PosMitte:
		saPosMin = Ba.saPosMitte;
		break;
	case SeiteNachUnten:
		saPosMin = Ba.saSeiteNachUnten;
		break;
	default:
		saPosMin = null;
		break;
 	}
	return saPosMin;
}

private static void setzeWertOptim(byte art, int wert)
                                   throws Ausnahme{
  saOptim(art).setzeAnStelle(ebeneOptim,	wert, false);
}

private static int wertOptim(byte art, int ebene) 
                               throws Ausnahme{
	return saOptim(art).wertAn(ebene);
}

private static int wertOptim(byte art) throws Ausnahme{
	return wertOptim(art, Ba.ebeneOptim);
}

/**
 * Starts a level for the range posMin..posMax, hung on the father's side seiteVonOben. The level
 * has no middle yet and no subtree entered.
 */
private static void initialisiereEbeneOptim(int posMin, int posMax, int seiteVonOben) 
                 throws Ausnahme
{
	setzeWertOptim(Ba.PosMin,	 posMin);
	setzeWertOptim(Ba.PosMax,	 posMax);
	setzeWertOptim(Ba.SeiteVonOben,	 	seiteVonOben);
	setzeWertOptim(Ba.PosMitte,	 	0);
	setzeWertOptim(Ba.SeiteNachUnten,	 0);	
}

/**
 * Rebuilds the tree into a balanced shape from the in-order collection. It works without
 * recursion: each level keeps its range, its side, its placed middle and the last subtree it
 * entered. Only the links change; the node numbers and values stay the same.
 */
static void optimiere(final int baumNr) 
                      throws Ausnahme{
  // Uses the full in-order collection of the tree, so its filters decide which nodes are rehung.
  sammleDieGueltigenKnoten(baumNr,0,0,0);
  if (anzahlSammlungKnoten() == 0)
  { //Baum ist leer, keine Aktion noetig.
  	return;
  }
  ebeneOptim = 1;
  initialisiereEbeneOptim(1,	 anzahlSammlungKnoten(), 0);  
  int seiteBaum = 0;  
   
  while(true)
  {
  	final int posMin = wertOptim(Ba.PosMin);	

  	final int posMax = wertOptim(Ba.PosMax);	
  	final int seiteVonOben = wertOptim(Ba.SeiteVonOben);

  	int posMitte = wertOptim(Ba.PosMitte);
  	int seiteNachUnten = wertOptim(Ba.SeiteNachUnten);   
  	if (posMitte == 0){
  		// seiteBaum is the side of the root that is being built; in the left half the middle is
  		// rounded up. Example: range 1..4 gives 1+3/2=2 at the root or in the right half, and
  		// 1+(3+1)/2=3 in the left half.
  		posMitte = posMin + ((posMax-posMin)      
         +(seiteBaum == Links?1:0))/2	; 
  	    setzeWertOptim(Ba.PosMitte, posMitte);	
  				
  	    final int knotenNrMitte = saSammlungKnoten.wertAn(posMitte);	
  	    // The father is the middle of the level above. At level 1 it reads as 0, and the middle
  	    // becomes the new root.
  	    final int posVaterNr = wertOptim(Ba.PosMitte, ebeneOptim - 1);	
  	    final int vaterNr = saSammlungKnoten.wertAn(posVaterNr);	

  	    if (vaterNr == 0)
  	    {
  	    	setzeWurzelNr(baumNr, knotenNrMitte);
  	    	setzeKindNrnNull(knotenNrMitte);
  	    } 
  	    else
  	    {
  	    	haengeKnotenAn(vaterNr, knotenNrMitte, seiteVonOben);
  	    }
  	}
  	
  	// The side goes 0 to Links to Rechts. After Rechts the level is finished, and the loop returns
  	// to the father's level, which already has its middle.
  	if (seiteNachUnten < Rechts){
  		seiteNachUnten++;
  	}
  	else{
  		//zurückspringen in übergeordnete Ebene
  		ebeneOptim--;
  		if (ebeneOptim == 0) {
  			break;
  		}
  		continue;
  	} 
  	
  	setzeWertOptim(Ba.SeiteNachUnten, seiteNachUnten);
  	
    while (true){

    	// The left subtree covers posMin..posMitte-1 and the right subtree covers
    	// posMitte+1..posMax. Example: range 1..5 with middle 3 gives 1..2 and 4..5.
    	final int posMinNaechster =
    	seiteNachUnten == Links?
    		posMin
    		:posMitte + 1;
    	
    	final int posMaxNaechster =
    		seiteNachUnten == Links?
    		posMitte - 1	
    		:posMax;	
	    				
    	// A negative difference means the range is empty, so that side gets no child and the next
    	// side is tried.
    	int vortzeichen = posMaxNaechster - posMinNaechster;  
    	if (vortzeichen >= 0)
    	{	

  			//unter der aktuellen Ebene
   			ebeneOptim++;

  			// The side taken from the root fixes the rounding for the whole half below it.
  			if (ebeneOptim == 2){seiteBaum = seiteNachUnten;}
  			initialisiereEbeneOptim(posMinNaechster, posMaxNaechster, seiteNachUnten);	

  			break;
  	  }
  			
   // Both sides are empty or done, so the loop climbs one level. At level 0 the rebuild ends.
   if (seiteNachUnten >= Rechts){
			//ebene von der bisherigen hoch
			ebeneOptim--;
			if (ebeneOptim == 0) {
				return;
			}
			break;
		}
   seiteNachUnten++;

   setzeWertOptim(Ba.SeiteNachUnten, seiteNachUnten);   
 } //while (true)
}//while (true)
} //optimiere(int baumNr) 

  


static int nrLetzterKnoten(int baumNr) 
                           throws Ausnahme
{return 
	saNrnLetzteKnoten.wertAn(baumNr);
}


static void setzeNrLetzterKnoten(int baumNr, int knotenNr)
                                  throws Ausnahme{
	saNrnLetzteKnoten.setzeAnStelle(baumNr, knotenNr, true);
}

static void setzeIstFuerSammlungKnotenNrn(int baumNr, int istFuer)
                            throws Ausnahme
{saIstFuerSammlungKnotenNrn.setzeAnStelle(baumNr, istFuer, true);
}

/**
 * Returns the node that now holds adresse. With vaterNr 0, the value goes into the root, which is
 * created first if the tree has none.
 */
static int fuegeNeuenKnotenHinzu
( int  baumNr, int vaterNr, int kindLinksOderRechts,
  int adresse) 
                       throws Ausnahme  
{ //Erstknoten, falls noch nicht vorhanden      	
	int knotenNr = wurzelNr(baumNr);	
  if (knotenNr == 0)
  {
	knotenNr = legeNeuenKnotenAnOderHoleFreieNr();
	setzeWurzelNr(baumNr, knotenNr);

  }
  //Wert direkt in Wurzel setzen
  if (vaterNr == 0) 
  {
	setzeWertImKnoten(knotenNr, adresse);
	setzeNrLetzterKnoten(baumNr, knotenNr);;
  }
  else
  {
 	if (kindLinksOderRechts == Links)
	  {int kindLinksNr = saKindLinksNr.wertAn(vaterNr);
	  // A child slot that already holds a node number is reused and overwritten.
	  // findePassendenOderErsten stops at such a slot only when that child's value is 0.
	  if (kindLinksNr == 0)
	  {
		 knotenNr = legeNeuenKnotenAnOderHoleFreieNr();
	     saKindLinksNr.setzeAnStelle(vaterNr, knotenNr, true);
	  }
	  else
	    {
		  knotenNr = kindLinksNr;	  
	    }
	  }
	  else
	  {
		  int kindRechtsNr = saKindRechtsNr.wertAn(vaterNr);
		  if (kindRechtsNr == 0)
		  {
			 knotenNr = legeNeuenKnotenAnOderHoleFreieNr();
			 saKindRechtsNr.setzeAnStelle(vaterNr, knotenNr, true);
		  }
		  else
		  {knotenNr = kindRechtsNr;  } 
	  }
	setzeWertImKnoten(knotenNr, adresse);
  }

return knotenNr;

} //fuegeNeuenKnotenHinzu

/**
 * Inserts adresse unless an equal value exists. Either way it returns the node that holds the
 * value.
 */
static int fuegeEin(int baumNr, int adresse, boolean istFuerSammlungKnotenNrn) 
                   throws Ausnahme  
{if (wurzelNr(baumNr) == 0){
  		 setzeIstFuerSammlungKnotenNrn(baumNr, istFuerSammlungKnotenNrn?1:0);
  		 if (istFuerSammlungKnotenNrn){
	       	 p.adresseNeuFuerDatumVorher = 0;
	       	 p.tagNrNeuFuerDatum = 0;
       	 }
  	     
  	}
  	// A tree keeps the compare kind fixed at its first insert. Inserting with the other kind
  	// throws Ausnahme.
  	if (istFuerSammlungKnotenNrn(baumNr)
  		  !=
  		 (istFuerSammlungKnotenNrn?1:0)
  	   )
  	{throw new Ausnahme(className,"istFuerSammlungKnotenNrn passt nicht",(byte) 2);}

  	int knotenNr = 0;

    // Fast path: a value above the last appended node is hung directly as its right child. This
    // relies on nrLetzterKnoten holding the tree's largest value; it is updated only here and when
    // the root gets a value.
    final int nrLetzterKnoten = nrLetzterKnoten(baumNr); 
	if (nrLetzterKnoten > 0){
		
		wertImKnotenNICHTexpandierenSONDER = 
		p.istBaumNrFuerArtikelSONDER;
		final int vergleich;
		if (!istFuerSammlungKnotenNrn){
			vergleich = 
			p.vergleiche(
					adresse, wertImKnoten
					(nrLetzterKnoten), 0); //keine Begrenzung!
		}
		else
		{	
			vergleich = 
			p.vergleiche_fuerSammlungKnotenNrn(
					adresse, wertImKnoten
					(nrLetzterKnoten));
		}
		wertImKnotenNICHTexpandierenSONDER = false;
		
	    //beim letzten Knoten Rechts annähen
		if (vergleich > 0)
		{
	       knotenNr = fuegeNeuenKnotenHinzu
			    (baumNr, nrLetzterKnoten, Rechts, adresse);
		    setzeNrLetzterKnoten(baumNr, knotenNr);
		}
	}
	
	// On the normal path, an exact match returns the existing node. Otherwise the value is hung
	// under knotenNrAktiv on the side the search returned, or into the root when the tree has no
	// root.
	if (knotenNr == 0)
	{int kindLinksOderRechts =
  	  findePassendenOderErsten(baumNr, adresse);
  
      knotenNr = knotenNrAktiv;
  
	  //falls nicht vorhanden
  	  if (knotenNr == 0
  	   	  || kindLinksOderRechts != 0 )
	  {
  	      knotenNr = fuegeNeuenKnotenHinzu
		  	 (baumNr, knotenNrAktiv,
	   		  kindLinksOderRechts,adresse);
 	  }
	}
	return knotenNr;
}//fuegeEin(

/**
 * A value of 0 makes the node count as absent. Both extra-info lists are emptied as well.
 */
static void setzeKnotenwerteAufNull(int knotenNr)
		         throws Ausnahme
{setzeWertImKnoten(knotenNr, 0);

  Sa
   liste = Sa.holeInSasaAnStelle(sasaZusatzinfo_Arten,
	                                                knotenNr);
  liste.leere();
  Sa.ggfsSetzeDannGibFrei(liste);

  liste = Sa.holeInSasaAnStelle(sasaZusatzinfo_Werte, 
	                                             knotenNr);
  liste.leere();
  Sa.ggfsSetzeDannGibFrei(liste);
}


/**
 * A kind that was never set on the old node reads as 0, and that 0 is stored on the new node.
 */
static void uebertrage_Zusatzinfos
( byte           art,
  int  knotenNr_alt, int knotenNr_neu)  
           throws Ausnahme
{
  int wert_alt = zusatzInfo (knotenNr_alt, art); 

  setzeZusatzInfo(knotenNr_neu, art, wert_alt);
}


/**
 * Copies the eleven kinds from OriginalKnotenNr to StellenNachKomma_Menge, one call per kind.
 */
static void uebertrage_Zusatzinfos_von_alt_nach_neu(int knotenNr_alt, int knotenNr_neu)
                                     throws Ausnahme
{uebertrage_Zusatzinfos (OriginalKnotenNr, 
	       knotenNr_alt, 	knotenNr_neu);
 uebertrage_Zusatzinfos (AnzahlVorgaenge, 
  		   knotenNr_alt, 	knotenNr_neu);
 uebertrage_Zusatzinfos (SaldoInCent, 
  		   knotenNr_alt, 	knotenNr_neu);
 uebertrage_Zusatzinfos (SatzNrStammdaten, 
  		   knotenNr_alt, 	knotenNr_neu);
 uebertrage_Zusatzinfos (KnotenNrLieferant, 
  		   knotenNr_alt, 	knotenNr_neu);
 uebertrage_Zusatzinfos (KnotenNrArtikel, 
  		   knotenNr_alt, 	knotenNr_neu);
  uebertrage_Zusatzinfos (BaumNrFuerKnotenNrArtikel, 
  		   knotenNr_alt, 	knotenNr_neu);
 uebertrage_Zusatzinfos (KategorieStammdaten, 
  		   knotenNr_alt, 	knotenNr_neu);
  uebertrage_Zusatzinfos (BetragAmEnde, 
  		   knotenNr_alt, 	knotenNr_neu);
 uebertrage_Zusatzinfos (Menge, 
  		   knotenNr_alt, 	knotenNr_neu);
 uebertrage_Zusatzinfos (StellenNachKomma_Menge, 
  		   knotenNr_alt, 	knotenNr_neu);
 
}


/**
 * Freed numbers are reused first, and their value, extra infos, record list and children are
 * cleared at that point. Only when no freed number exists does anzahlKnoten grow by one.
 */
static int legeNeuenKnotenAnOderHoleFreieNr() 
                    throws Ausnahme {
	int knotenNr;
	int laenge;	
  laenge = saFreieKnotenNrn.laenge();
  if (laenge > 0)
  {
   knotenNr= saFreieKnotenNrn.wertAn(laenge);
   saFreieKnotenNrn.verkuerzeLaengeUmEins(0);
   setzeKnotenwerteAufNull(knotenNr);
  Sa liste = Sa.holeInSasaAnStelle(sasaSatzNrnFuerKnoten,knotenNr);
  liste.leere();
  Sa.ggfsSetzeDannGibFrei(liste);


  saKindLinksNr.setzeAnStelle(knotenNr,0, true);
  saKindRechtsNr.setzeAnStelle(knotenNr,0, true);
  } 
  else
  {
	anzahlKnoten++;
    knotenNr = anzahlKnoten;
  
    D.demoW_aktiv_AusserAmEnde();
  }

return knotenNr;  
} //legeNeuenKnotenAnOderHoleFreieNr

static void setzeBaumwerteAufNull(int baumNr)
  throws Ausnahme{

  setzeWurzelNr(baumNr,0);
  setzeNrLetzterKnoten(baumNr,0);
  
}

/**
 * Pushes every node number in the list onto saFreieKnotenNrn. The nodes are not cleared here, only
 * when they are reused.
 */
static void gibKnotenNrnInSammlungFrei
(Sa liste)
    throws Ausnahme
{
final int anzahlKnotenImSammlung = liste.laenge();

  for(int i=1; i<=anzahlKnotenImSammlung; i++){
   	final int knotenNr = liste.wertAn(i);
   	saFreieKnotenNrn.fuegeHinzu(knotenNr);
  } //for
    
} //gibKnotenNrnInSammlungFrei
  
/**
 * Frees the nodes that the full in-order collection returns, then sets root and last node to 0.
 */
static void leereBaum(int baumNr)  
                 throws Ausnahme
{
	sammleDieGueltigenKnoten(baumNr,0,0,0);
	gibKnotenNrnInSammlungFrei(saSammlungKnoten);
	setzeBaumwerteAufNull(baumNr);
}


/**
 * A root with value 0 also counts as empty, matching the way search and walk treat nodes with
 * value 0.
 */
static boolean baumIstLeer(int baumNr) 
        throws Ausnahme
{int knotenNr =  wurzelNr(baumNr);	
 if (knotenNr == 0) {return true;}
 else
 {if (wertImKnoten(knotenNr) == 0)
  {return true;}
  else
  {return false;}
 }  
} //baumIstLeer


/**
 * Returns 0 for a value of length 0 or when no equal node exists; knotenNrAktiv then holds the
 * search's stopping node.
 */
static int finde(int baumNr, int adresse) 
  throws Ausnahme
{
	if (
			p.laengeZeifo(adresse) == 0
			||
	    findePassendenOderErsten(baumNr,adresse) != 0
     )
	{return 0;}
	else{return knotenNrAktiv;}
} //finde

boolean ebeneBaumMaxIstOptimal(
    final int anzahlKnoten, 
    final int ebeneMax){
int ebenenNoetig = 0;
final int anzahl = 0;
   byte i;
for (i = 1; i <= anzahl; i++){
final int anzahlMoeglich = 0;

if (anzahlKnoten <= anzahlMoeglich){
  ebenenNoetig = i;
  break;
}
  
} //for
if (
ebeneMax == ebenenNoetig
)
{ //schon optimal
  return true; 
}
else
{
  return false; 
}
}

/**
 * The new node has no children link from a father yet; the caller must hang it.
 */
static int initialisiereKnotenUndSetzeWert(int zeifo)
                     throws Ausnahme
{final int knotenNr = legeNeuenKnotenAnOderHoleFreieNr();
setzeWertImKnoten(knotenNr, zeifo);
return knotenNr;
}

static int originalKnotenNr(int knotenNr) 
                     throws Ausnahme
{return 
	zusatzInfo(knotenNr, OriginalKnotenNr); 
}

static int satzNrStammdaten(int knotenNrLieferant) 
                     throws Ausnahme
{return 
	zusatzInfo(knotenNrLieferant,
                SatzNrStammdaten); 
}

static int knotenNrLieferant(int knotenNrArtikel) 
          throws Ausnahme
{return 
    zusatzInfo(knotenNrArtikel, KnotenNrLieferant); 
}

static int knotenNrArtikel(int knotenNr) 
             throws Ausnahme
{return 
    zusatzInfo(knotenNr, KnotenNrArtikel); 
}


static byte kategorieStammdaten(int knotenNrArtikel) 
                 throws Ausnahme{
	return (byte)
	    zusatzInfo(knotenNrArtikel, KategorieStammdaten); 
}

static byte betragAmEnde(int knotenNrArtikel) 
                 throws Ausnahme{
	return (byte)
	    zusatzInfo(knotenNrArtikel, BetragAmEnde); 
}



/**
 * Assigns a tree number on first use and stores it on the article node, so later calls return the
 * same tree.
 */
static int baumNrArtikel(int knotenNrArtikel) 
                 throws Ausnahme {
	final byte art = BaumNrFuerKnotenNrArtikel;

	int baumNr =
	zusatzInfo(knotenNrArtikel, art);	
  if (baumNr == 0){
  	baumNr = naechsteFreieBaumNr;
  	naechsteFreieBaumNr++;
  	setzeZusatzInfo(knotenNrArtikel, art,baumNr);
  }
	return baumNr; 

}

/**
 * Returns the position of the kind in the node's kind list, or 0. With ggfsSetzeNeu, a missing
 * kind is appended and its new position, the list length, is returned.
 */
static int ermittlePositionZusatzInfo
(int knotenNr, byte art,
 boolean ggfsSetzeNeu) 
                  throws Ausnahme 
{
final  Sa liste = Sa.holeInSasaAnStelle(
sasaZusatzinfo_Arten, knotenNr);
int pos = liste.positionErstesVorkommen(art);
if (pos == 0 && ggfsSetzeNeu == true)
{liste.fuegeHinzu(art);
 pos = liste.laenge();
}
Sa.ggfsSetzeDannGibFrei(liste);
return pos;
}

/**
 * Because the kind is appended first, its position is also a valid index into the parallel value
 * list.
 */
static void setzeZusatzInfo
( int knotenNr, byte art, int wert)  
           throws Ausnahme 
{
final int pos = ermittlePositionZusatzInfo(
knotenNr, art, true);

Sa liste = Sa.holeInSasaAnStelle(
sasaZusatzinfo_Werte, knotenNr);
liste.setzeAnStelle(pos,wert, false); 
Sa.ggfsSetzeDannGibFrei(liste);
} //setzeZusatzInfo

/**
 * Returns 0 when the kind was never set, which callers cannot tell apart from a stored 0.
 */
static int zusatzInfo
(int knotenNr, byte art) 
                   throws Ausnahme 
{
	int i = 0;
	// When the node's entry in sasaZusatzinfo_Werte is 0, the kind list is never looked at.
	if (
			sasaZusatzinfo_Werte
			.wertAn(knotenNr)
			!= 0
	   )
  {//Dann wurde mind einmal etwas gesetzt.        
   final int pos =
   ermittlePositionZusatzInfo(
   knotenNr, art, false);
   if (pos != 0){
   	Sa liste =
   Sa.holeInSasaAnStelle(
   sasaZusatzinfo_Werte, knotenNr);
   i = liste.wertAn(pos);
   Sa.ggfsSetzeDannGibFrei(liste);

   } 
  } 
  return i;
}

/**
 * Restores every static field and container to its initial state. Node numbers then start again at
 * 1.
 */
static
 void init_0()
{
	anzahlKnoten = 0;
	knotenNrAktiv = 0;     
	findeBeginnendMitSONDER = false; 
  sammleBisEinschliesslichErstemKnotenDerInDerNAECHSTENstelleAbweichtSPEZIAL = false; 

	anzahlKnotenVORoptimierung = 0;

	 ebeneOptim = 0; 
	   modusSammleSPEZIAL = 0;
	     wertImKnotenNICHTexpandierenSONDER = false;
	      naechsteFreieBaumNr = 0;
	

      saVaterNrnBeiDenenEsLINKSweiterging = new Sa();
  saWurzelNrn = new Sa();  
   saNrnLetzteKnoten = new Sa();  
  saIstFuerSammlungKnotenNrn = new Sa();  
     saSammlungKnoten = new Sa();  
saZahlOderAdresse = new Sa();  
sasaSatzNrnFuerKnoten = new Sa();  
   saKindLinksNr = new Sa();  
  saKindRechtsNr = new Sa();  
    sasaZusatzinfo_Arten = new Sa();  
    sasaZusatzinfo_Werte  = new Sa();  
   saFreieKnotenNrn = new Sa();  
 sasaReferenzKnotenNrnJeZiffernzeichenKnoten = 
              new Sa();
       saPosMin = new Sa();  
         saPosMax = new Sa();  
 saSeiteVonOben = new Sa();  
   saPosMitte = new Sa(); 
    saSeiteNachUnten = new Sa();  
}

}
