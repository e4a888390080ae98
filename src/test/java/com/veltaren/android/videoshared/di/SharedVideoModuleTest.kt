package com.veltaren.android.videoshared.di

import android.net.Uri
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.fasterxml.jackson.databind.ObjectMapper
import com.veltaren.android.core.context.ApplicationContext
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.dynamic.variables.Variables
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SharedVideoModuleTest {

    @Test
    fun theAppsPlayerPlaysALocalLectureFile() {
        val app = RuntimeEnvironment.getApplication()
        ApplicationContext.init(app)
        SecurePreferences.init("shared-video-module-test")
        Variables.init(SecurePreferences.getInstance(), ObjectMapper(), object : Variables.Callback {
            override fun onVariablesLoaded() {}
        })
        val loadControl = SharedVideoModule_Companion_ExoplayerLoadControlFactory.create().get() as LoadControl
        val player = SharedVideoModule.provideExoplayer(app, DefaultTrackSelector(app), loadControl)

        // Two seconds of silent 16-bit mono PCM at 8 kHz.
        val file = File(app.cacheDir, "lecture.wav").apply { writeBytes(wav(seconds = 2, sampleRate = 8000)) }
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(file)))
        player.prepare()
        player.play()

        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20)
        while (player.playbackState != Player.STATE_READY && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }

        assertEquals(Player.STATE_READY, player.playbackState)
        assertTrue(player.isPlaying)
        assertEquals(2000L, player.duration)
        player.release()
    }

    private fun wav(seconds: Int, sampleRate: Int): ByteArray {
        val dataSize = seconds * sampleRate * 2
        return ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + dataSize); put("WAVE".toByteArray())
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1)
            putInt(sampleRate); putInt(sampleRate * 2); putShort(2); putShort(16)
            put("data".toByteArray()); putInt(dataSize)
        }.array()
    }
}
