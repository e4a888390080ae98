/*
 * Binds the professions screen, exposing the container and the selected-profession text view and
 * holding a fragment variable. A click on the container goes through the generated OnClickListener
 * with id 1 to onViewClicked. That method navigates to the profession search destination only when
 * a fragment has been set. The click listener is attached only in a pass that follows
 * invalidateAll, because only invalidateAll sets bit 0x2.
 */
package com.veltaren.android.student.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import com.veltaren.android.student.generated.callback.OnClickListener
import com.veltaren.android.student.occupationdata.professions.ProfessionsFragment
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R

class FragmentProfessionsBindingImpl : FragmentProfessionsBinding, OnClickListener.Listener {

    /**
     * The id argument is not checked, and mCallback2 is the only callback created here. With no
     * fragment bound, a click does nothing.
     */
    override fun onViewClicked(view: View, id: Int) {
        // fragment != null
        val fragmentLocalFragment = this.mFragment
        if (fragmentLocalFragment != null) {
            Navigation.findNavController(view).navigate(R.id.action_professionsFragment_to_searchProfessionFragment, null, null, null)
        }
    }

    /**
     * Bit 0x1 marks a new fragment and bit 0x2 a full invalidation. All bits start set until the
     * constructor calls invalidateAll.
     */
    var mDirtyFlags: Long = -0x1L

    val mCallback2: OnClickListener

    /**
     * Seven views are mapped: 0 is the root, 1 the container, 3 the selected-profession text, and
     * indices 2 and 4 to 6 come from sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds))

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root
            , (bindings[1] as ConstraintLayout)
            , (bindings[3] as TextView)
                     ){
        this.container.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Created before invalidateAll, whose rebind pass attaches it to the container.
        mCallback2 = OnClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * No observable fields are registered here, so no change can require a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.fragment == variableId) {
            setFragment(variable as ProfessionsFragment?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sets bit 0x1, which executeBindings never tests. The fragment is read at click time in
     * onViewClicked instead.
     */
    override fun setFragment(Fragment: ProfessionsFragment?) {
        this.mFragment = Fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(BR.fragment)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Field Dirty Flags
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Only a full invalidation (0x2) attaches or reattaches the click listener.
        if ((dirtyFlags and 0x2L) != 0L) {
            container.setOnClickListener(mCallback2)
        }
    }
    companion object {
        val sViewsWithIds: SparseIntArray? = SparseIntArray()
        init {
            sViewsWithIds!!.put(R.id.txt_what_profession, 2)
            sViewsWithIds.put(R.id.txt_selected_profession, 3)
            sViewsWithIds.put(R.id.img_search, 4)
            sViewsWithIds.put(R.id.txt_search_profession, 5)
            sViewsWithIds.put(R.id.fragment_fields, 6)
        }
    }
}
