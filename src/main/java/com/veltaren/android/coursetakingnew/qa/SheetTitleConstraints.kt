/*
 * Pins a sheet title to the parent's top, start and end, and links its bottom to the discussion
 * list's top. DiscussionsConstraints links back the other way, so the two references are
 * constrained against each other.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

interface SheetTitleConstraints : (ConstrainScope) -> Unit {

    class SheetTitleConstraintsImpl(
        private val discussions: ConstrainedLayoutReference
    ) : SheetTitleConstraints {

        override fun invoke(constrainScope: ConstrainScope) {
            with(constrainScope) {
                top.linkTo(anchor = parent.top)
                start.linkTo(anchor = parent.start)
                end.linkTo(anchor = parent.end)
                bottom.linkTo(anchor = discussions.top)
            }
        }
    }

}
