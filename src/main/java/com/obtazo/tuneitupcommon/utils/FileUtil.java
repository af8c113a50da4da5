package com.obtazo.tuneitupcommon.utils;

import android.content.Context;
import android.os.Environment;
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
        String extension = getFileExtension(path).toLowerCase();
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return mimeType != null ? mimeType : "*/*";
    }

    /**
     * The text after the last dot of the file name, without the dot; "" when there is none.
     */
    public static String getFileExtension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return "";
        }
        return name.substring(dot + 1);
    }

    /**
     * Root of the removable SD card, or null when none is mounted.
     */
    public static File getSDCardFile(Context context) {
        File[] dirs = context.getExternalFilesDirs(null);
        for (File dir : dirs) {
            if (dir != null && Environment.isExternalStorageRemovable(dir)
                    && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(dir))) {
                // The app's own folder lies under <card root>/Android/data.
                String path = dir.getAbsolutePath();
                int index = path.indexOf(File.separator + "Android" + File.separator + "data");
                return index > 0 ? new File(path.substring(0, index)) : dir;
            }
        }
        return null;
    }
}
