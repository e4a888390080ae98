/*
 * Ties the abstract my-courses screen to its view model and controller. newInstance puts the mode,
 * when given, and the search term into the fragment arguments.
 */
package com.veltaren.android.mycourses

import android.os.Bundle
import com.veltaren.android.core.extensions.putEnum

class MyCoursesFragment : AbstractMyCoursesFragment<MyCoursesViewModel, MyCoursesRvController>() {
    companion object {
        @JvmStatic
        fun newInstance(mode: MyCoursesMode?, searchTerm: String): MyCoursesFragment {
            return MyCoursesFragment().apply {
                arguments = Bundle().also {
                    // When mode is null the "mode" key is left out of the arguments entirely.
                    mode?.let { m -> it.putEnum("mode", m) }
                    it.putString("arg_search_term", searchTerm)
                }
            }
        }
    }
}
