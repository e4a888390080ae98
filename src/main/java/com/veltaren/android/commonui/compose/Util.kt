/*
 * Builds one font family in which all five weight and style entries, including Normal, Medium and
 * Italic, use the same udemysans_bold resource. Any of those weights therefore draws with that
 * single font file.
 */
package com.veltaren.android.commonui.compose

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.veltaren.android.ufg.R

internal object Util {
    val udemySansFontFamily = FontFamily(
        Font(R.font.udemysans_bold, FontWeight.Bold),
        Font(R.font.udemysans_bold, FontWeight.Normal),
        Font(R.font.udemysans_bold, FontWeight.Normal, FontStyle.Italic),
        Font(R.font.udemysans_bold, FontWeight.Medium),
        Font(R.font.udemysans_bold, FontWeight.SemiBold),
    )
}
