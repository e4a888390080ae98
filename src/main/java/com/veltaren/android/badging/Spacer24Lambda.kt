package com.veltaren.android.badging

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.PrimitiveResources_androidKt
import com.veltaren.android.ufg.R

/**
 * This object holds no state, so one shared instance serves every list that uses it; p1 is never
 * read.
 */
internal object Spacer24Lambda : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int,
    ) {
        // This is the same 0x51 test as the other item lambdas: only the pattern 0x10 within the
        // mask lets it skip.
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // The size comes from the dimen resource, so editing common_side_padding_24 also
            // resizes every other spacer that reads it.
            SpacerKt.a(SizeKt.g(Modifier, PrimitiveResources_androidKt.a(R.dimen.common_side_padding_24, p2)), p2)
        }
    }
}
