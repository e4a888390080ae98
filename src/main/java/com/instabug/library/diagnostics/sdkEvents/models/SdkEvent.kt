package com.instabug.library.diagnostics.sdkEvents.models

/**
 * model class for sdk events saved in the database.
 * @param key {String} event key 
 * @param count {Int} number of events appearances
 */
class SdkEvent(@JvmField val key: String, @JvmField val count: Int) {
    /**
     * Both key and count must match, so the same key with different counts is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SdkEvent) return false
        return key == other.key && count == other.count
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // Kept consistent with equals, e.g. 31 * key.hashCode() + count.
        result = 31 * result + count.hashCode()
        return result
    }

    override fun toString(): String = "SDKEvent(key=$key, count=$count)"
}
