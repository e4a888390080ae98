/*
 * Builds the subscription "learn more" screen in Jetpack Compose from a SubscriptionInfoState and
 * reports user actions through callbacks. SubscriptionInfoScreen stacks the sections top to
 * bottom: header with checkout button, category tabs with a banner, fixed stats, the selected
 * category's courses, pillars, company logos, FAQs and a second checkout button. One selected tab
 * index is shared by the tab row and the course list, so choosing a tab changes both the banner
 * and the courses shown. Most sections choose padding, columns per row or item counts through
 * Device.isTablet(). Sections that need loaded data are skipped while their data is empty or null.
 */
package com.veltaren.android.subscriptions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material.icons.rounded.KeyboardArrowUp
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.ireward.htmlcompose.HtmlText
import com.veltaren.android.analytics.eventtracking.events.UiRegion
import com.veltaren.android.commonui.compose.StarRatingBar
import com.veltaren.android.commonui.compose.adjustPaddingForTablet
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash.stripParagraphTags
import com.veltaren.android.graphql.CompanyLogos
import com.veltaren.android.graphql.SubscriptionFaq
import com.veltaren.android.payment.SubscriptionOffer
import com.veltaren.android.ufg.R

/**
 * Starting width of each tab indicator before that tab's text has been measured. Because it is
 * zero, the indicator stays invisible until the first text layout reports a real width.
 */
val initialTabWidth = 0.dp

/**
 * Root screen that reads courseUnits, companyLogos, subscriptionFaq and subscriptionOffer from the
 * state and lays out every section in one vertically scrolling column. The same subscription offer
 * can be started from two buttons. The header reports UiRegion.SubsLearnMoreBanner and the bottom
 * button reports UiRegion.SubsLearnMoreSticky, so the caller can tell which one was tapped.
 */
