/*
 * Lets a host hear when the DnD prompt resolves or closes.
 */
package com.veltaren.android.studysession

/**
 * Supports [DnDPermissionBottomSheetFragment]
 */
interface FeaturedUpdateListener {
    fun onPermissionResolved()
    fun setDismissCallback(callback: () -> Unit)
}
