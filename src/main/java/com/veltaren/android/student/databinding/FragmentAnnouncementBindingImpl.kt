/*
 * Binds an announcement list screen to its view model. Five ObservableBoolean flags on the view
 * model set the visibility of an empty-state stub, an error-state stub, the progress bar and the
 * swipe-refresh layout, and they drive the refresh spinner. Each observed flag is registered under
 * a local field id, and a change to it sets one bit in mDirtyFlags. executeBindings then takes and
 * clears those bits under the lock and updates only the views whose mask overlaps them. Bits 0x10
 * (view model set or changed) and 0x40 (invalidateAll) are part of every mask, so either one
 * rebinds everything. Inflated stubs get their own variables and are executed in the same pass.
 */
package com.veltaren.android.student.databinding

import android.util.SparseIntArray
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import androidx.recyclerview.widget.RecyclerView
import com.veltaren.android.commonui.util.setGone
import com.veltaren.android.commonui.view.UdemySwipeRefreshLayout
import com.veltaren.android.student.coursetaking.announcements.AnnouncementViewModel
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R

class FragmentAnnouncementBindingImpl : FragmentAnnouncementBinding {

    /**
     * Bit set of pending updates, guarded by synchronized(this): 0x1 showEmptyState, 0x2
     * showContent, 0x4 showProgress, 0x8 showErrorState, 0x10 the view model, 0x20
     * showPullToRefreshSpinner, 0x40 full invalidation. It starts with every bit set, and the
     * constructor's invalidateAll replaces that with 0x40.
     */
    var mDirtyFlags: Long = -0x1L

