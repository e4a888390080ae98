/*
 * Describes one course row for an Epoxy list backed by data binding. The setters fill the fields,
 * equals and hashCode let Epoxy tell whether the row changed, and the two setDataBindingVariables
 * methods push the fields into the layout's binding. The setters have to run before the model is
 * added to a controller, because the pre-bind check compares against the state recorded at that
 * point. When a row is rebound over an older model of the same class, only the fields that differ
 * are pushed. Listeners registered through the model-aware overloads reach handlers such as
 * RvControllerClickListener with the model, its holder, the clicked view and the position.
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

public class ShoppingCourseItemBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Optional. When it is null, visibility changes reach only the base class. equals and hashCode
     * look only at whether it is set, so replacing one listener with another does not mark the
     * model as changed.
     */
    public OnModelVisibilityChangedListener<ShoppingCourseItemBindingModel_, DataBindingEpoxyModel
            .DataBindingHolder> visibilityChangedListener_epoxyGeneratedModel;
    /**
     * These nullable wrappers treat null as its own value in equals and in the partial rebind, so
     * null and false count as different.
     */
    public Boolean isPurchased;
    public Boolean isPending;
    /**
     * This is a primitive, so it is false when never set.
     */
    public boolean isInUserSubscription;
    public String courseName;
    public String courseImage;
    public String instructorName;
    public String discountDate;
    /**
     * Holds either a raw View.OnClickListener or a WrappedEpoxyModelClickListener built by the
     * model-aware overload. equals, hashCode and the partial rebind look only at whether it is
     * null.
     */
    public View.OnClickListener clickListener;
    public View.OnClickListener enrollmentClickListener;
    public Boolean isCartItems;
    /**
     * Defaults to 0 when never set. It is compared by value, and hashCode folds in both of its
     * 32-bit halves.
     */
    public long courseId;
    public String trackingId;
    /**
     * Compared through CoursePriceInfo's own equals, so whether the price gets rebound depends on
     * how that class defines equality.
     */
    public CoursePriceInfo priceInfo;
    public OnPriceViewedListener onPriceViewedListener;

    public ShoppingCourseItemBindingModel_() {
        super();
    }

    @Override
    public final int getDefaultLayout() {
        // Used as the row's layout unless layout(int) sets another one.
        return R.layout.view_holder_shopping_course_item;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final ShoppingCourseItemBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Throws if any field changed after the model was added to the controller. The change is
        // detected through a different hashCode, which is why every field takes part in hashCode.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Runs after binding, so it catches a write made during the bind itself.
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
     * The listener fires first, receiving this model, the holder and the two percentages and two
     * pixel sizes in the order received; the base class handles the event afterwards.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
        int visibleWidth, final DataBindingEpoxyModel.DataBindingHolder object) {
        if (visibilityChangedListener_epoxyGeneratedModel != null) {
            visibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    // The numbers are the binding's variable ids.
    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        // Every field is pushed, nulls included, so a recycled view holder does not keep a value
        // from the row it showed before.
        dataBinding.setVariable(BR.isPurchased, this.isPurchased);
        dataBinding.setVariable(BR.isPending, this.isPending);
        dataBinding.setVariable(BR.isInUserSubscription, this.isInUserSubscription);
        dataBinding.setVariable(BR.courseName, this.courseName);
        dataBinding.setVariable(BR.courseImage, this.courseImage);
        dataBinding.setVariable(BR.instructorName, this.instructorName);
        dataBinding.setVariable(BR.discountDate, this.discountDate);
        dataBinding.setVariable(BR.clickListener, this.clickListener);
        dataBinding.setVariable(BR.enrollmentClickListener, this
                .enrollmentClickListener);
        dataBinding.setVariable(BR.isCartItems, this.isCartItems);
        dataBinding.setVariable(BR.courseId, this.courseId);
        dataBinding.setVariable(BR.trackingId, this.trackingId);
        dataBinding.setVariable(BR.priceInfo, this.priceInfo);
        dataBinding.setVariable(BR.onPriceViewedListener, this
                .onPriceViewedListener);
    }

    // Only rebinds the variables that differ from the previously bound model.
    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?>
            previouslyBoundModel) {
        // A previous model of another class, or null, gives nothing to diff against, so everything
        // is bound.
        if (!(previouslyBoundModel instanceof ShoppingCourseItemBindingModel_)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        ShoppingCourseItemBindingModel_ that = (ShoppingCourseItemBindingModel_)
                previouslyBoundModel;
        // Example: if only courseName went from "Intro" to "Advanced", this method sets just that
        // one variable. A value that is null on both sides counts as equal and is skipped.
        if ((this.isPurchased != null ? !this.isPurchased.equals(that.isPurchased) : that
                .isPurchased != null)) {
            dataBinding.setVariable(BR.isPurchased, this.isPurchased);
        }
        if ((this.isPending != null ? !this.isPending.equals(that.isPending) : that.isPending !=
                null)) {
            dataBinding.setVariable(BR.isPending, this.isPending);
        }
        if (this.isInUserSubscription != that.isInUserSubscription) {
            dataBinding.setVariable(BR.isInUserSubscription, this.isInUserSubscription);
        }
        if ((this.courseName != null ? !this.courseName.equals(that.courseName) : that.courseName
                != null)) {
            dataBinding.setVariable(BR.courseName, this.courseName);
        }
        if ((this.courseImage != null ? !this.courseImage.equals(that.courseImage) : that
                .courseImage != null)) {
            dataBinding.setVariable(BR.courseImage, this.courseImage);
        }
        if ((this.instructorName != null ? !this.instructorName.equals(that.instructorName) : that
                .instructorName != null)) {
            dataBinding.setVariable(BR.instructorName, this.instructorName);
        }
        if ((this.discountDate != null ? !this.discountDate.equals(that.discountDate) : that
                .discountDate != null)) {
            dataBinding.setVariable(BR.discountDate, this.discountDate);
        }
        // Listeners are rebound only when one side is null and the other is not, so two different
        // non-null listeners count as the same here.
        if ((this.clickListener == null) != (that.clickListener == null)) {
            dataBinding.setVariable(BR.clickListener, this.clickListener);
        }
        if ((this.enrollmentClickListener == null) != (that.enrollmentClickListener == null)) {
            dataBinding.setVariable(BR.enrollmentClickListener, this
                    .enrollmentClickListener);
        }
        if ((this.isCartItems != null ? !this.isCartItems.equals(that.isCartItems) : that
                .isCartItems != null)) {
            dataBinding.setVariable(BR.isCartItems, this.isCartItems);
        }
        // The primitive fields are compared directly, so courseId 0 against 0 skips the call.
        if (this.courseId != that.courseId) {
            dataBinding.setVariable(BR.courseId, this.courseId);
        }
        if ((this.trackingId != null ? !this.trackingId.equals(that.trackingId) : that.trackingId
                != null)) {
            dataBinding.setVariable(BR.trackingId, this.trackingId);
        }
        if ((this.priceInfo != null ? !this.priceInfo.equals(that.priceInfo) : that.priceInfo !=
                null)) {
            dataBinding.setVariable(BR.priceInfo, this.priceInfo);
        }
        if ((this.onPriceViewedListener == null) != (that.onPriceViewedListener == null)) {
            dataBinding.setVariable(BR.onPriceViewedListener, this
                    .onPriceViewedListener);
        }
    }

    @SuppressWarnings({"unchecked", "WeakerAccess"})
    public final ShoppingCourseItemBindingModel_ setStableId(long id) {
        // Has the same effect as id(long) under another name and also returns this class.
        super.id(id);
        return this;
    }

    /**
     * Every setter calls onMutation() before writing its field and returns this for chaining.
     */
    public final ShoppingCourseItemBindingModel_ isPurchased(Boolean isPurchased) {
        onMutation();
        this.isPurchased = isPurchased;
        return this;
    }

    public final ShoppingCourseItemBindingModel_ isPending(Boolean isPending) {
        onMutation();
        this.isPending = isPending;
        return this;
    }

    public final ShoppingCourseItemBindingModel_ isInUserSubscription(boolean isInUserSubscription) {
        onMutation();
        this.isInUserSubscription = isInUserSubscription;
        return this;
    }

    public final ShoppingCourseItemBindingModel_ courseName(String courseName) {
        onMutation();
        this.courseName = courseName;
        return this;
    }

    public final ShoppingCourseItemBindingModel_ courseImage(String courseImage) {
        onMutation();
        this.courseImage = courseImage;
        return this;
    }

    public final ShoppingCourseItemBindingModel_ instructorName(String instructorName) {
        onMutation();
        this.instructorName = instructorName;
        return this;
    }

    public final ShoppingCourseItemBindingModel_ discountDate(String discountDate) {
        onMutation();
        this.discountDate = discountDate;
        return this;
    }

    /**
     * Wraps the model-aware listener so that a view click is forwarded with the bound model, its
     * holder, the clicked view and the position. Passing null clears the field instead of wrapping
     * it.
     */
    public final ShoppingCourseItemBindingModel_ clickListener(OnModelClickListener<ShoppingCourseItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
        onMutation();
        if (clickListener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    /**
     * Stores the listener as given, without wrapping, so it receives only the clicked View.
     */
    public ShoppingCourseItemBindingModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Wraps the listener the same way as clickListener does, but stores it in the enrollment
     * field; null clears that field.
     */
    public final ShoppingCourseItemBindingModel_ enrollmentClickListener(OnModelClickListener<ShoppingCourseItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> enrollmentClickListener) {
        onMutation();
        if (enrollmentClickListener == null) {
            this.enrollmentClickListener = null;
        } else {
            this.enrollmentClickListener = new WrappedEpoxyModelClickListener<>(enrollmentClickListener);
        }
        return this;
    }

    /**
     * Stores the enrollment listener unwrapped, so it gets only the clicked View.
     */
    public ShoppingCourseItemBindingModel_ enrollmentClickListener(View.OnClickListener enrollmentClickListener) {
        onMutation();
        this.enrollmentClickListener = enrollmentClickListener;
        return this;
    }

    public final ShoppingCourseItemBindingModel_ isCartItems(Boolean isCartItems) {
        onMutation();
        this.isCartItems = isCartItems;
        return this;
    }

    public final ShoppingCourseItemBindingModel_ courseId(long courseId) {
        onMutation();
        this.courseId = courseId;
        return this;
    }

    public final ShoppingCourseItemBindingModel_ trackingId(String trackingId) {
        onMutation();
        this.trackingId = trackingId;
        return this;
    }

    public final ShoppingCourseItemBindingModel_ priceInfo(CoursePriceInfo priceInfo) {
        onMutation();
        this.priceInfo = priceInfo;
        return this;
    }

    public final ShoppingCourseItemBindingModel_ onPriceViewedListener(OnPriceViewedListener onPriceViewedListener) {
        onMutation();
        this.onPriceViewedListener = onPriceViewedListener;
        return this;
    }

    /**
     * Sets the listener that onVisibilityChanged above consults; null turns that forwarding off.
     */
    public final ShoppingCourseItemBindingModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ShoppingCourseItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener) {
        onMutation();
        this.visibilityChangedListener_epoxyGeneratedModel = visibilityChangedListener;
        return this;
    }

    /**
     * Compares fields the same way the partial rebind does, with listeners counted only by whether
     * they are set. equals and hashCode must stay in step, so a field added to one needs the same
     * handling in the other.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShoppingCourseItemBindingModel_)) return false;
        // The base class compares its own state first, so two rows with equal fields but different
        // ids are still unequal.
        if (!super.equals(o)) return false;
        ShoppingCourseItemBindingModel_ that = (ShoppingCourseItemBindingModel_) o;
        if ((visibilityChangedListener_epoxyGeneratedModel == null) != (that
                .visibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((isPurchased != null ? !isPurchased.equals(that.isPurchased) : that.isPurchased !=
                null)) {
            return false;
        }
        if ((isPending != null ? !isPending.equals(that.isPending) : that.isPending != null)) {
            return false;
        }
        if (isInUserSubscription != that.isInUserSubscription) {
            return false;
        }
        if ((courseName != null ? !courseName.equals(that.courseName) : that.courseName != null)) {
            return false;
        }
        if ((courseImage != null ? !courseImage.equals(that.courseImage) : that.courseImage !=
                null)) {
            return false;
        }
        if ((instructorName != null ? !instructorName.equals(that.instructorName) : that
                .instructorName != null)) {
            return false;
        }
        if ((discountDate != null ? !discountDate.equals(that.discountDate) : that.discountDate !=
                null)) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        if ((enrollmentClickListener == null) != (that.enrollmentClickListener == null)) {
            return false;
        }
        if ((isCartItems != null ? !isCartItems.equals(that.isCartItems) : that.isCartItems !=
                null)) {
            return false;
        }
        if (courseId != that.courseId) {
            return false;
        }
        if ((trackingId != null ? !trackingId.equals(that.trackingId) : that.trackingId != null)) {
            return false;
        }
        if ((priceInfo != null ? !priceInfo.equals(that.priceInfo) : that.priceInfo != null)) {
            return false;
        }
        if ((onPriceViewedListener == null) != (that.onPriceViewedListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the base hash and folds in each field with the usual multiply-by-31 step,
        // letting int overflow wrap.
        int result = super.hashCode();
        // Constant slots contribute 0 to the hash.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // Each listener contributes 1 when set and 0 when null, matching the nullness-only check
        // in equals.
        result = 31 * result + (visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (isPurchased != null ? isPurchased.hashCode() : 0);
        result = 31 * result + (isPending != null ? isPending.hashCode() : 0);
        result = 31 * result + (isInUserSubscription ? 1 : 0);
        result = 31 * result + (courseName != null ? courseName.hashCode() : 0);
        result = 31 * result + (courseImage != null ? courseImage.hashCode() : 0);
        result = 31 * result + (instructorName != null ? instructorName.hashCode() : 0);
        result = 31 * result + (discountDate != null ? discountDate.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (enrollmentClickListener != null ? 1 : 0);
        result = 31 * result + (isCartItems != null ? isCartItems.hashCode() : 0);
        // Folds both halves of the long into an int. For example, courseId 5 gives 5, while 2^32 +
        // 5 gives 5 XOR 1, which is 4.
        result = 31 * result + (int) (courseId ^ (courseId >>> 32));
        result = 31 * result + (trackingId != null ? trackingId.hashCode() : 0);
        result = 31 * result + (priceInfo != null ? priceInfo.hashCode() : 0);
        result = 31 * result + (onPriceViewedListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Listener fields print through their own toString, and the base model's text is appended
        // after the closing brace.
        return "ShoppingCourseItemBindingModel_{" +
                "isPurchased=" + isPurchased +
                ", isPending=" + isPending +
                ", isInUserSubscription=" + isInUserSubscription +
                ", courseName=" + courseName +
                ", courseImage=" + courseImage +
                ", instructorName=" + instructorName +
                ", discountDate=" + discountDate +
                ", clickListener=" + clickListener +
                ", enrollmentClickListener=" + enrollmentClickListener +
                ", isCartItems=" + isCartItems +
                ", courseId=" + courseId +
                ", trackingId=" + trackingId +
                ", priceInfo=" + priceInfo +
                ", onPriceViewedListener=" + onPriceViewedListener +
                "}" + super.toString();
    }

    /**
     * These id overloads only narrow the return type; the base class still computes the id.
     */
    @Override
    public ShoppingCourseItemBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ShoppingCourseItemBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ShoppingCourseItemBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ShoppingCourseItemBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ShoppingCourseItemBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Replaces the layout returned by getDefaultLayout for this model only.
     */
    @Override
    public ShoppingCourseItemBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ShoppingCourseItemBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ShoppingCourseItemBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ShoppingCourseItemBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ShoppingCourseItemBindingModel_ hide() {
        super.hide();
        return this;
    }
}
