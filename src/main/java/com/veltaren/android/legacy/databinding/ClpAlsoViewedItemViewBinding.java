/*
 * Declares the binding for one "also viewed" course slot. It exposes the slot's views as final
 * fields and holds a course, price state, card, view model, listener and title as protected values
 * that subclasses change through the abstract setters. The card content binding fills three of
 * these, one per list position, and the static inflate methods create a standalone one from the
 * clp_also_viewed_item_view layout.
 */
package com.veltaren.android.legacy.databinding;

import com.veltaren.android.ufg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.view.SimpleRatingBar;
import com.veltaren.android.data.model.Course;
import com.veltaren.android.data.model.PriceState;
import com.veltaren.android.view.CourseBadgeView;
import com.veltaren.android.view.PriceTextView;
import com.veltaren.android.view.clp.card.AlsoViewedClpCard;
import com.veltaren.android.view.clp.content.AlsoViewedItemView;
import com.veltaren.android.viewmodel.clp.OnRecommendedCourseViewedListener;
import com.veltaren.android.viewmodel.clp.RecommendedCoursesViewModel;

public abstract class ClpAlsoViewedItemViewBinding extends ViewDataBinding {

    public final CourseBadgeView courseBadge;
    public final AlsoViewedItemView alsoViewedItem;
    public final PriceTextView priceText;
    public final ImageView courseImage;
    public final TextView instructorsText;
    public final SimpleRatingBar ratingBar;
    public final TextView ratingText;
    public final TextView numReviewsText;
    public final TextView titleText;
    /**
     * Slot values start null and are read through the getters; only the concrete setters change
     * them.
     */
    protected Course mCourse;

    public Course getCourse() {
      return mCourse;
    }
    protected PriceState mPriceState;

    public PriceState getPriceState() {
      return mPriceState;
    }
    protected AlsoViewedClpCard mCard;

    public AlsoViewedClpCard getCard() {
      return mCard;
    }
    protected RecommendedCoursesViewModel mViewModel;

    public RecommendedCoursesViewModel getViewModel() {
      return mViewModel;
    }
    protected OnRecommendedCourseViewedListener mListener;

    public OnRecommendedCourseViewedListener getListener() {
      return mListener;
    }
    protected String mTitle;

    public String getTitle() {
      return mTitle;
    }

    public ClpAlsoViewedItemViewBinding(Object _bindingComponent, View _root, CourseBadgeView CourseBadge, AlsoViewedItemView AlsoViewedItem, PriceTextView PriceText, ImageView CourseImage, TextView InstructorsText, SimpleRatingBar RatingBar, TextView RatingText, TextView NumReviewsText, TextView TitleText) {
        // The 1 is the local field count, the number of observable registration slots the concrete
        // binding may use.
        super(_bindingComponent, _root, 1);
        this.courseBadge = CourseBadge;
        this.alsoViewedItem = AlsoViewedItem;
        this.priceText = PriceText;
        this.courseImage = CourseImage;
        this.instructorsText = InstructorsText;
        this.ratingBar = RatingBar;
        this.ratingText = RatingText;
        this.numReviewsText = NumReviewsText;
        this.titleText = TitleText;
    }

    /**
     * The card content binding calls all six setters during its pass and then executes this
     * binding.
     */
    public abstract void setViewModel(RecommendedCoursesViewModel ViewModel);
    public abstract void setCard(AlsoViewedClpCard Card);
    public abstract void setCourse(Course course);
    public abstract void setListener(OnRecommendedCourseViewedListener Listener);
    public abstract void setPriceState(PriceState PriceState);
    public abstract void setTitle(String Title);

	public static ClpAlsoViewedItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Without a component argument, the default component held by DataBindingUtil is used.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static ClpAlsoViewedItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		// inflateInternal inflates the layout against root, attaches it only when attachToRoot is
		// true, and returns its binding as this type.
		return ViewDataBinding.<ClpAlsoViewedItemViewBinding>inflateInternal(inflater, R.layout.clp_also_viewed_item_view, root, attachToRoot, component);
	}
}
