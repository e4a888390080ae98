/*
 * Describes one course row in a saved-for-later or wishlist list for an Epoxy RecyclerView, and
 * pushes its values into the row's data-binding layout. Callers fill the fields through chaining
 * setters, each of which calls onMutation first, and then add the model to a controller.
 * handlePreBind and handlePostBind check that nothing changed after that point or during the bind.
 * When Epoxy rebinds with the previous model, the two-argument setDataBindingVariables resends
 * only the values that differ. equals and hashCode apply the same per-field rules, so diffing and
 * partial binding agree, and listener fields count only by whether they are null.
 */
package com.veltaren.android.shoppingcart;

import android.view.View;
import com.airbnb.epoxy.EpoxyViewHolder;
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
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

/**
 * Implementing GeneratedModel over DataBindingHolder is what lets Epoxy's adapter call
 * handlePreBind and handlePostBind around each bind of this row.
 */
public class SavedForLaterCourseOrWishlistBindingModel_ extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * This optional callback runs from onVisibilityChanged before the base handling. It is never
     * bound to the layout, but equals and hashCode still see whether it is set.
     */
    public OnModelVisibilityChangedListener<SavedForLaterCourseOrWishlistBindingModel_, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;

    /**
     * Because the type is boxed, null is a third state that is bound as null and compared with
     * null-safe equals. The same holds for isLast.
     */
    public Boolean isPurchased;

    /**
     * This is a primitive, so an unset value is false and it compares with != instead of equals.
     */
    public boolean isInUserSubscription;

    public String courseName;

    public String courseImage;

    public String instructorName;

    public String listType;

    /**
     * Holds either a plain listener or the wrapper built by the OnModelClickListener overload. It
     * is compared only by null-ness, so swapping one non-null listener for another counts as no
     * change.
     */
    public View.OnClickListener clickListener;

    public View.OnClickListener enrollmentClickListener;

    public Boolean isLast;

    public String trackingId;

    /**
     * Unset, this is 0. hashCode folds its high 32 bits into the low 32 before adding it.
     */
    public long courseId;

    public CoursePriceInfo priceInfo;

    public OnPriceViewedListener onPriceViewedListener;

    /**
     * Epoxy uses this layout unless layout(int) was called on the model.
     */
    @Override
    public final int getDefaultLayout() {
        return R.layout.view_holder_saved_for_later_course_or_wishlist;
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        // A full bind sends every variable. isCartItems is among them, with a fixed value that no
        // field controls.
        dataBinding.setVariable(BR.isPurchased, isPurchased);
        dataBinding.setVariable(BR.isInUserSubscription, isInUserSubscription);
        dataBinding.setVariable(BR.courseName, courseName);
        dataBinding.setVariable(BR.courseImage, courseImage);
        dataBinding.setVariable(BR.instructorName, instructorName);
        dataBinding.setVariable(BR.listType, listType);
        dataBinding.setVariable(BR.clickListener, clickListener);
        dataBinding.setVariable(BR.enrollmentClickListener, enrollmentClickListener);
        dataBinding.setVariable(BR.isLast, isLast);
        // isCartItems is always bound as null
        dataBinding.setVariable(BR.isCartItems, null);
        dataBinding.setVariable(BR.trackingId, trackingId);
        dataBinding.setVariable(BR.courseId, courseId);
        dataBinding.setVariable(BR.priceInfo, priceInfo);
        dataBinding.setVariable(BR.onPriceViewedListener, onPriceViewedListener);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // A previous model of another class can't be compared field by field, so the row falls
        // back to a full bind.
        if (!(previousModel instanceof SavedForLaterCourseOrWishlistBindingModel_)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        // isCartItems is not checked in this path because its bound value never varies between
        // models.
        SavedForLaterCourseOrWishlistBindingModel_ that = (SavedForLaterCourseOrWishlistBindingModel_) previousModel;
        // This null-safe test resends the value when exactly one side is null or both are non-null
        // and unequal. For example, previous TRUE and current null sends null.
        if (isPurchased != null ? !isPurchased.equals(that.isPurchased) : that.isPurchased != null) {
            dataBinding.setVariable(BR.isPurchased, isPurchased);
        }
        if (isInUserSubscription != that.isInUserSubscription) {
            dataBinding.setVariable(BR.isInUserSubscription, isInUserSubscription);
        }
        if (courseName != null ? !courseName.equals(that.courseName) : that.courseName != null) {
            dataBinding.setVariable(BR.courseName, courseName);
        }
        if (courseImage != null ? !courseImage.equals(that.courseImage) : that.courseImage != null) {
            dataBinding.setVariable(BR.courseImage, courseImage);
        }
        if (instructorName != null ? !instructorName.equals(that.instructorName) : that.instructorName != null) {
            dataBinding.setVariable(BR.instructorName, instructorName);
        }
        if (listType != null ? !listType.equals(that.listType) : that.listType != null) {
            dataBinding.setVariable(BR.listType, listType);
        }
        // Like equals, this looks only at null-ness. A row whose non-null listener was replaced by
        // another non-null one keeps the listener it already had bound.
        if ((clickListener == null) != (that.clickListener == null)) {
            dataBinding.setVariable(BR.clickListener, clickListener);
        }
        if ((enrollmentClickListener == null) != (that.enrollmentClickListener == null)) {
            dataBinding.setVariable(BR.enrollmentClickListener, enrollmentClickListener);
        }
        if (isLast != null ? !isLast.equals(that.isLast) : that.isLast != null) {
            dataBinding.setVariable(BR.isLast, isLast);
        }
        if (trackingId != null ? !trackingId.equals(that.trackingId) : that.trackingId != null) {
            dataBinding.setVariable(BR.trackingId, trackingId);
        }
        // A primitive long is compared directly, so a change from 0 to any id is resent.
        if (courseId != that.courseId) {
            dataBinding.setVariable(BR.courseId, courseId);
        }
        // Whether this is resent depends on what CoursePriceInfo.equals reports for the two
        // values.
        if (priceInfo != null ? !priceInfo.equals(that.priceInfo) : that.priceInfo != null) {
            dataBinding.setVariable(BR.priceInfo, priceInfo);
        }
        if ((onPriceViewedListener == null) != (that.onPriceViewedListener == null)) {
            dataBinding.setVariable(BR.onPriceViewedListener, onPriceViewedListener);
        }
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Epoxy runs this before binding. It fails, naming the position, if the model's state no
        // longer matches what it was when the model was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Repeating the check after binding catches changes made by the bind call itself.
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
        // The model-level listener fires first and then the base implementation runs. With no
        // listener set, only the base runs.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * Every setter runs onMutation() before the assignment and returns this for chaining. None of them
     * checks for null.
     */
    public final SavedForLaterCourseOrWishlistBindingModel_ isPurchased(Boolean isPurchased) {
        onMutation();
        this.isPurchased = isPurchased;
        return this;
    }

    public final SavedForLaterCourseOrWishlistBindingModel_ isInUserSubscription(boolean isInUserSubscription) {
        onMutation();
        this.isInUserSubscription = isInUserSubscription;
        return this;
    }

    public final SavedForLaterCourseOrWishlistBindingModel_ courseName(String courseName) {
        onMutation();
        this.courseName = courseName;
        return this;
    }

    public final SavedForLaterCourseOrWishlistBindingModel_ courseImage(String courseImage) {
        onMutation();
        this.courseImage = courseImage;
        return this;
    }

    public final SavedForLaterCourseOrWishlistBindingModel_ instructorName(String instructorName) {
        onMutation();
        this.instructorName = instructorName;
        return this;
    }

    /**
     * Getters do not call onMutation, so reading a value never counts as a change to the model.
     */
    public String listType() {
        return listType;
    }

    public String trackingId() {
        return trackingId;
    }

    public final SavedForLaterCourseOrWishlistBindingModel_ listType(String listType) {
        onMutation();
        this.listType = listType;
        return this;
    }

    /**
     * A null argument stays null rather than being wrapped, so the model still compares as having
     * no click listener. A non-null one is adapted to a View.OnClickListener.
     */
    public final SavedForLaterCourseOrWishlistBindingModel_ clickListener(OnModelClickListener<SavedForLaterCourseOrWishlistBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
        onMutation();
        this.clickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener<>(clickListener);
        return this;
    }

    /**
     * Stores the listener exactly as given, with no wrapping. Unlike the wrapping overload, this
     * method is not final.
     */
    public SavedForLaterCourseOrWishlistBindingModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Follows the same null-or-wrap rule as the OnModelClickListener overload of clickListener.
     */
    public final SavedForLaterCourseOrWishlistBindingModel_ enrollmentClickListener(OnModelClickListener<SavedForLaterCourseOrWishlistBindingModel_, DataBindingEpoxyModel.DataBindingHolder> enrollmentClickListener) {
        onMutation();
        this.enrollmentClickListener = enrollmentClickListener == null ? null : new WrappedEpoxyModelClickListener<>(enrollmentClickListener);
        return this;
    }

    public SavedForLaterCourseOrWishlistBindingModel_ enrollmentClickListener(View.OnClickListener enrollmentClickListener) {
        onMutation();
        this.enrollmentClickListener = enrollmentClickListener;
        return this;
    }

    public final SavedForLaterCourseOrWishlistBindingModel_ isLast(Boolean isLast) {
        onMutation();
        this.isLast = isLast;
        return this;
    }

    public final SavedForLaterCourseOrWishlistBindingModel_ trackingId(String trackingId) {
        onMutation();
        this.trackingId = trackingId;
        return this;
    }

    public final SavedForLaterCourseOrWishlistBindingModel_ courseId(long courseId) {
        onMutation();
        this.courseId = courseId;
        return this;
    }

    public final SavedForLaterCourseOrWishlistBindingModel_ priceInfo(CoursePriceInfo priceInfo) {
        onMutation();
        this.priceInfo = priceInfo;
        return this;
    }

    public final SavedForLaterCourseOrWishlistBindingModel_ onPriceViewedListener(OnPriceViewedListener onPriceViewedListener) {
        onMutation();
        this.onPriceViewedListener = onPriceViewedListener;
        return this;
    }

    /**
     * The listener stored here is the one onVisibilityChanged calls. Setting it changes equals and
     * hashCode only when it moves between null and non-null.
     */
    public final SavedForLaterCourseOrWishlistBindingModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SavedForLaterCourseOrWishlistBindingModel_, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener) {
        onMutation();
        this.visibilityChangedListener = visibilityChangedListener;
        return this;
    }

    /**
     * Sets the same id as id(long) under another name. It makes no onMutation call of its own.
     */
    public final SavedForLaterCourseOrWishlistBindingModel_ setModelId(long binding_model_id) {
        super.id(binding_model_id);
        return this;
    }

    @Override
    public final SavedForLaterCourseOrWishlistBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        // Checks identity, then type, then base-model state, and then each field. Data fields are
        // compared by value and listener fields by null-ness, matching the partial bind. The
        // exception is visibilityChangedListener, which is compared here but never bound.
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

    @Override
    public final int hashCode() {
        // Starts from the base hash and folds in each slot with multiplier 31. For base hash 1,
        // the three zero terms alone give 31^3 = 29791 before any field is added, and int overflow
        // simply wraps.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // Listener slots add 1 when a listener is set and 0 otherwise, which matches equals
        // comparing them only by null-ness.
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (isPurchased != null ? isPurchased.hashCode() : 0);
        // A boolean becomes 1 or 0 before it is folded in.
        result = 31 * result + (isInUserSubscription ? 1 : 0);
        result = 31 * result + (courseName != null ? courseName.hashCode() : 0);
        result = 31 * result + (courseImage != null ? courseImage.hashCode() : 0);
        result = 31 * result + (instructorName != null ? instructorName.hashCode() : 0);
        result = 31 * result + (listType != null ? listType.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (enrollmentClickListener != null ? 1 : 0);
        result = 31 * result + (isLast != null ? isLast.hashCode() : 0);
        // This constant slot sits where isCartItems appears in the binding order. Since that value
        // is fixed, it adds only another factor of 31.
        result = 31 * result + 0;
        result = 31 * result + (trackingId != null ? trackingId.hashCode() : 0);
        // Folds the long into an int. For courseId = 2^32 + 5, it computes (2^32 + 5) ^ 1 = 2^32 +
        // 4, and the int cast keeps 4.
        result = 31 * result + (int) (courseId ^ (courseId >>> 32));
        result = 31 * result + (priceInfo != null ? priceInfo.hashCode() : 0);
        result = 31 * result + (onPriceViewedListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // isCartItems is printed as the literal null, and listeners use their own toString. The
        // base model's description follows the closing brace.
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

    @Override
    public SavedForLaterCourseOrWishlistBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SavedForLaterCourseOrWishlistBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SavedForLaterCourseOrWishlistBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SavedForLaterCourseOrWishlistBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SavedForLaterCourseOrWishlistBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SavedForLaterCourseOrWishlistBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SavedForLaterCourseOrWishlistBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public SavedForLaterCourseOrWishlistBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SavedForLaterCourseOrWishlistBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SavedForLaterCourseOrWishlistBindingModel_ hide() {
        super.hide();
        return this;
    }
}
