/*
 * Reports the child's bounds, shortened by shadowHeight at the bottom, as the area views dodging
 * its inset edge must clear; returning true makes CoordinatorLayout use it.
 */
package com.veltaren.android.view.clp

import android.graphics.Rect
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

class FooterDodgeBehavior(private val shadowHeight: Int) : CoordinatorLayout.Behavior<View>() {

    override fun getInsetDodgeRect(parent: CoordinatorLayout, child: View, rect: Rect): Boolean {
        rect.set(child.left, child.top, child.right, child.bottom - shadowHeight)
        return true
    }


}
