/*
 * Contract for handing back a result Intent and finishing the host.
 */
package com.veltaren.android.learningpath.courseportion.curriculum

import android.content.Intent

interface NavigationOutProvider {
    fun setNavigationResult(intent: Intent)
    fun finish()
}
