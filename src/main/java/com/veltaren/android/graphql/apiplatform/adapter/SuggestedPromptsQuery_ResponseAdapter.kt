/*
 * Converts the JSON response of the suggested-prompts query into SuggestedPromptsQuery.Data and
 * back, with one adapter object per nesting level. Data reads the single top-level field and hands
 * its object to LearningAssistantSuggestedPrompts. That adapter reads the "items" array and hands
 * each element to Item, which reads three strings. Every field at every level is required: reading
 * ends with !! on each collected value, so a missing key throws a NullPointerException instead of
 * producing a partial result. toJson walks the same chain, writing each level in turn.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.SuggestedPromptsQuery

public object SuggestedPromptsQuery_ResponseAdapter {
  public object Data : Adapter<SuggestedPromptsQuery.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuggestedPromptsQuery.Data {
      var _learningAssistantSuggestedPrompts: SuggestedPromptsQuery.LearningAssistantSuggestedPrompts?
      _learningAssistantSuggestedPrompts = null
      // selectName returns the index of the next known key in RESPONSE_NAMES and skips keys not
      // listed. Once the object is exhausted it returns a value outside the list, which reaches
      // else and ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _learningAssistantSuggestedPrompts =
              LearningAssistantSuggestedPrompts.obj(false).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return SuggestedPromptsQuery.Data(
        learningAssistantSuggestedPrompts = _learningAssistantSuggestedPrompts!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SuggestedPromptsQuery.Data,
    ) {
      writer.name("learningAssistantSuggestedPrompts")
      // obj wraps the adapter so the nested JSON object is opened and closed around the field
      // writes. The same wrapping is used when reading, so both directions match.
      LearningAssistantSuggestedPrompts.obj(false).toJson(writer, customScalarAdapters,
          value.learningAssistantSuggestedPrompts)
    }

    /**
     * A name's position in this list is its branch number in fromJson, so adding or reordering
     * names means renumbering the when branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("learningAssistantSuggestedPrompts")
  }

  public object LearningAssistantSuggestedPrompts :
      Adapter<SuggestedPromptsQuery.LearningAssistantSuggestedPrompts> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SuggestedPromptsQuery.LearningAssistantSuggestedPrompts {
      var _items: List<SuggestedPromptsQuery.Item>?
      _items = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and runs the wrapped Item adapter on each element; an empty
          // array gives an empty list, which still passes the !! check below.
          0 -> _items = Item.obj(false).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return SuggestedPromptsQuery.LearningAssistantSuggestedPrompts(
        items = _items!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SuggestedPromptsQuery.LearningAssistantSuggestedPrompts,
    ) {
      writer.name("items")
      Item.obj(false).list().toJson(writer, customScalarAdapters,
          value.items)
    }

    public val RESPONSE_NAMES: List<String> = listOf("items")
  }

  public object Item : Adapter<SuggestedPromptsQuery.Item> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SuggestedPromptsQuery.Item {
      var _id: String?
      var _template: String?
      var _typename: String?
      _id = null
      _template = null
      _typename = null
      // Keys may arrive in any order: {"__typename":"c","id":"a","template":"b"} takes branches 2,
      // 0 and 1, then breaks, and a repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _template = StringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> _typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return SuggestedPromptsQuery.Item(
        id = _id!!,
        template = _template!!,
        __typename = _typename!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SuggestedPromptsQuery.Item,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("template")
      StringAdapter.toJson(writer, customScalarAdapters, value.template)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    public val RESPONSE_NAMES: List<String> = listOf("id", "template", "__typename")
  }
}
