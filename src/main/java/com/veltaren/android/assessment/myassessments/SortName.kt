package com.veltaren.android.assessment.myassessments

/**
 * Stored name of an assessment list sort option.
 */
enum class SortName {
    TITLE_ASC,
    TITLE_DESC,
    NEWEST,
    OLDEST,
}
