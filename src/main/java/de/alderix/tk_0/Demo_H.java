/*
 * Lays out and draws one binary tree sideways from a central root: the root's left subtree grows
 * leftward and its right subtree rightward, one row per level. zeichne runs the recursive walk
 * geheDurchBaum twice in one loop. While p.zeichnungBerechnet is false, the walk only computes
 * each node's offset in ticks and the occupied width per level and side, and zeichne then derives
 * the horizontal shift and height. It then sets the flag and repeats, and the second walk draws
 * every entry with a line to its parent. All state is in shared static fields, so p must be set
 * and init_0 and init run before zeichne.
 */
package de.alderix.tk_0;

public final class Demo_H
{	private static final String
		className="Demo_H";
	static Programm
		p;
		
	/**
	 * seite tells every recursive step which half is being walked: 0 only at the root, then Links
	 * or Rechts.
	 */
	static int ebeneMax, seite, knotenNr_Erste;
	
	static final int baumNr=7;
		
	static byte pixelabstandZwischenEbenen;

	final static int
		korrekturBreite=6;
	static int offset_GlobalFuerDebug;
	static boolean soebenNeuerEintragEINGEGEBENsPEZIAL;
	static int knotenNr_Aktuell;
	static int korrekturXmitte;
	static int offsetKnotenNr_Aktuell_Mitte_MitVorzeichen;
	static int anzahlKnotenNACHoptimierung;
	final static byte korrekturLinie_X=-2;
	static byte korrekturLinie_Y_Kind, korrekturYoffsetFuerTitel, korrekturY0;
	static int xMitte;
	static int breiteCharacter_A;
	static int pixelbreiteTick;
	final static byte anzahlZeichenProEintrag=2;
	final static byte abstandZwischenEintraegenBei_zeichneSammlung=3;
	final static byte anzahlTicksProZeichen=2;
	
	final static byte abstandEintrageInTicks=1;
	
	final static byte anzahlTicksProEintrag=4;
	final static byte 
		deltaOffsetKindInnenMax=2,
		deltaOffsetKindAussenMin=2;
	final static byte
		Links=1, Rechts=2, Innen=1, Aussen=2;

	final static boolean aermchenZuKindInnenSollIMMERSchraegSein=true;

	/**
	 * Tick offset of each node from the centre, indexed by node number; written in the layout
	 * pass, read when drawing.
	 */
	static Sa saOffsetFuerKnoten=new Sa();
	
	static Sa saKnotenNrnGeloescht=new Sa();
	
	/**
	 * Indexed by Links or Rechts, then by level: how far that level is already filled from the
	 * centre outward, in ticks.
	 */
	static Sa[] saBelegtFuerEbenen=new Sa[3]; //Element 0 ist Dummy!
	static int[] belegtMax=new int[3];
		
	static void init() throws Ausnahme
	{	D.init();
		breiteCharacter_A=Z.breiteCharacter('A');
		saBelegtFuerEbenen[Links]=new Sa();
		saBelegtFuerEbenen[Rechts]=new Sa();
		p.leereZeifo(p.zf);
		
		// One and a half line heights per tree row, truncated to byte; a line height of 20 gives
		// 30.
		pixelabstandZwischenEbenen=(byte)(D.hoeheZeile*1.5);
		
		// A tick is half the width of 'A' by integer division, so 9 pixels give 4.
		pixelbreiteTick=breiteCharacter_A/anzahlTicksProZeichen;
		xMitte=M.zentriert(0, Zei.breiteVerfuegbar);
		
		final byte 
			korrekturYSwitchHome=(byte)(D.hoeheZeile*2/6),
			korrekturYSwitchY0=(byte)(D.hoeheZeile*5/6);
		
		// Lines to a parent start this far above the child's row; a line height of 20 gives
		// -(100/6) = -16.
		korrekturLinie_Y_Kind=(byte)-korrekturYSwitchY0;
		korrekturYoffsetFuerTitel=0;
		
		// Added to D.y0 once after the layout pass, so drawn rows sit lower; a line height of 20
		// gives 13.
		korrekturY0=(byte)(D.hoeheZeile*2/3);
	}
	
