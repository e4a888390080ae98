package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.R;

/**
 * Model for a reply under a review. Both fields are nullable strings, and two nulls count as equal
 * in equals, hashCode and V.
 */
public class ClpReviewResponseBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
    public String response;
    public String replied;

    @Override
    public final EpoxyModel D(long id) {
        super.D(id);
        return this;
    }

    @Override
    public final int A() {
        return R.layout.view_holder_clp_review_response;
    }

    @Override
    public final void K(float first, float second, int third, int fourth, Object holder) {
        DataBindingHolder dataBinding = (DataBindingHolder) holder;
    }

    @Override
    public final void L(int position, Object dataBinding) {
        DataBindingHolder dataBinding2 = (DataBindingHolder) dataBinding;
    }

    @Override
    public final void K(float first, float second, int third, int fourth, EpoxyHolder holder) {
        DataBindingHolder dataBinding = (DataBindingHolder) holder;
    }

    @Override
    public final void S(EpoxyHolder holder) {
        DataBindingHolder dataBinding = (DataBindingHolder) holder;
    }

    /**
     * Ids 228 and 225 must match the ones V uses for the same fields.
     */
    @Override
    public final void U(ViewDataBinding dataBinding) {
        // Data binding variable ids
        dataBinding.r1(228, response);
        dataBinding.r1(225, replied);
    }

    @Override
    public final void V(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // A previous model of another type is not diffed; everything is bound again.
        if (!(previousModel instanceof ClpReviewResponseBindingModel_)) {
            U(dataBinding);
            return;
        }
        ClpReviewResponseBindingModel_ that = (ClpReviewResponseBindingModel_) previousModel;
        // Uses String.equals, so equal text held in a different String instance is not re-set.
        if (response != null ? !response.equals(that.response) : that.response != null) {
            dataBinding.r1(228, response);
        }
        if (replied != null ? !replied.equals(that.replied) : that.replied != null) {
            dataBinding.r1(225, replied);
        }
    }

    @Override
    public final void N(DataBindingHolder dataBinding) {
        dataBinding.a.s1();
    }

    public final ClpReviewResponseBindingModel_ setResponse(String response) {
        H();
        this.response = response;
        return this;
    }

    public final ClpReviewResponseBindingModel_ setReplied(String replied) {
        H();
        this.replied = replied;
        return this;
    }

    /**
     * super.equals runs before the field checks, so models that differ in inherited state are
     * unequal whatever their fields hold.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClpReviewResponseBindingModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ClpReviewResponseBindingModel_ that = (ClpReviewResponseBindingModel_) o;
        if (response != null ? !response.equals(that.response) : that.response != null) {
            return false;
        }
        if (replied != null ? !replied.equals(that.replied) : that.replied != null) {
            return false;
        }
        return true;
    }

    /**
     * With response and replied both null, the last two terms add 0, giving super.hashCode() *
     * 31^6.
     */
    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (response != null ? response.hashCode() : 0);
        result = 31 * result + (replied != null ? replied.hashCode() : 0);
        return result;
    }

    @Override
    public final void l(int position, Object hData) {
        DataBindingHolder binder = (DataBindingHolder) hData;
    }

    @Override
    public final void t(Object holder) {
        DataBindingHolder dataBinding = (DataBindingHolder) holder;
    }

    /**
     * Fields are printed first, then super.toString() after the closing brace.
     */
    @Override
    public final String toString() {
        return "ClpReviewResponseBindingModel_{"
                + "response=" + response
                + ", replied=" + replied
                + "}"
                + super.toString();
    }
}
