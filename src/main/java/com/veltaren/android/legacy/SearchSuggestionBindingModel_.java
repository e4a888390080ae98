package com.veltaren.android.legacy;

import android.text.method.MovementMethod;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.instabug.chat.annotation.h;
import com.veltaren.android.ufg.R;

/**
 * Text and subtext are compared by value, while movementMethod counts only by whether it is set.
 */
public class SearchSuggestionBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>
{
    public String text;
    public CharSequence subtext;
    public MovementMethod movementMethod;

    @Override
    public final int A()
    {
        return R.layout.view_holder_search_suggestion;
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
        // V must pass each field under the same key used here, or a partial rebind would update a
        // different slot than the full bind.
        binding.r1(279, text);
        binding.r1(273, subtext);
        binding.r1(185, movementMethod);
    }

    /**
     * Rebinds only the variables that changed since the previously bound model.
     */
    @Override
  public final void V(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
        // A previous model of another type has nothing to diff against, so all fields are passed
        // again.
        if (!(previouslyBoundModel instanceof SearchSuggestionBindingModel_)) {
            U(binding);
            return;
        }
        SearchSuggestionBindingModel_ that = (SearchSuggestionBindingModel_) previouslyBoundModel;
        if (text != null ? !text.equals(that.text) : that.text != null) {
            binding.r1(279, text);
        }
        // Subtext is a CharSequence, so equality follows its implementation: a String and a
        // spanned text with the same characters compare unequal and are passed again.
        if (subtext != null ? !subtext.equals(that.subtext) : that.subtext != null) {
            binding.r1(273, subtext);
        }
        // Only a switch between null and non-null passes movementMethod again; replacing one
        // instance with another counts as unchanged, as in equals.
        if ((movementMethod == null) != (that.movementMethod == null)) {
            binding.r1(185, movementMethod);
        }
    }

    @Override
  public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
        holder.a.s1();
    }


public final SearchSuggestionBindingModel_ withSuggestion() {
        E("suggestion");
        return this;
        }


    /**
     * Sets the mutable data object that is passed to the data binding class
     */
  public final SearchSuggestionBindingModel_ setMovementMethod(MovementMethod movementMethod) {
        H();
        this.movementMethod = movementMethod;
        return this;
    }

    @Override
  public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof SearchSuggestionBindingModel_))
        {
            return false;
        }
        if (!super.equals(o))
        {
            return false;
        }
        SearchSuggestionBindingModel_ that = (SearchSuggestionBindingModel_) o;
        if (text != null ? !text.equals(that.text) : that.text != null)
        {
            return false;
        }
        if (subtext != null ? !subtext.equals(that.subtext) : that.subtext != null)
        {
            return false;
        }
        return (movementMethod == null) == (that.movementMethod == null);
    }

    @Override
  public final int hashCode()
    {
        int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        // MovementMethod adds only 1 or 0, so models that are equal by presence also hash equally.
        result = 31 * (result + (text != null ? text.hashCode() : 0));
        result = 31 * (result + (subtext != null ? subtext.hashCode() : 0));
        result = result + (movementMethod != null ? 1 : 0);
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
        return "SearchSuggestionBindingModel_{" +
                "text=" + text +
                ", subtext=" + subtext +
                ", movementMethod=" + movementMethod +
                "}" + super.toString();
    }
}
