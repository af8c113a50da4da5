/*
 * Presents a set of media files as a File whose listFiles variants return those files instead of
 * the directory's real contents. A folder built from a path asks MediaFileUtil for files of the
 * given media type on every listing. A folder built from a collection returns that collection.
 * Every variant returns null rather than an empty array when there is nothing to list, and the
 * filter variants drop rejected entries from a fresh list.
 */
package com.obtazo.cleanup.filepicker;

import android.content.Context;
import android.text.TextUtils;

import com.obtazo.tuneitupcommon.BaseApplication;
import com.obtazo.tuneitupcommon.utils.MediaFileUtil;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class MediaFolder extends File {
    private boolean mShowHidden;
    private MediaFileUtil.MediaFileType mType;
    private String mFolderPath;
    private Collection<File> mChildren;

    /**
     * The empty path leaves mFolderPath null, so getMediaFiles falls through to the given
     * collection.
     */
    public MediaFolder(Collection<File> medias) {
        super("");
        mChildren = medias;
    }

    /**
     * The context argument is not stored; fetching uses the application instance instead.
     */
    public MediaFolder(Context context, String path, MediaFileUtil.MediaFileType type, boolean showHiddenFile) {
        super(path);
        mFolderPath = path;
        mType = type;
        mShowHidden = showHiddenFile;
    }

    /**
     * An empty or null folder path selects the stored collection; otherwise the files are fetched
     * again on each call, so every listing reflects storage at that moment.
     */
    private Collection<File> getMediaFiles() {
        if (!TextUtils.isEmpty(mFolderPath)) {
            return MediaFileUtil.getMediaFiles(BaseApplication.getInstance(), mFolderPath, mType, mShowHidden);
        } else {
            return mChildren;
        }
    }

    @Override
    public File[] listFiles() {
        Collection<File> mediaFiles = getMediaFiles();
        File[] files = null;
        // A null and an empty collection both yield null, so callers must check for null rather
        // than for a zero-length array.
        if (mediaFiles != null && !mediaFiles.isEmpty()) {
            files = mediaFiles.toArray(new File[0]);
        }
        return files;
    }

    @Override
    public File[] listFiles(FilenameFilter filter) {
        Collection<File> mediaFiles = getMediaFiles();
        File[] files = null;
        if (mediaFiles != null && !mediaFiles.isEmpty()) {
            // Rejected entries are removed from a copy, so a collection-backed folder's own
            // collection keeps every entry for later listings.
            if (filter != null) {
                mediaFiles = new ArrayList<>(mediaFiles);
                Iterator<File> iterator = mediaFiles.iterator();
                while (iterator.hasNext()) {
                    File file = iterator.next();
                    // The filter gets the entry's parent directory and name, the same arguments
                    // File.listFiles(FilenameFilter) passes.
                    if (!filter.accept(file.getParentFile(), file.getName())) {
                        iterator.remove();
                    }
                }
            }
            files = mediaFiles.toArray(new File[0]);
        }
        return files;
    }

    @Override
    public File[] listFiles(FileFilter filter) {
        Collection<File> mediaFiles = getMediaFiles();
        File[] files = null;
        if (mediaFiles != null && !mediaFiles.isEmpty()) {
            if (filter != null) {
                // Copied for the same reason as in the name-filter variant, so a collection-backed
                // folder keeps all its entries.
                mediaFiles = new ArrayList<>(mediaFiles);
                Iterator<File> iterator = mediaFiles.iterator();
                while (iterator.hasNext()) {
                    if (!filter.accept(iterator.next())) {
                        iterator.remove();
                    }
                }
            }
            files = mediaFiles.toArray(new File[0]);
        }
        return files;
    }

}
