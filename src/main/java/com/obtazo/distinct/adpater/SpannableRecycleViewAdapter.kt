/*
 * Binds a list of files to checkable rows and keeps each file's checked state in a map shared with
 * the caller. onBindViewHolder looks up the file's state in that map and passes it to the holder.
 * The holder shows the image, marks the first row, and wires both the checkbox and the image click
 * back to the OnFileInteractionListener. A checkbox toggle notifies the listener and also writes
 * the new state into the shared map, so the state outlives row recycling.
 */
package com.obtazo.distinct.adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.obtazo.distinct.R
import com.obtazo.distinct.databinding.DistinctSpannableRecycleviewItemBinding
import com.obtazo.tuneitupcommon.viewcontrols.OnFilteredClickListener
import java.io.File

class SpannableRecycleViewAdapter(
    var mContext: Context, val mSelectedMap: HashMap<File, Boolean>,
    val mSelectListener: CommonRecycleViewAdapter.OnFileInteractionListener
) : RecyclerView.Adapter<SpannableRecycleViewAdapter.ContentViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so the caller must refresh it after
     * setting this.
     */
    var mItems: List<File> = ArrayList()
        set(value) {
            field = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val binding = DataBindingUtil.inflate<DistinctSpannableRecycleviewItemBinding>(
            LayoutInflater.from(mContext),
            R.layout.distinct_spannable_recycleview_item, parent, false
        )
        return ContentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val item = mItems[position]
        // A file absent from the map shows as unchecked.
        val isChecked: Boolean = mSelectedMap.get(item) ?: false
        holder.bind(mItems, item, position, isChecked, mSelectedMap, mSelectListener)
    }

    override fun getItemCount(): Int = mItems.size


    class ContentViewHolder(val binding: DistinctSpannableRecycleviewItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            items: List<File>,
            item: File,
            position: Int,
            isChecked: Boolean,
            selectedMap: HashMap<File, Boolean>,
            selectListener: CommonRecycleViewAdapter.OnFileInteractionListener
        ) {
            binding.apply {
                imgFile.setImageCenterCrop(item, R.drawable.common_ic_close)
                txtFirstItemFlag.visibility = if (position == 0) View.VISIBLE else View.GONE
                // The old listener is removed first because the holder may have been bound to
                // another file; otherwise setting isChecked would fire it and record this state
                // under that other file.
                checkbox.setOnCheckedChangeListener(null)
                checkbox.isChecked = isChecked
                val checkedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
                    selectListener.onCheckedChanged(null, item)
                    selectedMap[item] = isChecked
                }
                checkbox.setOnCheckedChangeListener(checkedListener)
                imgFile.setOnClickListener(object : OnFilteredClickListener() {
                    override fun onFilteredClick(v: View?) {
                        selectListener.onFileClick(items, item, position)
                    }
                })
            }

        }
    }
}
