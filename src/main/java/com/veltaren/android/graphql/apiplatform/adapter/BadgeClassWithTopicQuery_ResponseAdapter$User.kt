package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.BadgeClassWithTopicQuery

/**
 * User wraps a single required Profile, read through the Profile adapter without buffering.
 */
object `BadgeClassWithTopicQuery_ResponseAdapter$User` : Adapter<BadgeClassWithTopicQuery.User> {
    val RESPONSE_NAMES = listOf("profile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassWithTopicQuery.User {
        var profile: BadgeClassWithTopicQuery.Profile? = null
        loop@ while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> profile = `BadgeClassWithTopicQuery_ResponseAdapter$Profile`.obj(false).fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        // profile!! throws if the key is absent. Since Assertion requires user, the failure
        // propagates up through the BadgeClass read.
        return BadgeClassWithTopicQuery.User(
          profile = profile!!
        )
      }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeClassWithTopicQuery.User) {
        writer.name("profile")
        `BadgeClassWithTopicQuery_ResponseAdapter$Profile`.obj(false).toJson(writer, customScalarAdapters, value.profile)
    }
}
