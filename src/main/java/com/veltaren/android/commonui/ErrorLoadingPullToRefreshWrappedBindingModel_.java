package com.veltaren.android.commonui;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.R;

/**
 * Epoxy model for a layout with no bound variables, so the bind, diff, equality and hash methods
 * carry no per-model state.
 */
public class ErrorLoadingPullToRefreshWrappedBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    @Override
    public final int A() {
        // This must be the same layout that DataBinderMapperImpl registers under code 12, so the
        // holder receives that layout's binding class.
        return R.layout.view_holder_error_loading_pull_to_refresh_wrapped;
    }

    @Override
    public final EpoxyModel D(long id) {
        super.D(id);
        return this;
    }

    @Override
    public final void K(float x, float y, int width, int height, Object object) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
    }

    @Override
    public final void L(int state, Object object) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
    }

    @Override
    public final void K(float x, float y, int width, int height, EpoxyHolder object) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
    }

    @Override
    public final void S(EpoxyHolder holder) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
    }

    @Override
    public final void U(ViewDataBinding binding) {
    }

    @Override
    public final void V(ViewDataBinding binding, EpoxyModel b) {
        // With no fields to compare, a changed model leaves the existing binding untouched.
        if (!(b instanceof ErrorLoadingPullToRefreshWrappedBindingModel_)) {
            return;
        }
        ErrorLoadingPullToRefreshWrappedBindingModel_ that = (ErrorLoadingPullToRefreshWrappedBindingModel_) b;
    }

    @Override
    public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
        holder.a.s1();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorLoadingPullToRefreshWrappedBindingModel_)) {
            return false;
        }
        // Equality depends on the superclass alone because this model declares no fields of its
        // own.
        if (!super.equals(o)) {
            return false;
        }
        ErrorLoadingPullToRefreshWrappedBindingModel_ that = (ErrorLoadingPullToRefreshWrappedBindingModel_) o;
        that.getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // Each zero term adds nothing, so the result is super.hashCode() multiplied by 31^4 =
        // 923521, with int overflow. Models that are equal here have equal super hashes, so this
        // stays consistent with equals.
        return (((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0;
    }

    @Override
    public final void l(int position, Object object) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
    }

    @Override
    public final void t(Object object) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
    }

    @Override
    public final String toString() {
        return "ErrorLoadingPullToRefreshWrappedBindingModel_{}" + super.toString();
    }
}
