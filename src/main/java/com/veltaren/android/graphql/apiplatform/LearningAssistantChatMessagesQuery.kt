/*
 * Describes one Apollo GraphQL query that fetches a page of messages from a learning assistant
 * chat. An instance carries the query variables: serializeVariables writes them out through the
 * variables adapter, and adapter() parses the response JSON into the nested Data classes. Message
 * parts and learning products are polymorphic. Each one is read as a __typename plus one nullable
 * field per inline fragment, and a field is filled only when that fragment's type condition
 * matched. The fixed id, document text and name in the companion object identify the operation to
 * the client and server.
 */
package com.veltaren.android.graphql.apiplatform

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.adapter.LearningAssistantChatMessagesQuery_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.adapter.LearningAssistantChatMessagesQuery_VariablesAdapter
import com.veltaren.android.graphql.apiplatform.fragment.CourseFields
import com.veltaren.android.graphql.apiplatform.fragment.VideoLectureFields
import com.veltaren.android.graphql.apiplatform.type.LearningAssistantChatCodeBlockLanguage
import com.veltaren.android.graphql.apiplatform.type.LearningAssistantChatMessageRole
import java.io.IOException

/**
 * Only chatId is required. Optional.Absent leaves a variable out of the request entirely, while
 * Optional.Present(null) sends an explicit null. since and size are typed Any? because they carry
 * the custom scalars Timestamp and MaxResultsPerPage, which have no Kotlin type mapped here.
 */
data class LearningAssistantChatMessagesQuery(
    val chatId: String,
    val since: Optional<Any?> = Optional.Absent,
    val page: Optional<Int?> = Optional.Absent,
    val size: Optional<Any?> = Optional.Absent,
) : Query<LearningAssistantChatMessagesQuery.Data> {
    data class Data(
        val learningAssistantChatMessages: LearningAssistantChatMessages,
    ) : Query.Data

    data class LearningAssistantChatMessages(
        val page: Int,
        val pageCount: Int,
        val items: List<Item>,
    )

    /**
     * created holds the custom Timestamp scalar, so it stays as the raw parsed value of type Any.
     */
    data class Item(
        val id: String,
        val created: Any,
        val role: LearningAssistantChatMessageRole,
        val items: List<Item1>,
    )

    /**
     * Any number of the on-fields can be non-null, including none. It depends on which fragment
     * conditions the concrete __typename satisfies. For example, a text message that is also a
     * base chat message item would fill both fallbackText and text.
     */
    data class Item1(
        val __typename: String,
        val onLearningAssistantBaseChatMessageItem: OnLearningAssistantBaseChatMessageItem?,
        val onLearningAssistantChatTextMessage: OnLearningAssistantChatTextMessage?,
        val onLearningAssistantChatCodeBlock: OnLearningAssistantChatCodeBlock?,
        val onLearningAssistantChatLearningProductOrCurriculumItem:
            OnLearningAssistantChatLearningProductOrCurriculumItem?,
    )

    data class OnLearningAssistantBaseChatMessageItem(
        val fallbackText: String,
    )

    data class OnLearningAssistantChatTextMessage(
        val text: String,
    )

    data class OnLearningAssistantChatCodeBlock(
        val id: String,
        val content: String,
        val language: LearningAssistantChatCodeBlockLanguage,
    )

    data class OnLearningAssistantChatLearningProductOrCurriculumItem(
        val learningProducts: List<LearningProduct>,
    )

    /**
     * Exactly the branch whose type condition matches is filled: a product branch wraps a course,
     * and a curriculum item branch wraps a video lecture.
     */
    data class LearningProduct(
        val __typename: String,
        val onLearningAssistantLearningProduct: OnLearningAssistantLearningProduct?,
        val onLearningAssistantCurriculumItem: OnLearningAssistantCurriculumItem?,
    )

    data class OnLearningAssistantLearningProduct(
        val learningAssistantGeneratedDescription: String?,
        val learningProduct: LearningProduct1,
    )

    /**
     * courseFields is non-null only when this __typename satisfies the CourseFields fragment's
     * condition on Course.
     */
    data class LearningProduct1(
        val __typename: String,
        val courseFields: CourseFields?,
    )

    data class OnLearningAssistantCurriculumItem(
        val learningAssistantGeneratedDescription: String?,
        val learningProduct: LearningProduct2,
    )

    /**
     * videoLectureFields is non-null only when this __typename satisfies the VideoLectureFields
     * condition on VideoLecture.
     */
    data class LearningProduct2(
        val __typename: String,
        val videoLectureFields: VideoLectureFields?,
    )

    /**
     * id, document and name return the companion constants unchanged.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes chatId and whichever optional variables are present, using customScalarAdapters
        // for the scalar-typed ones.
        LearningAssistantChatMessagesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The operation's root field, on the schema's Query type. Its selections are not listed: no
     * normalized cache reads them.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    /**
     * obj() wraps the generated Data adapter so that it reads and writes a whole JSON object.
     */
    override fun adapter(): ObjectAdapter<Data> =
        LearningAssistantChatMessagesQuery_ResponseAdapter.Data.obj()

    companion object {
        // Identifies this exact operation text, for example when only an id is sent in place of
        // the full document.
        const val OPERATION_ID: String =
            "96cb5d984c228466c7437a145f0b1594af979acb0aa94561c0417eece299d669"

        // The ${'$'} escapes emit a literal dollar sign, which Kotlin would otherwise treat as a
        // string template. The two fragment definitions are appended after the query, and the
        // response adapter expects exactly the fields they select.
        const val OPERATION_DOCUMENT: String =
            "query learningAssistantChatMessages(${'$'}chatId: ID!, ${'$'}since: Timestamp, ${'$'}page: Int, ${'$'}size: MaxResultsPerPage) { learningAssistantChatMessages(chatId: ${'$'}chatId, since: ${'$'}since, page: ${'$'}page, size: ${'$'}size) { page pageCount items { id created role items { __typename ... on LearningAssistantBaseChatMessageItem { fallbackText } ... on LearningAssistantChatTextMessage { text } ... on LearningAssistantChatCodeBlock { id content language } ... on LearningAssistantChatLearningProductOrCurriculumItem { learningProducts { __typename ... on LearningAssistantLearningProduct { learningAssistantGeneratedDescription learningProduct { __typename ...CourseFields } } ... on LearningAssistantCurriculumItem { learningAssistantGeneratedDescription learningProduct { __typename ...VideoLectureFields } } } } } } } }  fragment CourseFields on Course { id images { px50x50 px75x75 px240x135 px480x270 } title instructors { name } rating { average count } urlCourseLanding duration level curriculum { sections { items { __typename ... on Lecture { __typename } } } } }  fragment VideoLectureFields on VideoLecture { id thumbnail lectureTitle: title durationInSeconds course { id title instructors { name url images { px50x50 } } } }"

        // Matches the operation name written inside OPERATION_DOCUMENT.
        const val OPERATION_NAME: String = "learningAssistantChatMessages"
    }
}
