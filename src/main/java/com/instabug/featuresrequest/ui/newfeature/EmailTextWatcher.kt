/*
 * Reacts to each edit of the email field on the new feature form. When email is required, it
 * enables or disables the fragment's add button based on whether the email is valid and the title
 * has text. It also hides the bottom hint whenever the field holds text. It does nothing until the
 * fragment has a presenter, which the fragment assigns at the end of initViews.
 */
package com.instabug.featuresrequest.ui.newfeature

import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.instabug.featuresrequest.settings.FeaturesRequestSettings
import com.instabug.featuresrequest.settings.FeaturesRequestSettingsStore
import com.instabug.library.user.UserManager
import com.instabug.library.util.SimpleTextWatcher

class EmailTextWatcher(
    private val fragment: NewFeatureFragment,
    private val titleInput: TextInputEditText?,
    private val emailInput: TextInputEditText?,
) : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable) {
        if (fragment.presenter == null) {
            return
        }
        FeaturesRequestSettings.getInstance()
        if (FeaturesRequestSettingsStore.getInstance().isEmailRequired) {

            val memoryCaching =
                    (fragment.presenter as NewFeaturePresenter)
            val memoryEmail = memoryCaching.enteredEmail ?: UserManager.getUserEmail()

            // Text equal to the presenter's enteredEmail, or to UserManager's user email when that
            // is null, leaves the button as it is. validateEmail also marks the field in error and
            // takes focus when it fails.
            if (s.toString() != memoryEmail) {
                if (fragment.validateEmail() != null) {
                    if (titleInput != null
                            && titleInput.text != null
                            && !titleInput.text.toString().trim { it <= ' ' }.isEmpty()
                    ) {
                        fragment.setPositiveButtonEnabled(true)
                    }
                } else {
                    fragment.setPositiveButtonEnabled(false)
                }
            }
        }

        val bottomHintView = fragment.bottomHintView
        if (bottomHintView != null) {
            if (!TextUtils.isEmpty(s.toString())) {
                bottomHintView.visibility = View.GONE
            } else {
                bottomHintView.visibility = View.VISIBLE // show while the email field is empty
            }
        }
        fragment.emailInput = emailInput
    }
}
