/*
 * Holds the enrollment fragment's discovery courses and courses lists, keeping them across
 * configuration changes.
 */
package com.veltaren.android.shoppingcart.enrollment

import androidx.lifecycle.ViewModel
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.DiscoveryCourses

class ShoppingCartEnrollmentFragmentViewModel(var discoveryCourses : List<DiscoveryCourses>? = null, var courses : List<Course>? = null) : ViewModel()
