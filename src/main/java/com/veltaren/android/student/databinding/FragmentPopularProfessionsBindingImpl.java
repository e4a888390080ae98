/*
 * Binds the popular-professions fragment layout. It maps the layout's views into a three-slot
 * array, passes the RecyclerView to the base class, and tracks pending work in a dirty-flag word
 * guarded by this binding's monitor. invalidateAll and a view model change set bits and request a
 * rebind. executeBindings then clears every bit without writing to any view, so hasPendingBindings
 * turns false after each rebind.
 */
package com.veltaren.android.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.veltaren.android.student.occupationdata.professions.popular.PopularProfessionsViewModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class FragmentPopularProfessionsBindingImpl extends FragmentPopularProfessionsBinding {

    /**
     * Maps the layout's id-only views to their slots in the bindings array; slot 0 is the root, so
     * the two entries use slots 1 and 2.
     */
    public static final SparseIntArray viewIds;

    /**
     * Starts with every bit set, because the field initializer runs before the constructor body;
     * the constructor's invalidateAll then narrows it to 2.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.txt_popular_professions, 1);
        viewIds.put(R.id.rv_popular_professions, 2);
    }

    public FragmentPopularProfessionsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root, the title text and the list.
        this(bindingComponent, view, mapBindings(
                bindingComponent, view, 3, null, viewIds));
    }

    private FragmentPopularProfessionsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 holds the RecyclerView that the base class stores.
        super(bindingComponent, view, (RecyclerView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the library find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PopularProfessionsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PopularProfessionsViewModel viewModel, int fieldId) {
        // Only fieldId 0 marks the view model dirty (bit 0x1); any other field id is reported as
        // unhandled by returning false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // the view model is accepted but not bound to any view
            setViewModel((PopularProfessionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(PopularProfessionsViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
