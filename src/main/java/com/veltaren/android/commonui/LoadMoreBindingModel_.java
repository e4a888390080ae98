package com.veltaren.android.commonui;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.braze.ui.inappmessage.factories.a;
import com.instabug.chat.annotation.h;
import com.veltaren.android.commonui.R;

/**
 * Both fields count only by null-ness in equals, hashCode and the rewrite check.
 */
public class LoadMoreBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public ObservableBoolean isLoading;

  public View.OnClickListener clickListener;

  @Override
  public final int A() {
    return R.layout.view_holder_load_more;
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
    dataBinding.r1(152, isLoading);
    dataBinding.r1(29, clickListener);
  }

  @Override
  public final void V(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    if (!(previousModel instanceof LoadMoreBindingModel_)) {
      // A previous model of another class gets both fields written through U.
      U(dataBinding);
      return;
    }
    LoadMoreBindingModel_ that = (LoadMoreBindingModel_) previousModel;
    // Each field is written on its own, and only when it switches between null and non-null; a
    // different non-null value makes no call.
    if ((isLoading == null) != (that.isLoading == null)) {
      dataBinding.r1(152, isLoading);
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      dataBinding.r1(29, clickListener);
    }
  }

  @Override
  public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
    ViewDataBinding dataBinding = holder.a;
    dataBinding.s1();
  }

  public final LoadMoreBindingModel_ setClickListener(a clickListener) {
    H();
    // Stored without a wrapper, so a null argument leaves the field null, unlike
    // ErrorLoadingTapRefreshBindingModel_.setClickListener.
    this.clickListener = clickListener;
    return this;
  }

  // Assigns the fixed model id "loadingMore".
  public final LoadMoreBindingModel_ setLoadingMore() {
    E("loadingMore");
    return this;
  }

  public final LoadMoreBindingModel_ setIsLoading(ObservableBoolean isLoading) {
    H();
    this.isLoading = isLoading;
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LoadMoreBindingModel_)) return false;
    if (!super.equals(o)) return false;
    LoadMoreBindingModel_ that = (LoadMoreBindingModel_) o;
    if ((isLoading == null) != (that.isLoading == null)) {
      return false;
    }
    return (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public final int hashCode() {
    // With super part x and both fields set, the result is (x + 1) * 31 + 1; with neither set it
    // is x * 31. int overflow wraps without error.
    return (h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (isLoading != null ? 1 : 0)) * 31
        + (clickListener != null ? 1 : 0);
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
    return "LoadMoreBindingModel_{"
        + "isLoading=" + isLoading
        + ", clickListener=" + clickListener
        + "}" + super.toString();
  }
}
