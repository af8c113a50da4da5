/*
 * Hands the shared manager's screenshot list to callers through a routed provider.
 */
package com.obtazo.distinct.media

import com.alibaba.android.arouter.facade.annotation.Route

import android.content.Context
import com.obtazo.tuneitupcommon.router.provider.ScreenshotProvider
import java.io.File

@Route(path = "/distinct/ScreenshotProviderService/")
class ScreenshotProviderService: ScreenshotProvider {
    override fun init(context: Context) {
    }

    /**
     * Returns the manager's current list object, which stays empty until screenshot files have
     * been prepared.
     */
    override fun getScreenshots(): List<File> {
        return MediaManager.getInstance().screenshotFiles
    }
}
