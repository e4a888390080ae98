/*
 * Puts the time under the name, sharing the name's start edge, and stretches it to the parent's
 * end.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class PosterInfoTimeConstraints(
    private val name: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(name.start)
            top.linkTo(name.bottom)
            end.linkTo(parent.end)
            // fillToConstraints makes the width equal that span, while the height wraps content.
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
    }
}
