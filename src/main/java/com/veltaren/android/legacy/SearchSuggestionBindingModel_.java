/*
 * Describes one search-suggestion row for an Epoxy list backed by a data binding layout. Callers
 * fill text, subtext and movementMethod through chained setters, and binding copies them into the
 * layout variables of the same names. The same three fields drive equals, hashCode and the partial
 * rebind, so a field that compares equal is skipped when a view is rebound. The pre- and post-bind
 * hooks check that the state has not changed since the model was added, so every setter must run
 * before the model is handed to a controller.
 */
package com.veltaren.android.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.text.method.MovementMethod;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class SearchSuggestionBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>
{
    /**
     * Compared by equals in equality, hashing and rebinding, and a null value matches only another
     * null.
     */
    public String text;
    public CharSequence subtext;
    /**
     * Only whether this is null counts in equality, hashing and rebinding. Swapping one non-null
     * MovementMethod for another leaves equals true and the binding variable untouched.
     */
    public MovementMethod movementMethod;

    @Override
    public final int getDefaultLayout()
    {
        return R.layout.view_holder_search_suggestion;
    }

    @Override
    public final SearchSuggestionBindingModel_ id(long id)
    {
        super.id(id);
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Fails through the base check if the model's state differs from when it was added to a
        // controller. This catches setter calls on a model that was already handed over.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Repeats the check after binding, so a change made while the bind runs is reported too.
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
        // On a full bind all three variables are set, whatever the view showed before.
        binding.setVariable(BR.text, text);
        binding.setVariable(BR.subtext, subtext);
        binding.setVariable(BR.movementMethod, movementMethod);
    }

    /**
     * Rebinds only the variables that changed since the previously bound model.
     */
    @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
        // Any other model type, including null, leaves nothing to compare against, so everything
        // is rebound.
        if (!(previouslyBoundModel instanceof SearchSuggestionBindingModel_)) {
            setDataBindingVariables(binding);
            return;
        }
        SearchSuggestionBindingModel_ that = (SearchSuggestionBindingModel_) previouslyBoundModel;
        // Text is rebound when the two values differ by equals or when only one of them is null.
        // Two nulls count as equal.
        if (text != null ? !text.equals(that.text) : that.text != null) {
            binding.setVariable(BR.text, text);
        }
        if (subtext != null ? !subtext.equals(that.subtext) : that.subtext != null) {
            binding.setVariable(BR.subtext, subtext);
        }
        // This fires only when one side is null and the other is not, so two different non-null
        // methods skip the rebind.
        if ((movementMethod == null) != (that.movementMethod == null)) {
            binding.setVariable(BR.movementMethod, movementMethod);
        }
    }

public final SearchSuggestionBindingModel_ withSuggestion() {
        // Every model built this way gets the same string id, so two of them in one list would
        // share it.
        id("suggestion");
        return this;
        }

  public final SearchSuggestionBindingModel_ text(String text) {
        // onMutation runs before the write so the base model can reject a change made after the
        // model was added.
        onMutation();
        this.text = text;
        return this;
    }

  public final SearchSuggestionBindingModel_ subtext(CharSequence subtext) {
        onMutation();
        this.subtext = subtext;
        return this;
    }

    /**
     * Sets the mutable data object that is passed to the data binding class
     */
  public final SearchSuggestionBindingModel_ movementMethod(MovementMethod movementMethod) {
        onMutation();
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
        // The base equals is consulted first, so models with matching fields but differing base
        // state are still unequal.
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
        // Starts from the base hash times 31 to the fifth power, and the added zeros leave it
        // unchanged. Example with a base of 0, text hashing to 1, a null subtext and a
        // movementMethod set: 31, then 961, then 962. The int arithmetic wraps on overflow.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        result = 31 * (result + (text != null ? text.hashCode() : 0));
        result = 31 * (result + (subtext != null ? subtext.hashCode() : 0));
        result = result + (movementMethod != null ? 1 : 0);
        return result;
    }

    @Override
  public final String toString()
    {
        // Lists the three fields, then appends the base model's text.
        return "SearchSuggestionBindingModel_{" +
                "text=" + text +
                ", subtext=" + subtext +
                ", movementMethod=" + movementMethod +
                "}" + super.toString();
    }

    @Override
    public SearchSuggestionBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SearchSuggestionBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SearchSuggestionBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SearchSuggestionBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SearchSuggestionBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SearchSuggestionBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SearchSuggestionBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public SearchSuggestionBindingModel_ show() {
        // show, show(boolean) and hide only forward to the base model and return this for
        // chaining.
        super.show();
        return this;
    }

    @Override
    public SearchSuggestionBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SearchSuggestionBindingModel_ hide() {
        super.hide();
        return this;
    }
}
