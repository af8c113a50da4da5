/*
 * Router service contract that supplies a list of screenshot files.
 */
package com.obtazo.tuneitupcommon.router.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public interface ScreenshotProvider extends IProvider, Serializable {
    List<File> getScreenshots();
}