	static void ermittleSaVaterNrnFuerKnotenNr_aktuell() throws Ausnahme
	{	int
			wert=Ba.wertImKnoten(knotenNr_Aktuell);
		// The flag is on only around this one lookup.
		Ba.findeBeginnendMitSONDER=true;
		Ba.findePassendenOderErsten(baumNr, wert);
		Ba.findeBeginnendMitSONDER=false;
	}

	static boolean ggfsVerarbeiteZeichen(byte c) throws Ausnahme{return false;}
	
	static boolean ggfsVerarbeitePfeilHochOderTief(int t)throws Ausnahme{return false;}
	
	static void verarbeiteTasteSchuss() throws Ausnahme
	{					
		// Ba.optimiere runs first, so the lookup of the current node's value sees the tree as that
		// call left it.
		if(p.ausfuehren)
		{	Ba.optimiere(baumNr);
			ermittleSaVaterNrnFuerKnotenNr_aktuell();
			p.setze_cinfotypZumSchreiben('S');
		}
		p.zulaessig=true;
	}
	
	static void zeichneAdresse(int v, boolean vorGanzerAbstand, boolean istGeloescht) throws Ausnahme
	{	int
			l, laenge_1;
		byte
			c;
		// The 3-pixel gap is requested by zeichneSammlung_beginnendMitPosition for every value but
		// the first.
		if(vorGanzerAbstand)D.x+=3;
		laenge_1=p.laengeZeifo(v);
		for(l=1;l<=laenge_1;l++)
		{	c=p.z(v, l);
			if(istGeloescht&&l==1)
			{
				c=Z.ggfsMacheKlein(c);
			}
			D.zeichneZeichen(c);
		}
	}
	
	static void zeichneSammlung_beginnendMitPosition(
		Sa sa, boolean istSammlungVonKNOTEN,
		int position0) throws Ausnahme
	{	if(position0!=0)
		{
			// A position0 of 0 draws nothing; otherwise values run from position0 up to
			// sa.laenge().
			int i0=position0, i9=sa.laenge();
			for(int i=i0;i<=i9;i++)
			{	int x=sa.wertAn(i);
				if(istSammlungVonKNOTEN) x=Ba.wertImKnoten(x);
				zeichneAdresse(x, i>i0, istGeloescht(i));
			}
		}
	}

	/**
	 * Pixel x for a tick offset: xMitte 200, korrekturXmitte -12, tick 4 and offset 5 give 208.
	 */
	static int x(int offsetTicksZeichne)
	{	return xMitte
			+korrekturXmitte
			+pixelbreiteTick*offsetTicksZeichne;
	}
	
	static int offset(int knotenNr)throws Ausnahme
		{return saOffsetFuerKnoten.wertAn(knotenNr);}
	
	static int belegt(int ebene)throws Ausnahme
		{return saBelegtFuerEbenen[seite].wertAn(ebene);}

	/**
	 * The root starts 2 ticks left of the centre. A right node starts at its offset, and a left
	 * start is mirrored to -offset-4, so offset 3 gives 3 or -7.
	 */
	static int offsetTicksZeichne(int knotenNr)throws Ausnahme
	{	int
			offsetTicksZeichne;
		//seite 0: Wurzel
		if(seite==0)
			offsetTicksZeichne=-2;
		else
		{	offsetTicksZeichne=offset(knotenNr);
			if(seite==Links)
				offsetTicksZeichne=-offsetTicksZeichne-4;
		}
		return offsetTicksZeichne;
	}
	
	static boolean istGeloescht(int knotenNr) throws Ausnahme
		{return saKnotenNrnGeloescht.positionErstesVorkommen(knotenNr)>0;}
	
