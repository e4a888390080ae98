/*
 * Feeds an OccupationDataHeaderItem and a click listener into the
 * view_holder_featured_header_occupation_data layout as an Epoxy data-binding model. Two
 * clickListener overloads write one shared field, one adapting an Epoxy model-click callback and
 * one taking a plain View listener. Setters go through onMutation() before writing, and Epoxy then
 * calls setDataBindingVariables to push both values, or only the changed ones when a previous
 * model of this class is given. equals and hashCode compare the header by value and the listener
 * by presence alone.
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
import com.veltaren.android.discover.OccupationDataHeaderItem;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class FeaturedHeaderOccupationDataBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
   /**
    * Written by both clickListener overloads, so whichever is called last wins.
    */
   public View.OnClickListener clickListener_EpoxyGeneratedModel;
   /**
    * Compared through its own equals and hashCode, so those decide when the header counts as
    * changed and is re-bound.
    */
   public OccupationDataHeaderItem header;

   /**
    * Wraps a non-null listener; null clears the field, which then counts as unset in equals,
    * hashCode and V.
    */
   public final FeaturedHeaderOccupationDataBindingModel_ clickListener(OnModelClickListener<FeaturedHeaderOccupationDataBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
      onMutation();
      this.clickListener_EpoxyGeneratedModel = clickListener == null ? null : new WrappedEpoxyModelClickListener<>(clickListener);
      return this;
   }

   /**
    * Stores the View listener as given, without wrapping; unlike the other setters it is not
    * final, so a subclass may override it.
    */
   public FeaturedHeaderOccupationDataBindingModel_ clickListener(View.OnClickListener clickListener_EpoxyGeneratedModel) {
      onMutation();
      this.clickListener_EpoxyGeneratedModel = clickListener_EpoxyGeneratedModel;
      return this;
   }

   /**
    * Fixed string key; every instance set up by this call shares the same id.
    */
   public final FeaturedHeaderOccupationDataBindingModel_ featuredHeaderOccupationDataId() {
      this.id("featured header occupation_data");
      return this;
   }

   public final FeaturedHeaderOccupationDataBindingModel_ header(OccupationDataHeaderItem header) {
      onMutation();
      this.header = header;
      return this;
   }

   @Override
   public final int getDefaultLayout() {
      // Layout inflated for this model unless layout(int) sets another.
      return R.layout.view_holder_featured_header_occupation_data;
   }

   @Override
   public final FeaturedHeaderOccupationDataBindingModel_ id(long id) {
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
      // Full bind of both variables, used when there is nothing of this class to diff against.
      binding.setVariable(BR.header, this.header);
      binding.setVariable(BR.clickListener, this.clickListener_EpoxyGeneratedModel);
   }

   @Override
   public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
      // A null or foreign previous model fails instanceof and takes the full bind.
      if (!(previousModel instanceof FeaturedHeaderOccupationDataBindingModel_)) {
         setDataBindingVariables(binding);
      } else {
         FeaturedHeaderOccupationDataBindingModel_ that = (FeaturedHeaderOccupationDataBindingModel_)previousModel;
         // The header is pushed when it differs by equals or when exactly one side is null.
         // Example: old header A and a new header equal to A push nothing; null after A pushes
         // null.
         OccupationDataHeaderItem currentHeader = this.header;
         if (currentHeader != null) {
            if (!currentHeader.equals(that.header)) {
               binding.setVariable(BR.header, this.header);
            }
         } else if (that.header != null) {
            binding.setVariable(BR.header, this.header);
         }

         // Only a null/non-null flip re-sets the listener; when a different non-null listener
         // replaces an old one, the binding keeps the earlier object.
         if ((this.clickListener_EpoxyGeneratedModel == null) != (that.clickListener_EpoxyGeneratedModel == null)) {
            binding.setVariable(BR.clickListener, this.clickListener_EpoxyGeneratedModel);
         }
      }
   }

   @Override
   public final boolean equals(Object object) {
      // Identity, type and base-class checks run before the header and listener comparisons.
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

   @Override
   public final int hashCode() {
      // Starts from the base hash times 31 to the fifth power; the zero terms add nothing else.
      int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
      OccupationDataHeaderItem currentHeader = this.header;
      int headerHash;
      if (currentHeader != null) {
         headerHash = currentHeader.hashCode();
      } else {
         headerHash = 0;
      }

      // Example: a null header and a set listener give base times 31 to the sixth power plus 1,
      // with int wraparound.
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
   public final String toString() {
      // The header is printed through its own toString; the base-class string follows the closing
      // brace.
      StringBuilder builder = new StringBuilder("FeaturedHeaderOccupationDataBindingModel_{header=");
      builder.append(this.header);
      builder.append(", clickListener=");
      builder.append(this.clickListener_EpoxyGeneratedModel);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }

   @Override
   public FeaturedHeaderOccupationDataBindingModel_ id(Number... ids) {
      super.id(ids);
      return this;
   }

   @Override
   public FeaturedHeaderOccupationDataBindingModel_ id(long id1, long id2) {
      super.id(id1, id2);
      return this;
   }

   @Override
   public FeaturedHeaderOccupationDataBindingModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public FeaturedHeaderOccupationDataBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
      super.id(key, otherKeys);
      return this;
   }

   @Override
   public FeaturedHeaderOccupationDataBindingModel_ id(CharSequence key, long id) {
      super.id(key, id);
      return this;
   }

   @Override
   public FeaturedHeaderOccupationDataBindingModel_ layout(int layoutRes) {
      super.layout(layoutRes);
      return this;
   }

   @Override
   public FeaturedHeaderOccupationDataBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
      super.spanSizeOverride(spanSizeCallback);
      return this;
   }

   @Override
   public FeaturedHeaderOccupationDataBindingModel_ show() {
      super.show();
      return this;
   }

   @Override
   public FeaturedHeaderOccupationDataBindingModel_ show(boolean show) {
      super.show(show);
      return this;
   }

   @Override
   public FeaturedHeaderOccupationDataBindingModel_ hide() {
      super.hide();
      return this;
   }
}
