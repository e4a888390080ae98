package com.veltaren.android.user.helper

import android.content.Context

/**
 * What a support request is filed with.
 */
interface ZendeskConfiguration {
    fun zendeskHCCategoryIds(): List<Long>

    fun zendeskRequestTags(): List<String>

    fun zendeskRequestFormId(): Long

    fun zendeskRequestTitle(context: Context): String?
}
