package com.zenbetor.berau.hse;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.zenbetor.berau.hse";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 134;

  public static final String VERSION_NAME = "BEATS-v0.3.1.13";
}
