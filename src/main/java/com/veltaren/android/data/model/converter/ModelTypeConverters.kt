/*
 * Turns model field types into column-friendly values and back. Lists and some objects become JSON
 * text through JsonConverter, enums become their int or string codes, and lecture ids become
 * strings or longs. Most pairs are symmetric: null stays null, an empty list or array is stored as
 * "" and read back as an empty default, and malformed JSON reads back as null. Each TypeReference
 * is held in a single field and reused on every call, so JsonConverter finds its cached reader for
 * that type.
 */
package com.veltaren.android.data.model.converter

import com.fasterxml.jackson.core.type.TypeReference
import com.veltaren.android.core.data.model.isValidId
import com.veltaren.android.core.extensions.EMPTY_LONG_ARRAY
import com.veltaren.android.data.model.AdaptiveDownloadType
import com.veltaren.android.data.model.Discussion
import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.toLectureCompositeIdOrNull
import com.veltaren.android.data.model.asset.AssetDownloadInfo
import com.veltaren.android.data.model.asset.AssetMediaSource
import com.veltaren.android.data.model.asset.AssetType
import com.veltaren.android.data.model.asset.Caption
import com.veltaren.android.data.model.asset.Syndication
import com.veltaren.android.data.model.course.CollectionCourse
import com.veltaren.android.data.model.course.Label
import com.veltaren.android.data.model.course.PricingType
import com.veltaren.android.data.model.course.RatingDistributionItem
import com.veltaren.android.data.model.learningpath.LearningPathFolderDescription
import com.veltaren.android.data.model.lecture.LectureSubType
import com.veltaren.android.data.model.lecture.LectureType
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.data.model.lecture.ProgressStatus
import com.veltaren.android.data.model.shopping.ShoppingBucketType

/**
 * Type converters for model fields.
 */
object ModelTypeConverters {

    /**
     * An anonymous subclass keeps the full generic type, such as List<Caption>, so Jackson decodes
     * the elements as that class rather than as generic maps.
     */
    private val mapTypeReference = object : TypeReference<Map<String, List<String>>>() {}
    private val captionTypeReference = object : TypeReference<List<Caption>>() {}
    private val syndicationTypeReference = object : TypeReference<List<Syndication>>() {}
    private val ratingDistributionsTypeReference = object : TypeReference<List<RatingDistributionItem>>() {}
    private val learningPathFolderDescriptionTypeReference = object : TypeReference<List<LearningPathFolderDescription>>() {}
    private val stringListTypeReference = object : TypeReference<List<String>>() {}
    private val longArrayTypeReference = object : TypeReference<LongArray>() {}
    private val lectureUniqueIdListTypeReference = object : TypeReference<List<LectureUniqueId>>() {}
    private val assetMediaSourceTypeReference = object : TypeReference<List<AssetMediaSource>>() {}
    private val collectionCourseTypeReference = object : TypeReference<List<CollectionCourse>>() {}

    // Primitives
    @JvmStatic
    fun toAssetType(value: String?) = value?.let { AssetType.valueOf(it) }

    /**
     * Stores the constant's name, which toAssetType reads back with AssetType.valueOf. Renaming a
     * constant therefore makes existing stored names fail to load, because valueOf throws for a
     * name it does not know.
     */
    @JvmStatic
    fun toString(type: AssetType?) = type?.name

    // JSON <-> List<String>
    @JvmStatic
    fun dbToStrings(json: String?) = JsonConverter.fromJson<List<String>>(json, stringListTypeReference, emptyList())

    /**
     * Null is stored as null and read back as null. An empty list is stored as "" and read back as
     * emptyList(). A list such as ["a","b"] is stored as that JSON array.
     */
    @JvmStatic
    fun stringsToDb(obj: List<String>?) = JsonConverter.toJson(obj)

    // JSON <-> List<CollectionCourse>
    @JvmStatic
    fun dbToCourseList(json: String?) = JsonConverter.fromJson<List<CollectionCourse>>(json, collectionCourseTypeReference, emptyList())

