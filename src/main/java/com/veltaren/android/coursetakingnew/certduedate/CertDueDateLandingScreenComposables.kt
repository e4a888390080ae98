/*
 * Supplies fixed composable text slots for the cert due date landing screen: a set-due-date label,
 * an edit link, and OK and cancel labels. Each one resolves its string resource and theme style
 * when composed, so it follows the current locale and theme.
 */
package com.veltaren.android.coursetakingnew.certduedate

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.ufg.R

internal object CertDueDateLandingScreenComposables {

    val setCertDueDateLambda: @Composable () -> Unit = @Composable {
        Text(
            modifier = Modifier,
            text = stringResource(id = R.string.set_cert_due_date),
            style = AppTheme.typography.mediumText,
        )
    }

    /**
     * Unlike the other labels, this uses the clickable text colour so it reads as a tappable link.
     */
    val editLambda: @Composable () -> Unit = @Composable {
        Text(
            modifier = Modifier,
            text = stringResource(id = R.string.edit),
            style = AppTheme.typography.smallTextBold,
            color = AppTheme.colors.clickableTextColor,
        )
    }

    /**
     * OK and cancel are RowScope extensions, so they fit only slots that expect row-scoped
     * content.
     */
    val okLambda: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(id = R.string.ok),
            style = AppTheme.typography.smallTextBold,
            color = AppTheme.colors.textSecondary,
        )
    }

    val cancelLambda: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(id = R.string.cancel),
            style = AppTheme.typography.smallTextBold,
            color = AppTheme.colors.textSecondary,
        )
    }
}
