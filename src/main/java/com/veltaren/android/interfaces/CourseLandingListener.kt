package com.veltaren.android.interfaces

/**
 * A host of course landing page fragments that shows and hides the landing page's UI around them.
 */
interface CourseLandingListener {
    fun hideLandingUi()

    fun showLandingUi()

    fun showLandingHeader()

    fun showLandingFooter()
}
