/*
 * Storage tile that shows how much internal space is in use and, on click, routes through ARouter
 * to the cleanup screen. init registers the tile as a lifecycle observer of its AppCompatActivity,
 * so the used-space text is refreshed on each ON_START. On API 30 and later without all-files
 * access, a click launches activityLauncher instead of navigating, but only when that launcher is
 * non-null; otherwise the click falls through to the route.
 */
package com.obtazo.tuneitup2.viewcontrols;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtazo.tuneitup2.R;
import com.obtazo.tuneitupcommon.utils.DeviceStorageUtil;
import com.obtazo.tuneitupcommon.utils.SpaceFormatUtil;
import com.obtazo.tuneitupcommon.utils.SpaceSize;

public class CleanUpStorageTileView extends AbsTileView implements LifecycleObserver {
	private ActivityResultLauncher<Object> activityLauncher;


	public CleanUpStorageTileView(@NonNull Context context) {
		super(context);
	}

	public CleanUpStorageTileView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public CleanUpStorageTileView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void init(Context context, AttributeSet attrs) {
		super.init(context, attrs);
		((AppCompatActivity) context).getLifecycle().addObserver(this);
		setTypeNameText(R.string.clean_up_storage);
		setPromptDetailText(R.string.occupied_disk_space);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both conditions must hold: below API 30, or with access already granted, the
				// click goes straight to navigation.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
					if (activityLauncher != null) {
						activityLauncher.launch(null);
						return;
					}
				}
				// The listener captures the context passed to init and uses it as the navigation
				// tag.
				ARouter.getInstance().build("/cleanup/CleanUpActivity")
						.setTimeout(0)
						.setTag(context)
						.navigation();
			}
		});
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
	public void registerActivityLaunch() {
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	public void setOccupiedSpace() {
		// A null size leaves the prompt and icon as they were.
		SpaceSize spaceSize = DeviceStorageUtil.getInternalSpaceSize();
		if (spaceSize != null) {
			// Used space is total minus free, e.g. total 64 and free 20 pass 44 to the formatter.
			setPromptText(SpaceFormatUtil.toStringFloat(spaceSize.total - spaceSize.free));
			// Multiplying by 1.0f forces float division, so free 20 of total 64 gives 0.3125
			// instead of the integer 0.
			setTypeImage(getStateImage(spaceSize.free * 1.0f / spaceSize.total));
		}
	}

	/**
	 * Every ratio maps to the same drawable.
	 */
	private int getStateImage(float freeRatio) {
		return R.drawable.clean_storage;
	}

}
