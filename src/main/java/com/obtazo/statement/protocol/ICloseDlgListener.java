/*
 * Contract for one notification, sent when a dialog's close control is used.
 */
package com.obtazo.statement.protocol;

/**
 * Told when the user closes a ProtocolDialog through its close button.
 */
public interface ICloseDlgListener {
    void onCloseDlg();
}
