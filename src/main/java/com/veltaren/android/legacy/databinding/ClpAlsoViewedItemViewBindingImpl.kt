/*
 * Binds one recommended course item: six setters each store an input and OR a dirty bit, and
 * executeBindings tests bit masks so that only views fed by changed inputs are rebuilt. The course
 * drives the image, badge, texts and rating, and together with title and view model it drives the
 * price info binding. Price state alone touches only the price text's state. Click and viewed
 * tracking need course, card, listener and title together. The view model is also observed, so its
 * whole-object change notifications re-run the price binding.
 */
package com.veltaren.android.legacy.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.veltaren.android.commonui.util.CommonDataBindingAdapters
import com.veltaren.android.commonui.view.SimpleRatingBar
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.PriceState
import com.veltaren.android.extensions.CourseExtensions
import com.veltaren.android.payment.pricing.CoursePriceInfo
import com.veltaren.android.payment.pricing.resolvePriceInfo
import com.veltaren.android.payment.util.PaymentDataBindingAdapters
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R
import com.veltaren.android.view.CourseBadgeView
import com.veltaren.android.view.PriceTextView
import com.veltaren.android.view.clp.card.AlsoViewedClpCard
import com.veltaren.android.view.clp.content.AlsoViewedItemView
import com.veltaren.android.viewmodel.clp.OnRecommendedCourseViewedListener
import com.veltaren.android.viewmodel.clp.RecommendedCoursesViewModel

open class ClpAlsoViewedItemViewBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ClpAlsoViewedItemViewBinding(
    bindingComponent,
    root,
    bindings[4] as CourseBadgeView?,
    bindings[0] as AlsoViewedItemView?,
    bindings[8] as PriceTextView?,
    bindings[1] as ImageView?,
    bindings[3] as TextView?,
    bindings[6] as SimpleRatingBar?,
    bindings[5] as TextView?,
    bindings[7] as TextView?,
    bindings[2] as TextView?
) {
    /**
     * Bits: 1 view model, 2 price state, 4 course, 8 listener, 16 title, 32 card, 64 full rebind.
     * The initial -1 is replaced by 64 when init calls invalidateAll.
     */
    private var mDirtyFlags: Long = -1

    /**
     * mapBindings collects 10 views; slots 0 to 8 feed the superclass and slot 9 is R.id.rating
     * from sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds))

    init {
        courseBadge.tag = null
        alsoViewedItem.tag = null
        priceText.tag = null
        courseImage.tag = null
        instructorsText.tag = null
        ratingBar.tag = null
        ratingText.tag = null
        numReviewsText.tag = null
        titleText.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    protected override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val priceState = mPriceState
        val course = mCourse
        val viewedListener = mListener
        val title = mTitle
        val clickHandler = mCard
        val vm = mViewModel
        var courseId = 0L
        var priceInfo: CoursePriceInfo? = null
        var image480x270: String? = null
        var courseTitle: String? = null
        var rating = 0.0f
        var instructorNames: String? = null
        var formattedRating: String? = null
        var formattedNumReviews: String? = null
        // 0x7d is every bit except price state, so a change to price state alone computes nothing
        // here.
        if ((dirtyFlags and 0x7dL) != 0L) {
            // 0x55 covers full rebind, title, course and view model, which are the inputs of
            // bindPriceInfo; with a null course, courseId stays 0 and priceInfo stays null.
            if ((dirtyFlags and 0x55L) != 0L) {
                if (course != null) {
                    courseId = course.id
                    priceInfo = course.resolvePriceInfo()
                }
            }
            // 0x44 is full rebind or course. A null course leaves numReviews 0 and rating 0f, so
            // the count and rating strings are still formatted from zeros while the image, title
            // and instructor names are null.
            if ((dirtyFlags and 0x44L) != 0L) {
                var numReviews = 0
                if (course != null) {
                    image480x270 = course.image480x270
                    numReviews = course.numReviews
                    courseTitle = course.title
                    rating = course.rating
                }
                val context = instructorsText.context
                instructorNames = if (course != null) CourseExtensions.getInstructorNames(context, course) else null
                formattedNumReviews = numReviewsText.resources.getString(R.string.formatted_num_reviews, numReviews)
                formattedRating = ratingText.resources.getString(R.string.formatted_rating, rating)
            }
        }
        if ((dirtyFlags and 0x44L) != 0L) {
            courseBadge.setCourse(course)
            CommonDataBindingAdapters.loadImage(
                courseImage,
                image480x270,
                AppCompatResources.getDrawable(courseImage.context, R.drawable.course_image_placeholder_search),
                courseImage.resources.getDimension(R.dimen.common_side_padding_4),
                0f,
                0f,
                true,
                false,
                false,
                0f
            )
            TextViewBindingAdapter.setText(instructorsText, instructorNames)
            ratingBar.ratingStar = rating
            TextViewBindingAdapter.setText(ratingText, formattedRating)
            TextViewBindingAdapter.setText(numReviewsText, formattedNumReviews)
            TextViewBindingAdapter.setText(titleText, courseTitle)
        }
        // 0x7c is course, listener, title, card or full rebind; a change to only the view model or
        // price state skips the wiring.
        if ((dirtyFlags and 0x7cL) != 0L) {
            // the item is only wired up once all of its inputs are present
            if (course != null && clickHandler != null && viewedListener != null && title != null) {
                // When any of the four inputs is null, nothing here is reset, so the item keeps
                // the id, source and listeners from an earlier pass.
                alsoViewedItem.courseId = course.id
                alsoViewedItem.trackingSource = title
                alsoViewedItem.viewedListener = viewedListener
                // The lambda captures this pass's course and title; a later title change installs
                // a new click listener on the next pass.
                alsoViewedItem.setOnClickListener { clickHandler.onCourseClicked(course, title) }
            }
        }
        // Price state only updates priceText.priceState: bit 2 is outside 0x55, so bindPriceInfo
        // does not re-run for it.
        if ((dirtyFlags and 0x42L) != 0L) {
            priceText.priceState = priceState
        }
        if ((dirtyFlags and 0x55L) != 0L) {
            // Worked case: setTitle alone sets bit 16. Masks 0x7d and 0x55 match, so courseId and
            // priceInfo are recomputed, the wiring block runs and bindPriceInfo gets the new
            // title. The 0x44 image and text updates are skipped.
            PaymentDataBindingAdapters.bindPriceInfo(priceText, courseId, title, priceInfo, vm)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; every mask used in executeBindings includes 0x40, so a full
            // rebind runs all blocks.
            mDirtyFlags = 64L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as RecommendedCoursesViewModel?)
        } else if (BR.priceState == variableId) {
            setPriceState(variable as PriceState?)
        } else if (BR.course == variableId) {
            setCourse(variable as Course?)
        } else if (200 == variableId) {
            setListener(variable as OnRecommendedCourseViewedListener?)
        } else if (BR.trackingId == variableId) {
            setTitle(variable as String?)
        } else if (BR.card == variableId) {
            setCard(variable as AlsoViewedClpCard?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: RecommendedCoursesViewModel?) {
        // Registers the view model as observed field 0, so its change notifications reach
        // onFieldChange and can mark bit 1.
        updateRegistration(0, ViewModel)
        mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(BR.viewModel)
        requestRebind()
    }

    override fun setPriceState(PriceState: PriceState?) {
        mPriceState = PriceState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(BR.priceState)
        requestRebind()
    }

    override fun setCourse(Course: Course?) {
        mCourse = Course
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(BR.course)
        requestRebind()
    }

    override fun setListener(Listener: OnRecommendedCourseViewedListener?) {
        mListener = Listener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(200)
        requestRebind()
    }

    override fun setTitle(Title: String?) {
        mTitle = Title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16L
        }
        notifyPropertyChanged(BR.trackingId)
        requestRebind()
    }

    override fun setCard(Card: AlsoViewedClpCard?) {
        mCard = Card
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32L
        }
        notifyPropertyChanged(BR.card)
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(`object` as RecommendedCoursesViewModel?, fieldId)
        }
        return false
    }

    private fun onChangeViewModel(ViewModelObservable: RecommendedCoursesViewModel?, fieldId: Int): Boolean {
        // 0 is BR._all
        if (fieldId == 0) {
            // Only fieldId 0 marks bit 1 and returns true; notifications for any other field id
            // are ignored.
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    companion object {
        /**
         * These views are mapped by id only, with no superclass parameter; R.id.rating becomes
         * slot 9.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.rating, 9)
        }
    }
}