	static void zeichneEintrag(int ebene, int eltern, int knotenNr)throws Ausnahme
	{	int
			x1, y1, x2, y2, offsetTicksZeichne, offsetTicksStrich_Kind, v,
			farbeZuletztGesetzt_vorher;
		offsetTicksZeichne=offsetTicksZeichne(knotenNr);
		D.x=x(offsetTicksZeichne);
		D.y=D.y0+pixelabstandZwischenEbenen*ebene;
		v=Ba.wertImKnoten(knotenNr);
		farbeZuletztGesetzt_vorher=Anzeige.farbeZuletztGesetzt;
		// The current node gets colour 16, a node listed in Ba.saVaterNrnBeiDenenEsLINKSweiterging
		// gets 11, and the saved colour is restored afterwards.
		if(knotenNr!=knotenNr_Aktuell)
		{
			boolean
				knotenIstInSaVaterNrn=false;
			for(int i=1, i9=Ba.saVaterNrnBeiDenenEsLINKSweiterging.laenge();i<=i9;i++)
			{	if(knotenNr==Ba.saVaterNrnBeiDenenEsLINKSweiterging.wertAn(i))
				{
					knotenIstInSaVaterNrn=true;
					break;
				}
			}
			if(knotenIstInSaVaterNrn) Anzeige.setzeFarbe(11);
		}
		else{Anzeige.setzeFarbe(16);}			
		zeichneAdresse(v, false, istGeloescht(knotenNr));
		Anzeige.setzeFarbe(farbeZuletztGesetzt_vorher);
		
		if(ebene>0)
		{	
			//Strich vom Eintrag hoch zum Vater (auf Ebene 1 zur Wurzel in der Mitte)
			offsetTicksStrich_Kind=offsetTicksZeichne+deltaOffsetKindInnenMax;
			x1=x(offsetTicksStrich_Kind)+korrekturLinie_X;
			y1=D.y+korrekturLinie_Y_Kind;
			x2=x(ebene==1?0:offsetTicksZeichne(eltern)+deltaOffsetKindInnenMax)+korrekturLinie_X;
			y2=y1-D.hoeheZeile*3/6;
			Anzeige.zeichneLinie(x1, y1, x2, y2);
		}
	}
	
	/**
	 * Combines the proposed and stored offsets through M.max and stores the result by node number,
	 * so several steps can each propose a value.
	 */
	static void setzeOffsetALaMax(int ebene, int knotenNr, int offset)throws Ausnahme
	{	int offsetBisher=offset(knotenNr);
		offset_GlobalFuerDebug=M.max(offset, offsetBisher);
		saOffsetFuerKnoten.setzeAnStelle(
			knotenNr, offset_GlobalFuerDebug, true);
	}
	
	static boolean knotenHatKeineKinder(int knotenNr)throws Ausnahme
	{
	return Ba.kindNr(knotenNr, Links)==0
		&&Ba.kindNr(knotenNr, Rechts)==0;
	}
	
