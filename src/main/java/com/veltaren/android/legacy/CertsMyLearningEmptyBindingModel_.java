/*
 * Epoxy data-binding model for R.layout.view_holder_certs_my_learning_empty that carries a
 * description text, a button text and a click listener into the layout's binding. Setters call
 * onMutation() before they assign and return this for chaining, and the one listener setter takes
 * an OnModelClickListener and wraps it. equals and hashCode compare the texts by value and the
 * listener only by whether it is set. The two setDataBindingVariables methods bind either
 * everything or only the values that changed since the previous model.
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
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class CertsMyLearningEmptyBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
   public String descriptionText;
   public String buttonText;
   /**
    * The class's one setter stores either a WrappedEpoxyModelClickListener or null here.
    */
   public View.OnClickListener clickListener;

   @Override
   public final int getDefaultLayout() {
      // Default layout resource, replaced if layout(int) is called.
      return R.layout.view_holder_certs_my_learning_empty;
   }

   @Override
   public final boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(!(o instanceof CertsMyLearningEmptyBindingModel_)) {
         return false;
      } else if(!super.equals(o)) {
         return false;
      } else {
         CertsMyLearningEmptyBindingModel_ that = (CertsMyLearningEmptyBindingModel_)o;
         // The texts compare null-safely and the first difference returns false; the locals are
         // reused for buttonText.
         String left$descriptionText = this.descriptionText;
         String right$descriptionText = that.descriptionText;
         if(left$descriptionText != null) {
            if(!left$descriptionText.equals(right$descriptionText)) {
               return false;
            }
         } else if(right$descriptionText != null) {
            return false;
         }

         left$descriptionText = this.buttonText;
         right$descriptionText = that.buttonText;
         if(left$descriptionText != null) {
            if(!left$descriptionText.equals(right$descriptionText)) {
               return false;
            }
         } else if(right$descriptionText != null) {
            return false;
         }

         // The listener is compared by presence only.
         if(this.clickListener == null != (that.clickListener == null)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Multiplies the base hash by 31^5 through four zero terms. For a base hash of 1 that is
      // 28629151, and descriptionText's hash is added to it directly.
      int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
      String left$descriptionText = this.descriptionText;
      result = result + (left$descriptionText != null?left$descriptionText.hashCode():0);
      left$descriptionText = this.buttonText;
      result = 31 * result + (left$descriptionText != null?left$descriptionText.hashCode():0);
      // This is the last term, so with everything else equal a set listener adds exactly 1 over an
      // unset one.
      result = 31 * result + (this.clickListener != null?1:0);
      return result;
   }

   @Override
   public final String toString() {
      return "CertsMyLearningEmptyBindingModel_{descriptionText=" + this.descriptionText + ", buttonText=" + this.buttonText + ", clickListener=" + this.clickListener + "}" + super.toString();
   }

   /**
    * Accepts null, and null versus a value counts as a difference in equals, hashCode and the
    * partial rebind.
    */
   public final CertsMyLearningEmptyBindingModel_ descriptionText(String descriptionText) {
      onMutation();
      this.descriptionText = descriptionText;
      return this;
   }

   public final CertsMyLearningEmptyBindingModel_ buttonText(String buttonText) {
      onMutation();
      this.buttonText = buttonText;
      return this;
   }

   public final CertsMyLearningEmptyBindingModel_ clickListener(
         OnModelClickListener<CertsMyLearningEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
      onMutation();
      // Each non-null call builds a fresh wrapper, and null clears the listener.
      this.clickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener<>(clickListener);
      return this;
   }

   @Override
   public final CertsMyLearningEmptyBindingModel_ id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
      // The check is driven by hashCode, so a setter call after the model was added is reported
      // here.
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
   public final void setDataBindingVariables(ViewDataBinding dataBinding) {
      // The full bind writes all three variables, nulls included.
      dataBinding.setVariable(BR.descriptionText, this.descriptionText);
      dataBinding.setVariable(BR.buttonText, this.buttonText);
      dataBinding.setVariable(BR.clickListener, this.clickListener);
   }

   // Only rebinds the variables that differ from the previously bound model.
   @Override
   public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
      // A null or differently typed previous model gets the full bind.
      if(!(previousModel instanceof CertsMyLearningEmptyBindingModel_)) {
         setDataBindingVariables(dataBinding);
      } else {
         CertsMyLearningEmptyBindingModel_ that = (CertsMyLearningEmptyBindingModel_)previousModel;
         // Each text is rebound only when it differs null-safely from the previous model's value.
         if(this.descriptionText != null) {
            if(!this.descriptionText.equals(that.descriptionText)) {
               dataBinding.setVariable(BR.descriptionText, this.descriptionText);
            }
         } else if(that.descriptionText != null) {
            dataBinding.setVariable(BR.descriptionText, this.descriptionText);
         }

         if(this.buttonText != null) {
            if(!this.buttonText.equals(that.buttonText)) {
               dataBinding.setVariable(BR.buttonText, this.buttonText);
            }
         } else if(that.buttonText != null) {
            dataBinding.setVariable(BR.buttonText, this.buttonText);
         }

         // Rebinds only when presence changes, so between two non-null listeners the binding keeps
         // the old one.
         if(this.clickListener == null != (that.clickListener == null)) {
            dataBinding.setVariable(BR.clickListener, this.clickListener);
         }

      }
   }

   /**
    * These delegating overrides return this typed as the subclass so chaining keeps working.
    */
   @Override
   public CertsMyLearningEmptyBindingModel_ id(Number... ids) {
      super.id(ids);
      return this;
   }

   @Override
   public CertsMyLearningEmptyBindingModel_ id(long id1, long id2) {
      super.id(id1, id2);
      return this;
   }

   @Override
   public CertsMyLearningEmptyBindingModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public CertsMyLearningEmptyBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
      super.id(key, otherKeys);
      return this;
   }

   @Override
   public CertsMyLearningEmptyBindingModel_ id(CharSequence key, long id) {
      super.id(key, id);
      return this;
   }

   @Override
   public CertsMyLearningEmptyBindingModel_ layout(int layoutRes) {
      super.layout(layoutRes);
      return this;
   }

   @Override
   public CertsMyLearningEmptyBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
      super.spanSizeOverride(spanSizeCallback);
      return this;
   }

   @Override
   public CertsMyLearningEmptyBindingModel_ show() {
      super.show();
      return this;
   }

   @Override
   public CertsMyLearningEmptyBindingModel_ show(boolean show) {
      super.show(show);
      return this;
   }

   @Override
   public CertsMyLearningEmptyBindingModel_ hide() {
      super.hide();
      return this;
   }
}
