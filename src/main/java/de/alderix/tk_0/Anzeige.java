/*
 * Central static hub that starts up, redraws and shuts down the program. init_p__s either reuses
 * the existing Programm or creates a new one and hands it to the static p field of every class.
 * init then runs the one-time startup sequence, but only for a new Programm. Paint requests are
 * first merged into modusZeichne_ggfsKumuliert by berechne_modusZeichne_ggfsKumuliert.
 * loesePaintAus then turns the merged level into a partial or full redraw through start. The
 * drawing helpers move the program's 1-based coordinates to 0-based ones before delegating to
 * start, which must be assigned before init runs.
 */
package de.alderix.tk_0;

public final class Anzeige {
  
  private static final String className = "Anzeige";
  
  static Programm p;
  /**
   * Every drawing, font, timer and exit call is forwarded to this object, so it must be set before
   * init or any paint.
   */
  static StartAndroid start;
  
  static void setzeSaPixel(final char character, final int saPixelDavor, final int saPixelDanach) throws Ausnahme {
    final byte code = Z.z(character);
    Z.setzeSaPixel(code, saPixelDavor, saPixelDanach);
  }
  
  final static int anzahlZeilenVerfuegbar_K610 = 10;
  final static int anzahlZeilenVerfuegbar_K770 = 12;   
              /**
               * Zero after init_0; filled in elsewhere once the screen size is known.
               */
              static int anzahlZeilenVerfuegbar_Anzeige = 0;
              static int randLinks = 0;
              static int randOben = 0;
  
  static String directory_Android;
  
  /**
   * One-shot request: the next init_p__s discards p after a full reInit. The reInit call runs
   * init_0, which clears this flag again.
   */
  static boolean beimNaechstenStart_p_vorab_null_setzenSPEZIAL;
  /**
   * Remembered for init, which skips the whole startup sequence when the Programm was reused.
   */
  static boolean p_war_schon_gesetzt;
  static boolean programmSOLLinternNeuHochgefahrenWerdenSPEZIAL;
  static boolean programmWURDEinternNeuHochgefahrenSPEZIAL;
  /**
   * Set after an error when the data version is not older than the program.
   * programmBeendenUndGgfsWiederHochfahren_PC_HA then skips Sp.legeNeuAn once and clears the flag.
   */
  static boolean protokollNICHTloeschenSPEZIAL;
  
  static Toene thread_Toene = new Toene();
  static char[] charArrayFuerEinzelnenCharacter = new char[1];
  
  public Anzeige () {
  }
  
  /**
   * Must run before init.
   */
  static void init_p__s() {
    // reInit runs while p is still set, because both p.init_0_fuer_Demo_J and init_0 dereference
    // p; only then is p cleared.
    if (beimNaechstenStart_p_vorab_null_setzenSPEZIAL) {
      reInit();
      p = null;
    }
    p_war_schon_gesetzt = p != null;
    if (p_war_schon_gesetzt) {  // nur die Sonderzustände zurücksetzen
      p.setzeSonderzustandZURUECK((byte) 30);
      p.setzeSonderzustandZURUECK((byte) 31);
      p.setzeSonderzustandZURUECK((byte) 14);
      p.setzeSonderzustandZURUECK((byte) 15);
    } else {
      p = new Programm();
      Anw.p = p;
      Anzeige.p = p;
      Ausnahme.p = p;
      Ba.p = p;
      Button.p = p;
      D.p = p;
      Demo_H.p = p;
      Demo_J.p = p;
      Demo_W.p = p;
      E.p = p;
      Ein.p = p;
      J_Fahrzeug.p = p;
      J_Feld.p = p;
      K.p = p;
      M.p = p;
      Protokoll.p = p;
      Sa.p = p;
      Sch.p = p;
      Sp.p = p;
      Speicher.p = p;
      SpeicherFest.p = p;
      SpeicherMobil.p = p;
      Start.p = p;
      StartAndroid.p = p;
      StartMobil.p = p;
      T.p = p;
      Toene.p = p;
      Tut.p = p;
      WrapInt.p = p;
      ViewAndroid.p = p;
      Zei.p = p;
      Z.p = p;
      ZeitgeberAusfuehrung.p = p;
    }
  }
  
