/*
 * Defines two custom session commands and a notification provider that puts buttons for them ahead
 * of the session's custom layout. It then passes that combined list to media3's default provider,
 * which builds the notification's buttons from it.
 */
package com.veltaren.android.videonew

import android.content.Context
import android.os.Bundle
import androidx.media3.common.Player
import androidx.media3.session.CommandButton
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import com.google.common.collect.ImmutableList
import com.veltaren.android.ufg.R

/**
 * The action strings identify these commands, and the bundles are empty, so no arguments travel
 * with them.
 */
val nextCommand = SessionCommand("NEXT", Bundle())
val previousCommand = SessionCommand("PREVIOUS", Bundle())

/**
 * The default media notification, with previous- and next-lecture buttons that send the
 * session's custom commands.
 */
class CustomMediaNotificationProvider(private val context: Context) : DefaultMediaNotificationProvider(context) {

    override fun getMediaButtons(
        session: MediaSession,
        playerCommands: Player.Commands,
        customLayout: ImmutableList<CommandButton>,
        showPauseButton: Boolean,
    ): ImmutableList<CommandButton> {
        // Previous comes first, then next, then the caller's custom layout, so the lecture buttons
        // always precede any others in the list the superclass receives.
        val lectureButtons = ImmutableList.builder<CommandButton>()
            .add(button(previousCommand, CommandButton.ICON_PREVIOUS, R.string.previous))
            .add(button(nextCommand, CommandButton.ICON_NEXT, R.string.next))
            .addAll(customLayout)
            .build()
        return super.getMediaButtons(session, playerCommands, lectureButtons, showPauseButton)
    }

    // The display name is resolved from the string resource with the provider's context, and the
    // icon is a CommandButton icon constant.
    private fun button(command: SessionCommand, icon: Int, name: Int): CommandButton =
        CommandButton.Builder(icon)
            .setSessionCommand(command)
            .setDisplayName(context.getString(name))
            .build()
}
