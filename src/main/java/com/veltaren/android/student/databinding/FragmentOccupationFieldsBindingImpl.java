/*
 * Binds the occupation fields screen's progress bar to its view model's showProgress. setViewModel
 * registers the view model in observer slot 1's sibling, slot 0, and each bind pass registers its
 * showProgress observable in slot 1. Both report back through onFieldChange by setting a bit in
 * mDirtyFlags: 0x1 view model, 0x2 progress, 0x4 full invalidation. executeBindings takes and
 * clears those bits under the lock. For any bit it reads the flag again and hands it to setGone
 * for the progress bar.
 */
package com.veltaren.android.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.student.occupationdata.fields.OccupationFieldsViewModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class FragmentOccupationFieldsBindingImpl extends FragmentOccupationFieldsBinding {

    public long mDirtyFlags = -1L;

    /**
     * Views mapped by id: the popular fields title in slot 2 and the recycler view in slot 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txt_popular_fields, 2);
        sViewsWithIds.put(R.id.rv_popular_fields, 3);
    }

    public FragmentOccupationFieldsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots; slot 0, the root, and slot 1, the progress bar, come from binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentOccupationFieldsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ProgressBar) bindings[1], (RecyclerView) bindings[3], bindingComponent
        );
        final TextView txtPopularFields = (TextView) bindings[2];
        final ConstraintLayout root1 = (ConstraintLayout) bindings[0];
        root1.setTag(null);
        // Views found by tag have their tags cleared after mapping.
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in the 0x7 mask, so the first pass reads and binds the progress flag.
            mDirtyFlags = 0x4L;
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
        // 313 is the generated id of the view model variable
        if (BR.viewModel == variableId) {
            setViewModel((OccupationFieldsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(OccupationFieldsViewModel viewModel) {
        // Moves slot 0's listener to the new view model, or drops it when null.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model and slot 1 its showProgress observable, matching the
        // updateRegistration calls.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.veltaren.android.student.occupationdata.fields.OccupationFieldsViewModel) object, fieldId);
            case 1:
                return onChangeViewModelShowProgress((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(OccupationFieldsViewModel viewModel, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowProgress(ObservableBoolean ViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set during the pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OccupationFieldsViewModel viewModel = this.viewModel;
        boolean viewModelShowProgressGet3 = false;

        // 0x7 is every bit, so any change repeats the read. Example: showProgress switches to
        // true, so onChangeViewModelShowProgress sets 0x2. This pass then reads true and passes it
        // to setGone for the progress bar.
        if ((dirtyFlags & 0x7L) != 0) {


            ObservableBoolean viewModelShowProgressGet = (viewModel != null) ? viewModel.getShowProgress() : null;
            // Re-registering slot 1 keeps the listener on the observable the current view model
            // returns; with a null view model it is removed and the flag falls back to false.
            updateRegistration(1, viewModelShowProgressGet);

            // read viewModel.showProgress.get()
            viewModelShowProgressGet3 = viewModelShowProgressGet != null ? viewModelShowProgressGet.get() : false;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt.setGone(this.progressBar, viewModelShowProgressGet3);
        }
    }
}
