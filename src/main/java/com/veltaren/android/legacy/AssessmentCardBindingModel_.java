package com.veltaren.android.legacy;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.ui.a;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.instabug.chat.annotation.h;
import com.veltaren.android.ufg.R;

/**
 * Epoxy data-binding model for view_holder_assessment_card. The three strings are compared by
 * value, the click listener only by nullness.
 */
public class AssessmentCardBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public String title;

  public String date;

  public String level;

  public View.OnClickListener clickListener;

  public AssessmentCardBindingModel_() {
  }

  @Override
  public final void U(ViewDataBinding dataBinding) {
    // The ids used here must match those in V, so a full bind and a partial rebind write the same
    // variables.
    dataBinding.r1(291, this.title);
    dataBinding.r1(66, this.date);
    dataBinding.r1(175, this.level);
    dataBinding.r1(29, this.clickListener);
  }

  @Override
  public final void V(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    if (!(previousModel instanceof AssessmentCardBindingModel_)) {
      U(dataBinding);
      return;
    }
    AssessmentCardBindingModel_ that = (AssessmentCardBindingModel_) previousModel;
    if (title != null ? !title.equals(that.title) : that.title != null) {
      dataBinding.r1(291, this.title);
    }
    if (date != null ? !date.equals(that.date) : that.date != null) {
      dataBinding.r1(66, this.date);
    }
    if (level != null ? !level.equals(that.level) : that.level != null) {
      dataBinding.r1(175, this.level);
    }
    // Listeners are compared only as null versus non-null. Replacing one non-null listener with
    // another does not rebind, and the earlier listener stays on the view.
    if ((clickListener == null) != (that.clickListener == null)) {
      dataBinding.r1(29, this.clickListener);
    }
  }

  public final AssessmentCardBindingModel_ title(String title) {
    H();
    this.title = title;
    return this;
  }

  public final AssessmentCardBindingModel_ date(String date) {
    H();
    this.date = date;
    return this;
  }

  public final AssessmentCardBindingModel_ level(String level) {
    H();
    this.level = level;
    return this;
  }

  /**
   * The parameter type is narrower than the field's View.OnClickListener type, so only that type
   * can be set through this method.
   */
  public final AssessmentCardBindingModel_ clickListener(a clickListener) {
    H();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public final int A() {
    return R.layout.view_holder_assessment_card;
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
    if (!(o instanceof AssessmentCardBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AssessmentCardBindingModel_ that = (AssessmentCardBindingModel_) o;
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (date != null ? !date.equals(that.date) : that.date != null) {
      return false;
    }
    if (level != null ? !level.equals(that.level) : that.level != null) {
      return false;
    }
    // Like V, equals ignores which listener is held. Models that differ only in their non-null
    // listener compare equal.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    result = result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (date != null ? date.hashCode() : 0);
    result = 31 * result + (level != null ? level.hashCode() : 0);
    // The listener adds only 1 or 0, which matches equals. With all strings null and a listener
    // set, the result is the h.b value * 29791 + 1.
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "AssessmentCardBindingModel_{" +
        "title=" + title +
        ", date=" + date +
        ", level=" + level +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }
}
