/*
 * Describes a course card in search results: image, title, badge, instructor, rating and reviews,
 * price data, lecture snippets and a buy-now flag, bound into the
 * view_holder_search_result_course_new layout. Epoxy calls setDataBindingVariables to push these
 * values in full, or as a diff against the model last bound to the same view. Two optional model
 * listeners hook into the lifecycle. One runs after each bind, before the post-bind change check,
 * and the other gets every visibility update before the base class does. equals and hashCode
 * compare value fields by value and listener fields only by whether they are set.
 */
package com.veltaren.android.legacy;

import android.view.View;
import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.data.model.PriceState;
import com.veltaren.android.payment.pricing.CoursePriceInfo;
import com.veltaren.android.payment.pricing.OnPriceViewedListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class SearchResultCourseNewBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>,
    SearchResultCourseNewBindingModelBuilder {
  /**
   * Called from handlePostBind after every bind; counts in equals and hashCode only by being set
   * or not.
   */
  public OnModelBoundListener<SearchResultCourseNewBindingModel_, DataBindingHolder> onModelBoundListener;
  /**
   * Receives the raw visibility numbers from onVisibilityChanged before the base class does;
   * likewise compared only by nullness.
   */
  public OnModelVisibilityChangedListener<SearchResultCourseNewBindingModel_, DataBindingHolder> onModelVisibilityChangedListener;
  public String courseImage;
  public String courseTitle;
  public String badgeText;
  public String badgeType;
  public boolean badgeEnabled;
  public String instructorTitle;
  /**
   * Compared with Float.compare in equals and in the diff bind, so NaN equals NaN while 0.0f and
   * -0.0f count as different.
   */
  public float rating;
  public int numReviews;
  public boolean pricesEnabled;
  /**
   * A nullable Boolean, unlike the primitive flags: null, true and false are three distinct states
   * for equals, hashCode and binding.
   */
  public Boolean hidePrices;
  /**
   * The diff bind, equals and hashCode look only at whether this is null, so replacing one
   * non-null listener with another does not by itself cause it to be set again.
   */
  public View.OnClickListener clickListener_listener;
  /**
   * Folded into hashCode as its two 32-bit halves XORed together. Example: 5 gives 5, while (1L <<
   * 32) + 5 gives 1 ^ 5 = 4.
   */
  public long courseId;
  public String trackingId;
  public CoursePriceInfo priceInfo;
  public PriceState priceState;
  /**
   * Like the click listener, compared only by nullness.
   */
  public OnPriceViewedListener onPriceViewedListener;
  public String xLecturesAboutSearchTerm;
  public String curriculumLectureText1;
  public String curriculumLectureText2;
  public String curriculumLectureText3;
  public boolean showBuyNow;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Any field written after the model was added, for example through one of the public fields,
    // changes hashCode, and this check can report it before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the check, so any change it makes to this model is seen by the
   * check that follows.
   */
  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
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

  /**
   * The model listener gets the event first, then the base class handles it.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
    int visibleWidth, final DataBindingEpoxyModel.DataBindingHolder object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_search_result_course_new;
  }

  // The numbers are the binding variable ids of the layout
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    // Sets every variable unconditionally; used for a first bind or when the previous model is of
    // another type.
    binding.setVariable(BR.courseImage, courseImage);
    binding.setVariable(BR.courseTitle, courseTitle);
    binding.setVariable(BR.badgeText, badgeText);
    binding.setVariable(BR.badgeType, badgeType);
    binding.setVariable(BR.badgeEnabled, badgeEnabled);
    binding.setVariable(BR.instructorTitle, instructorTitle);
    binding.setVariable(BR.rating, rating);
    binding.setVariable(BR.numReviews, numReviews);
    // trackingSource and variable 213 receive a constant 0 on every full bind; the diff bind below
    // never sets them.
    binding.setVariable(BR.trackingSource, 0);
    binding.setVariable(213, 0);
    binding.setVariable(BR.pricesEnabled, pricesEnabled);
    binding.setVariable(BR.hidePrices, hidePrices);
    binding.setVariable(BR.clickListener, clickListener_listener);
    binding.setVariable(BR.courseId, courseId);
    binding.setVariable(BR.trackingId, trackingId);
    binding.setVariable(BR.priceInfo, priceInfo);
    binding.setVariable(BR.priceState, priceState);
    binding.setVariable(BR.onPriceViewedListener, onPriceViewedListener);
    binding.setVariable(BR.xLecturesAboutSearchTerm, xLecturesAboutSearchTerm);
    binding.setVariable(BR.curriculumLectureText1, curriculumLectureText1);
    binding.setVariable(BR.curriculumLectureText2, curriculumLectureText2);
    binding.setVariable(BR.curriculumLectureText3, curriculumLectureText3);
    binding.setVariable(BR.showBuyNow, showBuyNow);
  }

  /**
   * Each value field is set only when it differs from the previous model: strings and objects by
   * equals with null equal to null, primitives by == and rating by Float.compare. Listeners are
   * set only when their nullness differs. Example: the same course bound again with numReviews 120
   * instead of 118, and nothing else changed, sets only BR.numReviews.
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    // A previous model of another type shares no fields to compare, so everything is set.
    if (!(previousModel instanceof SearchResultCourseNewBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    SearchResultCourseNewBindingModel_ that = (SearchResultCourseNewBindingModel_) previousModel;
    if (courseImage != null ? !courseImage.equals(that.courseImage) : that.courseImage != null) {
      binding.setVariable(BR.courseImage, courseImage);
    }
    if (courseTitle != null ? !courseTitle.equals(that.courseTitle) : that.courseTitle != null) {
      binding.setVariable(BR.courseTitle, courseTitle);
    }
    if (badgeText != null ? !badgeText.equals(that.badgeText) : that.badgeText != null) {
      binding.setVariable(BR.badgeText, badgeText);
    }
    if (badgeType != null ? !badgeType.equals(that.badgeType) : that.badgeType != null) {
      binding.setVariable(BR.badgeType, badgeType);
    }
    if (badgeEnabled != that.badgeEnabled) {
      binding.setVariable(BR.badgeEnabled, badgeEnabled);
    }
    if (instructorTitle != null ? !instructorTitle.equals(that.instructorTitle) : that.instructorTitle != null) {
      binding.setVariable(BR.instructorTitle, instructorTitle);
    }
    // Float.compare keeps this in step with equals, so a change between 0.0f and -0.0f is bound
    // while NaN to NaN is not.
    if (Float.compare(that.rating, rating) != 0) {
      binding.setVariable(BR.rating, rating);
    }
    if (numReviews != that.numReviews) {
      binding.setVariable(BR.numReviews, numReviews);
    }
    if (pricesEnabled != that.pricesEnabled) {
      binding.setVariable(BR.pricesEnabled, pricesEnabled);
    }
    if (hidePrices != null ? !hidePrices.equals(that.hidePrices) : that.hidePrices != null) {
      binding.setVariable(BR.hidePrices, hidePrices);
    }
    if ((clickListener_listener == null) != (that.clickListener_listener == null)) {
      binding.setVariable(BR.clickListener, clickListener_listener);
    }
    if (courseId != that.courseId) {
      binding.setVariable(BR.courseId, courseId);
    }
    if (trackingId != null ? !trackingId.equals(that.trackingId) : that.trackingId != null) {
      binding.setVariable(BR.trackingId, trackingId);
    }
    if (priceInfo != null ? !priceInfo.equals(that.priceInfo) : that.priceInfo != null) {
      binding.setVariable(BR.priceInfo, priceInfo);
    }
    if (priceState != null ? !priceState.equals(that.priceState) : that.priceState != null) {
      binding.setVariable(BR.priceState, priceState);
    }
    if ((onPriceViewedListener == null) != (that.onPriceViewedListener == null)) {
      binding.setVariable(BR.onPriceViewedListener, onPriceViewedListener);
    }
    if (xLecturesAboutSearchTerm != null ? !xLecturesAboutSearchTerm.equals(that.xLecturesAboutSearchTerm) : that.xLecturesAboutSearchTerm != null) {
      binding.setVariable(BR.xLecturesAboutSearchTerm, xLecturesAboutSearchTerm);
    }
    if (curriculumLectureText1 != null ? !curriculumLectureText1.equals(that.curriculumLectureText1) : that.curriculumLectureText1 != null) {
      binding.setVariable(BR.curriculumLectureText1, curriculumLectureText1);
    }
    if (curriculumLectureText2 != null ? !curriculumLectureText2.equals(that.curriculumLectureText2) : that.curriculumLectureText2 != null) {
      binding.setVariable(BR.curriculumLectureText2, curriculumLectureText2);
    }
    if (curriculumLectureText3 != null ? !curriculumLectureText3.equals(that.curriculumLectureText3) : that.curriculumLectureText3 != null) {
      binding.setVariable(BR.curriculumLectureText3, curriculumLectureText3);
    }
    if (showBuyNow != that.showBuyNow) {
      binding.setVariable(BR.showBuyNow, showBuyNow);
    }
  }

  /**
   * These setters call onMutation before writing, so Epoxy can reject a change to a model already
   * added to a controller, and they return this for chaining.
   */
  public final SearchResultCourseNewBindingModel_ curriculumLectureText1(String curriculumLectureText1) {
    onMutation();
    this.curriculumLectureText1 = curriculumLectureText1;
    return this;
  }

  public final SearchResultCourseNewBindingModel_ curriculumLectureText2(String curriculumLectureText2) {
    onMutation();
    this.curriculumLectureText2 = curriculumLectureText2;
    return this;
  }

  public final SearchResultCourseNewBindingModel_ curriculumLectureText3(String curriculumLectureText3) {
    onMutation();
    this.curriculumLectureText3 = curriculumLectureText3;
    return this;
  }

  public final SearchResultCourseNewBindingModel_ hidePrices(Boolean hidePrices) {
    onMutation();
    this.hidePrices = hidePrices;
    return this;
  }

  /**
   * A final alias for id(long) with this class as the return type.
   */
  public final SearchResultCourseNewBindingModel_ setId(long id) {
    super.id(id);
    return this;
  }

  public final SearchResultCourseNewBindingModel_ xLecturesAboutSearchTerm(
      String xLecturesAboutSearchTerm) {
    onMutation();
    this.xLecturesAboutSearchTerm = xLecturesAboutSearchTerm;
    return this;
  }

  public final SearchResultCourseNewBindingModel_ showBuyNow(boolean showBuyNow) {
    onMutation();
    this.showBuyNow = showBuyNow;
    return this;
  }

  /**
   * The stored listener runs after each bind in handlePostBind. Setting it counts as a mutation
   * and flips its hash part between 0 and 1.
   */
  @Override
  public final SearchResultCourseNewBindingModel_ onBind(
      OnModelBoundListener<SearchResultCourseNewBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener = onModelBoundListener;
    return this;
  }

  /**
   * Registers the listener that onVisibilityChanged forwards to; passing null stops the
   * forwarding.
   */
  public final SearchResultCourseNewBindingModel_ setOnModelVisibilityChangedListener(
      OnModelVisibilityChangedListener<SearchResultCourseNewBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener = onModelVisibilityChangedListener;
    return this;
  }


  /**
   * The base model's equals runs first; the remaining checks follow field order and return false
   * at the first mismatch.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SearchResultCourseNewBindingModel_)) return false;
    if (!super.equals(o)) return false;

    SearchResultCourseNewBindingModel_ that = (SearchResultCourseNewBindingModel_) o;

    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) return false;
    if (courseImage != null ? !courseImage.equals(that.courseImage) : that.courseImage != null) return false;
    if (courseTitle != null ? !courseTitle.equals(that.courseTitle) : that.courseTitle != null) return false;
    if (badgeText != null ? !badgeText.equals(that.badgeText) : that.badgeText != null) return false;
    if (badgeType != null ? !badgeType.equals(that.badgeType) : that.badgeType != null) return false;
    if (badgeEnabled != that.badgeEnabled) return false;
    if (instructorTitle != null ? !instructorTitle.equals(that.instructorTitle) : that.instructorTitle != null) return false;
    if (Float.compare(that.rating, rating) != 0) return false;
    if (numReviews != that.numReviews) return false;
    if (pricesEnabled != that.pricesEnabled) return false;
    if (hidePrices != null ? !hidePrices.equals(that.hidePrices) : that.hidePrices != null) return false;
    if ((clickListener_listener == null) != (that.clickListener_listener == null)) return false;
    if (courseId != that.courseId) return false;
    if (trackingId != null ? !trackingId.equals(that.trackingId) : that.trackingId != null) return false;
    if (priceInfo != null ? !priceInfo.equals(that.priceInfo) : that.priceInfo != null) return false;
    if (priceState != null ? !priceState.equals(that.priceState) : that.priceState != null) return false;
    if ((onPriceViewedListener == null) != (that.onPriceViewedListener == null)) return false;
    if (xLecturesAboutSearchTerm != null ? !xLecturesAboutSearchTerm.equals(that.xLecturesAboutSearchTerm) : that.xLecturesAboutSearchTerm != null) return false;
    if (curriculumLectureText1 != null ? !curriculumLectureText1.equals(that.curriculumLectureText1) : that.curriculumLectureText1 != null) return false;
    if (curriculumLectureText2 != null ? !curriculumLectureText2.equals(that.curriculumLectureText2) : that.curriculumLectureText2 != null) return false;
    if (curriculumLectureText3 != null ? !curriculumLectureText3.equals(that.curriculumLectureText3) : that.curriculumLectureText3 != null) return false;
    if (showBuyNow != that.showBuyNow) return false;

    return true;
  }

  /**
   * Mixes each field in declaration order with a multiplier of 31, listeners only as 1 or 0. The
   * constant zeros add steps that depend on no field. The hash has to move with any field that can
   * change, so the bind-time checks notice mutations made after the model was added.
   */
  @Override
  public final int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (courseImage != null ? courseImage.hashCode() : 0);
    result = 31 * result + (courseTitle != null ? courseTitle.hashCode() : 0);
    result = 31 * result + (badgeText != null ? badgeText.hashCode() : 0);
    result = 31 * result + (badgeType != null ? badgeType.hashCode() : 0);
    result = 31 * result + (badgeEnabled ? 1 : 0);
    result = 31 * result + (instructorTitle != null ? instructorTitle.hashCode() : 0);
    // Both +0.0f and -0.0f give 0 here, because != compares them as equal numbers. Every other
    // value gives floatToIntBits, which maps all NaNs to one pattern. Models that Float.compare
    // calls equal therefore always hash alike.
    result = 31 * result + (rating != +0.0f ? Float.floatToIntBits(rating) : 0);
    result = 31 * result + numReviews;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (pricesEnabled ? 1 : 0);
    result = 31 * result + (hidePrices != null ? hidePrices.hashCode() : 0);
    result = 31 * result + (clickListener_listener != null ? 1 : 0);
    result = 31 * result + (int) (courseId ^ (courseId >>> 32));
    result = 31 * result + (trackingId != null ? trackingId.hashCode() : 0);
    result = 31 * result + (priceInfo != null ? priceInfo.hashCode() : 0);
    result = 31 * result + (priceState != null ? priceState.hashCode() : 0);
    result = 31 * result + (onPriceViewedListener != null ? 1 : 0);
    result = 31 * result + (xLecturesAboutSearchTerm != null ? xLecturesAboutSearchTerm.hashCode() : 0);
    result = 31 * result + (curriculumLectureText1 != null ? curriculumLectureText1.hashCode() : 0);
    result = 31 * result + (curriculumLectureText2 != null ? curriculumLectureText2.hashCode() : 0);
    result = 31 * result + (curriculumLectureText3 != null ? curriculumLectureText3.hashCode() : 0);
    result = 31 * result + (showBuyNow ? 1 : 0);
    return result;
  }

  /**
   * priceTextColor and priceTextStyle are printed as the literal 0.
   */
  @Override
  public final String toString() {
    return "SearchResultCourseNewBindingModel_{"
        + "courseImage=" + courseImage
        + ", courseTitle=" + courseTitle
        + ", badgeText=" + badgeText
        + ", badgeType=" + badgeType
        + ", badgeEnabled=" + badgeEnabled
        + ", instructorTitle=" + instructorTitle
        + ", rating=" + rating
        + ", numReviews=" + numReviews
        + ", priceTextColor=" + 0
        + ", priceTextStyle=" + 0
        + ", pricesEnabled=" + pricesEnabled
        + ", hidePrices=" + hidePrices
        + ", clickListener=" + clickListener_listener
        + ", courseId=" + courseId
        + ", trackingId=" + trackingId
        + ", priceInfo=" + priceInfo
        + ", priceState=" + priceState
        + ", onPriceViewedListener=" + onPriceViewedListener
        + ", xLecturesAboutSearchTerm=" + xLecturesAboutSearchTerm
        + ", curriculumLectureText1=" + curriculumLectureText1
        + ", curriculumLectureText2=" + curriculumLectureText2
        + ", curriculumLectureText3=" + curriculumLectureText3
        + ", showBuyNow=" + showBuyNow
        + "}"
        + super.toString();
  }

  /**
   * These overrides pass through to the base model and only narrow the return type, so chained
   * calls stay on this class.
   */
  @Override
  public SearchResultCourseNewBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchResultCourseNewBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchResultCourseNewBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchResultCourseNewBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchResultCourseNewBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SearchResultCourseNewBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SearchResultCourseNewBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SearchResultCourseNewBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SearchResultCourseNewBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SearchResultCourseNewBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchResultCourseNewBindingModel_ hide() {
    super.hide();
    return this;
  }
}
