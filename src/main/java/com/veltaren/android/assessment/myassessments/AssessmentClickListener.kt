/*
 * Routes a click on an assessment discovery unit by its kind: the get-started kind records a click
 * event and opens the skills assessment through the creator's navigator, and every other kind
 * starts MyAssessmentsActivity from the navigator's activity.
 */
package com.veltaren.android.assessment.myassessments

import android.content.Intent
import android.view.View
import com.veltaren.android.analytics.eventtracking.events.AssessmentClickEvent
import com.veltaren.eventtracking.EventTracker

class AssessmentClickListener(private val creator: AssessmentDiscoveryUnitCreator, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any kind other than "get started" opens the user's assessment attempts.
        when (kind) {
            KIND_ASSESSMENT_GET_STARTED -> {
                // The event carries only the component value, and its other three arguments stay
                // null.
                EventTracker.track(AssessmentClickEvent(AssessmentClickEvent.Component.GET_STARTED.value, null, null, null))
                creator.assessmentNavigator.openSkillsAssessment()
            }
            else -> {
                val navigator = creator.assessmentNavigator
                val context = navigator.activity
                val intent = Intent(navigator.activity, MyAssessmentsActivity::class.java)
                context.startActivity(intent)
            }
        }
    }

    companion object {
        private const val KIND_ASSESSMENT_GET_STARTED = 0
    }
}