  /**
   * Resets the static state of each class through its init_0. Anzeige.init_0 replaces thread_Toene
   * and clears the pending paint level and the special flags.
   */
  static void reInit() {
    Anw.init_0();
    init_0();
    Ausnahme.init_0();
    Ba.init_0();
    Button.init_0();
    D.init_0();
    Demo_H.init_0();
    Demo_J.init_0();
    p.init_0_fuer_Demo_J();
    Demo_W.init_0();
    E.init_0();
    Ein.init_0();
    J_Fahrzeug.init_0();
    J_Feld.init_0();
    K.init_0();
    M.init_0();
    Protokoll.init_0();
    Sa.init_0();
    Sch.init_0();
    Sp.init_0();
    Speicher.init_0();
    SpeicherFest.init_0();
    SpeicherMobil.init_0();
    Start.init_0();
    StartAndroid.init_0();
    StartMobil.init_0();
    T.init_0();
    Toene.init_0();
    Tut.init_0();
    WrapInt.init_0();
    ViewAndroid.init_0();
    Zei.init_0();
    Z.init_0();
    Z1.init_0();
  }
  
  final static boolean protokollLoeschenErlaubt() {
    return true;
  }
  
  /**
   * Because protokollLoeschenErlaubt returns true, the first branch runs. It rewrites the protocol
   * and leaves the program rather than only printing the error.
   */
  static void fehlerbehandlung_Ausnahme(final Ausnahme e) {
    if (protokollLoeschenErlaubt()) {
      Sp.initalisiereSchreiben();
      final int max_protokollLaenge = Protokoll.iEingelesen_zulaessig;
      // Copies characters 1 to iEingelesen_zulaessig inclusive. A character that fails to store is
      // skipped, so the rest is still copied.
      for (int k = 1; k <= max_protokollLaenge; k++) {
        final char tc = p.meinCharAt (Sp.strImportOderProtokoll, k);
        try {
          Protokoll.setzeCharacterImSpeicher (tc);
        } catch (final Exception ee) {}
      }
      try {
        Protokoll.schreibeInDateiBeiProtokoll(false);
      } catch (final Exception ee) {}
      if (!Protokoll.version_des_Programms_GROESSER_als_Version_der_Daten) {
        protokollNICHTloeschenSPEZIAL = true;
      }
      try {
        // Passing false skips the memory report in verlasseProgramm.
        verlasseProgramm(false);
      } catch (final Exception ee) {}
    } else {
      e.gibFehlerAus(); 
    }
  }
  
  /**
   * Runs only for a newly created Programm; a reused one keeps its computed state.
   */
  static void init() {
    try {
      if (!p_war_schon_gesetzt) {
        Anw.init();
        Ein.init();
        M.init();
        Sa.init();
        Z.init();
        start.setzeSaPixelFallsNichtEinsEins();
        Z.init2();
        Sp.init();
        K.init();
        Protokoll.init();
        Zei.init();
        Demo_J.init();
        // Zei.berechneZeichnung comes last, after p.init.
        p.init();
        Zei.berechneZeichnung();
      }
    } catch (final Ausnahme e) {
      fehlerbehandlung_Ausnahme(e);
    }
  }
  
  static int anzahlTest = 0;

  final static boolean test_Fehler_im_Protokoll_auf_PC = false;
  static String strProtokoll_bisVORfehler = null;

  static void signalisiereFehler(final Exception e) {
  }
 
               /**
                * Pending redraw level from 0 (none) to 5 (Komplett). A higher number means more of
                * the screen is redrawn.
                */
               static byte modusZeichne_ggfsKumuliert;
  final static byte NichtBerechnen_undZeichnenNur_ZELLE = 1;
  final static byte NichtBerechnen_undZeichnenNur_Zeile = 2;
  final static byte NurZeile = 3;
  final static byte NurBereich = 4;
  final static byte Komplett = 5;

  static boolean tasteWarEnter = false;
    
  static int oberlaengeKleinbuchstabe,
             deltaOberlaengePuenktchen,
             deltaOberlaengeGrossbuchstabe,
             unterlaenge,
             breiteVerfuegbar,
             hoeheVerfuegbar,
             hoeheMarkierung = 0,
             letzterVerarbeiteterKeycode = 0,
             letztesVerarbeiteterKeychar = 0;
  final static byte inCharWidthEnthaltenerAbstandZumNaechstenZeichen = 1;
  static boolean erstesPaintWurdeVollstaendigDurchgefuehrt;
  
  static byte intro_ist_vorbei = 0;
  
  static int farbeZuletztGesetzt;
  
