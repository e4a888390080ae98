package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.instabug.chat.annotation.h;
import com.veltaren.android.ufg.R;
import com.veltaren.android.view.clp.controller.CertModelClickListener;

/**
 * Epoxy model for a certification browse card, with no bound listener. No setter in this class
 * writes badgeTitle, badgeIssuer, badgeImgUrl or showLearnMore; they are public fields.
 */
public class CertificationBrowseBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
   public String badgeTitle;
   public String badgeIssuer;
   public String badgeImgUrl;
   /**
    * The Boolean fields are boxed, so each has three states: null, TRUE and FALSE. equals,
    * hashCode and V all treat null as different from FALSE.
    */
   public Boolean showLearnMore;
   public WrappedEpoxyModelClickListener clickListener;
   public Boolean enabledCertInterest;
   public Boolean isCertInterested;
   public WrappedEpoxyModelClickListener certInterestClickListener;
   public Boolean showCertInterestLoading;

   @Override
   public final int A() {
      return R.layout.view_holder_certification_browse;
   }

   /**
    * A new wrapper is built on every call, so clickListener is non-null afterwards even when null
    * is passed, and it counts as present in equals.
    */
   public final CertificationBrowseBindingModel_ setClickListener(OnModelClickListener clickListener) {
      this.H();
      this.clickListener = new WrappedEpoxyModelClickListener(clickListener);
      return this;
   }

   /**
    * Like the other setters, this calls H() before it assigns and returns this for chaining.
    */
   public final CertificationBrowseBindingModel_ setEnabledCertInterest(Boolean enabledCertInterest) {
      this.H();
      this.enabledCertInterest = enabledCertInterest;
      return this;
   }

   public final CertificationBrowseBindingModel_ setCertInterested(Boolean isCertInterested) {
      this.H();
      this.isCertInterested = isCertInterested;
      return this;
   }

   /**
    * This also wraps on every call, so certInterestClickListener becomes non-null even for a null
    * argument.
    */
   public final CertificationBrowseBindingModel_ setCertInterestClickListener(CertModelClickListener certInterestClickListener) {
      this.H();
      this.certInterestClickListener = new WrappedEpoxyModelClickListener(certInterestClickListener);
      return this;
   }

   public final CertificationBrowseBindingModel_ setShowCertInterestLoading(Boolean showCertInterestLoading) {
      this.H();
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

         // This is a null-safe Boolean compare: null matches only null, so null against FALSE
         // makes the models unequal.
         Boolean left$showLearnMore = this.showLearnMore;
         Boolean right$showLearnMore = that.showLearnMore;
         if(left$showLearnMore != null) {
            if(!left$showLearnMore.equals(right$showLearnMore)) {
               return false;
            }
         } else if(right$showLearnMore != null) {
            return false;
         }

         // Listeners are compared by presence only, so two different non-null click listeners
         // still count as equal.
         if(this.clickListener == null != (that.clickListener == null)) {
            return false;
         } else {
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

            // The cert-interest listener follows the same presence-only rule as clickListener.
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
      int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
      String left$badgeTitle = this.badgeTitle;
      result = result + (left$badgeTitle != null?left$badgeTitle.hashCode():0);
      left$badgeTitle = this.badgeIssuer;
      result = 31 * result + (left$badgeTitle != null?left$badgeTitle.hashCode():0);
      left$badgeTitle = this.badgeImgUrl;
      result = 31 * result + (left$badgeTitle != null?left$badgeTitle.hashCode():0);
      Boolean left$showLearnMore = this.showLearnMore;
      // Boolean hashes are fixed: TRUE adds 1231, FALSE adds 1237 and null adds 0, so each of the
      // three states hashes differently.
      result = 31 * result + (left$showLearnMore != null?left$showLearnMore.hashCode():0);
      // A listener adds 1 when present and 0 when absent, which matches the presence-only test in
      // equals.
      result = 31 * result + (this.clickListener == null?0:1);
      left$showLearnMore = this.enabledCertInterest;
      result = 31 * result + (left$showLearnMore != null?left$showLearnMore.hashCode():0);
      left$showLearnMore = this.isCertInterested;
      result = 31 * result + (left$showLearnMore != null?left$showLearnMore.hashCode():0);
      result = 31 * result + (this.certInterestClickListener == null?0:1);
      left$showLearnMore = this.showCertInterestLoading;
      result = 31 * result + (left$showLearnMore != null?left$showLearnMore.hashCode():0);
      return result;
   }

   @Override
   public final String toString() {
      return "CertificationBrowseBindingModel_{badgeTitle=" + this.badgeTitle + ", badgeIssuer=" + this.badgeIssuer + ", badgeImgUrl=" + this.badgeImgUrl + ", showLearnMore=" + this.showLearnMore + ", clickListener=" + this.clickListener + ", enabledCertInterest=" + this.enabledCertInterest + ", isCertInterested=" + this.isCertInterested + ", certInterestClickListener=" + this.certInterestClickListener + ", showCertInterestLoading=" + this.showCertInterestLoading + "}" + super.toString();
   }

   @Override
   public final EpoxyModel D(long id) {
      super.D(id);
      return this;
   }

   @Override
   public final void K(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
   }

   @Override
   public final void L(int visibilityState, Object object) {
   }

   @Override
   public final void K(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder holder) {
   }

   @Override
   public final void S(EpoxyHolder holder) {
   }

   @Override
   public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
      holder.a.s1();
   }

   @Override
   public final void U(ViewDataBinding dataBinding) {
      // Each field must be passed with the same id here and in V, because V repeats these pairings
      // for changed fields only.
      dataBinding.r1(17, this.badgeTitle);
      dataBinding.r1(15, this.badgeIssuer);
      dataBinding.r1(14, this.badgeImgUrl);
      dataBinding.r1(258, this.showLearnMore);
      dataBinding.r1(29, this.clickListener);
      dataBinding.r1(94, this.enabledCertInterest);
      dataBinding.r1(140, this.isCertInterested);
      dataBinding.r1(27, this.certInterestClickListener);
      dataBinding.r1(253, this.showCertInterestLoading);
   }

   // Only rebinds the variables that differ from the previously bound model.
   @Override
   public final void V(ViewDataBinding dataBinding, EpoxyModel previousModel) {
      // A previous model of another type, or null, gets the full set from U.
      if(!(previousModel instanceof CertificationBrowseBindingModel_)) {
         this.U(dataBinding);
      } else {
         CertificationBrowseBindingModel_ that = (CertificationBrowseBindingModel_)previousModel;
         Boolean left$showCertInterestLoading;
         Boolean right$showCertInterestLoading;
         if(this.badgeTitle != null) {
            if(!this.badgeTitle.equals(that.badgeTitle)) {
               dataBinding.r1(17, this.badgeTitle);
            }
         } else if(that.badgeTitle != null) {
            dataBinding.r1(17, this.badgeTitle);
         }

         if(this.badgeIssuer != null) {
            if(!this.badgeIssuer.equals(that.badgeIssuer)) {
               dataBinding.r1(15, this.badgeIssuer);
            }
         } else if(that.badgeIssuer != null) {
            dataBinding.r1(15, this.badgeIssuer);
         }

         if(this.badgeImgUrl != null) {
            if(!this.badgeImgUrl.equals(that.badgeImgUrl)) {
               dataBinding.r1(14, this.badgeImgUrl);
            }
         } else if(that.badgeImgUrl != null) {
            dataBinding.r1(14, this.badgeImgUrl);
         }

         // A change from null to FALSE counts as a change and is passed on, because null and FALSE
         // are not equal here.
         if(this.showLearnMore != null) {
            if(!this.showLearnMore.equals(that.showLearnMore)) {
               dataBinding.r1(258, this.showLearnMore);
            }
         } else if(that.showLearnMore != null) {
            dataBinding.r1(258, this.showLearnMore);
         }

         // Only a change in presence is passed on. Swapping one non-null listener for another
         // passes nothing.
         if(this.clickListener == null != (that.clickListener == null)) {
            dataBinding.r1(29, this.clickListener);
         }

         if(this.enabledCertInterest != null) {
            if(!this.enabledCertInterest.equals(that.enabledCertInterest)) {
               dataBinding.r1(94, this.enabledCertInterest);
            }
         } else if(that.enabledCertInterest != null) {
            dataBinding.r1(94, this.enabledCertInterest);
         }

         if(this.isCertInterested != null) {
            if(!this.isCertInterested.equals(that.isCertInterested)) {
               dataBinding.r1(140, this.isCertInterested);
            }
         } else if(that.isCertInterested != null) {
            dataBinding.r1(140, this.isCertInterested);
         }

         // The same presence-only rule applies to the cert-interest listener.
         if(this.certInterestClickListener == null != (that.certInterestClickListener == null)) {
            dataBinding.r1(27, this.certInterestClickListener);
         }

         left$showCertInterestLoading = this.showCertInterestLoading;
         right$showCertInterestLoading = that.showCertInterestLoading;
         if(left$showCertInterestLoading != null) {
            if(!left$showCertInterestLoading.equals(right$showCertInterestLoading)) {
               dataBinding.r1(253, this.showCertInterestLoading);
            }
         } else if(right$showCertInterestLoading != null) {
            dataBinding.r1(253, this.showCertInterestLoading);
         }

      }
   }

   /**
    * The body is empty, and this model stores no bound listener to call.
    */
   @Override
   public final void l(int position, Object object) {
   }

   @Override
   public final void t(Object object) {
   }
}
