/*
 * Keeps three views of the course resources screen (messageView, progressBar and recyclerView) in
 * step with three ObservableBoolean flags read from CourseResourcesViewModel. setViewModel and
 * change callbacks from the observed flags set bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and passes only the affected
 * flags to setGone. updateRegistration ties each observable to a local slot, so later changes come
 * back through onFieldChange with that slot number. Bit 16 is set only by invalidateAll and forces
 * all three views to refresh.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.coursetaking.resources.CourseResourcesViewModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class FragmentCourseResourcesBindingImpl extends FragmentCourseResourcesBinding {

    /**
     * Bit map: 1 means showEmptyState changed, 2 the view model was replaced or changed, 4
     * showContent changed, 8 showProgress changed, and 16 a full rebind. Starting at -1 marks
     * every bit pending, and the constructor's invalidateAll then replaces it with 16.
     */
    public long dirtyFlags = -1;

    @Override
    public final void executeBindings() {
        // Copying and clearing under the lock means a flag set while this pass runs stays in the
        // field for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CourseResourcesViewModel viewModel = this.viewModel;
        boolean showProgressViewModelShowProgressE1 = false;
        boolean showEmptyStateViewModelShowEmptyStateE1 = false;
        boolean showContentViewModelShowContentE1 = false;

        // 31 covers every bit, so the view model is read only when something is pending. Each
        // inner mask joins a flag's own bit with 2 and 16: 19 = 16|2|1, 22 = 16|4|2, 26 = 16|8|2.
        // Example: only showContent changes, so dirtyFlags = 4; then 4 & 19 = 0, 4 & 22 = 4 and 4
        // & 26 = 0, so only recyclerView is updated.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 19) != 0) {
                // read viewModel.showEmptyState.executeBindings()
                ObservableBoolean viewModelShowEmptyState = (viewModel != null) ? viewModel.getShowEmptyState() : null;
                // Registering again on every read moves the listener to whichever
                // ObservableBoolean the current view model returns. A null view model or
                // observable makes the flag fall back to false.
                updateRegistration(0, viewModelShowEmptyState);
                showEmptyStateViewModelShowEmptyStateE1 = viewModelShowEmptyState != null ? viewModelShowEmptyState.get() : false;
            }
            if ((dirtyFlags & 22) != 0) {
                // read viewModel.showContent.executeBindings()
                ObservableBoolean viewModelShowContent = (viewModel != null) ? viewModel.getShowContent() : null;
                updateRegistration(2, viewModelShowContent);
                showContentViewModelShowContentE1 = viewModelShowContent != null ? viewModelShowContent.get() : false;
            }
            if ((dirtyFlags & 26) != 0) {
                // read viewModel.showProgress.executeBindings()
                ObservableBoolean viewModelShowProgress = (viewModel != null) ? viewModel.getShowProgress() : null;
                updateRegistration(3, viewModelShowProgress);
                showProgressViewModelShowProgressE1 = viewModelShowProgress != null ? viewModelShowProgress.get() : false;
            }
        }
        // The view writes reuse the read masks, so a view is touched only when its flag was
        // re-read in this pass.
        if ((dirtyFlags & 19) != 0) {
            CommonDataBindingAdaptersKt.setGone(this.messageView, showEmptyStateViewModelShowEmptyStateE1);
        }
        if ((dirtyFlags & 26) != 0) {
            CommonDataBindingAdaptersKt.setGone(this.progressBar, showProgressViewModelShowProgressE1);
        }
        if ((dirtyFlags & 22) != 0) {
            CommonDataBindingAdaptersKt.setGone(this.recyclerView, showContentViewModelShowContentE1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including before the first pass.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of ORing is enough here, because bit 16 alone satisfies every mask
            // in executeBindings.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is showEmptyState, 1 the view
        // model, 2 showContent and 3 showProgress. Any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowEmptyState((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModel((CourseResourcesViewModel) object, fieldId);
            case 2:
                return onChangeViewModelShowContent((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelShowProgress((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelShowEmptyState(ObservableBoolean ViewModelShowEmptyState, int fieldId) {
        // Only fieldId 0, the whole-object notification, marks the flag dirty. Other property ids
        // return false and cause no rebind; the three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CourseResourcesViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowContent(ObservableBoolean ViewModelShowContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(ObservableBoolean ViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
          // Any other id returns false, telling the caller this binding has no such variable.
          if (BR.viewModel == variableId) {
            setViewModel((CourseResourcesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(CourseResourcesViewModel ViewModel) {
        // The new view model is registered in slot 1 before it is stored. Bit 2 is then set, and
        // since it is part of all three flag masks, every visibility is re-read from the new
        // model.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    public FragmentCourseResourcesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and collects 4 views. Index 0 is the FrameLayout root, 1 the
        // RecyclerView, 2 the ProgressBar and 3 the TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private FragmentCourseResourcesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (ProgressBar) bindings[2]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[1]
            , bindingComponent
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // Clearing the binding tags marks these views as handled. The root instead holds this
        // binding under R.id.dataBinding, so the binding can be looked up from the view.
        this.messageView.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Queues the first full pass with bit 16.
        invalidateAll();
    }

}
