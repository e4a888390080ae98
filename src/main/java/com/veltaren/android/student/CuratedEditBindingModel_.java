/*
 * Backs the curated edit row in view_holder_curated_edit, binding a click listener and, on every
 * full bind, a null text variable. clickListener records the listener after onMutation(), and
 * setEdit fixes the id. equals, hashCode and the diffing setDataBindingVariables all look only at
 * whether a listener is set. As a result, the list treats models that differ only in which
 * listener they hold as the same row.
 */
package com.veltaren.android.student;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class CuratedEditBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Null means no listener; equals and hashCode record only that null-or-set bit.
     */
    public View.OnClickListener clickListener_OnClickListener = null;

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Throws if the model's hashCode changed since it was added, which here means the listener
        // went from null to set or back.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Catches a set/unset switch made while binding.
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

    // 279 is the text variable, which this model always leaves empty; 29 is the click listener
    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        // text is written as null on every full bind, clearing any text left on a reused view.
        dataBinding.setVariable(BR.text, null);
        dataBinding.setVariable(BR.clickListener, clickListener_OnClickListener);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // A previous model of another type, or none, triggers the full bind, including the null
        // text.
        if (!(previousModel instanceof CuratedEditBindingModel_)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        CuratedEditBindingModel_ that = (CuratedEditBindingModel_) previousModel;
        // Only a switch between set and unset reaches setVariable; replacing one non-null listener with
        // another does not call setVariable here.
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            dataBinding.setVariable(BR.clickListener, clickListener_OnClickListener);
        }
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_holder_curated_edit;
    }

    @Override
    public final CuratedEditBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    public final CuratedEditBindingModel_ setEdit() {
        // Uses the fixed key "edit" as id, so every model set up this way shares one id.
        this.id("edit");
        return this;
    }

    public final CuratedEditBindingModel_ clickListener(View.OnClickListener clickListener_OnClickListener) {
        // onMutation() runs before the write whatever the new value, so the mutation check applies
        // even to a swap that equals would not notice.
        onMutation();
        this.clickListener_OnClickListener = clickListener_OnClickListener;
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CuratedEditBindingModel_)) return false;
        if (!super.equals(o)) return false;

        CuratedEditBindingModel_ that = (CuratedEditBindingModel_) o;

        // Returns true when both or neither hold a listener; the listeners' identity and behavior
        // are not compared.
        return (clickListener_OnClickListener == null) == (that.clickListener_OnClickListener == null);
    }

    @Override
    public final int hashCode() {
        // Five + 0 steps each still multiply by 31 before the listener bit is added; for example,
        // with super.hashCode() of 1 and a listener set, the result is 31^6 + 1 = 887503682.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // The text is printed as a fixed null, matching the value bound.
        return "CuratedEditBindingModel_{" +
                "text=null" +
                ", clickListener=" + clickListener_OnClickListener +
                "}" + super.toString();
    }

    @Override
    public CuratedEditBindingModel_ id(Number... ids) {
        // The id overloads forward to the base and return this for chaining.
        super.id(ids);
        return this;
    }

    @Override
    public CuratedEditBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CuratedEditBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CuratedEditBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public CuratedEditBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CuratedEditBindingModel_ layout(int layoutRes) {
        // Overrides the default layout for this model.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CuratedEditBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public CuratedEditBindingModel_ show() {
        // The visibility setters forward to the base and return this.
        super.show();
        return this;
    }

    @Override
    public CuratedEditBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CuratedEditBindingModel_ hide() {
        super.hide();
        return this;
    }
}
