/*
 * Binds a B2B login-help fragment's views and two button clicks from an inflated layout, and
 * undoes that binding in unbind. The constructor looks up each view by id, stores the ones the
 * fragment needs on the fragment, and attaches debounced click listeners that read fragment state
 * only when clicked. The retrieve button validates the typed email, swaps the form for a progress
 * bar and starts a reminder request whose outcome is observed on the UI scheduler. unbind may run
 * only once.
 */
package com.veltaren.android.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import com.veltaren.android.commonui.core.util.ActivityNavigator
import com.veltaren.android.commonui.extensions.RxExtensionsKt
import com.veltaren.android.commonui.util.CourseUtils
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.helper.EmailValidator
import com.veltaren.android.ufg.R
import com.veltaren.android.util.ResourceMaps
import com.veltaren.android.DataManager2
import io.reactivex.internal.operators.completable.CompletableObserveOn

class B2BLoginHelpFragment_ViewBinding(target: B2BLoginHelpFragment, source: View) : Unbinder {
    /**
     * Nullable so unbind can clear it and detect a second call.
     */
    var target: B2BLoginHelpFragment? = target
    /**
     * Both button views are kept only so unbind can remove their click listeners; the fragment
     * never receives them.
     */
    var retrievePortalButtonView: View? = null
    var returnToLoginButtonView: View? = null

    init {
        var view:View
        // findRequiredView throws with this description if the layout lacks the id, so a missing
        // view fails at bind time rather than on click.
        view = Utils.findRequiredView(source, R.id.find_portal_name, "field 'retrievePortalButton' and method 'retrievePortalButtonOnClick'")
        // Only checks the view type; the button itself is not kept on the fragment.
        Utils.castView(view, R.id.find_portal_name, "field 'retrievePortalButton'", Button::class.java)
        retrievePortalButtonView = view
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not start
        // two reminder requests.
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                val fragment = target
                // The offline check runs first, so without a connection there is no validation, no
                // analytics event and no request.
                if (CourseUtils.isOffline()) {
                    ActivityNavigator.showOfflineMessage(fragment.activity)
                } else {
                    val error = EmailValidator.validateEmail(fragment.activity, fragment.emailInput!!.text.toString(),
                            fragment.getString(R.string.error_invalid_email), true)
                    // When this check on the validator's result holds, the result becomes the
                    // field's error and the form stays visible with nothing sent.
                    if (kotlin.reflect.jvm.internal.impl.types.typeUtil.a.p1(error)) {
                        fragment.emailInput!!.error = error
                    } else {
                        fragment.emailViewHolder!!.visibility = View.GONE
                        fragment.progressBar!!.visibility = View.VISIBLE
                        // The email is read again from the input and stored on the fragment; the
                        // request below uses this stored value.
                        fragment.email = fragment.emailInput!!.text.toString()
                        ResourceMaps.hideKeyboard(fragment.getBaseActivity(), fragment.emailViewHolder)
                        val disposables = fragment.disposables
                        val dataManager: DataManager2 = fragment.dataManager
                        val email = fragment.email
                        // The event is tracked before the request is built, so it is recorded
                        // whether or not the request succeeds.
                        dataManager.analytics.trackEvent("B2B Reminder Email Request")
                        val completable = RxExtensionsKt.subscribeOnIo(dataManager.udemyApi.requestPortalReminder(email, "organization_domain"))
                        val scheduler = RxSchedulers.ui()
                        // CompletableObserveOn delivers completion or error on the UI scheduler,
                        // where the fragment's views can be touched; the subscription from
                        // subscribe() is passed to the fragment's disposables.
                        disposables.b(CompletableObserveOn(completable, scheduler).g(RetrievePortalCompleteAction(fragment))
                                .f(RetrievePortalErrorConsumer(fragment)).subscribe())
                    }
                }
            }
        })
        // These fragment fields are assigned after the listener is attached; that works because
        // the handler reads them only when a click arrives.
        target.emailInput = Utils.findRequiredViewAsType(source, R.id.ufb_email_input, "field 'emailInput'", EditText::class.java)
        target.emailAddressView = Utils.findRequiredViewAsType(source, R.id.ufb_login_help_success_bottom_title, "field 'emailAddressView'", TextView::class.java)
        view = Utils.findRequiredView(source, R.id.return_login_button, "field 'returnToLoginButton' and method 'returnToLoginButtonOnClick'")
        // Only checks the view type; the button itself is not kept on the fragment.
        Utils.castView(view, R.id.return_login_button, "field 'returnToLoginButton'", Button::class.java)
        returnToLoginButtonView = view
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                val fragment = target
                // Same offline guard as the retrieve button; when online, two calls are made on
                // the activity's action bar and fragment manager.
                if (CourseUtils.isOffline()) {
                    ActivityNavigator.showOfflineMessage(fragment.activity)
                } else {
                    fragment.getBaseActivity().supportActionBar!!.f()
                    fragment.getBaseActivity().supportFragmentManager.c0()
                }
            }
        })
        target.emailViewHolder = Utils.findRequiredViewAsType(source, R.id.login_email_holder, "field 'emailViewHolder'", ViewGroup::class.java)
        target.successViewHolder = Utils.findRequiredViewAsType(source, R.id.login_success_view_holder, "field 'successViewHolder'", ViewGroup::class.java)
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar::class.java)
    }

    override fun unbind() {
        // A null target means unbind already ran, so a second call throws instead of touching
        // released views.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        // Cleared first so this binding stops referencing the fragment.
        this.target = null

        target.emailInput = null
        target.emailAddressView = null
        target.emailViewHolder = null
        target.successViewHolder = null
        target.progressBar = null

        // The listeners capture the fragment, so removing them stops the views from holding it.
        retrievePortalButtonView!!.setOnClickListener(null)
        retrievePortalButtonView = null
        returnToLoginButtonView!!.setOnClickListener(null)
        returnToLoginButtonView = null
    }

}
