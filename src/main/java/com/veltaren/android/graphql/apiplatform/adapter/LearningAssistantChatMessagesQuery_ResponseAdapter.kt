/*
 * Converts the JSON response of the learning-assistant chat messages query into nested Kotlin
 * model objects, and writes those objects back as JSON. Reading starts at Data, goes to one page
 * of messages, then to each message and each of its content parts, and ends at course and
 * video-lecture fragments. Plain objects read their keys in one pass. Polymorphic objects (Item1,
 * LearningProduct, LearningProduct1, LearningProduct2) first read __typename and then rewind to
 * read the matching fragments. Those objects must therefore reach their adapters buffered through
 * obj(true), and __typename must be present before any fragment is chosen.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.veltaren.android.graphql.apiplatform.LearningAssistantChatMessagesQuery
import com.veltaren.android.graphql.apiplatform.fragment.CourseFieldsImpl_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.fragment.VideoLectureFieldsImpl_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.type.LearningAssistantChatCodeBlockLanguage
import com.veltaren.android.graphql.apiplatform.type.LearningAssistantChatMessageRole
import com.veltaren.android.graphql.apiplatform.type.adapter.LearningAssistantChatCodeBlockLanguage_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.type.adapter.LearningAssistantChatMessageRole_ResponseAdapter

/**
 * Holds one Adapter per nested model type. In each adapter, the positions in RESPONSE_KEYS are the
 * indexes that the when branches in fromJson match on.
 */
object LearningAssistantChatMessagesQuery_ResponseAdapter {

  /**
   * Reads the query's root object, whose only selected field is learningAssistantChatMessages.
   */
  object Data : Adapter<LearningAssistantChatMessagesQuery.Data> {
    /**
     * The messages object is required. If its key is absent, _learningAssistantChatMessages stays
     * null and the !! below throws NullPointerException instead of returning a partial Data.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LearningAssistantChatMessagesQuery.Data {
      var _learningAssistantChatMessages: LearningAssistantChatMessagesQuery.LearningAssistantChatMessages?
          = null
      // selectName skips keys not listed in RESPONSE_KEYS, returns the listed position of a
      // matching key, and returns -1 once the object has no keys left, which ends the loop.
      // Reordering RESPONSE_KEYS without the branches would store values in the wrong variables.
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          // Read unbuffered, because the messages adapter walks its keys once and never rewinds.
          0 -> _learningAssistantChatMessages =
              LearningAssistantChatMessages.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A repeated key is not an error: each read overwrites the local variable, so the last value
      // in the JSON is the one passed here.
      return LearningAssistantChatMessagesQuery.Data(
        learningAssistantChatMessages = _learningAssistantChatMessages!!
      )
    }

    /**
     * Writes only names and values. This method never calls beginObject or endObject, so whoever
     * calls it must open and close the enclosing object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LearningAssistantChatMessagesQuery.Data,
    ) {
      writer.name("learningAssistantChatMessages")
      LearningAssistantChatMessages.obj(false).toJson(writer, customScalarAdapters,
          value.learningAssistantChatMessages)
    }

    /**
     * Index 0 here is the 0 branch in fromJson.
     */
    val RESPONSE_KEYS = listOf("learningAssistantChatMessages")
  }

  /**
   * Reads one page of chat messages: a page number, a page count and the list of messages.
   */
  object LearningAssistantChatMessages :
      Adapter<LearningAssistantChatMessagesQuery.LearningAssistantChatMessages> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LearningAssistantChatMessagesQuery.LearningAssistantChatMessages {
      // page and pageCount go through IntAdapter, so each must be a JSON number that fits an Int.
      // A missing key fails at the !! when the result is built.
      var _page: Int? = null
      var _pageCount: Int? = null
      var _items: List<LearningAssistantChatMessagesQuery.Item?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> _page = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _pageCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // The list itself is required, but each element may be JSON null and is left out of the
          // result. Elements are read unbuffered because Item.fromJson never rewinds.
          2 -> _items = Item.obj(false).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three keys are required. The list's null elements are dropped here, so a JSON list of
      // [a, null, b] yields a two-element items list.
      return LearningAssistantChatMessagesQuery.LearningAssistantChatMessages(
        page = _page!!,
        pageCount = _pageCount!!,
        items = _items!!.filterNotNull()
      )
    }

