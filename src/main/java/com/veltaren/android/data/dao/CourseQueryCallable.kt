/*
 * Runs one prepared Room query against the database held by a course DAO and turns every row of
 * the result into a Course, keeping the cursor's row order. Column positions are looked up by name
 * once, before any row is read. The row loop then reads each column, maps SQL NULL to Kotlin null
 * where a field allows it, turns integer flags into booleans, and decodes stored text or numbers
 * into model types through the two converter objects. Some fields must be present: a null from a
 * required decode raises IllegalStateException, and four nullable reads are forced with !! when
 * the Course is built. The cursor is closed and the query released in a finally block, whether
 * mapping succeeds or throws.
 */
package com.veltaren.android.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import com.veltaren.android.data.db.DataTypeConverters
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.course.CourseFeatures
import com.veltaren.android.data.model.lecture.LectureUniqueId
import java.util.concurrent.Callable

/**
 * Holds the DAO whose database the query runs on, plus the bound query, and does the work inside
 * call, on whichever thread calls it; the query is released at the end of call.
 */
class CourseQueryCallable(
    private val courseDao: CourseDao_Impl,
    private val query: RoomSQLiteQuery
) : Callable<List<Course>> {

    /**
     * Builds the list row by row. Any missing column, failed required decode or forced null ends
     * the call with an exception and no partial list; the finally block still cleans up.
     */
    override fun call(): List<Course>? {
        val queryResult: MutableList<Course>
        // Opens a cursor over the DAO's database for the bound query; every read below goes
        // through this cursor.
        val cursor = query(courseDao.database, query, false)
        try {
            // Each index is found once by column name, so the SELECT may list columns in any
            // order. getColumnIndexOrThrow throws if a name is absent, so a query that leaves out
            // any of these columns fails here, before any row is read.
            val idIndex: Int = getColumnIndexOrThrow(cursor, "id")
            val titleIndex: Int = getColumnIndexOrThrow(cursor, "title")
            val urlIndex: Int = getColumnIndexOrThrow(cursor, "url")
            val image125hIndex: Int = getColumnIndexOrThrow(cursor, "image125H")
            val image240x135Index: Int = getColumnIndexOrThrow(cursor, "image240x135")
            val image480x270Index: Int = getColumnIndexOrThrow(cursor, "image480x270")
            val image750x422Index: Int = getColumnIndexOrThrow(cursor, "image750x422")
            val publishedTitleIndex: Int = getColumnIndexOrThrow(cursor, "publishedTitle")
            val descriptionIndex: Int = getColumnIndexOrThrow(cursor, "description")
            val headlineIndex: Int = getColumnIndexOrThrow(cursor, "headline")
            val localeIndex: Int = getColumnIndexOrThrow(cursor, "locale")
            val captionLanguagesIndex: Int = getColumnIndexOrThrow(cursor, "captionLanguages")
            val ratingDistributionIndex: Int = getColumnIndexOrThrow(cursor, "ratingDistribution")
            val curriculumItemsIndex: Int = getColumnIndexOrThrow(cursor, "curriculumItems")
            val numLecturesIndex: Int = getColumnIndexOrThrow(cursor, "numLectures")
            val numSubscribersIndex: Int = getColumnIndexOrThrow(cursor, "numSubscribers")
            val contentInfoIndex: Int = getColumnIndexOrThrow(cursor, "contentInfo")
            val numReviewsIndex: Int = getColumnIndexOrThrow(cursor, "numReviews")
            val ratingIndex: Int = getColumnIndexOrThrow(cursor, "rating")
            val isWishlistedIndex: Int = getColumnIndexOrThrow(cursor, "isWishlisted")
            val favoriteTimeIndex: Int = getColumnIndexOrThrow(cursor, "favoriteTime")
            val archiveTimeIndex: Int = getColumnIndexOrThrow(cursor, "archiveTime")
            val enrollmentTimeIndex: Int = getColumnIndexOrThrow(cursor, "enrollmentTime")
            val isUserSubscribedIndex: Int = getColumnIndexOrThrow(cursor, "isUserSubscribed")
            val pricingTypeIndex: Int = getColumnIndexOrThrow(cursor, "pricingType")
            val salePriceSkuIndex: Int = getColumnIndexOrThrow(cursor, "salePriceSku")
            val localPriceTextIndex: Int = getColumnIndexOrThrow(cursor, "localPriceText")
            val localPriceCurrencyCodeIndex: Int = getColumnIndexOrThrow(cursor, "localPriceCurrencyCode")
            val localPriceAmountMicrosIndex: Int = getColumnIndexOrThrow(cursor, "localPriceAmountMicros")
            val originalPriceSkuIndex: Int = getColumnIndexOrThrow(cursor, "originalPriceSku")
            val originalLocalPriceTextIndex: Int = getColumnIndexOrThrow(cursor, "originalLocalPriceText")
            val originalLocalPriceCurrencyCodeIndex: Int =
                getColumnIndexOrThrow(cursor, "originalLocalPriceCurrencyCode")
            val originalLocalPriceAmountMicrosIndex: Int =
                getColumnIndexOrThrow(cursor, "originalLocalPriceAmountMicros")
            val sentCompletedLectureCountIndex: Int =
                getColumnIndexOrThrow(cursor, "sentCompletedLectureCount")
            val curriculumUpdatedAtIndex: Int = getColumnIndexOrThrow(cursor, "curriculumUpdatedAt")
            val lastAccessedTimeIndex: Int = getColumnIndexOrThrow(cursor, "lastAccessedTime")
            val sortOrderIndex: Int = getColumnIndexOrThrow(cursor, "sortOrder")
            val progressIndex: Int = getColumnIndexOrThrow(cursor, "progress")
            val isCourseTakingDisabledIndex: Int = getColumnIndexOrThrow(cursor, "isCourseTakingDisabled")
            val labelIndex: Int = getColumnIndexOrThrow(cursor, "label")
            val lastUpdateDateIndex: Int = getColumnIndexOrThrow(cursor, "lastUpdateDate")
            val campaignEndDateIndex: Int = getColumnIndexOrThrow(cursor, "campaignEndDate")
            val isRecentlyPublishedIndex: Int = getColumnIndexOrThrow(cursor, "isRecentlyPublished")
            val hasClosedCaptionIndex: Int = getColumnIndexOrThrow(cursor, "hasClosedCaption")
            val numQuizzesIndex: Int = getColumnIndexOrThrow(cursor, "numQuizzes")
            val numPracticeTestsIndex: Int = getColumnIndexOrThrow(cursor, "numPracticeTests")
            val numSupplementaryAssetsIndex: Int =
                getColumnIndexOrThrow(cursor, "numSupplementaryAssets")
            val numArticlesIndex: Int = getColumnIndexOrThrow(cursor, "numArticles")
            val numCodingExercisesIndex: Int = getColumnIndexOrThrow(cursor, "numCodingExercises")
            val numAssignmentsIndex: Int = getColumnIndexOrThrow(cursor, "numAssignments")
            val whatYouWillLearnIndex: Int = getColumnIndexOrThrow(cursor, "whatYouWillLearn")
            val requirementsIndex: Int = getColumnIndexOrThrow(cursor, "requirements")
            val promoAssetIdIndex: Int = getColumnIndexOrThrow(cursor, "promoAssetId")
            val estimatedContentLengthIndex: Int =
                getColumnIndexOrThrow(cursor, "estimatedContentLength")
            val alternateRedirectCourseIdIndex: Int =
                getColumnIndexOrThrow(cursor, "alternateRedirectCourseId")
            val lastAccessedLectureIdIndex: Int =
                getColumnIndexOrThrow(cursor, "lastAccessedLectureId")
            val badgeTextIndex: Int = getColumnIndexOrThrow(cursor, "badgeText")
            val badgeFamilyIndex: Int = getColumnIndexOrThrow(cursor, "badgeFamily")
            val numOfPublishedCurriculumObjectsIndex: Int =
                getColumnIndexOrThrow(cursor, "numOfPublishedCurriculumObjects")
            val instructorTitlesIndex: Int = getColumnIndexOrThrow(cursor, "instructorTitles")
            val availableFeaturesIndex: Int = getColumnIndexOrThrow(cursor, "availableFeatures")
            val isB2bEnrollmentEnabledIndex: Int =
                getColumnIndexOrThrow(cursor, "isB2bEnrollmentEnabled")
            val categoryIdIndex: Int = getColumnIndexOrThrow(cursor, "categoryId")
            val isInUserSubscriptionIndex: Int = getColumnIndexOrThrow(cursor, "isInUserSubscription")
            val topicsIndex: Int = getColumnIndexOrThrow(cursor, "topics")
            val isInPersonalPlanCollectionIndex: Int =
                getColumnIndexOrThrow(cursor, "isInPersonalPlanCollection")
            val subcategoryTitleIndex: Int = getColumnIndexOrThrow(cursor, "subcategoryTitle")
            val isGenAIPolicyOptedInIndex: Int = getColumnIndexOrThrow(cursor, "isGenAIPolicyOptedIn")
            // The features_ columns hold the five flags of the embedded CourseFeatures object.
            // They are read together near the end of the loop rather than one by one like the
            // others.
            val discussionsCreateIndex: Int =
                getColumnIndexOrThrow(cursor, "features_discussionsCreate")
            val discussionsViewIndex: Int = getColumnIndexOrThrow(cursor, "features_discussionsView")
            val enrollIndex: Int = getColumnIndexOrThrow(cursor, "features_enroll")
            val reviewsCreateIndex: Int = getColumnIndexOrThrow(cursor, "features_reviewsCreate")
            val reviewsViewIndex: Int = getColumnIndexOrThrow(cursor, "features_reviewsView")

            // The list is sized to the cursor's row count up front. The cursor starts before its
            // first row, so the first moveToNext moves to row 0 and the loop ends when it returns
            // false; a result with no rows leaves the list empty.
            queryResult = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                // The id is read as a primitive long with no NULL check, so the query is expected
                // to give a value for every row.
                val tmpId = cursor.getLong(idIndex)
                // Nullable text columns all follow this pattern: a SQL NULL becomes Kotlin null,
                // and anything else is read as a string.
                val tmpTitle = if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex)
                val tmpUrl = if (cursor.isNull(urlIndex)) null else cursor.getString(urlIndex)
                val tmpImage125H =
                    if (cursor.isNull(image125hIndex)) null else cursor.getString(image125hIndex)
                val tmpImage240x135 =
                    if (cursor.isNull(image240x135Index)) null else cursor.getString(image240x135Index)
                val tmpImage480x270 =
                    if (cursor.isNull(image480x270Index)) null else cursor.getString(image480x270Index)
                val tmpImage750x422 =
                    if (cursor.isNull(image750x422Index)) null else cursor.getString(image750x422Index)
                val tmpPublishedTitle =
                    if (cursor.isNull(publishedTitleIndex)) null else cursor.getString(
                        publishedTitleIndex
                    )
                val tmpDescription =
                    if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex)
                val tmpHeadline =
                    if (cursor.isNull(headlineIndex)) null else cursor.getString(headlineIndex)
                val tmpLocale =
                    if (cursor.isNull(localeIndex)) null else cursor.getString(localeIndex)
                // The stored text, or null, goes through dbToStrings. A null result is rejected on
                // the next line, because the Course takes a non-null list here; the same check
                // guards the other required list fields below.
                val tmpCaptionLanguages =
                    ModelTypeConverters.dbToStrings(if (cursor.isNull(captionLanguagesIndex)) null else cursor.getString(
                        captionLanguagesIndex
                    ))
                if (tmpCaptionLanguages == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                // The rating distribution is decoded from its stored text in the same way, and it
                // must also decode to a non-null list.
                val tmpRatingDistribution = ModelTypeConverters.dbToRatingDistributions(
                    if (cursor.isNull(
                            ratingDistributionIndex
                        )
                    ) null else cursor.getString(ratingDistributionIndex)
                )
                if (tmpRatingDistribution == null) {
                    throw IllegalStateException("Expected non-null java.util.List<com.veltaren.android.data.model.course.RatingDistributionItem>, but it was null.")
                }
                val tmpCurriculumItems =
                    ModelTypeConverters.dbToStrings(if (cursor.isNull(curriculumItemsIndex)) null else cursor.getString(
                        curriculumItemsIndex
                    ))
                if (tmpCurriculumItems == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                // Counts such as lectures and subscribers are read with getInt and no NULL check,
                // so these columns are expected to be filled.
                val tmpNumLectures = cursor.getInt(numLecturesIndex)
                val tmpNumSubscribers = cursor.getInt(numSubscribersIndex)
                val tmpContentInfo =
                    if (cursor.isNull(contentInfoIndex)) null else cursor.getString(contentInfoIndex)
                val tmpNumReviews = cursor.getInt(numReviewsIndex)
                // The rating is read as a float, with no NULL check.
                val tmpRating = cursor.getFloat(ratingIndex)
                // Flags are stored as integers, and any value other than zero counts as true: 1 or
                // 2 give true, and 0 gives false.
                val tmpIsWishlisted = cursor.getInt(isWishlistedIndex) != 0
                // Timestamps are read as longs, or passed on as null when NULL, and toInstant
                // builds the value. The favorite, archive and enrollment times are not checked
                // afterwards, so whatever toInstant returns for them, null included, goes into the
                // Course.
                val tmpFavoriteTime =
                    DataTypeConverters.toInstant(if (cursor.isNull(favoriteTimeIndex)) null else cursor.getLong(
                        favoriteTimeIndex
                    ))
                val tmpArchiveTime =
                    DataTypeConverters.toInstant(if (cursor.isNull(archiveTimeIndex)) null else cursor.getLong(
                        archiveTimeIndex
                    ))
                val tmpEnrollmentTime =
                    DataTypeConverters.toInstant(if (cursor.isNull(enrollmentTimeIndex)) null else cursor.getLong(
                        enrollmentTimeIndex
                    ))
                val tmpIsUserSubscribed = cursor.getInt(isUserSubscribedIndex) != 0
                // The pricing type is stored as an integer code, or NULL, and dbToPricingType maps
                // it; its result is passed on without a null check.
                val tmpPricingType =
                    ModelTypeConverters.dbToPricingType(if (cursor.isNull(pricingTypeIndex)) null else cursor.getInt(
                        pricingTypeIndex
                    ))
                // The price fields come in two groups, sale and original, each with a SKU, display
                // text, currency code and an amount in micros. Only the amounts are read without a
                // NULL check.
                val tmpSalePriceSku =
                    if (cursor.isNull(salePriceSkuIndex)) null else cursor.getString(salePriceSkuIndex)
                val tmpLocalPriceText =
                    if (cursor.isNull(localPriceTextIndex)) null else cursor.getString(
                        localPriceTextIndex
                    )
                val tmpLocalPriceCurrencyCode =
                    if (cursor.isNull(localPriceCurrencyCodeIndex)) null else cursor.getString(
                        localPriceCurrencyCodeIndex
                    )
                // The amount is read as a long straight from the column, with no scaling.
                val tmpLocalPriceAmountMicros = cursor.getLong(localPriceAmountMicrosIndex)
                val tmpOriginalPriceSku =
                    if (cursor.isNull(originalPriceSkuIndex)) null else cursor.getString(
                        originalPriceSkuIndex
                    )
                val tmpOriginalLocalPriceText =
                    if (cursor.isNull(originalLocalPriceTextIndex)) null else cursor.getString(
                        originalLocalPriceTextIndex
                    )
                val tmpOriginalLocalPriceCurrencyCode =
                    if (cursor.isNull(originalLocalPriceCurrencyCodeIndex)) null else cursor.getString(
                        originalLocalPriceCurrencyCodeIndex
                    )
                val tmpOriginalLocalPriceAmountMicros =
                    cursor.getLong(originalLocalPriceAmountMicrosIndex)
                val tmpSentCompletedLectureCount = cursor.getInt(sentCompletedLectureCountIndex)
                // Unlike the optional timestamps above, the curriculum update time must convert to
                // a non-null Instant, or the row fails with IllegalStateException.
                val tmpCurriculumUpdatedAt =
                    DataTypeConverters.toInstant(if (cursor.isNull(curriculumUpdatedAtIndex)) null else cursor.getLong(
                        curriculumUpdatedAtIndex
                    ))
                if (tmpCurriculumUpdatedAt == null) {
                    throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                }
                // The last accessed time is required in the same way as the curriculum update
                // time.
                val tmpLastAccessedTime =
                    DataTypeConverters.toInstant(if (cursor.isNull(lastAccessedTimeIndex)) null else cursor.getLong(
                        lastAccessedTimeIndex
                    ))
                if (tmpLastAccessedTime == null) {
                    throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                }
                // Sort order and progress are read as plain ints.
                val tmpSortOrder = cursor.getInt(sortOrderIndex)
                val tmpProgress = cursor.getInt(progressIndex)
                // This is read as a nullable Boolean, but the value is forced with !! when the
                // Course is built, so a NULL in this column ends the call with a
                // NullPointerException.
                val tmpIsCourseTakingDisabled = if (cursor.isNull(isCourseTakingDisabledIndex)) {
                    null
                } else {
                    cursor.getInt(isCourseTakingDisabledIndex) != 0
                }
                // The label text, or null, is decoded by toLabel, and the result is passed on
                // unchecked.
                val tmpLabel = ModelTypeConverters.toLabel(
                    if (cursor.isNull(labelIndex)) null else cursor.getString(
                        labelIndex
                    )
                )
                // The last update date is stored as a long and turned into a date by toLocalDate.
                // Like the campaign end time below, it may stay null.
                val tmpLastUpdateDate =
                    DataTypeConverters.toLocalDate(if (cursor.isNull(lastUpdateDateIndex)) null else cursor.getLong(
                        lastUpdateDateIndex
                    ))
                val tmpCampaignEndDate =
                    DataTypeConverters.toInstant(if (cursor.isNull(campaignEndDateIndex)) null else cursor.getLong(
                        campaignEndDateIndex
                    ))

                val tmpIsRecentlyPublished = cursor.getInt(isRecentlyPublishedIndex) != 0
                val tmpHasClosedCaption = cursor.getInt(hasClosedCaptionIndex) != 0
                val tmpNumQuizzes = cursor.getInt(numQuizzesIndex)
                val tmpNumPracticeTests = cursor.getInt(numPracticeTestsIndex)
                val tmpNumSupplementaryAssets = cursor.getInt(numSupplementaryAssetsIndex)
                val tmpNumArticles = cursor.getInt(numArticlesIndex)
                val tmpNumCodingExercises = cursor.getInt(numCodingExercisesIndex)
                val tmpNumAssignments = cursor.getInt(numAssignmentsIndex)
                // What-you-will-learn and requirements are both string lists that must decode to
                // non-null values.
                val tmpWhatYouWillLearn = ModelTypeConverters.dbToStrings(
                    if (cursor.isNull(whatYouWillLearnIndex)) null else cursor.getString(
                        whatYouWillLearnIndex
                    )
                )
                if (tmpWhatYouWillLearn == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val tmpRequirements =
                    ModelTypeConverters.dbToStrings(if (cursor.isNull(requirementsIndex)) null else cursor.getString(
                        requirementsIndex
                    ))
                if (tmpRequirements == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                // The promo asset id and the alternate redirect course id are read as longs with
                // no NULL check.
                val tmpPromoAssetId = cursor.getLong(promoAssetIdIndex)
                // Kept nullable here, but forced with !! in the Course call, so a NULL estimated
                // content length fails the row with a NullPointerException.
                val tmpEstimatedContentLength = if (cursor.isNull(estimatedContentLengthIndex)) {
                    null
                } else {
                    cursor.getInt(estimatedContentLengthIndex)
                }
                val tmpAlternateRedirectCourseId = cursor.getLong(alternateRedirectCourseIdIndex)
                val tmpBadgeText =
                    if (cursor.isNull(badgeTextIndex)) null else cursor.getString(badgeTextIndex)
                // Badge text and badge family are optional strings and may be null independently
                // of each other.
                val tmpBadgeFamily =
                    if (cursor.isNull(badgeFamilyIndex)) null else cursor.getString(
                        badgeFamilyIndex
                    )

                val tmpNumOfPublishedCurriculumObjects =
                    cursor.getInt(numOfPublishedCurriculumObjectsIndex)
                // Instructor titles must decode to a non-null list.
                val tmpInstructorTitles =
                    ModelTypeConverters.dbToStrings(if (cursor.isNull(instructorTitlesIndex)) null else cursor.getString(
                        instructorTitlesIndex
                    ))
                if (tmpInstructorTitles == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                // Available features is the one string list with no null check after decoding, so
                // a null from dbToStrings reaches the Course as null.
                val tmpAvailableFeatures =
                    ModelTypeConverters.dbToStrings(if (cursor.isNull(availableFeaturesIndex)) null else cursor.getString(
                        availableFeaturesIndex
                    ))
                // Unlike the course taking flag, this nullable Boolean is passed to the Course as
                // it is, so NULL stays null.
                val tmpIsB2bEnrollmentEnabled = if (cursor.isNull(isB2bEnrollmentEnabledIndex)) {
                    null
                } else {
                    cursor.getInt(isB2bEnrollmentEnabledIndex) != 0
                }

                val tmpCategoryId = cursor.getLong(categoryIdIndex)
                val tmpIsInUserSubscription = cursor.getInt(isInUserSubscriptionIndex) != 0
                // Topics must decode to a non-null list, like the other required lists.
                val tmpTopics =
                    ModelTypeConverters.dbToStrings(if (cursor.isNull(topicsIndex)) null else cursor.getString(
                        topicsIndex
                    ))
                if (tmpTopics == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val tmpIsInPersonalPlanCollection = cursor.getInt(isInPersonalPlanCollectionIndex) != 0
                val tmpSubcategoryTitle =
                    if (cursor.isNull(subcategoryTitleIndex)) null else cursor.getString(
                        subcategoryTitleIndex
                    )
                // The remaining flags follow the same zero-or-not rule as the earlier ones.
                val tmpIsGenAIPolicyOptedIn = cursor.getInt(isGenAIPolicyOptedInIndex) != 0

                // The embedded features object is absent only when all of its columns are null
                val tmpFeatures = if (cursor.isNull(discussionsCreateIndex) &&
                    cursor.isNull(discussionsViewIndex) &&
                    cursor.isNull(enrollIndex) &&
                    cursor.isNull(reviewsCreateIndex) &&
                    cursor.isNull(reviewsViewIndex)
                ) {
                    null
                } else {
                    // Once at least one features column is non-null, all five are read with
                    // getInt. For example, with only enroll set to 1, the object is built with
                    // enroll true, and the other four columns are read without a NULL check.
                    val discussionsCreate = cursor.getInt(discussionsCreateIndex) != 0
                    val discussionsView = cursor.getInt(discussionsViewIndex) != 0
                    val enroll = cursor.getInt(enrollIndex) != 0
                    val reviewsCreate = cursor.getInt(reviewsCreateIndex) != 0
                    val reviewsView = cursor.getInt(reviewsViewIndex) != 0

                    CourseFeatures(
                        discussionsCreate,
                        discussionsView,
                        enroll,
                        reviewsCreate,
                        reviewsView
                    )
                }

                // The arguments are positional and do not follow the order in which the columns
                // were read: description comes before headline, and url comes after headline. Any
                // change to the Course constructor must keep this list in step with it. Title,
                // estimated content length, features and the course taking flag are forced with
                // !!. A NULL title, or all five features columns NULL, throws a
                // NullPointerException here.
                val course =
                    Course(
                        tmpId,
                        tmpTitle!!,
                        tmpDescription,
                        tmpHeadline,
                        tmpUrl,
                        tmpImage125H,
                        tmpImage240x135,
                        tmpImage480x270,
                        tmpImage750x422,
                        tmpPublishedTitle,
                        tmpIsUserSubscribed,
                        tmpIsInUserSubscription,
                        tmpPromoAssetId,
                        tmpIsRecentlyPublished,
                        tmpLastUpdateDate,
                        tmpCampaignEndDate,
                        tmpContentInfo,
                        tmpEstimatedContentLength!!,
                        tmpIsWishlisted,
                        tmpProgress,
                        tmpLastAccessedTime,
                        tmpFavoriteTime,
                        tmpArchiveTime,
                        tmpEnrollmentTime,
                        tmpFeatures!!,
                        tmpLabel,
                        tmpNumLectures,
                        tmpNumQuizzes,
                        tmpNumPracticeTests,
                        tmpNumArticles,
                        tmpNumCodingExercises,
                        tmpNumAssignments,
                        tmpNumSupplementaryAssets,
                        tmpHasClosedCaption,
                        tmpNumSubscribers,
                        tmpAlternateRedirectCourseId,
                        tmpSalePriceSku,
                        tmpOriginalPriceSku,
                        tmpIsCourseTakingDisabled!!,
                        tmpCurriculumItems,
                        tmpLocale,
                        tmpCaptionLanguages,
                        tmpWhatYouWillLearn,
                        tmpRequirements,
                        tmpRating,
                        tmpRatingDistribution,
                        tmpNumReviews,
                        tmpBadgeText,
                        tmpBadgeFamily,
                        tmpNumOfPublishedCurriculumObjects,
                        tmpAvailableFeatures,
                        tmpInstructorTitles,
                        tmpIsB2bEnrollmentEnabled,
                        tmpPricingType,
                        tmpLocalPriceText,
                        tmpLocalPriceCurrencyCode,
                        tmpLocalPriceAmountMicros,
                        tmpOriginalLocalPriceText,
                        tmpOriginalLocalPriceCurrencyCode,
                        tmpOriginalLocalPriceAmountMicros,
                        tmpSortOrder,
                        tmpCurriculumUpdatedAt,
                        tmpSentCompletedLectureCount,
                        tmpCategoryId,
                        tmpTopics,
                        tmpSubcategoryTitle,
                        tmpIsInPersonalPlanCollection,
                        tmpIsGenAIPolicyOptedIn)

                // The last accessed lecture id is not a constructor argument, so it is read after
                // the Course exists and set as a property.
                val tmpLastAccessedLectureId =
                    if (cursor.isNull(lastAccessedLectureIdIndex)) null else cursor.getLong(
                        lastAccessedLectureIdIndex
                    )
                // The value stays null unless the column holds a number, so dbToUniqueId is only
                // ever called with a non-null long.
                var tmpLastAccessedLectureIdConverted: LectureUniqueId? = null
                if (tmpLastAccessedLectureId != null) {
                    tmpLastAccessedLectureIdConverted =
                        ModelTypeConverters.dbToUniqueId(tmpLastAccessedLectureId)
                }

                // This is set on every row, so a NULL column sets the property to null explicitly.
                course.lastAccessedLectureId = tmpLastAccessedLectureIdConverted

                // Rows are appended in cursor order, so the query's own ORDER BY, if any, decides
                // the order of the list.
                queryResult.add(course)
            }
        } finally {
            // The cursor is closed before the query is released, on both the normal path and every
            // exception path, including the IllegalStateException and NullPointerException cases
            // above.
            cursor.close()
            query.release()
        }
        // The list is returned only when every row was mapped; with no rows it is empty rather
        // than null.
        return queryResult
    }
}
