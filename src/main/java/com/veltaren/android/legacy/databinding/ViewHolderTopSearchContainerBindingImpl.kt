/*
 * Rebuilds a row of pill views, one for each search-term phrase of a SearchTabResult, inside a
 * ConstraintLayout, and registers each pill with a Flow helper so the Flow lays them out.
 * setVariable stores the tab (bit 0x1) or the click listener (bit 0x2), and invalidateAll sets bit
 * 0x4. Each of these then requests a rebind. executeBindings takes and clears the bits, then
 * replaces every pill. All dirty-flag reads and writes happen under synchronized(this).
 */
package com.veltaren.android.legacy.databinding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R
import com.veltaren.android.viewmodel.SearchTabResult

class ViewHolderTopSearchContainerBindingImpl(component: DataBindingComponent?, view: View) : ViewHolderTopSearchContainerBinding(component, view) {
  @JvmField
  val rootLayout: ConstraintLayout

  /**
   * Bit set of pending changes. It starts at -1, with every bit set, until init calls
   * invalidateAll, which replaces it with 0x4.
   */
  @JvmField
  var dirtyFlags: Long = -1

  public override fun invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x4 alone already makes executeBindings rebuild
        // everything.
        dirtyFlags = 0x4
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (BR.searchTab == variableId) {
            this.mSearchTab = variable as SearchTabResult?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
            }
            notifyPropertyChanged(BR.searchTab)
            requestRebind()
        } else if (BR.clickListener == variableId) {
            this.mClickListener = variable as View.OnClickListener?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2
            }
            notifyPropertyChanged(BR.clickListener)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean  {
        return false
    }

    public override fun executeBindings() {
        // Reads and clears the flags in one locked step, so a setter that runs during the pass
        // sets fresh bits and triggers another rebind instead of being wiped.
        val dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0
            flags
        }
        val searchTab = this.mSearchTab
        val clickListener = this.mClickListener
        // Mask 0x7 covers all three bits. For example, a change to the listener only (0x2) still
        // rebuilds every pill, because each pill holds its own copy of the listener.
        if ((dirtyFlags and 0x7L) != 0L) {
                val rootLayout = this.rootLayout
                val inflater = LayoutInflater.from(rootLayout.context)
                // The !! throws if the inflated layout has no view with R.id.flow.
                val flowHelper: ConstraintHelper = rootLayout.findViewById<Flow>(R.id.flow)!!
                // Everything after the first child is a pill from the previous binding
                if (rootLayout.childCount > 1) {
                    // Drops the old pills from the Flow's referenced ids before they leave the
                    // layout, so the Flow does not keep ids of removed views.
                    for (i in 1 until rootLayout.childCount) flowHelper.removeView(rootLayout.getChildAt(i))
                    // With 4 children, this removes indices 1 to 3 and keeps only the first.
                    rootLayout.removeViews(1, rootLayout.childCount - 1)
                }
                // A null tab or null terms gives an empty list, which leaves the layout cleared.
                val phrases = searchTab?.searchTerms.orEmpty().map { it.phrase }
                for (phrase in phrases) {
                    val binding = DataBindingUtil.inflate<GenericPillBinding>(inflater, R.layout.generic_pill, null, false, null)
                    // The Flow references views by id, so each pill needs a unique one.
                    val generatedId = View.generateViewId()
                    binding.root.id = generatedId
                    binding.setLabel(phrase)
                    // The tag carries the phrase, so a click listener shared by all pills can tell
                    // them apart.
                    binding.pillContainer.tag = phrase
                    binding.setClickListener(clickListener)
                    binding.executePendingBindings()
                    val genericPillView = binding.root
                    rootLayout.addView(genericPillView)
                    // The view is added to the layout first, then referenced by the Flow.
                    flowHelper.addView(genericPillView)
                }
        }
    }


  init {
    // Two slots: index 0 is the root, and index 1 is the view that viewsWithIds maps from
    // R.id.flow.
    val bindings = ViewDataBinding.mapBindings(component, view, 2, null, viewsWithIds)

    val flow = bindings[1] as Flow
    rootLayout = bindings[0] as ConstraintLayout
    rootLayout.setTag(null)

    view.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  companion object {
    @JvmField
    val viewsWithIds = SparseIntArray()

    init {
        viewsWithIds.put(R.id.flow, 1)
    }
  }

}
