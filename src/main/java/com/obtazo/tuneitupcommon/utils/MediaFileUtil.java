/*
 * Answers questions about media on external storage by querying Android's MediaStore through the
 * ContentResolver: counts of images, audio, video and documents, lists of files and their parent
 * folders, files with an exact MIME type, and cached JPEG thumbnails. The public list methods
 * choose a MediaStore table for the requested MediaFileType and pass it to getMediaStoreFiles.
 * That method reads the _data path column, drops paths missing on disk or hidden when showHidden
 * is false, and sorts parent folders newest first with the shared comparator. Documents have no
 * table of their own, so they are matched in the general files table by file-name suffix, through
 * LIKE selections built by the two helpers at the end. getThumbnail keeps one file per source path
 * in a folder the caller gives, and fills it from getThumbnailFromSystem.
 */
package com.obtazo.tuneitupcommon.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeSet;

import org.apache.log4j.Logger;

public class MediaFileUtil {
    private static final Logger LOGGER = Logger.getLogger(MediaFileUtil.class);

    /**
     * Chooses what getMediaStoreFiles collects for each row: the file itself, its parent folder,
     * or both.
     */
    private enum ListFileType {
        OnlyFile,
        OnlyFolder,
        FileAndFolder
    }

    /**
     * Generic files table on external storage, used for document queries because documents have no
     * dedicated MediaStore table like images, video and audio.
     */
    private static final Uri EXTERNAL_CONTENT_URI = MediaStore.Files.getContentUri("external");

    /**
     * Each suffix is matched with a leading % wildcard, so "%.pdf" catches any path ending in
     * .pdf; the array length also fixes how many LIKE clauses are built.
     */
    private static final String[] DOCUMENTS_SUFFIX = new String[] { ".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx", ".txt", ".pdf" };
    /**
     * Orders by newest lastModified first. Equal timestamps fall back to the absolute path, so a
     * TreeSet keeps distinct folders that share a timestamp instead of treating them as
     * duplicates; two folders both modified at time 1000 compare by path, not as 0.
     */
    private static Comparator<File> MODIFIED_DESC_COMPARATOR = new Comparator<File>() {
        public int compare(File file1, File file2) {
            if (file1.equals(file2)) {
                return 0;
            }
            if (file1.lastModified() > file2.lastModified()) {
                return -1;
            }
            if (file1.lastModified() < file2.lastModified()) {
                return 1;
            }
            return file1.getAbsolutePath().compareTo(file2.getAbsolutePath());
        }
    };

    public enum MediaFileType {
        Image, Video, Audio, Document
    }

