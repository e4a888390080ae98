/*
 * Provides the view-badge-details label slot for the cert due date ready-for-exam screen,
 * resolving its string and medium text style when composed.
 */
package com.veltaren.android.coursetakingnew.certduedate

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.ufg.R

internal object CertDueDateReadyForExamComposables {

    val viewBadgeDetailsLambda: @Composable () -> Unit = @Composable {
        Text(
            modifier = Modifier,
            text = stringResource(id = R.string.view_badge_details),
            style = AppTheme.typography.mediumText,
        )
    }
}
