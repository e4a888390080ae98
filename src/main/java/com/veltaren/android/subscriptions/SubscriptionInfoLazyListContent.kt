/*
 * Builds the rows of a subscription info screen as a lazy list, by acting as a function that
 * `invoke` applies to a `LazyListScope`. Items are added top to bottom: a subscribe button,
 * tablet-width items, a category header and pager, the chosen unit's courses, company logos, FAQs
 * and a bottom spacer. The pager writes the chosen page into `selectedPage`, and `invoke` reads
 * that same value to decide which unit's courses become rows.
 */
package com.veltaren.android.subscriptions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.veltaren.android.analytics.eventtracking.events.UiRegion
import com.veltaren.android.commonui.compose.tabletWidthConstrainedItem
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.graphql.CompanyLogos
import com.veltaren.android.graphql.SubscriptionFaq
import com.veltaren.android.payment.SubscriptionOffer

class SubscriptionInfoLazyListContent(
    private val courseUnits: List<SubscriptionInfoCourseUnit>,
    private val subscriptionOffer: SubscriptionOffer,
    private val state: SubscriptionInfoState,
    private val onStartSubscriptionClick: (SubscriptionOffer, UiRegion) -> Unit,
    private val selectedPage: MutableState<Int>,
    private val onCourseClick: (Long) -> Unit,
    private val companyLogos: CompanyLogos?,
    private val faqs: SubscriptionFaq?,
    private val extraPaddingBottom: MutableState<Dp>
) :
    (LazyListScope) -> Unit {
    /**
     * Item order here is the on-screen order, so moving a call moves that block on screen.
     */
    override fun invoke(list: LazyListScope) {
        list.item(
            key = "key_subs_button",
            content = subscriptionButtonItem(subscriptionOffer, state, onStartSubscriptionClick)
        )
        list.tabletWidthConstrainedItem(firstTabletItemLambda)
        list.tabletWidthConstrainedItem(secondTabletItemLambda)
        // The category header and pager items are added even when `courseUnits` is empty; they
        // then draw nothing.
        list.tabletWidthConstrainedItem(
            content = {
                if (courseUnits.isNotEmpty()) {
                    categorySection()
                }
            }
        )
        list.item {
            if (courseUnits.isNotEmpty()) {
                categoryPagerSection(courseUnits, selectedPage.value, { selectedPage.value = it })
            }
        }

        if (courseUnits.isNotEmpty()) {
            // `selectedPage.value` indexes into `courseUnits`, so the page shown by the pager
            // decides which courses are listed.
            val courses = courseUnits[selectedPage.value].courses
            if (Device.isTablet()) {
                // Tablets show the courses two per row.
                val courseIds = if (courses.size == 1) {
                    listOf(courses[0] to null)
                } else {
                    // With five courses this gives (c0, c1), (c2, c3), (c4, null), because partial
                    // windows are kept and a missing second course becomes null.
                    courses.windowed(2, 2, true) { it[0] to it.getOrNull(1) }
                }
                for (courses in courseIds) {
                    val subsCourseIdHolder =
                        SubsCourseIdHolder(courses.first.courseId, courses.second?.courseId)
                    // Each row is keyed by its course id or ids, so the key changes when a row's
                    // courses change.
                    list.item(key = subsCourseIdHolder) {
                        coursesRow(courses.first, courses.second, { onCourseClick(it) })
                    }
                }
            } else {
                for (course in courses) {
                    val subsCourseIdHolder = SubsCourseIdHolder(course.courseId)
                    list.item(key = subsCourseIdHolder) {
                        coursesRow(course, onCourseClick = { onCourseClick(it) })
                    }
                }
            }
        }
        list.tabletWidthConstrainedItem(content = {
            if (companyLogos != null) {
                companyLogosSection(companyLogos)
            }
        })
        list.tabletWidthConstrainedItem(content = {
            if (faqs != null) {
                faqSection(faqs)
            }
        })
        // The spacer's height comes from `extraPaddingBottom`, read when this item is composed.
        list.tabletWidthConstrainedItem(content = {
            Spacer(modifier = Modifier.size(extraPaddingBottom.value))
        })
    }
}
