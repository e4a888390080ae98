package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.R;

/**
 * Epoxy model for a divider row. It has no fields of its own, so equality rests entirely on
 * super.equals.
 */
public class DividerBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    @Override
    public final void K(float f, float f2, int i, int i2, Object obj) {
    }

    @Override
    public final void L(int i, Object obj) {
    }


    @Override
    public final void K(float f, float f2, int i, int i2, EpoxyHolder epoxyHolder) {
    }


    @Override
    public final void S(EpoxyHolder epoxyHolder) {
    }

    @Override
    public final void U(ViewDataBinding dataBinding) {
    }

    /**
     * The divider layout takes no variables from this model, so nothing is pushed whatever the
     * previous model was.
     */
    @Override
    public final void V(ViewDataBinding dataBinding, EpoxyModel epoxyModel) {
        if (!(epoxyModel instanceof DividerBindingModel_)) {
        }
    }

    @Override
    public final void N(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
        dataBindingHolder.a.s1();
    }

    public final DividerBindingModel_ divider() {
        E("divider");
        return this;
    }

    @Override
    public final int A() {
        return R.layout.view_holder_divider;
    }

    @Override
    public final EpoxyModel D(long j) {
        super.D(j);
        return this;
    }


    @Override
    public final void l(int i, Object obj) {
    }


    @Override
    public final void t(Object obj) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DividerBindingModel_)) {
            return false;
        } else if (!super.equals(obj)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This reduces to super.hashCode() * 31^4. For example, a super hash of 2 gives 2 * 923521
        // = 1847042, and larger values wrap on int overflow.
        return (((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0;
    }

    @Override
    public final String toString() {
        return "DividerBindingModel_{}" + super.toString();
    }

}
