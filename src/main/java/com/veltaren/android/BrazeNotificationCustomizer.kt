/*
 * Builds Braze push notifications from the default builder, adding the app's small icon and, for
 * wide images, an enlarged picture. createNotification gets the builder from
 * BrazeNotificationFactory and loads the image named in the Braze extras. It scales that image and
 * sets it as both the large icon and a BigPictureStyle, then attaches the content intent and
 * builds. Image failures are logged and leave the notification without a picture.
 */
package com.veltaren.android

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat.BigPictureStyle
import com.braze.IBrazeNotificationFactory
import com.braze.enums.BrazeViewBounds
import com.braze.images.DefaultBrazeImageLoader
import com.braze.models.push.BrazeNotificationPayload
import com.braze.push.BrazeNotificationFactory
import com.braze.push.BrazeNotificationUtils
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.ufg.R
import timber.log.Timber
import javax.inject.Inject

/**
 * Optional, custom hook into braze notification creation for cases in which the
 * default, server side braze notification configuration is not sufficient.
 */
class BrazeNotificationCustomizer @Inject constructor() : IBrazeNotificationFactory {
    override fun createNotification(payload: BrazeNotificationPayload): Notification? {
        // A null builder means no notification is shown for this payload.
        val notificationBuilder =
            BrazeNotificationFactory.populateNotificationBuilder(payload)
                ?: return null
        val context: Context? = payload.context
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_notification_row)
        val extras = payload.brazeExtras
        // Without a context, neither the image nor the content intent can be added.
        if (extras.containsKey(IMAGE_URL_KEY) && context != null) {
            val imageUrl: String? = extras.getString(IMAGE_URL_KEY)
            if (imageUrl != null) {
                val imageView = DefaultBrazeImageLoader(context)
                val bitmap = imageView.getBitmapFromUrl(context, imageUrl, BrazeViewBounds.NOTIFICATION_EXPANDED_IMAGE)
                if (bitmap != null) {
                    try {
                        // Only landscape images are used; square or portrait images leave the
                        // notification without a large icon or big picture.
                        if (bitmap.width > bitmap.height) {
                            // Scale the image to 192 dp high and up to twice as wide, capped at the screen width
                            val scaleDensity = context.resources.displayMetrics.densityDpi / 160f
                            val targetHeight = 192 * scaleDensity
                            val scaledWidth = (2 * targetHeight).coerceAtMost(context.resources.displayMetrics.widthPixels.toFloat()).toInt()
                            val scaledHeight = targetHeight.toInt()
                            try {
                                val scaledBitmap =
                                    Bitmap.createScaledBitmap(
                                        bitmap,
                                        scaledWidth,
                                        scaledHeight,
                                        true,
                                    )
                                notificationBuilder.setLargeIcon(scaledBitmap)
                                val bigPictureStyle = BigPictureStyle().bigPicture(scaledBitmap)
                                notificationBuilder.setStyle(bigPictureStyle)
                            } catch (e: Exception) {
                                // Logged with UnspecifiedException; the original exception appears
                                // only in the message text.
                                Timber.e(UnspecifiedException(), "Failed to scale image bitmap: $e")
                            }
                        }
                    } catch (e: Exception) {
                        Timber.e(UnspecifiedException(), "Failed to create Big Picture Style: $e")
                    }
                }
            }
        }
        if (context != null) {
            BrazeNotificationUtils.setContentIntentIfPresent(context, notificationBuilder, payload.notificationExtras)
        }
        return notificationBuilder.build()
    }

    companion object {
        /**
         * Braze extras key holding the notification image URL.
         */
        private const val IMAGE_URL_KEY = "appboy_image_url"
    }
}
