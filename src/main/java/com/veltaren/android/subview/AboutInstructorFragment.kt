/*
 * Shows an instructor profile in a fragment. onCreateView injects dependencies and inflates the
 * binding, and initViews then reads the arguments, observes the instructor repository and asks it
 * to load the instructor by id. Each instructor it emits is stored and rendered into a Compose
 * view, with a link map built once. Course pricing runs on an io scheduler and feeds a shared
 * RecommendedCoursesViewModel, and after a network error a connectivity subscription retries it.
 * All Rx work shares one CompositeDisposable, released in onDestroy. A host that implements
 * CourseLandingListener has its landing UI toggled on resume and pause.
 */
package com.veltaren.android.subview

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.veltaren.android.UdemyApplication
import com.veltaren.android.activity.BaseFragment
import com.veltaren.android.analytics.datadog.PricingDatadogLogger
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.commonui.util.NetworkState
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.data.model.ScreenId
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.core.util.DiscoverySource
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.Instructor
import com.veltaren.android.data.model.PriceState
import com.veltaren.android.helper.L
import com.veltaren.android.interfaces.CourseLandingListener
import com.veltaren.android.interfaces.DiscoveryConfiguration
import com.veltaren.android.legacy.databinding.ClpAboutInstructorFragmentBinding
import com.veltaren.android.payment.pricing.PricingDataManager
import com.veltaren.android.ufg.R
import com.veltaren.android.user.UserManager
import com.veltaren.android.viewmodel.clp.RecommendedCoursesViewModel
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.PageKeys
import com.veltaren.eventtracking.createTrackingId
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import java.util.ArrayList
import java.util.LinkedHashMap
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils

class AboutInstructorFragment : BaseFragment() {
    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var discoveryConfiguration: DiscoveryConfiguration

    @Inject
    lateinit var pricingDataManager: PricingDataManager

    @Inject
    lateinit var pricingDatadogLogger: PricingDatadogLogger

    @Inject
    lateinit var instructorRepository: InstructorRepository

    @Inject
    lateinit var appFlavor: AppFlavor

    /**
     * Kept as the anchor view for the instructor-loading error snackbar.
     */
    private var rootView: View? = null
    private lateinit var binding: ClpAboutInstructorFragmentBinding
    private var otherCourseIds: List<Long>? = null
    private var courseLandingListener: CourseLandingListener? = null
    private var instructor: Instructor? = null
    private var courses: List<Course>? = null
    /**
     * Insertion-ordered, so links render in the order showInstructor adds them; lateinit, so
     * initViews must run before showInstructor.
     */
    private lateinit var instructorLinks: LinkedHashMap<String, String>
    private var instructorId: Long? = null
    private var addSeeAll = false
    private var courseTitle: String? = null
    /**
     * Only ERROR_NETWORK makes the network observer retry; a pricing failure sets ERROR, which it
     * ignores.
     */
    private var priceState: PriceState = PriceState.LOADING
    private val recommendedCoursesViewModel: RecommendedCoursesViewModel = RecommendedCoursesViewModel()
    /**
     * Each instance takes the next value of a shared atomic counter and passes it with pricing
     * requests.
     */
    private val screenId = ScreenId.counter.getAndIncrement()
    private val disposables = CompositeDisposable()

    override fun initViews(savedInstanceState: Bundle?) {
        val args = arguments
        // getLong returns 0 when a key is absent, and arguments must not be null.
        instructorId = args!!.getLong("instructorId")
        args.getLong("courseId")
        args.getString("instructorUrl")
        courseTitle = args.getString("courseTitle")

        instructorLinks = LinkedHashMap()

        // Runs on the UI thread. For example, with priceState ERROR_NETWORK and a CONNECTED
        // emission, the state becomes LOADING before loadPricing runs, so a second CONNECTED does
        // not start another load.
        val networkObserver =
            NetworkStatus.latestState.observeOn(RxSchedulers.uiDefault).subscribe {
                if (priceState == PriceState.ERROR_NETWORK && it is NetworkState.CONNECTED) {
                    priceState = PriceState.LOADING
                    loadPricing()
                }
            }
        disposables.add(networkObserver)

        EventTracker.trackPage(PageKeys.InstructorProfile)

        // Observers tied to viewLifecycleOwner stop when the view is destroyed; any non-null error
        // signal shows the snackbar.
        instructorRepository.error.observe(viewLifecycleOwner, Observer { errorSignal ->
            if (errorSignal != null) {
                Alerts.showErrorSnackbar(
                    rootView,
                    getString(R.string.instructor_loading_error_message),
                )
            }
        })
        instructorRepository.instructor
            .observe(viewLifecycleOwner, Observer { instructor ->
                this@AboutInstructorFragment.instructor = instructor
                showInstructor(instructor)
            })
        // instructorId was set from the arguments above, so the !! cannot fail here.
        instructorRepository.subscribeInstructorDeprecated(instructorId!!)
    }

    fun loadPricing() {
        val discoveryContext = (
            if (userManager.user.isAnonymous) DiscoverySource.LoggedOutHomepage else DiscoverySource.LoggedInHomepage
            ).trackingKey
        // courses must be non-null. On success the returned prices are not read: showCourses just
        // re-renders the stored list.
        val disposable =
            pricingDataManager.getPricesCourses(screenId, discoveryContext, courses!!)
                .subscribeOn(RxSchedulers.io2())
                .observeOn(RxSchedulers.uiDefault)
                .subscribe(
                    { showCourses(courses) },
                    { priceState = PriceState.ERROR },
                )
        disposables.add(disposable)
    }

