/*
 * Abstract binding for the included course-cart card. It exposes five views (image, title, price,
 * description and badge) and a set of bound values, each with a getter and an abstract setter. The
 * values are protected, so code outside the package and its subclasses can change them only
 * through the setters. The see-all item binding calls eight of these setters (title, description,
 * imageUrl, priceInfo, discount, priceLabel, showBadge and priceViewedListener) and then runs this
 * binding's pass.
 */
package com.veltaren.android.shoppingcart.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.payment.pricing.CoursePriceInfo;
import com.veltaren.android.payment.pricing.OnPriceViewedListener;
import com.veltaren.android.view.PriceTextView;

public abstract class ViewHolderShoppingCourseCartBinding extends ViewDataBinding {
  public final ImageView image;

  public final TextView titleView;

  public final PriceTextView priceView;

  public final TextView descriptionView;

  public final TextView badgeView;

  protected String description;


  public String getDescription() {

    return description;

  }

  protected String imageUrl;


  public String getImageUrl() {

    return imageUrl;

  }

  protected String title;


  public String getTitle() {

    return title;

  }

  protected long discount;

  public long getDiscount() {
    return discount;
  }

  /**
   * Boxed, so it stays null until a value is set, and getShowBadge can return null.
   */
  protected Boolean showBadge;

  public Boolean getShowBadge() {
    return showBadge;
  }

  protected Boolean selected;


  public Boolean getSelected() {

    return selected;

  }

  protected String priceLabel;


  public String getPriceLabel() {

    return priceLabel;

  }

  protected String badgeText;


  public String getBadgeText() {

    return badgeText;

  }

  protected Boolean free;


  public Boolean getFree() {

    return free;

  }

  /**
   * enabled and discount are primitives and start as false and 0, whereas the Boolean and object
   * fields start as null.
   */
  protected boolean enabled;


  public boolean getEnabled() {

    return enabled;

  }

  protected CoursePriceInfo priceInfo;


  public CoursePriceInfo getPriceInfo() {

    return priceInfo;

  }

  protected OnPriceViewedListener priceViewedListener;


  public OnPriceViewedListener getPriceViewedListener() {

    return priceViewedListener;

  }

  /**
   * The five views arrive already looked up; the constructor only keeps them.
   */
  public ViewHolderShoppingCourseCartBinding(final Object component, final View root,
      final ImageView image, final TextView titleView,
      final PriceTextView priceView, final TextView descriptionView,
      final TextView badgeView) {
    super(component, root, 0);
    this.image = image;
    this.titleView = titleView;
    this.priceView = priceView;
    this.descriptionView = descriptionView;
    this.badgeView = badgeView;
  }

  public abstract void setDescription(String description);

  public abstract void setImageUrl(String imageUrl);

  public abstract void setTitle(String title);

  /**
   * discount is a primitive long, so unlike the boxed values it cannot be cleared to null.
   */
  public abstract void setDiscount(long discount);

  public abstract void setShowBadge(Boolean showBadge);

  public abstract void setSelected(Boolean selected);

  public abstract void setPriceLabel(String priceLabel);

  public abstract void setBadgeText(String badgeText);

  public abstract void setFree(Boolean free);

  public abstract void setEnabled(boolean enabled);

  public abstract void setPriceInfo(CoursePriceInfo priceInfo);

  public abstract void setPriceViewedListener(OnPriceViewedListener priceViewedListener);
}
