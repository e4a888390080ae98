/*
 * Supplies the chooser list through events rather than the paging result. fetchPage emits
 * LoadingEvent, then DataEvent or ErrorEvent from an IO coroutine, and returns an empty Maybe.
 */
package com.veltaren.android.student.occupationdata.noresults

import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.core.coroutines.CoroutineDispatchers
import com.veltaren.android.occupationdata.ProfessionalField
import com.veltaren.android.student.occupationdata.SharedOccupationDataManager
import io.reactivex.Maybe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class ProfessionalFieldChooserViewModel(private val dataManager: SharedOccupationDataManager) : RvViewModel<List<ProfessionalField>>() {

    var professionalFields: List<ProfessionalField>? = null

    private val scope = CoroutineScope(SupervisorJob() + CoroutineDispatchers.IO + ProfessionalFieldChooserExceptionHandler)

    override fun isLastPage(): Boolean {
        // Returns true once a non-empty list is cached, and null or empty gives false.
        return professionalFields?.isNotEmpty() ?: false
    }

    override fun hasMoreResults(result: List<ProfessionalField>): Boolean {
        return false
    }

    override fun fetchPage(page: Page): Maybe<out List<ProfessionalField>> {
        emit(LoadingEvent)

        scope.launch {
            try {
                // The cached list wins, so only a call with no cached list reads the data manager.
                // A failure leaves the cache null for the next try.
                val fields = professionalFields ?: dataManager.professionalFields
                professionalFields = fields
                emit(DataEvent(fields))
            } catch (e: Exception) {
                Timber.e(e)
                emit(ErrorEvent)
            }
        }
        return Maybe.empty()
    }

    override suspend fun processResult(data: List<ProfessionalField>, refresh: Boolean) {
    }

}
