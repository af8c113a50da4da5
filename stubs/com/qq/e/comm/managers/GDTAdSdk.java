/* Stand-in for the Tencent ad SDK (GDT): the SDK is an ad service that is not served here. */
package com.qq.e.comm.managers;

import android.content.Context;

/**
 * SDK entry point. The stand-in serves placeholder ads only, so there is no app ID to register.
 */
public class GDTAdSdk {

    /**
     * appId is ignored; the SDK registers it.
     */
    public static void init(Context context, String appId) {
    }
}
