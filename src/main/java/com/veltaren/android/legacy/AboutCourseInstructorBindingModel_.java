package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.instabug.chat.annotation.h;
import com.veltaren.android.ufg.R;

/**
 * Epoxy data-binding model for view_holder_about_course_instructor. title, image and description
 * are compared by value in V, equals and hashCode, so a text change is seen as a different model.
 */
public class AboutCourseInstructorBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public String title;

  public String image;

  public String description;

  public AboutCourseInstructorBindingModel_() {
  }

  @Override
  public final void U(ViewDataBinding dataBinding) {
    // The id given to r1 for each field must be the same here and in V. Otherwise a partial rebind
    // writes a different variable than a full bind.
    dataBinding.r1(291, this.title);
    dataBinding.r1(127, this.image);
    dataBinding.r1(70, this.description);
  }

  /**
   * Rebinds only the fields whose value differs from previousModel, using a null-safe comparison.
   * A previous model of another class takes the full U path instead.
   */
  @Override
  public final void V(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    if (!(previousModel instanceof AboutCourseInstructorBindingModel_)) {
      U(dataBinding);
      return;
    }
    AboutCourseInstructorBindingModel_ that = (AboutCourseInstructorBindingModel_) previousModel;
    if (title != null ? !title.equals(that.title) : that.title != null) {
      dataBinding.r1(291, this.title);
    }
    if (image != null ? !image.equals(that.image) : that.image != null) {
      dataBinding.r1(127, this.image);
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      dataBinding.r1(70, this.description);
    }
  }

  /**
   * Returns the concrete type so chained setters still compile. The D override returns only
   * EpoxyModel.
   */
  public final AboutCourseInstructorBindingModel_ setItemId(long id) {
    super.D(id);
    return this;
  }

  public final AboutCourseInstructorBindingModel_ title(String title) {
    H();
    this.title = title;
    return this;
  }

  public final AboutCourseInstructorBindingModel_ image(String image) {
    H();
    this.image = image;
    return this;
  }

  public final AboutCourseInstructorBindingModel_ description(String description) {
    H();
    this.description = description;
    return this;
  }

  @Override
  public final int A() {
    return R.layout.view_holder_about_course_instructor;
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
    if (!(o instanceof AboutCourseInstructorBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AboutCourseInstructorBindingModel_ that = (AboutCourseInstructorBindingModel_) o;
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (image != null ? !image.equals(that.image) : that.image != null) {
      return false;
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // title is added directly, and each later field first multiplies the running result by 31;
    // null fields add 0. With all three null the result is the h.b value times 961 (31*31). This
    // must stay consistent with equals.
    int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    result = result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "AboutCourseInstructorBindingModel_{" +
        "title=" + title +
        ", image=" + image +
        ", description=" + description +
        "}" + super.toString();
  }
}
