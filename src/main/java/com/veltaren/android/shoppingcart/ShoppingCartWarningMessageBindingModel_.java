/*
 * Describes a single warning-message row for an Epoxy list using Android data binding. Its only
 * bound value is the listener for the row's got-it action. Setting the listener calls onMutation()
 * first, and Epoxy then writes it to the layout through setDataBindingVariables. equals and
 * hashCode look only at whether the listener is present, so they decide whether a rebuilt row
 * counts as changed. shoppingCartWarningMessageId gives every instance that uses it one shared
 * string id.
 */
package com.veltaren.android.shoppingcart;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ShoppingCartWarningMessageBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Has no initializer, so it stays null until gotItClickListener(...) is called, and a null
     * listener is bound as is.
     */
    public View.OnClickListener gotItClickListener;

    @Override
    public final int getDefaultLayout() {
        // Used as the row layout unless layout(int) sets another one.
        return R.layout.view_holder_shopping_cart_warning_message;
    }

    @Override
    public final ShoppingCartWarningMessageBindingModel_ id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Fails with this message and the position if the model changed after being added to the
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Repeats the check after binding, catching changes made while the layout was being bound.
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
        // No visibility listener is kept here; the event goes straight to the base class.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(BR.gotItClickListener, this.gotItClickListener);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel epoxyModel) {
        if (!(epoxyModel instanceof ShoppingCartWarningMessageBindingModel_)) {
            // With no previous model of this type, the listener is written unconditionally, the
            // same as the one-argument form.
            binding.setVariable(BR.gotItClickListener, this.gotItClickListener);
            return;
        }
        ShoppingCartWarningMessageBindingModel_ other = (ShoppingCartWarningMessageBindingModel_) epoxyModel;
        // Only a change between set and unset triggers a write, so replacing one non-null listener
        // with another leaves the binding's value as it was.
        if ((this.gotItClickListener == null) != (other.gotItClickListener == null)) {
            binding.setVariable(BR.gotItClickListener, this.gotItClickListener);
        }
    }

    public final ShoppingCartWarningMessageBindingModel_ gotItClickListener(View.OnClickListener onClickListener) {
        onMutation();
        this.gotItClickListener = onClickListener;
        return this;
    }

    public final ShoppingCartWarningMessageBindingModel_ shoppingCartWarningMessageId() {
        // Passes a fixed key to id(CharSequence), so two models built with this method get the
        // same id.
        id("shoppingCartWarningMessage");
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Base-class state is compared first; any difference there makes the models unequal.
        if (!(obj instanceof ShoppingCartWarningMessageBindingModel_) || !super.equals(obj)) {
            return false;
        }
        ShoppingCartWarningMessageBindingModel_ other = (ShoppingCartWarningMessageBindingModel_) obj;
        other.getClass();
        // Two models with different non-null listeners still compare equal here.
        return (this.gotItClickListener == null) == (other.gotItClickListener == null);
    }

    @Override
    public final int hashCode() {
        // Only the listener's presence adds a term, 1 when set and 0 when null, matching equals;
        // for example, two models with different non-null listeners hash the same.
        return ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (this.gotItClickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ShoppingCartWarningMessageBindingModel_{gotItClickListener=" + this.gotItClickListener + "}" + super.toString();
    }

    /**
     * These overrides only delegate to the base class and return this as the subclass type, so
     * chained calls can reach gotItClickListener.
     */
    @Override
    public ShoppingCartWarningMessageBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ShoppingCartWarningMessageBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ShoppingCartWarningMessageBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ShoppingCartWarningMessageBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ShoppingCartWarningMessageBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ShoppingCartWarningMessageBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ShoppingCartWarningMessageBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ShoppingCartWarningMessageBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ShoppingCartWarningMessageBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ShoppingCartWarningMessageBindingModel_ hide() {
        super.hide();
        return this;
    }
}
