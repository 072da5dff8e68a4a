/*
 * Builds the {1, 2} theme value table lazily and converts 1-based values to 0-based.
 */
package app.tape;

public class IntArrays
{
	public static int[] cachedValues;
	
	public static synchronized int[] getCachedValues() {
		if(cachedValues == null)
			cachedValues = createIdentity(2);
		return cachedValues;
	}
	
	public static int[] zeroBased;
	public static int[] identityArray;
	
	public static int[] cachedValuesAlt;
	public static int[] cachedValuesExtra;

	/**
	 * For example 3 gives 2; 0 throws NullPointerException.
	 */
	public static int toZeroBased(int value) {
		if (value == 0) {
			throw new NullPointerException();
		}
		return value - 1;
	}
	
	// Returns {1, 2, ..., len}
	public static int[] createIdentity(int len) {
		int[] ret = new int[len];
		
		for (int i = 0, leni = ret.length; i < leni; i++)
			ret[i] = i + 1;
		
		return ret;		
	}
	
	public static int[] getThemeValues() {
		// Returns a copy, so callers cannot change the cached table.
		return getCachedValues().clone();
	}
}
