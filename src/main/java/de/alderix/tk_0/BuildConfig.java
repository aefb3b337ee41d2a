package de.alderix.tk_0;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
