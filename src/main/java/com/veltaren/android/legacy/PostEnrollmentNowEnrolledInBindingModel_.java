/*
 * Binds one Epoxy row through data binding from three strings, two click listeners and a nullable
 * Boolean. Setters call onMutation, store the value and return this. A partial rebind against a
 * previous model of this type writes only variables whose values differ, using the same per-field
 * tests as equals. hashCode mixes the same six fields in the same order, so the bind-time checks
 * notice any change made after the model is added. nowEnrolledInId gives the row a fixed id
 * derived from a string.
 */
package com.veltaren.android.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.legacy.R;
import com.veltaren.android.ufg.BR;

public class PostEnrollmentNowEnrolledInBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public String enrolledCourseTitle;

  public String enrolledCourseInstructor;

  public String enrolledCourseImageViewUrl;

  public View.OnClickListener getStartedClickListener;

  public View.OnClickListener shareThisCourseClickListener;

  /**
   * Boxed, so it has three states: null, true and false. equals and hashCode treat null as
   * distinct from false.
   */
  public Boolean failedToLoadRecommendedCourses;

  @Override
  public int getDefaultLayout() {
    return R.layout.view_holder_post_enrollment_now_enrolled_in;
  }

  @Override
  public PostEnrollmentNowEnrolledInBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // The fields are public, so a direct write skips onMutation. Such a write after the model was
    // added changes hashCode and is caught here.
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
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    binding.setVariable(BR.enrolledCourseTitle, enrolledCourseTitle);
    binding.setVariable(BR.enrolledCourseInstructor, enrolledCourseInstructor);
    binding.setVariable(BR.enrolledCourseImageViewUrl, enrolledCourseImageViewUrl);
    // A full bind writes all six variables in field order, null values included.
    binding.setVariable(BR.getStartedClickListener, getStartedClickListener);
    binding.setVariable(BR.shareThisCourseClickListener, shareThisCourseClickListener);
    binding.setVariable(BR.failedToLoadRecommendedCourses, failedToLoadRecommendedCourses);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A null previous model or one of another type leaves nothing to diff against, so every
    // variable is written.
    if (!(previousModel instanceof PostEnrollmentNowEnrolledInBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    PostEnrollmentNowEnrolledInBindingModel_ that = (PostEnrollmentNowEnrolledInBindingModel_) previousModel;
    if ((enrolledCourseTitle != null ? !enrolledCourseTitle.equals(that.enrolledCourseTitle) : that.enrolledCourseTitle != null)) {
      binding.setVariable(BR.enrolledCourseTitle, enrolledCourseTitle);
    }
    if ((enrolledCourseInstructor != null ? !enrolledCourseInstructor.equals(that.enrolledCourseInstructor) : that.enrolledCourseInstructor != null)) {
      binding.setVariable(BR.enrolledCourseInstructor, enrolledCourseInstructor);
    }
    // URL strings compare by content, so an equal string held in a new String object does not
    // trigger a rebind.
    if ((enrolledCourseImageViewUrl != null ? !enrolledCourseImageViewUrl.equals(that.enrolledCourseImageViewUrl) : that.enrolledCourseImageViewUrl != null)) {
      binding.setVariable(BR.enrolledCourseImageViewUrl, enrolledCourseImageViewUrl);
    }
    if ((getStartedClickListener == null) != (that.getStartedClickListener == null)) {
      binding.setVariable(BR.getStartedClickListener, getStartedClickListener);
    }
    if ((shareThisCourseClickListener == null) != (that.shareThisCourseClickListener == null)) {
      // Changing from one share listener to another non-null one is not written here, so the view
      // keeps the listener it last received.
      binding.setVariable(BR.shareThisCourseClickListener, shareThisCourseClickListener);
    }
    // Boolean.equals compares by value: TRUE against TRUE skips, and null against FALSE rebinds.
    if ((failedToLoadRecommendedCourses != null ? !failedToLoadRecommendedCourses.equals(that.failedToLoadRecommendedCourses) : that.failedToLoadRecommendedCourses != null)) {
      binding.setVariable(BR.failedToLoadRecommendedCourses, failedToLoadRecommendedCourses);
    }
  }

  public PostEnrollmentNowEnrolledInBindingModel_ enrolledCourseTitle(String enrolledCourseTitle) {
    // No value check happens here; null is stored and later bound as null.
    onMutation();
    this.enrolledCourseTitle = enrolledCourseTitle;
    return this;
  }

  public PostEnrollmentNowEnrolledInBindingModel_ enrolledCourseInstructor(
      String enrolledCourseInstructor) {
    onMutation();
    this.enrolledCourseInstructor = enrolledCourseInstructor;
    return this;
  }

  public PostEnrollmentNowEnrolledInBindingModel_ enrolledCourseImageViewUrl(
      String enrolledCourseImageViewUrl) {
    onMutation();
    this.enrolledCourseImageViewUrl = enrolledCourseImageViewUrl;
    return this;
  }

  public PostEnrollmentNowEnrolledInBindingModel_ getStartedClickListener(
      View.OnClickListener getStartedClickListener) {
    // Stores the listener as given, with no wrapping, so the view receives this exact instance.
    onMutation();
    this.getStartedClickListener = getStartedClickListener;
    return this;
  }

  public PostEnrollmentNowEnrolledInBindingModel_ shareThisCourseClickListener(
      View.OnClickListener shareThisCourseClickListener) {
    onMutation();
    this.shareThisCourseClickListener = shareThisCourseClickListener;
    return this;
  }

  public PostEnrollmentNowEnrolledInBindingModel_ failedToLoadRecommendedCourses(
      Boolean failedToLoadRecommendedCourses) {
    onMutation();
    this.failedToLoadRecommendedCourses = failedToLoadRecommendedCourses;
    return this;
  }

  public PostEnrollmentNowEnrolledInBindingModel_ nowEnrolledInId() {
    // All models built with this call share one id derived from the string, so the diff matches
    // them as the same row across builds.
    id("now enrolled in");
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PostEnrollmentNowEnrolledInBindingModel_)) {
      return false;
    }
    // super.equals runs first, so the id and base state are compared before the six fields.
    if (!super.equals(o)) {
      return false;
    }

    PostEnrollmentNowEnrolledInBindingModel_ that = (PostEnrollmentNowEnrolledInBindingModel_) o;

    if ((enrolledCourseTitle != null ? !enrolledCourseTitle.equals(that.enrolledCourseTitle) : that.enrolledCourseTitle != null)) {
      return false;
    }
    if ((enrolledCourseInstructor != null ? !enrolledCourseInstructor.equals(that.enrolledCourseInstructor) : that.enrolledCourseInstructor != null)) {
      return false;
    }
    if ((enrolledCourseImageViewUrl != null ? !enrolledCourseImageViewUrl.equals(that.enrolledCourseImageViewUrl) : that.enrolledCourseImageViewUrl != null)) {
      return false;
    }
    // Listeners count as equal whenever both are set or both are null.
    if ((getStartedClickListener == null) != (that.getStartedClickListener == null)) {
      return false;
    }
    if ((shareThisCourseClickListener == null) != (that.shareThisCourseClickListener == null)) {
      return false;
    }
    if ((failedToLoadRecommendedCourses != null ? !failedToLoadRecommendedCourses.equals(that.failedToLoadRecommendedCourses) : that.failedToLoadRecommendedCourses != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with super.hashCode() of 0, null strings, only getStartedClickListener set and the
    // flag TRUE, the steps give 0, 0, 0, 0, then 1, then 31, and finally 31 * 31 + 1231 = 2192,
    // since Boolean.TRUE hashes to 1231.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = result + (enrolledCourseTitle != null ? enrolledCourseTitle.hashCode() : 0);
    result = 31 * result + (enrolledCourseInstructor != null ? enrolledCourseInstructor.hashCode() : 0);
    result = 31 * result + (enrolledCourseImageViewUrl != null ? enrolledCourseImageViewUrl.hashCode() : 0);
    result = 31 * result + (getStartedClickListener != null ? 1 : 0);
    result = 31 * result + (shareThisCourseClickListener != null ? 1 : 0);
    // FALSE contributes 1237 and null contributes 0, which keeps the three flag states apart.
    result = 31 * result + (failedToLoadRecommendedCourses != null ? failedToLoadRecommendedCourses.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Each value goes through string concatenation, so null fields print as null.
    return "PostEnrollmentNowEnrolledInBindingModel_{" +
        "enrolledCourseTitle=" + enrolledCourseTitle +
        ", enrolledCourseInstructor=" + enrolledCourseInstructor +
        ", enrolledCourseImageViewUrl=" + enrolledCourseImageViewUrl +
        ", getStartedClickListener=" + getStartedClickListener +
        ", shareThisCourseClickListener=" + shareThisCourseClickListener +
        ", failedToLoadRecommendedCourses=" + failedToLoadRecommendedCourses +
        "}" + super.toString();
  }

  @Override
  public PostEnrollmentNowEnrolledInBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PostEnrollmentNowEnrolledInBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PostEnrollmentNowEnrolledInBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PostEnrollmentNowEnrolledInBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PostEnrollmentNowEnrolledInBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PostEnrollmentNowEnrolledInBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PostEnrollmentNowEnrolledInBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PostEnrollmentNowEnrolledInBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PostEnrollmentNowEnrolledInBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PostEnrollmentNowEnrolledInBindingModel_ hide() {
    super.hide();
    return this;
  }
}
