/* Stand-in for the Tencent ad SDK (GDT): the SDK is an ad service that is not served here. */
package com.qq.e.comm.util;

/**
 * Why an ad could not be served.
 */
public class AdError {
    private final int mErrorCode;
    private final String mErrorMsg;

    public AdError(int errorCode, String errorMsg) {
        mErrorCode = errorCode;
        mErrorMsg = errorMsg;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }
}
