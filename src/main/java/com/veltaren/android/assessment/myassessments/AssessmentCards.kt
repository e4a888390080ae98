/*
 * Draws the assessment cards as Compose UI. The completed, in-progress and no-previous cards each
 * fill the shared DefaultExploreCard layout with an icon, a title, body content and a CtaButton.
 * The date and level rows go through buildDefaultItem, which pairs a small icon with grey text. No
 * state is held here: each callback goes straight to a clickable or TextButton, so the caller owns
 * every action, and a null optional callback hides its icon.
 */
package com.veltaren.android.assessment.myassessments

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.instabug.all.R as InstabugR
import com.veltaren.android.ufg.R

/**
 * The body shows the date row, then the level row. The CTA reads from the view_results string.
 * With the default null optionsOnClick the options icon is omitted, and this card never gets the
 * dismiss icon or the border.
 */
@Composable
fun CompletedCard(
    title: String,
    date: String,
    level: String,
    ctaOnClick: () -> Unit,
    optionsOnClick: (() -> Unit)? = null,
) {
    DefaultExploreCard(
        drawableSrc = R.drawable.ic_assessment_completed,
        drawableContentDescription = R.string.completed_assessment_image,
        title = title,
        content = {
            buildDate(text = date)
            buildLevel(text = level)
        },
        ctaButton = CtaButton(title = stringResource(R.string.view_results), onClick = ctaOnClick),
        optionsOnClick = optionsOnClick,
    )
}

/**
 * Same layout as CompletedCard but with only the date row in the body and a continue label on the
 * CTA.
 */
@Composable
fun InProgressAssessmentsCard(
    title: String,
    date: String,
    ctaOnClick: () -> Unit,
    optionsOnClick: (() -> Unit)? = null,
) {
    DefaultExploreCard(
        drawableSrc = R.drawable.ic_in_progress,
        drawableContentDescription = R.string.in_progress,
        title = title,
        content = {
            buildDate(text = date)
        },
        ctaButton = CtaButton(title = stringResource(R.string.action_continue), onClick = ctaOnClick),
        optionsOnClick = optionsOnClick,
    )
}

/**
 * dismissableOnClick comes before ctaOnClick and has a default, so a trailing lambda at the call
 * site binds to ctaOnClick. The close icon appears only when a dismiss callback is passed.
 */
@Composable
fun NoPreviousAssessmentsCard(
    dismissableOnClick: (() -> Unit)? = null,
    ctaOnClick: () -> Unit,
) {
    // The only variant whose title and body come from string resources. It also uses a 48 dp icon
    // instead of the default 24 and a border.
    DefaultExploreCard(
        drawableSrc = R.drawable.ic_no_previous_assessments,
        drawableContentDescription = R.string.no_previous_assessments,
        drawableSrcSize = 48f,
        title = stringResource(R.string.evaluate_your_skills),
        content = {
            Text(
                text = stringResource(R.string.take_a_free_personal_learning_assessment),
                fontSize = 12.sp,
                color = colorResource(id = R.color.assessment_unchecked_color)
            )
        },
        ctaButton = CtaButton(title = stringResource(R.string.explore), onClick = ctaOnClick),
        dismissableOnClick = dismissableOnClick,
        showBorder = true,
    )
}

/**
 * drawableSrc and drawableContentDescription are resource ids resolved during composition.
 * drawableSrcSize is read as dp, so 24f gives a 24.dp icon.
 */
@Composable
fun DefaultExploreCard(
    drawableSrc: Int,
    drawableContentDescription: Int,
    drawableSrcSize: Float = 24f,
    title: String? = null,
    content: @Composable () -> Unit,
    ctaButton: CtaButton,
    dismissableOnClick: (() -> Unit)? = null,
    showBorder: Boolean = false,
    optionsOnClick: (() -> Unit)? = null,
) {
    // Box lets the close icon sit at the top end on the same area as the main Row. The border is 1
    // dp and square-cornered.
    Box(
        modifier = if (showBorder) Modifier.border(
            width = 1.dp,
            color = colorResource(id = R.color.assessment_border),
            shape = RectangleShape
        ) else Modifier
    ) {
        if (dismissableOnClick != null) {
            // A 32 dp column with 8 dp padding on every side leaves 16 dp inside, so the 14 dp
            // close image fits.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(32.dp)
                    .padding(8.dp)
            ) {
                // Only the 14 dp image is clickable, not the surrounding 32 dp column.
                Image(
                    painter = painterResource(id = R.drawable.ic_close_daynight),
                    contentDescription = stringResource(id = InstabugR.string.close),
                    modifier = Modifier
                        .width(14.dp)
                        .height(14.dp)
                        .clickable { dismissableOnClick() }
                )
            }
        }
        Row(
            modifier = Modifier.padding(16.dp)
        ) {
            Image(
                painter = painterResource(id = drawableSrc),
                contentDescription = stringResource(id = drawableContentDescription),
                modifier = Modifier.size(drawableSrcSize.dp)
            )
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives this column all the width left after the icon, the 16 dp spacer and
            // the optional 24 dp options icon, which keeps the options icon at the row's end.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1f, fill = true),
            ) {
                // A null title drops the text along with its 8 dp bottom gap, so the content
                // starts at the top of the column.
                if (title != null) {
                    Text(
                        text = title,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = colorResource(id = R.color.assessment_checked_color),
                        modifier = Modifier.padding(bottom = 8.dp)
                    )
                }
                content()
                // Moving the button 8 dp left matches TextButton's default horizontal content
                // padding, so the label lines up with the text above.
                TextButton(
                    onClick = { ctaButton.onClick() },
                    modifier = Modifier.offset(x = -(8.dp))
                ) {
                    Text(
                        text = ctaButton.title,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        color = colorResource(id = R.color.daynight_indigo_300),
                    )
                }
            }
            // Placed after the weighted column, so the icon sits at the right edge, top-aligned
            // with the title.
            if (optionsOnClick != null) {
                Image(
                    painter = painterResource(id = R.drawable.ic_assessments_option),
                    contentDescription = stringResource(id = R.string.options),
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { optionsOnClick() }
                )
            }
        }
    }
}

@Composable
fun buildDate(text: String) {
    buildDefaultItem(
        text = text,
        image = R.drawable.ic_assessment_calendar,
        contentDescription = R.string.last_accessed_image
    )
}

@Composable
fun buildLevel(text: String) {
    buildDefaultItem(
        text = text,
        image = R.drawable.ic_assessment_level,
        contentDescription = R.string.assessment_level
    )
}

/**
 * The icon keeps its intrinsic drawable size because no size modifier is applied. The text takes
 * the unchecked colour used for secondary details.
 */
@Composable
fun buildDefaultItem(
    text: String,
    image: Int,
    contentDescription: Int
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(id = image),
            contentDescription = stringResource(id = contentDescription)
        )
        // A Spacer with start padding of 8 dp takes 8 dp of width, which is the gap between the
        // icon and the text.
        Spacer(modifier = Modifier.padding(start = 8.dp))
        Text(
            text = text,
            color = colorResource(id = R.color.assessment_unchecked_color)
        )
    }
}
