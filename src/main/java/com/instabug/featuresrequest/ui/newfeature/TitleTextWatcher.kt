/*
 * Keeps the title's error look and the add button in step with the title text on every edit. A
 * blank title shows the required error and disables the button. Any other title clears the error
 * and enables the button, unless email is both required and shown; in that case the button follows
 * the email's validity.
 */
package com.instabug.featuresrequest.ui.newfeature

import android.text.Editable
import android.util.Patterns
import com.google.android.material.textfield.TextInputEditText
import com.instabug.featuresrequest.R
import com.instabug.featuresrequest.settings.FeaturesRequestSettings
import com.instabug.featuresrequest.settings.FeaturesRequestSettingsStore
import com.instabug.library.util.SimpleTextWatcher

class TitleTextWatcher(
    private val fragment: NewFeatureFragment,
    private val titleInput: TextInputEditText?,
    private val emailInput: TextInputEditText?,
) : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable) {
        // A null text skips the blank check and goes to the clearing branch.
        titleInput?.also { titleInput ->
            if (titleInput.text != null && titleInput.text.toString().trim { it <= ' ' }.isEmpty()
            ) {
                fragment.updateFieldError(
                        true,
                        fragment.titleLayout,
                        fragment.titleUnderline,
                        fragment.getLocalizedString(R.string.feature_requests_new_err_msg_required)
                )
                fragment.setPositiveButtonEnabled(false)
            } else {
                // The message passed here is ignored because error is false.
                fragment.updateFieldError(
                        false,
                        fragment.titleLayout,
                        fragment.titleUnderline,
                        fragment.getLocalizedString(R.string.feature_requests_new_err_msg_required)
                )
                FeaturesRequestSettings.getInstance()
                if (FeaturesRequestSettingsStore.getInstance().isEmailRequired) {
                    FeaturesRequestSettings.getInstance()
                    if (FeaturesRequestSettings.isEmailFieldEnabled()) {
                        emailInput?.also { emailInput ->
                            val enable = !(emailInput.text == null
                                    || emailInput.text.toString().trim { it <= ' ' }.isEmpty()
                                    || !Patterns.EMAIL_ADDRESS.matcher(emailInput.text.toString())
                                            .matches())
                            fragment.setPositiveButtonEnabled(enable)
                        }
                    } else {
                        fragment.setPositiveButtonEnabled(true)
                    }
                } else {
                    fragment.setPositiveButtonEnabled(true)
                }
            }
        }
        // Stores the watcher's input back on the fragment, as EmailTextWatcher does for the email
        // field.
        fragment.titleInput = titleInput
    }
}
