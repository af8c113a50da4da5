package com.obtazo.distinct.widgetview

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.obtazo.distinct.R
import com.obtazo.distinct.activity.DuplicateActivity
import com.obtazo.distinct.media.MediaManager

class VideoDuplicateContentView(context: Context, attrs: AttributeSet?) : CategoryContentView(context, attrs) {
    override var title = ObservableInt(R.string.distinct_duplicate_videos)
    override var duplicateCount = ObservableField("")
        get() {
            // Every read copies the manager's current video count into the field. A read is
            // therefore what refreshes the bound text.
            // Set only on a change: a new String notifies the binding, whose rebind reads this
            // getter again, without end.
            "${MediaManager.getInstance().videoDuplicateCount}".let { if (it != field.get()) field.set(it) }
            return field
        }

    override fun prepare(progressReceiver: (Int) -> Unit) {
        // Progress from the video handler goes to the receiver unchanged, and reaching 100
        // triggers the count refresh.
        MediaManager.getInstance().prepareVideoDuplicateFiles(progressReceiver)
    }

    override fun onClick() {
        DuplicateActivity.startVideoDuplicateActivity(context)
    }
}
