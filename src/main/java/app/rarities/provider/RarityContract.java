/*
 * Declares the URIs and column sets by which a content provider for this pack is reached. There is
 * one base content URI and four nested BaseColumns holders. Each holder's uri appends a path
 * segment to the base URI and is paired with a column array taken from CursorColumns.
 */
package app.rarities.provider;

import android.net.Uri;
import android.provider.BaseColumns;

import app.columns.CursorColumns;

public final class RarityContract {

	/**
	 * Each table URI below is built from this one, so changing the authority moves all four
	 * tables.
	 */
	public static final Uri contentUri = Uri
			.parse("content://com.syterel.casseoplayer.pack.rarities.provider");

	public static final class ImagesTable implements BaseColumns {
		public static final Uri uri = Uri.withAppendedPath(contentUri,
				"images");

		public static final String[] imageColumns = CursorColumns.IMAGE_INFO_COLUMNS;
	}
	
	public static final class PackageTable implements BaseColumns {
		public static final Uri uri = Uri.withAppendedPath(contentUri,
				"package");

		public static final String[] packageColumns = CursorColumns.APP_INFO_COLUMNS;
	}

	public static final class StringsTable implements BaseColumns {
		public static final Uri uri = Uri.withAppendedPath(contentUri,
				"strings");

		public static final String[] stringColumns = CursorColumns.IMAGE_COLUMNS;
	}

	public static final class CassettesTable implements BaseColumns {
		public static final Uri uri = Uri.withAppendedPath(contentUri,
				"cassettes");

		public static final String[] cassetteColumns = CursorColumns.TAPE_COLUMNS;
	}
}
