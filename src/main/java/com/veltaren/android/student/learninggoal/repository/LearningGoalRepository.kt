package com.veltaren.android.student.learninggoal.repository

/**
 * Where the learning-goal screens read and store the user's occupation and goals.
 */
interface LearningGoalRepository
