/*
 * Lays out the text at the parent's top, spanning from the parent's start to the start of the
 * button whose reference is passed in.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class PostDiscussionButtonTextConstraints(private val button: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            end.linkTo(button.start)
            // fillToConstraints stretches the width to exactly that gap.
            width = Dimension.fillToConstraints
        }
    }
}
