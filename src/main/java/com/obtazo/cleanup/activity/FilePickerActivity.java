/*
 * Shows a list of files from one source, chosen by the KEY_FILE_TYPE extra (large files, the
 * download folder or screenshots), and lets the user sort, select and delete them. initView builds
 * the views and sort listeners. initData, which uses the binding created there and so must run
 * after it, configures the screen for the type and fills a FilePickerAdapter from LiveData or from
 * the screenshot provider. The adapter calls back through the listener methods, which keep
 * mSelectedFiles, mSelectCount and mIsCleanupState in step. Deletion runs on an io thread and
 * updates the adapter on the main thread, and its subscription is cleared in onDestroy.
 */
package com.obtazo.cleanup.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtazo.cleanup.R;
import com.obtazo.cleanup.adpater.FilePickerAdapter;
import com.obtazo.cleanup.adpater.FilePickerAdapter.SortType;
import com.obtazo.cleanup.databinding.CleanupActivityFilePickerBinding;
import com.obtazo.cleanup.storage.StorageFileManager;
import com.obtazo.tuneitupcommon.router.provider.ScreenshotProvider;
import com.obtazo.tuneitupcommon.utils.DeviceStorageUtil;
import com.obtazo.tuneitupcommon.utils.ToastUtil;
import com.obtazo.tuneitupcommon.viewcontrols.OnFilteredClickListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

/**
 *
 * Activity that provides functionality to open and select files to delete
 *
 */
