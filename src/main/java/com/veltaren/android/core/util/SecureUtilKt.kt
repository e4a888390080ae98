package com.veltaren.android.core.util

fun String.obfuscate(): String {
    if (startsWith("!ymedU!")) return this
    
    val sb = StringBuilder()
    val bytes = toByteArray()

    // Version 2
    sb.append("OBF-V2:")
    for (index in bytes.indices) {
        // Pairs byte i with its mirror at size-1-i. The largest value, 509*512+510 = 261118, still
        // fits in four base-36 digits.
        val `val` = (bytes[index].toInt() + 255 + bytes[bytes.size - (index + 1)]) * 512 + (bytes[index].toInt() + 255 - bytes[bytes.size - (index + 1)])
        var trans = Integer.toString(`val`, 36)
        if (`val` < 0) {
            trans = trans.replace("-", "")
            sb.append('-')
        }
        // A negative value gets a '-' plus three digits, which keeps every token four characters
        // long.
        val len = if (`val` < 0) 3 else 4
        if (trans.length < len) {
            val sb2 = StringBuilder()
            for (b in trans.length until len) sb2.append('0')
            sb2.append(trans)
            trans = sb2.toString()
        }
        sb.append(trans)
    }
    // Prepend with prefix
    sb.append("!Udemy!")
    
    return sb.reverse().toString()
}
