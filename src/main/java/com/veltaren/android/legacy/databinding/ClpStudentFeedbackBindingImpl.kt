/*
 * Binds a Review and a CLPViewModel to a student feedback row and forwards the review's response
 * into an included child binding. Setters and observable callbacks set bits in mDirtyFlags.
 * executeBindings takes those bits, recomputes only the affected groups, pushes the response into
 * the child and then runs the child's own pending bindings. A single click listener on the more
 * button calls back into onItemClick, which emits a ReviewMoreMenu event through the view model.
 */
package com.veltaren.android.legacy.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.veltaren.android.commonui.util.setGone
import com.veltaren.android.commonui.view.SimpleRatingBar
import com.veltaren.android.data.model.MinimalUser
import com.veltaren.android.data.model.Review
import com.veltaren.android.data.model.ReviewResponse
import com.veltaren.android.legacy.generated.callback.OnClickListener
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R
import com.veltaren.android.util.DateUtil
import com.veltaren.android.viewmodel.clp.CLPViewModel
import com.veltaren.android.viewmodel.clp.ReviewMoreMenu
import org.threeten.bp.Instant

/**
 * Represents the student's review of a course.
 */
class ClpStudentFeedbackBindingImpl private constructor(
  component: DataBindingComponent?,
  view: View,
  bindings: Array<Any?>
) : ClpStudentFeedbackBinding(component, view,
    bindings[6] as ClpStudentFeedbackResponseBinding,
    bindings[5] as TextView,
    bindings[4] as TextView,
    bindings[2] as ImageButton,
    bindings[3] as SimpleRatingBar,
    bindings[1] as TextView
),
    OnClickListener.Listener {
  /**
   * Maps 7 slots; slot 6 is the included response layout declared in sIncludes.
   */
  constructor(component: DataBindingComponent?, view: View) :
    this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds))

  /**
   * Dirty bits: 0x1 response child, 0x2 view model, 0x4 review, 0x8 full rebind.
   */
  private var mDirtyFlags: Long = -1
  /**
   * Created once in init and attached to the more button only on a full rebind.
   */
  private val moreButtonClickListener: OnClickListener

  /**
   * The root ConstraintLayout sits at slot 0 and is only read here; setContainedBinding makes this
   * binding the container of the response child.
   */
  init {
    (bindings[0] as ConstraintLayout).setTag(null)
    setContainedBinding(this.responseBinding)
    this.nameText.setTag(null)
    this.dateText.setTag(null)
    this.moreButton.setTag(null)
    this.ratingBar.setTag(null)
    this.commentText.setTag(null)
    view.setTag(R.id.dataBinding, this)
      // Source id 1 is what onItemClick receives as sourceId.
      moreButtonClickListener = OnClickListener(this, 1)
    invalidateAll()
  }

    /**
     * Marks a full rebind and invalidates the included child too, so both bind completely on the
     * next pass.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        this.responseBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if this binding's bits are set or the response child still has bindings
     * to run.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (responseBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Returns false for ids other than review and view model, so callers can see the variable was
     * not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?)  : Boolean {
        var variableSet = true
        // 232 is the review variable id, 313 the view model id
        if (BR.review == variableId) {
            setReview(variable as Review?)
        }
        else if (BR.viewModel == variableId) {
            setViewModel(variable as CLPViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sets only 0x4, so the review group (mask 0xc) reruns while the view model group (mask 0xa)
     * does not.
     */
    override fun setReview(review: Review?) {
        this.mReview = review
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.review)
        requestRebind()
    }

    /**
     * updateRegistration observes the view model under local id 1, dropping the observer on a
     * previous view model, so its changes arrive as onFieldChange with id 1.
     */
    override fun setViewModel(viewModel: CLPViewModel?) {
        updateRegistration(1, viewModel)
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        requestRebind()
    }

    /**
     * Routes callbacks by the local id used at registration: 0 for the response child, 1 for the
     * view model; any other id reports no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeResponseBinding(`object` as ClpStudentFeedbackResponseBinding?, fieldId)
            }
            1 -> {
                return onChangeViewModel(`object` as CLPViewModel?, fieldId)
            }
        }
        return false
    }
    // field id 0 stands for a change of the whole object
    private fun onChangeResponseBinding(ResponseBinding: ClpStudentFeedbackResponseBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    /**
     * A whole-object change of the view model sets 0x2, so isBusinessFlavor is read again and the
     * more button refreshed.
     */
    private fun onChangeViewModel(ViewModel: CLPViewModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Reads review and view model once into locals so every group in this pass uses the same
     * values.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val review = this.mReview
        val viewModel = this.mViewModel
        var reviewUserTitle: String? = null
        var reviewUserAnonymous: Boolean = false
        var reviewUserDate: String? = null
        var hasResponse = false
        var reviewUser: MinimalUser? = null
        var reviewUserContent: String? = null
        var reviewResponse: ReviewResponse? = null
        var reviewUserRating: Float = 0f
        var reviewCreated: Instant? = null
        var viewModelIsBusinessFlavor: Boolean = false

        // Mask 0xa covers a view model change or a full rebind; a null view model leaves
        // isBusinessFlavor false.
        if ((dirtyFlags and 0xaL) != 0L) {

            if (viewModel != null) {
                // read viewModel.isBusinessFlavor
                viewModelIsBusinessFlavor = viewModel.isBusinessFlavor
            }
        }
        // Mask 0xc covers a review change or a full rebind. With a null review the response,
        // created time and user stay null and the rating stays 0f.
        if ((dirtyFlags and 0xcL) != 0L) {

                if (review != null) {
                    // read review.response
                    reviewResponse = review.response
                    // read review.created
                    reviewCreated = review.created
                    // read review.user
                    reviewUser = review.user
                    // read review.content
                    reviewUserContent = review.content
                    // read review.rating
                    reviewUserRating = review.rating
                }


                // read (review.response) != (null)
                hasResponse = reviewResponse != null
                // A missing created time gives an empty date text instead of a relative time.
                if (reviewCreated != null) {
                    // read DateUtil.formatTimeAgo(review.created)
                    reviewUserDate = DateUtil.formatTimeAgo(reviewCreated)
                }
                else {
                    reviewUserDate = ""
                }
                if (reviewUser != null) {
                    // read review.user.title
                    reviewUserTitle = reviewUser.title
                }


                // read (review.user.title) == (null)
                reviewUserAnonymous = reviewUserTitle == null
            if((dirtyFlags and 0xcL) != 0L) {
                if(reviewUserAnonymous) {
                        dirtyFlags = dirtyFlags or 0x20L
                }
                else {
                    dirtyFlags = dirtyFlags or 0x10L
                }
            }
        }

        var reviewUserDynamicCommentTextAndroidStringUdemyUserReviewUserTitle: String? = null
        if ((dirtyFlags and 0xcL) != 0L) {
            // users without a title are shown under the generic user name
            reviewUserDynamicCommentTextAndroidStringUdemyUserReviewUserTitle = if (reviewUserAnonymous)
                // Example: a review whose user is null, or whose user has a null title, puts the
                // udemy_user string into commentText; otherwise the title itself is used.
                this.commentText.getResources().getString(
                    R.string.udemy_user)
            else
                reviewUserTitle
            // The child root gets hasResponse through setGone, and the child receives the response
            // even when it is null, so a review without a response passes null down.
            this.responseBinding.root.setGone(hasResponse)
            this.responseBinding.setReview(reviewResponse)
            // nameText receives the review content, while the title or fallback text computed
            // above goes to commentText.
            TextViewBindingAdapter.setText(this.nameText, reviewUserContent)
            TextViewBindingAdapter.setText(this.dateText, reviewUserDate)
            this.ratingBar.ratingStar = reviewUserRating
            TextViewBindingAdapter.setText(this.commentText, reviewUserDynamicCommentTextAndroidStringUdemyUserReviewUserTitle)
        }
        // The listener is installed only on a full rebind (0x8), since the same listener object is
        // used for the whole life of the binding.
        if ((dirtyFlags and 0x8L) != 0L) {
            this.moreButton.setOnClickListener(moreButtonClickListener)
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            // isBusinessFlavor is passed to setGone for the more button.
            this.moreButton.setGone(viewModelIsBusinessFlavor)
        }
        // Runs the child's pending bindings now, so the response set above is applied in this same
        // pass.
        executeBindingsOn(responseBinding)
    }
      /**
       * sourceId is not checked, since the only listener created here uses id 1. The review is
       * read at click time, so the event carries the most recently set review, possibly null;
       * nothing is emitted while the view model is null.
       */
      override fun onItemClick(view: View, sourceId: Int) {
          val review = this.mReview
          val viewModel = this.mViewModel
          if (viewModel != null) {
            viewModel.emit(ReviewMoreMenu(review))
          }
      }
  companion object {
      private val sIncludes: ViewDataBinding.IncludedLayouts
      private val sViewsWithIds: SparseIntArray?
      init {
          // Declares one include inside slot 0: the clp_student_feedback_response layout, placed
          // at slot 6 of the 7-slot array; no views are mapped by id only.
          sIncludes = ViewDataBinding.IncludedLayouts(7)
          sIncludes.setIncludes(0, arrayOf("clp_student_feedback_response"), intArrayOf(6),
              intArrayOf(R.layout.clp_student_feedback_response))
          sViewsWithIds = null
      }
  }
}
