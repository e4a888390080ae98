/*
 * Reads one enrollment node, turning its status string into a SubscriptionPlanEnrollmentStatus and
 * its plan object into a UserSubscriptionsPlan through NodePlanMapper.
 */
package com.veltaren.android.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.veltaren.android.graphql.type.SubscriptionPlanEnrollmentStatus

internal object EdgeNodeMapper : Function1<ResponseReader, UserSubscriptionsTypes.UserSubscriptionsNode> {
  override fun invoke(reader: ResponseReader): UserSubscriptionsTypes.UserSubscriptionsNode = UserSubscriptionsTypes.UserSubscriptionsNode(
      __typename = reader.readString(UserSubscriptionsTypes.UserSubscriptionsNode.RESPONSE_FIELDS[0])!!,
      id = reader.readCustomType(UserSubscriptionsTypes.UserSubscriptionsNode.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String,
      status = reader.readString(UserSubscriptionsTypes.UserSubscriptionsNode.RESPONSE_FIELDS[2])!!.let {
        // The raw string is compared with each constant's rawValue; a string no constant carries
        // yields UNKNOWN__ instead of failing, but a null status already threw at the !! above.
        SubscriptionPlanEnrollmentStatus.values().find { enumValue -> enumValue.rawValue == it } ?: SubscriptionPlanEnrollmentStatus.UNKNOWN__
      },
      plan = reader.readObject(UserSubscriptionsTypes.UserSubscriptionsNode.RESPONSE_FIELDS[3], NodePlanMapper) as
          UserSubscriptionsTypes.UserSubscriptionsPlan
)
            }
