/*
 * Stretches a composable across the parent's width and fills the height between the parent's top
 * and the chat box's top.
 */
package com.veltaren.android.learningassistant

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

fun ConstrainScope.chatBoxConstraints(chatBox: ConstrainedLayoutReference) {
    top.linkTo(parent.top)
    bottom.linkTo(chatBox.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    // The height fills the gap set by the top and bottom links.
    height = Dimension.fillToConstraints
}
