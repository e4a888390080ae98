package com.veltaren.android.coursetaking.quiztaking.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.veltaren.android.commonui.compose.HtmlTextView
import com.veltaren.android.ufg.R

@Suppress("ktlint:standard:function-naming")
internal class QuizQuestionTitle(
    private val question: String?,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // A null question draws nothing, so the lazy item stays empty with no padding. Non-null
        // text goes to HtmlTextView, which renders it as HTML.
        question?.let {
            HtmlTextView(
                text = it,
                styleRes = R.style.Text_Large,
                modifier =
                    Modifier.padding(
                        dimensionResource(id = R.dimen.common_side_padding_8),
                    ),
            )
        }
    }
}
