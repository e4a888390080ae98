package com.veltaren.android.badging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.veltaren.android.ufg.R

internal object MyBadgesTitleLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int,
    ) {
        // Skips only when p3 masked by 0x51 is exactly 16 and the composer is skipping; 0x10 can
        // skip, while 0x11 or 0x50 always redraws.
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            BadgesHeader(R.string.my_badges, p2, 0)
        }
    }
}
