/*
 * Binds a discover sort spinner: the option list becomes its entries, a position becomes its
 * selection, and an enabled flag and an item-selected listener are applied. setVariable stores
 * each value, sets its bit and requests a rebind. executeBindings clears the bits under the lock
 * and runs each update whose mask matches. Bit 0x10 is the invalidate-all bit and sits in every
 * mask.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;

import com.veltaren.android.discover.filter.SortOption;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

import java.util.List;

public class ViewHolderDiscoverSortOptionBindingImpl extends ViewHolderDiscoverSortOptionBinding {

    /**
     * Places the arrow image, which has an id but no binding tag, in binding slot 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrow, 2);
    }

    /**
     * Bits are 0x1 options, 0x2 listener, 0x4 selected position, 0x8 enabled and 0x10 everything.
     */
    public long mDirtyFlags = -1L;

    public ViewHolderDiscoverSortOptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ViewHolderDiscoverSortOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Spinner) bindings[1]
            );
        ImageView arrow = (ImageView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.spinner.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    @SuppressWarnings("unchecked")
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.sortOptions == variableId) {
            this.options = (List<SortOption>) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.sortOptions);
            requestRebind();
        }
        else if (BR.itemSelected == variableId) {
            this.itemSelectedListener = (AdapterViewBindingAdapter.OnItemSelected) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.itemSelected);
            requestRebind();
        }
        else if (BR.selected == variableId) {
            // selectedPosition is an int, so a null value throws NullPointerException on unboxing.
            this.selectedPosition = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.selected);
            requestRebind();
        }
        else if (BR.enabled == variableId) {
            this.enabled = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.enabled);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<SortOption> options = this.options;
        AdapterViewBindingAdapter.OnItemSelected itemSelectedListener = this.itemSelectedListener;
        int selectedPosition = this.selectedPosition;
        boolean enabled = this.enabled;

        // Example: setVariable(BR.selected, 3) leaves 0x4. Of the four masks only 0x14 matches, so
        // the spinner moves to position 3 and nothing else is touched.
        long dirtyFlagsShouldbeOne = (dirtyFlags & 0x11L);
        long dirtyFlagsShouldbeOne1 = (dirtyFlags & 0x14L);
        long dirtyFlagsShouldbeOne2 = (dirtyFlags & 0x12L);
        long dirtyFlagsShouldbeOne3 = (dirtyFlags & 0x18L);
        // Entries are installed before the selection is applied, so when both change in one pass
        // the position refers to the new list.
        if (dirtyFlagsShouldbeOne != 0) {
            AbsSpinnerBindingAdapter.setEntries(this.spinner, options);
        }
        if (dirtyFlagsShouldbeOne1 != 0) {
            AdapterView<?> selectionView = this.spinner;
            // Calls setSelection only when the spinner is not already at that position, leaving an
            // unchanged selection alone.
            if (selectionView.getSelectedItemPosition() != selectedPosition) {
                selectionView.setSelection(selectedPosition);
            }
        }
        if (dirtyFlagsShouldbeOne3 != 0) {
            this.spinner.setEnabled(enabled);
        }
        if (dirtyFlagsShouldbeOne2 != 0) {
            // The nothing-selected and attribute-changed callbacks are passed as null, so only the
            // bound item-selected listener is wired.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, itemSelectedListener, null, null);
        }
    }
}
