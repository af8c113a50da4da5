/*
 * Reports free and total space for storage volumes and deletes files by one of three routes:
 * directly, through a Storage Access Framework tree grant on the SD card, or through a
 * user-confirmed MediaStore delete. The SD card root is found by reflection and cached in a static
 * field. isSDCardFile, hasSDCard, getSDCardSpaceSize and deleteSDCardFile all read that cache
 * through getSDCardRoot. SD card deletion needs setSDCardPermissionUri to have stored the tree URI
 * and its last path segment first.
 */
package com.obtazo.tuneitupcommon.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.obtazo.tuneitupcommon.BaseApplication;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class DeviceStorageUtil {
    /**
     * Caches the SD card root path; null or empty means it has not been found yet.
     */
    public static String SDCARD_ROOT_FOLDER = null;

    public static String SDCARD_UUID  = null;
    /**
     * Tree URI granted for the SD card; it stays null until setSDCardPermissionUri runs.
     */
    public static Uri SDCARD_PERMISSION_URI  = null;

    public static SpaceSize getDeviceSpaceSize(){
        // Adds the system root partition to primary external storage, so the totals span two
        // separate volumes.
        File root = Environment.getRootDirectory();
        StatFs sf = new StatFs(root.getAbsolutePath());        
        File externalStorage = Environment.getExternalStorageDirectory();
        StatFs sfSDcard = new StatFs(externalStorage.getAbsolutePath());

        long blockCount = sf.getBlockCountLong();        
        long blockSize = sf.getBlockSizeLong();        
        long availCount = sf.getAvailableBlocksLong();        
        // Block count times block size gives bytes; e.g. 1,000 free blocks of 4,096 bytes is
        // 4,096,000 bytes.
        long totalSize = blockCount * blockSize;        
        long availSize = availCount * blockSize;

        long blockCountSDCard = sfSDcard.getBlockCountLong();        
        long blockSizeSDCard = sfSDcard.getBlockSizeLong();        
        long availCountSDCard = sfSDcard.getAvailableBlocksLong();        
        long totalSizeSDCard = blockCountSDCard * blockSizeSDCard;        
        long availSizeSDCard = availCountSDCard * blockSizeSDCard;
        
        SpaceSize size = new SpaceSize();
        size.free = availSize + availSizeSDCard;
        size.total = totalSize + totalSizeSDCard;
        return size;
    }

    public static SpaceSize getInternalSpaceSize(){
        // Measures the primary external storage volume returned by
        // Environment.getExternalStorageDirectory.
        File externalStorage = Environment.getExternalStorageDirectory();       
        StatFs sf = new StatFs(externalStorage.getAbsolutePath());
        long blockCount = sf.getBlockCountLong();        
        long blockSize = sf.getBlockSizeLong();        
        long availCount = sf.getAvailableBlocksLong();        
        long totalSize = blockCount * blockSize;        
        long availSize = availCount * blockSize;
        SpaceSize size = new SpaceSize();
        size.free = availSize;
        size.total = totalSize;
        return size;
    }

    public static SpaceSize getSDCardSpaceSize(){
        String sdCard = getSDCardRoot();
        if(TextUtils.isEmpty(sdCard))
            return null;

        StatFs sf = new StatFs(sdCard);
        long blockCount = sf.getBlockCountLong();
        long blockSize = sf.getBlockSizeLong();
        long availCount = sf.getAvailableBlocksLong();
        long totalSize = blockCount * blockSize;
        long availSize = availCount * blockSize;
        SpaceSize size = new SpaceSize();
        size.free = availSize;
        size.total = totalSize;
        return size;
    }

    @SuppressWarnings("JavaReflectionMemberAccess")
    public static String getSDCardRoot(){
        // A cached path is returned without querying StorageManager again.
        if(!TextUtils.isEmpty(SDCARD_ROOT_FOLDER))
            return SDCARD_ROOT_FOLDER;
        try{
            StorageManager sm = (StorageManager)BaseApplication.getInstance().getApplicationContext().getSystemService(Context.STORAGE_SERVICE);
            // Hidden API, reached through reflection
            Method method = sm.getClass().getMethod("getVolumePaths");
            String[] paths = (String[])method.invoke(sm);
            if(paths != null){
                String sep = Environment.getExternalStorageDirectory().getAbsolutePath();
                for(String path : paths){
                    // The first volume path that differs from primary external storage is taken as
                    // the SD card; e.g. ["/storage/emulated/0", "/storage/sd"], with the first as
                    // primary, gives "/storage/sd".
                    if(!TextUtils.equals(path, sep)){
                        SDCARD_ROOT_FOLDER = path;
                        return path;
                    }
                }
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
        // On failure, or when there is no second volume, the cache stays null, so the next call
        // searches again.
        SDCARD_ROOT_FOLDER = null;
        return null;
    }

    public static boolean hasSDCard(){
        return !TextUtils.isEmpty(getSDCardRoot());
    }

    public static void setSDCardPermissionUri(Uri uri) {
        // Keeps the tree URI's last path segment, which deleteSDCardFile uses as the prefix of
        // each document id.
        SDCARD_UUID = uri.getLastPathSegment();
        SDCARD_PERMISSION_URI = uri;
    }

    public static boolean isSDCardFile(File file){
        String sdCard = getSDCardRoot();

        if(TextUtils.isEmpty(sdCard) || file == null || file.getAbsolutePath() == null)
            return false;

        return file.getAbsolutePath().startsWith(sdCard);
    }

    public static boolean deleteFile(File file){
        if(file == null || !file.exists())
            return false;

        if(isSDCardFile(file)) {
            return deleteSDCardFile(file);
        }else {
            return file.delete();
        }
    }

    public static int deleteFile(ArrayList<File> files, Activity activity, int requestCode){
        int ret = 0;
        ArrayList<Uri> uris = new ArrayList<>();

        Uri uri;
        for(File file : files){
            if(file == null || !file.exists())
                continue;

            // SD card files deleted through the tree grant are counted. Any other file, or an SD
            // card file whose delete failed, is queued as a MediaStore URI if one is found.
            if(isSDCardFile(file) && deleteSDCardFile(file)) {
                ret ++;
            }else {
                uri = getFilePathToMediaID(file.getAbsolutePath());
                if(uri != null) {
                    uris.add(uri);
                }
            }
        }

        // Queued media files are not counted in the return value; the system shows one
        // confirmation for all of them and reports back to the activity with requestCode.
        // Exceptions while building or launching the request are caught and printed.
        if(uris.size() > 0 && activity != null){
            try {
                PendingIntent pendingIntent = MediaStore.createDeleteRequest(activity.getContentResolver(), uris);
                activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, null, 0, 0, 0, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * If several rows match, the last one wins; if none match, or for non-media types, it returns
     * null.
     */
    public static Uri getFilePathToMediaID( String filePath) {
        long id = 0;
        ContentResolver cr = BaseApplication.getInstance().getContentResolver();
        Uri uri = MediaStore.Files.getContentUri("external");
        String selection = MediaStore.MediaColumns.DATA + "=?";
        String[] selectionArgs = { filePath };
        String[] projection = { MediaStore.MediaColumns._ID };
        // Looks up the file's row in the external Files table by its DATA path; an id still 0
        // afterwards means no row matched.
        Cursor cursor = cr.query(uri, projection, selection, selectionArgs, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                id = Long.parseLong(cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID)));
            }
            cursor.close();
        }

        // The id is appended to the image, video or audio collection chosen by MIME type, not to
        // the Files URI it was read from.
        Uri uriBase = getMediaBaseUri(filePath);
        if(uriBase == null || id == 0){
            return null;
        }
        return ContentUris.withAppendedId(uriBase, id);
    }

    public static Uri getMediaBaseUri(String key){
        // Matches by substring on the MIME type from FileUtil.getMimeType; e.g. "image/jpeg"
        // selects the Images collection.
        String mimeType = FileUtil.getMimeType(key);
        if(TextUtils.isEmpty(mimeType))
            return null;
        mimeType = mimeType.toLowerCase();
        if(mimeType.contains("image")) {
            return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if(mimeType.contains("video")){
            return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }else if (mimeType.contains("audio")){
            return MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        return null;
    }

    public static boolean deleteSDCardFile(File file){
        if(file == null)
            return false;
        try{
            // The document id is SDCARD_UUID followed by the path after the SD root; e.g. file
            // /storage/sd/DCIM/a.jpg with root /storage/sd appends /DCIM/a.jpg. Any exception
            // while building the URI or deleting gives false.
            Uri uri = DocumentsContract.buildDocumentUriUsingTree(SDCARD_PERMISSION_URI, SDCARD_UUID + file.getPath().replace(getSDCardRoot(), ""));
            return DocumentsContract.deleteDocument(BaseApplication.getInstance().getApplicationContext().getContentResolver(), uri);
        }catch(Exception e){
            e.printStackTrace();
        }

        return false;
    }
}
