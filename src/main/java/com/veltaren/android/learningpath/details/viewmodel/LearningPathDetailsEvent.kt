package com.veltaren.android.learningpath.details.viewmodel

sealed class LearningPathDetailsEvent

/**
 * Emitted after an enrollment switch completes, so observers reload the path.
 */
object LearningPathDataChanged : LearningPathDetailsEvent()

/**
 * Errors met while opening a path item; each shows its own short message.
 */
object LearningPathResourceLoadingError : LearningPathDetailsEvent()

object LearningPathUnsupportedContentLoadingError : LearningPathDetailsEvent()

object LearningPathUnsupportedContentConnectionError : LearningPathDetailsEvent()

object LearningPathCourseLoadingError : LearningPathDetailsEvent()

object LearningPathCoursePortionLoadingError : LearningPathDetailsEvent()

object LearningPathCourseNotInCatalogueError : LearningPathDetailsEvent()
