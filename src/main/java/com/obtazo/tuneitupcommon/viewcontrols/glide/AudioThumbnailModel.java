/*
 * Carries the audio file whose embedded cover picture Glide should load.
 */
package com.obtazo.tuneitupcommon.viewcontrols.glide;

import java.io.File;

public class AudioThumbnailModel {

    private File mFile;

    public AudioThumbnailModel(File file) {
        this.mFile = file;
    }

    public File getFile() {
        return mFile;
    }
}
