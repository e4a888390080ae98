package com.instabug.chat.ui.chat;

import android.view.View;
import android.widget.ImageView;

import com.instabug.bug.R;
import com.instabug.chat.model.AudioMessage;
import com.instabug.library.internal.media.AudioPlayer;

/**
 * An implementation of {@link View.OnClickListener} used as a listener for handling click events on audio recordings.
 *
 */
public final class AudioPlayClickListener implements View.OnClickListener {

    /**
     * Adapter in which controls and listener are located
     */
    public final MessagesAdapter holder;

    /**
     * Message that holds audio recording data
     */
    public final AudioMessage message;

    /**
     * Path to audio file
     */
    public final String path;

    /**
     * Holder for message
     */
    public final MessagesAdapter.AudioViewHolder viewHolder;

    /**
     * Constructs a new instance of {@link AudioPlayClickListener}
     *
     * @param viewHolder view holder that displays audio message in it
     * @param holder     a reference to {@link MessagesAdapter}
     * @param message    message object to run in {@link com.instabug.library.internal.media.AudioPlayer}
     * @param path       path to audio recording
     */
    public AudioPlayClickListener(final AudioMessage message,
                           final MessagesAdapter.AudioViewHolder viewHolder,
                           final MessagesAdapter holder,
                           final String path) {

        this.holder = holder;
        this.message = message;
        this.path = path;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        AudioPlayer audioPlayer = holder.audioPlayer;
        ImageView playButton;
        int iconRes;
        if (message.playbackState == AudioMessage.PlaybackState.NONE) {
            // Player and state change before the button check. A missing play button skips only
            // the icon update, never the playback change.
            audioPlayer.startPlaying(path);
            message.playbackState = AudioMessage.PlaybackState.PLAYING;
            playButton = viewHolder.playButton;
            if (playButton == null) {
                return;
            }
            // The icon shows the next action: pause while playing, play once stopped.
            iconRes = R.drawable.ibg_chat_ic_pause;
        } else {
            audioPlayer.stopPlaying();
            message.playbackState = AudioMessage.PlaybackState.NONE;
            playButton = viewHolder.playButton;
            if (playButton == null) {
                return;
            }
            iconRes = R.drawable.ibg_chat_ic_play;
        }
        playButton.setImageResource(iconRes);
    }
}