@Composable
internal fun SubscriptionInfoScreen(
    modifier: Modifier = Modifier,
    state: SubscriptionInfoState,
    onCourseClick: (Long) -> Unit = {},
    onStartSubscriptionClick: (SubscriptionOffer, UiRegion) -> Unit = { _, _ -> },
    onBackPress: () -> Unit = {},
    subsUpsellShowing: (UiRegion) -> Unit = {},
    onCoursesSeen: (List<SubsCourseIdHolder>) -> Unit = {},
) {
    val courseUnits = state.courseUnits
    val companyLogos = state.companyLogos
    val faqs = state.subscriptionFaq
    val subscriptionOffer = state.subscriptionOffer
    AppTheme {
        // selectedItem is the index into courseUnits that is shared by the tab row and the course
        // list below the stats. It uses remember rather than rememberSaveable, so it goes back to
        // 0 when the activity is recreated.
        Scaffold(topBar = { backIcon(onBackPress) }) { paddingValues ->
            var selectedItem by remember { mutableIntStateOf(0) }
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.colorBackground)
                    .background(MaterialTheme.colorScheme.surface)
                    .verticalScroll(rememberScrollState())
            ) {
                // The lifecycle owner is captured here so the effect below can watch it and is
                // restarted if the owner changes.
                val lifecycle = LocalLifecycleOwner.current
                HeaderSection(
                    subscriptionOffer = subscriptionOffer,
                    hasPurchase = state.hasPurchase,
                    onStartSubscriptionClick = {
                        onStartSubscriptionClick(it, UiRegion.SubsLearnMoreBanner)
                    }
                )
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.common_side_padding_8))
                )
                // Calls subsUpsellShowing with the banner region on every ON_START. The banner is
                // therefore reported each time the screen comes back to the foreground, not just
                // on first composition. The observer is removed in onDispose so a disposed screen
                // stops reporting.
                DisposableEffect(lifecycle) {
                    val observer = LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_START) {
                            subsUpsellShowing(UiRegion.SubsLearnMoreBanner)
                        }
                    }
                    lifecycle.lifecycle.addObserver(observer)
                    onDispose { lifecycle.lifecycle.removeObserver(observer) }
                }
                // The category tabs and the course list both need courseUnits. Until they have
                // loaded, both sections and their dividers are left out.
                if (courseUnits.isNotEmpty()) {
                    CategorySection()
                    HorizontalDivider(
                        modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.common_side_padding_8))
                    )
                    // onSelectedPage first stores the new index and then reports that page's
                    // courses to onCoursesSeen, paired the same way the course rows are drawn. For
                    // example, five courses A to E become the holders (A,B), (C,D) and (E,null).
                    // This runs only on a tab click, so the courses of the first page, shown at
                    // start, are never reported here.
                    CategoryPagerSection(
                        units = courseUnits,
                        selectedPage = selectedItem,
                        onSelectedPage = {
                            selectedItem = it
                            onCoursesSeen(courseUnits[selectedItem].courses.chunked(2).map { SubsCourseIdHolder(it[0].courseId, it.getOrNull(1)?.courseId) })
                        }
                    )
                    HorizontalDivider(
                        modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.common_side_padding_8))
                    )
                }
                StatsSection()
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.common_side_padding_8))
                )
                // Lists the selected category's courses two at a time, so each CoursesRow receives
                // one or two courses. A chunk from chunked(2) always has at least one element, so
                // course1 is never null in practice.
                if (courseUnits.isNotEmpty()) {
                    courseUnits[selectedItem].courses.chunked(2).forEach { list ->
                        val course1 = list.getOrNull(0)
                        val course2 = list.getOrNull(1)
                        if (course1 != null) {
                            CoursesRow(course1, course2, onCourseClick)
                        }
                    }
                    HorizontalDivider(
                        modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.common_side_padding_16))
                    )
                }
                PillarSection()
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.common_side_padding_8))
                )
                if (companyLogos != null) {
                    CompanyLogosSection(companyLogos)
                    HorizontalDivider(
                        modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.common_side_padding_8))
                    )
                }
                if (faqs != null) {
                    FaqSection(faqs)
                }
                // The bottom checkout button follows the same rule as the header button: it
                // appears only when an offer exists and the user has no purchase.
                subscriptionOffer?.let {
                    if (!state.hasPurchase) {
                        SubscriptionCheckoutButton(
                            modifier = Modifier
                                .padding(vertical = dimensionResource(id = R.dimen.common_side_padding_8))
                                .padding(horizontal = dimensionResource(id = R.dimen.common_side_padding_16)),
                            subscriptionOffer = it,
                            onClick = {
                                onStartSubscriptionClick(it, UiRegion.SubsLearnMoreSticky)
                            }
                        )
                    }
                }
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.common_side_padding_8))
                )
            }
        }
    }
}

/**
 * Adds the phone side padding (common_side_padding_16) horizontally. On tablets it returns the
 * modifier unchanged and leaves spacing to the enclosing layout.
 */
@Composable
fun Modifier.withSidePadding(): Modifier {
    return if (Device.isTablet()) this else this then this.padding(
        horizontal = dimensionResource(id = R.dimen.common_side_padding_16)
    )
}

// Places an indicator of the given width centered under the current tab.
fun Modifier.customTabIndicatorOffset(currentTabPosition: TabPosition, tabWidth: Dp): Modifier = composed {
    // The indicator is centered under the tab: tab left edge plus half the space left over after
    // the indicator width. For example, a tab at left 100dp that is 120dp wide, with an 80dp
    // indicator, gives 100 + (120 - 80) / 2 = 120dp. The tab row's full width is filled and the
    // content is pinned bottom-start so that this x offset is measured from the row's left edge.
    val indicatorOffset = currentTabPosition.left + (currentTabPosition.width - tabWidth) / 2
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = indicatorOffset)
        .width(tabWidth)
}

