/*
 * Carries a width value, a click listener and a content string into the
 * view_holder_featured_see_all layout as an Epoxy data-binding model. Setters call onMutation()
 * before writing and return this. setDataBindingVariables copies all three into the binding, or
 * only the changed ones when given a previous model of this class. equals and hashCode cover the
 * same three fields: the width through Float.compare and its float bits, the content by value and
 * the listener only by whether it is set.
 */
package com.veltaren.android.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class FeaturedSeeAllBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
   /**
    * Set only through the plain View listener setter; no wrapping model-click overload exists
    * here.
    */
   public View.OnClickListener clickListener_EpoxyGeneratedModel;
   public String content;
   /**
    * Compared with Float.compare, so NaN equals NaN while 0.0F and -0.0F count as different.
    */
   public float widthOverride;

   /**
    * A null argument simply clears the listener, which then counts as unset.
    */
   public final FeaturedSeeAllBindingModel_ clickListener(View.OnClickListener clickListener) {
      onMutation();
      this.clickListener_EpoxyGeneratedModel = clickListener;
      return this;
   }

   /**
    * Any float is accepted, including 0, negative values and NaN; nothing checks a range.
    */
   public final FeaturedSeeAllBindingModel_ widthOverride(float widthOverride) {
      onMutation();
      this.widthOverride = widthOverride;
      return this;
   }

   public final FeaturedSeeAllBindingModel_ content(String content) {
      onMutation();
      this.content = content;
      return this;
   }

   @Override
   public final int getDefaultLayout() {
      // Layout inflated for this model unless layout(int) sets another.
      return R.layout.view_holder_featured_see_all;
   }

   @Override
   public final FeaturedSeeAllBindingModel_ id(long id) {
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
      // Full bind of all three variables, used when no previous model of this class is available.
      binding.setVariable(BR.widthOverride, this.widthOverride);
      binding.setVariable(BR.clickListener, this.clickListener_EpoxyGeneratedModel);
      binding.setVariable(BR.content, this.content);
   }

   @Override
   public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
      // A null or foreign previous model fails instanceof and takes the full bind.
      if (!(previousModel instanceof FeaturedSeeAllBindingModel_)) {
         setDataBindingVariables(binding);
      } else {
         FeaturedSeeAllBindingModel_ that = (FeaturedSeeAllBindingModel_)previousModel;
         // Float.compare rather than != means a switch between 0.0F and -0.0F is pushed, while NaN
         // replacing NaN is not.
         if (Float.compare(that.widthOverride, this.widthOverride) != 0) {
            binding.setVariable(BR.widthOverride, this.widthOverride);
         }

         // Re-set only on a null/non-null flip; a different non-null listener leaves the earlier
         // object in the binding.
         if ((this.clickListener_EpoxyGeneratedModel == null) != (that.clickListener_EpoxyGeneratedModel == null)) {
            binding.setVariable(BR.clickListener, this.clickListener_EpoxyGeneratedModel);
         }

         // Null-safe: non-null content is compared by equals, null content is pushed only when the
         // old content was non-null.
         String currentContent = this.content;
         String previousContent = that.content;
         if (currentContent != null) {
            if (!currentContent.equals(previousContent)) {
               binding.setVariable(BR.content, this.content);
            }
         } else if (previousContent != null) {
            binding.setVariable(BR.content, this.content);
         }
      }
   }

   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (!(object instanceof FeaturedSeeAllBindingModel_)) {
         return false;
      } else if (!super.equals(object)) {
         return false;
      } else {
         FeaturedSeeAllBindingModel_ that = (FeaturedSeeAllBindingModel_)object;
         // Same float rule as the diff; the chain returns false at the first mismatch.
         if (Float.compare(that.widthOverride, this.widthOverride) != 0) {
            return false;
         } else if ((this.clickListener_EpoxyGeneratedModel == null) != (that.clickListener_EpoxyGeneratedModel == null)) {
            // The listener only counts by whether it is set
            return false;
         } else {
            String currentContent = this.content;
            String otherContent = that.content;
            // The null-safe content comparison decides the final result.
            return currentContent != null ? currentContent.equals(otherContent) : otherContent == null;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Starts from the base hash times 31 to the fifth power; the zero terms add nothing else.
      int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
      float width = this.widthOverride;
      int contentHash = 0;
      int part;
      // Both 0.0F and -0.0F pass as equal to 0.0F here and hash as 0, even though equals tells
      // them apart; equal models still hash alike. Example: 1.0F contributes its bits, 1065353216.
      if (width != 0.0F) {
         part = Float.floatToIntBits(width);
      } else {
         part = 0;
      }

      result = (result + part) * 31;
      // The listener adds 1 when set and 0 otherwise, matching equals.
      if (this.clickListener_EpoxyGeneratedModel != null) {
         part = 1;
      } else {
         part = 0;
      }

      part = (result + part) * 31;
      String currentContent = this.content;
      if (currentContent != null) {
         contentHash = currentContent.hashCode();
      }

      // The content hash is added last without a multiply; null content contributes 0.
      return part + contentHash;
   }

   @Override
   public final String toString() {
      // Fields first, then the base-class string after the closing brace.
      StringBuilder builder = new StringBuilder("FeaturedSeeAllBindingModel_{widthOverride=");
      builder.append(this.widthOverride);
      builder.append(", clickListener=");
      builder.append(this.clickListener_EpoxyGeneratedModel);
      builder.append(", content=");
      builder.append(this.content);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }

   @Override
   public FeaturedSeeAllBindingModel_ id(Number... ids) {
      super.id(ids);
      return this;
   }

   @Override
   public FeaturedSeeAllBindingModel_ id(long id1, long id2) {
      super.id(id1, id2);
      return this;
   }

   @Override
   public FeaturedSeeAllBindingModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public FeaturedSeeAllBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
      super.id(key, otherKeys);
      return this;
   }

   @Override
   public FeaturedSeeAllBindingModel_ id(CharSequence key, long id) {
      super.id(key, id);
      return this;
   }

   @Override
   public FeaturedSeeAllBindingModel_ layout(int layoutRes) {
      super.layout(layoutRes);
      return this;
   }

   @Override
   public FeaturedSeeAllBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
      super.spanSizeOverride(spanSizeCallback);
      return this;
   }

   @Override
   public FeaturedSeeAllBindingModel_ show() {
      super.show();
      return this;
   }

   @Override
   public FeaturedSeeAllBindingModel_ show(boolean show) {
      super.show(show);
      return this;
   }

   @Override
   public FeaturedSeeAllBindingModel_ hide() {
      super.hide();
      return this;
   }
}
