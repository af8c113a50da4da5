/*
 * A process-wide, lazily created singleton that holds streaming time, a rated flag and a
 * translator key. The streaming time decides when to offer a rating dialog, and the rated flag is
 * kept through PreferenceUtility. init hands the context to PreferenceUtility, which the
 * rated-flag methods then read and write. Static helpers build store links and a product-page link
 * by putting the caller's package name in place of [APP]. For the product page they also put in a
 * language code chosen from the default locale.
 */
package com.obtazo.commonandroid;

import android.content.Context;
import android.util.Log;

import java.util.Locale;

public class SharedData {
    private static final String TAG = "Common " + SharedData.class.getSimpleName();
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile SharedData instance;
    private String msTranslatorSubscriptionKey = "";
    private static final String GOOGLE_STORE_URL_FORMAT_NSP          = "https://play.google.com/store/apps/details?id=com.obtazo.streamingplayer&referrer=utm_source=[APP]AdZone&utm_campaign=NSP";
    private static final String GOOGLE_STORE_URL_FORMAT_WIFITRANSFER = "https://play.google.com/store/apps/details?id=com.obtazo.android.kwiksync&referrer=utm_source=[APP]AdZone&utm_campaign=WiFiTransfer";
    private static final String GOOGLE_STORE_URL_FORMAT_RECEIVER     = "https://play.google.com/store/apps/details?id=com.obtazo.MediaHomeReceiver&referrer=&utm_source=[APP]AdZone&utm_campaign=Receiver";
    private static final String GOOGLE_STORE_URL_FORMAT_BIU          = "https://play.google.com/store/apps/details?id=com.obtazo.android.biu&referrer=utm_source=[APP]AdZone&utm_campaign=BIU";
    private static final String GOOGLE_STORE_URL_FORMAT_DRIVESPAN    = "https://play.google.com/store/apps/details?id=com.obtazo.consolidator&referrer=utm_source=[APP]AdZone&utm_campaign=DS";
    private static final String GOOGLE_STORE_URL_FORMAT_AIRBURN      = "https://play.google.com/store/apps/details?id=com.obtazo.airburn&referrer=utm_source=[APP]AdZone&utm_campaign=AirBurn";

    private static final String Nero_Stream_Stick_URL                = "https://www.vendor.example/enu/products/stream-stick/?vlang=[LANGUAGE]&utm_source=[APP]AdZone&utm_campaign=NSS";

    /**
     * Held in memory only, so a new process starts again from zero.
     */
    private long mStreamingTimespanMills = 0;
    public static final String INTENT_KEY_NEED_FOREGROUND = "INTENT_KEY_NEED_FOREGROUND";

    /**
     * Ignores zero and negative amounts: adding 5000 and then -200 raises the total by 5000.
     */
    public void AddStreamingDuration(long milliseconds) {
        if (milliseconds > 0) {
            mStreamingTimespanMills += milliseconds;
        }
    }

    /**
     * The unlocked first check skips locking once the instance exists. The second check, inside
     * the lock, stops two threads that both saw null from each creating an instance.
     */
    public static SharedData getInstance() {
        if (instance == null) {
            synchronized (SharedData.class) {
                if (instance == null) {
                    instance = new SharedData();
                }
            }
        }
        return instance;
    }

    private SharedData() {
    }

    public void init(Context context) {
        // Any exception from PreferenceUtility.init is caught and only logged at debug level, so
        // this method does not throw to its caller.
        try {
            PreferenceUtility.init(context);
        } catch (Exception exception) {
            Log.d(TAG, "init exception:" + exception.getMessage());
        }
    }

    public void uninit() {

    }
    /**
     * Strips only the store prefix, leaving the query in place. For example, the AirBurn URL
     * yields "com.obtazo.airburn&referrer=utm_source=...". Input without that prefix comes back
     * unchanged.
     */
    public static String getPackageNameForGoogleStore(String googleStoreUrl){
        return googleStoreUrl.replace("https://play.google.com/store/apps/details?id=","");
    }


    /**
     * Each store-link helper replaces every [APP] in its template with packageName, and
     * String.replace throws NullPointerException for a null packageName. For example, "com.a.b"
     * turns utm_source=[APP]AdZone into utm_source=com.a.bAdZone.
     */
    public static String getGoogleStoreUrlNsp(String packageName){
        return GOOGLE_STORE_URL_FORMAT_NSP.replace("[APP]", packageName);
    }
    public static String getGoogleStoreUrlWifitransfer(String packageName){
        return GOOGLE_STORE_URL_FORMAT_WIFITRANSFER.replace("[APP]", packageName);
    }
    public static String getGoogleStoreUrlReceiver(String packageName){
        return GOOGLE_STORE_URL_FORMAT_RECEIVER.replace("[APP]", packageName);
    }
    public static String getGoogleStoreUrlFormatBiu(String packageName){
        return GOOGLE_STORE_URL_FORMAT_BIU.replace("[APP]", packageName);
    }
    public static String getGoogleStoreUrlFormatDrivespan(String packageName){
        return GOOGLE_STORE_URL_FORMAT_DRIVESPAN.replace("[APP]", packageName);
    }

