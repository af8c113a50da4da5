/*
 * A status banner that inflates its layout into this FrameLayout and shows a message with an icon
 * and a background colour chosen by severity. Each setAttentionText overload sets the text and
 * then calls bindBackground, which maps an AttentionType to a matching icon and colour.
 * OverHeadInfo bundles a text with its severity, and getDefault builds a green-state message.
 */
package com.obtazo.tuneitupcommon.viewcontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtazo.tuneitupcommon.BaseApplication;
import com.obtazo.tuneitupcommon.R;

public class OverheadActionView extends FrameLayout {
    private ImageView imgAttention;
    private TextView txtAttentionText;
    private ImageView imgRefresh;
    private View backgroundLayout;

    /**
     * Only the AttributeSet constructors call init, so after this one the child view fields stay
     * null.
     */
    public OverheadActionView(Context context) {
        super(context);
    }

    public OverheadActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OverheadActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.common_overhead_action_view, this, true);

        // These lookups must follow the inflate above, since the ids exist only in the inflated
        // layout.
        imgAttention = findViewById(R.id.imgAttention);
        txtAttentionText = findViewById(R.id.txtAttention);
        imgRefresh = findViewById(R.id.imgRefresh);
        backgroundLayout = findViewById(R.id.backgroundLayout);
    }

    public void setAttentionText(String text, AttentionType attentionType) {
        txtAttentionText.setText(text);
        bindBackground(attentionType);
    }

    public void setAttentionText(int resId, AttentionType attentionType) {
        txtAttentionText.setText(resId);
        bindBackground(attentionType);
    }

    public void setAttentionText(OverHeadInfo info){
        txtAttentionText.setText(info.content);
        bindBackground(info.attentionType);
    }

    private void bindBackground(AttentionType attentionType) {
        // A null attentionType throws here, as any switch on a null enum does.
        switch (attentionType) {
            case errorRed:
                imgAttention.setImageResource(R.drawable.common_warning_icon);
                backgroundLayout.setBackgroundColor(getResources().getColor(R.color.common_attention_bg_red));
                break;

            case warningYellow:
                imgAttention.setImageResource(R.drawable.common_notification_icon);
                backgroundLayout.setBackgroundColor(getResources().getColor(R.color.common_attention_bg_yellow));
                break;

            case normalGreen:
                imgAttention.setImageResource(R.drawable.common_green_pass_icon);
                backgroundLayout.setBackgroundColor(getResources().getColor(R.color.common_attention_bg_green));
                break;

            // Not reached with the three current constants; it repeats the errorRed look, so a
            // type added later would show as an error.
            default:
                imgAttention.setImageResource(R.drawable.common_warning_icon);
                backgroundLayout.setBackgroundColor(getResources().getColor(R.color.common_attention_bg_red));
                break;
        }
    }

    public void showRefresh(boolean visible) {
        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift when it
        // is toggled.
        imgRefresh.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void addOnRefreshListener(OnRefreshListener listener) {
    }

    public enum AttentionType {
        normalGreen,
        warningYellow,
        errorRed
    }

    public interface OnRefreshListener {
        void OnRefresh();
    }

    public static class OverHeadInfo {
        public String content;
        public AttentionType attentionType;

        public static OverHeadInfo getDefault(){
            OverHeadInfo info = new OverHeadInfo();
            // The text is read through BaseApplication.getInstance() rather than through a passed
            // context.
            info.content = BaseApplication.getInstance().getString(R.string.common_overhead_state10);
            info.attentionType = AttentionType.normalGreen;
            return info;
        }

    }

}
