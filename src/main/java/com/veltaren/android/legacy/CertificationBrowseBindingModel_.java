/*
 * Epoxy data-binding model for R.layout.view_holder_certification_browse that carries badge text,
 * an image URL, four nullable Boolean flags and two click listeners into the layout's binding.
 * Chained setters call onMutation() and then assign. equals, hashCode and the partial rebind
 * compare strings and Booleans by value and listeners only by whether they are set. Epoxy calls
 * handlePreBind, then one of the setDataBindingVariables methods, then handlePostBind, and both
 * handle steps check that no hashed field changed after the model was added.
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

public class CertificationBrowseBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
   public String badgeTitle;
   public String badgeIssuer;
   public String badgeImgUrl;
   /**
    * These are Boolean objects, so null is a third state apart from false; equals and the rebind
    * compare them null-safely and bind null as it is.
    */
   public Boolean showLearnMore;
   /**
    * Holds either a caller's View.OnClickListener or a wrapper around an OnModelClickListener, and
    * only its presence counts in equals and hashCode.
    */
   public View.OnClickListener clickListener;
   public Boolean enabledCertInterest;
   public Boolean isCertInterested;
   /**
    * Follows the same pattern as clickListener but is bound to its own certInterestClickListener
    * variable.
    */
   public View.OnClickListener certInterestClickListener;
   public Boolean showCertInterestLoading;

   @Override
   public final int getDefaultLayout() {
      // Default layout resource, replaced if layout(int) is called.
      return R.layout.view_holder_certification_browse;
   }

   /**
    * A new wrapper is built on every call with a non-null listener; passing null clears
    * clickListener, and it then counts as absent in equals.
    */
   public final CertificationBrowseBindingModel_ clickListener(OnModelClickListener<CertificationBrowseBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
      onMutation();
      this.clickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener(clickListener);
      return this;
   }

   /**
    * Stores the listener unwrapped, null included, and this overload is not final.
    */
   public CertificationBrowseBindingModel_ clickListener(View.OnClickListener clickListener) {
      onMutation();
      this.clickListener = clickListener;
      return this;
   }

   public final CertificationBrowseBindingModel_ badgeTitle(String badgeTitle) {
      onMutation();
      this.badgeTitle = badgeTitle;
      return this;
   }

   public final CertificationBrowseBindingModel_ badgeIssuer(String badgeIssuer) {
      onMutation();
      this.badgeIssuer = badgeIssuer;
      return this;
   }

   public final CertificationBrowseBindingModel_ badgeImgUrl(String badgeImgUrl) {
      onMutation();
      this.badgeImgUrl = badgeImgUrl;
      return this;
   }

   /**
    * Null, true and false are three different values for equals, hashCode and the partial rebind.
    */
   public final CertificationBrowseBindingModel_ showLearnMore(Boolean showLearnMore) {
      onMutation();
      this.showLearnMore = showLearnMore;
      return this;
   }

   /**
    * Like the other setters, this calls onMutation() before it assigns and returns this for chaining.
    */
   public final CertificationBrowseBindingModel_ enabledCertInterest(Boolean enabledCertInterest) {
      onMutation();
      this.enabledCertInterest = enabledCertInterest;
      return this;
   }

   public final CertificationBrowseBindingModel_ isCertInterested(Boolean isCertInterested) {
      onMutation();
      this.isCertInterested = isCertInterested;
      return this;
   }

   /**
    * This also wraps a non-null argument; a null argument clears certInterestClickListener.
    */
   public final CertificationBrowseBindingModel_ certInterestClickListener(OnModelClickListener<CertificationBrowseBindingModel_, DataBindingEpoxyModel.DataBindingHolder> certInterestClickListener) {
      onMutation();
      this.certInterestClickListener = certInterestClickListener == null ? null : new WrappedEpoxyModelClickListener(certInterestClickListener);
      return this;
   }

   /**
    * Unwrapped overload that stores the argument directly, null included.
    */
   public CertificationBrowseBindingModel_ certInterestClickListener(View.OnClickListener certInterestClickListener) {
      onMutation();
      this.certInterestClickListener = certInterestClickListener;
      return this;
   }

   public final CertificationBrowseBindingModel_ showCertInterestLoading(Boolean showCertInterestLoading) {
      onMutation();
      this.showCertInterestLoading = showCertInterestLoading;
      return this;
   }

   @Override
   public final boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(!(o instanceof CertificationBrowseBindingModel_)) {
         return false;
      } else if(!super.equals(o)) {
         return false;
      } else {
         CertificationBrowseBindingModel_ that = (CertificationBrowseBindingModel_)o;
         // Fields are checked in declaration order and the first difference returns false; strings
         // and Booleans are compared null-safely.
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

         // Booleans compare with equals, so two true values match, but null and false do not.
         Boolean left$showLearnMore = this.showLearnMore;
         Boolean right$showLearnMore = that.showLearnMore;
         if(left$showLearnMore != null) {
            if(!left$showLearnMore.equals(right$showLearnMore)) {
               return false;
            }
         } else if(right$showLearnMore != null) {
            return false;
         }

         // The click listener is compared by presence only, so two different non-null listeners
         // still count as equal.
         if(this.clickListener == null != (that.clickListener == null)) {
            return false;
         } else {
            // The showLearnMore locals are reused for the remaining Boolean fields.
            left$showLearnMore = this.enabledCertInterest;
            right$showLearnMore = that.enabledCertInterest;
            if(left$showLearnMore != null) {
               if(!left$showLearnMore.equals(right$showLearnMore)) {
                  return false;
               }
            } else if(right$showLearnMore != null) {
               return false;
            }

            left$showLearnMore = this.isCertInterested;
            right$showLearnMore = that.isCertInterested;
            if(left$showLearnMore != null) {
               if(!left$showLearnMore.equals(right$showLearnMore)) {
                  return false;
               }
            } else if(right$showLearnMore != null) {
               return false;
            }

            // The second listener is also compared by presence only.
            if(this.certInterestClickListener == null != (that.certInterestClickListener == null)) {
               return false;
            } else {
               left$showLearnMore = this.showCertInterestLoading;
               right$showLearnMore = that.showCertInterestLoading;
               if(left$showLearnMore != null) {
                  if(!left$showLearnMore.equals(right$showLearnMore)) {
                     return false;
                  }
               } else if(right$showLearnMore != null) {
                  return false;
               }

               return true;
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the base hash through four zero terms and one more factor of 31 in a single
      // expression. With a base hash of 1 this gives 31^5 = 28629151 before badgeTitle's hash is
      // added, which is why the next line adds without another multiply.
      int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
      String left$badgeTitle = this.badgeTitle;
      result = result + (left$badgeTitle != null?left$badgeTitle.hashCode():0);
      left$badgeTitle = this.badgeIssuer;
      result = 31 * result + (left$badgeTitle != null?left$badgeTitle.hashCode():0);
      left$badgeTitle = this.badgeImgUrl;
      result = 31 * result + (left$badgeTitle != null?left$badgeTitle.hashCode():0);
      Boolean left$showLearnMore = this.showLearnMore;
      // Boolean.hashCode gives 1231 for true and 1237 for false, and null adds 0, so the three
      // states hash apart.
      result = 31 * result + (left$showLearnMore != null?left$showLearnMore.hashCode():0);
      // Presence adds 1, and four more steps of 31 follow, so with everything else equal a set
      // click listener raises the hash by 31^4 = 923521, wrapping on overflow.
      result = 31 * result + (this.clickListener == null?0:1);
      left$showLearnMore = this.enabledCertInterest;
      result = 31 * result + (left$showLearnMore != null?left$showLearnMore.hashCode():0);
      left$showLearnMore = this.isCertInterested;
      result = 31 * result + (left$showLearnMore != null?left$showLearnMore.hashCode():0);
      // Only one more step follows the interest listener, so its presence shifts the hash by 31.
      result = 31 * result + (this.certInterestClickListener == null?0:1);
      left$showLearnMore = this.showCertInterestLoading;
      result = 31 * result + (left$showLearnMore != null?left$showLearnMore.hashCode():0);
      return result;
   }

   @Override
   public final String toString() {
      // Lists every field, printing the listeners through their own toString, and then appends the
      // base model's text.
      return "CertificationBrowseBindingModel_{badgeTitle=" + this.badgeTitle + ", badgeIssuer=" + this.badgeIssuer + ", badgeImgUrl=" + this.badgeImgUrl + ", showLearnMore=" + this.showLearnMore + ", clickListener=" + this.clickListener + ", enabledCertInterest=" + this.enabledCertInterest + ", isCertInterested=" + this.isCertInterested + ", certInterestClickListener=" + this.certInterestClickListener + ", showCertInterestLoading=" + this.showCertInterestLoading + "}" + super.toString();
   }

   @Override
   public final CertificationBrowseBindingModel_ id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
      // The check is driven by hashCode, so a setter called after the model was added is reported
      // here with this message.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
      // This model has no bound listener, so this step only repeats the state check after binding.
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
      // Writes all nine variables, nulls included, for a fresh bind or when the previous model is
      // of another type.
      dataBinding.setVariable(BR.badgeTitle, this.badgeTitle);
      dataBinding.setVariable(BR.badgeIssuer, this.badgeIssuer);
      dataBinding.setVariable(BR.badgeImgUrl, this.badgeImgUrl);
      dataBinding.setVariable(BR.showLearnMore, this.showLearnMore);
      dataBinding.setVariable(BR.clickListener, this.clickListener);
      dataBinding.setVariable(BR.enabledCertInterest, this.enabledCertInterest);
      dataBinding.setVariable(BR.isCertInterested, this.isCertInterested);
      dataBinding.setVariable(BR.certInterestClickListener, this.certInterestClickListener);
      dataBinding.setVariable(BR.showCertInterestLoading, this.showCertInterestLoading);
   }

   // Only rebinds the variables that differ from the previously bound model.
   @Override
   public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
      // A null or differently typed previous model takes the full-bind path.
      if(!(previousModel instanceof CertificationBrowseBindingModel_)) {
         setDataBindingVariables(dataBinding);
      } else {
         CertificationBrowseBindingModel_ that = (CertificationBrowseBindingModel_)previousModel;
         Boolean left$showCertInterestLoading;
         Boolean right$showCertInterestLoading;
         // From here each value is rebound only when it differs null-safely from the previous
         // model's: a previous TRUE showLearnMore with a current null rebinds null, while two
         // FALSE values write nothing.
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

         if(this.showLearnMore != null) {
            if(!this.showLearnMore.equals(that.showLearnMore)) {
               dataBinding.setVariable(BR.showLearnMore, this.showLearnMore);
            }
         } else if(that.showLearnMore != null) {
            dataBinding.setVariable(BR.showLearnMore, this.showLearnMore);
         }

         // Rebinds only when presence changes, so if both models hold non-null listeners the
         // binding keeps the previous one.
         if(this.clickListener == null != (that.clickListener == null)) {
            dataBinding.setVariable(BR.clickListener, this.clickListener);
         }

         if(this.enabledCertInterest != null) {
            if(!this.enabledCertInterest.equals(that.enabledCertInterest)) {
               dataBinding.setVariable(BR.enabledCertInterest, this.enabledCertInterest);
            }
         } else if(that.enabledCertInterest != null) {
            dataBinding.setVariable(BR.enabledCertInterest, this.enabledCertInterest);
         }

         if(this.isCertInterested != null) {
            if(!this.isCertInterested.equals(that.isCertInterested)) {
               dataBinding.setVariable(BR.isCertInterested, this.isCertInterested);
            }
         } else if(that.isCertInterested != null) {
            dataBinding.setVariable(BR.isCertInterested, this.isCertInterested);
         }

         // The interest listener follows the same presence-only rule.
         if(this.certInterestClickListener == null != (that.certInterestClickListener == null)) {
            dataBinding.setVariable(BR.certInterestClickListener, this.certInterestClickListener);
         }

         // The locals declared at the top of this branch are used only for this last field.
         left$showCertInterestLoading = this.showCertInterestLoading;
         right$showCertInterestLoading = that.showCertInterestLoading;
         if(left$showCertInterestLoading != null) {
            if(!left$showCertInterestLoading.equals(right$showCertInterestLoading)) {
               dataBinding.setVariable(BR.showCertInterestLoading, this.showCertInterestLoading);
            }
         } else if(right$showCertInterestLoading != null) {
            dataBinding.setVariable(BR.showCertInterestLoading, this.showCertInterestLoading);
         }

      }
   }

   /**
    * The id, layout, span and visibility overrides delegate to the base model and return this
    * typed as the subclass, so chains stay typed.
    */
   @Override
   public CertificationBrowseBindingModel_ id(Number... ids) {
      super.id(ids);
      return this;
   }

   @Override
   public CertificationBrowseBindingModel_ id(long id1, long id2) {
      super.id(id1, id2);
      return this;
   }

   @Override
   public CertificationBrowseBindingModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public CertificationBrowseBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
      super.id(key, otherKeys);
      return this;
   }

   @Override
   public CertificationBrowseBindingModel_ id(CharSequence key, long id) {
      super.id(key, id);
      return this;
   }

   @Override
   public CertificationBrowseBindingModel_ layout(int layoutRes) {
      super.layout(layoutRes);
      return this;
   }

   @Override
   public CertificationBrowseBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
      super.spanSizeOverride(spanSizeCallback);
      return this;
   }

   @Override
   public CertificationBrowseBindingModel_ show() {
      super.show();
      return this;
   }

   @Override
   public CertificationBrowseBindingModel_ show(boolean show) {
      super.show(show);
      return this;
   }

   @Override
   public CertificationBrowseBindingModel_ hide() {
      super.hide();
      return this;
   }
}
