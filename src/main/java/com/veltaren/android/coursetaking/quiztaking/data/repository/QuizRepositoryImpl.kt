package com.veltaren.android.coursetaking.quiztaking.data.repository

import com.veltaren.android.core.repository.repositoryFlow
import com.veltaren.android.coursetaking.quiztaking.data.remote.QuizApiClient
import com.veltaren.android.coursetaking.quiztaking.domain.model.QuizAssessmentAnswer
import com.veltaren.android.coursetaking.quiztaking.domain.repository.QuizRepository
import javax.inject.Inject

/**
 * Each flow is tagged with the origin the quiz view model checks its errors against.
 */
class QuizRepositoryImpl @Inject constructor(
    private val quizApiClient: QuizApiClient,
) : QuizRepository {

    override fun getQuiz(courseId: Long, quizId: Long, quizAttemptId: Long) =
        repositoryFlow(name = "getQuizProgress") { quizApiClient.getQuizAttemptProgress(courseId, quizAttemptId) }

    override fun getQuestions(courseId: Long, quizId: Long) =
        repositoryFlow(name = "getQuizInfo") { quizApiClient.getQuizInfo(courseId, quizId).toQuizInfo() }

    override fun getAnswers(courseId: Long, quizId: Long, quizAttemptId: Long, answer: QuizAssessmentAnswer) =
        repositoryFlow(name = "submitAssessmentResponse") {
            quizApiClient.submitAssessmentAnswer(courseId, quizAttemptId, answer)
        }

    override fun getAttempts(courseId: Long, quizId: Long) =
        repositoryFlow(name = "getQuizAssessments") { quizApiClient.getQuizAssessments(courseId, quizId) }

    override fun getResults(courseId: Long, quizId: Long) =
        repositoryFlow(name = "createQuizAttempt") { quizApiClient.createQuizAttempt(courseId, quizId).toQuizAttempt() }

    override fun getProgress(courseId: Long, quizId: Long) =
        repositoryFlow(name = "getQuizAttempt") { quizApiClient.getLatestQuizAttempt(courseId, quizId).toQuizAttempt() }
}
