/*
 * Reacts to a failed enrolment given whether the course is free. Free courses open support for the
 * page's course. Paid ones ask the view model to retry, run the retry on IO with results delivered
 * on main, log its errors, and keep the subscription on the activity.
 */
package com.veltaren.android.activity.clp

import com.veltaren.android.commonui.extensions.singleIoToMain
import com.veltaren.android.navigation.Navigation
import com.veltaren.android.navigation.routes.navigateToSupport
import com.veltaren.android.payment.PaymentController
import io.reactivex.rxkotlin.subscribeBy

internal class EnrollFailureCallback(private val activity: ClpActivity) : Function1<Boolean, Unit> {

  internal lateinit var transactionResponse: PaymentController.TransactionResponse

  override operator fun invoke(isFreeCourse: Boolean) {
    if (isFreeCourse) {
      Navigation.navigateToSupport(activity, true, activity.courseId)
    } else {
      // When retryEnrollment returns null, the safe calls leave enrollDisposable null and nothing
      // runs.
      val enrollSingle = activity.viewModel.retryEnrollment()
      activity.enrollDisposable = enrollSingle
        ?.singleIoToMain()
        ?.subscribeBy(onError = EnrollFailureErrorLogger.errorLogger)
    }
  }
}
