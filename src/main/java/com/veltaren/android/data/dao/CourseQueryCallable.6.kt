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
 * Maps every row of the prepared query into one Course, keeping cursor order. An empty result
 * gives an empty list. One bad row throws and discards every Course already built.
 */
internal class CourseQueryCallable(
    private val dao: CourseDao_Impl,
    private val statement: RoomSQLiteQuery
) : Callable<List<Course>> {
    /**
     * Runs the query on the calling thread and blocks until all rows are read. Each row is read
     * into locals first, then passed to the Course constructor.
     */
    override fun call(): List<Course> {
        val cursor = query(dao.database, statement, false)
        try {
            // Each column index is looked up once by name before the loop, not per row. Because
            // rows are read by name, the column order in the SELECT does not matter here.
            val columnIndexOrThrow = getColumnIndexOrThrow(cursor, "id")
            val columnIndexOrThrow2 = getColumnIndexOrThrow(cursor, "title")
            val columnIndexOrThrow3 = getColumnIndexOrThrow(cursor, "url")
            val columnIndexOrThrow4 = getColumnIndexOrThrow(cursor, "image125H")
            val columnIndexOrThrow5 = getColumnIndexOrThrow(cursor, "image240x135")
            val columnIndexOrThrow6 = getColumnIndexOrThrow(cursor, "image480x270")
            val columnIndexOrThrow7 = getColumnIndexOrThrow(cursor, "image750x422")
            val columnIndexOrThrow8 = getColumnIndexOrThrow(cursor, "publishedTitle")
            val columnIndexOrThrow9 = getColumnIndexOrThrow(cursor, "description")
            val columnIndexOrThrow10 = getColumnIndexOrThrow(cursor, "headline")
            val columnIndexOrThrow11 = getColumnIndexOrThrow(cursor, "locale")
            val columnIndexOrThrow12 = getColumnIndexOrThrow(cursor, "captionLanguages")
            val columnIndexOrThrow13 = getColumnIndexOrThrow(cursor, "ratingDistribution")
            val columnIndexOrThrow14 = getColumnIndexOrThrow(cursor, "curriculumItems")
            val columnIndexOrThrow15 = getColumnIndexOrThrow(cursor, "numLectures")
            val columnIndexOrThrow16 = getColumnIndexOrThrow(cursor, "numSubscribers")
            val columnIndexOrThrow17 = getColumnIndexOrThrow(cursor, "contentInfo")
            val columnIndexOrThrow18 = getColumnIndexOrThrow(cursor, "numReviews")
            val columnIndexOrThrow19 = getColumnIndexOrThrow(cursor, "rating")
            val columnIndexOrThrow20 = getColumnIndexOrThrow(cursor, "isWishlisted")
            val columnIndexOrThrow21 = getColumnIndexOrThrow(cursor, "favoriteTime")
            val columnIndexOrThrow22 = getColumnIndexOrThrow(cursor, "archiveTime")
            val columnIndexOrThrow23 = getColumnIndexOrThrow(cursor, "enrollmentTime")
            val columnIndexOrThrow24 = getColumnIndexOrThrow(cursor, "isUserSubscribed")
            val columnIndexOrThrow25 = getColumnIndexOrThrow(cursor, "pricingType")
            val columnIndexOrThrow26 = getColumnIndexOrThrow(cursor, "salePriceSku")
            val columnIndexOrThrow27 = getColumnIndexOrThrow(cursor, "localPriceText")
            val columnIndexOrThrow28 = getColumnIndexOrThrow(cursor, "localPriceCurrencyCode")
            val columnIndexOrThrow29 = getColumnIndexOrThrow(cursor, "localPriceAmountMicros")
            val columnIndexOrThrow30 = getColumnIndexOrThrow(cursor, "originalPriceSku")
            val columnIndexOrThrow31 = getColumnIndexOrThrow(cursor, "originalLocalPriceText")
            val columnIndexOrThrow32 = getColumnIndexOrThrow(cursor, "originalLocalPriceCurrencyCode")
            val columnIndexOrThrow33 = getColumnIndexOrThrow(cursor, "originalLocalPriceAmountMicros")
            val columnIndexOrThrow34 = getColumnIndexOrThrow(cursor, "sentCompletedLectureCount")
            val columnIndexOrThrow35 = getColumnIndexOrThrow(cursor, "curriculumUpdatedAt")
            val columnIndexOrThrow36 = getColumnIndexOrThrow(cursor, "lastAccessedTime")
            val columnIndexOrThrow37 = getColumnIndexOrThrow(cursor, "sortOrder")
            val columnIndexOrThrow38 = getColumnIndexOrThrow(cursor, "progress")
            val columnIndexOrThrow39 = getColumnIndexOrThrow(cursor, "isCourseTakingDisabled")
            val columnIndexOrThrow40 = getColumnIndexOrThrow(cursor, "label")
            val columnIndexOrThrow41 = getColumnIndexOrThrow(cursor, "lastUpdateDate")
            val columnIndexOrThrow42 = getColumnIndexOrThrow(cursor, "campaignEndDate")
            val columnIndexOrThrow43 = getColumnIndexOrThrow(cursor, "isRecentlyPublished")
            val columnIndexOrThrow44 = getColumnIndexOrThrow(cursor, "hasClosedCaption")
            val columnIndexOrThrow45 = getColumnIndexOrThrow(cursor, "numQuizzes")
            val columnIndexOrThrow46 = getColumnIndexOrThrow(cursor, "numPracticeTests")
            val columnIndexOrThrow47 = getColumnIndexOrThrow(cursor, "numSupplementaryAssets")
            val columnIndexOrThrow48 = getColumnIndexOrThrow(cursor, "numArticles")
            val columnIndexOrThrow49 = getColumnIndexOrThrow(cursor, "numCodingExercises")
            val columnIndexOrThrow50 = getColumnIndexOrThrow(cursor, "numAssignments")
            val columnIndexOrThrow51 = getColumnIndexOrThrow(cursor, "whatYouWillLearn")
            val columnIndexOrThrow52 = getColumnIndexOrThrow(cursor, "requirements")
            val columnIndexOrThrow53 = getColumnIndexOrThrow(cursor, "promoAssetId")
            val columnIndexOrThrow54 = getColumnIndexOrThrow(cursor, "estimatedContentLength")
            val columnIndexOrThrow55 = getColumnIndexOrThrow(cursor, "alternateRedirectCourseId")
            val columnIndexOrThrow56 = getColumnIndexOrThrow(cursor, "lastAccessedLectureId")
            val columnIndexOrThrow57 = getColumnIndexOrThrow(cursor, "badgeText")
            val columnIndexOrThrow58 = getColumnIndexOrThrow(cursor, "badgeFamily")
            val columnIndexOrThrow59 =
                getColumnIndexOrThrow(cursor, "numOfPublishedCurriculumObjects")
            val columnIndexOrThrow60 = getColumnIndexOrThrow(cursor, "instructorTitles")
            val columnIndexOrThrow61 = getColumnIndexOrThrow(cursor, "availableFeatures")
            val columnIndexOrThrow62 = getColumnIndexOrThrow(cursor, "isB2bEnrollmentEnabled")
            val columnIndexOrThrow63 = getColumnIndexOrThrow(cursor, "categoryId")
            val columnIndexOrThrow64 = getColumnIndexOrThrow(cursor, "isInUserSubscription")
            val columnIndexOrThrow65 = getColumnIndexOrThrow(cursor, "topics")
            val columnIndexOrThrow66 = getColumnIndexOrThrow(cursor, "isInPersonalPlanCollection")
            val columnIndexOrThrow67 = getColumnIndexOrThrow(cursor, "subcategoryTitle")
            val columnIndexOrThrow68 = getColumnIndexOrThrow(cursor, "isGenAIPolicyOptedIn")
            val columnIndexOrThrow69 = getColumnIndexOrThrow(cursor, "features_discussionsCreate")
            val columnIndexOrThrow70 = getColumnIndexOrThrow(cursor, "features_discussionsView")
            val columnIndexOrThrow71 = getColumnIndexOrThrow(cursor, "features_enroll")
            val columnIndexOrThrow72 = getColumnIndexOrThrow(cursor, "features_reviewsCreate")
            val columnIndexOrThrow73 = getColumnIndexOrThrow(cursor, "features_reviewsView")
            // The initial capacity is the row count, so the list does not grow while rows are
            // added. It is only a sizing hint, not a limit.
            val arrayList = ArrayList<Course>(cursor.getCount())
            while (cursor.moveToNext()) {
                // Primitive columns such as id, the counts, rating, the micros amounts and the ids
                // are read with no isNull check. They are treated as non-null.
                val j = cursor.getLong(columnIndexOrThrow)
                val string =
                    if (cursor.isNull(columnIndexOrThrow2)) null else cursor.getString(
                        columnIndexOrThrow2
                    )
                val string2 =
                    if (cursor.isNull(columnIndexOrThrow3)) null else cursor.getString(
                        columnIndexOrThrow3
                    )
                val string3 =
                    if (cursor.isNull(columnIndexOrThrow4)) null else cursor.getString(
                        columnIndexOrThrow4
                    )
                val string4 =
                    if (cursor.isNull(columnIndexOrThrow5)) null else cursor.getString(
                        columnIndexOrThrow5
                    )
                val string5 =
                    if (cursor.isNull(columnIndexOrThrow6)) null else cursor.getString(
                        columnIndexOrThrow6
                    )
                val string6 =
                    if (cursor.isNull(columnIndexOrThrow7)) null else cursor.getString(
                        columnIndexOrThrow7
                    )
                val string7 =
                    if (cursor.isNull(columnIndexOrThrow8)) null else cursor.getString(
                        columnIndexOrThrow8
                    )
                val string8 =
                    if (cursor.isNull(columnIndexOrThrow9)) null else cursor.getString(
                        columnIndexOrThrow9
                    )
                val string9 =
                    if (cursor.isNull(columnIndexOrThrow10)) null else cursor.getString(
                        columnIndexOrThrow10
                    )
                val string10 =
                    if (cursor.isNull(columnIndexOrThrow11)) null else cursor.getString(
                        columnIndexOrThrow11
                    )
                val dbToStrings = ModelTypeConverters.dbToStrings(
                    if (cursor.isNull(columnIndexOrThrow12)) null else cursor.getString(
                        columnIndexOrThrow12
                    )
                )
                // A null list from the converter aborts the read with IllegalStateException.
                // captionLanguages, curriculumItems, whatYouWillLearn, requirements,
                // instructorTitles and topics all follow this rule, as does ratingDistribution.
                if (dbToStrings == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val dbToRatingDistributions = ModelTypeConverters.dbToRatingDistributions(
                    if (cursor.isNull(columnIndexOrThrow13)) null else cursor.getString(
                        columnIndexOrThrow13
                    )
                )
                if (dbToRatingDistributions == null) {
                    throw IllegalStateException("Expected non-null java.util.List<com.veltaren.android.data.model.course.RatingDistributionItem>, but it was null.")
                }
                val dbToStrings2 = ModelTypeConverters.dbToStrings(
                    if (cursor.isNull(columnIndexOrThrow14)) null else cursor.getString(
                        columnIndexOrThrow14
                    )
                )
                if (dbToStrings2 == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val i = cursor.getInt(columnIndexOrThrow15)
                val i2 = cursor.getInt(columnIndexOrThrow16)
                val string11 =
                    if (cursor.isNull(columnIndexOrThrow17)) null else cursor.getString(
                        columnIndexOrThrow17
                    )
                val i3 = cursor.getInt(columnIndexOrThrow18)
                val f = cursor.getFloat(columnIndexOrThrow19)
                // Booleans are stored as integers, and any non-zero value counts as true. These
                // flag columns are read with no isNull check, so they are treated as non-null.
                val z = cursor.getInt(columnIndexOrThrow20) != 0
                val instant = DataTypeConverters.toInstant(
                    if (cursor.isNull(columnIndexOrThrow21)) null else cursor.getLong(
                        columnIndexOrThrow21
                    )
                )
                val instant2 = DataTypeConverters.toInstant(
                    if (cursor.isNull(columnIndexOrThrow22)) null else cursor.getLong(
                        columnIndexOrThrow22
                    )
                )
                val instant3 = DataTypeConverters.toInstant(
                    if (cursor.isNull(columnIndexOrThrow23)) null else cursor.getLong(
                        columnIndexOrThrow23
                    )
                )
                val z2 = cursor.getInt(columnIndexOrThrow24) != 0
                // The value is boxed so the converter can tell a NULL pricingType apart from 0.
                val dbToPricingType = ModelTypeConverters.dbToPricingType(
                    if (cursor.isNull(columnIndexOrThrow25)) null else Integer.valueOf(
                        cursor.getInt(
                            columnIndexOrThrow25
                        )
                    )
                )
                val string12 =
                    if (cursor.isNull(columnIndexOrThrow26)) null else cursor.getString(
                        columnIndexOrThrow26
                    )
                val string13 =
                    if (cursor.isNull(columnIndexOrThrow27)) null else cursor.getString(
                        columnIndexOrThrow27
                    )
                val string14 =
                    if (cursor.isNull(columnIndexOrThrow28)) null else cursor.getString(
                        columnIndexOrThrow28
                    )
                val j2 = cursor.getLong(columnIndexOrThrow29)
                val string15 =
                    if (cursor.isNull(columnIndexOrThrow30)) null else cursor.getString(
                        columnIndexOrThrow30
                    )
                val string16 =
                    if (cursor.isNull(columnIndexOrThrow31)) null else cursor.getString(
                        columnIndexOrThrow31
                    )
                val string17 =
                    if (cursor.isNull(columnIndexOrThrow32)) null else cursor.getString(
                        columnIndexOrThrow32
                    )
                val j3 = cursor.getLong(columnIndexOrThrow33)
                val i4 = cursor.getInt(columnIndexOrThrow34)
                val instant4 = DataTypeConverters.toInstant(
                    if (cursor.isNull(columnIndexOrThrow35)) null else cursor.getLong(
                        columnIndexOrThrow35
                    )
                )
                // curriculumUpdatedAt and lastAccessedTime must convert to a non-null Instant or
                // the read fails. favoriteTime, archiveTime, enrollmentTime and campaignEndDate
                // may stay null.
                if (instant4 == null) {
                    throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                }
                val instant5 = DataTypeConverters.toInstant(
                    if (cursor.isNull(columnIndexOrThrow36)) null else cursor.getLong(
                        columnIndexOrThrow36
                    )
                )
                if (instant5 == null) {
                    throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                }
                val i5 = cursor.getInt(columnIndexOrThrow37)
                val i6 = cursor.getInt(columnIndexOrThrow38)
                val num = if (cursor.isNull(columnIndexOrThrow39)) null else Integer.valueOf(
                    cursor.getInt(
                        columnIndexOrThrow39
                    )
                )
                // Three-state value: NULL stays null, 0 becomes false, and any other integer
                // becomes true. The constructor call unwraps it with !!, so a NULL
                // isCourseTakingDisabled also throws for the whole query.
                val courseTakingDisabled = if (num == null) null else num != 0
                val dbToLabel = ModelTypeConverters.toLabel(
                    if (cursor.isNull(columnIndexOrThrow40)) null else cursor.getString(
                        columnIndexOrThrow40
                    )
                )
                // lastUpdateDate is the only column converted to a LocalDate rather than an
                // Instant. It may be null.
                val localDate = DataTypeConverters.toLocalDate(
                    if (cursor.isNull(columnIndexOrThrow41)) null else cursor.getLong(
                        columnIndexOrThrow41
                    )
                )
                val instant6 = DataTypeConverters.toInstant(
                    if (cursor.isNull(columnIndexOrThrow42)) null else cursor.getLong(
                        columnIndexOrThrow42
                    )
                )
                val z3 = cursor.getInt(columnIndexOrThrow43) != 0
                val z4 = cursor.getInt(columnIndexOrThrow44) != 0
                val i7 = cursor.getInt(columnIndexOrThrow45)
                val i8 = cursor.getInt(columnIndexOrThrow46)
                val i9 = cursor.getInt(columnIndexOrThrow47)
                val i10 = cursor.getInt(columnIndexOrThrow48)
                val i11 = cursor.getInt(columnIndexOrThrow49)
                val i12 = cursor.getInt(columnIndexOrThrow50)
                val dbToStrings3 = ModelTypeConverters.dbToStrings(
                    if (cursor.isNull(columnIndexOrThrow51)) null else cursor.getString(
                        columnIndexOrThrow51
                    )
                )
                if (dbToStrings3 == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val dbToStrings4 = ModelTypeConverters.dbToStrings(
                    if (cursor.isNull(columnIndexOrThrow52)) null else cursor.getString(
                        columnIndexOrThrow52
                    )
                )
                if (dbToStrings4 == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val j4 = cursor.getLong(columnIndexOrThrow53)
                // estimatedContentLength is read as nullable, but it is unwrapped with !! when the
                // Course is built. A NULL in this column therefore throws NullPointerException and
                // fails the whole query.
                val num2 = if (cursor.isNull(columnIndexOrThrow54)) null else Integer.valueOf(
                    cursor.getInt(
                        columnIndexOrThrow54
                    )
                )
                val j5 = cursor.getLong(columnIndexOrThrow55)
                // lastAccessedLectureId (columnIndexOrThrow56) is skipped here. It is set on the
                // Course after construction.
                val string18 =
                    if (cursor.isNull(columnIndexOrThrow57)) null else cursor.getString(
                        columnIndexOrThrow57
                    )
                val string19 =
                    if (cursor.isNull(columnIndexOrThrow58)) null else cursor.getString(
                        columnIndexOrThrow58
                    )
                val i13 = cursor.getInt(columnIndexOrThrow59)
                val dbToStrings5 = ModelTypeConverters.dbToStrings(
                    if (cursor.isNull(columnIndexOrThrow60)) null else cursor.getString(
                        columnIndexOrThrow60
                    )
                )
                if (dbToStrings5 == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                // availableFeatures is the only list column with no null check, so a null result
                // is passed straight to Course.
                val dbToStrings6 = ModelTypeConverters.dbToStrings(
                    if (cursor.isNull(columnIndexOrThrow61)) null else cursor.getString(
                        columnIndexOrThrow61
                    )
                )
                // isB2bEnrollmentEnabled stays three-state and is never unwrapped: NULL is passed
                // as null, 0 as false, and any other value as true.
                val num3 = if (cursor.isNull(columnIndexOrThrow62)) null else Integer.valueOf(
                    cursor.getInt(
                        columnIndexOrThrow62
                    )
                )
                val j6 = cursor.getLong(columnIndexOrThrow63)
                val z5 = cursor.getInt(columnIndexOrThrow64) != 0
                val dbToStrings7 = ModelTypeConverters.dbToStrings(
                    if (cursor.isNull(columnIndexOrThrow65)) null else cursor.getString(
                        columnIndexOrThrow65
                    )
                )
                if (dbToStrings7 == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val z6 = cursor.getInt(columnIndexOrThrow66) != 0
                val string20 =
                    if (cursor.isNull(columnIndexOrThrow67)) null else cursor.getString(
                        columnIndexOrThrow67
                    )
                val z7 = cursor.getInt(columnIndexOrThrow68) != 0
                // The embedded features are absent only when all of their columns are null
                val courseFeatures = if (cursor.isNull(columnIndexOrThrow69) && cursor.isNull(
                        columnIndexOrThrow70
                    ) && cursor.isNull(columnIndexOrThrow71) && cursor.isNull(columnIndexOrThrow72) && cursor.isNull(
                        columnIndexOrThrow73
                    )
                ) null else CourseFeatures(
                    cursor.getInt(columnIndexOrThrow69) != 0,
                    cursor.getInt(columnIndexOrThrow70) != 0,
                    cursor.getInt(columnIndexOrThrow71) != 0,
                    cursor.getInt(columnIndexOrThrow72) != 0,
                    cursor.getInt(
                        columnIndexOrThrow73
                    ) != 0
                )
                // Arguments are positional and in a different order from the column reads. For
                // example, string8 (description) and string9 (headline) come before string2 (url).
                // Swapping two arguments of the same type still compiles, so check each one
                // against the Course parameter list when editing.
                val course = Course(
                    j,
                    string!!,
                    string8,
                    string9,
                    string2,
                    string3,
                    string4,
                    string5,
                    string6,
                    string7,
                    z2,
                    z5,
                    j4,
                    z3,
                    localDate,
                    instant6,
                    string11,
                    num2!!.toInt(),
                    z,
                    i6,
                    instant5,
                    instant,
                    instant2,
                    instant3,
                    courseFeatures!!,
                    dbToLabel,
                    i,
                    i7,
                    i8,
                    i10,
                    i11,
                    i12,
                    i9,
                    z4,
                    i2,
                    j5,
                    string12,
                    string15,
                    courseTakingDisabled!!,
                    dbToStrings2,
                    string10,
                    dbToStrings,
                    dbToStrings3,
                    dbToStrings4,
                    f,
                    dbToRatingDistributions,
                    i3,
                    string18,
                    string19,
                    i13,
                    dbToStrings6,
                    dbToStrings5,
                    if (num3 == null) null else num3 != 0,
                    dbToPricingType,
                    string13,
                    string14,
                    j2,
                    string16,
                    string17,
                    j3,
                    i5,
                    instant4,
                    i4,
                    j6,
                    dbToStrings7,
                    string20,
                    z6,
                    z7
                )
                // This runs after construction because lastAccessedLectureId is assigned as a
                // property, not passed as an argument. NULL stays null, and any stored value goes
                // through dbToUniqueId.
                course.lastAccessedLectureId =
                    if (cursor.isNull(columnIndexOrThrow56)) null else ModelTypeConverters.dbToUniqueId(
                        cursor.getLong(columnIndexOrThrow56)
                    )
                // Rows are added in cursor order, so the query's ORDER BY, if any, is kept.
                arrayList.add(course)
            }
            // The return happens inside try, so the finally block still runs before the list
            // reaches the caller.
            return arrayList
        } finally {
            // The cursor is closed on every exit: a normal return, an IllegalStateException from a
            // null check, or a NullPointerException from !! on a NULL column.
            cursor.close()
            // This runs after the cursor is closed, on success and on failure alike.
            statement.release()
        }
    }
}
