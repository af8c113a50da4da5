/*
 * Splash activity that shows a full-screen splash ad before routing to the main screen. onCreate
 * sends users who have not agreed to the protocol screen, moves buyers of ad removal to the main
 * screen after 500 ms, and otherwise loads a splash ad through ExternalADManager. The
 * SplashADListener callbacks drive the rest: a loaded ad cancels the timeout and is shown, a
 * failure waits out a minimum splash time, and a close, or a return after a click, opens the main
 * screen. All delayed navigation runs on one main-thread Handler that is cleared in onDestroy.
 */
package com.obtazo.adv.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtazo.adv.R;
import com.obtazo.adv.external.ExternalADManager;
import com.obtazo.adv.external.InterstitialADShower;
import com.obtazo.adv.external.SplashADListener;
import com.obtazo.adv.pay.PaymentManager;
import com.obtazo.adv.utils.NotchUtils;
import com.obtazo.statement.SharedInfoService;

import java.util.ArrayList;
import java.util.List;

public class AdvertisementActivity extends AppCompatActivity {
	/**
	 * Minimum total splash time when no ad loads; handleADLoadFailed subtracts the time already
	 * spent loading.
	 */
	private final int MIN_SPLASH_TIME_NO_AD = 2000;
	/**
	 * Passed to the SDK as the load timeout and also used as the fallback delay after which
	 * fetchAD opens the main screen.
	 */
	private final int LOAD_AD_TIME_OUT = 4000;
    private final int AD_CLOSE_TIME_SECOND = 5;

	/**
	 * Matched in onRequestPermissionsResult to recognise this activity's own request.
	 */
	private final int CODE_REQUEST_PERMISSION = 1024;

	private ExternalADManager mExternalADManager = ExternalADManager.getInstance();

	private ViewGroup mADContainer;
	private ImageView mSplashHolder;
	private TextView mSkipView;

	/**
	 * removeCallbacksAndMessages(null) on this handler drops every pending navigation runnable at
	 * once, which is how the timeout and delays are cancelled.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());

	/** 拉取广告的开始时间 */
    private long mFetchADStartTime = 0;

	/** 用户是否已经点击广告 */
	public boolean mIsClicked = false;

	/** 广告位ID */
	private String mPosId;

	public static boolean flag = false;

	/** 广告Shower */
    private InterstitialADShower mADShower;

