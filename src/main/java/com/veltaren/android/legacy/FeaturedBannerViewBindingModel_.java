package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.instabug.chat.annotation.h;
import com.veltaren.android.badging.BadgeEpoxyListener;
import com.veltaren.android.dao.model.featured.FeaturedBanner;
import com.veltaren.android.ufg.R;

/**
 * Epoxy model for the featured banner row, which binds banner and clickListener into the layout.
 */
public class FeaturedBannerViewBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    public FeaturedBanner banner;
    public WrappedEpoxyModelClickListener clickListener;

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

    // The numbers are data binding variable ids of the layout
    @Override
    public final void U(ViewDataBinding dataBinding) {
        dataBinding.r1(19, banner);
        dataBinding.r1(29, clickListener);
    }

    /**
     * When the previous model is another class, both variables are pushed. Otherwise each is
     * pushed only if it changed, with banner compared by equals.
     */
    @Override
    public final void V(ViewDataBinding dataBinding, EpoxyModel epoxyModel) {
        if (!(epoxyModel instanceof FeaturedBannerViewBindingModel_)) {
            U(dataBinding);
            return;
        }
        FeaturedBannerViewBindingModel_ featuredBannerViewBindingModel_ = (FeaturedBannerViewBindingModel_) epoxyModel;
        if (banner != null ? !banner.equals(featuredBannerViewBindingModel_.banner) : featuredBannerViewBindingModel_.banner != null) {
            dataBinding.r1(19, banner);
        }
        // The listener is pushed only when it appears or disappears. A different non-null listener
        // leaves the previous one bound to the view.
        if ((clickListener == null) != (featuredBannerViewBindingModel_.clickListener == null)) {
            dataBinding.r1(29, clickListener);
        }
    }

    @Override
    public final void N(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
        dataBindingHolder.a.s1();
    }


    public final FeaturedBannerViewBindingModel_ banner(FeaturedBanner banner) {
        H();
        this.banner = banner;
        return this;
    }

    /**
     * Each call builds a new WrappedEpoxyModelClickListener, so two models never share the same
     * instance. Because comparison is by presence, this alone does not make otherwise identical
     * models unequal or trigger a rebind.
     */
    public final FeaturedBannerViewBindingModel_ clickListener(BadgeEpoxyListener clickListener) {
        H();
        this.clickListener = new WrappedEpoxyModelClickListener(clickListener);
        return this;
    }

    public final FeaturedBannerViewBindingModel_ featuredBanner() {
        E("featured banner");
        return this;
    }


    @Override
    public final int A() {
        return R.layout.view_holder_featured_banner_view;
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
        if (!(obj instanceof FeaturedBannerViewBindingModel_)) {
            return false;
        } else if (!super.equals(obj)) {
            return false;
        }
        FeaturedBannerViewBindingModel_ featuredBannerViewBindingModel_ = (FeaturedBannerViewBindingModel_) obj;
        if (banner != null ? !banner.equals(featuredBannerViewBindingModel_.banner) : featuredBannerViewBindingModel_.banner != null) {
            return false;
        } else if ((clickListener == null) != (featuredBannerViewBindingModel_.clickListener == null)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // clickListener adds 1 or 0 by presence, which is the same test equals uses, so equal
        // models hash alike.
        return ((h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (banner != null ? banner.hashCode() : 0)) * 31) + (clickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "FeaturedBannerViewBindingModel_{banner=" + banner + ", clickListener=" + clickListener + "}" + super.toString();
    }
}
