/*
 * Reads one connection edge: typename and cursor are required, so a null for either throws at !!,
 * while the node, read by EdgeNodeMapper, may be null.
 */
package com.veltaren.android.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeMapper : Function1<ResponseReader, UserSubscriptionsTypes.UserSubscriptionsEdge> {
  override fun invoke(reader: ResponseReader): UserSubscriptionsTypes.UserSubscriptionsEdge = UserSubscriptionsTypes.UserSubscriptionsEdge(
      __typename = reader.readString(UserSubscriptionsTypes.UserSubscriptionsEdge.RESPONSE_FIELDS[0])!!,
      cursor = reader.readString(UserSubscriptionsTypes.UserSubscriptionsEdge.RESPONSE_FIELDS[1])!!,
      node = reader.readObject(UserSubscriptionsTypes.UserSubscriptionsEdge.RESPONSE_FIELDS[2], EdgeNodeMapper)
)
            }
