package com.veltaren.android.badging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.veltaren.android.ufg.R

internal object CertificationPrepTitleLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int,
    ) {
        // The skip rule matches MyBadgesTitleLambda; changing the mask in only one copy makes the
        // two titles behave differently.
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // This uses the same header composable as the My Badges title and differs only in the
            // string resource.
            BadgesHeader(R.string.certification_prep, p2, 0)
        }
    }
}
