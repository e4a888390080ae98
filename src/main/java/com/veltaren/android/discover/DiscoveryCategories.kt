package com.veltaren.android.discover

import com.veltaren.android.assessment.AssessmentRepositoryResult
import com.veltaren.android.dao.model.featured.DynamicDiscoveryUnit
import com.veltaren.android.data.model.CourseCategory

/**
 * A titled row of course categories on a discovery page. The first such row of the featured page
 * may also carry the assessments to explore.
 */
class DiscoveryCategories(
    val title: String,
    val courseCategories: List<CourseCategory>
) : DynamicDiscoveryUnit {
    var showExploreAssessment: Boolean = false
    var assessmentRepositoryResult: AssessmentRepositoryResult? = null
}
