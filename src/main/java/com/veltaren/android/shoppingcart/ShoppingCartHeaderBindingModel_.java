package com.veltaren.android.shoppingcart;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.instabug.chat.annotation.h;
import com.veltaren.android.ufg.R;

/**
 * Model for the shopping cart header.
 */
public class ShoppingCartHeaderBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared by value in equals and in the partial bind. A null text equals another null text.
   */
  public String text;

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  public final ShoppingCartHeaderBindingModel_ setCongratulationsDescription() {
    E("congratulations!");
    return this;
  }

  /**
   * onMutation is called before the field is written.
   */
  public final ShoppingCartHeaderBindingModel_ setText(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  // Holder callbacks below only check the holder type.
  @Override
  public final void K(float percentHeight, float percentWidth, int visibleHeight, int visibleWidth,
      Object object) {
    DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) object;
  }

  @Override
  public final void L(int value, Object object) {
    DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) object;
  }

  @Override
  public final void K(float percentHeight, float percentWidth, int visibleHeight, int visibleWidth,
      EpoxyHolder holder) {
    DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
  }

  @Override
  public final void S(EpoxyHolder holder) {
    DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
  }

  /**
   * Full bind. The variable id must match the id in the diffing overload below, or the two paths
   * would set different variables.
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    binding.setVariable(279, text);
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_shopping_cart_header;
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // With no previous model of this type, the text is always bound, even when it is null.
    if (!(previousModel instanceof ShoppingCartHeaderBindingModel_)) {
      binding.setVariable(279, text);
      return;
    }
    ShoppingCartHeaderBindingModel_ that = (ShoppingCartHeaderBindingModel_) previousModel;
    // Rebinds only when the text changed. Equal strings or two nulls skip the call.
    if (text != null ? !text.equals(that.text) : that.text != null) {
      binding.setVariable(279, text);
    }
  }

  @Override
  public final String toString() {
    return "ShoppingCartHeaderBindingModel_{"
        + "text=" + text
        + "}" + super.toString();
  }

  @Override
  public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
    holder.a.s1();
  }

  @Override
  public final void l(int value, Object object) {
    DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) object;
  }

  @Override
  public final void t(Object object) {
    DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) object;
  }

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

  @Override
  public final int hashCode() {
    int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    // Consistent with equals: equal strings give equal hashes, and a null text adds 0 to the base
    // value.
    result = result + (text != null ? text.hashCode() : 0);
    return result;
  }
}
