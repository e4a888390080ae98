/*
 * A base for screens tied to the current user. On create it observes the terms-of-service status
 * and, for non-anonymous users, loads legal messages once. On start it asks the use case to fetch
 * the terms again. A status that forbids app use logs out and finishes the activity. Legal
 * messages appear one at a time in dialogs that cannot be dismissed, and each one is accepted on
 * the server before the next is shown.
 */
package com.veltaren.android.user.core.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.veltaren.android.commonui.activity.BaseActivity
import com.veltaren.android.commonui.core.util.ApplicationState
import com.veltaren.android.core.util.loge
import com.veltaren.android.data.model.User
import com.veltaren.android.data.util.UserSource
import com.veltaren.android.navigation.AppNavigator
import com.veltaren.android.user.client.LegalDataManager
import com.veltaren.android.user.core.model.ApiLegalContainer
import com.veltaren.android.user.util.checks.TermsOfServiceUseCase
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

abstract class UserBoundActivity : BaseActivity() {

    /**
     * Reads through userSource on every access, so it fails until injection has set that field.
     */
    val user: User
        get() = userSource.user

    @Inject
    lateinit var userSource: UserSource

    @Inject
    lateinit var appNavigator: AppNavigator

    @Inject
    lateinit var termsOfServiceUseCase: TermsOfServiceUseCase

    @Inject
    lateinit var legalDataManager: LegalDataManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        termsOfServiceUseCase.tosStatus.observe(this, Observer { maybeConsumable ->
            maybeConsumable.getValueOrNull()?.let { (tos, alreadyDisplayed) ->
                var displayAlert = true

                // Logout wins over the alert: displayAlert stays false, so no dialog opens on an
                // activity that is finishing.
                if (!tos.isAllowedToUseTheApp()) {
                    displayAlert = false
                    logout(this)
                }

                // alreadyDisplayed keeps the same status from showing its alert again, and
                // isFinishing avoids showing a dialog on a closing activity.
                if (displayAlert && !isFinishing && !alreadyDisplayed) {
                    tos.displayToCAlert(this) {
                        termsOfServiceUseCase.update(it)
                    }
                }
            }
        })

        // Anonymous users never load legal messages.
        if (!user.isAnonymous) {
            legalDataManager.loadLegalMessages().subscribeBy(onError = { it.loge() }, onSuccess = { apiLegalContainer ->
                if (apiLegalContainer.legalMessages.isNotEmpty()) {
                    showLegalMessages(this, apiLegalContainer)
                }
            })
        }
    }

    override fun onStart() {
        super.onStart()

        // Only a foreground, non-anonymous user triggers the fetch.
        if (!ApplicationState.isInBackground && !user.isAnonymous) {
            termsOfServiceUseCase.fetch(2500L)
        }
    }

    companion object {
        const val UNSET_FLAG = 0

        fun logout(activity: UserBoundActivity) {
            activity.appNavigator.logout(activity, AppNavigator.LogoutReason.USER_REQUESTED)
            activity.finish()
        }

        fun showLegalMessages(activity: UserBoundActivity, apiLegalContainer: ApiLegalContainer) {
            // With three messages, the first is shown; after acceptance the recursion gets a copy
            // holding two, then one, and the size check then stops it. If acceptance fails, the
            // error is only logged and the later messages are not shown.
            val legalMessage = apiLegalContainer.legalMessages.first()
            MaterialDialog(activity).show {
                message(text = legalMessage.message) {
                    html()
                }
                positiveButton(text = legalMessage.ctaText) {
                    activity.legalDataManager.updateUserMessageAccepted(legalMessage.id)
                        .subscribeBy(onError = { it.loge() }, onComplete = {
                            // Show the next pending message, if any
                            if (apiLegalContainer.legalMessages.size > 1) {
                                showLegalMessages(activity, apiLegalContainer.copy(legalMessages = apiLegalContainer.legalMessages.drop(1)))
                            }
                        })
                }
                // Together with the next line, this leaves the button as the only way to close the
                // dialog.
                cancelable(false)
                cancelOnTouchOutside(false)
            }
        }
    }
}
