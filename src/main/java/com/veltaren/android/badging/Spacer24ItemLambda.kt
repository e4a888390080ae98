package com.veltaren.android.badging

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.PrimitiveResources_androidKt
import com.veltaren.android.ufg.R

/**
 * The body is identical to Spacer24Lambda, yet it is a separate object and gets its own key in the
 * singletons holder.
 */
internal object Spacer24ItemLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int,
    ) {
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // It shares common_side_padding_24 with Spacer24Lambda and CertSpacer24Lambda, so one
            // resource edit moves all three.
            SpacerKt.a(SizeKt.g(Modifier, PrimitiveResources_androidKt.a(R.dimen.common_side_padding_24, p2)), p2)
        }
    }
}
