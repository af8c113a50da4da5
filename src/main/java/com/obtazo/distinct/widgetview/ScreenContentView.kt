package com.obtazo.distinct.widgetview

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.alibaba.android.arouter.launcher.ARouter
import com.obtazo.distinct.R
import com.obtazo.distinct.media.MediaManager

class ScreenContentView(context: Context, attrs: AttributeSet?) : CategoryContentView(context, attrs) {
    override var title = ObservableInt(R.string.distinct_screen_shots)
    override var duplicateCount = ObservableField("")
        get() {
            // Shows how many screenshot files were found, not a duplicate count. The value is
            // refreshed on each read.
            // Set only on a change: a new String notifies the binding, whose rebind reads this
            // getter again, without end.
            "${MediaManager.getInstance().screenshotFiles.size}".let { if (it != field.get()) field.set(it) }
            return field
        }

    override fun prepare(progressReceiver: (Int) -> Unit) {
        // The MediaStore query runs synchronously on the calling thread, and the receiver sees
        // only 0 and then 100.
        MediaManager.getInstance().prepareScreenshotFiles(progressReceiver)
    }

    override fun onClick() {
        // The route path and extra must match the target activity's ARouter registration.
        ARouter.getInstance().build("/cleanup/FilePickerActivity")
            .withInt("file_type", 3).navigation()
    }
}
