/*
 * Declares three click callbacks that a list controller can hold to pass badge-screen clicks back
 * to its host.
 */
package com.veltaren.android.badging

interface BadgeExploreClickListener {
    fun onExploreAllCoursesClick()
    fun onCertificationDetailLinkClick()
    fun showBadgeInfo()
}
