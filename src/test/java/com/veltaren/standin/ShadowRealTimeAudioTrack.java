// Stand-in for the device's audio output behind android.media.AudioTrack: Robolectric's own counts every frame
// written as played at once, so a lecture would end as soon as it is decoded; here the frames written are played at
// the track's sample rate while it plays, as a device's output does. Nothing is heard.
package com.veltaren.standin;

import android.media.AudioTrack;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

@Implements(AudioTrack.class)
public class ShadowRealTimeAudioTrack extends ShadowAudioTrack {
    @RealObject private AudioTrack track;
    private long playedFrames;
    private long lastNanos;

    @Implementation
    @Override
    protected void play() {
        super.play();
        lastNanos = System.nanoTime();
    }

    @Implementation
    @Override
    protected void flush() {
        super.flush();
        playedFrames = 0;
    }

    @Implementation
    @Override
    protected int getPlaybackHeadPosition() {
        long now = System.nanoTime();
        if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            playedFrames += (now - lastNanos) * track.getSampleRate() / 1_000_000_000L;
        }
        lastNanos = now;
        playedFrames = Math.min(playedFrames, super.getPlaybackHeadPosition());
        return (int) playedFrames;
    }
}
