package com.veltaren.android.commonui.compose

import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.veltaren.android.commonui.util.CommonDataBindingAdapters

/**
 * Shows [html] (with tappable links) in a TextView styled by [textStyleResId], in at most [maxLines] lines.
 */
@Composable
fun HtmlTextView(html: String, @StyleRes textStyleResId: Int, modifier: Modifier = Modifier, maxLines: Int = Int.MAX_VALUE) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            TextView(context).apply { setTextAppearance(textStyleResId) }
        },
        update = {
            CommonDataBindingAdapters.setHtmlWithLinks(it, html, false)
            it.maxLines = maxLines
        }
    )
}
