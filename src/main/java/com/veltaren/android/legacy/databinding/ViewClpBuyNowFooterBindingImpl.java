/*
 * Binds a CLPViewModel and a text variable to the buy-now footer. The footer has a price view, a
 * progress bar and an included buy-now layout, and the included binding gets the same view model.
 * Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under a lock, re-reads only the view-model
 * values whose bits are set, re-registers listeners on the observables it read, and pushes the
 * results to the views. Bits 1 to 64 match local field ids 0 to 6, 128 is the text, 256 is a full
 * invalidate, and executeBindings itself sets 512 and 1024.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.data.model.PriceState;
import com.veltaren.android.payment.pricing.CoursePriceInfo;
import com.veltaren.android.payment.util.PaymentDataBindingAdapters;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.view.PriceTextView;
import com.veltaren.android.viewmodel.clp.CLPViewModel;

public class ViewClpBuyNowFooterBindingImpl extends ViewClpBuyNowFooterBinding {

    /**
     * Shared by every instance and passed to mapBindings, so the slot numbers set in the static
     * block must agree with the casts in the private constructor.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids that carry no binding expression to slots 4 and 5 of the same six-slot array.
     */
    public static final SparseIntArray viewIds;
    /**
     * Bit set of pending changes. It starts with every bit set, but the constructor's
     * invalidateAll replaces it with 256 at once. Every read and write happens under
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;

    static {
        String[] includeLayoutNames = {"view_clp_buy_now"};
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // Root slot 0 contains the view_clp_buy_now layout, and its binding is placed in slot 3.
        includedLayouts.setIncludes(0, includeLayoutNames, new int[]{3}, new int[]{R.layout.view_clp_buy_now});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.white_divider_enroll, 4);
        viewIds.put(R.id.background, 5);
    }

    public ViewClpBuyNowFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills a six-element array indexed by the
        // slot numbers from the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    private ViewClpBuyNowFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 0, 1 and 2 become the included binding, the container, the price view and the
        // progress bar, so this cast order must match the static block.
        super(bindingComponent, root, (ViewClpBuyNowBinding) bindings[3], (ConstraintLayout) bindings[0], (PriceTextView) bindings[1], (ProgressBar) bindings[2]);
        ViewDataBinding clpBuyNow = this.buyNowBinding;
        if (clpBuyNow != null) {
            // Makes this binding the container of the included one, so the child's rebind requests
            // go through this binding.
            setContainedBinding(clpBuyNow);
        }
        // Clears the tags that mapBindings used to find these views.
        this.containerLayout.setTag(null);
        this.priceView.setTag(null);
        this.progressBar.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed under the lock, so a change that arrives during the bind
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String courseCurrencyCode = this.text;
        CLPViewModel viewModel = this.viewModel;
        // 461 = 256|128|64|8|4|1: a full invalidate, the text, the view model, or the
        // showEnrollButton, priceInfo and hasSubscriptionPrice observables. These are all the
        // inputs of bindPriceWithListener.
        long viewModelDirtyFlags = dirtyFlags & 461L;
        ObservableBoolean showEnrollButtonObservable = null;
        boolean noSubscriptionPrice;
        boolean showEnrollButton;
        PriceState priceState;
        boolean isSubscribeAllowed;
        CoursePriceInfo coursePriceInfo;
        long courseId;
        // 479 adds bits 2 and 16 to 461, which covers every input read in this block; bit 32 is
        // the only low bit left outside it.
        if ((dirtyFlags & 479L) != 0L) {
            if (viewModelDirtyFlags != 0L) {
                ObservableBoolean hasSubscriptionPrice;
                ObservableField<CoursePriceInfo> priceInfo;
                if (viewModel != null) {
                    hasSubscriptionPrice = viewModel.getHasSubscriptionPrice();
                    priceInfo = viewModel.getPriceInfo();
                    courseId = viewModel.getCourseId();
                } else {
                    courseId = 0L;
                    hasSubscriptionPrice = null;
                    priceInfo = null;
                }
                // Registering again with the value just read moves the listener to an observable
                // that was replaced, or drops the listener when the view model is null.
                this.updateRegistration(0, hasSubscriptionPrice);
                this.updateRegistration(2, priceInfo);
                boolean hasSubscriptionPriceValue = hasSubscriptionPrice != null ? hasSubscriptionPrice.get() : false;
                coursePriceInfo = priceInfo != null ? priceInfo.get() : null;
                noSubscriptionPrice = !hasSubscriptionPriceValue;
                if (viewModelDirtyFlags != 0L) {
                    // 1024 marks that showEnrollButton is needed for the price binding below
                    if (noSubscriptionPrice) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }
            } else {
                // These defaults never reach the price binding, because it runs only under the
                // same 461 mask.
                courseId = 0L;
                coursePriceInfo = null;
                noSubscriptionPrice = false;
            }
            // 322 = 256|64|2: the price state is read again only on a full invalidate, a new view
            // model, or a change to that observable.
            if ((dirtyFlags & 322L) != 0L) {
                ObservableField<PriceState> priceStateField = null;
                if (viewModel != null) {
                    priceStateField = viewModel.getPriceState2();
                }
                this.updateRegistration(1, priceStateField);
                if (priceStateField != null) {
                    priceState = priceStateField.get();
                } else {
                    priceState = null;
                }
            } else {
                priceState = null;
            }
            // 328 = 256|64|8. When none of these bits is set, showEnrollButton stays false here
            // and may be read below instead.
            if ((dirtyFlags & 328L) != 0L) {
                if (viewModel != null) {
                    showEnrollButtonObservable = viewModel.getShowEnrollButton();
                }
                this.updateRegistration(3, showEnrollButtonObservable);
                if (showEnrollButtonObservable != null) {
                    showEnrollButton = showEnrollButtonObservable.get();
                } else {
                    showEnrollButton = false;
                }
            } else {
                showEnrollButton = false;
            }
            // 336 = 256|64|16 covers the isSubscribeAllowed observable.
            if ((dirtyFlags & 336L) != 0L) {
                ObservableBoolean isSubscribeAllowedObservable = null;
                if (viewModel != null) {
                    isSubscribeAllowedObservable = viewModel.isSubscribeAllowed();
                }
                this.updateRegistration(4, isSubscribeAllowedObservable);
                if (isSubscribeAllowedObservable != null) {
                    isSubscribeAllowed = isSubscribeAllowedObservable.get();
                } else {
                    isSubscribeAllowed = false;
                }
            } else {
                isSubscribeAllowed = false;
            }
        } else {
            courseId = 0L;
            coursePriceInfo = null;
            priceState = null;
            isSubscribeAllowed = false;
            noSubscriptionPrice = false;
            showEnrollButton = false;
        }
        // Example: only hasSubscriptionPrice flips to false, so dirtyFlags is 1. The 328 test
        // failed and left showEnrollButton false, but noSubscriptionPrice set 1024, so the real
        // value is read here before the price binding uses it.
        if ((dirtyFlags & 1024L) != 0L) {
            if (viewModel != null) {
                showEnrollButtonObservable = viewModel.getShowEnrollButton();
            }
            this.updateRegistration(3, showEnrollButtonObservable);
            if (showEnrollButtonObservable != null) {
                showEnrollButton = showEnrollButtonObservable.get();
            }
        }
        // True only when there is no subscription price and showEnrollButton is true. When a
        // subscription price exists, the flag is false whatever showEnrollButton holds.
        boolean priceTextViewFreeOrDiscount = viewModelDirtyFlags != 0L && noSubscriptionPrice ? showEnrollButton : false;
        if ((dirtyFlags & 320L) != 0L) {
            // 320 = 256|64: the included layout needs only the view model object, not any of its
            // observables.
            this.buyNowBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 322L) != 0L) {
            this.priceView.setPriceState(priceState);
        }
        if ((dirtyFlags & 328L) != 0L) {
            CommonDataBindingAdaptersKt.setGone(this.priceView, showEnrollButton);
        }
        if (viewModelDirtyFlags != 0L) {
            // Runs under the 461 mask, so a change to any of its inputs binds the whole price
            // again, listener included.
            PaymentDataBindingAdapters.bindPriceWithListener(this.priceView, courseId, courseCurrencyCode, coursePriceInfo, viewModel, priceTextViewFreeOrDiscount);
        }
        if ((dirtyFlags & 336L) != 0L) {
            CommonDataBindingAdaptersKt.setGone(this.progressBar, isSubscribeAllowed);
        }
        // Runs the included binding's pending work after this binding's own views are set.
        executeBindingsOn(this.buyNowBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        // Pending work in the included binding counts too, because executeBindings runs it.
        return this.buyNowBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 256 is in every mask, so all branches run and the lower
            // bits would add nothing.
            this.mDirtyFlags = 256L;
        }
        this.buyNowBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps local field n to dirty bit 1<<n. It returns true only for field id 0, the
        // id these observables report for a value change, and a true result makes the framework
        // schedule a rebind.
        switch (localFieldId) {
            case 0:
                ObservableBoolean hasSubscriptionPriceObservable = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                ObservableField priceStateField = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2:
                ObservableField priceInfoField = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            case 3:
                ObservableBoolean showEnrollButtonObservable = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            case 4:
                ObservableBoolean isSubscribeAllowedObservable = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16L;
                    }
                    return true;
                }
                return false;
            case 5:
                ViewClpBuyNowBinding viewClpBuyNow = (ViewClpBuyNowBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32L;
                    }
                    return true;
                }
                return false;
            case 6:
                CLPViewModel clpViewModel = (CLPViewModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 64L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int index, Object object) {
        // Id 301 stores the text variable and marks bit 128, and id 313 goes to setViewModel. Any
        // other id returns false, which tells the caller this layout has no such variable.
        if (301 == index) {
            this.text = (String) object;
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            notifyPropertyChanged(BR.trackingId);
            requestRebind();
        } else if (313 == index) {
            setViewModel((CLPViewModel) object);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setViewModel(CLPViewModel viewModel) {
        // Registering the view model as local field 6 sends its own change notifications to case 6
        // of onFieldChange; passing null removes the previous registration.
        updateRegistration(6, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
