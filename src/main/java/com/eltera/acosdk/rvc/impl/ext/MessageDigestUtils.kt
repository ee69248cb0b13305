package com.eltera.acosdk.rvc.impl.ext

import java.security.MessageDigest

object MessageDigestUtils {

    /**
     * MD5 of the UTF-8 bytes, as 32 lower-case hex digits.
     */
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
