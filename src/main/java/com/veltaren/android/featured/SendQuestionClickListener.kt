/*
 * A single-method interface, so a lambda can serve as the send-question click handler.
 */
package com.veltaren.android.featured

fun interface SendQuestionClickListener {
  fun onSendQuestionClick(text: String)
}
