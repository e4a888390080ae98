package com.veltaren.android.student;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.braze.ui.inappmessage.b;
import com.veltaren.android.badging.BadgeEpoxyListener;
import com.veltaren.android.ufg.R;

/**
 * Row model for a top instructor. The two listener fields count only by whether they are set,
 * while the text and count fields count by value.
 */
public class TopInstructorBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public OnModelVisibilityChangedListener<TopInstructorBindingModel_, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;
  public String title;
  public String image;
  public String description;
  public int numStudents;
  public int numCourses;
  public WrappedEpoxyModelClickListener clickListener;

  @Override
  public final int A() {
    return R.layout.view_holder_top_instructor;
  }

  @Override
  public final EpoxyModel D(long id) {
    super.D(id);
    return this;
  }

  /**
   * The field is read once into a local, so the null check and the call see the same reference. A
   * holder that is not a DataBindingHolder throws ClassCastException here.
   */
  @Override
  public final void K(float percentVisibleHeight, float percentVisibleWidth, int heightVisible, int widthVisible,
      Object object) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
    OnModelVisibilityChangedListener<TopInstructorBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener = visibilityChangedListener;
    if (listener != null) {
      listener.b(this, holder, percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible);
    }
  }

  @Override
  public final void L(int visibilityState, Object holder) {
  }

  /**
   * Same as the Object overload above, for callers holding an EpoxyHolder.
   */
  @Override
  public final void K(float percentVisibleHeight, float percentVisibleWidth, int heightVisible, int widthVisible,
      EpoxyHolder epoxyHolder) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) epoxyHolder;
    OnModelVisibilityChangedListener<TopInstructorBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener = visibilityChangedListener;
    if (listener != null) {
      listener.b(this, holder, percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible);
    }
  }

  @Override
  public final void S(EpoxyHolder holder) {
  }

  // the numbers are the layout's binding variable ids
  @Override
  public final void U(final ViewDataBinding viewDataBinding) {
    // Pushes every field unconditionally, nulls included. V falls back to this whenever other is
    // not this type.
    viewDataBinding.r1(291, title);
    viewDataBinding.r1(127, image);
    viewDataBinding.r1(70, description);
    viewDataBinding.r1(198, numStudents);
    viewDataBinding.r1(193, numCourses);
    viewDataBinding.r1(29, clickListener);
  }

  /**
   * The first parameter is the binding, despite its name. Only values of this model that differ
   * from other are pushed, and other types get a full rebind through U.
   */
  @Override
  public final void V(ViewDataBinding previousModel, final EpoxyModel other) {
    if (!(other instanceof TopInstructorBindingModel_)) {
      U(previousModel);
      return;
    }
    TopInstructorBindingModel_ that = (TopInstructorBindingModel_) other;
    if (title != null ? !title.equals(that.title) : that.title != null) {
      previousModel.r1(291, title);
    }
    if (image != null ? !image.equals(that.image) : that.image != null) {
      previousModel.r1(127, image);
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      previousModel.r1(70, description);
    }
    if (numStudents != that.numStudents) {
      previousModel.r1(198, numStudents);
    }
    if (numCourses != that.numCourses) {
      previousModel.r1(193, numCourses);
    }
    // Only a change between set and unset is pushed. Swapping one non-null listener for another
    // leaves the earlier one in the binding.
    if ((clickListener == null) != (that.clickListener == null)) {
      previousModel.r1(29, clickListener);
    }
  }

  @Override
  public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
    holder.a.s1();
  }

  /**
   * Wraps on every call, so the stored field is always a new WrappedEpoxyModelClickListener, never
   * the argument itself.
   */
  public final TopInstructorBindingModel_ setClickListener(BadgeEpoxyListener clickListener) {
    H();
    this.clickListener = new WrappedEpoxyModelClickListener(clickListener);
    return this;
  }

  public final TopInstructorBindingModel_ setDescription(String description) {
    H();
    this.description = description;
    return this;
  }

  /**
   * Same superclass call as D, typed to this class for chaining.
   */
  public final TopInstructorBindingModel_ setId(long id) {
    super.D(id);
    return this;
  }

  public final TopInstructorBindingModel_ setImage(String image) {
    H();
    this.image = image;
    return this;
  }

  public final TopInstructorBindingModel_ setNumCourses(int numCourses) {
    H();
    this.numCourses = numCourses;
    return this;
  }

  public final TopInstructorBindingModel_ setNumStudents(int numStudents) {
    H();
    this.numStudents = numStudents;
    return this;
  }

  public final TopInstructorBindingModel_ setVisibilityChangedListener(
      b visibilityChangedListener) {
    H();
    this.visibilityChangedListener = visibilityChangedListener;
    return this;
  }

  public final TopInstructorBindingModel_ setTitle(String title) {
    H();
    this.title = title;
    return this;
  }

  /**
   * Matches hashCode: listeners compare only by presence, so models differing only in which
   * listener they hold are equal.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TopInstructorBindingModel_)) return false;
    if (!super.equals(o)) return false;
    TopInstructorBindingModel_ that = (TopInstructorBindingModel_) o;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (image != null ? !image.equals(that.image) : that.image != null) {
      return false;
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      return false;
    }
    if (numStudents != that.numStudents) {
      return false;
    }
    if (numCourses != that.numCourses) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // constant slots in the generated hash layout
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // Listener slots add 1 or 0 rather than a hash, matching equals. With all else equal, setting
    // the click listener raises the result by exactly 1.
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + numStudents;
    result = 31 * result + numCourses;
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final void l(int value, Object holder) {
  }

  @Override
  public final void t(Object holder) {
  }

  /**
   * Leaves out visibilityChangedListener, which equals and hashCode still include.
   */
  @Override
  public final String toString() {
    return "TopInstructorBindingModel_{"
        + "title=" + title
        + ", image=" + image
        + ", description=" + description
        + ", numStudents=" + numStudents
        + ", numCourses=" + numCourses
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
