/*
 * Reads the enrollments connection, taking page info through PageInfoMapper and the edges list
 * element by element through EdgesElementMapper.
 */
package com.veltaren.android.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object MeSubscriptionPlanEnrollmentsMapper : Function1<ResponseReader, UserSubscriptionsTypes.UserSubscriptionsEnrollments> {
  override fun invoke(reader: ResponseReader): UserSubscriptionsTypes.UserSubscriptionsEnrollments = UserSubscriptionsTypes.UserSubscriptionsEnrollments(
      __typename = reader.readString(UserSubscriptionsTypes.UserSubscriptionsEnrollments.RESPONSE_FIELDS[0])!!,
      pageInfo = reader.readObject(UserSubscriptionsTypes.UserSubscriptionsEnrollments.RESPONSE_FIELDS[1], PageInfoMapper) as
          UserSubscriptionsTypes.UserSubscriptionsPageInfo,
      edges = reader.readList(UserSubscriptionsTypes.UserSubscriptionsEnrollments.RESPONSE_FIELDS[2], EdgesElementMapper)!!
)
            }
