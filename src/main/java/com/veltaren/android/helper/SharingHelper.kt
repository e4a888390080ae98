package com.veltaren.android.helper

import android.content.Context
import android.content.Intent
import com.veltaren.android.data.model.Course
import javax.inject.Inject

/**
 * Hands text and links to the system share sheet.
 */
class SharingHelper @Inject constructor() {

    /**
     * Where a share starts from; each option names one of the app's share entry points.
     */
    enum class SharingOptions {
        COURSE_SHARE,
        ENROLLMENT_SHARE,
        PROGRESS_SHARE,
        CERTIFICATE_SHARE
    }

    /**
     * Opens the share sheet with the title as subject and the url (when given) as text.
     */
    fun share(context: Context, title: String?, url: String? = null) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, url ?: title)
        context.startActivity(Intent.createChooser(intent, title))
    }

    /**
     * Shares a course from one of the app's share entry points: its title, and its page's address
     * when the course has one.
     */
    fun share(context: Context, option: SharingOptions, course: Course?) {
        course ?: return
        share(context, course.title, course.url)
    }

    /**
     * Sends the text straight to the Slack app when it is installed, else through the share sheet.
     */
    fun shareToSlack(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
            .setPackage(SLACK_PACKAGE)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            share(context, null, text)
        }
    }

    private companion object {
        const val SLACK_PACKAGE = "com.Slack"
    }
}
