/*
 * Reacts to a goal radio button being checked: it enables the next button and maps the checked
 * button's label to a UserGoal title resource id. The mapping compares the label with each goal's
 * localized string, so labels and string resources must match exactly.
 */
package com.veltaren.android.student.occupationdata.learning

import android.widget.RadioButton
import android.widget.RadioGroup
import com.veltaren.android.student.occupationdata.UserGoal

class GoalCheckedChangeListener(private val fragment: LearningForYourCareerFragment) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        fragment.binding.nextButton.isEnabled = true
        // A check id of -1, which RadioGroup reports when the selection is cleared, finds no
        // button. The null text then falls through to the else branch and throws.
        val radioButton = fragment.binding.goalsRadioGroup.findViewById<RadioButton>(checkedId)
        val userSelectedGoal =
            when (radioButton?.text) {
                fragment.getString(UserGoal.EnterANewField.titleResId) -> {
                    UserGoal.EnterANewField.titleResId
                }
                fragment.getString(UserGoal.AdvanceInMyCurrentField.titleResId) -> {
                    UserGoal.AdvanceInMyCurrentField.titleResId
                }
                fragment.getString(UserGoal.BecomeAManagerInMyField.titleResId) -> {
                    UserGoal.BecomeAManagerInMyField.titleResId
                }
                fragment.getString(UserGoal.AdvanceAsAManager.titleResId) -> {
                    UserGoal.AdvanceAsAManager.titleResId
                }
                else -> {
                    throw IllegalStateException("user selected a goal that did not correspond to goal radiogroup")
                }
            }
        // Reading the lateinit view model throws while it is not set
        fragment.sharedOccupationDataViewModel
    }

}
