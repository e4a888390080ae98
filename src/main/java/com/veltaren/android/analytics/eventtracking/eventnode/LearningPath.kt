/*
 * Holds a learning path id and two flags, both false unless given.
 */
package com.veltaren.android.analytics.eventtracking.eventnode

data class LearningPath(val id: Long, val isPublicLearningPath: Boolean = false, val isUdemyPath: Boolean = false)
