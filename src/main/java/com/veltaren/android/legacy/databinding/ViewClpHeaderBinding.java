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

/**
 * Abstract holder for the course landing page header. The final fields are the layout's views and
 * are assigned once in the constructor. The m-prefixed fields hold the bound variables.
 */
public abstract class ViewClpHeaderBinding extends ViewDataBinding {

    public final CourseBadgeViewNew badgeView;
    /**
     * buyNowBinding and personalPlanUpsellBinding are bindings of nested layouts, not plain views.
     */
    public final ViewClpBuyNowBinding buyNowBinding;
    public final TopAlignedCompoundDrawableTextView durationText;
    public final PriceTextView priceView;
    public final TextView hoursText;
    public final TextView lecturesText;
    public final ShoppingCartButton addToCartButton;
    public final MaterialCardView cardView;
    public final TextView priceLabel;
    public final TextView discountLabel;
    public final TextView reviewCountLabel;
    public final TopAlignedCompoundDrawableTextView lectureText;
    public final TopAlignedCompoundDrawableTextView videoText;
    public final ProgressBar progressBar;
    public final TextView ratingLabel;
    public final TextView studentsLabel;
    public final TextView updatedLabel;
    public final ViewClpHeaderPersonalPlanUpsellBinding personalPlanUpsellBinding;
    public final ImageView infoIcon;
    public final TextView reviewsLabel;
    public final SimpleRatingBar ratingBar;
    public final TextView instructorLabel;
    public final ImageView languageIcon;
    public final TextView languageLabel;
    /**
     * Nothing in this class sets these variables, so each one starts as null.
     */
    public User mUser;
    public ShoppingCartManager mShoppingCartManager;
    public View.OnClickListener mClickListener;
    public CLPViewModel mViewModel;
    public String mTitleText;
    public String mSubtitleText;

    public ViewClpHeaderBinding(Object _bindingComponent, View _root
        , CourseBadgeViewNew badgeView
        , ViewClpBuyNowBinding buyNowBinding
        , TopAlignedCompoundDrawableTextView durationText
        , PriceTextView priceView
        , TextView hoursText
        , TextView lecturesText
        , ShoppingCartButton addToCartButton
        , MaterialCardView cardView
        , TextView priceLabel
        , TextView discountLabel
        , TextView reviewCountLabel
        , TopAlignedCompoundDrawableTextView lectureText
        , TopAlignedCompoundDrawableTextView videoText
        , ProgressBar progressBar
        , TextView ratingLabel
        , TextView studentsLabel
        , TextView updatedLabel
        , ViewClpHeaderPersonalPlanUpsellBinding personalPlanUpsellBinding
        , ImageView infoIcon
        , TextView reviewsLabel
        , SimpleRatingBar ratingBar
        , TextView instructorLabel
        , ImageView languageIcon
        , TextView languageLabel
    ) {
        // Passes 28, the root and the binding component to ViewDataBinding in that order. The
        // upsell binding passes 2 in the same position, which matches its two registration ids.
        super(_bindingComponent, _root, 28);
        this.badgeView = badgeView;
        this.buyNowBinding = buyNowBinding;
        this.durationText = durationText;
        this.priceView = priceView;
        this.hoursText = hoursText;
        this.lecturesText = lecturesText;
        this.addToCartButton = addToCartButton;
        this.cardView = cardView;
        this.priceLabel = priceLabel;
        this.discountLabel = discountLabel;
        this.reviewCountLabel = reviewCountLabel;
        this.lectureText = lectureText;
        this.videoText = videoText;
        this.progressBar = progressBar;
        this.ratingLabel = ratingLabel;
        this.studentsLabel = studentsLabel;
        this.updatedLabel = updatedLabel;
        this.personalPlanUpsellBinding = personalPlanUpsellBinding;
        this.infoIcon = infoIcon;
        this.reviewsLabel = reviewsLabel;
        this.ratingBar = ratingBar;
        this.instructorLabel = instructorLabel;
        this.languageIcon = languageIcon;
        this.languageLabel = languageLabel;

    }

public static final int bindingVersion = 0;


	public static ViewClpHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static ViewClpHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return ViewDataBinding.<ViewClpHeaderBinding>inflateInternal(inflater, R.layout.view_clp_header, root, attachToRoot, component);
	}
}
