package com.veltaren.android.videoshared.required

interface VideoConfiguration {
    /**
     * Read-only to consumers; implementations decide how the token is produced.
     */
    val playbackToken: String
}
