/*
 * Keeps one shared instance that owns an image handler, a video handler and the latest screenshot
 * list. Views call a prepare method with a progress callback, then read counts and file lists,
 * which come straight from the handlers or the list; cancel closes both handlers.
 */
package com.obtazo.distinct.media

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

class MediaManager{
    companion object {
        @Volatile
        private var instance: MediaManager? = null

        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second check inside the lock stops two threads from each creating one.
         */
        fun getInstance(): MediaManager {
            return instance ?: synchronized(this) {
                instance ?: MediaManager().also { instance = it }
            }
        }
    }

    private var imageHandler: DuplicateMediaHandler = ImageDuplicateMediaHandler()
    private var videoHandler: DuplicateMediaHandler = VideoDuplicateMediaHandler()

    private val scope = CoroutineScope(Dispatchers.Default)
    var screenshotFiles = mutableListOf<File>()

    val imageDuplicateFiles get() = imageHandler.duplicateFiles
    val videoDuplicateFiles get() = videoHandler.duplicateFiles

    // The stored value is only written; reads always come from the handler.
    var imageDuplicateCount: Int = 0
        get() = imageHandler.getDuplicateCount()
    var videoDuplicateCount: Int = 0
        get() = videoHandler.getDuplicateCount()

    fun prepareImageDuplicateFiles(progress: (Int) -> Unit) {
        imageHandler.prepareDuplicateFiles { progress(it) }
    }

    fun prepareVideoDuplicateFiles(progress: (Int) -> Unit) {
        videoHandler.prepareDuplicateFiles(progress)
    }
    fun prepareScreenshotFiles(progress: (Int) -> Unit) {
        progress(0)
        // Clearing empties the previous list object itself, so a caller still holding it sees it
        // empty.
        screenshotFiles.clear()
        screenshotFiles = ScreenshotsHandler().screenshotFiles()
        progress(100)
    }

    fun cancel() {
        scope.cancel()
        imageHandler.close()
        videoHandler.close()
    }
}