/**
 * Scrollable tab row of category titles with the selected category's banner underneath.
 * selectedPage must be a valid index into units, because both tabPositions[selectedPage] and
 * units[selectedPage] are indexed with it directly. Clicks are passed up through onSelectedPage
 * rather than handled here, so the caller owns the selection.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategoryHorizontalPager(
    units: List<SubscriptionInfoCourseUnit>,
    selectedPage: Int = 0,
    onSelectedPage: (Int) -> Unit = {},
) {
    // Tablets get a padding computed by adjustPaddingForTablet from the common_side_padding_0
    // value, and phones get common_side_padding_16. The same value is used as the tab row edge
    // padding, the divider start inset and the banner's horizontal padding, so all three line up.
    val padding = if (Device.isTablet()) {
        adjustPaddingForTablet(dimensionResource(R.dimen.common_side_padding_0).value).dp
    } else {
        dimensionResource(id = R.dimen.common_side_padding_16)
    }
    val density = LocalDensity.current

    // One indicator width per tab, filled in from each title's text layout. The list is remembered
    // without a key, so its size is fixed by units.size at first composition, and the index checks
    // below guard against units changing size later.
    val tabWidths = remember {
        mutableStateListOf<Dp>().apply {
            repeat(units.size) {
                add(initialTabWidth)
            }
        }
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.common_side_padding_16)),
    ) {
        // The indicator takes the measured text width of the selected tab, so it is only as wide
        // as the title and not the whole tab. If selectedPage is past the list, it falls back to
        // common_side_padding_24.
        val tabWidth =
            if (tabWidths.size > selectedPage) tabWidths[selectedPage] else dimensionResource(R.dimen.common_side_padding_24)
        ScrollableTabRow(
            selectedTabIndex = selectedPage,
            modifier = Modifier.fillMaxWidth(),
            edgePadding = padding,
            indicator = { tabPositions ->
                TabRowDefaults.PrimaryIndicator(
                    modifier = Modifier.customTabIndicatorOffset(tabPositions[selectedPage], tabWidth),
                    width = tabWidth,
                    color = colorResource(R.color.brand_200),
                )
            },
            divider = { Divider(modifier = Modifier.padding(start = padding)) },
        ) {
            units.forEachIndexed { index, tab ->
                val selected = index == selectedPage
                Tab(
                    selected = selected,
                    onClick = { onSelectedPage(index) },
                    text = {
                        Text(
                            text = tab.title,
                            color = if (selected) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary,
                            onTextLayout = { layoutResult ->
                                if (index < tabWidths.size) {
                                    // Converts the measured text width from pixels to dp with the
                                    // current density. Writing to the state list recomposes the
                                    // indicator at the new width, so the first frame shows the
                                    // zero initial width and the next frame shows the real one.
                                    tabWidths[index] = with(density) { layoutResult.size.width.toDp() }
                                }
                            }
                        )
                    }
                )
            }
        }
        CategoryPage(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = padding),
            subscriptionInfoCourseUnit = units[selectedPage]
        )
    }
}

/**
 * Shows the banner image for one course unit. The URL comes from the subs_banner_url format string
 * with the unit's id filled in, and Coil loads it asynchronously.
 */
@Composable
fun CategoryPage(
    modifier: Modifier = Modifier,
    subscriptionInfoCourseUnit: SubscriptionInfoCourseUnit,
) {
    Column(
        modifier = modifier.background(AppTheme.colors.colorBackground),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.common_side_padding_16)),
    ) {
        val url = stringResource(R.string.subs_banner_url, subscriptionInfoCourseUnit.id)
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(url).build(),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillHeight
        )
    }
}

/**
 * Thin wrapper that hands the units and the selection state straight to CategoryHorizontalPager.
 */
@Composable
fun CategoryPagerSection(
    units: List<SubscriptionInfoCourseUnit>,
    selectedPage: Int,
    onSelectedPage: (Int) -> Unit
) {
    CategoryHorizontalPager(units, selectedPage, onSelectedPage)
}

