/*
 * Builds in-memory MatrixCursor results for a ContentProvider: lists of tape records, one decoded
 * image resource, or this app's package info. Every row is added by position, so a caller's
 * projection must have the same count and order as the matching CursorColumns array. The
 * constructor only stores a CassetteCatalog in the shared static field.
 */
package app.cursor;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;

import app.prefs.CassetteCatalog;
import app.tape.IntArrays;
import app.tape.TapeRecord;

import com.syterel.casseoplayer.pack.rarities.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ProviderCursors {
	/**
	 * Adds one row per record; an empty list gives columns but no rows. tapeType, version and
	 * style are kept 1-based and written 0-based, so version 1 reports transport_type 0, and a 0
	 * in any of them throws NullPointerException.
	 */
	public static Cursor buildCursor(ArrayList<TapeRecord> recordsList,
                                     String[] projection) {
		MatrixCursor cursor = new MatrixCursor(projection);
		
		for (TapeRecord record : recordsList) {
			cursor.addRow(new Object[] {
					
				record.id,
				record.name,
				record.year,
				record.country,
				
				IntArrays.toZeroBased(record.tapeType),
				IntArrays.toZeroBased(record.version),
				IntArrays.toZeroBased(record.style),
				
				record.previewResId,
				record.frontResId,
				record.backgroundResId,
				
				rectToString(record.backgroundBounds),
				rectToString(record.reelRect),
				
				record.isReelToReel,
				
				record.reelResId,
				record.rightReelResId,
				record.reelSize,
				record.imageReelMask,
				record.imageReelLabelL,
				record.imageReelLabelR,
				record.imageReelShadow,
				record.imageReelShadowSize,
				
				record.isNew,
				
				tapeJointsToString(record.overlayRects),
			});
		}
		
		return cursor;
    }

    /**
     * Rect(0, 0, 10, 20) gives "0,0,10,20"; a null rect gives a null cell.
     */
    public static String rectToString(Rect rect) {
        return (rect != null ? rect.left + "," + rect.top + "," + rect.right
                + "," + rect.bottom : null);
    }

    // Each joint becomes "{left,top,right,bottom}" with '.' as decimal separator
    public static String tapeJointsToString(List<RectF> joints) {
        // A null list gives a null cell, but an empty list gives an empty string.
        if (joints == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Joints are joined with no separator, e.g. "{0.0,0.0,1.5,2.0}{3.0,0.0,4.0,2.0}"; a null
        // joint appends "{null}".
        for (RectF joint : joints) {
            sb.append("{");
            sb.append(joint != null
                    ? String.valueOf(joint.left).replace(",", ".") + ","
                    + String.valueOf(joint.top).replace(",", ".") + ","
                    + String.valueOf(joint.right).replace(",", ".") + ","
                    + String.valueOf(joint.bottom).replace(",", ".")
                    : null);
            sb.append("}");
        }
        return sb.toString();
    }
	
	/**
	 * The resource id comes from the URI's last path segment; a non-numeric segment throws
	 * NumberFormatException, and an undecodable resource gives an empty cursor.
	 */
	public static Cursor queryBitmap(ContentProvider provider, Uri uri, String[] projection) {
		MatrixCursor cursor = new MatrixCursor(projection);
		
		int resId = Integer.parseInt(uri.getLastPathSegment());
		
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// Density scaling is off, so width and height are the image's own pixel size.
		options.inScaled = false;
		
		Bitmap bitmap = BitmapFactory.decodeResource(provider.getContext().getResources(), resId, options);

		if (bitmap != null) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
			
			cursor.addRow(new Object[] {
					resId,
					bytes.toByteArray(),
					bitmap.getConfig().ordinal(),
					bitmap.getWidth(),
					bitmap.getHeight() });
			
			// The PNG bytes are already copied out, so pixel memory can be freed.
			bitmap.recycle();
		}
		
		return cursor;
	}
	
	/**
	 * Shared by all instances; holds the catalog from the most recent constructor call.
	 */
	public static CassetteCatalog instance;
	
	/**
	 * Uses packId as the id; NameNotFoundException from the package lookup reaches the caller.
	 */
	public static Cursor queryAppInfo(ContentProvider provider, String[] projection, int packId) throws PackageManager.NameNotFoundException {
		MatrixCursor cursor = new MatrixCursor(projection);
		
		Context context = provider.getContext();
		PackageInfo packInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		cursor.addRow(new Object[] {
							(byte)1,
							packId,
							packInfo.packageName,
							packInfo.versionName,
							packInfo.versionCode,
							context.getResources().getString(R.string.app_title) });
		
		return cursor;
	}

	/**
	 * Every construction overwrites the shared static instance.
	 */
	public ProviderCursors(CassetteCatalog config) {
		instance = config;
    }
	
}
