package com.veltaren.android.commonui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.google.android.material.sidesheet.a;
import com.instabug.chat.annotation.h;
import com.veltaren.android.commonui.R;

/**
 * Equality, hashing and the rewrite check look only at whether clickListener is set, never at
 * which listener it is.
 */
public class ErrorLoadingTapRefreshBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public View.OnClickListener clickListener;

  @Override
  public final int A() {
    return R.layout.view_holder_error_loading_tap_refresh;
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
    dataBinding.r1(29, clickListener);
  }

  @Override
  public final void V(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // A previous model of another class gives no field to compare, so the listener is always
    // written.
    if (!(previousModel instanceof ErrorLoadingTapRefreshBindingModel_)) {
      dataBinding.r1(29, clickListener);
      return;
    }
    ErrorLoadingTapRefreshBindingModel_ that = (ErrorLoadingTapRefreshBindingModel_) previousModel;
    // Only a change between null and non-null leads to an r1 call; replacing one non-null listener
    // with another makes no call.
    if ((clickListener == null) != (that.clickListener == null)) {
      dataBinding.r1(29, clickListener);
    }
  }

  @Override
  public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
    ViewDataBinding dataBinding = holder.a;
    dataBinding.s1();
  }

  public final ErrorLoadingTapRefreshBindingModel_ setClickListener(a clickListener) {
    H();
    // The field gets a new wrapper on every call, so it is non-null afterwards even when the
    // argument is null.
    this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ErrorLoadingTapRefreshBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ErrorLoadingTapRefreshBindingModel_ that = (ErrorLoadingTapRefreshBindingModel_) o;
    return (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public final int hashCode() {
    // Adds 1 when a listener is set and 0 otherwise, matching equals, which compares only
    // null-ness.
    return h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (clickListener != null ? 1 : 0);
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
    return "ErrorLoadingTapRefreshBindingModel_{"
        + "clickListener=" + clickListener
        + "}" + super.toString();
  }
}
