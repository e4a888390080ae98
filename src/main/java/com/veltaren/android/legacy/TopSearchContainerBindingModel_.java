/*
 * Describes the top search container row of an Epoxy list backed by data binding. It carries a
 * SearchTabResult and a click handler, and both reach the layout as binding variables. Callers
 * chain the setters and the fixed id before adding the model to a controller. The SearchTabResult
 * counts by its own equals and hashCode, so a change those methods detect makes Epoxy treat the
 * row as changed and rebind that variable. A replaced non-null click handler alone does not. The
 * diffing setDataBindingVariables falls back to the one-argument form when the previous model is
 * of another type.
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
import com.veltaren.android.viewmodel.SearchTabResult;

public class TopSearchContainerBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public View.OnClickListener clickListener;
    public SearchTabResult searchTabResult;

    public final TopSearchContainerBindingModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Uses the fixed string id "tag view", so every model set up this way shares one id.
     */
    public final TopSearchContainerBindingModel_ setTagViewId() {
        id("tag view");
        return this;
    }

    /**
     * Only the reference is stored here, and equals, hashCode and diffing all go through
     * SearchTabResult's own equals and hashCode, so whatever that type compares decides when the
     * row rebinds.
     */
    public final TopSearchContainerBindingModel_ setSearchTabResult(SearchTabResult searchTabResult) {
        onMutation();
        this.searchTabResult = searchTabResult;
        return this;
    }

    @Override
    public final boolean equals(Object object) {
        if(object == this) {
            return true;
        }
        if(!(object instanceof TopSearchContainerBindingModel_)) {
            return false;
        }
        if(!super.equals(object)) {
            return false;
        }
        TopSearchContainerBindingModel_ other = (TopSearchContainerBindingModel_)object;
        other.getClass();
        SearchTabResult searchTabResult = this.searchTabResult;
        // A non-null result must be equal to the other's by SearchTabResult.equals, and a null
        // result matches only another null.
        if(searchTabResult != null) {
            if(!searchTabResult.equals(other.searchTabResult)) {
                return false;
            }
        }
        else if(other.searchTabResult != null) {
            return false;
        }

        // The click handler counts only by whether it is set, not by which handler it is.
        if((this.clickListener == null) != (other.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_holder_top_search_container;
    }

    @Override
    public final TopSearchContainerBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final int hashCode() {
        // Four zero slots precede the search result hash, and the click flag comes last. Example:
        // with super.hashCode() = 1, a null searchTabResult and a set clickListener, result is
        // 31^5 = 28629151 and the method returns 28629151*31 + 1 = 887503682.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        SearchTabResult searchTabResult = this.searchTabResult;
        int searchTabResultHash;
        if(searchTabResult != null) {
            searchTabResultHash = searchTabResult.hashCode();
        }
        else {
            // A null result contributes 0, the same as a result whose own hashCode is 0.
            searchTabResultHash = 0;
        }
        return (result + searchTabResultHash) * 0x1F + (this.clickListener == null ? 0 : 1);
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
        // Both variables are written every time, with no comparison.
        binding.setVariable(0xEE, this.searchTabResult);  // id:searchTabResult
        binding.setVariable(BR.clickListener, this.clickListener);  // id:clickListener
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        if(!(previousModel instanceof TopSearchContainerBindingModel_)) {
            // With no previous model of this type to compare against, every variable is written
            // through the one-argument overload.
            setDataBindingVariables(binding);
            return;
        }
        SearchTabResult searchTabResult = this.searchTabResult;
        // The result is compared with SearchTabResult.equals, null equal only to null; an equal
        // result skips the write and the view keeps its current value.
        if(searchTabResult != null ? !searchTabResult.equals(((TopSearchContainerBindingModel_)previousModel).searchTabResult) : ((TopSearchContainerBindingModel_)previousModel).searchTabResult != null) {
            binding.setVariable(0xEE, this.searchTabResult);  // id:searchTabResult
        }
        int clickListenerMissing = this.clickListener == null ? 1 : 0;
        // The 1/0 flags track only null versus non-null, so the handler is rebound only when it
        // appears or disappears.
        if(clickListenerMissing != (((TopSearchContainerBindingModel_)previousModel).clickListener == null ? 1 : 0)) {
            binding.setVariable(BR.clickListener, this.clickListener);  // id:clickListener
        }
    }

    @Override
    public final String toString() {
        // Prints the search result through its own toString, followed by the base class text.
        return "TopSearchContainerBindingModel_{searchTabResult=" + this.searchTabResult + ", clickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public TopSearchContainerBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TopSearchContainerBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TopSearchContainerBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TopSearchContainerBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public TopSearchContainerBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public TopSearchContainerBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public TopSearchContainerBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public TopSearchContainerBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public TopSearchContainerBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TopSearchContainerBindingModel_ hide() {
        super.hide();
        return this;
    }
}
