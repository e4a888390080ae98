/*
 * Wraps another DataSource and, for local files whose path EncryptionHelper.isEncrypted flags,
 * undoes a byte-wise XOR on each read range. open sets the flag that read checks, so each spec
 * must be opened before it is read. The other calls pass straight to the delegate.
 */
package com.veltaren.android.videoshared.player

import android.net.Uri
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import com.veltaren.android.videoshared.crypto.EncryptionHelper

class ObfuscationAwareDataSource(private val delegate: DataSource) : DataSource {

    /**
     * Recomputed on every open and kept until the next one, so read applies whatever the last open
     * decided.
     */
    var isObfuscated = false

    override fun addTransferListener(transferListener: TransferListener) {
        delegate.addTransferListener(transferListener)
    }

    override fun open(dataSpec: DataSpec): Long {
        val uri = dataSpec.uri
        val scheme = uri.scheme
        isObfuscated =
            (scheme == null || scheme.equals("file", ignoreCase = true))
                    && EncryptionHelper.isEncrypted(uri.path.orEmpty())
        return delegate.open(dataSpec)
    }

    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        val read = delegate.read(buffer, offset, readLength)
        if (isObfuscated) {
            // Obfuscated local files are XOR-encoded byte by byte
            var position = offset
            // The end is clipped to the buffer length. For example, offset 10, readLength 100 and
            // a 50-byte buffer stop at index 50.
            val end = minOf(position + readLength, buffer.size)
            while (position < end) {
                buffer[position] = (0x55 xor buffer[position].toInt()).toByte()
                position++
            }
        }
        return read
    }

    override fun getUri(): Uri? {
        return delegate.uri
    }

    override fun close() {
        delegate.close()
    }
}
