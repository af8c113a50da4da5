/*
 * Shows one file full screen and lets the user delete it, then returns the outcome to the caller.
 * initView picks the file at position in selectedFiles and stores it in the static SELECTED_FILE.
 * openView then shows that file as an image or as a playing video, chosen by its MIME type. The
 * delete button asks for confirmation, deletes on an I/O thread and, back on the main thread, sets
 * a result intent carrying a deleted flag and the file before finishing. onActivityResult builds
 * the same result for request code 100, counting RESULT_OK as deleted.
 */
package com.obtazo.cleanup.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtazo.cleanup.R;
import com.obtazo.cleanup.databinding.CleanupActivityMediaViewerBinding;
import com.obtazo.tuneitupcommon.activity.ToolbarActivity;
import com.obtazo.tuneitupcommon.utils.DeviceStorageUtil;
import com.obtazo.tuneitupcommon.utils.FileUtil;
import com.obtazo.tuneitupcommon.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

/**
 * <p>title: com.obtazo.cleanup.activity.MediaViewerActivity</p>
 */
public class MediaViewerActivity extends ToolbarActivity {

    /**
     * Request code constant for callers; the onActivityResult handler here reacts to 100, not to
     * this value.
     */
    public static final int MEDIA_VIEW_REQUEST = 10;

    /**
     * Result extra keys: a boolean deleted flag, and the targeted File sent as a Serializable.
     */
    public static final String MEDIA_VIEW_DELETE_EXTRA = "com.obtazo.cleanup.activity.mediaView.EXTRA_DELETE";
    public static final String MEDIA_VIEW_DELETED_FILE_EXTRA = "com.obtazo.cleanup.activity.mediaView.EXTRA_DELETED_FILE";
    /**
     * Static, so it is shared by every instance and outlives finish(). The delete path and the
     * result extras both read it rather than an instance field.
     */
    public static File SELECTED_FILE;

    public int width = 0;
    private int height;
    public int position;
    public ArrayList<File> selectedFiles;

    private CleanupActivityMediaViewerBinding binding;
    private Handler handler = new Handler();

    @Override
    protected boolean isShowOverHeadView() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Injection runs before selectedFiles and position are read below, so any values it sets
        // are the ones used.
        ARouter.getInstance().inject(this);
        binding = CleanupActivityMediaViewerBinding.inflate(getLayoutInflater());
        setContentLayout(binding.getRoot());
        // When selectedFiles is null or empty, SELECTED_FILE keeps its earlier value. Otherwise
        // position must be a valid index, or get throws.
        if (selectedFiles != null && selectedFiles.size() > 0) {
            SELECTED_FILE = selectedFiles.get(position);
        }
        openView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void process() {

    }

    private void openView() {
        // A missing or deleted file leaves both previews hidden. The MIME check is a substring
        // match, so "image/png" takes the first branch and "video/mp4" the second. Any other type
        // shows only the path.
        if (SELECTED_FILE != null && SELECTED_FILE.exists()) {
            binding.txtPath.setText(SELECTED_FILE.getAbsolutePath());
            if (FileUtil.getMimeType(SELECTED_FILE.getAbsolutePath()).contains("image")) {
                binding.imgPreview.setImage(SELECTED_FILE, 0);
                binding.imgPreview.setVisibility(View.VISIBLE);
            } else if (FileUtil.getMimeType(SELECTED_FILE.getAbsolutePath()).contains("video")) {
                // The view is made visible before setVideoPath and start. The MediaController
                // gives the user play, pause and seek controls.
                binding.videoView.setVisibility(View.VISIBLE);
                binding.videoView.setVideoPath(SELECTED_FILE.getAbsolutePath());
                binding.videoView.requestFocus();
                binding.videoView.setMediaController(new MediaController(this));
                binding.videoView.start();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public static void setMarginBottom(VideoView view, int size) {
    }

    @Override
    protected void initViewListener() {
        super.initViewListener();
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is deleted until the positive button is pressed; cancel only dismisses
                // the dialog.
                new AlertDialog.Builder(MediaViewerActivity.this).setMessage(R.string.cleanup_confirm_deletion).setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The wait view stays up during deletion and is hidden again in the result
                        // consumer.
                        binding.waitView.setVisibility(View.VISIBLE);
                        // The delete runs on the io scheduler because it touches storage.
                        // observeOn switches back to the main thread, since the consumer updates
                        // views and finishes the activity.
                        Observable.create(new ObservableOnSubscribe<Boolean>() {
                            @Override
                            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                                boolean isDelete = DeviceStorageUtil.deleteFile(SELECTED_FILE);
                                emitter.onNext(isDelete);
                                emitter.onComplete();
                            }
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean isDeleted) throws Exception {
                                        binding.waitView.setVisibility(View.GONE);
                                        ToastUtil.getInstance().showLongToast(isDeleted ? R.string.cleanup_file_delete : R.string.cleanup_file_not_delete);
                                        // RESULT_OK is set whether or not the file was deleted, so
                                        // the caller must read MEDIA_VIEW_DELETE_EXTRA to learn
                                        // the outcome.
                                        Intent intent = new Intent();
                                        intent.putExtra(MEDIA_VIEW_DELETE_EXTRA, isDeleted);
                                        intent.putExtra(MEDIA_VIEW_DELETED_FILE_EXTRA, SELECTED_FILE);
                                        setResult(Activity.RESULT_OK, intent);
                                        finish();
                                    }
                                });
                    }
                }).show();
            }
        });
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Mirrors the consumer above for request code 100. RESULT_OK counts as deleted, any other
        // code as not deleted, and the same two extras are returned.
        if (requestCode == 100) {
            binding.waitView.setVisibility(View.GONE);
            boolean isDeleted = resultCode == Activity.RESULT_OK;
            ToastUtil.getInstance().showLongToast(isDeleted ? R.string.cleanup_file_delete : R.string.cleanup_file_not_delete);
            Intent intent = new Intent();
            intent.putExtra(MEDIA_VIEW_DELETE_EXTRA, isDeleted);
            intent.putExtra(MEDIA_VIEW_DELETED_FILE_EXTRA, SELECTED_FILE);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
