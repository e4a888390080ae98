/*
 * Binding for an experiments dialog: a ScrollView root holding two titles and two LinearLayout
 * containers, with no bound expressions. The constructor finds the views through mapBindings,
 * passes the two containers to the base class, registers the binding on its root and marks it
 * dirty; a rebind only clears that mark.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.R;

public class DialogExperimentsBindingImpl extends DialogExperimentsBinding {

    /**
     * Assigns slots 1 to 4 in this order: experiments title, experiment container, variables
     * title, variables container.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.experiments_title, 1);
        viewsWithIds.put(R.id.experiment_container, 2);
        viewsWithIds.put(R.id.variables_title, 3);
        viewsWithIds.put(R.id.variables_container, 4);
    }

    public long mDirtyFlags;

    public DialogExperimentsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root ScrollView, and 1 to 4 follow viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private DialogExperimentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The containers come from slots 2 and 4; the titles in slots 1 and 3 are only cast into
        // locals.
        super(bindingComponent, root, (LinearLayout) bindings[2], (LinearLayout) bindings[4]);
        TextView experimentsTitle = (TextView) bindings[1];
        TextView variablesTitle = (TextView) bindings[3];
        mDirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // Every id is reported as set, though nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
