/*
 * Finds files on external storage through the MediaStore files table and reports them as file
 * lists or byte totals. It looks either for rows whose SIZE is at least a threshold, or for paths
 * that pass through a folder whose name contains Download or download. Each async method wraps its
 * query in an RxJava Observable that runs on the io scheduler and delivers on the main thread. The
 * list methods subscribe themselves and push the result into a LiveData field of the singleton, so
 * every caller gets the same LiveData and each finished scan overwrites it. The static helpers
 * build a selection string and pass it to one of two query routines: one returns existing
 * non-directory files, the other sums their SIZE column.
 */
package com.obtazo.cleanup.storage;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.obtazo.tuneitupcommon.BaseApplication;
import com.obtazo.tuneitupcommon.utils.DeviceStorageUtil;
import com.obtazo.tuneitupcommon.utils.FileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

public class StorageFileManager {
    private static StorageFileManager sInstance;
    /**
     * Shared by every caller of getDownloadFiles, which returns this same instance and sets it
     * again each time its scan finishes.
     */
    private MutableLiveData<ArrayList<File>> downloadFiles = new MutableLiveData<>();
    private MutableLiveData<ArrayList<File>> largeFiles = new MutableLiveData<>();

    /**
     * Creates the instance lazily. The second null check inside the lock stops two threads that
     * both passed the first check from each creating an instance.
     */
    public static StorageFileManager getInstance() {
        if (null == sInstance) {
            synchronized (StorageFileManager.class) {
                if (null == sInstance) {
                    sInstance = new StorageFileManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns the shared LiveData at once. Its value changes only when the background query
     * finishes on the main thread. With minSize 1048576 the selection is the SIZE column followed
     * by >=1048576, and rows come largest first.
     */
    public MutableLiveData<ArrayList<File>> getLargeFiles(long minSize) {
        if (null == largeFiles) {
            largeFiles = new MutableLiveData<>();
        }
        Observable.create(new ObservableOnSubscribe<ArrayList<File>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<File>> emitter) throws Exception {
                Cursor cursor = null;
                ArrayList<File> files = new ArrayList<>();
                String selection = MediaStore.Files.FileColumns.SIZE + ">=" + minSize;
                try {
                    ContentResolver contentResolver = BaseApplication.getInstance().getApplicationContext().getContentResolver();
                    String[] projection = {MediaStore.Files.FileColumns.DATA};
                    Uri uriExternal = MediaStore.Files.getContentUri("external");
                    cursor = contentResolver.query(uriExternal, projection, selection, null,
                            MediaStore.Files.FileColumns.SIZE + " DESC");
                    if (null != cursor && cursor.moveToNext()) {
                        do {
                            String dataPath = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                            File file = new File(dataPath);
                            // Index rows can outlive their files, so only paths that still name an
                            // existing, visible regular file are kept, in the query's
                            // largest-first order.
                            if (file.isFile() && file.exists() && !file.isHidden()) {
                                files.add(file);
                            }
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {

                } finally {
                    // Because the emit is in finally, a query error still delivers the files
                    // gathered so far, possibly an empty list, rather than an error signal.
                    emitter.onNext(files);
                    emitter.onComplete();
                    if (null != cursor) {
                        cursor.close();
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<File>>() {
                    @Override
                    public void accept(ArrayList<File> files) throws Exception {
                        // This runs on the main thread because of observeOn, which is what
                        // setValue requires.
                        largeFiles.setValue(files);
                    }
                });
        return largeFiles;
    }

    /**
     * Sums the SIZE column of rows of at least minSize bytes, without checking the files on disk.
     * With no matching row, it emits 0.
     */
    public Observable<Long> getLargeFilesSize(long minSize) {
        // Unlike getLargeFiles, nothing runs until the caller subscribes, and each subscription
        // runs the query again.
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                String selection = MediaStore.Files.FileColumns.SIZE + ">=" + minSize;
                ContentResolver contentResolver = BaseApplication.getInstance().getApplicationContext().getContentResolver();
                String[] projection = {MediaStore.Files.FileColumns.SIZE};
                Uri uriExternal = MediaStore.Files.getContentUri("external");
                // No sort order is given, since only the sum is used.
                Cursor cursor = contentResolver.query(uriExternal, projection, selection, null, null);
                long fileSize = 0;
                if (null != cursor && cursor.moveToNext()) {
                    do {
                        long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
                        fileSize += size;
                    } while (cursor.moveToNext());
                }
                if (null != cursor) {
                    cursor.close();
                }
                emitter.onNext(fileSize);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Works like getLargeFiles. When the helper returns null after a failed query, only onComplete
     * is sent, so the LiveData keeps its previous value.
     */
    public MutableLiveData<ArrayList<File>> getDownloadFiles() {
        if (null == downloadFiles) {
            downloadFiles = new MutableLiveData<>();
        }
        Observable.create(new ObservableOnSubscribe<ArrayList<File>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<File>> emitter) throws Exception {
                ArrayList<File> files = getDownloadFilesSync();
                if (null != files) {
                    emitter.onNext(files);
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<File>>() {
                    @Override
                    public void accept(ArrayList<File> files) throws Exception {
                        downloadFiles.setValue(files);
                    }
                });
        return downloadFiles;
    }

    /**
     * Adds the SD card root to the match when FileUtil reports a card; otherwise only the primary
     * external storage directory is searched.
     */
    private static ArrayList<File> getDownloadFilesSync() {
        File sdCardFile = FileUtil.getSDCardFile(BaseApplication.getInstance().getApplicationContext());
        if (sdCardFile != null) {
            return downloadFiles(Environment.getExternalStorageDirectory().getAbsolutePath(), sdCardFile.getAbsolutePath());
        }
        return downloadFiles(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    /**
     * Decides whether an SD card exists, and finds its root, through DeviceStorageUtil rather than
     * FileUtil as getDownloadFilesSync does. The walk runs once per subscription.
     */
    public Observable<Long> getDownloadSize() {
        Observable<Long> observable = Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                if (DeviceStorageUtil.hasSDCard()) {
                    emitter.onNext(downloadFileSize(Environment.getExternalStorageDirectory().getAbsolutePath(), DeviceStorageUtil.getSDCardRoot()));
                } else {
                    emitter.onNext(downloadFileSize(Environment.getExternalStorageDirectory().getAbsolutePath()));
                }
                emitter.onComplete();
            }
        });
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * For dir /storage/emulated/0, the pattern /storage/emulated/0/%Download%/% matches
     * /storage/emulated/0/Download/a.pdf and /storage/emulated/0/MyDownloads/x/b.zip. The trailing
     * /% requires at least one path segment after the matching folder.
     */
    public static ArrayList<File> downloadFiles(String dir) {
        String selection = MediaStore.Files.FileColumns.DATA
                + " LIKE '"
                + dir + "/%Download%/%' OR "
                + MediaStore.Files.FileColumns.DATA + " LIKE '"
                + dir + "/%download%/%'";
        return queryDatabaseForFile(selection);
    }

    /**
     * Four LIKE clauses, two per root, joined by OR, so a row under the download folders of either
     * root matches.
     */
    public static ArrayList<File> downloadFiles(String internalDir, String sdCardDir) {
        String selection = MediaStore.Files.FileColumns.DATA
                + " LIKE '"
                + internalDir + "/%Download%/%' OR "
                + MediaStore.Files.FileColumns.DATA + " LIKE '"
                + internalDir + "/%download%/%'"
                + "OR "
                + MediaStore.Files.FileColumns.DATA + " LIKE '"
                + sdCardDir + "/%Download%/%' OR "
                + MediaStore.Files.FileColumns.DATA + " LIKE '"
                + sdCardDir + "/%download%/%'";
        return queryDatabaseForFile(selection);
    }

    /**
     * Uses the same selection as downloadFiles(String) but sums sizes instead of listing files.
     */
    public static long downloadFileSize(String dir) {
        String selection = MediaStore.Files.FileColumns.DATA
                + " LIKE '"
                + dir + "/%Download%/%' OR "
                + MediaStore.Files.FileColumns.DATA + " LIKE '"
                + dir + "/%download%/%'";
        return queryDatabaseForFileSize(selection);
    }

    /**
     * Uses the same selection as the two-root downloadFiles but sums sizes instead of listing
     * files.
     */
    public static long downloadFileSize(String internalDir, String sdCardDir) {
        String selection = MediaStore.Files.FileColumns.DATA
                + " LIKE '"
                + internalDir + "/%Download%/%' OR "
                + MediaStore.Files.FileColumns.DATA + " LIKE '"
                + internalDir + "/%download%/%'"
                + "OR "
                + MediaStore.Files.FileColumns.DATA + " LIKE '"
                + sdCardDir + "/%Download%/%' OR "
                + MediaStore.Files.FileColumns.DATA + " LIKE '"
                + sdCardDir + "/%download%/%'";
        return queryDatabaseForFileSize(selection);
    }

    /**
     * Returns null when the query throws and an empty list when nothing matches. Directories and
     * paths whose file is gone are skipped.
     */
    public static ArrayList<File> queryDatabaseForFile(String selection) {
        Cursor cursor;

        ArrayList<File> files = new ArrayList<>();
        ContentResolver contentResolver = BaseApplication.getInstance().getApplicationContext().getContentResolver();
        try {
            String[] projection = {MediaStore.Files.FileColumns.DATA};
            Uri uriExternal = MediaStore.Files.getContentUri("external");
            cursor = contentResolver.query(uriExternal, projection, selection, null, null);
        } catch (Exception e) {
            Log.d("StorageFileManager", "query database error");
            return null;
        }

        // The index is looked up once, outside the loop. getColumnIndexOrThrow throws
        // IllegalArgumentException if the DATA column is absent.
        final int COLUMN_DATA = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
        while (cursor.moveToNext()) {
            String dataPath = cursor.getString(COLUMN_DATA);
            File file = new File(dataPath);
            if (file.isDirectory()) {
                continue;
            }
            if (file.exists()) {
                files.add(file);
            }
        }
        cursor.close();
        return files;
    }

    /**
     * Returns 0 both when the query throws and when nothing matches. The projection is null, so
     * all columns are fetched, and DATA and SIZE are read from them. Example: existing files of
     * 1000 and 2500 bytes plus one directory row give 3500.
     */
    public static long queryDatabaseForFileSize(String selection) {
        long fileSize = 0;
        Cursor cursor;
        ContentResolver contentResolver = BaseApplication.getInstance().getApplicationContext().getContentResolver();
        try {
            Uri uriExternal = MediaStore.Files.getContentUri("external");
            cursor = contentResolver.query(uriExternal, null, selection, null, null);
        } catch (Exception e) {
            Log.d("StorageFileManager", "query database error");
            return 0;
        }

        final int COLUMN_DATA = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
        final int COLUMN_SIZE = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE);
        while (cursor.moveToNext()) {
            String dataPath = cursor.getString(COLUMN_DATA);
            File file = new File(dataPath);
            if (file.isDirectory()) {
                continue;
            }
            if (file.exists()) {
                // SIZE is read as a string and parsed. A null SIZE adds nothing, and only rows
                // whose file still exists are counted.
                if (cursor.getString(COLUMN_SIZE) != null)
                    fileSize += Long.parseLong(cursor.getString(COLUMN_SIZE));
            }
        }
        cursor.close();
        return fileSize;
    }
}
