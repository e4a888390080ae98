package com.veltaren.android.student.occupationdata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.veltaren.android.commonui.viewmodel.RxViewModel
import com.veltaren.android.core.coroutines.CoroutineDispatchers
import com.veltaren.android.occupationdata.Entity
import com.veltaren.android.occupationdata.Occupation
import com.veltaren.android.occupationdata.OccupationField
import com.veltaren.android.occupationdata.ProfessionalField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * View model shared by the occupation data screens
 */
class SharedOccupationDataViewModel(
    private val sharedOccupationDataManager: SharedOccupationDataManager
) :
    RxViewModel<Any>() {

    // This is the list of fields and their occupations organized
    private val _occupationFields = MutableLiveData<List<OccupationField>>()
    val occupationFields: LiveData<List<OccupationField>> = _occupationFields
    private val _occupationFieldSearchResults = MutableLiveData<List<OccupationField>>()
    val occupationFieldSearchResults: LiveData<List<OccupationField>> =
        _occupationFieldSearchResults
    /**
     * Starts false, so observers see a value before any search runs.
     */
    private val _autocompleteResults = MutableLiveData(false)
    val autocompleteResults: LiveData<Boolean> = _autocompleteResults
    private val _professionalFields = MutableLiveData<List<ProfessionalField>>()
    val professionalFields: LiveData<List<ProfessionalField>> = _professionalFields
    /**
     * Has no initial value, so observers get nothing until it is first set.
     */
    private val _isPersonalizationEnabled = MutableLiveData<Boolean>()
    val isPersonalizationEnabled: LiveData<Boolean> = _isPersonalizationEnabled

    // Retrieve query through LiveData
    private val _query = MutableLiveData<String>("")
    /**
     * Starts as "", never null, so readers can treat it as a plain string.
     */
    val query: LiveData<String> = _query
    /**
     * null means no field has been chosen yet.
     */
    private val _selectedProfessionalField = MutableLiveData<ProfessionalField?>()
    val selectedProfessionalField: LiveData<ProfessionalField?> = _selectedProfessionalField
    private val _selectedProfession = MutableLiveData<Occupation?>()
    val selectedProfession: LiveData<Occupation?> = _selectedProfession
    /**
     * This scope is not cleared with the ViewModel, so its owner has to cancel it. SupervisorJob
     * lets one failed coroutine end without cancelling the others. Work runs on IO by default, so
     * LiveData must be updated with postValue. Uncaught failures are only logged.
     */
    val viewModelScope = CoroutineScope(
        SupervisorJob() + CoroutineDispatchers.IO + SharedOccupationDataExceptionHandler()
    )

    /** The title typed on the no-results screen, kept while the field chooser is shown. */
    var searchText: String? = null

    /** The name of the field picked in the chooser; null or empty while none is picked. */
    var searchProfessionalFieldName: String? = null

    /** Posts the occupation chosen in the flow; the user's occupation as stored becomes the selected profession. */
    fun saveOccupation(occupation: Entity) {
        viewModelScope.launch {
            _selectedProfession.postValue(sharedOccupationDataManager.saveUserOccupation(occupation).firstOccupation)
        }
    }

    fun fetchProfessionalFields() {
        viewModelScope.launch {
            _professionalFields.postValue(sharedOccupationDataManager.professionalFields)
        }
    }
}
