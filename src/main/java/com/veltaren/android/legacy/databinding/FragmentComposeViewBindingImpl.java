/*
 * Binds a view model's observable flags to a layout holding a ComposeView, a progress bar and a
 * swipe-refresh layout that wraps an included error/loading layout. Setters and observable
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits, re-reads only the flags whose bits are set, and pushes the values onto the
 * views. The view model itself is registered in slot 2, so a whole-object change on it (bit 0x4)
 * re-reads every flag, while each ObservableBoolean has its own slot and bit. The included binding
 * is invalidated, checked and executed together with this one.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.badging.BadgeMyLearningViewModel;
import com.veltaren.android.commonui.databinding.ViewHolderErrorLoadingPullRefreshBinding;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.commonui.view.UdemySwipeRefreshLayout;
import com.veltaren.android.commonui.viewmodel.RxViewModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class FragmentComposeViewBindingImpl extends FragmentComposeViewBinding {

    public static final IncludedLayouts sIncludes;
    /**
     * Pending work bits: 0x1 error-state flag, 0x2 content flag, 0x4 view model, 0x8 spinner flag,
     * 0x10 progress flag, 0x20 full invalidation; 0x40 and 0x80 are set only on the local copy
     * inside executeBindings.
     */
    public long dirtyFlags;
    public final ViewHolderErrorLoadingPullRefreshBinding errorLoadingBinding;
    static {
        String[] includedLayouts = { "view_holder_error_loading_pull_refresh" };
        sIncludes = new IncludedLayouts(5);
        // The include sits inside the view at index 2 (swipeRefresh), and its binding is stored at
        // index 4, which matches the casts in the private constructor.
        sIncludes.setIncludes(2, includedLayouts, new int[]{ 4 }, new int[]{ R.layout.view_holder_error_loading_pull_refresh });
    }

    public FragmentComposeViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into five slots: 0 container, 1 composeView, 2
        // swipeRefresh, 3 progressBar, 4 the included binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private FragmentComposeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ComposeView) bindings[1], (ProgressBar) bindings[3], (RelativeLayout) bindings[0], (UdemySwipeRefreshLayout) bindings[2]);
        // Starts with every bit set; invalidateAll below narrows this to 0x20, which every mask in
        // executeBindings contains, so the first pass binds all views.
        this.dirtyFlags = -1L;
        this.composeView.setTag(null);
        this.errorLoadingBinding = (ViewHolderErrorLoadingPullRefreshBinding) bindings[4];
        if (errorLoadingBinding != null) {
            setContainedBinding(errorLoadingBinding);
        }
        this.progressBar.setTag(null);
        this.container.setTag(null);
        this.swipeRefresh.setTag(null);
        // Stores this binding on the root view under the dataBinding id so it can be looked up
        // from that view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long variableIsDirty = 0;
        synchronized (this) {
            // Reading and clearing the bits under the lock means a change arriving while binding
            // runs sets fresh bits and schedules another pass instead of being lost.
            variableIsDirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        RxViewModel vm = this.viewModel;
        ObservableBoolean vmIsRefreshing = null;
        ObservableBoolean vmIsErrorVisible = null;
        ObservableBoolean vmIsProgressVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsSwipeRefresh0 = false;
        boolean vmIsRefreshingGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsProgressVisible0 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsContentVisible2 = false;
        boolean vmIsContentHidden = false;
        boolean vmIsErrorVisibleGetAndAndroidxDatabindingViewDataBindingSafeUnboxVmIsContentVisible3 = false;
        ObservableBoolean vmIsVisible = null;

        // 0x3f covers bits 0x1 through 0x20, so these reads run only when an observable, the view
        // model or a full invalidation is pending.
        if ((variableIsDirty & (0x3fL)) != 0) {
            // 0x27 is error flag, content flag, view model or full invalidation; the content bit
            // is included because the swipe-refresh value below depends on both flags.
            if ((variableIsDirty & (0x27L)) != 0) {
                if (vm != null) {
                    // read vm.isErrorVisible
                    vmIsErrorVisible = vm.getShowErrorState();
                }
                // Re-registering on every read moves the listener to whichever observable the view
                // model now returns; with no view model it registers null and the value stays
                // false.
                updateRegistration(0, vmIsErrorVisible);
                if (vmIsErrorVisible != null) {
                    androidxDatabindingViewDataBindingSafeUnboxVmIsContentVisible2 = vmIsErrorVisible.get();
                }
                // Records which branch the swipe-refresh value takes: 0x80 when the error-state
                // flag is true, so the content flag is fetched below, and 0x40 when it is false.
                if ((variableIsDirty & (0x27L)) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxVmIsContentVisible2) {
                        variableIsDirty |= 0x80L;
                    } else {
                        variableIsDirty |= 0x40L;
                    }
                }
            }
            // 0x26 is content flag, view model or full invalidation; the value feeds composeView
            // and, on the 0x80 path, the swipe-refresh value.
            if ((variableIsDirty & (0x26L)) != 0) {
                if (vm != null) {
                    // read vm.isContentVisible
                    vmIsVisible = vm.getShowContent();
                }
                updateRegistration(1, vmIsVisible);
                if (vmIsVisible != null) {
                    vmIsErrorVisibleGetAndAndroidxDatabindingViewDataBindingSafeUnboxVmIsContentVisible3 = vmIsVisible.get();
                }
            }
            // 0x2c is spinner flag, view model or full invalidation.
            if ((variableIsDirty & (0x2cL)) != 0) {
                if (vm != null) {
                    // read vm.isRefreshing
                    vmIsRefreshing = vm.getShowPullToRefreshSpinner();
                }
                updateRegistration(3, vmIsRefreshing);
                if (vmIsRefreshing != null) {
                    vmIsRefreshingGet = vmIsRefreshing.get();
                }
            }
            // 0x34 is progress flag, view model or full invalidation.
            if ((variableIsDirty & (0x34L)) != 0) {
                if (vm != null) {
                    // read vm.isProgressVisible
                    vmIsProgressVisible = vm.getShowProgress();
                }
                updateRegistration(4, vmIsProgressVisible);
                if (vmIsProgressVisible != null) {
                    androidxDatabindingViewDataBindingSafeUnboxVmIsProgressVisible0 = vmIsProgressVisible.get();
                }
            }
        }
        // Reads the content flag again for the error branch, because a change to the error-state
        // flag alone (bit 0x1) never enters the 0x26 block above; for example, only 0x1 fired and
        // error is true, so the current content value is fetched here.
        if ((variableIsDirty & (0x80L)) != 0) {
            if (vm != null) {
                // read vm.isContentVisible
                vmIsVisible = vm.getShowContent();
            }
            updateRegistration(1, vmIsVisible);
            if (vmIsVisible != null) {
                vmIsErrorVisibleGetAndAndroidxDatabindingViewDataBindingSafeUnboxVmIsContentVisible3 = vmIsVisible.get();
            }
            vmIsContentHidden = !vmIsErrorVisibleGetAndAndroidxDatabindingViewDataBindingSafeUnboxVmIsContentVisible3;
        }
        if ((variableIsDirty & (0x27L)) != 0) {
            // The swipe-refresh value is error ? !content : false; for example, error true with
            // content false gives true, while error false gives false whatever content holds.
            androidxDatabindingViewDataBindingSafeUnboxVmIsSwipeRefresh0 = androidxDatabindingViewDataBindingSafeUnboxVmIsContentVisible2 ? vmIsContentHidden : false;
        }
        if ((variableIsDirty & (0x26L)) != 0) {
            // composeView receives the raw content flag through the setGone adapter.
            CommonDataBindingAdaptersKt.setGone(this.composeView, vmIsErrorVisibleGetAndAndroidxDatabindingViewDataBindingSafeUnboxVmIsContentVisible3);
        }
        if ((variableIsDirty & (0x34L)) != 0) {
            CommonDataBindingAdaptersKt.setGone(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxVmIsProgressVisible0);
        }
        if ((variableIsDirty & (0x2cL)) != 0) {
            // Only the refreshing animation is driven here; the view's visibility comes from the
            // 0x27 value set just below.
            this.swipeRefresh.setRefreshing(vmIsRefreshingGet);
        }
        if ((variableIsDirty & (0x27L)) != 0) {
            CommonDataBindingAdaptersKt.setGone(this.swipeRefresh, androidxDatabindingViewDataBindingSafeUnboxVmIsSwipeRefresh0);
        }
        // Runs the included error/loading binding's own pending work after this layout's views are
        // updated.
        executeBindingsOn(errorLoadingBinding);
    }
    /**
     * Reports pending work when this binding has dirty bits or when the included binding still has
     * its own.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorLoadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits; 0x20 alone is enough because every mask in
            // executeBindings contains it.
            dirtyFlags = 0x20L;
        }
        // Invalidates the included binding too, so a full refresh also reaches the error/loading
        // views.
        errorLoadingBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 error state, 1 content, 2 view
        // model, 3 spinner, 4 progress; true tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsErrorVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmIsVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmErrorLoadingBinding((BadgeMyLearningViewModel) object, fieldId);
            case 3 :
                return onChangeVmIsRefreshing((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmIsProgressVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object notification an ObservableBoolean sends when its value is set;
     * any other id is ignored and returns false.
     */
    private boolean onChangeVmIsErrorVisible(ObservableBoolean VmIsErrorVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsVisible(ObservableBoolean VmIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change on the view model sets 0x4, which every read mask contains, so all
     * four flags are re-read from it.
     */
    private boolean onChangeVmErrorLoadingBinding(BadgeMyLearningViewModel VmErrorLoadingBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRefreshing(ObservableBoolean VmIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsProgressVisible(ObservableBoolean VmIsProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // it was not handled.
        if (BR.viewModel == variableId) {
            BadgeMyLearningViewModel temp_viewModel = (BadgeMyLearningViewModel) variable;
            // Registering the view model in slot 2 before storing it routes its change
            // notifications to onChangeVmErrorLoadingBinding; a value of another type fails at the
            // cast above.
            updateRegistration(2, temp_viewModel);
            this.viewModel = temp_viewModel;
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
       }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