    /**
     * Writes the keys in the same order as RESPONSE_KEYS, using the same element adapter that
     * reading uses, so each message object is opened and closed by obj().
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LearningAssistantChatMessagesQuery.LearningAssistantChatMessages,
    ) {
      writer.name("page")
      IntAdapter.toJson(writer, customScalarAdapters, value.page)
      writer.name("pageCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.pageCount)
      writer.name("items")
      Item.obj(false).nullable().list().toJson(writer, customScalarAdapters, value.items)
    }

    val RESPONSE_KEYS = listOf("page", "pageCount", "items")
  }

  /**
   * Reads a single chat message: its id, a creation value, its role, and the list of content parts
   * that make it up.
   */
  object Item : Adapter<LearningAssistantChatMessagesQuery.Item> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LearningAssistantChatMessagesQuery.Item {
      var _id: String? = null
      // created is kept as whatever AnyAdapter builds from the raw JSON value (a string, number,
      // boolean, map or list), with no custom scalar conversion applied.
      var _created: Any? = null
      var _role: LearningAssistantChatMessageRole? = null
      // Unlike the message list above, this parts list has no nullable() step, so a JSON null
      // element is not accepted as a part.
      var _items: List<LearningAssistantChatMessagesQuery.Item1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _created = AnyAdapter.fromJson(reader, customScalarAdapters)
          // The role value is decoded by the role enum's own response adapter, which consumes the
          // JSON value at this key.
          2 -> _role = LearningAssistantChatMessageRole_ResponseAdapter.read(reader,
              customScalarAdapters)
          // obj(true) buffers each part's whole object, so Item1.fromJson can rewind it and read
          // it again once per matching fragment. Without buffering, those rewinds cannot return to
          // the start of the part.
          3 -> _items = Item1.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required here. A missing id, created, role or items key throws
      // NullPointerException from its !!.
      return LearningAssistantChatMessagesQuery.Item(
        id = _id!!,
        created = _created!!,
        role = _role!!,
        items = _items!!
      )
    }

