/*
 * Speed-up tile with fixed text and icon that, on click, opens a fixed web address through an
 * ACTION_VIEW intent.
 */
package com.obtazo.tuneitup2.viewcontrols;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtazo.tuneitup2.R;

public class SpeedUpPCTileView extends AbsTileView {

	public SpeedUpPCTileView(@NonNull Context context) {
		super(context);
	}

	public SpeedUpPCTileView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public SpeedUpPCTileView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void init(Context context, AttributeSet attrs) {
		super.init(context, attrs);
		setTypeNameText(R.string.speed_up_pc);
		setTypeImage(R.drawable.speed_up_pc);
		setPromptText(R.string.read_more);
		setPromptDetailText(R.string.nero_tuneitup_for_your_pc);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A fixed language query parameter is appended to the product page address.
				Uri uri = Uri.parse("https://www.vendor.example/enu/products/pc-tuner/" + "?vlang=cn");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				// The clicked view's context starts the activity; with no app able to handle
				// ACTION_VIEW, startActivity throws ActivityNotFoundException.
				v.getContext().startActivity(intent);
			}
		});
	}
}