  final static byte farbeBlau = 4;
  final static byte farbeBlauGedeckt = 3;
  final static byte farbeBlauBlauGruen = 5;
  final static byte farbeBlauHell = 22;
  final static byte farbeSchwarz = 1;
  final static byte farbeWeiss = 2;
  final static byte farbeGelb = 6;
  final static byte farbeGelbDunkel = 7;
  final static byte farbeGelbHell = 24;
  final static byte farbeGelbSehrHell = 30;
  final static byte farbeRosa = 16;
  final static byte farbeRot = 8;
  final static byte farbeRotDunkel = 9;
  final static byte farbeRotGedeckt = 31;
  final static byte farbeLila = 28;
  final static byte farbeBraun = 21;
  final static byte farbeOrange = 20;
  final static byte farbeGrauHell = 13;
  final static byte farbeGrauMittel = 14;
  final static byte farbeGrauDunkel = 15;
  final static byte farbeBlauHalbHell = 26;
  final static byte farbeGruenHalbHell = 25;
  final static byte farbeGruen = 10;
  final static byte farbeGruenDunkel = 11;
  final static byte farbeGruenHell = 12;
  
  static boolean face_monospace_beiMobilNICHTimplementiert = false;
  
  static boolean sch_Beenden = false;
  
  /**
   * Computes the level the current change needs and merges it into the pending level. NurZeile is
   * chosen only when no list was or is active, the field number and sentence length are unchanged,
   * there are no offers or strokes before or after, the start state is unchanged and special state
   * 3 matches its old value. Otherwise NurBereich is chosen.
   */
  static void berechne_modusZeichne_ggfsKumuliert() throws Ausnahme {
    byte aktModusZeichne = 0;
    boolean nurZeileEDIT = false;
    if (!E.repaintKomplettSPEZIAL) {
      if (!Demo_J.spieloberflaecheAktiv()) {
        if (Sch.zeichenMappingSchwebendSPEZIAL > 0 || Sch.meldungIstAktiv()) {
          aktModusZeichne = Anzeige.NichtBerechnen_undZeichnenNur_ZELLE;
        } else {
          if (E.KEIN_nurZeileEDITsPEZIAL) {
            //do nothing
          } else if (!E.listeAktiv_alt && !p.listeAktiv() && (E.feldNo_alt == p.feldNo) && (E.laengeSatz_alt == p.saSatz.laenge())) {
            if (E.angebotVorhanden_alt || (p.anzahlAngebot() != 0) || (E.programmIstImAusgangszustand_alt != p.programmIstImAusgangszustand()) || E.strichNachEditWegenWeitererVorgabenVorhanden_alt || p.strichNachEditWegenWeitererVorgabenVorhanden) {
              // do nothing
            } else {
              nurZeileEDIT = E.sonderzustand_BereitZumLoeschenSATZ_alt == p.sonderzustand((byte) 3);
            }
          }
          if (nurZeileEDIT) {
            if (E.meldungWirdBeendetSPEZIAL) aktModusZeichne = Anzeige.NichtBerechnen_undZeichnenNur_Zeile;
            else                       aktModusZeichne = Anzeige.NurZeile;
          } else {
            aktModusZeichne = NurBereich;
          }
        }
      } else {
        // On the game surface a partial redraw needs queued field numbers and no pending extension
        // key; otherwise everything is redrawn.
        if ((Demo_J.saFeldNrnFuerRepaint.laenge() > 0) && (Sch.tasteFuerVerlaengerungSPEZIAL == 0)) {
          aktModusZeichne = NurBereich;
        } else {
          aktModusZeichne = Komplett;
        }
      }
    } else {
      aktModusZeichne = Komplett;
    }
    // Merging keeps the maximum. A pending NurZeile (3) plus a new NurBereich (4) gives 4, while a
    // pending Komplett (5) stays 5 whatever follows.
    if (modusZeichne_ggfsKumuliert < aktModusZeichne) {  // Anforderungen werden kumuliert, nur der höchste Modus zählt
      modusZeichne_ggfsKumuliert = aktModusZeichne;
    }
    // Both flags apply to one calculation only and are cleared here.
    E.repaintKomplettSPEZIAL = false;
    E.KEIN_nurZeileEDITsPEZIAL = false;
  }
  
