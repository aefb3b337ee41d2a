/*
 * Holds only a class name constant and an init_0 that does nothing.
 */
package de.alderix.tk_0;

public final class Z1 {

	private final static String className = "Z1";

	static void init_0() {
	}
}
