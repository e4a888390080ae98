/*
 * A banner model that Jackson fills from a nested "data" object. The private setter copies chosen
 * fields from that object onto this class's flat properties. The formatted title and subtitle are
 * skipped by Jackson and left for other code to set. Equality and hashing cover the five copied
 * fields only.
 */
package com.veltaren.android.dao.model.featured

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonSetter
import com.veltaren.android.data.model.DiscoveryUnit
import java.io.Serializable

@JsonAutoDetect
class FeaturedBanner : DiscoveryUnit, Serializable {

    var title: String? = null
    var subtitle: String? = null

    @JsonIgnore
    var formattedTitle: String? = null

    @JsonIgnore
    var formattedSubtitle: String? = null

    var deeplinkUrl: String? = null
    var image: String? = null
    var tabletImage: String? = null

    /**
     * Runs when Jackson meets the "data" key. It overwrites all five fields, including with null
     * values, and it never touches the formatted fields.
     */
    @JsonSetter("data")
    private fun setData(data: FeaturedBannerData) {
        title = data.title
        subtitle = data.subtitle
        deeplinkUrl = data.mobileDeeplinkUrl
        image = data.androidImage
        tabletImage = data.androidTabletImage
    }

    /**
     * Compares the same five fields that hashCode mixes, so equal banners always have equal
     * hashes; the formatted fields play no part.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other?.javaClass != javaClass -> false
        else -> {
            other as FeaturedBanner
            if (title != other.title) false
            else if (subtitle != other.subtitle) false
            else if (deeplinkUrl != other.deeplinkUrl) false
            else if (image != other.image) false
            else tabletImage == other.tabletImage
        }
    }

    /**
     * Multiplies by 31 at each step and uses 0 for null. For example, a banner with every field
     * null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (deeplinkUrl?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (tabletImage?.hashCode() ?: 0)
        return result
    }
}
