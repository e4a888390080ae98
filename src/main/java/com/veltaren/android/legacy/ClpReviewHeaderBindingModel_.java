package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.R;

/**
 * Header model for the review list. It holds no listeners, so equals, hashCode and V compare all
 * three fields by value.
 */
public class ClpReviewHeaderBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
    public float rating;
    public float ratingBar;
    public String numReviews;

    @Override
    public final EpoxyModel D(long id) {
        super.D(id);
        return this;
    }

    @Override
    public final int A() {
        return R.layout.view_holder_clp_review_header;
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
     * Id 221 is the same id the review row binds its rating to. ratingBar uses its own id 222, so
     * the two floats can hold different values.
     */
    @Override
    public final void U(ViewDataBinding dataBinding) {
        // Data binding variable ids
        dataBinding.r1(221, rating);
        dataBinding.r1(222, ratingBar);
        dataBinding.r1(197, numReviews);
    }

    @Override
    public final void V(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // Any other previous model type leads to a full rebind through U.
        if (!(previousModel instanceof ClpReviewHeaderBindingModel_)) {
            U(dataBinding);
            return;
        }
        ClpReviewHeaderBindingModel_ that = (ClpReviewHeaderBindingModel_) previousModel;
        // Uses the same Float.compare rule as equals, so a NaN rating is not re-set, while a
        // change from 0.0f to -0.0f is.
        if (Float.compare(that.rating, rating) != 0) {
            dataBinding.r1(221, rating);
        }
        if (Float.compare(that.ratingBar, ratingBar) != 0) {
            dataBinding.r1(222, ratingBar);
        }
        if (numReviews != null ? !numReviews.equals(that.numReviews) : that.numReviews != null) {
            dataBinding.r1(197, numReviews);
        }
    }

    @Override
    public final void N(DataBindingHolder dataBinding) {
        dataBinding.a.s1();
    }

    /**
     * Takes nothing from the caller, so every header built this way passes the same "header"
     * argument.
     */
    public final ClpReviewHeaderBindingModel_ useHeaderId() {
        E("header");
        return this;
    }

    public final ClpReviewHeaderBindingModel_ setRating(float rating) {
        H();
        this.rating = rating;
        return this;
    }

    public final ClpReviewHeaderBindingModel_ setRatingBar(float ratingBar) {
        H();
        this.ratingBar = ratingBar;
        return this;
    }

    public final ClpReviewHeaderBindingModel_ setNumReviews(String numReviews) {
        H();
        this.numReviews = numReviews;
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClpReviewHeaderBindingModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ClpReviewHeaderBindingModel_ that = (ClpReviewHeaderBindingModel_) o;
        if (Float.compare(that.rating, rating) != 0) {
            return false;
        }
        if (Float.compare(that.ratingBar, ratingBar) != 0) {
            return false;
        }
        if (numReviews != null ? !numReviews.equals(that.numReviews) : that.numReviews != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Four constant zero terms. Each one still multiplies by 31, so their count shapes every
        // hash.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // -0.0f and +0.0f both hash to 0 here, while equals tells them apart. Equal models still
        // hash alike.
        result = 31 * result + (rating != +0.0f ? Float.floatToIntBits(rating) : 0);
        result = 31 * result + (ratingBar != +0.0f ? Float.floatToIntBits(ratingBar) : 0);
        result = 31 * result + (numReviews != null ? numReviews.hashCode() : 0);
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
     * super.toString() is appended after the closing brace.
     */
    @Override
    public final String toString() {
        return "ClpReviewHeaderBindingModel_{"
                + "rating=" + rating
                + ", ratingBar=" + ratingBar
                + ", numReviews=" + numReviews
                + "}"
                + super.toString();
    }
}
