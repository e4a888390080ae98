/*
 * Epoxy data-binding model for one row of R.layout.view_holder_certificate_row that carries three
 * strings and a click listener into the layout's binding. Chained setters fill the fields, and
 * each calls onMutation() first. Epoxy then compares models with equals and hashCode, runs
 * handlePreBind, binds through one of the two setDataBindingVariables methods, and finishes with
 * handlePostBind. Listeners count only by whether they are set. An optional bound listener is
 * called after each bind, before the post-bind state check.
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
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class CertificateRowBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, CertificateRowBindingModelBuilder {
   /**
    * Set through onBind. equals and hashCode only see whether it is null, and handlePostBind calls
    * it once per bind with this model, the holder and the adapter position.
    */
   public OnModelBoundListener<CertificateRowBindingModel_, DataBindingEpoxyModel.DataBindingHolder> boundListener;
   public String badgeTitle;
   public String badgeIssuer;
   public String badgeImgUrl;
   /**
    * Both clickListener overloads write here: one stores a View.OnClickListener as given, the
    * other stores a WrappedEpoxyModelClickListener built from an OnModelClickListener.
    */
   public View.OnClickListener clickListener;

   @Override
   public final int getDefaultLayout() {
      // Default layout resource, used unless layout(int) replaces it.
      return R.layout.view_holder_certificate_row;
   }

   /**
    * Each setter calls onMutation() before it assigns, and returns this so calls can be chained.
    */
   public final CertificateRowBindingModel_ badgeTitle(String badgeTitle) {
      onMutation();
      this.badgeTitle = badgeTitle;
      return this;
   }

   public final CertificateRowBindingModel_ badgeIssuer(String badgeIssuer) {
      onMutation();
      this.badgeIssuer = badgeIssuer;
      return this;
   }

   public final CertificateRowBindingModel_ badgeImgUrl(String badgeImgUrl) {
      onMutation();
      this.badgeImgUrl = badgeImgUrl;
      return this;
   }

   /**
    * A new wrapper is built on every call with a non-null listener. Passing null clears
    * clickListener, and equals and hashCode then count it as absent.
    */
   public final CertificateRowBindingModel_ clickListener(OnModelClickListener<CertificateRowBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
      onMutation();
      this.clickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener(clickListener);
      return this;
   }

   /**
    * Stores the listener as given, without a wrapper, and unlike the OnModelClickListener overload
    * this one is not final.
    */
   public CertificateRowBindingModel_ clickListener(View.OnClickListener clickListener) {
      onMutation();
      this.clickListener = clickListener;
      return this;
   }

   @Override
   public final CertificateRowBindingModel_ onBind(OnModelBoundListener<CertificateRowBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
      // Replacing one non-null bound listener with another changes neither equals nor hashCode,
      // because only presence is counted.
      onMutation();
      this.boundListener = listener;
      return this;
   }

   @Override
   public final boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(!(o instanceof CertificateRowBindingModel_)) {
         return false;
      } else if(!super.equals(o)) {
         return false;
      } else {
         CertificateRowBindingModel_ that = (CertificateRowBindingModel_)o;
         // Bound listeners match when both are null or both are set, whatever objects they are.
         if(this.boundListener == null != (that.boundListener == null)) {
            return false;
         } else {
            // Each string is compared null-safely: two nulls match, a null against a value does
            // not, and otherwise String.equals decides.
            String left$badgeTitle = this.badgeTitle;
            String right$badgeTitle = that.badgeTitle;
            if(left$badgeTitle != null) {
               if(!left$badgeTitle.equals(right$badgeTitle)) {
                  return false;
               }
            } else if(right$badgeTitle != null) {
               return false;
            }

            // The same two locals are reused for badgeIssuer and then for badgeImgUrl.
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

            // The click listener also counts by presence only, so two models holding different
            // non-null click listeners are equal.
            return this.clickListener == null == (that.clickListener == null);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Starts from the base model's hash and folds the fields in the same order equals checks
      // them; int overflow simply wraps.
      int result = super.hashCode();
      result = 31 * result + (this.boundListener != null?1:0);
      // These three terms add 0, so they only scale the earlier terms by further factors of 31.
      result = 31 * result + 0;
      result = 31 * result + 0;
      result = 31 * result + 0;
      String left$badgeTitle = this.badgeTitle;
      result = 31 * result + (left$badgeTitle != null?left$badgeTitle.hashCode():0);
      left$badgeTitle = this.badgeIssuer;
      result = 31 * result + (left$badgeTitle != null?left$badgeTitle.hashCode():0);
      left$badgeTitle = this.badgeImgUrl;
      result = 31 * result + (left$badgeTitle != null?left$badgeTitle.hashCode():0);
      // Presence adds 1, and the closing 31 * result + 0 scales it, so with everything else equal
      // a model with a click listener hashes 31 higher than one without, wrapping on overflow.
      result = 31 * result + (this.clickListener == null?0:1);
      result = 31 * result + 0;
      return result;
   }

   @Override
   public final String toString() {
      // The text ends with settingsClickListener=null as fixed text, and no field of that name
      // exists in this class.
      return "CertificateRowBindingModel_{badgeTitle=" + this.badgeTitle + ", badgeIssuer=" + this.badgeIssuer + ", badgeImgUrl=" + this.badgeImgUrl + ", clickListener=" + this.clickListener + ", settingsClickListener=null}" + super.toString();
   }

   @Override
   public final CertificateRowBindingModel_ id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
      // Epoxy checks the current hashCode against the one recorded when the model was added, so a
      // setter called after adding is reported here with this message.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
      // The bound listener runs before the post-bind check, so a listener that changes a hashed
      // field makes that check report the during-bind message.
      if (boundListener != null) {
         boundListener.onModelBound(this, object, position);
      }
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
      // The full bind writes every variable, including those that are null.
      dataBinding.setVariable(BR.badgeTitle, this.badgeTitle);
      dataBinding.setVariable(BR.badgeIssuer, this.badgeIssuer);
      dataBinding.setVariable(BR.badgeImgUrl, this.badgeImgUrl);
      dataBinding.setVariable(BR.clickListener, this.clickListener);
      // iconClickListener is always bound as null here, and the partial rebind below never sets
      // it.
      dataBinding.setVariable(BR.iconClickListener, null);
   }

   // Only rebinds the variables that differ from the previously bound model.
   @Override
   public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
      // A null or differently typed previous model fails instanceof, so every variable is bound.
      if(!(previousModel instanceof CertificateRowBindingModel_)) {
         setDataBindingVariables(dataBinding);
      } else {
         CertificateRowBindingModel_ that = (CertificateRowBindingModel_)previousModel;
         // Declared ahead and used below for this model's badgeImgUrl.
         String right$badgeTitle;
         // Rebinds only on a null-safe difference: a previous "A" with a current null rebinds
         // null, and two nulls write nothing.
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

         right$badgeTitle = this.badgeImgUrl;
         String right$badgeImgUrl = that.badgeImgUrl;
         if(right$badgeTitle != null) {
            if(!right$badgeTitle.equals(right$badgeImgUrl)) {
               dataBinding.setVariable(BR.badgeImgUrl, this.badgeImgUrl);
            }
         } else if(right$badgeImgUrl != null) {
            dataBinding.setVariable(BR.badgeImgUrl, this.badgeImgUrl);
         }

         // The listener is rebound only when its presence changes, so if both models hold non-null
         // listeners the binding keeps the older listener object.
         if(this.clickListener == null != (that.clickListener == null)) {
            dataBinding.setVariable(BR.clickListener, this.clickListener);
         }
      }

   }

   /**
    * Each id, layout, span and visibility override delegates to the base model and returns this
    * typed as the subclass, so a chain keeps access to the setters above.
    */
   @Override
   public CertificateRowBindingModel_ id(Number... ids) {
      super.id(ids);
      return this;
   }

   @Override
   public CertificateRowBindingModel_ id(long id1, long id2) {
      super.id(id1, id2);
      return this;
   }

   @Override
   public CertificateRowBindingModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public CertificateRowBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
      super.id(key, otherKeys);
      return this;
   }

   @Override
   public CertificateRowBindingModel_ id(CharSequence key, long id) {
      super.id(key, id);
      return this;
   }

   @Override
   public CertificateRowBindingModel_ layout(int layoutRes) {
      super.layout(layoutRes);
      return this;
   }

   @Override
   public CertificateRowBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
      super.spanSizeOverride(spanSizeCallback);
      return this;
   }

   @Override
   public CertificateRowBindingModel_ show() {
      super.show();
      return this;
   }

   @Override
   public CertificateRowBindingModel_ show(boolean show) {
      super.show(show);
      return this;
   }

   @Override
   public CertificateRowBindingModel_ hide() {
      super.hide();
      return this;
   }
}
