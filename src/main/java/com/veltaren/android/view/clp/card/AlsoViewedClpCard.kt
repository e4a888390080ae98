/*
 * Shows a CLP card of courses also viewed, with its content inflated through data binding into the
 * base card's container. The base constructor runs init first and builds the card frame; this
 * class's binding and init block then run and add the bound content. Assigning viewModel pushes it
 * into the binding. Taps on the generic button go to ShowMoreClickListener, which uses the seeAll
 * flag read from XML to choose a callback.
 */
package com.veltaren.android.view.clp.card

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import com.veltaren.android.activity.clp.ClpActivity
import com.veltaren.android.data.model.Course
import com.veltaren.android.legacy.databinding.ClpAlsoViewedCardContentBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.view.clp.content.AbstractClpCardContentView
import com.veltaren.android.viewmodel.clp.RecommendedCoursesViewModel

class AlsoViewedClpCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    BaseClpCardView(context, attrs, defStyle) {

    /**
     * Inflated without a parent, so the init block below attaches the bound root to the card
     * itself.
     */
    val binding: ClpAlsoViewedCardContentBinding? = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.clp_also_viewed_card_content,
        null,
        false,
        null,
    )
    var viewModel: RecommendedCoursesViewModel? = null
        set(value) {
            field = value
            // Outside see-all mode, the progress indicator is switched off as soon as a model
            // arrives.
            if (!seeAll && value != null) {
                value.showProgress?.set(false)
            }
            binding?.viewModel = value
            binding?.listener = viewModel
            binding?.card = this
            // Applies the new bindings at once instead of waiting for the next frame.
            binding?.executePendingBindings()
        }

    init {
        setCardContent(binding?.content as AbstractClpCardContentView)
        setButtonClickListener(ShowMoreClickListener())
        val transparent = context.getColor(R.color.transparent)
        setBackgroundColor(transparent)
    }

    /**
     * A tap on one of the also-viewed courses opens that course's page, tracked under the row's
     * tracking id.
     */
    fun onCourseClicked(course: Course, trackingId: String) {
        (context as? Activity)?.let { ClpActivity.start(it, course.id, trackingId) }
    }

    inner class ShowMoreClickListener : OnClickListener {

        override fun onClick(v: View?) {
            if (seeAll) {
                viewModel?.instructor?.get()?.let {
                    clpClickCallBack?.onInstructorClick(instructor = it)
                }
            } else {
                clpClickCallBack?.onShowMoreClick()
            }
        }
    }
}
