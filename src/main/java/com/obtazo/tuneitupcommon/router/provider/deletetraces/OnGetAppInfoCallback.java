/*
 * Callback that receives the finished list of AppInfo results.
 */
package com.obtazo.tuneitupcommon.router.provider.deletetraces;

import java.util.List;

public interface OnGetAppInfoCallback {
    void onFinished(List<AppInfo> appInfos);
}
