/*
 * Builds the user's me result from an Apollo ResponseReader, reading each field by its index in
 * RESPONSE_FIELDS and handing the nested enrollments object to
 * MeSubscriptionPlanEnrollmentsMapper.
 */
package com.veltaren.android.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object DataMeMapper : Function1<ResponseReader, UserSubscriptionsTypes.UserSubscriptionsMe> {
    /**
     * A null typename throws at !!, while enrollments may be null; id comes from a custom-type
     * field cast to String.
     */
    override fun invoke(reader: ResponseReader): UserSubscriptionsTypes.UserSubscriptionsMe =
        UserSubscriptionsTypes.UserSubscriptionsMe(
            __typename = reader.readString(UserSubscriptionsTypes.UserSubscriptionsMe.RESPONSE_FIELDS[0])!!,
      id = reader.readCustomType(UserSubscriptionsTypes.UserSubscriptionsMe.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String,
      subscriptionPlanEnrollments = reader.readObject(UserSubscriptionsTypes.UserSubscriptionsMe.RESPONSE_FIELDS[2], MeSubscriptionPlanEnrollmentsMapper) as
          UserSubscriptionsTypes.UserSubscriptionsEnrollments?
)
            }
