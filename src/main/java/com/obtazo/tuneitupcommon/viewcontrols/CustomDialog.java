/*
 * A Dialog assembled through its nested Builder, which collects a context, a title, a message, the
 * button labels and the two button listeners, then passes them to the private constructor in
 * build(). On creation the dialog inflates its bound layout with itself as view model, so the
 * layout reads the four ObservableFields and reaches the click methods. show() then pins the
 * window to the bottom at full width. The ObservableFields are shared by reference, so setting a
 * value on the builder after build() still changes the built dialog.
 */
package com.obtazo.tuneitupcommon.viewcontrols;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ObservableField;

import com.obtazo.tuneitupcommon.R;
import com.obtazo.tuneitupcommon.databinding.CommonCustomDialogBinding;

public class CustomDialog extends Dialog {
    private Context mContext;
    public ObservableField<String> mTitle;
    public ObservableField<String> mMessage;
    public ObservableField<String> mPositive;
    public ObservableField<String> mNegative;

    private onCancelClickListener cancelClickListener;
    private onContinueClickListener continueClickListener;

    private CustomDialog(Builder builder) {
        // builder.mContext is used unchecked, so setContext must be called before build(); the
        // same context later feeds LayoutInflater in initView.
        super(builder.mContext, R.style.common_DialogStyle);
        mContext = builder.mContext;
        mTitle = builder.mTitle;
        mMessage = builder.mMessage;
        mPositive = builder.mPositive;
        mNegative = builder.mNegative;
        cancelClickListener = builder.cancelClickListener;
        continueClickListener = builder.continueClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void show() {
        // super.show() creates the dialog on first use, running onCreate, and only then are the
        // window gravity and size applied.
        super.show();

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    private void initView() {

        CommonCustomDialogBinding binding = CommonCustomDialogBinding.inflate(LayoutInflater.from(mContext));
        setContentView(binding.getRoot());

        binding.setViewModel(this);
    }

    /**
     * The listener runs before dismiss(); if no negative listener was set through the Builder,
     * nothing happens and the dialog stays open.
     */
    public void onCancelClick() {
        if (cancelClickListener != null) {
            cancelClickListener.onCancelClick();
            dismiss();
        }
    }

    public void onContinueClick() {
        if (continueClickListener != null) {
            continueClickListener.onContinueClick();
            dismiss();
        }
    }

    /**
     * Unlike the two button handlers, this closes the dialog without checking any listener.
     */
    public void onCloseClick() {
        dismiss();
    }

    public interface onCancelClickListener {
        void onCancelClick();
    }

    public interface onContinueClickListener {
        void onContinueClick();
    }

    public static class Builder {
        private onCancelClickListener cancelClickListener;
        private onContinueClickListener continueClickListener;
        private Context mContext;
        /**
         * Each field starts as an empty ObservableField whose value stays null until its setter
         * runs.
         */
        private ObservableField<String> mTitle = new ObservableField<>();
        private ObservableField<String> mMessage = new ObservableField<>();
        private ObservableField<String> mPositive = new ObservableField<>();
        private ObservableField<String> mNegative = new ObservableField<>();

        public Builder setContext(Context val) {
            mContext = val;
            return this;
        }

        public Builder setTitle(String val) {
            mTitle.set(val);
            return this;
        }

        public Builder setMessage(String val) {
            mMessage.set(val);
            return this;
        }

        public Builder setPositive(String positive, onContinueClickListener continueClickListener) {
            this.mPositive.set(positive);
            this.continueClickListener = continueClickListener;
            return this;
        }

        public Builder setNegative(String negative, onCancelClickListener cancelClickListener) {
            this.mNegative.set(negative);
            this.cancelClickListener = cancelClickListener;
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }


    }
}