/**
 * Static heading and subheading placed above the category tabs, each with phone-only side padding.
 */
@Composable
fun CategorySection() {
    Column(
        modifier = Modifier.background(AppTheme.colors.colorBackground),
    ) {
        Text(
            text = stringResource(R.string.get_a_peek),
            modifier = Modifier.withSidePadding(),
            color = AppTheme.colors.textPrimary,
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_8)))
        Text(
            text = stringResource(R.string.thousands_of_best_rated_courses),
            modifier = Modifier.withSidePadding(),
            color = AppTheme.colors.textPrimary,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Shows company logos in even columns: three per row with at most six on phones (two rows), and
 * eight per row with at most eight on tablets (one row). Extra URLs are dropped by take.
 * weight(1f) gives every logo in a row the same share of width.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CompanyLogosRows(urls: List<String>) {
    val numPerRow = if (Device.isTablet()) 8 else 3
    val maxLogosToShow = if (Device.isTablet()) 8 else 6
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.common_side_padding_16)),
        maxItemsInEachRow = numPerRow
    ) {
        urls.take(maxLogosToShow).forEach { url -> LogoImage(Modifier.weight(1f), url) }
    }
}

/**
 * Section with a fixed title, the heading text from the CompanyLogos data and then its logo grid.
 * The whole column gets phone side padding.
 */
@Composable
internal fun CompanyLogosSection(companyLogos: CompanyLogos) {
    Column(
        modifier = Modifier
            .background(AppTheme.colors.colorBackground)
            .withSidePadding(),
    ) {
        Text(
            text = stringResource(id = R.string.trusted_by_the_best),
            color = AppTheme.colors.textPrimary,
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_8)))
        Text(
            text = companyLogos.heading,
            color = AppTheme.colors.textPrimary,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_8)))
        CompanyLogosRows(companyLogos.imageUrls)
    }
}

/**
 * One clickable course card showing title, comma-joined instructors, numeric rating, star bar and
 * review count. A click reports only the course id, and the caller decides where that leads.
 */
@Composable
fun CourseRow(
    modifier: Modifier,
    subscriptionCourseInfo: SubscriptionCourseInfo,
    onClick: (Long) -> Unit = {},
) {
    Column(
        modifier = modifier.clickable(onClick = {
            onClick(subscriptionCourseInfo.courseId)
        }),
    ) {
        Text(
            text = subscriptionCourseInfo.title,
            color = AppTheme.colors.textPrimary,
            style = MaterialTheme.typography.titleSmall,
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_4)))
        Text(
            text = subscriptionCourseInfo.instructors.joinToString(", "),
            color = AppTheme.colors.textPrimary,
            style = MaterialTheme.typography.bodySmall,
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_4)))
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(
                    id = R.string.formatted_rating,
                    subscriptionCourseInfo.rating
                ),
                color = colorResource(id = R.color.orange_400),
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(
                modifier = Modifier.width(dimensionResource(id = R.dimen.common_side_padding_4))
            )
            // The star bar sits in its own column with a small spacer below it. Because the row
            // centers the column vertically, the extra height places the stars slightly above the
            // texts' center line.
            Column {
                StarRatingBar(
                    Modifier
                        .height(dimensionResource(id = R.dimen.common_side_padding_14))
                        .width(dimensionResource(id = R.dimen.common_side_padding_64)),
                    subscriptionCourseInfo.rating,
                    R.color.baseline_star
                )
                Spacer(
                    modifier = Modifier
                        .height(dimensionResource(id = R.dimen.common_side_padding_2))
                )
            }
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.common_side_padding_4)))
            Text(
                text = stringResource(
                    R.string.formatted_num_reviews,
                    subscriptionCourseInfo.numOfReviews
                ),
                color = AppTheme.colors.textSecondary,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Lays out one or two course cards. numPerRow is 2 on tablets, so a pair sits side by side, and 1
 * on phones, so the second card wraps below the first. weight(1f) makes paired cards equal in
 * width. A null secondCourse, as with the last course of an odd count, draws a single card.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CoursesRow(
    course: SubscriptionCourseInfo,
    secondCourse: SubscriptionCourseInfo? = null,
    onCourseClick: (Long) -> Unit
) {
    val numPerRow = if (Device.isTablet()) 2 else 1
    val sidePadding = if (Device.isTablet()) {
        adjustPaddingForTablet(dimensionResource(R.dimen.common_side_padding_0).value).dp
    } else {
        dimensionResource(id = R.dimen.common_side_padding_16)
    }
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = sidePadding),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.common_side_padding_16)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.common_side_padding_16)),
        maxItemsInEachRow = numPerRow
    ) {
        CourseRow(Modifier.weight(1f), course, { onCourseClick(it) })
        secondCourse?.let { CourseRow(Modifier.weight(1f), it, { id -> onCourseClick(id) }) }
    }
}