  /**
   * A pending level of 0 or Komplett redraws everything. Outside the game surface, levels NurZeile
   * and NurBereich are also raised to Komplett, and the drawing is recomputed unless the key lock
   * is active. The two NichtBerechnen levels reuse the existing layout and repaint only the active
   * line, or only the cell for level 1.
   */
  static void loesePaintAus() throws Ausnahme {
    boolean zeichneNEU_Alles = false;
    if (modusZeichne_ggfsKumuliert > 0 && modusZeichne_ggfsKumuliert != Anzeige.Komplett) {
      if (!Demo_J.spieloberflaecheAktiv()) {
        if (!(modusZeichne_ggfsKumuliert == Anzeige.NichtBerechnen_undZeichnenNur_ZELLE || modusZeichne_ggfsKumuliert == Anzeige.NichtBerechnen_undZeichnenNur_Zeile)) {
          zeichneNEU_Alles = true;
          E.repaintKomplettSPEZIAL = true;
          modusZeichne_ggfsKumuliert = Anzeige.Komplett;
          if (!E.tastensperreIstAktiv) Zei.berechneZeichnung();
        } else {
          Zei.y0_repaint = Zei.y0_ZeileAktiv;
          Zei.hoe_repaint = Zei.hoeheZeile;
          if (modusZeichne_ggfsKumuliert == Anzeige.NichtBerechnen_undZeichnenNur_ZELLE) {
            Zei.x0_repaintSPEZIAL = Zei.x0_Zelle;
            Zei.br_repaint = Zei.breiteZelle();
          } else {
            Zei.x0_repaintSPEZIAL = Zei.x0_ZeileAktiv;
            Zei.br_repaint = Zei.br_ZeileAktiv;
          }
        }
      } else {
        // On the game surface Demo_J.berechne_Repaint supplies the repaint rectangle instead.
        Demo_J.berechne_Repaint();
      }
      if (!zeichneNEU_Alles) {
        // Adds the screen margins and moves to 0-based coordinates: with randLinks 5 and
        // x0_repaintSPEZIAL 10, drawing starts at x 14.
        start.zeichneNEU (randLinks + Zei.x0_repaintSPEZIAL - 1, randOben + Zei.y0_repaint - 1, Zei.br_repaint, Zei.hoe_repaint);
      }
    } else {
      zeichneNEU_Alles = true;
    }
    if (zeichneNEU_Alles) {
      start.zeichneNEU_Alles();
    }
    // Cleared after every paint, so the flag affects only one paint.
    E.nichtNeuZeichnenSPEZIAL = false;
  }
  
  static int offset_quer_INTERN;
  static int offset_hoch_INTERN;
  
  static void speicherverwendungAnzeigen () {
    // Integer percentages that truncate toward zero. A pool use of 2500 gives k1 = 25, and k3 =
    // 100 * 410000 / 8000000 = 5.
    final int k1 = p.poolVerwendetBis * 100 / 10000;
    final int k2 = Sa.poolVerwendetBis * 100 / 100000;
    final String speichernutzung = "zf " + k1 + " % - Sa " + k2 + " %";
    final long summeInByte = 410000;
    final long byteGesamtCa = 8000000L;
    final int k3 = (int) (100L * summeInByte / byteGesamtCa);
    // der Text wird zusammengestellt, aber derzeit nicht ausgegeben
    final String info = speichernutzung + " --- reserviert sind z.Zt. " + k3 + " Prozent vom MOBIL-Java-Speicher";
    final int anzahlKnoten = Ba.anzahlKnoten;
    p.anzahlSaetze();
  }
  
