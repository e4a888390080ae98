/*
 * Holds the data for one course card and pushes it into the card's data-binding layout as sixteen
 * variables covering title, image, badge, rating, reviews, pricing, instructors and click
 * handling. Setters call onMutation before each write. On bind, all sixteen variables are written,
 * or against a previous card model only the changed ones. handlePostBind calls an optional bound
 * listener before the post-bind mutation check, and onVisibilityChanged forwards visibility
 * numbers to an optional listener before the base model handles them. equals and hashCode cover
 * every field, so they steer both rebinding and the mutation checks.
 */
package com.veltaren.android.legacy;

import android.view.View;
import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.data.model.PriceState;
import com.veltaren.android.payment.pricing.CoursePriceInfo;
import com.veltaren.android.payment.pricing.OnPriceViewedListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

/**
 * Course card model. boundListener and visibilityChangedListener take part in equals and hashCode.
 * They are never passed to setVariable and are left out of toString.
 */
public class FeaturedCourseCardNewBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Called from handlePostBind with this model, the holder and the adapter position.
   */
  public OnModelBoundListener<FeaturedCourseCardNewBindingModel_, DataBindingHolder> boundListener;
  /**
   * Receives the visible percentages and pixel sizes each time onVisibilityChanged runs, ahead of
   * the base model.
   */
  public OnModelVisibilityChangedListener<FeaturedCourseCardNewBindingModel_, DataBindingHolder> visibilityChangedListener;
  public String courseTitle;
  /**
   * Compared and hashed as a plain int; it reaches the binding boxed as an Integer.
   */
  public int courseTitleLines;
  public String courseImage;
  public String badgeText;
  public String badgeType;
  /**
   * Compared with Float.compare in both equals and the partial rebind, so NaN equals NaN while
   * 0.0f and -0.0f differ.
   */
  public float rating;
  public int numReviews;
  /**
   * Holds null, a wrapper around a model-aware listener, or a plain listener, depending on which
   * setter filled it.
   */
  public View.OnClickListener clickListener;
  public int textAreaPx;
  /**
   * Compared as a long; hashCode folds its two 32-bit halves together.
   */
  public long courseId;
  public String trackingId;
  /**
   * Compared with CoursePriceInfo.equals; if that type keeps Object's equals, only the same
   * instance counts as unchanged.
   */
  public CoursePriceInfo priceInfo;
  public PriceState priceState;
  /**
   * Counted only by presence in equals, hashCode and the partial rebind.
   */
  public OnPriceViewedListener onPriceViewedListener;
  public String instructors;
  /**
   * Plain boolean; hashCode adds 1 for true and 0 for false.
   */
  public boolean pricesEnabled;

  /**
   * Default layout; layout(int) may replace it.
   */
  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_featured_course_card_new;
  }

  /**
   * With debug validation on, this throws if the hashCode differs from the one taken when the
   * model was added, which means a setter ran in between.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs first, so any setter it calls on this model changes the hashCode and
   * is reported by the check that follows.
   */
  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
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
   * The listener sees the values before the base model does; with no listener set, only the base
   * call runs.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
    int visibleWidth, final DataBindingEpoxyModel.DataBindingHolder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Writes all sixteen variables, nulls and zeros included; primitives reach setVariable boxed.
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    binding.setVariable(BR.courseTitle, courseTitle);
    binding.setVariable(BR.courseTitleLines, courseTitleLines);
    binding.setVariable(BR.courseImage, courseImage);
    binding.setVariable(BR.badgeText, badgeText);
    binding.setVariable(BR.badgeType, badgeType);
    binding.setVariable(BR.rating, rating);
    binding.setVariable(BR.numReviews, numReviews);
    binding.setVariable(BR.clickListener, clickListener);
    binding.setVariable(BR.textAreaPx, textAreaPx);
    binding.setVariable(BR.courseId, courseId);
    binding.setVariable(BR.trackingId, trackingId);
    binding.setVariable(BR.priceInfo, priceInfo);
    binding.setVariable(BR.priceState, priceState);
    binding.setVariable(BR.onPriceViewedListener, onPriceViewedListener);
    binding.setVariable(BR.instructors, instructors);
    binding.setVariable(BR.pricesEnabled, pricesEnabled);
  }

  /**
   * Null, or a model of another class, takes the full write. Otherwise each variable is written
   * only if it differs from the previous card.
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof FeaturedCourseCardNewBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    FeaturedCourseCardNewBindingModel_ that = (FeaturedCourseCardNewBindingModel_) previousModel;
    // Strings compare null-safely: null to null writes nothing, and a change in either direction
    // writes the new value.
    if ((courseTitle != null ? !courseTitle.equals(that.courseTitle) : that.courseTitle != null)) {
      binding.setVariable(BR.courseTitle, courseTitle);
    }
    // Ints compare directly: 2 lines to 3 writes, while 2 to 2 writes nothing.
    if (courseTitleLines != that.courseTitleLines) {
      binding.setVariable(BR.courseTitleLines, courseTitleLines);
    }
    if ((courseImage != null ? !courseImage.equals(that.courseImage) : that.courseImage != null)) {
      binding.setVariable(BR.courseImage, courseImage);
    }
    if ((badgeText != null ? !badgeText.equals(that.badgeText) : that.badgeText != null)) {
      binding.setVariable(BR.badgeText, badgeText);
    }
    if ((badgeType != null ? !badgeType.equals(that.badgeType) : that.badgeType != null)) {
      binding.setVariable(BR.badgeType, badgeType);
    }
    // 4.5f to 4.5f writes nothing, NaN to NaN writes nothing, and -0.0f to 0.0f writes 0.0f.
    if (Float.compare(that.rating, rating) != 0) {
      binding.setVariable(BR.rating, rating);
    }
    if (numReviews != that.numReviews) {
      binding.setVariable(BR.numReviews, numReviews);
    }
    // Listeners are checked only for presence. Replacing clickListener or onPriceViewedListener
    // with another non-null instance does not reach setVariable.
    if (((clickListener == null) != (that.clickListener == null))) {
      binding.setVariable(BR.clickListener, clickListener);
    }
    if (textAreaPx != that.textAreaPx) {
      binding.setVariable(BR.textAreaPx, textAreaPx);
    }
    // A direct long comparison, so only an actual change of course id writes.
    if (courseId != that.courseId) {
      binding.setVariable(BR.courseId, courseId);
    }
    if ((trackingId != null ? !trackingId.equals(that.trackingId) : that.trackingId != null)) {
      binding.setVariable(BR.trackingId, trackingId);
    }
    // priceInfo and priceState use their own equals; a null on exactly one side always writes.
    if ((priceInfo != null ? !priceInfo.equals(that.priceInfo) : that.priceInfo != null)) {
      binding.setVariable(BR.priceInfo, priceInfo);
    }
    if ((priceState != null ? !priceState.equals(that.priceState) : that.priceState != null)) {
      binding.setVariable(BR.priceState, priceState);
    }
    if (((onPriceViewedListener == null) != (that.onPriceViewedListener == null))) {
      binding.setVariable(BR.onPriceViewedListener, onPriceViewedListener);
    }
    if ((instructors != null ? !instructors.equals(that.instructors) : that.instructors != null)) {
      binding.setVariable(BR.instructors, instructors);
    }
    if (pricesEnabled != that.pricesEnabled) {
      binding.setVariable(BR.pricesEnabled, pricesEnabled);
    }
  }

  @Override
  public final FeaturedCourseCardNewBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Every setter calls onMutation before assigning and returns this, so a card is built by
   * chaining, for example courseTitle(...).rating(4.5f).numReviews(120).
   */
  public final FeaturedCourseCardNewBindingModel_ courseTitle(String courseTitle) {
    onMutation();
    this.courseTitle = courseTitle;
    return this;
  }

  public final FeaturedCourseCardNewBindingModel_ courseTitleLines(int courseTitleLines) {
    onMutation();
    this.courseTitleLines = courseTitleLines;
    return this;
  }

  public final FeaturedCourseCardNewBindingModel_ courseImage(String courseImage) {
    onMutation();
    this.courseImage = courseImage;
    return this;
  }

  public final FeaturedCourseCardNewBindingModel_ badgeText(String badgeText) {
    onMutation();
    this.badgeText = badgeText;
    return this;
  }

  public final FeaturedCourseCardNewBindingModel_ badgeType(String badgeType) {
    onMutation();
    this.badgeType = badgeType;
    return this;
  }

  public final FeaturedCourseCardNewBindingModel_ rating(float rating) {
    onMutation();
    this.rating = rating;
    return this;
  }

  public final FeaturedCourseCardNewBindingModel_ numReviews(int numReviews) {
    onMutation();
    this.numReviews = numReviews;
    return this;
  }

  public final FeaturedCourseCardNewBindingModel_ clickListener(OnModelClickListener<FeaturedCourseCardNewBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
    onMutation();
    // A null argument clears clickListener. Any other argument is wrapped, so the model counts as
    // having a click listener.
    this.clickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener<>(clickListener);
    return this;
  }

  /**
   * Stores a plain listener unchanged. equals checks only presence, so replacing it with another
   * non-null listener leaves the model equal.
   */
  public FeaturedCourseCardNewBindingModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public final FeaturedCourseCardNewBindingModel_ textAreaPx(int textAreaPx) {
    onMutation();
    this.textAreaPx = textAreaPx;
    return this;
  }

  public final FeaturedCourseCardNewBindingModel_ courseId(long courseId) {
    onMutation();
    this.courseId = courseId;
    return this;
  }

  public final FeaturedCourseCardNewBindingModel_ trackingId(String trackingId) {
    onMutation();
    this.trackingId = trackingId;
    return this;
  }

  public final FeaturedCourseCardNewBindingModel_ priceInfo(CoursePriceInfo priceInfo) {
    onMutation();
    this.priceInfo = priceInfo;
    return this;
  }

  public final FeaturedCourseCardNewBindingModel_ priceState(PriceState priceState) {
    onMutation();
    this.priceState = priceState;
    return this;
  }

  /**
   * Stored as given, not wrapped, and counted only by presence.
   */
  public final FeaturedCourseCardNewBindingModel_ onPriceViewedListener(OnPriceViewedListener onPriceViewedListener) {
    onMutation();
    this.onPriceViewedListener = onPriceViewedListener;
    return this;
  }

  public final FeaturedCourseCardNewBindingModel_ instructors(String instructors) {
    onMutation();
    this.instructors = instructors;
    return this;
  }

  public final FeaturedCourseCardNewBindingModel_ pricesEnabled(boolean pricesEnabled) {
    onMutation();
    this.pricesEnabled = pricesEnabled;
    return this;
  }

  /**
   * Registers the callback run in handlePostBind; passing null turns it off and changes the
   * hashCode.
   */
  public final FeaturedCourseCardNewBindingModel_ onBind(OnModelBoundListener<FeaturedCourseCardNewBindingModel_, DataBindingEpoxyModel.DataBindingHolder> boundListener) {
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  /**
   * Registers the callback run from onVisibilityChanged; null disables it.
   */
  public final FeaturedCourseCardNewBindingModel_ onVisibilityChanged(OnModelVisibilityChangedListener<FeaturedCourseCardNewBindingModel_, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener) {
    onMutation();
    this.visibilityChangedListener = visibilityChangedListener;
    return this;
  }

  /**
   * Checks the base state first, then each field in declaration order, returning false at the
   * first difference.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FeaturedCourseCardNewBindingModel_)) return false;
    if (!super.equals(o)) return false;
    FeaturedCourseCardNewBindingModel_ that = (FeaturedCourseCardNewBindingModel_) o;
    if (((boundListener == null) != (that.boundListener == null))) return false;
    if (((visibilityChangedListener == null) != (that.visibilityChangedListener == null))) return false;
    if (courseTitle != null ? !courseTitle.equals(that.courseTitle) : that.courseTitle != null) return false;
    if (courseTitleLines != that.courseTitleLines) return false;
    if (courseImage != null ? !courseImage.equals(that.courseImage) : that.courseImage != null) return false;
    if (badgeText != null ? !badgeText.equals(that.badgeText) : that.badgeText != null) return false;
    if (badgeType != null ? !badgeType.equals(that.badgeType) : that.badgeType != null) return false;
    if (Float.compare(that.rating, rating) != 0) return false;
    if (numReviews != that.numReviews) return false;
    if (((clickListener == null) != (that.clickListener == null))) return false;
    if (textAreaPx != that.textAreaPx) return false;
    if (courseId != that.courseId) return false;
    if (trackingId != null ? !trackingId.equals(that.trackingId) : that.trackingId != null) return false;
    if (priceInfo != null ? !priceInfo.equals(that.priceInfo) : that.priceInfo != null) return false;
    if (priceState != null ? !priceState.equals(that.priceState) : that.priceState != null) return false;
    if (((onPriceViewedListener == null) != (that.onPriceViewedListener == null))) return false;
    if (instructors != null ? !instructors.equals(that.instructors) : that.instructors != null) return false;
    if (pricesEnabled != that.pricesEnabled) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    // Two fixed zero terms; they add nothing, but each one multiplies the running value by 31.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (courseTitle != null ? courseTitle.hashCode() : 0);
    result = 31 * result + courseTitleLines;
    result = 31 * result + (courseImage != null ? courseImage.hashCode() : 0);
    result = 31 * result + (badgeText != null ? badgeText.hashCode() : 0);
    result = 31 * result + (badgeType != null ? badgeType.hashCode() : 0);
    // -0.0f != +0.0f is false, so both zeros hash to 0 even though equals tells them apart. 4.5f
    // adds its bit pattern 1083179008, and floatToIntBits gives the same bits for every NaN.
    result = 31 * result + (rating != +0.0f ? Float.floatToIntBits(rating) : 0);
    result = 31 * result + numReviews;
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + textAreaPx;
    // Same fold as Long.hashCode: courseId 5 gives 5, and 4294967296 (1L<<32) gives 1, since its
    // high half is 1 and its low half is 0.
    result = 31 * result + (int) (courseId ^ (courseId >>> 32));
    result = 31 * result + (trackingId != null ? trackingId.hashCode() : 0);
    result = 31 * result + (priceInfo != null ? priceInfo.hashCode() : 0);
    result = 31 * result + (priceState != null ? priceState.hashCode() : 0);
    result = 31 * result + (onPriceViewedListener != null ? 1 : 0);
    result = 31 * result + (instructors != null ? instructors.hashCode() : 0);
    // true adds 1, false adds 0.
    result = 31 * result + (pricesEnabled ? 1 : 0);
    return result;
  }

  /**
   * Prints the sixteen bound fields; priceInfo and priceState appear through their own toString.
   */
  @Override
  public final String toString() {
    return "FeaturedCourseCardNewBindingModel_{" +
        "courseTitle=" + courseTitle +
        ", courseTitleLines=" + courseTitleLines +
        ", courseImage=" + courseImage +
        ", badgeText=" + badgeText +
        ", badgeType=" + badgeType +
        ", rating=" + rating +
        ", numReviews=" + numReviews +
        ", clickListener=" + clickListener +
        ", textAreaPx=" + textAreaPx +
        ", courseId=" + courseId +
        ", trackingId=" + trackingId +
        ", priceInfo=" + priceInfo +
        ", priceState=" + priceState +
        ", onPriceViewedListener=" + onPriceViewedListener +
        ", instructors=" + instructors +
        ", pricesEnabled=" + pricesEnabled +
        "}" + super.toString();
  }

  /**
   * Id overloads return this class so chained calls keep the concrete type.
   */
  @Override
  public FeaturedCourseCardNewBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FeaturedCourseCardNewBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FeaturedCourseCardNewBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FeaturedCourseCardNewBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FeaturedCourseCardNewBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Replaces the default layout and returns this class for chaining.
   */
  @Override
  public FeaturedCourseCardNewBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FeaturedCourseCardNewBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Visibility toggles on the base model, returned as this class.
   */
  @Override
  public FeaturedCourseCardNewBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FeaturedCourseCardNewBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FeaturedCourseCardNewBindingModel_ hide() {
    super.hide();
    return this;
  }
}
