/*
 * Pins the post-discussion button to the parent's top and links it to both horizontal parent
 * edges.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object PostDiscussionButtonButtonConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            // With wrap-content width between both edges, the button centres horizontally.
            width = Dimension.wrapContent
        }
    }
}
