/*
 * Callback fired with the entered text when a reply is submitted.
 */
package com.veltaren.android.student.coursetaking.discussion.detail

interface SubmitResponseClickListener {

    fun onSubmitResponse(replyBody: String)
}
