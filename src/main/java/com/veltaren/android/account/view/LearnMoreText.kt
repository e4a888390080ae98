/*
 * Composable singleton that draws the learn_more string as centered text. It takes its padding
 * from a dimension resource and its color and style from AppTheme.
 * ComposableSingletonsSubscriptionManagementScreenKt wraps it in a shared lambda.
 */
package com.veltaren.android.account.view

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.TextAlign
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.ufg.R

/** Centered learn more text with vertical padding, styled from the app theme. **/
object LearnMoreText : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if (changed and 0b1011 != 0b0010 || !composer.h()) {
            // The padding amount is read from common_side_padding_4 through the current composer;
            // 0.0f and 1 are passed unchanged.
            val modifier =
                PaddingKt.h(
                    Modifier,
                    0.0f,
                    PrimitiveResources_androidKt.a(R.dimen.common_side_padding_4, composer),
                    1,
                )
            // Style comes from the theme typography and color from the theme colors, each looked
            // up separately.
            val style = AppTheme.typography(composer).linkStyle
            val color = AppTheme.colors(composer).linkColor
            // Only the string, modifier, color, alignment and style carry real values here. The
            // other arguments are zero, null or false, and 65016 is passed unchanged.
            TextKt.c(
                StringResources_androidKt.b(R.string.learn_more, composer),
                modifier,
                color,
                0L,
                null,
                null,
                null,
                0L,
                null,
                TextAlign(TextAlign.e),
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composer,
                0,
                0,
                65016,
            )
        } else {
            // Reached only when the masked changed bits equal 0b0010 and composer.h() returns
            // true; no text is drawn on this path.
            composer.B()
        }
    }
}
