/*
 * Identifies a lecture by a course id plus a lecture unique id. It is carried through Intents
 * inside one shared nested Bundle and converted to and from the string form
 * "courseId-lectureValue". The strict parser throws on bad input, and the OrNull parser returns
 * null instead.
 */
package com.veltaren.android.data.model

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.veltaren.android.data.model.lecture.LectureUniqueId
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import java.util.NoSuchElementException

@Deprecated("")
@Parcelize
data class LectureCompositeId(
    val courseId: Long,
    val lectureId: LectureUniqueId
) : Parcelable, Serializable {
    /**
     * Marked transient so Java serialization skips the lazy delegate, and readResolve below
     * restores it.
     */
    @IgnoredOnParcel
    @delegate:Transient
    private val stringValue by lazy(LazyThreadSafetyMode.NONE) { "$courseId-${lectureId.value}" }

    /**
     * Needs a positive course id, so INVALID, built with -1, fails.
     */
    @IgnoredOnParcel
    val isValid = courseId > 0 && lectureId.isValid()

    @IgnoredOnParcel
    val isNotValid = !isValid

    override fun toString() = stringValue

    /**
     * Java deserialization bypasses the constructor and leaves the transient delegate unset, so a
     * freshly constructed copy is returned instead.
     */
    private fun readResolve(): Any = LectureCompositeId(courseId, lectureId)

    @Suppress("unused")
    companion object {
        val INVALID = LectureCompositeId()
    }
    private constructor() : this(-1, LectureUniqueId.INVALID)
}

private const val KEY_BUNDLE = "key_bundle_lecture_composite_id"
private const val DEFAULT_LECTURE_COMPOSITE_ID = "key_default_lecture_composite_id"

@JvmOverloads
fun Intent.putLectureCompositeId(
    lectureCompositeId: LectureCompositeId,
    key: String = DEFAULT_LECTURE_COMPOSITE_ID
): Intent {
    // Reusing an existing nested bundle keeps ids stored earlier under other keys.
    val bundle = getBundleExtra(KEY_BUNDLE) ?: Bundle()
    bundle.putParcelable(key, lectureCompositeId)
    putExtra(KEY_BUNDLE, bundle)
    return this
}

fun Intent.getLectureCompositeId(
    key: String = DEFAULT_LECTURE_COMPOSITE_ID
): LectureCompositeId {
    // A missing bundle or key throws an exception that names the key.
    return getBundleExtra(KEY_BUNDLE)
        ?.getParcelable<LectureCompositeId>(key)
        ?: throw NoSuchElementException("Lecture Composite ID not found with provided key [$key]")
}

@JvmOverloads
fun Intent.getLectureCompositeIdOrNull(key: String = DEFAULT_LECTURE_COMPOSITE_ID): LectureCompositeId? {
    return getBundleExtra(KEY_BUNDLE)?.getParcelable<LectureCompositeId>(key)
}

fun String.toLectureCompositeId(): LectureCompositeId {
    // Splits at the first dash: "12-34" gives course 12 and lecture 34, while "12-34-5" leaves
    // "34-5", on which toLong throws NumberFormatException.
    val dashIndex = indexOf('-')

    if (dashIndex < 0) {
        throw NumberFormatException()
    }

    val courseId = substring(0, dashIndex).toLong()
    val uniqueId = LectureUniqueId.valueOf(substring(dashIndex + 1, length).toLong())

    return LectureCompositeId(courseId, uniqueId)
}

fun String?.toLectureCompositeIdOrNull(): LectureCompositeId? {
    // A null receiver gets index 0 only to pass the dash check, and the null test below then
    // returns null.
    val dashIndex = this?.indexOf('-') ?: 0

    if (dashIndex < 0 || this == null) {
        return null
    }

    val courseId = substring(0, dashIndex).toLongOrNull()
    val uniqueId = substring(dashIndex + 1, length).toLongOrNull()

    return if (courseId == null || uniqueId == null) {
        null
    } else {
        LectureCompositeId(courseId, LectureUniqueId.valueOf(uniqueId))
    }
}
