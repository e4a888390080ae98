/*
 * Describes a subscription upsell card for an Epoxy list backed by data binding. It holds two
 * strings (price text and button text) and two click handlers, which the layout reads through
 * binding variables, plus an optional visibility callback kept only on the model. Callers chain
 * the setters, each of which calls onMutation first, before adding the model to a controller.
 * Epoxy then compares models with equals and hashCode, where text fields count by value and
 * listeners only by whether they are set. The diffing setDataBindingVariables pushes only the
 * variables whose comparison changed, and visibility events reach the stored callback before the
 * base class handles them.
 */
package com.veltaren.android.legacy;

import android.view.View;
import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class SubsUpsellBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public String buttonText;
    public View.OnClickListener learnMoreClickListener;
    public String priceText;
    public View.OnClickListener tryPersonalPlanClickListener;
    /**
     * Never written to the binding; onVisibilityChanged is its only reader.
     */
    public OnModelVisibilityChangedListener<SubsUpsellBindingModel_, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

    public final SubsUpsellBindingModel_ buttonText(String buttonText) {
        onMutation();
        this.buttonText = buttonText;
        return this;
    }

    public final SubsUpsellBindingModel_ priceText(String priceText) {
        onMutation();
        this.priceText = priceText;
        return this;
    }

    /**
     * Wraps the model-aware listener in a WrappedEpoxyModelClickListener so it can be stored as a
     * plain View.OnClickListener for the layout; passing null clears the field instead of
     * wrapping.
     */
    public final SubsUpsellBindingModel_ learnMoreClickListener(OnModelClickListener<SubsUpsellBindingModel_, DataBindingEpoxyModel.DataBindingHolder> learnMoreClickListener) {
        onMutation();
        this.learnMoreClickListener = learnMoreClickListener == null ? null : new WrappedEpoxyModelClickListener(learnMoreClickListener);
        return this;
    }

    /**
     * Same wrapping as learnMoreClickListener, applied to the second button handler.
     */
    public final SubsUpsellBindingModel_ tryPersonalPlanClickListener(OnModelClickListener<SubsUpsellBindingModel_, DataBindingEpoxyModel.DataBindingHolder> tryPersonalPlanClickListener) {
        onMutation();
        this.tryPersonalPlanClickListener = tryPersonalPlanClickListener == null ? null : new WrappedEpoxyModelClickListener(tryPersonalPlanClickListener);
        return this;
    }

    /**
     * Stores the visibility listener as given, without wrapping; equals and hashCode count it only
     * as set or unset.
     */
    public final SubsUpsellBindingModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SubsUpsellBindingModel_, DataBindingEpoxyModel.DataBindingHolder> badgeEpoxyListener) {
        onMutation();
        this.visibilityListener = badgeEpoxyListener;
        return this;
    }

    @Override
    public final boolean equals(Object object) {
        if(object == this) {
            return true;
        }
        if(!(object instanceof SubsUpsellBindingModel_)) {
            return false;
        }
        if(!super.equals(object)) {
            return false;
        }
        SubsUpsellBindingModel_ other = (SubsUpsellBindingModel_)object;
        other.getClass();
        // listeners are compared only by whether they are set
        if((this.visibilityListener == null) != (other.visibilityListener == null)) {
            return false;
        }
        String priceText = this.priceText;
        // Text fields compare by value, with null equal only to null.
        if(priceText != null ? !priceText.equals(other.priceText) : other.priceText != null) {
            return false;
        }
        String buttonText = this.buttonText;
        if(buttonText != null ? !buttonText.equals(other.buttonText) : other.buttonText != null) {
            return false;
        }
        // Because click handlers count only by presence, swapping one non-null handler for another
        // leaves the two models equal.
        if((this.learnMoreClickListener == null) != (other.learnMoreClickListener == null)) {
            return false;
        }
        return (this.tryPersonalPlanClickListener == null) == (other.tryPersonalPlanClickListener == null);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_holder_subs_upsell;
    }

    @Override
    public final SubsUpsellBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final int hashCode() {
        int superHash = super.hashCode();
        int buttonTextHash = 0;
        // Mixes the same fields as equals into a 31-multiplier chain: three zero slots, the
        // visibility flag (0 or 1), price text, button text, then a 0 or 1 for each click handler.
        // Example: with super.hashCode() = 0, both texts null and every listener set, result is
        // 31, withPriceText is 961, and the method returns (961*31+1)*31+1 = 923553.
        int result = ((((superHash * 0x1F + 0) * 0x1F + 0) * 0x1F + 0) * 0x1F + (this.visibilityListener == null ? 0 : 1)) * 0x1F;
        String priceText = this.priceText;
        int priceTextHash;
        if(priceText != null) {
            priceTextHash = priceText.hashCode();
        }
        else {
            priceTextHash = 0;
        }
        int withPriceText = (result + priceTextHash) * 0x1F;
        String buttonText = this.buttonText;
        // buttonTextHash keeps its initial 0 when buttonText is null, giving the same effect as
        // the explicit else used for priceText.
        if(buttonText != null) {
            buttonTextHash = buttonText.hashCode();
        }
        return ((withPriceText + buttonTextHash) * 0x1F + (this.learnMoreClickListener == null ? 0 : 1)) * 0x1F + (this.tryPersonalPlanClickListener == null ? 0 : 1);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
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
        // The model's own listener hears the event first, with this model, the holder and all four
        // measurements, before the base class handling runs.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
        // All four layout variables are written every time; the visibility listener is not among
        // them.
        binding.setVariable(0xD3, this.priceText);  // id:priceText
        binding.setVariable(BR.buttonText, this.buttonText);  // id:buttonText
        binding.setVariable(0xA6, this.learnMoreClickListener);  // id:learnMoreClickListener
        binding.setVariable(0x12F, this.tryPersonalPlanClickListener);  // id:tryPersonalPlanClickListener
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        if(!(previousModel instanceof SubsUpsellBindingModel_)) {
            // With a previous model of another type, or null, there is no basis for diffing, so
            // the one-argument overload writes every variable.
            setDataBindingVariables(binding);
            return;
        }
        String priceText = this.priceText;
        if(priceText != null ? !priceText.equals(((SubsUpsellBindingModel_)previousModel).priceText) : ((SubsUpsellBindingModel_)previousModel).priceText != null) {
            binding.setVariable(0xD3, this.priceText);  // id:priceText
        }
        String buttonText = this.buttonText;
        if(buttonText != null ? !buttonText.equals(((SubsUpsellBindingModel_)previousModel).buttonText) : ((SubsUpsellBindingModel_)previousModel).buttonText != null) {
            binding.setVariable(BR.buttonText, this.buttonText);  // id:buttonText
        }
        // The 1/0 flags record only whether each handler is null, so a handler is rebound only
        // when one side is null and the other is not; replacing a set handler with another set
        // handler writes nothing.
        int learnMoreMissing = this.learnMoreClickListener == null ? 1 : 0;
        if(learnMoreMissing != (((SubsUpsellBindingModel_)previousModel).learnMoreClickListener == null ? 1 : 0)) {
            binding.setVariable(0xA6, this.learnMoreClickListener);  // id:learnMoreClickListener
        }
        int tryPersonalPlanMissing = this.tryPersonalPlanClickListener == null ? 1 : 0;
        if(tryPersonalPlanMissing != (((SubsUpsellBindingModel_)previousModel).tryPersonalPlanClickListener == null ? 1 : 0)) {
            binding.setVariable(0x12F, this.tryPersonalPlanClickListener);  // id:tryPersonalPlanClickListener
        }
    }

    @Override
    public final String toString() {
        // The visibility listener is left out of this text.
        return "SubsUpsellBindingModel_{priceText=" + this.priceText + ", buttonText=" + this.buttonText + ", learnMoreClickListener=" + this.learnMoreClickListener + ", tryPersonalPlanClickListener=" + this.tryPersonalPlanClickListener + "}" + super.toString();
    }

    @Override
    public SubsUpsellBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SubsUpsellBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SubsUpsellBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SubsUpsellBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SubsUpsellBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SubsUpsellBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SubsUpsellBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public SubsUpsellBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SubsUpsellBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SubsUpsellBindingModel_ hide() {
        super.hide();
        return this;
    }
}
