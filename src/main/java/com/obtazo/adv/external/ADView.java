/*
 * Handle for a loaded banner or native ad, giving its View and teardown.
 */
package com.obtazo.adv.external;

import android.view.View;

public interface ADView {
    View getView();
    void destroy();
}
