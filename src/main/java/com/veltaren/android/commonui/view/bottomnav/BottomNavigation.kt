/*
 * Switches between one fragment host per navigation item, all in a single container. showItem
 * detaches the current host and attaches the target's host. A host is built from createFragment on
 * first use and cached in a slot array indexed by item index. A back stack listener is registered
 * on the activity's fragment manager and also handed to every host; it keeps the tab bar on
 * selectedItem. handleBack pops inside the current tab before falling back to the first item.
 */
package com.veltaren.android.commonui.view.bottomnav

import androidx.annotation.IdRes
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.ufg.R

import timber.log.Timber

/**
 * The class manages bottom navigation with multiple fragments (one for each bottom navigation item).
 *
 * Each bottom navigation item corresponds to one [HostFragment] holding its root fragment.
 */
class BottomNavigation<T : BottomNavigationItem> constructor(
        activity: FragmentActivity,
        val items: Array<out T>,
        @IdRes private val containerId: Int,
        @IdRes bottomNavLayoutId: Int,
        private val createFragment: (T) -> Fragment
) {

    companion object {
        private const val INITIAL_INDEX = 0
    }

    var listener: BottomNavigationListener<T>? = null

    var currentFragment: HostFragment? = null

    /**
     * Null unless the current host is added; otherwise it is the fragment that sits in the host's
     * fragmentContainer.
     */
    val currentFragmentInstance: Fragment?
        get() = currentFragment.takeIf { it?.isAdded == true }
                ?.childFragmentManager
                ?.findFragmentById(R.id.fragmentContainer)

    private var selectedItem: T? = null
    /**
     * One slot per item, filled lazily by showItem; an item's index must lie in 0 until
     * items.size.
     */
    private val fragments: Array<HostFragment?> = arrayOfNulls(items.size)
    private val fragmentManager = activity.supportFragmentManager
    private val bottomNavLayout = ActivityCompat.requireViewById<BottomNavigationLayout>(activity, bottomNavLayoutId)
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        val item = selectedItem ?: return@OnBackStackChangedListener
        // Selecting the tab that is already selected would make TabLayout report a reselection, so
        // the index is compared first. Before the first showItem, selectedItem is null and the
        // listener does nothing.
        if (bottomNavLayout.selected != item.index) {
            bottomNavLayout.setSelected(item.index)
        }
    }

    init {
        fragmentManager.addOnBackStackChangedListener(backStackListener)
        bottomNavLayout.setItems(items)
    }

    private val useAttachDetach = true

    // Selects the tab; the item is shown directly only when nothing was selected before.
    fun selectItem(navItem: T) {
        bottomNavLayout.setSelected(navItem.index)
        if (selectedItem == null) {
            showItem(navItem)
        }
    }

    /**
     * An entry count of 1 is the tab's root entry, which is never popped here.
     */
    fun canPopBack(): Boolean {
        return currentFragment?.let { it.childFragmentManager.backStackEntryCount > 1 } ?: false
    }

    /**
     * Returns true when the back press was consumed. On index 2 with only its root entry, it
     * selects items[0] and returns true. On index 0 with only its root entry, it returns false.
     */
    fun handleBack(): Boolean {
        val hasBack = currentFragment?.let {
            it.pendingFragments.clear()
            // Pop one entry of the current tab's own back stack.
            if (it.childFragmentManager.backStackEntryCount > 1) {
                it.childFragmentManager.popBackStackImmediate()
                true
            } else {
                false
            }
        } ?: false

        return if (hasBack) {
            true
        } else {
            // Otherwise go back to the first item, unless it is already selected.
            selectedItem?.index
                    ?.takeIf { it != 0 }
                    ?.run {
                        selectItem(items[INITIAL_INDEX])
                        true
                    }
                    ?: false
        }
    }

    fun showItem(navItem: T) {
        // An out-of-range index is logged and ignored; selectedItem stays as it was and no
        // transaction runs.
        if (navItem.index < 0 || navItem.index >= fragments.size) {
            Timber.e(UnspecifiedException(), "Unexpected nav item index")
            return
        }
        selectedItem = navItem

        fragmentManager.beginTransaction().apply {
            setCustomAnimations(
                    0,
                    0,
                    0,
                    0
            )

            val current = currentFragment
            if (current != null) {
                if (useAttachDetach) {
                    detach(current)
                } else {
                    hide(current)
                }
            }

            var fragment = fragments[navItem.index]
            if (fragment != null) {
                if (useAttachDetach) {
                    attach(fragment)
                } else {
                    show(fragment)
                }
            } else {
                // A new host is tagged from its index (for example "host:2") and gets its root
                // fragment and the shared back stack listener.
                val rootFragment = createFragment(navItem)
                val hostFragment = HostFragment().apply {
                    this.selectedIndex = navItem.index
                    root = rootFragment
                    backStackListener = this@BottomNavigation.backStackListener
                }
                fragments[navItem.index] = hostFragment
                val tag = "host:${hostFragment.selectedIndex}"
                add(containerId, hostFragment, tag)
                fragment = hostFragment
            }
            currentFragment = fragment
        }.commit()
        // Applies the commit at once, so the host switch has happened by the time showItem
        // returns.
        fragmentManager.executePendingTransactions()
    }

}
