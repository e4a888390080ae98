package com.veltaren.android.learningpath.details.controller

import com.veltaren.android.data.model.LearningPath

/**
 * Told when the user taps enroll or unenroll on a learning path's details; [enroll] is true for
 * an enrollment.
 */
interface LearningPathDetailsClickListener {
    fun onLearningPathSelected(learningPath: LearningPath, enroll: Boolean)
}
