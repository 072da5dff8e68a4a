/*
 * Joins any number of strings, in order, into one string.
 */
package app.util;

public final class Strings {

	public static String concat(String... parts) {
		StringBuilder sb = new StringBuilder();
		for (String part : parts)
			sb.append(part);
		return sb.toString();
	}
}
