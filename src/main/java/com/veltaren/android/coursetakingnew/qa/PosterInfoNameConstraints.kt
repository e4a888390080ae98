/*
 * Places the poster name after the avatar, top-aligned with it, and fills the width up to the
 * parent's end.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class PosterInfoNameConstraints(
    private val avatar: ConstrainedLayoutReference,
    private val time: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(avatar.end)
            top.linkTo(avatar.top)
            end.linkTo(parent.end)
            // PosterInfoTimeConstraints puts the time's top at this name's bottom, so name and
            // time constrain each other vertically.
            bottom.linkTo(time.top)
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
    }
}
