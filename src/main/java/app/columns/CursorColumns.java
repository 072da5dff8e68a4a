/*
 * Column name arrays for the cursors built in ProviderCursors; rows are added by position, so each
 * array's order must match the order its query method fills values.
 */
package app.columns;

public class CursorColumns
{
	/**
	 * buildCursor fills exactly these 23 values in this order.
	 */
	public static final String[] TAPE_COLUMNS = new String[] {
	    	"id",
	    
	    	"name",
	        "year",
	        "country",

	        "tape_type",
	        "transport_type",
	        "style",

	        "image_preview",
	        "image_foreground",
	        "image_background",

	        "image_background_pos",
	        "image_label_pos",

	        "is_reel_to_reel",

	        "image_reel_l",
	        "image_reel_r",
	        "image_reel_size",
	        "image_reel_mask",
	        "image_reel_label_l",
	        "image_reel_label_r",
	        "image_reel_shadow",
	        "image_reel_shadow_size",

	        "is_new",

	        "tape_joints",
	};
	
	public static final String[] IMAGE_COLUMNS = new String[] {
    	"id",
    	"data"
	};
	
	/**
	 * Matches the five values queryBitmap adds; config holds the Bitmap.Config ordinal.
	 */
	public static final String[] IMAGE_INFO_COLUMNS = new String[] {
    	"id",
    	"data",
    	"config",
    	"width",
    	"height"
	};
	
	/**
	 * Matches queryAppInfo's row, whose first value is protocol version 1.
	 */
	public static final String[] APP_INFO_COLUMNS = new String[] {
    	"protocol_version",
    	"id",
    	"package_name",
    	"version_name",
    	"version_code",
    	"app_name"
	};
}
