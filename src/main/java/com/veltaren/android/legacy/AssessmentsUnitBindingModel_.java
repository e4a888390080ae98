package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.google.android.material.sidesheet.a;
import com.instabug.chat.annotation.h;
import com.veltaren.android.ufg.R;

/**
 * Epoxy data-binding model for the assessments unit layout. Its only state is the click listener,
 * and equality, hashing and partial binds all see that listener only as present or absent.
 */
public class AssessmentsUnitBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public WrappedEpoxyModelClickListener clickListener;

    @Override
    public final int A() {
        return R.layout.view_holder_assessments_unit;
    }

    @Override
    public final EpoxyModel D(long id) {
        super.D(id);
        return this;
    }

    @Override
    public final void K(float f, float f2, int i, int i2, Object obj) {
        // This method only casts. A holder of any other type throws ClassCastException here.
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) obj;
    }

    @Override
    public final void L(int position, Object obj) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) obj;
    }

    @Override
    public final void S(EpoxyHolder epoxyHolder) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) epoxyHolder;
    }

    @Override
    public final void l(int position, Object obj) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) obj;
    }

    @Override
    public final void t(Object obj) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) obj;
    }

    @Override
    public final void K(float f, float f2, int i, int i2, EpoxyHolder epoxyHolder) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) epoxyHolder;
    }

    @Override
    public final void U(ViewDataBinding viewDataBinding) {
        // Variable id 29 carries the click listener in both the full bind and the partial bind, so
        // both places must use the same id.
        viewDataBinding.r1(29, this.clickListener);
    }

    // Rebinds the click listener only when its presence differs from the previous model.
    @Override
    public final void V(ViewDataBinding viewDataBinding, EpoxyModel epoxyModel) {
        // A previous model of another class gives nothing to diff against, so the listener is set
        // outright. That is everything U sets for this class.
        if (!(epoxyModel instanceof AssessmentsUnitBindingModel_)) {
            viewDataBinding.r1(29, this.clickListener);
            return;
        }
        AssessmentsUnitBindingModel_ other = (AssessmentsUnitBindingModel_) epoxyModel;
        WrappedEpoxyModelClickListener wrappedEpoxyModelClickListener = this.clickListener;
        // Listener instances are never compared. Replacing one set listener with another leaves
        // the old one bound; only a switch between set and unset rebinds.
        if ((wrappedEpoxyModelClickListener == null) != (other.clickListener == null)) {
            viewDataBinding.r1(29, wrappedEpoxyModelClickListener);
        }
    }

    @Override
    public final void N(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
        dataBindingHolder.a.s1();
    }

    public final AssessmentsUnitBindingModel_ setClickListener(a onClickListener) {
        H();
        // A fresh wrapper is built on every call, and new never yields null. The field is
        // therefore non-null after any call, even when the argument is null.
        this.clickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
        return this;
    }

    public final AssessmentsUnitBindingModel_ exploreAssessments() {
        E("explore assessments");
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AssessmentsUnitBindingModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AssessmentsUnitBindingModel_ assessmentsUnitBindingModel_ = (AssessmentsUnitBindingModel_) o;
        // The listener is compared by presence only, matching V and hashCode. Two models holding
        // different listeners are still equal.
        if ((this.clickListener == null) != (assessmentsUnitBindingModel_.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The listener adds 1 when set and 0 when unset, so equal models hash alike. If h.b
        // returns R, the result is R + 1 with a listener and R without.
        return h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "AssessmentsUnitBindingModel_{clickListener=" + this.clickListener + "}" + super.toString();
    }
}
