package com.veltaren.android.legacy;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.ui.a;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.instabug.chat.annotation.h;
import com.veltaren.android.data.model.CourseCategory;
import com.veltaren.android.ufg.R;

/**
 * Row model for a CourseCategory with a click listener. Both fields take part in equals, hashCode
 * and rebinding only through whether they are null.
 */
public class SearchCategoryRowBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>{
  public CourseCategory category;
  public View.OnClickListener clickListener_listener;

  @Override
  public final void K(float previousWidth, float previousHeight, int viewIndex, int diffX,
      Object dataBindingHolder2) {
    DataBindingHolder holder = (DataBindingHolder) dataBindingHolder2;
  }

  @Override
  public final void L(int position, Object dataBindingHolder2) {
    DataBindingHolder holder = (DataBindingHolder) dataBindingHolder2;
  }

  @Override
  public final void K(float previousWidth, float previousHeight, int viewIndex, int diffX,
      EpoxyHolder holder) {
    DataBindingHolder dataBindingHolder = (DataBindingHolder) holder;
  }

  @Override
  public final void S(EpoxyHolder holder) {
    DataBindingHolder dataBindingHolder = (DataBindingHolder) holder;
  }

  @Override
  public final int A() {
    return R.layout.view_holder_search_category_row;
  }

  // 24 and 29 are the binding variable ids of the category and the click listener
  @Override
  public final void U(ViewDataBinding binding) {
    binding.r1(24, category);
    binding.r1(29, clickListener_listener);
  }

  @Override
  public final void V(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof SearchCategoryRowBindingModel_)) {
      // A previous model of another class leaves nothing to diff against, so U pushes both values.
      U(binding);
      return;
    }
    SearchCategoryRowBindingModel_ that = (SearchCategoryRowBindingModel_) previousModel;
    if ((category == null) != (that.category == null)) {
      binding.r1(24, category);
    }
    // Replacing one non-null listener with another is not seen as a change here, so nothing is
    // pushed in that case.
    if ((clickListener_listener == null) != (that.clickListener_listener == null)) {
      binding.r1(29, clickListener_listener);
    }
  }

  @Override
  public final void N(DataBindingHolder holder) {
    holder.a.s1();
  }

  /**
   * Both click setters write the same field, so whichever is called last wins.
   */
  public final SearchCategoryRowBindingModel_ setClickListener(a clickListener) {
    H();
    this.clickListener_listener = clickListener;
    return this;
  }

  public final SearchCategoryRowBindingModel_ wrapClickListener(
      com.google.android.material.sidesheet.a clickListener) {
    H();
    // The given listener is stored inside a new WrappedEpoxyModelClickListener, so the field never
    // holds the argument itself.
    this.clickListener_listener = new WrappedEpoxyModelClickListener<>(clickListener);
    return this;
  }

  public final SearchCategoryRowBindingModel_ setCertificatePreparation() {
    E("certificate preparation");
    return this;
  }

  /**
   * Has the same effect as D(id), but the return type is this class so calls can keep chaining.
   */
  public final SearchCategoryRowBindingModel_ setId(long id) {
    super.D(id);
    return this;
  }

  @Override
  public final EpoxyModel<DataBindingHolder> D(long id) {
    super.D(id);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SearchCategoryRowBindingModel_)) return false;
    if (!super.equals(o)) return false;

    SearchCategoryRowBindingModel_ that = (SearchCategoryRowBindingModel_) o;

    if ((category == null) != (that.category == null)) return false;
    if ((clickListener_listener == null) != (that.clickListener_listener == null)) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    // Each field adds only 0 or 1, which matches equals because equals looks only at nullness. For
    // example, a category that is set with a null listener gives 31 * (first value + 1) + 0.
    result = result + (category != null ? 1 : 0);
    result = 31 * result + (clickListener_listener != null ? 1 : 0);
    return result;
  }

  @Override
  public final void l(int position, Object object) {
    DataBindingHolder holder = (DataBindingHolder) object;
  }

  @Override
  public final void t(Object object) {
    DataBindingHolder holder = (DataBindingHolder) object;
  }

  @Override
  public final String toString() {
    return "SearchCategoryRowBindingModel_{"
        + "category=" + category
        + ", clickListener=" + clickListener_listener
        + "}"
        + super.toString();
  }
}
