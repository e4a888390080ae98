/*
 * Binds a due-date edit bottom sheet built from three included option item layouts: edit, ready
 * and cancel. The constructor finds the children, makes each included binding a contained child of
 * this one and marks everything dirty. A full rebind sets each child's icon and label from
 * resources, and every rebind then runs the children's own pending bindings. invalidateAll and
 * hasPendingBindings also reach into the children, so this binding stands for the whole tree.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.R;

public class DueDateEditBottomsheetBindingImpl extends DueDateEditBottomsheetBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        // All three includes use the same option item layout, sit inside the root at index 0 and
        // map to slots 1, 2 and 3.
        String[] includeLayoutNames = new String[3];
        includeLayoutNames[0] = "layout_due_date_edit_option_item";
        includeLayoutNames[1] = "layout_due_date_edit_option_item";
        includeLayoutNames[2] = "layout_due_date_edit_option_item";
        int[] includeLayoutIds = new int[3];
        includeLayoutIds[0] = 1;
        includeLayoutIds[1] = 2;
        includeLayoutIds[2] = 3;
        // Six binding slots in total: the root, the three includes, the close button and the
        // due-date text.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, includeLayoutNames, includeLayoutIds, new int[]{R.layout.layout_due_date_edit_option_item, R.layout.layout_due_date_edit_option_item, R.layout.layout_due_date_edit_option_item});
        viewsWithIds = new SparseIntArray();
        // Views found only by id: the close button goes to slot 4 and the due-date text to slot 5.
        viewsWithIds.put(com.instabug.all.R.id.close, 4);
        viewsWithIds.put(R.id.edit_due_date, 5);
    }

    /**
     * Bits 1, 2 and 4 mark a change in the edit, cancel and ready children; bit 8 marks a full
     * rebind.
     */
    public long mDirtyFlags;

    public DueDateEditBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private DueDateEditBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are 1 for edit, 2 for ready and 3 for cancel, which differs from the parameter
        // order edit, cancel, close, ready.
        super(bindingComponent, root, (LayoutDueDateEditOptionItemBinding) bindings[1], (LayoutDueDateEditOptionItemBinding) bindings[3], (ImageView) bindings[4], (LayoutDueDateEditOptionItemBinding) bindings[2]);
        mDirtyFlags = -1L;
        TextView editDueDate = (TextView) bindings[5];
        // Contained children are rebound from this binding's executeBindings instead of scheduling
        // passes of their own.
        setContainedBinding(this.editOption);
        setContainedBinding(this.cancelOption);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.readyOption);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        // The children are invalidated too, so their bindings rerun when executeBindingsOn reaches
        // them.
        editOption.invalidateAll();
        readyOption.invalidateAll();
        cancelOption.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending here, so callers only need to ask the
        // parent.
        if (editOption.hasPendingBindings()) {
            return true;
        }
        if (readyOption.hasPendingBindings()) {
            return true;
        }
        if (cancelOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the base constructor: 0 for edit, 1 for cancel, 2 for ready; any
        // other id is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeEditOption((LayoutDueDateEditOptionItemBinding) object, fieldId);
            case 1:
                return onChangeCancelOption((LayoutDueDateEditOptionItemBinding) object, fieldId);
            case 2:
                return onChangeReadyOption((LayoutDueDateEditOptionItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEditOption(LayoutDueDateEditOptionItemBinding editOption, int fieldId) {
        // Field id 0 is the whole-object change id; a change to any narrower property returns
        // false and sets no bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCancelOption(LayoutDueDateEditOptionItemBinding cancelOption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReadyOption(LayoutDueDateEditOptionItemBinding readyOption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Icons and labels are fixed, so they are set only on a full rebind.
        if ((dirtyFlags & 8L) != 0) {
            // AppCompatResources loads the drawable, which also resolves vector icons on older
            // platform versions.
            editOption.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_edit));

            editOption.setLabel(getRoot().getResources().getString(R.string.adjust_due_date));

            cancelOption.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_cancel));

            cancelOption.setLabel(getRoot().getResources().getString(R.string.cancel_due_date));

            readyOption.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_success_outline));

            readyOption.setLabel(getRoot().getResources().getString(R.string.ready_for_exam));
        }
        // Runs each child's pending bindings right away, in the order edit, ready, cancel, on
        // every pass whatever bits were set.
        executeBindingsOn(editOption);
        executeBindingsOn(readyOption);
        executeBindingsOn(cancelOption);
    }
}
