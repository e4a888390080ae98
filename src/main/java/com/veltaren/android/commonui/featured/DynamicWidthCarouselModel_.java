/*
 * Holds the attributes of one DynamicWidthCarousel in an Epoxy list and pushes them onto the view
 * when it is bound. Setters record in assignedAttributes which attributes were given, and the bind
 * methods use those bits to choose between a given value and a default. The two-argument bind
 * compares against the previously bound model and touches only what changed. equals and hashCode
 * cover the same fields so the list differ can detect changes, and the pre- and post-bind hooks
 * check that the model was not changed after being added.
 */
package com.veltaren.android.commonui.featured;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

import java.util.BitSet;
import java.util.List;

public class DynamicWidthCarouselModel_ extends EpoxyModel<DynamicWidthCarousel> implements GeneratedModel<DynamicWidthCarousel>, DynamicWidthCarouselModelBuilder {

    // Bits mark assigned attributes: 1 numViewsToShowOnScreen, 2 initialPrefetchItemCount,
    // 3 paddingRes, 4 paddingDp, 5 padding, 6 models.
    public final BitSet assignedAttributes = new BitSet(7);
    /**
     * The default 0.0f is pushed to the view whenever neither bit 1 nor bit 2 is set.
     */
    public float numViewsToShowOnScreen = 0.0f;
    /**
     * -1 is the unset value; padding() resets it to -1, and bind falls back to setPaddingDp(-1)
     * when no padding bit is set.
     */
    public int paddingDp = -1;
    public Carousel.Padding padding = null;
    public List<? extends EpoxyModel<?>> models;
    /**
     * Only whether a listener is present takes part in equals and hashCode, so swapping one
     * non-null listener for another does not count as a change.
     */
    public OnModelBoundListener<DynamicWidthCarouselModel_, DynamicWidthCarousel> onModelBoundListener;

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DynamicWidthCarousel object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DynamicWidthCarouselModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        DynamicWidthCarouselModel_ dynamicWidthCarouselModel_ = (DynamicWidthCarouselModel_) obj;
        if ((this.onModelBoundListener == null) != (dynamicWidthCarouselModel_.onModelBoundListener == null)) {
            return false;
        }
        // Float.compare is used, so NaN matches NaN and 0.0f differs from -0.0f, unlike ==.
        if (Float.compare(dynamicWidthCarouselModel_.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0 || this.paddingDp != dynamicWidthCarouselModel_.paddingDp) {
            return false;
        }
        Carousel.Padding padding = this.padding;
        if (padding == null ? dynamicWidthCarouselModel_.padding != null : !padding.equals(dynamicWidthCarouselModel_.padding)) {
            return false;
        }
        // Null-safe list comparison: both null matches, one null does not, otherwise List.equals
        // compares element by element using the child models' own equals.
        List<? extends EpoxyModel<?>> list = this.models;
        List<? extends EpoxyModel<?>> list2 = dynamicWidthCarouselModel_.models;
        if (list != null) {
            if (list.equals(list2)) {
                return true;
            }
        } else if (list2 == null) {
            return true;
        }
        return false;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, final DynamicWidthCarousel object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void handlePostBind(final DynamicWidthCarousel object, int position) {
        if (onModelBoundListener != null) {
            // Receives this model, the bound view and the position.
            onModelBoundListener.onModelBound(this, object, position);
        }
        // Runs after the listener, so a listener that changes this model's attributes can trip
        // this check.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final DynamicWidthCarousel object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void unbind(DynamicWidthCarousel object) {
        super.unbind(object);
        object.clear();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the total span count, so with 3 spans it reports 3 and the carousel fills a
        // whole row.
        return totalSpanCount;
    }

    @Override
    public void bind(DynamicWidthCarousel dynamicWidthCarousel) {
        super.bind(dynamicWidthCarousel);
        // Padding sources are tried in a fixed order, bit 3 then 4 then 5; if none was given,
        // paddingDp's default -1 is still pushed, so every full bind makes a padding call.
        boolean paddingResSet = this.assignedAttributes.get(3);
        if (paddingResSet) {
            dynamicWidthCarousel.setPaddingRes(0);
        } else if (this.assignedAttributes.get(4)) {
            dynamicWidthCarousel.setPaddingDp(this.paddingDp);
        } else if (this.assignedAttributes.get(5)) {
            dynamicWidthCarousel.setPadding(this.padding);
        } else {
            dynamicWidthCarousel.setPaddingDp(this.paddingDp);
        }
        // The diffing bind does not repeat this call, so it happens only on a full bind.
        dynamicWidthCarousel.setHasFixedSize(false);
        // Bit 1 wins over bit 2; bit 2 only sets an initial prefetch count of 0, and with neither
        // bit the default 0.0f is pushed.
        if (this.assignedAttributes.get(1)) {
            dynamicWidthCarousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        } else if (this.assignedAttributes.get(2)) {
            dynamicWidthCarousel.setInitialPrefetchItemCount(0);
        } else {
            dynamicWidthCarousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        }
        dynamicWidthCarousel.setModels(this.models);
    }

    @Override
    public void bind(DynamicWidthCarousel dynamicWidthCarousel, EpoxyModel epoxyModel) {
        // Falls back to a full bind when the previous model is of another type, since its bits and
        // fields cannot be compared.
        if (!(epoxyModel instanceof DynamicWidthCarouselModel_)) {
            bind(dynamicWidthCarousel);
            return;
        }
        DynamicWidthCarouselModel_ dynamicWidthCarouselModel_ = (DynamicWidthCarouselModel_) epoxyModel;
        boolean paddingResSet = this.assignedAttributes.get(3);
        BitSet previousAttributes = dynamicWidthCarouselModel_.assignedAttributes;
        if (paddingResSet) {
            // paddingRes is always 0, so there is nothing to update
        } else if (this.assignedAttributes.get(4)) {
            if (this.paddingDp != dynamicWidthCarouselModel_.paddingDp) {
                dynamicWidthCarousel.setPaddingDp(this.paddingDp);
            }
        } else if (this.assignedAttributes.get(5)) {
            // If the previous model also used a Padding object, compare the two null-safely;
            // otherwise the view may hold padding from another source, so set it without
            // comparing.
            if (previousAttributes.get(5)) {
                Carousel.Padding padding = this.padding;
                if (padding != null ? !padding.equals(dynamicWidthCarouselModel_.padding) : dynamicWidthCarouselModel_.padding != null) {
                    dynamicWidthCarousel.setPadding(this.padding);
                }
            } else {
                dynamicWidthCarousel.setPadding(this.padding);
            }
        } else if (previousAttributes.get(3) || previousAttributes.get(4) || previousAttributes.get(5)) {
            dynamicWidthCarousel.setPaddingDp(this.paddingDp);
        }
        if (this.assignedAttributes.get(1)) {
            if (Float.compare(dynamicWidthCarouselModel_.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0) {
                dynamicWidthCarousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
            }
        } else if (!this.assignedAttributes.get(2) && (previousAttributes.get(1) || previousAttributes.get(2))) {
            dynamicWidthCarousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        }
        // Same null-safe comparison as equals; setModels runs only when the lists differ, e.g.
        // going from null to a list.
        List<? extends EpoxyModel<?>> list = this.models;
        List<? extends EpoxyModel<?>> list2 = dynamicWidthCarouselModel_.models;
        if (list != null) {
            if (list.equals(list2)) {
                return;
            }
        } else if (list2 == null) {
            return;
        }
        dynamicWidthCarousel.setModels(this.models);
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        // The view is built in code rather than inflated; its width fills the parent and its
        // height wraps the carousel's content.
        EpoxyRecyclerView epoxyRecyclerView = new DynamicWidthCarousel(viewGroup.getContext());
        epoxyRecyclerView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return epoxyRecyclerView;
    }

    @Override
    protected int getDefaultLayout() {
        // buildView builds the view in code, so there is no layout resource id to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final String toString() {
        // Fixed attributes are printed as their constants, false, 0 and 0, and the base model's
        // description follows the closing brace.
        StringBuilder sb = new StringBuilder("DynamicWidthCarouselModel_{hasFixedSize_Boolean=");
        sb.append(false);
        sb.append(", numViewsToShowOnScreen_Float=");
        sb.append(this.numViewsToShowOnScreen);
        sb.append(", initialPrefetchItemCount_Int=");
        sb.append(0);
        sb.append(", paddingRes_Int=");
        sb.append(0);
        sb.append(", paddingDp_Int=");
        sb.append(this.paddingDp);
        sb.append(", padding_Padding=");
        sb.append(this.padding);
        sb.append(", models_List=");
        sb.append(this.models);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public DynamicWidthCarouselModel_ onBind(OnModelBoundListener<DynamicWidthCarouselModel_, DynamicWidthCarousel> onModelBoundListener) {
        // onMutation runs before the field changes, letting the base model check that the change
        // is still allowed.
        onMutation();
        this.onModelBoundListener = onModelBoundListener;
        return this;
    }

    @Override
    public DynamicWidthCarouselModel_ padding(Carousel.Padding padding) {
        // Choosing a Padding object drops the other padding sources: bits 3 and 4 are cleared and
        // paddingDp goes back to -1, so bind reaches the bit 5 branch.
        this.assignedAttributes.set(5);
        this.assignedAttributes.clear(3);
        this.assignedAttributes.clear(4);
        this.paddingDp = -1;
        onMutation();
        this.padding = padding;
        return this;
    }

    @Override
    public DynamicWidthCarouselModel_ models(List<? extends EpoxyModel<?>> models) {
        this.assignedAttributes.set(6);
        onMutation();
        this.models = models;
        return this;
    }

    @Override
    public DynamicWidthCarouselModel_ numViewsToShowOnScreen(float f) {
        // Clearing bit 2 makes the next bind push this count instead of the prefetch setting.
        this.assignedAttributes.set(1);
        this.assignedAttributes.clear(2);
        onMutation();
        this.numViewsToShowOnScreen = f;
        return this;
    }

    @Override
    public final int hashCode() {
        // Constant attributes add 0 at each multiplication by 31; the listener adds only 1 or 0,
        // matching equals.
        int result = (((((super.hashCode() * 31 + (this.onModelBoundListener != null ? 1 : 0)) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        float numViews = this.numViewsToShowOnScreen;
        // 0.0f adds 0, as does -0.0f since -0.0f != 0.0f is false; any other value adds its raw
        // int bits.
        result = ((((result + (numViews != 0.0f ? Float.floatToIntBits(numViews) : 0)) * 31 + 0) * 31 + 0) * 31 + this.paddingDp) * 31;
        Carousel.Padding padding = this.padding;
        result = (result + (padding != null ? padding.hashCode() : 0)) * 31;
        List<? extends EpoxyModel<?>> list = this.models;
        return result + (list != null ? list.hashCode() : 0);
    }

    @Override
    public DynamicWidthCarouselModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DynamicWidthCarouselModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public DynamicWidthCarouselModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public DynamicWidthCarouselModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DynamicWidthCarouselModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public DynamicWidthCarouselModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public DynamicWidthCarouselModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public DynamicWidthCarouselModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public DynamicWidthCarouselModel_ show() {
        super.show();
        return this;
    }

    @Override
    public DynamicWidthCarouselModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public DynamicWidthCarouselModel_ hide() {
        super.hide();
        return this;
    }
}
