/*
 * Holds composable lazy-list item bodies that each draw a square spacer, width and height both set
 * from the common 16 side-padding dimension, kept in an object so callers reuse single lambda
 * instances.
 */
package com.veltaren.android.coursetaking.quiztaking.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.veltaren.android.ufg.R

object QuizScreenSingletons {
    val spacerItemLambda: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(
                modifier =
                    Modifier.size(dimensionResource(id = R.dimen.common_side_padding_16)),
            )
        }

    /**
     * Draws exactly what spacerItemLambda draws, but is a distinct lambda instance.
     */
    val endSpacerItemLambda: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(
                modifier =
                    Modifier.size(dimensionResource(id = R.dimen.common_side_padding_16)),
            )
        }
}
