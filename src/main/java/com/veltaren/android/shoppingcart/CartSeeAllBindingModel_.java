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
 * Row model carrying a click listener and a content string. The listener is compared only by
 * whether it is set, and the content by equals().
 */
public class CartSeeAllBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public WrappedEpoxyModelClickListener clickListener_epoxyGeneratedModel;

  public String content;

  @Override
  public final int A() {
    return R.layout.view_holder_cart_see_all;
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

  // 29 and 39 are the layout's binding variable ids for the click listener and the content
  @Override
  public final void U(final ViewDataBinding binding) {
    binding.r1(29, clickListener_epoxyGeneratedModel);
    binding.r1(39, content);
  }

  @Override
  public final void V(final ViewDataBinding binding, final EpoxyModel model) {
    // A model of another type shares no state to diff against, so both variables are sent in full.
    if (!(model instanceof CartSeeAllBindingModel_)) {
      U(binding);
      return;
    }
    CartSeeAllBindingModel_ that = (CartSeeAllBindingModel_) model;
    // The listener is re-sent only when it changes between set and unset, matching equals().
    if ((clickListener_epoxyGeneratedModel == null)
        != (that.clickListener_epoxyGeneratedModel == null)) {
      binding.r1(29, clickListener_epoxyGeneratedModel);
    }
    // Content is re-sent when exactly one side is null, or when both are non-null and differ.
    // Equal strings or two nulls send nothing.
    if ((content == null) != (that.content == null)) {
      binding.r1(39, content);
    } else if (content != null && !content.equals(that.content)) {
      binding.r1(39, content);
    }
  }

  @Override
  public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
    holder.a.s1();
  }

  public CartSeeAllBindingModel_ setClickListener(
      OnModelClickListener<CartSeeAllBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    H();
    if (listener == null) {
      this.clickListener_epoxyGeneratedModel = null;
    } else {
      this.clickListener_epoxyGeneratedModel = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  public CartSeeAllBindingModel_ setContent(String content) {
    // Null content is allowed. equals(), hashCode() and the diff in V all treat two nulls as
    // equal.
    H();
    this.content = content;
    return this;
  }

  public CartSeeAllBindingModel_ setId(long t) {
    super.D(t);
    return this;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CartSeeAllBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CartSeeAllBindingModel_ that = (CartSeeAllBindingModel_) o;
    if ((clickListener_epoxyGeneratedModel == null)
        != (that.clickListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Catches a null on exactly one side before the equals() call below.
    if ((content == null) != (that.content == null)) {
      return false;
    }
    if (content != null ? !content.equals(that.content) : that.content != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    result = result + (clickListener_epoxyGeneratedModel != null ? 1 : 0);
    // Null content adds 0. Otherwise its hash is folded in with the 31 multiplier after the
    // listener bit.
    result = 31 * result + (content != null ? content.hashCode() : 0);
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
    return "CartSeeAllBindingModel_{"
        + "clickListener=" + clickListener_epoxyGeneratedModel
        + ", content=" + content
        + "}"
        + super.toString();
  }
}
