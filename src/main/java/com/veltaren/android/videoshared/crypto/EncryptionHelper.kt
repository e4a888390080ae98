package com.veltaren.android.videoshared.crypto

import org.apache.commons.lang3.StringUtils

object EncryptionHelper {

    @JvmStatic
    fun isEncrypted(content: String): Boolean {
        // Case-sensitive substring test, reached only when the content is not blank.
        return !StringUtils.isBlank(content) && content.contains("encrypted")
    }
}
