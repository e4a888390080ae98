package com.veltaren.android.legacy;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.instabug.chat.annotation.h;
import com.veltaren.android.mycourses.ItemClickListener;
import com.veltaren.android.ufg.R;

/**
 * The only state is a click listener, which is compared and hashed just by whether it is set.
 */
public class SeeAllSmallBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>
{
    public View.OnClickListener clickListener;

    @Override
    public final int A()
    {
        return R.layout.view_holder_see_all_small;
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
        binding.r1(29, clickListener);
    }

    /**
     * Rebinds only the variables that changed since the previously bound model.
     */
    @Override
  public final void V(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof SeeAllSmallBindingModel_)) {
            // U passes only this one field, so passing it directly here has the same effect as
            // calling U.
            binding.r1(29, clickListener);
            return;
        }
        SeeAllSmallBindingModel_ that = (SeeAllSmallBindingModel_) previouslyBoundModel;
        // Replacing a non-null listener with another non-null one is not passed again, and the
        // view keeps the earlier listener.
        if ((clickListener == null) != (that.clickListener == null)) {
            binding.r1(29, clickListener);
        }
    }

    @Override
  public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
        holder.a.s1();
    }





        public final SeeAllSmallBindingModel_ setClickListener(ItemClickListener listener)
        {
            H();
            // ItemClickListener is stored in a View.OnClickListener field, so it must implement
            // that interface.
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
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
  public final int hashCode()
    {
        int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        // Example: with a listener the result is the value above plus 1; without one it is plus 0.
        result = result + (clickListener != null ? 1 : 0);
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
        return "SeeAllSmallBindingModel_{" +
                "clickListener=" + clickListener +
                "}" + super.toString();
    }
}
