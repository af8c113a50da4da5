package com.obtazo.distinct.media

import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.obtazo.tuneitupcommon.BaseApplication

class VideoDuplicateMediaHandler : DuplicateMediaHandler() {
    private var cursor: Cursor? = null
    private var contentUri: Uri = Uri.EMPTY

    override fun setCursor(cursor: Cursor?) {
        this.cursor = cursor
    }

    /**
     * Each call runs a new query and ignores the stored field, so every call yields a fresh cursor
     * that the caller must close.
     */
    override fun getCursor(): Cursor? {
        return BaseApplication.getInstance().applicationContext.contentResolver.query(
            getContentUri(),
            null,
            null,
            null,
            null
        )
    }

    override fun setContentUri(contentUri: Uri) {
        this.contentUri = contentUri
    }

    override fun getContentUri(): Uri {
        // Recomputed on every call, so a value set from outside is overwritten.
        contentUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        return contentUri
    }
}
