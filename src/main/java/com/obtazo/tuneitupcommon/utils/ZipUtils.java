/*
 * Archive helpers. zipFiles streams each regular file through one shared buffer into a flat zip,
 * opening and closing every source in turn, and closes the archive even when a step fails.
 */
package com.obtazo.tuneitupcommon.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zip archive helpers.
 */
public class ZipUtils {

    /**
     * Writes the given files, each under its own name, into zipFile. Directories are skipped.
     */
    public static void zipFiles(File[] files, File zipFile) throws IOException {
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile));
        try {
            byte[] buffer = new byte[8192];
            for (File file : files) {
                // Skips directories and also paths that do not exist.
                if (!file.isFile()) {
                    continue;
                }
                // Entries use bare names, so two files with the same name from different folders
                // make putNextEntry throw a ZipException for a duplicate entry.
                out.putNextEntry(new ZipEntry(file.getName()));
                InputStream in = new FileInputStream(file);
                try {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    in.close();
                }
                out.closeEntry();
            }
        } finally {
            // On failure, the partly written archive file is left on disk.
            out.close();
        }
    }
}
