package com.veltaren.android.badging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.StringResources_androidKt
import com.veltaren.android.ufg.R

internal object CertSubjectAreaTextLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int,
    ) {
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // This is the same Header call as the issuer title with only the string resource
            // changed, so the two titles stay in step.
            Header(0, p2, StringResources_androidKt.b(R.string.subject_area, p2))
        }
    }
}
