package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.R;

/**
 * This model has no fields, so instances differ only in what the superclass compares.
 */
public class SpaceForOfflineNotificationBarViewBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>
{
    @Override
    public final int A()
    {
        return R.layout.view_holder_space_for_offline_notification_bar_view;
    }

    @Override
    public final EpoxyModel D(long id)
    {
        super.D(id);
        return this;
    }

    @Override
  public final void K(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, Object object) {
    }

    @Override
  public final void L(int visibilityState, Object object) {
    }

    @Override
  public final void K(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, EpoxyHolder eHolder) {
    }

    @Override
  public final void S(EpoxyHolder eHolder) {
    }

    // The layout has no bound variables.
    @Override
  public final void U(ViewDataBinding binding) {
    }

    /**
     * Nothing is ever bound, so there is nothing to diff against the previous model, whatever its
     * type.
     */
    @Override
  public final void V(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
    }

    @Override
  public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
        holder.a.s1();
    }


public final SpaceForOfflineNotificationBarViewBindingModel_ withSpace() {
        E("space");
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
        if (!super.equals(o))
        {
            return false;
        }
        // With no fields, equality rests entirely on super.equals.
        return true;
    }

    @Override
  public final int hashCode()
    {
        // The four zero terms leave super.hashCode() * 31^4. For example, 2 becomes 2 * 923521 =
        // 1847042. Values above about 2325 wrap around in int arithmetic, but equal inputs still
        // give equal results.
        int result = (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
        return result;
    }

    @Override
  public final void l(int position, Object object) {
    }

    @Override
  public final void t(Object object) {
    }

    @Override
  public final String toString()
    {
        return "SpaceForOfflineNotificationBarViewBindingModel_{" +
                "}" + super.toString();
    }
}
