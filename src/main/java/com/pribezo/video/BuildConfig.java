package com.pribezo.video;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.pribezo.video";
    public static final String BUILD_TYPE = "debug";
    public static final boolean DEBUG;
    public static final int VERSION_CODE = 8;
    public static final String VERSION_NAME = "1.7";

    static {
        DEBUG = Boolean.parseBoolean("true");
    }
}
