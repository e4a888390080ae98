/*
 * Function object that uppercases a lowercase first character, so "cache" becomes "Cache". Empty
 * strings and any other first character are returned unchanged.
 */
package com.veltaren.android.core.http

import java.util.Locale

/**
 * Capitalizes the first character of a string
 */
object HeaderCapitalizer : (String) -> String {
    override fun invoke(str: String): String {
        return if (str.isNotEmpty() && Character.isLowerCase(str[0])) {
            str.substring(0, 1).toUpperCase(Locale.ENGLISH) + str.substring(1)
        } else {
            str
        }
    }
}
