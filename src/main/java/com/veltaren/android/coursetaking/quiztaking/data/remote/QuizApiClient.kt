/*
 * Retrofit mapping of quiz taking onto REST paths. Course and quiz ids build the quiz and attempt
 * URLs. The attempt id from getLatestQuizAttempt or createQuizAttempt is what
 * submitAssessmentAnswer and getQuizAttemptProgress need. The calls therefore run in this order:
 * read quiz info and assessments, get or create an attempt, post answers, then read progress.
 */
package com.veltaren.android.coursetaking.quiztaking.data.remote

import com.veltaren.android.coursetaking.quiztaking.domain.model.AnsweredQuestionResponse
import com.veltaren.android.coursetaking.quiztaking.domain.model.QuizAssessmentAnswer
import com.veltaren.android.coursetaking.quiztaking.domain.model.QuizAssessments
import com.veltaren.android.coursetaking.quiztaking.domain.model.QuizProgress
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The api-2.0 calls of quiz taking: the quiz, its questions, the user's attempts and answers. Each
 * call blocks until the answer is read.
 */
interface QuizApiClient {

    @GET("courses/{courseId}/quizzes/{quizId}/")
    fun getQuizInfo(@Path("courseId") courseId: Long, @Path("quizId") quizId: Long): ApiQuizInfo

    /**
     * page_size=250 is fixed in the path and no page parameter is passed, so only one page of at
     * most 250 assessments is requested.
     */
    @GET("courses/{courseId}/quizzes/{quizId}/assessments/?page_size=250")
    fun getQuizAssessments(@Path("courseId") courseId: Long, @Path("quizId") quizId: Long): QuizAssessments

    @GET("users/me/subscribed-courses/{courseId}/quizzes/{quizId}/user-attempted-quizzes/latest/")
    fun getLatestQuizAttempt(@Path("courseId") courseId: Long, @Path("quizId") quizId: Long): ApiQuizAttempt

    /**
     * Uses the same base path as the latest-attempt read, but as a POST with no body, and returns
     * the attempt it gets back.
     */
    @POST("users/me/subscribed-courses/{courseId}/quizzes/{quizId}/user-attempted-quizzes/")
    fun createQuizAttempt(@Path("courseId") courseId: Long, @Path("quizId") quizId: Long): ApiQuizAttempt

    /**
     * The body is a QuizAssessmentAnswer, and its Jackson property names supply the JSON keys.
     */
    @POST("users/me/subscribed-courses/{courseId}/user-attempted-quizzes/{quizAttemptId}/assessment-answers/")
    fun submitAssessmentAnswer(
        @Path("courseId") courseId: Long,
        @Path("quizAttemptId") quizAttemptId: Long,
        @Body answer: QuizAssessmentAnswer
    ): AnsweredQuestionResponse

    @GET("users/me/subscribed-courses/{courseId}/user-attempted-quizzes/{quizAttemptId}/")
    fun getQuizAttemptProgress(@Path("courseId") courseId: Long, @Path("quizAttemptId") quizAttemptId: Long): QuizProgress
}
