package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.search.SearchResultsContainerViewModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

/**
 * Binds the view model's showInlineFilter flag to the filter pane's visibility.
 */
public class FragmentSearchResultsContainerBindingImpl extends FragmentSearchResultsContainerBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The results pane is found by id into slot 2. Slot 0 is the root layout and slot 1 the
        // filter pane, both located by binding tags.
        sViewsWithIds.put(R.id.results_container, 2);
    }
    public long mDirtyFlags = -1L;

    public FragmentSearchResultsContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentSearchResultsContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (FrameLayout) views[1], (FrameLayout) views[2]);
        ((LinearLayout) views[0]).setTag(null);
        this.filterContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the initial-bind bit.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this id is accepted, and it is routed to setViewModel. Other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((SearchResultsContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(SearchResultsContainerViewModel ViewModel) {
        // Moves listener slot 0 to the new view model and drops the old one.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SearchResultsContainerViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelShowInlineFilter((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(SearchResultsContainerViewModel ViewModel, int fieldId) {
        // fieldId 0 signals that all properties changed. Other property ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelShowInlineFilter(ObservableBoolean ViewModelShowInlineFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    // Dirty bits: 0 view model, 1 showInlineFilter, 2 initial bind.
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change during binding schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowInlineFilterGet = false;
        SearchResultsContainerViewModel ViewModel = viewModel;
        ObservableBoolean viewModelShowInlineFilter = null;

        if ((dirtyFlags & 7L) != 0) {
            if (ViewModel != null) {
                // read viewModel.showInlineFilter
                viewModelShowInlineFilter = ViewModel.getShowInlineFilter();
            }
            updateRegistration(1, viewModelShowInlineFilter);

            if (viewModelShowInlineFilter != null) {
                // read viewModel.showInlineFilter.get()
                viewModelShowInlineFilterGet = viewModelShowInlineFilter.get();
            }
        }
        if ((dirtyFlags & 7L) != 0) {
            this.filterContainer.setVisibility(viewModelShowInlineFilterGet ? View.VISIBLE : View.GONE);
        }
    }
}
