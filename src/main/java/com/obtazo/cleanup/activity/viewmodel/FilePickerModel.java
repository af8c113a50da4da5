package com.obtazo.cleanup.activity.viewmodel;

/**
 * <p>title: com.obtazo.cleanup.activity.viewmodel.FilePickerModel</p>
 */

public class FilePickerModel {

}
