package com.veltaren.android.data.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil

import com.veltaren.android.data.db.DataTypeConverters
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.course.CourseFeatures

import java.util.concurrent.Callable

/**
 * Maps the first row of the given query into a Course and hands it back from call(), or null when
 * the query returns no rows.
 */
internal class CourseQueryCallable(
    val courseDao: CourseDao_Impl,
    val statement: RoomSQLiteQuery
) : Callable<Any?> {

    @Throws(Exception::class)
    override fun call(): Any? {
        val roomDatabase = courseDao.database
        val roomSQLiteQuery = statement
        // The cursor is opened here and closed only in the finally block below, so every exit
        // path, normal or thrown, releases it.
        val cursor = DBUtil.c(roomDatabase, roomSQLiteQuery, false)
        try {
            // These values are worked out once, before the row is read, and then used as column
            // positions in every read below. The reads therefore follow the column names and not
            // the order of the SELECT list.
            val idIndex = CursorUtil.b(cursor, "id")
            val titleIndex = CursorUtil.b(cursor, "title")
            val urlIndex = CursorUtil.b(cursor, "url")
            val image125HIndex = CursorUtil.b(cursor, "image125H")
            val image240x135Index = CursorUtil.b(cursor, "image240x135")
            val image480x270Index = CursorUtil.b(cursor, "image480x270")
            val image750x422Index = CursorUtil.b(cursor, "image750x422")
            val publishedTitleIndex = CursorUtil.b(cursor, "publishedTitle")
            val descriptionIndex = CursorUtil.b(cursor, "description")
            val headlineIndex = CursorUtil.b(cursor, "headline")
            val localeIndex = CursorUtil.b(cursor, "locale")
            val captionLanguagesIndex = CursorUtil.b(cursor, "captionLanguages")
            val ratingDistributionIndex = CursorUtil.b(cursor, "ratingDistribution")
            val curriculumItemsIndex = CursorUtil.b(cursor, "curriculumItems")
            val numLecturesIndex = CursorUtil.b(cursor, "numLectures")
            val numSubscribersIndex = CursorUtil.b(cursor, "numSubscribers")
            val contentInfoIndex = CursorUtil.b(cursor, "contentInfo")
            val numReviewsIndex = CursorUtil.b(cursor, "numReviews")
            val ratingIndex = CursorUtil.b(cursor, "rating")
            val isWishlistedIndex = CursorUtil.b(cursor, "isWishlisted")
            val favoriteTimeIndex = CursorUtil.b(cursor, "favoriteTime")
            val archiveTimeIndex = CursorUtil.b(cursor, "archiveTime")
            val enrollmentTimeIndex = CursorUtil.b(cursor, "enrollmentTime")
            val isUserSubscribedIndex = CursorUtil.b(cursor, "isUserSubscribed")
            val pricingTypeIndex = CursorUtil.b(cursor, "pricingType")
            val salePriceSkuIndex = CursorUtil.b(cursor, "salePriceSku")
            val localPriceTextIndex = CursorUtil.b(cursor, "localPriceText")
            val localPriceCurrencyCodeIndex = CursorUtil.b(cursor, "localPriceCurrencyCode")
            val localPriceAmountMicrosIndex = CursorUtil.b(cursor, "localPriceAmountMicros")
            val originalPriceSkuIndex = CursorUtil.b(cursor, "originalPriceSku")
            val originalLocalPriceTextIndex = CursorUtil.b(cursor, "originalLocalPriceText")
            val originalLocalPriceCurrencyCodeIndex = CursorUtil.b(cursor, "originalLocalPriceCurrencyCode")
            val originalLocalPriceAmountMicrosIndex = CursorUtil.b(cursor, "originalLocalPriceAmountMicros")
            val sentCompletedLectureCountIndex = CursorUtil.b(cursor, "sentCompletedLectureCount")
            val curriculumUpdatedAtIndex = CursorUtil.b(cursor, "curriculumUpdatedAt")
            val lastAccessedTimeIndex = CursorUtil.b(cursor, "lastAccessedTime")
            val sortOrderIndex = CursorUtil.b(cursor, "sortOrder")
            val progressIndex = CursorUtil.b(cursor, "progress")
            val isCourseTakingDisabledIndex = CursorUtil.b(cursor, "isCourseTakingDisabled")
            val labelIndex = CursorUtil.b(cursor, "label")
            val lastUpdateDateIndex = CursorUtil.b(cursor, "lastUpdateDate")
            val campaignEndDateIndex = CursorUtil.b(cursor, "campaignEndDate")
            val isRecentlyPublishedIndex = CursorUtil.b(cursor, "isRecentlyPublished")
            val hasClosedCaptionIndex = CursorUtil.b(cursor, "hasClosedCaption")
            val numQuizzesIndex = CursorUtil.b(cursor, "numQuizzes")
            val numPracticeTestsIndex = CursorUtil.b(cursor, "numPracticeTests")
            val numSupplementaryAssetsIndex = CursorUtil.b(cursor, "numSupplementaryAssets")
            val numArticlesIndex = CursorUtil.b(cursor, "numArticles")
            val numCodingExercisesIndex = CursorUtil.b(cursor, "numCodingExercises")
            val numAssignmentsIndex = CursorUtil.b(cursor, "numAssignments")
            val whatYouWillLearnIndex = CursorUtil.b(cursor, "whatYouWillLearn")
            val requirementsIndex = CursorUtil.b(cursor, "requirements")
            val promoAssetIdIndex = CursorUtil.b(cursor, "promoAssetId")
            val estimatedContentLengthIndex = CursorUtil.b(cursor, "estimatedContentLength")
            val alternateRedirectCourseIdIndex = CursorUtil.b(cursor, "alternateRedirectCourseId")
            val lastAccessedLectureIdIndex = CursorUtil.b(cursor, "lastAccessedLectureId")
            val badgeTextIndex = CursorUtil.b(cursor, "badgeText")
            val badgeFamilyIndex = CursorUtil.b(cursor, "badgeFamily")
            val numOfPublishedCurriculumObjectsIndex = CursorUtil.b(cursor, "numOfPublishedCurriculumObjects")
            val instructorTitlesIndex = CursorUtil.b(cursor, "instructorTitles")
            val availableFeaturesIndex = CursorUtil.b(cursor, "availableFeatures")
            val isB2bEnrollmentEnabledIndex = CursorUtil.b(cursor, "isB2bEnrollmentEnabled")
            val categoryIdIndex = CursorUtil.b(cursor, "categoryId")
            val isInUserSubscriptionIndex = CursorUtil.b(cursor, "isInUserSubscription")
            val topicsIndex = CursorUtil.b(cursor, "topics")
            val isInPersonalPlanCollectionIndex = CursorUtil.b(cursor, "isInPersonalPlanCollection")
            val subcategoryTitleIndex = CursorUtil.b(cursor, "subcategoryTitle")
            val isGenAIPolicyOptedInIndex = CursorUtil.b(cursor, "isGenAIPolicyOptedIn")
            val featuresDiscussionsCreateIndex = CursorUtil.b(cursor, "features_discussionsCreate")
            val featuresDiscussionsViewIndex = CursorUtil.b(cursor, "features_discussionsView")
            val featuresEnrollIndex = CursorUtil.b(cursor, "features_enroll")
            val featuresReviewsCreateIndex = CursorUtil.b(cursor, "features_reviewsCreate")
            val featuresReviewsViewIndex = CursorUtil.b(cursor, "features_reviewsView")
            // Stays null unless the cursor has a row, so an empty result becomes a null return
            // rather than an exception.
            var course: Course? = null
            // Only the first row is read. Any further rows the statement returns are ignored.
            if (cursor.moveToFirst()) {
                val id = cursor.getLong(idIndex)
                // Nullable text columns are checked with isNull first, so a SQL NULL becomes a
                // Kotlin null instead of whatever getString would give back.
                val title = if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex)
                val url = if (cursor.isNull(urlIndex)) null else cursor.getString(urlIndex)
                val image125H = if (cursor.isNull(image125HIndex)) null else cursor.getString(image125HIndex)
                val image240x135 = if (cursor.isNull(image240x135Index)) null else cursor.getString(image240x135Index)
                val image480x270 = if (cursor.isNull(image480x270Index)) null else cursor.getString(image480x270Index)
                val image750x422 = if (cursor.isNull(image750x422Index)) null else cursor.getString(image750x422Index)
                val publishedTitle = if (cursor.isNull(publishedTitleIndex)) null else cursor.getString(publishedTitleIndex)
                val description = if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex)
                val headline = if (cursor.isNull(headlineIndex)) null else cursor.getString(headlineIndex)
                val locale = if (cursor.isNull(localeIndex)) null else cursor.getString(localeIndex)
                // List columns are stored as text and decoded by ModelTypeConverters. A SQL NULL
                // is passed through as null, and a null result is treated as a broken row and
                // rejected with IllegalStateException.
                val captionLanguages = ModelTypeConverters.dbToStrings(if (cursor.isNull(captionLanguagesIndex)) null else cursor.getString(captionLanguagesIndex))
                if (captionLanguages == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val ratingDistribution = ModelTypeConverters.dbToRatingDistributions(if (cursor.isNull(ratingDistributionIndex)) null else cursor.getString(ratingDistributionIndex))
                if (ratingDistribution == null) {
                    throw IllegalStateException("Expected non-null java.util.List<com.veltaren.android.data.model.course.RatingDistributionItem>, but it was null.")
                }
                val curriculumItems = ModelTypeConverters.dbToStrings(if (cursor.isNull(curriculumItemsIndex)) null else cursor.getString(curriculumItemsIndex))
                if (curriculumItems == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                // Count columns are read without an isNull check, so they are used as plain Ints
                // and never become null here.
                val numLectures = cursor.getInt(numLecturesIndex)
                val numSubscribers = cursor.getInt(numSubscribersIndex)
                val contentInfo = if (cursor.isNull(contentInfoIndex)) null else cursor.getString(contentInfoIndex)
                val numReviews = cursor.getInt(numReviewsIndex)
                val rating = cursor.getFloat(ratingIndex)
                // Booleans are stored as integers, and any nonzero value counts as true. For
                // example, 1 and 2 both read as true, and 0 reads as false.
                val isWishlisted = cursor.getInt(isWishlistedIndex) != 0
                // Timestamps are stored as longs and turned into Instants by DataTypeConverters. A
                // SQL NULL goes in as null, and these three fields may stay null.
                val favoriteTime = DataTypeConverters.toInstant(if (cursor.isNull(favoriteTimeIndex)) null else cursor.getLong(favoriteTimeIndex))
                val archiveTime = DataTypeConverters.toInstant(if (cursor.isNull(archiveTimeIndex)) null else cursor.getLong(archiveTimeIndex))
                val enrollmentTime = DataTypeConverters.toInstant(if (cursor.isNull(enrollmentTimeIndex)) null else cursor.getLong(enrollmentTimeIndex))
                val isUserSubscribed = cursor.getInt(isUserSubscribedIndex) != 0
                // pricingType is stored as an integer code. NULL is passed to the converter as
                // null and not read as 0.
                val pricingType = ModelTypeConverters.dbToPricingType(if (cursor.isNull(pricingTypeIndex)) null else cursor.getInt(pricingTypeIndex))
                val salePriceSku = if (cursor.isNull(salePriceSkuIndex)) null else cursor.getString(salePriceSkuIndex)
                val localPriceText = if (cursor.isNull(localPriceTextIndex)) null else cursor.getString(localPriceTextIndex)
                val localPriceCurrencyCode = if (cursor.isNull(localPriceCurrencyCodeIndex)) null else cursor.getString(localPriceCurrencyCodeIndex)
                // Read with getLong and no isNull check, so this is always a plain Long.
                val localPriceAmountMicros = cursor.getLong(localPriceAmountMicrosIndex)
                val originalPriceSku = if (cursor.isNull(originalPriceSkuIndex)) null else cursor.getString(originalPriceSkuIndex)
                val originalLocalPriceText = if (cursor.isNull(originalLocalPriceTextIndex)) null else cursor.getString(originalLocalPriceTextIndex)
                val originalLocalPriceCurrencyCode = if (cursor.isNull(originalLocalPriceCurrencyCodeIndex)) null else cursor.getString(originalLocalPriceCurrencyCodeIndex)
                val originalLocalPriceAmountMicros = cursor.getLong(originalLocalPriceAmountMicrosIndex)
                val sentCompletedLectureCount = cursor.getInt(sentCompletedLectureCountIndex)
                val curriculumUpdatedAt = DataTypeConverters.toInstant(if (cursor.isNull(curriculumUpdatedAtIndex)) null else cursor.getLong(curriculumUpdatedAtIndex))
                // Unlike the optional timestamps above, curriculumUpdatedAt and lastAccessedTime
                // must be present. A null result stops the mapping with IllegalStateException.
                if (curriculumUpdatedAt == null) {
                    throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                }
                val lastAccessedTime = DataTypeConverters.toInstant(if (cursor.isNull(lastAccessedTimeIndex)) null else cursor.getLong(lastAccessedTimeIndex))
                if (lastAccessedTime == null) {
                    throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                }
                val sortOrder = cursor.getInt(sortOrderIndex)
                val progress = cursor.getInt(progressIndex)
                // Kept as a nullable Int, so a SQL NULL can be told apart from a stored 0 before
                // it is turned into a Boolean.
                val isCourseTakingDisabledValue = if (cursor.isNull(isCourseTakingDisabledIndex)) null else cursor.getInt(isCourseTakingDisabledIndex)
                val label = ModelTypeConverters.toLabel(if (cursor.isNull(labelIndex)) null else cursor.getString(labelIndex))
                // lastUpdateDate is stored as a long but converted to a LocalDate, not an Instant,
                // and it may be null.
                val lastUpdateDate = DataTypeConverters.toLocalDate(if (cursor.isNull(lastUpdateDateIndex)) null else cursor.getLong(lastUpdateDateIndex))
                val campaignEndDate = DataTypeConverters.toInstant(if (cursor.isNull(campaignEndDateIndex)) null else cursor.getLong(campaignEndDateIndex))
                val isRecentlyPublished = cursor.getInt(isRecentlyPublishedIndex) != 0
                val hasClosedCaption = cursor.getInt(hasClosedCaptionIndex) != 0
                val numQuizzes = cursor.getInt(numQuizzesIndex)
                val numPracticeTests = cursor.getInt(numPracticeTestsIndex)
                val numSupplementaryAssets = cursor.getInt(numSupplementaryAssetsIndex)
                val numArticles = cursor.getInt(numArticlesIndex)
                val numCodingExercises = cursor.getInt(numCodingExercisesIndex)
                val numAssignments = cursor.getInt(numAssignmentsIndex)
                // whatYouWillLearn and requirements follow the same rule as the other required
                // lists: a missing value rejects the whole row.
                val whatYouWillLearn = ModelTypeConverters.dbToStrings(if (cursor.isNull(whatYouWillLearnIndex)) null else cursor.getString(whatYouWillLearnIndex))
                if (whatYouWillLearn == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val requirements = ModelTypeConverters.dbToStrings(if (cursor.isNull(requirementsIndex)) null else cursor.getString(requirementsIndex))
                if (requirements == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val promoAssetId = cursor.getLong(promoAssetIdIndex)
                // Read as a nullable Int, so a SQL NULL gives null here and not 0.
                val estimatedContentLength = if (cursor.isNull(estimatedContentLengthIndex)) null else cursor.getInt(estimatedContentLengthIndex)
                val alternateRedirectCourseId = cursor.getLong(alternateRedirectCourseIdIndex)
                val badgeText = if (cursor.isNull(badgeTextIndex)) null else cursor.getString(badgeTextIndex)
                val badgeFamily = if (cursor.isNull(badgeFamilyIndex)) null else cursor.getString(badgeFamilyIndex)
                val numOfPublishedCurriculumObjects = cursor.getInt(numOfPublishedCurriculumObjectsIndex)
                val instructorTitles = ModelTypeConverters.dbToStrings(if (cursor.isNull(instructorTitlesIndex)) null else cursor.getString(instructorTitlesIndex))
                if (instructorTitles == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                // availableFeatures is the only list column here without a non-null check, so a
                // NULL column reaches Course as null.
                val availableFeatures = ModelTypeConverters.dbToStrings(if (cursor.isNull(availableFeaturesIndex)) null else cursor.getString(availableFeaturesIndex))
                // Three-state value: NULL stays null, 0 becomes false and any other value becomes
                // true when it is passed to Course.
                val isB2bEnrollmentEnabledValue = if (cursor.isNull(isB2bEnrollmentEnabledIndex)) null else cursor.getInt(isB2bEnrollmentEnabledIndex)
                // categoryId, promoAssetId and alternateRedirectCourseId are read with getLong and
                // no isNull check, so they are always plain Longs.
                val categoryId = cursor.getLong(categoryIdIndex)
                val isInUserSubscription = cursor.getInt(isInUserSubscriptionIndex) != 0
                // topics must decode to a non-null list, just like instructorTitles above.
                val topics = ModelTypeConverters.dbToStrings(if (cursor.isNull(topicsIndex)) null else cursor.getString(topicsIndex))
                if (topics == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val isInPersonalPlanCollection = cursor.getInt(isInPersonalPlanCollectionIndex) != 0
                val subcategoryTitle = if (cursor.isNull(subcategoryTitleIndex)) null else cursor.getString(subcategoryTitleIndex)
                val isGenAIPolicyOptedIn = cursor.getInt(isGenAIPolicyOptedInIndex) != 0
                // The embedded features object is null only when all of its columns are null
                course = Course(id, title, description, headline, url, image125H, image240x135, image480x270, image750x422, publishedTitle, isUserSubscribed, isInUserSubscription, promoAssetId, isRecentlyPublished, lastUpdateDate, campaignEndDate, contentInfo, estimatedContentLength!!.toInt(), isWishlisted, progress, lastAccessedTime, favoriteTime, archiveTime, enrollmentTime, if (cursor.isNull(featuresDiscussionsCreateIndex) && cursor.isNull(featuresDiscussionsViewIndex) && cursor.isNull(featuresEnrollIndex) && cursor.isNull(featuresReviewsCreateIndex) && cursor.isNull(featuresReviewsViewIndex)) null else CourseFeatures(cursor.getInt(featuresDiscussionsCreateIndex) != 0, cursor.getInt(featuresDiscussionsViewIndex) != 0, cursor.getInt(featuresEnrollIndex) != 0, cursor.getInt(featuresReviewsCreateIndex) != 0, cursor.getInt(featuresReviewsViewIndex) != 0), label, numLectures, numQuizzes, numPracticeTests, numArticles, numCodingExercises, numAssignments, numSupplementaryAssets, hasClosedCaption, numSubscribers, alternateRedirectCourseId, salePriceSku, originalPriceSku, (if (isCourseTakingDisabledValue == null) null else isCourseTakingDisabledValue != 0)!!, curriculumItems, locale, captionLanguages, whatYouWillLearn, requirements, rating, ratingDistribution, numReviews, badgeText, badgeFamily, numOfPublishedCurriculumObjects, availableFeatures, instructorTitles, if (isB2bEnrollmentEnabledValue == null) null else isB2bEnrollmentEnabledValue != 0, pricingType, localPriceText, localPriceCurrencyCode, localPriceAmountMicros, originalLocalPriceText, originalLocalPriceCurrencyCode, originalLocalPriceAmountMicros, sortOrder, curriculumUpdatedAt, sentCompletedLectureCount, categoryId, topics, subcategoryTitle, isInPersonalPlanCollection, isGenAIPolicyOptedIn)
                // lastAccessedLectureId is set after construction, not through the constructor. A
                // NULL column is kept as null and never passed to dbToUniqueId.
                if (cursor.isNull(lastAccessedLectureIdIndex)) {
                    course.lastAccessedLectureId = null
                } else {
                    course.lastAccessedLectureId = ModelTypeConverters.dbToUniqueId(cursor.getLong(lastAccessedLectureIdIndex))
                }
            }
            // Null when the cursor had no row, otherwise the fully mapped Course.
            return course
        } finally {
            // Runs on every path, including when a required column throws above. The cursor is
            // closed before the statement call that follows it.
            cursor.close()
            roomSQLiteQuery.f()
        }
    }
}
