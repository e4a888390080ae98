package com.veltaren.android.videoshared.crypto

import java.io.FilterOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * An [OutputStream] that XORs every byte written with a fixed key. This only obfuscates the
 * content; the same XOR operation reverses it.
 */
open class ObfuscatedOutputStream(output: OutputStream?) : FilterOutputStream(output) {
    private val xorKey = 0x55

    @Throws(IOException::class)
    final override fun write(b: Int) {
        // FilterOutputStream's array writes pass through here; 0x41 becomes 0x14, and XOR again
        // restores 0x41.
        super.write(b xor xorKey)
    }
}
