/*
 * Draws the full-screen error state for quiz screens as a centred column: an error image, a
 * message, and a refresh link, with fixed spacers between them. Only the link reacts to input. It
 * calls onRefresh, so the caller decides how to retry. The caller's modifier is applied to the
 * outer column, and fillMaxSize is added after it.
 */
package com.veltaren.android.coursetaking.quiztaking.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.veltaren.android.commonui.compose.ClickableText
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.ufg.R

@Composable
fun ErrorView(
    modifier: Modifier = Modifier,
    onRefresh: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it. Its size comes from quiz-specific dimension resources.
        Image(
            painter = painterResource(id = R.drawable.error_loading),
            contentDescription = null,
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.quiz_error_width))
                .height(dimensionResource(id = R.dimen.quiz_error_height))
        )
        // Both spacers use the same padding resource, which keeps the two gaps equal.
        Spacer(
            modifier = Modifier.height(
                height = dimensionResource(id = R.dimen.common_side_padding_16)
            )
        )
        Text(
            text = stringResource(id = R.string.trouble_loading_content),
            style = AppTheme.typography.mediumText,
        )
        Spacer(
            modifier = Modifier.height(
                height = dimensionResource(id = R.dimen.common_side_padding_16)
            )
        )
        // The link gets a bare Modifier, so the caller's modifier affects only the column. The
        // lambda calls onRefresh once per click.
        ClickableText(
            modifier = Modifier,
            text = stringResource(id = R.string.refresh),
            onClick = {
                onRefresh()
            }
        )
    }
}
