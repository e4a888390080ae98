package com.veltaren.android.dao.model.featured

/**
 * The colour scheme a smart bar is shown in.
 */
enum class SmartBarTheme {
    UNSPECIFIED,
    BRAND,
    ORANGE,
    YELLOW,
    INDIGO
}
