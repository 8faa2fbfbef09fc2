package com.renratra.reward.converter.xpress.app;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.renratra.reward.converter.xpress.app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 88;
  public static final String VERSION_NAME = "20241118.14";
}
