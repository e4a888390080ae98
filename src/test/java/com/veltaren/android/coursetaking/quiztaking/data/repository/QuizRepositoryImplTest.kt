package com.veltaren.android.coursetaking.quiztaking.data.repository

import android.app.Application
import com.veltaren.android.core.repository.Resource
import com.veltaren.android.coursetaking.quiztaking.data.remote.QuizApiClient
import com.veltaren.android.coursetaking.quiztaking.domain.model.QuizAssessmentAnswer
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Taking a quiz: with no attempt yet the latest-attempt fetch fails under its origin; a new attempt
 * answered on every question completes, and its progress counts the right and wrong answers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuizRepositoryImplTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun <T> Flow<Resource<T>>.last(): Resource<T> =
        runBlocking { toList().last { it !is Resource.Loading } }

    private fun <T> Flow<Resource<T>>.data(): T = (last() as Resource.Success<T>).data!!

    @Test
    fun answeringEveryQuestionCompletesTheAttempt() {
        val repository = QuizRepositoryImpl(server.signedIn(QuizApiClient::class.java))
        assertEquals(3, repository.getQuestions(301, 4004).data().numAssessments)
        assertEquals("getQuizAttempt", (repository.getProgress(301, 4004).last() as Resource.HttpError).tag)

        val attempt = repository.getResults(301, 4004).data()
        assertNull(attempt.completionTime)
        val questions = repository.getAttempts(301, 4004).data().results
        questions.forEachIndexed { index, question ->
            val response = if (index == 0) "z" else question.correctResponse
            repository.getAnswers(301, 4004, attempt.quizAttemptId, QuizAssessmentAnswer(question.id, listOf(response), 5)).data()
        }

        val latest = repository.getProgress(301, 4004).data()
        assertEquals(attempt.quizAttemptId, latest.quizAttemptId)
        assertNotNull(latest.completionTime)
        val progress = repository.getQuiz(301, 4004, attempt.quizAttemptId).data()
        assertEquals(2, progress.numCorrectAnswers)
        assertEquals(listOf(questions[0].id), progress.quizProgressSummary.wrong)
        assertTrue(progress.passed)
    }
}
