package com.veltaren.android.shoppingcart;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.R;

/**
 * Epoxy data-binding model for the cart total row. Its only bound variable is the int total.
 */
public class ShoppingItemTotalBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Stays 0 until setTotal is called.
     */
    public int total;

    public ShoppingItemTotalBindingModel_() {
        super();
    }

    @Override
    public final int A() {
        return R.layout.view_holder_shopping_item_total;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int
            visibleHeight, int visibleWidth, Object object) {
    }

    @Override
    public final void L(int visibilityState, Object object) {
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int
            visibleHeight, int visibleWidth, EpoxyHolder epoxyHolder) {
    }

    @Override
    public final void S(EpoxyHolder epoxyHolder) {
    }

    // 297 is the binding's variable id for the total.
    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        dataBinding.setVariable(297, this.total);
    }

    @Override
    public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
        holder.a.s1();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?>
            previouslyBoundModel) {
        // Any other previous model type gets a full bind.
        if (!(previouslyBoundModel instanceof ShoppingItemTotalBindingModel_)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        ShoppingItemTotalBindingModel_ that = (ShoppingItemTotalBindingModel_)
                previouslyBoundModel;
        // Rebinds only when the total changed.
        if (this.total != that.total) {
            dataBinding.setVariable(297, this.total);
        }
    }

    @SuppressWarnings({"unchecked", "WeakerAccess"})
    public final ShoppingItemTotalBindingModel_ setTotalLabel() {
        E("total");
        return this;
    }

    public final ShoppingItemTotalBindingModel_ setTotal(int total) {
        H();
        this.total = total;
        return this;
    }

    @Override
    public final void l(int visibility, Object object) {
    }

    @Override
    public final void t(Object object) {
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShoppingItemTotalBindingModel_)) return false;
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
        // total enters the hash unchanged, so equal base state plus equal totals give equal
        // hashes.
        result = 31 * result + total;
        return result;
    }

    @Override
    public final String toString() {
        return "ShoppingItemTotalBindingModel_{" +
                "total=" + total +
                "}" + super.toString();
    }
}
