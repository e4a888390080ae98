package com.veltaren.android.coursetaking.curriculum

/**
 * Marks a screen that hosts the course curriculum.
 */
interface CurriculumUiListener