    public static String getGoogleStoreUrlFormatAirburn(String packageName){
        return GOOGLE_STORE_URL_FORMAT_AIRBURN.replace("[APP]", packageName);
    }
    private static boolean isEqual(Locale locale, Locale value) {
        if (locale == null || value == null) return false;
        return (locale.getCountry().equals(value.getCountry()) && locale.getLanguage().equals(value.getLanguage()));
    }


    /**
     * Starts from "enu" and overwrites it with the code of the first matching branch. Unmatched
     * locales, and the US and Australian English branches, keep "enu". The codes follow their own
     * scheme: Korean gives "Kr" and Japanese gives "jp". The last two tests check only the
     * toString prefix, so cs_CZ matches "cs".
     */
    public static String getNeroStreamStickUrl(String packageName){
        String language = "enu";
        Locale locale = Locale.getDefault();
        if (isEqual(locale, Locale.US)) {
            language = "enu";
        } else if (locale.toString().startsWith("en_AU")) {
            language = "enu";
        } else if (isEqual(locale, Locale.GERMANY) || isEqual(locale, Locale.GERMAN)) {
            language = "de";
        } else if (locale.toString().startsWith("es_ES")) {
            language = "es";
        } else if (isEqual(locale, Locale.FRENCH) || isEqual(locale, Locale.FRANCE)) {
            language = "fr";
        } else if (locale.equals(Locale.CANADA_FRENCH)) {
            language = "fr";
        } else if (isEqual(locale, Locale.ITALIAN) || isEqual(locale, Locale.ITALY)) {
            language = "it";
        } else if (isEqual(locale, Locale.JAPANESE) || isEqual(locale, Locale.JAPAN)) {
            language = "jp";
        } else if (isEqual(locale, Locale.KOREAN) || isEqual(locale, Locale.KOREA)) {
            language = "Kr";
        } else if (locale.toString().startsWith("nl_NL")||locale.toString().startsWith("nl_AW")) {
            language = "nl";
        } else if (locale.toString().startsWith("pl_PL")) {
            language = "pl";
        } else if (locale.toString().startsWith("pt_BR")) {
            language = "br";
        } else if (locale.toString().startsWith("ru_RU")) {
            language = "ru";
        } else if (isEqual(locale, Locale.SIMPLIFIED_CHINESE)) {
            language = "cn";
        } else if (isEqual(locale, Locale.TAIWAN)) {
            language = "tw";
        } else if (locale.toString().startsWith("cs")) {
            language = "cs";
        } else if (locale.toString().startsWith("se")) {
            language = "se";
        }

        // For example, package "p" with a de_DE locale gives vlang=de and utm_source=pAdZone.
        return Nero_Stream_Stick_URL.replace("[APP]", packageName).replace("[LANGUAGE]", language);
    }

    public String getMsTranslatorSubscriptionKey() {
        return msTranslatorSubscriptionKey;
    }

    public void setMsTranslatorSubscriptionKey(String msTranslatorSubscriptionKey) {
        this.msTranslatorSubscriptionKey = msTranslatorSubscriptionKey;
    }

    public boolean getIsUserRated() {
        // Reads the same preference key that setUserRated writes, and gives false when the key has
        // never been set.
        return PreferenceUtility.getBoolean("COMMON_PREFERENCE_KEY_IS_USER_RATED", false);
    }

    public void setUserRated(boolean isUserRated) {
        PreferenceUtility.applyBoolean("COMMON_PREFERENCE_KEY_IS_USER_RATED", isUserRated);
    }

    /**
     * True only when the rated flag is false and the accumulated time is strictly above
     * Configuration.ContinuousPlaybackMillsWithoutRating. After resetStreamingTimespan it stays
     * false until enough time is added again.
     */
    public boolean getIsNeedShowRatingDialog() {
        return !getIsUserRated() && mStreamingTimespanMills > Configuration.ContinuousPlaybackMillsWithoutRating;
    }

    public void resetStreamingTimespan() {
        mStreamingTimespanMills = 0;
    }

}
