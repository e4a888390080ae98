/*
 * Shows a quiz lecture in a WebView. onCreateView sets up the WebView, installs a
 * QuizWebViewClient whose callback enqueues UpdateQuizProgressWorker, and subscribes to the view
 * model's events. onViewCreated then calls load, so the subscription exists before load is called.
 * A QuizLoadedEvent opens its URL with auth headers, and a QuizLoadErrorEvent shows an error
 * string as inline HTML. lectureCompositeId must be set before onCreateView, which reads it.
 */
package com.veltaren.android.coursetaking.nonvideo.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import com.veltaren.android.commonui.core.fragment.AbstractViewModelFragment
import com.veltaren.android.core.context.getApplicationContext
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.interfaces.NetworkConfiguration
import com.veltaren.android.legacy.databinding.FragmentQuizBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.user.auth.BearerTokenSource
import com.veltaren.android.util.Utils
import javax.inject.Inject

class QuizFragment : AbstractViewModelFragment<QuizViewModel>() {
  @Inject
  lateinit var networkConfiguration: NetworkConfiguration

  lateinit var lectureCompositeId: LectureCompositeId

  @Inject
  lateinit var bearerTokenSource: BearerTokenSource

  lateinit var webView: WebView

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = DataBindingUtil.inflate<FragmentQuizBinding>(inflater, R.layout.fragment_quiz, container, false)
    webView = binding.webView
    val courseId: Long = lectureCompositeId.courseId
    val lectureId: Long = lectureCompositeId.lectureId.lectureId
    webView.getSettings().setAllowFileAccess(false)
    // Called by the client when a request marks a quiz's end; it uses the view model's
    // lectureCompositeId.
    webView.setWebViewClient(QuizWebViewClient(courseId, lectureId) {
      UpdateQuizProgressWorker.enqueueProgressUpdate(getApplicationContext(), viewModel.lectureCompositeId)
    })
    webView.getSettings().setDomStorageEnabled(true)
    webView.getSettings().setJavaScriptEnabled(true)
    // Caching is off and the existing cache is cleared, so each load fetches the quiz from the
    // server.
    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE)
    webView.clearCache(true)
    viewModel.observedFlowable.subscribe { quizEvent: QuizEvent ->
      if (quizEvent is QuizLoadedEvent) {
        // Headers are built from the network configuration and the bearer token current at load
        // time.
        webView.loadUrl(quizEvent.url, Utils.buildAuthHeaders(networkConfiguration, bearerTokenSource.bearerToken) as HashMap<String, String>)
      } else if (quizEvent is QuizLoadErrorEvent) {
        webView.loadDataWithBaseURL(null, getString(R.string.quiz_url_error), "text/html", "utf-8", null)
      }
    }.disposeOnDestroy()
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.load()
  }

  companion object
}
