package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;
import androidx.media3.exoplayer.analytics.r;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.instabug.chat.annotation.h;
import com.veltaren.android.ufg.R;

/**
 * Epoxy data-binding model for the in-progress related path layout. It carries the path name, an
 * item count and a click listener.
 */
public class BadgeRelatedPathInProgressBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public WrappedEpoxyModelClickListener clickListener;
    public int itemCount;
    public String learningPathName;

    @Override
    public final int A() {
        return R.layout.view_holder_badge_related_path_in_progress;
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
        viewDataBinding.r1(168, this.learningPathName);
        // itemCount is a primitive int, so a count that was never set binds as 0, not null.
        viewDataBinding.r1(160, this.itemCount);
        viewDataBinding.r1(29, this.clickListener);
    }

    // Rebinds only the variables that differ from the previous model.
    @Override
    public final void V(ViewDataBinding viewDataBinding, EpoxyModel epoxyModel) {
        // A previous model of another class cannot be diffed, so every variable is set.
        if (!(epoxyModel instanceof BadgeRelatedPathInProgressBindingModel_)) {
            U(viewDataBinding);
            return;
        }
        BadgeRelatedPathInProgressBindingModel_ other = (BadgeRelatedPathInProgressBindingModel_) epoxyModel;
        String learningPathName = this.learningPathName;
        if (learningPathName == null ? other.learningPathName != null : !learningPathName.equals(other.learningPathName)) {
            viewDataBinding.r1(168, this.learningPathName);
        }
        // This is a plain int comparison with no null case.
        if (this.itemCount != other.itemCount) {
            viewDataBinding.r1(160, this.itemCount);
        }
        WrappedEpoxyModelClickListener wrappedEpoxyModelClickListener = this.clickListener;
        // Only a switch between set and unset rebinds. A different set listener leaves the old one
        // bound.
        if ((wrappedEpoxyModelClickListener == null) != (other.clickListener == null)) {
            viewDataBinding.r1(29, wrappedEpoxyModelClickListener);
        }
    }

    @Override
    public final void N(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
        dataBindingHolder.a.s1();
    }

    public final BadgeRelatedPathInProgressBindingModel_ setClickListener(r arg) {
        H();
        // A new wrapper is built on every call. The field is non-null afterwards, even for a null
        // argument.
        this.clickListener = new WrappedEpoxyModelClickListener<>(arg);
        return this;
    }

    public final BadgeRelatedPathInProgressBindingModel_ relatedPathInProgress() {
        E("related_path_in_progress");
        return this;
    }

    public final BadgeRelatedPathInProgressBindingModel_ setItemCount(int itemCount) {
        H();
        this.itemCount = itemCount;
        return this;
    }

    public final BadgeRelatedPathInProgressBindingModel_ setLearningPathName(String learningPathName) {
        H();
        this.learningPathName = learningPathName;
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BadgeRelatedPathInProgressBindingModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BadgeRelatedPathInProgressBindingModel_ other = (BadgeRelatedPathInProgressBindingModel_) o;
        String learningPathName = this.learningPathName;
        if (learningPathName == null ? other.learningPathName != null : !learningPathName.equals(other.learningPathName)) {
            return false;
        }
        // The fields compared here must stay the same set that hashCode folds in.
        if (this.itemCount != other.itemCount) {
            return false;
        }
        if ((this.clickListener == null) != (other.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String learningPathName = this.learningPathName;
        // Example: with h.b giving R, a null name, itemCount 3 and a set listener, the result is
        // (31R + 3)·31 + 1 = 961R + 94. Int overflow wraps silently.
        return ((((result + (learningPathName != null ? learningPathName.hashCode() : 0)) * 31) + this.itemCount) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "BadgeRelatedPathInProgressBindingModel_{learningPathName=" + this.learningPathName + ", itemCount=" + this.itemCount + ", clickListener=" + this.clickListener + "}" + super.toString();
    }
}
