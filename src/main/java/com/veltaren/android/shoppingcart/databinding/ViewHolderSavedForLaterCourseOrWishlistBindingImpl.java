/*
 * Binds a saved-for-later or wishlist course row whose card comes from an included course-cart
 * layout and whose buttons add to cart, move to cart or remove. setVariable stores each value in a
 * base-class field, sets one dirty bit per variable and requests a rebind. executeBindings then
 * takes and clears the bits under the lock, works out button visibility and accessibility
 * descriptions, and pushes only the changed values to the buttons or the included binding. Bit
 * 0x4000 means rebind everything and appears in every mask, so a full invalidation reaches every
 * view. The included binding is flushed at the end of each pass, and hasPendingBindings and
 * invalidateAll both consult it.
 */
package com.veltaren.android.shoppingcart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.payment.pricing.CoursePriceInfo;
import com.veltaren.android.payment.pricing.OnPriceViewedListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderSavedForLaterCourseOrWishlistBindingImpl extends ViewHolderSavedForLaterCourseOrWishlistBinding {

    /**
     * Six binding slots. Slot 4 receives the binding of the included course-cart layout, which
     * sits under the root view in slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;
    static {
        String[] layouts = {"view_holder_shopping_course_cart"};
        sIncludes.setIncludes(0, layouts, new int[] {4}, new int[] {R.layout.view_holder_shopping_course_cart});
        sViewsWithIds = new SparseIntArray();
        // The flow helper is found by its id rather than by a binding tag, and it lands in slot 5.
        sViewsWithIds.put(R.id.flow, 5);
    }
    /**
     * Bit map: 0x1 mTitle, 0x2 mSubtitle, 0x4 action listener, 0x8 price-viewed listener, 0x20
     * price info, 0x40 bookmarked, 0x80 selected, 0x100 price label, 0x200 enabled, 0x400 course
     * title, 0x1000 card listener, 0x2000 timestamp, and 0x4000 rebind all.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ViewHolderShoppingCourseCartBinding mboundView1;

    public ViewHolderSavedForLaterCourseOrWishlistBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewHolderSavedForLaterCourseOrWishlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 1 is add-to-cart, slot 3 is move-to-cart
        // and slot 2 is remove.
        super(bindingComponent, root, (MaterialButton) bindings[1], (MaterialButton) bindings[3],
            (MaterialButton) bindings[2], (ConstraintLayout) bindings[0]);
        // the flow helper is only type-checked, it is not bound
        Flow flow = (Flow) bindings[5];
        // Clears the layout tags that let mapBindings locate each view. The root's tag is then
        // reused to point back at this binding.
        this.addToCartButton.setTag(null);
        this.moveToCartButton.setTag(null);
        this.mboundView1 = (ViewHolderShoppingCourseCartBinding) bindings[4];
        // Marks the include as contained by this binding, which drives its rebinds through
        // executeBindingsOn at the end of executeBindings.
        if (mboundView1 != null) {
            setContainedBinding(mboundView1);
        }
        this.removeButton.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Every construction ends in a full invalidation, so the first executeBindings applies
        // every variable, including fields still at null, false or zero.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String title;
        String subtitle;
        View.OnClickListener actionClickListener;
        OnPriceViewedListener priceViewedListener;
        CoursePriceInfo priceInfo;
        Boolean bookmarked;
        boolean isSelected;
        String priceLabel;
        Boolean isEnabled;
        String courseTitle;
        String removeButtonT0xandroidResourcesGetStringR11;
        String addToCartButtonT0xandroidResourcesGetStringR2;
        View.OnClickListener cardClickListener;
        long timestamp;
        // Taking and clearing the flags in one locked step means a racing setVariable either lands
        // before the snapshot or sets a bit that survives for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the lock is released. A value written in between is applied now,
        // and its bit, set after the field, makes the next pass apply it again.
        title = mTitle;
        subtitle = mSubtitle;
        actionClickListener = mActionClickListener;
        priceViewedListener = mPriceViewedListener;
        priceInfo = mPriceInfo;
        bookmarked = mBookmarked;
        isSelected = mIsSelected;
        priceLabel = mPriceLabel;
        isEnabled = mIsEnabled;
        courseTitle = mCourseTitle;
        cardClickListener = mCardClickListener;
        timestamp = mTimestamp;

        boolean addToCartButtonUisSelectedVisible = false;
        long andFlag = dirtyFlags & 0x4080L;
        if (andFlag != 0) {
            // Add-to-cart is shown exactly when the row is not selected. For example, isSelected
            // false gives visible true.
            addToCartButtonUisSelectedVisible = !isSelected;
        }
        boolean unisOrUsElVisibleMSelectedUisSelectedVisibleIsEnabledJJSharedObjectNull1 = false;
        boolean moveToCartButtonVisibleOrUnisOrUsElVisibleMSelectedUisSelectedVisibleIsEnabledJJSharedObjectNull12 = false;
        // The mask combines bit 0x80 for isSelected and 0x200 for isEnabled. Move-to-cart is
        // visible only when safeUnbox(isEnabled) returns false and isSelected is true; every other
        // combination hides it.
        long andFlag1 = dirtyFlags & 0x4280L;
        if (andFlag1 != 0) {
            unisOrUsElVisibleMSelectedUisSelectedVisibleIsEnabledJJSharedObjectNull1 = !ViewDataBinding.safeUnbox(isEnabled);

            if ((dirtyFlags & 0x4280L) != 0) {
                if (unisOrUsElVisibleMSelectedUisSelectedVisibleIsEnabledJJSharedObjectNull1) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // Example: isEnabled null unboxes to false, so with isSelected true the button is
            // visible. isEnabled TRUE hides it whatever isSelected is.
            moveToCartButtonVisibleOrUnisOrUsElVisibleMSelectedUisSelectedVisibleIsEnabledJJSharedObjectNull12 = unisOrUsElVisibleMSelectedUisSelectedVisibleIsEnabledJJSharedObjectNull1 ? isSelected : false;
        }

        // Both descriptions are formatted from the course title only when it changes or on a full
        // rebind. Otherwise they stay null and are not applied, because the same mask 0x4400
        // guards their setters below.
        long andFlag2 = dirtyFlags & 0x4400L;
        removeButtonT0xandroidResourcesGetStringR11 = null;
        addToCartButtonT0xandroidResourcesGetStringR2 = null;
        if (andFlag2 != 0) {
            addToCartButtonT0xandroidResourcesGetStringR2 = addToCartButton.getResources().getString(R.string.add_to_cart_description, courseTitle);
            removeButtonT0xandroidResourcesGetStringR11 = removeButton.getResources().getString(R.string.remove_course_description, courseTitle);
        }

        // bindings
        if ((dirtyFlags & 0x5000L) != 0) {
            // One card listener receives clicks from add-to-cart, remove and the whole row.
            addToCartButton.setOnClickListener(cardClickListener);
            removeButton.setOnClickListener(cardClickListener);
            rootLayout.setOnClickListener(cardClickListener);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                addToCartButton.setContentDescription(addToCartButtonT0xandroidResourcesGetStringR2);
                removeButton.setContentDescription(removeButtonT0xandroidResourcesGetStringR11);
            }
            // The course title also becomes the included card's description, under the same change
            // bit as the two descriptions.
            mboundView1.setDescription(courseTitle);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            CommonDataBindingAdaptersKt.setVisible(addToCartButton, addToCartButtonUisSelectedVisible);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            // Only move-to-cart uses the action listener, set through BR.enrollmentClickListener
            // as bit 0x4.
            moveToCartButton.setOnClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0x4280L) != 0) {
            CommonDataBindingAdaptersKt.setVisible(moveToCartButton, moveToCartButtonVisibleOrUnisOrUsElVisibleMSelectedUisSelectedVisibleIsEnabledJJSharedObjectNull12);
        }
        if ((dirtyFlags & 0x4002L) != 0) {
            // mSubtitle, set through BR.courseImage, becomes the card's title.
            mboundView1.setTitle(subtitle);
        }
        if ((dirtyFlags & 0x4001L) != 0) {
            // mTitle, set through BR.instructorName, is passed to the card as its image URL.
            mboundView1.setImageUrl(title);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            mboundView1.setSelected(bookmarked);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            mboundView1.setPriceInfo(priceInfo);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // The long set through BR.courseId is forwarded to the card's discount setter.
            mboundView1.setDiscount(timestamp);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            mboundView1.setPriceLabel(priceLabel);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // The badge value is a constant, so it is pushed only on a full rebind.
            mboundView1.setShowBadge(Boolean.TRUE);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            mboundView1.setPriceViewedListener(priceViewedListener);
        }
        // Runs the included binding's pending work now, so the card setters above take effect in
        // this same pass.
        executeBindingsOn(mboundView1);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change queued only in the included card also counts as pending.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because every mask in executeBindings
            // includes 0x4000.
            mDirtyFlags = 0x4000L;
        }
        // The include is invalidated as well, so all of its own setters rebind on the next pass.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids this row does not know return false. A value of the wrong type throws
        // ClassCastException at its cast.
        boolean variableSet = true;
        if (BR.instructorName == variableId) {
            this.mTitle = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.instructorName);
            requestRebind();
        }
        else if (BR.courseImage == variableId) {
            this.mSubtitle = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.courseImage);
            requestRebind();
        }
        else if (BR.enrollmentClickListener == variableId) {
            this.mActionClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.enrollmentClickListener);
            requestRebind();
        }
        else if (BR.onPriceViewedListener == variableId) {
            this.mPriceViewedListener = (OnPriceViewedListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.onPriceViewedListener);
            requestRebind();
        }
        else if (BR.isLast == variableId) {
            // accepted, but not bound to any view
            Boolean value = (Boolean) variable;
        }
        else if (BR.priceInfo == variableId) {
            this.mPriceInfo = (CoursePriceInfo) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.priceInfo);
            requestRebind();
        }
        else if (BR.isCartItems == variableId) {
            this.mBookmarked = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(BR.isCartItems);
            requestRebind();
        }
        else if (BR.isInUserSubscription == variableId) {
            // mIsSelected is a primitive, so a null value throws NullPointerException while
            // unboxing.
            this.mIsSelected = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(BR.isInUserSubscription);
            requestRebind();
        }
        else if (BR.trackingId == variableId) {
            this.mPriceLabel = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(BR.trackingId);
            requestRebind();
        }
        else if (BR.isPurchased == variableId) {
            this.mIsEnabled = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(BR.isPurchased);
            requestRebind();
        }
        else if (BR.courseName == variableId) {
            this.mCourseTitle = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(BR.courseName);
            requestRebind();
        }
        else if (BR.listType == variableId) {
            // accepted, but not bound to any view
            String value = (String) variable;
        }
        else if (BR.clickListener == variableId) {
            this.mCardClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            notifyPropertyChanged(BR.clickListener);
            requestRebind();
        }
        else if (BR.courseId == variableId) {
            // mTimestamp is a primitive long, so a null value throws NullPointerException while
            // unboxing.
            this.mTimestamp = (Long) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            notifyPropertyChanged(BR.courseId);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
