/*
 * Offers one entry point for hashing, Base64 conversion and encryption, passing each request to a
 * separate helper class. encrypt and decrypt choose an algorithm from an integer type constant.
 * Except for RSA, they use a key string fetched from the native lsbasejni library and cached,
 * while RSA uses the embedded key strings. Null input yields an empty result without calling a
 * helper, and hashing and decoding treat an empty string the same way.
 */
package com.ls.bs.endn.endnmain;

import com.ls.bs.endn.aes.AESUtils;
import com.ls.bs.endn.base64.Base64;
import com.ls.bs.endn.des.DesUtils;
import com.ls.bs.endn.des.Ls3DesUtils;
import com.ls.bs.endn.md5.Str2Md5Utils;
import com.ls.bs.endn.rsa.RSABase64Utils;
import com.ls.bs.endn.rsa.RsaUtil;
import com.ls.bs.endn.sha1.Sha1Utils;

import java.security.PrivateKey;
import java.security.PublicKey;

public class EndnUtils {

	private static EndnUtils instance;

	public static EndnUtils getInstance() {
		if (instance == null) {
			instance = new EndnUtils();
		}
		return instance;
	}

	static {
		// Runs when the class is initialized, so the native library is loaded before getFromJNI
		// can be called.
		System.loadLibrary("lsbasejni");
	}

	// native key
	private static String key;

	public String getKEY() {
		// The native value is fetched on first use and cached in a static field shared by every
		// instance. If getFromJNI returns null, each later call asks again.
		if (key == null) {
			key = getFromJNI();
		}
		return key;
	}

	/**
	 * Description 得到key
	 *
	 */
	public native String getFromJNI();

	/**
	 * Description 得到str的md5值
	 *
	 * @param str
	 * @return
	 */
	public String str2MD5(String str) {
		if (str == null || str.length() == 0) {
			return "";
		}
		return Str2Md5Utils.MD5(str);
	}

	/**
	 * Description 获取字符串的sha1值
	 *
	 * @param str
	 * @return
	 */
	public String str2Sha1(String str) {
		if (str == null || str.length() == 0) {
			return "";
		}
		return Sha1Utils.SHA1(str);
	}

	public String shr2Sha(String str) {
		if (str == null || str.length() == 0) {
			return "";
		}
		return Sha1Utils.SHA(str);
	}

	/**
	 * Description base64解码
	 *
	 * @param str
	 * @return
	 */
	public byte[] base642decode(String str) {
		if (str == null || str.length() == 0) {
			return new byte[0];
		}
		return Base64.decode(str);
	}

	/**
	 * Description base64编码
	 *
	 * @param bytes
	 * @return
	 */
	public String base642encode(byte[] bytes) {
		if (bytes == null) {
			return "";
		}
		return Base64.encode(bytes);
	}

	/**
	 * Description 加密后的base64字符串
	 *
	 * @param type
	 *            AES_TYPE/DES_TYPE/RSA_TYPE/LS_3DES_TYPE
	 * @return
	 */
	public String encrypt(String text, int type) {
		// The native key must be non-null before any type is handled. Even RSA, which does not use
		// this key, returns an empty string when the native key is null.
		if (getKEY() == null || text == null) {
			return "";
		}
		// If DES throws, DES_TYPE continues into RSA_TYPE. If RSA throws, the break leads to the
		// final 3DES call, so a failing DES request can end up encrypted with 3DES. Unknown types
		// return an empty string.
		switch (type) {
		case AES_TYPE:
			return AESUtils.encrypt(getKEY(), text);
		case DES_TYPE:
			try {
				return DesUtils.encryptDES(text, getKEY());
			} catch (Exception e) {
				e.printStackTrace();
			}
			// DES 失败时继续尝试 RSA
		case RSA_TYPE:
			try {
				PublicKey publicKey = RsaUtil.loadPublicKey(PUCLIC_KEY);
				byte[] _byt = RsaUtil.encryptData(text.getBytes(), publicKey);
				return RSABase64Utils.encode(_byt);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case LS_3DES_TYPE:
			return Ls3DesUtils.encrypt(text, getKEY());
		default:
			return "";
		}
		// Reached only after the RSA branch throws. Ls3DesUtils returns an empty string if its own
		// encryption also throws.
		return Ls3DesUtils.encrypt(text, getKEY());
	}

	/**
	 * Description 解密，返回明文(UTF-8)
	 *
	 * @param text
	 *            密文，base64字符串
	 * @param type
	 *            AES_TYPE/DES_TYPE/RSA_TYPE/LS_3DES_TYPE
	 * @return
	 */
	public String decrypt(String text, int type) {
		if (getKEY() == null || text == null) {
			return "";
		}
		// Mirrors encrypt: a DES failure moves on to RSA with the private key, and an RSA failure
		// reaches the 3DES decrypt below the switch.
		switch (type) {
		case AES_TYPE:
			return AESUtils.decrypt(getKEY(), text);
		case DES_TYPE:

			try {
				return DesUtils.decryptDES(text, getKEY());
			} catch (Exception e) {
				e.printStackTrace();
			}
			// DES 失败时继续尝试 RSA
		case RSA_TYPE:
			try {
				PrivateKey privateKey = RsaUtil.loadPrivateKey(PRIVATE_KEY);
				byte[] _byt = RSABase64Utils.decode(text);
				byte[] _res = RsaUtil.decryptData(_byt, privateKey);
				// The decrypted bytes are decoded with the platform default charset.
				return new String(_res);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case LS_3DES_TYPE:
			return Ls3DesUtils.decrypt(text, getKEY());
		default:
			return "";
		}
		return Ls3DesUtils.decrypt(text, getKEY());
	}

	// rsa private key
	private static String PRIVATE_KEY = "REPLACE_WITH_RSA_PRIVATE_KEY";

	// rsa public key
	private static String PUCLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCfRTdcPIH10gT9f31rQuIInLwe\r"
			+ "7fl2dtEJ93gTmjE9c2H+kLVENWgECiJVQ5sonQNfwToMKdO0b3Olf4pgBKeLThra\r"
			+ "z/L3nYJYlbqjHC3jTjUnZc0luumpXGsox62+PuSGBlfb8zJO6hix4GV/vhyQVCpG\r"
			+ "9aYqgE7zyTRZYX9byQIDAQAB\r";

	/**
	 * Type codes accepted by encrypt and decrypt; any other value makes them return an empty
	 * string.
	 */
	public static final int AES_TYPE = 1001;
	public static final int DES_TYPE = 1002;
	public static final int RSA_TYPE = 1003;
	public static final int LS_3DES_TYPE = 1004;

}
