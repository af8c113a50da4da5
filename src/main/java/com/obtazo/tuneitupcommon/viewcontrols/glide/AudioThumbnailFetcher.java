/*
 * Glide fetcher that turns the picture embedded in an audio file into an InputStream. loadData
 * opens a MediaMetadataRetriever on the file's absolute path, wraps the picture bytes in a
 * ByteArrayInputStream kept in mInputStream, and releases the retriever. cleanup later closes that
 * same stream, and getId names the load by the same path.
 */
package com.obtazo.tuneitupcommon.viewcontrols.glide;

import android.media.MediaMetadataRetriever;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

class AudioThumbnailFetcher implements DataFetcher<InputStream> {

    private File mFile;
    private InputStream mInputStream;

    AudioThumbnailFetcher(File file) {
        this.mFile = file;
    }

    @Override
    public InputStream loadData(Priority priority) throws Exception {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(mFile.getAbsolutePath());
            byte[] embeddedPicture = mediaMetadataRetriever.getEmbeddedPicture();
            // With no picture, an empty one, or a failing setDataSource, mInputStream stays null
            // and null is returned.
            if (embeddedPicture != null && embeddedPicture.length > 0) {
                mInputStream = new ByteArrayInputStream(embeddedPicture);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mediaMetadataRetriever.release();
        }
        return mInputStream;
    }

    @Override
    public void cleanup() {
        if (mInputStream != null) {
            try {
                mInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getId() {
        return mFile.getAbsolutePath();
    }

    @Override
    public void cancel() {

    }
}
