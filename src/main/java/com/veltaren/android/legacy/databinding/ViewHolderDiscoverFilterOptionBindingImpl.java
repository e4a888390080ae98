/*
 * Binds one filter option to its radio button. The label is formatted from the option's title and
 * a position, and the checked state, enabled state and click listener are copied across.
 * setVariable stores each value in the inherited public fields, sets one bit and requests a
 * rebind. executeBindings clears the bits under the lock and applies only the groups whose masks
 * match. Bit 0x20 is set by invalidateAll and appears in every mask.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.dao.model.Option;
import com.veltaren.android.subview.ToggleableRadioButton;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderDiscoverFilterOptionBindingImpl extends ViewHolderDiscoverFilterOptionBinding {

    /**
     * Bits are 0x1 click listener, 0x2 position, 0x4 checked, 0x8 option, 0x10 enabled and 0x20
     * everything.
     */
    public long mDirtyFlags = -1L;

    public ViewHolderDiscoverFilterOptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ViewHolderDiscoverFilterOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ToggleableRadioButton) bindings[0]
            );
        this.radioButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.clickListener);
            requestRebind();
        }
        else if (BR.count == variableId) {
            // BR.count feeds position, and because of unboxing a null value throws
            // NullPointerException here.
            this.position = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.count);
            requestRebind();
        }
        else if (BR.checked == variableId) {
            // checked is a primitive, so a null Boolean throws NullPointerException on unboxing.
            this.checked = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.checked);
            requestRebind();
        }
        else if (BR.option == variableId) {
            this.option = (Option) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.option);
            requestRebind();
        }
        else if (BR.enabled == variableId) {
            this.enabled = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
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
        View.OnClickListener clickListener = this.clickListener;
        int position = this.position;
        boolean checked = this.checked;
        Option option = this.option;
        boolean enabled = this.enabled;

        long dirtyFlagsShouldbeOne = (dirtyFlags & 0x21L);
        java.lang.String radioButtonAndroidStringFilterOptionOptionGetTitlePosition = null;
        java.lang.String optionGetTitle = null;
        // 0x2a is 0x2 | 0x8 | 0x20, because the label depends on position and option. Example:
        // setVariable(BR.option, o) leaves 0x8, which matches 0x2a but not 0x24, 0x30 or 0x21, so
        // only the label is redone.
        long dirtyFlagsShouldbeOne2 = (dirtyFlags & 0x2aL);
        if (dirtyFlagsShouldbeOne2 != 0) {
            // A null option still yields a label, with a null title passed as the first format
            // argument.
            if (option != null) {
                optionGetTitle = option.getTitle();
            }
            // The string resource takes the title first and the position second.
            radioButtonAndroidStringFilterOptionOptionGetTitlePosition = this.radioButton.getResources().getString(R.string.filter_option, optionGetTitle, position);
        }
        long dirtyFlagsShouldbeOne1 = (dirtyFlags & 0x24L);
        long dirtyFlagsShouldbeOne3 = (dirtyFlags & 0x30L);
        if (dirtyFlagsShouldbeOne2 != 0) {
            TextViewBindingAdapter.setText(this.radioButton, radioButtonAndroidStringFilterOptionOptionGetTitlePosition);
        }
        if (dirtyFlagsShouldbeOne1 != 0) {
            CompoundButton checkedButton = this.radioButton;
            // Writes only when the bound value differs from the button's current state, so a
            // rebind with an unchanged value leaves the button as it is.
            if (checkedButton.isChecked() != checked) {
                checkedButton.setChecked(checked);
            }
        }
        if (dirtyFlagsShouldbeOne3 != 0) {
            this.radioButton.setEnabled(enabled);
        }
        // The listener is attached last, after the text, checked and enabled state are in place.
        if (dirtyFlagsShouldbeOne != 0) {
            this.radioButton.setOnClickListener(clickListener);
        }
    }
}
