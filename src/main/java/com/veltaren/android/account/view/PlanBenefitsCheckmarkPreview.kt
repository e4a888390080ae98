package com.veltaren.android.account.view

import androidx.compose.runtime.Composer
import com.veltaren.android.ufg.R

/** Shows the plan benefit checkmark for access to top courses. **/
object PlanBenefitsCheckmarkPreview : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // `and` runs before `!=`; changed 0 renders the access_to_top_courses checkmark.
        if (changed and 0b1011 != 0b0010 || !composer.h()) {
            planBenefitsCheckmark(R.string.access_to_top_courses, composer, 0)
        } else {
            composer.B()
        }
    }
}
