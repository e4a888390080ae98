/*
 * Base fragment for course-taking screens that enables its options menu once the view exists and
 * works with a shared lecture toolbar fetched through an injected provider. Subclasses choose
 * whether to use that toolbar via usesLectureToolbar, which is false only for GetStartedFragment
 * unless overridden. When the toolbar is not used, preparing the menu clears its title; when it is
 * used, view creation makes the toolbar's action menu views transparent.
 */
package com.veltaren.android.coursetaking.lecture

import javax.inject.Inject
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import androidx.core.content.ContextCompat
import com.veltaren.android.commonui.core.RxFragment
import com.veltaren.android.commonui.view.BottomSheetMenu
import com.veltaren.android.coursetaking.lecture.getstarted.GetStartedFragment
import com.veltaren.android.ufg.R
import com.veltaren.android.util.coursetaking.LectureToolbarDelegate
import javax.inject.Provider

abstract class AbstractCourseTakingFragment<T : AbstractCourseTakingViewModel> : RxFragment<T>() {

    /**
     * Assigned by subclasses when they open a bottom sheet menu, such as the lecture options
     * sheet.
     */
    var bottomSheetMenu: BottomSheetMenu? = null
    /**
     * The delegate is fetched with get() at each use instead of being kept in a field.
     */
    @Inject lateinit var toolbarDelegateProvider: Provider<LectureToolbarDelegate>

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        if (!usesLectureToolbar()) {
            toolbarDelegateProvider.get().clearTitle()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this, the fragment's onPrepareOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)

        if (usesLectureToolbar()) {
            // make the action menu views transparent so the toolbar color shows behind them
            with(toolbarDelegateProvider.get().toolbar) {
                for (i in 0 until this.childCount) {
                    val v = this.getChildAt(i)
                    if (v is ActionMenuView) {
                        v.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                    }
                }
            }
        }
    }

    open fun usesLectureToolbar() = this !is GetStartedFragment

}
