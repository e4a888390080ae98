package com.veltaren.android.viewmodel

/**
 * Asks the download options screen to open the next screen, the download quality choice.
 */
object NextFragmentEvent