    /**
     * Writes the four keys in the order of RESPONSE_KEYS. The role and parts go through the same
     * adapters used for reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LearningAssistantChatMessagesQuery.Item,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("created")
      AnyAdapter.toJson(writer, customScalarAdapters, value.created)
      writer.name("role")
      LearningAssistantChatMessageRole_ResponseAdapter.write(writer, customScalarAdapters,
          value.role)
      writer.name("items")
      // Uses the same buffered list adapter as reading, so each part's object is opened and closed
      // around Item1.toJson.
      Item1.obj(true).list().toJson(writer, customScalarAdapters, value.items)
    }

    val RESPONSE_KEYS = listOf("id", "created", "role", "items")
  }

  /**
   * Reads one polymorphic content part. Its __typename decides which fragment objects are filled,
   * and one part can fill more than one of them.
   */
  object Item1 : Adapter<LearningAssistantChatMessagesQuery.Item1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LearningAssistantChatMessagesQuery.Item1 {
      // Only __typename is read in this pass. Every fragment adapter below reads its own keys
      // after rewinding the buffered object.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no fragment can be chosen, so a part lacking it fails with
      // IllegalStateException instead of yielding a part with every fragment null.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each matching fragment rewinds the buffered object and reads it again from the start.
      val condition0 =
          possibleTypes("LearningAssistantChatLearningProductOrCurriculumItem",
          "LearningAssistantUnknownMessageItem", "LearningAssistantChatLearningProduct",
          "LearningAssistantChatTextMessage", "LearningAssistantChatCodeBlock",
          "LearningAssistantChatInstructors")
      // condition0 lists six type names. A part of any of these types gets the base fragment with
      // fallbackText. Example: a __typename of "LearningAssistantChatTextMessage" satisfies both
      // condition0 and condition1, so the base and text fragments are both set and the object is
      // read twice.
      val onLearningAssistantBaseChatMessageItem =
          if (condition0.evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnLearningAssistantBaseChatMessageItem.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      val condition1 =
          possibleTypes("LearningAssistantChatTextMessage")
      // Text parts also satisfy condition0, so this second read adds text next to the fallbackText
      // that is already parsed.
      val onLearningAssistantChatTextMessage =
          if (condition1.evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnLearningAssistantChatTextMessage.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      val condition2 =
          possibleTypes("LearningAssistantChatCodeBlock")
      // A code block needs id, content and language. If any of them is missing,
      // OnLearningAssistantChatCodeBlock.fromJson throws, even though the base fragment above has
      // already succeeded.
      val onLearningAssistantChatCodeBlock =
          if (condition2.evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnLearningAssistantChatCodeBlock.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      val condition3 =
          possibleTypes("LearningAssistantChatLearningProductOrCurriculumItem")
      // Example: a part typed "LearningAssistantChatInstructors" satisfies only condition0. A type
      // name found in none of the four lists leaves all four fragments null, but __typename is
      // still kept.
      val onLearningAssistantChatLearningProductOrCurriculumItem =
          if (condition3.evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnLearningAssistantChatLearningProductOrCurriculumItem.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // Each fragment is either null or fully read; this adapter never builds a partly filled
      // fragment.
      return LearningAssistantChatMessagesQuery.Item1(
        __typename = __typename,
        onLearningAssistantBaseChatMessageItem = onLearningAssistantBaseChatMessageItem,
        onLearningAssistantChatTextMessage = onLearningAssistantChatTextMessage,
        onLearningAssistantChatCodeBlock = onLearningAssistantChatCodeBlock,
        onLearningAssistantChatLearningProductOrCurriculumItem =
            onLearningAssistantChatLearningProductOrCurriculumItem
      )
    }

    /**
     * Writes __typename and then the fields of every non-null fragment into the same object, with
     * no nesting. A text part therefore writes fallbackText and text side by side.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LearningAssistantChatMessagesQuery.Item1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      val onLearningAssistantBaseChatMessageItem = value.onLearningAssistantBaseChatMessageItem
      // A null fragment writes nothing at all, not a JSON null, so its keys are simply absent from
      // the output.
      if (onLearningAssistantBaseChatMessageItem !== null) {
          OnLearningAssistantBaseChatMessageItem.toJson(writer, customScalarAdapters,
          onLearningAssistantBaseChatMessageItem)
      }
      val onLearningAssistantChatTextMessage = value.onLearningAssistantChatTextMessage
      if (onLearningAssistantChatTextMessage !== null) {
          OnLearningAssistantChatTextMessage.toJson(writer, customScalarAdapters,
          onLearningAssistantChatTextMessage)
      }
      val onLearningAssistantChatCodeBlock = value.onLearningAssistantChatCodeBlock
      if (onLearningAssistantChatCodeBlock !== null) {
          OnLearningAssistantChatCodeBlock.toJson(writer, customScalarAdapters,
          onLearningAssistantChatCodeBlock)
      }
      val onLearningAssistantChatLearningProductOrCurriculumItem =
          value.onLearningAssistantChatLearningProductOrCurriculumItem
      if (onLearningAssistantChatLearningProductOrCurriculumItem !== null) {
          OnLearningAssistantChatLearningProductOrCurriculumItem.toJson(writer,
          customScalarAdapters, onLearningAssistantChatLearningProductOrCurriculumItem)
      }
    }

    /**
     * Only __typename is looked up here, because the fragment adapters own every other key of the
     * part.
     */
    val RESPONSE_KEYS = listOf("__typename")
  }

  /**
   * Reads the required fallbackText that all six part types in condition0 carry.
   */
  object OnLearningAssistantBaseChatMessageItem :
      Adapter<LearningAssistantChatMessagesQuery.OnLearningAssistantBaseChatMessageItem> {
    /**
     * Runs after Item1 rewinds, so selectName sees the part's keys from the start and skips
     * __typename and any keys that belong to other fragments.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LearningAssistantChatMessagesQuery.OnLearningAssistantBaseChatMessageItem {
      var _fallbackText: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> _fallbackText = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LearningAssistantChatMessagesQuery.OnLearningAssistantBaseChatMessageItem(
        fallbackText = _fallbackText!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LearningAssistantChatMessagesQuery.OnLearningAssistantBaseChatMessageItem,
    ) {
      writer.name("fallbackText")
      StringAdapter.toJson(writer, customScalarAdapters, value.fallbackText)
    }

    val RESPONSE_KEYS = listOf("fallbackText")
  }

  /**
   * Reads the text of a text part. A missing text key throws NullPointerException from the !!
   * below.
   */
  object OnLearningAssistantChatTextMessage :
      Adapter<LearningAssistantChatMessagesQuery.OnLearningAssistantChatTextMessage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LearningAssistantChatMessagesQuery.OnLearningAssistantChatTextMessage {
      var _text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LearningAssistantChatMessagesQuery.OnLearningAssistantChatTextMessage(
        text = _text!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LearningAssistantChatMessagesQuery.OnLearningAssistantChatTextMessage,
    ) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }

    val RESPONSE_KEYS = listOf("text")
  }

  /**
   * Reads a code block's id, content and language. The language goes through the code-block
   * language enum adapter, and all three values are required.
   */
  object OnLearningAssistantChatCodeBlock :
      Adapter<LearningAssistantChatMessagesQuery.OnLearningAssistantChatCodeBlock> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LearningAssistantChatMessagesQuery.OnLearningAssistantChatCodeBlock {
      var _id: String? = null
      var _content: String? = null
      var _language: LearningAssistantChatCodeBlockLanguage? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _content = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _language =
              LearningAssistantChatCodeBlockLanguage_ResponseAdapter.read(reader, customScalarAdapters)
          else -> break
        }
      }
      return LearningAssistantChatMessagesQuery.OnLearningAssistantChatCodeBlock(
        id = _id!!,
        content = _content!!,
        language = _language!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LearningAssistantChatMessagesQuery.OnLearningAssistantChatCodeBlock,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("content")
      StringAdapter.toJson(writer, customScalarAdapters, value.content)
      // The language value is written through the same enum adapter object that reads it in
      // fromJson.
      writer.name("language")
      LearningAssistantChatCodeBlockLanguage_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.language)
    }

