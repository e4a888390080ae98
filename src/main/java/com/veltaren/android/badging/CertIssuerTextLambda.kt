package com.veltaren.android.badging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.StringResources_androidKt
import com.veltaren.android.ufg.R

internal object CertIssuerTextLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int,
    ) {
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // Header takes the int first and the string last, like BadgesAmountText and unlike
            // BadgesHeader.
            Header(0, p2, StringResources_androidKt.b(R.string.issuer, p2))
        }
    }
}