    /**
     * Maps the six views of the layout into an array by index: 0 is the root FrameLayout, 1 the
     * swipe-refresh layout, 2 the progress bar, 3 and 4 the empty and error stubs, and 5 the
     * recycler view. Indices 3 to 5 come from sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds))

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root
            , ViewStubProxy(bindings[4] as ViewStub)
            , ViewStubProxy(bindings[3] as ViewStub)
            , (bindings[2] as ProgressBar)
            , (bindings[5] as RecyclerView)
            , (bindings[1] as UdemySwipeRefreshLayout)
                     ){
        // Links each stub proxy to this binding, so the binding created when a stub inflates is
        // tied to this one.
        this.errorViewStub.setContainingBinding(this)
        this.emptyViewStub.setContainingBinding(this)
        (bindings[0] as FrameLayout).setTag(null)
        this.progressBar.setTag(null)
        this.swipeRefreshLayout.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Marks everything dirty so the first executeBindings pass binds every view.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x40 on its own matches every mask in executeBindings,
                // so keeping earlier bits would change nothing.
                mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * Reports pending work while any dirty bit is still set, that is, until executeBindings has
     * consumed the bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * localFieldId is the index passed to updateRegistration: 0 showEmptyState, 1 showContent, 2
     * showProgress, 3 showErrorState, 4 the view model, 5 showPullToRefreshSpinner. Returning true
     * tells the framework a rebind is needed; an unknown id returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelShowEmptyState(`object`, fieldId)
            }
            1 -> {
                return onChangeViewModelHideContent(`object`, fieldId)
            }
            2 -> {
                return onChangeViewModelHideProgress(`object`, fieldId)
            }
            3 -> {
                return onChangeViewModelShowErrorState(`object`, fieldId)
            }
            4 -> {
                return onChangeViewModel(`object`, fieldId)
            }
            5 -> {
                return onChangeViewModelIsRefreshing(`object`, fieldId)
            }
        }
        return false
    }

    /**
     * Each handler below follows one pattern: only fieldId 0 sets its bit and returns true, and
     * any other fieldId is ignored.
     */
    private fun onChangeViewModelShowEmptyState(viewModelShowEmptyState: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelHideContent(viewModelHideContent: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelHideProgress(viewModelHideProgress: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelShowErrorState(viewModelShowErrorState: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * 0x10 is the same bit that setViewModel sets, so a change notified by the view model object
     * itself re-reads all its flags and strings.
     */
    private fun onChangeViewModel(viewModel: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelIsRefreshing(viewModelIsRefreshing: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    /**
     * Accepts only BR.viewModel; any other id returns false, so the caller knows the variable is
     * not part of this layout. The cast throws if the value is neither an AnnouncementViewModel
     * nor null.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as AnnouncementViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: AnnouncementViewModel?) {
        // Registers the new view model as local field 4, replacing the earlier registration, so
        // its own change notifications arrive as localFieldId 4.
        updateRegistration(4, ViewModel)
        this.viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Copies and clears the dirty bits under the lock, so changes that arrive during this pass set
     * fresh bits for the next one. Example: only showErrorState changed, so dirtyFlags is 0x8.
     * Masks 0x7f and 0x58 match, so the error stub's visibility is recomputed, while the string
     * reads and the empty-state, progress and refresh blocks are skipped.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Field Dirty Flags
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var viewModelIsRefreshingBoolean = false
        var viewModelHideProgressBoolean = false
        var viewModelHideContentBoolean = false
        var viewModelShowErrorStateBoolean: Boolean
        var viewModelGetContextViewModelEmptyAnnouncementsMessage: String? = null
        var viewModelShowEmptyStateBoolean: Boolean
        val viewModel = this.viewModel
        var viewModelShowErrorStateBooleanGone = 0
        var viewModelShowEmptyStateBooleanGone = 0
        var viewModelGetContextViewModelEmptyAnnouncementsTitle: String? = null
        var viewModelGetContextViewModelErrorAnnouncementsMessage: String? = null
        val viewModelShowEmptyState: ObservableBoolean?
        val viewModelHideContent: ObservableBoolean?
        val viewModelHideProgress: ObservableBoolean?
        val viewModelShowErrorState: ObservableBoolean?
        val viewModelIsRefreshing: ObservableBoolean?
        if ((dirtyFlags and 0x7fL) != 0L) {
            // The three strings are read from the root view's context. This happens only when the
            // view model or everything changed and a view model is present; otherwise the strings
            // stay null.
            if ((dirtyFlags and 0x50L) != 0L && viewModel != null) {
                // Read ViewModel.context.getString(R.string.empty_announcements_message)
                viewModelGetContextViewModelEmptyAnnouncementsMessage = (root.context.getString(R.string.empty_announcements_message))
                // Read ViewModel.context.getString(R.string.empty_announcements_title)
                viewModelGetContextViewModelEmptyAnnouncementsTitle = (root.context.getString(R.string.empty_announcements_title))
                // Read ViewModel.context.getString(R.string.error_announcements)
                viewModelGetContextViewModelErrorAnnouncementsMessage = (root.context.getString(R.string.error_announcements))
            }
            // Re-registering field 0 keeps the listener on whatever ObservableBoolean the current
            // view model exposes. A null view model or a null flag counts as false.
            if ((dirtyFlags and 0x51L) != 0L) {
                viewModelShowEmptyState = viewModel?.showEmptyState
                updateRegistration(0, viewModelShowEmptyState)
                // Read ViewModel.showEmptyState.get()
                viewModelShowEmptyStateBoolean = (viewModelShowEmptyState?.get() ?: false)
                if ((dirtyFlags and 0x51L) != 0L) {
                    dirtyFlags = if (viewModelShowEmptyStateBoolean)
                        dirtyFlags or 0x400L
                    else
                        dirtyFlags or 0x200L
                }
                // true maps to View.VISIBLE and false to View.GONE.
                viewModelShowEmptyStateBooleanGone = if (viewModelShowEmptyStateBoolean) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            if ((dirtyFlags and 0x52L) != 0L) {
                // Local field 1 tracks the view model's showContent flag. Its value is the one
                // later passed to setGone on the swipe-refresh layout.
                viewModelHideContent = viewModel?.showContent
                updateRegistration(1, viewModelHideContent)
                // Read ViewModel.hideContent.get()
                viewModelHideContentBoolean = (viewModelHideContent?.get() ?: false)
            }
            if ((dirtyFlags and 0x54L) != 0L) {
                viewModelHideProgress = viewModel?.showProgress
                updateRegistration(2, viewModelHideProgress)
                // Read ViewModel.hideProgress.get()
                viewModelHideProgressBoolean = (viewModelHideProgress?.get() ?: false)
            }
            if ((dirtyFlags and 0x58L) != 0L) {
                viewModelShowErrorState = viewModel?.showErrorState
                updateRegistration(3, viewModelShowErrorState)
                // Read ViewModel.showErrorState.get()
                viewModelShowErrorStateBoolean = (viewModelShowErrorState?.get() ?: false)
                if ((dirtyFlags and 0x58L) != 0L) {
                    dirtyFlags = if (viewModelShowErrorStateBoolean)
                        dirtyFlags or 0x100L
                    else
                        dirtyFlags or 0x80L
                }
                // 0 is View.VISIBLE, so the error stub is shown when showErrorState is true.
                viewModelShowErrorStateBooleanGone = if (viewModelShowErrorStateBoolean) {
                    0
                } else {
                    View.GONE
                }
            }
            if ((dirtyFlags and 0x70L) != 0L) {
                viewModelIsRefreshing = viewModel?.showPullToRefreshSpinner
                updateRegistration(5, viewModelIsRefreshing)
                // Read ViewModel.isRefreshing.get()
                viewModelIsRefreshingBoolean = (viewModelIsRefreshing?.get() ?: false)
            }
        }
        // Before inflation, only the ViewStub's own visibility can be set, and making it visible
        // inflates it. After that, this branch is skipped and the inflated layout's binding takes
        // over.
        if ((dirtyFlags and 0x58L) != 0L) {
            if (!errorViewStub.isInflated()) {
                (errorViewStub.getViewStub())!!.setVisibility(viewModelShowErrorStateBooleanGone)
            }
        }
        // Stub bindings exist only after inflation, so each variable is pushed only then. These
        // variables are sent again only when the view model or everything changes, not when a
        // single flag flips.
        if ((dirtyFlags and 0x50L) != 0L) {
            if (emptyViewStub.isInflated()) {
                (emptyViewStub.getBinding())!!.setVariable(BR.title, viewModelGetContextViewModelEmptyAnnouncementsTitle)
            }
            if (emptyViewStub.isInflated()) {
                (emptyViewStub.getBinding())!!.setVariable(BR.message, viewModelGetContextViewModelEmptyAnnouncementsMessage)
            }
            if (emptyViewStub.isInflated()) {
                (emptyViewStub.getBinding())!!.setVariable(BR.viewModel, viewModel)
            }
            if (errorViewStub.isInflated()) {
                (errorViewStub.getBinding())!!.setVariable(BR.viewModelGetContextViewModelErrorAnnouncementsMessage, viewModelGetContextViewModelErrorAnnouncementsMessage)
            }
            if (errorViewStub.isInflated()) {
                (errorViewStub.getBinding())!!.setVariable(BR.viewModel, viewModel)
            }
        }
        if ((dirtyFlags and 0x51L) != 0L) {
            if (!emptyViewStub.isInflated()) {
                (emptyViewStub.getViewStub())!!.setVisibility(viewModelShowEmptyStateBooleanGone)
            }
        }
        if ((dirtyFlags and 0x54L) != 0L) {
            // setGone receives the showProgress value read above.
            progressBar.setGone(viewModelHideProgressBoolean)
        }
        // The pull-to-refresh spinner follows showPullToRefreshSpinner.
        if ((dirtyFlags and 0x70L) != 0L) {
            (swipeRefreshLayout).setRefreshing(viewModelIsRefreshingBoolean)
        }
        if ((dirtyFlags and 0x52L) != 0L) {
            swipeRefreshLayout.setGone(viewModelHideContentBoolean)
        }
        // Runs the pending bindings of inflated stubs right away, so their title, message and view
        // model are applied in this same pass.
        if (this.errorViewStub.getBinding() != null) {
            executeBindingsOn(errorViewStub.getBinding())
        }
        if (this.emptyViewStub.getBinding() != null) {
            executeBindingsOn(emptyViewStub.getBinding())
        }
    }

    /**
     * Resolves views by id to their index in the bindings array: the empty stub is 3, the error
     * stub 4 and the recycler view 5.
     */
    companion object {
        val sViewsWithIds: SparseIntArray? = SparseIntArray()
        init {
            sViewsWithIds!!.put(R.id.empty_state_stub, 3)
            sViewsWithIds.put(R.id.error_state_stub, 4)
            sViewsWithIds.put(R.id.recycler_view, 5)
        }
    }
}
