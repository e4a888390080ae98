/*
 * Holds the download links of one asset as parsed by Jackson. Each file kind is read from its
 * current key and, through private annotated setters, from older keys, so several JSON spellings
 * land in the same field. Single-file fields accept a plain string or an array, and presentation
 * elements accept a string or an object; the nested deserializers reduce each to one URL string.
 * Derived views then read those fields: download picks the first non-null file in a fixed order,
 * and getBestAvailableVideo walks cached per-quality lookups over video. isDownloadable combines
 * both views.
 */
package com.veltaren.android.data.model.asset

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.deser.std.StdDeserializer

/**
 * Download information of an asset.
 *
 * @property video represents a list of VideoQualityOption's, which are different options for a video based
 * off of it's quality.
 * @property audio represents the audio file of the asset.
 * @property ebook represents the EBook file of the asset.
 * @property presentation represents a list of files for a presentation.
 * @property file represents the file of the asset.
 * @property image represents the image file of the asset.
 * @property sourceCode represents the source code file of the asset.
 */
@JsonAutoDetect
class AssetDownloadInfo(
    video: List<VideoQualityOption> = emptyList(),
    audio: String? = null,
    file: String? = null,
    image: String? = null,
    presentation: List<String> = emptyList(),
    ebook: String? = null,
    sourceCode: String? = null
) {

    @JsonProperty("Video")
    var video: List<VideoQualityOption> = video
        private set

    /**
     * Read as a string or an array, so ["a.mp3","b.mp3"] keeps only "a.mp3"; an object or a number
     * gives null.
     */
    @JsonProperty("Audio")
    @JsonDeserialize(using = AssetSingleElementFileDeserializer::class)
    var audio: String? = audio
        private set

    @JsonProperty("File")
    @JsonDeserialize(using = AssetSingleElementFileDeserializer::class)
    var file: String? = file
        private set

    @JsonProperty("Image")
    @JsonDeserialize(using = AssetSingleElementFileDeserializer::class)
    var image: String? = image
        private set

    /**
     * The same field is also filled from the "eBook" and "EBook" keys below, and whichever key
     * Jackson reads last wins.
     */
    @JsonProperty("E-Book")
    @JsonDeserialize(using = AssetSingleElementFileDeserializer::class)
    var ebook: String? = ebook
        private set

    /**
     * Each element goes through AssetFileDeserializer, so ["a.pdf", {"file":"b.pdf"}] becomes
     * ["a.pdf", "b.pdf"].
     */
    @JsonProperty("Presentation")
    @JsonDeserialize(contentUsing = AssetFileDeserializer::class)
    var presentation: List<String> = presentation
        internal set

    @JsonProperty("SourceCode")
    @JsonDeserialize(using = AssetSingleElementFileDeserializer::class)
    var sourceCode: String? = sourceCode
        private set

    // The first available file, falling back to an empty string
    @delegate:JsonIgnore
    @get:JsonIgnore
    val download: String by lazy {
        // Lazy in the default synchronized mode, so the value is fixed on first read and later
        // field changes do not alter it. Order matters: with file "f.zip" and presentation
        // ["p.pdf"], the result is "f.zip".
        this.file ?: this.ebook ?: this.audio ?: this.image ?: this.sourceCode ?: this.presentation.firstOrNull() ?: ""
    }

    @delegate:JsonIgnore
    @get:JsonIgnore
    private val video144p: VideoQualityOption? by lazy(LazyThreadSafetyMode.NONE) {
        // Each lookup keeps the first option of that quality and caches it with
        // LazyThreadSafetyMode.NONE, so concurrent first reads are not guarded and changes to
        // video after the first read are not seen.
        this.video.firstOrNull { it.quality == VideoQuality.ONE_FORTY_FOUR }
    }

    @delegate:JsonIgnore
    @get:JsonIgnore
    private val video360p: VideoQualityOption? by lazy(LazyThreadSafetyMode.NONE) {
        this.video.firstOrNull { it.quality == VideoQuality.THREE_SIXTY }
    }

    @delegate:JsonIgnore
    @get:JsonIgnore
    private val video480p: VideoQualityOption? by lazy(LazyThreadSafetyMode.NONE) {
        this.video.firstOrNull { it.quality == VideoQuality.FOUR_EIGHTY }
    }

    @delegate:JsonIgnore
    @get:JsonIgnore
    private val video720p: VideoQualityOption? by lazy(LazyThreadSafetyMode.NONE) {
        this.video.firstOrNull { it.quality == VideoQuality.SEVEN_TWENTY }
    }

    @delegate:JsonIgnore
    @get:JsonIgnore
    private val video1080p: VideoQualityOption? by lazy(LazyThreadSafetyMode.NONE) {
        this.video.firstOrNull { it.quality == VideoQuality.TEN_EIGHTY }
    }

    /**
     * Legacy video fields: the [VideoQualityOption] is placed before the existing items in
     * [video].
     */
    @JsonProperty("video1080p")
    private fun setLegacyVideo1080p(option: VideoQualityOption?) {
        // Prepending means that when video1080p is read before video720p, the list starts with the
        // 720p option; getBestAvailableVideo is unaffected because it searches by quality.
        option?.let { video = listOf(it) + video }
    }

    @JsonProperty("video720p")
    private fun setLegacyVideo720p(option: VideoQualityOption?) {
        option?.let { video = listOf(it) + video }
    }

    @JsonProperty("video480p")
    private fun setLegacyVideo480p(option: VideoQualityOption?) {
        option?.let { video = listOf(it) + video }
    }

    @JsonProperty("video360p")
    private fun setLegacyVideo360p(option: VideoQualityOption?) {
        option?.let { video = listOf(it) + video }
    }

    @JsonProperty("audio")
    @JsonDeserialize(using = AssetSingleElementFileDeserializer::class)
    private fun setLegacyAudio(value: String?) {
        audio = value
    }

    /**
     * Setting [ebook] from the legacy "eBook" field.
     */
    @JsonProperty("eBook")
    @JsonDeserialize(using = AssetSingleElementFileDeserializer::class)
    private fun setLegacyEbook(uris: String?) {
        ebook = uris
    }

    @JsonProperty("EBook")
    @JsonDeserialize(using = AssetSingleElementFileDeserializer::class)
    internal fun setAltEbook(uris: String?) {
        ebook = uris
    }

    @JsonProperty("file")
    @JsonDeserialize(using = AssetSingleElementFileDeserializer::class)
    private fun setLegacyFile(value: String?) {
        file = value
    }

    @JsonProperty("image")
    @JsonDeserialize(using = AssetSingleElementFileDeserializer::class)
    private fun setLegacyImage(value: String?) {
        image = value
    }

    @JsonProperty("presentation")
    private fun setLegacyPresentation(values: List<String>?) {
        // A JSON null yields an empty list, which keeps presentation non-null for download, equals
        // and hashCode.
        presentation = values ?: emptyList()
    }

    /**
     * Example: an asset with no video and only presentation ["  "] has a blank download and is not
     * downloadable.
     */
    @JsonIgnore
    fun isDownloadable(): Boolean {
        // Video values may be empty while a file is still present, so also check the download.
        return video.isNotEmpty() || !download.isBlank()
    }

    /**
     * This is an open class because this deserializer is subclassed to
     * [AssetSingleElementFileDeserializer]
     **/
    open class AssetFileDeserializer(
        private val start: JsonToken = JsonToken.START_OBJECT,
        private val end: JsonToken = JsonToken.END_OBJECT
    ) : StdDeserializer<String>(String::class.java) {

        /**
         * Strings pass through unchanged, and a token equal to start is scanned by
         * processComplexData. Anything else, including the other container kind, yields null.
         */
        override fun deserialize(p: JsonParser, ctxt: DeserializationContext): String? {
            return when {
                p.currentToken() == JsonToken.VALUE_STRING -> p.text
                p.currentToken() == start -> processComplexData(p)
                else -> null
            }
        }

        /**
         * Reads tokens up to [end] and returns the first "file" value or plain string found.
         */
        private fun processComplexData(p: JsonParser): String? {
            var result: String? = null
            // The loop stops at the first end token it meets. Once a result is found, skipChildren
            // jumps over any later nested container, so its inner end token cannot end the loop
            // early. Example in array mode: [{"file":"x"}, "y"] yields "x".
            while (p.nextToken() != end) {
                if (result == null) {
                    when (p.currentToken()) {

                        JsonToken.FIELD_NAME -> {
                            if (p.text == "file") {
                                // nextTextValue moves to the value and returns its text, or null
                                // if the value is not a string.
                                result = p.nextTextValue()
                            } else {
                                // Step onto the value so that skipChildren can jump past it when
                                // it is an object or array.
                                p.nextToken()
                                p.skipChildren()
                            }
                        }

                        JsonToken.VALUE_STRING -> {
                            result = p.text
                        }

                        else -> {}
                    }
                } else {
                    p.skipChildren()
                }
            }
            return result
        }
    }

    /**
     * Runs the same scan with array tokens, so a single-file field may arrive as a string or as an
     * array whose first string or "file" entry is taken.
     */
    open class AssetSingleElementFileDeserializer : AssetFileDeserializer(JsonToken.START_ARRAY, JsonToken.END_ARRAY)

    /**
     * Compares the seven stored fields only; the lazy caches are derived from them and are left
     * out.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetDownloadInfo) return false

        if (video != other.video) return false
        if (audio != other.audio) return false
        if (ebook != other.ebook) return false
        if (presentation != other.presentation) return false
        if (file != other.file) return false
        if (image != other.image) return false
        if (sourceCode != other.sourceCode) return false

        return true
    }

    /**
     * Hashes the same fields as equals, so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = video.hashCode()
        result = 31 * result + (audio?.hashCode() ?: 0)
        result = 31 * result + (ebook?.hashCode() ?: 0)
        result = 31 * result + presentation.hashCode()
        result = 31 * result + (file?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (sourceCode?.hashCode() ?: 0)
        return result
    }

    /**
     * Prefers the desired quality, then lower ones from highest down, and only then higher ones
     * from lowest up. Example: desired 720 with only 360 and 1080 present returns 360. Returns
     * null for UNSUPPORTED or when none of the five qualities is present.
     */
    internal fun getBestAvailableVideo(desired: VideoQuality): VideoQualityOption? {
        return when (desired) {
            VideoQuality.TEN_EIGHTY -> video1080p ?: video720p ?: video480p ?: video360p ?: video144p
            VideoQuality.SEVEN_TWENTY -> video720p ?: video480p ?: video360p ?: video144p ?: video1080p
            VideoQuality.FOUR_EIGHTY -> video480p ?: video360p ?: video144p ?: video720p ?: video1080p
            VideoQuality.THREE_SIXTY -> video360p ?: video144p ?: video480p ?: video720p ?: video1080p
            VideoQuality.ONE_FORTY_FOUR -> video144p ?: video360p ?: video480p ?: video720p ?: video1080p
            VideoQuality.UNSUPPORTED -> null
        }
    }

    override fun toString(): String {
        return "AssetDownloadInfo(" +
            "video=$video, " +
            "audio=$audio, " +
            "ebook=$ebook, " +
            "presentation=$presentation, " +
            "file=$file, " +
            "image=$image, " +
            "sourceCode=$sourceCode" +
            ")"
    }

    companion object {
        const val VIDEO_1080_P = "1080p"
        const val VIDEO_720_P = "720p"
        const val VIDEO_480_P = "480p"
        const val VIDEO_360_P = "360p"
        const val VIDEO_144_P = "144p"

        const val VIDEO_QUALITY_1080P_LABEL = "1080"
        const val VIDEO_QUALITY_720P_LABEL = "720"
        const val VIDEO_QUALITY_480P_LABEL = "480"
        const val PRESENTATION_KEY = "Presentation"
    }
}
