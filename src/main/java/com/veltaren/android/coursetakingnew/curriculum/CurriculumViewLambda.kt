/*
 * Stores a composable lambda with a LazyItemScope receiver that shows a DayNightProgress indicator
 * centred horizontally in a full-width row. The receiver means it can only be used as item content
 * inside a lazy list.
 */
package com.veltaren.android.coursetakingnew.curriculum

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.veltaren.android.commonui.compose.DayNightProgress
import com.veltaren.android.ufg.R

val curriculumViewLambda: @Composable
LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Padding of 24 applies on all four sides of the indicator.
        DayNightProgress(
            modifier = Modifier
                .padding(
                    dimensionResource(id = R.dimen.common_side_padding_24)
                )
        )
    }
}
