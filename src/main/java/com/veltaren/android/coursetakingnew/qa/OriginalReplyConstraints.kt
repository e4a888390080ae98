/*
 * Places the replies-count row directly under the body, aligned to the parent's start, with no
 * bottom link.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class OriginalReplyConstraints(
    private val body: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(body.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start)
    }
}
