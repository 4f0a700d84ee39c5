/*
 * Serves the tables of ColorDatabaseHelper: the first path segment of a URI names the table
 * (zlkjl, zxcvlkj, lkjlk234 or KKujf). Writers notify observers themselves.
 */
package you.in.spark.energy.ring.s20;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import app.welterio.ColorDatabaseHelper;

public class EBProvider extends ContentProvider {

    /**
     * Created in onCreate; every query and write opens its database through it.
     */
    private ColorDatabaseHelper helper;

    @Override
    public boolean onCreate() {
        helper = new ColorDatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Only the first path segment is used, passed straight through as the table name, so
        // further segments are ignored; the notification URI lets a notifyChange on this URI mark
        // the cursor as changed.
        Cursor c = helper.getReadableDatabase().query(uri.getPathSegments().get(0), projection, selection, selectionArgs, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(uri.getPathSegments().get(0), null, values);
        // SQLiteDatabase.insert returns -1 on failure, which becomes null; otherwise the new row
        // id is appended, so row 3 of lkjlk234 gives a URI ending in lkjlk234/3.
        return id == -1 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(uri.getPathSegments().get(0), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Returns the number of rows changed, zero when the selection matches nothing.
        return helper.getWritableDatabase().update(uri.getPathSegments().get(0), values, selection, selectionArgs);
    }
}
