/*
 * Builds an instructor profile as one scrolling Compose list. The list shows a header with avatar,
 * name and optional job title, then optional student and review totals. Below that is a biography
 * that switches between a six-line preview and full length, followed by a courses card driven by
 * the passed view model, a share view for the instructor's links, and a fixed bottom gap. The
 * classic Android views are embedded with AndroidView, and the order of the item blocks in the
 * LazyColumn is the order on screen.
 */
package com.veltaren.android.subview

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.commonui.view.AvatarBubbleView
import com.veltaren.android.data.model.Instructor
import com.veltaren.android.ufg.R
import com.veltaren.android.user.extensions.bindInstructorAvatar
import com.veltaren.android.view.clp.card.AlsoViewedClpCard
import com.veltaren.android.viewmodel.clp.RecommendedCoursesViewModel
import java.util.HashMap

/**
 * instructorStatsShown decides whether the totals row is added. hideAlsoViewedClpCard only sets
 * the courses card's visibility. instructorLinks and viewModel are handed to the embedded views
 * when those views are created.
 */
@Composable
@Suppress("LongMethod")
internal fun AboutInstructorContent(
    instructor: Instructor,
    instructorLinks: HashMap<String, String>,
    viewModel: RecommendedCoursesViewModel,
    instructorStatsShown: Boolean,
    hideAlsoViewedClpCard: Boolean
) {
    // Serves both as the collapsed line limit for the biography and as the threshold the toggle
    // compares against to tell whether the text is expanded.
    val previewMaxLines = 6
    // The card's generic button shows only when the course count is above this. For example, 4
    // courses shows it and 3 courses hides it.
    val maxTaughtCoursesShown = 3
    AppTheme {
        LazyColumn {
            item {
                Row(
                    modifier = Modifier
                        .padding(dimensionResource(R.dimen.common_side_padding_16)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The factory runs only when the view is created, so the avatar is bound in
                    // update instead. Update runs again on recomposition, which keeps the avatar
                    // in step with a new instructor value.
                    AndroidView(
                        factory = { AvatarBubbleView(it) },
                        modifier = Modifier
                            .size(
                                dimensionResource(
                                    id = R.dimen.clp_instructor_profile_image_size
                                )
                            ),
                        update = {
                            it.bindInstructorAvatar(instructor)
                        }
                    )
                    Spacer(
                        modifier = Modifier.width(
                            dimensionResource(id = R.dimen.common_side_padding_16)
                        )
                    )
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = instructor.title,
                            color = colorResource(id = R.color.daynight_gray_500),
                            style = AppTheme.typography.mediumHeading
                        )
                        // A null job title adds no Text at all. The Column has no spacing, so no
                        // gap is left under the name.
                        instructor.jobTitle?.let {
                            Text(
                                text = it,
                                color = colorResource(id = R.color.daynight_gray_500),
                                style = AppTheme.typography.body
                            )
                        }
                    }
                }
            }
            // When false, the whole totals row is left out of the list rather than hidden.
            if (instructorStatsShown) {
                item {
                    Row(
                        modifier = Modifier
                            .padding(dimensionResource(R.dimen.common_side_padding_16)),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(id = R.string.clp_refresh_total_students),
                                color = colorResource(id = R.color.daynight_gray_500),
                                style = AppTheme.typography.xsText
                            )
                            Spacer(
                                modifier = Modifier.height(
                                    dimensionResource(id = R.dimen.common_side_padding_8)
                                )
                            )
                            // The %,d pattern groups digits with the default locale's separator,
                            // so 12345 shows as "12,345" under an English locale.
                            Text(
                                text = String.format("%,d", instructor.totalStudents),
                                color = colorResource(id = R.color.daynight_gray_500),
                                style = AppTheme.typography.smallTextBold
                            )
                        }
                        Spacer(
                            modifier = Modifier.width(
                                dimensionResource(id = R.dimen.common_side_padding_16)
                            )
                        )
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(id = R.string.clp_reviews),
                                color = colorResource(id = R.color.daynight_gray_500),
                                style = AppTheme.typography.xsText
                            )
                            Spacer(
                                modifier = Modifier.height(
                                    dimensionResource(id = R.dimen.common_side_padding_8)
                                )
                            )
                            Text(
                                text = String.format("%,d", instructor.numReviewsReceived),
                                color = colorResource(id = R.color.daynight_gray_500),
                                style = AppTheme.typography.smallTextBold
                            )
                        }
                    }
                }
            }
            item {
                // Because this state is held with remember inside a lazy item, it is lost when the
                // item is disposed, for example after scrolling far away. The biography then comes
                // back as the six-line preview.
                val descriptionMaxLines = remember { mutableStateOf(previewMaxLines) }
                // Holds a string resource id rather than text, so stringResource below resolves
                // the label in the current language on every render.
                val descriptionButtonString = remember { mutableStateOf(R.string.show_more) }
                Column(
                    modifier = Modifier
                        .padding(dimensionResource(R.dimen.common_side_padding_16)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(id = R.string.clp_refresh_about_me),
                        color = colorResource(id = R.color.daynight_gray_500),
                        style = AppTheme.typography.smallTextBold
                    )
                    // Padding on all sides of an empty Spacer makes it twice the dimension tall.
                    // This differs from the height-based spacers in the totals row.
                    Spacer(
                        modifier = Modifier.padding(
                            dimensionResource(id = R.dimen.common_side_padding_8)
                        )
                    )
                    // The HTML is parsed and then flattened with toString, so only the plain
                    // characters are shown and any markup styling is dropped. A null description
                    // skips the text, but the toggle label below is still drawn.
                    instructor.description?.let {
                        Text(
                            text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                                .toString(),
                            color = colorResource(id = R.color.daynight_gray_500),
                            style = AppTheme.typography.body,
                            maxLines = descriptionMaxLines.value
                        )
                    }
                    Spacer(
                        modifier = Modifier.padding(
                            dimensionResource(id = R.dimen.common_side_padding_8)
                        )
                    )
                    // Clicking this label flips both the line limit and the label together, so the
                    // two states always match.
                    Text(
                        text = stringResource(descriptionButtonString.value),
                        color = colorResource(id = R.color.daynight_indigo_300),
                        style = AppTheme.typography.smallTextBold,
                        modifier = Modifier.clickable {
                            // The expanded state stores Int.MAX_VALUE, which is above 6, so a
                            // click collapses to 6 lines with "show more". The collapsed state
                            // stores 6, which is not above 6, so a click expands with "show less".
                            if (descriptionMaxLines.value > previewMaxLines) {
                                descriptionMaxLines.value = previewMaxLines
                                descriptionButtonString.value = R.string.show_more
                            } else {
                                descriptionMaxLines.value = Int.MAX_VALUE
                                descriptionButtonString.value = R.string.show_less
                            }
                        }
                    )
                }
            }
            item {
                // Every card property is set once inside the factory. A later change to the
                // instructor, the view model or the hide flag is not reapplied to a card that
                // already exists. The title receives the course count as a string argument, and
                // the "see all" button depends on the limit of 3.
                AndroidView(
                    factory = { context ->
                        val alsoViewedCard = AlsoViewedClpCard(context)
                        alsoViewedCard.viewModel = viewModel
                        alsoViewedCard.seeAll = true
                        alsoViewedCard.setTitle(context.getString(
                            R.string.clp_refresh_my_courses,
                            instructor.numTaughtCourses.toString()
                        ))
                        alsoViewedCard.setGenericButtonVisible(
                            instructor.numTaughtCourses > maxTaughtCoursesShown)
                        alsoViewedCard.setGenericButtonText(context.getString(R.string.see_all))
                        alsoViewedCard.visibility = if (hideAlsoViewedClpCard) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                        alsoViewedCard
                    },
                    modifier = Modifier.fillMaxWidth()
                )
            }
            item {
                // The links map is passed only when the share view is created, so changes made to
                // the map afterwards are not pushed to the view by this code.
                AndroidView(
                    factory = { context ->
                        val shareView = InstructorShareView(context)
                        shareView.setInstructorLinks(instructorLinks)
                        shareView
                    },
                    modifier = Modifier.fillMaxWidth()
                )
            }
            item {
                // A fixed 60dp gap closes the list after the share view.
                Spacer(modifier = Modifier.height(60.dp))
            }
        }
    }
}
