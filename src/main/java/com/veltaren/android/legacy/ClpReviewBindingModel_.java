package com.veltaren.android.legacy;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.ui.a;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.veltaren.android.ufg.R;

/**
 * Epoxy data-binding model for one review row. Every setter returns this for chaining. The
 * listeners count in equals, hashCode and rebinding only by whether they are null.
 */
public class ClpReviewBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, ClpReviewBindingModelBuilder {
    public OnModelBoundListener<ClpReviewBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    public View.OnClickListener clickListener;
    public String reviewer;
    public float rating;
    public String title;
    public String content;
    public String timestamp;
    public Boolean isReportAbuseEnabled;

    /**
     * Same as D, but the return type is this class, so calls can chain on to the setters below.
     */
    public final ClpReviewBindingModel_ id(long id) {
        super.D(id);
        return this;
    }

    @Override
    public final EpoxyModel D(long id) {
        super.D(id);
        return this;
    }

    @Override
    public final ClpReviewBindingModel_ setOnBoundListener(OnModelBoundListener boundListener) {
        H();
        this.onModelBoundListener_epoxyGeneratedModel = boundListener;
        return this;
    }

    @Override
    public final int A() {
        return R.layout.view_holder_clp_review;
    }

    /**
     * The body only casts, so a holder that is not a DataBindingHolder throws ClassCastException
     * here.
     */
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
     * Binds every variable unconditionally. Each id here must match the one used for the same
     * field in V, or a partial rebind would write a different variable than a full bind.
     */
    @Override
    public final void U(ViewDataBinding dataBinding) {
        // Data binding variable ids
        dataBinding.r1(29, clickListener);
        dataBinding.r1(233, reviewer);
        dataBinding.r1(221, rating);
        dataBinding.r1(291, title);
        dataBinding.r1(39, content);
        dataBinding.r1(290, timestamp);
        dataBinding.r1(155, isReportAbuseEnabled);
    }

    @Override
    public final void V(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to diff against, so every variable is
        // rebound.
        if (!(previousModel instanceof ClpReviewBindingModel_)) {
            U(dataBinding);
            return;
        }
        ClpReviewBindingModel_ that = (ClpReviewBindingModel_) previousModel;
        // Only a switch between null and non-null is re-set here. A different non-null listener
        // replacing the old one does not reach the binding through this path.
        if ((clickListener == null) != (that.clickListener == null)) {
            dataBinding.r1(29, clickListener);
        }
        if (reviewer != null ? !reviewer.equals(that.reviewer) : that.reviewer != null) {
            dataBinding.r1(233, reviewer);
        }
        // Float.compare treats NaN as equal to NaN and -0.0f as different from 0.0f. A NaN rating
        // is therefore not re-set on every pass.
        if (Float.compare(that.rating, rating) != 0) {
            dataBinding.r1(221, rating);
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            dataBinding.r1(291, title);
        }
        if (content != null ? !content.equals(that.content) : that.content != null) {
            dataBinding.r1(39, content);
        }
        if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null) {
            dataBinding.r1(290, timestamp);
        }
        if (isReportAbuseEnabled != null ? !isReportAbuseEnabled.equals(that.isReportAbuseEnabled) : that.isReportAbuseEnabled != null) {
            dataBinding.r1(155, isReportAbuseEnabled);
        }
    }

    @Override
    public final void N(DataBindingHolder dataBinding) {
        dataBinding.a.s1();
    }

    public final ClpReviewBindingModel_ setClickListener(a clickListener) {
        H();
        this.clickListener = clickListener;
        return this;
    }

    public final ClpReviewBindingModel_ setReviewer(String reviewer) {
        H();
        this.reviewer = reviewer;
        return this;
    }

    public final ClpReviewBindingModel_ setRating(float rating) {
        H();
        this.rating = rating;
        return this;
    }

    public final ClpReviewBindingModel_ setTitle(String title) {
        H();
        this.title = title;
        return this;
    }

    public final ClpReviewBindingModel_ setContent(String content) {
        H();
        this.content = content;
        return this;
    }

    public final ClpReviewBindingModel_ setTimestamp(String timestamp) {
        H();
        this.timestamp = timestamp;
        return this;
    }

    /**
     * null is stored as is and handed to the binding; two nulls compare equal.
     */
    public final ClpReviewBindingModel_ setReportAbuseEnabled(Boolean isReportAbuseEnabled) {
        H();
        this.isReportAbuseEnabled = isReportAbuseEnabled;
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClpReviewBindingModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ClpReviewBindingModel_ that = (ClpReviewBindingModel_) o;
        // The bound listener counts only by presence, matching hashCode. Two models that differ
        // only in listener instance are equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        if (reviewer != null ? !reviewer.equals(that.reviewer) : that.reviewer != null) {
            return false;
        }
        if (Float.compare(that.rating, rating) != 0) {
            return false;
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (content != null ? !content.equals(that.content) : that.content != null) {
            return false;
        }
        if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null) {
            return false;
        }
        if (isReportAbuseEnabled != null ? !isReportAbuseEnabled.equals(that.isReportAbuseEnabled) : that.isReportAbuseEnabled != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        // These constant zero terms still multiply the running value by 31. Removing one changes
        // every hash, although equal models would still hash alike.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (reviewer != null ? reviewer.hashCode() : 0);
        // != treats -0.0f and +0.0f as equal, so both hash to 0. For example, 4.5f contributes
        // Float.floatToIntBits(4.5f) = 0x40900000.
        result = 31 * result + (rating != +0.0f ? Float.floatToIntBits(rating) : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        result = 31 * result + (isReportAbuseEnabled != null ? isReportAbuseEnabled.hashCode() : 0);
        return result;
    }

    @Override
    public final void l(int position, Object hData) {
        DataBindingHolder binder = (DataBindingHolder) hData;
        // Fires only when a listener is set, passing the position, this model and the holder.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.a(position, this, binder);
        }
    }

    @Override
    public final void t(Object holder) {
        DataBindingHolder dataBinding = (DataBindingHolder) holder;
    }

    /**
     * The bound listener is left out of the text, and super.toString() follows the closing brace.
     */
    @Override
    public final String toString() {
        return "ClpReviewBindingModel_{"
                + "clickListener=" + clickListener
                + ", reviewer=" + reviewer
                + ", rating=" + rating
                + ", title=" + title
                + ", content=" + content
                + ", timestamp=" + timestamp
                + ", isReportAbuseEnabled=" + isReportAbuseEnabled
                + "}"
                + super.toString();
    }
}
