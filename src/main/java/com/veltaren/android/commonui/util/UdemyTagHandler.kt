package com.veltaren.android.commonui.util

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import org.xml.sax.XMLReader

/**
 * TagHandler for the Html utilities in android.text
 *
 * This handler adds partial support for the <pre> and <code> tags.
 * Unknown tags are not handled.
 */
class UdemyTagHandler : Html.TagHandler {

    /**
     * Find the first occurrence of spans in a tag, and reapply those spans to the entire tag.
     *
     * @param editable the reference to the text to modify
     * @param toReplace the class of the spans to replace
     * @param newSpans the new spans to apply to the entire tag
     */
    companion object {
        /**
         * This runs at a closing tag, so the span stretches from the opening marker to the current
         * end of the output.
         */
        private fun reapplySpans(editable: Editable, toReplace: Class<out Any>, vararg newSpans: Any) {
            // Find first occurrence of spans and remove it.
            val spans = editable.getSpans(0, editable.length, toReplace)
            // A closing tag with no matching opening marker changes nothing.
            val firstSpan = spans.firstOrNull() ?: return

            val start = editable.getSpanStart(firstSpan)
            // The marker is removed so the next tag of the same kind does not find this one first.
            editable.removeSpan(firstSpan)

            val end = editable.length

            // An empty tag adds no spans.
            if (start != end) {
                // Any new spans should be added from the start of the first pre tag to the last one:
                for (newSpan in newSpans) {
                    // The span is exclusive at both ends, so text appended after the closing tag
                    // does not join it.
                    editable.setSpan(newSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    // This is a dummy class to use as a maker of where a <pre> tag occurred in the input.
    private class Pre

    // This is a dummy class to use as a maker of where a <code> tag occurred in the input.
    private class Code

    /**
     * Handle the pre/code tags, e.g. in the following format:
     *
     * <pre>
     * <code>pre code</code>
     * </pre>
     *
     * Code tags are reduced to 0.8 size, and mono-spaced.
     *
     * Pre tags are reduced to 0.7 size, and mono-spaced.
     */
    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (opening) {
            // handle opening tags
            if (tag == "code") {
                // A zero-length MARK_MARK span stays at its offset while text is appended,
                // recording where the tag began.
                output.setSpan(Code(), output.length, output.length, Spanned.SPAN_MARK_MARK)
            } else if (tag == "pre") {
                output.setSpan(Pre(), output.length, output.length, Spanned.SPAN_MARK_MARK)
            }
        } else {
            // handle closing tags
            if (tag == "code") {
                // For code inside pre, code closes first. Both relative sizes then apply to that
                // text, giving 0.8 × 0.7 = 0.56 of the base size.
                reapplySpans(
                    output, Code::class.java,
                    RelativeSizeSpan(0.8f), TypefaceSpan("monospace")
                )
            } else if (tag == "pre") {
                reapplySpans(
                    output, Pre::class.java,
                    RelativeSizeSpan(0.7f), TypefaceSpan("monospace")
                )
            }
        }
    }
}
