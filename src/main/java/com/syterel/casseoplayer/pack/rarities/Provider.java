/*
 * Serves read-only data about this pack to callers: package info, the cassette list, one cassette
 * by index, a string resource by id, and images. query matches the URI to one of five codes and
 * builds a cursor for it, mostly through ProviderCursors, while insert, update and delete change
 * nothing. Any exception during a query is logged and turns into a null cursor, as does a URI that
 * matches no code.
 */
package com.syterel.casseoplayer.pack.rarities;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import app.cursor.ProviderCursors;
import app.logging.ErrorLogger;
import app.prefs.CassetteCatalog;
import app.rarities.provider.RarityContract;
import app.tape.TapeRecord;

import java.util.ArrayList;

public class Provider extends ContentProvider {
    public static final String TAG = Provider.class.getSimpleName();
    /**
     * A shared matcher built once in the static block; the codes it returns are the case labels
     * used by getType and query.
     */
    public static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    // 1: package info, 2: cassette list, 3: single cassette, 4: string resource, 5: image
    static {
        URI_MATCHER.addURI("com.syterel.casseoplayer.pack.rarities.provider", "package", 1);
        URI_MATCHER.addURI("com.syterel.casseoplayer.pack.rarities.provider", "cassettes", 2);
        URI_MATCHER.addURI("com.syterel.casseoplayer.pack.rarities.provider", "cassettes/#", 3);
        URI_MATCHER.addURI("com.syterel.casseoplayer.pack.rarities.provider", "strings/#", 4);
        URI_MATCHER.addURI("com.syterel.casseoplayer.pack.rarities.provider", "images/#", 5);
    }

    @Override
    public boolean onCreate() {
        // The ProviderCursors object is not kept here; query reaches the cassette source through
        // ProviderCursors.instance instead.
        new ProviderCursors(new CassetteCatalog());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // List URIs and package info get a dir MIME type; single cassette, string and image URIs
        // get an item type; an unmatched URI gives null.
        switch (URI_MATCHER.match(uri)) {
            case 1:
                return "vnd.android.cursor.dir/vnd.com.syterel.casseoplayer.pack.rarities.provider.package";
            case 2:
                return "vnd.android.cursor.dir/vnd.com.syterel.casseoplayer.pack.rarities.provider.cassettes";
            case 3:
                return "vnd.android.cursor.item/vnd.com.syterel.casseoplayer.pack.rarities.provider.cassettes";
            case 4:
                return "vnd.android.cursor.item/vnd.com.syterel.casseoplayer.pack.rarities.provider.strings";
            case 5:
                return "vnd.android.cursor.item/vnd.com.syterel.casseoplayer.pack.rarities.provider.images";
        }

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
    public int update(Uri uri, ContentValues values,
                      String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        try {
            switch (URI_MATCHER.match(uri)) {
                case 1:
                    return ProviderCursors.queryAppInfo(this, RarityContract.PackageTable.packageColumns,
                            600);
                case 2:
                    return ProviderCursors.buildCursor(
                            ProviderCursors.instance.buildCassettes(getContext()),
                            RarityContract.CassettesTable.cassetteColumns);
                case 3:
                    // The # pattern guarantees digits, but a number too large for an int makes
                    // parseInt throw, which ends in the logged null return.
                    int itemIndex = Integer.parseInt(uri.getLastPathSegment());
                    ArrayList<TapeRecord> cassettes = ProviderCursors.instance.buildCassettes(getContext());
                    ArrayList<TapeRecord> itemCassette = new ArrayList<>();
                    // An out-of-range index yields an empty cursor rather than an error; for
                    // example, with three cassettes, cassettes/2 returns the third and cassettes/5
                    // returns no rows.
                    if (itemIndex >= 0 && itemIndex < cassettes.size())
                        itemCassette.add(cassettes.get(itemIndex));
                    return ProviderCursors.buildCursor(itemCassette, RarityContract.CassettesTable.cassetteColumns);
                case 4:
                    MatrixCursor stringsCursor = new MatrixCursor(RarityContract.StringsTable.stringColumns);
                    // The path number is used directly as a resource id; an unknown id throws from
                    // getString and the query returns null.
                    int stringKey = Integer.parseInt(uri.getLastPathSegment());
                    stringsCursor.addRow(new Object[]{stringKey,
                            getContext().getResources().getString(stringKey)});
                    return stringsCursor;
                case 5:
                    return ProviderCursors.queryBitmap(this, uri, RarityContract.ImagesTable.imageColumns);
            }
        } catch (Exception ex) {
            ErrorLogger.logError(TAG, ex);
        }
        return null;
    }
}
