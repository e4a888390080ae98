package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.google.android.material.sidesheet.a;
import com.veltaren.android.ufg.R;

/**
 * Row model for the view_holder_curated_edit_profession layout. The click listener is its only
 * field.
 */
public class CuratedEditProfessionBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public WrappedEpoxyModelClickListener clickListener;

  @Override
  public void l(int position, Object object) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
  }

  @Override
  public void t(Object object) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
  }

  @Override
  public void N(DataBindingEpoxyModel.DataBindingHolder holder) {
    holder.a.s1();
  }

  @Override
  public int A() {
    return R.layout.view_holder_curated_edit_profession;
  }

  @Override
  public EpoxyModel D(long id) {
    super.D(id);
    return this;
  }

  @Override
  public void K(final float x, final float y, final int width, final int height, final Object view) {
    final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) view;
  }

  @Override
  public void L(int position, Object dataBindingHolder) {
    final DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) dataBindingHolder;
  }

  @Override
  public void K(final float x, final float y, final int width, final int height,
      final EpoxyHolder holder) {
    final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
  }

  @Override
  public void S(EpoxyHolder holder) {
    final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
  }

  @Override
  public void U(final ViewDataBinding viewDataBinding) {
    // Number 279 is always given null. That is why V never rebinds it and toString prints
    // text=null.
    viewDataBinding.r1(279, null);
    viewDataBinding.r1(29, clickListener);
  }

  @Override
  public void V(final ViewDataBinding viewDataBinding, final EpoxyModel previousModel) {
    if (!(previousModel instanceof CuratedEditProfessionBindingModel_)) {
      U(viewDataBinding);
      return;
    }
    // Only rebind variables that differ from the previously bound model.
    CuratedEditProfessionBindingModel_ that = (CuratedEditProfessionBindingModel_) previousModel;
    // Only a change between a set and an unset listener triggers a rebind. A different non-null
    // listener does not.
    if ((clickListener == null) != (that.clickListener == null)) {
      viewDataBinding.r1(29, clickListener);
    }
  }

  public CuratedEditProfessionBindingModel_ setClickListener(a clickListener) {
    H();
    // Every call stores a new wrapper, so the field is non-null after any call. From then on,
    // equals treats every set model alike.
    this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    return this;
  }

  public CuratedEditProfessionBindingModel_ setDefaultText() {
    // Takes no argument and always passes the same fixed string.
    E("edit_profession");
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CuratedEditProfessionBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CuratedEditProfessionBindingModel_ that = (CuratedEditProfessionBindingModel_) o;
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The zero terms still multiply the running value by 31. With super.hashCode() = 1 and a
    // listener set, the result is 31^6 + 1 = 887503682.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CuratedEditProfessionBindingModel_{" +
        "text=" + null +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }
}
