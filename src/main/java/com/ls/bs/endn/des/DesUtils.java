/*
 * Encrypts and decrypts strings with Triple DES keyed directly by the bytes of a caller string.
 * Ciphertext travels as text from the package's own Base64 class, and encryptDES and decryptDES
 * mirror each other around the shared iv array.
 */
package com.ls.bs.endn.des;

import android.annotation.SuppressLint;

import com.ls.bs.endn.base64.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DesUtils {
    private static byte[] iv = { 1, 2, 3, 4, 5, 6, 7, 8 };
 
    /**
     * Description 根据键值进行加密
     *
     * @param data
     *            明文
     * @param key
     *            加密键
     * @return Base64编码的密文
     * @throws Exception
     */
    @SuppressLint("TrulyRandom")
	public static String encryptDES(String data, String key) throws Exception {
        IvParameterSpec zeroIv = new IvParameterSpec(iv);  
        SecretKeySpec key2 =     new SecretKeySpec(key.getBytes(), "DESede");  
        Cipher cipher =  Cipher.getInstance("DESede/ECB/NoPadding");  
        cipher.init(Cipher.ENCRYPT_MODE, key2,zeroIv);  
        // With NoPadding, the input byte length must be a whole number of 8-byte blocks. A 16-byte
        // text encrypts to 16 bytes, while a 5-byte text fails in doFinal.
        byte[] encryptedData = cipher.doFinal(data.getBytes());  
        return Base64.encode(encryptedData);  
    }
 
    /**
     * Description 根据键值进行解密
     *
     * @param data
     *            Base64编码的密文
     * @param key
     *            加密键
     * @return 明文
     * @throws Exception
     */
    public static String decryptDES(String data, String key)
            throws Exception {
 
       	Base64 base64=new Base64();
        byte[] decryptData = base64.decode(data);
        IvParameterSpec zeroIv = new IvParameterSpec(iv);  
       SecretKeySpec key2 =     new SecretKeySpec(key.getBytes(), "DESede");  
       Cipher cipher =  Cipher.getInstance("DESede/ECB/NoPadding");  
       cipher.init(Cipher.DECRYPT_MODE, key2,zeroIv);  
       byte[]decryptedData = cipher.doFinal( decryptData );  
        // getBytes() in encryptDES uses the platform default charset, and this line decodes with
        // that same charset. NoPadding strips nothing, so the text comes back at its full
        // block-aligned length.
        return new String(decryptedData);
 
    }
 
}