    /**
     * The parameter is non-null, so an empty list always produces "". dbToCourseList maps that
     * back to emptyList().
     */
    @JvmStatic
    fun courseListToDb(courses: List<CollectionCourse>) = JsonConverter.toJson(courses)

    // JSON <-> Map<String, List<String>>
    @JvmStatic
    fun dbToMap(json: String) = JsonConverter.fromJson<Map<String, List<String>>>(json, mapTypeReference, emptyMap())

    /**
     * A Map is not a Collection, so an empty map is written as "{}" rather than "". dbToMap parses
     * that back to an empty map all the same.
     */
    @JvmStatic
    fun mapToDb(obj: Map<String, List<String>>) = JsonConverter.toJson(obj)

    // JSON <-> List<AssetMediaSource>
    @JvmStatic
    fun dbToAssetMediaSource(json: String?) = JsonConverter.fromJson<List<AssetMediaSource>>(json, assetMediaSourceTypeReference, emptyList())

    @JvmStatic
    fun assetMediaSourceToDb(obj: List<AssetMediaSource>?) = JsonConverter.toJson(obj)

    // JSON <-> List<Caption>
    @JvmStatic
    fun dbToCaptions(json: String?) = JsonConverter.fromJson<List<Caption>>(json, captionTypeReference, emptyList())

    @JvmStatic
    fun captionsToDb(obj: List<Caption>?) = JsonConverter.toJson(obj)

    // JSON <-> List<LearningPathFolderDescription>
    @JvmStatic
    fun dbToLearningPathFolderDescriptions(json: String?) = JsonConverter.fromJson<List<LearningPathFolderDescription>>(json, learningPathFolderDescriptionTypeReference, emptyList())

    @JvmStatic
    fun learningPathFolderDescriptionsToDb(obj: List<LearningPathFolderDescription>?) = JsonConverter.toJson(obj)

    // JSON <-> List<Syndication>
    @JvmStatic
    fun dbToSyndication(json: String?) = JsonConverter.fromJson<List<Syndication>>(json, syndicationTypeReference, emptyList())

    @JvmStatic
    fun syndicationToDb(obj: List<Syndication>?) = JsonConverter.toJson(obj)

    // JSON <-> List<RatingDistributionItem>
    @JvmStatic
    fun dbToRatingDistributions(json: String?) = JsonConverter.fromJson<List<RatingDistributionItem>>(json, ratingDistributionsTypeReference, emptyList())

    @JvmStatic
    fun ratingsToDb(obj: List<RatingDistributionItem>?) = JsonConverter.toJson(obj)

    // JSON <-> LongArray
    @JvmStatic
    fun dbToLongs(json: String?) = JsonConverter.fromJson(json, longArrayTypeReference, EMPTY_LONG_ARRAY)

    /**
     * An empty array becomes "" and reads back as EMPTY_LONG_ARRAY. For example, [3, 7] is stored
     * as "[3,7]".
     */
    @JvmStatic
    fun longsToDb(obj: LongArray?) = JsonConverter.toJson(obj)

    // JSON <-> Label
    @JvmStatic
    fun toLabel(json: String?) = JsonConverter.fromJson(json, Label::class.java)

    /**
     * A Label is written as a JSON object. toLabel uses the Class overload, so a blank column
     * reads back as null, not as a default.
     */
    @JvmStatic
    fun fromLabel(label: Label?) = JsonConverter.toJson(label)

    // JSON <-> DownloadInfo
    @JvmStatic
    fun dbToDownloadInfo(json: String?) = JsonConverter.fromJson(json, AssetDownloadInfo::class.java)

    /**
     * Reading uses the Class overload, so a blank or malformed value becomes a null
     * AssetDownloadInfo.
     */
    @JvmStatic
    fun downloadInfotoDb(obj: AssetDownloadInfo?) = JsonConverter.toJson(obj)

