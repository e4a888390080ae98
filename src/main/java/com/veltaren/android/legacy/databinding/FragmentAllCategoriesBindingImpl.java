/*
 * Binds an all-categories screen's progress bar and recycler view to two observable booleans on
 * its view model, showProgress and showContent. Setting the view model, or a change from any
 * registered observable, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * copies and clears those bits under the instance lock, re-reads only the observables whose bits
 * are set, re-registers them and passes each value to setGone on the matching view. The dirty
 * flags are the only state shared between the change callbacks and the binding pass.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.commonui.viewmodel.RxViewModel;
import com.veltaren.android.discover.category.AllCategoriesViewModel;
import com.veltaren.android.ufg.R;

public class FragmentAllCategoriesBindingImpl extends FragmentAllCategoriesBinding {

    /**
     * Bit set of pending work; the constructor's invalidateAll replaces the all-ones start value
     * with only the initial-bind bit 8.
     */
    public long mDirtyFlags = -1L;

    public FragmentAllCategoriesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array from the views' binding tags, with no id map; the
        // private constructor casts slot 0 to the root ConstraintLayout, 1 to the recycler view
        // and 2 to the progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentAllCategoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (ProgressBar) views[2], (RecyclerView) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        // Storing the binding under R.id.dataBinding lets the data binding library find this
        // binding again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after the view fields are assigned, so the first pass has every view it
        // needs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough because every mask in executeBindings (15, 11 and 13) contains
            // it, so both views are refreshed.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from any change until the next executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 182 is accepted; any other id returns false.
        if (182 == variableId) {
            setViewModel((com.veltaren.android.discover.category.AllCategoriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(com.veltaren.android.discover.category.AllCategoriesViewModel ViewModel) {
        // Registering under local id 0 sends the view model's own change notifications to
        // onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is in both masks 11 and 13, so a new view model re-reads showContent and
            // showProgress.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(182);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 the view model, 1 showContent, 2
        // showProgress. The result tells the caller whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.veltaren.android.discover.category.AllCategoriesViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelShowContent((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowProgress((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.veltaren.android.discover.category.AllCategoriesViewModel ViewModel, int fieldId) {
        // fieldId 0 signals a change of the whole object; changes to single properties are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelShowContent(ObservableBoolean ViewModelShowContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 is only in mask 11, so just the recycler view is rebound.
                mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelShowProgress(ObservableBoolean ViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 4 is only in mask 13, so just the progress bar is rebound.
                mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    // Dirty bits: 0 view model, 1 showContent, 2 showProgress, 3 initial bind.
    @Override
    public final void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // new bits and asks for another rebind, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowProgressGet = false;
        boolean viewModelShowContentGet = false;
        RxViewModel ViewModel = viewModel;
        ObservableBoolean viewModelShowContent = null;
        ObservableBoolean viewModelShowProgress = null;

        if ((dirtyFlags & 15L) != 0) {
            // Mask 11 is bits 1, 2 and 8: view model, showContent and initial bind. Example: only
            // showProgress fired, so the flags are 4, 4 & 11 is 0, and showContent is neither read
            // nor re-registered.
            if ((dirtyFlags & 11L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.showContent
                    viewModelShowContent = ViewModel.getShowContent();
                }
                // Runs even when the view model is null; registering null stops watching any
                // earlier showContent.
                updateRegistration(1, viewModelShowContent);

                if (viewModelShowContent != null) {
                    // read viewModel.showContent.get()
                    viewModelShowContentGet = viewModelShowContent.get();
                }
            }
            // Mask 13 is bits 1, 4 and 8: view model, showProgress and initial bind.
            if ((dirtyFlags & 13L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = ViewModel.getShowProgress();
                }
                updateRegistration(2, viewModelShowProgress);

                if (viewModelShowProgress != null) {
                    // read viewModel.showProgress.get()
                    viewModelShowProgressGet = viewModelShowProgress.get();
                }
            }
        }
        if ((dirtyFlags & 13L) != 0) {
            // A null view model or observable leaves the flag false, and false is what setGone
            // receives.
            CommonDataBindingAdaptersKt.setGone(this.progressBar, viewModelShowProgressGet);
        }
        if ((dirtyFlags & 11L) != 0) {
            CommonDataBindingAdaptersKt.setGone(this.recyclerView, viewModelShowContentGet);
        }
    }
}
