/*
 * Binds the featured visit-streaks card. setVariable maps thirteen variables to bits 0x1 through
 * 0x1000, and executeBindings updates each view only when its bit or the full-rebind bit 0x2000 is
 * set. Most variables are strings copied unchanged into one TextView each. Two strings are
 * formatted into weekly goal templates, two Booleans pick the flame icon and the visibility of
 * three views, a Float sets the footer's top margin, and a click listener goes to badgeIcon.
 * Variables often land on views with unrelated names, so read the setVariable branch and the
 * executeBindings mask together before changing either.
 */
package com.veltaren.android.legacy.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.veltaren.android.commonui.util.setGone
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R
import kotlin.math.roundToInt

/**
 * mapBindings fills fifteen slots. Slot 0 is the root ConstraintLayout, slots 13 and 14 come from
 * sViewsWithIds, and slots 1 to 12 supply the base binding's views by index.
 */
class ViewHolderFeaturedVisitStreaksBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ViewHolderFeaturedVisitStreaksBinding(bindingComponent, root, bindings[12] as TextView, bindings[3] as TextView, bindings[4] as ImageView, bindings[9] as TextView, bindings[11] as TextView, bindings[1] as TextView, bindings[2] as ImageView, bindings[10] as TextView, bindings[5] as TextView, bindings[7] as CircularProgressIndicator, bindings[8] as TextView, bindings[6] as TextView) {

