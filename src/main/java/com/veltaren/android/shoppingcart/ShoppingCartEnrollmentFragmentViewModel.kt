/*
 * Keeps mutable discovery course groups and an optional course in a ViewModel, empty by default.
 */
package com.veltaren.android.shoppingcart

import androidx.lifecycle.ViewModel
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.DiscoveryCourses

class ShoppingCartEnrollmentFragmentViewModel(
    var discoveryCourses: List<DiscoveryCourses> = listOf(),
    var course: Course? = null
) : ViewModel()
