/*
 * Binds one editor row. Setting the editor variable stores the user, marks bit 0x1 and requests a
 * rebind, and executeBindings then sends the user to the avatar helper and its title to nameText.
 * invalidateAll sets bit 0x2, which the bind mask also accepts, so it forces the same update.
 */
package com.veltaren.android.b2b.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.commonui.view.AvatarBubbleView;
import com.veltaren.android.data.model.MinimalUser;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.user.extensions.AvatarBubbleViewExtensionsKt;

public class ViewHolderLearningPathEditorBindingImpl extends ViewHolderLearningPathEditorBinding  {

    public ViewHolderLearningPathEditorBindingImpl(DataBindingComponent component, View view) {
        // Three slots: the root LinearLayout at 0, the avatar at 1 and the name text at 2, none
        // looked up by ID.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private ViewHolderLearningPathEditorBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (AvatarBubbleView) bindings[1], (TextView) bindings[2]);
        avatar.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        nameText.setTag(null);
        // invalidateAll runs after every field is set, so the first bind sees the finished views.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MinimalUser currentEditor = mCurrentEditor;
        // Mask 3 covers the editor bit and the full-rebind bit; a null editor still passes
        // through, clearing the name text and handing null to the avatar helper.
        long currentEditorDirty = dirtyFlags & 3L;
        String currentEditorTitle = currentEditorDirty != 0L && currentEditor != null ? currentEditor.getTitle() : null;
        if (currentEditorDirty != 0L) {
            AvatarBubbleViewExtensionsKt.bindMinimalUserAvatar(avatar, currentEditor);
            TextViewBindingAdapter.setText(nameText, currentEditorTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, and it is included in the only mask executeBindings
            // tests.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only BR.editor is accepted; any other id returns false and leaves the state unchanged,
        // and a non-MinimalUser value throws ClassCastException.
        if (BR.editor == variableId) {
            mCurrentEditor = (MinimalUser) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(BR.editor);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentEditor
        flag 1 (0x2L): null
    flag mapping end*/
}
