package com.elritix.bumblebeeapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.elritix.bumblebeeapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "wandoujia_pig";
  public static final int VERSION_CODE = 15052810;
  public static final String VERSION_NAME = "";
}
