/*
 * Describes a button row for an Epoxy list backed by a data binding layout. It holds the button's
 * text and a click listener, which are copied into the layout's buttonText and clickListener
 * variables. The listener can be given directly as a View.OnClickListener, or as a model-aware
 * listener that is wrapped before it is stored. Equality, hashing and partial rebinding compare
 * buttonText by value but the listener only by whether it is set. All setters must run before the
 * model is added to a controller, because the bind hooks check that its state has not changed
 * since then.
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

public class SeeAllCertifcationsBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>
{
    /**
     * Holds either a listener passed in directly or the wrapper built by the model-aware setter.
     * Only its null-ness matters to equals, hashCode and rebinding.
     */
    public View.OnClickListener clickListener;
    public String buttonText;

    @Override
    public final int getDefaultLayout()
    {
        return R.layout.view_holder_see_all_certifcations;
    }

    @Override
    public final SeeAllCertifcationsBindingModel_ id(long id)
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
        binding.setVariable(BR.clickListener, clickListener);
        binding.setVariable(BR.buttonText, buttonText);
    }

    /**
     * Rebinds only the variables that changed since the previously bound model.
     */
    @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof SeeAllCertifcationsBindingModel_)) {
            // With no comparable previous model, both variables are set.
            setDataBindingVariables(binding);
            return;
        }
        SeeAllCertifcationsBindingModel_ that = (SeeAllCertifcationsBindingModel_) previouslyBoundModel;
        // Replacing one non-null listener with another does not trigger a rebind. Only a switch
        // between null and non-null does.
        if ((clickListener == null) != (that.clickListener == null)) {
            binding.setVariable(BR.clickListener, clickListener);
        }
        if (buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null) {
            binding.setVariable(BR.buttonText, buttonText);
        }
    }

   /**
    * Sets the mutable data object that is passed to the data binding class
    */
public final SeeAllCertifcationsBindingModel_ buttonText(String buttonText)
{
        // onMutation runs first so the base model can reject a write made after the model was
        // added.
        onMutation();
        this.buttonText = buttonText;
        return this;
}

        public final SeeAllCertifcationsBindingModel_ clickListener(
                OnModelClickListener<SeeAllCertifcationsBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener)
        {
            onMutation();
            // A null listener clears the field instead of being wrapped. Otherwise the wrapper
            // becomes the View.OnClickListener handed to the layout.
            clickListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
            return this;
        }

        public SeeAllCertifcationsBindingModel_ clickListener(View.OnClickListener clickListener) {
                onMutation();
                // Stored as given, replacing any wrapper set by the other overload.
                this.clickListener = clickListener;
                return this;
        }

public final SeeAllCertifcationsBindingModel_ withSeeAll() {
        // Sets a fixed string id, shared by every model built through this method.
        id("see_all");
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
        // Listeners compare only by presence, so two models with different non-null listeners are
        // equal.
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
        // The base is the super hash times 31 to the fifth power. Example with a base of 0, a
        // listener set and buttonText hashing to 2: 31, then 33.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        result = 31 * (result + (clickListener != null ? 1 : 0));
        result = result + (buttonText != null ? buttonText.hashCode() : 0);
        return result;
    }

    @Override
  public final String toString()
    {
        // Prints the field values first, then the base model's text.
        return "SeeAllCertifcationsBindingModel_{" +
                "clickListener=" + clickListener +
                ", buttonText=" + buttonText +
                "}" + super.toString();
    }

    @Override
    public SeeAllCertifcationsBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SeeAllCertifcationsBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SeeAllCertifcationsBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SeeAllCertifcationsBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SeeAllCertifcationsBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SeeAllCertifcationsBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SeeAllCertifcationsBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public SeeAllCertifcationsBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SeeAllCertifcationsBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SeeAllCertifcationsBindingModel_ hide() {
        super.hide();
        return this;
    }
}
