package com.veltaren.android.badging

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.PrimitiveResources_androidKt
import com.veltaren.android.ufg.R

internal object CertSpacer16Lambda : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int,
    ) {
        // This is the same 0x51 skip test as the badge list spacers.
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // This is the only spacer reading common_side_padding_16; the other certification
            // spacer uses the 24 resource.
            SpacerKt.a(SizeKt.g(Modifier, PrimitiveResources_androidKt.a(R.dimen.common_side_padding_16, p2)), p2)
        }
    }
}
