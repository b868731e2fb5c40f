/*
 * Holds mutable global settings that the menu and list code read at run time. Changes persist for
 * the life of the process across activities, which is why the tests reset them before each run.
 */
package com.pribezo.video.config;

/**
 * App settings: the feed source and the ad networks with their unit ids.
 */
public class Settings {
    /**
     * "1" loads the feed from URL_DATA over the network; any other value reads the bundled
     * data_ads.json.
     */
    public static String ON_OFF_DATA = "0";
    public static String URL_DATA = "https://videos.example/uploads/demo/videoonline/data_ads.json";

    /**
     * ADMOB, FACEBOOK, APPLOVIN, MOPUB or STARTAPP. With BACKUP_MODE "1", SELECT_BACKUP_ADS is
     * tried when the AdMob interstitial is missing.
     */
    public static String SELECT_ADS = "ADMOB";
    /**
     * Only the exact string "1" enables the backup. MenuActivity then loads both networks when it
     * starts.
     */
    public static String BACKUP_MODE = "0";
    public static String SELECT_BACKUP_ADS = "FACEBOOK";

    /**
     * List taps since the last interstitial; an ad is tried once it is above INTERVAL.
     */
    public static int counter = 0;
    /**
     * MenuActivityTest shows the effect: with INTERVAL 2, three taps leave counter at 3 and
     * request no ad, while the fourth requests one and resets counter to 0.
     */
    public static int INTERVAL = 2;

    /**
     * Of these ids, MenuActivity reads the interstitial ids and STARAPPID; the banner ids are not
     * used there.
     */
    public static String ADMOB_INTER = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static String FAN_INTER = "YOUR_FAN_INTERSTITIAL_ID";
    public static String FAN_BANNER_NATIVE = "YOUR_FAN_NATIVE_BANNER_ID";
    public static String APPLOVIN_INTER = "YOUR_APPLOVIN_INTERSTITIAL_ID";
    public static String APPLOVIN_BANNER = "YOUR_APPLOVIN_BANNER_ID";
    public static String MOPUB_INTER = "YOUR_MOPUB_INTERSTITIAL_ID";
    public static String BANNER_MOPUB = "YOUR_MOPUB_BANNER_ID";
    public static String STARAPPID = "YOUR_STARTAPP_ID";
}