    /**
     * Holds one bit per variable in setVariable order, from 0x1 for topMargin to 0x1000 for
     * weeksText, plus 0x2000 for a full rebind. Starting at -1 marks everything, and init narrows
     * it to 0x2000.
     */
    var dirtyFlags: Long = ((-1).toLong())

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds)
    )

    init {
        // current_streak_text and streak_watch_indicator are only type-checked, they have no fields
        bindings[13] as TextView
        bindings[14] as CircularProgressIndicator
        titleView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        subtitleView.tag = null
        iconView.tag = null
        countView.tag = null
        labelView.tag = null
        valueView.tag = null
        badgeIcon.tag = null
        statusView.tag = null
        detailView.tag = null
        progressIndicator.tag = null
        footerView.tag = null
        actionView.tag = null

        // Registers this binding on the root view under R.id.dataBinding, so it can be looked up
        // from that view.
        root.setTag(R.id.dataBinding, this)
        this.invalidateAll()
    }

    /**
     * True while any bit is left, including the 0x2000 set by init before the first pass.
     */
    override fun hasPendingBindings(): Boolean {
        kotlin.synchronized(this) { return dirtyFlags != 0L }
    }

    override fun invalidateAll() {
        // 0x2000 alone triggers a full pass, because every mask in executeBindings includes it.
        kotlin.synchronized(this) { dirtyFlags = 0x2000L.toLong() }
        requestRebind()
    }

    /**
     * Returns false for every field, so only setVariable and invalidateAll schedule rebinds.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Each branch casts to a nullable type, so null is accepted and stored. BR ids and field names
     * differ: for example, BR.watch fills mStreakCount and BR.visitGoal fills mActionText.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.topMargin == variableId) {
            mProgress = variable as Float?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x1.toLong() }
            notifyPropertyChanged(BR.topMargin)
            requestRebind()
        } else if (BR.streakLength == variableId) {
            mBody = variable as String?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x2.toLong() }
            notifyPropertyChanged(BR.streakLength)
            requestRebind()
        } else if (BR.showVisitRing == variableId) {
            mIsLocked = variable as Boolean?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x4.toLong() }
            notifyPropertyChanged(BR.showVisitRing)
            requestRebind()
        } else if (BR.watchGoal == variableId) {
            mStatus = variable as String?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x8.toLong() }
            notifyPropertyChanged(BR.watchGoal)
            requestRebind()
        } else if (BR.visit == variableId) {
            mDateText = variable as String?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x10.toLong() }
            notifyPropertyChanged(BR.visit)
            requestRebind()
        } else if (BR.visitStreakInfoClickListener == variableId) {
            mClickListener = variable as View.OnClickListener?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x20.toLong() }
            notifyPropertyChanged(BR.visitStreakInfoClickListener)
            requestRebind()
        } else if (BR.watch == variableId) {
            mStreakCount = variable as String?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x40.toLong() }
            notifyPropertyChanged(BR.watch)
            requestRebind()
        } else if (BR.visitGoal == variableId) {
            mActionText = variable as String?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x80.toLong() }
            notifyPropertyChanged(BR.visitGoal)
            requestRebind()
        } else if (BR.description == variableId) {
            mSubtitle = variable as String?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x100.toLong() }
            notifyPropertyChanged(BR.description)
            requestRebind()
        } else if (BR.hasSuccessfulStreak == variableId) {
            mIsCompleted = variable as Boolean?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x200.toLong() }
            notifyPropertyChanged(BR.hasSuccessfulStreak)
            requestRebind()
        } else if (BR.streakMonthDate == variableId) {
            mLabel = variable as String?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x400.toLong() }
            notifyPropertyChanged(BR.streakMonthDate)
            requestRebind()
        } else if (BR.title == variableId) {
            mTitle = variable as String?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x800.toLong() }
            notifyPropertyChanged(BR.title)
            requestRebind()
        } else if (BR.weeksText == variableId) {
            mFooter = variable as String?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x1000.toLong() }
            notifyPropertyChanged(BR.weeksText)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Copies and clears the bits in one locked step, so a setVariable call during the pass
        // sets bits for the next pass.
        kotlin.synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val Progress = mProgress
        val Body = mBody
        val IsLocked = mIsLocked
        val Status = mStatus
        val DateText = mDateText
        val androidInputTypeDate = mClickListener
        val StreakCount = mStreakCount
        val ActionText = mActionText
        val Subtitle = mSubtitle
        val IsCompleted = mIsCompleted
        val labelZLabel = mLabel
        val titleText = mTitle
        val androidInputTypeDateModifyId = mFooter
        var topMargin = 0f
        var s10: String? = null
        var bodyTextVisibility = false
        var drawableIcon: Drawable? = null
        var pulseStatus: String? = null
        // endTime is the topMargin bit or a full rebind. It controls both reading Progress and
        // rewriting footerView's margin.
        val endTime = dirtyFlags and 0x2001.toLong() != 0L

        // A null Progress leaves topMargin at 0f, so the footer's top margin is reset to 0 rather
        // than kept.
        if (endTime && Progress != null) topMargin = Progress

        if (dirtyFlags and 0x2004.toLong() != 0L) {
            // safeUnbox makes a null showVisitRing value false.
            bodyTextVisibility = ViewDataBinding.safeUnbox(IsLocked)
        }
        if (dirtyFlags and 0x2008.toLong() != 0L) {
            // Status is formatted into weekly_goal_min for countView; actionText likewise goes into
            // weekly_goal_visit for labelView below.
            val string2 = countView.resources.getString(R.string.weekly_goal_min)
            pulseStatus = string2.format(Status)
        }
        if (dirtyFlags and 0x2080.toLong() != 0L) {
            val string3 = labelView.resources.getString(R.string.weekly_goal_visit)
            s10 = string3.format(ActionText)
        }
        // Mask 0x2200 is hasSuccessfulStreak or a full rebind. The icon is chosen here and set on
        // iconView further down under the same mask.
        if (dirtyFlags and 0x2200.toLong() != 0L) {
            // A null hasSuccessfulStreak counts as false, which gives ic_flame_empty; true gives
            // ic_flame_fill.
            val completed = ViewDataBinding.safeUnbox(IsCompleted)
            if (dirtyFlags and 0x2200.toLong() != 0L) {
                dirtyFlags = if (completed) dirtyFlags or 0x8000.toLong() else dirtyFlags or 0x4000.toLong()
            }
            drawableIcon = if (completed) {
                val context = iconView.context
                AppCompatResources.getDrawable (context,
                        R.drawable.ic_flame_fill)
            } else {
                val context = iconView.context
                AppCompatResources.getDrawable (context,
                        R.drawable.ic_flame_empty)
            }
        }
        // label goes to titleView and title to valueView, not to the same-named views.
        if (dirtyFlags and 0x2400.toLong() != 0L) {
            TextViewBindingAdapter.setText (this.titleView, labelZLabel)
        }
        if (dirtyFlags and 0x2100.toLong() != 0L) {
            // Mask 0x2100: description, held in mSubtitle, goes to subtitleView.
            TextViewBindingAdapter.setText (this.subtitleView, Subtitle)
        }
        if (dirtyFlags and 0x2200.toLong() != 0L) {
            this.iconView.setImageDrawable(drawableIcon)
        }
        if (dirtyFlags and 0x2008.toLong() != 0L) {
            TextViewBindingAdapter.setText (this.countView, pulseStatus)
        }
        if (dirtyFlags and 0x2080.toLong() != 0L) {
            TextViewBindingAdapter.setText (this.labelView, s10)
        }
        // One flag drives labelView, statusView and progressIndicator together.
        if (dirtyFlags and 0x2004.toLong() != 0L) {
            // The same bodyTextVisibility goes to all three setGone calls. labelView's visibility
            // therefore follows showVisitRing, while its text follows visitGoal.
            this.labelView.setGone(bodyTextVisibility)
            this.statusView.setGone(bodyTextVisibility)
            this.progressIndicator.setGone(bodyTextVisibility)
        }
        if (dirtyFlags and 0x2800.toLong() != 0L) {
            TextViewBindingAdapter.setText (this.valueView, titleText)
        }
        if (dirtyFlags and 0x2020.toLong() != 0L) {
            // The listener from visitStreakInfoClickListener is attached to badgeIcon, and null
            // detaches it.
            this.badgeIcon.setOnClickListener(androidInputTypeDate)
        }
        if (dirtyFlags and 0x2010.toLong() != 0L) {
            // dateText lands on statusView, which shares the isLocked visibility above.
            TextViewBindingAdapter.setText (this.statusView, DateText)
        }
        if (dirtyFlags and 0x2002.toLong() != 0L) {
            // Mask 0x2002: streakLength, held in mBody, is copied unchanged into detailView.
            TextViewBindingAdapter.setText (this.detailView, Body)
        }
        if (endTime) {
            // The cast needs footerView's params to be MarginLayoutParams. Only the top margin
            // changes, and reassigning the params makes it take effect. Example: Progress 12.6f
            // rounds to a 13-pixel top margin, while a NaN Progress makes roundToInt throw.
            val layoutParams = footerView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(layoutParams.leftMargin, topMargin.roundToInt(), layoutParams.rightMargin, layoutParams.bottomMargin)
            footerView.layoutParams = layoutParams
        }
        // footerView shows streakCount; footer goes to actionView.
        if (dirtyFlags and 0x2040.toLong() != 0L) {
            TextViewBindingAdapter.setText (this.footerView, StreakCount)
        }
        // Mask 0x3000 is the weeksText bit 0x1000 plus the full-rebind bit.
        if (dirtyFlags and 0x3000.toLong() != 0L) {
            TextViewBindingAdapter.setText (this.actionView, androidInputTypeDateModifyId)
        }
    }

    companion object {

        val sViewsWithIds: SparseIntArray

        init {
            // Gives slots 13 and 14 their views by id.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.current_streak_text, 13)
            sViewsWithIds.put(R.id.streak_watch_indicator, 14)
        }
    }

}
