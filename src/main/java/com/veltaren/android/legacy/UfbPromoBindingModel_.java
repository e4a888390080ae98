package com.veltaren.android.legacy;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.veltaren.android.ufg.R;

/**
 * Data-binding model for the promo layout. Only the click listener goes to the binding; the bound
 * listener is kept for the callback run in l.
 */
public class UfbPromoBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, UfbPromoBindingModelBuilder {
    public OnModelBoundListener<UfbPromoBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    public View.OnClickListener clickListener;

    public final UfbPromoBindingModel_ setUfbPromoId() {
        super.E("ufb promo");
        return this;
    }

    @Override
    public final int A() {
        return R.layout.view_holder_ufb_promo;
    }

    @Override
    public final void U(ViewDataBinding binding) {
        binding.r1(29, clickListener);
    }

    /**
     * Any previous model of another class triggers a full U call. Otherwise the click listener is
     * re-sent only when it changes between null and non-null.
     */
    @Override
    public final void V(ViewDataBinding binding, EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof UfbPromoBindingModel_)) {
            U(binding);
            return;
        }
        UfbPromoBindingModel_ that = (UfbPromoBindingModel_) previousModel;
        if ((clickListener == null) != (that.clickListener == null)) {
            binding.r1(29, clickListener);
        }
    }

    @Override
    public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
        holder.a.s1();
    }

    public final UfbPromoBindingModel_ setClickListener(View.OnClickListener clickListener) {
        this.H();
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Stores the callback that l runs. A null argument leaves l with nothing to call.
     */
    @Override
    public final UfbPromoBindingModel_ a(OnModelBoundListener<UfbPromoBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener) {
        H();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public final void K(float x, float y, int width, int height, Object holder) {
    }

    @Override
    public final void L(int width, Object holder) {
    }

    @Override
    public final void K(float x, float y, int width, int height, EpoxyHolder holder) {
    }

    @Override
    public final void S(EpoxyHolder holder) {
    }

    /**
     * Runs the stored callback with this model and the holder cast to a data-binding holder. With
     * no callback set, it does nothing.
     */
    @Override
    public final void l(int width, Object holder) {
        OnModelBoundListener<UfbPromoBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.a(width, this, (DataBindingEpoxyModel.DataBindingHolder) holder);
        }
    }

    @Override
    public final void t(Object holder) {
    }

    @Override
    public final EpoxyModel D(long id) {
        super.D(id);
        return this;
    }

    /**
     * Both listeners count only by whether they are set, matching the 1-or-0 terms in hashCode.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UfbPromoBindingModel_)) return false;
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
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    /**
     * The bound listener is left out of this text, although equals and hashCode both use it.
     */
    @Override
    public final String toString() {
        return "UfbPromoBindingModel_{" +
                "clickListener=" + clickListener +
                "}" + super.toString();
    }
}
