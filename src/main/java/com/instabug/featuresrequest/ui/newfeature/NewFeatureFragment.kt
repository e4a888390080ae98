/*
 * Shows the form for a new feature request, with title, description, name and email fields, and
 * sends the request when the add button is pressed. initViews looks up every view into public
 * fields that the text watchers and focus listeners read and write. It assigns the presenter last,
 * so watchers that check for a presenter stay idle until setup ends. On submit, the title is
 * validated and, depending on the email settings, the email too; then the entered name and email
 * are stored, a progress dialog is shown and the upload is posted to an IO thread.
 */
package com.instabug.featuresrequest.ui.newfeature

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.instabug.featuresrequest.R
import com.instabug.featuresrequest.models.NewFeature
import com.instabug.featuresrequest.network.service.FeaturesRequestService
import com.instabug.featuresrequest.settings.FeaturesRequestSettings
import com.instabug.featuresrequest.settings.FeaturesRequestSettingsStore
import com.instabug.featuresrequest.ui.FeaturesRequestActivity
import com.instabug.featuresrequest.ui.custom.ActionButton
import com.instabug.featuresrequest.ui.custom.ThanksActivity
import com.instabug.featuresrequest.ui.custom.ToolbarFragment
import com.instabug.featuresrequest.ui.featuresmain.FeaturesMainFragment
import com.instabug.featuresrequest.ui.featuresmain.mainallfeatures.AllFeaturesFragment
import com.instabug.featuresrequest.ui.featuresmain.mainmyfeatures.MyFeaturesFragment
import com.instabug.featuresrequest.utils.TextInputLayoutUtils
import com.instabug.library.Instabug
import com.instabug.library.core.InstabugCore
import com.instabug.library.settings.SettingsManager
import com.instabug.library.ui.custom.InstabugAlertDialog
import com.instabug.library.user.UserManager
import com.instabug.library.util.AttrResolver
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.KeyboardUtils
import com.instabug.library.util.threading.PoolProvider
import com.instabug.library.view.IBGProgressDialog

class NewFeatureFragment : ToolbarFragment(), NewFeatureView {
    @JvmField
    var titleLayout: TextInputLayout? = null
    @JvmField
    var descriptionLayout: TextInputLayout? = null
    @JvmField
    var nameLayout: TextInputLayout? = null
    @JvmField
    var emailLayout: TextInputLayout? = null

    @JvmField
    var titleInput: TextInputEditText? = null
    @JvmField
    var descriptionInput: TextInputEditText? = null
    @JvmField
    var nameInput: TextInputEditText? = null
    @JvmField
    var emailInput: TextInputEditText? = null

    @JvmField
    var titleUnderline: View? = null
    @JvmField
    var descriptionUnderline: View? = null
    @JvmField
    var nameUnderline: View? = null
    @JvmField
    var emailUnderline: View? = null

    @JvmField
    var relativeLayout: RelativeLayout? = null
    /**
     * Hint under the email field. EmailTextWatcher hides it while the email has text, and
     * hideEmailViews hides it together with the field.
     */
    @JvmField
    var bottomHintView: TextView? = null
    /**
     * Text view of the add action button, looked up in initViews. It stays null if
     * findActionButtonView finds no such view.
     */
    @JvmField
    var positiveButton: TextView? = null

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        relativeLayout = view.findViewById(R.id.relativeLayout_new_feature)

        titleLayout = view.findViewById(R.id.input_layout_title)
        // The trailing asterisk marks the title as required.
        titleLayout?.hint = "${getLocalizedString(R.string.feature_requests_new_title)}*"

        descriptionLayout = view.findViewById(R.id.input_layout_description)
        nameLayout = view.findViewById(R.id.name_text_input_layout)

        emailLayout = view.findViewById(R.id.email_text_input_layout)
        // Email starts out marked as required; setEmailRequired at the end of initViews rewrites
        // this hint from the stored setting.
        emailLayout?.hint = "${getLocalizedString(R.string.ib_email_label)}*"

