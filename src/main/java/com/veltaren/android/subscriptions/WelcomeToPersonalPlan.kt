/*
 * Renders a full-width, centred welcome block: a cropped header image, a heading, a centred
 * subtitle and an always-enabled button. The button calls the caller-supplied explore callback.
 * Text, spacing and colours come from resources and the app theme, so the composable keeps no
 * state of its own.
 */
package com.veltaren.android.subscriptions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.veltaren.android.commonui.compose.SquareButton
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.ufg.R

@Composable
fun welcomeToPersonalPlan(explore: () -> Unit) {
    // spacedBy puts one 16-dimension gap between each pair of the four children, and
    // CenterHorizontally centres any child narrower than the column.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.common_side_padding_16)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 32-dimension padding applies on all sides inside the full width, and Crop fills that
        // padded box while keeping the aspect ratio, clipping any overflow.
        Image(
            painter = painterResource(R.drawable.welcome_to_personal_plan_header),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.common_side_padding_32)),
            contentScale = ContentScale.Crop,
        )
        Text(
            text = stringResource(R.string.welcome_to_personal_plan),
            modifier = Modifier.padding(
                horizontal = dimensionResource(
                    R.dimen.common_side_padding_32,
                ),
            ),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.largeHeading,
        )
        // TextAlign.Center centres each wrapped line within the text's own bounds, which the
        // column's horizontal alignment alone does not do.
        Text(
            text = stringResource(R.string.explore_top_courses),
            modifier = Modifier.padding(
                horizontal = dimensionResource(
                    R.dimen.common_side_padding_32,
                ),
            ),
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
        )
        // The button gets narrower side padding (16) than the texts (32), and its trailing lambda
        // is the click handler, which only forwards to explore.
        SquareButton(
            Modifier.padding(
                horizontal = dimensionResource(
                    R.dimen.common_side_padding_16,
                ),
            ),
            title = stringResource(R.string.explore), enabled = true,
        ) {
            explore()
        }
    }
}
