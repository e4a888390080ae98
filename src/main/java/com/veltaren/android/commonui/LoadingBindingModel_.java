package com.veltaren.android.commonui;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.commonui.R;

/**
 * Has no fields, so two instances differ only in what the class check and super.equals compare.
 */
public class LoadingBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  @Override
  public final int A() {
    return R.layout.view_holder_loading;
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

  /**
   * There are no bound values to write.
   */
  @Override
  public final void U(ViewDataBinding dataBinding) {}

  @Override
  public final void V(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // Whatever the previous model, no write happens.
    if (!(previousModel instanceof LoadingBindingModel_)) {
      return;
    }
    LoadingBindingModel_ that = (LoadingBindingModel_) previousModel;
  }

  @Override
  public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
    ViewDataBinding dataBinding = holder.a;
    dataBinding.s1();
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LoadingBindingModel_)) return false;
    if (!super.equals(o)) return false;
    // Once the class check and super.equals pass, no field remains to compare.
    return true;
  }

  @Override
  public final int hashCode() {
    // Equals super.hashCode() * 31^4, that is super.hashCode() * 923521; a super hash of 2 gives
    // 1847042. int overflow wraps.
    return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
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
    return "LoadingBindingModel_{"
        + "}" + super.toString();
  }
}
