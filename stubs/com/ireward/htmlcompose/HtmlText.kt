/*
 * Stand-in for the compose-html library's HtmlText, which no registry serves here: the HTML is parsed
 * with the framework's Html.fromHtml and shown as an annotated, clickable text.
 */
package com.ireward.htmlcompose

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.HtmlCompat

private const val URL_TAG = "url"

/**
 * Shows [text] as HTML: bold, italic, underline and links keep their look; a click on a link
 * calls [linkClicked] with its address.
 */
@Composable
fun HtmlText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    linkClicked: (String) -> Unit = {},
    URLSpanStyle: SpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
) {
    val annotated = remember(text, URLSpanStyle) {
        HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT).toAnnotatedString(URLSpanStyle)
    }
    ClickableText(
        text = annotated,
        modifier = modifier,
        style = style,
        onClick = { offset ->
            annotated.getStringAnnotations(URL_TAG, offset, offset).firstOrNull()?.let { linkClicked(it.item) }
        },
    )
}

private fun Spanned.toAnnotatedString(urlSpanStyle: SpanStyle): AnnotatedString = buildAnnotatedString {
    // fromHtml ends paragraphs with line breaks; the trailing ones would add empty lines.
    val source = this@toAnnotatedString
    val length = source.trimEnd().length
    append(source.subSequence(0, length).toString())
    source.getSpans(0, source.length, Any::class.java).forEach { span ->
        val start = source.getSpanStart(span).coerceAtMost(length)
        val end = source.getSpanEnd(span).coerceAtMost(length)
        if (start >= end) return@forEach
        when (span) {
            is StyleSpan -> when (span.style) {
                Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                Typeface.BOLD_ITALIC ->
                    addStyle(SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic), start, end)
            }
            is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
            is URLSpan -> {
                addStyle(urlSpanStyle, start, end)
                addStringAnnotation(URL_TAG, span.url, start, end)
            }
        }
    }
}
