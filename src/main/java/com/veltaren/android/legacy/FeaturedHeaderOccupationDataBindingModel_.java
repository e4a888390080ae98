package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.instabug.chat.annotation.h;
import com.veltaren.android.discover.OccupationDataHeaderItem;
import com.veltaren.android.featured.FeaturedRvClickListener;
import com.veltaren.android.ufg.R;

/**
 * Epoxy data-binding model for the occupation-data header. U and V push the header and the click
 * listener into the binding.
 */
public class FeaturedHeaderOccupationDataBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
   public WrappedEpoxyModelClickListener clickListener_EpoxyGeneratedModel;
   public OccupationDataHeaderItem header;

   /**
    * Wraps whatever is passed, including null. After any call the field is non-null and counts as
    * set in equals, hashCode and V.
    */
   public final FeaturedHeaderOccupationDataBindingModel_ clickListener(FeaturedRvClickListener clickListener) {
      this.H();
      this.clickListener_EpoxyGeneratedModel = new WrappedEpoxyModelClickListener<>(clickListener);
      return this;
   }

   public final FeaturedHeaderOccupationDataBindingModel_ featuredHeaderOccupationDataId() {
      this.E("featured header occupation_data");
      return this;
   }

   public final FeaturedHeaderOccupationDataBindingModel_ header(OccupationDataHeaderItem header) {
      this.H();
      this.header = header;
      return this;
   }

   @Override
   public final int A() {
      return R.layout.view_holder_featured_header_occupation_data;
   }

   @Override
   public final EpoxyModel D(long id) {
      super.D(id);
      return this;
   }

   @Override
   public final void K(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
      DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder)object;
   }

   @Override
   public final void L(int visibilityState, Object object) {
      DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder)object;
   }

   @Override
   public final void K(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder epoxyHolder) {
      DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder)epoxyHolder;
   }

   @Override
   public final void S(EpoxyHolder epoxyHolder) {
      DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder)epoxyHolder;
   }

   @Override
   public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
      holder.a.s1();
   }

   @Override
   public final void U(ViewDataBinding binding) {
      // Full bind. V must use the same number for each field as here.
      binding.r1(119, this.header);
      binding.r1(29, this.clickListener_EpoxyGeneratedModel);
   }

   /**
    * A previous model of another class is rebound in full through U. Otherwise only fields that
    * differ are pushed.
    */
   @Override
   public final void V(ViewDataBinding binding, EpoxyModel previousModel) {
      if (!(previousModel instanceof FeaturedHeaderOccupationDataBindingModel_)) {
         this.U(binding);
      } else {
         FeaturedHeaderOccupationDataBindingModel_ that = (FeaturedHeaderOccupationDataBindingModel_)previousModel;
         OccupationDataHeaderItem currentHeader = this.header;
         // The header is compared with its own equals. Null against null skips the rebind.
         if (currentHeader != null) {
            if (!currentHeader.equals(that.header)) {
               binding.r1(119, this.header);
            }
         } else if (that.header != null) {
            binding.r1(119, this.header);
         }

         // Only a change between set and unset rebinds the listener. A new wrapper around a
         // different listener is not pushed here.
         if ((this.clickListener_EpoxyGeneratedModel == null) != (that.clickListener_EpoxyGeneratedModel == null)) {
            binding.r1(29, this.clickListener_EpoxyGeneratedModel);
         }
      }
   }

   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (!(object instanceof FeaturedHeaderOccupationDataBindingModel_)) {
         return false;
      } else if (!super.equals(object)) {
         return false;
      } else {
         FeaturedHeaderOccupationDataBindingModel_ that = (FeaturedHeaderOccupationDataBindingModel_)object;
         OccupationDataHeaderItem currentHeader = this.header;
         if (currentHeader != null) {
            if (!currentHeader.equals(that.header)) {
               return false;
            }
         } else if (that.header != null) {
            return false;
         }

         // The listener only counts by whether it is set
         return (this.clickListener_EpoxyGeneratedModel == null) == (that.clickListener_EpoxyGeneratedModel == null);
      }
   }

   /**
    * Kept consistent with equals: the header adds its own hash, the listener only 1 or 0. For
    * example, a running result of 2 and a header hash of 5 give (2 + 5) * 31 = 217, then 218 with
    * a listener set.
    */
   @Override
   public final int hashCode() {
      int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
      OccupationDataHeaderItem currentHeader = this.header;
      int headerHash;
      if (currentHeader != null) {
         headerHash = currentHeader.hashCode();
      } else {
         headerHash = 0;
      }

      int partial = (result + headerHash) * 31;
      int listenerHash;
      if (this.clickListener_EpoxyGeneratedModel != null) {
         listenerHash = 1;
      } else {
         listenerHash = 0;
      }

      return partial + listenerHash;
   }

   @Override
   public final void l(int position, Object object) {
      DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder)object;
   }

   @Override
   public final void t(Object object) {
      DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder)object;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("FeaturedHeaderOccupationDataBindingModel_{header=");
      builder.append(this.header);
      builder.append(", clickListener=");
      builder.append(this.clickListener_EpoxyGeneratedModel);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }
}
