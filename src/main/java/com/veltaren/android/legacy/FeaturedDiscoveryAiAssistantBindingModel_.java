/*
 * Carries a question holder, a send-question listener and two prompt strings into the
 * view_holder_featured_discovery_ai_assistant layout as an Epoxy data-binding model. Chained
 * setters record each change through onMutation() and return this. Epoxy later calls
 * setDataBindingVariables to copy the four fields into the layout's binding variables, either all
 * at once or only those that differ from the previously bound model. equals and hashCode cover the
 * same four fields and agree with that diff: the prompts by value, the question and listener only
 * by whether they are null.
 */
package com.veltaren.android.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.commonui.extensions.ObservableString;
import com.veltaren.android.featured.SendQuestionClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class FeaturedDiscoveryAiAssistantBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
   /**
    * Only its null-ness is ever checked, so replacing one non-null holder with another changes
    * neither equals nor hashCode, and the diff path does not re-set the binding variable.
    */
   public ObservableString question;
   public SendQuestionClickListener sendQuestionClickListener;
   /**
    * Both prompt strings are compared with String.equals; a null prompt is equal only to another
    * null prompt.
    */
   public String promptTextFirst;
   public String promptTextSecond;

   /**
    * Gives the model a fixed string key, so every instance set up through this call gets the same
    * id; Epoxy matches models across rebuilds by that id.
    */
   public final FeaturedDiscoveryAiAssistantBindingModel_ aiAssistantSectionId() {
      this.id("AI Assistant section");
      return this;
   }

   /**
    * Every setter calls onMutation() before writing its field. New setters should keep that order.
    */
   public final FeaturedDiscoveryAiAssistantBindingModel_ promptTextFirst(String promptTextFirst) {
      onMutation();
      this.promptTextFirst = promptTextFirst;
      return this;
   }

   public final FeaturedDiscoveryAiAssistantBindingModel_ promptTextSecond(String promptTextSecond) {
      onMutation();
      this.promptTextSecond = promptTextSecond;
      return this;
   }

   public final FeaturedDiscoveryAiAssistantBindingModel_ question(ObservableString question) {
      onMutation();
      this.question = question;
      return this;
   }

   public final FeaturedDiscoveryAiAssistantBindingModel_ sendQuestionClickListener(SendQuestionClickListener sendQuestionClickListener) {
      onMutation();
      this.sendQuestionClickListener = sendQuestionClickListener;
      return this;
   }

   @Override
   public final int getDefaultLayout() {
      // Layout Epoxy inflates for this model unless another one is set through layout(int).
      return R.layout.view_holder_featured_discovery_ai_assistant;
   }

   @Override
   public final FeaturedDiscoveryAiAssistantBindingModel_ id(long id) {
      super.id(id);
      return this;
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
      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
   }

   @Override
   public final void setDataBindingVariables(ViewDataBinding binding) {
      // Full bind, used when there is no previous model of this class to diff against; each field
      // is pushed to its BR variable whether or not it changed.
      binding.setVariable(BR.question, this.question);
      binding.setVariable(BR.sendQuestionClickListener, this.sendQuestionClickListener);
      binding.setVariable(BR.promptTextFirst, this.promptTextFirst);
      binding.setVariable(BR.promptTextSecond, this.promptTextSecond);
   }

   @Override
   public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
      // instanceof is false for null, so a missing previous model and a model of any other class
      // both take the full bind; otherwise only changed fields are pushed.
      if (!(previousModel instanceof FeaturedDiscoveryAiAssistantBindingModel_)) {
         setDataBindingVariables(binding);
      } else {
         FeaturedDiscoveryAiAssistantBindingModel_ that = (FeaturedDiscoveryAiAssistantBindingModel_)previousModel;
         // Only a switch between null and non-null triggers a re-set, so the binding keeps the
         // earlier question or listener object when a different non-null one arrives.
         if ((this.question == null) != (that.question == null)) {
            binding.setVariable(BR.question, this.question);
         }

         if ((this.sendQuestionClickListener == null) != (that.sendQuestionClickListener == null)) {
            binding.setVariable(BR.sendQuestionClickListener, this.sendQuestionClickListener);
         }

         // Null-safe comparison: a non-null prompt is compared with equals, a null one causes a
         // re-set only when the old prompt was non-null. Example: old "Ask" and new "Ask" push
         // nothing; old "Ask" and new null push null.
         String prompt = this.promptTextFirst;
         if (prompt != null) {
            if (!prompt.equals(that.promptTextFirst)) {
               binding.setVariable(BR.promptTextFirst, this.promptTextFirst);
            }
         } else if (that.promptTextFirst != null) {
            binding.setVariable(BR.promptTextFirst, this.promptTextFirst);
         }

         // The second prompt follows the same rule through a local copy of the old value.
         prompt = this.promptTextSecond;
         String previousPrompt = that.promptTextSecond;
         if (prompt != null) {
            if (!prompt.equals(previousPrompt)) {
               binding.setVariable(BR.promptTextSecond, this.promptTextSecond);
            }
         } else if (previousPrompt != null) {
            binding.setVariable(BR.promptTextSecond, this.promptTextSecond);
         }
      }
   }

   @Override
   public final boolean equals(Object object) {
      // Checks run from cheapest to most specific: identity, type, base-class state, then the four
      // fields in the same order as the diff.
      if (object == this) {
         return true;
      } else if (!(object instanceof FeaturedDiscoveryAiAssistantBindingModel_)) {
         return false;
      } else if (!super.equals(object)) {
         return false;
      } else {
         FeaturedDiscoveryAiAssistantBindingModel_ that = (FeaturedDiscoveryAiAssistantBindingModel_)object;
         // Question and listener only count by whether they are set
         if ((this.question == null) != (that.question == null)) {
            return false;
         }

         if ((this.sendQuestionClickListener == null) != (that.sendQuestionClickListener == null)) {
            return false;
         }

         String prompt = this.promptTextFirst;
         if (prompt != null) {
            if (!prompt.equals(that.promptTextFirst)) {
               return false;
            }
         } else if (that.promptTextFirst != null) {
            return false;
         }

         prompt = this.promptTextSecond;
         String otherPrompt = that.promptTextSecond;
         if (prompt != null) {
            // The last field decides the result directly: equal strings, or both null.
            return prompt.equals(otherPrompt);
         }
         return otherPrompt == null;
      }
   }

   @Override
   public final int hashCode() {
      // The four zero terms only multiply the base hash, giving base times 31 to the fifth power;
      // with a base hash of 1 the start value is 28629151. int overflow simply wraps.
      int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
      // Presence flags add 1 or 0, matching equals, which looks only at whether these two are set.
      result = (result + (this.question != null ? 1 : 0)) * 31;
      result = (result + (this.sendQuestionClickListener != null ? 1 : 0)) * 31;
      String prompt = this.promptTextFirst;
      // A null prompt contributes 0; the final prompt term is added without a further multiply.
      result = (result + (prompt != null ? prompt.hashCode() : 0)) * 31;
      prompt = this.promptTextSecond;
      return result + (prompt != null ? prompt.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // Field values come first, then the base class's own string after the closing brace.
      StringBuilder builder = new StringBuilder("FeaturedDiscoveryAiAssistantBindingModel_{question=");
      builder.append(this.question);
      builder.append(", sendQuestionClickListener=");
      builder.append(this.sendQuestionClickListener);
      builder.append(", promptTextFirst=");
      builder.append(this.promptTextFirst);
      builder.append(", promptTextSecond=");
      builder.append(this.promptTextSecond);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }

   @Override
   public FeaturedDiscoveryAiAssistantBindingModel_ id(Number... ids) {
      super.id(ids);
      return this;
   }

   @Override
   public FeaturedDiscoveryAiAssistantBindingModel_ id(long id1, long id2) {
      super.id(id1, id2);
      return this;
   }

   @Override
   public FeaturedDiscoveryAiAssistantBindingModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public FeaturedDiscoveryAiAssistantBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
      super.id(key, otherKeys);
      return this;
   }

   @Override
   public FeaturedDiscoveryAiAssistantBindingModel_ id(CharSequence key, long id) {
      super.id(key, id);
      return this;
   }

   @Override
   public FeaturedDiscoveryAiAssistantBindingModel_ layout(int layoutRes) {
      super.layout(layoutRes);
      return this;
   }

   @Override
   public FeaturedDiscoveryAiAssistantBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
      super.spanSizeOverride(spanSizeCallback);
      return this;
   }

   @Override
   public FeaturedDiscoveryAiAssistantBindingModel_ show() {
      super.show();
      return this;
   }

   @Override
   public FeaturedDiscoveryAiAssistantBindingModel_ show(boolean show) {
      super.show(show);
      return this;
   }

   @Override
   public FeaturedDiscoveryAiAssistantBindingModel_ hide() {
      super.hide();
      return this;
   }
}
