/*
 * Loads a course for display and hands it to a LiveData observer. The course id or published title
 * and a refresh flag come from the intent extras that the companion's builders write. An RxJava
 * Maybe first tries the local course model, then falls back to the API through switchIfEmpty. Work
 * runs on the io scheduler, and a successful result is posted to courseLiveData. The subscription
 * is held in loadDisposable from onCreate until onDestroy disposes it.
 */
package com.veltaren.android.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.veltaren.android.activity.clp.ClpLiveDataObserver
import com.veltaren.android.commonui.activity.BaseActivity
import com.veltaren.android.commonui.extensions.maybeWithBackoff
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.data.util.UserSource
import com.veltaren.android.ufg.R
import dagger.android.AndroidInjection
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.maybe.MaybeEmpty
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject

/**
 * Loads a course by the course id or the published title given in the intent and
 * posts it to an observer once loaded. Intents for this activity are made with [createIntent].
 */
class CourseForwardingActivity : BaseActivity() {

    @Inject
    lateinit var dataManager: CourseDataManager
    private lateinit var userSource: UserSource

    private var loadDisposable: Disposable? = null

    private val courseLiveData = MutableLiveData<Course>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so dataManager is set before any lifecycle
        // work can use it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_course_forwarding)

        // The activity is the lifecycle owner, so a value posted from the background thread
        // reaches the observer only while the activity is started.
        courseLiveData.observe(this, ClpLiveDataObserver(this, 1))

        // A published title takes precedence over the course id.
        val courseId = intent.getLongExtra("courseId", -1L)
        // getStringExtra returns null when the extra is absent, and that null selects the course
        // id branch below.
        val publishTitle = intent.getStringExtra("publishedTitle")
        // With refresh true, the local lookup is skipped in both branches, so the course is always
        // fetched remotely.
        val forceRefresh = intent.getBooleanExtra("refresh", false)

        val coursePublishedSingle: Maybe<Course>

        coursePublishedSingle = if (publishTitle != null) {
            // load course by published title, falling back to the remote course
            (if (forceRefresh) {
                // An empty Maybe completes at once, which makes switchIfEmpty go straight to the
                // API call.
                MaybeEmpty.INSTANCE as Maybe<Course>
            } else {
                // In RxJava 2, a null from the callable makes fromCallable complete empty, so a
                // course missing locally also falls through to the remote fetch.
                Maybe.fromCallable<Course> { dataManager.courseModel.loadByPublishedTitleSync(publishTitle) }
            })
                .switchIfEmpty(
                    dataManager.apiClient.getCourseByTitle(publishTitle).maybeWithBackoff()
                        .map<Course> { FetchCourseHandler(dataManager)(it) as Course })
                .subscribeOn(RxSchedulers.io())

        } else {
            // load course by course id, falling back to the remote course
            (if (forceRefresh) {
                MaybeEmpty.INSTANCE as Maybe<Course>
            } else {
                // As in the title branch, a null from getCourseSync triggers the fetch with user
                // and assets.
                Maybe.fromCallable<Course> { dataManager.courseModel.getCourseSync(courseId) }
            })
                .switchIfEmpty(
                    dataManager.apiClient.getCourseWithUserAndAssets(courseId).maybeWithBackoff()
                        .map<Course> { FetchCourseHandler(dataManager)(it) as Course })
                .subscribeOn(RxSchedulers.io())
        }

        // onError receives failures from the local lookup, the backoff-wrapped API call or the
        // handler mapping. Finishing and the toast are moved to the UI thread.
        loadDisposable = coursePublishedSingle
            .subscribeOn(RxSchedulers.io())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    runOnUiThread {
                        finish()
                        Toast.makeText(this, R.string.error_loading_course, Toast.LENGTH_SHORT).show()
                    }
                },
                onSuccess = {
                    courseLiveData.postValue(it)
                }
            )
    }

    override fun onDestroy() {
        // Disposing stops a pending load, so no finish, toast or post happens after destruction.
        loadDisposable?.dispose()
        super.onDestroy()
    }

    companion object {

        /**
         * JvmStatic lets Java callers use createIntent as a static method on the activity class.
         */
        @JvmStatic
        fun createIntent(context: Context,
                         courseId: Long,
                         lectureUniqueId: LectureUniqueId,
                         preferCourseTaking: Boolean,
                         refresh: Boolean = false,
                         nativePpModal: Boolean = false): Intent =
            Intent(context, CourseForwardingActivity::class.java).apply {
                putExtra("courseId", courseId)
                // The cast picks the Parcelable overload of putExtra.
                putExtra("lectureUniqueId", lectureUniqueId as Parcelable)
                putExtra("preferCourseTaking", preferCourseTaking)
                putExtra("refresh", refresh)
                putExtra("nativePpModal", nativePpModal)
            }

        /**
         * Passes LectureUniqueId.INVALID and leaves refresh and nativePpModal at false.
         */
        fun createCourseIntent(context: Context,
                               courseId: Long,
                               preferCourseTaking: Boolean = false): Intent =
            createIntent(context, courseId, LectureUniqueId.INVALID, preferCourseTaking)
    }
}