        titleInput = view.findViewById(R.id.input_title)
        descriptionInput = view.findViewById(R.id.input_description)
        nameInput = view.findViewById(R.id.input_name)
        emailInput = view.findViewById(R.id.input_email)

        titleUnderline = view.findViewById(R.id.title_underline)
        descriptionUnderline = view.findViewById(R.id.description_underline)
        nameUnderline = view.findViewById(R.id.name_underline)
        emailUnderline = view.findViewById(R.id.email_underline)

        bottomHintView = view.findViewById(R.id.txtBottomHint)

        // tint the input layouts with the primary color
        SettingsManager.getInstance()
        TextInputLayoutUtils.setColor(titleLayout, SettingsManager.getPrimaryColor())

        SettingsManager.getInstance()
        TextInputLayoutUtils.setColor(descriptionLayout, SettingsManager.getPrimaryColor())

        SettingsManager.getInstance()
        TextInputLayoutUtils.setColor(nameLayout, SettingsManager.getPrimaryColor())

        SettingsManager.getInstance()
        TextInputLayoutUtils.setColor(emailLayout, SettingsManager.getPrimaryColor())

        // create presenter
        val presenter = NewFeaturePresenter(this)

        // focus listeners and text watchers; the number tells which field the listener belongs to
        val titleInput = titleInput
        // Local copies of the mutable fields let Kotlin smart-cast them to non-null inside the
        // checks below.
        val emailInput = emailInput
        if (titleInput != null) {
            titleInput.onFocusChangeListener = NewFeatureFocusListener(this, 0)
            // The title watcher is given the email input so it can check the email's validity
            // before enabling the add button.
            titleInput.addTextChangedListener(TitleTextWatcher(this, titleInput, emailInput))
        }

        descriptionInput?.onFocusChangeListener = NewFeatureFocusListener(this, 1)
        // The name field uses its own listener, which only restyles its underline.
        nameInput?.onFocusChangeListener = NameFocusListener(this)
        if (emailInput != null) {
            emailInput.onFocusChangeListener = NewFeatureFocusListener(this, 2)
            emailInput.addTextChangedListener(EmailTextWatcher(this, titleInput, emailInput))
        }

        // Focus and keyboard are forced only when there is no saved state, that is, on first
        // creation.
        if (savedInstanceState == null) {
            // Posting defers the focus request and keyboard until the root view has been attached
            // and laid out.
            rootView?.post {
                descriptionInput?.requestFocus()
                if (rootView != null) {
                    KeyboardUtils.show(rootView, descriptionInput)
                }
            }
        }

        // The add button starts disabled; TitleTextWatcher enables it once the title has text and
        // any required email is valid.
        positiveButton = findActionButtonView(R.string.feature_requests_new_positive_button) as TextView?
        setPositiveButtonEnabled(false)
        // Applies the stored email-required flag to the email hint through the presenter's view.
        presenter.view?.let { newFeatureView ->
            FeaturesRequestSettings.getInstance()
            newFeatureView.setEmailRequired(FeaturesRequestSettingsStore.getInstance().isEmailRequired)
        }

