/*
 * Glide stream loader for AudioThumbnailModel: each request gets a fresh AudioThumbnailFetcher on
 * the model's file, and the requested width and height are not used, so the full picture is
 * fetched.
 */
package com.obtazo.tuneitupcommon.viewcontrols.glide;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.stream.StreamModelLoader;

import java.io.InputStream;

/**
 * Get audio cover art
 *
 */
public class AudioThumbnailModelLoader implements StreamModelLoader<AudioThumbnailModel> {

    @Override
    public DataFetcher<InputStream> getResourceFetcher(AudioThumbnailModel audioThumbnailModel,
                                                       int width, int height) {
        return new AudioThumbnailFetcher(audioThumbnailModel.getFile());
    }
}
