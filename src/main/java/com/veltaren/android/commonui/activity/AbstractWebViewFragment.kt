/*
 * Base fragment that shows a page in a WebView inflated from FragmentWebViewBinding. Subclasses
 * supply the page load through reloadPage and optional headers through additionalHttpHeaders.
 * onCreateView binds the views. onViewCreated secures the window, clears the cache and enables
 * JavaScript and multiple windows. It then installs the chrome and navigation clients, and finally
 * restores saved history or calls reloadPage. Pop-up windows open in a child WebView inside a
 * dialog. URLs are passed through WebViewUtil.buildUrlWithMobileWebParams. For an initial load its
 * callback opens the system browser and finishes the activity; for in-page navigation the callback
 * shows a dialog.
 */
package com.veltaren.android.commonui.activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.veltaren.android.commonui.core.fragment.AbstractInjectedFragment
import com.veltaren.android.commonui.databinding.FragmentWebViewBinding
import com.veltaren.android.commonui.extensions.setWindowSecure
import com.veltaren.android.commonui.helper.IntentHelper
import com.veltaren.android.commonui.util.NetworkState
import com.veltaren.android.commonui.util.WebViewUtil
import com.veltaren.android.commonui.util.setVisible
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.ufg.R
import timber.log.Timber

abstract class AbstractWebViewFragment : AbstractInjectedFragment(), ConnectivityListener {

    lateinit var webView: WebView
    protected lateinit var binding: FragmentWebViewBinding
    /**
     * Sent only with loads started by loadWebView; null sends no extra headers. URLs reloaded in
     * shouldOverrideUrlLoading are loaded without them.
     */
    protected abstract val additionalHttpHeaders: HashMap<String, String>?

    protected val trustedDomains = listOf(
        "learnhub.example",
        "dev-learnhub.example",
        "partner-app.example"
    )
    /**
     * Passed to every buildUrlWithMobileWebParams call in this class.
     */
    protected var restrictToDomains = true

    /**
     * The loading indicator is hidden once progress reaches 100, so a reconnect reloads only a
     * page that had not finished loading; a finished page is left as it is.
     */
    override fun onNetworkStateChanged(networkState: NetworkState) {
        if (networkState is NetworkState.CONNECTED) {
            if (binding.loading.visibility == View.VISIBLE) {
                reloadPage()
            }
        }
    }

    /**
     * A null result from the util is logged instead of loaded. The callback opens url in the
     * system browser and finishes the hosting activity.
     */
    protected fun loadWebView(url: String?) {
        val fullUrl = WebViewUtil.buildUrlWithMobileWebParams(url, restrictToDomains, {
            IntentHelper.systemBrowserWebView(requireActivity(), url!!)
            activity?.finish()
        })
        if (fullUrl != null) {
            webView.loadUrl(
                fullUrl,
                additionalHttpHeaders ?: emptyMap()
            )
        } else {
            Timber.e(UnspecifiedException(), "WebView accessed with null url")
        }
    }

    abstract fun reloadPage()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        binding = FragmentWebViewBinding.inflate(inflater, container, false)
        webView = binding.webView
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The lateinit webView keeps referring to the destroyed instance until onCreateView
        // assigns a new one.
        webView.destroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val bundle = Bundle()
        webView.saveState(bundle)
        // Back/forward history is stored as a nested Bundle under "webview", which onViewCreated
        // reads back.
        outState.putParcelable("webview", bundle)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.setWindowSecure()
        // Passing true also deletes disk cache files, so each new view starts without cached
        // resources.
        webView.clearCache(true)
        webView.settings.apply {
            setSupportZoom(true)
            javaScriptEnabled = true
            offscreenPreRaster = true
            setSupportMultipleWindows(true)
            javaScriptCanOpenWindowsAutomatically = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }

        webView.webChromeClient = object : WebChromeClient() {
            // Handles pages that open new windows, which setSupportMultipleWindows allows. A child
            // WebView with the same settings is created and handed back through the
            // WebViewTransport in resultMsg, then shown in a dialog. Returning true tells the
            // WebView that a window was created.
            override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
                val childWebView =
                    WebView(requireActivity()).apply {
                        settings.loadWithOverviewMode = true
                        settings.apply {
                            setSupportZoom(true)
                            javaScriptEnabled = true
                            offscreenPreRaster = true
                            setSupportMultipleWindows(true)
                            javaScriptCanOpenWindowsAutomatically = true
                            useWideViewPort = true
                            loadWithOverviewMode = true
                        }
                        webViewClient = ChildWindowWebViewClient(this@AbstractWebViewFragment)
                    }

                val dialog = MaterialDialog(requireContext())
                val webViewTransport = resultMsg?.obj as? WebView.WebViewTransport
                webViewTransport?.webView = childWebView
                childWebView.webChromeClient = ChildWindowChromeClient(
                    childWebView,
                    dialog
                )
                dialog.customView(view = childWebView)
                dialog.show()
                // The transport must hold the child WebView before the message is sent, or the new
                // window would have nothing to load into.
                resultMsg?.sendToTarget()
                return true
            }

            // Nothing in this class shows the indicator again after it is hidden here.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                if (newProgress == 100) {
                    binding.loading.setVisible(false)
                }
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedHttpAuthRequest(
                view: WebView,
                handler: HttpAuthHandler,
                host: String,
                realm: String
            ) {
                // HTTP auth requests are left unanswered.
            }

            // Returns true when the WebView must not load the request itself.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString()
                // URLs whose scheme is not http or https are handed to another app and never loaded
                // here. A missing handler is only logged. A null url falls through to the else branch.
                val scheme = request?.url?.scheme
                if (url != null && !scheme.equals("http", true) && !scheme.equals("https", true)) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Timber.e(e)
                    }

                    return true
                } else {
                    val fullUrl = WebViewUtil.buildUrlWithMobileWebParams(url, restrictToDomains) {
                        MaterialDialog(requireContext()).apply {
                            title(R.string.action_needed)
                            message(R.string.banned_url_message)
                            positiveButton(R.string.ok)
                        }.show()
                    }

                    // Example: if the util returns the same https string, the result is false and
                    // the WebView loads it. If it returns a different string, that string is
                    // loaded and true is returned. If it returns null, true is returned and
                    // nothing is loaded.
                    val shouldOverride = fullUrl != url
                    if (shouldOverride && fullUrl != null) {
                        view?.loadUrl(fullUrl)
                    }
                    return shouldOverride
                }
            }
        }

        // restoreState returns null when restoring fails, and then reloadPage does a fresh load; a
        // successful restore skips the initial load.
        val parcel = savedInstanceState?.getParcelable<Bundle>("webview")
        val webBackForwardList = parcel?.run { webView.restoreState(this) }
        if (webBackForwardList == null) {
            reloadPage()
        }
    }

    companion object {
        const val defaultFlags = 0
    }
}
