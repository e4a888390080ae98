/*
 * Spans this element across the parent's width, between the parent's top and the top of the given
 * text.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PostDiscussionButtonTopLineConstraints(private val text: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            // With no height set, it wraps content and sits in that vertical gap.
            bottom.linkTo(text.top)
        }
    }
}
