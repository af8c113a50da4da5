/*
 * Creates the ADHandler for the app, a new TencentADHandler on every call.
 */
package com.obtazo.adv.external;

import com.obtazo.adv.external.tencent.TencentADHandler;

public class ADFactory {
    public static ADHandler createADHandler() {
        return new TencentADHandler();
    }
}
