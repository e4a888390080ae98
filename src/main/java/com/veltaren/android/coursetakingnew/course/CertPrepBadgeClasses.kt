/*
 * Shows a course's certificate badges as a horizontally scrolling row of cards, with a separate
 * header composable for the section. CertPrepBadgeClasses reads the badge list and the
 * cert-interest state from the view model and passes them as plain values to
 * CertPrepBadgeClassContent. That composable builds one BadgeItem per badge inside a LazyRow. Taps
 * travel back up as callbacks: a card tap opens the badge landing screen, and the interest button
 * calls toggleCertInterest. A card's interest button shows loading while the badge's topicId is in
 * the shared set of loading topic ids.
 */
package com.veltaren.android.coursetakingnew.course

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.veltaren.android.commonui.compose.GhostButtonIcon
import com.veltaren.android.commonui.compose.TextConstants
import com.veltaren.android.commonui.compose.adjustPaddingForTablet
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.coursetakingnew.CourseTakingViewModel
import com.veltaren.android.coursetakingnew.navigation.Navigator
import com.veltaren.android.graphql.BadgeClass
import com.veltaren.android.ufg.R
import java.util.HashSet

@Composable
fun BadgeItem(
    modifier: Modifier,
    badgeClass: BadgeClass,
    isCertInterestEnabled: Boolean,
    showLoadingForTopicId: Boolean,
    onBadgeClick: (BadgeClass) -> Unit,
    onCertInterestClick: (BadgeClass) -> Unit
) {
    // clickable is applied before the backgrounds and paddings, so the whole padded card,
    // including both padding layers, responds to taps.
    Row(
        modifier = modifier
            .clickable {
                onBadgeClick(badgeClass)
            }.background(
                color = AppTheme.colors.colorBackground
            ).padding(
                dimensionResource(R.dimen.common_side_padding_1)
            ).background(
                color = AppTheme.colors.colorBackground
            ).padding(
                dimensionResource(R.dimen.common_side_padding_16)
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Coil loads the badge image from imageUrl asynchronously, and the title serves as its
        // accessibility description.
        AsyncImage(
            model = ImageRequest.Builder(context = LocalContext.current).data(badgeClass.imageUrl).build(),
            contentDescription = badgeClass.title,
            modifier = Modifier.size(
                dimensionResource(R.dimen.common_side_padding_48)
            )
        )

        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.common_side_padding_16)))

        // The count starts at 0 and is only known after the title is laid out. The first frame
        // therefore never shows the placeholder, and a one-line result causes a recomposition that
        // adds it.
        var titleLineCount by remember { mutableStateOf(0) }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = badgeClass.title,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.smallHeading,
                lineHeight = 15.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                onTextLayout = {
                    titleLineCount = it.lineCount
                }
            )

            // Only an exact count of 1 adds the placeholder; with maxLines = 2, a longer title is
            // cut to two lines with an ellipsis and needs none.
            if (titleLineCount == 1) {
                // add a placeholder line of text to keep the height consistent
                PlaceHolderLineOfText()
            }

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.common_side_padding_6)))

            Text(
                text = badgeClass.issuer,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.mediumText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // When cert interest is disabled, the card ends at the issuer line and has no button.
            if (isCertInterestEnabled) {
                CertInterestButton(badgeClass, showLoadingForTopicId, onCertInterestClick)
            }
        }
    }
}

/**
 * Picks the icon and label from isCertInterested: a check icon with the interested text, or an add
 * icon with the add-interests text. The click passes the badge upward unchanged, so the caller
 * decides what toggling means. stringResId holds the resolved text, not a resource id.
 */
@Composable
fun CertInterestButton(badgeClass: BadgeClass, showLoadingForTopicId: Boolean, onCertInterestClick: (BadgeClass) -> Unit) {
    val icon = if (badgeClass.isCertInterested) {
        ImageVector.vectorResource(id = R.drawable.ic_check_xs)
    } else {
        ImageVector.vectorResource(id = R.drawable.ic_add_xs)
    }

    val stringResId = if (badgeClass.isCertInterested) {
        stringResource(R.string.interested)
    } else {
        stringResource(R.string.add_interests)
    }

    GhostButtonIcon(
        text = stringResId,
        onClick = {
            onCertInterestClick(badgeClass)
        },
        fontSize = TextConstants.smallTextSize,
        icon = icon,
        showLoading = showLoadingForTopicId
    )
}

/**
 * Fills one title line with whitespace in the title's smallHeading style, so cards with one-line
 * titles keep room for a second line.
 */
@Composable
fun PlaceHolderLineOfText() {
    Text(
        text = "  ",
        style = AppTheme.typography.smallHeading
    )
}

/**
 * Connects the view model and navigator to the stateless content. A badge tap opens the badge
 * landing screen with the hosting activity, the badge id and its topic id.
 */
