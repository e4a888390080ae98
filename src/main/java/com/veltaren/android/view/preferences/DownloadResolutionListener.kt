/*
 * Turns a radio selection into a stored preference plus analytics.
 */
package com.veltaren.android.view.preferences

import android.view.View
import android.widget.RadioGroup
import com.veltaren.android.analytics.eventtracking.events.DownloadResolutionChangeEvent
import com.veltaren.android.core.util.InternalSecurePreferences
import com.veltaren.eventtracking.EventTracker

class DownloadResolutionListener(private val preferenceView: CheckMarkPreferenceListView,
                                 private val displayText: CharSequence?,
                                 private val summaryText: CharSequence?): RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        with(preferenceView) {
            // The checked button's tag is the entry value set by CheckMarkPreferenceListView; a
            // button without a String tag fails this cast.
            val value = group.findViewById<View>(checkedId)!!.tag as String
            // Here `key` resolves to preferenceView.key through the with block.
            InternalSecurePreferences.putString(key, value)
            preferenceView.trackChange(value)
            // The dedicated resolution event is sent only when the view was configured with both
            // display and summary texts.
            if (displayText != null && summaryText != null) {
                EventTracker.track(DownloadResolutionChangeEvent(value))
            }
        }
    }
}
