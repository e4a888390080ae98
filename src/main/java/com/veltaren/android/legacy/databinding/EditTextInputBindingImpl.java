/*
 * Binds two strings, a hint and a text, onto a label TextView and an EditText. A bit set records
 * which of them changed, so executeBindings writes only the changed views. Each setter stores its
 * value, sets its bit under the object lock, notifies observers and asks for a rebind.
 * executeBindings then takes a snapshot of the bits, clears them and copies the values into the
 * views. The constructor ends with invalidateAll, so the first pass writes both views.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class EditTextInputBindingImpl extends EditTextInputBinding {

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 4 before
     * any binding runs.
     */
    public long mDirtyFlags = -1L;

    public EditTextInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private EditTextInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the ConstraintLayout root, slot 1 the label and slot 2 the EditText, which
        // matches the count of 3 passed to mapBindings.
        super(bindingComponent, root, (EditText) bindings[2], (TextView) bindings[1]);
        this.editText.setTag(null);
        this.label.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String hint;
        String text;
        // The flags are read and reset together under the lock. A setter that runs after this
        // block sets a fresh bit and triggers another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        hint = this.hint;
        text = this.text;
        // bit 1: hint, bit 2: text, bit 4: full rebind
        long textDirty = dirtyFlags & 6;
        // Masks are 6 = 2|4 for text and 5 = 1|4 for hint: with flags 4 both views update, with
        // flags 2 only editText does.
        long hintDirty = 5 & dirtyFlags;
        if (hintDirty != 0) {
            TextViewBindingAdapter.setText(this.label, hint);
        }
        if (textDirty != 0) {
            TextViewBindingAdapter.setText(this.editText, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int variableId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean set;
        // BR.description is routed to setText, so the text variable is exposed under that id. A
        // value that is not a String makes the cast throw ClassCastException. Any unknown id
        // returns false, so the caller can offer the variable elsewhere.
        if (BR.hint == variableId) {
            set = true;
            setHint((String) variable);
        } else if (BR.description == variableId) {
            set = true;
            setText((String) variable);
        } else {
            set = false;
        }
        return set;
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.description);
        requestRebind();
    }

    @Override
    public final void setHint(String hint) {
        this.hint = hint;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.hint);
        requestRebind();
    }
}
