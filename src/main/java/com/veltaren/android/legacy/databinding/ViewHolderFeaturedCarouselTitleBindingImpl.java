package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.R;

public class ViewHolderFeaturedCarouselTitleBindingImpl extends ViewHolderFeaturedCarouselTitleBinding {

    public ViewHolderFeaturedCarouselTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There is one slot: the root is itself the TextView, so bindings[0] becomes titleView.
        this(bindingComponent, root, ViewDataBinding.m1(bindingComponent, root, 1, null, null));
    }
    private ViewHolderFeaturedCarouselTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[0]
        );
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        k1();
    }

    @Override
    public final void k1() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and it also satisfies mask 0x3 in e1.
                mDirtyFlags = 0x2L;
        }
        o1();
    }

    @Override
    public final boolean i1() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean r1(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 291 is the only accepted variable. A value that is not a String throws
        // ClassCastException here.
        if (291 == variableId) {
            this.title = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            d1(291);
            o1();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean n1(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e1() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;

        // Mask 0x3 is title bit 0x1 plus full rebind 0x2. A null title is still passed on.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.b(this.titleView, title);
        }
    }
    // Dirty bits: 0x1 title, 0x2 full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
