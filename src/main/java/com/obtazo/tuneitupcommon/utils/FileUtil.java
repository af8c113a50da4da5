/*
 * Static helpers: a MIME lookup built on the extension parser, and the SD card root wrapped as a
 * File.
 */
package com.obtazo.tuneitupcommon.utils;

import android.content.Context;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * File name and storage helpers.
 */
public class FileUtil {

    /**
     * MIME type from the file extension; an unknown or missing extension gives the wildcard
     * type, never null.
     */
    public static String getMimeType(String path) {
        // Lower-cased because the platform table is keyed by lower-case extensions, so "photo.JPG"
        // gives "jpg" and then "image/jpeg".
        String extension = getFileExtension(path).toLowerCase();
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return mimeType != null ? mimeType : "*/*";
    }

    /**
     * The text after the last dot of the file name, without the dot; "" when there is none.
     */
    public static String getFileExtension(String path) {
        // Only the last path segment counts, so a dot in a directory name, as in "/a.b/readme",
        // gives "".
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return "";
        }
        // "backup.tar.gz" gives "gz"; a name ending in a dot gives "".
        return name.substring(dot + 1);
    }

    /**
     * Root of the removable SD card, or null when there is none (as DeviceStorageUtil finds it).
     */
    public static File getSDCardFile(Context context) {
        String root = DeviceStorageUtil.getSDCardRoot();
        return root == null ? null : new File(root);
    }
}
