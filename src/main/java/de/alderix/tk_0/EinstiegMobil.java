/*
 * Declares a public final class with no members.
 */
package de.alderix.tk_0;

public final class EinstiegMobil {
}
