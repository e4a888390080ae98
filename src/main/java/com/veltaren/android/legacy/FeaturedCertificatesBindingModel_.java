/*
 * Describes a featured-certificates card whose state is an explore listener, a close listener and
 * a nullable Boolean isFull. Setters call onMutation and store values. Listeners can only be
 * supplied in model-aware form, which is wrapped so that a click receives this model and its
 * holder. On bind, either all three variables are written or, against a previous model of this
 * class, only those that changed. equals and hashCode also back the pre-bind and post-bind
 * mutation checks, and they compare listeners only by presence and isFull by value.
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

public class FeaturedCertificatesBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Filled only through the wrapping setter unless the public field is assigned directly, so a
   * non-null value is normally a WrappedEpoxyModelClickListener.
   */
  public View.OnClickListener exploreClickListener;
  public View.OnClickListener closeClickListener;
  /**
   * Boxed, so it has three states (null, TRUE and FALSE), and each one is a distinct value for
   * equals, hashCode and the rebind.
   */
  public Boolean isFull;

  /**
   * Null clears the field. Any other argument gets a fresh wrapper, which equals still treats the
   * same as the previous one, since only presence is compared.
   */
  public final FeaturedCertificatesBindingModel_ exploreClickListener(OnModelClickListener<FeaturedCertificatesBindingModel_, DataBindingEpoxyModel.DataBindingHolder> exploreClickListener) {
    onMutation();
    this.exploreClickListener = exploreClickListener == null ? null : new WrappedEpoxyModelClickListener(exploreClickListener);
    return this;
  }

  public final FeaturedCertificatesBindingModel_ closeClickListener(OnModelClickListener<FeaturedCertificatesBindingModel_, DataBindingEpoxyModel.DataBindingHolder> closeClickListener) {
    onMutation();
    this.closeClickListener = closeClickListener == null ? null : new WrappedEpoxyModelClickListener(closeClickListener);
    return this;
  }

  public final FeaturedCertificatesBindingModel_ isFull(Boolean isFull) {
    onMutation();
    this.isFull = isFull;
    return this;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_featured_certificates;
  }

  /**
   * When debug validation is on, this fails if a setter changed the hashCode after the model was
   * added to a controller.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Repeats the check after bind to catch changes made while binding.
   */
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

  /**
   * Writes all three variables unconditionally, nulls included; this path serves a first bind or a
   * previous model of another class.
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    binding.setVariable(BR.exploreClickListener, exploreClickListener);
    binding.setVariable(BR.closeClickListener, closeClickListener);
    binding.setVariable(BR.isFull, isFull);
  }

  /**
   * Falls back to the full write when previousModel is null or of another class.
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof FeaturedCertificatesBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    FeaturedCertificatesBindingModel_ that = (FeaturedCertificatesBindingModel_) previousModel;
    // Listeners are compared by presence only, so swapping one non-null listener for another
    // writes nothing to the binding.
    if (((exploreClickListener == null) != (that.exploreClickListener == null))) {
      binding.setVariable(BR.exploreClickListener, exploreClickListener);
    }
    if (((closeClickListener == null) != (that.closeClickListener == null))) {
      binding.setVariable(BR.closeClickListener, closeClickListener);
    }
    // Null-safe: null to TRUE writes, TRUE to TRUE writes nothing, and FALSE to null writes the
    // null.
    if ((isFull != null ? !isFull.equals(that.isFull) : that.isFull != null)) {
      binding.setVariable(BR.isFull, isFull);
    }
  }

  /**
   * Narrows the id setter's return type for chaining.
   */
  @Override
  public final FeaturedCertificatesBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Equality follows the base state, then whether each listener is present, then the value of
   * isFull.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FeaturedCertificatesBindingModel_)) return false;
    if (!super.equals(o)) return false;
    FeaturedCertificatesBindingModel_ that = (FeaturedCertificatesBindingModel_) o;
    if (((exploreClickListener == null) != (that.exploreClickListener == null))) return false;
    if (((closeClickListener == null) != (that.closeClickListener == null))) return false;
    if (isFull != null ? !isFull.equals(that.isFull) : that.isFull != null) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Example with super.hashCode() 0, exploreClickListener set, closeClickListener null and
    // isFull TRUE (hash 1231): 0+1 = 1, then 31*1+0 = 31, then 31*31+1231 = 2192. With FALSE (hash
    // 1237) the result is 961+1237 = 2198, and with null it is 961.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = result + (exploreClickListener != null ? 1 : 0);
    result = 31 * result + (closeClickListener != null ? 1 : 0);
    result = 31 * result + (isFull != null ? isFull.hashCode() : 0);
    return result;
  }

  /**
   * Lists the three fields, then appends the base model's own string.
   */
  @Override
  public final String toString() {
    return "FeaturedCertificatesBindingModel_{" +
        "exploreClickListener=" + exploreClickListener +
        ", closeClickListener=" + closeClickListener +
        ", isFull=" + isFull +
        "}" + super.toString();
  }

  @Override
  public FeaturedCertificatesBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FeaturedCertificatesBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FeaturedCertificatesBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FeaturedCertificatesBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FeaturedCertificatesBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FeaturedCertificatesBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FeaturedCertificatesBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FeaturedCertificatesBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FeaturedCertificatesBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FeaturedCertificatesBindingModel_ hide() {
    super.hide();
    return this;
  }
}
