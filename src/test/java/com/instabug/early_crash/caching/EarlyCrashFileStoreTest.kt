package com.instabug.early_crash.caching

import android.app.Application
import com.instabug.early_crash.threading.DirectExecutor
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EarlyCrashFileStoreTest {
    @Test
    fun storedCrashIsReadBackAndDeleted() {
        val app = RuntimeEnvironment.getApplication()
        val store = EarlyCrashFileStore(
            EarlyCrashDirectory.EarlyCrashDirectoryFactory({ app }, { File(it.filesDir, "crashes") })
        )
        val exec = DirectExecutor()
        store.writeJson(1000L, JSONObject().put("message", "first"), exec)
        store.writeJson(2000L, JSONObject().put("message", "second"), exec)
        // The first entry is made older on disk so "most recent" does not hinge on clock granularity.
        assertTrue(File(app.filesDir, "crashes/early_crashes/1000.txt").setLastModified(1_000L))

        assertEquals("first", store.readJson("1000", exec)?.getString("message"))
        assertEquals(setOf("1000", "2000"), store.listFiles(exec).toSet())
        val recent = store.readMostRecent(exec)
        assertEquals("second", recent?.second?.getString("message"))

        store.deleteById("1000", exec)
        assertNull(store.readJson("1000", exec))
        assertEquals(listOf("2000"), store.listFiles(exec))
    }
}
