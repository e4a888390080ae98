package com.veltaren.android.diagnostics

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.context.ApplicationContext
import com.veltaren.android.core.util.InternalSecurePreferences
import com.veltaren.android.diagnostics.ui.DiagnosticsInfoViewModel
import com.veltaren.android.ufg.R
import com.veltaren.standin.StandInServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.FileInputStream
import java.io.IOException
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkDiagnosticsTest {
    @Test
    fun recordedRequestsDecideTheStatusScreen() {
        val context = startOnline()
        val diagnostics = NetworkDiagnostics()
        val server = StandInServer.start()
        try {
            val trustStore = KeyStore.getInstance("PKCS12")
            FileInputStream(server.trustStorePath()).use { trustStore.load(it, StandInServer.TRUST_STORE_PASSWORD.toCharArray()) }
            val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trustStore) }
            val client = OkHttpClient.Builder()
                .sslSocketFactory(server.sslContext().socketFactory, trust.trustManagers[0] as X509TrustManager)
                .eventListenerFactory(NetworkDiagnosticEventListener.Factory(diagnostics))
                .build()

            client.newCall(Request.Builder().url(server.url() + "/api-2.0/organizations?identifier=none").build()).execute().close()
            client.newCall(Request.Builder().url(server.url() + "/api-2.0/no-such-thing").build()).execute().close()
            try {
                client.newCall(Request.Builder().url("http://127.0.0.1:1/").build()).execute().close()
            } catch (expected: IOException) {
            }
        } finally {
            server.stop()
        }

        val codes = diagnostics.recentNetworkDiagnostic.map { it.code }
        assertEquals(listOf(-1, 404, 200), codes)

        val viewModel = statusScreen(diagnostics)

        // One of three requests got no answer: the connection is unusable.
        assertEquals(context.getString(R.string.diagnostics_status_unusable), viewModel.statusTitle)
        // The site answered, once with an error: problems detected.
        assertEquals(context.getString(R.string.diagnostics_status_problems_detected), viewModel.siteTitle)
    }

    @Test
    fun aSiteThatAnswersOnlyWithErrorsIsNotShownAsGood() {
        val context = startOnline()
        val diagnostics = NetworkDiagnostics()
        // The one request made: the site answered it, with a 404.
        diagnostics.record(NetworkDiagnostics.Event(NetworkDiagnosticEventListener.RequestCategory.API, 404, NetworkDiagnostics.SystemClock.now, 80, 120))

        val viewModel = statusScreen(diagnostics)

        assertEquals(context.getString(R.string.diagnostics_status_problems_detected), viewModel.siteTitle)
    }

    /** The app's context as its start sets it up, with the device online, as the app's start records it. */
    private fun startOnline(): Context {
        val context = RuntimeEnvironment.getApplication()
        ApplicationContext.init(context)
        InternalSecurePreferences.init(context.getSharedPreferences("secure", Context.MODE_PRIVATE))
        NetworkStatus.connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        NetworkStatus.updateNetworkState()
        return context
    }

    /** The status screen's view model over [diagnostics], created as the screen opens. */
    private fun statusScreen(diagnostics: NetworkDiagnostics): DiagnosticsInfoViewModel {
        val viewModel = DiagnosticsInfoViewModel(diagnostics)
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        viewModel.attachToLifecycle(owner)
        owner.registry.currentState = Lifecycle.State.CREATED
        return viewModel
    }
}
