/*
 * When the keyboard's Done action fires, this saves the collection through the creation fragment
 * and consumes the event. Any other action returns false, so it is handled elsewhere.
 */
package com.veltaren.android.collections

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class CreationEditorActionListener(private val fragment: CourseCollectionCreationFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.saveCollection()
            true
        } else {
            false
        }
    }
}
