/*
 * Binds a layout with a message text and a check-mark list but no variables or observed fields, so
 * its only state is whether a first bind is pending. Construction maps three views, tags the root
 * with this binding and calls invalidateAll, which sets a single dirty bit. executeBindings just
 * clears that bit, after which hasPendingBindings reports false until invalidateAll is called
 * again.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.instabug.all.R;
import com.veltaren.android.view.preferences.CheckMarkPreferenceListView;

public class FragmentVideoDownloadQualityBindingImpl extends FragmentVideoDownloadQualityBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is the only bit used and means a bind is pending. The starting value -1 is replaced by
     * 1 in the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message, 1);
        sViewsWithIds.put(com.veltaren.android.ufg.R.id.radioView, 2);
    }

    public FragmentVideoDownloadQualityBindingImpl(DataBindingComponent component, View view) {
        // Three slots: index 0 is the root, found by its layout tag; indexes 1 and 2 come from the
        // id table.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private FragmentVideoDownloadQualityBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The base class takes no view arguments, so the message and list views are only cast here
        // and kept nowhere.
        super(component, view);
        // Views without a field are only type-checked.
        TextView message = (TextView) bindings[1];
        CheckMarkPreferenceListView radioView = (CheckMarkPreferenceListView) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(com.veltaren.android.ufg.R.id.dataBinding, this);
        invalidateAll();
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
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is pushed to any view, so clearing the flags is all a bind does.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, and again after each
            // later invalidateAll.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
