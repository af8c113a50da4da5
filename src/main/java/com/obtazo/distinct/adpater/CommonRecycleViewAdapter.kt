/*
 * Shows groups of duplicate files as rows, each row holding a nested grid sized to its file count.
 * The selection of every file lives in one map, mSelectMap. bind passes that map into each holder,
 * and onCreateViewHolder gives the same map object to the nested grid through its tag. In every
 * group the first file is set apart: the row's label and selectAll only turn it off, never on.
 * deleteFiles prunes the map and the groups, and sortFiles reorders the groups off the main
 * thread.
 */
package com.obtazo.distinct.adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.obtazo.distinct.R
import com.obtazo.distinct.activity.DuplicateActivityViewModel
import com.obtazo.distinct.databinding.DistinctCommonRecycleviewItemBinding
import com.obtazo.distinct.widgetview.gridview.DuplicationViewModel
import com.obtazo.tuneitupcommon.utils.DisposableObserver
import com.obtazo.tuneitupcommon.utils.UIUtils
import com.obtazo.tuneitupcommon.viewcontrols.OnFilteredClickListener

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

class CommonRecycleViewAdapter(var mContext: Context, var mediaType: DuplicateActivityViewModel.MediaType, var listener: OnFileInteractionListener) : androidx.recyclerview.widget.RecyclerView.Adapter<CommonRecycleViewAdapter.CommonContentViewHolder>() {

    /**
     * Selection state per file; a missing key counts as unselected, just like false.
     */
    val mSelectMap = HashMap<File, Boolean>()
    var mItems: MutableList<MutableList<File>> = ArrayList()

    /**
     * Orders groups by the last-modified time of their first file, oldest first. Ties fall back to
     * a case-insensitive name comparison, and a pair with an empty group compares as equal.
     */
    private val mDateAscendingComparator = Comparator<List<File>> { o1, o2 ->
        if (o1.isNotEmpty() && o2.isNotEmpty()) {
            val f1 = o1[0]
            val f2 = o2[0]
            val delta = f1.lastModified() - f2.lastModified()
            when {
                delta < 0 -> -1
                delta > 0 -> 1
                else -> f1.name.compareTo(f2.name, true)
            }
        } else {
            0
        }
    }

    /**
     * Same as the ascending date order with the times swapped, so newest comes first while ties
     * still sort names A to Z.
     */
    private val mDateDescendingComparator = Comparator<List<File>> { o1, o2 ->
        if (o1.isNotEmpty() && o2.isNotEmpty()) {
            val f1 = o1[0]
            val f2 = o2[0]
            val delta = f2.lastModified() - f1.lastModified()
            when {
                delta < 0 -> -1
                delta > 0 -> 1
                else -> f1.name.compareTo(f2.name, true)
            }
        } else {
            0
        }
    }

    /**
     * Ranks a group by its first file's length times its file count. Example: three 100-byte files
     * give 300 and two 200-byte files give 400, so ascending puts the three-file group first.
     */
    private val mSizeAscendingComparator = Comparator<List<File>> { o1, o2 ->
        if (o1.isNotEmpty() && o2.isNotEmpty()) {
            val f1 = o1[0]
            val f2 = o2[0]
            val delta = (f1.length() * o1.size) - (f2.length() * o2.size)
            when {
                delta < 0 -> -1
                delta > 0 -> 1
                else -> f1.name.compareTo(f2.name, true)
            }
        } else {
            0
        }
    }

    private val mSizeDescendingComparator = Comparator<List<File>> { o1, o2 ->
        if (o1.isNotEmpty() && o2.isNotEmpty()) {
            val f1 = o1[0]
            val f2 = o2[0]
            val delta = (f2.length() * o2.size) - (f1.length() * o1.size)
            when {
                delta < 0 -> -1
                delta > 0 -> 1
                else -> f1.name.compareTo(f2.name, true)
            }
        } else {
            0
        }
    }

    /**
     * Fewest files first, with ties settled by the first file's name.
     */
    private val mNumberAscendingComparator = Comparator<List<File>> { o1, o2 ->
        val delta = o1.size - o2.size
        when {
            delta < 0 -> -1
            delta > 0 -> 1
            else -> o1[0].name.compareTo(o2[0].name, true)
        }
    }

    private val mNumberDescendingComparator = Comparator<List<File>> { o1, o2 ->
        val delta = o2.size - o1.size
        when {
            delta < 0 -> -1
            delta > 0 -> 1
            else -> o1[0].name.compareTo(o2[0].name, true)
        }
    }

    /**
     * onSelectPartialAll receives a group without its first file, and onCheckedChanged gets null
     * files when the row's label deselects that first file.
     */
    interface OnFileInteractionListener {
        fun onFileClick(allFiles: List<File>, file: File, position: Int)
        fun onCheckedChanged(files: List<File>?, file: File): Boolean
        fun isFileSelected(file: File): Boolean
        fun onSelectAll(files: Set<File>, isSelectAll: Boolean)
        fun onSelectPartialAll(files: List<File>, isSelectAll: Boolean)
    }

    enum class SortType {
        DateAscending, DateDescending, SizeAscending, SizeDescending, NumberAscending, NumberDescending
    }

    class CommonContentViewHolder(private val binding: DistinctCommonRecycleviewItemBinding, private val context: Context, mediaType: DuplicateActivityViewModel.MediaType, val listener: OnFileInteractionListener) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        init {
            binding.viewModel = DuplicationViewModel(mediaType, listener)
        }

