/*
 * Finds groups of byte-identical media files from a cursor supplied by a subclass.
 * prepareDuplicateFiles runs on a background coroutine and reads file paths from the cursor. It
 * keeps only paths whose byte length is shared with another file and hashes those in parallel with
 * HashJoinTask on a ForkJoinPool. Each hash group of two or more files is stored in
 * duplicateFiles, newest first. Progress goes from 0 to 100 through the callback, which runs on
 * background threads. close clears all state and runs at the start of each run, so results from
 * different runs do not mix.
 */
package com.obtazo.distinct.media

import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.atomic.AtomicInteger

abstract class DuplicateMediaHandler {
    private var duplicateCount: Int = 0

    private val scope = CoroutineScope(Dispatchers.Default)
    private var mJob: Job? = null


    fun setDuplicateCount(duplicateCount: Int) {
        this.duplicateCount = duplicateCount
    }

    var duplicateFiles = mutableListOf<List<File>>()

    /**
     * Counts duplicate groups, not individual files.
     */
    fun getDuplicateCount() = duplicateFiles.size
    private var forkJoinPool: ForkJoinPool? = null


    fun prepareDuplicateFiles(progress: (Int) -> Unit) {
        close()
        scope.launch {
            // With no cursor the run ends without any progress call; otherwise the cursor is
            // closed once the paths are read.
            val cursor = getCursor() ?: return@launch
            progress(0)
            duplicateFiles.clear()
            val tobeHashList = cursor.use { checkDuplicate(it) }

            if (tobeHashList.size > 0) {
                val duplicateFileMap = ConcurrentHashMap<String, MutableList<File>>()
                val hashJoinTask =
                    HashJoinTask(
                        tobeHashList,
                        tobeHashList.size,
                        duplicateFileMap,
                        AtomicInteger(0),
                        progress
                    )
                if (forkJoinPool == null) {
                    forkJoinPool = ForkJoinPool()
                }
                val futureAction = forkJoinPool?.submit(hashJoinTask)
                try {
                    // Blocks until every hash task finishes; HashJoinTask stops at 99, so 100 is
                    // only reported after the grouping below.
                    futureAction?.get()
                    val iterator = duplicateFileMap.iterator()
                    while (iterator.hasNext() && isActive) {

                        // A hash held by only one file has no duplicate.
                        if (iterator.next().value.size <= 1) {
                            iterator.remove()
                        }
                    }
                    for (list in duplicateFileMap.values) {
                        if (list.size > 1) {
                            // Sorts in descending order of modification time: files modified at
                            // 200 and 100 end up as [200, 100].
                            list.sortWith { o1: File, o2: File
                                ->
                                compareValues(o2.lastModified(), o1.lastModified()) }
                        }
                    }
                    duplicateFiles.addAll(duplicateFileMap.values)

                    progress(100)
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            } else {
                progress(100)
            }
        }
    }


    private var mSizeMap = hashMapOf<Long, ArrayList<String>>()
    private var mTobeHaseList = mutableListOf<String>()
    abstract fun setContentUri(contentUri: Uri)
    abstract fun getContentUri(): Uri
    abstract fun setCursor(cursor: Cursor?)
    abstract fun getCursor(): Cursor?

    internal fun checkDuplicate(cursor: Cursor): List<String> {
        Log.i("----", "start get Files")
        val files = getFiles(cursor)
        Log.i("----", "end get Files " + files.size)
        Log.i("----", "start get mSizeHolder")
        for (file in files) {
            val length = file.length()
            // Groups canonical paths by byte length; files of different lengths cannot be
            // identical, so only shared sizes need hashing. Sizes 10, 10 and 20 leave the two
            // 10-byte paths to hash.
            var list = mSizeMap.get(length)
            if (list == null) {
                list = ArrayList()
            }
            list.add(file.canonicalPath)
            mSizeMap[length] = list
        }
        Log.i("----", "end get mSizeHolder " + mSizeMap.size)

        Log.i("----", "start get mTobeHaseList")
        for ((_, value) in mSizeMap.entries) {
            if (value.size > 1) {
                mTobeHaseList.addAll(value)
            }
        }
        Log.i("----", "end get mTobeHaseList")
        return mTobeHaseList
    }

    private fun getFiles(cursor: Cursor?): ArrayList<File> {
        val list = ArrayList<File>()

        try {
            cursor?.let {
                val dataColumn = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)

                while (it.moveToNext()) {
                    val path = it.getString(dataColumn)
                    val f = File(path)
                    // Directories and paths that no longer exist are skipped; any exception stops
                    // reading and returns the files gathered so far.
                    if (f.isDirectory || !f.exists()) continue
                    list.add(f)
                }
            }
        } catch (e: Exception) {
            Log.i("", "")
        }

        return list
    }

    fun close() {
        duplicateFiles.clear()
        mSizeMap.clear()
        mTobeHaseList.clear()
        forkJoinPool?.shutdown()
        forkJoinPool = null
    }
}
