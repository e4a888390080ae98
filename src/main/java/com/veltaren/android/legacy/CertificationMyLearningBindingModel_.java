/*
 * Epoxy data-binding model for R.layout.view_holder_certification_my_learning that carries a badge
 * title, issuer, image URL and click listener into the layout's binding. Chained setters assign
 * the fields after calling onMutation(). equals and hashCode compare the strings by value and the
 * listener only by whether it is set. The one-argument setDataBindingVariables binds everything,
 * the two-argument one rebinds only what changed against a previous model of this type, and
 * handlePreBind and handlePostBind check that no hashed field changed after adding.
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

public class CertificationMyLearningBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
   public String badgeTitle;
   public String badgeIssuer;
   public String badgeImgUrl;
   /**
    * Both overloads write here: one stores a View.OnClickListener as given, the other stores a
    * wrapper built from an OnModelClickListener.
    */
   public View.OnClickListener clickListener;

   @Override
   public final int getDefaultLayout() {
      // Default layout resource, replaced if layout(int) is called.
      return R.layout.view_holder_certification_my_learning;
   }

   /**
    * Each setter calls onMutation() before it assigns and returns this for chaining.
    */
   public final CertificationMyLearningBindingModel_ badgeTitle(String badgeTitle) {
      onMutation();
      this.badgeTitle = badgeTitle;
      return this;
   }

   public final CertificationMyLearningBindingModel_ badgeIssuer(String badgeIssuer) {
      onMutation();
      this.badgeIssuer = badgeIssuer;
      return this;
   }

   public final CertificationMyLearningBindingModel_ badgeImgUrl(String badgeImgUrl) {
      onMutation();
      this.badgeImgUrl = badgeImgUrl;
      return this;
   }

   /**
    * A new wrapper is built on every call with a non-null listener; passing null clears
    * clickListener.
    */
   public final CertificationMyLearningBindingModel_ clickListener(OnModelClickListener<CertificationMyLearningBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
      onMutation();
      this.clickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener(clickListener);
      return this;
   }

   /**
    * Stores the argument unwrapped, and unlike the other setters this one is not final.
    */
   public CertificationMyLearningBindingModel_ clickListener(View.OnClickListener clickListener) {
      onMutation();
      this.clickListener = clickListener;
      return this;
   }

   @Override
   public final boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(!(o instanceof CertificationMyLearningBindingModel_)) {
         return false;
      } else if(!super.equals(o)) {
         return false;
      } else {
         CertificationMyLearningBindingModel_ that = (CertificationMyLearningBindingModel_)o;
         // Strings compare null-safely, so two nulls match and a null against a value does not;
         // the locals are reused for the issuer and the image URL.
         String left$badgeTitle = this.badgeTitle;
         String right$badgeTitle = that.badgeTitle;
         if(left$badgeTitle != null) {
            if(!left$badgeTitle.equals(right$badgeTitle)) {
               return false;
            }
         } else if(right$badgeTitle != null) {
            return false;
         }

         left$badgeTitle = this.badgeIssuer;
         right$badgeTitle = that.badgeIssuer;
         if(left$badgeTitle != null) {
            if(!left$badgeTitle.equals(right$badgeTitle)) {
               return false;
            }
         } else if(right$badgeTitle != null) {
            return false;
         }

         left$badgeTitle = this.badgeImgUrl;
         right$badgeTitle = that.badgeImgUrl;
         if(left$badgeTitle != null) {
            if(!left$badgeTitle.equals(right$badgeTitle)) {
               return false;
            }
         } else if(right$badgeTitle != null) {
            return false;
         }

         // The listener is compared by presence only, so two different non-null listeners leave
         // the models equal.
         if(this.clickListener == null != (that.clickListener == null)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Multiplies the base hash by 31^5 through four zero terms. With a base hash of 2 this gives
      // 57258302 before badgeTitle's hash is added, and int overflow wraps.
      int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
      String left$badgeTitle = this.badgeTitle;
      result = result + (left$badgeTitle != null?left$badgeTitle.hashCode():0);
      left$badgeTitle = this.badgeIssuer;
      result = 31 * result + (left$badgeTitle != null?left$badgeTitle.hashCode():0);
      left$badgeTitle = this.badgeImgUrl;
      result = 31 * result + (left$badgeTitle != null?left$badgeTitle.hashCode():0);
      // This is the last term, so with everything else equal a set listener raises the hash by
      // exactly 1 over an unset one.
      result = 31 * result + (this.clickListener == null?0:1);
      return result;
   }

   @Override
   public final String toString() {
      return "CertificationMyLearningBindingModel_{badgeTitle=" + this.badgeTitle + ", badgeIssuer=" + this.badgeIssuer + ", badgeImgUrl=" + this.badgeImgUrl + ", clickListener=" + this.clickListener + "}" + super.toString();
   }

   @Override
   public final CertificationMyLearningBindingModel_ id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
      // The check is driven by hashCode, so changing any hashed field after the model was added is
      // reported here.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
      // This model has no bound listener, so this step only repeats the check after binding.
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
      // The full bind writes all four variables, nulls included.
      dataBinding.setVariable(BR.badgeTitle, this.badgeTitle);
      dataBinding.setVariable(BR.badgeIssuer, this.badgeIssuer);
      dataBinding.setVariable(BR.badgeImgUrl, this.badgeImgUrl);
      dataBinding.setVariable(BR.clickListener, this.clickListener);
   }

   // Only rebinds the variables that differ from the previously bound model.
   @Override
   public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
      // A null or differently typed previous model gets the full bind.
      if(!(previousModel instanceof CertificationMyLearningBindingModel_)) {
         setDataBindingVariables(dataBinding);
      } else {
         CertificationMyLearningBindingModel_ that = (CertificationMyLearningBindingModel_)previousModel;
         // A string is rebound only when it differs null-safely: a previous "X" with a current "X"
         // writes nothing, while a previous "X" with a current null writes null.
         if(this.badgeTitle != null) {
            if(!this.badgeTitle.equals(that.badgeTitle)) {
               dataBinding.setVariable(BR.badgeTitle, this.badgeTitle);
            }
         } else if(that.badgeTitle != null) {
            dataBinding.setVariable(BR.badgeTitle, this.badgeTitle);
         }

         if(this.badgeIssuer != null) {
            if(!this.badgeIssuer.equals(that.badgeIssuer)) {
               dataBinding.setVariable(BR.badgeIssuer, this.badgeIssuer);
            }
         } else if(that.badgeIssuer != null) {
            dataBinding.setVariable(BR.badgeIssuer, this.badgeIssuer);
         }

         if(this.badgeImgUrl != null) {
            if(!this.badgeImgUrl.equals(that.badgeImgUrl)) {
               dataBinding.setVariable(BR.badgeImgUrl, this.badgeImgUrl);
            }
         } else if(that.badgeImgUrl != null) {
            dataBinding.setVariable(BR.badgeImgUrl, this.badgeImgUrl);
         }

         // Rebinds only when presence changes, so if both models hold non-null listeners the
         // binding keeps the old one.
         if(this.clickListener == null != (that.clickListener == null)) {
            dataBinding.setVariable(BR.clickListener, this.clickListener);
         }

      }
   }

   /**
    * These delegating overrides return this typed as the subclass so chaining keeps working.
    */
   @Override
   public CertificationMyLearningBindingModel_ id(Number... ids) {
      super.id(ids);
      return this;
   }

   @Override
   public CertificationMyLearningBindingModel_ id(long id1, long id2) {
      super.id(id1, id2);
      return this;
   }

   @Override
   public CertificationMyLearningBindingModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public CertificationMyLearningBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
      super.id(key, otherKeys);
      return this;
   }

   @Override
   public CertificationMyLearningBindingModel_ id(CharSequence key, long id) {
      super.id(key, id);
      return this;
   }

   @Override
   public CertificationMyLearningBindingModel_ layout(int layoutRes) {
      super.layout(layoutRes);
      return this;
   }

   @Override
   public CertificationMyLearningBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
      super.spanSizeOverride(spanSizeCallback);
      return this;
   }

   @Override
   public CertificationMyLearningBindingModel_ show() {
      super.show();
      return this;
   }

   @Override
   public CertificationMyLearningBindingModel_ show(boolean show) {
      super.show(show);
      return this;
   }

   @Override
   public CertificationMyLearningBindingModel_ hide() {
      super.hide();
      return this;
   }
}
