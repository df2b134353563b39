package com.CyraNo.Annex;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.CyraNo.Annex";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "4.6.16";
    public static final int VERSION_CODE = 946016;
}
