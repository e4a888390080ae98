/*
 * Maps DateIntervalType to and from JSON strings. The logic lives in read and write, which are
 * static JVM methods, so Java code can call them without the object instance. fromJson and toJson
 * forward to them, so both routes behave the same.
 */
package com.veltaren.android.graphql.apiplatform.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.type.DateIntervalType

object DateIntervalType_ResponseAdapter : Adapter<DateIntervalType> {
  @JvmStatic
  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DateIntervalType {
    // nextString consumes the current string token; a null result makes the !! throw.
    val rawValue = reader.nextString()!!
    // A raw string that matches no entry's rawValue gives UNKNOWN__, so an unrecognised server
    // value still parses.
    return DateIntervalType.entries.find { it.rawValue == rawValue } ?: DateIntervalType.UNKNOWN__
  }

  @JvmStatic
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DateIntervalType
  ) {
    writer.value(value.rawValue)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DateIntervalType = read(reader, customScalarAdapters)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DateIntervalType
  ) {
    write(writer, customScalarAdapters, value)
  }
}
