package com.veltaren.android.core.util

object SecureUtil {

    /**
     * Attempts to de obfuscate the text.
     *
     * @param obfuscatedText the text to deobufscate
     *
     * @return deobfuscated text
     */
    @JvmStatic
    fun deobfuscate(obfuscatedText: String?): String? {
        var text = obfuscatedText
        if (text != null && text.startsWith("!ymedU!")) {
            // If neither version prefix follows, the reversed text without its marker is returned.
            text = StringBuilder(text).reverse().toString().removeSuffix("!Udemy!")

            if (text.startsWith("OBF:")) {
                text = text.substring(4)
                // This holds twice the slots needed; only the first `char` bytes go into the
                // result.
                val bytes = ByteArray(text.length / 2)
                var i = 0
                var char = 0
                while (i < text.length) {
                    val `val` = Integer.parseInt(text.substring(i, i + 4), 36)
                    bytes[char] = ((`val` % 256 + `val` / 256 - 254) / 2).toByte()
                    i += 4
                    char++
                }
                text = String(bytes, 0, char)
            }
            else if (text.startsWith("OBF-V2:")) {
                text = text.substring(7)
                val bytes = ByteArray(text.length / 2)
                var i = 0
                var char = 0
                while (i < text.length) {
                    val `val` = Integer.parseInt(text.substring(i, i + 4), 36)
                    // A token packs the sum and difference of a byte and its mirror byte, and
                    // adding them cancels the mirror. For byte 65 with mirror 66, the token is
                    // 386*512+254; then 254+386-510 = 130, and 130/2 = 65.
                    bytes[char] = ((`val` % 512 + `val` / 512 - 255 * 2) / 2).toByte()
                    i += 4
                    char++
                }
                text = String(bytes, 0, char)
            }
        }

        return text
    }
}
