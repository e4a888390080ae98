/*
 * Turns the description text into one HTML list item, and builds no item while it is null.
 */
package com.veltaren.android.coursetaking.about

import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.legacy.html

class AboutLectureRvController : RvController() {
    var description: String? = null

    override fun buildModels() {
        super.buildModels()
        // The local copy lets the null check smart-cast, because the mutable property could change
        // between check and use.
        val description = this.description
        if (description != null) {
            html {
                id("description")
                html(description)
            }
        }
    }
}
