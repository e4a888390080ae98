/*
 * Shared text sizes in sp, so they follow the font-scale setting.
 */
package com.veltaren.android.commonui.compose

import androidx.compose.ui.unit.sp

object TextConstants {
    val bodyTextSize = 16.sp
    val smallTextSize = 14.sp
}
