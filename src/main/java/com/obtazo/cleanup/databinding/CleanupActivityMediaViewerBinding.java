/*
 * Declares the typed view fields for the media viewer layout and the static entry points that
 * create or attach a binding for it. Each overload that takes no binding component fills in
 * DataBindingUtil's default one and delegates to the overload with the layout id. The concrete
 * CleanupActivityMediaViewerBindingImpl supplies the constructor arguments from the inflated tree.
 */
package com.obtazo.cleanup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtazo.cleanup.R;
import com.obtazo.tuneitupcommon.viewcontrols.GlideImageView;
import com.obtazo.tuneitupcommon.viewcontrols.MatchParentVideoView;

public abstract class CleanupActivityMediaViewerBinding extends ViewDataBinding {

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final GlideImageView imgPreview;

    @NonNull
    public final TextView txtPath;

    @NonNull
    public final MatchParentVideoView videoView;

    /**
     * Typed as a plain View, so callers get no widget-specific methods on it.
     */
    @NonNull
    public final View waitView;

    protected CleanupActivityMediaViewerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnBack, Button btnDelete, LinearLayout contentLayout,
            GlideImageView imgPreview, TextView txtPath, MatchParentVideoView videoView,
            View waitView) {
        // _localFieldCount is the number of observable fields the subclass watches;
        // CleanupActivityMediaViewerBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.contentLayout = contentLayout;
        this.imgPreview = imgPreview;
        this.txtPath = txtPath;
        this.videoView = videoView;
        this.waitView = waitView;
    }

    @NonNull
    public static CleanupActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This API is not recommended. This will be deprecated.
     * Use CleanupActivityMediaViewerBinding#inflate(LayoutInflater, ViewGroup, boolean)
     */
    @Deprecated
    @NonNull
    public static CleanupActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Same as the overload above but with a caller-chosen component; the layout id ties the
        // result to cleanup_activity_media_viewer.
        return (CleanupActivityMediaViewerBinding) ViewDataBinding.<CleanupActivityMediaViewerBinding>inflateInternal(inflater, R.layout.cleanup_activity_media_viewer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CleanupActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This API is not recommended. This will be deprecated.
     * Use CleanupActivityMediaViewerBinding#inflate(LayoutInflater)
     */
    @Deprecated
    @NonNull
    public static CleanupActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place getRoot() into a
        // view tree itself.
        return (CleanupActivityMediaViewerBinding) ViewDataBinding.<CleanupActivityMediaViewerBinding>inflateInternal(inflater, R.layout.cleanup_activity_media_viewer, null, false, bindingComponent);
    }

    public static CleanupActivityMediaViewerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This API is not recommended. This will be deprecated.
     * Use CleanupActivityMediaViewerBinding#bind(View)
     */
    @Deprecated
    public static CleanupActivityMediaViewerBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Builds the binding for a view that was already inflated from
        // cleanup_activity_media_viewer; the cast relies on the view having come from that layout.
        return (CleanupActivityMediaViewerBinding) bind(bindingComponent, view, R.layout.cleanup_activity_media_viewer);
    }
}
