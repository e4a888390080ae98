/*
 * Lists a course's instructors as a vertical column of cards driven by the view model's
 * instructors observable. Assigning viewModel disposes the previous subscription and, if
 * instructors exist, subscribes on the UI scheduler. Each non-null emission clears the column and
 * rebuilds it with a plural heading sized by the list and one bound card per instructor. The
 * subscription is disposed when the view leaves the window.
 */
package com.veltaren.android.view.clp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.veltaren.android.commonui.extensions.toObservable
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.legacy.databinding.ClpInstructorCardItemBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.viewmodel.clp.CLPViewModel
import io.reactivex.disposables.Disposable

class ClpInstructorContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Live subscription to the current view model's instructors; null when none is active.
     */
    private var subscription: Disposable? = null

    init {
        orientation = LinearLayout.VERTICAL
    }

    var viewModel: CLPViewModel? = null
        set(viewModel) {
            field = viewModel

            // Disposing first stops an older view model from rebuilding the column after a swap.
            subscription?.dispose()

            val instructors = viewModel?.instructors

            if (viewModel == null || instructors == null) {
                subscription = null
            } else {
                subscription = instructors.toObservable()
                        .observeOn(RxSchedulers.uiDefault)
                        .subscribe {
                            it?.let {
                                removeAllViews()
                                val heading = LayoutInflater.from(context)
                                        .inflate(R.layout.clp_instructor_card_title, this, false) as TextView
                                // The quantity picks the plural form, e.g. one instructor versus
                                // three.
                                heading.text = context.resources.getQuantityString(
                                        R.plurals.instructors, it.size)
                                addView(heading)

                                for (element in it) {
                                    val instructorCard = DataBindingUtil.inflate<ClpInstructorCardItemBinding>(LayoutInflater.from(context), R.layout.clp_instructor_card_item, this, true, null)
                                    instructorCard.setInstructor(element)
                                    // Reads the view model at emission time and shows stats when
                                    // it is null.
                                    instructorCard.setShowInstructorStats(this@ClpInstructorContainerView.viewModel?.isDiscoveryFlagSet ?: true)
                                }
                            }
                        }

            }
        }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        subscription?.dispose()
        subscription = null
    }

    companion object {
        const val defaultCount = 0
    }
}
