/*
 * Renders the question's HTML text in the large text style with 8dp padding, and renders nothing
 * when the question is null.
 */
package com.veltaren.android.coursetaking.quiztaking.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.veltaren.android.commonui.compose.HtmlTextView
import com.veltaren.android.ufg.R

@Suppress("ktlint:standard:function-naming")
@Composable
internal fun QuizQuestionTitle(
    question: String?
) {
    // A null question emits no composable, so no padding space is taken either.
    question?.let {
        HtmlTextView(
            html = it,
            textStyleResId = R.style.Text_Large,
            modifier =
                Modifier.padding(
                    dimensionResource(id = R.dimen.common_side_padding_8),
                ),
        )
    }
}
