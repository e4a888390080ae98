/*
 * Describes the cart empty state as an Epoxy data-binding row for view_holder_cart_empty that
 * holds no data of its own. Its layout still has a clickListener variable, which this model only
 * ever sets to null; setCartEmpty() gives it the fixed id "cart empty", and equals and hashCode
 * depend only on base-class state.
 */
package com.veltaren.android.shoppingcart;

import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class CartEmptyBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_cart_empty;
  }


  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Fails with this message if the model changed after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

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

  // 29 is the layout's binding variable id for the click listener
  @Override
  public final void setDataBindingVariables(final ViewDataBinding binding) {
    // With no listener field, a full bind clears whatever listener the view kept from an earlier
    // binding.
    binding.setVariable(BR.clickListener, null);
  }

  @Override
  public final void setDataBindingVariables(final ViewDataBinding binding, final EpoxyModel model) {
    // Only a previous model of another type can have left a listener in the view, so only then is
    // it cleared; after a model of this same type nothing can differ and nothing is written.
    if (!(model instanceof CartEmptyBindingModel_)) {
      binding.setVariable(BR.clickListener, null);
      return;
    }
  }

  public CartEmptyBindingModel_ setCartEmpty() {
    // Every instance set up this way gets the same id.
    id("cart empty");
    return this;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CartEmptyBindingModel_)) {
      return false;
    }
    // With no fields of its own, two instances are equal exactly when their base-class state
    // matches.
    if (!super.equals(o)) {
      return false;
    }
    CartEmptyBindingModel_ that = (CartEmptyBindingModel_) o;
    return true;
  }

  @Override
  public int hashCode() {
    // Every added term is zero, so the result is super.hashCode() times 31 to the fifth in
    // wrapping int arithmetic; a base hash of 2 gives 57258302.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    return result;
  }

  @Override
  public String toString() {
    // Prints clickListener=null to match the value bound to the layout.
    return "CartEmptyBindingModel_{"
        + "clickListener=" + null
        + "}"
        + super.toString();
  }

  @Override
  public CartEmptyBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CartEmptyBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CartEmptyBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CartEmptyBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CartEmptyBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CartEmptyBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CartEmptyBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CartEmptyBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CartEmptyBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CartEmptyBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CartEmptyBindingModel_ hide() {
    super.hide();
    return this;
  }
}
