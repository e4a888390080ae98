package com.veltaren.android.commonui;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.instabug.chat.annotation.h;
import com.veltaren.android.commonui.R;

public class SpacerBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared with Float.compare, so -0.0f and +0.0f count as different and NaN equals NaN.
   */
  public float verticalPixels;

  @Override
  public final int A() {
    return R.layout.view_holder_spacer;
  }

  @Override
  public final EpoxyModel D(long id) {
    super.D(id);
    return this;
  }

  @Override
  public final void K(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Object o) {
    // The cast is the only effect here; a holder of any other type throws ClassCastException.
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) o;
  }

  @Override
  public final void L(int visibilityState, Object o) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) o;
  }

  @Override
  public final void K(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EpoxyHolder epoxyHolder) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) epoxyHolder;
  }

  @Override
  public final void S(EpoxyHolder epoxyHolder) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) epoxyHolder;
  }

  @Override
  public final void U(ViewDataBinding dataBinding) {
    dataBinding.r1(310, verticalPixels);
  }

  @Override
  public final void V(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    if (!(previousModel instanceof SpacerBindingModel_)) {
      // A previous model of another class gets the value written through U.
      U(dataBinding);
      return;
    }
    SpacerBindingModel_ that = (SpacerBindingModel_) previousModel;
    // Same Float.compare rule: a switch from 0.0f to -0.0f leads to a write, NaN to NaN does not.
    if (Float.compare(that.verticalPixels, verticalPixels) != 0) {
      dataBinding.r1(310, verticalPixels);
    }
  }

  @Override
  public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
    ViewDataBinding dataBinding = holder.a;
    dataBinding.s1();
  }

  public final SpacerBindingModel_ setVerticalPixels(float verticalPixels) {
    H();
    this.verticalPixels = verticalPixels;
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SpacerBindingModel_)) return false;
    if (!super.equals(o)) return false;
    SpacerBindingModel_ that = (SpacerBindingModel_) o;
    return Float.compare(that.verticalPixels, verticalPixels) == 0;
  }

  @Override
  public final int hashCode() {
    int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    // -0.0f != +0.0f is false, so both zeros add 0, giving equal hashes to values equals treats as
    // different, which the hashCode contract allows. floatToIntBits maps every NaN to one bit
    // pattern. Example: 1.0f adds 1065353216.
    return result + (verticalPixels != +0.0f ? Float.floatToIntBits(verticalPixels) : 0);
  }

  @Override
  public final void l(int i, Object o) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) o;
  }

  @Override
  public final void t(Object o) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) o;
  }

  @Override
  public final String toString() {
    return "SpacerBindingModel_{"
        + "verticalPixels=" + verticalPixels
        + "}" + super.toString();
  }
}
