/*
 * Serializable holder that pairs a display name with a folder and an optional cover file, which
 * stays null when the two-argument constructor is used.
 */
package com.obtazo.cleanup.filepicker;

import java.io.File;
import java.io.Serializable;

public class FolderInfo implements Serializable {
    public String Name;
    public File Folder;
    public File CoverFile;
    public FolderInfo(String name, File folder){
        Name = name;
        Folder = folder;
    }
    public FolderInfo(String name, File folder, File coverFile){
        this(name, folder);
        CoverFile = coverFile;
    }
}