/**
 * FAQ entry that toggles its answer when tapped anywhere on the column. The expanded flag uses
 * rememberSaveable, so it survives configuration changes. The answer is HTML with paragraph tags
 * removed by stripParagraphTags before HtmlText renders it. linkClicked does nothing, so links in
 * the answer are not opened from here.
 */
@Composable
fun ExpandableSection(
    modifier: Modifier = Modifier,
    title: String,
    sectionContent: String,
) {
    var isExpanded by rememberSaveable { mutableStateOf(false) }

    Column(
        modifier = modifier.clickable(onClick = { isExpanded = !isExpanded })
            .background(AppTheme.colors.colorBackground)
            .fillMaxWidth(),
    ) {
        ExpandableSectionTitle(isExpanded = isExpanded, title = title)
        AnimatedVisibility(
            modifier = Modifier.background(AppTheme.colors.colorBackground).fillMaxWidth(),
            visible = isExpanded
        ) {
            HtmlText(
                text = sectionContent.stripParagraphTags(),
                modifier = Modifier.padding(
                    bottom = dimensionResource(id = R.dimen.common_side_padding_8)
                ),
                style = MaterialTheme.typography.bodyMedium.copy(color = AppTheme.colors.textPrimary),
                linkClicked = {},
                URLSpanStyle = SpanStyle(),
            )
        }
    }
}

/**
 * Title row for an expandable entry. The arrow points up while the entry is expanded and down
 * while it is collapsed. weight(1f) on the title pushes the fixed-size arrow to the trailing edge,
 * so long titles wrap instead of overlapping the icon.
 */
@Composable
fun ExpandableSectionTitle(
    modifier: Modifier = Modifier,
    isExpanded: Boolean,
    title: String
) {
    val icon = when {
        isExpanded -> Icons.Rounded.KeyboardArrowUp
        else -> Icons.Rounded.KeyboardArrowDown
    }
    Row(
        modifier = modifier.padding(vertical = dimensionResource(id = R.dimen.common_side_padding_8)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            style = MaterialTheme.typography.titleSmall,
        )
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.common_side_padding_16)))
        Image(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(id = R.dimen.common_side_padding_32)),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimaryContainer)
        )
    }
}

/**
 * Lists the FAQ heading and then every FAQ as an expandable entry. A separator line goes above the
 * first entry and after each entry, so every entry sits between two lines. An empty faqs list
 * shows only the heading and one separator.
 */
@Composable
fun FaqSection(subscriptionFaq: SubscriptionFaq) {
    Column(
        modifier = Modifier
            .background(AppTheme.colors.colorBackground)
            .withSidePadding(),
    ) {
        Text(
            text = subscriptionFaq.heading,
            color = AppTheme.colors.textPrimary,
            style = MaterialTheme.typography.bodyLarge,
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_16)))
        androidx.compose.material.Divider(color = AppTheme.colors.separatorColor)
        subscriptionFaq.faqs.forEach { faq ->
            ExpandableSection(title = faq.heading, sectionContent = faq.description)
            androidx.compose.material.Divider(color = AppTheme.colors.separatorColor)
        }
    }
}

