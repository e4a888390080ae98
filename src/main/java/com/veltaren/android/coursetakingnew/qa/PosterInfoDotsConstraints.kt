/*
 * Places the dots element after the name's end, top-aligned with the avatar rather than the name,
 * and ending at the parent's end.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class PosterInfoDotsConstraints(
    private val avatar: ConstrainedLayoutReference,
    private val name: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(name.end)
            top.linkTo(avatar.top)
            end.linkTo(parent.end)
            // Both dimensions wrap content, so the dots keep their own size within that horizontal
            // span.
            width = Dimension.wrapContent
            height = Dimension.wrapContent
        }
    }
}
