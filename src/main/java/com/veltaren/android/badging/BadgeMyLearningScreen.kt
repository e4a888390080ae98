/*
 * Renders a badge learning screen in Compose. It shows a progress spinner, an error view with a
 * retry action, or a scrollable list, depending on the state's loading value. The list can start
 * with an uploaded-badges section that has a count and an import action. A certification-prep
 * section for active badges always follows. Taps are sent back through the caller's lambdas, and
 * nothing here uses remembered state, so each recomposition rebuilds the list from the state
 * passed in.
 */
package com.veltaren.android.badging

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.veltaren.android.commonui.compose.DayNightProgress
import com.veltaren.android.commonui.compose.ErrorWithRefresh
import com.veltaren.android.commonui.compose.tabletWidthConstrainedItem
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.graphql.BadgeClass
import com.veltaren.android.ufg.R

/**
 * The theme and the shared horizontal side padding wrap all three loading branches. The default
 * lambdas do nothing, so a caller that leaves them out gets import, retry and badge taps that have
 * no effect.
 */
@Composable
fun BadgeMyLearningScreen(
    modifier: Modifier,
    badgeMyLearningState: BadgeMyLearningState,
    showImport: Boolean,
    importNewBadge: () -> Unit = {},
    refresh: () -> Unit = {},
    openBadgeLandingScreen: (BadgeClass, String) -> Unit = { _, _ -> }
) {
    AppTheme {
        Surface(
            modifier = modifier.padding(horizontal = dimensionResource(R.dimen.common_side_padding_16)),
        ) {
            // Only the loading value is read here, and the badge lists are passed through unread.
            // Switching screens therefore depends on the caller supplying a new state.
            when (badgeMyLearningState.loadingState) {
                LoadingState.LOADING -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(AppTheme.colors.colorBackground), contentAlignment = Alignment.Center
                    ) {
                        DayNightProgress()
                    }
                }

                LoadingState.ERROR -> {
                    // The retry action only calls refresh, and this view stays on screen until a
                    // state with a different loading value arrives.
                    ErrorWithRefresh(modifier = Modifier.background(AppTheme.colors.colorBackground), onRefresh = refresh)
                }

                LoadingState.SHOW_CONTENT -> {
                    BadgeScreenContent(badgeMyLearningState, showImport, importNewBadge, openBadgeLandingScreen)
                }
            }
        }
    }
}

/**
 * Each tabletWidthConstrainedItem call adds its own lazy list item, so spacers count as separate
 * items alongside headers and rows.
 */
@Composable
fun BadgeScreenContent(
    badgeMyLearningState: BadgeMyLearningState,
    showImport: Boolean,
    importNewBadge: () -> Unit,
    openBadgeLandingScreen: (BadgeClass, String) -> Unit = { _, _ -> }
) {
    val activeBadges = badgeMyLearningState.activeBadges
    val uploadedBadges = badgeMyLearningState.uploadedBadges

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.colorBackground)
    ) {
        if (showImport) {
            tabletWidthConstrainedItem { BadgesHeader(R.string.my_badges) }
            // The count is passed twice: first to pick the plural form and then as the format
            // argument. For example, 1 uploaded badge selects the singular form and inserts "1".
            tabletWidthConstrainedItem { BadgesAmountText(pluralStringResource(R.plurals.youve_earned_badges, uploadedBadges.size, uploadedBadges.size)) }
            tabletWidthConstrainedItem { ImportNewBadge(onClick = importNewBadge) }
            tabletWidthConstrainedItem { Spacer(Modifier.height(24.dp)) }

            // Each uploaded badge adds two items, a row and then a 28dp spacer, so three badges
            // add six items.
            uploadedBadges.forEach {
                tabletWidthConstrainedItem {
                    BadgeRow(
                        it,
                        onClick = {
                            it.badgeClass?.let { badgeClass ->
                                openBadgeLandingScreen(badgeClass, it.id.orEmpty())
                            }
                        })
                }
                tabletWidthConstrainedItem { Spacer(Modifier.height(28.dp)) }
            }
            tabletWidthConstrainedItem { Spacer(Modifier.height(12.dp)) }
        }
        tabletWidthConstrainedItem { BadgesHeader(R.string.certification_prep) }
        // The placeholder appears only when there are no active badges. The header above it and
        // the spacers after it are added either way.
        if (activeBadges.isEmpty()) tabletWidthConstrainedItem {
            Text(
                text = stringResource(R.string.preparing_for_badges),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body
            )
        }
        tabletWidthConstrainedItem { Spacer(Modifier.height(24.dp)) }
        activeBadges.forEach { bc ->
            tabletWidthConstrainedItem { BadgeIssuerRow(bc, onClick = { openBadgeLandingScreen(bc, "") }) }
            tabletWidthConstrainedItem { Spacer(Modifier.height(32.dp)) }
        }
        tabletWidthConstrainedItem { Spacer(Modifier.height(32.dp)) }
    }
}

/**
 * Fills the full width with 8dp bottom padding, in primary text colour.
 */
@Composable
internal fun BadgesAmountText(title: String) {
    Text(
        text = title,
        modifier = Modifier
            .padding(bottom = dimensionResource(R.dimen.common_side_padding_8))
            .fillMaxWidth(),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.body
    )
}

/**
 * Takes a string resource id and resolves it while composing, shown in secondary colour with 8dp
 * above and below.
 */
@Composable
internal fun BadgesHeader(@StringRes title: Int) {
    Text(
        text = stringResource(title),
        modifier = Modifier
            .padding(vertical = dimensionResource(R.dimen.common_side_padding_8))
            .fillMaxWidth(),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.subtitle
    )
}

/**
 * The clickable modifier comes before the padding, so the vertical padding falls inside the tap
 * area and makes the touch target taller.
 */
@Composable
private fun ImportNewBadge(onClick: () -> Unit) {
    Text(
        text = stringResource(R.string.import_new_badge),
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = dimensionResource(R.dimen.common_side_padding_4)),
        color = MaterialTheme.colorScheme.primary,
        style = AppTheme.typography.button
    )
}
