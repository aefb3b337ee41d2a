/*
 * Holds the static sound setting; init_0 resets the current sound to 0.
 */
package de.alderix.tk_0;

public final class Toene extends Thread {

    private static final String className = "Toene";
    static final int tonhoehe_offset_max = 2;
    static int sound;
    static Programm p;

    static boolean beenden;

    static void init_0() {
        sound = 0;
    }
}
