package androidx.media3.extractor.text.webvtt

import com.veltaren.android.videoshared.subtitles.Caption
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.time.Duration.Companion.milliseconds

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebvttCueParserTest {
    @Test
    fun parsesCuesIntoCaptionsBetweenEventTimes() {
        val vtt = "WEBVTT\n\n" +
            "00:00:01.000 --> 00:00:02.500\nHello world\n\n" +
            "00:00:03.000 --> 00:00:04.000\nSecond line\n"
        val bytes = vtt.toByteArray()

        val captions = UdemyWebvttParser().parseCaptions(bytes, bytes.size)

        // One entry per event time (1.0, 2.5, 3.0 and 4.0 s); each runs to the next event time.
        assertEquals(4, captions.size)
        assertEquals(Caption(1000.milliseconds, 2500.milliseconds, "Hello world "), captions[0])
        assertEquals(Caption(2500.milliseconds, 3000.milliseconds, ""), captions[1])
        assertEquals(Caption(3000.milliseconds, 4000.milliseconds, "Second line "), captions[2])
    }
}