    /**
     * Maps splash SDK events onto the handle methods below; tick and exposure events are ignored.
     */
    private SplashADListener mSplashADListener = new SplashADListener() {
        @Override
        public void onADPresent() {
            handleADLoaded();
        }

        @Override
        public void onADClicked() {
            handleADClicked();
        }

        @Override
        public void onADTick(long millisUntilFinished) {
        }

        @Override
        public void onADExposure() {
        }

        @Override
        public void onADDismissed() {
            handleADClosed();
        }

        @Override
        public void onNoAD(int err, String msg) {
            handleADLoadFailed(err, msg);
        }
    };

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.neroadv_activity_advertisement);

        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // On notched screens from Android P up, content may extend into the cutout on the short
        // edges; on older versions the attributes are written back unchanged.
        if (NotchUtils.hasNotchInScreen(this)) {
            WindowManager.LayoutParams lp = window.getAttributes();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }

            window.setAttributes(lp);
        }

        // ORs onto the current flags so existing visibility settings are kept while both system
        // bars are hidden.
        int flags = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        window.getDecorView().setSystemUiVisibility(flags);

        mADContainer = findViewById(R.id.splash_container);
		mADContainer.setVisibility(View.VISIBLE);

        mSkipView = findViewById(R.id.skip_view);

        mSplashHolder = findViewById(R.id.splash_holder);

		Intent intent = getIntent();
		mPosId = intent.getStringExtra("pos_id");

        boolean isAgree = SharedInfoService.getInstance(AdvertisementActivity.this).getIsAgree();
        // Without consent no payment or ad work starts; the protocol screen opens and this
        // activity ends.
        if (!isAgree) {
            ARouter.getInstance().build("/statement/ProtocolActivity")
                    .navigation();

            finish();
            return;
        }

		// Connects the store backend once agreed, so it refreshes the purchased info.
		PaymentManager.getInstance().initPayment(this);
		// 内购需要移除广告，直接进入到主界面
        Boolean hasBoughtADRemove = (Boolean) PaymentManager.getInstance().hasBoughtADRemove().getValue();
		// Buyers skip the permission step and ad loading entirely and reach the main screen after
		// a 500 ms pause.
		if (hasBoughtADRemove) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goToMainActivity();
                }
            }, 500);
			return;
		}

        // Both branches end in fetchAD when no permission is lacking.
        if (mExternalADManager.needCheckPermission()) {
			checkAndRequestPermission();
        } else {
			fetchAD();
        }
	}

	@Override
	protected void onResume() {
	    super.onResume();

		// 广告被点击后返回时进入主界面
		if (mIsClicked) {
			// The close callback skipped navigation for a clicked ad, so the return from the ad is
			// where the main screen opens.
			goToMainActivity();
		}
	}

	private void goToMainActivity() {
        ARouter.getInstance().build("/app/MainActivity")
                .navigation();
		// Finishing removes the splash from the back stack, so going back from the main screen
		// does not return here.
		finish();
    }

	@Override
	protected void onDestroy() {
	    super.onDestroy();
        // Drops pending timeout and minimum-time runnables so none can navigate after the activity
        // is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (null != mADShower) {
            mExternalADManager.destroyInterstitialAD(mADShower);
        }
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallows back and home so the splash cannot be left early; every other key gets the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
		}
	}

    private void checkAndRequestPermission() {
		List<String> lackedPermission = new ArrayList<>();

		// 权限都已经有了，直接拉开屏广告
		if (lackedPermission.size() == 0) {
			fetchAD();
		} else {
			// 申请权限
			String[] requestPermissions = new String[lackedPermission.size()];
			lackedPermission.toArray(requestPermissions);
			requestPermissions(requestPermissions, CODE_REQUEST_PERMISSION);
		}
	}

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A different request code or any denied permission shows a tip, opens this app's settings
        // page via the package: URI, and ends the splash.
        if (requestCode == CODE_REQUEST_PERMISSION && hasAllPermissionsGranted(grantResults)) {
            fetchAD();
        } else {
            Toast.makeText(this, R.string.neroadv_lack_permission_tip, Toast.LENGTH_LONG).show();
            Intent intent=new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }

	private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
		// An empty grantResults array counts as all granted, because the loop then finds no
		// denial.
		for (int grantResult : grantResults) {
			if (grantResult == PackageManager.PERMISSION_DENIED) {
				return false;
			}
		}

		return true;
	}

    private void fetchAD() {
        // Start time for the minimum-display calculation in handleADLoadFailed.
        mFetchADStartTime = System.currentTimeMillis();
        mADShower = mExternalADManager.loadSplashAD(this, mADContainer, mSkipView, mPosId, LOAD_AD_TIME_OUT,
                mSplashADListener);

        // The timeout fallback is armed only when a shower was returned.
        if (null != mADShower) {
			mADShower.setAutoLoadNext(false);
			// Unless a load or failure callback cancels it within LOAD_AD_TIME_OUT (4000 ms), the
			// user is sent to the main screen anyway.
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					goToMainActivity();
				}
			}, LOAD_AD_TIME_OUT);
		}
    }

	/**
	 * 广告加载完成时的回调
	 */
	private void handleADLoaded() {
		// Callbacks can still arrive after the activity is destroyed; they are ignored then.
		if (isDestroyed()) {
			return;
		}

		if (null != mADShower) {
			// 如果广告加载完成了，必须移除超时回调
            mHandler.removeCallbacksAndMessages(null);
			mADShower.show();
		} else {
			getIntent().getBooleanExtra("need_logo", true);
			mSplashHolder.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 广告被点击时的回调
	 */
    private void handleADClicked() {
        mIsClicked = true;
	}

	/**
	 * 广告加载失败时的回调
     *
     * @param errorCode 错误码
     * @param errorMsg 错误描述
	 */
	private void handleADLoadFailed(int errorCode, String errorMsg) {
		// Cancels the timeout armed in fetchAD, which exists only when a shower was returned.
		if (null != mADShower) {
			mHandler.removeCallbacksAndMessages(null);
		}

		long fetchADEndTime = System.currentTimeMillis();
		// Example: a failure after 1500 ms gives 2000 - 1500 = 500 ms of extra delay; a failure
		// after 2500 ms gives -500, which Handler treats as 0, so navigation is immediate.
		long costTime = fetchADEndTime - mFetchADStartTime;

		// 为了展示一张广告展示页，设置一个最短展示时间
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
                goToMainActivity();
			}
		}, MIN_SPLASH_TIME_NO_AD - costTime);
	}

    /**
     * 广告被关闭的回调
     */
    private void handleADClosed() {
		// For a clicked ad, navigation is left to onResume, so the main screen is not opened
		// twice.
		if (!mIsClicked) {
            goToMainActivity();
		}
	}
}
