/*
 * A RelativeLayout that inflates a data-bound layout and acts as its own view model, exposing top
 * and below text as two ObservableFields. Every setter writes both a plain String cache and the
 * matching ObservableField, and the binding made in initView puts field changes on screen. The
 * getters refresh the cache from the observable before returning it.
 */
package com.obtazo.tuneitupcommon.viewcontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.obtazo.tuneitupcommon.R;
import com.obtazo.tuneitupcommon.databinding.CommonCustomBttonBinding;

public class CustomButton extends RelativeLayout{


    private String mTopText;
    private String mBelowText;
    private RelativeLayout mButtonLayout;

    public ObservableField<String> mTopTextVal = new ObservableField<>();
    public ObservableField<String> mBelowTextVal = new ObservableField<>();

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        // Attaches the inflated layout to this view (attachToRoot true) and binds this object as
        // the layout's view model.
        CommonCustomBttonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.common_custom_btton, this, true);
        binding.setViewModel(this);
    }

    public String getTopText() {
        mTopText = mTopTextVal.get();
        return mTopText;
    }

    /**
     * Copies only the argument's current value; later changes to topText are not followed.
     */
    public void setTopText(ObservableField<String> topText) {
        mTopText = topText.get();
        mTopTextVal.set(mTopText);
    }

    public String getBelowText() {
        mBelowText = mBelowTextVal.get();
        return mBelowText;
    }

    public void setBelowText(ObservableField<String> belowText) {
        mBelowText = belowText.get();
        mBelowTextVal.set(mBelowText);
    }

    /**
     * Static form that takes the view first; toString() means a null text throws.
     */
    public static void setBelowText(CustomButton view, CharSequence belowText) {
        view.mBelowText = belowText.toString();
        view.mBelowTextVal.set(view.mBelowText);
    }

    public static void setTopText(CustomButton view, CharSequence topText) {
        view.mTopText = topText.toString();
        view.mTopTextVal.set(view.mTopText);
    }

    public final void setBelowText(int resId){
        mBelowText = getResources().getString(resId);
        mBelowTextVal.set(mBelowText);
    }

}
