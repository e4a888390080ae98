/*
 * Shows one row per CourseCollectionModel and lets a tap add the course to a collection or remove
 * it. buildModels reads `collections`, so that list must be set before models are built. Every row
 * shares one click listener. On a tap, the listener finds the collection by the row's model id and
 * asks collectionChangeListener to select or deselect it. The Callback it passes then updates the
 * tapped row's checkmark and progress view, and the model's `selected` flag.
 */
package com.veltaren.android.collections

import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.commonui.util.setGone
import com.veltaren.android.commonui.util.setInvisible
import com.veltaren.android.legacy.CollectionItemBindingModel_
import com.veltaren.android.ufg.R
import javax.inject.Inject

class CourseCollectionManagementRvController @Inject constructor() : RvController() {

    /**
     * Rebuilds read this list, and click callbacks change each item's `selected` flag in place.
     * Later builds therefore show the updated state without a new list.
     */
    var collections = emptyList<CourseCollectionModel>()
    /**
     * If this is null, tapping an unselected row does nothing further. Tapping a selected row
     * still clears its checkmark, but `selected` stays true because no callback runs.
     */
    internal var collectionChangeListener: OnCollectionChangeListener? = null

    override fun buildModels() {
        super.buildModels()
        for (collection in collections) {
            // The row id is the collection id, which lets the click listener map `model.id()` back
            // to an entry in `collections`.
            CollectionItemBindingModel_()
                .id(collection.id)
                .name(collection.title)
                .selected(collection.selected)
                .clickListener(clickListener)
                .addTo(this)
        }
    }

    /**
     * This one instance serves all rows, so it works from the tapped view and model and keeps no
     * per-row references.
     */
    val clickListener =
        OnModelClickListener<CollectionItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { model, _, view, _ ->
            view as ViewGroup
            val title = view.findViewById<TextView>(R.id.name)!!
            val progress = view.findViewById<ProgressBar>(R.id.progress)!!
            progress.setGone(true)
            // If no collection in the current list has this id, the click stops here after hiding
            // the progress view.
            val collection = collections.find { it.id == model.id() } ?: return@OnModelClickListener
            // `selected` picks the branch. A collection with `selected` false is added and gets a
            // checkmark; one with true is removed.
            if (!collection.selected) {
                collectionChangeListener?.onCollectionSelected(model.id(), object : OnCollectionChangeListener.Callback {
                    override fun onSuccess() {
                        title.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                view.context.getDrawable(R.drawable.ic_checkmark), null)
                        progress.setInvisible(true)
                        // The flag changes only after success, so after a failed add the next tap
                        // tries to add again.
                        collection.selected = true
                    }

                    override fun onFailure() {
                        progress.setInvisible(true)
                    }
                })
            } else {
                // the checkmark is cleared right away and put back if the update fails
                title.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                collectionChangeListener?.onCollectionDeselected(model.id(), object : OnCollectionChangeListener.Callback {
                    override fun onSuccess() {
                        progress.setInvisible(true)
                        collection.selected = false
                    }

                    override fun onFailure() {
                        progress.setInvisible(true)
                        // This puts back the checkmark that was cleared before the remove call, so
                        // the row again matches `selected`, which is still true.
                        title.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                view.context.getDrawable(R.drawable.ic_checkmark), null)
                    }
                })
            }
        }

    /**
     * Implementers report the outcome through Callback. The controller changes the row only inside
     * those two methods.
     */
    interface OnCollectionChangeListener {
        fun onCollectionSelected(collectionId: Long, callback: Callback)
        fun onCollectionDeselected(collectionId: Long, callback: Callback)

        interface Callback {
            fun onSuccess()
            fun onFailure()
        }
    }
}
