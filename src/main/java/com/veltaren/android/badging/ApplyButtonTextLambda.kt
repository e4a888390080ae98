package com.veltaren.android.badging

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle

import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.ufg.R

internal object ApplyButtonTextLambda : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // Two-argument content uses the 0xb mask: p2 = 2 may skip, while 3 or 10 always redraws.
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // The style is looked up through p1 on every draw, not cached in this object, so a
            // theme change reaches the label.
            val style: TextStyle = AppTheme.getTypography(p1).button
            // The text and padding come from resources; apart from the style, the remaining
            // arguments are only zeros, nulls and fixed flags.
            TextKt.b(StringResources_androidKt.b(R.string.apply, p1), PaddingKt.f(Modifier, PrimitiveResources_androidKt.a(R.dimen.common_side_padding_8, p1)), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, p1, 0, 0, 65532)
        }
    }
}