	static void geheDurchBaum(int ebene, int eltern, int knotenNr, byte istKindInnenOderAussen)throws Ausnahme
	{	
		byte
			sInnen, sAussen;
		int
			kindInnenNr, kindAussenNr;
				
		// Node number 0 is treated as no node and ends this branch.
		if(knotenNr==0) return;

		if(seite==0)
		{
			if(p.zeichnungBerechnet)
				zeichneEintrag(ebene, 0, knotenNr);
				
			ebeneMax=0;
			// Offsets and occupancy are cleared only before the layout pass; the drawing pass
			// needs them.
			if(!p.zeichnungBerechnet)
			{	saOffsetFuerKnoten.leere();
				saBelegtFuerEbenen[Links].leere();
				saBelegtFuerEbenen[Rechts].leere();
				belegtMax[Links]=0;
				belegtMax[Rechts]=0;
			}

			// seite must be set before each half is walked, since every deeper call reads it;
			// children enter at level 0 and are raised to 1.
			seite=Links;
			kindInnenNr=Ba.kindNr(knotenNr, Links);
			geheDurchBaum(0, knotenNr, kindInnenNr, (byte)0);

			seite=Rechts;
			kindAussenNr=Ba.kindNr(knotenNr, Rechts);
			geheDurchBaum(0, knotenNr, kindAussenNr, (byte)0);
		}
		else
		{
			ebene++;

			//innen: zur Mitte hin, aussen: vom Zentrum weg
			sInnen=seite==Links? Rechts : Links;
			sAussen=seite==Links? Links : Rechts;

			kindInnenNr=Ba.kindNr(knotenNr, sInnen);
			kindAussenNr=Ba.kindNr(knotenNr, sAussen);
			
			if(!p.zeichnungBerechnet)
			{
				ebeneMax=M.max(ebeneMax, ebene);
				// A node is proposed one tick beyond what its level already occupies on its side.
				setzeOffsetALaMax(ebene, knotenNr, belegt(ebene)+1);
				// The inner child is proposed 2 ticks nearer the centre than its parent, or 1 when
				// an outer child exists; parent 6 gives 4 or 5.
				if(kindInnenNr>0)
				{	int
						o=offset(knotenNr)-deltaOffsetKindInnenMax;
					if(kindAussenNr>0&&aermchenZuKindInnenSollIMMERSchraegSein)
						o++;
					setzeOffsetALaMax(ebene, kindInnenNr, o);
				}
			}
			
			geheDurchBaum(ebene, knotenNr, kindInnenNr, Innen);
				
			if(!p.zeichnungBerechnet)
			{
				// After the inner subtree, the parent is proposed 2 ticks past the inner child,
				// and the outer child 2 ticks past the parent.
				if(kindInnenNr>0)
					setzeOffsetALaMax(
						ebene, knotenNr,
						offset(kindInnenNr)+deltaOffsetKindInnenMax);
				if(kindAussenNr>0)
					setzeOffsetALaMax(
						ebene, kindAussenNr,
						offset(knotenNr)+deltaOffsetKindAussenMin);
			}
			
			geheDurchBaum(ebene, knotenNr, kindAussenNr, Aussen);
			
			if(!p.zeichnungBerechnet)
			{
				if(soebenNeuerEintragEINGEGEBENsPEZIAL)
				{
					soebenNeuerEintragEINGEGEBENsPEZIAL=false;
				}
				
				// With both children the node is also proposed half the gap between their offsets;
				// inner 3 and outer 9 give 3.
				if(kindInnenNr>0&&kindAussenNr>0)
				{	int
						o=	(	offset(kindAussenNr)
							-	offset(kindInnenNr))
							/	( aermchenZuKindInnenSollIMMERSchraegSein?2:3);
					setzeOffsetALaMax(ebene, knotenNr, o);
				}

				{	int
						belegtNeu=offset(knotenNr)+anzahlTicksProEintrag;
					saBelegtFuerEbenen[seite].setzeAnStelle(
						ebene,
						belegtNeu,
						true);
					belegtMax[seite]=M.max(belegtMax[seite], belegtNeu);
					// The current node's signed middle, negative on the left, tells zeichne which
					// edge to cut.
					if(knotenNr==knotenNr_Aktuell)
					{
						offsetKnotenNr_Aktuell_Mitte_MitVorzeichen=
							offset(knotenNr)
							+(aermchenZuKindInnenSollIMMERSchraegSein?
							2
							:(anzahlTicksProEintrag-anzahlTicksProZeichen)/2);
						if(seite==Links)offsetKnotenNr_Aktuell_Mitte_MitVorzeichen=
							-offsetKnotenNr_Aktuell_Mitte_MitVorzeichen;
					}
				}
			}
			else zeichneEintrag(ebene, eltern, knotenNr);
		}
	}
	
