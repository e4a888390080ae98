/*
 * Describes one list row for an Epoxy RecyclerView controller whose only data-binding variable is
 * a click listener, bound into the view_holder_assessments_unit layout. Setters call onMutation
 * before they change the field, and the pre- and post-bind hooks call
 * validateStateHasNotChangedSinceAdded, so a change made after the model is added to a controller,
 * or during binding, is reported. equals, hashCode and the diff overload of
 * setDataBindingVariables all look only at whether a listener is present, not at which listener it
 * is, so they agree on when two rows count as different.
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
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class AssessmentsUnitBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Holds either a caller's plain listener or a WrappedEpoxyModelClickListener built by the
     * overload below; only whether it is null takes part in equals, hashCode and the partial
     * rebind.
     */
    public View.OnClickListener clickListener;

    @Override
    public final int getDefaultLayout() {
        // This layout is inflated unless layout(int) sets another one.
        return R.layout.view_holder_assessments_unit;
    }

    @Override
    public final AssessmentsUnitBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Compares the model's current state with the state recorded when it was added, so any
        // setter called between adding and binding is reported with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The same check after binding catches changes made by the bind itself.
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

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // Full bind, used when there is no previous model to compare with.
        viewDataBinding.setVariable(BR.clickListener, this.clickListener);
    }

    // Rebinds the click listener only when its presence differs from the previous model.
    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel epoxyModel) {
        if (!(epoxyModel instanceof AssessmentsUnitBindingModel_)) {
            // A previous model of another class gives nothing to compare, so the listener is set
            // unconditionally.
            viewDataBinding.setVariable(BR.clickListener, this.clickListener);
            return;
        }
        AssessmentsUnitBindingModel_ other = (AssessmentsUnitBindingModel_) epoxyModel;
        // Example: the previous row had listener A and this one has listener B; both are non-null,
        // so the test is false and the view keeps the binding made for A.
        View.OnClickListener wrappedEpoxyModelClickListener = this.clickListener;
        if ((wrappedEpoxyModelClickListener == null) != (other.clickListener == null)) {
            viewDataBinding.setVariable(BR.clickListener, wrappedEpoxyModelClickListener);
        }
    }

    public final AssessmentsUnitBindingModel_ clickListener(OnModelClickListener<AssessmentsUnitBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onClickListener) {
        onMutation();
        // A fresh wrapper is built on every call with a non-null argument; a null argument clears
        // the field.
        this.clickListener = onClickListener == null ? null : new WrappedEpoxyModelClickListener<>(onClickListener);
        return this;
    }

    /**
     * Stores the listener exactly as given, with no wrapping, so the click callback receives only
     * the View and not the model or its position.
     */
    public AssessmentsUnitBindingModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Sets a fixed string id, so every model set up through this call gets the same id.
     */
    public final AssessmentsUnitBindingModel_ exploreAssessments() {
        id("explore assessments");
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AssessmentsUnitBindingModel_)) {
            return false;
        }
        // Base-class state is compared first, so two models that differ there are unequal before
        // the listener is looked at.
        if (!super.equals(o)) {
            return false;
        }
        AssessmentsUnitBindingModel_ assessmentsUnitBindingModel_ = (AssessmentsUnitBindingModel_) o;
        if ((this.clickListener == null) != (assessmentsUnitBindingModel_.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The four "* 31 + 0" steps add nothing of their own, and the listener adds 1 or 0 by
        // presence, which keeps hashCode in line with equals. Example: base hash h with a listener
        // set gives h*31^5 + 1, with int overflow wrapping silently.
        return ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Prints the listener's own toString, then appends the base model's description after the
        // closing brace.
        return "AssessmentsUnitBindingModel_{clickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public AssessmentsUnitBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AssessmentsUnitBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public AssessmentsUnitBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AssessmentsUnitBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public AssessmentsUnitBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public AssessmentsUnitBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public AssessmentsUnitBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public AssessmentsUnitBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public AssessmentsUnitBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AssessmentsUnitBindingModel_ hide() {
        super.hide();
        return this;
    }
}
