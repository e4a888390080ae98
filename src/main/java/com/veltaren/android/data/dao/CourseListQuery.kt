package com.veltaren.android.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import com.veltaren.android.data.db.DataTypeConverters
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.course.CourseFeatures
import java.util.concurrent.Callable

/**
 * Runs the given statement against the DAO's database and maps every row to a Course. Each call
 * runs the query again and returns a new list. A row that breaks a non-null rule aborts the whole
 * call, so no partial list is returned.
 */
class CourseListQuery(private val courseDao: CourseDao_Impl, private val statement: RoomSQLiteQuery) :
    Callable<List<Course>> {

    override fun call(): List<Course> {
        val database = courseDao.database
        val query = statement
        // The cursor is opened before the try block, so if opening throws, neither the close nor
        // the f call in the finally block runs.
        val releasingCursor = query(database, query, false)
        try {
            // All column lookups happen once, before the loop, and each result is used as a column
            // position in the getX calls below. The strings must match the SQL column names
            // exactly, and several differ from the local names: "numSubscribers" feeds
            // numStudents, "numReviews" feeds numRatings, "whatYouWillLearn" feeds objectives and
            // "curriculumItems" feeds curriculumObjectLabels.
            val courseId = getColumnIndexOrThrow(releasingCursor, "id")
            val courseTitle = getColumnIndexOrThrow(releasingCursor, "title")
            val courseUrl = getColumnIndexOrThrow(releasingCursor, "url")
            val image125H = getColumnIndexOrThrow(releasingCursor, "image125H")
            val image240x135 = getColumnIndexOrThrow(releasingCursor, "image240x135")
            val image480x270 = getColumnIndexOrThrow(releasingCursor, "image480x270")
            val image750x422 = getColumnIndexOrThrow(releasingCursor, "image750x422")
            val publishedTitle = getColumnIndexOrThrow(releasingCursor, "publishedTitle")
            val description = getColumnIndexOrThrow(releasingCursor, "description")
            val headline = getColumnIndexOrThrow(releasingCursor, "headline")
            val locale = getColumnIndexOrThrow(releasingCursor, "locale")
            val captionLanguages = getColumnIndexOrThrow(releasingCursor, "captionLanguages")
            val ratingDistribution = getColumnIndexOrThrow(releasingCursor, "ratingDistribution")
            val curriculumObjectLabels = getColumnIndexOrThrow(releasingCursor, "curriculumItems")
            val numLectures = getColumnIndexOrThrow(releasingCursor, "numLectures")
            val numStudents = getColumnIndexOrThrow(releasingCursor, "numSubscribers")
            val contentInfo = getColumnIndexOrThrow(releasingCursor, "contentInfo")
            val numRatings = getColumnIndexOrThrow(releasingCursor, "numReviews")
            val rating = getColumnIndexOrThrow(releasingCursor, "rating")
            val wishlisted = getColumnIndexOrThrow(releasingCursor, "isWishlisted")
            val favoriteTime = getColumnIndexOrThrow(releasingCursor, "favoriteTime")
            val archiveTime = getColumnIndexOrThrow(releasingCursor, "archiveTime")
            val enrollmentTime = getColumnIndexOrThrow(releasingCursor, "enrollmentTime")
            val subscribed = getColumnIndexOrThrow(releasingCursor, "isUserSubscribed")
            val pricingType = getColumnIndexOrThrow(releasingCursor, "pricingType")
            val salePriceSku = getColumnIndexOrThrow(releasingCursor, "salePriceSku")
            val localPriceText = getColumnIndexOrThrow(releasingCursor, "localPriceText")
            val localPriceCurrencyCode = getColumnIndexOrThrow(releasingCursor, "localPriceCurrencyCode")
            val localPriceAmountInMicros = getColumnIndexOrThrow(releasingCursor, "localPriceAmountMicros")
            val originalPriceSku = getColumnIndexOrThrow(releasingCursor, "originalPriceSku")
            val originalLocalPriceText = getColumnIndexOrThrow(releasingCursor, "originalLocalPriceText")
            val originalLocalPriceCurrencyCode = getColumnIndexOrThrow(releasingCursor, "originalLocalPriceCurrencyCode")
            val originalLocalPriceAmountInMicros = getColumnIndexOrThrow(releasingCursor, "originalLocalPriceAmountMicros")
            val sentCompletedLectureCount = getColumnIndexOrThrow(releasingCursor, "sentCompletedLectureCount")
            val curriculumUpdatedAt = getColumnIndexOrThrow(releasingCursor, "curriculumUpdatedAt")
            val lastAccessedTime = getColumnIndexOrThrow(releasingCursor, "lastAccessedTime")
            val sortOrder = getColumnIndexOrThrow(releasingCursor, "sortOrder")
            val progress = getColumnIndexOrThrow(releasingCursor, "progress")
            val isDisabled = getColumnIndexOrThrow(releasingCursor, "isCourseTakingDisabled")
            val label = getColumnIndexOrThrow(releasingCursor, "label")
            val lastUpdateDate = getColumnIndexOrThrow(releasingCursor, "lastUpdateDate")
            val campaignEndDate = getColumnIndexOrThrow(releasingCursor, "campaignEndDate")
            val recentlyPublished = getColumnIndexOrThrow(releasingCursor, "isRecentlyPublished")
            val hasClosedCaptions = getColumnIndexOrThrow(releasingCursor, "hasClosedCaption")
            val numQuizzes = getColumnIndexOrThrow(releasingCursor, "numQuizzes")
            val numPracticeTests = getColumnIndexOrThrow(releasingCursor, "numPracticeTests")
            val numSupplementaryResources = getColumnIndexOrThrow(releasingCursor, "numSupplementaryAssets")
            val numArticles = getColumnIndexOrThrow(releasingCursor, "numArticles")
            val numCodingExercises = getColumnIndexOrThrow(releasingCursor, "numCodingExercises")
            val numAssignments = getColumnIndexOrThrow(releasingCursor, "numAssignments")
            val objectives = getColumnIndexOrThrow(releasingCursor, "whatYouWillLearn")
            val requirements = getColumnIndexOrThrow(releasingCursor, "requirements")
            val promotVideoLectureId = getColumnIndexOrThrow(releasingCursor, "promoAssetId")
            val estimatedContentLength = getColumnIndexOrThrow(releasingCursor, "estimatedContentLength")
            val alternateRedirectCourseId = getColumnIndexOrThrow(releasingCursor, "alternateRedirectCourseId")
            val lastAccessedLectureId = getColumnIndexOrThrow(releasingCursor, "lastAccessedLectureId")
            val badgeText = getColumnIndexOrThrow(releasingCursor, "badgeText")
            val badgeFamily = getColumnIndexOrThrow(releasingCursor, "badgeFamily")
            val numOfPublishedCurriculumObjects = getColumnIndexOrThrow(releasingCursor, "numOfPublishedCurriculumObjects")
            val instructorTitles = getColumnIndexOrThrow(releasingCursor, "instructorTitles")
            val availableFeatures = getColumnIndexOrThrow(releasingCursor, "availableFeatures")
            val isB2bEnrollmentEnabled = getColumnIndexOrThrow(releasingCursor, "isB2bEnrollmentEnabled")
            val categoryId = getColumnIndexOrThrow(releasingCursor, "categoryId")
            val subscriptionStatus = getColumnIndexOrThrow(releasingCursor, "isInUserSubscription")
            val topics = getColumnIndexOrThrow(releasingCursor, "topics")
            val isInPersonalPlanCollection = getColumnIndexOrThrow(releasingCursor, "isInPersonalPlanCollection")
            val subcategoryTitle = getColumnIndexOrThrow(releasingCursor, "subcategoryTitle")
            val genAIPolicyOptedIn = getColumnIndexOrThrow(releasingCursor, "isGenAIPolicyOptedIn")
            // These five columns carry the "features_" prefix, and together they decide whether
            // coursesFeatures is null.
            val discussionsCreate = getColumnIndexOrThrow(releasingCursor, "features_discussionsCreate")
            val discussionsView = getColumnIndexOrThrow(releasingCursor, "features_discussionsView")
            val enroll = getColumnIndexOrThrow(releasingCursor, "features_enroll")
            val reviewsCreate = getColumnIndexOrThrow(releasingCursor, "features_reviewsCreate")
            val reviewsView = getColumnIndexOrThrow(releasingCursor, "features_reviewsView")
            // The list is sized from the row count, so a query with no rows returns an empty list,
            // never null.
            val list = ArrayList<Course>(releasingCursor.count)

            // Rows are mapped in cursor order, so the statement's ORDER BY fixes the order of the
            // returned list.
            while (releasingCursor.moveToNext()) {
                // Columns read with getInt, getLong or getFloat and no isNull check cannot tell
                // NULL apart from a stored value. Flags are true for any nonzero int, so 2 and -1
                // both read as true. estimatedContentLength and isCourseTakingDisabled use !!, so
                // a NULL in either throws NullPointerException. lastAccessedTime,
                // curriculumUpdatedAt and most list columns throw IllegalStateException when their
                // converter returns null. availableFeatures, isB2bEnrollmentEnabled, pricingType,
                // label and the date fields let null through. Price amounts are millionths of the
                // currency unit, so 19_990_000 stands for 19.99.
                val course = Course(courseId = releasingCursor.getLong(courseId),
                    title = if (releasingCursor.isNull(courseTitle)) null else releasingCursor.getString(courseTitle),
                    description = if (releasingCursor.isNull(description)) null else releasingCursor.getString(description),
                    headline = if (releasingCursor.isNull(headline)) null else releasingCursor.getString(headline),
                    url = if (releasingCursor.isNull(courseUrl)) null else releasingCursor.getString(courseUrl),
                    image125H = if (releasingCursor.isNull(image125H)) null else releasingCursor.getString(image125H),
                    image240x135 = if (releasingCursor.isNull(image240x135)) null else releasingCursor.getString(image240x135),
                    image480x270 = if (releasingCursor.isNull(image480x270)) null else releasingCursor.getString(image480x270),
                    image750x422 = if (releasingCursor.isNull(image750x422)) null else releasingCursor.getString(image750x422),
                    publishedTitle = if (releasingCursor.isNull(publishedTitle)) null else releasingCursor.getString(publishedTitle),
                    isUserSubscribed = releasingCursor.getInt(subscribed) != 0,
                    isInUserSubscription = releasingCursor.getInt(subscriptionStatus) != 0,
                    promoAssetId = releasingCursor.getLong(promotVideoLectureId),
                    isRecentlyPublished = releasingCursor.getInt(recentlyPublished) != 0,
                    lastUpdateDate = DataTypeConverters.toLocalDate(if (releasingCursor.isNull(lastUpdateDate)) null else releasingCursor.getLong(
                        lastUpdateDate)),
                    campaignEndDate = DataTypeConverters.toInstant(if (releasingCursor.isNull(campaignEndDate)) null else releasingCursor.getLong(
                        campaignEndDate)),
                    contentInfo = if (releasingCursor.isNull(contentInfo)) null else releasingCursor.getString(contentInfo),
                    estimatedContentLength = (if (releasingCursor.isNull(estimatedContentLength)) null else releasingCursor.getInt(estimatedContentLength))!!,
                    isWishlisted = releasingCursor.getInt(wishlisted) != 0,
                    progress = releasingCursor.getInt(progress),
                    lastAccessedTime = DataTypeConverters.toInstant(if (releasingCursor.isNull(lastAccessedTime)) null else releasingCursor.getLong(
                        lastAccessedTime))
                        ?: throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null."),
                    favoriteTime = DataTypeConverters.toInstant(if (releasingCursor.isNull(favoriteTime)) null else releasingCursor.getLong(
                        favoriteTime)),
                    archiveTime = DataTypeConverters.toInstant(if (releasingCursor.isNull(archiveTime)) null else releasingCursor.getLong(
                        archiveTime)),
                    enrollmentTime = DataTypeConverters.toInstant(if (releasingCursor.isNull(enrollmentTime)) null else releasingCursor.getLong(
                        enrollmentTime)),
                    coursesFeatures = if (releasingCursor.isNull(discussionsCreate) && releasingCursor.isNull(
                            discussionsView) && releasingCursor.isNull(enroll) && releasingCursor.isNull(
                            reviewsCreate) && releasingCursor.isNull(reviewsView)) {
                        // The result is null only when all five feature columns are NULL.
                        null
                    } else {
                        // Once at least one feature column is non-NULL, every field is read with
                        // getInt, so a NULL among the others becomes whatever getInt returns for
                        // NULL rather than null.
                        CourseFeatures(discussionsCreate = releasingCursor.getInt(discussionsCreate) != 0,
                            discussionsView = releasingCursor.getInt(discussionsView) != 0,
                            enroll = releasingCursor.getInt(enroll) != 0,
                            reviewsCreate = releasingCursor.getInt(reviewsCreate) != 0,
                            reviewsView = releasingCursor.getInt(reviewsView) != 0)
                    },
                    label = ModelTypeConverters.toLabel(if (releasingCursor.isNull(label)) null else releasingCursor.getString(
                        label)),
                    numLectures = releasingCursor.getInt(numLectures),
                    numQuizzes = releasingCursor.getInt(numQuizzes),
                    numPracticeTests = releasingCursor.getInt(numPracticeTests),
                    numArticles = releasingCursor.getInt(numArticles),
                    numCodingExercises = releasingCursor.getInt(numCodingExercises),
                    numAssignments = releasingCursor.getInt(numAssignments),
                    numSupplementaryAssets = releasingCursor.getInt(numSupplementaryResources),
                    hasClosedCaption = releasingCursor.getInt(hasClosedCaptions) != 0,
                    numSubscribers = releasingCursor.getInt(numStudents),
                    alternateRedirectCourseId = releasingCursor.getLong(alternateRedirectCourseId),
                    salePriceSku = if (releasingCursor.isNull(salePriceSku)) null else releasingCursor.getString(
                        salePriceSku),
                    originalPriceSku = if (releasingCursor.isNull(originalPriceSku)) null else releasingCursor.getString(
                        originalPriceSku),
                    isCourseTakingDisabled = (if (releasingCursor.isNull(isDisabled)) null else releasingCursor.getInt(
                        isDisabled) != 0)!!,
                    curriculumObjectLabels = ModelTypeConverters.dbToStrings(if (releasingCursor.isNull(
                            curriculumObjectLabels)) null else releasingCursor.getString(curriculumObjectLabels))
                        ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null."),
                    locale = if (releasingCursor.isNull(locale)) null else releasingCursor.getString(locale),
                    captionLanguages = ModelTypeConverters.dbToStrings(if (releasingCursor.isNull(
                            captionLanguages)) null else releasingCursor.getString(captionLanguages))
                        ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null."),
                    objectives = ModelTypeConverters.dbToStrings(if (releasingCursor.isNull(objectives)) null else releasingCursor.getString(
                        objectives))
                        ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null."),
                    requirements = ModelTypeConverters.dbToStrings(if (releasingCursor.isNull(requirements)) null else releasingCursor.getString(
                        requirements))
                        ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null."),
                    rating = releasingCursor.getFloat(rating),
                    ratingDistribution = ModelTypeConverters.dbToRatingDistributions(if (releasingCursor.isNull(
                            ratingDistribution)) null else releasingCursor.getString(ratingDistribution))
                        ?: throw IllegalStateException("Expected non-null java.util.List<com.veltaren.android.data.model.course.RatingDistributionItem>, but it was null."),
                    numRatings = releasingCursor.getInt(numRatings),
                    badgeText = if (releasingCursor.isNull(badgeText)) null else releasingCursor.getString(
                        badgeText),
                    badgeFamily = if (releasingCursor.isNull(badgeFamily)) null else releasingCursor.getString(
                        badgeFamily),
                    numOfPublishedCurriculumObjects = releasingCursor.getInt(numOfPublishedCurriculumObjects),
                    availableFeatures = ModelTypeConverters.dbToStrings(if (releasingCursor.isNull(
                            availableFeatures)) null else releasingCursor.getString(availableFeatures)),
                    instructorTitles = ModelTypeConverters.dbToStrings(if (releasingCursor.isNull(
                            instructorTitles)) null else releasingCursor.getString(instructorTitles))
                        ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null."),
                    isB2bEnrollmentEnabled = if (releasingCursor.isNull(isB2bEnrollmentEnabled)) null else releasingCursor.getInt(
                        isB2bEnrollmentEnabled) != 0,
                    pricingType = ModelTypeConverters.dbToPricingType(if (releasingCursor.isNull(pricingType)) null else releasingCursor.getInt(
                        pricingType)),
                    localPriceText = if (releasingCursor.isNull(localPriceText)) null else releasingCursor.getString(
                        localPriceText),
                    localPriceCurrencyCode = if (releasingCursor.isNull(localPriceCurrencyCode)) null else releasingCursor.getString(
                        localPriceCurrencyCode),
                    localPriceAmountInMicros = releasingCursor.getLong(localPriceAmountInMicros),
                    originalLocalPriceText = if (releasingCursor.isNull(originalLocalPriceText)) null else releasingCursor.getString(
                        originalLocalPriceText),
                    originalLocalPriceCurrencyCode = if (releasingCursor.isNull(originalLocalPriceCurrencyCode)) null else releasingCursor.getString(
                        originalLocalPriceCurrencyCode),
                    originalLocalPriceAmountInMicros = releasingCursor.getLong(originalLocalPriceAmountInMicros),
                    sortOrder = releasingCursor.getInt(sortOrder),
                    curriculumUpdatedAt = DataTypeConverters.toInstant(if (releasingCursor.isNull(curriculumUpdatedAt)) null else releasingCursor.getLong(
                        curriculumUpdatedAt))
                        ?: throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null."),
                    sentCompletedLectureCount = releasingCursor.getInt(sentCompletedLectureCount),
                    categoryId = releasingCursor.getLong(categoryId),
                    topics = ModelTypeConverters.dbToStrings(if (releasingCursor.isNull(topics)) null else releasingCursor.getString(
                        topics))
                        ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null."),
                    subcategoryTitle = if (releasingCursor.isNull(subcategoryTitle)) null else releasingCursor.getString(
                        subcategoryTitle),
                    isInPersonalPlanCollection = releasingCursor.getInt(isInPersonalPlanCollection) != 0,
                    isGenAIPolicyOptedIn = releasingCursor.getInt(genAIPolicyOptedIn) != 0)
                // This field is assigned after construction rather than passed to the constructor.
                // A NULL stays null and is never handed to dbToUniqueId.
                course.lastAccessedLectureId = if (releasingCursor.isNull(lastAccessedLectureId)) null else ModelTypeConverters.dbToUniqueId(
                    releasingCursor.getLong(lastAccessedLectureId))
                // A row is added only after every column has been read, so a throw partway through
                // a row leaves that row out, and the exception then ends the call.
                list.add(course)
            }
            // The return sits inside the try block, so the finally block runs before the caller
            // receives the list.
            return list
        } finally {
            // This runs on a normal return and on any exception thrown while mapping, so a failed
            // row still closes the cursor before the exception propagates.
            releasingCursor.close()
            // This is called after the cursor is closed, on both the normal and the exception
            // path.
            query.release()
        }
    }
}
