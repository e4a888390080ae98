package com.veltaren.android.badging

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.PrimitiveResources_androidKt
import com.veltaren.android.ufg.R

internal object Spacer12Lambda : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int,
    ) {
        // When skipped, the composer jumps past this group and keeps what it drew last time.
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // The size follows common_side_padding_12, which is looked up through p2 each time
            // this branch runs.
            SpacerKt.a(SizeKt.g(Modifier, PrimitiveResources_androidKt.a(R.dimen.common_side_padding_12, p2)), p2)
        }
    }
}
