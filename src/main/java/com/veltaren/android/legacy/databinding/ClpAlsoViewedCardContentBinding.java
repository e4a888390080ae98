/*
 * Abstract binding for a card content layout holding an AlsoViewedCardContentView and a
 * ProgressBar. It carries three inputs: a card, a viewed-course listener and a
 * RecommendedCoursesViewModel. Implementations set these through the abstract setters, and the
 * getters return them. The static inflate methods build an instance from the
 * clp_also_viewed_card_content layout, either with the default component or with a component the
 * caller supplies.
 */
package com.veltaren.android.legacy.databinding;

import com.veltaren.android.ufg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.view.clp.card.AlsoViewedClpCard;
import com.veltaren.android.view.clp.content.AlsoViewedCardContentView;
import com.veltaren.android.viewmodel.clp.OnRecommendedCourseViewedListener;
import com.veltaren.android.viewmodel.clp.RecommendedCoursesViewModel;

public abstract class ClpAlsoViewedCardContentBinding extends ViewDataBinding {
    public final AlsoViewedCardContentView content;
    /**
     * The three inputs stay null until their setters run. Each getter returns the stored value
     * unchanged.
     */
    public AlsoViewedClpCard mCard;
    public OnRecommendedCourseViewedListener mListener;
    public RecommendedCoursesViewModel mViewModel;
    public final ProgressBar progressBar;

    public ClpAlsoViewedCardContentBinding(Object _bindingComponent, View _root
        , AlsoViewedCardContentView content, ProgressBar progressBar) {
        // 5 reserves five observable local field slots, which implementations use to track
        // observable inputs.
        super(_bindingComponent, _root, 5);
        this.content = content;
        this.progressBar = progressBar;
    }

    public abstract void setCard(AlsoViewedClpCard card);

    public abstract void setListener(OnRecommendedCourseViewedListener listener);

    public abstract void setViewModel(RecommendedCoursesViewModel viewModel);

	public static ClpAlsoViewedCardContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Uses the binding component that DataBindingUtil holds as the process-wide default.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static ClpAlsoViewedCardContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		// Inflates the layout under root and attaches it only when attachToRoot is true. The
		// result is cast to this binding type.
		return ViewDataBinding.<ClpAlsoViewedCardContentBinding>inflateInternal(inflater, R.layout.clp_also_viewed_card_content, root, attachToRoot, component);
	}

	public AlsoViewedClpCard getCard() {
		return mCard;
	}

	public OnRecommendedCourseViewedListener getListener() {
		return mListener;
	}

	public RecommendedCoursesViewModel getViewModel() {
		return mViewModel;
	}
}
