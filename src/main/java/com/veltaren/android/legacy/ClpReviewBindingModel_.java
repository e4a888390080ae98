/*
 * Describes one list row as an Epoxy data-binding model whose fields (a click listener, four
 * display strings, a float rating and a nullable report-abuse flag) are copied into the layout's
 * binding variables. Callers chain the setters, and each setter calls onMutation before it writes
 * its field. The model is then added to a controller. When a row is bound, handlePreBind runs
 * first, then one of the setDataBindingVariables overloads, then handlePostBind, which fires the
 * optional bound listener. equals and hashCode cover every field, and the two bind hooks rely on
 * that state to detect changes made after the model was added.
 */
package com.veltaren.android.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ClpReviewBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, ClpReviewBindingModelBuilder {
    /**
     * Set through onBind. Only whether it is null counts in equals and hashCode, so swapping one
     * listener for another leaves the model equal.
     */
    public OnModelBoundListener<ClpReviewBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    /**
     * Compared only by null-ness in equals, hashCode and the diffing overload, so replacing one
     * non-null listener with another leaves the model equal and is not pushed again by the diffing
     * path.
     */
    public View.OnClickListener clickListener;
    public String reviewer;
    /**
     * Compared with Float.compare, so NaN counts as equal to NaN, while +0.0f and -0.0f count as
     * different.
     */
    public float rating;
    public String title;
    public String content;
    public String timestamp;
    /**
     * Boxed, so it may be null. Null is bound as null and compared null-safely everywhere.
     */
    public Boolean isReportAbuseEnabled;

    public final ClpReviewBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final ClpReviewBindingModel_ onBind(OnModelBoundListener<ClpReviewBindingModel_, DataBindingEpoxyModel.DataBindingHolder> boundListener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = boundListener;
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_holder_clp_review;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Runs before any variable is set. It reports an error if the state seen through hashCode
        // differs from the state recorded when the model was added to a controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The listener runs only after the variables have been bound, so it sees the final view
        // state.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // Runs after the listener, so fields the listener changes inside onModelBound are also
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
     * Full bind: pushes all seven fields with no comparison. The diffing overload falls back to it
     * when it has no earlier model of this class.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        // Data binding variable ids
        dataBinding.setVariable(BR.clickListener, clickListener);
        dataBinding.setVariable(BR.reviewer, reviewer);
        dataBinding.setVariable(BR.rating, rating);
        dataBinding.setVariable(BR.title, title);
        dataBinding.setVariable(BR.content, content);
        dataBinding.setVariable(BR.timestamp, timestamp);
        dataBinding.setVariable(BR.isReportAbuseEnabled, isReportAbuseEnabled);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // A previous model of another class, or null (instanceof is false for null), gives no
        // baseline, so every variable is set.
        if (!(previousModel instanceof ClpReviewBindingModel_)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        ClpReviewBindingModel_ that = (ClpReviewBindingModel_) previousModel;
        // Only a switch between null and non-null re-sets the listener. With both non-null, the
        // listener already in the binding stays.
        if ((clickListener == null) != (that.clickListener == null)) {
            dataBinding.setVariable(BR.clickListener, clickListener);
        }
        // Null-safe compare: null against null is unchanged, and null against a string is a
        // change. The same pattern is used for each string and for the flag below.
        if (reviewer != null ? !reviewer.equals(that.reviewer) : that.reviewer != null) {
            dataBinding.setVariable(BR.reviewer, reviewer);
        }
        // For example, old 4.5f and new 4.5f give 0, so nothing is re-set. Old 0.0f and new -0.0f
        // give a nonzero result, so the rating is re-set.
        if (Float.compare(that.rating, rating) != 0) {
            dataBinding.setVariable(BR.rating, rating);
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            dataBinding.setVariable(BR.title, title);
        }
        if (content != null ? !content.equals(that.content) : that.content != null) {
            dataBinding.setVariable(BR.content, content);
        }
        if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null) {
            dataBinding.setVariable(BR.timestamp, timestamp);
        }
        if (isReportAbuseEnabled != null ? !isReportAbuseEnabled.equals(that.isReportAbuseEnabled) : that.isReportAbuseEnabled != null) {
            dataBinding.setVariable(BR.isReportAbuseEnabled, isReportAbuseEnabled);
        }
    }

    /**
     * Every setter calls onMutation before it writes, so the base class sees the change while the
     * old state is still in place. Each setter returns this for chaining.
     */
    public final ClpReviewBindingModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public final ClpReviewBindingModel_ reviewer(String reviewer) {
        onMutation();
        this.reviewer = reviewer;
        return this;
    }

    public final ClpReviewBindingModel_ setRating(float rating) {
        onMutation();
        this.rating = rating;
        return this;
    }

    public final ClpReviewBindingModel_ setTitle(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    public final ClpReviewBindingModel_ setContent(String content) {
        onMutation();
        this.content = content;
        return this;
    }

    public final ClpReviewBindingModel_ setTimestamp(String timestamp) {
        onMutation();
        this.timestamp = timestamp;
        return this;
    }

    /**
     * Accepts null, which is then bound as null.
     */
    public final ClpReviewBindingModel_ setReportAbuseEnabled(Boolean isReportAbuseEnabled) {
        onMutation();
        this.isReportAbuseEnabled = isReportAbuseEnabled;
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        // Checks run in this order: identity shortcut, type check, the base class's own
        // comparison, then each field. The first difference returns false.
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClpReviewBindingModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ClpReviewBindingModel_ that = (ClpReviewBindingModel_) o;
        // Listener identity is ignored; only its presence matters, matching hashCode.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        if (reviewer != null ? !reviewer.equals(that.reviewer) : that.reviewer != null) {
            return false;
        }
        if (Float.compare(that.rating, rating) != 0) {
            return false;
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (content != null ? !content.equals(that.content) : that.content != null) {
            return false;
        }
        if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null) {
            return false;
        }
        if (isReportAbuseEnabled != null ? !isReportAbuseEnabled.equals(that.isReportAbuseEnabled) : that.isReportAbuseEnabled != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mirrors equals: each listener adds 1 or 0 by presence, each string adds its own hash,
        // and the rating adds its bit pattern.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        // These three terms always add zero. They only multiply the running value by 31 each.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (reviewer != null ? reviewer.hashCode() : 0);
        // In Java, -0.0f != +0.0f is false, so both zeros add 0. For example, 4.5f adds
        // Float.floatToIntBits(4.5f), which is 1083179008.
        result = 31 * result + (rating != +0.0f ? Float.floatToIntBits(rating) : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        result = 31 * result + (isReportAbuseEnabled != null ? isReportAbuseEnabled.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Listeners print through their own toString, and the base class text is appended after
        // the closing brace.
        return "ClpReviewBindingModel_{"
                + "clickListener=" + clickListener
                + ", reviewer=" + reviewer
                + ", rating=" + rating
                + ", title=" + title
                + ", content=" + content
                + ", timestamp=" + timestamp
                + ", isReportAbuseEnabled=" + isReportAbuseEnabled
                + "}"
                + super.toString();
    }

    /**
     * Each of the remaining overrides calls the base id, layout, span or visibility method and
     * returns this with the concrete type. That keeps this class's setters reachable in a chain.
     */
    @Override
    public ClpReviewBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ClpReviewBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ClpReviewBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ClpReviewBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ClpReviewBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ClpReviewBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ClpReviewBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ClpReviewBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ClpReviewBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ClpReviewBindingModel_ hide() {
        super.hide();
        return this;
    }
}
