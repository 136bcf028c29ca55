/*
 * True for null, empty or whitespace-only strings.
 */
package com.teldatro.sdk.data.access.kit;

public class StrKit {

	public static boolean isBlank(String str) {
		return str == null || str.trim().isEmpty();
	}
}
