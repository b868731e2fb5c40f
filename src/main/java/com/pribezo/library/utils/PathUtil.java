/*
 * Maps a file: Uri straight to its path and a content: Uri to the DATA column of the first row the
 * resolver returns. Every other case ends in URISyntaxException: another or null scheme, a null
 * cursor, no rows, or a null column value.
 */
package com.pribezo.library.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.net.URISyntaxException;

/**
 * Turns the Uri of a picked file into the file path that the player can open.
 */
public class PathUtil {
    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            // try-with-resources closes the cursor on every path, including the early return of a
            // found path.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                    if (path != null) {
                        return path;
                    }
                }
            }
        }
        throw new URISyntaxException(uri.toString(), "No file path for this Uri");
    }
}