        // Assigned last because EmailTextWatcher returns early while the presenter is null, so
        // changes made during setup do not toggle the button.
        this.presenter = presenter
    }

    /**
     * Returns the title exactly as typed, untrimmed, when it holds any character above a space.
     * Otherwise it shows the required error, moves focus to the title and returns null. It also
     * returns null, without touching any view, when the input or its underline is missing.
     * Example: "  " trims to empty and fails, while " Dark mode " passes and is returned with its
     * spaces.
     */
    override fun validateTitle(): String? {
        titleInput?.also { titleInput ->
            titleUnderline?.also { titleUnderline ->
                if (titleInput.text != null
                        && titleInput.text.toString().trim { it <= ' ' }.isNotEmpty()
                ) {
                    updateFieldError(false, titleLayout, titleUnderline, null)
                    return titleInput.text.toString()
                } else {
                    updateFieldError(
                            true,
                            titleLayout,
                            titleUnderline,
                            getLocalizedString(R.string.feature_requests_new_err_msg_required)
                    )
                    titleInput.requestFocus()
                }
            }
        }
        return null
    }

    override fun validateEmail(): String? {
        emailInput?.also { emailInput ->
            emailLayout?.also { emailInputLayout: TextInputLayout ->
                emailUnderline?.also { emailUnderline ->
                    if (emailInput.text != null
                            && !emailInput.text.toString().trim { it <= ' ' }.isEmpty()
                            && Patterns.EMAIL_ADDRESS.matcher(emailInput.text.toString())
                                    .matches()
                    ) {
                        // Clears any error set directly on the edit text, as well as the layout's
                        // error.
                        emailInput.error = null
                        updateFieldError(false, emailInputLayout, emailUnderline, null)
                        return emailInput.text.toString()
                    } else {
                        updateFieldError(
                                true, emailInputLayout, emailUnderline,
                                getLocalizedString(R.string.feature_request_str_add_comment_valid_email)
                        )
                        emailInput.requestFocus()
                    }
                }
            }
        }
        return null
    }

    /**
     * Returns an empty string when the view or its text is missing, so callers never get null;
     * getName and getEmail follow the same rule.
     */
    override fun getDescription(): String {
        val descriptionInput = descriptionInput
        return if (descriptionInput != null && descriptionInput.text != null) {
            descriptionInput.text.toString()
        } else ""
    }

    override fun getName(): String {
        val nameInput = nameInput
        return if (nameInput != null && nameInput.text != null) {
            nameInput.text.toString()
        } else ""
    }

    override fun setName(name: String?) {
        nameInput?.setText(name)
    }

    override fun hideNameViews() {
        nameLayout?.visibility = View.GONE
        nameUnderline?.visibility = View.GONE
    }

    override fun getEmail(): String {
        val emailInput = emailInput
        return if (emailInput != null && emailInput.text != null) {
            emailInput.text.toString()
        } else ""
    }

    override fun setEmail(email: String?) {
        emailInput?.setText(email)
    }

    /**
     * The bottom hint belongs to the email field, so it is hidden along with it.
     */
    override fun hideEmailViews() {
        emailLayout?.visibility = View.GONE
        bottomHintView?.visibility = View.GONE
        emailUnderline?.visibility = View.GONE
    }

    /**
     * The host must be a FeaturesRequestActivity, or the cast throws. The dialog is stored on that
     * activity so dismissProgressDialog can later find and close the same instance.
     */
    override fun showProgressDialog() {
        if (getActivity() != null) {
            val activity = getActivity() as FeaturesRequestActivity
            val builder = IBGProgressDialog.Builder()
            val message = activity.getString(R.string.feature_requests_new_adding_your_suggestion)
            builder.setMessage(message)
            builder.setProgressColor(InstabugCore.getPrimaryColor())
            builder.build(activity).also { activity.progressDialog = it }.show()
        }
    }

    override fun dismissProgressDialog() {
        if (getActivity() != null) {
            val progressDialog = (getActivity() as FeaturesRequestActivity).progressDialog
            progressDialog?.dismiss()
        }
    }

    /**
     * Leaves this screen with onBackPressed. Then, on the first FeaturesMainFragment found in the
     * manager, it switches the pager to the second tab and refreshes both tabs. Finally it opens
     * ThanksActivity. The tab fragments are cast by position, so index 0 must be
     * AllFeaturesFragment and index 1 must be MyFeaturesFragment.
     */
    override fun showThanksAndReturn() {
        if (getActivity() != null) {
            val activity = getActivity() as FeaturesRequestActivity
            activity.onBackPressed()

            for (fragment in activity.supportFragmentManager.fragments) {
                if (fragment !is FeaturesMainFragment) {
                    continue
                }
                fragment.viewPager?.currentItem = 1
                (fragment.pagerAdapter.getFragmentAt(0) as AllFeaturesFragment).onRefresh()
                (fragment.pagerAdapter.getFragmentAt(1) as MyFeaturesFragment).onRefresh()
                break
            }

            activity.startActivity(Intent(activity, ThanksActivity::class.java))
        }
    }

    /**
     * enable must not be null, because the !! below throws on null. Enabled text is white and
     * disabled text is dark gray.
     */
    fun setPositiveButtonEnabled(enable: Boolean?) {
        positiveButton?.let { positiveButton ->
            if (enable!!) {
                positiveButton.isEnabled = true
                positiveButton.setTextColor(
                        resources.getColor(
                                android.R.color.white
                        )
                )
            } else {
                positiveButton.isEnabled = false
                positiveButton.setTextColor(
                        resources.getColor(
                                android.R.color.darker_gray
                        )
                )
            }
        }
    }

    /**
     * Only the hint changes here; the watchers and the submit path decide again from the settings
     * whether an email is demanded.
     */
    override fun setEmailRequired(required: Boolean) {
        emailLayout?.hint = if (required) "${getLocalizedString(R.string.ib_email_label)}*" else getLocalizedString(R.string.ib_email_label)
    }

    /**
     * Puts a field into or out of its error look. With error set, it turns on the layout's error
     * text, sets the message and tints both the layout and the underline with the error color.
     * Without error, it restores the primary tint and clears the message; the underline turns
     * primary if the field is focused and takes the theme underline color otherwise, and
     * errorMessage is ignored. Nothing happens when the fragment has no context or when the layout
     * or underline is null.
     */
    fun updateFieldError(
            error: Boolean,
            layout: TextInputLayout?,
            line: View?,
            errorMessage: String?
    ) {
        val context = context ?: return
        if (layout != null && line != null) {
            val color: Int
            if (error) {
                layout.isErrorEnabled = true
                layout.error = errorMessage
                TextInputLayoutUtils.setColor(layout, ContextCompat.getColor(context, R.color.ib_fr_add_comment_error))
                line.setBackgroundColor(ContextCompat.getColor(context, R.color.ib_fr_add_comment_error))
            } else {
                SettingsManager.getInstance()
                TextInputLayoutUtils.setColor(layout, SettingsManager.getPrimaryColor())
                layout.error = null
                color = if (layout.editText != null && layout.editText!!.isFocused) {
                    SettingsManager.getInstance()
                    SettingsManager.getPrimaryColor()
                } else {
                    AttrResolver.resolveAttributeColor(context, R.attr.ib_fr_add_comment_edit_text_underline_color)
                }
                line.setBackgroundColor(color)
                layout.isErrorEnabled = false
            }
        }
    }

    /**
     * Registers the add button, whose click is the only path that sends a request.
     */
    override fun addActionButtons() {
        actionButtons.add(
                ActionButton(
                        R.drawable.ibg_fr_shape_add_feat_button,
                        R.string.feature_requests_new_positive_button,
                        object : ActionButton.OnClickListener {
                            override fun onClick() {
                                val basePresenter = this@NewFeatureFragment.presenter
                                if (basePresenter != null) {
                                    val newFeaturePresenter = basePresenter as NewFeaturePresenter
                                    val newFeatureView = newFeaturePresenter.view
                                    // Nothing is sent unless the title validates; otherwise
                                    // validateTitle marks the title in error and focuses it.
                                    if (newFeatureView != null && newFeatureView.validateTitle() != null) {
                                        // The email passes if the email field is disabled, if
                                        // email is optional and left empty, or if it validates.
                                        // Because of short-circuiting, validateEmail and its error
                                        // and focus side effects run only when neither earlier
                                        // case holds. Example: with the field enabled, email
                                        // optional and text "abc", the first two terms are false
                                        // and validateEmail fails, so nothing is sent.
                                        if (!FeaturesRequestSettings.isEmailFieldEnabled()
                                                || (!FeaturesRequestSettingsStore.getInstance().isEmailRequired
                                                        && newFeatureView.getEmail().isEmpty())
                                                || newFeatureView.validateEmail() != null
                                        ) {
                                            // The typed email and name are stored first and then
                                            // read back through UserManager to build the request.
                                            // With the field disabled, both are sent as empty
                                            // strings.
                                            if (FeaturesRequestSettings.isEmailFieldEnabled()) {
                                                InstabugCore.setEnteredEmail(newFeatureView.getEmail())
                                                InstabugCore.setEnteredUsername(newFeatureView.getName())
                                            }
                                            newFeatureView.showProgressDialog()
                                            val feature = NewFeature(
                                                    if (FeaturesRequestSettings.isEmailFieldEnabled()) UserManager.getEnteredUsername() else "",
                                                    if (FeaturesRequestSettings.isEmailFieldEnabled()) UserManager.getEnteredEmail() else "",
                                                    InstabugCore.getUserUuid()
                                            )
                                            // validateTitle runs again here, reapplying the
                                            // cleared title look, and its text becomes the
                                            // feature's title.
                                            feature.setTitle(if (newFeatureView.validateTitle() != null) newFeatureView.validateTitle() else "")
                                            feature.setDescription(newFeatureView.getDescription())
                                            if (Instabug.getApplicationContext() != null) {
                                                val service = FeaturesRequestService.getInstance()
                                                val callback = NewFeaturePresenter.SendFeatureCallback(newFeaturePresenter, feature)
                                                InstabugSDKLogger.d("IBG-FR", "Sending new feature")
                                                // The upload runs on an IO pool thread and reports
                                                // to a SendFeatureCallback built from the presenter
                                                // and this feature.
                                                PoolProvider.postIOTask { service.sendFeature(feature, callback) }
                                            }
                                        }
                                    }
                                }
                            }
                        },
                        ActionButton.Type.TEXT
                )
        )
    }

    /**
     * Hides the soft keyboard whenever the screen stops, as long as an activity is attached.
     */
    override fun onStop() {
        super.onStop()
        if (getActivity() != null) {
            KeyboardUtils.hide(getActivity())
        }
    }

    override fun getToolbarTitle(): String? {
        return getLocalizedString(R.string.feature_requests_new_appbar_title)
    }

    override fun getLayoutResId(): Int {
        return R.layout.ib_fr_new_feature_fragment
    }

    /**
     * Close asks for confirmation only when all four inputs exist and at least one holds any text,
     * spaces included. Yes finishes the whole activity, and No just closes the dialog. Otherwise
     * close goes back directly, so a single missing input skips the prompt.
     */
    override fun getCloseButton(): ActionButton {
        return ActionButton(
                R.drawable.ibg_core_ic_close,
                R.string.close,
                object : ActionButton.OnClickListener {
                    override fun onClick() {
                        if (titleInput != null
                                && (descriptionInput != null)
                                && (nameInput != null)
                                && (emailInput != null)
                                && (titleInput!!.text != null && titleInput!!.text.toString()
                                        .isNotEmpty()
                                        || descriptionInput!!.text != null && descriptionInput!!
                                        .text.toString()
                                        .isNotEmpty()
                                        || nameInput!!.text != null && nameInput!!.text.toString()
                                        .isNotEmpty()
                                        || emailInput!!.text != null && emailInput!!.text.toString()
                                        .isNotEmpty())
                        ) {
                            val activity = activity
                            if (activity != null) {
                                val builder = InstabugAlertDialog.Builder(activity)
                                builder.message = getLocalizedString(R.string.feature_request_close_dialog_message)
                                builder.positiveButtonText = getLocalizedString(R.string.instabug_alert_dialog_yes)
                                builder.positiveButtonListener = DialogInterface.OnClickListener { _, _ -> activity.finish() }
                                builder.negativeButtonText = getLocalizedString(R.string.instabug_alert_dialog_no)
                                builder.negativeButtonListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                                builder.show()
                            }
                        } else {
                            activity?.onBackPressed()
                        }
                    }
                },
                ActionButton.Type.ICON
        )
    }

    override fun showError(messageRes: Int) {
    }

    override fun onClick(view: View) {
    }
}
