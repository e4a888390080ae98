package com.veltaren.android.student.occupationdata.professions.popular

import android.view.View
import androidx.fragment.app.Fragment
import com.veltaren.android.activity.MainActivity

/**
 * Opens the main screen's search tab from a zero-state screen, so the user can look through all
 * courses. Does nothing when the fragment is not shown in the main screen.
 */
class ProfessionClickHandler(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val mainActivity = fragment.activity as? MainActivity ?: return
        mainActivity.bottomNavigation.selectItem(mainActivity.searchNavItem)
    }
}
