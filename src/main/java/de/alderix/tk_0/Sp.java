/*
 * Buffers text in sbSpeicher and hands it to one Speicher backend, which init() sets to a
 * SpeicherFest. schreibe and lese open a file by mode and appendix, then write or read its whole
 * content. Writing happens only while schreibenAktiv() holds or a one-shot override is set, and an
 * empty data or protocol file first gets the version string. init_0 clears speicher, so init()
 * must run again before any read or write.
 */
package de.alderix.tk_0;

public final class Sp {
  static String strImportOderProtokoll;
  static boolean importierenIstImGang;
  static StringBuffer sbSpeicher=new StringBuffer(); //initialisieren sodann, damit dann append nicht beklagt, dass es sie nicht gibt
  static StringBuffer sbVersion=new StringBuffer();

  static Speicher speicher;
  static Programm p;

  private final static String cn="Sp";

  /**
   * Maps each appendix pair to 1 or 2 and anything else to 0, giving the second index into
   * SpeicherFest's per-mode File table of width 3.
   */
  static int ermittleNrAppendix(char appendix) {
    int i;
    i=
      appendix==p.appendixEins   || appendix==p.appendixA ? 1 :
      appendix==p.appendixZwei   || appendix==p.appendixB ? 2
      : 0;
    return i;
  }

  static String ermittleName(byte modusDatei, char appendix) {
    return speicher.directory(modusDatei)
        +p.nameDateiKomplett(modusDatei,appendix,true);
  }

  static void init() throws Ausnahme {
    speicher=new SpeicherFest();
  }

  static boolean schreibenAktiv() {
    return p.schreiben() || p.schreibenAufJEDENfallSONDER;
  }

  static void schreibe(byte modusDatei, char appendix, boolean anhaengen, boolean flushe) throws Ausnahme {
    if (!schreibenAktiv()  && !E.ausnahmsweiseDOCHschreibenSPEZIAL) return;
    // Cleared at once, so the override allows exactly one write.
    E.ausnahmsweiseDOCHschreibenSPEZIAL=false;
    speicher.oeffne(modusDatei,appendix,true,anhaengen,false);
    //in eine noch leere Datei wird zuerst die Version geschrieben
    if (modusDatei <= 2
        && (p.dateiIst_Noch_LeerSPEZIAL) [modusDatei]
        && p. version_Entwickler_in_DateiDaten_bzw_DateiProtokoll==0
        && !Demo_J.datenLEERlassenSONDER
        ) {
      (p. dateiIst_Noch_LeerSPEZIAL) [modusDatei]=false;
      String str=p.strVersion(true);
      // nichtSchliessen is true here so the writer stays open for the buffer write that follows.
      speicher.putNoteStr(str,false,true);
      p. version_Entwickler_in_DateiDaten_bzw_DateiProtokoll=123;
    }
    speicher.putNoteStr(sbSpeicher.toString(), flushe, false);
  }

  static void legeNeuAn(byte modusDatei, char appendix) throws Ausnahme {
    if (!schreibenAktiv()) return;
    speicher.ggfsLoescheDannErzeuge(modusDatei, appendix);
  }

  //return: Länge gelesen
  static int lese(byte modusDatei, char appendix) throws Ausnahme {
    speicher.oeffne(modusDatei,appendix,false,false,false);
    strImportOderProtokoll=speicher.getNoteStr();
    return p.meineLaenge(strImportOderProtokoll);
  }

  static void schreibeInDatei(byte modusDatei, char appendix, boolean flushe) throws Ausnahme {
    if (!schreibenAktiv()) return;
    schreibe(modusDatei,appendix,true,flushe);
  }

  static void initalisiereSchreiben() { p.loescheStringBuffer(sbSpeicher); }

  static void init_0() {
    strImportOderProtokoll=null;
    importierenIstImGang=false;
    speicher=null;
    sbSpeicher=new StringBuffer();
    sbVersion=new StringBuffer();
  }

}
