package com.veltaren.android.coursetaking.nonvideo.ebook

import java.io.File

/**
 * The outcome of loading an e-book lecture's PDF.
 */
sealed class EbookEvent

/**
 * The PDF is on disk and can be shown.
 */
data class EbookLoaded(val file: File) : EbookEvent()

/**
 * Loading failed: either the network failed, and a retry may succeed, or it cannot succeed.
 */
sealed class EbookErrorEvent : EbookEvent()

object NetworkError : EbookErrorEvent()

object NonRecoverableError : EbookErrorEvent()
