/*
 * Binds an added-to-cart course row that is entirely an included course-cart layout. Each
 * setVariable stores a value, sets its bit and requests a rebind. executeBindings forwards the
 * changed values to the included binding and then flushes it. Bits 0x1 to 0x20 track mTitle,
 * mPrice, price info, mSubtitle, timestamp and the price-viewed listener in that order, and 0x40
 * means rebind all. A full rebind also marks the card as selected and without a badge.
 */
package com.veltaren.android.shoppingcart.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.payment.pricing.CoursePriceInfo;
import com.veltaren.android.payment.pricing.OnPriceViewedListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderShoppingCartAddedCourseBindingImpl extends ViewHolderShoppingCartAddedCourseBinding {

    /**
     * Two slots: the root layout at 0 and the include's binding at 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    static {
        String[] layouts = {"view_holder_shopping_course_cart"};
        sIncludes.setIncludes(0, layouts, new int[] {1}, new int[] {R.layout.view_holder_shopping_course_cart});
    }
    public long mDirtyFlags = -1L;
    // views
    public final ViewHolderShoppingCourseCartBinding mboundView01;

    public ViewHolderShoppingCartAddedCourseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private ViewHolderShoppingCartAddedCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are passed in the base constructor's root-first order.
        super(root, bindingComponent);
        this.mboundView01 = (ViewHolderShoppingCourseCartBinding) bindings[1];
        if (mboundView01 != null) {
            // Making the include a contained binding lets this binding drive it through
            // executeBindingsOn.
            setContainedBinding(mboundView01);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String title;
        String price;
        CoursePriceInfo priceInfo;
        String subtitle;
        long timestamp;
        OnPriceViewedListener priceViewedListener;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        title = mTitle;
        price = mPrice;
        priceInfo = mPriceInfo;
        subtitle = mSubtitle;
        timestamp = mTimestamp;
        priceViewedListener = mPriceViewedListener;

        // bindings
        if ((dirtyFlags & 0x41L) != 0) {
            // mTitle, set through BR.image, becomes the card's title.
            mboundView01.setTitle(title);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            mboundView01.setDescription(subtitle);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // mPrice, set through BR.instructorName, is passed to the card as its image URL.
            mboundView01.setImageUrl(price);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // These constants have no variable bit, so they are pushed only on a full rebind.
            mboundView01.setSelected(Boolean.TRUE);
            mboundView01.setShowBadge(Boolean.FALSE);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Example: after setVariable(BR.priceInfo, info) the flags are 0x4. Only mask 0x44
            // passes, so this is the one setter called before the flush.
            mboundView01.setPriceInfo(priceInfo);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The long set through BR.courseId feeds the discount setter. setVariable unboxes it,
            // so a null value throws NullPointerException.
            mboundView01.setDiscount(timestamp);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            mboundView01.setPriceViewedListener(priceViewedListener);
        }
        // Flushes the include so the setters above apply in this pass.
        executeBindingsOn(mboundView01);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card also counts.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment is enough because every mask includes 0x40. The include is then
            // invalidated so that it also rebinds every field.
            mDirtyFlags = 0x40L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids this row does not use return false. A value of the wrong type throws
        // ClassCastException at its cast.
        boolean variableSet = true;
        if (BR.image == variableId) {
            this.mTitle = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.image);
            requestRebind();
        }
        else if (BR.instructorName == variableId) {
            this.mPrice = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.instructorName);
            requestRebind();
        }
        else if (BR.priceInfo == variableId) {
            this.mPriceInfo = (CoursePriceInfo) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.priceInfo);
            requestRebind();
        }
        else if (BR.title == variableId) {
            this.mSubtitle = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.title);
            requestRebind();
        }
        else if (BR.courseId == variableId) {
            this.mTimestamp = (Long) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.courseId);
            requestRebind();
        }
        else if (BR.onPriceViewedListener == variableId) {
            this.mPriceViewedListener = (OnPriceViewedListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.onPriceViewedListener);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
