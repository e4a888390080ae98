/*
 * Lets an implementer report whether toolbar icons should be enabled.
 */
package com.veltaren.android.core.ui

interface ToolbarIconsToggle {
    fun isToolbarIconsEnabled(): Boolean
}
