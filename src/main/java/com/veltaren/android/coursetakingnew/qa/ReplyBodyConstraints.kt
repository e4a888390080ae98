/*
 * Constraint block that positions a body below the given poster reference, aligned to the parent's
 * start, and leaves its bottom unlinked.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ReplyBodyConstraints(
    private val poster: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(poster.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start)
    }
}
