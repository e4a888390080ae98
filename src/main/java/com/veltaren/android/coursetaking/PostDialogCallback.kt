package com.veltaren.android.coursetaking

/**
 * Receives what the post-question dialog produces: a validated question, or a message to show.
 */
interface PostDialogCallback {
    fun showMessage(msg: String)

    fun submitQuestion(title: String, lectureId: Long?, content: String)
}