@Route(path = "/cleanup/FilePickerActivity")
public class FilePickerActivity extends AbsStorageToolbarActivity implements
        FilePickerAdapter.OnFileInteractionListener,
        SeekBarBindingAdapter.OnStopTrackingTouch {
    /**
     * Tag values stored on txtSortOrder; the tag, not the label text, holds the current order and
     * is compared case-insensitively.
     */
    private static final String ORDER_ASCENDING = "ASCENDING";
    private static final String ORDER_DESCENDING = "DESCENDING";
    public static final String KEY_FILE_TYPE = "file_type";
    public static final String KEY_MIN_FILE_SIZE = "min_file_size";
    public static final String KEY_SELECTED_FILES = "selected_files";
    public static final String KEY_SELECTED_POSITION = "selected_file_position";
    public static final String KEY_IDENTITY_PARAM = "identify_param";
    public static final String KEY_MAX_SELECT_COUNT = "max_select_count";
    public static final String KEY_MAX_FILE_COUNT = "max_file_count";
    /**
     * Values for KEY_FILE_TYPE; initData has setup branches only for large files, download and
     * screenshot.
     */
    static final int FILE_TYPE_LARGE_FILES_NO_FOLDER = 0;
    static final int FILE_TYPE_FILES = 1;
    static final int FILE_TYPE_DOWNLOAD = 2;
    static final int FILE_TYPE_SCREENSHOT = 3;
    static final int FILE_TYPE_APPLICATIONS = 9;

    private CleanupActivityFilePickerBinding binding;
    private FilePickerAdapter mAdapter;
    private int mFileType;
    private MutableLiveData<ArrayList<File>> mLiveFiles = null;
    /**
     * Current sort, passed to every setFiles call so that new data keeps the chosen order;
     * replaced by sortFilesWithSelect.
     */
    private SortType mSortType;
    /**
     * Sort labels loaded in initView; the array's length bounds the spinner position in
     * mapSortTypeAndOrder, and the spinner listeners sort only once it is non-null.
     */
    private String[] mSortTypes = null;
    /**
     * The selection, which the adapter reads through isFileSelected; it is changed by
     * onCheckedChanged, onSelectAll, deletion and the media viewer result.
     */
    private ArrayList<File> mSelectedFiles = new ArrayList<>();
    /**
     * Public so the layout can read them through setViewmodel(this); initView gives each one a
     * start value.
     */
    public ObservableField<Boolean> mIsCleanupState = new ObservableField<>();
    public ObservableField<Integer> mSelectCount = new ObservableField<>();
    public ObservableField<Boolean> mIsLoading = new ObservableField<>();
    public ObservableField<Boolean> mHasFile = new ObservableField<>();
    private CompositeDisposable mSubscribes = null;
    /**
     * Set when the seekbar is released and reset by the next empty large-file result, so that an
     * empty result caused by the size filter still sets mHasFile to true.
     */
    private boolean mIsRaisedBySeekbar = false;

    @Override
    protected void process() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Start values are set before the binding exists, so the layout never reads null from
        // these fields.
        mIsCleanupState.set(false);
        mSelectCount.set(0);
        mIsLoading.set(false);
        mHasFile.set(false);
        binding = CleanupActivityFilePickerBinding.inflate(getLayoutInflater());
        setContentLayout(binding.getRoot());
        binding.setViewmodel(this);
        //offset the drop-downs by half the height of the size filter layout, once it is measured
        binding.sizeFilterLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.spinnerScreenshot.setDropDownVerticalOffset(binding.sizeFilterLayout.getMeasuredHeight() / 2);
                binding.spinner.setDropDownVerticalOffset(binding.sizeFilterLayout.getMeasuredHeight() / 2);
            }
        });
        // Linear list with one vertical divider; screenshot mode later swaps in a grid and removes
        // this divider at index 0.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.common_listview_divider));
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.txtSortOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the order tag, label and arrow, then re-sorts using the new tag.
                if (binding.txtSortOrder.getTag().toString().equalsIgnoreCase(ORDER_ASCENDING)) {
                    binding.txtSortOrder.setText(R.string.common_descending);
                    binding.txtSortOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.common_arrowdown, 0);

                    binding.txtSortOrder.setTag(ORDER_DESCENDING);
                } else {
                    binding.txtSortOrder.setText(R.string.common_ascending);
                    binding.txtSortOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.common_arrowup, 0);

                    binding.txtSortOrder.setTag(ORDER_ASCENDING);
                }

                sortFilesWithSelect();
            }
        });

        // Loaded before the listeners are attached, because they check it before sorting.
        mSortTypes = getResources().getStringArray(R.array.common_sort_files);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            //skip the first selection event, which the spinner raises by itself
            private boolean isRaiseEventSelf = true;

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (mSortTypes != null && !isRaiseEventSelf) {
                    sortFilesWithSelect();
                }
                isRaiseEventSelf = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // This spinner has no first-event skip, so its initial selection also triggers a sort;
        // sortFilesWithSelect returns early while no adapter exists.
        binding.spinnerScreenshot.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (mSortTypes != null) {
                    sortFilesWithSelect();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.btnDeleteFiles.setDeleteListener(new OnFilteredClickListener() {
            @Override
            protected void onFilteredClick(View view) {
                deleteFiles();
            }
        });
    }

    /**
     * Does nothing when the selection is empty; otherwise it asks for confirmation and deletes on
     * the positive button.
     */
    private void deleteFiles() {
        if (mSelectedFiles == null || mSelectedFiles.size() <= 0) {
            return;
        }

        new AlertDialog.Builder(this).setMessage(R.string.cleanup_confirm_deletion)
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The wait view stays visible until the deletion result reaches the main
                        // thread.
                        binding.waitView.setVisibility(View.VISIBLE);
                        Disposable deleteSub = Observable.create(new ObservableOnSubscribe<ArrayList<File>>() {
                            @Override
                            public void subscribe(ObservableEmitter<ArrayList<File>> emitter) throws Exception {

                                ArrayList<File> fileList = new ArrayList<File>();
                                // Runs on an io thread and collects only files that exist and that
                                // DeviceStorageUtil.deleteFile reports as removed; an exception on
                                // one file is swallowed, so the loop continues with the rest.
                                for (File file : mSelectedFiles) {
                                    try {
                                        if (file.exists()) {
                                            if (DeviceStorageUtil.deleteFile(file)) {
                                                fileList.add(file);
                                            }
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                                // Emits the deleted files once; files that failed are not in this
                                // list.
                                emitter.onNext(fileList);
                                emitter.onComplete();

                            }
                        })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ArrayList<File>>() {
                                    @Override
                                    public void accept(ArrayList<File> fileList) throws Exception {
                                        binding.waitView.setVisibility(View.GONE);
                                        // A count of 0 or 1 uses the singular string and 3 uses
                                        // the plural one; the count fills the format either way.
                                        String message = fileList.size() <= 1 ? String.format(getResources().getString(R.string.cleanup_number_file_delete_one), fileList.size()) : String.format(getResources().getString(R.string.cleanup_number_file_delete), fileList.size());
                                        ToastUtil.getInstance().showLongToast(message);
                                        mSelectCount.set(0);
                                        // Only files that were actually deleted leave the
                                        // selection and the adapter.
                                        mSelectedFiles.removeAll(fileList);
                                        mAdapter.deleteFiles(fileList);
                                    }
                                });
                        // Registered so that onDestroy clears the subscription.
                        putSubscribes(deleteSub);
                    }
                }).show();
    }


    @Override
    protected void initData() {
        super.initData();

        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to large files when the extra is absent; with a null intent mFileType keeps
            // its field default 0, which is also large files.
            mFileType = intent.getIntExtra(KEY_FILE_TYPE, FILE_TYPE_LARGE_FILES_NO_FOLDER);
        }

        // Download mode hides the size filter and starts with size-descending order, with the tag,
        // label and arrow set to match.
        if (mFileType == FILE_TYPE_DOWNLOAD) {

            mIsLoading.set(true);
            mIsCleanupState.set(true);
            binding.sizeFilterLayout.setVisibility(View.GONE);
            mSortType = SortType.SizeDescending;
            binding.txtSortOrder.setText(R.string.common_descending);
            binding.txtSortOrder.setTag(ORDER_DESCENDING);
            binding.txtSortOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.common_arrowdown, 0);
            StorageFileManager.getInstance().getDownloadFiles().observe(this, new Observer<ArrayList<File>>() {
                @Override
                public void onChanged(ArrayList<File> files) {
                    // A null or empty result clears any existing adapter and sets mHasFile to
                    // false.
                    if (null == files || files.size() <= 0) {
                        binding.emptyView.setText(R.string.cleanup_download_files_no_founds);
                        if (mAdapter != null) {
                            mAdapter.setFiles(null, mSortType);
                        }
                        mHasFile.set(false);
                    } else {
                        mSelectCount.set(0);
                        // The adapter is created lazily on the first non-empty result and reused
                        // for later emissions.
                        if (null == mAdapter) {
                            mAdapter = new FilePickerAdapter(FilePickerActivity.this);
                            binding.recyclerView.setAdapter(mAdapter);
                        }
                        mAdapter.setFiles(files, mSortType);
                        mHasFile.set(true);
                    }
                    // Loading ends after every emission, whether empty or not.
                    mIsLoading.set(false);
                }
            });
        }

        if (mFileType == FILE_TYPE_LARGE_FILES_NO_FOLDER) {
            mIsLoading.set(true);

            binding.sizeFilterLayout.setVisibility(View.VISIBLE);
            mIsCleanupState.set(false);
            mSortType = SortType.SizeDescending;
            binding.txtSortOrder.setText(R.string.common_descending);
            binding.txtSortOrder.setTag(ORDER_DESCENDING);
            binding.txtSortOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.common_arrowdown, 0);
            // The starting threshold is 2 MiB (2097152 bytes), matching seekbar progress 0 plus
            // the offset of 2 in onStopTrackingTouch.
            StorageFileManager.getInstance().getLargeFiles(2 * 1024 * 1024).observe(this, new Observer<ArrayList<File>>() {
                @Override
                public void onChanged(ArrayList<File> files) {
                    if (null == files || files.size() <= 0) {
                        binding.emptyView.setText(R.string.cleanup_large_files_not_founds);
                        if (mAdapter != null) {
                            mAdapter.setFiles(null, mSortType);
                        }
                        // Example: after a seekbar release that finds nothing, mHasFile becomes
                        // true and the flag resets, so a later empty result sets mHasFile to
                        // false.
                        mHasFile.set(mIsRaisedBySeekbar);
                        mIsRaisedBySeekbar = false;
                    } else {
                        if (null == mAdapter) {
                            mAdapter = new FilePickerAdapter(FilePickerActivity.this);
                            binding.recyclerView.setAdapter(mAdapter);
                        }
                        mAdapter.setFiles(files, mSortType);
                        mHasFile.set(true);

                    }

                    mIsLoading.set(false);
                }
            });
        }

        // Screenshot mode uses the second spinner, a select-all toolbar action and a 4-column grid
        // without the divider.
        if (mFileType == FILE_TYPE_SCREENSHOT) {
            setSubTitle(R.string.cleanup_screenshot);
            binding.spinner.setVisibility(View.GONE);
            binding.spinnerScreenshot.setVisibility(View.VISIBLE);
            View selectActionView = LayoutInflater.from(this).inflate(R.layout.cleanup_toolbar_action, null);
            insertRightView(selectActionView);
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            try {
                // Removes the divider added in initView; if there is none, the exception is
                // ignored.
                binding.recyclerView.removeItemDecorationAt(0);

            } catch (IndexOutOfBoundsException e) {
            }
            mIsLoading.set(true);
            mIsCleanupState.set(true);
            binding.sizeFilterLayout.setVisibility(View.GONE);
            mSortType = SortType.SizeDescending;
            binding.txtSortOrder.setText(R.string.common_descending);
            binding.txtSortOrder.setTag(ORDER_DESCENDING);
            binding.txtSortOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.common_arrowdown, 0);
            // The provider is looked up by router path, and its screenshots are read synchronously
            // on the main thread.
            ScreenshotProvider screenshotProvider = (ScreenshotProvider) ARouter.getInstance().build("/distinct/ScreenshotProviderService/").navigation();
            ArrayList<File> screenshots = (ArrayList<File>) screenshotProvider.getScreenshots();
            if (null == screenshots || screenshots.size() <= 0) {
                binding.emptyView.setText(R.string.cleanup_files_no_founds);
                if (mAdapter != null) {
                    mAdapter.setFiles(null, mSortType);
                }
                mHasFile.set(false);
            } else {
                mSelectCount.set(0);
                if (null == mAdapter) {
                    mAdapter = new FilePickerAdapter(FilePickerActivity.this);
                    // Grid mode is set only when the adapter is first created here.
                    mAdapter.isGrid(true);
                    binding.recyclerView.setAdapter(mAdapter);
                }
                // The view tag holds the next action: with the tag null or true the click selects
                // all and stores false, and with false it unselects all and stores true, so the
                // first click selects all.
                selectActionView.setOnClickListener(new OnFilteredClickListener() {
                    @Override
                    protected void onFilteredClick(View view) {
                        Boolean isSelectedAll = (Boolean) view.getTag();
                        Log.d("------", "onFilteredClick ");
                        if (isSelectedAll != null && !isSelectedAll) {
                            Log.d("------", "else " + isSelectedAll);
                            mAdapter.selectAll(false);
                            view.setTag(true);
                            ((TextView) view).setText(R.string.cleanup_select_all);
                        } else {
                            Log.d("------", "if " + isSelectedAll);
                            mAdapter.selectAll(true);
                            view.setTag(false);
                            ((TextView) view).setText(R.string.cleanup_unselect_all);
                        }
                    }
                });

                mAdapter.setFiles(screenshots, mSortType);
                mHasFile.set(true);
            }

            mIsLoading.set(false);
        }

    }

    @Override
    protected void initViewListener() {
        super.initViewListener();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroySubscribes();
    }

    /**
     * Builds the sort type from the active spinner's position and the order tag, then re-sorts the
     * adapter's current files.
     */
    private void sortFilesWithSelect() {
        if (mAdapter == null) {
            return;
        }
        int selectedSpinnerPos = binding.spinner.getSelectedItemPosition();
        String sortOrderStr = binding.txtSortOrder.getTag().toString();
        selectedSpinnerPos = mFileType == FILE_TYPE_SCREENSHOT ? binding.spinnerScreenshot.getSelectedItemPosition() : selectedSpinnerPos;
        mSortType = mapSortTypeAndOrder(selectedSpinnerPos, sortOrderStr);
        mAdapter.sortFiles(mSortType);

    }

    private SortType mapSortTypeAndOrder(int pos, String sortOrderTag) {
        // Positions 0 to 3 map to size, name, date and type, and any other value gives size
        // ascending; for example position 2 with DESCENDING gives DateDescending.
        if (pos < 0 || pos > mSortTypes.length || TextUtils.isEmpty(sortOrderTag)) {
            return SortType.SizeAscending;
        }

        if (pos == 0) {
            if (sortOrderTag.equalsIgnoreCase(ORDER_ASCENDING)) {
                return SortType.SizeAscending;
            } else {
                return SortType.SizeDescending;
            }
        } else if (pos == 1) {
            if (sortOrderTag.equalsIgnoreCase(ORDER_ASCENDING)) {
                return SortType.NameAscending;
            } else {
                return SortType.NameDescending;
            }
        } else if (pos == 2) {
            if (sortOrderTag.equalsIgnoreCase(ORDER_ASCENDING)) {
                return SortType.DateAscending;
            } else {
                return SortType.DateDescending;
            }

        } else if (pos == 3) {
            if (sortOrderTag.equalsIgnoreCase(ORDER_ASCENDING)) {
                return SortType.TypeAscending;
            } else {
                return SortType.TypeDescending;
            }
        }

        return SortType.SizeAscending;
    }


    private static Intent getFilePickerIntent(Activity sender, int fileType) {
        Intent intent = new Intent(sender, FilePickerActivity.class);
        intent.putExtra(KEY_FILE_TYPE, fileType);
        return intent;
    }

    /**
     * Open Large file picker activity
     *
     * @param sender  SENDER
     *
     */
    public static void openLargeFilesPickerActivity(Activity sender) {
        sender.startActivity(getFilePickerIntent(sender, FILE_TYPE_LARGE_FILES_NO_FOLDER));
    }

    /**
     * Open Download file picker activity
     *
     * @param sender SENDER
     */
    public static void openDownloadPickerActivity(Activity sender) {
        sender.startActivity(getFilePickerIntent(sender, FILE_TYPE_DOWNLOAD));
    }

    /**
     * The file reaches the viewer through the static MediaViewerActivity.SELECTED_FILE, and
     * onActivityResult reads that same field back.
     */
    @Override
    public void onFileClick(ArrayList<File> fileList, File file, int index) {
        Intent intent = new Intent(FilePickerActivity.this, MediaViewerActivity.class);
        MediaViewerActivity.SELECTED_FILE = file;
        startActivityForResult(intent, MediaViewerActivity.MEDIA_VIEW_REQUEST);
    }

    /**
     * Drops every file in oldFileList from the selection, then toggles file and returns its new
     * state. For example, an unselected file is added and true is returned; with a null file only
     * the removal happens and false is returned.
     */
    @Override
    public boolean onCheckedChanged(ArrayList<File> oldFileList, File file) {
        boolean isSelected = false;
        if (oldFileList != null) {
            mSelectedFiles.removeAll(oldFileList);
        }
        if (file != null) {
            if (!mSelectedFiles.contains(file)) {
                isSelected = true;
                mSelectedFiles.add(file);

            } else {
                isSelected = false;
                mSelectedFiles.remove(file);
            }
        }

        mSelectCount.set(mSelectedFiles.size());
        mIsCleanupState.set(mSelectedFiles.size() > 0);
        return isSelected;
    }

    @Override
    public boolean isFileSelected(File file) {
        return mSelectedFiles.contains(file);
    }

    /**
     * Select-all replaces the selection with the adapter's list, and deselect, or a null list,
     * empties it.
     */
    @Override
    public void onSelectAll(ArrayList<File> oldFileList, boolean isSelectAll) {
        if (isSelectAll && oldFileList != null) {
            mSelectedFiles.clear();
            mSelectedFiles.addAll(oldFileList);
        } else {
            mSelectedFiles.clear();
        }
        mSelectCount.set(mSelectedFiles.size());
        mIsCleanupState.set(mSelectedFiles.size() > 0);
    }

    /**
     * Progress 0 gives 2 MiB and progress 5 gives 7 MiB (7340032 bytes); the returned value is
     * discarded, and the flag marks that the next empty large-file result followed a filter
     * change.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mIsRaisedBySeekbar = true;
        int minSizeMb = seekBar.getProgress() + 2;
        StorageFileManager.getInstance().getLargeFiles(minSizeMb * 1024 * 1024);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == MediaViewerActivity.MEDIA_VIEW_REQUEST) {//if from MediaViewerActivity
            if (intent == null || intent.getExtras() == null) {
                return;
            }
            // Acts only when the viewer reports a deletion through this extra set to true.
            if (intent.getExtras().containsKey("com.obtazo.cleanup.activity.mediaView.EXTRA_DELETE") && intent.getExtras().getBoolean("com.obtazo.cleanup.activity.mediaView.EXTRA_DELETE", false)) {
                // The count is decremented by one when the deleted file was selected, but never
                // below 0.
                int currentCount = mSelectCount.get();

                if (currentCount > 0 && mSelectedFiles.contains(MediaViewerActivity.SELECTED_FILE)) {
                    mSelectCount.set(currentCount - 1);

                }
                mIsCleanupState.set(mSelectedFiles.size() > 0);
                // The adapter removal method depends on whether the deleted file was in the
                // selection.
                if (mSelectedFiles.contains(MediaViewerActivity.SELECTED_FILE)) {
                    mAdapter.deleteFile(MediaViewerActivity.SELECTED_FILE);
                } else {
                    mAdapter.deleteFileWithoutChange(MediaViewerActivity.SELECTED_FILE);
                }

                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 100) {
            binding.waitView.setVisibility(View.GONE);
            String message;
            if (resultCode == Activity.RESULT_OK) {
                // The singular or plural string is chosen from mSelectCount, but the number comes
                // from mSelectedFiles.
                message = mSelectCount.get() <= 1 ? String.format(getResources().getString(R.string.cleanup_number_file_delete_one), mSelectedFiles.size()) : String.format(getResources().getString(R.string.cleanup_number_file_delete), mSelectedFiles.size());
                mSelectCount.set(0);
                mAdapter.deleteFiles(mSelectedFiles);
                mSelectedFiles.clear();
            } else {
                message = String.format(getResources().getString(R.string.cleanup_file_not_delete));
            }
            ToastUtil.getInstance().showLongToast(message);
        }
    }


    /**
     * Creates the composite on first use and ignores null disposables.
     */
    public void putSubscribes(Disposable disposable) {
        if (this.mSubscribes == null) {
            this.mSubscribes = new CompositeDisposable();
        }
        if (disposable != null) {
            mSubscribes.add(disposable);
        }
    }

    /**
     * Clearing disposes every registered subscription but leaves the composite usable; exceptions
     * are swallowed.
     */
    public void destroySubscribes() {
        if (mSubscribes != null) {
            try {
                mSubscribes.clear();
            } catch (Exception e) {
            }
        }
    }
}
