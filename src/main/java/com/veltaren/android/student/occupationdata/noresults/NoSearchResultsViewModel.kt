/*
 * Holds the no-results screen's state and turns each change of the field text into events for the
 * Next button and the field selection. onProfessionalFieldSelected and the fragment's text watcher
 * both end in onSearchTextChanged. That method reads selectedFieldName, so the name must be set
 * before the text arrives.
 */
package com.veltaren.android.student.occupationdata.noresults

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.veltaren.android.commonui.viewmodel.RxViewModel
import com.veltaren.android.core.coroutines.CoroutineDispatchers
import com.veltaren.android.occupationdata.ProfessionalField
import com.veltaren.android.student.occupationdata.SharedOccupationDataManager
import com.veltaren.android.ufg.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class NoSearchResultsViewModel(context: Context, private val dataManager: SharedOccupationDataManager) : RxViewModel<NoSearchResultsEvent>() {

    var professionalFields: List<ProfessionalField>? = null
    val selectLabel: String = context.getString(R.string.select)
    var selectedFieldName = ""
    var inputText: String = ""
    val professionalFieldsLiveData = MutableLiveData<List<ProfessionalField>?>(null)

    /**
     * SupervisorJob keeps the scope alive after a failed launch, so later loads still run, and
     * failures are only logged.
     */
    private val scope = CoroutineScope(SupervisorJob() + CoroutineDispatchers.IO + NoSearchResultsExceptionHandler)

    override fun runLoad(onLoadComplete: (() -> Unit)?, load: () -> Any) {
        scope.launch {
            professionalFields = dataManager.professionalFields
        }
    }

    fun onSearchTextChanged(text: String) {
        inputText = text
        // Example: text "Nurse" with selectedFieldName "Health" emits EnableNextButton and then
        // ProfessionalFieldSelected. Text equal to selectLabel emits DisableNextButton and then
        // ProfessionalFieldUnselected.
        val wasTextByUser = !text.isBlank() && text != selectLabel
        val fieldSelected = selectedFieldName.isNotBlank()
        if (fieldSelected && wasTextByUser) {
            emit(EnableNextButton)
        } else {
            emit(DisableNextButton)
        }
        if (text == selectLabel) {
            emit(ProfessionalFieldUnselected)
        } else {
            emit(ProfessionalFieldSelected)
        }
    }

    /** Stores the chosen field's name and re-runs the check of the Next button and the selection. */
    fun onProfessionalFieldSelected(fieldName: String?) {
        selectedFieldName = fieldName.orEmpty()
        onSearchTextChanged(selectedFieldName)
    }

}
