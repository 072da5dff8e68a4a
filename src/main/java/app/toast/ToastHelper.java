/*
 * Maps a numeric toast type to a long themed toast at the top, centre or bottom of the screen,
 * logging any failure instead of throwing it.
 */
package app.toast;

import android.content.Context;
import android.view.Gravity;

import app.logging.ErrorLogger;
import app.tape.IntArrays;

public class ToastHelper {
    public static String TAG = ToastHelper.class.getSimpleName();

    public static void showToast(Context context, String msg, int type) {
        try {
            // Results 0, 1 and 2 pick top, centre and bottom; any other value shows nothing.
            switch (IntArrays.toZeroBased(type)) {
                case 0:
                    ThemedToast.show(context, msg, true, Gravity.TOP, 0);
                    break;
                case 1:
                    ThemedToast.show(context, msg, true, Gravity.CENTER_VERTICAL, 0);
                    break;
                case 2:
                    ThemedToast.show(context, msg, true, Gravity.BOTTOM, 0);
                    break;
            }
        } catch (Exception ex) {
            ErrorLogger.logError(TAG, ex);
        }
    }
}
