/*
 * Stores a list of strings as comma-joined bytes and reads it back. Commas and backslashes inside
 * items are escaped so they survive the split.
 */
package com.instabug.apm.cache.handler.experiment.mapping

import com.instabug.library.map.TwoWayMapper

internal class EscapedListMapper : TwoWayMapper<List<String>, ByteArray> {

    companion object {
        // Matches a comma that is not escaped, or one that follows an escaped backslash
        private val commaRegex = "((?<!\\\\),)|((?<=\\\\/\\\\),)".toRegex()
    }

    override fun mapBackwards(type2: ByteArray): List<String> {
        // An empty byte array gives an empty list. Unescaping replaces "\," before "\/\", which
        // undoes the forward steps in reverse order.
        return if (type2.isEmpty()) listOf<String>() else String(type2)
            .split(commaRegex).map { it.replace("\\,", ",").replace("\\/\\", "\\") }
    }

    override fun mapForwards(type1: List<String>): ByteArray {
        return type1.joinToString(",") {
            // Backslashes are escaped first so the commas' added backslashes are not escaped
            // again. For example, "c\" becomes "c\/\", and "a,b" becomes "a\,b".
            it.replace("\\", "\\/\\")
                .replace(",", "\\,")
        }.toByteArray()
    }
}
