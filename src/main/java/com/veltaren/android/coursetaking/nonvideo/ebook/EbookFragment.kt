package com.veltaren.android.coursetaking.nonvideo.ebook

/**
 * The ebook lecture screen; its view model is an [EbookViewModel].
 */
class EbookFragment : AbstractEbookFragment()
