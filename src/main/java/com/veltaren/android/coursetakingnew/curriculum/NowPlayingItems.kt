/*
 * Holds the previous, current and next curriculum items, each nullable and null by default.
 */
package com.veltaren.android.coursetakingnew.curriculum

import com.veltaren.android.dao.model.CurriculumItem

data class NowPlayingItems(
        val prev: CurriculumItem? = null,
        val current: CurriculumItem? = null,
        val next: CurriculumItem? = null
)
