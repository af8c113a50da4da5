/*
 * Main cleanup screen, reachable through the ARouter path "/cleanup/CleanUpActivity". initView
 * binds a CleanUpViewModel to the layout, process() checks SD card access, and onResume asks the
 * view model for a new storage summary. If an SD card is present and no stored grant is found, a
 * dialog sends the user to the system document-tree picker. onActivityResult then persists the
 * returned grant and records the URI in DeviceStorageUtil and BaseApplication.
 */
package com.obtazo.cleanup.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obtazo.cleanup.R;
import com.obtazo.cleanup.activity.viewmodel.CleanUpViewModel;
import com.obtazo.cleanup.databinding.CleanupActivityCleanUpBinding;
import com.obtazo.tuneitupcommon.BaseApplication;
import com.obtazo.tuneitupcommon.utils.DeviceStorageUtil;
import com.obtazo.tuneitupcommon.viewcontrols.CustomDialog;

@Route(path = "/cleanup/CleanUpActivity")
public class CleanUpActivity extends AbsStorageToolbarActivity {
    /**
     * Request code 0x64 (100 decimal), used to recognise the picker's result in onActivityResult.
     */
    public static final int SDCARD_PERMISSION_REQUEST = 0x64;
    private CleanupActivityCleanUpBinding binding;
    private CleanUpViewModel viewModel;

    @Override
    protected boolean isShowOverHeadView() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        binding = CleanupActivityCleanUpBinding.inflate(getLayoutInflater());
        setContentLayout(binding.getRoot());
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CleanUpViewModel.class);
        binding.setViewModel(viewModel);
    }


    @Override
    protected void initData() {


    }

    @Override
    protected void initViewListener() {
        super.initViewListener();
    }

    @Override
    protected void process() {

        checkSDCardPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the summary is requested again each time the screen comes back
        // to the foreground.
        viewModel.getStorageSummary();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the SD card picker is handled; a cancelled pick leaves the
        // stored state unchanged.
        if (requestCode == SDCARD_PERMISSION_REQUEST && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            if (uri != null) {
                // Taking the persistable read and write grant keeps access to the chosen tree
                // after the app restarts.
                getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                DeviceStorageUtil.setSDCardPermissionUri(uri);
                // checkSDCardPermission later reads the URI back from BaseApplication, so it is
                // stored there as well as in DeviceStorageUtil.
                BaseApplication.getInstance().setSDCardPermissionUri(uri);
            }
        }
    }

    private void checkSDCardPermission() {
        // Devices without an SD card never see the dialog.
        if (!DeviceStorageUtil.hasSDCard()) return;

        // Access counts as present when a URI is stored and the resolver lists at least one
        // persisted grant; the stored URI is then passed to DeviceStorageUtil without asking the
        // user.
        if (BaseApplication.getInstance().getSDCardPermissionUri() != null &&
                getContentResolver().getPersistedUriPermissions() != null &&
                getContentResolver().getPersistedUriPermissions().size() > 0) {
            DeviceStorageUtil.setSDCardPermissionUri(BaseApplication.getInstance().getSDCardPermissionUri());
        } else {
            // Otherwise the dialog explains why access is needed; its positive button opens
            // ACTION_OPEN_DOCUMENT_TREE so the user can pick the SD card.
            new CustomDialog.Builder()
                    .setContext(this)
                    .setTitle(getString(R.string.cleanup_clean_sdcard_garbage))
                    .setMessage(getString(R.string.cleanup_clean_sdcard_permission_hint))
                    .setPositive(getString(R.string.cleanup_select_sd_card), new CustomDialog.onContinueClickListener() {
                        @Override
                        public void onContinueClick() {
                            Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                            startActivityForResult(i, SDCARD_PERMISSION_REQUEST);
                        }
                    })
                    .build()
                    .show();
        }
    }

}
