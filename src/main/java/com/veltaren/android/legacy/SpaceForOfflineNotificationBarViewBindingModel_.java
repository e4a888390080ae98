/*
 * Describes an empty spacer row for an Epoxy list. It supplies only its layout, has no fields and
 * binds no variables, so both setDataBindingVariables overloads do nothing. Equality and hashing
 * therefore rest wholly on the base model, and the pre- and post-bind checks compare only base
 * state such as the id.
 */
package com.veltaren.android.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.R;

public class SpaceForOfflineNotificationBarViewBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>
{
    @Override
    public final int getDefaultLayout()
    {
        // This layout is inflated unless layout(int) supplies another resource. With no variables,
        // it is shown as inflated.
        return R.layout.view_holder_space_for_offline_notification_bar_view;
    }

    @Override
    public final SpaceForOfflineNotificationBarViewBindingModel_ id(long id)
    {
        super.id(id);
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Fails through the base check if base state changed after the model was added to a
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

    // The layout has no bound variables.
    @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    }

    /**
     * Nothing differs between two models of this type, so a rebind has nothing to update.
     */
    @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
    }

public final SpaceForOfflineNotificationBarViewBindingModel_ withSpace() {
        // Sets a fixed string id, shared by every model built through this method.
        id("space");
        return this;
        }

    @Override
  public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof SpaceForOfflineNotificationBarViewBindingModel_))
        {
            return false;
        }
        // With no fields of its own, equality is decided by the base comparison alone.
        if (!super.equals(o))
        {
            return false;
        }
        return true;
    }

    @Override
  public final int hashCode()
    {
        // Unlike the other models here, this multiplies the base hash by 31 only four times.
        // Example with a base of 1: 923521.
        int result = (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
        return result;
    }

    @Override
  public final String toString()
    {
        // Prints an empty field list followed by the base model's text.
        return "SpaceForOfflineNotificationBarViewBindingModel_{" +
                "}" + super.toString();
    }

    @Override
    public SpaceForOfflineNotificationBarViewBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SpaceForOfflineNotificationBarViewBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SpaceForOfflineNotificationBarViewBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SpaceForOfflineNotificationBarViewBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SpaceForOfflineNotificationBarViewBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SpaceForOfflineNotificationBarViewBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SpaceForOfflineNotificationBarViewBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public SpaceForOfflineNotificationBarViewBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SpaceForOfflineNotificationBarViewBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SpaceForOfflineNotificationBarViewBindingModel_ hide() {
        super.hide();
        return this;
    }
}
