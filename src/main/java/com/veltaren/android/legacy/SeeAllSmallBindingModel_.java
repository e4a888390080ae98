/*
 * Describes a small row for an Epoxy list whose data binding layout takes one variable,
 * clickListener. The listener is the model's only field. Equality, hashing and partial rebinding
 * look only at whether it is set, so replacing one listener with another changes none of them. The
 * pre- and post-bind hooks check that nothing changed after the model was added to a controller,
 * so the listener must be set before that.
 */
package com.veltaren.android.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class SeeAllSmallBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>
{
    /**
     * Outside of binding, only null versus non-null counts for this field.
     */
    public View.OnClickListener clickListener;

    @Override
    public final int getDefaultLayout()
    {
        return R.layout.view_holder_see_all_small;
    }

    @Override
    public final SeeAllSmallBindingModel_ id(long id)
    {
        super.id(id);
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Fails through the base check if the state changed after the model was added to a
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The same check runs after the bind, catching changes made during it.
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

    @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
        // A full bind sets the single variable.
        binding.setVariable(BR.clickListener, clickListener);
    }

    /**
     * Rebinds only the variables that changed since the previously bound model.
     */
    @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof SeeAllSmallBindingModel_)) {
            // Sets the variable directly rather than calling the one-argument overload. Since the
            // full bind sets only this variable, the effect is the same.
            binding.setVariable(BR.clickListener, clickListener);
            return;
        }
        SeeAllSmallBindingModel_ that = (SeeAllSmallBindingModel_) previouslyBoundModel;
        // A rebind happens only when the listener goes from null to set, or back again.
        if ((clickListener == null) != (that.clickListener == null)) {
            binding.setVariable(BR.clickListener, clickListener);
        }
    }

        public final SeeAllSmallBindingModel_ clickListener(View.OnClickListener listener)
        {
            // onMutation runs first so the base model can reject a write made after the model was
            // added.
            onMutation();
            clickListener = listener;
            return this;
        }

    @Override
  public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof SeeAllSmallBindingModel_))
        {
            return false;
        }
        if (!super.equals(o))
        {
            return false;
        }
        SeeAllSmallBindingModel_ that = (SeeAllSmallBindingModel_) o;
        // Two models that both have a listener, or that both lack one, are equal once the base
        // comparison passes.
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
  public final int hashCode()
    {
        // The result is the base hash times 31 to the fifth power, plus 1 if a listener is set.
        // Example with a base hash of 1 and a listener: 28629151 plus 1 gives 28629152.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        result = result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
  public final String toString()
    {
        return "SeeAllSmallBindingModel_{" +
                "clickListener=" + clickListener +
                "}" + super.toString();
    }

    @Override
    public SeeAllSmallBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SeeAllSmallBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SeeAllSmallBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SeeAllSmallBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SeeAllSmallBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SeeAllSmallBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SeeAllSmallBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public SeeAllSmallBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SeeAllSmallBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SeeAllSmallBindingModel_ hide() {
        super.hide();
        return this;
    }
}
