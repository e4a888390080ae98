/*
 * Describes the row for a course just added to the shopping cart: title, image, instructor, course
 * id and price details, bound into a data-binding layout. Fields are set through chaining setters
 * that call onMutation first. The pre-bind and post-bind hooks check that nothing changed after
 * the model was added or during the bind. A partial bind against a previous model of the same
 * class resends only differing values, using the same rules as equals and hashCode. The listener
 * counts only by whether it is null.
 */
package com.veltaren.android.shoppingcart;

import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.payment.pricing.CoursePriceInfo;
import com.veltaren.android.payment.pricing.OnPriceViewedListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

/**
 * Implementing GeneratedModel over DataBindingHolder lets Epoxy's adapter run the pre-bind and
 * post-bind hooks below.
 */
public class ShoppingCartAddedCourseBindingModel_ extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public String title;

    public String image;

    public String instructorName;

    /**
     * Unset, this is 0. It is compared with != and hashed by folding its two 32-bit halves
     * together.
     */
    public long courseId;

    /**
     * Changes to this value are detected only through CoursePriceInfo.equals and hashCode.
     */
    public CoursePriceInfo priceInfo;

    /**
     * Only whether this is null affects equals, hashCode and the partial bind, so replacing one
     * listener with another is not seen as a change.
     */
    public OnPriceViewedListener onPriceViewedListener;

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_holder_shopping_cart_added_course;
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        // A full bind sends all six values, for a first bind or after a model of another class
        // held the row.
        dataBinding.setVariable(BR.title, title);
        dataBinding.setVariable(BR.image, image);
        dataBinding.setVariable(BR.instructorName, instructorName);
        dataBinding.setVariable(BR.courseId, courseId);
        dataBinding.setVariable(BR.priceInfo, priceInfo);
        dataBinding.setVariable(BR.onPriceViewedListener, onPriceViewedListener);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // With no same-class previous model there is nothing to diff against, so the row falls
        // back to a full bind.
        if (!(previousModel instanceof ShoppingCartAddedCourseBindingModel_)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        ShoppingCartAddedCourseBindingModel_ that = (ShoppingCartAddedCourseBindingModel_) previousModel;
        // Each nullable value is resent only when exactly one side is null or the two differ. For
        // example, an image going from a URL to null sends null.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            dataBinding.setVariable(BR.title, title);
        }
        if (image != null ? !image.equals(that.image) : that.image != null) {
            dataBinding.setVariable(BR.image, image);
        }
        if (instructorName != null ? !instructorName.equals(that.instructorName) : that.instructorName != null) {
            dataBinding.setVariable(BR.instructorName, instructorName);
        }
        // A primitive long is compared directly.
        if (courseId != that.courseId) {
            dataBinding.setVariable(BR.courseId, courseId);
        }
        if (priceInfo != null ? !priceInfo.equals(that.priceInfo) : that.priceInfo != null) {
            dataBinding.setVariable(BR.priceInfo, priceInfo);
        }
        // A change from one non-null listener to another does not rebind, because only null-ness
        // is checked.
        if ((onPriceViewedListener == null) != (that.onPriceViewedListener == null)) {
            dataBinding.setVariable(BR.onPriceViewedListener, onPriceViewedListener);
        }
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Fails, naming the position, if the model's state differs from when it was added to the
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Running the same check after binding catches changes made by the bind itself.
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

    /**
     * Each setter runs onMutation() before assigning and returns this. There is no null check, so null is
     * stored as given.
     */
    public final ShoppingCartAddedCourseBindingModel_ title(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    public final ShoppingCartAddedCourseBindingModel_ image(String image) {
        onMutation();
        this.image = image;
        return this;
    }

    public final ShoppingCartAddedCourseBindingModel_ instructorName(String instructorName) {
        onMutation();
        this.instructorName = instructorName;
        return this;
    }

    public final ShoppingCartAddedCourseBindingModel_ courseId(long courseId) {
        onMutation();
        this.courseId = courseId;
        return this;
    }

    public final ShoppingCartAddedCourseBindingModel_ priceInfo(CoursePriceInfo priceInfo) {
        onMutation();
        this.priceInfo = priceInfo;
        return this;
    }

    public final ShoppingCartAddedCourseBindingModel_ onPriceViewedListener(OnPriceViewedListener onPriceViewedListener) {
        onMutation();
        this.onPriceViewedListener = onPriceViewedListener;
        return this;
    }

    // uses the fixed model id "course"
    public final ShoppingCartAddedCourseBindingModel_ setCourseModelId() {
        // Every model built this way gets the same string id. Epoxy therefore treats them as one
        // item across updates and tells them apart only by content.
        id("course");
        return this;
    }

    @Override
    public final ShoppingCartAddedCourseBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        // Checks identity, type and base state, and then each field under the same rules as the
        // partial bind.
        if (this == o) return true;
        if (!(o instanceof ShoppingCartAddedCourseBindingModel_)) return false;
        if (!super.equals(o)) return false;
        ShoppingCartAddedCourseBindingModel_ that = (ShoppingCartAddedCourseBindingModel_) o;
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (image != null ? !image.equals(that.image) : that.image != null) {
            return false;
        }
        if (instructorName != null ? !instructorName.equals(that.instructorName) : that.instructorName != null) {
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
        // seeds the hash from the base model's hash
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        // The seed above is the base hash times 31^5, which already includes the multiplier for
        // this first slot. That is why the title is added directly, and a null title adds 0.
        result = result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (instructorName != null ? instructorName.hashCode() : 0);
        // Folds the long into an int. For courseId = 2^32 + 5 it computes (2^32 + 5) ^ 1 = 2^32 +
        // 4, and the int cast keeps 4.
        result = 31 * result + (int) (courseId ^ (courseId >>> 32));
        result = 31 * result + (priceInfo != null ? priceInfo.hashCode() : 0);
        // The listener adds 1 when set and 0 otherwise, which matches its null-only comparison in
        // equals.
        result = 31 * result + (onPriceViewedListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // The listener is printed through its own toString, and the base model's description
        // follows the closing brace.
        return "ShoppingCartAddedCourseBindingModel_{" +
                "title=" + title +
                ", image=" + image +
                ", instructorName=" + instructorName +
                ", courseId=" + courseId +
                ", priceInfo=" + priceInfo +
                ", onPriceViewedListener=" + onPriceViewedListener +
                "}" + super.toString();
    }

    @Override
    public ShoppingCartAddedCourseBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ShoppingCartAddedCourseBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ShoppingCartAddedCourseBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ShoppingCartAddedCourseBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ShoppingCartAddedCourseBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ShoppingCartAddedCourseBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ShoppingCartAddedCourseBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ShoppingCartAddedCourseBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ShoppingCartAddedCourseBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ShoppingCartAddedCourseBindingModel_ hide() {
        super.hide();
        return this;
    }
}
