/*
 * Loads one learning path for the details screen and handles its enroll clicks and course access
 * checks. fetchPage awaits the path for selectedItemId, and processResult stores it in
 * learningPath, after which the single page counts as the last. Access checks raise the loading
 * flag and delegate to the details data manager. They then clear the flag and pass the error or
 * null on.
 */
package com.veltaren.android.learningpath.details.viewmodel

import androidx.lifecycle.MutableLiveData
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.CoursePortion
import com.veltaren.android.data.model.LearningPath
import com.veltaren.android.learningpath.LearningPathDataManager
import com.veltaren.android.learningpath.LearningPathTakingContext
import com.veltaren.android.learningpath.details.data.LearningPathDetailsDataManager
import com.veltaren.android.ufg.R
import io.reactivex.Maybe
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxMaybe
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

class LearningPathDetailsViewModel @Inject constructor(val detailsDataManager: LearningPathDetailsDataManager,
                                   private val takingContext: LearningPathTakingContext,
                                   val learningPathDataManager: LearningPathDataManager) :
    RvViewModel<LearningPath>(), LearningPathAccessChecker, LearningPathDetailsErrorEmitter {

    var learningPath: LearningPath? = null
    val loading = MutableLiveData<Boolean>(false)
    /**
     * Id of the path to load, which must be set before the first fetch because fetchPage reads it.
     */
    var selectedItemId = -1L

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later clicks, and the
     * handler only logs.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
    })

    // The learning path is loaded as a single page.
    override fun isLastPage() = learningPath != null

    /**
     * Always false, because the whole path arrives in one result.
     */
    override fun hasMoreResults(result: LearningPath) = false

    override suspend fun processResult(result: LearningPath, loadedMoreThanFirstPage: Boolean) {
        this.learningPath = result
    }

    fun acceptResult(result: LearningPath) = false

    override fun fetchPage(page: Page): Maybe<out LearningPath> {
        // rxMaybe runs the suspending lookup on IO and wraps it as the Maybe the paging base
        // expects.
        return rxMaybe(Dispatchers.IO) {
            takingContext.awaitLearningPath(selectedItemId)
        }
    }

    override fun prepareCoursePortion(coursePortion: CoursePortion, block: (Throwable?) -> Unit) {
        // postValue may be called from any thread, so the flag updates whatever thread the data
        // manager calls back on.
        loading.postValue(true)
        detailsDataManager.checkCoursePortionState(coursePortion, selectedItemId) {
            loading.postValue(false)
            block(it)
        }
    }

    fun handleEnrollClick(learningPath: LearningPath, shouldEnroll: Boolean) {
        if (NetworkStatus.isConnected()) {
            // If switchEnrollmentState throws, the handler logs it and LearningPathDataChanged is
            // not emitted.
            scope.launch {
                detailsDataManager.switchEnrollmentState(learningPath, shouldEnroll)
                withContext(Dispatchers.Main) {
                    emit(LearningPathDataChanged)
                }
            }
        } else {
            // Offline clicks only show a toast and change nothing.
            Alerts.showShortToast(R.string.error_enrolling_learning_path, context)
        }
    }

    override fun prepareCourse(course: Course, block: (Throwable?) -> Unit) {
        loading.postValue(true)
        detailsDataManager.checkCourseState(course, selectedItemId) {
            loading.postValue(false)
            block(it)
        }
    }

    override fun emitEvent(event: LearningPathDetailsEvent) {
        emit(event)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
