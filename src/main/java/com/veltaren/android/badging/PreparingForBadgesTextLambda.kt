package com.veltaren.android.badging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.StringResources_androidKt
import com.veltaren.android.ufg.R

internal object PreparingForBadgesTextLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int,
    ) {
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // The argument order differs from BadgesHeader: the int comes first and the string,
            // already resolved through p2, comes last.
            BadgesAmountText(0, p2, StringResources_androidKt.b(R.string.youre_preparing_for_badges, p2))
        }
    }
}
