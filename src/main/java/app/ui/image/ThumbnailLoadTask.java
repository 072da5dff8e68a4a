/*
 * Decodes a preview image resource into a scaled bitmap on a background thread and places it in an
 * ImageView. The constructor records the view's measured size and holds context and view only
 * weakly. doInBackground picks a size from the device memory class, shrinks it to fit the view,
 * and decodes. onPostExecute logs a captured exception or sets the bitmap if the view still
 * exists.
 */
package app.ui.image;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.AsyncTask;
import android.widget.ImageView;

import app.image.ImageUtils;
import app.logging.ErrorLogger;
import app.logging.result.Result;

import java.lang.ref.WeakReference;

public class ThumbnailLoadTask extends AsyncTask<Integer, Void, Result<Bitmap>> {
    public static final String TAG = ThumbnailLoadTask.class.getSimpleName();

    public WeakReference<Context> contextRef;
    public WeakReference<ImageView> imageRef;
    public Point targetSize = new Point();
    /**
     * Height-to-width ratio 0.640625, close to the memory-class sizes below, used to derive the
     * other dimension when clamping.
     */
    public double aspectRatio = 164d/256d;

    @Override
    public Result<Bitmap> doInBackground(Integer... resIds) {

        try {
            Context context = contextRef != null && contextRef.get() != null ? contextRef.get() : null;
            // A collected context yields a null bitmap, which onPostExecute then skips.
            if (context == null) return new Result<>((Bitmap) null);

            //Default preview image size depending on app memory class.
            Point targetSize = new Point();
            ActivityManager actMgr =
                    (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int memClass = actMgr.getMemoryClass();
            if (memClass >= 192)
                targetSize.set(256, 164);
            else if (memClass >= 128)
                targetSize.set(192, 123);
            else if (memClass >= 96)
                targetSize.set(160, 103);
            else if (memClass >= 64)
                targetSize.set(144, 93);
            else if (memClass >= 48)
                targetSize.set(128, 82);
            else
                targetSize.set(96, 62);

            //Apply target image view size if possible.
            if (this.targetSize.x != 0 && this.targetSize.y != 0) {
                //If the bitmap is wider than the image view compress it.
                if (targetSize.x > this.targetSize.x) {
                    // Example: memory class 256 gives 256x164; a view measured 200x300 is
                    // narrower, so the size becomes 200 by (int)(200*0.640625)=128. A view
                    // measured 300x100 instead gives (int)(100/0.640625)=156 by 100.
                    targetSize.set(this.targetSize.x,
                            (int) (this.targetSize.x * aspectRatio));
                }
                //If the bitmap is taller than the image view attempt to compress it.
                else if (targetSize.y > this.targetSize.y) {
                    targetSize.set((int) (this.targetSize.y / aspectRatio),
                            this.targetSize.y);
                }
            }

            // Only the first resource id is decoded; an exception is returned inside the Result so
            // it is logged on the UI thread.
            return new Result<>(ImageUtils.decodeScaled(context.getResources(),
                    resIds[0], targetSize.x, targetSize.y));
        }
        catch (Exception ex) {
            return new Result<>(ex);
        }
    }

    @Override
    public void onPostExecute(Result<Bitmap> result) {

        try {
            if (result.exception != null) {
                ErrorLogger.logError(TAG, result.exception);
                return;
            }
            Bitmap bitmap = result.value;
            ImageView view = imageRef != null && imageRef.get() != null ? imageRef.get() : null;
            if (view != null && bitmap != null) {
                view.setImageBitmap(bitmap);
            }
        }
        catch (Exception ex) {
            ErrorLogger.logError(TAG, ex);
        }
    }

    public ThumbnailLoadTask(Context context, ImageView image) {

        //Create weak references.
        contextRef = new WeakReference<>(context);
        imageRef = new WeakReference<>(image);

        //Initialize with target image view size.
        targetSize.x = image.getMeasuredWidth();
        // A view not yet measured reports 0, which makes doInBackground skip the clamp and use the
        // memory-class size alone.
        targetSize.y = image.getMeasuredHeight();
    }
}
