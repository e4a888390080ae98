package com.veltaren.android.badging

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.PrimitiveResources_androidKt
import com.veltaren.android.ufg.R

/**
 * The body matches Spacer24Lambda, but it is kept separate for the certification filter holder.
 */
internal object CertSpacer24Lambda : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int,
    ) {
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // It shares common_side_padding_24 with the badge screen spacers, so a resource change
            // affects both screens.
            SpacerKt.a(SizeKt.g(Modifier, PrimitiveResources_androidKt.a(R.dimen.common_side_padding_24, p2)), p2)
        }
    }
}
