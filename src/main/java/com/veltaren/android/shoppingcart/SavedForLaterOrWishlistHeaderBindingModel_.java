package com.veltaren.android.shoppingcart;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.instabug.chat.annotation.h;
import com.veltaren.android.ufg.R;

/**
 * Header row holding only a title. Its visibility and holder callbacks are empty, so title alone
 * drives binding, equals and hashCode.
 */
public class SavedForLaterOrWishlistHeaderBindingModel_ extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public String title;


    @Override
    public final int A() {
        return R.layout.view_holder_saved_for_later_or_wishlist_header;
    }

    @Override
    public final void U(ViewDataBinding dataBinding) {
        dataBinding.r1(291, title);
    }

    /**
     * title is re-sent only when it differs by equals from the previous header's title, and null
     * matches only null. A previous model of any other type gets the full U path.
     */
    @Override
    public final void V(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        if (!(previousModel instanceof SavedForLaterOrWishlistHeaderBindingModel_)) {
            U(dataBinding);
            return;
        }
        SavedForLaterOrWishlistHeaderBindingModel_ that = (SavedForLaterOrWishlistHeaderBindingModel_) previousModel;
        if (title != null ? !title.equals(that.title) : that.title != null) {
            dataBinding.r1(291, title);
        }
    }

    @Override
    public final void L(int visibilityState, Object object) {
    }

    @Override
    public final void K(float percentVisibleHeight, float percentVisibleWidth,
                        int visibleHeight, int visibleWidth, Object object) {
    }

    @Override
    public final void K(float percentVisibleHeight, float percentVisibleWidth,
                        int visibleHeight, int visibleWidth, EpoxyHolder object) {
    }

    @Override
    public final void t(Object object) {
    }

    @Override
    public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
        holder.a.s1();
    }

    @Override
    public final void l(int position, Object object) {
    }

    @Override
    public final void S(EpoxyHolder holder) {
    }

    @Override
    public final EpoxyModel D(long id) {
        super.D(id);
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SavedForLaterOrWishlistHeaderBindingModel_)) return false;
        if (!super.equals(o)) return false;
        SavedForLaterOrWishlistHeaderBindingModel_ that = (SavedForLaterOrWishlistHeaderBindingModel_) o;
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // seeds the hash from the base model's hash
        int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        // The title's hash, or 0 when title is null, is added to the seed without another multiply
        // by 31.
        result = result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "SavedForLaterOrWishlistHeaderBindingModel_{" +
                "title=" + title +
                "}" + super.toString();
    }
}
