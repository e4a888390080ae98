package com.veltaren.android.commonui.compose.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.veltaren.android.ufg.R

/** The app's sans font, regular and bold. */
val defaultFontFamily = FontFamily(
    Font(R.font.udemysans_regular, FontWeight.Normal),
    Font(R.font.udemysans_bold, FontWeight.Bold),
)

/** The headings' serif face; the app ships no serif font file, so the platform's serif is used. */
val serifFontFamily = FontFamily.Serif

/** The icon font's family; the app ships no icon font file, so the platform's default is used. */
val fontAwesomeFontFamily = FontFamily.Default
