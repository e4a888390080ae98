package com.veltaren.android.shoppingcart;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.instabug.chat.annotation.h;
import com.veltaren.android.ufg.R;

/**
 * Row model for the all-shopping-empty layout. Its only state is the wrapped click listener, and
 * equality looks only at whether that listener is set.
 */
public class AllShoppingEmptyBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public WrappedEpoxyModelClickListener clickListener_epoxyGeneratedModel;

  @Override
  public final int A() {
    return R.layout.view_holder_all_shopping_empty;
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
    binding.r1(29, clickListener_epoxyGeneratedModel);
  }

  @Override
  public final void V(final ViewDataBinding binding, final EpoxyModel model) {
    if (!(model instanceof AllShoppingEmptyBindingModel_)) {
      binding.r1(29, clickListener_epoxyGeneratedModel);
      return;
    }
    AllShoppingEmptyBindingModel_ that = (AllShoppingEmptyBindingModel_) model;
    // The listener is re-sent only when it changes between set and unset. A different non-null
    // listener counts as unchanged, matching equals().
    if ((clickListener_epoxyGeneratedModel == null)
        != (that.clickListener_epoxyGeneratedModel == null)) {
      binding.r1(29, clickListener_epoxyGeneratedModel);
    }
  }

  @Override
  public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
    holder.a.s1();
  }

  public AllShoppingEmptyBindingModel_ setClickListener(
      OnModelClickListener<AllShoppingEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    H();
    // Null clears the listener instead of wrapping it. Any non-null listener gets a fresh wrapper
    // on every call.
    if (listener == null) {
      this.clickListener_epoxyGeneratedModel = null;
    } else {
      this.clickListener_epoxyGeneratedModel = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  public AllShoppingEmptyBindingModel_ setAllEmpty() {
    E("all empty");
    return this;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AllShoppingEmptyBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AllShoppingEmptyBindingModel_ that = (AllShoppingEmptyBindingModel_) o;
    // Listeners compare by null-ness only, so two models holding different listeners are equal.
    if ((clickListener_epoxyGeneratedModel == null)
        != (that.clickListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    // Adds 1 when a listener is set, which keeps hashCode consistent with the null-only check in
    // equals().
    result = result + (clickListener_epoxyGeneratedModel != null ? 1 : 0);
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
    return "AllShoppingEmptyBindingModel_{"
        + "clickListener=" + clickListener_epoxyGeneratedModel
        + "}"
        + super.toString();
  }
}
