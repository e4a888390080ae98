/*
 * Binds an Instructor object and a nullable stats flag to the views of the instructor card. The
 * setters record what changed as bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the same lock, then refreshes only the view groups whose bits
 * are set. Instructor fields become the avatar, title, job title, HTML description, a formatted
 * rating and three pluralized count strings. The stats flag alone decides what is passed to
 * setGone for the three count views.
 */
package com.veltaren.android.legacy.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.veltaren.android.commonui.util.CommonDataBindingAdapters
import com.veltaren.android.commonui.util.setGone
import com.veltaren.android.commonui.view.AvatarBubbleView
import com.veltaren.android.data.model.Instructor
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R
import com.veltaren.android.user.extensions.bindInstructorAvatar
import com.veltaren.android.view.clp.content.InstructorCardContentView

/**
 * Represents the instructor information shown on the instructor card.
 */
class ClpInstructorCardContentBindingImpl private constructor(
  component: DataBindingComponent?,
  view: View,
  bindings: Array<Any?>
) : ClpInstructorCardContentBinding(component, view,
    bindings[3] as AvatarBubbleView,
    bindings[8] as TextView,
    bindings[4] as TextView,
    bindings[2] as TextView,
    bindings[7] as TextView,
    bindings[5] as TextView,
    bindings[6] as TextView,
    bindings[0] as InstructorCardContentView,
    bindings[1] as TextView
) {
  /**
   * Maps 10 view slots from the inflated layout; slot 9 is the barrier registered in
   * sViewsWithIds, which is found but not handed to the parent constructor.
   */
  constructor(component: DataBindingComponent?, view: View) :
    this(component, view, ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds))

  /**
   * Dirty bits: 0x1 instructor, 0x2 stats flag, 0x4 full rebind. Starting at -1 sets every bit
   * until init calls invalidateAll, which narrows it to 0x4.
   */
  private var mDirtyFlags: Long = -1

  /**
   * Clears the tags on the bound views and tags the root with this binding under R.id.dataBinding;
   * the final invalidateAll schedules the first full bind.
   */
  init {
    this.avatarView.setTag(null)
    this.descriptionText.setTag(null)
    this.ratingText.setTag(null)
    this.jobTitleText.setTag(null)
    this.courseCountText.setTag(null)
    this.reviewCountText.setTag(null)
    this.studentCountText.setTag(null)
    this.contentView.setTag(null)
    this.titleText.setTag(null)
    view.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  /**
   * Replaces any pending bits with 0x4, which both masks in executeBindings (0x5 and 0x6) include,
   * so the next pass rewrites every view.
   */
  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L
    }
    requestRebind()
  }

  /**
   * Reports pending work whenever any dirty bit is still set; this card has no child bindings to
   * consult.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * Returns false for variable ids this layout does not handle, so the caller can tell the
   * variable was ignored. The instructor branch stores the field and sets bit 0x1 directly instead
   * of going through a setter.
   */
  override fun setVariable(variableId: Int, variable: Any?)  : Boolean {
    var variableSet = true
    // 134 is the instructor variable id, 257 the stats flag id
    if (BR.instructor == variableId) {
      this.instructor = variable as Instructor?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      notifyPropertyChanged(BR.instructor)
      requestRebind()
    }
    else if (BR.showInstructorStats == variableId) {
      setShowInstructorStats(variable as Boolean?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * Sets only bit 0x2, so a stats change re-runs the visibility block but leaves the text views
   * untouched.
   */
  override fun setShowInstructorStats(statsVisibleFlag: Boolean?) {
    this.statsVisibleFlag = statsVisibleFlag
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(BR.showInstructorStats)
    requestRebind()
  }

  /**
   * No observables are registered here, so no field change ever marks the binding dirty.
   */
  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  /**
   * Example: with dirtyFlags 0x2 only, 0x2 and 0x5 is zero so the text block is skipped, while 0x2
   * and 0x6 is nonzero so the three count views get the new flag; after invalidateAll (0x4) both
   * blocks run.
   */
  override fun executeBindings() {
    // Copies and clears the bits under the lock so a setter running during this pass sets fresh
    // bits for the next rebind instead of being lost.
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    var instructorJobTitle: String? = null
    val instructor = this.instructor
    val statsVisibleFlag = this.statsVisibleFlag
    var instructorRating: Float = 0f
    var ratingString: String? = null
    var coursesString: String? = null
    var reviewsString: String? = null
    var studentsString: String? = null
    var instructorTitle: String? = null
    var instructorDescription: String? = null
    var instructorTotalCourses: Int = 0
    var booleanValue: Boolean = false
    var instructorTotalReviews: Int = 0
    var instructorTotalStudents: Int = 0

    if ((dirtyFlags and 0x5L) != 0L) {

      // With a null instructor the counts stay 0, the rating 0f and the text fields null, so the
      // count views still receive strings formatted for zero.
      if (instructor != null) {
        // read instructor.title
        instructorTitle = instructor.title
        // read instructor.numReviewsReceived
        instructorTotalReviews = instructor.numReviewsReceived
        instructorDescription = instructor.description
        instructorTotalCourses = instructor.numTaughtCourses
        instructorRating = instructor.rating
        instructorTotalStudents = instructor.totalStudents
        instructorJobTitle = instructor.jobTitle
      }

      // a negative review count is shown as zero
      if (instructorTotalReviews < 0) {
        instructorTotalReviews = 0
      }
      // The count both selects the plural form and fills the format argument, so for example 1 and
      // 12 courses pick different entries of the same plural resource.
      coursesString = this.courseCountText.resources.getQuantityString(
        R.plurals.clp_refresh_num_courses, instructorTotalCourses, instructorTotalCourses)
      ratingString = this.ratingText.resources.getString(R.string.clp_refresh_instructor_rating, instructorRating)
      studentsString = this.studentCountText.resources.getQuantityString(
        R.plurals.clp_refresh_num_students, instructorTotalStudents, instructorTotalStudents)
      reviewsString = this.reviewCountText.resources.getQuantityString(
        R.plurals.clp_refresh_num_reviews, instructorTotalReviews, instructorTotalReviews)
    }
    if ((dirtyFlags and 0x6L) != 0L) {
      // safeUnbox turns a null flag into false.
      booleanValue = ViewDataBinding.safeUnbox(statsVisibleFlag)
    }
    if ((dirtyFlags and 0x5L) != 0L) {
      // The avatar binding is called even with a null instructor; the description goes through
      // setHtml rather than plain setText.
      this.avatarView.bindInstructorAvatar(instructor)
      CommonDataBindingAdapters.setHtml(this.descriptionText, instructorDescription, true)
      TextViewBindingAdapter.setText(this.ratingText, ratingString)
      TextViewBindingAdapter.setText(this.jobTitleText, instructorJobTitle)
      TextViewBindingAdapter.setText(this.courseCountText, coursesString)
      TextViewBindingAdapter.setText(this.reviewCountText, reviewsString)
      TextViewBindingAdapter.setText(this.studentCountText, studentsString)
      TextViewBindingAdapter.setText(this.titleText, instructorTitle)
    }
    if ((dirtyFlags and 0x6L) != 0L) {
      // The same unboxed flag is passed to setGone for all three count views, so they always
      // change visibility together.
      this.courseCountText.setGone(booleanValue)
      this.reviewCountText.setGone(booleanValue)
      this.studentCountText.setGone(booleanValue)
    }
  }
  companion object {
    private val sIncludes: ViewDataBinding.IncludedLayouts? = null
    /**
     * Holds views that have ids but no bound expressions; the barrier is mapped to slot 9 of the
     * binding array.
     */
    private val sViewsWithIds: SparseIntArray
    init {
      sViewsWithIds = SparseIntArray()
      sViewsWithIds.put(R.id.barrier, 9)
    }
  }
}
