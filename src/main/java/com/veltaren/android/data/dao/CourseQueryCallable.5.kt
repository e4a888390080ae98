package com.veltaren.android.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import com.veltaren.android.data.db.DataTypeConverters
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.course.CourseFeatures
import com.veltaren.android.data.model.course.Label
import com.veltaren.android.data.model.course.PricingType
import com.veltaren.android.data.model.course.RatingDistributionItem
import com.veltaren.android.data.model.lecture.LectureUniqueId
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import java.util.concurrent.Callable

/**
 * Maps every row of the given query to a Course. The column names looked up below must match the
 * Course table, including the five features_-prefixed columns of the embedded CourseFeatures.
 */
@Suppress("LocalVariableName", "JoinDeclarationAndAssignment")
internal class CourseQueryCallable(private val courseDao: CourseDao_Impl, private val query: RoomSQLiteQuery) : Callable<List<Course>> {
  /**
   * Runs on whatever thread invokes the Callable. Any exception thrown while mapping a row reaches
   * the caller and no partial list is returned.
   */
  override fun call(): List<Course> {
    val _result: MutableList<Course>
    // The false argument is passed through to DBUtil.query unchanged. The cursor opened here is
    // closed only in the finally block below.
    val _cursor: Cursor = query(courseDao.database, query, false)
    try {
      // Each index is resolved once, before the loop, and reused for every row, so renaming a
      // column means changing both the name string here and the matching read below.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
      val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
      val _cursorIndexOfImage125H: Int = getColumnIndexOrThrow(_cursor, "image125H")
      val _cursorIndexOfImage240x135: Int = getColumnIndexOrThrow(_cursor, "image240x135")
      val _cursorIndexOfImage480x270: Int = getColumnIndexOrThrow(_cursor, "image480x270")
      val _cursorIndexOfImage750x422: Int = getColumnIndexOrThrow(_cursor, "image750x422")
      val _cursorIndexOfPublishedTitle: Int = getColumnIndexOrThrow(_cursor, "publishedTitle")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
      val _cursorIndexOfHeadline: Int = getColumnIndexOrThrow(_cursor, "headline")
      val _cursorIndexOfLocale: Int = getColumnIndexOrThrow(_cursor, "locale")
      val _cursorIndexOfCaptionLanguages: Int = getColumnIndexOrThrow(_cursor, "captionLanguages")
      val _cursorIndexOfRatingDistribution: Int = getColumnIndexOrThrow(_cursor, "ratingDistribution")
      val _cursorIndexOfCurriculumItems: Int = getColumnIndexOrThrow(_cursor, "curriculumItems")
      val _cursorIndexOfNumLectures: Int = getColumnIndexOrThrow(_cursor, "numLectures")
      val _cursorIndexOfNumSubscribers: Int = getColumnIndexOrThrow(_cursor, "numSubscribers")
      val _cursorIndexOfContentInfo: Int = getColumnIndexOrThrow(_cursor, "contentInfo")
      val _cursorIndexOfNumReviews: Int = getColumnIndexOrThrow(_cursor, "numReviews")
      val _cursorIndexOfRating: Int = getColumnIndexOrThrow(_cursor, "rating")
      val _cursorIndexOfIsWishlisted: Int = getColumnIndexOrThrow(_cursor, "isWishlisted")
      val _cursorIndexOfFavoriteTime: Int = getColumnIndexOrThrow(_cursor, "favoriteTime")
      val _cursorIndexOfArchiveTime: Int = getColumnIndexOrThrow(_cursor, "archiveTime")
      val _cursorIndexOfEnrollmentTime: Int = getColumnIndexOrThrow(_cursor, "enrollmentTime")
      val _cursorIndexOfIsUserSubscribed: Int = getColumnIndexOrThrow(_cursor, "isUserSubscribed")
      val _cursorIndexOfPricingType: Int = getColumnIndexOrThrow(_cursor, "pricingType")
      val _cursorIndexOfSalePriceSku: Int = getColumnIndexOrThrow(_cursor, "salePriceSku")
      val _cursorIndexOfLocalPriceText: Int = getColumnIndexOrThrow(_cursor, "localPriceText")
      val _cursorIndexOfLocalPriceCurrencyCode: Int = getColumnIndexOrThrow(_cursor, "localPriceCurrencyCode")
      val _cursorIndexOfLocalPriceAmountMicros: Int = getColumnIndexOrThrow(_cursor, "localPriceAmountMicros")
      val _cursorIndexOfOriginalPriceSku: Int = getColumnIndexOrThrow(_cursor, "originalPriceSku")
      val _cursorIndexOfOriginalLocalPriceText: Int = getColumnIndexOrThrow(_cursor, "originalLocalPriceText")
      val _cursorIndexOfOriginalLocalPriceCurrencyCode: Int = getColumnIndexOrThrow(_cursor, "originalLocalPriceCurrencyCode")
      val _cursorIndexOfOriginalLocalPriceAmountMicros: Int = getColumnIndexOrThrow(_cursor, "originalLocalPriceAmountMicros")
      val _cursorIndexOfSentCompletedLectureCount: Int = getColumnIndexOrThrow(_cursor, "sentCompletedLectureCount")
      val _cursorIndexOfCurriculumUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "curriculumUpdatedAt")
      val _cursorIndexOfLastAccessedTime: Int = getColumnIndexOrThrow(_cursor, "lastAccessedTime")
      val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
      val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
      val _cursorIndexOfIsCourseTakingDisabled: Int = getColumnIndexOrThrow(_cursor, "isCourseTakingDisabled")
      val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, "label")
      val _cursorIndexOfLastUpdateDate: Int = getColumnIndexOrThrow(_cursor, "lastUpdateDate")
      val _cursorIndexOfCampaignEndDate: Int = getColumnIndexOrThrow(_cursor, "campaignEndDate")
      val _cursorIndexOfIsRecentlyPublished: Int = getColumnIndexOrThrow(_cursor, "isRecentlyPublished")
      val _cursorIndexOfHasClosedCaption: Int = getColumnIndexOrThrow(_cursor, "hasClosedCaption")
      val _cursorIndexOfNumQuizzes: Int = getColumnIndexOrThrow(_cursor, "numQuizzes")
      val _cursorIndexOfNumPracticeTests: Int = getColumnIndexOrThrow(_cursor, "numPracticeTests")
      val _cursorIndexOfNumSupplementaryAssets: Int = getColumnIndexOrThrow(_cursor, "numSupplementaryAssets")
      val _cursorIndexOfNumArticles: Int = getColumnIndexOrThrow(_cursor, "numArticles")
      val _cursorIndexOfNumCodingExercises: Int = getColumnIndexOrThrow(_cursor, "numCodingExercises")
      val _cursorIndexOfNumAssignments: Int = getColumnIndexOrThrow(_cursor, "numAssignments")
      val _cursorIndexOfWhatYouWillLearn: Int = getColumnIndexOrThrow(_cursor, "whatYouWillLearn")
      val _cursorIndexOfRequirements: Int = getColumnIndexOrThrow(_cursor, "requirements")
      val _cursorIndexOfPromoAssetId: Int = getColumnIndexOrThrow(_cursor, "promoAssetId")
      val _cursorIndexOfEstimatedContentLength: Int = getColumnIndexOrThrow(_cursor, "estimatedContentLength")
      val _cursorIndexOfAlternateRedirectCourseId: Int = getColumnIndexOrThrow(_cursor, "alternateRedirectCourseId")
      val _cursorIndexOfLastAccessedLectureId: Int = getColumnIndexOrThrow(_cursor, "lastAccessedLectureId")
      val _cursorIndexOfBadgeText: Int = getColumnIndexOrThrow(_cursor, "badgeText")
      val _cursorIndexOfBadgeFamily: Int = getColumnIndexOrThrow(_cursor, "badgeFamily")
      val _cursorIndexOfNumOfPublishedCurriculumObjects: Int = getColumnIndexOrThrow(_cursor, "numOfPublishedCurriculumObjects")
      val _cursorIndexOfInstructorTitles: Int = getColumnIndexOrThrow(_cursor, "instructorTitles")
      val _cursorIndexOfAvailableFeatures: Int = getColumnIndexOrThrow(_cursor, "availableFeatures")
      val _cursorIndexOfIsB2bEnrollmentEnabled: Int = getColumnIndexOrThrow(_cursor, "isB2bEnrollmentEnabled")
      val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_cursor, "categoryId")
      val _cursorIndexOfIsInUserSubscription: Int = getColumnIndexOrThrow(_cursor, "isInUserSubscription")
      val _cursorIndexOfTopics: Int = getColumnIndexOrThrow(_cursor, "topics")
      val _cursorIndexOfIsInPersonalPlanCollection: Int = getColumnIndexOrThrow(_cursor, "isInPersonalPlanCollection")
      val _cursorIndexOfSubcategoryTitle: Int = getColumnIndexOrThrow(_cursor, "subcategoryTitle")
      val _cursorIndexOfIsGenAIPolicyOptedIn: Int = getColumnIndexOrThrow(_cursor, "isGenAIPolicyOptedIn")
      val _cursorIndexOfDiscussionsCreate: Int = getColumnIndexOrThrow(_cursor, "features_discussionsCreate")
      val _cursorIndexOfDiscussionsView: Int = getColumnIndexOrThrow(_cursor, "features_discussionsView")
      val _cursorIndexOfEnroll: Int = getColumnIndexOrThrow(_cursor, "features_enroll")
      val _cursorIndexOfCreate: Int = getColumnIndexOrThrow(_cursor, "features_reviewsCreate")
      val _cursorIndexOfView: Int = getColumnIndexOrThrow(_cursor, "features_reviewsView")
      // The list is sized from the row count up front. An empty result gives an empty list, never
      // null.
      _result = ArrayList<Course>(_cursor.getCount())
      // The cursor starts before the first row, so moveToNext both advances and ends the loop
      // after the last row.
      while (_cursor.moveToNext()) {
        val _item: Course
        val _tmpId: Long
        // id is read with getLong without a null check, unlike the String columns read below.
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        val _tmpUrl: String?
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
        }
        val _tmpImage125H: String?
        if (_cursor.isNull(_cursorIndexOfImage125H)) {
          _tmpImage125H = null
        } else {
          _tmpImage125H = _cursor.getString(_cursorIndexOfImage125H)
        }
        val _tmpImage240x135: String?
        if (_cursor.isNull(_cursorIndexOfImage240x135)) {
          _tmpImage240x135 = null
        } else {
          _tmpImage240x135 = _cursor.getString(_cursorIndexOfImage240x135)
        }
        val _tmpImage480x270: String?
        if (_cursor.isNull(_cursorIndexOfImage480x270)) {
          _tmpImage480x270 = null
        } else {
          _tmpImage480x270 = _cursor.getString(_cursorIndexOfImage480x270)
        }
        val _tmpImage750x422: String?
        if (_cursor.isNull(_cursorIndexOfImage750x422)) {
          _tmpImage750x422 = null
        } else {
          _tmpImage750x422 = _cursor.getString(_cursorIndexOfImage750x422)
        }
        val _tmpPublishedTitle: String?
        if (_cursor.isNull(_cursorIndexOfPublishedTitle)) {
          _tmpPublishedTitle = null
        } else {
          _tmpPublishedTitle = _cursor.getString(_cursorIndexOfPublishedTitle)
        }
        val _tmpDescription: String?
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
        }
        val _tmpHeadline: String?
        if (_cursor.isNull(_cursorIndexOfHeadline)) {
          _tmpHeadline = null
        } else {
          _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline)
        }
        val _tmpLocale: String?
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale)
        }
        // Collection columns are stored as a single string and decoded by ModelTypeConverters.
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfCaptionLanguages)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCaptionLanguages)
        }
        val _tmpCaptionLanguages: List<String>? = ModelTypeConverters.dbToStrings(_tmp)
        // captionLanguages must decode to a non-null list. A null result aborts the whole query,
        // not just this row.
        if (_tmpCaptionLanguages == null) {
          throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
        }
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfRatingDistribution)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRatingDistribution)
        }
        // Rating distribution follows the same rule: if the converter returns null, the query
        // fails.
        val _tmpRatingDistribution: List<RatingDistributionItem>? = ModelTypeConverters.dbToRatingDistributions(_tmp_1)
        if (_tmpRatingDistribution == null) {
          throw IllegalStateException("Expected non-null java.util.List<com.veltaren.android.data.model.course.RatingDistributionItem>, but it was null.")
        }
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfCurriculumItems)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCurriculumItems)
        }
        val _tmpCurriculumItems: List<String>? = ModelTypeConverters.dbToStrings(_tmp_2)
        if (_tmpCurriculumItems == null) {
          throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
        }
        val _tmpNumLectures: Int
        _tmpNumLectures = _cursor.getInt(_cursorIndexOfNumLectures)
        val _tmpNumSubscribers: Int
        _tmpNumSubscribers = _cursor.getInt(_cursorIndexOfNumSubscribers)
        val _tmpContentInfo: String?
        if (_cursor.isNull(_cursorIndexOfContentInfo)) {
          _tmpContentInfo = null
        } else {
          _tmpContentInfo = _cursor.getString(_cursorIndexOfContentInfo)
        }
        val _tmpNumReviews: Int
        _tmpNumReviews = _cursor.getInt(_cursorIndexOfNumReviews)
        val _tmpRating: Float
        _tmpRating = _cursor.getFloat(_cursorIndexOfRating)
        val _tmpIsWishlisted: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsWishlisted)
        // Booleans are stored as integers. 0 maps to false and any other value maps to true, so 1
        // and 2 both give true.
        _tmpIsWishlisted = _tmp_3 != 0
        val _tmpFavoriteTime: Instant?
        val _tmp_4: Long?
        if (_cursor.isNull(_cursorIndexOfFavoriteTime)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfFavoriteTime)
        }
        // favoriteTime, archiveTime and enrollmentTime pass a null column through to toInstant,
        // and the Course accepts a null result for each of them.
        _tmpFavoriteTime = DataTypeConverters.toInstant(_tmp_4)
        val _tmpArchiveTime: Instant?
        val _tmp_5: Long?
        if (_cursor.isNull(_cursorIndexOfArchiveTime)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfArchiveTime)
        }
        _tmpArchiveTime = DataTypeConverters.toInstant(_tmp_5)
        val _tmpEnrollmentTime: Instant?
        val _tmp_6: Long?
        if (_cursor.isNull(_cursorIndexOfEnrollmentTime)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfEnrollmentTime)
        }
        _tmpEnrollmentTime = DataTypeConverters.toInstant(_tmp_6)
        val _tmpIsUserSubscribed: Boolean
        val _tmp_7: Int
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsUserSubscribed)
        _tmpIsUserSubscribed = _tmp_7 != 0
        val _tmpPricingType: PricingType?
        val _tmp_8: Int?
        if (_cursor.isNull(_cursorIndexOfPricingType)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfPricingType)
        }
        // pricingType is stored as an Int?. A NULL column is handed to the converter as null
        // rather than 0.
        _tmpPricingType = ModelTypeConverters.dbToPricingType(_tmp_8)
        val _tmpSalePriceSku: String?
        if (_cursor.isNull(_cursorIndexOfSalePriceSku)) {
          _tmpSalePriceSku = null
        } else {
          _tmpSalePriceSku = _cursor.getString(_cursorIndexOfSalePriceSku)
        }
        val _tmpLocalPriceText: String?
        if (_cursor.isNull(_cursorIndexOfLocalPriceText)) {
          _tmpLocalPriceText = null
        } else {
          _tmpLocalPriceText = _cursor.getString(_cursorIndexOfLocalPriceText)
        }
        val _tmpLocalPriceCurrencyCode: String?
        if (_cursor.isNull(_cursorIndexOfLocalPriceCurrencyCode)) {
          _tmpLocalPriceCurrencyCode = null
        } else {
          _tmpLocalPriceCurrencyCode = _cursor.getString(_cursorIndexOfLocalPriceCurrencyCode)
        }
        // Price micros are read with getLong with no null check, so whatever getLong returns for a
        // NULL is what the Course receives.
        val _tmpLocalPriceAmountMicros: Long
        _tmpLocalPriceAmountMicros = _cursor.getLong(_cursorIndexOfLocalPriceAmountMicros)
        val _tmpOriginalPriceSku: String?
        if (_cursor.isNull(_cursorIndexOfOriginalPriceSku)) {
          _tmpOriginalPriceSku = null
        } else {
          _tmpOriginalPriceSku = _cursor.getString(_cursorIndexOfOriginalPriceSku)
        }
        val _tmpOriginalLocalPriceText: String?
        if (_cursor.isNull(_cursorIndexOfOriginalLocalPriceText)) {
          _tmpOriginalLocalPriceText = null
        } else {
          _tmpOriginalLocalPriceText = _cursor.getString(_cursorIndexOfOriginalLocalPriceText)
        }
        val _tmpOriginalLocalPriceCurrencyCode: String?
        if (_cursor.isNull(_cursorIndexOfOriginalLocalPriceCurrencyCode)) {
          _tmpOriginalLocalPriceCurrencyCode = null
        } else {
          _tmpOriginalLocalPriceCurrencyCode = _cursor.getString(_cursorIndexOfOriginalLocalPriceCurrencyCode)
        }
        val _tmpOriginalLocalPriceAmountMicros: Long
        _tmpOriginalLocalPriceAmountMicros = _cursor.getLong(_cursorIndexOfOriginalLocalPriceAmountMicros)
        val _tmpSentCompletedLectureCount: Int
        _tmpSentCompletedLectureCount = _cursor.getInt(_cursorIndexOfSentCompletedLectureCount)
        val _tmpCurriculumUpdatedAt: Instant?
        val _tmp_9: Long?
        if (_cursor.isNull(_cursorIndexOfCurriculumUpdatedAt)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfCurriculumUpdatedAt)
        }
        _tmpCurriculumUpdatedAt = DataTypeConverters.toInstant(_tmp_9)
        // curriculumUpdatedAt is required: a NULL column or a null conversion fails the query.
        if (_tmpCurriculumUpdatedAt == null) {
          throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
        }
        val _tmpLastAccessedTime: Instant?
        val _tmp_10: Long?
        if (_cursor.isNull(_cursorIndexOfLastAccessedTime)) {
          _tmp_10 = null
        } else {
          _tmp_10 = _cursor.getLong(_cursorIndexOfLastAccessedTime)
        }
        _tmpLastAccessedTime = DataTypeConverters.toInstant(_tmp_10)
        // lastAccessedTime is required in the same way as curriculumUpdatedAt.
        if (_tmpLastAccessedTime == null) {
          throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
        }
        val _tmpSortOrder: Int
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
        val _tmpProgress: Int
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress)
        val _tmpIsCourseTakingDisabled: Boolean?
        val _tmp_11: Int?
        if (_cursor.isNull(_cursorIndexOfIsCourseTakingDisabled)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfIsCourseTakingDisabled)
        }
        // This column stays tri-state: NULL stays null, 0 becomes false, and anything else becomes
        // true.
        _tmpIsCourseTakingDisabled = if (_tmp_11 == null) {
          null
        } else {
          _tmp_11 != 0
        }
        val _tmpLabel: Label?
        val _tmp_12: String?
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmp_12 = null
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfLabel)
        }
        _tmpLabel = ModelTypeConverters.toLabel(_tmp_12)
        val _tmpLastUpdateDate: LocalDate?
        val _tmp_13: Long?
        if (_cursor.isNull(_cursorIndexOfLastUpdateDate)) {
          _tmp_13 = null
        } else {
          _tmp_13 = _cursor.getLong(_cursorIndexOfLastUpdateDate)
        }
        // lastUpdateDate is stored as a Long and converted to a LocalDate, not an Instant.
        _tmpLastUpdateDate = DataTypeConverters.toLocalDate(_tmp_13)
        val _tmpCampaignEndDate: Instant?
        val _tmp_14: Long?
        if (_cursor.isNull(_cursorIndexOfCampaignEndDate)) {
          _tmp_14 = null
        } else {
          _tmp_14 = _cursor.getLong(_cursorIndexOfCampaignEndDate)
        }
        _tmpCampaignEndDate = DataTypeConverters.toInstant(_tmp_14)
        val _tmpIsRecentlyPublished: Boolean
        val _tmp_15: Int
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsRecentlyPublished)
        _tmpIsRecentlyPublished = _tmp_15 != 0
        val _tmpHasClosedCaption: Boolean
        val _tmp_16: Int
        _tmp_16 = _cursor.getInt(_cursorIndexOfHasClosedCaption)
        _tmpHasClosedCaption = _tmp_16 != 0
        val _tmpNumQuizzes: Int
        _tmpNumQuizzes = _cursor.getInt(_cursorIndexOfNumQuizzes)
        val _tmpNumPracticeTests: Int
        _tmpNumPracticeTests = _cursor.getInt(_cursorIndexOfNumPracticeTests)
        val _tmpNumSupplementaryAssets: Int
        _tmpNumSupplementaryAssets = _cursor.getInt(_cursorIndexOfNumSupplementaryAssets)
        val _tmpNumArticles: Int
        _tmpNumArticles = _cursor.getInt(_cursorIndexOfNumArticles)
        val _tmpNumCodingExercises: Int
        _tmpNumCodingExercises = _cursor.getInt(_cursorIndexOfNumCodingExercises)
        val _tmpNumAssignments: Int
        _tmpNumAssignments = _cursor.getInt(_cursorIndexOfNumAssignments)
        val _tmp_17: String?
        if (_cursor.isNull(_cursorIndexOfWhatYouWillLearn)) {
          _tmp_17 = null
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfWhatYouWillLearn)
        }
        val _tmpWhatYouWillLearn: List<String>? = ModelTypeConverters.dbToStrings(_tmp_17)
        if (_tmpWhatYouWillLearn == null) {
          throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
        }
        val _tmp_18: String?
        if (_cursor.isNull(_cursorIndexOfRequirements)) {
          _tmp_18 = null
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfRequirements)
        }
        val _tmpRequirements: List<String>? = ModelTypeConverters.dbToStrings(_tmp_18)
        if (_tmpRequirements == null) {
          throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
        }
        val _tmpPromoAssetId: Long
        _tmpPromoAssetId = _cursor.getLong(_cursorIndexOfPromoAssetId)
        val _tmpEstimatedContentLength: Int?
        val _tmp_19: Int?
        if (_cursor.isNull(_cursorIndexOfEstimatedContentLength)) {
          _tmp_19 = null
        } else {
          _tmp_19 = _cursor.getInt(_cursorIndexOfEstimatedContentLength)
        }
        // This value may be null here, but the Course constructor below unwraps it with !!, so a
        // NULL in estimatedContentLength throws NullPointerException and fails the query.
        _tmpEstimatedContentLength = _tmp_19
        val _tmpAlternateRedirectCourseId: Long
        _tmpAlternateRedirectCourseId = _cursor.getLong(_cursorIndexOfAlternateRedirectCourseId)
        val _tmpBadgeText: String?
        if (_cursor.isNull(_cursorIndexOfBadgeText)) {
          _tmpBadgeText = null
        } else {
          _tmpBadgeText = _cursor.getString(_cursorIndexOfBadgeText)
        }
        val _tmpBadgeFamily: String?
        if (_cursor.isNull(_cursorIndexOfBadgeFamily)) {
          _tmpBadgeFamily = null
        } else {
          _tmpBadgeFamily = _cursor.getString(_cursorIndexOfBadgeFamily)
        }
        val _tmpNumOfPublishedCurriculumObjects: Int
        _tmpNumOfPublishedCurriculumObjects = _cursor.getInt(_cursorIndexOfNumOfPublishedCurriculumObjects)
        val _tmp_20: String?
        if (_cursor.isNull(_cursorIndexOfInstructorTitles)) {
          _tmp_20 = null
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfInstructorTitles)
        }
        val _tmpInstructorTitles: List<String>? = ModelTypeConverters.dbToStrings(_tmp_20)
        if (_tmpInstructorTitles == null) {
          throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
        }
        val _tmp_21: String?
        if (_cursor.isNull(_cursorIndexOfAvailableFeatures)) {
          _tmp_21 = null
        } else {
          _tmp_21 = _cursor.getString(_cursorIndexOfAvailableFeatures)
        }
        // availableFeatures is the one decoded list that is not checked, so a null result is
        // passed to Course as null.
        val _tmpAvailableFeatures: List<String>? = ModelTypeConverters.dbToStrings(_tmp_21)
        val _tmpIsB2bEnrollmentEnabled: Boolean?
        val _tmp_22: Int?
        if (_cursor.isNull(_cursorIndexOfIsB2bEnrollmentEnabled)) {
          _tmp_22 = null
        } else {
          _tmp_22 = _cursor.getInt(_cursorIndexOfIsB2bEnrollmentEnabled)
        }
        // NULL stays null here, unlike the non-null Boolean columns above.
        _tmpIsB2bEnrollmentEnabled = if (_tmp_22 == null) {
          null
        } else {
          _tmp_22 != 0
        }
        val _tmpCategoryId: Long
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId)
        val _tmpIsInUserSubscription: Boolean
        val _tmp_23: Int
        _tmp_23 = _cursor.getInt(_cursorIndexOfIsInUserSubscription)
        _tmpIsInUserSubscription = _tmp_23 != 0
        val _tmp_24: String?
        if (_cursor.isNull(_cursorIndexOfTopics)) {
          _tmp_24 = null
        } else {
          _tmp_24 = _cursor.getString(_cursorIndexOfTopics)
        }
        val _tmpTopics: List<String>? = ModelTypeConverters.dbToStrings(_tmp_24)
        if (_tmpTopics == null) {
          throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
        }
        val _tmpIsInPersonalPlanCollection: Boolean
        val _tmp_25: Int
        _tmp_25 = _cursor.getInt(_cursorIndexOfIsInPersonalPlanCollection)
        _tmpIsInPersonalPlanCollection = _tmp_25 != 0
        val _tmpSubcategoryTitle: String?
        if (_cursor.isNull(_cursorIndexOfSubcategoryTitle)) {
          _tmpSubcategoryTitle = null
        } else {
          _tmpSubcategoryTitle = _cursor.getString(_cursorIndexOfSubcategoryTitle)
        }
        val _tmpIsGenAIPolicyOptedIn: Boolean
        val _tmp_26: Int
        _tmp_26 = _cursor.getInt(_cursorIndexOfIsGenAIPolicyOptedIn)
        _tmpIsGenAIPolicyOptedIn = _tmp_26 != 0
        // CourseFeatures is null only when all five features_ columns are NULL. If any one of them
        // is set, all five are read with getInt and compared with 0, including those that are
        // NULL.
        val _tmpFeatures: CourseFeatures?
        if (_cursor.isNull(_cursorIndexOfDiscussionsCreate) && _cursor.isNull(_cursorIndexOfDiscussionsView) && _cursor.isNull(_cursorIndexOfEnroll) && _cursor.isNull(_cursorIndexOfCreate) && _cursor.isNull(_cursorIndexOfView)) {
          _tmpFeatures = null
        } else {
          _tmpFeatures = CourseFeatures(_cursor.getInt(_cursorIndexOfDiscussionsCreate) != 0,
              _cursor.getInt(_cursorIndexOfDiscussionsView) != 0, _cursor.getInt(_cursorIndexOfEnroll)
              != 0, _cursor.getInt(_cursorIndexOfCreate) != 0, _cursor.getInt(_cursorIndexOfView)
              != 0)
        }
        // Arguments are positional and must follow the Course constructor order, which differs
        // from the column order above. isCourseTakingDisabled is unwrapped with !!, so a NULL in
        // that column throws even though it was read as nullable.
        _item = Course(_tmpId,_tmpTitle!!,_tmpDescription,_tmpHeadline,_tmpUrl,_tmpImage125H,_tmpImage240x135,_tmpImage480x270,_tmpImage750x422,_tmpPublishedTitle,_tmpIsUserSubscribed,_tmpIsInUserSubscription,_tmpPromoAssetId,_tmpIsRecentlyPublished,_tmpLastUpdateDate,_tmpCampaignEndDate,_tmpContentInfo,_tmpEstimatedContentLength!!,_tmpIsWishlisted,_tmpProgress,_tmpLastAccessedTime,_tmpFavoriteTime,_tmpArchiveTime,_tmpEnrollmentTime,_tmpFeatures!!,_tmpLabel,_tmpNumLectures, _tmpNumQuizzes, _tmpNumPracticeTests, _tmpNumArticles, _tmpNumCodingExercises, _tmpNumAssignments, _tmpNumSupplementaryAssets, _tmpHasClosedCaption,_tmpNumSubscribers, _tmpAlternateRedirectCourseId,_tmpSalePriceSku,_tmpOriginalPriceSku, _tmpIsCourseTakingDisabled!!, _tmpCurriculumItems, _tmpLocale, _tmpCaptionLanguages, _tmpWhatYouWillLearn, _tmpRequirements, _tmpRating, _tmpRatingDistribution, _tmpNumReviews, _tmpBadgeText, _tmpBadgeFamily, _tmpNumOfPublishedCurriculumObjects, _tmpAvailableFeatures, _tmpInstructorTitles, _tmpIsB2bEnrollmentEnabled, _tmpPricingType, _tmpLocalPriceText, _tmpLocalPriceCurrencyCode, _tmpLocalPriceAmountMicros, _tmpOriginalLocalPriceText, _tmpOriginalLocalPriceCurrencyCode, _tmpOriginalLocalPriceAmountMicros, _tmpSortOrder, _tmpCurriculumUpdatedAt, _tmpSentCompletedLectureCount, _tmpCategoryId, _tmpTopics, _tmpSubcategoryTitle, _tmpIsInPersonalPlanCollection, _tmpIsGenAIPolicyOptedIn)
        val _tmpLastAccessedLectureId: LectureUniqueId?
        val _tmp_27: Long?
        if (_cursor.isNull(_cursorIndexOfLastAccessedLectureId)) {
          _tmp_27 = null
        } else {
          _tmp_27 = _cursor.getLong(_cursorIndexOfLastAccessedLectureId)
        }
        // The converter is called only for a non-null column value. A NULL column leaves the id
        // null.
        _tmpLastAccessedLectureId = _tmp_27?.let { ModelTypeConverters.dbToUniqueId(it) }
        // lastAccessedLectureId is not a constructor argument, so it is assigned after the Course
        // is built.
        _item.lastAccessedLectureId = _tmpLastAccessedLectureId
        _result.add(_item)
      }
    } finally {
      // This runs on both success and failure, so the cursor is closed even when a row throws.
      _cursor.close()
      // Called right after the cursor is closed, on every exit path.
      query.release()
    }
    // Reached only if every row mapped without an exception.
    return _result
  }
}
