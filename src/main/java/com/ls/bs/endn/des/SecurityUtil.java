package com.ls.bs.endn.des;

public class SecurityUtil
{
    /**
     * 加密  字符 明文(UTF-8)
     *
     * @param  content
     *            字符  明文(UTF-8)
     * @return  字符
     * @方法意图：加密
     */

    public static   String  encrypt(String  content){
        
        return    PTTripleDES.encrypt(content);
    }
    
    

    /**
     * 解密  字符
     *
     * @param content  b64 字符
     * @return  字符 明文(UTF-8)
     * @方法意图：解密
     */
   
    public static  String  decrypt(String  content){
    
       return    PTTripleDES.decrypt(content);
      
    }

    /**
     * 加密  字符 明文(UTF-8)
     *
     * @param content 字符 明文(UTF-8)
     * @param key   字符密钥
     * @return  字符
     * @方法意图：加密
     */
    
    public static  String  encryptByKey(String  content,String  key) throws Exception{
        return    PTTripleDES.encrypt(content,key);
    }

    /**
     * 解密  字符
     *
     * @param content b64 字符
     * @param key   字符密钥
     * @return 字符  明文(UTF-8)
     * @方法意图：解密
     */
    
    public static  String  decryptByKey(String  content,String  key) throws Exception{
        return    PTTripleDES.decrypt(content,key);
    }





}
