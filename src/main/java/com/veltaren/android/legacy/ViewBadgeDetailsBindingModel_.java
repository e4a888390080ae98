package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.instabug.chat.annotation.h;
import com.veltaren.android.badging.BadgeExploreClickListener2;
import com.veltaren.android.ufg.R;

/**
 * Data-binding model for the badge details layout with two click listeners. Each is sent to the
 * binding under its own fixed integer key and compared only by null-ness.
 */
public class ViewBadgeDetailsBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public WrappedEpoxyModelClickListener viewBadgeDetailsClickListener;
    public WrappedEpoxyModelClickListener infoClickListener;

    /**
     * Passes the same fixed string for every instance of this class.
     */
    public final ViewBadgeDetailsBindingModel_ setViewBadgeDetailsId() {
        super.E("view_badge_details");
        return this;
    }

    @Override
    public final int A() {
        return R.layout.view_holder_view_badge_details;
    }

    @Override
    public final void U(ViewDataBinding binding) {
        binding.r1(312, viewBadgeDetailsClickListener);
        binding.r1(133, infoClickListener);
    }

    /**
     * Any previous model of another class gets a full U call. Otherwise each listener is re-sent
     * only when it changes between null and non-null.
     */
    @Override
    public final void V(ViewDataBinding binding, EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof ViewBadgeDetailsBindingModel_)) {
            U(binding);
            return;
        }
        ViewBadgeDetailsBindingModel_ that = (ViewBadgeDetailsBindingModel_) previousModel;
        if ((viewBadgeDetailsClickListener == null) != (that.viewBadgeDetailsClickListener == null)) {
            binding.r1(312, viewBadgeDetailsClickListener);
        }
        if ((infoClickListener == null) != (that.infoClickListener == null)) {
            binding.r1(133, infoClickListener);
        }
    }

    @Override
    public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
        holder.a.s1();
    }

    /**
     * Always stores a new wrapper, so the field is non-null after this call even for a null
     * argument. Equals, hashCode and V then treat it as set.
     */
    public final ViewBadgeDetailsBindingModel_ setInfoClickListener(final BadgeExploreClickListener2 infoClickListener) {
        this.H();
        this.infoClickListener = new WrappedEpoxyModelClickListener<>(infoClickListener);
        return this;
    }

    /**
     * Same rule as setInfoClickListener: the field is never null after this call.
     */
    public final ViewBadgeDetailsBindingModel_ setViewBadgeDetailsClickListener(BadgeExploreClickListener2 viewBadgeDetailsClickListener) {
        this.H();
        this.viewBadgeDetailsClickListener = new WrappedEpoxyModelClickListener<>(viewBadgeDetailsClickListener);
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

    @Override
    public final void l(int width, Object holder) {
    }

    @Override
    public final void t(Object holder) {
    }

    @Override
    public final EpoxyModel D(long id) {
        super.D(id);
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ViewBadgeDetailsBindingModel_)) return false;
        if (!super.equals(o)) return false;
        ViewBadgeDetailsBindingModel_ that = (ViewBadgeDetailsBindingModel_) o;
        if ((viewBadgeDetailsClickListener == null) != (that.viewBadgeDetailsClickListener == null)) {
            return false;
        }
        if ((infoClickListener == null) != (that.infoClickListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * Each listener adds 1 when set and 0 otherwise, matching equals. With both set, the final
     * step is 31 * result + 1, after result has already taken the first 1.
     */
    @Override
    public final int hashCode() {
        // shared helper folds the super hash with the fixed terms that precede the fields
        int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = result + (viewBadgeDetailsClickListener != null ? 1 : 0);
        result = 31 * result + (infoClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ViewBadgeDetailsBindingModel_{" +
                "viewBadgeDetailsClickListener=" + viewBadgeDetailsClickListener +
                ", infoClickListener=" + infoClickListener +
                "}" + super.toString();
    }
}
