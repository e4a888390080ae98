/*
 * Converts the JSON response of the feedback-creation mutation to and from Kotlin objects, using
 * one adapter object per nesting level. Data reads the top-level feedbackCreate field and hands it
 * to FeedbackCreate, which in turn hands its feedback field to Feedback. Parsing therefore walks
 * data → feedbackCreate → feedback → scalar fields. At both object levels, obj(false) handles the
 * object boundaries and nullable() turns a JSON null into a Kotlin null. toJson writes the same
 * path back in the same field order.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.FeedbackCreateMutation
import com.veltaren.android.graphql.apiplatform.type.FeedbackOption
import com.veltaren.android.graphql.apiplatform.type.adapter.FeedbackOption_ResponseAdapter

object FeedbackCreateMutation_ResponseAdapter {

  object Data: Adapter<FeedbackCreateMutation.Data> {
    
    /**
     * Positions in this list are the indices that selectName returns, so they must stay in step
     * with the when branches below.
     */
    val RESPONSE_KEYS = listOf("feedbackCreate")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedbackCreateMutation.Data {
      var feedbackCreate: FeedbackCreateMutation.FeedbackCreate? = null
      
      // Loops until selectName stops returning a listed index; if feedbackCreate is absent, the
      // value stays null.
      while(true) {
        when(reader.selectName(RESPONSE_KEYS)) {
          0 -> feedbackCreate = FeedbackCreate.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      
      return FeedbackCreateMutation.Data(
        feedbackCreate = feedbackCreate
      )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedbackCreateMutation.Data) {
      writer.name("feedbackCreate")
      FeedbackCreate.obj(false).nullable().toJson(writer, customScalarAdapters, value.feedbackCreate)
    }
  }

  object Feedback: Adapter<FeedbackCreateMutation.Feedback> {
    
    val RESPONSE_KEYS = listOf("id", "text", "option")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedbackCreateMutation.Feedback {
      var id: kotlin.String? = null
      var text: kotlin.String? = null
      var option: FeedbackOption? = null
      
      while(true) {
        when(reader.selectName(RESPONSE_KEYS)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The option enum is read as a raw string and mapped through safeValueOf; a JSON null
          // here throws at the !! before any mapping.
          2 ->  {
            val __feedbackOption = reader.nextString()!!
            option = com.veltaren.android.graphql.apiplatform.type.FeedbackOption.Companion.safeValueOf(__feedbackOption)
          }
          else -> break
        }
      }
      
      // id and option are required, so the !! throws if either key is missing or null; text may
      // stay null.
      return FeedbackCreateMutation.Feedback(
        id = id!!,
        text = text,
        option = option!!
      )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedbackCreateMutation.Feedback) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("option")
      FeedbackOption_ResponseAdapter.write(writer, customScalarAdapters, value.option)
    }
  }

  object FeedbackCreate: Adapter<FeedbackCreateMutation.FeedbackCreate> {
    
    val RESPONSE_KEYS = listOf("feedback")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedbackCreateMutation.FeedbackCreate {
      var feedback: FeedbackCreateMutation.Feedback? = null
      
      while(true) {
        when(reader.selectName(RESPONSE_KEYS)) {
          0 -> feedback = Feedback.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      
      return FeedbackCreateMutation.FeedbackCreate(
        feedback = feedback
      )
    }
    
    /**
     * Writes only the name and value; the enclosing braces come from the obj wrapper that Data
     * applies to this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedbackCreateMutation.FeedbackCreate) {
      writer.name("feedback")
      Feedback.obj(false).nullable().toJson(writer, customScalarAdapters, value.feedback)
    }
  }
}
