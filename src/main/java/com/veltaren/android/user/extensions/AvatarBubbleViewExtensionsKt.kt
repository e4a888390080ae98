@file:JvmName("AvatarBubbleViewExtensionsKt")

package com.veltaren.android.user.extensions

import com.veltaren.android.commonui.view.AvatarBubbleView
import com.veltaren.android.data.model.Instructor
import com.veltaren.android.data.model.MinimalUser
import com.veltaren.android.data.model.User

/**
 * Binding helper for avatar view to load image or load initials to the avatar view.
 */
fun AvatarBubbleView.bindInstructorAvatar(instructor: Instructor?) {
    // A null instructor leaves the view unchanged.
    instructor ?: return

    // If we have an image, we'll use it
    if (instructor.image100x100 != null) {
        this.setBubbleImage(instructor.image100x100)
    }
    else {
        // If we don't have an image then load up initials
        this.setBubbleText(instructor.initials)
    }
}

/**
 * Extension to bind the avatar view to the minimal data of a user
 */
fun AvatarBubbleView.bindMinimalUserAvatar(user: MinimalUser?) {
    user ?: return

    val imageUrl = user.imageUrl

    // If they have initials and no photo or its anonymous, display initials
    if (user.initials != null && (imageUrl == null || imageUrl.substringAfterLast('/', imageUrl).endsWith("anonymous"))) {
        this.setBubbleText(user.initials)
    }
    else {
        // Else just set the image
        this.setBubbleImage(imageUrl)
    }
}

/**
 * Extension to bind the avatar view to a user
 */
fun AvatarBubbleView.bindUserAvatar(user: User?) {
    user ?: return

    if (user.image100x100 != null) {
        this.setBubbleImage(user.image100x100)
    }
    else {
        this.setBubbleText(user.initials)
    }
}
