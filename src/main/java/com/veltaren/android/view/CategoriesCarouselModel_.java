/*
 * Describes one CategoriesCarousel row in an Epoxy list. Builder methods store values in fields
 * and mark them in the setAttributes bit set, and bind() later pushes those values onto the view.
 * Padding is a one-of choice between bits 4, 5 and 6, and the visible-item setting is a choice
 * between bits 2 and 3. The two-argument bind compares against the previously bound model and
 * reapplies only values that changed. equals, hashCode and toString cover the same fields so Epoxy
 * can diff models.
 */
package com.veltaren.android.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public class CategoriesCarouselModel_ extends EpoxyModel<CategoriesCarousel>
    implements GeneratedModel<CategoriesCarousel>, CategoriesCarouselModelBuilder {
  /**
   * Records which attributes came through the builder. Only bit 6 (padding) and bit 7 (models) are
   * set by the methods here, so bits 2 to 5 stay clear and bind takes its fallback branches.
   */
  public final BitSet setAttributes = new BitSet(8);
  /**
   * Reset to -1 whenever padding() is called. It is passed as-is to setPaddingDp when bit 6 is
   * clear.
   */
  public int paddingDp_Int = -1;
  /**
   * Two columns unless spanCount() is called.
   */
  public int spanCount_Int = 2;
  public Carousel.Padding padding_Padding = null;
  /**
   * Stays null until models() is called. bind hands it to setModels unchanged.
   */
  public List<? extends EpoxyModel<?>> models_List;

  @Override
  public View buildView(ViewGroup parent) {
    CategoriesCarousel v = new CategoriesCarousel(parent.getContext());
    // The view fills the parent's width and sizes its height to its content, since no layout
    // resource supplies these params.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(CategoriesCarousel object) {
    super.bind(object);
    // Padding precedence is resource (bit 4), then dp (bit 5), then the Padding object (bit 6).
    // With none of these set, the dp value is applied, which is -1 by default.
    if (setAttributes.get(4)) {
      object.setPaddingRes(0);
    } else if (setAttributes.get(5)) {
      object.setPaddingDp(paddingDp_Int);
    } else if (setAttributes.get(6)) {
      object.setPadding(padding_Padding);
    } else {
      object.setPaddingDp(paddingDp_Int);
    }
    object.setHasFixedSize(false);
    // Bit 2 and the fallback both set zero views on screen. Bit 3 sets a zero prefetch count
    // instead.
    if (setAttributes.get(2)) {
      object.setNumViewsToShowOnScreen(0.0F);
    } else if (setAttributes.get(3)) {
      object.setInitialPrefetchItemCount(0);
    } else {
      object.setNumViewsToShowOnScreen(0.0F);
    }
    // Span count and models are applied on every full bind, whatever the bits say.
    object.setSpanCount(spanCount_Int);
    object.setModels(models_List);
  }

  /**
   * Binds only the attributes that differ from the previously bound model; falls back to a full
   * bind when the previous model is of another type.
   */
  @Override
  public void bind(CategoriesCarousel object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so everything is bound.
    if (!(previousModel instanceof CategoriesCarouselModel_)) {
      bind(object);
      return;
    }
    CategoriesCarouselModel_ that = (CategoriesCarouselModel_) previousModel;
    // With bit 4 the padding comes from the fixed resource value 0, so nothing needs reapplying.
    if (!setAttributes.get(4)) {
      if (setAttributes.get(5)) {
        if (paddingDp_Int != that.paddingDp_Int) {
          object.setPaddingDp(paddingDp_Int);
        }
      } else if (setAttributes.get(6)) {
        // If the previous model also used a Padding object, the setter runs only when the two are
        // not equal. Otherwise it always runs, because the view last held dp or resource padding.
        if (that.setAttributes.get(6)) {
          if ((padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null)) {
            object.setPadding(padding_Padding);
          }
        } else {
          object.setPadding(padding_Padding);
        }
      } else if (that.setAttributes.get(4)
        || that.setAttributes.get(5)
        || that.setAttributes.get(6)) {
        // No padding bit is set now but the previous model had one, so the dp value is restored.
        // If both models used the fallback, nothing changes.
        object.setPaddingDp(paddingDp_Int);
      }
    }
    if (setAttributes.get(2)) {
      if (Float.compare(0.0F, 0.0F) != 0) {
        object.setNumViewsToShowOnScreen(0.0F);
      }
    } else if (setAttributes.get(3)) {
    } else {
      // Zero views on screen is restored only when the previous model had chosen one of the two
      // visible-item options.
      if (that.setAttributes.get(2)
        || that.setAttributes.get(3)) {
        object.setNumViewsToShowOnScreen(0.0F);
      }
    }
    // Span counts are compared by value. For example, a previous 2 and a current 3 trigger
    // setSpanCount(3).
    if (spanCount_Int != that.spanCount_Int) {
      object.setSpanCount(spanCount_Int);
    }
    // This comparison handles null. Null against null skips the call, and null against non-null
    // reapplies. Otherwise List.equals compares element by element.
    if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
      object.setModels(models_List);
    }
  }

  // No listeners are attached to this model, so these hooks do nothing.
  @Override
  public void unbind(CategoriesCarousel object) {
    super.unbind(object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, final CategoriesCarousel object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final CategoriesCarousel object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void handlePostBind(final CategoriesCarousel object, int position) {
    // Epoxy checks that the model's hash still matches the value recorded when the model was
    // added, so a builder call made during bind is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CategoriesCarousel object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean shouldSaveViewState() {
    // Returning true asks Epoxy to save and restore this carousel's view state when its view is
    // recycled.
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    // The view is always built in code by buildView(), so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public CategoriesCarouselModelBuilder padding(Carousel.Padding padding) {
    // Choosing a Padding object clears the resource and dp choices and resets the dp value. This
    // keeps the three padding options mutually exclusive.
    setAttributes.set(6);
    setAttributes.clear(4);
    setAttributes.clear(5);
    paddingDp_Int = -1;
    // onMutation runs before the field write, so a change to a model that may no longer change is
    // caught before it takes effect.
    onMutation();
    this.padding_Padding = padding;
    return this;
  }

  @Override
  public CategoriesCarouselModelBuilder models(ArrayList models) {
    setAttributes.set(7);
    onMutation();
    // The list is stored by reference. Later changes to it do not pass through onMutation.
    this.models_List = models;
    return this;
  }

  @Override
  public CategoriesCarouselModelBuilder spanCount(int spanCount) {
    // No attribute bit is set for span count; bind compares and applies only the value.
    onMutation();
    this.spanCount_Int = spanCount;
    return this;
  }

  @Override
  public CategoriesCarouselModelBuilder id(String id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CategoriesCarouselModel_)) return false;
    if (!super.equals(o)) return false;
    CategoriesCarouselModel_ that = (CategoriesCarouselModel_) o;
    // The fields compared here are the same ones hashed in hashCode, so equal models give equal
    // hashes, which Epoxy's diffing relies on.
    if (spanCount_Int != that.spanCount_Int) return false;
    if (Float.compare(0.0F, 0.0F) != 0) return false;
    if (paddingDp_Int != that.paddingDp_Int) return false;
    if ((padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null)) return false;
    if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int _result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    // Span count is added without a further multiply by 31, unlike the fields hashed after it.
    _result = _result + spanCount_Int;
    // Attributes fixed at their defaults (hasFixedSize, numViewsToShowOnScreen,
    // initialPrefetchItemCount, paddingRes) contribute 0.
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + paddingDp_Int;
    // A null Padding and a null model list each contribute 0, so two models that leave both unset
    // hash alike.
    _result = 31 * _result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    _result = 31 * _result + (models_List != null ? models_List.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Attributes not held in fields are printed as their fixed values, followed by the
    // superclass's text.
    return "CategoriesCarouselModel_{" +
        "spanCount_Int=" + spanCount_Int +
        ", hasFixedSize_Boolean=false" +
        ", numViewsToShowOnScreen_Float=0.0" +
        ", initialPrefetchItemCount_Int=0" +
        ", paddingRes_Int=0" +
        ", paddingDp_Int=" + paddingDp_Int +
        ", padding_Padding=" + padding_Padding +
        ", models_List=" + models_List +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Every instance reports view type 0, so the RecyclerView pools their views together.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the carousel take a whole grid row. For example, with 3
    // spans it occupies all 3.
    return totalSpanCount;
  }

  @Override
  public CategoriesCarouselModel_ id(long id) {
    // Returns this concrete type so chained calls keep access to the builder methods.
    super.id(id);
    return this;
  }
}
