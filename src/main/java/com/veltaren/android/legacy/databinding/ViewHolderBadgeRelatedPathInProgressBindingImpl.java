/*
 * Binds an in-progress related path row from three plain variables. setVariable stores a value,
 * sets its dirty bit (1 count, 2 click listener, 4 title; 8 is a full invalidate) and requests a
 * rebind. executeBindings then updates only the views whose masks hit. Nothing is observed, so
 * values change only through setVariable.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderBadgeRelatedPathInProgressBindingImpl extends ViewHolderBadgeRelatedPathInProgressBinding {

    /**
     * Maps the avatar image, which has an id but no binding, to slot 3 of the four-slot bindings
     * array.
     */
    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.related_path_avatar, 3);
    }

    public ViewHolderBadgeRelatedPathInProgressBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, viewsWithIds));
    }

    // The views are mapped once and handed to the superclass constructor
    private ViewHolderBadgeRelatedPathInProgressBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 2 is the count text, slot 1 the title text and slot 0 the root layout.
        super(view, (TextView) bindings[2], (TextView) bindings[1], dataBindingComponent);
        ImageView imageView = (ImageView) bindings[3];
        this.countText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        // Kept as a field because executeBindings attaches the click listener to the whole row.
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int count = this.itemCount;
        View.OnClickListener onClickListener = this.clickListener;
        String title = this.pathTitle;
        // Mask 9 is bit 1 plus bit 8, so the count text refreshes after a count change or a full
        // invalidate.
        long countFlags = 9 & flags;
        String quantityString;
        if (countFlags != 0) {
            this.countText.getResources().getQuantityString(R.plurals.path_item_count, count, Integer.valueOf(count));
            // count both selects the plural form and is the format argument, so for example count
            // 1 and count 5 may select different forms, each formatted with its own number.
            quantityString = this.countText.getResources().getQuantityString(R.plurals.path_item_count, count, Integer.valueOf(count));
        } else {
            quantityString = null;
        }
        // Masks 10 and 12 pair the click-listener bit and the title bit with the full-invalidate
        // bit.
        long clickFlags = flags & 10;
        long titleFlags = flags & 12;
        if (countFlags != 0) {
            TextViewBindingAdapter.setText(this.countText, quantityString);
        }
        if (clickFlags != 0) {
            this.rootLayout.setOnClickListener(onClickListener);
        }
        if (titleFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 8 alone; every mask includes it, so all three views refresh on the next
            // executeBindings.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so field changes never mark anything dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.itemCount == variableId) {
            // The value is unboxed from Integer, so passing null for itemCount throws
            // NullPointerException.
            this.itemCount = ((Integer) variable).intValue();
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(BR.itemCount);
            requestRebind();
        } else if (BR.clickListener == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(BR.clickListener);
            requestRebind();
        } else if (BR.learningPathName != variableId) {
            return false;
        } else {
            this.pathTitle = (String) variable;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(BR.learningPathName);
            requestRebind();
        }
        return true;
    }
}
