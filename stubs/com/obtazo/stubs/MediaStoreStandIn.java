/*
 * Stand-in for the device's media store provider (android.provider.MediaStore, authority "media"):
 * Robolectric has none. At each query it walks the files under external storage
 * (Environment.getExternalStorageDirectory()) into an in-memory SQLite table and answers the
 * query's projection, selection with selectionArgs and sort order through SQLite, for the
 * MediaStore.Files, Images, Video and Audio URIs of the external volume. Tests register it with
 * Robolectric.buildContentProvider(MediaStoreStandIn.class).create(info with authority "media").
 */
package com.obtazo.stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MediaStoreStandIn extends ContentProvider {
    private static final int FILES = 1;
    private static final int IMAGES = 2;
    private static final int VIDEO = 3;
    private static final int AUDIO = 4;

    private final UriMatcher mMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    /** Keeps each path's _id across re-indexing, as the device's table does. */
    private final Map<String, Long> mIds = new HashMap<>();
    private SQLiteDatabase mDb;

    @Override
    public boolean onCreate() {
        mMatcher.addURI("media", "external/file", FILES);
        mMatcher.addURI("media", "external/images/media", IMAGES);
        mMatcher.addURI("media", "external/video/media", VIDEO);
        mMatcher.addURI("media", "external/audio/media", AUDIO);
        mDb = SQLiteDatabase.create(null);
        mDb.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _size INTEGER,"
                + " _display_name TEXT, mime_type TEXT, date_added INTEGER, date_modified INTEGER)");
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("files");
        switch (mMatcher.match(uri)) {
            case FILES:
                break;
            case IMAGES:
                // Chosen here by MIME-type prefix from the file extension, where the platform
                // keeps a media_type column set by its scanner; an extension MimeTypeMap does not
                // know leaves a file only under external/file.
                builder.appendWhere("mime_type LIKE 'image/%'");
                break;
            case VIDEO:
                builder.appendWhere("mime_type LIKE 'video/%'");
                break;
            case AUDIO:
                builder.appendWhere("mime_type LIKE 'audio/%'");
                break;
            default:
                return null;
        }
        // Rebuilt from disk at every query, so a new file shows at once; on a device rows change
        // only as the media scanner runs.
        index();
        Cursor cursor = builder.query(mDb, projection, selection, selectionArgs, null, null, sortOrder);
        // Fills the cursor's window now, before a later query re-indexes the table.
        cursor.getCount();
        return cursor;
    }

    /** Replaces the table's rows with the files and folders now under external storage. */
    private void index() {
        mDb.beginTransaction();
        try {
            mDb.delete("files", null, null);
            File root = Environment.getExternalStorageDirectory();
            if (root != null) {
                addChildren(root);
            }
            mDb.setTransactionSuccessful();
        } finally {
            mDb.endTransaction();
        }
    }

    private void addChildren(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File f : children) {
            String path = f.getAbsolutePath();
            Long id = mIds.get(path);
            if (id == null) {
                id = (long) mIds.size() + 1;
                mIds.put(path, id);
            }
            long seconds = f.lastModified() / 1000;
            ContentValues values = new ContentValues();
            values.put("_id", id);
            values.put("_data", path);
            values.put("_size", f.isDirectory() ? 0 : f.length());
            values.put("_display_name", f.getName());
            values.put("mime_type", f.isDirectory() ? null : mimeType(f.getName()));
            values.put("date_added", seconds);
            values.put("date_modified", seconds);
            mDb.insert("files", null, values);
            if (f.isDirectory()) {
                addChildren(f);
            }
        }
    }

    private static String mimeType(String name) {
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // insert, delete and update change nothing here, returning null or 0, unlike the platform
        // provider.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
