package com.veltaren.android.legacy;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.ui.a;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.instabug.chat.annotation.h;
import com.veltaren.android.dao.model.featured.SmartBar;
import com.veltaren.android.featured.FeaturedRvController$buildSmartBar$1$1;
import com.veltaren.android.subview.OnSmartBarListener;
import com.veltaren.android.ufg.R;

/**
 * Every field, smartBar included, takes part in equality, hashing and diffing only by being null
 * or not.
 */
public class SmartBarBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>
{
    public SmartBar smartBar;
    public View.OnClickListener clickListener;
    public OnSmartBarListener smartBarListener;

    @Override
    public final int A()
    {
        return R.layout.view_holder_smart_bar;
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

    @Override
  public final void U(ViewDataBinding binding) {
        // Key 120 always receives null here. Since it can never change, V never passes it again.
        binding.r1(267, smartBar);
        binding.r1(29, clickListener);
        // hideClickListener is never set
        binding.r1(120, null);
        binding.r1(268, smartBarListener);
    }

    /**
     * Rebinds only the variables that changed since the previously bound model.
     */
    @Override
  public final void V(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof SmartBarBindingModel_)) {
            U(binding);
            return;
        }
        SmartBarBindingModel_ that = (SmartBarBindingModel_) previouslyBoundModel;
        // SmartBar is compared by presence, not content, so a model carrying different SmartBar
        // data of the same presence does not pass it on here.
        if ((smartBar == null) != (that.smartBar == null)) {
            binding.r1(267, smartBar);
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            binding.r1(29, clickListener);
        }
        if ((smartBarListener == null) != (that.smartBarListener == null)) {
            binding.r1(268, smartBarListener);
        }
    }

    @Override
  public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
        holder.a.s1();
    }



    public final SmartBarBindingModel_ setClickListener(a listener)
        {
            H();
            clickListener = listener;
            return this;
        }


public final SmartBarBindingModel_ withSmartBar() {
        E("smartbar");
        return this;
        }


    /**
     * Sets the mutable data object that is passed to the data binding class
     */
  public final SmartBarBindingModel_ setSmartBar(SmartBar smartBar) {
        H();
        this.smartBar = smartBar;
        return this;
    }

    /**
     * Accepts only FeaturedRvController$buildSmartBar$1$1, which is narrower than the field's
     * OnSmartBarListener type.
     */
    public final SmartBarBindingModel_ setSmartBarListener(FeaturedRvController$buildSmartBar$1$1 listener)
        {
            H();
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
        if ((smartBar == null) != (that.smartBar == null))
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
        int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        // Each presence flag is 1 or 0. Example from a base of 0, with smartBar and clickListener
        // set and no smartBarListener: 31, then 992, then 30752, and 30752 is returned.
        result = 31 * (result + (smartBar != null ? 1 : 0));
        result = 31 * (result + (clickListener != null ? 1 : 0));
        // hideClickListener is always null
        result = 31 * (result + 0);
        result = result + (smartBarListener != null ? 1 : 0);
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
        // HideClickListener is printed as a literal null, matching the null that U always passes.
        return "SmartBarBindingModel_{" +
                "smartBar=" + smartBar +
                ", clickListener=" + clickListener +
                ", hideClickListener=null" +
                ", smartBarListener=" + smartBarListener +
                "}" + super.toString();
    }
}
