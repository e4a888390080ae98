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
import com.veltaren.android.ufg.R
import kotlin.math.roundToInt

/**
 * Binds 15 views; indices 13 and 14 are mapped through sViewsWithIds only so mapBindings finds
 * them.
 */
class ViewHolderFeaturedVisitStreaksBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ViewHolderFeaturedVisitStreaksBinding(bindingComponent, root, bindings[12] as TextView, bindings[3] as TextView, bindings[4] as ImageView, bindings[9] as TextView, bindings[11] as TextView, bindings[1] as TextView, bindings[2] as ImageView, bindings[10] as TextView, bindings[5] as TextView, bindings[7] as CircularProgressIndicator, bindings[8] as TextView, bindings[6] as TextView) {

    /**
     * Bits 0x1 to 0x1000 follow the order of r1, from progress (0x1) to footer (0x1000); 0x2000
     * forces a full rebind. Each mask in e1 is one variable bit plus 0x2000.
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
        titleHdr1.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        subtitleHdr2.tag = null
        iconZ.tag = null
        countZ.tag = null
        labelZ.tag = null
        valueHdr2.tag = null
        badgeIcon.tag = null
        statusY.tag = null
        detailZ.tag = null
        progressIndicator.tag = null
        footerZ.tag = null
        actionX.tag = null

        root.setTag(R.id.dataBinding, this)
        this.invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        kotlin.synchronized(this) { return dirtyFlags != 0L }
    }

    override fun invalidateAll() {
        // Sets only the full-rebind bit, which every mask in e1 includes.
        kotlin.synchronized(this) { dirtyFlags = 0x2000L.toLong() }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (296 == variableId) {
            progress = variable as Float?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x1.toLong() }
            notifyPropertyChanged(296)
            requestRebind()
        } else if (270 == variableId) {
            body = variable as String?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x2.toLong() }
            notifyPropertyChanged(270)
            requestRebind()
        } else if (265 == variableId) {
            isLocked = variable as Boolean?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x4.toLong() }
            notifyPropertyChanged(265)
            requestRebind()
        } else if (322 == variableId) {
            status = variable as String?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x8.toLong() }
            notifyPropertyChanged(322)
            requestRebind()
        } else if (318 == variableId) {
            dateText = variable as String?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x10.toLong() }
            notifyPropertyChanged(318)
            requestRebind()
        } else if (320 == variableId) {
            clickListener = variable as View.OnClickListener?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x20.toLong() }
            notifyPropertyChanged(320)
            requestRebind()
        } else if (321 == variableId) {
            streakCount = variable as String?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x40.toLong() }
            notifyPropertyChanged(321)
            requestRebind()
        } else if (319 == variableId) {
            actionText = variable as String?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x80.toLong() }
            notifyPropertyChanged(319)
            requestRebind()
        } else if (70 == variableId) {
            subtitle = variable as String?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x100.toLong() }
            notifyPropertyChanged(70)
            requestRebind()
        } else if (118 == variableId) {
            isCompleted = variable as Boolean?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x200.toLong() }
            notifyPropertyChanged(118)
            requestRebind()
        } else if (271 == variableId) {
            label = variable as String?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x400.toLong() }
            notifyPropertyChanged(271)
            requestRebind()
        } else if (291 == variableId) {
            title = variable as String?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x800.toLong() }
            notifyPropertyChanged(291)
            requestRebind()
        } else if (325 == variableId) {
            footer = variable as String?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x1000.toLong() }
            notifyPropertyChanged(325)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        // Read and cleared under the lock so changes made during the pass are kept for the next
        // one.
        var dirtyFlags = 0L
        kotlin.synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val Progress = progress
        val Body = body
        val IsLocked = isLocked
        val Status = status
        val DateText = dateText
        val androidInputTypeDate = clickListener
        val StreakCount = streakCount
        val ActionText = actionText
        val Subtitle = subtitle
        val IsCompleted = isCompleted
        val labelZLabel = label
        val titleText = title
        val androidInputTypeDateModifyId = footer
        var topMargin = 0f
        var s10: String? = null
        var bodyTextVisibility = false
        var drawableIcon: Drawable? = null
        var pulseStatus: String? = null
        val endTime = dirtyFlags and 0x2001.toLong() != 0L

        // A null progress leaves the top margin at 0. Example: progress 12.6f gives a 13 px top
        // margin after roundToInt.
        if (endTime && Progress != null) topMargin = Progress

        if (dirtyFlags and 0x2004.toLong() != 0L) {
            // A null isLocked unboxes to false.
            bodyTextVisibility = ViewDataBinding.safeUnbox(IsLocked)
        }
        if (dirtyFlags and 0x2008.toLong() != 0L) {
            // Status is formatted into weekly_goal_min for countZ; actionText likewise goes into
            // weekly_goal_visit for labelZ below.
            val string2 = countZ.resources.getString(R.string.weekly_goal_min)
            pulseStatus = string2.format(Status)
        }
        if (dirtyFlags and 0x2080.toLong() != 0L) {
            val string3 = labelZ.resources.getString(R.string.weekly_goal_visit)
            s10 = string3.format(ActionText)
        }
        if (dirtyFlags and 0x2200.toLong() != 0L) {
            val completed = ViewDataBinding.safeUnbox(IsCompleted)
            if (dirtyFlags and 0x2200.toLong() != 0L) {
                dirtyFlags = if (completed) dirtyFlags or 0x8000.toLong() else dirtyFlags or 0x4000.toLong()
            }
            // Filled flame when completed, empty flame otherwise, including when isCompleted is
            // null.
            drawableIcon = if (completed) {
                val context = iconZ.context
                AppCompatResources.getDrawable (context,
                        R.drawable.ic_flame_fill)
            } else {
                val context = iconZ.context
                AppCompatResources.getDrawable (context,
                        R.drawable.ic_flame_empty)
            }
        }
        // label goes to titleHdr1 and title to valueHdr2, not to the same-named views.
        if (dirtyFlags and 0x2400.toLong() != 0L) {
            TextViewBindingAdapter.setText (this.titleHdr1, labelZLabel)
        }
        if (dirtyFlags and 0x2100.toLong() != 0L) {
            TextViewBindingAdapter.setText (this.subtitleHdr2, Subtitle)
        }
        if (dirtyFlags and 0x2200.toLong() != 0L) {
            this.iconZ.setImageDrawable(drawableIcon)
        }
        if (dirtyFlags and 0x2008.toLong() != 0L) {
            TextViewBindingAdapter.setText (this.countZ, pulseStatus)
        }
        if (dirtyFlags and 0x2080.toLong() != 0L) {
            TextViewBindingAdapter.setText (this.labelZ, s10)
        }
        // One flag drives labelZ, statusY and progressIndicator together.
        if (dirtyFlags and 0x2004.toLong() != 0L) {
            setGone(this.labelZ, bodyTextVisibility)
            setGone(this.statusY, bodyTextVisibility)
            setGone(this.progressIndicator, bodyTextVisibility)
        }
        if (dirtyFlags and 0x2800.toLong() != 0L) {
            TextViewBindingAdapter.setText (this.valueHdr2, titleText)
        }
        if (dirtyFlags and 0x2020.toLong() != 0L) {
            // clickListener goes on badgeIcon only.
            this.badgeIcon.setOnClickListener(androidInputTypeDate)
        }
        if (dirtyFlags and 0x2010.toLong() != 0L) {
            // dateText lands on statusY, which shares the isLocked visibility above.
            TextViewBindingAdapter.setText (this.statusY, DateText)
        }
        if (dirtyFlags and 0x2002.toLong() != 0L) {
            TextViewBindingAdapter.setText (this.detailZ, Body)
        }
        if (endTime) {
            // Only the top margin changes; left, right and bottom are kept. Requires
            // MarginLayoutParams from the parent, and reassigning them applies the change.
            val layoutParams = footerZ.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(layoutParams.leftMargin, topMargin.roundToInt(), layoutParams.rightMargin, layoutParams.bottomMargin)
            footerZ.layoutParams = layoutParams
        }
        // footerZ shows streakCount; footer goes to actionX.
        if (dirtyFlags and 0x2040.toLong() != 0L) {
            TextViewBindingAdapter.setText (this.footerZ, StreakCount)
        }
        // 0x3000 is footer's bit 0x1000 plus the full-rebind bit.
        if (dirtyFlags and 0x3000.toLong() != 0L) {
            TextViewBindingAdapter.setText (this.actionX, androidInputTypeDateModifyId)
        }
    }

    companion object {

        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            // These views have no binding expressions; the numbers are their slots in bindings.
            sViewsWithIds.put(R.id.current_streak_text, 13)
            sViewsWithIds.put(R.id.streak_watch_indicator, 14)
        }
    }

}
