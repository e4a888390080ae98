/*
 * Binds a header row whose one button sends taps to a view model. The constructor maps the
 * inflated views, creates one click callback and calls invalidateAll, which sets dirty bit 0x2 and
 * requests a rebind. executeBindings then attaches that callback to actionButton. A tap reaches
 * onItemClick, which emits OpenLearnMore to the current view model if one is set. setViewModel and
 * onFieldChange record changes in the same mDirtyFlags field under the object's lock, so
 * hasPendingBindings reports any change not yet applied.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.badging.CertificatePreparationViewModel;
import com.veltaren.android.badging.OpenLearnMore;
import com.veltaren.android.commonui.viewmodel.RxViewModel;
import com.veltaren.android.legacy.generated.callback.OnClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderCertificatePreparationHeaderBindingImpl extends ViewHolderCertificatePreparationHeaderBinding implements OnClickListener.Listener {
    /**
     * Maps the title and description view ids to slots 2 and 3 of the array that mapBindings
     * fills. Slots 0 and 1 hold the root layout and the action button, as the private constructor
     * casts them.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final OnClickListener clickCallback;

    static {
        viewIndexes.put(R.id.certificate_preparation_title, 2);
        viewIndexes.put(R.id.certificate_preparation_description, 3);
    }

    public ViewHolderCertificatePreparationHeaderBindingImpl(DataBindingComponent bindings, View view) {
        // Four slots are mapped: root, button, title and description.
        this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 4, null, viewIndexes));
    }
    private ViewHolderCertificatePreparationHeaderBindingImpl(DataBindingComponent bindings, View view, Object[] objects) {
        super(view, (MaterialButton) objects[1], bindings);
        this.actionButton.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The id 1 given here is the value onItemClick later receives as viewClickedId.
        // onItemClick ignores it because this binding has only one callback.
        this.clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(View view, int viewClickedId) {
        // The field is read once into a local, so the null check and the emit use the same
        // reference.
        final RxViewModel viewModel = this.viewModel;
        boolean viewModelBoolean0 = (viewModel != null);
        if (viewModelBoolean0) {
            viewModel.emit(OpenLearnMore.INSTANCE);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only bit 0x2, set by invalidateAll, rebinds the listener. A view model change alone
        // leaves the button untouched, because the callback reads viewModel when the tap happens.
        if ((dirtyFlags & 0x2L) != 0) {
                    this.actionButton.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    // Any change of the observed view model (local field 0) marks it dirty.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CertificatePreparationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(CertificatePreparationViewModel ViewModel) {
        // Registers the new model as observed local field 0 before storing it, so later changes to
        // it reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
