package com.veltaren.android.coursetaking.nonvideo.ebook

/**
 * The screen of a PDF opened from an external link; its view model is a DropboxPdfViewModel.
 */
class DropboxPdfFragment : AbstractEbookFragment()
