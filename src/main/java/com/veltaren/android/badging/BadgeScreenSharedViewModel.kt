/*
 * Shares one nullable selected badge through LiveData, so screens using the same ViewModel
 * instance observe the same value.
 */
package com.veltaren.android.badging

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.veltaren.android.graphql.BadgeClass

class BadgeScreenSharedViewModel : ViewModel() {

    val selectedBadge = MutableLiveData<BadgeClass?>()
}
