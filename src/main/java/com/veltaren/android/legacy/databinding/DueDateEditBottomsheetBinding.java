/*
 * Abstract base for a due-date edit bottom sheet made of three included option item bindings and a
 * close ImageView. The static inflate methods inflate the layout through ViewDataBinding and
 * return the generated subclass typed as this base.
 */
package com.veltaren.android.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.R;

public abstract class DueDateEditBottomsheetBinding extends ViewDataBinding {

    public static final int NONE;
    public final LayoutDueDateEditOptionItemBinding editOption;
    public final LayoutDueDateEditOptionItemBinding cancelOption;
    public final ImageView closeButton;
    public final LayoutDueDateEditOptionItemBinding readyOption;

    static {
        NONE = 0;
    }

    public DueDateEditBottomsheetBinding(Object _bindingComponent, View _root, LayoutDueDateEditOptionItemBinding editOption, LayoutDueDateEditOptionItemBinding cancelOption, ImageView closeButton, LayoutDueDateEditOptionItemBinding readyOption) {
        // Three observed local fields, which the subclass numbers 0 for edit, 1 for cancel and 2
        // for ready.
        super(_bindingComponent, _root, 3);
        this.editOption = editOption;
        this.cancelOption = cancelOption;
        this.closeButton = closeButton;
        this.readyOption = readyOption;
    }

    public static DueDateEditBottomsheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DueDateEditBottomsheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout parameters and the sheet is not added
        // to it.
        return ViewDataBinding.<DueDateEditBottomsheetBinding>inflateInternal(inflater, R.layout.due_date_edit_bottomsheet, root, attachToRoot, component);
    }
}
