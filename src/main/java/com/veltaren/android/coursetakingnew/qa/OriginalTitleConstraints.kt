/*
 * Constraint block that puts the title between the poster row above and the body below, aligned to
 * the parent's start edge.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class OriginalTitleConstraints(
    private val poster: ConstrainedLayoutReference,
    private val body: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(poster.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.bottom.linkTo(body.top)
    }
}
