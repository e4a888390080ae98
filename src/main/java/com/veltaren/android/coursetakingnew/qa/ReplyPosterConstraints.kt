/*
 * Constraint block that pins a poster row to the parent's top-start corner and links its bottom to
 * the body reference's top, so the body follows below.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ReplyPosterConstraints(
    private val body: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.bottom.linkTo(body.top)
    }
}
