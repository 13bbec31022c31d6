package com.ls.bs.endn.des;

public class Ls3DesUtils {
	/**
	 * 解密
	 * @param text  解密内容
	 * @param key   解密密钥
	 * @return 明文，失败时返回空字符串
	 */
	public static String decrypt(String text ,String key){
		String str ="";
		try {
			str=com.ls.bs.endn.des.SecurityUtil.decryptByKey(text, key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}
	/**
	 * 加密
	 * @param text  加密内容
	 * @param key   加密密钥
	 * @return 密文，失败时返回空字符串
	 */
	public static String encrypt(String text ,String key){
		String str ="";
		try {
			str=com.ls.bs.endn.des.SecurityUtil.encryptByKey(text, key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}

}
