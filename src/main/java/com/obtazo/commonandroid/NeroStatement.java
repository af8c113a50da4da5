/*
 * Opens the end-user agreement or the privacy statement in whichever activity handles an
 * ACTION_VIEW intent, choosing the page by the JVM default locale. Both public methods run the
 * same ordered chain of locale tests against per-language constants. Each chain falls back to the
 * English page when no test matches. The class holds only constants and static methods and keeps
 * no state.
 */
package com.obtazo.commonandroid;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

public class NeroStatement {

    /**
     * Each language has an agreement URL (RootUrl_) and a privacy URL (PrivacyUrl_). Within a
     * language the two differ only in the last path segment and share one per-language directory.
     */
    private static final String RootUrl_EN        =  "http://www.vendor.example/eng/corp-legal/end-user-agreement.php?viewmode=blank";
    private static final String PrivacyUrl_EN        =  "http://www.vendor.example/eng/corp-legal/privacy.php?viewmode=blank";
    private static final String RootUrl_CN        =      "http://www.vendor.example/chs/corp-legal/end-user-agreement.php?viewmode=blank";
    private static final String PrivacyUrl_CN     =      "http://www.vendor.example/chs/corp-legal/privacy.php?viewmode=blank";
    private static final String RootUrl_FR        =    "http://www.vendor.example/fra/corp-legal/end-user-agreement.php?viewmode=blank";
    private static final String PrivacyUrl_FR     =     "http://www.vendor.example/fra/corp-legal/privacy.php?viewmode=blank";
    private static final String RootUrl_IT        =  "http://www.vendor.example/ita/corp-legal/end-user-agreement.php?viewmode=blank";
    private static final String PrivacyUrl_IT     =   "http://www.vendor.example/ita/corp-legal/privacy.php?viewmode=blank";
    private static final String RootUrl_JP        =    "http://www.vendor.example/jpn/corp-legal/end-user-agreement.php?viewmode=blank";
    private static final String PrivacyUrl_JP     =    "http://www.vendor.example/jpn/corp-legal/privacy.php?viewmode=blank";
    private static final String RootUrl_KO        =    "http://www.vendor.example/kor/corp-legal/end-user-agreement.php?viewmode=blank";
    private static final String PrivacyUrl_KO     =    "http://www.vendor.example/kor/corp-legal/privacy.php?viewmode=blank";
    private static final String RootUrl_PL        =   "http://www.vendor.example/plk/corp-legal/end-user-agreement.php?viewmode=blank";
    private static final String PrivacyUrl_PL     =    "http://www.vendor.example/plk/corp-legal/privacy.php?viewmode=blank";
    private static final String RootUrl_BR        =    "http://www.vendor.example/ptb/corp-legal/end-user-agreement.php?viewmode=blank";
    private static final String PrivacyUrl_BR     =    "http://www.vendor.example/ptb/corp-legal/privacy.php?viewmode=blank";
    private static final String RootUrl_DE        =    "http://www.vendor.example/deu/corp-legal/end-user-agreement.php?viewmode=blank";
    private static final String PrivacyUrl_DE     =    "http://www.vendor.example/deu/corp-legal/privacy.php?viewmode=blank";
    private static final String RootUrl_ES        =   "http://www.vendor.example/esp/corp-legal/end-user-agreement.php?viewmode=blank";
    private static final String PrivacyUrl_ES     =  "http://www.vendor.example/esp/corp-legal/privacy.php?viewmode=blank";
    private static final String RootUrl_RU        =    "http://www.vendor.example/rus/corp-legal/end-user-agreement.php?viewmode=blank";
    private static final String PrivacyUrl_RU     =    "http://www.vendor.example/rus/corp-legal/privacy.php?viewmode=blank";
    private static final String PrivacyUrl_NL     =    "http://www.vendor.example/nld/corp-legal/privacy.php?viewmode=blank";
    private static final String RootUrl_NL        =   "http://www.vendor.example/nld/corp-legal/end-user-agreement.php?viewmode=blank";
    private static final String RootUrl_TW        =    "http://www.vendor.example/cht/corp-legal/end-user-agreement.php?viewmode=blank";
    private static final String PrivacyUrl_TW     =    "http://www.vendor.example/cht/corp-legal/privacy.php?viewmode=blank";

    private static final String PrivacyUrl        =    "http://www.vendor.example/enu/corp-legal/privacy.php?viewmode=blank";



    /**
     * Matches when both the country and the language strings are equal, ignoring variant, script
     * and extensions; a null on either side gives false. Constants with no country, such as
     * Locale.GERMAN, have an empty country, so they match only a default locale that also has
     * none: "de" matches, but "de_AT" does not.
     */
    private static boolean isEqual(Locale locale, Locale value) {
        if (locale == null || value == null) return false;
        return (locale.getCountry().equals(value.getCountry()) && locale.getLanguage().equals(value.getLanguage()));
    }

