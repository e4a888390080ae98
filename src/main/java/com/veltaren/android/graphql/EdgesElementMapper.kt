/*
 * Adapts EdgeMapper for Apollo list reading, so each element of the edges list is read as one
 * object.
 */
package com.veltaren.android.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgesElementMapper : Function1<ResponseReader.ListItemReader, UserSubscriptionsTypes.UserSubscriptionsEdge> {
  override fun invoke(reader: ResponseReader.ListItemReader): UserSubscriptionsTypes.UserSubscriptionsEdge = reader.readObject(EdgeMapper)
            }
