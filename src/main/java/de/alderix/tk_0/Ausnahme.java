/*
 * Exception that carries an object type, an error text and a handling mode. Each construction also
 * stores the combined text in the static strFehler, which Anzeige.verlasseProgramm checks before
 * its exit steps. init_0 clears strFehler again.
 */
package de.alderix.tk_0;

public final class Ausnahme extends Exception {
  
  static Programm p;
 
  private final static String className = "Ausnahme";
  
  String objektTyp = null, fehler = null;
  byte modus = 0;
  static String strFehler;

  public Ausnahme(String objektTyp, String fehler, byte modus) {
    super();
    this.objektTyp = objektTyp;
    this.fehler    = fehler;
    this.modus     = modus;
    strFehler = objektTyp + " / " + fehler;
  }
  
  final static byte Still = 0;
  final static byte Anzeigen = 1;
  final static byte Kritisch = 2;

  /**
   * Still and any unknown mode print nothing. Anzeigen prints to standard output, and Kritisch
   * prints to standard error and then leaves the program.
   */
  void gibFehlerAus() {
    switch (modus) {
      case Anzeigen:
        System.out.println(objektTyp + " / " + fehler);
        break;
      case Kritisch:
        System.err.println(objektTyp + " / " + fehler);
        Anzeige.verlasseProgramm(false);
        break;
      default:
        break;
    }
  }
  
  /**
   * Throws a new copy, whose constructor rewrites strFehler with the same text.
   */
  void leiteAusnahmeWeiter() throws Ausnahme {
    Ausnahme exn = new Ausnahme(objektTyp, fehler, modus);
    throw exn;
  }
  
  static void init_0() {
    strFehler = null;
  }
  
} // class Ausnahme
