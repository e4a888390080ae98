/*
 * Binds the lists header, whose layout embeds view_holder_header_small as an included binding. The
 * title is forwarded to that include through setTitle. The add button gets a content description
 * on full rebinds and the click listener on changes. Bits are 1 for the title, 2 for the listener
 * and 4 for a full rebind. executeBindings finishes by running the include's own pass, and
 * hasPendingBindings checks the include's state along with this binding's.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderMyListsHeaderBindingImpl extends ViewHolderMyListsHeaderBinding {

    /**
     * Sized to the three binding slots of this layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public long dirtyFlags = -1L;
    public final ViewHolderHeaderSmallBinding headerSmallBinding;
    public final TextView addButton;

    static {
        String[] layouts = {"view_holder_header_small"};
        // Declares that the view in slot 0 contains one include, stored in slot 2 and inflated
        // from R.layout.view_holder_header_small.
        sIncludes.setIncludes(0, layouts, new int[]{2}, new int[]{R.layout.view_holder_header_small});
    }

    public ViewHolderMyListsHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passing sIncludes makes mapBindings put the included layout's binding, not its view, in
        // slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private ViewHolderMyListsHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        // The include is linked through setContainedBinding, so its rebind requests go through
        // this binding.
        this.headerSmallBinding = (ViewHolderHeaderSmallBinding) bindings[2];
        if (this.headerSmallBinding != null) {
            setContainedBinding(this.headerSmallBinding);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        // Slot 1 is the add button, which holds the content description and the click listener.
        this.addButton = (TextView) bindings[1];
        this.addButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String titleText = mTitleText;
        View.OnClickListener clickListener = mClickListener;
        // 6 = 4 | 2 for the listener and 5 = 4 | 1 for the title.
        long clickListenerDirty = 6L & dirtyFlags;
        if ((5L & dirtyFlags) != 0L) {
            this.headerSmallBinding.setTitle(titleText);
        }
        // Guarded by bit 4 alone, so the content description is set only on a full rebind.
        if ((dirtyFlags & 4L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            View addButton = this.addButton;
            addButton.setContentDescription(addButton.getResources().getString(R.string.add_icon_content_description));
        }
        if (clickListenerDirty != 0L) {
            this.addButton.setOnClickListener(clickListener);
        }
        // Runs the include's pending bindings in this same pass, so the title set above shows up
        // together with this row's changes.
        executeBindingsOn(this.headerSmallBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The include's pending state counts too, so a title given to it keeps this row pending
        // until its pass runs.
        if (headerSmallBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        // invalidateAll() is called on the include in addition to setting this layout's bit 4, so parent and
        // include are reset together.
        headerSmallBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // BR.title and BR.addIconClickListener are the only ids accepted; any other returns false.
        if (BR.title == variableId) {
            mTitleText = (String) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(BR.title);
            requestRebind();
        } else {
            if (BR.addIconClickListener != variableId) {
                return false;
            }
            mClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(BR.addIconClickListener);
            requestRebind();
        }
        return true;
    }
}
