/*
 * A ViewModel that holds the duplicate-file groups for photos or videos and the files the user has
 * selected. It also serves as the list adapter's interaction listener. load chooses the
 * MediaManager duplicate list by media type and publishes it through contentList. The binding
 * adapter then builds a CommonRecycleViewAdapter that reads that list and calls back into this
 * class. Each selection callback changes selectedFiles and then copies its size into selectCount
 * for the layout. load must run before onFileClick, because navigation needs the stored context
 * and mediaType.
 */
package com.obtazo.distinct.activity

import android.app.Activity
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.obtazo.distinct.adpater.CommonRecycleViewAdapter
import com.obtazo.distinct.media.MediaManager
import java.io.File

class DuplicateActivityViewModel : ViewModel(),
    CommonRecycleViewAdapter.OnFileInteractionListener {
    companion object {
        @JvmStatic
        @BindingAdapter(
            value = [
                "app:duplicate_content",
                "app:media_type",
                "app:select_listener"
            ], requireAll = true
        )
        /**
         * This runs only when all three attributes are bound, and it builds a new adapter and
         * layout manager every time. The cast hands the adapter the same list object held in
         * contentList, not a copy.
         */
        fun setContent(
            view: RecyclerView,
            items: ObservableField<List<List<File>>>,
            mediaType: MediaType,
            listener: CommonRecycleViewAdapter.OnFileInteractionListener
        ) {
            val adapter = CommonRecycleViewAdapter(view.context, mediaType, listener)
            adapter.mItems = items.get() as MutableList<MutableList<File>>
            view.layoutManager = LinearLayoutManager(view.context)
            view.adapter = adapter
        }
    }

    /**
     * This always equals selectedFiles.size after a selection callback, so a bound count or button
     * stays in step with the selection.
     */
    var selectCount = ObservableInt(0)
    var contentList = ObservableField<List<List<File>>>()

    enum class MediaType {
        Photo, Video, None
    }

    var mediaType = MediaType.None
    /**
     * This is a plain list, so each callback checks contains before adding to keep any file from
     * appearing twice.
     */
    val selectedFiles = ArrayList<File>()
    /**
     * onFileClick uses this as the navigation origin; it is set by load and set back to null in
     * onCleared.
     */
    var context: Activity? = null
    fun load(mediaType: MediaType, context: Activity) {
        this.context = context
        this.mediaType = mediaType
        // None leaves contentList as it was.
        when (mediaType) {
            MediaType.Photo -> {
                contentList.set(MediaManager.getInstance().imageDuplicateFiles)
            }
            MediaType.Video -> {
                contentList.set(MediaManager.getInstance().videoDuplicateFiles)
            }
            else -> {
            }
        }
    }

    override fun onFileClick(allFiles: List<File>, file: File, position: Int) {
        // The files are copied into an ArrayList so they can go through withSerializable. The
        // media type is sent as its ordinal, so the order of the enum values is part of what the
        // viewer receives.
        val arrayList = ArrayList<File>()
        arrayList.addAll(allFiles)
        ARouter.getInstance().build("/distinct/MediaViewerActivity")
            .withInt("position", position)
            .withSerializable("selectedFiles", arrayList)
            .withInt("mediaType", mediaType.ordinal)
            .navigation(context, MediaViewerActivity.MEDIA_VIEW_REQUEST)
    }

    // Toggles the given files; returns true if the single file was added,
    // otherwise whether any of the group files were added.
    override fun onCheckedChanged(files: List<File>?, file: File): Boolean {
        var result = true
        var anyAdded = false
        // Each group member flips on its own, so a partly selected group does not end up uniformly
        // selected. For example, with a selected and b not, the group [a, b] becomes b only, and
        // anyAdded is true.
        if (files != null) {
            for (item in files) {
                if (selectedFiles.contains(item)) {
                    selectedFiles.remove(item)
                } else {
                    selectedFiles.add(item)
                    anyAdded = true
                }
            }
        }
        if (file != null) {
            // Continuing the example with file c already selected: c is removed and result becomes
            // anyAdded, which is true.
            if (!selectedFiles.contains(file)) {
                selectedFiles.add(file)
            } else {
                selectedFiles.remove(file)
                result = anyAdded
            }
        } else {
            result = anyAdded
        }
        selectCount.set(selectedFiles.size)
        return result
    }


    override fun isFileSelected(file: File): Boolean {
        return selectedFiles.contains(file)
    }

    override fun onSelectAll(files: Set<File>, isSelectAll: Boolean) {
        // With true, the selection is replaced by exactly these files; with false, it is emptied
        // whatever files holds.
        if (isSelectAll) {
            selectedFiles.clear()
            selectedFiles.addAll(files)
        } else {
            selectedFiles.clear()
        }
        selectCount.set(selectedFiles.size)
    }

    override fun onSelectPartialAll(files: List<File>, isSelectAll: Boolean) {
        // Unlike onSelectAll, this touches only the given files and leaves files from other groups
        // as they are.
        for (file in files) {
            if (isSelectAll) {
                if (!selectedFiles.contains(file)) {
                    selectedFiles.add(file)
                }
            } else {
                if (selectedFiles.contains(file)) {
                    selectedFiles.remove(file)
                }
            }
        }
        selectCount.set(selectedFiles.size)
    }

    override fun onCleared() {
        super.onCleared()
        context = null
    }
}