        fun bind(items: List<File>, selectMap: HashMap<File, Boolean>) {
            val params = binding.recyclerView.layoutParams
            params.width = UIUtils.getScreenWidth(itemView.context)

            // Up to five files take two rows, and each further four files add a row: 9 files give
            // ceil(4/4)+2 = 3 rows, 10 files give ceil(5/4)+2 = 4.
            val rowCount = if(items.size <= 5) 2.0 else Math.ceil((items.size - 5).toDouble() / 4) + 2

            // Each row is a quarter of the screen width tall: a 1080-pixel width with 3 rows gives
            // 270 * 3 = 810 pixels.
            params.height = params.width / 4 * rowCount.toInt()
            binding.recyclerView.layoutParams = params

            // The group counts as fully selected when every file after the first is true in the
            // map. A single-file group skips the loop and so shows the deselect label.
            var selectAll = true
            for (i in 1 until items.size) {
                if (selectMap[items[i]] == null || selectMap[items[i]] == false) {
                    selectAll = false
                    break
                }
            }

            if(selectAll) {
                // The tag holds what the next click does: false deselects, true selects, and a
                // view with no tag selects.
                binding.txtSelect.tag = false
                binding.txtSelect.setText(R.string.distinct_unselect)
            } else {
                binding.txtSelect.tag = true
                binding.txtSelect.setText(R.string.distinct_select_all)
            }


            // The handler is replaced on each bind, so it acts on the group now shown in this row.
            binding.txtSelect.setOnClickListener(object : OnFilteredClickListener() {
                override fun onFilteredClick(v: View) {
                    var select = if(v.tag == null) true else v.tag as Boolean
                    // Deselecting also clears the first file, and the listener hears of it before
                    // the map changes.
                    if(!select && selectMap[items[0]] == true) {
                        listener.onCheckedChanged(null, items[0])
                        selectMap[items[0]] = false
                    }

                    for (index in 1 until items.size) {
                        selectMap[items[index]] = select //do not change groupItem selected status
                    }

                    listener.onSelectPartialAll(items.filterIndexed { index, _ ->  index > 0 }, select)

                    if (select) {
                        v.tag = false
                        (v as TextView).setText(R.string.distinct_unselect)
                    } else {
                        v.tag = true
                        (v as TextView).setText(R.string.distinct_select_all)
                    }

                    // The nested grid holds this same map as its tag and is redrawn after the map
                    // changed.
                    binding.recyclerView.adapter?.notifyDataSetChanged()

                }
            })

            binding.viewModel?.count?.notifyChange()
            binding.viewModel?.files?.set(items)
            binding.viewModel?.files?.notifyChange()

        }

    }

    /**
     * Applies to every group at once. notifyDataSetChanged rebinds the rows, which recomputes each
     * label from the map.
     */
    fun selectAll(isSelectAll: Boolean) {
        for (items in mItems) {
            // the group's first file is only changed when deselecting
            if(!isSelectAll) {
                mSelectMap[items[0]] = isSelectAll
            }
            for (i in 1 until items.size) {
                mSelectMap[items[i]] = isSelectAll
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonContentViewHolder {
        val binding = DistinctCommonRecycleviewItemBinding.inflate(LayoutInflater.from(mContext))
        binding.recyclerView.tag = mSelectMap
        return CommonContentViewHolder(binding, mContext, mediaType, listener)
    }

    override fun onBindViewHolder(holder: CommonContentViewHolder, position: Int) {
        holder.bind(mItems[position], mSelectMap)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    fun deleteFiles(files: ArrayList<File>) {
        for (file in files) {
            if (mSelectMap.containsKey(file)) {
                mSelectMap.remove(file)
            }
        }
        val iterator = mItems.iterator()
        while (iterator.hasNext()) {
            val list: MutableList<File> = iterator.next()
            // removeAll drops each deleted file from the group. A group of three losing two keeps
            // one file and is removed below.
            list.removeAll(files)
            if (list.size <= 1) {
                iterator.remove() // a group with one file left has no duplicates
            }
        }
        notifyDataSetChanged()

    }

    /**
     * A copy is sorted on the computation scheduler while the list keeps binding from mItems. The
     * order is applied on the main thread, where view updates must happen, without the groups
     * deleted meanwhile, and only if mItems was not replaced.
     */
    fun sortFiles(sortType: SortType) {
        // Keeps a reference to the list being shown, so the callback can tell by identity whether
        // mItems was replaced meanwhile.
        val items = mItems
        // The background sort works on this shallow copy, leaving the shown list untouched while
        // it runs.
        val sorted: MutableList<MutableList<File>> = ArrayList(items)
        Observable.create<Boolean> { emitter ->
            sortFilesImpl(sorted, sortType)
            emitter.onNext(true)
            emitter.onComplete()
        }.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : DisposableObserver<Boolean>() {
                    override fun onNext(done: Boolean) {
                        if (mItems === items) {
                            // Drops groups that deleteFiles removed from items during the sort, so
                            // they do not come back.
                            sorted.retainAll(items)
                            items.clear()
                            items.addAll(sorted)
                        }
                        notifyDataSetChanged()
                    }
                })
    }

    /**
     * sortWith is stable, so groups the comparator calls equal keep their previous relative order.
     */
    private fun sortFilesImpl(groups: MutableList<MutableList<File>>, sortType: SortType) {
        if (groups.size > 0) {
            when (sortType) {
                SortType.DateAscending -> groups.sortWith(mDateAscendingComparator)
                SortType.DateDescending -> groups.sortWith(mDateDescendingComparator)
                SortType.SizeAscending -> groups.sortWith(mSizeAscendingComparator)
                SortType.SizeDescending -> groups.sortWith(mSizeDescendingComparator)
                SortType.NumberAscending -> groups.sortWith(mNumberAscendingComparator)
                SortType.NumberDescending -> groups.sortWith(mNumberDescendingComparator)
                else -> groups.sortWith(mSizeDescendingComparator)
            }
        }
    }

}
