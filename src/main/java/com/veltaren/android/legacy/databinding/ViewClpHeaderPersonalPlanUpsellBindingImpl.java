/*
 * Binds a CLPViewModel and a DisplayedSubscriptionProduct to the personal-plan upsell block and
 * turns its two button clicks into view-model events. The constructor locates the views, checks
 * that the included separator holds its three required children, creates two click callbacks and
 * requests a full bind. The setters and field-change callbacks set bits in mDirtyFlags: 0x1 for
 * the view model, 0x2 for the subcategory title, 0x4 for the product and 0x8 for a full
 * invalidation. executeBindings takes and clears these bits and recomputes the course text, the
 * subscribe button label and the subtext. Clicks come back through onItemClick with the callback's
 * source id, 1 for learn more and 2 for subscribe.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.analytics.eventtracking.events.UiRegion;
import com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan.SubscriptionCTAClickEvent;
import com.veltaren.android.commonui.extensions.ObservableString;
import com.veltaren.android.commonui.viewmodel.RxViewModel;
import com.veltaren.android.legacy.generated.callback.OnClickListener;
import com.veltaren.android.payment.DisplayedSubscriptionProduct;
import com.veltaren.android.payment.SubscriptionOffer;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.viewmodel.clp.CLPViewModel;
import com.veltaren.android.viewmodel.clp.LearnMorePersonalPlanEvent;
import com.veltaren.android.viewmodel.clp.StartNativePersonalPlanEvent;
import com.veltaren.eventtracking.EventTracker;

public class ViewClpHeaderPersonalPlanUpsellBindingImpl extends ViewClpHeaderPersonalPlanUpsellBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x8; it is read
     * and written only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    public final OnClickListener mCallback18;
    public final OnClickListener mCallback17;

    static {
        // Slot 5 holds the separator include's root, which is checked in the constructor; slot 6
        // is mapped but not handed to the superclass.
        sViewsWithIds.put(R.id.personal_plan_separator, 5);
        sViewsWithIds.put(R.id.subscribe_to_top_courses, 6);
    }

    public ViewClpHeaderPersonalPlanUpsellBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 to 4 for the bound views, and 5 and 6 for the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ViewClpHeaderPersonalPlanUpsellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (MaterialButton) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (MaterialButton) bindings[3]
            );
        // the included separator must contain its end line, "or" label and start line
        checkSeparator: {
            Object separatorBinding = bindings[5];
            // An absent separator skips the check. A present one is searched in the order
            // end_line, or, start_line, and missingId ends on the first child not found.
            if (separatorBinding != null) {
                View separator = (View) separatorBinding;
                int missingId = R.id.end_line;
                if (ViewBindings.findChildViewById(separator, R.id.end_line) != null) {
                    missingId = R.id.or;
                    if (ViewBindings.findChildViewById(separator, R.id.or) != null) {
                        missingId = R.id.start_line;
                        if (ViewBindings.findChildViewById(separator, R.id.start_line) != null) {
                            // Reaching this point also requires the separator root to be a
                            // ConstraintLayout, otherwise the cast throws.
                            ConstraintLayout separatorRoot = (ConstraintLayout) separator;
                            break checkSeparator;
                        }
                    }
                }
                String resourceName = separator.getResources().getResourceName(missingId);
                // Inflation fails with the missing child's resource name; for example, if end_line
                // exists but or does not, the message names or.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        this.getCourseText.setTag(null);
        this.learnMoreButton.setTag(null);
        this.rootLayout.setTag(null);
        this.subtextView.setTag(null);
        this.subscribeButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Callback ids 2 and 1 are the sourceId values that onItemClick branches on. Both are
        // created before invalidateAll, so they exist when the first bind attaches them.
        mCallback18 = new OnClickListener(this, 2);
        mCallback17 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies both the product mask 0xc and the title mask 0xb, so a full
                // invalidation recomputes everything and also attaches the click listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Two variables are accepted, each through its setter, and any other id returns false.
        if (BR.subscriptionProduct == variableId) {
            setSubscriptionProduct((DisplayedSubscriptionProduct) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CLPViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSubscriptionProduct(DisplayedSubscriptionProduct subscriptionProduct) {
        this.mSubscriptionProduct = subscriptionProduct;
        synchronized(this) {
            // Bit 0x4 makes the next pass recompute the button label and the subtext.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.subscriptionProduct);
        requestRebind();
    }
    @Override
    public final void setViewModel(CLPViewModel viewModel) {
        // Registers the new view model under local id 0, replacing the old registration, so its
        // whole-object notifications reach onChangeViewModel.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CLPViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelSubcategoryTitle((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CLPViewModel ViewModel, int fieldId) {
        // fieldId 0 is the whole-object notification, and other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubcategoryTitle(ObservableString ViewModelSubcategoryTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DisplayedSubscriptionProduct subscriptionProduct = mSubscriptionProduct;
        CLPViewModel viewModel = mViewModel;
        // 0xc means the product changed or a full invalidation is pending.
        long productDirtyFlags = dirtyFlags & 0xcL;
        boolean subscriptionProductIsTrial = false;
        String subscribeButtonText;

        if (productDirtyFlags != 0L) {
                // A null product counts as not a trial, so the label is start_subscription and the
                // no-free-trial subtext is used.
                if (subscriptionProduct != null) {
                    subscriptionProductIsTrial = subscriptionProduct.isTrial();
                }
            if (productDirtyFlags != 0L) {
                // These branch bits apply to this pass only: 0x20 marks the trial subtext as
                // needed and 0x10 the no-trial one. They are set on the local copy and never reach
                // mDirtyFlags.
                if(subscriptionProductIsTrial) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                subscribeButtonText = subscribeButton.getResources().getString(subscriptionProductIsTrial ? R.string.try_personal_plan_for_free : R.string.start_subscription);
        } else {
            subscribeButtonText = null;
        }
        // 0xb means the view model, the subcategory title or a full invalidation changed.
        long titleDirtyFlags = dirtyFlags & 0xbL;
        String getCourseTextGetResourceGetThisCourse;
        if (titleDirtyFlags != 0L) {
                ObservableString viewModelSubcategoryTitle = null;
                if (viewModel != null) {
                    viewModelSubcategoryTitle = viewModel.getSubcategoryTitle();
                }
                // Registering under id 1 keeps the course text in step with later
                // subcategory-title changes; with a null view model, it removes the old
                // registration.
                updateRegistration(1, viewModelSubcategoryTitle);
                String viewModelSubcategoryTitleGet = viewModelSubcategoryTitle != null ? viewModelSubcategoryTitle.get() : null;
                getCourseTextGetResourceGetThisCourse = getCourseText.getResources().getString(R.string.get_this_course, viewModelSubcategoryTitleGet);
        } else {
            getCourseTextGetResourceGetThisCourse = null;
        }
        String subtextViewGetResourceFreeTrialSubtext;
        String subtextViewGetResourceNoFreeTrialSubtext;
        // 0x30 is set only by the branch above, so this runs exactly when the product mask
        // matched. Only the subtext for the chosen branch is formatted, and the other stays null.
        if ((dirtyFlags & 0x30L) != 0L) {
                String monthlyFormattedPriceFromYearly = null;
                if (subscriptionProduct != null) {
                    // With a null product the monthly price is null, but it is still passed into
                    // the format.
                    monthlyFormattedPriceFromYearly = subscriptionProduct.getMonthlyFormattedPriceFromYearly();
                }
                subtextViewGetResourceFreeTrialSubtext = (dirtyFlags & 0x20L) != 0L ? subtextView.getResources().getString(R.string.free_trial_subtext, monthlyFormattedPriceFromYearly) : null;
                subtextViewGetResourceNoFreeTrialSubtext = (dirtyFlags & 0x10L) != 0L ? subtextView.getResources().getString(R.string.no_free_trial_subtext, monthlyFormattedPriceFromYearly) : null;
        } else {
            subtextViewGetResourceNoFreeTrialSubtext = null;
            subtextViewGetResourceFreeTrialSubtext = null;
        }
        // Merges the two candidates into one variable, with the free-trial text taking over for a
        // trial product. Example: isTrial true sets 0x20, free_trial_subtext is formatted with the
        // monthly price, and that text is what gets applied below.
        long subtextDirtyFlags = dirtyFlags & 0xcL;
        if (subtextDirtyFlags != 0L) {
            if(subscriptionProductIsTrial) {
                subtextViewGetResourceNoFreeTrialSubtext = subtextViewGetResourceFreeTrialSubtext;
            }
        } else {
            subtextViewGetResourceNoFreeTrialSubtext = null;
        }
        if (titleDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.getCourseText, getCourseTextGetResourceGetThisCourse);
        }
        // Listeners are attached only on a full invalidation, which the constructor requests, and
        // they stay in place across later rebinds.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.learnMoreButton.setOnClickListener(mCallback17);
            this.subscribeButton.setOnClickListener(mCallback18);
        }
        if (subtextDirtyFlags != 0L) {
            // The subtext and the button label change only when the product or a full invalidation
            // is pending, so a view-model change alone leaves them as they are.
            TextViewBindingAdapter.setText(this.subtextView, subtextViewGetResourceNoFreeTrialSubtext);
            TextViewBindingAdapter.setText(this.subscribeButton, subscribeButtonText);
        }
    }

    @Override
    public final void onItemClick(View callbackArg_0, int sourceId) {
        // Source id 1 comes from mCallback17 on learnMoreButton and 2 from mCallback18 on
        // subscribeButton; any other id does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                CLPViewModel viewModel1 = mViewModel;
                if (viewModel1 != null) {
                    SubscriptionOffer offer = viewModel1.getSubscriptionOffer().get();
                    // Without a current offer the click is dropped, with no tracking event and no
                    // StartNativePersonalPlanEvent.
                    if (offer != null) {
                        // The tracking event is sent before the start event is emitted. It carries
                        // whether offers were displayed, the purchase-section UI region, the
                        // course id and the tracking id.
                        EventTracker.track(SubscriptionCTAClickEvent.Companion.create(offer.getHasDisplayedOffers(),
                                UiRegion.ClpPurchaseSection.INSTANCE.getValue(), viewModel1.getCourseId(), viewModel1.getTrackingId()));
                        viewModel1.emit(new StartNativePersonalPlanEvent());
                    }
                }
            }
        } else {
            // Typed as RxViewModel because emit is reached through that type; a null view model
            // ignores the click.
            RxViewModel viewModel1 = mViewModel;
            if (viewModel1 != null) {
                viewModel1.emit(new LearnMorePersonalPlanEvent());
            }
        }
    }
}
