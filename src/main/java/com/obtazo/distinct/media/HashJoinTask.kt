/*
 * Hashes a list of file paths in parallel and groups the files by SHA-1 in a shared concurrent
 * map. Lists longer than the threshold are split in half again and again until each piece holds at
 * most 100 paths, which are then hashed in a loop. All subtasks share one map, counter and
 * callback, so progress counts files across the whole run.
 */
package com.obtazo.distinct.media

import com.obtazo.tuneitupcommon.utils.CommonUtil
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.RecursiveAction
import java.util.concurrent.atomic.AtomicInteger

class HashJoinTask(
    private val files: List<String>,
    private var totalValue: Int,
    private var duplicateFileMap: ConcurrentHashMap<String, MutableList<File>>,
    private var progressValue: AtomicInteger,
    private var progress: (Int) -> Unit
) : RecursiveAction() {
    private val THRESHOLD = 100

    override fun compute() {
        if (files.size <= THRESHOLD) {
            for (path in files) {
                if (isCancelled) return
                val file = File(path)
                // get file sha1 code
                // A file deleted or unreadable since the scan gets no hash and is left out.
                val sha1 = try {
                    CommonUtil.calculateSHA1(FileInputStream(file), 1048576)
                } catch (e: IOException) {
                    null
                }
                sha1?.let { s ->
                    duplicateFileMap.computeIfAbsent(s) { Collections.synchronizedList(ArrayList<File>()) }.add(file)
                }
                progressValue.incrementAndGet()
                var percent = progressValue.get().toFloat() / totalValue * 100
                // Capped at 99 so the owner reports 100 only after grouping; with a total of 250,
                // the 125th file gives 50.
                percent = if (percent == 100f) 99f else percent
                progress(percent.toInt())
            }
        } else {
            // 250 paths split into 125 and 125, and each of those into 62 and 63.
            val firstSubList: List<String> =
                files.subList(0, files.size / 2)
            val secondSubList: List<String> =
                files.subList(files.size / 2, files.size)
            val firstTask = HashJoinTask(
                firstSubList,
                totalValue,
                duplicateFileMap,
                progressValue,
                progress
            )
            val secondTask = HashJoinTask(
                secondSubList,
                totalValue,
                duplicateFileMap,
                progressValue,
                progress
            )
            // invokeAll already waits for both halves, so the joins return at once.
            invokeAll(firstTask, secondTask)
            firstTask.join()
            secondTask.join()
        }
    }
}
