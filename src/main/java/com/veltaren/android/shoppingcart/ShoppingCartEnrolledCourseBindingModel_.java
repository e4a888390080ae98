/*
 * Epoxy data-binding model for an enrolled-course row. It holds three strings (title, image,
 * instructorName) and two click listeners, set through chained setters and written into matching
 * variables of the view_holder_shopping_cart_enrolled_course layout. Each setter calls onMutation
 * before storing. The pre-bind and post-bind hooks check that hashCode has not moved since the
 * model was added. On rebind from a model of the same class, only changed variables are written:
 * strings are compared by value and listeners only by nullness.
 */
package com.veltaren.android.shoppingcart;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

/**
 * Displays an enrolled course.
 */
public class ShoppingCartEnrolledCourseBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * The string fields are compared with String.equals in equals, hashCode and partial rebinding;
   * null is allowed and matches only null.
   */
  public String title;
  public String image;
  public String instructorName;
  /**
   * Both listeners take part in equality and rebinding only through whether they are null, so
   * replacing a non-null listener with another non-null one changes neither.
   */
  public View.OnClickListener shareClickListener;
  public View.OnClickListener getStartedClickListener;

  @Override
  public final ShoppingCartEnrolledCourseBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Each setter follows one order: onMutation first, then store the value, then return this for
   * chaining.
   */
  public final ShoppingCartEnrolledCourseBindingModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public final ShoppingCartEnrolledCourseBindingModel_ image(String image) {
    onMutation();
    this.image = image;
    return this;
  }

  public final ShoppingCartEnrolledCourseBindingModel_ instructorName(String instructorName) {
    onMutation();
    this.instructorName = instructorName;
    return this;
  }

  public final ShoppingCartEnrolledCourseBindingModel_ shareClickListener(
      View.OnClickListener shareClickListener) {
    onMutation();
    this.shareClickListener = shareClickListener;
    return this;
  }

  public final ShoppingCartEnrolledCourseBindingModel_ getStartedClickListener(
      View.OnClickListener getStartedClickListener) {
    onMutation();
    this.getStartedClickListener = getStartedClickListener;
    return this;
  }

  /**
   * Fails if hashCode differs from the value recorded when the model was added, which catches
   * setter calls made after adding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Re-runs the check once binding is done, catching changes made during the bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Pure delegation to the base class, as are the two visibility hooks below.
   */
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

  /**
   * Writes all five variables, nulls included. It is used for a fresh bind and as the fallback of
   * the partial bind below.
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    binding.setVariable(BR.title, title);
    binding.setVariable(BR.image, image);
    binding.setVariable(BR.instructorName, instructorName);
    binding.setVariable(BR.shareClickListener, shareClickListener);
    binding.setVariable(BR.getStartedClickListener, getStartedClickListener);
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_shopping_cart_enrolled_course;
  }

  /**
   * If the previous model is another type or null, this delegates to the full bind. Otherwise each
   * string is rewritten only when it differs: title "A" to "A" writes nothing, while "A" to null
   * writes null. Each listener is rewritten only when exactly one side is null.
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof ShoppingCartEnrolledCourseBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ShoppingCartEnrolledCourseBindingModel_ that = (ShoppingCartEnrolledCourseBindingModel_) previousModel;
    if (title != null ? !title.equals(that.title) : that.title != null) {
      binding.setVariable(BR.title, title);
    }
    if (image != null ? !image.equals(that.image) : that.image != null) {
      binding.setVariable(BR.image, image);
    }
    if (instructorName != null ? !instructorName.equals(that.instructorName) : that.instructorName != null) {
      binding.setVariable(BR.instructorName, instructorName);
    }
    if ((shareClickListener == null) != (that.shareClickListener == null)) {
      binding.setVariable(BR.shareClickListener, shareClickListener);
    }
    if ((getStartedClickListener == null) != (that.getStartedClickListener == null)) {
      binding.setVariable(BR.getStartedClickListener, getStartedClickListener);
    }
  }

  @Override
  public final String toString() {
    return "ShoppingCartEnrolledCourseBindingModel_{"
        + "title=" + title
        + ", image=" + image
        + ", instructorName=" + instructorName
        + ", shareClickListener=" + shareClickListener
        + ", getStartedClickListener=" + getStartedClickListener
        + "}" + super.toString();
  }

  /**
   * After identity, type and base-class checks, fields are compared in declaration order, and the
   * first mismatch returns false. Listener comparison uses nullness only, matching hashCode.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ShoppingCartEnrolledCourseBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    ShoppingCartEnrolledCourseBindingModel_ that = (ShoppingCartEnrolledCourseBindingModel_) o;

    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (image != null ? !image.equals(that.image) : that.image != null) {
      return false;
    }
    if (instructorName != null ? !instructorName.equals(that.instructorName) : that.instructorName != null) {
      return false;
    }
    if ((shareClickListener == null) != (that.shareClickListener == null)) {
      return false;
    }
    if ((getStartedClickListener == null) != (that.getStartedClickListener == null)) {
      return false;
    }

    return true;
  }

  /**
   * Starts from super.hashCode() times 31^5, since the + 0 steps add nothing, then adds the title
   * hash. Each later field folds in as 31 * result + part; a listener adds 1 when set and 0 when
   * null, and overflow wraps.
   */
  @Override
  public final int hashCode() {
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + (instructorName != null ? instructorName.hashCode() : 0);
    result = 31 * result + (shareClickListener != null ? 1 : 0);
    result = 31 * result + (getStartedClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * This and the remaining overloads delegate to the base class and return this, so callers keep
   * this type while chaining.
   */
  @Override
  public ShoppingCartEnrolledCourseBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ShoppingCartEnrolledCourseBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ShoppingCartEnrolledCourseBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ShoppingCartEnrolledCourseBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ShoppingCartEnrolledCourseBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ShoppingCartEnrolledCourseBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ShoppingCartEnrolledCourseBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ShoppingCartEnrolledCourseBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ShoppingCartEnrolledCourseBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ShoppingCartEnrolledCourseBindingModel_ hide() {
    super.hide();
    return this;
  }
}
