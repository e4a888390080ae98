/*
 * Turns the screen state held in its public fields (courses, assessments, collections,
 * certification badges, mode and connectivity) into Epoxy models for the My Courses list.
 * buildModels chooses one of three layouts. The first is a zero-state card. The second is the
 * subscription layout: assessments, a recently viewed carousel and the user's lists. The third is
 * the purchased or downloads layout: certification badges, a vertical list of course rows, then
 * the loading model. Every build reads the fields directly, so callers set them before models are
 * rebuilt. Clicks go either to CourseNavigator or FeaturedNavigator, or to listener fields that
 * the host assigns.
 */
package com.veltaren.android.mycourses

import android.content.Context
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.offline.Download
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.veltaren.android.account.DeviceStorageUtil
import com.veltaren.android.analytics.Location
import com.veltaren.android.analytics.eventtracking.events.EnrolledCertificationSelected
import com.veltaren.android.assessment.myassessments.AssessmentDiscoveryUnitCreator
import com.veltaren.android.commonui.SpacerBindingModel_
import com.veltaren.android.commonui.core.recyclerview.AccessibilityScreenReaderAwareRvController
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.commonui.featured.DynamicWidthCarouselModel_
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.core.extensions.getFloatResource
import com.veltaren.android.core.extensions.getQuantityStringWithArg
import com.veltaren.android.data.model.CourseCollection
import com.veltaren.android.data.model.course.CollectionCourse
import com.veltaren.android.discover.CourseSize
import com.veltaren.android.downloads.DownloadManager
import com.veltaren.android.downloads.DownloadManagerCoordinator
import com.veltaren.android.downloads.hls.CombinedLectureCompositeAssetId
import com.veltaren.android.extensions.CarouselModelAccumulator
import com.veltaren.android.featured.CourseNavigator
import com.veltaren.android.featured.FeaturedConstants
import com.veltaren.android.featured.FeaturedNavigator
import com.veltaren.android.featured.Source
import com.veltaren.android.graphql.BadgeClass
import com.veltaren.android.graphql.data.AssessmentAttempt
import com.veltaren.android.legacy.AssessmentCardBindingModel_
import com.veltaren.android.legacy.CertificationMyLearningBindingModel_
import com.veltaren.android.legacy.CertsMyLearningEmptyBindingModel_
import com.veltaren.android.legacy.DividerBindingModel_
import com.veltaren.android.legacy.FeaturedMyCourseCardBindingModelBuilder
import com.veltaren.android.legacy.FeaturedMyCourseCardBindingModel_
import com.veltaren.android.legacy.FeaturedSeeAllBindingModel_
import com.veltaren.android.legacy.HeaderSmallBindingModel_
import com.veltaren.android.legacy.MyCourseBindingModel_
import com.veltaren.android.legacy.MyCoursesEmptyBindingModel_
import com.veltaren.android.legacy.MyListsCollectionBindingModel_
import com.veltaren.android.legacy.MyListsHeaderBindingModel_
import com.veltaren.android.legacy.SeeAllCertifcationsBindingModel_
import com.veltaren.android.legacy.SeeAllSmallBindingModel_
import com.veltaren.android.legacy.SubHeaderSmallBindingModel_
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker
import java.io.File
import javax.inject.Inject

/**
 * Open so that subclasses can override the certification texts, badgeImportEnabled, the badge
 * section builders and isEmpty; all collaborators come in through the injected constructor.
 */
