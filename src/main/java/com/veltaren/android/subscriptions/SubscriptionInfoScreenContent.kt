/*
 * Lays out the subscription info screen body and drives visibility analytics and the sticky
 * checkout button from one LazyListState. Two derived states read the list's visible items: one
 * tells whether the item keyed "key_subs_button" is on screen, and the other collects course rows
 * whose whole height lies inside the viewport and hands them to onCoursesSeen. The top-button flag
 * chooses the UiRegion reported to subsUpsellShowing and shows or hides the sticky button. The
 * sticky button's first measured height is fed back into lazyContent as extraPaddingBottom.
 */
package com.veltaren.android.subscriptions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import com.veltaren.android.analytics.eventtracking.events.UiRegion
import com.veltaren.android.commonui.compose.adjustPaddingForTablet
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.graphql.CompanyLogos
import com.veltaren.android.graphql.SubscriptionFaq
import com.veltaren.android.payment.SubscriptionOffer
import com.veltaren.android.ufg.R
import kotlin.math.max

/**
 * Body of the subscription info screen: the scrolling list of sections plus a sticky
 * checkout button that appears while the top subscribe button is out of view.
 */
internal class SubscriptionInfoScreenContent(
    private val onCoursesSeen: (List<SubsCourseIdHolder>) -> Unit,
    private val state: SubscriptionInfoState,
    private val subsUpsellShowing: (UiRegion) -> Unit,
    private val subscriptionOffer: SubscriptionOffer?,
    private val courseUnits: List<SubscriptionInfoCourseUnit>,
    private val onStartSubscriptionClick: (SubscriptionOffer, UiRegion) -> Unit,
    private val onCourseClick: (Long) -> Unit,
    private val companyLogos: CompanyLogos,
    private val faqs: SubscriptionFaq,
) {

    /**
     * As an operator invoke, an instance can be called like a composable function.
     */
    @Composable
    operator fun invoke() {
        Box(
            modifier =
                Modifier.background(
                    AppTheme.colors.background,
                ),
        ) {
            // The LazyColumn and both derived states must use this same instance, or visibility
            // would be computed for a different list.
            val listState = rememberLazyListState()

            val density = LocalDensity.current
            // Starts at zeroPadding and is set once, from the sticky button's measured height,
            // then passed to lazyContent.
            var extraPaddingBottom by remember { mutableStateOf(zeroPadding) }
            // derivedStateOf reruns when layoutInfo changes but triggers recomposition only when
            // the boolean flips. It is true only while an item with key "key_subs_button" is laid
            // out.
            val topSubButtonInView by remember {
                derivedStateOf {
                    val firstVisibleItems = listState.layoutInfo.visibleItemsInfo
                    firstVisibleItems.any { it.key == "key_subs_button" }
                }
            }
            val coursesSeen by remember {
                derivedStateOf {
                    val firstVisibleItems = listState.layoutInfo.visibleItemsInfo
                    firstVisibleItems
                        .filter {
                            // check if Course Row is fully in view
                            val courseIdHolder = it.key is SubsCourseIdHolder
                            if (courseIdHolder) {
                                // Offsets are in pixels. This is how much of the item lies above
                                // the viewport start, or 0 when none does.
                                val numOfItemsScrolledOff = max(0, listState.layoutInfo.viewportStartOffset - it.offset)

                                val totalNumOfItems = it.size
                                val startOffset = it.offset
                                val endOffset = startOffset + it.size
                                val listOffsetIncludingViewport = max(0, endOffset - listState.layoutInfo.viewportEndOffset)
                                val offsetNumberForCalc = listOffsetIncludingViewport + numOfItemsScrolledOff

                                // Example with viewport 0..1000: a 200px item at offset -20 has 20
                                // hidden, so 100 - 20*100/200 = 90 and it is excluded. At offset
                                // 100 nothing is hidden, giving 100, so it is kept. A zero-size
                                // item gives NaN, which fails the >= check.
                                val percentSeen = max(
                                    0f,
                                    100 - (offsetNumberForCalc * 100f / totalNumOfItems),
                                )
                                percentSeen >= 100f
                            } else {
                                false
                            }
                        }
                        .map {
                            // Only items whose key passed the SubsCourseIdHolder check reach this
                            // cast.
                            it.key as SubsCourseIdHolder
                        }
                }
            }
            // Runs on every composition of this scope, so the same rows can be reported more than
            // once.
            onCoursesSeen(coursesSeen)

            // Nothing is reported while loading. Like onCoursesSeen, this repeats on each
            // recomposition.
            if (!state.loading) {
                if (topSubButtonInView) {
                    subsUpsellShowing(UiRegion.SubsLearnMoreBanner)
                } else {
                    subsUpsellShowing(UiRegion.SubsLearnMoreSticky)
                }
            }

            // The MutableState itself, not its value, goes to lazyContent, which starts it at 0.
            val screenTopToCarouselPaddingInPx = remember { mutableStateOf(0) }

            LazyColumn(
                modifier = Modifier.fillMaxSize()
                    .background(AppTheme.colors.background),
                state = listState,
                verticalArrangement = Arrangement.deviceSpacedAlignment(),
            ) {
                // Makes the LazyListScope receiver explicit for the lazyContent extension call.
                with(this@LazyColumn) {
                    lazyContent(
                        courseUnits = courseUnits,
                        subscriptionOffer = subscriptionOffer,
                        state = state,
                        onStartSubscriptionClick = onStartSubscriptionClick,
                        screenTopToCarouselPaddingInPx = screenTopToCarouselPaddingInPx,
                        onCourseClick = onCourseClick,
                        companyLogos = companyLogos,
                        faqs = faqs,
                        extraPaddingBottom = extraPaddingBottom,
                    )
                }
            }

            // The sticky button exists only with an offer and no purchase. AnimatedVisibility also
            // hides it while the top button is visible or data is loading.
            if (subscriptionOffer != null && !state.hasPurchase) {
                AnimatedVisibility(
                    !topSubButtonInView && !state.loading,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    enter = slideInVertically { it },
                    exit = slideOutVertically { it },
                ) {
                    SubscriptionCheckoutButton(
                        Modifier.background(AppTheme.colors.background).padding(
                            horizontal = if (Device.isTablet()) {
                                adjustPaddingForTablet(dimensionResource(R.dimen.common_side_padding_0))
                            } else {
                                dimensionResource(R.dimen.common_side_padding_16)
                            },
                        ).onSizeChanged {
                            // Record the sticky button's height the first time it is measured
                            if (extraPaddingBottom == zeroPadding) {
                                extraPaddingBottom = with(density) { it.height.toDp() }
                            }
                        },
                        subscriptionOffer = subscriptionOffer,
                        onClick = { onStartSubscriptionClick(subscriptionOffer, UiRegion.SubsLearnMoreSticky) },
                    )
                }
            }
        }
    }
}
