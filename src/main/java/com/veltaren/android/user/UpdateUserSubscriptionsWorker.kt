/*
 * Runs in the background to sync the user's subscriptions. It fetches the user's plan over
 * GraphQL, replaces the stored plans, collections and the user's subscription ids, and marks the
 * event tracker as subscribed when any ids are found. On success it posts a
 * SubscriptionsUpdatedEvent. The companion schedules it as unique work after a native purchase.
 * The input flag then turns "no subscription found" into a failed result.
 */
package com.veltaren.android.user

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.veltaren.android.activity.SubscriptionsUpdatedEvent
import com.veltaren.android.core.di.inject
import com.veltaren.android.data.dao.SubscriptionPlanModel
import com.veltaren.android.data.dao.UserModel
import com.veltaren.android.data.model.ContentCollection
import com.veltaren.android.data.model.SubscriptionPlan
import com.veltaren.android.graphql.GraphqlClient
import com.veltaren.android.graphql.data.ApiSubscriptionPlan
import com.veltaren.eventtracking.EventTracker
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class UpdateUserSubscriptionsWorker(
  appContext: Context,
  params: WorkerParameters
) : CoroutineWorker(appContext, params) {

  @Inject
  lateinit var userManager: UserManager
  @Inject
  lateinit var graphqlClient: GraphqlClient
  @Inject
  lateinit var userModel: UserModel
  @Inject
  lateinit var subscriptionPlanModel: SubscriptionPlanModel
  @Inject
  lateinit var eventBus: EventBus

  /**
   * Injection runs in the constructor, so every lateinit field is set before doWork reads it.
   */
  init {
    appContext.inject(this)
  }

  override suspend fun doWork(): Result {
    // Anonymous users have no subscriptions to sync, so the run counts as done and changes
    // nothing.
    if (userManager.user.isAnonymous) return Result.success()

    // The input flag is copied into the output under another key, so whoever observes the result
    // can tell whether this run followed a purchase.
    val subsResultData = inputData.getBoolean("key_post_native_subs_complete", false)
    val resultData = Data.Builder().putBoolean("subs_result_data", subsResultData).build()
    try {
      val fetchedPlan: ApiSubscriptionPlan? = graphqlClient.fetchApiSubscriptionPlan()
      val plans: List<SubscriptionPlan>
      val collections: List<ContentCollection>
      // A null plan yields empty lists, so the replace below clears both the stored plans and the
      // user's subscriptions.
      if (fetchedPlan != null) {
        plans = listOf(SubscriptionPlan(fetchedPlan.id, fetchedPlan.title))
        // Each content collection is stored with the id of its plan.
        collections = fetchedPlan.contentCollections.map {
          ContentCollection(it.id, fetchedPlan.id)
        }
      } else {
        plans = emptyList()
        collections = emptyList()
      }
      subscriptionPlanModel.replace(plans, collections)
      // The user's subscription ids are the collection ids, for example collections 5 and 9 give
      // [5, 9].
      val subscriptionIds = collections.map { it.id }.toLongArray()
      userModel.replaceSubscriptions(userManager.user.id, subscriptionIds)

      EventTracker.context.isD2CSubscriber = subscriptionIds.isNotEmpty()

      // Example: a post-purchase run that finds no collections returns Failure; a run without the
      // flag and with no collections still succeeds.
      val didNotFindSubAfterPurchase =
          subsResultData && subscriptionIds.isEmpty() // If we initiated this worker after a native sub purchase but we didn't find a sub from our update
      return if (didNotFindSubAfterPurchase) {
        Result.Failure(resultData)
      } else {
        eventBus.post(SubscriptionsUpdatedEvent())
        Result.Success(resultData)
      }
    } catch (t: Throwable) {
      // Any failure in fetching or storing gives Failure with the same output data.
      Timber.e(t)
      return Result.Failure(resultData)
    }
  }

  companion object {
    const val WORK_NAME = "UpdateUserSubscriptionsSubs"

    /**
     * Runs about two seconds after enqueue, and only once the network is connected.
     */
    fun scheduleSubscriptionsUpdate(context: Context) {
      val request = OneTimeWorkRequestBuilder<UpdateUserSubscriptionsWorker>()
        .setInitialDelay(2, TimeUnit.SECONDS)
        .setConstraints(
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        )
        .setInputData(workDataOf("key_post_native_subs_complete" to true))
        .build()
      val workManager = WorkManager.getInstance(context)
      // REPLACE under a fixed name means a newer request replaces any pending one of the same
      // name, so only the latest request is kept.
      workManager.enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
    }
  }
}
