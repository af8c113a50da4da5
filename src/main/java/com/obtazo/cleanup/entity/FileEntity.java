/*
 * Holds one file from the garbage scan together with its path and size, each set by the caller;
 * only the File itself can be read back.
 */
package com.obtazo.cleanup.entity;

import java.io.File;

/**
 * One garbage file found by the scan: its path, its size in bytes and the file itself.
 */
public class FileEntity {
    private String path;
    private long size;
    private File file;

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
