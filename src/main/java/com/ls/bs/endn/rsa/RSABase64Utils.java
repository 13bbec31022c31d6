/*
 * Routes RSA key and ciphertext text conversion through the shared Base64 wrapper, so RSA data
 * uses the same single-line encoding.
 */
package com.ls.bs.endn.rsa;

import com.ls.bs.endn.base64.Base64;

/**
 * RSA 密文的 Base64 编解码
 */
public class RSABase64Utils {

	public static String encode(byte[] bytes) {
		return Base64.encode(bytes);
	}

	public static byte[] decode(String str) {
		return Base64.decode(str);
	}
}