    /**
     * Returns a cached JPEG micro thumbnail for path, generating it on first request. Returns null
     * when the folder can't be created, path is empty, the cache file can't be created, or no
     * bitmap could be produced.
     */
    public static File getThumbnail(Context context, String path, String thumbnailFolderPath) {
        File folder = new File(thumbnailFolderPath);
        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                return null;
            }
        }

        if (TextUtils.isEmpty(path)) {
            return null;
        }

        // Encoding the whole path as URL-safe Base64 without line breaks gives a name with no '/'
        // characters and a different name for each distinct path, so each source maps to its own
        // cache file.
        String thumbnailName = Base64.encodeToString(path.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        File thumbnailFile = new File(thumbnailFolderPath + "/" + thumbnailName);
        // An existing cache file is returned as is, with no check on whether the source changed
        // since.
        if (thumbnailFile.exists()) {
            return thumbnailFile;
        }

        try {
            // The empty file is created before decoding, and on any later failure the delete below
            // removes it, so a zero-length file is not served as a cached thumbnail next time.
            if (!thumbnailFile.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        FileOutputStream fos = null;

        Bitmap bmp = getThumbnailFromSystem(context, path, MediaStore.Images.Thumbnails.MICRO_KIND, null);
        if (bmp != null) {
            try {
                fos = new FileOutputStream(thumbnailFile);
                // The return inside try still runs finally, which recycles the bitmap and closes
                // the stream after the JPEG is written at maximum quality.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                return thumbnailFile;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                bmp.recycle();
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Reached when no bitmap was produced or the write threw.
        thumbnailFile.delete();
        return null;
    }

    /**
     * Finds the MediaStore id of path through its _data column and asks the system for a thumbnail
     * of the given kind; if none comes back, decodes one directly. Anything whose MIME type from
     * FileUtil.getMimeType doesn't start with "image" is treated as video.
     */
    private static Bitmap getThumbnailFromSystem(Context context, String path, int kind, BitmapFactory.Options options) {
        boolean isImage = FileUtil.getMimeType(path).startsWith("image");
        String[] projection = new String[] {
            "_id"
        };
        String whereClause = "_data = ?";
        String[] whereArgs = new String[] {
            path
        };
        Uri uri = isImage ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = context.getContentResolver();

        Bitmap bitmap = null;

        Cursor cursor = contentResolver.query(
            uri,
            projection,
            whereClause,
            whereArgs,
            null
        );

        // Only the first matching row's id is used, and the cursor is closed on both branches.
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            cursor.close();
            if (isImage) {
                bitmap = MediaStore.Images.Thumbnails.getThumbnail(contentResolver, id, kind, options);
            } else {
                bitmap = MediaStore.Video.Thumbnails.getThumbnail(contentResolver, id, kind, options);
            }
        } else if (cursor != null) {
            cursor.close();
        }

        if (bitmap == null) {
            if (isImage) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // This first pass reads only the dimensions, without allocating pixels; outWidth
                // and outHeight stay non-positive when the file can't be decoded.
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, opts);
                if (opts.outWidth > 0 && opts.outHeight > 0) {
                    opts.inJustDecodeBounds = false;
                    // Aims for about 120 px wide. A 1200 px image gives 12, which BitmapFactory
                    // rounds down to the power of two 8, decoding at 150 px. Widths from 120 to
                    // 239 give 1 and smaller widths give 0, both of which decode at full size.
                    opts.inSampleSize = opts.outWidth / 120;
                    bitmap = BitmapFactory.decodeFile(path, opts);
                }
            } else {
                // kind is passed straight through; getThumbnail passes MICRO_KIND.
                bitmap = ThumbnailUtils.createVideoThumbnail(path, kind);
            }
        }

        return bitmap;
    }

    public static int getPhotoCount(Context context) {
        return getMediaStoreFileCount(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null);
    }

    public static int getAudioCount(Context context) {
        return getMediaStoreFileCount(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null);
    }

    public static int getVideoCount(Context context) {
        return getMediaStoreFileCount(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null);
    }

    public static int getDocumentCount(Context context) {
        // With eight suffixes this builds eight "_data like ?" clauses joined by or, paired with
        // args from "%.doc" to "%.pdf".
        String whereClause = getLikeSelection(MediaStore.Files.FileColumns.DATA, DOCUMENTS_SUFFIX.length);
        String[] whereArgs = getLikeSelectionArgs(DOCUMENTS_SUFFIX, false);
        return getMediaStoreFileCount(context, EXTERNAL_CONTENT_URI, whereClause, whereArgs);
    }

    /**
     * Counts rows while projecting only _id; a null cursor yields 0.
     */
    private static int getMediaStoreFileCount(Context context, Uri uri, String whereClause, String[] whereArgs) {
        String[] projection = new String[] {
            "_id"
        };
        Cursor cursor = context.getContentResolver().query(
            uri,
            projection,
            whereClause,
            whereArgs,
            null
        );

        int count = 0;
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }

        return count;
    }

    /**
     * Returns the files as first, in the query's DATE_MODIFIED descending order, and their
     * distinct parent folders as second, ordered by folder lastModified newest first. Document and
     * unmatched types return null.
     */
    public static Pair<Collection<File>, Collection<File>> getMediaFilesAndFolders(Context context, MediaFileType fileType, boolean showHidden) {
        switch (fileType) {
            case Image:
                return getMediaStoreFiles(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null,
                    ListFileType.FileAndFolder, showHidden);
            case Video:
                return getMediaStoreFiles(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null,
                    ListFileType.FileAndFolder, showHidden);
            case Audio:
                return getMediaStoreFiles(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null,
                    ListFileType.FileAndFolder, showHidden);
            case Document:
            default:
                return null;
        }
    }

    /**
     * Runs the same query as getMediaFilesAndFolders but collects only folders, so first stays an
     * empty list.
     */
    public static Collection<File> getMediaFolders(Context context, MediaFileType fileType, boolean showHidden) {
        switch (fileType) {
            case Image:
                return getMediaStoreFiles(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null,
                    ListFileType.OnlyFolder, showHidden).second;
            case Video:
                return getMediaStoreFiles(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null,
                    ListFileType.OnlyFolder, showHidden).second;
            case Audio:
                return getMediaStoreFiles(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null,
                    ListFileType.OnlyFolder, showHidden).second;
            case Document:
            default:
                return null;
        }
    }

    /**
     * For Image, Video and Audio, lists the files directly inside folder, or all files when folder
     * is empty. Document ignores folder and returns every file in the files table that ends with a
     * document suffix.
     */
    public static Collection<File> getMediaFiles(Context context, String folder, MediaFileType fileType, boolean showHidden) {
        switch (fileType) {
            case Image:
                return getMediaFilesUnderFolder(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, folder, showHidden);
            case Video:
                return getMediaFilesUnderFolder(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, folder, showHidden);
            case Audio:
                return getMediaFilesUnderFolder(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, folder, showHidden);
            case Document:
                String whereClause = getLikeSelection(MediaStore.Files.FileColumns.DATA, DOCUMENTS_SUFFIX.length);
                String[] whereArgs = getLikeSelectionArgs(DOCUMENTS_SUFFIX, false);
                return getMediaStoreFiles(context, EXTERNAL_CONTENT_URI, whereClause, whereArgs, ListFileType.OnlyFile, showHidden).first;
            default:
                return null;
        }
    }

    /**
     * Matches mime_type exactly across the files table. Returns null when the query finds no rows,
     * but an empty list when rows exist and every one is filtered out.
     */
    public static Collection<File> getAllFilesByMimeType(Context context, String mimeType, boolean showHidden) {
        String where = "mime_type = ?";
        Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
            new String[] {
                MediaStore.Files.FileColumns.DATA
            },
            where, new String[] { mimeType }, null);

        if (cursor != null && cursor.moveToNext()) {
            Collection<File> result = new ArrayList<File>();
            do {
                String data = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                File file =  new File(data);
                if (!file.exists()) {
                    // continue inside a do-while jumps to the moveToNext condition, so skipped
                    // rows still advance the cursor.
                    continue;
                }
                if (!showHidden && file.isHidden()) {
                    continue;
                }
                result.add(file);
            } while (cursor.moveToNext());

            cursor.close();
            return result;
        }
        if (cursor != null) {
            cursor.close();
        }

        return null;
    }

    /**
     * The "folder%" prefix also matches subfolders and siblings, such as "/sdcard/DCIM2/a.jpg" for
     * "/sdcard/DCIM". The parent check below therefore keeps only direct children. Returns null
     * when the query finds nothing; after filtering, the returned collection may be empty.
     */
    private static Collection<File> getMediaFilesUnderFolder(Context context, Uri contentUri, String folderPath, boolean showHidden) {
        String whereClause = null;
        String[] whereArgs = null;
        if (!TextUtils.isEmpty(folderPath)) {
            whereClause = getLikeSelection(MediaStore.Files.FileColumns.DATA, 1);
            whereArgs = getLikeSelectionArgs(new String[] { folderPath }, true);
        }

        Pair<Collection<File>, Collection<File>> pair = getMediaStoreFiles(context, contentUri, whereClause, whereArgs, ListFileType.OnlyFile, showHidden);
        Collection<File> files = pair.first;

        if (files != null && files.size() > 0) {
            if (!TextUtils.isEmpty(folderPath)) {
                File folder = new File(folderPath);
                Iterator<File> iter = files.iterator();
                while (iter.hasNext()) {
                    File file = iter.next();
                    if (!file.getParentFile().equals(folder)) {
                        iter.remove();
                    }
                }
            }
            return files;
        }

        return null;
    }

    /**
     * Always returns a non-null pair. Rows whose path no longer exists on disk are skipped, and
     * hidden ones are skipped unless showHidden is true.
     */
    private static Pair<Collection<File>, Collection<File>> getMediaStoreFiles(Context context, Uri contentUri, String where, String[] whereArgs, ListFileType fileType, boolean showHidden) {
        Pair<Collection<File>, Collection<File>> resultPair = new Pair<Collection<File>, Collection<File>>(
            new ArrayList<File>(), new TreeSet<File>(MODIFIED_DESC_COMPARATOR));
        // Sorting in the query keeps the file list newest first; the folder set reorders itself by
        // its comparator regardless.
        String order = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC";
        Cursor cursor = context.getContentResolver().query(
            contentUri,
            new String[] { MediaStore.Files.FileColumns.DATA},
            where,
            whereArgs,
            order
        );

        if (cursor != null && cursor.moveToNext()) {
            do {
                String data = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                File file =  new File(data);
                if (!file.exists()) {
                    continue;
                }
                if (!showHidden && file.isHidden()) {
                    continue;
                }

                switch (fileType) {
                    case OnlyFile:
                        resultPair.first.add(file);
                        break;
                    case OnlyFolder: {
                        File parentFile = file.getParentFile();
                        // Many files share a parent, and this check keeps each folder once.
                        if (!resultPair.second.contains(parentFile)) {
                            resultPair.second.add(parentFile);
                        }
                        break;
                    }
                    case FileAndFolder: {
                        resultPair.first.add(file);

                        File parentFile = file.getParentFile();
                        if (!resultPair.second.contains(parentFile)) {
                            resultPair.second.add(parentFile);
                        }
                        break;
                    }
                }
            } while (cursor.moveToNext());

            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        return resultPair;
    }

    /**
     * Trims each value and adds a % wildcard after it when startWith is true, before it otherwise.
     * For example " .pdf" becomes "%.pdf", and "/sdcard/DCIM" becomes "/sdcard/DCIM%".
     */
    private static String[] getLikeSelectionArgs(String[] suffixes, boolean startWith) {
        String[] whereArgs = new String[suffixes.length];
        for (int i = 0; i < suffixes.length; i++) {
            if (startWith) {
                whereArgs[i] = suffixes[i].trim() + "%";
            } else {
                whereArgs[i] = "%" + suffixes[i].trim();
            }
        }
        return whereArgs;
    }

    /**
     * Builds count placeholders joined by " or "; count 2 gives "_data like ? or _data like ?".
     * count must equal the length of the args array, and count 0 gives an empty string.
     */
    private static String getLikeSelection(String field, int count) {
        StringBuilder where = new StringBuilder();
        for (int i = 0; i < count; i++) {
            where.append(field);
            where.append(" like ?");
            if (i < count - 1) {
                where.append(" or ");
            }
        }
        return where.toString();
    }
}
