/*
 * Encrypts and decrypts UTF-8 text with AES; both directions build the cipher key through
 * secretKey, so decrypt only reverses encrypt when given the same key string.
 */
package com.ls.bs.endn.aes;

import com.ls.bs.endn.base64.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密：密钥取 key 的 MD5（128 位），密文为 Base64；失败时返回空字符串
 */
public class AESUtils {

	public static String encrypt(String key, String text) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, secretKey(key));
			// PKCS5 padding rounds the ciphertext up to whole 16-byte blocks, so a 5-byte text
			// gives one 16-byte block before Base64.
			return Base64.encode(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public static String decrypt(String key, String text) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, secretKey(key));
			// Reverses encrypt step by step; bad Base64, a padding mismatch or a null argument
			// throws inside the try and ends in the empty-string return.
			return new String(cipher.doFinal(Base64.decode(text)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	private static SecretKeySpec secretKey(String key) throws Exception {
		return new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
	}
}
