package com.ls.android.zj.discovery.pile

import com.ls.bs.endn.base64.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Blowfish/ECB with PKCS5 padding over the UTF-8 text, as Base64: the "data" field of the gateway
 * requests.
 */
object BlowfishECBUtil {
    fun BlowfishUtil(key: String, value: String): String {
        val cipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "Blowfish"))
        return Base64.encode(cipher.doFinal(value.toByteArray(Charsets.UTF_8)))
    }
}
