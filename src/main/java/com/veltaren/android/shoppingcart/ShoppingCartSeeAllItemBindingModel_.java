/*
 * Holds the display data for one course row in an Epoxy list that renders through Android data
 * binding, and pushes that data into the row's layout. Callers fill the fields through chained
 * setters, and each setter calls onMutation() before writing. Epoxy then calls
 * setDataBindingVariables. That call either writes every variable, or, when it has the row's
 * previous model, writes only those whose values differ. equals and hashCode compare the fields
 * the same way, so they decide whether Epoxy treats a rebuilt row as changed. The pre-bind and
 * post-bind hooks check that the model was not altered after being added or during binding.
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
 * Every field is public and can be written directly, but only the setters below call onMutation(),
 * so a direct field write skips that step.
 */
public class ShoppingCartSeeAllItemBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public String courseName = null;
    public boolean isPurchased = false;
    public boolean isInUserSubscription = false;
    public String courseImage = null;
    public String instructorName = null;
    /**
     * Holds either the listener passed in directly or a WrappedEpoxyModelClickListener built from
     * an OnModelClickListener; the binding only ever receives the View.OnClickListener.
     */
    public View.OnClickListener clickListener = null;
    public View.OnClickListener enrollmentClickListener = null;
    /**
     * Starts at 0, which is what the binding receives if courseId(long) is never called.
     */
    public long courseId = 0;
    public String trackingId = null;
    public CoursePriceInfo priceInfo = null;
    public OnPriceViewedListener onPriceViewedListener = null;
    /**
     * Never handed to the binding; it is only invoked from onVisibilityChanged, and equals and
     * hashCode count just whether it is set.
     */
    public OnModelVisibilityChangedListener<ShoppingCartSeeAllItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> visibilityListener = null;

    @Override
    public final int getDefaultLayout() {
        // Used as the row layout unless layout(int) sets another one.
        return R.layout.view_holder_shopping_cart_see_all_item;
    }

    @Override
    public final ShoppingCartSeeAllItemBindingModel_ id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Runs just before binding; if the model's state differs from what it had when added to
        // the controller, Epoxy fails with this message and the adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Repeats the check after binding, so a change made while the layout was being bound is
        // reported with its own message.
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
        // The optional listener runs before the base class handles the same event, and receives
        // this model and its holder.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
        // Full bind: every variable is written, with no comparison against a previous model.
        binding.setVariable(BR.courseName, this.courseName);
        binding.setVariable(BR.isPurchased, this.isPurchased);
        binding.setVariable(BR.isInUserSubscription, this.isInUserSubscription);
        binding.setVariable(BR.courseImage, this.courseImage);
        binding.setVariable(BR.instructorName, this.instructorName);
        // listType is always bound to null; the model has no field or setter for it.
        binding.setVariable(BR.listType, null);
        binding.setVariable(BR.clickListener, this.clickListener);
        binding.setVariable(BR.enrollmentClickListener, this.enrollmentClickListener);
        binding.setVariable(BR.courseId, this.courseId);
        binding.setVariable(BR.trackingId, this.trackingId);
        binding.setVariable(BR.priceInfo, this.priceInfo);
        binding.setVariable(BR.onPriceViewedListener, this.onPriceViewedListener);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel epoxyModel) {
        // Without a previous model of this same type there is nothing to compare against, so every
        // variable is written.
        if (!(epoxyModel instanceof ShoppingCartSeeAllItemBindingModel_)) {
            setDataBindingVariables(binding);
            return;
        }
        ShoppingCartSeeAllItemBindingModel_ other = (ShoppingCartSeeAllItemBindingModel_) epoxyModel;
        String courseName = this.courseName;
        // Rebinds only when the strings differ: exactly one side is null, or both are non-null and
        // unequal. For example, "Math" against null rebinds, while null against null or "Math"
        // against "Math" skips the write.
        if ((courseName == null) != (other.courseName == null) || (courseName != null && !courseName.equals(other.courseName))) {
            binding.setVariable(BR.courseName, this.courseName);
        }
        boolean isPurchased = this.isPurchased;
        if (isPurchased != other.isPurchased) {
            // Booleans are written boxed, and only when the flag differs from the previous
            // model's.
            binding.setVariable(BR.isPurchased, Boolean.valueOf(isPurchased));
        }
        boolean isInUserSubscription = this.isInUserSubscription;
        if (isInUserSubscription != other.isInUserSubscription) {
            binding.setVariable(BR.isInUserSubscription, Boolean.valueOf(isInUserSubscription));
        }
        String courseImage = this.courseImage;
        if ((courseImage == null) != (other.courseImage == null) || (courseImage != null && !courseImage.equals(other.courseImage))) {
            binding.setVariable(BR.courseImage, this.courseImage);
        }
        String instructorName = this.instructorName;
        if ((instructorName == null) != (other.instructorName == null) || (instructorName != null && !instructorName.equals(other.instructorName))) {
            binding.setVariable(BR.instructorName, this.instructorName);
        }
        // Listeners are compared only by whether they are set, so going from one non-null listener
        // to a different non-null one writes nothing here.
        if ((this.clickListener == null) != (other.clickListener == null)) {
            binding.setVariable(BR.clickListener, this.clickListener);
        }
        if ((this.enrollmentClickListener == null) != (other.enrollmentClickListener == null)) {
            binding.setVariable(BR.enrollmentClickListener, this.enrollmentClickListener);
        }
        long courseId = this.courseId;
        if (courseId != other.courseId) {
            // The id is boxed to a Long and written only when it differs from the previous
            // model's.
            binding.setVariable(BR.courseId, Long.valueOf(courseId));
        }
        String trackingId = this.trackingId;
        if ((trackingId == null) != (other.trackingId == null) || (trackingId != null && !trackingId.equals(other.trackingId))) {
            binding.setVariable(BR.trackingId, this.trackingId);
        }
        CoursePriceInfo priceInfo = this.priceInfo;
        // Compared with CoursePriceInfo.equals, so what counts as a changed price depends on that
        // class.
        if ((priceInfo == null) != (other.priceInfo == null) || (priceInfo != null && !priceInfo.equals(other.priceInfo))) {
            binding.setVariable(BR.priceInfo, this.priceInfo);
        }
        if ((this.onPriceViewedListener == null) != (other.onPriceViewedListener == null)) {
            binding.setVariable(BR.onPriceViewedListener, this.onPriceViewedListener);
        }
    }

    /**
     * Null clears the listener. Any non-null listener is wrapped in a new
     * WrappedEpoxyModelClickListener on every call. Each setter calls onMutation() before writing its
     * field, and new setters should keep that order.
     */
    public final ShoppingCartSeeAllItemBindingModel_ clickListener(OnModelClickListener<ShoppingCartSeeAllItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelClickListener) {
        onMutation();
        if (onModelClickListener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener(onModelClickListener);
        }
        return this;
    }

    /**
     * Stores the listener as given, without wrapping; onMutation() still runs first.
     */
    public ShoppingCartSeeAllItemBindingModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public long courseId() {
        return courseId;
    }

    public String trackingId() {
        return trackingId;
    }

    /**
     * Plain setters: each calls onMutation() before the write and returns this for chaining.
     */
    public final ShoppingCartSeeAllItemBindingModel_ courseId(long j) {
        onMutation();
        this.courseId = j;
        return this;
    }

    public final ShoppingCartSeeAllItemBindingModel_ courseImage(String courseImage) {
        onMutation();
        this.courseImage = courseImage;
        return this;
    }

    public final ShoppingCartSeeAllItemBindingModel_ courseName(String courseName) {
        onMutation();
        this.courseName = courseName;
        return this;
    }

    /**
     * Works like the OnModelClickListener form of clickListener: null clears the field, and
     * anything else is wrapped anew on each call.
     */
    public final ShoppingCartSeeAllItemBindingModel_ enrollmentClickListener(OnModelClickListener<ShoppingCartSeeAllItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelClickListener) {
        onMutation();
        if (onModelClickListener == null) {
            this.enrollmentClickListener = null;
        } else {
            this.enrollmentClickListener = new WrappedEpoxyModelClickListener(onModelClickListener);
        }
        return this;
    }

    public ShoppingCartSeeAllItemBindingModel_ enrollmentClickListener(View.OnClickListener enrollmentClickListener) {
        onMutation();
        this.enrollmentClickListener = enrollmentClickListener;
        return this;
    }

    public final ShoppingCartSeeAllItemBindingModel_ instructorName(String instructorName) {
        onMutation();
        this.instructorName = instructorName;
        return this;
    }

    public final ShoppingCartSeeAllItemBindingModel_ isInUserSubscription(boolean z) {
        onMutation();
        this.isInUserSubscription = z;
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The base-class comparison runs before any field here, so models that differ in
        // base-class state are unequal however their fields match.
        if (!(obj instanceof ShoppingCartSeeAllItemBindingModel_) || !super.equals(obj)) {
            return false;
        }
        ShoppingCartSeeAllItemBindingModel_ other = (ShoppingCartSeeAllItemBindingModel_) obj;
        other.getClass();
        // Only the presence of the visibility listener is compared, not which listener it is.
        if ((this.visibilityListener == null) != (other.visibilityListener == null)) {
            return false;
        }
        String courseName = this.courseName;
        if ((courseName == null) != (other.courseName == null)) {
            return false;
        }
        if (courseName != null && !courseName.equals(other.courseName)) {
            return false;
        }
        // Both flags must match; a single mismatch ends the comparison.
        if (this.isPurchased != other.isPurchased || this.isInUserSubscription != other.isInUserSubscription) {
            return false;
        }
        String courseImage = this.courseImage;
        if ((courseImage == null) != (other.courseImage == null)) {
            return false;
        }
        if (courseImage != null && !courseImage.equals(other.courseImage)) {
            return false;
        }
        String instructorName = this.instructorName;
        if ((instructorName == null) != (other.instructorName == null)) {
            return false;
        }
        if (instructorName != null && !instructorName.equals(other.instructorName)) {
            return false;
        }
        // As in the bind diff, the click, enrollment and price-viewed listeners count only as set
        // or unset.
        if ((this.clickListener == null) != (other.clickListener == null)) {
            return false;
        }
        // The enrollment listener's presence and the exact courseId are checked together.
        if ((this.enrollmentClickListener == null) != (other.enrollmentClickListener == null) || this.courseId != other.courseId) {
            return false;
        }
        String trackingId = this.trackingId;
        if ((trackingId == null) != (other.trackingId == null)) {
            return false;
        }
        if (trackingId != null && !trackingId.equals(other.trackingId)) {
            return false;
        }
        CoursePriceInfo priceInfo = this.priceInfo;
        if ((priceInfo == null) != (other.priceInfo == null)) {
            return false;
        }
        if (priceInfo != null && !priceInfo.equals(other.priceInfo)) {
            return false;
        }
        // The final answer is whether onPriceViewedListener is set on both models or on neither.
        return (this.onPriceViewedListener == null) == (other.onPriceViewedListener == null);
    }

    public final ShoppingCartSeeAllItemBindingModel_ isPurchased(boolean z) {
        onMutation();
        this.isPurchased = z;
        return this;
    }

    public final ShoppingCartSeeAllItemBindingModel_ onPriceViewedListener(OnPriceViewedListener onPriceViewedListener) {
        onMutation();
        this.onPriceViewedListener = onPriceViewedListener;
        return this;
    }

    public final ShoppingCartSeeAllItemBindingModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ShoppingCartSeeAllItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        // Stores the listener that onVisibilityChanged calls; like every setter, it first calls
        // onMutation().
        this.visibilityListener = listener;
        return this;
    }

    @Override
    public final int hashCode() {
        // Follows the same rules as equals, so equal models hash alike. A listener adds 1 when set
        // and 0 when null, a string or priceInfo adds its own hashCode or 0 for null, a flag adds
        // 1 or 0, and each step multiplies by 31.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (this.visibilityListener != null ? 1 : 0)) * 31;
        String courseName = this.courseName;
        result = (((result + (courseName != null ? courseName.hashCode() : 0)) * 31 + (this.isPurchased ? 1 : 0)) * 31 + (this.isInUserSubscription ? 1 : 0)) * 31;
        String courseImage = this.courseImage;
        result = (result + (courseImage != null ? courseImage.hashCode() : 0)) * 31;
        String instructorName = this.instructorName;
        result = ((((result + (instructorName != null ? instructorName.hashCode() : 0)) * 31 + 0) * 31 + (this.clickListener != null ? 1 : 0)) * 31 + (this.enrollmentClickListener != null ? 1 : 0)) * 31;
        long courseId = this.courseId;
        String trackingId = this.trackingId;
        // Folds the 64-bit courseId into an int by XORing its high and low halves, the same
        // formula as Long.hashCode; for courseId 5 the high half is 0, so it contributes 5.
        result = ((result + (int) (courseId ^ (courseId >>> 32))) * 31 + (trackingId != null ? trackingId.hashCode() : 0)) * 31;
        CoursePriceInfo priceInfo = this.priceInfo;
        return (result + (priceInfo != null ? priceInfo.hashCode() : 0)) * 31 + (this.onPriceViewedListener != null ? 1 : 0);
    }

    public final ShoppingCartSeeAllItemBindingModel_ priceInfo(CoursePriceInfo coursePriceInfo) {
        onMutation();
        this.priceInfo = coursePriceInfo;
        return this;
    }

    public final ShoppingCartSeeAllItemBindingModel_ trackingId(String trackingId) {
        onMutation();
        this.trackingId = trackingId;
        return this;
    }

    @Override
    public final String toString() {
        // listType is printed as a fixed null to match the binding, and the base class's own
        // string is appended after the closing brace.
        return "ShoppingCartSeeAllItemBindingModel_{courseName=" + this.courseName + ", isPurchased=" + this.isPurchased + ", isInUserSubscription=" + this.isInUserSubscription + ", courseImage=" + this.courseImage + ", instructorName=" + this.instructorName + ", listType=null, clickListener=" + this.clickListener + ", enrollmentClickListener=" + this.enrollmentClickListener + ", courseId=" + this.courseId + ", trackingId=" + this.trackingId + ", priceInfo=" + this.priceInfo + ", onPriceViewedListener=" + this.onPriceViewedListener + "}" + super.toString();
    }

    /**
     * This and the id, layout, span and visibility overrides that follow only delegate to the base
     * class and return this as the subclass type, so chains keep access to this model's setters.
     */
    @Override
    public ShoppingCartSeeAllItemBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ShoppingCartSeeAllItemBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ShoppingCartSeeAllItemBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ShoppingCartSeeAllItemBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ShoppingCartSeeAllItemBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ShoppingCartSeeAllItemBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ShoppingCartSeeAllItemBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ShoppingCartSeeAllItemBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ShoppingCartSeeAllItemBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ShoppingCartSeeAllItemBindingModel_ hide() {
        super.hide();
        return this;
    }
}
