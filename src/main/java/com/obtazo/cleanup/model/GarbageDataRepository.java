/*
 * Scans shared storage for junk files and APKs, reports the results through LiveData, and deletes
 * a chosen list on request. garbageData runs on a background thread. It queries MediaStore first
 * for log, temp, tmp, exo and thumbnail paths and then for APK paths, adds files under
 * Android/data and the .thumbnails folders that MediaStore doesn't return, and posts each
 * category's size, the combined list and the total. deleteGarbageData, also on its own thread,
 * removes the given files and posts percentage progress and the bytes freed. One instance is
 * shared through getInstance.
 */
package com.obtazo.cleanup.model;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.obtazo.cleanup.entity.FileEntity;
import com.obtazo.tuneitupcommon.BaseApplication;
import com.obtazo.tuneitupcommon.utils.DeviceStorageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GarbageDataRepository {

    private static String CLASS_TAG = "GarbageDataModel";
    /**
     * Volatile so that a thread skipping the lock sees a fully constructed instance.
     */
    private static volatile GarbageDataRepository sInstance = null;

    private MutableLiveData<Long> mTotalSize = new MutableLiveData<>();
    private MutableLiveData<Integer> mCleaningProgress = new MutableLiveData<>();
    private MutableLiveData<List<FileEntity>> mFileList = new MutableLiveData<>();
    private MutableLiveData<Long> mUselessDataSize = new MutableLiveData<>();
    private MutableLiveData<Long> mApkDataSize = new MutableLiveData<>();
    private MutableLiveData<Long> mCleanedDataSize = new MutableLiveData<>();
    /**
     * Running sum for the current scan; it is reset to zero when each scan starts and then posted
     * to mTotalSize.
     */
    Long totalSize = 0L;

    private GarbageDataRepository() {
    }

    public static GarbageDataRepository getInstance() {
        /**
         * 双重检查锁定
         */
        if (sInstance == null) {
            synchronized (GarbageDataRepository.class) {
                // Checked again inside the lock because another thread may have created the
                // instance while this one waited.
                if (sInstance == null) {
                    sInstance = new GarbageDataRepository();
                }
            }
        }
        return sInstance;
    }

    public MutableLiveData<Long> getTotalSize() {
        return mTotalSize;
    }

    public MutableLiveData<Integer> getCleaningProgress() {
        return mCleaningProgress;
    }

    public MutableLiveData<List<FileEntity>> getFileList() {
        return mFileList;
    }

    public MutableLiveData<Long> getUselessDataSize() {
        return mUselessDataSize;
    }

    public MutableLiveData<Long> getApkDataSize() {
        return mApkDataSize;
    }

    public MutableLiveData<Long> getCleanedDataSize() {
        return mCleanedDataSize;
    }

    /**
     * Posts zero only to the two category sizes and the total; the file list, progress and cleaned
     * size keep their last values.
     */
    public void cleanLiveDataSize() {
        mUselessDataSize.postValue(0L);
        mApkDataSize.postValue(0L);
        mTotalSize.postValue(0L);
    }

    /**
     * Values are posted rather than set because the work runs off the main thread; observers get
     * them later on the main thread.
     */
    public void garbageData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<FileEntity> fileList = new ArrayList<>();
                totalSize = 0L;
                long uselessLongValue;
                // A null map means the MediaStore query threw, so this category reports zero and
                // adds no entries.
                Map<String, Object> uselessMap = uselessData();
                if (uselessMap != null) {
                    uselessLongValue = (long) uselessMap.get("size");
                    totalSize = totalSize + uselessLongValue;
                    // The casts rely on queryDatabase storing a List under "list" and a Long under
                    // "size".
                    fileList.addAll((List<FileEntity>) uselessMap.get("list"));
                    mUselessDataSize.postValue(uselessLongValue);
                } else {
                    mUselessDataSize.postValue(0L);
                }

                long apkDataLongValue;
                Map<String, Object> apkMap = apkData();
                if (apkMap != null) {
                    apkDataLongValue = (long) apkMap.get("size");
                    totalSize = totalSize + apkDataLongValue;
                    fileList.addAll((List<FileEntity>) apkMap.get("list"));
                    mApkDataSize.postValue(apkDataLongValue);
                } else {
                    mApkDataSize.postValue(0L);
                }

                // The list holds the useless entries first and then the APK entries; it is posted
                // before the total.
                mFileList.postValue(fileList);
                mTotalSize.postValue(totalSize);
            }
        }).start();
    }

    public void deleteGarbageData(final List<FileEntity> fileEntities) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int len = fileEntities.size();
                long cleanedSize = 0;
                // Each file's length is read before deletion and counted only if the file is gone
                // afterwards, so a failed delete adds nothing to the freed size.
                for (int i = 0; i < fileEntities.size(); i++) {
                    File file = fileEntities.get(i).getFile();

                    if (file.exists()) {
                        long length = file.length();
                        Log.d("deleteGarbageData", "" + DeviceStorageUtil.deleteFile(file));
                        if (!file.exists())
                            cleanedSize += length;
                        // Asks the media scanner to recheck the path so MediaStore can drop its
                        // entry for the removed file; the completion callback does nothing.
                        MediaScannerConnection.scanFile(BaseApplication.getInstance().getApplicationContext(),
                                new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {

                                    }
                                });
                    }
                    // Integer percentage of entries processed, e.g. 3 of 8 gives 300 / 8 = 37;
                    // entries whose file is already missing still advance it.
                    mCleaningProgress.postValue((i + 1) * 100 / len);
                }
                // Posted again so that 100 also arrives for an empty list, where the loop never
                // runs.
                mCleaningProgress.postValue(100);
                // Reports the bytes of the files this call actually removed.
                mCleanedDataSize.postValue(cleanedSize);
            }
        }).start();
    }

    /**
     * 无用数据:log、logs、temp,tmp,exo,thumbnails
     */
    private Map<String, Object> uselessData() {

        // Matches paths ending in /log or /logs, any path containing .log, and .temp, .tmp or .exo
        // endings unless the name is exactly that extension, plus .thumbnails folders;
        // queryDatabase expands matched folders into their files.
        String uselessSelection = MediaStore.Files.FileColumns.DATA + " LIKE '%/log' or " +
                MediaStore.Files.FileColumns.DATA + " LIKE '%/logs' or " +
                MediaStore.Files.FileColumns.DATA + " LIKE '%.log%'\n" +
                "or (" + MediaStore.Files.FileColumns.DATA + " LIKE '%.temp' and " + MediaStore.Files.FileColumns.DATA + " NOT LIKE '%/.temp')\n" +
                "or (" + MediaStore.Files.FileColumns.DATA + " LIKE '%.tmp' and " + MediaStore.Files.FileColumns.DATA + " NOT LIKE '%/.tmp')\n" +
                "or (" + MediaStore.Files.FileColumns.DATA + " LIKE '%.exo' and " + MediaStore.Files.FileColumns.DATA + " NOT LIKE '%/.exo')\n" +
                "or " + MediaStore.Files.FileColumns.DATA + " LIKE '%/.thumbnails'";
        // Type 0 makes queryDatabase also walk Android/data and the thumbnail folders.
        return queryDatabase(uselessSelection, 0);

    }

    /**
     * APK数据:.apk
     */
    private Map<String, Object> apkData() {

        String apkSelection = MediaStore.Files.FileColumns.DATA + " LIKE '%.apk' and " +
                MediaStore.Files.FileColumns.DATA + " NOT LIKE '%/.apk'";
        // Type 1 makes queryDatabase also collect APKs found under Android/data.
        return queryDatabase(apkSelection, 1);

    }

    /**
     * 下载缓存
     *
     * @param sdPath
     */
    private Map<String, Object> downloadData(String sdPath) {

        // Matches paths under sdPath that contain Download or download followed later by another
        // slash; type 3 adds no extra walk in queryDatabase.
        String downloadSelection =
                MediaStore.Files.FileColumns.DATA + " LIKE '" + sdPath + "/%Download%/%' OR " +
                        MediaStore.Files.FileColumns.DATA + " LIKE '" + sdPath + "/%download%/%'";
        return queryDatabase(downloadSelection, 3);
    }

    /**
     * Returns a map with "list" (FileEntity items) and "size" (their byte sum), or null if the
     * query throws. The paths set records every absolute path already added, so overlapping rows,
     * expanded folders and the later walks don't add a file twice.
     */
    private Map<String, Object> queryDatabase(String selection, int type) {
        Map<String, Object> map = new HashMap<>();

        long size = 0;
        List<FileEntity> fileList = new ArrayList<>();
        HashSet<String> paths = new HashSet<>();

        ContentResolver contentResolver = BaseApplication.getInstance().getApplicationContext().getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(MediaStore.Files.getContentUri("external"), null, selection, null, null);
        } catch (Exception e) {
            Log.d(CLASS_TAG, "query database error");
            return null;
        }

        int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
        // MediaStore.Images.Media.SIZE is the size column shared by all media columns, so it also
        // applies to the Files table.
        int sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
        while (cursor.moveToNext()) {
            String filePath = cursor.getString(dataIndex);
            File dataPathFile = new File(filePath);

            //如果是文件夹
            if (dataPathFile.isDirectory()) {
                List<String> list = getDirList(dataPathFile, new ArrayList<String>());
                for (String l : list) {
                    File f = new File(l);

                    if (!paths.add(l))
                        continue;
                    if (!f.exists())
                        continue;
                    // Paths outside primary emulated storage are kept only when an SD card is
                    // present and a persisted access grant exists.
                    if (!l.startsWith("/storage/emulated/0/")) {
                        if (!checkSDCardPermission())
                            continue;
                    }
                    FileEntity fileEntity = new FileEntity();
                    size += f.length();
                    fileEntity.setPath(l);
                    fileEntity.setSize(f.length());
                    fileEntity.setFile(f);
                    fileList.add(fileEntity);

                }
            } else {

                if (!paths.add(filePath))
                    continue;
                if (!dataPathFile.exists())
                    continue;
                if (!filePath.startsWith("/storage/emulated/0/")) {
                    if (!checkSDCardPermission())
                        continue;
                }
                FileEntity fileEntity = new FileEntity();
                long fileSize = 0;
                // A null size column counts as zero bytes.
                if (cursor.getString(sizeIndex) != null)
                    fileSize = Long.parseLong(cursor.getString(sizeIndex));
                fileEntity.setSize(fileSize);
                size += fileSize;
                fileEntity.setPath(filePath);
                fileEntity.setFile(dataPathFile);
                fileList.add(fileEntity);
            }
        }
        cursor.close();

        //获取主动缓存
        if (type == 0) {
            // Walks Android/data on primary storage for files MediaStore doesn't return, then adds
            // the .thumbnails contents; the shared paths set stops these from repeating rows
            // already collected.
            size += getNotScannerGarbage(new File(Environment.getExternalStorageDirectory() + "/Android/data"), paths, fileList, 0L, 0);
            size += getThumbnails(paths, fileList);
        }
        if (type == 1) {
            size += getNotScannerGarbage(new File(Environment.getExternalStorageDirectory() + "/Android/data"), paths, fileList, 0L, 1);
        }

        map.put("list", fileList);
        map.put("size", size);
        return map;
    }

    /**
     * Recursively appends the absolute path of every non-directory under file to list and returns
     * that same list; a folder whose listFiles is null adds nothing.
     */
    private List<String> getDirList(File file, List<String> list) {
        File[] files = file.listFiles();
        if (files == null)
            return list;
        for (File f : files) {
            if (f.isDirectory()) {
                getDirList(f, list);
            } else {
                list.add(f.getAbsolutePath());
            }
        }
        return list;
    }

    /**
     * Takes only files directly inside the two .thumbnails folders; subfolders are skipped, not
     * searched. These entries carry just the File, with no path or size set.
     */
    private long getThumbnails(HashSet<String> paths, List<FileEntity> fileList) {
        List<File> thumbnailsList = new ArrayList<>();
        File picturesThumbnailsDir = new File("/storage/emulated/0/Pictures/.thumbnails");
        File dcimThumbnailsDir = new File("/storage/emulated/0/DCIM/.thumbnails");
        File[] picturesThumbnails = picturesThumbnailsDir.listFiles();
        File[] dcimThumbnails = dcimThumbnailsDir.listFiles();
        if (picturesThumbnails != null) {
            thumbnailsList.addAll(Arrays.asList(picturesThumbnails));
        }
        if (dcimThumbnails != null) {
            thumbnailsList.addAll(Arrays.asList(dcimThumbnails));
        }
        long size = 0;
        for (File file : thumbnailsList) {
            if (file.isDirectory())
                continue;
            if (!paths.add(file.getAbsolutePath()))
                continue;
            FileEntity fileEntity = new FileEntity();
            fileEntity.setFile(file);
            fileList.add(fileEntity);
            size = size + file.length();
        }
        return size;
    }

    /**
     * not scanner garbage, include depth  遍历
     *
     * @param type 0 collects useless files, 1 collects apk files
     * @param paths         set
     * @param fileList
     */
    private long getNotScannerGarbage(File path, HashSet<String> paths, List<FileEntity> fileList, long size, int type) {
        // size is passed through the recursion as an accumulator: each call returns the incoming
        // value plus the bytes it added, so the caller assigns the result rather than adding it.
        File[] files = path.listFiles();
        if (files == null)
            return size;

        for (File f : files) {
            if (f.isDirectory()) {
                size = getNotScannerGarbage(f, paths, fileList, size, type);
            } else {
                // Files that don't match the pattern for the chosen type are ignored, and a type
                // other than 0 or 1 collects nothing.
                if (type == 0 && regEXUseless(f)) {
                    if (!paths.add(f.getAbsolutePath()))
                        continue;
                    FileEntity fileEntity = new FileEntity();
                    fileEntity.setFile(f);
                    fileList.add(fileEntity);
                    size = size + f.length();
                } else if (type == 1 && regEXApk(f)) {
                    if (!paths.add(f.getAbsolutePath()))
                        continue;
                    FileEntity fileEntity = new FileEntity();
                    fileEntity.setFile(f);
                    fileList.add(fileEntity);
                    size = size + f.length();
                }
            }
        }
        return size;
    }

    /**
     * Matches the whole path when it ends in .log, .exo, .tmp or .temp, or contains .thumbnails
     * anywhere, so every file under a .thumbnails folder counts; e.g. /x/a.log matches but
     * /x/a.log.1 does not.
     */
    private boolean regEXUseless(File f) {
        // 创建 Pattern 对象
        Pattern r = Pattern.compile("(?:^.*\\.log$)|(?:^.*\\.exo$)|(?:^.*\\.tmp$)|(?:^.*\\.temp$)|(?:^.*\\.thumbnails.*$)");

        // 现在创建 matcher 对象
        Matcher m = r.matcher(f.toString());
        return m.matches();
    }

    private boolean regEXApk(File f) {

        // Case-sensitive, so a name ending in .APK is not matched.
        return f.toString().endsWith(".apk");
    }

    public void updateMediaStore() {
        // Requests a media scan of the primary storage root so that MediaStore can pick up
        // changes.
        String path = Environment.getExternalStorageDirectory() + "/";
        Uri privateContentUri = Uri.fromFile(new File(path));
        Intent privateMediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, privateContentUri);
        BaseApplication.getInstance().getApplicationContext().sendBroadcast(privateMediaScanIntent);
    }

    /**
     * Returns true only when an SD card is present, an SD card permission URI is stored, and the
     * resolver lists at least one persisted URI grant; on success the stored URI is also handed to
     * DeviceStorageUtil.
     */
    private boolean checkSDCardPermission() {
        if (!DeviceStorageUtil.hasSDCard())
            return false;

        if (BaseApplication.getInstance().getSDCardPermissionUri() != null &&
                BaseApplication.getInstance().getApplicationContext().getContentResolver().getPersistedUriPermissions() != null
                && BaseApplication.getInstance().getApplicationContext().getContentResolver().getPersistedUriPermissions().size() > 0) {
            DeviceStorageUtil.setSDCardPermissionUri(BaseApplication.getInstance().getSDCardPermissionUri());
            return true;
        }
        return false;
    }
}
