package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.R;

/**
 * Model for view_holder_curriculum_loading. It holds no fields, so U and V pass nothing to the
 * binding, and any two instances compare by super.equals alone.
 */
public class CurriculumLoadingBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  @Override
  public final void U(final ViewDataBinding binding) {
  }

  @Override
  public final void V(final ViewDataBinding binding, final EpoxyModel previousModel) {
    // Every previous model leads to the same result, since there is nothing to compare or rebind.
    if (!(previousModel instanceof CurriculumLoadingBindingModel_)) {
      return;
    }
    CurriculumLoadingBindingModel_ that = (CurriculumLoadingBindingModel_) previousModel;
  }

  @Override
  public final void N(DataBindingHolder holder) {
    holder.a.s1();
  }

  @Override
  public final int A() {
    return R.layout.view_holder_curriculum_loading;
  }

  @Override
  public final void K(float v, float v1, int i, int i1, EpoxyHolder epoxyHolder_) {
    DataBindingHolder object = (DataBindingHolder)epoxyHolder_;
  }

  @Override
  public final void L(int previouslyVisibleId, Object viewObject) {
    DataBindingHolder object = (DataBindingHolder)viewObject;
  }

  @Override
  public final void K(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, Object viewObject) {
    DataBindingHolder object = (DataBindingHolder)viewObject;
  }

  @Override
  public final void S(EpoxyHolder holder) {
    DataBindingHolder object = (DataBindingHolder)holder;
  }

  @Override
  public final void l(int i, Object viewObject) {
    DataBindingHolder object = (DataBindingHolder)viewObject;
  }

  @Override
  public final void t(Object viewObject) {
    DataBindingHolder object = (DataBindingHolder)viewObject;
  }

  @Override
  public final EpoxyModel D(long id) {
    super.D(id);
    return this;
  }

  @Override
  public final boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CurriculumLoadingBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CurriculumLoadingBindingModel_ that = (CurriculumLoadingBindingModel_) o;
    return true;
  }

  @Override
  public final int hashCode() {
    // Four zero terms give super.hashCode() times 31^4. For example, a super hash of 1 yields
    // 923521. Larger values wrap as int.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  @Override
  public final String toString() {
    return "CurriculumLoadingBindingModel_{"
        + "}"
        + super.toString();
  }
}