/**
 * Top banner with a fixed image and three fixed texts, all sharing the same side padding. The
 * checkout button appears only when an offer is present and hasPurchase is false, so users who
 * have already purchased, or screens still waiting for an offer, get no button.
 */
@Composable
fun HeaderSection(
    subscriptionOffer: SubscriptionOffer?,
    hasPurchase: Boolean,
    onStartSubscriptionClick: (SubscriptionOffer) -> Unit = {},
) {
    val sidePadding = if (Device.isTablet()) {
        adjustPaddingForTablet(dimensionResource(R.dimen.common_side_padding_0).value).dp
    } else {
        dimensionResource(id = R.dimen.common_side_padding_16)
    }
    Column(
        modifier = Modifier.background(MaterialTheme.colorScheme.surface).fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.common_side_padding_16)),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.subscription_header),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillHeight,
            )
        }
        Text(
            text = stringResource(id = R.string.personal_plan),
            modifier = Modifier.padding(horizontal = sidePadding),
            color = AppTheme.colors.textPrimary,
            style = MaterialTheme.typography.headlineSmall
        )
        Text(
            text = stringResource(id = R.string.take_career_next_level),
            modifier = Modifier.padding(horizontal = sidePadding),
            color = AppTheme.colors.textPrimary,
            style = MaterialTheme.typography.titleLarge
        )
        Text(
            text = stringResource(id = R.string.go_further_at_work),
            modifier = Modifier.padding(horizontal = sidePadding),
            color = AppTheme.colors.textPrimary,
            style = MaterialTheme.typography.labelLarge
        )
        if (subscriptionOffer != null && !hasPurchase) {
            SubscriptionCheckoutButton(
                modifier = Modifier.padding(horizontal = sidePadding),
                subscriptionOffer = subscriptionOffer,
                onClick = { onStartSubscriptionClick(subscriptionOffer) }
            )
        }
    }
}

/**
 * Loads a company logo with Coil's SvgDecoder, so the URLs are expected to point to SVG images.
 * The vertical padding is applied inside the 64 height, which leaves less room for the drawn logo
 * than the full 64.
 */
@Composable
fun LogoImage(modifier: Modifier, url: String) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(url)
            .decoderFactory(SvgDecoder.Factory())
            .build(),
        contentDescription = null,
        modifier = modifier
            .height(dimensionResource(id = R.dimen.common_side_padding_64))
            .padding(vertical = dimensionResource(id = R.dimen.common_side_padding_16))
    )
}

/**
 * Shows one selling point from resource ids: an image plus type, title and description text.
 * Tablets delegate to PillarTablet for a side-by-side layout. Phones always stack the image above
 * the text, so textStart has no effect there.
 */
@Composable
fun Pillar(
    image: Int,
    type: Int,
    title: Int,
    description: Int,
    textStart: Boolean = false
) {
    if (Device.isTablet()) {
        PillarTablet(image, type, title, description, textStart)
    } else {
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.common_side_padding_12)),
        ) {
            Image(
                painter = painterResource(image),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillHeight,
            )
            PillarText(type = type, title = title, description = description)
        }
    }
}

/**
 * Three fixed pillars, with only the middle one setting textStart. On tablets this makes the text
 * alternate sides (right, left, right) down the section.
 */
