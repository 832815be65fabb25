package com.valsavel.english;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
