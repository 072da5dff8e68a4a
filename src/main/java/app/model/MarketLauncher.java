/*
 * Opens an app's store page by package name, trying the market scheme first and falling back to
 * the web store.
 */
package app.model;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.launch.StoreLauncher;
import app.logging.ErrorLogger;

public class MarketLauncher implements StoreLauncher
{
	public static final String TAG = MarketLauncher.class.getSimpleName();
	
    public boolean openMarket(Context context, String packageName) {
    	
    	boolean ok = false;
	    try {
	        
	    	Uri uri = Uri.parse("market://details?id=" + packageName);
	        Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
	        
	        // No history keeps the page out of the back stack; new document with multiple task
	        // opens it in its own task.
	        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
	        
        	try {
        		context.startActivity(marketIntent);
        	}
        	catch (ActivityNotFoundException e) {
        		// No market app, fall back to the web store
        		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        	}
        	
	        // Reached once either launch succeeds; any other exception, including a failed
	        // fallback, is logged and leaves false.
	        ok = true;
	    }
	    catch (Exception ex) {
	    	ErrorLogger.logError(TAG, ex);
	    }
	    
	    return ok;
    }
}
