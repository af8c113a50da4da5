/*
 * Finds screenshot images by asking the media store for paths under a Screenshots folder that end
 * in .jpg or .png, and keeps only those that exist as regular files.
 */
package com.obtazo.distinct.media

import android.database.Cursor
import android.provider.MediaStore
import com.obtazo.tuneitupcommon.BaseApplication
import java.io.File

class ScreenshotsHandler {
    fun screenshotFiles(): ArrayList<File> {
        val where = MediaStore.Files.FileColumns.DATA +
                " LIKE '%/Screenshots/%.jpg'" +
                " OR " +
                MediaStore.Files.FileColumns.DATA +
                " LIKE '%/Screenshots/%.png'"
        return queryDatabaseForFile(where)
    }

    /**
     * Returns an empty or partial list instead of throwing: a null cursor or a missing path column
     * fails inside the try and is printed, and whatever was collected so far is returned, while
     * finally closes the cursor.
     */
    private fun queryDatabaseForFile(sqlSelection: String): ArrayList<File> {
        val paths = ArrayList<File>()
        var cursor: Cursor? = null
        try {
            val projection: Array<String>? = null
            val orderColumn: String? = null
            cursor = BaseApplication.getInstance().applicationContext.contentResolver.query(
                MediaStore.Files.getContentUri("external"), projection,
                sqlSelection, null, orderColumn
            )
            val pathIndex = cursor!!.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
            while (cursor.moveToNext()) {
                val path = cursor.getString(pathIndex)
                val f = File(path)
                // Rows whose path is now missing or is a folder are skipped.
                if (f.isDirectory || !f.exists()) {
                    continue
                }
                paths.add(f)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return paths
    }
}