@Composable
fun PillarSection() {
    Column(
        modifier = Modifier
            .withSidePadding()
            .background(AppTheme.colors.colorBackground),
        verticalArrangement = Arrangement.deviceSpacedAlignment(),
    ) {
        Pillar(
            image = R.drawable.subs_pillars_1,
            type = R.string.current,
            title = R.string.cutting_edge_skills,
            description = R.string.learn_confidently
        )
        Pillar(
            image = R.drawable.subs_pillars_2,
            type = R.string.flexible,
            title = R.string.freedom_to_explore,
            description = R.string.test_drive_new_subject,
            textStart = true
        )
        Pillar(
            image = R.drawable.subs_pillars_3,
            type = R.string.effective,
            title = R.string.learning_designed_to_help,
            description = R.string.gain_practical_knowledge
        )
    }
}

/**
 * Vertical gap between pillars: common_side_padding_48 on tablets and common_side_padding_24 on
 * phones.
 */
@Composable
fun Arrangement.deviceSpacedAlignment() =
    spacedBy(
        dimensionResource(
            if (Device.isTablet()) R.dimen.common_side_padding_48 else R.dimen.common_side_padding_24
        )
    )

/**
 * Side-by-side pillar layout. The same weight(1f) modifier is given to the text and to the image,
 * so each takes half the row. The image is forced square and cropped to fill it. textStart decides
 * whether the text comes before or after the image.
 */
@Composable
fun PillarTablet(
    image: Int,
    type: Int,
    title: Int,
    description: Int,
    textStart: Boolean
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.common_side_padding_36)),
    ) {
        val modifier = Modifier.weight(1f)
        if (textStart) {
            PillarText(modifier, type, title, description)
        }
        Image(
            painter = painterResource(image),
            contentDescription = null,
            modifier = modifier.aspectRatio(1f),
            contentScale = ContentScale.Crop,
        )
        if (!textStart) {
            PillarText(modifier, type, title, description)
        }
    }
}

/**
 * Stacks the type, title and description strings from resource ids. The type label uses secondary
 * text color, and the other two use primary.
 */
@Composable
fun PillarText(
    modifier: Modifier = Modifier,
    type: Int,
    title: Int,
    description: Int
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.common_side_padding_12)),
    ) {
        Text(
            text = stringResource(id = type),
            color = AppTheme.colors.textSecondary,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = stringResource(id = title),
            color = AppTheme.colors.textPrimary,
            style = MaterialTheme.typography.bodyLarge
        )
        Text(
            text = stringResource(id = description),
            color = AppTheme.colors.textPrimary,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/**
 * Four fixed statistics in a grid: two per row on phones (a 2x2 grid) and four per row on tablets
 * (a single row). Only the composite and rating stats show a star.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun StatsSection() {
    val numPerRow = if (Device.isTablet()) 4 else 2
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .withSidePadding(),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.common_side_padding_16)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.common_side_padding_16)),
        maxItemsInEachRow = numPerRow
    ) {
        SubStat(
            stat = R.string.nasdaq_stat,
            title = R.string.nasdaq_stat_desc,
            showStar = false
        )
        SubStat(
            stat = R.string.composite_stat,
            title = R.string.composite_stat_desc,
            showStar = true
        )
        SubStat(
            stat = R.string.rating_stat,
            title = R.string.rating_stat_desc,
            showStar = true
        )
        SubStat(
            stat = R.string.enrolled_stat,
            title = R.string.enrolled_stat_desc,
            showStar = false
        )
    }
}

/**
 * One statistic: a large value, optionally followed by a tinted star icon, with its description
 * underneath.
 */
@Composable
fun SubStat(
    modifier: Modifier = Modifier,
    stat: Int,
    title: Int,
    showStar: Boolean,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.common_side_padding_8)),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.common_side_padding_12)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = stat),
                color = AppTheme.colors.textPrimary,
                style = MaterialTheme.typography.headlineLarge,
            )
            if (showStar) {
                Image(
                    painter = painterResource(R.drawable.ic_star),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(id = R.dimen.common_side_padding_20)),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.baseline_star)),
                )
            }
        }
        Text(
            text = stringResource(id = title),
            color = AppTheme.colors.textPrimary,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
