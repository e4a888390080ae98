/*
 * Two composables show a loading error with a retry action. One is a full-screen centred column
 * with an image, a message and a refresh link. The other is a compact row with a message and a
 * try-again link. Both pass the caller's onRefresh straight to ClickableText and hold no state of
 * their own, so the caller decides what a retry does and when the error stops being shown.
 */
package com.veltaren.android.commonui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.material3.MaterialTheme
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.ufg.R

@Composable
fun ErrorWithRefresh(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Center,
    errorMessage: String = stringResource(R.string.trouble_loading_content),
    onRefresh: () -> Unit,
) {

    // fillMaxSize is chained after the caller's modifier, so the column always takes all the space
    // it is given. verticalArrangement only decides where the stack sits inside that space,
    // centred by default.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // A null contentDescription marks the image as decorative for accessibility services, so
        // the message text carries the meaning.
        Image(
            painterResource(R.drawable.error_loading),
            contentDescription = null,
            modifier = Modifier
                .width(dimensionResource(R.dimen.error_width))
                .height(dimensionResource(R.dimen.error_height))
        )

        // The same spacing dimension is used above and below the message, which keeps the text
        // evenly between the image and the link.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.common_side_padding_16)))

        Text(
            text = errorMessage,
            color = AppTheme.colors.textPrimary,
            style = MaterialTheme.typography.bodyMedium
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.common_side_padding_16)))

        ClickableText(modifier = Modifier, onClick = onRefresh, text = stringResource(R.string.refresh))
    }
}

/**
 * errorMessage defaults to empty, so a caller that passes none gets a row showing only the
 * try-again link.
 */
@Composable
fun InlineErrorWithRefresh(
    modifier: Modifier = Modifier,
    errorMessage: String = "",
    onRefresh: () -> Unit,
) {
    // There is no spacer between the text and the link; Arrangement.Start packs them against the
    // leading edge.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This uses the secondary text colour, which makes the inline error quieter than the
        // full-screen one.
        Text(
            text = errorMessage,
            color = AppTheme.colors.textSecondary,
            style = MaterialTheme.typography.bodyMedium
        )

        ClickableText(
            modifier = Modifier,
            onClick = onRefresh,
            text = stringResource(R.string.try_again)
        )
    }
}
