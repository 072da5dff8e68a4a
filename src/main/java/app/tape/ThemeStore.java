/*
 * Reads the saved theme once from prefs, which must be set before the first call, then caches it.
 */
package app.tape;

import android.content.SharedPreferences;

public class ThemeStore
{
	public static boolean themeLoaded = false;
	public static int themeValue;
	
	public static int getTheme(int settingsTheme) {
		settingsTheme = IntArrays.toZeroBased(settingsTheme);
		
		if (!themeLoaded) {
			int theme = prefs.getInt(SETTINGSKEY_THEME, settingsTheme);

			// Stored values outside the known themes fall back to the given default
			themeValue = IntArrays.getThemeValues()[
					theme >= 0 && theme < IntArrays.getThemeValues().length
							? theme
							: settingsTheme
			];

			themeLoaded = true;
		}

		return themeValue;
	}
	
	private static final String SETTINGSKEY_THEME = "Theme";
	public static SharedPreferences prefs;
}
