/*
 * Epoxy data-binding model for the shopping-cart header. It carries one text string, written into
 * the text variable of the view_holder_shopping_cart_header layout. The setter calls onMutation
 * and chains. equals and hashCode cover the base fields plus text, and the bind hooks use that
 * hashCode to detect changes made after the model was added or during binding. A rebind from a
 * model of the same class writes text only when it changed.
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

/**
 * Model for the shopping cart header.
 */
public class ShoppingCartHeaderBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Header text, which may be null. It is compared by value in equals, hashCode and partial
   * rebinding.
   */
  public String text;

  @Override
  public final ShoppingCartHeaderBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Sets the id from a fixed string key, so all headers built through this method share one id.
   */
  public final ShoppingCartHeaderBindingModel_ setCongratulationsDescription() {
    id("congratulations!");
    return this;
  }

  /**
   * Calls onMutation before storing, so a change after the model was added can be flagged, then
   * returns this.
   */
  public final ShoppingCartHeaderBindingModel_ text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  /**
   * Fails if hashCode no longer matches the value recorded when the model was added.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The same check after binding completes.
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

  /**
   * Full bind: text is written even when null, which clears what the view showed before.
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    binding.setVariable(BR.text, text);
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_shopping_cart_header;
  }

  /**
   * With a previous model of another type, or none, text is written directly. With one of this
   * class it is written only when the values differ, e.g. "A" to "B" or "A" to null, and "A" to
   * "A" writes nothing.
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof ShoppingCartHeaderBindingModel_)) {
      binding.setVariable(BR.text, text);
      return;
    }
    ShoppingCartHeaderBindingModel_ that = (ShoppingCartHeaderBindingModel_) previousModel;
    if (text != null ? !text.equals(that.text) : that.text != null) {
      binding.setVariable(BR.text, text);
    }
  }

  @Override
  public final String toString() {
    return "ShoppingCartHeaderBindingModel_{"
        + "text=" + text
        + "}" + super.toString();
  }

  /**
   * Identity, type and base-class equality come first, then text equality with null matching only
   * null.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ShoppingCartHeaderBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    ShoppingCartHeaderBindingModel_ that = (ShoppingCartHeaderBindingModel_) o;

    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }

    return true;
  }

  /**
   * With null text the result is just super.hashCode() times 28629151 (31^5, since the + 0 steps
   * add nothing), wrapping on overflow. A non-null text adds its String hash.
   */
  @Override
  public final int hashCode() {
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = result + (text != null ? text.hashCode() : 0);
    return result;
  }

  /**
   * The id, layout, span and visibility overrides only forward to the base class and return this
   * for chaining.
   */
  @Override
  public ShoppingCartHeaderBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ShoppingCartHeaderBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ShoppingCartHeaderBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ShoppingCartHeaderBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ShoppingCartHeaderBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ShoppingCartHeaderBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ShoppingCartHeaderBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ShoppingCartHeaderBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ShoppingCartHeaderBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ShoppingCartHeaderBindingModel_ hide() {
    super.hide();
    return this;
  }
}
