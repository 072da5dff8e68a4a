/*
 * Robolectric tests query the rarities pack's content provider through the app's ContentResolver
 * and check what each path returns. The paths cover the ordered cassette catalog, single cassettes
 * by index, the pack's package row, strings and images by resource id, and MIME types; writes must
 * change nothing. One cassette column also depends on which player version is installed, which the
 * tests fake through the shadow package manager.
 */
package com.syterel.casseoplayer.pack.rarities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.columns.CursorColumns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class ProviderTest {
    /**
     * Every test URI is this authority plus a path such as "cassettes/3" or "strings/" followed by
     * an id.
     */
    static final String BASE = "content://com.syterel.casseoplayer.pack.rarities.provider/";

    /**
     * Projection, selection and sort order are all null, so each cursor carries the provider's
     * full column set in the provider's own order.
     */
    static Cursor query(String path) {
        return RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse(BASE + path), null, null, null, null);
    }

    /**
     * Only the package and its version code are installed, without a launcher activity, because
     * the provider reads nothing more than the version.
     */
    static void installPlayer(long versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.syterel.compactcassetteplayer";
        info.setLongVersionCode(versionCode);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * getColumnIndexOrThrow makes a missing column fail loudly instead of reading at index -1.
     */
    static String column(Cursor c, String name) {
        return c.getString(c.getColumnIndexOrThrow(name));
    }

    @Test
    public void cassettesListsTheCatalogInOrder() {
        Cursor c = query("cassettes");
        assertEquals(15, c.getCount());
        // The column names and their order must match CursorColumns.TAPE_COLUMNS exactly.
        assertArrayEquals(CursorColumns.TAPE_COLUMNS, c.getColumnNames());

        c.moveToFirst();
        assertEquals("LUXMAN XM-II C60", column(c, "name"));
        // Expected values for the first row, in the order of the names below. Numbers and resource
        // ids are compared through String.valueOf, so an int column such as year 1978 matches the
        // text "1978" that getString returns.
        Object[] expected = {0, 1978, R.string.country_japan, 1, 0, 3,
                R.drawable.cs_luxman_xmii_c60_preview, R.drawable.cs_luxman_xmii_c60_front_a,
                R.drawable.cs_luxman_xmii_c60_background, "509,322,1009,644", "164,146,856,0",
                R.drawable.cs_common_reel,
                "{0.0,0.0,34.5,521.0}{51.0,568.0,122.5,614.8}{120.0,614.8,509.0,614.8}"};
        String[] names = {"id", "year", "country", "tape_type", "transport_type", "style",
                "image_preview", "image_foreground", "image_background", "image_background_pos",
                "image_label_pos", "image_reel_l", "tape_joints"};
        // The column name is the assertion message, so a failure says which column differs.
        for (int i = 0; i < names.length; i++)
            assertEquals(names[i], String.valueOf(expected[i]), column(c, names[i]));

        // Row 8 is checked for its reel size of 260. Row 13 is checked for left and right reel
        // drawables of its own, while row 0 uses the shared common reel on the left.
        c.moveToPosition(8);
        assertEquals("DENON Zippy-II 54", column(c, "name"));
        assertEquals(260, c.getInt(c.getColumnIndexOrThrow("image_reel_size")));
        c.moveToPosition(13);
        assertEquals("BASF Futura Maxima 90", column(c, "name"));
        assertEquals(R.drawable.cs_basf_futura_maxima_90_reel_l, c.getInt(c.getColumnIndexOrThrow("image_reel_l")));
        assertEquals(R.drawable.cs_basf_futura_maxima_90_reel_r, c.getInt(c.getColumnIndexOrThrow("image_reel_r")));
    }

    @Test
    public void capsuleLabelNeedsACurrentPlayer() {
        // The label position of cassette 11 is null with no player and with version 40, and is
        // filled in only with 41.
        assertNull(capsuleLabelPos());
        installPlayer(40);
        assertNull(capsuleLabelPos());
        installPlayer(41);
        assertEquals("135,440,470,270", capsuleLabelPos());
    }

    static String capsuleLabelPos() {
        // The number in the path is the catalog index, so cassettes/11 is the twelfth row;
        // checking its name confirms the right row was read.
        Cursor c = query("cassettes/11");
        assertTrue(c.moveToFirst());
        assertEquals("MAXELL Capsule Cologne II 70", column(c, "name"));
        return column(c, "image_label_pos");
    }

    @Test
    public void cassetteByIndex() {
        Cursor c = query("cassettes/3");
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("ICM SDX 90 Turbo", column(c, "name"));
        // Indices run from 0 to 14, so 15 is one past the end and gives an empty cursor rather
        // than null.
        assertEquals(0, query("cassettes/15").getCount());
    }

    @Test
    public void packageInfo() {
        Cursor c = query("package");
        assertArrayEquals(CursorColumns.APP_INFO_COLUMNS, c.getColumnNames());
        assertTrue(c.moveToFirst());
        // The package row is read by column position rather than by name, so the order of
        // CursorColumns.APP_INFO_COLUMNS matters.
        assertEquals(1, c.getInt(0));
        // 600 matches the request code the showcase test expects when the player is started.
        assertEquals(600, c.getInt(1));
        assertEquals("com.syterel.casseoplayer.pack.rarities", c.getString(2));
        assertEquals("1.0", c.getString(3));
        assertEquals(1, c.getInt(4));
        assertEquals("Rarities Pack", c.getString(5));
    }

    @Test
    public void stringsById() {
        // A string resource id in the path returns one row with that id and its text.
        Cursor c = query("strings/" + R.string.country_germany);
        assertTrue(c.moveToFirst());
        assertEquals(R.string.country_germany, c.getInt(0));
        assertEquals("Germany", c.getString(1));
        // An id that is not a string gives a null cursor, not an empty one, unlike the images
        // path.
        assertNull(query("strings/1"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imagesById() {
        Cursor c = query("images/" + R.drawable.cs_luxman_xmii_c60_preview);
        assertTrue(c.moveToFirst());
        assertEquals(R.drawable.cs_luxman_xmii_c60_preview, c.getInt(0));
        // Column 1 holds the encoded image bytes, and decoding them must give the same 256 by 164
        // size reported in columns 3 and 4.
        Bitmap decoded = BitmapFactory.decodeByteArray(c.getBlob(1), 0, c.getBlob(1).length);
        // Column 2 holds the ordinal of the bitmap config, ARGB_8888 here.
        assertEquals(Bitmap.Config.ARGB_8888.ordinal(), c.getInt(2));
        assertEquals(256, c.getInt(3));
        assertEquals(164, c.getInt(4));
        assertEquals(256, decoded.getWidth());
        assertEquals(164, decoded.getHeight());
        // A string resource id on the images path gives an empty cursor.
        assertEquals(0, query("images/" + R.string.country_japan).getCount());
    }

    @Test
    public void typesAndReadOnlyWrites() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        String prefix = "vnd.com.syterel.casseoplayer.pack.rarities.provider.";
        // Collection paths give a dir type and paths ending in an id give an item type, each made
        // of the prefix plus the path's first segment, and an unknown path gives null. strings/1
        // gets a type even though querying it returns null.
        assertEquals("vnd.android.cursor.dir/" + prefix + "package", resolver.getType(Uri.parse(BASE + "package")));
        assertEquals("vnd.android.cursor.dir/" + prefix + "cassettes", resolver.getType(Uri.parse(BASE + "cassettes")));
        assertEquals("vnd.android.cursor.item/" + prefix + "cassettes", resolver.getType(Uri.parse(BASE + "cassettes/1")));
        assertEquals("vnd.android.cursor.item/" + prefix + "strings", resolver.getType(Uri.parse(BASE + "strings/1")));
        assertEquals("vnd.android.cursor.item/" + prefix + "images", resolver.getType(Uri.parse(BASE + "images/1")));
        assertNull(resolver.getType(Uri.parse(BASE + "other")));

        Uri cassettes = Uri.parse(BASE + "cassettes");
        ContentValues values = new ContentValues();
        values.put("name", "x");
        // Insert returns null, update and delete report zero rows, and afterwards the catalog
        // still has 15 cassettes.
        assertNull(resolver.insert(cassettes, values));
        assertEquals(0, resolver.update(cassettes, values, null, null));
        assertEquals(0, resolver.delete(cassettes, null, null));
        assertEquals(15, query("cassettes").getCount());
    }
}
