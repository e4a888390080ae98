/*
 * Carries a single integer total into a data-bound row for an Epoxy list, following the same
 * pattern as the course item model. The setter writes through onMutation, equals and hashCode
 * cover the total on top of the base state, and rebinding pushes the total only when it changed.
 * Any field change has to happen before the model is added to a controller, or the pre-bind check
 * will throw.
 */
package com.veltaren.android.shoppingcart;

import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ShoppingItemTotalBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Defaults to 0 when total(int) is never called, and 0 is still bound and shown.
     */
    public int total;

    public ShoppingItemTotalBindingModel_() {
        super();
    }

    @Override
    public final int getDefaultLayout() {
        // Used as the row's layout unless layout(int) sets another one.
        return R.layout.view_holder_shopping_item_total;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final ShoppingItemTotalBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Throws if the total changed after the model was added, which shows up as a different
        // hashCode.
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

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
        int visibleWidth, final DataBindingEpoxyModel.DataBindingHolder object) {
        // This model has no listener field, so visibility changes go straight to the base class.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    // 297 is the binding's variable id for the total.
    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        // Sets the total even when it is 0, so a recycled holder shows this row's value.
        dataBinding.setVariable(BR.total, this.total);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?>
            previouslyBoundModel) {
        // With no earlier model of this class there is nothing to compare, so the full bind runs.
        // Otherwise a total going from 2 to 3 is pushed, while 3 to 3 skips the call.
        if (!(previouslyBoundModel instanceof ShoppingItemTotalBindingModel_)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        ShoppingItemTotalBindingModel_ that = (ShoppingItemTotalBindingModel_)
                previouslyBoundModel;
        if (this.total != that.total) {
            dataBinding.setVariable(BR.total, this.total);
        }
    }

    @SuppressWarnings({"unchecked", "WeakerAccess"})
    public final ShoppingItemTotalBindingModel_ setTotalLabel() {
        // Uses the fixed string key "total" as the id, so any two models set up this way in one
        // list would share an id.
        id("total");
        return this;
    }

    public final ShoppingItemTotalBindingModel_ total(int total) {
        onMutation();
        this.total = total;
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShoppingItemTotalBindingModel_)) return false;
        // The base class compares its own state, such as the id, before the total is checked.
        if (!super.equals(o)) return false;
        ShoppingItemTotalBindingModel_ that = (ShoppingItemTotalBindingModel_) o;
        if (total != that.total) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Constant slots contribute 0 to the hash.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // With the four zero slots, the result equals super.hashCode() times 31^5 plus total, in
        // wrapping int arithmetic. For a base hash of 1 and a total of 3, that is 28629151 + 3 =
        // 28629154.
        result = 31 * result + total;
        return result;
    }

    @Override
    public final String toString() {
        // Appends the base model's text after the closing brace.
        return "ShoppingItemTotalBindingModel_{" +
                "total=" + total +
                "}" + super.toString();
    }

    /**
     * These id overloads only narrow the return type; the base class still computes the id.
     */
    @Override
    public ShoppingItemTotalBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ShoppingItemTotalBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ShoppingItemTotalBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ShoppingItemTotalBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ShoppingItemTotalBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Replaces the layout returned by getDefaultLayout for this model only.
     */
    @Override
    public ShoppingItemTotalBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ShoppingItemTotalBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ShoppingItemTotalBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ShoppingItemTotalBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ShoppingItemTotalBindingModel_ hide() {
        super.hide();
        return this;
    }
}
