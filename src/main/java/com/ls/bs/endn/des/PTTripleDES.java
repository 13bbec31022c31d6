/*
 * Encrypts and decrypts UTF-8 text with Triple DES, producing and accepting ciphertext as Android
 * Base64 strings. readKey turns a Base64 key string into a SecretKey through a DESedeKeySpec and a
 * SecretKeyFactory. The one-argument encrypt and decrypt pass the defalutKeys field and turn any
 * failure into null, while the two-argument forms throw. generateKey, generateKeyToStr and
 * writeKey create a fresh key and export it as Base64 text or as raw bytes in a file.
 * DesAndBase64Encrypt instead takes its key as plain UTF-8 text.
 */
package com.ls.bs.endn.des;

import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class PTTripleDES {

	// Base64 编码的默认 3DES 密钥
	private static String defalutKeys = "REPLACE_WITH_BASE64_3DES_KEY";   
	
	/**
	 * Asks the provider's KeyGenerator for a new random DESede key at its default size.
	 */
	public static SecretKey generateKey() throws NoSuchAlgorithmException {  
	       KeyGenerator keygen = KeyGenerator.getInstance("DESede");  
	       SecretKey desKey = keygen.generateKey();  
	       return desKey;  
	}

	/**  
	     * 生成密钥，返回Base64字符串  
	     *   
	     * @return 返回生成的密钥  
	     * @throws NoSuchAlgorithmException  
	     */ 
	private static String generateKeyToStr() throws NoSuchAlgorithmException {
		// Base64.DEFAULT ends the output with a line break, so a 24-byte key yields 32 characters
		// followed by a newline.
		byte[] str =    Base64.encode(generateKey().getEncoded(),Base64.DEFAULT);
		return new String(str);
	}
	
		
	   /**  
	     *  
	     * 将密钥写入文件  
	     *   
	     * @param desKey  
	     *            密钥  
	     * @param desKeyFile  
	     *            密钥存储文件路径  
	     * @throws NoSuchAlgorithmException  
	     * @throws InvalidKeySpecException  
	     * @throws IOException  
	     */  
	    private static void writeKey(SecretKey desKey, File desKeyFile) throws IOException, NoSuchAlgorithmException,
	            InvalidKeySpecException {  
	        byte[] rawkey = null;  
	        SecretKeyFactory skf = null;  
	        DESedeKeySpec dks = null;  
	        skf = SecretKeyFactory.getInstance("DESede");  
	        // getKeySpec turns the opaque SecretKey into its raw key bytes. It throws
	        // InvalidKeySpecException if the key cannot be expressed as a DESedeKeySpec.
	        dks = (DESedeKeySpec) skf.getKeySpec(desKey, DESedeKeySpec.class);  
	        rawkey = dks.getKey();  
	        // The file is overwritten with the raw key bytes, not with Base64 text.
	        FileOutputStream out = new FileOutputStream(desKeyFile);  
	        out.write(rawkey);  
	        out.close();  
	    }  
	   
	    /**  
	     *  
	     * 由默认密钥生成密钥  
	     *   
	     * @return 返回生成的密钥  
	     * @throws InvalidKeyException  
	     * @throws NoSuchAlgorithmException  
	     * @throws InvalidKeySpecException  
	     * @throws IOException  
	     */  
	    private static SecretKey readKey() throws IOException,    
	            NoSuchAlgorithmException, InvalidKeyException,    
	            InvalidKeySpecException {  
	       
	        
	        // Reads the defalutKeys field. The decoded bytes must number at least 24, because
	        // DESedeKeySpec throws InvalidKeyException for fewer and uses only the first 24.
	        byte[] rawkey =    Base64.decode(defalutKeys,Base64.DEFAULT);  
	        DESedeKeySpec dks = new DESedeKeySpec(rawkey);    
	        SecretKeyFactory keyfactory =    SecretKeyFactory.getInstance("DESede");    
	        SecretKey key =    keyfactory.generateSecret(dks);  
	        return key;  
	    }  
	      
	   /**  
	     *  
	     * 由Base64字符串生成密钥  
	     *   
	     * @param defalutKeys  
	     *            Base64编码的密钥  
	     * @return 返回生成的密钥  
	     * @throws InvalidKeyException  
	     * @throws NoSuchAlgorithmException  
	     * @throws InvalidKeySpecException  
	     * @throws IOException  
	     */  
	    private static SecretKey readKey(String  defalutKeys) throws IOException,    
	            NoSuchAlgorithmException, InvalidKeyException,    
	            InvalidKeySpecException {  
	       
	        
	        // Follows the same path as the no-argument readKey but uses the caller's key. For
	        // example, a 32-character Base64 string decodes to the 24 bytes DESedeKeySpec needs.
	        byte[] rawkey =    Base64.decode(defalutKeys,Base64.DEFAULT); 
	         
	        DESedeKeySpec dks = new DESedeKeySpec(rawkey);    
	        SecretKeyFactory keyfactory =    SecretKeyFactory.getInstance("DESede");    
	        SecretKey key =    keyfactory.generateSecret(dks);  
	        System.err.println("key.toString() "+key.toString());
	        return key;  
	    }

	    /**  
	     * 使用默认密钥加密，密文为Base64字符串  
	     *   
	     * @param content  
	     *            原文  
	     * @return 密文，失败时返回null  
	     */  
	    public static  String encrypt(String  content){
	        try {
				// Any exception is printed and the method returns null, whether it comes from a
				// malformed key or from the cipher.
				return encrypt(content,defalutKeys);
			} catch (Exception e) {
				e.printStackTrace();
			}
	        return null;
	    }
	    
	    /**  
	     * 加密，密文为Base64字符串  
	     *   
	     * @param content  
	     *            原文  
	     * @param string  
	     *            Base64编码的密钥  
	     * @throws Exception  
	     */
	    public static  String    encrypt(String  content,String string) throws Exception {
	       // The key is parsed before content is checked, so a bad key throws even when content is
	       // null or blank.
	       SecretKey desKey = readKey(string);
	    	   // Null, empty or whitespace-only content such as "  " returns null without
	    	   // encrypting.
	    	   if(content ==null || "".equals(content.trim()) || desKey == null ){
	        	return null;
	        }
	        String  base64Str=null;
	        // No mode or padding is named, so the provider's default DESede transformation
	        // applies. decrypt makes the same call so the two sides match.
	        Cipher cipher = Cipher.getInstance("DESede");  
	          
	        cipher.init(Cipher.ENCRYPT_MODE, desKey);  
	          
	        // Plaintext is encoded as UTF-8 here and decoded as UTF-8 in decrypt, so non-ASCII
	        // text round-trips.
	        byte[]encryptData = cipher.doFinal(content.getBytes("UTF-8")); 
	        
	          base64Str = new  String( Base64.encode(encryptData,Base64.DEFAULT));
	          
	          return base64Str;
	    }  
	  
	    /**  
	     * 使用默认密钥解密  
	     *   
	     * @param content  
	     *            要解密的String  
	     * @return 明文，失败时返回null  
	     */
	    public static  String decrypt (String  content){
			try {
				return    decrypt(content,defalutKeys); 
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
	    }
	    
	   
	    
	    /**  
	     * 解密  
	     *   
	     * @param content  
	     *            要解密的String  
	     * @param key  
	     *            Base64编码的密钥  
	     * @throws Exception  
	     */  
	    public static  String    decrypt(String  content ,String  key) throws Exception {  
	    	SecretKey desKey =  readKey(key);
	    	   if(content ==null || "".equals(content.trim()) || desKey == null ){
		        	return null;
		        }
	        String  desStr=null;
	        
	        // The content is Base64-decoded before the cipher runs. Text that is not valid Base64
	        // makes Base64.decode throw IllegalArgumentException, and this two-argument form
	        // passes it to its caller.
	        byte[] msgdata=Base64.decode(content, Base64.DEFAULT);
	          Cipher cipher = Cipher.getInstance("DESede");  
	          
	        cipher.init(Cipher.DECRYPT_MODE, desKey);  
	        byte[] decryptData= cipher.doFinal(msgdata);  
	        desStr =new String (decryptData,"utf-8");
	        
	        return desStr;  
	    }
	    
	    /**
	     * ECB加密
	     * @param data 需要加密的内容
	     * @param key  加密密码
	     * @return Base64编码的密文
	     */
	    public static  String  DesAndBase64Encrypt(String data, String key) throws Exception {  
	        // Unlike encrypt, this fixes ECB mode with PKCS5 padding. It also uses the key text's
	        // UTF-8 bytes directly instead of Base64-decoding them, so a 24-character ASCII key
	        // gives the 24 bytes required.
	        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
	        byte[] secretByte=key.getBytes("utf-8");
	        byte[] messageByte = data.getBytes("UTF-8");  
	        DESedeKeySpec spec = new DESedeKeySpec(secretByte);
	       
	        SecretKey secretKey =   SecretKeyFactory.getInstance("desede").generateSecret(spec);  
	        cipher.init(Cipher.ENCRYPT_MODE, secretKey);  
	        // PKCS5 padding always adds 1 to 8 bytes. A 10-byte message becomes 16 bytes of
	        // ciphertext, which Base64-encodes to 24 characters plus a line break.
	        byte[] encryptedBytes = cipher.doFinal(messageByte);  
	        return    new  String(Base64.encode(encryptedBytes,Base64.DEFAULT));  
	    }

	  
	  
}
