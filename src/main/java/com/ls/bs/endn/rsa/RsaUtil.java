/*
 * Turns Base64 key text into RSA key objects and runs one-shot PKCS#1 v1.5 encryption with a
 * public key and decryption with a private key. Keys must first come from loadPublicKey or
 * loadPrivateKey, since the cipher methods take key objects. Every failure reaches the caller as
 * an exception.
 */
package com.ls.bs.endn.rsa;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 加解密：公钥为 Base64 的 X.509，私钥为 Base64 的 PKCS#8
 */
public class RsaUtil {

	private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

	public static PublicKey loadPublicKey(String publicKey) throws Exception {
		byte[] keyBytes = RSABase64Utils.decode(publicKey);
		return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
	}

	public static PrivateKey loadPrivateKey(String privateKey) throws Exception {
		byte[] keyBytes = RSABase64Utils.decode(privateKey);
		return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
	}

	public static byte[] encryptData(byte[] data, PublicKey publicKey) throws Exception {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, publicKey);
		// doFinal handles one block: input longer than the key size in bytes minus 11 throws, so a
		// 1024-bit key takes at most 117 bytes.
		return cipher.doFinal(data);
	}

	public static byte[] decryptData(byte[] data, PrivateKey privateKey) throws Exception {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, privateKey);
		return cipher.doFinal(data);
	}
}
