/*
 * Network-side interstitial that InterstitialADShower drives through load, show, close and
 * destroy.
 */
package com.obtazo.adv.external;

public interface InterstitialAD {
    void load();

    void show();

    void close();

    void destroy();
}
