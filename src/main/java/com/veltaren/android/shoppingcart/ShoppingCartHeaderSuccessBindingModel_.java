/*
 * Epoxy data-binding model for the success header. It carries one text string, written into the
 * text variable of the view_holder_shopping_cart_header_success layout. The text setter calls
 * onMutation and chains. equals and hashCode include the text alongside the base-class state,
 * which lets the bind hooks detect changes made after the model was added or during binding. On
 * rebind from a model of the same class, text is written only when it changed.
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
 * this model controls the view for the success header.
 */
public class ShoppingCartHeaderSuccessBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Success message text, which may be null. It is compared by value in equals, hashCode and
   * partial rebinding.
   */
  public String text;

  @Override
  public final ShoppingCartHeaderSuccessBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Sets the id from a fixed string key, so every model created through this method shares the
   * same id.
   */
  public final ShoppingCartHeaderSuccessBindingModel_ setSuccessDescription() {
    id("you've successfully added");
    return this;
  }

  /**
   * onMutation runs before the store, so a change after the model was added can be flagged.
   */
  public final ShoppingCartHeaderSuccessBindingModel_ text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  /**
   * Fails if hashCode no longer equals the value recorded at add time.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Repeats the check after binding, catching changes made during the bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Delegates to the base class unchanged, like the two visibility hooks that follow.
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
   * Full bind: text is always written, so a null clears the previous value in the view.
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    binding.setVariable(BR.text, text);
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_shopping_cart_header_success;
  }

  /**
   * If the previous model is not this class, text is written unconditionally. Otherwise it is
   * written only when the previous and current text differ, e.g. null before and "A" now, and
   * identical text writes nothing.
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof ShoppingCartHeaderSuccessBindingModel_)) {
      binding.setVariable(BR.text, text);
      return;
    }
    ShoppingCartHeaderSuccessBindingModel_ that = (ShoppingCartHeaderSuccessBindingModel_) previousModel;
    if (text != null ? !text.equals(that.text) : that.text != null) {
      binding.setVariable(BR.text, text);
    }
  }

  @Override
  public final String toString() {
    return "ShoppingCartHeaderSuccessBindingModel_{"
        + "text=" + text
        + "}" + super.toString();
  }

  /**
   * Identity, type and base-class checks come first, then text is compared by value, with two
   * nulls counting as equal.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ShoppingCartHeaderSuccessBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    ShoppingCartHeaderSuccessBindingModel_ that = (ShoppingCartHeaderSuccessBindingModel_) o;

    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }

    return true;
  }

  /**
   * super.hashCode() times 28629151 (31^5, since the + 0 steps add nothing) plus the text hash, or
   * 0 when null, with int overflow wrapping.
   */
  @Override
  public final int hashCode() {
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = result + (text != null ? text.hashCode() : 0);
    return result;
  }

  /**
   * These overrides forward to the base class and return this, so chained calls stay typed as this
   * class.
   */
  @Override
  public ShoppingCartHeaderSuccessBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ShoppingCartHeaderSuccessBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ShoppingCartHeaderSuccessBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ShoppingCartHeaderSuccessBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ShoppingCartHeaderSuccessBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ShoppingCartHeaderSuccessBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ShoppingCartHeaderSuccessBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ShoppingCartHeaderSuccessBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ShoppingCartHeaderSuccessBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ShoppingCartHeaderSuccessBindingModel_ hide() {
    super.hide();
    return this;
  }
}
