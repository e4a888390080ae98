package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.instabug.chat.annotation.h;
import com.veltaren.android.mycourses.ModelClickListener2;
import com.veltaren.android.ufg.R;

/**
 * The click listener takes part in equality and diffing only by presence, and buttonText by value.
 */
public class SeeAllCertifcationsBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>
{
    public WrappedEpoxyModelClickListener clickListener;
    public String buttonText;

    @Override
    public final int A()
    {
        return R.layout.view_holder_see_all_certifcations;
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
        // Keys 29 and 21 must stay the same in V. Key 29 is also the key the other models here use
        // for their click listener.
        binding.r1(29, clickListener);
        binding.r1(21, buttonText);
    }

    /**
     * Rebinds only the variables that changed since the previously bound model.
     */
    @Override
  public final void V(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof SeeAllCertifcationsBindingModel_)) {
            U(binding);
            return;
        }
        SeeAllCertifcationsBindingModel_ that = (SeeAllCertifcationsBindingModel_) previouslyBoundModel;
        // Only a switch between null and non-null passes the listener again, so a rebuilt model
        // with a fresh wrapper leaves the earlier listener on the view.
        if ((clickListener == null) != (that.clickListener == null)) {
            binding.r1(29, clickListener);
        }
        if (buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null) {
            binding.r1(21, buttonText);
        }
    }

    @Override
  public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
        holder.a.s1();
    }


   /**
    * Sets the mutable data object that is passed to the data binding class
    */
public final SeeAllCertifcationsBindingModel_ setButtonText(String buttonText)
{
        H();
        this.buttonText = buttonText;
        return this;
}



        public final SeeAllCertifcationsBindingModel_ setClickListener(
                ModelClickListener2 listener)
        {
            H();
            // A new wrapper is made on every call, so two models built from the same listener
            // never share an instance; comparing by presence keeps them equal.
            clickListener = new WrappedEpoxyModelClickListener<>(listener);
            return this;
        }


public final SeeAllCertifcationsBindingModel_ withSeeAll() {
        E("see_all");
        return this;
        }

    @Override
  public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof SeeAllCertifcationsBindingModel_))
        {
            return false;
        }
        if (!super.equals(o))
        {
            return false;
        }
        SeeAllCertifcationsBindingModel_ that = (SeeAllCertifcationsBindingModel_) o;
        if ((clickListener == null) != (that.clickListener == null))
        {
            return false;
        }
        if (buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null)
        {
            return false;
        }
        return true;
    }

    @Override
  public final int hashCode()
    {
        int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        // Example with clickListener set: result becomes 31 * (value above + 1), and buttonText's
        // hash, or 0 for null, is then added without a further multiply.
        result = 31 * (result + (clickListener != null ? 1 : 0));
        result = result + (buttonText != null ? buttonText.hashCode() : 0);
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
        return "SeeAllCertifcationsBindingModel_{" +
                "clickListener=" + clickListener +
                ", buttonText=" + buttonText +
                "}" + super.toString();
    }
}
