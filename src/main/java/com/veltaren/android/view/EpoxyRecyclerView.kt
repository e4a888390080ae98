/*
 * A RecyclerView that acts as a VisibilityAwareParent. Children register with it, and after each
 * scroll, or once after a registration, it measures its own global visible rectangle and asks
 * every registered child to check itself against it. Saved state is wrapped in RvSavedState so the
 * Epoxy adapter's Bundle travels with the RecyclerView's own state.
 */
package com.veltaren.android.view

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.veltaren.android.commonui.view.OrientationAwareRecyclerView
import com.veltaren.android.commonui.view.VisibilityAwareChild
import com.veltaren.android.commonui.view.VisibilityAwareParent
import timber.log.Timber

class EpoxyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OrientationAwareRecyclerView(context, attrs, defStyleAttr), VisibilityAwareParent {

    /**
     * Registered children. A child added twice is held twice, and each removal drops one entry.
     */
    private val visibilityChildren = mutableListOf<VisibilityAwareChild>()
    private val visibleRect = Rect()
    /**
     * True while a posted check is queued, so several registrations in one frame share a single
     * check.
     */
    private var childrenPending = false

    override fun addVisibilityChild(child: VisibilityAwareChild) {
        visibilityChildren.add(child)
        // A registration made while detached posts nothing, so such children are first checked on
        // the next scroll.
        if (isAttachedToWindow && !childrenPending) {
            childrenPending = true
            post {
                childrenPending = false
                checkChildrenVisibility()
            }
        }
    }

    override fun removeVisibilityChild(child: VisibilityAwareChild) {
        visibilityChildren.remove(child)
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        checkChildrenVisibility()
    }

    // re-checks the visibility of every registered child
    private fun checkChildrenVisibility() {
        if (visibilityChildren.isEmpty()) return
        // getGlobalVisibleRect fills the reused Rect in place, which avoids an allocation per
        // scroll; its Boolean result is not checked.
        visibleRect.also { getGlobalVisibleRect(it) }
        visibilityChildren.forEach { it.checkVisibility(visibleRect) }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // States not produced by onSaveInstanceState here go straight to RecyclerView.
        if (state !is RvSavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.parentState)
        // Adapter state is applied only when the adapter already has items; with no adapter or an
        // empty one the saved Bundle is dropped. The cast assumes an EpoxyControllerAdapter.
        if (adapter != null && adapter!!.itemCount > 0) {
            // The Bundle needs this class loader to unmarshal app-defined Parcelables inside it.
            state.adapterState?.classLoader = EpoxyRecyclerView::class.java.classLoader
            (adapter as EpoxyControllerAdapter).onRestoreInstanceState(state.adapterState)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val savedState = super.onSaveInstanceState()
        // A null adapter gives a null adapterState, which is parcelled as a null Bundle.
        val adapterState = (adapter as EpoxyControllerAdapter?)?.let {
            Bundle().also { bundle -> it.onSaveInstanceState(bundle) }
        }
        return RvSavedState(savedState!!, adapterState)
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        if (adapter != null && adapter !is EpoxyControllerAdapter) {
            Timber.e(IllegalStateException("Adapter must be an Epoxy adapter!"))
        }
        super.setAdapter(adapter)
    }

    class RvSavedState(
        val parentState: Parcelable,
        val adapterState: Bundle?
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                writeParcelable(parentState, flags)
                writeBundle(adapterState)
            }
        }

        /**
         * Naming the companion CREATOR exposes the static field Android's Parcelable machinery
         * looks up. Reads must follow the write order: parent state first, then the Bundle.
         */
        companion object CREATOR : Parcelable.Creator<RvSavedState> {
            override fun createFromParcel(parcel: Parcel): RvSavedState {
                return RvSavedState(
                    parcel.readParcelable(RvSavedState::class.java.classLoader)!!,
                    parcel.readBundle(RvSavedState::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<RvSavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
