/*
 * Binds a title and a see-all click listener onto a row that includes a small header layout. The
 * title goes to the included header binding and, formatted into a content description, onto the
 * title view, which also receives the listener. invalidateAll, hasPendingBindings and
 * executeBindings each also act on the included headerSmall binding, so its pending state counts
 * as part of this one.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderFeaturedCategoriesTitleBindingImpl extends ViewHolderFeaturedCategoriesTitleBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final ViewHolderHeaderSmallBinding headerSmall;
    public final TextView titleView;

    public ViewHolderFeaturedCategoriesTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root FrameLayout, 1 the title view and 2 the included header
        // binding described by sIncludes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private ViewHolderFeaturedCategoriesTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments go root first, matching the base constructor's (View, Object) parameter
        // order.
        super(root, bindingComponent);
        this.headerSmall = (ViewHolderHeaderSmallBinding) bindings[2];
        if(this.headerSmall!= null) {
            setContainedBinding(this.headerSmall);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included header is invalidated as well, so a full rebind refreshes both layouts.
        headerSmall.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here even when this binding's own bits are
        // clear.
        if (headerSmall.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            this.title = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.title);
            requestRebind();
        }
        else if (BR.seeAllClickListener == variableId) {
            // A value set under BR.seeAllClickListener is stored in clickListener and marked with
            // bit 0x2.
            this.clickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.seeAllClickListener);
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
        String title = this.title;
        String titleViewRescontentDescription = null;
        View.OnClickListener clickListener = this.clickListener;

        if ((dirtyFlags & 0x5L) != 0) {
                // The title is the format argument of see_all_content_description; a null title is
                // passed as it is.
                titleViewRescontentDescription = titleView.getResources().getString(R.string.see_all_content_description, title);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            headerSmall.setTitle(title);
            // Content descriptions are applied only when the build SDK level is 4 or higher.
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                titleView.setContentDescription(titleViewRescontentDescription);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // 0x6 is the listener bit 0x2 plus 0x4, so a change to the title alone leaves the
            // listener as it was.
            this.titleView.setOnClickListener(clickListener);
        }
        // Runs the header's pending bindings after setTitle above, so the new title reaches the
        // header in this same pass.
        executeBindingsOn(headerSmall);
    }
    // Dirty bits: 0x1 title, 0x2 click listener, 0x4 full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root layout (index 0) includes view_holder_header_small, and its binding goes into
        // slot 2.
        sIncludes.setIncludes(0, new String[] {"view_holder_header_small"}, new int[] {2}, new int[] {R.layout.view_holder_header_small});
    }
}
