package com.veltaren.android.shoppingcart;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.payment.pricing.CoursePriceInfo;
import com.veltaren.android.payment.pricing.OnPriceViewedListener;
import com.veltaren.android.ufg.R;

/**
 * Row model for one saved-for-later or wishlist course. Every bound field also feeds equals and
 * hashCode, so two models with the same values count as the same row. Listeners count only by
 * being null or not.
 */
public class SavedForLaterCourseOrWishlistBindingModel_ extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * This field is never passed to dataBinding. K reads it when visibility changes, and equals
     * and hashCode only check whether it is null.
     */
    public OnModelVisibilityChangedListener<SavedForLaterCourseOrWishlistBindingModel_, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;

    /**
     * Boxed, so null is a third state besides true and false. V, equals and hashCode compare it
     * with equals, and null matches only null.
     */
    public Boolean isPurchased;

    public boolean isInUserSubscription;

    public String courseName;

    public String courseImage;

    public String instructorName;

    public String listType;

    /**
     * Filled through setClickListener, which wraps a non-null listener and leaves null as null.
     */
    public WrappedEpoxyModelClickListener clickListener;

    public WrappedEpoxyModelClickListener enrollmentClickListener;

    /**
     * Boxed like isPurchased, so null, true and false are three distinct values.
     */
    public Boolean isLast;

    public String trackingId;

    public long courseId;

    public CoursePriceInfo priceInfo;

    public OnPriceViewedListener onPriceViewedListener;


    @Override
    public final int A() {
        return R.layout.view_holder_saved_for_later_course_or_wishlist;
    }

    /**
     * Passes every field under its own fixed numeric id, with no comparison. V falls back to this
     * when the previous model is of another type. Each field must use the same id here and in V,
     * or a partial update would write into a different slot than a full one.
     */
    @Override
    public final void U(ViewDataBinding dataBinding) {
        dataBinding.r1(154, isPurchased);
        dataBinding.r1(149, isInUserSubscription);
        dataBinding.r1(50, courseName);
        dataBinding.r1(47, courseImage);
        dataBinding.r1(135, instructorName);
        dataBinding.r1(177, listType);
        dataBinding.r1(29, clickListener);
        dataBinding.r1(100, enrollmentClickListener);
        dataBinding.r1(150, isLast);
        // isCartItems is always bound as null
        dataBinding.r1(139, null);
        dataBinding.r1(301, trackingId);
        dataBinding.r1(46, courseId);
        dataBinding.r1(209, priceInfo);
        dataBinding.r1(201, onPriceViewedListener);
    }

    /**
     * Sends only the fields that differ from the previous model. Strings, boxed booleans and
     * priceInfo are compared null-safely with equals, primitives with !=.
     */
    @Override
    public final void V(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // A previous model of any other type, or null, takes the full path, since instanceof is
        // false for null.
        if (!(previousModel instanceof SavedForLaterCourseOrWishlistBindingModel_)) {
            U(dataBinding);
            return;
        }
        SavedForLaterCourseOrWishlistBindingModel_ that = (SavedForLaterCourseOrWishlistBindingModel_) previousModel;
        if (isPurchased != null ? !isPurchased.equals(that.isPurchased) : that.isPurchased != null) {
            dataBinding.r1(154, isPurchased);
        }
        if (isInUserSubscription != that.isInUserSubscription) {
            dataBinding.r1(149, isInUserSubscription);
        }
        if (courseName != null ? !courseName.equals(that.courseName) : that.courseName != null) {
            dataBinding.r1(50, courseName);
        }
        if (courseImage != null ? !courseImage.equals(that.courseImage) : that.courseImage != null) {
            dataBinding.r1(47, courseImage);
        }
        if (instructorName != null ? !instructorName.equals(that.instructorName) : that.instructorName != null) {
            dataBinding.r1(135, instructorName);
        }
        if (listType != null ? !listType.equals(that.listType) : that.listType != null) {
            dataBinding.r1(177, listType);
        }
        // Listeners are compared only as null versus non-null, so swapping one non-null listener
        // for another is not sent here.
        if ((clickListener == null) != (that.clickListener == null)) {
            dataBinding.r1(29, clickListener);
        }
        if ((enrollmentClickListener == null) != (that.enrollmentClickListener == null)) {
            dataBinding.r1(100, enrollmentClickListener);
        }
        if (isLast != null ? !isLast.equals(that.isLast) : that.isLast != null) {
            dataBinding.r1(150, isLast);
        }
        if (trackingId != null ? !trackingId.equals(that.trackingId) : that.trackingId != null) {
            dataBinding.r1(301, trackingId);
        }
        if (courseId != that.courseId) {
            dataBinding.r1(46, courseId);
        }
        // Depends on CoursePriceInfo.equals. If that is plain identity, every new instance counts
        // as changed.
        if (priceInfo != null ? !priceInfo.equals(that.priceInfo) : that.priceInfo != null) {
            dataBinding.r1(209, priceInfo);
        }
        if ((onPriceViewedListener == null) != (that.onPriceViewedListener == null)) {
            dataBinding.r1(201, onPriceViewedListener);
        }
    }

    @Override
    public final void L(int visibilityState, Object object) {
    }

    /**
     * Both K overloads do the same thing. The cast throws ClassCastException for a holder of
     * another type. With no listener set, visibility changes are ignored.
     */
    @Override
    public final void K(float percentVisibleHeight, float percentVisibleWidth,
                        int visibleHeight, int visibleWidth, Object object) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
        if (visibilityChangedListener != null) {
            visibilityChangedListener.b(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
    }

    @Override
    public final void K(float percentVisibleHeight, float percentVisibleWidth,
                        int visibleHeight, int visibleWidth, EpoxyHolder object) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
        if (visibilityChangedListener != null) {
            visibilityChangedListener.b(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
    }

    @Override
    public final void t(Object object) {
    }

    /**
     * Every setter runs H() before the assignment and returns this for chaining. None of them
     * checks for null.
     */
    public final SavedForLaterCourseOrWishlistBindingModel_ setPurchased(Boolean isPurchased) {
        H();
        this.isPurchased = isPurchased;
        return this;
    }

    public final SavedForLaterCourseOrWishlistBindingModel_ setInUserSubscription(boolean isInUserSubscription) {
        H();
        this.isInUserSubscription = isInUserSubscription;
        return this;
    }

    public final SavedForLaterCourseOrWishlistBindingModel_ setCourseName(String courseName) {
        H();
        this.courseName = courseName;
        return this;
    }

    public final SavedForLaterCourseOrWishlistBindingModel_ setCourseImage(String courseImage) {
        H();
        this.courseImage = courseImage;
        return this;
    }

    public final SavedForLaterCourseOrWishlistBindingModel_ setInstructorName(String instructorName) {
        H();
        this.instructorName = instructorName;
        return this;
    }

    public final SavedForLaterCourseOrWishlistBindingModel_ setListType(String listType) {
        H();
        this.listType = listType;
        return this;
    }

    public final SavedForLaterCourseOrWishlistBindingModel_ setClickListener(OnModelClickListener clickListener) {
        H();
        // Null stays null, so V, equals and hashCode still see an absent listener. A non-null one
        // is wrapped anew on each call.
        this.clickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener<>(clickListener);
        return this;
    }

    public final SavedForLaterCourseOrWishlistBindingModel_ setEnrollmentClickListener(OnModelClickListener enrollmentClickListener) {
        H();
        this.enrollmentClickListener = enrollmentClickListener == null ? null : new WrappedEpoxyModelClickListener<>(enrollmentClickListener);
        return this;
    }

    public final SavedForLaterCourseOrWishlistBindingModel_ setLast(Boolean isLast) {
        H();
        this.isLast = isLast;
        return this;
    }

    public final SavedForLaterCourseOrWishlistBindingModel_ setTrackingId(String trackingId) {
        H();
        this.trackingId = trackingId;
        return this;
    }

    public final SavedForLaterCourseOrWishlistBindingModel_ setCourseId(long courseId) {
        H();
        this.courseId = courseId;
        return this;
    }

    public final SavedForLaterCourseOrWishlistBindingModel_ setPriceInfo(CoursePriceInfo priceInfo) {
        H();
        this.priceInfo = priceInfo;
        return this;
    }

    public final SavedForLaterCourseOrWishlistBindingModel_ setOnPriceViewedListener(OnPriceViewedListener onPriceViewedListener) {
        H();
        this.onPriceViewedListener = onPriceViewedListener;
        return this;
    }

    /**
     * Only a SavedForLaterVisibilityChangedListener is accepted. It is stored in the general
     * listener field read by K.
     */
    public final SavedForLaterCourseOrWishlistBindingModel_ setVisibilityChangedListener(SavedForLaterVisibilityChangedListener visibilityChangedListener) {
        H();
        this.visibilityChangedListener = visibilityChangedListener;
        return this;
    }

    @Override
    public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
        holder.a.s1();
    }

    @Override
    public final void l(int position, Object object) {
    }

    @Override
    public final void S(EpoxyHolder holder) {
    }

    /**
     * Same as D, but typed to this class so calls can chain without a cast.
     */
    public final SavedForLaterCourseOrWishlistBindingModel_ setModelId(long binding_model_id) {
        super.D(binding_model_id);
        return this;
    }

    @Override
    public final EpoxyModel D(long id) {
        super.D(id);
        return this;
    }

    /**
     * Checks the base model first, then each field in the order hashCode uses. Models that differ
     * only in which listener instances they hold are equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SavedForLaterCourseOrWishlistBindingModel_)) return false;
        if (!super.equals(o)) return false;
        SavedForLaterCourseOrWishlistBindingModel_ that = (SavedForLaterCourseOrWishlistBindingModel_) o;
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if (isPurchased != null ? !isPurchased.equals(that.isPurchased) : that.isPurchased != null) {
            return false;
        }
        if (isInUserSubscription != that.isInUserSubscription) {
            return false;
        }
        if (courseName != null ? !courseName.equals(that.courseName) : that.courseName != null) {
            return false;
        }
        if (courseImage != null ? !courseImage.equals(that.courseImage) : that.courseImage != null) {
            return false;
        }
        if (instructorName != null ? !instructorName.equals(that.instructorName) : that.instructorName != null) {
            return false;
        }
        if (listType != null ? !listType.equals(that.listType) : that.listType != null) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        if ((enrollmentClickListener == null) != (that.enrollmentClickListener == null)) {
            return false;
        }
        if (isLast != null ? !isLast.equals(that.isLast) : that.isLast != null) {
            return false;
        }
        if (trackingId != null ? !trackingId.equals(that.trackingId) : that.trackingId != null) {
            return false;
        }
        if (courseId != that.courseId) {
            return false;
        }
        if (priceInfo != null ? !priceInfo.equals(that.priceInfo) : that.priceInfo != null) {
            return false;
        }
        if ((onPriceViewedListener == null) != (that.onPriceViewedListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals: every field equals reads feeds in, with listeners as 1 when present and 0
     * when absent. The constant zeros add nothing but still multiply the running result by 31.
     */
    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (isPurchased != null ? isPurchased.hashCode() : 0);
        // The primitive contributes 1 or 0. The boxed fields contribute Boolean.hashCode, which is
        // 1231 or 1237.
        result = 31 * result + (isInUserSubscription ? 1 : 0);
        result = 31 * result + (courseName != null ? courseName.hashCode() : 0);
        result = 31 * result + (courseImage != null ? courseImage.hashCode() : 0);
        result = 31 * result + (instructorName != null ? instructorName.hashCode() : 0);
        result = 31 * result + (listType != null ? listType.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (enrollmentClickListener != null ? 1 : 0);
        result = 31 * result + (isLast != null ? isLast.hashCode() : 0);
        result = 31 * result + 0;
        result = 31 * result + (trackingId != null ? trackingId.hashCode() : 0);
        // Folds the long into an int as Long.hashCode does. For courseId 4294967297 (2^32 + 1),
        // both halves are 1 and cancel to 0.
        result = 31 * result + (int) (courseId ^ (courseId >>> 32));
        result = 31 * result + (priceInfo != null ? priceInfo.hashCode() : 0);
        result = 31 * result + (onPriceViewedListener != null ? 1 : 0);
        return result;
    }

    /**
     * Prints isCartItems as the literal null, matching what U always passes.
     * visibilityChangedListener is left out.
     */
    @Override
    public final String toString() {
        return "SavedForLaterCourseOrWishlistBindingModel_{" +
                "isPurchased=" + isPurchased +
                ", isInUserSubscription=" + isInUserSubscription +
                ", courseName=" + courseName +
                ", courseImage=" + courseImage +
                ", instructorName=" + instructorName +
                ", listType=" + listType +
                ", clickListener=" + clickListener +
                ", enrollmentClickListener=" + enrollmentClickListener +
                ", isLast=" + isLast +
                ", isCartItems=null" +
                ", trackingId=" + trackingId +
                ", courseId=" + courseId +
                ", priceInfo=" + priceInfo +
                ", onPriceViewedListener=" + onPriceViewedListener +
                "}" + super.toString();
    }
}
