package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;
import androidx.media3.exoplayer.analytics.r;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.instabug.chat.annotation.h;
import com.veltaren.android.graphql.PathContentLength;
import com.veltaren.android.ufg.R;

/**
 * Epoxy data-binding model for the related learning path badge layout. It carries the path name,
 * content length and a click listener.
 */
public class BadgeRelatedPathBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public PathContentLength contentLength;
    public WrappedEpoxyModelClickListener clickListener;
    public String learningPathName;

    @Override
    public final int A() {
        return R.layout.view_holder_badge_related_path;
    }

    @Override
    public final EpoxyModel D(long j) {
        super.D(j);
        return this;
    }

    public final BadgeRelatedPathBindingModel_ badgeRelatedPath() {
        E("badge_related_path");
        return this;
    }

    /**
     * A new wrapper is built on every call. The field is non-null afterwards, even for a null
     * argument.
     */
    public final BadgeRelatedPathBindingModel_ setClickListener(r arg) {
        H();
        this.clickListener = new WrappedEpoxyModelClickListener<>(arg);
        return this;
    }

    public final BadgeRelatedPathBindingModel_ setContentLength(PathContentLength pathContentLength) {
        H();
        this.contentLength = pathContentLength;
        return this;
    }

    public final BadgeRelatedPathBindingModel_ setLearningPathName(String learningPathName) {
        H();
        this.learningPathName = learningPathName;
        return this;
    }

    @Override
    public final void K(float f, float f2, int i, int i2, EpoxyHolder epoxyHolder) {
        // This method only casts. A holder of any other type throws ClassCastException here.
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) epoxyHolder;
    }

    @Override
    public final void K(float f, float f2, int i, int i2, Object obj) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) obj;
    }

    @Override
    public final void L(int i, Object obj) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) obj;
    }

    @Override
    public final void l(int i, Object obj) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) obj;
    }

    @Override
    public final void S(EpoxyHolder epoxyHolder) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) epoxyHolder;
    }

    @Override
    public final void U(ViewDataBinding viewDataBinding) {
        // Ids 168, 41 and 29 must match the ones used in V, or partial binds would write to
        // different variables.
        viewDataBinding.r1(168, this.learningPathName);
        viewDataBinding.r1(41, this.contentLength);
        viewDataBinding.r1(29, this.clickListener);
    }

    // Rebinds only the variables that differ from the previous model.
    @Override
    public final void V(ViewDataBinding viewDataBinding, EpoxyModel epoxyModel) {
        // A previous model of another class cannot be diffed, so every variable is set.
        if (!(epoxyModel instanceof BadgeRelatedPathBindingModel_)) {
            U(viewDataBinding);
            return;
        }
        BadgeRelatedPathBindingModel_ other = (BadgeRelatedPathBindingModel_) epoxyModel;
        String learningPathName = this.learningPathName;
        if (learningPathName == null ? other.learningPathName != null : !learningPathName.equals(other.learningPathName)) {
            viewDataBinding.r1(168, this.learningPathName);
        }
        PathContentLength pathContentLength = this.contentLength;
        // PathContentLength is compared with its own equals. An equal but distinct instance does
        // not trigger a rebind.
        if (pathContentLength == null ? other.contentLength != null : !pathContentLength.equals(other.contentLength)) {
            viewDataBinding.r1(41, this.contentLength);
        }
        WrappedEpoxyModelClickListener wrappedEpoxyModelClickListener = this.clickListener;
        // Only a switch between set and unset rebinds. Swapping one set listener for another is
        // not pushed.
        if ((wrappedEpoxyModelClickListener == null) != (other.clickListener == null)) {
            viewDataBinding.r1(29, wrappedEpoxyModelClickListener);
        }
    }

    @Override
    public final void N(DataBindingHolder dataBindingHolder) {
        dataBindingHolder.a.s1();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BadgeRelatedPathBindingModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        BadgeRelatedPathBindingModel_ other = (BadgeRelatedPathBindingModel_) obj;
        String learningPathName = this.learningPathName;
        if (learningPathName == null ? other.learningPathName != null : !learningPathName.equals(other.learningPathName)) {
            return false;
        }
        PathContentLength pathContentLength = this.contentLength;
        // This check must use the same comparison as V and hashCode, so that equal models hash
        // alike.
        if (pathContentLength == null ? other.contentLength != null : !pathContentLength.equals(other.contentLength)) {
            return false;
        }
        // The listener is compared by presence only.
        if ((this.clickListener == null) != (other.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With h.b giving R, a null name, a null content length and a set listener, the result is
        // (R·31)·31 + 1 = 961R + 1.
        int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String learningPathName = this.learningPathName;
        int i = 0;
        int b = (result + (learningPathName != null ? learningPathName.hashCode() : 0)) * 31;
        PathContentLength pathContentLength = this.contentLength;
        int b2 = (b + (pathContentLength != null ? pathContentLength.hashCode() : 0)) * 31;
        if (this.clickListener != null) {
            i = 1;
        }
        return b2 + i;
    }

    @Override
    public final String toString() {
        return "BadgeRelatedPathBindingModel_{learningPathName=" + this.learningPathName + ", contentLength=" + this.contentLength + ", clickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final void t(Object obj) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) obj;
    }
}
