/*
 * Holds composable lambdas used as slot content for the add-reminder screen. They cover a title, a
 * Google label with its icon, an empty slot and the texts for the cancel and OK buttons. Each
 * lambda is a value, so a caller can pass it straight into a slot parameter. The button lambdas
 * take a RowScope receiver to match row-based slots such as a button's content.
 */
package com.veltaren.android.learningremindersredesign

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.ufg.R

val learningReminderTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.learning_reminder),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.mediumHeading,
    )
}

/**
 * Emits an icon, a spacer and a text with no container of its own, so the caller's layout decides
 * how they are arranged.
 */
val googleSignInContent: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_google),
        contentDescription = null,
        modifier = Modifier
            .width(dimensionResource(id = R.dimen.common_side_padding_18))
            .height(dimensionResource(id = R.dimen.common_side_padding_18)),
    )
    Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.common_side_padding_8)))
    Text(
        text = stringResource(R.string.google),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.xsText,
    )
}

/**
 * Fills a slot that needs a composable but should draw nothing.
 */
val emptyContent: @Composable () -> Unit = { }

/**
 * Its RowScope receiver lets it go where a row-scoped content slot is expected.
 */
val cancelButtonContent: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.cancel),
        color = colorResource(id = R.color.daynight_indigo_300),
        style = AppTheme.typography.button
    )
}

val okButtonContent: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.ok),
        color = colorResource(id = R.color.daynight_indigo_300),
        style = AppTheme.typography.button
    )
}
