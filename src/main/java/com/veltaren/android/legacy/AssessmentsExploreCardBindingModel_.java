package com.veltaren.android.legacy;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.instabug.chat.annotation.h;
import com.veltaren.android.assessment.myassessments.AssessmentClickListener;
import com.veltaren.android.ufg.R;

/**
 * Epoxy data-binding model for view_holder_assessments_explore_card. Its only state is the click
 * listener, and that counts only by nullness.
 */
public class AssessmentsExploreCardBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public View.OnClickListener clickListener;

  public AssessmentsExploreCardBindingModel_() {
  }

  @Override
  public final void U(ViewDataBinding dataBinding) {
    dataBinding.r1(29, this.clickListener);
  }

  @Override
  public final void V(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    if (!(previousModel instanceof AssessmentsExploreCardBindingModel_)) {
      // This branch writes id 29 directly rather than calling U. Both paths must keep the same id.
      dataBinding.r1(29, this.clickListener);
      return;
    }
    AssessmentsExploreCardBindingModel_ that = (AssessmentsExploreCardBindingModel_) previousModel;
    // Swapping one non-null listener for another does not rebind, so the earlier listener stays on
    // the view.
    if ((clickListener == null) != (that.clickListener == null)) {
      dataBinding.r1(29, this.clickListener);
    }
  }

  /**
   * Accepts only AssessmentClickListener, though the field holds any View.OnClickListener.
   */
  public final AssessmentsExploreCardBindingModel_ clickListener(AssessmentClickListener clickListener) {
    H();
    this.clickListener = clickListener;
    return this;
  }

  /**
   * Passes the same constant string on every call, so models set up this way cannot be told apart
   * by it.
   */
  public final AssessmentsExploreCardBindingModel_ setDefaultId() {
    E("assessments explore card");
    return this;
  }

  @Override
  public final int A() {
    return R.layout.view_holder_assessments_explore_card;
  }

  @Override
  public final EpoxyModel D(long id) {
    super.D(id);
    return this;
  }

  @Override
  public final void K(final float x, final float y, final int width, final int height, Object model) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) model;
  }

  @Override
  public final void K(final float x, final float y, final int width, final int height,
      EpoxyHolder model) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) model;
  }

  @Override
  public final void L(final int visibility, Object model) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) model;
  }

  @Override
  public final void S(EpoxyHolder holder) {
    DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
  }

  @Override
  public final void N(DataBindingHolder holder) {
    holder.a.s1();
  }

  @Override
  public final void l(final int itemWidth, Object model) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) model;
  }

  @Override
  public final void t(Object model) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) model;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AssessmentsExploreCardBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AssessmentsExploreCardBindingModel_ that = (AssessmentsExploreCardBindingModel_) o;
    // Two models that both hold a listener compare equal whichever listeners they are.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    // Adds 1 when a listener is set, otherwise 0. For example, with no listener the result is the
    // h.b value unchanged.
    result = result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "AssessmentsExploreCardBindingModel_{" +
        "clickListener=" + clickListener +
        "}" + super.toString();
  }
}
