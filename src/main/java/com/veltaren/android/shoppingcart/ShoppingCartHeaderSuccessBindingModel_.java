package com.veltaren.android.shoppingcart;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.instabug.chat.annotation.h;
import com.veltaren.android.ufg.R;

/**
 * this model controls the view for the success header.
 */
public class ShoppingCartHeaderSuccessBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared by value, with null equal to null. This model binds to the same variable id as the
   * plain header model's text.
   */
  public String text;

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  public final ShoppingCartHeaderSuccessBindingModel_ setSuccessDescription() {
    E("you've successfully added");
    return this;
  }

  /**
   * onMutation is called before the field changes.
   */
  public final ShoppingCartHeaderSuccessBindingModel_ setText(String text) {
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
   * Full bind used when there is no previous model. Keep the id identical to the one in the
   * diffing overload below.
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    binding.setVariable(279, text);
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_shopping_cart_header_success;
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A different previous model type means nothing can be reused, so the text is bound even if
    // null.
    if (!(previousModel instanceof ShoppingCartHeaderSuccessBindingModel_)) {
      binding.setVariable(279, text);
      return;
    }
    ShoppingCartHeaderSuccessBindingModel_ that = (ShoppingCartHeaderSuccessBindingModel_) previousModel;
    // Skips the rebind when both texts are equal or both are null.
    if (text != null ? !text.equals(that.text) : that.text != null) {
      binding.setVariable(279, text);
    }
  }

  @Override
  public final String toString() {
    return "ShoppingCartHeaderSuccessBindingModel_{"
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
    if (!(o instanceof ShoppingCartHeaderSuccessBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    ShoppingCartHeaderSuccessBindingModel_ that = (ShoppingCartHeaderSuccessBindingModel_) o;

    // Same comparison as the partial bind. A model equal to the previous one rebinds nothing.
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    // A null text contributes 0. Equal texts hash the same, as equals requires.
    result = result + (text != null ? text.hashCode() : 0);
    return result;
  }
}
