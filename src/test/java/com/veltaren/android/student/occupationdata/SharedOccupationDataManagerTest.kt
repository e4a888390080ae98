package com.veltaren.android.student.occupationdata

import android.app.Application
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedInApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Occupation picker: a typed job title finds the matching occupations, and the popular fields list each field
 * with its occupations, as the stand-in server's occupation tags hold them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedOccupationDataManagerTest {

    private val server = StandInServer.start()
    private val manager = SharedOccupationDataManager(RuntimeEnvironment.getApplication(), server.signedInApi())

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun typedTitleFindsOccupations() = runBlocking {
        assertEquals(listOf("Android developer", "Backend developer", "Mobile developer"),
            manager.searchOccupations("develop")!!.results.map { it.defaultName })
    }

    @Test
    fun popularFieldsListTheirOccupations() = runBlocking {
        val fields = manager.fetchPopularFields()

        assertEquals(listOf("Software engineering", "Management", "Finance"), fields.map { it.defaultName })
        assertEquals(listOf("Team lead", "Engineering manager"), fields[1].assignments!!.map { it.entity!!.defaultName })
    }
}