@Composable
fun CertPrepBadgeClasses(viewModel: CourseTakingViewModel, navigator: Navigator) {
    CertPrepBadgeClassContent(
        badgeClasses = viewModel.courseState.value.badgeClasses,
        isCertInterestEnabled = viewModel.certInterestState.value.isCertInterestEnabled,
        setLoadingForTopic = viewModel.certInterestState.value.setLoadingForTopicId,
        onBadgeClick = {
            navigator.appNavigator.openBadgeLanding(navigator.activity, it.id, it.topicId)
        },
        onCertInterestClick = {
            viewModel.toggleCertInterest(it)
        }
    )
}

/**
 * Lays out the badges in a LazyRow between a top spacer and a bottom spacer. It takes the loading
 * set as a parameter and reads it only to derive each card's loading flag.
 */
@Composable
fun CertPrepBadgeClassContent(
    badgeClasses: List<BadgeClass>,
    isCertInterestEnabled: Boolean,
    setLoadingForTopic: HashSet<String>,
    onBadgeClick: (BadgeClass) -> Unit,
    onCertInterestClick: (BadgeClass) -> Unit
) {
    val sidePadding = dimensionResource(R.dimen.common_side_padding_16)
    // Only the start padding is adjusted for tablets, so the first card lines up with tablet
    // content while the end padding stays at the plain side padding.
    val contentStartPadding = adjustPaddingForTablet(sidePadding.value).dp

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(sidePadding))

        LazyRow(
            contentPadding = PaddingValues(start = contentStartPadding, end = sidePadding),
            horizontalArrangement = Arrangement.spacedBy(sidePadding)
        ) {
            // Each badge is added as its own item without a key, so items are identified by their
            // position in the list.
            badgeClasses.forEach { badgeClass ->
                item {
                    val numOfItems = badgeClasses.size
                    // fillParentMaxWidth makes each card this fraction of the LazyRow's visible
                    // width. The tablet checks come first, so a tablet uses 0.3 in landscape or
                    // 0.45 in portrait whatever the badge count. On a phone with 3 badges, a card
                    // takes 0.85 of the width and the next card peeks in. A single badge fills the
                    // full width, and a tablet matching neither orientation check falls through to
                    // the count rule.
                    val widthFactor = when {
                        Device.isTablet() && Device.isLandscape() -> 0.3f
                        Device.isTablet() && Device.isPortrait() -> 0.45f
                        numOfItems > 1 -> 0.85f
                        else -> 1f
                    }

                    BadgeItem(
                        modifier = Modifier.fillParentMaxWidth(widthFactor),
                        badgeClass = badgeClass,
                        isCertInterestEnabled = isCertInterestEnabled,
                        showLoadingForTopicId = setLoadingForTopic.contains(badgeClass.topicId),
                        onBadgeClick = {
                            onBadgeClick(it)
                        },
                        onCertInterestClick = {
                            onCertInterestClick(it)
                        }
                    )
                }
            }
        }

        Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_48)))
    }
}

/**
 * Shows one of two headers depending on isCertInterestEnabled, each between a top spacer and a
 * bottom spacer.
 */
@Composable
fun CertPrepHeader(isCertInterestEnabled: Boolean) {
    val sidePadding = dimensionResource(R.dimen.common_side_padding_16)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_48)))

        // When interest is disabled, the header shows a title with a description under it and no
        // icon.
        if (isCertInterestEnabled.not()) {
            Text(
                text = stringResource(R.string.certificate_preparation),
                modifier = Modifier.padding(horizontal = sidePadding),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.mediumHeading
            )
            Spacer(Modifier.height(sidePadding))

            Text(
                text = stringResource(R.string.certificate_preparation_description),
                modifier = Modifier.padding(horizontal = sidePadding),
                color = AppTheme.colors.colorBackground,
                style = AppTheme.typography.mediumText
            )
        } else {
            ConstraintLayout(
                modifier = Modifier.padding(horizontal = sidePadding)
            ) {
                // The icon and text reference each other's edges, which ties them into a
                // horizontal chain inside the padded ConstraintLayout.
                val (icon, text) = createRefs()

                // The icon has a fixed top offset and is pinned to the top of the layout, so it
                // lines up with the text's first line rather than its middle.
                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_info_fill),
                    contentDescription = stringResource(R.string.certificate_preparation_description),
                    modifier = Modifier
                        .padding(start = sidePadding, top = dimensionResource(R.dimen.common_side_padding_8))
                        .constrainAs(icon) {
                            start.linkTo(parent.start)
                            end.linkTo(text.start)
                            top.linkTo(parent.top)
                        }
                )

                Text(
                    text = stringResource(R.string.certificate_preparation_interest),
                    modifier = Modifier
                        .padding(start = sidePadding, end = sidePadding)
                        .constrainAs(text) {
                            // The text is linked to both the top and the bottom of the parent, so
                            // it sets the layout's height and sits vertically centred within it.
                            start.linkTo(icon.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end)
                        },
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.mediumHeading
                )
            }
        }

        Spacer(Modifier.height(sidePadding))
    }
}