open class MyCoursesRvController @Inject constructor(
    val context: Context,
    private val navigator: CourseNavigator,
    private val featuredNavigator: FeaturedNavigator,
    private val deviceStorageUtil: DeviceStorageUtil,
    private val downloadManagerCoordinator: DownloadManagerCoordinator,
    private val assessmentDiscoveryUnitCreator: AssessmentDiscoveryUnitCreator
) : AccessibilityScreenReaderAwareRvController(context) {

    /**
     * Feeds the carousel in IN_SUBSCRIPTION mode and the vertical rows in every other mode; its
     * emptiness also decides isEmpty and therefore the zero state.
     */
    var courses: List<MyCourseModel> = emptyList()

    /**
     * Handed unchanged, null included, to the assessment section builder, and only in
     * IN_SUBSCRIPTION mode.
     */
    var assessments: List<AssessmentAttempt>? = null

    /**
     * Rendered only in IN_SUBSCRIPTION mode, as one collection header plus up to MAX_COURSES_SHOWN
     * rows per entry.
     */
    var subscribedCoursesCollection: List<CourseCollection> = emptyList()

    /**
     * Selects the layout in buildModels and also changes row details: DOWNLOADS hides progress
     * bars and adds delete and size info, and only PURCHASED shows badges.
     */
    var mode = MyCoursesMode.PURCHASED

    /**
     * When false, rows whose course has no offline-ready content are drawn translucent.
     */
    var isConnected = true

    /**
     * When true, a sub-header with the badge count is placed above a non-empty badge list.
     */
    open val badgeImportEnabled: Boolean = false

    // List of active cert badges that should be shown in MyCourses, if null the list of certs is not shown.
    var activeBadges: List<BadgeClass>? = null

    //.............................................................................................

    open val certsHeaderText: Int = R.string.certifications

    /**
     * String resource for the see-all button label; open so that a subclass can swap in different
     * wording.
     */
    open val certsSeeAllText: Int = R.string.see_all_certifications

    /**
     * Attached only to rows shown in DOWNLOADS mode that have at least one downloaded lecture;
     * when null, those rows get no delete handler.
     */
    var deleteDownloadsButtonClickListener: OnModelClickListener<MyCourseBindingModel_, DataBindingEpoxyModel.DataBindingHolder>? =
        null

    /**
     * Receives the view of the add icon in the My Lists header; when null, the tap does nothing.
     */
    var onAddToListClickListener: View.OnClickListener? = null

    /**
     * Receives the collection id and title when a collection row's more action is tapped; a null
     * listener ignores the tap.
     */
    var onMoreListClickListener: MoreListClickListener? = null

    // holds the carousel padding
    private val carouselPadding: Carousel.Padding = FeaturedConstants.createCarouselPadding(context)

    /**
     * Reads the Epoxy id, which buildCourses sets to the course id, so it only works for rows
     * created there.
     */
    private val openCourseClickListener =
        OnModelClickListener<MyCourseBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { model, _, _, _ ->
            navigator.openCourseTaking(model.id(), Source.MyCourses)
        }

    /**
     * Collection rows use composite string ids, so this listener reads the separate courseId
     * property. Subscribed users go straight into course taking, and other users land on the
     * course page tagged with the collections location.
     */
    private val openCollectionCourseClickListener =
        OnModelClickListener<MyCourseBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { model, _, _, _ ->
            if (model.isUserSubscribed()) {
                navigator.openCourseTaking(model.courseId(), Source.MyCourses)
            } else {
                navigator.openCourse(model.courseId(), Location.COLLECTIONS_LIST)
            }
        }

    /**
     * Overwritten for each collection in buildMyLists, so after a build it holds the result for
     * the last collection processed.
     */
    var hasMoreCourses = false

    /**
     * Calls the base build first so that whatever it adds comes before this controller's models.
     */
    override fun buildModels() {
        super.buildModels()
        // The zero-state card appears only for an empty list in modes other than IN_SUBSCRIPTION
        // and PURCHASED. An empty PURCHASED list still takes the else branch, where it can show
        // badges but gets no course header or rows.
        if (isEmpty() && mode != MyCoursesMode.IN_SUBSCRIPTION && mode != MyCoursesMode.PURCHASED) {
            MyCoursesEmptyBindingModel_()
                .id("zero_state")
                .apply {
                    // DOWNLOADS gets a header, a details line and the download icon; every other
                    // mode reaching here gets only the filter zero-state message.
                    if (mode == MyCoursesMode.DOWNLOADS) {

                        message(
                            context.getString(R.string.my_courses_download_empty_header)
                        )
                        details(
                            context.getString(R.string.my_courses_download_empty_message)
                        )
                        setDownloadIconVisible()
                    } else {

                        message(
                            context.getString(R.string.my_courses_filter_zero_state)
                        )
                    }
                }
                .addTo(this)
        } else {
            // Subscription layout: assessments first, then recent courses, then lists, in that
            // order.
            if (mode == MyCoursesMode.IN_SUBSCRIPTION) {
                assessmentDiscoveryUnitCreator.buildAssessmentsSection(this, assessments, false)
                // The header, carousel and divider are added together or not at all, so an empty
                // courses list leaves no orphan header.
                if (courses.isNotEmpty()) {
                    HeaderSmallBindingModel_()
                        .id("header")
                        .title(context.getString(R.string.recently_viewed))
                        .addTo(this)

                    buildCarouselMyCourses()

                    DividerBindingModel_()
                        .id("divider")
                        .addTo(this)
                }
                buildMyLists()
            } else {
                // Badges go above the course rows, and the loading model is appended last so it
                // sits at the bottom of the list.
                buildActiveBadges()
                buildCourses()
                loadingModel()
            }
        }
    }

    /**
     * Builds one horizontal carousel holding a card for each entry in courses, in list order.
     */
    private fun buildCarouselMyCourses() {
        // BIG supplies both the width ratio resource and the title line count resource used below.
        val courseSize = CourseSize.BIG

        // resolves the clicked card by its position in the carousel
        val courseClickListener =
            OnModelClickListener<FeaturedMyCourseCardBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { _, _, _, position ->
                courses.getOrNull(position)?.let { course ->
                    navigator.openCourseTaking(course.id, Source.MyCourses)
                }
            }

        // Models and settings are staged on the accumulator and only pushed onto the carousel by
        // applyModels.
        DynamicWidthCarouselModel_()
            .also {
                val accumulator = CarouselModelAccumulator(it)
                accumulator.id("mycourses")
                // The carousel aspect ratio and the title line count both come from the BIG course
                // size resources. This keeps every card the same shape.
                // The ratio is the share of the screen width one card takes, so its inverse is the
                // number of cards in view.
                accumulator.numViewsToShowOnScreen(1f / context.getFloatResource(courseSize.ratioRes))
                accumulator.padding(carouselPadding)

                // The text area height grows with the line count, for example a base of 40px plus
                // 2 lines of 20px gives 80px, so cards with short titles keep the same height.
                val numLines = context.resources.getInteger(courseSize.numLinesRes)
                val textAreaPixels = textAreaPixels(numLines)

                val models = accumulator.models
                models.addAll(
                    courses.map { course ->
                        featuredMyCourseCard {
                            // A null progress counts as 0, which hides the progress bar, shows the
                            // start-course text and uses the indigo colour.
                            val progress = course.progress ?: 0
                            id(course.id)
                            courseTitle(course.title)
                            courseId(course.id)
                            courseTitleLines(numLines)
                            courseImage(course.image)
                            textAreaPx(textAreaPixels)
                            instructors(course.instructors)
                            courseProgress(progress)
                            courseProgressVisible(if (progress > 0) View.VISIBLE else View.GONE)
                            courseStatus(MyCoursesRvController.progressText(progress, context))
                            courseStatusColor(
                                ContextCompat.getColor(
                                    context,
                                    if (progress == 0) R.color.daynight_indigo_300 else R.color.minor_text
                                )
                            )
                            // One shared listener serves every card; it relies on cards being
                            // added in the same order as courses so that the position maps back to
                            // the right course.
                            clickListener(courseClickListener)
                        }
                    }
                )
                // Must run after all cards are in models, otherwise the carousel would receive a
                // partial list.
                accumulator.applyModels(models)
            }
            .addTo(this)
    }

    /**
     * Builds the vertical rows for PURCHASED and DOWNLOADS modes, each row keyed by its course id.
     */
    private fun buildCourses() {
        // The header and spacer are skipped for an empty list, so badges can be shown without an
        // empty course section under them.
        if (courses.isNotEmpty()) {
            HeaderSmallBindingModel_()
                .id("my_courses")
                .title(context.getString(R.string.my_courses))
                .addTo(this)

            SpacerBindingModel_()
                .id("my_courses_header_space")
                .verticalPixels(context.resources.getDimension(R.dimen.common_side_padding_16))
                .addTo(this)
        }

        courses.forEachIndexed { index, myCourseItem ->
            MyCourseBindingModel_()
                .id(myCourseItem.id)
                .courseImage(myCourseItem.image)
                .courseTitle(myCourseItem.title)
                .instructorTitle(myCourseItem.instructors)
                .courseProgress(myCourseItem.progress ?: 0)
                .courseProgressVisible(if ((myCourseItem.progress ?: 0) > 0 && mode != MyCoursesMode.DOWNLOADS) View.VISIBLE else View.GONE)
                .setTranslucent(!isConnected && !myCourseItem.hasOfflineReadyContent)
                .downloadVisible(myCourseItem.numDownloadedLectures > 0)
                .isTablet(Device.isTablet())
                .apply {
                    // Switches the row to its downloads presentation before the download texts are
                    // chosen.
                    if (mode == MyCoursesMode.DOWNLOADS) {
                        setShowInDownloadsView()
                    }
                    // A fully downloaded course shows the downloaded label, and a partial one
                    // shows the lecture count. In DOWNLOADS mode the block below replaces this
                    // text with the count plus the size.
                    if (myCourseItem.allLecturesDownloaded) {
                        downloadText(context.getString(R.string.course_downloaded))
                    } else if (myCourseItem.numDownloadedLectures > 0) {
                        val numLectures = myCourseItem.numDownloadedLectures
                        val text = context.getQuantityStringWithArg(
                            R.plurals.num_lectures_downloaded,
                            numLectures,
                            numLectures
                        )
                        downloadText(text)
                    }
                    // Watched text, delete handler and size apply only to rows in DOWNLOADS mode
                    // that actually have downloaded lectures.
                    if (myCourseItem.numDownloadedLectures > 0 && mode == MyCoursesMode.DOWNLOADS) {
                        val numLectures = myCourseItem.numDownloadedLectures
                        val numWatch = myCourseItem.numLecturesWatched
                        val numTotal = myCourseItem.totalLectures

                        val deleteText: String

                        // Equal counts, including 0 of 0, give the all-watched label; otherwise
                        // the text reads, for example, 4 of 10 lectures watched.
                        if (numWatch == numTotal) {
                            deleteText = context.getString(R.string.all_watched)
                        } else {
                            deleteText =
                                context.getString(R.string.x_of_y_lectures_watched, numWatch, numTotal)
                        }

                        watchedText(deleteText)
                            .deleteDownloadsButtonClickListener(deleteDownloadsButtonClickListener)

                        // Builds the row's download text as the plural lecture count, a bullet
                        // separator, then the formatted byte total.
                        val path = StringBuilder()
                        path.append(
                            context.getQuantityStringWithArg(
                                R.plurals.num_lectures_downloaded,
                                numLectures,
                                numLectures
                            )
                        )
                        path.append(" • ")
                        // Runs during the model build and reads both the download index and the
                        // file system for every qualifying row.
                        val sizeResult = getDownloadSize(downloadManagerCoordinator, myCourseItem.id)
                        val sizeText = DeviceStorageUtil.formatBytes(sizeResult)

                        path.append(sizeText)

                        downloadText(path.toString())
                    }
                }
                .openCourseClickListener(openCourseClickListener)
                .courseStatus(
                    progressText(
                        myCourseItem.progress ?: 0,
                        context
                    )
                )
                .courseStatusColor(
                    ContextCompat.getColor(
                        context,
                        if ((myCourseItem.progress ?: 0) == 0) R.color.daynight_indigo_300 else R.color.minor_text
                    )
                )
                .apply {
                    // Each row reports its index against courses.size, with onBind as the
                    // callback, to the base controller's load-more handling for the bottom of the
                    // list.
                    loadMore(RvController.LoadMoreLocation.BOTTOM, this::onBind, courses.size, index)
                }
                .addTo(this)
        }
    }

    /**
     * Builds the rows for one collection. Ids combine the collection id and the row position, so
     * collection 42's second course becomes "42+course1", and the real course id goes into
     * courseId for the click listener.
     */
    private fun buildCoursesCollection(
        collectionId: Long,
        courseItems: List<CollectionCourse>
    ) {
        courseItems
            .forEachIndexed { courseIndex, courseItem ->
                MyCourseBindingModel_()
                    .id("$collectionId+course$courseIndex")
                    .courseId(courseItem.id)
                    .setUserSubscribed(courseItem.isUserSubscribed)
                    .courseImage(courseItem.image240x135)
                    .courseTitle(courseItem.title)
                    .instructorTitle(courseItem.getInstructorTitles())
                    .courseProgress(courseItem.progress)
                    .courseStatus(progressText(courseItem.progress, context))
                    .courseProgressVisible(if (courseItem.progress > 0) View.VISIBLE else View.GONE)
                    .courseStatusColor(
                        ContextCompat.getColor(
                            context,
                            if (courseItem.progress == 0) R.color.daynight_indigo_300 else R.color.minor_text
                        )
                    )
                    .openCourseClickListener(openCollectionCourseClickListener)
                    .isTablet(Device.isTablet())
                    .addTo(this)
            }
    }

    /**
     * Adds the My Lists header even when there are no collections, then a block for each
     * collection: a title row, up to MAX_COURSES_SHOWN course rows and an optional see-all row.
     */
    private fun buildMyLists() {
        // Adapts the header's model click to a plain view click for the host.
        val onAddListClickListener =
            OnModelClickListener<MyListsHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { _, _, view, _ ->
                onAddToListClickListener?.onClick(view)
            }

        // Passes the collection row's Epoxy id, which is the collection id, together with its
        // title.
        val bindingModelListener =
            OnModelClickListener<MyListsCollectionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { model, _, _, _ ->
                onMoreListClickListener?.onClick(model.id(), model.title())
            }

        // Built on every subscription build, so the add-list action is always available.
        MyListsHeaderBindingModel_()
            .id("myListsHeader")
            .title(context.getString(R.string.my_lists))
            .addIconClickListener(onAddListClickListener)
            .addTo(this)

        subscribedCoursesCollection.forEachIndexed { index, course ->
            val collectionId = course.id
            val items = course.courses
            // With 5 courses in a collection this is true, giving 3 rows plus see-all; with
            // exactly 3 it is false and no see-all row is added.
            hasMoreCourses = items.size > MAX_COURSES_SHOWN

            // The count shows the collection's full size, not the number of rows shown below it.
            MyListsCollectionBindingModel_()
                .id(collectionId)
                .title(course.title)
                .count(items.size)
                .moreClickListener(bindingModelListener)
                .addTo(this)

            // only render the first MAX_COURSES_SHOWN courses
            val coursesToShow = items.take(MAX_COURSES_SHOWN)
            buildCoursesCollection(collectionId, coursesToShow)

            if (hasMoreCourses) {
                // Ids carry the collection's index so that several see-all rows stay distinct; the
                // click opens the full collection.
                SeeAllSmallBindingModel_()
                    .id("seeAll$index")
                    .clickListener(View.OnClickListener { featuredNavigator.openCollection(collectionId) })
                    .addTo(this)
            }
        }
    }

    /**
     * Renders the certification section; subclasses may override it.
     */
    open fun buildActiveBadges() {

        val badges = activeBadges
        // A null list hides the whole section, and so does any mode other than PURCHASED; an empty
        // but non-null list still gets the header and the empty view.
        if (badges == null || mode != MyCoursesMode.PURCHASED) return

        HeaderSmallBindingModel_()
            .id("certs_header")
            .title(context.getString(certsHeaderText))
            .addTo(this)

        if (badges.isEmpty()) {
            showCertsEmptyView()
        } else {
            // The badge-count sub-header and its top spacer appear only when import is enabled.
            if (badgeImportEnabled) {

                val certCount = badges.size
                SpacerBindingModel_()
                    .id("top_spacer_header")
                    .verticalPixels(context.resources.getDimension(R.dimen.common_side_padding_4))
                    .addTo(this)

                SubHeaderSmallBindingModel_()
                    .id("certs_sub_header")
                    .setTitle(
                        context.getQuantityStringWithArg(
                            R.plurals.certifications_and_badge_description,
                            certCount,
                            certCount
                        )
                    )
                    .addTo(this)
            }

            SpacerBindingModel_()
                .id("bottom_spacer_header")
                .verticalPixels(context.resources.getDimension(R.dimen.common_side_padding_16))
                .addTo(this)

            // At most MAX_CERTS_SHOWN badges are drawn, and the see-all button follows any
            // non-empty list, even one with fewer badges than the cap.
            badges.take(MAX_CERTS_SHOWN).forEach { certBadge ->
                CertificationMyLearningBindingModel_()
                    .id(certBadge.id)
                    .badgeTitle(certBadge.title)
                    .badgeIssuer(certBadge.issuer)
                    .badgeImgUrl(certBadge.imageUrl)
                    .clickListener(
                        OnModelClickListener<CertificationMyLearningBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { _, _, _, _ ->
                            EventTracker.track(EnrolledCertificationSelected.create(certBadge.title))
                            // The selection event is tracked before navigation, using the badge
                            // title captured for this card.
                            featuredNavigator.openBadgeDetail(certBadge.id, null, true)
                        }
                    )
                    .addTo(this)
            }
            showSeeAllCertsButton()
        }
    }

    /**
     * Adds the see-all button and a trailing spacer; open so that a subclass can change or drop
     * them.
     */
    open fun showSeeAllCertsButton() {
        SeeAllCertifcationsBindingModel_()
            .id("see_all_certs")
            .buttonText(context.getString(certsSeeAllText))
            .clickListener(
                OnModelClickListener<SeeAllCertifcationsBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { _, _, _, _ ->
                    featuredNavigator.openSeeAll()
                }
            ).addTo(this)

        SpacerBindingModel_()
            .id("bottom_spacer")
            .verticalPixels(context.resources.getDimension(R.dimen.common_side_padding_16))
            .addTo(this)
    }

    /**
     * Shown in place of the badge list when activeBadges is empty; its button leads to category
     * browsing.
     */
    open fun showCertsEmptyView() {
        CertsMyLearningEmptyBindingModel_()
            .id("certs_empty")
            .descriptionText(context.getString(com.veltaren.android.ufg.R.string.you_dont_have_certification_preparation_in_progress))
            .buttonText(context.getString(R.string.explore))
            .clickListener(
                OnModelClickListener<CertsMyLearningEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { _, _, _, _ ->
                    featuredNavigator.openCategories()
                }
            )
            .addTo(this)
    }

    private fun MyCoursesRvController.assessmentCard(init: AssessmentCardBindingModel_.() -> Unit): AssessmentCardBindingModel_ =
        AssessmentCardBindingModel_()
            .apply(init)

    private fun Long.collectionIdToEpoxyId() = "collection${this}"

    private fun MyCoursesRvController.featuredSeeAll(init: FeaturedSeeAllBindingModel_.() -> Unit): FeaturedSeeAllBindingModel_ =
        FeaturedSeeAllBindingModel_()
            .apply(init)

    /**
     * Builder used by the carousel: creates a card model and applies the configuration block to
     * it.
     */
    private fun MyCoursesRvController.featuredMyCourseCard(init: FeaturedMyCourseCardBindingModel_.() -> Unit): FeaturedMyCourseCardBindingModel_ =
        FeaturedMyCourseCardBindingModel_()
            .apply(init)

    // based on the number of lines, computes the text area size in pixels
    private fun textAreaPixels(numLines: Int): Int =
        context.resources.getDimensionPixelSize(R.dimen.featured_text_area_base_size_new) +
                numLines * context.resources.getDimensionPixelSize(R.dimen.featured_text_area_line_size_new)

    /**
     * The limits cap rows per collection and badges shown; progressText is public for callers
     * outside this controller.
     */
    companion object {
        private const val MAX_COURSES_SHOWN = 3
        private const val MAX_CERTS_SHOWN = 3
        // Progress 0 gives the start-course text, and any other value, for example 45, is
        // formatted into the percent-complete string.
        fun progressText(progress: Int, context: Context): String =
            when (progress) {
                0 -> context.getString(R.string.start_course)
                else -> context.getString(R.string.percent_complete, progress)
            }
    }

    /**
     * Looks only at courses, so badges, assessments or collections do not keep the zero state from
     * appearing.
     */
    open fun isEmpty() = courses.isEmpty()

    /**
     * Returns the size of the downloaded lectures in bytes
     * Will return zero if no lectures are downloaded
     */
    private fun getDownloadSize(
        downloadManagerCoordinator: DownloadManagerCoordinator,
        courseId: Long
    ): Long {
        // Sums two sources: completed player downloads that belong to the course, and the sizes of
        // the lecture asset files in the final download folder.
        var size: Long = 0
        // The completed-download cursor is closed by use even if reading it throws.
        val downloadIndex = downloadManagerCoordinator.exoplayerDownloadManagerProvider.getDownloadManager().downloadIndex
        downloadIndex.getDownloads(Download.STATE_COMPLETED)
            .use { cursor ->
                while (cursor.moveToNext()) {
                    val download = cursor.download
                    val id = download.request.id
                    // Each request id is parsed back into a composite id, and its course id
                    // decides whether the bytes count toward this course.
                    val combinedAssetId = CombinedLectureCompositeAssetId.fromString(id)
                    if (combinedAssetId.lectureCompositeId.courseId == courseId) {
                        size += download.bytesDownloaded
                    }
                }
            }
        // Loads the course's lectures synchronously, so this must not run where blocking work is
        // not allowed.
        val lectures = downloadManagerCoordinator.lectureModel.loadByCourseIdSync(courseId)
        lectures.forEach {
            val downloadDir = DownloadManager.getFinalDownloadFolder().absolutePath
            // The asset file is looked up by the lecture's asset id inside the final download
            // folder.
            val assetFile = File(downloadDir, it.assetId.toString())

            // Under Robolectric the size is read even when the file does not exist.
            val isTest = Build.DEVICE == "robolectric" && Build.PRODUCT == "robolectric"
            if (assetFile.exists() || isTest) {
                val assetSize = DeviceStorageUtil.getTotalSize(assetFile)
                size += assetSize
            }
        }
        return size
    }
}
