package com.veltaren.android.coursetaking.quiztaking.domain.repository

/**
 * Every getter returns Any, so callers must cast each result before use.
 */
interface QuizRepository {
    fun getQuiz(): Any

    fun getQuestions(): Any

    fun getAnswers(): Any

    fun getAttempts(): Any

    fun getResults(): Any

    fun getProgress(): Any
}