	static void zeichne() throws Ausnahme
	{	int
			hoeheMax;
		int
			pixelbreite, belegtGesamtMax, ueberlauf, wurzelNr;
		boolean
			linksUeberfluessigGroesserOderGleichRechts;
		//erster Durchlauf berechnet die Anordnung, der naechste zeichnet damit
		do
		{	
			// Each pass redraws the header; D.ySONDER is raised only while the collection, an
			// underscore and p.zf are drawn.
			D.zeichne_0();
			
			D.zeichne_1();
			
			D.ySONDER=(byte)(D.hoeheZeile*3/5);
			zeichneSammlung_beginnendMitPosition(Ba.saZahlOderAdresse, false, knotenNr_Erste);
			D.zeichneZeichen(Z.zUnterstrich());
			zeichneAdresse(p.zf, false, false);
			D.zeichne_2(true);
			D.ySONDER=0;
			
			D.zeichne_3();
			D.zeichne_4();
			
			wurzelNr=Ba.wurzelNr(baumNr);
			
			if(wurzelNr>0)
			{	seite=0;
				geheDurchBaum(0, 0, wurzelNr, (byte)0);
			}
			
			// The drawing pass ends here; the layout pass goes on to size the picture and loops
			// once more.
			if(p.zeichnungBerechnet)return;

			// Divides before multiplying: left 7 and right 4 ticks give (3/2) = 1 tick of shift.
			korrekturXmitte=(belegtMax[Links]-belegtMax[Rechts])/2*pixelbreiteTick;
			belegtGesamtMax=belegtMax[Links]+belegtMax[Rechts];
			pixelbreite=belegtGesamtMax*pixelbreiteTick;
			pixelbreite+=korrekturBreite;
			
			ueberlauf=pixelbreite-Anzeige.breiteVerfuegbar;
			// When too wide, the picture shifts toward the side extending further from the current
			// node, by half the overflow plus one. Left 20, right 10 and node -6 give 14 against
			// 16, so an overflow of 9 shifts right by 5.
			if(ueberlauf>0)
			{	int
					offsetAbs;
				int
					abstandNachLinks, abstandNachRechts;
				offsetAbs=M.abs(offsetKnotenNr_Aktuell_Mitte_MitVorzeichen);
				if(offsetKnotenNr_Aktuell_Mitte_MitVorzeichen<0)
				{	abstandNachLinks=belegtMax[Links]-offsetAbs;
					abstandNachRechts=offsetAbs+belegtMax[Rechts];
				}
				else
				{
					abstandNachLinks=offsetAbs+belegtMax[Links];
					abstandNachRechts=belegtMax[Rechts]-offsetAbs;
				}
				linksUeberfluessigGroesserOderGleichRechts=abstandNachLinks>=abstandNachRechts;
				
				korrekturXmitte+=
					(linksUeberfluessigGroesserOderGleichRechts?-1:1)
					*(ueberlauf/2+1);
			}
			
			// Covers every level including the root row; ebeneMax 3 with 30-pixel rows gives 120.
			hoeheMax=(ebeneMax+1)*pixelabstandZwischenEbenen;
			D.zeichne_9(hoeheMax, korrekturYoffsetFuerTitel);
			
			D.y0+=korrekturY0;
			
			// If the flag is already true on entry, zeichne only draws once with the stored
			// offsets.
			p.zeichnungBerechnet=true;
		}while(true);
	}
	
	/**
	 * init recomputes the pixel measures that this zeroes.
	 */
	static void init_0()
	{
		knotenNr_Erste=0;
		seite=0;
		ebeneMax=0;
		pixelabstandZwischenEbenen=0;
		pixelbreiteTick=0;
		xMitte=0;
		korrekturLinie_Y_Kind=0;
		korrekturYoffsetFuerTitel=0;
		korrekturY0=0;
		knotenNr_Aktuell=0;
		soebenNeuerEintragEINGEGEBENsPEZIAL=false;
		offset_GlobalFuerDebug=0;
		korrekturXmitte=0;
		offsetKnotenNr_Aktuell_Mitte_MitVorzeichen=0;
		anzahlKnotenNACHoptimierung=0;
		breiteCharacter_A=0;
		saOffsetFuerKnoten=new Sa();
		saKnotenNrnGeloescht=new Sa();
		p.initArray(saBelegtFuerEbenen);
		p.initArray(belegtMax);
	}
}
