/*
 * Shows a memory tile whose icon is one of 31 booster images picked from the share of RAM in use,
 * and opens the speed-up screen through ARouter when tapped. During init the view registers itself
 * as an observer of the hosting activity's lifecycle, so setOccupiedRam runs each time that
 * activity reaches ON_START and refreshes the icon and prompt text from ProcessManager. The
 * hosting context must be an AppCompatActivity, since both the observer registration and the
 * navigation tag rely on it.
 */
package com.obtazo.tuneitup2.viewcontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtazo.speedup.manager.ProcessManager;
import com.obtazo.tuneitup2.R;
import com.obtazo.tuneitupcommon.utils.SpaceFormatUtil;

public class SpeedUpSystemTileView extends AbsTileView implements LifecycleObserver {
    private boolean isComplete;
    public SpeedUpSystemTileView(Context context) {
        super(context);
    }

    public SpeedUpSystemTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedUpSystemTileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public void init(Context context, AttributeSet attrs) {
        // The base init runs first so the tile's own text and image setters below apply on top of
        // whatever the parent set up.
        super.init(context, attrs);

        ((AppCompatActivity)context).getLifecycle().addObserver(this);

        setTypeNameText(R.string.speed_up_system);
        // This starting image is replaced as soon as the activity starts and setOccupiedRam picks
        // an image from real usage.
        setTypeImage(R.mipmap.tile_booster_icon_01);
        isComplete = false;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path string and the context passed as tag go to ARouter, and a timeout of 0
                // is passed to the built request.
                ARouter.getInstance().build("/speedupsys/SpeedUpSysActivity").setTimeout(0)
                        .setTag(context).navigation();
            }
        });
    }

    /**
     * Bound to ON_START of the observed activity, so the reading is taken again each time the
     * activity becomes visible rather than only once.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void setOccupiedRam() {
        long ram = ProcessManager.getInstance().getUsageMemory();

        // The multiply happens in long before the divide, so the integer percent is truncated: 3
        // GB used of 6 GB gives 50, and 49.9 percent gives 49.
        int percent = (int) (ram * 100 / ProcessManager.getInstance().getTotalMemory());

        // Each step covers two percent from 38 upward: 50 fails every test below 50, passes
        // percent < 52 and picks icon_07, while anything under 38 gets icon_00 and 96 to 100 gets
        // icon_30; a value above 100 matches no branch and keeps the current image.
        if (percent < 38) {
            setTypeImage(R.mipmap.tile_booster_icon_00);
        } else if (percent < 40) {
            setTypeImage(R.mipmap.tile_booster_icon_01);
        } else if (percent < 42) {
            setTypeImage(R.mipmap.tile_booster_icon_02);
        } else if (percent < 44) {
            setTypeImage(R.mipmap.tile_booster_icon_03);
        } else if (percent < 46) {
            setTypeImage(R.mipmap.tile_booster_icon_04);
        } else if (percent < 48) {
            setTypeImage(R.mipmap.tile_booster_icon_05);
        } else if (percent < 50) {
            setTypeImage(R.mipmap.tile_booster_icon_06);
        } else if (percent < 52) {
            setTypeImage(R.mipmap.tile_booster_icon_07);
        } else if (percent < 54) {
            setTypeImage(R.mipmap.tile_booster_icon_08);
        } else if (percent < 56) {
            setTypeImage(R.mipmap.tile_booster_icon_09);
        } else if (percent < 58) {
            setTypeImage(R.mipmap.tile_booster_icon_10);
        } else if (percent < 60) {
            setTypeImage(R.mipmap.tile_booster_icon_11);
        } else if (percent < 62) {
            setTypeImage(R.mipmap.tile_booster_icon_12);
        } else if (percent < 64) {
            setTypeImage(R.mipmap.tile_booster_icon_13);
        } else if (percent < 66) {
            setTypeImage(R.mipmap.tile_booster_icon_14);
        } else if (percent < 68) {
            setTypeImage(R.mipmap.tile_booster_icon_15);
        } else if (percent < 70) {
            setTypeImage(R.mipmap.tile_booster_icon_16);
        } else if (percent < 72) {
            setTypeImage(R.mipmap.tile_booster_icon_17);
        } else if (percent < 74) {
            setTypeImage(R.mipmap.tile_booster_icon_18);
        } else if (percent < 76) {
            setTypeImage(R.mipmap.tile_booster_icon_19);
        } else if (percent < 78) {
            setTypeImage(R.mipmap.tile_booster_icon_20);
        } else if (percent < 80) {
            setTypeImage(R.mipmap.tile_booster_icon_21);
        } else if (percent < 82) {
            setTypeImage(R.mipmap.tile_booster_icon_22);
        } else if (percent < 84) {
            setTypeImage(R.mipmap.tile_booster_icon_23);
        } else if (percent < 86) {
            setTypeImage(R.mipmap.tile_booster_icon_24);
        } else if (percent < 88) {
            setTypeImage(R.mipmap.tile_booster_icon_25);
        } else if (percent < 90) {
            setTypeImage(R.mipmap.tile_booster_icon_26);
        } else if (percent < 92) {
            setTypeImage(R.mipmap.tile_booster_icon_27);
        } else if (percent < 94) {
            setTypeImage(R.mipmap.tile_booster_icon_28);
        } else if (percent < 96) {
            setTypeImage(R.mipmap.tile_booster_icon_29);
        } else if (percent <= 100) {
            setTypeImage(R.mipmap.tile_booster_icon_30);
        }

        setPromptText(SpaceFormatUtil.toStringFloat(ram));
        setPromptDetailText(R.string.active_processes);
        setPromptText(SpaceFormatUtil.toString(ram));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
