package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.instabug.chat.annotation.h;
import com.veltaren.android.featured.FeaturedRvClickListener;
import com.veltaren.android.ufg.R;

/**
 * Epoxy model for the featured career goal entry. It has separate click and close listeners under
 * variable ids 29 and 31 and no data fields.
 */
public class FeaturedCareerGoalEntryBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    public WrappedEpoxyModelClickListener clickListener;
    public WrappedEpoxyModelClickListener closeListener;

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
        dataBinding.r1(29, clickListener);
        dataBinding.r1(31, closeListener);
    }

    /**
     * If the previous model is another class, both listeners are pushed. Otherwise a listener is
     * pushed only when its presence changes, never when a non-null listener is swapped for
     * another.
     */
    @Override
    public final void V(ViewDataBinding dataBinding, EpoxyModel epoxyModel) {
        if (!(epoxyModel instanceof FeaturedCareerGoalEntryBindingModel_)) {
            U(dataBinding);
            return;
        }
        FeaturedCareerGoalEntryBindingModel_ featuredCareerGoalEntryBindingModel_ = (FeaturedCareerGoalEntryBindingModel_) epoxyModel;
        if ((clickListener == null) != (featuredCareerGoalEntryBindingModel_.clickListener == null)) {
            dataBinding.r1(29, clickListener);
        }
        if ((closeListener == null) != (featuredCareerGoalEntryBindingModel_.closeListener == null)) {
            dataBinding.r1(31, closeListener);
        }
    }

    @Override
    public final void N(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
        dataBindingHolder.a.s1();
    }

    
    /**
     * A new wrapper is built on every call, so identity is never shared. Equality by presence
     * keeps the rows stable across rebuilds.
     */
    public final FeaturedCareerGoalEntryBindingModel_ clickListener(FeaturedRvClickListener clickListener) {
        H();
        this.clickListener = new WrappedEpoxyModelClickListener(clickListener);
        return this;
    }

    
    /**
     * Wrapped the same way as clickListener, and compared by presence in the same way.
     */
    public final FeaturedCareerGoalEntryBindingModel_ closeListener(FeaturedRvClickListener closeListener) {
        H();
        this.closeListener = new WrappedEpoxyModelClickListener(closeListener);
        return this;
    }

    public final FeaturedCareerGoalEntryBindingModel_ careerGoalEntry() {
        E("featured career goal");
        return this;
    }

    @Override
    public final int A() {
        return R.layout.view_holder_featured_career_goal_entry;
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
        if (!(obj instanceof FeaturedCareerGoalEntryBindingModel_)) {
            return false;
        } else if (!super.equals(obj)) {
            return false;
        }
        FeaturedCareerGoalEntryBindingModel_ featuredCareerGoalEntryBindingModel_ = (FeaturedCareerGoalEntryBindingModel_) obj;
        if ((clickListener == null) != (featuredCareerGoalEntryBindingModel_.clickListener == null)) {
            return false;
        } else {
            // Two entries are equal when super matches and the same listeners are present,
            // whatever they do.
            return (closeListener == null) == (featuredCareerGoalEntryBindingModel_.closeListener == null);
        }
    }

    @Override
    public final int hashCode() {
        // Each listener adds 1 or 0 by presence, in the same order equals checks them.
        return ((h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (clickListener != null ? 1 : 0)) * 31) + (closeListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "FeaturedCareerGoalEntryBindingModel_{clickListener=" + clickListener + ", closeListener=" + closeListener + "}" + super.toString();
    }
}