  /**
   * Any constructed Ausnahme leaves strFehler non-null, and then Sa.exit and K.exit are skipped.
   * start.finish has its own try block, so it still runs when the earlier exit steps throw.
   */
  static void verlasseProgramm (final boolean datenErneuern) {
    try {
      if (Ausnahme.strFehler == null) {
        Sa.exit();
        K.exit();
        if (datenErneuern) {
          speicherverwendungAnzeigen();
        }
      }
    } catch (final Exception e) {
      e.printStackTrace();
    }
    try {
      start.finish();
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }
  
  static byte breiteCharacter (final char c) throws Ausnahme {
    return start.breiteCharacter(c);
  }
  
  static void setzeFarbe (final int farbe) {
    start.setzeFarbe(farbe);
    // Remembered so that the five-argument fuelleRechteck can restore the previous colour.
    farbeZuletztGesetzt = farbe;
  }
  
  // Korrektur der Koordinaten (1-basiert im Programm, 0-basiert beim Zeichnen)
  static int korrX () {
    return -1;
  }
  
  static int korrY () {
    return -1;
  }
  
  /**
   * Only the origin is shifted; width and height are passed unchanged.
   */
  static void fuelleRechteck (final int links, final int oben, final int breite, final int hoehe) {
    start.fuelleRechteck(links + korrX(), oben + korrY(), breite, hoehe);
  }
  
  static void fuelleRechteck (final int links, final int oben, final int breite, final int hoehe, final int farbe) {
    final int farbeVorher = farbeZuletztGesetzt;
    setzeFarbe(farbe);
    fuelleRechteck(links, oben, breite, hoehe);
    setzeFarbe(farbeVorher);
  }
  
  static void zeichneString (final String s, final int x, final int y) {
    start.zeichneString(s, x + korrX(), y + korrY());
  }
  
  static void zeichneLinie (final int x1, final int y1, final int x2, final int y2) {
    start.zeichneLinie(x1 + korrX(), y1 + korrY(), x2 + korrX(), y2 + korrY());
  }
  
  /**
   * A z of 0 means no code was given, and Z.z(c) looks it up. The glyph moves left by its
   * saPixelDavor value minus one: a value of 3 gives 2 pixels, and the byte cast wraps results
   * outside -128..127. The y coordinate is moved down by Zei.oberlaenge - 1.
   */
  static void zeichneChar (final char c, final int x, final int y, final byte z) throws Ausnahme {
    final byte zeichen = z == 0 ? Z.z(c) : z;
    final int xKorr = x + korrX();
    final int yKorr = y + korrY();
    final int zusatzpixelDavor = (byte) (Z.saPixelDavor.wertAn(zeichen) - 1);
    start.zeichneChar(c, xKorr - zusatzpixelDavor, yKorr + Zei.oberlaenge - 1);
  }
  
  static int y0Titel (final byte korrektur_Fest) {
    return start.y0Titel(korrektur_Fest);
  }
  
  /**
   * Setting sch_Beenden comes first. The loop then keeps calling Sch.ggfsUnterbrechung until T.sch
   * is null or Sch.wurdeBeendet is set, and returns at once when T.sch is already null.
   */
  static void ggfsWartenBis_sch_beendet () {
    sch_Beenden = true;
    while (T.sch != null && !Sch.wurdeBeendet) {
      Sch.ggfsUnterbrechung();
    }
  }
  
  static void folgeberechnungen_breite_hoehe_Verfuegbar () {
    Zei.folgeberechnungen();
  }
  
  static void setzeFont (final int fontsize) {
    start.setzeFont(fontsize);
  }
  
  static void programmBeendenUndGgfsWiederHochfahren_PC_HA () throws Ausnahme {
    if (!protokollNICHTloeschenSPEZIAL) {
      Sp.legeNeuAn((byte) 2, 'L');
    }
    protokollNICHTloeschenSPEZIAL = false;
    Demo_J.zusatzaktionen_programmBeendenUndGgfsWiederHochfahren_1();
    Demo_J.zusatzaktionen_programmBeendenUndGgfsWiederHochfahren_2_PC_HA();
  }
  
  static boolean bedingung_offset () {
    // True exactly when the protocol is empty.
    return !p.protokollNichtLeer;
  }
  
  static int offset_quer () {
    final int iReturn = offset_quer_INTERN;
    return iReturn;
  }
  
  static int offset_hoch () {
    final int iReturn = offset_hoch_INTERN;
    return iReturn;
  }
  
  static boolean canWriteExternally (final long bytesRequired) {
    return start.canWriteExternally(bytesRequired);
  }
  
  static byte spracheAktuell () {
    return start.spracheAktuell();
  }
  
  static void starteZeitGeber (final int dauer) {
    start.starteZeitGeber(dauer);
  }
  
  static void setzeZeitGeberUndAusfuehrungGgfsZurueck () {
    start.setzeZeitGeberUndAusfuehrungGgfsZurueck();
  }

  static void init_0() {
    Anzeige.erstesPaintWurdeVollstaendigDurchgefuehrt = false;
    Anzeige.hoeheMarkierung = 0;
    Anzeige.letzterVerarbeiteterKeycode = 0;
    Anzeige.letztesVerarbeiteterKeychar = 0;
    Anzeige.farbeZuletztGesetzt = 0;
    Anzeige.face_monospace_beiMobilNICHTimplementiert = false;
    Anzeige.anzahlZeilenVerfuegbar_Anzeige = 0;
    Anzeige.randLinks = 0;
    Anzeige.randOben = 0;
    Anzeige.anzahlTest = 0;
    Anzeige.modusZeichne_ggfsKumuliert = 0;
    Anzeige.tasteWarEnter = false;
    Anzeige.directory_Android = "";
    Anzeige.sch_Beenden = false;
    Anzeige.beimNaechstenStart_p_vorab_null_setzenSPEZIAL = false;
    Anzeige.protokollNICHTloeschenSPEZIAL = false;
    // A new Toene instance replaces the old one on each reset.
    Anzeige.thread_Toene = new Toene();
    // Needs p to be set, which is why init_p__s calls reInit before clearing p.
    p.initArray(charArrayFuerEinzelnenCharacter);
  }
      
} // class Anzeige
