/*
 * Asks the fragment to fetch again, without a refresh, whenever new enrollment data arrives.
 */
package com.veltaren.android.postenrollment

import androidx.lifecycle.Observer

class PostEnrollmentObserver(private val fragment: PostEnrollmentFragment) : Observer<PostEnrollmentData> {
    override fun onChanged(value: PostEnrollmentData) {
        fragment.fetchData(refresh = false)
    }
}
