/*
 * Callbacks for banner and native ads; onADLoaded delivers the ADView.
 */
package com.obtazo.adv.external;

public interface EmbeddedADListener {
    void onADLoaded(ADView ad);

    void onADLoadFailed(int errorCode);

    void onADOpened();

    void onADClosed();

    void onADClicked();
}
