package com.veltaren.android.viewmodel.clp

import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.DiscoveryCourses
import com.veltaren.android.data.model.Review

/**
 * What the course landing page's view models ask of the screen.
 */
abstract class ClpEvent

/** Buy the course. */
class InitiatePurchaseEvent(val course: Course) : ClpEvent()

/** Start the personal plan subscription purchase. */
class StartNativePersonalPlanEvent : ClpEvent()

/** Add the course to, or take it off, the wishlist (or the user's lists). */
class InitiateWishlistEvent(val isWishlisted: Boolean) : ClpEvent()

/** Play the course's promo video. */
class PlayPromoVideoEvent : ClpEvent()

/** The price server failed. */
class PriceServerErrorEvent : ClpEvent()

/** The prices loaded. */
class PricesLoadedSuccess : ClpEvent()

/** The course loaded. */
class CourseLoadedSuccessEvent : ClpEvent()

/** The course could not be loaded. */
class CourseLoadErrorEvent : ClpEvent()

/** Open the menu of a review (report abuse). */
class ReviewMoreMenu(val review: Review) : ClpEvent()

class ReceivedSeeAllRecommendationsUrlEvent(val seeAllUrl: String, val discoveryCourses: DiscoveryCourses?) : ClpEvent()

/** The user's interest in the course's certification was recorded. */
object CertInterestAdded : ClpEvent()

/**
 * What the course landing page's curriculum view model tells its screens.
 */
abstract class ClpCurriculumEvent

/** The curriculum's course loaded. */
class CourseLoadedEvent(val course: Course) : ClpCurriculumEvent()
