/*
 * Pins a composable to the parent's bottom and centers it between the parent's start and end.
 */
package com.veltaren.android.learningassistant

import androidx.constraintlayout.compose.ConstrainScope

fun ConstrainScope.endAlignedConstraints() {
    bottom.linkTo(parent.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}
