/*
 * ViewModel holding recommended DiscoveryCourses, null until assigned, exposed to Java as a plain
 * field.
 */
package com.veltaren.android.shoppingcart.data

import androidx.lifecycle.ViewModel

import com.veltaren.android.data.model.DiscoveryCourses

class RecommendedCoursesData(@JvmField var discoveryCourses: DiscoveryCourses? = null) : ViewModel()