    // JSON <-> List<LectureUniqueId>
    @JvmStatic
    fun dbToLectureUniqueIdList(string: String?) = JsonConverter.fromJson<List<LectureUniqueId>>(string, lectureUniqueIdListTypeReference, emptyList())

    /**
     * Writes the underlying value of each id instead of the id objects. A null list skips the map,
     * and toJson(null) then returns null. An empty list becomes "". The reading side decodes
     * List<LectureUniqueId> from this array of raw values.
     */
    @JvmStatic
    fun lectureUniqueIdListToDb(lectureUniqueIds: List<LectureUniqueId>?) =
            lectureUniqueIds?.map { it.value }.let { JsonConverter.toJson(it) }

    // Enums
    @JvmStatic
    fun dbToProgressStatus(value: Int) = ProgressStatus.valueOf(value)

    /**
     * A null status is stored as -1, so the column always holds an Int. dbToProgressStatus hands
     * that -1 to ProgressStatus.valueOf.
     */
    @JvmStatic
    fun progressStatusToDb(obj: ProgressStatus?) = obj?.value ?: -1

    /**
     * Null passes through in both directions, so the column may be null.
     */
    @JvmStatic
    fun dbToAdaptiveDownloadType(value: Int?) = value?.let { AdaptiveDownloadType.valueOf(it) }

    @JvmStatic
    fun adaptiveDownloadTypeToDb(obj: AdaptiveDownloadType?) = obj?.value

    /**
     * Both directions are non-null, so every stored row must carry a DownloadState code.
     */
    @JvmStatic
    fun dbToDownloadState(value: Int) = DownloadState.valueOf(value)

    @JvmStatic
    fun downloadStateToDb(obj: DownloadState) = obj.value

    @JvmStatic
    fun dbToLectureSubType(value: Int?) = value?.let { LectureSubType.valueOf(it) }

    /**
     * This is the writing counterpart of dbToLectureSubType, despite its name.
     */
    @JvmStatic
    fun quizTypeToDb(obj: LectureSubType?) = obj?.value

    @JvmStatic
    fun dbToLectureType(value: Int) = LectureType.valueOf(value)

    @JvmStatic
    fun lectureTypeToDb(obj: LectureType) = obj.value

    @JvmStatic
    fun dbToShoppingBucketType(value: Int) = ShoppingBucketType.valueOf(value)

    @JvmStatic
    fun shoppingBucketTypeToDb(obj: ShoppingBucketType) = obj.value

    @JvmStatic
    fun dbToPricingType(value: Int?) = value?.let { PricingType.valueOf(it) }

    @JvmStatic
    fun pricingTypeToDb(obj: PricingType?) = obj?.value

    /**
     * This type is stored as its string code, not an int, and read back through toObjectType.
     */
    @JvmStatic
    fun dbToRelatedObjectType(value: String?) = value?.let { Discussion.RelatedObjectType.toObjectType(it) }

    @JvmStatic
    fun relatedObjectTypeToDb(obj: Discussion.RelatedObjectType?) = obj?.value

    // Composite ID
    @JvmStatic
    fun dbToCompositeId(string: String?) =
            string?.let { it.toLectureCompositeIdOrNull() }

    /**
     * The string form is read back with toLectureCompositeIdOrNull, so toString and that parser
     * must stay in agreement.
     */
    @JvmStatic
    fun compositeIdToDb(obj: LectureCompositeId?) = obj?.toString()

    // Unique ID (LectureUniqueId)
    @JvmStatic
    fun dbToUniqueId(value: Long) =
            if (isValidId(value)) LectureUniqueId.valueOf(value) else null

    /**
     * Only a non-null, valid id stores its value. For example, a null obj makes obj?.isNotValid()
     * null, which is not equal to false, so -1L is written. The read side returns null unless
     * isValidId accepts the stored value.
     */
    @JvmStatic
    fun uniqueIdToDb(obj: LectureUniqueId?) =
            if (obj?.isNotValid() == false) obj.value else -1L
}
