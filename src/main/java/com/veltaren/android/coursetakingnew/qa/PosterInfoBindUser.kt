/*
 * Binds the user captured at construction onto whatever AvatarBubbleView it is invoked with,
 * through bindMinimalUserAvatar.
 */
package com.veltaren.android.coursetakingnew.qa

import com.veltaren.android.commonui.view.AvatarBubbleView
import com.veltaren.android.data.model.MinimalUser
import com.veltaren.android.user.extensions.bindMinimalUserAvatar

internal class PosterInfoBindUser(
    private val user: MinimalUser
) : (AvatarBubbleView) -> Unit {
    override fun invoke(view: AvatarBubbleView) {
        view.bindMinimalUserAvatar(user)
    }
}
