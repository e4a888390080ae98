package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.IdUtils;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.instabug.chat.annotation.h;
import com.veltaren.android.ufg.R;

/**
 * Epoxy data-binding model for a category row, holding a title and a click listener. The listener
 * matters only by whether it is null, in equals, hashCode and V alike.
 */
public class CategoryBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public String categoryTitle;
    public WrappedEpoxyModelClickListener clickListener;


    public CategoryBindingModel_() {
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_holder_category;
    }

    public final CategoryBindingModel_ setCategoryTitle(String categoryTitle) {
        H();
        this.categoryTitle = categoryTitle;
        return this;
    }

    public final CategoryBindingModel_ setClickListener(OnModelClickListener onModelClickListener) {
        H();
        // A null listener stays null instead of being wrapped, so clearing the listener is seen as
        // a change by equals and V.
        this.clickListener = onModelClickListener == null ? null : new WrappedEpoxyModelClickListener(onModelClickListener);
        return this;
    }

    /**
     * Derives the model id from a numeric category id. The same input always gives the same id,
     * and long arithmetic wraps without error.
     */
    public final CategoryBindingModel_ setCategoryId(long j) {
        // xorshift-mixes the numeric id and offsets it by the hashed "category" key
        long j2 = j ^ (j << 21);
        long j3 = j2 ^ (j2 >>> 35);
        // Example: j = 1 gives j2 = 2097153, and j3 is unchanged because the 35-bit shift yields
        // 0. Then 2097153 ^ 33554448 = 35651601, before the offset is added. j = 0 mixes to 0,
        // which leaves only the offset.
        id((j3 ^ (j3 << 4)) + (IdUtils.a("category") * 31));
        return this;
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

    @Override
    public final void U(ViewDataBinding viewDataBinding) {
        viewDataBinding.r1(25, this.categoryTitle);
        viewDataBinding.r1(29, this.clickListener);
    }

    @Override
    public final void S(EpoxyHolder epoxyHolder) {
        DataBindingHolder dataBindingHolder = (DataBindingHolder) epoxyHolder;
    }

    @Override
    public final void V(ViewDataBinding viewDataBinding, EpoxyModel epoxyModel) {
        if (!(epoxyModel instanceof CategoryBindingModel_)) {
            U(viewDataBinding);
            return;
        }
        CategoryBindingModel_ categoryBindingModel_ = (CategoryBindingModel_) epoxyModel;
        String str = this.categoryTitle;
        if (str == null ? categoryBindingModel_.categoryTitle != null : !str.equals(categoryBindingModel_.categoryTitle)) {
            viewDataBinding.r1(25, this.categoryTitle);
        }
        WrappedEpoxyModelClickListener wrappedEpoxyModelClickListener = this.clickListener;
        // Only nullness is compared, so replacing one non-null listener with another does not
        // rebind.
        if ((wrappedEpoxyModelClickListener == null) != (categoryBindingModel_.clickListener == null)) {
            viewDataBinding.r1(29, wrappedEpoxyModelClickListener);
        }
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
        if (!(obj instanceof CategoryBindingModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CategoryBindingModel_ categoryBindingModel_ = (CategoryBindingModel_) obj;
        categoryBindingModel_.getClass();
        String str = this.categoryTitle;
        if (str == null ? categoryBindingModel_.categoryTitle != null : !str.equals(categoryBindingModel_.categoryTitle)) {
            return false;
        }
        // This follows the same nullness-only rule as V. hashCode adds 1 or 0 for the listener so
        // that it stays consistent with this.
        return (this.clickListener == null) == (categoryBindingModel_.clickListener == null);
    }

    @Override
    public final int hashCode() {
        int hashCode = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String str = this.categoryTitle;
        return (hashCode + (str != null ? str.hashCode() : 0)) * 31 + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "CategoryBindingModel_{categoryTitle=" + this.categoryTitle + ", clickListener=" + this.clickListener + "}" + super.toString();
    }
}
