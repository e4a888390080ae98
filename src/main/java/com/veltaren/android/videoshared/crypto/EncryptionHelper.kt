package com.veltaren.android.videoshared.crypto

import org.apache.commons.io.b

object EncryptionHelper {

    @JvmStatic
    fun isEncrypted(content: String): Boolean {
        // Case-sensitive substring test, reached only when b.c(content) returns false.
        return !b.c(content) && content.contains("encrypted")
    }
}
