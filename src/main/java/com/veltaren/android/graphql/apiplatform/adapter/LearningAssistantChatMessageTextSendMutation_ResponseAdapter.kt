/*
 * Converts the JSON response of the chat-message text-send mutation into nested model objects and
 * back, with one adapter object per level. Data reads the top field and passes it to
 * LearningAssistantChatMessageTextSend, which reads the message through Message, which reads each
 * element of items through Item. Item reads __typename first, then rewinds and reads the same
 * object again through OnLearningAssistantChatTextMessage when the type matches. Each fromJson
 * gathers fields into local nullables while selectName matches keys, then builds the model, so a
 * missing required field fails at a !! with a NullPointerException. Each toJson writes names and
 * values in the same order, and leaves opening and closing the object to the obj() wrapper or the
 * caller.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.LearningAssistantChatMessageTextSendMutation
import com.veltaren.android.graphql.apiplatform.type.LearningAssistantChatMessageRole
import com.veltaren.android.graphql.apiplatform.type.adapter.LearningAssistantChatMessageRole_ResponseAdapter

object LearningAssistantChatMessageTextSendMutation_ResponseAdapter {
    /**
     * @link [LearningAssistantChatMessageTextSendMutation.Message]
     */
    object Message : Adapter<LearningAssistantChatMessageTextSendMutation.Message> {
        /**
         * The position of each key is the index that selectName returns and the when branches
         * test: id is 0, role 1, created 2 and items 3.
         */
        private val RESPONSE_KEYS = listOf("id", "role", "created", "items")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): LearningAssistantChatMessageTextSendMutation.Message {
            // Every field starts as null, so a key that is absent from the JSON is still null when
            // the model is built below.
            var _id: String? = null
            var _role: LearningAssistantChatMessageRole? = null
            var _created: Any? = null
            var _items: List<LearningAssistantChatMessageTextSendMutation.Item>? = null

            // selectName returns an index into RESPONSE_KEYS, and any other result ends the loop
            // through the else branch.
            while (true) {
                when (reader.selectName(RESPONSE_KEYS)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _role = LearningAssistantChatMessageRole_ResponseAdapter.read(reader, customScalarAdapters)
                    // AnyAdapter keeps created as whatever JSON value arrived, such as a string or
                    // a number, with no conversion to a date type.
                    2 -> _created = AnyAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers each array element before Item reads it, which Item needs
                    // because it calls reader.rewind() to read the same object twice; list()
                    // applies this to every element of the array.
                    3 -> _items = Item.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Each of the four fields is required, so a missing or null id, role, created or items
            // throws a NullPointerException here.
            return LearningAssistantChatMessageTextSendMutation.Message(
                id = _id!!,
                role = _role!!,
                created = _created!!,
                items = _items!!,
            )
        }

        /**
         * Writes the four fields in RESPONSE_KEYS order; the surrounding braces come from the
         * obj(false) wrapper in LearningAssistantChatMessageTextSend.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LearningAssistantChatMessageTextSendMutation.Message) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("role")
            LearningAssistantChatMessageRole_ResponseAdapter.write(writer, customScalarAdapters, value.role)
            writer.name("created")
            AnyAdapter.toJson(writer, customScalarAdapters, value.created)
            writer.name("items")
            Item.obj(true).list().toJson(writer, customScalarAdapters, value.items)
        }
    }

    /**
     * @link [LearningAssistantChatMessageTextSendMutation.Item]
     */
    object Item : Adapter<LearningAssistantChatMessageTextSendMutation.Item> {
        /**
         * Only __typename is read on the first pass; text is left for the second pass after
         * rewind.
         */
        private val RESPONSE_KEYS = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): LearningAssistantChatMessageTextSendMutation.Item {
            var onLearningAssistantChatTextMessage: LearningAssistantChatMessageTextSendMutation.OnLearningAssistantChatTextMessage? = null
            var __typename: String? = null

            // The loop runs only while selectName returns 0, meaning the key it matched is
            // __typename, and any other result ends it.
            while (reader.selectName(RESPONSE_KEYS) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // An item whose JSON has no __typename fails here with an IllegalStateException rather
            // than producing an item with no type.
            check(__typename != null) { "__typename was not found" }

            // The fragment applies only when __typename is LearningAssistantChatTextMessage; for
            // example, __typename "Other" skips the branch and yields Item("Other", null).
            val element = possibleTypes("LearningAssistantChatTextMessage")
            val adapterContext = customScalarAdapters.adapterContext
            if (element.evaluate(adapterContext.variables(), __typename, adapterContext, null)) {
                // Re-read the same object for the inline fragment's fields
                reader.rewind()
                // This relies on the buffering from obj(true) in Message, because an unbuffered
                // reader could not go back over the object.
                onLearningAssistantChatTextMessage = OnLearningAssistantChatTextMessage.fromJson(reader, customScalarAdapters)
            }

            return LearningAssistantChatMessageTextSendMutation.Item(
                __typename,
                onLearningAssistantChatTextMessage,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LearningAssistantChatMessageTextSendMutation.Item,
        ) {
            // __typename is written first, then the fragment's text goes into the same object when
            // present, so a non-matching item serializes as only its type name.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onLearningAssistantChatTextMessage?.let {
                OnLearningAssistantChatTextMessage.write(writer, customScalarAdapters, it)
            }
        }
    }

    /**
     * @link [LearningAssistantChatMessageTextSendMutation.OnLearningAssistantChatTextMessage]
     */
    object OnLearningAssistantChatTextMessage : Adapter<LearningAssistantChatMessageTextSendMutation.OnLearningAssistantChatTextMessage> {
        private val RESPONSE_KEYS = listOf("text")

        /**
         * Delegates to read so that reading logic exists in one place.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): LearningAssistantChatMessageTextSendMutation.OnLearningAssistantChatTextMessage = read(reader, customScalarAdapters)

        /**
         * Expects the reader to be positioned inside the object already, as it is after Item's
         * rewind; the object itself is neither opened nor closed here.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LearningAssistantChatMessageTextSendMutation.OnLearningAssistantChatTextMessage {
            var _text: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_KEYS)) {
                    0 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // text is required, so an object that matched the fragment type but has no text throws
            // a NullPointerException here.
            return LearningAssistantChatMessageTextSendMutation.OnLearningAssistantChatTextMessage(
                text = _text!!,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LearningAssistantChatMessageTextSendMutation.OnLearningAssistantChatTextMessage) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Writes only the text field, with no braces, so Item can add it to the object it is
         * already writing.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LearningAssistantChatMessageTextSendMutation.OnLearningAssistantChatTextMessage) {
            writer.name("text")
            StringAdapter.toJson(writer, customScalarAdapters, value.text)
        }
    }

    /**
     * @link [LearningAssistantChatMessageTextSendMutation.LearningAssistantChatMessageTextSend]
     */
    object LearningAssistantChatMessageTextSend : Adapter<LearningAssistantChatMessageTextSendMutation.LearningAssistantChatMessageTextSend> {
        /**
         * The single key, so selectName returns 0 for message and anything else ends the loop.
         */
        private val RESPONSE_KEYS = listOf("message")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): LearningAssistantChatMessageTextSendMutation.LearningAssistantChatMessageTextSend {
            var _message: LearningAssistantChatMessageTextSendMutation.Message? = null

            while (true) {
                when (reader.selectName(RESPONSE_KEYS)) {
                    // obj(false) reads the message object without buffering; Message never
                    // rewinds, so no copy is needed at this level.
                    0 -> _message = Message.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // message is required even though the field above it is nullable, so an object that is
            // present but lacks message throws here.
            return LearningAssistantChatMessageTextSendMutation.LearningAssistantChatMessageTextSend(
                message = _message!!,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LearningAssistantChatMessageTextSendMutation.LearningAssistantChatMessageTextSend) {
            writer.name("message")
            Message.obj(false).toJson(writer, customScalarAdapters, value.message)
        }
    }

    /**
     * @link [LearningAssistantChatMessageTextSendMutation.Data]
     */
    object Data : Adapter<LearningAssistantChatMessageTextSendMutation.Data> {
        /**
         * Top-level key of the response data, read inside an object the caller has already opened.
         */
        private val RESPONSE_KEYS = listOf("learningAssistantChatMessageTextSend")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): LearningAssistantChatMessageTextSendMutation.Data {
            var _learningAssistantChatMessageTextSend: LearningAssistantChatMessageTextSendMutation.LearningAssistantChatMessageTextSend? = null

            while (true) {
                when (reader.selectName(RESPONSE_KEYS)) {
                    // nullable() accepts a JSON null for the mutation field, so Data can hold
                    // null; a non-null value is read as an object by obj(false).
                    0 -> _learningAssistantChatMessageTextSend = LearningAssistantChatMessageTextSend.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Unlike the other levels there is no !!, so a missing key simply leaves the field
            // null.
            return LearningAssistantChatMessageTextSendMutation.Data(
                learningAssistantChatMessageTextSend = _learningAssistantChatMessageTextSend,
            )
        }

        /**
         * Writes only the field, not the enclosing braces, which the caller supplies.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LearningAssistantChatMessageTextSendMutation.Data) {
            writer.name("learningAssistantChatMessageTextSend")
            LearningAssistantChatMessageTextSend.obj(false).nullable().toJson(writer, customScalarAdapters, value.learningAssistantChatMessageTextSend)
        }
    }
}
