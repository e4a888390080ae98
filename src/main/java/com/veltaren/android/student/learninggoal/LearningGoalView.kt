package com.veltaren.android.student.learninggoal

/**
 * The step of the learning goal flow on screen: choosing the occupation group, then the
 * occupation.
 */
enum class LearningGoalView {
    OCCUPATION_GROUP,
    OCCUPATION
}
