package com.obtazo.distinct.media

import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.obtazo.tuneitupcommon.BaseApplication

class VideoDuplicateMediaHandler : DuplicateMediaHandler() {
    /**
     * Each read runs a new query and ignores the stored field, so every read yields a fresh cursor
     * that the reader must close.
     */
    override var cursor: Cursor? = null
        get() {
            return BaseApplication.getInstance().applicationContext.contentResolver.query(
                contentUri,
                null,
                null,
                null,
                null
            )
        }
        set(value) {
            field = value
        }

    override var contentUri: Uri = Uri.EMPTY
        get() {
            // Recomputed on every read, so a value set from outside is overwritten.
            field = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            return field
        }
}
