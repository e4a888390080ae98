/*
 * Binds one cart row: a container with three buttons, a Flow helper, and an included course-cart
 * layout held as a child binding. setVariable maps eleven variable ids to fields and raises one
 * bit per field, and one further id is accepted without being stored. executeBindings snapshots
 * the fields and uses bit masks to decide which views to touch. Click listeners and visibility are
 * applied to the buttons and container here. The remaining values are forwarded to the child
 * through its setters, and the child's pass is then run directly. invalidateAll and
 * hasPendingBindings cover the child too, so the two bindings rebind as one unit.
 */
package com.veltaren.android.shoppingcart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.payment.pricing.CoursePriceInfo;
import com.veltaren.android.payment.pricing.OnPriceViewedListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderShoppingCartSeeAllItemBindingImpl extends ViewHolderShoppingCartSeeAllItemBinding {
  /**
   * Six bindings in all; the included course-cart layout sits inside view 0 and takes index 4.
   */
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"view_holder_shopping_course_cart"}, new int[] {4}, new int[] {R.layout.view_holder_shopping_course_cart});
    sViewsWithIds = new SparseIntArray();
    // The Flow helper is located by its id and given index 5.
    sViewsWithIds.put(R.id.flow, 5);
  }

  /**
   * The child binding for the included course-cart layout; the values this row receives are
   * forwarded to it in executeBindings.
   */
  public final ViewHolderShoppingCourseCartBinding mboundView0;

  // one bit per variable (0x1 to 0x800), 0x1000: full rebind
  public long mDirtyFlags = -1L;

  public ViewHolderShoppingCartSeeAllItemBindingImpl(
      final DataBindingComponent bindingComponent, final View root) {
    // The bindings array is built once and handed to the private constructor, so the super call
    // can take its views from it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ViewHolderShoppingCartSeeAllItemBindingImpl(
      final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Index 1 becomes firstButton, index 3 secondButton and index 2 thirdButton; index 0 is the
    // container.
    super(bindingComponent, root, (MaterialButton) bindings[1], (MaterialButton) bindings[3],
        (MaterialButton) bindings[2], (ConstraintLayout) bindings[0]);
    // the flow helper has no bindings; only its type is checked
    final Flow flow = (Flow) bindings[5];
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    this.mboundView0 = (ViewHolderShoppingCourseCartBinding) bindings[4];
    // Registering the child makes it contained in this binding, so its rebind requests are routed
    // through this one.
    setContainedBinding(this.mboundView0);
    this.thirdButton.setTag(null);
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1000L;
    }
    // The child is invalidated as well, so a full rebind here also refreshes every value of the
    // included layout.
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child also counts, even when this binding's own flags are clear.
    if (mboundView0.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    // Each recognised id stores its value, raises its own bit and schedules a rebind. The ids pair
    // with fields as written, so, for example, BR.instructorName fills description.
    if (BR.instructorName == variableId) {
      this.description = (String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.instructorName);
      requestRebind();
    }
    else if (BR.isPurchased == variableId) {
      // The value is unboxed into a boolean, so a null throws NullPointerException before the flag
      // is raised; the Boolean at BR.isInUserSubscription and the Long at BR.courseId behave the
      // same way.
      this.free = (Boolean) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(BR.isPurchased);
      requestRebind();
    }
    else if (BR.courseName == variableId) {
      this.price = (String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(BR.courseName);
      requestRebind();
    }
    else if (BR.listType == variableId) {
      // accepted, but not used by this layout
      final String secondButtonText = (String) variable;
    }
    else if (BR.courseImage == variableId) {
      this.title = (String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(BR.courseImage);
      requestRebind();
    }
    else if (BR.enrollmentClickListener == variableId) {
      this.secondaryClickListener = (View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(BR.enrollmentClickListener);
      requestRebind();
    }
    else if (BR.onPriceViewedListener == variableId) {
      this.priceViewedListener = (OnPriceViewedListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(BR.onPriceViewedListener);
      requestRebind();
    }
    else if (BR.priceInfo == variableId) {
      this.priceInfo = (CoursePriceInfo) variable;
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      notifyPropertyChanged(BR.priceInfo);
      requestRebind();
    }
    else if (BR.clickListener == variableId) {
      this.clickListener = (View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      notifyPropertyChanged(BR.clickListener);
      requestRebind();
    }
    else if (BR.isInUserSubscription == variableId) {
      this.enabled = (Boolean) variable;
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      notifyPropertyChanged(BR.isInUserSubscription);
      requestRebind();
    }
    else if (BR.courseId == variableId) {
      this.discount = (Long) variable;
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      notifyPropertyChanged(BR.courseId);
      requestRebind();
    }
    else if (BR.trackingId == variableId) {
      this.priceLabel = (String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      notifyPropertyChanged(BR.trackingId);
      requestRebind();
    }
    else {
      // Unknown ids return false and leave the flags untouched.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are swapped out under the lock, and the fields are then read without it. A value
      // set in the meantime raises its bit again and is applied on a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final java.lang.String description = this.description;
    final boolean free = this.free;
    final java.lang.String price = this.price;
    final java.lang.String title = this.title;
    final android.view.View.OnClickListener secondaryClickListener = this.secondaryClickListener;
    final OnPriceViewedListener priceViewedListener = this.priceViewedListener;
    final CoursePriceInfo priceInfo = this.priceInfo;
    final android.view.View.OnClickListener clickListener = this.clickListener;
    final boolean enabled = this.enabled;
    final long discount = this.discount;
    final String priceLabel = this.priceLabel;
    boolean notFree = false;
    // 0x1202 is the full-rebind bit plus the free bit (0x2) and the enabled bit (0x200), which are
    // the inputs that decide the second button's visibility.
    if ((dirtyFlags & 0x1202L) != 0) {
      notFree = !free;
      dirtyFlags |= notFree ? 0x4000L : 0x2000L;
    }
    boolean notEnabled = false;
    // 0x1200 means a full rebind or a change to enabled; the first button is hidden when enabled
    // is false.
    if ((dirtyFlags & 0x1200L) != 0) {
      notEnabled = !enabled;
    }
    // the second button is gone for enabled items that are not free
    final boolean secondButtonGone = (dirtyFlags & 0x1202L) != 0 && notFree ? enabled : false;
    // The primary listener goes to the first and third buttons and to the container, so tapping
    // the row or either of those buttons runs the same listener.
    if ((dirtyFlags & 0x1100L) != 0) {
      this.firstButton.setOnClickListener(clickListener);
      this.thirdButton.setOnClickListener(clickListener);
      this.container.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x1200L) != 0) {
      CommonDataBindingAdaptersKt.setGone(this.firstButton, notEnabled);
    }
    // Only the second button gets the secondary listener.
    if ((dirtyFlags & 0x1020L) != 0) {
      this.secondButton.setOnClickListener(secondaryClickListener);
    }
    // Example: free=false and enabled=true give notFree=true, so the button is gone. With
    // enabled=false it stays visible, and any free item keeps it visible.
    if ((dirtyFlags & 0x1202L) != 0) {
      CommonDataBindingAdaptersKt.setGone(this.secondButton, secondButtonGone);
    }
    // Values go to the child through its setters: title (set under BR.courseImage) becomes its
    // title, price (set under BR.courseName) becomes its description, and description (set under
    // BR.instructorName) becomes its image URL.
    if ((dirtyFlags & 0x1010L) != 0) {
      this.mboundView0.setTitle(title);
    }
    if ((dirtyFlags & 0x1004L) != 0) {
      this.mboundView0.setDescription(price);
    }
    if ((dirtyFlags & 0x1001L) != 0) {
      this.mboundView0.setImageUrl(description);
    }
    if ((dirtyFlags & 0x1080L) != 0) {
      this.mboundView0.setPriceInfo(priceInfo);
    }
    // discount comes from BR.courseId, and the priceLabel used in the next step comes from
    // BR.trackingId.
    if ((dirtyFlags & 0x1400L) != 0) {
      this.mboundView0.setDiscount(discount);
    }
    if ((dirtyFlags & 0x1800L) != 0) {
      this.mboundView0.setPriceLabel(priceLabel);
    }
    // The badge is switched on only during a full rebind; no variable controls it.
    if ((dirtyFlags & 0x1000L) != 0) {
      this.mboundView0.setShowBadge(Boolean.TRUE);
    }
    if ((dirtyFlags & 0x1040L) != 0) {
      this.mboundView0.setPriceViewedListener(priceViewedListener);
    }
    // Runs the child's pass now, after all the setters above have been called, so the included
    // views update in the same pass as this row.
    executeBindingsOn(mboundView0);
  }
}
