/*
 * Wraps a list of permission grants and answers instructor capability checks against it. Both
 * lookup sets are built lazily on first use from the fixed list, so each later check is a set
 * lookup. UNINITIALIZED is a shared empty instance, and isInitialized compares by identity, so a
 * separately built empty list still counts as initialized.
 */
package com.veltaren.android.data.model

class UserPermissions(private val permissions: List<UserPermission>) {

    companion object {
        internal val UNINITIALIZED = UserPermissions(emptyList())
        private const val PERMISSION_MANAGE_QA = "instructor:manage_course_qa"
        private const val PERMISSION_MANAGE_REVIEWS = "instructor:manage_course_reviews"
        private const val PERMISSION_VIEW_REVENUE = "instructor:view_course_revenue_report"
    }

    // An instructor may have one of these for each course
    private val reviewableCourseIds by lazy {
        permissions
            .mapNotNull {
                // Only manage-reviews grants whose related type is "course" count, and mapNotNull
                // drops any such grant with a null relatedObjectId.
                return@mapNotNull if (it.permission == PERMISSION_MANAGE_REVIEWS && it.relatedObjectType == "course")
                    it.relatedObjectId
                else null
            }.toSet()
    }

    private val permissionTypes by lazy { permissions.mapNotNull { it.permission }.toSet() }

    private fun hasPermission(permission: String) = permission in permissionTypes

    fun hasManageQa() = hasPermission(PERMISSION_MANAGE_QA)

    fun hasManageReviews() = hasPermission(PERMISSION_MANAGE_REVIEWS)

    fun hasManageReviewsFor(courseId: Long) = courseId in reviewableCourseIds

    fun hasViewCourseRevenue() = hasPermission(PERMISSION_VIEW_REVENUE)

    fun isInitialized(): Boolean = this !== UNINITIALIZED

    override fun toString(): String = if (isInitialized()) "UserPermissions(permissions=$permissions)" else "UserPermissions(uninitialized)"
}
