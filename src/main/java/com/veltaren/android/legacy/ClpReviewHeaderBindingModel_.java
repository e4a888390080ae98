/*
 * Describes one header row as an Epoxy data-binding model that binds two separate floats, rating
 * and ratingBar, plus a count string into its default layout. The setters record each change
 * through onMutation, and useHeaderId gives the model a fixed string id. A bind runs
 * handlePreBind, then a full or diffing setDataBindingVariables, then handlePostBind. Both hooks
 * check that the state, which equals and hashCode cover field by field, has not changed since the
 * model was added. There is no bound listener, so handlePostBind only validates.
 */
package com.veltaren.android.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ClpReviewHeaderBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
    /**
     * rating and ratingBar are independent values bound to separate variables, and nothing here
     * derives one from the other.
     */
    public float rating;
    public float ratingBar;
    /**
     * Bound exactly as given; null is allowed and compared null-safely.
     */
    public String numReviews;

    @Override
    public final ClpReviewHeaderBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_holder_clp_review_header;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Reports a change made between adding the model to a controller and binding it, using the
        // hashCode recorded when it was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // With no bound listener, the post-bind step is only this second state check.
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
     * Sets all three variables unconditionally, with no earlier model to compare against.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        // Data binding variable ids
        dataBinding.setVariable(BR.rating, rating);
        dataBinding.setVariable(BR.ratingBar, ratingBar);
        dataBinding.setVariable(BR.numReviews, numReviews);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // Any earlier model of another class, or null, leads to a full bind.
        if (!(previousModel instanceof ClpReviewHeaderBindingModel_)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        ClpReviewHeaderBindingModel_ that = (ClpReviewHeaderBindingModel_) previousModel;
        // Each float is compared with Float.compare. 3.0f against 3.0f skips the rebind, and NaN
        // against NaN also counts as unchanged.
        if (Float.compare(that.rating, rating) != 0) {
            dataBinding.setVariable(BR.rating, rating);
        }
        if (Float.compare(that.ratingBar, ratingBar) != 0) {
            dataBinding.setVariable(BR.ratingBar, ratingBar);
        }
        if (numReviews != null ? !numReviews.equals(that.numReviews) : that.numReviews != null) {
            dataBinding.setVariable(BR.numReviews, numReviews);
        }
    }

    /**
     * Every model that calls this gets the same id, "header", so the row keeps one identity across
     * rebuilds of the list. It goes through id(CharSequence) and returns the same instance.
     */
    public final ClpReviewHeaderBindingModel_ useHeaderId() {
        id("header");
        return this;
    }

    public final ClpReviewHeaderBindingModel_ rating(float rating) {
        onMutation();
        this.rating = rating;
        return this;
    }

    public final ClpReviewHeaderBindingModel_ ratingBar(float ratingBar) {
        onMutation();
        this.ratingBar = ratingBar;
        return this;
    }

    public final ClpReviewHeaderBindingModel_ numReviews(String numReviews) {
        onMutation();
        this.numReviews = numReviews;
        return this;
    }

    /**
     * Identity, then type, then the base comparison, then the three fields in order; the first
     * difference returns false.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClpReviewHeaderBindingModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ClpReviewHeaderBindingModel_ that = (ClpReviewHeaderBindingModel_) o;
        if (Float.compare(that.rating, rating) != 0) {
            return false;
        }
        if (Float.compare(that.ratingBar, ratingBar) != 0) {
            return false;
        }
        if (numReviews != null ? !numReviews.equals(that.numReviews) : that.numReviews != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // The four zero terms only multiply the running hash by 31 each.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // Both +0.0f and -0.0f add 0, while equals still tells them apart. That is allowed,
        // because only equal models must hash alike.
        result = 31 * result + (rating != +0.0f ? Float.floatToIntBits(rating) : 0);
        result = 31 * result + (ratingBar != +0.0f ? Float.floatToIntBits(ratingBar) : 0);
        result = 31 * result + (numReviews != null ? numReviews.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ClpReviewHeaderBindingModel_{"
                + "rating=" + rating
                + ", ratingBar=" + ratingBar
                + ", numReviews=" + numReviews
                + "}"
                + super.toString();
    }

    /**
     * The remaining overrides call the base method and return this typed as this class, so chained
     * calls can still reach rating, ratingBar and numReviews.
     */
    @Override
    public ClpReviewHeaderBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ClpReviewHeaderBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ClpReviewHeaderBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ClpReviewHeaderBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ClpReviewHeaderBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ClpReviewHeaderBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ClpReviewHeaderBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ClpReviewHeaderBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ClpReviewHeaderBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ClpReviewHeaderBindingModel_ hide() {
        super.hide();
        return this;
    }
}
