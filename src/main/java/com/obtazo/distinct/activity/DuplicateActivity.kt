/*
 * Screen listing the duplicate photos or videos that the view model loads. The media type travels
 * in the intent as an enum ordinal. The view model holds the selection and the recycler adapter
 * holds the list and its order. This activity keeps the two in step when files are selected,
 * sorted, deleted here or deleted in the media viewer. Deletion runs on an io thread and finishes
 * on the main thread.
 */
package com.obtazo.distinct.activity

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.obtazo.distinct.R
import com.obtazo.distinct.adpater.CommonRecycleViewAdapter
import com.obtazo.distinct.adpater.CommonRecycleViewAdapter.SortType
import com.obtazo.distinct.databinding.DistinctActivityDuplicateBinding
import com.obtazo.tuneitupcommon.activity.ToolbarActivity
import com.obtazo.tuneitupcommon.utils.DeviceStorageUtil
import com.obtazo.tuneitupcommon.utils.ToastUtil
import com.obtazo.tuneitupcommon.viewcontrols.OnFilteredClickListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Lists the duplicate groups of photos or videos found by MediaManager. Files can be selected,
 * sorted, viewed and deleted.
 */
class DuplicateActivity : ToolbarActivity() {
    companion object {
        private const val KEY_MEDIA_TYPE = "media_type"
        private const val ORDER_ASCENDING = "ASCENDING"
        private const val ORDER_DESCENDING = "DESCENDING"

        @JvmStatic
        fun startPhotoDuplicateActivity(context: Context) {
            start(context, DuplicateActivityViewModel.MediaType.Photo)
        }

        @JvmStatic
        fun startVideoDuplicateActivity(context: Context) {
            start(context, DuplicateActivityViewModel.MediaType.Video)
        }

        private fun start(context: Context, mediaType: DuplicateActivityViewModel.MediaType) {
            val intent = Intent(context, DuplicateActivity::class.java)
            // Sends the ordinal, which initView turns back into the enum with values().
            intent.putExtra(KEY_MEDIA_TYPE, mediaType.ordinal)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: DistinctActivityDuplicateBinding
    private lateinit var viewModel: DuplicateActivityViewModel
    private val mSubscribes = CompositeDisposable()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = DistinctActivityDuplicateBinding.inflate(layoutInflater)
        setContentLayout(binding.root)

        // A missing extra defaults to Photo; an ordinal outside the enum would throw an index
        // exception.
        val mediaType = DuplicateActivityViewModel.MediaType.values()[
            intent.getIntExtra(KEY_MEDIA_TYPE, DuplicateActivityViewModel.MediaType.Photo.ordinal)]
        setSubTitle(
            if (mediaType == DuplicateActivityViewModel.MediaType.Photo) R.string.distinct_duplicate_photos
            else R.string.distinct_duplicate_videos
        )

        // Scoped to this activity, so the view model outlives configuration changes.
        viewModel = ViewModelProvider(this)[DuplicateActivityViewModel::class.java]
        // The list is loaded before the view model is bound, because the binding adapter needs it.
        viewModel.load(mediaType, this)
        binding.viewModel = viewModel
        // The tag, not the text, holds the order that sortFiles reads; it starts as descending.
        binding.txtSortType.tag = ORDER_DESCENDING
        binding.txtSortType.setText(R.string.distinct_descending)
    }

    override fun initViewListener() {
        super.initViewListener()
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Any spinner choice re-sorts the adapter in the current order.
                sortFiles()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // The tag holds the current order; a click flips it and sorts again.
        binding.txtSortType.setOnClickListener(object : OnFilteredClickListener() {
            override fun onFilteredClick(v: View) {
                // Any tag other than ASCENDING, including null, becomes ascending on the click.
                if (v.tag == ORDER_ASCENDING) {
                    v.tag = ORDER_DESCENDING
                    binding.txtSortType.setText(R.string.distinct_descending)
                } else {
                    v.tag = ORDER_ASCENDING
                    binding.txtSortType.setText(R.string.distinct_ascending)
                }
                sortFiles()
            }
        })

        binding.fileActionBar.setDeleteListener(object : OnFilteredClickListener() {
            override fun onFilteredClick(v: View) {
                deleteFiles()
            }
        })

        // Inflated without a parent and added on the toolbar's right side as the select-all
        // toggle.
        val selectAllView = LayoutInflater.from(this).inflate(R.layout.distinct_toolbar_action, null) as TextView
        insertRightView(selectAllView)
        // A tag of null or true selects every file but the first of each group; false unselects
        // all.
        selectAllView.setOnClickListener(object : OnFilteredClickListener() {
            override fun onFilteredClick(v: View) {
                val adapter = getAdapter() ?: return
                // A null tag, the state before the first click, counts as true.
                val select = v.tag as Boolean? ?: true
                adapter.selectAll(select)
                // Only keys whose value is true after selectAll reach the view model.
                viewModel.onSelectAll(adapter.mSelectMap.filterValues { it }.keys, select)
                // The next click does the opposite.
                v.tag = !select
                selectAllView.setText(if (select) R.string.distinct_unselect else R.string.distinct_select_all)
            }
        })
    }

    private fun getAdapter(): CommonRecycleViewAdapter? {
        // Null when the recycler view has no adapter; callers then return without acting.
        return binding.recyclerView.adapter as CommonRecycleViewAdapter?
    }

    /**
     * Spinner positions 0, 1 and 2 sort by date, size and number of files; the order comes from
     * the txtSortType tag.
     */
    private fun sortFiles() {
        val adapter = getAdapter() ?: return
        val ascending = binding.txtSortType.tag == ORDER_ASCENDING
        // Worked example: position 1 with tag ASCENDING gives SizeAscending. Position 0, or any
        // position other than 1 and 2, falls to the date orders.
        val sortType = when (binding.spinner.selectedItemPosition) {
            1 -> if (ascending) SortType.SizeAscending else SortType.SizeDescending
            2 -> if (ascending) SortType.NumberAscending else SortType.NumberDescending
            else -> if (ascending) SortType.DateAscending else SortType.DateDescending
        }
        adapter.sortFiles(sortType)
    }

    private fun deleteFiles() {
        // With nothing selected, no confirmation dialog appears.
        if (viewModel.selectedFiles.isEmpty()) {
            return
        }
        AlertDialog.Builder(this)
            .setMessage(R.string.distinct_confirm_deletion)
            .setNegativeButton(R.string.common_cancel) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .setPositiveButton(R.string.common_ok) { _: DialogInterface?, _: Int ->
                binding.waitView.visibility = View.VISIBLE
                // A copy, so the io thread walks a fixed list while the selection may change on
                // the main thread.
                val files = ArrayList(viewModel.selectedFiles)
                // Files are deleted on an io thread; only the files actually deleted leave the
                // list, on the main thread.
                mSubscribes.add(Observable.create<ArrayList<File>> { emitter ->
                    val deleted = ArrayList<File>()
                    for (file in files) {
                        // A file that fails to delete stays selected and stays in the list.
                        if (DeviceStorageUtil.deleteFile(file)) {
                            deleted.add(file)
                        }
                    }
                    // A single emission carries the whole list of deleted files, followed by
                    // completion.
                    emitter.onNext(deleted)
                    emitter.onComplete()
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe { deleted: ArrayList<File> ->
                        binding.waitView.visibility = View.GONE
                        // The count is of files actually deleted, which may be fewer than were
                        // selected; a count of 1 takes the singular string.
                        ToastUtil.getInstance().showLongToast(getString(if (deleted.size == 1) R.string.distinct_files_deleted_one else R.string.distinct_files_deleted, deleted.size))
                        removeFiles(deleted)
                    })
            }
            .show()
    }

    private fun removeFiles(files: ArrayList<File>) {
        // The selection, selectCount and the adapter list are updated together, so the count
        // matches the remaining selection.
        viewModel.selectedFiles.removeAll(files)
        viewModel.selectCount.set(viewModel.selectedFiles.size)
        getAdapter()?.deleteFiles(files)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The media viewer reports the file it deleted; that file leaves the list.
        if (requestCode == MediaViewerActivity.MEDIA_VIEW_REQUEST && data != null
            && data.getBooleanExtra(MediaViewerActivity.MEDIA_VIEW_DELETE_EXTRA, false)) {
            // Cast to File?, so a missing extra gives null and nothing is removed.
            val file = data.getSerializableExtra(MediaViewerActivity.MEDIA_VIEW_DELETED_FILE_EXTRA) as File?
            if (file != null) {
                removeFiles(arrayListOf(file))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes a deletion that is still running, so its result never reaches the
        // views of a destroyed activity.
        mSubscribes.clear()
    }
}
