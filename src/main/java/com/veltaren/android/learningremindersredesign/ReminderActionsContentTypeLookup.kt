/*
 * Maps a list index to the content type of the item at that index.
 */
package com.veltaren.android.learningremindersredesign

private class ReminderActionsContentTypeLookup(
    private val contentType: (item: String?) -> Any?,
    private val items: List<String>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
