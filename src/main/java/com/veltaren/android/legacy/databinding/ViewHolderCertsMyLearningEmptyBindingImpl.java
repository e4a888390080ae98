/*
 * Binds a text line and an action button from three variables. These are the click listener (bit
 * 0x1), descriptionText shown in titleView (0x2) and the button text (0x4). invalidateAll sets
 * 0x8, which is in every mask, so the first executeBindings pass writes the listener, the button
 * text and the title together. Later passes clear the flags under the lock and apply only the
 * changed values.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderCertsMyLearningEmptyBindingImpl extends ViewHolderCertsMyLearningEmptyBinding {

    public long mDirtyFlags = -1;
    public final MaterialButton actionButton;

    public ViewHolderCertsMyLearningEmptyBindingImpl(DataBindingComponent bindings, View view) {
        // Three slots are mapped: root 0, title 1 and action button 2. The root is untagged but
        // not kept in a field.
        this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 3, null, null));
    }

    private ViewHolderCertsMyLearningEmptyBindingImpl(DataBindingComponent bindings, View view, Object[] objects) {
        super(bindings, view, (TextView) objects[1]);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.actionButton = (MaterialButton) objects[2];
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener buttonClickListener = mButtonClickListener;
        String titleText = mTitleText;
        String buttonText = mButtonText;

        // The listener and the text of the same button use separate bits (0x1 and 0x4), so
        // changing one does not reapply the other.
        if ((dirtyFlags & 0x9L) != 0) {
            this.actionButton.setOnClickListener(buttonClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Example: setting buttonText alone gives 0x4. Since 0x4 & 0xc is nonzero, only the
            // button label changes.
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags; 8 alone makes all three writes in executeBindings run.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids other than these three return false and leave the binding unchanged. A value of the
        // wrong type fails its cast.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            this.mButtonClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.clickListener);
            requestRebind();
        } else if (BR.descriptionText == variableId) {
            this.mTitleText = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.descriptionText);
            requestRebind();
        } else if (BR.buttonText == variableId) {
            this.mButtonText = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.buttonText);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
