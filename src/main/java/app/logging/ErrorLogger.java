/*
 * Logs a throwable's full stack trace at error level under a prefixed tag.
 */
package app.logging;

import android.util.Log;

import app.util.Strings;

public class ErrorLogger {

    public static void logError(String tag, Throwable ex) {
        Log.e(Strings.concat("PACK-", tag), Log.getStackTraceString(ex));
    }
}
