package com.veltaren.android.shoppingcart;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.instabug.chat.annotation.h;
import com.veltaren.android.ufg.R;

/**
 * Epoxy data-binding model for the cart warning message. Its only state is the "got it" click
 * listener.
 */
public class ShoppingCartWarningMessageBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public View.OnClickListener gotItClickListener;

    @Override
    public final int A() {
        return R.layout.view_holder_shopping_cart_warning_message;
    }

    @Override
    public final EpoxyModel D(long j) {
        super.D(j);
        return this;
    }

    @Override
    public final void K(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
    }

    @Override
    public final void L(int visibilityState, Object object) {
    }

    @Override
    public final void K(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder holder) {
    }

    @Override
    public final void S(EpoxyHolder holder) {
    }

    /**
     * Binds the listener under the same variable id that V uses. The two must stay in sync.
     */
    @Override
    public final void U(ViewDataBinding binding) {
        binding.setVariable(115, this.gotItClickListener);
    }

    /**
     * Against a model of another type there is nothing to compare, so the listener is bound
     * outright. Otherwise it is rebound only when its nullness changes, so swapping one non-null
     * listener for another is not pushed.
     */
    @Override
    public final void V(ViewDataBinding binding, EpoxyModel epoxyModel) {
        if (!(epoxyModel instanceof ShoppingCartWarningMessageBindingModel_)) {
            binding.setVariable(115, this.gotItClickListener);
            return;
        }
        ShoppingCartWarningMessageBindingModel_ other = (ShoppingCartWarningMessageBindingModel_) epoxyModel;
        if ((this.gotItClickListener == null) != (other.gotItClickListener == null)) {
            binding.setVariable(115, this.gotItClickListener);
        }
    }

    @Override
    public final void N(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
        dataBindingHolder.a.s1();
    }

    /**
     * The argument is stored as a View.OnClickListener, so GotItClickListener must be assignable
     * to that type.
     */
    public final ShoppingCartWarningMessageBindingModel_ gotItClickListener(GotItClickListener onClickListener) {
        H();
        this.gotItClickListener = onClickListener;
        return this;
    }

    /**
     * Fixed string id: every instance of this model gets the same id.
     */
    public final ShoppingCartWarningMessageBindingModel_ id() {
        E("shoppingCartWarningMessage");
        return this;
    }

    /**
     * Beyond super.equals, only the listener's nullness is compared. This matches hashCode, which
     * adds 1 or 0 for it.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ShoppingCartWarningMessageBindingModel_) || !super.equals(obj)) {
            return false;
        }
        ShoppingCartWarningMessageBindingModel_ other = (ShoppingCartWarningMessageBindingModel_) obj;
        other.getClass();
        return (this.gotItClickListener == null) == (other.gotItClickListener == null);
    }

    @Override
    public final int hashCode() {
        return h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (this.gotItClickListener != null ? 1 : 0);
    }

    @Override
    public final void l(int i, Object object) {
    }

    @Override
    public final void t(Object object) {
    }

    @Override
    public final String toString() {
        return "ShoppingCartWarningMessageBindingModel_{gotItClickListener=" + this.gotItClickListener + "}" + super.toString();
    }
}
