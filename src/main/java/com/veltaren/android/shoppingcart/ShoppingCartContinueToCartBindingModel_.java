/*
 * Epoxy data-binding model for the continue-to-cart button row. It holds one click listener and
 * writes it into the clickListener variable of the view_holder_shopping_cart_continue_to_cart
 * layout. Its setters call onMutation before writing and return this, so calls chain. equals and
 * hashCode are kept in step so Epoxy can diff the model and check it did not change after it was
 * added. When a view is rebound from an earlier model of the same class, the listener is written
 * again only if its nullness changed.
 */
package com.veltaren.android.shoppingcart;

import android.view.View;
import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

/**
 * Model used for the continue to cart button.
 */
public class ShoppingCartContinueToCartBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Listener bound to the layout; it may be null. Only whether it is null counts in equals,
   * hashCode and partial rebinding, so swapping one non-null listener for another is invisible to
   * those checks.
   */
  public View.OnClickListener clickListener;

  @Override
  public final ShoppingCartContinueToCartBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Sets the model's id from a fixed string key, so every model built through this method gets the
   * same id.
   */
  public final ShoppingCartContinueToCartBindingModel_ setContinueToCartDescription() {
    id("continue to cart button");
    return this;
  }

  /**
   * A null argument clears the listener. Otherwise the model-aware listener is wrapped into a
   * plain View.OnClickListener, so the layout binds it the same way as in the other overload.
   */
  public final ShoppingCartContinueToCartBindingModel_ clickListener(OnModelClickListener<ShoppingCartContinueToCartBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
    // Runs before the field changes, so Epoxy can flag a change made after the model was added to
    // a controller.
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  public ShoppingCartContinueToCartBindingModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  /**
   * Compares the current hashCode with the one recorded when the model was added. A mismatch means
   * a setter ran after adding, which is what the message reports.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The same hashCode check after binding, which catches changes made while the bind itself ran.
   */
  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Delegates unchanged to the base class; this hook and the two visibility hooks below add no
   * behaviour of their own.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
    int visibleWidth, final DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Full bind: writes the listener, null included, into the clickListener variable.
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    binding.setVariable(BR.clickListener, clickListener);
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_shopping_cart_continue_to_cart;
  }

  /**
   * Partial rebind. If the previous model is another type, or null (instanceof fails on null), the
   * listener is always written. If it is this class, the listener is written only when nullness
   * differs, e.g. null before and a listener now.
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof ShoppingCartContinueToCartBindingModel_)) {
      binding.setVariable(BR.clickListener, clickListener);
      return;
    }
    ShoppingCartContinueToCartBindingModel_ that = (ShoppingCartContinueToCartBindingModel_) previousModel;
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(BR.clickListener, clickListener);
    }
  }

  @Override
  public final String toString() {
    return "ShoppingCartContinueToCartBindingModel_{"
        + "clickListener=" + clickListener
        + "}" + super.toString();
  }

  /**
   * Identity, then type, then base-class equality are checked first. After that only listener
   * nullness is compared, which matches hashCode, so equal models hash alike.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ShoppingCartContinueToCartBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    ShoppingCartContinueToCartBindingModel_ that = (ShoppingCartContinueToCartBindingModel_) o;

    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }

    return true;
  }

  /**
   * The four + 0 steps add nothing, so the prefix is super.hashCode() times 31^5 = 28629151,
   * wrapping on int overflow. For example, a base hash of 1 gives 28629151, or 28629152 once a
   * listener is set.
   */
  @Override
  public final int hashCode() {
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = result + (clickListener != null ? 1 : 0);
    return result;
  }

  /**
   * This override and the ones after it only call the base method and return this, narrowing the
   * return type so chained calls stay on this class.
   */
  @Override
  public ShoppingCartContinueToCartBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ShoppingCartContinueToCartBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ShoppingCartContinueToCartBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ShoppingCartContinueToCartBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ShoppingCartContinueToCartBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ShoppingCartContinueToCartBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ShoppingCartContinueToCartBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ShoppingCartContinueToCartBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ShoppingCartContinueToCartBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ShoppingCartContinueToCartBindingModel_ hide() {
    super.hide();
    return this;
  }
}