    private fun showInstructor(instructor: Instructor?) {
        if (instructor == null) return

        recommendedCoursesViewModel.instructor.set(instructor)
        // The map is filled only while it is empty, so later calls, such as those from onResume,
        // reuse it instead of adding entries again.
        if (instructorLinks.size <= 0) {
            // TextUtils.isEmpty is true for null and "", so each !! below runs only on a non-empty
            // value.
            if (!TextUtils.isEmpty(instructor.urlPersonalWebsite)) {
                instructorLinks.put("Website", instructor.urlPersonalWebsite!!)
            }
            if (!TextUtils.isEmpty(instructor.urlTwitter)) {
                instructorLinks.put("Twitter", instructor.urlTwitter!!)
            }
            if (!TextUtils.isEmpty(instructor.urlFacebook)) {
                instructorLinks.put("Facebook", instructor.urlFacebook!!)
            }
            if (!TextUtils.isEmpty(instructor.urlLinkedIn)) {
                instructorLinks.put("LinkedIn", instructor.urlLinkedIn!!)
            }
            if (!TextUtils.isEmpty(instructor.urlYoutube)) {
                instructorLinks.put("Youtube", instructor.urlYoutube!!)
            }
        }
        discoveryConfiguration.onRefresh()
        val hideAlsoViewedClpCard = appFlavor.isUfgBuild()
        // setContent replaces the composition's content on every call with the latest instructor
        // and links.
        binding.composeView.setContent {
            AboutInstructorContent(
                instructor,
                instructorLinks,
                recommendedCoursesViewModel,
                false,
                hideAlsoViewedClpCard,
            )
        }
    }

    private fun showCourses(courses: List<Course>?) {
        // Loading is cleared before the null check, so the spinner stops even when there are no
        // courses.
        recommendedCoursesViewModel.loading.set(false)
        if (courses == null) return

        // For example, three courses append three serve ids to labels, which grows across calls,
        // and build three fresh tracking ids that replace courseLabels.
        val resendLabels = ArrayList<String>()
        for (course in courses) {
            recommendedCoursesViewModel.labels.add(course.serveTrackingId)
            resendLabels.add(createTrackingId())
        }
        // ObservableField.set notifies only when the value changes, so notifyChange forces a
        // refresh even when the same list instance is set again.
        recommendedCoursesViewModel.courseLabels.set(resendLabels)
        recommendedCoursesViewModel.courseLabels.notifyChange()
        recommendedCoursesViewModel.courses.set(courses)
        recommendedCoursesViewModel.courses.notifyChange()
        recommendedCoursesViewModel.loading.set(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // If the host does not implement the interface, the cast fails, the listener stays
            // null and every landing-UI call is skipped.
            courseLandingListener = context as CourseLandingListener
        } catch (e: ClassCastException) {
            L.logDebug("", e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on recreation. The JSON is read back as List<Long>, and a parse failure leaves
        // an empty list.
        if (savedInstanceState != null) {
            val otherCoursesStr = savedInstanceState.getString("instructor_other_course_ids")
            if (otherCoursesStr != null) {
                val mapper = ObjectMapper()
                otherCourseIds = try {
                    mapper.readValue<List<Long>>(
                        otherCoursesStr,
                        mapper.typeFactory.constructCollectionType(
                            List::class.java,
                            Long::class.javaObjectType,
                        ),
                    )
                } catch (e: IOException) {
                    L.logException(e)
                    ArrayList()
                }
            }
            addSeeAll = savedInstanceState.getBoolean("add_see_all", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Injection must happen here, before initViews or any other use of the @Inject fields.
        UdemyApplication.appComponent.inject(this)
        // attachToParent is false because the fragment manager adds the returned view itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.clp_about_instructor_fragment,
            container,
            false,
        )
        rootView = binding.root
        return rootView!!
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing in onDestroy rather than onDestroyView keeps the network and pricing
        // subscriptions alive across view recreation.
        disposables.dispose()
    }

    override fun onPause() {
        super.onPause()

        if (courseLandingListener != null) {
            courseLandingListener!!.hideLandingUi()
        }
    }

    override fun onResume() {
        super.onResume()

        // Re-renders cached data, since the Compose content and view model may need refreshing
        // after returning to the screen.
        if (instructor != null) {
            showInstructor(instructor!!)
        }
        if (courses != null) {
            showCourses(courses!!)
        }

        discoveryConfiguration.onResume()

        if (courseLandingListener == null) {
            return
        }

        // Hiding first and then showing resets the landing UI; the footer appears only when
        // courseTitle is neither null nor "".
        courseLandingListener!!.hideLandingUi()
        courseLandingListener!!.showLandingUi()
        courseLandingListener!!.showLandingHeader()

        if (!StringUtils.isEmpty(courseTitle)) {
            courseLandingListener!!.showLandingFooter()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // If serialization fails, a null string is stored, and onCreate then skips restoring the
        // ids.
        val otherCourseIdsJson = try {
            ObjectMapper().writeValueAsString(otherCourseIds)
        } catch (e: JsonProcessingException) {
            L.logException(e)
            null
        }
        outState.putString(
            "instructor_other_course_ids",
            otherCourseIdsJson,
        )
        outState.putBoolean("add_see_all", addSeeAll)
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val DEFAULT_CODE = 0
    }
}
