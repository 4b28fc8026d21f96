/*
 * Turns a Uri into a file system path. For a content Uri it asks the resolver for the media data
 * column; for any other scheme it returns the Uri's path part.
 */
package com.sysarel.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class FileUtils {

    //uri转文件路径
    public static String getRealFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // Yields null when the provider returns no cursor or an empty one; the cursor is
            // closed before the method returns.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            String path = null;
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
            return path;
        }
        // For a file Uri this is the file path.
        return uri.getPath();
    }
}
