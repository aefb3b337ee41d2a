/*
 * Abstract file backend used by Sp: open a file by mode and appendix, then read its whole text,
 * write a string or delete it; directory gives the path prefix.
 */
package de.alderix.tk_0;

abstract class Speicher {

  abstract boolean ggfsLoescheDannErzeuge(byte modusDatei, char appendix) throws Ausnahme;

                //return ob geöffnet
  abstract boolean oeffne(byte modusDatei, char appendix, boolean fuerSchreiben, boolean anhaengen, boolean gleichWiederSchliessen) throws Ausnahme;

  abstract String getNoteStr() throws Ausnahme;

  abstract void putNoteStr(String str, boolean flushe, boolean nichtSchliessen) throws Ausnahme ;

  abstract String directory(int modusDatei);

  ///////////
  static Programm p;

  private final static String cn="Speicher";

  static void init_0() {
  }
}
