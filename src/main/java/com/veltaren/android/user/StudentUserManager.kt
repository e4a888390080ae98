/*
 * Updates app state when the signed-in user changes. It first refreshes the stored logged-in user
 * through a use case from the component. Then, unless the current user is anonymous, it refreshes
 * that user's courses and passes the user id to crash reporting, Amplitude and the event tracker.
 * Both refreshes are added to the inherited disposables, and their errors are only logged.
 */
package com.veltaren.android.user

import android.content.Context
import com.amplitude.api.Amplitude
import com.veltaren.android.analytics.BaseAnalytics
import com.veltaren.android.analytics.TrackingUtils
import com.veltaren.android.core.usecase.NoParams
import com.veltaren.android.core.util.RemoteConfigUtil
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.core.util.loge
import com.veltaren.android.data.dao.UserModel
import com.veltaren.android.data.model.User
import com.veltaren.android.di.StudentUserComponent
import com.veltaren.android.helper.L
import com.veltaren.android.job.JobExecuter
import com.veltaren.android.user.helper.ZendeskHelper
import com.veltaren.eventtracking.EventTracker
import io.reactivex.rxkotlin.subscribeBy

abstract class StudentUserManager<T : StudentUserComponent>(
  client: UserApiClient,
  userModel: UserModel,
  jobExecuter: JobExecuter,
  baseAnalytics: BaseAnalytics,
  context: Context,
  zendeskHelper: ZendeskHelper,
  remoteConfigUtil: RemoteConfigUtil,
  securePreferences: SecurePreferences,
  userManagerCallback: UserManagerCallback
) : AbstractUserManager<T>(
  client,
  userModel,
  zendeskHelper,
  securePreferences,
  userManagerCallback,
  remoteConfigUtil
) {

  override fun onUserChanged(
      user: User
  ) {
    val uc = component().updateLoggedInUserUseCase()
    disposables.add(uc.execute(NoParams, false, false).subscribeBy(onError = ::loge))

    // The check reads currentUser, not the user passed in, so the passed user's flag plays no part
    // in this choice.
    if (!currentUser.isAnonymous) { // Don't need to refresh courses if it's an anonymous user.
      val umcuc = component().updateMyCoursesUseCase()
      disposables.add(umcuc.refresh(true, false).subscribeBy(onError = ::loge))

      // Any error thrown while setting tracking ids is logged here rather than thrown out of
      // onUserChanged, so it cannot undo the refreshes already started.
      try {
        L.crashlytics.setUserId(user.id.toString())
        user.id.run {
          Amplitude.getInstance().setUserId(toString())
          EventTracker.context.userId = TrackingUtils.getTrackingUserId(this)
        }
        EventTracker.context.userId = TrackingUtils.getTrackingUserId(user.id)
      } catch (throwable: Throwable) {
        L.logException(throwable)
      }
    }
  }
}
