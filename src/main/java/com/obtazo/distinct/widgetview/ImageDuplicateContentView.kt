/*
 * Image card: prepare asks the shared manager to find image duplicates, the count shown is the
 * manager's image duplicate count as text, and a click opens the photo duplicate screen.
 */
package com.obtazo.distinct.widgetview

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.obtazo.distinct.R
import com.obtazo.distinct.activity.DuplicateActivity
import com.obtazo.distinct.media.MediaManager

class ImageDuplicateContentView(context: Context, attrs: AttributeSet?) : CategoryContentView(context, attrs) {
    override var title = ObservableInt(R.string.distinct_duplicate_photos)
    override var duplicateCount = ObservableField("")
    get() {
        // Set only on a change: a new String notifies the binding, whose rebind reads this
        // getter again, without end.
        "${MediaManager.getInstance().imageDuplicateCount}".let { if (it != field.get()) field.set(it) }
        return field
    }

    /**
     * Progress from the image handler reaches the card's callback, where 100 triggers the count
     * refresh.
     */
    override fun prepare(progressReceiver: (Int) -> Unit) {
        MediaManager.getInstance().prepareImageDuplicateFiles(progressReceiver)
    }

    override fun onClick() {
        DuplicateActivity.startPhotoDuplicateActivity(context)
    }
}