    val RESPONSE_KEYS = listOf("id", "content", "language")
  }

  /**
   * Reads the learningProducts list of a product-or-curriculum part. Each element is buffered
   * because LearningProduct.fromJson rewinds after reading __typename.
   */
  object OnLearningAssistantChatLearningProductOrCurriculumItem :
      Adapter<LearningAssistantChatMessagesQuery.OnLearningAssistantChatLearningProductOrCurriculumItem>
      {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LearningAssistantChatMessagesQuery.OnLearningAssistantChatLearningProductOrCurriculumItem {
      var _learningProducts: List<LearningAssistantChatMessagesQuery.LearningProduct>? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          // The list and every element in it are required. There is no nullable() step, so a JSON
          // null element is not accepted.
          0 -> _learningProducts = LearningProduct.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return LearningAssistantChatMessagesQuery.OnLearningAssistantChatLearningProductOrCurriculumItem(
        learningProducts = _learningProducts!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LearningAssistantChatMessagesQuery.OnLearningAssistantChatLearningProductOrCurriculumItem,
    ) {
      writer.name("learningProducts")
      LearningProduct.obj(true).list().toJson(writer, customScalarAdapters, value.learningProducts)
    }

    val RESPONSE_KEYS = listOf("learningProducts")
  }

  /**
   * Chooses between two fragment shapes by __typename. "LearningAssistantLearningProduct" fills
   * the first, "LearningAssistantCurriculumItem" fills the second, and any other type name leaves
   * both null.
   */
  object LearningProduct : Adapter<LearningAssistantChatMessagesQuery.LearningProduct> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LearningAssistantChatMessagesQuery.LearningProduct {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in Item1, a missing __typename is an IllegalStateException, because neither fragment
      // can be chosen without it.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      val condition0 =
          possibleTypes("LearningAssistantLearningProduct")
      val onLearningAssistantLearningProduct =
          if (condition0.evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnLearningAssistantLearningProduct.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      val condition1 =
          possibleTypes("LearningAssistantCurriculumItem")
      val onLearningAssistantCurriculumItem =
          if (condition1.evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnLearningAssistantCurriculumItem.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      return LearningAssistantChatMessagesQuery.LearningProduct(
        __typename = __typename,
        onLearningAssistantLearningProduct = onLearningAssistantLearningProduct,
        onLearningAssistantCurriculumItem = onLearningAssistantCurriculumItem
      )
    }

    /**
     * Writes __typename and then whichever of the two fragments is non-null, flattened into one
     * object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LearningAssistantChatMessagesQuery.LearningProduct,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      val onLearningAssistantLearningProduct = value.onLearningAssistantLearningProduct
      if (onLearningAssistantLearningProduct !== null) {
          OnLearningAssistantLearningProduct.toJson(writer, customScalarAdapters,
          onLearningAssistantLearningProduct)
      }
      val onLearningAssistantCurriculumItem = value.onLearningAssistantCurriculumItem
      if (onLearningAssistantCurriculumItem !== null) {
          OnLearningAssistantCurriculumItem.toJson(writer, customScalarAdapters,
          onLearningAssistantCurriculumItem)
      }
    }

    val RESPONSE_KEYS = listOf("__typename")
  }

  /**
   * Reads a product entry: a description that may be absent, plus a nested product object that is
   * required.
   */
  object OnLearningAssistantLearningProduct :
      Adapter<LearningAssistantChatMessagesQuery.OnLearningAssistantLearningProduct> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LearningAssistantChatMessagesQuery.OnLearningAssistantLearningProduct {
      var _learningAssistantGeneratedDescription: String? = null
      var _learningProduct: LearningAssistantChatMessagesQuery.LearningProduct1? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          // NullableStringAdapter accepts a JSON null, and a missing key simply leaves this
          // variable null. So, unlike learningProduct, this field never fails the read.
          0 -> _learningAssistantGeneratedDescription =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered, because LearningProduct1.fromJson rewinds before it hands the object to the
          // course fragment adapter.
          1 -> _learningProduct = LearningProduct1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LearningAssistantChatMessagesQuery.OnLearningAssistantLearningProduct(
        learningAssistantGeneratedDescription = _learningAssistantGeneratedDescription,
        learningProduct = _learningProduct!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LearningAssistantChatMessagesQuery.OnLearningAssistantLearningProduct,
    ) {
      writer.name("learningAssistantGeneratedDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.learningAssistantGeneratedDescription)
      writer.name("learningProduct")
      LearningProduct1.obj(true).toJson(writer, customScalarAdapters, value.learningProduct)
    }

    val RESPONSE_KEYS = listOf("learningAssistantGeneratedDescription", "learningProduct")
  }

  /**
   * Only a __typename of "Course" fills courseFields. Those fields are read by the course fragment
   * adapter from the rewound object, and any other type keeps just __typename.
   */
  object LearningProduct1 : Adapter<LearningAssistantChatMessagesQuery.LearningProduct1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LearningAssistantChatMessagesQuery.LearningProduct1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      val condition0 = possibleTypes("Course")
      val courseFields =
          if (condition0.evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        CourseFieldsImpl_ResponseAdapter.CourseFields.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      return LearningAssistantChatMessagesQuery.LearningProduct1(
        __typename = __typename,
        courseFields = courseFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LearningAssistantChatMessagesQuery.LearningProduct1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Course fields are written into the same object right after __typename, not nested under a
      // key of their own.
      val courseFields = value.courseFields
      if (courseFields !== null) {
          CourseFieldsImpl_ResponseAdapter.CourseFields.toJson(writer, customScalarAdapters,
          courseFields)
      }
    }

    val RESPONSE_KEYS = listOf("__typename")
  }

  /**
   * Has the same shape as OnLearningAssistantLearningProduct, but its nested product goes through
   * LearningProduct2, which checks for video lectures instead of courses.
   */
  object OnLearningAssistantCurriculumItem :
      Adapter<LearningAssistantChatMessagesQuery.OnLearningAssistantCurriculumItem> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LearningAssistantChatMessagesQuery.OnLearningAssistantCurriculumItem {
      var _learningAssistantGeneratedDescription: String? = null
      var _learningProduct: LearningAssistantChatMessagesQuery.LearningProduct2? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> _learningAssistantGeneratedDescription =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered, because LearningProduct2.fromJson rewinds before reading the video lecture
          // fragment.
          1 -> _learningProduct = LearningProduct2.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LearningAssistantChatMessagesQuery.OnLearningAssistantCurriculumItem(
        learningAssistantGeneratedDescription = _learningAssistantGeneratedDescription,
        learningProduct = _learningProduct!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LearningAssistantChatMessagesQuery.OnLearningAssistantCurriculumItem,
    ) {
      writer.name("learningAssistantGeneratedDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.learningAssistantGeneratedDescription)
      writer.name("learningProduct")
      LearningProduct2.obj(true).toJson(writer, customScalarAdapters, value.learningProduct)
    }

    val RESPONSE_KEYS = listOf("learningAssistantGeneratedDescription", "learningProduct")
  }

  /**
   * Works like LearningProduct1, except that "VideoLecture" is the only type name that fills
   * videoLectureFields.
   */
  object LearningProduct2 : Adapter<LearningAssistantChatMessagesQuery.LearningProduct2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LearningAssistantChatMessagesQuery.LearningProduct2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws here, before any rewind, so the fragment adapter never sees an
      // object whose type is unknown.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      val condition0 = possibleTypes("VideoLecture")
      val videoLectureFields =
          if (condition0.evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        VideoLectureFieldsImpl_ResponseAdapter.VideoLectureFields.fromJson(reader,
            customScalarAdapters)
      } else {
        null
      }

      return LearningAssistantChatMessagesQuery.LearningProduct2(
        __typename = __typename,
        videoLectureFields = videoLectureFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LearningAssistantChatMessagesQuery.LearningProduct2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // When videoLectureFields is null, only __typename is written, matching what fromJson builds
      // for a type other than "VideoLecture".
      val videoLectureFields = value.videoLectureFields
      if (videoLectureFields !== null) {
          VideoLectureFieldsImpl_ResponseAdapter.VideoLectureFields.toJson(writer,
          customScalarAdapters, videoLectureFields)
      }
    }

    val RESPONSE_KEYS = listOf("__typename")
  }
}
