/*
 * Shares certification-preparation filter data between screens. The available filters stay null
 * until they are assigned, the chosen filters start from a default SelectedFilters, and observers
 * of isLoaded can react when loading finishes.
 */
package com.veltaren.android.badging

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.veltaren.android.graphql.CertificationPreparationFilters
import com.veltaren.android.graphql.SelectedFilters

class CertPrepSharedViewModel : ViewModel() {

    var filters: CertificationPreparationFilters? = null
    var selectedFilters = SelectedFilters()

    val isLoaded = MutableLiveData<Boolean>()
}
