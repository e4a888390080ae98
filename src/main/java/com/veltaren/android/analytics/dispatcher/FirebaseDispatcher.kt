/*
 * Turns tracked event fields into a Bundle and logs them as Firebase Analytics events, cleaning
 * event and parameter names on the way. createAccumulator gives an accumulator that puts each
 * field into one Bundle under a sanitized key. dispatch then sends that Bundle under the sanitized
 * event name. Unsupported value types, names not starting with a letter and names over 40
 * characters are reported through Timber instead of being thrown.
 */
package com.veltaren.android.analytics.dispatcher

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.veltaren.android.core.util.UnspecifiedException
import timber.log.Timber

/**
 * Sends events to Firebase Analytics, logging names and values that Firebase does not accept.
 */
class FirebaseDispatcher(private val context: Context) : Dispatcher<Bundle>() {

    /**
     * Matches every character except ASCII letters, digits, underscore and space; because spaces
     * are turned into underscores before this runs, it ends up stripping everything else.
     */
    private val invalidCharRegex = Regex("[^A-Za-z0-9_ ]") // supports only spaces currently

    override fun createAccumulator(): Accumulated<Bundle> {
        return object : Accumulated<Bundle> {
            private val bundle = Bundle()

            override fun getResult(): Bundle {
                return bundle
            }

            override fun accumulate(value: Any?, field: String) {
                val sanitizedKey = sanitizeEventName(field)
                // A value of any other type, null included, falls to the else branch, so it is
                // only logged and leaves no entry in the bundle.
                when (value) {
                    is String -> bundle.putString(sanitizedKey, value)
                    is Int -> bundle.putInt(sanitizedKey, value)
                    is Long -> bundle.putLong(sanitizedKey, value)
                    is Float -> bundle.putFloat(sanitizedKey, value)
                    is Double -> bundle.putDouble(sanitizedKey, value)
                    is Short -> bundle.putShort(sanitizedKey, value)
                    is Char -> bundle.putChar(sanitizedKey, value)
                    is Byte -> bundle.putByte(sanitizedKey, value)
                    is Boolean -> bundle.putBoolean(sanitizedKey, value)
                    else -> {
                        Timber.e(UnspecifiedException(), "Unsupported type for value in $sanitizedKey -> $value")
                    }
                }
            }
        }
    }

    override fun dispatch(result: Any?, event: String) {
        // The cast expects the Bundle built by this dispatcher's accumulator; null passes as no
        // parameters, and any other type throws ClassCastException.
        FirebaseAnalytics.getInstance(context).logEvent(sanitizeEventName(event), result as Bundle?)
    }

    /**
     * Writes [message] to the log; it is not sent as an event.
     */
    fun logMessage(message: String) {
        Timber.w(message)
    }

    fun sanitizeEventName(eventName: String): String {
        // This check only logs; the name is still cleaned and returned.
        if (eventName.isEmpty() || !eventName[0].isLetter()) {
            Timber.e(UnspecifiedException(), "sending an event to Firebase that doesn't start with letter: $eventName")
        }

        // Spaces must become underscores before the regex runs, otherwise they would be kept;
        // "Course View!" becomes "Course_View".
        val underscored = eventName.replace(' ', '_') // replaces spaces first
        val sanitized = invalidCharRegex.replace(underscored, "") // removes all invalid chars

        // A 45-character result is logged and cut to its first 40 characters.
        if (sanitized.length > 40) {
            Timber.e(UnspecifiedException(), "event '$sanitized' is too long: (${sanitized.length} chars, must be <= 40")
            return sanitized.slice(eventNameRange)
        }

        return sanitized
    }

    companion object {
        /**
         * An inclusive range of 40 indices, 0 through 39.
         */
        val eventNameRange = 0..39
    }
}
