/*
 * Describes an Epoxy list row for a top instructor, carrying a title, image, description, student
 * and course counts and a click listener into the layout's data-binding variables. Setters call
 * onMutation before writing and return this for chaining. The pre-bind and post-bind hooks check
 * that the model did not change after being added or while bound. When a view is rebound, the
 * two-argument setDataBindingVariables compares against the previously bound model and pushes only
 * changed values. equals and hashCode compare the data fields by value but both listeners only by
 * null or non-null.
 */
package com.veltaren.android.student;

import android.view.View;
import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class TopInstructorBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Optional callback that receives each visibility change before the superclass handles it; only
   * its presence counts in equals and hashCode.
   */
  public OnModelVisibilityChangedListener<TopInstructorBindingModel_, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;
  public String title;
  public String image;
  public String description;
  public int numStudents;
  public int numCourses;
  /**
   * Bound to the layout's clickListener variable and compared only by null-ness, both when diffing
   * and in equals.
   */
  public View.OnClickListener clickListener;

  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_top_instructor;
  }

  @Override
  public final TopInstructorBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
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
    // The model's own listener is told first, then the superclass handling runs.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public final void setDataBindingVariables(final ViewDataBinding viewDataBinding) {
    // A full bind sets all six variables, nulls included, so none of them keeps a value from a
    // previous row.
    viewDataBinding.setVariable(BR.title, title);
    viewDataBinding.setVariable(BR.image, image);
    viewDataBinding.setVariable(BR.description, description);
    viewDataBinding.setVariable(BR.numStudents, numStudents);
    viewDataBinding.setVariable(BR.numCourses, numCourses);
    viewDataBinding.setVariable(BR.clickListener, clickListener);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding previousModel, final EpoxyModel other) {
    // A previous model of another type gives nothing to diff against, so every variable is set.
    if (!(other instanceof TopInstructorBindingModel_)) {
      setDataBindingVariables(previousModel);
      return;
    }
    TopInstructorBindingModel_ that = (TopInstructorBindingModel_) other;
    // Strings are compared null-safely, and each variable is set only when it differs. If the old
    // row had numStudents 10 and this one has 12 with everything else equal, only BR.numStudents
    // is written.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      previousModel.setVariable(BR.title, title);
    }
    if (image != null ? !image.equals(that.image) : that.image != null) {
      previousModel.setVariable(BR.image, image);
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      previousModel.setVariable(BR.description, description);
    }
    if (numStudents != that.numStudents) {
      previousModel.setVariable(BR.numStudents, numStudents);
    }
    if (numCourses != that.numCourses) {
      previousModel.setVariable(BR.numCourses, numCourses);
    }
    // The listener is rebound only when it switches between null and non-null; replacing one
    // non-null listener with another writes nothing here.
    if ((clickListener == null) != (that.clickListener == null)) {
      previousModel.setVariable(BR.clickListener, clickListener);
    }
  }

  /**
   * Wraps on every non-null call, so a set field is always a new WrappedEpoxyModelClickListener,
   * never the argument itself. Null clears the field.
   */
  public final TopInstructorBindingModel_ clickListener(OnModelClickListener<TopInstructorBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
    // Called before the field changes, as in each field setter below, so the superclass is told of
    // the mutation.
    onMutation();
    this.clickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener(clickListener);
    return this;
  }

  /**
   * Stores the plain listener as given, without wrapping it.
   */
  public TopInstructorBindingModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public final TopInstructorBindingModel_ description(String description) {
    onMutation();
    this.description = description;
    return this;
  }

  /**
   * Sets the model id through the superclass and makes no onMutation call of its own, unlike the
   * field setters.
   */
  public final TopInstructorBindingModel_ setId(long id) {
    super.id(id);
    return this;
  }

  public final TopInstructorBindingModel_ image(String image) {
    onMutation();
    this.image = image;
    return this;
  }

  /**
   * Has no range check, so any int, negative included, is stored and bound as given.
   */
  public final TopInstructorBindingModel_ numCourses(int numCourses) {
    onMutation();
    this.numCourses = numCourses;
    return this;
  }

  public final TopInstructorBindingModel_ numStudents(int numStudents) {
    onMutation();
    this.numStudents = numStudents;
    return this;
  }

  /**
   * Shares its name with the visibility callback above but only stores the listener; passing null
   * removes it.
   */
  public final TopInstructorBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TopInstructorBindingModel_, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener) {
    onMutation();
    this.visibilityChangedListener = visibilityChangedListener;
    return this;
  }

  public final TopInstructorBindingModel_ setTitle(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TopInstructorBindingModel_)) return false;
    if (!super.equals(o)) return false;
    TopInstructorBindingModel_ that = (TopInstructorBindingModel_) o;
    // Listeners match whenever both are set or both are null, whichever objects they are.
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (image != null ? !image.equals(that.image) : that.image != null) {
      return false;
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      return false;
    }
    if (numStudents != that.numStudents) {
      return false;
    }
    if (numCourses != that.numCourses) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // constant slots in the generated hash layout
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // Hash steps follow equals: each listener adds 1 or 0, each string adds its hash or 0, and the
    // two counts are added directly.
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + numStudents;
    result = 31 * result + numCourses;
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // The click listener is printed through its own toString, while the visibility listener is
    // left out.
    return "TopInstructorBindingModel_{"
        + "title=" + title
        + ", image=" + image
        + ", description=" + description
        + ", numStudents=" + numStudents
        + ", numCourses=" + numCourses
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public TopInstructorBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TopInstructorBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TopInstructorBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TopInstructorBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TopInstructorBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TopInstructorBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TopInstructorBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TopInstructorBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TopInstructorBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TopInstructorBindingModel_ hide() {
    super.hide();
    return this;
  }
}
