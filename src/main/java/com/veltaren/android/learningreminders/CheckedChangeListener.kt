package com.veltaren.android.learningreminders

import android.widget.CompoundButton

/**
 * Turns learning reminders on or off as the screen's switch is flipped.
 */
class CheckedChangeListener(private val fragment: LearningRemindersFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.viewModel.isRemindersEnabled.set(isChecked)
    }
}
