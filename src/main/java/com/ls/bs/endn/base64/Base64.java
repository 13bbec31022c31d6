/*
 * Wraps android.util.Base64 for the crypto helpers: encoding yields one line with no breaks, and
 * decoding uses the default flags.
 */
package com.ls.bs.endn.base64;

/**
 * Base64 编解码（无换行）
 */
public class Base64 {

	public static String encode(byte[] bytes) {
		return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
	}

	public static byte[] decode(String str) {
		return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
	}
}
