/*
 * Pins the poster avatar to the parent's top-start and ties its end to the name's start;
 * PosterInfoNameConstraints links the name back to the avatar's end.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PosterInfoAvatarConstraints(
    private val name: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            end.linkTo(name.start)
        }
    }
}
