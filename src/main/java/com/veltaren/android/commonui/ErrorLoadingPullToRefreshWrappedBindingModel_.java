/*
 * Epoxy model for the pull-to-refresh error view, backed by a data-binding layout with no bound
 * variables. It fixes the default layout and checks during binding that the model was not changed
 * after being added to the controller. Otherwise it passes id, layout, span size and visibility
 * settings to the base class, returning this type so calls can be chained. Equality and hash code
 * depend only on the base model's state.
 */
package com.veltaren.android.commonui;

import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.R;

public class ErrorLoadingPullToRefreshWrappedBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_holder_error_loading_pull_to_refresh_wrapped;
    }

    /**
     * This override and the other id, layout, span and show/hide overrides only narrow the return
     * type for chaining. The base class stores the values.
     */
    @Override
    public final ErrorLoadingPullToRefreshWrappedBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Epoxy compares the current hash code with the one recorded when the model was added and
        // throws with this message if they differ, because its diffing expects models not to
        // change once added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The same check runs after binding, to catch changes made during the bind call itself.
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
     * The layout has no variables, so both overloads leave the binding untouched.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel b) {
        // The second overload receives the previously bound model for partial updates. With no
        // fields to compare, a matching type still leads to no work.
        if (!(b instanceof ErrorLoadingPullToRefreshWrappedBindingModel_)) {
            return;
        }
        ErrorLoadingPullToRefreshWrappedBindingModel_ that = (ErrorLoadingPullToRefreshWrappedBindingModel_) b;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorLoadingPullToRefreshWrappedBindingModel_)) {
            return false;
        }
        // The class adds no fields of its own, so two instances are equal exactly when the base
        // class considers them equal.
        if (!super.equals(o)) {
            return false;
        }
        ErrorLoadingPullToRefreshWrappedBindingModel_ that = (ErrorLoadingPullToRefreshWrappedBindingModel_) o;
        that.getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // Each added 0 stands for an absent field, so the result is the base hash times 31^4,
        // wrapping on overflow. For example, a base hash of 1 gives 923521. It must stay
        // consistent with equals, and the state checks during binding rely on it.
        return (((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0;
    }

    @Override
    public final String toString() {
        // There are no fields to list, so the output is the class name with empty braces followed
        // by the base description.
        return "ErrorLoadingPullToRefreshWrappedBindingModel_{}" + super.toString();
    }

    @Override
    public ErrorLoadingPullToRefreshWrappedBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ErrorLoadingPullToRefreshWrappedBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ErrorLoadingPullToRefreshWrappedBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ErrorLoadingPullToRefreshWrappedBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ErrorLoadingPullToRefreshWrappedBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ErrorLoadingPullToRefreshWrappedBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ErrorLoadingPullToRefreshWrappedBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ErrorLoadingPullToRefreshWrappedBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ErrorLoadingPullToRefreshWrappedBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ErrorLoadingPullToRefreshWrappedBindingModel_ hide() {
        super.hide();
        return this;
    }
}
