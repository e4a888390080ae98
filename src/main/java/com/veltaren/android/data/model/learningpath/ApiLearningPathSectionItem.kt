/*
 * Models one learning path section item as read from JSON, and turns it into a
 * LearningPathSectionItem via toFullObject. Numeric fields start at -1, so a key missing from the
 * JSON leaves a recognisable marker value. The content field is polymorphic: ContentDeserializer
 * reads the whole JSON object into a tree, picks a target class from its "_class" text, and binds
 * that same tree to the chosen class.
 */
package com.veltaren.android.data.model.learningpath

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import com.veltaren.android.data.model.LearningPathSectionItem
import com.veltaren.android.data.model.core.HasStandardId
import com.veltaren.android.data.model.core.PartialObject
import com.veltaren.android.data.model.course.ApiCourse
import com.veltaren.android.data.model.course.ApiCoursePortion

@JsonAutoDetect
class ApiLearningPathSectionItem :
    PartialObject<ApiLearningPathSectionItem, LearningPathSectionItem>, HasStandardId {
    override var id: Long = -1L
    internal var sectionId: Long = -1L
    /**
     * Becomes a course portion, course or resource depending on "_class"; stays null when that key
     * is missing or holds any other value.
     */
    @JsonDeserialize(using = ContentDeserializer::class)
    internal var content: HasStandardId? = null
    internal var sortOrder = -1
    internal var description: String? = null
    @JsonProperty("related_object_type")
    @JsonDeserialize(using = RelatedObjectTypeSerializer::class)
    internal var sourceObjectType: RelatedObjectType? = null
    @JsonProperty("type_label")
    internal var typeLabel: String? = null
    internal var estimatedContentLength = -1
    internal var url: String? = null
    internal var title: String? = null

    override fun toString() = "ApiLearningPathSectionItem(id=$id, title=$title)"

    override fun updateNotNull(other: ApiLearningPathSectionItem) {}

    override fun toFullObject() = LearningPathSectionItem(this)

    class ContentDeserializer :
        StdDeserializer<HasStandardId>(HasStandardId::class.java) {

        override fun deserialize(
            p: JsonParser,
            ctxt: DeserializationContext?
        ): HasStandardId? {
            // Buffering the whole object first lets "_class" be inspected and the same JSON then
            // be bound to the chosen class.
            val tree: JsonNode = p.codec.readTree(p)
            // A missing "_class" key or a non-text value gives a null textValue, which falls to
            // the else branch and returns null.
            return when (tree[classKey]?.textValue()) {
                coursePortionClass -> {
                    // After binding, three fields are set straight from the tree; a missing key
                    // gives -1 for the counts and null for contentInfo, so
                    // {"_class":"course_portion"} alone yields estimatedContentLength = -1.
                    p.codec.treeToValue(tree, ApiCoursePortion::class.java).apply {
                        estimatedContentLength = tree[estimatedContentLengthKey]?.intValue() ?: -1
                        contentInfo = tree[contentInfoKey]?.textValue()
                        numSelectedItems = tree[numSelectedItemsKey]?.intValue() ?: -1
                    }
                }
                courseClass -> {
                    p.codec.treeToValue(tree, ApiCourse::class.java)
                }
                resourceClass -> {
                    p.codec.treeToValue(tree, ApiLearningPathResource::class.java)
                }
                else -> null
            }
        }

        companion object {
            private const val classKey = "_class"
            private const val contentInfoKey = "content_info"
            private const val numSelectedItemsKey = "num_selected_items"
            private const val coursePortionClass = "course_portion"
            private const val courseClass = "course"
            private const val resourceClass = "learning_path_resource"
            private const val estimatedContentLengthKey = "estimated_content_length"
        }
    }
}
