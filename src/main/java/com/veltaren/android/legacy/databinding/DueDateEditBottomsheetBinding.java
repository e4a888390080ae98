package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * A bottom sheet with three included option rows (edit, cancel and ready) and a close button.
 */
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
        // Declares 3 observable fields, one per included option binding, so their changes reach
        // onFieldChange.
        super(_bindingComponent, _root, 3);
        this.editOption = editOption;
        this.cancelOption = cancelOption;
        this.closeButton = closeButton;
        this.readyOption = readyOption;
    }
}
