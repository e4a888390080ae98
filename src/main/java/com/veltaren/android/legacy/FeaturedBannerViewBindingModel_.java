/*
 * Describes a featured-banner row that carries a FeaturedBanner and a click handler and binds them
 * to the layout variables banner and clickListener. Setters call onMutation before writing, so
 * they must run before the model is added to a controller. A click handler can be given as a plain
 * View.OnClickListener, or as an Epoxy OnModelClickListener that is wrapped so it also receives
 * this model, its holder and the position. On a rebind against a previous model of the same type,
 * the view is written only if the banner changed or a listener was added or removed.
 */
package com.veltaren.android.legacy;

import android.view.View;
import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.dao.model.featured.FeaturedBanner;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class FeaturedBannerViewBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    /**
     * Compared with equals, so FeaturedBanner's own equals decides whether the view is refreshed
     * and whether the model counts as changed.
     */
    public FeaturedBanner banner;
    /**
     * Compared only by whether it is null, so swapping one non-null handler for another is
     * invisible to diffing.
     */
    public View.OnClickListener clickListener;

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Throws with the position if the hash differs from the one recorded when the model was
        // added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // A second check, which catches a model changed while it was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final DataBindingEpoxyModel.DataBindingHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
        int visibleWidth, final DataBindingEpoxyModel.DataBindingHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    // The numbers are data binding variable ids of the layout
    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        // Full bind: both variables are written, nulls included.
        dataBinding.setVariable(BR.banner, banner);
        dataBinding.setVariable(BR.clickListener, clickListener);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel epoxyModel) {
        // A previous model of another type cannot be compared field by field, so the full bind
        // runs.
        if (!(epoxyModel instanceof FeaturedBannerViewBindingModel_)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        FeaturedBannerViewBindingModel_ featuredBannerViewBindingModel_ = (FeaturedBannerViewBindingModel_) epoxyModel;
        // Null-safe comparison. A banner going from null to a value, from a value to null, or to a
        // non-equal value is written; two nulls are skipped.
        if (banner != null ? !banner.equals(featuredBannerViewBindingModel_.banner) : featuredBannerViewBindingModel_.banner != null) {
            dataBinding.setVariable(BR.banner, banner);
        }
        // Written only when exactly one side has a listener.
        if ((clickListener == null) != (featuredBannerViewBindingModel_.clickListener == null)) {
            dataBinding.setVariable(BR.clickListener, clickListener);
        }
    }

    public final FeaturedBannerViewBindingModel_ banner(FeaturedBanner banner) {
        onMutation();
        this.banner = banner;
        return this;
    }

    /**
     * Null clears the handler; otherwise the handler is wrapped, so it gets this model, its
     * holder, the clicked view and the adapter position instead of only the view.
     */
    public final FeaturedBannerViewBindingModel_ clickListener(OnModelClickListener<FeaturedBannerViewBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
        onMutation();
        this.clickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener(clickListener);
        return this;
    }

    /**
     * Stores the handler as given, so on a click it receives only the clicked view.
     */
    public FeaturedBannerViewBindingModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public final FeaturedBannerViewBindingModel_ featuredBanner() {
        // Epoxy hashes the fixed string into the long id, so every model built this way gets the
        // same id.
        id("featured banner");
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        // Layout used unless layout(int) chose another one.
        return R.layout.view_holder_featured_banner_view;
    }

    @Override
    public final FeaturedBannerViewBindingModel_ id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeaturedBannerViewBindingModel_)) {
            return false;
        } else if (!super.equals(obj)) {
            return false;
        }
        FeaturedBannerViewBindingModel_ featuredBannerViewBindingModel_ = (FeaturedBannerViewBindingModel_) obj;
        // Field checks run only after the base model's id, layout and shown state are equal.
        if (banner != null ? !banner.equals(featuredBannerViewBindingModel_.banner) : featuredBannerViewBindingModel_.banner != null) {
            return false;
        } else if ((clickListener == null) != (featuredBannerViewBindingModel_.clickListener == null)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // With a base hash of 1, a null banner and a set listener, the four zeros and the banner
        // slot give 31^5 = 28629151; times 31 plus 1 is 887503682.
        return ((((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (banner != null ? banner.hashCode() : 0)) * 31) + (clickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The base model's description is appended after the field list.
        return "FeaturedBannerViewBindingModel_{banner=" + banner + ", clickListener=" + clickListener + "}" + super.toString();
    }

    @Override
    public FeaturedBannerViewBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public FeaturedBannerViewBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public FeaturedBannerViewBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public FeaturedBannerViewBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public FeaturedBannerViewBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public FeaturedBannerViewBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public FeaturedBannerViewBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public FeaturedBannerViewBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public FeaturedBannerViewBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FeaturedBannerViewBindingModel_ hide() {
        super.hide();
        return this;
    }
}
