/*
 * Holds the values for one course-resource row and pushes them into a data-binding layout through
 * setVariable. Chained setters call onMutation before storing a value. Epoxy then binds the model
 * in one of two ways: it sets all four variables, or, when the previous model at that spot is of
 * this class, it sets only those that changed. equals and hashCode cover the same four fields and
 * count the listener only by whether it is present. The pre- and post-bind checks use that hash to
 * detect changes made after the model was added.
 */
package com.veltaren.android.legacy;

import android.view.View;
import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

/**
 * Row model for the view_holder_course_resource layout. Each field goes to setVariable with its own fixed
 * number. U and V reuse the same numbers, so a change to one must be made in the other too.
 */
public class CourseResourceBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Position number shown in the row. equals, hashCode and the diffing bind all compare it by
   * value.
   */
  public int index;

  public String title;

  public int numResources;

  /**
   * Stored either as given or wrapped around an OnModelClickListener. Only whether it is null
   * affects equals, hashCode and rebinding.
   */
  public View.OnClickListener clickListener;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Epoxy compares the current hashCode with the one recorded when the model was added, so a
    // setter called in between is reported here. A field kept out of hashCode would not be caught.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Runs the same check after binding, which catches changes made from inside the bind call.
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
  public int getDefaultLayout() {
    return R.layout.view_holder_course_resource;
  }

  @Override
  public CourseResourceBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void setDataBindingVariables(final ViewDataBinding viewDataBinding) {
    // Full bind: all four variables are pushed whatever their earlier values were. This path runs
    // whenever there is no usable previous model.
    viewDataBinding.setVariable(BR.index, index);
    viewDataBinding.setVariable(BR.title, title);
    viewDataBinding.setVariable(BR.numResources, numResources);
    viewDataBinding.setVariable(BR.clickListener, clickListener);
  }

  @Override
  public void setDataBindingVariables(final ViewDataBinding viewDataBinding, final EpoxyModel previousModel) {
    // A null previous model also fails instanceof and takes the full bind.
    if (!(previousModel instanceof CourseResourceBindingModel_)) {
      setDataBindingVariables(viewDataBinding);
      return;
    }
    // Only rebind variables that differ from the previously bound model.
    CourseResourceBindingModel_ that = (CourseResourceBindingModel_) previousModel;
    if (index != that.index) {
      viewDataBinding.setVariable(BR.index, index);
    }
    // Null-safe string compare: null to null counts as unchanged, while null to "Intro" or back
    // counts as a change.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      viewDataBinding.setVariable(BR.title, title);
    }
    if (numResources != that.numResources) {
      viewDataBinding.setVariable(BR.numResources, numResources);
    }
    // Only a switch between set and unset triggers setVariable, so two different non-null
    // listeners count as unchanged here.
    if ((clickListener == null) != (that.clickListener == null)) {
      viewDataBinding.setVariable(BR.clickListener, clickListener);
    }
  }

  /**
   * Wraps the model-aware listener so a click on the view reaches it together with this model.
   * Passing null clears the field.
   */
  public CourseResourceBindingModel_ clickListener(OnModelClickListener<CourseResourceBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  public CourseResourceBindingModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  /**
   * Has the same effect as id(long), under a setter-style name.
   */
  public CourseResourceBindingModel_ setItemId(long p0) {
    super.id(p0);
    return this;
  }

  public CourseResourceBindingModel_ index(final int index) {
    onMutation();
    this.index = index;
    return this;
  }

  public CourseResourceBindingModel_ numResources(final int numResources) {
    onMutation();
    this.numResources = numResources;
    return this;
  }

  public CourseResourceBindingModel_ title(final String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CourseResourceBindingModel_)) {
      return false;
    }
    // super.equals compares base model state such as the id first, so rows with equal fields but
    // different ids are not equal.
    if (!super.equals(o)) {
      return false;
    }
    CourseResourceBindingModel_ that = (CourseResourceBindingModel_) o;
    if (index != that.index) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (numResources != that.numResources) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The four zero terms only multiply the super hash by 31 at each step. With a super hash of 1
    // and index 2 the result is 1*31^5 + 2 = 28629153. Larger values wrap around in int
    // arithmetic.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + index;
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + numResources;
    // The listener adds just 1 or 0, matching equals, which compares only its presence.
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the listener's own toString, although equals ignores which listener it is.
    return "CourseResourceBindingModel_{" +
        "index=" + index +
        ", title=" + title +
        ", numResources=" + numResources +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  public CourseResourceBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CourseResourceBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CourseResourceBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CourseResourceBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CourseResourceBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CourseResourceBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CourseResourceBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CourseResourceBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CourseResourceBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CourseResourceBindingModel_ hide() {
    super.hide();
    return this;
  }
}
