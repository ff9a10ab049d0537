/*
 * Serves as a start-up hook rather than a data source: the system creates the provider and calls
 * onCreate, which stores the application context in the static field appContext, and each query or
 * change method is a stub that reports nothing.
 */
package oms.mmc.liba_base.contextprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Created with the application, before Application.onCreate: keeps the application context for
 * {@link app.core.context.AppContextHolder}. It serves no data.
 */
public class ApplicationContextProvider extends ContentProvider {

    public static Context appContext;

    @Override
    public boolean onCreate() {
        // The application context is taken instead of the provider's own, so the static field
        // holds the process-wide context.
        appContext = getContext().getApplicationContext();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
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
