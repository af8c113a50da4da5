/*
 * Supplies the image cursor for duplicate detection. Each getCursor call runs a new query on the
 * external Files collection for rows whose DATA path ends in .jpg or .png, and the caller must
 * close the cursor it gets back.
 */
package com.obtazo.distinct.media

import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.obtazo.tuneitupcommon.BaseApplication

class ImageDuplicateMediaHandler : DuplicateMediaHandler() {
    private var cursor: Cursor? = null

    companion object {
        private val sSelection = "${MediaStore.Files.FileColumns.DATA} LIKE '%.jpg'" +
                " OR ${MediaStore.Files.FileColumns.DATA} LIKE '%.png'"
    }

    private var contentUri: Uri = Uri.EMPTY
    override fun setContentUri(contentUri: Uri) {
        this.contentUri = contentUri
    }

    override fun getContentUri(): Uri {
        // The external volume URI is set here on every call, replacing any value passed to
        // setContentUri.
        contentUri = MediaStore.Files.getContentUri("external")
        return contentUri
    }

    override fun setCursor(cursor: Cursor?) {
        this.cursor = cursor
    }

    override fun getCursor(): Cursor? {
        return BaseApplication.getInstance().applicationContext.contentResolver.query(
            getContentUri(), null, sSelection, null, null
        )
    }
}
