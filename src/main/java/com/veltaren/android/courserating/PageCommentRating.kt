/*
 * Draws a stateless screen where the user adds a written comment to a star rating: the caller
 * supplies the rating and comment text, and every edit is reported back through onSetComment
 * instead of being stored here. The content is stacked in a fixed order: heading, star bar,
 * comment field and a notice that the review will be public. Only the comment field sends changes
 * back, since the star bar is given only the rating and no callback.
 */
package com.veltaren.android.courserating

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.veltaren.android.commonui.compose.StarRatingBar
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.ufg.R

/**
 * The defaults let the screen be called with no arguments; the comment default is read through
 * stringResource, which works because parameter defaults of a composable are evaluated during
 * composition.
 */
@Composable
fun PageCommentRating(
    starRating: Float = 0F,
    reviewComment: String = stringResource(R.string.empty),
    onSetComment: (String) -> Unit = { },
) {
    // The column fills the whole screen on white, and its children stack from the top, centred
    // horizontally.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier.padding(
                top = dimensionResource(R.dimen.common_side_padding_60),
                bottom = dimensionResource(R.dimen.common_side_padding_16)
            ),
            text = stringResource(R.string.why_leave_rating),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.mediumHeading
        )

        // The bar gets a fixed width and height and no change callback, so starRating can only
        // change through the caller.
        StarRatingBar(
            modifier = Modifier
                .size(width = dimensionResource(R.dimen.common_side_padding_280),
                    height = dimensionResource(R.dimen.common_side_padding_52)),
            rating = starRating,
        )

        // The field is controlled: it shows reviewComment and passes each edit to onSetComment, so
        // typing shows up only once the caller passes the new text back in. Height is applied
        // before padding, so the fixed height includes the top gap. The grey rectangular border is
        // applied after the padding, so it surrounds the inner area, alongside the field's own
        // textPrimary outline.
        OutlinedTextField(
            modifier = Modifier
                .height(dimensionResource(R.dimen.common_side_padding_224))
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.common_side_padding_6),
                    top = dimensionResource(R.dimen.common_side_padding_60),
                    end = dimensionResource(R.dimen.common_side_padding_6),
                )
                .border(
                    BorderStroke(
                        dimensionResource(R.dimen.common_side_padding_1),
                        colorResource(
                            R.color.gray_400
                        ),
                    ),
                    shape = RectangleShape,
                ),
            value = reviewComment,
            onValueChange = { newComment -> onSetComment(newComment) },
            placeholder = { Text(text = stringResource(R.string.empty)) },
            shape = RoundedCornerShape(dimensionResource(R.dimen.common_side_padding_1)),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = AppTheme.colors.textPrimary,
                unfocusedBorderColor = AppTheme.colors.textPrimary,
                textColor = AppTheme.colors.textPrimary,
            )
        )

        // The notice sits a small fixed gap below the field.
        Text(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.common_side_padding_10)),
            text = stringResource(R.string.review_will_be_public),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.xsText
        )
    }
}
