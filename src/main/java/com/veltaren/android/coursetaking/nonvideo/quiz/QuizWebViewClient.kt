/*
 * Checks each resource request the WebView makes. It calls onQuizProgressUpdateRequired when the
 * path contains "user-attempted-quizzes" plus "stats" or "assessment", and always passes the
 * request on to default handling.
 */
package com.veltaren.android.coursetaking.nonvideo.quiz

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

class QuizWebViewClient(
  courseId: Long,
  lectureId: Long,
  val onQuizProgressUpdateRequired: () -> Unit
  ) : WebViewClient() {
  override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
    request.url.path
      ?.takeIf { it.isNotBlank() }
      ?.let { path ->
        val isStats = path.contains("stats") || path.contains("assessment")
        val isQuizEnd = path.contains("user-attempted-quizzes") && isStats
        if (isQuizEnd) {
          // Several matching requests give several calls.
          onQuizProgressUpdateRequired()
        }
      }
    return super.shouldInterceptRequest(view, request)
  }

  companion object
}
