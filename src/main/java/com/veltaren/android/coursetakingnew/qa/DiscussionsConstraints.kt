/*
 * Constrains the discussion list below a sheet title. Its top links to the title's bottom and its
 * other three sides link to the parent, and fillToConstraints makes its width span the parent's
 * start-to-end space.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

interface DiscussionsConstraints : (ConstrainScope) -> Unit {

    class DiscussionsConstraintsImpl(
        private val sheetTitle: ConstrainedLayoutReference
    ) : DiscussionsConstraints {

        override fun invoke(constrainScope: ConstrainScope) {
            with(constrainScope) {
                top.linkTo(anchor = sheetTitle.bottom)
                start.linkTo(anchor = parent.start)
                end.linkTo(anchor = parent.end)
                bottom.linkTo(anchor = parent.bottom)
                width = Dimension.fillToConstraints
            }
        }
    }
}
