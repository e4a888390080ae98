package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.data.model.PriceState;
import com.veltaren.android.discover.CourseBoundListener;
import com.veltaren.android.discover.DiscoveryTrackingListener;
import com.veltaren.android.payment.pricing.CoursePriceInfo;
import com.veltaren.android.payment.pricing.OnPriceViewedListener;
import com.veltaren.android.ufg.R;

/**
 * Course card model. boundListener and visibilityChangedListener take part in equals and hashCode.
 * They are never passed to r1 and are left out of toString.
 */
public class FeaturedCourseCardNewBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public OnModelBoundListener<FeaturedCourseCardNewBindingModel_, DataBindingHolder> boundListener;
  public OnModelVisibilityChangedListener<FeaturedCourseCardNewBindingModel_, DataBindingHolder> visibilityChangedListener;
  public String courseTitle;
  public int courseTitleLines;
  public String courseImage;
  public String badgeText;
  public String badgeType;
  public float rating;
  public int numReviews;
  public WrappedEpoxyModelClickListener clickListener;
  public int textAreaPx;
  public long courseId;
  public String trackingId;
  public CoursePriceInfo priceInfo;
  public PriceState priceState;
  public OnPriceViewedListener onPriceViewedListener;
  public String instructors;
  public boolean pricesEnabled;

  @Override
  public final int A() {
    return R.layout.view_holder_featured_course_card_new;
  }

  @Override
  public final void K(float f, float f2, int i, int i2, EpoxyHolder holder) {
    // The holder must be a DataBindingHolder, or the cast throws ClassCastException. Without a
    // visibility listener the call does nothing.
    DataBindingHolder dataBindingHolder = (DataBindingHolder) holder;
    if (visibilityChangedListener != null) {
      visibilityChangedListener.b(this, dataBindingHolder, f, f2, i, i2);
    }
  }

  @Override
  public final void S(EpoxyHolder holder) {
  }

  @Override
  public final void N(DataBindingHolder holder) {
    holder.a.s1();
  }

  @Override
  public final void U(ViewDataBinding binding) {
    // The ids for these sixteen fields are repeated in V. Any new or renamed field needs the same
    // id in both methods.
    binding.r1(55, courseTitle);
    binding.r1(56, courseTitleLines);
    binding.r1(47, courseImage);
    binding.r1(16, badgeText);
    binding.r1(18, badgeType);
    binding.r1(221, rating);
    binding.r1(197, numReviews);
    binding.r1(29, clickListener);
    binding.r1(280, textAreaPx);
    binding.r1(46, courseId);
    binding.r1(301, trackingId);
    binding.r1(209, priceInfo);
    binding.r1(210, priceState);
    binding.r1(201, onPriceViewedListener);
    binding.r1(137, instructors);
    binding.r1(214, pricesEnabled);
  }

  @Override
  public final void V(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof FeaturedCourseCardNewBindingModel_)) {
      U(binding);
      return;
    }
    FeaturedCourseCardNewBindingModel_ that = (FeaturedCourseCardNewBindingModel_) previousModel;
    if ((courseTitle != null ? !courseTitle.equals(that.courseTitle) : that.courseTitle != null)) {
      binding.r1(55, courseTitle);
    }
    if (courseTitleLines != that.courseTitleLines) {
      binding.r1(56, courseTitleLines);
    }
    if ((courseImage != null ? !courseImage.equals(that.courseImage) : that.courseImage != null)) {
      binding.r1(47, courseImage);
    }
    if ((badgeText != null ? !badgeText.equals(that.badgeText) : that.badgeText != null)) {
      binding.r1(16, badgeText);
    }
    if ((badgeType != null ? !badgeType.equals(that.badgeType) : that.badgeType != null)) {
      binding.r1(18, badgeType);
    }
    // Float.compare is used rather than != so that 0.0f and -0.0f count as different and NaN
    // counts as equal to NaN. equals uses the same test, keeping the two in step.
    if (Float.compare(that.rating, rating) != 0) {
      binding.r1(221, rating);
    }
    if (numReviews != that.numReviews) {
      binding.r1(197, numReviews);
    }
    // Listeners are checked only for presence. Replacing clickListener or onPriceViewedListener
    // with another non-null instance does not reach r1.
    if (((clickListener == null) != (that.clickListener == null))) {
      binding.r1(29, clickListener);
    }
    if (textAreaPx != that.textAreaPx) {
      binding.r1(280, textAreaPx);
    }
    if (courseId != that.courseId) {
      binding.r1(46, courseId);
    }
    if ((trackingId != null ? !trackingId.equals(that.trackingId) : that.trackingId != null)) {
      binding.r1(301, trackingId);
    }
    if ((priceInfo != null ? !priceInfo.equals(that.priceInfo) : that.priceInfo != null)) {
      binding.r1(209, priceInfo);
    }
    if ((priceState != null ? !priceState.equals(that.priceState) : that.priceState != null)) {
      binding.r1(210, priceState);
    }
    if (((onPriceViewedListener == null) != (that.onPriceViewedListener == null))) {
      binding.r1(201, onPriceViewedListener);
    }
    if ((instructors != null ? !instructors.equals(that.instructors) : that.instructors != null)) {
      binding.r1(137, instructors);
    }
    if (pricesEnabled != that.pricesEnabled) {
      binding.r1(214, pricesEnabled);
    }
  }

  @Override
  public final EpoxyModel D(long id) {
    super.D(id);
    return this;
  }

  public final FeaturedCourseCardNewBindingModel_ courseTitle(String courseTitle) {
    H();
    this.courseTitle = courseTitle;
    return this;
  }

  public final FeaturedCourseCardNewBindingModel_ courseTitleLines(int courseTitleLines) {
    H();
    this.courseTitleLines = courseTitleLines;
    return this;
  }

  public final FeaturedCourseCardNewBindingModel_ courseImage(String courseImage) {
    H();
    this.courseImage = courseImage;
    return this;
  }

  public final FeaturedCourseCardNewBindingModel_ badgeText(String badgeText) {
    H();
    this.badgeText = badgeText;
    return this;
  }

  public final FeaturedCourseCardNewBindingModel_ badgeType(String badgeType) {
    H();
    this.badgeType = badgeType;
    return this;
  }

  public final FeaturedCourseCardNewBindingModel_ rating(float rating) {
    H();
    this.rating = rating;
    return this;
  }

  public final FeaturedCourseCardNewBindingModel_ numReviews(int numReviews) {
    H();
    this.numReviews = numReviews;
    return this;
  }

  public final FeaturedCourseCardNewBindingModel_ clickListener(DiscoveryTrackingListener clickListener) {
    H();
    // This always wraps, even a null argument. After this call clickListener is never null, so the
    // model always counts as having a click listener.
    this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    return this;
  }

  public final FeaturedCourseCardNewBindingModel_ textAreaPx(int textAreaPx) {
    H();
    this.textAreaPx = textAreaPx;
    return this;
  }

  public final FeaturedCourseCardNewBindingModel_ courseId(long courseId) {
    H();
    this.courseId = courseId;
    return this;
  }

  public final FeaturedCourseCardNewBindingModel_ trackingId(String trackingId) {
    H();
    this.trackingId = trackingId;
    return this;
  }

  public final FeaturedCourseCardNewBindingModel_ priceInfo(CoursePriceInfo priceInfo) {
    H();
    this.priceInfo = priceInfo;
    return this;
  }

  public final FeaturedCourseCardNewBindingModel_ priceState(PriceState priceState) {
    H();
    this.priceState = priceState;
    return this;
  }

  public final FeaturedCourseCardNewBindingModel_ onPriceViewedListener(OnPriceViewedListener onPriceViewedListener) {
    H();
    this.onPriceViewedListener = onPriceViewedListener;
    return this;
  }

  public final FeaturedCourseCardNewBindingModel_ instructors(String instructors) {
    H();
    this.instructors = instructors;
    return this;
  }

  public final FeaturedCourseCardNewBindingModel_ pricesEnabled(boolean pricesEnabled) {
    H();
    this.pricesEnabled = pricesEnabled;
    return this;
  }

  /**
   * The argument is stored in a field typed OnModelBoundListener and is called back from l with
   * the position, this model and the holder.
   */
  public final FeaturedCourseCardNewBindingModel_ boundListener(CourseBoundListener boundListener) {
    H();
    this.boundListener = boundListener;
    return this;
  }

  public final FeaturedCourseCardNewBindingModel_ visibilityChangedListener(DiscoveryTrackingListener visibilityChangedListener) {
    H();
    this.visibilityChangedListener = visibilityChangedListener;
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FeaturedCourseCardNewBindingModel_)) return false;
    if (!super.equals(o)) return false;
    FeaturedCourseCardNewBindingModel_ that = (FeaturedCourseCardNewBindingModel_) o;
    // These two listeners affect equality only through presence. They also match the 1/0 terms in
    // hashCode.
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
    // Each field tested in equals feeds one term here, with listeners reduced to presence bits. A
    // field added to equals without a hash term still keeps the contract, but a hash term for a
    // field equals ignores would break it.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (courseTitle != null ? courseTitle.hashCode() : 0);
    result = 31 * result + courseTitleLines;
    result = 31 * result + (courseImage != null ? courseImage.hashCode() : 0);
    result = 31 * result + (badgeText != null ? badgeText.hashCode() : 0);
    result = 31 * result + (badgeType != null ? badgeType.hashCode() : 0);
    // Both +0.0f and -0.0f give 0, because -0.0f == +0.0f. equals still separates them, which is
    // allowed, since unequal models may share a hash. Other values use their bit pattern, for
    // example 1.0f gives 0x3F800000.
    result = 31 * result + (rating != +0.0f ? Float.floatToIntBits(rating) : 0);
    result = 31 * result + numReviews;
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + textAreaPx;
    // This folds the long into an int. For courseId 4294967301 (2^32 + 5), the high word is 1, and
    // 1 ^ 4294967301 keeps the low 32 bits as 4.
    result = 31 * result + (int) (courseId ^ (courseId >>> 32));
    result = 31 * result + (trackingId != null ? trackingId.hashCode() : 0);
    result = 31 * result + (priceInfo != null ? priceInfo.hashCode() : 0);
    result = 31 * result + (priceState != null ? priceState.hashCode() : 0);
    result = 31 * result + (onPriceViewedListener != null ? 1 : 0);
    result = 31 * result + (instructors != null ? instructors.hashCode() : 0);
    result = 31 * result + (pricesEnabled ? 1 : 0);
    return result;
  }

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

  @Override
  public final void l(int position, Object object) {
    // The object must be a DataBindingHolder, or the cast throws. With no boundListener nothing
    // happens.
    DataBindingHolder dataBindingHolder = (DataBindingHolder) object;
    if (boundListener != null) {
      boundListener.a(position, this, dataBindingHolder);
    }
  }

  @Override
  public final void L(int position, Object object) {
  }

  @Override
  public final void t(Object object) {
  }

  @Override
  public final void K(float p0, float p1, int p2, int p3, Object p4) {
    // This overload forwards exactly like the EpoxyHolder version above, so both must change
    // together.
    DataBindingHolder dataBindingHolder = (DataBindingHolder) p4;
    if (visibilityChangedListener != null) {
      visibilityChangedListener.b(this, dataBindingHolder, p0, p1, p2, p3);
    }
  }
}
