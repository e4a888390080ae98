/*
 * Binds one shopping-cart course row. Each of the fourteen variables accepted by setVariable is
 * stored in a field, sets one bit in mDirtyFlags and requests a rebind; executeBindings then reads
 * and clears those bits and updates only the views they affect. Most values go to the included
 * view_holder_shopping_course_cart binding (mboundView0). The selected, free and enabled values
 * together decide which action buttons are visible. Bits 0x8000 and above are never set by
 * setVariable; executeBindings adds them locally to record which branch of a derived condition was
 * taken.
 */
package com.veltaren.android.shoppingcart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.payment.pricing.CoursePriceInfo;
import com.veltaren.android.payment.pricing.OnPriceViewedListener;
import com.veltaren.android.ufg.BR;

public class ViewHolderShoppingCourseItemBindingImpl extends ViewHolderShoppingCourseItemBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        // Describes the 8-slot array that mapBindings fills: the root at slot 0 includes
        // view_holder_shopping_course_cart, whose binding lands in slot 7, and the view with id
        // buy_with_google is found by id and placed in slot 6.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[] {"view_holder_shopping_course_cart"}, new int[] {7}, new int[] {com.veltaren.android.ufg.R.layout.view_holder_shopping_course_cart});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.veltaren.android.ufg.R.id.buy_with_google, 6);
    }
    // Bit flags marking which bound variables changed since the last rebind
    public long mDirtyFlags = -1L;
    public final ViewHolderShoppingCourseCartBinding mboundView0;

    /**
     * mapBindings walks the view tree from root, collects the eight views and bindings described
     * by includedLayouts and viewsWithIds, and passes the array to the private constructor.
     */
    public ViewHolderShoppingCourseItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    /**
     * Casts each array slot to the view type the superclass constructor expects, in its parameter
     * order; slot 7 is kept apart as the included binding.
     */
    private ViewHolderShoppingCourseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[6]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[4]
            , (TextView) bindings[5]
            , (MaterialButton) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (MaterialButton) bindings[1]
            );
        // Clears the marker tags that mapBindings used to locate these views, now that they are
        // held in fields.
        this.firstButton.setTag(null);
        this.mboundView0 = (ViewHolderShoppingCourseCartBinding) bindings[7];
        setContainedBinding(this.mboundView0);
        this.secondButton.setTag(null);
        this.textView.setTag(null);
        this.thirdButton.setTag(null);
        this.container.setTag(null);
        this.fourthButton.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(com.veltaren.android.ufg.R.id.dataBinding, this);
        // Replaces the initial -1 flags with the full-rebind bit only and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The id-to-field pairing is as written, not by name: BR.instructorName fills imageUrl,
        // BR.courseImage fills description and BR.courseId fills discount. Each recognised id sets
        // its own bit under the lock before requestRebind, so the pending pass sees it. An unknown
        // id changes nothing and returns false.
        boolean variableSet = true;
        if (BR.instructorName == variableId) {
            this.imageUrl = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.instructorName);
            requestRebind();
        }
        else if (BR.courseImage == variableId) {
            this.description = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.courseImage);
            requestRebind();
        }
        else if (BR.enrollmentClickListener == variableId) {
            this.secondaryClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.enrollmentClickListener);
            requestRebind();
        }
        else if (BR.onPriceViewedListener == variableId) {
            this.priceViewedListener = (OnPriceViewedListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.onPriceViewedListener);
            requestRebind();
        }
        else if (BR.priceInfo == variableId) {
            this.priceInfo = (CoursePriceInfo) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.priceInfo);
            requestRebind();
        }
        else if (BR.isPending == variableId) {
            this.enabled = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.isPending);
            requestRebind();
        }
        else if (BR.isCartItems == variableId) {
            this.showBadge = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(BR.isCartItems);
            requestRebind();
        }
        else if (BR.isInUserSubscription == variableId) {
            this.free = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(BR.isInUserSubscription);
            requestRebind();
        }
        else if (BR.trackingId == variableId) {
            this.priceLabel = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(BR.trackingId);
            requestRebind();
        }
        else if (BR.isPurchased == variableId) {
            this.selected = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(BR.isPurchased);
            requestRebind();
        }
        else if (BR.courseName == variableId) {
            this.title = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(BR.courseName);
            requestRebind();
        }
        else if (BR.clickListener == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            notifyPropertyChanged(BR.clickListener);
            requestRebind();
        }
        else if (BR.discountDate == variableId) {
            this.badgeText = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            notifyPropertyChanged(BR.discountDate);
            requestRebind();
        }
        else if (BR.courseId == variableId) {
            this.discount = (Long) variable;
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

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a setVariable arriving during this pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copies the fields to locals so the whole pass works from one consistent set of values.
        String imageUrl = this.imageUrl;
        String description = this.description;
        View.OnClickListener shoppingCartItemListener = this.secondaryClickListener;
        OnPriceViewedListener priceViewedListener = this.priceViewedListener;
        CoursePriceInfo priceInfo = this.priceInfo;
        Boolean enabled = this.enabled;
        Boolean showBadge = this.showBadge;
        boolean isFree = this.free;
        String priceLabel = this.priceLabel;
        Boolean selected = this.selected;
        String title = this.title;
        View.OnClickListener firstClickListener = this.clickListener;
        String badgeText = this.badgeText;
        long discount = this.discount;

        boolean hiddenByDefault = false;
        // Mask 0x4020 is the enabled bit or a full rebind; outside it isEnabled stays false and
        // the block that uses it is skipped.
        boolean isEnabled = (dirtyFlags & 0x4020L) != 0L ? ViewDataBinding.safeUnbox(enabled) : false;
        boolean shownByDefault = true;
        boolean notSelected;
        boolean saveForLaterVisible;
        // Mask 0x42a0 covers selected, free, enabled and a full rebind, because any of them can
        // change the selection-dependent visibilities. The not-selected branch adds 0x400000 and
        // 0x1000000; the selected branch adds 0x200000 and 0x800000.
        if ((dirtyFlags & 0x42a0L) != 0L) {
            notSelected = !ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x4280L) != 0L) {
                dirtyFlags |= notSelected ? 1048576L : 524288L;
            }
            if ((dirtyFlags & 0x42a0L) != 0L) {
                if (notSelected) {
                    dirtyFlags = dirtyFlags | 0x400000L | 0x1000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200000L | 0x800000L;
                }
            }
            // saveForLaterVisible equals notSelected and is recomputed only when selected or a
            // full rebind is dirty.
            if ((dirtyFlags & 0x4200L) != 0L) {
                saveForLaterVisible = ViewDataBinding.safeUnbox(notSelected);
            } else {
                saveForLaterVisible = false;
            }
        } else {
            saveForLaterVisible = false;
            notSelected = false;
        }
        String removeCourseDescription;
        String buyWithGoogleDescription;
        String saveForLaterDescription;
        // When the title bit 0x400 is dirty, three accessibility strings are formatted with the
        // title as their argument.
        if ((dirtyFlags & 0x4400L) != 0L) {
            buyWithGoogleDescription = rootView.getResources()
                    .getString(com.veltaren.android.ufg.R.string.buy_with_googlepay_button_content_description, title);
            saveForLaterDescription = fourthButton.getResources().getString(com.veltaren.android.ufg.R.string.save_for_later_description, title);
            removeCourseDescription = thirdButton.getResources().getString(com.veltaren.android.ufg.R.string.remove_course_description, title);
        } else {
            buyWithGoogleDescription = null;
            saveForLaterDescription = null;
            removeCourseDescription = null;
        }
        boolean paidNotSelected;
        // Bit 0x1000000 is added only on the not-selected branch, so paidNotSelected becomes
        // !isFree only for an unselected row.
        if ((dirtyFlags & 0x1480000L) != 0L && (dirtyFlags & 0x1000000L) != 0L) {
            paidNotSelected = !isFree;
        } else {
            paidNotSelected = false;
        }
        // An unselected row always shows thirdButton; a selected row shows it only when free. For
        // example, selected=true and free=false gives false.
        boolean removeVisible = (dirtyFlags & 0x4280L) != 0L ? !notSelected ? isFree : shownByDefault : false;
        long selectionFlags = dirtyFlags & 0x42a0L;
        boolean freeNotSelected;
        // freeNotSelected is notSelected && isFree, and a selected row forces paidNotSelected to
        // false. Bits 0x10000/0x8000 and 0x40000/0x20000 record which way each went.
        if (selectionFlags != 0L) {
            if (notSelected) {
                freeNotSelected = isFree;
            } else {
                freeNotSelected = false;
            }
            if (!notSelected) {
                paidNotSelected = false;
            }
            if (selectionFlags != 0L) {
                dirtyFlags |= freeNotSelected ? 65536L : 32768L;
            }
            if ((dirtyFlags & 0x42a0L) != 0L) {
                dirtyFlags |= paidNotSelected ? 262144L : 131072L;
            }
        } else {
            paidNotSelected = false;
            freeNotSelected = false;
        }
        boolean notEnabled;
        // Mask 0x50000 is hit only when freeNotSelected or paidNotSelected is true, so enabled is
        // re-read only then; otherwise notEnabled stays false and both visibilities below come out
        // false.
        if ((dirtyFlags & 0x50000L) != 0L) {
            isEnabled = ViewDataBinding.safeUnbox(enabled);
            notEnabled = !isEnabled;
        } else {
            notEnabled = false;
        }
        long visibilityFlags = dirtyFlags & 0x42a0L;
        boolean buyWithGoogleVisible;
        boolean firstButtonVisible;
        // Trace: selected=false, free=false, enabled=false gives paidNotSelected=true and
        // notEnabled=true, so rootView is shown and firstButton hidden. With free=true instead,
        // firstButton is shown and rootView hidden.
        if (visibilityFlags != 0L) {
            buyWithGoogleVisible = paidNotSelected ? notEnabled : hiddenByDefault;
            firstButtonVisible = freeNotSelected ? notEnabled : false;
        } else {
            buyWithGoogleVisible = false;
            firstButtonVisible = false;
        }
        // rootView and firstButton share the listener set through BR.enrollmentClickListener.
        if ((dirtyFlags & 0x4004L) != 0L) {
            this.rootView.setOnClickListener(shoppingCartItemListener);
            this.firstButton.setOnClickListener(shoppingCartItemListener);
        }
        if ((dirtyFlags & 0x4400L) != 0L) {
            // Content descriptions are applied only behind this SDK-level check; the title reaches
            // the included binding either way.
            if (getBuildSdkInt() >= 4) {
                this.rootView.setContentDescription(buyWithGoogleDescription);
                this.thirdButton.setContentDescription(removeCourseDescription);
                this.fourthButton.setContentDescription(saveForLaterDescription);
            }
            this.mboundView0.setDescription(title);
        }
        if (visibilityFlags != 0L) {
            CommonDataBindingAdaptersKt.setVisible(this.rootView, buyWithGoogleVisible);
            CommonDataBindingAdaptersKt.setVisible(this.firstButton, firstButtonVisible);
        }
        if ((dirtyFlags & 0x4200L) != 0L) {
            // The included binding's setFree receives selected, while its setEnabled below
            // receives free.
            this.mboundView0.setFree(selected);
            CommonDataBindingAdaptersKt.setVisible(this.fourthButton, saveForLaterVisible);
        }
        if ((0x4080L & dirtyFlags) != 0L) {
            this.mboundView0.setEnabled(isFree);
        }
        if ((0x4002L & dirtyFlags) != 0L) {
            this.mboundView0.setTitle(description);
        }
        if ((0x5000L & dirtyFlags) != 0L) {
            this.mboundView0.setBadgeText(badgeText);
        }
        if ((0x4001L & dirtyFlags) != 0L) {
            this.mboundView0.setImageUrl(imageUrl);
        }
        if ((0x4040L & dirtyFlags) != 0L) {
            this.mboundView0.setSelected(showBadge);
        }
        if ((0x4010L & dirtyFlags) != 0L) {
            this.mboundView0.setPriceInfo(priceInfo);
        }
        if ((0x6000L & dirtyFlags) != 0L) {
            this.mboundView0.setDiscount(discount);
        }
        if ((0x4100L & dirtyFlags) != 0L) {
            this.mboundView0.setPriceLabel(priceLabel);
        }
        if ((0x4008L & dirtyFlags) != 0L) {
            this.mboundView0.setPriceViewedListener(priceViewedListener);
        }
        // Only a full rebind touches the badge, and always sets it to TRUE; BR.isCartItems reaches
        // setSelected instead.
        if ((0x4000L & dirtyFlags) != 0L) {
            this.mboundView0.setShowBadge(Boolean.TRUE);
        }
        if ((dirtyFlags & 0x4020L) != 0L) {
            CommonDataBindingAdaptersKt.setVisible(this.secondButton, isEnabled);
            CommonDataBindingAdaptersKt.setVisible(this.textView, isEnabled);
        }
        // The BR.clickListener listener is shared by thirdButton, container and fourthButton.
        if ((0x4800L & dirtyFlags) != 0L) {
            this.thirdButton.setOnClickListener(firstClickListener);
            this.container.setOnClickListener(firstClickListener);
            this.fourthButton.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x4280L) != 0L) {
            CommonDataBindingAdaptersKt.setVisible(this.thirdButton, removeVisible);
        }
        // Flushes the included binding now, so its views change in this same pass rather than on
        // its own later rebind.
        this.mboundView0.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or the included binding still has
        // bindings to run.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Every update mask in executeBindings includes 0x4000, so this single bit makes the
            // next pass refresh every view; the included binding is invalidated as well.
            mDirtyFlags = 16384L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }
}
