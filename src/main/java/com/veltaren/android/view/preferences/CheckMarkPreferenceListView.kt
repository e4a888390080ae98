/*
 * Builds a radio-button list preference from styled attributes, with one button per entry value.
 * The constructor inflates the group, reads parallel string arrays and a default index from the
 * theme, and checks the button whose value matches the stored string. Each button's tag holds its
 * entry value. A DownloadResolutionListener is attached last, so setting the initial state stores
 * nothing. After that, each selection is persisted and tracked under the `key` that PreferenceView
 * sets in the super constructor before this body runs.
 */
package com.veltaren.android.view.preferences

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.text.HtmlCompat
import com.veltaren.android.core.util.InternalSecurePreferences
import com.veltaren.android.legacy.R.styleable
import com.veltaren.android.ufg.R
import timber.log.Timber

class CheckMarkPreferenceListView : PreferenceView {

    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        // The inflated layout must contain the radio group id below, or the non-null assertion on
        // the next line throws.
        LayoutInflater.from(context).inflate(R.layout.check_mark_radio_group, this)
        val radioGroup = findViewById<RadioGroup>(R.id.download_quality_radio_group)!!
        val a = context.theme?.obtainStyledAttributes(attrs, styleable.attrIdsSix, 0, 0)
        if (a != null) {
            try {
                // Attribute arrays are read by fixed index; the arrays read without orEmpty() are
                // assumed present.
                val entries: List<String> = a.getTextArray(8).map { it.toString() }.toList()
                var buttonDisplay: List<String> = a.getTextArray(7).orEmpty().map { it.toString() }.toList()
                val index = a.getInt(3, 0)
                val displayText: CharSequence? = a.getText(1)
                val summaryText: CharSequence? = a.getText(2)
                var buttonText: List<String> = a.getTextArray(4).orEmpty().map { it.toString() }.toList()
                val summary: List<String> = a.getTextArray(5).map { it.toString() }.toList()
                // Optional arrays fall back to the entries, so a preference that declares only
                // entries still gets one label per button.
                if (buttonDisplay.isEmpty()) {
                    buttonDisplay = entries
                }
                if (buttonText.isEmpty()) {
                    buttonText = entries
                }
                // A mismatch is only logged, and construction carries on; an empty entries list
                // still fails at entries[index] below.
                if ((entries.isEmpty() || entries.size != buttonDisplay.size)) {
                    val ex = IllegalStateException("Button display text is empty or entries and display are not the same size.")
                    Timber.e(ex)
                }

                // With nothing stored, the entry at the configured index is the default; for
                // example, entries ["low","high"] with index 1 checks "high".
                val savedValue = InternalSecurePreferences.getStringOrDefault(key, entries[index])

                //add the radio buttons in
                entries.forEachIndexed { index, value ->
                    val child = LayoutInflater.from(context).inflate(R.layout.checked_radio_button, radioGroup, false)
                    val radioButton = child as RadioButton
                    // Each button needs a unique id because the RadioGroup reports the checked
                    // button by id, and the listener looks the button up by it.
                    radioButton.id = View.generateViewId()
                    // DownloadResolutionListener reads this tag back as the value to persist.
                    radioButton.tag = value
                    // At most one button is checked: the one whose entry equals the stored string.
                    radioButton.isChecked = savedValue == value
                    // Here `index` is the lambda's position and shadows the default index, so
                    // label and summary come from the same slot as the entry. The result is
                    // rendered as HTML with the summary in small text on a second line.
                    radioButton.text = HtmlCompat.fromHtml("${buttonText[index]}<br /><small>${summary[index]}</small>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    val layoutParams = RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT)
                    layoutParams.bottomMargin = context.resources.getDimensionPixelOffset(R.dimen.common_side_padding_16)
                    radioButton.layoutParams = layoutParams
                    radioGroup.addView(radioButton)
                }
                // The listener is attached only after all initial checks are set, so building the
                // list does not trigger a write or an analytics event.
                radioGroup.setOnCheckedChangeListener(DownloadResolutionListener(this, displayText, summaryText))
            } finally {
                // Recycling in finally returns the TypedArray even if reading or inflating throws.
                a.recycle()
            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
