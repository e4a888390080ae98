/*
 * Performs the legacy module's app-start setup: it loads experiment and variable assignments,
 * registers five notification channels, deletes one old channel, then subscribes the playback
 * transferrer to cast events. Instabug is set up inside the Variables callback, so it happens only
 * after assignments have loaded and only if they enable it. The channel and cast steps run
 * directly in initialize. Experiments and Variables share the same SecurePreferences and
 * ObjectMapper.
 */
package com.veltaren.android.legacy

import android.app.NotificationManager
import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import com.instabug.library.Instabug
import com.instabug.library.InstabugColorTheme
import com.instabug.library.invocation.InstabugInvocationEvent
import com.instabug.library.ui.onboarding.WelcomeMessage
import com.veltaren.android.UdemyApplication
import com.veltaren.android.cast.CastManager
import com.veltaren.android.cast.CastPlaybackTransferrer
import com.veltaren.android.commonui.ui.isDarkTheme
import com.veltaren.android.core.di.ModuleInitializer
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.dynamic.variables.Variables
import com.veltaren.android.secrets.Secrets
import com.veltaren.android.ufg.R
import com.veltaren.android.util.Notifications

class LegacyModuleInitializer(
    private val context: Context,
    private val securePreferences: SecurePreferences,
    private val mapper: ObjectMapper,
    private val playbackTransferrer: CastPlaybackTransferrer,
    private val castManager: CastManager,
    private val secrets: Secrets,
    private val udemyApplication: UdemyApplication
) : ModuleInitializer {
    override fun initialize() {
        Experiments.init(securePreferences, mapper)
        // The callback holds back every Instabug decision until currentAssignments has loaded
        // values; when it fires relative to the rest of initialize depends on Variables.
        Variables.init(securePreferences, mapper, object : Variables.Callback {
            override fun onVariablesLoaded() {
                // With the flag off, Instabug is not built and none of the styling calls below
                // run.
                if (Variables.currentAssignments.enableInstabug) {
                    // With NONE, no built-in gesture opens Instabug's reporting UI. Without a key the
                    // SDK starts its core pieces and declines to finish building.
                    Instabug.Builder(udemyApplication, secrets.instabug().orEmpty())
                        .setInvocationEvents(InstabugInvocationEvent.NONE)
                        .build()
                    Instabug.setWelcomeMessageState(WelcomeMessage.State.DISABLED)
                    // Dark or light is chosen from the context at the moment the variables load; a
                    // later theme change does not re-run this choice.
                    val instabugColorTheme =
                        if (context.isDarkTheme()) InstabugColorTheme.InstabugColorThemeDark else InstabugColorTheme.InstabugColorThemeLight
                    Instabug.setColorTheme(instabugColorTheme)
                    Instabug.setPrimaryColor(context.getColor(R.color.udemy_color))
                }
            }
        })

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The first two channels are created silent; the three after them are created with sound.
        Notifications.createChannel(
            context,
            notificationManager,
            "BACKGROUND_PLAYER_CHANNEL_2",
            R.string.notif_channel_video,
            withSound = false
        )
        Notifications.createChannel(
            context,
            notificationManager,
            "LECTURE_DOWNLOAD_CHANNEL_2",
            R.string.notif_channel_download,
            withSound = false
        )
        Notifications.createChannel(
            context,
            notificationManager,
            "LEARNING_REMINDER",
            R.string.notif_channel_learning_reminders,
            withSound = true
        )
        Notifications.createChannel(
            context,
            notificationManager,
            "VIDEO_DOWNLOAD",
            R.string.notif_channel_video_download,
            withSound = true
        )
        Notifications.createChannel(
            context,
            notificationManager,
            "SPECIAL_OFFERS",
            R.string.notif_channel_special_offers,
            withSound = true
        )

        // cleanup deprecated channels
        notificationManager.deleteNotificationChannel("GENERAL_CHANNEL")

        // Runs last; from here on the transferrer receives the cast manager's events.
        castManager.addEventListener(playbackTransferrer)
    }
}
