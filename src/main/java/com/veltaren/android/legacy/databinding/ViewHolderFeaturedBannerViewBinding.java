/*
 * Declares a featured banner row with title and subtitle TextViews and a banner ImageView, plus
 * public banner and clickListener fields for a subclass to bind.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.dao.model.featured.FeaturedBanner;

public abstract class ViewHolderFeaturedBannerViewBinding extends ViewDataBinding {
  public FeaturedBanner banner;

  public View.OnClickListener clickListener;

  public final TextView titleText;

  public final ImageView bannerImage;

  public final TextView subtitleText;

  public ViewHolderFeaturedBannerViewBinding(Object _bindingComponent, View _root,
                                                TextView titleText, ImageView bannerImage, TextView subtitleText) {
    // Zero observable local fields are registered, so the banner object is not watched for
    // changes.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.bannerImage = bannerImage;
    this.subtitleText = subtitleText;
  }
}
