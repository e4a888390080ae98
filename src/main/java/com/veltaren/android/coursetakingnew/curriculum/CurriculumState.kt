/*
 * Immutable snapshot of curriculum loading: first page received, fully loaded, data and error
 * flag.
 */
package com.veltaren.android.coursetakingnew.curriculum

import com.veltaren.android.dao.model.Curriculum

data class CurriculumState(
    val receivedFirstPage: Boolean = false,
    val isFullyLoaded: Boolean = false,
    val curriculum: Curriculum? = null,
    val hasError: Boolean = false
)
