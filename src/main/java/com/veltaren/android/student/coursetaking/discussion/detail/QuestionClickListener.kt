/*
 * Callback for a tap on a discussion's question, given the whole discussion.
 */
package com.veltaren.android.student.coursetaking.discussion.detail

import com.veltaren.android.data.model.Discussion

interface QuestionClickListener {

    fun onQuestionClick(discussion: Discussion)
}
