/*
 * An AppCompatImageView that loads its content through Glide as a bitmap, from a drawable
 * resource, an image file or the thumbnail of an audio file. mImageResId holds the default
 * resource: the int constructors set it, and for XML inflation init reads it from styled
 * attributes. It also serves as the error image of setImage(int). The file loaders take their
 * fallback resource with each call and differ in cropping, animation, and whether that resource is
 * an error image or a placeholder.
 */
package com.obtazo.tuneitupcommon.viewcontrols;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.obtazo.tuneitupcommon.R;
import com.obtazo.tuneitupcommon.viewcontrols.glide.AudioThumbnailModel;
import com.obtazo.tuneitupcommon.viewcontrols.glide.AudioThumbnailModelLoader;

import java.io.File;

public class GlideImageView extends AppCompatImageView {
    private Context mContext;
    private int mImageResId;
    private String mUrl;
    private boolean mStateful;
    protected int mRadius = 0;

    /**
     * Only the AttributeSet constructor runs init, so these two leave mContext null and skip the
     * scale type, bounds and radius setup.
     */
    public GlideImageView(Context context, int imageResId) {
        super(context);
        mImageResId = imageResId;
        setImage(mImageResId);
    }

    public GlideImageView(Context context, int imageResId, boolean stateful) {
        super(context);
        mImageResId = imageResId;
        mStateful = stateful;
        setImage(mImageResId);
    }

    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setScaleType(ImageView.ScaleType.FIT_START);
        setAdjustViewBounds(true);

        mContext = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.common_GlideImageView);

        mImageResId = a.getResourceId(R.styleable.common_GlideImageView_common_defaultImage, 0);
        // Defaults when an attribute is absent: stateful true, radius 0 pixels, no custom image.
        mStateful = a.getBoolean(R.styleable.common_GlideImageView_common_stateful, true);
        mRadius = a.getDimensionPixelSize(R.styleable.common_GlideImageView_common_radius, 0);
        boolean customImage = a.getBoolean(R.styleable.common_GlideImageView_common_customImage, false);
        // When customImage is true, imageSrc replaces defaultImage in mImageResId, so it becomes
        // both the loaded image and the error image.
        if (customImage) {
            mImageResId = a.getResourceId(R.styleable.common_GlideImageView_common_imageSrc, 0);
        }

        // The TypedArray is recycled only after every attribute has been read from it.
        a.recycle();

        setImage(mImageResId);
    }


    public void setImage(int imageResId) {
        Glide.with(getContext())
                .load(imageResId)
                .asBitmap()
                .error(mImageResId)
                .centerCrop()
                .into(this);
    }

    public void setLocalImage(String imagePath, int imageResId) {
        // A null or empty path becomes "/", so new File never receives null, which would throw.
        if (TextUtils.isEmpty(imagePath)){
            imagePath = "/";
        }
        File file = new File(imagePath);
        Glide.with(getContext())
                .load(file)
                .asBitmap()
                .error(imageResId)
                .centerCrop()
                .dontAnimate()
                .into(this);
    }


    /**
     * The same as setImageCenterCrop, but without the centerCrop transformation.
     */
    public void setImage(File file, int imageResId) {
        Glide.with(getContext())
                .load(file)
                .asBitmap()
                .error(imageResId)
                .dontAnimate()
                .into(this);
    }

    public void setImageCenterCrop(File file, int imageResId) {
        Glide.with(getContext())
                .load(file)
                .asBitmap()
                .error(imageResId)
                .centerCrop()
                .dontAnimate()
                .into(this);
    }

    /**
     * A custom model loader turns the audio file into a thumbnail; imageResId is only a
     * placeholder shown while loading, and no error image is set.
     */
    public void setAudioImage(File file, int imageResId) {
        Glide.with(getContext())
                .using(new AudioThumbnailModelLoader())
                .load(new AudioThumbnailModel(file))
                .asBitmap()
                .placeholder(imageResId)
                .centerCrop()
                .dontAnimate()
                .into(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
        }
    }
}
