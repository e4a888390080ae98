/*
 * Declares the view fields and variable fields for the view_clp_header layout binding and provides
 * the static inflate entry points. The constructor takes every view, plus the bindings of the
 * buy-now and personal-plan-upsell included layouts, already located by a concrete subclass, and
 * stores them as final fields. The variables user, shoppingCartManager, clickListener, viewModel,
 * titleText and subtitleText are plain public fields here, with no setters declared. inflate
 * resolves R.layout.view_clp_header through ViewDataBinding.inflateInternal, which returns the
 * binding for that layout.
 */
package com.veltaren.android.legacy.databinding;

import com.veltaren.android.ufg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.veltaren.android.commonui.view.SimpleRatingBar;
import com.veltaren.android.data.model.User;
import com.veltaren.android.shoppingcart.ShoppingCartButton;
import com.veltaren.android.shoppingcart.ShoppingCartManager;
import com.veltaren.android.subview.TopAlignedCompoundDrawableTextView;
import com.veltaren.android.view.CourseBadgeViewNew;
import com.veltaren.android.view.PriceTextView;
import com.veltaren.android.viewmodel.clp.CLPViewModel;

public abstract class ViewClpHeaderBinding extends ViewDataBinding {

    public final CourseBadgeViewNew courseBadge;
    /**
     * This is the binding of an included layout rather than a plain view, and that layout's own
     * views are reached through it.
     */
    public final ViewClpBuyNowBinding buyNowBinding;
    public final TopAlignedCompoundDrawableTextView captionsText;
    public final PriceTextView priceView;
    public final TextView courseTitle;
    public final TextView instructorText;
    public final ShoppingCartButton addToCartButton;
    public final MaterialCardView wishlistCard;
    public final TextView urgencyLabel;
    public final TextView enrollmentDateLabel;
    public final TextView headlineLabel;
    public final TopAlignedCompoundDrawableTextView localeLabel;
    public final TopAlignedCompoundDrawableTextView lastUpdatedLabel;
    public final ProgressBar progressBar;
    public final TextView enrolledLabel;
    public final TextView ratingsCountLabel;
    public final TextView awaitingUpdateLabel;
    /**
     * Like buyNowBinding, this is an included layout's binding; its concrete form declares the
     * CLPViewModel and subscription-product variables.
     */
    public final ViewClpHeaderPersonalPlanUpsellBinding personalPlanUpsellBinding;
    public final ImageView playIcon;
    public final TextView previewLabel;
    public final SimpleRatingBar ratingBar;
    public final TextView ratingLabel;
    public final ImageView courseImage;
    public final TextView saveToListLabel;
    /**
     * These binding variables are held as plain fields, and nothing in this class watches them or
     * schedules a rebind when they are assigned.
     */
    public User user;
    public ShoppingCartManager shoppingCartManager;
    public View.OnClickListener clickListener;
    public CLPViewModel viewModel;
    public String titleText;
    public String subtitleText;

    public ViewClpHeaderBinding(Object _bindingComponent, View _root
        , CourseBadgeViewNew courseBadge
        , ViewClpBuyNowBinding buyNowBinding
        , TopAlignedCompoundDrawableTextView captionsText
        , PriceTextView priceView
        , TextView courseTitle
        , TextView instructorText
        , ShoppingCartButton addToCartButton
        , MaterialCardView wishlistCard
        , TextView urgencyLabel
        , TextView enrollmentDateLabel
        , TextView headlineLabel
        , TopAlignedCompoundDrawableTextView localeLabel
        , TopAlignedCompoundDrawableTextView lastUpdatedLabel
        , ProgressBar progressBar
        , TextView enrolledLabel
        , TextView ratingsCountLabel
        , TextView awaitingUpdateLabel
        , ViewClpHeaderPersonalPlanUpsellBinding personalPlanUpsellBinding
        , ImageView playIcon
        , TextView previewLabel
        , SimpleRatingBar ratingBar
        , TextView ratingLabel
        , ImageView courseImage
        , TextView saveToListLabel
    ) {
        // 28 is the number of local observable slots a subclass may register through
        // updateRegistration, so the ids it uses must stay below that.
        super(_bindingComponent, _root, 28);
        this.courseBadge = courseBadge;
        this.buyNowBinding = buyNowBinding;
        this.captionsText = captionsText;
        this.priceView = priceView;
        this.courseTitle = courseTitle;
        this.instructorText = instructorText;
        this.addToCartButton = addToCartButton;
        this.wishlistCard = wishlistCard;
        this.urgencyLabel = urgencyLabel;
        this.enrollmentDateLabel = enrollmentDateLabel;
        this.headlineLabel = headlineLabel;
        this.localeLabel = localeLabel;
        this.lastUpdatedLabel = lastUpdatedLabel;
        this.progressBar = progressBar;
        this.enrolledLabel = enrolledLabel;
        this.ratingsCountLabel = ratingsCountLabel;
        this.awaitingUpdateLabel = awaitingUpdateLabel;
        this.personalPlanUpsellBinding = personalPlanUpsellBinding;
        this.playIcon = playIcon;
        this.previewLabel = previewLabel;
        this.ratingBar = ratingBar;
        this.ratingLabel = ratingLabel;
        this.courseImage = courseImage;
        this.saveToListLabel = saveToListLabel;

    }

public static final int bindingVersion = 0;


	public static ViewClpHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Uses the process-wide default DataBindingComponent set through DataBindingUtil, which is
		// null when none was set.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static ViewClpHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		// inflateInternal inflates the layout into root, attaching it only when attachToRoot is
		// true, and returns the binding for that layout id. The result is typed as
		// ViewClpHeaderBinding, so the layout must be bound by a subclass of this class.
		return ViewDataBinding.<ViewClpHeaderBinding>inflateInternal(inflater, R.layout.view_clp_header, root, attachToRoot, component);
	}
}
