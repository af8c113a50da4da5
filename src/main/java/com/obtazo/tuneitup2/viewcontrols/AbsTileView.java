/*
 * Base card tile that inflates one shared layout holding a name, an icon, a prompt, a prompt
 * detail and a progress bar, and offers null-guarded setters for them. Each constructor calls the
 * overridable init. Subclasses override init, call super.init first so the child views are bound,
 * then set their own text, image and click action. startActivityForResult registers a result
 * contract on the hosting activity that launches the given intent and hands the callback a
 * non-null intent carrying the result code.
 */
package com.obtazo.tuneitup2.viewcontrols;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.obtazo.tuneitup2.R;

public abstract class AbsTileView extends CardView {
	protected TextView txtTypeName;
	
	private ImageView imgType;
	
	private TextView txtPromptDetail;
	
	private TextView txtPrompt;
	
	private ProgressBar progressData;

	public AbsTileView(@NonNull Context context) {
		super(context);
		// init runs inside the constructor chain, so a subclass override executes before that
		// subclass's field initializers; any field it sets must have no initializer, or the
		// initializer will overwrite the value.
		init(context, null);
	}

	public AbsTileView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public AbsTileView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}


	public void init(Context context, AttributeSet attrs) {
		// ViewGroups skip onDraw by default; clearing this flag lets the card draw itself.
		setWillNotDraw(false);
		setUseCompatPadding(true);
		// Attaching to this card makes the inflated children its own, so the findViewById calls
		// below search this tile only.
		LayoutInflater.from(context).inflate(R.layout.abs_tile_item, this, true);
		txtTypeName = findViewById(R.id.txtTypeName);
		imgType = findViewById(R.id.imgType);
		txtPromptDetail = findViewById(R.id.txtPromptDetail);
		// The prompt field is bound to the txtAttention id, not to a txtPrompt id.
		txtPrompt = findViewById(R.id.txtAttention);
		progressData = findViewById(R.id.progressData);
		// Both values are in pixels, so the look changes with screen density.
		setCardElevation(10);
		setRadius(17);
	}


	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	protected void setTypeNameText(int resId) {
		// Each setter is a no-op when the layout lacks the matching id, instead of throwing.
		if (txtTypeName != null) {
			txtTypeName.setText(resId);
		}
	}

	public void setTypeImage(int resId) {
		if (imgType != null) {
			imgType.setImageResource(resId);
		}
	}

	public void setPromptDetailText(int resId) {
		if (txtPromptDetail != null) {
			txtPromptDetail.setText(resId);
		}
	}


	public void setPromptText(int resId) {
		if (txtPrompt != null) {
			txtPrompt.setText(resId);
		}
	}

	public void setPromptText(String attention) {
		if (txtPrompt != null) {
			txtPrompt.setText(attention);
		}
	}

	public void setProgressVisiable(boolean visiable) {
		if (progressData != null) {
			// GONE also frees the bar's space in the layout, unlike INVISIBLE.
			progressData.setVisibility(visiable ? View.VISIBLE : View.GONE);
		}
	}

	public void setPromptTextVisiable(boolean visiable) {
		if (txtPrompt != null) {
			txtPrompt.setVisibility(visiable ? View.VISIBLE : View.GONE);
		}
	}


	/**
	 * The context must be an AppCompatActivity or the cast throws, and the library rejects
	 * registration once that activity is started, so this is only usable during creation. The
	 * launch input is ignored because createIntent always returns the captured intent.
	 */
	public ActivityResultLauncher<Object> startActivityForResult(Intent intent, ActivityResultCallback<Intent> activityResultCallback) {
		return ((AppCompatActivity) getContext()).registerForActivityResult(new ActivityResultContract<Object, Intent>() {
			@NonNull
			@Override
			public Intent createIntent(@NonNull Context context, Object input) {
				return intent;
			}

			@Override
			public Intent parseResult(int resultCode, @Nullable Intent intent) {
				// A result with no data, such as a cancel, gets an empty intent so the callback
				// can still read the result code.
				if (intent == null) {
					intent = new Intent();
				}
				intent.putExtra("resultCode", resultCode);
				return intent;
			}
		}, new ActivityResultCallback<Intent>() {
			@Override
			public void onActivityResult(Intent result) {
				activityResultCallback.onActivityResult(result);
			}
		});
	}
}
