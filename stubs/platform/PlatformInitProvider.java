/* Replacement for the app platform's init content provider: creates the default PlatformApp when the app starts and serves no data. */
package platform;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Content provider listed in the manifest that sets up the default app at startup.
 */
public class PlatformInitProvider extends ContentProvider {

    /** Creates the default app. */
    @Override
    public boolean onCreate() {
        PlatformApp.initialize(getContext());
        return false;
    }

    /** Serves nothing. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    /** Serves nothing. */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** Stores nothing. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /** Deletes nothing. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    /** Updates nothing. */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
