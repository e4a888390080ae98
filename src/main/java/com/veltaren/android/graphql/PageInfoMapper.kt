/*
 * Reads paging data for the enrollments connection, taking each field by its index in
 * RESPONSE_FIELDS, so that order must match the indexes used here.
 */
package com.veltaren.android.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object PageInfoMapper : Function1<ResponseReader, UserSubscriptionsTypes.UserSubscriptionsPageInfo> {
  override fun invoke(reader: ResponseReader): UserSubscriptionsTypes.UserSubscriptionsPageInfo = UserSubscriptionsTypes.UserSubscriptionsPageInfo(
      __typename = reader.readString(UserSubscriptionsTypes.UserSubscriptionsPageInfo.RESPONSE_FIELDS[0])!!,
      startCursor = reader.readString(UserSubscriptionsTypes.UserSubscriptionsPageInfo.RESPONSE_FIELDS[1]),
      endCursor = reader.readString(UserSubscriptionsTypes.UserSubscriptionsPageInfo.RESPONSE_FIELDS[2]),
      hasNextPage = reader.readBoolean(UserSubscriptionsTypes.UserSubscriptionsPageInfo.RESPONSE_FIELDS[3])!!,
      hasPreviousPage = reader.readBoolean(UserSubscriptionsTypes.UserSubscriptionsPageInfo.RESPONSE_FIELDS[4])!!
)
            }
