package com.veltaren.android.learningpath.details.viewmodel

sealed class LearningPathDetailsEvent

/**
 * Emitted after an enrollment switch completes, so observers reload the path.
 */
object LearningPathDataChanged : LearningPathDetailsEvent()
