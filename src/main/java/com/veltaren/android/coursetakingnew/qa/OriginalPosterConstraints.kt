/*
 * Constraint block that pins the poster row to the parent's top, spans it between the parent's
 * start and end, and ties its bottom to the title's top.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class OriginalPosterConstraints(
    private val title: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
        // Start and end are both linked to the parent, so the row is placed within the full parent
        // width.
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(title.top)
    }
}
