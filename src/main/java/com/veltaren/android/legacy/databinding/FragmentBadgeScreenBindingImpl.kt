/*
 * Binds BadgeScreenViewModel to the badge screen: loading and progress state, pull-to-refresh,
 * content visibility, the badge class shown in the header and the tab row. Each observable read
 * from the view model is registered under its own local id, and onFieldChange turns a change into
 * a dirty bit. executeBindings takes the bits, re-reads only the affected observables, updates the
 * views whose masks match and then runs the header, tabs and error-loading child bindings. The
 * children are invalidated and checked for pending work together with this binding.
 */
package com.veltaren.android.legacy.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.veltaren.android.badging.BadgeScreenViewModel
import com.veltaren.android.commonui.databinding.ViewHolderErrorLoadingPullRefreshBinding
import com.veltaren.android.commonui.util.setGone
import com.veltaren.android.commonui.view.UdemySwipeRefreshLayout
import com.veltaren.android.graphql.BadgeClass
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R

class FragmentBadgeScreenBindingImpl private constructor(component: DataBindingComponent?,
                                     view: View,
                                     bindings: Array<Any?>) : FragmentBadgeScreenBinding(component, view,
        bindings[2] as AppBarLayout,
        bindings[0] as ConstraintLayout,
        bindings[3] as CollapsingToolbarLayout,
        bindings[1] as CoordinatorLayout,
        bindings[7] as ViewHolderBadgeScreenHeaderBinding,
        bindings[6] as ProgressBar,
        bindings[5] as UdemySwipeRefreshLayout,
        bindings[8] as CertsTabLayoutBinding,
        bindings[10] as MaterialToolbar?,
        bindings[11] as ViewPager2?
) {
    /**
     * Maps 12 slots: included layouts at 7, 8 and 9, toolbar and view pager at 10 and 11.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, sIncludes, sViewsWithIds))

    /**
     * Dirty bits: 0x1 showProgress as loading, 0x2 header child, 0x4 showContent, 0x8 badgeClass,
     * 0x10 showProgress as progress bar, 0x20 tabs child, 0x40 view model, 0x80 pull-to-refresh
     * spinner, 0x100 isSlugLookup, 0x200 full rebind. executeBindings adds 0x400 or 0x800 to its
     * local copy for loading false or true.
     */
    private var mDirtyFlags: Long = -1
    /**
     * Slots 4 and 9 are not passed to the parent constructor, so they are kept in these private
     * fields.
     */
    private val contentContainer: RelativeLayout
    private val errorLoadingBinding: ViewHolderErrorLoadingPullRefreshBinding

    /**
     * setContainedBinding makes this binding the container of each of the three included children;
     * the root is tagged with this binding under R.id.dataBinding.
     */
    init {
        appBarLayout.setTag(null)
        rootLayout.setTag(null)
        collapsingToolbar.setTag(null)
        coordinatorLayout.setTag(null)
        setContainedBinding(headerBinding)
        contentContainer = bindings[4] as RelativeLayout
        contentContainer.setTag(null)
        errorLoadingBinding = bindings[9] as ViewHolderErrorLoadingPullRefreshBinding
        setContainedBinding(errorLoadingBinding)
        progressBar.setTag(null)
        swipeRefreshLayout.setTag(null)
        setContainedBinding(tabsBinding)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Sets only the full-rebind bit 0x200, which every mask in executeBindings contains, and
     * invalidates all three children.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L
        }
        headerBinding.invalidateAll()
        tabsBinding.invalidateAll()
        errorLoadingBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Checks this binding's bits first, then each child in turn; any one with pending work is
     * enough.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true
        }
        if (tabsBinding.hasPendingBindings()) {
            return true
        }
        if (errorLoadingBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?) : Boolean {
        var variableSet = true
        // 313 is the view model variable id
        if (BR.viewModel == variableId) {
            setViewModel(variable as BadgeScreenViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Observes the view model under local id 6 and sets 0x40, which every observable-reading mask
     * includes, so a new view model makes all its observables be read and registered again.
     */
    override fun setViewModel(viewModel: BadgeScreenViewModel?) {
        updateRegistration(6, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(BR.viewModel)
        requestRebind()
    }

    /**
     * Local ids match the updateRegistration calls: 0 and 4 both watch showProgress, 2
     * showContent, 3 badgeClass, 6 the view model, 7 the refresh spinner, 8 isSlugLookup; 1 and 5
     * go to the header and tabs handlers.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelIsLoading(`object` as ObservableBoolean?, fieldId)
            }
            1 -> {
                return onChangeHeaderBinding(`object` as ViewHolderBadgeScreenHeaderBinding?, fieldId)
            }
            2 -> {
                return onChangeViewModelIsContentVisible(`object` as ObservableBoolean?, fieldId)
            }
            3 -> {
                return onChangeViewModelBadgeClass(`object` as ObservableField<BadgeClass?>?, fieldId)
            }
            4 -> {
                return onChangeViewModelProgressVisible(`object` as ObservableBoolean?, fieldId)
            }
            5 -> {
                return onChangeTabsBinding(`object` as CertsTabLayoutBinding?, fieldId)
            }
            6 -> {
                return onChangeViewModel(`object` as BadgeScreenViewModel?, fieldId)
            }
            7 -> {
                return onChangeViewModelIsRefreshing(`object` as ObservableBoolean?, fieldId)
            }
            8 -> {
                return onChangeViewModelIsSlugLookup(`object` as ObservableBoolean?, fieldId)
            }
        }
        return false
    }

    // field id 0 stands for a change of the whole object
    private fun onChangeViewModelIsLoading(viewModelIsLoading: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeHeaderBinding(HeaderBinding: ViewHolderBadgeScreenHeaderBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsContentVisible(viewModelIsContentVisible: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelBadgeClass(viewModelBadgeClass: ObservableField<BadgeClass?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * showProgress registered under id 4 lands here and sets the 0x10 bit that drives the progress
     * bar.
     */
    private fun onChangeViewModelProgressVisible(viewModelProgressVisible: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeTabsBinding(TabsBinding: CertsTabLayoutBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModel(ViewModel: BadgeScreenViewModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsRefreshing(viewModelIsRefreshing: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    /**
     * Sets 0x100, part of mask 0x340, so a slug-lookup change refreshes scroll flags, the header
     * view model, contentContainer and tab visibility.
     */
    private fun onChangeViewModelIsSlugLookup(viewModelIsSlugLookup: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    /**
     * Example: after invalidateAll only 0x200 is set, and since every mask includes 0x200, all
     * observables are read and every view is updated.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        var badgeClass: BadgeClass? = null
        var isFlavorEnabled = false
        var isNotSlugLookup = false
        var progressVisible = false
        var scrollFlags = 0
        var isRefreshing = false
        var viewModelIsContentVisible: ObservableBoolean? = null
        var isLoading = false
        var isContentVisible = false
        // 0x3dd covers every bit except the child-binding bits 0x2 and 0x20, which need no view
        // model reads.
        if (dirtyFlags and 0x3ddL != 0L) {
            if (dirtyFlags and 0x245L != 0L) {
                // The loading result is recorded as 0x800 when true or 0x400 when false, and the
                // content check after this block relies on that bit.
                val viewModelIsLoading = if (viewModel != null) viewModel.showProgress else null
                updateRegistration(0, viewModelIsLoading)
                isLoading = if (viewModelIsLoading != null) viewModelIsLoading.get() else false
                dirtyFlags = if (isLoading) {
                    dirtyFlags or 0x800L
                } else {
                    dirtyFlags or 0x400L
                }
            }
            // Mask 0x244; a null view model or observable reads as false.
            if (dirtyFlags and 0x244L != 0L) {
                viewModelIsContentVisible = if (viewModel != null) viewModel.showContent else null
                updateRegistration(2, viewModelIsContentVisible)
                isContentVisible = if (viewModelIsContentVisible != null) viewModelIsContentVisible.get() else false
            }
            if (dirtyFlags and 0x248L != 0L) {
                val viewModelBadgeClass = if (viewModel != null) viewModel.badgeClass else null
                updateRegistration(3, viewModelBadgeClass)
                badgeClass = if (viewModelBadgeClass != null) viewModelBadgeClass.get() else null
            }
            // Mask 0x340. With a null view model the flavor flag stays false and isNotSlugLookup
            // becomes true, because a missing observable reads as false.
            if (dirtyFlags and 0x340L != 0L) {
                var viewModelIsSlugLookup: ObservableBoolean? = null
                if (viewModel != null) {
                    isFlavorEnabled = viewModel.isFlavorEnabled
                    viewModelIsSlugLookup = viewModel.isSlugLookup
                }
                updateRegistration(8, viewModelIsSlugLookup)
                dirtyFlags = if (isFlavorEnabled) {
                    dirtyFlags or 0x2000L
                } else {
                    dirtyFlags or 0x1000L
                }
                isNotSlugLookup = !(if (viewModelIsSlugLookup != null) viewModelIsSlugLookup.get() else false)
            }
            if (dirtyFlags and 0x250L != 0L) {
                val viewModelProgressVisible = if (viewModel != null) viewModel.showProgress else null
                updateRegistration(4, viewModelProgressVisible)
                progressVisible = if (viewModelProgressVisible != null) viewModelProgressVisible.get() else false
            }
            // the toolbar only scrolls away when the screen is not a slug lookup
            if (dirtyFlags and 0x340L != 0L && viewModel != null) {
                scrollFlags = if (!viewModel.isSlugLookup.get()) 1 else 0
            }
            // Mask 0x2c0: refresh spinner state, false without a view model.
            if (dirtyFlags and 0x2c0L != 0L) {
                val viewModelIsRefreshing = if (viewModel != null) viewModel.showPullToRefreshSpinner else null
                updateRegistration(7, viewModelIsRefreshing)
                isRefreshing = if (viewModelIsRefreshing != null) viewModelIsRefreshing.get() else false
            }
        }
        // Becomes true only when loading and no content is visible; it feeds the swipe refresh
        // layout below.
        var loadingWithoutContent = false
        // Example: showProgress true and showContent false set 0x800, so loadingWithoutContent
        // becomes true; with showContent true it becomes false.
        if (dirtyFlags and 0x800L != 0L) {
            if (viewModel != null) {
                viewModelIsContentVisible = viewModel.showContent
            }
            // When only 0x1 changed, the 0x244 block above did not run, so showContent is read and
            // registered here instead.
            updateRegistration(2, viewModelIsContentVisible)
            if (viewModelIsContentVisible != null) {
                isContentVisible = viewModelIsContentVisible.get()
            }
            loadingWithoutContent = !isContentVisible
        }
        // Example: flavor enabled and not a slug lookup gives tabsVisible true; flavor disabled
        // gives false whatever isSlugLookup holds.
        val tabsVisible = if (dirtyFlags and 0x340L != 0L && isFlavorEnabled) isNotSlugLookup else false
        // Keeps loadingWithoutContent true only if the loading group ran in this pass with
        // isLoading true.
        if (dirtyFlags and 0x245L == 0L || !isLoading) {
            loadingWithoutContent = false
        }
        // The collapsing toolbar's layout params are changed in place with the computed scroll
        // flags; the header child gets the view model under the same mask.
        if (dirtyFlags and 0x340L != 0L) {
            (collapsingToolbar.layoutParams as AppBarLayout.LayoutParams).scrollFlags = scrollFlags
            headerBinding.setViewModel(viewModel)
        }
        if (dirtyFlags and 0x244L != 0L) {
            // isContentVisible is passed to setGone on the coordinator layout.
            coordinatorLayout.setGone(isContentVisible)
        }
        if (dirtyFlags and 0x248L != 0L) {
            headerBinding.setBadgeClass(badgeClass)
        }
        if (dirtyFlags and 0x340L != 0L) {
            // contentContainer gets isNotSlugLookup through setGone, and the tabs child gets the
            // combined flavor and slug result.
            contentContainer.setGone(isNotSlugLookup)
            tabsBinding.setVisible(tabsVisible)
        }
        if (dirtyFlags and 0x250L != 0L) {
            progressBar.setGone(progressVisible)
        }
        if (dirtyFlags and 0x2c0L != 0L) {
            swipeRefreshLayout.setRefreshing(isRefreshing)
        }
        if (dirtyFlags and 0x245L != 0L) {
            swipeRefreshLayout.setGone(loadingWithoutContent)
        }
        // Tab padding is set only on a full rebind; later partial passes leave it as it is.
        if (dirtyFlags and 0x200L != 0L) {
            tabsBinding.setPaddingEnabled(true)
        }
        // Children run last, so the values set on them above are bound in this same pass.
        executeBindingsOn(headerBinding)
        executeBindingsOn(tabsBinding)
        executeBindingsOn(errorLoadingBinding)
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        init {
            // Declares includes per parent slot: tabs inside slot 2 at slot 8, the header inside
            // slot 3 at slot 7, the error-loading view inside slot 5 at slot 9, in a 12-slot
            // array.
            sIncludes = ViewDataBinding.IncludedLayouts(12)
            sIncludes.setIncludes(2, arrayOf("certs_tab_layout"), intArrayOf(8), intArrayOf(R.layout.certs_tab_layout))
            sIncludes.setIncludes(3, arrayOf("view_holder_badge_screen_header"), intArrayOf(7),
                intArrayOf(R.layout.view_holder_badge_screen_header))
            sIncludes.setIncludes(5, arrayOf("view_holder_error_loading_pull_refresh"), intArrayOf(9),
                intArrayOf(R.layout.view_holder_error_loading_pull_refresh))
            // Toolbar and view pager have ids but no expressions; they are mapped to slots 10 and
            // 11, which the constructor casts as nullable.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.toolbar, 10)
            sViewsWithIds.put(R.id.view_pager, 11)
        }
    }

}
