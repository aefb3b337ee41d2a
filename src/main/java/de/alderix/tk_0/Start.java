/*
 * Holds only a static Programm reference p and an empty init_0.
 */
package de.alderix.tk_0;

public final class Start {
  static Programm p;

  static void init_0() {
  }
}
