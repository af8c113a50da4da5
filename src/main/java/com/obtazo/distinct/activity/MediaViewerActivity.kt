/*
 * Shows image or video files from the launching intent in a swipeable pager, with a path label and
 * a "page/total" title that follow the current page. initView injects the extras, builds the
 * adapter and registers a page callback; that callback writes the current file into the shared
 * companion SELECTED_FILE. The delete button or a result with request code 100 ends the screen.
 * Either way the activity returns a success flag and SELECTED_FILE to its caller.
 */
package com.obtazo.distinct.activity

import com.alibaba.android.arouter.facade.annotation.Route

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.VideoView
import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.obtazo.distinct.R
import com.obtazo.distinct.adpater.MediaViewPagerAdapter
import com.obtazo.distinct.adpater.MediaViewPagerAdapter.MediaType
import com.obtazo.distinct.databinding.DistinctActivityMediaViewerBinding
import com.obtazo.tuneitupcommon.activity.ActivityBase
import com.obtazo.tuneitupcommon.utils.DeviceStorageUtil
import com.obtazo.tuneitupcommon.utils.ToastUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList

/**
 * ARouter opens this screen by this path, and the extras are filled in by the matching autowired
 * injector.
 */
@Route(path = "/distinct/MediaViewerActivity")
class MediaViewerActivity : ActivityBase() {
    /**
     * Holds an empty list until inject in initView replaces it with the "selectedFiles" extra.
     */
    @JvmField
    var selectedFiles: ArrayList<File> = ArrayList()

    /**
     * Read through getMediaType: 0 means images, 1 means videos, and any other value is treated as
     * images.
     */
    @JvmField
    var mediaType: Int = 0


    /**
     * Index of the file shown first; it also sets the initial SELECTED_FILE and title.
     */
    @JvmField
    var position: Int = 0

    companion object {
        const val MEDIA_VIEW_DELETE_EXTRA = "com.obtazo.distinct.activity.mediaView.EXTRA_DELETE"
        const val MEDIA_VIEW_DELETED_FILE_EXTRA = "com.obtazo.distinct.activity.mediaView.EXTRA_DELETED_FILE"
        const val MEDIA_VIEW_REQUEST = 10
        /**
         * Shared by all instances; it holds the file on the selected page and is put in the result
         * intent as the affected file.
         */
        var SELECTED_FILE : File? = null;

        /**
         * Data binding calls this for android:layout_marginBottom on VideoView layouts.
         */
        @JvmStatic
        @BindingAdapter("android:layout_marginBottom")
        fun setMarginBottom(view: VideoView, value: Int) {
        }
    }
    private lateinit var binding: DistinctActivityMediaViewerBinding
    private lateinit var adapter: MediaViewPagerAdapter
    /**
     * Kept as a field so onDestroy unregisters the same callback instance that initView
     * registered.
     */
    private lateinit var viewPagerListener: OnPagerSelectChange
    var width = 0;

    private var titlePrefix = "";

    override fun getContentBindingView(): View {
        // Every later method reads binding, so this must run before them.
        binding = DistinctActivityMediaViewerBinding.inflate(layoutInflater);
        return binding.root;
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Until this runs, selectedFiles, mediaType and position hold their defaults, so it must
        // come before any line that reads them.
        ARouter.getInstance().inject(this)
        titlePrefix = if ((getMediaType(mediaType)) == MediaType.image) getString(R.string.distinct_photos) else getString(R.string.distinct_videos)
        // With an empty list SELECTED_FILE is not assigned here and keeps whatever value it had
        // before.
        if(selectedFiles.size > 0) {
            SELECTED_FILE = selectedFiles[position];
        }
        adapter = MediaViewPagerAdapter(this, selectedFiles, getMediaType(mediaType));
        binding.viewPager.adapter = adapter;
        binding.viewPager.currentItem = position;
        binding.txtPath.text = adapter.getItem(position).absolutePath;
        // The callback is registered after currentItem is set, so the labels for the start page
        // are set by hand just below.
        viewPagerListener = OnPagerSelectChange(adapter, binding, titlePrefix)
        binding.viewPager.registerOnPageChangeCallback(viewPagerListener);
        binding.toolbar.setNavigationOnClickListener {
            finish();
        };

        binding.txtPath.text = adapter.getItem(position).absolutePath;
        // Example: position 2 of 5 video files gives "3/5" followed by the videos string.
        binding.txtTitle.text = "${position + 1}/${adapter.itemCount} $titlePrefix";

    }

    private fun getMediaType(mediaType: Int): MediaType {
        return when (mediaType) {
            0 -> MediaType.image;
            1 -> MediaType.video;
            else -> MediaType.image;
        }
    }

    /**
     * A nested class without an outer reference, so it gets the adapter, binding and prefix
     * through its constructor.
     */
    class OnPagerSelectChange(private val adapter: MediaViewPagerAdapter,
                              val binding: DistinctActivityMediaViewerBinding,
                              private val titlePrefix: String) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Keeps SELECTED_FILE in step with the visible page, which is what the result intent
            // reports.
            SELECTED_FILE = adapter.getItem(position);
            binding.txtPath.text = adapter.getItem(position).absolutePath;
            binding.txtTitle.text = "${position + 1}/${adapter.itemCount} $titlePrefix"
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        binding.btnDelete.setOnClickListener {
            AlertDialog.Builder(this)
                    .setMessage(R.string.distinct_confirm_deletion)
                    .setNegativeButton(R.string.common_cancel) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                    .setPositiveButton(R.string.common_ok) { _: DialogInterface?, _: Int ->
                        binding.waitView.visibility = View.VISIBLE;
                        // The deletion runs on the IO scheduler, and the result is handled on the
                        // main thread so the views can be updated.
                        Observable.create<Boolean> { emitter: ObservableEmitter<Boolean> ->
                            emitter.onNext(DeviceStorageUtil.deleteFile(adapter.getItem(binding.viewPager.currentItem)));
                            emitter.onComplete();
                        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe { deleted: Boolean ->
                                    adapter.delete(binding.viewPager.currentItem);
                                    binding.waitView.visibility = View.GONE;
                                    ToastUtil.getInstance().showLongToast(if (deleted) R.string.distinct_file_delete else R.string.distinct_file_not_delete);
                                    val intent = Intent();
                                    // The caller learns the outcome from this flag, because the
                                    // result code is RESULT_OK in both cases.
                                    intent.putExtra(MEDIA_VIEW_DELETE_EXTRA, deleted);
                                    intent.putExtra(MEDIA_VIEW_DELETED_FILE_EXTRA, SELECTED_FILE);
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                };
                    }
                    .show()
        }
        binding.btnBack.setOnClickListener { view -> finish(); }
    }

    override fun process() {
    }

    override fun initData() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 100 gets the same handling as an in-app delete: hide the wait view, drop the
        // page, report the outcome and finish.
        if (requestCode == 100) {
            binding.waitView.visibility = View.GONE;
            ToastUtil.getInstance().showLongToast(if (resultCode == Activity.RESULT_OK) R.string.distinct_file_delete else R.string.distinct_file_not_delete);
            adapter.delete(binding.viewPager.currentItem);
            binding.waitView.visibility = View.GONE;
            val intent = Intent();
            intent.putExtra(MEDIA_VIEW_DELETE_EXTRA, resultCode == Activity.RESULT_OK);
            intent.putExtra(MEDIA_VIEW_DELETED_FILE_EXTRA, SELECTED_FILE);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the page callback registered in initView.
        binding.viewPager.unregisterOnPageChangeCallback(viewPagerListener);
    }
}
