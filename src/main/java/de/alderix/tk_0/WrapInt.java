/*
 * Mutable int holder; n starts at 0.
 */
package de.alderix.tk_0;

public final class WrapInt {

	private static final String className = "WrapInt";
	int n = 0;

	static Programm p;

	static void init_0() {
	}
}
