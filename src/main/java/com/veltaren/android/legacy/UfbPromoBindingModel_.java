/*
 * Describes a single promo row bound through data binding, with one click listener and an optional
 * callback that fires after each bind. Both the full bind and the diffed bind push only the click
 * listener into the layout. The bound callback stays on the model and runs from handlePostBind.
 * Equals and hashCode treat both listeners only as set or unset, and the pre- and post-bind checks
 * rely on that hash to spot changes made after the model was added.
 */
package com.veltaren.android.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class UfbPromoBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, UfbPromoBindingModelBuilder {
    /**
     * Receives this model, its holder and the position after every bind. It is never a binding
     * variable and is left out of toString.
     */
    public OnModelBoundListener<UfbPromoBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    public View.OnClickListener clickListener;

    public final UfbPromoBindingModel_ setUfbPromoId() {
        // Every model that calls this gets the same fixed string id.
        super.id("ufb promo");
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_holder_ufb_promo;
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
        // The full bind sets the listener, null included.
        binding.setVariable(BR.clickListener, clickListener);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
        // A null previous model or one of another class falls back to the full bind.
        if (!(previousModel instanceof UfbPromoBindingModel_)) {
            setDataBindingVariables(binding);
            return;
        }
        UfbPromoBindingModel_ that = (UfbPromoBindingModel_) previousModel;
        // Only a switch between null and set rebinds the listener. Two different non-null
        // listeners set nothing.
        if ((clickListener == null) != (that.clickListener == null)) {
            binding.setVariable(BR.clickListener, clickListener);
        }
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // When debug validation is on, this throws if the hash differs from the one recorded when
        // the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The callback runs first, so the check after it also covers any change the callback makes
        // to this model.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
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

    public final UfbPromoBindingModel_ clickListener(View.OnClickListener clickListener) {
        // Like every setter here, this is guarded by onMutation; null clears the listener.
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public final UfbPromoBindingModel_ onBind(OnModelBoundListener<UfbPromoBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener) {
        // This implements the builder interface's method, and null removes the callback. Equals
        // counts the callback, so setting or clearing it changes equality.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public final UfbPromoBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UfbPromoBindingModel_)) return false;
        // Base fields such as the id are compared first. After that, each listener counts only as
        // set or unset.
        if (!super.equals(o)) return false;
        UfbPromoBindingModel_ that = (UfbPromoBindingModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        // the three unused listener slots always contribute zero
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // Starting from a base hash of 1 with no bound callback, the five folds give 28629151. A
        // set click listener adds 1, for 28629152.
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Leaves out the bound callback, even though equals and hashCode use it.
        return "UfbPromoBindingModel_{" +
                "clickListener=" + clickListener +
                "}" + super.toString();
    }

    @Override
    public UfbPromoBindingModel_ id(Number... ids) {
        // The id and layout overloads forward to the base class and return this, typed as this
        // class.
        super.id(ids);
        return this;
    }

    @Override
    public UfbPromoBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public UfbPromoBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public UfbPromoBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public UfbPromoBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public UfbPromoBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public UfbPromoBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public UfbPromoBindingModel_ show() {
        // The visibility setters forward to the base class and return this.
        super.show();
        return this;
    }

    @Override
    public UfbPromoBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public UfbPromoBindingModel_ hide() {
        super.hide();
        return this;
    }
}
