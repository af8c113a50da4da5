package com.obtazo.tuneitup2.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.obtazo.tuneitup2.R;
import com.obtazo.tuneitupcommon.activity.ToolbarActivity;
import com.obtazo.uicommon.fragment.AboutFragment;

import java.util.Objects;

public class AboutActivity extends ToolbarActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        // The version string is read once here and passed to the fragment, so it does not change
        // while this screen is shown. A recreated screen gets its fragment back from saved state.
        if (savedInstanceState == null) {
            AboutFragment aboutFragment = AboutFragment.newInstance(R.mipmap.app_icon, getString(R.string.app_name), getAppVersion(this));
            getSupportFragmentManager().beginTransaction().add(R.id.content, aboutFragment).commit();
        }
        setSubTitle(R.string.about);
    }

    @Override
    protected void initViewListener() {
        super.initViewListener();
    }

    @Override
    protected boolean isShowOverHeadView() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void process() {

    }

    /**
     * Returns the versionName of this app's own package, or "Unknown" if the lookup throws, since
     * every exception is swallowed.
     */
    public String getAppVersion(Context context) {
        String versionName = "Unknown";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            Objects.requireNonNull(packageInfo);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
        }
        return versionName;
    }
}
