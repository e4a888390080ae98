package com.veltaren.android.commonui.extensions

import android.os.Build
import android.text.Spannable
import android.text.style.BulletSpan

/**
 * Restyles the list bullets that Html parsing left in this text so that they follow the text
 * they sit in: a bullet of a sixth of [textSize] in [textColor], half the text size from the
 * item.
 */
fun Spannable.applyCustomHtmlSpans(textSize: Float, textColor: Int) {
    for (span in getSpans(0, length, BulletSpan::class.java)) {
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        val flags = getSpanFlags(span)
        val gap = (textSize / 2).toInt()
        val bullet = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            BulletSpan(gap, textColor, (textSize / 6).toInt())
        } else {
            BulletSpan(gap, textColor)
        }
        removeSpan(span)
        setSpan(bullet, start, end, flags)
    }
}
