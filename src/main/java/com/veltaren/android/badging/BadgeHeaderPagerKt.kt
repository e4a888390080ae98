/*
 * Renders a header of badge cards, with an optional expiring-soon notice placed before them.
 * BadgeHeaderPager shows one card in a centered row when there is a single item, and otherwise
 * hands off to BadgePager. BadgePager maps each page index to either the notice or an assertion,
 * shifting indices by one while the notice occupies page 0. The notice's close action clears a
 * flag remembered in BadgeHeaderPager, so the pager recomposes with one fewer page.
 * Device.isTablet picks the page width, padding and card width.
 */
package com.veltaren.android.badging

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.commonui.compose.theme.Colors
import com.veltaren.android.commonui.compose.zeroDp
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.graphql.BadgeAssertion
import com.veltaren.android.ufg.R

// Shows two pages per viewport on tablets and one page otherwise.
@OptIn(ExperimentalFoundationApi::class)
val pagerPerViewport: PageSize = object : PageSize {
    // Splits the space left after the gaps evenly among the pages per viewport. Integer division
    // drops any remainder: on a tablet with availableSpace 1000 and pageSpacing 16, (1000 - 16) /
    // 2 gives 492.
    override fun Density.calculateMainAxisPageSize(
        availableSpace: Int,
        pageSpacing: Int
    ): Int {
        val pageCount = if (Device.isTablet()) 2 else 1
        // With one page per viewport there are no gaps, so the whole available space is returned.
        return (availableSpace - (pageCount - 1) * pageSpacing) / pageCount
    }
}

@Composable
fun BadgeHeaderPager(
    expiresWithinThirtyDays: Boolean,
    assertions: List<BadgeAssertion>,
    close: () -> Unit,
) {
    // Remembered with no key, so once created it ignores later values of the parameter. Only the
    // close lambda below changes it.
    val expiresWithinThirtyDaysState = remember { mutableStateOf(expiresWithinThirtyDays) }

    // The notice counts as an extra item, so 2 assertions with the flag set give 3.
    val count = if (expiresWithinThirtyDays) assertions.size + 1 else assertions.size
    // The branch is chosen from the parameter, not the remembered state. Closing the notice
    // therefore keeps the pager branch even if one card remains.
    if (count == 1) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center
        ) {
            val cardModifier = if (Device.isTablet()) {
                Modifier.width(dimensionResource(R.dimen.max_content_width))
            } else {
                Modifier
                    .padding(horizontal = dimensionResource(R.dimen.common_side_padding_16))
                    .fillMaxWidth()
            }
            // A single card on its own: on tablets it is fixed to the max content width, and on
            // phones it fills the width inside side padding.
            ImportCard(cardModifier, assertions.first())
        }
    } else {
        // The wrapper is keyed on close, so BadgePager gets the same lambda instance until the
        // caller passes a different close.
        BadgePager(
            expiresWithinThirtyDaysState.value,
            assertions,
            remember(close) {
                {
                    // Cleared before close() runs, so the pager drops the notice page in the same
                    // recomposition.
                    expiresWithinThirtyDaysState.value = false
                    close()
                }
            }
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BadgePager(
    expiresWithinThirtyDaysState: Boolean,
    assertions: List<BadgeAssertion>,
    close: () -> Unit
) {
    // Recomputed from the flag on every call, so dismissing the notice changes, for example, 4
    // pages to 3.
    val count = if (expiresWithinThirtyDaysState) assertions.size + 1 else assertions.size
    // Keying the page-count lambda on count replaces it whenever count changes, so the pager sees
    // the new page total.
    val pagerState = rememberPagerState(pageCount = remember(count) { { count } })
    // The height only ever grows from zero, so a page that shrinks still keeps the largest height
    // seen.
    var minHeight by remember {
        mutableStateOf(zeroDp)
    }
    val density = LocalDensity.current
    // Tablets use a wider start padding in landscape than in portrait, and phones use their own
    // resource.
    val pagerPadding =
        if (Device.isTablet()) {
            if (Device.isLandscape()) R.dimen.common_side_padding_224 else R.dimen.common_side_padding_128
        } else {
            R.dimen.common_side_padding_24
        }
    HorizontalPager(
        state = pagerState,
        verticalAlignment = Alignment.CenterVertically,
        pageSize = if (Device.isTablet()) {
            pagerPerViewport
        } else PageSize.Fill,
        contentPadding = PaddingValues(
            start = dimensionResource(pagerPadding),
            end = dimensionResource(
                if (Device.isTablet()) {
                    // Tablets use the same padding on both sides. Phones use a separate
                    // end-padding resource.
                    pagerPadding
                } else R.dimen.common_side_padding_48
            )
        ),
        pageSpacing = dimensionResource(R.dimen.common_side_padding_16),
        modifier = Modifier.fillMaxWidth()
    ) { page ->
        // All pages share the height of the tallest page measured so far.
        val modifierOnPage =
            Modifier.heightIn(minHeight)
                .onSizeChanged {
                    // Converts the measured pixel height to Dp with the current density. If pages
                    // measure 180dp and then 220dp, minHeight becomes 220dp and every page is held
                    // to at least that height by heightIn.
                    val heightDp = with(density) { it.height.toDp() }
                    if (heightDp > minHeight) {
                        minHeight = heightDp
                    }
                }
        // Page 0 is the notice only while the flag is set; otherwise it is the first assertion.
        if (page == 0) {
            if (expiresWithinThirtyDaysState) {
                DueDateExpiringSoon(modifierOnPage, close)
            } else {
                ImportCard(
                    modifierOnPage.fillMaxWidth(),
                    assertion = assertions[page]
                )
            }
        } else {
            // Shifts past the notice page: with the notice shown, page 2 reads assertions[1].
            val index = if (expiresWithinThirtyDaysState) page - 1 else page
            ImportCard(
                modifierOnPage.fillMaxWidth(),
                assertion = assertions[index]
            )
        }
    }
}

/**
 * Bordered card with a calendar icon, a heading, a close icon and a message. The modifier passed
 * in comes first in the chain, so the pager's height rules apply before the border and padding.
 */
@Composable
fun DueDateExpiringSoon(modifier: Modifier, close: () -> Unit) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(
                dimensionResource(R.dimen.common_side_padding_1),
                SolidColor(Colors.border),
                RectangleShape
            )
            .padding(top = dimensionResource(R.dimen.common_side_padding_16)),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.common_side_padding_16))
        ) {
            Image(
                painter = painterResource(
                    R.drawable.ic_badge_calendar_header
                ),
                contentDescription = null
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.common_side_padding_16)))
            Text(
                text = stringResource(R.string.expiring_soon),
                color = Color.White,
                style = AppTheme.typography.mediumHeading
            )
            // The weighted spacer takes the leftover width, pushing the close icon to the row's
            // end.
            Spacer(Modifier.weight(1f))
            Image(
                painter = painterResource(
                    R.drawable.ic_close_action_mode
                ),
                contentDescription = null,
                modifier = Modifier.clickable {
                    // The only way out of this card. In the pager, it is the wrapper that clears
                    // the notice flag before calling the caller's close.
                    close()
                }
            )
        }
        Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_24)))
        Text(
            text = stringResource(R.string.expiring_soon_message),
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.common_side_padding_16)
            ),
            color = Colors.bodyText,
            style = AppTheme.typography.body
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_16)))
    }
}

