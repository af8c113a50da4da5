/*
 * App-manager tile that routes to the delete-traces screen on click and shows a count in its
 * prompt. init seeds the prompt with the literal "10+". setCount later subscribes to the
 * files-size LiveData of ApplicationsModel and replaces that text with a running total while
 * hiding the progress bar.
 */
package com.obtazo.tuneitup2.viewcontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtazo.deletetraces.model.ApplicationsModel;
import com.obtazo.tuneitup2.R;

public class DeleteTracesTileView extends AbsTileView {

	public DeleteTracesTileView(@NonNull Context context) {
		super(context);
	}

	public DeleteTracesTileView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public DeleteTracesTileView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void init(Context context, AttributeSet attrs) {
		super.init(context, attrs);
		initData(context);
		// This text stays until setCount's observer receives its first value.
		setPromptText("10+");
		setTypeNameText(R.string.app_manager);
		setTypeImage(R.drawable.app_manager);
		setPromptDetailText(R.string.active_processes);

		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ARouter.getInstance().build("/deletetraces/DeleteTracesActivity")
						.setTimeout(0)
						.setTag(context)
						.navigation();
			}
		});
	}

	private void initData(Context context) {
	}

	public void setPrivateTraces(int degree) {
		setPromptText("" + degree);
	}

	public void setCount(Context context) {
		// A one-element array lets the anonymous observer update the total, since captured locals
		// must be effectively final.
		final int[] count = {0};
		// The context must be a LifecycleOwner. Each call adds a new observer with its own total
		// starting at zero, and each observer lives until that owner is destroyed.
		ApplicationsModel.getInstance().getFilesSize().observe((LifecycleOwner) context, new Observer<Integer>() {
			@Override
			public void onChanged(Integer filesSize) {
				// Values are added rather than replacing the total, e.g. emissions 5 then 3 show 5
				// then 8.
				count[0] += filesSize;
				setPromptTextVisiable(true);
				setPrivateTraces(count[0]);
				// The spinner is hidden and the prompt shown on each value, so the first emission
				// switches the tile from loading to its count.
				setProgressVisiable(false);
			}
		});
	}
}
