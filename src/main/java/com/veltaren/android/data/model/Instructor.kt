/*
 * Models an instructor built from an ApiInstructor and refreshed by later ApiInstructor copies.
 * The secondary constructor clamps some counts while copying. updateNotNull(ApiInstructor) then
 * overwrites each field only when the incoming value is non-null or non-negative, so a partial
 * response keeps earlier values. The properties have private setters, so these two paths are the
 * only ways to change them; serveTrackingId is the exception, since it is public and only the
 * merge fills it.
 */
package com.veltaren.android.data.model

import com.veltaren.android.data.model.core.HasStandardId
import com.veltaren.android.data.model.core.StandardEntity
import com.veltaren.android.data.model.user.ApiInstructor

class Instructor(
        override var id: Long,
        title: String,
        description: String?,
        initials: String?,
        jobTitle: String?,
        image100x100: String?,
        image200x200: String?,
        rating: Float,
        totalStudents: Int,
        numReviewsReceived: Int,
        numTaughtCourses: Int,
        url: String?,
        urlTwitter: String?,
        urlGoogle: String?,
        urlFacebook: String?,
        urlLinkedIn: String?,
        urlYoutube: String?,
        urlPersonalWebsite: String?) : StandardEntity<Instructor, ApiInstructor>, HasStandardId {

    /**
     * A null title becomes an empty string. A negative rating becomes 0f, and a negative
     * totalStudents or numTaughtCourses becomes 0, so a rating of -1.5 gives 0f.
     * numReviewsReceived is copied unchanged.
     */
    constructor(api: ApiInstructor) : this(
        api.id,
        api.title ?: "",
        api.description,
        api.initials,
        api.jobTitle,
        api.image100x100,
        api.image200x200,
        if (api.rating < 0) 0f else api.rating,
        if (api.totalStudents >= 0) api.totalStudents else 0,
        api.numReviewsReceived,
        if (api.numTaughtCourses >= 0) api.numTaughtCourses else 0,
        api.url,
        api.urlTwitter,
        api.urlGoogle,
        api.urlFacebook,
        api.urlLinkedIn,
        api.urlYoutube,
        api.urlPersonalWebsite)

    /**
     * Neither constructor sets this; it comes from the API only through
     * updateNotNull(ApiInstructor).
     */
    var serveTrackingId: String? = null

    var title: String = title
        private set
    var description: String? = description
        private set
    var initials: String? = initials
        private set
    var jobTitle: String? = jobTitle
        private set
    var image100x100: String? = image100x100
        private set
    var image200x200: String? = image200x200
        private set
    var rating: Float = rating
        private set
    var totalStudents: Int = totalStudents
        private set
    var numReviewsReceived: Int = numReviewsReceived
        private set
    var numTaughtCourses: Int = numTaughtCourses
        private set
    var url: String? = url
        private set
    var urlTwitter: String? = urlTwitter
        private set
    var urlGoogle: String? = urlGoogle
        private set
    var urlFacebook: String? = urlFacebook
        private set
    var urlLinkedIn: String? = urlLinkedIn
        private set
    var urlYoutube: String? = urlYoutube
        private set
    var urlPersonalWebsite: String? = urlPersonalWebsite
        private set

    /**
     * Merging from another Instructor changes nothing.
     */
    override fun updateNotNull(other: Instructor) { }

    /**
     * Ignores an ApiInstructor with a different id. Negative numbers count as absent: with a
     * stored rating of 4.5, an incoming rating of -1 keeps 4.5, while an incoming 0 replaces it.
     */
    override fun updateNotNull(other: ApiInstructor) {
        if (id != other.id) return
        other.title?.let { title = it }
        other.description?.let { description = it }
        other.initials?.let { initials = it }
        other.jobTitle?.let { jobTitle = it }
        other.serveTrackingId?.let { serveTrackingId = it }
        other.image100x100?.let { image100x100 = it }
        other.image200x200?.let { image200x200 = it }
        if (other.rating >= 0) { rating = other.rating }
        if (other.totalStudents >= 0) { totalStudents = other.totalStudents }
        if (other.numReviewsReceived >= 0) { numReviewsReceived = other.numReviewsReceived }
        if (other.numTaughtCourses >= 0) { numTaughtCourses = other.numTaughtCourses }
        other.url?.let { url = it }
        other.urlTwitter?.let { urlTwitter = it }
        other.urlGoogle?.let { urlGoogle = it }
        other.urlFacebook?.let { urlFacebook = it }
        other.urlLinkedIn?.let { urlLinkedIn = it }
        other.urlYoutube?.let { urlYoutube = it }
        other.urlPersonalWebsite?.let { urlPersonalWebsite = it }
    }

}