/**
 * Shows a label and its value side by side in the same small white style, separated by a small
 * gap.
 */
@Composable
fun HeaderExpiresText(prefix: String, date: String) {
    Row(
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = prefix,
            color = Color.White,
            style = AppTheme.typography.xsText
        )
        Spacer(Modifier.width(dimensionResource(R.dimen.common_side_padding_4)))
        Text(
            text = date,
            color = Color.White,
            style = AppTheme.typography.xsText
        )
    }
}

/**
 * IntrinsicSize.Min sizes the row to its children's minimum intrinsic height before the background
 * and padding are drawn. The text column sits on the left, and the verified image is pushed to the
 * right edge.
 */
@Composable
fun ImportCard(modifier: Modifier = Modifier, assertion: BadgeAssertion) {
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .background(Colors.cardBackground)
            .padding(dimensionResource(R.dimen.common_side_padding_16)),
        horizontalArrangement = Arrangement.Start,

        ) {
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            VerifiedBadge()
            Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_16)))
            // A missing userName is shown as an empty heading, so the layout keeps the same
            // spacing.
            Text(
                text = assertion.userName ?: "",
                color = Color.White,
                style = AppTheme.typography.mediumHeading
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_8)))
            // Each date row is drawn only when its value is non-null. The spacers around the rows
            // are added either way.
            assertion.issuedOn?.let {
                HeaderExpiresText(stringResource(R.string.issued_on_prefix), it)
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_2)))
            assertion.expires?.let {
                HeaderExpiresText(stringResource(R.string.expires_on_prefix), it)
            }
        }
        Spacer(Modifier.weight(1f))
        Image(
            painter = painterResource(
                R.drawable.badge_verified_img
            ),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.common_side_padding_104))
        )

    }
}

/**
 * Small verified marker: an icon followed by a label, centered vertically against each other.
 */
@Composable
fun VerifiedBadge() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(
                R.drawable.verified_badge
            ),
            contentDescription = null
        )
        Spacer(Modifier.width(dimensionResource(R.dimen.common_side_padding_8)))
        Text(
            text = stringResource(R.string.verified_tab),
            color = Colors.verifiedText,
            style = AppTheme.typography.xsTextBold
        )
    }
}
