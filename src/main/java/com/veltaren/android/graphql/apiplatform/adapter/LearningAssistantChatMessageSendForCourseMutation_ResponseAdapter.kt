/*
 * Converts the JSON response of the course chat-message send mutation into nested Kotlin objects
 * and back, with one adapter object per level of the result. Data reads the single top-level field
 * and passes it to LearningAssistantChatMessageSendForCourse. That adapter reads message through
 * Message, which reads each entry of items through Item. Item first reads only __typename, then
 * rewinds the reader so that OnLearningAssistantChatTextMessage can read the same object again
 * when the type matches. Each fromJson loops on selectName until it stops returning a listed
 * index, and each toJson writes the fields in the order of RESPONSE_NAMES.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.LearningAssistantChatMessageSendForCourseMutation
import com.veltaren.android.graphql.apiplatform.type.LearningAssistantChatMessageRole
import com.veltaren.android.graphql.apiplatform.type.adapter.LearningAssistantChatMessageRole_ResponseAdapter

public object LearningAssistantChatMessageSendForCourseMutation_ResponseAdapter {
  /**
   * @see LearningAssistantChatMessageSendForCourseMutation.Data
   */
  public object Data : Adapter<LearningAssistantChatMessageSendForCourseMutation.Data> {
    /**
     * The index of a name in this list is what selectName returns, so position 0 must stay paired
     * with the 0 branch in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("learningAssistantChatMessageSendForCourse")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LearningAssistantChatMessageSendForCourseMutation.Data {
      var _learningAssistantChatMessageSendForCourse:
          LearningAssistantChatMessageSendForCourseMutation.LearningAssistantChatMessageSendForCourse? = null
      while (true) {
        // Any result other than 0 ends the loop, so reading stops once selectName no longer yields
        // a listed field.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the nested object without buffering it, and nullable() turns a JSON
          // null into a null property.
          0 -> _learningAssistantChatMessageSendForCourse = LearningAssistantChatMessageSendForCourse.obj(
              false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the field never appeared, the result holds null, because the local keeps its initial
      // value.
      return LearningAssistantChatMessageSendForCourseMutation.Data(_learningAssistantChatMessageSendForCourse)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LearningAssistantChatMessageSendForCourseMutation.Data,
    ) {
      writer.name("learningAssistantChatMessageSendForCourse")
      // The same nullable wrapper is used for writing, so a null property is written as a JSON
      // null under the name.
      LearningAssistantChatMessageSendForCourse.obj(false).nullable().toJson(writer,
          customScalarAdapters, value.learningAssistantChatMessageSendForCourse)
    }
  }

  /**
   * @see LearningAssistantChatMessageSendForCourseMutation.LearningAssistantChatMessageSendForCourse
   */
  public object LearningAssistantChatMessageSendForCourse :
      Adapter<LearningAssistantChatMessageSendForCourseMutation.LearningAssistantChatMessageSendForCourse> {
    public val RESPONSE_NAMES: List<String> = listOf("message", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LearningAssistantChatMessageSendForCourseMutation.LearningAssistantChatMessageSendForCourse {
      var _message: LearningAssistantChatMessageSendForCourseMutation.Message? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // No nullable() wrapper is used here, which matches the non-null message property.
          0 -> _message = Message.obj(false).fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks make a response that lacks message or __typename throw NullPointerException
      // instead of building a partial object.
      return LearningAssistantChatMessageSendForCourseMutation.LearningAssistantChatMessageSendForCourse(_message!!,
          __typename!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LearningAssistantChatMessageSendForCourseMutation.LearningAssistantChatMessageSendForCourse,
    ) {
      writer.name("message")
      Message.obj(false).toJson(writer, customScalarAdapters, value.message)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * @see LearningAssistantChatMessageSendForCourseMutation.Message
   */
  public object Message :
      Adapter<LearningAssistantChatMessageSendForCourseMutation.Message> {
    /**
     * created is read with AnyAdapter, so it is stored as Any, holding whatever plain value the
     * JSON had, such as a string, number, map or list.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "role", "created", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LearningAssistantChatMessageSendForCourseMutation.Message {
      var _id: String? = null
      var _role: LearningAssistantChatMessageRole? = null
      var _created: Any? = null
      var _items: List<LearningAssistantChatMessageSendForCourseMutation.Item>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // role is read through the enum's own adapter, using read rather than fromJson.
          1 -> _role = LearningAssistantChatMessageRole_ResponseAdapter.read(reader,
              customScalarAdapters)
          2 -> _created = AnyAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each entry so that Item can rewind and read it twice, and list()
          // applies that to every array element; an empty array gives an empty list.
          3 -> _items = Item.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required, and a missing one throws at its matching !!.
      return LearningAssistantChatMessageSendForCourseMutation.Message(_id!!, _role!!, _created!!,
          _items!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LearningAssistantChatMessageSendForCourseMutation.Message,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("role")
      LearningAssistantChatMessageRole_ResponseAdapter.write(writer, customScalarAdapters,
          value.role)

      writer.name("created")
      AnyAdapter.toJson(writer, customScalarAdapters, value.created)

      writer.name("items")
      // Items are written with the same buffered list adapter that is used for reading.
      Item.obj(true).list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * @see LearningAssistantChatMessageSendForCourseMutation.Item
   */
  public object Item : Adapter<LearningAssistantChatMessageSendForCourseMutation.Item> {
    /**
     * Only __typename is selected on this first pass, and text is left for the fragment pass after
     * the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LearningAssistantChatMessageSendForCourseMutation.Item {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException with this message, because the type
      // check below cannot run without it.
      check(__typename != null) {
        "__typename was not found"
      }

      // The inline fragment is read again from the start only when the typename matches
      var onLearningAssistantChatTextMessage:
          LearningAssistantChatMessageSendForCourseMutation.OnLearningAssistantChatTextMessage? =
          null
      // This is true when __typename is LearningAssistantChatTextMessage. For any other type the
      // fragment stays null and only the typename is kept.
      if (possibleTypes("LearningAssistantChatTextMessage").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Rewinding returns to the start of the buffered object, which is possible because Message
        // reads items with obj(true).
        reader.rewind()
        onLearningAssistantChatTextMessage =
            OnLearningAssistantChatTextMessage.readFrom(reader, customScalarAdapters)
      }

      return LearningAssistantChatMessageSendForCourseMutation.Item(__typename,
          onLearningAssistantChatTextMessage)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LearningAssistantChatMessageSendForCourseMutation.Item,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's text is written into the same object after __typename, so a text item comes
      // out as one flat object such as {"__typename": ..., "text": ...}.
      if (value.onLearningAssistantChatTextMessage != null) {
        OnLearningAssistantChatTextMessage.writeTo(writer, customScalarAdapters,
            value.onLearningAssistantChatTextMessage)
      }
    }
  }

  /**
   * @see LearningAssistantChatMessageSendForCourseMutation.OnLearningAssistantChatTextMessage
   */
  public object OnLearningAssistantChatTextMessage :
      Adapter<LearningAssistantChatMessageSendForCourseMutation.OnLearningAssistantChatTextMessage> {
    public val RESPONSE_NAMES: List<String> = listOf("text")

    /**
     * Both fromJson and Item use this body after a rewind, and it picks out only the text field of
     * the object.
     */
    public fun readFrom(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LearningAssistantChatMessageSendForCourseMutation.OnLearningAssistantChatTextMessage {
      var _text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // text is required, and the !! throws if it was absent.
      return LearningAssistantChatMessageSendForCourseMutation.OnLearningAssistantChatTextMessage(_text!!)
    }

    /**
     * Only the name and value of text are written, with no object braces, so Item can place the
     * field inside its own object.
     */
    public fun writeTo(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LearningAssistantChatMessageSendForCourseMutation.OnLearningAssistantChatTextMessage,
    ) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }

    /**
     * The Adapter interface methods delegate to readFrom and writeTo, so both entry points behave
     * the same.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LearningAssistantChatMessageSendForCourseMutation.OnLearningAssistantChatTextMessage =
        readFrom(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LearningAssistantChatMessageSendForCourseMutation.OnLearningAssistantChatTextMessage,
    ) {
      writeTo(writer, customScalarAdapters, value)
    }
  }
}
