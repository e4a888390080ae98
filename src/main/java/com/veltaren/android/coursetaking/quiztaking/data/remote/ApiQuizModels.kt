package com.veltaren.android.coursetaking.quiztaking.data.remote

import com.veltaren.android.coursetaking.quiztaking.domain.model.QuizAttempt
import com.veltaren.android.coursetaking.quiztaking.domain.model.QuizInfo
import org.threeten.bp.Duration
import org.threeten.bp.Instant

/** The quiz as the api sends it; duration in seconds. */
data class ApiQuizInfo(
    val id: Long = 0,
    val userId: Long = 0,
    val sortOrder: Long = 0,
    val objectIndex: Long = 0,
    val title: String = "",
    val titleCleaned: Boolean = false,
    val type: String = "",
    val description: String = "",
    val created: String = "",
    val updated: String = "",
    val isPublished: Boolean = false,
    val isFree: Boolean = false,
    val duration: Long? = null,
    val passPercent: Long? = null,
    val draftQuizId: Long = 0,
    val isRandomized: Long = 0,
    val isModifiedByInstructor: Boolean = false,
    val numAssessments: Int = 0,
) {
    fun toQuizInfo() = QuizInfo(
        id, userId, sortOrder, objectIndex, title, titleCleaned, type, description, created, updated,
        isPublished, isFree, duration?.let { Duration.ofSeconds(it) }, passPercent, draftQuizId, isRandomized,
        isModifiedByInstructor, numAssessments
    )
}

/** A user's attempt as the api sends it; completion_time is ISO-8601 or null while unfinished. */
data class ApiQuizAttempt(
    val id: Long = 0,
    val completedAssessments: List<Long> = emptyList(),
    val completionTime: String? = null,
) {
    fun toQuizAttempt() = QuizAttempt(id, completedAssessments, completionTime?.let { Instant.parse(it) })
}
