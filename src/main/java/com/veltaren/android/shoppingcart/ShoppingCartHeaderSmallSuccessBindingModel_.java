package com.veltaren.android.shoppingcart;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.instabug.chat.annotation.h;
import com.veltaren.android.ufg.R;

/**
 * this model controls the view for the small success header.
 */
public class ShoppingCartHeaderSmallSuccessBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared by value in equals and in the partial bind, with two nulls counting as equal.
   */
  public String title;

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  public final ShoppingCartHeaderSmallSuccessBindingModel_ setStudentsAlsoBought() {
    E("Students also bought");
    return this;
  }

  /**
   * onMutation runs before the title is written.
   */
  public final ShoppingCartHeaderSmallSuccessBindingModel_ setTitle(String title) {
    onMutation();
    this.title = title;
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
   * Full bind. This is the same variable id the enrolled course model uses for its title. It must
   * match the id in the diffing overload below.
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    binding.setVariable(291, title);
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_shopping_cart_header_small_success;
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type shares no state with this one, so the title is bound
    // unconditionally.
    if (!(previousModel instanceof ShoppingCartHeaderSmallSuccessBindingModel_)) {
      binding.setVariable(291, title);
      return;
    }
    ShoppingCartHeaderSmallSuccessBindingModel_ that = (ShoppingCartHeaderSmallSuccessBindingModel_) previousModel;
    // Null-safe check. The title is rebound only when it differs from the previous model's title.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      binding.setVariable(291, title);
    }
  }

  @Override
  public final String toString() {
    return "ShoppingCartHeaderSmallSuccessBindingModel_{"
        + "title=" + title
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
    if (!(o instanceof ShoppingCartHeaderSmallSuccessBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    ShoppingCartHeaderSmallSuccessBindingModel_ that = (ShoppingCartHeaderSmallSuccessBindingModel_) o;

    // Matches the partial bind's check. Equal models therefore never trigger a rebind.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    // Null adds 0. Equal titles give equal hashes, which keeps hashCode consistent with equals.
    result = result + (title != null ? title.hashCode() : 0);
    return result;
  }
}
