/*
 * Binds a course search result row: image, badge, several text lines, rating bar, price view and
 * action button. Each recognised setVariable id stores its value in a field, ORs its own bit into
 * mDirtyFlags and requests a rebind. invalidateAll sets only 0x800000, which every mask in
 * executeBindings includes. executeBindings takes and clears the flags under the lock and derives
 * formatted strings, non-null checks and paddings. It then pushes each value only to views whose
 * mask matches, so one changed variable touches only the views that read it.
 */
package com.veltaren.android.legacy.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import com.google.android.material.button.MaterialButton
import com.veltaren.android.commonui.util.CommonDataBindingAdapters
import com.veltaren.android.commonui.util.setGone
import com.veltaren.android.commonui.view.SimpleRatingBar
import com.veltaren.android.data.model.PriceState
import com.veltaren.android.payment.pricing.CoursePriceInfo
import com.veltaren.android.payment.pricing.OnPriceViewedListener
import com.veltaren.android.payment.util.PaymentDataBindingAdapters
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R
import com.veltaren.android.view.CourseBadgeViewNew
import com.veltaren.android.view.PriceTextView

/**
 * The supertype receives the mapped views at fixed indices; index 0, the row's ConstraintLayout,
 * is kept here as mboundView0.
 */
open class ViewHolderSearchResultCourseNewBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ViewHolderSearchResultCourseNewBinding(
    bindingComponent,
    root,
    bindings[8] as CourseBadgeViewNew,
    bindings[13] as MaterialButton,
    bindings[1] as ImageView,
    bindings[2] as TextView,
    bindings[10] as TextView,
    bindings[11] as TextView,
    bindings[12] as TextView,
    bindings[3] as TextView,
    bindings[6] as TextView,
    bindings[7] as PriceTextView,
    bindings[5] as TextView,
    bindings[4] as SimpleRatingBar,
    bindings[9] as TextView
) {

    // dirty flags of the bound variables
    var mDirtyFlags = -1L
    val mboundView0: ConstraintLayout

    /**
     * mapBindings collects the 14 tagged views, filling indices 0 to 13 used above.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, null))

    init {
        badgeView.tag = null
        actionButton.tag = null
        courseImage.tag = null
        titleView.tag = null
        headlineView.tag = null
        instructorView.tag = null
        ratingCountView.tag = null
        labelView.tag = null
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.tag = null
        subtitleView.tag = null
        priceView.tag = null
        durationView.tag = null
        ratingBar.tag = null
        bottomTextView.tag = null
        root.setTag(R.id.dataBinding, this)
        // Invalidating at the end of init makes the first pass fill every view.
        invalidateAll()
    }

    final override fun executeBindings() {
        // Taking and zeroing the flags together means a variable set during this pass lands in the
        // next one.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val title = mTitle
        val instructorName = mInstructorName
        val imageUrl = mImageUrl
        val rating = mRating
        val priceInfo = mPriceInfo
        val isEnrolled = mIsEnrolled
        val label = mLabel
        val trackingSource = mTrackingSource
        val originalPrice = mOriginalPrice
        val itemClickListener = mItemClickListener
        val courseId = mCourseId
        val price = mPrice
        val priceState = mPriceState
        val duration = mDuration
        val isFree = mIsFree2
        val priceViewedListener = mPriceViewedListener
        val isHighlighted = mIsHighlighted
        val ratingText = mRatingText
        val count = mCount
        val subtitle = mSubtitle
        var formattedNumReviews: String? = null
        // The BR.rating value is the only format argument; the result is set on durationView
        // further down.
        val formattedRating: String? = if ((dirtyFlags and 0x800010L) != 0L) {
            durationView.resources.getString(R.string.formatted_rating, rating)
        } else {
            null
        }
        // These booleans are true only when their mask is set and the value is non-null. They are
        // read only under the same masks below, so the false defaults never reach a view.
        val hasOriginalPrice = (dirtyFlags and 0x800800L) != 0L && originalPrice != null
        val hasPrice = if ((dirtyFlags and 0x804000L) != 0L) price != null else false
        val hasDuration = if ((dirtyFlags and 0x810000L) != 0L) duration != null else false
        val isFreeFlags = dirtyFlags and 0x820000L
        val boxPadding: Float
        val sidePadding: Float
        if (isFreeFlags != 0L) {
            // A null BR.hidePrices value unboxes to false.
            val free = ViewDataBinding.safeUnbox(isFree)
            if (isFreeFlags != 0L) {
                dirtyFlags = if (free) {
                    dirtyFlags or 0x2000000L or 0x8000000L
                } else {
                    dirtyFlags or 0x1000000L or 0x4000000L
                }
            }
            val resources = mboundView0.resources
            // With hidePrices true, top and bottom padding are both common_side_padding_8. With
            // false, top padding is zero and bottom padding is course_box_padding.
            sidePadding = if (free) {
                resources.getDimension(R.dimen.common_side_padding_8)
            } else {
                resources.getDimension(R.dimen.zero)
            }
            boxPadding = mboundView0.resources
                .getDimension(if (!free) R.dimen.course_box_padding else R.dimen.common_side_padding_8)
        } else {
            // These zeros are read only under the same 0x820000 mask, so they are never applied.
            boxPadding = 0.0f
            sidePadding = 0.0f
        }
        val isHighlightedFlags = dirtyFlags and 0x880000L
        val ratingTextFlags = dirtyFlags and 0x900000L
        val hasRatingText = ratingTextFlags != 0L && ratingText != null
        val countFlags = dirtyFlags and 0xa00000L
        if (countFlags != 0L) {
            // BR.numReviews, an Int, is the format argument; the result goes to subtitleView.
            formattedNumReviews = subtitleView.resources.getString(R.string.formatted_num_reviews, count)
        }
        val subtitleFlags = dirtyFlags and 0xc00000L
        if ((dirtyFlags and 0x800004L) != 0L) {
            // badgeView takes its text from BR.badgeText (mImageUrl) and its type from
            // BR.badgeType (mInstructorName).
            TextViewBindingAdapter.setText(badgeView, imageUrl)
        }
        if ((0x800002L and dirtyFlags) != 0L) {
            badgeView.type = instructorName
        }
        if ((0x801000L and dirtyFlags) != 0L) {
            // The same listener serves the action button and the whole row.
            actionButton.setOnClickListener(itemClickListener)
            mboundView0.setOnClickListener(itemClickListener)
        }
        if ((0x800040L and dirtyFlags) != 0L) {
            // The BR.showBuyNow value is passed straight to setGone.
            actionButton.setGone(isEnrolled)
        }
        if ((0x800001L and dirtyFlags) != 0L) {
            val imageView = courseImage
            // The BR.courseImage value (mTitle) goes to loadImage along with a placeholder
            // drawable and a common_side_padding_4 dimension. The square-crop choice is read from
            // a boolean resource, so it can vary by configuration.
            CommonDataBindingAdapters.loadImage(
                imageView,
                title,
                AppCompatResources.getDrawable(imageView.context, R.drawable.course_image_placeholder_search),
                courseImage.resources.getDimension(R.dimen.common_side_padding_4),
                0.0f,
                0.0f,
                courseImage.resources.getBoolean(R.bool.search_result_image_square_crop),
                false,
                false,
                0.0f
            )
        }
        if (subtitleFlags != 0L) {
            // titleView shows the BR.courseTitle value, stored in mSubtitle.
            TextViewBindingAdapter.setText(titleView, subtitle)
        }
        if ((dirtyFlags and 0x800800L) != 0L) {
            // headlineView, instructorView and ratingCountView follow one pattern. The HTML from
            // curriculumLectureText1, 2 or 3 is set with true as the flag, then its non-null check
            // goes to setGone; for example, a null curriculumLectureText2 passes false.
            CommonDataBindingAdapters.setHtml(headlineView, originalPrice, true)
            headlineView.setGone(hasOriginalPrice)
        }
        if ((dirtyFlags and 0x810000L) != 0L) {
            CommonDataBindingAdapters.setHtml(instructorView, duration, true)
            instructorView.setGone(hasDuration)
        }
        if (ratingTextFlags != 0L) {
            CommonDataBindingAdapters.setHtml(ratingCountView, ratingText, true)
            ratingCountView.setGone(hasRatingText)
        }
        if ((0x800080L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(labelView, label)
        }
        if ((dirtyFlags and 0x820000L) != 0L) {
            ViewBindingAdapter.setPaddingBottom(mboundView0, boxPadding)
            // Bottom padding gets boxPadding and top padding gets sidePadding.
            ViewBindingAdapter.setPaddingTop(mboundView0, sidePadding)
        }
        if (countFlags != 0L) {
            TextViewBindingAdapter.setText(subtitleView, formattedNumReviews)
        }
        if ((0x808000L and dirtyFlags) != 0L) {
            priceView.priceState = priceState
        }
        if (isHighlightedFlags != 0L) {
            // The BR.pricesEnabled value is passed straight to setGone.
            priceView.setGone(isHighlighted)
        }
        // 0x842420 joins the bits of courseId (0x2000), trackingId (0x400), priceInfo (0x20) and
        // onPriceViewedListener (0x40000) with full invalidation. A change to any one of them
        // re-runs bindPriceInfo with all four current values.
        if ((0x842420L and dirtyFlags) != 0L) {
            PaymentDataBindingAdapters.bindPriceInfo(priceView, courseId, trackingSource, priceInfo, priceViewedListener)
        }
        if ((dirtyFlags and 0x800010L) != 0L) {
            TextViewBindingAdapter.setText(durationView, formattedRating)
            // The rating bar receives the raw Float while durationView shows the formatted string.
            ratingBar.ratingStar = rating
        }
        if ((dirtyFlags and 0x804000L) != 0L) {
            TextViewBindingAdapter.setText(bottomTextView, price)
            // bottomTextView shows the BR.xLecturesAboutSearchTerm value.
            bottomTextView.setGone(hasPrice)
        }
    }

    final override fun hasPendingBindings(): Boolean {
        return synchronized(this) {
            mDirtyFlags != 0L
        }
    }

    /**
     * 8388608 is 0x800000, the bit every mask in executeBindings includes.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8388608L
        }
        requestRebind()
    }

    final override fun onFieldChange(localFieldId: Int, source: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Unknown ids return false. BR.badgeEnabled, 213 and BR.trackingSource are cast but set no
     * bit, so they never trigger a rebind.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.courseImage == variableId) {
            mTitle = variable as String?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(BR.courseImage)
            requestRebind()
        } else if (BR.badgeType == variableId) {
            mInstructorName = variable as String?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            notifyPropertyChanged(BR.badgeType)
            requestRebind()
        } else if (BR.badgeText == variableId) {
            mImageUrl = variable as String?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            notifyPropertyChanged(BR.badgeText)
            requestRebind()
        } else if (BR.badgeEnabled == variableId) {
            // accepted but not used by this layout
            variable as Boolean
        } else if (BR.rating == variableId) {
            // Casting to a non-null Float throws when the value is null; the same holds for the
            // Boolean, Long and Int casts below.
            mRating = variable as Float
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            notifyPropertyChanged(BR.rating)
            requestRebind()
        } else if (BR.priceInfo == variableId) {
            mPriceInfo = variable as CoursePriceInfo?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            notifyPropertyChanged(BR.priceInfo)
            requestRebind()
        } else if (BR.showBuyNow == variableId) {
            mIsEnrolled = variable as Boolean
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            notifyPropertyChanged(BR.showBuyNow)
            requestRebind()
        } else if (BR.instructorTitle == variableId) {
            mLabel = variable as String?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            notifyPropertyChanged(BR.instructorTitle)
            requestRebind()
        } else if (213 == variableId) {
            // accepted but not used by this layout
            variable as Int
        } else if (BR.trackingSource == variableId) {
            // accepted but not used by this layout
            variable as Int
        } else if (BR.trackingId == variableId) {
            mTrackingSource = variable as String?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            notifyPropertyChanged(BR.trackingId)
            requestRebind()
        } else if (BR.curriculumLectureText1 == variableId) {
            mOriginalPrice = variable as String?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            notifyPropertyChanged(BR.curriculumLectureText1)
            requestRebind()
        } else if (BR.clickListener == variableId) {
            mItemClickListener = variable as View.OnClickListener?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            notifyPropertyChanged(BR.clickListener)
            requestRebind()
        } else if (BR.courseId == variableId) {
            mCourseId = variable as Long
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            notifyPropertyChanged(BR.courseId)
            requestRebind()
        } else if (BR.xLecturesAboutSearchTerm == variableId) {
            mPrice = variable as String?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000L
            }
            notifyPropertyChanged(BR.xLecturesAboutSearchTerm)
            requestRebind()
        } else if (BR.priceState == variableId) {
            mPriceState = variable as PriceState?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8000L
            }
            notifyPropertyChanged(BR.priceState)
            requestRebind()
        } else if (BR.curriculumLectureText2 == variableId) {
            mDuration = variable as String?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10000L
            }
            notifyPropertyChanged(BR.curriculumLectureText2)
            requestRebind()
        } else if (BR.hidePrices == variableId) {
            mIsFree2 = variable as Boolean?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20000L
            }
            notifyPropertyChanged(BR.hidePrices)
            requestRebind()
        } else if (BR.onPriceViewedListener == variableId) {
            mPriceViewedListener = variable as OnPriceViewedListener?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40000L
            }
            notifyPropertyChanged(BR.onPriceViewedListener)
            requestRebind()
        } else if (BR.pricesEnabled == variableId) {
            mIsHighlighted = variable as Boolean
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80000L
            }
            notifyPropertyChanged(BR.pricesEnabled)
            requestRebind()
        } else if (BR.curriculumLectureText3 == variableId) {
            mRatingText = variable as String?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100000L
            }
            notifyPropertyChanged(BR.curriculumLectureText3)
            requestRebind()
        } else if (BR.numReviews == variableId) {
            mCount = variable as Int
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200000L
            }
            notifyPropertyChanged(BR.numReviews)
            requestRebind()
        } else {
            if (BR.courseTitle != variableId) {
                return false
            }
            mSubtitle = variable as String?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400000L
            }
            notifyPropertyChanged(BR.courseTitle)
            requestRebind()
        }
        return true
    }
}
