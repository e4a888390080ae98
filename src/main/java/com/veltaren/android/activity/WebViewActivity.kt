/*
 * Hosts a single WebViewFragment and configures it entirely from intent extras: an optional theme
 * and toolbar colour, a title, and the URL and display flags, which are copied into fragment
 * arguments. Other extras decide whether back presses first navigate inside the web view and
 * whether the assessment repository is invalidated on destroy. Connectivity callbacks toggle an
 * offline bar, and leaving the web checkout through the home button triggers a cart refresh.
 * createIntent builds the extra set used by the assessments flow.
 */
package com.veltaren.android.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.veltaren.android.assessment.AssessmentRepository
import com.veltaren.android.commonui.activity.ConnectivityLifecycle
import com.veltaren.android.commonui.activity.ConnectivityListener
import com.veltaren.android.commonui.databinding.ActivityWebViewBinding
import com.veltaren.android.commonui.util.NetworkState
import com.veltaren.android.commonui.activity.AbstractWebViewFragment
import com.veltaren.android.core.data.model.ScreenId
import com.veltaren.android.shoppingcart.ShoppingCartDataManager
import com.veltaren.android.ufg.R
import com.veltaren.android.user.core.activity.UserBoundActivity
import io.reactivex.internal.functions.Functions
import javax.inject.Inject

class WebViewActivity : UserBoundActivity(), ConnectivityListener {

    @Inject
    lateinit var shoppingCartDataManager: ShoppingCartDataManager

    @Inject
    lateinit var assessmentRepository: AssessmentRepository

    private lateinit var binding: ActivityWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        val extras = intent.extras ?: Bundle()
        val theme = extras.getInt("theme", 0)
        // The theme must be set before super.onCreate so that inflated views use it; 0 keeps the
        // activity's default theme.
        if (theme != 0) {
            setTheme(theme)
        }
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        setupToolbar(true, true, true)
        supportActionBar?.setTitle(intent.getStringExtra("web_view_title"))
        val toolbarColor = extras.getInt("toolbar_color", 0)
        // The colour is applied only when a custom theme was also given, so toolbar_color with
        // theme 0 leaves the toolbar unchanged.
        if (toolbarColor != 0 && theme != 0) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, toolbarColor))
        }
        // On recreation the fragment manager restores the existing fragment with its arguments, so
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val fragmentManager = supportFragmentManager
            val enrollmentFragment = WebViewFragment()
            val arguments = Bundle()
            val url = intent.getStringExtra("web_view_url")
            // When these extras are absent, append_display_type defaults to true and location to
            // an empty string.
            val appendDisplayType = intent.getBooleanExtra("append_display_type", true)
            val location = intent.getStringExtra("location") ?: ""
            arguments.putString("web_view_url", url)
            arguments.putBoolean("append_display_type", appendDisplayType)
            arguments.putString("location", location)
            enrollmentFragment.arguments = arguments
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.fragment_container, enrollmentFragment, null)
            fragmentTransaction.commit()
            // Runs the commit at once, so the fragment is attached before onCreate returns.
            fragmentManager.executePendingTransactions()
        }
    }

    override fun onStart() {
        super.onStart()
        ConnectivityLifecycle(lifecycle, this)
    }

    override fun onNetworkStateChanged(networkState: NetworkState) {
        // Any state other than CONNECTED shows the offline bar.
        binding.offlineBar.visibility = if (networkState is NetworkState.CONNECTED) View.GONE else View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()

        if (intent.getBooleanExtra("clear_assessments", false)) {
            assessmentRepository.invalidate()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Web checkout is detected by comparing the title extra with the checkout title
            // string, so any other title skips the cart refresh.
            val isWebCheckout = intent.getStringExtra("web_view_title") == getString(R.string.web_checkout_title)
            if (isWebCheckout) {
                // Fire and forget: it takes a new screen id from the shared counter, discards the
                // result and passes errors to RxJava's default error consumer.
                shoppingCartDataManager.fetchCart(ScreenId.counter.getAndIncrement(),
                    true, null).subscribe(Functions.emptyConsumer(), Functions.ERROR_CONSUMER)
            }
            finish()
        }
        // Returns true for every item, so no menu item is handled further up.
        return true
    }

    override fun onBackPressed() {
        // when requested, navigate back inside the web view before leaving the screen
        if (intent.getBooleanExtra("override_on_back_pressed", false)) {
            val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
            val webViewFragment = (fragment as? AbstractWebViewFragment)
            // This is true only when the container holds an AbstractWebViewFragment whose web view
            // has history; then one page is popped and the activity stays open.
            val canGoBackInWebView = webViewFragment?.webView?.let {
                val canGoBack = it.canGoBack()
                if (canGoBack) {
                    it.goBack()
                }
                canGoBack
            } == true
            if (!canGoBackInWebView) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * The assessments flow turns on in-page back navigation and clears cached assessments when
         * this screen is destroyed.
         */
        fun createIntent(context: FragmentActivity, url: String): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra("web_view_url", url)
                putExtra("web_view_title", context.getString(R.string.assessments))
                putExtra("append_display_type", true)
                putExtra("override_on_back_pressed", true)
                putExtra("clear_assessments", true)
            }
        }
    }
}
