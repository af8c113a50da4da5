/*
 * Sets up the main screen: the toolbar with its settings menu, a company logo chosen by language,
 * a status banner, and a view model bound into the layout. Views come from the binding made in
 * getContentBindingView, so initView depends on that method having run first. process then
 * observes the view model: banner readings are shown as they arrive, and a false permission value
 * asks the user for usage-stats access. Each onResume asks the view model for a fresh banner
 * reading.
 */
package com.obtazo.tuneitup2.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.obtazo.tuneitup2.R;
import com.obtazo.tuneitup2.activity.viewmodel.MainActivityViewModel;
import com.obtazo.tuneitup2.databinding.ActivityMainBinding;
import com.obtazo.tuneitup2.viewcontrols.SettingMenuWrapper;
import com.obtazo.tuneitupcommon.activity.ActivityBase;
import com.obtazo.tuneitupcommon.router.interceptor.AppUseState;
import com.obtazo.tuneitupcommon.viewcontrols.OverheadActionView;

import java.util.Locale;

@Route(path = "/app/MainActivity")
public class MainActivity extends ActivityBase implements Toolbar.OnMenuItemClickListener {

    private Toolbar toolbar;
    private SettingMenuWrapper mSettingMenuWrapper;
    private OverheadActionView mOverheadActionView;
    private MainActivityViewModel mViewModel;

    /**
     * Set by getContentBindingView and read by initView; null until then.
     */
    private ActivityMainBinding mBinding;

    @Override
    protected View getContentBindingView() {
        mBinding = ActivityMainBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        super.setWindowStatusBarColor(this, R.color.common_status_bar_bg);
        super.initView(savedInstanceState);

        toolbar = mBinding.toolbar;

        // Only the language code is compared, so any Chinese locale, whatever its region or
        // script, gets the cn logo.
        boolean isZh = Locale.getDefault().getLanguage().equals(Locale.SIMPLIFIED_CHINESE.getLanguage());
        // Found by id: the sw600dp binding has no imgCompanyLogo, but both layouts hold the view.
        ((ImageView) findViewById(R.id.imgCompanyLogo)).setImageResource(isZh ? R.mipmap.common_company_logo_cn : R.mipmap.common_company_logo);

        mSettingMenuWrapper = new SettingMenuWrapper();
        mSettingMenuWrapper.showRemoveAdvOption(toolbar.getMenu(), this);
        mSettingMenuWrapper.showExploreNeroProductsOption(toolbar.getMenu(), this);
        setOptionsAndPopupMenuIconEnable(toolbar.getMenu(), true);
        toolbar.setOnMenuItemClickListener(this);

        mOverheadActionView = mBinding.overheadView;
        mOverheadActionView.setAttentionText(R.string.common_overhead_state5, OverheadActionView.AttentionType.warningYellow);
        mOverheadActionView.showRefresh(false);

        // NewInstanceFactory builds the model through its no-argument constructor, and the
        // provider returns the same instance while this activity's view model store lives, so a
        // rotation keeps the model and its subscriptions.
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(MainActivityViewModel.class);
        mBinding.setViewModel(mViewModel);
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
        mViewModel.getOverHeadInfo().observe(this, new Observer<OverheadActionView.OverHeadInfo>() {
            @Override
            public void onChanged(OverheadActionView.OverHeadInfo overHeadInfo) {
                // The LiveData starts holding null, so the first delivery to this observer carries
                // nothing to show.
                if (overHeadInfo != null) {
                    mOverheadActionView.setAttentionText(overHeadInfo);
                }
            }
        });
        mViewModel.hasUseAppStatePermission().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasPermission) {
                // The value starts true and becomes false only when a speed-up is tried without
                // usage-stats access; LiveData delivers every setValue, so each such try asks
                // again.
                if (!hasPermission) {
                    AppUseState.requestPermission(MainActivity.this);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewModel.refreshOverHead();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return mSettingMenuWrapper.onMenuItemClick(item, this);
    }

}
