package com.obtazo.distinct.widgetview.gridview

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.obtazo.distinct.R
import com.obtazo.distinct.activity.DuplicateActivityViewModel
import com.obtazo.distinct.adpater.CommonRecycleViewAdapter
import com.obtazo.distinct.adpater.SpannableRecycleViewAdapter
import com.obtazo.distinct.widgetview.gridview.spannable.SpanSize
import com.obtazo.distinct.widgetview.gridview.spannable.SpannedGridLayoutManager
import com.obtazo.tuneitupcommon.BaseApplication
import com.obtazo.tuneitupcommon.utils.UIUtils
import java.io.File

class DuplicationViewModel(
        private var mediaType: DuplicateActivityViewModel.MediaType = DuplicateActivityViewModel.MediaType.Photo,
        listener: CommonRecycleViewAdapter.OnFileInteractionListener
) : ViewModel() {

    // Refreshes the label from the current file count on every read
    var count: ObservableField<String> = ObservableField()
        get() {
            // With files unset the size is null, so the label reads "null" plus the suffix.
            // Set only on a change: a new String notifies the binding, whose rebind reads this
            // getter again, without end.
            (files.get()?.size.toString() + getSuffix()).let { if (it != field.get()) field.set(it) }
            return field
        }

    var files: ObservableField<List<File>> = ObservableField()
    var selectListener = ObservableField(listener)

    private fun getSuffix(): String {
        // The leading space separates the count from the word; every type other than Photo gets
        // the videos string.
        return " " + if (mediaType == DuplicateActivityViewModel.MediaType.Photo)
            BaseApplication.getInstance().getString(R.string.distinct_photos)
        else BaseApplication.getInstance().getString(R.string.distinct_videos)
    }

    companion object{
        @JvmStatic
    @BindingAdapter("app:content", "app:selectListener")
        fun setContent(
                view: RecyclerView,
                items: List<File>,
                selectListener: CommonRecycleViewAdapter.OnFileInteractionListener
        ) {
            val context = view.context
            // A new adapter is built on each binding call; its selection map comes from the view's
            // tag.
            val adapter = SpannableRecycleViewAdapter(
                    context,
                    view.tag as HashMap<File, Boolean>,
                    selectListener
            )

            adapter.mItems = items
            val layoutManager = SpannedGridLayoutManager(SpannedGridLayoutManager.Orientation.VERTICAL, 4)

            // First item spans a 2x2 cell, the rest take a single cell
            layoutManager.spanSizeLookup = SpannedGridLayoutManager.SpanSizeLookup { position ->
                if (position == 0) {
                    // On the 4-column grid the first item takes half the width and four cells.
                    SpanSize(2, 2)
                } else
                    SpanSize(1, 1)
            }

            view.layoutManager = layoutManager
            val dimen = UIUtils.dp2px(view.context, 1f).toInt()
            // Binding repeats on every update, so this stops spacing decorations from stacking.
            if (view.itemDecorationCount == 0) {
                view.addItemDecoration(GridSpacingItemDecoration(4, dimen, false))
            }
            view.adapter = adapter

        }
    }
}
