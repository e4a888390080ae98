/*
 * Describes a smart-bar row for an Epoxy list. Callers supply a SmartBar data object and two
 * listeners, and binding copies them into the layout's smartBar, clickListener and
 * smartBarListener variables. A full bind also sets the listener variable to null every time.
 * Partial rebinds push smartBar when it differs by equals, and push each listener only when its
 * presence changes. Setters must run before the model is added to a controller, since the bind
 * hooks check that state has not changed since then.
 */
package com.veltaren.android.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.dao.model.featured.SmartBar;
import com.veltaren.android.subview.OnSmartBarListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

/**
 * Every field other than smartBar takes part in equality, hashing and diffing only by being null
 * or not; smartBar takes part by its own equals and hashCode.
 */
public class SmartBarBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>
{
    /**
     * Compared through SmartBar's own equals and hashCode, so those decide whether a new value is
     * pushed to the view and whether validation sees a change.
     */
    public SmartBar smartBar;
    public View.OnClickListener clickListener;
    public OnSmartBarListener smartBarListener;

    @Override
    public final int getDefaultLayout()
    {
        return R.layout.view_holder_smart_bar;
    }

    @Override
    public final SmartBarBindingModel_ id(long id)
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
        // All four layout variables are set here. Setting listener to null means a reused view
        // never keeps a value left by an earlier binding.
        binding.setVariable(BR.smartBar, smartBar);
        binding.setVariable(BR.clickListener, clickListener);
        // hideClickListener is never set
        binding.setVariable(BR.listener, null);
        binding.setVariable(BR.smartBarListener, smartBarListener);
    }

    /**
     * Rebinds only the variables that changed since the previously bound model.
     */
    @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof SmartBarBindingModel_)) {
            // Falls back to the full bind, which is the only path that sets listener.
            setDataBindingVariables(binding);
            return;
        }
        SmartBarBindingModel_ that = (SmartBarBindingModel_) previouslyBoundModel;
        // SmartBar is compared with equals, so a model carrying different SmartBar data passes
        // it on here.
        if (smartBar != null ? !smartBar.equals(that.smartBar) : that.smartBar != null) {
            binding.setVariable(BR.smartBar, smartBar);
        }
        // Both listeners are rebound only on a change between null and set. Two different non-null
        // listeners count as unchanged.
        if ((clickListener == null) != (that.clickListener == null)) {
            binding.setVariable(BR.clickListener, clickListener);
        }
        if ((smartBarListener == null) != (that.smartBarListener == null)) {
            binding.setVariable(BR.smartBarListener, smartBarListener);
        }
    }

    public final SmartBarBindingModel_ clickListener(View.OnClickListener listener)
        {
            // onMutation runs first so the base model can reject a write made after the model was
            // added.
            onMutation();
            clickListener = listener;
            return this;
        }

public final SmartBarBindingModel_ withSmartBar() {
        // Sets a fixed string id, shared by every model built through this method.
        id("smartbar");
        return this;
        }

    /**
     * Sets the mutable data object that is passed to the data binding class
     */
  public final SmartBarBindingModel_ smartBar(SmartBar smartBar) {
        // Replacing smartBar with an equal object leaves equals and hashCode unchanged, so the
        // partial rebind skips it.
        onMutation();
        this.smartBar = smartBar;
        return this;
    }

    public final SmartBarBindingModel_ smartBarListener(OnSmartBarListener listener)
        {
            onMutation();
            smartBarListener = listener;
            return this;
        }

    @Override
  public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof SmartBarBindingModel_))
        {
            return false;
        }
        if (!super.equals(o))
        {
            return false;
        }
        SmartBarBindingModel_ that = (SmartBarBindingModel_) o;
        // smartBar is the one field compared by value, and a null smartBar equals only another
        // null.
        if (smartBar != null ? !smartBar.equals(that.smartBar) : that.smartBar != null)
        {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null))
        {
            return false;
        }
        return (smartBarListener == null) == (that.smartBarListener == null);
    }

    @Override
  public final int hashCode()
    {
        // The base is the super hash times 31 to the fifth power. Each later step multiplies by 31
        // except the last, and overflow wraps.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        // Each presence flag is 1 or 0, and smartBar adds its hash code or 0. Example from a base
        // of 0, with a smartBar hashing to 1, clickListener set and no smartBarListener: 31, then
        // 992, then 30752, and 30752 is returned.
        result = 31 * (result + (smartBar != null ? smartBar.hashCode() : 0));
        result = 31 * (result + (clickListener != null ? 1 : 0));
        // hideClickListener is always null
        result = 31 * (result + 0);
        result = result + (smartBarListener != null ? 1 : 0);
        return result;
    }

    @Override
  public final String toString()
    {
        // The hideClickListener entry is literal text and is not read from any field.
        return "SmartBarBindingModel_{" +
                "smartBar=" + smartBar +
                ", clickListener=" + clickListener +
                ", hideClickListener=null" +
                ", smartBarListener=" + smartBarListener +
                "}" + super.toString();
    }

    @Override
    public SmartBarBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SmartBarBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SmartBarBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SmartBarBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SmartBarBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SmartBarBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SmartBarBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public SmartBarBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SmartBarBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SmartBarBindingModel_ hide() {
        super.hide();
        return this;
    }
}
