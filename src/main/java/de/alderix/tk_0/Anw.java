/*
 * Holds fixed build switches and device constants, and works out the active edition. edition()
 * reads the shared Programm in p, so Anzeige.init_p__s must have set p before edition() is called.
 */
package de.alderix.tk_0;

public final class Anw {
	
  public Anw () {
  }
  
  static void init() {
  }

  static final int anwender_INTERN = 1;
  
  static final boolean fuerFest = false;
  static final boolean UmfeldWieJRE = false;
  static final boolean NaturalKeyboard = false;
  static final boolean Festgeraet_umo = false;

  private static final String className = "Anw";
  /**
   * Set by Anzeige.init_p__s to the same Programm that every other class receives.
   */
  static Programm p;
  
  private static final byte edition_J_anfangs = 3;
  static byte edition_J_anfangs() {
    return edition_J_anfangs;
  }
  
  static final boolean bei_Entwickler_J_AnzeigePLUS = false;
  
  static final byte PC = 1;
  static final byte HA = 2;
  static final byte SM = 3;
  /**
   * The device is fixed at SM (3), the same value edition() falls back to.
   */
  static final byte geraet = SM;
  
  /**
   * A non-zero edition recorded in the protocol always wins; otherwise Demo_J.cheat_edition is
   * used, with 0 meaning SM. For a non-SM edition, a positive Demo_J.nrBoard_g replaces it: with
   * cheat_edition 1 and nrBoard_g 2 the result is 2, but with cheat_edition 3 it stays 3.
   */
  static byte edition () {
    byte ergebnis = 0;
    if (p.edition_ImProtokoll != 0) {  // durch Protokolleintrag vorgegeben
      ergebnis = p.edition_ImProtokoll;
    } else {
      ergebnis = Demo_J.cheat_edition;
      if (ergebnis == 0) ergebnis = Anw.SM;
      if (ergebnis != Anw.SM) {
        if (Demo_J.nrBoard_g > 0) ergebnis = Demo_J.nrBoard_g;
      }
    }
    return ergebnis;
  }
  
  static final byte variante_Demo = 3;
  
  static final boolean Demo_J_TK_statt_CR = true;
  
  static final boolean Demo_J_TK_0_Trial = true;
  
  static void init_0 () {
  }
  
  static final String[] args_not_JRE = {
    "", "", ""
  };
  
}
