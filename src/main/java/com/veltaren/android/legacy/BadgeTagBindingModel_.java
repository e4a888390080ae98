package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.instabug.chat.annotation.h;
import com.veltaren.android.ufg.R;

/**
 * Epoxy data-binding model for a single badge tag. The tag string is its only field and is the
 * only thing equals, hashCode and V compare.
 */
public class BadgeTagBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public String tag;


    public BadgeTagBindingModel_() {
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_holder_badge_tag;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        DataBindingHolder dataBindingHolder = (DataBindingHolder) obj;
    }

    @Override
    public final void L(int i, Object obj) {
        DataBindingHolder dataBindingHolder = (DataBindingHolder) obj;
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, EpoxyHolder epoxyHolder) {
        DataBindingHolder dataBindingHolder = (DataBindingHolder) epoxyHolder;
    }

    /**
     * Sets the tag on every full bind, even when it is null.
     */
    @Override
    public final void U(ViewDataBinding viewDataBinding) {
        viewDataBinding.r1(277, this.tag);
    }

    @Override
    public final void S(EpoxyHolder epoxyHolder) {
        DataBindingHolder dataBindingHolder = (DataBindingHolder) epoxyHolder;
    }

    @Override
    public final void V(ViewDataBinding viewDataBinding, EpoxyModel epoxyModel) {
        // For a previous model of another type, the tag is set directly. That has the same effect
        // as U, since U binds only the tag.
        if (!(epoxyModel instanceof BadgeTagBindingModel_)) {
            viewDataBinding.r1(277, this.tag);
            return;
        }
        // If the tag matches the previous model's tag, or both are null, this returns without
        // touching the binding. Any other case rebinds.
        String str = this.tag;
        String str2 = ((BadgeTagBindingModel_) epoxyModel).tag;
        if (str != null) {
            if (str.equals(str2)) {
                return;
            }
        } else if (str2 == null) {
            return;
        }
        viewDataBinding.r1(277, this.tag);
    }

    @Override
    public final void t(Object obj) {
        DataBindingHolder dataBindingHolder = (DataBindingHolder) obj;
    }

    @Override
    public final void unbind(DataBindingHolder dataBindingHolder) {
        dataBindingHolder.a.s1();
    }

    @Override
    public final void l(int i, Object obj) {
        DataBindingHolder dataBindingHolder = (DataBindingHolder) obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BadgeTagBindingModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        BadgeTagBindingModel_ badgeTagBindingModel_ = (BadgeTagBindingModel_) obj;
        badgeTagBindingModel_.getClass();
        String str = this.tag;
        String str2 = badgeTagBindingModel_.tag;
        // Two null tags are equal, but a null and a non-null tag are not.
        if (str != null) {
            if (str.equals(str2)) {
                return true;
            }
        } else if (str2 == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String str = this.tag;
        // Only the tag adds to the hash, matching equals. A null tag adds 0.
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "BadgeTagBindingModel_{tag=" + this.tag + "}" + super.toString();
    }
}
