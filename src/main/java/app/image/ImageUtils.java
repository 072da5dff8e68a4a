/*
 * Static Android helpers that resize a drawable resource into a new bitmap and look up an
 * installed package's version or presence by name.
 */
package app.image;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;

public final class ImageUtils {
	
	/**
	 * Stretches the whole image to exactly width by height, ignoring aspect ratio; returns null if
	 * decoding fails and recycles the source, so only the result remains.
	 */
	public static Bitmap decodeScaled(Resources resources, int image, int width, int height) {
		Bitmap src = BitmapFactory.decodeResource(resources, image);
		Bitmap dst = null;
		
		if (src != null) {
	        dst = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	        Canvas dstCanvas = new Canvas(dst);
	        Rect dstRect = new Rect(0, 0, width, height);
	        
			// The filtering paint is built on first use and reused by every later call.
			if (scratchPaint == null) {
				scratchPaint = new Paint();
				scratchPaint.setAntiAlias(true);
				scratchPaint.setFilterBitmap(true);
				scratchPaint.setDither(true);
			}
			
			dstCanvas.drawBitmap(src, null, dstRect, scratchPaint);
			dstCanvas.setBitmap(null);
			
			src.recycle();
		}
		
		return dst;
	}

	public static long getVersionCode(Context context, String packRef) {
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packRef, 0);

			// From Android P the long version code is returned, earlier releases give versionCode;
			// a missing package gives 0.
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
					? packageInfo.getLongVersionCode()
					: packageInfo.versionCode;

		} catch (PackageManager.NameNotFoundException ex) {
			return 0;
		}
	}

	public static boolean isPackageInstalled(Context context, String packRef) {
		try {
			context.getPackageManager()
					.getPackageInfo(packRef, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static Paint scratchPaint;
}
