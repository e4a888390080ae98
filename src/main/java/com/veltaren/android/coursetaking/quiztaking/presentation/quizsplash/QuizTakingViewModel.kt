package com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash

/**
 * Strips the tags only when both wrap the whole string. For example, "<p>a</p>" becomes "a", and
 * "<p>a</p><p>b</p>" becomes "a</p><p>b".
 */
internal fun String.stripParagraphTags(): String {
    var result = this
    if (startsWith("<p>") && endsWith("</p>")) {
        // Remove the first occurrence of <p> and the last four characters (</p>)
        // to obtain the desired string
        val firstOpenTagIndex = result.indexOf("<p>")
        if (firstOpenTagIndex >= 0) {
            result = result.replaceRange(firstOpenTagIndex, firstOpenTagIndex + 3, "")
        }
        result = result.dropLast(4)
    }
    return result
}
