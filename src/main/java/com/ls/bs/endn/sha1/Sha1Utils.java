/*
 * Both public methods hash the UTF-8 bytes of a string through digest and differ only in the
 * algorithm name given to MessageDigest; the result is lowercase hex.
 */
package com.ls.bs.endn.sha1;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 字符串的 SHA 摘要（小写十六进制）
 */
public class Sha1Utils {

	public static String SHA1(String str) {
		return digest("SHA-1", str);
	}

	public static String SHA(String str) {
		return digest("SHA", str);
	}

	private static String digest(String algorithm, String str) {
		try {
			byte[] digest = MessageDigest.getInstance(algorithm).digest(str.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Each byte masked to 0..255 becomes two hex digits, so a 20-byte SHA-1 digest
				// gives 40 characters.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// An unknown algorithm name surfaces as an unchecked exception, so callers need no
			// throws clause.
			throw new IllegalStateException(e);
		}
	}
}
