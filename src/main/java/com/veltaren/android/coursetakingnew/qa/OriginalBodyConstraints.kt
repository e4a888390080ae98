/*
 * Constraint block that places the discussion body under the title and above the replies row,
 * aligned to the parent's start edge.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class OriginalBodyConstraints(
    private val title: ConstrainedLayoutReference,
    private val reply: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(title.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start)
        // With both top and bottom linked, the body sits in the space between the title and the
        // replies row.
        constrainScope.bottom.linkTo(reply.top)
    }
}
