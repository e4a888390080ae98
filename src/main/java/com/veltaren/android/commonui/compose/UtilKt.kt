/*
 * Shared zero Dp value, used wherever a zero size or padding is needed.
 */
package com.veltaren.android.commonui.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

public val zeroDp: Dp = 0.dp
