/*
 * Draws a fixed placeholder for the curriculum list: eleven identical skeleton rows stacked in a
 * padded column, each pairing a lecture-number skeleton image with two bars in the loading colour.
 * It takes no parameters and keeps no state, so every call renders the same layout. All sizes and
 * colours come from dimension and colour resources, so changing those resources reshapes the
 * skeleton.
 */
package com.veltaren.android.coursetakingnew.curriculum

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.veltaren.android.ufg.R

@Composable
fun CurriculumLoader() {
    // The outer column is inset by the 24 padding resource on all four sides.
    Column(
        modifier = Modifier.padding(
            horizontal = dimensionResource(id = R.dimen.common_side_padding_24),
            vertical = dimensionResource(id = R.dimen.common_side_padding_24)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Skeleton lecture rows shown while the curriculum loads
        repeat(11) {
            // Bottom padding of 16 on each row is the only vertical gap between the eleven rows.
            Row(
                modifier = Modifier
                    .padding(
                        bottom = dimensionResource(id = R.dimen.common_side_padding_16)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The image is decorative, with a null contentDescription, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(R.drawable.lecture_number_skeleton_vd),
                    contentDescription = null,
                    modifier = Modifier
                )
                // Start padding of 24 separates the bars from the image, and the column takes the
                // remaining row width, which the fillMaxWidth calls below measure against.
                Column(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.common_side_padding_24),
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimensionResource(R.dimen.common_side_padding_12))
                            .background(colorResource(id = R.color.ctx_loading_lecture))
                    )
                    // The 12-high gap equals the bar height, so the two bars and the gap between
                    // them have the same height.
                    Spacer(
                        modifier = Modifier
                            .height(
                                dimensionResource(
                                    R.dimen.common_side_padding_12
                                )
                            )
                    )
                    // The second bar spans 0.40 of the column width, so next to the full-width
                    // first bar it reads as a shorter second line of text.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.40f)
                            .height(dimensionResource(R.dimen.common_side_padding_12))
                            .background(colorResource(id = R.color.ctx_loading_lecture))
                    )
                }
            }
        }
    }
}
