/*
 * Forwards a fragment manager's back stack change to one of two owners: kind 0 casts the target to
 * BottomNavigation, and any other kind casts it to HostFragment.
 */
package com.veltaren.android.commonui.view.bottomnav

import androidx.fragment.app.FragmentManager

class BackStackChangedDispatcher(private val target: Any, private val kind: Int)
  : FragmentManager.OnBackStackChangedListener {
  override fun onBackStackChanged() {
    when(kind) {
      0 -> {
        target as BottomNavigation<*>
        target.listener?.onBackStackChanged()
      }
      else -> {
        target as HostFragment
        target.backStackListener?.onBackStackChanged()
      }
    }
  }
}
