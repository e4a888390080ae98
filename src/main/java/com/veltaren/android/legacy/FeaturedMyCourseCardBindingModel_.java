/*
 * Carries a course card into the view_holder_featured_my_course_card layout as an Epoxy
 * data-binding model: image and title strings, a title line count, instructors, progress and its
 * visibility value, status text and colour, a pixel size, a course id and a click listener. It
 * implements a builder interface whose setters it overrides; each setter calls onMutation() before
 * writing and returns this for chaining. setDataBindingVariables pushes all eleven values to their
 * BR variables, or, given a previous model of this class, only those that changed. equals and
 * hashCode walk the fields in one fixed order, comparing strings and primitives by value and the
 * listener by presence.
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

public class FeaturedMyCourseCardBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, FeaturedMyCourseCardBindingModelBuilder {
   /**
    * Filled by either clickListener overload; the last call replaces any earlier listener.
    */
   public View.OnClickListener clickListener_EpoxyGeneratedModel;
   public String courseImage;
   public String courseStatus;
   /**
    * A long, compared as a full 64-bit value and hashed by folding its high and low halves
    * together.
    */
   public long courseId;
   public String courseTitle;
   public String instructors;
   /**
    * The int fields default to 0 until set, and 0 compares, hashes and binds like any other value.
    */
   public int courseProgress;
   public int courseProgressVisible;
   public int courseStatusColor;
   public int courseTitleLines;
   public int textAreaPx;

   @Override
   public final FeaturedMyCourseCardBindingModel_ clickListener(OnModelClickListener<FeaturedMyCourseCardBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
      onMutation();
      if (listener == null) {
         this.clickListener_EpoxyGeneratedModel = null;
      } else {
         this.clickListener_EpoxyGeneratedModel = new WrappedEpoxyModelClickListener<>(listener);
      }
      return this;
   }

   /**
    * Plain View listener stored unwrapped; unlike the other setters it is not final, so a subclass
    * may override it.
    */
   public FeaturedMyCourseCardBindingModel_ clickListener(View.OnClickListener clickListener_EpoxyGeneratedModel) {
      onMutation();
      this.clickListener_EpoxyGeneratedModel = clickListener_EpoxyGeneratedModel;
      return this;
   }

   /**
    * Every setter calls onMutation() before writing its field. New setters should keep that order.
    */
   @Override
   public final FeaturedMyCourseCardBindingModel_ courseId(long courseId) {
      onMutation();
      this.courseId = courseId;
      return this;
   }

   /**
    * Read-only getter, so it skips onMutation().
    */
   public long courseId() {
      return courseId;
   }

   @Override
   public final FeaturedMyCourseCardBindingModel_ courseImage(String courseImage) {
      onMutation();
      this.courseImage = courseImage;
      return this;
   }

   @Override
   public final FeaturedMyCourseCardBindingModel_ courseProgress(int courseProgress) {
      onMutation();
      this.courseProgress = courseProgress;
      return this;
   }

   @Override
   public final FeaturedMyCourseCardBindingModel_ courseProgressVisible(int courseProgressVisible) {
      onMutation();
      this.courseProgressVisible = courseProgressVisible;
      return this;
   }

   @Override
   public final FeaturedMyCourseCardBindingModel_ courseStatus(String courseStatus) {
      onMutation();
      this.courseStatus = courseStatus;
      return this;
   }

   @Override
   public final FeaturedMyCourseCardBindingModel_ courseStatusColor(int courseStatusColor) {
      onMutation();
      this.courseStatusColor = courseStatusColor;
      return this;
   }

   @Override
   public final FeaturedMyCourseCardBindingModel_ courseTitle(String courseTitle) {
      onMutation();
      this.courseTitle = courseTitle;
      return this;
   }

   @Override
   public final FeaturedMyCourseCardBindingModel_ courseTitleLines(int courseTitleLines) {
      onMutation();
      this.courseTitleLines = courseTitleLines;
      return this;
   }

   @Override
   public final FeaturedMyCourseCardBindingModel_ id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public final FeaturedMyCourseCardBindingModel_ instructors(String instructors) {
      onMutation();
      this.instructors = instructors;
      return this;
   }

   @Override
   public final FeaturedMyCourseCardBindingModel_ textAreaPx(int textAreaPx) {
      onMutation();
      this.textAreaPx = textAreaPx;
      return this;
   }

   @Override
   public final int getDefaultLayout() {
      // Layout inflated for this card unless layout(int) sets another.
      return R.layout.view_holder_featured_my_course_card;
   }

   @Override
   public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
      // Reports, with the position, if the model changed after it was added to a controller and
      // before this bind.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
      // Same check after binding, catching changes made during the bind call.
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
      binding.setVariable(BR.courseImage, this.courseImage);
      binding.setVariable(BR.courseTitle, this.courseTitle);
      binding.setVariable(BR.courseTitleLines, this.courseTitleLines);
      binding.setVariable(BR.clickListener, this.clickListener_EpoxyGeneratedModel);
      binding.setVariable(BR.textAreaPx, this.textAreaPx);
      binding.setVariable(BR.courseId, this.courseId);
      binding.setVariable(BR.instructors, this.instructors);
      binding.setVariable(BR.courseProgress, this.courseProgress);
      binding.setVariable(BR.courseProgressVisible, this.courseProgressVisible);
      binding.setVariable(BR.courseStatus, this.courseStatus);
      binding.setVariable(BR.courseStatusColor, this.courseStatusColor);
   }

   @Override
   public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
      // instanceof is false for null, so a missing previous model also takes the full bind.
      if (!(previousModel instanceof FeaturedMyCourseCardBindingModel_)) {
         setDataBindingVariables(binding);
      } else {
         FeaturedMyCourseCardBindingModel_ that = (FeaturedMyCourseCardBindingModel_)previousModel;
         // Strings are compared null-safely: a non-null value by equals, a null value only against
         // a non-null old one. Example: old title "Intro" and new "Intro" push nothing; new "Intro
         // II" is pushed.
         String text = this.courseImage;
         if (text != null) {
            if (!text.equals(that.courseImage)) {
               binding.setVariable(BR.courseImage, this.courseImage);
            }
         } else if (that.courseImage != null) {
            binding.setVariable(BR.courseImage, this.courseImage);
         }

         text = this.courseTitle;
         if (text != null) {
            if (!text.equals(that.courseTitle)) {
               binding.setVariable(BR.courseTitle, this.courseTitle);
            }
         } else if (that.courseTitle != null) {
            binding.setVariable(BR.courseTitle, this.courseTitle);
         }

         // Primitives are re-pushed on any difference, including a change to or from the default
         // 0.
         int number = this.courseTitleLines;
         if (number != that.courseTitleLines) {
            binding.setVariable(BR.courseTitleLines, number);
         }

         // The listener is re-set only on a null/non-null flip; a different non-null listener
         // leaves the earlier object in the binding.
         if ((this.clickListener_EpoxyGeneratedModel == null) != (that.clickListener_EpoxyGeneratedModel == null)) {
            binding.setVariable(BR.clickListener, this.clickListener_EpoxyGeneratedModel);
         }

         number = this.textAreaPx;
         if (number != that.textAreaPx) {
            binding.setVariable(BR.textAreaPx, number);
         }

         // Compared as a whole long, so ids that differ only in their high 32 bits still count as
         // changed and are re-pushed.
         long id = this.courseId;
         if (id != that.courseId) {
            binding.setVariable(BR.courseId, id);
         }

         // Instructors and status text below use the same null-safe string rule as the image and
         // title.
         text = this.instructors;
         if (text != null) {
            if (!text.equals(that.instructors)) {
               binding.setVariable(BR.instructors, this.instructors);
            }
         } else if (that.instructors != null) {
            binding.setVariable(BR.instructors, this.instructors);
         }

         number = this.courseProgress;
         if (number != that.courseProgress) {
            binding.setVariable(BR.courseProgress, number);
         }

         number = this.courseProgressVisible;
         if (number != that.courseProgressVisible) {
            binding.setVariable(BR.courseProgressVisible, number);
         }

         text = this.courseStatus;
         if (text != null) {
            if (!text.equals(that.courseStatus)) {
               binding.setVariable(BR.courseStatus, this.courseStatus);
            }
         } else if (that.courseStatus != null) {
            binding.setVariable(BR.courseStatus, this.courseStatus);
         }

         number = this.courseStatusColor;
         if (number != that.courseStatusColor) {
            binding.setVariable(BR.courseStatusColor, number);
         }
      }
   }

   @Override
   public final boolean equals(Object object) {
      // Identity, type and base-class checks run before any field is compared.
      if (object == this) {
         return true;
      } else if (!(object instanceof FeaturedMyCourseCardBindingModel_)) {
         return false;
      } else if (!super.equals(object)) {
         return false;
      } else {
         FeaturedMyCourseCardBindingModel_ that = (FeaturedMyCourseCardBindingModel_)object;
         String text = this.courseImage;
         if (text != null) {
            if (!text.equals(that.courseImage)) {
               return false;
            }
         } else if (that.courseImage != null) {
            return false;
         }

         text = this.courseTitle;
         if (text != null) {
            if (!text.equals(that.courseTitle)) {
               return false;
            }
         } else if (that.courseTitle != null) {
            return false;
         }

         // Primitive fields are compared with != and stop the check at the first mismatch.
         if (this.courseTitleLines != that.courseTitleLines) {
            return false;
         }

         // The listener only counts by whether it is set
         if ((this.clickListener_EpoxyGeneratedModel == null) != (that.clickListener_EpoxyGeneratedModel == null)) {
            return false;
         }

         if (this.textAreaPx != that.textAreaPx) {
            return false;
         }

         if (this.courseId != that.courseId) {
            return false;
         }

         text = this.instructors;
         if (text != null) {
            if (!text.equals(that.instructors)) {
               return false;
            }
         } else if (that.instructors != null) {
            return false;
         }

         // Progress and its visibility value form one chain; either mismatch ends the comparison
         // with false.
         if (this.courseProgress != that.courseProgress) {
            return false;
         } else if (this.courseProgressVisible != that.courseProgressVisible) {
            return false;
         }

         text = this.courseStatus;
         if (text != null) {
            if (!text.equals(that.courseStatus)) {
               return false;
            }
         } else if (that.courseStatus != null) {
            return false;
         }

         // The last field's comparison is returned directly as the result.
         return this.courseStatusColor == that.courseStatusColor;
      }
   }

   @Override
   public final int hashCode() {
      // Starts from the base hash times 31 to the fifth power; the four zero terms add nothing
      // else.
      int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
      String text = this.courseImage;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      text = this.courseTitle;
      // Each term is added and then multiplied by 31, so position matters: swapping the values of
      // two int fields generally changes the hash.
      result = ((((result + (text != null ? text.hashCode() : 0)) * 31 + this.courseTitleLines) * 31
            + (this.clickListener_EpoxyGeneratedModel != null ? 1 : 0)) * 31 + this.textAreaPx) * 31;
      // The long is folded as (int)(id ^ id >>> 32), with the shift applied before the xor.
      // Example: courseId 5 gives 5, 2^32 gives 1, and -1 gives 0.
      long id = this.courseId;
      text = this.instructors;
      result = ((((result + (int)(id ^ id >>> 32)) * 31 + (text != null ? text.hashCode() : 0)) * 31
            + this.courseProgress) * 31 + this.courseProgressVisible) * 31;
      text = this.courseStatus;
      // The status colour is added last with no trailing multiply; a null status string
      // contributes 0.
      return (result + (text != null ? text.hashCode() : 0)) * 31 + this.courseStatusColor;
   }

   @Override
   public final String toString() {
      // Fields are printed in binding order, followed by the base-class string after the closing
      // brace.
      StringBuilder builder = new StringBuilder("FeaturedMyCourseCardBindingModel_{courseImage=");
      builder.append(this.courseImage);
      builder.append(", courseTitle=");
      builder.append(this.courseTitle);
      builder.append(", courseTitleLines=");
      builder.append(this.courseTitleLines);
      builder.append(", clickListener=");
      builder.append(this.clickListener_EpoxyGeneratedModel);
      builder.append(", textAreaPx=");
      builder.append(this.textAreaPx);
      builder.append(", courseId=");
      builder.append(this.courseId);
      builder.append(", instructors=");
      builder.append(this.instructors);
      builder.append(", courseProgress=");
      builder.append(this.courseProgress);
      builder.append(", courseProgressVisible=");
      builder.append(this.courseProgressVisible);
      builder.append(", courseStatus=");
      builder.append(this.courseStatus);
      builder.append(", courseStatusColor=");
      builder.append(this.courseStatusColor);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }

   @Override
   public FeaturedMyCourseCardBindingModel_ id(Number... ids) {
      super.id(ids);
      return this;
   }

   @Override
   public FeaturedMyCourseCardBindingModel_ id(long id1, long id2) {
      super.id(id1, id2);
      return this;
   }

   @Override
   public FeaturedMyCourseCardBindingModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public FeaturedMyCourseCardBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
      super.id(key, otherKeys);
      return this;
   }

   @Override
   public FeaturedMyCourseCardBindingModel_ id(CharSequence key, long id) {
      super.id(key, id);
      return this;
   }

   @Override
   public FeaturedMyCourseCardBindingModel_ layout(int layoutRes) {
      super.layout(layoutRes);
      return this;
   }

   @Override
   public FeaturedMyCourseCardBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
      super.spanSizeOverride(spanSizeCallback);
      return this;
   }

   @Override
   public FeaturedMyCourseCardBindingModel_ show() {
      super.show();
      return this;
   }

   @Override
   public FeaturedMyCourseCardBindingModel_ show(boolean show) {
      super.show(show);
      return this;
   }

   @Override
   public FeaturedMyCourseCardBindingModel_ hide() {
      super.hide();
      return this;
   }
}
