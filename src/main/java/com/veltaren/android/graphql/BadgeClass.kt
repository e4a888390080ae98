/*
 * Models a badge definition with its topic and awarded assertions, and packs it into a Parcel.
 * writeToParcel and createFromParcel walk the fields in one shared order. The optional topic sits
 * behind an int presence flag, and the assertions list behind an int count. Each assertion may
 * carry its own nested BadgeClass. Only isCertInterested is mutable, and copyWithCertInterest
 * builds a new instance changing just that value.
 */
package com.veltaren.android.graphql

import android.os.Parcel
import android.os.Parcelable

data class BadgeClass(
    val id: String,
    val imageUrl: String,
    val title: String,
    val issuer: String,
    val description: String = "",
    val tags: List<String> = emptyList(),
    val criteria: String? = null,
    val topicId: String = "",
    val topic: Topic? = null,
    val assertions: List<BadgeAssertion> = emptyList(),
    var isCertInterested: Boolean = false,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        writeString(id)
        writeString(imageUrl)
        writeString(title)
        writeString(issuer)
        writeString(description)
        writeStringList(tags)
        writeString(criteria)
        writeString(topicId)
        topic?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: run {
            writeInt(0)
        }
        // The count comes first so the reader knows how many assertion bodies to read. For
        // example, no topic and two assertions writes 0, then 2, then both bodies.
        writeInt(assertions.size)
        assertions.forEach {
            it.writeToParcel(this, flags)
        }
        // Stored as an int, and the reader treats any nonzero value as true.
        writeInt(if (isCertInterested) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BadgeClass> {
        /**
         * Passes the same tags and assertions list references to the new instance rather than
         * copying them.
         */
        fun copyWithCertInterest(
            badgeClass: BadgeClass,
            certInterest: Boolean,
        ): BadgeClass = BadgeClass(
            id = badgeClass.id,
            imageUrl = badgeClass.imageUrl,
            title = badgeClass.title,
            issuer = badgeClass.issuer,
            description = badgeClass.description,
            tags = badgeClass.tags,
            criteria = badgeClass.criteria,
            topicId = badgeClass.topicId,
            topic = badgeClass.topic,
            assertions = badgeClass.assertions,
            isCertInterested = certInterest
        )

        val validPercentRange: IntRange = 1..30

        override fun createFromParcel(parcel: Parcel): BadgeClass = BadgeClass(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.readString(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else Topic.CREATOR.createFromParcel(parcel),
            MutableList(parcel.readInt()) { BadgeAssertion.CREATOR.createFromParcel(parcel) },
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<BadgeClass>(size)
    }
}
