package com.veltaren.android.coursetaking.certificate

import android.app.Application
import com.veltaren.android.coursetaking.certificate.apiresponses.CertificateResponseState
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedInApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Course certificate: none is ready while the course is unfinished; once every lecture is complete the certificate
 * comes from the stand-in server, and a language picked from the offered ones is the one it is then shown in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CertificateDataManagerTest {

    private val server = StandInServer.start()

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun certificateOfACompletedCourseInThePickedLanguage() {
        val client = server.signedInApi()
        val manager = CertificateDataManager(RuntimeEnvironment.getApplication(), client)
        assertEquals(CertificateResponseState.GENERATING, manager.fetchCertificateState(301))

        listOf(4002L, 4003L, 4006L, 4007L, 4009L, 4010L, 4011L, 4012L).forEach { client.markLectureCompleted(301, it) }
        val certificate = (manager.fetchCertificateState(301) as CertificateResponseState.SUCCESS).certificate
        val languages = manager.apiClient.getCertificateLanguageOptions().results
        manager.apiClient.updateCertificateLocale(certificate.id, languages.first { it.englishTitle == "German" }.locale)

        assertEquals("Kotlin from the Ground Up", certificate.course.title)
        assertEquals("Ada Lindqvist", certificate.user.title)
        assertEquals(listOf("Deutsch", "English (US)", "Español"), languages.map { it.title })
        assertEquals("de_DE", (manager.fetchCertificateState(301) as CertificateResponseState.SUCCESS).certificate.locale!!.locale)
    }
}
