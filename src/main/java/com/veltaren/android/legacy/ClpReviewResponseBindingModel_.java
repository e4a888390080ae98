/*
 * Describes one list row as an Epoxy data-binding model holding two nullable strings, response and
 * replied, which are bound into its default layout. Both are set through chainable setters that
 * call onMutation before writing. When a row is rebound against an earlier model of this class,
 * only the strings that differ are pushed. Any other previous model triggers a full bind. equals
 * and hashCode cover both strings, and the pre- and post-bind hooks use that state to report
 * changes made after the model was added.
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

public class ClpReviewResponseBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
    /**
     * Null is allowed. It binds as null and equals only another null.
     */
    public String response;
    public String replied;

    @Override
    public final ClpReviewResponseBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_holder_clp_review_response;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Reports a change made after the model was added but before it was bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Repeats the state check after binding, so a change made during the bind is also
        // reported.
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
     * Full bind: pushes both strings unconditionally.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        // Data binding variable ids
        dataBinding.setVariable(BR.response, response);
        dataBinding.setVariable(BR.replied, replied);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // No usable baseline from an earlier model of another class or from null, so both
        // variables are set.
        if (!(previousModel instanceof ClpReviewResponseBindingModel_)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        ClpReviewResponseBindingModel_ that = (ClpReviewResponseBindingModel_) previousModel;
        // For example, old "a" and new "a" skip the rebind. Old null and new "a" rebind, and old
        // "a" and new null rebind with null.
        if (response != null ? !response.equals(that.response) : that.response != null) {
            dataBinding.setVariable(BR.response, response);
        }
        if (replied != null ? !replied.equals(that.replied) : that.replied != null) {
            dataBinding.setVariable(BR.replied, replied);
        }
    }

    /**
     * Each setter calls onMutation before writing and returns this. That allows
     * response(...).replied(...) chains.
     */
    public final ClpReviewResponseBindingModel_ response(String response) {
        onMutation();
        this.response = response;
        return this;
    }

    public final ClpReviewResponseBindingModel_ replied(String replied) {
        onMutation();
        this.replied = replied;
        return this;
    }

    /**
     * Identity shortcut, then type check, then the base comparison, then the two strings
     * null-safely.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClpReviewResponseBindingModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ClpReviewResponseBindingModel_ that = (ClpReviewResponseBindingModel_) o;
        if (response != null ? !response.equals(that.response) : that.response != null) {
            return false;
        }
        if (replied != null ? !replied.equals(that.replied) : that.replied != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // These constant zero terms only shift the running value by multiplying it by 31.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // String hashes follow String.equals, so two models with equal strings and equal base
        // state always hash alike.
        result = 31 * result + (response != null ? response.hashCode() : 0);
        result = 31 * result + (replied != null ? replied.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ClpReviewResponseBindingModel_{"
                + "response=" + response
                + ", replied=" + replied
                + "}"
                + super.toString();
    }

    /**
     * The remaining overrides call the base method and return this with the concrete type, so the
     * chain can continue with response or replied.
     */
    @Override
    public ClpReviewResponseBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ClpReviewResponseBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ClpReviewResponseBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ClpReviewResponseBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ClpReviewResponseBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ClpReviewResponseBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ClpReviewResponseBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ClpReviewResponseBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ClpReviewResponseBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ClpReviewResponseBindingModel_ hide() {
        super.hide();
        return this;
    }
}
