/*
 * Hosts one tab's stack of child fragments in R.id.fragmentContainer. The root property must be
 * set before the view is first created. onViewCreated commits it as the "root" back stack entry,
 * stores its commit id, and then replays fragments that addFragment queued while no view existed.
 * addFragment replaces the container's fragment and can first pop back to the root commit. Child
 * back stack changes reach backStackListener through a dispatcher added in onAttach, and
 * selectedIndex survives in the saved state.
 */
package com.veltaren.android.commonui.view.bottomnav

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.veltaren.android.ufg.R

class HostFragment : Fragment() {
  companion object {
    private const val INDEX = "index"
  }

  /**
   * Fragments and tags queued while the view is null; onViewCreated adds each with addToBackStack
   * true, then clears the list.
   */
  val pendingFragments = mutableListOf<Pair<Fragment, String?>>()
  var selectedIndex = 0
  /**
   * Pop target when addFragment clears the stack; it stays 0 if the container already held a
   * fragment when the view was created.
   */
  var rootCommitId: Int = 0
  var backStackListener: FragmentManager.OnBackStackChangedListener? = null

  lateinit var root: Fragment

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Kind 1 routes each change to backStackListener, read at dispatch time, so the listener can
    // be set after attach.
    childFragmentManager.addOnBackStackChangedListener(BackStackChangedDispatcher(this, 0x1))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (savedInstanceState != null) {
      selectedIndex = savedInstanceState.getInt(INDEX)
      // if the activity / fragment was restored by the OS
      // the root fragment may get restored automatically by
      // superclass. So make sure we update our reference to it.
      root = childFragmentManager.findFragmentById(R.id.fragmentContainer)
        ?: throw IllegalStateException("Cannot find root fragment!")
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.tab_container, container, false)
  }

  override fun onDestroy() {
    super.onDestroy()
    pendingFragments.clear()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putInt(INDEX, selectedIndex)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val fm = childFragmentManager
    // Commits root only into an empty container, so a fragment restored by the fragment manager is
    // kept.
    if (fm.findFragmentById(R.id.fragmentContainer) == null) {
      rootCommitId = fm.beginTransaction()
        .replace(R.id.fragmentContainer, root, null)
        .addToBackStack("root")
        .commit()
      // Runs the commit at once so root is in place before queued fragments replace it.
      fm.executePendingTransactions()
    }
    pendingFragments.forEach {
      addFragment(it.first, true, it.second)
    }
    pendingFragments.clear()
  }

  fun addFragment(
    fragment: Fragment, addToBackStack: Boolean, tag: String? = null, clearBackStack: Boolean = false
  ) {
    if (view == null) {
      // the view hasn't been created yet, so queue the fragment and add it in onViewCreated
      pendingFragments.add(fragment to tag)
      return
    }
    if (clearBackStack) {
      // Pops every back stack entry above the tab's root before the replace.
      childFragmentManager.popBackStackImmediate(rootCommitId, 0)
    }
    childFragmentManager.beginTransaction()
      .replace(R.id.fragmentContainer, fragment, tag)
      .apply { if (addToBackStack) addToBackStack(tag) }
      .commit()
    childFragmentManager.executePendingTransactions()
  }
}
