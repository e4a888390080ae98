/*
 * Concrete binding for the no-results search layout. It maps the layout's views by id into a
 * nine-slot array and passes three of them to the base class. Nothing is bound from variables, so
 * setVariable, onFieldChange and executeBindings do no view work, and the dirty word only tracks
 * whether a rebind is pending.
 */
package com.veltaren.android.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.ufg.R;

public class FragmentSearchNoResultsBindingImpl extends FragmentSearchNoResultsBinding {

    /**
     * Eight ids map to slots 1 to 8, with slot 0 as the root; slot 8 uses an id from another
     * library's R class.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 1);
        sViewsWithIds.put(R.id.end_guideline, 2);
        sViewsWithIds.put(R.id.tell_us_more, 3);
        sViewsWithIds.put(R.id.profession_you_are_learning_for, 4);
        sViewsWithIds.put(R.id.edittext_profession_or_title, 5);
        sViewsWithIds.put(R.id.professional_field, 6);
        sViewsWithIds.put(R.id.professional_field_spinner, 7);
        sViewsWithIds.put(com.instabug.all.R.id.next, 8);
    }

    public FragmentSearchNoResultsBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(
                bindingComponent, view, 9, null, sViewsWithIds));
    }

    private FragmentSearchNoResultsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 5, 8 and 7 are the input, the button and the spinner text; the guidelines and
        // labels in slots 1 to 4 and 6 are mapped but not kept.
        super(bindingComponent, view, (EditText) bindings[5],
                (MaterialButton) bindings[8],
                (TextView) bindings[7]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set to 1 so that hasPendingBindings stays true until executeBindings runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
