/*
 * Describes a divider row that carries no data: it binds no layout variables and supplies only a
 * layout, an id and Epoxy's bind-time checks. Because it has no fields, equals, hashCode and
 * toString depend only on the base model's id, layout and shown state. divider() gives a fixed
 * string id, so every divider built through it gets the same id.
 */
package com.veltaren.android.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.R;

public class DividerBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // With no fields of its own, the hash can only change through base state such as id or
        // visibility, and this check still catches that.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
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
     * Nothing to write, because the divider layout is bound without variables.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel epoxyModel) {
        if (!(epoxyModel instanceof DividerBindingModel_)) {
        }
    }

    public final DividerBindingModel_ divider() {
        // Epoxy hashes the string into the model's long id, so the result is the same for every
        // call.
        id("divider");
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        // Layout used unless layout(int) chose another one.
        return R.layout.view_holder_divider;
    }

    @Override
    public final DividerBindingModel_ id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only base state is compared, because the divider adds no fields.
        if (!(obj instanceof DividerBindingModel_)) {
            return false;
        } else if (!super.equals(obj)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Four zero terms each multiply by 31, so the result is super.hashCode() * 923521 with int
        // overflow. For example, a base hash of 2 gives 1847042.
        return (((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0;
    }

    @Override
    public final String toString() {
        // Empty braces, followed by the base model's description.
        return "DividerBindingModel_{}" + super.toString();
    }

    @Override
    public DividerBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public DividerBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public DividerBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DividerBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public DividerBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public DividerBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public DividerBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public DividerBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public DividerBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public DividerBindingModel_ hide() {
        super.hide();
        return this;
    }
}