    /**
     * Does nothing for a null context. The first matching branch wins, so order matters. If no
     * activity can handle the intent, startActivity throws ActivityNotFoundException.
     */
    public static void DisplayTermsOfService(Context context) {
        if (context == null) return;

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Locale locale = Locale.getDefault();
        if (isEqual(locale, Locale.US)) {
            intent.setData(Uri.parse(RootUrl_EN));
        } else if (locale.toString().startsWith("en_AU")) {
            intent.setData(Uri.parse(RootUrl_EN));
        } else if (isEqual(locale, Locale.GERMANY) || isEqual(locale, Locale.GERMAN)) {
            intent.setData(Uri.parse(RootUrl_DE));
        } else if (locale.toString().startsWith("es_ES")) {
            intent.setData(Uri.parse(RootUrl_ES));
        } else if (isEqual(locale, Locale.FRENCH) || isEqual(locale, Locale.FRANCE)) {
            intent.setData(Uri.parse(RootUrl_FR));
        } else if (locale.equals(Locale.CANADA_FRENCH)) {
            intent.setData(Uri.parse(RootUrl_FR));
        } else if (isEqual(locale, Locale.ITALIAN) || isEqual(locale, Locale.ITALY)) {
            intent.setData(Uri.parse(RootUrl_IT));
        } else if (isEqual(locale, Locale.JAPANESE) || isEqual(locale, Locale.JAPAN)) {
            intent.setData(Uri.parse(RootUrl_JP));
        } else if (isEqual(locale, Locale.KOREAN) || isEqual(locale, Locale.KOREA)) {
            intent.setData(Uri.parse(RootUrl_KO));
        } else if (locale.toString().startsWith("nl_NL")||locale.toString().startsWith("nl_AW")) {
            intent.setData(Uri.parse(RootUrl_NL));
        } else if (locale.toString().startsWith("pl_PL")) {
            intent.setData(Uri.parse(RootUrl_PL));
        } else if (locale.toString().startsWith("pt_BR")) {
            intent.setData(Uri.parse(RootUrl_BR));
        } else if (locale.toString().startsWith("ru_RU")) {
            intent.setData(Uri.parse(RootUrl_RU));
        } else if (isEqual(locale, Locale.SIMPLIFIED_CHINESE)) {
            intent.setData(Uri.parse(RootUrl_CN));
        } else if (isEqual(locale, Locale.TAIWAN)) {
            intent.setData(Uri.parse(RootUrl_TW));
        } else {
            intent.setData(Uri.parse(RootUrl_EN));
        }
        context.startActivity(intent);

    }

    /**
     * Mirrors DisplayTermsOfService branch for branch, using the PrivacyUrl_ constants. A locale
     * added to one chain must be added to the other to keep both pages in the same language.
     */
    public static void DisplayPrivateStatement(Context context) {
        if (context == null) return;

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Locale locale = Locale.getDefault();
        if (isEqual(locale, Locale.US)) {
            intent.setData(Uri.parse(PrivacyUrl_EN));
        } else if (locale.toString().startsWith("en_AU")) {
            intent.setData(Uri.parse(PrivacyUrl_EN));
        } else if (isEqual(locale, Locale.GERMANY) || isEqual(locale, Locale.GERMAN)) {
            intent.setData(Uri.parse(PrivacyUrl_DE));
        } else if (locale.toString().startsWith("es_ES")) {
            intent.setData(Uri.parse(PrivacyUrl_ES));
        } else if (isEqual(locale, Locale.FRENCH) || isEqual(locale, Locale.FRANCE)) {
            intent.setData(Uri.parse(PrivacyUrl_FR));
        } else if (locale.equals(Locale.CANADA_FRENCH)) {
            intent.setData(Uri.parse(PrivacyUrl_FR));
        } else if (isEqual(locale, Locale.ITALIAN) || isEqual(locale, Locale.ITALY)) {
            intent.setData(Uri.parse(PrivacyUrl_IT));
        } else if (isEqual(locale, Locale.JAPANESE) || isEqual(locale, Locale.JAPAN)) {
            intent.setData(Uri.parse(PrivacyUrl_JP));
        } else if (isEqual(locale, Locale.KOREAN) || isEqual(locale, Locale.KOREA)) {
            intent.setData(Uri.parse(PrivacyUrl_KO));
        } else if (locale.toString().startsWith("nl_NL")||locale.toString().startsWith("nl_AW")) {
            intent.setData(Uri.parse(PrivacyUrl_NL));
        } else if (locale.toString().startsWith("pl_PL")) {
            intent.setData(Uri.parse(PrivacyUrl_PL));
        } else if (locale.toString().startsWith("pt_BR")) {
            intent.setData(Uri.parse(PrivacyUrl_BR));
        } else if (locale.toString().startsWith("ru_RU")) {
            intent.setData(Uri.parse(PrivacyUrl_RU));
        } else if (isEqual(locale, Locale.SIMPLIFIED_CHINESE)) {
            intent.setData(Uri.parse(PrivacyUrl_CN));
        } else if (isEqual(locale, Locale.TAIWAN)) {
            intent.setData(Uri.parse(PrivacyUrl_TW));
        } else {
            intent.setData(Uri.parse(PrivacyUrl_EN));
        }
        context.startActivity(intent);

    }


}
