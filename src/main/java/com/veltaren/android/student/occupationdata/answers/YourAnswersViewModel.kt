/*
 * Sets up a view model that keeps a user manager and a coroutine scope running on the IO
 * dispatcher.
 */
package com.veltaren.android.student.occupationdata.answers

import com.veltaren.android.commonui.viewmodel.RxViewModel
import com.veltaren.android.core.coroutines.CoroutineDispatchers
import com.veltaren.android.student.occupationdata.SharedOccupationDataManager
import com.veltaren.android.user.UserManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber

class YourAnswersViewModel(sharedOccupationDataManager: SharedOccupationDataManager, val userManager: UserManager) :
        RxViewModel<Unit>() {
    /**
     * A supervisor job keeps one failing child coroutine from cancelling its siblings in this
     * scope.
     */
    private val job = SupervisorJob()
    /**
     * Exceptions from coroutines in this scope are logged through Timber rather than rethrown.
     */
    private val scopeContext = job + CoroutineDispatchers.IO + CoroutineExceptionHandler { _, exception ->
        Timber.e(exception)
    }
    private val scope = CoroutineScope(scopeContext)

}
