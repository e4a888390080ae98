/*
 * Describes a badge-details row bound through data binding, with two click listeners: one for the
 * details action and one for an info action. Each listener can be given as a plain
 * View.OnClickListener, or as a model-aware listener that is wrapped first. The full bind sets
 * both binding variables. The diffed bind, run against an earlier model of this class, resets only
 * a listener that switched between null and set. Equals and hashCode follow the same set-or-unset
 * rule.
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
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewBadgeDetailsBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Either field may hold a plain listener or a wrapper made by the model-aware setters, and no
     * code in the class tells the two apart.
     */
    public View.OnClickListener viewBadgeDetailsClickListener;
    public View.OnClickListener infoClickListener;

    public final ViewBadgeDetailsBindingModel_ setViewBadgeDetailsId() {
        // Every model that calls this gets the same fixed string id.
        super.id("view_badge_details");
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        // Epoxy inflates this layout unless layout() set another one.
        return R.layout.view_holder_view_badge_details;
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
        // The full bind runs on the first bind or after a model of another class, and sets both
        // listeners, nulls included.
        binding.setVariable(BR.viewBadgeDetailsClickListener, viewBadgeDetailsClickListener);
        binding.setVariable(BR.infoClickListener, infoClickListener);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
        // A null previous model also lands here, because instanceof is false for null.
        if (!(previousModel instanceof ViewBadgeDetailsBindingModel_)) {
            setDataBindingVariables(binding);
            return;
        }
        ViewBadgeDetailsBindingModel_ that = (ViewBadgeDetailsBindingModel_) previousModel;
        // Each listener is rebound only if it went from null to set or back. With A then B, both
        // non-null, nothing is set; with A then null, null is set.
        if ((viewBadgeDetailsClickListener == null) != (that.viewBadgeDetailsClickListener == null)) {
            binding.setVariable(BR.viewBadgeDetailsClickListener, viewBadgeDetailsClickListener);
        }
        if ((infoClickListener == null) != (that.infoClickListener == null)) {
            binding.setVariable(BR.infoClickListener, infoClickListener);
        }
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // When debug validation is on, this throws if the hash no longer matches the one recorded
        // when the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The same check after binding catches changes made during the bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        // This and the two visibility hooks below only delegate to the base class.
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

    /**
     * Stores a new wrapper for a non-null argument and clears the field for a null
     * argument. Equals, hashCode and V then treat it as set only when non-null.
     */
    public final ViewBadgeDetailsBindingModel_ infoClickListener(final OnModelClickListener<ViewBadgeDetailsBindingModel_, DataBindingEpoxyModel.DataBindingHolder> infoClickListener) {
        onMutation();
        // Each call makes a new wrapper, so two calls with the same listener store different
        // objects. Equals still treats them as the same.
        this.infoClickListener = infoClickListener == null ? null : new WrappedEpoxyModelClickListener<>(infoClickListener);
        return this;
    }

    public ViewBadgeDetailsBindingModel_ infoClickListener(View.OnClickListener infoClickListener) {
        onMutation();
        // The plain listener is stored as given; null clears it.
        this.infoClickListener = infoClickListener;
        return this;
    }

    /**
     * Same rule as setInfoClickListener: the field is null only after a null argument.
     */
    public final ViewBadgeDetailsBindingModel_ viewBadgeDetailsClickListener(OnModelClickListener<ViewBadgeDetailsBindingModel_, DataBindingEpoxyModel.DataBindingHolder> viewBadgeDetailsClickListener) {
        onMutation();
        this.viewBadgeDetailsClickListener = viewBadgeDetailsClickListener == null ? null : new WrappedEpoxyModelClickListener<>(viewBadgeDetailsClickListener);
        return this;
    }

    public ViewBadgeDetailsBindingModel_ viewBadgeDetailsClickListener(View.OnClickListener viewBadgeDetailsClickListener) {
        onMutation();
        // onMutation runs before the write, as in every setter here.
        this.viewBadgeDetailsClickListener = viewBadgeDetailsClickListener;
        return this;
    }

    @Override
    public final ViewBadgeDetailsBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ViewBadgeDetailsBindingModel_)) return false;
        // Base fields such as the id decide first. After that, both listeners count only as set or
        // unset.
        if (!super.equals(o)) return false;
        ViewBadgeDetailsBindingModel_ that = (ViewBadgeDetailsBindingModel_) o;
        if ((viewBadgeDetailsClickListener == null) != (that.viewBadgeDetailsClickListener == null)) {
            return false;
        }
        if ((infoClickListener == null) != (that.infoClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // shared helper folds the super hash with the fixed terms that precede the fields
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        // From a base hash of 1, the fold above gives 28629151. A set details listener makes it
        // 28629152, and with the info listener also set the next line gives 28629152 × 31 + 1 =
        // 887503713. With neither set, the result is 887503681.
        result = result + (viewBadgeDetailsClickListener != null ? 1 : 0);
        result = 31 * result + (infoClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Prints both listeners through their own toString and then appends the base string.
        return "ViewBadgeDetailsBindingModel_{" +
                "viewBadgeDetailsClickListener=" + viewBadgeDetailsClickListener +
                ", infoClickListener=" + infoClickListener +
                "}" + super.toString();
    }

    @Override
    public ViewBadgeDetailsBindingModel_ id(Number... ids) {
        // The id overloads forward to the base class and return this, typed as this class, to keep
        // chains going.
        super.id(ids);
        return this;
    }

    @Override
    public ViewBadgeDetailsBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ViewBadgeDetailsBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ViewBadgeDetailsBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ViewBadgeDetailsBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ViewBadgeDetailsBindingModel_ layout(int layoutRes) {
        // Replaces getDefaultLayout's resource for this model only.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ViewBadgeDetailsBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ViewBadgeDetailsBindingModel_ show() {
        // show, show(boolean) and hide set the base visibility state and return this for chaining.
        super.show();
        return this;
    }

    @Override
    public ViewBadgeDetailsBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ViewBadgeDetailsBindingModel_ hide() {
        super.hide();
        return this;
    }
}
