/*
 * Media tile with a fixed name, icon and analyze prompt that routes through ARouter to
 * "/distinct/DistinctActivity" on click.
 */
package com.obtazo.tuneitup2.viewcontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtazo.tuneitup2.R;

public class MediaTileView extends AbsTileView {

	public MediaTileView(@NonNull Context context) {
		super(context);
	}

	public MediaTileView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public MediaTileView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void init(Context context, AttributeSet attrs) {
		super.init(context, attrs);
		setTypeNameText(R.string.media);
		setTypeImage(R.drawable.media);
		// No prompt detail is set here, so that text keeps whatever the shared layout defines.
		setPromptText(R.string.analyze);

		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Navigation uses the context captured from init, not the clicked view's context.
				ARouter.getInstance().build("/distinct/DistinctActivity")
						.setTimeout(0)
						.setTag(context)
						.navigation();
			}
		});
	}
}
