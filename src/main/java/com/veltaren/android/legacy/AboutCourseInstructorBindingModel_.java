/*
 * Epoxy list model that binds title, image and description strings into the
 * about-course-instructor layout through data binding. The chained setters call onMutation before
 * storing a value, and the pre-bind and post-bind hooks check that the state has not changed since
 * the model was added, so all values must be set before adding. A full bind writes all three
 * variables, while a rebind against a previous model of this type writes only those that differ.
 * equals and hashCode cover the three fields plus the base model state, which Epoxy's diffing
 * compares.
 */
package com.veltaren.android.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class AboutCourseInstructorBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * A direct write to this public field skips the onMutation call that the setters make.
   */
  public String title;

  public String image;

  public String description;

  public AboutCourseInstructorBindingModel_() {
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding) {
    // The id given to setVariable for each field must be the same here and in V. Otherwise a partial rebind
    // writes a different variable than a full bind.
    dataBinding.setVariable(BR.title, this.title);
    dataBinding.setVariable(BR.image, this.image);
    dataBinding.setVariable(BR.description, this.description);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // A previous model of another type, or null, gives nothing to compare against, so every
    // variable is written as in a full bind.
    if (!(previousModel instanceof AboutCourseInstructorBindingModel_)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    AboutCourseInstructorBindingModel_ that = (AboutCourseInstructorBindingModel_) previousModel;
    // Null-safe change test: two nulls count as equal, and a change from "Intro" to null, or back,
    // is written. Unchanged fields are skipped so a reused holder gets no needless binding
    // updates.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      dataBinding.setVariable(BR.title, this.title);
    }
    if (image != null ? !image.equals(that.image) : that.image != null) {
      dataBinding.setVariable(BR.image, this.image);
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      dataBinding.setVariable(BR.description, this.description);
    }
  }

  /**
   * Same as id(long) under a setter-style name, returning this for chaining.
   */
  public final AboutCourseInstructorBindingModel_ setItemId(long id) {
    super.id(id);
    return this;
  }

  public final AboutCourseInstructorBindingModel_ title(String title) {
    // Runs before the field changes so Epoxy can object to a change made after the model was added
    // to a controller.
    onMutation();
    this.title = title;
    return this;
  }

  public final AboutCourseInstructorBindingModel_ image(String image) {
    onMutation();
    this.image = image;
    return this;
  }

  public final AboutCourseInstructorBindingModel_ description(String description) {
    onMutation();
    this.description = description;
    return this;
  }

  @Override
  public final int getDefaultLayout() {
    // Used unless layout(int) sets another layout.
    return R.layout.view_holder_about_course_instructor;
  }

  @Override
  public final AboutCourseInstructorBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Compares the current state with the one recorded when the model was added, so a setter
    // called in between makes this fail.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Repeats the check after binding to catch changes made while the bind ran.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
    int visibleWidth, final DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AboutCourseInstructorBindingModel_)) {
      return false;
    }
    // The base model state, such as id, layout and the shown flag, must match before the fields
    // are compared.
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
    // The superclass hash is followed by four zero terms, each multiplied by 31. With super hash h
    // and all three fields null, the result is h·31^7, with int wraparound. The bind checks
    // compare this value against the one taken at adding.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Lists the three fields, then appends the base model's own description.
    return "AboutCourseInstructorBindingModel_{" +
        "title=" + title +
        ", image=" + image +
        ", description=" + description +
        "}" + super.toString();
  }

  /**
   * The id overloads forward to EpoxyModel and only narrow the return type, so chained calls keep
   * this model's setters.
   */
  @Override
  public AboutCourseInstructorBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AboutCourseInstructorBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AboutCourseInstructorBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AboutCourseInstructorBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AboutCourseInstructorBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Sets a layout for this instance in place of the default.
   */
  @Override
  public AboutCourseInstructorBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AboutCourseInstructorBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show, show(boolean) and hide act through the base model and return this.
   */
  @Override
  public AboutCourseInstructorBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AboutCourseInstructorBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AboutCourseInstructorBindingModel_ hide() {
    super.hide();
    return this;
  }
}
