package com.instabug.fatalhangs

import android.app.Application
import com.instabug.fatalhangs.model.a as FatalHang
import com.instabug.library.internal.contentprovider.InstabugApplicationProvider
import com.instabug.library.tracking.InstabugInternalTrackingDelegate
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HangDetectorThreadTest {
    @Test
    fun blockedMainThreadIsReportedAsFatalHang() {
        // What the SDK does at app start: its context and activity tracking come from these.
        InstabugApplicationProvider.init(RuntimeEnvironment.getApplication())
        InstabugInternalTrackingDelegate.init(RuntimeEnvironment.getApplication())
        val detected = CountDownLatch(1)
        val hang = AtomicReference<FatalHang>()
        val detector = HangDetectorThread { hang.set(it); detected.countDown() }
        detector.start()
        try {
            // The test runs on the main thread: awaiting here keeps the main looper from running the
            // detector's reset, as a stuck main thread would.
            assertTrue("no hang detected", detected.await(30, TimeUnit.SECONDS))
        } finally {
            detector.interrupt()
        }
        assertNotNull(hang.get())
        assertTrue(hang.get().e().contains("main thread was unresponsive"))
    }
}
