/*
 * Builds a new AvatarBubbleView from the given Context on every call, keeping no state.
 */
package com.veltaren.android.coursetakingnew.qa

import android.content.Context
import com.veltaren.android.commonui.view.AvatarBubbleView

internal object PosterInfoCreateAvatarBubble : (Context) -> AvatarBubbleView {
    override fun invoke(context: Context): AvatarBubbleView = AvatarBubbleView(context)
}
