package com.veltaren.android.shoppingcart;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.R;

/**
 * Row model with no fields of its own. It always passes null for variable 29, so this row never
 * carries a click listener.
 */
public class CartEmptyBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  @Override
  public final int A() {
    return R.layout.view_holder_cart_empty;
  }

  @Override
  public final EpoxyModel D(final long t) {
    super.D(t);
    return this;
  }

  @Override
  public final void K(final float percentHeight, final float percentWidth, final int visibleHeight,
      final int visibleWidth, final Object o) {
    final DataBindingHolder holder = (DataBindingHolder)o;
  }

  @Override
  public final void L(final int w, final Object oldh) {
    final DataBindingHolder holder = (DataBindingHolder)oldh;
  }

  @Override
  public final void K(final float percentHeight, final float percentWidth, final int visibleHeight,
      final int visibleWidth, final EpoxyHolder eh) {
    final DataBindingEpoxyModel.DataBindingHolder holder =
        (DataBindingEpoxyModel.DataBindingHolder)eh;
  }

  @Override
  public final void S(final EpoxyHolder eh) {
    final DataBindingEpoxyModel.DataBindingHolder holder =
        (DataBindingEpoxyModel.DataBindingHolder)eh;
  }

  // 29 is the layout's binding variable id for the click listener
  @Override
  public final void U(final ViewDataBinding binding) {
    binding.r1(29, null);
  }

  @Override
  public final void V(final ViewDataBinding binding, final EpoxyModel model) {
    // Another CartEmptyBindingModel_ has no field that could differ, so only a model of another
    // type needs the null re-sent.
    if (!(model instanceof CartEmptyBindingModel_)) {
      binding.r1(29, null);
      return;
    }
  }

  @Override
  public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
    holder.a.s1();
  }

  public CartEmptyBindingModel_ setCartEmpty() {
    E("cart empty");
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
    if (!super.equals(o)) {
      return false;
    }
    CartEmptyBindingModel_ that = (CartEmptyBindingModel_) o;
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds 0, giving super.hashCode() * 31^5 with int wraparound.
    // For example, a super hash of 1 yields 28629151.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    return result;
  }

  @Override
  public final void l(final int position, final Object o) {
    final DataBindingHolder holder = (DataBindingHolder)o;
  }

  @Override
  public final void t(final Object o) {
    final DataBindingHolder holder = (DataBindingHolder)o;
  }

  @Override
  public String toString() {
    // The listener always prints as null because this model holds none.
    return "CartEmptyBindingModel_{"
        + "clickListener=" + null
        + "}"
        + super.toString();
  }
}
