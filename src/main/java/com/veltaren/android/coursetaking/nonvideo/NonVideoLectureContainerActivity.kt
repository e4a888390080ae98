/*
 * Hosts a single non-video lecture screen. onCreate reads the lecture id and type from the intent
 * and, on first creation only, adds the matching fragment. It then forwards each completed
 * non-quiz lecture from the worker's stream to the data manager until onDestroy. After each resume
 * on a non-quiz screen, a Handler waits ten seconds before offering an Instabug survey; onPause
 * cancels that pending callback.
 */
package com.veltaren.android.coursetaking.nonvideo

import android.os.Bundle
import android.os.Handler
import android.view.MenuItem

import com.veltaren.android.commonui.extensions.observableIoToMain
import com.veltaren.android.coursetaking.CourseTakingDataManager
import com.veltaren.android.coursetaking.nonvideo.article.ArticleFragment
import com.veltaren.android.coursetaking.nonvideo.ebook.EbookFragment
import com.veltaren.android.coursetaking.nonvideo.quiz.QuizFragment
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.getLectureCompositeIdOrNull
import com.veltaren.android.data.model.lecture.LectureType
import com.veltaren.android.dynamic.variables.Variables
import com.veltaren.android.ufg.R
import com.veltaren.android.user.core.activity.UserBoundActivity
import com.veltaren.android.worker.MarkLectureCompleteWorker

import com.instabug.survey.Surveys

import io.reactivex.Observable
import io.reactivex.internal.observers.LambdaObserver

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class NonVideoLectureContainerActivity : UserBoundActivity() {

    @Inject lateinit var courseTakingDataManager: CourseTakingDataManager

    /**
     * Set in onCreate before super.onCreate; the Dagger module reads this field to provide
     * LectureCompositeId.
     */
    lateinit var lectureCompositeId: LectureCompositeId
    lateinit var lectureType: NonVideoLectureType
    /**
     * Kept so onDestroy can dispose the subscription.
     */
    lateinit var markCompleteDisposable: LambdaObserver<*>

    /**
     * Created on the first onResume and reused afterwards.
     */
    var handler: Handler? = null
    val delayedRunnable = Runnable { showInstabugToReview() }

    override fun onCreate(savedInstanceState: Bundle?) {

        val compositeId = intent.getLectureCompositeIdOrNull()
        // A missing id is only logged here; the !! below then throws, so the activity cannot start
        // without it.
        if (compositeId == null) {
            val illegalStateException = IllegalStateException("lectureCompositeId must be provided!")
            Timber.e(illegalStateException)
        }
        lectureCompositeId = compositeId!!

        // Subscribed before super.onCreate and kept until onDestroy. Each completed lecture of any
        // type other than QUIZ is pushed into the lecture processor.
        markCompleteDisposable = (MarkLectureCompleteWorker.completedLectures as Observable<Lecture>)
            .doOnNext { lecture ->
                when (lecture.type) {
                    LectureType.QUIZ -> { /* QUIZ lectures don't need to be updated */
                    }
                    else -> courseTakingDataManager.lectureProcessor.onNext(lecture)
                }
            }
            .observableIoToMain()
            .subscribe() as LambdaObserver<*>

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container_with_toolbar)
        setupToolbar(true, true, false)

        // A missing extra or an unknown name falls back to QUIZ; for example, "VIDEO" makes
        // valueOf throw, and the catch returns QUIZ.
        lectureType = try {
            val lectureTypeString = intent.getStringExtra("lectureType")
            lectureTypeString?.let { NonVideoLectureType.valueOf(it) } ?: NonVideoLectureType.QUIZ
        } catch (e: Exception) {
            NonVideoLectureType.QUIZ
        }

        // After recreation the fragment manager restores the old fragment, so adding another here
        // would duplicate it.
        if (savedInstanceState == null) {
            val fragment = when (lectureType) {
                NonVideoLectureType.QUIZ -> QuizFragment()
                NonVideoLectureType.ARTICLE -> ArticleFragment.newInstance(lectureCompositeId)
                NonVideoLectureType.EBOOK -> EbookFragment()
            }
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commitNow()
            supportFragmentManager.executePendingTransactions()
        }

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops forwarding completed lectures once the activity is gone.
        markCompleteDisposable.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        handler?.removeCallbacks(delayedRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Any pending survey callback is removed before reposting, so repeated resumes never queue
        // two.
        handler?.also {
            it.removeCallbacks(delayedRunnable)
        } ?: run {
            handler = Handler()
        }
        // Quiz screens never schedule the survey prompt.
        if (lectureType != NonVideoLectureType.QUIZ) {
            handler?.postDelayed(delayedRunnable, CALLBACK_DELAY_MILLIS)
        }
    }

    // Instabug is set up only when enableInstabug is on (see LegacyModuleInitializer).
    private fun showInstabugToReview() {
        // Does nothing when the enableInstabug assignment is off.
        if (Variables.currentAssignments.enableInstabug) {
            Surveys.showSurveyIfAvailable()
        }
    }

    companion object {
        /**
         * Ten seconds, i.e. 10 000 ms.
         */
        private val CALLBACK_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(10L)
    }
}
