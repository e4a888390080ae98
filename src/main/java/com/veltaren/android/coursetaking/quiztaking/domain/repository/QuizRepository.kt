package com.veltaren.android.coursetaking.quiztaking.domain.repository

import com.veltaren.android.core.repository.Resource
import com.veltaren.android.coursetaking.quiztaking.domain.model.AnsweredQuestionResponse
import com.veltaren.android.coursetaking.quiztaking.domain.model.QuizAssessmentAnswer
import com.veltaren.android.coursetaking.quiztaking.domain.model.QuizAssessments
import com.veltaren.android.coursetaking.quiztaking.domain.model.QuizAttempt
import com.veltaren.android.coursetaking.quiztaking.domain.model.QuizInfo
import com.veltaren.android.coursetaking.quiztaking.domain.model.QuizProgress
import kotlinx.coroutines.flow.Flow

/**
 * Each call is a flow of Loading, then Success or an error tagged with the call's origin
 * ("getQuizInfo", "getQuizAttempt", "getQuizAssessments", "submitAssessmentResponse", ...).
 */
interface QuizRepository {
    /** The progress summary of one attempt. */
    fun getQuiz(courseId: Long, quizId: Long, quizAttemptId: Long): Flow<Resource<QuizProgress>>

    /** The quiz's info (title, description, number of questions). */
    fun getQuestions(courseId: Long, quizId: Long): Flow<Resource<QuizInfo>>

    /** Submits one answer to the attempt. */
    fun getAnswers(courseId: Long, quizId: Long, quizAttemptId: Long, answer: QuizAssessmentAnswer): Flow<Resource<AnsweredQuestionResponse>>

    /** The quiz's questions. */
    fun getAttempts(courseId: Long, quizId: Long): Flow<Resource<QuizAssessments>>

    /** Starts a new attempt. */
    fun getResults(courseId: Long, quizId: Long): Flow<Resource<QuizAttempt>>

    /** The latest attempt of the user. */
    fun getProgress(courseId: Long, quizId: Long): Flow<Resource<QuizAttempt>>
}
